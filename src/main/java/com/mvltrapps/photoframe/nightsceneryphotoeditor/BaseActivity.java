package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.ui.AppData;
import unnamed.ItemClickHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BiFunction;
import java.util.function.IntFunction;

import kotlin.jvm.internal.Ref;

/**
 * What the screens share: views looked up once by id, the request codes, drawing a view into a
 * bitmap, panels of picks, and the camera/gallery dialog with the photo it brings.
 */
public class BaseActivity extends Activity {
    /**
     * Views are cached per id for the life of the activity, so look them up only after
     * setContentView.
     */
    private final SparseArray<View> views = new SparseArray<>();
    /**
     * The five codes must stay distinct: SecondActivity tells results apart by them and treats any
     * code but bg and photo as a camera or gallery pick.
     */
    private final int photoRequestCode = 1;
    private final int bgRequestCode = 2;
    private final int cameraRequestCode = 3;
    private final int galleryRequestCode = 4;
    private final int textRequestCode = 5;

    public View findCachedView(int id) {
        View view = views.get(id);
        // A missing view is stored as null, so it is looked up again on the next call.
        if (view == null) {
            view = findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public static int getPhotoRequestCode(BaseActivity activity) {
        return activity.photoRequestCode;
    }

    public static int getBgRequestCode(BaseActivity activity) {
        return activity.bgRequestCode;
    }

    public static int getCameraRequestCode(BaseActivity activity) {
        return activity.cameraRequestCode;
    }

    public static int getGalleryRequestCode(BaseActivity activity) {
        return activity.galleryRequestCode;
    }

    public static int getTextRequestCode(BaseActivity activity) {
        return activity.textRequestCode;
    }

    /** The folder that saved pictures go to and the album lists. */
    public static File albumDir(Context context) {
        // Internal app storage needs no permission. The folder is not created here.
        return new File(context.getFilesDir(), "album");
    }

    /** The FileProvider Uri that lets another app read the file at this path. */
    public static Uri fileUri(Context context, String path) {
        // The path must lie under a folder the provider declares, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getString(R.string.fileprovider_authorities), new File(path));
    }

    /** Draws the view, as it is shown, into a new bitmap of its size. */
    public static Bitmap render(View view) {
        // A view that hasn't been laid out has width 0, and createBitmap throws for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Gives the views with these ids, in order, the listeners of action 0, 1, 2 and on. */
    protected void wire(IntFunction<View.OnClickListener> listener, int... ids) {
        // The index into ids is the action number, so reordering ids changes the actions.
        for (int action = 0; action < ids.length; action++) {
            findViewById(ids[action]).setOnClickListener(listener.apply(action));
        }
    }

    /** Adds an image of each drawable to the panel; a tap runs that action of ItemClickHandler. */
    protected void addItems(ViewGroup panel, int action, Object host, int... drawables) {
        // The size is 64dp in pixels: at density 2.0 that is 128, and the cast drops any fraction.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (int res : drawables) {
            ImageView item = new ImageView(this);
            item.setImageResource(res);
            item.setOnClickListener(new ItemClickHandler(action, host, res));
            panel.addView(item, size, size);
        }
    }

    /**
     * Shows a dialog with this layout; the views with these ids, in order, get the listeners of
     * action 0, 1 and on, each given the holder that keeps the dialog.
     */
    protected void showDialog(int layout, BiFunction<Integer, Ref.ObjectRef<Dialog>, View.OnClickListener> listener, int... ids) {
        // The holder lets the lambda-built listeners dismiss a dialog that isn't created yet when
        // they are made.
        Ref.ObjectRef<Dialog> holder = new Ref.ObjectRef<>();
        Dialog dialog = new Dialog(this);
        // Set before the listeners are built, so every listener sees the dialog.
        holder.element = dialog;
        dialog.setContentView(layout);
        for (int action = 0; action < ids.length; action++) {
            dialog.findViewById(ids[action]).setOnClickListener(listener.apply(action, holder));
        }
        dialog.show();
    }

    /** Shows the Camera (action 0) and Gallery (action 1) dialog with the caller's listeners. */
    protected void showPhotoDialog(BiFunction<Integer, Ref.ObjectRef<Dialog>, View.OnClickListener> listener) {
        showDialog(R.layout.photo_dialog, listener, R.id.camera, R.id.gallery);
    }

    /** The photo that the camera wrote to the tempfilepath file, or that the gallery returned. */
    protected Bitmap loadPicked(int requestCode, Intent data) throws IOException {
        // The camera returns no picture in its data; the photo is read from the path MainActivity
        // stored.
        if (requestCode == cameraRequestCode) {
            return BitmapFactory.decodeFile(AppData.EditorState.getPreferences().getString("tempfilepath", ""));
        }
        // Gallery results need data with a Uri. try-with-resources closes the stream even when
        // decoding fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream gives null for content it can't decode.
            return BitmapFactory.decodeStream(in);
        }
    }
}

package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ui.AppData;
import app.ui.ErrorReporter;
import unnamed.PhotoSeekListener;
import unnamed.SecondClickHandler;

/**
 * The first editor: the chosen background with the photo on it, brightness and overlays; Next
 * takes the picture on to ThirdActivity. Second2Activity is this editor with other tools.
 */
public class SecondActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout before any findCachedView call, since the view cache keeps its first
        // lookup.
        setUpScreen();
        showBackground();
        // Shows the hint as the photo until a real one is picked.
        showPhoto(BitmapFactory.decodeResource(getResources(), R.drawable.photo_hint));
        // Overlays are ItemClickHandler's action 1, with this activity as host.
        addItems((ViewGroup) findCachedView(R.id.overlayLayout), 1, this, R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3);
    }

    /** Lays out this editor and wires its buttons and its photo control. */
    protected void setUpScreen() {
        setContentView(R.layout.activity_second);
        // The ids map to SecondClickHandler's actions 0 to 6 in this order.
        wire(action -> new SecondClickHandler(action, this),
                R.id.photobtn, R.id.bgbtn, R.id.overlaybtn, R.id.nextbtn, R.id.brightbtn, R.id.closebright, R.id.flipbtn);
        ((SeekBar) findViewById(R.id.bright)).setOnSeekBarChangeListener(new PhotoSeekListener(0, findCachedView(R.id.photo)));
    }

    /** Mirrors the photo bitmap left to right. */
    public static void flipPhoto(SecondActivity activity) {
        Bitmap photo = AppData.EditorState.getPhotoBitmap();
        Matrix mirror = new Matrix();
        // Scale x by -1 to mirror left to right. createBitmap returns a new bitmap and leaves the
        // old one as it was.
        mirror.setScale(-1, 1);
        // Only the stored bitmap changes here; the shown ImageView is not updated.
        AppData.EditorState.setPhotoBitmap(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mirror, true));
    }

    /** Shows the background at the stored background path. */
    private void showBackground() {
        ((ImageView) findCachedView(R.id.bg)).setImageURI(Uri.parse(AppData.EditorState.getBackgroundPath()));
    }

    protected void showPhoto(Bitmap photo) {
        AppData.EditorState.setPhotoBitmap(photo);
        ((ImageView) findCachedView(R.id.photo)).setImageBitmap(photo);
    }

    /** Renders the picture into the result bitmap and opens ThirdActivity on it. */
    public void next() {
        try {
            // Renders the frame as it is shown now, so overlays and brightness end up in the
            // result.
            AppData.EditorState.setResultBitmap(render(findCachedView(R.id.frame)));
            startActivity(new Intent(this, ThirdActivity.class));
        } catch (Exception e) {
            // The runtime class name makes Second2Activity report under its own name.
            new ErrorReporter().execute(getClass().getSimpleName() + " - next", e.getLocalizedMessage());
        }
    }

    /**
     * A new background shows at once; a photo comes from PhotoSelActivity's result bitmap, or
     * from the camera or the gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Background and photo results come first; any other code falls to loadPicked as a
            // camera or gallery pick.
            if (requestCode == getBgRequestCode(this)) {
                showBackground();
            } else if (requestCode == getPhotoRequestCode(this)) {
                // PhotoSelActivity puts its masked photo in the result bitmap before returning.
                showPhoto(AppData.EditorState.getResultBitmap());
            } else {
                showPhoto(loadPicked(requestCode, data));
            }
        } catch (Exception e) {
            new ErrorReporter().execute(getClass().getSimpleName() + " - onActivityResult", e.getLocalizedMessage());
        }
    }
}

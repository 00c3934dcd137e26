package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.ui.AppData;
import app.ui.EditMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first editor, photo select, the second editor and a failure report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private MainActivity home;

    @Before
    public void start() throws Exception {
        Apps.freshFileProvider();
        // Every editor test starts from home, since the editors are reached through its buttons.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstEditorTakesPhotoBackgroundToolsAndGoesOn() throws Exception {
        // Start, then the first background, opens the first editor.
        SecondActivity editor = (SecondActivity) editorFrom(R.id.start);
        assertNotNull(((ImageView) editor.findViewById(R.id.bg)).getDrawable());

        Apps.tap(editor, R.id.photobtn);
        ShadowActivity.IntentForResult photoPick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PhotoSelActivity.class.getName(), photoPick.intent.getComponent().getClassName());
        PhotoSelActivity select = Robolectric.buildActivity(PhotoSelActivity.class, photoPick.intent).setup().get();
        Apps.tap(select, R.id.donebtn);
        Bitmap chosen = AppData.EditorState.getResultBitmap();
        // The select screen's own result code is passed on. The editor must show the very bitmap
        // that select left in AppData.
        shadowOf(editor).receiveResult(photoPick.intent, shadowOf(select).getResultCode(), null);
        assertSame(chosen, photo(editor));

        // This test class uses native graphics mode, so pixel writes and reads work on real
        // bitmaps. A red pixel at (0, 0) must end up at (width - 1, 0) after the flip.
        chosen.setPixel(0, 0, Color.RED);
        Apps.tap(editor, R.id.flipbtn);
        assertEquals(Color.RED, photo(editor).getPixel(chosen.getWidth() - 1, 0));

        // Progress 150 gives a brightness shift of +75, so a colour filter must be set.
        Apps.tap(editor, R.id.brightbtn);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.brightLayout).getVisibility());
        ((SeekBar) editor.findViewById(R.id.bright)).setProgress(150);
        assertNotNull(((ImageView) editor.findViewById(R.id.photo)).getColorFilter());
        Apps.tap(editor, R.id.closebright);
        assertEquals(View.GONE, editor.findViewById(R.id.brightLayout).getVisibility());

        // Overlay child 2 must become the frame's foreground.
        overlayIsLaidOver(editor);
        backgroundChangeShows(editor, R.id.bgbtn);
        nextRendersAndOpensThirdActivity(editor);
    }

    @Test
    public void photoSelectTakesCameraAndGalleryPhotosAndMasksThem() throws Exception {
        PhotoSelActivity select = Robolectric.buildActivity(PhotoSelActivity.class).setup().get();
        Intent camera = pick(select, R.id.photobtn, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through the app's FileProvider authority, not a plain file URI.
        assertEquals(select.getString(R.string.fileprovider_authorities), output.getAuthority());
        // The picture is written only after the pick, to the temp path that the activity stored in
        // preferences at that point.
        cameraWrites(40, 20);
        shadowOf(select).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(40, ((BitmapDrawable) ((ImageView) select.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());

        Intent gallery = pick(select, R.id.photobtn, R.id.gallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery pick is a file URI to a 30 by 30 blue picture, and it replaces the camera
        // photo.
        shadowOf(select).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cameraWrites(30, 30))));
        Bitmap picked = ((BitmapDrawable) ((ImageView) select.findViewById(R.id.photo)).getDrawable()).getBitmap();
        assertEquals(30, picked.getWidth());

        Apps.tap(select, R.id.masksbtn);
        ViewGroup masks = select.findViewById(R.id.maskslayout);
        assertEquals(View.VISIBLE, masks.getVisibility());
        // Mask 0 clears the corner of the 30 by 30 picture and keeps the blue centre.
        Apps.tap(masks.getChildAt(0));
        Bitmap masked = ((BitmapDrawable) ((ImageView) select.findViewById(R.id.photo)).getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(masked.getPixel(0, 0)));
        assertEquals(Color.BLUE, masked.getPixel(15, 15));

        Apps.tap(select, R.id.donebtn);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        View saved = select.findViewById(R.id.layoutforsaving);
        // The saved bitmap is expected to match the saving layout's width.
        assertEquals(saved.getWidth(), AppData.EditorState.getResultBitmap().getWidth());
    }

    @Test
    public void secondEditorTakesGalleryPhotoOpacityBackgroundAndGoesOn() throws Exception {
        // Blend leads to Second2Activity. The asSubclass call in editorFrom only passes because it
        // extends SecondActivity.
        Second2Activity editor = (Second2Activity) editorFrom(R.id.blend);
        Intent gallery = pick(editor, R.id.photobtn, R.id.gallery);
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cameraWrites(30, 30))));
        assertEquals(Color.BLUE, photo(editor).getPixel(10, 10));
        // A picture that can't be read is reported, and the photo stays.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/missing.png"))));
        // The report is written by a task that runs later, so the test polls the log. The shown
        // photo must not change.
        assertTrue(Apps.logged("ErrorReporter", "Second2Activity - onActivityResult"));
        assertEquals(Color.BLUE, photo(editor).getPixel(10, 10));
        Intent camera = pick(editor, R.id.photobtn, R.id.camera);
        cameraWrites(50, 50);
        // A camera result after a gallery one still replaces the photo. 50 is the new width.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(50, photo(editor).getWidth());

        Apps.tap(editor, R.id.opacitybtn);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.opacitylayout).getVisibility());
        ((SeekBar) editor.findViewById(R.id.opacity)).setProgress(100);
        assertEquals(100, ((ImageView) editor.findViewById(R.id.photo)).getImageAlpha());

        overlayIsLaidOver(editor);
        backgroundChangeShows(editor, R.id.bgbtn);
        nextRendersAndOpensThirdActivity(editor);
    }

    /** Home's button (Start or Blend), then the first background: the editor that opens. */
    private SecondActivity editorFrom(int button) throws Exception {
        Apps.tap(home, button);
        BgsActivity bgs = Robolectric.buildActivity(BgsActivity.class, Apps.started(home)).setup().get();
        Apps.tap(((ViewGroup) bgs.findViewById(R.id.bgs)).getChildAt(0));
        Intent next = Apps.started(bgs);
        // The class is looked up from the started intent, so the same helper serves both editors.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(SecondActivity.class), next).setup().get();
    }

    /** Opens the photo dialog and taps one of its buttons: the intent that was started. */
    private static Intent pick(Activity activity, int button, int choice) {
        Apps.tap(activity, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Apps.tap(dialog.findViewById(choice));
        // Choosing a source must also dismiss the dialog.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes a blue picture where the camera writes its photo. */
    private static File cameraWrites(int width, int height) throws Exception {
        // The path is the one the activity saved before starting the camera.
        File file = new File(AppData.EditorState.getPreferences().getString("tempfilepath", ""));
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap photo(Activity editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap();
    }

    private static void overlayIsLaidOver(SecondActivity editor) {
        Apps.tap(editor, R.id.overlaybtn);
        ViewGroup overlays = editor.findViewById(R.id.overlayLayout);
        assertEquals(View.VISIBLE, overlays.getVisibility());
        Apps.tap(overlays.getChildAt(2));
        assertNotNull(((FrameLayout) editor.findViewById(R.id.frame)).getForeground());
    }

    private static void backgroundChangeShows(SecondActivity editor, int button) {
        Apps.tap(editor, button);
        // The background button starts BgsActivity for a result and switches the edit mode to
        // BGSecond.
        ShadowActivity.IntentForResult bgPick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BaseActivity.getBgRequestCode(editor), bgPick.requestCode);
        assertEquals(EditMode.BGSecond, AppData.EditorState.getEditMode());
        BgsActivity bgs = Robolectric.buildActivity(BgsActivity.class, bgPick.intent).setup().get();
        // Child 2 is a different background from the one the editor opened with.
        Apps.tap(((ViewGroup) bgs.findViewById(R.id.bgs)).getChildAt(2));
        ImageView bg = editor.findViewById(R.id.bg);
        Object before = bg.getDrawable();
        // Passing the pick screen's own result code sends the pick back to the editor, and the
        // editor must show a new drawable.
        shadowOf(editor).receiveResult(bgPick.intent, shadowOf(bgs).getResultCode(), null);
        assertNotEquals(before, bg.getDrawable());
    }

    private static void nextRendersAndOpensThirdActivity(SecondActivity editor) {
        Apps.tap(editor, R.id.nextbtn);
        assertEquals(ThirdActivity.class.getName(), Apps.started(editor).getComponent().getClassName());
        // The next step renders the frame at its own width into the result bitmap before
        // ThirdActivity opens.
        assertEquals(editor.findViewById(R.id.frame).getWidth(), AppData.EditorState.getResultBitmap().getWidth());
    }
}

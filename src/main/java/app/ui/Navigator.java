/*
 * Starts PhotoActivity, or a share chooser, for the picture at AppData's stored image path, using
 * the activity it was built with.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BaseActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoActivity;

/**
 * Opens or shares the picture at the stored image path, from the album.
 */
public final class Navigator {
    public final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    public void openImage() {
        // PhotoActivity gets no extras and reads the image path from AppData, so that path must be
        // set before this runs.
        activity.startActivity(new Intent(activity, PhotoActivity.class));
    }

    public void shareImage() {
        // The FileProvider Uri plus the read-grant flag let the chosen app read a file in this
        // app's private storage.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, BaseActivity.fileUri(activity, AppData.EditorState.getImagePath()))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share image"));
    }
}

package app.ui;

import android.app.Activity;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoActivity;

/**
 * Opens the store page of an app tapped in the result screen's list.
 */
public final class PhotoCallback implements PhotoActivity.Callback {
    public final Activity activity;

    public PhotoCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void select(AppInfo app) {
        // Same behavior as the home list: the store app is tried first, then any viewer.
        MainCallback.openStorePage(activity, app);
    }
}

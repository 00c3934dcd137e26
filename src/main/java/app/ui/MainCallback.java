package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.MainActivity;

/**
 * Opens the store page of an app tapped in the home screen's list.
 */
public final class MainCallback implements MainActivity.Callback {
    public final Activity activity;

    public MainCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void select(AppInfo app) {
        openStorePage(activity, app);
    }

    /**
     * The store app is asked first; without it the page opens in any viewer, such as the browser.
     */
    public static void openStorePage(Activity activity, AppInfo app) {
        // The page address is built from the package name alone; the name is not checked first.
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName);
        try {
            // setPackage limits the intent to the store app, which throws
            // ActivityNotFoundException when that app is absent.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page).setPackage("com.android.vending"));
        } catch (ActivityNotFoundException notFound) {
            // If no app can view the page at all, this second call throws out of the method.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
        }
    }
}

/*
 * Shows the picture decoded from the stored image path and wires home and six share buttons to
 * PhotoShareClickHandler as actions 0 to 6. A four-column list of apps sends its taps to
 * PhotoCallback. The interstitial ad calls onAdClosed when it closes, and if setPendingAction has
 * stored 1, the home action 0 runs then. The static helpers give handlers the ad, the pending
 * action, an install check and the share Uri.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAd;
import app.ui.App3Adapter;
import app.ui.AppData;
import app.ui.AppInfo;
import app.ui.PhotoCallback;
import unnamed.PhotoShareClickHandler;

/**
 * The saved picture, with home, the shares and the second app list.
 */
public class PhotoActivity extends BaseActivity {
    /** What a tap in the app list calls. */
    public interface Callback {
        void select(AppInfo app);
    }

    private InterstitialAd interstitialAd;
    /** What runs when the ad closes: 1 goes home. */
    private int pendingAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(BitmapFactory.decodeFile(AppData.EditorState.getImagePath()));
        interstitialAd = new InterstitialAd(this::onAdClosed);
        // homebtn is action 0, which onAdClosed runs again; the other buttons follow in the listed
        // order.
        wire(action -> new PhotoShareClickHandler(action, this),
                R.id.homebtn, R.id.whatsapp, R.id.facebook, R.id.instagram, R.id.email, R.id.share, R.id.more);
        RecyclerView apps = findViewById(R.id.applist);
        apps.setLayoutManager(new GridLayoutManager(this, 4));
        apps.setAdapter(new App3Adapter(this, new PhotoCallback(this)));
    }

    private void onAdClosed() {
        // Cleared first, so a later close of another ad does not repeat the trip home.
        if (pendingAction == 1) {
            pendingAction = 0;
            new PhotoShareClickHandler(0, this).onClick(null);
        }
    }

    public static InterstitialAd getInterstitialAd(PhotoActivity activity) {
        return activity.interstitialAd;
    }

    public static void setPendingAction(PhotoActivity activity, int action) {
        activity.pendingAction = action;
    }

    public static boolean isAppInstalled(PhotoActivity activity, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The same FileProvider Uri that Navigator.shareImage builds for the stored image path.
     */
    public static Uri getImageUri(PhotoActivity activity) {
        return fileUri(activity, AppData.EditorState.getImagePath());
    }
}

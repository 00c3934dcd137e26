package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import ads.RewardedAd;
import app.ui.AppData;
import app.ui.BgsCallback;
import app.ui.CloseClickListener;

import java.util.Arrays;

/**
 * The background grid: the free backgrounds and as many locked ones as rewards have unlocked.
 */
public class BgsActivity extends BaseActivity {
    /** What a background tap and an ad's reward call. */
    public interface Callback {
        void onBgSelected(String path);

        void onUnlock(int reward);
    }

    private static final int[] BACKGROUNDS = {
            R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6};
    /**
     * The first three backgrounds are always shown; each reward point shows one more.
     */
    private static final int FREE = 3;
    private BgsCallback callback;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bgs);
        callback = new BgsCallback(this);
        // The ad's reward goes to the callback, which decides how to unlock and refresh.
        rewardedAd = new RewardedAd(callback::onUnlock);
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        refresh();
    }

    public static RewardedAd getRewardedAd(BgsActivity activity) {
        return activity.rewardedAd;
    }

    /** Adds the reward to the count of unlocked backgrounds kept in the preferences. */
    public static void unlock(BgsActivity activity, int reward) {
        SharedPreferences preferences = AppData.EditorState.getPreferences();
        // apply updates the in-memory value at once, so a refresh right after sees the new count.
        preferences.edit().putInt("unlocked", preferences.getInt("unlocked", 0) + reward).apply();
    }

    /** Fills the grid again with the backgrounds that are free or unlocked. */
    public void refresh() {
        // FREE plus unlocked, capped at the array size: 3 free and 2 unlocked shows 5; 10 unlocked
        // still shows 6.
        int shown = Math.min(BACKGROUNDS.length, FREE + AppData.EditorState.getPreferences().getInt("unlocked", 0));
        ViewGroup grid = findViewById(R.id.bgs);
        // Cleared first so a refresh replaces the grid instead of appending to it.
        grid.removeAllViews();
        // Action 0 of ItemClickHandler, with the callback as host, handles a background tap.
        addItems(grid, 0, callback, Arrays.copyOf(BACKGROUNDS, shown));
    }
}

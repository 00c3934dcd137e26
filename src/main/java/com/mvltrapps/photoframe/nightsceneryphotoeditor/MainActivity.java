package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.App1Adapter;
import app.ui.AppData;
import app.ui.AppInfo;
import app.ui.ErrorReporter;
import app.ui.MainCallback;
import unnamed.MainClickHandler;
import unnamed.RateDialogClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: sets up the shared editor state, then offers Start, Blend, Album, Rate and the
 * first app list.
 */
public class MainActivity extends BaseActivity {
    /** What a tap in the app list calls. */
    public interface Callback {
        void select(AppInfo app);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Other screens read these preferences through AppData, so this screen has to run before
        // any of them.
        SharedPreferences preferences = getSharedPreferences("editor", MODE_PRIVATE);
        // The camera writes its picture here; the FileProvider's files-path covers it.
        preferences.edit().putString("tempfilepath", new File(getFilesDir(), "camera.jpg").getPath()).apply();
        AppData.EditorState.setPreferences(preferences);
        // Width in pixels, not dp.
        AppData.EditorState.setScreenWidth(getResources().getDisplayMetrics().widthPixels);
        AppData.EditorState.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        // Loaded before the adapter is made, since the adapter reads the shared lists.
        loadAppLists();
        RecyclerView apps = findViewById(R.id.applist);
        apps.setLayoutManager(new GridLayoutManager(this, 3));
        apps.setAdapter(new App1Adapter(this, new MainCallback(this)));
        // Start, Blend, Album and Rate are MainClickHandler's actions 0 to 3, in this order.
        wire(action -> new MainClickHandler(action, this), R.id.start, R.id.blend, R.id.album, R.id.rate);
    }

    /** Reads both app lists from res/raw/apps.txt: a line per app, "list,name,package,icon". */
    private void loadAppLists() {
        List<AppInfo> first = new ArrayList<>();
        List<AppInfo> second = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.apps)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields are split on commas, so a name that contains a comma shifts every later
                // field.
                String[] field = line.split(",");
                // The icon is a drawable of this app, named in the fourth field.
                String icon = "android.resource://" + getPackageName() + "/drawable/" + field[3];
                (field[0].equals("1") ? first : second).add(new AppInfo(field[1], icon, field[2]));
            }
        } catch (IOException e) {
            // Lines read before the error stay in the lists, since both lists are stored after the
            // try.
            new ErrorReporter().execute("MainActivity - app lists", e.getLocalizedMessage());
        }
        AppData.EditorState.setFirstAppList(first);
        AppData.EditorState.setSecondAppList(second);
    }

    /** "Rate it" opens this app's store page; "Later" closes the dialog. */
    public void showRateDialog() {
        // Later (action 0) gets the dialog holder so it can close it; Rate it (action 1) gets this
        // activity.
        showDialog(R.layout.rate_dialog,
                (action, holder) -> new RateDialogClickListener(action, action == 0 ? holder : this), R.id.later, R.id.rateit);
    }
}

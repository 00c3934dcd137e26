package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: other apps installed on the device, taps, and the log.
 */
final class Apps {
    private Apps() {
    }

    /**
     * Forgets the FileProvider roots that an earlier test's files folder gave: each test has a
     * folder of its own, but the provider keeps its roots in a static cache.
     */
    static void freshFileProvider() throws Exception {
        // This reaches a private static field by name through reflection. A FileProvider that
        // renames or drops sCache makes the call throw NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Makes startActivity fail, as on a device, for an intent that no installed app takes. */
    static void onlyInstalledAppsStart() {
        // Without this, Robolectric records any startActivity call as a success, whether or not an
        // app handles the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Installs an app whose activity views https pages, and one for each given action. */
    static void install(String packageName, String... actions) {
        ShadowPackageManager manager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A single activity, packageName + ".Main", takes both the https views and every given
        // action.
        ComponentName viewer = new ComponentName(packageName, packageName + ".Main");
        manager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        manager.addIntentFilterForActivity(viewer, filter);
        for (String action : actions) {
            IntentFilter other = new IntentFilter(action);
            other.addCategory(Intent.CATEGORY_DEFAULT);
            manager.addIntentFilterForActivity(viewer, other);
        }
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work posted by the click before the test goes on to
        // assert.
        shadowOf(activity.getMainLooper()).idle();
    }

    /**
     * This version serves views that are not in the activity's tree, such as dialog buttons and
     * list items.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    static Intent started(Activity activity) {
        // Each call takes the next recorded start off the queue and returns null when none is
        // left. Two calls never return the same intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a task writing to the log; true when the line with this tag and text came. */
    static boolean logged(String tag, String text) throws InterruptedException {
        // It polls up to 100 times at 20 ms each, which gives the task about 2 seconds.
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                // Verbose and debug lines are skipped. Only INFO and higher count.
                if (item.msg.contains(text) && item.type >= Log.INFO) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }
}

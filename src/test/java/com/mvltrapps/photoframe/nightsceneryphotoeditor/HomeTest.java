/*
 * Starts the home screen from the package's launch intent and checks its setup, its list of other
 * apps, the rate dialog and how links open. Some tests make activity starts fail unless an
 * installed app takes the intent, then install only a browser. This shows the fallback from the
 * store app to a plain https link. rateDialog taps the rate button and returns the dialog it
 * shows.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppData;
import app.ui.EditMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen: its start, its app list, the rate dialog and failure reports. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void startSetsUpStateListAndButtons() {
        String temp = AppData.EditorState.getPreferences().getString("tempfilepath", "");
        // Setup stores a camera.jpg path in the files folder under the tempfilepath preference.
        assertEquals(new File(home.getFilesDir(), "camera.jpg").getPath(), temp);
        // Three other apps end up both in the shared state and in the list.
        assertEquals(3, AppData.EditorState.getSecondAppList().size());
        RecyclerView apps = home.findViewById(R.id.applist);
        assertEquals(3, apps.getChildCount());
        assertEquals("Star Collage", ((TextView) apps.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        Apps.tap(home, R.id.start);
        assertEquals(BgsActivity.class.getName(), Apps.started(home).getComponent().getClassName());
        // Each home button sets its edit mode as well as starting the screen.
        assertEquals(EditMode.BGFirst, AppData.EditorState.getEditMode());
        Apps.tap(home, R.id.blend);
        assertEquals(BgsActivity.class.getName(), Apps.started(home).getComponent().getClassName());
        assertEquals(EditMode.BGThird, AppData.EditorState.getEditMode());
        Apps.tap(home, R.id.album);
        assertEquals(AlbumActivity.class.getName(), Apps.started(home).getComponent().getClassName());
    }

    @Test
    public void appTapOpensItsStorePage() {
        RecyclerView apps = home.findViewById(R.id.applist);
        Apps.tap(apps.getChildAt(2));
        Intent page = Apps.started(home);
        // With no start checks, the first intent is a store details link aimed at the store app's
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.citylights", page.getDataString());
        assertEquals("com.android.vending", page.getPackage());
    }

    @Test
    public void appTapWithoutStoreAppOpensTheBrowser() {
        // Only a browser is installed, so the store-app intent can't start and the fallback intent
        // has no package.
        Apps.onlyInstalledAppsStart();
        Apps.install("com.example.browser");
        RecyclerView apps = home.findViewById(R.id.applist);
        Apps.tap(apps.getChildAt(0));
        Intent page = Apps.started(home);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moonframes", page.getDataString());
        assertNull(page.getPackage());
    }

    @Test
    public void rateItOpensTheStoreApp() {
        Apps.onlyInstalledAppsStart();
        // With the store app installed, the package-targeted intent is the one that starts.
        Apps.install("com.android.vending");
        Dialog dialog = rateDialog();
        Apps.tap(dialog.findViewById(R.id.rateit));
        Intent page = Apps.started(home);
        assertEquals("com.android.vending", page.getPackage());
        assertTrue(page.getDataString().endsWith("id=" + home.getPackageName()));
    }

    @Test
    public void rateItWithoutStoreAppOpensTheBrowserAndLogsIt() throws Exception {
        Apps.onlyInstalledAppsStart();
        Apps.install("com.example.browser");
        Apps.tap(rateDialog().findViewById(R.id.rateit));
        Intent page = Apps.started(home);
        assertNull(page.getPackage());
        assertTrue(page.getDataString().endsWith("id=" + home.getPackageName()));
        // Apps.logged polls for up to 100 rounds of 20 ms, about two seconds, for the fallback's
        // log line.
        assertTrue(Apps.logged("RateLogTask", "Rate it :http"));
    }

    @Test
    public void laterClosesTheDialog() {
        Dialog dialog = rateDialog();
        Apps.tap(dialog.findViewById(R.id.later));
        assertFalse(dialog.isShowing());
        // Later dismisses the dialog without starting anything.
        assertNull(Apps.started(home));
    }

    private Dialog rateDialog() {
        Apps.tap(home, R.id.rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}

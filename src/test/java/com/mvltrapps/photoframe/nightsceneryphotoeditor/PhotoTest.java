/*
 * Robolectric tests for the screen that shows a saved picture: its home button, its share buttons
 * and its store links. Before each test, start() builds the home activity, writes a small PNG into
 * the album, stores its path in AppData.EditorState and keeps its content Uri, and only then
 * builds PhotoActivity. Taps and started intents go through the Apps helpers, and share intents
 * are checked against the kept Uri.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The result screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private PhotoActivity photo;
    private Uri image;

    @Before
    public void start() throws Exception {
        Apps.freshFileProvider();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        image = savePicture(home, "photo_1.png");
        photo = Robolectric.buildActivity(PhotoActivity.class).setup().get();
    }

    /** Saves a picture in the album as ThirdActivity does; its FileProvider Uri. */
    static Uri savePicture(MainActivity home, String name) throws Exception {
        File file = new File(BaseActivity.albumDir(home), name);
        // The album folder may not exist yet, and FileOutputStream cannot create missing folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 20 by 20 bitmap is enough for a picture to load; PNG is lossless, so the
            // quality argument has no effect.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppData.EditorState.setImagePath(file.getPath());
        return Uri.parse("content://" + home.getString(R.string.fileprovider_authorities) + "/files/album/" + name);
    }

    @Test
    public void homeWaitsForALoadedAd() {
        assertNotNull(((ImageView) photo.findViewById(R.id.picture)).getDrawable());
        // With no ad loaded, the home tap starts the home screen at once.
        Apps.tap(photo, R.id.homebtn);
        assertEquals(MainActivity.class.getName(), Apps.started(photo).getComponent().getClassName());
        // Once an ad is loaded, the tap shows it and uses it up. The home intent's flags must then
        // equal FLAG_ACTIVITY_CLEAR_TOP and nothing else.
        PhotoActivity.getInterstitialAd(photo).load();
        Apps.tap(photo, R.id.homebtn);
        assertFalse(PhotoActivity.getInterstitialAd(photo).isLoaded());
        Intent home = Apps.started(photo);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void sharesGoToInstalledAppsOnly() {
        // Only this package is installed, so the next share button starts nothing and shows a
        // toast instead.
        Apps.install("com.whatsapp");
        Apps.tap(photo, R.id.whatsapp);
        Intent share = Apps.started(photo);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
        Apps.tap(photo, R.id.facebook);
        assertNull(Apps.started(photo));
        assertEquals("Facebook is not installed in your mobile.", ShadowToast.getTextOfLatestToast());

        // The chooser carries the share intent inside EXTRA_INTENT.
        Apps.tap(photo, R.id.share);
        Intent chooser = Apps.started(photo);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(image, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        Apps.tap(photo, R.id.email);
        Intent email = Apps.started(photo);
        assertEquals("mailto:", email.getDataString());
        assertEquals(image, email.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreAppsAndTheAppListOpenStorePages() {
        Apps.onlyInstalledAppsStart();
        Apps.install("com.example.browser");
        Apps.tap(photo, R.id.more);
        Intent more = Apps.started(photo);
        // No package is set, so any app that opens web links can handle it.
        assertNull(more.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());

        RecyclerView apps = photo.findViewById(R.id.applist);
        // The child at index 1 is the list's second entry.
        Apps.tap(apps.getChildAt(1));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.duskblend", Apps.started(photo).getDataString());
    }
}

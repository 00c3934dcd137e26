/*
 * Saves two pictures, opens the album from the home screen, and checks one picture's four actions
 * in turn: open, share, set as wallpaper, delete. A custom WallpaperManager shadow records the
 * bitmap handed to setBitmap so the test can inspect it. The steps all use grid position 0, and
 * the open step checks which file sits there first.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The album. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AlbumTest.Wallpaper.class)
public class AlbumTest {
    /**
     * Keeps the wallpaper set. Robolectric's own WallpaperManager shadow names a class that SDK 35
     * lacks, so it can't load there.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static because Robolectric instantiates the shadow itself; the test reads the last
         * bitmap from here.
         */
        static Bitmap set;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }
    }

    @Test
    public void albumOpensDeletesSharesAndSetsWallpaper() throws Exception {
        // Clears the provider cache so share URIs resolve against this test's own files folder.
        Apps.freshFileProvider();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhotoTest.savePicture(home, "photo_2.png");
        // Only the second save's URI is kept, because the share step expects that picture at
        // position 0.
        Uri first = PhotoTest.savePicture(home, "photo_1.png");
        Apps.tap(home, R.id.album);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, Apps.started(home)).setup().get();
        RecyclerView grid = album.findViewById(R.id.album);
        assertEquals(2, grid.getChildCount());

        Apps.tap(item(grid, 0, R.id.picture));
        assertEquals(PhotoActivity.class.getName(), Apps.started(album).getComponent().getClassName());
        File opened = new File(AppData.EditorState.getImagePath());
        // Position 0 opens photo_1.png, the picture saved last.
        assertEquals("photo_1.png", opened.getName());

        Apps.tap(item(grid, 0, R.id.share));
        Intent share = Apps.started(album);
        // The share intent is a chooser; the URI sits in the EXTRA_STREAM of the inner intent
        // carried in EXTRA_INTENT.
        assertEquals(first, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        Apps.tap(item(grid, 0, R.id.wallpaper));
        assertEquals("Set image as wallpaper.", ShadowToast.getTextOfLatestToast());
        // The recorded bitmap must be 20 pixels wide.
        assertEquals(20, Wallpaper.set.getWidth());

        Apps.tap(item(grid, 0, R.id.delete));
        assertFalse(opened.exists());
        // The deleted file is gone from disk and from the grid.
        assertEquals(1, grid.getChildCount());
    }

    private static View item(RecyclerView grid, int position, int id) {
        return grid.getChildAt(position).findViewById(id);
    }
}

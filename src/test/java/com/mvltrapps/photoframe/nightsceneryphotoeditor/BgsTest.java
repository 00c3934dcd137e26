/*
 * Checks the backgrounds screen under each edit mode, its close button, and the unlock through a
 * rewarded ad. Each test starts by setting up the home screen, and open sets the edit mode before
 * building a fresh BgsActivity. The grid's child count tracks how many backgrounds are unlocked,
 * and that count carries over to a newly opened screen.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.view.ViewGroup;

import app.ui.AppData;
import app.ui.EditMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backgrounds screen and its reward unlock. */
@RunWith(RobolectricTestRunner.class)
public class BgsTest {
    @Before
    public void start() {
        // The home screen is set up first for the shared editor state that the other screens read.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void backgroundTapLeadsWhereTheEditModeSays() {
        // Each row pairs an edit mode with the activity a tap must start, or null where the screen
        // must return a result instead.
        Object[][] outcomes = {
                {EditMode.BGFirst, SecondActivity.class.getName()},
                {EditMode.BGThird, Second2Activity.class.getName()},
                {EditMode.BGSecond, null}};
        for (Object[] outcome : outcomes) {
            BgsActivity bgs = open((EditMode) outcome[0]);
            Apps.tap(grid(bgs).getChildAt(1));
            // Tapping child 1 stores the bg2 resource as an android.resource URI, whichever mode
            // is set.
            assertEquals("android.resource://" + bgs.getPackageName() + "/" + R.drawable.bg2, AppData.EditorState.getBackgroundPath());
            // For the null row, the started intent itself must be null.
            assertEquals(outcome[1], outcome[1] == null ? Apps.started(bgs) : Apps.started(bgs).getComponent().getClassName());
            // Only the result-returning mode reports RESULT_OK; the modes that start an editor
            // leave RESULT_CANCELED.
            assertEquals(outcome[1] == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(bgs).getResultCode());
            assertTrue(bgs.isFinishing());
        }
    }

    @Test
    public void closeFinishesWithoutResult() {
        BgsActivity bgs = open(EditMode.BGSecond);
        Apps.tap(bgs, R.id.close);
        assertTrue(bgs.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bgs).getResultCode());
    }

    @Test
    public void loadedAdIsShownAndItsRewardUnlocksBackgrounds() {
        BgsActivity bgs = open(EditMode.BGFirst);
        // Three backgrounds show before any reward.
        assertEquals(3, grid(bgs).getChildCount());
        BgsActivity.getRewardedAd(bgs).load(2);
        // With an ad loaded, a tap shows the ad and neither opens an editor nor finishes.
        Apps.tap(grid(bgs).getChildAt(0));
        assertNull(Apps.started(bgs));
        assertFalse(bgs.isFinishing());
        // The ad's reward of 2 raises the visible count from 3 to 5.
        assertEquals(5, grid(bgs).getChildCount());
        // The count is kept, and never shows more backgrounds than there are.
        BgsActivity.getRewardedAd(bgs).load(4);
        Apps.tap(grid(bgs).getChildAt(4));
        // A reward of 4 would give 9, but only 6 appear, and a newly opened screen shows the same
        // 6.
        assertEquals(6, grid(open(EditMode.BGFirst)).getChildCount());
        Apps.tap(grid(bgs).getChildAt(5));
        // In the first mode, tapping the sixth background opens the first editor.
        assertEquals(SecondActivity.class.getName(), Apps.started(bgs).getComponent().getClassName());
    }

    private static BgsActivity open(EditMode mode) {
        AppData.EditorState.setEditMode(mode);
        return Robolectric.buildActivity(BgsActivity.class).setup().get();
    }

    private static ViewGroup grid(BgsActivity bgs) {
        return bgs.findViewById(R.id.bgs);
    }
}

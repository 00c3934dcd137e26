/*
 * Drives the decoration screen and the text screen through their panels, stickers, borders, lock,
 * save and text result. Before each test the home screen is set up and a 200 by 300 result bitmap
 * is stored, so ThirdActivity has a picture to show. stickers finds the sticker view, and drag
 * sends a touch-down just inside a sticker followed by one move. The text test starts TextActivity
 * from the intent ThirdActivity asked for, then feeds the result back to ThirdActivity.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.ui.AppData;
import com.editor.sticker.DrawableSticker;
import com.mvltrapps.stickerview.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Decorating the picture and the text screen. */
@RunWith(RobolectricTestRunner.class)
public class DecorateTest {
    private ThirdActivity third;

    @Before
    public void start() throws Exception {
        Apps.freshFileProvider();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Must be stored before ThirdActivity is built, since its onCreate shows this bitmap.
        AppData.EditorState.setResultBitmap(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
    }

    @Test
    public void stickerTapAddsOneStickerAndClosesThePanel() {
        Apps.tap(third, R.id.stickersbtn);
        View panel = third.findViewById(R.id.stickersLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A sticker pick adds exactly one sticker and hides the panel; the button shows it again.
        Apps.tap(((ViewGroup) third.findViewById(R.id.stickers)).getChildAt(1));
        assertEquals(1, stickers().stickers.size());
        assertEquals(View.GONE, panel.getVisibility());
        Apps.tap(third, R.id.stickersbtn);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void borderTapSetsTheBorderAndStickersDragUntilLocked() {
        Apps.tap(third, R.id.bordersbtn);
        ViewGroup borders = third.findViewById(R.id.bordersLayout);
        assertEquals(View.VISIBLE, borders.getVisibility());
        Apps.tap(borders.getChildAt(1));
        // getDrawable returns a new object each call, so the test compares constant states.
        assertSame(third.getDrawable(R.drawable.border2).getConstantState(),
                third.findViewById(R.id.border).getBackground().getConstantState());
        // Unlike the sticker panel, the border panel stays open after a pick.
        assertEquals(View.VISIBLE, borders.getVisibility());

        Apps.tap(third, R.id.stickersbtn);
        Apps.tap(((ViewGroup) third.findViewById(R.id.stickers)).getChildAt(0));
        DrawableSticker sticker = stickers().stickers.get(0);
        float x = sticker.x;
        drag(sticker, 30);
        // An unlocked drag of 30 pixels moves the sticker by 30.
        assertEquals(x + 30, sticker.x, 0.01);
        Apps.tap(third, R.id.lockbtn);
        drag(sticker, 30);
        // Once locked, the same drag leaves x unchanged.
        assertEquals(x + 30, sticker.x, 0.01);
    }

    @Test
    public void saveWritesThePictureAndOpensIt() {
        Apps.tap(third, R.id.savebtn);
        File saved = new File(AppData.EditorState.getImagePath());
        // The file must land in the album folder with a non-empty PNG.
        assertEquals(BaseActivity.albumDir(third), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        assertEquals(PhotoActivity.class.getName(), Apps.started(third).getComponent().getClassName());
    }

    @Test
    public void textIsChosenInItsFontAndColourAndBecomesASticker() {
        Apps.tap(third, R.id.textbtn);
        // The text button must start TextActivity for a result under the shared text request code.
        ShadowActivity.IntentForResult asked = shadowOf(third).getNextStartedActivityForResult();
        assertEquals(BaseActivity.getTextRequestCode(third), asked.requestCode);
        TextActivity text = Robolectric.buildActivity(TextActivity.class, asked.intent).setup().get();
        View fonts = TextActivity.getFontPanel(text);
        View colors = TextActivity.getColorPanel(text);

        Apps.tap(text, R.id.fontbtn);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        Apps.tap(((ViewGroup) fonts).getChildAt(1));
        EditText input = TextActivity.getInputField(text);
        // Row 1 is the second name in TypefaceAdapter's list, serif.
        assertEquals(Typeface.create("serif", Typeface.NORMAL), input.getTypeface());
        Apps.tap(text, R.id.colorbtn);
        // Opening the colour panel hides the font panel, and pressing the colour button again
        // hides the colour panel.
        assertEquals(View.GONE, fonts.getVisibility());
        assertEquals(View.VISIBLE, colors.getVisibility());
        // Swatch 2 is the third colour in ColorAdapter's list, red.
        Apps.tap(((ViewGroup) colors).getChildAt(2));
        assertEquals(Color.RED, input.getCurrentTextColor());
        Apps.tap(text, R.id.colorbtn);
        assertEquals(View.GONE, colors.getVisibility());

        Apps.tap(text, R.id.ok);
        // Empty input gives a toast and keeps the screen open.
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        input.setText("Night");
        Apps.tap(text, R.id.ok);
        Intent result = shadowOf(text).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertEquals("Night", result.getStringExtra("TEXT"));
        assertEquals("serif", result.getStringExtra("TYPEFACE_NAME"));
        assertEquals(Color.RED, result.getIntExtra("COLOR_CODE", 0));

        // Passing the result to ThirdActivity adds one text sticker.
        shadowOf(third).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals(1, stickers().stickers.size());
    }

    @Test
    public void cancelReturnsNoText() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        Apps.tap(text, R.id.cancel);
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
    }

    private StickerView stickers() {
        return third.findViewById(R.id.stickerview);
    }

    private void drag(DrawableSticker sticker, float by) {
        // Two pixels in from the sticker's top-left so the touch lands on it.
        float x = sticker.x + 2;
        float y = sticker.y + 2;
        long now = SystemClock.uptimeMillis();
        // Only down and move are sent; the move is by pixels to the right, which the view adds to
        // x.
        stickers().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stickers().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + by, y, 0));
    }
}

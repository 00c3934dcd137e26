/*
 * Holds a list of sticker drawables and paints them in list order, so later ones cover earlier
 * ones. addSticker centres a sticker in the view by its drawable's intrinsic size and redraws. A
 * touch-down picks the sticker under the finger, and each move shifts it by the finger's change
 * since the previous event. The last touch position is shared between events for this purpose.
 * While locked, the view turns down all touch events.
 */
package com.mvltrapps.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.editor.sticker.DrawableSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stickers added to it, a new one in the middle; a touch drags the topmost sticker under
 * it until the view is locked.
 */
public class StickerView extends View {
    /**
     * List order is both draw order and hit-test order.
     */
    public final List<DrawableSticker> stickers = new ArrayList<>();
    /**
     * The sticker picked on the last touch-down, or null when that touch hit none.
     */
    private DrawableSticker dragged;
    private float lastX;
    private float lastY;
    private boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(DrawableSticker sticker) {
        // Centres by intrinsic size. A 400-pixel-wide view and a 100-pixel drawable give x = 150.
        sticker.x = (getWidth() - sticker.drawable.getIntrinsicWidth()) / 2f;
        sticker.y = (getHeight() - sticker.drawable.getIntrinsicHeight()) / 2f;
        stickers.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false leaves the event unhandled, so no further events of that gesture
            // arrive and nothing moves.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragged = null;
            // No break: when stickers overlap, the last match wins, which is the one drawn on top.
            for (DrawableSticker sticker : stickers) {
                if (sticker.contains(event.getX(), event.getY())) {
                    dragged = sticker;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged != null) {
            // The move is relative to the previous event's position, so a finger moving 30 pixels
            // right adds 30 to x whatever spot on the sticker was touched.
            dragged.x += event.getX() - lastX;
            dragged.y += event.getY() - lastY;
            invalidate();
        }
        // Stored after every handled event, including the down, so the first move measures from
        // the down point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true on down is what keeps later events of the gesture coming; a down that
        // hits no sticker drops the gesture.
        return dragged != null;
    }
}

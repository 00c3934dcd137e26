package com.editor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the sticker library's drawable sticker: a drawable at a position, in its own size.
 */
public class DrawableSticker {
    public final Drawable drawable;
    public float x;
    public float y;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public boolean contains(float px, float py) {
        return px >= x && py >= y && px < x + drawable.getIntrinsicWidth() && py < y + drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        drawable.setBounds((int) x, (int) y, (int) x + drawable.getIntrinsicWidth(), (int) y + drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }
}

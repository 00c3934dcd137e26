/*
 * Lets the user pick a photo from the camera or gallery, keeps it unmasked in picked and shows it.
 * It can then redraw the photo clipped to one of three mask drawables. The buttons and the mask
 * panel are wired by action index, and each mask item uses ItemClickHandler action 2 with this
 * activity as host. A camera or gallery result replaces picked, so a later mask clips the new
 * photo.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.ErrorReporter;
import unnamed.PhotoSelClickListener;
import unnamed.PhotoSelPhotoClickListener;

/**
 * Picks the photo for SecondActivity from the camera or the gallery and clips it to a mask; Done
 * renders it into the result bitmap.
 */
public class PhotoSelActivity extends BaseActivity {
    /** The photo as it was picked, before any mask. */
    private Bitmap picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photosel);
        wire(action -> new PhotoSelClickListener(action, this), R.id.photobtn, R.id.donebtn, R.id.masksbtn);
        // Each mask image gets ItemClickHandler action 2, this activity and its own drawable id.
        addItems((ViewGroup) findCachedView(R.id.maskslayout), 2, this, R.drawable.mask1, R.drawable.mask2, R.drawable.mask3);
        // A placeholder starts as picked, so applyMask has a bitmap to clip before any photo is
        // chosen.
        showPicked(BitmapFactory.decodeResource(getResources(), R.drawable.photo_hint));
    }

    public void showPhotoSelectDialog() {
        showPhotoDialog((action, holder) -> new PhotoSelPhotoClickListener(action, this, holder));
    }

    private void showPicked(Bitmap photo) {
        // Only the unmasked photo is kept. applyMask always starts from it, so masks replace each
        // other rather than stacking.
        picked = photo;
        ((ImageView) findCachedView(R.id.photo)).setImageBitmap(photo);
    }

    /** Shows the picked photo only where the mask's shape is. */
    public void applyMask(int mask) {
        // Same size as the photo, and transparent wherever the mask draws nothing.
        Bitmap masked = Bitmap.createBitmap(picked.getWidth(), picked.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(masked);
        Drawable shape = getDrawable(mask);
        // The mask is stretched over the photo's full size, whatever its own proportions.
        shape.setBounds(0, 0, masked.getWidth(), masked.getHeight());
        shape.draw(canvas);
        Paint paint = new Paint();
        // SRC_IN keeps photo pixels only where the mask already drew, scaled by the mask's alpha.
        // For example, a pixel where the mask's alpha is 0 stays clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(picked, 0, 0, paint);
        ((ImageView) findCachedView(R.id.photo)).setImageBitmap(masked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photo. An exception while loading is logged and also
        // leaves it.
        if (resultCode == RESULT_OK) {
            try {
                showPicked(loadPicked(requestCode, data));
            } catch (Exception e) {
                new ErrorReporter().execute("PhotoSelActivity - onActivityResult", e.getLocalizedMessage());
            }
        }
    }
}

package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.widget.SeekBar;

import unnamed.PhotoSeekListener;
import unnamed.Second2ClickHandler;
import unnamed.Second2PhotoClickListener;

/**
 * The second editor: as SecondActivity, but the photo comes straight from the camera or the
 * gallery and blends into the background through its opacity.
 */
public class Second2Activity extends SecondActivity {
    @Override
    protected void setUpScreen() {
        // Called from SecondActivity.onCreate; this layout needs the bg, photo and overlayLayout
        // ids that onCreate uses.
        setContentView(R.layout.activity_second2);
        // These ids map to Second2ClickHandler's actions 0 to 4 in this order, unlike
        // SecondActivity's order.
        wire(action -> new Second2ClickHandler(action, this),
                R.id.bgbtn, R.id.photobtn, R.id.nextbtn, R.id.opacitybtn, R.id.overlaybtn);
        ((SeekBar) findViewById(R.id.opacity)).setOnSeekBarChangeListener(new PhotoSeekListener(1, findCachedView(R.id.photo)));
    }

    /** Shows the Camera/Gallery dialog. */
    public void showPhotoSelectDialog() {
        showPhotoDialog((action, holder) -> new Second2PhotoClickListener(action, this, holder));
    }
}

/*
 * Applies a seek bar's progress straight to a photo's ImageView on every change. Action 0 shifts
 * brightness through a colour-matrix filter, and action 1 sets the image alpha. The start and stop
 * tracking callbacks do nothing.
 */
package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * An editor's photo control: 0 brightness (progress 100 leaves the photo as it is), 1 opacity
 * (0 to 255); host must be the photo's ImageView.
 */
public final class PhotoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final Object host;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ImageView photo = (ImageView) this.host;
        switch (this.action) {
            case 0:
                // Each step away from 100 moves red, green and blue by 1.5 on the 0 to 255 scale.
                // Progress 140 adds 60, and progress 0 subtracts 150.
                float shift = (progress - 100) * 1.5f;
                // A 4 by 5 matrix: identity for the four channels, with the shift in the fifth
                // column of the three colour rows and alpha untouched.
                photo.setColorFilter(new ColorMatrixColorFilter(new float[]{
                        1, 0, 0, 0, shift, 0, 1, 0, 0, shift, 0, 0, 1, 0, shift, 0, 0, 0, 1, 0}));
                return;
            case 1:
                // setImageAlpha expects 0 to 255, so the bar's range must match for full
                // transparency and opacity.
                photo.setImageAlpha(progress);
                return;
            default:
                // Any other action throws a NullPointerException on the first change.
                throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    public PhotoSeekListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}

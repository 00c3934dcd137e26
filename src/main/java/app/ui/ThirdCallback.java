/*
 * Applies a drawable chosen in ThirdActivity. Mode 2 replaces the background of the border image,
 * while any other mode adds the drawable to the StickerView as a new sticker and closes the
 * sticker panel. Failures are passed to ErrorReporter instead of being thrown.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.editor.sticker.DrawableSticker;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.ThirdActivity;
import com.mvltrapps.stickerview.StickerView;

public final class ThirdCallback implements ThirdActivity.Callback {
    public final ThirdActivity activity;

    public void applySelection(int res, int mode) {
        try {
            // Mode 2 sets the border; any other mode adds the drawable as a sticker
            if (mode == 2) {
                ((ImageView) activity.findCachedView(R.id.border)).setBackgroundResource(res);
            } else {
                ((StickerView) activity.findCachedView(R.id.stickerview)).addSticker(new DrawableSticker(ContextCompat.getDrawable(activity, res)));
                // The flag and the panel change together, so the stored state matches the hidden
                // stickersLayout.
                AppData.EditorState.setStickersVisible(false);
                LinearLayout stickersLayout = (LinearLayout) activity.findCachedView(R.id.stickersLayout);
                stickersLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            new ErrorReporter().execute("ThirdActivity - changeImage", e.getLocalizedMessage());
        }
    }

    public ThirdCallback(ThirdActivity activity) {
        this.activity = activity;
    }
}

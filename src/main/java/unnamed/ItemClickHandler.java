package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.BgsCallback;
import app.ui.ThirdCallback;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoSelActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.SecondActivity;

/**
 * A tap on a pick in a panel; item is the drawable picked. 0 chooses a background (host a
 * BgsCallback), 1 lays an overlay over an editor's picture (host a SecondActivity or
 * Second2Activity), 2 clips the photo to a mask (host the PhotoSelActivity), 3 sets the border
 * (host a ThirdCallback).
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final int item;

    @Override
    public final void onClick(View view) {
        // The host is cast to the type that the action needs. A host of the wrong type throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                BgsCallback callback = (BgsCallback) this.host;
                // The URI carries the numeric resource id after the package name. BgsTest expects
                // this exact string.
                callback.onBgSelected("android.resource://" + callback.activity.getPackageName() + "/" + this.item);
                return;
            case 1:
                // A FrameLayout foreground is drawn over all its children, so the overlay covers
                // the photo and the background.
                SecondActivity editor = (SecondActivity) this.host;
                ((FrameLayout) editor.findCachedView(R.id.frame)).setForeground(editor.getDrawable(this.item));
                return;
            // item is the mask drawable's resource id.
            case 2:
                ((PhotoSelActivity) this.host).applyMask(this.item);
                return;
            // Mode 2 is the border in ThirdActivity.Callback.
            case 3:
                ((ThirdCallback) this.host).applySelection(this.item, 2);
                return;
            default:
                // Throwing null raises a NullPointerException for an unknown action.
                throw null;
        }
    }

    public ItemClickHandler(int action, Object host, int item) {
        this.action = action;
        this.host = host;
        this.item = item;
    }
}

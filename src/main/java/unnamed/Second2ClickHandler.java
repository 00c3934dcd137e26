/*
 * Handles the clicks of the second editing screen, one action code per instance, with host cast to
 * Second2Activity on each click. The overlay and opacity panels each have a shown flag in
 * AppData.EditorState, and the code sets that flag together with the panel's visibility so the two
 * stay in step. Cases 0 to 2 close both panels before moving on to the background picker, the
 * photo dialog or the next step. Cases 3 and 4 each toggle one panel.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.AppData;
import app.ui.EditMode;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.Second2Activity;

public final class Second2ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; selects the switch case run by every click on this listener.
     */
    public final int action;
    public final Object host;

    @Override
    public final void onClick(View view) {
        LinearLayout panel;
        int visibility;
        switch (this.action) {
            case 0:
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                panel.setVisibility(View.GONE);
                // The shared edit mode is set to BGSecond before BgsActivity starts, and its
                // result comes back to Second2Activity under the request code from
                // getBgRequestCode.
                AppData.EditorState.setEditMode(EditMode.BGSecond);
                Second2Activity activity = (Second2Activity) this.host;
                activity.startActivityForResult(new Intent(activity, BgsActivity.class), Second2Activity.getBgRequestCode((Second2Activity) this.host));
                return;
            case 1:
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                panel.setVisibility(View.GONE);
                ((Second2Activity) this.host).showPhotoSelectDialog();
                return;
            case 2:
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                panel.setVisibility(View.GONE);
                ((Second2Activity) this.host).next();
                return;
            case 3:
                // The stored flag decides the new state: a shown panel is hidden and a hidden one
                // shown, e.g. isOpacityShown() true leads to false and GONE.
                if (AppData.EditorState.isOpacityShown()) {
                    AppData.EditorState.setOpacityShown(false);
                    panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                    visibility = View.GONE;
                } else {
                    AppData.EditorState.setOpacityShown(true);
                    panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                    visibility = View.VISIBLE;
                }
                panel.setVisibility(visibility);
                // Whatever the toggle chose, the overlay panel is closed, so after this case at
                // most the opacity panel is open.
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                return;
            case 4:
                if (AppData.EditorState.isOverlayShown()) {
                    AppData.EditorState.setOverlayShown(false);
                    panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                    visibility = View.GONE;
                } else {
                    AppData.EditorState.setOverlayShown(true);
                    panel = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                    visibility = View.VISIBLE;
                }
                // Unlike case 3, this toggle leaves the opacity panel and its flag unchanged, so
                // both panels can be open at once.
                panel.setVisibility(visibility);
                return;
            default:
                throw null;
        }
    }

    /**
     * action selects the onClick branch; host is the host activity, cast on each click.
     */
    public Second2ClickHandler(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}

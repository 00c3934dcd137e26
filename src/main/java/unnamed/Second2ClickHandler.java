package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.AppData;
import app.ui.EditMode;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.Second2Activity;

/**
 * host must be a Second2Activity for every code; this screen has overlay and opacity panels rather
 * than brightness.
 */
public final class Second2ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object host;

    @Override
    public final void onClick(View view) {
        LinearLayout linearLayout;
        int i;
        // Codes 0 to 4 are handled; any other value throws a NullPointerException from throw null.
        switch (this.action) {
            case 0:
                // Both panels are closed before leaving for BgsActivity, so neither is still open
                // on return.
                AppData.EditorState.setOverlayShown(false);
                LinearLayout linearLayout2 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                linearLayout2.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                linearLayout2 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                linearLayout2.setVisibility(View.GONE);
                // Edit mode is set before BgsActivity starts so the result is applied as the
                // second frame's background.
                AppData.EditorState.setEditMode(EditMode.BGSecond);
                Second2Activity activity = (Second2Activity) this.host;
                activity.startActivityForResult(new Intent(activity, BgsActivity.class), Second2Activity.getBgRequestCode((Second2Activity) this.host));
                return;
            case 1:
                // Panels close first so the tool runs with the editor uncovered; codes 1 and 2
                // differ only in the host method called.
                AppData.EditorState.setOverlayShown(false);
                LinearLayout linearLayout3 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                linearLayout3.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                linearLayout3 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                linearLayout3.setVisibility(View.GONE);
                ((Second2Activity) this.host).performFirstToolAction();
                return;
            case 2:
                AppData.EditorState.setOverlayShown(false);
                LinearLayout linearLayout4 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                linearLayout4.setVisibility(View.GONE);
                AppData.EditorState.setOpacityShown(false);
                linearLayout4 = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                linearLayout4.setVisibility(View.GONE);
                ((Second2Activity) this.host).performToolAction();
                return;
            case 3:
                // Toggles opacity; the overlay is always closed afterwards, so the two panels
                // never show together.
                boolean opacityShown = AppData.EditorState.isOpacityShown();
                if (opacityShown) {
                    AppData.EditorState.setOpacityShown(false);
                    linearLayout = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                    i = View.GONE;
                } else {
                    AppData.EditorState.setOpacityShown(true);
                    linearLayout = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.opacitylayout);
                    i = View.VISIBLE;
                }
                linearLayout.setVisibility(i);
                AppData.EditorState.setOverlayShown(false);
                linearLayout = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                linearLayout.setVisibility(View.GONE);
                return;
            case 4:
                // Toggles the overlay but leaves the opacity panel as is, so both can be visible
                // after this code.
                boolean overlayShown = AppData.EditorState.isOverlayShown();
                if (overlayShown) {
                    AppData.EditorState.setOverlayShown(false);
                    linearLayout = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                    i = View.GONE;
                } else {
                    AppData.EditorState.setOverlayShown(true);
                    linearLayout = (LinearLayout) ((Second2Activity) this.host).findCachedView(R.id.overlayLayout);
                    i = View.VISIBLE;
                }
                linearLayout.setVisibility(i);
                return;
            default:
                throw null;
        }
    }

    /**
     * i selects the onClick branch; obj is the host activity, cast on each click.
     */
    public Second2ClickHandler(int i, Object obj) {
        this.action = i;
        this.host = obj;
    }
}

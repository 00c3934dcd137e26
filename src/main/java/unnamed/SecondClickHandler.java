/*
 * Handles the clicks of the first editing screen, one action code per instance, casting host to
 * SecondActivity each time. The brightness and overlay panels each have a shown flag in
 * AppData.EditorState, written together with the panel's visibility. The navigating cases close
 * both panels first. They then start the photo picker or the background picker for a result, or
 * move on with next(). The other cases open, close or toggle a panel, or flip the photo and redraw
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.AppData;
import app.ui.EditMode;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoSelActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.SecondActivity;

public final class SecondClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; picks which switch case every click runs.
     */
    public final int action;
    public final Object host;

    @Override
    public final void onClick(View view) {
        LinearLayout panel;
        SecondActivity activity;
        switch (this.action) {
            case 0:
                AppData.EditorState.setBrightnessShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                activity = (SecondActivity) this.host;
                // The request code from getPhotoRequestCode identifies this picker's result when
                // it returns to SecondActivity.
                activity.startActivityForResult(new Intent(activity, PhotoSelActivity.class), SecondActivity.getPhotoRequestCode((SecondActivity) this.host));
                return;
            case 1:
                AppData.EditorState.setBrightnessShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                // The shared edit mode becomes BGSecond before BgsActivity opens, the same mode
                // the other editing screen sets before opening its background picker.
                AppData.EditorState.setEditMode(EditMode.BGSecond);
                activity = (SecondActivity) this.host;
                activity.startActivityForResult(new Intent(activity, BgsActivity.class), SecondActivity.getBgRequestCode((SecondActivity) this.host));
                return;
            case 2:
                // Toggles from the stored flag: a shown overlay is hidden, a hidden one shown;
                // brightness is closed either way, so at most the overlay remains open.
                boolean showOverlay = !AppData.EditorState.isOverlayShown();
                AppData.EditorState.setOverlayShown(showOverlay);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(showOverlay ? View.VISIBLE : View.GONE);
                AppData.EditorState.setBrightnessShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.GONE);
                return;
            case 3:
                AppData.EditorState.setBrightnessShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.GONE);
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                ((SecondActivity) this.host).next();
                return;
            case 4:
                // Opens brightness unconditionally rather than toggling, and closes the overlay so
                // the two panels never show together here; case 5 is the matching close.
                AppData.EditorState.setBrightnessShown(true);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.VISIBLE);
                AppData.EditorState.setOverlayShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.overlayLayout);
                panel.setVisibility(View.GONE);
                return;
            case 5:
                AppData.EditorState.setBrightnessShown(false);
                panel = (LinearLayout) ((SecondActivity) this.host).findCachedView(R.id.brightLayout);
                panel.setVisibility(View.GONE);
                return;
            case 6:
                SecondActivity.flipPhoto((SecondActivity) this.host);
                ((ImageView) ((SecondActivity) this.host).findCachedView(R.id.photo)).setImageBitmap(AppData.EditorState.getPhotoBitmap());
                return;
            default:
                throw null;
        }
    }

    /**
     * action selects the onClick branch; host is the host activity, stored untyped and cast on
     * each click.
     */
    public SecondClickHandler(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}

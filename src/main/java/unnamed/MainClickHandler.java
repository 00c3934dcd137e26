/*
 * Handles the taps on the home screen's buttons, with one instance per button chosen by action.
 * Actions 0 and 1 record an edit mode in the shared editor state and open the backgrounds screen.
 * Action 2 opens the album and action 3 asks the host for its rate dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.ui.AppData;
import app.ui.EditMode;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.AlbumActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.MainActivity;

/**
 * The home buttons: 0 Start and 1 Blend choose a background for the first or the second editor,
 * 2 opens the album, 3 shows the rate dialog; host must be the MainActivity.
 */
public final class MainClickHandler implements View.OnClickListener {
    public final int action;
    public final Object host;

    @Override
    public final void onClick(View view) {
        // The cast runs before the switch, so a host of any other type fails for every action.
        MainActivity activity = (MainActivity) this.host;
        switch (this.action) {
            case 0:
                // The mode is set before the screen starts because BgsActivity decides by it where
                // a picked background leads.
                AppData.EditorState.setEditMode(EditMode.BGFirst);
                activity.startActivity(new Intent(activity, BgsActivity.class));
                return;
            case 1:
                AppData.EditorState.setEditMode(EditMode.BGThird);
                activity.startActivity(new Intent(activity, BgsActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, AlbumActivity.class));
                return;
            case 3:
                activity.showRateDialog();
                return;
            default:
                // throw null throws a NullPointerException, so any action outside 0 to 3 fails on
                // tap.
                throw null;
        }
    }

    public MainClickHandler(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}

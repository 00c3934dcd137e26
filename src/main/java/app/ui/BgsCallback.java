/*
 * Handles background choices and reward unlocks for BgsActivity. onBgSelected stores the chosen
 * path in AppData.EditorState, then either shows a loaded rewarded ad or leaves the screen
 * according to the edit mode. onUnlock applies a reward and refreshes the activity. Both methods
 * catch any exception and pass its message to ErrorReporter instead of rethrowing.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.Second2Activity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.SecondActivity;

public final class BgsCallback implements BgsActivity.Callback {
    public final BgsActivity activity;

    public BgsCallback(BgsActivity activity) {
        this.activity = activity;
    }

    public void onBgSelected(String path) {
        if (path == null) {
            throw null;
        } else {
            try {
                // The path is saved before the ad check, so it is kept whether the ad is shown or
                // the screen is left.
                AppData.EditorState.setBackgroundPath(path);
                // When a rewarded ad is loaded, it is shown and the activity stays open;
                // navigation happens only when none is loaded.
                if (BgsActivity.getRewardedAd(this.activity).isLoaded()) {
                    BgsActivity.getRewardedAd(this.activity).show();
                } else {
                    // BGFirst and BGThird open the next editor and close this screen; any other
                    // mode returns RESULT_OK to the caller.
                    if (AppData.EditorState.getEditMode() == EditMode.BGFirst) {
                        this.activity.startActivity(new Intent(this.activity, SecondActivity.class));
                        this.activity.finish();
                    } else if (AppData.EditorState.getEditMode() == EditMode.BGThird) {
                        this.activity.startActivity(new Intent(this.activity, Second2Activity.class));
                        this.activity.finish();
                    } else {
                        // No Intent is attached, so the caller can read the chosen path only from
                        // the shared editor state.
                        this.activity.setResult(Activity.RESULT_OK);
                        this.activity.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf turns a null message into the text "null", so the report always
                // has a value.
                String message = e.getMessage();
                new ErrorReporter().execute("BgsActivity - bgSelected", String.valueOf(message));
            }

        }
    }

    public void onUnlock(int reward) {
        try {
            BgsActivity.unlock(this.activity, reward);
            // Refresh runs only after unlock succeeds; if unlock throws, refresh is skipped and
            // the failure is reported.
            this.activity.refresh();
        } catch (Exception e) {
            String message = e.getMessage();
            new ErrorReporter().execute("BgsActivity - unlock", String.valueOf(message));
        }

    }
}

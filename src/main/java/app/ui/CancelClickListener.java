/*
 * Closes the text screen without calling setResult, so the caller receives RESULT_CANCELED and no
 * text is returned.
 */
package app.ui;

import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class CancelClickListener implements View.OnClickListener {

    public final TextActivity activity;

    public CancelClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}

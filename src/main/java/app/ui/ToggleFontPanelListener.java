/*
 * Toggles the font panel on tap and hides the color panel first, so the two are not shown together
 * after the tap.
 */
package app.ui;

import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class ToggleFontPanelListener implements View.OnClickListener {

    public final TextActivity activity;

    public ToggleFontPanelListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextActivity.getColorPanel(activity).getVisibility() == View.VISIBLE) {
            TextActivity.getColorPanel(activity).setVisibility(View.GONE);
        }
        // Only GONE becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE, which is the opposite test
        // to the color toggle.
        TextActivity.getFontPanel(activity).setVisibility(TextActivity.getFontPanel(activity).getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

}

/*
 * Toggles the color panel on tap and hides the font panel first, so the two are not shown together
 * after the tap.
 */
package app.ui;

import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class ToggleColorPanelListener implements View.OnClickListener {

    public final TextActivity activity;

    public ToggleColorPanelListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextActivity.getFontPanel(activity).getVisibility() == View.VISIBLE) {
            TextActivity.getFontPanel(activity).setVisibility(View.GONE);
        }
        // VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        TextActivity.getColorPanel(activity).setVisibility(TextActivity.getColorPanel(activity).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

}

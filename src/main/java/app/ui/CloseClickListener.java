/*
 * Finishes BgsActivity on tap without setting a result, so no background choice is reported and no
 * edit-mode navigation runs.
 */
package app.ui;

import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.BgsActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final BgsActivity activity;

    public CloseClickListener(BgsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}

/*
 * Forwards a tap on an app row to the MainActivity callback of the row's adapter, passing the
 * AppInfo bound with it.
 */
package app.ui;

import android.view.View;

public final class App1ClickListener implements View.OnClickListener {
    public final App1Adapter.App1ViewHolder holder;
    public final AppInfo app;

    public App1ClickListener(App1Adapter.App1ViewHolder holder, AppInfo app) {
        this.holder = holder;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        this.holder.outer.callback.select(this.app);
    }
}

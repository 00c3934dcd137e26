/*
 * Forwards a tap on an app row to the PhotoActivity callback of the row's adapter, passing the
 * AppInfo bound with it.
 */
package app.ui;

import android.view.View;

public final class App3ClickListener implements View.OnClickListener {
    public final App3Adapter.App3ViewHolder holder;
    public final AppInfo app;

    public App3ClickListener(App3Adapter.App3ViewHolder holder, AppInfo app) {
        this.holder = holder;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        this.holder.outer.callback.select(this.app);
    }
}

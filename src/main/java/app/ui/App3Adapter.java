/*
 * Fills a RecyclerView with app entries read from the shared second app list in
 * AppData.EditorState, one app_item2 layout per entry. onCreateViewHolder inflates each row, and
 * onBindViewHolder sizes it from the screen width, loads its icon with Glide, sets its name and
 * attaches an App3ClickListener that hands the AppInfo to the stored PhotoActivity callback. Each
 * holder keeps a reference to its adapter so that listener can reach the callback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

public final class App3Adapter extends RecyclerView.Adapter {
    /**
     * Receives the AppInfo of a tapped row, reached through App3ViewHolder.outer.
     */
    public final PhotoActivity.Callback callback;
    /**
     * Used only to get the application context for Glide; when it is null, every bind ends in the
     * catch block and the row is reported instead of filled.
     */
    public final Context context;

    public App3Adapter(Context context, PhotoActivity.Callback callback) {
        // A null callback fails here with a NullPointerException, before any row can be tapped.
        if (callback == null) {
            throw null;
        } else {
            this.context = context;
            this.callback = callback;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same shared list that onBindViewHolder indexes, so positions stay in range
        // only while that list is unchanged between count and bind.
        return AppData.EditorState.getSecondAppList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        App3ViewHolder holder = (App3ViewHolder) viewHolder;
        if (holder == null) {
            throw null;
        } else {
            AppInfo app = AppData.EditorState.getSecondAppList().get(position);
            if (app == null) {
                throw null;
            } else {
                try {
                    // Item size is derived from the screen width
                    int width = (int) (AppData.EditorState.getScreenWidth() / 4.5d);
                    // Worked example: a screen width of 1080 gives width 1080 / 4.5 = 240 and
                    // height 1.5 × 240 = 360, so these rows are narrower than in App1Adapter; the
                    // icon below is 240 by 240.
                    int height = (int) (1.5d * width);
                    ((RelativeLayout) holder.itemView.findViewById(R.id.appitem)).getLayoutParams().width = width;
                    ((RelativeLayout) holder.itemView.findViewById(R.id.appitem)).getLayoutParams().height = height;
                    ((ImageView) holder.itemView.findViewById(R.id.appicon)).getLayoutParams().width = width;
                    ((ImageView) holder.itemView.findViewById(R.id.appicon)).getLayoutParams().height = width;
                    ((ImageView) holder.itemView.findViewById(R.id.appicon)).setAnimation(AppData.EditorState.getAnimation());
                    // The context comes from the adapter through outer, not from the item view.
                    Context context = holder.outer.context;
                    if (context != null) {
                        // Glide is given the application context, so the load is not tied to an
                        // activity lifecycle.
                        Glide.with(context.getApplicationContext()).load(app.iconUrl).into((ImageView) holder.itemView.findViewById(R.id.appicon));
                        ((TextView) holder.itemView.findViewById(R.id.appname)).setText(app.name);
                        // A new listener is made on each bind, so a recycled row forwards the app
                        // at its current position.
                        holder.itemView.setOnClickListener(new App3ClickListener(holder, app));
                        return;
                    }
                    // Reached only with a null context; the NullPointerException is caught just
                    // below like any other failure.
                    throw null;
                } catch (Exception e) {
                    // Failures while sizing, loading or labelling are reported with this tag and
                    // not rethrown, so one bad row does not stop the list.
                    new ErrorReporter().execute("Apps3Adapter - MyViewHolder", e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        if (parent == null) {
            throw null;
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View v = inflater.inflate(R.layout.app_item2, parent, false);
            return new App3ViewHolder(v);
        }
    }

    public final class App3ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter so App3ClickListener can reach its callback from the
         * holder alone.
         */
        public final App3Adapter outer = App3Adapter.this;

        public App3ViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                throw null;
            }
        }
    }
}

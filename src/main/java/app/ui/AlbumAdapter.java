/*
 * Shows the album's pictures in a RecyclerView. Each row inflates album_item, and Glide loads the
 * file at that position into its picture view. The picture and the three buttons then each get an
 * AlbumClickHandler built from an action index, the holder and the path. The path list is kept as
 * given and the item count follows its size, so changes to the list show only once the adapter is
 * notified.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

import unnamed.AlbumClickHandler;

import java.io.File;
import java.util.List;

/**
 * The album grid: each listed picture with its Delete, Share and Wallpaper buttons.
 */
public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Its activity is the context Glide loads with, so each load is tied to that activity's
     * lifecycle.
     */
    public final Navigator navigator;
    /**
     * Shared, not copied: a bind position indexes straight into this list.
     */
    public final List<String> paths;

    public AlbumAdapter(Navigator navigator, List<String> paths) {
        this.navigator = navigator;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so this get stays in range while the list
        // keeps its size.
        String path = paths.get(position);
        ImageView picture = holder.itemView.findViewById(R.id.picture);
        Glide.with(navigator.activity).load(new File(path)).into(picture);
        // Open, delete, share and wallpaper are AlbumClickHandler's actions 0 to 3.
        int[] ids = {R.id.picture, R.id.delete, R.id.share, R.id.wallpaper};
        for (int action = 0; action < ids.length; action++) {
            // Listeners are set again on every bind because holders are reused for other
            // positions. Each one carries this bind's path, so a recycled row never acts on the
            // picture it showed before.
            holder.itemView.findViewById(ids[action]).setOnClickListener(new AlbumClickHandler(action, holder, path));
        }
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only a holder reach this adapter, and through it the navigator.
         */
        public final AlbumAdapter outer = AlbumAdapter.this;

        public AlbumViewHolder(View itemView) {
            super(itemView);
        }
    }
}

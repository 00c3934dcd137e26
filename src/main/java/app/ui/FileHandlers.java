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
public final class FileHandlers extends RecyclerView.Adapter {
    public final Navigator navigator;
    public final List<String> selected;
    public final FileHandlers adapter = this;

    public FileHandlers(Navigator navigator, List<String> selected) {
        this.navigator = navigator;
        this.selected = selected;
    }

    /** Binds the grid again after the list of paths changed. */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return selected.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileDeleter(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = selected.get(position);
        ImageView picture = holder.itemView.findViewById(R.id.picture);
        Glide.with(navigator.activity).load(new File(path)).into(picture);
        // Open, delete, share and wallpaper are AlbumClickHandler's actions 0 to 3.
        int[] ids = {R.id.picture, R.id.delete, R.id.share, R.id.wallpaper};
        for (int action = 0; action < ids.length; action++) {
            holder.itemView.findViewById(ids[action]).setOnClickListener(new AlbumClickHandler(action, holder, path));
        }
    }

    public final class FileDeleter extends RecyclerView.ViewHolder {
        public final FileHandlers handlers = FileHandlers.this;

        public FileDeleter(View itemView) {
            super(itemView);
        }
    }
}

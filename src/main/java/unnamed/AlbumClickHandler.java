/*
 * Handles the clicks on an album entry, and each instance performs the one action chosen by its
 * code on the image at path. Codes 0, 2 and 3 first store path as the shared editor image path in
 * AppData.EditorState. They then open the image, share it or set it as wallpaper, going through
 * the holder's outer adapter and its navigator. Code 1 deletes the file or folder tree at path and
 * drops path from the adapter's list.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.ui.AlbumAdapter;
import app.ui.AppData;
import app.ui.ErrorReporter;
import app.ui.Navigator;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;

/**
 * host must be an AlbumAdapter.AlbumViewHolder for every code; path must be a String file path
 * for every code.
 */
public final class AlbumClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; onClick switches on it, so each listener instance performs one
     * action.
     */
    public final int action;
    public final Object host;
    public final Object path;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The shared path has to be set before openImage, because the navigator call takes
                // no argument and the path is stored only here.
                AppData.EditorState.setImagePath((String) this.path);
                ((AlbumAdapter.AlbumViewHolder) this.host).outer.navigator.openImage();
                return;
            case 1:
                File file = new File((String) this.path);
                if (file.exists()) {
                    // Walk bottom-up so entries are deleted before the folders holding them.
                    FileWalkDirection direction = FileWalkDirection.BOTTOM_UP;
                    Iterator iterator = new FileTreeWalk(file, direction).iterator();
                    boolean deleted = true;
                    while (iterator.hasNext()) {
                        File child = (File) iterator.next();
                        // A child that delete() reports as failed but that no longer exists still
                        // counts as removed.
                        deleted = (child.delete() || !child.exists()) && deleted;
                    }
                    ((AlbumAdapter.AlbumViewHolder) this.host).outer.paths.remove((String) this.path);
                    ((AlbumAdapter.AlbumViewHolder) this.host).outer.notifyDataSetChanged();
                    return;
                }
                ((AlbumAdapter.AlbumViewHolder) this.host).outer.paths.remove((String) this.path);
                ((AlbumAdapter.AlbumViewHolder) this.host).outer.notifyDataSetChanged();
                return;
            case 2:
                AppData.EditorState.setImagePath((String) this.path);
                ((AlbumAdapter.AlbumViewHolder) this.host).outer.navigator.shareImage();
                return;
            case 3:
                AppData.EditorState.setImagePath((String) this.path);
                Navigator navigator = ((AlbumAdapter.AlbumViewHolder) this.host).outer.navigator;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(navigator.activity.getApplicationContext());
                try {
                    // The file is decoded from the path stored just above, so the wallpaper is the
                    // clicked image; the toast shows only when setBitmap returns without throwing.
                    wallpaperManager.setBitmap(BitmapFactory.decodeFile(AppData.EditorState.getImagePath()));
                    Toast.makeText(navigator.activity, "Set image as wallpaper.", Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    new ErrorReporter().execute(new String[]{"AlbumActivity - Set as wall", e.getLocalizedMessage()});
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    new ErrorReporter().execute(new String[]{"AlbumActivity - Set as wall", e.getLocalizedMessage()});
                    return;
                }
            default:
                throw null;
        }
    }

    public AlbumClickHandler(int action, Object host, Object path) {
        this.action = action;
        this.host = host;
        this.path = path;
    }
}

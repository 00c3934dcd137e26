/*
 * Lists the files in the album folder, sorts their paths with StringComparator and shows them two
 * to a row in a grid.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlbumAdapter;
import app.ui.Navigator;
import app.ui.StringComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The saved pictures, in the order of their names.
 */
public class AlbumActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        List<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read. The empty array
        // then gives an empty album instead of a crash.
        File[] files = albumDir(this).listFiles();
        for (File file : files == null ? new File[0] : files) {
            paths.add(file.getPath());
        }
        // The sort is on the full path, but every path shares the folder prefix, so the file names
        // decide the order.
        Collections.sort(paths, StringComparator.INSTANCE);
        RecyclerView album = findViewById(R.id.album);
        album.setLayoutManager(new GridLayoutManager(this, 2));
        album.setAdapter(new AlbumAdapter(new Navigator(this), paths));
    }
}

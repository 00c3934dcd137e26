/*
 * Shows the finished picture from the shared editor state and lets the user decorate and save it.
 * Five buttons get ThirdActivityClickListener instances. A ThirdCallback serves both the sticker
 * grid and the row of three borders. saveImage draws the frame view into a timestamped PNG in the
 * album folder, stores its path, and opens PhotoActivity. onActivityResult turns text returned
 * from TextActivity into a bitmap and adds it to the StickerView as one more sticker.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppData;
import app.ui.ErrorReporter;
import app.ui.StickerAdapter;
import app.ui.ThirdCallback;
import com.editor.sticker.DrawableSticker;
import com.mvltrapps.stickerview.StickerView;
import unnamed.ThirdActivityClickListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Decorates the composed picture with a border, stickers and text, and saves it to the album.
 */
public class ThirdActivity extends BaseActivity {
    /** What a sticker pick (mode 1) and a border pick (mode 2) call. */
    public interface Callback {
        void applySelection(int res, int mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(AppData.EditorState.getResultBitmap());
        // Each of the five button ids gets its own ThirdActivityClickListener, built by this
        // factory from an action value and this activity.
        wire(action -> new ThirdActivityClickListener(action, this), R.id.lockbtn, R.id.savebtn, R.id.textbtn, R.id.bordersbtn, R.id.stickersbtn);
        ThirdCallback callback = new ThirdCallback(this);
        RecyclerView stickers = findViewById(R.id.stickers);
        // StickerAdapter makes each sticker 150 pixels wide.
        stickers.setLayoutManager(new GridLayoutManager(this, Math.max(1, AppData.EditorState.getScreenWidth() / 160)));
        stickers.setAdapter(new StickerAdapter(this, callback));
        addItems((ViewGroup) findCachedView(R.id.bordersLayout), 3, callback, R.drawable.border1, R.drawable.border2, R.drawable.border3);
    }

    /** Renders the picture to a PNG in the album folder, keeps its path and opens PhotoActivity. */
    public void saveImage() {
        try {
            File album = albumDir(this);
            album.mkdirs();
            // The millisecond timestamp gives each save its own name, such as
            // photo_1700000000000.png.
            File file = new File(album, "photo_" + System.currentTimeMillis() + ".png");
            // Try-with-resources closes the stream before the path is stored or PhotoActivity
            // opens, so the file is complete by then.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                render(findCachedView(R.id.frame)).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The path is stored only after the write succeeded. Any exception skips this and the
            // activity start, landing in the catch.
            AppData.EditorState.setImagePath(file.getPath());
            startActivity(new Intent(this, PhotoActivity.class));
        } catch (Exception e) {
            // On failure the tag and the exception's message go to ErrorReporter, and the user
            // stays on this screen.
            new ErrorReporter().execute("ThirdActivity - save", e.getLocalizedMessage());
        }
    }

    /** The text from TextActivity joins the stickers, drawn in its font and colour. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for any other request code and cancelled text screens.
        if (requestCode != getTextRequestCode(this) || resultCode != RESULT_OK) {
            return;
        }
        String text = data.getStringExtra("TEXT");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 36 density-independent pixels: on a density of 2 the text is 72 pixels tall.
        paint.setTextSize(36 * getResources().getDisplayMetrics().density);
        paint.setColor(data.getIntExtra("COLOR_CODE", Color.BLACK));
        paint.setTypeface(Typeface.create(data.getStringExtra("TYPEFACE_NAME"), Typeface.NORMAL));
        // Width is the measured advance, truncated, plus one pixel. Height is descent minus ascent
        // plus one, since ascent is negative; for example, ascent -60 and descent 15 give 76
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 1, (int) (paint.descent() - paint.ascent()) + 1, Bitmap.Config.ARGB_8888);
        // The baseline is placed at minus ascent, so the tallest glyphs touch the top edge and
        // descenders fit in the bitmap.
        new Canvas(bitmap).drawText(text, 0, -paint.ascent(), paint);
        ((StickerView) findCachedView(R.id.stickerview)).addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
    }
}

/*
 * Collects a piece of text together with a font family and a colour for it. onCreate finds the
 * input field and two horizontal RecyclerView panels. It hands this activity to listener objects
 * for the font, colour, OK and cancel buttons. It then fills the panels from TypefaceAdapter and
 * ColorAdapter. Each row those adapters bind gets its own click listener, built from the adapter
 * and the row's position, so a tap can look up what was picked.
 */
package com.mvltrapps.photoframe.nightsceneryphotoeditor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CancelClickListener;
import app.ui.ColorClickListener;
import app.ui.ConfirmClickListener;
import app.ui.ToggleColorPanelListener;
import app.ui.ToggleFontPanelListener;
import app.ui.TypefaceClickListener;

import java.util.Arrays;
import java.util.List;

/**
 * Takes a text with its font and colour for ThirdActivity.
 */
public class TextActivity extends BaseActivity {
    /**
     * Starts as the first entry of TypefaceAdapter's list, so no font pick is needed for a valid
     * value.
     */
    public String typefaceName = "sans-serif";
    /**
     * Starts as black, the first swatch in ColorAdapter's list.
     */
    public int colorCode = Color.BLACK;
    private EditText inputField;
    private RecyclerView fontPanel;
    private RecyclerView colorPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        inputField = findViewById(R.id.input);
        fontPanel = findViewById(R.id.fontPanel);
        colorPanel = findViewById(R.id.colorPanel);
        findViewById(R.id.fontbtn).setOnClickListener(new ToggleFontPanelListener(this));
        findViewById(R.id.colorbtn).setOnClickListener(new ToggleColorPanelListener(this));
        findViewById(R.id.ok).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));
        // Horizontal and not reversed, so position 0 sits at the leading edge and the rows scroll
        // sideways.
        fontPanel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        fontPanel.setAdapter(new TypefaceAdapter());
        colorPanel.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorPanel.setAdapter(new ColorAdapter());
    }

    /**
     * These static getters reach the private views from outside the class, as the tests do.
     */
    public static EditText getInputField(TextActivity activity) {
        return activity.inputField;
    }

    public static View getFontPanel(TextActivity activity) {
        return activity.fontPanel;
    }

    public static View getColorPanel(TextActivity activity) {
        return activity.colorPanel;
    }

    /** A sample of each font family that Typeface.create knows. */
    public final class TypefaceAdapter extends RecyclerView.Adapter {
        public final TextActivity outer = TextActivity.this;
        /**
         * Each name goes to Typeface.create by row position, so the array's order is the row
         * order; getItemCount reads its length, so adding a name adds a row.
         */
        public final String[] typefaces = {"sans-serif", "serif", "monospace", "sans-serif-condensed", "casual", "cursive"};

        @Override
        public int getItemCount() {
            return typefaces.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView sample = new TextView(parent.getContext());
            // The single-argument setTextSize takes scaled pixels, while setPadding below takes
            // raw pixels.
            sample.setTextSize(20);
            sample.setPadding(24, 16, 24, 16);
            // ViewHolder is abstract, hence the empty anonymous subclass around the sample view.
            return new RecyclerView.ViewHolder(sample) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A typeface is built on every bind rather than cached. Row 1 gives "serif" in the
            // normal style.
            Typeface typeface = Typeface.create(typefaces[position], Typeface.NORMAL);
            TextView sample = (TextView) holder.itemView;
            sample.setText("Abc");
            sample.setTypeface(typeface);
            // A fresh listener replaces the old one each time a recycled view is rebound, so a tap
            // always reports the row's current position.
            sample.setOnClickListener(new TypefaceClickListener(this, typeface, position));
        }
    }

    /** A swatch of each colour. */
    public final class ColorAdapter extends RecyclerView.Adapter {
        public final TextActivity outer = TextActivity.this;
        /**
         * Arrays.asList gives a fixed-size list in this order; position 2 is red, which the text
         * test taps.
         */
        public final List<Integer> colors = Arrays.asList(
                Color.BLACK, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA);

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View swatch = new View(parent.getContext());
            // RecyclerView.LayoutParams sizes are in pixels, so each swatch is a 96 by 96 pixel
            // square whatever the screen density.
            swatch.setLayoutParams(new RecyclerView.LayoutParams(96, 96));
            return new RecyclerView.ViewHolder(swatch) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setBackgroundColor(colors.get(position));
            // As with fonts, the listener is rebuilt per bind so it carries the bound position.
            holder.itemView.setOnClickListener(new ColorClickListener(this, position));
        }
    }
}

/*
 * Applies the color at a fixed list position when tapped. It stores that color in
 * TextActivity.colorCode, which ConfirmClickListener later returns as COLOR_CODE, and sets it as
 * the input field's text color.
 */
package app.ui;

import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class ColorClickListener implements View.OnClickListener {

    public final TextActivity.ColorAdapter colorAdapter;

    public final int position;

    public ColorClickListener(TextActivity.ColorAdapter colorAdapter, int position) {
        this.colorAdapter = colorAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        colorAdapter.outer.colorCode = colorAdapter.colors.get(position);
        TextActivity.getInputField(colorAdapter.outer).setTextColor(colorAdapter.colors.get(position));
    }

}

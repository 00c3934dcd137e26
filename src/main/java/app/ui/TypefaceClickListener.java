/*
 * Applies a typeface to TextActivity's input field when a font item is tapped and records its name
 * in typefaceName, which ConfirmClickListener returns as TYPEFACE_NAME.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.View;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class TypefaceClickListener implements View.OnClickListener {

    public final TextActivity.TypefaceAdapter fontAdapter;

    public final Typeface typeface;

    public final int position;

    public TypefaceClickListener(TextActivity.TypefaceAdapter fontAdapter, Typeface typeface, int position) {
        this.fontAdapter = fontAdapter;
        this.typeface = typeface;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TextActivity.getInputField(fontAdapter.outer).setTypeface(typeface);
        // The name comes from typefaces at the captured position, so it matches the applied
        // typeface only when the caller built both from the same index.
        fontAdapter.outer.typefaceName = fontAdapter.typefaces[position];
    }

}

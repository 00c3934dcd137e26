/*
 * Returns the entered text, with the chosen typeface name and color, to the caller when the field
 * has text. When the field is empty, a toast is shown and the screen stays open.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;

public class ConfirmClickListener implements View.OnClickListener {

    public final TextActivity activity;

    public ConfirmClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length field is refused; text made only of spaces passes.
        if (!TextActivity.getInputField(activity).getText().toString().isEmpty()) {
            Intent setResultIntent = new Intent();
            // These three extra keys are what the caller reads back along with RESULT_OK.
            setResultIntent.putExtra("TYPEFACE_NAME", activity.typefaceName);
            setResultIntent.putExtra("COLOR_CODE", activity.colorCode);
            setResultIntent.putExtra("TEXT", TextActivity.getInputField(activity).getText().toString());
            activity.setResult(Activity.RESULT_OK, setResultIntent);
            activity.finish();
        } else {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        }
    }

}

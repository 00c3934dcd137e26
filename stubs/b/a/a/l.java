package b.a.a;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the library dialog that the app's dialogs are built on: a plain Dialog whose
 * content the screens set; the listeners only dismiss it.
 */
public class l extends Dialog {
    public l(Context context) {
        super(context);
    }
}

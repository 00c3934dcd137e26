package app.ui;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Writes how the rate page was opened to the log.
 */
public class RateLogTask extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... rate) {
        // Parts are joined with " : ", and a null part shows as "null".
        Log.i("RateLogTask", String.join(" : ", rate));
        return null;
    }
}

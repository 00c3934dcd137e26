package app.ui;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Writes a failure report (a tag such as "Screen - action", then the message) to the log.
 */
public class ErrorReporter extends AsyncTask<String, Void, Void> {
    @Override
    protected Void doInBackground(String... report) {
        // A null message joins as "null", so the tag is still logged.
        Log.e("ErrorReporter", String.join(" : ", report));
        return null;
    }
}

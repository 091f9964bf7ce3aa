/*
 * Writes tagged messages under the "PlayCore" log tag. log and warn build the message only when
 * their level is loggable, formatting any arguments with String.format in the US locale, while
 * error always logs. Every line is the tag, then " : ", then the message.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Logs the messages of one app-update part, prefixed with its tag, when PlayCore logging is on.
 */
public final class TaskSpec {
    public final String tag;

    public TaskSpec(String tag) {
        this.tag = tag;
    }

    public final void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            if (args.length > 0) {
                try {
                    // When the format string and the arguments don't match, the raw message is
                    // kept and the arguments are appended, joined by commas; for example, "size
                    // %d" with "x" becomes "size %d [x]".
                    message = String.format(Locale.US, message, args);
                } catch (IllegalFormatException e) {
                    Log.e("PlayCore", "Unable to format " + message, e);
                    message = message + " [" + TextUtils.join(", ", args) + "]";
                }
            }
            Log.i("PlayCore", tag + " : " + message);
        }
    }

    public final void warn(Throwable e, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            if (args.length > 0) {
                try {
                    message = String.format(Locale.US, message, args);
                } catch (IllegalFormatException ex) {
                    // Uses the same fallback as log, but does not log the format error itself.
                    message = message + " [" + TextUtils.join(", ", args) + "]";
                }
            }
            Log.w("PlayCore", tag + " : " + message, e);
        }
    }

    public final void error(String message) {
        Log.e("PlayCore", tag + " : " + message);
    }
}

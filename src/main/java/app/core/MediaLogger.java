/*
 * Writes debug messages to Android's log under a tag set at construction.
 */
package app.core;

import android.util.Log;

public final class MediaLogger {
    public final String tag;

    public MediaLogger(String tag) {
        this.tag = tag;
    }

    public final void d(String message) {
        Log.d(this.tag, message);
    }
}

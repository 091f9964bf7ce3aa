package app.core;

import android.content.Intent;

/**
 * Takes one intent to act on, off the caller's thread.
 */
public interface IntentHandler {
    void handle(Intent intent);
}

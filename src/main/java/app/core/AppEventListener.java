package app.core;

import android.os.Bundle;

/**
 * Told of each logged measurement event: its time, parameters, origin and name.
 */
public interface AppEventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}

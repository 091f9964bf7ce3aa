package app.core;

import android.os.Bundle;

/**
 * A listener in another process that receives each measurement event: its timestamp, parameters,
 * origin and name.
 */
public interface RemoteEventListener {
    void dispatchEvent(long timestamp, Bundle params, String origin, String name);
}

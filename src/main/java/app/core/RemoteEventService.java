/*
 * A Binder interface for delivering named events with timestamp, origin and bundle parameters, and
 * for reporting its version.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteEventService extends IInterface {
    void onEvent(long timestamp, Bundle params, String name, String origin);

    int getVersion();
}

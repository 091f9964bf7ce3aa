/*
 * Stand-in for the consent SDK's request scope: the application and the consent info stored for
 * it (the UMP SDK is not served, and its consent server cannot be reached from this build). It
 * keeps what it is built from.
 */
package app.core;

import android.app.Application;

public final class ConsentScope {
    public final Application application;
    public final StoredInfoProvider storedInfo;

    public ConsentScope(Application application, StoredInfoProvider storedInfo) {
        this.application = application;
        this.storedInfo = storedInfo;
    }
}

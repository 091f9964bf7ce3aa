/*
 * Stand-in for the consent SDK's source of what a consent information request tells its server
 * about the app and device (the UMP SDK is not served, and its server cannot be reached from this
 * build, so no request is sent). It keeps what the request would be built from.
 */
package app.core;

import android.app.Application;

public final class ConsentRequestInfo {
    public final Application application;
    public final AdvertisingIdProvider advertisingIdProvider;
    public final StoredInfoProvider storedInfo;

    public ConsentRequestInfo(Application application, AdvertisingIdProvider advertisingIdProvider,
                              StoredInfoProvider storedInfo) {
        this.application = application;
        this.advertisingIdProvider = advertisingIdProvider;
        this.storedInfo = storedInfo;
    }
}

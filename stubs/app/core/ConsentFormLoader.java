/*
 * Stand-in for the consent SDK's form loader (the UMP SDK is not served, and its consent server
 * cannot be reached from this build). It keeps what it is built from; a load fails at once, as a
 * load with no reachable server does, so the listener never gets a form.
 */
package app.core;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzi;

public final class ConsentFormLoader {
    public final Application application;
    public final Object handler;
    public final Object storedInfo;
    public final Object request;
    public final Object dependencies;

    public ConsentFormLoader(Application application, Object handler, Object storedInfo, Object request, Object dependencies) {
        this.application = application;
        this.handler = handler;
        this.storedInfo = storedInfo;
        this.request = request;
        this.dependencies = dependencies;
    }

    public final void load(FormLoadListener listener, ConsentFormCallback failure) {
        failure.onFailure(new zzi(2, "The consent server can't be reached.").a());
    }
}

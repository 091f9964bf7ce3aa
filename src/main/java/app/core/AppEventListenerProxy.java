/*
 * Adapts the local event listener interface to a remote one by forwarding each event unchanged to
 * the wrapped remote listener. A RemoteException from that call is logged as an error through the
 * service's measurement component instead of being thrown, and is dropped silently when that
 * component is null.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

public final class AppEventListenerProxy implements AppEventListener {
    public final MeasurementDynamiteService service;
    public final RemoteEventListener iEvent;

    public AppEventListenerProxy(MeasurementDynamiteService appMeasurementDynamiteService, RemoteEventListener remoteEventListener) {
        this.service = appMeasurementDynamiteService;
        this.iEvent = remoteEventListener;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            this.iEvent.dispatchEvent(j, bundle, str, str2);
        } catch (RemoteException e) {
            MeasurementComponent analytics = this.service.component;
            if (analytics != null) {
                LogContext t = analytics.logger;
                MeasurementComponent.requireInitialized(t);
                t.error.log(e, "Event listener threw exception");
            }
        }
    }
}

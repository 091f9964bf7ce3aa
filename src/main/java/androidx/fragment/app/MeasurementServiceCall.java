/*
 * run reads the client's proxy and its owner's logger, then branches on kind: 5 fetches the id,
 * and every other kind, not only 6, sends extra as a Bundle. A null proxy logs an error and stops.
 * After a successful service call, scheduleIdleTimeout runs on the client. A RemoteException is
 * logged, not rethrown.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.LogContext;
import app.core.MeasurementComponent;
import app.core.MeasurementEvents;
import app.core.MeasurementServiceProxy;
import app.core.ServiceCallback;
import app.core.zzp;

/**
 * A call that the measurement client makes on the connected service. Kind 5 asks for the app
 * instance id and hands it to the callback in extra; kind 6 sends the default event parameters in
 * extra.
 */
public final class MeasurementServiceCall implements Runnable {
    public final int kind;
    public final MeasurementEvents client;
    public final zzp appInfo;
    public final Object extra;

    public MeasurementServiceCall(int kind, MeasurementEvents client, zzp appInfo, Object extra) {
        this.kind = kind;
        this.client = client;
        this.appInfo = appInfo;
        this.extra = extra;
    }

    @Override
    public final void run() {
        MeasurementServiceProxy proxy = client.proxy;
        // The owner must be a MeasurementComponent, or this cast throws before any kind is
        // handled.
        LogContext logger = ((MeasurementComponent) client.owner).logger;
        switch (kind) {
            case 5: {
                ServiceCallback callback = (ServiceCallback) extra;
                String appInstanceId = null;
                try {
                    if (proxy == null) {
                        MeasurementComponent.requireInitialized(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }
                    appInstanceId = proxy.getAppInstanceId(appInfo);
                    // The idle timeout is scheduled only after the service answered; a failure or
                    // a null proxy leaves it alone.
                    client.scheduleIdleTimeout();
                } catch (RemoteException e) {
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log(e, "Failed to get app instance id");
                } finally {
                    // finally runs even after the early return for a null proxy and after any
                    // exception. Once run reaches the try, the callback always hears back: with
                    // the id on success, otherwise with null.
                    callback.onResult(appInstanceId);
                }
                return;
            }
            default: {
                if (proxy == null) {
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    // extra must be a Bundle here; any other type throws ClassCastException, which
                    // the RemoteException handler does not catch.
                    proxy.sendDefaultEventParameters((Bundle) extra, appInfo);
                    client.scheduleIdleTimeout();
                } catch (RemoteException e) {
                    MeasurementComponent.requireInitialized(logger);
                    logger.error.log(e, "Failed to send default event parameters to service");
                }
                return;
            }
        }
    }
}

package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The caller's side of the platform's client telemetry service: the binder that calls go out
 * through, and the interface descriptor that each call is tagged with.
 */
public final class TelemetryServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public TelemetryServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}

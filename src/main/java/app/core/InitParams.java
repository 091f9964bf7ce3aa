package app.core;

import com.google.android.gms.internal.measurement.zzcl;

/**
 * What the measurement component starts from: the app's details and the initialization
 * parameters that the caller passed, if any.
 */
public final class InitParams {
    public final Object appInfo;
    public final zzcl initialization;

    public InitParams(Object appInfo, zzcl initialization) {
        this.appInfo = appInfo;
        this.initialization = initialization;
    }
}

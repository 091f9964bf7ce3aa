package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Reaches the package-private fields of Play services' connection info (zzk). */
public final class zzkAccess {
    private zzkAccess() {}

    /** The bundle that comes with the connection. */
    public static Bundle bundle(zzk info) {
        return info.zza;
    }

    /** The connection's telemetry configuration; null when none came. */
    public static ConnectionTelemetryConfiguration telemetry(zzk info) {
        return info.zzd;
    }
}

package com.google.android.gms.common.internal;

import android.os.IBinder;

/**
 * Reaches the account accessor binder of a sign-in resolution, which the library keeps
 * package-private.
 */
public final class zavAccess {
    private zavAccess() {
    }

    public static IBinder getBinder(zav resolution) {
        return resolution.zab;
    }
}

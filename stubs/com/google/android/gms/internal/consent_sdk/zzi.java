/*
 * Stand-in for the consent SDK's internal error (the UMP SDK is not served): a failure with an
 * error code and message, and the FormError that reports it to a listener.
 */
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzi extends Exception {
    private final int code;

    public zzi(int code, String message) {
        super(message);
        this.code = code;
    }

    public final FormError a() {
        return new FormError(code, getMessage());
    }
}

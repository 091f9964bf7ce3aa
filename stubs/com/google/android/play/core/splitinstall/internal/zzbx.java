/*
 * Stand-in for the Play feature-delivery library's internal unchecked wrapper of a checked
 * exception (newer than the Play core in the build); it carries the message and the cause.
 */
package com.google.android.play.core.splitinstall.internal;

public final class zzbx extends RuntimeException {
    public zzbx(String message, Throwable cause) {
        super(message, cause);
    }
}

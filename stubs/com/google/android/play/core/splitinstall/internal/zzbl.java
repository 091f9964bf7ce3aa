/*
 * Stand-in for the Play feature-delivery library's internal unchecked error of a failed reflective
 * call (newer than the Play core in the build); it carries the message and the cause.
 */
package com.google.android.play.core.splitinstall.internal;

public final class zzbl extends RuntimeException {
    public zzbl(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Stand-in for the Play feature-delivery library's internal unchecked error raised when the
 * platform fails to build class path elements for an installed split (newer than the Play core in
 * the build); it carries the message, and the IO causes are attached as suppressed exceptions.
 */
package com.google.android.play.core.splitinstall.internal;

public final class zzbh extends RuntimeException {
    public zzbh(String message) {
        super(message);
    }
}

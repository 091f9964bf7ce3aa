/*
 * Holds a binder transaction code; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import android.os.IBinder;

/** Transaction codes of IPlaybackRemoteCallback. */
public final class PlaybackRemoteConstants {
    /** startProcess. */
    public static final int code = IBinder.FIRST_CALL_TRANSACTION;

    private PlaybackRemoteConstants() {
    }
}

/*
 * Mutable holder pairing a Handler with a LoadEventListener; both fields are public and start
 * null.
 */
package app.core;

import android.os.Handler;

public final class ChannelHolder {
    public Handler handler;
    public LoadEventListener listener;
}

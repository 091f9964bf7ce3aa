package app.core;

import android.os.Handler;

/**
 * Lets a renderer tell the playback loop that it may sleep (renderer.wakeupPending) or that it
 * must run again now.
 */
public final class WakeupListener {
    public final Loop renderer;

    public WakeupListener(Loop renderer) {
        this.renderer = renderer;
    }

    public final void onWakeup() {
        this.renderer.handler.sendEmptyMessage(this.renderer.workMessage);
    }

    /** The playback loop: its handler, the message that runs one pass, and the sleep request. */
    public static final class Loop {
        public final Handler handler;
        public final int workMessage;
        public boolean wakeupPending;

        public Loop(Handler handler, int workMessage) {
            this.handler = handler;
            this.workMessage = workMessage;
        }
    }
}

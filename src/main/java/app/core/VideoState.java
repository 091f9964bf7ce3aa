package app.core;

import android.content.Context;
import android.os.PowerManager;

/** Wake lock handler of the playback service: keeps the CPU awake while playback holds the lock. */
public final class VideoState extends BaseController {
    public PowerManager.WakeLock wakeLock;
    public boolean held;

    public VideoState(PlaybackManager host, PlaybackManager callback) {
        super(host, callback);
    }

    @Override
    public final void onAttach() {
        PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LarkPlayer:playback");
            this.wakeLock.setReferenceCounted(false);
        }
    }

    /** Releases the lock, if held. */
    public final void stop() {
        if (this.held && this.wakeLock != null) {
            this.wakeLock.release();
        }
        this.held = false;
    }

    @Override
    public final void onDetach() {
        stop();
        this.wakeLock = null;
    }
}

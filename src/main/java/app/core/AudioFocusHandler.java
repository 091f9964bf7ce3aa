package app.core;

import android.content.IntentFilter;

/**
 * Headset handler of the playback service: listens for headset plugs and for audio becoming
 * noisy (see HeadsetPlugReceiver), and remembers whether playback resumes on the next focus gain.
 */
public final class AudioFocusHandler extends BaseController {
    public final PlaybackManager playbackManager;
    public final HeadphoneAlert alert;
    public HeadsetPlugReceiver receiver;
    /** -1 until the first headset broadcast tells the state. */
    public int headsetState = -1;
    public boolean resumeOnFocus;
    /** Set while playback is paused because another app took audio focus. */
    public boolean paused;
    public boolean suppressed;
    public boolean pendingHeadsetPlug;
    public boolean alertTriggered;

    public AudioFocusHandler(PlaybackManager host, PlaybackManager callback, HeadphoneAlert alert) {
        super(host, callback);
        this.playbackManager = host;
        this.alert = alert;
    }

    @Override
    public final void registerReceivers() {
        this.receiver = new HeadsetPlugReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        try {
            this.context.registerReceiver(this.receiver, filter);
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
    }

    @Override
    public final void unregisterReceivers() {
        if (this.receiver != null) {
            try {
                this.context.unregisterReceiver(this.receiver);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
            this.receiver = null;
        }
    }
}

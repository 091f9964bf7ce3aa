/*
 * Pauses the playback manager when audio focus is lost, and watches call state while it is
 * registered. Every focus change goes through onFocusChange, and pausedByFocusLoss links a pause
 * made there to the next gain. On that gain, preloadNext(true) runs only when focusHandler allows
 * it. registerReceivers fetches the audio manager and starts the call listener;
 * unregisterReceivers stops listening and gives up focus.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Phone state and audio focus handler of the playback service: a call pauses playback as a
 * transient focus loss, and focus is asked for when playback starts (see RunnableAction).
 */
public final class NotificationHandler extends BaseController {
    public AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public CallStateListener callStateListener;
    /**
     * Set only when a focus loss paused playback and cleared on the next gain, so a gain that
     * follows a pause made any other way does nothing.
     */
    public boolean pausedByFocusLoss;

    public NotificationHandler(PlaybackManager host, PlaybackManager callback) {
        super(host, callback);
        this.audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                onFocusChange(focusChange);
            }
        };
        // Kept as the very same object, because abandonAudioFocus drops only a focus request that
        // was made with that listener.
        this.focusListener = this.audioFocusListener;
    }

    public final void onFocusChange(int focusChange) {
        // Once released, focus changes are ignored.
        if (this.released) {
            return;
        }
        PlaybackManager manager = this.host;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (this.pausedByFocusLoss) {
                    this.pausedByFocusLoss = false;
                    if (manager.focusHandler != null && manager.focusHandler.resumeOnFocus) {
                        manager.preloadNext(true);
                    }
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK falls through to default, so a duckable loss
            // leaves playback running.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (manager.isPlaying()) {
                    this.pausedByFocusLoss = true;
                    manager.markResumeOnFocus();
                    manager.stopPlayback(false, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void registerReceivers() {
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        try {
            TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                this.callStateListener = new CallStateListener(this);
                telephony.listen(this.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
            // A failure to reach telephony is reported and swallowed, so focus handling still
            // works without call state.
            SystemUtils.reportCaughtException(e);
        }
    }

    @Override
    public final void unregisterReceivers() {
        try {
            TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null && this.callStateListener != null) {
                telephony.listen(this.callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
        // Cleared so that a second unregister skips the listen call.
        this.callStateListener = null;
        // Null if registerReceivers never ran.
        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
    }
}

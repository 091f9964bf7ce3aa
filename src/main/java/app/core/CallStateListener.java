/*
 * Turns phone call state changes into audio focus changes on the handler's listener.
 */
package app.core;

import android.media.AudioManager;
import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
    public final NotificationHandler handler;

    public CallStateListener(NotificationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        NotificationHandler handler = this.handler;
        // State 0 (idle) reports AUDIOFOCUS_GAIN. States 1 (ringing) and 2 (off hook) report
        // AUDIOFOCUS_LOSS_TRANSIENT. Any other state is ignored.
        switch (state) {
            case 0:
                handler.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
                break;
            case 1:
            case 2:
                handler.audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                break;
        }
    }
}

/*
 * Reacts to headset broadcasts on behalf of an AudioFocusHandler and reads and writes only that
 * shared handler's fields. Unplugging, which arrives as AUDIO_BECOMING_NOISY, pauses playback that
 * is both playing and started. Plugging in asks for the audio permission or shows the handler's
 * alert, which may come with a vibration. Events are ignored once the handler is released, when
 * there is no player session, or while it is suppressed.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

public final class HeadsetPlugReceiver extends BroadcastReceiver {

    public final AudioFocusHandler state;

    public HeadsetPlugReceiver(AudioFocusHandler state) {
        super();
        this.state = state;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (state.released) {
            return;
        }

        if (intent != null) {
            intent.toUri(Intent.URI_INTENT_SCHEME);
        }

        String action = intent.getAction();
        SystemUtils.isDebugLoggerEnabled();

        // A missing state extra counts as 0, which the plug branch below does not act on.
        int headsetState = intent.getIntExtra("state", 0);

        if (state.playbackManager.getPlayerSession() == null) {
            return;
        }

        // While headset events are skipped, a plug event only sets pendingHeadsetPlug and nothing
        // else runs.
        if (AppVersionUtils.shouldSkipHeadsetEvents(LarkPlayerApplication.instance)) {
            if (action.equals("android.intent.action.HEADSET_PLUG")) {
                state.pendingHeadsetPlug = true;
            }
        } else if (!state.suppressed) {
            // -1 means no state has been recorded yet, so only the first event after that records
            // its state extra.
            if (state.headsetState == -1) {
                state.headsetState = headsetState;
            }

            if (action.equalsIgnoreCase("android.media.AUDIO_BECOMING_NOISY")) {
                PlaybackReporter2.getInstance();
                String reason = "PlaybackHeadsetHandler#ACTION_AUDIO_BECOMING_NOISY";
                PlaybackReporter2.clearNotificationCancel();

                // The watchdog is stopped with code 1 and the reason string before the player
                // itself is paused.
                if (state.playbackManager.isPlaying()
                        && state.playbackManager.isStarted()) {
                    SystemUtils.isDebugLoggerEnabled();

                    AppUtils2.sendWatchEvent("debug", "pause", "ACTION_AUDIO_BECOMING_NOISY", "pause", 0L);
                    ((PlaybackWatchDog) state.playbackManager.playerDelegate).stopPlayback(1, reason, false);
                    state.playbackManager.pause();
                }

                HeadsetReporter.reportNoisy();
                if (state.headsetState == 1) {
                    state.headsetState = 0;
                }

            } else if (action.equalsIgnoreCase("android.intent.action.HEADSET_PLUG")) {
                // Acts only on a non-zero state, and only when the
                // enable_notifications_headphone_detected setting, which defaults to true, is on.
                if ((headsetState != 0 ? 1 : 0) != 0 && AppVersionUtils.getBoolean("enable_notifications_headphone_detected", true)) {

                    PlaybackReporter2.getInstance();
                    PlaybackReporter2.clearNotificationCancel();

                    // Without audio permission the notifier is shown only in the foreground; with
                    // permission, the alert also needs a non-empty playback list.
                    if (!Checks.hasAudioPermission() && ActivityHelper.isInForeground()) {
                        NoStoragePermissionNotifier.showSafely(state.context);
                    } else if (!((!Checks.hasAudioPermission()) ? true : false) && !PlaybackUtils.isPlaybackEmpty(state.context)) {
                        // The alert is raised only if it exists and is not already visible; the
                        // 1000 ms vibration is skipped when the recorded state is 1.
                        if (state.alert != null && !state.alert.context.alertState.visible) {
                            if (state.headsetState != 1) {
                                Vibrator vibrator = (Vibrator) state.context.getSystemService("vibrator");
                                if (vibrator != null && vibrator.hasVibrator()) {
                                    vibrator.vibrate(1000L);
                                }
                            }

                            state.alert.context.alertState.setAlertVisible(true);
                            state.alertTriggered = true;
                        }
                    }

                    // The unlock time and the plug report are written on every plug that gets this
                    // far, whichever branch above ran.
                    SynchronizedLazy lazy = UnlockTimeStore.preferences;
                    UnlockTimeStore.saveLastUnlockTime(System.currentTimeMillis());
                    HeadsetReporter.reportPlug();
                }
            }
        }
    }
}

/*
 * Runnable whose kind picks one of three jobs on its target. Kind 0 pushes a connected flag into a
 * holder's controller, kind 1 logs and records the inverse of a watcher's ready state, and any
 * other kind requests or abandons audio focus on a notification handler. The enabled field is the
 * input for kind 0 and the audio branch, and kind 1 writes it.
 */
package app.core;

import android.media.AudioManager;

import java.util.Objects;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final Object target;
    public boolean enabled;

    public RunnableAction(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    /**
     * enabled starts false here and is set only when run executes.
     */
    public RunnableAction(MainActivityWatcher mainActivityWatcher) {
        this.kind = 1;
        this.target = mainActivityWatcher;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                boolean enabled = this.enabled;
                ListenerStateHolder holder = (ListenerStateHolder) target;
                holder.getClass();
                // Throws unless called on the main thread, before the controller is touched.
                com.bumptech.glide.util.Util.assertMainThread();
                MediaListController mediaListController = holder.controller;
                boolean z = mediaListController.connected;
                mediaListController.connected = enabled;
                // The flag is stored first, and the listener is told only when the value actually
                // changed, so repeated runs with the same value stay silent.
                if (z == enabled) {
                    return;
                }
                BooleanListener booleanListener = (BooleanListener) mediaListController.items;
                booleanListener.onChanged(enabled);
                return;
            }
            case 1: {
                MainActivityWatcher mainActivityWatcher = (MainActivityWatcher) target;
                boolean z2 = mainActivityWatcher.mainActivityReady;
                SystemUtils.logDebug();
                Objects.toString(ActivityHelper.getCurrent());
                SystemUtils.logDebug();
                // enabled ends up true while the main activity is not ready.
                this.enabled = !mainActivityWatcher.mainActivityReady;
                return;
            }
            default:
                // A released handler skips all focus work.
                if (!(((NotificationHandler) target).released)) {
                    NotificationHandler notificationHandler = (NotificationHandler) target;
                    AudioManager audioManager = notificationHandler.audioManager;
                    // The first run fetches the AudioManager before handling focus.
                    if (audioManager == null) {
                        NotificationHandler notificationHandler2 = (NotificationHandler) target;
                        notificationHandler2.audioManager = (AudioManager) notificationHandler2.context.getSystemService("audio");
                        audioManager = notificationHandler2.audioManager;
                    }
                    if (this.enabled) {
                        // Only a request result of 1 sets bgm_state=true; any other result returns
                        // with nothing changed.
                        if (audioManager.requestAudioFocus(notificationHandler.focusListener, 3, 1) == 1) {
                            ((NotificationHandler) target).audioManager.setParameters("bgm_state=true");
                            return;
                        }
                        return;
                    } else {
                        // Abandoning focus writes bgm_state=false whether or not focus was held.
                        audioManager.abandonAudioFocus(notificationHandler.focusListener);
                        ((NotificationHandler) target).audioManager.setParameters("bgm_state=false");
                        return;
                    }
                }
                return;
        }
    }
}

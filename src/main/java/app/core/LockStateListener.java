/*
 * Reacts to the player's screen-lock toggle for the PlayerControlPresenter it was built with. It
 * shows or hides the roundPanel view in the presenter's binding. When the binding holds a
 * MediaWrapper, it passes the activity, the lock state and that media to the view model's
 * setScreenLocked.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class LockStateListener implements ClickHandler4 {
    public final int mode;
    public final PlayerControlPresenter host;

    public LockStateListener(PlayerControlPresenter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * All modes behave the same. Locking shows the unlock panel (0 is VISIBLE) and unlocking hides it (8
     * is GONE).
     */
    @Override
    public final void onLockChanged(boolean locked) {
        int mode = this.mode;
        int hidden = 8;
        PlayerControlPresenter host = this.host;
        switch (mode) {
            case 0: {
                View unlockView = host.binding.roundPanel;
                // The check throws if the binding's roundPanel is null, before any visibility
                // change or view-model call.
                Intrinsics.checkNotNullExpressionValue(unlockView, "roundPanel");
                unlockView.setVisibility(locked ? 0 : hidden);
                MediaWrapper wrapper = host.binding.mediaWrapper;
                // With no media bound, only the panel changes and the view model is not told about
                // the lock.
                if (wrapper != null) {
                    AppCompatActivity activity = host.activity;
                    host.viewModel.setScreenLocked(activity, locked, wrapper);
                }
                return;
            }
            case 1: {
                View unlockView = host.binding.roundPanel;
                Intrinsics.checkNotNullExpressionValue(unlockView, "roundPanel");
                unlockView.setVisibility(locked ? 0 : hidden);
                MediaWrapper wrapper = host.binding.mediaWrapper;
                if (wrapper != null) {
                    AppCompatActivity activity = host.activity;
                    host.viewModel.setScreenLocked(activity, locked, wrapper);
                }
                return;
            }
            default: {
                View unlockView = host.binding.roundPanel;
                Intrinsics.checkNotNullExpressionValue(unlockView, "roundPanel");
                unlockView.setVisibility(locked ? 0 : hidden);
                MediaWrapper wrapper = host.binding.mediaWrapper;
                if (wrapper != null) {
                    AppCompatActivity activity = host.activity;
                    host.viewModel.setScreenLocked(activity, locked, wrapper);
                }
            }
        }
    }
}

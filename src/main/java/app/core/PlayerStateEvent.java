package app.core;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Tells a player listener that skipping silence was turned on or off.
 */
public final class PlayerStateEvent implements ListenerSet.Event<Player.Listener> {
    public final boolean enabled;

    public PlayerStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onSkipSilenceEnabledChanged(this.enabled);
    }
}

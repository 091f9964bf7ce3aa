package app.core;

/**
 * Tells the player's listeners that skip-silence was switched on or off.
 */
public final class PlayerCallback2 implements Runnable {
    public final MainPlayer player;
    public final boolean enabled;

    public PlayerCallback2(MainPlayer player, boolean enabled) {
        this.player = player;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        for (BooleanTarget listener : player.eventListeners) {
            listener.setValue(enabled);
        }
    }
}

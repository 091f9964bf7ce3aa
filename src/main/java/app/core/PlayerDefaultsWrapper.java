package app.core;

/**
 * Carries a player's default clock to whoever the mapping hands it to.
 */
public final class PlayerDefaultsWrapper {
    public final PlayerDefaults config;

    public PlayerDefaultsWrapper(PlayerDefaults config) {
        this.config = config;
    }
}

package app.core;

/**
 * Defaults of the player beside PlayerDefaults: the provider of its default resources.
 */
public final class PlayerDefaults2 {
    public static final ResourceProvider resourceProvider = new ResourceProvider();

    private PlayerDefaults2() {
    }
}

package app.core;

/**
 * One place that holds the player's controller for code outside the player screen.
 */
public final class PlayerHub {
    public static final PlayerHub INSTANCE = new PlayerHub();

    private final HubController controller = new HubController();

    private PlayerHub() {
    }

    public final HubController getController() {
        return controller;
    }
}

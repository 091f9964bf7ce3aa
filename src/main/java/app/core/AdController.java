package app.core;

/**
 * The app's ad state. This build carries no ad SDK, so no ad is ever loaded or shown.
 */
public final class AdController {
    private static final AdController INSTANCE = new AdController();

    private AdController() {
    }

    public static AdController getInstance() {
        return INSTANCE;
    }

    public final boolean hasShownFirstAd() {
        return false;
    }
}

package app.core;

/**
 * The review helper that a finished review request prepares for the next one.
 */
public final class ReviewConfig {
    public static final PlaylistDialogFactory reviewHelper = new PlaylistDialogFactory(1);

    private ReviewConfig() {
    }
}

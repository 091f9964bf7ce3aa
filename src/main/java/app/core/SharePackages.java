package app.core;

/**
 * Package names that the share lists treat specially. The featured app's package is not named
 * anywhere in this tree, so FEATURED is empty: it matches no installed app and no target is
 * moved forward.
 */
public final class SharePackages {
    public static final String FEATURED = "";

    private SharePackages() {
    }
}

package app.core;

/**
 * Keeps the owner as a FragmentHostBase; refreshContent acts on that host's fragment manager.
 */
public final class CropRefresher {
    public final FragmentHostBase host;

    public CropRefresher(androidx.fragment.app.l owner) {
        this.host = owner;
    }

    public final void refreshContent() {
        this.host.fragmentManager.P();
    }
}

package app.core;

/**
 * Keeps the owner as a FragmentHostCallback; refreshContent acts on that host's fragment manager.
 */
public final class CropRefresher {
    public final androidx.fragment.app.FragmentHostCallback host;

    public CropRefresher(androidx.fragment.app.FragmentHostCallback owner) {
        this.host = owner;
    }

    public final void refreshContent() {
        androidx.fragment.app.FragmentManagerAccess.noteStateNotSaved(this.host.getFragmentManager());
    }
}

package app.core;

/** Kind 0: when the app goes to the background, the hub drops what its references hold. */
public final class ComponentListener implements BadgeUpdater {
    public final int kind;
    public final Object owner;

    public ComponentListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onBackgroundChanged(boolean isBackground) {
        if (this.kind == 0 && isBackground) {
            ((ComponentHub) this.owner).clearReferences();
        }
    }
}

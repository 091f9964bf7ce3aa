package app.core;

/** Posted after a layout change of a player control view: kind 5 a mode change, else a width change. */
public final class ControlViewLayoutUpdate implements Runnable {
    public final PlayerControlViewLayoutManager manager;
    public final int kind;

    public ControlViewLayoutUpdate(PlayerControlViewLayoutManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 5) {
            this.manager.updateLayoutForSizeChange();
        } else {
            this.manager.onLayoutWidthChanged();
        }
    }
}

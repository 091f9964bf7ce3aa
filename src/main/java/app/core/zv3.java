package app.core;

/** Posted after a layout change of a player control view: kind 5 a mode change, else a width change. */
public final class zv3 implements Runnable {
    public final ew3 manager;
    public final int kind;

    public zv3(ew3 manager, int kind) {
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

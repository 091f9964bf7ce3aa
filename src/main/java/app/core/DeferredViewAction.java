package app.core;

import android.view.View;

/**
 * A Runnable that attaches a view beside an anchor when it runs. Mode 0 targets host.primary, and
 * any other mode targets host.secondary. The target is read from host when run executes, not when
 * the action is built.
 */
public final class DeferredViewAction implements Runnable {
    public final int mode;
    public final OverlayHost host;
    public final View view;
    public final View anchor;

    public DeferredViewAction(OverlayHost host, View view, View anchor, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OverlayHost.attachViews(this.host.primary, this.view, this.anchor);
                break;
            default:
                OverlayHost.attachViews(this.host.secondary, this.view, this.anchor);
                break;
        }
    }
}

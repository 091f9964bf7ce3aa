package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * A cascading menu popup: the menus it shows, each an AnchoredItem, and the handler that opens a
 * submenu after the pointer rests on its item.
 */
public final class CascadingPopup {
    public final Handler handler;
    public final List items = new ArrayList();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}

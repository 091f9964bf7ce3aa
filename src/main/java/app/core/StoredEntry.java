package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One app's measurement config, as kept: its items.
 */
public final class StoredEntry {
    public final List items = new ArrayList();

    public final int getItemCount() {
        return items.size();
    }
}

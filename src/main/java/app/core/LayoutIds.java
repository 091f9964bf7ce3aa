package app.core;

import java.util.HashMap;

/**
 * Layout ids of the view holder module's data-binding layouts, by their root tag. The module has
 * none, so the map stays empty.
 */
public final class LayoutIds {
    public static final HashMap<String, Integer> byTag = new HashMap<>(0);

    private LayoutIds() {
    }
}

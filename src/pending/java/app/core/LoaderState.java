package app.core;

import java.util.HashMap;

/**
 * Starts inactive, with an empty collection and an empty map.
 */
public final class LoaderState {

    public boolean active = false;

    public final CompactCollection items = new CompactCollection(0);

    public final HashMap entries = new HashMap();
}

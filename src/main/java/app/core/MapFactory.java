package app.core;

import androidx.collection.ArrayMap;

import java.util.Map;

/** Maps for the few keys of one decoded form, kept in small arrays. */
public final class MapFactory {
    private MapFactory() {
    }

    public static Map newMap() {
        return new ArrayMap();
    }
}

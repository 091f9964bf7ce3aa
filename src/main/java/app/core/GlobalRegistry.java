/*
 * Holds one static LinkedHashMap from string keys to objects; registering an existing key replaces
 * its object.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class GlobalRegistry {

    public static final LinkedHashMap registry = new LinkedHashMap();

    public static void register(Object obj, String s) {
        registry.put(s, obj);
    }
}

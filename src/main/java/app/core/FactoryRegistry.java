/*
 * Helpers that put a view-holder factory, built from an id, into a map keyed by class, one helper
 * per factory type. Two checks also throw ClassCastException for any non-null argument.
 */
package app.core;

import java.util.HashMap;

public abstract class FactoryRegistry {
    /**
     * Only null passes; any other value throws.
     */
    public static void requireNullCastTarget(CastTarget value) {
        if (value != null) throw new ClassCastException();
    }
    public static void requireNullRandomAccessList(RandomAccessList value) {
        if (value != null) throw new ClassCastException();
    }

    /**
     * As with HashMap.put, this replaces any factory already registered for the same class.
     */
    public static void putViewHolderFactoryByType(int id, HashMap map, Class type) {
        map.put(type, new ViewHolderFactoryByType(id));
    }
    public static void putViewHolderFactory2(int id, HashMap map, Class type) {
        map.put(type, new ViewHolderFactory2(id));
    }
    public static void putViewHolderFactory3(int id, HashMap map, Class type) {
        map.put(type, new ViewHolderFactory3(id));
    }
    public static void putViewHolderFactory(int id, HashMap map, Class type) {
        map.put(type, new ViewHolderFactory(id));
    }

}

/*
 * Mutable holder of an active flag, an empty ArraySet and an empty HashMap.
 */
package app.core;

import java.util.HashMap;

public final class LoaderState {

    public boolean active = false;

    public final androidx.collection.ArraySet items = new androidx.collection.ArraySet(0);

    public final HashMap entries = new HashMap();
}

/*
 * Holds a map: one constructor keeps a read-only copy of the delegate's target Map, the other an
 * empty writable one.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder2 {
    public final Map values;

    public MapHolder2(TypedDelegate typedDelegate) {
        Map rawMap = (Map) typedDelegate.target;
        this.values = Collections.unmodifiableMap(new HashMap(rawMap));
    }

    public MapHolder2() {
        this.values = new HashMap();
    }
}

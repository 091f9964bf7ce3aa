/*
 * Holds one mutable HashMap, created empty with the instance and never replaced.
 */
package app.core;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map = new HashMap();
}

package app.core;

import java.util.LinkedHashMap;

/** Map helpers over lists of pairs. */
public final class MapUtilsKt {
    private MapUtilsKt() {
    }

    /** The pairs as a map, in their order; a later pair with the same key wins. */
    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object item : pairs) {
            Pair2 pair = (Pair2) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }
}

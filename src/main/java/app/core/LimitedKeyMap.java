package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys of a crash report: at most 64 keys, each key and value cut to maxLength
 * characters.
 */
public final class LimitedKeyMap {
    public static final int MAX_ENTRIES = 64;

    public final Map<String, String> keys = new HashMap<>();
    public final int maxLength;

    public LimitedKeyMap(int maxLength) {
        this.maxLength = maxLength;
    }
}

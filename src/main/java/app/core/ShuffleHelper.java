package app.core;

import java.util.Comparator;

/** Orders that shuffle a list when it is sorted with them. */
public final class ShuffleHelper {
    /**
     * Compares items by a key mixed from the seed and each item's hash, so one seed always gives
     * the same order and another seed a different one.
     */
    public static Comparator seededComparator(long seed) {
        return (a, b) -> Long.compare(mix(seed, a), mix(seed, b));
    }

    private static long mix(long seed, Object item) {
        long z = seed + 0x9E3779B97F4A7C15L * (item != null ? item.hashCode() : 0);
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}

/*
 * Reads the default channel capacity once, when the class is first loaded.
 */
package app.core;

/**
 * Channel constants. capacity is the default buffered capacity: the "kotlinx.coroutines.channels.defaultBuffer"
 * system property when set, else 64.
 */
public final class DefaultChannelBuffer {
    public static final int capacity = readDefaultCapacity();

    private DefaultChannelBuffer() {
    }

    private static int readDefaultCapacity() {
        String value = System.getProperty("kotlinx.coroutines.channels.defaultBuffer");
        if (value == null) {
            return 64;
        }
        int capacity = Integer.parseInt(value.trim());
        // A value outside 1..2147483646 throws here and makes the class fail to load, so "0"
        // throws while " 128 " gives 128. A value that is not a number throws
        // NumberFormatException from parseInt.
        if (capacity < 1 || capacity > Integer.MAX_VALUE - 1) {
            throw new IllegalStateException("System property 'kotlinx.coroutines.channels.defaultBuffer' should be in range 1..2147483646, but is '" + capacity + "'");
        }
        return capacity;
    }
}

/*
 * Exposes the libcore.io.Memory class object and a flags constant fixed at 0.
 */
package app.core;

import libcore.io.Memory;

public abstract class MemoryAccess {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        // Resolves libcore.io.Memory during class initialization.
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}

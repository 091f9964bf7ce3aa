/*
 * Lists CPU architectures and maps Android ABI names to some of them.
 */
package app.core;

import java.util.HashMap;

public enum CpuAbi {
    X86_32,
    X86_64,
    ARM_UNKNOWN,
    PPC,
    PPC64,
    ARMV6,
    ARMV7,
    UNKNOWN,
    ARMV7S,
    ARM64;

    public static final HashMap abiByName;

    static {
        // Only four names are mapped; X86_64, PPC, PPC64, ARMV7S, ARM_UNKNOWN and UNKNOWN have no
        // entry.
        abiByName = new HashMap(4);
        abiByName.put("armeabi-v7a", ARMV7);
        abiByName.put("armeabi", ARMV6);
        abiByName.put("arm64-v8a", ARM64);
        abiByName.put("x86", X86_32);
    }

    CpuAbi() {
    }
}

/*
 * Pairs a scheme UUID with raw byte data as a media3 CryptoConfig, and computes a device flag once
 * when the class loads.
 */
package app.core;

import androidx.media3.common.util.Util;

import java.util.UUID;

public final class PsshSchemeData implements androidx.media3.decoder.CryptoConfig {

    // True on Amazon AFTM and AFTB devices.
    public static final boolean NEEDS_DEVICE_WORKAROUND;

    public final UUID uuid;

    public final byte[] data;

    static {
        boolean z;
        // The flag is true only when the manufacturer is "Amazon" and the model is exactly one of
        // the two; an Amazon device with any other model gives false. The literal-first equals
        // calls also give false for null values.
        if (!"Amazon".equals(Util.MANUFACTURER) || (!"AFTM".equals(Util.MODEL) && !"AFTB".equals(Util.MODEL))) {
            z = false;
        } else {
            z = true;
        }
        NEEDS_DEVICE_WORKAROUND = z;
    }

    public PsshSchemeData(UUID uuid, byte[] bArr) {
        this.uuid = uuid;
        this.data = bArr;
    }
}

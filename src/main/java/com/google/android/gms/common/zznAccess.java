package com.google.android.gms.common;

/**
 * Reaches the bytes of the two known certificates, which the library keeps package-private.
 */
public final class zznAccess {
    private zznAccess() {
    }

    public static byte[] firstBytes() {
        return zzn.zzc.zzf();
    }

    public static byte[] secondBytes() {
        return zzn.zzd.zzf();
    }
}

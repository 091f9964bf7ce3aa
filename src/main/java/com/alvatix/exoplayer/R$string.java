package com.alvatix.exoplayer;

/**
 * String ids; disable supplies the display name of TrackInfo.DISABLED.
 */
public final class R$string {
    public static int disable = 2131951839;
    public static int track = 2131952833;
}

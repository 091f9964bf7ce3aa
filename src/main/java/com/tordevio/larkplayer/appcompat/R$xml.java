package com.tordevio.larkplayer.appcompat;

/**
 * Not final, so this resource id can be reassigned at runtime.
 */
public final class R$xml {
    public static int searchable = 2132148230;
}

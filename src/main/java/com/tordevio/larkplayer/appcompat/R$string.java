package com.tordevio.larkplayer.appcompat;

/**
 * Fields are not final, so these resource ids can be reassigned at runtime.
 */
public final class R$string {
    public static int app_name = 2131951683;
    public static int search_hint = 2131952702;
}

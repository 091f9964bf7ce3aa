package com.tordevio.mmkv;

public final class R$string {
    /**
     * Resource id of the app_name string.
     */
    public static int app_name = 2131951683;
}

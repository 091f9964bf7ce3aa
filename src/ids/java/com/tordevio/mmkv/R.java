package com.tordevio.mmkv;

public final class R {
    public static final class string {
        /**
         * Resource id of the app_name string.
         */
        public static int app_name = 2131951683;
    }
}

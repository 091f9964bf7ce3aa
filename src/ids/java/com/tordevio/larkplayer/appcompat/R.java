package com.tordevio.larkplayer.appcompat;

public final class R {
    /**
     * Fields are not final, so these resource ids can be reassigned at runtime.
     */
    public static final class string {
        public static int app_name = 2131951683;
        public static int search_hint = 2131952702;
    }
    /**
     * Not final, so this resource id can be reassigned at runtime.
     */
    public static final class xml {
        public static int searchable = 2132148230;
    }
}

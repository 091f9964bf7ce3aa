package app.core;

public abstract class AppConstants {
    /**
     * The Cache-Control header that serves a page from the HTTP cache only. Computed once, when the
     * class is initialized.
     */
    public static final String DEFAULT_NAME = okhttp3.CacheControl.FORCE_CACHE.toString();
}

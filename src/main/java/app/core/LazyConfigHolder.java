package app.core;

public abstract class LazyConfigHolder {
    /**
     * Shared value, created on first access from PreferenceProvider.THEME_SWITCH.
     */
    public static final SynchronizedLazy instance = LazyFactory2.lazy(
            PreferenceProvider.THEME_SWITCH);
}

package app.core;

/**
 * The name of the card page shown last, shared through one lazily made instance.
 */
public final class PageNameHolder {
    public static final SynchronizedLazy lazyInstance = LazyFactory2.lazy(PageNameHolder::new);
    public String pageName;
}

package app.core;

/**
 * The companion of a push filter type; kind tells which filter type it belongs to.
 */
public final class FilterConfig {
    public final int kind;

    public FilterConfig(int kind, int flags) {
        this.kind = kind;
    }
}

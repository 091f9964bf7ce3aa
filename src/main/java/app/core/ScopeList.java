package app.core;

/**
 * The key under which an API's client is kept; each instance is a key of its own, and kind tells
 * which API made it.
 */
public final class ScopeList {
    public final int kind;

    public ScopeList(int kind) {
        this.kind = kind;
    }
}

package app.core;

/**
 * A provider that stands for "no value yet": it provides null.
 */
public final class Sentinel implements ObjectProvider {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}

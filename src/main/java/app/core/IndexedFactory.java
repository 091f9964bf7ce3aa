package app.core;

/** A provider chosen by kind; kinds built on another provider hand on its value. */
public final class IndexedFactory implements ValueProvider6 {
    public final int kind;
    public final ValueProvider6 provider;

    public IndexedFactory(int kind) {
        this(kind, null);
    }

    public IndexedFactory(int kind, ValueProvider6 provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object getValue() {
        return this.provider != null ? this.provider.getValue() : null;
    }
}

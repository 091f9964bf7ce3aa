package app.core;

/**
 * Mutable holder; config stays null until something assigns it.
 */
public final class ServiceHolder {
    public ServiceInitializer config;

    public final int kind;
    /** The service once one is bound; null until then. */
    public Object value;

    public ServiceHolder() {
        this.kind = 0;
    }

    public ServiceHolder(int kind) {
        this.kind = kind;
    }

    public Object get() {
        return value;
    }
}

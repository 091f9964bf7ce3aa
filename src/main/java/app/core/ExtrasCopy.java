package app.core;

/** An implementation of [BaseExtras] that comes pre-populated with the contents of another [BaseExtras]. */
public final class ExtrasCopy extends BaseExtras {
    public ExtrasCopy(BaseExtras initialExtras) {
        super();
        // Copies the entries present at construction into this map.
        map.putAll(initialExtras.map);
    }

    public ExtrasCopy() {
        this(DefaultSpec.INSTANCE);
    }
}

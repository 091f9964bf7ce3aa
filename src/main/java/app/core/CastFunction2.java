/*
 * A one-argument function that narrows an item to one subtype or returns null; the two shared
 * instances cover kinds 0 and 1.
 */
package app.core;

import kotlin.jvm.internal.Lambda;


/**
 * Kind 0 keeps only KeyedContextElement entries; every other kind keeps only BaseKeyedCloseable entries.
 */
public final class CastFunction2 extends Lambda<Object> implements OneArgFunction {
    public static final CastFunction2 audioCaster = new CastFunction2(0);
    public static final CastFunction2 videoCaster = new CastFunction2(1);
    public final int kind;

    public CastFunction2(int kind) {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // An argument that is not a BaseItem throws ClassCastException, while null passes the cast
        // and comes back as null.
        BaseItem entry = (BaseItem) item;
        return switch (kind) {
            case 0 -> entry instanceof KeyedContextElement ? (KeyedContextElement) entry : null;
            default -> entry instanceof BaseKeyedCloseable ? (BaseKeyedCloseable) entry : null;
        };
    }
}

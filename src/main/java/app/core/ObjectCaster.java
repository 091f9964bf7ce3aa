package app.core;

import app.core.oe4;

public final class ObjectCaster implements BodyConverter {
    public static final ObjectCaster INSTANCE = new ObjectCaster();

    public ObjectCaster() {}

    @Override
    public final Object convert(Object obj) {
        // Only casts: anything other than an oe4 throws ClassCastException, and null passes
        // through.
        return (oe4) obj;
    }
}

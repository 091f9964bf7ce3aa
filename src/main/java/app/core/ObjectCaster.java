package app.core;

import app.core.HttpResponseBody;

public final class ObjectCaster implements BodyConverter {
    public static final ObjectCaster INSTANCE = new ObjectCaster();

    public ObjectCaster() {}

    @Override
    public final Object convert(Object obj) {
        // Only casts: anything other than an HttpResponseBody throws ClassCastException, and null passes
        // through.
        return (HttpResponseBody) obj;
    }
}

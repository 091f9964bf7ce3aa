package app.core;

import com.google.firebase.encoders.ObjectEncoder;

/** Writes a module: the interface declares no fields, so the message is empty. */
public final class ClassMapperC implements ObjectEncoder {
    public static final ClassMapperC INSTANCE = new ClassMapperC();

    @Override
    public final void encode(Object obj, Object obj2) {
        java.util.Objects.requireNonNull(obj);
    }
}

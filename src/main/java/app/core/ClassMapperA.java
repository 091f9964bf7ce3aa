/*
 * Encoder for the service registry type, shared as INSTANCE. Its encode method rejects a null
 * value with NullPointerException and casts the second argument to an ObjectEncoderContext, adding
 * no fields to it.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Encoder registered for ServiceRegistry itself: the registry class is never encoded. */
public final class ClassMapperA implements ObjectEncoder {
    public static final ClassMapperA INSTANCE = new ClassMapperA();

    static {
        // Builds a descriptor named moduleDescriptor when the class loads.
        FieldDescriptor.of("moduleDescriptor");
    }

    @Override
    public final void encode(Object value, Object arg) {
        java.util.Objects.requireNonNull(value);
        ObjectEncoderContext context = (ObjectEncoderContext) arg;
        throw null;
    }
}

/*
 * Singleton object encoder tied to a field descriptor named clientMetrics, which is built once in
 * the static block; encode rejects a null value before casting its second argument to an encoder
 * context.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;


public final class ClientMetricsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    @Override
    public final void encode(Object value, Object arg) {
        java.util.Objects.requireNonNull(value);
        com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) arg;
        throw null;
    }
}

package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

/**
 * Writes the source field of a SourceHolder under the "storageMetrics" descriptor. Both arguments
 * must be of the cast types, or encode() throws ClassCastException.
 */
public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    static {
        com.google.firebase.encoders.proto.a_2 builder = com.google.firebase.encoders.proto.a_2.b();
        builder.a = 1;
        Annotation annotation = builder.a();
        // The annotation is stored under its own annotation type, and only an unmodifiable copy of
        // the map is kept.
        HashMap map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        FieldDescriptor encoderUtil = new FieldDescriptor("storageMetrics", Assertions.unmodifiableCopy(map));
        DESCRIPTOR = encoderUtil;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SourceHolder storageMetrics = (SourceHolder) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(DESCRIPTOR, storageMetrics.source);
    }
}

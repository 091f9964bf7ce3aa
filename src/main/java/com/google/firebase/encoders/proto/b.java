package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * A protobuf encoding context that writes to one stream; g writes an object field, e an int
 * field, each skipped when it holds the default value unless inline.
 */
public final class b {
    public final ProtobufDataEncoderContext context;

    public b(OutputStream output, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.context = new ProtobufDataEncoderContext(output, objectEncoders, valueEncoders, fallbackEncoder);
    }

    public final void g(FieldDescriptor field, Object value, boolean inline) throws IOException {
        this.context.add(field, value, inline);
    }

    public final void e(FieldDescriptor field, int value, boolean inline) throws IOException {
        this.context.add(field, value, inline);
    }
}

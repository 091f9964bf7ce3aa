package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * A protobuf encoding context that writes to one stream; add writes an object or an int field,
 * each skipped when it holds the default value unless inline. It opens the package-private
 * ProtobufDataEncoderContext's add methods to callers outside this package.
 */
public final class ProtobufDataEncoder {
    public final ProtobufDataEncoderContext context;

    public ProtobufDataEncoder(OutputStream output, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
        this.context = new ProtobufDataEncoderContext(output, objectEncoders, valueEncoders, fallbackEncoder);
    }

    public final void add(FieldDescriptor field, Object value, boolean inline) throws IOException {
        this.context.add(field, value, inline);
    }

    public final void add(FieldDescriptor field, int value, boolean inline) throws IOException {
        this.context.add(field, value, inline);
    }
}

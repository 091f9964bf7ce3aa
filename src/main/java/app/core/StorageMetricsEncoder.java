package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

import com.google.firebase.encoders.FieldDescriptor;

import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * A Firebase ObjectEncoder that writes a SourceHolder's source under "storageMetrics", protobuf
 * tag 1; INSTANCE is its shared instance.
 */
public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor DESCRIPTOR;

    static {
        // Field 1 of the storage metrics message.
        DESCRIPTOR = FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other object types fail here with a ClassCastException.
        SourceHolder storageMetrics = (SourceHolder) obj;
        ObjectEncoderContext dataEncoderContext = (ObjectEncoderContext) obj2;
        dataEncoderContext.add(DESCRIPTOR, storageMetrics.source);
    }
}

/*
 * Encodes a LongPair2 through the Firebase encoders API as a two-field protobuf message: first
 * goes out as currentCacheSizeBytes under tag 1, second as maxCacheSizeBytes under tag 2.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes storage metrics: the current and the largest cache size in bytes. */
public final class LongPair2Encoder implements ObjectEncoder {
    /**
     * One shared stateless instance; the descriptors are static, so every encode call reuses them.
     */
    public static final LongPair2Encoder INSTANCE = new LongPair2Encoder();
    public static final FieldDescriptor CURRENTCACHESIZEBYTES = FieldDescriptor.builder("currentCacheSizeBytes").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor MAXCACHESIZEBYTES = FieldDescriptor.builder("maxCacheSizeBytes").withProperty(AtProtobuf.builder().tag(2).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The framework passes value and context as Object; any value that is not a LongPair2
        // fails here with ClassCastException.
        LongPair2 value = (LongPair2) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(CURRENTCACHESIZEBYTES, value.first);
        context.add(MAXCACHESIZEBYTES, value.second);
    }
}

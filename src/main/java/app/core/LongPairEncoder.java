/*
 * Encodes a LongPair through the Firebase encoders API as a two-field protobuf message, writing
 * first as startMs under tag 1 and second as endMs under tag 2; the tags, not the names, fix the
 * wire layout.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes a time window: its start and end in milliseconds. */
public final class LongPairEncoder implements ObjectEncoder {
    public static final LongPairEncoder INSTANCE = new LongPairEncoder();
    public static final FieldDescriptor STARTMS = FieldDescriptor.builder("startMs").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor ENDMS = FieldDescriptor.builder("endMs").withProperty(AtProtobuf.builder().tag(2).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value of any other type fails here with ClassCastException.
        LongPair value = (LongPair) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(STARTMS, value.first);
        context.add(ENDMS, value.second);
    }
}

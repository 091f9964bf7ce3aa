/*
 * ObjectEncoder that writes the four fields of an EncodedMessage as protobuf fields tagged 1 to 4:
 * headers as window, items as logSourceMetrics, codec as globalMetrics, and tag as appNamespace.
 * The descriptors are static and shared through the single INSTANCE.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes a client metrics message: its time window, per-source metrics, global metrics and app namespace. */
public final class EncodedMessageEncoder implements ObjectEncoder {
    public static final EncodedMessageEncoder INSTANCE = new EncodedMessageEncoder();
    /**
     * The tag numbers are the protobuf field numbers written to the output; changing one changes
     * what a reader of the message finds under that field.
     */
    public static final FieldDescriptor WINDOW = FieldDescriptor.builder("window").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor LOGSOURCEMETRICS = FieldDescriptor.builder("logSourceMetrics").withProperty(AtProtobuf.builder().tag(2).build()).build();
    public static final FieldDescriptor GLOBALMETRICS = FieldDescriptor.builder("globalMetrics").withProperty(AtProtobuf.builder().tag(3).build()).build();
    public static final FieldDescriptor APPNAMESPACE = FieldDescriptor.builder("appNamespace").withProperty(AtProtobuf.builder().tag(4).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the encoder is handed another message type or
        // another context.
        EncodedMessage value = (EncodedMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Fields are added in tag order, 1 through 4.
        context.add(WINDOW, value.headers);
        context.add(LOGSOURCEMETRICS, value.items);
        context.add(GLOBALMETRICS, value.codec);
        context.add(APPNAMESPACE, value.tag);
    }
}

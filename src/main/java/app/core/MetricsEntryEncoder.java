/*
 * Encodes a MetricsEntry as a protobuf message through Firebase's encoder context. The source name
 * goes to field tag 1 and the dropped-event list goes to tag 2.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes the metrics of one log source: its name and its dropped-event counts. */
public final class MetricsEntryEncoder implements ObjectEncoder {
    /**
     * A single shared instance is enough because encode keeps no state of its own.
     */
    public static final MetricsEntryEncoder INSTANCE = new MetricsEntryEncoder();
    public static final FieldDescriptor LOGSOURCE = FieldDescriptor.builder("logSource").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor LOGEVENTDROPPED = FieldDescriptor.builder("logEventDropped").withProperty(AtProtobuf.builder().tag(2).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless the caller passes a MetricsEntry and an
        // ObjectEncoderContext.
        MetricsEntry value = (MetricsEntry) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(LOGSOURCE, value.logSource);
        context.add(LOGEVENTDROPPED, value.droppedEvents);
    }
}

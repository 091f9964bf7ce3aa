/*
 * Encodes a TimedValue as a protobuf message of two fields through the Firebase encoders.
 */
package app.core;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/** Writes one dropped-event count and the reason the events were dropped. */
public final class TimedValueEncoder implements ObjectEncoder {
    public static final TimedValueEncoder INSTANCE = new TimedValueEncoder();
    /**
     * The count is written as protobuf field 1 and the reason as field 3. This encoder writes no
     * field 2.
     */
    public static final FieldDescriptor EVENTSDROPPEDCOUNT = FieldDescriptor.builder("eventsDroppedCount").withProperty(AtProtobuf.builder().tag(1).build()).build();
    public static final FieldDescriptor REASON = FieldDescriptor.builder("reason").withProperty(AtProtobuf.builder().tag(3).build()).build();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other argument types throw ClassCastException.
        TimedValue value = (TimedValue) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The count comes from the value's timestamp field and the reason from its payload.
        context.add(EVENTSDROPPEDCOUNT, value.timestamp);
        context.add(REASON, value.payload);
    }
}

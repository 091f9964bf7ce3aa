/*
 * Converts Annotation to and from the protobuf wire format through Wire's ProtoAdapter.
 * encodedSize and encode walk the same fields in the same tag order, so the counted size matches
 * the bytes written. decode reads tags until the message ends and keeps unrecognised ones, which
 * encode writes back out. redact keeps every known field and drops only the unknown ones.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire encoding of Annotation: tags 1 to 6 as declared on its fields.
 */
final class AnnotationAdapter extends ProtoAdapter<Annotation> {
    AnnotationAdapter(FieldEncoding fieldEncoding, Class<Annotation> type) {
        super(fieldEncoding, type);
    }

    @Override
    public int encodedSize(Annotation value) {
        // annotationId is counted with no null check, unlike the optional fields 2 to 6. Each
        // field costs its tag key plus its value, and the unknown fields' bytes are added last.
        // Example: annotationId 5 takes 1 key byte and 1 value byte, and stringValue "ab" takes 1
        // key, 1 length and 2 bytes, so the total is 6.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.annotationId)
                + (value.stringValue != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.stringValue) : 0)
                + (value.intValue != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.intValue) : 0)
                + (value.longValue != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.longValue) : 0)
                + (value.doubleValue != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.doubleValue) : 0)
                + (value.action != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.action) : 0)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Annotation value) throws IOException {
        // This must mirror encodedSize, with the same fields, tags and null checks. Otherwise the
        // length written before this message inside an enclosing one would not match its bytes.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.annotationId);
        if (value.stringValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stringValue);
        if (value.intValue != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.intValue);
        if (value.longValue != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.longValue);
        if (value.doubleValue != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.doubleValue);
        if (value.action != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.action);
        // Unknown fields kept by decode are written last, unchanged.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public Annotation decode(ProtoReader reader) throws IOException {
        Annotation.Builder builder = new Annotation.Builder();
        // beginMessage marks where this message ends, and nextTag returns -1 there, which ends the
        // loop.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                // A repeated tag overwrites the earlier value, so the last one read wins.
                case 1: builder.annotationId(ProtoAdapter.INT32.decode(reader)); break;
                case 2: builder.stringValue(ProtoAdapter.STRING.decode(reader)); break;
                case 3: builder.intValue(ProtoAdapter.INT32.decode(reader)); break;
                case 4: builder.longValue(ProtoAdapter.INT64.decode(reader)); break;
                case 5: builder.doubleValue(ProtoAdapter.DOUBLE.decode(reader)); break;
                case 6: builder.action(ProtoAdapter.STRING.decode(reader)); break;
                default: {
                    // An unrecognised tag is read with the raw adapter of its wire encoding and
                    // stored, so re-encoding keeps it.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        // Closes the message opened by beginMessage and needs that same token.
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public Annotation redact(Annotation value) {
        // No known field of Annotation is redacted, so only the unknown fields are removed.
        Annotation.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}

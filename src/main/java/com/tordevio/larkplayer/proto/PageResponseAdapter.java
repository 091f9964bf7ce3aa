/*
 * Serialises and parses PageResponse. encodedSize and encode walk the fields in the same tag
 * order, decode dispatches on each tag it reads, and redact returns a copy with the nested
 * messages redacted and the unknown fields dropped. Cards and annotations are repeated, so decode
 * appends each element as it meets it. Tags the adapter does not know are kept and written out
 * again after the known fields.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire encoding of PageResponse: cards tag 1, annotations tag 2, nextOffset tag 3, result tag 101.
 */
final class PageResponseAdapter extends ProtoAdapter<PageResponse> {
    PageResponseAdapter(FieldEncoding fieldEncoding, Class<PageResponse> type) {
        super(fieldEncoding, type);
    }

    @Override
    public int encodedSize(PageResponse value) {
        // This must sum to exactly the bytes encode writes: nextOffset counts only when it is
        // non-null, matching the guard in encode. For example, a nextOffset of "20" adds 1 key
        // byte, 1 length byte and 2 bytes of text, 4 in all. Tag 101 needs 2 key bytes.
        return Card.ADAPTER.asRepeated().encodedSizeWithTag(1, value.card)
                + Annotation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.annotation)
                + (value.nextOffset != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nextOffset) : 0)
                + ResultStatus.ADAPTER.encodedSizeWithTag(101, value.result)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PageResponse value) throws IOException {
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.card);
        Annotation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.annotation);
        if (value.nextOffset != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nextOffset);
        ResultStatus.ADAPTER.encodeWithTag(writer, 101, value.result);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public PageResponse decode(ProtoReader reader) throws IOException {
        PageResponse.Builder builder = new PageResponse.Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                // Each tag 1 or tag 2 entry adds one element, so both lists keep their wire order.
                case 1: builder.card.add(Card.ADAPTER.decode(reader)); break;
                case 2: builder.annotation.add(Annotation.ADAPTER.decode(reader)); break;
                case 3: builder.nextOffset(ProtoAdapter.STRING.decode(reader)); break;
                case 101: builder.result(ResultStatus.ADAPTER.decode(reader)); break;
                // An unknown tag is read raw by its wire type and kept, so encode writes it back
                // after the known fields.
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public PageResponse redact(PageResponse value) {
        PageResponse.Builder builder = value.newBuilder();
        // Each card and annotation is redacted by its own adapter; nextOffset stays as it was.
        Internal.redactElements(builder.card, Card.ADAPTER);
        Internal.redactElements(builder.annotation, Annotation.ADAPTER);
        if (builder.result != null) builder.result = ResultStatus.ADAPTER.redact(builder.result);
        builder.clearUnknownFields();
        return builder.build();
    }
}

/*
 * Converts Card to and from the protobuf wire format, recursively. Subcards are Cards handled by
 * this same adapter, annotations go through Annotation's adapter, and extension goes through
 * ExtensionMeta's. Tag 4 is not listed, so it is kept among the unknown fields and written back as
 * is. encodedSize and encode must list the same fields in the same order, or enclosing length
 * prefixes would be wrong.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire encoding of Card: cardId tag 1, annotations 2, subcards 3, action 5, cardType 6,
 * extension 7. The local mediaWrapper is not part of the wire format.
 */
final class CardAdapter extends ProtoAdapter<Card> {
    CardAdapter(FieldEncoding fieldEncoding, Class<Card> type) {
        super(fieldEncoding, type);
    }

    @Override
    public int encodedSize(Card value) {
        // Repeated adapters count one tagged entry per element, so an empty list adds 0. Example:
        // two annotations of 6 bytes each add 2 × (1 key + 1 length + 6) = 16.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.cardId)
                + Annotation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.annotation)
                + Card.ADAPTER.asRepeated().encodedSizeWithTag(3, value.subcard)
                + (value.action != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.action) : 0)
                + (value.cardType != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.cardType) : 0)
                + (value.extension != null ? ExtensionMeta.ADAPTER.encodedSizeWithTag(7, value.extension) : 0)
                + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Card value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cardId);
        // Each annotation and subcard gets its own tag key, and an empty list writes nothing.
        // Subcards recurse through this adapter, so the work follows the depth of the card tree.
        Annotation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.annotation);
        Card.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.subcard);
        if (value.action != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.action);
        if (value.cardType != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cardType);
        if (value.extension != null) ExtensionMeta.ADAPTER.encodeWithTag(writer, 7, value.extension);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public Card decode(ProtoReader reader) throws IOException {
        Card.Builder builder = new Card.Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: builder.cardId(ProtoAdapter.INT32.decode(reader)); break;
                // Each occurrence of tag 2 or 3 appends one element to the builder's list, in the
                // order read.
                case 2: builder.annotation.add(Annotation.ADAPTER.decode(reader)); break;
                case 3: builder.subcard.add(Card.ADAPTER.decode(reader)); break;
                case 5: builder.action(ProtoAdapter.STRING.decode(reader)); break;
                case 6: builder.cardType(ProtoAdapter.STRING.decode(reader)); break;
                // The last extension read is the one kept.
                case 7: builder.extension(ExtensionMeta.ADAPTER.decode(reader)); break;
                default: {
                    // Tag 4 and any other unlisted tag land here and are kept as unknown fields.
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
    public Card redact(Card value) {
        Card.Builder builder = value.newBuilder();
        // Redaction runs down the tree. Each annotation, each subcard and the extension is
        // redacted by its own adapter, then this card's unknown fields are cleared.
        Internal.redactElements(builder.annotation, Annotation.ADAPTER);
        Internal.redactElements(builder.subcard, Card.ADAPTER);
        // extension is optional, so it is redacted only when present.
        if (builder.extension != null) builder.extension = ExtensionMeta.ADAPTER.redact(builder.extension);
        builder.clearUnknownFields();
        return builder.build();
    }
}

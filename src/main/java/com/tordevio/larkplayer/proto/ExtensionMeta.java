/*
 * Holds a card's extension data as one opaque block of bytes. The adapter decodes every field into
 * the builder's unknown fields, build wraps those bytes in a new instance, and encoding writes the
 * same block back out. Equality and hash code come from those bytes alone, so two instances read
 * from identical input are equal, while toString never shows them.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Extension data of a card. The app reads none of its fields, so everything it carries is kept as
 * unknown fields and written back unchanged.
 */
public final class ExtensionMeta extends Message<ExtensionMeta, ExtensionMeta.Builder> {
    /**
     * The constructor passes this adapter to Message, so encoding any instance goes through it.
     */
    public static final ProtoAdapter<ExtensionMeta> ADAPTER = new ExtensionMetaAdapter();
    private static final long serialVersionUID = 0L;

    public ExtensionMeta(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        // The fresh builder starts with this instance's bytes, so building it without changes
        // gives an equal instance.
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ExtensionMeta)) return false;
        return unknownFields().equals(((ExtensionMeta) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        return "ExtensionMeta{}";
    }

    public static final class Builder extends Message.Builder<ExtensionMeta, Builder> {
        @Override
        public ExtensionMeta build() {
            return new ExtensionMeta(super.buildUnknownFields());
        }
    }

    private static final class ExtensionMetaAdapter extends ProtoAdapter<ExtensionMeta> {
        ExtensionMetaAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ExtensionMeta.class);
        }

        @Override
        public int encodedSize(ExtensionMeta value) {
            // The size is just the stored bytes, since encode writes nothing else; the two must
            // agree, or a length prefix written around this message would be wrong.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExtensionMeta value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExtensionMeta decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of this message, so an empty message decodes to an
            // instance with no bytes.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Each field is read raw by its wire type and added back under its own tag, in the
                // order it was read.
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExtensionMeta redact(ExtensionMeta value) {
            // Redaction drops every stored byte: the result encodes to zero bytes and equals any
            // other empty instance.
            return new Builder().build();
        }
    }
}

/*
 * Request body whose contents the app never interprets. decode gathers every field into unknown
 * fields, encode and encodedSize deal only with those bytes, and build turns the gathered bytes
 * into a new instance. The no-argument constructor gives the empty body, which encodes to zero
 * bytes. Equality and hash code depend only on the stored bytes.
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
 * Body of a favorite or unfavorite request. No field of it is set by the app, so only unknown
 * fields travel with it.
 */
public final class FavoriteListBody extends Message<FavoriteListBody, FavoriteListBody.Builder> {
  /**
   * The body is length-delimited like any nested message; encodedSize must equal the number of
   * bytes encode writes, which here is just the stored bytes.
   */
  public static final ProtoAdapter<FavoriteListBody> ADAPTER =
      new ProtoAdapter<FavoriteListBody>(FieldEncoding.LENGTH_DELIMITED, FavoriteListBody.class) {
        @Override
        public int encodedSize(FavoriteListBody value) {
          return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FavoriteListBody value) throws IOException {
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public FavoriteListBody decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // Reads to the end of this message, where nextTag gives -1; each raw value is kept under
          // its own tag and wire type, in the order it was read.
          for (int tag; (tag = reader.nextTag()) != -1; ) {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
          reader.endMessage(token);
          return builder.build();
        }

        @Override
        public FavoriteListBody redact(FavoriteListBody value) {
          // Unlike ExtensionMeta, redaction copies through newBuilder and then clears, but the
          // result is the same: a body with no bytes, equal to new FavoriteListBody().
          Builder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
        }
      };

  private static final long serialVersionUID = 0L;

  public FavoriteListBody() {
    // ByteString.EMPTY makes this body encode to zero bytes.
    this(ByteString.EMPTY);
  }

  public FavoriteListBody(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoriteListBody)) return false;
    return unknownFields().equals(((FavoriteListBody) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    return "FavoriteListBody{}";
  }

  public static final class Builder extends Message.Builder<FavoriteListBody, Builder> {
    @Override
    public FavoriteListBody build() {
      return new FavoriteListBody(super.buildUnknownFields());
    }
  }
}

/*
 * Holds one page of results as a Wire protobuf message: a repeated Card list under tag 1, a
 * repeated Annotation list under tag 2, an optional nextOffset string under tag 3 and a required
 * ResultStatus under tag 101. Instances are immutable. To change one, call newBuilder, edit the
 * mutable copy it returns, then call Builder.build, which refuses to build without a result.
 * Unknown fields read off the wire stay with the message and count in equals and hashCode, so two
 * pages that differ only in unread fields are not equal.
 */
package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public class PageResponse extends Message<PageResponse, PageResponse.Builder> {
  /**
   * The superclass receives this adapter from every constructor. LENGTH_DELIMITED is the wire type
   * used when this message is nested inside another message.
   */
  public static final ProtoAdapter<PageResponse> ADAPTER =
      new PageResponseAdapter(FieldEncoding.LENGTH_DELIMITED, PageResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The constructor does not apply this default, so a nextOffset that was never set stays null
   * rather than empty.
   */
  public static final String DEFAULT_NEXTOFFSET = "";

  @WireField(
      tag = 1,
      adapter = "com.tordevio.larkplayer.proto.Card#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Card> card;

  @WireField(
      tag = 2,
      adapter = "com.tordevio.larkplayer.proto.Annotation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Annotation> annotation;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nextOffset;

  /**
   * The build method enforces this field, but the constructors do not check it. Code that calls a
   * constructor directly must pass a non-null result, because equals and hashCode call methods on
   * it.
   */
  @WireField(
      tag = 101,
      adapter = "com.tordevio.larkplayer.proto.ResultStatus#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ResultStatus result;

  public PageResponse(List<Card> card, List<Annotation> annotation, String nextOffset,
      ResultStatus result) {
    // A message created in code rather than decoded starts with no unknown fields.
    this(card, annotation, nextOffset, result, ByteString.EMPTY);
  }

  public PageResponse(List<Card> card, List<Annotation> annotation, String nextOffset,
      ResultStatus result, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The caller's lists are copied into immutable ones, so later changes to those lists do not
    // reach this message.
    this.card = Internal.immutableCopyOf("card", card);
    this.annotation = Internal.immutableCopyOf("annotation", annotation);
    this.nextOffset = nextOffset;
    this.result = result;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets mutable copies of the lists, so edits made through it leave this message
    // unchanged.
    builder.card = Internal.copyOf("card", card);
    builder.annotation = Internal.copyOf("annotation", annotation);
    builder.nextOffset = nextOffset;
    builder.result = result;
    // Keeping the unknown fields lets a rebuilt message encode them again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PageResponse)) return false;
    PageResponse o = (PageResponse) other;
    return unknownFields().equals(o.unknownFields())
        && card.equals(o.card)
        && annotation.equals(o.annotation)
        && Internal.equals(nextOffset, o.nextOffset)
        && result.equals(o.result);
  }

  @Override
  public int hashCode() {
    // The hashCode field is a cache where 0 means "not computed yet". A hash that really works out
    // to 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + card.hashCode();
      result = result * 37 + annotation.hashCode();
      // A null nextOffset adds 0, which matches the null-tolerant comparison in equals.
      result = result * 37 + (nextOffset != null ? nextOffset.hashCode() : 0);
      result = result * 37 + this.result.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!card.isEmpty()) builder.append(", card=").append(card);
    if (!annotation.isEmpty()) builder.append(", annotation=").append(annotation);
    if (nextOffset != null) builder.append(", nextOffset=").append(nextOffset);
    builder.append(", result=").append(result);
    // Each piece starts with ", ", and the result piece is always present. Replacing the first two
    // characters turns that leading separator into the class name, so a page with only a result
    // prints as "PageResponse{result=...}".
    return builder.replace(0, 2, "PageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PageResponse, Builder> {
    public List<Card> card;

    public List<Annotation> annotation;

    public String nextOffset;

    public ResultStatus result;

    public Builder() {
      // Both lists start empty, so build works even if neither list was set.
      card = Internal.newMutableList();
      annotation = Internal.newMutableList();
    }

    public Builder card(List<Card> card) {
      // Lists that contain null elements are rejected here. The list is stored as given and is
      // only copied when build calls the constructor.
      Internal.checkElementsNotNull(card);
      this.card = card;
      return this;
    }

    public Builder annotation(List<Annotation> annotation) {
      Internal.checkElementsNotNull(annotation);
      this.annotation = annotation;
      return this;
    }

    public Builder nextOffset(String nextOffset) {
      this.nextOffset = nextOffset;
      return this;
    }

    public Builder result(ResultStatus result) {
      this.result = result;
      return this;
    }

    @Override
    public PageResponse build() {
      if (result == null) {
        // result is the only required field, and this is the only check made before building.
        throw Internal.missingRequiredFields(result, "result");
      }
      return new PageResponse(card, annotation, nextOffset, result, super.buildUnknownFields());
    }
  }
}

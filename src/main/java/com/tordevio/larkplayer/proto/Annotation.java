package com.tordevio.larkplayer.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;
import app.core.HashUtils;

/**
 * Immutable protobuf message carrying one annotation: a required int id, optional string, int,
 * long and double values, and an action string, on tags 1 to 6. Encoding goes through ADAPTER. The
 * Builder collects fields, and its build() rejects a missing id. newBuilder copies a message back
 * into a builder together with its unknown fields, so fields this type does not know survive a
 * rebuild. equals and hashCode cover every field plus the unknown bytes, and the hash is cached in
 * the base class's hashCode field.
 */
public final class Annotation extends Message<Annotation, Annotation.Builder> {
    /**
     * ADAPTER is handed to the Message superclass by every constructor, so every instance encodes
     * through it.
     */
    public static final ProtoAdapter<Annotation> ADAPTER = new AnnotationAdapter(FieldEncoding.LENGTH_DELIMITED, Annotation.class);
    private static final long serialVersionUID = 0L;
    /**
     * These defaults are not applied by the constructors or the builder, so an absent optional
     * field stays null on the message.
     */
    public static final   Integer DEFAULT_ANNOTATIONID = 0;
    public static final   String  DEFAULT_STRINGVALUE  = "";
    public static final   Integer DEFAULT_INTVALUE     = 0;
    public static final   Long    DEFAULT_LONGVALUE    = 0L;
    public static final   Double  DEFAULT_DOUBLEVALUE  = 0D;

    public static final String DEFAULT_ACTION = "";

    /**
     * annotationId must be non-null on any instance, because equals and hashCode call methods on
     * it directly. build() enforces this, but the public constructors do not check it.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer annotationId;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String stringValue;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer intValue;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long longValue;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double doubleValue;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action;

    public Annotation(Integer annotationId, String stringValue, Integer intValue, Long longValue, Double doubleValue, String action) {
        // Messages built this way carry no unknown fields.
        this(annotationId, stringValue, intValue, longValue, doubleValue, action, ByteString.EMPTY);
    }

    public Annotation(Integer annotationId, String stringValue, Integer intValue, Long longValue, Double doubleValue, String action, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.annotationId = annotationId;
        this.stringValue = stringValue;
        this.intValue = intValue;
        this.longValue = longValue;
        this.doubleValue = doubleValue;
        this.action = action;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.annotationId = annotationId;
        builder.stringValue = stringValue;
        builder.intValue = intValue;
        builder.longValue = longValue;
        builder.doubleValue = doubleValue;
        builder.action = action;
        // Unknown fields are copied too, so the message rebuilt from this builder encodes them
        // again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Annotation)) return false;
        Annotation o = (Annotation) other;
        // Unknown fields are compared first. The optional fields go through Internal.equals, which
        // treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && annotationId.equals(o.annotationId)
                && Internal.equals(stringValue, o.stringValue)
                && Internal.equals(intValue, o.intValue)
                && Internal.equals(longValue, o.longValue)
                && Internal.equals(doubleValue, o.doubleValue)
                && Internal.equals(action, o.action);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash is not computed yet, so a message whose real hash is
        // 0 recomputes it on every call. Each step multiplies the running value by 37 and adds the
        // next field's hash, and a null field adds 0. For example, a running value of 2 and an id
        // of 5 give 2*37+5 = 79.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + annotationId.hashCode();
            result = result * 37 + (stringValue != null ? stringValue.hashCode() : 0);
            result = result * 37 + (intValue != null ? intValue.hashCode() : 0);
            result = result * 37 + (longValue != null ? longValue.hashCode() : 0);
            result = result * 37 + (doubleValue != null ? doubleValue.hashCode() : 0);
            result = result * 37 + (action != null ? action.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Every label starts with ", ", and null optional fields are left out.
        StringBuilder builder = HashUtils.newStringBuilder(", annotationId=");
        builder.append(annotationId);
        if (stringValue != null) builder.append(", stringValue=").append(stringValue);
        if (intValue != null) builder.append(", intValue=").append(intValue);
        if (longValue != null) builder.append(", longValue=").append(longValue);
        if (doubleValue != null) builder.append(", doubleValue=").append(doubleValue);
        if (action != null) builder.append(", action=").append(action);
        // The first two characters, the leading ", ", become "Annotation{". For example, id 3 with
        // action "play" prints Annotation{annotationId=3, action=play}.
        return builder.replace(0, 2, "Annotation{").append('}').toString();
    }

    /**
     * Mutable accumulator. Every setter returns this, so calls chain, and nothing is checked until
     * build().
     */
    public static final class Builder extends Message.Builder<Annotation, Builder> {
        public Integer annotationId;

        public String stringValue;

        public Integer intValue;

        public Long longValue;

        public Double doubleValue;

        public String action;

        public Builder() {
        }

        public Builder annotationId(Integer annotationId) {
            this.annotationId = annotationId;
            return this;
        }

        public Builder stringValue(String stringValue) {
            this.stringValue = stringValue;
            return this;
        }

        public Builder intValue(Integer intValue) {
            this.intValue = intValue;
            return this;
        }

        public Builder longValue(Long longValue) {
            this.longValue = longValue;
            return this;
        }

        public Builder doubleValue(Double doubleValue) {
            this.doubleValue = doubleValue;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        @Override
        public Annotation build() {
            // Only the required tag 1 is checked. Internal.missingRequiredFields builds the
            // exception that is thrown.
            if (annotationId == null) {
                throw Internal.missingRequiredFields(annotationId, "annotationId");
            }
            // Unknown fields collected by the base builder are attached to the new message.
            return new Annotation(annotationId, stringValue, intValue, longValue, doubleValue, action, super.buildUnknownFields());
        }
    }
}

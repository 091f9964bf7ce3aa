package com.tordevio.larkplayer.proto;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;
import app.core.HashUtils;

public final class Card extends Message<Card, Card.Builder> {
    /**
     * Card's own ADAPTER is also named as the adapter of the subcard field, so cards nest
     * recursively through the same adapter.
     */
    public static final ProtoAdapter<Card> ADAPTER = new CardAdapter(FieldEncoding.LENGTH_DELIMITED, Card.class);
    private static final long serialVersionUID = 0L;
    public static final   Integer DEFAULT_CARDID = 0;
    public static final String DEFAULT_ACTION = "";

    public static final String DEFAULT_CARDTYPE = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.REQUIRED
    )
    public final Integer cardId;

    @WireField(
        tag = 2,
        adapter = "com.tordevio.larkplayer.proto.Annotation#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Annotation> annotation;

    @WireField(
        tag = 3,
        adapter = "com.tordevio.larkplayer.proto.Card#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<Card> subcard;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String action;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cardType;

    @WireField(
        tag = 7,
        adapter = "com.tordevio.larkplayer.proto.ExtensionMeta#ADAPTER"
    )
    public final ExtensionMeta extension;

    /**
     * Not a protobuf field. equals compares it by reference, while hashCode uses its hashCode, and
     * toString leaves it out.
     */
    public final MediaWrapper mediaWrapper;

    public Card(Integer cardId, List<Annotation> annotation, List<Card> subcard, String action, String cardType, ExtensionMeta extension) {
        // Cards made with this constructor have no MediaWrapper and no unknown fields.
        this(cardId, annotation, subcard, action, cardType, extension, null, ByteString.EMPTY);
    }

    public Card(Integer cardId, List<Annotation> annotation, List<Card> subcard, String action, String cardType,
                ExtensionMeta extension, MediaWrapper mediaWrapper, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cardId = cardId;
        // Both lists are copied into immutable lists, so later edits to the caller's or a
        // builder's lists do not reach this message.
        this.annotation = Internal.immutableCopyOf("annotation", annotation);
        this.subcard = Internal.immutableCopyOf("subcard", subcard);
        this.action = action;
        this.cardType = cardType;
        this.extension = extension;
        this.mediaWrapper = mediaWrapper;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cardId = cardId;
        // Mutable copies are made so that edits through the builder leave this message's immutable
        // lists untouched.
        builder.annotation = Internal.copyOf("annotation", annotation);
        builder.subcard = Internal.copyOf("subcard", subcard);
        builder.action = action;
        builder.cardType = cardType;
        builder.extension = extension;
        builder.mediaWrapper = mediaWrapper;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Card)) return false;
        Card o = (Card) other;
        // Lists are compared element by element, which recurses into subcards. The MediaWrapper
        // must be the very same object, so two cards with equal but distinct wrappers are unequal.
        return unknownFields().equals(o.unknownFields())
                && cardId.equals(o.cardId)
                && annotation.equals(o.annotation)
                && subcard.equals(o.subcard)
                && Internal.equals(action, o.action)
                && Internal.equals(cardType, o.cardType)
                && Internal.equals(extension, o.extension)
                && mediaWrapper == o.mediaWrapper;
    }

    @Override
    public int hashCode() {
        // Computed once and cached, the same way as in Annotation. A computed value of 0 is
        // recalculated on every call. The subcard term hashes the whole nested tree.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + cardId.hashCode();
            result = result * 37 + annotation.hashCode();
            result = result * 37 + subcard.hashCode();
            result = result * 37 + (action != null ? action.hashCode() : 0);
            result = result * 37 + (cardType != null ? cardType.hashCode() : 0);
            result = result * 37 + (extension != null ? extension.hashCode() : 0);
            result = result * 37 + (mediaWrapper != null ? mediaWrapper.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Empty lists and null fields are left out, and so is mediaWrapper.
        StringBuilder builder = HashUtils.newStringBuilder(", cardId=");
        builder.append(cardId);
        if (!annotation.isEmpty()) builder.append(", annotation=").append(annotation);
        if (!subcard.isEmpty()) builder.append(", subcard=").append(subcard);
        if (action != null) builder.append(", action=").append(action);
        if (cardType != null) builder.append(", cardType=").append(cardType);
        if (extension != null) builder.append(", extension=").append(extension);
        // The leading ", " of the first label becomes "Card{". For example, id 7 with no other
        // fields prints Card{cardId=7}.
        return builder.replace(0, 2, "Card{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Card, Builder> {
        public Integer cardId;

        public List<Annotation> annotation;

        public List<Card> subcard;

        public String action;

        public String cardType;

        public ExtensionMeta extension;

        public MediaWrapper mediaWrapper;

        public Builder() {
            // Both lists start empty, so a card built without setting them has empty lists, never
            // null ones.
            annotation = Internal.newMutableList();
            subcard = Internal.newMutableList();
        }

        public Builder cardId(Integer cardId) {
            this.cardId = cardId;
            return this;
        }

        public Builder annotation(List<Annotation> annotation) {
            // A list containing a null element is rejected here. The list itself is stored as
            // given and is only copied when build() constructs the card.
            Internal.checkElementsNotNull(annotation);
            this.annotation = annotation;
            return this;
        }

        public Builder subcard(List<Card> subcard) {
            Internal.checkElementsNotNull(subcard);
            this.subcard = subcard;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder cardType(String cardType) {
            this.cardType = cardType;
            return this;
        }

        public Builder extension(ExtensionMeta extension) {
            this.extension = extension;
            return this;
        }

        /**
         * The only builder setter for the non-protobuf MediaWrapper, and the only setter not named
         * after its field.
         */
        public Builder cardMediaWrapper(MediaWrapper mediaWrapper) {
            this.mediaWrapper = mediaWrapper;
            return this;
        }

        @Override
        public Card build() {
            // Only the required cardId is checked here. Nested annotations and subcards were
            // already built, and so were checked when they were built.
            if (cardId == null) {
                throw Internal.missingRequiredFields(cardId, "cardId");
            }
            return new Card(cardId, annotation, subcard, action, cardType, extension, mediaWrapper, super.buildUnknownFields());
        }
    }
}

/*
 * An immutable protocol buffers message holding one optional nested Review in field 1, plus a
 * mutable Builder that assembles it. Bytes come in through PARSER, which runs the private stream
 * constructor, or through Builder.mergeFrom, and go out through writeTo. Bit 0 of bitField0_
 * records whether the review is present, in both the message and the builder. The builder keeps
 * the review either as a plain reference or, once nested editing is requested, inside a
 * SingleFieldBuilderV3, and buildPartial copies whichever is active. Serialized size and hash code
 * are cached after their first computation.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReasonReview extends GeneratedMessageV3 implements ReasonReviewOrBuilder {
    /**
     * Shared empty message with no review set; toBuilder tests identity against it to skip a
     * needless merge.
     */
    private static final ReasonReview DEFAULT_INSTANCE = new ReasonReview();
    @Deprecated
    public static final Parser<ReasonReview> PARSER = new AbstractParser<ReasonReview>() {
        @Override
        public ReasonReview parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ReasonReview(input, extensionRegistry);
        }
    };
    public static final int REVIEW_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0;
    /**
     * Bit 0 (value 1) means field 1 was set; hasReview, writeTo, equals and hashCode all consult
     * it rather than checking review_ for null.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false; nothing in this class ever
     * stores 0.
     */
    private byte memoizedIsInitialized;
    /**
     * Null while no review is set; the getters substitute Review.getDefaultInstance() so callers
     * never receive null.
     */
    private Review review_;

    /**
     * Used by Builder.buildPartial, which fills the fields directly after construction.
     */
    private ReasonReview(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private ReasonReview() {
        this.memoizedIsInitialized = -1;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ReasonReview();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) or until parseUnknownField returns false. Tag 10
     * is field 1 with wire type 2: (1 << 3) | 2 = 10. Every other tag is kept in the unknown field
     * set, so it is written back out unchanged. A null registry throws NullPointerException before
     * any byte is read.
     */
    private ReasonReview(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // If field 1 appears twice, the second copy is merged into the first
                            // rather than replacing it: the earlier value is turned into a builder
                            // and the newly read message is merged on top.
                            Review.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.review_.toBuilder();
                            }
                            this.review_ = input.readMessage(Review.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.review_);
                                this.review_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets Builder.mergeFrom recover the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_ReasonReview_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Table used by reflective field access such as setField and getField; it is initialized
        // on demand against this class and its Builder.
        return GooglePlay.internal_static_ReasonReview_fieldAccessorTable.ensureFieldAccessorsInitialized(ReasonReview.class, Builder.class);
    }

    @Override
    public boolean hasReview() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public Review getReview() {
        Review review = this.review_;
        return review == null ? Review.getDefaultInstance() : review;
    }

    @Override
    public ReviewOrBuilder getReviewOrBuilder() {
        Review review = this.review_;
        return review == null ? Review.getDefaultInstance() : review;
    }

    /**
     * With no required fields, the first call caches 1 and every later call returns true from the
     * cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(1, getReview());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getReview());
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReasonReview)) {
            return super.equals(obj);
        }
        ReasonReview other = (ReasonReview) obj;
        if (hasReview() != other.hasReview()) {
            return false;
        }
        if ((!hasReview() || getReview().equals(other.getReview())) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasReview()) {
            hash = (((hash * 37) + 1) * 53) + getReview().hashCode();
        }
        int hash2 = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    /**
     * Every parseFrom overload hands its input to PARSER; the InputStream and CodedInputStream
     * forms report read errors as IOException through the GeneratedMessageV3 helpers.
     */
    public static ReasonReview parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonReview parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonReview parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonReview parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonReview parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonReview parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonReview parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReasonReview parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix ahead of the message bytes, so several messages can follow
     * one another on one stream.
     */
    public static ReasonReview parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ReasonReview parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReasonReview parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ReasonReview parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ReasonReview.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder yields a fresh empty builder.
     */
    public static ReasonReview.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The prototype's review and unknown fields are merged into an empty builder, giving an
     * editable copy.
     */
    public static ReasonReview.Builder newBuilder(ReasonReview prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ReasonReview.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ReasonReview.Builder() : new ReasonReview.Builder().mergeFrom(this);
    }

    @Override
    protected ReasonReview.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new ReasonReview.Builder(parent);
    }

    public static ReasonReview getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ReasonReview> parser() {
        return PARSER;
    }

    @Override
    public Parser<ReasonReview> getParserForType() {
        return PARSER;
    }

    @Override
    public ReasonReview getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Its bitField0_ tracks presence on its own and is copied
     * to the message on build.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ReasonReview.Builder> implements ReasonReviewOrBuilder {
        private int bitField0_;
        /**
         * Once this field builder exists, review_ is set to null and every read and write goes
         * through the field builder, so only one of the two ever holds the value.
         */
        private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> reviewBuilder_;
        private Review review_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_ReasonReview_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ReasonReview_fieldAccessorTable.ensureFieldAccessorsInitialized(ReasonReview.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the inherited alwaysUseFieldBuilders flag is on, the nested field builder is
         * created up front instead of on first request.
         */
        private void maybeForceBuilderInitialization() {
            if (ReasonReview.alwaysUseFieldBuilders) {
                getReviewFieldBuilder();
            }
        }

        @Override
        public ReasonReview.Builder clear() {
            super.clear();
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.review_ = null;
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -2;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_ReasonReview_descriptor;
        }

        @Override
        public ReasonReview getDefaultInstanceForType() {
            return ReasonReview.getDefaultInstance();
        }

        @Override
        public ReasonReview build() {
            ReasonReview result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public ReasonReview buildPartial() {
            ReasonReview result = new ReasonReview(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.review_ = this.review_;
                } else {
                    result.review_ = singleFieldBuilderV3.build();
                }
                to_bitField0_ |= 1;
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public ReasonReview.Builder clone() {
            return super.clone();
        }

        @Override
        public ReasonReview.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public ReasonReview.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public ReasonReview.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public ReasonReview.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public ReasonReview.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public ReasonReview.Builder mergeFrom(Message other) {
            if (other instanceof ReasonReview) {
                return mergeFrom((ReasonReview) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public ReasonReview.Builder mergeFrom(ReasonReview other) {
            // Merging the default instance changes nothing, so it returns early without raising
            // onChanged.
            if (other == ReasonReview.getDefaultInstance()) {
                return this;
            }
            if (other.hasReview()) {
                mergeReview(other.getReview());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ReasonReview.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ReasonReview parsedMessage = null;
            ReasonReview parsedMessage2;
            try {
                try {
                    parsedMessage2 = ReasonReview.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReasonReview) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        @Override
        public boolean hasReview() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public Review getReview() {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                Review review = this.review_;
                return review == null ? Review.getDefaultInstance() : review;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any earlier review outright, unlike mergeReview. On the plain path null is
         * rejected with NullPointerException before any state changes.
         */
        public ReasonReview.Builder setReview(Review value) {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.review_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * The value is built once at call time, so later edits to builderForValue do not reach
         * this builder.
         */
        public ReasonReview.Builder setReview(Review.Builder builderForValue) {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.review_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * With no review present (bit clear, null or the default instance) the value is stored as
         * is. Otherwise the two are combined through Review.newBuilder(existing).mergeFrom(value),
         * so fields set only in the existing review survive and those set in value are added.
         */
        public ReasonReview.Builder mergeReview(Review value) {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                Review review = this.review_;
                if ((this.bitField0_ & 1) == 0 || review == null || review == Review.getDefaultInstance()) {
                    this.review_ = value;
                } else {
                    this.review_ = Review.newBuilder(this.review_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 1;
            return this;
        }

        public ReasonReview.Builder clearReview() {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.review_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            // The presence bit is cleared after the value itself, on both storage paths.
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Marks the review present even if the caller never edits the returned builder, and
         * switches storage to the field builder for the rest of this builder's life.
         */
        public Review.Builder getReviewBuilder() {
            this.bitField0_ |= 1;
            onChanged();
            return getReviewFieldBuilder().getBuilder();
        }

        @Override
        public ReviewOrBuilder getReviewOrBuilder() {
            SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> singleFieldBuilderV3 = this.reviewBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Review review = this.review_;
            return review == null ? Review.getDefaultInstance() : review;
        }

        /**
         * Created lazily, seeded with the current review (the default if unset), wired to this
         * builder's parent for change notices and given its clean state; review_ is nulled
         * afterwards so no stale copy is left.
         */
        private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> getReviewFieldBuilder() {
            if (this.reviewBuilder_ == null) {
                this.reviewBuilder_ = new SingleFieldBuilderV3<>(getReview(), getParentForChildren(), isClean());
                this.review_ = null;
            }
            return this.reviewBuilder_;
        }

        @Override
        public final ReasonReview.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final ReasonReview.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

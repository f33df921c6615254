/*
 * Holds a protocol buffer message with one optional string, descriptionHtml (field 3), and four
 * optional nested messages (fields 4, 5, 7 and 9), along with its mutable Builder. Bytes enter
 * through PARSER, whose parsePartialFrom runs the stream constructor. The resulting instance
 * records which fields arrived in bitField0_ and keeps unmatched fields in unknownFields. The
 * has-methods, writeTo, getSerializedSize, equals and hashCode all test the same bit per field, so
 * presence, not value, decides what is written and compared. The Builder keeps its own presence
 * bits and hands them to a new instance in buildPartial.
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
import java.util.Objects;

/**
 * After construction no public method changes field values; only caches change: the representation
 * held in descriptionHtml_ and the memoized size, hash and initialization flags.
 */
public final class Reason extends GeneratedMessageV3 implements ReasonOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 descriptionHtml, 2 reasonPlusOne, 4 reasonReview, 8 dismissal, 16
     * reasonUserAction. A field counts as set only when its bit is on, even though
     * descriptionHtml_ always holds a non-null value.
     */
    private int bitField0_;
    public static final int DESCRIPTIONHTML_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the getters below swap in the converted form, and
     * volatile makes that swap visible to other threads reading the same message.
     */
    private volatile Object descriptionHtml_;
    public static final int REASONPLUSONE_FIELD_NUMBER = 4;
    /**
     * This and the three message fields below stay null until read or set; the getters substitute
     * the matching type's default instance, so callers never see null.
     */
    private ReasonPlusOne reasonPlusOne_;
    public static final int REASONREVIEW_FIELD_NUMBER = 5;
    private ReasonReview reasonReview_;
    public static final int DISMISSAL_FIELD_NUMBER = 7;
    private Dismissal dismissal_;
    public static final int REASONUSERACTION_FIELD_NUMBER = 9;
    private ReasonUserAction reasonUserAction_;
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not; written only by isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message created in the static block; toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work.
     */
    private static final Reason DEFAULT_INSTANCE;
    /**
     * Backs every parseFrom overload; parser() and getParserForType return this same object.
     */
    @Deprecated
    public static final Parser<Reason> PARSER;

    /**
     * Used by Builder.buildPartial, which then copies fields and presence bits in directly; the
     * superclass constructor takes the builder's unknown fields.
     */
    private Reason(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Empty message: descriptionHtml_ starts as the empty String, the four message fields as null,
     * and no presence bit is set.
     */
    private Reason() {
        this.memoizedIsInitialized = -1;
        this.descriptionHtml_ = "";
    }

    /**
     * Runtime hook for a fresh empty instance; it returns a new object, not DEFAULT_INSTANCE.
     */
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new Reason();
    }

    /**
     * Fields read from the wire that no case in the parsing constructor matched; writeTo emits
     * them back after the known fields.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports an end-group tag,
     * setting each field and its presence bit as it arrives. A tag is (field number << 3) | wire
     * type; descriptionHtml is field 3 with length-delimited type 2, giving 3 * 8 + 2 = 26. A
     * repeated string occurrence overwrites the earlier one, while repeated message occurrences
     * are merged.
     */
    private Reason(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Fails at once on a null registry, before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        // Unknown tags collect here and move into unknownFields in the finally block, so they are
        // kept even when parsing stops partway.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 26: {
                        // Stored as raw bytes without a UTF-8 check; getDescriptionHtml decodes on
                        // first access.
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 1;
                        this.descriptionHtml_ = bs;
                        break;
                    }
                    case 34: {
                        // If field 4 (tag 4 * 8 + 2 = 34) was already seen, the new occurrence is
                        // merged onto the old one; a first copy setting one subfield and a second
                        // setting another yields a message holding both.
                        ReasonPlusOne.Builder subBuilder = null;
                        if ((this.bitField0_ & 2) != 0) {
                            subBuilder = this.reasonPlusOne_.toBuilder();
                        }

                        this.reasonPlusOne_ = input.readMessage(ReasonPlusOne.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.reasonPlusOne_);
                            this.reasonPlusOne_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 2;
                        break;
                    }
                    case 42: {
                        // Same merge-on-repeat handling for field 5, tag 5 * 8 + 2 = 42.
                        ReasonReview.Builder subBuilder = null;
                        if ((this.bitField0_ & 4) != 0) {
                            subBuilder = this.reasonReview_.toBuilder();
                        }

                        this.reasonReview_ = input.readMessage(ReasonReview.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.reasonReview_);
                            this.reasonReview_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 4;
                        break;
                    }
                    case 58: {
                        // Same handling for field 7, tag 7 * 8 + 2 = 58.
                        Dismissal.Builder subBuilder = null;
                        if ((this.bitField0_ & 8) != 0) {
                            subBuilder = this.dismissal_.toBuilder();
                        }

                        this.dismissal_ = input.readMessage(Dismissal.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.dismissal_);
                            this.dismissal_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 8;
                        break;
                    }
                    case 74: {
                        // Same handling for field 9, tag 9 * 8 + 2 = 74.
                        ReasonUserAction.Builder subBuilder = null;
                        if ((this.bitField0_ & 16) != 0) {
                            subBuilder = this.reasonUserAction_.toBuilder();
                        }

                        this.reasonUserAction_ = input.readMessage(ReasonUserAction.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.reasonUserAction_);
                            this.reasonUserAction_ = subBuilder.buildPartial();
                        }

                        this.bitField0_ |= 16;
                        break;
                    }
                    default:
                        // Any other tag lands here, including a known field number arriving with a
                        // different wire type; a false return signals an end-group tag, which ends
                        // the loop.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so an unfinished message carried by an exception
            // also holds the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    /**
     * Schema descriptor kept in GooglePlay; reflection uses it, and hashCode mixes in its hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Reason_descriptor;
    }

    /**
     * Binds descriptor fields to the accessor methods of Reason and Builder, initializing the
     * table on first use.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Reason_fieldAccessorTable.ensureFieldAccessorsInitialized(Reason.class, Builder.class);
    }

    /**
     * True only after the field was read or set, even when its value is the empty string.
     */
    public boolean hasDescriptionHtml() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 on first call. The String replaces the bytes only when they
     * are valid UTF-8; otherwise each call decodes again, producing replacement characters, and
     * getDescriptionHtmlBytes still returns the original bytes.
     */
    public String getDescriptionHtml() {
        Object ref = this.descriptionHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.descriptionHtml_ = s;
            }

            return s;
        }
    }

    /**
     * Encodes a String to UTF-8 and stores the ByteString in its place; a stored ByteString is
     * returned as is.
     */
    public ByteString getDescriptionHtmlBytes() {
        Object ref = this.descriptionHtml_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.descriptionHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasReasonPlusOne() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * An unset field yields ReasonPlusOne's default instance, so only hasReasonPlusOne tells unset
     * apart from set-but-empty.
     */
    public ReasonPlusOne getReasonPlusOne() {
        return this.reasonPlusOne_ == null ? ReasonPlusOne.getDefaultInstance() : this.reasonPlusOne_;
    }

    public ReasonPlusOneOrBuilder getReasonPlusOneOrBuilder() {
        return this.reasonPlusOne_ == null ? ReasonPlusOne.getDefaultInstance() : this.reasonPlusOne_;
    }

    public boolean hasReasonReview() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Falls back to the default instance when unset, like the other nested getters.
     */
    public ReasonReview getReasonReview() {
        return this.reasonReview_ == null ? ReasonReview.getDefaultInstance() : this.reasonReview_;
    }

    public ReasonReviewOrBuilder getReasonReviewOrBuilder() {
        return this.reasonReview_ == null ? ReasonReview.getDefaultInstance() : this.reasonReview_;
    }

    public boolean hasDismissal() {
        return (this.bitField0_ & 8) != 0;
    }

    public Dismissal getDismissal() {
        return this.dismissal_ == null ? Dismissal.getDefaultInstance() : this.dismissal_;
    }

    public DismissalOrBuilder getDismissalOrBuilder() {
        return this.dismissal_ == null ? Dismissal.getDefaultInstance() : this.dismissal_;
    }

    public boolean hasReasonUserAction() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReasonUserAction getReasonUserAction() {
        return this.reasonUserAction_ == null ? ReasonUserAction.getDefaultInstance() : this.reasonUserAction_;
    }

    public ReasonUserActionOrBuilder getReasonUserActionOrBuilder() {
        return this.reasonUserAction_ == null ? ReasonUserAction.getDefaultInstance() : this.reasonUserAction_;
    }

    /**
     * No field is checked here, so the first call stores 1 and every call returns true; the cached
     * byte only spares repeated work.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes only fields whose presence bit is set, in ascending field number order, then the
     * unknown fields as read. A set but empty descriptionHtml is still written, as tag 26 followed
     * by length 0.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.descriptionHtml_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeMessage(4, this.getReasonPlusOne());
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeMessage(5, this.getReasonReview());
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeMessage(7, this.getDismissal());
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeMessage(9, this.getReasonUserAction());
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Uses the same presence tests as writeTo and caches the total in memoizedSize, with -1
     * meaning not computed. The two must stay in step, because length prefixes written from this
     * value have to match the bytes writeTo emits.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                // Counts tag and length prefix too: a 5-byte UTF-8 string costs 1 tag byte + 1
                // length byte + 5 = 7 bytes.
                size += GeneratedMessageV3.computeStringSize(3, this.descriptionHtml_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(4, this.getReasonPlusOne());
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(5, this.getReasonReview());
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(7, this.getDismissal());
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(9, this.getReasonUserAction());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares presence first, then values of present fields, then unknown fields. A non-Reason
     * argument falls back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Reason)) {
            return super.equals(obj);
        } else {
            Reason other = (Reason) obj;
            if (this.hasDescriptionHtml() != other.hasDescriptionHtml()) {
                return false;
            } else if (this.hasDescriptionHtml() && !this.getDescriptionHtml().equals(other.getDescriptionHtml())) {
                return false;
            } else if (this.hasReasonPlusOne() != other.hasReasonPlusOne()) {
                return false;
            } else if (this.hasReasonPlusOne() && !this.getReasonPlusOne().equals(other.getReasonPlusOne())) {
                return false;
            } else if (this.hasReasonReview() != other.hasReasonReview()) {
                return false;
            } else if (this.hasReasonReview() && !this.getReasonReview().equals(other.getReasonReview())) {
                return false;
            } else if (this.hasDismissal() != other.hasDismissal()) {
                return false;
            } else if (this.hasDismissal() && !this.getDismissal().equals(other.getDismissal())) {
                return false;
            } else if (this.hasReasonUserAction() != other.hasReasonUserAction()) {
                return false;
            } else if (this.hasReasonUserAction() && !this.getReasonUserAction().equals(other.getReasonUserAction())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Memoized in memoizedHashCode, where 0 means not computed. Each present field mixes in its
     * number via * 37 and its value hash via * 53, then the unknown fields via * 29. With only
     * descriptionHtml set: (((779 + d) * 37 + 3) * 53 + s) * 29 + u, where d, s and u are the
     * descriptor, string and unknown-field hashes. Int overflow wraps silently.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            // Mixes in the descriptor so the hash depends on the message type as well as the field
            // contents.
            hash += getDescriptor().hashCode();
            if (this.hasDescriptionHtml()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getDescriptionHtml().hashCode();
            }

            if (this.hasReasonPlusOne()) {
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getReasonPlusOne().hashCode();
            }

            if (this.hasReasonReview()) {
                hash = hash * 37 + 5;
                hash = hash * 53 + this.getReasonReview().hashCode();
            }

            if (this.hasDismissal()) {
                hash = hash * 37 + 7;
                hash = hash * 53 + this.getDismissal().hashCode();
            }

            if (this.hasReasonUserAction()) {
                hash = hash * 37 + 9;
                hash = hash * 53 + this.getReasonUserAction().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Every parseFrom overload goes through PARSER. As an AbstractParser it would reject a message
     * that isInitialized reports incomplete, but isInitialized here always returns true; malformed
     * bytes raise InvalidProtocolBufferException.
     */
    public static Reason parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Reason parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Reason parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Reason parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Reason parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Reason parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads surface read failures as plain IOException, unwrapped from the parser's
     * exception.
     */
    public static Reason parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Reason parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, so several
     * messages can share a stream; returns null if the stream is already at its end.
     */
    public static Reason parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Reason parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Reason parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Reason parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the set fields of prototype into a new empty Builder, leaving prototype unchanged.
     */
    public static Builder newBuilder(Reason prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a plain new Builder; any other instance
     * is merged in field by field.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field inside another builder; parent receives
     * the change notifications.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Reason getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Reason> parser() {
        return PARSER;
    }

    public Parser<Reason> getParserForType() {
        return PARSER;
    }

    public Reason getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Both constants are set once when the class loads; the parser creates each message
        // through the stream constructor, so a failed parse still carries whatever was read.
        DEFAULT_INSTANCE = new Reason();
        PARSER = new AbstractParser<Reason>() {
            public Reason parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Reason(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart with its own presence bits and values. Each nested field lives either in
     * its plain field or, once a nested builder is requested, in the matching SingleFieldBuilderV3
     * with the plain field set to null; every accessor checks which form is active. Changes call
     * onChanged so a parent builder, if any, sees them.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReasonOrBuilder {
        /**
         * Same bit layout as the message's bitField0_; buildPartial carries over the bits of set
         * fields.
         */
        private int bitField0_;
        private Object descriptionHtml_;
        private ReasonPlusOne reasonPlusOne_;
        /**
         * Non-null once getReasonPlusOneFieldBuilder has run; from then on it owns the value and
         * reasonPlusOne_ stays null. The three pairs below follow the same rule.
         */
        private SingleFieldBuilderV3<ReasonPlusOne, ReasonPlusOne.Builder, ReasonPlusOneOrBuilder> reasonPlusOneBuilder_;
        private ReasonReview reasonReview_;
        private SingleFieldBuilderV3<ReasonReview, ReasonReview.Builder, ReasonReviewOrBuilder> reasonReviewBuilder_;
        private Dismissal dismissal_;
        private SingleFieldBuilderV3<Dismissal, Dismissal.Builder, DismissalOrBuilder> dismissalBuilder_;
        private ReasonUserAction reasonUserAction_;
        private SingleFieldBuilderV3<ReasonUserAction, ReasonUserAction.Builder, ReasonUserActionOrBuilder> reasonUserActionBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Reason_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Reason_fieldAccessorTable.ensureFieldAccessorsInitialized(Reason.class, Builder.class);
        }

        /**
         * Starts empty; descriptionHtml_ is the empty String, not null, so its getters never meet
         * null.
         */
        private Builder() {
            this.descriptionHtml_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.descriptionHtml_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is on, creates all four nested field
         * builders up front instead of on first request.
         */
        private void maybeForceBuilderInitialization() {
            if (Reason.alwaysUseFieldBuilders) {
                this.getReasonPlusOneFieldBuilder();
                this.getReasonReviewFieldBuilder();
                this.getDismissalFieldBuilder();
                this.getReasonUserActionFieldBuilder();
            }

        }

        /**
         * Resets every field to its empty value and clears each presence bit; the masks -2, -3,
         * -5, -9 and -17 equal ~1, ~2, ~4, ~8 and ~16. Active nested field builders are reset
         * through their own clear.
         */
        public Builder clear() {
            super.clear();
            this.descriptionHtml_ = "";
            this.bitField0_ &= -2;
            if (this.reasonPlusOneBuilder_ == null) {
                this.reasonPlusOne_ = null;
            } else {
                this.reasonPlusOneBuilder_.clear();
            }

            this.bitField0_ &= -3;
            if (this.reasonReviewBuilder_ == null) {
                this.reasonReview_ = null;
            } else {
                this.reasonReviewBuilder_.clear();
            }

            this.bitField0_ &= -5;
            if (this.dismissalBuilder_ == null) {
                this.dismissal_ = null;
            } else {
                this.dismissalBuilder_.clear();
            }

            this.bitField0_ &= -9;
            if (this.reasonUserActionBuilder_ == null) {
                this.reasonUserAction_ = null;
            } else {
                this.reasonUserActionBuilder_.clear();
            }

            this.bitField0_ &= -17;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Reason_descriptor;
        }

        public Reason getDefaultInstanceForType() {
            return Reason.getDefaultInstance();
        }

        /**
         * Adds the isInitialized check to buildPartial; for Reason it never fails, since no field
         * is checked.
         */
        public Reason build() {
            Reason result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies values into a new Reason: nested fields only when their bit is set, taking a
         * built message from an active field builder. The result's bitField0_ is rebuilt from the
         * same bits; a builder with bits 1 and 8 set yields bitField0_ 9, so hasDescriptionHtml
         * and hasDismissal are true and the rest false.
         */
        public Reason buildPartial() {
            Reason result = new Reason(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            // Copied whatever bit 1 says; when the bit is clear this is the empty String left by
            // the constructor, clear or clearDescriptionHtml, and the message still reports the
            // field unset.
            result.descriptionHtml_ = this.descriptionHtml_;
            if ((from_bitField0_ & 2) != 0) {
                if (this.reasonPlusOneBuilder_ == null) {
                    result.reasonPlusOne_ = this.reasonPlusOne_;
                } else {
                    result.reasonPlusOne_ = this.reasonPlusOneBuilder_.build();
                }

                to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
                if (this.reasonReviewBuilder_ == null) {
                    result.reasonReview_ = this.reasonReview_;
                } else {
                    result.reasonReview_ = this.reasonReviewBuilder_.build();
                }

                to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 8) != 0) {
                if (this.dismissalBuilder_ == null) {
                    result.dismissal_ = this.dismissal_;
                } else {
                    result.dismissal_ = this.dismissalBuilder_.build();
                }

                to_bitField0_ |= 8;
            }

            if ((from_bitField0_ & 16) != 0) {
                if (this.reasonUserActionBuilder_ == null) {
                    result.reasonUserAction_ = this.reasonUserAction_;
                } else {
                    result.reasonUserAction_ = this.reasonUserActionBuilder_.build();
                }

                to_bitField0_ |= 16;
            }

            result.bitField0_ = to_bitField0_;
            // Marks the builder clean so its next change notifies the parent again.
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective setters go through the field accessor table, which calls the typed
         * setters below.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Dispatches to the typed merge when other is a Reason; any other message type is merged
         * reflectively by the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof Reason) {
                return this.mergeFrom((Reason) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies each field present in other: descriptionHtml overwrites, while nested messages
         * merge into any existing value through the merge methods, and unknown fields are added.
         * Merging the default instance returns at once without calling onChanged.
         */
        public Builder mergeFrom(Reason other) {
            if (other == Reason.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasDescriptionHtml()) {
                    this.bitField0_ |= 1;
                    // Takes other's stored form as is, String or ByteString, without converting.
                    this.descriptionHtml_ = other.descriptionHtml_;
                    this.onChanged();
                }

                if (other.hasReasonPlusOne()) {
                    this.mergeReasonPlusOne(other.getReasonPlusOne());
                }

                if (other.hasReasonReview()) {
                    this.mergeReasonReview(other.getReasonReview());
                }

                if (other.hasDismissal()) {
                    this.mergeDismissal(other.getDismissal());
                }

                if (other.hasReasonUserAction()) {
                    this.mergeReasonUserAction(other.getReasonUserAction());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * No field is checked, so a builder can always be built.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole Reason from input and merges it in. On a parse error the finally block
         * still merges whatever was read before the failure, then the error is rethrown, unwrapped
         * to its underlying IOException where there is one.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Reason parsedMessage = null;

            try {
                parsedMessage = Reason.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Reason) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public boolean hasDescriptionHtml() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Same lazy UTF-8 decoding as the message getter, caching in the builder's own field.
         */
        public String getDescriptionHtml() {
            Object ref = this.descriptionHtml_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.descriptionHtml_ = s;
                }

                return s;
            }
        }

        public ByteString getDescriptionHtmlBytes() {
            Object ref = this.descriptionHtml_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.descriptionHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null; an empty string is accepted and still marks the field present.
         */
        public Builder setDescriptionHtml(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1;
                this.descriptionHtml_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Clears bit 1 through mask -2 (~1) and restores the default instance's value, the empty
         * String.
         */
        public Builder clearDescriptionHtml() {
            this.bitField0_ &= -2;
            this.descriptionHtml_ = Reason.getDefaultInstance().getDescriptionHtml();
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes as given, without a UTF-8 check; decoding waits until
         * getDescriptionHtml.
         */
        public Builder setDescriptionHtmlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 1;
                this.descriptionHtml_ = value;
                this.onChanged();
                return this;
            }
        }

        public boolean hasReasonPlusOne() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Reads through the field builder when one is active, otherwise the plain field or the
         * default instance.
         */
        public ReasonPlusOne getReasonPlusOne() {
            if (this.reasonPlusOneBuilder_ == null) {
                return this.reasonPlusOne_ == null ? ReasonPlusOne.getDefaultInstance() : this.reasonPlusOne_;
            } else {
                return this.reasonPlusOneBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected here only on the plain-field path; with an active field builder the
         * value goes to setMessage.
         */
        public Builder setReasonPlusOne(ReasonPlusOne value) {
            if (this.reasonPlusOneBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.reasonPlusOne_ = value;
                this.onChanged();
            } else {
                this.reasonPlusOneBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Builds builderForValue now, so later changes to that builder do not reach this field.
         */
        public Builder setReasonPlusOne(ReasonPlusOne.Builder builderForValue) {
            if (this.reasonPlusOneBuilder_ == null) {
                this.reasonPlusOne_ = builderForValue.build();
                this.onChanged();
            } else {
                this.reasonPlusOneBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Merges only when a non-default value is already set; otherwise value replaces the field.
         * Merging into an unset field stores value itself, while merging into a set one builds a
         * new message combining both, with value's set fields taking precedence.
         */
        public Builder mergeReasonPlusOne(ReasonPlusOne value) {
            if (this.reasonPlusOneBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0 && this.reasonPlusOne_ != null && this.reasonPlusOne_ != ReasonPlusOne.getDefaultInstance()) {
                    this.reasonPlusOne_ = ReasonPlusOne.newBuilder(this.reasonPlusOne_).mergeFrom(value).buildPartial();
                } else {
                    this.reasonPlusOne_ = value;
                }

                this.onChanged();
            } else {
                this.reasonPlusOneBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Drops the value and clears bit 2 through mask -3 (~2); an active field builder is reset,
         * not discarded.
         */
        public Builder clearReasonPlusOne() {
            if (this.reasonPlusOneBuilder_ == null) {
                this.reasonPlusOne_ = null;
                this.onChanged();
            } else {
                this.reasonPlusOneBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Sets the presence bit before returning the nested builder, so merely requesting it makes
         * hasReasonPlusOne true and build includes the field even if the nested builder is never
         * changed.
         */
        public ReasonPlusOne.Builder getReasonPlusOneBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (ReasonPlusOne.Builder) this.getReasonPlusOneFieldBuilder().getBuilder();
        }

        public ReasonPlusOneOrBuilder getReasonPlusOneOrBuilder() {
            if (this.reasonPlusOneBuilder_ != null) {
                return this.reasonPlusOneBuilder_.getMessageOrBuilder();
            } else {
                return this.reasonPlusOne_ == null ? ReasonPlusOne.getDefaultInstance() : this.reasonPlusOne_;
            }
        }

        /**
         * Creates the field builder on first use, seeding it with the current value or the default
         * instance, then nulls reasonPlusOne_ so only one of the two holds the value.
         */
        private SingleFieldBuilderV3<ReasonPlusOne, ReasonPlusOne.Builder, ReasonPlusOneOrBuilder> getReasonPlusOneFieldBuilder() {
            if (this.reasonPlusOneBuilder_ == null) {
                this.reasonPlusOneBuilder_ = new SingleFieldBuilderV3<>(this.getReasonPlusOne(), this.getParentForChildren(), this.isClean());
                this.reasonPlusOne_ = null;
            }

            return this.reasonPlusOneBuilder_;
        }

        /**
         * The ReasonReview accessors below mirror the ReasonPlusOne ones, using presence bit 4 and
         * clear mask -5 (~4).
         */
        public boolean hasReasonReview() {
            return (this.bitField0_ & 4) != 0;
        }

        public ReasonReview getReasonReview() {
            if (this.reasonReviewBuilder_ == null) {
                return this.reasonReview_ == null ? ReasonReview.getDefaultInstance() : this.reasonReview_;
            } else {
                return this.reasonReviewBuilder_.getMessage();
            }
        }

        public Builder setReasonReview(ReasonReview value) {
            if (this.reasonReviewBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.reasonReview_ = value;
                this.onChanged();
            } else {
                this.reasonReviewBuilder_.setMessage(value);
            }

            this.bitField0_ |= 4;
            return this;
        }

        public Builder setReasonReview(ReasonReview.Builder builderForValue) {
            if (this.reasonReviewBuilder_ == null) {
                this.reasonReview_ = builderForValue.build();
                this.onChanged();
            } else {
                this.reasonReviewBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Merge only combines with an existing non-default value; an unset field simply takes
         * value.
         */
        public Builder mergeReasonReview(ReasonReview value) {
            if (this.reasonReviewBuilder_ == null) {
                if ((this.bitField0_ & 4) != 0 && this.reasonReview_ != null && this.reasonReview_ != ReasonReview.getDefaultInstance()) {
                    this.reasonReview_ = ReasonReview.newBuilder(this.reasonReview_).mergeFrom(value).buildPartial();
                } else {
                    this.reasonReview_ = value;
                }

                this.onChanged();
            } else {
                this.reasonReviewBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 4;
            return this;
        }

        public Builder clearReasonReview() {
            if (this.reasonReviewBuilder_ == null) {
                this.reasonReview_ = null;
                this.onChanged();
            } else {
                this.reasonReviewBuilder_.clear();
            }

            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Requesting this builder sets bit 4, so the field is serialized even if left empty.
         */
        public ReasonReview.Builder getReasonReviewBuilder() {
            this.bitField0_ |= 4;
            this.onChanged();
            return (ReasonReview.Builder) this.getReasonReviewFieldBuilder().getBuilder();
        }

        public ReasonReviewOrBuilder getReasonReviewOrBuilder() {
            if (this.reasonReviewBuilder_ != null) {
                return this.reasonReviewBuilder_.getMessageOrBuilder();
            } else {
                return this.reasonReview_ == null ? ReasonReview.getDefaultInstance() : this.reasonReview_;
            }
        }

        private SingleFieldBuilderV3<ReasonReview, ReasonReview.Builder, ReasonReviewOrBuilder> getReasonReviewFieldBuilder() {
            if (this.reasonReviewBuilder_ == null) {
                this.reasonReviewBuilder_ = new SingleFieldBuilderV3<>(this.getReasonReview(), this.getParentForChildren(), this.isClean());
                this.reasonReview_ = null;
            }

            return this.reasonReviewBuilder_;
        }

        /**
         * The Dismissal accessors follow the same scheme with bit 8, cleared through mask -9 (~8).
         */
        public boolean hasDismissal() {
            return (this.bitField0_ & 8) != 0;
        }

        public Dismissal getDismissal() {
            if (this.dismissalBuilder_ == null) {
                return this.dismissal_ == null ? Dismissal.getDefaultInstance() : this.dismissal_;
            } else {
                return this.dismissalBuilder_.getMessage();
            }
        }

        public Builder setDismissal(Dismissal value) {
            if (this.dismissalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.dismissal_ = value;
                this.onChanged();
            } else {
                this.dismissalBuilder_.setMessage(value);
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder setDismissal(Dismissal.Builder builderForValue) {
            if (this.dismissalBuilder_ == null) {
                this.dismissal_ = builderForValue.build();
                this.onChanged();
            } else {
                this.dismissalBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder mergeDismissal(Dismissal value) {
            if (this.dismissalBuilder_ == null) {
                if ((this.bitField0_ & 8) != 0 && this.dismissal_ != null && this.dismissal_ != Dismissal.getDefaultInstance()) {
                    this.dismissal_ = Dismissal.newBuilder(this.dismissal_).mergeFrom(value).buildPartial();
                } else {
                    this.dismissal_ = value;
                }

                this.onChanged();
            } else {
                this.dismissalBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder clearDismissal() {
            if (this.dismissalBuilder_ == null) {
                this.dismissal_ = null;
                this.onChanged();
            } else {
                this.dismissalBuilder_.clear();
            }

            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Requesting this builder sets bit 8, so the field counts as present from then on.
         */
        public Dismissal.Builder getDismissalBuilder() {
            this.bitField0_ |= 8;
            this.onChanged();
            return (Dismissal.Builder) this.getDismissalFieldBuilder().getBuilder();
        }

        public DismissalOrBuilder getDismissalOrBuilder() {
            if (this.dismissalBuilder_ != null) {
                return this.dismissalBuilder_.getMessageOrBuilder();
            } else {
                return this.dismissal_ == null ? Dismissal.getDefaultInstance() : this.dismissal_;
            }
        }

        private SingleFieldBuilderV3<Dismissal, Dismissal.Builder, DismissalOrBuilder> getDismissalFieldBuilder() {
            if (this.dismissalBuilder_ == null) {
                this.dismissalBuilder_ = new SingleFieldBuilderV3<>(this.getDismissal(), this.getParentForChildren(), this.isClean());
                this.dismissal_ = null;
            }

            return this.dismissalBuilder_;
        }

        /**
         * The ReasonUserAction accessors use bit 16, cleared through mask -17 (~16).
         */
        public boolean hasReasonUserAction() {
            return (this.bitField0_ & 16) != 0;
        }

        public ReasonUserAction getReasonUserAction() {
            if (this.reasonUserActionBuilder_ == null) {
                return this.reasonUserAction_ == null ? ReasonUserAction.getDefaultInstance() : this.reasonUserAction_;
            } else {
                return this.reasonUserActionBuilder_.getMessage();
            }
        }

        public Builder setReasonUserAction(ReasonUserAction value) {
            if (this.reasonUserActionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.reasonUserAction_ = value;
                this.onChanged();
            } else {
                this.reasonUserActionBuilder_.setMessage(value);
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder setReasonUserAction(ReasonUserAction.Builder builderForValue) {
            if (this.reasonUserActionBuilder_ == null) {
                this.reasonUserAction_ = builderForValue.build();
                this.onChanged();
            } else {
                this.reasonUserActionBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder mergeReasonUserAction(ReasonUserAction value) {
            if (this.reasonUserActionBuilder_ == null) {
                if ((this.bitField0_ & 16) != 0 && this.reasonUserAction_ != null && this.reasonUserAction_ != ReasonUserAction.getDefaultInstance()) {
                    this.reasonUserAction_ = ReasonUserAction.newBuilder(this.reasonUserAction_).mergeFrom(value).buildPartial();
                } else {
                    this.reasonUserAction_ = value;
                }

                this.onChanged();
            } else {
                this.reasonUserActionBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder clearReasonUserAction() {
            if (this.reasonUserActionBuilder_ == null) {
                this.reasonUserAction_ = null;
                this.onChanged();
            } else {
                this.reasonUserActionBuilder_.clear();
            }

            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Requesting this builder sets bit 16 before the field builder is created.
         */
        public ReasonUserAction.Builder getReasonUserActionBuilder() {
            this.bitField0_ |= 16;
            this.onChanged();
            return (ReasonUserAction.Builder) this.getReasonUserActionFieldBuilder().getBuilder();
        }

        public ReasonUserActionOrBuilder getReasonUserActionOrBuilder() {
            if (this.reasonUserActionBuilder_ != null) {
                return this.reasonUserActionBuilder_.getMessageOrBuilder();
            } else {
                return this.reasonUserAction_ == null ? ReasonUserAction.getDefaultInstance() : this.reasonUserAction_;
            }
        }

        /**
         * Last of the four lazy field builders; once it exists, getReasonUserAction reads from it
         * and reasonUserAction_ stays null.
         */
        private SingleFieldBuilderV3<ReasonUserAction, ReasonUserAction.Builder, ReasonUserActionOrBuilder> getReasonUserActionFieldBuilder() {
            if (this.reasonUserActionBuilder_ == null) {
                this.reasonUserActionBuilder_ = new SingleFieldBuilderV3<>(this.getReasonUserAction(), this.getParentForChildren(), this.isClean());
                this.reasonUserAction_ = null;
            }

            return this.reasonUserActionBuilder_;
        }

        /**
         * Replaces, rather than merges, the unknown fields carried into the next built message.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given unknown fields with those already held, grouped by field number;
         * mergeFrom(Reason) calls this.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

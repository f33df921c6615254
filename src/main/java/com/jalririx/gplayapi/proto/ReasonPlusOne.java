/*
 * Holds a message with an optional text field (field 1) and a repeated list of UserProfile
 * messages (field 3), and converts it to and from the protobuf wire format. Every parse path goes
 * through PARSER into the private stream constructor, which reads tags until the input ends and
 * keeps any field it does not recognise in an unknown-field set, so those fields are written back
 * out unchanged. A mutable Builder collects values, tracks field presence and list ownership in a
 * bit mask, and buildPartial hands its text and list over to a new message. The text is stored
 * either as a String or as raw ByteString and is converted only when asked for, with the converted
 * form cached. Serialized size and hash code are computed once and memoized, because field values
 * do not change after construction.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code ReasonPlusOne}
 */
public final class ReasonPlusOne extends
        GeneratedMessageV3 implements
        ReasonPlusOneOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ReasonPlusOne.newBuilder() to construct.
    private ReasonPlusOne(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Gives the defaults that a message without any fields has: an empty string and the shared
     * empty list. DEFAULT_INSTANCE uses this state, and so does the stream constructor as its
     * starting point.
     */
    private ReasonPlusOne() {
        localizedDescriptionHtml_ = "";
        userProfile_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ReasonPlusOne();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private ReasonPlusOne(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Calling this() first means that a field absent from the stream keeps its default rather
        // than staying null.
        this();
        Objects.requireNonNull(extensionRegistry);
        // Bit 0x2 of this local mask records whether userProfile_ has already been replaced by a
        // fresh ArrayList during this parse. It is separate from bitField0_, which only records
        // whether field 1 is present.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, and that value ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. The bytes are
                    // stored raw and are not checked as UTF-8 here, because decoding is left to
                    // getLocalizedDescriptionHtml.
                    case 10: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        localizedDescriptionHtml_ = bs;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2, since (3 << 3) | 2 = 26. The first
                    // occurrence swaps the shared empty list for a new ArrayList, and later
                    // occurrences append to it. For example, three field-3 entries in the stream
                    // give one list with three profiles in stream order.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            userProfile_ = new java.util.ArrayList<UserProfile>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        userProfile_.add(
                                input.readMessage(UserProfile.PARSER, extensionRegistry));
                        break;
                    }
                    // Any other tag is stored in unknownFields. parseUnknownField returns false
                    // only for a tag that ends the current group, and in that case parsing stops.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can still keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike. It wraps the list read-only and fixes the
            // unknown fields, so even a partial message attached to an exception is in a
            // consistent state.
            if (((mutable_bitField0_ & 0x00000002) != 0)) {
                userProfile_ = java.util.Collections.unmodifiableList(userProfile_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_ReasonPlusOne_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_ReasonPlusOne_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ReasonPlusOne.class, ReasonPlusOne.Builder.class);
    }

    /**
     * Only bit 0x1 is used here, and it records whether field 1 was set. The list has no presence
     * bit; an empty list means it is absent.
     */
    private int bitField0_;
    public static final int LOCALIZEDDESCRIPTIONHTML_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that a cached conversion written by
     * one thread is seen whole by other threads.
     */
    private volatile Object localizedDescriptionHtml_;

    /**
     * <code>optional string localizedDescriptionHtml = 1;</code>
     *
     * @return Whether the localizedDescriptionHtml field is set.
     */
    @Override
    public boolean hasLocalizedDescriptionHtml() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string localizedDescriptionHtml = 1;</code>
     *
     * @return The localizedDescriptionHtml.
     */
    @Override
    public String getLocalizedDescriptionHtml() {
        // A ByteString is decoded on each call until it turns out to be valid UTF-8. Only then is
        // the String cached, so invalid bytes stay stored as they were received and are
        // re-serialized without loss.
        Object ref = localizedDescriptionHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                localizedDescriptionHtml_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string localizedDescriptionHtml = 1;</code>
     *
     * @return The bytes for localizedDescriptionHtml.
     */
    @Override
    public ByteString
    getLocalizedDescriptionHtmlBytes() {
        // This converts the other way: a String is encoded once and the bytes replace it, so later
        // writes and size computations reuse them.
        Object ref = localizedDescriptionHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            localizedDescriptionHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USERPROFILE_FIELD_NUMBER = 3;
    private List<UserProfile> userProfile_;

    /**
     * <code>repeated .UserProfile userProfile = 3;</code>
     */
    @Override
    public List<UserProfile> getUserProfileList() {
        // Returns the stored list itself, not a copy. This is the same list that writeTo, equals
        // and hashCode read.
        return userProfile_;
    }

    /**
     * <code>repeated .UserProfile userProfile = 3;</code>
     */
    @Override
    public List<? extends UserProfileOrBuilder>
    getUserProfileOrBuilderList() {
        return userProfile_;
    }

    /**
     * <code>repeated .UserProfile userProfile = 3;</code>
     */
    @Override
    public int getUserProfileCount() {
        return userProfile_.size();
    }

    /**
     * <code>repeated .UserProfile userProfile = 3;</code>
     */
    @Override
    public UserProfile getUserProfile(int index) {
        return userProfile_.get(index);
    }

    /**
     * <code>repeated .UserProfile userProfile = 3;</code>
     */
    @Override
    public UserProfileOrBuilder getUserProfileOrBuilder(
            int index) {
        return userProfile_.get(index);
    }

    /**
     * Uses -1 for not yet checked, 0 for false and 1 for true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields, so the check always passes, and the result is cached
        // as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Field 1 is written whenever its presence bit is set, even if the value is empty.
        // Profiles are written in list order and unknown fields come last, so that parsed input
        // round-trips.
        if (((bitField0_ & 0x00000001) != 0)) {
            GeneratedMessageV3.writeString(output, 1, localizedDescriptionHtml_);
        }
        for (int i = 0; i < userProfile_.size(); i++) {
            output.writeMessage(3, userProfile_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means the size has not been computed yet. The sum must match exactly what
        // writeTo emits, because callers use it to size buffers and length prefixes.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += GeneratedMessageV3.computeStringSize(1, localizedDescriptionHtml_);
        }
        for (int i = 0; i < userProfile_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(3, userProfile_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReasonPlusOne)) {
            // An object of another type is passed to the base class comparison instead of simply
            // returning false.
            return super.equals(obj);
        }
        ReasonPlusOne other = (ReasonPlusOne) obj;

        // Presence is compared before value, so an unset field and a field set to the default
        // value are not equal.
        if (hasLocalizedDescriptionHtml() != other.hasLocalizedDescriptionHtml()) return false;
        if (hasLocalizedDescriptionHtml()) {
            if (!getLocalizedDescriptionHtml()
                    .equals(other.getLocalizedDescriptionHtml())) return false;
        }
        if (!getUserProfileList()
                .equals(other.getUserProfileList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 is treated as not computed. A message whose hash really is 0
        // therefore recomputes it on every call, which still gives the right answer.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each field number is mixed in before its value, so the same value in different fields
        // hashes differently. Absent fields and an empty list are skipped, which keeps the hash
        // consistent with equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLocalizedDescriptionHtml()) {
            hash = (37 * hash) + LOCALIZEDDESCRIPTIONHTML_FIELD_NUMBER;
            hash = (53 * hash) + getLocalizedDescriptionHtml().hashCode();
        }
        if (getUserProfileCount() > 0) {
            hash = (37 * hash) + USERPROFILE_FIELD_NUMBER;
            hash = (53 * hash) + getUserProfileList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands the work to PARSER. A malformed or truncated input raises
     * InvalidProtocolBufferException.
     */
    public static ReasonPlusOne parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonPlusOne parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonPlusOne parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonPlusOne parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonPlusOne parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ReasonPlusOne parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReasonPlusOne parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream variants go through parseWithIOException, so a read
        // failure reaches the caller as a plain IOException rather than a protocol error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ReasonPlusOne parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReasonPlusOne parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form reads a varint length prefix first and then only that many bytes.
        // This lets several messages be read one after another from the same stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ReasonPlusOne parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ReasonPlusOne parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ReasonPlusOne parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, whose toBuilder returns an empty Builder without any
        // merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ReasonPlusOne prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it. Any other
        // message is merged into a fresh Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder attached to a parent builder, so that changes made here mark the
        // parent as changed.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code ReasonPlusOne}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ReasonPlusOneOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_ReasonPlusOne_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ReasonPlusOne_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ReasonPlusOne.class, ReasonPlusOne.Builder.class);
        }

        // Construct using ReasonPlusOne.newBuilder()
        private Builder() {
            // The Builder keeps the profiles in one of two modes: a plain list in userProfile_, or
            // a RepeatedFieldBuilderV3 in userProfileBuilder_ once nested builders are needed. The
            // other field is left unused, and every list method first checks which mode is active.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is set, the Builder switches to
            // field-builder mode at once instead of waiting for the first nested-builder request.
            if (ReasonPlusOne.alwaysUseFieldBuilders) {
                getUserProfileFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // In field-builder mode the nested builder is cleared but kept, so the Builder stays
            // in that mode. In plain mode the list goes back to the shared empty list and the
            // ownership bit 0x2 is dropped.
            super.clear();
            localizedDescriptionHtml_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            if (userProfileBuilder_ == null) {
                userProfile_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                userProfileBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_ReasonPlusOne_descriptor;
        }

        @Override
        public ReasonPlusOne getDefaultInstanceForType() {
            return ReasonPlusOne.getDefaultInstance();
        }

        @Override
        public ReasonPlusOne build() {
            // This never throws here, because isInitialized on this message always returns true.
            ReasonPlusOne result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ReasonPlusOne buildPartial() {
            ReasonPlusOne result = new ReasonPlusOne(this);
            // Only the presence bit 0x1 is carried over to the message. Bit 0x2 means "this
            // builder owns a mutable copy of the list", which has no meaning inside a message.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.localizedDescriptionHtml_ = localizedDescriptionHtml_;
            if (userProfileBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    // Wraps the list read-only and gives up ownership before sharing it with the
                    // result. A later add on this Builder then copies the list first, so the
                    // message already built keeps its contents. For example, building with [A] and
                    // then adding B leaves the message at [A] and the Builder at [A, B].
                    userProfile_ = java.util.Collections.unmodifiableList(userProfile_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.userProfile_ = userProfile_;
            } else {
                // In field-builder mode the list is assembled from the nested builders' current
                // messages.
                result.userProfile_ = userProfileBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A message of another type goes through the base class's field-by-field merge.
            if (other instanceof ReasonPlusOne) {
                return mergeFrom((ReasonPlusOne) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ReasonPlusOne other) {
            // Merging the default instance would change nothing, so it returns at once and
            // onChanged is not called.
            if (other == ReasonPlusOne.getDefaultInstance()) return this;
            // A set field 1 in the other message overwrites this one. The stored object, String or
            // ByteString, is taken over without any conversion.
            if (other.hasLocalizedDescriptionHtml()) {
                bitField0_ |= 0x00000001;
                localizedDescriptionHtml_ = other.localizedDescriptionHtml_;
                onChanged();
            }
            if (userProfileBuilder_ == null) {
                // Profiles are appended, not replaced. For example, a Builder holding [A] merged
                // with [B, C] ends with [A, B, C].
                if (!other.userProfile_.isEmpty()) {
                    // If this Builder's list is empty, it shares the other message's list instead
                    // of copying it and clears bit 0x2. The first later change then copies the
                    // list, so the other message is never changed.
                    if (userProfile_.isEmpty()) {
                        userProfile_ = other.userProfile_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureUserProfileIsMutable();
                        userProfile_.addAll(other.userProfile_);
                    }
                    onChanged();
                }
            } else {
                if (!other.userProfile_.isEmpty()) {
                    // An empty field builder is dropped and the other message's list is adopted
                    // directly. A new field builder is created only when alwaysUseFieldBuilders
                    // forces it.
                    if (userProfileBuilder_.isEmpty()) {
                        userProfileBuilder_.dispose();
                        userProfileBuilder_ = null;
                        userProfile_ = other.userProfile_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        userProfileBuilder_ =
                                alwaysUseFieldBuilders ? getUserProfileFieldBuilder() : null;
                    } else {
                        userProfileBuilder_.addAllMessages(other.userProfile_);
                    }
                }
            }
            // Unknown fields are merged as well, so fields this type does not recognise are kept
            // through a builder round trip.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ReasonPlusOne parsedMessage = null;
            try {
                // Parsing happens into a separate message first. The finally block merges whatever
                // was read, even a partial message on failure, before the underlying IOException
                // is rethrown.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ReasonPlusOne) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 records whether field 1 is set. Bit 0x2 records that userProfile_ is a private
         * ArrayList this Builder may change in place.
         */
        private int bitField0_;

        private Object localizedDescriptionHtml_ = "";

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @return Whether the localizedDescriptionHtml field is set.
         */
        @Override
        public boolean hasLocalizedDescriptionHtml() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @return The localizedDescriptionHtml.
         */
        @Override
        public String getLocalizedDescriptionHtml() {
            // Uses the same lazy decoding as the message getter. The String replaces the bytes
            // only when they are valid UTF-8.
            Object ref = localizedDescriptionHtml_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    localizedDescriptionHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @return The bytes for localizedDescriptionHtml.
         */
        @Override
        public ByteString
        getLocalizedDescriptionHtmlBytes() {
            Object ref = localizedDescriptionHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                localizedDescriptionHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @param value The localizedDescriptionHtml to set.
         * @return This builder for chaining.
         */
        public Builder setLocalizedDescriptionHtml(
                String value) {
            // A null value is rejected. The String is stored as given, and encoding to UTF-8 is
            // done only when bytes are needed.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            localizedDescriptionHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLocalizedDescriptionHtml() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Takes the value from the default instance, so a cleared Builder reads the same as an
            // empty message.
            localizedDescriptionHtml_ = getDefaultInstance().getLocalizedDescriptionHtml();
            onChanged();
            return this;
        }

        /**
         * <code>optional string localizedDescriptionHtml = 1;</code>
         *
         * @param value The bytes for localizedDescriptionHtml to set.
         * @return This builder for chaining.
         */
        public Builder setLocalizedDescriptionHtmlBytes(
                ByteString value) {
            // The bytes are stored without checking them as UTF-8. getLocalizedDescriptionHtml
            // decodes them when it is called.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            localizedDescriptionHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list with bit 0x2 clear, so the first change replaces it with
         * a private copy.
         */
        private List<UserProfile> userProfile_ = java.util.Collections.emptyList();

        /**
         * Copies the list on first write. For example, a list of two profiles shared from another
         * message is copied into a new ArrayList of two, and adding one more then gives three here
         * while the other message keeps two.
         */
        private void ensureUserProfileIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                userProfile_ = new java.util.ArrayList<UserProfile>(userProfile_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Stays null until a nested builder is requested, or until alwaysUseFieldBuilders forces
         * one. While it is set, userProfile_ is not used.
         */
        private RepeatedFieldBuilderV3<UserProfile, UserProfile.Builder, UserProfileOrBuilder> userProfileBuilder_;

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        @Override
        public List<UserProfile> getUserProfileList() {
            if (userProfileBuilder_ == null) {
                // Returns a read-only view, so callers cannot change the list without going
                // through the ownership check in ensureUserProfileIsMutable.
                return java.util.Collections.unmodifiableList(userProfile_);
            } else {
                return userProfileBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        @Override
        public int getUserProfileCount() {
            if (userProfileBuilder_ == null) {
                return userProfile_.size();
            } else {
                return userProfileBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        @Override
        public UserProfile getUserProfile(int index) {
            if (userProfileBuilder_ == null) {
                return userProfile_.get(index);
            } else {
                return userProfileBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder setUserProfile(
                int index, UserProfile value) {
            // An index outside 0 to size minus 1 makes the list throw. The value replaces the
            // existing entry and is not inserted.
            if (userProfileBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUserProfileIsMutable();
                userProfile_.set(index, value);
                onChanged();
            } else {
                userProfileBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder setUserProfile(
                int index, UserProfile.Builder builderForValue) {
            // builderForValue is built at this point, so later changes to that builder do not show
            // up in this list.
            if (userProfileBuilder_ == null) {
                ensureUserProfileIsMutable();
                userProfile_.set(index, builderForValue.build());
                onChanged();
            } else {
                userProfileBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder addUserProfile(UserProfile value) {
            if (userProfileBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUserProfileIsMutable();
                userProfile_.add(value);
                onChanged();
            } else {
                userProfileBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder addUserProfile(
                int index, UserProfile value) {
            // Inserts at index and shifts the later entries right. An index equal to the size
            // appends.
            if (userProfileBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureUserProfileIsMutable();
                userProfile_.add(index, value);
                onChanged();
            } else {
                userProfileBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder addUserProfile(
                UserProfile.Builder builderForValue) {
            if (userProfileBuilder_ == null) {
                ensureUserProfileIsMutable();
                userProfile_.add(builderForValue.build());
                onChanged();
            } else {
                userProfileBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder addUserProfile(
                int index, UserProfile.Builder builderForValue) {
            if (userProfileBuilder_ == null) {
                ensureUserProfileIsMutable();
                userProfile_.add(index, builderForValue.build());
                onChanged();
            } else {
                userProfileBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder addAllUserProfile(
                Iterable<? extends UserProfile> values) {
            if (userProfileBuilder_ == null) {
                ensureUserProfileIsMutable();
                // The library helper appends every element of values to the list, which by then is
                // owned by this Builder.
                AbstractMessageLite.Builder.addAll(
                        values, userProfile_);
                onChanged();
            } else {
                userProfileBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder clearUserProfile() {
            // In plain mode the list goes back to the shared empty list and ownership is dropped.
            // In field-builder mode the nested builder is emptied but kept.
            if (userProfileBuilder_ == null) {
                userProfile_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                userProfileBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public Builder removeUserProfile(int index) {
            // Removes the entry at index and shifts the later entries left. In plain mode the list
            // is copied first if it is still shared.
            if (userProfileBuilder_ == null) {
                ensureUserProfileIsMutable();
                userProfile_.remove(index);
                onChanged();
            } else {
                userProfileBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public UserProfile.Builder getUserProfileBuilder(
                int index) {
            // Switches to field-builder mode if needed. The returned builder stays linked, so
            // edits made through it appear in this Builder's list.
            return getUserProfileFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        @Override
        public UserProfileOrBuilder getUserProfileOrBuilder(
                int index) {
            if (userProfileBuilder_ == null) {
                return userProfile_.get(index);
            } else {
                return userProfileBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        @Override
        public List<? extends UserProfileOrBuilder>
        getUserProfileOrBuilderList() {
            if (userProfileBuilder_ != null) {
                return userProfileBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(userProfile_);
            }
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public UserProfile.Builder addUserProfileBuilder() {
            // Appends a new entry that starts as the default UserProfile and returns its builder
            // for editing in place.
            return getUserProfileFieldBuilder().addBuilder(
                    UserProfile.getDefaultInstance());
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public UserProfile.Builder addUserProfileBuilder(
                int index) {
            // Inserts a default UserProfile at index and returns its builder. The entries after
            // index shift right.
            return getUserProfileFieldBuilder().addBuilder(
                    index, UserProfile.getDefaultInstance());
        }

        /**
         * <code>repeated .UserProfile userProfile = 3;</code>
         */
        public List<UserProfile.Builder>
        getUserProfileBuilderList() {
            return getUserProfileFieldBuilder().getBuilderList();
        }

        /**
         * Moves the plain list into a new field builder. It passes whether the list is already a
         * private copy, so that a shared list is copied before it is changed. Nulling userProfile_
         * afterwards sends all later access through the field builder until mergeFrom replaces an
         * empty one.
         */
        private RepeatedFieldBuilderV3<UserProfile, UserProfile.Builder, UserProfileOrBuilder>
        getUserProfileFieldBuilder() {
            if (userProfileBuilder_ == null) {
                userProfileBuilder_ = new RepeatedFieldBuilderV3<UserProfile, UserProfile.Builder, UserProfileOrBuilder>(
                        userProfile_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                userProfile_ = null;
            }
            return userProfileBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set instead of merging it into the current one.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * A single shared empty message. It is used as the default value, as the starting point for
     * newBuilder, and as the no-op input that mergeFrom skips.
     */
    private static final ReasonPlusOne DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ReasonPlusOne();
    }

    public static ReasonPlusOne getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload, and Builder.mergeFrom, ends up here. Parsing always creates a new
     * message through the private stream constructor.
     */
    @Deprecated
    public static final Parser<ReasonPlusOne>
            PARSER = new AbstractParser<ReasonPlusOne>() {
        @Override
        public ReasonPlusOne parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ReasonPlusOne(input, extensionRegistry);
        }
    };

    /**
     * Returns the same shared PARSER instance that getParserForType returns.
     */
    public static Parser<ReasonPlusOne> parser() {
        return PARSER;
    }

    @Override
    public Parser<ReasonPlusOne> getParserForType() {
        return PARSER;
    }

    @Override
    public ReasonPlusOne getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

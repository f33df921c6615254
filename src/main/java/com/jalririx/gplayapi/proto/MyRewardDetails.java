/*
 * An immutable Protocol Buffers message with four optional fields: a 64-bit expiration time, two
 * text fields and a nested Link message. Each field's presence is a bit in bitField0_ (1, 2, 4 and
 * 8 for fields 1 to 4), so an unset field can be told apart from one set to 0 or "". Bytes enter
 * through PARSER and the private stream constructor, or through the nested Builder, whose
 * buildPartial copies its values into a new instance. writeTo and getSerializedSize emit only
 * fields whose bit is set, followed by unknown fields; size and hash are cached after first use.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class MyRewardDetails extends GeneratedMessageV3 implements MyRewardDetailsOrBuilder {
    /**
     * Wire field numbers; combined with the wire type they form the tags matched in the parsing
     * constructor, e.g. field 3 with length-delimited type 2 gives (3 << 3) | 2 = 26, and field 1
     * with varint type 0 gives 8.
     */
    public static final int BUTTONLABEL_FIELD_NUMBER = 3;
    public static final int EXPIRATIONDESCRIPTION_FIELD_NUMBER = 2;
    public static final int EXPIRATIONTIMEMILLIS_FIELD_NUMBER = 1;
    public static final int LINKACTION_FIELD_NUMBER = 4;
    /**
     * Shared empty instance returned by getDefaultInstance; toBuilder recognises it by identity
     * and skips merging.
     */
    private static final MyRewardDetails DEFAULT_INSTANCE = new MyRewardDetails();
    @Deprecated
    public static final Parser<MyRewardDetails> PARSER = new AbstractParser<MyRewardDetails>() {
        @Override
        public MyRewardDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new MyRewardDetails(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Presence bits: 1 expirationTimeMillis, 2 expirationDescription, 4 buttonLabel, 8 linkAction.
     * Getters return defaults when a bit is clear, so has* is the only way to detect an unset
     * field.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the getters swap it to the other form on demand, and
     * volatile makes that swap visible to other threads reading the same message.
     */
    private volatile Object buttonLabel_;
    private volatile Object expirationDescription_;
    private long expirationTimeMillis_;
    /**
     * Null until field 4 is parsed or copied in; getLinkAction substitutes Link's default
     * instance.
     */
    private Link linkAction_;
    /**
     * -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    /**
     * Used by Builder.buildPartial, which assigns every field afterwards, including both string
     * fields whatever their presence bits, so neither is left null.
     */
    private MyRewardDetails(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Strings start as "" so an unset field reads as empty rather than null.
     */
    private MyRewardDetails() {
        this.memoizedIsInitialized = -1;
        this.expirationDescription_ = "";
        this.buttonLabel_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new MyRewardDetails();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 (end of input) or parseUnknownField returns false (an
     * end-group tag). A repeated scalar or string field keeps its last value, while a repeated
     * field 4 is merged with the earlier one.
     */
    private MyRewardDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.bitField0_ |= 1;
                        this.expirationTimeMillis_ = input.readInt64();
                    } else if (readTag == 18) {
                        // Raw bytes are kept undecoded; getExpirationDescription converts them to
                        // a String on first call.
                        ByteString readBytes = input.readBytes();
                        this.bitField0_ |= 2;
                        this.expirationDescription_ = readBytes;
                    } else if (readTag == 26) {
                        ByteString readBytes2 = input.readBytes();
                        this.bitField0_ |= 4;
                        this.buttonLabel_ = readBytes2;
                    } else if (readTag == 34) {
                        // On a second occurrence of field 4 (bit 8 already set) the new Link is
                        // merged into the earlier one, so two chunks each setting a different Link
                        // field end up combined; the first occurrence is simply assigned.
                        Link.Builder builder2 = null;
                        if ((this.bitField0_ & 8) != 0) {
                            builder2 = this.linkAction_.toBuilder();
                        }
                        Link readMessage = input.readMessage(Link.PARSER, extensionRegistry);
                        this.linkAction_ = readMessage;
                        if (builder2 != null) {
                            builder2.mergeFrom(readMessage);
                            this.linkAction_ = builder2.buildPartial();
                        }
                        this.bitField0_ |= 8;
                    } else if (!parseUnknownField(input, builder, extensionRegistry, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e2) {
                    // Attaching the partly filled message lets Builder.mergeFrom keep whatever was
                    // read before the failure.
                    throw e2.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and failure alike, so an unfinished message handed out through an
            // exception still has its unknown fields set.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor held by GooglePlay; reflection uses it and hashCode mixes in its hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_MyRewardDetails_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and Builder for reflective get and set.
        return GooglePlay.internal_static_MyRewardDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(MyRewardDetails.class, Builder.class);
    }

    @Override
    public boolean hasExpirationTimeMillis() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public long getExpirationTimeMillis() {
        return this.expirationTimeMillis_;
    }

    @Override
    public boolean hasExpirationDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Decodes stored bytes lazily and caches the String only when the bytes are valid UTF-8;
     * invalid bytes stay stored as-is, so they serialize unchanged and are decoded again on each
     * call.
     */
    @Override
    public String getExpirationDescription() {
        Object ref = this.expirationDescription_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.expirationDescription_ = s;
        }
        return s;
    }

    @Override
    public ByteString getExpirationDescriptionBytes() {
        Object ref = this.expirationDescription_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
        this.expirationDescription_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public boolean hasButtonLabel() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Same lazy String/ByteString caching as getExpirationDescription, applied to buttonLabel_.
     */
    @Override
    public String getButtonLabel() {
        Object ref = this.buttonLabel_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.buttonLabel_ = s;
        }
        return s;
    }

    @Override
    public ByteString getButtonLabelBytes() {
        Object ref = this.buttonLabel_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
        this.buttonLabel_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public boolean hasLinkAction() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Never returns null; use hasLinkAction to tell an absent link from an empty one.
     */
    @Override
    public Link getLinkAction() {
        Link link = this.linkAction_;
        return link == null ? Link.getDefaultInstance() : link;
    }

    @Override
    public LinkOrBuilder getLinkActionOrBuilder() {
        Link link = this.linkAction_;
        return link == null ? Link.getDefaultInstance() : link;
    }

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
            output.writeInt64(1, this.expirationTimeMillis_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.expirationDescription_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.buttonLabel_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeMessage(4, getLinkAction());
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet; caching is valid because the message never changes after
        // construction. For example, only expirationTimeMillis = 1 set gives 1 tag byte plus 1
        // varint byte = 2.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) != 0) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.expirationTimeMillis_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.expirationDescription_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.buttonLabel_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeMessageSize(4, getLinkAction());
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MyRewardDetails)) {
            return super.equals(obj);
        }
        MyRewardDetails other = (MyRewardDetails) obj;
        if (hasExpirationTimeMillis() != other.hasExpirationTimeMillis()) {
            return false;
        }
        if ((hasExpirationTimeMillis() && getExpirationTimeMillis() != other.getExpirationTimeMillis()) || hasExpirationDescription() != other.hasExpirationDescription()) {
            return false;
        }
        if ((hasExpirationDescription() && !getExpirationDescription().equals(other.getExpirationDescription())) || hasButtonLabel() != other.hasButtonLabel()) {
            return false;
        }
        if ((hasButtonLabel() && !getButtonLabel().equals(other.getButtonLabel())) || hasLinkAction() != other.hasLinkAction()) {
            return false;
        }
        return (!hasLinkAction() || getLinkAction().equals(other.getLinkAction())) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not computed. Each set field mixes in its field number and value
        // with the multipliers 37 and 53, and unknown fields are mixed in last with 29, matching
        // what equals compares.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasExpirationTimeMillis()) {
            hashCode = (((hashCode * 37) + 1) * 53) + Internal.hashLong(getExpirationTimeMillis());
        }
        if (hasExpirationDescription()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getExpirationDescription().hashCode();
        }
        if (hasButtonLabel()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getButtonLabel().hashCode();
        }
        if (hasLinkAction()) {
            hashCode = (((hashCode * 37) + 4) * 53) + getLinkAction().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed input as
     * InvalidProtocolBufferException.
     */
    public static MyRewardDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyRewardDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MyRewardDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyRewardDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MyRewardDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyRewardDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads use parseWithIOException so that I/O errors from the stream surface as
     * plain IOException.
     */
    public static MyRewardDetails parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MyRewardDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static MyRewardDetails parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MyRewardDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MyRewardDetails parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MyRewardDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns an empty Builder, as toBuilder on the default instance skips merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MyRewardDetails prototype) {
        // Starts from an empty builder and merges in the prototype's set fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static MyRewardDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MyRewardDetails> parser() {
        return PARSER;
    }

    @Override
    public Parser<MyRewardDetails> getParserForType() {
        return PARSER;
    }

    @Override
    public MyRewardDetails getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart using the same presence bits. The link value lives either in linkAction_
     * or, once a nested builder is requested, in linkActionBuilder_; getLinkActionFieldBuilder
     * nulls linkAction_ on creation, so the two are never both in use.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MyRewardDetailsOrBuilder {
        private int bitField0_;
        private Object buttonLabel_;
        private Object expirationDescription_;
        private long expirationTimeMillis_;
        private SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> linkActionBuilder_;
        private Link linkAction_;

        private Builder() {
            this.expirationDescription_ = "";
            this.buttonLabel_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.expirationDescription_ = "";
            this.buttonLabel_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_MyRewardDetails_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_MyRewardDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(MyRewardDetails.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // When the base class flag alwaysUseFieldBuilders is set, the nested link builder is
            // created eagerly.
            if (MyRewardDetails.alwaysUseFieldBuilders) {
                getLinkActionFieldBuilder();
            }
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public Builder clear() {
            super.clear();
            this.expirationTimeMillis_ = 0;
            this.bitField0_ &= -2;
            this.expirationDescription_ = "";
            this.bitField0_ &= -3;
            this.buttonLabel_ = "";
            this.bitField0_ &= -5;
            if (this.linkActionBuilder_ == null) {
                this.linkAction_ = null;
            } else {
                this.linkActionBuilder_.clear();
            }
            this.bitField0_ &= -9;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_MyRewardDetails_descriptor;
        }

        @Override
        public MyRewardDetails getDefaultInstanceForType() {
            return MyRewardDetails.getDefaultInstance();
        }

        @Override
        public MyRewardDetails build() {
            MyRewardDetails result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public MyRewardDetails buildPartial() {
            MyRewardDetails result = new MyRewardDetails(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.expirationTimeMillis_ = this.expirationTimeMillis_;
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            result.expirationDescription_ = this.expirationDescription_;
            if ((from_bitField0_ & 4) != 0) {
                to_bitField0_ |= 4;
            }
            result.buttonLabel_ = this.buttonLabel_;
            if ((from_bitField0_ & 8) != 0) {
                if (this.linkActionBuilder_ == null) {
                    result.linkAction_ = this.linkAction_;
                } else {
                    result.linkAction_ = this.linkActionBuilder_.build();
                }
                to_bitField0_ |= 8;
            }
            result.bitField0_ = to_bitField0_;
            // Lets the base class record that a message was built, so a later change notifies a
            // parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MyRewardDetails) {
                return mergeFrom((MyRewardDetails) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Fields set in other overwrite this builder's scalars and strings, the stored String or
         * ByteString is copied without decoding, and linkAction is merged rather than replaced.
         * The default instance returns early because it has nothing set.
         */
        public Builder mergeFrom(MyRewardDetails other) {
            if (other == MyRewardDetails.getDefaultInstance()) {
                return this;
            }
            if (other.hasExpirationTimeMillis()) {
                setExpirationTimeMillis(other.getExpirationTimeMillis());
            }
            if (other.hasExpirationDescription()) {
                this.bitField0_ |= 2;
                this.expirationDescription_ = other.expirationDescription_;
                onChanged();
            }
            if (other.hasButtonLabel()) {
                this.bitField0_ |= 4;
                this.buttonLabel_ = other.buttonLabel_;
                onChanged();
            }
            if (other.hasLinkAction()) {
                mergeLinkAction(other.getLinkAction());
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
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MyRewardDetails parsedMessage = null;
            MyRewardDetails parsedMessage2;
            try {
                try {
                    parsedMessage2 = MyRewardDetails.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MyRewardDetails) e.getUnfinishedMessage();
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

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public boolean hasExpirationTimeMillis() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public long getExpirationTimeMillis() {
            return this.expirationTimeMillis_;
        }

        /**
         * Sets bit 1 and calls onChanged so a parent builder learns of the change.
         */
        public Builder setExpirationTimeMillis(long value) {
            this.bitField0_ |= 1;
            this.expirationTimeMillis_ = value;
            onChanged();
            return this;
        }

        public Builder clearExpirationTimeMillis() {
            this.bitField0_ &= -2;
            this.expirationTimeMillis_ = 0;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public boolean hasExpirationDescription() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public String getExpirationDescription() {
            Object ref = this.expirationDescription_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.expirationDescription_ = s;
            }
            return s;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public ByteString getExpirationDescriptionBytes() {
            Object ref = this.expirationDescription_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.expirationDescription_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setExpirationDescription(String value) {
            // The null check comes before the bit is set, so a null argument leaves the builder
            // unchanged.
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.expirationDescription_ = value;
            onChanged();
            return this;
        }

        public Builder clearExpirationDescription() {
            this.bitField0_ &= -3;
            // Reset value is the default instance's description, "".
            this.expirationDescription_ = MyRewardDetails.getDefaultInstance().getExpirationDescription();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without a UTF-8 check; getExpirationDescription decides later whether
         * to cache a decoded String.
         */
        public Builder setExpirationDescriptionBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.expirationDescription_ = value;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public boolean hasButtonLabel() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public String getButtonLabel() {
            Object ref = this.buttonLabel_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.buttonLabel_ = s;
            }
            return s;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public ByteString getButtonLabelBytes() {
            Object ref = this.buttonLabel_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.buttonLabel_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setButtonLabel(String value) {
            // The null check comes before the bit is set, so a null argument leaves the builder
            // unchanged.
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.buttonLabel_ = value;
            onChanged();
            return this;
        }

        public Builder clearButtonLabel() {
            this.bitField0_ &= -5;
            // Reset value is the default instance's label, "".
            this.buttonLabel_ = MyRewardDetails.getDefaultInstance().getButtonLabel();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without a UTF-8 check; getButtonLabel decides later whether to cache a
         * decoded String.
         */
        public Builder setButtonLabelBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.buttonLabel_ = value;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public boolean hasLinkAction() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public Link getLinkAction() {
            // Reads from the nested field builder when one exists, otherwise from the plain field,
            // with Link's default instance standing for null.
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 == null) {
                Link link = this.linkAction_;
                return link == null ? Link.getDefaultInstance() : link;
            }
            return singleFieldBuilderV3.getMessage();
        }

        public Builder setLinkAction(Link value) {
            // Writes to whichever storage is active and sets bit 8 in both cases.
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                this.linkAction_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 8;
            return this;
        }

        public Builder setLinkAction(Link.Builder builderForValue) {
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Builds the supplied builder right away, so later edits to builderForValue do not
                // reach this message.
                this.linkAction_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * Replaces the link when none is present (bit clear, null or default instance); otherwise
         * merges value into a copy of the current one. A current link with field A set, merged
         * with a value setting field B, ends with both, and value wins where both are set.
         */
        public Builder mergeLinkAction(Link value) {
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 == null) {
                Link link = this.linkAction_;
                if ((this.bitField0_ & 8) == 0 || link == null || link == Link.getDefaultInstance()) {
                    this.linkAction_ = value;
                } else {
                    this.linkAction_ = Link.newBuilder(link).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 8;
            return this;
        }

        public Builder clearLinkAction() {
            // Clears whichever storage is active and clears bit 8.
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.linkAction_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Switches to field-builder mode and sets bit 8 even if the returned builder is never
         * edited, so hasLinkAction becomes true.
         */
        public Link.Builder getLinkActionBuilder() {
            this.bitField0_ |= 8;
            onChanged();
            return getLinkActionFieldBuilder().getBuilder();
        }

        @Override // com.jalririx.gplayapi.proto.MyRewardDetailsOrBuilder
        public LinkOrBuilder getLinkActionOrBuilder() {
            // Returns the live nested builder view when one exists, so reads see edits not yet
            // built.
            SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> singleFieldBuilderV3 = this.linkActionBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Link link = this.linkAction_;
            return link == null ? Link.getDefaultInstance() : link;
        }

        /**
         * Creates the field builder once, seeded with the current link or Link's default instance,
         * and then nulls linkAction_ so the field builder alone holds the value.
         */
        private SingleFieldBuilderV3<Link, Link.Builder, LinkOrBuilder> getLinkActionFieldBuilder() {
            if (this.linkActionBuilder_ == null) {
                this.linkActionBuilder_ = new SingleFieldBuilderV3<>(getLinkAction(), getParentForChildren(), isClean());
                this.linkAction_ = null;
            }
            return this.linkActionBuilder_;
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

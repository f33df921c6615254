/*
 * Holds a protobuf message with two optional fields, a nested CarrierBillingConfig (field 1) and
 * an int32 maxIabApiVersion (field 2), and converts it to and from the protobuf wire format. All
 * parsing runs through PARSER into a private constructor. That constructor reads tags until end of
 * input, merges repeated occurrences of field 1, and keeps unrecognised fields so they are written
 * back out. Presence of each field is tracked in bitField0_, and writeTo, getSerializedSize,
 * equals and hashCode all consult it. The nested Builder keeps its own presence bits, and
 * buildPartial copies only the fields marked as set into a new instance.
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

/**
 * Instances come only from the parser, the Builder or DEFAULT_INSTANCE, and no shown method
 * changes their fields after construction, which is why sizes and hashes can be cached.
 */
public final class BillingConfig extends GeneratedMessageV3 implements BillingConfigOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int CARRIERBILLINGCONFIG_FIELD_NUMBER = 1;
    /**
     * Stays null while field 1 is absent; the getters substitute CarrierBillingConfig's default
     * instance, so callers never see null.
     */
    private CarrierBillingConfig carrierBillingConfig_;
    public static final int MAXIABAPIVERSION_FIELD_NUMBER = 2;
    /**
     * Reads 0 when field 2 is absent, so only hasMaxIabApiVersion can tell an explicit 0 apart
     * from no value.
     */
    private int maxIabApiVersion_;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message; toBuilder and Builder.mergeFrom recognise it by identity and skip the
     * copying work.
     */
    private static final BillingConfig DEFAULT_INSTANCE = new BillingConfig();
    /**
     * parsePartialFrom hands the stream to the parsing constructor; every static parseFrom and
     * parseDelimitedFrom overload below ends up here.
     */
    @Deprecated public static final Parser<BillingConfig> PARSER = new AbstractParser<BillingConfig>() {
        public BillingConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BillingConfig(input, extensionRegistry);
        }
    };
    /**
     * Bit 1 marks carrierBillingConfig_ as present and bit 2 marks maxIabApiVersion_; no other
     * bits are used.
     */
    private int bitField0_;

    private BillingConfig(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private BillingConfig() {
        this.memoizedIsInitialized = (byte) -1;
    }

    protected Object newInstance(UnusedPrivateParameter unused) {
        return new BillingConfig();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one encoded message from input; a null registry is rejected up front, before anything
     * is read.
     */
    private BillingConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag packs field number and wire type as (number << 3) | type, so 10 is
                    // field 1 length-delimited and 16 is field 2 varint; readTag returns 0 at end
                    // of input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            CarrierBillingConfig.Builder subBuilder = null;
                            // If field 1 was already read earlier in the same input, the new
                            // occurrence is merged into the earlier one instead of replacing it,
                            // following protobuf's rule for a repeated singular message field.
                            if ((this.bitField0_ & 1) != 0) {
                                subBuilder = this.carrierBillingConfig_.toBuilder();
                            }
                            this.carrierBillingConfig_ = input.readMessage(CarrierBillingConfig.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.carrierBillingConfig_);
                                this.carrierBillingConfig_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            // For the scalar field a later occurrence simply overwrites an earlier
                            // one, so the last value in the input wins.
                            this.maxIabApiVersion_ = input.readInt32();
                            break;
                        default:
                            // Fields with other numbers go into unknownFields so they survive a
                            // round trip; a false return stops the loop.
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception, so Builder.mergeFrom
                    // can still merge whatever was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure the collected unknown fields are stored, so the unfinished
                // message handed out with the exception is complete as far as it went.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_BillingConfig_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_BillingConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(BillingConfig.class, Builder.class);
    }

    public boolean hasCarrierBillingConfig() {
        return (this.bitField0_ & 1) != 0;
    }

    public CarrierBillingConfig getCarrierBillingConfig() {
        // The fallback to the default instance means this never returns null, even when
        // hasCarrierBillingConfig is false.
        return this.carrierBillingConfig_ == null ? CarrierBillingConfig.getDefaultInstance() : this.carrierBillingConfig_;
    }

    public CarrierBillingConfigOrBuilder getCarrierBillingConfigOrBuilder() {
        return this.carrierBillingConfig_ == null ? CarrierBillingConfig.getDefaultInstance() : this.carrierBillingConfig_;
    }

    public boolean hasMaxIabApiVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public int getMaxIabApiVersion() {
        return this.maxIabApiVersion_;
    }

    /**
     * The message declares no required fields, so the first call caches 1 and every call returns
     * true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order, then re-emits the
     * unknown fields exactly as they were parsed.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(1, getCarrierBillingConfig());
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.maxIabApiVersion_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1, meaning not yet computed; after the first call the stored total
     * is returned directly.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
            // The total covers the tag, a length prefix and the nested message bytes for field 1,
            // plus the tag and varint for field 2.
            size = 0 + CodedOutputStream.computeMessageSize(1, getCarrierBillingConfig());
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.maxIabApiVersion_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Presence is compared before values, so a message with maxIabApiVersion explicitly set to 0
     * is not equal to one where the field is absent.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BillingConfig)) {
            // Objects of other types go to the base class comparison instead of returning false at
            // once.
            return super.equals(obj);
        }
        BillingConfig other = (BillingConfig) obj;
        if (hasCarrierBillingConfig() != other.hasCarrierBillingConfig()) {
            return false;
        }
        if (hasCarrierBillingConfig() && !getCarrierBillingConfig().equals(other.getCarrierBillingConfig())) {
            return false;
        }
        if (hasMaxIabApiVersion() != other.hasMaxIabApiVersion()) {
            return false;
        }
        // The values are compared only when the field is present on both sides; unknown fields
        // must also match for the messages to be equal.
        if ((!hasMaxIabApiVersion() || getMaxIabApiVersion() == other.getMaxIabApiVersion()) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // 0 doubles as "not computed", so a hash that really comes out as 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasCarrierBillingConfig()) {
            // Each present field mixes in its field number and then its value, so the same value
            // in different fields hashes differently; for example, with only field 2 set to 3,
            // hash becomes ((hash * 37) + 2) * 53 + 3.
            hash = (((hash * 37) + 1) * 53) + getCarrierBillingConfig().hashCode();
        }
        if (hasMaxIabApiVersion()) {
            hash = (((hash * 37) + 2) * 53) + getMaxIabApiVersion();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads throw InvalidProtocolBufferException when
     * the bytes are malformed.
     */
    public static BillingConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BillingConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BillingConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BillingConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BillingConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BillingConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads report read failures as IOException; the library helper unwraps them
     * from the protobuf exception.
     */
    public static BillingConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BillingConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static BillingConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BillingConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BillingConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BillingConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starting from an empty builder and merging in prototype gives a builder that holds a copy of
     * prototype's set fields.
     */
    public static Builder newBuilder(BillingConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so its builder starts empty without a merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    public static BillingConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BillingConfig> parser() {
        return PARSER;
    }

    public Parser<BillingConfig> getParserForType() {
        return PARSER;
    }

    public BillingConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * A mutable counterpart that collects field values and presence bits until build or
     * buildPartial creates an immutable BillingConfig. Field 1 lives either in
     * carrierBillingConfig_ or, once a nested builder has been requested, in
     * carrierBillingConfigBuilder_; after that switch the plain field stays null.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements BillingConfigOrBuilder {
        /**
         * Uses the same bit layout as the message: bit 1 for field 1 and bit 2 for field 2.
         */
        private int bitField0_;
        /**
         * Created lazily by getCarrierBillingConfigFieldBuilder; while it is non-null, every read
         * and write of field 1 goes through it.
         */
        private SingleFieldBuilderV3<CarrierBillingConfig, com.jalririx.gplayapi.proto.CarrierBillingConfig.Builder, CarrierBillingConfigOrBuilder> carrierBillingConfigBuilder_;
        private CarrierBillingConfig carrierBillingConfig_;
        private int maxIabApiVersion_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_BillingConfig_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_BillingConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(BillingConfig.class, Builder.class);
        }

        private Builder() {
            this.carrierBillingConfig_ = null;
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.carrierBillingConfig_ = null;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders comes from the library base class; when it is set, the nested
            // field builder is created eagerly instead of on first use.
            if (BillingConfig.alwaysUseFieldBuilders) {
                getCarrierBillingConfigFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            if (this.carrierBillingConfigBuilder_ == null) {
                this.carrierBillingConfig_ = null;
            } else {
                this.carrierBillingConfigBuilder_.clear();
            }
            // -2 is ~1 and -3 is ~2, so these two lines clear exactly the presence bits for fields
            // 1 and 2.
            this.bitField0_ &= -2;
            this.maxIabApiVersion_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_BillingConfig_descriptor;
        }

        public BillingConfig getDefaultInstanceForType() {
            return BillingConfig.getDefaultInstance();
        }

        /**
         * Throws only if the result reports itself uninitialized, which this message never does,
         * so build returns the same message buildPartial would.
         */
        public BillingConfig build() {
            BillingConfig result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public BillingConfig buildPartial() {
            BillingConfig result = new BillingConfig(this);
            // The result's presence bits are rebuilt from the fields actually copied, starting
            // from 0, rather than copied over wholesale.
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                if (this.carrierBillingConfigBuilder_ == null) {
                    result.carrierBillingConfig_ = this.carrierBillingConfig_;
                } else {
                    // When field 1 is being edited through a nested builder, its current state is
                    // built into a message here.
                    result.carrierBillingConfig_ = this.carrierBillingConfigBuilder_.build();
                }
                to_bitField0_ |= 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.maxIabApiVersion_ = this.maxIabApiVersion_;
                to_bitField0_ |= 2;
            }
            result.bitField0_ = to_bitField0_;
            // onBuilt is called after the result is assembled so the base class can note that the
            // builder has produced a message.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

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
         * Messages of other types are merged by the base class using descriptors rather than the
         * typed path below.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof BillingConfig) {
                return mergeFrom((BillingConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(BillingConfig other) {
            // The default instance has no set fields and no unknown fields, so merging it would
            // change nothing.
            if (other == BillingConfig.getDefaultInstance()) {
                return this;
            }
            if (other.hasCarrierBillingConfig()) {
                // A present field 1 is merged into any existing value, while field 2 is simply
                // overwritten.
                mergeCarrierBillingConfig(other.getCarrierBillingConfig());
            }
            if (other.hasMaxIabApiVersion()) {
                setMaxIabApiVersion(other.getMaxIabApiVersion());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The finally block merges whatever part of the message was read even when parsing fails,
         * so the builder keeps the fields read before the error, and the IOException still
         * propagates.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            BillingConfig parsedMessage = null;
            try {
                parsedMessage = BillingConfig.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BillingConfig) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public boolean hasCarrierBillingConfig() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns the default instance rather than null when field 1 has never been set.
         */
        public CarrierBillingConfig getCarrierBillingConfig() {
            if (this.carrierBillingConfigBuilder_ == null) {
                return this.carrierBillingConfig_ == null ? CarrierBillingConfig.getDefaultInstance() : this.carrierBillingConfig_;
            } else {
                return this.carrierBillingConfigBuilder_.getMessage();
            }
        }

        public Builder setCarrierBillingConfig(CarrierBillingConfig value) {
            if (this.carrierBillingConfigBuilder_ != null) {
                this.carrierBillingConfigBuilder_.setMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.carrierBillingConfig_ = value;
                onChanged();
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * The given builder is built immediately, so later changes to builderForValue do not reach
         * this builder.
         */
        public Builder setCarrierBillingConfig(com.jalririx.gplayapi.proto.CarrierBillingConfig.Builder builderForValue) {
            if (this.carrierBillingConfigBuilder_ == null) {
                this.carrierBillingConfig_ = builderForValue.build();
                onChanged();
            } else {
                this.carrierBillingConfigBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 1;
            return this;
        }

        public Builder mergeCarrierBillingConfig(CarrierBillingConfig value) {
            if (this.carrierBillingConfigBuilder_ == null) {
                // When the field is unset, null or the default instance, value is taken as is.
                // Otherwise both are combined field by field, and where both set a field, value's
                // setting is applied on top of the existing one.
                if ((this.bitField0_ & 1) == 0 || this.carrierBillingConfig_ == null || this.carrierBillingConfig_ == CarrierBillingConfig.getDefaultInstance()) {
                    this.carrierBillingConfig_ = value;
                } else {
                    this.carrierBillingConfig_ = CarrierBillingConfig.newBuilder(this.carrierBillingConfig_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                this.carrierBillingConfigBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 1;
            return this;
        }

        public Builder clearCarrierBillingConfig() {
            if (this.carrierBillingConfigBuilder_ == null) {
                this.carrierBillingConfig_ = null;
                onChanged();
            } else {
                this.carrierBillingConfigBuilder_.clear();
            }
            // Clearing resets the presence bit as well, so hasCarrierBillingConfig returns false
            // afterwards.
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Marks field 1 present as soon as the nested builder is handed out, even if the caller
         * never changes it, so the next build includes field 1.
         */
        public com.jalririx.gplayapi.proto.CarrierBillingConfig.Builder getCarrierBillingConfigBuilder() {
            this.bitField0_ |= 1;
            onChanged();
            return (com.jalririx.gplayapi.proto.CarrierBillingConfig.Builder) getCarrierBillingConfigFieldBuilder().getBuilder();
        }

        /**
         * Returns the nested builder's live view when one exists, so the caller sees edits still
         * in progress.
         */
        public CarrierBillingConfigOrBuilder getCarrierBillingConfigOrBuilder() {
            if (this.carrierBillingConfigBuilder_ != null) {
                return this.carrierBillingConfigBuilder_.getMessageOrBuilder();
            }
            return this.carrierBillingConfig_ == null ? CarrierBillingConfig.getDefaultInstance() : this.carrierBillingConfig_;
        }

        private SingleFieldBuilderV3<CarrierBillingConfig, com.jalririx.gplayapi.proto.CarrierBillingConfig.Builder, CarrierBillingConfigOrBuilder> getCarrierBillingConfigFieldBuilder() {
            if (this.carrierBillingConfigBuilder_ == null) {
                // The new field builder starts from the current value and takes ownership of it;
                // the plain field is then nulled so only one copy is ever in use.
                this.carrierBillingConfigBuilder_ = new SingleFieldBuilderV3<>(getCarrierBillingConfig(), getParentForChildren(), isClean());
                this.carrierBillingConfig_ = null;
            }
            return this.carrierBillingConfigBuilder_;
        }

        public boolean hasMaxIabApiVersion() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getMaxIabApiVersion() {
            return this.maxIabApiVersion_;
        }

        /**
         * Setting 0 still marks the field present, so it is written out and hasMaxIabApiVersion
         * returns true.
         */
        public Builder setMaxIabApiVersion(int value) {
            this.bitField0_ |= 2;
            this.maxIabApiVersion_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets both the presence bit and the stored value, so the builder matches a fresh one
         * for this field.
         */
        public Builder clearMaxIabApiVersion() {
            this.bitField0_ &= -3;
            this.maxIabApiVersion_ = 0;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

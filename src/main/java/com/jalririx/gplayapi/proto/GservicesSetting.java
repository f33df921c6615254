/*
 * Holds one name/value pair as two optional byte-string fields of a protobuf message, with
 * presence tracked apart from content. Bytes come in through PARSER, whose stream constructor
 * reads tags until input ends and keeps any fields it does not recognise. Every static parseFrom
 * and parseDelimitedFrom overload routes through that same parser. writeTo emits only the fields
 * whose presence bit is set, followed by the kept unknown fields. Builder holds mutable copies of
 * the same fields and bits and copies them into a fresh instance in buildPartial; both sides
 * answer the read calls declared in GservicesSettingOrBuilder.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Bit 0 of bitField0_ marks name as present and bit 1 marks value, so an empty ByteString that was
 * explicitly set can be told apart from one never set.
 */
public final class GservicesSetting extends
        GeneratedMessageV3 implements GservicesSettingOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * Shared empty instance with no presence bits set; toBuilder and the Builder's mergeFrom
     * compare against it by reference to skip work.
     */
    private static final GservicesSetting DEFAULT_INSTANCE = new GservicesSetting();
    /**
     * Returns whatever the stream constructor read, with no initialization check on the result.
     */
    @Deprecated
    public static final Parser<GservicesSetting> PARSER = new AbstractParser<GservicesSetting>() {
        public GservicesSetting parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new GservicesSetting(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Presence bits: 1 for name, 2 for value; the getters return the stored bytes whatever these
     * bits say.
     */
    private int bitField0_;
    private ByteString name_;
    private ByteString value_;

    /**
     * Used only by buildPartial, which assigns name_, value_ and bitField0_ right after, since
     * this constructor leaves the two fields unassigned.
     */
    private GservicesSetting(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * Both fields start as ByteString.EMPTY, so getters on an unset field return empty bytes
     * rather than null.
     */
    private GservicesSetting() {
        memoizedIsInitialized = -1;
        name_ = ByteString.EMPTY;
        value_ = ByteString.EMPTY;
    }

    /**
     * Tag 10 is field 1 with wire type 2 (1 << 3 | 2) and tag 18 is field 2 with wire type 2 (2 <<
     * 3 | 2). A repeated tag overwrites the earlier value, so the last occurrence wins.
     */
    private GservicesSetting(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    bitField0_ |= 1;
                    name_ = codedInputStream.readBytes();
                } else if (tag == 18) {
                    bitField0_ |= 2;
                    value_ = codedInputStream.readBytes();
                } else {
                    // Other tags go into the unknown-field builder so writeTo can emit them again;
                    // a false result from parseUnknownField also stops the loop.
                    if (!parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            }
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        } catch (IOException ioException) {
            throw (new InvalidProtocolBufferException(ioException)).setUnfinishedMessage(this);
        } finally {
            unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so a blank builder is returned directly.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts blank and merges the argument, so only the fields present in it are set on the
     * builder.
     */
    public static Builder newBuilder(GservicesSetting googlePayload) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(googlePayload);
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_GservicesSetting_descriptor;
    }

    public static GservicesSetting getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GservicesSetting parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static GservicesSetting parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static GservicesSetting parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static GservicesSetting parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static GservicesSetting parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static GservicesSetting parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream overloads go through parseWithIOException, so read errors from the stream surface as
     * IOException.
     */
    public static GservicesSetting parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static GservicesSetting parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * The delimited form first reads a varint length prefix and parses exactly that many bytes, so
     * several messages can sit back to back on one stream.
     */
    public static GservicesSetting parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static GservicesSetting parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static GservicesSetting parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static GservicesSetting parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Parser<GservicesSetting> parser() {
        return PARSER;
    }

    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new GservicesSetting();
    }

    public Parser<GservicesSetting> getParserForType() {
        return PARSER;
    }

    public GservicesSetting getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * True once the field was read from input or copied from a builder where it was set; an
     * explicitly empty name still counts as present.
     */
    public boolean hasName() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Returns ByteString.EMPTY when unset, so use hasName to tell absent from empty.
     */
    public ByteString getName() {
        return name_;
    }

    public boolean hasValue() {
        return (bitField0_ & 2) != 0;
    }

    public ByteString getValue() {
        return value_;
    }

    /**
     * No field has a required check, so a first call with the cache at -1 stores 1 and returns
     * true.
     */
    public final boolean isInitialized() {
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Field 1 goes out before field 2 and unknown fields come last; an unset field produces no
     * bytes at all.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((bitField0_ & 1) != 0) {
            codedOutputStream.writeBytes(1, name_);
        }
        if ((bitField0_ & 2) != 0) {
            codedOutputStream.writeBytes(2, value_);
        }
        unknownFields.writeTo(codedOutputStream);
    }

    /**
     * memoizedSize of -1 means not computed yet; later calls return the cached size. Each present
     * field costs one tag byte, a varint length and its bytes, so a 3-byte name set alone gives 1
     * + 1 + 3 = 5.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            int result = 0;
            if ((bitField0_ & 1) != 0) {
                result = 0 + CodedOutputStream.computeBytesSize(1, name_);
            }
            if ((bitField0_ & 2) != 0) {
                result += CodedOutputStream.computeBytesSize(2, value_);
            }
            result += unknownFields.getSerializedSize();
            memoizedSize = result;
            return result;
        }
    }

    /**
     * Presence is compared before content, so a message whose name was set to empty bytes is not
     * equal to one with no name. Objects of other types fall back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof GservicesSetting)) {
            return super.equals(obj);
        } else {
            GservicesSetting googlePayload = (GservicesSetting) obj;
            if (hasName() != googlePayload.hasName()) {
                return false;
            } else if (hasName() && !getName().equals(googlePayload.getName())) {
                return false;
            } else if (hasValue() != googlePayload.hasValue()) {
                return false;
            } else if (hasValue() && !getValue().equals(googlePayload.getValue())) {
                return false;
            } else if (!unknownFields.equals(googlePayload.unknownFields)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * memoizedHashCode of 0 means not computed. The seed becomes 779 plus the descriptor's hash;
     * each present field mixes in its number after a multiply by 37 and its bytes' hash after a
     * multiply by 53, and unknown fields are folded in with 29. A result that is itself 0 is
     * recomputed on every call.
     */
    public int hashCode() {
        int hash = memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            int result = 779;
            result = 779 + getDescriptor().hashCode();
            if (hasName()) {
                result = result * 37 + 1;
                result = result * 53 + getName().hashCode();
            }
            if (hasValue()) {
                result = result * 37 + 2;
                result = result * 53 + getValue().hashCode();
            }
            result = result * 29 + unknownFields.hashCode();
            memoizedHashCode = result;
            return result;
        }
    }

    /**
     * Binds the descriptor's fields to this class and Builder so reflective field access works.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_GservicesSetting_fieldAccessorTable.ensureFieldAccessorsInitialized(GservicesSetting.class, Builder.class);
    }

    /**
     * Mutable counterpart with its own presence bits and values, which buildPartial copies into a
     * new message.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            GservicesSettingOrBuilder {
        private int bitField0_;
        private ByteString name_;
        private ByteString value_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_GservicesSetting_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_GservicesSetting_fieldAccessorTable.ensureFieldAccessorsInitialized(GservicesSetting.class, Builder.class);
        }

        private Builder() {
            name_ = ByteString.EMPTY;
            value_ = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent builderParent) {
            super(builderParent);
            name_ = ByteString.EMPTY;
            value_ = ByteString.EMPTY;
            maybeForceBuilderInitialization();
        }

        /**
         * -2 clears only bit 0 (name) and -3 clears only bit 1 (value), leaving any other bits
         * untouched.
         */
        public Builder clear() {
            super.clear();
            name_ = ByteString.EMPTY;
            bitField0_ = bitField0_ & -2;
            value_ = ByteString.EMPTY;
            bitField0_ = bitField0_ & -3;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_GservicesSetting_descriptor;
        }

        public GservicesSetting getDefaultInstanceForType() {
            return GservicesSetting.getDefaultInstance();
        }

        public GservicesSetting build() {
            GservicesSetting googlePayload = buildPartial();
            if (!googlePayload.isInitialized()) {
                throw newUninitializedMessageException(googlePayload);
            } else {
                return googlePayload;
            }
        }

        /**
         * Values are copied whether or not they are present, but a presence bit carries over only
         * where set, so an unset field arrives as EMPTY with its bit clear. The ByteString
         * references are shared; ByteString is immutable, and later setters on the builder replace
         * its reference, so the built message is unaffected.
         */
        public GservicesSetting buildPartial() {
            GservicesSetting googlePayload = new GservicesSetting(this);
            int fromBits = bitField0_;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                toBits = toBits | 1;
            }
            googlePayload.name_ = name_;
            if ((fromBits & 2) != 0) {
                toBits = toBits | 2;
            }
            googlePayload.value_ = value_;
            googlePayload.bitField0_ = toBits;
            onBuilt();
            return googlePayload;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Any other Message type is merged reflectively by the superclass.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof GservicesSetting) {
                return mergeFrom((GservicesSetting) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        /**
         * Fields present in the argument overwrite this builder's values, absent ones leave them
         * as they are, and unknown fields are combined. Passing the default instance returns at
         * once with no change.
         */
        public Builder mergeFrom(GservicesSetting googlePayload) {
            if (googlePayload == GservicesSetting.getDefaultInstance()) {
                return this;
            } else {
                if (googlePayload.hasName()) {
                    setName(googlePayload.getName());
                }
                if (googlePayload.hasValue()) {
                    setValue(googlePayload.getValue());
                }
                mergeUnknownFields(googlePayload.unknownFields);
                onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails midway, the finally block still merges whatever was read before the
         * exception leaves, so the builder keeps the fields parsed up to the error. The rethrown
         * exception is unwrapped to its underlying IOException when it wraps one.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            GservicesSetting googlePayload = null;
            try {
                googlePayload = GservicesSetting.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                googlePayload = (GservicesSetting) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (googlePayload != null) {
                    mergeFrom(googlePayload);
                }
            }
            return this;
        }

        public boolean hasName() {
            return (bitField0_ & 1) != 0;
        }

        public ByteString getName() {
            return name_;
        }

        /**
         * A null argument throws NullPointerException before any state changes; name is marked
         * present even when the bytes are empty.
         */
        public Builder setName(ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ = bitField0_ | 1;
            name_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears the presence bit and resets to the default instance's name, which is
         * ByteString.EMPTY.
         */
        public Builder clearName() {
            bitField0_ = bitField0_ & -2;
            name_ = GservicesSetting.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public boolean hasValue() {
            return (bitField0_ & 2) != 0;
        }

        public ByteString getValue() {
            return value_;
        }

        /**
         * A null argument throws NullPointerException before any state changes; value is marked
         * present even when the bytes are empty.
         */
        public Builder setValue(ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ = bitField0_ | 2;
            value_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears the presence bit and resets to the default instance's value, which is
         * ByteString.EMPTY.
         */
        public Builder clearValue() {
            bitField0_ = bitField0_ & -3;
            value_ = GservicesSetting.getDefaultInstance().getValue();
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }
    }
}

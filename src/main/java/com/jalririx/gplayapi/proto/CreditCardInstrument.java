/*
 * Holds one card-instrument record as an immutable protocol-buffer message and converts it to and
 * from the binary wire format. The record has five optional single fields (an int type, two text
 * fields, expiry month and year) and a repeated list of EfeParam messages. Bytes reach a message
 * through PARSER, which runs the stream-reading constructor. Values set on a Builder reach a
 * message through buildPartial, which copies them along with their presence bits. writeTo and
 * getSerializedSize both walk the same presence bits, so fields that were never set are neither
 * written nor counted. Both text fields are kept as either String or ByteString and converted
 * lazily in the getters.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CreditCardInstrument extends GeneratedMessageV3 implements CreditCardInstrumentOrBuilder {

    /**
     * Wire field numbers. A parsed tag is the field number shifted left three bits, or'ed with the
     * wire type, so field 2 (length-delimited, type 2) gives tag 18.
     */
    public static final int ESCROWHANDLE_FIELD_NUMBER = 2;

    public static final int LASTDIGITS_FIELD_NUMBER = 3;

    public static final int EXPIRATIONMONTH_FIELD_NUMBER = 4;

    public static final int EXPIRATIONYEAR_FIELD_NUMBER = 5;

    public static final int ESCROWEFEPARAM_FIELD_NUMBER = 6;

    public static final int TYPE_FIELD_NUMBER = 1;

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits for the single fields: 1 type, 2 escrowHandle, 4 lastDigits, 8
     * expirationMonth, 16 expirationYear. The repeated field has no presence bit in the message;
     * an empty list means absent.
     */
    private int bitField0_;

    @Deprecated
    public static final Parser<CreditCardInstrument> PARSER = new AbstractParser<CreditCardInstrument>() {

        @Override
        public CreditCardInstrument parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CreditCardInstrument(input, extensionRegistry);
        }
    };

    private int type_;

    /**
     * Holds either the String given to a setter or the raw ByteString read from the wire. The
     * getters below may overwrite it with the converted form, so it changes after construction
     * even on a finished message.
     */
    private volatile java.lang.Object escrowHandle_;

    private volatile java.lang.Object lastDigits_;

    private int expirationMonth_;

    private int expirationYear_;

    /**
     * Never null on a message. It is either the shared empty list from the no-arg constructor or a
     * list that was made unmodifiable after parsing or building.
     */
    private java.util.List<EfeParam> escrowEfeParam_;

    /**
     * -1 means not yet checked and 1 means initialized. isInitialized below only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Reads tags until end of input or an end-group tag. A field that appears more than once keeps
     * its last value, but each field-6 occurrence is appended to the list.
     */
    private CreditCardInstrument(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local bit 32 records that this constructor created its own ArrayList for field 6. Only
        // then must the finally block wrap that list unmodifiable.
        int mutableBitField0 = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop normally.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.bitField0_ |= 1;
                    this.type_ = input.readInt32();
                } else if (tag == 18) {
                    // The raw bytes are stored without checking UTF-8. Decoding waits until
                    // getEscrowHandle is called.
                    ByteString bytes = input.readBytes();
                    this.bitField0_ |= 2;
                    this.escrowHandle_ = bytes;
                } else if (tag == 26) {
                    ByteString bytes = input.readBytes();
                    this.bitField0_ |= 4;
                    this.lastDigits_ = bytes;
                } else if (tag == 32) {
                    this.bitField0_ |= 8;
                    this.expirationMonth_ = input.readInt32();
                } else if (tag == 40) {
                    this.bitField0_ |= 16;
                    this.expirationYear_ = input.readInt32();
                } else if (tag == 50) {
                    // The list is created only when the first field-6 element appears. A message
                    // without that field keeps the shared empty list from the no-arg constructor.
                    if ((mutableBitField0 & 32) == 0) {
                        this.escrowEfeParam_ = new java.util.ArrayList<>();
                        mutableBitField0 |= 32;
                    }
                    this.escrowEfeParam_.add(input.readMessage(EfeParam.PARSER, extensionRegistry));
                } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller such as Builder.mergeFrom can still use
            // the partial message.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too. This way the partial message attached above also has a frozen
            // list and its unknown fields set.
            if ((mutableBitField0 & 32) != 0) {
                this.escrowEfeParam_ = Collections.unmodifiableList(this.escrowEfeParam_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Leaves all fields at Java defaults; buildPartial fills them in and sets the presence bits
     * afterwards.
     */
    private CreditCardInstrument(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Default state used by DEFAULT_INSTANCE and as the starting point of parsing: empty strings,
     * empty list, no presence bits set.
     */
    private CreditCardInstrument() {
        this.escrowHandle_ = "";
        this.lastDigits_ = "";
        this.escrowEfeParam_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter parameter) {
        return new CreditCardInstrument();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Same descriptor the Builder returns. Reflection-based calls resolve fields through it and
     * the accessor table below.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_CreditCardInstrument_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_CreditCardInstrument_fieldAccessorTable.ensureFieldAccessorsInitialized(CreditCardInstrument.class, Builder.class);
    }

    /**
     * Needed because getType returns 0 both when the field is unset and when it was set to 0. Only
     * this bit tells the two apart, and only a set bit gets written out.
     */
    @Override
    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int getType() {
        return this.type_;
    }

    @Override
    public boolean hasEscrowHandle() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getEscrowHandle() {
        Object ref = this.escrowHandle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.escrowHandle_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getEscrowHandleBytes() {
        Object ref = this.escrowHandle_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.escrowHandle_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasLastDigits() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getLastDigits() {
        Object ref = this.lastDigits_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
                this.lastDigits_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getLastDigitsBytes() {
        Object ref = this.lastDigits_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String) ref);
            this.lastDigits_ = bytes;
            return bytes;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasExpirationMonth() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public int getExpirationMonth() {
        return this.expirationMonth_;
    }

    @Override
    public boolean hasExpirationYear() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public int getExpirationYear() {
        return this.expirationYear_;
    }

    @Override
    public java.util.List<EfeParam> getEscrowEfeParamList() {
        return this.escrowEfeParam_;
    }

    @Override
    public java.util.List<? extends EfeParamOrBuilder> getEscrowEfeParamOrBuilderList() {
        return this.escrowEfeParam_;
    }

    @Override
    public int getEscrowEfeParamCount() {
        return this.escrowEfeParam_.size();
    }

    @Override
    public EfeParam getEscrowEfeParam(int index) {
        return this.escrowEfeParam_.get(index);
    }

    @Override
    public EfeParamOrBuilder getEscrowEfeParamOrBuilder(int index) {
        return this.escrowEfeParam_.get(index);
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.escrowHandle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.lastDigits_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.expirationMonth_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.expirationYear_);
        }
        // Each element becomes its own length-delimited field-6 record. An empty list writes
        // nothing.
        for (int i = 0; i < this.escrowEfeParam_.size(); ++i) {
            output.writeMessage(6, this.escrowEfeParam_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            int total = 0;
            if ((this.bitField0_ & 1) != 0) {
                // Plain assignment is enough here because total is still 0 at this point.
                total = CodedOutputStream.computeInt32Size(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                total += GeneratedMessageV3.computeStringSize(2, this.escrowHandle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                total += GeneratedMessageV3.computeStringSize(3, this.lastDigits_);
            }
            if ((this.bitField0_ & 8) != 0) {
                total += CodedOutputStream.computeInt32Size(4, this.expirationMonth_);
            }
            if ((this.bitField0_ & 16) != 0) {
                total += CodedOutputStream.computeInt32Size(5, this.expirationYear_);
            }
            for (int i = 0; i < this.escrowEfeParam_.size(); ++i) {
                total += CodedOutputStream.computeMessageSize(6, this.escrowEfeParam_.get(i));
            }
            total += this.unknownFields.getSerializedSize();
            return this.memoizedSize = total;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CreditCardInstrument)) {
            // Objects of other classes are left to the superclass comparison.
            return super.equals(obj);
        } else {
            CreditCardInstrument other = (CreditCardInstrument) obj;
            if (this.hasType() != other.hasType()) {
                return false;
            } else if (this.hasType() && this.getType() != other.getType()) {
                return false;
            } else if (this.hasEscrowHandle() != other.hasEscrowHandle()) {
                return false;
            } else if (this.hasEscrowHandle() && !this.getEscrowHandle().equals(other.getEscrowHandle())) {
                return false;
            } else if (this.hasLastDigits() != other.hasLastDigits()) {
                return false;
            } else if (this.hasLastDigits() && !this.getLastDigits().equals(other.getLastDigits())) {
                return false;
            } else if (this.hasExpirationMonth() != other.hasExpirationMonth()) {
                return false;
            } else if (this.hasExpirationMonth() && this.getExpirationMonth() != other.getExpirationMonth()) {
                return false;
            } else if (this.hasExpirationYear() != other.hasExpirationYear()) {
                return false;
            } else if (this.hasExpirationYear() && this.getExpirationYear() != other.getExpirationYear()) {
                return false;
            } else if (!this.getEscrowEfeParamList().equals(other.getEscrowEfeParamList())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // 779 is 19 times 41. It seeds the hash, and the descriptor's hash is added on top.
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasType()) {
                // Each present field mixes in its field number and then its value. Example: from
                // hash h, type 3 gives (37*h + 1)*53 + 3. Absent fields leave h untouched, which
                // keeps the hash consistent with equals.
                hash = (37 * hash + 1) * 53 + this.getType();
            }
            if (this.hasEscrowHandle()) {
                hash = (37 * hash + 2) * 53 + this.getEscrowHandle().hashCode();
            }
            if (this.hasLastDigits()) {
                hash = (37 * hash + 3) * 53 + this.getLastDigits().hashCode();
            }
            if (this.hasExpirationMonth()) {
                hash = (37 * hash + 4) * 53 + this.getExpirationMonth();
            }
            if (this.hasExpirationYear()) {
                hash = (37 * hash + 5) * 53 + this.getExpirationYear();
            }
            // An empty list is skipped, just as equals treats empty lists from either source as
            // equal.
            if (this.getEscrowEfeParamCount() > 0) {
                hash = (37 * hash + 6) * 53 + this.getEscrowEfeParamList().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }
    }

    /**
     * Every overload delegates to PARSER. The byte forms throw InvalidProtocolBufferException on
     * malformed data, and the stream forms surface I/O failures as IOException.
     */
    public static CreditCardInstrument parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

    public static CreditCardInstrument parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

    public static CreditCardInstrument parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

    public static CreditCardInstrument parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

    public static CreditCardInstrument parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

    public static CreditCardInstrument parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

    public static CreditCardInstrument parseFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }

    public static CreditCardInstrument parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This allows several
     * messages to follow one another in the same stream.
     */
    public static CreditCardInstrument parseDelimitedFrom(InputStream input) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input); }

    public static CreditCardInstrument parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry); }

    public static CreditCardInstrument parseFrom(CodedInputStream input) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input); }

    public static CreditCardInstrument parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry); }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }

    /**
     * Starts from the default instance, so a new Builder has no fields set.
     */
    public static Builder newBuilder() { return DEFAULT_INSTANCE.toBuilder(); }

    public static Builder newBuilder(CreditCardInstrument prototype) { return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype); }

    @Override
    public Builder toBuilder() { return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this); }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static CreditCardInstrument getDefaultInstance() { return DEFAULT_INSTANCE; }

    public static Parser<CreditCardInstrument> parser() { return PARSER; }

    @Override
    public Parser<CreditCardInstrument> getParserForType() { return PARSER; }

    @Override
    public CreditCardInstrument getDefaultInstanceForType() { return DEFAULT_INSTANCE; }

    /**
     * Created by the no-arg constructor and returned by every getDefaultInstance call.
     * Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final CreditCardInstrument DEFAULT_INSTANCE = new CreditCardInstrument();

    /**
     * Mutable counterpart of the message. Setters record presence in the builder's own bits, and
     * buildPartial copies them into a new message. The builder can be reused after a build.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CreditCardInstrumentOrBuilder {

        /**
         * Bits 1 to 16 mirror the message's presence bits. Bit 32 means escrowEfeParam_ is a
         * private ArrayList this builder may change in place; when it is clear, the list may be
         * shared and is copied before its first change.
         */
        private int bitField0_;

        private int type_;

        private Object escrowHandle_;

        private Object lastDigits_;

        private int expirationMonth_;

        private int expirationYear_;

        private List<EfeParam> escrowEfeParam_;

        /**
         * Null until a nested builder is requested. Once created, escrowEfeParam_ is null, and
         * every list operation below goes through this object instead.
         */
        private RepeatedFieldBuilderV3<EfeParam, EfeParam.Builder, EfeParamOrBuilder> escrowEfeParamBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_CreditCardInstrument_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_CreditCardInstrument_fieldAccessorTable.ensureFieldAccessorsInitialized(CreditCardInstrument.class, Builder.class);
        }

        /**
         * Defaults match the message's no-arg constructor, so building right away yields a message
         * equal to the default instance.
         */
        private Builder() {
            this.escrowHandle_ = "";
            this.lastDigits_ = "";
            this.escrowEfeParam_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.escrowHandle_ = "";
            this.lastDigits_ = "";
            this.escrowEfeParam_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the superclass flag alwaysUseFieldBuilders is set, switches to field-builder mode
         * at once instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (CreditCardInstrument.alwaysUseFieldBuilders) {
                this.getEscrowEfeParamFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.type_ = 0;
            this.bitField0_ &= 0xFFFFFFFE;
            this.escrowHandle_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            this.lastDigits_ = "";
            this.bitField0_ &= 0xFFFFFFFB;
            this.expirationMonth_ = 0;
            this.bitField0_ &= 0xFFFFFFF7;
            this.expirationYear_ = 0;
            this.bitField0_ &= 0xFFFFFFEF;
            if (this.escrowEfeParamBuilder_ == null) {
                this.escrowEfeParam_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFDF;
            } else {
                this.escrowEfeParamBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_CreditCardInstrument_descriptor;
        }

        @Override
        public CreditCardInstrument getDefaultInstanceForType() {
            return CreditCardInstrument.getDefaultInstance();
        }

        @Override
        public CreditCardInstrument build() {
            CreditCardInstrument result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CreditCardInstrument buildPartial() {
            CreditCardInstrument result = new CreditCardInstrument(this);
            int fromBitField0 = this.bitField0_;
            byte toBitField0 = 0;
            if ((fromBitField0 & 1) != 0) {
                result.type_ = this.type_;
                toBitField0 = 1;
            }
            if ((fromBitField0 & 2) != 0) {
                toBitField0 = (byte) (toBitField0 | 2);
            }
            // Both text fields are copied whether or not their bit is set. An unset field
            // therefore carries the builder's current default, such as "".
            result.escrowHandle_ = this.escrowHandle_;
            if ((fromBitField0 & 4) != 0) {
                toBitField0 = (byte) (toBitField0 | 4);
            }
            result.lastDigits_ = this.lastDigits_;
            if ((fromBitField0 & 8) != 0) {
                result.expirationMonth_ = this.expirationMonth_;
                toBitField0 = (byte) (toBitField0 | 8);
            }
            if ((fromBitField0 & 16) != 0) {
                result.expirationYear_ = this.expirationYear_;
                toBitField0 = (byte) (toBitField0 | 16);
            }
            // The same list object goes into the message. It is wrapped unmodifiable and bit 32 is
            // cleared first, so the next builder change copies the list and leaves the built
            // message untouched.
            if (this.escrowEfeParamBuilder_ == null) {
                if ((this.bitField0_ & 32) != 0) {
                    this.escrowEfeParam_ = Collections.unmodifiableList(this.escrowEfeParam_);
                    this.bitField0_ &= 0xFFFFFFDF;
                }
                result.escrowEfeParam_ = this.escrowEfeParam_;
            } else {
                result.escrowEfeParam_ = this.escrowEfeParamBuilder_.build();
            }
            // The presence bits are set last, after every value has been copied.
            result.bitField0_ = toBitField0;
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CreditCardInstrument) {
                return this.mergeFrom((CreditCardInstrument) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CreditCardInstrument other) {
            // The default instance has no fields set, so merging it would change nothing.
            if (other == CreditCardInstrument.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasType()) {
                    this.setType(other.getType());
                }
                if (other.hasEscrowHandle()) {
                    // Copies the stored representation (String or ByteString) without converting
                    // it. A set field in other overwrites this builder's value, even if that value
                    // is empty.
                    this.bitField0_ |= 2;
                    this.escrowHandle_ = other.escrowHandle_;
                    this.onChanged();
                }
                if (other.hasLastDigits()) {
                    this.bitField0_ |= 4;
                    this.lastDigits_ = other.lastDigits_;
                    this.onChanged();
                }
                if (other.hasExpirationMonth()) {
                    this.setExpirationMonth(other.getExpirationMonth());
                }
                if (other.hasExpirationYear()) {
                    this.setExpirationYear(other.getExpirationYear());
                }
                // Lists are appended, never replaced. If this builder's list is empty, it shares
                // other's unmodifiable list and clears bit 32 instead of copying, and the first
                // later change copies it.
                if (this.escrowEfeParamBuilder_ == null) {
                    if (!other.escrowEfeParam_.isEmpty()) {
                        if (this.escrowEfeParam_.isEmpty()) {
                            this.escrowEfeParam_ = other.escrowEfeParam_;
                            this.bitField0_ &= 0xFFFFFFDF;
                        } else {
                            this.ensureEscrowEfeParamIsMutable();
                            this.escrowEfeParam_.addAll(other.escrowEfeParam_);
                        }
                        this.onChanged();
                    }
                } else if (!other.escrowEfeParam_.isEmpty()) {
                    // An empty field builder is thrown away so the incoming list can be shared
                    // directly. It is recreated at once only if alwaysUseFieldBuilders is set.
                    if (this.escrowEfeParamBuilder_.isEmpty()) {
                        this.escrowEfeParamBuilder_.dispose();
                        this.escrowEfeParamBuilder_ = null;
                        this.escrowEfeParam_ = other.escrowEfeParam_;
                        this.bitField0_ &= 0xFFFFFFDF;
                        this.escrowEfeParamBuilder_ = CreditCardInstrument.alwaysUseFieldBuilders ? this.getEscrowEfeParamFieldBuilder() : null;
                    } else {
                        this.escrowEfeParamBuilder_.addAllMessages(other.escrowEfeParam_);
                    }
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CreditCardInstrument parsedMessage = null;
            try {
                parsedMessage = CreditCardInstrument.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CreditCardInstrument) e.getUnfinishedMessage();
                // If the failure came from an IOException, that IOException is rethrown instead of
                // the protocol exception.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        /**
         * Any int is accepted, including 0; the presence bit still records that it was set.
         */
        public Builder setType(int value) {
            this.bitField0_ |= 1;
            this.type_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearType() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.type_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasEscrowHandle() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getEscrowHandle() {
            Object ref = this.escrowHandle_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.escrowHandle_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getEscrowHandleBytes() {
            Object ref = this.escrowHandle_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.escrowHandle_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A null value throws before any state changes. The String is stored as given and encoded
         * only when it is written or its bytes are requested.
         */
        public Builder setEscrowHandle(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.escrowHandle_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearEscrowHandle() {
            this.bitField0_ &= 0xFFFFFFFD;
            // Resets to the default instance's value, which is "", and clears the presence bit so
            // the field is not written.
            this.escrowHandle_ = getDefaultInstance().getEscrowHandle();
            this.onChanged();
            return this;
        }

        /**
         * The bytes are stored without a UTF-8 check. Invalid bytes come back from getEscrowHandle
         * as the substituted decoded text.
         */
        public Builder setEscrowHandleBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.escrowHandle_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public boolean hasLastDigits() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public String getLastDigits() {
            Object ref = this.lastDigits_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.lastDigits_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLastDigitsBytes() {
            Object ref = this.lastDigits_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.lastDigits_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setLastDigits(String value) {
            // Same null check and storage as setEscrowHandle, for the lastDigits field.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 4;
                this.lastDigits_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearLastDigits() {
            this.bitField0_ &= 0xFFFFFFFB;
            this.lastDigits_ = getDefaultInstance().getLastDigits();
            this.onChanged();
            return this;
        }

        public Builder setLastDigitsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 4;
                this.lastDigits_ = value;
                this.onChanged();
                return this;
            }
        }

        @Override
        public boolean hasExpirationMonth() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getExpirationMonth() {
            return this.expirationMonth_;
        }

        public Builder setExpirationMonth(int value) {
            // No range check is made; any int, negative or above 12, is stored and written as-is.
            this.bitField0_ |= 8;
            this.expirationMonth_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearExpirationMonth() {
            this.bitField0_ &= 0xFFFFFFF7;
            this.expirationMonth_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasExpirationYear() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public int getExpirationYear() {
            return this.expirationYear_;
        }

        public Builder setExpirationYear(int value) {
            // Like the month setter, accepts any int without a range check.
            this.bitField0_ |= 16;
            this.expirationYear_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearExpirationYear() {
            this.bitField0_ &= 0xFFFFFFEF;
            this.expirationYear_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Copies a possibly shared or unmodifiable list into a fresh ArrayList once. Bit 32 then
         * marks it as owned, so later calls skip the copy.
         */
        private void ensureEscrowEfeParamIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
                this.escrowEfeParam_ = new ArrayList<>(this.escrowEfeParam_);
                this.bitField0_ |= 32;
            }
        }

        @Override
        public java.util.List<EfeParam> getEscrowEfeParamList() {
            // In list mode, returns a read-only view of the builder's own list. Changes made
            // through this builder later show through that view.
            if (this.escrowEfeParamBuilder_ == null) {
                return Collections.unmodifiableList(this.escrowEfeParam_);
            } else {
                return this.escrowEfeParamBuilder_.getMessageList();
            }
        }

        @Override
        public int getEscrowEfeParamCount() {
            if (this.escrowEfeParamBuilder_ == null) {
                return this.escrowEfeParam_.size();
            } else {
                return this.escrowEfeParamBuilder_.getCount();
            }
        }

        @Override
        public EfeParam getEscrowEfeParam(int index) {
            if (this.escrowEfeParamBuilder_ == null) {
                return this.escrowEfeParam_.get(index);
            } else {
                return this.escrowEfeParamBuilder_.getMessage(index);
            }
        }

        public Builder setEscrowEfeParam(int index, EfeParam value) {
            // The null check is made only in list mode; in field-builder mode the value goes
            // straight to the field builder. An index outside the list throws from List.set.
            if (this.escrowEfeParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.set(index, value);
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * The nested builder is built at call time. Later changes to builderForValue do not reach
         * this list.
         */
        public Builder setEscrowEfeParam(int index, EfeParam.Builder builderForValue) {
            if (this.escrowEfeParamBuilder_ == null) {
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addEscrowEfeParam(EfeParam value) {
            if (this.escrowEfeParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.add(value);
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addEscrowEfeParam(int index, EfeParam value) {
            if (this.escrowEfeParamBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.add(index, value);
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addEscrowEfeParam(EfeParam.Builder builderForValue) {
            if (this.escrowEfeParamBuilder_ == null) {
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addEscrowEfeParam(int index, EfeParam.Builder builderForValue) {
            if (this.escrowEfeParamBuilder_ == null) {
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllEscrowEfeParam(Iterable<? extends EfeParam> values) {
            if (this.escrowEfeParamBuilder_ == null) {
                this.ensureEscrowEfeParamIsMutable();
                // Copies the elements into the owned list after ensureEscrowEfeParamIsMutable has
                // made it private.
                AbstractMessageLite.Builder.addAll(values, this.escrowEfeParam_);
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearEscrowEfeParam() {
            // In list mode, goes back to the shared empty list and clears ownership bit 32. In
            // field-builder mode, clears that builder and stays in that mode.
            if (this.escrowEfeParamBuilder_ == null) {
                this.escrowEfeParam_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFDF;
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.clear();
            }
            return this;
        }

        public Builder removeEscrowEfeParam(int index) {
            if (this.escrowEfeParamBuilder_ == null) {
                this.ensureEscrowEfeParamIsMutable();
                this.escrowEfeParam_.remove(index);
                this.onChanged();
            } else {
                this.escrowEfeParamBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces field-builder mode. The returned nested builder stays linked, so later edits to
         * it show up in the next build.
         */
        public EfeParam.Builder getEscrowEfeParamBuilder(int index) { return this.getEscrowEfeParamFieldBuilder().getBuilder(index); }

        @Override
        public EfeParamOrBuilder getEscrowEfeParamOrBuilder(int index) {
            if (this.escrowEfeParamBuilder_ == null) {
                return this.escrowEfeParam_.get(index);
            } else {
                return this.escrowEfeParamBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public java.util.List<? extends EfeParamOrBuilder> getEscrowEfeParamOrBuilderList() {
            if (this.escrowEfeParamBuilder_ != null) {
                return this.escrowEfeParamBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.escrowEfeParam_);
            }
        }

        public EfeParam.Builder addEscrowEfeParamBuilder() { return this.getEscrowEfeParamFieldBuilder().addBuilder(EfeParam.getDefaultInstance()); }

        public EfeParam.Builder addEscrowEfeParamBuilder(int index) { return this.getEscrowEfeParamFieldBuilder().addBuilder(index, EfeParam.getDefaultInstance()); }

        public java.util.List<EfeParam.Builder> getEscrowEfeParamBuilderList() { return this.getEscrowEfeParamFieldBuilder().getBuilderList(); }

        /**
         * Hands the current list to a RepeatedFieldBuilderV3, telling it whether the list is
         * already owned (bit 32). It then nulls escrowEfeParam_, so from here on only the field
         * builder holds the elements.
         */
        private RepeatedFieldBuilderV3<EfeParam, EfeParam.Builder, EfeParamOrBuilder> getEscrowEfeParamFieldBuilder() {
            if (this.escrowEfeParamBuilder_ == null) {
                this.escrowEfeParamBuilder_ = new RepeatedFieldBuilderV3<>(this.escrowEfeParam_, (this.bitField0_ & 32) != 0, this.getParentForChildren(), this.isClean());
                this.escrowEfeParam_ = null;
            }
            return this.escrowEfeParamBuilder_;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) { return (Builder) super.setUnknownFields(unknownFields); }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

    }

}

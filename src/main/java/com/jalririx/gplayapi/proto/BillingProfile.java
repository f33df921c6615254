/*
 * Holds an immutable protocol buffer message with a repeated Instrument list (field 1), an
 * optional string selectedExternalInstrumentId (field 2) and a repeated BillingProfileOption list
 * (field 3), plus a mutable Builder that assembles one. Bytes come in through the static parseFrom
 * overloads, which go through PARSER into the private stream constructor. Messages go out through
 * writeTo, and getSerializedSize adds up the same pieces in the same order. The Builder keeps its
 * own presence bits and lists; buildPartial freezes them and hands them to a new message, while
 * mergeFrom copies another message's set fields in. In the Builder each repeated field is held
 * either in a plain list or in a RepeatedFieldBuilderV3, and the accessors check which of the two
 * is active.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.util.Objects;

/**
 * Fields are assigned only by the constructors and by Builder.buildPartial, so a message handed
 * out is read-only through its own methods. The presence bit in bitField0_ lets
 * hasSelectedExternalInstrumentId tell an absent value from one set to an empty string.
 */
public final class BillingProfile extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:BillingProfile)
        BillingProfileOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use BillingProfile.newBuilder() to construct.
    private BillingProfile(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Leaves every field unset; Builder.buildPartial assigns the lists, the string and
        // bitField0_ directly on the result right after calling this.
        super(builder);
    }
    /**
     * Empty defaults used by DEFAULT_INSTANCE, by newInstance and as the first step of the parsing
     * constructor, so any field missing from the input keeps these values.
     */
    private BillingProfile() {
        instrument_ = java.util.Collections.emptyList();
        selectedExternalInstrumentId_ = "";
        billingProfileOption_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new BillingProfile();
    }

    /**
     * Returns the tags the parsing constructor did not recognise, kept so that writeTo, equals and
     * hashCode can still account for them.
     */
    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private BillingProfile(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the no-arg constructor first so fields absent from the stream start as empty lists
        // and an unset string.
        this();
        // A null registry throws NullPointerException here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0x1 records that instrument_ was replaced by a fresh ArrayList during this parse,
        // and 0x4 does the same for billingProfileOption_. This is separate from bitField0_, which
        // records field presence.
        int mutable_bitField0_ = 0;
        // Fields with tags not handled below are collected here and attached to the message in the
        // finally block.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is the field number shifted left three bits OR'd with the wire type,
                    // so 10 = (1 << 3) | 2 is field 1 length-delimited. Each occurrence appends
                    // one Instrument; the first one swaps the shared empty list for an ArrayList.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            instrument_ = new java.util.ArrayList<Instrument>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        instrument_.add(
                                input.readMessage(Instrument.PARSER, extensionRegistry));
                        break;
                    }
                    // 18 = (2 << 3) | 2. The raw bytes are stored without a UTF-8 check and
                    // decoded only when the getter is called. If the field appears twice, the
                    // later value replaces the earlier one.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        selectedExternalInstrumentId_ = bs;
                        break;
                    }
                    // 26 = (3 << 3) | 2, field 3. The list is created lazily the same way as for
                    // field 1, using bit 0x4.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            billingProfileOption_ = new java.util.ArrayList<BillingProfileOption>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        billingProfileOption_.add(
                                input.readMessage(BillingProfileOption.PARSER, extensionRegistry));
                        break;
                    }
                    // Any other tag, including known field numbers with an unexpected wire type,
                    // goes to parseUnknownField; when that returns false, parsing stops.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can still see what was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure, so even the unfinished message
            // attached to an exception has read-only lists. Lists this parse never touched are
            // still the shared empty list from the no-arg constructor.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                instrument_ = java.util.Collections.unmodifiableList(instrument_);
            }
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                billingProfileOption_ = java.util.Collections.unmodifiableList(billingProfileOption_);
            }
            // Built even when parsing failed, so the unfinished message keeps the unknown tags
            // read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Static; the Builder returns the same descriptor, and hashCode mixes its hash into the seed.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_BillingProfile_descriptor;
    }

    /**
     * Supplies the table used by the reflective accessors (getField, setField with a
     * FieldDescriptor); ensureFieldAccessorsInitialized binds it to this class and its Builder.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_BillingProfile_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BillingProfile.class, Builder.class);
    }

    /**
     * Only bit 0x1 is used in the message, meaning field 2 is present. The Builder tracks the same
     * field with bit 0x2, and buildPartial translates between the two.
     */
    private int bitField0_;
    /**
     * The field numbers match the tags read by the parsing constructor (number << 3 | 2) and are
     * mixed into hashCode.
     */
    public static final int INSTRUMENT_FIELD_NUMBER = 1;
    /**
     * Holds either the shared empty list, the unmodifiable list from parsing, or the list handed
     * over by Builder.buildPartial.
     */
    private java.util.List<Instrument> instrument_;
    /**
     * <code>repeated .Instrument instrument = 1;</code>
     */
    @Override
    public java.util.List<Instrument> getInstrumentList() {
        // Returns the stored list itself rather than a copy.
        return instrument_;
    }
    /**
     * <code>repeated .Instrument instrument = 1;</code>
     */
    @Override
    public java.util.List<? extends InstrumentOrBuilder>
    getInstrumentOrBuilderList() {
        return instrument_;
    }
    /**
     * <code>repeated .Instrument instrument = 1;</code>
     */
    @Override
    public int getInstrumentCount() {
        return instrument_.size();
    }
    /**
     * <code>repeated .Instrument instrument = 1;</code>
     */
    @Override
    public Instrument getInstrument(int index) {
        return instrument_.get(index);
    }
    /**
     * <code>repeated .Instrument instrument = 1;</code>
     */
    @Override
    public InstrumentOrBuilder getInstrumentOrBuilder(
            int index) {
        return instrument_.get(index);
    }

    public static final int SELECTEDEXTERNALINSTRUMENTID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters swap in whichever form they last
     * produced. It is volatile so a reader on another thread sees the replaced reference.
     */
    private volatile Object selectedExternalInstrumentId_;
    /**
     * <code>optional string selectedExternalInstrumentId = 2;</code>
     */
    @Override
    public boolean hasSelectedExternalInstrumentId() {
        // Reflects only the presence bit, so a value set to an empty string still reports true.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string selectedExternalInstrumentId = 2;</code>
     */
    @Override
    public String getSelectedExternalInstrumentId() {
        // If the bytes decode as valid UTF-8, the String replaces them for later calls. Invalid
        // bytes are decoded with replacement characters on each call and never cached, so
        // getSelectedExternalInstrumentIdBytes still returns the original bytes.
        Object ref = selectedExternalInstrumentId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                selectedExternalInstrumentId_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string selectedExternalInstrumentId = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getSelectedExternalInstrumentIdBytes() {
        // Encodes a String form to UTF-8 once and caches the ByteString, so repeated calls return
        // the same object until the String getter switches the field back.
        Object ref = selectedExternalInstrumentId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            selectedExternalInstrumentId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int BILLINGPROFILEOPTION_FIELD_NUMBER = 3;
    /**
     * Holds the same three kinds of list as instrument_, for field 3.
     */
    private java.util.List<BillingProfileOption> billingProfileOption_;
    /**
     * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
     */
    @Override
    public java.util.List<BillingProfileOption> getBillingProfileOptionList() {
        return billingProfileOption_;
    }
    /**
     * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
     */
    @Override
    public java.util.List<? extends BillingProfileOptionOrBuilder>
    getBillingProfileOptionOrBuilderList() {
        return billingProfileOption_;
    }
    /**
     * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
     */
    @Override
    public int getBillingProfileOptionCount() {
        return billingProfileOption_.size();
    }
    /**
     * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
     */
    @Override
    public BillingProfileOption getBillingProfileOption(int index) {
        return billingProfileOption_.get(index);
    }
    /**
     * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
     */
    @Override
    public BillingProfileOptionOrBuilder getBillingProfileOptionOrBuilder(
            int index) {
        return billingProfileOption_.get(index);
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked; the first call records 1, and nothing shown ever stores 0, so this
        // method returns true for every instance.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes all field-1 entries in list order, then field 2 if its presence bit is set, then the
     * field-3 entries, then the unknown fields. The unknown fields always come last, even if they
     * were interleaved in the input.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        for (int i = 0; i < instrument_.size(); i++) {
            output.writeMessage(1, instrument_.get(i));
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            // writeString accepts either stored form, a String or a ByteString, so the field is
            // not decoded just to write it.
            GeneratedMessageV3.writeString(output, 2, selectedExternalInstrumentId_);
        }
        for (int i = 0; i < billingProfileOption_.size(); i++) {
            output.writeMessage(3, billingProfileOption_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The cached total stays correct because no shown method
        // changes the fields after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < instrument_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the body: an Instrument
            // whose body is 5 bytes adds 1 + 1 + 5 = 7.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, instrument_.get(i));
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += GeneratedMessageV3.computeStringSize(2, selectedExternalInstrumentId_);
        }
        for (int i = 0; i < billingProfileOption_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, billingProfileOption_.get(i));
        }
        // Must add exactly what writeTo writes, or callers that size a buffer from this value will
        // get a length that does not match the output.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a BillingProfile is handed to the superclass comparison rather than
        // rejected here.
        if (!(obj instanceof BillingProfile)) {
            return super.equals(obj);
        }
        BillingProfile other = (BillingProfile) obj;

        if (!getInstrumentList()
                .equals(other.getInstrumentList())) return false;
        // Presence is compared before the value, so an unset field and a field set to an empty
        // string make the messages unequal.
        if (hasSelectedExternalInstrumentId() != other.hasSelectedExternalInstrumentId()) return false;
        if (hasSelectedExternalInstrumentId()) {
            if (!getSelectedExternalInstrumentId()
                    .equals(other.getSelectedExternalInstrumentId())) return false;
        }
        if (!getBillingProfileOptionList()
                .equals(other.getBillingProfileOptionList())) return false;
        // Unknown fields count, so two messages that differ only in unrecognised tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed; a hash that really comes out as 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixing follows equals: empty lists and an absent string are skipped. With only field 2
        // set, h = 41, then 19 * 41 + descriptorHash = 779 + descriptorHash, then 37 * h + 2, then
        // 53 * h + the string's hash, then 29 * h + the unknown fields' hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getInstrumentCount() > 0) {
            hash = (37 * hash) + INSTRUMENT_FIELD_NUMBER;
            hash = (53 * hash) + getInstrumentList().hashCode();
        }
        if (hasSelectedExternalInstrumentId()) {
            hash = (37 * hash) + SELECTEDEXTERNALINSTRUMENTID_FIELD_NUMBER;
            hash = (53 * hash) + getSelectedExternalInstrumentId().hashCode();
        }
        if (getBillingProfileOptionCount() > 0) {
            hash = (37 * hash) + BILLINGPROFILEOPTION_FIELD_NUMBER;
            hash = (53 * hash) + getBillingProfileOptionList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads all delegate to PARSER and report malformed
     * input as InvalidProtocolBufferException.
     */
    public static BillingProfile parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BillingProfile parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BillingProfile parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BillingProfile parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static BillingProfile parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static BillingProfile parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, which turns a wrapped I/O failure back
     * into a plain IOException for the caller.
     */
    public static BillingProfile parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BillingProfile parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * back to back can be read one by one from the same stream.
     */
    public static BillingProfile parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static BillingProfile parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static BillingProfile parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static BillingProfile parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Goes through toBuilder on DEFAULT_INSTANCE, which returns a fresh, empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype's set fields into a fresh Builder; its lists are shared by reference
     * until the Builder first changes them.
     */
    public static Builder newBuilder(BillingProfile prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a plain Builder is returned and the
        // mergeFrom pass is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another message's builder; the parent is notified through
     * onChanged whenever this Builder changes.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * In this Builder, bit 0x1 of bitField0_ means instrument_ is a private, writable ArrayList,
     * 0x2 means field 2 is set, and 0x4 means billingProfileOption_ is a private, writable
     * ArrayList.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:BillingProfile)
            BillingProfileOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_BillingProfile_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_BillingProfile_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BillingProfile.class, BillingProfile.Builder.class);
        }

        // Construct using BillingProfile.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library flag is set, both RepeatedFieldBuilderV3 objects are created at
            // once; otherwise each is created only when a builder-returning accessor first asks
            // for it.
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getInstrumentFieldBuilder();
                getBillingProfileOptionFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // If a field builder is active it is cleared in place rather than replaced, so the
            // list stays in field-builder mode. Otherwise the plain list is reset to the shared
            // empty list and its ownership bit is cleared.
            super.clear();
            if (instrumentBuilder_ == null) {
                instrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                instrumentBuilder_.clear();
            }
            selectedExternalInstrumentId_ = "";
            // Clearing bit 0x2 makes hasSelectedExternalInstrumentId report false again.
            bitField0_ = (bitField0_ & ~0x00000002);
            if (billingProfileOptionBuilder_ == null) {
                billingProfileOption_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                billingProfileOptionBuilder_.clear();
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_BillingProfile_descriptor;
        }

        @Override
        public BillingProfile getDefaultInstanceForType() {
            return BillingProfile.getDefaultInstance();
        }

        @Override
        public BillingProfile build() {
            // buildPartial's result passes isInitialized in every case, because that method
            // returns true unconditionally, so this check never throws for this type.
            BillingProfile result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BillingProfile buildPartial() {
            BillingProfile result = new BillingProfile(this);
            // Takes a snapshot of the bits before the list-ownership bits are cleared below, so
            // the presence bit for field 2 is read from the state the caller left.
            int from_bitField0_ = bitField0_;
            if (instrumentBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    // The list is wrapped and the ownership bit cleared, so the Builder and the
                    // new message share one read-only list. The next Builder edit copies it
                    // through ensureInstrumentIsMutable and leaves the message untouched.
                    instrument_ = java.util.Collections.unmodifiableList(instrument_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.instrument_ = instrument_;
            } else {
                result.instrument_ = instrumentBuilder_.build();
            }
            int to_bitField0_ = 0;
            // Translates the Builder's bit 0x2 into the message's bit 0x1. For example, Builder
            // bits 0x7 give a message bitField0_ of 0x1, and Builder bits 0x5 give 0.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            // The stored value is copied whether or not the presence bit is set;
            // hasSelectedExternalInstrumentId on the result depends only on the translated bit.
            result.selectedExternalInstrumentId_ = selectedExternalInstrumentId_;
            if (billingProfileOptionBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    billingProfileOption_ = java.util.Collections.unmodifiableList(billingProfileOption_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.billingProfileOption_ = billingProfileOption_;
            } else {
                result.billingProfileOption_ = billingProfileOptionBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            // onBuilt tells the base builder a message was produced, so that later changes notify
            // the parent again through onChanged.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A BillingProfile gets the typed merge below; any other Message goes through the
            // reflective merge in the superclass.
            if (other instanceof BillingProfile) {
                return mergeFrom((BillingProfile)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BillingProfile other) {
            // The default instance is compared by identity and contributes nothing, so the merge
            // returns at once.
            if (other == BillingProfile.getDefaultInstance()) return this;
            if (instrumentBuilder_ == null) {
                if (!other.instrument_.isEmpty()) {
                    // If this Builder's list is empty, it adopts the other message's list by
                    // reference and clears bit 0x1. For example, merging two instruments into an
                    // empty Builder shares that list, and a later addInstrument first copies the
                    // two into a new ArrayList before adding the third.
                    if (instrument_.isEmpty()) {
                        instrument_ = other.instrument_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureInstrumentIsMutable();
                        instrument_.addAll(other.instrument_);
                    }
                    onChanged();
                }
            } else {
                if (!other.instrument_.isEmpty()) {
                    // An empty field builder is discarded in favour of the other message's list by
                    // reference. A new field builder is created only when the library flag forces
                    // one; otherwise the plain list becomes active again.
                    if (instrumentBuilder_.isEmpty()) {
                        instrumentBuilder_.dispose();
                        instrumentBuilder_ = null;
                        instrument_ = other.instrument_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        instrumentBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getInstrumentFieldBuilder() : null;
                    } else {
                        instrumentBuilder_.addAllMessages(other.instrument_);
                    }
                }
            }
            // Copies the raw stored object, String or ByteString, without decoding it. The value
            // is overwritten only when the other message has the field set.
            if (other.hasSelectedExternalInstrumentId()) {
                bitField0_ |= 0x00000002;
                selectedExternalInstrumentId_ = other.selectedExternalInstrumentId_;
                onChanged();
            }
            if (billingProfileOptionBuilder_ == null) {
                if (!other.billingProfileOption_.isEmpty()) {
                    if (billingProfileOption_.isEmpty()) {
                        billingProfileOption_ = other.billingProfileOption_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureBillingProfileOptionIsMutable();
                        billingProfileOption_.addAll(other.billingProfileOption_);
                    }
                    onChanged();
                }
            } else {
                if (!other.billingProfileOption_.isEmpty()) {
                    if (billingProfileOptionBuilder_.isEmpty()) {
                        billingProfileOptionBuilder_.dispose();
                        billingProfileOptionBuilder_ = null;
                        billingProfileOption_ = other.billingProfileOption_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        billingProfileOptionBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getBillingProfileOptionFieldBuilder() : null;
                    } else {
                        billingProfileOptionBuilder_.addAllMessages(other.billingProfileOption_);
                    }
                }
            }
            // Unknown fields from the other message are merged with this Builder's own, not
            // swapped in for them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, in line with the message's isInitialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BillingProfile parsedMessage = null;
            try {
                // Parses a full message with PARSER and then merges it; repeated fields are
                // appended rather than replaced.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On malformed input, the partly read message is kept so the finally block can
                // merge whatever arrived before the error.
                parsedMessage = (BillingProfile) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so the Builder keeps the fields read before an
                // error, and then the unwrapped IOException is thrown.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bits separate from the message's own bitField0_; see the class comment for what each of
         * the three bits means.
         */
        private int bitField0_;

        /**
         * Starts as the shared empty list; while bit 0x1 is clear, the list must be copied before
         * it can be written.
         */
        private java.util.List<Instrument> instrument_ =
                java.util.Collections.emptyList();
        /**
         * Copies the current list into a new ArrayList the first time a write needs it, then sets
         * bit 0x1 so later writes reuse that copy. A list adopted from a message is never modified
         * in place.
         */
        private void ensureInstrumentIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                instrument_ = new java.util.ArrayList<Instrument>(instrument_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until getInstrumentFieldBuilder runs; from then on instrument_ is null and every
         * read and write of field 1 goes through this object.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder> instrumentBuilder_;

        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        @Override
        public java.util.List<Instrument> getInstrumentList() {
            if (instrumentBuilder_ == null) {
                // Returns a read-only view of the current list rather than a copy; the view no
                // longer follows the field once a later write replaces the list with a fresh copy.
                return java.util.Collections.unmodifiableList(instrument_);
            } else {
                return instrumentBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        @Override
        public int getInstrumentCount() {
            if (instrumentBuilder_ == null) {
                return instrument_.size();
            } else {
                return instrumentBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        @Override
        public Instrument getInstrument(int index) {
            if (instrumentBuilder_ == null) {
                return instrument_.get(index);
            } else {
                return instrumentBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder setInstrument(
                int index, Instrument value) {
            // The index must lie from 0 to size - 1, or List.set throws IndexOutOfBoundsException.
            // A null value is rejected with NullPointerException before the list is copied.
            if (instrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstrumentIsMutable();
                instrument_.set(index, value);
                onChanged();
            } else {
                instrumentBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder setInstrument(
                int index, Instrument.Builder builderForValue) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                // The builder is built at call time, so later edits to builderForValue do not
                // reach this list.
                instrument_.set(index, builderForValue.build());
                onChanged();
            } else {
                instrumentBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder addInstrument(Instrument value) {
            if (instrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstrumentIsMutable();
                instrument_.add(value);
                onChanged();
            } else {
                instrumentBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder addInstrument(
                int index, Instrument value) {
            if (instrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstrumentIsMutable();
                // Inserts at index and shifts later entries right; an index equal to the current
                // size appends.
                instrument_.add(index, value);
                onChanged();
            } else {
                instrumentBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder addInstrument(
                Instrument.Builder builderForValue) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                instrument_.add(builderForValue.build());
                onChanged();
            } else {
                instrumentBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder addInstrument(
                int index, Instrument.Builder builderForValue) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                instrument_.add(index, builderForValue.build());
                onChanged();
            } else {
                instrumentBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder addAllInstrument(
                Iterable<? extends Instrument> values) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                // Copies into the now-private list, so the Iterable passed in is only read, never
                // kept.
                AbstractMessageLite.Builder.addAll(
                        values, instrument_);
                onChanged();
            } else {
                instrumentBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder clearInstrument() {
            if (instrumentBuilder_ == null) {
                // Replaces the list with the shared empty list and clears bit 0x1, so the next
                // write allocates a fresh copy rather than reusing an old buffer.
                instrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                instrumentBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Builder removeInstrument(int index) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                // Removes the entry at index and shifts later entries left; an index out of range
                // throws IndexOutOfBoundsException.
                instrument_.remove(index);
                onChanged();
            } else {
                instrumentBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Instrument.Builder getInstrumentBuilder(
                int index) {
            // Calling this switches field 1 for good into field-builder mode; edits made through
            // the returned builder show up in the list that buildPartial produces.
            return getInstrumentFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        @Override
        public InstrumentOrBuilder getInstrumentOrBuilder(
                int index) {
            if (instrumentBuilder_ == null) {
                return instrument_.get(index);  } else {
                return instrumentBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        @Override
        public java.util.List<? extends InstrumentOrBuilder>
        getInstrumentOrBuilderList() {
            if (instrumentBuilder_ != null) {
                return instrumentBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(instrument_);
            }
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Instrument.Builder addInstrumentBuilder() {
            // Appends a new entry that starts from Instrument's default instance and returns its
            // builder for editing in place.
            return getInstrumentFieldBuilder().addBuilder(
                    Instrument.getDefaultInstance());
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public Instrument.Builder addInstrumentBuilder(
                int index) {
            return getInstrumentFieldBuilder().addBuilder(
                    index, Instrument.getDefaultInstance());
        }
        /**
         * <code>repeated .Instrument instrument = 1;</code>
         */
        public java.util.List<Instrument.Builder>
        getInstrumentBuilderList() {
            return getInstrumentFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder>
        getInstrumentFieldBuilder() {
            if (instrumentBuilder_ == null) {
                // Hands the current list to the field builder, together with bit 0x1 saying
                // whether that list is privately owned. It also passes the parent for change
                // notices and whether this Builder is clean.
                instrumentBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Instrument, Instrument.Builder, InstrumentOrBuilder>(
                        instrument_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulls the plain list so nothing reads the list that now belongs to the field
                // builder.
                instrument_ = null;
            }
            return instrumentBuilder_;
        }

        /**
         * Holds a String or a ByteString, as in the message; presence is tracked separately by bit
         * 0x2.
         */
        private Object selectedExternalInstrumentId_ = "";
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        @Override
        public boolean hasSelectedExternalInstrumentId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        @Override
        public String getSelectedExternalInstrumentId() {
            // Uses the same rule as the message getter: decoded bytes are cached as a String only
            // when they are valid UTF-8.
            Object ref = selectedExternalInstrumentId_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    selectedExternalInstrumentId_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getSelectedExternalInstrumentIdBytes() {
            Object ref = selectedExternalInstrumentId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                selectedExternalInstrumentId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        public Builder setSelectedExternalInstrumentId(
                String value) {
            // Rejects null and sets bit 0x2, so even an empty string counts as set.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            selectedExternalInstrumentId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        public Builder clearSelectedExternalInstrumentId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets the value to whatever the default instance holds; its no-arg constructor sets
            // an empty string.
            selectedExternalInstrumentId_ = getDefaultInstance().getSelectedExternalInstrumentId();
            onChanged();
            return this;
        }
        /**
         * <code>optional string selectedExternalInstrumentId = 2;</code>
         */
        public Builder setSelectedExternalInstrumentIdBytes(
                com.google.protobuf.ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            // Stores the bytes without a UTF-8 check; they are decoded only when
            // getSelectedExternalInstrumentId is called.
            selectedExternalInstrumentId_ = value;
            onChanged();
            return this;
        }

        /**
         * Works like instrument_, for field 3, with bit 0x4 marking a private, writable copy.
         */
        private java.util.List<BillingProfileOption> billingProfileOption_ =
                java.util.Collections.emptyList();
        /**
         * Copies once on the first write after the list was shared or empty, then sets bit 0x4 so
         * later writes reuse the copy.
         */
        private void ensureBillingProfileOptionIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                billingProfileOption_ = new java.util.ArrayList<BillingProfileOption>(billingProfileOption_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Null until getBillingProfileOptionFieldBuilder runs; after that billingProfileOption_ is
         * null and this object serves every access to field 3.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                BillingProfileOption, BillingProfileOption.Builder, BillingProfileOptionOrBuilder> billingProfileOptionBuilder_;

        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        @Override
        public java.util.List<BillingProfileOption> getBillingProfileOptionList() {
            if (billingProfileOptionBuilder_ == null) {
                // Returns a read-only view of the current list rather than a copy.
                return java.util.Collections.unmodifiableList(billingProfileOption_);
            } else {
                return billingProfileOptionBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        @Override
        public int getBillingProfileOptionCount() {
            if (billingProfileOptionBuilder_ == null) {
                return billingProfileOption_.size();
            } else {
                return billingProfileOptionBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        @Override
        public BillingProfileOption getBillingProfileOption(int index) {
            if (billingProfileOptionBuilder_ == null) {
                return billingProfileOption_.get(index);
            } else {
                return billingProfileOptionBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder setBillingProfileOption(
                int index, BillingProfileOption value) {
            // The index must be within the current size; a null value is rejected before the list
            // is copied.
            if (billingProfileOptionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureBillingProfileOptionIsMutable();
                billingProfileOption_.set(index, value);
                onChanged();
            } else {
                billingProfileOptionBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder setBillingProfileOption(
                int index, BillingProfileOption.Builder builderForValue) {
            if (billingProfileOptionBuilder_ == null) {
                ensureBillingProfileOptionIsMutable();
                // Built at call time, so later edits to builderForValue are not seen here.
                billingProfileOption_.set(index, builderForValue.build());
                onChanged();
            } else {
                billingProfileOptionBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder addBillingProfileOption(BillingProfileOption value) {
            if (billingProfileOptionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureBillingProfileOptionIsMutable();
                billingProfileOption_.add(value);
                onChanged();
            } else {
                billingProfileOptionBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder addBillingProfileOption(
                int index, BillingProfileOption value) {
            if (billingProfileOptionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureBillingProfileOptionIsMutable();
                // Inserts and shifts later entries right; an index equal to size appends.
                billingProfileOption_.add(index, value);
                onChanged();
            } else {
                billingProfileOptionBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder addBillingProfileOption(
                BillingProfileOption.Builder builderForValue) {
            if (billingProfileOptionBuilder_ == null) {
                ensureBillingProfileOptionIsMutable();
                billingProfileOption_.add(builderForValue.build());
                onChanged();
            } else {
                billingProfileOptionBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder addBillingProfileOption(
                int index, BillingProfileOption.Builder builderForValue) {
            if (billingProfileOptionBuilder_ == null) {
                ensureBillingProfileOptionIsMutable();
                billingProfileOption_.add(index, builderForValue.build());
                onChanged();
            } else {
                billingProfileOptionBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder addAllBillingProfileOption(
                Iterable<? extends BillingProfileOption> values) {
            if (billingProfileOptionBuilder_ == null) {
                ensureBillingProfileOptionIsMutable();
                // Copies the given values into the private list without keeping the Iterable.
                AbstractMessageLite.Builder.addAll(
                        values, billingProfileOption_);
                onChanged();
            } else {
                billingProfileOptionBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder clearBillingProfileOption() {
            if (billingProfileOptionBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x4, so the next write starts a
                // fresh copy.
                billingProfileOption_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                billingProfileOptionBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public Builder removeBillingProfileOption(int index) {
            if (billingProfileOptionBuilder_ == null) {
                ensureBillingProfileOptionIsMutable();
                // Removes the entry at index and shifts later entries left.
                billingProfileOption_.remove(index);
                onChanged();
            } else {
                billingProfileOptionBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public BillingProfileOption.Builder getBillingProfileOptionBuilder(
                int index) {
            // Switches field 3 for good into field-builder mode; edits through the returned
            // builder reach the built list.
            return getBillingProfileOptionFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        @Override
        public BillingProfileOptionOrBuilder getBillingProfileOptionOrBuilder(
                int index) {
            if (billingProfileOptionBuilder_ == null) {
                return billingProfileOption_.get(index);  } else {
                return billingProfileOptionBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        @Override
        public java.util.List<? extends BillingProfileOptionOrBuilder>
        getBillingProfileOptionOrBuilderList() {
            if (billingProfileOptionBuilder_ != null) {
                return billingProfileOptionBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(billingProfileOption_);
            }
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public BillingProfileOption.Builder addBillingProfileOptionBuilder() {
            // Appends an entry that starts from BillingProfileOption's default instance and
            // returns its builder for editing in place.
            return getBillingProfileOptionFieldBuilder().addBuilder(
                    BillingProfileOption.getDefaultInstance());
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public BillingProfileOption.Builder addBillingProfileOptionBuilder(
                int index) {
            return getBillingProfileOptionFieldBuilder().addBuilder(
                    index, BillingProfileOption.getDefaultInstance());
        }
        /**
         * <code>repeated .BillingProfileOption billingProfileOption = 3;</code>
         */
        public java.util.List<BillingProfileOption.Builder>
        getBillingProfileOptionBuilderList() {
            return getBillingProfileOptionFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilderV3<
                BillingProfileOption, BillingProfileOption.Builder, BillingProfileOptionOrBuilder>
        getBillingProfileOptionFieldBuilder() {
            if (billingProfileOptionBuilder_ == null) {
                // Transfers the list, together with its ownership bit 0x4, to the field builder,
                // then nulls the plain list so only the field builder holds it.
                billingProfileOptionBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        BillingProfileOption, BillingProfileOption.Builder, BillingProfileOptionOrBuilder>(
                        billingProfileOption_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                billingProfileOption_ = null;
            }
            return billingProfileOptionBuilder_;
        }
        /**
         * Replaces the whole unknown field set, whereas mergeUnknownFields below combines the new
         * set with the existing one.
         */
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:BillingProfile)
    }

    // @@protoc_insertion_point(class_scope:BillingProfile)
    private static final BillingProfile DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor: empty lists, an empty string and no presence bits.
        // newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new BillingProfile();
    }

    public static BillingProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload goes through this parser; parsePartialFrom runs the stream
     * constructor. parser() and getParserForType() return the same object.
     */
    @Deprecated public static final com.google.protobuf.Parser<BillingProfile>
            PARSER = new com.google.protobuf.AbstractParser<BillingProfile>() {
        @Override
        public BillingProfile parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new BillingProfile(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<BillingProfile> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<BillingProfile> getParserForType() {
        return PARSER;
    }

    @Override
    public BillingProfile getDefaultInstanceForType() {
        // Returns the same shared instance as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

}

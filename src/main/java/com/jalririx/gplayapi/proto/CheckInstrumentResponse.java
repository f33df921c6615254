/*
 * Holds a message with two optional booleans (field numbers 1 and 2) and two repeated lists of
 * Instrument (field numbers 4 and 5), and converts it to and from the protobuf wire format. Bytes
 * come in through the static parseFrom overloads, which all reach PARSER and the private stream
 * constructor. Output goes out through writeTo, whose byte count getSerializedSize predicts and
 * caches. The nested Builder collects edits in its own mutable state, and buildPartial copies them
 * into a new message, sharing list instances under a copy-on-write ownership bit. Whether each
 * boolean is present is kept as a bit in bitField0_, apart from its value.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Apart from the size, hash and initialization caches, methods of this class only read the fields.
 * The parse constructor and Builder.buildPartial are the only places that fill them, which is why
 * the cached size and hash stay valid for the life of an instance.
 */
public final class CheckInstrumentResponse extends com.google.protobuf.GeneratedMessageV3
        implements CheckInstrumentResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial: the superclass receives the builder, and buildPartial then
     * assigns each field and the presence bits of the new instance directly.
     */
    private CheckInstrumentResponse(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with empty lists so that the default instance, and any parse that meets no list tags,
     * never holds a null list. Both booleans stay false and unset.
     */
    private CheckInstrumentResponse() {
        instrument_ = java.util.Collections.emptyList();
        eligibleInstrument_ = java.util.Collections.emptyList();
    }

    /**
     * Gives the runtime a fresh empty message, in the same state as DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new CheckInstrumentResponse();
    }

    /**
     * Returns the set that the parse constructor built from tags it did not recognize. writeTo,
     * getSerializedSize, equals and hashCode all include it, so unrecognized fields survive a
     * parse and re-serialize round trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads one message until tag 0 (end of input) or an end-group tag. A tag is the field number
     * shifted left by three, ORed with the wire type: 8 is field 1 as a varint, 16 is field 2 as a
     * varint, and 34 and 42 are fields 4 and 5 as length-delimited messages. For the bytes 08 01
     * 10 00, the loop sets userHasValidInstrument_ true and checkoutTokenRequired_ false, and
     * leaves bitField0_ at 0x3, so both fields count as present even though one of them is false.
     */
    private CheckInstrumentResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        // Local bits 0x4 and 0x8 record whether instrument_ or eligibleInstrument_ has been
        // replaced by a fresh ArrayList during this parse. They are never copied into the
        // message's own bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // Marks field 1 present. If the tag appears again, the value is simply
                        // overwritten, so the last occurrence read wins.
                        bitField0_ |= 0x00000001;
                        userHasValidInstrument_ = input.readBool();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        checkoutTokenRequired_ = input.readBool();
                        break;
                    }
                    case 34: {
                        // Allocates the list only on the first element, so a message without field
                        // 4 keeps the shared empty list set by the no-arg constructor.
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            instrument_ = new java.util.ArrayList<Instrument>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        // Each occurrence of tag 34 appends one element, so element order follows
                        // the order on the wire.
                        instrument_.add(
                                input.readMessage(Instrument.PARSER, extensionRegistry));
                        break;
                    }
                    case 42: {
                        // Same lazy allocation as for field 4, but tracked with bit 0x8, so the
                        // two lists are allocated independently.
                        if (!((mutable_bitField0_ & 0x00000008) != 0)) {
                            eligibleInstrument_ = new java.util.ArrayList<Instrument>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        eligibleInstrument_.add(
                                input.readMessage(Instrument.PARSER, extensionRegistry));
                        break;
                    }
                    // Any other tag, including field numbers this class does not define, is stored
                    // in unknownFields. parseUnknownField returns false only for an end-group tag,
                    // and that tag ends this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true; // was an endgroup tag
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so a caller can recover what was read before the
            // error. The finally block still freezes its lists.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rewrapped, so the constructor only ever throws
            // InvalidProtocolBufferException, which is what PARSER.parsePartialFrom declares.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Any list created above is wrapped unmodifiable
            // and the unknown-field set is built, so even an unfinished message handed out through
            // an exception cannot have its lists changed.
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                instrument_ = java.util.Collections.unmodifiableList(instrument_);
            }
            if (((mutable_bitField0_ & 0x00000008) != 0)) {
                eligibleInstrument_ = java.util.Collections.unmodifiableList(eligibleInstrument_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor lookup, shared with Builder.getDescriptor. hashCode mixes this
     * descriptor's hash into every instance's hash.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_CheckInstrumentResponse_descriptor;
    }

    /**
     * Binds the reflection-based field accessors, used by the superclass for generic operations
     * such as setField, to this class and its Builder before returning them.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_CheckInstrumentResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CheckInstrumentResponse.class, CheckInstrumentResponse.Builder.class);
    }

    /**
     * Presence bits for the message: 0x1 for field 1 and 0x2 for field 2. Lists have no presence
     * bit here, so an empty list counts as absent.
     */
    private int bitField0_;
    public static final int USERHASVALIDINSTRUMENT_FIELD_NUMBER = 1;
    private boolean userHasValidInstrument_;

    /**
     * True only when field 1 was on the wire or was set on the builder, even if its value is
     * false. getUserHasValidInstrument alone cannot tell unset from false.
     */
    @Override
    public boolean hasUserHasValidInstrument() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public boolean getUserHasValidInstrument() {
        return userHasValidInstrument_;
    }

    public static final int CHECKOUTTOKENREQUIRED_FIELD_NUMBER = 2;
    private boolean checkoutTokenRequired_;

    @Override
    public boolean hasCheckoutTokenRequired() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public boolean getCheckoutTokenRequired() {
        return checkoutTokenRequired_;
    }

    public static final int INSTRUMENT_FIELD_NUMBER = 4;
    private java.util.List<Instrument> instrument_;

    /**
     * Returns the stored list itself, without copying. The parse constructor and the plain-list
     * path of buildPartial store it either as an empty list or as an unmodifiable wrapper.
     */
    @Override
    public java.util.List<Instrument> getInstrumentList() {
        return instrument_;
    }

    /**
     * Returns the same list object as getInstrumentList, typed to the read-only interface.
     */
    @Override
    public java.util.List<? extends InstrumentOrBuilder>
    getInstrumentOrBuilderList() {
        return instrument_;
    }

    @Override
    public int getInstrumentCount() {
        return instrument_.size();
    }

    /**
     * An index outside 0 to getInstrumentCount() minus 1 throws IndexOutOfBoundsException from
     * List.get.
     */
    @Override
    public Instrument getInstrument(int index) {
        return instrument_.get(index);
    }

    @Override
    public InstrumentOrBuilder getInstrumentOrBuilder(
            int index) {
        return instrument_.get(index);
    }

    public static final int ELIGIBLEINSTRUMENT_FIELD_NUMBER = 5;
    private java.util.List<Instrument> eligibleInstrument_;

    /**
     * The field 5 accessors mirror the field 4 ones, including returning the stored list without a
     * copy.
     */
    @Override
    public java.util.List<Instrument> getEligibleInstrumentList() {
        return eligibleInstrument_;
    }

    @Override
    public java.util.List<? extends InstrumentOrBuilder>
    getEligibleInstrumentOrBuilderList() {
        return eligibleInstrument_;
    }

    @Override
    public int getEligibleInstrumentCount() {
        return eligibleInstrument_.size();
    }

    @Override
    public Instrument getEligibleInstrument(int index) {
        return eligibleInstrument_.get(index);
    }

    @Override
    public InstrumentOrBuilder getEligibleInstrumentOrBuilder(
            int index) {
        return eligibleInstrument_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * There is nothing to test, so the first call, with the cache at -1, stores 1 and returns
     * true. Every later call returns from the first branch.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order 1, 2, 4, 5, then the unknown fields. A boolean is
     * written only when its presence bit is set, so a value explicitly set to false is still
     * emitted while an unset one is not. Each list element becomes its own tag 4 or tag 5 record.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeBool(1, userHasValidInstrument_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeBool(2, checkoutTokenRequired_);
        }
        for (int i = 0; i < instrument_.size(); i++) {
            output.writeMessage(4, instrument_.get(i));
        }
        for (int i = 0; i < eligibleInstrument_.size(); i++) {
            output.writeMessage(5, eligibleInstrument_.get(i));
        }
        unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the bytes writeTo produces, field for field. Example: with both booleans
     * set, both lists empty and no unknown fields, each boolean costs one tag byte plus one value
     * byte, giving 4. Adding one Instrument whose own encoding is 10 bytes adds 1 tag byte, 1
     * length byte and the 10 bytes, giving 16.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. The cached value can be reused because
        // the message's fields do not change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(1, userHasValidInstrument_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(2, checkoutTokenRequired_);
        }
        for (int i = 0; i < instrument_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, instrument_.get(i));
        }
        for (int i = 0; i < eligibleInstrument_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, eligibleInstrument_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares presence before value, so a field set to false differs from an unset field even
     * though both getters return false. Lists are compared with List.equals, element by element
     * and in order, and the unknown fields must match as well.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CheckInstrumentResponse)) {
            // Objects of another type go to the superclass comparison instead of getting a false
            // here.
            return super.equals(obj);
        }
        CheckInstrumentResponse other = (CheckInstrumentResponse) obj;

        if (hasUserHasValidInstrument() != other.hasUserHasValidInstrument()) {
            return false;
        }
        if (hasUserHasValidInstrument()) {
            if (getUserHasValidInstrument()
                    != other.getUserHasValidInstrument()) {
                return false;
            }
        }
        if (hasCheckoutTokenRequired() != other.hasCheckoutTokenRequired()) {
            return false;
        }
        if (hasCheckoutTokenRequired()) {
            if (getCheckoutTokenRequired()
                    != other.getCheckoutTokenRequired()) {
                return false;
            }
        }
        if (!getInstrumentList()
                .equals(other.getInstrumentList())) {
            return false;
        }
        if (!getEligibleInstrumentList()
                .equals(other.getEligibleInstrumentList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 41 and folds the present fields into the hash with the multipliers 19, 37, 53
     * and 29. An unset boolean and an empty list add nothing, which agrees with equals treating
     * empty lists as equal. The result is cached in memoizedHashCode. A result of exactly 0 cannot
     * be told apart from "not cached", so it would be recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasUserHasValidInstrument()) {
            hash = (37 * hash) + USERHASVALIDINSTRUMENT_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                    getUserHasValidInstrument());
        }
        if (hasCheckoutTokenRequired()) {
            hash = (37 * hash) + CHECKOUTTOKENREQUIRED_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                    getCheckoutTokenRequired());
        }
        if (getInstrumentCount() > 0) {
            hash = (37 * hash) + INSTRUMENT_FIELD_NUMBER;
            hash = (53 * hash) + getInstrumentList().hashCode();
        }
        if (getEligibleInstrumentCount() > 0) {
            hash = (37 * hash) + ELIGIBLEINSTRUMENT_FIELD_NUMBER;
            hash = (53 * hash) + getEligibleInstrumentList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which builds the message through the private
     * stream constructor. These ByteBuffer, ByteString and byte-array forms report failures as
     * InvalidProtocolBufferException.
     */
    public static CheckInstrumentResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckInstrumentResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckInstrumentResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckInstrumentResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CheckInstrumentResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CheckInstrumentResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream forms go through parseWithIOException, so an I/O failure reaches the caller as an
     * IOException rather than wrapped in InvalidProtocolBufferException.
     */
    public static CheckInstrumentResponse parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CheckInstrumentResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length prefix and then exactly that many bytes, so
     * several messages can follow one another on one stream.
     */
    public static CheckInstrumentResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CheckInstrumentResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CheckInstrumentResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CheckInstrumentResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance; toBuilder on it returns a fresh Builder without
     * merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Equivalent to a new Builder merged with prototype, so only the booleans present in prototype
     * and its non-empty lists are carried over.
     */
    public static Builder newBuilder(CheckInstrumentResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips mergeFrom when this is the default instance, because there is nothing to copy.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field of another builder. The parent link lets
     * changes made through the returned builder be reported upward.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Holds pending values, plus one of two storage modes for each list: a plain List in
     * instrument_ or eligibleInstrument_, or a RepeatedFieldBuilderV3 once a nested-builder
     * accessor is called. Every list method checks which mode is active. While the field builder
     * exists, the matching plain list field is null, until mergeFrom swaps it back.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder>
            implements CheckInstrumentResponseOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_CheckInstrumentResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_CheckInstrumentResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CheckInstrumentResponse.class, CheckInstrumentResponse.Builder.class);
        }

        private Builder() {

            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, both lists enter field-builder mode
         * at construction instead of on first nested-builder access.
         */
        private void maybeForceBuilderInitialization() {
            if (CheckInstrumentResponse.alwaysUseFieldBuilders) {
                getInstrumentFieldBuilder();
                getEligibleInstrumentFieldBuilder();
            }
        }

        /**
         * Resets the builder to the empty state. In field-builder mode, the field builder is
         * emptied and kept rather than swapped back to a plain list.
         */
        @Override
        public Builder clear() {
            super.clear();
            userHasValidInstrument_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            checkoutTokenRequired_ = false;
            bitField0_ = (bitField0_ & ~0x00000002);
            if (instrumentBuilder_ == null) {
                instrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                instrumentBuilder_.clear();
            }
            if (eligibleInstrumentBuilder_ == null) {
                eligibleInstrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
            } else {
                eligibleInstrumentBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_CheckInstrumentResponse_descriptor;
        }

        @Override
        public CheckInstrumentResponse getDefaultInstanceForType() {
            return CheckInstrumentResponse.getDefaultInstance();
        }

        /**
         * Runs buildPartial and then the initialization check. The message's isInitialized always
         * returns true, so build never throws for this type.
         */
        @Override
        public CheckInstrumentResponse build() {
            CheckInstrumentResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies only the booleans that are present and rebuilds the presence bits from scratch in
         * to_bitField0_, so the result never carries bits 0x4 or 0x8. In plain mode, an owned
         * ArrayList is wrapped unmodifiable and handed to the result, and its ownership bit is
         * cleared. The next edit on this Builder then copies the list instead of changing the one
         * the result now holds.
         */
        @Override
        public CheckInstrumentResponse buildPartial() {
            CheckInstrumentResponse result = new CheckInstrumentResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.userHasValidInstrument_ = userHasValidInstrument_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.checkoutTokenRequired_ = checkoutTokenRequired_;
                to_bitField0_ |= 0x00000002;
            }
            // In field-builder mode, the result gets the list built by instrumentBuilder_, and
            // this Builder keeps using the field builder.
            if (instrumentBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    instrument_ = java.util.Collections.unmodifiableList(instrument_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.instrument_ = instrument_;
            } else {
                result.instrument_ = instrumentBuilder_.build();
            }
            if (eligibleInstrumentBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    eligibleInstrument_ = java.util.Collections.unmodifiableList(eligibleInstrument_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.eligibleInstrument_ = eligibleInstrument_;
            } else {
                result.eligibleInstrument_ = eligibleInstrumentBuilder_.build();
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

        /**
         * Messages of this exact type take the typed merge below; any other Message goes through
         * the superclass's generic merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CheckInstrumentResponse) {
                return mergeFrom((CheckInstrumentResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A boolean is overwritten only when it is present in other, so an unset field in other
         * never clears one set here. Lists append other's elements after the existing ones. When
         * this side is empty, other's list is adopted without copying and marked not owned, so it
         * is copied only if this Builder later writes to it. Example: [a] here and [b, c] in other
         * gives [a, b, c].
         */
        public Builder mergeFrom(CheckInstrumentResponse other) {
            // The default instance has nothing set and only empty lists, so merging it would
            // change nothing.
            if (other == CheckInstrumentResponse.getDefaultInstance()) return this;
            if (other.hasUserHasValidInstrument()) {
                setUserHasValidInstrument(other.getUserHasValidInstrument());
            }
            if (other.hasCheckoutTokenRequired()) {
                setCheckoutTokenRequired(other.getCheckoutTokenRequired());
            }
            if (instrumentBuilder_ == null) {
                if (!other.instrument_.isEmpty()) {
                    if (instrument_.isEmpty()) {
                        instrument_ = other.instrument_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureInstrumentIsMutable();
                        instrument_.addAll(other.instrument_);
                    }
                    onChanged();
                }
            } else {
                // In field-builder mode with nothing added yet, the field builder is disposed so
                // other's list can be adopted without copying. It is recreated only if
                // alwaysUseFieldBuilders requires it.
                if (!other.instrument_.isEmpty()) {
                    if (instrumentBuilder_.isEmpty()) {
                        instrumentBuilder_.dispose();
                        instrumentBuilder_ = null;
                        instrument_ = other.instrument_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        instrumentBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getInstrumentFieldBuilder() : null;
                    } else {
                        instrumentBuilder_.addAllMessages(other.instrument_);
                    }
                }
            }
            if (eligibleInstrumentBuilder_ == null) {
                if (!other.eligibleInstrument_.isEmpty()) {
                    if (eligibleInstrument_.isEmpty()) {
                        eligibleInstrument_ = other.eligibleInstrument_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureEligibleInstrumentIsMutable();
                        eligibleInstrument_.addAll(other.eligibleInstrument_);
                    }
                    onChanged();
                }
            } else {
                if (!other.eligibleInstrument_.isEmpty()) {
                    if (eligibleInstrumentBuilder_.isEmpty()) {
                        eligibleInstrumentBuilder_.dispose();
                        eligibleInstrumentBuilder_ = null;
                        eligibleInstrument_ = other.eligibleInstrument_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        eligibleInstrumentBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getEligibleInstrumentFieldBuilder() : null;
                    } else {
                        eligibleInstrumentBuilder_.addAllMessages(other.eligibleInstrument_);
                    }
                }
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message from the stream and merges it in. On a parse error, the partial
         * message carried by the exception is still merged in the finally block before the
         * exception, unwrapped to its underlying IOException when there is one, is rethrown.
         * Fields read before the failure therefore stay in this Builder.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CheckInstrumentResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CheckInstrumentResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bits 0x1 and 0x2 mark the booleans present. Bits 0x4 and 0x8 mean that instrument_ or
         * eligibleInstrument_ is a private ArrayList this Builder may change in place. With the
         * bit clear, the list may be shared with a built message or a merged-in message, so it
         * must be copied before any write.
         */
        private int bitField0_;

        private boolean userHasValidInstrument_;

        @Override
        public boolean hasUserHasValidInstrument() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public boolean getUserHasValidInstrument() {
            return userHasValidInstrument_;
        }

        /**
         * Sets both the value and the presence bit, so setting false still makes the field present
         * and written.
         */
        public Builder setUserHasValidInstrument(boolean value) {
            bitField0_ |= 0x00000001;
            userHasValidInstrument_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears presence and resets the value, so the field is left out of the output again.
         */
        public Builder clearUserHasValidInstrument() {
            bitField0_ = (bitField0_ & ~0x00000001);
            userHasValidInstrument_ = false;
            onChanged();
            return this;
        }

        private boolean checkoutTokenRequired_;

        @Override
        public boolean hasCheckoutTokenRequired() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public boolean getCheckoutTokenRequired() {
            return checkoutTokenRequired_;
        }

        public Builder setCheckoutTokenRequired(boolean value) {
            bitField0_ |= 0x00000002;
            checkoutTokenRequired_ = value;
            onChanged();
            return this;
        }

        public Builder clearCheckoutTokenRequired() {
            bitField0_ = (bitField0_ & ~0x00000002);
            checkoutTokenRequired_ = false;
            onChanged();
            return this;
        }

        /**
         * Plain-mode storage for field 4. It starts as the shared empty list and is replaced by an
         * owned ArrayList on the first write.
         */
        private java.util.List<Instrument> instrument_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write step. Unless bit 0x4 says this Builder already owns the list, the current
         * list is copied into a new ArrayList and the bit is set. Lists shared with built or
         * merged-in messages are therefore never changed.
         */
        private void ensureInstrumentIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                instrument_ = new java.util.ArrayList<Instrument>(instrument_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Non-null once field-builder mode is entered through getInstrumentFieldBuilder or
         * maybeForceBuilderInitialization. From then on, every field 4 read and write goes through
         * it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder> instrumentBuilder_;

        /**
         * In plain mode this returns a read-only view of the current list, not a copy.
         */
        @Override
        public java.util.List<Instrument> getInstrumentList() {
            if (instrumentBuilder_ == null) {
                return java.util.Collections.unmodifiableList(instrument_);
            } else {
                return instrumentBuilder_.getMessageList();
            }
        }

        @Override
        public int getInstrumentCount() {
            if (instrumentBuilder_ == null) {
                return instrument_.size();
            } else {
                return instrumentBuilder_.getCount();
            }
        }

        @Override
        public Instrument getInstrument(int index) {
            if (instrumentBuilder_ == null) {
                return instrument_.get(index);
            } else {
                return instrumentBuilder_.getMessage(index);
            }
        }

        /**
         * In plain mode, a null value is rejected with NullPointerException before the list is
         * copied. An index outside the current size throws from List.set.
         */
        public Builder setInstrument(
                int index, Instrument value) {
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
         * The given builder is built at call time, so later changes to builderForValue do not
         * reach this list.
         */
        public Builder setInstrument(
                int index, Instrument.Builder builderForValue) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                instrument_.set(index, builderForValue.build());
                onChanged();
            } else {
                instrumentBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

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

        public Builder addInstrument(
                int index, Instrument value) {
            if (instrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstrumentIsMutable();
                instrument_.add(index, value);
                onChanged();
            } else {
                instrumentBuilder_.addMessage(index, value);
            }
            return this;
        }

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
         * In plain mode, the list is made owned first and every value is appended in iteration
         * order.
         */
        public Builder addAllInstrument(
                Iterable<? extends Instrument> values) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, instrument_);
                onChanged();
            } else {
                instrumentBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Plain mode points back at the shared empty list and clears bit 0x4, so the next write
         * allocates a new list.
         */
        public Builder clearInstrument() {
            if (instrumentBuilder_ == null) {
                instrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                instrumentBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts the later ones down by one. An index outside the list
         * throws from List.remove.
         */
        public Builder removeInstrument(int index) {
            if (instrumentBuilder_ == null) {
                ensureInstrumentIsMutable();
                instrument_.remove(index);
                onChanged();
            } else {
                instrumentBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Enters field-builder mode for field 4 if needed and returns a live builder for the
         * element, so edits made through it show up in the next build.
         */
        public Instrument.Builder getInstrumentBuilder(
                int index) {
            return getInstrumentFieldBuilder().getBuilder(index);
        }

        @Override
        public InstrumentOrBuilder getInstrumentOrBuilder(
                int index) {
            if (instrumentBuilder_ == null) {
                return instrument_.get(index);
            } else {
                return instrumentBuilder_.getMessageOrBuilder(index);
            }
        }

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
         * Appends a new element that starts as the default Instrument and returns its builder.
         * This also switches field 4 to field-builder mode.
         */
        public Instrument.Builder addInstrumentBuilder() {
            return getInstrumentFieldBuilder().addBuilder(Instrument.getDefaultInstance());
        }

        public Instrument.Builder addInstrumentBuilder(
                int index) {
            return getInstrumentFieldBuilder().addBuilder(index, Instrument.getDefaultInstance());
        }

        public java.util.List<Instrument.Builder>
        getInstrumentBuilderList() {
            return getInstrumentFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder from the current list, passing whether that list is owned so
         * it knows whether to copy before changing it, along with this Builder's parent link and
         * clean state. Setting instrument_ to null afterwards leaves the field builder as the only
         * holder of field 4's data.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder> getInstrumentFieldBuilder() {
            if (instrumentBuilder_ == null) {
                instrumentBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(instrument_, ((bitField0_ & 0x00000004) != 0), getParentForChildren(), isClean());
                instrument_ = null;
            }
            return instrumentBuilder_;
        }

        /**
         * Field 5 storage follows the same plain and field-builder rules as field 4, with bit 0x8
         * as its ownership bit.
         */
        private java.util.List<Instrument> eligibleInstrument_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write for field 5, keyed on bit 0x8; it copies only when this Builder does not
         * yet own the list.
         */
        private void ensureEligibleInstrumentIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                eligibleInstrument_ = new java.util.ArrayList<Instrument>(eligibleInstrument_);
                bitField0_ |= 0x00000008;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder> eligibleInstrumentBuilder_;

        @Override
        public java.util.List<Instrument> getEligibleInstrumentList() {
            if (eligibleInstrumentBuilder_ == null) {
                return java.util.Collections.unmodifiableList(eligibleInstrument_);
            } else {
                return eligibleInstrumentBuilder_.getMessageList();
            }
        }

        @Override
        public int getEligibleInstrumentCount() {
            if (eligibleInstrumentBuilder_ == null) {
                return eligibleInstrument_.size();
            } else {
                return eligibleInstrumentBuilder_.getCount();
            }
        }

        @Override
        public Instrument getEligibleInstrument(int index) {
            if (eligibleInstrumentBuilder_ == null) {
                return eligibleInstrument_.get(index);
            } else {
                return eligibleInstrumentBuilder_.getMessage(index);
            }
        }

        public Builder setEligibleInstrument(
                int index, Instrument value) {
            if (eligibleInstrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.set(index, value);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setEligibleInstrument(
                int index, Instrument.Builder builderForValue) {
            if (eligibleInstrumentBuilder_ == null) {
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.set(index, builderForValue.build());
                onChanged();
            } else {
                eligibleInstrumentBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addEligibleInstrument(Instrument value) {
            if (eligibleInstrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.add(value);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addEligibleInstrument(
                int index, Instrument value) {
            if (eligibleInstrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.add(index, value);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addEligibleInstrument(
                Instrument.Builder builderForValue) {
            if (eligibleInstrumentBuilder_ == null) {
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.add(builderForValue.build());
                onChanged();
            } else {
                eligibleInstrumentBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addEligibleInstrument(
                int index, Instrument.Builder builderForValue) {
            if (eligibleInstrumentBuilder_ == null) {
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.add(index, builderForValue.build());
                onChanged();
            } else {
                eligibleInstrumentBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllEligibleInstrument(
                Iterable<? extends Instrument> values) {
            if (eligibleInstrumentBuilder_ == null) {
                ensureEligibleInstrumentIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, eligibleInstrument_);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearEligibleInstrument() {
            if (eligibleInstrumentBuilder_ == null) {
                eligibleInstrument_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes from field 5 with the same shifting and index rules as removeInstrument.
         */
        public Builder removeEligibleInstrument(int index) {
            if (eligibleInstrumentBuilder_ == null) {
                ensureEligibleInstrumentIsMutable();
                eligibleInstrument_.remove(index);
                onChanged();
            } else {
                eligibleInstrumentBuilder_.remove(index);
            }
            return this;
        }

        public Instrument.Builder getEligibleInstrumentBuilder(
                int index) {
            return getEligibleInstrumentFieldBuilder().getBuilder(index);
        }

        @Override
        public InstrumentOrBuilder getEligibleInstrumentOrBuilder(
                int index) {
            if (eligibleInstrumentBuilder_ == null) {
                return eligibleInstrument_.get(index);
            } else {
                return eligibleInstrumentBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public java.util.List<? extends InstrumentOrBuilder>
        getEligibleInstrumentOrBuilderList() {
            if (eligibleInstrumentBuilder_ != null) {
                return eligibleInstrumentBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(eligibleInstrument_);
            }
        }

        public Instrument.Builder addEligibleInstrumentBuilder() {
            return getEligibleInstrumentFieldBuilder().addBuilder(Instrument.getDefaultInstance());
        }

        public Instrument.Builder addEligibleInstrumentBuilder(
                int index) {
            return getEligibleInstrumentFieldBuilder().addBuilder(index, Instrument.getDefaultInstance());
        }

        public java.util.List<Instrument.Builder>
        getEligibleInstrumentBuilderList() {
            return getEligibleInstrumentFieldBuilder().getBuilderList();
        }

        /**
         * Same handover as getInstrumentFieldBuilder, but for field 5: after the call,
         * eligibleInstrument_ is null and the field builder holds the data.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder> getEligibleInstrumentFieldBuilder() {
            if (eligibleInstrumentBuilder_ == null) {
                eligibleInstrumentBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<>(eligibleInstrument_, ((bitField0_ & 0x00000008) != 0), getParentForChildren(), isClean());
                eligibleInstrument_ = null;
            }
            return eligibleInstrumentBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


    }


    /**
     * Shared empty instance with no presence bits and empty lists. mergeFrom and toBuilder compare
     * against it by identity to skip work.
     */
    private static final CheckInstrumentResponse DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CheckInstrumentResponse();
    }

    public static CheckInstrumentResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<CheckInstrumentResponse>
            PARSER = new com.google.protobuf.AbstractParser<CheckInstrumentResponse>() {
        @Override
        public CheckInstrumentResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new CheckInstrumentResponse(input, extensionRegistry);
        }
    };

    public static Parser<CheckInstrumentResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<CheckInstrumentResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public CheckInstrumentResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

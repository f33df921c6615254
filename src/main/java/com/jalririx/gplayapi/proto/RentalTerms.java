/*
 * Holds a protocol buffer message with two optional int32 fields and two optional TimePeriod
 * sub-messages. It can parse, serialize, compare and hash that message, and a mutable Builder
 * assembles new instances. Incoming bytes go through PARSER, whose parsePartialFrom runs the
 * private stream constructor: it reads tag by tag, records which fields are present in bitField0_
 * and keeps any unrecognised fields. Output goes through writeTo and getSerializedSize, which emit
 * only the fields whose presence bit is set. The Builder keeps its own presence mask and holds
 * each sub-message either as a plain TimePeriod or as a lazily created SingleFieldBuilderV3.
 * buildPartial copies the set fields and bits into a fresh message, which is not changed after it
 * is returned, so its size and hash can be cached.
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
 * Immutable message type; every accessor reads fields that only the constructors and
 * Builder.buildPartial assign, and buildPartial assigns them before handing the instance out.
 */
public final class RentalTerms extends GeneratedMessageV3 implements RentalTermsOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Shared empty instance. It is returned when nothing is set, and toBuilder and mergeFrom
     * compare against it by identity to skip needless work.
     */
    private static final RentalTerms DEFAULT_INSTANCE = new RentalTerms();
    /**
     * Stream parser behind every static parseFrom overload. It builds each message through the
     * private CodedInputStream constructor, so parsing logic lives in one place.
     */
    @Deprecated
    public static final Parser<RentalTerms> PARSER = new AbstractParser<RentalTerms>() {
        @Override
        public RentalTerms parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Returns a message even when it is only partial; this message type has no required
            // fields, so partial and complete messages look the same.
            return new RentalTerms(input, extensionRegistry);
        }
    };

    /**
     * Wire field numbers. Writing, sizing and hashing use them, and each one matches a case in the
     * parse switch once shifted left by three and combined with the wire type.
     */
    public static final int DEPRECATEDGRANTPERIODSECONDS_FIELD_NUMBER = 1;
    public static final int DEPRECATEDACTIVATEPERIODSECONDS_FIELD_NUMBER = 2;
    public static final int GRANTPERIOD_FIELD_NUMBER = 3;
    public static final int ACTIVATEPERIOD_FIELD_NUMBER = 4;
    /**
     * Presence mask: bit 0x1 is field 1, 0x2 is field 2, 0x4 is grantPeriod, 0x8 is
     * activatePeriod. A has method reads its bit because a getter cannot tell an unset field from
     * a zero or default value.
     */
    private int bitField0_;
    private int dEPRECATEDGrantPeriodSeconds_;
    private int dEPRECATEDActivatePeriodSeconds_;
    /**
     * Stays null until parsed or built; the getters substitute TimePeriod's default instance, so
     * callers never see null.
     */
    private TimePeriod grantPeriod_;
    private TimePeriod activatePeriod_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used only by Builder.buildPartial, which then fills in the fields and the presence mask on
     * the new instance.
     */
    private RentalTerms(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private RentalTerms() {
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new RentalTerms();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, which marks end of input, or until an unknown field ends a group.
     * Each tag is the field number shifted left by three OR the wire type: for example 8 = field 1
     * varint, 16 = field 2 varint, 26 = field 3 length-delimited, 34 = field 4 length-delimited. A
     * field seen twice takes the later scalar value, while message fields are merged.
     */
    private RentalTerms(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Fails fast on a null registry, because the sub-message reads below pass it on.
        Objects.requireNonNull(extensionRegistry);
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
                    // Sets the presence bit even when the value read is 0, so a field explicitly
                    // sent as zero survives re-serialization.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        dEPRECATEDGrantPeriodSeconds_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        dEPRECATEDActivatePeriodSeconds_ = input.readInt32();
                        break;
                    }
                    // If grantPeriod already appeared earlier in the stream, the new occurrence is
                    // merged into the old one rather than replacing it. For example, a first
                    // occurrence that sets only one TimePeriod field and a second that sets
                    // another yields a value with both.
                    case 26: {
                        TimePeriod.Builder subBuilder = null;
                        // The bit test, not a null check, decides whether to merge, because the
                        // bit is set only after a successful earlier read of this field.
                        if (((bitField0_ & 0x00000004) != 0)) {
                            subBuilder = grantPeriod_.toBuilder();
                        }
                        grantPeriod_ = input.readMessage(TimePeriod.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(grantPeriod_);
                            grantPeriod_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Same merge rule as grantPeriod, applied to field 4 and presence bit 0x8.
                    case 34: {
                        TimePeriod.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000008) != 0)) {
                            subBuilder = activatePeriod_.toBuilder();
                        }
                        activatePeriod_ = input.readMessage(TimePeriod.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(activatePeriod_);
                            activatePeriod_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Tags for field numbers not handled above go into unknownFields, so they are
                    // written back out unchanged; parseUnknownField returns false for an end-group
                    // tag, which ends the loop.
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
            // Attaches the partly filled message to the exception, so callers such as
            // Builder.mergeFrom can still use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so the partial message also carries whatever
            // unknown fields were collected.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Schema descriptor held by the GooglePlay class; reflection-based accessors and hashCode
        // depend on it.
        return GooglePlay.internal_static_RentalTerms_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is initialized lazily on first use, binding reflective field access
        // to this class and its Builder.
        return GooglePlay.internal_static_RentalTerms_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RentalTerms.class, Builder.class);
    }

    /**
     * Every overload with an in-memory buffer delegates to PARSER, which rejects input that ends
     * mid-field or is malformed with InvalidProtocolBufferException.
     */
    public static RentalTerms parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RentalTerms parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RentalTerms parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RentalTerms parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RentalTerms parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RentalTerms parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads let plain IOExceptions from the stream propagate instead of wrapping them.
     */
    public static RentalTerms parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RentalTerms parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static RentalTerms parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RentalTerms parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RentalTerms parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RentalTerms parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RentalTerms prototype) {
        // Copies only the fields set in prototype, along with its unknown fields, into a new
        // Builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because it has nothing set to copy.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public static RentalTerms getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RentalTerms> parser() {
        return PARSER;
    }

    @Override
    public Parser<RentalTerms> getParserForType() {
        return PARSER;
    }

    @Override
    public RentalTerms getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public boolean hasDEPRECATEDGrantPeriodSeconds() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public int getDEPRECATEDGrantPeriodSeconds() {
        return dEPRECATEDGrantPeriodSeconds_;
    }

    @Override
    public boolean hasDEPRECATEDActivatePeriodSeconds() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public int getDEPRECATEDActivatePeriodSeconds() {
        return dEPRECATEDActivatePeriodSeconds_;
    }

    @Override
    public boolean hasGrantPeriod() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public TimePeriod getGrantPeriod() {
        // Falls back to the shared empty TimePeriod, so callers can chain getters without null
        // checks; presence still has to come from hasGrantPeriod.
        return grantPeriod_ == null ? TimePeriod.getDefaultInstance() : grantPeriod_;
    }

    @Override
    public TimePeriodOrBuilder getGrantPeriodOrBuilder() {
        return grantPeriod_ == null ? TimePeriod.getDefaultInstance() : grantPeriod_;
    }

    @Override
    public boolean hasActivatePeriod() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public TimePeriod getActivatePeriod() {
        return activatePeriod_ == null ? TimePeriod.getDefaultInstance() : activatePeriod_;
    }

    @Override
    public TimePeriodOrBuilder getActivatePeriodOrBuilder() {
        return activatePeriod_ == null ? TimePeriod.getDefaultInstance() : activatePeriod_;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields to check, the first call stores 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order, followed by unknown fields in the
        // order they were kept.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, dEPRECATEDGrantPeriodSeconds_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt32(2, dEPRECATEDActivatePeriodSeconds_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // Uses getGrantPeriod rather than the raw field, so a set bit with a null field would
            // write the empty default message instead of failing.
            output.writeMessage(3, getGrantPeriod());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(4, getActivatePeriod());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached size when memoizedSize has already been computed. Caching works
        // because fields never change once the message is returned.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each present field adds its tag plus its encoded value. For example, field 1 holding 30
        // adds 2 bytes: one for tag 8 and one for the varint 30.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(1, dEPRECATEDGrantPeriodSeconds_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(2, dEPRECATEDActivatePeriodSeconds_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(3, getGrantPeriod());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(4, getActivatePeriod());
        }
        // Unknown fields count toward the size, matching writeTo, which also writes them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Anything that is not a RentalTerms falls back to the superclass comparison.
        if (!(obj instanceof RentalTerms)) {
            return super.equals(obj);
        }
        RentalTerms other = (RentalTerms) obj;

        // Presence must match before values are compared, so an unset field and a field set to 0
        // are treated as different.
        if (hasDEPRECATEDGrantPeriodSeconds() != other.hasDEPRECATEDGrantPeriodSeconds()) return false;
        if (hasDEPRECATEDGrantPeriodSeconds()) {
            if (getDEPRECATEDGrantPeriodSeconds()
                    != other.getDEPRECATEDGrantPeriodSeconds()) return false;
        }
        if (hasDEPRECATEDActivatePeriodSeconds() != other.hasDEPRECATEDActivatePeriodSeconds()) return false;
        if (hasDEPRECATEDActivatePeriodSeconds()) {
            if (getDEPRECATEDActivatePeriodSeconds()
                    != other.getDEPRECATEDActivatePeriodSeconds()) return false;
        }
        if (hasGrantPeriod() != other.hasGrantPeriod()) return false;
        if (hasGrantPeriod()) {
            if (!getGrantPeriod()
                    .equals(other.getGrantPeriod())) return false;
        }
        if (hasActivatePeriod() != other.hasActivatePeriod()) return false;
        if (hasActivatePeriod()) {
            if (!getActivatePeriod()
                    .equals(other.getActivatePeriod())) return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in unrecognised
        // data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 counts as not computed, so a message whose hash really comes out as
        // 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes each present field as 37*hash + field number, then 53*hash + value. For field 1
        // with value 30, starting from h, the result is 53*(37*h + 1) + 30. Absent fields add
        // nothing, which keeps this consistent with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasDEPRECATEDGrantPeriodSeconds()) {
            hash = (37 * hash) + DEPRECATEDGRANTPERIODSECONDS_FIELD_NUMBER;
            hash = (53 * hash) + getDEPRECATEDGrantPeriodSeconds();
        }
        if (hasDEPRECATEDActivatePeriodSeconds()) {
            hash = (37 * hash) + DEPRECATEDACTIVATEPERIODSECONDS_FIELD_NUMBER;
            hash = (53 * hash) + getDEPRECATEDActivatePeriodSeconds();
        }
        if (hasGrantPeriod()) {
            hash = (37 * hash) + GRANTPERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getGrantPeriod().hashCode();
        }
        if (hasActivatePeriod()) {
            hash = (37 * hash) + ACTIVATEPERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getActivatePeriod().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Mutable builder with its own presence mask. Each sub-message lives either in the plain field
     * or in its SingleFieldBuilderV3, never in both: once a field builder exists, the plain field
     * is null and every accessor goes through the builder.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements RentalTermsOrBuilder {
        private int bitField0_;
        private int dEPRECATEDGrantPeriodSeconds_;
        private int dEPRECATEDActivatePeriodSeconds_;
        private TimePeriod grantPeriod_;
        /**
         * Created on demand by getGrantPeriodFieldBuilder; while it is null, grantPeriod_ holds
         * the value.
         */
        private SingleFieldBuilderV3<
                TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
                grantPeriodBuilder_;
        private TimePeriod activatePeriod_;
        private SingleFieldBuilderV3<
                TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
                activatePeriodBuilder_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_RentalTerms_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_RentalTerms_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RentalTerms.class, RentalTerms.Builder.class);
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, both nested field builders are
         * created up front instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getGrantPeriodFieldBuilder();
                getActivatePeriodFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Clears unknown fields and builder state in the superclass before resetting the
            // fields and their presence bits here.
            super.clear();
            dEPRECATEDGrantPeriodSeconds_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            dEPRECATEDActivatePeriodSeconds_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            // A nested field builder is cleared in place rather than dropped, so a
            // TimePeriod.Builder handed out earlier stays attached to this builder.
            if (grantPeriodBuilder_ == null) {
                grantPeriod_ = null;
            } else {
                grantPeriodBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            if (activatePeriodBuilder_ == null) {
                activatePeriod_ = null;
            } else {
                activatePeriodBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_RentalTerms_descriptor;
        }

        @Override
        public RentalTerms getDefaultInstanceForType() {
            return RentalTerms.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the initialization check; with no required fields the check
         * always passes.
         */
        @Override
        public RentalTerms build() {
            RentalTerms result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RentalTerms buildPartial() {
            // Copies only the fields whose bits are set, so unset fields keep their zero or null
            // defaults in the result, and the result's mask matches the builder's.
            RentalTerms result = new RentalTerms(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.dEPRECATEDGrantPeriodSeconds_ = dEPRECATEDGrantPeriodSeconds_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.dEPRECATEDActivatePeriodSeconds_ = dEPRECATEDActivatePeriodSeconds_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                if (grantPeriodBuilder_ == null) {
                    result.grantPeriod_ = grantPeriod_;
                } else {
                    // Builds the nested TimePeriod from its field builder, so edits made through
                    // getGrantPeriodBuilder appear in the result.
                    result.grantPeriod_ = grantPeriodBuilder_.build();
                }
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                if (activatePeriodBuilder_ == null) {
                    result.activatePeriod_ = activatePeriod_;
                } else {
                    result.activatePeriod_ = activatePeriodBuilder_.build();
                }
                to_bitField0_ |= 0x00000008;
            }
            result.bitField0_ = to_bitField0_;
            // Tells the builder base that the built state was handed out, so later changes are
            // reported to any parent builder again.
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
            // A RentalTerms takes the typed field-by-field merge; any other Message goes through
            // the superclass's reflective merge.
            if (other instanceof RentalTerms) {
                return mergeFrom((RentalTerms) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RentalTerms other) {
            // The identity check skips the default instance, which has nothing set, and also
            // avoids firing onChanged.
            if (other == RentalTerms.getDefaultInstance()) return this;
            // Scalars present in other overwrite this builder's values; absent ones leave them
            // untouched.
            if (other.hasDEPRECATEDGrantPeriodSeconds()) {
                setDEPRECATEDGrantPeriodSeconds(other.getDEPRECATEDGrantPeriodSeconds());
            }
            if (other.hasDEPRECATEDActivatePeriodSeconds()) {
                setDEPRECATEDActivatePeriodSeconds(other.getDEPRECATEDActivatePeriodSeconds());
            }
            if (other.hasGrantPeriod()) {
                // Sub-messages are merged field by field rather than replaced, following the same
                // rule the parser uses for repeated occurrences.
                mergeGrantPeriod(other.getGrantPeriod());
            }
            if (other.hasActivatePeriod()) {
                mergeActivatePeriod(other.getActivatePeriod());
            }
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
            RentalTerms parsedMessage = null;
            try {
                // Parses into a temporary message and merges it in afterwards, so this builder
                // only ever receives a whole parsed message, even if partial.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read so far are recovered from the exception and
                // still merged by the finally block before the underlying IOException is rethrown.
                parsedMessage = (RentalTerms) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasDEPRECATEDGrantPeriodSeconds() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getDEPRECATEDGrantPeriodSeconds() {
            return dEPRECATEDGrantPeriodSeconds_;
        }

        public Builder setDEPRECATEDGrantPeriodSeconds(int value) {
            // The presence bit is set even for 0, so the value will be written out.
            bitField0_ |= 0x00000001;
            dEPRECATEDGrantPeriodSeconds_ = value;
            onChanged();
            return this;
        }

        public Builder clearDEPRECATEDGrantPeriodSeconds() {
            // Clears the bit and the value together, so the getter returns 0 and
            // hasDEPRECATEDGrantPeriodSeconds returns false afterwards.
            bitField0_ = (bitField0_ & ~0x00000001);
            dEPRECATEDGrantPeriodSeconds_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasDEPRECATEDActivatePeriodSeconds() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public int getDEPRECATEDActivatePeriodSeconds() {
            return dEPRECATEDActivatePeriodSeconds_;
        }

        public Builder setDEPRECATEDActivatePeriodSeconds(int value) {
            bitField0_ |= 0x00000002;
            dEPRECATEDActivatePeriodSeconds_ = value;
            onChanged();
            return this;
        }

        public Builder clearDEPRECATEDActivatePeriodSeconds() {
            bitField0_ = (bitField0_ & ~0x00000002);
            dEPRECATEDActivatePeriodSeconds_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasGrantPeriod() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public TimePeriod getGrantPeriod() {
            // Reads from the field builder when one exists, because the plain field is set to null
            // once the builder takes over.
            if (grantPeriodBuilder_ == null) {
                return grantPeriod_ == null ? TimePeriod.getDefaultInstance() : grantPeriod_;
            } else {
                return grantPeriodBuilder_.getMessage();
            }
        }

        public Builder setGrantPeriod(TimePeriod value) {
            if (grantPeriodBuilder_ == null) {
                // Null is rejected explicitly on the plain-field path; on the field-builder path,
                // setMessage handles the argument itself.
                if (value == null) {
                    throw new NullPointerException();
                }
                grantPeriod_ = value;
                onChanged();
            } else {
                grantPeriodBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        public Builder setGrantPeriod(
                TimePeriod.Builder builderForValue) {
            if (grantPeriodBuilder_ == null) {
                // builder.build() takes a snapshot, so later changes to builderForValue do not
                // affect this field.
                grantPeriod_ = builderForValue.build();
                onChanged();
            } else {
                grantPeriodBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        public Builder mergeGrantPeriod(TimePeriod value) {
            if (grantPeriodBuilder_ == null) {
                // Merges only when a non-default value is already present. Otherwise the incoming
                // value is stored as it is, because merging into an empty message would give the
                // same content through an extra copy.
                if (((bitField0_ & 0x00000004) != 0) &&
                        grantPeriod_ != null &&
                        grantPeriod_ != TimePeriod.getDefaultInstance()) {
                    grantPeriod_ =
                            TimePeriod.newBuilder(grantPeriod_).mergeFrom(value).buildPartial();
                } else {
                    grantPeriod_ = value;
                }
                onChanged();
            } else {
                grantPeriodBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Clears only the content; an existing field builder is kept and reset rather than
         * discarded.
         */
        public Builder clearGrantPeriod() {
            if (grantPeriodBuilder_ == null) {
                grantPeriod_ = null;
                onChanged();
            } else {
                grantPeriodBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Marks the field present before returning the nested builder, so a caller who only edits
         * that builder still gets the field written.
         */
        public TimePeriod.Builder getGrantPeriodBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return getGrantPeriodFieldBuilder().getBuilder();
        }

        @Override
        public TimePeriodOrBuilder getGrantPeriodOrBuilder() {
            // Prefers the live field builder so callers can see uncommitted nested edits without
            // building.
            if (grantPeriodBuilder_ != null) {
                return grantPeriodBuilder_.getMessageOrBuilder();
            } else {
                return grantPeriod_ == null ?
                        TimePeriod.getDefaultInstance() : grantPeriod_;
            }
        }

        /**
         * Moves the current value, or the default if unset, into a new SingleFieldBuilderV3 and
         * then nulls the plain field. From then on, grantPeriodBuilder_ alone holds the value.
         */
        private SingleFieldBuilderV3<
                TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
        getGrantPeriodFieldBuilder() {
            if (grantPeriodBuilder_ == null) {
                grantPeriodBuilder_ = new SingleFieldBuilderV3<>(
                        getGrantPeriod(),
                        getParentForChildren(),
                        isClean());
                grantPeriod_ = null;
            }
            return grantPeriodBuilder_;
        }

        @Override
        public boolean hasActivatePeriod() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * Same two-path lookup as getGrantPeriod, for field 4.
         */
        @Override
        public TimePeriod getActivatePeriod() {
            if (activatePeriodBuilder_ == null) {
                return activatePeriod_ == null ? TimePeriod.getDefaultInstance() : activatePeriod_;
            } else {
                return activatePeriodBuilder_.getMessage();
            }
        }

        public Builder setActivatePeriod(TimePeriod value) {
            if (activatePeriodBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                activatePeriod_ = value;
                onChanged();
            } else {
                activatePeriodBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        public Builder setActivatePeriod(
                TimePeriod.Builder builderForValue) {
            if (activatePeriodBuilder_ == null) {
                activatePeriod_ = builderForValue.build();
                onChanged();
            } else {
                activatePeriodBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        public Builder mergeActivatePeriod(TimePeriod value) {
            if (activatePeriodBuilder_ == null) {
                // Same merge rule as mergeGrantPeriod: replace when absent or default, otherwise
                // merge into a copy of the current value.
                if (((bitField0_ & 0x00000008) != 0) &&
                        activatePeriod_ != null &&
                        activatePeriod_ != TimePeriod.getDefaultInstance()) {
                    activatePeriod_ =
                            TimePeriod.newBuilder(activatePeriod_).mergeFrom(value).buildPartial();
                } else {
                    activatePeriod_ = value;
                }
                onChanged();
            } else {
                activatePeriodBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        public Builder clearActivatePeriod() {
            if (activatePeriodBuilder_ == null) {
                activatePeriod_ = null;
                onChanged();
            } else {
                activatePeriodBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Like getGrantPeriodBuilder: the presence bit 0x8 is set as soon as the nested builder is
         * requested.
         */
        public TimePeriod.Builder getActivatePeriodBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getActivatePeriodFieldBuilder().getBuilder();
        }

        @Override
        public TimePeriodOrBuilder getActivatePeriodOrBuilder() {
            if (activatePeriodBuilder_ != null) {
                return activatePeriodBuilder_.getMessageOrBuilder();
            } else {
                return activatePeriod_ == null ?
                        TimePeriod.getDefaultInstance() : activatePeriod_;
            }
        }

        /**
         * Hands ownership of activatePeriod_ to the new field builder and nulls the plain field,
         * as getGrantPeriodFieldBuilder does.
         */
        private SingleFieldBuilderV3<
                TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
        getActivatePeriodFieldBuilder() {
            if (activatePeriodBuilder_ == null) {
                activatePeriodBuilder_ = new SingleFieldBuilderV3<>(
                        getActivatePeriod(),
                        getParentForChildren(),
                        isClean());
                activatePeriod_ = null;
            }
            return activatePeriodBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // These overrides only narrow the return type to this Builder for chained calls.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

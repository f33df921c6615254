/*
 * Holds one record made of an optional int32 packageKey (field 1), an optional int32
 * applicationTag (field 2) and a repeated list of AppBucket messages (field 3), and converts it to
 * and from the Protocol Buffers wire format. Reading goes through PARSER, whose parsePartialFrom
 * calls the stream constructor that loops over tags. Writing goes through writeTo and
 * getSerializedSize, which emit and size only the fields whose presence bit is set. Messages are
 * not changed after construction; the nested Builder keeps its own values and presence bits, and
 * buildPartial copies them into a new message. The Builder keeps the buckets either in a plain
 * list or, once asked for per-element builders, in a RepeatedFieldBuilderV3, and each list method
 * branches on which of the two is live.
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

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each scalar field has a presence bit in bitField0_; the repeated field has no bit here, and an
 * empty list stands for absence.
 */
public final class IpLayerAppStat extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:IpLayerAppStat)
        IpLayerAppStatOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use IpLayerAppStat.newBuilder() to construct.
    private IpLayerAppStat(GeneratedMessageV3.Builder<?> builder) {
        // Only Builder.buildPartial calls this, and it fills the fields and bitField0_ directly
        // after this returns.
        super(builder);
    }

    /**
     * Starts with the shared immutable empty list so the getters never see null; DEFAULT_INSTANCE,
     * newInstance and the parsing constructor all begin here.
     */
    private IpLayerAppStat() {
        ipLayerAppBucket_ = Collections.emptyList();
    }

    /**
     * Library hook for creating a blank instance; the parameter only marks the call as internal
     * and is not read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new IpLayerAppStat();
    }

    /**
     * Holds fields read from input whose numbers this type does not declare; writeTo writes them
     * back after the known fields, so they survive a read-then-write round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until the end of input, which readTag reports as 0, or until parseUnknownField
     * rejects a tag, filling fields and presence bits as it goes.
     */
    private IpLayerAppStat(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is passed on to each nested AppBucket read, so a null one is refused before
        // any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local bit 0x4 records that the bucket list was replaced by a fresh ArrayList during this
        // parse, so the finally block knows it has to wrap it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 16 is field
                // 2 as a varint, and 26 is 3 << 3 | 2, field 3 as a length-delimited record.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {
                        // If field 1 appears more than once, each read overwrites the last, so the
                        // final value on the wire wins.
                        bitField0_ |= 0x00000001;
                        packageKey_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        applicationTag_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        // The first bucket swaps the shared empty list for an ArrayList; later
                        // buckets append, so the wire order is kept.
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            ipLayerAppBucket_ = new ArrayList<AppBucket>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        // readMessage reads the length prefix and then parses exactly that many
                        // bytes as one AppBucket, using the same registry.
                        ipLayerAppBucket_.add(
                                input.readMessage(AppBucket.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Unrecognised tags are copied into the unknown-field set; a false return
                        // marks an end-group tag, which ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so Builder.mergeFrom can
            // still merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped the same way, so callers only need to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on failure as well, so even a partial message gets an
            // unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                ipLayerAppBucket_ = Collections.unmodifiableList(ipLayerAppBucket_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Schema descriptor for this type; hashCode mixes its hash in, and reflective access uses
        // it to find fields by number.
        return GooglePlay.internal_static_IpLayerAppStat_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and its Builder on first use, which is what
        // lets the reflective setField and getField overrides work.
        return GooglePlay.internal_static_IpLayerAppStat_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        IpLayerAppStat.class, Builder.class);
    }

    /**
     * Bit 0x1 means packageKey is present and bit 0x2 means applicationTag is present; zero means
     * neither is present.
     */
    private int bitField0_;
    public static final int PACKAGEKEY_FIELD_NUMBER = 1;
    /**
     * Holds 0 while absent, so only hasPackageKey can tell absence from an explicit 0.
     */
    private int packageKey_;

    /**
     * <code>optional int32 packageKey = 1;</code>
     *
     * @return Whether the packageKey field is set.
     */
    @Override
    public boolean hasPackageKey() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional int32 packageKey = 1;</code>
     *
     * @return The packageKey.
     */
    @Override
    public int getPackageKey() {
        // Returns 0 when the field was never set; check hasPackageKey first when 0 is a meaningful
        // value.
        return packageKey_;
    }

    public static final int APPLICATIONTAG_FIELD_NUMBER = 2;
    /**
     * Like packageKey_, it holds 0 while absent, and bit 0x2 records presence.
     */
    private int applicationTag_;

    /**
     * <code>optional int32 applicationTag = 2;</code>
     *
     * @return Whether the applicationTag field is set.
     */
    @Override
    public boolean hasApplicationTag() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional int32 applicationTag = 2;</code>
     *
     * @return The applicationTag.
     */
    @Override
    public int getApplicationTag() {
        return applicationTag_;
    }

    public static final int IPLAYERAPPBUCKET_FIELD_NUMBER = 3;
    /**
     * Never null: it is the empty list, the list frozen at the end of parsing, or the list handed
     * over by a Builder.
     */
    private List<AppBucket> ipLayerAppBucket_;

    /**
     * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
     */
    @Override
    public List<AppBucket> getIpLayerAppBucketList() {
        // Returns the stored list itself, without copying it.
        return ipLayerAppBucket_;
    }

    /**
     * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
     */
    @Override
    public List<? extends AppBucketOrBuilder>
    getIpLayerAppBucketOrBuilderList() {
        return ipLayerAppBucket_;
    }

    /**
     * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
     */
    @Override
    public int getIpLayerAppBucketCount() {
        // A count of 0 means the field is absent; equals and hashCode treat an empty list the same
        // way.
        return ipLayerAppBucket_.size();
    }

    /**
     * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
     */
    @Override
    public AppBucket getIpLayerAppBucket(int index) {
        // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
        return ipLayerAppBucket_.get(index);
    }

    /**
     * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
     */
    @Override
    public AppBucketOrBuilder getIpLayerAppBucketOrBuilder(
            int index) {
        return ipLayerAppBucket_.get(index);
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked here, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order, 1, 2 and then 3, and optional fields whose bit
        // is clear are skipped entirely.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, packageKey_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt32(2, applicationTag_);
        }
        // Each bucket becomes its own field-3 record with its own tag and length prefix, matching
        // the per-record reads in the parsing constructor.
        for (int i = 0; i < ipLayerAppBucket_.size(); i++) {
            output.writeMessage(3, ipLayerAppBucket_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // The message does not change after it is built, so the size computed on the first call is
        // cached in memoizedSize, and -1 means not yet computed.
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Tag byte plus varint: packageKey = 5 costs 1 + 1 = 2 bytes, while a negative int32
            // is written as a 10-byte varint and costs 11.
            size += CodedOutputStream
                    .computeInt32Size(1, packageKey_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(2, applicationTag_);
        }
        for (int i = 0; i < ipLayerAppBucket_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputStream
                    .computeMessageSize(3, ipLayerAppBucket_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity short-circuits the field-by-field comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IpLayerAppStat)) {
            // Objects of other types are passed to the superclass comparison.
            return super.equals(obj);
        }
        IpLayerAppStat other = (IpLayerAppStat) obj;

        // Presence is compared before value, so an unset field and a field explicitly set to 0
        // make two messages unequal.
        if (hasPackageKey() != other.hasPackageKey()) return false;
        if (hasPackageKey()) {
            if (getPackageKey()
                    != other.getPackageKey()) return false;
        }
        if (hasApplicationTag() != other.hasApplicationTag()) return false;
        if (hasApplicationTag()) {
            if (getApplicationTag()
                    != other.getApplicationTag()) return false;
        }
        // Bucket lists must hold equal elements in the same order, and unknown fields must match
        // as well.
        if (!getIpLayerAppBucketList()
                .equals(other.getIpLayerAppBucketList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is recomputed on each
        // call, but always to the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // For each present field, the field number and then the value are mixed in; with only
        // packageKey = 5 and descriptor mix h, the result before unknown fields is 53 * (37 * h +
        // 1) + 5.
        if (hasPackageKey()) {
            hash = (37 * hash) + PACKAGEKEY_FIELD_NUMBER;
            hash = (53 * hash) + getPackageKey();
        }
        if (hasApplicationTag()) {
            hash = (37 * hash) + APPLICATIONTAG_FIELD_NUMBER;
            hash = (53 * hash) + getApplicationTag();
        }
        // An empty list adds nothing, which keeps this consistent with equals, where empty stands
        // for absence.
        if (getIpLayerAppBucketCount() > 0) {
            hash = (37 * hash) + IPLAYERAPPBUCKET_FIELD_NUMBER;
            hash = (53 * hash) + getIpLayerAppBucketList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static IpLayerAppStat parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload treats the whole input as one message and reports malformed
        // bytes as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static IpLayerAppStat parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IpLayerAppStat parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IpLayerAppStat parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IpLayerAppStat parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IpLayerAppStat parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IpLayerAppStat parseFrom(InputStream input)
            throws java.io.IOException {
        // The stream variants use parseWithIOException, which rethrows a wrapped stream error as a
        // plain IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static IpLayerAppStat parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static IpLayerAppStat parseDelimitedFrom(InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another on a single stream; a stream that is already at its end yields null.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static IpLayerAppStat parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IpLayerAppStat parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static IpLayerAppStat parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which has nothing set, so the builder begins empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(IpLayerAppStat prototype) {
        // Copies only the prototype's present fields, its buckets and its unknown fields into the
        // new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge step is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes when this builder is nested inside another message's
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code IpLayerAppStat}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:IpLayerAppStat)
            IpLayerAppStatOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_IpLayerAppStat_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_IpLayerAppStat_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            IpLayerAppStat.class, Builder.class);
        }

        private Builder() {
            // When the library's alwaysUseFieldBuilders switch is on, the repeated field builder
            // is created at once instead of on first need.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (IpLayerAppStat.alwaysUseFieldBuilders) {
                getIpLayerAppBucketFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets both scalars to 0 and clears their bits, so they report absent again.
            super.clear();
            packageKey_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            applicationTag_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            // While the field builder is live the plain list is null, so the buckets are cleared
            // inside the field builder instead of by swapping in the empty list.
            if (ipLayerAppBucketBuilder_ == null) {
                ipLayerAppBucket_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                ipLayerAppBucketBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_IpLayerAppStat_descriptor;
        }

        @Override
        public IpLayerAppStat getDefaultInstanceForType() {
            return IpLayerAppStat.getDefaultInstance();
        }

        @Override
        public IpLayerAppStat build() {
            // isInitialized on a new message always returns true here, so build never throws and
            // behaves like buildPartial.
            IpLayerAppStat result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public IpLayerAppStat buildPartial() {
            IpLayerAppStat result = new IpLayerAppStat(this);
            // Only bits 0x1 and 0x2 are carried into the message; bit 0x4 is builder-only
            // bookkeeping.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.packageKey_ = packageKey_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.applicationTag_ = applicationTag_;
                to_bitField0_ |= 0x00000002;
            }
            if (ipLayerAppBucketBuilder_ == null) {
                // Freezing the list and clearing bit 0x4 lets the builder and the new message
                // share one list; a later edit in the builder first copies it through
                // ensureIpLayerAppBucketIsMutable, so the built message never changes.
                if (((bitField0_ & 0x00000004) != 0)) {
                    ipLayerAppBucket_ = Collections.unmodifiableList(ipLayerAppBucket_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.ipLayerAppBucket_ = ipLayerAppBucket_;
            } else {
                result.ipLayerAppBucket_ = ipLayerAppBucketBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // These overrides only forward to the superclass, narrowing the return type to Builder
            // so calls can be chained.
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
            // A message of this exact type takes the typed merge below; anything else goes to the
            // superclass's reflective merge.
            if (other instanceof IpLayerAppStat) {
                return mergeFrom((IpLayerAppStat) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Present scalars in other overwrite this builder's values, and unset ones leave them
         * alone; the buckets are appended, so [A] merged with [B, C] gives [A, B, C].
         */
        public Builder mergeFrom(IpLayerAppStat other) {
            // The default instance has nothing set, so merging it changes nothing and skips the
            // onChanged notification.
            if (other == IpLayerAppStat.getDefaultInstance()) return this;
            if (other.hasPackageKey()) {
                setPackageKey(other.getPackageKey());
            }
            if (other.hasApplicationTag()) {
                setApplicationTag(other.getApplicationTag());
            }
            if (ipLayerAppBucketBuilder_ == null) {
                if (!other.ipLayerAppBucket_.isEmpty()) {
                    // When this list is empty, other's list is adopted without copying, and bit
                    // 0x4 is cleared so the next edit copies it first.
                    if (ipLayerAppBucket_.isEmpty()) {
                        ipLayerAppBucket_ = other.ipLayerAppBucket_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureIpLayerAppBucketIsMutable();
                        ipLayerAppBucket_.addAll(other.ipLayerAppBucket_);
                    }
                    onChanged();
                }
            } else {
                if (!other.ipLayerAppBucket_.isEmpty()) {
                    // An empty field builder is thrown away so the list can be adopted without
                    // copying; a new one is created only if the library switch demands it.
                    if (ipLayerAppBucketBuilder_.isEmpty()) {
                        ipLayerAppBucketBuilder_.dispose();
                        ipLayerAppBucketBuilder_ = null;
                        ipLayerAppBucket_ = other.ipLayerAppBucket_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        ipLayerAppBucketBuilder_ =
                                IpLayerAppStat.alwaysUseFieldBuilders ?
                                        getIpLayerAppBucketFieldBuilder() : null;
                    } else {
                        ipLayerAppBucketBuilder_.addAllMessages(other.ipLayerAppBucket_);
                    }
                }
            }
            // Unknown fields from other are merged too, so they survive the merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no checks, so a builder in any state counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The whole message is parsed first and then merged; on a parse error the partial
            // message is still merged in the finally block, so fields read before the failure are
            // kept, and then the error is rethrown.
            IpLayerAppStat parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (IpLayerAppStat) e.getUnfinishedMessage();
                // unwrapIOException gives the caller the underlying IOException when the failure
                // came from the stream and not from malformed bytes.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bits 0x1 and 0x2 mirror the message's presence bits; bit 0x4 means ipLayerAppBucket_ is
         * a private ArrayList owned by this builder that may be changed in place.
         */
        private int bitField0_;

        private int packageKey_;

        /**
         * <code>optional int32 packageKey = 1;</code>
         *
         * @return Whether the packageKey field is set.
         */
        @Override
        public boolean hasPackageKey() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int32 packageKey = 1;</code>
         *
         * @return The packageKey.
         */
        @Override
        public int getPackageKey() {
            return packageKey_;
        }

        /**
         * <code>optional int32 packageKey = 1;</code>
         *
         * @param value The packageKey to set.
         * @return This builder for chaining.
         */
        public Builder setPackageKey(int value) {
            // The presence bit is set even for 0, so an explicit 0 is written on the wire;
            // onChanged lets a parent builder know.
            bitField0_ |= 0x00000001;
            packageKey_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 packageKey = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackageKey() {
            // Returns the field to absent, and its value to 0, so writeTo will skip it.
            bitField0_ = (bitField0_ & ~0x00000001);
            packageKey_ = 0;
            onChanged();
            return this;
        }

        private int applicationTag_;

        /**
         * <code>optional int32 applicationTag = 2;</code>
         *
         * @return Whether the applicationTag field is set.
         */
        @Override
        public boolean hasApplicationTag() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int32 applicationTag = 2;</code>
         *
         * @return The applicationTag.
         */
        @Override
        public int getApplicationTag() {
            return applicationTag_;
        }

        /**
         * <code>optional int32 applicationTag = 2;</code>
         *
         * @param value The applicationTag to set.
         * @return This builder for chaining.
         */
        public Builder setApplicationTag(int value) {
            bitField0_ |= 0x00000002;
            applicationTag_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 applicationTag = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearApplicationTag() {
            // Returns applicationTag to absent with value 0, the same as clearPackageKey does for
            // field 1.
            bitField0_ = (bitField0_ & ~0x00000002);
            applicationTag_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list, and is null while ipLayerAppBucketBuilder_ is
         * live.
         */
        private List<AppBucket> ipLayerAppBucket_ =
                Collections.emptyList();

        private void ensureIpLayerAppBucketIsMutable() {
            // Copy-on-write: the first edit copies a shared or immutable list into a private
            // ArrayList and sets bit 0x4, so later edits skip the copy.
            if (!((bitField0_ & 0x00000004) != 0)) {
                ipLayerAppBucket_ = new ArrayList<AppBucket>(ipLayerAppBucket_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Created on the first request for a per-element builder; from then on every list method
         * goes through it, and the plain list stays null.
         */
        private RepeatedFieldBuilderV3<
                AppBucket, AppBucket.Builder, AppBucketOrBuilder> ipLayerAppBucketBuilder_;

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        @Override
        public List<AppBucket> getIpLayerAppBucketList() {
            if (ipLayerAppBucketBuilder_ == null) {
                // Wrapped so callers cannot edit the builder's list behind its change tracking.
                return Collections.unmodifiableList(ipLayerAppBucket_);
            } else {
                return ipLayerAppBucketBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        @Override
        public int getIpLayerAppBucketCount() {
            if (ipLayerAppBucketBuilder_ == null) {
                return ipLayerAppBucket_.size();
            } else {
                return ipLayerAppBucketBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        @Override
        public AppBucket getIpLayerAppBucket(int index) {
            if (ipLayerAppBucketBuilder_ == null) {
                return ipLayerAppBucket_.get(index);
            } else {
                return ipLayerAppBucketBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder setIpLayerAppBucket(
                int index, AppBucket value) {
            if (ipLayerAppBucketBuilder_ == null) {
                // null is refused with NullPointerException before the list is copied or touched.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpLayerAppBucketIsMutable();
                ipLayerAppBucket_.set(index, value);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder setIpLayerAppBucket(
                int index, AppBucket.Builder builderForValue) {
            if (ipLayerAppBucketBuilder_ == null) {
                ensureIpLayerAppBucketIsMutable();
                // The given builder is built right away, so later changes to that builder do not
                // reach this list.
                ipLayerAppBucket_.set(index, builderForValue.build());
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder addIpLayerAppBucket(AppBucket value) {
            if (ipLayerAppBucketBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpLayerAppBucketIsMutable();
                // Appends at the end; the add overloads that take an index insert at that position
                // and shift the later elements.
                ipLayerAppBucket_.add(value);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder addIpLayerAppBucket(
                int index, AppBucket value) {
            if (ipLayerAppBucketBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureIpLayerAppBucketIsMutable();
                ipLayerAppBucket_.add(index, value);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder addIpLayerAppBucket(
                AppBucket.Builder builderForValue) {
            if (ipLayerAppBucketBuilder_ == null) {
                ensureIpLayerAppBucketIsMutable();
                ipLayerAppBucket_.add(builderForValue.build());
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder addIpLayerAppBucket(
                int index, AppBucket.Builder builderForValue) {
            if (ipLayerAppBucketBuilder_ == null) {
                ensureIpLayerAppBucketIsMutable();
                ipLayerAppBucket_.add(index, builderForValue.build());
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder addAllIpLayerAppBucket(
                Iterable<? extends AppBucket> values) {
            if (ipLayerAppBucketBuilder_ == null) {
                ensureIpLayerAppBucketIsMutable();
                // Adds each value in iteration order after making the list private to this
                // builder.
                AbstractMessageLite.Builder.addAll(
                        values, ipLayerAppBucket_);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder clearIpLayerAppBucket() {
            if (ipLayerAppBucketBuilder_ == null) {
                // The shared empty list replaces the current one, and bit 0x4 is cleared because
                // that list must not be changed in place.
                ipLayerAppBucket_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public Builder removeIpLayerAppBucket(int index) {
            if (ipLayerAppBucketBuilder_ == null) {
                ensureIpLayerAppBucketIsMutable();
                // An index out of range throws IndexOutOfBoundsException from the list after the
                // copy-on-write step.
                ipLayerAppBucket_.remove(index);
                onChanged();
            } else {
                ipLayerAppBucketBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public AppBucket.Builder getIpLayerAppBucketBuilder(
                int index) {
            // Switches this builder to field-builder mode for good; the returned element builder
            // stays linked, so its edits appear in later builds.
            return getIpLayerAppBucketFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        @Override
        public AppBucketOrBuilder getIpLayerAppBucketOrBuilder(
                int index) {
            if (ipLayerAppBucketBuilder_ == null) {
                return ipLayerAppBucket_.get(index);
            } else {
                return ipLayerAppBucketBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        @Override
        public List<? extends AppBucketOrBuilder>
        getIpLayerAppBucketOrBuilderList() {
            if (ipLayerAppBucketBuilder_ != null) {
                return ipLayerAppBucketBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(ipLayerAppBucket_);
            }
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public AppBucket.Builder addIpLayerAppBucketBuilder() {
            // Appends a default AppBucket and returns its builder, so the element can be filled in
            // after it has been added.
            return getIpLayerAppBucketFieldBuilder().addBuilder(
                    AppBucket.getDefaultInstance());
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public AppBucket.Builder addIpLayerAppBucketBuilder(
                int index) {
            return getIpLayerAppBucketFieldBuilder().addBuilder(
                    index, AppBucket.getDefaultInstance());
        }

        /**
         * <code>repeated .AppBucket ipLayerAppBucket = 3;</code>
         */
        public List<AppBucket.Builder>
        getIpLayerAppBucketBuilderList() {
            return getIpLayerAppBucketFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                AppBucket, AppBucket.Builder, AppBucketOrBuilder>
        getIpLayerAppBucketFieldBuilder() {
            // Hands over the current list, whether it is private (bit 0x4), the parent for change
            // notices and the clean state, then nulls the list so only the field builder holds the
            // elements.
            if (ipLayerAppBucketBuilder_ == null) {
                ipLayerAppBucketBuilder_ = new RepeatedFieldBuilderV3<
                        AppBucket, AppBucket.Builder, AppBucketOrBuilder>(
                        ipLayerAppBucket_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                ipLayerAppBucket_ = null;
            }
            return ipLayerAppBucketBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Forwards to the superclass only to narrow the return type to Builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:IpLayerAppStat)
    }

    // @@protoc_insertion_point(class_scope:IpLayerAppStat)
    private static final IpLayerAppStat DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so nothing is set and the list is empty; it is
        // shared by getDefaultInstance, newBuilder and the merge short-circuit.
        DEFAULT_INSTANCE = new IpLayerAppStat();
    }

    public static IpLayerAppStat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<IpLayerAppStat>
            PARSER = new AbstractParser<IpLayerAppStat>() {
        // Runs the stream constructor without checking isInitialized; the parseFrom entry points
        // handle that check.
        @Override
        public IpLayerAppStat parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new IpLayerAppStat(input, extensionRegistry);
        }
    };

    public static Parser<IpLayerAppStat> parser() {
        // Returns the same shared instance as the PARSER field.
        return PARSER;
    }

    @Override
    public Parser<IpLayerAppStat> getParserForType() {
        // Reflective and generic code uses this to parse without naming the concrete type.
        return PARSER;
    }

    @Override
    public IpLayerAppStat getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a message with two optional 32-bit ints (unknown and unknown2), an optional 64-bit size,
 * an optional targetSdk, a repeated list of nested Dependency messages and a repeated list of
 * splitApks strings, and converts it to and from the protobuf wire format. Bytes come in through
 * the static parseFrom overloads, which go to PARSER and then to the private parsing constructor;
 * that constructor reads tags until end of input and freezes both lists when it finishes. Values
 * go out through writeTo, and getSerializedSize computes the matching byte count and caches it.
 * Builder is the only way to make a filled-in instance by hand. It keeps its own presence bits,
 * which buildPartial translates into the message's layout, and it shares list storage with built
 * messages by copying a list before its first change.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;
import java.util.Objects;

/**
 * Protobuf type {@code Dependencies}
 */
public final class Dependencies extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:Dependencies)
        DependenciesOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use Dependencies.newBuilder() to construct.
    private Dependencies(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every optional field unset and both lists empty. DEFAULT_INSTANCE is built this way,
     * and the parsing constructor calls this() so a parse starts from the same empty state.
     */
    private Dependencies() {
        dependency_ = java.util.Collections.emptyList();
        splitApks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new Dependencies();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Fills a fresh message directly from the stream. Each known tag is stored into the message's
     * own fields, and each unrecognised tag is kept in a local UnknownFieldSet builder. The
     * message is final as soon as this constructor returns.
     */
    private Dependencies(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Local flags that record which repeated list has already been replaced by a fresh
        // ArrayList during this parse. The 0x4 and 0x20 bits here mean the dependency and
        // splitApks lists; they are separate from the presence bits in bitField0_.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is used up, and case 0 then ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is field number shifted left by 3, OR'd with the wire type: (1 << 3) |
                    // 0 = 8 is field 1 sent as a varint. If the field appears twice, the later
                    // value wins.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        unknown_ = input.readInt32();
                        break;
                    }
                    // (2 << 3) | 0 = 16 is field 2 as a varint, read as a signed 64-bit value.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        size_ = input.readInt64();
                        break;
                    }
                    // (3 << 3) | 2 = 26 is field 3, length-delimited. Each occurrence appends one
                    // nested message. The first occurrence swaps the shared empty list for a new
                    // ArrayList, so the shared list is never written to.
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            dependency_ = new java.util.ArrayList<Dependency>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        dependency_.add(
                                input.readMessage(Dependency.PARSER, extensionRegistry));
                        break;
                    }
                    // (4 << 3) | 0 = 32. In the message's own layout, bit 0x4 of bitField0_ is the
                    // presence bit for targetSdk. It is not the local list flag with the same
                    // value.
                    case 32: {
                        bitField0_ |= 0x00000004;
                        targetSdk_ = input.readInt32();
                        break;
                    }
                    // (5 << 3) | 0 = 40 is field 5, which sets presence bit 0x8.
                    case 40: {
                        bitField0_ |= 0x00000008;
                        unknown2_ = input.readInt32();
                        break;
                    }
                    // (11 << 3) | 2 = 90. Each entry is stored as raw bytes with no UTF-8 check;
                    // the text is only decoded when getSplitApks is called for that index.
                    case 90: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        if (!((mutable_bitField0_ & 0x00000020) != 0)) {
                            splitApks_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        splitApks_.add(bs);
                        break;
                    }
                    // Any tag not matched above, including a known field number sent with an
                    // unexpected wire type, is kept so that writeTo can emit it again unchanged.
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
            // Attaches the partly filled message to the exception, so a caller such as
            // Builder.mergeFrom(CodedInputStream) can still use the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rewrapped so that callers only ever see
            // InvalidProtocolBufferException, with the partial message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message carries unmodifiable
            // lists. A list that was never replaced is still the shared empty list and is left as
            // it is.
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                dependency_ = java.util.Collections.unmodifiableList(dependency_);
            }
            if (((mutable_bitField0_ & 0x00000020) != 0)) {
                splitApks_ = splitApks_.getUnmodifiableView();
            }
            // The unknown fields are frozen only here, after the loop ends, whether it ended
            // normally or by an exception.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_Dependencies_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Dependencies_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Dependencies.class, Dependencies.Builder.class);
    }

    /**
     * Presence bits for the optional fields of a built message: 0x1 unknown, 0x2 size, 0x4
     * targetSdk, 0x8 unknown2. The repeated fields have no bit here; they count as present when
     * their list is non-empty.
     */
    private int bitField0_;
    public static final int UNKNOWN_FIELD_NUMBER = 1;
    private int unknown_;

    /**
     * <code>optional int32 unknown = 1;</code>
     *
     * @return Whether the unknown field is set.
     */
    @Override
    public boolean hasUnknown() {
        // Needed because getUnknown returns 0 both when the field is unset and when it was set to
        // 0; only this bit tells the two cases apart.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional int32 unknown = 1;</code>
     *
     * @return The unknown.
     */
    @Override
    public int getUnknown() {
        return unknown_;
    }

    public static final int SIZE_FIELD_NUMBER = 2;
    private long size_;

    /**
     * <code>optional int64 size = 2;</code>
     *
     * @return Whether the size field is set.
     */
    @Override
    public boolean hasSize() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional int64 size = 2;</code>
     *
     * @return The size.
     */
    @Override
    public long getSize() {
        return size_;
    }

    public static final int DEPENDENCY_FIELD_NUMBER = 3;
    /**
     * Never null in a built or parsed message. It holds either the shared empty list or a list
     * made unmodifiable by the parsing constructor or by buildPartial.
     */
    private List<Dependency> dependency_;

    /**
     * <code>repeated .Dependency dependency = 3;</code>
     */
    @Override
    public List<Dependency> getDependencyList() {
        // Returns the stored list itself, without copying it.
        return dependency_;
    }

    /**
     * <code>repeated .Dependency dependency = 3;</code>
     */
    @Override
    public List<? extends DependencyOrBuilder>
    getDependencyOrBuilderList() {
        return dependency_;
    }

    /**
     * <code>repeated .Dependency dependency = 3;</code>
     */
    @Override
    public int getDependencyCount() {
        return dependency_.size();
    }

    /**
     * <code>repeated .Dependency dependency = 3;</code>
     */
    @Override
    public Dependency getDependency(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getDependencyCount() - 1.
        return dependency_.get(index);
    }

    /**
     * <code>repeated .Dependency dependency = 3;</code>
     */
    @Override
    public DependencyOrBuilder getDependencyOrBuilder(
            int index) {
        return dependency_.get(index);
    }

    public static final int TARGETSDK_FIELD_NUMBER = 4;
    private int targetSdk_;

    /**
     * <code>optional int32 targetSdk = 4;</code>
     *
     * @return Whether the targetSdk field is set.
     */
    @Override
    public boolean hasTargetSdk() {
        // The message tests 0x4 here, while Builder.hasTargetSdk tests 0x8; buildPartial converts
        // one to the other.
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional int32 targetSdk = 4;</code>
     *
     * @return The targetSdk.
     */
    @Override
    public int getTargetSdk() {
        return targetSdk_;
    }

    public static final int UNKNOWN2_FIELD_NUMBER = 5;
    private int unknown2_;

    /**
     * <code>optional int32 unknown2 = 5;</code>
     *
     * @return Whether the unknown2 field is set.
     */
    @Override
    public boolean hasUnknown2() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional int32 unknown2 = 5;</code>
     *
     * @return The unknown2.
     */
    @Override
    public int getUnknown2() {
        return unknown2_;
    }

    public static final int SPLITAPKS_FIELD_NUMBER = 11;
    /**
     * Each entry may be held as a String or as undecoded bytes. When a parsed entry is read
     * through getSplitApks it is decoded and may be cached as a String.
     */
    private com.google.protobuf.LazyStringList splitApks_;

    /**
     * <code>repeated string splitApks = 11;</code>
     */
    @Override
    public com.google.protobuf.ProtocolStringList
    getSplitApksList() {
        return splitApks_;
    }

    /**
     * <code>repeated string splitApks = 11;</code>
     */
    @Override
    public int getSplitApksCount() {
        return splitApks_.size();
    }

    /**
     * <code>repeated string splitApks = 11;</code>
     *
     * @param index The index of the element to return.
     * @return The splitApks at the given index.
     */
    @Override
    public String getSplitApks(int index) {
        // Decodes the bytes as UTF-8 when the entry was parsed and not yet read as text.
        return splitApks_.get(index);
    }

    /**
     * <code>repeated string splitApks = 11;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the splitApks at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
    getSplitApksBytes(int index) {
        // Returns the entry's UTF-8 bytes, encoding them if the entry is currently held as a
        // String.
        return splitApks_.getByteString(index);
    }

    /**
     * Cache with three states: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There is no required field to check, so the first call records 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order, and an optional field is written only when its
        // presence bit is set, so an explicit 0 is sent but an unset field is not.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, unknown_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt64(2, size_);
        }
        // Each element becomes its own tag-3 entry with a length prefix, in list order.
        for (int i = 0; i < dependency_.size(); i++) {
            output.writeMessage(3, dependency_.get(i));
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeInt32(4, targetSdk_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeInt32(5, unknown2_);
        }
        // getRaw passes on whichever form is stored, String or bytes, so bytes that were never
        // decoded are written back as they are.
        for (int i = 0; i < splitApks_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 11, splitApks_.getRaw(i));
        }
        // Unrecognised fields kept from parsing go last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Caching is valid only because a built message
        // does not change afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each block below must mirror the matching write in writeTo; otherwise a length prefix
        // computed from this value will not match the bytes actually written.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, unknown_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, size_);
        }
        for (int i = 0; i < dependency_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, dependency_.get(i));
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(4, targetSdk_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(5, unknown2_);
        }
        {
            // Adds the length prefix plus the content bytes of each entry, not counting its tag.
            int dataSize = 0;
            for (int i = 0; i < splitApks_.size(); i++) {
                dataSize += computeStringSizeNoTag(splitApks_.getRaw(i));
            }
            size += dataSize;
            // Tag 90 fits in a single varint byte, so each entry costs one tag byte. For example,
            // entries "a" and "bc" give dataSize (1+1)+(1+2) = 5, plus 2 tag bytes, for 7.
            size += 1 * getSplitApksList().size();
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
        if (!(obj instanceof Dependencies)) {
            // Anything that is not a Dependencies goes to the superclass comparison instead of
            // returning false here.
            return super.equals(obj);
        }
        Dependencies other = (Dependencies) obj;

        // Presence is compared before value, so an unset field and a field explicitly set to 0
        // make two messages unequal.
        if (hasUnknown() != other.hasUnknown()) return false;
        if (hasUnknown()) {
            if (getUnknown()
                    != other.getUnknown()) return false;
        }
        if (hasSize() != other.hasSize()) return false;
        if (hasSize()) {
            if (getSize()
                    != other.getSize()) return false;
        }
        // List equality is element by element and in order, so the same dependencies in a
        // different order make the messages unequal.
        if (!getDependencyList()
                .equals(other.getDependencyList())) return false;
        if (hasTargetSdk() != other.hasTargetSdk()) return false;
        if (hasTargetSdk()) {
            if (getTargetSdk()
                    != other.getTargetSdk()) return false;
        }
        if (hasUnknown2() != other.hasUnknown2()) return false;
        if (hasUnknown2()) {
            if (getUnknown2()
                    != other.getUnknown2()) return false;
        }
        if (!getSplitApksList()
                .equals(other.getSplitApksList())) return false;
        // Unknown fields take part too, so two messages with equal known fields can still differ
        // by the unknown data they carried.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A message whose hash really comes out as 0 therefore
        // recomputes it on every call, and still gets the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps the hash tied to this message type.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each present field mixes in its field number and then its value, so the same value in
        // two different fields gives different hashes.
        if (hasUnknown()) {
            hash = (37 * hash) + UNKNOWN_FIELD_NUMBER;
            hash = (53 * hash) + getUnknown();
        }
        if (hasSize()) {
            hash = (37 * hash) + SIZE_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int, so the upper 32 bits also affect the
            // hash.
            hash = (53 * hash) + Internal.hashLong(
                    getSize());
        }
        // An empty list adds nothing, which matches equals treating any two empty lists as equal.
        if (getDependencyCount() > 0) {
            hash = (37 * hash) + DEPENDENCY_FIELD_NUMBER;
            hash = (53 * hash) + getDependencyList().hashCode();
        }
        if (hasTargetSdk()) {
            hash = (37 * hash) + TARGETSDK_FIELD_NUMBER;
            hash = (53 * hash) + getTargetSdk();
        }
        if (hasUnknown2()) {
            hash = (37 * hash) + UNKNOWN2_FIELD_NUMBER;
            hash = (53 * hash) + getUnknown2();
        }
        if (getSplitApksCount() > 0) {
            hash = (37 * hash) + SPLITAPKS_FIELD_NUMBER;
            hash = (53 * hash) + getSplitApksList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go to PARSER and so to the parsing constructor. The byte-array,
     * ByteBuffer and ByteString forms report bad input as InvalidProtocolBufferException; the
     * stream forms also let plain IOException through.
     */
    public static Dependencies parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Dependencies parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Dependencies parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Dependencies parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Dependencies parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Dependencies parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Dependencies parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Dependencies parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then only that many bytes, so several messages can follow
     * one another on a single stream.
     */
    public static Dependencies parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Dependencies parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Dependencies parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Dependencies parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the branch that returns an empty Builder, with no merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and copies in every field that prototype has set, plus its
     * lists and unknown fields.
     */
    public static Builder newBuilder(Dependencies prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Copying the default instance would add nothing, so it gets a plain new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told when this builder changes, so a builder that contains this one can
        // drop its cached state.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code Dependencies}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:Dependencies)
            DependenciesOrBuilder {
        /**
         * Builder presence bits: 0x1 unknown, 0x2 size, 0x4 dependency_ is this builder's own
         * mutable copy, 0x8 targetSdk, 0x10 unknown2, 0x20 splitApks_ is this builder's own
         * mutable copy.
         */
        private int bitField0_;

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_Dependencies_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Dependencies_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Dependencies.class, Dependencies.Builder.class);
        }

        // Construct using com.jalririx.gplayapi.proto.Dependencies.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, the dependency list moves into
         * field-builder mode right away instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getDependencyFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            unknown_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            size_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000002);
            // In list mode, clearing drops the list and its ownership bit. In field-builder mode
            // the field builder is emptied and kept.
            if (dependencyBuilder_ == null) {
                dependency_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                dependencyBuilder_.clear();
            }
            targetSdk_ = 0;
            bitField0_ = (bitField0_ & ~0x00000008);
            unknown2_ = 0;
            bitField0_ = (bitField0_ & ~0x00000010);
            // Goes back to the shared empty list; ensureSplitApksIsMutable will copy it before the
            // next change.
            splitApks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_Dependencies_descriptor;
        }

        @Override
        public Dependencies getDefaultInstanceForType() {
            return Dependencies.getDefaultInstance();
        }

        @Override
        public Dependencies build() {
            // Dependencies.isInitialized returns true without checking anything, so this exception
            // is not thrown by the current fields.
            Dependencies result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Dependencies buildPartial() {
            Dependencies result = new Dependencies(this);
            // The layouts differ: the builder spends bit 0x4 on list ownership, so targetSdk and
            // unknown2 sit one bit higher than in the message. to_bitField0_ collects the bits in
            // the message's layout.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.unknown_ = unknown_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.size_ = size_;
                to_bitField0_ |= 0x00000002;
            }
            // The list is frozen and handed to the result as is. Clearing the ownership bit makes
            // the builder copy it before any later change, so the built message is not changed by
            // later edits.
            if (dependencyBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    dependency_ = java.util.Collections.unmodifiableList(dependency_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.dependency_ = dependency_;
            } else {
                result.dependency_ = dependencyBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.targetSdk_ = targetSdk_;
                // Example: builder bits 0x1|0x8 (unknown and targetSdk set) become message bits
                // 0x1|0x4.
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.unknown2_ = unknown2_;
                to_bitField0_ |= 0x00000008;
            }
            // Same handoff as for the dependency list: freeze, share with the result, and give up
            // ownership.
            if (((bitField0_ & 0x00000020) != 0)) {
                splitApks_ = splitApks_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000020);
            }
            result.splitApks_ = splitApks_;
            // Only the optional-field bits are moved across; the message keeps no ownership bits
            // for its lists.
            result.bitField0_ = to_bitField0_;
            // Marks this builder as built, so its next change notifies the parent again.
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
            // Another Dependencies takes the typed path below; any other message is merged field
            // by field by the superclass through descriptors.
            if (other instanceof Dependencies) {
                return mergeFrom((Dependencies) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Dependencies other) {
            // Compares identity only; merging the default instance would change nothing.
            if (other == Dependencies.getDefaultInstance()) return this;
            // An optional field overwrites this builder's value only when other has it set; unset
            // fields in other leave this builder's values as they are.
            if (other.hasUnknown()) {
                setUnknown(other.getUnknown());
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
            if (dependencyBuilder_ == null) {
                // Repeated fields are appended, not replaced: this builder's elements come first,
                // followed by those of other.
                if (!other.dependency_.isEmpty()) {
                    if (dependency_.isEmpty()) {
                        // When this list is empty, other's list is shared instead of copied. The
                        // ownership bit is cleared, so a later add copies it first and other's
                        // list is not changed.
                        dependency_ = other.dependency_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureDependencyIsMutable();
                        dependency_.addAll(other.dependency_);
                    }
                    onChanged();
                }
            } else {
                if (!other.dependency_.isEmpty()) {
                    // An empty field builder is thrown away so that other's list can be shared as
                    // in list mode. It is rebuilt at once only when alwaysUseFieldBuilders
                    // requires field-builder mode.
                    if (dependencyBuilder_.isEmpty()) {
                        dependencyBuilder_.dispose();
                        dependencyBuilder_ = null;
                        dependency_ = other.dependency_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        dependencyBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getDependencyFieldBuilder() : null;
                    } else {
                        dependencyBuilder_.addAllMessages(other.dependency_);
                    }
                }
            }
            if (other.hasTargetSdk()) {
                setTargetSdk(other.getTargetSdk());
            }
            if (other.hasUnknown2()) {
                setUnknown2(other.getUnknown2());
            }
            // Same share-or-append rule as for the dependency list above.
            if (!other.splitApks_.isEmpty()) {
                if (splitApks_.isEmpty()) {
                    splitApks_ = other.splitApks_;
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    ensureSplitApksIsMutable();
                    splitApks_.addAll(other.splitApks_);
                }
                onChanged();
            }
            // Unknown fields from other are merged in, so they are carried through into the next
            // build.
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
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Dependencies parsedMessage = null;
            try {
                // parsePartialFrom builds the message without the initialization check that build
                // performs.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the error are kept, and the original IOException, if one
                // caused the failure, is thrown in place of the wrapper.
                parsedMessage = (Dependencies) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // Runs before the exception leaves this method, so the builder still receives
                    // whatever was parsed before the failure.
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int unknown_;

        /**
         * <code>optional int32 unknown = 1;</code>
         *
         * @return Whether the unknown field is set.
         */
        @Override
        public boolean hasUnknown() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int32 unknown = 1;</code>
         *
         * @return The unknown.
         */
        @Override
        public int getUnknown() {
            return unknown_;
        }

        /**
         * <code>optional int32 unknown = 1;</code>
         *
         * @param value The unknown to set.
         * @return This builder for chaining.
         */
        public Builder setUnknown(int value) {
            bitField0_ |= 0x00000001;
            unknown_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 unknown = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUnknown() {
            bitField0_ = (bitField0_ & ~0x00000001);
            unknown_ = 0;
            onChanged();
            return this;
        }

        private long size_;

        /**
         * <code>optional int64 size = 2;</code>
         *
         * @return Whether the size field is set.
         */
        @Override
        public boolean hasSize() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int64 size = 2;</code>
         *
         * @return The size.
         */
        @Override
        public long getSize() {
            return size_;
        }

        /**
         * <code>optional int64 size = 2;</code>
         *
         * @param value The size to set.
         * @return This builder for chaining.
         */
        public Builder setSize(long value) {
            bitField0_ |= 0x00000002;
            size_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 size = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSize() {
            bitField0_ = (bitField0_ & ~0x00000002);
            size_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; bit 0x4 stays clear until
         * ensureDependencyIsMutable makes a private copy.
         */
        private List<Dependency> dependency_ =
                java.util.Collections.emptyList();

        /**
         * Copies on the first write. The list may be shared with a built message or with another
         * message merged in, and neither may see this builder's edits.
         */
        private void ensureDependencyIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                dependency_ = new java.util.ArrayList<Dependency>(dependency_);
                bitField0_ |= 0x00000004;
            }
        }

        /**
         * Null while in list mode. Once created, it owns the elements, dependency_ is set to null,
         * and every dependency method goes through it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                Dependency, Dependency.Builder, DependencyOrBuilder> dependencyBuilder_;

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        @Override
        public List<Dependency> getDependencyList() {
            if (dependencyBuilder_ == null) {
                // Wrapped so that a caller cannot change the builder's storage through the
                // returned list.
                return java.util.Collections.unmodifiableList(dependency_);
            } else {
                return dependencyBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        @Override
        public int getDependencyCount() {
            if (dependencyBuilder_ == null) {
                return dependency_.size();
            } else {
                return dependencyBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        @Override
        public Dependency getDependency(int index) {
            if (dependencyBuilder_ == null) {
                return dependency_.get(index);
            } else {
                return dependencyBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder setDependency(
                int index, Dependency value) {
            if (dependencyBuilder_ == null) {
                // In list mode a null element is rejected here, before the copy is made.
                Objects.requireNonNull(value);
                ensureDependencyIsMutable();
                dependency_.set(index, value);
                onChanged();
            } else {
                dependencyBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder setDependency(
                int index, Dependency.Builder builderForValue) {
            if (dependencyBuilder_ == null) {
                ensureDependencyIsMutable();
                // The nested builder is built at call time, so later changes to builderForValue do
                // not reach this list.
                dependency_.set(index, builderForValue.build());
                onChanged();
            } else {
                dependencyBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder addDependency(Dependency value) {
            if (dependencyBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureDependencyIsMutable();
                dependency_.add(value);
                onChanged();
            } else {
                dependencyBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder addDependency(
                int index, Dependency value) {
            if (dependencyBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureDependencyIsMutable();
                dependency_.add(index, value);
                onChanged();
            } else {
                dependencyBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder addDependency(
                Dependency.Builder builderForValue) {
            if (dependencyBuilder_ == null) {
                ensureDependencyIsMutable();
                dependency_.add(builderForValue.build());
                onChanged();
            } else {
                dependencyBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder addDependency(
                int index, Dependency.Builder builderForValue) {
            if (dependencyBuilder_ == null) {
                ensureDependencyIsMutable();
                dependency_.add(index, builderForValue.build());
                onChanged();
            } else {
                dependencyBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder addAllDependency(
                Iterable<? extends Dependency> values) {
            if (dependencyBuilder_ == null) {
                ensureDependencyIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, dependency_);
                onChanged();
            } else {
                dependencyBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder clearDependency() {
            if (dependencyBuilder_ == null) {
                // Drops the list instead of emptying it, because it may be shared with a built
                // message.
                dependency_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                dependencyBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Builder removeDependency(int index) {
            if (dependencyBuilder_ == null) {
                ensureDependencyIsMutable();
                // Copies first if the list is shared, then removes the element. Throws
                // IndexOutOfBoundsException for a bad index.
                dependency_.remove(index);
                onChanged();
            } else {
                dependencyBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Dependency.Builder getDependencyBuilder(
                int index) {
            // Switches the list to field-builder mode for good, so that edits made through the
            // returned builder show up in this builder's list.
            return getDependencyFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        @Override
        public DependencyOrBuilder getDependencyOrBuilder(
                int index) {
            if (dependencyBuilder_ == null) {
                return dependency_.get(index);
            } else {
                return dependencyBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        @Override
        public List<? extends DependencyOrBuilder>
        getDependencyOrBuilderList() {
            if (dependencyBuilder_ != null) {
                return dependencyBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(dependency_);
            }
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Dependency.Builder addDependencyBuilder() {
            // Adds an empty element and returns its builder; the element's content is whatever is
            // set on that builder before build.
            return getDependencyFieldBuilder().addBuilder(
                    Dependency.getDefaultInstance());
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public Dependency.Builder addDependencyBuilder(
                int index) {
            return getDependencyFieldBuilder().addBuilder(
                    index, Dependency.getDefaultInstance());
        }

        /**
         * <code>repeated .Dependency dependency = 3;</code>
         */
        public List<Dependency.Builder>
        getDependencyBuilderList() {
            return getDependencyFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                Dependency, Dependency.Builder, DependencyOrBuilder>
        getDependencyFieldBuilder() {
            // Hands the current list to the field builder, together with whether this builder owns
            // it, so a shared list is copied and not changed in place. Nulling dependency_ then
            // leaves the field builder as the one owner.
            if (dependencyBuilder_ == null) {
                dependencyBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        Dependency, Dependency.Builder, DependencyOrBuilder>(
                        dependency_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                dependency_ = null;
            }
            return dependencyBuilder_;
        }

        private int targetSdk_;

        /**
         * <code>optional int32 targetSdk = 4;</code>
         *
         * @return Whether the targetSdk field is set.
         */
        @Override
        public boolean hasTargetSdk() {
            // Bit 0x8 in the builder, compared with 0x4 in the message.
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional int32 targetSdk = 4;</code>
         *
         * @return The targetSdk.
         */
        @Override
        public int getTargetSdk() {
            return targetSdk_;
        }

        /**
         * <code>optional int32 targetSdk = 4;</code>
         *
         * @param value The targetSdk to set.
         * @return This builder for chaining.
         */
        public Builder setTargetSdk(int value) {
            // Sets the presence bit with the value, so an explicit 0 is still written out.
            bitField0_ |= 0x00000008;
            targetSdk_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 targetSdk = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTargetSdk() {
            bitField0_ = (bitField0_ & ~0x00000008);
            targetSdk_ = 0;
            onChanged();
            return this;
        }

        private int unknown2_;

        /**
         * <code>optional int32 unknown2 = 5;</code>
         *
         * @return Whether the unknown2 field is set.
         */
        @Override
        public boolean hasUnknown2() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional int32 unknown2 = 5;</code>
         *
         * @return The unknown2.
         */
        @Override
        public int getUnknown2() {
            return unknown2_;
        }

        /**
         * <code>optional int32 unknown2 = 5;</code>
         *
         * @param value The unknown2 to set.
         * @return This builder for chaining.
         */
        public Builder setUnknown2(int value) {
            // Bit 0x10 in the builder, which buildPartial maps to 0x8 in the message.
            bitField0_ |= 0x00000010;
            unknown2_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 unknown2 = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUnknown2() {
            bitField0_ = (bitField0_ & ~0x00000010);
            unknown2_ = 0;
            onChanged();
            return this;
        }

        /**
         * Shared empty list until the first change; bit 0x20 records whether the builder owns its
         * list.
         */
        private com.google.protobuf.LazyStringList splitApks_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copies on the first write, for the same reason as ensureDependencyIsMutable.
         */
        private void ensureSplitApksIsMutable() {
            if (!((bitField0_ & 0x00000020) != 0)) {
                splitApks_ = new com.google.protobuf.LazyStringArrayList(splitApks_);
                bitField0_ |= 0x00000020;
            }
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         */
        @Override
        public com.google.protobuf.ProtocolStringList
        getSplitApksList() {
            // The returned view cannot be used to change the builder's list.
            return splitApks_.getUnmodifiableView();
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         */
        @Override
        public int getSplitApksCount() {
            return splitApks_.size();
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param index The index of the element to return.
         * @return The splitApks at the given index.
         */
        @Override
        public String getSplitApks(int index) {
            return splitApks_.get(index);
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the splitApks at the given index.
         */
        @Override
        public com.google.protobuf.ByteString
        getSplitApksBytes(int index) {
            return splitApks_.getByteString(index);
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param index The index to set the value at.
         * @param value The splitApks to set.
         * @return This builder for chaining.
         */
        public Builder setSplitApks(
                int index, String value) {
            // Null is rejected before the list is copied, so a failed call leaves the builder as
            // it was.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSplitApksIsMutable();
            splitApks_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param value The splitApks to add.
         * @return This builder for chaining.
         */
        public Builder addSplitApks(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSplitApksIsMutable();
            splitApks_.add(value);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param values The splitApks to add.
         * @return This builder for chaining.
         */
        public Builder addAllSplitApks(
                Iterable<String> values) {
            // Copies before adding, so a list shared with a built message is not changed.
            ensureSplitApksIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, splitApks_);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSplitApks() {
            // Puts back the shared empty list and gives up ownership instead of emptying a list
            // that may be shared.
            splitApks_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        /**
         * <code>repeated string splitApks = 11;</code>
         *
         * @param value The bytes of the splitApks to add.
         * @return This builder for chaining.
         */
        public Builder addSplitApksBytes(
                com.google.protobuf.ByteString value) {
            // Adds the bytes without a UTF-8 check; they are decoded only when read back through
            // getSplitApks.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSplitApksIsMutable();
            splitApks_.add(value);
            onChanged();
            return this;
        }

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


        // @@protoc_insertion_point(builder_scope:Dependencies)
    }

    // @@protoc_insertion_point(class_scope:Dependencies)
    private static final Dependencies DEFAULT_INSTANCE;

    static {
        // Built from the no-argument constructor: no optional field is set and both lists are
        // empty. newBuilder, getDefaultInstance and mergeFrom's identity check all rely on this
        // one instance.
        DEFAULT_INSTANCE = new Dependencies();
    }

    public static Dependencies getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse creates a new message through the parsing constructor. parsePartialFrom skips
     * the initialization check; AbstractParser's parseFrom methods add that check.
     */
    @Deprecated
    public static final com.google.protobuf.Parser<Dependencies>
            PARSER = new com.google.protobuf.AbstractParser<Dependencies>() {
        @Override
        public Dependencies parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Dependencies(input, extensionRegistry);
        }
    };

    public static com.google.protobuf.Parser<Dependencies> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<Dependencies> getParserForType() {
        return PARSER;
    }

    @Override
    public Dependencies getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Models a protocol buffer message with six optional string fields, numbered 1 to 6, plus a
 * Builder that assembles instances; the message itself has no setters. Serialized bytes enter
 * through the static parseFrom methods, which all reach PARSER and then the private streaming
 * constructor. That constructor stores each recognised field, sets its presence bit in bitField0_
 * and keeps other tags as unknown fields. Each field is held as a String or a ByteString and
 * converted on first request for the other form. writeTo, getSerializedSize, equals and hashCode
 * consult only fields whose bit is set.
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

/**
 * Protobuf type {@code ImagePalette}
 */
public final class ImagePalette extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ImagePalette)
        ImagePaletteOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ImagePalette.newBuilder() to construct.
    private ImagePalette(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which assigns all six fields and the presence bits
        // straight after this call; the base constructor takes the builder's unknown fields.
        super(builder);
    }

    private ImagePalette() {
        // Each field starts as the empty string with its presence bit clear, so an unset field
        // reads as "" through its getter; DEFAULT_INSTANCE and the parsing constructor both begin
        // from this state.
        lightVibrantRGB_ = "";
        vibrantRGB_ = "";
        darkVibrantRGB_ = "";
        lightMutedRGB_ = "";
        mutedRGB_ = "";
        darkMutedRGB_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Hands the base class a fresh empty message in the same state as DEFAULT_INSTANCE: all
        // six fields "" and no presence bits set.
        return new ImagePalette();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Returns the fields collected during parsing whose tag matched none of the six known
        // cases, or those carried over from a builder; writeTo re-emits them after the known
        // fields.
        return this.unknownFields;
    }

    private ImagePalette(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first means any field missing from the input keeps "" and
        // stays unset.
        this();
        // A null registry is rejected before any byte is read, even though the registry is only
        // passed on to parseUnknownField.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every unrecognised field in a local builder; the finally block turns it into
        // this message's set whether parsing ends normally or by exception.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, so
                // length-delimited field 1 arrives as (1 << 3) | 2 = 10.
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 when the input has no more bytes, which ends the loop
                    // normally.
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Keeps the raw bytes without decoding them as UTF-8; decoding waits until
                        // getLightVibrantRGB is called. If tag 10 appears twice, the later value
                        // replaces the earlier one and bit 0x01 simply stays set.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        lightVibrantRGB_ = bs;
                        break;
                    }
                    // Tags 18, 26, 34, 42 and 50 are fields 2 to 6 with wire type 2, handled the
                    // same way with presence bits 0x02, 0x04, 0x08, 0x10 and 0x20 in turn.
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        vibrantRGB_ = bs;
                        break;
                    }
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        darkVibrantRGB_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        lightMutedRGB_ = bs;
                        break;
                    }
                    case 42: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        mutedRGB_ = bs;
                        break;
                    }
                    case 50: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000020;
                        darkMutedRGB_ = bs;
                        break;
                    }
                    default: {
                        // Any other tag lands here, including a known field number sent with a
                        // different wire type: field 1 encoded as a varint has tag 8 and is kept
                        // as an unknown field, leaving lightVibrantRGB_ unset. A false return,
                        // given for an end-group tag, stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as Builder.mergeFrom recover
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // A plain I/O failure is wrapped so the constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so an unfinished message handed out through the
            // exception still has its unknown fields built.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from a shared holder class for the proto definitions; the Builder's
        // getDescriptor returns the same object.
        return GooglePlay.internal_static_ImagePalette_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Supplies the table used by reflective access such as getField and setField, binding
        // field descriptors to this class's and Builder's accessors; it is initialised on first
        // use.
        return GooglePlay.internal_static_ImagePalette_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ImagePalette.class, Builder.class);
    }

    /**
     * One presence bit per field, from 0x01 for field 1 up to 0x20 for field 6; a set bit means
     * the field was read from input or copied from a builder where it was set.
     */
    private int bitField0_;
    public static final int LIGHTVIBRANTRGB_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString for field 1; the accessors swap in the other form once
     * converted, and volatile makes such a swap visible to other threads reading the same message.
     */
    private volatile Object lightVibrantRGB_;

    /**
     * <code>optional string lightVibrantRGB = 1;</code>
     */
    @Override
    public boolean hasLightVibrantRGB() {
        // True only when bit 0x01 is set; a field explicitly set to "" reports true, while an
        // unset field, which also reads as "", reports false.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional string lightVibrantRGB = 1;</code>
     */
    @Override
    public String getLightVibrantRGB() {
        // A stored ByteString is decoded, with malformed sequences replaced by substitute
        // characters; the decoded String replaces the bytes only when they are valid UTF-8.
        // Invalid bytes are therefore decoded again on every call and kept as bytes, so writeTo
        // still emits exactly what was parsed.
        Object ref = lightVibrantRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                lightVibrantRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string lightVibrantRGB = 1;</code>
     */
    @Override
    public ByteString
    getLightVibrantRGBBytes() {
        // Encodes a stored String as UTF-8 once and keeps the ByteString, so repeated calls and
        // serialization reuse it; a stored ByteString is returned as is.
        Object ref = lightVibrantRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lightVibrantRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int VIBRANTRGB_FIELD_NUMBER = 2;
    /**
     * Storage for field 2 with presence bit 0x02; its has, get and bytes accessors follow the same
     * caching rules as those for field 1.
     */
    private volatile Object vibrantRGB_;

    /**
     * <code>optional string vibrantRGB = 2;</code>
     */
    @Override
    public boolean hasVibrantRGB() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string vibrantRGB = 2;</code>
     */
    @Override
    public String getVibrantRGB() {
        Object ref = vibrantRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                vibrantRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string vibrantRGB = 2;</code>
     */
    @Override
    public ByteString
    getVibrantRGBBytes() {
        Object ref = vibrantRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            vibrantRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DARKVIBRANTRGB_FIELD_NUMBER = 3;
    /**
     * Storage for field 3 with presence bit 0x04, handled exactly like field 1.
     */
    private volatile Object darkVibrantRGB_;

    /**
     * <code>optional string darkVibrantRGB = 3;</code>
     */
    @Override
    public boolean hasDarkVibrantRGB() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional string darkVibrantRGB = 3;</code>
     */
    @Override
    public String getDarkVibrantRGB() {
        Object ref = darkVibrantRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                darkVibrantRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string darkVibrantRGB = 3;</code>
     */
    @Override
    public ByteString
    getDarkVibrantRGBBytes() {
        Object ref = darkVibrantRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            darkVibrantRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LIGHTMUTEDRGB_FIELD_NUMBER = 4;
    /**
     * Storage for field 4 with presence bit 0x08, handled exactly like field 1.
     */
    private volatile Object lightMutedRGB_;

    /**
     * <code>optional string lightMutedRGB = 4;</code>
     */
    @Override
    public boolean hasLightMutedRGB() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional string lightMutedRGB = 4;</code>
     */
    @Override
    public String getLightMutedRGB() {
        Object ref = lightMutedRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                lightMutedRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string lightMutedRGB = 4;</code>
     */
    @Override
    public ByteString
    getLightMutedRGBBytes() {
        Object ref = lightMutedRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lightMutedRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MUTEDRGB_FIELD_NUMBER = 5;
    /**
     * Storage for field 5 with presence bit 0x10, handled exactly like field 1.
     */
    private volatile Object mutedRGB_;

    /**
     * <code>optional string mutedRGB = 5;</code>
     */
    @Override
    public boolean hasMutedRGB() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional string mutedRGB = 5;</code>
     */
    @Override
    public String getMutedRGB() {
        Object ref = mutedRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                mutedRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string mutedRGB = 5;</code>
     */
    @Override
    public ByteString
    getMutedRGBBytes() {
        Object ref = mutedRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            mutedRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DARKMUTEDRGB_FIELD_NUMBER = 6;
    /**
     * Storage for field 6 with presence bit 0x20, the highest bit used in bitField0_.
     */
    private volatile Object darkMutedRGB_;

    /**
     * <code>optional string darkMutedRGB = 6;</code>
     */
    @Override
    public boolean hasDarkMutedRGB() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional string darkMutedRGB = 6;</code>
     */
    @Override
    public String getDarkMutedRGB() {
        Object ref = darkMutedRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                darkMutedRGB_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string darkMutedRGB = 6;</code>
     */
    @Override
    public ByteString
    getDarkMutedRGBBytes() {
        Object ref = darkMutedRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            darkMutedRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Caches the result of isInitialized: -1 means not yet computed and 1 means initialized.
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

        // No field is required, so the first call records 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field number and only when their bit is set, so an unset
        // field holding "" produces no bytes. writeString accepts the stored object in either its
        // String or ByteString form.
        if (((bitField0_ & 0x00000001) != 0)) {
            GeneratedMessageV3.writeString(output, 1, lightVibrantRGB_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            GeneratedMessageV3.writeString(output, 2, vibrantRGB_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            GeneratedMessageV3.writeString(output, 3, darkVibrantRGB_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            GeneratedMessageV3.writeString(output, 4, lightMutedRGB_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            GeneratedMessageV3.writeString(output, 5, mutedRGB_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            GeneratedMessageV3.writeString(output, 6, darkMutedRGB_);
        }
        // Unknown fields kept from parsing follow the known ones, so a parse and write round trip
        // preserves them.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; afterwards the stored total is returned.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each set field costs a tag byte, a length varint and its UTF-8 bytes: field 1 holding
        // "ffffff" adds 1 + 1 + 6 = 8.
        if (((bitField0_ & 0x00000001) != 0)) {
            size += GeneratedMessageV3.computeStringSize(1, lightVibrantRGB_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += GeneratedMessageV3.computeStringSize(2, vibrantRGB_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += GeneratedMessageV3.computeStringSize(3, darkVibrantRGB_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += GeneratedMessageV3.computeStringSize(4, lightMutedRGB_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += GeneratedMessageV3.computeStringSize(5, mutedRGB_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += GeneratedMessageV3.computeStringSize(6, darkMutedRGB_);
        }
        // The unknown fields' encoded size is added because writeTo emits them too; leaving it out
        // would make the total smaller than the bytes written.
        size += unknownFields.getSerializedSize();
        // Stored so later calls, such as those made while writing this message inside another,
        // skip the recount.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same reference is equal without comparing fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImagePalette)) {
            // For an object of another type the base-class comparison decides.
            return super.equals(obj);
        }
        ImagePalette other = (ImagePalette) obj;

        // Presence is compared before value: a message with field 1 set to "" differs from one
        // where field 1 is unset, although both getters return "".
        if (hasLightVibrantRGB() != other.hasLightVibrantRGB()) {
            return false;
        }
        if (hasLightVibrantRGB()) {
            // Values are compared after decoding to String, so a message holding the bytes and
            // another holding the String of the same text are equal.
            if (!getLightVibrantRGB()
                    .equals(other.getLightVibrantRGB())) {
                return false;
            }
        }
        if (hasVibrantRGB() != other.hasVibrantRGB()) {
            return false;
        }
        if (hasVibrantRGB()) {
            if (!getVibrantRGB()
                    .equals(other.getVibrantRGB())) {
                return false;
            }
        }
        if (hasDarkVibrantRGB() != other.hasDarkVibrantRGB()) {
            return false;
        }
        if (hasDarkVibrantRGB()) {
            if (!getDarkVibrantRGB()
                    .equals(other.getDarkVibrantRGB())) {
                return false;
            }
        }
        if (hasLightMutedRGB() != other.hasLightMutedRGB()) {
            return false;
        }
        if (hasLightMutedRGB()) {
            if (!getLightMutedRGB()
                    .equals(other.getLightMutedRGB())) {
                return false;
            }
        }
        if (hasMutedRGB() != other.hasMutedRGB()) {
            return false;
        }
        if (hasMutedRGB()) {
            if (!getMutedRGB()
                    .equals(other.getMutedRGB())) {
                return false;
            }
        }
        if (hasDarkMutedRGB() != other.hasDarkMutedRGB()) {
            return false;
        }
        if (hasDarkMutedRGB()) {
            if (!getDarkMutedRGB()
                    .equals(other.getDarkMutedRGB())) {
                return false;
            }
        }
        // Unknown fields take part too, so two messages with identical known fields but different
        // unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed; a hash that works out to exactly 0 is recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starting from 41 and mixing in the descriptor's hash ties the result to this message
        // type.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLightVibrantRGB()) {
            // Mixing in the field number before the value makes the same text in different fields
            // hash differently; unset fields contribute nothing, matching equals, which ignores
            // unset values.
            hash = (37 * hash) + LIGHTVIBRANTRGB_FIELD_NUMBER;
            hash = (53 * hash) + getLightVibrantRGB().hashCode();
        }
        if (hasVibrantRGB()) {
            hash = (37 * hash) + VIBRANTRGB_FIELD_NUMBER;
            hash = (53 * hash) + getVibrantRGB().hashCode();
        }
        if (hasDarkVibrantRGB()) {
            hash = (37 * hash) + DARKVIBRANTRGB_FIELD_NUMBER;
            hash = (53 * hash) + getDarkVibrantRGB().hashCode();
        }
        if (hasLightMutedRGB()) {
            hash = (37 * hash) + LIGHTMUTEDRGB_FIELD_NUMBER;
            hash = (53 * hash) + getLightMutedRGB().hashCode();
        }
        if (hasMutedRGB()) {
            hash = (37 * hash) + MUTEDRGB_FIELD_NUMBER;
            hash = (53 * hash) + getMutedRGB().hashCode();
        }
        if (hasDarkMutedRGB()) {
            hash = (37 * hash) + DARKMUTEDRGB_FIELD_NUMBER;
            hash = (53 * hash) + getDarkMutedRGB().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ImagePalette parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-based overloads go straight to PARSER, which throws
        // InvalidProtocolBufferException on malformed input; the registry variants pass the
        // registry through to the parsing constructor.
        return PARSER.parseFrom(data);
    }

    public static ImagePalette parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ImagePalette parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ImagePalette parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ImagePalette parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ImagePalette parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ImagePalette parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException, which lets an underlying I/O failure
        // surface as IOException rather than as a protocol buffer parse error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ImagePalette parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ImagePalette parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can be read in sequence from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ImagePalette parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ImagePalette parseFrom(
            CodedInputStream input)
            throws IOException {
        // Reads from an already positioned CodedInputStream; the message extends to the end of
        // that stream or to its current limit.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ImagePalette parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Ignores this instance's values; toBuilder is the way to start from them.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Called on DEFAULT_INSTANCE, toBuilder takes its short path and returns a new empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ImagePalette prototype) {
        // Starts empty and copies in every set field and the unknown fields of prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing set, so merging it would change nothing; any other
        // message is copied through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent link lets a builder nested in another message's builder report changes upward
        // through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code ImagePalette}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:ImagePalette)
            ImagePaletteOrBuilder {
        /**
         * Builder keeps its own bitField0_ and six field slots, separate from any message; build
         * and buildPartial copy them into a new message, so later changes to the builder do not
         * reach messages already built.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_ImagePalette_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ImagePalette_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ImagePalette.class, Builder.class);
        }

        // Construct using com.jalririx.gplayapi.proto.ImagePalette.newBuilder()
        private Builder() {
            // Both constructors are private; callers reach them through ImagePalette.newBuilder,
            // toBuilder or newBuilderForType.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // All six fields are strings, so there are no nested field builders and the flag check
            // has nothing to do.
            if (ImagePalette.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Clears unknown fields through the base class, then resets every slot to "" and drops
            // its presence bit, returning the builder to the state of a new one.
            super.clear();
            lightVibrantRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            vibrantRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            darkVibrantRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            lightMutedRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            mutedRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            darkMutedRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            // The Builder reports the same descriptor as the message it builds.
            return GooglePlay.internal_static_ImagePalette_descriptor;
        }

        @Override
        public ImagePalette getDefaultInstanceForType() {
            return ImagePalette.getDefaultInstance();
        }

        @Override
        public ImagePalette build() {
            // isInitialized is always true for this message, so the exception path is never taken
            // here.
            ImagePalette result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ImagePalette buildPartial() {
            // Each slot's value is copied whether or not its bit is set, while only set bits go
            // into to_bitField0_; unset fields in the result keep the builder's "" but report has
            // as false.
            ImagePalette result = new ImagePalette(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.lightVibrantRGB_ = lightVibrantRGB_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            result.vibrantRGB_ = vibrantRGB_;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000004;
            }
            result.darkVibrantRGB_ = darkVibrantRGB_;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.lightMutedRGB_ = lightMutedRGB_;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            result.mutedRGB_ = mutedRGB_;
            if (((from_bitField0_ & 0x00000020) != 0)) {
                to_bitField0_ |= 0x00000020;
            }
            result.darkMutedRGB_ = darkMutedRGB_;
            // The collected bits are assigned once, after all six values have been copied.
            result.bitField0_ = to_bitField0_;
            // Notifies the base builder that a message was built from it.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the base clone, which yields a separate builder holding the same set
            // fields.
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // These reflective setters delegate to the base class, which resolves the field
            // through the accessor table and ends up in this builder's typed methods.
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
            // Another ImagePalette takes the typed path below; any other message goes to the base
            // class's reflective merge.
            if (other instanceof ImagePalette) {
                return mergeFrom((ImagePalette) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ImagePalette other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == ImagePalette.getDefaultInstance()) {
                return this;
            }
            // Only fields set in other overwrite this builder; unset ones leave existing values
            // alone. If this builder holds field 2 = "a" and other has only field 5 = "b", both
            // end up set.
            if (other.hasLightVibrantRGB()) {
                bitField0_ |= 0x00000001;
                // The stored object is taken as is, in whichever String or ByteString form other
                // holds.
                lightVibrantRGB_ = other.lightVibrantRGB_;
                onChanged();
            }
            if (other.hasVibrantRGB()) {
                bitField0_ |= 0x00000002;
                vibrantRGB_ = other.vibrantRGB_;
                onChanged();
            }
            if (other.hasDarkVibrantRGB()) {
                bitField0_ |= 0x00000004;
                darkVibrantRGB_ = other.darkVibrantRGB_;
                onChanged();
            }
            if (other.hasLightMutedRGB()) {
                bitField0_ |= 0x00000008;
                lightMutedRGB_ = other.lightMutedRGB_;
                onChanged();
            }
            if (other.hasMutedRGB()) {
                bitField0_ |= 0x00000010;
                mutedRGB_ = other.mutedRGB_;
                onChanged();
            }
            if (other.hasDarkMutedRGB()) {
                bitField0_ |= 0x00000020;
                darkMutedRGB_ = other.darkMutedRGB_;
                onChanged();
            }
            // Unknown fields from other are merged into those this builder already has.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder can always be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ImagePalette parsedMessage = null;
            try {
                // Parses a complete message first and merges it afterwards.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, fields read before the failure are still merged by the finally
                // block, and the exception is rethrown as its underlying IOException when it wraps
                // one.
                parsedMessage = (ImagePalette) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Presence bits for the builder's slots, using the same 0x01 to 0x20 layout as the
         * message.
         */
        private int bitField0_;

        /**
         * Each slot starts as "" with its bit clear, matching an unset field in the message.
         */
        private Object lightVibrantRGB_ = "";

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        @Override
        public boolean hasLightVibrantRGB() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        @Override
        public String getLightVibrantRGB() {
            // Same lazy conversion as the message getter: bytes are decoded, and the String kept
            // only when they are valid UTF-8.
            Object ref = lightVibrantRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    lightVibrantRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        @Override
        public ByteString
        getLightVibrantRGBBytes() {
            // Encodes a stored String once and keeps the ByteString for reuse.
            Object ref = lightVibrantRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lightVibrantRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        public Builder setLightVibrantRGB(
                String value) {
            // null is rejected before the bit is set, so a failed call leaves the builder
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            lightVibrantRGB_ = value;
            // Notifies a parent builder, if any, that this builder's content changed.
            onChanged();
            return this;
        }

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        public Builder clearLightVibrantRGB() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Drops the bit and restores the default value "", so getLightVibrantRGB again returns
            // the empty string.
            lightVibrantRGB_ = getDefaultInstance().getLightVibrantRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string lightVibrantRGB = 1;</code>
         */
        public Builder setLightVibrantRGBBytes(
                ByteString value) {
            // Stores the bytes without checking UTF-8; invalid bytes are written out unchanged,
            // and the String getter decodes them on each call without caching.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            lightVibrantRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Slot for field 2 with bit 0x02; its accessors and setters mirror those for field 1.
         */
        private Object vibrantRGB_ = "";

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        @Override
        public boolean hasVibrantRGB() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        @Override
        public String getVibrantRGB() {
            Object ref = vibrantRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    vibrantRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        @Override
        public ByteString
        getVibrantRGBBytes() {
            Object ref = vibrantRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                vibrantRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        public Builder setVibrantRGB(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            vibrantRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        public Builder clearVibrantRGB() {
            bitField0_ = (bitField0_ & ~0x00000002);
            vibrantRGB_ = getDefaultInstance().getVibrantRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string vibrantRGB = 2;</code>
         */
        public Builder setVibrantRGBBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            vibrantRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Slot for field 3 with bit 0x04; its accessors and setters mirror those for field 1.
         */
        private Object darkVibrantRGB_ = "";

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        @Override
        public boolean hasDarkVibrantRGB() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        @Override
        public String getDarkVibrantRGB() {
            Object ref = darkVibrantRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    darkVibrantRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        @Override
        public ByteString
        getDarkVibrantRGBBytes() {
            Object ref = darkVibrantRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                darkVibrantRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        public Builder setDarkVibrantRGB(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            darkVibrantRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        public Builder clearDarkVibrantRGB() {
            bitField0_ = (bitField0_ & ~0x00000004);
            darkVibrantRGB_ = getDefaultInstance().getDarkVibrantRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string darkVibrantRGB = 3;</code>
         */
        public Builder setDarkVibrantRGBBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            darkVibrantRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Slot for field 4 with bit 0x08; its accessors and setters mirror those for field 1.
         */
        private Object lightMutedRGB_ = "";

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        @Override
        public boolean hasLightMutedRGB() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        @Override
        public String getLightMutedRGB() {
            Object ref = lightMutedRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    lightMutedRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        @Override
        public ByteString
        getLightMutedRGBBytes() {
            Object ref = lightMutedRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lightMutedRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        public Builder setLightMutedRGB(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            lightMutedRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        public Builder clearLightMutedRGB() {
            bitField0_ = (bitField0_ & ~0x00000008);
            lightMutedRGB_ = getDefaultInstance().getLightMutedRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string lightMutedRGB = 4;</code>
         */
        public Builder setLightMutedRGBBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            lightMutedRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Slot for field 5 with bit 0x10; its accessors and setters mirror those for field 1.
         */
        private Object mutedRGB_ = "";

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        @Override
        public boolean hasMutedRGB() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        @Override
        public String getMutedRGB() {
            Object ref = mutedRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mutedRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        @Override
        public ByteString
        getMutedRGBBytes() {
            Object ref = mutedRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mutedRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        public Builder setMutedRGB(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            mutedRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        public Builder clearMutedRGB() {
            bitField0_ = (bitField0_ & ~0x00000010);
            mutedRGB_ = getDefaultInstance().getMutedRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string mutedRGB = 5;</code>
         */
        public Builder setMutedRGBBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            mutedRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Slot for field 6 with bit 0x20; its accessors and setters mirror those for field 1.
         */
        private Object darkMutedRGB_ = "";

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        @Override
        public boolean hasDarkMutedRGB() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        @Override
        public String getDarkMutedRGB() {
            Object ref = darkMutedRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    darkMutedRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        @Override
        public ByteString
        getDarkMutedRGBBytes() {
            Object ref = darkMutedRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                darkMutedRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        public Builder setDarkMutedRGB(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            darkMutedRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        public Builder clearDarkMutedRGB() {
            bitField0_ = (bitField0_ & ~0x00000020);
            darkMutedRGB_ = getDefaultInstance().getDarkMutedRGB();
            onChanged();
            return this;
        }

        /**
         * <code>optional string darkMutedRGB = 6;</code>
         */
        public Builder setDarkMutedRGBBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            darkMutedRGB_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields entirely, whereas mergeUnknownFields below
            // combines them.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds the given unknown fields to those already held.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:ImagePalette)
    }

    // @@protoc_insertion_point(class_scope:ImagePalette)
    private static final ImagePalette DEFAULT_INSTANCE;

    static {
        // The shared empty message, with every field "" and unset; newBuilder, toBuilder,
        // mergeFrom and the clear methods compare against it or read from it.
        DEFAULT_INSTANCE = new ImagePalette();
    }

    public static ImagePalette getDefaultInstance() {
        // Returns the one shared empty instance rather than a new object.
        return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<ImagePalette>
            PARSER = new AbstractParser<ImagePalette>() {
        // parser() and getParserForType return this same object.
        @Override
        public ImagePalette parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse builds a new message through the streaming constructor, which attaches
            // the partly read message to any exception it throws.
            return new ImagePalette(input, extensionRegistry);
        }
    };

    public static Parser<ImagePalette> parser() {
        return PARSER;
    }

    @Override
    public Parser<ImagePalette> getParserForType() {
        return PARSER;
    }

    @Override
    public ImagePalette getDefaultInstanceForType() {
        // Lets code holding any instance reach DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

}

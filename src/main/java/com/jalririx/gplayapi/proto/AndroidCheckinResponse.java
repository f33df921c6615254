/*
 * Holds an immutable protocol buffer message of eleven fields (six scalar values, two UTF-8
 * strings and three repeated lists) together with its mutable Builder. Bytes enter through the
 * static parseFrom and parseDelimitedFrom methods, which all reach PARSER and then the private
 * stream constructor; that constructor reads tag by tag and records the presence of each optional
 * scalar or string in bitField0_. Bytes leave through writeTo and getSerializedSize, which emit a
 * field only when its presence bit is set or its list is non-empty. The Builder uses a wider bit
 * layout that also tracks whether it owns each list, and buildPartial translates that layout into
 * the message's. Lists can be shared between a builder and the messages it builds until a later
 * edit copies them first.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Once constructed, an instance changes only in hidden ways: string fields may swap between their
 * String and ByteString forms, and size, hash and initialization results are memoized. None of
 * these changes alter equals, hashCode or the serialized bytes.
 */
public final class AndroidCheckinResponse extends
        GeneratedMessageV3 implements
        AndroidCheckinResponseOrBuilder {

    /**
     * Field numbers are mixed into hashCode so that equal values in different fields hash
     * differently. Each wire tag in the parsing switch is number << 3 | wire type; ANDROIDID 7
     * with fixed64 type 1 gives tag 57.
     */
    public static final int ANDROIDID_FIELD_NUMBER = 7;
    public static final int DELETESETTING_FIELD_NUMBER = 10;
    public static final int DEVICECHECKINCONSISTENCYTOKEN_FIELD_NUMBER = 12;
    public static final int DIGEST_FIELD_NUMBER = 4;
    public static final int INTENT_FIELD_NUMBER = 2;
    public static final int MARKETOK_FIELD_NUMBER = 6;
    public static final int SECURITYTOKEN_FIELD_NUMBER = 8;
    public static final int SETTINGSDIFF_FIELD_NUMBER = 9;
    public static final int SETTING_FIELD_NUMBER = 5;
    public static final int STATSOK_FIELD_NUMBER = 1;
    public static final int TIMEMSEC_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Built by the no-arg constructor, so every presence bit is zero and every list is empty.
     * toBuilder and Builder.mergeFrom compare against this exact object by identity to skip work.
     */
    private static final AndroidCheckinResponse DEFAULT_INSTANCE = new AndroidCheckinResponse();
    /**
     * Because isInitialized always returns true for this type, a partial parse and a checked parse
     * yield the same message. Callers are pointed to parser() instead of reading this field
     * directly.
     */
    @Deprecated
    public static final Parser<AndroidCheckinResponse> PARSER = new AbstractParser<AndroidCheckinResponse>() {
        @Override
        public AndroidCheckinResponse parsePartialFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call creates a new message from the stream; nothing read from one call carries
            // over to the next.
            return new AndroidCheckinResponse(input, extensionRegistry);
        }
    };
    /**
     * Always either the shared empty list or an unmodifiable wrapper, so callers who get it from
     * getIntentList cannot change the message.
     */
    private List<AndroidIntentProto> intent_;
    /**
     * Holds either a String or a ByteString. The getters swap between the two forms and cache the
     * result, and volatile makes a form cached by one thread visible to the others.
     */
    private volatile Object digest_;
    private List<GservicesSetting> setting_;
    /**
     * Each element is kept as raw bytes or as a String and converted when it is read; after
     * parsing or building this is an unmodifiable view.
     */
    private LazyStringList deleteSetting_;
    private volatile Object deviceCheckinConsistencyToken_;
    /**
     * Presence bits for the eight optional singular fields: 0x1 statsOk, 0x2 timeMsec, 0x4 digest,
     * 0x8 marketOk, 0x10 androidId, 0x20 securityToken, 0x40 settingsDiff, 0x80
     * deviceCheckinConsistencyToken. The repeated fields have no bit; an empty list stands for
     * absence.
     */
    private int bitField0_;
    private boolean statsOk_;
    private long timeMsec_;
    private boolean marketOk_;
    private long androidId_;
    private long securityToken_;
    private boolean settingsDiff_;
    /**
     * -1 means not yet computed, 0 means false and 1 means true. Only -1 and 1 ever occur here.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Only buildPartial calls this. It then assigns every field and bitField0_ directly, so this
     * constructor sets none of them.
     */
    private AndroidCheckinResponse(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets empty defaults so the default instance and a parse with no fields both return empty
     * lists and strings rather than null.
     */
    private AndroidCheckinResponse() {
        intent_ = Collections.emptyList();
        digest_ = "";
        setting_ = Collections.emptyList();
        deleteSetting_ = LazyStringArrayList.EMPTY;
        deviceCheckinConsistencyToken_ = "";
    }

    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(final UnusedPrivateParameter unused) {
        return new AndroidCheckinResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    private AndroidCheckinResponse(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the same empty defaults as the default instance, so any field that never
        // appears in the input keeps its default value.
        this();
        // Fails on a null registry before any bytes are read, rather than partway through a nested
        // message.
        Objects.requireNonNull(extensionRegistry);
        // Local bits marking which repeated lists have already been replaced by a fresh ArrayList
        // during this parse. The first element allocates the list and later ones only append. The
        // values 0x2, 0x10 and 0x200 match the Builder's ownership bits for the same lists.
        int mutable_bitField0_ = 0;
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Returns 0 when the input is exhausted, which the case 0 branch uses to end the
                // loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1 with varint wire type 0: 1 << 3 | 0 = 8. If a field occurs twice,
                    // the later value overwrites the earlier one, and the bit stays set.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        statsOk_ = input.readBool();
                        break;
                    }
                    // Field 2, length-delimited (2 << 3 | 2 = 18). A repeated message field
                    // appears once per element, so three occurrences produce a list of three in
                    // input order.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000002) == 0) {
                            intent_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        intent_.add(
                                input.readMessage(AndroidIntentProto.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 3 as a varint int64; negative values take ten bytes on the wire but
                    // decode correctly.
                    case 24: {
                        bitField0_ |= 0x00000002;
                        timeMsec_ = input.readInt64();
                        break;
                    }
                    case 34: {
                        // Raw bytes are stored without decoding, so invalid UTF-8 does not fail
                        // the parse; getDigest decodes later.
                        final ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        digest_ = bs;
                        break;
                    }
                    case 42: {
                        if ((mutable_bitField0_ & 0x00000010) == 0) {
                            setting_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        setting_.add(
                                input.readMessage(GservicesSetting.PARSER, extensionRegistry));
                        break;
                    }
                    case 48: {
                        bitField0_ |= 0x00000008;
                        marketOk_ = input.readBool();
                        break;
                    }
                    // 7 << 3 | 1 = 57. Wire type 1 is fixed64, eight little-endian bytes read
                    // without varint decoding, so every value costs the same size.
                    case 57: {
                        bitField0_ |= 0x00000010;
                        androidId_ = input.readFixed64();
                        break;
                    }
                    case 65: {
                        bitField0_ |= 0x00000020;
                        securityToken_ = input.readFixed64();
                        break;
                    }
                    case 72: {
                        bitField0_ |= 0x00000040;
                        settingsDiff_ = input.readBool();
                        break;
                    }
                    // Field 10, length-delimited. Each occurrence appends one element, again kept
                    // as raw bytes until read.
                    case 82: {
                        final ByteString bs = input.readBytes();
                        if ((mutable_bitField0_ & 0x00000200) == 0) {
                            deleteSetting_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000200;
                        }
                        deleteSetting_.add(bs);
                        break;
                    }
                    // Field 12: 12 << 3 | 2 = 98.
                    case 98: {
                        final ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000080;
                        deviceCheckinConsistencyToken_ = bs;
                        break;
                    }
                    default: {
                        // Any tag not listed above is kept in unknownFields, so writeTo can
                        // re-emit it. parseUnknownField returns false on an end-group tag, and
                        // that stops the loop.
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (final InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller such as Builder.mergeFrom can still
            // use the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (final java.io.IOException e) {
            // Wraps a plain I/O error so that every failure leaves as
            // InvalidProtocolBufferException carrying the unfinished message.
            throw new InvalidProtocolBufferException(
                    e)
                    .setUnfinishedMessage(this);
        } finally {
            // This block runs on both success and failure, so even the unfinished message handed
            // out with an exception has unmodifiable lists and a built unknown-field set.
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                intent_ = Collections.unmodifiableList(intent_);
            }
            if ((mutable_bitField0_ & 0x00000010) != 0) {
                setting_ = Collections.unmodifiableList(setting_);
            }
            if ((mutable_bitField0_ & 0x00000200) != 0) {
                deleteSetting_ = deleteSetting_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor comes from the outer GooglePlay class and drives reflective access, the field
     * accessor table and the hash seed.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_AndroidCheckinResponse_descriptor;
    }

    public static AndroidCheckinResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AndroidCheckinResponse> parser() {
        return PARSER;
    }

    /**
     * All the parseFrom overloads delegate to PARSER. The byte-array, ByteString and ByteBuffer
     * forms throw only InvalidProtocolBufferException, while the stream forms below also let I/O
     * errors through.
     */
    public static AndroidCheckinResponse parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AndroidCheckinResponse parseFrom(final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AndroidCheckinResponse parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AndroidCheckinResponse parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AndroidCheckinResponse parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AndroidCheckinResponse parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AndroidCheckinResponse parseFrom(final InputStream input)
            throws java.io.IOException {
        // parseWithIOException unwraps an IOException hidden inside the protobuf exception, so
        // callers see the stream's own error type.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AndroidCheckinResponse parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages
     * sit back to back in one stream; the call returns null if the stream is already at its end.
     */
    public static AndroidCheckinResponse parseDelimitedFrom(final InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AndroidCheckinResponse parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AndroidCheckinResponse parseFrom(final CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AndroidCheckinResponse parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The default instance's toBuilder returns a fresh empty Builder without merging anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final AndroidCheckinResponse prototype) {
        // Copies every present field and list element of prototype into a new Builder; the
        // prototype itself is not modified.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reflection-based getters and setters use this table, and it is initialised lazily on first
     * use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_AndroidCheckinResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AndroidCheckinResponse.class, Builder.class);
    }

    /**
     * Presence is tracked apart from the value: an absent field and a field explicitly set to
     * false both return false from getStatsOk, and only this method tells them apart.
     */
    @Override
    public boolean hasStatsOk() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public boolean getStatsOk() {
        return statsOk_;
    }

    @Override
    public List<AndroidIntentProto> getIntentList() {
        // Returns the internal list itself without copying; it is already unmodifiable.
        return intent_;
    }

    @Override
    public List<? extends AndroidIntentProtoOrBuilder>
    getIntentOrBuilderList() {
        // The same list serves here because each message also implements its OrBuilder interface.
        return intent_;
    }

    @Override
    public int getIntentCount() {
        return intent_.size();
    }

    @Override
    public AndroidIntentProto getIntent(final int index) {
        // An index outside 0 to count - 1 throws IndexOutOfBoundsException from List.get.
        return intent_.get(index);
    }

    @Override
    public AndroidIntentProtoOrBuilder getIntentOrBuilder(
            final int index) {
        return intent_.get(index);
    }

    @Override
    public boolean hasTimeMsec() {
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public long getTimeMsec() {
        return timeMsec_;
    }

    @Override
    public boolean hasDigest() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * If the stored form is bytes, they are decoded and the String is cached only when the bytes
     * are valid UTF-8. Bytes 0x68 0x69 decode to "hi" and are cached. Invalid bytes decode with
     * replacement characters and are left as bytes, so getDigestBytes still returns the exact
     * input.
     */
    @Override
    public String getDigest() {
        final Object ref = digest_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final ByteString bs =
                    (ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                digest_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String once and caches the bytes, so repeated serialization does not
     * re-encode. Alternating calls to the two getters can switch the cached form back and forth,
     * but the content stays the same.
     */
    @Override
    public ByteString getDigestBytes() {
        final Object ref = digest_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            digest_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public List<GservicesSetting> getSettingList() {
        return setting_;
    }

    @Override
    public List<? extends GservicesSettingOrBuilder>
    getSettingOrBuilderList() {
        return setting_;
    }

    @Override
    public int getSettingCount() {
        return setting_.size();
    }

    @Override
    public GservicesSetting getSetting(final int index) {
        return setting_.get(index);
    }

    @Override
    public GservicesSettingOrBuilder getSettingOrBuilder(
            final int index) {
        return setting_.get(index);
    }

    @Override
    public boolean hasMarketOk() {
        return (bitField0_ & 0x00000008) != 0;
    }

    @Override
    public boolean getMarketOk() {
        return marketOk_;
    }

    @Override
    public boolean hasAndroidId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    @Override
    public long getAndroidId() {
        return androidId_;
    }

    @Override
    public boolean hasSecurityToken() {
        return (bitField0_ & 0x00000020) != 0;
    }

    @Override
    public long getSecurityToken() {
        return securityToken_;
    }

    @Override
    public boolean hasSettingsDiff() {
        return (bitField0_ & 0x00000040) != 0;
    }

    @Override
    public boolean getSettingsDiff() {
        return settingsDiff_;
    }

    @Override
    public ProtocolStringList
    getDeleteSettingList() {
        // A view backed by the unmodifiable LazyStringList, so callers cannot add or remove
        // elements.
        return deleteSetting_;
    }

    @Override
    public int getDeleteSettingCount() {
        return deleteSetting_.size();
    }

    @Override
    public String getDeleteSetting(final int index) {
        return deleteSetting_.get(index);
    }

    @Override
    public ByteString
    getDeleteSettingBytes(final int index) {
        // getByteString returns the stored bytes or encodes a stored String, so no UTF-8 check
        // happens on this path.
        return deleteSetting_.getByteString(index);
    }

    @Override
    public boolean hasDeviceCheckinConsistencyToken() {
        return (bitField0_ & 0x00000080) != 0;
    }

    /**
     * Follows the same lazy decode and cache rule as getDigest.
     */
    @Override
    public String getDeviceCheckinConsistencyToken() {
        final Object ref = deviceCheckinConsistencyToken_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            final ByteString bs =
                    (ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                deviceCheckinConsistencyToken_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getDeviceCheckinConsistencyTokenBytes() {
        final Object ref = deviceCheckinConsistencyToken_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            deviceCheckinConsistencyToken_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the check always ends at true; the byte is memoized
        // only to match the base-class protocol.
        final byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order, each gated by its presence bit, so
        // an absent field produces no bytes even if its stored value is non-default.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeBool(1, statsOk_);
        }
        // Each list element gets its own tag and length prefix; an empty list writes nothing.
        for (int i = 0; i < intent_.size(); i++) {
            output.writeMessage(2, intent_.get(i));
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt64(3, timeMsec_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            // writeString accepts either stored form, so the Object field is passed as is without
            // forcing a decode.
            GeneratedMessageV3.writeString(output, 4, digest_);
        }
        for (int i = 0; i < setting_.size(); i++) {
            output.writeMessage(5, setting_.get(i));
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeBool(6, marketOk_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeFixed64(7, androidId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeFixed64(8, securityToken_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeBool(9, settingsDiff_);
        }
        for (int i = 0; i < deleteSetting_.size(); i++) {
            GeneratedMessageV3.writeString(
                    output, 10, deleteSetting_.getRaw(i));
        }
        if ((bitField0_ & 0x00000080) != 0) {
            GeneratedMessageV3.writeString(
                    output, 12, deviceCheckinConsistencyToken_);
        }
        // Unknown fields go last, after all known ones, regardless of where they appeared in the
        // parsed input.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Caching is possible because the message cannot change after
        // construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
            // A bool costs a one-byte tag plus one value byte, so a present statsOk adds 2.
            size += CodedOutputStream
                    .computeBoolSize(1, statsOk_);
        }
        for (int i = 0; i < intent_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, intent_.get(i));
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream
                    .computeInt64Size(3, timeMsec_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += GeneratedMessageV3.computeStringSize(4, digest_);
        }
        for (int i = 0; i < setting_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, setting_.get(i));
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputStream
                    .computeBoolSize(6, marketOk_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            // A fixed64 costs a one-byte tag plus eight bytes, so a present androidId adds 9.
            size += CodedOutputStream
                    .computeFixed64Size(7, androidId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputStream
                    .computeFixed64Size(8, securityToken_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputStream
                    .computeBoolSize(9, settingsDiff_);
        }
        {
            // Elements "a" and "bc" cost 1+1 and 1+2 bytes for length plus data, so dataSize is 5;
            // the tag line below adds 2 for two elements, giving 7.
            int dataSize = 0;
            for (int i = 0; i < deleteSetting_.size(); i++) {
                dataSize += computeStringSizeNoTag(deleteSetting_.getRaw(i));
            }
            size += dataSize;
            // Tag 82 is below 128, so each element's tag fits in one varint byte, and one byte per
            // element is enough.
            size += 1 * getDeleteSettingList().size();
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += GeneratedMessageV3
                    .computeStringSize(12, deviceCheckinConsistencyToken_);
        }
        // Must add exactly the bytes that writeTo appends for unknown fields, or a caller's
        // pre-sized buffer would overflow or be left short.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AndroidCheckinResponse)) {
            // Any other Message falls back to the base class's reflective comparison, which judges
            // by descriptor and field values.
            return super.equals(obj);
        }
        final AndroidCheckinResponse other = (AndroidCheckinResponse) obj;

        // Presence must match before values are compared, so an absent field and one explicitly
        // set to its default are unequal.
        if (hasStatsOk() != other.hasStatsOk()) {
            return false;
        }
        if (hasStatsOk()) {
            if (getStatsOk()
                    != other.getStatsOk()) {
                return false;
            }
        }
        // List.equals compares element by element in order, so the same intents in a different
        // order are unequal.
        if (!getIntentList()
                .equals(other.getIntentList())) {
            return false;
        }
        if (hasTimeMsec() != other.hasTimeMsec()) {
            return false;
        }
        if (hasTimeMsec()) {
            if (getTimeMsec()
                    != other.getTimeMsec()) {
                return false;
            }
        }
        if (hasDigest() != other.hasDigest()) {
            return false;
        }
        if (hasDigest()) {
            // The comparison uses decoded strings, which may cache the String form on both
            // messages as a side effect.
            if (!getDigest()
                    .equals(other.getDigest())) {
                return false;
            }
        }
        if (!getSettingList()
                .equals(other.getSettingList())) {
            return false;
        }
        if (hasMarketOk() != other.hasMarketOk()) {
            return false;
        }
        if (hasMarketOk()) {
            if (getMarketOk()
                    != other.getMarketOk()) {
                return false;
            }
        }
        if (hasAndroidId() != other.hasAndroidId()) {
            return false;
        }
        if (hasAndroidId()) {
            if (getAndroidId()
                    != other.getAndroidId()) {
                return false;
            }
        }
        if (hasSecurityToken() != other.hasSecurityToken()) {
            return false;
        }
        if (hasSecurityToken()) {
            if (getSecurityToken()
                    != other.getSecurityToken()) {
                return false;
            }
        }
        if (hasSettingsDiff() != other.hasSettingsDiff()) {
            return false;
        }
        if (hasSettingsDiff()) {
            if (getSettingsDiff()
                    != other.getSettingsDiff()) {
                return false;
            }
        }
        if (!getDeleteSettingList()
                .equals(other.getDeleteSettingList())) {
            return false;
        }
        if (hasDeviceCheckinConsistencyToken() != other.hasDeviceCheckinConsistencyToken()) {
            return false;
        }
        if (hasDeviceCheckinConsistencyToken()) {
            if (!getDeviceCheckinConsistencyToken()
                    .equals(other.getDeviceCheckinConsistencyToken())) {
                return false;
            }
        }
        // Unknown fields count too, so two messages differing only in unrecognised tags are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a hash that really is 0 is recomputed on each call,
        // which gives the same result every time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeded with the descriptor's hash. Each present field first mixes in its field number
        // and then its value, so the same value in two different fields contributes differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasStatsOk()) {
            hash = (37 * hash) + STATSOK_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getStatsOk());
        }
        // Empty lists are skipped, which matches equals treating two empty lists as equal.
        if (getIntentCount() > 0) {
            hash = (37 * hash) + INTENT_FIELD_NUMBER;
            hash = (53 * hash) + getIntentList().hashCode();
        }
        if (hasTimeMsec()) {
            hash = (37 * hash) + TIMEMSEC_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getTimeMsec());
        }
        if (hasDigest()) {
            hash = (37 * hash) + DIGEST_FIELD_NUMBER;
            hash = (53 * hash) + getDigest().hashCode();
        }
        if (getSettingCount() > 0) {
            hash = (37 * hash) + SETTING_FIELD_NUMBER;
            hash = (53 * hash) + getSettingList().hashCode();
        }
        if (hasMarketOk()) {
            hash = (37 * hash) + MARKETOK_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getMarketOk());
        }
        if (hasAndroidId()) {
            hash = (37 * hash) + ANDROIDID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getAndroidId());
        }
        if (hasSecurityToken()) {
            hash = (37 * hash) + SECURITYTOKEN_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getSecurityToken());
        }
        if (hasSettingsDiff()) {
            hash = (37 * hash) + SETTINGSDIFF_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getSettingsDiff());
        }
        if (getDeleteSettingCount() > 0) {
            hash = (37 * hash) + DELETESETTING_FIELD_NUMBER;
            hash = (53 * hash) + getDeleteSettingList().hashCode();
        }
        if (hasDeviceCheckinConsistencyToken()) {
            hash = (37 * hash) + DEVICECHECKINCONSISTENCYTOKEN_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceCheckinConsistencyToken().hashCode();
        }
        // Unknown fields are mixed in last so hashCode agrees with equals, which also compares
        // them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge; any other instance is
        // merged into a fresh Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            final BuilderParent parent) {
        // Used when this message is nested inside another builder: changes made here are reported
        // to that parent.
        return new Builder(parent);
    }

    @Override
    public AndroidCheckinResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Not thread-safe by design: setters change fields in place and call onChanged. Each list
     * lives either in a plain List or in a RepeatedFieldBuilderV3, never both at once.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AndroidCheckinResponseOrBuilder {

        /**
         * Bits: 0x1 statsOk, 0x2 owns intent_, 0x4 timeMsec, 0x8 digest, 0x10 owns setting_, 0x20
         * marketOk, 0x40 androidId, 0x80 securityToken, 0x100 settingsDiff, 0x200 owns
         * deleteSetting_, 0x400 deviceCheckinConsistencyToken. The ownership bits mean the list is
         * a private ArrayList that may be changed in place.
         */
        private int bitField0_;

        private boolean statsOk_;

        private List<AndroidIntentProto> intent_ = Collections.emptyList();
        /**
         * Stays null until a nested builder view is first requested; once it exists, intent_ is
         * set to null and all intent methods route through it.
         */
        private RepeatedFieldBuilderV3<AndroidIntentProto, AndroidIntentProto.Builder, AndroidIntentProtoOrBuilder> intentBuilder_;

        private long timeMsec_;

        private Object digest_ = "";

        private List<GservicesSetting> setting_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<GservicesSetting, GservicesSetting.Builder, GservicesSettingOrBuilder> settingBuilder_;

        private boolean marketOk_;

        private long androidId_;

        private long securityToken_;

        private boolean settingsDiff_;

        private LazyStringList deleteSetting_ = LazyStringArrayList.EMPTY;

        private Object deviceCheckinConsistencyToken_ = "";

        /**
         * Both constructors run maybeForceBuilderInitialization so the field-builder mode is fixed
         * before any field is touched.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                final BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_AndroidCheckinResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_AndroidCheckinResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AndroidCheckinResponse.class, Builder.class);
        }

        /**
         * Only when the runtime's alwaysUseFieldBuilders flag is set are both repeated fields
         * switched into field-builder mode straight away.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getIntentFieldBuilder();
                getSettingFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets each field and clears its presence or ownership bit. Lists held in a field
            // builder are cleared through it, so the builder keeps that mode.
            super.clear();
            statsOk_ = false;
            bitField0_ = (bitField0_ & ~0x00000001);
            if (intentBuilder_ == null) {
                intent_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                intentBuilder_.clear();
            }
            timeMsec_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            digest_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            if (settingBuilder_ == null) {
                setting_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
            } else {
                settingBuilder_.clear();
            }
            marketOk_ = false;
            bitField0_ = (bitField0_ & ~0x00000020);
            androidId_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000040);
            securityToken_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000080);
            settingsDiff_ = false;
            bitField0_ = (bitField0_ & ~0x00000100);
            deleteSetting_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000200);
            deviceCheckinConsistencyToken_ = "";
            bitField0_ = (bitField0_ & ~0x00000400);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_AndroidCheckinResponse_descriptor;
        }

        @Override
        public AndroidCheckinResponse
        getDefaultInstanceForType() {
            return AndroidCheckinResponse.getDefaultInstance();
        }

        @Override
        public AndroidCheckinResponse build() {
            // Cannot throw here, since isInitialized is always true, so build and buildPartial
            // produce the same result.
            final AndroidCheckinResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public AndroidCheckinResponse buildPartial() {
            // The builder's bit layout differs from the message's, so each present flag is
            // translated. A timeMsec set under builder bit 0x4 becomes message bit 0x2, and
            // androidId moves from 0x40 to 0x10.
            final AndroidCheckinResponse result =
                    new AndroidCheckinResponse(this);
            final int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.statsOk_ = statsOk_;
                to_bitField0_ |= 0x00000001;
            }
            if (intentBuilder_ == null) {
                // Freezes the list and gives up ownership, so the built message can hold it
                // directly while any later builder edit first copies it through
                // ensureIntentIsMutable.
                if ((bitField0_ & 0x00000002) != 0) {
                    intent_ = Collections.unmodifiableList(intent_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.intent_ = intent_;
            } else {
                result.intent_ = intentBuilder_.build();
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                result.timeMsec_ = timeMsec_;
                to_bitField0_ |= 0x00000002;
            }
            if ((from_bitField0_ & 0x00000008) != 0) {
                to_bitField0_ |= 0x00000004;
            }
            // The string is copied whether or not it is present; hasDigest on the result depends
            // only on the translated bit.
            result.digest_ = digest_;
            if (settingBuilder_ == null) {
                if ((bitField0_ & 0x00000010) != 0) {
                    setting_ = Collections.unmodifiableList(setting_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.setting_ = setting_;
            } else {
                result.setting_ = settingBuilder_.build();
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.marketOk_ = marketOk_;
                to_bitField0_ |= 0x00000008;
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.androidId_ = androidId_;
                to_bitField0_ |= 0x00000010;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                result.securityToken_ = securityToken_;
                to_bitField0_ |= 0x00000020;
            }
            if ((from_bitField0_ & 0x00000100) != 0) {
                result.settingsDiff_ = settingsDiff_;
                to_bitField0_ |= 0x00000040;
            }
            // The same freeze-and-release step as for the message lists, applied to the string
            // list.
            if ((bitField0_ & 0x00000200) != 0) {
                deleteSetting_ = deleteSetting_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000200);
            }
            result.deleteSetting_ = deleteSetting_;
            if ((from_bitField0_ & 0x00000400) != 0) {
                to_bitField0_ |= 0x00000080;
            }
            result.deviceCheckinConsistencyToken_ = deviceCheckinConsistencyToken_;
            result.bitField0_ = to_bitField0_;
            // Marks the builder as built, which the base class uses to decide when to notify a
            // parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                final Descriptors.FieldDescriptor field,
                final int index,
                final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                final Descriptors.FieldDescriptor field,
                final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // A message of this exact type takes the typed merge below; other messages go through
            // the base class's reflective merge.
            if (other instanceof AndroidCheckinResponse) {
                return mergeFrom((AndroidCheckinResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Present scalar and string fields in other overwrite this builder's values, repeated
         * fields are appended after existing elements, and unknown fields are merged. Merging the
         * default instance changes nothing and returns at once.
         */
        public Builder mergeFrom(final AndroidCheckinResponse other) {
            if (other == AndroidCheckinResponse
                    .getDefaultInstance()) {
                return this;
            }
            if (other.hasStatsOk()) {
                setStatsOk(other.getStatsOk());
            }
            if (intentBuilder_ == null) {
                if (!other.intent_.isEmpty()) {
                    // When this list is empty, the other message's unmodifiable list is shared
                    // instead of copied, and ownership is cleared so the next edit copies it.
                    if (intent_.isEmpty()) {
                        intent_ = other.intent_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureIntentIsMutable();
                        intent_.addAll(other.intent_);
                    }
                    onChanged();
                }
            } else {
                if (!other.intent_.isEmpty()) {
                    // An empty field builder is dropped and the other list is adopted directly. A
                    // field builder is recreated only if the runtime flag demands one, which
                    // avoids wrapping every element.
                    if (intentBuilder_.isEmpty()) {
                        intentBuilder_.dispose();
                        intentBuilder_ = null;
                        intent_ = other.intent_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        intentBuilder_ =
                                alwaysUseFieldBuilders
                                        ? getIntentFieldBuilder() : null;
                    } else {
                        intentBuilder_.addAllMessages(other.intent_);
                    }
                }
            }
            if (other.hasTimeMsec()) {
                setTimeMsec(other.getTimeMsec());
            }
            if (other.hasDigest()) {
                bitField0_ |= 0x00000008;
                // Copies the raw stored form, so no UTF-8 decoding or encoding happens during the
                // merge.
                digest_ = other.digest_;
                onChanged();
            }
            if (settingBuilder_ == null) {
                if (!other.setting_.isEmpty()) {
                    if (setting_.isEmpty()) {
                        setting_ = other.setting_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureSettingIsMutable();
                        setting_.addAll(other.setting_);
                    }
                    onChanged();
                }
            } else {
                if (!other.setting_.isEmpty()) {
                    if (settingBuilder_.isEmpty()) {
                        settingBuilder_.dispose();
                        settingBuilder_ = null;
                        setting_ = other.setting_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        settingBuilder_ =
                                alwaysUseFieldBuilders
                                        ? getSettingFieldBuilder() : null;
                    } else {
                        settingBuilder_.addAllMessages(other.setting_);
                    }
                }
            }
            if (other.hasMarketOk()) {
                setMarketOk(other.getMarketOk());
            }
            if (other.hasAndroidId()) {
                setAndroidId(other.getAndroidId());
            }
            if (other.hasSecurityToken()) {
                setSecurityToken(other.getSecurityToken());
            }
            if (other.hasSettingsDiff()) {
                setSettingsDiff(other.getSettingsDiff());
            }
            if (!other.deleteSetting_.isEmpty()) {
                if (deleteSetting_.isEmpty()) {
                    deleteSetting_ = other.deleteSetting_;
                    bitField0_ = (bitField0_ & ~0x00000200);
                } else {
                    ensureDeleteSettingIsMutable();
                    deleteSetting_.addAll(other.deleteSetting_);
                }
                onChanged();
            }
            if (other.hasDeviceCheckinConsistencyToken()) {
                bitField0_ |= 0x00000400;
                deviceCheckinConsistencyToken_ = other.deviceCheckinConsistencyToken_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            // Called even when nothing changed, so a parent builder is notified on every merge.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Stays null if parsing fails before any message object exists, and then nothing is
            // merged.
            AndroidCheckinResponse parsedMessage = null;
            try {
                parsedMessage =
                        PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (final InvalidProtocolBufferException e) {
                parsedMessage =
                        (AndroidCheckinResponse) e.getUnfinishedMessage();
                // The finally block still merges whatever was read before the error, so the
                // builder holds those fields when the exception reaches the caller.
                // unwrapIOException surfaces an underlying I/O error in its own type.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasStatsOk() {
            return (bitField0_ & 0x00000001) != 0;
        }

        @Override
        public boolean getStatsOk() {
            return statsOk_;
        }

        public Builder setStatsOk(final boolean value) {
            // Setting the bit together with the value is what makes hasStatsOk true and lets
            // buildPartial carry the value over.
            bitField0_ |= 0x00000001;
            statsOk_ = value;
            onChanged();
            return this;
        }

        public Builder clearStatsOk() {
            bitField0_ = (bitField0_ & ~0x00000001);
            statsOk_ = false;
            onChanged();
            return this;
        }

        private void ensureIntentIsMutable() {
            // Copy-on-write: a shared or empty list is replaced by a private ArrayList on the
            // first edit. A list adopted from a merge of two elements becomes a new copy of two,
            // and the source message is left unchanged.
            if ((bitField0_ & 0x00000002) == 0) {
                intent_ =
                        new ArrayList<>(intent_);
                bitField0_ |= 0x00000002;
            }
        }

        @Override
        public List<AndroidIntentProto> getIntentList() {
            if (intentBuilder_ == null) {
                // A read-only view of the current list; because a later edit may replace intent_
                // with a copy, the view can stop reflecting the builder.
                return Collections.unmodifiableList(intent_);
            } else {
                return intentBuilder_.getMessageList();
            }
        }

        @Override
        public int getIntentCount() {
            if (intentBuilder_ == null) {
                return intent_.size();
            } else {
                return intentBuilder_.getCount();
            }
        }

        @Override
        public AndroidIntentProto getIntent(final int index) {
            if (intentBuilder_ == null) {
                return intent_.get(index);
            } else {
                return intentBuilder_.getMessage(index);
            }
        }

        public Builder setIntent(
                final int index,
                final AndroidIntentProto value) {
            if (intentBuilder_ == null) {
                // Null values are rejected here on the plain-list path; the field-builder path
                // relies on RepeatedFieldBuilderV3 to check.
                Objects.requireNonNull(value);
                ensureIntentIsMutable();
                intent_.set(index, value);
                onChanged();
            } else {
                intentBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setIntent(
                final int index,
                final AndroidIntentProto.Builder builderForValue) {
            if (intentBuilder_ == null) {
                ensureIntentIsMutable();
                // builderForValue is built at call time, so changes made to that builder
                // afterwards do not reach this list.
                intent_.set(index, builderForValue.build());
                onChanged();
            } else {
                intentBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addIntent(final AndroidIntentProto value) {
            if (intentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureIntentIsMutable();
                intent_.add(value);
                onChanged();
            } else {
                intentBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addIntent(
                final int index,
                final AndroidIntentProto value) {
            if (intentBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureIntentIsMutable();
                intent_.add(index, value);
                onChanged();
            } else {
                intentBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addIntent(
                final AndroidIntentProto.Builder builderForValue) {
            if (intentBuilder_ == null) {
                ensureIntentIsMutable();
                intent_.add(builderForValue.build());
                onChanged();
            } else {
                intentBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addIntent(
                final int index,
                final AndroidIntentProto.Builder builderForValue) {
            if (intentBuilder_ == null) {
                ensureIntentIsMutable();
                intent_.add(index, builderForValue.build());
                onChanged();
            } else {
                intentBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllIntent(
                final Iterable<? extends AndroidIntentProto> values) {
            if (intentBuilder_ == null) {
                ensureIntentIsMutable();
                // The whole iterable is appended in iteration order after the current elements.
                AbstractMessageLite.Builder.addAll(
                        values, intent_);
                onChanged();
            } else {
                intentBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearIntent() {
            if (intentBuilder_ == null) {
                // Replaces the list with the shared empty list and drops ownership, so a later add
                // copies before writing.
                intent_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                intentBuilder_.clear();
            }
            return this;
        }

        public Builder removeIntent(final int index) {
            if (intentBuilder_ == null) {
                ensureIntentIsMutable();
                // Removing shifts later elements down by one; an index outside the list throws
                // IndexOutOfBoundsException.
                intent_.remove(index);
                onChanged();
            } else {
                intentBuilder_.remove(index);
            }
            return this;
        }

        public AndroidIntentProto.Builder getIntentBuilder(
                final int index) {
            // Switches this builder to field-builder mode for intents for good; edits to the
            // returned builder show up in the next build.
            return getIntentFieldBuilder().getBuilder(index);
        }

        @Override
        public AndroidIntentProtoOrBuilder getIntentOrBuilder(
                final int index) {
            if (intentBuilder_ == null) {
                return intent_.get(index);
            } else {
                return intentBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends AndroidIntentProtoOrBuilder>
        getIntentOrBuilderList() {
            if (intentBuilder_ != null) {
                return intentBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(intent_);
            }
        }

        public AndroidIntentProto.Builder addIntentBuilder() {
            // Appends a new element initialised from the default instance and returns its builder
            // for editing in place.
            return getIntentFieldBuilder().addBuilder(
                    AndroidIntentProto.getDefaultInstance());
        }

        public AndroidIntentProto.Builder addIntentBuilder(
                final int index) {
            return getIntentFieldBuilder().addBuilder(
                    index, AndroidIntentProto.getDefaultInstance());
        }

        public List<AndroidIntentProto.Builder>
        getIntentBuilderList() {
            return getIntentFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<AndroidIntentProto, AndroidIntentProto.Builder, AndroidIntentProtoOrBuilder>
        getIntentFieldBuilder() {
            if (intentBuilder_ == null) {
                // Hands over the current list together with whether this builder owns it, so the
                // field builder copies a shared list before changing it.
                intentBuilder_ = new RepeatedFieldBuilderV3<>(
                        intent_,
                        (bitField0_ & 0x00000002) != 0,
                        getParentForChildren(),
                        isClean());
                // From here on intent_ is null, and every intent method takes its intentBuilder_
                // branch.
                intent_ = null;
            }
            return intentBuilder_;
        }

        @Override
        public boolean hasTimeMsec() {
            return (bitField0_ & 0x00000004) != 0;
        }

        @Override
        public long getTimeMsec() {
            return timeMsec_;
        }

        public Builder setTimeMsec(final long value) {
            bitField0_ |= 0x00000004;
            timeMsec_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimeMsec() {
            bitField0_ = (bitField0_ & ~0x00000004);
            timeMsec_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasDigest() {
            return (bitField0_ & 0x00000008) != 0;
        }

        @Override
        public String getDigest() {
            // Same lazy decode rule as the message getter: the decoded String is cached only if
            // the bytes are valid UTF-8.
            final Object ref = digest_;
            if (!(ref instanceof String)) {
                final ByteString bs =
                        (ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    digest_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getDigestBytes() {
            final Object ref = digest_;
            if (ref instanceof String) {
                final ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                digest_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setDigest(final String value) {
            // Null is rejected before the bit is set, so a failed call leaves presence unchanged.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            digest_ = value;
            onChanged();
            return this;
        }

        public Builder clearDigest() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Restores the default instance's value and clears the bit, so buildPartial still
            // copies a non-null value that hasDigest reports as absent.
            digest_ = getDefaultInstance().getDigest();
            onChanged();
            return this;
        }

        public Builder setDigestBytes(
                final ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            // Bytes are stored without a UTF-8 check; getDigest later decodes invalid sequences
            // with replacement characters.
            digest_ = value;
            onChanged();
            return this;
        }

        private void ensureSettingIsMutable() {
            // Copy-on-write for settings, guarded by ownership bit 0x10 in the same way as
            // intents.
            if ((bitField0_ & 0x00000010) == 0) {
                setting_ =
                        new ArrayList<>(setting_);
                bitField0_ |= 0x00000010;
            }
        }

        @Override
        public List<GservicesSetting> getSettingList() {
            if (settingBuilder_ == null) {
                // Read-only view over the current plain list; mutation goes only through the
                // setters.
                return Collections.unmodifiableList(setting_);
            } else {
                return settingBuilder_.getMessageList();
            }
        }

        @Override
        public int getSettingCount() {
            if (settingBuilder_ == null) {
                return setting_.size();
            } else {
                return settingBuilder_.getCount();
            }
        }

        @Override
        public GservicesSetting getSetting(final int index) {
            if (settingBuilder_ == null) {
                return setting_.get(index);
            } else {
                return settingBuilder_.getMessage(index);
            }
        }

        public Builder setSetting(
                final int index,
                final GservicesSetting value) {
            if (settingBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSettingIsMutable();
                setting_.set(index, value);
                onChanged();
            } else {
                settingBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setSetting(
                final int index,
                final GservicesSetting.Builder builderForValue) {
            if (settingBuilder_ == null) {
                ensureSettingIsMutable();
                setting_.set(index, builderForValue.build());
                onChanged();
            } else {
                settingBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addSetting(final GservicesSetting value) {
            if (settingBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSettingIsMutable();
                setting_.add(value);
                onChanged();
            } else {
                settingBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addSetting(
                final int index,
                final GservicesSetting value) {
            if (settingBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureSettingIsMutable();
                setting_.add(index, value);
                onChanged();
            } else {
                settingBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addSetting(
                final GservicesSetting.Builder builderForValue) {
            if (settingBuilder_ == null) {
                ensureSettingIsMutable();
                setting_.add(builderForValue.build());
                onChanged();
            } else {
                settingBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSetting(
                final int index,
                final GservicesSetting.Builder builderForValue) {
            if (settingBuilder_ == null) {
                ensureSettingIsMutable();
                setting_.add(index, builderForValue.build());
                onChanged();
            } else {
                settingBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllSetting(
                final Iterable<? extends GservicesSetting> values) {
            if (settingBuilder_ == null) {
                ensureSettingIsMutable();
                // Appends every element of the iterable in order after the existing settings.
                AbstractMessageLite.Builder.addAll(
                        values, setting_);
                onChanged();
            } else {
                settingBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearSetting() {
            if (settingBuilder_ == null) {
                setting_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                settingBuilder_.clear();
            }
            return this;
        }

        public Builder removeSetting(final int index) {
            if (settingBuilder_ == null) {
                ensureSettingIsMutable();
                setting_.remove(index);
                onChanged();
            } else {
                settingBuilder_.remove(index);
            }
            return this;
        }

        public GservicesSetting.Builder getSettingBuilder(
                final int index) {
            // Like getIntentBuilder, this permanently switches settings into field-builder mode.
            return getSettingFieldBuilder().getBuilder(index);
        }

        @Override
        public GservicesSettingOrBuilder getSettingOrBuilder(
                final int index) {
            if (settingBuilder_ == null) {
                return setting_.get(index);
            } else {
                return settingBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends GservicesSettingOrBuilder>
        getSettingOrBuilderList() {
            if (settingBuilder_ != null) {
                return settingBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(setting_);
            }
        }

        public GservicesSetting.Builder addSettingBuilder() {
            return getSettingFieldBuilder().addBuilder(
                    GservicesSetting.getDefaultInstance());
        }

        public GservicesSetting.Builder addSettingBuilder(
                final int index) {
            return getSettingFieldBuilder().addBuilder(
                    index, GservicesSetting.getDefaultInstance());
        }

        public List<GservicesSetting.Builder>
        getSettingBuilderList() {
            return getSettingFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<GservicesSetting, GservicesSetting.Builder, GservicesSettingOrBuilder>
        getSettingFieldBuilder() {
            if (settingBuilder_ == null) {
                // Passes the ownership flag so the field builder knows whether it may change the
                // list in place; setting_ is then nulled and all setting methods route through
                // settingBuilder_.
                settingBuilder_ = new RepeatedFieldBuilderV3<>(
                        setting_,
                        (bitField0_ & 0x00000010) != 0,
                        getParentForChildren(),
                        isClean());
                setting_ = null;
            }
            return settingBuilder_;
        }

        @Override
        public boolean hasMarketOk() {
            return (bitField0_ & 0x00000020) != 0;
        }

        @Override
        public boolean getMarketOk() {
            return marketOk_;
        }

        public Builder setMarketOk(final boolean value) {
            // Builder bit 0x20 becomes message bit 0x8 in buildPartial.
            bitField0_ |= 0x00000020;
            marketOk_ = value;
            onChanged();
            return this;
        }

        public Builder clearMarketOk() {
            bitField0_ = (bitField0_ & ~0x00000020);
            marketOk_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean hasAndroidId() {
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public long getAndroidId() {
            return androidId_;
        }

        public Builder setAndroidId(final long value) {
            // Builder bit 0x40 becomes message bit 0x10 in buildPartial.
            bitField0_ |= 0x00000040;
            androidId_ = value;
            onChanged();
            return this;
        }

        public Builder clearAndroidId() {
            bitField0_ = (bitField0_ & ~0x00000040);
            androidId_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSecurityToken() {
            return (bitField0_ & 0x00000080) != 0;
        }

        @Override
        public long getSecurityToken() {
            return securityToken_;
        }

        public Builder setSecurityToken(final long value) {
            // Builder bit 0x80 becomes message bit 0x20 in buildPartial.
            bitField0_ |= 0x00000080;
            securityToken_ = value;
            onChanged();
            return this;
        }

        public Builder clearSecurityToken() {
            bitField0_ = (bitField0_ & ~0x00000080);
            securityToken_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSettingsDiff() {
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public boolean getSettingsDiff() {
            return settingsDiff_;
        }

        public Builder setSettingsDiff(final boolean value) {
            // Builder bit 0x100 becomes message bit 0x40 in buildPartial.
            bitField0_ |= 0x00000100;
            settingsDiff_ = value;
            onChanged();
            return this;
        }

        public Builder clearSettingsDiff() {
            bitField0_ = (bitField0_ & ~0x00000100);
            settingsDiff_ = false;
            onChanged();
            return this;
        }

        private void ensureDeleteSettingIsMutable() {
            // Copies the shared or frozen list into a private LazyStringArrayList before the first
            // edit; elements keep their stored form.
            if ((bitField0_ & 0x00000200) == 0) {
                deleteSetting_ = new LazyStringArrayList(deleteSetting_);
                bitField0_ |= 0x00000200;
            }
        }

        @Override
        public ProtocolStringList
        getDeleteSettingList() {
            // Returns a read-only view, so callers cannot bypass ensureDeleteSettingIsMutable.
            return deleteSetting_.getUnmodifiableView();
        }

        @Override
        public int getDeleteSettingCount() {
            return deleteSetting_.size();
        }

        @Override
        public String getDeleteSetting(final int index) {
            return deleteSetting_.get(index);
        }

        @Override
        public ByteString
        getDeleteSettingBytes(final int index) {
            return deleteSetting_.getByteString(index);
        }

        public Builder setDeleteSetting(
                final int index, final String value) {
            Objects.requireNonNull(value);
            ensureDeleteSettingIsMutable();
            // Replaces an existing element only; an index outside the list throws
            // IndexOutOfBoundsException.
            deleteSetting_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addDeleteSetting(
                final String value) {
            Objects.requireNonNull(value);
            ensureDeleteSettingIsMutable();
            deleteSetting_.add(value);
            onChanged();
            return this;
        }

        public Builder addAllDeleteSetting(
                final Iterable<String> values) {
            ensureDeleteSettingIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, deleteSetting_);
            onChanged();
            return this;
        }

        public Builder clearDeleteSetting() {
            // Points back at the shared empty constant and drops ownership, so the next add makes
            // a private copy instead of writing into the constant.
            deleteSetting_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000200);
            onChanged();
            return this;
        }

        public Builder addDeleteSettingBytes(
                final ByteString value) {
            Objects.requireNonNull(value);
            ensureDeleteSettingIsMutable();
            // Stores the bytes as given without a UTF-8 check, as setDigestBytes does.
            deleteSetting_.add(value);
            onChanged();
            return this;
        }

        @Override
        public boolean hasDeviceCheckinConsistencyToken() {
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public String getDeviceCheckinConsistencyToken() {
            final Object ref = deviceCheckinConsistencyToken_;
            // Same decode-and-cache rule as getDigest.
            if (!(ref instanceof String)) {
                final ByteString bs =
                        (ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceCheckinConsistencyToken_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getDeviceCheckinConsistencyTokenBytes() {
            final Object ref = deviceCheckinConsistencyToken_;
            if (ref instanceof String) {
                final ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                deviceCheckinConsistencyToken_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setDeviceCheckinConsistencyToken(
                final String value) {
            Objects.requireNonNull(value);
            // Builder bit 0x400 becomes message bit 0x80 in buildPartial.
            bitField0_ |= 0x00000400;
            deviceCheckinConsistencyToken_ = value;
            onChanged();
            return this;
        }

        public Builder clearDeviceCheckinConsistencyToken() {
            bitField0_ = (bitField0_ & ~0x00000400);
            // Like clearDigest, this restores the default instance's value while the cleared bit
            // marks the field absent.
            deviceCheckinConsistencyToken_ = getDefaultInstance().getDeviceCheckinConsistencyToken();
            onChanged();
            return this;
        }

        public Builder
        setDeviceCheckinConsistencyTokenBytes(
                final ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000400;
            deviceCheckinConsistencyToken_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields; mergeUnknownFields below adds to them instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

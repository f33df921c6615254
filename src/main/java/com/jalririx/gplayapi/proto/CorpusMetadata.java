/*
 * Holds one protobuf message with an int32 field and five string fields, and converts it to and
 * from the protobuf wire format. Parsing goes through the static PARSER, whose private stream
 * constructor reads tags until the input ends, records which fields arrived in bitField0_ and
 * keeps tags it does not recognize in unknownFields. The message answers has and get calls from
 * that state, and writeTo and getSerializedSize emit only the fields whose presence bit is set.
 * Changes go through the nested Builder: toBuilder or newBuilder copies values in, its setters set
 * the same presence bits, and buildPartial hands that state to a new message.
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
 * Protobuf type {@code CorpusMetadata}
 */
public final class CorpusMetadata extends
        GeneratedMessageV3 implements
        CorpusMetadataOrBuilder {
    /**
     * Wire field numbers; there is no field 5, so a tag carrying field 5 is kept among the unknown
     * fields rather than read into a member.
     */
    public static final int BACKEND_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int LANDINGURL_FIELD_NUMBER = 3;
    public static final int LIBRARYNAME_FIELD_NUMBER = 4;
    public static final int RECSWIDGETURL_FIELD_NUMBER = 6;
    public static final int SHOPNAME_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with every presence bit clear and every string "", returned by
     * getDefaultInstance and compared by identity in toBuilder and Builder.mergeFrom to skip
     * copying.
     */
    private static final CorpusMetadata DEFAULT_INSTANCE =
            new CorpusMetadata();
    /**
     * Every parseFrom overload, parser() and getParserForType route through this one parser, which
     * builds each message with the private stream constructor.
     */
    @Deprecated
    public static final Parser<CorpusMetadata> PARSER =
            new AbstractParser<CorpusMetadata>() {
                @Override
                public CorpusMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    // Returns the message even when required data is absent, since the constructor
                    // performs no initialization check; the inherited parseFrom paths do that
                    // check afterwards.
                    return new CorpusMetadata(input, extensionRegistry);
                }
            };
    /**
     * Presence bits, one per field: 0x01 backend, 0x02 name, 0x04 landingUrl, 0x08 libraryName,
     * 0x10 recsWidgetUrl, 0x20 shopName; a field counts as set only when its bit is 1, even if its
     * value equals the default.
     */
    private int bitField0_;
    private int backend_;
    /**
     * Each string field holds either a String or the raw ByteString read from the wire; the
     * getters swap in the other form lazily, and volatile makes that swap visible to other threads
     * reading the same message.
     */
    private volatile Object name_;
    private volatile Object landingUrl_;
    private volatile Object libraryName_;
    private volatile Object recsWidgetUrl_;
    private volatile Object shopName_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    // Use CorpusMetadata.newBuilder() to construct.
    private CorpusMetadata(GeneratedMessageV3.Builder<?> builder) {
        // Only base-class state comes from the builder here; buildPartial assigns every field
        // afterwards, which is why it copies each string reference even when the field is unset.
        super(builder);
    }

    /**
     * Starts every string field at "" so getters on an empty message never return null; backend_
     * and bitField0_ stay 0.
     */
    private CorpusMetadata() {
        name_ = "";
        landingUrl_ = "";
        libraryName_ = "";
        recsWidgetUrl_ = "";
        shopName_ = "";
    }

    /**
     * Supplies a fresh empty message, with the same "" string defaults as DEFAULT_INSTANCE, for
     * instances the protobuf runtime creates itself.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new CorpusMetadata();
    }

    /**
     * Returns the set filled in while parsing, holding every tag the switch below did not match.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream field by field; any failure still leaves a usable partial
     * message attached to the thrown exception.
     */
    private CorpusMetadata(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Throws NullPointerException at once if no registry is given, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Fields may arrive in any order and may repeat; for a repeated scalar or string tag
            // the later value overwrites the earlier one.
            while (!done) {
                // A tag is (field number << 3) | wire type, and readTag returns 0 once the input
                // is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 = (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        this.bitField0_ |= 0x00000001;
                        this.backend_ = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 as length-delimited bytes; the bytes are kept
                    // undecoded and only turned into a String when getName is first called.
                    case 18: {
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x00000002;
                        this.name_ = bs;
                        break;
                    }
                    // 26 = (3 << 3) | 2; 34, 50 and 58 below follow the same pattern for fields 4,
                    // 6 and 7.
                    case 26: {
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x00000004;
                        this.landingUrl_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x00000008;
                        this.libraryName_ = bs;
                        break;
                    }
                    case 50: {
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x00000010;
                        this.recsWidgetUrl_ = bs;
                        break;
                    }
                    case 58: {
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x00000020;
                        this.shopName_ = bs;
                        break;
                    }
                    // Any other tag, including a known field number sent with a different wire
                    // type, is stored in unknownFields; parseUnknownField returns false on an
                    // end-group tag, which stops the loop.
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
            // Attaches this partly filled message so callers such as Builder.mergeFrom can keep
            // what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so every parse failure surfaces as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the partial message attached above also has
            // its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor lives in GooglePlay and drives reflection, the field accessor table and the
     * hashCode seed.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_CorpusMetadata_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class and Builder for reflective get and set calls;
     * the ensure call makes the binding happen once.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_CorpusMetadata_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CorpusMetadata.class, Builder.class);
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads parse the whole input as one message and
     * throw InvalidProtocolBufferException on malformed data.
     */
    public static CorpusMetadata parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorpusMetadata parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CorpusMetadata parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorpusMetadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CorpusMetadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CorpusMetadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, so an
     * underlying stream failure reaches the caller as IOException rather than wrapped.
     */
    public static CorpusMetadata parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CorpusMetadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static CorpusMetadata parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CorpusMetadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CorpusMetadata parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CorpusMetadata parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Yields a Builder holding a copy of the prototype's set fields and unknown fields, ready to
     * be changed without touching the prototype.
     */
    public static Builder newBuilder(CorpusMetadata prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static CorpusMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // optional int32 backend = 1;
    @Override
    public boolean hasBackend() {
        // True only if field 1 was parsed, set through a builder or merged in; getBackend returns
        // 0 both when the field is unset and when it was set to 0.
        return ((this.bitField0_ & 0x00000001) != 0);
    }

    @Override
    public int getBackend() {
        return this.backend_;
    }

    // optional string name = 2;
    @Override
    public boolean hasName() {
        return ((this.bitField0_ & 0x00000002) != 0);
    }

    /**
     * If the bytes are valid UTF-8, the decoded String replaces them so later calls skip decoding;
     * otherwise the decoded text, with malformed sequences replaced, is returned and the raw bytes
     * are kept for writeTo.
     */
    @Override
    public String getName() {
        Object ref = this.name_;
        if (ref instanceof String)
            return (String) ref;
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.name_ = s;
            return s;
        }
    }

    /**
     * The reverse swap: encodes a cached String once and stores the bytes, so getName and
     * getNameBytes alternate representations as callers alternate.
     */
    @Override
    public ByteString getNameBytes() {
        Object ref = this.name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same parser as PARSER, offered through a method.
     */
    public static Parser<CorpusMetadata> parser() {
        return PARSER;
    }

    // optional string landingUrl = 3;
    @Override
    public boolean hasLandingUrl() {
        return ((this.bitField0_ & 0x00000004) != 0);
    }

    /**
     * Same lazy decode-and-cache rule as getName; the landingUrl, libraryName, recsWidgetUrl and
     * shopName accessor pairs all follow it.
     */
    @Override
    public String getLandingUrl() {
        Object ref = this.landingUrl_;
        if (ref instanceof String)
            return (String) ref;
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.landingUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLandingUrlBytes() {
        Object ref = this.landingUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.landingUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string libraryName = 4;
    @Override
    public boolean hasLibraryName() {
        return ((this.bitField0_ & 0x00000008) != 0);
    }

    @Override
    public String getLibraryName() {
        Object ref = this.libraryName_;
        if (ref instanceof String)
            return (String) ref;
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.libraryName_ = s;
            return s;
        }
    }

    @Override
    public ByteString getLibraryNameBytes() {
        Object ref = this.libraryName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.libraryName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string recsWidgetUrl = 6;
    @Override
    public boolean hasRecsWidgetUrl() {
        return ((this.bitField0_ & 0x00000010) != 0);
    }

    @Override
    public String getRecsWidgetUrl() {
        Object ref = this.recsWidgetUrl_;
        if (ref instanceof String)
            return (String) ref;
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.recsWidgetUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString getRecsWidgetUrlBytes() {
        Object ref = this.recsWidgetUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.recsWidgetUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    // optional string shopName = 7;
    @Override
    public boolean hasShopName() {
        return ((this.bitField0_ & 0x00000020) != 0);
    }

    @Override
    public String getShopName() {
        Object ref = this.shopName_;
        if (ref instanceof String)
            return (String) ref;
        else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8())
                this.shopName_ = s;
            return s;
        }
    }

    @Override
    public ByteString getShopNameBytes() {
        Object ref = this.shopName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.shopName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The 0 branch is never taken here because no field is required, so the first call stores 1
     * and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes set fields in ascending field-number order and then the unknown fields, so a field 5
     * read from input is written after field 7.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if ((this.bitField0_ & 0x00000001) != 0)
            output.writeInt32(1, this.backend_);
        if ((this.bitField0_ & 0x00000002) != 0)
            GeneratedMessageV3.writeString(output, 2, this.name_);
        if ((this.bitField0_ & 0x00000004) != 0)
            GeneratedMessageV3.writeString(output, 3, this.landingUrl_);
        if ((this.bitField0_ & 0x00000008) != 0)
            GeneratedMessageV3.writeString(output, 4, this.libraryName_);
        if ((this.bitField0_ & 0x00000010) != 0)
            GeneratedMessageV3.writeString(output, 6, this.recsWidgetUrl_);
        if ((this.bitField0_ & 0x00000020) != 0)
            GeneratedMessageV3.writeString(output, 7, this.shopName_);
        this.unknownFields.writeTo(output);
    }

    @Override
    public Parser<CorpusMetadata> getParserForType() {
        return PARSER;
    }

    /**
     * memoizedSize is -1 until the first call; after that the cached total is returned, which
     * holds because the message's field values do not change once built.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if ((this.bitField0_ & 0x00000001) != 0)
            size += CodedOutputStream.computeInt32Size(1, this.backend_);
        if ((this.bitField0_ & 0x00000002) != 0)
            size += GeneratedMessageV3.computeStringSize(2, this.name_);
        if ((this.bitField0_ & 0x00000004) != 0)
            size += GeneratedMessageV3.computeStringSize(3, this.landingUrl_);
        if ((this.bitField0_ & 0x00000008) != 0)
            size += GeneratedMessageV3.computeStringSize(4, this.libraryName_);
        if ((this.bitField0_ & 0x00000010) != 0)
            size += GeneratedMessageV3.computeStringSize(6, this.recsWidgetUrl_);
        if ((this.bitField0_ & 0x00000020) != 0)
            size += GeneratedMessageV3.computeStringSize(7, this.shopName_);
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only if every field has the same presence and, where present, the
     * same value, and their unknown fields match; an explicitly set "" is not equal to an unset
     * name.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CorpusMetadata)) {
            // Other types fall back to the inherited comparison instead of returning false
            // directly.
            return super.equals(obj);
        }
        CorpusMetadata other = (CorpusMetadata) obj;
        if (hasBackend() != other.hasBackend())
            return false;
        if (hasBackend()) {
            if (getBackend() != other.getBackend())
                return false;
        }
        if (hasName() != other.hasName())
            return false;
        if (hasName()) {
            // Comparing through getName decodes both sides, so a String and a ByteString holding
            // the same UTF-8 text are equal.
            if (!getName()
                    .equals(other.getName()))
                return false;
        }
        if (hasLandingUrl() != other.hasLandingUrl())
            return false;
        if (hasLandingUrl()) {
            if (!getLandingUrl()
                    .equals(other.getLandingUrl()))
                return false;
        }
        if (hasLibraryName() != other.hasLibraryName())
            return false;
        if (hasLibraryName()) {
            if (!getLibraryName()
                    .equals(other.getLibraryName()))
                return false;
        }
        if (hasRecsWidgetUrl() != other.hasRecsWidgetUrl())
            return false;
        if (hasRecsWidgetUrl()) {
            if (!getRecsWidgetUrl()
                    .equals(other.getRecsWidgetUrl()))
                return false;
        }
        if (hasShopName() != other.hasShopName())
            return false;
        if (hasShopName()) {
            if (!getShopName()
                    .equals(other.getShopName()))
                return false;
        }
        if (!this.unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    /**
     * Mixes the descriptor hash, then for each present field its number and value hash, then the
     * unknown fields; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // 0 means not computed yet, so a message whose hash really is 0 recomputes it on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779;
        hash = hash + getDescriptor().hashCode();
        if (hasBackend()) {
            // Folding in the field number keeps equal values in different fields from hashing
            // alike, e.g. backend 2 versus a message with only name set.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getBackend();
        }
        if (hasName()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasLandingUrl()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getLandingUrl().hashCode();
        }
        if (hasLibraryName()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getLibraryName().hashCode();
        }
        if (hasRecsWidgetUrl()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getRecsWidgetUrl().hashCode();
        }
        if (hasShopName()) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getShopName().hashCode();
        }
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so it gets a plain new Builder; any other message
     * is merged field by field into a fresh one.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builders made with a parent report their changes to that parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public CorpusMetadata getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code CorpusMetadata}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            CorpusMetadataOrBuilder {
        /**
         * Uses the same bit layout as the message's bitField0_; buildPartial copies it bit by bit.
         */
        private int bitField0_;
        private int backend_;
        /**
         * Like the message fields, each holds a String or a ByteString and starts at "".
         */
        private Object name_ = "";
        private Object landingUrl_ = "";
        private Object libraryName_ = "";
        private Object recsWidgetUrl_ = "";
        private Object shopName_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_CorpusMetadata_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_CorpusMetadata_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CorpusMetadata.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (CorpusMetadata.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and clears its presence bit, so build afterwards
         * yields a message equal to the default instance; super.clear handles base-class state.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.backend_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.name_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            this.landingUrl_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            this.libraryName_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            this.recsWidgetUrl_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            this.shopName_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_CorpusMetadata_descriptor;
        }

        @Override
        public CorpusMetadata getDefaultInstanceForType() {
            return CorpusMetadata.getDefaultInstance();
        }

        /**
         * Because isInitialized always returns true for this type, build returns exactly what
         * buildPartial returns and never throws.
         */
        @Override
        public CorpusMetadata build() {
            CorpusMetadata result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates a message from the current builder state; later builder changes replace the
         * builder's own field references, so they do not reach the message already returned.
         */
        @Override
        public CorpusMetadata buildPartial() {
            CorpusMetadata result = new CorpusMetadata(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            // backend_ is copied only when set; otherwise the new message keeps 0, which matches
            // the unset default.
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.backend_ = this.backend_;
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                to_bitField0_ |= 0x00000002;
            }
            // Copied whether or not the bit is set, because the builder-based constructor does not
            // set the strings, and an unset field must still read "" rather than null.
            result.name_ = this.name_;
            if ((from_bitField0_ & 0x00000004) != 0) {
                to_bitField0_ |= 0x00000004;
            }
            result.landingUrl_ = this.landingUrl_;
            if ((from_bitField0_ & 0x00000008) != 0) {
                to_bitField0_ |= 0x00000008;
            }
            result.libraryName_ = this.libraryName_;
            if ((from_bitField0_ & 0x00000010) != 0) {
                to_bitField0_ |= 0x00000010;
            }
            result.recsWidgetUrl_ = this.recsWidgetUrl_;
            if ((from_bitField0_ & 0x00000020) != 0) {
                to_bitField0_ |= 0x00000020;
            }
            result.shopName_ = this.shopName_;
            // Presence is written once after all values so the message gets exactly the builder's
            // set bits.
            result.bitField0_ = to_bitField0_;
            // Notifies the base builder that a message was produced from its current state.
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
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of this type take the typed path below; any other Message is merged
         * reflectively through its descriptor by the superclass.
         */
        @SuppressWarnings("rawtypes")
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof CorpusMetadata) {
                return mergeFrom((CorpusMetadata) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Set fields of other overwrite this builder's values; unset fields leave this builder's
         * values untouched, and unknown fields are merged in.
         */
        public Builder mergeFrom(CorpusMetadata other) {
            // Identity check against the default instance skips a merge that would change nothing.
            if (other == CorpusMetadata.getDefaultInstance())
                return this;
            if (other.hasBackend()) {
                setBackend(other.getBackend());
            }
            if (other.hasName()) {
                this.bitField0_ |= 0x00000002;
                // Takes other's stored reference as is, whether String or ByteString, with no
                // decoding or copy.
                this.name_ = other.name_;
                onChanged();
            }
            if (other.hasLandingUrl()) {
                this.bitField0_ |= 0x00000004;
                this.landingUrl_ = other.landingUrl_;
                onChanged();
            }
            if (other.hasLibraryName()) {
                this.bitField0_ |= 0x00000008;
                this.libraryName_ = other.libraryName_;
                onChanged();
            }
            if (other.hasRecsWidgetUrl()) {
                this.bitField0_ |= 0x00000010;
                this.recsWidgetUrl_ = other.recsWidgetUrl_;
                onChanged();
            }
            if (other.hasShopName()) {
                this.bitField0_ |= 0x00000020;
                this.shopName_ = other.shopName_;
                onChanged();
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
         * Parses a full message, then merges it; on a parse error the partly read message is still
         * merged before the error is rethrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            CorpusMetadata parsedMessage = null;
            try {
                parsedMessage = CorpusMetadata.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The parse constructor always attaches the partial message, so fields read before
                // the failure are not lost.
                parsedMessage = (CorpusMetadata) e.getUnfinishedMessage();
                // Rethrows the underlying IOException if the failure came from the stream, else
                // the protocol error itself.
                throw e.unwrapIOException();
            } finally {
                // The finally block merges whatever was obtained on both the success and the
                // failure path.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        // optional int32 backend = 1;
        @Override
        public boolean hasBackend() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getBackend() {
            return this.backend_;
        }

        /**
         * Setting a value, even 0, marks field 1 present, so the built message writes it and
         * hasBackend returns true.
         */
        public Builder setBackend(int value) {
            this.bitField0_ |= 0x00000001;
            this.backend_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears both the value and the bit, so the field is neither written nor compared.
         */
        public Builder clearBackend() {
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.backend_ = 0;
            onChanged();
            return this;
        }

        // optional string name = 2;
        @Override
        public boolean hasName() {
            return ((this.bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getName() {
            // Same lazy conversion as in the message: valid UTF-8 bytes are replaced by their
            // decoded String, invalid ones are decoded each call and kept as bytes.
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.name_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * A null value throws NullPointerException before any state changes.
         */
        public Builder setName(
                String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000002;
            this.name_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's name, which is "", and drops the presence bit.
         */
        public Builder clearName() {
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            this.name_ = getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking that they are UTF-8; getName later decodes them with
         * replacement characters and writeTo sends them unchanged.
         */
        public Builder setNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000002;
            this.name_ = value;
            onChanged();
            return this;
        }

        // optional string landingUrl = 3;
        @Override
        public boolean hasLandingUrl() {
            return ((this.bitField0_ & 0x00000004) != 0);
        }

        @Override
        public String getLandingUrl() {
            Object ref = this.landingUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.landingUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLandingUrlBytes() {
            Object ref = this.landingUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.landingUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The landingUrl, libraryName, recsWidgetUrl and shopName setters, clearers and byte
         * setters follow the same null check and presence-bit rules as the name ones, each with
         * its own bit.
         */
        public Builder setLandingUrl(
                String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000004;
            this.landingUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearLandingUrl() {
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            this.landingUrl_ = getDefaultInstance().getLandingUrl();
            onChanged();
            return this;
        }

        public Builder setLandingUrlBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000004;
            this.landingUrl_ = value;
            onChanged();
            return this;
        }

        // optional string libraryName = 4;
        @Override
        public boolean hasLibraryName() {
            return ((this.bitField0_ & 0x00000008) != 0);
        }

        @Override
        public String getLibraryName() {
            Object ref = this.libraryName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.libraryName_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getLibraryNameBytes() {
            Object ref = this.libraryName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.libraryName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setLibraryName(
                String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000008;
            this.libraryName_ = value;
            onChanged();
            return this;
        }

        public Builder clearLibraryName() {
            this.bitField0_ = (this.bitField0_ & ~0x00000008);
            this.libraryName_ = getDefaultInstance().getLibraryName();
            onChanged();
            return this;
        }

        public Builder setLibraryNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000008;
            this.libraryName_ = value;
            onChanged();
            return this;
        }

        // optional string recsWidgetUrl = 6;
        @Override
        public boolean hasRecsWidgetUrl() {
            return ((this.bitField0_ & 0x00000010) != 0);
        }

        @Override
        public String getRecsWidgetUrl() {
            Object ref = this.recsWidgetUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.recsWidgetUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getRecsWidgetUrlBytes() {
            Object ref = this.recsWidgetUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.recsWidgetUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setRecsWidgetUrl(
                String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000010;
            this.recsWidgetUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearRecsWidgetUrl() {
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            this.recsWidgetUrl_ = getDefaultInstance().getRecsWidgetUrl();
            onChanged();
            return this;
        }

        public Builder setRecsWidgetUrlBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000010;
            this.recsWidgetUrl_ = value;
            onChanged();
            return this;
        }

        // optional string shopName = 7;
        @Override
        public boolean hasShopName() {
            return ((this.bitField0_ & 0x00000020) != 0);
        }

        @Override
        public String getShopName() {
            Object ref = this.shopName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.shopName_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getShopNameBytes() {
            Object ref = this.shopName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.shopName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setShopName(
                String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000020;
            this.shopName_ = value;
            onChanged();
            return this;
        }

        public Builder clearShopName() {
            this.bitField0_ = (this.bitField0_ & ~0x00000020);
            this.shopName_ = getDefaultInstance().getShopName();
            onChanged();
            return this;
        }

        public Builder setShopNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x00000020;
            this.shopName_ = value;
            onChanged();
            return this;
        }

        /**
         * Replaces the builder's unknown fields wholesale.
         */
        @Override
        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given unknown fields with those already held; mergeFrom(CorpusMetadata)
         * uses this to carry over other's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

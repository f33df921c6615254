/*
 * Models one protocol-buffer message with nineteen fields (scalars, lazily decoded strings, three
 * nested messages and three repeated lists) and the Builder that assembles or edits it. Bytes come
 * in through the static parseFrom overloads or PARSER, which run the tag-reading constructor and
 * produce an immutable instance whose presence bits in bitField0_ drive writeTo,
 * getSerializedSize, equals and hashCode. To change a value, a caller gets a Builder from
 * toBuilder or newBuilder, uses its setters, then calls build or buildPartial, which map the
 * Builder's wider bit layout back onto the message's. Tags the parser does not recognise are kept
 * in unknownFields and written back out after the known fields.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable once constructed: the repeated lists are either a shared empty list or an unmodifiable
 * wrapper, and the only field writes after construction are the lazy String/ByteString caching in
 * the string getters and the memoized size, hash and initialization values. Presence of each
 * singular field lives in one bit of bitField0_, so a field set to its default value still counts
 * as present.
 */
public final class AndroidAppDeliveryData extends GeneratedMessageV3 implements AndroidAppDeliveryDataOrBuilder {
    /**
     * Field numbers as used on the wire. A tag combines them as (number << 3) | wireType, so
     * DOWNLOADURL 3 with the length-delimited wire type 2 becomes tag 26, and DOWNLOADSIZE 1 with
     * the varint wire type 0 becomes tag 8; the parsing constructor's switch matches these
     * computed tags.
     */
    public static final int ADDITIONALFILE_FIELD_NUMBER = 4;
    public static final int COMPRESSEDAPPDATA_FIELD_NUMBER = 18;
    public static final int COMPRESSEDDOWNLOADURL_FIELD_NUMBER = 13;
    public static final int COMPRESSEDSIZE_FIELD_NUMBER = 14;
    public static final int DOWNLOADAUTHCOOKIE_FIELD_NUMBER = 5;
    public static final int DOWNLOADSIZE_FIELD_NUMBER = 1;
    public static final int DOWNLOADURL_FIELD_NUMBER = 3;
    public static final int ENCRYPTIONPARAMS_FIELD_NUMBER = 12;
    public static final int FORWARDLOCKED_FIELD_NUMBER = 6;
    public static final int IMMEDIATESTARTNEEDED_FIELD_NUMBER = 10;
    public static final int INSTALLLOCATION_FIELD_NUMBER = 16;
    public static final int PATCHDATA_FIELD_NUMBER = 11;
    public static final int POSTINSTALLREFUNDWINDOWMILLIS_FIELD_NUMBER = 9;
    public static final int REFUNDTIMEOUT_FIELD_NUMBER = 7;
    public static final int SERVERINITIATED_FIELD_NUMBER = 8;
    public static final int SHA1_FIELD_NUMBER = 2;
    public static final int SHA256_FIELD_NUMBER = 19;
    public static final int SPLITDELIVERYDATA_FIELD_NUMBER = 15;
    public static final int TYPE_FIELD_NUMBER = 17;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance, built with the no-argument constructor so every field holds its
     * default and no presence bit is set. toBuilder and mergeFrom compare against it by identity
     * to skip needless work.
     */
    private static final AndroidAppDeliveryData DEFAULT_INSTANCE = new AndroidAppDeliveryData();
    /**
     * Each parsePartialFrom call builds a fresh message with the stream-reading constructor. The
     * public field is marked deprecated, and parser() and getParserForType() return the same
     * object.
     */
    @Deprecated
    public static final Parser<AndroidAppDeliveryData> PARSER = new AbstractParser<AndroidAppDeliveryData>() {
        public AndroidAppDeliveryData parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new AndroidAppDeliveryData(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Starts as the shared empty list; the parsing constructor swaps in an ArrayList on the first
     * element and wraps it as unmodifiable when parsing ends, and buildPartial hands over a list
     * the Builder has already frozen.
     */
    private List<AppFileMetadata> additionalFile_;
    /**
     * Presence bits of the message, one per singular field: 1 downloadSize, 2 sha1, 4 downloadUrl,
     * 8 forwardLocked, 16 refundTimeout, 32 serverInitiated, 64 postInstallRefundWindowMillis, 128
     * immediateStartNeeded, 256 patchData, 512 encryptionParams, 1024 compressedDownloadUrl, 2048
     * compressedSize, 4096 installLocation, 8192 type, 16384 compressedAppData, 32768 sha256. The
     * repeated fields have no bit; an empty list means absent.
     */
    private int bitField0_;
    private CompressedAppData compressedAppData_;
    /**
     * Holds either a String or a ByteString. The parser stores raw bytes, and the getters swap in
     * the other form after converting; volatile makes the swapped reference visible to other
     * threads reading the same message.
     */
    private volatile Object compressedDownloadUrl_;
    private long compressedSize_;
    private List<HttpCookie> downloadAuthCookie_;
    private long downloadSize_;
    private volatile Object downloadUrl_;
    private EncryptionParams encryptionParams_;
    private boolean forwardLocked_;
    private boolean immediateStartNeeded_;
    private int installLocation_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 0 means checked and failed, 1 means
     * checked and passed.
     */
    private byte memoizedIsInitialized;
    private AndroidAppPatchData patchData_;
    private long postInstallRefundWindowMillis_;
    private long refundTimeout_;
    private boolean serverInitiated_;
    private volatile Object sha1_;
    private volatile Object sha256_;
    private List<SplitDeliveryData> splitDeliveryData_;
    private long type_;

    /**
     * Used only by Builder.buildPartial, which fills every field and bitField0_ right after this
     * returns.
     */
    private AndroidAppDeliveryData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets the non-zero defaults the parser and getters rely on. serverInitiated_ starts as true,
     * so a message without field 8 reports hasServerInitiated() false while getServerInitiated()
     * returns true.
     */
    private AndroidAppDeliveryData() {
        this.memoizedIsInitialized = (byte) -1;
        this.sha1_ = "";
        this.downloadUrl_ = "";
        this.additionalFile_ = Collections.emptyList();
        this.downloadAuthCookie_ = Collections.emptyList();
        this.serverInitiated_ = true;
        this.compressedDownloadUrl_ = "";
        this.splitDeliveryData_ = Collections.emptyList();
        this.sha256_ = "";
    }

    /**
     * Hook the protobuf runtime calls when it needs a blank instance of this type; it returns a
     * new default-valued message rather than the shared DEFAULT_INSTANCE.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new AndroidAppDeliveryData();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag, filling fields and presence bits as it
     * goes. Singular fields seen twice keep the last scalar value or merge nested messages;
     * repeated fields append in wire order. Lists and unknown fields are frozen on both the normal
     * and the failure path, so the message attached to a thrown exception is in the same
     * consistent state as a completed one.
     */
    private AndroidAppDeliveryData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any byte is consumed,
        // because nested readMessage calls need it.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // tracks which repeated fields were made mutable while parsing
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    // readTag returns 0 when the input is exhausted, which the first case turns
                    // into loop termination.
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); the presence bit is
                        // set before reading, but an exception during the read skips the
                        // assignment.
                        case 8:
                            this.bitField0_ |= 1;
                            this.downloadSize_ = codedInputStream.readInt64();
                            break;
                        // Tag 18 is field 2 length-delimited (2 << 3 | 2). The bytes are kept
                        // undecoded; getSha1 converts them to a String only when first asked.
                        case 18:
                            ByteString sha1Bytes = codedInputStream.readBytes();
                            this.bitField0_ |= 2;
                            this.sha1_ = sha1Bytes;
                            break;
                        case 26:
                            ByteString downloadUrlBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 4;
                            this.downloadUrl_ = downloadUrlBytes;
                            break;
                        case 34:
                            // Tag 34 is field 4 (4 << 3 | 2). The first element replaces the
                            // shared empty list with a private ArrayList so later elements can be
                            // appended; bit 8 of mutableBits records that swap for the freezing
                            // step.
                            if ((mutableBits & 8) == 0) {
                                this.additionalFile_ = new ArrayList<>();
                                mutableBits |= 8;
                            }
                            this.additionalFile_.add(codedInputStream.readMessage(AppFileMetadata.PARSER, extensionRegistryLite));
                            break;
                        case 42:
                            // Tag 42 is field 5; same first-element swap as above, tracked with
                            // bit 16.
                            if ((mutableBits & 16) == 0) {
                                this.downloadAuthCookie_ = new ArrayList<>();
                                mutableBits |= 16;
                            }
                            this.downloadAuthCookie_.add(codedInputStream.readMessage(HttpCookie.PARSER, extensionRegistryLite));
                            break;
                        // Tag 48 is field 6 as a varint; a later duplicate simply overwrites the
                        // earlier value.
                        case 48:
                            this.bitField0_ |= 8;
                            this.forwardLocked_ = codedInputStream.readBool();
                            break;
                        case 56:
                            this.bitField0_ |= 16;
                            this.refundTimeout_ = codedInputStream.readInt64();
                            break;
                        case 64:
                            this.bitField0_ |= 32;
                            this.serverInitiated_ = codedInputStream.readBool();
                            break;
                        // Tag 72 is field 9 (9 << 3 | 0), read as a signed 64-bit varint.
                        case 72:
                            this.bitField0_ |= 64;
                            this.postInstallRefundWindowMillis_ = codedInputStream.readInt64();
                            break;
                        case 80:
                            this.bitField0_ |= 128;
                            this.immediateStartNeeded_ = codedInputStream.readBool();
                            break;
                        // Tag 90 is field 11 (11 << 3 | 2). If field 11 already appeared, the
                        // earlier value is turned into a builder and the new occurrence is merged
                        // into it, so two partial occurrences combine field by field instead of
                        // the second replacing the first.
                        case 90:
                            AndroidAppPatchData.Builder patchDataBuilder = (this.bitField0_ & 256) != 0 ? this.patchData_.toBuilder() : null;
                            this.patchData_ = codedInputStream.readMessage(AndroidAppPatchData.PARSER, extensionRegistryLite);
                            if (patchDataBuilder != null) {
                                patchDataBuilder.mergeFrom(this.patchData_);
                                this.patchData_ = patchDataBuilder.buildPartial();
                            }
                            this.bitField0_ |= 256;
                            break;
                        // Tag 98 is field 12, with the same merge-on-repeat handling as field 11,
                        // keyed on presence bit 512.
                        case 98:
                            EncryptionParams.Builder encryptionParamsBuilder = (this.bitField0_ & 512) != 0 ? this.encryptionParams_.toBuilder() : null;
                            EncryptionParams encryptionParams = codedInputStream.readMessage(EncryptionParams.PARSER, extensionRegistryLite);
                            this.encryptionParams_ = encryptionParams;
                            if (encryptionParamsBuilder != null) {
                                encryptionParamsBuilder.mergeFrom(encryptionParams);
                                this.encryptionParams_ = encryptionParamsBuilder.buildPartial();
                            }
                            this.bitField0_ |= 512;
                            break;
                        // Tag 106 is field 13; kept as raw bytes like the other string fields.
                        case 106:
                            ByteString compressedDownloadUrlBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 1024;
                            this.compressedDownloadUrl_ = compressedDownloadUrlBytes;
                            break;
                        case 112:
                            this.bitField0_ |= 2048;
                            this.compressedSize_ = codedInputStream.readInt64();
                            break;
                        // Tag 122 is field 15 (15 << 3 | 2). The mutableBits value 16384 is the
                        // same bit the Builder uses for ownership of this list, which is unrelated
                        // to message presence bit 16384 for compressedAppData.
                        case 122:
                            if ((mutableBits & 16384) == 0) {
                                this.splitDeliveryData_ = new ArrayList<>();
                                mutableBits |= 16384;
                            }
                            this.splitDeliveryData_.add(codedInputStream.readMessage(SplitDeliveryData.PARSER, extensionRegistryLite));
                            break;
                        // Tag 128 is field 16 (16 << 3 | 0); from field 16 up the tag no longer
                        // fits in one varint byte. The value is read as int32.
                        case 128:
                            this.bitField0_ |= 4096;
                            this.installLocation_ = codedInputStream.readInt32();
                            break;
                        // Tag 136 is field 17 (17 << 3 | 0), read as int64.
                        case 136:
                            this.bitField0_ |= 8192;
                            this.type_ = codedInputStream.readInt64();
                            break;
                        // Tag 146 is field 18 (18 << 3 | 2), merged with any earlier occurrence
                        // like fields 11 and 12.
                        case 146:
                            CompressedAppData.Builder compressedAppDataBuilder = (this.bitField0_ & 16384) != 0 ? this.compressedAppData_.toBuilder() : null;
                            CompressedAppData compressedAppData = codedInputStream.readMessage(CompressedAppData.PARSER, extensionRegistryLite);
                            this.compressedAppData_ = compressedAppData;
                            if (compressedAppDataBuilder != null) {
                                compressedAppDataBuilder.mergeFrom(compressedAppData);
                                this.compressedAppData_ = compressedAppDataBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16384;
                            break;
                        // Tag 154 is field 19 (19 << 3 | 2), the highest field this parser knows.
                        case 154:
                            ByteString sha256Bytes = codedInputStream.readBytes();
                            this.bitField0_ |= 32768;
                            this.sha256_ = sha256Bytes;
                            break;
                        // Any other tag is copied into the unknown-field set so it survives a
                        // write. parseUnknownField returns false for an end-group tag, which ends
                        // the loop just like tag 0.
                        default:
                            if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                                break;
                            } else {
                                done = true;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception, so a caller such as
                    // Builder.mergeFrom can keep whatever was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped so every failure leaves this constructor as
                    // InvalidProtocolBufferException carrying the unfinished message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                if ((mutableBits & 8) != 0) {
                    this.additionalFile_ = Collections.unmodifiableList(this.additionalFile_);
                }
                if ((mutableBits & 16) != 0) {
                    this.downloadAuthCookie_ = Collections.unmodifiableList(this.downloadAuthCookie_);
                }
                if ((mutableBits & 16384) != 0) {
                    this.splitDeliveryData_ = Collections.unmodifiableList(this.splitDeliveryData_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // Normal completion: each list that got its own ArrayList is wrapped read-only; lists that
        // never received an element stay the shared empty list.
        if ((mutableBits & 8) != 0) {
            this.additionalFile_ = Collections.unmodifiableList(this.additionalFile_);
        }
        if ((mutableBits & 16) != 0) {
            this.downloadAuthCookie_ = Collections.unmodifiableList(this.downloadAuthCookie_);
        }
        if ((mutableBits & 16384) != 0) {
            this.splitDeliveryData_ = Collections.unmodifiableList(this.splitDeliveryData_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * Descriptor built from the schema held in GooglePlay; reflection-based operations such as the
     * generic equals fallback and setField use it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_AndroidAppDeliveryData_descriptor;
    }

    /**
     * Binds descriptor fields to this class's accessors for reflective access;
     * ensureFieldAccessorsInitialized does the binding on first use.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_AndroidAppDeliveryData_fieldAccessorTable.ensureFieldAccessorsInitialized(AndroidAppDeliveryData.class, Builder.class);
    }

    public boolean hasDownloadSize() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns 0 when field 1 is absent, so callers use hasDownloadSize to tell absent from an
     * explicit zero.
     */
    public long getDownloadSize() {
        return this.downloadSize_;
    }

    public boolean hasSha1() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Returns the cached String if there is one; otherwise decodes the stored bytes as UTF-8.
     */
    public String getSha1() {
        Object obj = this.sha1_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bytString = (ByteString) obj;
        String stringUtf8 = bytString.toStringUtf8();
        // The String replaces the bytes only when they are valid UTF-8. Invalid bytes stay stored
        // as-is, so a later write emits the original bytes and not the lossy decoded text, and
        // each call decodes again.
        if (bytString.isValidUtf8()) {
            this.sha1_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * The reverse conversion: a cached String is encoded to UTF-8 once and the ByteString replaces
     * it, so repeated calls return the same instance.
     */
    public ByteString getSha1Bytes() {
        Object obj = this.sha1_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.sha1_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasDownloadUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public String getDownloadUrl() {
        Object obj = this.downloadUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bytString = (ByteString) obj;
        String stringUtf8 = bytString.toStringUtf8();
        if (bytString.isValidUtf8()) {
            this.downloadUrl_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getDownloadUrlBytes() {
        Object obj = this.downloadUrl_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.downloadUrl_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Returns the stored list itself, not a copy; it is either the shared empty list or read-only,
     * so callers cannot change the message through it.
     */
    public List<AppFileMetadata> getAdditionalFileList() {
        return this.additionalFile_;
    }

    public List<? extends AppFileMetadataOrBuilder> getAdditionalFileOrBuilderList() {
        return this.additionalFile_;
    }

    public int getAdditionalFileCount() {
        return this.additionalFile_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getAdditionalFileCount() - 1.
     */
    public AppFileMetadata getAdditionalFile(int i) {
        return this.additionalFile_.get(i);
    }

    public AppFileMetadataOrBuilder getAdditionalFileOrBuilder(int i) {
        return this.additionalFile_.get(i);
    }

    public List<HttpCookie> getDownloadAuthCookieList() {
        return this.downloadAuthCookie_;
    }

    public List<? extends HttpCookieOrBuilder> getDownloadAuthCookieOrBuilderList() {
        return this.downloadAuthCookie_;
    }

    public int getDownloadAuthCookieCount() {
        return this.downloadAuthCookie_.size();
    }

    public HttpCookie getDownloadAuthCookie(int i) {
        return this.downloadAuthCookie_.get(i);
    }

    public HttpCookieOrBuilder getDownloadAuthCookieOrBuilder(int i) {
        return this.downloadAuthCookie_.get(i);
    }

    public boolean hasForwardLocked() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Returns false both when field 6 was sent as false and when it is absent; hasForwardLocked
     * tells them apart.
     */
    public boolean getForwardLocked() {
        return this.forwardLocked_;
    }

    public boolean hasRefundTimeout() {
        return (this.bitField0_ & 16) != 0;
    }

    public long getRefundTimeout() {
        return this.refundTimeout_;
    }

    public boolean hasServerInitiated() {
        return (this.bitField0_ & 32) != 0;
    }

    /**
     * Returns true when field 8 is absent, because the constructor defaults this field to true.
     */
    public boolean getServerInitiated() {
        return this.serverInitiated_;
    }

    public boolean hasPostInstallRefundWindowMillis() {
        return (this.bitField0_ & 64) != 0;
    }

    public long getPostInstallRefundWindowMillis() {
        return this.postInstallRefundWindowMillis_;
    }

    public boolean hasImmediateStartNeeded() {
        return (this.bitField0_ & 128) != 0;
    }

    public boolean getImmediateStartNeeded() {
        return this.immediateStartNeeded_;
    }

    public boolean hasPatchData() {
        return (this.bitField0_ & 256) != 0;
    }

    /**
     * Never returns null: when field 11 is absent the stored reference is null and the nested
     * type's default instance is returned instead.
     */
    public AndroidAppPatchData getPatchData() {
        AndroidAppPatchData androidAppPatchData = this.patchData_;
        return androidAppPatchData == null ? AndroidAppPatchData.getDefaultInstance() : androidAppPatchData;
    }

    public AndroidAppPatchDataOrBuilder getPatchDataOrBuilder() {
        AndroidAppPatchData androidAppPatchData = this.patchData_;
        return androidAppPatchData == null ? AndroidAppPatchData.getDefaultInstance() : androidAppPatchData;
    }

    public boolean hasEncryptionParams() {
        return (this.bitField0_ & 512) != 0;
    }

    public EncryptionParams getEncryptionParams() {
        EncryptionParams encryptionParams = this.encryptionParams_;
        return encryptionParams == null ? EncryptionParams.getDefaultInstance() : encryptionParams;
    }

    public EncryptionParamsOrBuilder getEncryptionParamsOrBuilder() {
        EncryptionParams encryptionParams = this.encryptionParams_;
        return encryptionParams == null ? EncryptionParams.getDefaultInstance() : encryptionParams;
    }

    public boolean hasCompressedDownloadUrl() {
        return (this.bitField0_ & 1024) != 0;
    }

    public String getCompressedDownloadUrl() {
        Object obj = this.compressedDownloadUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bytString = (ByteString) obj;
        String stringUtf8 = bytString.toStringUtf8();
        if (bytString.isValidUtf8()) {
            this.compressedDownloadUrl_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getCompressedDownloadUrlBytes() {
        Object obj = this.compressedDownloadUrl_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.compressedDownloadUrl_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasCompressedSize() {
        return (this.bitField0_ & 2048) != 0;
    }

    public long getCompressedSize() {
        return this.compressedSize_;
    }

    public List<SplitDeliveryData> getSplitDeliveryDataList() {
        return this.splitDeliveryData_;
    }

    public List<? extends SplitDeliveryDataOrBuilder> getSplitDeliveryDataOrBuilderList() {
        return this.splitDeliveryData_;
    }

    public int getSplitDeliveryDataCount() {
        return this.splitDeliveryData_.size();
    }

    public SplitDeliveryData getSplitDeliveryData(int i) {
        return this.splitDeliveryData_.get(i);
    }

    public SplitDeliveryDataOrBuilder getSplitDeliveryDataOrBuilder(int i) {
        return this.splitDeliveryData_.get(i);
    }

    public boolean hasInstallLocation() {
        return (this.bitField0_ & 4096) != 0;
    }

    /**
     * Field 16 is the only int32 field here; the rest of the numeric fields are int64.
     */
    public int getInstallLocation() {
        return this.installLocation_;
    }

    public boolean hasType() {
        return (this.bitField0_ & 8192) != 0;
    }

    public long getType() {
        return this.type_;
    }

    public boolean hasCompressedAppData() {
        return (this.bitField0_ & 16384) != 0;
    }

    public CompressedAppData getCompressedAppData() {
        CompressedAppData compressedAppData = this.compressedAppData_;
        return compressedAppData == null ? CompressedAppData.getDefaultInstance() : compressedAppData;
    }

    public CompressedAppDataOrBuilder getCompressedAppDataOrBuilder() {
        CompressedAppData compressedAppData = this.compressedAppData_;
        return compressedAppData == null ? CompressedAppData.getDefaultInstance() : compressedAppData;
    }

    public boolean hasSha256() {
        return (this.bitField0_ & 32768) != 0;
    }

    public String getSha256() {
        Object obj = this.sha256_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bytString = (ByteString) obj;
        String stringUtf8 = bytString.toStringUtf8();
        if (bytString.isValidUtf8()) {
            this.sha256_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getSha256Bytes() {
        Object obj = this.sha256_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.sha256_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Only the cached values short-circuit; any other value leads to the check below.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // No required-field checks apply, so the first call caches 1 and reports true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Emits fields in ascending field-number order, each guarded by its presence bit; repeated
     * fields are emitted whenever non-empty. The byte count must equal getSerializedSize, which
     * callers use to size length prefixes.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputStream.writeInt64(1, this.downloadSize_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // writeString accepts either stored form, String or ByteString, so this never forces a
            // decode.
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.sha1_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.downloadUrl_);
        }
        // Each element becomes its own length-delimited record with tag 4; an empty list writes
        // nothing.
        for (int i = 0; i < this.additionalFile_.size(); i++) {
            codedOutputStream.writeMessage(4, this.additionalFile_.get(i));
        }
        for (int i = 0; i < this.downloadAuthCookie_.size(); i++) {
            codedOutputStream.writeMessage(5, this.downloadAuthCookie_.get(i));
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputStream.writeBool(6, this.forwardLocked_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputStream.writeInt64(7, this.refundTimeout_);
        }
        if ((this.bitField0_ & 32) != 0) {
            codedOutputStream.writeBool(8, this.serverInitiated_);
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputStream.writeInt64(9, this.postInstallRefundWindowMillis_);
        }
        if ((this.bitField0_ & 128) != 0) {
            codedOutputStream.writeBool(10, this.immediateStartNeeded_);
        }
        if ((this.bitField0_ & 256) != 0) {
            // Goes through the getter, but the presence bit means the stored value was set, so the
            // default-instance substitute is not what is written here.
            codedOutputStream.writeMessage(11, getPatchData());
        }
        if ((this.bitField0_ & 512) != 0) {
            codedOutputStream.writeMessage(12, getEncryptionParams());
        }
        if ((this.bitField0_ & 1024) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 13, this.compressedDownloadUrl_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            codedOutputStream.writeInt64(14, this.compressedSize_);
        }
        for (int i = 0; i < this.splitDeliveryData_.size(); i++) {
            codedOutputStream.writeMessage(15, this.splitDeliveryData_.get(i));
        }
        if ((this.bitField0_ & 4096) != 0) {
            codedOutputStream.writeInt32(16, this.installLocation_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            codedOutputStream.writeInt64(17, this.type_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            codedOutputStream.writeMessage(18, getCompressedAppData());
        }
        if ((this.bitField0_ & 32768) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 19, this.sha256_);
        }
        // Unknown fields go last, after all known fields, in the order they were read.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * The result is memoized in the inherited memoizedSize, where -1 means not yet computed; the
     * message does not change after construction, so one computation serves every later call.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Starts the sum with field 1. For example downloadSize 5 costs 1 tag byte plus 1 varint
        // byte, 2 in all; a negative value such as -1 costs 1 + 10 = 11 because int64 varints
        // sign-extend.
        int size = (this.bitField0_ & 1) != 0 ? CodedOutputStream.computeInt64Size(1, this.downloadSize_) + 0 : 0;
        if ((this.bitField0_ & 2) != 0) {
            // A string field costs tag plus length prefix plus bytes; sha1 "ab" gives 1 + 1 + 2 =
            // 4.
            size += GeneratedMessageV3.computeStringSize(2, this.sha1_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.downloadUrl_);
        }
        for (int i = 0; i < this.additionalFile_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, this.additionalFile_.get(i));
        }
        for (int i = 0; i < this.downloadAuthCookie_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, this.downloadAuthCookie_.get(i));
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeBoolSize(6, this.forwardLocked_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeInt64Size(7, this.refundTimeout_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputStream.computeBoolSize(8, this.serverInitiated_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeInt64Size(9, this.postInstallRefundWindowMillis_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputStream.computeBoolSize(10, this.immediateStartNeeded_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputStream.computeMessageSize(11, getPatchData());
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputStream.computeMessageSize(12, getEncryptionParams());
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += GeneratedMessageV3.computeStringSize(13, this.compressedDownloadUrl_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputStream.computeInt64Size(14, this.compressedSize_);
        }
        for (int i = 0; i < this.splitDeliveryData_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(15, this.splitDeliveryData_.get(i));
        }
        if ((this.bitField0_ & 4096) != 0) {
            // computeInt32Size counts a negative installLocation as ten varint bytes, matching how
            // writeInt32 sign-extends it.
            size += CodedOutputStream.computeInt32Size(16, this.installLocation_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputStream.computeInt64Size(17, this.type_);
        }
        if ((this.bitField0_ & 16384) != 0) {
            size += CodedOutputStream.computeMessageSize(18, getCompressedAppData());
        }
        if ((this.bitField0_ & 32768) != 0) {
            size += GeneratedMessageV3.computeStringSize(19, this.sha256_);
        }
        // Adds the unknown fields' size so the total matches what writeTo emits, then caches it.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares field by field, checking presence before value, then the lists and the unknown
     * fields.
     */
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AndroidAppDeliveryData)) {
            // For any other type, including a dynamic message of the same schema, comparison falls
            // back to the inherited generic implementation.
            return super.equals(other);
        }
        AndroidAppDeliveryData that = (AndroidAppDeliveryData) other;

        // Presence must match first, so a message with downloadSize explicitly 0 is not equal to
        // one where the field is absent, even though both getters return 0.
        if (hasDownloadSize() != that.hasDownloadSize()) return false;
        if (hasDownloadSize()) {
            if (getDownloadSize() != that.getDownloadSize()) return false;
        }
        if (hasSha1() != that.hasSha1()) return false;
        if (hasSha1()) {
            if (!getSha1().equals(that.getSha1())) return false;
        }
        if (hasDownloadUrl() != that.hasDownloadUrl()) return false;
        if (hasDownloadUrl()) {
            if (!getDownloadUrl().equals(that.getDownloadUrl())) return false;
        }
        // List equality is element by element in order, so the same elements in a different order
        // make the messages unequal.
        if (!getAdditionalFileList().equals(that.getAdditionalFileList())) return false;
        if (!getDownloadAuthCookieList().equals(that.getDownloadAuthCookieList())) return false;
        if (hasForwardLocked() != that.hasForwardLocked()) return false;
        if (hasForwardLocked()) {
            if (getForwardLocked() != that.getForwardLocked()) return false;
        }
        if (hasRefundTimeout() != that.hasRefundTimeout()) return false;
        if (hasRefundTimeout()) {
            if (getRefundTimeout() != that.getRefundTimeout()) return false;
        }
        if (hasServerInitiated() != that.hasServerInitiated()) return false;
        if (hasServerInitiated()) {
            if (getServerInitiated() != that.getServerInitiated()) return false;
        }
        if (hasPostInstallRefundWindowMillis() != that.hasPostInstallRefundWindowMillis()) return false;
        if (hasPostInstallRefundWindowMillis()) {
            if (getPostInstallRefundWindowMillis() != that.getPostInstallRefundWindowMillis()) return false;
        }
        if (hasImmediateStartNeeded() != that.hasImmediateStartNeeded()) return false;
        if (hasImmediateStartNeeded()) {
            if (getImmediateStartNeeded() != that.getImmediateStartNeeded()) return false;
        }
        if (hasPatchData() != that.hasPatchData()) return false;
        if (hasPatchData()) {
            if (!getPatchData().equals(that.getPatchData())) return false;
        }
        if (hasEncryptionParams() != that.hasEncryptionParams()) return false;
        if (hasEncryptionParams()) {
            if (!getEncryptionParams().equals(that.getEncryptionParams())) return false;
        }
        if (hasCompressedDownloadUrl() != that.hasCompressedDownloadUrl()) return false;
        if (hasCompressedDownloadUrl()) {
            if (!getCompressedDownloadUrl().equals(that.getCompressedDownloadUrl())) return false;
        }
        if (hasCompressedSize() != that.hasCompressedSize()) return false;
        if (hasCompressedSize()) {
            if (getCompressedSize() != that.getCompressedSize()) return false;
        }
        if (!getSplitDeliveryDataList().equals(that.getSplitDeliveryDataList())) return false;
        if (hasInstallLocation() != that.hasInstallLocation()) return false;
        if (hasInstallLocation()) {
            if (getInstallLocation() != that.getInstallLocation()) return false;
        }
        if (hasType() != that.hasType()) return false;
        if (hasType()) {
            if (getType() != that.getType()) return false;
        }
        if (hasCompressedAppData() != that.hasCompressedAppData()) return false;
        if (hasCompressedAppData()) {
            if (!getCompressedAppData().equals(that.getCompressedAppData())) return false;
        }
        if (hasSha256() != that.hasSha256()) return false;
        if (hasSha256()) {
            if (!getSha256().equals(that.getSha256())) return false;
        }
        // Two messages that agree on every known field still differ if they carried different
        // unknown fields.
        if (!unknownFields.equals(that.unknownFields)) return false;
        return true;
    }

    /**
     * Memoized in the inherited memoizedHashCode with 0 as the not-yet-computed marker, so a hash
     * that happens to be 0 is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Seeds with 779 plus the descriptor's hash so different message types with the same field
        // values tend to hash differently.
        int hash = 779 + getDescriptor().hashCode();
        if (hasDownloadSize()) {
            // Each present field folds in its number and value: hash = 53 * (37 * hash + number) +
            // valueHash. With only downloadSize 5 set, hashLong(5) is 5, giving 53 * (37 * h0 + 1)
            // + 5, where h0 is the seed.
            hash = (53 * ((37 * hash) + 1)) + Internal.hashLong(getDownloadSize());
        }
        if (hasSha1()) {
            hash = (53 * ((37 * hash) + 2)) + getSha1().hashCode();
        }
        if (hasDownloadUrl()) {
            hash = (53 * ((37 * hash) + 3)) + getDownloadUrl().hashCode();
        }
        // Repeated fields join the hash only when non-empty, matching equals, which treats an
        // empty list the same whether or not it was ever touched.
        if (getAdditionalFileCount() > 0) {
            hash = (53 * ((37 * hash) + 4)) + getAdditionalFileList().hashCode();
        }
        if (getDownloadAuthCookieCount() > 0) {
            hash = (53 * ((37 * hash) + 5)) + getDownloadAuthCookieList().hashCode();
        }
        if (hasForwardLocked()) {
            hash = (53 * ((37 * hash) + 6)) + Internal.hashBoolean(getForwardLocked());
        }
        if (hasRefundTimeout()) {
            hash = (53 * ((37 * hash) + 7)) + Internal.hashLong(getRefundTimeout());
        }
        if (hasServerInitiated()) {
            hash = (53 * ((37 * hash) + 8)) + Internal.hashBoolean(getServerInitiated());
        }
        if (hasPostInstallRefundWindowMillis()) {
            hash = (53 * ((37 * hash) + 9)) + Internal.hashLong(getPostInstallRefundWindowMillis());
        }
        if (hasImmediateStartNeeded()) {
            hash = (53 * ((37 * hash) + 10)) + Internal.hashBoolean(getImmediateStartNeeded());
        }
        if (hasPatchData()) {
            hash = (53 * ((37 * hash) + 11)) + getPatchData().hashCode();
        }
        if (hasEncryptionParams()) {
            hash = (53 * ((37 * hash) + 12)) + getEncryptionParams().hashCode();
        }
        if (hasCompressedDownloadUrl()) {
            hash = (53 * ((37 * hash) + 13)) + getCompressedDownloadUrl().hashCode();
        }
        if (hasCompressedSize()) {
            hash = (53 * ((37 * hash) + 14)) + Internal.hashLong(getCompressedSize());
        }
        if (getSplitDeliveryDataCount() > 0) {
            hash = (53 * ((37 * hash) + 15)) + getSplitDeliveryDataList().hashCode();
        }
        if (hasInstallLocation()) {
            // The int value serves as its own hash, where the long fields go through
            // Internal.hashLong.
            hash = (53 * ((37 * hash) + 16)) + getInstallLocation();
        }
        if (hasType()) {
            hash = (53 * ((37 * hash) + 17)) + Internal.hashLong(getType());
        }
        if (hasCompressedAppData()) {
            hash = (53 * ((37 * hash) + 18)) + getCompressedAppData().hashCode();
        }
        if (hasSha256()) {
            hash = (53 * ((37 * hash) + 19)) + getSha256().hashCode();
        }
        // Unknown fields are mixed in last with factor 29, then the result is cached.
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory overloads (ByteBuffer, ByteString, byte array) hand the whole input to PARSER
     * and report malformed data as InvalidProtocolBufferException.
     */
    public static AndroidAppDeliveryData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static AndroidAppDeliveryData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static AndroidAppDeliveryData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static AndroidAppDeliveryData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static AndroidAppDeliveryData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static AndroidAppDeliveryData parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * Stream overloads go through parseWithIOException, which reports a stream read failure as the
     * underlying IOException instead of the protobuf wrapper.
     */
    public static AndroidAppDeliveryData parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static AndroidAppDeliveryData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * back to back with writeDelimitedTo can be read one at a time from the same stream.
     */
    public static AndroidAppDeliveryData parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static AndroidAppDeliveryData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static AndroidAppDeliveryData parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static AndroidAppDeliveryData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    /**
     * Returns a fresh empty Builder, not one seeded from this instance; toBuilder does that.
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the identity branch in toBuilder and yields an empty
        // Builder without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty Builder and merges the prototype in, so the result begins as an
     * editable copy of it.
     */
    public static Builder newBuilder(AndroidAppDeliveryData androidAppDeliveryData) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(androidAppDeliveryData);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare Builder; any other message is
     * merged in field by field.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a nested field of another builder; the parent link lets
     * changes here mark the parent as changed.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static AndroidAppDeliveryData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds its own copy of every field plus optional nested field builders. Its bitField0_ uses
     * nineteen bits because three of them record whether it owns each repeated list, so
     * buildPartial has to renumber presence bits when it creates the message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AndroidAppDeliveryDataOrBuilder {
        /**
         * Null until a nested-builder accessor needs it. Once created it owns the elements,
         * additionalFile_ is set to null, and every list method goes through it.
         */
        private RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> additionalFileBuilder_;
        private List<AppFileMetadata> additionalFile_;
        /**
         * Builder bit layout: 1 downloadSize, 2 sha1, 4 downloadUrl, 8 owns additionalFile list,
         * 16 owns downloadAuthCookie list, 32 forwardLocked, 64 refundTimeout, 128
         * serverInitiated, 256 postInstallRefundWindowMillis, 512 immediateStartNeeded, 1024
         * patchData, 2048 encryptionParams, 4096 compressedDownloadUrl, 8192 compressedSize, 16384
         * owns splitDeliveryData list, 32768 installLocation, 65536 type, 131072
         * compressedAppData, 262144 sha256.
         */
        private int bitField0_;
        /**
         * When non-null, this holds the nested message and compressedAppData_ is null; the getters
         * check for it first.
         */
        private SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> compressedAppDataBuilder_;
        private CompressedAppData compressedAppData_;
        private Object compressedDownloadUrl_;
        private long compressedSize_;
        private RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> downloadAuthCookieBuilder_;
        private List<HttpCookie> downloadAuthCookie_;
        private long downloadSize_;
        private Object downloadUrl_;
        private SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> encryptionParamsBuilder_;
        private EncryptionParams encryptionParams_;
        private boolean forwardLocked_;
        private boolean immediateStartNeeded_;
        private int installLocation_;
        private SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> patchDataBuilder_;
        private AndroidAppPatchData patchData_;
        private long postInstallRefundWindowMillis_;
        private long refundTimeout_;
        private boolean serverInitiated_;
        /**
         * String or ByteString, converted lazily like the message's fields, but not volatile here.
         */
        private Object sha1_;
        private Object sha256_;
        private RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> splitDeliveryDataBuilder_;
        private List<SplitDeliveryData> splitDeliveryData_;
        private long type_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_AndroidAppDeliveryData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_AndroidAppDeliveryData_fieldAccessorTable.ensureFieldAccessorsInitialized(AndroidAppDeliveryData.class, Builder.class);
        }

        /**
         * Mirrors the message's defaults, including serverInitiated_ = true, so an untouched
         * Builder builds a message equal to the default instance.
         */
        private Builder() {
            this.sha1_ = "";
            this.downloadUrl_ = "";
            this.additionalFile_ = Collections.emptyList();
            this.downloadAuthCookie_ = Collections.emptyList();
            this.serverInitiated_ = true;
            this.compressedDownloadUrl_ = "";
            this.splitDeliveryData_ = Collections.emptyList();
            this.sha256_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the plain constructor; the parent passed to super is notified of later
         * changes.
         */
        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.sha1_ = "";
            this.downloadUrl_ = "";
            this.additionalFile_ = Collections.emptyList();
            this.downloadAuthCookie_ = Collections.emptyList();
            this.serverInitiated_ = true;
            this.compressedDownloadUrl_ = "";
            this.splitDeliveryData_ = Collections.emptyList();
            this.sha256_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, all six nested field builders are
         * created at once, so the code takes the field-builder branch of every accessor from the
         * start.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getAdditionalFileFieldBuilder();
                getDownloadAuthCookieFieldBuilder();
                getPatchDataFieldBuilder();
                getEncryptionParamsFieldBuilder();
                getSplitDeliveryDataFieldBuilder();
                getCompressedAppDataFieldBuilder();
            }
        }

        /**
         * Resets every field to its default and clears every bit, including the three
         * list-ownership bits. Fields that already have a nested field builder are cleared through
         * it so the builder stays attached.
         */
        public Builder clear() {
            super.clear();
            this.downloadSize_ = 0;
            this.bitField0_ &= -2;
            this.sha1_ = "";
            this.bitField0_ &= -3;
            this.downloadUrl_ = "";
            this.bitField0_ &= -5;
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> additionalFileBuilder = this.additionalFileBuilder_;
            // Without a field builder the list is replaced by the shared empty list and the
            // ownership bit cleared, so the next add makes a fresh ArrayList.
            if (additionalFileBuilder == null) {
                this.additionalFile_ = Collections.emptyList();
                this.bitField0_ &= -9;
            } else {
                additionalFileBuilder.clear();
            }
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> downloadAuthCookieBuilder = this.downloadAuthCookieBuilder_;
            if (downloadAuthCookieBuilder == null) {
                this.downloadAuthCookie_ = Collections.emptyList();
                this.bitField0_ &= -17;
            } else {
                downloadAuthCookieBuilder.clear();
            }
            this.forwardLocked_ = false;
            this.bitField0_ &= -33;
            this.refundTimeout_ = 0;
            this.bitField0_ &= -65;
            // Resets to true, the same default the constructors use, not to false.
            this.serverInitiated_ = true;
            this.bitField0_ &= -129;
            this.postInstallRefundWindowMillis_ = 0;
            this.bitField0_ &= -257;
            this.immediateStartNeeded_ = false;
            this.bitField0_ &= -513;
            // The nested message reference goes to null, which the getters turn into the default
            // instance; bit 1024 is cleared right after.
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> patchDataBuilder = this.patchDataBuilder_;
            if (patchDataBuilder == null) {
                this.patchData_ = null;
            } else {
                patchDataBuilder.clear();
            }
            this.bitField0_ &= -1025;
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> encryptionParamsBuilder = this.encryptionParamsBuilder_;
            if (encryptionParamsBuilder == null) {
                this.encryptionParams_ = null;
            } else {
                encryptionParamsBuilder.clear();
            }
            this.bitField0_ &= -2049;
            this.compressedDownloadUrl_ = "";
            this.bitField0_ &= -4097;
            this.compressedSize_ = 0;
            this.bitField0_ &= -8193;
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> splitDeliveryDataBuilder = this.splitDeliveryDataBuilder_;
            if (splitDeliveryDataBuilder == null) {
                this.splitDeliveryData_ = Collections.emptyList();
                this.bitField0_ &= -16385;
            } else {
                splitDeliveryDataBuilder.clear();
            }
            this.installLocation_ = 0;
            this.bitField0_ &= -32769;
            this.type_ = 0;
            this.bitField0_ &= -65537;
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> compressedAppDataBuilder = this.compressedAppDataBuilder_;
            if (compressedAppDataBuilder == null) {
                this.compressedAppData_ = null;
            } else {
                compressedAppDataBuilder.clear();
            }
            this.bitField0_ &= -131073;
            this.sha256_ = "";
            this.bitField0_ &= -262145;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_AndroidAppDeliveryData_descriptor;
        }

        public AndroidAppDeliveryData getDefaultInstanceForType() {
            return AndroidAppDeliveryData.getDefaultInstance();
        }

        /**
         * Calls buildPartial and then checks isInitialized, throwing UninitializedMessageException
         * when the check fails.
         */
        public AndroidAppDeliveryData build() {
            AndroidAppDeliveryData buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Copies each field into a new message and renumbers presence bits from the Builder layout
         * to the message layout. For example builder bits 41 (1 downloadSize, 8 owns list, 32
         * forwardLocked) give message bits 9 (1 and 8), and the builder is left with 33 after
         * giving up list ownership.
         */
        public AndroidAppDeliveryData buildPartial() {
            AndroidAppDeliveryData result = new AndroidAppDeliveryData(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.downloadSize_ = this.downloadSize_;
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            // Copied whatever the bit says: the value is either the default or what was set, and
            // presence travels separately in the bits. serverInitiated_, downloadUrl_,
            // compressedDownloadUrl_ and sha256_ are handled the same way.
            result.sha1_ = this.sha1_;
            if ((from_bitField0_ & 4) != 0) {
                to_bitField0_ |= 4;
            }
            result.downloadUrl_ = this.downloadUrl_;
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> additionalFileBuilder = this.additionalFileBuilder_;
            if (additionalFileBuilder == null) {
                // If the Builder owns a mutable list, it is wrapped read-only and ownership is
                // dropped, so the message and Builder share one frozen list and the Builder's next
                // change copies it first, leaving the built message untouched.
                if ((this.bitField0_ & 8) != 0) {
                    this.additionalFile_ = Collections.unmodifiableList(this.additionalFile_);
                    this.bitField0_ &= -9;
                }
                result.additionalFile_ = this.additionalFile_;
            } else {
                // With a field builder in use, it produces the list; the field builder handles its
                // own freezing.
                result.additionalFile_ = additionalFileBuilder.build();
            }
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> downloadAuthCookieBuilder = this.downloadAuthCookieBuilder_;
            if (downloadAuthCookieBuilder == null) {
                if ((this.bitField0_ & 16) != 0) {
                    this.downloadAuthCookie_ = Collections.unmodifiableList(this.downloadAuthCookie_);
                    this.bitField0_ &= -17;
                }
                result.downloadAuthCookie_ = this.downloadAuthCookie_;
            } else {
                result.downloadAuthCookie_ = downloadAuthCookieBuilder.build();
            }
            // Builder bit 32 becomes message bit 8; from here on each Builder bit maps to a
            // message bit that is lower because three Builder bits are reserved for lists.
            if ((this.bitField0_ & 32) != 0) {
                result.forwardLocked_ = this.forwardLocked_;
                to_bitField0_ |= 8;
            }
            if ((this.bitField0_ & 64) != 0) {
                result.refundTimeout_ = this.refundTimeout_;
                to_bitField0_ |= 16;
            }
            if ((this.bitField0_ & 128) != 0) {
                to_bitField0_ |= 32;
            }
            // Copied even when unset, so an unset field still reads true in the built message.
            result.serverInitiated_ = this.serverInitiated_;
            if ((this.bitField0_ & 256) != 0) {
                result.postInstallRefundWindowMillis_ = this.postInstallRefundWindowMillis_;
                to_bitField0_ |= 64;
            }
            if ((this.bitField0_ & 512) != 0) {
                result.immediateStartNeeded_ = this.immediateStartNeeded_;
                to_bitField0_ |= 128;
            }
            // The presence bit alone decides whether the nested message is copied; when a field
            // builder exists its build() supplies the value.
            if ((this.bitField0_ & 1024) != 0) {
                SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> patchDataBuilder = this.patchDataBuilder_;
                if (patchDataBuilder == null) {
                    result.patchData_ = this.patchData_;
                } else {
                    result.patchData_ = patchDataBuilder.build();
                }
                to_bitField0_ |= 256;
            }
            if ((this.bitField0_ & 2048) != 0) {
                SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> encryptionParamsBuilder = this.encryptionParamsBuilder_;
                if (encryptionParamsBuilder == null) {
                    result.encryptionParams_ = this.encryptionParams_;
                } else {
                    result.encryptionParams_ = encryptionParamsBuilder.build();
                }
                to_bitField0_ |= 512;
            }
            if ((this.bitField0_ & 4096) != 0) {
                to_bitField0_ |= 1024;
            }
            result.compressedDownloadUrl_ = this.compressedDownloadUrl_;
            if ((this.bitField0_ & 8192) != 0) {
                result.compressedSize_ = this.compressedSize_;
                to_bitField0_ |= 2048;
            }
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> splitDeliveryDataBuilder = this.splitDeliveryDataBuilder_;
            if (splitDeliveryDataBuilder == null) {
                if ((this.bitField0_ & 16384) != 0) {
                    this.splitDeliveryData_ = Collections.unmodifiableList(this.splitDeliveryData_);
                    this.bitField0_ &= -16385;
                }
                result.splitDeliveryData_ = this.splitDeliveryData_;
            } else {
                result.splitDeliveryData_ = splitDeliveryDataBuilder.build();
            }
            // Builder bit 32768 becomes message bit 4096 for field 16, and 65536 becomes 8192 for
            // field 17 just below.
            if ((this.bitField0_ & 32768) != 0) {
                result.installLocation_ = this.installLocation_;
                to_bitField0_ |= 4096;
            }
            if ((65536 & this.bitField0_) != 0) {
                result.type_ = this.type_;
                to_bitField0_ |= 8192;
            }
            if ((131072 & this.bitField0_) != 0) {
                SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> compressedAppDataBuilder = this.compressedAppDataBuilder_;
                if (compressedAppDataBuilder == null) {
                    result.compressedAppData_ = this.compressedAppData_;
                } else {
                    result.compressedAppData_ = compressedAppDataBuilder.build();
                }
                to_bitField0_ |= 16384;
            }
            // Builder bit 262144 becomes message bit 32768 for field 19.
            if ((this.bitField0_ & 262144) != 0) {
                to_bitField0_ |= 32768;
            }
            result.sha256_ = this.sha256_;
            result.bitField0_ = to_bitField0_;
            // Tells the runtime the Builder's state has been captured, so nested builders can
            // report later changes to their parent again.
            onBuilt();
            return result;
        }

        /**
         * These overrides only delegate to the base class; they exist so the calls return this
         * Builder type and chaining keeps its type.
         */
        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact class takes the typed merge below; any other Message is merged
         * reflectively by the base class using descriptors.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof AndroidAppDeliveryData) {
                return mergeFrom((AndroidAppDeliveryData) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merge rule: each singular field present in other overwrites this one, nested messages
         * merge field by field, repeated fields append other's elements after this one's, and
         * unknown fields are merged.
         */
        public Builder mergeFrom(AndroidAppDeliveryData other) {
            // Identity check: merging the default instance changes nothing, so this returns before
            // calling onChanged.
            if (other == AndroidAppDeliveryData.getDefaultInstance()) {
                return this;
            }
            if (other.hasDownloadSize()) {
                setDownloadSize(other.getDownloadSize());
            }
            // Copies other's stored form directly, String or ByteString, without decoding or
            // encoding.
            if (other.hasSha1()) {
                this.bitField0_ |= 2;
                this.sha1_ = other.sha1_;
                onChanged();
            }
            if (other.hasDownloadUrl()) {
                this.bitField0_ |= 4;
                this.downloadUrl_ = other.downloadUrl_;
                onChanged();
            }
            // Plain-list path, used when no field builder exists for this field.
            if (this.additionalFileBuilder_ == null) {
                if (!other.additionalFile_.isEmpty()) {
                    if (this.additionalFile_.isEmpty()) {
                        // If this list is empty, other's read-only list is adopted and ownership
                        // is dropped, so no copy happens unless this Builder later changes the
                        // list.
                        this.additionalFile_ = other.additionalFile_;
                        this.bitField0_ &= -9;
                    } else {
                        // Otherwise the list is made private first and other's elements are
                        // appended: 2 existing plus 3 from other gives 5, existing ones first.
                        ensureAdditionalFileIsMutable();
                        this.additionalFile_.addAll(other.additionalFile_);
                    }
                    onChanged();
                }
            } else if (!other.additionalFile_.isEmpty()) {
                // An empty field builder is dropped and other's list adopted as the plain list; a
                // new field builder is made straight away only when alwaysUseFieldBuilders is set.
                if (this.additionalFileBuilder_.isEmpty()) {
                    this.additionalFileBuilder_.dispose();
                    this.additionalFileBuilder_ = null;
                    this.additionalFile_ = other.additionalFile_;
                    this.bitField0_ &= -9;
                    this.additionalFileBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getAdditionalFileFieldBuilder() : null;
                } else {
                    // A non-empty field builder appends other's messages to what it already holds.
                    this.additionalFileBuilder_.addAllMessages(other.additionalFile_);
                }
            }
            if (this.downloadAuthCookieBuilder_ == null) {
                if (!other.downloadAuthCookie_.isEmpty()) {
                    if (this.downloadAuthCookie_.isEmpty()) {
                        this.downloadAuthCookie_ = other.downloadAuthCookie_;
                        this.bitField0_ &= -17;
                    } else {
                        ensureDownloadAuthCookieIsMutable();
                        this.downloadAuthCookie_.addAll(other.downloadAuthCookie_);
                    }
                    onChanged();
                }
            } else if (!other.downloadAuthCookie_.isEmpty()) {
                if (this.downloadAuthCookieBuilder_.isEmpty()) {
                    this.downloadAuthCookieBuilder_.dispose();
                    this.downloadAuthCookieBuilder_ = null;
                    this.downloadAuthCookie_ = other.downloadAuthCookie_;
                    this.bitField0_ &= -17;
                    this.downloadAuthCookieBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getDownloadAuthCookieFieldBuilder() : null;
                } else {
                    this.downloadAuthCookieBuilder_.addAllMessages(other.downloadAuthCookie_);
                }
            }
            if (other.hasForwardLocked()) {
                setForwardLocked(other.getForwardLocked());
            }
            if (other.hasRefundTimeout()) {
                setRefundTimeout(other.getRefundTimeout());
            }
            if (other.hasServerInitiated()) {
                setServerInitiated(other.getServerInitiated());
            }
            if (other.hasPostInstallRefundWindowMillis()) {
                setPostInstallRefundWindowMillis(other.getPostInstallRefundWindowMillis());
            }
            if (other.hasImmediateStartNeeded()) {
                setImmediateStartNeeded(other.getImmediateStartNeeded());
            }
            // Goes through mergePatchData, so a present patchData in both combines rather than
            // being replaced.
            if (other.hasPatchData()) {
                mergePatchData(other.getPatchData());
            }
            if (other.hasEncryptionParams()) {
                mergeEncryptionParams(other.getEncryptionParams());
            }
            if (other.hasCompressedDownloadUrl()) {
                this.bitField0_ |= 4096;
                this.compressedDownloadUrl_ = other.compressedDownloadUrl_;
                onChanged();
            }
            if (other.hasCompressedSize()) {
                setCompressedSize(other.getCompressedSize());
            }
            if (this.splitDeliveryDataBuilder_ == null) {
                if (!other.splitDeliveryData_.isEmpty()) {
                    if (this.splitDeliveryData_.isEmpty()) {
                        this.splitDeliveryData_ = other.splitDeliveryData_;
                        this.bitField0_ &= -16385;
                    } else {
                        ensureSplitDeliveryDataIsMutable();
                        this.splitDeliveryData_.addAll(other.splitDeliveryData_);
                    }
                    onChanged();
                }
            } else if (!other.splitDeliveryData_.isEmpty()) {
                if (this.splitDeliveryDataBuilder_.isEmpty()) {
                    this.splitDeliveryDataBuilder_.dispose();
                    this.splitDeliveryDataBuilder_ = null;
                    this.splitDeliveryData_ = other.splitDeliveryData_;
                    this.bitField0_ &= -16385;
                    this.splitDeliveryDataBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getSplitDeliveryDataFieldBuilder() : null;
                } else {
                    this.splitDeliveryDataBuilder_.addAllMessages(other.splitDeliveryData_);
                }
            }
            if (other.hasInstallLocation()) {
                setInstallLocation(other.getInstallLocation());
            }
            if (other.hasType()) {
                setType(other.getType());
            }
            if (other.hasCompressedAppData()) {
                mergeCompressedAppData(other.getCompressedAppData());
            }
            if (other.hasSha256()) {
                this.bitField0_ |= 262144;
                this.sha256_ = other.sha256_;
                onChanged();
            }
            // The final onChanged runs even when only unknown fields were merged.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Always true: this Builder checks no required fields.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream with PARSER and merges it in. If parsing fails,
         * the fields read before the failure are still merged before the exception goes on to the
         * caller.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AndroidAppDeliveryData parsedMessage = null;
            AndroidAppDeliveryData parsed;
            try {
                try {
                    parsed = AndroidAppDeliveryData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parsing constructor attached its unfinished message to the exception; it
                    // is saved here before the exception is unwrapped to the underlying
                    // IOException where there is one.
                    parsedMessage = (AndroidAppDeliveryData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Runs before rethrowing, so after a failed read this Builder holds its earlier
                // state plus whatever was decoded before the error.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        public boolean hasDownloadSize() {
            return (this.bitField0_ & 1) != 0;
        }

        public long getDownloadSize() {
            return this.downloadSize_;
        }

        /**
         * Sets bit 1 and the value; onChanged tells a parent builder, if any, that this one
         * changed.
         */
        public Builder setDownloadSize(long value) {
            this.bitField0_ |= 1;
            this.downloadSize_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and resets to 0, so the built message omits field 1.
         */
        public Builder clearDownloadSize() {
            this.bitField0_ &= -2;
            this.downloadSize_ = 0;
            onChanged();
            return this;
        }

        public boolean hasSha1() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getSha1() {
            Object obj = this.sha1_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bytString = (ByteString) obj;
            String stringUtf8 = bytString.toStringUtf8();
            if (bytString.isValidUtf8()) {
                this.sha1_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getSha1Bytes() {
            Object obj = this.sha1_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sha1_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Null is rejected with NullPointerException before the bit is set, so a failed call
         * leaves the Builder unchanged.
         */
        public Builder setSha1(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.sha1_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value and clears bit 2; the field is then omitted from
         * output.
         */
        public Builder clearSha1() {
            this.bitField0_ &= -3;
            this.sha1_ = AndroidAppDeliveryData.getDefaultInstance().getSha1();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given without checking UTF-8; getSha1 on invalid bytes returns a
         * lossy decode but keeps the bytes for output.
         */
        public Builder setSha1Bytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.sha1_ = value;
            onChanged();
            return this;
        }

        public boolean hasDownloadUrl() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getDownloadUrl() {
            Object obj = this.downloadUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bytString = (ByteString) obj;
            String stringUtf8 = bytString.toStringUtf8();
            if (bytString.isValidUtf8()) {
                this.downloadUrl_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getDownloadUrlBytes() {
            Object obj = this.downloadUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.downloadUrl_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setDownloadUrl(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.downloadUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearDownloadUrl() {
            this.bitField0_ &= -5;
            this.downloadUrl_ = AndroidAppDeliveryData.getDefaultInstance().getDownloadUrl();
            onChanged();
            return this;
        }

        public Builder setDownloadUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.downloadUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write: when the Builder does not yet own the list (shared empty, adopted from a
         * merge, or frozen by buildPartial), it copies into a new ArrayList and sets bit 8.
         */
        private void ensureAdditionalFileIsMutable() {
            if ((this.bitField0_ & 8) == 0) {
                this.additionalFile_ = new ArrayList<>(this.additionalFile_);
                this.bitField0_ |= 8;
            }
        }

        /**
         * Returns a read-only view of the current list, not a copy; if a later change makes a
         * private copy, the view keeps showing the old list.
         */
        public List<AppFileMetadata> getAdditionalFileList() {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.additionalFile_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getAdditionalFileCount() {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.additionalFile_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public AppFileMetadata getAdditionalFile(int index) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.additionalFile_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * On the plain-list path null is rejected before the list is copied; on the field-builder
         * path the value goes to setMessage. A bad index throws IndexOutOfBoundsException.
         */
        public Builder setAdditionalFile(int index, AppFileMetadata value) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureAdditionalFileIsMutable();
                this.additionalFile_.set(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        /**
         * Calls build() on the given builder and stores the resulting message, so later edits to
         * that builder do not show up here.
         */
        public Builder setAdditionalFile(int index, AppFileMetadata.Builder builderForValue) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureAdditionalFileIsMutable();
                this.additionalFile_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to the end; the indexed overload below inserts at the position and shifts later
         * elements up by one.
         */
        public Builder addAdditionalFile(AppFileMetadata value) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureAdditionalFileIsMutable();
                this.additionalFile_.add(value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addAdditionalFile(int index, AppFileMetadata value) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureAdditionalFileIsMutable();
                this.additionalFile_.add(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addAdditionalFile(AppFileMetadata.Builder builderForValue) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureAdditionalFileIsMutable();
                this.additionalFile_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAdditionalFile(int index, AppFileMetadata.Builder builderForValue) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureAdditionalFileIsMutable();
                this.additionalFile_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Makes the list private, then hands the elements to the library's addAll helper, which
         * appends them in iteration order.
         */
        public Builder addAllAdditionalFile(Iterable<? extends AppFileMetadata> values) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureAdditionalFileIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.additionalFile_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * The plain list is replaced with the shared empty list and ownership dropped; a field
         * builder is cleared instead, so it stays in use.
         */
        public Builder clearAdditionalFile() {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.additionalFile_ = Collections.emptyList();
                this.bitField0_ &= -9;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * Removes one element and shifts later ones down, after making the list private.
         */
        public Builder removeAdditionalFile(int index) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureAdditionalFileIsMutable();
                this.additionalFile_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        /**
         * Switches this field to field-builder mode for the rest of the Builder's life; edits made
         * through the returned builder appear at the next build.
         */
        public AppFileMetadata.Builder getAdditionalFileBuilder(int index) {
            return (AppFileMetadata.Builder) getAdditionalFileFieldBuilder().getBuilder(index);
        }

        /**
         * Returns the stored message or, in field-builder mode, either the live nested builder or
         * the message, whichever the field builder holds at that index.
         */
        public AppFileMetadataOrBuilder getAdditionalFileOrBuilder(int index) {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.additionalFile_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        public List<? extends AppFileMetadataOrBuilder> getAdditionalFileOrBuilderList() {
            RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> repeatedFieldBuilderV3 = this.additionalFileBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.additionalFile_);
        }

        /**
         * Appends a default element and returns its builder, so the new element is present even if
         * the caller never sets anything on it.
         */
        public AppFileMetadata.Builder addAdditionalFileBuilder() {
            return (AppFileMetadata.Builder) getAdditionalFileFieldBuilder().addBuilder(AppFileMetadata.getDefaultInstance());
        }

        public AppFileMetadata.Builder addAdditionalFileBuilder(int index) {
            return (AppFileMetadata.Builder) getAdditionalFileFieldBuilder().addBuilder(index, AppFileMetadata.getDefaultInstance());
        }

        public List<AppFileMetadata.Builder> getAdditionalFileBuilderList() {
            return getAdditionalFileFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list and ownership flag to a new RepeatedFieldBuilderV3; the flag
         * tells it whether it can change the list in place or must copy first. The plain field is
         * nulled so no code path reads a stale list.
         */
        private RepeatedFieldBuilderV3<AppFileMetadata, AppFileMetadata.Builder, AppFileMetadataOrBuilder> getAdditionalFileFieldBuilder() {
            if (this.additionalFileBuilder_ == null) {
                this.additionalFileBuilder_ = new RepeatedFieldBuilderV3<>(this.additionalFile_, (this.bitField0_ & 8) != 0, getParentForChildren(), isClean());
                this.additionalFile_ = null;
            }
            return this.additionalFileBuilder_;
        }

        /**
         * Same copy-on-write rule as for the additional files, tracked with bit 16.
         */
        private void ensureDownloadAuthCookieIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
                this.downloadAuthCookie_ = new ArrayList<>(this.downloadAuthCookie_);
                this.bitField0_ |= 16;
            }
        }

        /**
         * Read-only view of the current cookie list, or the field builder's message list once one
         * exists.
         */
        public List<HttpCookie> getDownloadAuthCookieList() {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.downloadAuthCookie_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getDownloadAuthCookieCount() {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.downloadAuthCookie_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public HttpCookie getDownloadAuthCookie(int index) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.downloadAuthCookie_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * Replaces the element at index; null is rejected on the plain-list path.
         */
        public Builder setDownloadAuthCookie(int index, HttpCookie value) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.set(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        public Builder setDownloadAuthCookie(int index, HttpCookie.Builder builderForValue) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addDownloadAuthCookie(HttpCookie value) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.add(value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addDownloadAuthCookie(int index, HttpCookie value) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.add(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addDownloadAuthCookie(HttpCookie.Builder builderForValue) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addDownloadAuthCookie(int index, HttpCookie.Builder builderForValue) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends all given cookies in iteration order after making the list private.
         */
        public Builder addAllDownloadAuthCookie(Iterable<? extends HttpCookie> values) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDownloadAuthCookieIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.downloadAuthCookie_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as clearAdditionalFile, with bit 16.
         */
        public Builder clearDownloadAuthCookie() {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.downloadAuthCookie_ = Collections.emptyList();
                this.bitField0_ &= -17;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeDownloadAuthCookie(int index) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDownloadAuthCookieIsMutable();
                this.downloadAuthCookie_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        public HttpCookie.Builder getDownloadAuthCookieBuilder(int index) {
            return (HttpCookie.Builder) getDownloadAuthCookieFieldBuilder().getBuilder(index);
        }

        public HttpCookieOrBuilder getDownloadAuthCookieOrBuilder(int index) {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.downloadAuthCookie_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        public List<? extends HttpCookieOrBuilder> getDownloadAuthCookieOrBuilderList() {
            RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> repeatedFieldBuilderV3 = this.downloadAuthCookieBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.downloadAuthCookie_);
        }

        /**
         * Appends a default cookie and returns its live builder, switching this field to
         * field-builder mode.
         */
        public HttpCookie.Builder addDownloadAuthCookieBuilder() {
            return (HttpCookie.Builder) getDownloadAuthCookieFieldBuilder().addBuilder(HttpCookie.getDefaultInstance());
        }

        public HttpCookie.Builder addDownloadAuthCookieBuilder(int index) {
            return (HttpCookie.Builder) getDownloadAuthCookieFieldBuilder().addBuilder(index, HttpCookie.getDefaultInstance());
        }

        public List<HttpCookie.Builder> getDownloadAuthCookieBuilderList() {
            return getDownloadAuthCookieFieldBuilder().getBuilderList();
        }

        /**
         * Moves the cookie list into a field builder, passing whether bit 16 says the Builder owns
         * it.
         */
        private RepeatedFieldBuilderV3<HttpCookie, HttpCookie.Builder, HttpCookieOrBuilder> getDownloadAuthCookieFieldBuilder() {
            if (this.downloadAuthCookieBuilder_ == null) {
                this.downloadAuthCookieBuilder_ = new RepeatedFieldBuilderV3<>(this.downloadAuthCookie_, (this.bitField0_ & 16) != 0, getParentForChildren(), isClean());
                this.downloadAuthCookie_ = null;
            }
            return this.downloadAuthCookieBuilder_;
        }

        public boolean hasForwardLocked() {
            return (this.bitField0_ & 32) != 0;
        }

        public boolean getForwardLocked() {
            return this.forwardLocked_;
        }

        /**
         * Uses Builder bit 32, which buildPartial maps to message bit 8.
         */
        public Builder setForwardLocked(boolean value) {
            this.bitField0_ |= 32;
            this.forwardLocked_ = value;
            onChanged();
            return this;
        }

        public Builder clearForwardLocked() {
            this.bitField0_ &= -33;
            this.forwardLocked_ = false;
            onChanged();
            return this;
        }

        public boolean hasRefundTimeout() {
            return (this.bitField0_ & 64) != 0;
        }

        public long getRefundTimeout() {
            return this.refundTimeout_;
        }

        public Builder setRefundTimeout(long value) {
            this.bitField0_ |= 64;
            this.refundTimeout_ = value;
            onChanged();
            return this;
        }

        public Builder clearRefundTimeout() {
            this.bitField0_ &= -65;
            this.refundTimeout_ = 0;
            onChanged();
            return this;
        }

        public boolean hasServerInitiated() {
            return (this.bitField0_ & 128) != 0;
        }

        public boolean getServerInitiated() {
            return this.serverInitiated_;
        }

        public Builder setServerInitiated(boolean value) {
            this.bitField0_ |= 128;
            this.serverInitiated_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to true, not false, matching the constructor default, and clears bit 128.
         */
        public Builder clearServerInitiated() {
            this.bitField0_ &= -129;
            this.serverInitiated_ = true;
            onChanged();
            return this;
        }

        public boolean hasPostInstallRefundWindowMillis() {
            return (this.bitField0_ & 256) != 0;
        }

        public long getPostInstallRefundWindowMillis() {
            return this.postInstallRefundWindowMillis_;
        }

        public Builder setPostInstallRefundWindowMillis(long value) {
            this.bitField0_ |= 256;
            this.postInstallRefundWindowMillis_ = value;
            onChanged();
            return this;
        }

        public Builder clearPostInstallRefundWindowMillis() {
            this.bitField0_ &= -257;
            this.postInstallRefundWindowMillis_ = 0;
            onChanged();
            return this;
        }

        public boolean hasImmediateStartNeeded() {
            return (this.bitField0_ & 512) != 0;
        }

        public boolean getImmediateStartNeeded() {
            return this.immediateStartNeeded_;
        }

        public Builder setImmediateStartNeeded(boolean value) {
            this.bitField0_ |= 512;
            this.immediateStartNeeded_ = value;
            onChanged();
            return this;
        }

        public Builder clearImmediateStartNeeded() {
            this.bitField0_ &= -513;
            this.immediateStartNeeded_ = false;
            onChanged();
            return this;
        }

        public boolean hasPatchData() {
            return (this.bitField0_ & 1024) != 0;
        }

        /**
         * Reads through the field builder when one exists, otherwise returns the stored message or
         * the default instance in place of null.
         */
        public AndroidAppPatchData getPatchData() {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                AndroidAppPatchData androidAppPatchData = this.patchData_;
                return androidAppPatchData == null ? AndroidAppPatchData.getDefaultInstance() : androidAppPatchData;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any existing value outright; mergePatchData combines instead.
         */
        public Builder setPatchData(AndroidAppPatchData value) {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                this.patchData_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            // The presence bit is set on both paths, after the value is stored.
            this.bitField0_ |= 1024;
            return this;
        }

        public Builder setPatchData(AndroidAppPatchData.Builder builderForValue) {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.patchData_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * When nothing meaningful is stored, the value is taken as it is; otherwise the existing
         * and new messages are combined with the new one's present fields winning, via a temporary
         * builder and buildPartial.
         */
        public Builder mergePatchData(AndroidAppPatchData value) {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                AndroidAppPatchData androidAppPatchData = this.patchData_;
                // Any of three conditions counts as nothing stored: bit clear, null reference, or
                // the nested type's default instance.
                if ((this.bitField0_ & 1024) == 0 || androidAppPatchData == null || androidAppPatchData == AndroidAppPatchData.getDefaultInstance()) {
                    this.patchData_ = value;
                } else {
                    this.patchData_ = AndroidAppPatchData.newBuilder(androidAppPatchData).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Clears the value and bit 1024; a field builder, if any, is cleared but kept.
         */
        public Builder clearPatchData() {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.patchData_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -1025;
            return this;
        }

        /**
         * Sets the presence bit before handing out the builder, so asking for it marks the field
         * present even if nothing is ever set on it.
         */
        public AndroidAppPatchData.Builder getPatchDataBuilder() {
            this.bitField0_ |= 1024;
            onChanged();
            return (AndroidAppPatchData.Builder) getPatchDataFieldBuilder().getBuilder();
        }

        /**
         * Never null: the live nested builder, the stored message, or the default instance.
         */
        public AndroidAppPatchDataOrBuilder getPatchDataOrBuilder() {
            SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> singleFieldBuilderV3 = this.patchDataBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            AndroidAppPatchData androidAppPatchData = this.patchData_;
            return androidAppPatchData == null ? AndroidAppPatchData.getDefaultInstance() : androidAppPatchData;
        }

        /**
         * Seeds the field builder with the current value, or the default instance when absent, and
         * nulls the plain field so the field builder is the only holder from then on.
         */
        private SingleFieldBuilderV3<AndroidAppPatchData, AndroidAppPatchData.Builder, AndroidAppPatchDataOrBuilder> getPatchDataFieldBuilder() {
            if (this.patchDataBuilder_ == null) {
                this.patchDataBuilder_ = new SingleFieldBuilderV3<>(getPatchData(), getParentForChildren(), isClean());
                this.patchData_ = null;
            }
            return this.patchDataBuilder_;
        }

        public boolean hasEncryptionParams() {
            return (this.bitField0_ & 2048) != 0;
        }

        public EncryptionParams getEncryptionParams() {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 == null) {
                EncryptionParams encryptionParams = this.encryptionParams_;
                return encryptionParams == null ? EncryptionParams.getDefaultInstance() : encryptionParams;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Same replace semantics as setPatchData, using bit 2048.
         */
        public Builder setEncryptionParams(EncryptionParams value) {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                this.encryptionParams_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 2048;
            return this;
        }

        public Builder setEncryptionParams(EncryptionParams.Builder builderForValue) {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.encryptionParams_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 2048;
            return this;
        }

        /**
         * Same combine rule as mergePatchData, keyed on bit 2048.
         */
        public Builder mergeEncryptionParams(EncryptionParams value) {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 == null) {
                EncryptionParams encryptionParams = this.encryptionParams_;
                if ((this.bitField0_ & 2048) == 0 || encryptionParams == null || encryptionParams == EncryptionParams.getDefaultInstance()) {
                    this.encryptionParams_ = value;
                } else {
                    this.encryptionParams_ = EncryptionParams.newBuilder(encryptionParams).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 2048;
            return this;
        }

        public Builder clearEncryptionParams() {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.encryptionParams_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -2049;
            return this;
        }

        /**
         * Like getPatchDataBuilder, marks the field present before returning the builder.
         */
        public EncryptionParams.Builder getEncryptionParamsBuilder() {
            this.bitField0_ |= 2048;
            onChanged();
            return (EncryptionParams.Builder) getEncryptionParamsFieldBuilder().getBuilder();
        }

        public EncryptionParamsOrBuilder getEncryptionParamsOrBuilder() {
            SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> singleFieldBuilderV3 = this.encryptionParamsBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            EncryptionParams encryptionParams = this.encryptionParams_;
            return encryptionParams == null ? EncryptionParams.getDefaultInstance() : encryptionParams;
        }

        /**
         * Seeds the field builder from the current value and drops the plain reference.
         */
        private SingleFieldBuilderV3<EncryptionParams, EncryptionParams.Builder, EncryptionParamsOrBuilder> getEncryptionParamsFieldBuilder() {
            if (this.encryptionParamsBuilder_ == null) {
                this.encryptionParamsBuilder_ = new SingleFieldBuilderV3<>(getEncryptionParams(), getParentForChildren(), isClean());
                this.encryptionParams_ = null;
            }
            return this.encryptionParamsBuilder_;
        }

        public boolean hasCompressedDownloadUrl() {
            return (this.bitField0_ & 4096) != 0;
        }

        public String getCompressedDownloadUrl() {
            Object obj = this.compressedDownloadUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bytString = (ByteString) obj;
            String stringUtf8 = bytString.toStringUtf8();
            if (bytString.isValidUtf8()) {
                this.compressedDownloadUrl_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getCompressedDownloadUrlBytes() {
            Object obj = this.compressedDownloadUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.compressedDownloadUrl_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Rejects null, then stores the String and sets Builder bit 4096, which becomes message
         * bit 1024.
         */
        public Builder setCompressedDownloadUrl(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4096;
            this.compressedDownloadUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value and clears bit 4096.
         */
        public Builder clearCompressedDownloadUrl() {
            this.bitField0_ &= -4097;
            this.compressedDownloadUrl_ = AndroidAppDeliveryData.getDefaultInstance().getCompressedDownloadUrl();
            onChanged();
            return this;
        }

        public Builder setCompressedDownloadUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4096;
            this.compressedDownloadUrl_ = value;
            onChanged();
            return this;
        }

        public boolean hasCompressedSize() {
            return (this.bitField0_ & 8192) != 0;
        }

        public long getCompressedSize() {
            return this.compressedSize_;
        }

        /**
         * Builder bit 8192 maps to message bit 2048.
         */
        public Builder setCompressedSize(long value) {
            this.bitField0_ |= 8192;
            this.compressedSize_ = value;
            onChanged();
            return this;
        }

        public Builder clearCompressedSize() {
            this.bitField0_ &= -8193;
            this.compressedSize_ = 0;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write for the split list, tracked with Builder bit 16384.
         */
        private void ensureSplitDeliveryDataIsMutable() {
            if ((this.bitField0_ & 16384) == 0) {
                this.splitDeliveryData_ = new ArrayList<>(this.splitDeliveryData_);
                this.bitField0_ |= 16384;
            }
        }

        /**
         * Read-only view of the current split list, or the field builder's message list once one
         * exists.
         */
        public List<SplitDeliveryData> getSplitDeliveryDataList() {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.splitDeliveryData_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getSplitDeliveryDataCount() {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.splitDeliveryData_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public SplitDeliveryData getSplitDeliveryData(int index) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.splitDeliveryData_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * Replaces the element at index after making the list private; null is rejected on the
         * plain path.
         */
        public Builder setSplitDeliveryData(int index, SplitDeliveryData value) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.set(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        public Builder setSplitDeliveryData(int index, SplitDeliveryData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addSplitDeliveryData(SplitDeliveryData value) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.add(value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addSplitDeliveryData(int index, SplitDeliveryData value) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.add(index, value);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addSplitDeliveryData(SplitDeliveryData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSplitDeliveryData(int index, SplitDeliveryData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends all given elements in iteration order.
         */
        public Builder addAllSplitDeliveryData(Iterable<? extends SplitDeliveryData> values) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSplitDeliveryDataIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.splitDeliveryData_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset rule as the other list clears, with bit 16384.
         */
        public Builder clearSplitDeliveryData() {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.splitDeliveryData_ = Collections.emptyList();
                this.bitField0_ &= -16385;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeSplitDeliveryData(int index) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSplitDeliveryDataIsMutable();
                this.splitDeliveryData_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        public SplitDeliveryData.Builder getSplitDeliveryDataBuilder(int index) {
            return (SplitDeliveryData.Builder) getSplitDeliveryDataFieldBuilder().getBuilder(index);
        }

        public SplitDeliveryDataOrBuilder getSplitDeliveryDataOrBuilder(int index) {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.splitDeliveryData_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        public List<? extends SplitDeliveryDataOrBuilder> getSplitDeliveryDataOrBuilderList() {
            RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> repeatedFieldBuilderV3 = this.splitDeliveryDataBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.splitDeliveryData_);
        }

        /**
         * Appends a default element and returns its live builder, switching this field to
         * field-builder mode.
         */
        public SplitDeliveryData.Builder addSplitDeliveryDataBuilder() {
            return (SplitDeliveryData.Builder) getSplitDeliveryDataFieldBuilder().addBuilder(SplitDeliveryData.getDefaultInstance());
        }

        public SplitDeliveryData.Builder addSplitDeliveryDataBuilder(int index) {
            return (SplitDeliveryData.Builder) getSplitDeliveryDataFieldBuilder().addBuilder(index, SplitDeliveryData.getDefaultInstance());
        }

        public List<SplitDeliveryData.Builder> getSplitDeliveryDataBuilderList() {
            return getSplitDeliveryDataFieldBuilder().getBuilderList();
        }

        /**
         * Hands the split list to a field builder with the ownership flag from bit 16384.
         */
        private RepeatedFieldBuilderV3<SplitDeliveryData, SplitDeliveryData.Builder, SplitDeliveryDataOrBuilder> getSplitDeliveryDataFieldBuilder() {
            if (this.splitDeliveryDataBuilder_ == null) {
                this.splitDeliveryDataBuilder_ = new RepeatedFieldBuilderV3<>(this.splitDeliveryData_, (this.bitField0_ & 16384) != 0, getParentForChildren(), isClean());
                this.splitDeliveryData_ = null;
            }
            return this.splitDeliveryDataBuilder_;
        }

        public boolean hasInstallLocation() {
            return (this.bitField0_ & 32768) != 0;
        }

        public int getInstallLocation() {
            return this.installLocation_;
        }

        /**
         * Builder bit 32768 maps to message bit 4096; the value is written as int32.
         */
        public Builder setInstallLocation(int value) {
            this.bitField0_ |= 32768;
            this.installLocation_ = value;
            onChanged();
            return this;
        }

        public Builder clearInstallLocation() {
            this.bitField0_ &= -32769;
            this.installLocation_ = 0;
            onChanged();
            return this;
        }

        public boolean hasType() {
            return (this.bitField0_ & 65536) != 0;
        }

        public long getType() {
            return this.type_;
        }

        /**
         * Builder bit 65536 maps to message bit 8192.
         */
        public Builder setType(long value) {
            this.bitField0_ |= 65536;
            this.type_ = value;
            onChanged();
            return this;
        }

        public Builder clearType() {
            this.bitField0_ &= -65537;
            this.type_ = 0;
            onChanged();
            return this;
        }

        public boolean hasCompressedAppData() {
            return (this.bitField0_ & 131072) != 0;
        }

        public CompressedAppData getCompressedAppData() {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                CompressedAppData compressedAppData = this.compressedAppData_;
                return compressedAppData == null ? CompressedAppData.getDefaultInstance() : compressedAppData;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any existing value outright and sets Builder bit 131072, which becomes message
         * bit 16384.
         */
        public Builder setCompressedAppData(CompressedAppData value) {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                this.compressedAppData_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 131072;
            return this;
        }

        public Builder setCompressedAppData(CompressedAppData.Builder builderForValue) {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.compressedAppData_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 131072;
            return this;
        }

        /**
         * Same combine rule as the other nested merges, keyed on bit 131072.
         */
        public Builder mergeCompressedAppData(CompressedAppData value) {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                CompressedAppData compressedAppData = this.compressedAppData_;
                if ((this.bitField0_ & 131072) == 0 || compressedAppData == null || compressedAppData == CompressedAppData.getDefaultInstance()) {
                    this.compressedAppData_ = value;
                } else {
                    this.compressedAppData_ = CompressedAppData.newBuilder(compressedAppData).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 131072;
            return this;
        }

        public Builder clearCompressedAppData() {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.compressedAppData_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -131073;
            return this;
        }

        /**
         * Marks field 18 present and switches it to field-builder mode before returning the live
         * builder.
         */
        public CompressedAppData.Builder getCompressedAppDataBuilder() {
            this.bitField0_ |= 131072;
            onChanged();
            return (CompressedAppData.Builder) getCompressedAppDataFieldBuilder().getBuilder();
        }

        public CompressedAppDataOrBuilder getCompressedAppDataOrBuilder() {
            SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> singleFieldBuilderV3 = this.compressedAppDataBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            CompressedAppData compressedAppData = this.compressedAppData_;
            return compressedAppData == null ? CompressedAppData.getDefaultInstance() : compressedAppData;
        }

        /**
         * Seeds the field builder from the current value, or the default instance when absent, and
         * nulls the plain field.
         */
        private SingleFieldBuilderV3<CompressedAppData, CompressedAppData.Builder, CompressedAppDataOrBuilder> getCompressedAppDataFieldBuilder() {
            if (this.compressedAppDataBuilder_ == null) {
                this.compressedAppDataBuilder_ = new SingleFieldBuilderV3<>(getCompressedAppData(), getParentForChildren(), isClean());
                this.compressedAppData_ = null;
            }
            return this.compressedAppDataBuilder_;
        }

        public boolean hasSha256() {
            return (this.bitField0_ & 262144) != 0;
        }

        public String getSha256() {
            Object obj = this.sha256_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString bytString = (ByteString) obj;
            String stringUtf8 = bytString.toStringUtf8();
            if (bytString.isValidUtf8()) {
                this.sha256_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getSha256Bytes() {
            Object obj = this.sha256_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.sha256_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Builder bit 262144 maps to message bit 32768; null is rejected first.
         */
        public Builder setSha256(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 262144;
            this.sha256_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value and clears bit 262144.
         */
        public Builder clearSha256() {
            this.bitField0_ &= -262145;
            this.sha256_ = AndroidAppDeliveryData.getDefaultInstance().getSha256();
            onChanged();
            return this;
        }

        public Builder setSha256Bytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 262144;
            this.sha256_ = value;
            onChanged();
            return this;
        }

        /**
         * setUnknownFields replaces the whole unknown set, while mergeUnknownFields below adds to
         * it; both only narrow the return type.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Preferred accessor for the same parser as the deprecated PARSER field.
     */
    public static Parser<AndroidAppDeliveryData> parser() {
        return PARSER;
    }

    /**
     * Instance form of parser(), used by generic code that holds only a message.
     */
    public Parser<AndroidAppDeliveryData> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared empty instance, the same object getDefaultInstance returns.
     */
    public AndroidAppDeliveryData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

/*
 * Holds one notification record as a protocol buffer message with fourteen optional fields: an int
 * type, a long timestamp, three strings and nine nested messages. Bytes come in through PARSER,
 * whose private constructor walks the tag stream and fills each field together with its presence
 * bit in bitField0_. writeTo and getSerializedSize turn the message back into bytes, and both use
 * those same bits to decide what to emit. New values are assembled in the nested Builder, which
 * keeps its own presence bits in the same layout and copies them into a fresh instance in
 * buildPartial. Inside the builder, a nested message lives in its plain field until its
 * SingleFieldBuilderV3 is created, and from then on it lives only there.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Offers no setters; a change means going through toBuilder or newBuilder and building a new
 * instance. The string getters do swap the stored form of a string lazily, but that never changes
 * the text they report.
 */
public final class Notification extends GeneratedMessageV3 implements NotificationOrBuilder {
    /**
     * Field numbers as they appear on the wire. The parser's tag for each field is the number
     * shifted left three bits plus the wire type, so APPDATA_FIELD_NUMBER 7 with length-delimited
     * type 2 becomes tag 58 in the constructor's switch.
     */
    public static final int APPDATA_FIELD_NUMBER = 7;
    public static final int APPDELIVERYDATA_FIELD_NUMBER = 8;
    public static final int DOCID_FIELD_NUMBER = 4;
    public static final int DOCTITLE_FIELD_NUMBER = 5;
    public static final int INAPPNOTIFICATIONDATA_FIELD_NUMBER = 11;
    public static final int LIBRARYDIRTYDATA_FIELD_NUMBER = 15;
    public static final int LIBRARYUPDATE_FIELD_NUMBER = 14;
    public static final int NOTIFICATIONID_FIELD_NUMBER = 13;
    /**
     * Number 1 with varint wire type 0 gives tag 8, and TIMESTAMP's number 3 gives tag 24. No
     * field here uses number 2, so a tag 16 or 18 falls through to the unknown-field branch and is
     * kept in the unknown fields.
     */
    public static final int NOTIFICATIONTYPE_FIELD_NUMBER = 1;
    public static final int PURCHASEDECLINEDDATA_FIELD_NUMBER = 12;
    public static final int PURCHASEREMOVALDATA_FIELD_NUMBER = 9;
    public static final int TIMESTAMP_FIELD_NUMBER = 3;
    public static final int USEREMAIL_FIELD_NUMBER = 6;
    public static final int USERNOTIFICATIONDATA_FIELD_NUMBER = 10;
    private static final long serialVersionUID = 0;
    /**
     * Shared empty instance with no presence bits set. toBuilder and Builder.mergeFrom compare
     * against it with ==, taking shortcuts when they meet it.
     */
    private static final Notification DEFAULT_INSTANCE = new Notification();
    @Deprecated
    public static final Parser<Notification> PARSER = new AbstractParser<Notification>() {
        // Partial means the result is not checked for initialization here; for this message the
        // check passes anyway, because isInitialized returns true.
        public Notification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Notification(input, extensionRegistry);
        }
    };
    /**
     * Every nested-message field stays null until it is parsed or built in. The public getters
     * turn null into the type's shared default instance, so callers never see null.
     */
    private AndroidAppNotificationData appData_;
    private AndroidAppDeliveryData appDeliveryData_;
    /**
     * Presence bits, one per field in field-number order: 1 type, 2 timestamp, 4 docId, 8
     * docTitle, 16 userEmail, 32 appData, 64 appDeliveryData, 128 purchaseRemovalData, 256
     * userNotificationData, 512 inAppNotificationData, 1024 purchaseDeclinedData, 2048
     * notificationId, 4096 libraryUpdate, 8192 libraryDirtyData. A set bit, not a non-default
     * value, decides has* and serialization. A timestamp explicitly set to 0 is therefore still
     * written.
     */
    private int bitField0_;
    private DocId docId_;
    /**
     * Holds either a String or a ByteString. Parsing stores the raw bytes, and getDocTitle later
     * swaps in the decoded String when the bytes are valid UTF-8. Being volatile lets a reader on
     * another thread see whichever reference was stored last.
     */
    private volatile Object docTitle_;
    private InAppNotificationData inAppNotificationData_;
    private LibraryDirtyData libraryDirtyData_;
    private LibraryUpdate libraryUpdate_;
    /**
     * -1 means not yet checked and 1 means checked and initialized; isInitialized fills it in on
     * first use.
     */
    private byte memoizedIsInitialized;
    /**
     * Same String-or-ByteString storage and lazy swap as docTitle_, driven by getNotificationId
     * and getNotificationIdBytes.
     */
    private volatile Object notificationId_;
    /**
     * Plain int with no enum mapping, so any int32 read from the wire is kept as-is, including
     * negatives.
     */
    private int notificationType_;
    private PurchaseDeclinedData purchaseDeclinedData_;
    private PurchaseRemovalData purchaseRemovalData_;
    private long timestamp_;
    /**
     * Third lazily decoded string field, handled by getUserEmail and getUserEmailBytes.
     */
    private volatile Object userEmail_;
    private UserNotificationData userNotificationData_;

    /**
     * Used by Builder.buildPartial, which assigns the fields and bitField0_ right after
     * construction. This constructor leaves the string fields null, which is why buildPartial
     * copies all three strings whether or not their bits are set.
     */
    private Notification(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the three strings to empty so that string getters never meet null. It serves
     * DEFAULT_INSTANCE and newInstance, and it is the first step of the parsing constructor.
     */
    private Notification() {
        this.memoizedIsInitialized = -1;
        this.notificationType_ = 0;
        this.timestamp_ = 0L;
        this.docTitle_ = "";
        this.userEmail_ = "";
        this.notificationId_ = "";
    }

    /**
     * Hook the protobuf runtime calls when it needs a blank instance of this type; the parameter
     * only keeps this signature apart from other overloads.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Notification();
    }

    /**
     * Fields whose tags the parser did not recognize. writeTo appends them after the known fields,
     * so a parse-then-write keeps them.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 or parseUnknownField returns false, filling fields and
     * presence bits along the way. On every exit, normal or thrown, the collected unknown fields
     * are stored and extensions frozen first. A partial message attached to an exception therefore
     * still carries what was read.
     */
    private Notification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry skips the whole loop and reaches the NullPointerException at the end,
        // before any byte is read.
        if (extensionRegistry != null) {
            // Accumulates unrecognized fields across iterations; it becomes this.unknownFields
            // only after the loop ends or fails.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 when the input is exhausted, and the first case below
                        // turns that into the loop exit.
                        int tag = input.readTag();
                        // Reset to null on each pass. One of these is filled only when a nested
                        // message field shows up a second time and needs merging.
                        AndroidAppNotificationData.Builder appDataBuilder = null;
                        UserNotificationData.Builder userNotificationDataBuilder = null;
                        PurchaseDeclinedData.Builder purchaseDeclinedDataBuilder = null;
                        InAppNotificationData.Builder inAppNotificationDataBuilder = null;
                        LibraryUpdate.Builder libraryUpdateBuilder = null;
                        LibraryDirtyData.Builder libraryDirtyDataBuilder = null;
                        AndroidAppDeliveryData.Builder appDeliveryDataBuilder = null;
                        PurchaseRemovalData.Builder purchaseRemovalDataBuilder = null;
                        DocId.Builder docIdBuilder = null;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. If the field appears twice, the later
                            // readInt32 value overwrites the earlier one.
                            case 8:
                                this.bitField0_ |= 1;
                                this.notificationType_ = input.readInt32();
                                break;
                            // Tag 24 is field 3 as a varint, read as a signed 64-bit value. A
                            // repeated occurrence overwrites, just like the type.
                            case 24:
                                this.bitField0_ |= 2;
                                this.timestamp_ = input.readInt64();
                                break;
                            // Tag 34 is field 4 with length-delimited type 2. If bit 4 is already
                            // set, the earlier DocId becomes a builder so the new occurrence is
                            // merged into it rather than replacing it. This is the protobuf rule
                            // for a singular message field seen more than once.
                            case 34:
                                if ((this.bitField0_ & 4) != 0) {
                                    docIdBuilder = this.docId_.toBuilder();
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes with DocId.PARSER; a length running past the input ends in
                                // an exception.
                                this.docId_ = (DocId) input.readMessage(DocId.PARSER, extensionRegistry);
                                if (docIdBuilder != null) {
                                    docIdBuilder.mergeFrom(this.docId_);
                                    // buildPartial skips the initialization check, so a merged
                                    // nested message is accepted on the same terms as a freshly
                                    // parsed one.
                                    this.docId_ = docIdBuilder.buildPartial();
                                }
                                // The bit is set only after the message is stored, so a failed
                                // readMessage leaves the bit as it was before this tag.
                                this.bitField0_ |= 4;
                                break;
                            // Tag 42 is field 5. The bytes are kept without UTF-8 validation here;
                            // decoding waits until getDocTitle is first called.
                            case 42:
                                ByteString titleBytes = input.readBytes();
                                this.bitField0_ |= 8;
                                this.docTitle_ = titleBytes;
                                break;
                            // Tag 50 is field 6, with the same deferred decoding as the title. A
                            // repeated occurrence simply replaces the earlier bytes.
                            case 50:
                                ByteString emailBytes = input.readBytes();
                                this.bitField0_ |= 16;
                                this.userEmail_ = emailBytes;
                                break;
                            // Tag 58 is field 7. This uses the same merge-on-repeat handling as
                            // docId, keyed on bit 32 and AndroidAppNotificationData.PARSER.
                            case 58:
                                if ((this.bitField0_ & 32) != 0) {
                                    appDataBuilder = this.appData_.toBuilder();
                                }
                                this.appData_ = (AndroidAppNotificationData) input.readMessage(AndroidAppNotificationData.PARSER, extensionRegistry);
                                if (appDataBuilder != null) {
                                    appDataBuilder.mergeFrom(this.appData_);
                                    this.appData_ = appDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 32;
                                break;
                            // Tag 66 is field 8. A second occurrence merges into the first through
                            // an AndroidAppDeliveryData builder, keyed on bit 64.
                            case 66:
                                if ((this.bitField0_ & 64) != 0) {
                                    appDeliveryDataBuilder = this.appDeliveryData_.toBuilder();
                                }
                                this.appDeliveryData_ = (AndroidAppDeliveryData) input.readMessage(AndroidAppDeliveryData.PARSER, extensionRegistry);
                                if (appDeliveryDataBuilder != null) {
                                    appDeliveryDataBuilder.mergeFrom(this.appDeliveryData_);
                                    this.appDeliveryData_ = appDeliveryDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 64;
                                break;
                            // Tag 74 is field 9, keyed on bit 128, with a repeat merged into the
                            // stored PurchaseRemovalData.
                            case 74:
                                if ((this.bitField0_ & 128) != 0) {
                                    purchaseRemovalDataBuilder = this.purchaseRemovalData_.toBuilder();
                                }
                                this.purchaseRemovalData_ = (PurchaseRemovalData) input.readMessage(PurchaseRemovalData.PARSER, extensionRegistry);
                                if (purchaseRemovalDataBuilder != null) {
                                    purchaseRemovalDataBuilder.mergeFrom(this.purchaseRemovalData_);
                                    this.purchaseRemovalData_ = purchaseRemovalDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 128;
                                break;
                            // Tag 82 is field 10, keyed on bit 256; (10 << 3) | 2 = 82.
                            case 82:
                                if ((this.bitField0_ & 256) != 0) {
                                    userNotificationDataBuilder = this.userNotificationData_.toBuilder();
                                }
                                this.userNotificationData_ = (UserNotificationData) input.readMessage(UserNotificationData.PARSER, extensionRegistry);
                                if (userNotificationDataBuilder != null) {
                                    userNotificationDataBuilder.mergeFrom(this.userNotificationData_);
                                    this.userNotificationData_ = userNotificationDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 256;
                                break;
                            // Tag 90 is field 11, keyed on bit 512.
                            case 90:
                                if ((this.bitField0_ & 512) != 0) {
                                    inAppNotificationDataBuilder = this.inAppNotificationData_.toBuilder();
                                }
                                this.inAppNotificationData_ = (InAppNotificationData) input.readMessage(InAppNotificationData.PARSER, extensionRegistry);
                                if (inAppNotificationDataBuilder != null) {
                                    inAppNotificationDataBuilder.mergeFrom(this.inAppNotificationData_);
                                    this.inAppNotificationData_ = inAppNotificationDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 512;
                                break;
                            // Tag 98 is field 12, keyed on bit 1024.
                            case 98:
                                if ((this.bitField0_ & 1024) != 0) {
                                    purchaseDeclinedDataBuilder = this.purchaseDeclinedData_.toBuilder();
                                }
                                this.purchaseDeclinedData_ = (PurchaseDeclinedData) input.readMessage(PurchaseDeclinedData.PARSER, extensionRegistry);
                                if (purchaseDeclinedDataBuilder != null) {
                                    purchaseDeclinedDataBuilder.mergeFrom(this.purchaseDeclinedData_);
                                    this.purchaseDeclinedData_ = purchaseDeclinedDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1024;
                                break;
                            // Tag 106 is field 13, the third string field. It is stored raw under
                            // bit 2048 and replaced, not merged, on repeat.
                            case 106:
                                ByteString idBytes = input.readBytes();
                                this.bitField0_ |= 2048;
                                this.notificationId_ = idBytes;
                                break;
                            // Tag 114 is field 14, keyed on bit 4096.
                            case 114:
                                if ((this.bitField0_ & 4096) != 0) {
                                    libraryUpdateBuilder = this.libraryUpdate_.toBuilder();
                                }
                                this.libraryUpdate_ = (LibraryUpdate) input.readMessage(LibraryUpdate.PARSER, extensionRegistry);
                                if (libraryUpdateBuilder != null) {
                                    libraryUpdateBuilder.mergeFrom(this.libraryUpdate_);
                                    this.libraryUpdate_ = libraryUpdateBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4096;
                                break;
                            // Tag 122 is field 15, the highest field number here, keyed on bit
                            // 8192.
                            case 122:
                                if ((this.bitField0_ & 8192) != 0) {
                                    libraryDirtyDataBuilder = this.libraryDirtyData_.toBuilder();
                                }
                                this.libraryDirtyData_ = (LibraryDirtyData) input.readMessage(LibraryDirtyData.PARSER, extensionRegistry);
                                if (libraryDirtyDataBuilder != null) {
                                    libraryDirtyDataBuilder.mergeFrom(this.libraryDirtyData_);
                                    this.libraryDirtyData_ = libraryDirtyDataBuilder.buildPartial();
                                }
                                this.bitField0_ |= 8192;
                                break;
                            // Any other tag goes to parseUnknownField. That includes a known field
                            // number with an unexpected wire type, such as tag 9 (field 1 as
                            // fixed64). A true return means the field was stored in
                            // unknownFieldsBuilder; false, as for an end-group tag, stops the
                            // loop.
                            default:
                                if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this instance lets a caller recover the fields read before the
                        // error, which is what Builder.mergeFrom(CodedInputStream) does.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps plain I/O failures so callers always get
                        // InvalidProtocolBufferException carrying the partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal end of input: the unknown fields are frozen into an UnknownFieldSet and the
            // constructor returns the filled message.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Schema for these fields from the shared descriptor holder. It drives the reflection
     * accessors and also seeds hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Notification_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class's and Builder's accessor methods by reflection
     * on first use; later calls reuse the table it prepared.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(Notification.class, Builder.class);
    }

    /**
     * Reports bit 1, which only a parsed tag 8 or the builder sets. An absent type still reads as
     * 0 from getNotificationType.
     */
    public boolean hasNotificationType() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getNotificationType() {
        return this.notificationType_;
    }

    /**
     * Bit 2. getTimestamp returns 0 both for an absent field and for an explicit 0, so only this
     * method tells the two apart.
     */
    public boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * Bit 4. It is the only way to tell a missing DocId from a present but empty one, because
     * getDocId returns an empty DocId in both cases.
     */
    public boolean hasDocId() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * A null field means never set, and the shared empty DocId comes back instead.
     */
    public DocId getDocId() {
        DocId docId = this.docId_;
        return docId == null ? DocId.getDefaultInstance() : docId;
    }

    /**
     * A built message has no sub-builder, so this returns the same object as getDocId.
     */
    public DocIdOrBuilder getDocIdOrBuilder() {
        DocId docId = this.docId_;
        return docId == null ? DocId.getDefaultInstance() : docId;
    }

    /**
     * Bit 8, which is set only when tag 42 was read or the builder set the title. An empty string
     * that was set still counts as present.
     */
    public boolean hasDocTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * The first call on parsed bytes decodes them and caches the String only if the bytes are
     * valid UTF-8. With invalid bytes, every call decodes again, with malformed sequences
     * replaced. getDocTitleBytes then still returns the exact original bytes.
     */
    public String getDocTitle() {
        Object ref = this.docTitle_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.docTitle_ = s;
        }
        return s;
    }

    /**
     * The reverse cache: a String is encoded to UTF-8 once and the ByteString stored. The field
     * can therefore flip between forms depending on which getter ran last, with the same text
     * either way.
     */
    public ByteString getDocTitleBytes() {
        Object ref = this.docTitle_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.docTitle_ = b;
        return b;
    }

    /**
     * Bit 16.
     */
    public boolean hasUserEmail() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * Same lazy decode-and-cache as getDocTitle, applied to userEmail_.
     */
    public String getUserEmail() {
        Object ref = this.userEmail_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.userEmail_ = s;
        }
        return s;
    }

    /**
     * Same encode-and-cache as getDocTitleBytes; the cached ByteString is what writeTo later emits
     * directly.
     */
    public ByteString getUserEmailBytes() {
        Object ref = this.userEmail_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.userEmail_ = b;
        return b;
    }

    /**
     * Bit 32, the first of the nested-message bits after docId.
     */
    public boolean hasAppData() {
        return (this.bitField0_ & 32) != 0;
    }

    /**
     * Falls back to the shared empty AndroidAppNotificationData when the field is null.
     */
    public AndroidAppNotificationData getAppData() {
        AndroidAppNotificationData androidAppNotificationData = this.appData_;
        return androidAppNotificationData == null ? AndroidAppNotificationData.getDefaultInstance() : androidAppNotificationData;
    }

    public AndroidAppNotificationDataOrBuilder getAppDataOrBuilder() {
        AndroidAppNotificationData androidAppNotificationData = this.appData_;
        return androidAppNotificationData == null ? AndroidAppNotificationData.getDefaultInstance() : androidAppNotificationData;
    }

    /**
     * Bit 64.
     */
    public boolean hasAppDeliveryData() {
        return (this.bitField0_ & 64) != 0;
    }

    /**
     * Returns the stored delivery data or the shared empty instance; use hasAppDeliveryData to
     * tell them apart.
     */
    public AndroidAppDeliveryData getAppDeliveryData() {
        AndroidAppDeliveryData androidAppDeliveryData = this.appDeliveryData_;
        return androidAppDeliveryData == null ? AndroidAppDeliveryData.getDefaultInstance() : androidAppDeliveryData;
    }

    public AndroidAppDeliveryDataOrBuilder getAppDeliveryDataOrBuilder() {
        AndroidAppDeliveryData androidAppDeliveryData = this.appDeliveryData_;
        return androidAppDeliveryData == null ? AndroidAppDeliveryData.getDefaultInstance() : androidAppDeliveryData;
    }

    /**
     * Bit 128.
     */
    public boolean hasPurchaseRemovalData() {
        return (this.bitField0_ & 128) != 0;
    }

    /**
     * Null means unset, and the default instance is substituted.
     */
    public PurchaseRemovalData getPurchaseRemovalData() {
        PurchaseRemovalData purchaseRemovalData = this.purchaseRemovalData_;
        return purchaseRemovalData == null ? PurchaseRemovalData.getDefaultInstance() : purchaseRemovalData;
    }

    public PurchaseRemovalDataOrBuilder getPurchaseRemovalDataOrBuilder() {
        PurchaseRemovalData purchaseRemovalData = this.purchaseRemovalData_;
        return purchaseRemovalData == null ? PurchaseRemovalData.getDefaultInstance() : purchaseRemovalData;
    }

    /**
     * Bit 256.
     */
    public boolean hasUserNotificationData() {
        return (this.bitField0_ & 256) != 0;
    }

    /**
     * Same default substitution as the other nested getters.
     */
    public UserNotificationData getUserNotificationData() {
        UserNotificationData userNotificationData = this.userNotificationData_;
        return userNotificationData == null ? UserNotificationData.getDefaultInstance() : userNotificationData;
    }

    public UserNotificationDataOrBuilder getUserNotificationDataOrBuilder() {
        UserNotificationData userNotificationData = this.userNotificationData_;
        return userNotificationData == null ? UserNotificationData.getDefaultInstance() : userNotificationData;
    }

    /**
     * Bit 512.
     */
    public boolean hasInAppNotificationData() {
        return (this.bitField0_ & 512) != 0;
    }

    /**
     * Returns the stored message or InAppNotificationData's default instance.
     */
    public InAppNotificationData getInAppNotificationData() {
        InAppNotificationData inAppNotificationData = this.inAppNotificationData_;
        return inAppNotificationData == null ? InAppNotificationData.getDefaultInstance() : inAppNotificationData;
    }

    public InAppNotificationDataOrBuilder getInAppNotificationDataOrBuilder() {
        InAppNotificationData inAppNotificationData = this.inAppNotificationData_;
        return inAppNotificationData == null ? InAppNotificationData.getDefaultInstance() : inAppNotificationData;
    }

    /**
     * Bit 1024.
     */
    public boolean hasPurchaseDeclinedData() {
        return (this.bitField0_ & 1024) != 0;
    }

    /**
     * Returns the stored message or the shared empty one.
     */
    public PurchaseDeclinedData getPurchaseDeclinedData() {
        PurchaseDeclinedData purchaseDeclinedData = this.purchaseDeclinedData_;
        return purchaseDeclinedData == null ? PurchaseDeclinedData.getDefaultInstance() : purchaseDeclinedData;
    }

    public PurchaseDeclinedDataOrBuilder getPurchaseDeclinedDataOrBuilder() {
        PurchaseDeclinedData purchaseDeclinedData = this.purchaseDeclinedData_;
        return purchaseDeclinedData == null ? PurchaseDeclinedData.getDefaultInstance() : purchaseDeclinedData;
    }

    /**
     * Bit 2048, the last of the three string presence bits.
     */
    public boolean hasNotificationId() {
        return (this.bitField0_ & 2048) != 0;
    }

    /**
     * Same decode-and-cache-if-valid logic as getDocTitle, on notificationId_.
     */
    public String getNotificationId() {
        Object ref = this.notificationId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.notificationId_ = s;
        }
        return s;
    }

    /**
     * Encodes a cached String once and keeps the bytes for later serialization.
     */
    public ByteString getNotificationIdBytes() {
        Object ref = this.notificationId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.notificationId_ = b;
        return b;
    }

    /**
     * Bit 4096.
     */
    public boolean hasLibraryUpdate() {
        return (this.bitField0_ & 4096) != 0;
    }

    /**
     * Default substitution for a null libraryUpdate_.
     */
    public LibraryUpdate getLibraryUpdate() {
        LibraryUpdate libraryUpdate = this.libraryUpdate_;
        return libraryUpdate == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate;
    }

    public LibraryUpdateOrBuilder getLibraryUpdateOrBuilder() {
        LibraryUpdate libraryUpdate = this.libraryUpdate_;
        return libraryUpdate == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate;
    }

    /**
     * Bit 8192, the highest bit in use; bitField0_ needs 14 bits in total.
     */
    public boolean hasLibraryDirtyData() {
        return (this.bitField0_ & 8192) != 0;
    }

    /**
     * Returns the stored message or LibraryDirtyData's default instance.
     */
    public LibraryDirtyData getLibraryDirtyData() {
        LibraryDirtyData libraryDirtyData = this.libraryDirtyData_;
        return libraryDirtyData == null ? LibraryDirtyData.getDefaultInstance() : libraryDirtyData;
    }

    public LibraryDirtyDataOrBuilder getLibraryDirtyDataOrBuilder() {
        LibraryDirtyData libraryDirtyData = this.libraryDirtyData_;
        return libraryDirtyData == null ? LibraryDirtyData.getDefaultInstance() : libraryDirtyData;
    }

    /**
     * There are no required fields to check, so the first call caches 1 and returns true, and
     * later calls return the cached answer.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes each present field in ascending field-number order, then the unknown fields. Presence
     * bits, not values, decide what is written, matching getSerializedSize case for case.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 writes the tag and then a varint. A negative type takes the full 10-byte
            // sign-extended form.
            output.writeInt32(1, this.notificationType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(3, this.timestamp_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // writeMessage first writes the nested message's serialized size as a length prefix,
            // then its bytes.
            output.writeMessage(4, getDocId());
        }
        if ((this.bitField0_ & 8) != 0) {
            // writeString takes either stored form, writing a ByteString directly or encoding a
            // String as UTF-8.
            GeneratedMessageV3.writeString(output, 5, this.docTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            GeneratedMessageV3.writeString(output, 6, this.userEmail_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeMessage(7, getAppData());
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeMessage(8, getAppDeliveryData());
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeMessage(9, getPurchaseRemovalData());
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeMessage(10, getUserNotificationData());
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeMessage(11, getInAppNotificationData());
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeMessage(12, getPurchaseDeclinedData());
        }
        if ((this.bitField0_ & 2048) != 0) {
            GeneratedMessageV3.writeString(output, 13, this.notificationId_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeMessage(14, getLibraryUpdate());
        }
        if ((this.bitField0_ & 8192) != 0) {
            output.writeMessage(15, getLibraryDirtyData());
        }
        // Unknown fields go last, after all known fields, whatever their field numbers were.
        this.unknownFields.writeTo(output);
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed; the built message has no setters,
     * so the size cannot change afterwards. Example: with only notificationType = 5 set, the
     * result is 1 tag byte plus 1 varint byte = 2, plus the unknown fields' size.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField0_ & 1) != 0) {
            // Starts from 0 because this is the first field that can contribute. A
            // notificationType of -1 costs 10 varint bytes plus 1 tag byte, so 11.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.notificationType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A timestamp of 300 needs a 2-byte varint, so this adds 3 with its tag.
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // size.
            size += CodedOutputStream.computeMessageSize(4, getDocId());
        }
        if ((this.bitField0_ & 8) != 0) {
            // computeStringSize handles both stored forms. A 5-byte title adds 1 tag byte + 1
            // length byte + 5 = 7.
            size += GeneratedMessageV3.computeStringSize(5, this.docTitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += GeneratedMessageV3.computeStringSize(6, this.userEmail_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputStream.computeMessageSize(7, getAppData());
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeMessageSize(8, getAppDeliveryData());
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputStream.computeMessageSize(9, getPurchaseRemovalData());
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputStream.computeMessageSize(10, getUserNotificationData());
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputStream.computeMessageSize(11, getInAppNotificationData());
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputStream.computeMessageSize(12, getPurchaseDeclinedData());
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += GeneratedMessageV3.computeStringSize(13, this.notificationId_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputStream.computeMessageSize(14, getLibraryUpdate());
        }
        if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputStream.computeMessageSize(15, getLibraryDirtyData());
        }
        // Adds the unknown fields' size, mirroring the last write in writeTo.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = total;
        return total;
    }

    /**
     * Two messages are equal when every field has the same presence, every present field has the
     * same value, and the unknown fields match. A field set to its default value is not equal to
     * an unset one, even though both getters return the same thing.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Notification)) {
            // Any other object goes to the base class, which compares descriptors and field values
            // through reflection.
            return super.equals(obj);
        }
        Notification other = (Notification) obj;
        if (hasNotificationType() != other.hasNotificationType()) {
            return false;
        }
        // Each condition pairs the value check for one field with the presence check for the next,
        // so the chain returns false at the first difference.
        if ((hasNotificationType() && getNotificationType() != other.getNotificationType()) || hasTimestamp() != other.hasTimestamp()) {
            return false;
        }
        if ((hasTimestamp() && getTimestamp() != other.getTimestamp()) || hasDocId() != other.hasDocId()) {
            return false;
        }
        if ((hasDocId() && !getDocId().equals(other.getDocId())) || hasDocTitle() != other.hasDocTitle()) {
            return false;
        }
        // Compares decoded strings, so a title held as bytes in one message and as a String in the
        // other still matches when the text is the same.
        if ((hasDocTitle() && !getDocTitle().equals(other.getDocTitle())) || hasUserEmail() != other.hasUserEmail()) {
            return false;
        }
        if ((hasUserEmail() && !getUserEmail().equals(other.getUserEmail())) || hasAppData() != other.hasAppData()) {
            return false;
        }
        if ((hasAppData() && !getAppData().equals(other.getAppData())) || hasAppDeliveryData() != other.hasAppDeliveryData()) {
            return false;
        }
        if ((hasAppDeliveryData() && !getAppDeliveryData().equals(other.getAppDeliveryData())) || hasPurchaseRemovalData() != other.hasPurchaseRemovalData()) {
            return false;
        }
        if ((hasPurchaseRemovalData() && !getPurchaseRemovalData().equals(other.getPurchaseRemovalData())) || hasUserNotificationData() != other.hasUserNotificationData()) {
            return false;
        }
        if ((hasUserNotificationData() && !getUserNotificationData().equals(other.getUserNotificationData())) || hasInAppNotificationData() != other.hasInAppNotificationData()) {
            return false;
        }
        if ((hasInAppNotificationData() && !getInAppNotificationData().equals(other.getInAppNotificationData())) || hasPurchaseDeclinedData() != other.hasPurchaseDeclinedData()) {
            return false;
        }
        if ((hasPurchaseDeclinedData() && !getPurchaseDeclinedData().equals(other.getPurchaseDeclinedData())) || hasNotificationId() != other.hasNotificationId()) {
            return false;
        }
        if ((hasNotificationId() && !getNotificationId().equals(other.getNotificationId())) || hasLibraryUpdate() != other.hasLibraryUpdate()) {
            return false;
        }
        // The last two fields use the opposite form: it continues only when libraryUpdate matches
        // and dirty-data presence matches, and otherwise falls to false below.
        if ((!hasLibraryUpdate() || getLibraryUpdate().equals(other.getLibraryUpdate())) && hasLibraryDirtyData() == other.hasLibraryDirtyData()) {
            return (!hasLibraryDirtyData() || getLibraryDirtyData().equals(other.getLibraryDirtyData())) && this.unknownFields.equals(other.unknownFields);
        }
        return false;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not computed. Only present fields contribute,
     * each mixed in as ((hash * 37) + fieldNumber) * 53 + valueHash. Messages equal under equals
     * therefore hash the same.
     */
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Seed is 19 * 41 = 779 plus the descriptor's hash, so the message type also feeds into
        // the result.
        int hash = (19 * 41) + getDescriptor().hashCode();
        if (hasNotificationType()) {
            // Example: from a running hash h, notificationType 2 gives ((h * 37) + 1) * 53 + 2.
            // int overflow just wraps.
            hash = (((hash * 37) + 1) * 53) + getNotificationType();
        }
        if (hasTimestamp()) {
            // Internal.hashLong folds the 64-bit timestamp into an int by XOR-ing its high and low
            // halves.
            hash = (((hash * 37) + 3) * 53) + Internal.hashLong(getTimestamp());
        }
        if (hasDocId()) {
            hash = (((hash * 37) + 4) * 53) + getDocId().hashCode();
        }
        if (hasDocTitle()) {
            // Hashes the decoded String, consistent with equals comparing decoded strings rather
            // than stored forms.
            hash = (((hash * 37) + 5) * 53) + getDocTitle().hashCode();
        }
        if (hasUserEmail()) {
            hash = (((hash * 37) + 6) * 53) + getUserEmail().hashCode();
        }
        if (hasAppData()) {
            hash = (((hash * 37) + 7) * 53) + getAppData().hashCode();
        }
        if (hasAppDeliveryData()) {
            hash = (((hash * 37) + 8) * 53) + getAppDeliveryData().hashCode();
        }
        if (hasPurchaseRemovalData()) {
            hash = (((hash * 37) + 9) * 53) + getPurchaseRemovalData().hashCode();
        }
        if (hasUserNotificationData()) {
            hash = (((hash * 37) + 10) * 53) + getUserNotificationData().hashCode();
        }
        if (hasInAppNotificationData()) {
            hash = (((hash * 37) + 11) * 53) + getInAppNotificationData().hashCode();
        }
        if (hasPurchaseDeclinedData()) {
            hash = (((hash * 37) + 12) * 53) + getPurchaseDeclinedData().hashCode();
        }
        if (hasNotificationId()) {
            hash = (((hash * 37) + 13) * 53) + getNotificationId().hashCode();
        }
        if (hasLibraryUpdate()) {
            hash = (((hash * 37) + 14) * 53) + getLibraryUpdate().hashCode();
        }
        if (hasLibraryDirtyData()) {
            hash = (((hash * 37) + 15) * 53) + getLibraryDirtyData().hashCode();
        }
        // Final multiplication by 29 before adding the unknown fields' hash, so unknown content
        // changes the result too.
        int result = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    /**
     * Parses a complete buffer and throws InvalidProtocolBufferException on malformed bytes
     * instead of returning a partial message.
     */
    public static Notification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data);
    }

    public static Notification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data, extensionRegistry);
    }

    public static Notification parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data);
    }

    public static Notification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The byte-array form reads the whole array as one message, with no length prefix expected.
     */
    public static Notification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data);
    }

    public static Notification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Notification) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException unwraps an I/O failure hidden inside a parse exception, so callers see
     * the original IOException.
     */
    public static Notification parseFrom(InputStream input) throws IOException {
        return (Notification) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Notification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form reads a varint length first and then exactly that many bytes, so several
     * messages can be read in turn from one stream. It returns null if the stream is already at
     * its end.
     */
    public static Notification parseDelimitedFrom(InputStream input) throws IOException {
        return (Notification) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Notification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notification) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream until tag 0 or the stream's current limit.
     */
    public static Notification parseFrom(CodedInputStream input) throws IOException {
        return (Notification) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Notification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Notification) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, for which toBuilder skips the merge and returns an empty
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Seeds a new builder with every present field of prototype; nested messages are merged into
     * the empty builder's fields.
     */
    public static Builder newBuilder(Notification prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * For any instance other than the default, copies its present fields into a fresh builder
     * through mergeFrom.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder; this builder reports its changes to that
     * parent through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart whose bitField0_ uses the same bit layout as the message. Each nested
     * message has two possible homes: the plain field such as docId_, until a SingleFieldBuilderV3
     * such as docIdBuilder_ is created. After that the plain field is set to null and the field
     * builder holds the value.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements NotificationOrBuilder {
        private SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> appDataBuilder_;
        private AndroidAppNotificationData appData_;
        private SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> appDeliveryDataBuilder_;
        private AndroidAppDeliveryData appDeliveryData_;
        private int bitField0_;
        /**
         * Null until getDocIdFieldBuilder runs. Every docId accessor checks it first because the
         * plain docId_ is null from then on.
         */
        private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> docIdBuilder_;
        private DocId docId_;
        /**
         * String or ByteString, copied into the built message in whichever form it holds.
         */
        private Object docTitle_;
        private SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> inAppNotificationDataBuilder_;
        private InAppNotificationData inAppNotificationData_;
        private SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> libraryDirtyDataBuilder_;
        private LibraryDirtyData libraryDirtyData_;
        private SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> libraryUpdateBuilder_;
        private LibraryUpdate libraryUpdate_;
        private Object notificationId_;
        private int notificationType_;
        private SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> purchaseDeclinedDataBuilder_;
        private PurchaseDeclinedData purchaseDeclinedData_;
        private SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> purchaseRemovalDataBuilder_;
        private PurchaseRemovalData purchaseRemovalData_;
        private long timestamp_;
        private Object userEmail_;
        private SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> userNotificationDataBuilder_;
        private UserNotificationData userNotificationData_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Notification_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Notification_fieldAccessorTable.ensureFieldAccessorsInitialized(Notification.class, Builder.class);
        }

        /**
         * Strings start empty to match the message defaults; nested fields start null with their
         * bits clear.
         */
        private Builder() {
            this.docTitle_ = "";
            this.userEmail_ = "";
            this.notificationId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Same starting state as the no-arg constructor, but linked to a parent that hears about
         * changes.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.docTitle_ = "";
            this.userEmail_ = "";
            this.notificationId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime's alwaysUseFieldBuilders flag is on, creates all nine field builders up
         * front, so every nested value lives in a field builder from the start. Otherwise each is
         * created on the first getXBuilder call.
         */
        private void maybeForceBuilderInitialization() {
            if (Notification.alwaysUseFieldBuilders) {
                getDocIdFieldBuilder();
                getAppDataFieldBuilder();
                getAppDeliveryDataFieldBuilder();
                getPurchaseRemovalDataFieldBuilder();
                getUserNotificationDataFieldBuilder();
                getInAppNotificationDataFieldBuilder();
                getPurchaseDeclinedDataFieldBuilder();
                getLibraryUpdateFieldBuilder();
                getLibraryDirtyDataFieldBuilder();
            }
        }

        /**
         * Resets every field and clears its bit, using the complement of each bit as the mask.
         * Where a field builder exists it is cleared and kept, so later accessors keep using it.
         */
        public Builder clear() {
            super.clear();
            this.notificationType_ = 0;
            // -2 is ~1 and clears only the type bit; -3 is ~2 and clears the timestamp bit.
            this.bitField0_ &= -2;
            this.timestamp_ = 0;
            this.bitField0_ &= -3;
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> docIdFieldBuilder = this.docIdBuilder_;
            if (docIdFieldBuilder == null) {
                this.docId_ = null;
            } else {
                docIdFieldBuilder.clear();
            }
            // -5 is ~4. It is cleared after the value in either storage mode, so hasDocId reads
            // false whichever home held the value.
            this.bitField0_ &= -5;
            // Reset straight to empty. clearDocTitle reaches the same value through the default
            // instance instead.
            this.docTitle_ = "";
            this.bitField0_ &= -9;
            this.userEmail_ = "";
            this.bitField0_ &= -17;
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> appDataFieldBuilder = this.appDataBuilder_;
            if (appDataFieldBuilder == null) {
                this.appData_ = null;
            } else {
                appDataFieldBuilder.clear();
            }
            this.bitField0_ &= -33;
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> appDeliveryDataFieldBuilder = this.appDeliveryDataBuilder_;
            if (appDeliveryDataFieldBuilder == null) {
                this.appDeliveryData_ = null;
            } else {
                appDeliveryDataFieldBuilder.clear();
            }
            this.bitField0_ &= -65;
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> purchaseRemovalDataFieldBuilder = this.purchaseRemovalDataBuilder_;
            if (purchaseRemovalDataFieldBuilder == null) {
                this.purchaseRemovalData_ = null;
            } else {
                purchaseRemovalDataFieldBuilder.clear();
            }
            this.bitField0_ &= -129;
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> userNotificationDataFieldBuilder = this.userNotificationDataBuilder_;
            if (userNotificationDataFieldBuilder == null) {
                this.userNotificationData_ = null;
            } else {
                userNotificationDataFieldBuilder.clear();
            }
            this.bitField0_ &= -257;
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> inAppNotificationDataFieldBuilder = this.inAppNotificationDataBuilder_;
            if (inAppNotificationDataFieldBuilder == null) {
                this.inAppNotificationData_ = null;
            } else {
                inAppNotificationDataFieldBuilder.clear();
            }
            this.bitField0_ &= -513;
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> purchaseDeclinedDataFieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (purchaseDeclinedDataFieldBuilder == null) {
                this.purchaseDeclinedData_ = null;
            } else {
                purchaseDeclinedDataFieldBuilder.clear();
            }
            this.bitField0_ &= -1025;
            this.notificationId_ = "";
            this.bitField0_ &= -2049;
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> libraryUpdateFieldBuilder = this.libraryUpdateBuilder_;
            if (libraryUpdateFieldBuilder == null) {
                this.libraryUpdate_ = null;
            } else {
                libraryUpdateFieldBuilder.clear();
            }
            this.bitField0_ &= -4097;
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> libraryDirtyDataFieldBuilder = this.libraryDirtyDataBuilder_;
            if (libraryDirtyDataFieldBuilder == null) {
                this.libraryDirtyData_ = null;
            } else {
                libraryDirtyDataFieldBuilder.clear();
            }
            // -8193 is ~8192, the last presence bit. At this point bitField0_ is 0.
            this.bitField0_ &= -8193;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Notification_descriptor;
        }

        /**
         * The default instance serves as the empty template this builder can be compared with.
         */
        public Notification getDefaultInstanceForType() {
            return Notification.getDefaultInstance();
        }

        /**
         * Same as buildPartial but throws when isInitialized is false. For this message
         * isInitialized returns true, so build and buildPartial give the same result.
         */
        public Notification build() {
            Notification result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies each present value into a new message and rebuilds its presence bits from this
         * builder's bits. Nested fields with a field builder are built from it, and unset nested
         * fields stay null in the result, where getters substitute defaults. Afterwards the
         * builder can keep changing without affecting the result.
         */
        public Notification buildPartial() {
            Notification result = new Notification(this);
            int from_bitField0_ = this.bitField0_;
            // Collects the result's bits one field at a time alongside the value copies, so a bit
            // is set only where its value was handled.
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.notificationType_ = this.notificationType_;
                // 0 | 1 is simply 1, since the type is the first bit.
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.timestamp_ = this.timestamp_;
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 4) != 0) {
                SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
                if (fieldBuilder == null) {
                    result.docId_ = this.docId_;
                } else {
                    // Builds from the field builder, which also reflects any edits made through
                    // getDocIdBuilder.
                    result.docId_ = fieldBuilder.build();
                }
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 8) != 0) {
                to_bitField0_ |= 8;
            }
            // Copied whether or not bit 8 is set. With the bit clear, the result's hasDocTitle is
            // false and getDocTitle returns whatever this field held, normally empty.
            result.docTitle_ = this.docTitle_;
            if ((from_bitField0_ & 16) != 0) {
                to_bitField0_ |= 16;
            }
            // Also copied regardless of bit 16, for the same reason as the title.
            result.userEmail_ = this.userEmail_;
            if ((from_bitField0_ & 32) != 0) {
                SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
                if (fieldBuilder == null) {
                    result.appData_ = this.appData_;
                } else {
                    result.appData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 32;
            }
            if ((from_bitField0_ & 64) != 0) {
                SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
                if (fieldBuilder == null) {
                    result.appDeliveryData_ = this.appDeliveryData_;
                } else {
                    result.appDeliveryData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 64;
            }
            if ((from_bitField0_ & 128) != 0) {
                SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
                if (fieldBuilder == null) {
                    result.purchaseRemovalData_ = this.purchaseRemovalData_;
                } else {
                    result.purchaseRemovalData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 128;
            }
            if ((from_bitField0_ & 256) != 0) {
                SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
                if (fieldBuilder == null) {
                    result.userNotificationData_ = this.userNotificationData_;
                } else {
                    result.userNotificationData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 256;
            }
            if ((from_bitField0_ & 512) != 0) {
                SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
                if (fieldBuilder == null) {
                    result.inAppNotificationData_ = this.inAppNotificationData_;
                } else {
                    result.inAppNotificationData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 512;
            }
            if ((from_bitField0_ & 1024) != 0) {
                SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
                if (fieldBuilder == null) {
                    result.purchaseDeclinedData_ = this.purchaseDeclinedData_;
                } else {
                    result.purchaseDeclinedData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 1024;
            }
            if ((from_bitField0_ & 2048) != 0) {
                to_bitField0_ |= 2048;
            }
            // Copied unconditionally like the other two strings; presence comes only from bit 2048
            // in to_bitField0_.
            result.notificationId_ = this.notificationId_;
            if ((from_bitField0_ & 4096) != 0) {
                SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
                if (fieldBuilder == null) {
                    result.libraryUpdate_ = this.libraryUpdate_;
                } else {
                    result.libraryUpdate_ = fieldBuilder.build();
                }
                to_bitField0_ |= 4096;
            }
            if ((from_bitField0_ & 8192) != 0) {
                SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
                if (fieldBuilder == null) {
                    result.libraryDirtyData_ = this.libraryDirtyData_;
                } else {
                    result.libraryDirtyData_ = fieldBuilder.build();
                }
                to_bitField0_ |= 8192;
            }
            // Presence bits are assigned in one store after all values are in place.
            result.bitField0_ = to_bitField0_;
            // onBuilt lets the next change to this builder be reported to a parent again.
            onBuilt();
            return result;
        }

        /**
         * This and the following reflection overrides only narrow the return type to Builder so
         * that chained calls keep their type.
         */
        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path for another Notification. Any other message goes through the base
         * class's descriptor-driven merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof Notification) {
                return mergeFrom((Notification) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Present fields in other overwrite scalars and strings here and are merged into nested
         * messages; absent fields leave this builder alone. Example: this has timestamp 10 and a
         * docId, other has only timestamp 20, so the timestamp becomes 20 and the docId is kept.
         * The default instance returns at once because it has nothing present.
         */
        public Builder mergeFrom(Notification other) {
            if (other == Notification.getDefaultInstance()) {
                return this;
            }
            if (other.hasNotificationType()) {
                setNotificationType(other.getNotificationType());
            }
            if (other.hasTimestamp()) {
                setTimestamp(other.getTimestamp());
            }
            if (other.hasDocId()) {
                // Merges rather than replaces, so fields set in this builder's docId survive
                // unless other's docId sets them too.
                mergeDocId(other.getDocId());
            }
            if (other.hasDocTitle()) {
                this.bitField0_ |= 8;
                // Copies the raw stored object, String or ByteString, so no decoding or encoding
                // happens during the merge.
                this.docTitle_ = other.docTitle_;
                onChanged();
            }
            if (other.hasUserEmail()) {
                this.bitField0_ |= 16;
                this.userEmail_ = other.userEmail_;
                onChanged();
            }
            if (other.hasAppData()) {
                mergeAppData(other.getAppData());
            }
            if (other.hasAppDeliveryData()) {
                mergeAppDeliveryData(other.getAppDeliveryData());
            }
            if (other.hasPurchaseRemovalData()) {
                mergePurchaseRemovalData(other.getPurchaseRemovalData());
            }
            if (other.hasUserNotificationData()) {
                mergeUserNotificationData(other.getUserNotificationData());
            }
            if (other.hasInAppNotificationData()) {
                mergeInAppNotificationData(other.getInAppNotificationData());
            }
            if (other.hasPurchaseDeclinedData()) {
                mergePurchaseDeclinedData(other.getPurchaseDeclinedData());
            }
            if (other.hasNotificationId()) {
                this.bitField0_ |= 2048;
                this.notificationId_ = other.notificationId_;
                onChanged();
            }
            if (other.hasLibraryUpdate()) {
                mergeLibraryUpdate(other.getLibraryUpdate());
            }
            if (other.hasLibraryDirtyData()) {
                mergeLibraryDirtyData(other.getLibraryDirtyData());
            }
            // Unknown fields are combined with this builder's rather than replacing them;
            // onChanged then notifies any parent once for the whole merge.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * The builder has nothing to check either, matching the message's isInitialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a separate message first and merges it afterwards, so after a clean parse
         * this builder changes only at the end. On failure, the fields read before the error are
         * still merged in before the exception is rethrown, leaving this builder partly updated.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Notification parsedMessage = null;
            Notification fullMessage;
            try {
                try {
                    fullMessage = (Notification) Notification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Notification) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the parse error
                    // wrapped one, so callers see the original I/O failure.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (fullMessage != null) {
                mergeFrom(fullMessage);
            }
            return this;
        }

        /**
         * Reads bit 1 of the builder's own bits, which may differ from any message built earlier.
         */
        public boolean hasNotificationType() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getNotificationType() {
            return this.notificationType_;
        }

        /**
         * Sets bit 1 even for 0, so an explicit 0 is written by writeTo; onChanged notifies a
         * parent builder.
         */
        public Builder setNotificationType(int value) {
            this.bitField0_ |= 1;
            this.notificationType_ = value;
            onChanged();
            return this;
        }

        /**
         * -2 is ~1. The value returns to 0 and presence is dropped, so writeTo skips field 1.
         */
        public Builder clearNotificationType() {
            this.bitField0_ &= -2;
            this.notificationType_ = 0;
            onChanged();
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 2) != 0;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Any long is accepted. A negative timestamp costs a 10-byte varint when written.
         */
        public Builder setTimestamp(long value) {
            this.bitField0_ |= 2;
            this.timestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * -3 is ~2, which clears only the timestamp bit.
         */
        public Builder clearTimestamp() {
            this.bitField0_ &= -3;
            this.timestamp_ = 0;
            onChanged();
            return this;
        }

        /**
         * Bit 4 of the builder, set by setDocId, mergeDocId, getDocIdBuilder or merging a message
         * that has a docId.
         */
        public boolean hasDocId() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Prefers the field builder when one exists, since the plain docId_ is null from then on.
         */
        public DocId getDocId() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder == null) {
                DocId docId = this.docId_;
                return docId == null ? DocId.getDefaultInstance() : docId;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replaces rather than merges. Without a field builder, a null value triggers throw null,
         * which raises NullPointerException before the bit changes; with a field builder, the
         * value goes to setMessage.
         */
        public Builder setDocId(DocId value) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.docId_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Builds builderForValue right away and stores that snapshot, so later edits to
         * builderForValue do not reach this field.
         */
        public Builder setDocId(DocId.Builder builderForValue) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder == null) {
                this.docId_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Merges only when a real value is already here. With bit 4 clear, a null field or the
         * shared empty DocId, value simply replaces it. Otherwise a new DocId builder seeded from
         * the current value takes value on top, so value's set fields win and the rest are kept.
         * Bit 4 ends up set either way.
         */
        public Builder mergeDocId(DocId value) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder == null) {
                DocId current;
                if ((this.bitField0_ & 4) == 0 || (current = this.docId_) == null || current == DocId.getDefaultInstance()) {
                    this.docId_ = value;
                } else {
                    this.docId_ = DocId.newBuilder(this.docId_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * -5 is ~4. In field-builder mode the field builder is cleared but kept, and later
         * accessors go through it.
         */
        public Builder clearDocId() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder == null) {
                this.docId_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Marks docId present before returning. Just asking for the builder makes hasDocId true,
         * and an empty DocId is written if nothing is filled in. Storage also switches to the
         * field builder for good.
         */
        public DocId.Builder getDocIdBuilder() {
            this.bitField0_ |= 4;
            onChanged();
            return (DocId.Builder) getDocIdFieldBuilder().getBuilder();
        }

        /**
         * Returns the live sub-builder view when one exists, which avoids building a message;
         * otherwise the stored DocId or the default.
         */
        public DocIdOrBuilder getDocIdOrBuilder() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> fieldBuilder = this.docIdBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            DocId docId = this.docId_;
            return docId == null ? DocId.getDefaultInstance() : docId;
        }

        /**
         * Moves the current value, or the default when unset, into a new field builder with this
         * builder as its parent. It then nulls docId_ so the value has a single home. isClean
         * tells the field builder whether its changes need reporting upward.
         */
        private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> getDocIdFieldBuilder() {
            if (this.docIdBuilder_ == null) {
                this.docIdBuilder_ = new SingleFieldBuilderV3<>(getDocId(), getParentForChildren(), isClean());
                this.docId_ = null;
            }
            return this.docIdBuilder_;
        }

        public boolean hasDocTitle() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Same lazy decode-and-cache as the message's getDocTitle, working on the builder's own
         * field.
         */
        public String getDocTitle() {
            Object ref = this.docTitle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.docTitle_ = s;
            }
            return s;
        }

        /**
         * Encodes a String once and keeps the bytes, as in the message.
         */
        public ByteString getDocTitleBytes() {
            Object ref = this.docTitle_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.docTitle_ = b;
            return b;
        }

        /**
         * A null value triggers throw null, raising NullPointerException before anything changes.
         * Any other string, including empty, sets bit 8.
         */
        public Builder setDocTitle(String value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.docTitle_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Resets to the default instance's title, which the private constructor set to empty, and
         * clears bit 8 (-9 is ~8).
         */
        public Builder clearDocTitle() {
            this.bitField0_ &= -9;
            this.docTitle_ = Notification.getDefaultInstance().getDocTitle();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking them. Invalid UTF-8 stays as bytes, and getDocTitle
         * decodes it with replacements on each call without caching.
         */
        public Builder setDocTitleBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.docTitle_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Bit 16 of the builder.
         */
        public boolean hasUserEmail() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Builder-side copy of the lazy decode; a valid UTF-8 ByteString becomes a cached String.
         */
        public String getUserEmail() {
            Object ref = this.userEmail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.userEmail_ = s;
            }
            return s;
        }

        /**
         * Builder-side copy of the lazy encode used by getUserEmailBytes.
         */
        public ByteString getUserEmailBytes() {
            Object ref = this.userEmail_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.userEmail_ = b;
            return b;
        }

        /**
         * Null is rejected through throw null; any other value sets bit 16 and replaces the stored
         * form.
         */
        public Builder setUserEmail(String value) {
            if (value != null) {
                this.bitField0_ |= 16;
                this.userEmail_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * -17 is ~16. The value comes back as the default instance's empty email.
         */
        public Builder clearUserEmail() {
            this.bitField0_ &= -17;
            this.userEmail_ = Notification.getDefaultInstance().getUserEmail();
            onChanged();
            return this;
        }

        /**
         * Raw bytes are kept as given, and decoding waits until getUserEmail.
         */
        public Builder setUserEmailBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 16;
                this.userEmail_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Bit 32 of the builder.
         */
        public boolean hasAppData() {
            return (this.bitField0_ & 32) != 0;
        }

        /**
         * Reads from the field builder once it exists, otherwise from appData_ with default
         * substitution.
         */
        public AndroidAppNotificationData getAppData() {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder == null) {
                AndroidAppNotificationData androidAppNotificationData = this.appData_;
                return androidAppNotificationData == null ? AndroidAppNotificationData.getDefaultInstance() : androidAppNotificationData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replaces the stored app data outright. A null value with no field builder raises
         * NullPointerException through throw null.
         */
        public Builder setAppData(AndroidAppNotificationData value) {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.appData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Takes a snapshot by calling build, so the passed builder can be reused afterwards
         * without affecting this field.
         */
        public Builder setAppData(AndroidAppNotificationData.Builder builderForValue) {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder == null) {
                this.appData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Same rule as mergeDocId with bit 32: a plain replacement when nothing real is stored, a
         * field-by-field merge through a fresh AndroidAppNotificationData builder otherwise.
         */
        public Builder mergeAppData(AndroidAppNotificationData value) {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder == null) {
                AndroidAppNotificationData current;
                if ((this.bitField0_ & 32) == 0 || (current = this.appData_) == null || current == AndroidAppNotificationData.getDefaultInstance()) {
                    this.appData_ = value;
                } else {
                    this.appData_ = AndroidAppNotificationData.newBuilder(this.appData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * -33 is ~32. Clears the value in whichever home holds it, then drops the bit.
         */
        public Builder clearAppData() {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder == null) {
                this.appData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Sets bit 32 before handing out the sub-builder, so the field counts as present even if
         * the caller never writes to it.
         */
        public AndroidAppNotificationData.Builder getAppDataBuilder() {
            this.bitField0_ |= 32;
            onChanged();
            return (AndroidAppNotificationData.Builder) getAppDataFieldBuilder().getBuilder();
        }

        /**
         * Avoids building when a sub-builder exists by returning its read-only view.
         */
        public AndroidAppNotificationDataOrBuilder getAppDataOrBuilder() {
            SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> fieldBuilder = this.appDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            AndroidAppNotificationData androidAppNotificationData = this.appData_;
            return androidAppNotificationData == null ? AndroidAppNotificationData.getDefaultInstance() : androidAppNotificationData;
        }

        /**
         * First call moves the current value into the field builder and nulls appData_; later
         * calls return the same field builder.
         */
        private SingleFieldBuilderV3<AndroidAppNotificationData, AndroidAppNotificationData.Builder, AndroidAppNotificationDataOrBuilder> getAppDataFieldBuilder() {
            if (this.appDataBuilder_ == null) {
                this.appDataBuilder_ = new SingleFieldBuilderV3<>(getAppData(), getParentForChildren(), isClean());
                this.appData_ = null;
            }
            return this.appDataBuilder_;
        }

        /**
         * Bit 64 of the builder.
         */
        public boolean hasAppDeliveryData() {
            return (this.bitField0_ & 64) != 0;
        }

        /**
         * Two-home lookup: the field builder first, then appDeliveryData_, then the default
         * instance.
         */
        public AndroidAppDeliveryData getAppDeliveryData() {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder == null) {
                AndroidAppDeliveryData androidAppDeliveryData = this.appDeliveryData_;
                return androidAppDeliveryData == null ? AndroidAppDeliveryData.getDefaultInstance() : androidAppDeliveryData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replaces the value; the bit is set only after the store succeeds, so a rejected null
         * leaves bit 64 unchanged.
         */
        public Builder setAppDeliveryData(AndroidAppDeliveryData value) {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.appDeliveryData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * Calls build on the given builder before storing, so its later edits stay out of this
         * field.
         */
        public Builder setAppDeliveryData(AndroidAppDeliveryData.Builder builderForValue) {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder == null) {
                this.appDeliveryData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * Replaces when bit 64 is clear or the stored value is null or the shared default;
         * otherwise merges value over the stored one.
         */
        public Builder mergeAppDeliveryData(AndroidAppDeliveryData value) {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder == null) {
                AndroidAppDeliveryData current;
                if ((this.bitField0_ & 64) == 0 || (current = this.appDeliveryData_) == null || current == AndroidAppDeliveryData.getDefaultInstance()) {
                    this.appDeliveryData_ = value;
                } else {
                    this.appDeliveryData_ = AndroidAppDeliveryData.newBuilder(this.appDeliveryData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * -65 is ~64.
         */
        public Builder clearAppDeliveryData() {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder == null) {
                this.appDeliveryData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Turns bit 64 on and moves storage into the field builder; the returned builder edits
         * this field in place.
         */
        public AndroidAppDeliveryData.Builder getAppDeliveryDataBuilder() {
            this.bitField0_ |= 64;
            onChanged();
            return (AndroidAppDeliveryData.Builder) getAppDeliveryDataFieldBuilder().getBuilder();
        }

        /**
         * Returns the live sub-builder view when present, else the stored message or the default.
         */
        public AndroidAppDeliveryDataOrBuilder getAppDeliveryDataOrBuilder() {
            SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> fieldBuilder = this.appDeliveryDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            AndroidAppDeliveryData androidAppDeliveryData = this.appDeliveryData_;
            return androidAppDeliveryData == null ? AndroidAppDeliveryData.getDefaultInstance() : androidAppDeliveryData;
        }

        /**
         * Lazily created, and after that appDeliveryData_ stays null.
         */
        private SingleFieldBuilderV3<AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder> getAppDeliveryDataFieldBuilder() {
            if (this.appDeliveryDataBuilder_ == null) {
                this.appDeliveryDataBuilder_ = new SingleFieldBuilderV3<>(getAppDeliveryData(), getParentForChildren(), isClean());
                this.appDeliveryData_ = null;
            }
            return this.appDeliveryDataBuilder_;
        }

        /**
         * Bit 128 of the builder.
         */
        public boolean hasPurchaseRemovalData() {
            return (this.bitField0_ & 128) != 0;
        }

        /**
         * Falls back to the default instance when neither home holds a value.
         */
        public PurchaseRemovalData getPurchaseRemovalData() {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder == null) {
                PurchaseRemovalData purchaseRemovalData = this.purchaseRemovalData_;
                return purchaseRemovalData == null ? PurchaseRemovalData.getDefaultInstance() : purchaseRemovalData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Plain replacement under bit 128; a null value is rejected through throw null when no
         * field builder exists.
         */
        public Builder setPurchaseRemovalData(PurchaseRemovalData value) {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.purchaseRemovalData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * Stores a built snapshot of builderForValue.
         */
        public Builder setPurchaseRemovalData(PurchaseRemovalData.Builder builderForValue) {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder == null) {
                this.purchaseRemovalData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * Merges into an existing non-default value, or replaces when nothing real is stored; bit
         * 128 is set either way.
         */
        public Builder mergePurchaseRemovalData(PurchaseRemovalData value) {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder == null) {
                PurchaseRemovalData current;
                if ((this.bitField0_ & 128) == 0 || (current = this.purchaseRemovalData_) == null || current == PurchaseRemovalData.getDefaultInstance()) {
                    this.purchaseRemovalData_ = value;
                } else {
                    this.purchaseRemovalData_ = PurchaseRemovalData.newBuilder(this.purchaseRemovalData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * -129 is ~128. Afterwards getPurchaseRemovalData returns the default instance again.
         */
        public Builder clearPurchaseRemovalData() {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder == null) {
                this.purchaseRemovalData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -129;
            return this;
        }

        /**
         * Marks the field present and returns a sub-builder whose edits show up in the next
         * buildPartial.
         */
        public PurchaseRemovalData.Builder getPurchaseRemovalDataBuilder() {
            this.bitField0_ |= 128;
            onChanged();
            return (PurchaseRemovalData.Builder) getPurchaseRemovalDataFieldBuilder().getBuilder();
        }

        /**
         * Gives a read-only view without building.
         */
        public PurchaseRemovalDataOrBuilder getPurchaseRemovalDataOrBuilder() {
            SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> fieldBuilder = this.purchaseRemovalDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            PurchaseRemovalData purchaseRemovalData = this.purchaseRemovalData_;
            return purchaseRemovalData == null ? PurchaseRemovalData.getDefaultInstance() : purchaseRemovalData;
        }

        /**
         * Seeds the field builder from getPurchaseRemovalData, so an unset field starts from the
         * default instance.
         */
        private SingleFieldBuilderV3<PurchaseRemovalData, PurchaseRemovalData.Builder, PurchaseRemovalDataOrBuilder> getPurchaseRemovalDataFieldBuilder() {
            if (this.purchaseRemovalDataBuilder_ == null) {
                this.purchaseRemovalDataBuilder_ = new SingleFieldBuilderV3<>(getPurchaseRemovalData(), getParentForChildren(), isClean());
                this.purchaseRemovalData_ = null;
            }
            return this.purchaseRemovalDataBuilder_;
        }

        /**
         * Bit 256 of the builder.
         */
        public boolean hasUserNotificationData() {
            return (this.bitField0_ & 256) != 0;
        }

        /**
         * Field builder first, then the plain field with default substitution.
         */
        public UserNotificationData getUserNotificationData() {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder == null) {
                UserNotificationData userNotificationData = this.userNotificationData_;
                return userNotificationData == null ? UserNotificationData.getDefaultInstance() : userNotificationData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replaces under bit 256. In field-builder mode the value goes to setMessage, and the
         * plain field stays null.
         */
        public Builder setUserNotificationData(UserNotificationData value) {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.userNotificationData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * Snapshot via build, stored in whichever home is active.
         */
        public Builder setUserNotificationData(UserNotificationData.Builder builderForValue) {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder == null) {
                this.userNotificationData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * Same merge-or-replace rule, keyed on bit 256 and the UserNotificationData default
         * instance.
         */
        public Builder mergeUserNotificationData(UserNotificationData value) {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder == null) {
                UserNotificationData current;
                if ((this.bitField0_ & 256) == 0 || (current = this.userNotificationData_) == null || current == UserNotificationData.getDefaultInstance()) {
                    this.userNotificationData_ = value;
                } else {
                    this.userNotificationData_ = UserNotificationData.newBuilder(this.userNotificationData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * -257 is ~256.
         */
        public Builder clearUserNotificationData() {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder == null) {
                this.userNotificationData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -257;
            return this;
        }

        /**
         * Getting the builder is enough to make hasUserNotificationData true.
         */
        public UserNotificationData.Builder getUserNotificationDataBuilder() {
            this.bitField0_ |= 256;
            onChanged();
            return (UserNotificationData.Builder) getUserNotificationDataFieldBuilder().getBuilder();
        }

        /**
         * Read-only view without building.
         */
        public UserNotificationDataOrBuilder getUserNotificationDataOrBuilder() {
            SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> fieldBuilder = this.userNotificationDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            UserNotificationData userNotificationData = this.userNotificationData_;
            return userNotificationData == null ? UserNotificationData.getDefaultInstance() : userNotificationData;
        }

        /**
         * One-time switch of this field into field-builder storage.
         */
        private SingleFieldBuilderV3<UserNotificationData, UserNotificationData.Builder, UserNotificationDataOrBuilder> getUserNotificationDataFieldBuilder() {
            if (this.userNotificationDataBuilder_ == null) {
                this.userNotificationDataBuilder_ = new SingleFieldBuilderV3<>(getUserNotificationData(), getParentForChildren(), isClean());
                this.userNotificationData_ = null;
            }
            return this.userNotificationDataBuilder_;
        }

        /**
         * Bit 512 of the builder.
         */
        public boolean hasInAppNotificationData() {
            return (this.bitField0_ & 512) != 0;
        }

        /**
         * Two-home lookup with default substitution, as for the other nested fields.
         */
        public InAppNotificationData getInAppNotificationData() {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder == null) {
                InAppNotificationData inAppNotificationData = this.inAppNotificationData_;
                return inAppNotificationData == null ? InAppNotificationData.getDefaultInstance() : inAppNotificationData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replaces under bit 512; a null value with no field builder throws NullPointerException.
         */
        public Builder setInAppNotificationData(InAppNotificationData value) {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.inAppNotificationData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Builds builderForValue once and stores the result.
         */
        public Builder setInAppNotificationData(InAppNotificationData.Builder builderForValue) {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder == null) {
                this.inAppNotificationData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Merge-or-replace keyed on bit 512 and the InAppNotificationData default instance.
         */
        public Builder mergeInAppNotificationData(InAppNotificationData value) {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder == null) {
                InAppNotificationData current;
                if ((this.bitField0_ & 512) == 0 || (current = this.inAppNotificationData_) == null || current == InAppNotificationData.getDefaultInstance()) {
                    this.inAppNotificationData_ = value;
                } else {
                    this.inAppNotificationData_ = InAppNotificationData.newBuilder(this.inAppNotificationData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * -513 is ~512.
         */
        public Builder clearInAppNotificationData() {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder == null) {
                this.inAppNotificationData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -513;
            return this;
        }

        /**
         * Sets bit 512 and returns the field builder's editable builder.
         */
        public InAppNotificationData.Builder getInAppNotificationDataBuilder() {
            this.bitField0_ |= 512;
            onChanged();
            return (InAppNotificationData.Builder) getInAppNotificationDataFieldBuilder().getBuilder();
        }

        /**
         * Read-only view without building.
         */
        public InAppNotificationDataOrBuilder getInAppNotificationDataOrBuilder() {
            SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> fieldBuilder = this.inAppNotificationDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            InAppNotificationData inAppNotificationData = this.inAppNotificationData_;
            return inAppNotificationData == null ? InAppNotificationData.getDefaultInstance() : inAppNotificationData;
        }

        /**
         * Moves the value into a new field builder and nulls inAppNotificationData_.
         */
        private SingleFieldBuilderV3<InAppNotificationData, InAppNotificationData.Builder, InAppNotificationDataOrBuilder> getInAppNotificationDataFieldBuilder() {
            if (this.inAppNotificationDataBuilder_ == null) {
                this.inAppNotificationDataBuilder_ = new SingleFieldBuilderV3<>(getInAppNotificationData(), getParentForChildren(), isClean());
                this.inAppNotificationData_ = null;
            }
            return this.inAppNotificationDataBuilder_;
        }

        /**
         * Bit 1024 of the builder.
         */
        public boolean hasPurchaseDeclinedData() {
            return (this.bitField0_ & 1024) != 0;
        }

        /**
         * Field builder first, then plain field, then default.
         */
        public PurchaseDeclinedData getPurchaseDeclinedData() {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder == null) {
                PurchaseDeclinedData purchaseDeclinedData = this.purchaseDeclinedData_;
                return purchaseDeclinedData == null ? PurchaseDeclinedData.getDefaultInstance() : purchaseDeclinedData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Plain replacement under bit 1024, with null rejected through throw null.
         */
        public Builder setPurchaseDeclinedData(PurchaseDeclinedData value) {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.purchaseDeclinedData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Stores a built snapshot; later edits to the passed builder are not seen.
         */
        public Builder setPurchaseDeclinedData(PurchaseDeclinedData.Builder builderForValue) {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder == null) {
                this.purchaseDeclinedData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Merge-or-replace keyed on bit 1024 and the PurchaseDeclinedData default instance.
         */
        public Builder mergePurchaseDeclinedData(PurchaseDeclinedData value) {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder == null) {
                PurchaseDeclinedData current;
                if ((this.bitField0_ & 1024) == 0 || (current = this.purchaseDeclinedData_) == null || current == PurchaseDeclinedData.getDefaultInstance()) {
                    this.purchaseDeclinedData_ = value;
                } else {
                    this.purchaseDeclinedData_ = PurchaseDeclinedData.newBuilder(this.purchaseDeclinedData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * -1025 is ~1024.
         */
        public Builder clearPurchaseDeclinedData() {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder == null) {
                this.purchaseDeclinedData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -1025;
            return this;
        }

        /**
         * Marks present and switches to field-builder storage for this field.
         */
        public PurchaseDeclinedData.Builder getPurchaseDeclinedDataBuilder() {
            this.bitField0_ |= 1024;
            onChanged();
            return (PurchaseDeclinedData.Builder) getPurchaseDeclinedDataFieldBuilder().getBuilder();
        }

        /**
         * Read-only view without building.
         */
        public PurchaseDeclinedDataOrBuilder getPurchaseDeclinedDataOrBuilder() {
            SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> fieldBuilder = this.purchaseDeclinedDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            PurchaseDeclinedData purchaseDeclinedData = this.purchaseDeclinedData_;
            return purchaseDeclinedData == null ? PurchaseDeclinedData.getDefaultInstance() : purchaseDeclinedData;
        }

        /**
         * One-time move of the value into a field builder.
         */
        private SingleFieldBuilderV3<PurchaseDeclinedData, PurchaseDeclinedData.Builder, PurchaseDeclinedDataOrBuilder> getPurchaseDeclinedDataFieldBuilder() {
            if (this.purchaseDeclinedDataBuilder_ == null) {
                this.purchaseDeclinedDataBuilder_ = new SingleFieldBuilderV3<>(getPurchaseDeclinedData(), getParentForChildren(), isClean());
                this.purchaseDeclinedData_ = null;
            }
            return this.purchaseDeclinedDataBuilder_;
        }

        /**
         * Bit 2048 of the builder.
         */
        public boolean hasNotificationId() {
            return (this.bitField0_ & 2048) != 0;
        }

        /**
         * Lazy decode with caching only for valid UTF-8, as with the other builder strings.
         */
        public String getNotificationId() {
            Object ref = this.notificationId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.notificationId_ = s;
            }
            return s;
        }

        /**
         * Lazy encode, storing the bytes for reuse.
         */
        public ByteString getNotificationIdBytes() {
            Object ref = this.notificationId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.notificationId_ = b;
            return b;
        }

        /**
         * Null is rejected through throw null; otherwise bit 2048 is set and the String stored.
         */
        public Builder setNotificationId(String value) {
            if (value != null) {
                this.bitField0_ |= 2048;
                this.notificationId_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * -2049 is ~2048. The value is reset to the default instance's empty id.
         */
        public Builder clearNotificationId() {
            this.bitField0_ &= -2049;
            this.notificationId_ = Notification.getDefaultInstance().getNotificationId();
            onChanged();
            return this;
        }

        /**
         * Raw bytes are stored unchecked under bit 2048.
         */
        public Builder setNotificationIdBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 2048;
                this.notificationId_ = value;
                onChanged();
                return this;
            }
            throw null;
        }

        /**
         * Bit 4096 of the builder.
         */
        public boolean hasLibraryUpdate() {
            return (this.bitField0_ & 4096) != 0;
        }

        /**
         * Field builder first, then libraryUpdate_, then the default.
         */
        public LibraryUpdate getLibraryUpdate() {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder == null) {
                LibraryUpdate libraryUpdate = this.libraryUpdate_;
                return libraryUpdate == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replacement under bit 4096; a null value with no field builder throws
         * NullPointerException.
         */
        public Builder setLibraryUpdate(LibraryUpdate value) {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.libraryUpdate_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 4096;
            return this;
        }

        /**
         * Snapshot of builderForValue via build.
         */
        public Builder setLibraryUpdate(LibraryUpdate.Builder builderForValue) {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder == null) {
                this.libraryUpdate_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 4096;
            return this;
        }

        /**
         * Merge-or-replace keyed on bit 4096 and the LibraryUpdate default instance.
         */
        public Builder mergeLibraryUpdate(LibraryUpdate value) {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder == null) {
                LibraryUpdate current;
                if ((this.bitField0_ & 4096) == 0 || (current = this.libraryUpdate_) == null || current == LibraryUpdate.getDefaultInstance()) {
                    this.libraryUpdate_ = value;
                } else {
                    this.libraryUpdate_ = LibraryUpdate.newBuilder(this.libraryUpdate_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 4096;
            return this;
        }

        /**
         * -4097 is ~4096.
         */
        public Builder clearLibraryUpdate() {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder == null) {
                this.libraryUpdate_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -4097;
            return this;
        }

        /**
         * Marks present before returning the editable sub-builder.
         */
        public LibraryUpdate.Builder getLibraryUpdateBuilder() {
            this.bitField0_ |= 4096;
            onChanged();
            return (LibraryUpdate.Builder) getLibraryUpdateFieldBuilder().getBuilder();
        }

        /**
         * Read-only view without building.
         */
        public LibraryUpdateOrBuilder getLibraryUpdateOrBuilder() {
            SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> fieldBuilder = this.libraryUpdateBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            LibraryUpdate libraryUpdate = this.libraryUpdate_;
            return libraryUpdate == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate;
        }

        /**
         * Lazily creates the field builder and empties libraryUpdate_.
         */
        private SingleFieldBuilderV3<LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder> getLibraryUpdateFieldBuilder() {
            if (this.libraryUpdateBuilder_ == null) {
                this.libraryUpdateBuilder_ = new SingleFieldBuilderV3<>(getLibraryUpdate(), getParentForChildren(), isClean());
                this.libraryUpdate_ = null;
            }
            return this.libraryUpdateBuilder_;
        }

        /**
         * Bit 8192 of the builder, the highest presence bit.
         */
        public boolean hasLibraryDirtyData() {
            return (this.bitField0_ & 8192) != 0;
        }

        /**
         * Two-home lookup with default substitution.
         */
        public LibraryDirtyData getLibraryDirtyData() {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder == null) {
                LibraryDirtyData libraryDirtyData = this.libraryDirtyData_;
                return libraryDirtyData == null ? LibraryDirtyData.getDefaultInstance() : libraryDirtyData;
            }
            return fieldBuilder.getMessage();
        }

        /**
         * Replacement under bit 8192, with null rejected through throw null.
         */
        public Builder setLibraryDirtyData(LibraryDirtyData value) {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder == null) {
                if (value != null) {
                    this.libraryDirtyData_ = value;
                    onChanged();
                } else {
                    throw null;
                }
            } else {
                fieldBuilder.setMessage(value);
            }
            this.bitField0_ |= 8192;
            return this;
        }

        /**
         * Stores the built snapshot of builderForValue.
         */
        public Builder setLibraryDirtyData(LibraryDirtyData.Builder builderForValue) {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder == null) {
                this.libraryDirtyData_ = builderForValue.build();
                onChanged();
            } else {
                fieldBuilder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 8192;
            return this;
        }

        /**
         * Merge-or-replace keyed on bit 8192 and the LibraryDirtyData default instance.
         */
        public Builder mergeLibraryDirtyData(LibraryDirtyData value) {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder == null) {
                LibraryDirtyData current;
                if ((this.bitField0_ & 8192) == 0 || (current = this.libraryDirtyData_) == null || current == LibraryDirtyData.getDefaultInstance()) {
                    this.libraryDirtyData_ = value;
                } else {
                    this.libraryDirtyData_ = LibraryDirtyData.newBuilder(this.libraryDirtyData_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                fieldBuilder.mergeFrom(value);
            }
            this.bitField0_ |= 8192;
            return this;
        }

        /**
         * -8193 is ~8192.
         */
        public Builder clearLibraryDirtyData() {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder == null) {
                this.libraryDirtyData_ = null;
                onChanged();
            } else {
                fieldBuilder.clear();
            }
            this.bitField0_ &= -8193;
            return this;
        }

        /**
         * Sets bit 8192 and returns the sub-builder, so an untouched builder still leads to an
         * empty LibraryDirtyData being written.
         */
        public LibraryDirtyData.Builder getLibraryDirtyDataBuilder() {
            this.bitField0_ |= 8192;
            onChanged();
            return (LibraryDirtyData.Builder) getLibraryDirtyDataFieldBuilder().getBuilder();
        }

        /**
         * Read-only view without building.
         */
        public LibraryDirtyDataOrBuilder getLibraryDirtyDataOrBuilder() {
            SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> fieldBuilder = this.libraryDirtyDataBuilder_;
            if (fieldBuilder != null) {
                return fieldBuilder.getMessageOrBuilder();
            }
            LibraryDirtyData libraryDirtyData = this.libraryDirtyData_;
            return libraryDirtyData == null ? LibraryDirtyData.getDefaultInstance() : libraryDirtyData;
        }

        /**
         * One-time switch to field-builder storage for the last nested field.
         */
        private SingleFieldBuilderV3<LibraryDirtyData, LibraryDirtyData.Builder, LibraryDirtyDataOrBuilder> getLibraryDirtyDataFieldBuilder() {
            if (this.libraryDirtyDataBuilder_ == null) {
                this.libraryDirtyDataBuilder_ = new SingleFieldBuilderV3<>(getLibraryDirtyData(), getParentForChildren(), isClean());
                this.libraryDirtyData_ = null;
            }
            return this.libraryDirtyDataBuilder_;
        }

        /**
         * Replaces the builder's unknown fields wholesale, unlike mergeUnknownFields below.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Combines with the unknown fields already held; mergeFrom(Notification) uses it to carry
         * over the other message's unknown fields.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Returns the single shared empty instance that == checks elsewhere compare against.
     */
    public static Notification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Same object as the deprecated PARSER field, offered through a method.
     */
    public static Parser<Notification> parser() {
        return PARSER;
    }

    /**
     * Instance-level route to PARSER for code that only holds a message reference.
     */
    public Parser<Notification> getParserForType() {
        return PARSER;
    }

    /**
     * Every Notification reports the same shared empty instance, whatever its own contents.
     */
    public Notification getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

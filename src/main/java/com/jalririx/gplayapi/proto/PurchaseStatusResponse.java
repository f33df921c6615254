/*
 * Holds a purchase-status reply as an immutable protobuf message with eight optional fields: an
 * int status, four strings, and three nested messages of types LibraryUpdate, Instrument and
 * AndroidAppDeliveryData. Incoming bytes go through PARSER, whose parsePartialFrom runs the
 * private stream constructor; that constructor reads one tag at a time, sets a presence bit in
 * bitField0_ for each field it reads, and keeps unrecognised fields in an UnknownFieldSet. The
 * nested Builder uses the same bit layout, and buildPartial copies its values into a new instance,
 * while toBuilder and mergeFrom carry values back into a builder. writeTo, getSerializedSize,
 * equals and hashCode all look only at fields whose presence bit is set, plus the unknown fields.
 * Each string field is held as either a String or a ByteString and is converted to the other form
 * only when first asked for.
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
 * Protobuf type {@code PurchaseStatusResponse}
 */
public final class PurchaseStatusResponse extends
        GeneratedMessageV3 implements
        PurchaseStatusResponseOrBuilder {
    /**
     * Fixed serial version for the Serializable contract inherited through the message base class.
     */
    private static final long serialVersionUID = 0L;

    // Use PurchaseStatusResponse.newBuilder() to construct.
    private PurchaseStatusResponse(GeneratedMessageV3.Builder<?> builder) {
        // The builder path leaves every field at its Java default; buildPartial fills the fields
        // and presence bits right after this constructor returns.
        super(builder);
    }

    /**
     * Backs DEFAULT_INSTANCE, newInstance and the parser. Strings start as "" so that a getter on
     * an unset string field returns "" and not null. Nested messages stay null, and their getters
     * substitute the default instance.
     */
    private PurchaseStatusResponse() {
        statusMsg_ = "";
        statusTitle_ = "";
        briefMessage_ = "";
        infoUrl_ = "";
    }

    /**
     * Hands the base class a fresh empty instance; the parameter only selects this overload and is
     * never read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new PurchaseStatusResponse();
    }

    /**
     * Returns the set frozen at the end of parsing. It holds every tag the parser did not
     * recognise.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0 (end of input) or an end-group tag. A repeated status or string
     * field overwrites the earlier value, so the last one wins. A repeated nested-message field is
     * merged into the earlier one instead.
     */
    private PurchaseStatusResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        // Collects unrecognised fields during the loop; it is built and attached in the finally
        // block whether parsing succeeds or fails.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is exhausted, which the first case treats as
                // the normal end of the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag = (field number << 3) | wire type, so 8 = (1 << 3) | 0, a varint for
                    // field 1. The bit marks status present even when the value read is 0, which
                    // lets hasStatus tell an explicit zero from an absent field.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        status_ = input.readInt32();
                        break;
                    }
                    // 18 = (2 << 3) | 2, a length-delimited field 2. The raw bytes are stored
                    // undecoded, so invalid UTF-8 does not fail parsing; decoding waits until
                    // getStatusMsg is called.
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        statusMsg_ = bs;
                        break;
                    }
                    // 26 = (3 << 3) | 2; handled like statusMsg, with bytes kept raw and the 0x04
                    // bit set.
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        statusTitle_ = bs;
                        break;
                    }
                    // 34 = (4 << 3) | 2; handled like statusMsg, setting the 0x08 bit.
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        briefMessage_ = bs;
                        break;
                    }
                    // 42 = (5 << 3) | 2; handled like statusMsg, setting the 0x10 bit.
                    case 42: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        infoUrl_ = bs;
                        break;
                    }
                    // 50 = (6 << 3) | 2. If the field already appeared earlier, the earlier value
                    // is turned into a builder and the newly read message is merged into it. For
                    // example, one occurrence carrying field A and a later one carrying field B
                    // end up as a single LibraryUpdate holding both.
                    case 50: {
                        LibraryUpdate.Builder subBuilder = null;
                        // The presence bit, not a null check, decides whether this is a repeat
                        // occurrence that needs merging.
                        if (((bitField0_ & 0x00000020) != 0)) {
                            subBuilder = libraryUpdate_.toBuilder();
                        }
                        libraryUpdate_ =
                                input.readMessage(LibraryUpdate.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(libraryUpdate_);
                            libraryUpdate_ = subBuilder.buildPartial();
                        }
                        // Set only after readMessage returns; if that read throws, control leaves
                        // before this line and the bit is not set for this occurrence.
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // 58 = (7 << 3) | 2; a repeated rejectedInstrument is merged into the earlier
                    // one, exactly as for libraryUpdate.
                    case 58: {
                        Instrument.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000040) != 0)) {
                            subBuilder = rejectedInstrument_.toBuilder();
                        }
                        rejectedInstrument_ =
                                input.readMessage(Instrument.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(rejectedInstrument_);
                            rejectedInstrument_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // 66 = (8 << 3) | 2; a repeated appDeliveryData is merged into the earlier
                    // one, exactly as for libraryUpdate.
                    case 66: {
                        AndroidAppDeliveryData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000080) != 0)) {
                            subBuilder = appDeliveryData_.toBuilder();
                        }
                        appDeliveryData_ =
                                input.readMessage(AndroidAppDeliveryData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(appDeliveryData_);
                            appDeliveryData_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // Takes every other tag, including a known field number with an unexpected
                    // wire type. For example, field 1 sent length-delimited has tag (1 << 3) | 2 =
                    // 10, so it lands here and is kept as an unknown field instead of setting
                    // status.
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
            // Attaches the partly filled instance so that Builder.mergeFrom(CodedInputStream, ...)
            // can still merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps a plain stream failure so that the constructor only ever throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message still carries the unknown
            // fields read up to the error point.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * The same static descriptor is returned by Builder.getDescriptor, getDescriptorForType and
     * mixed into hashCode.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_PurchaseStatusResponse_descriptor;
    }

    /**
     * Supplies the table used by the base class's reflective field access.
     * ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_PurchaseStatusResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PurchaseStatusResponse.class, Builder.class);
    }

    /**
     * Presence bits, one per field: 0x01 status, 0x02 statusMsg, 0x04 statusTitle, 0x08
     * briefMessage, 0x10 infoUrl, 0x20 libraryUpdate, 0x40 rejectedInstrument, 0x80
     * appDeliveryData. A message carrying only status and infoUrl holds 0x01 | 0x10 = 0x11 (17).
     * buildPartial copies the Builder's bits bit for bit, so both layouts must stay identical.
     */
    private int bitField0_;
    /**
     * Field numbers that match the tags in the parser and writeTo; hashCode also mixes them in.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Meaningful only while bit 0x01 is set; otherwise it stays 0.
     */
    private int status_;

    /**
     * <code>optional int32 status = 1;</code>
     *
     * @return Whether the status field is set.
     */
    @Override
    public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional int32 status = 1;</code>
     *
     * @return The status.
     */
    @Override
    public int getStatus() {
        // Returns 0 both when status is unset and when it was sent as 0; use hasStatus to tell the
        // two apart.
        return status_;
    }

    public static final int STATUSMSG_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. It is volatile so that a conversion cached by one
     * getter call becomes visible to other threads reading the field.
     */
    private volatile Object statusMsg_;

    /**
     * <code>optional string statusMsg = 2;</code>
     *
     * @return Whether the statusMsg field is set.
     */
    @Override
    public boolean hasStatusMsg() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional string statusMsg = 2;</code>
     *
     * @return The statusMsg.
     */
    @Override
    public String getStatusMsg() {
        // A String is returned as is. Bytes are decoded, and the decoded String is cached only if
        // the bytes are valid UTF-8. Invalid bytes keep the raw ByteString in place, so each call
        // decodes them again and writeTo re-emits the original bytes unchanged.
        Object ref = statusMsg_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                statusMsg_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string statusMsg = 2;</code>
     *
     * @return The bytes for statusMsg.
     */
    @Override
    public ByteString
    getStatusMsgBytes() {
        // Encodes a held String once and caches the resulting ByteString, which writeTo and
        // getSerializedSize then reuse. A later getStatusMsg call decodes and caches the String
        // again.
        Object ref = statusMsg_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            statusMsg_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STATUSTITLE_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x04.
     */
    private volatile Object statusTitle_;

    /**
     * <code>optional string statusTitle = 3;</code>
     *
     * @return Whether the statusTitle field is set.
     */
    @Override
    public boolean hasStatusTitle() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional string statusTitle = 3;</code>
     *
     * @return The statusTitle.
     */
    @Override
    public String getStatusTitle() {
        // Decodes and caches only valid UTF-8, exactly as getStatusMsg does.
        Object ref = statusTitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                statusTitle_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string statusTitle = 3;</code>
     *
     * @return The bytes for statusTitle.
     */
    @Override
    public ByteString
    getStatusTitleBytes() {
        // Swaps a held String for its cached UTF-8 bytes, as getStatusMsgBytes does.
        Object ref = statusTitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            statusTitle_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int BRIEFMESSAGE_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x08.
     */
    private volatile Object briefMessage_;

    /**
     * <code>optional string briefMessage = 4;</code>
     *
     * @return Whether the briefMessage field is set.
     */
    @Override
    public boolean hasBriefMessage() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional string briefMessage = 4;</code>
     *
     * @return The briefMessage.
     */
    @Override
    public String getBriefMessage() {
        // Decodes and caches only valid UTF-8, exactly as getStatusMsg does.
        Object ref = briefMessage_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                briefMessage_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string briefMessage = 4;</code>
     *
     * @return The bytes for briefMessage.
     */
    @Override
    public ByteString
    getBriefMessageBytes() {
        // Swaps a held String for its cached UTF-8 bytes, as getStatusMsgBytes does.
        Object ref = briefMessage_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            briefMessage_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INFOURL_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x10.
     */
    private volatile Object infoUrl_;

    /**
     * <code>optional string infoUrl = 5;</code>
     *
     * @return Whether the infoUrl field is set.
     */
    @Override
    public boolean hasInfoUrl() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional string infoUrl = 5;</code>
     *
     * @return The infoUrl.
     */
    @Override
    public String getInfoUrl() {
        // Decodes and caches only valid UTF-8, exactly as getStatusMsg does.
        Object ref = infoUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                infoUrl_ = s;
            }
            return s;
        }
    }

    /**
     * <code>optional string infoUrl = 5;</code>
     *
     * @return The bytes for infoUrl.
     */
    @Override
    public ByteString
    getInfoUrlBytes() {
        // Swaps a held String for its cached UTF-8 bytes, as getStatusMsgBytes does.
        Object ref = infoUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            infoUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LIBRARYUPDATE_FIELD_NUMBER = 6;
    /**
     * Null until the field is parsed or copied in by buildPartial; the getters below hide the
     * null.
     */
    private LibraryUpdate libraryUpdate_;

    /**
     * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
     *
     * @return Whether the libraryUpdate field is set.
     */
    @Override
    public boolean hasLibraryUpdate() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
     *
     * @return The libraryUpdate.
     */
    @Override
    public LibraryUpdate getLibraryUpdate() {
        // Returns the LibraryUpdate default instance instead of null when the field is unset, so
        // callers can chain getters. hasLibraryUpdate is the only way to tell unset from
        // set-but-empty.
        return libraryUpdate_ == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate_;
    }

    /**
     * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
     */
    @Override
    public LibraryUpdateOrBuilder
    getLibraryUpdateOrBuilder() {
        // The stored message is immutable, so the same object serves as the read-only view.
        return libraryUpdate_ == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate_;
    }

    public static final int REJECTEDINSTRUMENT_FIELD_NUMBER = 7;
    /**
     * Null until parsed or copied in; presence is tracked by bit 0x40.
     */
    private Instrument rejectedInstrument_;

    /**
     * <code>optional .Instrument rejectedInstrument = 7;</code>
     *
     * @return Whether the rejectedInstrument field is set.
     */
    @Override
    public boolean hasRejectedInstrument() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>optional .Instrument rejectedInstrument = 7;</code>
     *
     * @return The rejectedInstrument.
     */
    @Override
    public Instrument getRejectedInstrument() {
        // Substitutes Instrument's default instance when the field is null.
        return rejectedInstrument_ == null ? Instrument.getDefaultInstance() : rejectedInstrument_;
    }

    /**
     * <code>optional .Instrument rejectedInstrument = 7;</code>
     */
    @Override
    public InstrumentOrBuilder
    getRejectedInstrumentOrBuilder() {
        // Returns the same immutable object as getRejectedInstrument.
        return rejectedInstrument_ == null ? Instrument.getDefaultInstance() : rejectedInstrument_;
    }

    public static final int APPDELIVERYDATA_FIELD_NUMBER = 8;
    /**
     * Null until parsed or copied in; presence is tracked by bit 0x80.
     */
    private AndroidAppDeliveryData appDeliveryData_;

    /**
     * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
     *
     * @return Whether the appDeliveryData field is set.
     */
    @Override
    public boolean hasAppDeliveryData() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
     *
     * @return The appDeliveryData.
     */
    @Override
    public AndroidAppDeliveryData getAppDeliveryData() {
        // Substitutes AndroidAppDeliveryData's default instance when the field is null.
        return appDeliveryData_ == null ? AndroidAppDeliveryData.getDefaultInstance() : appDeliveryData_;
    }

    /**
     * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
     */
    @Override
    public AndroidAppDeliveryDataOrBuilder
    getAppDeliveryDataOrBuilder() {
        // Returns the same immutable object as getAppDeliveryData.
        return appDeliveryData_ == null ? AndroidAppDeliveryData.getDefaultInstance() : appDeliveryData_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // A cached answer is returned at once. Otherwise the message has no required fields to
        // check, so the first call stores 1 and returns true.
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
     * Writes fields in field-number order, each only when its presence bit is set. An unset status
     * is therefore omitted, while an explicitly set 0 is written as tag 8 followed by a zero byte.
     * The bytes produced always add up to getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, status_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            // writeString accepts either held form, writing a cached ByteString directly and
            // encoding a String on the spot.
            GeneratedMessageV3.writeString(output, 2, statusMsg_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            GeneratedMessageV3.writeString(output, 3, statusTitle_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            GeneratedMessageV3.writeString(output, 4, briefMessage_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            GeneratedMessageV3.writeString(output, 5, infoUrl_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            // The getter is used here so that the field's null-to-default mapping also applies
            // when writing.
            output.writeMessage(6, getLibraryUpdate());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(7, getRejectedInstrument());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(8, getAppDeliveryData());
        }
        // Unknown fields follow every known field, so a parse-then-write round trip keeps them,
        // though possibly in a different position.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; caching it is sound because the instance never
        // changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Tag byte plus varint: status 5 costs 1 + 1 = 2 bytes. A negative int32 is
            // sign-extended to a 10-byte varint, so status -1 costs 1 + 10 = 11 bytes.
            size += CodedOutputStream
                    .computeInt32Size(1, status_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            // Tag, length prefix and UTF-8 bytes: statusMsg "ok" costs 1 + 1 + 2 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(2, statusMsg_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += GeneratedMessageV3.computeStringSize(3, statusTitle_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += GeneratedMessageV3.computeStringSize(4, briefMessage_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += GeneratedMessageV3.computeStringSize(5, infoUrl_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            // Counts tag, length prefix and nested body. An empty LibraryUpdate that is marked
            // present still costs 1 + 1 + 0 = 2 bytes.
            size += CodedOutputStream
                    .computeMessageSize(6, getLibraryUpdate());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(7, getRejectedInstrument());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(8, getAppDeliveryData());
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut; it also covers comparing DEFAULT_INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        // Any other object goes to the base class comparison rather than returning false outright.
        if (!(obj instanceof PurchaseStatusResponse)) {
            return super.equals(obj);
        }
        PurchaseStatusResponse other = (PurchaseStatusResponse) obj;

        // Presence is compared before value. A message with status explicitly 0 is therefore
        // unequal to one without status, even though both getStatus calls return 0.
        if (hasStatus() != other.hasStatus())
            return false;
        if (hasStatus()) {
            if (getStatus()
                    != other.getStatus()) return false;
        }
        if (hasStatusMsg() != other.hasStatusMsg())
            return false;
        if (hasStatusMsg()) {
            // Comparing through the getters decodes both sides, so equal text held as a String in
            // one message and as bytes in the other still compares equal.
            if (!getStatusMsg()
                    .equals(other.getStatusMsg())) return false;
        }
        if (hasStatusTitle() != other.hasStatusTitle())
            return false;
        if (hasStatusTitle()) {
            if (!getStatusTitle()
                    .equals(other.getStatusTitle())) return false;
        }
        if (hasBriefMessage() != other.hasBriefMessage())
            return false;
        if (hasBriefMessage()) {
            if (!getBriefMessage()
                    .equals(other.getBriefMessage())) return false;
        }
        if (hasInfoUrl() != other.hasInfoUrl()) return false;
        if (hasInfoUrl()) {
            if (!getInfoUrl()
                    .equals(other.getInfoUrl())) return false;
        }
        // Nested messages are compared with their own equals, which recurses through all of their
        // fields.
        if (hasLibraryUpdate() != other.hasLibraryUpdate())
            return false;
        if (hasLibraryUpdate()) {
            if (!getLibraryUpdate()
                    .equals(other.getLibraryUpdate())) return false;
        }
        if (hasRejectedInstrument() != other.hasRejectedInstrument())
            return false;
        if (hasRejectedInstrument()) {
            if (!getRejectedInstrument()
                    .equals(other.getRejectedInstrument())) return false;
        }
        if (hasAppDeliveryData() != other.hasAppDeliveryData())
            return false;
        if (hasAppDeliveryData()) {
            if (!getAppDeliveryData()
                    .equals(other.getAppDeliveryData())) return false;
        }
        // Two messages that differ only in fields this class does not recognise are still unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that happens to come out as 0 is simply recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor makes messages of different types with identical field values
        // unlikely to share a hash.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasStatus()) {
            // The field number is mixed in before the value, so the same value in different fields
            // contributes differently. For status 3 this step is hash = 37 * hash + 1, then hash =
            // 53 * hash + 3.
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus();
        }
        if (hasStatusMsg()) {
            hash = (37 * hash) + STATUSMSG_FIELD_NUMBER;
            hash = (53 * hash) + getStatusMsg().hashCode();
        }
        if (hasStatusTitle()) {
            hash = (37 * hash) + STATUSTITLE_FIELD_NUMBER;
            hash = (53 * hash) + getStatusTitle().hashCode();
        }
        if (hasBriefMessage()) {
            hash = (37 * hash) + BRIEFMESSAGE_FIELD_NUMBER;
            hash = (53 * hash) + getBriefMessage().hashCode();
        }
        if (hasInfoUrl()) {
            hash = (37 * hash) + INFOURL_FIELD_NUMBER;
            hash = (53 * hash) + getInfoUrl().hashCode();
        }
        if (hasLibraryUpdate()) {
            hash = (37 * hash) + LIBRARYUPDATE_FIELD_NUMBER;
            hash = (53 * hash) + getLibraryUpdate().hashCode();
        }
        if (hasRejectedInstrument()) {
            hash = (37 * hash) + REJECTEDINSTRUMENT_FIELD_NUMBER;
            hash = (53 * hash) + getRejectedInstrument().hashCode();
        }
        if (hasAppDeliveryData()) {
            hash = (37 * hash) + APPDELIVERYDATA_FIELD_NUMBER;
            hash = (53 * hash) + getAppDeliveryData().hashCode();
        }
        // Unknown fields are folded in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-source overload delegates to PARSER and reports malformed input as
     * InvalidProtocolBufferException.
     */
    public static PurchaseStatusResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed through to the stream constructor, which rejects null.
     */
    public static PurchaseStatusResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PurchaseStatusResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PurchaseStatusResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PurchaseStatusResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PurchaseStatusResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream forms go through parseWithIOException, so a read failure surfaces as a plain
     * IOException rather than a wrapped protocol error.
     */
    public static PurchaseStatusResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PurchaseStatusResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, leaving the stream
     * positioned at the next message. It returns null if the stream is already at its end.
     */
    @SuppressWarnings("unused")
    public static PurchaseStatusResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    @SuppressWarnings("unused")
    public static PurchaseStatusResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an existing CodedInputStream, which the caller keeps and may go on reading after
     * this message.
     */
    @SuppressWarnings("unused")
    public static PurchaseStatusResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    @SuppressWarnings("unused")
    public static PurchaseStatusResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder takes the identity branch below, so a new empty Builder is
        // returned with no merge work.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PurchaseStatusResponse prototype) {
        // Merges the prototype's set fields into an empty builder. A null prototype fails with
        // NullPointerException when mergeFrom first calls other.hasStatus.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Building from the shared default needs no copying. Any other instance has its set fields
        // and unknown fields merged into a fresh builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code PurchaseStatusResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PurchaseStatusResponseOrBuilder {
        /**
         * Returns the same descriptor as the message class, since a builder describes the same
         * type.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_PurchaseStatusResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the reflective accessor table to the message and builder classes on first use,
            // as the message class does.
            return GooglePlay.internal_static_PurchaseStatusResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PurchaseStatusResponse.class, PurchaseStatusResponse.Builder.class);
        }

        // Construct using com.jalririx.gplayapi.proto.PurchaseStatusResponse.newBuilder()
        private Builder() {
            // Nested field builders are normally created lazily, on first get...Builder call.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the base class flag is set, all three nested field builders are created right
            // away instead of on first use.
            if (PurchaseStatusResponse.alwaysUseFieldBuilders) {
                getLibraryUpdateFieldBuilder();
                getRejectedInstrumentFieldBuilder();
                getAppDeliveryDataFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field and clears its bit. A nested field whose field builder already
            // exists is cleared in place, keeping that builder attached; otherwise the plain
            // reference is set to null.
            super.clear();
            status_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            statusMsg_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            statusTitle_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            briefMessage_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            infoUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            if (libraryUpdateBuilder_ == null) {
                libraryUpdate_ = null;
            } else {
                libraryUpdateBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            if (rejectedInstrumentBuilder_ == null) {
                rejectedInstrument_ = null;
            } else {
                rejectedInstrumentBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            if (appDeliveryDataBuilder_ == null) {
                appDeliveryData_ = null;
            } else {
                appDeliveryDataBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_PurchaseStatusResponse_descriptor;
        }

        @Override
        public PurchaseStatusResponse getDefaultInstanceForType() {
            return PurchaseStatusResponse.getDefaultInstance();
        }

        @Override
        public PurchaseStatusResponse build() {
            // isInitialized returns true for this message, so build returns the same result as
            // buildPartial.
            PurchaseStatusResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PurchaseStatusResponse buildPartial() {
            // Creates the instance through the builder constructor, then copies values and
            // rebuilds the presence bits from the builder's bits. For example, status 7 plus a
            // libraryUpdate gives from bits 0x21 and to bits 0x21.
            PurchaseStatusResponse result = new PurchaseStatusResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.status_ = status_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            // String values are copied whether or not their bit is set, so an unset field carries
            // "" (its cleared value) while hasStatusMsg still reports false.
            result.statusMsg_ = statusMsg_;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000004;
            }
            result.statusTitle_ = statusTitle_;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.briefMessage_ = briefMessage_;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            result.infoUrl_ = infoUrl_;
            // Nested values are copied only when their bit is set; otherwise the result field
            // stays null and its getter returns the default instance.
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (libraryUpdateBuilder_ == null) {
                    result.libraryUpdate_ = libraryUpdate_;
                } else {
                    // With an active field builder, the nested message is taken from that builder,
                    // not from the plain field, which the field builder constructor set to null.
                    result.libraryUpdate_ = libraryUpdateBuilder_.build();
                }
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                if (rejectedInstrumentBuilder_ == null) {
                    result.rejectedInstrument_ = rejectedInstrument_;
                } else {
                    result.rejectedInstrument_ = rejectedInstrumentBuilder_.build();
                }
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                if (appDeliveryDataBuilder_ == null) {
                    result.appDeliveryData_ = appDeliveryData_;
                } else {
                    result.appDeliveryData_ = appDeliveryDataBuilder_.build();
                }
                to_bitField0_ |= 0x00000080;
            }
            // Only bits whose fields were copied above end up in the result.
            result.bitField0_ = to_bitField0_;
            // Reports to the base builder that a message has been built from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Copies the builder through the base class, preserving its current field values and
            // presence bits.
            return super.clone();
        }

        /**
         * The reflective setters and clearers below delegate to the base class, which routes them
         * through the field accessor table.
         */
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

        /**
         * Repeated-field operations are accepted for the reflective interface even though every
         * field here is singular.
         */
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

        @Override
        public Builder mergeFrom(Message other) {
            // A message of this same type takes the typed merge below. Any other message is merged
            // field by field by descriptor in the base class.
            if (other instanceof PurchaseStatusResponse) {
                return mergeFrom((PurchaseStatusResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PurchaseStatusResponse other) {
            // Merging the shared empty default changes nothing, so the identity check returns
            // early.
            if (other == PurchaseStatusResponse.getDefaultInstance()) return this;
            // A set field in other overwrites this builder's value, and an unset one leaves it
            // alone. For example, this builder with status 1 and statusMsg "a", merged with other
            // holding only status 2, ends with status 2 and statusMsg "a".
            if (other.hasStatus()) {
                setStatus(other.getStatus());
            }
            if (other.hasStatusMsg()) {
                bitField0_ |= 0x00000002;
                // Copies the raw holder, a String or ByteString, without decoding it.
                statusMsg_ = other.statusMsg_;
                onChanged();
            }
            if (other.hasStatusTitle()) {
                bitField0_ |= 0x00000004;
                statusTitle_ = other.statusTitle_;
                onChanged();
            }
            if (other.hasBriefMessage()) {
                bitField0_ |= 0x00000008;
                briefMessage_ = other.briefMessage_;
                onChanged();
            }
            if (other.hasInfoUrl()) {
                bitField0_ |= 0x00000010;
                infoUrl_ = other.infoUrl_;
                onChanged();
            }
            if (other.hasLibraryUpdate()) {
                // Nested messages are merged field by field rather than replaced, as in the
                // parser's handling of repeated occurrences.
                mergeLibraryUpdate(other.getLibraryUpdate());
            }
            if (other.hasRejectedInstrument()) {
                mergeRejectedInstrument(other.getRejectedInstrument());
            }
            if (other.hasAppDeliveryData()) {
                mergeAppDeliveryData(other.getAppDeliveryData());
            }
            // Unknown fields from other are merged into this builder's own.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // The message has no required fields, so the builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a complete separate message, then merges it in.
            PurchaseStatusResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is recovered from the exception. The
                // finally block still merges it, so the builder keeps whatever was read before the
                // failure while the exception propagates.
                parsedMessage = (PurchaseStatusResponse) e.getUnfinishedMessage();
                // unwrapIOException returns the original IOException when a stream failure caused
                // the error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same bit layout as the message's bitField0_; buildPartial copies these bits directly.
         */
        private int bitField0_;

        /**
         * Meaningful only while bit 0x01 is set.
         */
        private int status_;

        /**
         * <code>optional int32 status = 1;</code>
         *
         * @return Whether the status field is set.
         */
        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int32 status = 1;</code>
         *
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }

        /**
         * <code>optional int32 status = 1;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(int value) {

            // Any int, including 0, marks the field present, so it will be written.
            status_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 status = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            // Clears the presence bit and the value, so status is no longer written.
            bitField0_ = (bitField0_ & ~0x00000001);
            status_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as "" and may later hold either a String or a ByteString, like the message field.
         */
        private Object statusMsg_ = "";

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @return Whether the statusMsg field is set.
         */
        @Override
        public boolean hasStatusMsg() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @return The statusMsg.
         */
        @Override
        public String getStatusMsg() {
            // Converts bytes to a String and caches it only for valid UTF-8, like the message
            // getter.
            Object ref = statusMsg_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    statusMsg_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @return The bytes for statusMsg.
         */
        @Override
        public ByteString
        getStatusMsgBytes() {
            // Swaps a held String for its cached UTF-8 bytes, like the message getter.
            Object ref = statusMsg_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                statusMsg_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @param value The statusMsg to set.
         * @return This builder for chaining.
         */
        public Builder setStatusMsg(
                String value) {
            // A null value throws NullPointerException before the bit or the value changes.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000002;
            statusMsg_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatusMsg() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets to the default instance's value, which the no-arg constructor set to "".
            statusMsg_ = getDefaultInstance().getStatusMsg();
            onChanged();
            return this;
        }

        /**
         * <code>optional string statusMsg = 2;</code>
         *
         * @param value The bytes for statusMsg to set.
         * @return This builder for chaining.
         */
        public Builder setStatusMsgBytes(
                ByteString value) {
            // The bytes are stored without a UTF-8 check. Invalid bytes are written out as given,
            // and getStatusMsg decodes them with replacement characters.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000002;
            statusMsg_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x04.
         */
        private Object statusTitle_ = "";

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @return Whether the statusTitle field is set.
         */
        @Override
        public boolean hasStatusTitle() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @return The statusTitle.
         */
        @Override
        public String getStatusTitle() {
            // Caches the decoded String only for valid UTF-8, as getStatusMsg does.
            Object ref = statusTitle_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    statusTitle_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @return The bytes for statusTitle.
         */
        @Override
        public ByteString
        getStatusTitleBytes() {
            // Swaps a held String for its cached bytes, as getStatusMsgBytes does.
            Object ref = statusTitle_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                statusTitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @param value The statusTitle to set.
         * @return This builder for chaining.
         */
        public Builder setStatusTitle(
                String value) {
            // A null value throws before any state changes.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            statusTitle_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatusTitle() {
            bitField0_ = (bitField0_ & ~0x00000004);
            // Resets to "", the default instance's value.
            statusTitle_ = getDefaultInstance().getStatusTitle();
            onChanged();
            return this;
        }

        /**
         * <code>optional string statusTitle = 3;</code>
         *
         * @param value The bytes for statusTitle to set.
         * @return This builder for chaining.
         */
        public Builder setStatusTitleBytes(
                ByteString value) {
            // Stores the bytes unchecked, as setStatusMsgBytes does.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000004;
            statusTitle_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x08.
         */
        private Object briefMessage_ = "";

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @return Whether the briefMessage field is set.
         */
        @Override
        public boolean hasBriefMessage() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @return The briefMessage.
         */
        @Override
        public String getBriefMessage() {
            // Caches the decoded String only for valid UTF-8, as getStatusMsg does.
            Object ref = briefMessage_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    briefMessage_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @return The bytes for briefMessage.
         */
        @Override
        public ByteString
        getBriefMessageBytes() {
            // Swaps a held String for its cached bytes, as getStatusMsgBytes does.
            Object ref = briefMessage_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                briefMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @param value The briefMessage to set.
         * @return This builder for chaining.
         */
        public Builder setBriefMessage(
                String value) {
            // A null value throws before any state changes.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            briefMessage_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBriefMessage() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // Resets to "", the default instance's value.
            briefMessage_ = getDefaultInstance().getBriefMessage();
            onChanged();
            return this;
        }

        /**
         * <code>optional string briefMessage = 4;</code>
         *
         * @param value The bytes for briefMessage to set.
         * @return This builder for chaining.
         */
        public Builder setBriefMessageBytes(
                ByteString value) {
            // Stores the bytes unchecked, as setStatusMsgBytes does.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000008;
            briefMessage_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString holder as statusMsg_, with presence tracked by bit 0x10.
         */
        private Object infoUrl_ = "";

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @return Whether the infoUrl field is set.
         */
        @Override
        public boolean hasInfoUrl() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @return The infoUrl.
         */
        @Override
        public String getInfoUrl() {
            // Caches the decoded String only for valid UTF-8, as getStatusMsg does.
            Object ref = infoUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    infoUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @return The bytes for infoUrl.
         */
        @Override
        public ByteString
        getInfoUrlBytes() {
            // Swaps a held String for its cached bytes, as getStatusMsgBytes does.
            Object ref = infoUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                infoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @param value The infoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setInfoUrl(
                String value) {
            // A null value throws before any state changes.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            infoUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInfoUrl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            // Resets to "", the default instance's value.
            infoUrl_ = getDefaultInstance().getInfoUrl();
            onChanged();
            return this;
        }

        /**
         * <code>optional string infoUrl = 5;</code>
         *
         * @param value The bytes for infoUrl to set.
         * @return This builder for chaining.
         */
        public Builder setInfoUrlBytes(
                ByteString value) {
            // Stores the bytes unchecked, as setStatusMsgBytes does.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000010;
            infoUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Only one of these two fields holds the value at a time. Once the field builder exists,
         * libraryUpdate_ is set to null and every access goes through libraryUpdateBuilder_.
         */
        private LibraryUpdate libraryUpdate_;
        private SingleFieldBuilderV3<
                LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder>
                libraryUpdateBuilder_;

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         *
         * @return Whether the libraryUpdate field is set.
         */
        @Override
        public boolean hasLibraryUpdate() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         *
         * @return The libraryUpdate.
         */
        @Override
        public LibraryUpdate getLibraryUpdate() {
            // Reads from whichever holder is active, returning the default instance when the plain
            // field is null.
            if (libraryUpdateBuilder_ == null) {
                return libraryUpdate_ == null ? LibraryUpdate.getDefaultInstance() : libraryUpdate_;
            } else {
                return libraryUpdateBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        public Builder setLibraryUpdate(LibraryUpdate value) {
            // The null check applies only on the plain-field path; with a field builder active,
            // the value goes to setMessage instead.
            if (libraryUpdateBuilder_ == null) {
                Objects.requireNonNull(value);
                libraryUpdate_ = value;
                onChanged();
            } else {
                libraryUpdateBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        public Builder setLibraryUpdate(
                LibraryUpdate.Builder builderForValue) {
            // The builder argument is built immediately, so later changes to builderForValue do
            // not reach this message.
            if (libraryUpdateBuilder_ == null) {
                libraryUpdate_ = builderForValue.build();
                onChanged();
            } else {
                libraryUpdateBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        public Builder mergeLibraryUpdate(LibraryUpdate value) {
            // If a non-default value is already present, the incoming one is merged into a copy of
            // it; otherwise the incoming value is adopted as is. For example, an existing value
            // holding field x merged with one holding field y gives a value holding both.
            if (libraryUpdateBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                        libraryUpdate_ != null &&
                        libraryUpdate_ != LibraryUpdate.getDefaultInstance()) {
                    libraryUpdate_ =
                            LibraryUpdate.newBuilder(libraryUpdate_).mergeFrom(value).buildPartial();
                } else {
                    libraryUpdate_ = value;
                }
                onChanged();
            } else {
                libraryUpdateBuilder_.mergeFrom(value);
            }
            // The field counts as present after any merge, even when the merged value is empty.
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        public Builder clearLibraryUpdate() {
            // Either drops the plain value or clears the attached field builder, then clears the
            // bit.
            if (libraryUpdateBuilder_ == null) {
                libraryUpdate_ = null;
                onChanged();
            } else {
                libraryUpdateBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        public LibraryUpdate.Builder getLibraryUpdateBuilder() {
            // Marks the field present before handing out the builder. Calling this and building
            // without edits still writes an empty LibraryUpdate: tag 50 plus length 0, 2 bytes.
            bitField0_ |= 0x00000020;
            onChanged();
            return getLibraryUpdateFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        @Override
        public LibraryUpdateOrBuilder
        getLibraryUpdateOrBuilder() {
            // Prefers the live field builder's view when one exists, so reads see edits not yet
            // built.
            if (libraryUpdateBuilder_ != null) {
                return libraryUpdateBuilder_.getMessageOrBuilder();
            } else {
                return libraryUpdate_ == null ?
                        LibraryUpdate.getDefaultInstance() : libraryUpdate_;
            }
        }

        /**
         * <code>optional .LibraryUpdate libraryUpdate = 6;</code>
         */
        private SingleFieldBuilderV3<
                LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder>
        getLibraryUpdateFieldBuilder() {
            // Created lazily from the current value, with this builder as parent for change
            // notices. The plain field is then nulled so the field builder becomes the only
            // holder.
            if (libraryUpdateBuilder_ == null) {
                libraryUpdateBuilder_ = new SingleFieldBuilderV3<
                        LibraryUpdate, LibraryUpdate.Builder, LibraryUpdateOrBuilder>(
                        getLibraryUpdate(),
                        getParentForChildren(),
                        isClean());
                libraryUpdate_ = null;
            }
            return libraryUpdateBuilder_;
        }

        /**
         * Plain value and lazy field builder, with only one active at a time, as for
         * libraryUpdate.
         */
        private Instrument rejectedInstrument_;
        private SingleFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder>
                rejectedInstrumentBuilder_;

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         *
         * @return Whether the rejectedInstrument field is set.
         */
        @Override
        public boolean hasRejectedInstrument() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         *
         * @return The rejectedInstrument.
         */
        @Override
        public Instrument getRejectedInstrument() {
            // Reads from the active holder, with the default instance standing in for null.
            if (rejectedInstrumentBuilder_ == null) {
                return rejectedInstrument_ == null ? Instrument.getDefaultInstance() : rejectedInstrument_;
            } else {
                return rejectedInstrumentBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        public Builder setRejectedInstrument(Instrument value) {
            // Null is checked only on the plain-field path, as in setLibraryUpdate.
            if (rejectedInstrumentBuilder_ == null) {
                Objects.requireNonNull(value);
                rejectedInstrument_ = value;
                onChanged();
            } else {
                rejectedInstrumentBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        public Builder setRejectedInstrument(
                Instrument.Builder builderForValue) {
            // Snapshots builderForValue by building it immediately.
            if (rejectedInstrumentBuilder_ == null) {
                rejectedInstrument_ = builderForValue.build();
                onChanged();
            } else {
                rejectedInstrumentBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        public Builder mergeRejectedInstrument(Instrument value) {
            // Merges into an existing non-default value, or else adopts the incoming one, as
            // mergeLibraryUpdate does.
            if (rejectedInstrumentBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0) &&
                        rejectedInstrument_ != null &&
                        rejectedInstrument_ != Instrument.getDefaultInstance()) {
                    rejectedInstrument_ =
                            Instrument.newBuilder(rejectedInstrument_).mergeFrom(value).buildPartial();
                } else {
                    rejectedInstrument_ = value;
                }
                onChanged();
            } else {
                rejectedInstrumentBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        public Builder clearRejectedInstrument() {
            // Drops the value or clears the attached field builder, then clears bit 0x40.
            if (rejectedInstrumentBuilder_ == null) {
                rejectedInstrument_ = null;
                onChanged();
            } else {
                rejectedInstrumentBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        public Instrument.Builder getRejectedInstrumentBuilder() {
            // Marks the field present before returning its builder, so it is written even if left
            // empty.
            bitField0_ |= 0x00000040;
            onChanged();
            return getRejectedInstrumentFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        @Override
        public InstrumentOrBuilder
        getRejectedInstrumentOrBuilder() {
            // Prefers the live field builder's view when one exists.
            if (rejectedInstrumentBuilder_ != null) {
                return rejectedInstrumentBuilder_.getMessageOrBuilder();
            } else {
                return rejectedInstrument_ == null ?
                        Instrument.getDefaultInstance() : rejectedInstrument_;
            }
        }

        /**
         * <code>optional .Instrument rejectedInstrument = 7;</code>
         */
        private SingleFieldBuilderV3<
                Instrument, Instrument.Builder, InstrumentOrBuilder>
        getRejectedInstrumentFieldBuilder() {
            // Lazily moves the current value into a new field builder and nulls the plain field.
            if (rejectedInstrumentBuilder_ == null) {
                rejectedInstrumentBuilder_ = new SingleFieldBuilderV3<
                        Instrument, Instrument.Builder, InstrumentOrBuilder>(
                        getRejectedInstrument(),
                        getParentForChildren(),
                        isClean());
                rejectedInstrument_ = null;
            }
            return rejectedInstrumentBuilder_;
        }

        /**
         * Plain value and lazy field builder, with only one active at a time, as for
         * libraryUpdate.
         */
        private AndroidAppDeliveryData appDeliveryData_;
        private SingleFieldBuilderV3<
                AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder>
                appDeliveryDataBuilder_;

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         *
         * @return Whether the appDeliveryData field is set.
         */
        @Override
        public boolean hasAppDeliveryData() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         *
         * @return The appDeliveryData.
         */
        @Override
        public AndroidAppDeliveryData getAppDeliveryData() {
            // Reads from the active holder, with the default instance standing in for null.
            if (appDeliveryDataBuilder_ == null) {
                return appDeliveryData_ == null ? AndroidAppDeliveryData.getDefaultInstance() : appDeliveryData_;
            } else {
                return appDeliveryDataBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        public Builder setAppDeliveryData(AndroidAppDeliveryData value) {
            // Null is checked only on the plain-field path, as in setLibraryUpdate.
            if (appDeliveryDataBuilder_ == null) {
                Objects.requireNonNull(value);
                appDeliveryData_ = value;
                onChanged();
            } else {
                appDeliveryDataBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        public Builder setAppDeliveryData(
                AndroidAppDeliveryData.Builder builderForValue) {
            // Snapshots builderForValue by building it immediately.
            if (appDeliveryDataBuilder_ == null) {
                appDeliveryData_ = builderForValue.build();
                onChanged();
            } else {
                appDeliveryDataBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        public Builder mergeAppDeliveryData(AndroidAppDeliveryData value) {
            // Merges into an existing non-default value, or else adopts the incoming one, as
            // mergeLibraryUpdate does.
            if (appDeliveryDataBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                        appDeliveryData_ != null &&
                        appDeliveryData_ != AndroidAppDeliveryData.getDefaultInstance()) {
                    appDeliveryData_ =
                            AndroidAppDeliveryData.newBuilder(appDeliveryData_).mergeFrom(value).buildPartial();
                } else {
                    appDeliveryData_ = value;
                }
                onChanged();
            } else {
                appDeliveryDataBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        public Builder clearAppDeliveryData() {
            // Drops the value or clears the attached field builder, then clears bit 0x80.
            if (appDeliveryDataBuilder_ == null) {
                appDeliveryData_ = null;
                onChanged();
            } else {
                appDeliveryDataBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        public AndroidAppDeliveryData.Builder getAppDeliveryDataBuilder() {
            // Marks the field present before returning its builder, so it is written even if left
            // empty.
            bitField0_ |= 0x00000080;
            onChanged();
            return getAppDeliveryDataFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        @Override
        public AndroidAppDeliveryDataOrBuilder
        getAppDeliveryDataOrBuilder() {
            // Prefers the live field builder's view when one exists.
            if (appDeliveryDataBuilder_ != null) {
                return appDeliveryDataBuilder_.getMessageOrBuilder();
            } else {
                return appDeliveryData_ == null ?
                        AndroidAppDeliveryData.getDefaultInstance() : appDeliveryData_;
            }
        }

        /**
         * <code>optional .AndroidAppDeliveryData appDeliveryData = 8;</code>
         */
        private SingleFieldBuilderV3<
                AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder>
        getAppDeliveryDataFieldBuilder() {
            // Lazily moves the current value into a new field builder and nulls the plain field.
            if (appDeliveryDataBuilder_ == null) {
                appDeliveryDataBuilder_ = new SingleFieldBuilderV3<
                        AndroidAppDeliveryData, AndroidAppDeliveryData.Builder, AndroidAppDeliveryDataOrBuilder>(
                        getAppDeliveryData(),
                        getParentForChildren(),
                        isClean());
                appDeliveryData_ = null;
            }
            return appDeliveryDataBuilder_;
        }

        /**
         * Replaces the builder's unknown fields wholesale through the base class.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Merges rather than replaces; the typed mergeFrom uses this to carry over another
         * message's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Shared empty message. newBuilder and toBuilder compare against it by identity, and mergeFrom
     * compares against getDefaultInstance, which returns it.
     */
    private static final PurchaseStatusResponse DEFAULT_INSTANCE;

    static {
        // Built once when the class loads, through the no-arg constructor, so all its strings are
        // "" and no bits are set.
        DEFAULT_INSTANCE = new PurchaseStatusResponse();
    }

    public static PurchaseStatusResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse constructs a new instance through the stream constructor. parsePartialFrom itself
     * skips the initialization check, while the parseFrom paths in the parser base class apply it.
     */
    @Deprecated
    public static final Parser<PurchaseStatusResponse>
            PARSER = new AbstractParser<PurchaseStatusResponse>() {
        @Override
        public PurchaseStatusResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PurchaseStatusResponse(input, extensionRegistry);
        }
    };

    /**
     * Preferred accessor for the shared parser instance.
     */
    public static Parser<PurchaseStatusResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<PurchaseStatusResponse> getParserForType() {
        // Returns the same shared parser for use through the Message interface.
        return PARSER;
    }

    @Override
    public PurchaseStatusResponse getDefaultInstanceForType() {
        // Returns the shared empty message for this type.
        return DEFAULT_INSTANCE;
    }

}

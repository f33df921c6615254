/*
 * Holds one purchase-history record as a protocol buffer message with seven optional fields: a
 * timestamp, three text fields, an opaque byte blob, and two nested messages of types Offer and
 * Image. Each field has a presence bit in bitField0_, and writeTo, getSerializedSize, equals and
 * hashCode consult those bits so they touch only fields that were set. Data enters either through
 * the stream-parsing constructor, reached via PARSER and the static parseFrom overloads, or
 * through the nested Builder, whose buildPartial copies its values and presence bits into a fresh
 * instance. Text fields are held as String or ByteString and converted lazily in either direction.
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
import java.util.Objects;

/**
 * All constructors are private and there are no public setters, so instances come only from the
 * parsing constructor, a Builder, or DEFAULT_INSTANCE; changing a value means copying into a
 * Builder with toBuilder.
 */
public  final class PurchaseHistoryDetails extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:PurchaseHistoryDetails)
        PurchaseHistoryDetailsOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use PurchaseHistoryDetails.newBuilder() to construct.
    private PurchaseHistoryDetails(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets the non-primitive defaults to empty text and empty bytes, so those getters never see
     * null; the nested messages stay null and their getters substitute the default instance
     * instead. The timestamp and bitField0_ start at zero, meaning nothing is present.
     */
    private PurchaseHistoryDetails() {
        purchaseDetailsHtml_ = "";
        purchaseStatus_ = "";
        titleBylineHtml_ = "";
        clientRefundContext_ = ByteString.EMPTY;
    }

    /**
     * Returns a blank message with every field absent; the parameter is never read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new PurchaseHistoryDetails();
    }

    /**
     * Returns the set filled during parsing or taken from the builder; writeTo, getSerializedSize,
     * equals and hashCode all include it.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until the input ends (tag 0) or parseUnknownField reports an end-group tag,
     * storing each known field and setting its presence bit. Each tag is the field number shifted
     * left three bits plus the wire type, so a repeated occurrence of a scalar or text field
     * simply overwrites the earlier value, while nested messages are merged.
     */
    private PurchaseHistoryDetails(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry fails here at once rather than later inside a nested message read.
        Objects.requireNonNull(extensionRegistry);
        // Unrecognized tags are collected here rather than dropped, so re-serializing the message
        // writes them back out.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Field 2 with wire type 0 (varint): 2*8+0 = 16.
                    case 16: {
                        bitField0_ |= 0x00000001;
                        purchaseTimestampMillis_ = input.readInt64();
                        break;
                    }
                    // Field 3 with wire type 2 (length-delimited): 3*8+2 = 26. The raw bytes are
                    // kept and decoded to a String only when the getter is first called, so
                    // invalid UTF-8 does not fail the parse.
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        purchaseDetailsHtml_ = bs;
                        break;
                    }
                    // Field 5, tag 5*8+2 = 42. If the field already appeared earlier in the same
                    // input, the new occurrence is merged into the previous one instead of
                    // replacing it, as protobuf requires for repeated embedded messages.
                    case 42: {
                        Offer.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000004) != 0)) {
                            subBuilder = offer_.toBuilder();
                        }
                        offer_ =
                                input.readMessage(Offer.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(offer_);
                            offer_ = subBuilder.buildPartial();
                        }
                        // The bit is set only after readMessage returns, so an exception during
                        // the nested read leaves it as it was.
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Field 6, tag 6*8+2 = 50, kept as raw bytes like field 3.
                    case 50: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        purchaseStatus_ = bs;
                        break;
                    }
                    // Field 7, tag 7*8+2 = 58, kept as raw bytes like field 3.
                    case 58: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        titleBylineHtml_ = bs;
                        break;
                    }
                    // Field 8, tag 8*8+2 = 66; stored as bytes and never decoded as text.
                    case 66: {
                        bitField0_ |= 0x00000020;
                        clientRefundContext_ = input.readBytes();
                        break;
                    }
                    // Field 9, tag 9*8+2 = 74, merged with an earlier occurrence the same way as
                    // field 5.
                    case 74: {
                        Image.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000040) != 0)) {
                            subBuilder = purchaseDetailsImage_.toBuilder();
                        }
                        purchaseDetailsImage_ =
                                input.readMessage(Image.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(purchaseDetailsImage_);
                            purchaseDetailsImage_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // parseUnknownField returns false for an end-group tag, which ends this
                    // message; any other unknown tag is stored in unknownFields and parsing
                    // continues.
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
            // Attaches the partly filled message to the exception so callers such as
            // Builder.mergeFrom can keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers see one exception type, still carrying the
            // partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message attached to an
            // exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor shared with the Builder; the reflective field accessors and hashCode both
     * use it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_PurchaseHistoryDetails_descriptor;
    }

    /**
     * Backs reflective get and set by field descriptor; the shared accessor table is bound to this
     * class and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_PurchaseHistoryDetails_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PurchaseHistoryDetails.class, Builder.class);
    }
    /**
     * Presence bits: 0x01 timestamp, 0x02 details text, 0x04 offer, 0x08 status, 0x10 byline text,
     * 0x20 refund context, 0x40 image. A set bit means the field was read from input or set on a
     * builder, even when its value equals the default.
     */
    private int bitField0_;
    public static final int PURCHASETIMESTAMPMILLIS_FIELD_NUMBER = 2;
    /**
     * Meaningful only when bit 0x01 is set; otherwise it stays 0 and the getter returns 0.
     */
    private long purchaseTimestampMillis_;

    @Override
    public boolean hasPurchaseTimestampMillis() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public long getPurchaseTimestampMillis() {
        return purchaseTimestampMillis_;
    }
    public static final int PURCHASEDETAILSHTML_FIELD_NUMBER = 3;
    /**
     * Holds either a String or the ByteString read from the wire; volatile so a conversion cached
     * by one thread's getter call is seen whole by other threads.
     */
    @SuppressWarnings("serial")
    private volatile Object purchaseDetailsHtml_;

    @Override
    public boolean hasPurchaseDetailsHtml() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * Decodes the bytes on the first call. The String replaces the bytes only when they are valid
     * UTF-8, so invalid input is decoded again on every call, with malformed sequences replaced,
     * and the original bytes stay in place for re-serialization.
     */
    @Override
    public String getPurchaseDetailsHtml() {
        Object ref = purchaseDetailsHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                purchaseDetailsHtml_ = s;
            }
            return s;
        }
    }

    /**
     * Inverse of the String getter: encodes a held String to UTF-8 once and caches the ByteString
     * in its place, so later calls and writes reuse the bytes.
     */
    @Override
    public ByteString
    getPurchaseDetailsHtmlBytes() {
        Object ref = purchaseDetailsHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            purchaseDetailsHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int OFFER_FIELD_NUMBER = 5;
    /**
     * Null when absent; getOffer hides this by returning Offer's default instance, so callers must
     * use hasOffer to tell an absent offer from an empty one.
     */
    private Offer offer_;

    @Override
    public boolean hasOffer() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public Offer getOffer() {
        return offer_ == null
                ? Offer.getDefaultInstance()
                : offer_;
    }

    /**
     * Returns the same object as getOffer; a built message has no nested builder to expose.
     */
    @Override
    public OfferOrBuilder getOfferOrBuilder() {
        return offer_ == null
                ? Offer.getDefaultInstance()
                : offer_;
    }
    public static final int PURCHASESTATUS_FIELD_NUMBER = 6;
    /**
     * Same String or ByteString storage as purchaseDetailsHtml_.
     */
    @SuppressWarnings("serial")
    private volatile Object purchaseStatus_;

    @Override
    public boolean hasPurchaseStatus() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * Same lazy decoding and conditional caching as getPurchaseDetailsHtml.
     */
    @Override
    public String getPurchaseStatus() {
        Object ref = purchaseStatus_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                purchaseStatus_ = s;
            }
            return s;
        }
    }

    /**
     * Same encode-once caching as getPurchaseDetailsHtmlBytes.
     */
    @Override
    public ByteString
    getPurchaseStatusBytes() {
        Object ref = purchaseStatus_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            purchaseStatus_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int TITLEBYLINEHTML_FIELD_NUMBER = 7;
    /**
     * Same String or ByteString storage as purchaseDetailsHtml_.
     */
    @SuppressWarnings("serial")
    private volatile Object titleBylineHtml_;

    @Override
    public boolean hasTitleBylineHtml() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * Same lazy decoding and conditional caching as getPurchaseDetailsHtml.
     */
    @Override
    public String getTitleBylineHtml() {
        Object ref = titleBylineHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                titleBylineHtml_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getTitleBylineHtmlBytes() {
        Object ref = titleBylineHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            titleBylineHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    public static final int CLIENTREFUNDCONTEXT_FIELD_NUMBER = 8;
    /**
     * Opaque bytes returned unchanged by the getter; ByteString.EMPTY when the field is absent.
     */
    private ByteString clientRefundContext_;

    @Override
    public boolean hasClientRefundContext() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public ByteString getClientRefundContext() {
        return clientRefundContext_;
    }
    public static final int PURCHASEDETAILSIMAGE_FIELD_NUMBER = 9;
    /**
     * Null when absent, with the same default-instance substitution as offer_.
     */
    private Image purchaseDetailsImage_;

    @Override
    public boolean hasPurchaseDetailsImage() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public Image getPurchaseDetailsImage() {
        return purchaseDetailsImage_ == null
                ? Image.getDefaultInstance()
                : purchaseDetailsImage_;
    }

    @Override
    public ImageOrBuilder getPurchaseDetailsImageOrBuilder() {
        return purchaseDetailsImage_ == null
                ? Image.getDefaultInstance()
                : purchaseDetailsImage_;
    }
    /**
     * Cached result of isInitialized: -1 not yet checked, 0 false, 1 true. This message declares
     * no required fields, so the check here always ends in true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes present fields in ascending field-number order and then the unknown fields, so
     * unrecognized fields read at parse time appear at the end of the output. The text fields pass
     * their stored object, which writeString accepts as either a String or a ByteString.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt64(2, purchaseTimestampMillis_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            GeneratedMessageV3.writeString(output, 3, purchaseDetailsHtml_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // getOffer is passed rather than offer_, so a null reference is replaced by the
            // default instance before writing.
            output.writeMessage(5, getOffer());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            GeneratedMessageV3.writeString(output, 6, purchaseStatus_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            GeneratedMessageV3.writeString(output, 7, titleBylineHtml_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeBytes(8, clientRefundContext_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(9, getPurchaseDetailsImage());
        }
        unknownFields.writeTo(output);
    }

    /**
     * Caches the total in memoizedSize, where -1 means not yet computed. The sum must cover
     * exactly what writeTo emits, unknown fields included, or the length prefix written when this
     * message is nested in another would be wrong. Example: only the timestamp set to 1000 costs
     * one tag byte plus two varint bytes, 3 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeInt64Size(2, purchaseTimestampMillis_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += GeneratedMessageV3.computeStringSize(3, purchaseDetailsHtml_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(5, getOffer());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += GeneratedMessageV3.computeStringSize(6, purchaseStatus_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += GeneratedMessageV3.computeStringSize(7, titleBylineHtml_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream
                    .computeBytesSize(8, clientRefundContext_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(9, getPurchaseDetailsImage());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only when every field has the same presence and, if present, the same
     * value, and their unknown fields match. A field explicitly set to its default is therefore
     * unequal to the same field left unset. Objects of other types fall through to the base class
     * comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PurchaseHistoryDetails)) {
            return super.equals(obj);
        }
        PurchaseHistoryDetails other = (PurchaseHistoryDetails) obj;

        if (hasPurchaseTimestampMillis() != other.hasPurchaseTimestampMillis()) return false;
        if (hasPurchaseTimestampMillis()) {
            if (getPurchaseTimestampMillis()
                    != other.getPurchaseTimestampMillis()) return false;
        }
        if (hasPurchaseDetailsHtml() != other.hasPurchaseDetailsHtml()) return false;
        if (hasPurchaseDetailsHtml()) {
            // Comparing Strings decodes bytes on both sides, so a message holding a String and one
            // holding the matching UTF-8 bytes still compare equal.
            if (!getPurchaseDetailsHtml()
                    .equals(other.getPurchaseDetailsHtml())) return false;
        }
        if (hasOffer() != other.hasOffer()) return false;
        if (hasOffer()) {
            if (!getOffer()
                    .equals(other.getOffer())) return false;
        }
        if (hasPurchaseStatus() != other.hasPurchaseStatus()) return false;
        if (hasPurchaseStatus()) {
            if (!getPurchaseStatus()
                    .equals(other.getPurchaseStatus())) return false;
        }
        if (hasTitleBylineHtml() != other.hasTitleBylineHtml()) return false;
        if (hasTitleBylineHtml()) {
            if (!getTitleBylineHtml()
                    .equals(other.getTitleBylineHtml())) return false;
        }
        if (hasClientRefundContext() != other.hasClientRefundContext()) return false;
        if (hasClientRefundContext()) {
            if (!getClientRefundContext()
                    .equals(other.getClientRefundContext())) return false;
        }
        if (hasPurchaseDetailsImage() != other.hasPurchaseDetailsImage()) return false;
        if (hasPurchaseDetailsImage()) {
            if (!getPurchaseDetailsImage()
                    .equals(other.getPurchaseDetailsImage())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Starts from 41, mixes in the descriptor, then for each present field its number times 37 and
     * its value times 53, and finally the unknown fields times 29; only present fields contribute,
     * matching equals. The result is cached in memoizedHashCode, where 0 means not yet computed,
     * so a hash that happens to be 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps this type's hash apart from another message type that
        // holds the same field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasPurchaseTimestampMillis()) {
            hash = (37 * hash) + PURCHASETIMESTAMPMILLIS_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int so both halves of the timestamp
            // affect the hash.
            hash = (53 * hash) + Internal.hashLong(
                    getPurchaseTimestampMillis());
        }
        if (hasPurchaseDetailsHtml()) {
            hash = (37 * hash) + PURCHASEDETAILSHTML_FIELD_NUMBER;
            // Hashing the decoded String, not the stored object, keeps the hash equal for String
            // and byte forms of the same text.
            hash = (53 * hash) + getPurchaseDetailsHtml().hashCode();
        }
        if (hasOffer()) {
            hash = (37 * hash) + OFFER_FIELD_NUMBER;
            hash = (53 * hash) + getOffer().hashCode();
        }
        if (hasPurchaseStatus()) {
            hash = (37 * hash) + PURCHASESTATUS_FIELD_NUMBER;
            hash = (53 * hash) + getPurchaseStatus().hashCode();
        }
        if (hasTitleBylineHtml()) {
            hash = (37 * hash) + TITLEBYLINEHTML_FIELD_NUMBER;
            hash = (53 * hash) + getTitleBylineHtml().hashCode();
        }
        if (hasClientRefundContext()) {
            hash = (37 * hash) + CLIENTREFUNDCONTEXT_FIELD_NUMBER;
            hash = (53 * hash) + getClientRefundContext().hashCode();
        }
        if (hasPurchaseDetailsImage()) {
            hash = (37 * hash) + PURCHASEDETAILSIMAGE_FIELD_NUMBER;
            hash = (53 * hash) + getPurchaseDetailsImage().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER, which runs the parsing constructor; in-memory
     * inputs report malformed data as InvalidProtocolBufferException.
     */
    public static PurchaseHistoryDetails parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PurchaseHistoryDetails parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PurchaseHistoryDetails parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PurchaseHistoryDetails parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PurchaseHistoryDetails parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static PurchaseHistoryDetails parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException so failures reading the underlying stream
     * surface as IOException.
     */
    public static PurchaseHistoryDetails parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static PurchaseHistoryDetails parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and parses only that many bytes, so several messages can be
     * read back to back from one stream; returns null when the stream is already at its end.
     */
    public static PurchaseHistoryDetails parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static PurchaseHistoryDetails parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static PurchaseHistoryDetails parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static PurchaseHistoryDetails parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Builders for this type always start empty from the default instance.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * DEFAULT_INSTANCE.toBuilder takes the no-copy branch, so this is just an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's present fields into an empty builder; absent fields stay absent.
     */
    public static Builder newBuilder(
            PurchaseHistoryDetails prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other instance yields a
     * builder holding its present fields and unknown fields.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, used when this message is edited as a nested field of
     * another message, so its changes are reported to that parent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart that keeps its own copy of each field and its own presence bits. A
     * nested message lives either as a plain value or, once a field builder is requested, inside a
     * SingleFieldBuilderV3, and every accessor checks which form is active. Each mutation calls
     * onChanged so a parent builder, if any, learns of the edit.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:PurchaseHistoryDetails)
            PurchaseHistoryDetailsOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_PurchaseHistoryDetails_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_PurchaseHistoryDetails_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PurchaseHistoryDetails.class, Builder.class);
        }

        // Construct using com.jalririx.gplayapi.proto.PurchaseHistoryDetails.newBuilder()
        private Builder() {

            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);

            maybeForceBuilderInitialization();
        }
        /**
         * Creates the nested field builders eagerly only when the runtime's alwaysUseFieldBuilders
         * flag is on; otherwise they are made on the first getOfferBuilder or
         * getPurchaseDetailsImageBuilder call.
         */
        private void maybeForceBuilderInitialization() {
            if (PurchaseHistoryDetails.alwaysUseFieldBuilders) {
                getOfferFieldBuilder();
                getPurchaseDetailsImageFieldBuilder();
            }
        }

        /**
         * Resets every field and presence bit to the absent state. A nested field that already has
         * a field builder keeps that builder object and only clears its content.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            purchaseTimestampMillis_ = 0L;
            purchaseDetailsHtml_ = "";
            if (offerBuilder_ == null) {
                offer_ = null;
            } else {
                offerBuilder_.clear();
            }
            purchaseStatus_ = "";
            titleBylineHtml_ = "";
            clientRefundContext_ = ByteString.EMPTY;
            if (purchaseDetailsImageBuilder_ == null) {
                purchaseDetailsImage_ = null;
            } else {
                purchaseDetailsImageBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_PurchaseHistoryDetails_descriptor;
        }

        @Override
        public PurchaseHistoryDetails getDefaultInstanceForType() {
            return PurchaseHistoryDetails.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus a completeness check; since isInitialized is always true for
         * this message, build does not throw here.
         */
        @Override
        public PurchaseHistoryDetails build() {
            PurchaseHistoryDetails result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message from this builder and fills it in buildPartial0; onBuilt then resets
         * the builder's change tracking so its next edit notifies a parent again.
         */
        @Override
        public PurchaseHistoryDetails buildPartial() {
            PurchaseHistoryDetails result = new PurchaseHistoryDetails(this);
            buildPartial0(result);
            onBuilt();
            return result;
        }

        /**
         * Translates the builder's presence bits into the message one by one, starting from 0.
         * Text and byte fields are copied whether present or not, since absent ones still hold
         * their empty defaults; the timestamp and nested messages are copied only when present,
         * leaving the message's zero or null otherwise. Example: builder bits 0x01 and 0x04 give
         * to_bitField0_ = 0x05.
         */
        private void buildPartial0(PurchaseHistoryDetails result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.purchaseTimestampMillis_ = purchaseTimestampMillis_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            result.purchaseDetailsHtml_ = purchaseDetailsHtml_;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // An active field builder is built here, so the message receives a finished nested
                // message rather than the live builder.
                result.offer_ = offerBuilder_ == null
                        ? offer_
                        : offerBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.purchaseStatus_ = purchaseStatus_;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            result.titleBylineHtml_ = titleBylineHtml_;
            if (((from_bitField0_ & 0x00000020) != 0)) {
                to_bitField0_ |= 0x00000020;
            }
            result.clientRefundContext_ = clientRefundContext_;
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.purchaseDetailsImage_ = purchaseDetailsImageBuilder_ == null
                        ? purchaseDetailsImage_
                        : purchaseDetailsImageBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            // Assigned last so the message's presence bits match exactly the fields copied above.
            result.bitField0_ = to_bitField0_;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These overrides only narrow the return type to Builder for chaining; the work is the
         * base class's descriptor-driven handling.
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
         * Uses the typed merge when possible; other message types go through the base class's
         * reflective merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof PurchaseHistoryDetails) {
                return mergeFrom((PurchaseHistoryDetails)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges only the fields present in other: the timestamp, text and bytes overwrite, nested
         * messages merge recursively through mergeOffer and mergePurchaseDetailsImage, and unknown
         * fields are merged in. Merging the default instance returns at once because it has
         * nothing set.
         */
        public Builder mergeFrom(PurchaseHistoryDetails other) {
            if (other == PurchaseHistoryDetails.getDefaultInstance()) return this;
            if (other.hasPurchaseTimestampMillis()) {
                setPurchaseTimestampMillis(other.getPurchaseTimestampMillis());
            }
            if (other.hasPurchaseDetailsHtml()) {
                // Copies the stored object as is, String or ByteString, so no decoding happens
                // during the merge.
                purchaseDetailsHtml_ = other.purchaseDetailsHtml_;
                bitField0_ |= 0x00000002;
                onChanged();
            }
            if (other.hasOffer()) {
                mergeOffer(other.getOffer());
            }
            if (other.hasPurchaseStatus()) {
                purchaseStatus_ = other.purchaseStatus_;
                bitField0_ |= 0x00000008;
                onChanged();
            }
            if (other.hasTitleBylineHtml()) {
                titleBylineHtml_ = other.titleBylineHtml_;
                bitField0_ |= 0x00000010;
                onChanged();
            }
            if (other.hasClientRefundContext()) {
                setClientRefundContext(other.getClientRefundContext());
            }
            if (other.hasPurchaseDetailsImage()) {
                mergePurchaseDetailsImage(other.getPurchaseDetailsImage());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No required fields, so the builder always counts as complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message, then merges it into this builder. On a parse error the partly
         * read message is still merged in the finally block before the exception propagates, so
         * the builder keeps the fields read up to the failure.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PurchaseHistoryDetails parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message can be null, which the finally block checks before
                // merging.
                parsedMessage = (PurchaseHistoryDetails) e.getUnfinishedMessage();
                // unwrapIOException rethrows the IOException that caused the failure if there is
                // one, otherwise this protobuf exception.
                throw e.unwrapIOException();
            } finally {
                // Whatever was parsed, even partially, is merged in.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Builder-side presence bits, using the same masks as the message's bitField0_ but kept
         * separately from it.
         */
        private int bitField0_;

        private long purchaseTimestampMillis_ ;

        @Override
        public boolean hasPurchaseTimestampMillis() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public long getPurchaseTimestampMillis() {
            return purchaseTimestampMillis_;
        }

        /**
         * Stores the value and marks it present even for 0, so a zero timestamp is still written
         * out and counted by equals.
         */
        public Builder setPurchaseTimestampMillis(long value) {

            purchaseTimestampMillis_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and resets the value to 0, making the field absent for writeTo, equals
         * and hashCode.
         */
        public Builder clearPurchaseTimestampMillis() {
            bitField0_ = (bitField0_ & ~0x00000001);
            purchaseTimestampMillis_ = 0L;
            onChanged();
            return this;
        }

        /**
         * A String from the String setter or a ByteString from the bytes setter or a merge; the
         * getters below convert and cache as the message's do.
         */
        private Object purchaseDetailsHtml_ = "";

        @Override
        public boolean hasPurchaseDetailsHtml() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getPurchaseDetailsHtml() {
            Object ref = purchaseDetailsHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    purchaseDetailsHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getPurchaseDetailsHtmlBytes() {
            Object ref = purchaseDetailsHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                purchaseDetailsHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null; an empty string is accepted and still marks the field present.
         */
        public Builder setPurchaseDetailsHtml(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            purchaseDetailsHtml_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string, and clears bit 0x02.
         */
        public Builder clearPurchaseDetailsHtml() {
            purchaseDetailsHtml_ = getDefaultInstance().getPurchaseDetailsHtml();
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * Stores the bytes without checking UTF-8; invalid sequences only show up when
         * getPurchaseDetailsHtml decodes them.
         */
        public Builder setPurchaseDetailsHtmlBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            purchaseDetailsHtml_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        private Offer offer_;
        /**
         * Created lazily by getOfferFieldBuilder; once non-null it holds the nested value and
         * offer_ stays null.
         */
        private SingleFieldBuilderV3<
                Offer, Offer.Builder, OfferOrBuilder> offerBuilder_;

        @Override
        public boolean hasOffer() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * Reads from whichever form is active: the plain value, or the field builder's current
         * message.
         */
        @Override
        public Offer getOffer() {
            if (offerBuilder_ == null) {
                return offer_ == null ? Offer.getDefaultInstance() : offer_;
            } else {
                return offerBuilder_.getMessage();
            }
        }

        /**
         * Replaces the nested message and marks it present; with a field builder active, that
         * builder takes the value instead of offer_.
         */
        public Builder setOffer(Offer value) {
            if (offerBuilder_ == null) {
                if (value == null) { throw new NullPointerException();
                }
                offer_ = value;
                onChanged();
            } else {
                offerBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Builds the supplied builder at once, so later edits to builderForValue do not reach this
         * field.
         */
        public Builder setOffer(Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                offer_ = builderForValue.build();
                onChanged();
            } else {
                offerBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Merges into an existing non-default offer field by field; if the field is absent or
         * holds the default instance, value simply replaces it. buildPartial skips the
         * completeness check on the merged result.
         */
        public Builder mergeOffer(Offer value) {
            if (offerBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0) &&
                        offer_ != null &&
                        offer_ != Offer.getDefaultInstance()) {
                    offer_ = Offer.newBuilder(offer_).mergeFrom(value).buildPartial();
                } else {
                    offer_ = value;
                }
                onChanged();
            } else {
                offerBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * Drops the value, or clears the field builder's content if one exists, and clears bit
         * 0x04.
         */
        public Builder clearOffer() {
            if (offerBuilder_ == null) {
                offer_ = null;
                onChanged();
            } else {
                offerBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * Marks the field present and returns a live nested builder whose edits show up in
         * getOffer and the next build. From this call on, the field stays in field-builder mode
         * for the life of this builder.
         */
        public Offer.Builder getOfferBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return getOfferFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder or the message without building, so reading it does not finish
         * nested edits.
         */
        @Override
        public OfferOrBuilder getOfferOrBuilder() {
            if (offerBuilder_ != null) {
                return offerBuilder_.getMessageOrBuilder();
            } else {
                return offer_ == null ?
                        Offer.getDefaultInstance() : offer_;
            }
        }
        /**
         * Moves the current value, or the default instance if none, into a new field builder
         * linked through getParentForChildren, so nested edits call back into this builder.
         */
        private SingleFieldBuilderV3<
                Offer, Offer.Builder, OfferOrBuilder>
        getOfferFieldBuilder() {
            if (offerBuilder_ == null) {
                offerBuilder_ = new SingleFieldBuilderV3<
                        Offer, Offer.Builder, OfferOrBuilder>(
                        getOffer(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain value leaves the field builder as the only holder, which
                // getOffer and buildPartial0 rely on once it exists.
                offer_ = null;
            }
            return offerBuilder_;
        }

        /**
         * Same String or ByteString storage as purchaseDetailsHtml_.
         */
        private Object purchaseStatus_ = "";

        @Override
        public boolean hasPurchaseStatus() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * Same lazy decoding and conditional caching as the details-text getter.
         */
        @Override
        public String getPurchaseStatus() {
            Object ref = purchaseStatus_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    purchaseStatus_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getPurchaseStatusBytes() {
            Object ref = purchaseStatus_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                purchaseStatus_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null; an empty string is accepted and marked present.
         */
        public Builder setPurchaseStatus(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            purchaseStatus_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Restores the empty default and clears bit 0x08.
         */
        public Builder clearPurchaseStatus() {
            purchaseStatus_ = getDefaultInstance().getPurchaseStatus();
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }
        /**
         * Stores the bytes without checking UTF-8, like setPurchaseDetailsHtmlBytes.
         */
        public Builder setPurchaseStatusBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            purchaseStatus_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString storage as purchaseDetailsHtml_.
         */
        private Object titleBylineHtml_ = "";

        @Override
        public boolean hasTitleBylineHtml() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public String getTitleBylineHtml() {
            Object ref = titleBylineHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    titleBylineHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        @Override
        public ByteString
        getTitleBylineHtmlBytes() {
            Object ref = titleBylineHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                titleBylineHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null; an empty string is accepted and marked present.
         */
        public Builder setTitleBylineHtml(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            titleBylineHtml_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * Restores the empty default and clears bit 0x10.
         */
        public Builder clearTitleBylineHtml() {
            titleBylineHtml_ = getDefaultInstance().getTitleBylineHtml();
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }
        /**
         * Stores the bytes without checking UTF-8, like setPurchaseDetailsHtmlBytes.
         */
        public Builder setTitleBylineHtmlBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            titleBylineHtml_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * ByteString.EMPTY while absent; empty bytes passed to the setter still count as present.
         */
        private ByteString clientRefundContext_ = ByteString.EMPTY;

        @Override
        public boolean hasClientRefundContext() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public ByteString getClientRefundContext() {
            return clientRefundContext_;
        }

        /**
         * Rejects null and marks the field present with bit 0x20.
         */
        public Builder setClientRefundContext(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            clientRefundContext_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Clears bit 0x20 and resets the value to the default instance's empty bytes.
         */
        public Builder clearClientRefundContext() {
            bitField0_ = (bitField0_ & ~0x00000020);
            clientRefundContext_ = getDefaultInstance().getClientRefundContext();
            onChanged();
            return this;
        }

        private Image purchaseDetailsImage_;
        /**
         * Same lazy field-builder arrangement as offerBuilder_, for the image field.
         */
        private SingleFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder> purchaseDetailsImageBuilder_;

        @Override
        public boolean hasPurchaseDetailsImage() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * Reads from whichever form is active, as getOffer does.
         */
        @Override
        public Image getPurchaseDetailsImage() {
            if (purchaseDetailsImageBuilder_ == null) {
                return purchaseDetailsImage_ == null ? Image.getDefaultInstance() : purchaseDetailsImage_;
            } else {
                return purchaseDetailsImageBuilder_.getMessage();
            }
        }

        /**
         * Mirrors setOffer for the image field and bit 0x40.
         */
        public Builder setPurchaseDetailsImage(Image value) {
            if (purchaseDetailsImageBuilder_ == null) {
                if (value == null) { throw new NullPointerException();
                }
                purchaseDetailsImage_ = value;
                onChanged();
            } else {
                purchaseDetailsImageBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * Builds the supplied builder at once, so later edits to it do not reach this field.
         */
        public Builder setPurchaseDetailsImage(Image.Builder builderForValue) {
            if (purchaseDetailsImageBuilder_ == null) {
                purchaseDetailsImage_ = builderForValue.build();
                onChanged();
            } else {
                purchaseDetailsImageBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * Mirrors mergeOffer: merges into an existing non-default image, otherwise replaces it.
         */
        public Builder mergePurchaseDetailsImage(Image value) {
            if (purchaseDetailsImageBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0) &&
                        purchaseDetailsImage_ != null &&
                        purchaseDetailsImage_ != Image.getDefaultInstance()) {
                    purchaseDetailsImage_ =
                            Image.newBuilder(purchaseDetailsImage_).mergeFrom(value).buildPartial();
                } else {
                    purchaseDetailsImage_ = value;
                }
                onChanged();
            } else {
                purchaseDetailsImageBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * Drops the value, or clears the field builder's content if one exists, and clears bit
         * 0x40.
         */
        public Builder clearPurchaseDetailsImage() {
            if (purchaseDetailsImageBuilder_ == null) {
                purchaseDetailsImage_ = null;
                onChanged();
            } else {
                purchaseDetailsImageBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        /**
         * Marks the image present and switches the field to field-builder mode for the rest of
         * this builder's life.
         */
        public Image.Builder getPurchaseDetailsImageBuilder() {
            bitField0_ |= 0x00000040;
            onChanged();
            return getPurchaseDetailsImageFieldBuilder().getBuilder();
        }

        /**
         * Returns the live builder or the message without building.
         */
        @Override
        public ImageOrBuilder getPurchaseDetailsImageOrBuilder() {
            if (purchaseDetailsImageBuilder_ != null) {
                return purchaseDetailsImageBuilder_.getMessageOrBuilder();
            } else {
                return purchaseDetailsImage_ == null ?
                        Image.getDefaultInstance() : purchaseDetailsImage_;
            }
        }
        /**
         * Moves the current image, or the default instance, into a new field builder and then
         * nulls the plain value so the field builder alone holds it.
         */
        private SingleFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder>
        getPurchaseDetailsImageFieldBuilder() {
            if (purchaseDetailsImageBuilder_ == null) {
                purchaseDetailsImageBuilder_ = new SingleFieldBuilderV3<
                        Image, Image.Builder, ImageOrBuilder>(
                        getPurchaseDetailsImage(),
                        getParentForChildren(),
                        isClean());
                purchaseDetailsImage_ = null;
            }
            return purchaseDetailsImageBuilder_;
        }
        /**
         * Narrows the return type only; behaviour is the base class's.
         */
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
    // @@protoc_insertion_point(class_scope:PurchaseHistoryDetails)
    private static final PurchaseHistoryDetails DEFAULT_INSTANCE = new PurchaseHistoryDetails();
    /**
     * Shared instance with every field absent; its getters return empty strings, zero, empty bytes
     * and the default nested messages, and newBuilder starts from it.
     */
    public static PurchaseHistoryDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Entry point for every parse path: parsePartialFrom runs the stream constructor, and the base
     * parser's other methods turn bytes, buffers and streams into a CodedInputStream for it.
     * parser() returns this same object.
     */
    @Deprecated public static final Parser<PurchaseHistoryDetails>
            PARSER = new AbstractParser<PurchaseHistoryDetails>() {
        @Override
        public PurchaseHistoryDetails parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PurchaseHistoryDetails(input, extensionRegistry);
        }
    };
    /**
     * Returns the same parser object as PARSER.
     */
    public static Parser<PurchaseHistoryDetails> parser() {
        return PARSER;
    }
    @Override
    public Parser<PurchaseHistoryDetails> getParserForType() {
        return PARSER;
    }

    /**
     * Same shared empty instance as getDefaultInstance, reached through the message interface.
     */
    @Override
    public PurchaseHistoryDetails getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

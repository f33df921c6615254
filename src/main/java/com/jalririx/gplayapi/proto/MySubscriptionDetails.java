/*
 * Holds one parsed or built message with nine optional fields: five text fields, two boolean flags
 * and two nested messages of types Link and Image. Bytes come in through the static parseFrom
 * methods or PARSER, which call the private stream constructor; it reads tags until end of input
 * and records each present field as a bit in bitField0_. Builder is the only way to make a changed
 * copy: its setters set matching bits, and buildPartial copies values and bits into a new
 * instance. writeTo, getSerializedSize, equals and hashCode all check presence bits before values,
 * so an unset field and a field set to its default stay distinct.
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
 * Protobuf type {@code MySubscriptionDetails}
 */
public final class MySubscriptionDetails extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:MySubscriptionDetails)
        MySubscriptionDetailsOrBuilder {
private static final long serialVersionUID = 0L;
    // Use MySubscriptionDetails.newBuilder() to construct.
    private MySubscriptionDetails(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial; the base constructor takes what it needs from the
        // builder, and buildPartial then assigns every field and the presence bits itself.
        super(builder);
    }
    /**
     * Every text field starts as "" so getters on an unset field return an empty string rather
     * than null. DEFAULT_INSTANCE and the parsing constructor (through this()) both start from
     * this state.
     */
    private MySubscriptionDetails() {
        subscriptionStatusHtml_ = "";
        title_ = "";
        titleByLineHtml_ = "";
        formattedPrice_ = "";
        priceByLineHtml_ = "";
    }

    /**
     * Base-class hook that makes a blank instance without the public builder path; the parameter
     * type only marks the call as internal.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new MySubscriptionDetails();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds fields whose tag numbers this message does not know, kept by the parser so that
        // writeTo can emit them again unchanged.
        return this.unknownFields;
    }
    private MySubscriptionDetails(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so that text fields the input never mentions still
        // read as "" instead of null.
        this();
        // A null registry throws NullPointerException here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        // Reads one tag at a time until end of input; each known tag stores its value and sets the
        // matching presence bit, and a later occurrence of the same field replaces the earlier
        // text or flag value.
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and the wire type as (number << 3) | type, so each
                // case label below fixes both at once.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which is the normal way the loop ends.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is (1 << 3) | 2: field 1 with length-delimited wire type. The raw
                    // bytes are kept as a ByteString and only decoded to a String when a getter
                    // first asks.
                    case 10: {
                        ByteString bs = input.readBytes();
                        // Presence bit for field 1; the bit for field n is 1 << (n - 1), so fields
                        // 1 to 9 use 0x01 up to 0x100.
                        bitField0_ |= 0x00000001;
                        subscriptionStatusHtml_ = bs;
                        break;
                    }
                    // Tag 18 is (2 << 3) | 2, field 2 as length-delimited bytes; the same storage
                    // rule as field 1 applies with bit 0x02.
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        title_ = bs;
                        break;
                    }
                    // Tag 26 is (3 << 3) | 2 for field 3 with bit 0x04; tags 34 and 42 below
                    // follow the same pattern for fields 4 and 5 with bits 0x08 and 0x10.
                    case 26: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000004;
                        titleByLineHtml_ = bs;
                        break;
                    }
                    case 34: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        formattedPrice_ = bs;
                        break;
                    }
                    case 42: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000010;
                        priceByLineHtml_ = bs;
                        break;
                    }
                    // Tag 48 is (6 << 3) | 0, field 6 as a varint; readBool turns any nonzero
                    // varint into true.
                    case 48: {
                        bitField0_ |= 0x00000020;
                        cancelSubscription_ = input.readBool();
                        break;
                    }
                    // Tag 58 is (7 << 3) | 2, the nested Link message. If field 7 already appeared
                    // earlier in the same input, the new occurrence is merged into the old one
                    // rather than replacing it.
                    case 58: {
                        Link.Builder subBuilder = null;
                        // Bit 0x40 is only set after a previous occurrence, so on the first
                        // occurrence subBuilder stays null and the freshly read message is kept as
                        // is.
                        if (((bitField0_ & 0x00000040) != 0)) {
                            subBuilder = paymentDeclinedLearnMoreLink_.toBuilder();
                        }
                        paymentDeclinedLearnMoreLink_ =
                                input.readMessage(
                                        Link.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            // Second occurrence: the builder seeded from the earlier value absorbs
                            // the new one, so fields set only in the first copy survive.
                            // buildPartial skips any required-field check.
                            subBuilder.mergeFrom(paymentDeclinedLearnMoreLink_);
                            paymentDeclinedLearnMoreLink_ =
                                    subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // Tag 64 is (8 << 3) | 0, the second boolean field, stored with bit 0x80.
                    case 64: {
                        bitField0_ |= 0x00000080;
                        inTrialPeriod_ = input.readBool();
                        break;
                    }
                    // Tag 74 is (9 << 3) | 2, the nested Image message, using the same
                    // merge-on-repeat rule as field 7 with bit 0x100.
                    case 74: {
                        Image.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000100) != 0)) {
                            subBuilder = titleByLineIcon_.toBuilder();
                        }
                        titleByLineIcon_ =
                                input.readMessage(
                                        Image.PARSER,
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(titleByLineIcon_);
                            titleByLineIcon_ =
                                    subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // Any other tag goes to the unknown-field set; parseUnknownField returns false
                    // on an end-group tag, which also ends this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance to the exception, so Builder.mergeFrom can still
            // merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // A plain I/O failure from the stream is wrapped so callers see one exception type,
            // again carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema descriptor held as a static field of the outer descriptor class;
     * reflection-based calls and hashCode rely on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_MySubscriptionDetails_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder on first use; later calls
     * return the already bound table.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_MySubscriptionDetails_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MySubscriptionDetails.class, MySubscriptionDetails.Builder.class);
    }

    /**
     * One presence bit per field, bit 0 for field 1 through bit 8 for field 9. It is written only
     * by the parsing constructor and by buildPartial, so an instance never changes after it
     * escapes.
     */
    private int bitField0_;
    public static final int SUBSCRIPTIONSTATUSHTML_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the ByteString read from the wire; volatile so a getter that swaps
     * in the other form publishes the new reference to other threads.
     */
    private volatile Object subscriptionStatusHtml_;
    /**
     * <code>optional string subscriptionStatusHtml = 1;</code>
     * @return Whether the subscriptionStatusHtml field is set.
     */
    @Override
    public boolean hasSubscriptionStatusHtml() {
        // Tests bit 0x01. An unset field still reads as "" through the getter, so this is the only
        // way to tell absent from empty.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string subscriptionStatusHtml = 1;</code>
     * @return The subscriptionStatusHtml.
     */
    @Override
    public String getSubscriptionStatusHtml() {
        // Decodes the stored bytes on first call. For stored bytes of "abc", the String "abc"
        // replaces them and later calls take the fast branch.
        Object ref = subscriptionStatusHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caches the String only when the bytes are valid UTF-8; otherwise the raw bytes stay
            // stored, every call decodes again with replacement characters, and writeTo still
            // emits the original bytes.
            if (bs.isValidUtf8()) {
                subscriptionStatusHtml_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string subscriptionStatusHtml = 1;</code>
     * @return The bytes for subscriptionStatusHtml.
     */
    @Override
    public ByteString
    getSubscriptionStatusHtmlBytes() {
        // The reverse conversion: a stored String is encoded once and replaced by its ByteString,
        // so writing the field later does not encode it again.
        Object ref = subscriptionStatusHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            subscriptionStatusHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 2 uses the same String-or-ByteString storage, lazy conversion and caching rules as
     * field 1, with presence bit 0x02.
     */
    public static final int TITLE_FIELD_NUMBER = 2;
    private volatile Object title_;
    /**
     * <code>optional string title = 2;</code>
     * @return Whether the title field is set.
     */
    @Override
    public boolean hasTitle() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string title = 2;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string title = 2;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 3 follows the same storage and caching scheme, with presence bit 0x04.
     */
    public static final int TITLEBYLINEHTML_FIELD_NUMBER = 3;
    private volatile Object titleByLineHtml_;
    /**
     * <code>optional string titleByLineHtml = 3;</code>
     * @return Whether the titleByLineHtml field is set.
     */
    @Override
    public boolean hasTitleByLineHtml() {
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string titleByLineHtml = 3;</code>
     * @return The titleByLineHtml.
     */
    @Override
    public String getTitleByLineHtml() {
        Object ref = titleByLineHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                titleByLineHtml_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string titleByLineHtml = 3;</code>
     * @return The bytes for titleByLineHtml.
     */
    @Override
    public ByteString
    getTitleByLineHtmlBytes() {
        Object ref = titleByLineHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            titleByLineHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 4 follows the same storage and caching scheme, with presence bit 0x08.
     */
    public static final int FORMATTEDPRICE_FIELD_NUMBER = 4;
    private volatile Object formattedPrice_;
    /**
     * <code>optional string formattedPrice = 4;</code>
     * @return Whether the formattedPrice field is set.
     */
    @Override
    public boolean hasFormattedPrice() {
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string formattedPrice = 4;</code>
     * @return The formattedPrice.
     */
    @Override
    public String getFormattedPrice() {
        Object ref = formattedPrice_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                formattedPrice_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string formattedPrice = 4;</code>
     * @return The bytes for formattedPrice.
     */
    @Override
    public ByteString
    getFormattedPriceBytes() {
        Object ref = formattedPrice_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            formattedPrice_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 5 follows the same storage and caching scheme, with presence bit 0x10.
     */
    public static final int PRICEBYLINEHTML_FIELD_NUMBER = 5;
    private volatile Object priceByLineHtml_;
    /**
     * <code>optional string priceByLineHtml = 5;</code>
     * @return Whether the priceByLineHtml field is set.
     */
    @Override
    public boolean hasPriceByLineHtml() {
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string priceByLineHtml = 5;</code>
     * @return The priceByLineHtml.
     */
    @Override
    public String getPriceByLineHtml() {
        Object ref = priceByLineHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                priceByLineHtml_ = s;
            }
            return s;
        }
    }
    /**
     * <code>optional string priceByLineHtml = 5;</code>
     * @return The bytes for priceByLineHtml.
     */
    @Override
    public ByteString
    getPriceByLineHtmlBytes() {
        Object ref = priceByLineHtml_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            priceByLineHtml_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults to false when absent; hasCancelSubscription (bit 0x20) is what separates an
     * explicit false from an unset field.
     */
    public static final int CANCELSUBSCRIPTION_FIELD_NUMBER = 6;
    private boolean cancelSubscription_;
    /**
     * <code>optional bool cancelSubscription = 6;</code>
     * @return Whether the cancelSubscription field is set.
     */
    @Override
    public boolean hasCancelSubscription() {
        return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional bool cancelSubscription = 6;</code>
     * @return The cancelSubscription.
     */
    @Override
    public boolean getCancelSubscription() {
        return cancelSubscription_;
    }

    public static final int PAYMENTDECLINEDLEARNMORELINK_FIELD_NUMBER = 7;
    /**
     * Stays null until the field is parsed or built in; accessors substitute Link's default
     * instance so callers never receive null.
     */
    private Link paymentDeclinedLearnMoreLink_;
    /**
     * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
     * @return Whether the paymentDeclinedLearnMoreLink field is set.
     */
    @Override
    public boolean hasPaymentDeclinedLearnMoreLink() {
        return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
     * @return The paymentDeclinedLearnMoreLink.
     */
    @Override
    public Link getPaymentDeclinedLearnMoreLink() {
        // Returns the shared default Link when unset, which is why presence has to be checked with
        // hasPaymentDeclinedLearnMoreLink rather than by comparing against null.
        return paymentDeclinedLearnMoreLink_ == null ? Link.getDefaultInstance() : paymentDeclinedLearnMoreLink_;
    }
    /**
     * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
     */
    @Override
    public LinkOrBuilder getPaymentDeclinedLearnMoreLinkOrBuilder() {
        return paymentDeclinedLearnMoreLink_ == null ? Link.getDefaultInstance() : paymentDeclinedLearnMoreLink_;
    }

    public static final int INTRIALPERIOD_FIELD_NUMBER = 8;
    /**
     * Same rules as the other boolean: false when absent, presence on bit 0x80.
     */
    private boolean inTrialPeriod_;
    /**
     * <code>optional bool inTrialPeriod = 8;</code>
     * @return Whether the inTrialPeriod field is set.
     */
    @Override
    public boolean hasInTrialPeriod() {
        return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional bool inTrialPeriod = 8;</code>
     * @return The inTrialPeriod.
     */
    @Override
    public boolean getInTrialPeriod() {
        return inTrialPeriod_;
    }

    public static final int TITLEBYLINEICON_FIELD_NUMBER = 9;
    /**
     * Null when unset; accessors return Image's default instance instead, and presence is bit
     * 0x100.
     */
    private Image titleByLineIcon_;
    /**
     * <code>optional .Image titleByLineIcon = 9;</code>
     * @return Whether the titleByLineIcon field is set.
     */
    @Override
    public boolean hasTitleByLineIcon() {
        return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional .Image titleByLineIcon = 9;</code>
     * @return The titleByLineIcon.
     */
    @Override
    public Image getTitleByLineIcon() {
        return titleByLineIcon_ == null ? Image.getDefaultInstance() : titleByLineIcon_;
    }
    /**
     * <code>optional .Image titleByLineIcon = 9;</code>
     */
    @Override
    public ImageOrBuilder getTitleByLineIconOrBuilder() {
        return titleByLineIcon_ == null ? Image.getDefaultInstance() : titleByLineIcon_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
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

        // There are no required fields, so the check has nothing to test and records true on the
        // first call.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Emits present fields in field-number order, then the unknown fields. Absent fields write
     * nothing, not even default values.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (((bitField0_ & 0x00000001) != 0)) {
            // writeString accepts either stored form, writing a String as UTF-8 or a ByteString
            // unchanged, so no getter conversion is needed here.
            GeneratedMessageV3.writeString(output, 1, subscriptionStatusHtml_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            GeneratedMessageV3.writeString(output, 2, title_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            GeneratedMessageV3.writeString(output, 3, titleByLineHtml_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            GeneratedMessageV3.writeString(output, 4, formattedPrice_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            GeneratedMessageV3.writeString(output, 5, priceByLineHtml_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeBool(6, cancelSubscription_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            // Goes through the getter, which can only return the stored message here because bit
            // 0x40 is set only after a value is stored.
            output.writeMessage(7, getPaymentDeclinedLearnMoreLink());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeBool(8, inTrialPeriod_);
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            output.writeMessage(9, getTitleByLineIcon());
        }
        // Unknown fields are written last, so they follow the known fields in the output.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; the first call sums the field sizes and caches the total,
        // which stays valid because the instance never changes.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Each entry counts the tag, plus the length prefix and payload for length-delimited
            // fields, matching exactly what writeTo writes.
            size += GeneratedMessageV3.computeStringSize(1, subscriptionStatusHtml_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += GeneratedMessageV3.computeStringSize(2, title_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += GeneratedMessageV3.computeStringSize(3, titleByLineHtml_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += GeneratedMessageV3.computeStringSize(4, formattedPrice_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += GeneratedMessageV3.computeStringSize(5, priceByLineHtml_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(6, cancelSubscription_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(7, getPaymentDeclinedLearnMoreLink());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(8, inTrialPeriod_);
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(9, getTitleByLineIcon());
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only if every field has the same presence and, where present, the
     * same value, and their unknown fields match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // For another message type, the base-class comparison decides the result.
        if (!(obj instanceof MySubscriptionDetails)) {
            return super.equals(obj);
        }
        MySubscriptionDetails other = (MySubscriptionDetails) obj;

        // Presence is compared first, so a field set to "" never equals the same field left unset,
        // even though both getters return "".
        if (hasSubscriptionStatusHtml() != other.hasSubscriptionStatusHtml()) return false;
        if (hasSubscriptionStatusHtml()) {
            // Compares decoded Strings, so one side holding a String and the other holding the
            // same bytes as a ByteString still compare equal.
            if (!getSubscriptionStatusHtml()
                    .equals(other.getSubscriptionStatusHtml())) return false;
        }
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
            if (!getTitle()
                    .equals(other.getTitle())) return false;
        }
        if (hasTitleByLineHtml() != other.hasTitleByLineHtml()) return false;
        if (hasTitleByLineHtml()) {
            if (!getTitleByLineHtml()
                    .equals(other.getTitleByLineHtml())) return false;
        }
        if (hasFormattedPrice() != other.hasFormattedPrice()) return false;
        if (hasFormattedPrice()) {
            if (!getFormattedPrice()
                    .equals(other.getFormattedPrice())) return false;
        }
        if (hasPriceByLineHtml() != other.hasPriceByLineHtml()) return false;
        if (hasPriceByLineHtml()) {
            if (!getPriceByLineHtml()
                    .equals(other.getPriceByLineHtml())) return false;
        }
        if (hasCancelSubscription() != other.hasCancelSubscription()) return false;
        if (hasCancelSubscription()) {
            if (getCancelSubscription()
                    != other.getCancelSubscription()) return false;
        }
        if (hasPaymentDeclinedLearnMoreLink() != other.hasPaymentDeclinedLearnMoreLink()) return false;
        if (hasPaymentDeclinedLearnMoreLink()) {
            if (!getPaymentDeclinedLearnMoreLink()
                    .equals(other.getPaymentDeclinedLearnMoreLink())) return false;
        }
        if (hasInTrialPeriod() != other.hasInTrialPeriod()) return false;
        if (hasInTrialPeriod()) {
            if (getInTrialPeriod()
                    != other.getInTrialPeriod()) return false;
        }
        if (hasTitleByLineIcon() != other.hasTitleByLineIcon()) return false;
        if (hasTitleByLineIcon()) {
            if (!getTitleByLineIcon()
                    .equals(other.getTitleByLineIcon())) return false;
        }
        // Unknown fields take part too, so two messages whose known fields agree but whose unknown
        // tags differ are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed. The instance never changes, so the first computed
        // hash is reused.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and mixes in the descriptor hash, then for each present field multiplies by
        // 37 and adds the field number, then multiplies by 53 and adds the value's hash; absent
        // fields contribute nothing, as in equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasSubscriptionStatusHtml()) {
            hash = (37 * hash) + SUBSCRIPTIONSTATUSHTML_FIELD_NUMBER;
            hash = (53 * hash) + getSubscriptionStatusHtml().hashCode();
        }
        if (hasTitle()) {
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasTitleByLineHtml()) {
            hash = (37 * hash) + TITLEBYLINEHTML_FIELD_NUMBER;
            hash = (53 * hash) + getTitleByLineHtml().hashCode();
        }
        if (hasFormattedPrice()) {
            hash = (37 * hash) + FORMATTEDPRICE_FIELD_NUMBER;
            hash = (53 * hash) + getFormattedPrice().hashCode();
        }
        if (hasPriceByLineHtml()) {
            hash = (37 * hash) + PRICEBYLINEHTML_FIELD_NUMBER;
            hash = (53 * hash) + getPriceByLineHtml().hashCode();
        }
        if (hasCancelSubscription()) {
            hash = (37 * hash) + CANCELSUBSCRIPTION_FIELD_NUMBER;
            // Internal.hashBoolean gives fixed distinct values for true and false, so the result
            // does not depend on Boolean.hashCode.
            hash = (53 * hash) + Internal.hashBoolean(
                    getCancelSubscription());
        }
        if (hasPaymentDeclinedLearnMoreLink()) {
            hash = (37 * hash) + PAYMENTDECLINEDLEARNMORELINK_FIELD_NUMBER;
            hash = (53 * hash) + getPaymentDeclinedLearnMoreLink().hashCode();
        }
        if (hasInTrialPeriod()) {
            hash = (37 * hash) + INTRIALPERIOD_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getInTrialPeriod());
        }
        if (hasTitleByLineIcon()) {
            hash = (37 * hash) + TITLEBYLINEICON_FIELD_NUMBER;
            hash = (53 * hash) + getTitleByLineIcon().hashCode();
        }
        // Unknown fields are mixed in last, keeping the hash consistent with equals, which also
        // compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory parseFrom overloads hand the whole buffer to PARSER and throw
     * InvalidProtocolBufferException on malformed or truncated data.
     */
    public static MySubscriptionDetails parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MySubscriptionDetails parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MySubscriptionDetails parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MySubscriptionDetails parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MySubscriptionDetails parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static MySubscriptionDetails parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, which unwraps a wrapped stream failure
     * so callers get the underlying IOException.
     */
    public static MySubscriptionDetails parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static MySubscriptionDetails parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * one after another in one stream; returns null if the stream is already at its end.
     */
    public static MySubscriptionDetails parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static MySubscriptionDetails parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Parses from an already open coded stream, reading to the end of its input or current limit.
     */
    public static MySubscriptionDetails parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static MySubscriptionDetails parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, so toBuilder takes its fast path and returns an empty
     * Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(MySubscriptionDetails prototype) {
        // Copies only the fields present in prototype; unset fields keep the Builder's defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so an empty Builder is returned directly
        // instead of merging.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message is edited as a nested field of another builder; the parent is
        // told of changes through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code MySubscriptionDetails}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:MySubscriptionDetails)
            MySubscriptionDetailsOrBuilder {
        /**
         * Same descriptor as the message class, so reflection over the Builder and over built
         * messages uses one schema.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_MySubscriptionDetails_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_MySubscriptionDetails_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MySubscriptionDetails.class, MySubscriptionDetails.Builder.class);
        }

        // Construct using MySubscriptionDetails.newBuilder()
        private Builder() {
            // Top-level builder with no parent; field builders are created eagerly only when the
            // static flag below is on.
            maybeForceBuilderInitialization();
        }
        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the base-class flag alwaysUseFieldBuilders is set, both nested-message field
            // builders are created at once instead of on first use.
            if (MySubscriptionDetails.alwaysUseFieldBuilders) {
                getPaymentDeclinedLearnMoreLinkFieldBuilder();
                getTitleByLineIconFieldBuilder();
            }
        }
        /**
         * Resets every field to its default and clears its presence bit, so a later buildPartial
         * yields a message equal to the default instance.
         */
        @Override
        public Builder clear() {
            super.clear();
            subscriptionStatusHtml_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            title_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            titleByLineHtml_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            formattedPrice_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            priceByLineHtml_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            cancelSubscription_ = false;
            bitField0_ = (bitField0_ & ~0x00000020);
            // A nested field lives either in the plain field or in its field builder, never both,
            // so clear has to reset whichever one currently holds it.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                paymentDeclinedLearnMoreLink_ = null;
            } else {
                paymentDeclinedLearnMoreLinkBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            inTrialPeriod_ = false;
            bitField0_ = (bitField0_ & ~0x00000080);
            if (titleByLineIconBuilder_ == null) {
                titleByLineIcon_ = null;
            } else {
                titleByLineIconBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_MySubscriptionDetails_descriptor;
        }

        @Override
        public MySubscriptionDetails getDefaultInstanceForType() {
            return MySubscriptionDetails.getDefaultInstance();
        }

        /**
         * isInitialized on the built message returns true on every path, so this check does not
         * throw for this type.
         */
        @Override
        public MySubscriptionDetails build() {
            MySubscriptionDetails result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies values and presence bits into a fresh instance; the builder stays usable, and
         * later changes to it do not reach the returned message.
         */
        @Override
        public MySubscriptionDetails buildPartial() {
            MySubscriptionDetails result = new MySubscriptionDetails(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            // Text fields are copied whether set or not; an unset one holds "" or a cleared
            // default, and its bit stays clear, so it still reads as absent.
            result.subscriptionStatusHtml_ = subscriptionStatusHtml_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            result.title_ = title_;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                to_bitField0_ |= 0x00000004;
            }
            result.titleByLineHtml_ = titleByLineHtml_;
            if (((from_bitField0_ & 0x00000008) != 0)) {
                to_bitField0_ |= 0x00000008;
            }
            result.formattedPrice_ = formattedPrice_;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                to_bitField0_ |= 0x00000010;
            }
            result.priceByLineHtml_ = priceByLineHtml_;
            if (((from_bitField0_ & 0x00000020) != 0)) {
                // Boolean values are copied only when set; otherwise the new instance keeps false
                // from its constructor.
                result.cancelSubscription_ = cancelSubscription_;
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                // Takes the plain value when no field builder exists, otherwise builds a message
                // from the field builder's current state.
                if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                    result.paymentDeclinedLearnMoreLink_ = paymentDeclinedLearnMoreLink_;
                } else {
                    result.paymentDeclinedLearnMoreLink_ = paymentDeclinedLearnMoreLinkBuilder_.build();
                }
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.inTrialPeriod_ = inTrialPeriod_;
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                if (titleByLineIconBuilder_ == null) {
                    result.titleByLineIcon_ = titleByLineIcon_;
                } else {
                    result.titleByLineIcon_ = titleByLineIconBuilder_.build();
                }
                to_bitField0_ |= 0x00000100;
            }
            // Only bits for fields the builder had set reach the result; bits are rebuilt one by
            // one rather than assigned as a whole.
            result.bitField0_ = to_bitField0_;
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
        /**
         * A message of this exact type takes the typed merge below; any other type falls back to
         * the base merge, which works through field descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof MySubscriptionDetails) {
                return mergeFrom((MySubscriptionDetails)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites text and boolean fields that are present in other, merges nested messages
         * field by field, and appends other's unknown fields.
         */
        public Builder mergeFrom(MySubscriptionDetails other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == MySubscriptionDetails.getDefaultInstance()) return this;
            if (other.hasSubscriptionStatusHtml()) {
                bitField0_ |= 0x00000001;
                // Copies the stored reference as it is, String or ByteString, with no decoding; a
                // later getter converts it if needed.
                subscriptionStatusHtml_ = other.subscriptionStatusHtml_;
                onChanged();
            }
            if (other.hasTitle()) {
                bitField0_ |= 0x00000002;
                title_ = other.title_;
                onChanged();
            }
            if (other.hasTitleByLineHtml()) {
                bitField0_ |= 0x00000004;
                titleByLineHtml_ = other.titleByLineHtml_;
                onChanged();
            }
            if (other.hasFormattedPrice()) {
                bitField0_ |= 0x00000008;
                formattedPrice_ = other.formattedPrice_;
                onChanged();
            }
            if (other.hasPriceByLineHtml()) {
                bitField0_ |= 0x00000010;
                priceByLineHtml_ = other.priceByLineHtml_;
                onChanged();
            }
            if (other.hasCancelSubscription()) {
                // Goes through the setter so the presence bit and change notice are handled in one
                // place.
                setCancelSubscription(other.getCancelSubscription());
            }
            if (other.hasPaymentDeclinedLearnMoreLink()) {
                // A nested value merges into any existing non-default value instead of replacing
                // it; see mergePaymentDeclinedLearnMoreLink.
                mergePaymentDeclinedLearnMoreLink(other.getPaymentDeclinedLearnMoreLink());
            }
            if (other.hasInTrialPeriod()) {
                setInTrialPeriod(other.getInTrialPeriod());
            }
            if (other.hasTitleByLineIcon()) {
                mergeTitleByLineIcon(other.getTitleByLineIcon());
            }
            // Unknown fields from other are added to this builder's set, so they survive into the
            // next build.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        /**
         * Parses a whole message from the stream, then merges it into this builder rather than
         * replacing the current contents.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MySubscriptionDetails parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure, whatever was read before the error is taken from the
                // exception so the finally block can still merge it before the error reaches the
                // caller.
                parsedMessage = (MySubscriptionDetails) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on both paths; a null parsedMessage means the parse failed before any
                // instance was made.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Builder-side presence bits, using the same layout as the message's: bit n-1 for field n.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString like the message field, but is not volatile, since a
         * builder is not meant to be shared across threads.
         */
        private Object subscriptionStatusHtml_ = "";
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @return Whether the subscriptionStatusHtml field is set.
         */
        public boolean hasSubscriptionStatusHtml() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @return The subscriptionStatusHtml.
         */
        public String getSubscriptionStatusHtml() {
            // Same lazy decode as the message getter: bytes that are valid UTF-8 are swapped for
            // their String, invalid bytes are decoded again on every call.
            Object ref = subscriptionStatusHtml_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subscriptionStatusHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @return The bytes for subscriptionStatusHtml.
         */
        public ByteString
        getSubscriptionStatusHtmlBytes() {
            Object ref = subscriptionStatusHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                subscriptionStatusHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @param value The subscriptionStatusHtml to set.
         * @return This builder for chaining.
         */
        public Builder setSubscriptionStatusHtml(
                String value) {
            // Rejects null up front so that writing or building never meets a null text field.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            subscriptionStatusHtml_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearSubscriptionStatusHtml() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Restores the default instance's value, which is "" from its constructor, and clears
            // bit 0x01 so the field reads as absent.
            subscriptionStatusHtml_ = getDefaultInstance().getSubscriptionStatusHtml();
            onChanged();
            return this;
        }
        /**
         * <code>optional string subscriptionStatusHtml = 1;</code>
         * @param value The bytes for subscriptionStatusHtml to set.
         * @return This builder for chaining.
         */
        public Builder setSubscriptionStatusHtmlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Stores the bytes exactly as given; decoding happens only when
            // getSubscriptionStatusHtml runs.
            subscriptionStatusHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 2 in the builder: same storage, null checks and clearing rules as field 1, on bit
         * 0x02.
         */
        private Object title_ = "";
        /**
         * <code>optional string title = 2;</code>
         * @return Whether the title field is set.
         */
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional string title = 2;</code>
         * @return The title.
         */
        public String getTitle() {
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string title = 2;</code>
         * @return The bytes for title.
         */
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string title = 2;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            title_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string title = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000002);
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }
        /**
         * <code>optional string title = 2;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in the builder: same storage, null checks and clearing rules as field 1, on bit
         * 0x04.
         */
        private Object titleByLineHtml_ = "";
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @return Whether the titleByLineHtml field is set.
         */
        public boolean hasTitleByLineHtml() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @return The titleByLineHtml.
         */
        public String getTitleByLineHtml() {
            Object ref = titleByLineHtml_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    titleByLineHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @return The bytes for titleByLineHtml.
         */
        public ByteString
        getTitleByLineHtmlBytes() {
            Object ref = titleByLineHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                titleByLineHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @param value The titleByLineHtml to set.
         * @return This builder for chaining.
         */
        public Builder setTitleByLineHtml(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            titleByLineHtml_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitleByLineHtml() {
            bitField0_ = (bitField0_ & ~0x00000004);
            titleByLineHtml_ = getDefaultInstance().getTitleByLineHtml();
            onChanged();
            return this;
        }
        /**
         * <code>optional string titleByLineHtml = 3;</code>
         * @param value The bytes for titleByLineHtml to set.
         * @return This builder for chaining.
         */
        public Builder setTitleByLineHtmlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            titleByLineHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the builder: same storage, null checks and clearing rules as field 1, on bit
         * 0x08.
         */
        private Object formattedPrice_ = "";
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @return Whether the formattedPrice field is set.
         */
        public boolean hasFormattedPrice() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @return The formattedPrice.
         */
        public String getFormattedPrice() {
            Object ref = formattedPrice_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    formattedPrice_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @return The bytes for formattedPrice.
         */
        public ByteString
        getFormattedPriceBytes() {
            Object ref = formattedPrice_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                formattedPrice_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @param value The formattedPrice to set.
         * @return This builder for chaining.
         */
        public Builder setFormattedPrice(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            formattedPrice_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearFormattedPrice() {
            bitField0_ = (bitField0_ & ~0x00000008);
            formattedPrice_ = getDefaultInstance().getFormattedPrice();
            onChanged();
            return this;
        }
        /**
         * <code>optional string formattedPrice = 4;</code>
         * @param value The bytes for formattedPrice to set.
         * @return This builder for chaining.
         */
        public Builder setFormattedPriceBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            formattedPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in the builder: same storage, null checks and clearing rules as field 1, on bit
         * 0x10.
         */
        private Object priceByLineHtml_ = "";
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @return Whether the priceByLineHtml field is set.
         */
        public boolean hasPriceByLineHtml() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @return The priceByLineHtml.
         */
        public String getPriceByLineHtml() {
            Object ref = priceByLineHtml_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    priceByLineHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @return The bytes for priceByLineHtml.
         */
        public ByteString
        getPriceByLineHtmlBytes() {
            Object ref = priceByLineHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                priceByLineHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @param value The priceByLineHtml to set.
         * @return This builder for chaining.
         */
        public Builder setPriceByLineHtml(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            priceByLineHtml_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearPriceByLineHtml() {
            bitField0_ = (bitField0_ & ~0x00000010);
            priceByLineHtml_ = getDefaultInstance().getPriceByLineHtml();
            onChanged();
            return this;
        }
        /**
         * <code>optional string priceByLineHtml = 5;</code>
         * @param value The bytes for priceByLineHtml to set.
         * @return This builder for chaining.
         */
        public Builder setPriceByLineHtmlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            priceByLineHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the first boolean; presence on bit 0x20.
         */
        private boolean cancelSubscription_ ;
        /**
         * <code>optional bool cancelSubscription = 6;</code>
         * @return Whether the cancelSubscription field is set.
         */
        @Override
        public boolean hasCancelSubscription() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional bool cancelSubscription = 6;</code>
         * @return The cancelSubscription.
         */
        @Override
        public boolean getCancelSubscription() {
            return cancelSubscription_;
        }
        /**
         * <code>optional bool cancelSubscription = 6;</code>
         * @param value The cancelSubscription to set.
         * @return This builder for chaining.
         */
        public Builder setCancelSubscription(boolean value) {

            // Setting false still sets the presence bit, so the value is written on the wire and
            // hasCancelSubscription reports true.
            bitField0_ |= 0x00000020;
            cancelSubscription_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional bool cancelSubscription = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearCancelSubscription() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets both the value and the bit, so the field goes back to absent rather than to
            // an explicit false.
            cancelSubscription_ = false;
            onChanged();
            return this;
        }

        /**
         * The plain field and the field builder below take turns: once the field builder exists,
         * the plain field is nulled and every accessor reads through the field builder instead.
         */
        private Link paymentDeclinedLearnMoreLink_;
        private SingleFieldBuilderV3<
                Link, Link.Builder, LinkOrBuilder> paymentDeclinedLearnMoreLinkBuilder_;
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         * @return Whether the paymentDeclinedLearnMoreLink field is set.
         */
        public boolean hasPaymentDeclinedLearnMoreLink() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         * @return The paymentDeclinedLearnMoreLink.
         */
        public Link getPaymentDeclinedLearnMoreLink() {
            // Picks whichever of the two holders is active, returning Link's default instance when
            // neither holds a value.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                return paymentDeclinedLearnMoreLink_ == null ? Link.getDefaultInstance() : paymentDeclinedLearnMoreLink_;
            } else {
                return paymentDeclinedLearnMoreLinkBuilder_.getMessage();
            }
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public Builder setPaymentDeclinedLearnMoreLink(Link value) {
            // With no field builder, null is rejected here; with one, the value is handed to it
            // and it owns the check.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                paymentDeclinedLearnMoreLink_ = value;
                onChanged();
            } else {
                paymentDeclinedLearnMoreLinkBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public Builder setPaymentDeclinedLearnMoreLink(
                Link.Builder builderForValue) {
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                // Builds the given builder at once, so later edits to builderForValue do not reach
                // this field.
                paymentDeclinedLearnMoreLink_ = builderForValue.build();
                onChanged();
            } else {
                paymentDeclinedLearnMoreLinkBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            return this;
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public Builder mergePaymentDeclinedLearnMoreLink(Link value) {
            // If a non-default value is already set, the two are merged field by field; otherwise
            // value simply becomes the field.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                // All three conditions must hold before merging. For example, if bit 0x40 is
                // clear, any leftover value is ignored and value replaces it outright.
                if (((bitField0_ & 0x00000040) != 0) &&
                        paymentDeclinedLearnMoreLink_ != null &&
                        paymentDeclinedLearnMoreLink_ != Link.getDefaultInstance()) {
                    paymentDeclinedLearnMoreLink_ =
                            Link.newBuilder(paymentDeclinedLearnMoreLink_).mergeFrom(value).buildPartial();
                } else {
                    paymentDeclinedLearnMoreLink_ = value;
                }
                onChanged();
            } else {
                paymentDeclinedLearnMoreLinkBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public Builder clearPaymentDeclinedLearnMoreLink() {
            // Resets whichever holder is active and clears bit 0x40, leaving the field absent.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                paymentDeclinedLearnMoreLink_ = null;
                onChanged();
            } else {
                paymentDeclinedLearnMoreLinkBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public Link.Builder getPaymentDeclinedLearnMoreLinkBuilder() {
            // Marks the field present before returning the editable builder, so asking for it sets
            // the field even if the caller never changes anything.
            bitField0_ |= 0x00000040;
            onChanged();
            return getPaymentDeclinedLearnMoreLinkFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        public LinkOrBuilder getPaymentDeclinedLearnMoreLinkOrBuilder() {
            // Returns a read view without forcing a field builder to be created when none exists
            // yet.
            if (paymentDeclinedLearnMoreLinkBuilder_ != null) {
                return paymentDeclinedLearnMoreLinkBuilder_.getMessageOrBuilder();
            } else {
                return paymentDeclinedLearnMoreLink_ == null ?
                        Link.getDefaultInstance() : paymentDeclinedLearnMoreLink_;
            }
        }
        /**
         * <code>optional .Link paymentDeclinedLearnMoreLink = 7;</code>
         */
        private SingleFieldBuilderV3<
                Link, Link.Builder, LinkOrBuilder>
        getPaymentDeclinedLearnMoreLinkFieldBuilder() {
            // Created on first use and seeded with the current value, or the default Link when
            // unset, so no earlier edit is lost.
            if (paymentDeclinedLearnMoreLinkBuilder_ == null) {
                paymentDeclinedLearnMoreLinkBuilder_ = new SingleFieldBuilderV3<
                        Link, Link.Builder, LinkOrBuilder>(
                        getPaymentDeclinedLearnMoreLink(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to the field builder; clearing the plain field keeps the
                // one-holder-at-a-time rule the accessors depend on.
                paymentDeclinedLearnMoreLink_ = null;
            }
            return paymentDeclinedLearnMoreLinkBuilder_;
        }

        /**
         * Builder copy of the second boolean, on bit 0x80; setting false still marks it present.
         */
        private boolean inTrialPeriod_ ;
        /**
         * <code>optional bool inTrialPeriod = 8;</code>
         * @return Whether the inTrialPeriod field is set.
         */
        @Override
        public boolean hasInTrialPeriod() {
            return ((bitField0_ & 0x00000080) != 0);
        }
        /**
         * <code>optional bool inTrialPeriod = 8;</code>
         * @return The inTrialPeriod.
         */
        @Override
        public boolean getInTrialPeriod() {
            return inTrialPeriod_;
        }
        /**
         * <code>optional bool inTrialPeriod = 8;</code>
         * @param value The inTrialPeriod to set.
         * @return This builder for chaining.
         */
        public Builder setInTrialPeriod(boolean value) {

            bitField0_ |= 0x00000080;
            inTrialPeriod_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>optional bool inTrialPeriod = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearInTrialPeriod() {
            bitField0_ = (bitField0_ & ~0x00000080);
            inTrialPeriod_ = false;
            onChanged();
            return this;
        }

        /**
         * Image field with the same two-holder rule as the Link field: the plain value is used
         * until a field builder is created, then the field builder only, on bit 0x100.
         */
        private Image titleByLineIcon_;
        private SingleFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder> titleByLineIconBuilder_;
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         * @return Whether the titleByLineIcon field is set.
         */
        public boolean hasTitleByLineIcon() {
            return ((bitField0_ & 0x00000100) != 0);
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         * @return The titleByLineIcon.
         */
        public Image getTitleByLineIcon() {
            // Returns the active holder's message, or Image's default instance when unset.
            if (titleByLineIconBuilder_ == null) {
                return titleByLineIcon_ == null ? Image.getDefaultInstance() : titleByLineIcon_;
            } else {
                return titleByLineIconBuilder_.getMessage();
            }
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public Builder setTitleByLineIcon(Image value) {
            if (titleByLineIconBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                titleByLineIcon_ = value;
                onChanged();
            } else {
                titleByLineIconBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            return this;
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public Builder setTitleByLineIcon(
                Image.Builder builderForValue) {
            if (titleByLineIconBuilder_ == null) {
                titleByLineIcon_ = builderForValue.build();
                onChanged();
            } else {
                titleByLineIconBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            return this;
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public Builder mergeTitleByLineIcon(Image value) {
            // Merges into an existing non-default Image when bit 0x100 is set; otherwise value
            // replaces the field.
            if (titleByLineIconBuilder_ == null) {
                if (((bitField0_ & 0x00000100) != 0) &&
                        titleByLineIcon_ != null &&
                        titleByLineIcon_ != Image.getDefaultInstance()) {
                    titleByLineIcon_ =
                            Image.newBuilder(titleByLineIcon_).mergeFrom(value).buildPartial();
                } else {
                    titleByLineIcon_ = value;
                }
                onChanged();
            } else {
                titleByLineIconBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000100;
            return this;
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public Builder clearTitleByLineIcon() {
            if (titleByLineIconBuilder_ == null) {
                titleByLineIcon_ = null;
                onChanged();
            } else {
                titleByLineIconBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public Image.Builder getTitleByLineIconBuilder() {
            // Marks the field present before handing out the editable builder, the same as the
            // Link field.
            bitField0_ |= 0x00000100;
            onChanged();
            return getTitleByLineIconFieldBuilder().getBuilder();
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        public ImageOrBuilder getTitleByLineIconOrBuilder() {
            if (titleByLineIconBuilder_ != null) {
                return titleByLineIconBuilder_.getMessageOrBuilder();
            } else {
                return titleByLineIcon_ == null ?
                        Image.getDefaultInstance() : titleByLineIcon_;
            }
        }
        /**
         * <code>optional .Image titleByLineIcon = 9;</code>
         */
        private SingleFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder>
        getTitleByLineIconFieldBuilder() {
            // Created lazily and seeded from the current value; the plain field is then nulled so
            // only the field builder holds the Image.
            if (titleByLineIconBuilder_ == null) {
                titleByLineIconBuilder_ = new SingleFieldBuilderV3<
                        Image, Image.Builder, ImageOrBuilder>(
                        getTitleByLineIcon(),
                        getParentForChildren(),
                        isClean());
                titleByLineIcon_ = null;
            }
            return titleByLineIconBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Overrides only to return this Builder type so calls can be chained.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:MySubscriptionDetails)
    }

    // @@protoc_insertion_point(class_scope:MySubscriptionDetails)
    private static final MySubscriptionDetails DEFAULT_INSTANCE;
    static {
        // Built once when the class loads with every field unset; newBuilder, getDefaultInstance
        // and the typed merge's identity check all use this single instance.
        DEFAULT_INSTANCE = new MySubscriptionDetails();
    }

    /**
     * Shared empty message; parse results and built messages are separate instances, so the typed
     * merge's identity shortcut applies only to this object.
     */
    public static MySubscriptionDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point in this class ends here; parsePartialFrom runs the stream
     * constructor, which keeps unknown fields and attaches any partial result to a thrown
     * exception.
     */
    @Deprecated public static final Parser<MySubscriptionDetails>
            PARSER = new AbstractParser<MySubscriptionDetails>() {
        @Override
        public MySubscriptionDetails parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new MySubscriptionDetails(input, extensionRegistry);
        }
    };

    /**
     * Preferred accessor for the same parser, with no deprecation warning.
     */
    public static Parser<MySubscriptionDetails> parser() {
        return PARSER;
    }

    @Override
    public Parser<MySubscriptionDetails> getParserForType() {
        // Returns the same parser, so parsing through a message instance behaves the same as the
        // static methods.
        return PARSER;
    }

    @Override
    public MySubscriptionDetails getDefaultInstanceForType() {
        // Lets code that holds any instance reach the shared empty message, for example to start a
        // builder.
        return DEFAULT_INSTANCE;
    }

}

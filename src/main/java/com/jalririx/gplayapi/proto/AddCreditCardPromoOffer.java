/*
 * Holds one protobuf message with seven optional fields: six text fields and one nested Image,
 * each tracked by a bit in a presence mask. Bytes come in through PARSER, whose parse method runs
 * the private stream constructor; that constructor fills fields by tag and keeps any field it does
 * not recognize. writeTo and getSerializedSize turn a message back into bytes in field-number
 * order, followed by the unknown fields. Messages do not change once built. The nested Builder
 * collects values under the same presence bits and copies them into a new message in buildPartial.
 * Text fields may hold either a String or raw UTF-8 bytes and switch form lazily when read.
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
 * After construction an instance changes only in cached forms: the String or ByteString form of a
 * text field, and the memoized size, hash and initialization state. None of these alter its wire
 * bytes or what equals sees.
 */
public final class AddCreditCardPromoOffer extends GeneratedMessageV3 implements AddCreditCardPromoOfferOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * These are the wire field numbers. Each tag the parsing constructor matches is number times 8
     * plus wire type 2 (length-delimited), so field 1 gives 10 and field 7 gives 58.
     */
    public static final int DESCRIPTIONHTML_FIELD_NUMBER = 2;
    public static final int HEADERTEXT_FIELD_NUMBER = 1;
    public static final int IMAGE_FIELD_NUMBER = 3;
    public static final int INTRODUCTORYTEXTHTML_FIELD_NUMBER = 4;
    public static final int NOACTIONDESCRIPTION_FIELD_NUMBER = 6;
    public static final int OFFERTITLE_FIELD_NUMBER = 5;
    public static final int TERMSANDCONDITIONSHTML_FIELD_NUMBER = 7;
    /**
     * This is the shared empty message. newBuilder starts from it, toBuilder checks for it by
     * identity, and Builder.mergeFrom skips it outright.
     */
    private static final AddCreditCardPromoOffer DEFAULT_INSTANCE = new AddCreditCardPromoOffer();
    /**
     * All static parse methods share this one parser. parsePartialFrom builds the message straight
     * from the stream without an initialization check, and on bad input the exception carries
     * whatever fields were read so far.
     */
    @Deprecated
    public static final Parser<AddCreditCardPromoOffer> PARSER = new AbstractParser<AddCreditCardPromoOffer>() {
        @Override
        public AddCreditCardPromoOffer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AddCreditCardPromoOffer(input, extensionRegistry);
        }
    };
    /**
     * Presence mask bits: 1 header text, 2 description, 4 image, 8 introductory text, 16 offer
     * title, 32 no-action description, 64 terms. A field is serialized, hashed and compared only
     * when its bit is set, so a set field with an empty value still differs from an unset one.
     */
    private int bitField0_;
    /**
     * Each text field holds either a String or a ByteString. Because the field is volatile, a
     * getter's swap between the two forms is visible to other threads reading the same message.
     */
    private volatile Object descriptionHtml_;
    private volatile Object headerText_;
    /**
     * This stays null until a parse or a build sets it; getImage substitutes Image's default
     * instance for null.
     */
    private Image image_;
    private volatile Object introductoryTextHtml_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    private volatile Object noActionDescription_;
    private volatile Object offerTitle_;
    private volatile Object termsAndConditionsHtml_;

    /**
     * Only Builder.buildPartial calls this constructor, and it assigns every field and the
     * presence mask right after the call.
     */
    private AddCreditCardPromoOffer(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = (byte) -1;
    }

    /**
     * Builds the empty message: every text field default, image null, no presence bits set. It
     * serves as DEFAULT_INSTANCE, as newInstance's result and as the starting state of the parsing
     * constructor.
     */
    private AddCreditCardPromoOffer() {
        memoizedIsInitialized = (byte) -1;
        headerText_ = "";
        descriptionHtml_ = "";
        introductoryTextHtml_ = "";
        offerTitle_ = "";
        noActionDescription_ = "";
        termsAndConditionsHtml_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new AddCreditCardPromoOffer();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags one at a time and dispatches on the tag value. Text fields are kept as raw
     * ByteString and decoded only when a getter asks for them.
     */
    private AddCreditCardPromoOffer(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry fails here, before any byte is read.
        Objects.requireNonNull(extensionRegistry);
        // Collects every tag this message does not know, so that writeTo can emit them again
        // unchanged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // When a text field appears twice on the wire, the later value overwrites
                        // the earlier one.
                        if (tag == 10) {
                            ByteString bs = input.readBytes();
                            // The bit is set only after readBytes succeeds, so a truncated field
                            // stays absent in the partial message attached to the exception.
                            this.bitField0_ |= 1;
                            this.headerText_ = bs;
                        } else if (tag == 18) {
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 2;
                            this.descriptionHtml_ = bs2;
                        } else if (tag != 26) {
                            if (tag == 34) {
                                ByteString bs3 = input.readBytes();
                                this.bitField0_ |= 8;
                                this.introductoryTextHtml_ = bs3;
                            } else if (tag == 42) {
                                ByteString bs4 = input.readBytes();
                                this.bitField0_ |= 16;
                                this.offerTitle_ = bs4;
                            } else if (tag == 50) {
                                ByteString bs5 = input.readBytes();
                                this.bitField0_ |= 32;
                                this.noActionDescription_ = bs5;
                            } else if (tag == 58) {
                                ByteString bs6 = input.readBytes();
                                this.bitField0_ |= 64;
                                this.termsAndConditionsHtml_ = bs6;
                            } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // Tag 26 is the nested Image (field 3). If an image was already read,
                            // the new one is merged into it rather than replacing it. For example,
                            // a first image setting one field and a second setting another yield a
                            // single image with both.
                            Image.Builder subBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                subBuilder = this.image_.toBuilder();
                            }
                            this.image_ = (Image) input.readMessage(Image.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.image_);
                                this.image_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the read, so the merge check above takes effect
                            // only from the second occurrence onward.
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // readTag returns 0 at end of input, which is the normal exit.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so that callers such as Builder.mergeFrom
                    // can still recover the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O errors are wrapped so that the same partial message travels with
                    // them.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Runs on every failure path before the rethrow, so the partial message carries
                // its unknown fields and has its extensions frozen like a fully parsed one.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    /**
     * Returns the descriptor kept in a static field of another class in this package. Reflective
     * accessors rely on it, and hashCode seeds from its hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_AddCreditCardPromoOffer_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder on first use, and returns
        // it; reflective get and set by field descriptor go through it.
        return GooglePlay.internal_static_AddCreditCardPromoOffer_fieldAccessorTable.ensureFieldAccessorsInitialized(AddCreditCardPromoOffer.class, Builder.class);
    }

    @Override
    public boolean hasHeaderText() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns the String form when it is already cached; otherwise it decodes the stored bytes.
     * The String replaces the bytes only when they are valid UTF-8. Invalid input therefore keeps
     * its original bytes for re-serialization and is decoded again, with replacement characters,
     * on each call.
     */
    @Override
    public String getHeaderText() {
        Object ref = this.headerText_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.headerText_ = s;
        }
        return s;
    }

    @Override
    public ByteString getHeaderTextBytes() {
        Object ref = this.headerText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.headerText_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasDescriptionHtml() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getDescriptionHtml() {
        Object ref = this.descriptionHtml_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.descriptionHtml_ = s;
        }
        return s;
    }

    @Override
    public ByteString getDescriptionHtmlBytes() {
        Object ref = this.descriptionHtml_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.descriptionHtml_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasImage() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Never returns null, because an unset image reads as Image's default instance; use hasImage
     * to tell an absent image from an empty one.
     */
    @Override
    public Image getImage() {
        Image image = this.image_;
        return image == null ? Image.getDefaultInstance() : image;
    }

    @Override
    public ImageOrBuilder getImageOrBuilder() {
        Image image = this.image_;
        return image == null ? Image.getDefaultInstance() : image;
    }

    @Override
    public boolean hasIntroductoryTextHtml() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public String getIntroductoryTextHtml() {
        Object ref = this.introductoryTextHtml_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.introductoryTextHtml_ = s;
        }
        return s;
    }

    @Override
    public ByteString getIntroductoryTextHtmlBytes() {
        Object ref = this.introductoryTextHtml_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.introductoryTextHtml_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasOfferTitle() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public String getOfferTitle() {
        Object ref = this.offerTitle_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.offerTitle_ = s;
        }
        return s;
    }

    @Override
    public ByteString getOfferTitleBytes() {
        Object ref = this.offerTitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.offerTitle_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasNoActionDescription() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public String getNoActionDescription() {
        Object ref = this.noActionDescription_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.noActionDescription_ = s;
        }
        return s;
    }

    @Override
    public ByteString getNoActionDescriptionBytes() {
        Object ref = this.noActionDescription_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.noActionDescription_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasTermsAndConditionsHtml() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public String getTermsAndConditionsHtml() {
        Object ref = this.termsAndConditionsHtml_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.termsAndConditionsHtml_ = s;
        }
        return s;
    }

    @Override
    public ByteString getTermsAndConditionsHtmlBytes() {
        Object ref = this.termsAndConditionsHtml_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.termsAndConditionsHtml_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.headerText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.descriptionHtml_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeMessage(3, getImage());
        }
        if ((this.bitField0_ & 8) != 0) {
            GeneratedMessageV3.writeString(output, 4, this.introductoryTextHtml_);
        }
        if ((this.bitField0_ & 16) != 0) {
            GeneratedMessageV3.writeString(output, 5, this.offerTitle_);
        }
        if ((this.bitField0_ & 32) != 0) {
            GeneratedMessageV3.writeString(output, 6, this.noActionDescription_);
        }
        if ((this.bitField0_ & 64) != 0) {
            GeneratedMessageV3.writeString(output, 7, this.termsAndConditionsHtml_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.headerText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.descriptionHtml_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size2 += CodedOutputStream.computeMessageSize(3, getImage());
        }
        if ((this.bitField0_ & 8) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(4, this.introductoryTextHtml_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.offerTitle_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(6, this.noActionDescription_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(7, this.termsAndConditionsHtml_);
        }
        // Unknown fields count too, matching what writeTo emits after the known ones.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddCreditCardPromoOffer)) {
            return super.equals(obj);
        }
        AddCreditCardPromoOffer other = (AddCreditCardPromoOffer) obj;
        if (hasHeaderText() != other.hasHeaderText()) {
            return false;
        }
        if (hasHeaderText() && !getHeaderText().equals(other.getHeaderText())) {
            return false;
        }
        if (hasDescriptionHtml() != other.hasDescriptionHtml()) {
            return false;
        }
        if (hasDescriptionHtml() && !getDescriptionHtml().equals(other.getDescriptionHtml())) {
            return false;
        }
        if (hasImage() != other.hasImage()) {
            return false;
        }
        if (hasImage() && !getImage().equals(other.getImage())) {
            return false;
        }
        if (hasIntroductoryTextHtml() != other.hasIntroductoryTextHtml()) {
            return false;
        }
        if (hasIntroductoryTextHtml() && !getIntroductoryTextHtml().equals(other.getIntroductoryTextHtml())) {
            return false;
        }
        if (hasOfferTitle() != other.hasOfferTitle()) {
            return false;
        }
        if (hasOfferTitle() && !getOfferTitle().equals(other.getOfferTitle())) {
            return false;
        }
        if (hasNoActionDescription() != other.hasNoActionDescription()) {
            return false;
        }
        if (hasNoActionDescription() && !getNoActionDescription().equals(other.getNoActionDescription())) {
            return false;
        }
        if (hasTermsAndConditionsHtml() != other.hasTermsAndConditionsHtml()) {
            return false;
        }
        // The last known field and the unknown-field check are folded into a single return, so
        // both must pass.
        return (!hasTermsAndConditionsHtml() || getTermsAndConditionsHtml().equals(other.getTermsAndConditionsHtml())) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Field numbers are mixed in next to each value, so equal text stored in different fields
        // usually gives different hashes.
        int hash2 = (19 * 41) + getDescriptor().hashCode();
        if (hasHeaderText()) {
            hash2 = (((hash2 * 37) + 1) * 53) + getHeaderText().hashCode();
        }
        if (hasDescriptionHtml()) {
            hash2 = (((hash2 * 37) + 2) * 53) + getDescriptionHtml().hashCode();
        }
        if (hasImage()) {
            hash2 = (((hash2 * 37) + 3) * 53) + getImage().hashCode();
        }
        if (hasIntroductoryTextHtml()) {
            hash2 = (((hash2 * 37) + 4) * 53) + getIntroductoryTextHtml().hashCode();
        }
        if (hasOfferTitle()) {
            hash2 = (((hash2 * 37) + 5) * 53) + getOfferTitle().hashCode();
        }
        if (hasNoActionDescription()) {
            hash2 = (((hash2 * 37) + 6) * 53) + getNoActionDescription().hashCode();
        }
        if (hasTermsAndConditionsHtml()) {
            hash2 = (((hash2 * 37) + 7) * 53) + getTermsAndConditionsHtml().hashCode();
        }
        int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads report bad data as
     * InvalidProtocolBufferException. Unlike parsePartialFrom, the library's parseFrom also checks
     * isInitialized, which passes for this type.
     */
    public static AddCreditCardPromoOffer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AddCreditCardPromoOffer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AddCreditCardPromoOffer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AddCreditCardPromoOffer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AddCreditCardPromoOffer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AddCreditCardPromoOffer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows an underlying I/O failure
     * as an IOException instead of a protocol exception.
     */
    public static AddCreditCardPromoOffer parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AddCreditCardPromoOffer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; returns null when the stream is already at its end.
     */
    public static AddCreditCardPromoOffer parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AddCreditCardPromoOffer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from a CodedInputStream the caller has already set up, leaving any limits configured
     * on it in effect.
     */
    public static AddCreditCardPromoOffer parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AddCreditCardPromoOffer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance, so toBuilder skips merging because there is nothing
     * to copy.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the present fields of prototype plus its unknown fields, through
     * Builder.mergeFrom.
     */
    public static Builder newBuilder(AddCreditCardPromoOffer prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance yields a fresh builder directly; any other message is copied in by
        // mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message. It keeps its own presence mask with the same bit
     * meanings and the same String/ByteString duality. The image lives either directly in image_
     * or, once getImageFieldBuilder has run, only inside imageBuilder_. Each setter sets its bit
     * and calls onChanged so that a parent builder learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AddCreditCardPromoOfferOrBuilder {
        private int bitField0_;
        /**
         * This stays null until a nested image builder is requested; from then on it owns the
         * image and image_ stays null.
         */
        private SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> imageBuilder_;
        private Image image_;
        private Object headerText_ = "";
        private Object descriptionHtml_ = "";
        private Object introductoryTextHtml_ = "";
        private Object offerTitle_ = "";
        private Object noActionDescription_ = "";
        private Object termsAndConditionsHtml_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_AddCreditCardPromoOffer_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_AddCreditCardPromoOffer_fieldAccessorTable.ensureFieldAccessorsInitialized(AddCreditCardPromoOffer.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the base-class flag alwaysUseFieldBuilders is set, the nested image builder is
         * created eagerly instead of on first request.
         */
        private void maybeForceBuilderInitialization() {
            if (AddCreditCardPromoOffer.alwaysUseFieldBuilders) {
                getImageFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.headerText_ = "";
            this.bitField0_ &= -2;
            this.descriptionHtml_ = "";
            this.bitField0_ &= -3;
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.image_ = null;
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -5;
            this.introductoryTextHtml_ = "";
            this.bitField0_ &= -9;
            this.offerTitle_ = "";
            this.bitField0_ &= -17;
            this.noActionDescription_ = "";
            this.bitField0_ &= -33;
            this.termsAndConditionsHtml_ = "";
            this.bitField0_ &= -65;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_AddCreditCardPromoOffer_descriptor;
        }

        @Override
        public AddCreditCardPromoOffer getDefaultInstanceForType() {
            return AddCreditCardPromoOffer.getDefaultInstance();
        }

        @Override
        public AddCreditCardPromoOffer build() {
            AddCreditCardPromoOffer result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException((Message) result);
        }

        @Override
        public AddCreditCardPromoOffer buildPartial() {
            AddCreditCardPromoOffer result = new AddCreditCardPromoOffer(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ = 0 | 1;
            }
            result.headerText_ = this.headerText_;
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            result.descriptionHtml_ = this.descriptionHtml_;
            // The image is copied only when bit 4 is set, so a cleared image leaves the result's
            // image_ null. With a nested builder present, build() produces the current snapshot.
            if ((from_bitField0_ & 4) != 0) {
                SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.image_ = this.image_;
                } else {
                    result.image_ = singleFieldBuilderV3.build();
                }
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 8) != 0) {
                to_bitField0_ |= 8;
            }
            result.introductoryTextHtml_ = this.introductoryTextHtml_;
            if ((from_bitField0_ & 16) != 0) {
                to_bitField0_ |= 16;
            }
            result.offerTitle_ = this.offerTitle_;
            if ((from_bitField0_ & 32) != 0) {
                to_bitField0_ |= 32;
            }
            result.noActionDescription_ = this.noActionDescription_;
            if ((from_bitField0_ & 64) != 0) {
                to_bitField0_ |= 64;
            }
            result.termsAndConditionsHtml_ = this.termsAndConditionsHtml_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof AddCreditCardPromoOffer) {
                return mergeFrom((AddCreditCardPromoOffer) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Present fields in other overwrite the text fields here and merge into the image; absent
         * ones leave this builder untouched. Example: this builder has title "A" and header "H",
         * other has only title "B"; the result has title "B" and header "H".
         */
        public Builder mergeFrom(AddCreditCardPromoOffer other) {
            if (other == AddCreditCardPromoOffer.getDefaultInstance()) {
                return this;
            }
            if (other.hasHeaderText()) {
                this.bitField0_ |= 1;
                // The stored object is copied as it is, String or ByteString, without decoding.
                this.headerText_ = other.headerText_;
                onChanged();
            }
            if (other.hasDescriptionHtml()) {
                this.bitField0_ |= 2;
                this.descriptionHtml_ = other.descriptionHtml_;
                onChanged();
            }
            if (other.hasImage()) {
                mergeImage(other.getImage());
            }
            if (other.hasIntroductoryTextHtml()) {
                this.bitField0_ |= 8;
                this.introductoryTextHtml_ = other.introductoryTextHtml_;
                onChanged();
            }
            if (other.hasOfferTitle()) {
                this.bitField0_ |= 16;
                this.offerTitle_ = other.offerTitle_;
                onChanged();
            }
            if (other.hasNoActionDescription()) {
                this.bitField0_ |= 32;
                this.noActionDescription_ = other.noActionDescription_;
                onChanged();
            }
            if (other.hasTermsAndConditionsHtml()) {
                this.bitField0_ |= 64;
                this.termsAndConditionsHtml_ = other.termsAndConditionsHtml_;
                onChanged();
            }
            // Unknown fields are combined rather than replaced, so unknown fields already held
            // here survive.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AddCreditCardPromoOffer parsedMessage = null;
            AddCreditCardPromoOffer result;
            try {
                try {
                    result = AddCreditCardPromoOffer.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AddCreditCardPromoOffer) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            // This check guards the merge so that only a message that was actually produced is
            // merged.
            if (result != null) {
                mergeFrom(result);
            }
            return this;
        }

        @Override
        public boolean hasHeaderText() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getHeaderText() {
            Object ref = this.headerText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.headerText_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getHeaderTextBytes() {
            Object ref = this.headerText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.headerText_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * A null value throws NullPointerException before any state changes, so a failed call
         * leaves the builder as it was.
         */
        public Builder setHeaderText(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.headerText_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears bit 1 and restores the default instance's value, so getHeaderText afterwards
         * matches a field that was never set.
         */
        public Builder clearHeaderText() {
            this.bitField0_ &= -2;
            this.headerText_ = AddCreditCardPromoOffer.getDefaultInstance().getHeaderText();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given, without UTF-8 validation; getHeaderText decodes them later
         * and keeps the bytes if they are invalid.
         */
        public Builder setHeaderTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.headerText_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasDescriptionHtml() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getDescriptionHtml() {
            Object ref = this.descriptionHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.descriptionHtml_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getDescriptionHtmlBytes() {
            Object ref = this.descriptionHtml_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.descriptionHtml_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setDescriptionHtml(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.descriptionHtml_ = value;
            onChanged();
            return this;
        }

        public Builder clearDescriptionHtml() {
            this.bitField0_ &= -3;
            this.descriptionHtml_ = AddCreditCardPromoOffer.getDefaultInstance().getDescriptionHtml();
            onChanged();
            return this;
        }

        public Builder setDescriptionHtmlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.descriptionHtml_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasImage() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Reads through imageBuilder_ once it exists, because image_ is null from then on.
         */
        @Override
        public Image getImage() {
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                Image image = this.image_;
                return image == null ? Image.getDefaultInstance() : image;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any earlier image rather than merging with it, and sets bit 4. On the
         * nested-builder path the nested builder itself reports the change.
         */
        public Builder setImage(Image value) {
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(value);
                this.image_ = value;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Builds builderForValue at once, so later edits to that builder do not reach this one.
         */
        public Builder setImage(Image.Builder builderForValue) {
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.image_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * If no real image is present yet (bit 4 clear, image_ null, or the shared default), the
         * value is taken as it is. Otherwise the two are merged with value's set fields winning.
         * Example: an existing image with fields P and Q merged with a value holding Q' gives P
         * and Q'.
         */
        public Builder mergeImage(Image value) {
            Image image;
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                if ((this.bitField0_ & 4) == 0 || (image = this.image_) == null || image == Image.getDefaultInstance()) {
                    this.image_ = value;
                } else {
                    this.image_ = Image.newBuilder(this.image_).mergeFrom(value).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Clears bit 4 and drops the image; with a nested builder the nested builder is cleared
         * but stays attached.
         */
        public Builder clearImage() {
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.image_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Sets bit 4 before handing out the nested builder, so merely calling this makes hasImage
         * true, and the image is written even if it is left empty.
         */
        public Image.Builder getImageBuilder() {
            this.bitField0_ |= 4;
            onChanged();
            return (Image.Builder) getImageFieldBuilder().getBuilder();
        }

        @Override
        public ImageOrBuilder getImageOrBuilder() {
            SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> singleFieldBuilderV3 = this.imageBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Image image = this.image_;
            return image == null ? Image.getDefaultInstance() : image;
        }

        /**
         * Created on first use from the current image (the default instance if none). image_ is
         * nulled at once so that the value lives in one place only.
         */
        private SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> getImageFieldBuilder() {
            if (this.imageBuilder_ == null) {
                this.imageBuilder_ = new SingleFieldBuilderV3<>(getImage(), getParentForChildren(), isClean());
                this.image_ = null;
            }
            return this.imageBuilder_;
        }

        @Override
        public boolean hasIntroductoryTextHtml() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public String getIntroductoryTextHtml() {
            Object ref = this.introductoryTextHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.introductoryTextHtml_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getIntroductoryTextHtmlBytes() {
            Object ref = this.introductoryTextHtml_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.introductoryTextHtml_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Like setHeaderText, but for field 4 and bit 8.
         */
        public Builder setIntroductoryTextHtml(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.introductoryTextHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears bit 8 and puts back the default instance's value for this field.
         */
        public Builder clearIntroductoryTextHtml() {
            this.bitField0_ &= -9;
            this.introductoryTextHtml_ = AddCreditCardPromoOffer.getDefaultInstance().getIntroductoryTextHtml();
            onChanged();
            return this;
        }

        /**
         * Raw bytes are kept unchecked until getIntroductoryTextHtml decodes them.
         */
        public Builder setIntroductoryTextHtmlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.introductoryTextHtml_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasOfferTitle() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public String getOfferTitle() {
            Object ref = this.offerTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.offerTitle_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getOfferTitleBytes() {
            Object ref = this.offerTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.offerTitle_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Sets bit 16; a null value is rejected before the bit changes.
         */
        public Builder setOfferTitle(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.offerTitle_ = value;
            onChanged();
            return this;
        }

        /**
         * The complement -17 removes only bit 16, leaving the other fields' presence as it was.
         */
        public Builder clearOfferTitle() {
            this.bitField0_ &= -17;
            this.offerTitle_ = AddCreditCardPromoOffer.getDefaultInstance().getOfferTitle();
            onChanged();
            return this;
        }

        public Builder setOfferTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.offerTitle_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasNoActionDescription() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public String getNoActionDescription() {
            Object ref = this.noActionDescription_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.noActionDescription_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getNoActionDescriptionBytes() {
            Object ref = this.noActionDescription_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.noActionDescription_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Sets bit 32 and stores the String; getNoActionDescriptionBytes later encodes it once and
         * caches the bytes.
         */
        public Builder setNoActionDescription(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 32;
            this.noActionDescription_ = value;
            onChanged();
            return this;
        }

        /**
         * The cleared field reads as the default value and is no longer written by the built
         * message.
         */
        public Builder clearNoActionDescription() {
            this.bitField0_ &= -33;
            this.noActionDescription_ = AddCreditCardPromoOffer.getDefaultInstance().getNoActionDescription();
            onChanged();
            return this;
        }

        public Builder setNoActionDescriptionBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 32;
            this.noActionDescription_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasTermsAndConditionsHtml() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public String getTermsAndConditionsHtml() {
            Object ref = this.termsAndConditionsHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.termsAndConditionsHtml_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getTermsAndConditionsHtmlBytes() {
            Object ref = this.termsAndConditionsHtml_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.termsAndConditionsHtml_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Sets bit 64, the highest bit in the mask.
         */
        public Builder setTermsAndConditionsHtml(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 64;
            this.termsAndConditionsHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * The complement -65 removes bit 64 only.
         */
        public Builder clearTermsAndConditionsHtml() {
            this.bitField0_ &= -65;
            this.termsAndConditionsHtml_ = AddCreditCardPromoOffer.getDefaultInstance().getTermsAndConditionsHtml();
            onChanged();
            return this;
        }

        /**
         * As with the other byte setters, the value is stored without UTF-8 validation.
         */
        public Builder setTermsAndConditionsHtmlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 64;
            this.termsAndConditionsHtml_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Returns the shared empty message; mergeFrom compares against it by identity to skip merges
     * that would change nothing.
     */
    public static AddCreditCardPromoOffer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same parser object as PARSER, for use without touching the deprecated field.
     */
    public static Parser<AddCreditCardPromoOffer> parser() {
        return PARSER;
    }

    @Override
    public Parser<AddCreditCardPromoOffer> getParserForType() {
        return PARSER;
    }

    @Override
    public AddCreditCardPromoOffer getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

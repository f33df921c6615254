/*
 * Defines the Image protocol buffer message, which nests two group messages, Dimension and
 * Citation, and gives each its own mutable Builder and stream parser. Bytes are decoded by a
 * private constructor that loops over wire tags. For each field it reads, it sets a presence bit
 * in bitField0_, and it keeps unrecognised tags as unknown fields. writeTo and getSerializedSize
 * emit only fields whose bit is set, in field-number order. A Builder collects values and tracks
 * presence in its own bit mask, and buildPartial copies the set fields and their bits into a new
 * message that is not changed afterwards. String fields hold either a String or raw UTF-8 bytes
 * and switch between the two forms on demand.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * After construction only these fields change: the String/ByteString fields, when a getter writes
 * back a converted form, and the memoized initialization flag, serialized size and hash. Every
 * other field is assigned once, either by the parsing constructor or by Builder.buildPartial.
 */
public final class Image extends GeneratedMessageV3
        implements ImageOrBuilder {
    /**
     * Field numbers as they appear on the wire. The parse switch matches whole tags, where a tag
     * is the field number times eight plus a wire type. For example, IMAGETYPE 1 as a varint (wire
     * type 0) gives tag 8, and IMAGEURLALT 28 as length-delimited bytes (wire type 2) gives tag
     * 226.
     */
    public static final int IMAGETYPE_FIELD_NUMBER = 1;
    public static final int AUTOGEN_FIELD_NUMBER = 16;
    public static final int ATTRIBUTION_FIELD_NUMBER = 17;
    public static final int BACKGROUNDCOLORRGB_FIELD_NUMBER = 19;
    public static final int PALETTE_FIELD_NUMBER = 20;
    public static final int DEVICECLASS_FIELD_NUMBER = 21;
    public static final int SUPPORTSFIFEMONOGRAMOPTION_FIELD_NUMBER = 22;
    public static final int IMAGEURLALT_FIELD_NUMBER = 28;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with no presence bits set. newBuilder starts from it, the Builder's
     * clear methods for strings read their empty defaults from it, and mergeFrom treats it as a
     * no-op argument.
     */
    private static final Image DEFAULT_INSTANCE;

    /**
     * Single parser for Image, created in the static block. Every static parseFrom and
     * parseDelimitedFrom overload and Builder.mergeFrom(CodedInputStream) reach the stream
     * constructor through it.
     */
    @Deprecated
    public static final Parser<Image> PARSER;
    /**
     * Dimension is carried as a group, not a length-prefixed message. Its start tag is therefore
     * 2*8+3 = 19, and its bytes end at an end-group tag 2*8+4 = 20 instead of after a byte count.
     */
    public static final int DIMENSION_FIELD_NUMBER = 2;
    static {
        // Runs once when the class loads. DEFAULT_INSTANCE is built by the no-argument constructor
        // before PARSER exists, so it has empty strings, a zero bit mask and null nested messages.
        DEFAULT_INSTANCE = new Image();
        PARSER = new AbstractParser<Image>() {
            @Override
            public Image parsePartialFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Returns the message without any required-field check. With no required fields in
                // Image, this gives the same result as a checked parse.
                return new Image(input, extensionRegistry);
            }
        };
    }
    /**
     * Field 5 bytes arrive with tag 5*8+2 = 42. Fields 6 and 7 follow the same rule, giving 50 and
     * 58.
     */
    public static final int IMAGEURL_FIELD_NUMBER = 5;
    public static final int ALTTEXTLOCALIZED_FIELD_NUMBER = 6;
    public static final int SECUREURL_FIELD_NUMBER = 7;
    public static final int POSITIONINSEQUENCE_FIELD_NUMBER = 8;
    public static final int SUPPORTSFIFEURLOPTIONS_FIELD_NUMBER = 9;
    /**
     * Citation is also a group: start tag 10*8+3 = 83, end tag 10*8+4 = 84.
     */
    public static final int CITATION_FIELD_NUMBER = 10;
    public static final int DURATIONSECONDS_FIELD_NUMBER = 14;
    public static final int FILLCOLORRGB_FIELD_NUMBER = 15;
    /**
     * Holds -1 for not yet checked, 1 for initialized and 0 for not initialized. isInitialized
     * only ever stores 1, because no field is required.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence mask with one bit per optional field in declaration order, from 0x1 for imageType
     * up to 0x10000 for imageUrlAlt, 17 bits in all. The bit alone decides presence. A value of 0,
     * false or an empty string is still written when its bit is on, and a leftover value is
     * ignored when its bit is off.
     */
    private int bitField0_;
    private int imageType_;
    /**
     * Null until a Dimension is parsed or built in. getDimension and getDimensionOrBuilder
     * substitute Dimension's default instance for null.
     */
    private Dimension dimension_;
    /**
     * Holds either a String or a ByteString. Parsing stores raw bytes, and the getters write the
     * other form back after conversion, which is why the field is volatile even though the message
     * is otherwise fixed. The other string fields below work the same way.
     */
    private volatile java.lang.Object imageUrl_;
    private volatile java.lang.Object altTextLocalized_;
    private volatile java.lang.Object secureUrl_;
    private int positionInSequence_;
    private boolean supportsFifeUrlOptions_;
    private Citation citation_;
    private int durationSeconds_;
    private volatile java.lang.Object fillColorRGB_;
    private boolean autogen_;
    private Attribution attribution_;
    private volatile java.lang.Object backgroundColorRgb_;
    private ImagePalette palette_;
    private int deviceClass_;
    private boolean supportsFifeMonogramOption_;
    private volatile java.lang.Object imageUrlAlt_;

    // Use Image.newBuilder() to construct.
    private Image(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts every string field as an empty String so string getters never meet null. Numeric,
     * boolean and message fields keep the Java defaults of 0, false and null.
     */
    private Image() {
        imageUrl_ = "";
        altTextLocalized_ = "";
        secureUrl_ = "";
        fillColorRGB_ = "";
        backgroundColorRgb_ = "";
        imageUrlAlt_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Image();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the tags the parser did not recognise. They are kept so that writeTo can emit
        // them again and equals and hashCode can include them.
        return this.unknownFields;
    }

    /**
     * Reads fields until the input ends (tag 0) or an end-group tag stops the loop. Fields may
     * arrive in any order. If a scalar or string field appears twice, the later value wins. A
     * nested message field that appears twice is merged into the earlier one. Each field's
     * presence bit is set as it is read.
     */
    private Image(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry before any input is consumed.
        Objects.requireNonNull(extensionRegistry);
        // Collects unrecognised fields. It is built into the message in the finally block even
        // when parsing fails, so a partial message still carries what was skipped.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // readTag yields 0 at the end of the input, and case 0 turns that into loop
                    // exit.
                    int tag = input.readTag();
                    // Reused by every length-delimited string case to hold the raw bytes before
                    // they are stored.
                    ByteString bs;
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, a varint int32.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            imageType_ = input.readInt32();
                            break;
                        }
                        // Tag 19 starts the field 2 group. If a Dimension was already read, the
                        // new one is merged over it. For example, an earlier width 10 plus a later
                        // height 20 yields a Dimension with both, and a value present in both
                        // takes the later one.
                        case 19: {
                            Dimension.Builder subBuilder = null;
                            // Checks the presence bit, not dimension_ itself, to decide whether an
                            // earlier Dimension exists to merge into.
                            if ((bitField0_ & 0x00000002) != 0) {
                                subBuilder = dimension_.toBuilder();
                            }
                            // readGroup reads up to the end-group tag for field 2 and fails if the
                            // tag that ended the nested parse was not that one.
                            dimension_ = input.readGroup(2, Dimension.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(dimension_);
                                dimension_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 42 is field 5, length-delimited. The bytes are stored undecoded, and
                        // UTF-8 decoding is put off until getImageUrl is first called.
                        case 42: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            imageUrl_ = bs;
                            break;
                        }
                        // Tag 50 is field 6, stored as raw bytes like imageUrl.
                        case 50: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            altTextLocalized_ = bs;
                            break;
                        }
                        // Tag 58 is field 7, stored as raw bytes.
                        case 58: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            secureUrl_ = bs;
                            break;
                        }
                        // Tag 64 is field 8 as a varint int32.
                        case 64: {
                            bitField0_ |= 0x00000020;
                            positionInSequence_ = input.readInt32();
                            break;
                        }
                        // Tag 72 is field 9 as a varint. readBool treats any nonzero varint as
                        // true.
                        case 72: {
                            bitField0_ |= 0x00000040;
                            supportsFifeUrlOptions_ = input.readBool();
                            break;
                        }
                        // Tag 83 starts the field 10 group. A second Citation is merged over the
                        // first in the same way as Dimension, so a later url with an earlier title
                        // keeps both.
                        case 83: {
                            Citation.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000080) != 0) {
                                subBuilder = citation_.toBuilder();
                            }
                            citation_ = input.readGroup(10, Citation.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(citation_);
                                citation_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        // Tag 112 is field 14 as a varint int32.
                        case 112: {
                            bitField0_ |= 0x00000100;
                            durationSeconds_ = input.readInt32();
                            break;
                        }
                        // Tag 122 is field 15, length-delimited, stored as raw bytes.
                        case 122: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00000200;
                            fillColorRGB_ = bs;
                            break;
                        }
                        // Tag 128 is field 16 as a varint boolean. This tag and every tag above it
                        // need two bytes on the wire.
                        case 128: {
                            bitField0_ |= 0x00000400;
                            autogen_ = input.readBool();
                            break;
                        }
                        // Tag 138 is field 17, length-delimited. Attribution is read with
                        // readMessage, which relies on a length prefix, unlike the two group
                        // fields that end at an end tag. An earlier Attribution is merged with the
                        // new one.
                        case 138: {
                            Attribution.Builder subBuilder = null;
                            if ((bitField0_ & 0x00000800) != 0) {
                                subBuilder = attribution_.toBuilder();
                            }
                            attribution_ = input.readMessage(Attribution.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(attribution_);
                                attribution_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000800;
                            break;
                        }
                        // Tag 154 is field 19, length-delimited, stored as raw bytes.
                        case 154: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00001000;
                            backgroundColorRgb_ = bs;
                            break;
                        }
                        // Tag 162 is field 20, a length-prefixed ImagePalette, merged over any
                        // earlier palette.
                        case 162: {
                            ImagePalette.Builder subBuilder = null;
                            if ((bitField0_ & 0x00002000) != 0) {
                                subBuilder = palette_.toBuilder();
                            }
                            palette_ = input.readMessage(ImagePalette.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(palette_);
                                palette_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00002000;
                            break;
                        }
                        // Tag 168 is field 21 as a varint int32.
                        case 168: {
                            bitField0_ |= 0x00004000;
                            deviceClass_ = input.readInt32();
                            break;
                        }
                        // Tag 176 is field 22 as a varint boolean.
                        case 176: {
                            bitField0_ |= 0x00008000;
                            supportsFifeMonogramOption_ = input.readBool();
                            break;
                        }
                        // Tag 226 is field 28, length-delimited, stored as raw bytes.
                        case 226: {
                            bs = input.readBytes();
                            bitField0_ |= 0x00010000;
                            imageUrlAlt_ = bs;
                            break;
                        }
                        // Receives every other tag, including a known field number sent with an
                        // unexpected wire type, because the switch matches whole tags.
                        // parseUnknownField stores such a field. It returns false on an end-group
                        // tag, and that ends the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception so that
                    // Builder.mergeFrom can still merge what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e) {
                    // Wraps plain I/O failures so the constructor only throws
                    // InvalidProtocolBufferException, which again carries the partial message.
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                }
            }
        }
        finally {
            // Runs on both success and failure, so the unfinished message attached to an exception
            // still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            // Completes the base-class parsing contract. Image itself declares no extensions.
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor from the outer file class. hashCode mixes it in, and reflective access through
     * the field accessor table depends on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return GooglePlay.internal_static_Image_descriptor;
    }

    /**
     * Parses the whole buffer as one Image. Malformed input throws InvalidProtocolBufferException.
     * The other byte-array and ByteString overloads below behave the same way.
     */
    public static Image parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Image parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Image parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Image parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Image parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Image parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads rethrow an underlying IOException as itself instead of wrapping it in
     * InvalidProtocolBufferException.
     */
    public static Image parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Image parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
     * be read one after another from a single stream. It returns null if the stream is already at
     * its end.
     */
    public static Image parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static Image parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses from a CodedInputStream until its end or an end-group tag.
     */
    public static Image parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static Image parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * DEFAULT_INSTANCE.toBuilder returns a new empty Builder without merging, so this copies
     * nothing.
     */
    public static Image.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so only fields present in the prototype become
     * present in the builder.
     */
    public static Image.Builder newBuilder(Image prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Image getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Image> parser() {
        return PARSER;
    }

    /**
     * Binds the reflection accessor table to Image and Image.Builder on first use.
     * Descriptor-based calls such as setField and clearField go through it.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Image_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Image.class, Image.Builder.class);
    }

    /**
     * Tests bit 0x1. getImageType returns 0 both when the field is absent and when it was sent as
     * 0, so only this method tells the two apart.
     */
    @Override
    public boolean hasImageType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public int getImageType() {
        return imageType_;
    }

    @Override
    public boolean hasDimension() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * Never returns null. An absent Dimension reads as the default instance, so hasDimension is
     * the only way to tell absent from empty.
     */
    @Override
    public Dimension getDimension() {
        return dimension_ == null ? Dimension.getDefaultInstance() : dimension_;
    }

    @Override
    public DimensionOrBuilder getDimensionOrBuilder() {
        return dimension_ == null ? Dimension.getDefaultInstance() : dimension_;
    }

    @Override
    public boolean hasImageUrl() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 on demand. The String replaces the bytes only when they are
     * valid UTF-8. Otherwise the bytes stay, so writeTo reproduces the original input, and each
     * call decodes again, with replacement characters for the invalid sequences.
     */
    @Override
    public String getImageUrl() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                imageUrl_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a stored String to UTF-8 and stores the ByteString in its place. A later getImageUrl
     * decodes it and swaps the String back in, so the stored form follows whichever getter ran
     * last.
     */
    @Override
    public ByteString getImageUrlBytes() {
        Object ref = imageUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            imageUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasAltTextLocalized() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * Same on-demand decoding and write-back rule as getImageUrl, applied to altTextLocalized_.
     */
    @Override
    public String getAltTextLocalized() {
        Object ref = altTextLocalized_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                altTextLocalized_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getAltTextLocalizedBytes() {
        Object ref = altTextLocalized_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            altTextLocalized_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasSecureUrl() {
        return (bitField0_ & 0x00000010) != 0;
    }

    /**
     * Same decoding rule as getImageUrl, applied to secureUrl_.
     */
    @Override
    public String getSecureUrl() {
        Object ref = secureUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                secureUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getSecureUrlBytes() {
        Object ref = secureUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            secureUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPositionInSequence() {
        return (bitField0_ & 0x00000020) != 0;
    }

    @Override
    public int getPositionInSequence() {
        return positionInSequence_;
    }

    /**
     * Bit 0x40 says whether field 9 was set. getSupportsFifeUrlOptions returns false both when it
     * is unset and when it was set to false.
     */
    @Override
    public boolean hasSupportsFifeUrlOptions() {
        return (bitField0_ & 0x00000040) != 0;
    }

    @Override
    public boolean getSupportsFifeUrlOptions() {
        return supportsFifeUrlOptions_;
    }

    @Override
    public boolean hasCitation() {
        return (bitField0_ & 0x00000080) != 0;
    }

    /**
     * Like getDimension, an absent Citation reads as Citation's default instance and never as
     * null.
     */
    @Override
    public Citation getCitation() {
        return citation_ == null ? Citation.getDefaultInstance() : citation_;
    }

    @Override
    public CitationOrBuilder getCitationOrBuilder() {
        return citation_ == null ? Citation.getDefaultInstance() : citation_;
    }

    @Override
    public boolean hasDurationSeconds() {
        return (bitField0_ & 0x00000100) != 0;
    }

    @Override
    public int getDurationSeconds() {
        return durationSeconds_;
    }

    @Override
    public boolean hasFillColorRGB() {
        return (bitField0_ & 0x00000200) != 0;
    }

    /**
     * Same decoding rule as getImageUrl, applied to fillColorRGB_.
     */
    @Override
    public String getFillColorRGB() {
        Object ref = fillColorRGB_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                fillColorRGB_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getFillColorRGBBytes() {
        Object ref = fillColorRGB_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            fillColorRGB_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasAutogen() {
        return (bitField0_ & 0x00000400) != 0;
    }

    @Override
    public boolean getAutogen() {
        return autogen_;
    }

    @Override
    public boolean hasAttribution() {
        return (bitField0_ & 0x00000800) != 0;
    }

    /**
     * An absent Attribution reads as its default instance. hasAttribution reports the real
     * presence.
     */
    @Override
    public Attribution getAttribution() {
        return attribution_ == null ? Attribution.getDefaultInstance() : attribution_;
    }

    @Override
    public AttributionOrBuilder getAttributionOrBuilder() {
        return attribution_ == null ? Attribution.getDefaultInstance() : attribution_;
    }

    @Override
    public boolean hasBackgroundColorRgb() {
        return (bitField0_ & 0x00001000) != 0;
    }

    /**
     * Same decoding rule as getImageUrl, applied to backgroundColorRgb_.
     */
    @Override
    public String getBackgroundColorRgb() {
        Object ref = backgroundColorRgb_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                backgroundColorRgb_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getBackgroundColorRgbBytes() {
        Object ref = backgroundColorRgb_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            backgroundColorRgb_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPalette() {
        return (bitField0_ & 0x00002000) != 0;
    }

    /**
     * An absent palette reads as ImagePalette's default instance.
     */
    @Override
    public ImagePalette getPalette() {
        return palette_ == null ? ImagePalette.getDefaultInstance() : palette_;
    }

    @Override
    public ImagePaletteOrBuilder getPaletteOrBuilder() {
        return palette_ == null ? ImagePalette.getDefaultInstance() : palette_;
    }

    @Override
    public boolean hasDeviceClass() {
        return (bitField0_ & 0x00004000) != 0;
    }

    @Override
    public int getDeviceClass() {
        return deviceClass_;
    }

    @Override
    public boolean hasSupportsFifeMonogramOption() {
        return (bitField0_ & 0x00008000) != 0;
    }

    @Override
    public boolean getSupportsFifeMonogramOption() {
        return supportsFifeMonogramOption_;
    }

    @Override
    public boolean hasImageUrlAlt() {
        return (bitField0_ & 0x00010000) != 0;
    }

    /**
     * Same decoding rule as getImageUrl, applied to imageUrlAlt_.
     */
    @Override
    public String getImageUrlAlt() {
        Object ref = imageUrlAlt_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                imageUrlAlt_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getImageUrlAltBytes() {
        Object ref = imageUrlAlt_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            imageUrlAlt_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is required, so after the first call this only reads the memo and returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes only fields whose presence bit is set, in ascending field-number order, followed by
     * the unknown fields. Each string is written in whichever form is stored, so bytes kept from
     * parsing because they were not valid UTF-8 go back out unchanged.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, imageType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            // writeGroup places Dimension between start and end tags for field 2 instead of a
            // length prefix, matching how the constructor reads it.
            output.writeGroup(2, getDimension());
        }
        if ((bitField0_ & 0x00000004) != 0) {
            GeneratedMessageV3.writeString(output, 5, imageUrl_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            GeneratedMessageV3.writeString(output, 6, altTextLocalized_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            GeneratedMessageV3.writeString(output, 7, secureUrl_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeInt32(8, positionInSequence_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeBool(9, supportsFifeUrlOptions_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            // Citation is written as the field 10 group, mirroring readGroup in the constructor.
            output.writeGroup(10, getCitation());
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(14, durationSeconds_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            GeneratedMessageV3.writeString(output, 15, fillColorRGB_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            output.writeBool(16, autogen_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            // Attribution is written length-prefixed, unlike the two group fields.
            output.writeMessage(17, getAttribution());
        }
        if ((bitField0_ & 0x00001000) != 0) {
            GeneratedMessageV3.writeString(output, 19, backgroundColorRgb_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            output.writeMessage(20, getPalette());
        }
        if ((bitField0_ & 0x00004000) != 0) {
            output.writeInt32(21, deviceClass_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            output.writeBool(22, supportsFifeMonogramOption_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            GeneratedMessageV3.writeString(output, 28, imageUrlAlt_);
        }
        // Unknown fields go after every known field, so after a round trip they may sit at a
        // different position than in the original bytes.
        unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed, which works because
     * the fields do not change after construction. Each present field adds its tag size plus its
     * value size. For example, imageType 5 costs 1 tag byte plus 1 varint byte = 2, while a
     * negative int32 takes 10 varint bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, imageType_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream
                    .computeGroupSize(2, getDimension());
        }
        if ((bitField0_ & 0x00000004) != 0) {
            // A string costs tag, length prefix and UTF-8 bytes. For example, imageUrl "abc" gives
            // 1 + 1 + 3 = 5 bytes.
            size += GeneratedMessageV3.computeStringSize(5, imageUrl_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += GeneratedMessageV3.computeStringSize(6, altTextLocalized_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += GeneratedMessageV3.computeStringSize(7, secureUrl_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, positionInSequence_);
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputStream
                    .computeBoolSize(9, supportsFifeUrlOptions_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputStream
                    .computeGroupSize(10, getCitation());
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(14, durationSeconds_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += GeneratedMessageV3.computeStringSize(15, fillColorRGB_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            // Tag 128 for field 16 takes 2 bytes, so a present autogen costs 3 bytes in total.
            size += CodedOutputStream
                    .computeBoolSize(16, autogen_);
        }
        if ((bitField0_ & 0x00000800) != 0) {
            size += CodedOutputStream
                    .computeMessageSize(17, getAttribution());
        }
        if ((bitField0_ & 0x00001000) != 0) {
            size += GeneratedMessageV3.computeStringSize(19, backgroundColorRgb_);
        }
        if ((bitField0_ & 0x00002000) != 0) {
            size += CodedOutputStream
                    .computeMessageSize(20, getPalette());
        }
        if ((bitField0_ & 0x00004000) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(21, deviceClass_);
        }
        if ((bitField0_ & 0x00008000) != 0) {
            size += CodedOutputStream
                    .computeBoolSize(22, supportsFifeMonogramOption_);
        }
        if ((bitField0_ & 0x00010000) != 0) {
            size += GeneratedMessageV3.computeStringSize(28, imageUrlAlt_);
        }
        // Unknown fields count at their stored encoded size.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two Images are equal when every field has the same presence and, if present, the same value,
     * and their unknown fields match. Strings are compared after decoding, and nested messages by
     * their own equals.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Image)) {
            // A non-Image argument goes to the base-class comparison instead of returning false
            // outright.
            return super.equals(obj);
        }
        Image other = (Image) obj;

        // Presence is compared before values, so a field explicitly set to 0 never equals the same
        // field left unset.
        if (hasImageType() != other.hasImageType()) return false;
        if (hasImageType()) {
            if (getImageType()
                    != other.getImageType()) return false;
        }
        if (hasDimension() != other.hasDimension()) return false;
        if (hasDimension()) {
            if (!getDimension()
                    .equals(other.getDimension())) return false;
        }
        if (hasImageUrl() != other.hasImageUrl()) return false;
        if (hasImageUrl()) {
            if (!getImageUrl()
                    .equals(other.getImageUrl())) return false;
        }
        if (hasAltTextLocalized() != other.hasAltTextLocalized()) return false;
        if (hasAltTextLocalized()) {
            if (!getAltTextLocalized()
                    .equals(other.getAltTextLocalized())) return false;
        }
        if (hasSecureUrl() != other.hasSecureUrl()) return false;
        if (hasSecureUrl()) {
            if (!getSecureUrl()
                    .equals(other.getSecureUrl())) return false;
        }
        if (hasPositionInSequence() != other.hasPositionInSequence()) return false;
        if (hasPositionInSequence()) {
            if (getPositionInSequence()
                    != other.getPositionInSequence()) return false;
        }
        if (hasSupportsFifeUrlOptions() != other.hasSupportsFifeUrlOptions()) return false;
        if (hasSupportsFifeUrlOptions()) {
            if (getSupportsFifeUrlOptions()
                    != other.getSupportsFifeUrlOptions()) return false;
        }
        if (hasCitation() != other.hasCitation()) return false;
        if (hasCitation()) {
            if (!getCitation()
                    .equals(other.getCitation())) return false;
        }
        if (hasDurationSeconds() != other.hasDurationSeconds()) return false;
        if (hasDurationSeconds()) {
            if (getDurationSeconds()
                    != other.getDurationSeconds()) return false;
        }
        if (hasFillColorRGB() != other.hasFillColorRGB()) return false;
        if (hasFillColorRGB()) {
            if (!getFillColorRGB()
                    .equals(other.getFillColorRGB())) return false;
        }
        if (hasAutogen() != other.hasAutogen()) return false;
        if (hasAutogen()) {
            if (getAutogen()
                    != other.getAutogen()) return false;
        }
        if (hasAttribution() != other.hasAttribution()) return false;
        if (hasAttribution()) {
            if (!getAttribution()
                    .equals(other.getAttribution())) return false;
        }
        if (hasBackgroundColorRgb() != other.hasBackgroundColorRgb()) return false;
        if (hasBackgroundColorRgb()) {
            if (!getBackgroundColorRgb()
                    .equals(other.getBackgroundColorRgb())) return false;
        }
        if (hasPalette() != other.hasPalette()) return false;
        if (hasPalette()) {
            if (!getPalette()
                    .equals(other.getPalette())) return false;
        }
        if (hasDeviceClass() != other.hasDeviceClass()) return false;
        if (hasDeviceClass()) {
            if (getDeviceClass()
                    != other.getDeviceClass()) return false;
        }
        if (hasSupportsFifeMonogramOption() != other.hasSupportsFifeMonogramOption()) return false;
        if (hasSupportsFifeMonogramOption()) {
            if (getSupportsFifeMonogramOption()
                    != other.getSupportsFifeMonogramOption()) return false;
        }
        if (hasImageUrlAlt() != other.hasImageUrlAlt()) return false;
        if (hasImageUrlAlt()) {
            if (!getImageUrlAlt()
                    .equals(other.getImageUrlAlt())) return false;
        }
        // Unknown fields take part, so two Images with identical known fields but different
        // unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * The result is cached in memoizedHashCode, with 0 meaning not computed, so a hash that works
     * out to 0 is recomputed on each call. The hash has to stay consistent with equals, so a field
     * added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor's hash, then folds in each present field as
        // 37*hash + field number followed by 53*hash + value hash. Unset fields add nothing.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasImageType()) {
            // The field number goes in before the value, so the same value in two different fields
            // changes the hash differently.
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getImageType();
        }
        if (hasDimension()) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDimension().hashCode();
        }
        if (hasImageUrl()) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getImageUrl().hashCode();
        }
        if (hasAltTextLocalized()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getAltTextLocalized().hashCode();
        }
        if (hasSecureUrl()) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getSecureUrl().hashCode();
        }
        if (hasPositionInSequence()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getPositionInSequence();
        }
        if (hasSupportsFifeUrlOptions()) {
            hash = (37 * hash) + 9;
            // Internal.hashBoolean maps true to 1231 and false to 1237.
            hash = (53 * hash) + Internal.hashBoolean(
                    getSupportsFifeUrlOptions());
        }
        if (hasCitation()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + getCitation().hashCode();
        }
        if (hasDurationSeconds()) {
            hash = (37 * hash) + 14;
            hash = (53 * hash) + getDurationSeconds();
        }
        if (hasFillColorRGB()) {
            hash = (37 * hash) + 15;
            hash = (53 * hash) + getFillColorRGB().hashCode();
        }
        if (hasAutogen()) {
            hash = (37 * hash) + 16;
            hash = (53 * hash) + Internal.hashBoolean(
                    getAutogen());
        }
        if (hasAttribution()) {
            hash = (37 * hash) + 17;
            hash = (53 * hash) + getAttribution().hashCode();
        }
        if (hasBackgroundColorRgb()) {
            hash = (37 * hash) + 19;
            hash = (53 * hash) + getBackgroundColorRgb().hashCode();
        }
        if (hasPalette()) {
            hash = (37 * hash) + 20;
            hash = (53 * hash) + getPalette().hashCode();
        }
        if (hasDeviceClass()) {
            hash = (37 * hash) + 21;
            hash = (53 * hash) + getDeviceClass();
        }
        if (hasSupportsFifeMonogramOption()) {
            hash = (37 * hash) + 22;
            hash = (53 * hash) + Internal.hashBoolean(
                    getSupportsFifeMonogramOption());
        }
        if (hasImageUrlAlt()) {
            hash = (37 * hash) + 28;
            hash = (53 * hash) + getImageUrlAlt().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Image.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance gets a fresh empty builder with no merge. Any other instance is copied
     * through mergeFrom(Image), which copies only the present fields.
     */
    @Override
    public Image.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Image.Builder() : new Image.Builder().mergeFrom(this);
    }

    @Override
    protected Image.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notifications from this builder. This is used when an Image
        // is edited as a nested field of another builder.
        Image.Builder builder = new Image.Builder(parent);
        return builder;
    }

    @Override
    public Parser<Image> getParserForType() {
        return PARSER;
    }

    @Override
    public Image getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Read-only view shared by Citation and Citation.Builder, so callers can read either without
     * building first.
     */
    public interface CitationOrBuilder extends
            MessageOrBuilder {
        boolean hasTitleLocalized();

        String getTitleLocalized();

        ByteString getTitleLocalizedBytes();

        boolean hasUrl();

        String getUrl();

        ByteString getUrlBytes();
    }

    /**
     * Read-only view shared by Dimension and Dimension.Builder.
     */
    public interface DimensionOrBuilder extends
            MessageOrBuilder {
        boolean hasWidth();

        int getWidth();

        boolean hasHeight();

        int getHeight();

        boolean hasAspectRatio();

        int getAspectRatio();
    }

    /**
     * Mutable counterpart of Image, using the same bit layout in its own bitField0_. Each nested
     * message field lives in the plain field until a SingleFieldBuilderV3 for it is created. After
     * that the value lives only in the field builder, and every accessor checks which holder is
     * active.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Image.Builder>
            implements ImageOrBuilder {
        /**
         * Null until getDimensionBuilder, or forced initialization, creates it. Once it exists,
         * dimension_ stays null and this holds the value.
         */
        private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder> dimensionBuilder_;
        private int bitField0_;
        private int imageType_;
        private Dimension dimension_;
        /**
         * String fields start as empty strings, so a getter on an unset field returns "" just as
         * the message does.
         */
        private Object imageUrl_ = "";
        private Object altTextLocalized_ = "";
        private Object secureUrl_ = "";
        private int positionInSequence_;
        private boolean supportsFifeUrlOptions_;
        private SingleFieldBuilderV3<Citation, Citation.Builder, CitationOrBuilder> citationBuilder_;
        private Citation citation_;
        private int durationSeconds_;
        private Object fillColorRGB_ = "";
        private boolean autogen_;
        private SingleFieldBuilderV3<Attribution, Attribution.Builder, AttributionOrBuilder> attributionBuilder_;
        private Attribution attribution_;
        private Object backgroundColorRgb_ = "";
        private SingleFieldBuilderV3<ImagePalette, ImagePalette.Builder, ImagePaletteOrBuilder> paletteBuilder_;
        private ImagePalette palette_;
        private int deviceClass_;
        private boolean supportsFifeMonogramOption_;
        private Object imageUrlAlt_ = "";

        // Construct using com.jalririx.gplayapi.proto.Image.newBuilder()
        private Builder() {
            // May create the nested field builders up front; see maybeForceBuilderInitialization.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent passed here is notified when this builder changes.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_Image_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Image_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Image.class, Image.Builder.class);
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is on, creates all four nested field
         * builders at once. Otherwise each is created on its first request.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getDimensionFieldBuilder();
                getCitationFieldBuilder();
                getAttributionFieldBuilder();
                getPaletteFieldBuilder();
            }
        }

        /**
         * Resets every field to its default value and clears every presence bit. For a nested
         * message whose field builder already exists, the field builder is cleared in place
         * instead of being dropped, so the builder object linked to this one stays in use.
         */
        @Override
        public Image.Builder clear() {
            // The base clear resets the unknown fields.
            super.clear();
            imageType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            if (dimensionBuilder_ == null) {
                dimension_ = null;
            } else {
                dimensionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            imageUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000004);
            altTextLocalized_ = "";
            bitField0_ = (bitField0_ & ~0x00000008);
            secureUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000010);
            positionInSequence_ = 0;
            bitField0_ = (bitField0_ & ~0x00000020);
            supportsFifeUrlOptions_ = false;
            bitField0_ = (bitField0_ & ~0x00000040);
            if (citationBuilder_ == null) {
                citation_ = null;
            } else {
                citationBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            durationSeconds_ = 0;
            bitField0_ = (bitField0_ & ~0x00000100);
            fillColorRGB_ = "";
            bitField0_ = (bitField0_ & ~0x00000200);
            autogen_ = false;
            bitField0_ = (bitField0_ & ~0x00000400);
            if (attributionBuilder_ == null) {
                attribution_ = null;
            } else {
                attributionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000800);
            backgroundColorRgb_ = "";
            bitField0_ = (bitField0_ & ~0x00001000);
            if (paletteBuilder_ == null) {
                palette_ = null;
            } else {
                paletteBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00002000);
            deviceClass_ = 0;
            bitField0_ = (bitField0_ & ~0x00004000);
            supportsFifeMonogramOption_ = false;
            bitField0_ = (bitField0_ & ~0x00008000);
            imageUrlAlt_ = "";
            bitField0_ = (bitField0_ & ~0x00010000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_Image_descriptor;
        }

        @Override
        public Image getDefaultInstanceForType() {
            return Image.getDefaultInstance();
        }

        /**
         * Throws only when isInitialized is false. Image has no required fields, so in practice
         * this returns the same as buildPartial.
         */
        @Override
        public Image build() {
            Image result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates a new Image, copies each present scalar and nested message into it, and rebuilds
         * the presence mask in to_bitField0_. A nested value comes from the field builder when one
         * exists and otherwise from the plain field. The builder stays usable after the call.
         */
        @Override
        public Image buildPartial() {
            Image result = new Image(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                result.imageType_ = imageType_;
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                if (dimensionBuilder_ == null) {
                    result.dimension_ = dimension_;
                } else {
                    // Building through the field builder produces a finished Dimension from
                    // whatever edits were made via getDimensionBuilder.
                    result.dimension_ = dimensionBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            if ((from_bitField0_ & 0x00000004) != 0) {
                to_bitField0_ |= 0x00000004;
            }
            // Copied even when unset, because an unset builder string still holds "". Presence
            // travels only through the bit set just above.
            result.imageUrl_ = imageUrl_;
            if ((from_bitField0_ & 0x00000008) != 0) {
                to_bitField0_ |= 0x00000008;
            }
            result.altTextLocalized_ = altTextLocalized_;
            if ((from_bitField0_ & 0x00000010) != 0) {
                to_bitField0_ |= 0x00000010;
            }
            result.secureUrl_ = secureUrl_;
            if ((from_bitField0_ & 0x00000020) != 0) {
                result.positionInSequence_ = positionInSequence_;
                to_bitField0_ |= 0x00000020;
            }
            if ((from_bitField0_ & 0x00000040) != 0) {
                result.supportsFifeUrlOptions_ = supportsFifeUrlOptions_;
                to_bitField0_ |= 0x00000040;
            }
            if ((from_bitField0_ & 0x00000080) != 0) {
                if (citationBuilder_ == null) {
                    result.citation_ = citation_;
                } else {
                    result.citation_ = citationBuilder_.build();
                }
                to_bitField0_ |= 0x00000080;
            }
            if ((from_bitField0_ & 0x00000100) != 0) {
                result.durationSeconds_ = durationSeconds_;
                to_bitField0_ |= 0x00000100;
            }
            if ((from_bitField0_ & 0x00000200) != 0) {
                to_bitField0_ |= 0x00000200;
            }
            result.fillColorRGB_ = fillColorRGB_;
            if ((from_bitField0_ & 0x00000400) != 0) {
                result.autogen_ = autogen_;
                to_bitField0_ |= 0x00000400;
            }
            if ((from_bitField0_ & 0x00000800) != 0) {
                if (attributionBuilder_ == null) {
                    result.attribution_ = attribution_;
                } else {
                    result.attribution_ = attributionBuilder_.build();
                }
                to_bitField0_ |= 0x00000800;
            }
            if ((from_bitField0_ & 0x00001000) != 0) {
                to_bitField0_ |= 0x00001000;
            }
            result.backgroundColorRgb_ = backgroundColorRgb_;
            if ((from_bitField0_ & 0x00002000) != 0) {
                if (paletteBuilder_ == null) {
                    result.palette_ = palette_;
                } else {
                    result.palette_ = paletteBuilder_.build();
                }
                to_bitField0_ |= 0x00002000;
            }
            if ((from_bitField0_ & 0x00004000) != 0) {
                result.deviceClass_ = deviceClass_;
                to_bitField0_ |= 0x00004000;
            }
            if ((from_bitField0_ & 0x00008000) != 0) {
                result.supportsFifeMonogramOption_ = supportsFifeMonogramOption_;
                to_bitField0_ |= 0x00008000;
            }
            if ((from_bitField0_ & 0x00010000) != 0) {
                to_bitField0_ |= 0x00010000;
            }
            result.imageUrlAlt_ = imageUrlAlt_;
            // Only bits for the fields copied above are set, so the message's has-methods reflect
            // the builder at this moment.
            result.bitField0_ = to_bitField0_;
            // Marks this builder as built, so that its next change notifies its parent again.
            onBuilt();
            return result;
        }

        @Override
        public Image.Builder clone() {
            return super.clone();
        }

        @Override
        public Image.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Image.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Image.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Image.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Image.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Images take the typed merge below. Any other message goes through the descriptor-based
         * base merge, which expects a matching message type.
         */
        @Override
        public Image.Builder mergeFrom(Message other) {
            if (other instanceof Image) {
                return mergeFrom((Image) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overlays only the fields present in other. Scalars and strings replace the current
         * value, nested messages merge field by field, and unknown fields are combined. For
         * example, a builder with imageType 1 and imageUrl "a", merged with an Image holding only
         * imageUrl "b", ends up with imageType 1 and imageUrl "b". The default instance returns at
         * once.
         */
        public Image.Builder mergeFrom(Image other) {
            if (other == Image.getDefaultInstance()) return this;
            if (other.hasImageType()) {
                setImageType(other.getImageType());
            }
            if (other.hasDimension()) {
                // Merges rather than replaces, so Dimension fields set here and not in other
                // survive.
                mergeDimension(other.getDimension());
            }
            if (other.hasImageUrl()) {
                bitField0_ |= 0x00000004;
                // Copies the stored form, String or ByteString, without converting it, so bytes
                // that are not valid UTF-8 are carried over unchanged.
                imageUrl_ = other.imageUrl_;
                onChanged();
            }
            if (other.hasAltTextLocalized()) {
                bitField0_ |= 0x00000008;
                altTextLocalized_ = other.altTextLocalized_;
                onChanged();
            }
            if (other.hasSecureUrl()) {
                bitField0_ |= 0x00000010;
                secureUrl_ = other.secureUrl_;
                onChanged();
            }
            if (other.hasPositionInSequence()) {
                setPositionInSequence(other.getPositionInSequence());
            }
            if (other.hasSupportsFifeUrlOptions()) {
                setSupportsFifeUrlOptions(other.getSupportsFifeUrlOptions());
            }
            if (other.hasCitation()) {
                mergeCitation(other.getCitation());
            }
            if (other.hasDurationSeconds()) {
                setDurationSeconds(other.getDurationSeconds());
            }
            if (other.hasFillColorRGB()) {
                bitField0_ |= 0x00000200;
                fillColorRGB_ = other.fillColorRGB_;
                onChanged();
            }
            if (other.hasAutogen()) {
                setAutogen(other.getAutogen());
            }
            if (other.hasAttribution()) {
                mergeAttribution(other.getAttribution());
            }
            if (other.hasBackgroundColorRgb()) {
                bitField0_ |= 0x00001000;
                backgroundColorRgb_ = other.backgroundColorRgb_;
                onChanged();
            }
            if (other.hasPalette()) {
                mergePalette(other.getPalette());
            }
            if (other.hasDeviceClass()) {
                setDeviceClass(other.getDeviceClass());
            }
            if (other.hasSupportsFifeMonogramOption()) {
                setSupportsFifeMonogramOption(other.getSupportsFifeMonogramOption());
            }
            if (other.hasImageUrlAlt()) {
                bitField0_ |= 0x00010000;
                imageUrlAlt_ = other.imageUrlAlt_;
                onChanged();
            }
            // Combines other's unrecognised fields with this builder's own.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses an Image from the stream and merges it into this builder. If parsing fails, the
         * finally block still merges the partly read message taken from the exception before the
         * error propagates, so the builder keeps the fields read so far. unwrapIOException
         * rethrows a wrapped I/O failure as the original IOException.
         */
        @Override
        public Image.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Image parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                parsedMessage = (Image) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
            finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasImageType() {
            return (bitField0_ & 0x00000001) != 0;
        }

        @Override
        public int getImageType() {
            return imageType_;
        }

        /**
         * Any value, including 0, marks the field present.
         */
        public Image.Builder setImageType(int value) {
            bitField0_ |= 0x00000001;
            imageType_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and puts back 0, so both hasImageType and getImageType match an unset
         * message.
         */
        public Image.Builder clearImageType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            imageType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasDimension() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Reads through the field builder when it exists, so edits made via getDimensionBuilder
         * show up here without building the outer message.
         */
        @Override
        public Dimension getDimension() {
            if (dimensionBuilder_ == null) {
                return dimension_ == null ? Dimension.getDefaultInstance() : dimension_;
            } else {
                return dimensionBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier Dimension entirely; mergeDimension combines them instead. On the
         * direct path a null value throws NullPointerException. When a field builder is active,
         * the value is passed on to setMessage.
         */
        public Image.Builder setDimension(Dimension value) {
            if (dimensionBuilder_ == null) {
                Objects.requireNonNull(value);
                dimension_ = value;
                onChanged();
            } else {
                dimensionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Builds builderForValue right away, so later edits to that builder do not reach this
         * Image.Builder.
         */
        public Image.Builder setDimension(
                Dimension.Builder builderForValue) {
            if (dimensionBuilder_ == null) {
                dimension_ = builderForValue.build();
                onChanged();
            } else {
                dimensionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * If a non-default Dimension is already set, overlays value's present fields onto it.
         * Otherwise, when the field is unset, null or the default instance, value is stored as
         * given. For example, current width 100 merged with height 50 gives width 100 and height
         * 50. The field ends up present in every case.
         */
        public Image.Builder mergeDimension(Dimension value) {
            if (dimensionBuilder_ == null) {
                if ((bitField0_ & 0x00000002) != 0
                        && dimension_ != null
                        && dimension_ != Dimension.getDefaultInstance()) {
                    dimension_ =
                            Dimension.newBuilder(dimension_).mergeFrom(value).buildPartial();
                } else {
                    dimension_ = value;
                }
                onChanged();
            } else {
                dimensionBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Drops the value, or clears the field builder while keeping it, and then clears the
         * presence bit.
         */
        public Image.Builder clearDimension() {
            if (dimensionBuilder_ == null) {
                dimension_ = null;
                onChanged();
            } else {
                dimensionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Marks the field present before any edit, so even an untouched nested builder yields a
         * present, empty Dimension on build. Creates the field builder on first call.
         */
        public Dimension.Builder getDimensionBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return getDimensionFieldBuilder().getBuilder();
        }

        @Override
        public DimensionOrBuilder getDimensionOrBuilder() {
            // Avoids building a message: with a field builder active, it returns that builder's
            // current view.
            if (dimensionBuilder_ != null) {
                return dimensionBuilder_.getMessageOrBuilder();
            } else {
                return dimension_ == null ?
                        Dimension.getDefaultInstance() : dimension_;
            }
        }

        /**
         * Creates the field builder from the current value (the default instance if unset), passes
         * it this builder's parent link and clean state, and hands the value over by nulling
         * dimension_. From then on every Dimension accessor must go through dimensionBuilder_.
         */
        private SingleFieldBuilderV3<Dimension, Dimension.Builder, DimensionOrBuilder>
        getDimensionFieldBuilder() {
            if (dimensionBuilder_ == null) {
                dimensionBuilder_ = new SingleFieldBuilderV3<>(
                        getDimension(),
                        getParentForChildren(),
                        isClean());
                dimension_ = null;
            }
            return dimensionBuilder_;
        }

        @Override
        public boolean hasImageUrl() {
            return (bitField0_ & 0x00000004) != 0;
        }

        /**
         * Same on-demand UTF-8 decoding and write-back as Image.getImageUrl, applied to the
         * builder's copy.
         */
        @Override
        public String getImageUrl() {
            Object ref = imageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imageUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * Stores the UTF-8 encoding in place of the String. buildPartial then passes on whichever
         * form is held.
         */
        @Override
        public ByteString getImageUrlBytes() {
            Object ref = imageUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                imageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Stores the String as given. Conversion to bytes happens during serialization or in
         * getImageUrlBytes.
         */
        public Image.Builder setImageUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            imageUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Puts back the default instance's value, an empty string, and clears the presence bit.
         */
        public Image.Builder clearImageUrl() {
            bitField0_ = (bitField0_ & ~0x00000004);
            imageUrl_ = Image.getDefaultInstance().getImageUrl();
            onChanged();
            return this;
        }

        /**
         * Accepts raw bytes without checking UTF-8. getImageUrl later decodes them, and keeps the
         * bytes stored if they turn out to be invalid.
         */
        public Image.Builder setImageUrlBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000004;
            imageUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasAltTextLocalized() {
            return (bitField0_ & 0x00000008) != 0;
        }

        @Override
        public String getAltTextLocalized() {
            Object ref = altTextLocalized_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    altTextLocalized_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getAltTextLocalizedBytes() {
            Object ref = altTextLocalized_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                altTextLocalized_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Same rules as setImageUrl: rejects null and marks bit 0x8 present.
         */
        public Image.Builder setAltTextLocalized(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            altTextLocalized_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearAltTextLocalized() {
            bitField0_ = (bitField0_ & ~0x00000008);
            altTextLocalized_ = Image.getDefaultInstance().getAltTextLocalized();
            onChanged();
            return this;
        }

        /**
         * Raw-bytes variant; no UTF-8 check is made here.
         */
        public Image.Builder setAltTextLocalizedBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            altTextLocalized_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSecureUrl() {
            return (bitField0_ & 0x00000010) != 0;
        }

        @Override
        public String getSecureUrl() {
            Object ref = secureUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    secureUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSecureUrlBytes() {
            Object ref = secureUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                secureUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null and marks bit 0x10 present. An empty string still counts as set.
         */
        public Image.Builder setSecureUrl(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            secureUrl_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearSecureUrl() {
            bitField0_ = (bitField0_ & ~0x00000010);
            secureUrl_ = Image.getDefaultInstance().getSecureUrl();
            onChanged();
            return this;
        }

        public Image.Builder setSecureUrlBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            secureUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasPositionInSequence() {
            return (bitField0_ & 0x00000020) != 0;
        }

        @Override
        public int getPositionInSequence() {
            return positionInSequence_;
        }

        /**
         * Any value, including 0, marks field 8 present.
         */
        public Image.Builder setPositionInSequence(int value) {
            bitField0_ |= 0x00000020;
            positionInSequence_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearPositionInSequence() {
            bitField0_ = (bitField0_ & ~0x00000020);
            positionInSequence_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSupportsFifeUrlOptions() {
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public boolean getSupportsFifeUrlOptions() {
            return supportsFifeUrlOptions_;
        }

        /**
         * Setting false still marks the field present, so it is written to the wire.
         */
        public Image.Builder setSupportsFifeUrlOptions(boolean value) {
            bitField0_ |= 0x00000040;
            supportsFifeUrlOptions_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearSupportsFifeUrlOptions() {
            bitField0_ = (bitField0_ & ~0x00000040);
            supportsFifeUrlOptions_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean hasCitation() {
            return (bitField0_ & 0x00000080) != 0;
        }

        /**
         * Reads through citationBuilder_ when active, otherwise the plain field, falling back to
         * the default instance.
         */
        @Override
        public Citation getCitation() {
            if (citationBuilder_ == null) {
                return citation_ == null ? Citation.getDefaultInstance() : citation_;
            } else {
                return citationBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier Citation; a null value throws on the direct path.
         */
        public Image.Builder setCitation(Citation value) {
            if (citationBuilder_ == null) {
                Objects.requireNonNull(value);
                citation_ = value;
                onChanged();
            } else {
                citationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        public Image.Builder setCitation(
                Citation.Builder builderForValue) {
            if (citationBuilder_ == null) {
                citation_ = builderForValue.build();
                onChanged();
            } else {
                citationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * Same merge rule as mergeDimension, on bit 0x80. An existing non-default Citation is
         * overlaid with value's present title and url; otherwise value replaces it.
         */
        public Image.Builder mergeCitation(Citation value) {
            if (citationBuilder_ == null) {
                if ((bitField0_ & 0x00000080) != 0
                        && citation_ != null
                        && citation_ != Citation.getDefaultInstance()) {
                    citation_ =
                            Citation.newBuilder(citation_).mergeFrom(value).buildPartial();
                } else {
                    citation_ = value;
                }
                onChanged();
            } else {
                citationBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000080;
            return this;
        }

        public Image.Builder clearCitation() {
            if (citationBuilder_ == null) {
                citation_ = null;
                onChanged();
            } else {
                citationBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000080);
            return this;
        }

        /**
         * Marks the field present and returns a builder whose edits are picked up at the next
         * buildPartial.
         */
        public Citation.Builder getCitationBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return getCitationFieldBuilder().getBuilder();
        }

        @Override
        public CitationOrBuilder getCitationOrBuilder() {
            if (citationBuilder_ != null) {
                return citationBuilder_.getMessageOrBuilder();
            } else {
                return citation_ == null ?
                        Citation.getDefaultInstance() : citation_;
            }
        }

        /**
         * Same hand-over as getDimensionFieldBuilder: after this, citation_ stays null and the
         * value lives in citationBuilder_.
         */
        private SingleFieldBuilderV3<Citation, Citation.Builder, CitationOrBuilder>
        getCitationFieldBuilder() {
            if (citationBuilder_ == null) {
                citationBuilder_ = new SingleFieldBuilderV3<>(
                        getCitation(),
                        getParentForChildren(),
                        isClean());
                citation_ = null;
            }
            return citationBuilder_;
        }

        @Override
        public boolean hasDurationSeconds() {
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public int getDurationSeconds() {
            return durationSeconds_;
        }

        /**
         * Marks field 14 present for any value, including 0.
         */
        public Image.Builder setDurationSeconds(int value) {
            bitField0_ |= 0x00000100;
            durationSeconds_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearDurationSeconds() {
            bitField0_ = (bitField0_ & ~0x00000100);
            durationSeconds_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasFillColorRGB() {
            return (bitField0_ & 0x00000200) != 0;
        }

        @Override
        public String getFillColorRGB() {
            Object ref = fillColorRGB_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    fillColorRGB_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getFillColorRGBBytes() {
            Object ref = fillColorRGB_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                fillColorRGB_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null and marks bit 0x200 present.
         */
        public Image.Builder setFillColorRGB(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000200;
            fillColorRGB_ = value;
            onChanged();
            return this;
        }

        /**
         * Puts back the default instance's empty string and clears the bit.
         */
        public Image.Builder clearFillColorRGB() {
            bitField0_ = (bitField0_ & ~0x00000200);
            fillColorRGB_ = Image.getDefaultInstance().getFillColorRGB();
            onChanged();
            return this;
        }

        public Image.Builder setFillColorRGBBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000200;
            fillColorRGB_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasAutogen() {
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public boolean getAutogen() {
            return autogen_;
        }

        /**
         * Setting false still marks field 16 present.
         */
        public Image.Builder setAutogen(boolean value) {
            bitField0_ |= 0x00000400;
            autogen_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearAutogen() {
            bitField0_ = (bitField0_ & ~0x00000400);
            autogen_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean hasAttribution() {
            return (bitField0_ & 0x00000800) != 0;
        }

        @Override
        public Attribution getAttribution() {
            if (attributionBuilder_ == null) {
                return attribution_ == null ? Attribution.getDefaultInstance() : attribution_;
            } else {
                return attributionBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier Attribution. A null value throws on the direct path.
         */
        public Image.Builder setAttribution(Attribution value) {
            if (attributionBuilder_ == null) {
                Objects.requireNonNull(value);
                attribution_ = value;
                onChanged();
            } else {
                attributionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        public Image.Builder setAttribution(
                Attribution.Builder builderForValue) {
            if (attributionBuilder_ == null) {
                attribution_ = builderForValue.build();
                onChanged();
            } else {
                attributionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * Overlays value onto an existing non-default Attribution, otherwise stores it as given.
         * The presence bit 0x800 is set either way.
         */
        public Image.Builder mergeAttribution(Attribution value) {
            if (attributionBuilder_ == null) {
                if ((bitField0_ & 0x00000800) != 0
                        && attribution_ != null
                        && attribution_ != Attribution.getDefaultInstance()) {
                    attribution_ =
                            Attribution.newBuilder(attribution_).mergeFrom(value).buildPartial();
                } else {
                    attribution_ = value;
                }
                onChanged();
            } else {
                attributionBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        public Image.Builder clearAttribution() {
            if (attributionBuilder_ == null) {
                attribution_ = null;
                onChanged();
            } else {
                attributionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000800);
            return this;
        }

        /**
         * Marks the field present and creates the field builder on first call.
         */
        public Attribution.Builder getAttributionBuilder() {
            bitField0_ |= 0x00000800;
            onChanged();
            return getAttributionFieldBuilder().getBuilder();
        }

        @Override
        public AttributionOrBuilder getAttributionOrBuilder() {
            if (attributionBuilder_ != null) {
                return attributionBuilder_.getMessageOrBuilder();
            } else {
                return attribution_ == null ?
                        Attribution.getDefaultInstance() : attribution_;
            }
        }

        /**
         * After this runs, attribution_ stays null and every accessor reads through
         * attributionBuilder_.
         */
        private SingleFieldBuilderV3<Attribution, Attribution.Builder, AttributionOrBuilder>
        getAttributionFieldBuilder() {
            if (attributionBuilder_ == null) {
                attributionBuilder_ = new SingleFieldBuilderV3<>(
                        getAttribution(),
                        getParentForChildren(),
                        isClean());
                attribution_ = null;
            }
            return attributionBuilder_;
        }

        @Override
        public boolean hasBackgroundColorRgb() {
            return (bitField0_ & 0x00001000) != 0;
        }

        @Override
        public String getBackgroundColorRgb() {
            Object ref = backgroundColorRgb_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    backgroundColorRgb_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getBackgroundColorRgbBytes() {
            Object ref = backgroundColorRgb_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                backgroundColorRgb_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null and marks bit 0x1000 present.
         */
        public Image.Builder setBackgroundColorRgb(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00001000;
            backgroundColorRgb_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearBackgroundColorRgb() {
            bitField0_ = (bitField0_ & ~0x00001000);
            backgroundColorRgb_ = Image.getDefaultInstance().getBackgroundColorRgb();
            onChanged();
            return this;
        }

        public Image.Builder setBackgroundColorRgbBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00001000;
            backgroundColorRgb_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasPalette() {
            return (bitField0_ & 0x00002000) != 0;
        }

        @Override
        public ImagePalette getPalette() {
            if (paletteBuilder_ == null) {
                return palette_ == null ? ImagePalette.getDefaultInstance() : palette_;
            } else {
                return paletteBuilder_.getMessage();
            }
        }

        /**
         * Replaces any earlier palette. A null value throws on the direct path.
         */
        public Image.Builder setPalette(ImagePalette value) {
            if (paletteBuilder_ == null) {
                Objects.requireNonNull(value);
                palette_ = value;
                onChanged();
            } else {
                paletteBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        public Image.Builder setPalette(
                ImagePalette.Builder builderForValue) {
            if (paletteBuilder_ == null) {
                palette_ = builderForValue.build();
                onChanged();
            } else {
                paletteBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * Overlays value onto an existing non-default palette, otherwise stores it as given. Bit
         * 0x2000 is set either way.
         */
        public Image.Builder mergePalette(ImagePalette value) {
            if (paletteBuilder_ == null) {
                if ((bitField0_ & 0x00002000) != 0
                        && palette_ != null
                        && palette_ != ImagePalette.getDefaultInstance()) {
                    palette_ =
                            ImagePalette.newBuilder(palette_).mergeFrom(value).buildPartial();
                } else {
                    palette_ = value;
                }
                onChanged();
            } else {
                paletteBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        public Image.Builder clearPalette() {
            if (paletteBuilder_ == null) {
                palette_ = null;
                onChanged();
            } else {
                paletteBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        /**
         * Marks the field present before handing out the nested builder, so building right away
         * yields an empty but present palette.
         */
        public ImagePalette.Builder getPaletteBuilder() {
            bitField0_ |= 0x00002000;
            onChanged();
            return getPaletteFieldBuilder().getBuilder();
        }

        @Override
        public ImagePaletteOrBuilder getPaletteOrBuilder() {
            if (paletteBuilder_ != null) {
                return paletteBuilder_.getMessageOrBuilder();
            } else {
                return palette_ == null ?
                        ImagePalette.getDefaultInstance() : palette_;
            }
        }

        /**
         * Hands the palette over to the field builder and nulls palette_. Later accessors read
         * only through paletteBuilder_.
         */
        private SingleFieldBuilderV3<ImagePalette, ImagePalette.Builder, ImagePaletteOrBuilder>
        getPaletteFieldBuilder() {
            if (paletteBuilder_ == null) {
                paletteBuilder_ = new SingleFieldBuilderV3<>(
                        getPalette(),
                        getParentForChildren(),
                        isClean());
                palette_ = null;
            }
            return paletteBuilder_;
        }

        @Override
        public boolean hasDeviceClass() {
            return (bitField0_ & 0x00004000) != 0;
        }

        @Override
        public int getDeviceClass() {
            return deviceClass_;
        }

        /**
         * Any value, including 0, marks field 21 present.
         */
        public Image.Builder setDeviceClass(int value) {
            bitField0_ |= 0x00004000;
            deviceClass_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearDeviceClass() {
            bitField0_ = (bitField0_ & ~0x00004000);
            deviceClass_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSupportsFifeMonogramOption() {
            return (bitField0_ & 0x00008000) != 0;
        }

        @Override
        public boolean getSupportsFifeMonogramOption() {
            return supportsFifeMonogramOption_;
        }

        /**
         * Setting false still marks field 22 present.
         */
        public Image.Builder setSupportsFifeMonogramOption(boolean value) {
            bitField0_ |= 0x00008000;
            supportsFifeMonogramOption_ = value;
            onChanged();
            return this;
        }

        public Image.Builder clearSupportsFifeMonogramOption() {
            bitField0_ = (bitField0_ & ~0x00008000);
            supportsFifeMonogramOption_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean hasImageUrlAlt() {
            return (bitField0_ & 0x00010000) != 0;
        }

        @Override
        public String getImageUrlAlt() {
            Object ref = imageUrlAlt_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    imageUrlAlt_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getImageUrlAltBytes() {
            Object ref = imageUrlAlt_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                imageUrlAlt_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null and marks bit 0x10000 present.
         */
        public Image.Builder setImageUrlAlt(
                String value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00010000;
            imageUrlAlt_ = value;
            onChanged();
            return this;
        }

        /**
         * Puts back the empty default and clears the presence bit.
         */
        public Image.Builder clearImageUrlAlt() {
            bitField0_ = (bitField0_ & ~0x00010000);
            imageUrlAlt_ = Image.getDefaultInstance().getImageUrlAlt();
            onChanged();
            return this;
        }

        public Image.Builder setImageUrlAltBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00010000;
            imageUrlAlt_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Image.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole set of unrecognised fields.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Image.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the current unknown fields instead of replacing them. Values under the same
            // field number are combined.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Group message nested in Image under field 2, with three optional int32 values. On the wire
     * its fields sit inline between Image's start and end tags for field 2, not behind a length
     * prefix.
     */
    public static final class Dimension extends
            GeneratedMessageV3 implements DimensionOrBuilder {
        /**
         * Tag for field 18 as a varint is 18*8 = 144, which takes two bytes on the wire.
         */
        public static final int ASPECTRATIO_FIELD_NUMBER = 18;

        private static final long serialVersionUID = 0L;

        private static final Dimension DEFAULT_INSTANCE;

        @Deprecated
        public static final Parser<Dimension> PARSER;

        static {
            DEFAULT_INSTANCE = new Dimension();
            PARSER = new AbstractParser<Dimension>() {
                @Override
                public Dimension parsePartialFrom(CodedInputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Dimension(input, extensionRegistry);
                }
            };
        }

        public static final int WIDTH_FIELD_NUMBER = 3;
        public static final int HEIGHT_FIELD_NUMBER = 4;

        /**
         * Only ever moves from -1 to 1, since no Dimension field is required.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence bits: 0x1 width, 0x2 height, 0x4 aspectRatio.
         */
        private int bitField0_;
        private int width_;
        private int height_;
        private int aspectRatio_;

        // Use Dimension.newBuilder() to construct.
        private Dimension(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Dimension() {
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Dimension();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Same loop shape as Image's constructor. Tags 24, 32 and 144 are fields 3, 4 and 18 as
         * varints, and a repeated field keeps the last value read.
         */
        private Dimension(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 24: {
                                bitField0_ |= 0x00000001;
                                width_ = input.readInt32();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 0x00000002;
                                height_ = input.readInt32();
                                break;
                            }
                            case 144: {
                                bitField0_ |= 0x00000004;
                                aspectRatio_ = input.readInt32();
                                break;
                            }
                            default: {
                                // False on an end-group tag. When this Dimension is read as
                                // Image's group, the end tag 20 for field 2 stops the loop here,
                                // and readGroup then checks that it was the expected tag.
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Carries the partly read Dimension so callers can recover it.
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(this);
                    }
                }
            }
            finally {
                // Stores the unknown fields even when parsing failed.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_Image_Dimension_descriptor;
        }

        public static Dimension parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Dimension parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Dimension parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Dimension parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Dimension parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Dimension parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Dimension parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Dimension parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first. This framing is separate from the group encoding Image uses
         * for this type.
         */
        public static Dimension parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Dimension parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Dimension parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Dimension parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The default instance's toBuilder returns a fresh empty Builder without merging.
         */
        public static Dimension.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Dimension.Builder newBuilder(Dimension prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Dimension getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Dimension> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Image_Dimension_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Dimension.class, Dimension.Builder.class);
        }

        @Override
        public boolean hasWidth() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Returns 0 when width is unset. hasWidth separates unset from an explicit 0.
         */
        @Override
        public int getWidth() {
            return width_;
        }

        @Override
        public boolean hasHeight() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public int getHeight() {
            return height_;
        }

        @Override
        public boolean hasAspectRatio() {
            return (bitField0_ & 0x00000004) != 0;
        }

        @Override
        public int getAspectRatio() {
            return aspectRatio_;
        }

        /**
         * Always true after the memo is filled, since Dimension has no required fields.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the group body. Image.writeTo adds the start and end tags around it through
         * writeGroup.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(3, width_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                output.writeInt32(4, height_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                output.writeInt32(18, aspectRatio_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached like Image's size. For example, width 320 and height 240 each cost 1 tag byte
         * plus a 2-byte varint, giving 6 bytes. A present aspectRatio adds a 2-byte tag for field
         * 18 plus its varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(3, width_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(4, height_);
            }
            if ((bitField0_ & 0x00000004) != 0) {
                size += CodedOutputStream
                        .computeInt32Size(18, aspectRatio_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when all three presence bits agree, the present values match and the unknown
         * fields match.
         */
        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Dimension)) {
                return super.equals(obj);
            }
            Dimension other = (Dimension) obj;

            if (hasWidth() != other.hasWidth()) return false;
            if (hasWidth()) {
                if (getWidth()
                        != other.getWidth()) return false;
            }
            if (hasHeight() != other.hasHeight()) return false;
            if (hasHeight()) {
                if (getHeight()
                        != other.getHeight()) return false;
            }
            if (hasAspectRatio() != other.hasAspectRatio()) return false;
            if (hasAspectRatio()) {
                if (getAspectRatio()
                        != other.getAspectRatio()) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Same mixing scheme as Image.hashCode: 41, then the descriptor, then 37*hash + number and
         * 53*hash + value for each present field, then the unknown fields.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasWidth()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getWidth();
            }
            if (hasHeight()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getHeight();
            }
            if (hasAspectRatio()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + getAspectRatio();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Dimension.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance gets an empty Builder. Others are copied through
         * mergeFrom(Dimension).
         */
        @Override
        public Dimension.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Dimension.Builder() : new Dimension.Builder().mergeFrom(this);
        }

        @Override
        protected Dimension.Builder newBuilderForType(
                BuilderParent parent) {
            Dimension.Builder builder = new Dimension.Builder(parent);
            return builder;
        }

        @Override
        public Parser<Dimension> getParserForType() {
            return PARSER;
        }

        @Override
        public Dimension getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder holding three ints and a presence mask with the same bit layout as Dimension.
         * With no nested messages, it has no field builders.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Dimension.Builder>
                implements DimensionOrBuilder {
            private int bitField0_;
            private int width_;
            private int height_;
            private int aspectRatio_;

            // Construct using com.jalririx.gplayapi.proto.Image.Dimension.newBuilder()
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
                return GooglePlay.internal_static_Image_Dimension_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GooglePlay.internal_static_Image_Dimension_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Dimension.class, Dimension.Builder.class);
            }

            // No message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Zeroes all three values and clears all three presence bits.
             */
            @Override
            public Dimension.Builder clear() {
                super.clear();
                width_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                height_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                aspectRatio_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return GooglePlay.internal_static_Image_Dimension_descriptor;
            }

            @Override
            public Dimension getDefaultInstanceForType() {
                return Dimension.getDefaultInstance();
            }

            /**
             * Never throws here, because isInitialized on Dimension always ends up true.
             */
            @Override
            public Dimension build() {
                Dimension result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each set value together with its bit. Unset values keep Dimension's default
             * of 0.
             */
            @Override
            public Dimension buildPartial() {
                Dimension result = new Dimension(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    result.width_ = width_;
                    to_bitField0_ |= 0x00000001;
                }
                if ((from_bitField0_ & 0x00000002) != 0) {
                    result.height_ = height_;
                    to_bitField0_ |= 0x00000002;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    result.aspectRatio_ = aspectRatio_;
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ = to_bitField0_;
                // Marks this builder clean so its next change notifies its parent again.
                onBuilt();
                return result;
            }

            @Override
            public Dimension.Builder clone() {
                return super.clone();
            }

            @Override
            public Dimension.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Dimension.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Dimension.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Dimension.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Dimension.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Dimension takes the typed merge. Other messages go through the descriptor-based base
             * merge.
             */
            @Override
            public Dimension.Builder mergeFrom(Message other) {
                if (other instanceof Dimension) {
                    return mergeFrom((Dimension) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Overlays only the set fields. For example, current width 100 merged with an other
             * holding height 50 gives width 100 and height 50, and if other also has width 200 the
             * width becomes 200. The default instance returns at once.
             */
            public Dimension.Builder mergeFrom(Dimension other) {
                if (other == Dimension.getDefaultInstance()) return this;
                if (other.hasWidth()) {
                    setWidth(other.getWidth());
                }
                if (other.hasHeight()) {
                    setHeight(other.getHeight());
                }
                if (other.hasAspectRatio()) {
                    setAspectRatio(other.getAspectRatio());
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
             * Merges the parsed Dimension. On failure, the part read before the error is merged
             * before the exception propagates.
             */
            @Override
            public Dimension.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Dimension parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Dimension) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasWidth() {
                return (bitField0_ & 0x00000001) != 0;
            }

            @Override
            public int getWidth() {
                return width_;
            }

            /**
             * Any value, including 0, marks width present.
             */
            public Dimension.Builder setWidth(int value) {
                bitField0_ |= 0x00000001;
                width_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears the bit and puts back 0.
             */
            public Dimension.Builder clearWidth() {
                bitField0_ = (bitField0_ & ~0x00000001);
                width_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHeight() {
                return (bitField0_ & 0x00000002) != 0;
            }

            @Override
            public int getHeight() {
                return height_;
            }

            /**
             * Any value, including 0, marks height present.
             */
            public Dimension.Builder setHeight(int value) {
                bitField0_ |= 0x00000002;
                height_ = value;
                onChanged();
                return this;
            }

            public Dimension.Builder clearHeight() {
                bitField0_ = (bitField0_ & ~0x00000002);
                height_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAspectRatio() {
                return (bitField0_ & 0x00000004) != 0;
            }

            @Override
            public int getAspectRatio() {
                return aspectRatio_;
            }

            /**
             * Any value, including 0, marks aspectRatio present.
             */
            public Dimension.Builder setAspectRatio(int value) {
                bitField0_ |= 0x00000004;
                aspectRatio_ = value;
                onChanged();
                return this;
            }

            public Dimension.Builder clearAspectRatio() {
                bitField0_ = (bitField0_ & ~0x00000004);
                aspectRatio_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Dimension.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Dimension.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Combines with the existing unknown fields instead of replacing them.
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Group message nested in Image under field 10, with two optional strings stored on demand in
     * either String or byte form, like Image's string fields.
     */
    public static final class Citation extends
            GeneratedMessageV3 implements CitationOrBuilder {
        private static final long serialVersionUID = 0L;

        private static final Citation DEFAULT_INSTANCE;

        @Deprecated
        public static final Parser<Citation> PARSER;

        static {
            DEFAULT_INSTANCE = new Citation();
            PARSER = new AbstractParser<Citation>() {
                @Override
                public Citation parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Citation(input, extensionRegistry);
                }
            };
        }

        /**
         * Tags 11*8+2 = 90 and 12*8+2 = 98 mark these two fields as length-delimited on the wire.
         */
        public static final int TITLELOCALIZED_FIELD_NUMBER = 11;
        public static final int URL_FIELD_NUMBER = 12;

        private byte memoizedIsInitialized = -1;
        private int bitField0_;
        /**
         * Either a String or a ByteString; the getters swap in the converted form.
         */
        private volatile java.lang.Object titleLocalized_;
        private volatile java.lang.Object url_;

        // Use Citation.newBuilder() to construct.
        private Citation(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Both strings start as "" so that getters never return null.
         */
        private Citation() {
            titleLocalized_ = "";
            url_ = "";
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Citation();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields 11 and 12 as raw bytes until the input ends or an end-group tag arrives.
         * When this is Image's field 10 group, that tag is 10*8+4 = 84, and it reaches
         * parseUnknownField, which returns false and ends the loop.
         */
        private Citation(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 90: {
                                // Bytes are kept undecoded; decoding waits for the getter.
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000001;
                                titleLocalized_ = bs;
                                break;
                            }
                            case 98: {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000002;
                                url_ = bs;
                                break;
                            }
                            default: {
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e) {
                        // Hands the partial Citation to the caller through the exception.
                        throw e.setUnfinishedMessage(this);
                    }
                    catch (IOException e) {
                        throw new InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(this);
                    }
                }
            }
            finally {
                // Runs on failure too, so a partial Citation still carries its unknown fields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_Image_Citation_descriptor;
        }

        public static Citation parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Citation parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Citation parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Citation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Citation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Citation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Citation parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Citation parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes and returns null at the end of
         * the stream.
         */
        public static Citation parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Citation parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Citation parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static Citation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Citation.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Citation.Builder newBuilder(Citation prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Citation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Citation> parser() {
            return PARSER;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Image_Citation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Citation.class, Citation.Builder.class);
        }

        @Override
        public boolean hasTitleLocalized() {
            return (bitField0_ & 0x00000001) != 0;
        }

        /**
         * Decodes bytes on demand. The String is kept only if the bytes are valid UTF-8; otherwise
         * the bytes stay for re-serialization and are decoded again on each call.
         */
        @Override
        public String getTitleLocalized() {
            Object ref = titleLocalized_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    titleLocalized_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the ByteString in its place.
         */
        @Override
        public ByteString getTitleLocalizedBytes() {
            Object ref = titleLocalized_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                titleLocalized_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }

        /**
         * Same conversion rule as getTitleLocalized, applied to url_.
         */
        @Override
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Always true once the memo is filled, since Citation has no required fields.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only the group body for the strings whose bits are set, followed by unknown
         * fields. Image.writeTo wraps it in the field 10 group tags.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if ((bitField0_ & 0x00000001) != 0) {
                GeneratedMessageV3.writeString(output, 11, titleLocalized_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                GeneratedMessageV3.writeString(output, 12, url_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached like Image's size. For example, url "ab" costs 1 tag byte, 1 length byte and 2
         * bytes of text, 4 in all.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((bitField0_ & 0x00000001) != 0) {
                size += GeneratedMessageV3.computeStringSize(11, titleLocalized_);
            }
            if ((bitField0_ & 0x00000002) != 0) {
                size += GeneratedMessageV3.computeStringSize(12, url_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Equal when presence agrees for both strings, the decoded values match where present, and
         * the unknown fields match.
         */
        @Override
        public boolean equals(final java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Citation)) {
                return super.equals(obj);
            }
            Citation other = (Citation) obj;

            if (hasTitleLocalized() != other.hasTitleLocalized()) return false;
            if (hasTitleLocalized()) {
                if (!getTitleLocalized()
                        .equals(other.getTitleLocalized())) return false;
            }
            if (hasUrl() != other.hasUrl()) return false;
            if (hasUrl()) {
                if (!getUrl()
                        .equals(other.getUrl())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Same mixing scheme as Image.hashCode, over fields 11 and 12 and the unknown fields.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasTitleLocalized()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getTitleLocalized().hashCode();
            }
            if (hasUrl()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getUrl().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public Citation.Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Citation.Builder toBuilder() {
            // The default instance gets an empty Builder. Others are copied through
            // mergeFrom(Citation).
            return this == DEFAULT_INSTANCE
                    ? new Citation.Builder() : new Citation.Builder().mergeFrom(this);
        }

        @Override
        protected Citation.Builder newBuilderForType(
                BuilderParent parent) {
            Citation.Builder builder = new Citation.Builder(parent);
            return builder;
        }

        @Override
        public Parser<Citation> getParserForType() {
            return PARSER;
        }

        @Override
        public Citation getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder for Citation with the same bit layout. Both strings start as "" and are held as
         * String or ByteString.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Citation.Builder>
                implements CitationOrBuilder {
            private int bitField0_;
            private Object titleLocalized_ = "";
            private Object url_ = "";

            // Construct using com.jalririx.gplayapi.proto.Image.Citation.newBuilder()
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
                return GooglePlay.internal_static_Image_Citation_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GooglePlay.internal_static_Image_Citation_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Citation.class, Citation.Builder.class);
            }

            // No message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Puts both strings back to "" and clears both presence bits.
             */
            @Override
            public Citation.Builder clear() {
                super.clear();
                titleLocalized_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return GooglePlay.internal_static_Image_Citation_descriptor;
            }

            @Override
            public Citation getDefaultInstanceForType() {
                return Citation.getDefaultInstance();
            }

            @Override
            public Citation build() {
                Citation result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both strings unconditionally, since an unset one holds "", and carries
             * presence only through the rebuilt bits.
             */
            @Override
            public Citation buildPartial() {
                Citation result = new Citation(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    to_bitField0_ |= 0x00000001;
                }
                result.titleLocalized_ = titleLocalized_;
                if ((from_bitField0_ & 0x00000002) != 0) {
                    to_bitField0_ |= 0x00000002;
                }
                result.url_ = url_;
                result.bitField0_ = to_bitField0_;
                // Marks this builder clean so its next change notifies its parent again.
                onBuilt();
                return result;
            }

            @Override
            public Citation.Builder clone() {
                return super.clone();
            }

            @Override
            public Citation.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Citation.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Citation.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Citation.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Citation.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Citation.Builder mergeFrom(Message other) {
                if (other instanceof Citation) {
                    return mergeFrom((Citation) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each present string in its stored form, String or ByteString, without
             * decoding, so invalid UTF-8 survives the merge. The default instance returns at once.
             */
            public Citation.Builder mergeFrom(Citation other) {
                if (other == Citation.getDefaultInstance()) return this;
                if (other.hasTitleLocalized()) {
                    bitField0_ |= 0x00000001;
                    titleLocalized_ = other.titleLocalized_;
                    onChanged();
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000002;
                    url_ = other.url_;
                    onChanged();
                }
                // Combines other's unrecognised fields with this builder's own.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses and merges a Citation. A partly read one is still merged when parsing fails.
             */
            @Override
            public Citation.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Citation parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Citation) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasTitleLocalized() {
                return (bitField0_ & 0x00000001) != 0;
            }

            /**
             * Same on-demand decoding as Citation.getTitleLocalized, applied to the builder's
             * copy.
             */
            @Override
            public String getTitleLocalized() {
                Object ref = titleLocalized_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        titleLocalized_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTitleLocalizedBytes() {
                Object ref = titleLocalized_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    titleLocalized_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and marks bit 0x1 present. An empty string still counts as set.
             */
            public Citation.Builder setTitleLocalized(
                    String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                titleLocalized_ = value;
                onChanged();
                return this;
            }

            /**
             * Puts back the default instance's empty string and clears the bit.
             */
            public Citation.Builder clearTitleLocalized() {
                bitField0_ = (bitField0_ & ~0x00000001);
                titleLocalized_ = Citation.getDefaultInstance().getTitleLocalized();
                onChanged();
                return this;
            }

            /**
             * Stores raw bytes with no UTF-8 check. The getter decides later whether a decoded
             * String can replace them.
             */
            public Citation.Builder setTitleLocalizedBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000001;
                titleLocalized_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasUrl() {
                return (bitField0_ & 0x00000002) != 0;
            }

            @Override
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        url_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null and marks bit 0x2 present.
             */
            public Citation.Builder setUrl(
                    String value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000002;
                url_ = value;
                onChanged();
                return this;
            }

            /**
             * Puts back the empty default and clears the presence bit.
             */
            public Citation.Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000002);
                url_ = Citation.getDefaultInstance().getUrl();
                onChanged();
                return this;
            }

            /**
             * Raw-bytes variant of setUrl; no UTF-8 check is made.
             */
            public Citation.Builder setUrlBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                bitField0_ |= 0x00000002;
                url_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Citation.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                // Replaces every unrecognised field held for this Citation.
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Citation.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}

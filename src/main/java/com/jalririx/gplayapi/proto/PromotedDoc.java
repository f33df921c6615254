/*
 * Holds a promoted document record as a protobuf message: title, subtitle, description and details
 * URL strings, plus a repeated list of Image messages. Bytes enter through PARSER and the static
 * parseFrom overloads, which all run the private parsing constructor; it stores each string as raw
 * ByteString and sets a presence bit, and getters convert to String lazily and cache the result.
 * writeTo and getSerializedSize emit only strings whose presence bit is set, then images in list
 * order, then unknown fields. The nested Builder keeps its own presence bits, numbered differently
 * for description and details URL, and buildPartial translates them when it copies values into a
 * new message.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances are read-only once built or parsed, apart from cached string conversions and the
 * memoized size and hash. Presence of each string field lives in bitField0_, while the image list
 * has no presence bit and simply reads as empty when absent.
 */
public final class PromotedDoc extends GeneratedMessageV3 implements PromotedDocOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the ByteString read from the wire; the getters swap it for the
     * other form as a cache, and volatile makes that swap visible to other threads reading the
     * same message.
     */
    private volatile Object title_;
    public static final int SUBTITLE_FIELD_NUMBER = 2;
    private volatile Object subtitle_;
    public static final int IMAGE_FIELD_NUMBER = 3;
    /**
     * Read-only after construction: parsing wraps its ArrayList in the finally block, and the
     * no-arg constructor uses the shared empty list.
     */
    private List<Image> image_;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    private volatile Object description_;
    public static final int DETAILSURL_FIELD_NUMBER = 5;
    private volatile Object detailsUrl_;
    /**
     * Message presence bits: 1 title, 2 subtitle, 4 description, 8 details URL. The Builder
     * numbers these differently, because there bit 4 marks a mutable image list.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message returned by getDefaultInstance and used to start new builders; built by
     * the no-arg constructor, so every string is empty and no bit is set.
     */
    private static final PromotedDoc DEFAULT_INSTANCE = new PromotedDoc();
    @Deprecated
    public static final Parser<PromotedDoc> PARSER = new AbstractParser<PromotedDoc>() {
        @Override
        public PromotedDoc parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PromotedDoc(input, extensionRegistry);
        }
    };

    /**
     * Used by Builder.buildPartial, which then assigns every field directly.
     */
    private PromotedDoc(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private PromotedDoc() {
        this.memoizedIsInitialized = -1;
        this.title_ = "";
        this.subtitle_ = "";
        this.image_ = Collections.emptyList();
        this.description_ = "";
        this.detailsUrl_ = "";
    }

    /**
     * Gives the protobuf runtime a blank instance; the argument is not used.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new PromotedDoc();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds fields with unrecognised tags, kept from parsing or merging so they survive a
        // round trip.
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField reports a tag that ends the
     * message. Each tag is the field number shifted left three bits plus wire type 2 for
     * length-delimited data, so field 1 gives 1<<3|2 = 10, field 3 gives 26 and field 5 gives 42.
     * A repeated occurrence of a string field overwrites the earlier value, while each image tag
     * appends one more entry.
     */
    private PromotedDoc(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        int tag;
        // Fails at once on a null registry instead of partway through a nested image.
        Objects.requireNonNull(extensionRegistryLite);
        // Collects unrecognised fields so writeTo can emit them back unchanged.
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // bit 4 marks that image_ holds a mutable list created while parsing
        int mutableBitField0 = 0;
        try {
            while (!done) {
                tag = codedInputStream.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }
                if (tag == 10) {
                    // Kept as raw bytes; decoding is deferred to getTitle, so invalid UTF-8 does
                    // not fail the parse.
                    ByteString byteString = codedInputStream.readBytes();
                    this.bitField0_ |= 1;
                    this.title_ = byteString;
                    continue;
                }
                if (tag == 18) {
                    ByteString byteString = codedInputStream.readBytes();
                    this.bitField0_ |= 2;
                    this.subtitle_ = byteString;
                    continue;
                }
                if (tag == 26) {
                    // The first image replaces the shared empty list with a fresh ArrayList; later
                    // images reuse it.
                    if ((mutableBitField0 & 4) == 0) {
                        this.image_ = new ArrayList<>();
                        mutableBitField0 |= 4;
                    }
                    // Each nested image is read through Image.PARSER with the same registry.
                    this.image_.add(codedInputStream.readMessage(Image.PARSER, extensionRegistryLite));
                    continue;
                }
                if (tag == 34) {
                    ByteString byteString = codedInputStream.readBytes();
                    // Description is field 4 but takes message bit 4, because the image list,
                    // field 3, has no presence bit; details URL likewise takes bit 8.
                    this.bitField0_ |= 4;
                    this.description_ = byteString;
                    continue;
                }
                if (tag == 42) {
                    ByteString byteString = codedInputStream.readBytes();
                    this.bitField0_ |= 8;
                    this.detailsUrl_ = byteString;
                    continue;
                }
                // Unknown tags are stored in builder; a false return ends the loop.
                if (this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) continue;
                done = true;
            }
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            // Attaches the fields read so far so a caller such as Builder.mergeFrom can still
            // recover them.
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException iOException) {
            // Other I/O errors are wrapped so the constructor only throws
            // InvalidProtocolBufferException, again with the partial message attached.
            throw new InvalidProtocolBufferException(iOException).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so even a partial message has a read-only image
            // list and its unknown fields set.
            if ((mutableBitField0 & 4) != 0) {
                this.image_ = Collections.unmodifiableList(this.image_);
            }
            this.unknownFields = builder.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor used by the reflective accessors and mixed into hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_PromotedDoc_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use.
        return GooglePlay.internal_static_PromotedDoc_fieldAccessorTable.ensureFieldAccessorsInitialized(PromotedDoc.class, Builder.class);
    }

    @Override
    public boolean hasTitle() {
        // Reports whether the field was present, independent of its value: an explicitly set empty
        // title still counts as present.
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getTitle() {
        // While title_ holds bytes, they are decoded again on every call; the String is cached
        // only once the bytes prove valid UTF-8, so malformed bytes stay intact for getTitleBytes
        // and writeTo.
        Object object = this.title_;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString2 = (ByteString)object;
        String string = byteString2.toStringUtf8();
        if (byteString2.isValidUtf8()) {
            this.title_ = string;
        }
        return string;
    }

    @Override
    public ByteString getTitleBytes() {
        // Caches the UTF-8 encoding in place of the String, so repeated serialization does not
        // re-encode it.
        Object object = this.title_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.title_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getSubtitle() {
        // Same lazy decode as getTitle: convert on demand, cache only when the bytes are valid
        // UTF-8.
        Object object = this.subtitle_;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString2 = (ByteString)object;
        String string = byteString2.toStringUtf8();
        if (byteString2.isValidUtf8()) {
            this.subtitle_ = string;
        }
        return string;
    }

    @Override
    public ByteString getSubtitleBytes() {
        Object object = this.subtitle_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.subtitle_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public List<Image> getImageList() {
        return this.image_;
    }

    @Override
    public List<? extends ImageOrBuilder> getImageOrBuilderList() {
        return this.image_;
    }

    @Override
    public int getImageCount() {
        return this.image_.size();
    }

    @Override
    public Image getImage(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getImageCount() - 1.
        return this.image_.get(index);
    }

    @Override
    public ImageOrBuilder getImageOrBuilder(int index) {
        return this.image_.get(index);
    }

    @Override
    public boolean hasDescription() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getDescription() {
        Object object = this.description_;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString2 = (ByteString)object;
        String string = byteString2.toStringUtf8();
        if (byteString2.isValidUtf8()) {
            this.description_ = string;
        }
        return string;
    }

    @Override
    public ByteString getDescriptionBytes() {
        Object object = this.description_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.description_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public boolean hasDetailsUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public String getDetailsUrl() {
        // Decoded lazily like the other strings; invalid UTF-8 yields a String with replacement
        // characters while the stored bytes stay as read.
        Object object = this.detailsUrl_;
        if (object instanceof String) {
            return (String)object;
        }
        ByteString byteString2 = (ByteString)object;
        String string = byteString2.toStringUtf8();
        if (byteString2.isValidUtf8()) {
            this.detailsUrl_ = string;
        }
        return string;
    }

    @Override
    public ByteString getDetailsUrlBytes() {
        Object object = this.detailsUrl_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String)object);
            this.detailsUrl_ = byteString;
            return byteString;
        }
        return (ByteString)object;
    }

    @Override
    public final boolean isInitialized() {
        // Nothing in this message is checked, so the first call stores 1 and every call returns
        // true; Builder.build therefore does not reject a PromotedDoc.
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // writeString accepts either the String or the ByteString form held in title_.
            PromotedDoc.writeString(codedOutputStream, 1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            PromotedDoc.writeString(codedOutputStream, 2, this.subtitle_);
        }
        for (int i = 0; i < this.image_.size(); ++i) {
            codedOutputStream.writeMessage(3, this.image_.get(i));
        }
        if ((this.bitField0_ & 4) != 0) {
            PromotedDoc.writeString(codedOutputStream, 4, this.description_);
        }
        if ((this.bitField0_ & 8) != 0) {
            PromotedDoc.writeString(codedOutputStream, 5, this.detailsUrl_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        int i;
        // memoizedSize is -1 until first computed; the message is read-only, so the cached value
        // stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Starts from the title's size or zero. For a title of "abc" that is 1 tag byte, 1 length
        // byte and 3 data bytes, 5 in all.
        size = (this.bitField0_ & 1) != 0 ? PromotedDoc.computeStringSize(1, this.title_) : 0;
        if ((this.bitField0_ & 2) != 0) {
            size += PromotedDoc.computeStringSize(2, this.subtitle_);
        }
        for (i = 0; i < this.image_.size(); ++i) {
            // Each image adds its tag, a varint length and the image's own serialized size.
            size += CodedOutputStream.computeMessageSize(3, this.image_.get(i));
        }
        if ((this.bitField0_ & 4) != 0) {
            size += PromotedDoc.computeStringSize(4, this.description_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += PromotedDoc.computeStringSize(5, this.detailsUrl_);
        }
        // Unknown fields are counted too, matching what writeTo emits.
        this.memoizedSize = size += this.unknownFields.getSerializedSize();
        return size;
    }

    @Override
    public boolean equals(Object object) {
        // Compares presence before value, so an unset title and a title set to "" are unequal even
        // though both read as "".
        if (object == this) {
            return true;
        }
        if (!(object instanceof PromotedDoc)) {
            // Arguments of any other type are left to the superclass comparison.
            return super.equals(object);
        }
        PromotedDoc promotedDoc = (PromotedDoc)object;
        if (this.hasTitle() != promotedDoc.hasTitle()) {
            return false;
        }
        if (this.hasTitle() && !this.getTitle().equals(promotedDoc.getTitle())) {
            return false;
        }
        if (this.hasSubtitle() != promotedDoc.hasSubtitle()) {
            return false;
        }
        if (this.hasSubtitle() && !this.getSubtitle().equals(promotedDoc.getSubtitle())) {
            return false;
        }
        // Images compare with List.equals, element by element and in order.
        if (!this.getImageList().equals(promotedDoc.getImageList())) {
            return false;
        }
        if (this.hasDescription() != promotedDoc.hasDescription()) {
            return false;
        }
        if (this.hasDescription() && !this.getDescription().equals(promotedDoc.getDescription())) {
            return false;
        }
        if (this.hasDetailsUrl() != promotedDoc.hasDetailsUrl()) {
            return false;
        }
        if (this.hasDetailsUrl() && !this.getDetailsUrl().equals(promotedDoc.getDetailsUrl())) {
            return false;
        }
        // Unknown fields take part, so two messages with the same known fields but different
        // unrecognised data are unequal.
        return this.unknownFields.equals(promotedDoc.unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; the result is cached in memoizedHashCode.
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Each present field mixes in its field number before its value hash, so the same string
        // under different fields hashes differently. The image list contributes only when it is
        // non-empty.
        int hash = 779 + PromotedDoc.getDescriptor().hashCode();
        if (this.hasTitle()) {
            hash = (hash * 37 + 1) * 53 + this.getTitle().hashCode();
        }
        if (this.hasSubtitle()) {
            hash = (hash * 37 + 2) * 53 + this.getSubtitle().hashCode();
        }
        if (this.getImageCount() > 0) {
            hash = (hash * 37 + 3) * 53 + this.getImageList().hashCode();
        }
        if (this.hasDescription()) {
            hash = (hash * 37 + 4) * 53 + this.getDescription().hashCode();
        }
        if (this.hasDetailsUrl()) {
            hash = (hash * 37 + 5) * 53 + this.getDetailsUrl().hashCode();
        }
        // Unknown fields are folded in last, keeping the hash in step with equals.
        this.memoizedHashCode = hash = hash * 29 + this.unknownFields.hashCode();
        return hash;
    }

    /**
     * The byte array, ByteBuffer and ByteString overloads throw InvalidProtocolBufferException on
     * bad input; the stream overloads go through parseWithIOException, which rethrows the
     * underlying IOException rather than a wrapped one.
     */
    public static PromotedDoc parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static PromotedDoc parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static PromotedDoc parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PromotedDoc parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PromotedDoc parseFrom(byte[] byArray) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray);
    }

    public static PromotedDoc parseFrom(byte[] byArray, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byArray, extensionRegistryLite);
    }

    public static PromotedDoc parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static PromotedDoc parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static PromotedDoc parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static PromotedDoc parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PromotedDoc parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static PromotedDoc parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return PromotedDoc.newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every set field and every image of promotedDoc into a fresh Builder.
     */
    public static Builder newBuilder(PromotedDoc promotedDoc) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(promotedDoc);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // Used when this message is a field of another message's builder; changes are then
        // reported to builderParent.
        return new Builder(builderParent);
    }

    public static PromotedDoc getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PromotedDoc> parser() {
        return PARSER;
    }

    @Override
    public Parser<PromotedDoc> getParserForType() {
        return PARSER;
    }

    @Override
    public PromotedDoc getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Accumulates field values for a PromotedDoc. Its bitField0_ uses 1 title, 2 subtitle, 4 the
     * image list is a private mutable copy, 8 description and 0x10 details URL. Images live either
     * in image_ or, once getImageFieldBuilder has run, in imageBuilder_, and every image method
     * checks which one is active.
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements PromotedDocOrBuilder {
        private int bitField0_;
        private Object title_ = "";
        private Object subtitle_ = "";
        private List<Image> image_ = Collections.emptyList();
        /**
         * Null until nested Image builders are requested; from then on image_ is null and all
         * image operations go through it.
         */
        private RepeatedFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> imageBuilder_;
        private Object description_ = "";
        private Object detailsUrl_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_PromotedDoc_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_PromotedDoc_fieldAccessorTable.ensureFieldAccessorsInitialized(PromotedDoc.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * When alwaysUseFieldBuilders is set, the builder starts in field-builder mode for images.
         */
        private void maybeForceBuilderInitialization() {
            if (PromotedDoc.alwaysUseFieldBuilders) {
                this.getImageFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.title_ = "";
            this.bitField0_ &= 0xFFFFFFFE;
            this.subtitle_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            if (this.imageBuilder_ == null) {
                // Restoring the shared empty list and clearing bit 4 means the next image added is
                // copied into a new ArrayList first.
                this.image_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFB;
            } else {
                // In field-builder mode the field builder is emptied but kept.
                this.imageBuilder_.clear();
            }
            this.description_ = "";
            this.bitField0_ &= 0xFFFFFFF7;
            this.detailsUrl_ = "";
            this.bitField0_ &= 0xFFFFFFEF;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_PromotedDoc_descriptor;
        }

        @Override
        public PromotedDoc getDefaultInstanceForType() {
            return PromotedDoc.getDefaultInstance();
        }

        @Override
        public PromotedDoc build() {
            // Throws only if the built message reports itself uninitialized, which
            // PromotedDoc.isInitialized does not do.
            PromotedDoc promotedDoc = this.buildPartial();
            if (!promotedDoc.isInitialized()) {
                throw Builder.newUninitializedMessageException(promotedDoc);
            }
            return promotedDoc;
        }

        @Override
        public PromotedDoc buildPartial() {
            // Copies every value and translates presence bits, since the message has no image bit.
            // Example: builder bits 0x1 | 0x8 | 0x10 = 25 (title, description, details URL) become
            // message bits 1 | 4 | 8 = 13.
            PromotedDoc promotedDoc = new PromotedDoc(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                toBits |= 1;
            }
            // Values are copied whatever their bit says; a cleared field already holds the empty
            // default string.
            promotedDoc.title_ = this.title_;
            if ((fromBits & 2) != 0) {
                toBits |= 2;
            }
            promotedDoc.subtitle_ = this.subtitle_;
            if (this.imageBuilder_ == null) {
                // The list is frozen and handed to the message, and bit 4 is cleared so any later
                // change through this builder copies it first rather than altering the built
                // message.
                if ((this.bitField0_ & 4) != 0) {
                    this.image_ = Collections.unmodifiableList(this.image_);
                    this.bitField0_ &= 0xFFFFFFFB;
                }
                promotedDoc.image_ = this.image_;
            } else {
                // The field builder yields a read-only list of built images.
                promotedDoc.image_ = this.imageBuilder_.build();
            }
            if ((fromBits & 8) != 0) {
                toBits |= 4;
            }
            promotedDoc.description_ = this.description_;
            if ((fromBits & 0x10) != 0) {
                toBits |= 8;
            }
            promotedDoc.detailsUrl_ = this.detailsUrl_;
            promotedDoc.bitField0_ = toBits;
            this.onBuilt();
            return promotedDoc;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object object) {
            return super.setRepeatedField(fieldDescriptor, index, object);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Takes the typed path for PromotedDoc; any other message goes through the
            // descriptor-based merge in the superclass.
            if (message instanceof PromotedDoc) {
                return this.mergeFrom((PromotedDoc)message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Strings set in promotedDoc overwrite this builder's values and set their bits; unset
         * strings leave this builder untouched. Images are appended, never replaced.
         */
        public Builder mergeFrom(PromotedDoc promotedDoc) {
            if (promotedDoc == PromotedDoc.getDefaultInstance()) {
                return this;
            }
            if (promotedDoc.hasTitle()) {
                this.bitField0_ |= 1;
                this.title_ = promotedDoc.title_;
                this.onChanged();
            }
            if (promotedDoc.hasSubtitle()) {
                this.bitField0_ |= 2;
                this.subtitle_ = promotedDoc.subtitle_;
                this.onChanged();
            }
            if (this.imageBuilder_ == null) {
                if (!promotedDoc.image_.isEmpty()) {
                    if (this.image_.isEmpty()) {
                        // With no images yet, the other message's read-only list is shared rather
                        // than copied; clearing bit 4 makes any later change copy it first.
                        this.image_ = promotedDoc.image_;
                        this.bitField0_ &= 0xFFFFFFFB;
                    } else {
                        // Otherwise this builder's list becomes a private ArrayList and the new
                        // images follow the existing ones.
                        this.ensureImageIsMutable();
                        this.image_.addAll(promotedDoc.image_);
                    }
                    this.onChanged();
                }
            } else if (!promotedDoc.image_.isEmpty()) {
                if (this.imageBuilder_.isEmpty()) {
                    // An empty field builder is discarded so the other list can be shared as in
                    // list mode, then a field builder is created again if field builders are
                    // forced.
                    this.imageBuilder_.dispose();
                    this.imageBuilder_ = null;
                    this.image_ = promotedDoc.image_;
                    this.bitField0_ &= 0xFFFFFFFB;
                    this.imageBuilder_ = PromotedDoc.alwaysUseFieldBuilders ? this.getImageFieldBuilder() : null;
                } else {
                    this.imageBuilder_.addAllMessages(promotedDoc.image_);
                }
            }
            if (promotedDoc.hasDescription()) {
                this.bitField0_ |= 8;
                this.description_ = promotedDoc.description_;
                this.onChanged();
            }
            if (promotedDoc.hasDetailsUrl()) {
                this.bitField0_ |= 0x10;
                this.detailsUrl_ = promotedDoc.detailsUrl_;
                this.onChanged();
            }
            // Unknown fields are merged into the existing ones, not replaced.
            this.mergeUnknownFields(promotedDoc.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Object object;
            PromotedDoc promotedDoc = null;
            try {
                object = PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                promotedDoc = (PromotedDoc)invalidProtocolBufferException.getUnfinishedMessage();
                // unwrapIOException hands back the original IOException when the parse error
                // wrapped one.
                throw invalidProtocolBufferException.unwrapIOException();
            }
            finally {
                if (promotedDoc != null) {
                    this.mergeFrom((PromotedDoc)promotedDoc);
                }
            }
            if (object != null) {
                this.mergeFrom((PromotedDoc)object);
            }
            return this;
        }

        @Override
        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getTitle() {
            Object object = this.title_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.title_ = string;
                }
                return string;
            }
            return (String)object;
        }

        @Override
        public ByteString getTitleBytes() {
            Object object = this.title_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.title_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        /**
         * Null is rejected; an empty string still sets the presence bit, so it is written out and
         * hasTitle returns true.
         */
        public Builder setTitle(String string) {
            Objects.requireNonNull(string);
            this.bitField0_ |= 1;
            this.title_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearTitle() {
            this.bitField0_ &= 0xFFFFFFFE;
            // The default instance's title is the empty string set by its constructor.
            this.title_ = PromotedDoc.getDefaultInstance().getTitle();
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking them; they are decoded only when getTitle is called
         * and are written out as given.
         */
        public Builder setTitleBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 1;
            this.title_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasSubtitle() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getSubtitle() {
            Object object = this.subtitle_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.subtitle_ = string;
                }
                return string;
            }
            return (String)object;
        }

        @Override
        public ByteString getSubtitleBytes() {
            Object object = this.subtitle_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.subtitle_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public Builder setSubtitle(String string) {
            Objects.requireNonNull(string);
            this.bitField0_ |= 2;
            this.subtitle_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearSubtitle() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.subtitle_ = PromotedDoc.getDefaultInstance().getSubtitle();
            this.onChanged();
            return this;
        }

        public Builder setSubtitleBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 2;
            this.subtitle_ = byteString;
            this.onChanged();
            return this;
        }

        /**
         * Copy-on-write guard: while bit 4 is clear, image_ may be the shared empty list or a list
         * borrowed from a message, so it is copied into a new ArrayList before the first change.
         * Example: after mergeFrom adopts a message's two images, addImage copies those two and
         * adds a third, leaving the message's list unchanged.
         */
        private void ensureImageIsMutable() {
            if ((this.bitField0_ & 4) == 0) {
                this.image_ = new ArrayList<Image>(this.image_);
                this.bitField0_ |= 4;
            }
        }

        @Override
        public List<Image> getImageList() {
            if (this.imageBuilder_ == null) {
                // Wrapped so callers cannot change the list around the copy-on-write guard.
                return Collections.unmodifiableList(this.image_);
            }
            return this.imageBuilder_.getMessageList();
        }

        @Override
        public int getImageCount() {
            if (this.imageBuilder_ == null) {
                return this.image_.size();
            }
            return this.imageBuilder_.getCount();
        }

        @Override
        public Image getImage(int index) {
            if (this.imageBuilder_ == null) {
                return this.image_.get(index);
            }
            return this.imageBuilder_.getMessage(index);
        }

        public Builder setImage(int index, Image image) {
            if (this.imageBuilder_ == null) {
                // Null is rejected before the list is touched.
                Objects.requireNonNull(image);
                this.ensureImageIsMutable();
                this.image_.set(index, image);
                this.onChanged();
            } else {
                this.imageBuilder_.setMessage(index, image);
            }
            return this;
        }

        public Builder setImage(int index, Image.Builder builder) {
            if (this.imageBuilder_ == null) {
                this.ensureImageIsMutable();
                // The nested builder is built at once, so later edits to it do not reach this
                // list.
                this.image_.set(index, builder.build());
                this.onChanged();
            } else {
                this.imageBuilder_.setMessage(index, builder.build());
            }
            return this;
        }

        public Builder addImage(Image image) {
            if (this.imageBuilder_ == null) {
                Objects.requireNonNull(image);
                this.ensureImageIsMutable();
                this.image_.add(image);
                this.onChanged();
            } else {
                this.imageBuilder_.addMessage(image);
            }
            return this;
        }

        public Builder addImage(int index, Image image) {
            if (this.imageBuilder_ == null) {
                Objects.requireNonNull(image);
                this.ensureImageIsMutable();
                this.image_.add(index, image);
                this.onChanged();
            } else {
                this.imageBuilder_.addMessage(index, image);
            }
            return this;
        }

        public Builder addImage(Image.Builder builder) {
            if (this.imageBuilder_ == null) {
                this.ensureImageIsMutable();
                this.image_.add(builder.build());
                this.onChanged();
            } else {
                this.imageBuilder_.addMessage(builder.build());
            }
            return this;
        }

        public Builder addImage(int index, Image.Builder builder) {
            if (this.imageBuilder_ == null) {
                this.ensureImageIsMutable();
                this.image_.add(index, builder.build());
                this.onChanged();
            } else {
                this.imageBuilder_.addMessage(index, builder.build());
            }
            return this;
        }

        public Builder addAllImage(Iterable<? extends Image> iterable) {
            if (this.imageBuilder_ == null) {
                this.ensureImageIsMutable();
                // Appends every element of iterable to the list, which was made mutable just
                // before.
                AbstractMessageLite.Builder.addAll(iterable, this.image_);
                this.onChanged();
            } else {
                this.imageBuilder_.addAllMessages(iterable);
            }
            return this;
        }

        public Builder clearImage() {
            if (this.imageBuilder_ == null) {
                this.image_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFB;
                this.onChanged();
            } else {
                this.imageBuilder_.clear();
            }
            return this;
        }

        public Builder removeImage(int index) {
            if (this.imageBuilder_ == null) {
                this.ensureImageIsMutable();
                this.image_.remove(index);
                this.onChanged();
            } else {
                this.imageBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches to field-builder mode for good; the returned Image builder stays linked, so
         * edits to it show up in the next build.
         */
        public Image.Builder getImageBuilder(int index) {
            return this.getImageFieldBuilder().getBuilder(index);
        }

        @Override
        public ImageOrBuilder getImageOrBuilder(int index) {
            if (this.imageBuilder_ == null) {
                return this.image_.get(index);
            }
            return this.imageBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends ImageOrBuilder> getImageOrBuilderList() {
            if (this.imageBuilder_ != null) {
                return this.imageBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.image_);
        }

        public Image.Builder addImageBuilder() {
            // Appends a new Image builder that starts from the default image and returns it for
            // editing in place.
            return this.getImageFieldBuilder().addBuilder(Image.getDefaultInstance());
        }

        public Image.Builder addImageBuilder(int index) {
            return this.getImageFieldBuilder().addBuilder(index, Image.getDefaultInstance());
        }

        public List<Image.Builder> getImageBuilderList() {
            return this.getImageFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> getImageFieldBuilder() {
            if (this.imageBuilder_ == null) {
                // Hands the current list to the field builder, telling it whether the list is
                // already a private mutable copy (bit 4), then nulls image_ so list mode is no
                // longer used.
                this.imageBuilder_ = new RepeatedFieldBuilderV3<Image, Image.Builder, ImageOrBuilder>(this.image_, (this.bitField0_ & 4) != 0, this.getParentForChildren(), this.isClean());
                this.image_ = null;
            }
            return this.imageBuilder_;
        }

        @Override
        public boolean hasDescription() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public String getDescription() {
            Object object = this.description_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.description_ = string;
                }
                return string;
            }
            return (String)object;
        }

        @Override
        public ByteString getDescriptionBytes() {
            Object object = this.description_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.description_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public Builder setDescription(String string) {
            Objects.requireNonNull(string);
            // Builder bit 8 becomes message bit 4 in buildPartial.
            this.bitField0_ |= 8;
            this.description_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearDescription() {
            this.bitField0_ &= 0xFFFFFFF7;
            this.description_ = PromotedDoc.getDefaultInstance().getDescription();
            this.onChanged();
            return this;
        }

        public Builder setDescriptionBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 8;
            this.description_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasDetailsUrl() {
            // Builder bit 0x10 corresponds to message bit 8 for this field.
            return (this.bitField0_ & 0x10) != 0;
        }

        @Override
        public String getDetailsUrl() {
            Object object = this.detailsUrl_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString)object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.detailsUrl_ = string;
                }
                return string;
            }
            return (String)object;
        }

        @Override
        public ByteString getDetailsUrlBytes() {
            Object object = this.detailsUrl_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String)object);
                this.detailsUrl_ = byteString;
                return byteString;
            }
            return (ByteString)object;
        }

        public Builder setDetailsUrl(String string) {
            Objects.requireNonNull(string);
            this.bitField0_ |= 0x10;
            this.detailsUrl_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearDetailsUrl() {
            this.bitField0_ &= 0xFFFFFFEF;
            this.detailsUrl_ = PromotedDoc.getDefaultInstance().getDetailsUrl();
            this.onChanged();
            return this;
        }

        public Builder setDetailsUrlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 0x10;
            this.detailsUrl_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public final boolean isInitialized() {
            // Nothing is checked, so build succeeds whatever the builder holds.
            return true;
        }
    }
}

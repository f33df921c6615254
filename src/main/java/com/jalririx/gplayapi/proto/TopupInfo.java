/*
 * Holds one immutable protobuf message with three optional string fields (numbers 1 to 3), one
 * optional nested DocId message (number 4), and any fields the reader did not recognise. Bytes
 * enter through PARSER, which runs the stream-reading constructor. Each field it reads sets a bit
 * in bitField0_, and the has-methods, writeTo, getSerializedSize, equals and hashCode all consult
 * those bits, so a field's presence is tracked separately from its value. The nested Builder keeps
 * the same fields under its own bit mask and copies them into a fresh instance in buildPartial,
 * while toBuilder and newBuilder go the other way by merging a message into a new builder.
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
 * Instances are not modified after construction except through lazy caches: the string fields
 * switch between String and ByteString form on access, and the size, hash and initialization
 * results are memoized.
 */
public final class TopupInfo extends GeneratedMessageV3 implements TopupInfoOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Presence mask with one bit per field: 1 for field 1, 2 for field 2, 4 for field 3, 8 for
     * field 4. A string field whose bit is set counts as present even if its value is "", and it
     * is written out and compared as such.
     */
    private int bitField0_;
    public static final int OPTIONSCONTAINERDOCIDDEPRECATED_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters replace one form with the other, and
     * volatile makes that cached replacement visible to other threads reading the same message.
     */
    private volatile Object optionsContainerDocIdDeprecated_;
    public static final int OPTIONSLISTURL_FIELD_NUMBER = 2;
    private volatile Object optionsListUrl_;
    public static final int SUBTITLE_FIELD_NUMBER = 3;
    private volatile Object subtitle_;
    public static final int OPTIONSCONTAINERDOCID_FIELD_NUMBER = 4;
    /**
     * Null when field 4 was never read or built in; every getter substitutes DocId's default
     * instance, so callers never see null.
     */
    private DocId optionsContainerDocId_;
    /**
     * Three-state memo for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * The shared empty message, with all strings "" and no bits set; newBuilder starts from it,
     * and toBuilder and Builder.mergeFrom compare against it by identity to skip needless copying.
     */
    private static final TopupInfo DEFAULT_INSTANCE = new TopupInfo();
    @Deprecated
    public static final Parser<TopupInfo> PARSER = new AbstractParser<TopupInfo>() {
        public TopupInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new TopupInfo(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Used only by Builder.buildPartial, which assigns every field afterwards; until then the
     * string fields are null rather than "".
     */
    private TopupInfo(GeneratedMessageV3.Builder<?> builderParent) {
        super(builderParent);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Starts each string field as "" so the getters never meet null; optionsContainerDocId_ stays
     * null, which the getters treat as absent.
     */
    private TopupInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.optionsContainerDocIdDeprecated_ = "";
        this.optionsListUrl_ = "";
        this.subtitle_ = "";
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TopupInfo();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the stream ends (tag 0) or parseUnknownField reports an end-group tag by
     * returning false. Tags that match no known field are kept in unknownFields, so they are
     * written back out unchanged by writeTo.
     */
    private TopupInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message declares no extensions, because it is
        // passed on to the nested DocId parse.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number shifted left three bits, ORed with the wire type,
                    // and wire type 2 means length-delimited. So 1<<3|2 = 10, 2<<3|2 = 18, 3<<3|2
                    // = 26 and 4<<3|2 = 34, matching the four branches below.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // The raw bytes are stored without any UTF-8 check; decoding is put off
                        // until getOptionsContainerDocIdDeprecated is called.
                        ByteString readBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 1;
                        this.optionsContainerDocIdDeprecated_ = readBytes;
                    } else if (readTag == 18) {
                        ByteString listUrlBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 2;
                        this.optionsListUrl_ = listUrlBytes;
                    } else if (readTag == 26) {
                        ByteString subtitleBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 4;
                        this.subtitle_ = subtitleBytes;
                    } else if (readTag == 34) {
                        // If field 4 occurs more than once in the input, the later copy is merged
                        // into the earlier one instead of replacing it. For example, a first
                        // occurrence that sets one DocId field and a second that sets another
                        // leave both set.
                        DocId.Builder builder = null;
                        if ((this.bitField0_ & 8) != 0) {
                            builder = this.optionsContainerDocId_.toBuilder();
                        }
                        this.optionsContainerDocId_ = codedInputStream.readMessage(DocId.PARSER, extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(this.optionsContainerDocId_);
                            this.optionsContainerDocId_ = builder.buildPartial();
                        }
                        this.bitField0_ |= 8;
                    } else if (!parseUnknownField(codedInputStream, unknownFields, extensionRegistry, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException ioException) {
                    // Plain I/O errors are wrapped so that callers of the parser see only
                    // InvalidProtocolBufferException, still carrying the unfinished message.
                    throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                }
            } catch (Throwable throwable) {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw throwable;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_TopupInfo_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_TopupInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TopupInfo.class, Builder.class);
    }

    public boolean hasOptionsContainerDocIdDeprecated() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns a String form directly. A ByteString form is decoded, and the decoded String is
     * cached only when the bytes are valid UTF-8; invalid bytes stay as bytes and are decoded
     * again, with replacement characters, on every call.
     */
    public String getOptionsContainerDocIdDeprecated() {
        Object obj = this.optionsContainerDocIdDeprecated_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.optionsContainerDocIdDeprecated_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Encodes a String form to UTF-8 and caches the ByteString in its place, so repeated byte
     * access avoids re-encoding; the String getter will later decode it back.
     */
    public ByteString getOptionsContainerDocIdDeprecatedBytes() {
        Object obj = this.optionsContainerDocIdDeprecated_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.optionsContainerDocIdDeprecated_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasOptionsListUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Uses the same lazy decoding and UTF-8-only caching as getOptionsContainerDocIdDeprecated,
     * applied to field 2.
     */
    public String getOptionsListUrl() {
        Object obj = this.optionsListUrl_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.optionsListUrl_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Uses the same encode-and-cache step as getOptionsContainerDocIdDeprecatedBytes, applied to
     * field 2.
     */
    public ByteString getOptionsListUrlBytes() {
        Object obj = this.optionsListUrl_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.optionsListUrl_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Uses the same lazy decoding and UTF-8-only caching as the other string getters, applied to
     * field 3.
     */
    public String getSubtitle() {
        Object obj = this.subtitle_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.subtitle_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getSubtitleBytes() {
        Object obj = this.subtitle_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.subtitle_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public boolean hasOptionsContainerDocId() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Never returns null; when the field is absent it returns DocId's default instance, so only
     * hasOptionsContainerDocId tells an absent value from an empty one.
     */
    public DocId getOptionsContainerDocId() {
        DocId docId = this.optionsContainerDocId_;
        return docId == null ? DocId.getDefaultInstance() : docId;
    }

    public DocIdOrBuilder getOptionsContainerDocIdOrBuilder() {
        DocId docId = this.optionsContainerDocId_;
        return docId == null ? DocId.getDefaultInstance() : docId;
    }

    /**
     * No field here is required, so once the memo is -1 the check ends true and stores 1; later
     * calls return at once.
     */
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes the present fields in field-number order and then appends the unknown fields.
     * writeString accepts either stored form of a string field, so no conversion to String is
     * forced here.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.optionsContainerDocIdDeprecated_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.optionsListUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.subtitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputStream.writeMessage(4, getOptionsContainerDocId());
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * memoizedSize is -1 until computed. Each present string costs its tag, a varint length and
     * its UTF-8 bytes; for example, with only subtitle "ab" set, the size is 1 tag byte + 1 length
     * byte + 2 = 4, plus the size of the unknown fields.
     */
    public int getSerializedSize() {
        int computeStringSize;
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        if ((this.bitField0_ & 1) != 0) {
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.optionsContainerDocIdDeprecated_);
        }
        // The mask is read once into a local for the remaining checks; field 1 was already handled
        // using the field directly.
        int bits = this.bitField0_;
        if ((bits & 2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.optionsListUrl_);
        }
        if ((bits & 4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.subtitle_);
        }
        if ((bits & 8) != 0) {
            // computeMessageSize covers the tag, the length prefix and DocId's own serialized
            // size.
            computeStringSize = size + CodedOutputStream.computeMessageSize(4, getOptionsContainerDocId());
        } else {
            computeStringSize = size;
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares presence before values, so a field explicitly set to "" is not equal to the same
     * field left absent. Objects that are not TopupInfo fall through to the superclass's generic
     * comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopupInfo)) {
            return super.equals(obj);
        }
        TopupInfo topupInfo = (TopupInfo) obj;
        if (hasOptionsContainerDocIdDeprecated() != topupInfo.hasOptionsContainerDocIdDeprecated()) {
            return false;
        }
        // Compares decoded strings, so one message holding a String and another holding the equal
        // ByteString still compare equal.
        if (hasOptionsContainerDocIdDeprecated() && !getOptionsContainerDocIdDeprecated().equals(topupInfo.getOptionsContainerDocIdDeprecated())) {
            return false;
        }
        if (hasOptionsListUrl() != topupInfo.hasOptionsListUrl()) {
            return false;
        }
        if (hasOptionsListUrl() && !getOptionsListUrl().equals(topupInfo.getOptionsListUrl())) {
            return false;
        }
        if (hasSubtitle() != topupInfo.hasSubtitle()) {
            return false;
        }
        if (hasSubtitle() && !getSubtitle().equals(topupInfo.getSubtitle())) {
            return false;
        }
        if (hasOptionsContainerDocId() != topupInfo.hasOptionsContainerDocId()) {
            return false;
        }
        // Unknown fields take part too: two messages with the same known fields but different
        // unrecognised data are unequal.
        return (!hasOptionsContainerDocId() || getOptionsContainerDocId().equals(topupInfo.getOptionsContainerDocId())) && this.unknownFields.equals(topupInfo.unknownFields);
    }

    /**
     * memoizedHashCode of 0 means not yet computed, so a hash that really works out to 0 is
     * recomputed on each call. Only present fields are mixed in, keeping the result consistent
     * with equals. With only field 2 set, the result is ((h*37+2)*53 + url.hashCode())*29 +
     * unknownFields.hashCode(), where h is descriptor hash + 779.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasOptionsContainerDocIdDeprecated()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getOptionsContainerDocIdDeprecated().hashCode();
        }
        if (hasOptionsListUrl()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getOptionsListUrl().hashCode();
        }
        if (hasSubtitle()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getSubtitle().hashCode();
        }
        if (hasOptionsContainerDocId()) {
            hashCode = (((hashCode * 37) + 4) * 53) + getOptionsContainerDocId().hashCode();
        }
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads report malformed data as
     * InvalidProtocolBufferException straight from PARSER.
     */
    public static TopupInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static TopupInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static TopupInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static TopupInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static TopupInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static TopupInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    /**
     * The stream overloads go through parseWithIOException so that an underlying read failure
     * surfaces as a plain IOException rather than a wrapped one.
     */
    public static TopupInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static TopupInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, which allows
     * several messages to be read one after another from one stream.
     */
    public static TopupInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static TopupInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static TopupInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static TopupInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns a blank Builder without merging
     * anything.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the fields present in topupInfo, plus its unknown fields, into a blank builder.
     */
    public static Builder newBuilder(TopupInfo topupInfo) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(topupInfo);
    }

    /**
     * Skips the merge for the default instance, since it has nothing present to copy.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a child of another builder; the parent is notified of
     * changes made through the new builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Mutable counterpart to the message, with the same bit layout in its own bitField0_. Field 4
     * lives in optionsContainerDocId_ until a nested field builder is created;
     * getOptionsContainerDocIdFieldBuilder then moves it into optionsContainerDocIdBuilder_ and
     * nulls the plain field, and every accessor checks which of the two is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TopupInfoOrBuilder {
        private int bitField0_;
        private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> optionsContainerDocIdBuilder_;
        private DocId optionsContainerDocId_;
        /**
         * The string fields default to "" so getters and buildPartial never meet null, even when
         * no setter was called.
         */
        private Object optionsContainerDocIdDeprecated_ = "";
        private Object optionsListUrl_ = "";
        private Object subtitle_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_TopupInfo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_TopupInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(TopupInfo.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is set, the nested builder is created up
         * front instead of on first request.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getOptionsContainerDocIdFieldBuilder();
            }
        }

        /**
         * The masks -2, -3, -5 and -9 are the complements of bits 1, 2, 4 and 8. For example, -2
         * is all ones except the lowest bit, so AND-ing with it clears only field 1's presence.
         */
        public Builder clear() {
            super.clear();
            this.optionsContainerDocIdDeprecated_ = "";
            this.bitField0_ &= -2;
            this.optionsListUrl_ = "";
            this.bitField0_ &= -3;
            this.subtitle_ = "";
            this.bitField0_ &= -5;
            // If the nested builder exists, it is cleared in place rather than dropped, so the
            // storage mode stays the same after clear.
            if (this.optionsContainerDocIdBuilder_ == null) {
                this.optionsContainerDocId_ = null;
            } else {
                this.optionsContainerDocIdBuilder_.clear();
            }
            this.bitField0_ &= -9;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_TopupInfo_descriptor;
        }

        public TopupInfo getDefaultInstanceForType() {
            return TopupInfo.getDefaultInstance();
        }

        /**
         * buildPartial always yields a fresh instance whose memo is -1, and isInitialized then
         * returns true, so this path throws only if that check changes.
         */
        public TopupInfo build() {
            TopupInfo buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Copies all three strings whatever their bits say, so a cleared string arrives as "" with
         * its bit off. The DocId is copied only when bit 8 is set and is left null otherwise. For
         * example, a builder mask of 0b1010 gives toBitField 0 after the first test, then 2, then
         * 2 again, then 10.
         */
        public TopupInfo buildPartial() {
            TopupInfo topupInfo = new TopupInfo(this);
            int i = this.bitField0_;
            int toBitField = 1;
            if ((i & 1) == 0) {
                toBitField = 0;
            }
            // The stored object is shared, not converted, so a String or ByteString keeps its form
            // in the built message.
            topupInfo.optionsContainerDocIdDeprecated_ = this.optionsContainerDocIdDeprecated_;
            if ((i & 2) != 0) {
                toBitField |= 2;
            }
            topupInfo.optionsListUrl_ = this.optionsListUrl_;
            if ((i & 4) != 0) {
                toBitField |= 4;
            }
            topupInfo.subtitle_ = this.subtitle_;
            if ((i & 8) != 0) {
                SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
                if (singleFieldBuilderV3 == null) {
                    topupInfo.optionsContainerDocId_ = this.optionsContainerDocId_;
                } else {
                    // In nested-builder mode the child builder is built here, so later edits to
                    // that builder do not reach the message returned now.
                    topupInfo.optionsContainerDocId_ = singleFieldBuilderV3.build();
                }
                toBitField |= 8;
            }
            topupInfo.bitField0_ = toBitField;
            // onBuilt lets the superclass note that a message was produced from this builder.
            onBuilt();
            return topupInfo;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Messages of other types are merged by the superclass using field descriptors; a
         * TopupInfo takes the direct path below.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof TopupInfo) {
                return mergeFrom((TopupInfo) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Each string present in topupInfo overwrites the builder's value and sets its bit, while
         * absent ones are left alone. The DocId is merged field by field instead of being
         * replaced, and unknown fields are merged in last.
         */
        public Builder mergeFrom(TopupInfo topupInfo) {
            if (topupInfo == TopupInfo.getDefaultInstance()) {
                return this;
            }
            if (topupInfo.hasOptionsContainerDocIdDeprecated()) {
                this.bitField0_ |= 1;
                this.optionsContainerDocIdDeprecated_ = topupInfo.optionsContainerDocIdDeprecated_;
                onChanged();
            }
            if (topupInfo.hasOptionsListUrl()) {
                this.bitField0_ |= 2;
                this.optionsListUrl_ = topupInfo.optionsListUrl_;
                onChanged();
            }
            if (topupInfo.hasSubtitle()) {
                this.bitField0_ |= 4;
                this.subtitle_ = topupInfo.subtitle_;
                onChanged();
            }
            if (topupInfo.hasOptionsContainerDocId()) {
                mergeOptionsContainerDocId(topupInfo.getOptionsContainerDocId());
            }
            mergeUnknownFields(topupInfo.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete separate message and then merges it. If parsing fails, the finally
         * block merges whatever was read before rethrowing, and unwrapIOException hands back the
         * original IOException when one caused the failure.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            TopupInfo topupInfo = null;
            try {
                TopupInfo parsePartialFrom = TopupInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            } catch (InvalidProtocolBufferException e) {
                topupInfo = (TopupInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // keep whatever was parsed before the failure
                if (topupInfo != null) {
                    mergeFrom(topupInfo);
                }
            }
        }

        public boolean hasOptionsContainerDocIdDeprecated() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Works like the message's getter but caches the decoded String in the builder's own
         * field.
         */
        public String getOptionsContainerDocIdDeprecated() {
            Object obj = this.optionsContainerDocIdDeprecated_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.optionsContainerDocIdDeprecated_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getOptionsContainerDocIdDeprecatedBytes() {
            Object obj = this.optionsContainerDocIdDeprecated_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.optionsContainerDocIdDeprecated_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Rejects null with a NullPointerException, marks field 1 present and calls onChanged so
         * that any parent builder learns of the edit.
         */
        public Builder setOptionsContainerDocIdDeprecated(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 1;
            this.optionsContainerDocIdDeprecated_ = str;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is "", and clears the bit, so
         * hasOptionsContainerDocIdDeprecated turns false.
         */
        public Builder clearOptionsContainerDocIdDeprecated() {
            this.bitField0_ &= -2;
            this.optionsContainerDocIdDeprecated_ = TopupInfo.getDefaultInstance().getOptionsContainerDocIdDeprecated();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given with no UTF-8 check; invalid bytes are still written out
         * unchanged, and only the String getter shows replacement characters.
         */
        public Builder setOptionsContainerDocIdDeprecatedBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 1;
            this.optionsContainerDocIdDeprecated_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasOptionsListUrl() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Uses the same lazy decoding and UTF-8-only caching as the builder's other string
         * getters, for field 2.
         */
        public String getOptionsListUrl() {
            Object obj = this.optionsListUrl_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.optionsListUrl_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getOptionsListUrlBytes() {
            Object obj = this.optionsListUrl_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.optionsListUrl_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Requires a non-null value, sets bit 2 and notifies any parent builder through onChanged.
         */
        public Builder setOptionsListUrl(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 2;
            this.optionsListUrl_ = str;
            onChanged();
            return this;
        }

        /**
         * Restores "" from the default instance and clears bit 2.
         */
        public Builder clearOptionsListUrl() {
            this.bitField0_ &= -3;
            this.optionsListUrl_ = TopupInfo.getDefaultInstance().getOptionsListUrl();
            onChanged();
            return this;
        }

        /**
         * Accepts raw bytes without checking that they are valid UTF-8, like
         * setOptionsContainerDocIdDeprecatedBytes.
         */
        public Builder setOptionsListUrlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 2;
            this.optionsListUrl_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasSubtitle() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Uses the same lazy decoding and UTF-8-only caching as the builder's other string
         * getters, for field 3.
         */
        public String getSubtitle() {
            Object obj = this.subtitle_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.subtitle_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getSubtitleBytes() {
            Object obj = this.subtitle_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.subtitle_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Requires a non-null value, sets bit 4 and notifies any parent builder through onChanged.
         */
        public Builder setSubtitle(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.subtitle_ = str;
            onChanged();
            return this;
        }

        /**
         * Restores "" from the default instance and clears bit 4.
         */
        public Builder clearSubtitle() {
            this.bitField0_ &= -5;
            this.subtitle_ = TopupInfo.getDefaultInstance().getSubtitle();
            onChanged();
            return this;
        }

        public Builder setSubtitleBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 4;
            this.subtitle_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasOptionsContainerDocId() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * In nested-builder mode this reads the child builder's current message; otherwise it
         * returns the stored value, or DocId's default instance when none is stored.
         */
        public DocId getOptionsContainerDocId() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 == null) {
                DocId docId = this.optionsContainerDocId_;
                return docId == null ? DocId.getDefaultInstance() : docId;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any existing DocId outright, unlike mergeOptionsContainerDocId, and writes to
         * whichever storage mode is active.
         */
        public Builder setOptionsContainerDocId(DocId docId) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(docId);
                this.optionsContainerDocId_ = docId;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(docId);
            }
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * Builds the given DocId builder right away, so later edits to that builder do not affect
         * this one.
         */
        public Builder setOptionsContainerDocId(DocId.Builder builder) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.optionsContainerDocId_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * Replaces the value outright when field 4 is absent, null or the shared default.
         * Otherwise it merges the incoming DocId into a copy of the current one, so fields set
         * only in the current value survive; for example, current {a} merged with {b} gives {a,
         * b}.
         */
        public Builder mergeOptionsContainerDocId(DocId docId) {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 == null) {
                DocId current = null;
                // Because of short-circuit evaluation, current is assigned only when bit 8 is set,
                // and the default-instance test runs only when current is non-null.
                if ((8 & this.bitField0_) == 0 || (current = this.optionsContainerDocId_) == null || current == DocId.getDefaultInstance()) {
                    this.optionsContainerDocId_ = docId;
                } else {
                    this.optionsContainerDocId_ = DocId.newBuilder(this.optionsContainerDocId_).mergeFrom(docId).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(docId);
            }
            this.bitField0_ |= 8;
            return this;
        }

        /**
         * Clears bit 8 and drops the value. In nested-builder mode the child builder is cleared in
         * place, so the mode stays the same.
         */
        public Builder clearOptionsContainerDocId() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.optionsContainerDocId_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -9;
            return this;
        }

        /**
         * Marks field 4 present even if the caller never changes the returned builder, and
         * switches this builder into nested-builder mode for good.
         */
        public DocId.Builder getOptionsContainerDocIdBuilder() {
            this.bitField0_ |= 8;
            onChanged();
            return getOptionsContainerDocIdFieldBuilder().getBuilder();
        }

        /**
         * In nested-builder mode this returns a live view that reflects later edits made through
         * getOptionsContainerDocIdBuilder.
         */
        public DocIdOrBuilder getOptionsContainerDocIdOrBuilder() {
            SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> singleFieldBuilderV3 = this.optionsContainerDocIdBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            DocId docId = this.optionsContainerDocId_;
            return docId == null ? DocId.getDefaultInstance() : docId;
        }

        /**
         * Creates the child builder on first use, seeded with the current value, linked to this
         * builder for change notification, and flagged clean or dirty to match this builder.
         * Nulling the plain field afterwards keeps the child builder as the only copy.
         */
        private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> getOptionsContainerDocIdFieldBuilder() {
            if (this.optionsContainerDocIdBuilder_ == null) {
                this.optionsContainerDocIdBuilder_ = new SingleFieldBuilderV3<>(getOptionsContainerDocId(), getParentForChildren(), isClean());
                this.optionsContainerDocId_ = null;
            }
            return this.optionsContainerDocIdBuilder_;
        }

        /**
         * Replaces the whole unknown-field set, whereas mergeUnknownFields below combines the two
         * sets.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }
    }

    /**
     * The same shared instance is returned every time, so callers may compare against it by
     * identity, as mergeFrom does.
     */
    public static TopupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TopupInfo> parser() {
        return PARSER;
    }

    /**
     * Returns the same parser as the static parser(), so parsing through an instance and through
     * the class behave alike.
     */
    public Parser<TopupInfo> getParserForType() {
        return PARSER;
    }

    public TopupInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

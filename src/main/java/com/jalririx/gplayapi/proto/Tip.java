/*
 * Holds one tip record, built from a string id, a text, an int polarity, a long review count, a
 * language and a repeated list of snippet review ids, and moves it to and from the protocol buffer
 * wire format. Data enters through the parsing constructor, which PARSER and every static
 * parseFrom route through, or through Builder, whose buildPartial hands its field values and
 * presence bits to a new Tip. Each singular field has a presence bit in bitField0_, and hasX,
 * writeTo, getSerializedSize, equals and hashCode consult only those bits to decide whether a
 * field counts. String fields hold either a String or a raw ByteString and convert lazily in the
 * getters.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Tip extends
        GeneratedMessageV3 implements TipOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int TIPID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the ByteString read off the wire; volatile so a lazy conversion
     * done by one thread is seen by others reading the same instance.
     */
    private volatile Object tipId_;
    public static final int TEXT_FIELD_NUMBER = 2;
    private volatile Object text_;
    public static final int POLARITY_FIELD_NUMBER = 3;
    /**
     * Meaningful only when bit 4 of bitField0_ is set; otherwise it stays 0.
     */
    private int polarity_;
    public static final int REVIEWCOUNT_FIELD_NUMBER = 4;
    private long reviewCount_;
    public static final int LANGUAGE_FIELD_NUMBER = 5;
    private volatile Object language_;
    public static final int SNIPPETREVIEWID_FIELD_NUMBER = 6;
    /**
     * After parsing or building this is either the shared empty list or an unmodifiable view, so
     * callers of getSnippetReviewIdList cannot change it.
     */
    private LazyStringList snippetReviewId_;
    /**
     * Presence bits for singular fields: 1 tipId, 2 text, 4 polarity, 8 reviewCount, 16 language.
     * The repeated field has no bit here; an empty list means absent.
     */
    private int bitField0_;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial, which then assigns every field directly.
     */
    private Tip(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every string field to "" and the list to the shared empty list, with no presence bits
     * set; DEFAULT_INSTANCE and the parsing constructor both start from this state.
     */
    private Tip() {
        this.tipId_ = "";
        this.text_ = "";
        this.language_ = "";
        this.snippetReviewId_ = LazyStringArrayList.EMPTY;
    }

    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new Tip();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input, filling fields and presence bits; unrecognised tags are kept
     * in unknownFields so writeTo can emit them again.
     */
    private Tip(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Local bit 32 records whether this parse has already replaced the shared empty list with
        // a private mutable one.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                try {
                    // A tag is (field number << 3) | wire type, so 10 is field 1 length-delimited,
                    // 24 is field 3 varint and 32 is field 4 varint.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // The bytes are stored undecoded; getTipId converts them to a String on
                        // first access.
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ = 1 | this.bitField0_;
                            this.tipId_ = bs;
                            break;
                        case 18:
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 2;
                            this.text_ = bs2;
                            break;
                        // A repeated tag overwrites the earlier value, so for scalars the last
                        // occurrence wins.
                        case 24:
                            this.bitField0_ |= 4;
                            this.polarity_ = input.readInt32();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.reviewCount_ = input.readInt64();
                            break;
                        case 42:
                            ByteString bs3 = input.readBytes();
                            this.bitField0_ |= 16;
                            this.language_ = bs3;
                            break;
                        case 50:
                            ByteString bs4 = input.readBytes();
                            // The first snippet id allocates a fresh list, because the initial
                            // value is the shared empty list and must not be written to.
                            if ((mutable_bitField0_ & 32) == 0) {
                                this.snippetReviewId_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 32;
                            }
                            this.snippetReviewId_.add(bs4);
                            break;
                        // parseUnknownField returns false on an end-group tag, which also stops
                        // reading this message.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so a caller can recover whatever was read
                    // before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs even after a failure, so an unfinished message also exposes a read-only list
            // and its unknown fields.
            if ((mutable_bitField0_ & 32) != 0) {
                this.snippetReviewId_ = this.snippetReviewId_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Tip_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Links reflective field access to this class and its Builder, initialising the shared
        // table on first use.
        return GooglePlay.internal_static_Tip_fieldAccessorTable.ensureFieldAccessorsInitialized(Tip.class, Builder.class);
    }

    @Override
    public boolean hasTipId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns the stored String directly; for a ByteString it decodes UTF-8 and caches the String
     * only when the bytes are valid, so invalid input keeps its raw bytes and is written back
     * byte-for-byte.
     */
    @Override
    public String getTipId() {
        Object ref = this.tipId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.tipId_ = s;
        }
        return s;
    }

    /**
     * Encodes a stored String to UTF-8 and caches the ByteString in its place, so later writes
     * reuse the bytes; getTipId then decodes again on demand.
     */
    @Override
    public ByteString getTipIdBytes() {
        Object ref = this.tipId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.tipId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasText() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getText() {
        Object ref = this.text_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.text_ = s;
        }
        return s;
    }

    @Override
    public ByteString getTextBytes() {
        Object ref = this.text_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.text_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public boolean hasPolarity() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public int getPolarity() {
        return this.polarity_;
    }

    @Override
    public boolean hasReviewCount() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public long getReviewCount() {
        return this.reviewCount_;
    }

    @Override
    public boolean hasLanguage() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public String getLanguage() {
        Object ref = this.language_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.language_ = s;
        }
        return s;
    }

    @Override
    public ByteString getLanguageBytes() {
        Object ref = this.language_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.language_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Returns the field itself, which is never a modifiable list once construction has finished.
     */
    @Override
    public ProtocolStringList getSnippetReviewIdList() {
        return this.snippetReviewId_;
    }

    @Override
    public int getSnippetReviewIdCount() {
        return this.snippetReviewId_.size();
    }

    @Override
    public String getSnippetReviewId(int index) {
        return this.snippetReviewId_.get(index);
    }

    @Override
    public ByteString getSnippetReviewIdBytes(int index) {
        return this.snippetReviewId_.getByteString(index);
    }

    /**
     * No field is required, so the check always ends in true; the byte only avoids repeating it.
     */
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

    /**
     * Fields are written in field-number order 1 to 6, each singular one only when its presence
     * bit is set; snippet ids are written one tag per element, so an empty list writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.tipId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.text_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.polarity_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.reviewCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            GeneratedMessageV3.writeString(output, 5, this.language_);
        }
        for (int i = 0; i < this.snippetReviewId_.size(); i++) {
            // getRaw passes the stored String or ByteString without decoding, so writeString can
            // encode either form.
            GeneratedMessageV3.writeString(output, 6, this.snippetReviewId_.getRaw(i));
        }
        // Unknown fields collected while parsing go last, keeping data this class does not model.
        this.unknownFields.writeTo(output);
    }

    /**
     * Caches the result in memoizedSize, where -1 means not yet computed; the cache is valid
     * because a built Tip is not changed afterwards.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = (this.bitField0_ & 1) != 0 ? 0 + GeneratedMessageV3.computeStringSize(1, this.tipId_) : 0;
        if ((this.bitField0_ & 2) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.text_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Negative polarity values are encoded sign-extended as 64-bit varints, so they take
            // ten bytes of payload.
            size2 += CodedOutputStream.computeInt32Size(3, this.polarity_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size2 += CodedOutputStream.computeInt64Size(4, this.reviewCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.language_);
        }
        // Sums only the length prefix plus the bytes for each snippet id; the tags are added in
        // one step below.
        int dataSize = 0;
        for (int i = 0; i < this.snippetReviewId_.size(); i++) {
            dataSize += computeStringSizeNoTag(this.snippetReviewId_.getRaw(i));
        }
        // Field 6 with wire type 2 is tag 50, which fits in one byte, hence one byte per element.
        // Example: ids "ab" and "c" give dataSize (1+2)+(1+1)=5, plus 2 tag bytes, so 7.
        int size3 = size2 + dataSize + (getSnippetReviewIdList().size() * 1) + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Two tips are equal when each singular field has the same presence and, where present, the
     * same value, and when the snippet id lists and unknown fields are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For any other type the comparison falls to the base class.
        if (!(obj instanceof Tip)) {
            return super.equals(obj);
        }
        Tip other = (Tip) obj;
        if (hasTipId() != other.hasTipId()) {
            return false;
        }
        // Uses the decoding getters, so a String and a ByteString holding the same UTF-8 text
        // compare equal.
        if ((hasTipId() && !getTipId().equals(other.getTipId())) || hasText() != other.hasText()) {
            return false;
        }
        if ((hasText() && !getText().equals(other.getText())) || hasPolarity() != other.hasPolarity()) {
            return false;
        }
        if ((hasPolarity() && getPolarity() != other.getPolarity()) || hasReviewCount() != other.hasReviewCount()) {
            return false;
        }
        if ((hasReviewCount() && getReviewCount() != other.getReviewCount()) || hasLanguage() != other.hasLanguage()) {
            return false;
        }
        return (!hasLanguage() || getLanguage().equals(other.getLanguage())) && getSnippetReviewIdList().equals(other.getSnippetReviewIdList()) && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * Cached in memoizedHashCode with 0 meaning not computed; a hash that really comes out as 0 is
     * recomputed on every call.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Starts from the descriptor hash, then each present field mixes in its field number and
        // value, so the same value in different fields yields different hashes.
        int hash2 = (19 * 41) + getDescriptor().hashCode();
        if (hasTipId()) {
            hash2 = (53 * ((37 * hash2) + 1)) + getTipId().hashCode();
        }
        if (hasText()) {
            hash2 = (53 * ((37 * hash2) + 2)) + getText().hashCode();
        }
        if (hasPolarity()) {
            hash2 = (53 * ((37 * hash2) + 3)) + getPolarity();
        }
        if (hasReviewCount()) {
            // hashLong folds the 64-bit count into an int.
            hash2 = (53 * ((37 * hash2) + 4)) + Internal.hashLong(getReviewCount());
        }
        if (hasLanguage()) {
            hash2 = (53 * ((37 * hash2) + 5)) + getLanguage().hashCode();
        }
        // An empty list adds nothing, matching how it is treated as absent when writing.
        if (getSnippetReviewIdCount() > 0) {
            hash2 = (53 * ((37 * hash2) + 6)) + getSnippetReviewIdList().hashCode();
        }
        // Unknown fields are part of the hash, just as they are part of equals.
        int hash3 = (29 * hash2) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * The byte-source overloads below all delegate to PARSER, which runs the parsing constructor
     * and rejects malformed input with InvalidProtocolBufferException.
     */
    public static Tip parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Tip parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Tip parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Tip parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Tip parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Tip parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads pass InvalidProtocolBufferException's underlying IOException through as
     * a plain IOException.
     */
    public static Tip parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Tip parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several tips can follow
     * each other in one stream.
     */
    public static Tip parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Tip parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Tip parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Tip parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a plain empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every present field of prototype into a new builder.
     */
    public static Builder newBuilder(Tip prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance because it has no present fields to copy.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified of changes so a builder nested in another builder can invalidate the
     * enclosing message.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static Tip getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of Tip: setters set a presence bit and store the value, and buildPartial
     * copies the state into a new Tip.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder>  implements TipOrBuilder {
        /**
         * Uses the same bits 1 to 16 as Tip, plus bit 32 meaning snippetReviewId_ is a private
         * mutable list owned by this builder.
         */
        private int bitField0_;
        private Object tipId_ = "";
        private Object text_ = "";
        private int polarity_;
        private long reviewCount_;
        private Object language_ = "";
        /**
         * Starts as the shared empty list; ensureSnippetReviewIdIsMutable replaces it before any
         * write.
         */
        private LazyStringList snippetReviewId_ = LazyStringArrayList.EMPTY;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Tip_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Tip_fieldAccessorTable.ensureFieldAccessorsInitialized(Tip.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        // Reads the flag only; this message has no nested field builders to create.
        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = Tip.alwaysUseFieldBuilders;
        }

        /**
         * Restores every field to its default and clears its bit; -2, -3, -5, -9, -17 and -33 are
         * the complements of bits 1, 2, 4, 8, 16 and 32.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.tipId_ = "";
            this.bitField0_ &= -2;
            this.text_ = "";
            this.bitField0_ &= -3;
            this.polarity_ = 0;
            this.bitField0_ &= -5;
            this.reviewCount_ = 0L;
            this.bitField0_ &= -9;
            this.language_ = "";
            this.bitField0_ &= -17;
            this.snippetReviewId_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -33;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Tip_descriptor;
        }

        @Override
        public Tip getDefaultInstanceForType() {
            return Tip.getDefaultInstance();
        }

        /**
         * With no required fields, isInitialized on the result is always true, so this returns the
         * buildPartial result.
         */
        @Override
        public Tip build() {
            Tip result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Translates the builder's presence bits into the message's own bits, and hands string
         * references over unchanged whether or not their bits are set.
         */
        @Override
        public Tip buildPartial() {
            Tip result = new Tip(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ = 0 | 1;
            }
            result.tipId_ = this.tipId_;
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }
            result.text_ = this.text_;
            // Polarity and reviewCount are copied only when set; otherwise the new Tip keeps its 0
            // defaults.
            if ((from_bitField0_ & 4) != 0) {
                result.polarity_ = this.polarity_;
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 8) != 0) {
                result.reviewCount_ = this.reviewCount_;
                to_bitField0_ |= 8;
            }
            if ((from_bitField0_ & 16) != 0) {
                to_bitField0_ |= 16;
            }
            result.language_ = this.language_;
            // Freezes the list and drops ownership, so the built Tip and this builder share a
            // read-only list and the next builder mutation makes a new copy first.
            if ((this.bitField0_ & 32) != 0) {
                this.snippetReviewId_ = this.snippetReviewId_.getUnmodifiableView();
                this.bitField0_ &= -33;
            }
            result.snippetReviewId_ = this.snippetReviewId_;
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A Tip takes the typed merge below; any other message goes through the base class's
         * descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Tip) {
                return mergeFrom((Tip) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Present singular fields in other overwrite this builder's values, absent ones are left
         * alone, and snippet ids are appended.
         */
        public Builder mergeFrom(Tip other) {
            // The default instance has no present fields, so merging it would change nothing.
            if (other == Tip.getDefaultInstance()) {
                return this;
            }
            if (other.hasTipId()) {
                this.bitField0_ |= 1;
                // Copies the raw String or ByteString reference without decoding.
                this.tipId_ = other.tipId_;
                onChanged();
            }
            if (other.hasText()) {
                this.bitField0_ |= 2;
                this.text_ = other.text_;
                onChanged();
            }
            if (other.hasPolarity()) {
                setPolarity(other.getPolarity());
            }
            if (other.hasReviewCount()) {
                setReviewCount(other.getReviewCount());
            }
            if (other.hasLanguage()) {
                this.bitField0_ |= 16;
                this.language_ = other.language_;
                onChanged();
            }
            // An empty builder list adopts other's read-only list and clears bit 32, so a later
            // add copies it instead of writing into the shared list.
            if (!other.snippetReviewId_.isEmpty()) {
                if (this.snippetReviewId_.isEmpty()) {
                    this.snippetReviewId_ = other.snippetReviewId_;
                    this.bitField0_ &= -33;
                } else {
                    ensureSnippetReviewIdIsMutable();
                    this.snippetReviewId_.addAll(other.snippetReviewId_);
                }
                onChanged();
            }
            // Unknown fields from other are merged too, so they survive into the next build.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Merges whatever was parsed, even when parsing fails partway, and then rethrows; fields
         * read before the error stay in the builder.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Tip parsedMessage = null;
            try {
                try {
                    parsedMessage = Tip.PARSER.parsePartialFrom(input, extensionRegistry);
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message is the partial Tip attached by the parsing
                    // constructor.
                    parsedMessage = (Tip) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } finally {
                // This finally block runs on both the normal return and the failure path.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }

        @Override
        public boolean hasTipId() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Same lazy UTF-8 conversion as Tip.getTipId: the String is cached only when the bytes are
         * valid.
         */
        @Override
        public String getTipId() {
            Object ref = this.tipId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.tipId_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getTipIdBytes() {
            Object ref = this.tipId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tipId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null with a NullPointerException; clearing the field is done with clearTipId.
         */
        public Builder setTipId(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.tipId_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, "", and drops the presence bit, so writeTo omits
         * the field.
         */
        public Builder clearTipId() {
            this.bitField0_ &= -2;
            this.tipId_ = Tip.getDefaultInstance().getTipId();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking UTF-8, so getTipId may decode them lossily later.
         */
        public Builder setTipIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.tipId_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasText() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public String getText() {
            Object ref = this.text_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.text_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getTextBytes() {
            Object ref = this.text_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.text_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setText(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.text_ = value;
            onChanged();
            return this;
        }

        public Builder clearText() {
            this.bitField0_ &= -3;
            this.text_ = Tip.getDefaultInstance().getText();
            onChanged();
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.text_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasPolarity() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getPolarity() {
            return this.polarity_;
        }

        /**
         * Any int is accepted, including 0; the presence bit still marks it as set, so an explicit
         * 0 is written and counts as present.
         */
        public Builder setPolarity(int value) {
            this.bitField0_ |= 4;
            this.polarity_ = value;
            onChanged();
            return this;
        }

        public Builder clearPolarity() {
            this.bitField0_ &= -5;
            this.polarity_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasReviewCount() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public long getReviewCount() {
            return this.reviewCount_;
        }

        /**
         * Any long is accepted; presence is tracked separately from the value, so 0 set here
         * differs from an unset count.
         */
        public Builder setReviewCount(long value) {
            this.bitField0_ |= 8;
            this.reviewCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearReviewCount() {
            this.bitField0_ &= -9;
            this.reviewCount_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public boolean hasLanguage() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public String getLanguage() {
            Object ref = this.language_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.language_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getLanguageBytes() {
            Object ref = this.language_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.language_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setLanguage(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.language_ = value;
            onChanged();
            return this;
        }

        public Builder clearLanguage() {
            this.bitField0_ &= -17;
            this.language_ = Tip.getDefaultInstance().getLanguage();
            onChanged();
            return this;
        }

        public Builder setLanguageBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.language_ = value;
            onChanged();
            return this;
        }

        /**
         * Copies the current list into a new mutable one the first time the builder writes to it,
         * because the current one may be the shared empty list or a list shared with a built Tip
         * or with another message.
         */
        private void ensureSnippetReviewIdIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
                this.snippetReviewId_ = new LazyStringArrayList(this.snippetReviewId_);
                this.bitField0_ |= 32;
            }
        }

        /**
         * Returns a read-only view so callers can read the ids but not change the builder's list
         * around its presence bookkeeping.
         */
        @Override
        public ProtocolStringList getSnippetReviewIdList() {
            return this.snippetReviewId_.getUnmodifiableView();
        }

        @Override
        public int getSnippetReviewIdCount() {
            return this.snippetReviewId_.size();
        }

        @Override
        public String getSnippetReviewId(int index) {
            return this.snippetReviewId_.get(index);
        }

        @Override
        public ByteString getSnippetReviewIdBytes(int index) {
            return this.snippetReviewId_.getByteString(index);
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to count-1, as List.set does.
         */
        public Builder setSnippetReviewId(int index, String value) {
            Objects.requireNonNull(value);
            ensureSnippetReviewIdIsMutable();
            this.snippetReviewId_.set(index, value);
            onChanged();
            return this;
        }

        public Builder addSnippetReviewId(String value) {
            Objects.requireNonNull(value);
            ensureSnippetReviewIdIsMutable();
            this.snippetReviewId_.add(value);
            onChanged();
            return this;
        }

        /**
         * The base library helper adds each value; a null element is reported as an error.
         */
        public Builder addAllSnippetReviewId(Iterable<String> values) {
            ensureSnippetReviewIdIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.snippetReviewId_);
            onChanged();
            return this;
        }

        /**
         * Goes back to the shared empty list instead of clearing it in place, since the current
         * list may be shared with a built Tip.
         */
        public Builder clearSnippetReviewId() {
            this.snippetReviewId_ = LazyStringArrayList.EMPTY;
            this.bitField0_ &= -33;
            onChanged();
            return this;
        }

        public Builder addSnippetReviewIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            ensureSnippetReviewIdIsMutable();
            this.snippetReviewId_.add(value);
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is required, so a builder in any state can build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Empty instance returned by getDefaultInstance; newBuilder and toBuilder compare against it
     * by identity.
     */
    private static final Tip DEFAULT_INSTANCE = new Tip();

    /**
     * Each parse creates a new Tip through the parsing constructor; partial results travel inside
     * InvalidProtocolBufferException.
     */
    @Deprecated
    public static final Parser<Tip> PARSER = new AbstractParser<Tip>() {
        @Override
        public Tip parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Tip(input, extensionRegistry);
        }
    };

    /**
     * Non-deprecated way to reach the same parser as PARSER.
     */
    public static Parser<Tip> parser() {
        return PARSER;
    }

    @Override
    public Parser<Tip> getParserForType() {
        return PARSER;
    }

    @Override
    public Tip getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }



}

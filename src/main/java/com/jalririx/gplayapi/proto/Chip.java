/*
 * Holds a message with an optional text title (field 1) and an optional nested SubStream (field
 * 2), read from protocol buffers wire bytes and written back to them. The parsing constructor,
 * reached through PARSER and the parseFrom overloads, fills the fields and sets one presence bit
 * per field in bitField0_. writeTo, getSerializedSize, equals and hashCode consult those bits, so
 * only present fields count. A built Chip is not changed through its public methods; edits go
 * through Chip.Builder, which keeps its own fields and bits and copies them into a new Chip in
 * buildPartial.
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

public final class Chip extends
        GeneratedMessageV3 implements
        ChipOrBuilder {
    
    /**
     * Used by Builder.buildPartial, which assigns the fields and presence bits after this returns.
     */
    private Chip(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    
    /**
     * Empty-message constructor used for DEFAULT_INSTANCE and as the starting state for parsing;
     * no presence bits are set, so hasTitle and hasStream return false.
     */
    private Chip() {
        title_ = "";
    }
    
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new Chip();
    }
    
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }
    
    /**
     * Reads tag/value pairs until the input ends. A tag packs (field number << 3) | wire type, so
     * title is (1 << 3) | 2 = 10 and stream is (2 << 3) | 2 = 18, both length-delimited.
     * Unrecognised tags go into the unknown-field set, so they are written out again by writeTo.
     */
    private Chip(CodedInputStream input,
                 ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which stops the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Raw bytes are kept undecoded and getTitle decodes them on demand; a
                        // second occurrence of field 1 overwrites the first.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        title_ = bs;
                        break;
                    }
                    case 18: {
                        SubStream.Builder subBuilder =
                                null;
                        // If field 2 appears twice, the second occurrence is merged into the first
                        // instead of replacing it, following the protobuf rule for singular
                        // message fields.
                        if (((bitField0_ & 0x00000002) != 0)) {
                            subBuilder = stream_.toBuilder();
                        }
                        stream_ = input.readMessage(
                                SubStream.PARSER,
                                extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(stream_);
                            stream_ = subBuilder
                                    .buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    default: {
                        if (!parseUnknownField(
                                input,
                                unknownFields,
                                extensionRegistry, tag)) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unknown fields gathered so far are always
            // attached.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay
                .internal_static_Chip_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return GooglePlay
                .internal_static_Chip_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        Chip.class, Chip.Builder.class);
    }

    /**
     * Bit 0x1 records that title is present and bit 0x2 that stream is; the has methods read these
     * bits, not the field values.
     */
    private int bitField0_;
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString. It is volatile so that the cached conversion written
     * by getTitle or getTitleBytes is seen by other threads reading the same message.
     */
    private volatile Object title_;
    @Override
    public boolean hasTitle() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // The decoded string replaces the bytes only when they are valid UTF-8. Otherwise the
            // ByteString stays, so writeTo emits the original bytes unchanged, and each call
            // decodes them again.
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }
    @Override
    public ByteString
    getTitleBytes() {
        // Encodes the string once and caches the bytes, so later writeTo and getSerializedSize
        // calls reuse them.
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

    public static final int STREAM_FIELD_NUMBER = 2;
    private SubStream stream_;
    @Override
    public boolean hasStream() {
        return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public SubStream getStream() {
        // stream_ is null when the field is absent, and the default instance is returned instead.
        // Callers therefore never get null and must use hasStream to tell an absent stream from an
        // empty one.
        return stream_ == null ? SubStream.getDefaultInstance() : stream_;
    }
    @Override
    public SubStreamOrBuilder getStreamOrBuilder() {
        return stream_ == null ? SubStream.getDefaultInstance() : stream_;
    }

    /**
     * -1 means not yet computed, 0 false and 1 true. Chip has no required fields, so the first
     * call stores 1.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order and only when their presence bit is set, so an
        // explicitly set empty title is written but an unset one is not.
        if (((bitField0_ & 0x00000001) != 0)) {
            GeneratedMessageV3.writeString(output, 1, title_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getStream());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed. Caching it is valid because a built Chip's fields
        // are not reassigned.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += GeneratedMessageV3.computeStringSize(1, title_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(2, getStream());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Chip)) {
            // Objects that are not Chip instances are left to the superclass comparison.
            return super.equals(obj);
        }
        Chip other = (Chip) obj;

        // Presence must match before values are compared, so an unset title and an explicitly set
        // empty one are unequal.
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
            if (!getTitle()
                    .equals(other.getTitle()))
                return false;
        }
        if (hasStream() != other.hasStream())
            return false;
        if (hasStream()) {
            if (!getStream()
                    .equals(other.getStream()))
                return false;
        }
        if (!unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not yet computed, so a hash that really comes out as 0 is recomputed on
        // every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seed 41, then the descriptor, then for each present field its number times 37 and its
        // value times 53, and finally the unknown fields times 29. With only a title present, the
        // result is ((((19*41 + descHash)*37 + 1)*53 + titleHash)*29 + unknownHash).
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasTitle()) {
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasStream()) {
            hash = (37 * hash) + STREAM_FIELD_NUMBER;
            hash = (53 * hash) + getStream().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-source overload hands the data to PARSER, which runs the parsing constructor and
     * throws InvalidProtocolBufferException on malformed input.
     */
    public static Chip parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Chip parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Chip parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Chip parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Chip parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static Chip parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, which rethrows read failures from the
     * stream as IOException rather than as a protocol error.
     */
    public static Chip parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Chip parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * follow one another in a single stream.
     */
    public static Chip parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static Chip parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Chip parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static Chip parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Chip.Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Starts from the default instance, which toBuilder turns into an empty builder.
     */
    public static Chip.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Chip.Builder newBuilder(
            Chip prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Chip.Builder toBuilder() {
        // A builder made from the default instance skips the merge, since there would be nothing
        // to copy.
        return this == DEFAULT_INSTANCE
                ? new Chip.Builder() : new Chip.Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder; its onChanged calls tell that parent it has
     * changed.
     */
    @Override
    protected Chip.Builder newBuilderForType(
            BuilderParent parent) {
        Chip.Builder builder =
                new Chip.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of Chip. It holds its own bitField0_ and title_, and the stream either
     * in stream_ or in streamBuilder_. build and buildPartial copy these into a fresh Chip, so the
     * builder can keep being edited afterwards.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Chip.Builder> implements ChipOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay
                    .internal_static_Chip_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay
                    .internal_static_Chip_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Chip.class, Chip.Builder.class);
        }
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library's alwaysUseFieldBuilders flag is set, the nested stream builder is
         * created at once instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (Chip
                    .alwaysUseFieldBuilders) {
                getStreamFieldBuilder();
            }
        }
        /**
         * Resets both fields and both presence bits. An existing nested stream builder is cleared
         * in place rather than dropped, so one already handed out by getStreamBuilder stays
         * attached.
         */
        @Override
        public Chip.Builder clear() {
            super.clear();
            title_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            if (streamBuilder_ == null) {
                stream_ = null;
            } else {
                streamBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_Chip_descriptor;
        }

        @Override
        public Chip
        getDefaultInstanceForType() {
            return Chip.getDefaultInstance();
        }

        @Override
        public Chip build() {
            // Chip.isInitialized returns true in every case, so this check does not throw for
            // Chip.
            Chip result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public Chip buildPartial() {
            Chip result = new Chip(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            // title_ is copied even when its bit is clear. A cleared title holds the default
            // value, and the result's hasTitle still reads false from to_bitField0_.
            result.title_ = title_;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // When a nested builder is in use, its current state is built. Otherwise the
                // stored SubStream is shared as is.
                if (streamBuilder_ == null) {
                    result.stream_ = stream_;
                } else {
                    result.stream_ = streamBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public Chip.Builder clone() {
            return super.clone();
        }
        @Override
        public Chip.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Chip.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Chip.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Chip.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Chip.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Chip.Builder mergeFrom(Message other) {
            // A Chip argument goes to the typed merge below; other Message types are merged by the
            // superclass, field by field through descriptors.
            if (other instanceof Chip) {
                return mergeFrom((Chip)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Chip.Builder mergeFrom(Chip other) {
            // The identity check against the default instance skips a merge that would change
            // nothing.
            if (other == Chip.getDefaultInstance()) return this;
            // The title replaces the current one, while the stream is merged through mergeStream.
            // Fields set in this builder's stream but absent from other's stream therefore
            // survive.
            if (other.hasTitle()) {
                bitField0_ |= 0x00000001;
                title_ = other.title_;
                onChanged();
            }
            if (other.hasStream()) {
                mergeStream(other.getStream());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Chip.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Chip parsedMessage = null;
            try {
                // If parsing fails, the finally block still merges the fields read before the
                // error, then the underlying IOException is rethrown. The builder can therefore
                // hold part of the input.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Chip) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0_;

        /**
         * Uses the same String or ByteString representation as Chip's field, filled by setTitle or
         * setTitleBytes and converted lazily on read.
         */
        private Object title_ = "";
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000001) != 0);
        }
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
        public Chip.Builder setTitle(
                String value) {
            // null is rejected here; use clearTitle to unset the field.
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            title_ = value;
            onChanged();
            return this;
        }
        public Chip.Builder clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000001);
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }
        /**
         * Bytes are stored as given, without a UTF-8 check; getTitle decodes invalid sequences
         * with replacement characters.
         */
        public Chip.Builder setTitleBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            bitField0_ |= 0x00000001;
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Only one of stream_ and streamBuilder_ holds the value. Once getStreamFieldBuilder
         * creates streamBuilder_, stream_ is set to null and every accessor goes through the
         * nested builder.
         */
        private SubStream stream_;
        private SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder> streamBuilder_;
        public boolean
        hasStream() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        public SubStream
        getStream() {
            if (streamBuilder_ == null) {
                return stream_ == null ? SubStream.getDefaultInstance() : stream_;
            } else {
                return streamBuilder_.getMessage();
            }
        }
        public Chip.Builder setStream(
                SubStream value) {
            // When a nested builder exists, the value is handed to it, so a builder already
            // obtained from getStreamBuilder sees the change.
            if (streamBuilder_ == null) {
                Objects.requireNonNull(value);
                stream_ = value;
                onChanged();
            } else {
                streamBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        public Chip.Builder setStream(
                SubStream.Builder builderForValue) {
            if (streamBuilder_ == null) {
                // builderForValue is built immediately, so later edits to it do not reach this
                // builder.
                stream_ = builderForValue.build();
                onChanged();
            } else {
                streamBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        public Chip.Builder mergeStream(
                SubStream value) {
            if (streamBuilder_ == null) {
                // Merges only into an existing, non-default stream; otherwise the value is stored
                // as is. For example, merging into an unset stream simply keeps value.
                if (((bitField0_ & 0x00000002) != 0) &&
                        stream_ != null &&
                        stream_ != SubStream.getDefaultInstance()) {
                    stream_ =
                            SubStream.newBuilder(stream_).mergeFrom(value).buildPartial();
                } else {
                    stream_ = value;
                }
                onChanged();
            } else {
                streamBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        public Chip.Builder clearStream() {
            if (streamBuilder_ == null) {
                stream_ = null;
                onChanged();
            } else {
                streamBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /**
         * Sets the presence bit even if the caller never edits the returned builder. The built
         * Chip then reports hasStream true, possibly with an empty stream.
         */
        public SubStream.Builder
        getStreamBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return getStreamFieldBuilder().getBuilder();
        }
        @Override
        public SubStreamOrBuilder
        getStreamOrBuilder() {
            if (streamBuilder_ != null) {
                return streamBuilder_.getMessageOrBuilder();
            } else {
                return stream_ == null ?
                        SubStream.getDefaultInstance() : stream_;
            }
        }
        private SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder>
        getStreamFieldBuilder() {
            // Created on first use and seeded with the current stream and this builder's parent
            // link, so edits made through the nested builder mark this builder as changed.
            if (streamBuilder_ == null) {
                streamBuilder_ = new SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder>(
                        getStream(),
                        getParentForChildren(),
                        isClean());
                stream_ = null;
            }
            return streamBuilder_;
        }

        @Override
        public final Chip.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Chip.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * A single shared empty instance. The identity checks in toBuilder and mergeFrom depend on
     * there being only this one.
     */
    private static final Chip DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Chip();
    }

    public static Chip getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new Chip through the parsing constructor. parsePartialFrom skips the
     * isInitialized check, which for Chip is true anyway.
     */
    @Deprecated
    public static final Parser<Chip>
            PARSER = new AbstractParser<Chip>() {
        @Override
        public Chip parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Chip(input, extensionRegistry);
        }
    };

    public static Parser<Chip> parser() {
        return PARSER;
    }

    @Override
    public Parser<Chip> getParserForType() {
        return PARSER;
    }

    @Override
    public Chip getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

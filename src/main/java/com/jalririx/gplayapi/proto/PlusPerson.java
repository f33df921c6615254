/*
 * Holds an immutable protobuf message with two optional string fields, a display name (field 2)
 * and a profile image URL (field 4), plus any unknown fields read from the wire. Parsing goes
 * through PARSER into the private stream constructor, which stores each field as raw bytes and
 * sets a presence bit. Builder produces new instances by copying its fields and bits in
 * buildPartial. Presence bits, not string contents, decide what the has methods, writeTo,
 * getSerializedSize, equals and hashCode see. Each string field holds either a String or a
 * ByteString, and the getters convert between the two and cache the converted form.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PlusPerson extends GeneratedMessageV3 implements PlusPersonOrBuilder {
    private static final long serialVersionUID = 0;

    public static final int DISPLAYNAME_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString; code that reads this field directly rather than through the
     * getters must handle both types.
     */
    private volatile Object displayName_;

    public static final int PROFILEIMAGEURL_FIELD_NUMBER = 4;
    private volatile Object profileImageUrl_;

    /**
     * Presence bits: 0x1 means displayName_ was set and 0x2 means profileImageUrl_ was set; a
     * field whose bit is clear counts as absent even though it holds the empty string.
     */
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means not yet checked and 1 means checked true; only these two
     * values are ever stored here.
     */
    private byte memoizedIsInitialized = -1;

    private PlusPerson(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Both fields start as the empty string with no presence bits, which is the state of
     * DEFAULT_INSTANCE.
     */
    private PlusPerson() {
        displayName_ = "";
        profileImageUrl_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new PlusPerson();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tag and value pairs until the input ends, keeps fields 2 and 4, and collects every
     * other field into the unknown-field set.
     */
    private PlusPerson(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();

        // A null registry fails here with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistry);

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        boolean done = false;
        try {
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type, so 2 << 3 | 2
                // gives 18 and 4 << 3 | 2 gives 34; 0 cannot be a real field and marks the end of
                // input.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }
                // field 2, length-delimited
                if (tag == 18) {
                    // Keeps the bytes undecoded and unvalidated, leaving UTF-8 decoding to
                    // getDisplayName; if field 2 appears twice, the later value replaces the
                    // earlier.
                    var bytes = input.readBytes();
                    bitField0_ |= 0x00000001;
                    displayName_ = bytes;
                    continue;
                }
                // field 4, length-delimited
                if (tag == 34) {
                    var bytes = input.readBytes();
                    bitField0_ |= 0x00000002;
                    profileImageUrl_ = bytes;
                    continue;
                }
                // parseUnknownField returns false on an end-group tag, which ends this message;
                // other unrecognised tags are stored and the loop continues.
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can keep the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so a partial message still carries the unknown
            // fields gathered so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_PlusPerson_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_PlusPerson_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PlusPerson.class,
                        Builder.class
                );
    }

    @Override
    public boolean hasDisplayName() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public String getDisplayName() {
        // Decodes a ByteString as UTF-8 and caches the String only when the bytes are valid;
        // invalid bytes stay as bytes and are decoded again, with replacement characters, on every
        // call.
        var ref = displayName_;
        if (ref instanceof String) {
            return (String) ref;
        }

        var bs = (ByteString) ref;
        var s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            displayName_ = s;
        }
        return s;
    }

    @Override
    public ByteString getDisplayNameBytes() {
        // Encodes a String to UTF-8 and caches the ByteString in its place, so alternating calls
        // to this and getDisplayName keep converting the field back and forth.
        var ref = displayName_;
        if (ref instanceof String) {
            var b = ByteString.copyFromUtf8((String) ref);
            displayName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasProfileImageUrl() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public String getProfileImageUrl() {
        // Uses the same lazy UTF-8 decoding and conditional caching as getDisplayName.
        var ref = profileImageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }

        var bs = (ByteString) ref;
        var s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            profileImageUrl_ = s;
        }
        return s;
    }

    @Override
    public ByteString getProfileImageUrlBytes() {
        // Uses the same String-to-bytes caching as getDisplayNameBytes.
        var ref = profileImageUrl_;
        if (ref instanceof String) {
            var b = ByteString.copyFromUtf8((String) ref);
            profileImageUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the result is always true; the first call only records 1 in the
        // cache.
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

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Writes only fields whose presence bit is set, so a field set to the empty string is
        // still written while an unset one is omitted; unknown fields are written after the known
        // ones.
        if (((bitField0_ & 0x00000001) != 0)) {
            GeneratedMessageV3.writeString(output, 2, displayName_);
        }

        if (((bitField0_ & 0x00000002) != 0)) {
            GeneratedMessageV3.writeString(output, 4, profileImageUrl_);
        }

        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means not yet computed; the message does not change after
        // construction, so the cached value stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // For example, a display name of "Ann" costs 1 tag byte, 1 length byte and 3 data
            // bytes, so 5.
            size += GeneratedMessageV3.computeStringSize(2, displayName_);
        }

        if (((bitField0_ & 0x00000002) != 0)) {
            size += GeneratedMessageV3.computeStringSize(4, profileImageUrl_);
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

        // Any argument that is not a PlusPerson is left to the superclass comparison.
        if (!(obj instanceof PlusPerson)) {
            return super.equals(obj);
        }

        PlusPerson other = (PlusPerson) obj;

        // Presence is compared before the value, so an unset field and a field set to the empty
        // string make two messages unequal.
        if (hasDisplayName() != other.hasDisplayName()) {
            return false;
        }
        if (hasDisplayName()) {
            if (!getDisplayName().equals(other.getDisplayName())) {
                return false;
            }
        }

        if (hasProfileImageUrl() != other.hasProfileImageUrl()) {
            return false;
        }
        if (hasProfileImageUrl()) {
            if (!getProfileImageUrl().equals(other.getProfileImageUrl())) {
                return false;
            }
        }

        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }

        int hash = 41;

        hash = 19 * hash + getDescriptor().hashCode();

        if (hasDisplayName()) {
            // The field number (2 or 4) is mixed in before the value, so the same string
            // contributes differently in field 2 than in field 4.
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getDisplayName().hashCode();
        }

        if (hasProfileImageUrl()) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getProfileImageUrl().hashCode();
        }

        hash = 29 * hash + unknownFields.hashCode();

        memoizedHashCode = hash;

        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which builds the message through the
     * stream constructor and throws InvalidProtocolBufferException on malformed data.
     */
    public static PlusPerson parseFrom(ByteBuffer buffer)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer);
    }

    public static PlusPerson parseFrom(
            ByteBuffer buffer,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static PlusPerson parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlusPerson parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlusPerson parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PlusPerson parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry
    ) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PlusPerson parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows a stream read failure as its own IOException instead of
        // leaving it wrapped in InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PlusPerson parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PlusPerson parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can follow one another in one stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PlusPerson parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PlusPerson parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PlusPerson parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
    ) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public PlusPerson.Builder newBuilderForType() {
        return newBuilder();
    }

    public static PlusPerson.Builder newBuilder() {
        // toBuilder on the default instance returns a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PlusPerson.Builder newBuilder(PlusPerson prototype) {
        // Copies only the fields that prototype has set, plus its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public PlusPerson.Builder toBuilder() {
        // The default instance has nothing to copy, so mergeFrom is skipped for it.
        return (this == DEFAULT_INSTANCE)
                ? new PlusPerson.Builder()
                : new PlusPerson.Builder().mergeFrom(this);
    }

    @Override
    protected PlusPerson.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent
    ) {
        return new PlusPerson.Builder(parent);
    }

    public static final class Builder
            extends GeneratedMessageV3.Builder<PlusPerson.Builder>
            implements PlusPersonOrBuilder {
        /**
         * Presence bits with the same layout as the message: 0x1 for displayName_ and 0x2 for
         * profileImageUrl_.
         */
        private int bitField0_;

        private Object displayName_ = "";

        private Object profileImageUrl_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_PlusPerson_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_PlusPerson_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PlusPerson.class,
                            PlusPerson.Builder.class
                    );
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public PlusPerson.Builder clear() {
            // Resets both fields to the empty string and clears their bits, so a later build
            // yields a message with both fields absent.
            super.clear();
            displayName_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            profileImageUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_PlusPerson_descriptor;
        }

        @Override
        public PlusPerson getDefaultInstanceForType() {
            return PlusPerson.getDefaultInstance();
        }

        @Override
        public PlusPerson build() {
            // isInitialized always returns true for this message, so this check never throws and
            // build returns what buildPartial made.
            PlusPerson result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }

            return result;
        }

        @Override
        public PlusPerson buildPartial() {
            // Copies both values whatever their bits but carries over only the bits that are set,
            // so an unset field still reads as absent in the result; String and ByteString are
            // immutable, so later builder changes do not reach the built message.
            PlusPerson result = new PlusPerson(this);
            int from_bitField0_ = bitField0_;

            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.displayName_ = displayName_;

            if (((from_bitField0_ & 0x00000002) != 0)) {
                to_bitField0_ |= 0x00000002;
            }
            result.profileImageUrl_ = profileImageUrl_;

            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        @Override
        public PlusPerson.Builder clone() {
            return super.clone();
        }

        @Override
        public PlusPerson.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value
        ) {
            return super.setField(field, value);
        }

        @Override
        public PlusPerson.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public PlusPerson.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public PlusPerson.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value
        ) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public PlusPerson.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value
        ) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public PlusPerson.Builder mergeFrom(Message other) {
            // Sends a PlusPerson to the typed merge; any other Message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof PlusPerson) {
                return mergeFrom((PlusPerson)other);
            }

            super.mergeFrom(other);
            return this;
        }

        public PlusPerson.Builder mergeFrom(PlusPerson other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == PlusPerson.getDefaultInstance()) {
                return this;
            }
            // Only fields set in other overwrite this builder; for example, a builder holding
            // displayName "A" merged with a message holding only profileImageUrl "x" ends with
            // both values.
            if (other.hasDisplayName()) {
                bitField0_ |= 0x00000001;
                // Takes the stored object as it is, String or ByteString, without decoding it.
                displayName_ = other.displayName_;
                onChanged();
            }

            if (other.hasProfileImageUrl()) {
                bitField0_ |= 0x00000002;
                profileImageUrl_ = other.profileImageUrl_;
                onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            onChanged();

            return this;
        }

        @Override
        public PlusPerson.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws IOException {
            PlusPerson parsedMessage = null;

            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partly read message so the finally block can still merge it, then
                // rethrows, unwrapping an IOException if one is wrapped inside.
                parsedMessage = (PlusPerson) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // parsedMessage is null only when no partial message was attached, and then
                // nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }

            return this;
        }

        @Override
        public boolean hasDisplayName() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public String getDisplayName() {
            // Applies the message's lazy decoding and conditional caching to the builder's own
            // copy of the field.
            var ref = displayName_;
            if (!(ref instanceof String)) {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    displayName_ = s;
                }
                return s;
            }

            return (String) ref;
        }

        @Override
        public ByteString getDisplayNameBytes() {
            var ref = displayName_;
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                displayName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public PlusPerson.Builder setDisplayName(String value) {
            // Null is rejected with NullPointerException; the empty string is accepted and still
            // counts as set.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000001;
            displayName_ = value;
            onChanged();
            return this;
        }

        public PlusPerson.Builder clearDisplayName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Restores the default value, the empty string, and clears the bit so the field is
            // omitted when serialized.
            displayName_ = getDefaultInstance().getDisplayName();
            onChanged();
            return this;
        }

        public PlusPerson.Builder setDisplayNameBytes(ByteString value) {
            // Stores the bytes without checking UTF-8; invalid bytes later decode with replacement
            // characters in getDisplayName.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000001;
            displayName_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasProfileImageUrl() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getProfileImageUrl() {
            var ref = profileImageUrl_;
            if (!(ref instanceof String)) {
                var bs = (ByteString) ref;
                var s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    profileImageUrl_ = s;
                }
                return s;
            }

            return (String) ref;
        }

        @Override
        public ByteString getProfileImageUrlBytes() {
            var ref = profileImageUrl_;
            if (ref instanceof String) {
                var b = ByteString.copyFromUtf8((String) ref);
                profileImageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public PlusPerson.Builder setProfileImageUrl(String value) {
            // Null is rejected; the empty string is accepted and counts as set.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000002;
            profileImageUrl_ = value;
            onChanged();
            return this;
        }

        public PlusPerson.Builder clearProfileImageUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Restores the empty string and clears the bit, so the field is left out of the
            // output.
            profileImageUrl_ = getDefaultInstance().getProfileImageUrl();
            onChanged();
            return this;
        }

        public PlusPerson.Builder setProfileImageUrlBytes(ByteString value) {
            // Stores the bytes without checking UTF-8, as setDisplayNameBytes does.
            Objects.requireNonNull(value);

            bitField0_ |= 0x00000002;
            profileImageUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public final PlusPerson.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final PlusPerson.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }
    }

    /**
     * Shared empty message returned by getDefaultInstance and used as the starting point for
     * newBuilder.
     */
    private static final PlusPerson DEFAULT_INSTANCE = new PlusPerson();

    @Deprecated
    public static final Parser<PlusPerson> PARSER = new AbstractParser<PlusPerson>() {
        @Override
        public PlusPerson parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry
        ) throws InvalidProtocolBufferException {
            // Every parse path ends here, creating a new message from the stream.
            return new PlusPerson(input, extensionRegistry);
        }
    };

    public static PlusPerson getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PlusPerson> parser() {
        return PARSER;
    }

    @Override
    public Parser<PlusPerson> getParserForType() {
        return PARSER;
    }

    @Override
    public PlusPerson getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

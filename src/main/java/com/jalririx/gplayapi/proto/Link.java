/*
 * Holds one link message with three optional fields: a uri string, a nested ResolvedLink and an
 * int uriBackend. Each field's presence is tracked by a bit in bitField0_. Parsing enters through
 * PARSER, which calls the stream-reading constructor, and the static parseFrom overloads wrap that
 * path. Serialization goes through writeTo and getSerializedSize, which test the same bits. Link
 * instances are not changed by any public method; edits go through Builder, which keeps its own
 * bits and value slots and copies them into a new Link in buildPartial.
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

public final class Link extends GeneratedMessageV3 implements LinkOrBuilder {

    /**
     * Protobuf field numbers; each parser tag below is the field number shifted left three bits,
     * OR'd with the wire type.
     */
    public static final int RESOLVEDLINK_FIELD_NUMBER = 2;
    public static final int URIBACKEND_FIELD_NUMBER = 3;
    public static final int URI_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Empty instance with uri "" and no presence bits; toBuilder and the Builder's mergeFrom
     * compare against it by reference to skip work.
     */
    private static final Link DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Link();
    }

    /**
     * Reads without checking required fields; parse failures carry the partly filled Link via
     * setUnfinishedMessage.
     */
    @Deprecated
    public static final Parser<Link> PARSER = new AbstractParser<Link>() {
        @Override
        public Link parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Link(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Presence bits: 1 for uri, 2 for resolvedLink, 4 for uriBackend; getters return defaults when
     * a bit is clear.
     */
    private int bitField0_;
    /**
     * Holds either a String or the raw ByteString read from the wire; the getters swap it lazily
     * to the other form, and volatile makes the swapped reference visible to other threads.
     */
    private volatile Object uri_;
    /**
     * Stays null when the field is absent; the getters substitute ResolvedLink's default instance.
     */
    private ResolvedLink resolvedLink_;
    private int uriBackend_;

    /**
     * Used only by Builder.buildPartial, which fills the fields and bits after this returns.
     */
    private Link(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private Link() {
        this.memoizedIsInitialized = -1;
        this.uri_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Link();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag; known fields set their presence bit and
     * anything else goes into the unknown-field set.
     */
    private Link(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // readTag yields 0 at end of input, which ends the loop.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        // 10 = (1 << 3) | 2, field 1 with length-delimited wire type; the bytes
                        // are kept undecoded until getUri asks for them.
                        if (readTag == 10) {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 1;
                            this.uri_ = readBytes;
                        } else if (readTag != 18) {
                            if (readTag != 24) {
                                // parseUnknownField returns false on an end-group tag, so parsing
                                // stops there as well.
                                if (!parseUnknownField(codedInputStream, builder, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                            } else {
                                this.bitField0_ |= 4;
                                this.uriBackend_ = codedInputStream.readInt32();
                            }
                        } else {
                            ResolvedLink.Builder subBuilder = null;
                            // If field 2 appears more than once, the new occurrence is merged into
                            // the earlier one instead of replacing it.
                            if ((this.bitField0_ & 2) != 0) {
                                subBuilder = this.resolvedLink_.toBuilder();
                            }
                            this.resolvedLink_ = codedInputStream.readMessage(ResolvedLink.parser(), extensionRegistryLite);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.resolvedLink_);
                                this.resolvedLink_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on failure too, so an unfinished message still carries the unknown fields read
            // so far.
            this.unknownFields = builder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Link_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Link_fieldAccessorTable.ensureFieldAccessorsInitialized(Link.class, Link.Builder.class);
    }

    @Override
    public boolean hasUri() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public String getUri() {
        // Decodes on first call; the String is cached only when the bytes are valid UTF-8, so
        // invalid input is decoded again on every call.
        Object obj = this.uri_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String value = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.uri_ = value;
        }
        return value;
    }

    @Override
    public ByteString getUriBytes() {
        // Encodes a String once and caches the ByteString, so later byte reads and writes reuse
        // it.
        Object obj = this.uri_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.uri_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public boolean hasResolvedLink() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public ResolvedLink getResolvedLink() {
        ResolvedLink resolvedLink = this.resolvedLink_;
        return resolvedLink == null ? ResolvedLink.getDefaultInstance() : resolvedLink;
    }

    @Override
    public ResolvedLinkOrBuilder getResolvedLinkOrBuilder() {
        ResolvedLink resolvedLink = this.resolvedLink_;
        return resolvedLink == null ? ResolvedLink.getDefaultInstance() : resolvedLink;
    }

    @Override
    public boolean hasUriBackend() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override
    public int getUriBackend() {
        return this.uriBackend_;
    }

    @Override
    public final boolean isInitialized() {
        // Only -1 and 1 are ever stored, and with no required fields the check always ends true.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Writes present fields in field-number order (1, 2, 3), then re-emits unknown fields so
        // round trips keep them.
        if ((this.bitField0_ & 1) != 0) {
            // writeString accepts either form held in uri_.
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.uri_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputStream.writeMessage(2, getResolvedLink());
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputStream.writeInt32(3, this.uriBackend_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; e.g. uri "ab" costs tag 1 + length 1 + 2 bytes = 4, and
        // uriBackend 5 costs tag 1 + varint 1 = 2, so the total is 6 plus the unknown fields.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessageV3.computeStringSize(1, this.uri_) + 0 : 0;
        if ((this.bitField0_ & 2) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(2, getResolvedLink());
        }
        if ((this.bitField0_ & 4) != 0) {
            computeStringSize += CodedOutputStream.computeInt32Size(3, this.uriBackend_);
        }
        int serializedSize = computeStringSize + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Link)) {
            return super.equals(obj);
        }
        Link link = (Link) obj;
        // Fields must match in presence and, when present, in value; a set uriBackend of 0 is not
        // equal to an unset one.
        if (hasUri() != link.hasUri()) {
            return false;
        }
        if ((hasUri() && !getUri().equals(link.getUri())) || hasResolvedLink() != link.hasResolvedLink()) {
            return false;
        }
        if ((hasResolvedLink() && !getResolvedLink().equals(link.getResolvedLink())) || hasUriBackend() != link.hasUriBackend()) {
            return false;
        }
        // Reached only when all known fields match; unknown fields decide the final result.
        if (!hasUriBackend() || getUriBackend() == link.getUriBackend()) {
            return this.unknownFields.equals(link.unknownFields);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 counts as not computed, so a hash that really is 0 is recomputed each call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Each present field mixes in as (h * 37 + fieldNumber) * 53 + valueHash; for example,
        // uriBackend 5 gives h = (h * 37 + 3) * 53 + 5 before the final h * 29 +
        // unknownFieldsHash.
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasUri()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getUri().hashCode();
        }
        if (hasResolvedLink()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getResolvedLink().hashCode();
        }
        if (hasUriBackend()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getUriBackend();
        }
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    public static Link parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static Link parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static Link parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static Link parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static Link parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Link parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static Link parseFrom(InputStream inputStream) throws IOException {
        // Stream overloads go through parseWithIOException, so an underlying I/O error reaches the
        // caller as an IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static Link parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Link parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Expects a varint length prefix and reads only that many bytes of the stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static Link parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Link parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static Link parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so a new builder has no fields set.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Link link) {
        // Copies only the present fields of the given Link into a fresh builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(link);
    }

    @Override
    public Builder toBuilder() {
        // For the default instance the merge would copy nothing, so it is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // Builder attached to a parent, which is told about changes to nested fields.
        return new Builder(builderParent);
    }

    /**
     * Mutable counterpart of Link; the resolved link lives either in resolvedLink_ or, once a
     * nested builder is requested, only in resolvedLinkBuilder_.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LinkOrBuilder {

        /**
         * Same bit layout as Link.bitField0_, copied over in buildPartial.
         */
        private int bitField0_;
        private Object uri_;
        private int uriBackend_;
        /**
         * Created lazily by getResolvedLinkFieldBuilder; when non-null, every resolved-link read
         * and write goes through it.
         */
        private SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> resolvedLinkBuilder_;
        private ResolvedLink resolvedLink_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Link_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Link_fieldAccessorTable.ensureFieldAccessorsInitialized(Link.class, Builder.class);
        }

        private Builder() {
            this.uri_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent builderParent) {
            super(builderParent);
            this.uri_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag is set, the nested builder is created up front instead of on
            // demand.
            if (Link.alwaysUseFieldBuilders) {
                getResolvedLinkFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets each field to its default and clears its bit; -2, -3 and -5 are ~1, ~2 and ~4
            // as masks.
            super.clear();
            this.uri_ = "";
            this.bitField0_ &= -2;
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.resolvedLink_ = null;
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -3;
            this.uriBackend_ = 0;
            this.bitField0_ &= -5;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Link_descriptor;
        }

        @Override
        public Link getDefaultInstanceForType() {
            return Link.getDefaultInstance();
        }

        @Override
        public Link build() {
            // isInitialized on Link always ends true, so the exception branch is not reached for
            // this type.
            Link buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public Link buildPartial() {
            // Copies each value and rebuilds the bits; e.g. builder bits 5 (uri and uriBackend)
            // give link bits 5 and a null resolvedLink_.
            Link link = new Link(this);
            int fromBitField = this.bitField0_;
            int toBitField = (fromBitField & 1) != 0 ? 1 : 0;
            // Copied even when absent; the bit, not the value, tells whether it is serialized.
            link.uri_ = this.uri_;
            if ((fromBitField & 2) != 0) {
                SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
                if (singleFieldBuilderV3 == null) {
                    link.resolvedLink_ = this.resolvedLink_;
                } else {
                    // Builds the nested builder's current state, so later edits through it do not
                    // alter this Link.
                    link.resolvedLink_ = singleFieldBuilderV3.build();
                }
                toBitField |= 2;
            }
            if ((this.bitField0_ & 4) != 0) {
                link.uriBackend_ = this.uriBackend_;
                toBitField |= 4;
            }
            link.bitField0_ = toBitField;
            onBuilt();
            return link;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            // Reflection-based setters defer to the superclass, which uses the accessor table
            // above.
            return super.setField(fieldDescriptor, obj);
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
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // Same-type messages take the typed path; other messages merge reflectively by field.
            if (message instanceof Link) {
                return mergeFrom((Link) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(Link link) {
            // Identity check skips a merge that would copy nothing.
            if (link == Link.getDefaultInstance()) {
                return this;
            }
            if (link.hasUri()) {
                this.bitField0_ |= 1;
                // Scalars and strings overwrite the current value; the nested message merges field
                // by field instead.
                this.uri_ = link.uri_;
                onChanged();
            }
            if (link.hasResolvedLink()) {
                this.mergeResolvedLink(link.getResolvedLink());
            }
            if (link.hasUriBackend()) {
                this.setUriBackend(link.getUriBackend());
            }
            // Unknown fields from the source are combined with this builder's unknown fields.
            this.mergeUnknownFields(link.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Link link = null;
            try {
                // If parsing fails, the finally block still merges the partial message before the
                // exception propagates.
                link = Link.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                link = (Link) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when one caused the failure, otherwise the
                // parse exception itself.
                throw e.unwrapIOException();
            } finally {
                if (link != null) {
                    this.mergeFrom(link);
                }
            }
            return this;
        }

        @Override
        public boolean hasUri() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getUri() {
            Object obj = this.uri_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String value = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.uri_ = value;
            }
            return value;
        }

        @Override
        public ByteString getUriBytes() {
            Object obj = this.uri_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.uri_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public Builder setUri(String value) {
            // Null is rejected; an empty string still marks the field present.
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.uri_ = value;
            onChanged();
            return this;
        }

        public Builder clearUri() {
            this.bitField0_ &= -2;
            // Restores the default instance's uri, which is "".
            this.uri_ = Link.getDefaultInstance().getUri();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking UTF-8; getUri handles invalid bytes when they are
         * read.
         */
        public Builder setUriBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 1;
            this.uri_ = byteString;
            onChanged();
            return this;
        }

        @Override
        public boolean hasResolvedLink() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public ResolvedLink getResolvedLink() {
            // Without a nested builder this reads the stored message, falling back to the default
            // instance when unset.
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                ResolvedLink resolvedLink = this.resolvedLink_;
                return resolvedLink == null ? ResolvedLink.getDefaultInstance() : resolvedLink;
            }
            return singleFieldBuilderV3.getMessage();
        }

        public Builder setResolvedLink(ResolvedLink resolvedLink) {
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Only this path checks for null here; with a nested builder the check is left to
                // setMessage.
                Objects.requireNonNull(resolvedLink);
                this.resolvedLink_ = resolvedLink;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(resolvedLink);
            }
            this.bitField0_ |= 2;
            return this;
        }

        public Builder setResolvedLink(ResolvedLink.Builder builder) {
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Built right away, so later changes to the passed builder are not seen.
                this.resolvedLink_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            this.bitField0_ |= 2;
            return this;
        }

        public Builder mergeResolvedLink(ResolvedLink resolvedLink) {
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                // With no current value it adopts the argument as is; otherwise it copies the
                // current value and merges the argument into the copy.
                if ((this.bitField0_ & 2) == 0 || this.resolvedLink_ == null || this.resolvedLink_ == ResolvedLink.getDefaultInstance()) {
                    this.resolvedLink_ = resolvedLink;
                } else {
                    this.resolvedLink_ = ResolvedLink.newBuilder(this.resolvedLink_).mergeFrom(resolvedLink).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(resolvedLink);
            }
            this.bitField0_ |= 2;
            return this;
        }

        public Builder clearResolvedLink() {
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Dropping the reference together with the bit makes getResolvedLink fall back to
                // the default instance.
                this.resolvedLink_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -3;
            return this;
        }

        public ResolvedLink.Builder getResolvedLinkBuilder() {
            // Marks the field present before handing out the builder, so an untouched nested
            // builder still serializes as an empty message.
            this.bitField0_ |= 2;
            onChanged();
            return this.getResolvedLinkFieldBuilder().getBuilder();
        }

        @Override
        public ResolvedLinkOrBuilder getResolvedLinkOrBuilder() {
            SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> singleFieldBuilderV3 = this.resolvedLinkBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            ResolvedLink resolvedLink = this.resolvedLink_;
            return resolvedLink == null ? ResolvedLink.getDefaultInstance() : resolvedLink;
        }

        private SingleFieldBuilderV3<ResolvedLink, ResolvedLink.Builder, ResolvedLinkOrBuilder> getResolvedLinkFieldBuilder() {
            if (this.resolvedLinkBuilder_ == null) {
                // Seeds the builder with the current value or the default instance, then nulls
                // resolvedLink_ so the value has only one home.
                this.resolvedLinkBuilder_ = new SingleFieldBuilderV3<>(this.getResolvedLink(), this.getParentForChildren(), this.isClean());
                this.resolvedLink_ = null;
            }
            return this.resolvedLinkBuilder_;
        }

        @Override
        public boolean hasUriBackend() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getUriBackend() {
            return this.uriBackend_;
        }

        public Builder setUriBackend(int value) {
            // Any int, including 0 and negatives, counts as present; a negative value is written
            // as a 10-byte varint.
            this.bitField0_ |= 4;
            this.uriBackend_ = value;
            onChanged();
            return this;
        }

        public Builder clearUriBackend() {
            // Value 0 with a clear bit matches the state of a fresh builder.
            this.bitField0_ &= -5;
            this.uriBackend_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Unknown-field handling stays with the superclass; these overrides only narrow the
            // return type.
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }

    public static Link getDefaultInstance() {
        // Shared immutable empty Link; it is the same object on every call.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Link> parser() {
        // Preferred over reading the deprecated PARSER field directly.
        return PARSER;
    }

    @Override
    public Parser<Link> getParserForType() {
        return PARSER;
    }

    @Override
    public Link getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

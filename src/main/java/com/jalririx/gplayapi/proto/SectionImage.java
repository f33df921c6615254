/*
 * Immutable protobuf message with one repeated field of image containers, plus a mutable Builder
 * that constructs it. Bytes come in through the static parseFrom overloads, which all delegate to
 * PARSER. Its parsePartialFrom runs the stream constructor, which collects field-1 entries and
 * keeps every other field as an unknown field. Output goes the other way through writeTo and
 * getSerializedSize, which caches the size. The Builder stores entries either in a plain list
 * guarded by a copy-on-write bit or, once nested builders are asked for, in a
 * RepeatedFieldBuilderV3, and each list operation branches on which of the two is active.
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

public final class SectionImage
extends GeneratedMessageV3
implements SectionImageOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Schema number of the entry field: writeTo and getSerializedSize write entries under it, and
     * the parser recognises it as tag 10.
     */
    public static final int IMAGECONTAINER_FIELD_NUMBER = 1;
    /**
     * Getters return this list directly without copying, so they rely on it being the empty list
     * or a list wrapped as unmodifiable.
     */
    private List<ImageContainer> imageContainer_;
    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Shared empty message: toBuilder compares against it, and mergeFrom returns early when given
     * it.
     */
    private static final SectionImage DEFAULT_INSTANCE = new SectionImage();
    @Deprecated
    public static final Parser<SectionImage> PARSER = new AbstractParser<SectionImage>() {
        @Override
        public SectionImage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SectionImage(input, extensionRegistry);
        }
    };

    /**
     * Fields are left at their defaults here, and buildPartial assigns imageContainer_ right after
     * this call.
     */
    private SectionImage(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with the shared empty list, so a message with no entries never hands out null from
     * its getters.
     */
    private SectionImage() {
        this.imageContainer_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new SectionImage();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input. Field-1 entries go into a list, and everything else is
     * kept as unknown fields.
     */
    private SectionImage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry fails here, before any bytes are read.
        Objects.requireNonNull(extensionRegistry);
        // Bit 0 records whether imageContainer_ has been replaced by a private ArrayList, so the
        // first entry allocates one and the finally block knows whether to wrap it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                    // embedded message.
                    case 10: {
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.imageContainer_ = new ArrayList<ImageContainer>();
                            mutable_bitField0_ |= 1;
                        }
                        // Each occurrence appends, so entries keep their order on the wire;
                        // readMessage reads the length prefix and parses that many bytes as an
                        // ImageContainer.
                        this.imageContainer_.add(input.readMessage(ImageContainer.PARSER, extensionRegistry));
                        continue;
                    }
                }
                // Any other tag is stored in unknownFields so it survives re-serialization; a
                // false return stops the loop.
                if (SectionImage.parseUnknownField(input, unknownFields, extensionRegistry, tag)) continue;
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly built message lets Builder.mergeFrom keep the entries read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message passed along
            // with an exception has a read-only list and built unknown fields.
            if ((mutable_bitField0_ & 1) != 0) {
                this.imageContainer_ = Collections.unmodifiableList(this.imageContainer_);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor from the GooglePlay holder; hashCode mixes it in, and the reflective
     * accessors use it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_SectionImage_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder on first use.
        return GooglePlay.internal_static_SectionImage_fieldAccessorTable.ensureFieldAccessorsInitialized(SectionImage.class, Builder.class);
    }

    @Override
    public List<ImageContainer> getImageContainerList() {
        return this.imageContainer_;
    }

    @Override
    public List<? extends ImageContainerOrBuilder> getImageContainerOrBuilderList() {
        return this.imageContainer_;
    }

    @Override
    public int getImageContainerCount() {
        return this.imageContainer_.size();
    }

    @Override
    public ImageContainer getImageContainer(int index) {
        return this.imageContainer_.get(index);
    }

    @Override
    public ImageContainerOrBuilder getImageContainerOrBuilder(int index) {
        return this.imageContainer_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // Nothing is checked here, so the first call caches 1 and each later call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes each entry in list order as field 1, then the unknown fields, so fields this
        // schema does not know are written back unchanged.
        for (int i = 0; i < this.imageContainer_.size(); ++i) {
            output.writeMessage(1, this.imageContainer_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is a cached result; the message does not change after
        // construction, so the cache stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.imageContainer_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(1, this.imageContainer_.get(i));
        }
        // Both the returned size and the cached one include the unknown fields.
        this.memoizedSize = size += this.unknownFields.getSerializedSize();
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types fall back to the base class comparison; otherwise the lists, in
        // order, and the unknown fields must both match.
        if (!(obj instanceof SectionImage)) {
            return super.equals(obj);
        }
        SectionImage other = (SectionImage)obj;
        if (!this.getImageContainerList().equals(other.getImageContainerList())) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed yet. The field number is mixed in only for a
        // non-empty list, so an empty message hashes on its descriptor and unknown fields alone.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (this.getImageContainerCount() > 0) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getImageContainerList().hashCode();
        }
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads report malformed input as InvalidProtocolBufferException.
     */
    public static SectionImage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SectionImage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SectionImage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SectionImage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SectionImage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SectionImage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads unwrap the parser's exception, so plain I/O failures surface as
     * IOException.
     */
    public static SectionImage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SectionImage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * share one stream.
     */
    public static SectionImage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SectionImage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SectionImage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SectionImage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return SectionImage.newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype, so the builder shares the prototype's
     * unmodifiable list until its first change.
     */
    public static Builder newBuilder(SectionImage prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Creates a builder that reports its changes to the given parent, for use when this
        // message sits inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static SectionImage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SectionImage> parser() {
        return PARSER;
    }

    @Override
    public Parser<SectionImage> getParserForType() {
        return PARSER;
    }

    @Override
    public SectionImage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds entries in imageContainer_ until a nested-builder accessor runs. After that,
     * imageContainerBuilder_ owns them and imageContainer_ is null, which is why every accessor
     * checks imageContainerBuilder_ first.
     */
    public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements SectionImageOrBuilder {
        /**
         * When bit 0 is set, imageContainer_ is a private ArrayList that may be changed. When it
         * is clear, the list may be shared (the empty list, another message's list, or one already
         * given to a built message) and must be copied first.
         */
        private int bitField0_;
        private List<ImageContainer> imageContainer_ = Collections.emptyList();
        /**
         * Null until getImageContainerFieldBuilder runs; once set, it holds the entries in place
         * of imageContainer_.
         */
        private RepeatedFieldBuilderV3<ImageContainer, ImageContainer.Builder, ImageContainerOrBuilder> imageContainerBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_SectionImage_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_SectionImage_fieldAccessorTable.ensureFieldAccessorsInitialized(SectionImage.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the protobuf library's alwaysUseFieldBuilders switch is on, the field builder
            // is created eagerly.
            if (alwaysUseFieldBuilders) {
                this.getImageContainerFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            if (this.imageContainerBuilder_ == null) {
                this.imageContainer_ = Collections.emptyList();
                // Masking with 0xFFFFFFFE clears only bit 0, which marks the fresh empty list as
                // shared, so the next add copies it into an ArrayList.
                this.bitField0_ &= 0xFFFFFFFE;
            } else {
                this.imageContainerBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_SectionImage_descriptor;
        }

        @Override
        public SectionImage getDefaultInstanceForType() {
            return SectionImage.getDefaultInstance();
        }

        @Override
        public SectionImage build() {
            SectionImage result = this.buildPartial();
            // isInitialized above only ever caches 1, so this check does not throw for this
            // message.
            if (!result.isInitialized()) {
                throw Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SectionImage buildPartial() {
            SectionImage result = new SectionImage(this);
            int from_bitField0_ = this.bitField0_;
            if (this.imageContainerBuilder_ == null) {
                // Wraps the list and clears bit 0 before handing it to the result, so a later edit
                // on this builder copies it first and the built message never changes.
                if ((from_bitField0_ & 1) != 0) {
                    this.imageContainer_ = Collections.unmodifiableList(this.imageContainer_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.imageContainer_ = this.imageContainer_;
            } else {
                result.imageContainer_ = this.imageContainerBuilder_.build();
            }
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder)super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
        }

        public Builder mergeFrom(Message other) {
            // Other message types go through the reflective base implementation, field by field.
            if (other instanceof SectionImage) {
                return this.mergeFrom((SectionImage)other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(SectionImage other) {
            // Merging the default instance changes nothing, so it returns without calling
            // onChanged.
            if (other == SectionImage.getDefaultInstance()) {
                return this;
            }
            // Entries of other are added after the existing ones. An empty builder adopts other's
            // list without copying and clears bit 0. For example, merging 2 entries into an empty
            // builder shares that list, while merging them into a builder with 3 copies the list
            // and gives 5.
            if (this.imageContainerBuilder_ == null) {
                if (!other.imageContainer_.isEmpty()) {
                    if (this.imageContainer_.isEmpty()) {
                        this.imageContainer_ = other.imageContainer_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        this.ensureImageContainerIsMutable();
                        this.imageContainer_.addAll(other.imageContainer_);
                    }
                    this.onChanged();
                }
            } else if (!other.imageContainer_.isEmpty()) {
                // An empty field builder is dropped so the shared list can be adopted directly; it
                // is recreated only if alwaysUseFieldBuilders requires it.
                if (this.imageContainerBuilder_.isEmpty()) {
                    this.imageContainerBuilder_.dispose();
                    this.imageContainerBuilder_ = null;
                    this.imageContainer_ = other.imageContainer_;
                    this.bitField0_ &= 0xFFFFFFFE;
                    this.imageContainerBuilder_ = alwaysUseFieldBuilders ? this.getImageContainerFieldBuilder() : null;
                } else {
                    this.imageContainerBuilder_.addAllMessages(other.imageContainer_);
                }
            }
            // Unknown fields from other are merged in as well, after the entries.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SectionImage parsedMessage = null;
            // On a parse error, the finally block still merges the entries read so far; the
            // exception then propagates, unwrapped to its IOException cause when it has one.
            try {
                parsedMessage = (SectionImage)PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SectionImage)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private void ensureImageContainerIsMutable() {
            // Copy-on-write: the first change after sharing copies the list into an ArrayList and
            // sets bit 0, and later changes reuse that copy.
            if ((this.bitField0_ & 1) == 0) {
                this.imageContainer_ = new ArrayList<ImageContainer>(this.imageContainer_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<ImageContainer> getImageContainerList() {
            if (this.imageContainerBuilder_ == null) {
                // The unmodifiable view keeps callers from changing the list and so bypassing the
                // bit-0 copy rule.
                return Collections.unmodifiableList(this.imageContainer_);
            }
            return this.imageContainerBuilder_.getMessageList();
        }

        @Override
        public int getImageContainerCount() {
            if (this.imageContainerBuilder_ == null) {
                return this.imageContainer_.size();
            }
            return this.imageContainerBuilder_.getCount();
        }

        @Override
        public ImageContainer getImageContainer(int index) {
            if (this.imageContainerBuilder_ == null) {
                return this.imageContainer_.get(index);
            }
            return this.imageContainerBuilder_.getMessage(index);
        }

        /**
         * On the plain-list path, index must lie in 0 to count-1, or List.set throws
         * IndexOutOfBoundsException.
         */
        public Builder setImageContainer(int index, ImageContainer value) {
            if (this.imageContainerBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureImageContainerIsMutable();
                this.imageContainer_.set(index, value);
                this.onChanged();
            } else {
                this.imageContainerBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * builderForValue is built at once, so later edits to that builder do not reach this
         * entry.
         */
        public Builder setImageContainer(int index, ImageContainer.Builder builderForValue) {
            if (this.imageContainerBuilder_ == null) {
                this.ensureImageContainerIsMutable();
                this.imageContainer_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.imageContainerBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addImageContainer(ImageContainer value) {
            if (this.imageContainerBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureImageContainerIsMutable();
                this.imageContainer_.add(value);
                this.onChanged();
            } else {
                this.imageContainerBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * index may range from 0 to count, where count appends at the end.
         */
        public Builder addImageContainer(int index, ImageContainer value) {
            if (this.imageContainerBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureImageContainerIsMutable();
                this.imageContainer_.add(index, value);
                this.onChanged();
            } else {
                this.imageContainerBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addImageContainer(ImageContainer.Builder builderForValue) {
            if (this.imageContainerBuilder_ == null) {
                this.ensureImageContainerIsMutable();
                this.imageContainer_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.imageContainerBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addImageContainer(int index, ImageContainer.Builder builderForValue) {
            if (this.imageContainerBuilder_ == null) {
                this.ensureImageContainerIsMutable();
                this.imageContainer_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.imageContainerBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Copies each value into the list, after making sure the list is private.
         */
        public Builder addAllImageContainer(Iterable<? extends ImageContainer> values) {
            if (this.imageContainerBuilder_ == null) {
                this.ensureImageContainerIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.imageContainer_);
                this.onChanged();
            } else {
                this.imageContainerBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearImageContainer() {
            if (this.imageContainerBuilder_ == null) {
                // Replaces the list with the shared empty list instead of clearing it, since the
                // old list may belong to a built message.
                this.imageContainer_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                this.onChanged();
            } else {
                this.imageContainerBuilder_.clear();
            }
            return this;
        }

        /**
         * Shifts later entries down by one; an index outside 0 to count-1 throws.
         */
        public Builder removeImageContainer(int index) {
            if (this.imageContainerBuilder_ == null) {
                this.ensureImageContainerIsMutable();
                this.imageContainer_.remove(index);
                this.onChanged();
            } else {
                this.imageContainerBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the builder to field-builder mode; edits through the returned builder show up
         * at the next build.
         */
        public ImageContainer.Builder getImageContainerBuilder(int index) {
            return this.getImageContainerFieldBuilder().getBuilder(index);
        }

        @Override
        public ImageContainerOrBuilder getImageContainerOrBuilder(int index) {
            if (this.imageContainerBuilder_ == null) {
                return this.imageContainer_.get(index);
            }
            return (ImageContainerOrBuilder)this.imageContainerBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends ImageContainerOrBuilder> getImageContainerOrBuilderList() {
            if (this.imageContainerBuilder_ != null) {
                return this.imageContainerBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.imageContainer_);
        }

        public ImageContainer.Builder addImageContainerBuilder() {
            // Appends a new entry started from the default ImageContainer and returns its builder
            // for editing in place.
            return this.getImageContainerFieldBuilder().addBuilder(ImageContainer.getDefaultInstance());
        }

        public ImageContainer.Builder addImageContainerBuilder(int index) {
            return this.getImageContainerFieldBuilder().addBuilder(index, ImageContainer.getDefaultInstance());
        }

        public List<ImageContainer.Builder> getImageContainerBuilderList() {
            return this.getImageContainerFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<ImageContainer, ImageContainer.Builder, ImageContainerOrBuilder> getImageContainerFieldBuilder() {
            // Hands the current list and its bit-0 ownership flag to a new RepeatedFieldBuilderV3.
            // It then nulls imageContainer_ so no path reads the old list, and isClean tells the
            // field builder whether changes must be reported to a parent.
            if (this.imageContainerBuilder_ == null) {
                this.imageContainerBuilder_ = new RepeatedFieldBuilderV3<>(this.imageContainer_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                this.imageContainer_ = null;
            }
            return this.imageContainerBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
        }
    }
}

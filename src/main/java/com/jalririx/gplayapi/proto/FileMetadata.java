/*
 * Holds one immutable Protocol Buffers message with five optional scalar fields (32-bit ints at
 * field numbers 1 and 2, 64-bit ints at 3 and 5, a string at 4) and a repeated PatchDetails field
 * at number 6. Bytes are decoded by the private stream constructor, which PARSER and every
 * parseFrom overload reach. That constructor records which scalars were present in bitField0_ so
 * that writeTo, getSerializedSize, equals and hashCode act only on present fields. The nested
 * Builder holds the same values as mutable state, and buildPartial copies them into a new message.
 * Inside the builder the repeated field lives either in a plain copy-on-write list or, once nested
 * builders are asked for, in a RepeatedFieldBuilderV3, and every list method checks which of the
 * two is active.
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

public final class FileMetadata extends GeneratedMessageV3 implements FileMetadataOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message: newBuilder, toBuilder and getDefaultInstance all start from it, and
     * mergeFrom treats it as a no-op source by reference comparison.
     */
    private static final FileMetadata DEFAULT_INSTANCE = new FileMetadata();
    /**
     * Wire field numbers. Each parse tag below is this number shifted left three bits plus the
     * wire type, e.g. field 5 as a varint gives 5*8+0 = 40.
     */
    public static final int COMPRESSEDSIZE_FIELD_NUMBER = 5;
    public static final int FILETYPE_FIELD_NUMBER = 1;
    public static final int PATCHDETAILS_FIELD_NUMBER = 6;
    public static final int SIZE_FIELD_NUMBER = 3;
    public static final int SPLITID_FIELD_NUMBER = 4;

    /**
     * Builds a message by running the parsing constructor, so a decode failure surfaces with the
     * partly filled message attached to the exception; parser() returns the same object.
     */
    @Deprecated
    public static final Parser<FileMetadata> PARSER = new AbstractParser<FileMetadata>() {

        public FileMetadata parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FileMetadata(input, extensionRegistry);
        }
    };
    public static final int VERSIONCODE_FIELD_NUMBER = 2;
    /**
     * Presence bits: 1 fileType, 2 versionCode, 4 size, 8 splitId, 16 compressedSize. A has-method
     * tests its bit, so a field explicitly set to 0 still counts as present.
     */
    private int bitField0_;
    private int fileType_;
    private List<PatchDetails> patchDetails_;
    /**
     * Holds either a String or the raw ByteString read from the wire; the two split-id getters
     * convert lazily and cache the converted form here, hence volatile.
     */
    private volatile Object splitId_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    private long compressedSize_;
    private long size_;
    private int versionCode_;

    /**
     * Used only by Builder.buildPartial, which then fills the fields and presence bits directly.
     */
    private FileMetadata(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Gives the repeated field an immutable empty list so readers never see null, even when
     * parsing stops before any element is read.
     */
    private FileMetadata() {
        this.memoizedIsInitialized = -1;
        this.splitId_ = "";
        this.patchDetails_ = Collections.emptyList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FileMetadata();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until end of input. Present scalars set their bit, while unrecognised
     * tags are kept in an unknown-field set so they are written back out unchanged.
     */
    private FileMetadata(CodedInputStream input,
                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        // Local bit 32 records whether patchDetails_ has been swapped for a fresh ArrayList during
        // this parse, so the list is created once and frozen at the end.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at end of input or at the end of an enclosing length
                    // limit, which ends the loop.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        // Tag 8 = field 1 with varint wire type. A repeated scalar tag overwrites
                        // the earlier value, so the last occurrence wins.
                        this.bitField0_ |= 1;
                        this.fileType_ = input.readInt32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.versionCode_ = input.readInt32();
                    } else if (tag == 24) {
                        this.bitField0_ |= 4;
                        this.size_ = input.readInt64();
                    } else if (tag == 34) {
                        // Tag 34 = field 4 (4*8+2), length-delimited. The bytes are stored
                        // undecoded; UTF-8 conversion is deferred to getSplitId.
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 8;
                        this.splitId_ = bs;
                    } else if (tag == 40) {
                        this.bitField0_ |= 16;
                        this.compressedSize_ = input.readInt64();
                    } else if (tag == 50) {
                        // The first element swaps the shared empty list for a private ArrayList;
                        // later elements reuse it.
                        if ((mutable_bitField0_ & 32) == 0) {
                            this.patchDetails_ = new ArrayList<>();
                            mutable_bitField0_ |= 32;
                        }
                        this.patchDetails_.add(input.readMessage(PatchDetails.PARSER, extensionRegistry));
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this to the exception lets callers recover what was parsed before
                    // the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 32) != 0) {
                    this.patchDetails_ = Collections.unmodifiableList(this.patchDetails_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Freezes the list only if this parse created it; otherwise the field still holds the
        // immutable empty list from the default constructor.
        if ((mutable_bitField0_ & 32) != 0) {
            this.patchDetails_ = Collections.unmodifiableList(this.patchDetails_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_FileMetadata_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_FileMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(FileMetadata.class, FileMetadata.Builder.class);
    }

    public boolean hasFileType() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getFileType() {
        return this.fileType_;
    }

    public boolean hasVersionCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public int getVersionCode() {
        return this.versionCode_;
    }

    public boolean hasSize() {
        return (this.bitField0_ & 4) != 0;
    }

    public long getSize() {
        return this.size_;
    }

    public boolean hasSplitId() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 on each call. The String is cached only when the bytes are
     * valid UTF-8, so invalid bytes stay intact for getSplitIdBytes and re-serialisation.
     */
    public String getSplitId() {
        Object ref = this.splitId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.splitId_ = s;
        }
        return s;
    }

    /**
     * Encodes a cached String once and keeps the ByteString in its place, so later byte calls and
     * serialisation reuse it.
     */
    public ByteString getSplitIdBytes() {
        Object ref = this.splitId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.splitId_ = b;
        return b;
    }

    public boolean hasCompressedSize() {
        return (this.bitField0_ & 16) != 0;
    }

    public long getCompressedSize() {
        return this.compressedSize_;
    }

    /**
     * Both list getters return the stored list itself. It is either the shared empty list or a
     * list frozen after parsing or building, so callers cannot change it.
     */
    public List<PatchDetails> getPatchDetailsList() {
        return this.patchDetails_;
    }

    public List<? extends PatchDetailsOrBuilder> getPatchDetailsOrBuilderList() {
        return this.patchDetails_;
    }

    public int getPatchDetailsCount() {
        return this.patchDetails_.size();
    }

    public PatchDetails getPatchDetails(int index) {
        return this.patchDetails_.get(index);
    }

    public PatchDetailsOrBuilder getPatchDetailsOrBuilder(int index) {
        return this.patchDetails_.get(index);
    }

    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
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

    /**
     * Writes present scalars in ascending field order, then each PatchDetails as a
     * length-delimited field 6, then any unknown fields last. Unknown fields that arrived between
     * known ones therefore move to the end.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.fileType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.versionCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.size_);
        }
        if ((this.bitField0_ & 8) != 0) {
            GeneratedMessageV3.writeString(output, 4, this.splitId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.compressedSize_);
        }
        for (int i = 0; i < this.patchDetails_.size(); i++) {
            output.writeMessage(6, this.patchDetails_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed. The result is cached because the message is
     * immutable, and writing nested messages asks for their sizes again.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) != 0) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.fileType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.versionCode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.size_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += GeneratedMessageV3.computeStringSize(4, this.splitId_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeInt64Size(5, this.compressedSize_);
        }
        for (int i = 0; i < this.patchDetails_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, this.patchDetails_.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Presence is compared before value, so a message with fileType set to 0 is not equal to one
     * without fileType. Lists and unknown fields must also match.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileMetadata)) {
            return super.equals(obj);
        }
        FileMetadata other = (FileMetadata) obj;
        if (hasFileType() != other.hasFileType()) {
            return false;
        }
        if ((hasFileType() && getFileType() != other.getFileType()) || hasVersionCode() != other.hasVersionCode()) {
            return false;
        }
        if ((hasVersionCode() && getVersionCode() != other.getVersionCode()) || hasSize() != other.hasSize()) {
            return false;
        }
        if ((hasSize() && getSize() != other.getSize()) || hasSplitId() != other.hasSplitId()) {
            return false;
        }
        if ((hasSplitId() && !getSplitId().equals(other.getSplitId())) || hasCompressedSize() != other.hasCompressedSize()) {
            return false;
        }
        if ((hasCompressedSize() && getCompressedSize() != other.getCompressedSize()) || !getPatchDetailsList().equals(other.getPatchDetailsList()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * A memoized value of 0 means not computed; a real hash of 0 is just recomputed on each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Each present field mixes in its field number and value as 53*(37*hash+number)+value. For
        // example, only fileType=7 present gives 53*(37*h+1)+7, where h is the seed from this
        // line.
        int hash = (19 * 41) + getDescriptor().hashCode();
        if (hasFileType()) {
            hash = (53 * ((37 * hash) + 1)) + getFileType();
        }
        if (hasVersionCode()) {
            hash = (53 * ((37 * hash) + 2)) + getVersionCode();
        }
        if (hasSize()) {
            hash = (53 * ((37 * hash) + 3)) + Internal.hashLong(getSize());
        }
        if (hasSplitId()) {
            hash = (53 * ((37 * hash) + 4)) + getSplitId().hashCode();
        }
        if (hasCompressedSize()) {
            hash = (53 * ((37 * hash) + 5)) + Internal.hashLong(getCompressedSize());
        }
        if (getPatchDetailsCount() > 0) {
            hash = (53 * ((37 * hash) + 6)) + getPatchDetailsList().hashCode();
        }
        // Unknown fields feed into the hash as well, which keeps it consistent with equals.
        int hash2 = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash2;
        return hash2;
    }

    public static FileMetadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FileMetadata parseFrom(ByteBuffer data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FileMetadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FileMetadata parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FileMetadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FileMetadata parseFrom(byte[] data,
                                         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads route through parseWithIOException so plain I/O errors reach the caller as
     * IOException instead of wrapped protocol errors.
     */
    public static FileMetadata parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FileMetadata parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * sit back to back in one stream.
     */
    public static FileMetadata parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FileMetadata parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FileMetadata parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FileMetadata parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // A builder from the default instance starts empty, because toBuilder skips the merge for
        // it.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FileMetadata prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Any other message is copied into a fresh builder through mergeFrom, so changes to the
        // builder never reach this instance.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent-linked builder reports its edits to an enclosing builder so the outer message
     * gets rebuilt.
     */
    protected Builder newBuilderForType(BuilderParent parent) {
        return new Builder(parent);
    }

    public static FileMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FileMetadata> parser() {
        return PARSER;
    }

    public Parser<FileMetadata> getParserForType() {
        return PARSER;
    }

    public FileMetadata getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. bitField0_ uses the same presence bits, plus bit 32,
     * which means patchDetails_ is a private mutable list that this builder may change in place.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FileMetadataOrBuilder {
        private int bitField0_;
        private long compressedSize_;
        private int fileType_;
        /**
         * Null while the repeated field is kept in patchDetails_. Once created it owns the
         * elements and patchDetails_ is set to null, and it stays in use until the builder is
         * discarded.
         */
        private RepeatedFieldBuilderV3<PatchDetails, PatchDetails.Builder, PatchDetailsOrBuilder> patchDetailsBuilder_;
        private List<PatchDetails> patchDetails_;
        private Object splitId_;
        private long size_;
        private int versionCode_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_FileMetadata_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_FileMetadata_fieldAccessorTable.ensureFieldAccessorsInitialized(FileMetadata.class, Builder.class);
        }

        /**
         * Starts with the shared empty list and bit 32 clear, so the first add copies before
         * writing.
         */
        private Builder() {
            this.splitId_ = "";
            this.patchDetails_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.splitId_ = "";
            this.patchDetails_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * When the library-wide flag is set, the builder skips the plain-list mode and creates the
         * field builder at once.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getPatchDetailsFieldBuilder();
            }
        }

        /**
         * Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8, -17 is ~16.
         * The value is also reset so that a stale value never shows through a getter.
         */
        public Builder clear() {
            super.clear();
            this.fileType_ = 0;
            this.bitField0_ &= -2;
            this.versionCode_ = 0;
            this.bitField0_ &= -3;
            this.size_ = 0;
            this.bitField0_ &= -5;
            this.splitId_ = "";
            this.bitField0_ &= -9;
            this.compressedSize_ = 0;
            this.bitField0_ &= -17;
            // In field-builder mode the elements are cleared inside that builder, since
            // patchDetails_ is null there.
            if (this.patchDetailsBuilder_ == null) {
                this.patchDetails_ = Collections.emptyList();
                this.bitField0_ &= -33;
            } else {
                this.patchDetailsBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_FileMetadata_descriptor;
        }

        public FileMetadata getDefaultInstanceForType() {
            return FileMetadata.getDefaultInstance();
        }

        /**
         * The message declares no required fields, so the check on a fresh result passes and the
         * exception branch is never reached from here.
         */
        public FileMetadata build() {
            FileMetadata result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies values and recomputes presence bits for the new message. The builder stays usable
         * afterwards and may share its frozen list with the result.
         */
        public FileMetadata buildPartial() {
            FileMetadata result = new FileMetadata(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.fileType_ = this.fileType_;
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.versionCode_ = this.versionCode_;
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 4) != 0) {
                result.size_ = this.size_;
                to_bitField0_ |= 4;
            }
            if ((from_bitField0_ & 8) != 0) {
                to_bitField0_ |= 8;
            }
            // Copied even when bit 8 is clear; the result then holds whatever the builder holds,
            // which is the default value after construction or a clear.
            result.splitId_ = this.splitId_;
            if ((from_bitField0_ & 16) != 0) {
                result.compressedSize_ = this.compressedSize_;
                to_bitField0_ |= 16;
            }
            // In list mode the list is frozen and bit 32 cleared, so builder and message can share
            // it. The next builder mutation then copies it first and leaves the built message
            // untouched.
            if (this.patchDetailsBuilder_ == null) {
                if ((this.bitField0_ & 32) != 0) {
                    this.patchDetails_ = Collections.unmodifiableList(this.patchDetails_);
                    this.bitField0_ &= -33;
                }
                result.patchDetails_ = this.patchDetails_;
            } else {
                result.patchDetails_ = this.patchDetailsBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Other FileMetadata instances take the typed path below; any other message type falls
         * back to the descriptor-based merge in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof FileMetadata) {
                return mergeFrom((FileMetadata) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Scalars present in other overwrite this builder's values and absent ones leave them
         * alone. Split id copies the raw String or ByteString without decoding it, and
         * PatchDetails elements are appended, not replaced.
         */
        public Builder mergeFrom(FileMetadata other) {
            if (other == FileMetadata.getDefaultInstance()) {
                return this;
            }
            if (other.hasFileType()) {
                setFileType(other.getFileType());
            }
            if (other.hasVersionCode()) {
                setVersionCode(other.getVersionCode());
            }
            if (other.hasSize()) {
                setSize(other.getSize());
            }
            if (other.hasSplitId()) {
                this.bitField0_ |= 8;
                this.splitId_ = other.splitId_;
                onChanged();
            }
            if (other.hasCompressedSize()) {
                setCompressedSize(other.getCompressedSize());
            }
            // If this builder's list is empty it simply adopts other's immutable list with bit 32
            // cleared, avoiding a copy until the next mutation; otherwise it copies first and
            // appends.
            if (this.patchDetailsBuilder_ == null) {
                if (!other.patchDetails_.isEmpty()) {
                    if (this.patchDetails_.isEmpty()) {
                        this.patchDetails_ = other.patchDetails_;
                        this.bitField0_ &= -33;
                    } else {
                        ensurePatchDetailsIsMutable();
                        this.patchDetails_.addAll(other.patchDetails_);
                    }
                    onChanged();
                }
            } else if (!other.patchDetails_.isEmpty()) {
                // An empty field builder is discarded and replaced by other's list, then created
                // again only when the library flag forces field builders.
                if (this.patchDetailsBuilder_.isEmpty()) {
                    this.patchDetailsBuilder_.dispose();
                    this.patchDetailsBuilder_ = null;
                    this.patchDetails_ = other.patchDetails_;
                    this.bitField0_ &= -33;
                    this.patchDetailsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPatchDetailsFieldBuilder() : null;
                } else {
                    this.patchDetailsBuilder_.addAllMessages(other.patchDetails_);
                }
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The stream is parsed into a separate message first, then merged, so values already in
         * this builder are overwritten only by fields that were read.
         */
        public Builder mergeFrom(CodedInputStream input,
                                 ExtensionRegistryLite extensionRegistry) throws IOException {
            FileMetadata parsedMessage = null;
            try {
                parsedMessage = FileMetadata.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (FileMetadata) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on a decode error alike. Fields read before an error are
                // still merged into this builder before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public boolean hasFileType() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getFileType() {
            return this.fileType_;
        }

        public Builder setFileType(int value) {
            this.bitField0_ |= 1;
            this.fileType_ = value;
            onChanged();
            return this;
        }

        public Builder clearFileType() {
            this.bitField0_ &= -2;
            this.fileType_ = 0;
            onChanged();
            return this;
        }

        public boolean hasVersionCode() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getVersionCode() {
            return this.versionCode_;
        }

        public Builder setVersionCode(int value) {
            this.bitField0_ |= 2;
            this.versionCode_ = value;
            onChanged();
            return this;
        }

        public Builder clearVersionCode() {
            this.bitField0_ &= -3;
            this.versionCode_ = 0;
            onChanged();
            return this;
        }

        public boolean hasSize() {
            return (this.bitField0_ & 4) != 0;
        }

        public long getSize() {
            return this.size_;
        }

        public Builder setSize(long value) {
            this.bitField0_ |= 4;
            this.size_ = value;
            onChanged();
            return this;
        }

        public Builder clearSize() {
            this.bitField0_ &= -5;
            this.size_ = 0L;
            onChanged();
            return this;
        }

        public boolean hasSplitId() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getSplitId() {
            Object ref = this.splitId_;
            if (ref instanceof String) {
                return  (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.splitId_ = s;
            }
            return s;
        }

        public ByteString getSplitIdBytes() {
            Object ref = this.splitId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.splitId_ = b;
            return b;
        }

        /**
         * Null is rejected up front. A String is stored as is and converted to bytes only when
         * getSplitIdBytes or serialisation needs it.
         */
        public Builder setSplitId(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.splitId_ = value;
            onChanged();
            return this;
        }

        /**
         * Restores the default instance's value rather than leaving the old one, because
         * buildPartial copies splitId_ whether or not bit 8 is set.
         */
        public Builder clearSplitId() {
            this.bitField0_ &= -9;
            this.splitId_ = FileMetadata.getDefaultInstance().getSplitId();
            onChanged();
            return this;
        }

        /**
         * Bytes are stored without a UTF-8 check; getSplitId later decodes them and caches a
         * String only if they are valid.
         */
        public Builder setSplitIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.splitId_ = value;
            onChanged();
            return this;
        }

        public boolean hasCompressedSize() {
            return (this.bitField0_ & 16) != 0;
        }

        public long getCompressedSize() {
            return this.compressedSize_;
        }

        public Builder setCompressedSize(long value) {
            this.bitField0_ |= 16;
            this.compressedSize_ = value;
            onChanged();
            return this;
        }

        public Builder clearCompressedSize() {
            this.bitField0_ &= -17;
            this.compressedSize_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write step: while bit 32 is clear the list may be shared with a built message or
         * with another message's list, so it is copied into a new ArrayList before any change.
         */
        private void ensurePatchDetailsIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
                this.patchDetails_ = new ArrayList<>(this.patchDetails_);
                this.bitField0_ |= 32;
            }
        }

        /**
         * In list mode the caller gets a read-only view over the live list, so later adds show
         * through it.
         */
        public List<PatchDetails> getPatchDetailsList() {
            if (this.patchDetailsBuilder_ == null) {
                return Collections.unmodifiableList(this.patchDetails_);
            }
            return this.patchDetailsBuilder_.getMessageList();
        }

        public int getPatchDetailsCount() {
            if (this.patchDetailsBuilder_ == null) {
                return this.patchDetails_.size();
            }
            return this.patchDetailsBuilder_.getCount();
        }

        public PatchDetails getPatchDetails(int index) {
            if (this.patchDetailsBuilder_ == null) {
                return this.patchDetails_.get(index);
            }
            return this.patchDetailsBuilder_.getMessage(index);
        }

        /**
         * Index rules are those of List.set, so an index outside 0..count-1 throws. The builder
         * overload calls build() on the given builder, storing a snapshot of it.
         */
        public Builder setPatchDetails(int index, PatchDetails value) {
            if (this.patchDetailsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePatchDetailsIsMutable();
                this.patchDetails_.set(index, value);
                onChanged();
            } else {
                this.patchDetailsBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setPatchDetails(int index, PatchDetails.Builder builderForValue) {
            if (this.patchDetailsBuilder_ == null) {
                ensurePatchDetailsIsMutable();
                this.patchDetails_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.patchDetailsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addPatchDetails(PatchDetails value) {
            if (this.patchDetailsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePatchDetailsIsMutable();
                this.patchDetails_.add(value);
                onChanged();
            } else {
                this.patchDetailsBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addPatchDetails(int index, PatchDetails value) {
            if (this.patchDetailsBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePatchDetailsIsMutable();
                this.patchDetails_.add(index, value);
                onChanged();
            } else {
                this.patchDetailsBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addPatchDetails(PatchDetails.Builder builderForValue) {
            if (this.patchDetailsBuilder_ == null) {
                ensurePatchDetailsIsMutable();
                this.patchDetails_.add(builderForValue.build());
                onChanged();
            } else {
                this.patchDetailsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addPatchDetails(int index, PatchDetails.Builder builderForValue) {
            if (this.patchDetailsBuilder_ == null) {
                ensurePatchDetailsIsMutable();
                this.patchDetails_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.patchDetailsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * The library addAll helper is given the mutable list produced by the line before, which
         * is why that call must come first.
         */
        public Builder addAllPatchDetails(Iterable<? extends PatchDetails> values) {
            if (this.patchDetailsBuilder_ == null) {
                ensurePatchDetailsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.patchDetails_);
                onChanged();
            } else {
                this.patchDetailsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Returning to the shared empty list also clears bit 32, so the next add copies again.
         */
        public Builder clearPatchDetails() {
            if (this.patchDetailsBuilder_ == null) {
                this.patchDetails_ = Collections.emptyList();
                this.bitField0_ &= -33;
                onChanged();
            } else {
                this.patchDetailsBuilder_.clear();
            }
            return this;
        }

        public Builder removePatchDetails(int index) {
            if (this.patchDetailsBuilder_ == null) {
                ensurePatchDetailsIsMutable();
                this.patchDetails_.remove(index);
                onChanged();
            } else {
                this.patchDetailsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Getting a nested builder switches the builder into field-builder mode for good, so edits
         * made through the returned builder show up in the next build.
         */
        public PatchDetails.Builder getPatchDetailsBuilder(int index) {
            return getPatchDetailsFieldBuilder().getBuilder(index);
        }

        public PatchDetailsOrBuilder getPatchDetailsOrBuilder(int index) {
            if (this.patchDetailsBuilder_ == null) {
                return this.patchDetails_.get(index);
            }
            return this.patchDetailsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends PatchDetailsOrBuilder> getPatchDetailsOrBuilderList() {
            if (this.patchDetailsBuilder_ != null) {
                return this.patchDetailsBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.patchDetails_);
        }

        public PatchDetails.Builder addPatchDetailsBuilder() {
            return getPatchDetailsFieldBuilder().addBuilder(PatchDetails.getDefaultInstance());
        }

        public PatchDetails.Builder addPatchDetailsBuilder(int index) {
            return getPatchDetailsFieldBuilder().addBuilder(index, PatchDetails.getDefaultInstance());
        }

        public List<PatchDetails.Builder> getPatchDetailsBuilderList() {
            return getPatchDetailsFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to a new RepeatedFieldBuilderV3, telling it whether the list is
         * privately owned (bit 32) so it knows whether to copy before changing it.
         */
        private RepeatedFieldBuilderV3<PatchDetails, PatchDetails.Builder, PatchDetailsOrBuilder> getPatchDetailsFieldBuilder() {
            if (this.patchDetailsBuilder_ == null) {
                // patchDetails_ is nulled right after, so every list method must check
                // patchDetailsBuilder_ first, as each one above does.
                this.patchDetailsBuilder_ = new RepeatedFieldBuilderV3<>(this.patchDetails_, (this.bitField0_ & 32) != 0, getParentForChildren(), isClean());
                this.patchDetails_ = null;
            }
            return this.patchDetailsBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Unknown fields from a merged message are combined with those already held, not replaced.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}

/*
 * Holds an optional library identifier and two repeated string lists, package names to add and
 * package names to remove, as a protocol buffer message with its own parser, serializer and
 * builder. Bytes enter through PARSER, whose parsePartialFrom runs the stream constructor to fill
 * the fields. A Builder collects values and buildPartial hands them to a new read-only message,
 * while writeTo and getSerializedSize turn a message back into bytes. Each string is kept either
 * as a Java String or as raw UTF-8 bytes and converted on first access. Serialized size and hash
 * code are cached after their first computation.
 */
package com.quatetix.gplayapi;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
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

/**
 * A message is not changed after construction: it comes from DEFAULT_INSTANCE, from the parsing
 * constructor or from Builder.buildPartial. Its lists are unmodifiable views, the shared empty
 * constant or lists supplied by a builder.
 */
public final class ModifyLibraryRequest extends
        GeneratedMessageV3 implements
        ModifyLibraryRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Bit 1 records that libraryId was set. A present empty string can then be told apart from an
     * absent field, both in hasLibraryId and in writeTo.
     */
    private int bitField0_;
    public static final int LIBRARYID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, and the getters swap one form for the other. The
     * field is volatile so that a swap made by one thread is published whole to others; both forms
     * hold the same text.
     */
    private volatile Object libraryId_;
    public static final int ADDPACKAGENAME_FIELD_NUMBER = 2;
    /**
     * Holds LazyStringArrayList.EMPTY when no element was read or built; otherwise an unmodifiable
     * view or a list handed over by a builder.
     */
    private LazyStringList addPackageName_;
    public static final int REMOVEPACKAGENAME_FIELD_NUMBER = 3;
    private LazyStringList removePackageName_;
    /**
     * Caches the result of isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;

    /**
     * Used only by Builder.buildPartial, which assigns every field and the presence bits right
     * after this call.
     */
    private ModifyLibraryRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Gives the defaults: an empty identifier, which is absent because no bit is set, and both
     * lists sharing the empty constant instead of allocating.
     */
    private ModifyLibraryRequest() {
        this.memoizedIsInitialized = -1;
        this.libraryId_ = "";
        this.addPackageName_ = LazyStringArrayList.EMPTY;
        this.removePackageName_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Returns a blank message with the same defaults as the no-argument constructor.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ModifyLibraryRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until the input ends or a tag asks to stop. A field that appears more than once
     * gives a last-wins libraryId, while the two lists append. Any tag not known here is kept in
     * the unknown field set so that writeTo can emit it again.
     */
    private ModifyLibraryRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // The extension registry must not be null; it is rejected before any byte is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        } else {
            com.google.protobuf.UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 2 and bit 4 record that the add list and the remove list were replaced by a
            // private growable list during this parse. The finally block then knows which lists to
            // seal.
            int mutableBits = 0;
            try {
                while (!done) {
                    // A tag packs field number and wire type as number << 3 | type. Field 1 with
                    // length-delimited type 2 gives 8 + 2 = 10, field 2 gives 18 and field 3 gives
                    // 26.
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // The bytes are stored without a UTF-8 check; getLibraryId decodes them
                        // later. A second occurrence of field 1 overwrites the first.
                        case 10: {
                            ByteString bytes = codedInputStream.readBytes();
                            bitField0_ |= 1;
                            libraryId_ = bytes;
                            break;
                        }
                        case 18: {
                            ByteString bytes = codedInputStream.readBytes();
                            // The first element swaps the shared empty constant for a fresh list.
                            // Adding to the constant itself is not allowed. For example, input
                            // 0x12 0x01 'a' 0x12 0x01 'b' yields the list ["a", "b"].
                            if ((mutableBits & 2) == 0) {
                                addPackageName_ = new LazyStringArrayList();
                                mutableBits |= 2;
                            }
                            addPackageName_.add(bytes);
                            break;
                        }
                        case 26: {
                            ByteString bytes = codedInputStream.readBytes();
                            if ((mutableBits & 4) == 0) {
                                removePackageName_ = new LazyStringArrayList();
                                mutableBits |= 4;
                            }
                            removePackageName_.add(bytes);
                            break;
                        }
                        // parseUnknownField stores an unrecognized field into the unknown-field
                        // builder and returns true. When it returns false, the tag ends this
                        // message and the loop stops.
                        default:
                            if (parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Attaching this half-filled message lets a caller such as Builder.mergeFrom
                // recover the fields read before the error.
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException ioException) {
                // Any other I/O failure is wrapped so that callers only see
                // InvalidProtocolBufferException, again carrying the partial message.
                throw (new InvalidProtocolBufferException(ioException)).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing fails, so a partial message handed out through the
                // exception also has read-only lists and a built unknown-field set.
                if ((mutableBits & 2) != 0) {
                    addPackageName_ = addPackageName_.
                            getUnmodifiableView();
                }
                if ((mutableBits & 4) != 0) {
                    removePackageName_ = removePackageName_.
                            getUnmodifiableView();
                }
                // Fields kept here are written back at the end of writeTo, so a
                // parse-and-serialize round trip keeps fields this class does not define.
                unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_ModifyLibraryRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyLibraryRequest.class, ModifyLibraryRequest.Builder.class);
    }

    /**
     * True only when field 1 was read from the input or set on the builder, even if its value is
     * an empty string.
     */
    public boolean hasLibraryId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 on first access. It caches the String only when the bytes are
     * valid UTF-8. Invalid bytes are decoded again on every call and the raw bytes stay stored, so
     * writeTo still emits the original bytes.
     */
    public String getLibraryId() {
        Object object = libraryId_;
        if (object instanceof String) {
            return (String)object;
        } else {
            ByteString bytestring = (ByteString)object;
            String s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                libraryId_ = s;
            }

            return s;
        }
    }

    /**
     * The reverse of getLibraryId: a stored String is encoded once and the ByteString replaces it.
     * Later byte requests and writeTo then skip the encoding.
     */
    public ByteString getLibraryIdBytes() {
        Object object = libraryId_;
        if (object instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String)object);
            libraryId_ = bytestring;
            return bytestring;
        } else {
            return (ByteString)object;
        }
    }

    /**
     * Returns the stored list itself without copying. After parsing or building it is an
     * unmodifiable view or the shared empty constant.
     */
    public ProtocolStringList getAddPackageNameList() {
        return addPackageName_;
    }

    public int getAddPackageNameCount() {
        return addPackageName_.size();
    }

    /**
     * The index must lie in 0 to count minus 1; the list's own range check rejects other values.
     */
    public String getAddPackageName(int i) {
        return addPackageName_.get(i);
    }

    /**
     * Returns the element as UTF-8 bytes; LazyStringArrayList keeps either form per element.
     */
    public ByteString getAddPackageNameBytes(int i) {
        return addPackageName_.getByteString(i);
    }

    public ProtocolStringList getRemovePackageNameList() {
        return removePackageName_;
    }

    public int getRemovePackageNameCount() {
        return removePackageName_.size();
    }

    public String getRemovePackageName(int i) {
        return removePackageName_.get(i);
    }

    public ByteString getRemovePackageNameBytes(int i) {
        return removePackageName_.getByteString(i);
    }

    /**
     * No field of this message is required, so the first call records 1 and every call returns
     * true.
     */
    public final boolean isInitialized() {
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes field 1 only when its presence bit is set, then each list element as its own field 2
     * or field 3 entry in list order, then the unknown fields. getRaw passes whichever form is
     * stored, so no String is decoded just to be written.
     */
    public void writeTo(CodedOutputStream codedoutputstream) throws IOException {
        if ((bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(codedoutputstream, 1, libraryId_);
        }
        for (int i = 0; i < addPackageName_.size(); i++) {
            GeneratedMessageV3.writeString(codedoutputstream, 2, addPackageName_.getRaw(i));
        }

        for (int i = 0; i < removePackageName_.size(); i++) {
            GeneratedMessageV3.writeString(codedoutputstream, 3, removePackageName_.getRaw(i));
        }

        unknownFields.writeTo(codedoutputstream);
    }

    /**
     * Cached in memoizedSize because a message does not change. Each list element costs one tag
     * byte, the "* 1" terms, since tags 18 and 26 fit in one byte, plus its length prefix and
     * data. For example, an add list of ["ab"] adds 1 + 1 + 2 = 4 bytes.
     */
    public int getSerializedSize() {
        int cached = memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((bitField0_ & 1) != 0) {
            size += GeneratedMessageV3.computeStringSize(1, libraryId_);
        }
        int addSize = 0;
        for (int index = 0; index < addPackageName_.size(); index++) {
            addSize += computeStringSizeNoTag(addPackageName_.getRaw(index));
        }
        // getAddPackageNameList().size() equals addPackageName_.size() here because the message
        // getter returns the same list.
        size = size + addSize + getAddPackageNameList().size() * 1;
        int removeSize = 0;
        for (int index = 0; index < removePackageName_.size(); index++) {
            removeSize += computeStringSizeNoTag(removePackageName_.getRaw(index));
        }
        size = size + removeSize + getRemovePackageNameList().size() * 1 + unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares presence first, so an absent libraryId and a set empty libraryId differ. Next come
     * the identifier text, both lists in order, and the unknown fields. Objects of other types go
     * to the superclass comparison.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof ModifyLibraryRequest)) {
            return super.equals(object);
        } else {
            ModifyLibraryRequest modifylibraryrequest = (ModifyLibraryRequest)object;
            if (hasLibraryId() != modifylibraryrequest.hasLibraryId()) {
                return false;
            } else if (hasLibraryId() && !getLibraryId().equals(modifylibraryrequest.getLibraryId())) {
                return false;
            } else if (!getAddPackageNameList().equals(modifylibraryrequest.getAddPackageNameList())) {
                return false;
            } else if (!getRemovePackageNameList().equals(modifylibraryrequest.getRemovePackageNameList())) {
                return false;
            } else {
                return unknownFields.equals(modifylibraryrequest.unknownFields);
            }
        }
    }

    /**
     * Uses the same inputs as equals, so equal messages hash alike. The result is cached in
     * memoizedHashCode, where 0 means not computed; a real hash of 0 is therefore recomputed on
     * each call. A list adds to the hash only when it is non-empty.
     */
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasLibraryId()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getLibraryId().hashCode();
        }
        if (getAddPackageNameCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + getAddPackageNameList().hashCode();
        }
        if (getRemovePackageNameCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + getRemovePackageNameList().hashCode();
        }
        hash = 29 * hash + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which runs the stream constructor and
     * reports malformed input as InvalidProtocolBufferException.
     */
    public static ModifyLibraryRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static ModifyLibraryRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static ModifyLibraryRequest parseFrom(ByteString bytestring) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytestring);
    }

    public static ModifyLibraryRequest parseFrom(ByteString bytestring, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytestring, extensionRegistryLite);
    }

    public static ModifyLibraryRequest parseFrom(byte data[]) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ModifyLibraryRequest parseFrom(byte data[], ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * The stream variants go through parseWithIOException, so a failure reading the stream reaches
     * the caller as a plain IOException rather than a wrapped one.
     */
    public static ModifyLibraryRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseWithIOException(PARSER, inputStream);
    }

    public static ModifyLibraryRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Delimited parsing first reads a varint length and then reads exactly that many bytes as one
     * message, so several messages can follow each other on one stream.
     */
    public static ModifyLibraryRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ModifyLibraryRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ModifyLibraryRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseWithIOException(PARSER, codedInputStream);
    }

    public static ModifyLibraryRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.<ModifyLibraryRequest>parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public ModifyLibraryRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, whose toBuilder returns an empty Builder without merging
     * anything.
     */
    public static ModifyLibraryRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the given message's set fields, list contents and unknown fields into a fresh
     * Builder.
     */
    public static ModifyLibraryRequest.Builder newBuilder(ModifyLibraryRequest modifylibraryrequest) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(modifylibraryrequest);
    }

    /**
     * The default instance has nothing to copy, so it skips mergeFrom. Any other message is merged
     * into the new builder field by field.
     */
    public ModifyLibraryRequest.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ?
                new ModifyLibraryRequest.Builder() : new ModifyLibraryRequest.Builder().mergeFrom(this);
    }

    /**
     * Gives a builder tied to a parent, so that onChanged in this builder reports edits upward.
     */
    protected ModifyLibraryRequest.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent builderparent) {
        return new ModifyLibraryRequest.Builder(builderparent);
    }

    public static ModifyLibraryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ModifyLibraryRequest> parser() {
        return PARSER;
    }

    public Parser<ModifyLibraryRequest> getParserForType() {
        return PARSER;
    }

    public ModifyLibraryRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Collects field values across calls and turns them into a message in buildPartial. Each list
     * is copy-on-write: bits 2 and 4 of bitField0_ show whether the builder owns a private
     * growable copy or shares a list it must not change.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ModifyLibraryRequest.Builder>
            implements ModifyLibraryRequestOrBuilder {
        /**
         * Bit 1 is libraryId presence, copied into the message. Bit 2 and bit 4 mean the add list
         * or the remove list is this builder's own mutable copy; they are never passed to the
         * message.
         */
        private int bitField0_;
        private Object libraryId_;
        private LazyStringList addPackageName_;
        private LazyStringList removePackageName_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ModifyLibraryRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyLibraryRequest.class, ModifyLibraryRequest.Builder.class);
        }

        /**
         * Lists start on the shared empty constant with their own-copy bits clear, so the first
         * add copies before writing.
         */
        private Builder() {
            libraryId_ = "";
            addPackageName_ = LazyStringArrayList.EMPTY;
            removePackageName_ = LazyStringArrayList.EMPTY;
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderparent) {
            super(builderparent);
            libraryId_ = "";
            addPackageName_ = LazyStringArrayList.EMPTY;
            removePackageName_ = LazyStringArrayList.EMPTY;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (ModifyLibraryRequest.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and clears all three bits. ANDing with -2, -3 and -5
         * clears bit 1, 2 and 4 respectively, since each is the complement of that bit.
         */
        public ModifyLibraryRequest.Builder clear() {
            super.clear();
            libraryId_ = "";
            bitField0_ &= -2;
            addPackageName_ = LazyStringArrayList.EMPTY;
            bitField0_ &= -3;
            removePackageName_ = LazyStringArrayList.EMPTY;
            bitField0_ &= -5;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
        }

        public ModifyLibraryRequest getDefaultInstanceForType() {
            return ModifyLibraryRequest.getDefaultInstance();
        }

        /**
         * isInitialized on the message always returns true here, so this check never throws in
         * practice.
         */
        public ModifyLibraryRequest build() {
            ModifyLibraryRequest modifylibraryrequest = buildPartial();
            if (!modifylibraryrequest.isInitialized()) {
                throw newUninitializedMessageException(modifylibraryrequest);
            } else {
                return modifylibraryrequest;
            }
        }

        /**
         * Only the presence bit is passed on: bit 1 of the builder becomes bit 1 of the message,
         * and the list bits stay behind.
         */
        public ModifyLibraryRequest buildPartial() {
            ModifyLibraryRequest modifylibraryrequest = new ModifyLibraryRequest(this);
            int fromBits = bitField0_;
            int toBits = 0;
            if ((fromBits & 1) != 0) {
                toBits |= 1;
            }
            // The identifier is shared as is; both String and ByteString cannot be changed.
            modifylibraryrequest.libraryId_ = libraryId_;
            // An owned list is sealed as an unmodifiable view and its own-copy bit cleared. The
            // built message then shares it read-only, and any later builder edit first copies it
            // instead of changing the message.
            if ((bitField0_ & 2) != 0) {
                addPackageName_ = addPackageName_.getUnmodifiableView();
                bitField0_ &= -3;
            }
            modifylibraryrequest.addPackageName_ = addPackageName_;
            if ((bitField0_ & 4) != 0) {
                removePackageName_ = removePackageName_.getUnmodifiableView();
                bitField0_ &= -5;
            }
            modifylibraryrequest.removePackageName_ = removePackageName_;
            modifylibraryrequest.bitField0_ = toBits;
            onBuilt();
            return modifylibraryrequest;
        }

        public ModifyLibraryRequest.Builder clone() {
            return super.clone();
        }

        public ModifyLibraryRequest.Builder setField(
                Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.setField(fielddescriptor, obj);
        }

        public ModifyLibraryRequest.Builder clearField(Descriptors.FieldDescriptor fielddescriptor) {
            return super.clearField(fielddescriptor);
        }

        public ModifyLibraryRequest.Builder clearOneof(
                Descriptors.OneofDescriptor oneofdescriptor) {
            return super.clearOneof(oneofdescriptor);
        }

        public ModifyLibraryRequest.Builder setRepeatedField(
                Descriptors.FieldDescriptor fielddescriptor, int i, Object obj) {
            return super.setRepeatedField(fielddescriptor, i, obj);
        }

        public ModifyLibraryRequest.Builder addRepeatedField(
                Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.addRepeatedField(fielddescriptor, obj);
        }

        /**
         * A message of this exact type takes the field-aware path below; any other message goes to
         * the generic descriptor-based merge.
         */
        public ModifyLibraryRequest.Builder mergeFrom(Message message) {
            if (message instanceof ModifyLibraryRequest) {
                return mergeFrom((ModifyLibraryRequest)message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        /**
         * A set libraryId in the other message overwrites this one, and list elements are appended
         * after the existing ones. For example, merging add list ["b"] into ["a"] gives ["a",
         * "b"].
         */
        public ModifyLibraryRequest.Builder mergeFrom(
                ModifyLibraryRequest modifylibraryrequest) {
            // Merging the default instance would change nothing, so it returns at once.
            if (modifylibraryrequest == ModifyLibraryRequest.getDefaultInstance()) {
                return this;
            }
            if (modifylibraryrequest.hasLibraryId()) {
                bitField0_ |= 1;
                libraryId_ = modifylibraryrequest.libraryId_;
                onChanged();
            }
            // When this builder's list is empty it simply shares the other message's list and
            // clears the own-copy bit, so a later edit copies it first. Otherwise it makes its own
            // copy and appends.
            if (!modifylibraryrequest.addPackageName_.isEmpty()) {
                if (addPackageName_.isEmpty()) {
                    addPackageName_ = modifylibraryrequest.addPackageName_;
                    bitField0_ &= -3;
                } else {
                    ensureAddPackageNameIsMutable();
                    addPackageName_.addAll(modifylibraryrequest.addPackageName_);
                }
                onChanged();
            }
            if (!modifylibraryrequest.removePackageName_.isEmpty()) {
                if (removePackageName_.isEmpty()) {
                    removePackageName_ = modifylibraryrequest.removePackageName_;
                    bitField0_ &= -5;
                } else {
                    ensureRemovePackageNameIsMutable();
                    removePackageName_.addAll(modifylibraryrequest.removePackageName_);
                }
                onChanged();
            }
            // Unknown fields of the other message are merged too, so fields this class does not
            // define survive a builder round trip.
            mergeUnknownFields(modifylibraryrequest.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message and merges it in. On a parse error the partially read message is
         * still merged before the error is rethrown, so fields read before the failure are kept.
         */
        public ModifyLibraryRequest.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            ModifyLibraryRequest modifylibraryrequest = null;
            try {
                modifylibraryrequest = ModifyLibraryRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                modifylibraryrequest = (ModifyLibraryRequest)invalidProtocolBufferException.
                        getUnfinishedMessage();
                // unwrapIOException rethrows an underlying stream IOException as itself rather
                // than as a wrapped protocol error.
                throw invalidProtocolBufferException.unwrapIOException();
            } finally {
                // modifylibraryrequest stays null only when no message was produced at all; then
                // nothing is merged.
                if (modifylibraryrequest != null) {
                    mergeFrom(modifylibraryrequest);
                }
            }
            return this;
        }

        public boolean hasLibraryId() {
            return (bitField0_ & 1) != 0;
        }

        /**
         * Same lazy decoding as the message's getLibraryId: it caches the String only when the
         * stored bytes are valid UTF-8.
         */
        public String getLibraryId() {
            Object object = libraryId_;
            if (!(object instanceof String)) {
                ByteString bytestring = (ByteString)object;
                String s = bytestring.toStringUtf8();
                if (bytestring.isValidUtf8()) {
                    libraryId_ = s;
                }
                return s;
            } else {
                return (String)object;
            }
        }

        public ByteString getLibraryIdBytes() {
            Object object = libraryId_;
            if (object instanceof String) {
                ByteString bytestring = ByteString.copyFromUtf8((String)object);
                libraryId_ = bytestring;
                return bytestring;
            } else {
                return (ByteString)object;
            }
        }

        /**
         * Null is rejected with NullPointerException. Any other value, the empty string included,
         * marks the field present.
         */
        public ModifyLibraryRequest.Builder setLibraryId(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 1;
                libraryId_ = s;
                onChanged();
                return this;
            }
        }

        /**
         * Clears the presence bit and restores the default value taken from the default instance,
         * which is the empty string.
         */
        public ModifyLibraryRequest.Builder clearLibraryId() {
            bitField0_ &= -2;
            libraryId_ = ModifyLibraryRequest.getDefaultInstance().getLibraryId();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given without a UTF-8 check; decoding happens on the next
         * getLibraryId.
         */
        public ModifyLibraryRequest.Builder setLibraryIdBytes(ByteString bytestring) {
            if (bytestring == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 1;
                libraryId_ = bytestring;
                onChanged();
                return this;
            }
        }

        /**
         * Copies the current list, which may be shared with a message, another builder or the
         * empty constant, into a new growable list the first time an edit needs it. Later edits
         * reuse that copy because bit 2 stays set.
         */
        private void ensureAddPackageNameIsMutable() {
            if ((bitField0_ & 2) == 0) {
                addPackageName_ = new LazyStringArrayList(addPackageName_);
                bitField0_ |= 2;
            }
        }

        /**
         * Returns a read-only view so callers cannot change the builder's list behind its own-copy
         * bit.
         */
        public ProtocolStringList getAddPackageNameList() {
            return addPackageName_.getUnmodifiableView();
        }

        public int getAddPackageNameCount() {
            return addPackageName_.size();
        }

        public String getAddPackageName(int i) {
            return addPackageName_.get(i);
        }

        public ByteString getAddPackageNameBytes(int i) {
            return addPackageName_.getByteString(i);
        }

        /**
         * Null is rejected before the copy. An index outside 0 to count minus 1 fails in the
         * list's set after the list has been made mutable.
         */
        public ModifyLibraryRequest.Builder setAddPackageName(int i, String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                ensureAddPackageNameIsMutable();
                addPackageName_.set(i, s);
                onChanged();
                return this;
            }
        }

        public ModifyLibraryRequest.Builder addAddPackageName(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                ensureAddPackageNameIsMutable();
                addPackageName_.add(s);
                onChanged();
                return this;
            }
        }

        /**
         * Elements are appended in iteration order by the library helper after the list is made
         * this builder's own.
         */
        public ModifyLibraryRequest.Builder addAllAddPackageName(Iterable<String> iterable) {
            ensureAddPackageNameIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, addPackageName_);
            onChanged();
            return this;
        }

        /**
         * Goes back to the shared empty constant and clears bit 2, so the next add allocates a
         * fresh list instead of writing into the constant.
         */
        public ModifyLibraryRequest.Builder clearAddPackageName() {
            addPackageName_ = LazyStringArrayList.EMPTY;
            bitField0_ &= -3;
            onChanged();
            return this;
        }

        /**
         * Appends raw bytes without a UTF-8 check; the list decodes them when a String is
         * requested.
         */
        public ModifyLibraryRequest.Builder addAddPackageNameBytes(ByteString bytestring) {
            if (bytestring == null) {
                throw new NullPointerException();
            } else {
                ensureAddPackageNameIsMutable();
                addPackageName_.add(bytestring);
                onChanged();
                return this;
            }
        }

        /**
         * Same copy-on-first-edit rule as for the add list, tracked with bit 4.
         */
        private void ensureRemovePackageNameIsMutable() {
            if ((bitField0_ & 4) == 0) {
                removePackageName_ = new LazyStringArrayList(removePackageName_);
                bitField0_ |= 4;
            }
        }

        public ProtocolStringList getRemovePackageNameList() {
            return removePackageName_.getUnmodifiableView();
        }

        public int getRemovePackageNameCount() {
            return removePackageName_.size();
        }

        public String getRemovePackageName(int i) {
            return removePackageName_.get(i);
        }

        public ByteString getRemovePackageNameBytes(int i) {
            return removePackageName_.getByteString(i);
        }

        /**
         * Null is rejected first, then the list is made this builder's own before the element at
         * index i is replaced.
         */
        public ModifyLibraryRequest.Builder setRemovePackageName(int i, String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                ensureRemovePackageNameIsMutable();
                removePackageName_.set(i, s);
                onChanged();
                return this;
            }
        }

        /**
         * Appends to the end of the remove list after making it this builder's own.
         */
        public ModifyLibraryRequest.Builder addRemovePackageName(String s) {
            if (s == null) {
                throw new NullPointerException();
            } else {
                ensureRemovePackageNameIsMutable();
                removePackageName_.add(s);
                onChanged();
                return this;
            }
        }

        /**
         * Appends every element of the iterable in order after the remove list is made this
         * builder's own.
         */
        public ModifyLibraryRequest.Builder addAllRemovePackageName(Iterable<String> iterable) {
            ensureRemovePackageNameIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, removePackageName_);
            onChanged();
            return this;
        }

        /**
         * Resets to the shared empty constant and clears bit 4 so a later add copies rather than
         * mutates the constant.
         */
        public ModifyLibraryRequest.Builder clearRemovePackageName() {
            removePackageName_ = LazyStringArrayList.EMPTY;
            bitField0_ &= -5;
            onChanged();
            return this;
        }

        /**
         * Stores the bytes as given; they are decoded only when a String is requested.
         */
        public ModifyLibraryRequest.Builder addRemovePackageNameBytes(ByteString bytestring) {
            if (bytestring == null) {
                throw new NullPointerException();
            } else {
                ensureRemovePackageNameIsMutable();
                removePackageName_.add(bytestring);
                onChanged();
                return this;
            }
        }

        public final ModifyLibraryRequest.Builder setUnknownFields(
                UnknownFieldSet unknownfieldset) {
            return super.setUnknownFields(unknownfieldset);
        }

        public final ModifyLibraryRequest.Builder mergeUnknownFields(UnknownFieldSet unknownfieldset) {
            return super.mergeUnknownFields(unknownfieldset);
        }

    }

    /**
     * Shared by newBuilder, getDefaultInstance and the identity checks in toBuilder and mergeFrom,
     * which compare against this exact object.
     */
    private static final ModifyLibraryRequest DEFAULT_INSTANCE = new ModifyLibraryRequest();
    @Deprecated
    public static final Parser<ModifyLibraryRequest> PARSER = new AbstractParser<ModifyLibraryRequest>() {

        // Each parse builds a new message through the stream constructor. Because that constructor
        // attaches itself to its exceptions, a caller can still get a partial result.
        public ModifyLibraryRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new ModifyLibraryRequest(codedInputStream, extensionRegistryLite);
        }

    };

}

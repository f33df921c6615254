/*
 * Holds one immutable wire message with a repeated string docId (field 1), two optional booleans
 * (fields 2 and 3, the first defaulting to true), an optional string sourcePackageName (field 4),
 * a repeated int32 installedVersionCode (field 7), and any unknown fields read from input. Bytes
 * come in through the static parseFrom methods or PARSER, which run the private stream
 * constructor. Values come in through the nested Builder, whose buildPartial copies its fields
 * into a new message and remaps its presence bits. The message writes fields back out in
 * field-number order and memoizes its serialized size and hash code. Builder and message share
 * list instances until the builder has to change one, and then the builder copies the list first.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code BulkDetailsRequest}
 */
public final class BulkDetailsRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:BulkDetailsRequest)
        BulkDetailsRequestOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BulkDetailsRequest.newBuilder() to construct.
  private BulkDetailsRequest(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets every field to its declared default. DEFAULT_INSTANCE, newInstance and the parsing
   * constructor all start from this state, so an absent field reads as these values.
   */
  private BulkDetailsRequest() {
    docId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    // An unset includeChildDocs reads as true, not false. Builder.clear and clearIncludeChildDocs
    // restore the same value, so defaults stay consistent on both sides.
    includeChildDocs_ = true;
    sourcePackageName_ = "";
    // This is a shared empty list. The parser replaces it with a fresh list before the first add
    // instead of writing into it.
    installedVersionCode_ = emptyIntList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the reflective machinery in the base class a blank instance with the same defaults as
    // the private constructor.
    return new BulkDetailsRequest();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message by reading tags until end of input or an end-group tag. Each recognised
   * tag fills a field and sets its presence bit. Anything else is kept in unknownFields so that
   * writeTo can emit it again.
   */
  private BulkDetailsRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read. The default branch passes the registry
    // to parseUnknownField.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local flags record which repeated lists this constructor has allocated: 0x1 for docId and
    // 0x10 for installedVersionCode. They are separate from bitField0_, which holds presence for
    // the optional fields.
    int mutable_bitField0_ = 0;
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, OR'd with the wire type. For example,
        // field 4 with length-delimited type 2 gives 4*8+2 = 34.
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, and that ends the loop normally.
          case 0:
            done = true;
            break;
          // 10 = 1*8+2, so this is docId as length-delimited bytes. A repeated string gets one
          // such tag per element.
          case 10: {
            ByteString bs = input.readBytes();
            // The list is allocated only on the first docId, because the default held in docId_ is
            // a shared empty instance.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              docId_ = new com.google.protobuf.LazyStringArrayList();
              mutable_bitField0_ |= 0x00000001;
            }
            // The raw bytes are stored as read. LazyStringArrayList turns them into a String only
            // when an element is asked for as one.
            docId_.add(bs);
            break;
          }
          // 16 = 2*8+0 is includeChildDocs as a varint. The message tracks its presence with bit
          // 0x1.
          case 16: {
            bitField0_ |= 0x00000001;
            includeChildDocs_ = input.readBool();
            break;
          }
          // 24 = 3*8+0 is includeDetails, with presence bit 0x2.
          case 24: {
            bitField0_ |= 0x00000002;
            includeDetails_ = input.readBool();
            break;
          }
          // 34 = 4*8+2 is sourcePackageName. It is kept as a ByteString, and getSourcePackageName
          // decodes it on first use.
          case 34: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            sourcePackageName_ = bs;
            break;
          }
          // 56 = 7*8+0 is one unpacked installedVersionCode value per tag, the same form writeTo
          // produces.
          case 56: {
            if (!((mutable_bitField0_ & 0x00000010) != 0)) {
              installedVersionCode_ = newIntList();
              mutable_bitField0_ |= 0x00000010;
            }
            installedVersionCode_.addInt(input.readInt32());
            break;
          }
          // 58 = 7*8+2 is the packed form: a byte length followed by back-to-back varints. For
          // example, length 3 with bytes 01 02 03 adds 1, 2 and 3. Both forms may appear in one
          // input, and they append to the same list.
          case 58: {
            int length = input.readRawVarint32();
            // The limit stops readInt32 at the end of the packed payload. Without it, the loop
            // would run into the following fields.
            int limit = input.pushLimit(length);
            // A packed entry with length 0 allocates nothing and leaves the default empty list in
            // place.
            if (!((mutable_bitField0_ & 0x00000010) != 0) && input.getBytesUntilLimit() > 0) {
              installedVersionCode_ = newIntList();
              mutable_bitField0_ |= 0x00000010;
            }
            while (input.getBytesUntilLimit() > 0) {
              installedVersionCode_.addInt(input.readInt32());
            }
            // Restores the outer limit saved by pushLimit so that parsing of the rest of the
            // message continues.
            input.popLimit(limit);
            break;
          }
          // Unrecognised tags are copied into unknownFields. parseUnknownField returns false on an
          // end-group tag, and that ends this message.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so callers such as
      // Builder.mergeFrom can still use the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so callers see one exception type that still carries the
      // partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike. Any list this constructor allocated is frozen before
      // the message can be seen, even through an exception.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        docId_ = docId_.getUnmodifiableView();
      }
      if (((mutable_bitField0_ & 0x00000010) != 0)) {
        installedVersionCode_.makeImmutable();
      }
      // Unknown fields are built once, so later reads see a fixed set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor comes from the shared GooglePlay holder, and the builder's getDescriptor
   * returns the same object.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_BulkDetailsRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflective field access maps descriptor fields onto this class's and Builder's accessors.
    // The table is filled on first use.
    return GooglePlay.internal_static_BulkDetailsRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BulkDetailsRequest.class, BulkDetailsRequest.Builder.class);
  }

  /**
   * Presence bits of the message: 0x1 includeChildDocs, 0x2 includeDetails, 0x4 sourcePackageName.
   * The builder uses a different layout, and buildPartial converts between them.
   */
  private int bitField0_;
  public static final int DOCID_FIELD_NUMBER = 1;
  private com.google.protobuf.LazyStringList docId_;
  /**
   * <code>repeated string docId = 1;</code>
   * @return A list containing the docId.
   */
  public com.google.protobuf.ProtocolStringList
      getDocIdList() {
    // Returns the stored list itself, without a wrapper or copy.
    return docId_;
  }
  /**
   * <code>repeated string docId = 1;</code>
   * @return The count of docId.
   */
  public int getDocIdCount() {
    return docId_.size();
  }
  /**
   * <code>repeated string docId = 1;</code>
   * @param index The index of the element to return.
   * @return The docId at the given index.
   */
  public String getDocId(int index) {
    return docId_.get(index);
  }
  /**
   * <code>repeated string docId = 1;</code>
   * @param index The index of the value to return.
   * @return The bytes of the docId at the given index.
   */
  public com.google.protobuf.ByteString
      getDocIdBytes(int index) {
    // Gives the UTF-8 bytes of one element. The element may already be held as bytes if it was
    // parsed.
    return docId_.getByteString(index);
  }

  public static final int INCLUDECHILDDOCS_FIELD_NUMBER = 2;
  private boolean includeChildDocs_;
  /**
   * <code>optional bool includeChildDocs = 2 [default = true];</code>
   * @return Whether the includeChildDocs field is set.
   */
  public boolean hasIncludeChildDocs() {
    // Tells an explicit value apart from the default. getIncludeChildDocs returns true in both the
    // unset and the set-to-true cases.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional bool includeChildDocs = 2 [default = true];</code>
   * @return The includeChildDocs.
   */
  public boolean getIncludeChildDocs() {
    // Returns true when the field is absent, because the constructor's default is true.
    return includeChildDocs_;
  }

  public static final int INCLUDEDETAILS_FIELD_NUMBER = 3;
  private boolean includeDetails_;
  /**
   * <code>optional bool includeDetails = 3;</code>
   * @return Whether the includeDetails field is set.
   */
  public boolean hasIncludeDetails() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional bool includeDetails = 3;</code>
   * @return The includeDetails.
   */
  public boolean getIncludeDetails() {
    // Returns false when the field is absent, which is the Java default for the field.
    return includeDetails_;
  }

  public static final int SOURCEPACKAGENAME_FIELD_NUMBER = 4;
  /**
   * Holds either a String or a ByteString. It is volatile because the getters below replace one
   * form with the other after construction.
   */
  private volatile Object sourcePackageName_;
  /**
   * <code>optional string sourcePackageName = 4;</code>
   * @return Whether the sourcePackageName field is set.
   */
  public boolean hasSourcePackageName() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string sourcePackageName = 4;</code>
   * @return The sourcePackageName.
   */
  public String getSourcePackageName() {
    // Returns the String directly once it has been decoded. Otherwise it decodes the bytes as
    // UTF-8.
    Object ref = sourcePackageName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      // The decoded String is cached only for valid UTF-8. Invalid bytes are decoded again on
      // every call, and the original bytes stay in place for writeTo.
      if (bs.isValidUtf8()) {
        sourcePackageName_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string sourcePackageName = 4;</code>
   * @return The bytes for sourcePackageName.
   */
  public com.google.protobuf.ByteString
      getSourcePackageNameBytes() {
    // Encodes a String form once and caches the ByteString. Later calls and writeTo then reuse the
    // bytes.
    Object ref = sourcePackageName_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      sourcePackageName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int INSTALLEDVERSIONCODE_FIELD_NUMBER = 7;
  private com.google.protobuf.Internal.IntList installedVersionCode_;
  /**
   * <code>repeated int32 installedVersionCode = 7;</code>
   * @return A list containing the installedVersionCode.
   */
  @Override
  public java.util.List<Integer>
      getInstalledVersionCodeList() {
    // Returns the stored IntList, which is either the shared empty list or one frozen by
    // makeImmutable.
    return installedVersionCode_;
  }
  /**
   * <code>repeated int32 installedVersionCode = 7;</code>
   * @return The count of installedVersionCode.
   */
  public int getInstalledVersionCodeCount() {
    return installedVersionCode_.size();
  }
  /**
   * <code>repeated int32 installedVersionCode = 7;</code>
   * @param index The index of the element to return.
   * @return The installedVersionCode at the given index.
   */
  public int getInstalledVersionCode(int index) {
    return installedVersionCode_.getInt(index);
  }

  /**
   * Caches the check as -1 for not yet computed, 0 for false and 1 for true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check always succeeds, and the result is stored
    // for later calls.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order 1, 2, 3, 4, 7, followed by unknown fields.
    for (int i = 0; i < docId_.size(); i++) {
      // getRaw passes each element in whatever form it is held, String or ByteString, without
      // decoding it first.
      GeneratedMessageV3.writeString(output, 1, docId_.getRaw(i));
    }
    // Only fields whose presence bit is set are written. An unset includeChildDocs is therefore
    // omitted, even though it reads as true.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeBool(2, includeChildDocs_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeBool(3, includeDetails_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 4, sourcePackageName_);
    }
    // Written unpacked, with one tag 56 per value, so n values cost n tag bytes.
    for (int i = 0; i < installedVersionCode_.size(); i++) {
      output.writeInt32(7, installedVersionCode_.getInt(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. Because the message does not change, the computed
    // size is reused afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      int dataSize = 0;
      for (int i = 0; i < docId_.size(); i++) {
        // Each element costs its length varint plus its UTF-8 bytes. For example, "ab" costs 1+2 =
        // 3.
        dataSize += computeStringSizeNoTag(docId_.getRaw(i));
      }
      size += dataSize;
      // Each docId adds one tag byte, because tag 10 fits in a single varint byte. Two docIds "ab"
      // and "c" total 3+2+2 = 7 bytes.
      size += 1 * getDocIdList().size();
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(2, includeChildDocs_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(3, includeDetails_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(4, sourcePackageName_);
    }
    {
      int dataSize = 0;
      for (int i = 0; i < installedVersionCode_.size(); i++) {
        // Each value's varint size depends on its magnitude. A negative int32 is sign-extended and
        // costs 10 bytes.
        dataSize += CodedOutputStream
          .computeInt32SizeNoTag(installedVersionCode_.getInt(i));
      }
      size += dataSize;
      // One tag byte per value for tag 56, which matches the unpacked form used in writeTo.
      size += 1 * getInstalledVersionCodeList().size();
    }
    // Unknown fields are counted with their own tags, because writeTo emits them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // A message is equal to itself without any field comparisons.
    if (obj == this) {
     return true;
    }
    // For other types, the base class comparison is used.
    if (!(obj instanceof BulkDetailsRequest)) {
      return super.equals(obj);
    }
    BulkDetailsRequest other = (BulkDetailsRequest) obj;

    // Repeated fields compare by content and order. Two empty lists are equal.
    if (!getDocIdList()
        .equals(other.getDocIdList())) return false;
    // Presence must match before the values are compared. An explicit true is therefore not equal
    // to an unset includeChildDocs, even though both read as true.
    if (hasIncludeChildDocs() != other.hasIncludeChildDocs()) return false;
    if (hasIncludeChildDocs()) {
      if (getIncludeChildDocs()
          != other.getIncludeChildDocs()) return false;
    }
    if (hasIncludeDetails() != other.hasIncludeDetails()) return false;
    if (hasIncludeDetails()) {
      if (getIncludeDetails()
          != other.getIncludeDetails()) return false;
    }
    if (hasSourcePackageName() != other.hasSourcePackageName()) return false;
    if (hasSourcePackageName()) {
      if (!getSourcePackageName()
          .equals(other.getSourcePackageName())) return false;
    }
    if (!getInstalledVersionCodeList()
        .equals(other.getInstalledVersionCodeList())) return false;
    // Unknown fields are part of equality, so two messages with the same known fields can still
    // differ.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that really comes out as 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor, then folds in each present field as its number times 37 followed
    // by its value times 53. Absent fields add nothing, which matches equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty repeated lists are skipped, like unset optional fields.
    if (getDocIdCount() > 0) {
      hash = (37 * hash) + DOCID_FIELD_NUMBER;
      hash = (53 * hash) + getDocIdList().hashCode();
    }
    if (hasIncludeChildDocs()) {
      hash = (37 * hash) + INCLUDECHILDDOCS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getIncludeChildDocs());
    }
    if (hasIncludeDetails()) {
      hash = (37 * hash) + INCLUDEDETAILS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getIncludeDetails());
    }
    if (hasSourcePackageName()) {
      hash = (37 * hash) + SOURCEPACKAGENAME_FIELD_NUMBER;
      hash = (53 * hash) + getSourcePackageName().hashCode();
    }
    if (getInstalledVersionCodeCount() > 0) {
      hash = (37 * hash) + INSTALLEDVERSIONCODE_FIELD_NUMBER;
      hash = (53 * hash) + getInstalledVersionCodeList().hashCode();
    }
    // Unknown fields are folded in last, to match equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload below hands its input to PARSER. The
   * InputStream and CodedInputStream overloads report read errors as IOException.
   */
  public static BulkDetailsRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BulkDetailsRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BulkDetailsRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BulkDetailsRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BulkDetailsRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BulkDetailsRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BulkDetailsRequest parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BulkDetailsRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes as one message, so several
   * messages can be read from a single stream.
   */
  public static BulkDetailsRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static BulkDetailsRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BulkDetailsRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BulkDetailsRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance has no state to copy, so this returns a fresh Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BulkDetailsRequest prototype) {
    // Starts from an empty builder and merges the prototype's set fields into it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Skips the merge when this is the default instance, since merging the default adds nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told about changes made through this builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code BulkDetailsRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:BulkDetailsRequest)
      BulkDetailsRequestOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_BulkDetailsRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_BulkDetailsRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BulkDetailsRequest.class, BulkDetailsRequest.Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.BulkDetailsRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The body is empty, so construction forces nothing.
      if (BulkDetailsRequest.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Restores every field to its default and clears all builder bits. That includes the list
     * ownership bits, so the next edit to a list copies it instead of changing a shared instance.
     */
    @Override
    public Builder clear() {
      super.clear();
      docId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);
      includeChildDocs_ = true;
      bitField0_ = (bitField0_ & ~0x00000002);
      includeDetails_ = false;
      bitField0_ = (bitField0_ & ~0x00000004);
      sourcePackageName_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      installedVersionCode_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_BulkDetailsRequest_descriptor;
    }

    @Override
    public BulkDetailsRequest getDefaultInstanceForType() {
      return BulkDetailsRequest.getDefaultInstance();
    }

    @Override
    public BulkDetailsRequest build() {
      // Because isInitialized is always true here, the exception branch is never taken for this
      // type.
      BulkDetailsRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public BulkDetailsRequest buildPartial() {
      // Copies builder state into a new message and translates the builder bits (0x2, 0x4, 0x8) to
      // the message bits (0x1, 0x2, 0x4).
      BulkDetailsRequest result = new BulkDetailsRequest(this);
      // Snapshots the bits before the list steps below clear the ownership bits in bitField0_.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // If the builder owns a mutable docId list, it is frozen as an unmodifiable view and the
      // ownership bit is cleared. The next builder edit then copies the list instead of changing
      // the message just built.
      if (((bitField0_ & 0x00000001) != 0)) {
        docId_ = docId_.getUnmodifiableView();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.docId_ = docId_;
      // Builder bit 0x2 for includeChildDocs becomes message bit 0x1.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      // The value is copied even when unset, so that the result holds the builder's default of
      // true.
      result.includeChildDocs_ = includeChildDocs_;
      // includeDetails is copied only when set. Otherwise the result keeps false, which is the
      // Java default for the field.
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.includeDetails_ = includeDetails_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      // The String or ByteString form is handed over as held.
      result.sourcePackageName_ = sourcePackageName_;
      // The same freeze-and-release step as docId, applied to the int list.
      if (((bitField0_ & 0x00000010) != 0)) {
        installedVersionCode_.makeImmutable();
        bitField0_ = (bitField0_ & ~0x00000010);
      }
      result.installedVersionCode_ = installedVersionCode_;
      // Only the translated presence bits reach the message. The ownership bits 0x1 and 0x10 never
      // do.
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // Narrows the return type to Builder. The copy itself is made by the base class.
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Uses the typed merge for this message type. Any other Message goes through the
      // descriptor-based merge in the base class.
      if (other instanceof BulkDetailsRequest) {
        return mergeFrom((BulkDetailsRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merge rule: repeated fields append, and optional fields overwrite only when the source has
     * them set. Merging {docId [a]} into {docId [b]} gives [b, a].
     */
    public Builder mergeFrom(BulkDetailsRequest other) {
      // The default instance has no set fields, so it is returned early with no onChanged call.
      if (other == BulkDetailsRequest.getDefaultInstance()) return this;
      if (!other.docId_.isEmpty()) {
        // When this builder's list is empty, it takes other's frozen list by reference and clears
        // the ownership bit. A later edit copies the list before changing it.
        if (docId_.isEmpty()) {
          docId_ = other.docId_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureDocIdIsMutable();
          docId_.addAll(other.docId_);
        }
        onChanged();
      }
      if (other.hasIncludeChildDocs()) {
        // The setters are used so that the builder's own presence bits are set.
        setIncludeChildDocs(other.getIncludeChildDocs());
      }
      if (other.hasIncludeDetails()) {
        setIncludeDetails(other.getIncludeDetails());
      }
      if (other.hasSourcePackageName()) {
        // Copies the raw form without decoding. Bit 0x8 is the builder's presence bit for this
        // field.
        bitField0_ |= 0x00000008;
        sourcePackageName_ = other.sourcePackageName_;
        onChanged();
      }
      // Uses the same share-or-append rule as docId.
      if (!other.installedVersionCode_.isEmpty()) {
        if (installedVersionCode_.isEmpty()) {
          installedVersionCode_ = other.installedVersionCode_;
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          ensureInstalledVersionCodeIsMutable();
          installedVersionCode_.addAll(other.installedVersionCode_);
        }
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields, so the builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        // Parses a whole message and merges it into this builder.
        BulkDetailsRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read so far are kept. The finally block merges them before
        // the exception leaves.
        parsedMessage = (BulkDetailsRequest) e.getUnfinishedMessage();
        // A wrapped IOException is rethrown as the original type.
        throw e.unwrapIOException();
      } finally {
        // parsedMessage stays null only if parsing threw before returning a message or a partial
        // one. In that case nothing is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder bits: 0x1 means the builder owns a mutable docId list; 0x2, 0x4 and 0x8 are presence
     * bits for fields 2, 3 and 4; 0x10 means the builder owns a mutable installedVersionCode list.
     */
    private int bitField0_;

    private com.google.protobuf.LazyStringList docId_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    /**
     * Copy on write: the list is replaced by a private copy before the first change, so shared or
     * frozen lists are never modified.
     */
    private void ensureDocIdIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        docId_ = new com.google.protobuf.LazyStringArrayList(docId_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @return A list containing the docId.
     */
    public com.google.protobuf.ProtocolStringList
        getDocIdList() {
      // Callers get a read-only view and cannot change the builder's list without going through
      // the setters.
      return docId_.getUnmodifiableView();
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @return The count of docId.
     */
    public int getDocIdCount() {
      return docId_.size();
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param index The index of the element to return.
     * @return The docId at the given index.
     */
    public String getDocId(int index) {
      return docId_.get(index);
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the docId at the given index.
     */
    public com.google.protobuf.ByteString
        getDocIdBytes(int index) {
      return docId_.getByteString(index);
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param index The index to set the value at.
     * @param value The docId to set.
     * @return This builder for chaining.
     */
    public Builder setDocId(
        int index, String value) {
      // Null elements are rejected before the list is copied or changed.
      if (value == null) { throw new NullPointerException(); }
      ensureDocIdIsMutable();
      // An index outside 0..count-1 raises from the list's set.
      docId_.set(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param value The docId to add.
     * @return This builder for chaining.
     */
    public Builder addDocId(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      ensureDocIdIsMutable();
      docId_.add(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param values The docId to add.
     * @return This builder for chaining.
     */
    public Builder addAllDocId(
        Iterable<String> values) {
      ensureDocIdIsMutable();
      // Appends the values in iteration order after the existing elements.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, docId_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDocId() {
      // Points back at the shared empty list and drops ownership, so a later add allocates a fresh
      // list.
      docId_ =
        com.google.protobuf.LazyStringArrayList.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000001);;
      onChanged();
      return this;
    }
    /**
     * <code>repeated string docId = 1;</code>
     * @param value The bytes of the docId to add.
     * @return This builder for chaining.
     */
    public Builder addDocIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      ensureDocIdIsMutable();
      // The bytes are added as given, with no UTF-8 check.
      docId_.add(value);
      onChanged();
      return this;
    }

    /**
     * Starts at true to match the message default, and clearIncludeChildDocs restores it.
     */
    private boolean includeChildDocs_ = true;
    /**
     * <code>optional bool includeChildDocs = 2 [default = true];</code>
     * @return Whether the includeChildDocs field is set.
     */
    public boolean hasIncludeChildDocs() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional bool includeChildDocs = 2 [default = true];</code>
     * @return The includeChildDocs.
     */
    public boolean getIncludeChildDocs() {
      return includeChildDocs_;
    }
    /**
     * <code>optional bool includeChildDocs = 2 [default = true];</code>
     * @param value The includeChildDocs to set.
     * @return This builder for chaining.
     */
    public Builder setIncludeChildDocs(boolean value) {
      bitField0_ |= 0x00000002;
      includeChildDocs_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool includeChildDocs = 2 [default = true];</code>
     * @return This builder for chaining.
     */
    public Builder clearIncludeChildDocs() {
      // Clearing removes presence and resets to the default of true, not false.
      bitField0_ = (bitField0_ & ~0x00000002);
      includeChildDocs_ = true;
      onChanged();
      return this;
    }

    private boolean includeDetails_ ;
    /**
     * <code>optional bool includeDetails = 3;</code>
     * @return Whether the includeDetails field is set.
     */
    public boolean hasIncludeDetails() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional bool includeDetails = 3;</code>
     * @return The includeDetails.
     */
    public boolean getIncludeDetails() {
      return includeDetails_;
    }
    /**
     * <code>optional bool includeDetails = 3;</code>
     * @param value The includeDetails to set.
     * @return This builder for chaining.
     */
    public Builder setIncludeDetails(boolean value) {
      bitField0_ |= 0x00000004;
      includeDetails_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool includeDetails = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIncludeDetails() {
      bitField0_ = (bitField0_ & ~0x00000004);
      includeDetails_ = false;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, like the message field. It starts as the empty default.
     */
    private Object sourcePackageName_ = "";
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @return Whether the sourcePackageName field is set.
     */
    public boolean hasSourcePackageName() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @return The sourcePackageName.
     */
    public String getSourcePackageName() {
      // Decodes bytes on demand and caches the String only if the bytes are valid UTF-8.
      Object ref = sourcePackageName_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sourcePackageName_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @return The bytes for sourcePackageName.
     */
    public com.google.protobuf.ByteString
        getSourcePackageNameBytes() {
      // Encodes a String once and caches the ByteString for later calls.
      Object ref = sourcePackageName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        sourcePackageName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @param value The sourcePackageName to set.
     * @return This builder for chaining.
     */
    public Builder setSourcePackageName(
        String value) {
      // Null is rejected. Any non-null String is accepted and marked present with bit 0x8.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000008;
      sourcePackageName_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSourcePackageName() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to the default instance's value, which the private constructor sets to the empty
      // string.
      sourcePackageName_ = getDefaultInstance().getSourcePackageName();
      onChanged();
      return this;
    }
    /**
     * <code>optional string sourcePackageName = 4;</code>
     * @param value The bytes for sourcePackageName to set.
     * @return This builder for chaining.
     */
    public Builder setSourcePackageNameBytes(
        com.google.protobuf.ByteString value) {
      // The bytes are stored as given, with no UTF-8 check.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000008;
      sourcePackageName_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list, and ensureInstalledVersionCodeIsMutable replaces it before
     * any write.
     */
    private com.google.protobuf.Internal.IntList installedVersionCode_ = emptyIntList();
    /**
     * Copy on write: when the builder does not own the list (bit 0x10 clear), it copies it and
     * takes ownership.
     */
    private void ensureInstalledVersionCodeIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        installedVersionCode_ = mutableCopy(installedVersionCode_);
        bitField0_ |= 0x00000010;
       }
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @return A list containing the installedVersionCode.
     */
    public java.util.List<Integer>
        getInstalledVersionCodeList() {
      // Wraps the list read-only only when the builder owns a mutable copy. Otherwise it returns
      // the shared list, which is either the empty default or a list frozen by makeImmutable.
      return ((bitField0_ & 0x00000010) != 0) ?
               java.util.Collections.unmodifiableList(installedVersionCode_) : installedVersionCode_;
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @return The count of installedVersionCode.
     */
    public int getInstalledVersionCodeCount() {
      return installedVersionCode_.size();
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @param index The index of the element to return.
     * @return The installedVersionCode at the given index.
     */
    public int getInstalledVersionCode(int index) {
      return installedVersionCode_.getInt(index);
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @param index The index to set the value at.
     * @param value The installedVersionCode to set.
     * @return This builder for chaining.
     */
    public Builder setInstalledVersionCode(
        int index, int value) {

      ensureInstalledVersionCodeIsMutable();
      // An index outside 0..count-1 raises from setInt.
      installedVersionCode_.setInt(index, value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @param value The installedVersionCode to add.
     * @return This builder for chaining.
     */
    public Builder addInstalledVersionCode(int value) {

      ensureInstalledVersionCodeIsMutable();
      // Appends to the end, so values keep the order of the calls.
      installedVersionCode_.addInt(value);
      onChanged();
      return this;
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @param values The installedVersionCode to add.
     * @return This builder for chaining.
     */
    public Builder addAllInstalledVersionCode(
        Iterable<? extends Integer> values) {
      ensureInstalledVersionCodeIsMutable();
      // Appends all values after the existing ones, in iteration order.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, installedVersionCode_);
      onChanged();
      return this;
    }
    /**
     * <code>repeated int32 installedVersionCode = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearInstalledVersionCode() {
      // Drops ownership along with the contents, so a later add allocates through mutableCopy.
      installedVersionCode_ = emptyIntList();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:BulkDetailsRequest)
  }

  // @@protoc_insertion_point(class_scope:BulkDetailsRequest)
  private static final BulkDetailsRequest DEFAULT_INSTANCE;
  static {
    // Created once when the class loads, and built by the no-arg constructor, so every field holds
    // its default.
    DEFAULT_INSTANCE = new BulkDetailsRequest();
  }

  public static BulkDetailsRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each call runs the parsing constructor. The base class's parseFrom variants also check
   * isInitialized, which always passes for this type.
   */
  @Deprecated public static final Parser<BulkDetailsRequest>
      PARSER = new AbstractParser<BulkDetailsRequest>() {
    @Override
    public BulkDetailsRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Returns the message read so far, including a partial one attached to an exception, as
      // described at the stream constructor.
      return new BulkDetailsRequest(input, extensionRegistry);
    }
  };

  /**
   * Returns the same parser object as PARSER, so callers can use it without naming the field.
   */
  public static Parser<BulkDetailsRequest> parser() {
    return PARSER;
  }

  @Override
  public Parser<BulkDetailsRequest> getParserForType() {
    // Reached through the message instance, and returns the same PARSER.
    return PARSER;
  }

  @Override
  public BulkDetailsRequest getDefaultInstanceForType() {
    // Returns the shared default instance, the same as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}

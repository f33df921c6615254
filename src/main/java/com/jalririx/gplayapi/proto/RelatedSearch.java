/*
 * Holds one message record with five optional fields: two strings (searchUrl, header), two int32
 * values (backendId, docType) and one bool (current), each with its own presence bit in
 * bitField0_. Bytes come in through the static parseFrom methods, all of which end at PARSER and
 * the private parsing constructor, which fills fields and presence bits tag by tag. Messages are
 * built through the nested Builder, which keeps its own copy of the fields and bits and hands them
 * over in buildPartial. A built message is not changed afterwards, so its serialized size and hash
 * code are cached after the first computation.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code RelatedSearch}
 */
public final class RelatedSearch extends GeneratedMessageV3 implements
    RelatedSearchOrBuilder {
private static final long serialVersionUID = 0L;
  // Use RelatedSearch.newBuilder() to construct.
  private RelatedSearch(GeneratedMessageV3.Builder<?> builder) {
    // Only Builder.buildPartial calls this; it then copies each field and the presence bits in by
    // hand, so no field gets its default here.
    super(builder);
  }
  /**
   * Sets the declared defaults: empty strings and docType 1, while backendId_ and current_ keep
   * Java's 0 and false. DEFAULT_INSTANCE and the parsing constructor both start from these values.
   */
  private RelatedSearch() {
    searchUrl_ = "";
    header_ = "";
    docType_ = 1;
  }

  /**
   * Returns an empty instance with default values; nothing from this object carries over.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new RelatedSearch();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until end of input and stores each known field with its presence bit, keeping
   * unrecognised fields so they are written back out unchanged.
   */
  private RelatedSearch(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the default constructor first so any field missing from the input keeps its default,
    // such as docType 1.
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop. Every other tag is (field number
        // << 3) | wire type, so 10 is field 1 length-delimited and 24 is field 3 varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The raw bytes are stored undecoded and getSearchUrl decodes them only when asked. The
          // bit is set even for a zero-length value, so an empty string on the wire still counts
          // as present.
          case 10: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            searchUrl_ = bs;
            break;
          }
          case 18: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            header_ = bs;
            break;
          }
          // If the same field shows up twice, the later value overwrites the earlier one and the
          // bit stays set.
          case 24: {
            bitField0_ |= 0x00000004;
            backendId_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            docType_ = input.readInt32();
            break;
          }
          // Field 5 arrives as a varint and readBool turns any nonzero value into true.
          case 40: {
            bitField0_ |= 0x00000010;
            current_ = input.readBool();
            break;
          }
          // Unknown tags are stored in unknownFields. parseUnknownField returns false for an
          // end-group tag, which stops parsing like end of input.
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
      // Attaches the partly filled message so a caller such as Builder.mergeFrom can still keep
      // the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so callers see one exception type, again with the partial
      // message attached.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknownFields is never left null even when
      // parsing stops early.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor lives in the GooglePlay class, which also supplies the field accessor table
   * used for reflective access.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_RelatedSearch_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the table to this class and its Builder, so reflective
   * get and set calls reach the methods below.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_RelatedSearch_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RelatedSearch.class, RelatedSearch.Builder.class);
  }

  /**
   * Presence bits: 0x01 searchUrl, 0x02 header, 0x04 backendId, 0x08 docType, 0x10 current. A
   * clear bit means absent even when the value field holds something, for example docType_ still
   * being 1.
   */
  private int bitField0_;
  public static final int SEARCHURL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or the raw ByteString from parsing. The getters below swap between the
   * two forms, and volatile makes the swapped value visible to other threads.
   */
  private volatile Object searchUrl_;
  /**
   * <code>optional string searchUrl = 1;</code>
   */
  @Override
  public boolean hasSearchUrl() {
    // Presence is separate from the value: an explicitly set empty string reports true here, while
    // an unset field reports false.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string searchUrl = 1;</code>
   */
  @Override
  public String getSearchUrl() {
    // Decodes the bytes as UTF-8 and caches the String only if the bytes are valid. Invalid bytes
    // are decoded again on every call and stay stored as-is, so serialization writes them back
    // unchanged.
    Object ref = searchUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        searchUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string searchUrl = 1;</code>
   */
  @Override
  public ByteString
      getSearchUrlBytes() {
    // Encodes the String once and caches the bytes. A later getSearchUrl decodes them again, so
    // the stored form can flip back and forth but the value stays the same.
    Object ref = searchUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      searchUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int HEADER_FIELD_NUMBER = 2;
  private volatile Object header_;
  /**
   * <code>optional string header = 2;</code>
   */
  @Override
  public boolean hasHeader() {
    // Same presence and String/ByteString handling as searchUrl, using bit 0x02.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string header = 2;</code>
   */
  @Override
  public String getHeader() {
    // Decodes lazily and caches the String only for valid UTF-8, as getSearchUrl does.
    Object ref = header_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        header_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string header = 2;</code>
   */
  @Override
  public ByteString
      getHeaderBytes() {
    Object ref = header_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      header_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int BACKENDID_FIELD_NUMBER = 3;
  private int backendId_;
  /**
   * <code>optional int32 backendId = 3;</code>
   */
  @Override
  public boolean hasBackendId() {
    // Uses bit 0x04; when it is clear, getBackendId returns 0.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 backendId = 3;</code>
   */
  @Override
  public int getBackendId() {
    // Returns 0 when absent, so use hasBackendId to tell an unset field from an explicit 0.
    return backendId_;
  }

  public static final int DOCTYPE_FIELD_NUMBER = 4;
  private int docType_;
  /**
   * <code>optional int32 docType = 4 [default = 1];</code>
   */
  @Override
  public boolean hasDocType() {
    // Uses bit 0x08; when it is clear, getDocType still returns 1 because the constructors start
    // docType_ at 1.
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 docType = 4 [default = 1];</code>
   */
  @Override
  public int getDocType() {
    // Returns 1 when absent, which is the field's declared default.
    return docType_;
  }

  public static final int CURRENT_FIELD_NUMBER = 5;
  private boolean current_;
  /**
   * <code>optional bool current = 5;</code>
   */
  @Override
  public boolean hasCurrent() {
    // Uses bit 0x10; when it is clear, getCurrent returns false.
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional bool current = 5;</code>
   */
  @Override
  public boolean getCurrent() {
    return current_;
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. With no required fields the
   * first check stores 1 and every later call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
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

  /**
   * Writes only fields whose bit is set, in ascending field number, then appends the stored
   * unknown fields. writeString accepts the field in either its String or its ByteString form.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      GeneratedMessageV3.writeString(output, 1, searchUrl_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessageV3.writeString(output, 2, header_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt32(3, backendId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeInt32(4, docType_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeBool(5, current_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Since the message is not changed after it is built, the cached
    // size stays correct.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes.
      size += GeneratedMessageV3.computeStringSize(1, searchUrl_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessageV3.computeStringSize(2, header_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeInt32Size(3, backendId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream
        .computeInt32Size(4, docType_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(5, current_);
    }
    // Adding the unknown fields keeps this total equal to what writeTo actually writes.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Checks presence before values, so a message with docType unset and one with docType explicitly
   * set to 1 are not equal, even though both return 1.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof RelatedSearch)) {
      // Other message types are handed to the superclass comparison instead of returning false
      // directly.
      return super.equals(obj);
    }
    RelatedSearch other = (RelatedSearch) obj;

    if (hasSearchUrl() != other.hasSearchUrl()) return false;
    if (hasSearchUrl()) {
      if (!getSearchUrl()
          .equals(other.getSearchUrl())) return false;
    }
    if (hasHeader() != other.hasHeader()) return false;
    if (hasHeader()) {
      if (!getHeader()
          .equals(other.getHeader())) return false;
    }
    if (hasBackendId() != other.hasBackendId()) return false;
    if (hasBackendId()) {
      if (getBackendId()
          != other.getBackendId()) return false;
    }
    if (hasDocType() != other.hasDocType()) return false;
    if (hasDocType()) {
      if (getDocType()
          != other.getDocType()) return false;
    }
    if (hasCurrent() != other.hasCurrent()) return false;
    if (hasCurrent()) {
      if (getCurrent()
          != other.getCurrent()) return false;
    }
    // Unknown fields must match too, so two messages that differ only in unrecognised data are not
    // equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from the descriptor and folds in the field number and value of each present field
    // only. Absent fields add nothing, which keeps this consistent with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasSearchUrl()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getSearchUrl().hashCode();
    }
    if (hasHeader()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getHeader().hashCode();
    }
    if (hasBackendId()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getBackendId();
    }
    if (hasDocType()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getDocType();
    }
    if (hasCurrent()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + Internal.hashBoolean(
          getCurrent());
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }


  /**
   * The ByteBuffer, ByteString and byte-array overloads delegate to PARSER and report malformed
   * data as InvalidProtocolBufferException.
   */
  public static RelatedSearch parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RelatedSearch parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RelatedSearch parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RelatedSearch parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RelatedSearch parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RelatedSearch parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException so a read failure surfaces as IOException
   * rather than wrapped.
   */
  public static RelatedSearch parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RelatedSearch parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then parses exactly that many bytes as one message.
   */
  public static RelatedSearch parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static RelatedSearch parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RelatedSearch parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RelatedSearch parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so toBuilder returns a plain new Builder without merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only the fields present in the prototype into the new builder.
   */
  public static Builder newBuilder(RelatedSearch prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Merging the default instance would change nothing, so it gets a plain new Builder.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * A parent builder is notified through onChanged whenever this builder is edited.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code RelatedSearch}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      RelatedSearchOrBuilder {
    /**
     * Collects field values and presence bits in its own bitField0_, then build or buildPartial
     * turns them into a new RelatedSearch.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_RelatedSearch_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_RelatedSearch_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RelatedSearch.class, RelatedSearch.Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.RelatedSearch.newBuilder()
    private Builder() {
      // Does nothing, because this message has no nested message fields that would need
      // sub-builders.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (RelatedSearch.alwaysUseFieldBuilders) {
      }
    }
    /**
     * Puts every field back to its default and clears its bit; docType goes back to 1, not 0.
     */
    @Override
    public Builder clear() {
      super.clear();
      searchUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      header_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      backendId_ = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      docType_ = 1;
      bitField0_ = (bitField0_ & ~0x00000008);
      current_ = false;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_RelatedSearch_descriptor;
    }

    @Override
    public RelatedSearch getDefaultInstanceForType() {
      return RelatedSearch.getDefaultInstance();
    }

    /**
     * isInitialized is always true for this message, so the exception branch is never taken.
     */
    @Override
    public RelatedSearch build() {
      RelatedSearch result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * The strings and docType are copied whatever their bits say, because the builder constructor
     * leaves them null or 0 in the result; for example, an unset builder docType of 1 still gives
     * the result 1. backendId and current are copied only when set, since the result already holds
     * 0 and false.
     */
    @Override
    public RelatedSearch buildPartial() {
      RelatedSearch result = new RelatedSearch(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.searchUrl_ = searchUrl_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.header_ = header_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.backendId_ = backendId_;
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      result.docType_ = docType_;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.current_ = current_;
        to_bitField0_ |= 0x00000010;
      }
      result.bitField0_ = to_bitField0_;
      // Lets the base builder record that a message was built from it.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A RelatedSearch takes the direct field-by-field merge; any other message goes through the
     * superclass's reflective merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof RelatedSearch) {
        return mergeFrom((RelatedSearch)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only fields present in other overwrite this builder. For example, if this has header "a" and
     * other has only backendId 7, the result keeps header "a" and gains backendId 7. Strings are
     * copied in whatever form they hold, without decoding.
     */
    public Builder mergeFrom(RelatedSearch other) {
      if (other == RelatedSearch.getDefaultInstance()) return this;
      if (other.hasSearchUrl()) {
        bitField0_ |= 0x00000001;
        searchUrl_ = other.searchUrl_;
        onChanged();
      }
      if (other.hasHeader()) {
        bitField0_ |= 0x00000002;
        header_ = other.header_;
        onChanged();
      }
      if (other.hasBackendId()) {
        setBackendId(other.getBackendId());
      }
      if (other.hasDocType()) {
        setDocType(other.getDocType());
      }
      if (other.hasCurrent()) {
        setCurrent(other.getCurrent());
      }
      // Unknown fields are merged, not replaced, so data from both sides is kept.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses into a separate message, then merges it in the finally block, so fields read before a
     * failure still reach this builder.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      RelatedSearch parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (RelatedSearch) e.getUnfinishedMessage();
        // Rethrows the underlying IOException if the parse failed while reading; otherwise it
        // rethrows the parse exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same bit layout as the message's bitField0_.
     */
    private int bitField0_;

    /**
     * Starts as an empty String so the getters never see null.
     */
    private Object searchUrl_ = "";
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public boolean hasSearchUrl() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public String getSearchUrl() {
      // Same lazy decoding as the message getter, caching the String only for valid UTF-8.
      Object ref = searchUrl_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          searchUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public ByteString
        getSearchUrlBytes() {
      Object ref = searchUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        searchUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public Builder setSearchUrl(
        String value) {
      // A null value throws; an empty string is accepted and marks the field present.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      searchUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public Builder clearSearchUrl() {
      // Clears the bit and restores the default instance's empty value.
      bitField0_ = (bitField0_ & ~0x00000001);
      searchUrl_ = getDefaultInstance().getSearchUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string searchUrl = 1;</code>
     */
    public Builder setSearchUrlBytes(
        ByteString value) {
      // Stores the bytes without checking UTF-8; getSearchUrl decodes them later and does not
      // cache them if they are invalid.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      searchUrl_ = value;
      onChanged();
      return this;
    }

    private Object header_ = "";
    /**
     * <code>optional string header = 2;</code>
     */
    public boolean hasHeader() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string header = 2;</code>
     */
    public String getHeader() {
      Object ref = header_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          header_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string header = 2;</code>
     */
    public ByteString
        getHeaderBytes() {
      Object ref = header_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        header_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string header = 2;</code>
     */
    public Builder setHeader(
        String value) {
      // A null value throws; any other value, including empty, sets bit 0x02.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      header_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string header = 2;</code>
     */
    public Builder clearHeader() {
      // Clears the bit and restores the default instance's empty header.
      bitField0_ = (bitField0_ & ~0x00000002);
      header_ = getDefaultInstance().getHeader();
      onChanged();
      return this;
    }
    /**
     * <code>optional string header = 2;</code>
     */
    public Builder setHeaderBytes(
        ByteString value) {
      // Stores the bytes without checking UTF-8, as setSearchUrlBytes does.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      header_ = value;
      onChanged();
      return this;
    }

    private int backendId_ ;
    /**
     * <code>optional int32 backendId = 3;</code>
     */
    public boolean hasBackendId() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 backendId = 3;</code>
     */
    public int getBackendId() {
      return backendId_;
    }
    /**
     * <code>optional int32 backendId = 3;</code>
     */
    public Builder setBackendId(int value) {
      // Any int, including 0, marks the field present.
      bitField0_ |= 0x00000004;
      backendId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 backendId = 3;</code>
     */
    public Builder clearBackendId() {
      // Clears the bit and resets the value to 0.
      bitField0_ = (bitField0_ & ~0x00000004);
      backendId_ = 0;
      onChanged();
      return this;
    }

    private int docType_ = 1;
    /**
     * <code>optional int32 docType = 4 [default = 1];</code>
     */
    public boolean hasDocType() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 docType = 4 [default = 1];</code>
     */
    public int getDocType() {
      return docType_;
    }
    /**
     * <code>optional int32 docType = 4 [default = 1];</code>
     */
    public Builder setDocType(int value) {
      // Setting 1 explicitly still sets the bit, so the result is not equal to a message with
      // docType unset.
      bitField0_ |= 0x00000008;
      docType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 docType = 4 [default = 1];</code>
     */
    public Builder clearDocType() {
      // Resets to the declared default of 1, matching clear.
      bitField0_ = (bitField0_ & ~0x00000008);
      docType_ = 1;
      onChanged();
      return this;
    }

    private boolean current_ ;
    /**
     * <code>optional bool current = 5;</code>
     */
    public boolean hasCurrent() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional bool current = 5;</code>
     */
    public boolean getCurrent() {
      return current_;
    }
    /**
     * <code>optional bool current = 5;</code>
     */
    public Builder setCurrent(boolean value) {
      // Setting false explicitly still marks the field present.
      bitField0_ |= 0x00000010;
      current_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool current = 5;</code>
     */
    public Builder clearCurrent() {
      bitField0_ = (bitField0_ & ~0x00000010);
      current_ = false;
      onChanged();
      return this;
    }
    /**
     * Replaces the stored unknown fields entirely, unlike mergeUnknownFields below, which combines
     * them.
     */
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
  }

  /**
   * One shared empty message built once when the class loads. It is the starting point for
   * newBuilder and the value returned by getDefaultInstance.
   */
  private static final RelatedSearch DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RelatedSearch();
  }

  public static RelatedSearch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in parsePartialFrom, which runs the parsing constructor. The full-check
   * parse methods inherited from AbstractParser also test isInitialized, which is always true
   * here.
   */
  @Deprecated public static final Parser<RelatedSearch>
      PARSER = new AbstractParser<RelatedSearch>() {
    @Override
    public RelatedSearch parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new RelatedSearch(input, extensionRegistry);
    }
  };

  /**
   * Returns the same PARSER object that the static parseFrom methods use.
   */
  public static Parser<RelatedSearch> parser() {
    return PARSER;
  }

  @Override
  public Parser<RelatedSearch> getParserForType() {
    return PARSER;
  }

  @Override
  public RelatedSearch getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}

/*
 * Holds an immutable protobuf message with an optional boolean bundle flag, three optional string
 * fields and a repeated list of DocId messages, together with the mutable Builder that assembles
 * it. Bytes reach an instance through PARSER, which runs the private stream constructor; that
 * constructor reads tag by tag and records in bitField0_ which optional fields were present, and
 * every static parseFrom overload delegates to PARSER. Instances turn back into bytes through
 * writeTo and getSerializedSize, which check the same presence bits so unset fields are not
 * written. New or changed instances come from newBuilder or toBuilder, edits on the Builder, then
 * build or buildPartial, which copies the builder's fields and translates its presence bits into
 * the message. String fields are held as either String or ByteString and converted lazily in both
 * directions. The repeated list is either a plain list or, once a nested builder is requested,
 * owned by a RepeatedFieldBuilderV3.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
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

/**
 * Protobuf type {@code VideoAnnotations}
 */
public  final class VideoAnnotations extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:VideoAnnotations)
    VideoAnnotationsOrBuilder {
private static final long serialVersionUID = 0L;
  // Use VideoAnnotations.newBuilder() to construct.
  private VideoAnnotations(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Creates the empty state shared by DEFAULT_INSTANCE and the parse constructor: strings start as
   * "" and the list as an immutable empty list, while bundle_ keeps Java's default false and
   * bitField0_ stays 0, so no optional field counts as present.
   */
  private VideoAnnotations() {
    bundleContentListUrl_ = "";
    extrasContentListUrl_ = "";
    alsoAvailableInListUrl_ = "";
    bundleDocId_ = java.util.Collections.emptyList();
  }

  /**
   * Library hook that yields a new empty message; the marker argument is ignored and only keeps
   * this overload distinct.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new VideoAnnotations();
  }

  /**
   * Fields read from the wire whose tags this class does not handle; writeTo emits them again, so
   * such data survives a parse and reserialize cycle.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream until tag 0 (end of input) or until parseUnknownField
   * reports the end of the message. Each tag packs field number and wire type as number*8+type, so
   * 8 is field 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5 as length-delimited values.
   * A field that appears twice overwrites its earlier value, except field 5, which appends.
   */
  private VideoAnnotations(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is demanded even when the input holds no DocId, so a null one fails at once
    // instead of only when field 5 shows up.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local flag word used only for the list: bit 0x10 notes that bundleDocId_ has been replaced
    // by a private ArrayList, which the finally block must then freeze.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with wire type 0 (1*8+0), a varint bool; bit 0x1 records its
          // presence, which is how hasBundle tells an explicit false from an absent field.
          case 8: {
            bitField0_ |= 0x00000001;
            bundle_ = input.readBool();
            break;
          }
          // Tag 18 (2*8+2) is a length-delimited string kept as raw ByteString; UTF-8 decoding
          // waits until getBundleContentListUrl, so invalid bytes do not fail the parse.
          case 18: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            bundleContentListUrl_ = bs;
            break;
          }
          // Tag 26 (3*8+2): same lazy byte handling as field 2, with presence bit 0x4.
          case 26: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            extrasContentListUrl_ = bs;
            break;
          }
          // Tag 34 (4*8+2): same lazy byte handling, with presence bit 0x8.
          case 34: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            alsoAvailableInListUrl_ = bs;
            break;
          }
          // Tag 42 (5*8+2) carries one embedded DocId per occurrence; the list is created only on
          // the first one, so a message without field 5 keeps the shared empty list set by the
          // no-arg constructor.
          case 42: {
            if (!((mutable_bitField0_ & 0x00000010) != 0)) {
              bundleDocId_ = new java.util.ArrayList<DocId>();
              mutable_bitField0_ |= 0x00000010;
            }
            bundleDocId_.add(
                input.readMessage(DocId.PARSER, extensionRegistry));
            break;
          }
          // Any other tag, including a known field number that arrives with an unexpected wire
          // type such as 10 (field 1 as bytes), goes to parseUnknownField, which keeps its bytes
          // in unknownFields; a false result ends the loop.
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
      // Attaches the partly filled message so a caller such as Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O errors are wrapped so every failure reaches the caller as
      // InvalidProtocolBufferException carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message attached to an exception
      // exposes an unmodifiable list and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000010) != 0)) {
        bundleDocId_ = java.util.Collections.unmodifiableList(bundleDocId_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Descriptor for this type, held by the outer descriptor class and used for reflection and as
   * the seed of hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_VideoAnnotations_descriptor;
  }

  /**
   * Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
   * sets the table up on first use.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_VideoAnnotations_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            VideoAnnotations.class, Builder.class);
  }

  /**
   * Presence bits for the optional fields: 0x1 bundle, 0x2 bundleContentListUrl, 0x4
   * extrasContentListUrl, 0x8 alsoAvailableInListUrl. The list has no bit in a built message
   * because an empty list stands for absence.
   */
  private int bitField0_;
  public static final int BUNDLE_FIELD_NUMBER = 1;
  private boolean bundle_;
  /**
   * <code>optional bool bundle = 1;</code>
   * @return Whether the bundle field is set.
   */
  @Override
  public boolean hasBundle() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional bool bundle = 1;</code>
   * @return The bundle.
   */
  @Override
  public boolean getBundle() {
    return bundle_;
  }

  public static final int BUNDLECONTENTLISTURL_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString; the getters below swap one form for the other on
   * demand, and volatile makes a swapped reference visible to other threads, where a race only
   * repeats a conversion.
   */
  private volatile Object bundleContentListUrl_;
  /**
   * <code>optional string bundleContentListUrl = 2;</code>
   * @return Whether the bundleContentListUrl field is set.
   */
  @Override
  public boolean hasBundleContentListUrl() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string bundleContentListUrl = 2;</code>
   * @return The bundleContentListUrl.
   */
  @Override
  public String getBundleContentListUrl() {
    Object ref = bundleContentListUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        bundleContentListUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string bundleContentListUrl = 2;</code>
   * @return The bytes for bundleContentListUrl.
   */
  @Override
  public com.google.protobuf.ByteString
      getBundleContentListUrlBytes() {
    Object ref = bundleContentListUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      bundleContentListUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int EXTRASCONTENTLISTURL_FIELD_NUMBER = 3;
  private volatile Object extrasContentListUrl_;
  /**
   * <code>optional string extrasContentListUrl = 3;</code>
   * @return Whether the extrasContentListUrl field is set.
   */
  @Override
  public boolean hasExtrasContentListUrl() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string extrasContentListUrl = 3;</code>
   * @return The extrasContentListUrl.
   */
  @Override
  public String getExtrasContentListUrl() {
    Object ref = extrasContentListUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        extrasContentListUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string extrasContentListUrl = 3;</code>
   * @return The bytes for extrasContentListUrl.
   */
  @Override
  public com.google.protobuf.ByteString
      getExtrasContentListUrlBytes() {
    Object ref = extrasContentListUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      extrasContentListUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int ALSOAVAILABLEINLISTURL_FIELD_NUMBER = 4;
  private volatile Object alsoAvailableInListUrl_;
  /**
   * <code>optional string alsoAvailableInListUrl = 4;</code>
   * @return Whether the alsoAvailableInListUrl field is set.
   */
  @Override
  public boolean hasAlsoAvailableInListUrl() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional string alsoAvailableInListUrl = 4;</code>
   * @return The alsoAvailableInListUrl.
   */
  @Override
  public String getAlsoAvailableInListUrl() {
    Object ref = alsoAvailableInListUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        alsoAvailableInListUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string alsoAvailableInListUrl = 4;</code>
   * @return The bytes for alsoAvailableInListUrl.
   */
  @Override
  public com.google.protobuf.ByteString
      getAlsoAvailableInListUrlBytes() {
    Object ref = alsoAvailableInListUrl_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      alsoAvailableInListUrl_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int BUNDLEDOCID_FIELD_NUMBER = 5;
  /**
   * Never null in a built message: it is either the shared empty list or an unmodifiable wrapper,
   * so the getters below return it directly without copying.
   */
  private java.util.List<DocId> bundleDocId_;
  /**
   * <code>repeated .DocId bundleDocId = 5;</code>
   */
  @Override
  public java.util.List<DocId> getBundleDocIdList() {
    return bundleDocId_;
  }
  /**
   * <code>repeated .DocId bundleDocId = 5;</code>
   */
  @Override
  public java.util.List<? extends DocIdOrBuilder> 
      getBundleDocIdOrBuilderList() {
    // The same list seen through DocIdOrBuilder, which DocId implements.
    return bundleDocId_;
  }
  /**
   * <code>repeated .DocId bundleDocId = 5;</code>
   */
  @Override
  public int getBundleDocIdCount() {
    return bundleDocId_.size();
  }
  /**
   * <code>repeated .DocId bundleDocId = 5;</code>
   */
  @Override
  public DocId getBundleDocId(int index) {
    // An index outside 0 to count-1 throws IndexOutOfBoundsException from the underlying list.
    return bundleDocId_.get(index);
  }
  /**
   * <code>repeated .DocId bundleDocId = 5;</code>
   */
  @Override
  public DocIdOrBuilder getBundleDocIdOrBuilder(
      int index) {
    return bundleDocId_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * No field of this message is required, so the check can only end true; storing 1 lets later
   * calls return at the first test.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order, skips optional fields whose presence bit is clear,
   * writes one tag and embedded message per list element, then appends the unknown fields
   * unchanged. writeString accepts either the String or the ByteString form of a field.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeBool(1, bundle_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessageV3.writeString(output, 2, bundleContentListUrl_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 3, extrasContentListUrl_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      GeneratedMessageV3.writeString(output, 4, alsoAvailableInListUrl_);
    }
    for (int i = 0; i < bundleDocId_.size(); i++) {
      output.writeMessage(5, bundleDocId_.get(i));
    }
    unknownFields.writeTo(output);
  }

  /**
   * Mirrors writeTo field for field and caches the total in memoizedSize, where -1 means not yet
   * computed; the cache stays valid because a built message does not change. For example, bundle
   * alone costs 2 bytes (one tag byte, one value byte), and a 10-byte string in field 2 costs 1
   * tag byte + 1 length byte + 10 = 12.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(1, bundle_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessageV3.computeStringSize(2, bundleContentListUrl_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(3, extrasContentListUrl_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += GeneratedMessageV3.computeStringSize(4, alsoAvailableInListUrl_);
    }
    for (int i = 0; i < bundleDocId_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, bundleDocId_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Equality is by value, but presence bits must match before values are compared, so an absent
   * string and one explicitly set to "" are unequal. Objects of another class fall back to the
   * superclass comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof VideoAnnotations)) {
      return super.equals(obj);
    }
    VideoAnnotations other = (VideoAnnotations) obj;

    if (hasBundle() != other.hasBundle()) return false;
    if (hasBundle()) {
      if (getBundle()
          != other.getBundle()) return false;
    }
    if (hasBundleContentListUrl() != other.hasBundleContentListUrl()) return false;
    if (hasBundleContentListUrl()) {
      if (!getBundleContentListUrl()
          .equals(other.getBundleContentListUrl())) return false;
    }
    if (hasExtrasContentListUrl() != other.hasExtrasContentListUrl()) return false;
    if (hasExtrasContentListUrl()) {
      if (!getExtrasContentListUrl()
          .equals(other.getExtrasContentListUrl())) return false;
    }
    if (hasAlsoAvailableInListUrl() != other.hasAlsoAvailableInListUrl()) return false;
    if (hasAlsoAvailableInListUrl()) {
      if (!getAlsoAvailableInListUrl()
          .equals(other.getAlsoAvailableInListUrl())) return false;
    }
    // List equality compares elements in order, so the same DocIds in another order are unequal.
    if (!getBundleDocIdList()
        .equals(other.getBundleDocIdList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Mixes the descriptor hash and, for each present field, its number and value hash with fixed
   * multipliers, then the unknown fields; the result is cached in memoizedHashCode, where 0 stands
   * for not yet computed.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasBundle()) {
      // For a present bundle, hash becomes 37*hash + 1 and then 53*hash + hashBoolean(value),
      // where hashBoolean gives 1231 for true and 1237 for false.
      hash = (37 * hash) + BUNDLE_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getBundle());
    }
    if (hasBundleContentListUrl()) {
      hash = (37 * hash) + BUNDLECONTENTLISTURL_FIELD_NUMBER;
      hash = (53 * hash) + getBundleContentListUrl().hashCode();
    }
    if (hasExtrasContentListUrl()) {
      hash = (37 * hash) + EXTRASCONTENTLISTURL_FIELD_NUMBER;
      hash = (53 * hash) + getExtrasContentListUrl().hashCode();
    }
    if (hasAlsoAvailableInListUrl()) {
      hash = (37 * hash) + ALSOAVAILABLEINLISTURL_FIELD_NUMBER;
      hash = (53 * hash) + getAlsoAvailableInListUrl().hashCode();
    }
    // An empty list adds nothing, matching writeTo, which emits nothing for it.
    if (getBundleDocIdCount() > 0) {
      hash = (37 * hash) + BUNDLEDOCID_FIELD_NUMBER;
      hash = (53 * hash) + getBundleDocIdList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based overload delegates to PARSER, which runs the stream constructor; failures
   * arrive as InvalidProtocolBufferException.
   */
  public static VideoAnnotations parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoAnnotations parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoAnnotations parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoAnnotations parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static VideoAnnotations parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static VideoAnnotations parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream variants report underlying read errors as IOException instead of wrapping them in the
   * protobuf exception.
   */
  public static VideoAnnotations parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoAnnotations parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * follow one another on one stream.
   */
  public static VideoAnnotations parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static VideoAnnotations parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static VideoAnnotations parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static VideoAnnotations parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the empty default instance, for which toBuilder returns a fresh Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only fields present in prototype, since mergeFrom checks each has-method before
   * copying.
   */
  public static Builder newBuilder(VideoAnnotations prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to merge, so it skips mergeFrom; any other instance is copied
   * into a new Builder.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Makes a builder nested under a parent builder, so changes reported through onChanged reach the
   * parent.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code VideoAnnotations}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:VideoAnnotations)
      VideoAnnotationsOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_VideoAnnotations_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_VideoAnnotations_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VideoAnnotations.class, Builder.class);
    }

    // Construct using VideoAnnotations.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is on, the list moves into its field builder at
     * once, so all list access runs through bundleDocIdBuilder_ from the start.
     */
    private void maybeForceBuilderInitialization() {
      if (VideoAnnotations.alwaysUseFieldBuilders) {
        getBundleDocIdFieldBuilder();
      }
    }
    /**
     * Resets every field to its default and clears each presence bit. If a field builder already
     * owns the list, it is emptied in place instead, because bundleDocId_ is null in that state.
     */
    @Override
    public Builder clear() {
      super.clear();
      bundle_ = false;
      bitField0_ = (bitField0_ & ~0x00000001);
      bundleContentListUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      extrasContentListUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      alsoAvailableInListUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      if (bundleDocIdBuilder_ == null) {
        bundleDocId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
      } else {
        bundleDocIdBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_VideoAnnotations_descriptor;
    }

    @Override
    public VideoAnnotations getDefaultInstanceForType() {
      return VideoAnnotations.getDefaultInstance();
    }

    /**
     * Because isInitialized is always true for this type, build returns the same message
     * buildPartial does.
     */
    @Override
    public VideoAnnotations build() {
      VideoAnnotations result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies state into a new message and translates the builder's presence bits into the
     * message's bits.
     */
    @Override
    public VideoAnnotations buildPartial() {
      VideoAnnotations result = new VideoAnnotations(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.bundle_ = bundle_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      // The string is copied whether or not it is present, because an unset field still holds ""
      // and the message's getters need a non-null value.
      result.bundleContentListUrl_ = bundleContentListUrl_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.extrasContentListUrl_ = extrasContentListUrl_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      result.alsoAvailableInListUrl_ = alsoAvailableInListUrl_;
      // Without a field builder, a private list is frozen and bit 0x10 cleared, so message and
      // builder now share one unmodifiable list; the builder's next edit copies it through
      // ensureBundleDocIdIsMutable instead of changing the built message.
      if (bundleDocIdBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0)) {
          bundleDocId_ = java.util.Collections.unmodifiableList(bundleDocId_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.bundleDocId_ = bundleDocId_;
      } else {
        // With a field builder, its build call produces the list handed to the message.
        result.bundleDocId_ = bundleDocIdBuilder_.build();
      }
      // Only bits 0x1 to 0x8 carry over; 0x10 is bookkeeping that exists only in the builder.
      result.bitField0_ = to_bitField0_;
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
     * Merges field by field when given this type; any other Message goes through the superclass's
     * reflective merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof VideoAnnotations) {
        return mergeFrom((VideoAnnotations)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Present optional fields of other overwrite those here and absent ones leave this builder
     * untouched; DocIds of other are appended after existing ones and unknown fields are merged.
     * Merging the default instance returns at once, since nothing in it is present.
     */
    public Builder mergeFrom(VideoAnnotations other) {
      if (other == VideoAnnotations.getDefaultInstance()) return this;
      if (other.hasBundle()) {
        setBundle(other.getBundle());
      }
      if (other.hasBundleContentListUrl()) {
        bitField0_ |= 0x00000002;
        // The raw String or ByteString is taken as is, so no UTF-8 conversion happens during a
        // merge.
        bundleContentListUrl_ = other.bundleContentListUrl_;
        onChanged();
      }
      if (other.hasExtrasContentListUrl()) {
        bitField0_ |= 0x00000004;
        extrasContentListUrl_ = other.extrasContentListUrl_;
        onChanged();
      }
      if (other.hasAlsoAvailableInListUrl()) {
        bitField0_ |= 0x00000008;
        alsoAvailableInListUrl_ = other.alsoAvailableInListUrl_;
        onChanged();
      }
      if (bundleDocIdBuilder_ == null) {
        if (!other.bundleDocId_.isEmpty()) {
          // If this list is empty, other's unmodifiable list is shared instead of copied, and
          // clearing 0x10 marks it as not owned so a later edit copies it first.
          if (bundleDocId_.isEmpty()) {
            bundleDocId_ = other.bundleDocId_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            // Otherwise the list is made private before appending, so other's list is never
            // changed.
            ensureBundleDocIdIsMutable();
            bundleDocId_.addAll(other.bundleDocId_);
          }
          onChanged();
        }
      } else {
        if (!other.bundleDocId_.isEmpty()) {
          // An empty field builder is discarded and replaced by other's shared list, which avoids
          // wrapping each element; a new field builder is made only when alwaysUseFieldBuilders
          // demands it.
          if (bundleDocIdBuilder_.isEmpty()) {
            bundleDocIdBuilder_.dispose();
            bundleDocIdBuilder_ = null;
            bundleDocId_ = other.bundleDocId_;
            bitField0_ = (bitField0_ & ~0x00000010);
            bundleDocIdBuilder_ = 
              VideoAnnotations.alwaysUseFieldBuilders ?
                 getBundleDocIdFieldBuilder() : null;
          } else {
            bundleDocIdBuilder_.addAllMessages(other.bundleDocId_);
          }
        }
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * Nothing in this type is required, so a builder can always be built.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message from the stream and merges it here. On failure, the part read before
     * the error is still merged in the finally block before the exception leaves, so this builder
     * can end up partly updated.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      VideoAnnotations parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (VideoAnnotations) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the parse error came from the
        // stream itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder presence bits use the same masks 0x1 to 0x8 as the message; 0x10 instead records
     * that bundleDocId_ is a private ArrayList this builder may change in place.
     */
    private int bitField0_;

    private boolean bundle_ ;
    /**
     * <code>optional bool bundle = 1;</code>
     * @return Whether the bundle field is set.
     */
    @Override
    public boolean hasBundle() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional bool bundle = 1;</code>
     * @return The bundle.
     */
    @Override
    public boolean getBundle() {
      return bundle_;
    }
    /**
     * <code>optional bool bundle = 1;</code>
     * @param value The bundle to set.
     * @return This builder for chaining.
     */
    public Builder setBundle(boolean value) {
      bitField0_ |= 0x00000001;
      bundle_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool bundle = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBundle() {
      bitField0_ = (bitField0_ & ~0x00000001);
      bundle_ = false;
      onChanged();
      return this;
    }

    private Object bundleContentListUrl_ = "";
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @return Whether the bundleContentListUrl field is set.
     */
    @Override
    public boolean hasBundleContentListUrl() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @return The bundleContentListUrl.
     */
    @Override
    public String getBundleContentListUrl() {
      Object ref = bundleContentListUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bundleContentListUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @return The bytes for bundleContentListUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getBundleContentListUrlBytes() {
      Object ref = bundleContentListUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        bundleContentListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @param value The bundleContentListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBundleContentListUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      bundleContentListUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearBundleContentListUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      bundleContentListUrl_ = getDefaultInstance().getBundleContentListUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string bundleContentListUrl = 2;</code>
     * @param value The bytes for bundleContentListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setBundleContentListUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      bundleContentListUrl_ = value;
      onChanged();
      return this;
    }

    private Object extrasContentListUrl_ = "";
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @return Whether the extrasContentListUrl field is set.
     */
    @Override
    public boolean hasExtrasContentListUrl() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @return The extrasContentListUrl.
     */
    @Override
    public String getExtrasContentListUrl() {
      Object ref = extrasContentListUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extrasContentListUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @return The bytes for extrasContentListUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getExtrasContentListUrlBytes() {
      Object ref = extrasContentListUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        extrasContentListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @param value The extrasContentListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setExtrasContentListUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      extrasContentListUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtrasContentListUrl() {
      bitField0_ = (bitField0_ & ~0x00000004);
      extrasContentListUrl_ = getDefaultInstance().getExtrasContentListUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string extrasContentListUrl = 3;</code>
     * @param value The bytes for extrasContentListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setExtrasContentListUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      extrasContentListUrl_ = value;
      onChanged();
      return this;
    }

    private Object alsoAvailableInListUrl_ = "";
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @return Whether the alsoAvailableInListUrl field is set.
     */
    @Override
    public boolean hasAlsoAvailableInListUrl() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @return The alsoAvailableInListUrl.
     */
    @Override
    public String getAlsoAvailableInListUrl() {
      Object ref = alsoAvailableInListUrl_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          alsoAvailableInListUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @return The bytes for alsoAvailableInListUrl.
     */
    @Override
    public com.google.protobuf.ByteString
        getAlsoAvailableInListUrlBytes() {
      Object ref = alsoAvailableInListUrl_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        alsoAvailableInListUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @param value The alsoAvailableInListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setAlsoAvailableInListUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      alsoAvailableInListUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearAlsoAvailableInListUrl() {
      bitField0_ = (bitField0_ & ~0x00000008);
      alsoAvailableInListUrl_ = getDefaultInstance().getAlsoAvailableInListUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string alsoAvailableInListUrl = 4;</code>
     * @param value The bytes for alsoAvailableInListUrl to set.
     * @return This builder for chaining.
     */
    public Builder setAlsoAvailableInListUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      alsoAvailableInListUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list with bit 0x10 clear until the first edit copies
     * it; becomes null once getBundleDocIdFieldBuilder takes the elements over.
     */
    private java.util.List<DocId> bundleDocId_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write guard: the first edit copies whatever list is held, possibly one shared with a
     * built message or a merged one, into a new ArrayList, so edits never reach those lists.
     */
    private void ensureBundleDocIdIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        bundleDocId_ = new java.util.ArrayList<DocId>(bundleDocId_);
        bitField0_ |= 0x00000010;
       }
    }

    /**
     * Null until a nested DocId builder is requested; once created it owns the elements, and each
     * list method below routes through it.
     */
    private RepeatedFieldBuilderV3<
        DocId, DocId.Builder, DocIdOrBuilder> bundleDocIdBuilder_;

    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    @Override
    public java.util.List<DocId> getBundleDocIdList() {
      if (bundleDocIdBuilder_ == null) {
        return java.util.Collections.unmodifiableList(bundleDocId_);
      } else {
        return bundleDocIdBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    @Override
    public int getBundleDocIdCount() {
      if (bundleDocIdBuilder_ == null) {
        return bundleDocId_.size();
      } else {
        return bundleDocIdBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    @Override
    public DocId getBundleDocId(int index) {
      if (bundleDocIdBuilder_ == null) {
        return bundleDocId_.get(index);
      } else {
        return bundleDocIdBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder setBundleDocId(
        int index, DocId value) {
      if (bundleDocIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBundleDocIdIsMutable();
        bundleDocId_.set(index, value);
        onChanged();
      } else {
        bundleDocIdBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder setBundleDocId(
        int index, DocId.Builder builderForValue) {
      if (bundleDocIdBuilder_ == null) {
        ensureBundleDocIdIsMutable();
        bundleDocId_.set(index, builderForValue.build());
        onChanged();
      } else {
        bundleDocIdBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder addBundleDocId(DocId value) {
      if (bundleDocIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBundleDocIdIsMutable();
        bundleDocId_.add(value);
        onChanged();
      } else {
        bundleDocIdBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder addBundleDocId(
        int index, DocId value) {
      if (bundleDocIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBundleDocIdIsMutable();
        bundleDocId_.add(index, value);
        onChanged();
      } else {
        bundleDocIdBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder addBundleDocId(
        DocId.Builder builderForValue) {
      if (bundleDocIdBuilder_ == null) {
        ensureBundleDocIdIsMutable();
        bundleDocId_.add(builderForValue.build());
        onChanged();
      } else {
        bundleDocIdBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder addBundleDocId(
        int index, DocId.Builder builderForValue) {
      if (bundleDocIdBuilder_ == null) {
        ensureBundleDocIdIsMutable();
        bundleDocId_.add(index, builderForValue.build());
        onChanged();
      } else {
        bundleDocIdBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder addAllBundleDocId(
        Iterable<? extends DocId> values) {
      if (bundleDocIdBuilder_ == null) {
        ensureBundleDocIdIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, bundleDocId_);
        onChanged();
      } else {
        bundleDocIdBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder clearBundleDocId() {
      if (bundleDocIdBuilder_ == null) {
        bundleDocId_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        bundleDocIdBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public Builder removeBundleDocId(int index) {
      if (bundleDocIdBuilder_ == null) {
        ensureBundleDocIdIsMutable();
        bundleDocId_.remove(index);
        onChanged();
      } else {
        bundleDocIdBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public DocId.Builder getBundleDocIdBuilder(
        int index) {
      return getBundleDocIdFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    @Override
    public DocIdOrBuilder getBundleDocIdOrBuilder(
        int index) {
      if (bundleDocIdBuilder_ == null) {
        return bundleDocId_.get(index);  } else {
        return bundleDocIdBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    @Override
    public java.util.List<? extends DocIdOrBuilder> 
         getBundleDocIdOrBuilderList() {
      if (bundleDocIdBuilder_ != null) {
        return bundleDocIdBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(bundleDocId_);
      }
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public DocId.Builder addBundleDocIdBuilder() {
      return getBundleDocIdFieldBuilder().addBuilder(
          DocId.getDefaultInstance());
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public DocId.Builder addBundleDocIdBuilder(
        int index) {
      return getBundleDocIdFieldBuilder().addBuilder(
          index, DocId.getDefaultInstance());
    }
    /**
     * <code>repeated .DocId bundleDocId = 5;</code>
     */
    public java.util.List<DocId.Builder> 
         getBundleDocIdBuilderList() {
      return getBundleDocIdFieldBuilder().getBuilderList();
    }
    /**
     * Creates the field builder on first use, handing it the current list and whether that list is
     * privately owned (bit 0x10), so it knows whether to copy before changing it. bundleDocId_ is
     * then set to null because the field builder is now the single owner, which is why each
     * accessor checks bundleDocIdBuilder_ first.
     */
    private RepeatedFieldBuilderV3<
        DocId, DocId.Builder, DocIdOrBuilder> 
        getBundleDocIdFieldBuilder() {
      if (bundleDocIdBuilder_ == null) {
        bundleDocIdBuilder_ = new RepeatedFieldBuilderV3<
            DocId, DocId.Builder, DocIdOrBuilder>(
                bundleDocId_,
                ((bitField0_ & 0x00000010) != 0),
                getParentForChildren(),
                isClean());
        bundleDocId_ = null;
      }
      return bundleDocIdBuilder_;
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


    // @@protoc_insertion_point(builder_scope:VideoAnnotations)
  }

  // @@protoc_insertion_point(class_scope:VideoAnnotations)
  private static final VideoAnnotations DEFAULT_INSTANCE;
  static {
    // The default instance has no field present, empty strings and an empty list; newBuilder
    // starts from it and mergeFrom returns early when handed it.
    DEFAULT_INSTANCE = new VideoAnnotations();
  }

  public static VideoAnnotations getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared parser with no state of its own: each parsePartialFrom call builds a new message
   * through the stream constructor. The public field is marked deprecated, and parser() returns
   * the same object.
   */
  @Deprecated public static final Parser<VideoAnnotations>
      PARSER = new com.google.protobuf.AbstractParser<VideoAnnotations>() {
    @Override
    public VideoAnnotations parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new VideoAnnotations(input, extensionRegistry);
    }
  };

  public static Parser<VideoAnnotations> parser() {
    return PARSER;
  }

  @Override
  public Parser<VideoAnnotations> getParserForType() {
    return PARSER;
  }

  @Override
  public VideoAnnotations getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * A protobuf message class with three optional string fields and one optional int32 field, plus
 * the Builder that assembles it and the static entry points that parse it. Bytes come in through
 * PARSER, whose parsePartialFrom runs the private parsing constructor, or through Builder setters
 * and mergeFrom followed by build or buildPartial. Each field has a presence bit in bitField0_,
 * 0x1 to 0x8 for fields 1 to 4, and writeTo, getSerializedSize, equals and hashCode all test those
 * bits rather than the values. Each string field holds either a String or a ByteString and
 * converts to the other form lazily when first asked for it.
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

/**
 * The message exposes no setters; new values are made through Builder, whose buildPartial copies
 * its fields into a fresh instance.
 */
public final class DirectPurchase extends
    GeneratedMessageV3 implements
    DirectPurchaseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use DirectPurchase.newBuilder() to construct.
  private DirectPurchase(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Uses the same starting values as Builder.clear, so DEFAULT_INSTANCE and a message about to be
   * parsed begin with empty strings and offerType 1 while every presence bit stays zero.
   */
  private DirectPurchase() {
    detailsUrl_ = "";
    purchaseItemId_ = "";
    parentItemId_ = "";
    offerType_ = 1;
  }

  /**
   * Lets the protobuf runtime obtain a blank instance through the private no-arg constructor.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new DirectPurchase();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag and value pairs until the input ends. Each tag is the field number shifted left
   * three bits, ORed with the wire type, so 10 is field 1 length-delimited (1<<3|2), 18 is field
   * 2, 26 is field 3, and 32 is field 4 as a varint (4<<3|0).
   */
  private DirectPurchase(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry fails here with NullPointerException before any byte is read.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of the input, which ends the loop normally.
          case 0:
            done = true;
            break;
          case 10: {
            // Keeps the raw bytes without UTF-8 validation; getDetailsUrl decodes them on first
            // use.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            detailsUrl_ = bs;
            break;
          }
          case 18: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            purchaseItemId_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            parentItemId_ = bs;
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            // If field 4 appears more than once, the last value read wins because each read
            // overwrites; the string cases behave the same way.
            offerType_ = input.readInt32();
            break;
          }
          default: {
            // Fields this class does not recognise are kept in unknownFields so writeTo emits them
            // again; parseUnknownField returns false on an end-group tag, which stops this loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception so a caller such as Builder.mergeFrom
      // can keep what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so this constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even an unfinished message carries the unknown
      // fields seen so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_DirectPurchase_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
    // first use, which lets fields be read and set by descriptor.
    return GooglePlay.internal_static_DirectPurchase_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DirectPurchase.class, Builder.class);
  }

  /**
   * Presence bits: 0x1 detailsUrl, 0x2 purchaseItemId, 0x4 parentItemId, 0x8 offerType; within
   * this class only the parsing constructor and buildPartial write it.
   */
  private int bitField0_;
  public static final int DETAILSURL_FIELD_NUMBER = 1;
  /**
   * Holds a String or a ByteString; it is volatile so another thread reading the same message sees
   * the form that a getter swaps in.
   */
  private volatile Object detailsUrl_;
  /**
   * <code>optional string detailsUrl = 1;</code>
   * @return Whether the detailsUrl field is set.
   */
  public boolean hasDetailsUrl() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string detailsUrl = 1;</code>
   * @return The detailsUrl.
   */
  public String getDetailsUrl() {
    // Decodes stored bytes once and caches the String only when the bytes are valid UTF-8; invalid
    // bytes are decoded again on each call with malformed sequences replaced, which keeps the
    // original bytes for getDetailsUrlBytes and writeTo.
    Object ref = detailsUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        detailsUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string detailsUrl = 1;</code>
   * @return The bytes for detailsUrl.
   */
  public ByteString
      getDetailsUrlBytes() {
    // Encodes a String to UTF-8 and caches the resulting ByteString, so later byte reads and
    // serialization skip the encoding; getDetailsUrl will then decode once more and cache the
    // String again.
    Object ref = detailsUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      detailsUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PURCHASEITEMID_FIELD_NUMBER = 2;
  private volatile Object purchaseItemId_;
  /**
   * <code>optional string purchaseItemId = 2;</code>
   * @return Whether the purchaseItemId field is set.
   */
  public boolean hasPurchaseItemId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string purchaseItemId = 2;</code>
   * @return The purchaseItemId.
   */
  public String getPurchaseItemId() {
    // The same lazy decode-and-cache as getDetailsUrl, applied to field 2.
    Object ref = purchaseItemId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        purchaseItemId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string purchaseItemId = 2;</code>
   * @return The bytes for purchaseItemId.
   */
  public ByteString
      getPurchaseItemIdBytes() {
    // The same lazy encode-and-cache as getDetailsUrlBytes, applied to field 2.
    Object ref = purchaseItemId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      purchaseItemId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PARENTITEMID_FIELD_NUMBER = 3;
  private volatile Object parentItemId_;
  /**
   * <code>optional string parentItemId = 3;</code>
   * @return Whether the parentItemId field is set.
   */
  public boolean hasParentItemId() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string parentItemId = 3;</code>
   * @return The parentItemId.
   */
  public String getParentItemId() {
    // The same lazy decode-and-cache as getDetailsUrl, applied to field 3.
    Object ref = parentItemId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        parentItemId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string parentItemId = 3;</code>
   * @return The bytes for parentItemId.
   */
  public ByteString
      getParentItemIdBytes() {
    // The same lazy encode-and-cache as getDetailsUrlBytes, applied to field 3.
    Object ref = parentItemId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      parentItemId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int OFFERTYPE_FIELD_NUMBER = 4;
  /**
   * Starts at 1 from the constructor, so getOfferType returns 1 even when hasOfferType is false.
   */
  private int offerType_;
  /**
   * <code>optional int32 offerType = 4 [default = 1];</code>
   * @return Whether the offerType field is set.
   */
  public boolean hasOfferType() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 offerType = 4 [default = 1];</code>
   * @return The offerType.
   */
  public int getOfferType() {
    return offerType_;
  }

  /**
   * -1 means not yet computed, 1 means true, 0 means false; the check has nothing to reject, so
   * this class stores only 1.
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

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order and only when their presence bit is set, so a field
    // explicitly set to its default value is still written and an unset one is not; unknown fields
    // follow last.
    if (((bitField0_ & 0x00000001) != 0)) {
      // writeString accepts whichever form, String or ByteString, the field currently holds.
      GeneratedMessageV3.writeString(output, 1, detailsUrl_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessageV3.writeString(output, 2, purchaseItemId_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 3, parentItemId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeInt32(4, offerType_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; the cached result stays correct because no method
    // of this class changes a field's content after construction.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += GeneratedMessageV3.computeStringSize(1, detailsUrl_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessageV3.computeStringSize(2, purchaseItemId_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(3, parentItemId_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      // Example: offerType 1 costs one tag byte plus one varint byte, 2 bytes in all; a negative
      // int32 is sign-extended to a 10-byte varint, 11 bytes in all.
      size += CodedOutputStream
        .computeInt32Size(4, offerType_);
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
    if (!(obj instanceof DirectPurchase)) {
      // Objects of any other class go to the inherited comparison.
      return super.equals(obj);
    }
    DirectPurchase other = (DirectPurchase) obj;

    // Presence is compared before values, so a message with offerType explicitly set to 1 is not
    // equal to one where it is unset, even though both getters return 1.
    if (hasDetailsUrl() != other.hasDetailsUrl()) return false;
    if (hasDetailsUrl()) {
      // Strings are compared after decoding, so a String form and a ByteString form holding the
      // same text compare equal.
      if (!getDetailsUrl()
          .equals(other.getDetailsUrl())) return false;
    }
    if (hasPurchaseItemId() != other.hasPurchaseItemId()) return false;
    if (hasPurchaseItemId()) {
      if (!getPurchaseItemId()
          .equals(other.getPurchaseItemId())) return false;
    }
    if (hasParentItemId() != other.hasParentItemId()) return false;
    if (hasParentItemId()) {
      if (!getParentItemId()
          .equals(other.getParentItemId())) return false;
    }
    if (hasOfferType() != other.hasOfferType()) return false;
    if (hasOfferType()) {
      if (getOfferType()
          != other.getOfferType()) return false;
    }
    // Unknown fields take part, so two messages that differ only in unrecognised data are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as the not-yet-computed marker, so a message whose hash works out to exactly 0 is
    // rehashed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash makes the result depend on the message type as well as on
    // the field values.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasDetailsUrl()) {
      hash = (37 * hash) + DETAILSURL_FIELD_NUMBER;
      hash = (53 * hash) + getDetailsUrl().hashCode();
    }
    if (hasPurchaseItemId()) {
      hash = (37 * hash) + PURCHASEITEMID_FIELD_NUMBER;
      hash = (53 * hash) + getPurchaseItemId().hashCode();
    }
    if (hasParentItemId()) {
      hash = (37 * hash) + PARENTITEMID_FIELD_NUMBER;
      hash = (53 * hash) + getParentItemId().hashCode();
    }
    // Example: with only offerType 5 set and h the value after the descriptor step, this block
    // yields 53*(37*h+4)+5 in int arithmetic, which may wrap.
    if (hasOfferType()) {
      hash = (37 * hash) + OFFERTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getOfferType();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-based parseFrom delegates to PARSER, whose inherited parseFrom also checks
   * isInitialized, a check this type always passes.
   */
  public static DirectPurchase parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DirectPurchase parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DirectPurchase parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DirectPurchase parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DirectPurchase parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DirectPurchase parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DirectPurchase parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets an I/O error from the stream surface as a plain IOException rather
    // than a protobuf parse exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DirectPurchase parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * in turn from one stream.
   */
  public static DirectPurchase parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static DirectPurchase parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static DirectPurchase parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DirectPurchase parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes its identity branch, so this returns an empty Builder
    // without running a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DirectPurchase prototype) {
    // Copies every set field of prototype into an empty builder through mergeFrom(DirectPurchase).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code DirectPurchase}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:DirectPurchase)
      DirectPurchaseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_DirectPurchase_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_DirectPurchase_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DirectPurchase.class, Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.DirectPurchase.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Restores the values of the message's no-arg constructor and clears every presence bit;
      // super.clear also drops the builder's unknown fields.
      super.clear();
      detailsUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      purchaseItemId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      parentItemId_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      offerType_ = 1;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_DirectPurchase_descriptor;
    }

    @Override
    public DirectPurchase getDefaultInstanceForType() {
      return DirectPurchase.getDefaultInstance();
    }

    @Override
    public DirectPurchase build() {
      // result.isInitialized always returns true for this type, so the exception branch is never
      // taken and build returns the same message buildPartial would.
      DirectPurchase result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DirectPurchase buildPartial() {
      DirectPurchase result = new DirectPurchase(this);
      // Every value is copied whether set or not, but only bits set in the builder carry over, so
      // an unset string arrives as its default with its has method false; the String or ByteString
      // objects are shared, and both types are immutable.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.detailsUrl_ = detailsUrl_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.purchaseItemId_ = purchaseItemId_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.parentItemId_ = parentItemId_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      result.offerType_ = offerType_;
      result.bitField0_ = to_bitField0_;
      // onBuilt notifies the base builder that a message has been produced from its current state.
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
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this same type takes the typed path, which copies the raw field objects; any
      // other message goes through the reflective merge in the base class.
      if (other instanceof DirectPurchase) {
        return mergeFrom((DirectPurchase)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(DirectPurchase other) {
      // This is an identity check only: a distinct message with no fields set still runs the steps
      // below, which change no field but still call onChanged.
      if (other == DirectPurchase.getDefaultInstance()) return this;
      // Example: a builder holding detailsUrl "a", merged with a message that sets only
      // purchaseItemId "b", ends with both; a field set in other overwrites, and an unset one
      // leaves the builder's value alone.
      if (other.hasDetailsUrl()) {
        bitField0_ |= 0x00000001;
        // Copies the stored object, String or ByteString, as it is, without converting it.
        detailsUrl_ = other.detailsUrl_;
        onChanged();
      }
      if (other.hasPurchaseItemId()) {
        bitField0_ |= 0x00000002;
        purchaseItemId_ = other.purchaseItemId_;
        onChanged();
      }
      if (other.hasParentItemId()) {
        bitField0_ |= 0x00000004;
        parentItemId_ = other.parentItemId_;
        onChanged();
      }
      if (other.hasOfferType()) {
        // Going through the setter sets bit 0x8 and calls onChanged in one step.
        setOfferType(other.getOfferType());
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
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // If parsing fails, the partly read message is still merged in the finally block before the
      // exception leaves, so fields read before the error stay in this builder.
      DirectPurchase parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (DirectPurchase) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException when the protobuf exception only
        // wraps one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder keeps its own presence bits, with the same layout as the message's bitField0_.
     */
    private int bitField0_;

    /**
     * Starts as an empty String; it holds a ByteString after setDetailsUrlBytes, after a merge of
     * parsed bytes, or after getDetailsUrlBytes.
     */
    private Object detailsUrl_ = "";
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @return Whether the detailsUrl field is set.
     */
    public boolean hasDetailsUrl() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @return The detailsUrl.
     */
    public String getDetailsUrl() {
      Object ref = detailsUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          detailsUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @return The bytes for detailsUrl.
     */
    public ByteString
        getDetailsUrlBytes() {
      Object ref = detailsUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        detailsUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @param value The detailsUrl to set.
     * @return This builder for chaining.
     */
    public Builder setDetailsUrl(
        String value) {
      // Null is rejected with NullPointerException; the value is kept as a String and encoded to
      // UTF-8 only when bytes are asked for.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000001;
      detailsUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearDetailsUrl() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Resets the value to the default instance's empty string while hasDetailsUrl turns false.
      detailsUrl_ = getDefaultInstance().getDetailsUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string detailsUrl = 1;</code>
     * @param value The bytes for detailsUrl to set.
     * @return This builder for chaining.
     */
    public Builder setDetailsUrlBytes(
        ByteString value) {
      // Bytes are stored without UTF-8 validation; if they are invalid, getDetailsUrl decodes them
      // with replacement characters and does not cache the String.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000001;
      detailsUrl_ = value;
      onChanged();
      return this;
    }

    private Object purchaseItemId_ = "";
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @return Whether the purchaseItemId field is set.
     */
    public boolean hasPurchaseItemId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @return The purchaseItemId.
     */
    public String getPurchaseItemId() {
      Object ref = purchaseItemId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          purchaseItemId_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @return The bytes for purchaseItemId.
     */
    public ByteString
        getPurchaseItemIdBytes() {
      Object ref = purchaseItemId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        purchaseItemId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @param value The purchaseItemId to set.
     * @return This builder for chaining.
     */
    public Builder setPurchaseItemId(
        String value) {
      // Same null rule and lazy encoding as setDetailsUrl, for field 2 and bit 0x2.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      purchaseItemId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPurchaseItemId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      purchaseItemId_ = getDefaultInstance().getPurchaseItemId();
      onChanged();
      return this;
    }
    /**
     * <code>optional string purchaseItemId = 2;</code>
     * @param value The bytes for purchaseItemId to set.
     * @return This builder for chaining.
     */
    public Builder setPurchaseItemIdBytes(
        ByteString value) {
      // Unvalidated bytes, as in setDetailsUrlBytes, for field 2.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      purchaseItemId_ = value;
      onChanged();
      return this;
    }

    private Object parentItemId_ = "";
    /**
     * <code>optional string parentItemId = 3;</code>
     * @return Whether the parentItemId field is set.
     */
    public boolean hasParentItemId() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string parentItemId = 3;</code>
     * @return The parentItemId.
     */
    public String getParentItemId() {
      Object ref = parentItemId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          parentItemId_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string parentItemId = 3;</code>
     * @return The bytes for parentItemId.
     */
    public ByteString
        getParentItemIdBytes() {
      Object ref = parentItemId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        parentItemId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string parentItemId = 3;</code>
     * @param value The parentItemId to set.
     * @return This builder for chaining.
     */
    public Builder setParentItemId(
        String value) {
      // Same null rule and lazy encoding as setDetailsUrl, for field 3 and bit 0x4.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000004;
      parentItemId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string parentItemId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearParentItemId() {
      bitField0_ = (bitField0_ & ~0x00000004);
      parentItemId_ = getDefaultInstance().getParentItemId();
      onChanged();
      return this;
    }
    /**
     * <code>optional string parentItemId = 3;</code>
     * @param value The bytes for parentItemId to set.
     * @return This builder for chaining.
     */
    public Builder setParentItemIdBytes(
        ByteString value) {
      // Unvalidated bytes, as in setDetailsUrlBytes, for field 3.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000004;
      parentItemId_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts at 1 to match the message's default; clearOfferType and clear restore the same value.
     */
    private int offerType_ = 1;
    /**
     * <code>optional int32 offerType = 4 [default = 1];</code>
     * @return Whether the offerType field is set.
     */
    public boolean hasOfferType() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 offerType = 4 [default = 1];</code>
     * @return The offerType.
     */
    public int getOfferType() {
      return offerType_;
    }
    /**
     * <code>optional int32 offerType = 4 [default = 1];</code>
     * @param value The offerType to set.
     * @return This builder for chaining.
     */
    public Builder setOfferType(int value) {

      // Any int is accepted, negatives included, since the setter does no range check.
      offerType_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 offerType = 4 [default = 1];</code>
     * @return This builder for chaining.
     */
    public Builder clearOfferType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      offerType_ = 1;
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


    // @@protoc_insertion_point(builder_scope:DirectPurchase)
  }

  // @@protoc_insertion_point(class_scope:DirectPurchase)
  private static final DirectPurchase DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every presence bit is zero and the getters return
    // defaults; newBuilder, the clear methods and the identity check in mergeFrom all rely on this
    // single shared instance.
    DEFAULT_INSTANCE = new DirectPurchase();
  }

  public static DirectPurchase getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Deprecated public static final Parser<DirectPurchase>
      PARSER = new AbstractParser<DirectPurchase>() {
    @Override
    public DirectPurchase parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new DirectPurchase(input, extensionRegistry);
    }
  };

  /**
   * Returns the same object as PARSER and getParserForType.
   */
  public static Parser<DirectPurchase> parser() {
    return PARSER;
  }

  @Override
  public Parser<DirectPurchase> getParserForType() {
    return PARSER;
  }

  @Override
  public DirectPurchase getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

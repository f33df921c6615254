/*
 * Defines an immutable message with six fields: an int32 result, two text fields, a repeated list
 * of InputValidationError entries, a boolean flag and a nested RedeemedPromoOffer. It also defines
 * the Builder that assembles such messages. Bytes come in through PARSER, which runs the private
 * stream constructor; that constructor fills fields and presence bits tag by tag and keeps
 * unrecognised tags as unknown fields. Builders collect edits in their own fields and presence
 * bits. buildPartial copies those into a new message and translates the builder's bit layout into
 * the message's. On output, writeTo and getSerializedSize walk the fields in number order and emit
 * only those that are present. Both text fields are held as either String or ByteString and are
 * converted lazily on first access.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Message bitField0_ presence bits: 0x01 result, 0x02 instrumentId, 0x04 userMessageHtml, 0x08
 * checkoutTokenRequired, 0x10 redeemedOffer. The repeated errorInputField list has no bit and
 * counts as present only when it is non-empty.
 */
public final class UpdateInstrumentResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:UpdateInstrumentResponse)
    UpdateInstrumentResponseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use UpdateInstrumentResponse.newBuilder() to construct.
  private UpdateInstrumentResponse(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this constructor, and it assigns every field and bitField0_ right
    // afterwards.
    super(builder);
  }
  /**
   * Starting state for DEFAULT_INSTANCE and for parsing. The numeric and boolean fields keep the
   * Java defaults 0 and false, and redeemedOffer_ stays null; its getters substitute the nested
   * default instance.
   */
  private UpdateInstrumentResponse() {
    instrumentId_ = "";
    userMessageHtml_ = "";
    errorInputField_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Hands the runtime a fresh empty instance through the no-argument constructor, so every
    // default field value is applied.
    return new UpdateInstrumentResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns false
   * on an end-group tag. Each tag is the field number shifted left by three, ORed with the wire
   * type. For example, 18 is (2 << 3) | 2, meaning field 2 sent length-delimited, and 40 is (5 <<
   * 3) | 0, meaning field 5 sent as a varint.
   */
  private UpdateInstrumentResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are consumed, so the stream position is left
    // untouched.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // This local bit only records that errorInputField_ has been swapped for a growable ArrayList
    // during this parse. It is unrelated to the presence bits in bitField0_.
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
          default: {
            // Tags this message does not know are stored in unknownFields rather than dropped, so
            // writing the message out again reproduces them.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            // If field 1 appears more than once on the wire, each later occurrence overwrites
            // result_, so the last value wins.
            bitField0_ |= 0x00000001;
            result_ = input.readInt32();
            break;
          }
          case 18: {
            // The raw bytes are stored without UTF-8 validation; getInstrumentId decodes them only
            // when first asked.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            instrumentId_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            userMessageHtml_ = bs;
            break;
          }
          case 34: {
            // The first field-4 entry replaces the shared empty list with an ArrayList. Later
            // entries append in wire order, and duplicates are kept, so three entries on the wire
            // give a list of size three.
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              errorInputField_ = new ArrayList<InputValidationError>();
              mutable_bitField0_ |= 0x00000008;
            }
            errorInputField_.add(
                input.readMessage(InputValidationError.PARSER, extensionRegistry));
            break;
          }
          case 40: {
            // Bit 0x08 means checkoutTokenRequired only in the message layout; the Builder uses
            // 0x10 for this field.
            bitField0_ |= 0x00000008;
            checkoutTokenRequired_ = input.readBool();
            break;
          }
          case 50: {
            // A second occurrence of field 6 does not replace the first. It is merged into the
            // earlier value through that value's builder mergeFrom, and the merged result is built
            // without an initialization check.
            RedeemedPromoOffer.Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) != 0)) {
              subBuilder = redeemedOffer_.toBuilder();
            }
            redeemedOffer_ = input.readMessage(RedeemedPromoOffer.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(redeemedOffer_);
              redeemedOffer_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The exception carries this partly filled message, so Builder.mergeFrom can still merge
      // whatever fields were read before the bad bytes.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped in the same exception type, with the partial message
      // attached.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // This block runs on success and on failure alike, so even an unfinished message has a
      // frozen list and a built unknown-field set.
      if (((mutable_bitField0_ & 0x00000008) != 0)) {
        errorInputField_ = Collections.unmodifiableList(errorInputField_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // This descriptor drives reflective field access, and it is also mixed into hashCode.
    return GooglePlay.internal_static_UpdateInstrumentResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and Builder on first use; the reflective setField
    // and getField paths depend on it.
    return GooglePlay.internal_static_UpdateInstrumentResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            UpdateInstrumentResponse.class, Builder.class);
  }

  private int bitField0_;
  public static final int RESULT_FIELD_NUMBER = 1;
  /**
   * When the field is absent this holds 0, so getResult cannot tell absent from an explicit 0;
   * hasResult can.
   */
  private int result_;
  /**
   * <code>optional int32 result = 1;</code>
   * @return Whether the result field is set.
   */
  @Override
  public boolean hasResult() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 result = 1;</code>
   * @return The result.
   */
  @Override
  public int getResult() {
    return result_;
  }

  public static final int INSTRUMENTID_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString. It is volatile so that the cached conversion stored by a
   * getter is seen by other threads; two threads racing to convert each store an equivalent value.
   */
  @SuppressWarnings("serial")
  private volatile Object instrumentId_;
  /**
   * <code>optional string instrumentId = 2;</code>
   * @return Whether the instrumentId field is set.
   */
  @Override
  public boolean hasInstrumentId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string instrumentId = 2;</code>
   * @return The instrumentId.
   */
  @Override
  public String getInstrumentId() {
    // A ByteString is decoded as UTF-8 and the String is cached only when the bytes are valid.
    // Invalid bytes are therefore kept as received for serialization and decoded again, with
    // replacement characters, on every call.
    Object ref = instrumentId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        instrumentId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string instrumentId = 2;</code>
   * @return The bytes for instrumentId.
   */
  @Override
  public ByteString getInstrumentIdBytes() {
    // This is the reverse conversion: a String is encoded once and the ByteString cached, so later
    // writes need no re-encoding. Alternating between the two getters switches the cached form
    // each time.
    Object ref = instrumentId_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      instrumentId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USERMESSAGEHTML_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private volatile Object userMessageHtml_;
  /**
   * <code>optional string userMessageHtml = 3;</code>
   * @return Whether the userMessageHtml field is set.
   */
  @Override
  public boolean hasUserMessageHtml() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string userMessageHtml = 3;</code>
   * @return The userMessageHtml.
   */
  @Override
  public String getUserMessageHtml() {
    // Works the same way as getInstrumentId: valid UTF-8 is cached as a String, and invalid bytes
    // are decoded afresh on each call.
    Object ref = userMessageHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        userMessageHtml_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string userMessageHtml = 3;</code>
   * @return The bytes for userMessageHtml.
   */
  @Override
  public ByteString getUserMessageHtmlBytes() {
    // Mirrors getInstrumentIdBytes: a String is encoded to UTF-8 once and the bytes are cached in
    // its place.
    Object ref = userMessageHtml_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      userMessageHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ERRORINPUTFIELD_FIELD_NUMBER = 4;
  /**
   * After parsing or building, this is an unmodifiable list, so returning it directly without a
   * copy does not let callers change the message.
   */
  @SuppressWarnings("serial")
  private List<InputValidationError> errorInputField_;
  /**
   * <code>repeated .InputValidationError errorInputField = 4;</code>
   */
  @Override
  public List<InputValidationError> getErrorInputFieldList() {
    return errorInputField_;
  }
  /**
   * <code>repeated .InputValidationError errorInputField = 4;</code>
   */
  @Override
  public List<? extends InputValidationErrorOrBuilder> 
      getErrorInputFieldOrBuilderList() {
    return errorInputField_;
  }
  /**
   * <code>repeated .InputValidationError errorInputField = 4;</code>
   */
  @Override
  public int getErrorInputFieldCount() {
    return errorInputField_.size();
  }
  /**
   * <code>repeated .InputValidationError errorInputField = 4;</code>
   */
  @Override
  public InputValidationError getErrorInputField(int index) {
    // An index outside 0 to getErrorInputFieldCount() - 1 throws IndexOutOfBoundsException from
    // List.get.
    return errorInputField_.get(index);
  }
  /**
   * <code>repeated .InputValidationError errorInputField = 4;</code>
   */
  @Override
  public InputValidationErrorOrBuilder getErrorInputFieldOrBuilder(
      int index) {
    return errorInputField_.get(index);
  }

  public static final int CHECKOUTTOKENREQUIRED_FIELD_NUMBER = 5;
  private boolean checkoutTokenRequired_;
  /**
   * <code>optional bool checkoutTokenRequired = 5;</code>
   * @return Whether the checkoutTokenRequired field is set.
   */
  @Override
  public boolean hasCheckoutTokenRequired() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional bool checkoutTokenRequired = 5;</code>
   * @return The checkoutTokenRequired.
   */
  @Override
  public boolean getCheckoutTokenRequired() {
    return checkoutTokenRequired_;
  }

  public static final int REDEEMEDOFFER_FIELD_NUMBER = 6;
  private RedeemedPromoOffer redeemedOffer_;
  /**
   * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
   * @return Whether the redeemedOffer field is set.
   */
  @Override
  public boolean hasRedeemedOffer() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
   * @return The redeemedOffer.
   */
  @Override
  public RedeemedPromoOffer getRedeemedOffer() {
    // Never returns null. When field 6 is absent, callers receive the shared RedeemedPromoOffer
    // default instance instead.
    return redeemedOffer_ == null ? RedeemedPromoOffer.getDefaultInstance() : redeemedOffer_;
  }
  /**
   * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
   */
  @Override
  public RedeemedPromoOfferOrBuilder getRedeemedOfferOrBuilder() {
    return redeemedOffer_ == null ? RedeemedPromoOffer.getDefaultInstance() : redeemedOffer_;
  }

  /**
   * Holds -1 while not yet computed, 1 for true and 0 for false. This message has no required
   * fields, so the first call stores 1 and 0 is never assigned.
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
    // Fields are written in ascending number order and gated on their presence bits. An explicitly
    // set default, such as result 0, is still written.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, result_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // writeString accepts either stored form, so a cached ByteString is written without being
      // decoded.
      GeneratedMessageV3.writeString(output, 2, instrumentId_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 3, userMessageHtml_);
    }
    // Each list element is written as its own field-4 record, in list order; an empty list writes
    // nothing.
    for (int i = 0; i < errorInputField_.size(); i++) {
      output.writeMessage(4, errorInputField_.get(i));
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeBool(5, checkoutTokenRequired_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(6, getRedeemedOffer());
    }
    // Unknown fields kept from parsing are appended last.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means not yet computed; the size is cached because the message never changes.
    // This sum must mirror writeTo exactly, or any length prefix based on it would be wrong.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // A negative int32 is sign-extended to a ten-byte varint. Result 1 costs one tag byte plus
      // one value byte, 2 in all, while result -1 costs 1 + 10 = 11.
      size += CodedOutputStream.computeInt32Size(1, result_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessageV3.computeStringSize(2, instrumentId_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(3, userMessageHtml_);
    }
    for (int i = 0; i < errorInputField_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, errorInputField_.get(i));
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(5, checkoutTokenRequired_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(6, getRedeemedOffer());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Presence is compared before values, so an absent result and an explicit 0 are unequal.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof UpdateInstrumentResponse)) {
      // Any other type is compared by the superclass's reflective comparison.
      return super.equals(obj);
    }
    UpdateInstrumentResponse other = (UpdateInstrumentResponse) obj;

    if (hasResult() != other.hasResult()) return false;
    if (hasResult()) {
      if (getResult()
          != other.getResult()) return false;
    }
    if (hasInstrumentId() != other.hasInstrumentId()) return false;
    if (hasInstrumentId()) {
      // The decoded strings are compared, so a message that still holds raw bytes equals one
      // holding the same text as a String.
      if (!getInstrumentId()
          .equals(other.getInstrumentId())) return false;
    }
    if (hasUserMessageHtml() != other.hasUserMessageHtml()) return false;
    if (hasUserMessageHtml()) {
      if (!getUserMessageHtml()
          .equals(other.getUserMessageHtml())) return false;
    }
    // Lists are equal only with the same elements in the same order. Two empty lists compare
    // equal, just as two absent fields do.
    if (!getErrorInputFieldList()
        .equals(other.getErrorInputFieldList())) return false;
    if (hasCheckoutTokenRequired() != other.hasCheckoutTokenRequired()) return false;
    if (hasCheckoutTokenRequired()) {
      if (getCheckoutTokenRequired()
          != other.getCheckoutTokenRequired()) return false;
    }
    if (hasRedeemedOffer() != other.hasRedeemedOffer()) return false;
    if (hasRedeemedOffer()) {
      if (!getRedeemedOffer()
          .equals(other.getRedeemedOffer())) return false;
    }
    // Unknown fields take part as well, so two messages that differ only in unrecognised tags are
    // unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed. A hash that really is zero is simply recomputed on
    // every call, and the result stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // For each present field, its number is mixed in before its value. The same value in a
    // different field therefore changes the hash, and only fields that equals compares contribute.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasResult()) {
      hash = (37 * hash) + RESULT_FIELD_NUMBER;
      hash = (53 * hash) + getResult();
    }
    if (hasInstrumentId()) {
      hash = (37 * hash) + INSTRUMENTID_FIELD_NUMBER;
      hash = (53 * hash) + getInstrumentId().hashCode();
    }
    if (hasUserMessageHtml()) {
      hash = (37 * hash) + USERMESSAGEHTML_FIELD_NUMBER;
      hash = (53 * hash) + getUserMessageHtml().hashCode();
    }
    // An empty list adds nothing, which keeps hashCode consistent with equals for two messages
    // with empty lists.
    if (getErrorInputFieldCount() > 0) {
      hash = (37 * hash) + ERRORINPUTFIELD_FIELD_NUMBER;
      hash = (53 * hash) + getErrorInputFieldList().hashCode();
    }
    if (hasCheckoutTokenRequired()) {
      hash = (37 * hash) + CHECKOUTTOKENREQUIRED_FIELD_NUMBER;
      // Booleans are turned into fixed int values so they can be mixed like the other fields.
      hash = (53 * hash) + Internal.hashBoolean(
          getCheckoutTokenRequired());
    }
    if (hasRedeemedOffer()) {
      hash = (37 * hash) + REDEEMEDOFFER_FIELD_NUMBER;
      hash = (53 * hash) + getRedeemedOffer().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static UpdateInstrumentResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The byte-based overloads all go through PARSER and report malformed data as
    // InvalidProtocolBufferException; an initialization check cannot fail for this message.
    return PARSER.parseFrom(data);
  }
  public static UpdateInstrumentResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UpdateInstrumentResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UpdateInstrumentResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UpdateInstrumentResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static UpdateInstrumentResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static UpdateInstrumentResponse parseFrom(InputStream input)
      throws IOException {
    // The stream overloads unwrap the parser's exception so that genuine I/O failures surface as
    // IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static UpdateInstrumentResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static UpdateInstrumentResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, so several
    // messages can share one stream. It returns null when the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static UpdateInstrumentResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static UpdateInstrumentResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static UpdateInstrumentResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // An empty Builder, because toBuilder special-cases the default instance.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(UpdateInstrumentResponse prototype) {
    // Only the fields that are present in the prototype are copied into the new Builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is told about changes through onChanged when this builder is nested inside
    // another message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code UpdateInstrumentResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:UpdateInstrumentResponse)
      UpdateInstrumentResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_UpdateInstrumentResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_UpdateInstrumentResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              UpdateInstrumentResponse.class, Builder.class);
    }

    // Construct using UpdateInstrumentResponse.newBuilder()
    private Builder() {
      // Field builders are created eagerly only when the runtime's alwaysUseFieldBuilders flag is
      // on; otherwise they are made on first need.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (UpdateInstrumentResponse.alwaysUseFieldBuilders) {
        getErrorInputFieldFieldBuilder();
        getRedeemedOfferFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Each field is reset together with its bit. The list is cleared inside its field builder if
      // one exists, because in that mode errorInputField_ is null.
      result_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      instrumentId_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      userMessageHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      if (errorInputFieldBuilder_ == null) {
        errorInputField_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        errorInputFieldBuilder_.clear();
      }
      checkoutTokenRequired_ = false;
      bitField0_ = (bitField0_ & ~0x00000010);
      if (redeemedOfferBuilder_ == null) {
        redeemedOffer_ = null;
      } else {
        redeemedOfferBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_UpdateInstrumentResponse_descriptor;
    }

    @Override
    public UpdateInstrumentResponse getDefaultInstanceForType() {
      return UpdateInstrumentResponse.getDefaultInstance();
    }

    @Override
    public UpdateInstrumentResponse build() {
      // isInitialized is always true for this message, so build behaves the same as buildPartial.
      UpdateInstrumentResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public UpdateInstrumentResponse buildPartial() {
      // Translates builder bits into message bits: 0x10 becomes 0x08 and 0x20 becomes 0x10. For
      // example, builder bits 0x21 (result and redeemedOffer) become message bits 0x11.
      UpdateInstrumentResponse result = new UpdateInstrumentResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.result_ = result_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      // Both text fields are copied whether or not they are set; an unset one holds the default
      // value and its cleared bit hides it. Both stored forms are immutable, so the reference is
      // shared.
      result.instrumentId_ = instrumentId_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.userMessageHtml_ = userMessageHtml_;
      if (errorInputFieldBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          // The list is frozen and its ownership bit cleared, so the next edit through this
          // builder copies it instead of altering the list now held by the message.
          errorInputField_ = Collections.unmodifiableList(errorInputField_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.errorInputField_ = errorInputField_;
      } else {
        result.errorInputField_ = errorInputFieldBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.checkoutTokenRequired_ = checkoutTokenRequired_;
        to_bitField0_ |= 0x00000008;
      }
      // redeemedOffer is copied only when its bit is set; otherwise the message keeps null and its
      // getters supply the default instance.
      if (((from_bitField0_ & 0x00000020) != 0)) {
        if (redeemedOfferBuilder_ == null) {
          result.redeemedOffer_ = redeemedOffer_;
        } else {
          result.redeemedOffer_ = redeemedOfferBuilder_.build();
        }
        to_bitField0_ |= 0x00000010;
      }
      result.bitField0_ = to_bitField0_;
      // onBuilt marks the builder clean, so that later edits notify a parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // This override and the reflective ones below only narrow the return type to Builder; the
      // work is done by the superclass.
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
      // The same type takes the typed merge below; any other message type is merged field by field
      // through reflection.
      if (other instanceof UpdateInstrumentResponse) {
        return mergeFrom((UpdateInstrumentResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(UpdateInstrumentResponse other) {
      // Merging the default instance is a no-op, which also avoids a spurious onChanged call.
      if (other == UpdateInstrumentResponse.getDefaultInstance()) return this;
      // Fields present in other overwrite this builder's value; fields absent in other leave it
      // unchanged.
      if (other.hasResult()) {
        setResult(other.getResult());
      }
      if (other.hasInstrumentId()) {
        bitField0_ |= 0x00000002;
        // The raw reference is copied, whether it is a String or a ByteString, so no decoding
        // happens during the merge.
        instrumentId_ = other.instrumentId_;
        onChanged();
      }
      if (other.hasUserMessageHtml()) {
        bitField0_ |= 0x00000004;
        userMessageHtml_ = other.userMessageHtml_;
        onChanged();
      }
      if (errorInputFieldBuilder_ == null) {
        if (!other.errorInputField_.isEmpty()) {
          // When this list is empty, other's immutable list is shared and the ownership bit
          // cleared, so a later edit copies it first. Otherwise the lists are appended, so merging
          // [a] into [b] gives [b, a].
          if (errorInputField_.isEmpty()) {
            errorInputField_ = other.errorInputField_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureErrorInputFieldIsMutable();
            errorInputField_.addAll(other.errorInputField_);
          }
          onChanged();
        }
      } else {
        if (!other.errorInputField_.isEmpty()) {
          // If the field builder holds nothing, it is discarded and other's list is shared as
          // above. A new field builder is created only when alwaysUseFieldBuilders is on.
          if (errorInputFieldBuilder_.isEmpty()) {
            errorInputFieldBuilder_.dispose();
            errorInputFieldBuilder_ = null;
            errorInputField_ = other.errorInputField_;
            bitField0_ = (bitField0_ & ~0x00000008);
            errorInputFieldBuilder_ = 
              UpdateInstrumentResponse.alwaysUseFieldBuilders ?
                 getErrorInputFieldFieldBuilder() : null;
          } else {
            errorInputFieldBuilder_.addAllMessages(other.errorInputField_);
          }
        }
      }
      if (other.hasCheckoutTokenRequired()) {
        setCheckoutTokenRequired(other.getCheckoutTokenRequired());
      }
      if (other.hasRedeemedOffer()) {
        // The nested offer is merged into any existing value rather than replacing it.
        mergeRedeemedOffer(other.getRedeemedOffer());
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
      // The stream is parsed into a separate message first. The finally block merges even a
      // partially read message before the exception propagates, so fields read before the failure
      // are kept.
      UpdateInstrumentResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // keep whatever was read before the failure
        parsedMessage = (UpdateInstrumentResponse) e.getUnfinishedMessage();
        // If the failure wrapped an IOException, the original IOException is rethrown.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder presence bits differ from the message: 0x01 result, 0x02 instrumentId, 0x04
     * userMessageHtml, 0x08 list privately owned and mutable, 0x10 checkoutTokenRequired, 0x20
     * redeemedOffer.
     */
    private int bitField0_;

    private int result_ ;
    /**
     * <code>optional int32 result = 1;</code>
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int32 result = 1;</code>
     * @return The result.
     */
    @Override
    public int getResult() {
      return result_;
    }
    /**
     * <code>optional int32 result = 1;</code>
     * @param value The result to set.
     * @return This builder for chaining.
     */
    public Builder setResult(int value) {
      bitField0_ |= 0x00000001;
      result_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 result = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearResult() {
      bitField0_ = (bitField0_ & ~0x00000001);
      result_ = 0;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, switched lazily by the two getters below in the same way as
     * in the message.
     */
    private Object instrumentId_ = "";
    /**
     * <code>optional string instrumentId = 2;</code>
     * @return Whether the instrumentId field is set.
     */
    @Override
    public boolean hasInstrumentId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string instrumentId = 2;</code>
     * @return The instrumentId.
     */
    @Override
    public String getInstrumentId() {
      Object ref = instrumentId_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instrumentId_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string instrumentId = 2;</code>
     * @return The bytes for instrumentId.
     */
    @Override
    public ByteString getInstrumentIdBytes() {
      Object ref = instrumentId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        instrumentId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string instrumentId = 2;</code>
     * @param value The instrumentId to set.
     * @return This builder for chaining.
     */
    public Builder setInstrumentId(
        String value) {
      // Null is rejected; to unset the field, call clearInstrumentId, which also clears its bit.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      instrumentId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string instrumentId = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearInstrumentId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // The value is reset to the default instance's value, so hasInstrumentId is false and
      // getInstrumentId matches a fresh builder.
      instrumentId_ = UpdateInstrumentResponse.getDefaultInstance().getInstrumentId();
      onChanged();
      return this;
    }
    /**
     * <code>optional string instrumentId = 2;</code>
     * @param value The bytes for instrumentId to set.
     * @return This builder for chaining.
     */
    public Builder setInstrumentIdBytes(
        ByteString value) {
      // The bytes are stored without UTF-8 validation. They are serialized as given, and
      // getInstrumentId decodes invalid input with replacement characters.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      instrumentId_ = value;
      onChanged();
      return this;
    }

    private Object userMessageHtml_ = "";
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @return Whether the userMessageHtml field is set.
     */
    @Override
    public boolean hasUserMessageHtml() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @return The userMessageHtml.
     */
    @Override
    public String getUserMessageHtml() {
      Object ref = userMessageHtml_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          userMessageHtml_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @return The bytes for userMessageHtml.
     */
    @Override
    public ByteString getUserMessageHtmlBytes() {
      Object ref = userMessageHtml_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        userMessageHtml_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @param value The userMessageHtml to set.
     * @return This builder for chaining.
     */
    public Builder setUserMessageHtml(
        String value) {
      // Null is rejected here as well; clearUserMessageHtml is the way to unset the field.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      userMessageHtml_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserMessageHtml() {
      bitField0_ = (bitField0_ & ~0x00000004);
      userMessageHtml_ = UpdateInstrumentResponse.getDefaultInstance().getUserMessageHtml();
      onChanged();
      return this;
    }
    /**
     * <code>optional string userMessageHtml = 3;</code>
     * @param value The bytes for userMessageHtml to set.
     * @return This builder for chaining.
     */
    public Builder setUserMessageHtmlBytes(
        ByteString value) {
      // Like setInstrumentIdBytes, the bytes are stored and later written without a UTF-8 check.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000004;
      userMessageHtml_ = value;
      onChanged();
      return this;
    }

    private List<InputValidationError> errorInputField_ =
      Collections.emptyList();
    /**
     * Copy-on-write. Without bit 0x08 the list may be the shared empty list or a list taken from a
     * message by mergeFrom, so it is copied into a private ArrayList before the first change.
     * Other messages therefore never see this builder's edits.
     */
    private void ensureErrorInputFieldIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        errorInputField_ = new ArrayList<InputValidationError>(errorInputField_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * Once this field builder exists it owns the elements and errorInputField_ is null, so every
     * list accessor checks which of the two modes is active.
     */
    private RepeatedFieldBuilderV3<
        InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> errorInputFieldBuilder_;

    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    @Override
    public List<InputValidationError> getErrorInputFieldList() {
      if (errorInputFieldBuilder_ == null) {
        // A read-only view is returned; changes must go through the add, set and remove methods.
        return Collections.unmodifiableList(errorInputField_);
      } else {
        return errorInputFieldBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    @Override
    public int getErrorInputFieldCount() {
      if (errorInputFieldBuilder_ == null) {
        return errorInputField_.size();
      } else {
        return errorInputFieldBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    @Override
    public InputValidationError getErrorInputField(int index) {
      if (errorInputFieldBuilder_ == null) {
        return errorInputField_.get(index);
      } else {
        return errorInputFieldBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder setErrorInputField(
        int index, InputValidationError value) {
      if (errorInputFieldBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Bounds follow ArrayList.set, so an index outside the current size throws
        // IndexOutOfBoundsException.
        ensureErrorInputFieldIsMutable();
        errorInputField_.set(index, value);
        onChanged();
      } else {
        errorInputFieldBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder setErrorInputField(
        int index, InputValidationError.Builder builderForValue) {
      if (errorInputFieldBuilder_ == null) {
        ensureErrorInputFieldIsMutable();
        // The passed builder is built now, so later changes to builderForValue do not reach this
        // list.
        errorInputField_.set(index, builderForValue.build());
        onChanged();
      } else {
        errorInputFieldBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder addErrorInputField(InputValidationError value) {
      if (errorInputFieldBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorInputFieldIsMutable();
        errorInputField_.add(value);
        onChanged();
      } else {
        errorInputFieldBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder addErrorInputField(
        int index, InputValidationError value) {
      if (errorInputFieldBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorInputFieldIsMutable();
        // Inserting at index shifts the element already there and those after it one place to the
        // right; index may equal the size, which appends.
        errorInputField_.add(index, value);
        onChanged();
      } else {
        errorInputFieldBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder addErrorInputField(
        InputValidationError.Builder builderForValue) {
      if (errorInputFieldBuilder_ == null) {
        ensureErrorInputFieldIsMutable();
        errorInputField_.add(builderForValue.build());
        onChanged();
      } else {
        errorInputFieldBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder addErrorInputField(
        int index, InputValidationError.Builder builderForValue) {
      if (errorInputFieldBuilder_ == null) {
        ensureErrorInputFieldIsMutable();
        errorInputField_.add(index, builderForValue.build());
        onChanged();
      } else {
        errorInputFieldBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder addAllErrorInputField(
        Iterable<? extends InputValidationError> values) {
      if (errorInputFieldBuilder_ == null) {
        ensureErrorInputFieldIsMutable();
        // Appends every element of values in iteration order after the existing elements.
        AbstractMessageLite.Builder.addAll(
            values, errorInputField_);
        onChanged();
      } else {
        errorInputFieldBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder clearErrorInputField() {
      if (errorInputFieldBuilder_ == null) {
        // The list returns to the shared empty list with the ownership bit cleared, so the next
        // add copies it again.
        errorInputField_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        errorInputFieldBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public Builder removeErrorInputField(int index) {
      if (errorInputFieldBuilder_ == null) {
        ensureErrorInputFieldIsMutable();
        // Removing shifts later elements left by one, so their indexes drop by one.
        errorInputField_.remove(index);
        onChanged();
      } else {
        errorInputFieldBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public InputValidationError.Builder getErrorInputFieldBuilder(
        int index) {
      // This switches the builder into field-builder mode. Edits made through the returned element
      // builder appear in the next build.
      return getErrorInputFieldFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    @Override
    public InputValidationErrorOrBuilder getErrorInputFieldOrBuilder(
        int index) {
      if (errorInputFieldBuilder_ == null) {
        return errorInputField_.get(index);  } else {
        return errorInputFieldBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    @Override
    public List<? extends InputValidationErrorOrBuilder> 
         getErrorInputFieldOrBuilderList() {
      if (errorInputFieldBuilder_ != null) {
        return errorInputFieldBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(errorInputField_);
      }
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public InputValidationError.Builder addErrorInputFieldBuilder() {
      // Appends a default element and returns its builder; the element stays in the list even if
      // the caller never edits it.
      return getErrorInputFieldFieldBuilder().addBuilder(
          InputValidationError.getDefaultInstance());
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public InputValidationError.Builder addErrorInputFieldBuilder(
        int index) {
      return getErrorInputFieldFieldBuilder().addBuilder(
          index, InputValidationError.getDefaultInstance());
    }
    /**
     * <code>repeated .InputValidationError errorInputField = 4;</code>
     */
    public List<InputValidationError.Builder> 
         getErrorInputFieldBuilderList() {
      return getErrorInputFieldFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> 
        getErrorInputFieldFieldBuilder() {
      if (errorInputFieldBuilder_ == null) {
        // The current list is handed over along with whether it is privately owned (bit 0x08), so
        // the field builder copies it only when it is shared. errorInputField_ is then nulled.
        errorInputFieldBuilder_ = new RepeatedFieldBuilderV3<
            InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder>(
                errorInputField_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        errorInputField_ = null;
      }
      return errorInputFieldBuilder_;
    }

    private boolean checkoutTokenRequired_ ;
    /**
     * <code>optional bool checkoutTokenRequired = 5;</code>
     * @return Whether the checkoutTokenRequired field is set.
     */
    @Override
    public boolean hasCheckoutTokenRequired() {
      // In the builder this flag uses bit 0x10, not the message's 0x08; buildPartial converts
      // between the two.
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional bool checkoutTokenRequired = 5;</code>
     * @return The checkoutTokenRequired.
     */
    @Override
    public boolean getCheckoutTokenRequired() {
      return checkoutTokenRequired_;
    }
    /**
     * <code>optional bool checkoutTokenRequired = 5;</code>
     * @param value The checkoutTokenRequired to set.
     * @return This builder for chaining.
     */
    public Builder setCheckoutTokenRequired(boolean value) {
      bitField0_ |= 0x00000010;
      checkoutTokenRequired_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool checkoutTokenRequired = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearCheckoutTokenRequired() {
      bitField0_ = (bitField0_ & ~0x00000010);
      checkoutTokenRequired_ = false;
      onChanged();
      return this;
    }

    private RedeemedPromoOffer redeemedOffer_;
    private SingleFieldBuilderV3<
        RedeemedPromoOffer, RedeemedPromoOffer.Builder, RedeemedPromoOfferOrBuilder> redeemedOfferBuilder_;
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     * @return Whether the redeemedOffer field is set.
     */
    @Override
    public boolean hasRedeemedOffer() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     * @return The redeemedOffer.
     */
    @Override
    public RedeemedPromoOffer getRedeemedOffer() {
      if (redeemedOfferBuilder_ == null) {
        // Never null: when redeemedOffer_ is null, the default instance is returned.
        return redeemedOffer_ == null ? RedeemedPromoOffer.getDefaultInstance() : redeemedOffer_;
      } else {
        return redeemedOfferBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    public Builder setRedeemedOffer(RedeemedPromoOffer value) {
      if (redeemedOfferBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replaces any earlier value outright; use mergeRedeemedOffer to combine values instead.
        redeemedOffer_ = value;
        onChanged();
      } else {
        redeemedOfferBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    public Builder setRedeemedOffer(
        RedeemedPromoOffer.Builder builderForValue) {
      if (redeemedOfferBuilder_ == null) {
        redeemedOffer_ = builderForValue.build();
        onChanged();
      } else {
        redeemedOfferBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    public Builder mergeRedeemedOffer(RedeemedPromoOffer value) {
      if (redeemedOfferBuilder_ == null) {
        // A value is combined only when one is already set and is not the default instance. In
        // every other case the incoming value is adopted as is, so merging into an unset field
        // simply stores value.
        if (((bitField0_ & 0x00000020) != 0) &&
          redeemedOffer_ != null &&
          redeemedOffer_ != RedeemedPromoOffer.getDefaultInstance()) {
          redeemedOffer_ =
            RedeemedPromoOffer.newBuilder(redeemedOffer_).mergeFrom(value).buildPartial();
        } else {
          redeemedOffer_ = value;
        }
        onChanged();
      } else {
        redeemedOfferBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    public Builder clearRedeemedOffer() {
      if (redeemedOfferBuilder_ == null) {
        // In plain mode the value goes back to null, which the getters report as the default
        // instance.
        redeemedOffer_ = null;
        onChanged();
      } else {
        redeemedOfferBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    public RedeemedPromoOffer.Builder getRedeemedOfferBuilder() {
      // The field is marked present even if the caller never edits the returned builder, so the
      // next build writes field 6 carrying the default offer.
      bitField0_ |= 0x00000020;
      onChanged();
      return getRedeemedOfferFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    @Override
    public RedeemedPromoOfferOrBuilder getRedeemedOfferOrBuilder() {
      if (redeemedOfferBuilder_ != null) {
        return redeemedOfferBuilder_.getMessageOrBuilder();
      } else {
        return redeemedOffer_ == null ?
            RedeemedPromoOffer.getDefaultInstance() : redeemedOffer_;
      }
    }
    /**
     * <code>optional .RedeemedPromoOffer redeemedOffer = 6;</code>
     */
    private SingleFieldBuilderV3<
        RedeemedPromoOffer, RedeemedPromoOffer.Builder, RedeemedPromoOfferOrBuilder> 
        getRedeemedOfferFieldBuilder() {
      if (redeemedOfferBuilder_ == null) {
        // The field builder is seeded with the current value, or the default instance when none is
        // set, and redeemedOffer_ is then nulled because the field builder now owns the value.
        redeemedOfferBuilder_ = new SingleFieldBuilderV3<
            RedeemedPromoOffer, RedeemedPromoOffer.Builder, RedeemedPromoOfferOrBuilder>(
                getRedeemedOffer(),
                getParentForChildren(),
                isClean());
        redeemedOffer_ = null;
      }
      return redeemedOfferBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // This override and the one below only narrow the return type to Builder.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:UpdateInstrumentResponse)
  }

  // @@protoc_insertion_point(class_scope:UpdateInstrumentResponse)
  private static final UpdateInstrumentResponse DEFAULT_INSTANCE;
  static {
    // One shared instance built at class load. getDefaultInstance, newBuilder and the identity
    // check in mergeFrom all rely on this exact object.
    DEFAULT_INSTANCE = new UpdateInstrumentResponse();
  }

  public static UpdateInstrumentResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse runs the stream constructor, so any parse failure carries the partially read
   * message. Marked deprecated; parser() returns this same object.
   */
  @Deprecated public static final Parser<UpdateInstrumentResponse>
      PARSER = new AbstractParser<UpdateInstrumentResponse>() {
    @Override
    public UpdateInstrumentResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new UpdateInstrumentResponse(input, extensionRegistry);
    }
  };

  public static Parser<UpdateInstrumentResponse> parser() {
    // Returns the same shared PARSER instance as the field above.
    return PARSER;
  }

  @Override
  public Parser<UpdateInstrumentResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public UpdateInstrumentResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

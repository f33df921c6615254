/*
 * Holds one immutable protocol buffer message with four fields: a 64-bit integer at field 1, a
 * string at field 2, a nested OfferPaymentPeriod at field 3 and a repeated list of
 * OfferPaymentOverride at field 4. Bytes come in through the static parseFrom methods, which pass
 * them to PARSER and then to the private stream constructor. Values go out through writeTo, with
 * getSerializedSize giving the matching length. Bits in bitField0_ track whether each of the first
 * three fields is present, so an unset field and one set to its default differ in output, equality
 * and hashing. The nested Builder collects changes, and buildPartial copies them into a fresh
 * message, sharing the override list instead of copying it.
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

public final class OfferPayment extends GeneratedMessageV3 implements OfferPaymentOrBuilder {

  private static final long serialVersionUID = 0L;

  /**
   * Presence bits for the message: 0x1 for micros, 0x2 for currencyCode and 0x4 for the period.
   * The repeated field has no presence bit here; it counts as present when its list is non-empty.
   */
  private int bitField0_;
  public static final int MICROS_FIELD_NUMBER = 1;
  private long micros_;

  public static final int CURRENCYCODE_FIELD_NUMBER = 2;
  /**
   * Holds either a String or the raw ByteString read from the wire, and the getters convert
   * between them on demand and cache the result. It is volatile so that a cached conversion stored
   * by one thread is visible to others.
   */
  private volatile Object currencyCode_;

  public static final int OFFERPAYMENTPERIOD_FIELD_NUMBER = 3;
  private OfferPaymentPeriod offerPaymentPeriod_;

  public static final int OFFERPAYMENTOVERRIDE_FIELD_NUMBER = 4;
  /**
   * Never null on a message. It is the empty list from the no-argument constructor, or an
   * unmodifiable list after parsing or building.
   */
  private List<OfferPaymentOverride> offerPaymentOverride_;

  /**
   * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  private byte memoizedIsInitialized = -1;

  private OfferPayment(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starting state for DEFAULT_INSTANCE, for newInstance and for the parsing constructor, which
   * calls this first so that fields absent from the input keep these values.
   */
  private OfferPayment() {
    currencyCode_ = "";
    offerPaymentOverride_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new OfferPayment();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until it gets tag 0 (end of input) or until parseUnknownField reports an end-group
   * tag. A tag is the field number shifted left three bits plus the wire type, so 8 is field 1 as
   * a varint, 18 is field 2 length-delimited, 26 is field 3 and 34 is field 4. Any other tag is
   * kept in unknownFields, so it is written back out unchanged.
   */
  private OfferPayment(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    // Records only whether this parse has replaced the shared empty override list with a fresh
    // ArrayList.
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
          case 8: {
            bitField0_ |= 0x00000001;
            micros_ = input.readInt64();
            break;
          }
          case 18: {
            // The bytes are stored without conversion, and UTF-8 decoding waits until
            // getCurrencyCode is called.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            currencyCode_ = bs;
            break;
          }
          case 26: {
            OfferPaymentPeriod.Builder subBuilder = null;
            // If field 3 appears twice, the second occurrence is merged into the first rather than
            // replacing it, so fields set only in the earlier copy survive.
            if (((bitField0_ & 0x00000004) != 0)) {
              subBuilder = offerPaymentPeriod_.toBuilder();
            }
            offerPaymentPeriod_ =
                input.readMessage(OfferPaymentPeriod.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(offerPaymentPeriod_);
              offerPaymentPeriod_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            // Allocates the list only when the first element arrives, so a message with no
            // overrides keeps the shared empty list.
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              offerPaymentOverride_ =
                  new ArrayList<OfferPaymentOverride>();
              mutable_bitField0_ |= 0x00000008;
            }
            offerPaymentOverride_.add(
                input.readMessage(OfferPaymentOverride.PARSER, extensionRegistry));
            break;
          }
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
      // Attaches the partly filled message to the exception, so callers such as Builder.mergeFrom
      // can still use what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even an unfinished message has a frozen list and stored
      // unknown fields.
      if (((mutable_bitField0_ & 0x00000008) != 0)) {
        offerPaymentOverride_ = Collections.unmodifiableList(offerPaymentOverride_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_OfferPayment_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_OfferPayment_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            OfferPayment.class, OfferPayment.Builder.class);
  }

  public boolean hasMicros() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  public long getMicros() {
    return micros_;
  }

  public boolean hasCurrencyCode() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  /**
   * Returns the cached String if there is one. Otherwise it decodes the bytes and caches the
   * String only when the bytes are valid UTF-8. Invalid bytes are therefore decoded again on every
   * call, and getCurrencyCodeBytes still returns them unchanged.
   */
  public String getCurrencyCode() {
    Object ref = currencyCode_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        currencyCode_ = s;
      }
      return s;
    }
  }
  /**
   * Works in the reverse direction: it encodes a cached String as UTF-8 and keeps the ByteString
   * for later calls and for serialization.
   */
  public ByteString
      getCurrencyCodeBytes() {
    Object ref = currencyCode_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      currencyCode_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public boolean hasOfferPaymentPeriod() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  /**
   * Returns the shared default instance when the field was never read or set, so callers never get
   * null. Use hasOfferPaymentPeriod to tell the two cases apart.
   */
  public OfferPaymentPeriod getOfferPaymentPeriod() {
    return offerPaymentPeriod_ == null ? OfferPaymentPeriod.getDefaultInstance() : offerPaymentPeriod_;
  }

  public OfferPaymentPeriodOrBuilder getOfferPaymentPeriodOrBuilder() {
    return offerPaymentPeriod_ == null ? OfferPaymentPeriod.getDefaultInstance() : offerPaymentPeriod_;
  }

  public List<OfferPaymentOverride> getOfferPaymentOverrideList() {
    // Returns the stored list itself rather than a copy. After parsing or building it is
    // unmodifiable or the empty list.
    return offerPaymentOverride_;
  }
  public List<? extends OfferPaymentOverrideOrBuilder>
      getOfferPaymentOverrideOrBuilderList() {
    return offerPaymentOverride_;
  }
  public int getOfferPaymentOverrideCount() {
    return offerPaymentOverride_.size();
  }
  public OfferPaymentOverride getOfferPaymentOverride(int index) {
    return offerPaymentOverride_.get(index);
  }
  public OfferPaymentOverrideOrBuilder getOfferPaymentOverrideOrBuilder(
      int index) {
    return offerPaymentOverride_.get(index);
  }

  /**
   * This type has no required fields, so the first call stores 1 and every call returns true.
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
   * Writes the fields in ascending number order and skips any field whose presence bit is clear,
   * then appends the unknown fields. Each override is written as its own field 4 entry.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt64(1, micros_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessageV3.writeString(output, 2, currencyCode_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(3, getOfferPaymentPeriod());
    }
    for (int i = 0; i < offerPaymentOverride_.size(); i++) {
      output.writeMessage(4, offerPaymentOverride_.get(i));
    }
    unknownFields.writeTo(output);
  }

  /**
   * A memoizedSize of -1 means not yet computed. The result is cached because the message cannot
   * change, and it must add up to exactly the bytes that writeTo emits.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeInt64Size(1, micros_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += GeneratedMessageV3.computeStringSize(2, currencyCode_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(3, getOfferPaymentPeriod());
    }
    for (int i = 0; i < offerPaymentOverride_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, offerPaymentOverride_.get(i));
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
    if (!(obj instanceof OfferPayment)) {
      return super.equals(obj);
    }
    OfferPayment other = (OfferPayment) obj;

    if (hasMicros() != other.hasMicros()) return false;
    if (hasMicros()) {
      if (getMicros()
          != other.getMicros()) return false;
    }
    if (hasCurrencyCode() != other.hasCurrencyCode()) return false;
    if (hasCurrencyCode()) {
      if (!getCurrencyCode()
          .equals(other.getCurrencyCode())) return false;
    }
    if (hasOfferPaymentPeriod() != other.hasOfferPaymentPeriod()) return false;
    if (hasOfferPaymentPeriod()) {
      if (!getOfferPaymentPeriod()
          .equals(other.getOfferPaymentPeriod())) return false;
    }
    if (!getOfferPaymentOverrideList()
        .equals(other.getOfferPaymentOverrideList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasMicros()) {
      hash = (37 * hash) + MICROS_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getMicros());
    }
    if (hasCurrencyCode()) {
      hash = (37 * hash) + CURRENCYCODE_FIELD_NUMBER;
      hash = (53 * hash) + getCurrencyCode().hashCode();
    }
    if (hasOfferPaymentPeriod()) {
      hash = (37 * hash) + OFFERPAYMENTPERIOD_FIELD_NUMBER;
      hash = (53 * hash) + getOfferPaymentPeriod().hashCode();
    }
    // An empty list adds nothing to the hash. This agrees with equals, where any two empty lists
    // match.
    if (getOfferPaymentOverrideCount() > 0) {
      hash = (37 * hash) + OFFERPAYMENTOVERRIDE_FIELD_NUMBER;
      hash = (53 * hash) + getOfferPaymentOverrideList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every byte-based variant goes through PARSER and so ends in the private stream constructor.
   * Malformed input raises InvalidProtocolBufferException.
   */
  public static OfferPayment parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OfferPayment parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OfferPayment parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OfferPayment parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static OfferPayment parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static OfferPayment parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants also report read failures from the stream itself as IOException.
   */
  public static OfferPayment parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OfferPayment parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another in one stream.
   */
  public static OfferPayment parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static OfferPayment parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static OfferPayment parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static OfferPayment parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Calling toBuilder on DEFAULT_INSTANCE returns an empty Builder without merging anything.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and copies only the fields the prototype has set, appending its overrides.
   */
  public static Builder newBuilder(OfferPayment prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * The builder is attached to a parent, so its onChanged calls also notify the enclosing builder.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of OfferPayment with its own bitField0_, where bit 0x8 means the builder
   * owns its override list as an ArrayList and may change it in place. Each nested field is held
   * either as a plain value or, once its field builder exists, only inside that field builder.
   * Every accessor checks which form is active.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      OfferPaymentOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_OfferPayment_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_OfferPayment_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              OfferPayment.class, OfferPayment.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When the library flag alwaysUseFieldBuilders is set, both nested field builders are created
     * at once, so the plain-value paths are never taken.
     */
    private void maybeForceBuilderInitialization() {
      if (OfferPayment.alwaysUseFieldBuilders) {
        getOfferPaymentPeriodFieldBuilder();
        getOfferPaymentOverrideFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      super.clear();
      micros_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      currencyCode_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      if (offerPaymentPeriodBuilder_ == null) {
        offerPaymentPeriod_ = null;
      } else {
        offerPaymentPeriodBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      if (offerPaymentOverrideBuilder_ == null) {
        offerPaymentOverride_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        offerPaymentOverrideBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_OfferPayment_descriptor;
    }

    @Override
    public OfferPayment getDefaultInstanceForType() {
      return OfferPayment.getDefaultInstance();
    }

    @Override
    public OfferPayment build() {
      // The check cannot fail here because isInitialized on OfferPayment always returns true.
      OfferPayment result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public OfferPayment buildPartial() {
      OfferPayment result = new OfferPayment(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.micros_ = micros_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      // Copied whether or not the field is set, so an unset field carries the builder's default
      // value. Only the bit decides whether the field is present.
      result.currencyCode_ = currencyCode_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        if (offerPaymentPeriodBuilder_ == null) {
          result.offerPaymentPeriod_ = offerPaymentPeriod_;
        } else {
          result.offerPaymentPeriod_ = offerPaymentPeriodBuilder_.build();
        }
        to_bitField0_ |= 0x00000004;
      }
      // Freezes the owned list and clears bit 0x8 before sharing it with the result. The next
      // change through the builder then copies the list first in
      // ensureOfferPaymentOverrideIsMutable, so the built message never changes afterwards.
      if (offerPaymentOverrideBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          offerPaymentOverride_ = Collections.unmodifiableList(offerPaymentOverride_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.offerPaymentOverride_ = offerPaymentOverride_;
      } else {
        result.offerPaymentOverride_ = offerPaymentOverrideBuilder_.build();
      }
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
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof OfferPayment) {
        return mergeFrom((OfferPayment)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(OfferPayment other) {
      // Merging the default instance changes nothing and returns without calling onChanged.
      if (other == OfferPayment.getDefaultInstance()) return this;
      // Scalars and the string set in other overwrite this builder's values. The period is merged
      // field by field, and the overrides are appended after the existing ones: with [A] here and
      // [B, C] in other, the result is [A, B, C].
      if (other.hasMicros()) {
        setMicros(other.getMicros());
      }
      if (other.hasCurrencyCode()) {
        bitField0_ |= 0x00000002;
        // Copies the stored form, String or ByteString, without converting it.
        currencyCode_ = other.currencyCode_;
        onChanged();
      }
      if (other.hasOfferPaymentPeriod()) {
        mergeOfferPaymentPeriod(other.getOfferPaymentPeriod());
      }
      if (offerPaymentOverrideBuilder_ == null) {
        if (!other.offerPaymentOverride_.isEmpty()) {
          // When this list is empty, the other message's unmodifiable list is shared and bit 0x8
          // is cleared, so any later edit makes a copy first.
          if (offerPaymentOverride_.isEmpty()) {
            offerPaymentOverride_ = other.offerPaymentOverride_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureOfferPaymentOverrideIsMutable();
            offerPaymentOverride_.addAll(other.offerPaymentOverride_);
          }
          onChanged();
        }
      } else {
        if (!other.offerPaymentOverride_.isEmpty()) {
          // An empty field builder is dropped in favour of sharing the other message's list. It is
          // recreated only when alwaysUseFieldBuilders requires it.
          if (offerPaymentOverrideBuilder_.isEmpty()) {
            offerPaymentOverrideBuilder_.dispose();
            offerPaymentOverrideBuilder_ = null;
            offerPaymentOverride_ = other.offerPaymentOverride_;
            bitField0_ = (bitField0_ & ~0x00000008);
            offerPaymentOverrideBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getOfferPaymentOverrideFieldBuilder() : null;
          } else {
            offerPaymentOverrideBuilder_.addAllMessages(other.offerPaymentOverride_);
          }
        }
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
      // If parsing fails, whatever was read before the error is still merged in the finally block
      // before the exception is rethrown. The builder can therefore be left partly updated.
      OfferPayment parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (OfferPayment) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder presence bits 0x1 to 0x4 mirror the message's bits, and bit 0x8 marks ownership of
     * the override list.
     */
    private int bitField0_;

    private long micros_ ;
    public boolean hasMicros() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public long getMicros() {
      return micros_;
    }
    public Builder setMicros(long value) {
      bitField0_ |= 0x00000001;
      micros_ = value;
      onChanged();
      return this;
    }
    /**
     * Clearing drops the presence bit as well as the value, so a later build omits field 1
     * entirely rather than writing 0.
     */
    public Builder clearMicros() {
      bitField0_ = (bitField0_ & ~0x00000001);
      micros_ = 0L;
      onChanged();
      return this;
    }

    private Object currencyCode_ = "";
    public boolean hasCurrencyCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * Uses the same rule as the message getter: a decoded String is cached only when the bytes are
     * valid UTF-8.
     */
    public String getCurrencyCode() {
      Object ref = currencyCode_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          currencyCode_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
        getCurrencyCodeBytes() {
      Object ref = currencyCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        currencyCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * Rejects null with NullPointerException, then marks the field present.
     */
    public Builder setCurrencyCode(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      currencyCode_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets the field to the default instance's value and clears its presence bit.
     */
    public Builder clearCurrencyCode() {
      bitField0_ = (bitField0_ & ~0x00000002);
      currencyCode_ = getDefaultInstance().getCurrencyCode();
      onChanged();
      return this;
    }
    /**
     * The bytes are stored as given, without a UTF-8 check.
     */
    public Builder setCurrencyCodeBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000002;
      currencyCode_ = value;
      onChanged();
      return this;
    }

    private OfferPaymentPeriod offerPaymentPeriod_;
    private SingleFieldBuilderV3<
        OfferPaymentPeriod, OfferPaymentPeriod.Builder, OfferPaymentPeriodOrBuilder> offerPaymentPeriodBuilder_;
    public boolean hasOfferPaymentPeriod() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * Once a field builder exists it is the only source, because the plain field has been set to
     * null.
     */
    public OfferPaymentPeriod getOfferPaymentPeriod() {
      if (offerPaymentPeriodBuilder_ == null) {
        return offerPaymentPeriod_ == null ? OfferPaymentPeriod.getDefaultInstance() : offerPaymentPeriod_;
      } else {
        return offerPaymentPeriodBuilder_.getMessage();
      }
    }
    public Builder setOfferPaymentPeriod(OfferPaymentPeriod value) {
      if (offerPaymentPeriodBuilder_ == null) {
        Objects.requireNonNull(value);
        offerPaymentPeriod_ = value;
        onChanged();
      } else {
        offerPaymentPeriodBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    /**
     * The argument is built at this point, so later changes to builderForValue do not reach this
     * builder.
     */
    public Builder setOfferPaymentPeriod(
            OfferPaymentPeriod.Builder builderForValue) {
      if (offerPaymentPeriodBuilder_ == null) {
        offerPaymentPeriod_ = builderForValue.build();
        onChanged();
      } else {
        offerPaymentPeriodBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    /**
     * Merges into the current value only when one is present and it is not the shared default;
     * otherwise the value is stored as it is. Either way the presence bit is set, so merging a
     * default instance into an unset field marks the field present.
     */
    public Builder mergeOfferPaymentPeriod(OfferPaymentPeriod value) {
      if (offerPaymentPeriodBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0) &&
          offerPaymentPeriod_ != null &&
          offerPaymentPeriod_ != OfferPaymentPeriod.getDefaultInstance()) {
          offerPaymentPeriod_ =
            OfferPaymentPeriod.newBuilder(offerPaymentPeriod_).mergeFrom(value).buildPartial();
        } else {
          offerPaymentPeriod_ = value;
        }
        onChanged();
      } else {
        offerPaymentPeriodBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000004;
      return this;
    }
    public Builder clearOfferPaymentPeriod() {
      if (offerPaymentPeriodBuilder_ == null) {
        offerPaymentPeriod_ = null;
        onChanged();
      } else {
        offerPaymentPeriodBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    /**
     * Marks the field present before any edit is made and switches it for good to the
     * field-builder form. Changes made to the returned nested builder appear in the next
     * buildPartial.
     */
    public OfferPaymentPeriod.Builder getOfferPaymentPeriodBuilder() {
      bitField0_ |= 0x00000004;
      onChanged();
      return getOfferPaymentPeriodFieldBuilder().getBuilder();
    }
    public OfferPaymentPeriodOrBuilder getOfferPaymentPeriodOrBuilder() {
      if (offerPaymentPeriodBuilder_ != null) {
        return offerPaymentPeriodBuilder_.getMessageOrBuilder();
      } else {
        return offerPaymentPeriod_ == null ?
            OfferPaymentPeriod.getDefaultInstance() : offerPaymentPeriod_;
      }
    }
    /**
     * Created on first use from the current value, which is the default instance when unset. The
     * plain field is then set to null so the state exists in only one place.
     */
    private SingleFieldBuilderV3<
        OfferPaymentPeriod, OfferPaymentPeriod.Builder, OfferPaymentPeriodOrBuilder> 
        getOfferPaymentPeriodFieldBuilder() {
      if (offerPaymentPeriodBuilder_ == null) {
        offerPaymentPeriodBuilder_ = new SingleFieldBuilderV3<OfferPaymentPeriod, OfferPaymentPeriod.Builder, OfferPaymentPeriodOrBuilder>(
            getOfferPaymentPeriod(),
            getParentForChildren(),
            isClean());
        offerPaymentPeriod_ = null;
      }
      return offerPaymentPeriodBuilder_;
    }

    private List<OfferPaymentOverride> offerPaymentOverride_ =
      Collections.emptyList();
    /**
     * Copy-on-write: the first change after construction, after a merge that shared a list, or
     * after buildPartial copies the list into a new ArrayList that this builder owns.
     */
    private void ensureOfferPaymentOverrideIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        offerPaymentOverride_ = new ArrayList<OfferPaymentOverride>(offerPaymentOverride_);
        bitField0_ |= 0x00000008;
       }
    }

    private RepeatedFieldBuilderV3<
        OfferPaymentOverride, OfferPaymentOverride.Builder, OfferPaymentOverrideOrBuilder> offerPaymentOverrideBuilder_;

    /**
     * Callers cannot change the builder's list through the returned view.
     */
    public List<OfferPaymentOverride> getOfferPaymentOverrideList() {
      if (offerPaymentOverrideBuilder_ == null) {
        return Collections.unmodifiableList(offerPaymentOverride_);
      } else {
        return offerPaymentOverrideBuilder_.getMessageList();
      }
    }
    public int getOfferPaymentOverrideCount() {
      if (offerPaymentOverrideBuilder_ == null) {
        return offerPaymentOverride_.size();
      } else {
        return offerPaymentOverrideBuilder_.getCount();
      }
    }
    public OfferPaymentOverride getOfferPaymentOverride(int index) {
      if (offerPaymentOverrideBuilder_ == null) {
        return offerPaymentOverride_.get(index);
      } else {
        return offerPaymentOverrideBuilder_.getMessage(index);
      }
    }
    /**
     * The index must refer to an existing position, or the list throws IndexOutOfBoundsException.
     */
    public Builder setOfferPaymentOverride(
        int index, OfferPaymentOverride value) {
      if (offerPaymentOverrideBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.set(index, value);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * Builds the argument at the time of the call, and a null builder fails when build is invoked
     * on it.
     */
    public Builder setOfferPaymentOverride(
        int index, OfferPaymentOverride.Builder builderForValue) {
      if (offerPaymentOverrideBuilder_ == null) {
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.set(index, builderForValue.build());
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addOfferPaymentOverride(OfferPaymentOverride value) {
      if (offerPaymentOverrideBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.add(value);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addOfferPaymentOverride(
        int index, OfferPaymentOverride value) {
      if (offerPaymentOverrideBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.add(index, value);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addOfferPaymentOverride(
        OfferPaymentOverride.Builder builderForValue) {
      if (offerPaymentOverrideBuilder_ == null) {
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.add(builderForValue.build());
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addOfferPaymentOverride(
        int index, OfferPaymentOverride.Builder builderForValue) {
      if (offerPaymentOverrideBuilder_ == null) {
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.add(index, builderForValue.build());
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * Takes ownership of the list first, then appends the values in iteration order.
     */
    public Builder addAllOfferPaymentOverride(
        Iterable<? extends OfferPaymentOverride> values) {
      if (offerPaymentOverrideBuilder_ == null) {
        ensureOfferPaymentOverrideIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, offerPaymentOverride_);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * Returns to the shared empty list and drops the ownership bit.
     */
    public Builder clearOfferPaymentOverride() {
      if (offerPaymentOverrideBuilder_ == null) {
        offerPaymentOverride_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.clear();
      }
      return this;
    }
    public Builder removeOfferPaymentOverride(int index) {
      if (offerPaymentOverrideBuilder_ == null) {
        ensureOfferPaymentOverrideIsMutable();
        offerPaymentOverride_.remove(index);
        onChanged();
      } else {
        offerPaymentOverrideBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Switches the override field permanently to the field-builder form. Edits to the returned
     * builder show up in the next buildPartial.
     */
    public OfferPaymentOverride.Builder getOfferPaymentOverrideBuilder(
        int index) {
      return getOfferPaymentOverrideFieldBuilder().getBuilder(index);
    }
    public OfferPaymentOverrideOrBuilder getOfferPaymentOverrideOrBuilder(
        int index) {
      if (offerPaymentOverrideBuilder_ == null) {
        return offerPaymentOverride_.get(index);  } else {
        return offerPaymentOverrideBuilder_.getMessageOrBuilder(index);
      }
    }
    public List<? extends OfferPaymentOverrideOrBuilder>
         getOfferPaymentOverrideOrBuilderList() {
      if (offerPaymentOverrideBuilder_ != null) {
        return offerPaymentOverrideBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(offerPaymentOverride_);
      }
    }
    /**
     * Appends an entry that starts as the default instance and returns its builder for editing in
     * place.
     */
    public OfferPaymentOverride.Builder addOfferPaymentOverrideBuilder() {
      return getOfferPaymentOverrideFieldBuilder().addBuilder(
          OfferPaymentOverride.getDefaultInstance());
    }
    public OfferPaymentOverride.Builder addOfferPaymentOverrideBuilder(
        int index) {
      return getOfferPaymentOverrideFieldBuilder().addBuilder(
          index, OfferPaymentOverride.getDefaultInstance());
    }
    public List<OfferPaymentOverride.Builder>
         getOfferPaymentOverrideBuilderList() {
      return getOfferPaymentOverrideFieldBuilder().getBuilderList();
    }
    /**
     * Passes the current list and whether this builder owns it (bit 0x8), so the field builder
     * knows whether it must copy before making changes. Afterwards the plain list is null and
     * every accessor goes through the field builder.
     */
    private RepeatedFieldBuilderV3<
        OfferPaymentOverride, OfferPaymentOverride.Builder, OfferPaymentOverrideOrBuilder>
        getOfferPaymentOverrideFieldBuilder() {
      if (offerPaymentOverrideBuilder_ == null) {
        offerPaymentOverrideBuilder_ = new RepeatedFieldBuilderV3<
            OfferPaymentOverride, OfferPaymentOverride.Builder, OfferPaymentOverrideOrBuilder>(
                offerPaymentOverride_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        offerPaymentOverride_ = null;
      }
      return offerPaymentOverrideBuilder_;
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
  }

  /**
   * A shared, empty message with no presence bits set. newBuilder and clearCurrencyCode start from
   * it.
   */
  private static final OfferPayment DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OfferPayment();
  }

  public static OfferPayment getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in parsePartialFrom, which runs the private stream constructor without
   * an initialization check. The check in AbstractParser's parseFrom always passes for this type.
   */
  @Deprecated public static final Parser<OfferPayment>
      PARSER = new AbstractParser<OfferPayment>() {
    @Override
    public OfferPayment parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new OfferPayment(input, extensionRegistry);
    }
  };

  public static Parser<OfferPayment> parser() {
    return PARSER;
  }

  @Override
  public Parser<OfferPayment> getParserForType() {
    return PARSER;
  }

  @Override
  public OfferPayment getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

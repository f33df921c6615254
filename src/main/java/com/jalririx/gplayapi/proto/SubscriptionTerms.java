/*
 * Holds subscription terms as a protobuf message with two optional TimePeriod sub-messages: a
 * recurring period in field 1 and a trial period in field 2. Bytes are read by the private parsing
 * constructor, which PARSER and every static parseFrom overload end up in. The two bits of
 * bitField0_ record which fields are present. writeTo, getSerializedSize, equals and hashCode all
 * consult those bits, so an absent field is never written or compared. The nested Builder holds
 * each field either as a plain TimePeriod or, once requested, as a SingleFieldBuilderV3, and
 * buildPartial copies whichever is active into a new immutable message.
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

public final class SubscriptionTerms extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:SubscriptionTerms)
    SubscriptionTermsOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use SubscriptionTerms.newBuilder() to construct.
  private SubscriptionTerms(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Leaves both fields null and bitField0_ at zero, so DEFAULT_INSTANCE and newInstance start with
   * nothing present and the getters fall back to TimePeriod.getDefaultInstance().
   */
  private SubscriptionTerms() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new SubscriptionTerms();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag/value pairs until end of input and stores them straight into this instance's fields;
   * PARSER.parsePartialFrom calls it for every parse entry point.
   */
  private SubscriptionTerms(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is passed down to nested TimePeriod parsing and to parseUnknownField, so a null
    // one is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which the case 0 branch treats as the normal stop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tags other than 10 and 18 are kept in unknownFields so re-serializing preserves them;
          // parseUnknownField returns false on an end-group tag, which also stops the loop. Java
          // matches cases by value, so placing default before the other cases does not change
          // which one runs.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with length-delimited wire type: (1 << 3) | 2 = 10.
          case 10: {
            TimePeriod.Builder subBuilder = null;
            // If field 1 already appeared earlier in the same input, the new occurrence is merged
            // into the earlier value instead of replacing it, as protobuf requires for repeated
            // embedded messages.
            if (((bitField0_ & 0x00000001) != 0)) {
              subBuilder = recurringPeriod_.toBuilder();
            }
            recurringPeriod_ = input.readMessage(TimePeriod.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(recurringPeriod_);
              recurringPeriod_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 18 is field 2 with length-delimited wire type: (2 << 3) | 2 = 18.
          case 18: {
            TimePeriod.Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) != 0)) {
              subBuilder = trialPeriod_.toBuilder();
            }
            trialPeriod_ = input.readMessage(TimePeriod.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(trialPeriod_);
              trialPeriod_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the half-filled message to the exception so callers such as Builder.mergeFrom can
      // still recover what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so unknown fields seen before an error are kept on
      // the unfinished message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_SubscriptionTerms_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_SubscriptionTerms_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SubscriptionTerms.class, SubscriptionTerms.Builder.class);
  }

  /**
   * Bit 0x1 marks recurringPeriod_ present and bit 0x2 marks trialPeriod_ present; the getters do
   * not check these bits, only has* and serialization do.
   */
  private int bitField0_;
  public static final int RECURRINGPERIOD_FIELD_NUMBER = 1;
  private TimePeriod recurringPeriod_;
  public static final int TRIALPERIOD_FIELD_NUMBER = 2;
  private TimePeriod trialPeriod_;
  @Override
  public boolean hasRecurringPeriod() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public TimePeriod getRecurringPeriod() {
    // Never returns null: an unset field yields TimePeriod's default instance, so callers must use
    // hasRecurringPeriod to tell absent from empty.
    return recurringPeriod_ == null ? TimePeriod.getDefaultInstance() : recurringPeriod_;
  }

  @Override
  public TimePeriodOrBuilder getRecurringPeriodOrBuilder() {
    return recurringPeriod_ == null ? TimePeriod.getDefaultInstance() : recurringPeriod_;
  }

  @Override
  public boolean hasTrialPeriod() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public TimePeriod getTrialPeriod() {
    return trialPeriod_ == null ? TimePeriod.getDefaultInstance() : trialPeriod_;
  }

  @Override
  public TimePeriodOrBuilder getTrialPeriodOrBuilder() {
    return trialPeriod_ == null ? TimePeriod.getDefaultInstance() : trialPeriod_;
  }

  /**
   * -1 means not yet computed, 1 means initialized, 0 means not; with no required fields here the
   * result is always true.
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
      throws java.io.IOException {
    // Fields go out in field-number order and only when their presence bit is set, followed by any
    // unknown fields kept from parsing.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getRecurringPeriod());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getTrialPeriod());
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first call; the message is immutable, so the cached value
    // stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeMessageSize covers the tag, the length prefix and the nested body, so for a 4-byte
      // TimePeriod it adds 1 + 1 + 4 = 6.
      size += CodedOutputStream
        .computeMessageSize(1, getRecurringPeriod());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(2, getTrialPeriod());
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
    // Any other type is left to the superclass comparison, which compares through descriptors and
    // field values.
    if (!(obj instanceof SubscriptionTerms)) {
      return super.equals(obj);
    }
    SubscriptionTerms other = (SubscriptionTerms) obj;

    // Presence is compared before values because an absent field and a present default TimePeriod
    // read the same through the getters.
    if (hasRecurringPeriod() != other.hasRecurringPeriod()) return false;
    if (hasRecurringPeriod()) {
      if (!getRecurringPeriod()
          .equals(other.getRecurringPeriod())) return false;
    }
    if (hasTrialPeriod() != other.hasTrialPeriod()) return false;
    if (hasTrialPeriod()) {
      if (!getTrialPeriod()
          .equals(other.getTrialPeriod())) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not cached; a message whose hash really comes out 0 is recomputed on
    // each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each present field mixes in its field number as well as its value, so a given TimePeriod in
    // field 1 and the same one in field 2 usually give different hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasRecurringPeriod()) {
      hash = (37 * hash) + RECURRINGPERIOD_FIELD_NUMBER;
      hash = (53 * hash) + getRecurringPeriod().hashCode();
    }
    if (hasTrialPeriod()) {
      hash = (37 * hash) + TRIALPERIOD_FIELD_NUMBER;
      hash = (53 * hash) + getTrialPeriod().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SubscriptionTerms parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SubscriptionTerms parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SubscriptionTerms parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SubscriptionTerms parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SubscriptionTerms parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SubscriptionTerms parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException so plain I/O errors reach the caller as
   * IOException rather than wrapped in InvalidProtocolBufferException.
   */
  public static SubscriptionTerms parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SubscriptionTerms parseFrom(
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
  public static SubscriptionTerms parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SubscriptionTerms parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SubscriptionTerms parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SubscriptionTerms parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE returns an empty Builder without any merge step.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SubscriptionTerms prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Rebuilding from the default instance is skipped because it would merge nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A parent-linked Builder notifies its parent through onChanged whenever this builder's
    // content changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Each field lives either in its plain field or in its field builder, never both; once
   * getXxxFieldBuilder has run, every accessor for that field goes through the field builder.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:SubscriptionTerms)
      SubscriptionTermsOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_SubscriptionTerms_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_SubscriptionTerms_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SubscriptionTerms.class, SubscriptionTerms.Builder.class);
    }

    // Construct using SubscriptionTerms.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is set, both field builders are created up front, so the plain
     * fields are never used.
     */
    private void maybeForceBuilderInitialization() {
      if (SubscriptionTerms.alwaysUseFieldBuilders) {
        getRecurringPeriodFieldBuilder();
        getTrialPeriodFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      if (recurringPeriodBuilder_ == null) {
        recurringPeriod_ = null;
      } else {
        recurringPeriodBuilder_.clear();
      }
      // The presence bit is cleared as well, so after clear hasRecurringPeriod returns false even
      // though the field builder still exists.
      bitField0_ = (bitField0_ & ~0x00000001);
      if (trialPeriodBuilder_ == null) {
        trialPeriod_ = null;
      } else {
        trialPeriodBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_SubscriptionTerms_descriptor;
    }

    @Override
    public SubscriptionTerms getDefaultInstanceForType() {
      return SubscriptionTerms.getDefaultInstance();
    }

    @Override
    public SubscriptionTerms build() {
      SubscriptionTerms result = buildPartial();
      // This check cannot fail with no required fields, but build keeps the same contract as other
      // messages.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SubscriptionTerms buildPartial() {
      SubscriptionTerms result = new SubscriptionTerms(this);
      // Only fields whose builder bits are set are copied; an unset field stays null in the
      // result, and its getter returns the default instance.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        if (recurringPeriodBuilder_ == null) {
          result.recurringPeriod_ = recurringPeriod_;
        } else {
          // With an active field builder the value comes from its build, which snapshots the
          // nested builder's current state.
          result.recurringPeriod_ = recurringPeriodBuilder_.build();
        }
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        if (trialPeriodBuilder_ == null) {
          result.trialPeriod_ = trialPeriod_;
        } else {
          result.trialPeriod_ = trialPeriodBuilder_.build();
        }
        to_bitField0_ |= 0x00000002;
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
      // Another SubscriptionTerms takes the typed path below; any other Message is merged field by
      // field through descriptors.
      if (other instanceof SubscriptionTerms) {
        return mergeFrom((SubscriptionTerms)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SubscriptionTerms other) {
      // Merging the shared empty instance changes nothing, so it returns at once and skips
      // onChanged.
      if (other == SubscriptionTerms.getDefaultInstance()) return this;
      // Only present fields are merged, so an absent field in other leaves this builder's value
      // and presence bit untouched.
      if (other.hasRecurringPeriod()) {
        mergeRecurringPeriod(other.getRecurringPeriod());
      }
      if (other.hasTrialPeriod()) {
        mergeTrialPeriod(other.getTrialPeriod());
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
        throws java.io.IOException {
      // Parses into a separate message first and merges it into this builder in finally, so fields
      // read before a parse error are kept even though the exception still reaches the caller.
      SubscriptionTerms parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SubscriptionTerms) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying I/O error when there is one, so stream
        // failures reach the caller as IOException.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same bit layout as the message's bitField0_; buildPartial translates it into the result.
     */
    private int bitField0_;

    private TimePeriod recurringPeriod_;
    /**
     * Null until getRecurringPeriodFieldBuilder runs; after that it owns the value and
     * recurringPeriod_ stays null.
     */
    private SingleFieldBuilderV3<
        TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder> recurringPeriodBuilder_;
    @Override
    public boolean hasRecurringPeriod() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public TimePeriod getRecurringPeriod() {
      // Reads from whichever store currently holds the value, falling back to the default instance
      // when nothing is set.
      if (recurringPeriodBuilder_ == null) {
        return recurringPeriod_ == null ? TimePeriod.getDefaultInstance() : recurringPeriod_;
      } else {
        return recurringPeriodBuilder_.getMessage();
      }
    }
    public Builder setRecurringPeriod(TimePeriod value) {
      if (recurringPeriodBuilder_ == null) {
        // Null is rejected here only on the plain-field path; with a field builder active the
        // check is left to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        recurringPeriod_ = value;
        onChanged();
      } else {
        recurringPeriodBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder setRecurringPeriod(
        TimePeriod.Builder builderForValue) {
      if (recurringPeriodBuilder_ == null) {
        // The passed builder is built immediately, so later edits to builderForValue do not show
        // up in this message.
        recurringPeriod_ = builderForValue.build();
        onChanged();
      } else {
        recurringPeriodBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder mergeRecurringPeriod(TimePeriod value) {
      if (recurringPeriodBuilder_ == null) {
        // Merges into the current value only when one is present and not the shared default;
        // otherwise value simply replaces it, since merging into an empty message would give the
        // same fields.
        if (((bitField0_ & 0x00000001) != 0)
            && recurringPeriod_ != null
            && recurringPeriod_ != TimePeriod.getDefaultInstance()) {
          // buildPartial is used because TimePeriod has no required-field check needed at this
          // point.
          recurringPeriod_ = TimePeriod.newBuilder(recurringPeriod_).mergeFrom(value).buildPartial();
        } else {
          recurringPeriod_ = value;
        }
        onChanged();
      } else {
        recurringPeriodBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    public Builder clearRecurringPeriod() {
      if (recurringPeriodBuilder_ == null) {
        recurringPeriod_ = null;
        onChanged();
      } else {
        recurringPeriodBuilder_.clear();
      }
      // The bit is cleared on both paths, so presence stays consistent whichever store held the
      // value.
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public TimePeriod.Builder getRecurringPeriodBuilder() {
      // Asking for the nested builder marks the field present even if nothing is set on it, so an
      // empty TimePeriod will be written for field 1.
      bitField0_ |= 0x00000001;
      onChanged();
      return getRecurringPeriodFieldBuilder().getBuilder();
    }
    @Override
    public TimePeriodOrBuilder getRecurringPeriodOrBuilder() {
      // Returns the live nested builder when one exists, so the result can reflect later edits
      // made through getRecurringPeriodBuilder.
      if (recurringPeriodBuilder_ != null) {
        return recurringPeriodBuilder_.getMessageOrBuilder();
      } else {
        return recurringPeriod_ == null ?
            TimePeriod.getDefaultInstance() : recurringPeriod_;
      }
    }
    private SingleFieldBuilderV3<
        TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
        getRecurringPeriodFieldBuilder() {
      if (recurringPeriodBuilder_ == null) {
        // Seeds the field builder with the current value and links it to this builder through
        // getParentForChildren so nested edits reach this builder's onChanged.
        recurringPeriodBuilder_ = new SingleFieldBuilderV3<
            TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>(
                getRecurringPeriod(),
                getParentForChildren(),
                isClean());
        // Nulled so the value is held only by the field builder from now on.
        recurringPeriod_ = null;
      }
      return recurringPeriodBuilder_;
    }

    private TimePeriod trialPeriod_;
    private SingleFieldBuilderV3<
        TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder> trialPeriodBuilder_;
    @Override
    public boolean hasTrialPeriod() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    @Override
    public TimePeriod getTrialPeriod() {
      if (trialPeriodBuilder_ == null) {
        return trialPeriod_ == null ? TimePeriod.getDefaultInstance() : trialPeriod_;
      } else {
        return trialPeriodBuilder_.getMessage();
      }
    }
    /**
     * Mirrors setRecurringPeriod for field 2, using bit 0x2.
     */
    public Builder setTrialPeriod(TimePeriod value) {
      if (trialPeriodBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        trialPeriod_ = value;
        onChanged();
      } else {
        trialPeriodBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder setTrialPeriod(
        TimePeriod.Builder builderForValue) {
      if (trialPeriodBuilder_ == null) {
        trialPeriod_ = builderForValue.build();
        onChanged();
      } else {
        trialPeriodBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * Same merge rule as mergeRecurringPeriod: merge into a present non-default value, else
     * replace.
     */
    public Builder mergeTrialPeriod(TimePeriod value) {
      if (trialPeriodBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)
            && trialPeriod_ != null
            && trialPeriod_ != TimePeriod.getDefaultInstance()) {
          trialPeriod_ = TimePeriod.newBuilder(trialPeriod_).mergeFrom(value).buildPartial();
        } else {
          trialPeriod_ = value;
        }
        onChanged();
      } else {
        trialPeriodBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    public Builder clearTrialPeriod() {
      if (trialPeriodBuilder_ == null) {
        trialPeriod_ = null;
        onChanged();
      } else {
        trialPeriodBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public TimePeriod.Builder getTrialPeriodBuilder() {
      // Like getRecurringPeriodBuilder, this sets bit 0x2 immediately, so field 2 becomes present
      // in the next build.
      bitField0_ |= 0x00000002;
      onChanged();
      return getTrialPeriodFieldBuilder().getBuilder();
    }
    @Override
    public TimePeriodOrBuilder getTrialPeriodOrBuilder() {
      if (trialPeriodBuilder_ != null) {
        return trialPeriodBuilder_.getMessageOrBuilder();
      } else {
        return trialPeriod_ == null ?
            TimePeriod.getDefaultInstance() : trialPeriod_;
      }
    }
    private SingleFieldBuilderV3<
        TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>
        getTrialPeriodFieldBuilder() {
      // Creating the field builder hands ownership of trialPeriod_ to it and nulls the plain
      // field.
      if (trialPeriodBuilder_ == null) {
        trialPeriodBuilder_ = new SingleFieldBuilderV3<
            TimePeriod, TimePeriod.Builder, TimePeriodOrBuilder>(
                getTrialPeriod(),
                getParentForChildren(),
                isClean());
        trialPeriod_ = null;
      }
      return trialPeriodBuilder_;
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


    // @@protoc_insertion_point(builder_scope:SubscriptionTerms)
  }

  // @@protoc_insertion_point(class_scope:SubscriptionTerms)
  private static final SubscriptionTerms DEFAULT_INSTANCE;
  static {
    // The empty instance shared by getDefaultInstance, newBuilder and the identity check in
    // Builder.mergeFrom.
    DEFAULT_INSTANCE = new SubscriptionTerms();
  }

  public static SubscriptionTerms getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Deprecated
  public static final Parser<SubscriptionTerms>
      PARSER = new AbstractParser<SubscriptionTerms>() {
    @Override
    public SubscriptionTerms parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // All decoding happens in the private parsing constructor; this parser only supplies the
      // stream and registry.
      return new SubscriptionTerms(input, extensionRegistry);
    }
  };

  public static Parser<SubscriptionTerms> parser() {
    return PARSER;
  }

  @Override
  public Parser<SubscriptionTerms> getParserForType() {
    return PARSER;
  }

  @Override
  public SubscriptionTerms getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * Protocol-buffer message holding a repeated list of InstrumentSetupInfo submessages (field 1) and
 * an optional boolean checkoutTokenRequired (field 2), plus its nested Builder. Bytes go through
 * PARSER into the private stream constructor, which reads tags until end of input and keeps
 * unrecognised fields in unknownFields. Builder collects values and then buildPartial hands its
 * list and flags to a new immutable message. The builder stores the repeated field either as a
 * plain list or, once nested builders are requested, inside a RepeatedFieldBuilderV3, and every
 * list accessor branches on which of the two is active. The message memoizes its serialized size
 * and hash code after the first call.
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

public final class InstrumentSetupInfoResponse extends GeneratedMessageV3
    implements InstrumentSetupInfoResponseOrBuilder {
  public static final int SETUPINFO_FIELD_NUMBER = 1;

  public static final int CHECKOUTTOKENREQUIRED_FIELD_NUMBER = 2;

  /**
   * Public but deprecated; parser() and getParserForType() return this same instance.
   * parsePartialFrom skips any initialization check, which is harmless because this type has no
   * required fields.
   */
  @Deprecated
  public static final Parser<InstrumentSetupInfoResponse> PARSER = new AbstractParser<InstrumentSetupInfoResponse>() {
    public InstrumentSetupInfoResponse parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new InstrumentSetupInfoResponse(input, extensionRegistry);
    }
  };

  private static final long serialVersionUID = 0L;

  private static final InstrumentSetupInfoResponse DEFAULT_INSTANCE = new InstrumentSetupInfoResponse();

  /**
   * Only bit 0x1 is used here: it records that checkoutTokenRequired was present on the wire or
   * set in the builder, so a false that was set can be told apart from an absent field.
   */
  private int bitField0_;

  private List<InstrumentSetupInfo> setupInfo_;

  private boolean checkoutTokenRequired_;

  /**
   * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;

  private InstrumentSetupInfoResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  private InstrumentSetupInfoResponse() {
    // Starts with the shared immutable empty list, so a message with no setup entries allocates
    // nothing.
    this.setupInfo_ = Collections.emptyList();
  }

  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new InstrumentSetupInfoResponse();
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  private InstrumentSetupInfoResponse(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    // Local bit 0x1 means the ArrayList for setupInfo_ has been created in this parse, so the list
    // is allocated only when the first field-1 entry arrives.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 is what readTag returns at the end of input, which ends the loop.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Each
          // occurrence appends one submessage, so repeated entries keep their wire order.
          case 10:
            if ((mutable_bitField0_ & 0x1) == 0) {
              this.setupInfo_ = new ArrayList<InstrumentSetupInfo>();
              mutable_bitField0_ |= 0x1;
            }
            this.setupInfo_.add(input.readMessage(InstrumentSetupInfo.PARSER, extensionRegistry));
            break;
          // Tag 16 is field 2 with wire type 0 (varint): (2 << 3) | 0 = 16. If the field appears
          // more than once, the last value read wins.
          case 16:
            this.bitField0_ |= 0x1;
            this.checkoutTokenRequired_ = input.readBool();
            break;
          default:
            // Any other tag is kept in unknownFields so that it is written back out unchanged. A
            // false return from parseUnknownField (an end-group tag) also ends the loop.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so that callers such as
      // Builder.mergeFrom can still merge what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
    } finally {
      // This runs on both success and failure, so even a partial message exposes an unmodifiable
      // list and built unknown fields. The list is wrapped only when this parse created it,
      // because the empty default list is already immutable.
      if ((mutable_bitField0_ & 0x1) != 0)
        this.setupInfo_ = Collections.unmodifiableList(this.setupInfo_);
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return GooglePlay.internal_static_InstrumentSetupInfoResponse_descriptor;
  }

  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_InstrumentSetupInfoResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(InstrumentSetupInfoResponse.class, Builder.class);
  }

  public List<InstrumentSetupInfo> getSetupInfoList() {
    return this.setupInfo_;
  }

  public List<? extends InstrumentSetupInfoOrBuilder> getSetupInfoOrBuilderList() {
    // Raw cast. The stored messages serve directly as their own OrBuilder views, so no copy is
    // made.
    return (List)this.setupInfo_;
  }

  public int getSetupInfoCount() {
    return this.setupInfo_.size();
  }

  public InstrumentSetupInfo getSetupInfo(int index) {
    return this.setupInfo_.get(index);
  }

  public InstrumentSetupInfoOrBuilder getSetupInfoOrBuilder(int index) {
    return this.setupInfo_.get(index);
  }

  public boolean hasCheckoutTokenRequired() {
    return ((this.bitField0_ & 0x1) != 0);
  }

  public boolean getCheckoutTokenRequired() {
    return this.checkoutTokenRequired_;
  }

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;
    // No required fields exist in this message, so the check always resolves to true and caches
    // it.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    // Entries are written in list order, each with field number 1, followed by the boolean only
    // when it is present. The fields that were not recognised at parse time are written last.
    for (int i = 0; i < this.setupInfo_.size(); i++)
      output.writeMessage(1, this.setupInfo_.get(i));
    if ((this.bitField0_ & 0x1) != 0)
      output.writeBool(2, this.checkoutTokenRequired_);
    this.unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. Example: one empty submessage costs 2 bytes (1 tag
    // byte and 1 length byte), and a present boolean costs 2 bytes (1 tag byte and 1 value byte),
    // so the total is 4 plus the size of the unknown fields.
    int size = this.memoizedSize;
    if (size != -1)
      return size;
    size = 0;
    for (int i = 0; i < this.setupInfo_.size(); i++)
      size += CodedOutputStream.computeMessageSize(1, this.setupInfo_.get(i));
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputStream.computeBoolSize(2, this.checkoutTokenRequired_);
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  public boolean equals(Object obj) {
    if (obj == this)
      return true;
    // An object of another type goes to the superclass comparison instead of returning false here.
    if (!(obj instanceof InstrumentSetupInfoResponse))
      return super.equals(obj);
    InstrumentSetupInfoResponse other = (InstrumentSetupInfoResponse)obj;
    if (!getSetupInfoList().equals(other.getSetupInfoList()))
      return false;
    if (hasCheckoutTokenRequired() != other.hasCheckoutTokenRequired())
      return false;
    // The boolean values are compared only when both sides have the field, so two messages that
    // both lack it are equal whatever their stored default.
    if (hasCheckoutTokenRequired() && getCheckoutTokenRequired() != other.getCheckoutTokenRequired())
      return false;
    if (!this.unknownFields.equals(other.unknownFields))
      return false;
    return true;
  }

  public int hashCode() {
    // A value of 0 means the hash has not been computed yet. A hash that really is 0 would be
    // recomputed on each call but still give the same result.
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode;
    int hash = 41;
    hash = 19 * hash + getDescriptor().hashCode();
    // Each present field mixes in its field number (37 * hash + n) and then its value (53 * hash +
    // value), so an empty list and an absent boolean leave the hash unchanged.
    if (getSetupInfoCount() > 0) {
      hash = 37 * hash + 1;
      hash = 53 * hash + getSetupInfoList().hashCode();
    }
    if (hasCheckoutTokenRequired()) {
      hash = 37 * hash + 2;
      hash = 53 * hash + Internal.hashBoolean(getCheckoutTokenRequired());
    }
    hash = 29 * hash + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }

  public static InstrumentSetupInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InstrumentSetupInfoResponse parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InstrumentSetupInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InstrumentSetupInfoResponse parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InstrumentSetupInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static InstrumentSetupInfoResponse parseFrom(byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static InstrumentSetupInfoResponse parseFrom(InputStream input) throws IOException {
    // The InputStream and CodedInputStream overloads use parseWithIOException, so plain I/O
    // failures reach the caller as IOException and are not wrapped as parse errors.
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseWithIOException(PARSER, input);
  }

  public static InstrumentSetupInfoResponse parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static InstrumentSetupInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, so several messages can
    // be read one after another from a single stream.
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseDelimitedWithIOException(PARSER, input);
  }

  public static InstrumentSetupInfoResponse parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static InstrumentSetupInfoResponse parseFrom(CodedInputStream input) throws IOException {
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseWithIOException(PARSER, input);
  }

  public static InstrumentSetupInfoResponse parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return 
      GeneratedMessageV3.<InstrumentSetupInfoResponse>parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(InstrumentSetupInfoResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets an empty Builder without a merge.
    return (this == DEFAULT_INSTANCE) ? 
      new Builder() : (new Builder()).mergeFrom(this);
  }

  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static InstrumentSetupInfoResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<InstrumentSetupInfoResponse> parser() {
    return PARSER;
  }

  public Parser<InstrumentSetupInfoResponse> getParserForType() {
    return PARSER;
  }

  public InstrumentSetupInfoResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements InstrumentSetupInfoResponseOrBuilder {
    /**
     * Bit 0x1 means setupInfo_ is an ArrayList that this builder owns and may mutate. Bit 0x2
     * means checkoutTokenRequired was set. buildPartial turns bit 0x2 into the message's bit 0x1.
     */
    private int bitField0_;

    private List<InstrumentSetupInfo> setupInfo_ = Collections.emptyList();

    /**
     * Null until a nested-builder accessor is called. Once created it owns the entries, setupInfo_
     * becomes null, and every list method goes through it instead.
     */
    private RepeatedFieldBuilderV3<InstrumentSetupInfo, InstrumentSetupInfo.Builder, InstrumentSetupInfoOrBuilder> setupInfoBuilder_;

    private boolean checkoutTokenRequired_;

    public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_InstrumentSetupInfoResponse_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_InstrumentSetupInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(InstrumentSetupInfoResponse.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // When alwaysUseFieldBuilders is on, the field builder is created right away, so the
      // list-based branches below are not used.
      if (InstrumentSetupInfoResponse.alwaysUseFieldBuilders)
        getSetupInfoFieldBuilder(); 
    }

    public Builder clear() {
      super.clear();
      if (this.setupInfoBuilder_ == null) {
        this.setupInfo_ = Collections.emptyList();
        // 0xFFFFFFFE clears bit 0x1, because the new empty list is shared and immutable and is not
        // owned by this builder.
        this.bitField0_ &= 0xFFFFFFFE;
      } else {
        this.setupInfoBuilder_.clear();
      } 
      this.checkoutTokenRequired_ = false;
      // 0xFFFFFFFD clears bit 0x2, so hasCheckoutTokenRequired returns false again.
      this.bitField0_ &= 0xFFFFFFFD;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return GooglePlay.internal_static_InstrumentSetupInfoResponse_descriptor;
    }

    public InstrumentSetupInfoResponse getDefaultInstanceForType() {
      return InstrumentSetupInfoResponse.getDefaultInstance();
    }

    public InstrumentSetupInfoResponse build() {
      InstrumentSetupInfoResponse result = buildPartial();
      // isInitialized is always true for this type, so in practice build never throws here.
      if (!result.isInitialized())
        throw newUninitializedMessageException(result); 
      return result;
    }

    public InstrumentSetupInfoResponse buildPartial() {
      InstrumentSetupInfoResponse result = new InstrumentSetupInfoResponse(this);
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if (this.setupInfoBuilder_ == null) {
        // The owned list is wrapped as unmodifiable and bit 0x1 is cleared, so the message and the
        // builder share one list. The next change made through the builder then copies it first in
        // ensureSetupInfoIsMutable, which leaves the built message unchanged.
        if ((this.bitField0_ & 0x1) != 0) {
          this.setupInfo_ = Collections.unmodifiableList(this.setupInfo_);
          this.bitField0_ &= 0xFFFFFFFE;
        } 
        result.setupInfo_ = this.setupInfo_;
      } else {
        result.setupInfo_ = this.setupInfoBuilder_.build();
      } 
      if ((from_bitField0_ & 0x2) != 0) {
        result.checkoutTokenRequired_ = this.checkoutTokenRequired_;
        to_bitField0_ |= 0x1;
      } 
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    public Builder clone() {
      return super.clone();
    }

    public Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return super.setField(field, value);
    }

    public Builder clearField(Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }

    public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return super.addRepeatedField(field, value);
    }

    public Builder mergeFrom(Message other) {
      if (other instanceof InstrumentSetupInfoResponse)
        return mergeFrom((InstrumentSetupInfoResponse)other); 
      super.mergeFrom(other);
      return this;
    }

    public Builder mergeFrom(InstrumentSetupInfoResponse other) {
      if (other == InstrumentSetupInfoResponse.getDefaultInstance())
        return this; 
      if (this.setupInfoBuilder_ == null) {
        // When this builder holds no entries, it takes the other message's immutable list without
        // copying and marks it as not owned. Otherwise it makes its list mutable and appends, so
        // merged entries follow the existing ones.
        if (!other.setupInfo_.isEmpty()) {
          if (this.setupInfo_.isEmpty()) {
            this.setupInfo_ = other.setupInfo_;
            this.bitField0_ &= 0xFFFFFFFE;
          } else {
            ensureSetupInfoIsMutable();
            this.setupInfo_.addAll(other.setupInfo_);
          } 
          onChanged();
        } 
      } else if (!other.setupInfo_.isEmpty()) {
        // An empty field builder is discarded in favour of the other message's list. It is
        // recreated only if alwaysUseFieldBuilders requires it.
        if (this.setupInfoBuilder_.isEmpty()) {
          this.setupInfoBuilder_.dispose();
          this.setupInfoBuilder_ = null;
          this.setupInfo_ = other.setupInfo_;
          this.bitField0_ &= 0xFFFFFFFE;
          this.setupInfoBuilder_ = InstrumentSetupInfoResponse.alwaysUseFieldBuilders ? getSetupInfoFieldBuilder() : null;
        } else {
          this.setupInfoBuilder_.addAllMessages(other.setupInfo_);
        } 
      } 
      // The boolean is copied only if present in the other message, so an absent value never
      // overwrites one that is already set.
      if (other.hasCheckoutTokenRequired())
        setCheckoutTokenRequired(other.getCheckoutTokenRequired()); 
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      InstrumentSetupInfoResponse parsedMessage = null;
      try {
        // Parse failures are still merged: the finally block merges whatever partial message the
        // exception carried, and then unwrapIOException rethrows the underlying I/O error if there
        // was one.
        parsedMessage = InstrumentSetupInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (InstrumentSetupInfoResponse)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null)
          mergeFrom(parsedMessage); 
      } 
      return this;
    }

    /**
     * Copy-on-write: a shared or immutable list is copied into a new ArrayList before the first
     * change, and bit 0x1 records that the copy now belongs to this builder.
     */
    private void ensureSetupInfoIsMutable() {
      if ((this.bitField0_ & 0x1) == 0) {
        this.setupInfo_ = new ArrayList<InstrumentSetupInfo>(this.setupInfo_);
        this.bitField0_ |= 0x1;
      } 
    }

    public List<InstrumentSetupInfo> getSetupInfoList() {
      if (this.setupInfoBuilder_ == null)
        return Collections.unmodifiableList(this.setupInfo_); 
      return this.setupInfoBuilder_.getMessageList();
    }

    public int getSetupInfoCount() {
      if (this.setupInfoBuilder_ == null)
        return this.setupInfo_.size(); 
      return this.setupInfoBuilder_.getCount();
    }

    public InstrumentSetupInfo getSetupInfo(int index) {
      if (this.setupInfoBuilder_ == null)
        return this.setupInfo_.get(index); 
      return this.setupInfoBuilder_.getMessage(index);
    }

    public Builder setSetupInfo(int index, InstrumentSetupInfo value) {
      if (this.setupInfoBuilder_ == null) {
        // A null value throws NullPointerException before anything is changed. An index outside
        // 0..size-1 throws from List.set.
        Objects.requireNonNull(value);
        ensureSetupInfoIsMutable();
        this.setupInfo_.set(index, value);
        onChanged();
      } else {
        this.setupInfoBuilder_.setMessage(index, value);
      } 
      return this;
    }

    public Builder setSetupInfo(int index, InstrumentSetupInfo.Builder builderForValue) {
      if (this.setupInfoBuilder_ == null) {
        ensureSetupInfoIsMutable();
        // The given builder is built at the time of the call, so later changes to it do not reach
        // this list.
        this.setupInfo_.set(index, builderForValue.build());
        onChanged();
      } else {
        this.setupInfoBuilder_.setMessage(index, builderForValue.build());
      } 
      return this;
    }

    public Builder addSetupInfo(InstrumentSetupInfo value) {
      if (this.setupInfoBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureSetupInfoIsMutable();
        this.setupInfo_.add(value);
        onChanged();
      } else {
        this.setupInfoBuilder_.addMessage(value);
      } 
      return this;
    }

    public Builder addSetupInfo(int index, InstrumentSetupInfo value) {
      if (this.setupInfoBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureSetupInfoIsMutable();
        this.setupInfo_.add(index, value);
        onChanged();
      } else {
        this.setupInfoBuilder_.addMessage(index, value);
      } 
      return this;
    }

    public Builder addSetupInfo(InstrumentSetupInfo.Builder builderForValue) {
      if (this.setupInfoBuilder_ == null) {
        ensureSetupInfoIsMutable();
        this.setupInfo_.add(builderForValue.build());
        onChanged();
      } else {
        this.setupInfoBuilder_.addMessage(builderForValue.build());
      } 
      return this;
    }

    public Builder addSetupInfo(int index, InstrumentSetupInfo.Builder builderForValue) {
      if (this.setupInfoBuilder_ == null) {
        ensureSetupInfoIsMutable();
        this.setupInfo_.add(index, builderForValue.build());
        onChanged();
      } else {
        this.setupInfoBuilder_.addMessage(index, builderForValue.build());
      } 
      return this;
    }

    public Builder addAllSetupInfo(Iterable<? extends InstrumentSetupInfo> values) {
      if (this.setupInfoBuilder_ == null) {
        ensureSetupInfoIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.setupInfo_);
        onChanged();
      } else {
        this.setupInfoBuilder_.addAllMessages(values);
      } 
      return this;
    }

    public Builder clearSetupInfo() {
      if (this.setupInfoBuilder_ == null) {
        // Replaces the list with the shared empty list and does not empty the old list in place,
        // because that list may be shared with a built message.
        this.setupInfo_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFFE;
        onChanged();
      } else {
        this.setupInfoBuilder_.clear();
      } 
      return this;
    }

    public Builder removeSetupInfo(int index) {
      if (this.setupInfoBuilder_ == null) {
        // The list is copied first because it may be the unmodifiable list shared with a message
        // built earlier.
        ensureSetupInfoIsMutable();
        this.setupInfo_.remove(index);
        onChanged();
      } else {
        this.setupInfoBuilder_.remove(index);
      } 
      return this;
    }

    public InstrumentSetupInfo.Builder getSetupInfoBuilder(int index) {
      // Calling this moves the field permanently into field-builder mode, even when it is only
      // used for reading.
      return (InstrumentSetupInfo.Builder)getSetupInfoFieldBuilder().getBuilder(index);
    }

    public InstrumentSetupInfoOrBuilder getSetupInfoOrBuilder(int index) {
      if (this.setupInfoBuilder_ == null)
        return this.setupInfo_.get(index); 
      return (InstrumentSetupInfoOrBuilder)this.setupInfoBuilder_.getMessageOrBuilder(index);
    }

    public List<? extends InstrumentSetupInfoOrBuilder> getSetupInfoOrBuilderList() {
      if (this.setupInfoBuilder_ != null)
        return this.setupInfoBuilder_.getMessageOrBuilderList(); 
      return Collections.unmodifiableList((List)this.setupInfo_);
    }

    /**
     * Appends a new entry that starts from the default InstrumentSetupInfo and returns its live
     * builder, so changes made through it show up in later builds.
     */
    public InstrumentSetupInfo.Builder addSetupInfoBuilder() {
      return (InstrumentSetupInfo.Builder)getSetupInfoFieldBuilder().addBuilder(
          InstrumentSetupInfo.getDefaultInstance());
    }

    public InstrumentSetupInfo.Builder addSetupInfoBuilder(int index) {
      return 
        (InstrumentSetupInfo.Builder)getSetupInfoFieldBuilder().addBuilder(index, 
          InstrumentSetupInfo.getDefaultInstance());
    }

    public List<InstrumentSetupInfo.Builder> getSetupInfoBuilderList() {
      return getSetupInfoFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<InstrumentSetupInfo, InstrumentSetupInfo.Builder, InstrumentSetupInfoOrBuilder> getSetupInfoFieldBuilder() {
      if (this.setupInfoBuilder_ == null) {
        // The ownership bit tells the field builder whether it may mutate the list it is given or
        // must copy it first. setupInfo_ is then nulled because the field builder now holds the
        // entries.
        this.setupInfoBuilder_ = new RepeatedFieldBuilderV3(this.setupInfo_, ((this.bitField0_ & 0x1) != 0),

            getParentForChildren(), isClean());
        this.setupInfo_ = null;
      } 
      return this.setupInfoBuilder_;
    }

    public boolean hasCheckoutTokenRequired() {
      return ((this.bitField0_ & 0x2) != 0);
    }

    public boolean getCheckoutTokenRequired() {
      return this.checkoutTokenRequired_;
    }

    public Builder setCheckoutTokenRequired(boolean value) {
      // Sets the presence bit along with the value, so even false counts as set and is serialized.
      this.bitField0_ |= 0x2;
      this.checkoutTokenRequired_ = value;
      onChanged();
      return this;
    }

    public Builder clearCheckoutTokenRequired() {
      // Clears both the presence bit and the value, so the field is left out of the next built
      // message.
      this.bitField0_ &= 0xFFFFFFFD;
      this.checkoutTokenRequired_ = false;
      onChanged();
      return this;
    }

    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }
}

/*
 * Holds one protobuf message with an optional string (field 1), an optional int32 (field 2) and
 * two repeated sub-message lists (fields 3 and 4), and converts it to and from the protobuf wire
 * format. Reading goes through PARSER, which calls the private stream constructor to decode tag by
 * tag, freeze the lists and keep any unrecognised fields. Writing goes through writeTo and
 * getSerializedSize, which must make the same choices about which fields to emit. Builder is the
 * mutable side: it collects values, tracks presence and list ownership in its own bitField0_, and
 * buildPartial hands them to a new immutable instance. In both classes a set presence bit, not a
 * non-default value, is what makes an optional field count as present for serialization, equals
 * and hashCode.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

/**
 * Protobuf type {@code IpLayerNetworkStat}
 */
public final class IpLayerNetworkStat extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:IpLayerNetworkStat)
    IpLayerNetworkStatOrBuilder {
private static final long serialVersionUID = 0L;
  // Use IpLayerNetworkStat.newBuilder() to construct.
  private IpLayerNetworkStat(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets the defaults every instance starts from: an empty string and the shared empty immutable
   * lists. DEFAULT_INSTANCE and newInstance use it, and the parsing constructor calls it first, so
   * the list fields are never null even when the input contains no elements.
   */
  private IpLayerNetworkStat() {
    networkDetails_ = "";
    ipLayerNetworkBucket_ = java.util.Collections.emptyList();
    ipLayerAppStat_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a blank instance with the same field values as DEFAULT_INSTANCE and no presence bits
    // set.
    return new IpLayerNetworkStat();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message from the stream by reading tags until end of input, storing each known
   * field and keeping the rest as unknown fields. Any elements read before a failure stay attached
   * to the exception through setUnfinishedMessage.
   */
  private IpLayerNetworkStat(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is passed down to every nested readMessage call, so a null one is rejected
    // before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local ownership bits for this parse only: 0x4 means ipLayerNetworkBucket_ has already been
    // replaced by a fresh ArrayList, and 0x8 means the same for ipLayerAppStat_. Without them the
    // first add would go into the shared empty list, and the finally block could not tell which
    // lists to freeze.
    int mutable_bitField0_ = 0;
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input. Every other tag is the field number shifted left
        // three bits, combined with the wire type; for example 26 is 3 << 3 | 2, a
        // length-delimited field 3, and 16 is 2 << 3 | 0, a varint field 2.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // The string is stored as raw bytes and is not UTF-8 checked here. getNetworkDetails
            // decodes it on first access, so malformed text does not make parsing fail.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            networkDetails_ = bs;
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            // If field 2 appears more than once in the input, each occurrence overwrites the
            // previous one, so the last value read wins.
            type_ = input.readInt32();
            break;
          }
          case 26: {
            // The first element of field 3 swaps the shared empty list for a new ArrayList; later
            // elements append to it, so the list keeps the order the elements had on the wire.
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              ipLayerNetworkBucket_ = new java.util.ArrayList<IpLayerNetworkBucket>();
              mutable_bitField0_ |= 0x00000004;
            }
            ipLayerNetworkBucket_.add(
                input.readMessage(IpLayerNetworkBucket.PARSER, extensionRegistry));
            break;
          }
          case 34: {
            // Field 4 follows the same first-element swap as field 3, using ownership bit 0x8.
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              ipLayerAppStat_ = new java.util.ArrayList<IpLayerAppStat>();
              mutable_bitField0_ |= 0x00000008;
            }
            ipLayerAppStat_.add(
                input.readMessage(IpLayerAppStat.PARSER, extensionRegistry));
            break;
          }
          default: {
            // Tags not matched above are stored in unknownFields so that writeTo can emit them
            // again. parseUnknownField returns false when it meets an end-group tag, and that ends
            // the loop just as tag 0 does.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches this partially filled object to the exception so that a caller such as
      // Builder.mergeFrom can still merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped into the protobuf exception type so that callers only
      // have one checked parse exception to handle.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // The finally block runs after success and after failure alike. It freezes only the lists
      // this parse created, because the shared empty list needs no wrapping, and it also seals
      // unknownFields.
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        ipLayerNetworkBucket_ = java.util.Collections.unmodifiableList(ipLayerNetworkBucket_);
      }
      if (((mutable_bitField0_ & 0x00000008) != 0)) {
        ipLayerAppStat_ = java.util.Collections.unmodifiableList(ipLayerAppStat_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_IpLayerNetworkStat_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_IpLayerNetworkStat_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            IpLayerNetworkStat.class, Builder.class);
  }

  /**
   * Presence bits for the message itself: 0x1 means networkDetails was set and 0x2 means type was
   * set. The list bits 0x4 and 0x8 are never stored here, because a list's presence is simply
   * whether it is non-empty.
   */
  private int bitField0_;
  public static final int NETWORKDETAILS_FIELD_NUMBER = 1;
  /**
   * Holds either a String or the UTF-8 ByteString read from the wire. The getters replace it in
   * place with the form they computed, and volatile makes that swap visible to other threads that
   * share the message.
   */
  private volatile Object networkDetails_;
  /**
   * <code>optional string networkDetails = 1;</code>
   * @return Whether the networkDetails field is set.
   */
  @Override
  public boolean hasNetworkDetails() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string networkDetails = 1;</code>
   * @return The networkDetails.
   */
  @Override
  public String getNetworkDetails() {
    // A cached String is returned directly. Otherwise the bytes are decoded, and the result
    // replaces them only when they are valid UTF-8. Invalid bytes therefore stay stored unchanged
    // and are decoded again on each call, which lets writeTo send the original bytes back out.
    Object ref = networkDetails_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        networkDetails_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string networkDetails = 1;</code>
   * @return The bytes for networkDetails.
   */
  @Override
  public ByteString
      getNetworkDetailsBytes() {
    // Encodes a stored String to UTF-8 once and keeps the resulting ByteString in its place, so
    // repeated calls and serialization do not encode it again.
    Object ref = networkDetails_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      networkDetails_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private int type_;
  /**
   * <code>optional int32 type = 2;</code>
   * @return Whether the type field is set.
   */
  @Override
  public boolean hasType() {
    // Tells an unset type apart from one explicitly set to 0, because getType returns 0 in both
    // cases.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int32 type = 2;</code>
   * @return The type.
   */
  @Override
  public int getType() {
    return type_;
  }

  public static final int IPLAYERNETWORKBUCKET_FIELD_NUMBER = 3;
  private List<IpLayerNetworkBucket> ipLayerNetworkBucket_;
  /**
   * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
   */
  @Override
  public List<IpLayerNetworkBucket> getIpLayerNetworkBucketList() {
    // Returns the field list itself rather than a copy. After parsing or buildPartial that list is
    // unmodifiable or the shared empty list, so callers cannot change the message through it.
    return ipLayerNetworkBucket_;
  }
  /**
   * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
   */
  @Override
  public List<? extends IpLayerNetworkBucketOrBuilder>
      getIpLayerNetworkBucketOrBuilderList() {
    return ipLayerNetworkBucket_;
  }
  /**
   * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
   */
  @Override
  public int getIpLayerNetworkBucketCount() {
    return ipLayerNetworkBucket_.size();
  }
  /**
   * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
   */
  @Override
  public IpLayerNetworkBucket getIpLayerNetworkBucket(int index) {
    // Index access is passed straight to the list, so an index outside 0 to count - 1 throws
    // IndexOutOfBoundsException.
    return ipLayerNetworkBucket_.get(index);
  }
  /**
   * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
   */
  @Override
  public IpLayerNetworkBucketOrBuilder getIpLayerNetworkBucketOrBuilder(
      int index) {
    return ipLayerNetworkBucket_.get(index);
  }

  public static final int IPLAYERAPPSTAT_FIELD_NUMBER = 4;
  private List<IpLayerAppStat> ipLayerAppStat_;
  /**
   * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
   */
  @Override
  public List<IpLayerAppStat> getIpLayerAppStatList() {
    // Like the bucket list, this is the stored list returned as is; it is unmodifiable or empty
    // once the message is built or parsed.
    return ipLayerAppStat_;
  }
  /**
   * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
   */
  @Override
  public List<? extends IpLayerAppStatOrBuilder>
      getIpLayerAppStatOrBuilderList() {
    return ipLayerAppStat_;
  }
  /**
   * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
   */
  @Override
  public int getIpLayerAppStatCount() {
    return ipLayerAppStat_.size();
  }
  /**
   * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
   */
  @Override
  public IpLayerAppStat getIpLayerAppStat(int index) {
    return ipLayerAppStat_.get(index);
  }
  /**
   * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
   */
  @Override
  public IpLayerAppStatOrBuilder getIpLayerAppStatOrBuilder(
      int index) {
    return ipLayerAppStat_.get(index);
  }

  /**
   * A three-state cache: -1 means not yet checked, 1 means initialized and 0 means not. No field
   * of this message is checked, so the first call stores 1 and every call returns true.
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
    // Writes the fields in field-number order. Each optional field is written only when its
    // presence bit is set, and each list element becomes its own tagged, length-prefixed record.
    // Unknown fields kept from parsing are written last.
    if (((bitField0_ & 0x00000001) != 0)) {
      // writeString accepts the stored value in either form, String or ByteString, so no
      // conversion is needed before writing.
      GeneratedMessageV3.writeString(output, 1, networkDetails_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeInt32(2, type_);
    }
    for (int i = 0; i < ipLayerNetworkBucket_.size(); i++) {
      output.writeMessage(3, ipLayerNetworkBucket_.get(i));
    }
    for (int i = 0; i < ipLayerAppStat_.size(); i++) {
      output.writeMessage(4, ipLayerAppStat_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize holds -1 until the first call. The message does not change after it is built,
    // so caching is valid, but this method must keep matching writeTo field by field or the length
    // prefixes written by callers will be wrong.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes of the string.
      size += GeneratedMessageV3.computeStringSize(1, networkDetails_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream
        .computeInt32Size(2, type_);
    }
    for (int i = 0; i < ipLayerNetworkBucket_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, ipLayerNetworkBucket_.get(i));
    }
    for (int i = 0; i < ipLayerAppStat_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, ipLayerAppStat_.get(i));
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
    if (!(obj instanceof IpLayerNetworkStat)) {
      // An object of another type is handed to the superclass comparison instead of being rejected
      // at once.
      return super.equals(obj);
    }
    IpLayerNetworkStat other = (IpLayerNetworkStat) obj;

    // Presence is compared before values, so a message with type explicitly set to 0 is not equal
    // to one whose type was never set, even though getType returns 0 for both.
    if (hasNetworkDetails() != other.hasNetworkDetails()) return false;
    if (hasNetworkDetails()) {
      if (!getNetworkDetails()
          .equals(other.getNetworkDetails())) return false;
    }
    if (hasType() != other.hasType()) return false;
    if (hasType()) {
      if (getType()
          != other.getType()) return false;
    }
    // The lists are compared element by element in order, so the same elements in a different
    // order make the messages unequal.
    if (!getIpLayerNetworkBucketList()
        .equals(other.getIpLayerNetworkBucketList())) return false;
    if (!getIpLayerAppStatList()
        .equals(other.getIpLayerAppStatList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed. In the rare case where the computed hash is itself
    // 0, it is computed again on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Only present optional fields and non-empty lists are mixed in, matching what equals
    // compares. Example: with only type = 5 set, the hash is 19 * 41 + descriptorHash, then 37
    // times that plus 2, then 53 times that plus 5, and finally 29 times that plus the
    // unknown-fields hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasNetworkDetails()) {
      hash = (37 * hash) + NETWORKDETAILS_FIELD_NUMBER;
      hash = (53 * hash) + getNetworkDetails().hashCode();
    }
    if (hasType()) {
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
    }
    if (getIpLayerNetworkBucketCount() > 0) {
      hash = (37 * hash) + IPLAYERNETWORKBUCKET_FIELD_NUMBER;
      hash = (53 * hash) + getIpLayerNetworkBucketList().hashCode();
    }
    if (getIpLayerAppStatCount() > 0) {
      hash = (37 * hash) + IPLAYERAPPSTAT_FIELD_NUMBER;
      hash = (53 * hash) + getIpLayerAppStatList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER. The in-memory inputs throw only
   * InvalidProtocolBufferException, while the stream inputs below can also throw IOException.
   */
  public static IpLayerNetworkStat parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IpLayerNetworkStat parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IpLayerNetworkStat parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IpLayerNetworkStat parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IpLayerNetworkStat parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static IpLayerNetworkStat parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static IpLayerNetworkStat parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // parseWithIOException lets a plain IOException raised while reading pass through to the
    // caller instead of wrapping it.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IpLayerNetworkStat parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from the same stream.
   */
  public static IpLayerNetworkStat parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static IpLayerNetworkStat parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static IpLayerNetworkStat parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static IpLayerNetworkStat parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance skips merging, so this returns an empty Builder with no
    // presence bits set.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(IpLayerNetworkStat prototype) {
    // The copy starts empty and then merges the prototype, so only the prototype's present fields
    // and its list elements are carried over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Any other instance is copied through mergeFrom, so later changes to the builder never reach
    // this immutable message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent, which is how nested
    // builders mark enclosing builders as changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code IpLayerNetworkStat}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:IpLayerNetworkStat)
      IpLayerNetworkStatOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_IpLayerNetworkStat_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_IpLayerNetworkStat_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              IpLayerNetworkStat.class, Builder.class);
    }

    // Construct using IpLayerNetworkStat.newBuilder()
    private Builder() {
      // Nested field builders are created lazily unless the alwaysUseFieldBuilders flag forces
      // them here. Every list method checks which of the two modes is active.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the flag is set, both RepeatedFieldBuilderV3 instances are created immediately, which
      // moves both lists into builder mode from the start.
      if (IpLayerNetworkStat.alwaysUseFieldBuilders) {
        getIpLayerNetworkBucketFieldBuilder();
        getIpLayerAppStatFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and clears its presence bit. A list that already has a field builder is
      // cleared inside that builder rather than dropped, so the builder stays the single owner of
      // that list.
      super.clear();
      networkDetails_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (ipLayerNetworkBucketBuilder_ == null) {
        ipLayerNetworkBucket_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        ipLayerNetworkBucketBuilder_.clear();
      }
      if (ipLayerAppStatBuilder_ == null) {
        ipLayerAppStat_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        ipLayerAppStatBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_IpLayerNetworkStat_descriptor;
    }

    @Override
    public IpLayerNetworkStat getDefaultInstanceForType() {
      return IpLayerNetworkStat.getDefaultInstance();
    }

    @Override
    public IpLayerNetworkStat build() {
      // Because isInitialized returns true for this type, the exception branch is not reached and
      // build returns the same result as buildPartial.
      IpLayerNetworkStat result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public IpLayerNetworkStat buildPartial() {
      // Copies presence bits 0x1 and 0x2 into the new message. networkDetails_ is copied even when
      // unset, so the result carries the default empty string.
      IpLayerNetworkStat result = new IpLayerNetworkStat(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.networkDetails_ = networkDetails_;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.type_ = type_;
        to_bitField0_ |= 0x00000002;
      }
      if (ipLayerNetworkBucketBuilder_ == null) {
        // Freezes the owned list and clears ownership bit 0x4, so the builder and the new message
        // share one list. The next change made through this builder copies the list first in
        // ensureIpLayerNetworkBucketIsMutable, which keeps the built message unchanged.
        if (((bitField0_ & 0x00000004) != 0)) {
          ipLayerNetworkBucket_ = java.util.Collections.unmodifiableList(ipLayerNetworkBucket_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.ipLayerNetworkBucket_ = ipLayerNetworkBucket_;
      } else {
        // In builder mode the RepeatedFieldBuilderV3 builds each pending element builder and
        // returns the resulting list.
        result.ipLayerNetworkBucket_ = ipLayerNetworkBucketBuilder_.build();
      }
      if (ipLayerAppStatBuilder_ == null) {
        // The same freeze-and-share step as for buckets, using ownership bit 0x8.
        if (((bitField0_ & 0x00000008) != 0)) {
          ipLayerAppStat_ = java.util.Collections.unmodifiableList(ipLayerAppStat_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.ipLayerAppStat_ = ipLayerAppStat_;
      } else {
        result.ipLayerAppStat_ = ipLayerAppStatBuilder_.build();
      }
      // Only the presence bits are copied; the list ownership bits stay local to the builder.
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
      // A message of this exact type takes the typed merge below; any other message is merged
      // field by field through descriptors by the superclass.
      if (other instanceof IpLayerNetworkStat) {
        return mergeFrom((IpLayerNetworkStat)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(IpLayerNetworkStat other) {
      // Merging the default instance would add nothing, so it returns at once without calling
      // onChanged.
      if (other == IpLayerNetworkStat.getDefaultInstance()) return this;
      if (other.hasNetworkDetails()) {
        bitField0_ |= 0x00000001;
        // Copies the stored object, whether String or ByteString, so no UTF-8 conversion happens
        // during the merge.
        networkDetails_ = other.networkDetails_;
        onChanged();
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (ipLayerNetworkBucketBuilder_ == null) {
        // An empty incoming list changes nothing. If this list is empty, the other message's
        // immutable list is adopted as is and bit 0x4 is cleared so it gets copied before any
        // change. Otherwise the elements are appended. Example: with 2 buckets here and 3
        // incoming, the result has 5 buckets, the 2 existing ones first.
        if (!other.ipLayerNetworkBucket_.isEmpty()) {
          if (ipLayerNetworkBucket_.isEmpty()) {
            ipLayerNetworkBucket_ = other.ipLayerNetworkBucket_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureIpLayerNetworkBucketIsMutable();
            ipLayerNetworkBucket_.addAll(other.ipLayerNetworkBucket_);
          }
          onChanged();
        }
      } else {
        if (!other.ipLayerNetworkBucket_.isEmpty()) {
          // An empty field builder is disposed of so that the incoming list can be adopted without
          // copying. A new field builder is created again only when alwaysUseFieldBuilders demands
          // one.
          if (ipLayerNetworkBucketBuilder_.isEmpty()) {
            ipLayerNetworkBucketBuilder_.dispose();
            ipLayerNetworkBucketBuilder_ = null;
            ipLayerNetworkBucket_ = other.ipLayerNetworkBucket_;
            bitField0_ = (bitField0_ & ~0x00000004);
            ipLayerNetworkBucketBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getIpLayerNetworkBucketFieldBuilder() : null;
          } else {
            ipLayerNetworkBucketBuilder_.addAllMessages(other.ipLayerNetworkBucket_);
          }
        }
      }
      if (ipLayerAppStatBuilder_ == null) {
        // Field 4 merges in the same way as field 3, with ownership bit 0x8.
        if (!other.ipLayerAppStat_.isEmpty()) {
          if (ipLayerAppStat_.isEmpty()) {
            ipLayerAppStat_ = other.ipLayerAppStat_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureIpLayerAppStatIsMutable();
            ipLayerAppStat_.addAll(other.ipLayerAppStat_);
          }
          onChanged();
        }
      } else {
        if (!other.ipLayerAppStat_.isEmpty()) {
          if (ipLayerAppStatBuilder_.isEmpty()) {
            ipLayerAppStatBuilder_.dispose();
            ipLayerAppStatBuilder_ = null;
            ipLayerAppStat_ = other.ipLayerAppStat_;
            bitField0_ = (bitField0_ & ~0x00000008);
            ipLayerAppStatBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getIpLayerAppStatFieldBuilder() : null;
          } else {
            ipLayerAppStatBuilder_.addAllMessages(other.ipLayerAppStat_);
          }
        }
      }
      // Unknown fields from both messages are kept, so data this code does not recognise survives
      // the merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is checked, so the builder always reports itself as initialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses into a separate message and then merges it. If parsing fails, the partial message
      // attached to the exception is still merged in the finally block, so fields read before the
      // failure stay in this builder.
      IpLayerNetworkStat parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (IpLayerNetworkStat) e.getUnfinishedMessage();
        // unwrapIOException rethrows the original IOException if the parse error wraps one, or
        // else the parse error itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder bits: 0x1 and 0x2 mark networkDetails and type as set, while 0x4 and 0x8 mean the
     * builder owns a private ArrayList for the bucket list and the app-stat list respectively.
     */
    private int bitField0_;

    private Object networkDetails_ = "";
    /**
     * <code>optional string networkDetails = 1;</code>
     * @return Whether the networkDetails field is set.
     */
    @Override
    public boolean hasNetworkDetails() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string networkDetails = 1;</code>
     * @return The networkDetails.
     */
    @Override
    public String getNetworkDetails() {
      Object ref = networkDetails_;
      // Decodes stored bytes and caches the result only when they are valid UTF-8, just as the
      // message getter does.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          networkDetails_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string networkDetails = 1;</code>
     * @return The bytes for networkDetails.
     */
    @Override
    public ByteString
        getNetworkDetailsBytes() {
      Object ref = networkDetails_;
      // A stored String is encoded to UTF-8 once and the ByteString replaces it.
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        networkDetails_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string networkDetails = 1;</code>
     * @param value The networkDetails to set.
     * @return This builder for chaining.
     */
    public Builder setNetworkDetails(
        String value) {
      // Null is rejected; clearNetworkDetails is the way to unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      networkDetails_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string networkDetails = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearNetworkDetails() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Restores the default instance's value, the empty string, so the getter never returns null
      // after clearing.
      networkDetails_ = getDefaultInstance().getNetworkDetails();
      onChanged();
      return this;
    }
    /**
     * <code>optional string networkDetails = 1;</code>
     * @param value The bytes for networkDetails to set.
     * @return This builder for chaining.
     */
    public Builder setNetworkDetailsBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // Raw bytes are stored without a UTF-8 check; getNetworkDetails decodes them later and
      // caches the result only when they are valid.
      networkDetails_ = value;
      onChanged();
      return this;
    }

    private int type_ ;
    /**
     * <code>optional int32 type = 2;</code>
     * @return Whether the type field is set.
     */
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 type = 2;</code>
     * @return The type.
     */
    @Override
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 2;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(int value) {
      // Setting type marks it present even when the value is 0, so hasType returns true and
      // writeTo emits the field.
      bitField0_ |= 0x00000002;
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clearing resets the value to 0 and clears the presence bit, so writeTo skips the field
      // again.
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty immutable list with bit 0x4 clear; the first change made to the
     * list replaces it with a private copy.
     */
    private List<IpLayerNetworkBucket> ipLayerNetworkBucket_ =
      java.util.Collections.emptyList();
    /**
     * Makes a private ArrayList copy the first time a change needs one. This protects lists that
     * are shared with a built message or adopted from another message by mergeFrom.
     */
    private void ensureIpLayerNetworkBucketIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        ipLayerNetworkBucket_ = new java.util.ArrayList<IpLayerNetworkBucket>(ipLayerNetworkBucket_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created, this builder owns field 3 and ipLayerNetworkBucket_ is set to null, so every
     * bucket method checks it first and uses the plain list only while it is null.
     */
    private RepeatedFieldBuilderV3<
        IpLayerNetworkBucket, IpLayerNetworkBucket.Builder, IpLayerNetworkBucketOrBuilder> ipLayerNetworkBucketBuilder_;

    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    @Override
    public List<IpLayerNetworkBucket> getIpLayerNetworkBucketList() {
      if (ipLayerNetworkBucketBuilder_ == null) {
        // Returns an unmodifiable view so callers must go through the add and set methods, which
        // call ensureIpLayerNetworkBucketIsMutable first.
        return java.util.Collections.unmodifiableList(ipLayerNetworkBucket_);
      } else {
        return ipLayerNetworkBucketBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    @Override
    public int getIpLayerNetworkBucketCount() {
      if (ipLayerNetworkBucketBuilder_ == null) {
        return ipLayerNetworkBucket_.size();
      } else {
        return ipLayerNetworkBucketBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    @Override
    public IpLayerNetworkBucket getIpLayerNetworkBucket(int index) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        return ipLayerNetworkBucket_.get(index);
      } else {
        return ipLayerNetworkBucketBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder setIpLayerNetworkBucket(
        int index, IpLayerNetworkBucket value) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        // In list mode null is rejected here; in builder mode the value is passed to
        // RepeatedFieldBuilderV3 without a check at this point.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.set(index, value);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder setIpLayerNetworkBucket(
        int index, IpLayerNetworkBucket.Builder builderForValue) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        ensureIpLayerNetworkBucketIsMutable();
        // builderForValue.build() takes a snapshot, so later changes to that builder do not reach
        // this list.
        ipLayerNetworkBucket_.set(index, builderForValue.build());
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder addIpLayerNetworkBucket(IpLayerNetworkBucket value) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.add(value);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder addIpLayerNetworkBucket(
        int index, IpLayerNetworkBucket value) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.add(index, value);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder addIpLayerNetworkBucket(
        IpLayerNetworkBucket.Builder builderForValue) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.add(builderForValue.build());
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder addIpLayerNetworkBucket(
        int index, IpLayerNetworkBucket.Builder builderForValue) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.add(index, builderForValue.build());
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder addAllIpLayerNetworkBucket(
        Iterable<? extends IpLayerNetworkBucket> values) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        ensureIpLayerNetworkBucketIsMutable();
        // Appends every element of values, in iteration order, to the owned list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, ipLayerNetworkBucket_);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder clearIpLayerNetworkBucket() {
      if (ipLayerNetworkBucketBuilder_ == null) {
        // Returns the list to the shared empty list and clears the ownership bit. In builder mode
        // it clears the builder instead, which stays in place.
        ipLayerNetworkBucket_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public Builder removeIpLayerNetworkBucket(int index) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        ensureIpLayerNetworkBucketIsMutable();
        ipLayerNetworkBucket_.remove(index);
        onChanged();
      } else {
        ipLayerNetworkBucketBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public IpLayerNetworkBucket.Builder getIpLayerNetworkBucketBuilder(
        int index) {
      // Asking for an element builder switches field 3 into builder mode for the rest of this
      // builder's life.
      return getIpLayerNetworkBucketFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    @Override
    public IpLayerNetworkBucketOrBuilder getIpLayerNetworkBucketOrBuilder(
        int index) {
      if (ipLayerNetworkBucketBuilder_ == null) {
        return ipLayerNetworkBucket_.get(index);  } else {
        return ipLayerNetworkBucketBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    @Override
    public List<? extends IpLayerNetworkBucketOrBuilder>
         getIpLayerNetworkBucketOrBuilderList() {
      if (ipLayerNetworkBucketBuilder_ != null) {
        return ipLayerNetworkBucketBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(ipLayerNetworkBucket_);
      }
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public IpLayerNetworkBucket.Builder addIpLayerNetworkBucketBuilder() {
      // Appends a default element and returns its builder; edits made through that builder are
      // built into the list by buildPartial.
      return getIpLayerNetworkBucketFieldBuilder().addBuilder(
          IpLayerNetworkBucket.getDefaultInstance());
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public IpLayerNetworkBucket.Builder addIpLayerNetworkBucketBuilder(
        int index) {
      return getIpLayerNetworkBucketFieldBuilder().addBuilder(
          index, IpLayerNetworkBucket.getDefaultInstance());
    }
    /**
     * <code>repeated .IpLayerNetworkBucket ipLayerNetworkBucket = 3;</code>
     */
    public List<IpLayerNetworkBucket.Builder>
         getIpLayerNetworkBucketBuilderList() {
      return getIpLayerNetworkBucketFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        IpLayerNetworkBucket, IpLayerNetworkBucket.Builder, IpLayerNetworkBucketOrBuilder>
        getIpLayerNetworkBucketFieldBuilder() {
      // Hands the current list, and whether the builder already owns it, to a new
      // RepeatedFieldBuilderV3, so that a list it does not own is copied before being changed.
      // isClean passes the current clean state along to the new builder.
      if (ipLayerNetworkBucketBuilder_ == null) {
        ipLayerNetworkBucketBuilder_ = new RepeatedFieldBuilderV3<
            IpLayerNetworkBucket, IpLayerNetworkBucket.Builder, IpLayerNetworkBucketOrBuilder>(
                ipLayerNetworkBucket_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the list ensures that no code path can read or change the stale copy after the
        // field builder has taken ownership.
        ipLayerNetworkBucket_ = null;
      }
      return ipLayerNetworkBucketBuilder_;
    }

    private List<IpLayerAppStat> ipLayerAppStat_ =
      java.util.Collections.emptyList();
    /**
     * Copies the app-stat list into a private ArrayList the first time it must change and sets
     * ownership bit 0x8.
     */
    private void ensureIpLayerAppStatIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        ipLayerAppStat_ = new java.util.ArrayList<IpLayerAppStat>(ipLayerAppStat_);
        bitField0_ |= 0x00000008;
       }
    }

    /**
     * While non-null, this builder owns field 4 and ipLayerAppStat_ stays null.
     */
    private RepeatedFieldBuilderV3<
        IpLayerAppStat, IpLayerAppStat.Builder, IpLayerAppStatOrBuilder> ipLayerAppStatBuilder_;

    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    @Override
    public List<IpLayerAppStat> getIpLayerAppStatList() {
      if (ipLayerAppStatBuilder_ == null) {
        // An unmodifiable view forces every change through the methods that copy shared lists
        // first.
        return java.util.Collections.unmodifiableList(ipLayerAppStat_);
      } else {
        return ipLayerAppStatBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    @Override
    public int getIpLayerAppStatCount() {
      if (ipLayerAppStatBuilder_ == null) {
        return ipLayerAppStat_.size();
      } else {
        return ipLayerAppStatBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    @Override
    public IpLayerAppStat getIpLayerAppStat(int index) {
      if (ipLayerAppStatBuilder_ == null) {
        return ipLayerAppStat_.get(index);
      } else {
        return ipLayerAppStatBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder setIpLayerAppStat(
        int index, IpLayerAppStat value) {
      if (ipLayerAppStatBuilder_ == null) {
        // Null is rejected only in list mode; in builder mode the value goes straight to
        // RepeatedFieldBuilderV3.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.set(index, value);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder setIpLayerAppStat(
        int index, IpLayerAppStat.Builder builderForValue) {
      if (ipLayerAppStatBuilder_ == null) {
        ensureIpLayerAppStatIsMutable();
        // The element builder is built at once, so later changes to it are not reflected in this
        // list.
        ipLayerAppStat_.set(index, builderForValue.build());
        onChanged();
      } else {
        ipLayerAppStatBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder addIpLayerAppStat(IpLayerAppStat value) {
      if (ipLayerAppStatBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.add(value);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder addIpLayerAppStat(
        int index, IpLayerAppStat value) {
      if (ipLayerAppStatBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.add(index, value);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder addIpLayerAppStat(
        IpLayerAppStat.Builder builderForValue) {
      if (ipLayerAppStatBuilder_ == null) {
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.add(builderForValue.build());
        onChanged();
      } else {
        ipLayerAppStatBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder addIpLayerAppStat(
        int index, IpLayerAppStat.Builder builderForValue) {
      if (ipLayerAppStatBuilder_ == null) {
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.add(index, builderForValue.build());
        onChanged();
      } else {
        ipLayerAppStatBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder addAllIpLayerAppStat(
        Iterable<? extends IpLayerAppStat> values) {
      if (ipLayerAppStatBuilder_ == null) {
        ensureIpLayerAppStatIsMutable();
        // Appends every element of values, in iteration order, after making sure the list is a
        // private copy.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, ipLayerAppStat_);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder clearIpLayerAppStat() {
      if (ipLayerAppStatBuilder_ == null) {
        // Returns to the shared empty list and clears bit 0x8; in builder mode only the builder's
        // contents are cleared.
        ipLayerAppStat_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public Builder removeIpLayerAppStat(int index) {
      if (ipLayerAppStatBuilder_ == null) {
        ensureIpLayerAppStatIsMutable();
        ipLayerAppStat_.remove(index);
        onChanged();
      } else {
        ipLayerAppStatBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public IpLayerAppStat.Builder getIpLayerAppStatBuilder(
        int index) {
      // Switches field 4 into builder mode for the rest of this builder's life and returns the
      // element builder at index.
      return getIpLayerAppStatFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    @Override
    public IpLayerAppStatOrBuilder getIpLayerAppStatOrBuilder(
        int index) {
      if (ipLayerAppStatBuilder_ == null) {
        return ipLayerAppStat_.get(index);  } else {
        return ipLayerAppStatBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    @Override
    public List<? extends IpLayerAppStatOrBuilder>
         getIpLayerAppStatOrBuilderList() {
      if (ipLayerAppStatBuilder_ != null) {
        return ipLayerAppStatBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(ipLayerAppStat_);
      }
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public IpLayerAppStat.Builder addIpLayerAppStatBuilder() {
      // Appends a default IpLayerAppStat and returns its builder for editing in place.
      return getIpLayerAppStatFieldBuilder().addBuilder(
          IpLayerAppStat.getDefaultInstance());
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public IpLayerAppStat.Builder addIpLayerAppStatBuilder(
        int index) {
      return getIpLayerAppStatFieldBuilder().addBuilder(
          index, IpLayerAppStat.getDefaultInstance());
    }
    /**
     * <code>repeated .IpLayerAppStat ipLayerAppStat = 4;</code>
     */
    public List<IpLayerAppStat.Builder>
         getIpLayerAppStatBuilderList() {
      return getIpLayerAppStatFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        IpLayerAppStat, IpLayerAppStat.Builder, IpLayerAppStatOrBuilder>
        getIpLayerAppStatFieldBuilder() {
      if (ipLayerAppStatBuilder_ == null) {
        // Transfers the list and its ownership bit to the new field builder, then nulls the list
        // so only the builder is used from then on.
        ipLayerAppStatBuilder_ = new RepeatedFieldBuilderV3<
            IpLayerAppStat, IpLayerAppStat.Builder, IpLayerAppStatOrBuilder>(
                ipLayerAppStat_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        ipLayerAppStat_ = null;
      }
      return ipLayerAppStatBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Delegates to the superclass; the override only makes the method final and narrows its
      // return type to this Builder.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:IpLayerNetworkStat)
  }

  // @@protoc_insertion_point(class_scope:IpLayerNetworkStat)
  private static final IpLayerNetworkStat DEFAULT_INSTANCE;
  static {
    // Created once when the class loads, with an empty string, a type of 0, empty lists and no
    // presence bits set. newBuilder and getDefaultInstance both return values based on this one
    // object.
    DEFAULT_INSTANCE = new IpLayerNetworkStat();
  }

  public static IpLayerNetworkStat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds the message with the stream constructor and does not check
   * initialization; the other parse methods come from AbstractParser.
   */
  @Deprecated public static final Parser<IpLayerNetworkStat>
      PARSER = new AbstractParser<IpLayerNetworkStat>() {
    @Override
    public IpLayerNetworkStat parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new IpLayerNetworkStat(input, extensionRegistry);
    }
  };

  /**
   * Returns the same shared PARSER instance that the static parseFrom methods use.
   */
  public static Parser<IpLayerNetworkStat> parser() {
    return PARSER;
  }

  @Override
  public Parser<IpLayerNetworkStat> getParserForType() {
    return PARSER;
  }

  @Override
  public IpLayerNetworkStat getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

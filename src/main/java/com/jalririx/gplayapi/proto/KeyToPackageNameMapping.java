/*
 * Immutable protocol buffer message holding an optional int32 key (field 1), an optional string
 * (field 2), repeated PackageInfo messages (field 3), and any unrecognised fields, which are kept
 * so they are written back out. Instances come from PARSER, which runs the stream constructor, or
 * from Builder, whose buildPartial copies its values and presence bits into a new object. Presence
 * of the two scalar fields is tracked in bitField0_, so an unset field is distinguishable from one
 * explicitly set to 0 or "". Serialized size and hash code are cached after the first computation,
 * which depends on instances never changing once built. The string field holds either a String or
 * a ByteString and converts between them lazily, caching the result.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class KeyToPackageNameMapping extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:KeyToPackageNameMapping)
    KeyToPackageNameMappingOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use KeyToPackageNameMapping.newBuilder() to construct.
  private KeyToPackageNameMapping(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets the defaults an unset message reports: an empty string and the shared immutable empty
   * list. DEFAULT_INSTANCE uses it, and the parsing constructor calls it first so fields absent
   * from the input keep these values.
   */
  private KeyToPackageNameMapping() {
    uidName_ = "";
    sharedPackage_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new KeyToPackageNameMapping();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A
   * tag is the field number shifted left by three, ORed with the wire type: 8 is field 1 as a
   * varint, 18 is field 2 length-delimited (2<<3|2), and 26 is field 3 length-delimited. A field
   * that repeats in the input overwrites the earlier value, except the list, which appends.
   */
  private KeyToPackageNameMapping(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    // Local bit 0x4 records whether sharedPackage_ has already been swapped for a fresh ArrayList
    // during this parse. The finally block uses it to decide whether to freeze the list.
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
            packageKey_ = input.readInt32();
            break;
          }
          case 18: {
            // The raw bytes are stored without any UTF-8 check, so invalid text is not rejected
            // while parsing; decoding is deferred to getUidName.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            uidName_ = bs;
            break;
          }
          case 26: {
            // The first field-3 entry replaces the immutable empty list from the no-arg
            // constructor; adding to that list directly would throw UnsupportedOperationException.
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              sharedPackage_ = new ArrayList<PackageInfo>();
              mutable_bitField0_ |= 0x00000004;
            }
            sharedPackage_.add(
                input.readMessage(PackageInfo.PARSER, extensionRegistry));
            break;
          }
          default: {
            // Unrecognised tags are copied into unknownFields so that writeTo re-emits them. A
            // false return means an end-group tag was read, which ends the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so a caller such as Builder.mergeFrom
      // can still recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        sharedPackage_ = java.util.Collections.unmodifiableList(sharedPackage_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    return GooglePlay.internal_static_KeyToPackageNameMapping_descriptor;
  }

  @Override
  protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_KeyToPackageNameMapping_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            KeyToPackageNameMapping.class, KeyToPackageNameMapping.Builder.class);
  }

  /**
   * Bit 0x1 marks packageKey_ as present and bit 0x2 marks uidName_ as present; the list needs no
   * bit because emptiness serves as its absence.
   */
  private int bitField0_;
  public static final int PACKAGEKEY_FIELD_NUMBER = 1;
  private int packageKey_;
  /**
   * optional int32 packageKey = 1;
   * @return Whether the packageKey field is set.
   */
  @Override
  public boolean hasPackageKey() {
    // Needed because getPackageKey returns 0 both when the field is absent and when it was
    // explicitly set to 0.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * optional int32 packageKey = 1;
   * @return The packageKey.
   */
  @Override
  public int getPackageKey() {
    return packageKey_;
  }

  public static final int UIDNAME_FIELD_NUMBER = 2;
  /**
   * Holds a String or a ByteString. The volatile modifier makes the cached replacement written by
   * the getters visible to other threads.
   */
  @SuppressWarnings("serial")
  private volatile Object uidName_;
  /**
   * optional string uidName = 2;
   * @return Whether the uidName field is set.
   */
  @Override
  public boolean hasUidName() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * optional string uidName = 2;
   * @return The uidName.
   */
  @Override
  public String getUidName() {
    // Decodes bytes on first access and caches the String only when the bytes are valid UTF-8.
    // Invalid bytes stay stored, so writeTo and getUidNameBytes still return the original bytes,
    // and each call here decodes them again.
    Object ref = uidName_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        uidName_ = s;
      }
      return s;
    }
  }
  /**
   * optional string uidName = 2;
   * @return The bytes for uidName.
   */
  @Override
  public ByteString
      getUidNameBytes() {
    // Encodes a cached String to UTF-8 and stores the bytes in its place; a later getUidName call
    // will decode and cache the String again.
    Object ref = uidName_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      uidName_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SHAREDPACKAGE_FIELD_NUMBER = 3;
  @SuppressWarnings("serial")
  private List<PackageInfo> sharedPackage_;
  /**
   * <code>repeated .PackageInfo sharedPackage = 3;</code>
   */
  @Override
  public List<PackageInfo> getSharedPackageList() {
    // Returns the stored list itself, with no copy; the parser and buildPartial freeze any list
    // they created before handing it out.
    return sharedPackage_;
  }
  /**
   * <code>repeated .PackageInfo sharedPackage = 3;</code>
   */
  @Override
  public List<? extends PackageInfoOrBuilder>
      getSharedPackageOrBuilderList() {
    return sharedPackage_;
  }
  /**
   * <code>repeated .PackageInfo sharedPackage = 3;</code>
   */
  @Override
  public int getSharedPackageCount() {
    return sharedPackage_.size();
  }
  /**
   * <code>repeated .PackageInfo sharedPackage = 3;</code>
   */
  @Override
  public PackageInfo getSharedPackage(int index) {
    // Throws IndexOutOfBoundsException when the index is outside 0 to count minus 1.
    return sharedPackage_.get(index);
  }
  /**
   * <code>repeated .PackageInfo sharedPackage = 3;</code>
   */
  @Override
  public PackageInfoOrBuilder getSharedPackageOrBuilder(
      int index) {
    return sharedPackage_.get(index);
  }

  /**
   * Holds -1 for not yet checked, 1 for initialized and 0 for not. No field here is required, so
   * the first call stores 1, and the method returns true on every call.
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
    // Writes fields in field-number order, and only those whose presence bit is set. An empty list
    // writes nothing, and unknown fields are appended last.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, packageKey_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      GeneratedMessageV3.writeString(output, 2, uidName_);
    }
    for (int i = 0; i < sharedPackage_.size(); i++) {
      output.writeMessage(3, sharedPackage_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The branches mirror writeTo exactly,
    // so the cached size always matches the bytes writeTo emits.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeInt32Size(1, packageKey_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Accepts either representation held in uidName_, so the size can be computed without
      // forcing a conversion.
      size += GeneratedMessageV3.computeStringSize(2, uidName_);
    }
    for (int i = 0; i < sharedPackage_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, sharedPackage_.get(i));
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
    // Objects of another type are handed to the superclass comparison instead of being rejected
    // outright.
    if (!(obj instanceof KeyToPackageNameMapping)) {
      return super.equals(obj);
    }
    KeyToPackageNameMapping other = (KeyToPackageNameMapping) obj;

    // Presence is compared before value, so a message with the key unset is not equal to one with
    // the key explicitly set to 0.
    if (hasPackageKey() != other.hasPackageKey()) return false;
    if (hasPackageKey()) {
      if (getPackageKey()
          != other.getPackageKey()) return false;
    }
    if (hasUidName() != other.hasUidName()) return false;
    if (hasUidName()) {
      if (!getUidName()
          .equals(other.getUidName())) return false;
    }
    // Lists are equal only when they have the same elements in the same order.
    if (!getSharedPackageList()
        .equals(other.getSharedPackageList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet; a hash that happens to be 0 is simply
    // recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each present field's number followed by its value, so the same
    // value stored in different fields hashes differently. An empty list adds nothing, which
    // agrees with equals treating any two empty lists as equal.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPackageKey()) {
      hash = (37 * hash) + PACKAGEKEY_FIELD_NUMBER;
      hash = (53 * hash) + getPackageKey();
    }
    if (hasUidName()) {
      hash = (37 * hash) + UIDNAME_FIELD_NUMBER;
      hash = (53 * hash) + getUidName().hashCode();
    }
    if (getSharedPackageCount() > 0) {
      hash = (37 * hash) + SHAREDPACKAGE_FIELD_NUMBER;
      hash = (53 * hash) + getSharedPackageList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload delegates to PARSER; the stream-based ones report read failures as
   * IOException instead of InvalidProtocolBufferException.
   */
  public static KeyToPackageNameMapping parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KeyToPackageNameMapping parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KeyToPackageNameMapping parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KeyToPackageNameMapping parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KeyToPackageNameMapping parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static KeyToPackageNameMapping parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static KeyToPackageNameMapping parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static KeyToPackageNameMapping parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix before the message body, which lets several messages be read one
   * after another from the same stream.
   */
  public static KeyToPackageNameMapping parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static KeyToPackageNameMapping parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static KeyToPackageNameMapping parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static KeyToPackageNameMapping parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Goes through DEFAULT_INSTANCE.toBuilder, which returns an empty Builder without any merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(KeyToPackageNameMapping prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging from the default instance would change nothing, because mergeFrom returns early for
    // it, so a fresh Builder is returned directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * A builder created with a parent notifies that parent of changes, which lets a nested builder
   * inside an enclosing message stay in sync with it.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code KeyToPackageNameMapping}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:KeyToPackageNameMapping)
      KeyToPackageNameMappingOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_KeyToPackageNameMapping_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_KeyToPackageNameMapping_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              KeyToPackageNameMapping.class, KeyToPackageNameMapping.Builder.class);
    }

    // Construct using KeyToPackageNameMapping.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is set, the list is managed by a RepeatedFieldBuilderV3 from the
     * start; otherwise that builder is created only when a method that needs nested builders asks
     * for it.
     */
    private void maybeForceBuilderInitialization() {
      if (KeyToPackageNameMapping.alwaysUseFieldBuilders) {
        getSharedPackageFieldBuilder();
      }
    }
    /**
     * Resets each field and its presence bit. The list is reset by whichever representation is
     * currently active: the plain list or the field builder.
     */
    @Override
    public Builder clear() {
      super.clear();
      packageKey_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      uidName_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      if (sharedPackageBuilder_ == null) {
        sharedPackage_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        sharedPackageBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_KeyToPackageNameMapping_descriptor;
    }

    @Override
    public KeyToPackageNameMapping getDefaultInstanceForType() {
      return KeyToPackageNameMapping.getDefaultInstance();
    }

    /**
     * The built message's isInitialized always returns true, so the exception branch is never
     * taken and build behaves like buildPartial.
     */
    @Override
    public KeyToPackageNameMapping build() {
      KeyToPackageNameMapping result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public KeyToPackageNameMapping buildPartial() {
      // Builder bits 0x1 and 0x2 are copied as presence bits. Bit 0x4 in the builder means the
      // builder owns a mutable list, so it is not carried over to the message.
      KeyToPackageNameMapping result = new KeyToPackageNameMapping(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.packageKey_ = packageKey_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      // Copied even when unset; an unset builder value is always "", so the message still reports
      // "" for an unset field.
      result.uidName_ = uidName_;
      if (sharedPackageBuilder_ == null) {
        // Freezes the list and clears the mutable bit, so the builder and the message share one
        // unmodifiable list. The next builder edit copies it first, which keeps the built message
        // unchanged.
        if (((bitField0_ & 0x00000004) != 0)) {
          sharedPackage_ = java.util.Collections.unmodifiableList(sharedPackage_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.sharedPackage_ = sharedPackage_;
      } else {
        result.sharedPackage_ = sharedPackageBuilder_.build();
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
      if (other instanceof KeyToPackageNameMapping) {
        return mergeFrom((KeyToPackageNameMapping)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Scalars present in other overwrite this builder's values, list entries are appended, and
     * unknown fields are merged. For example, a list [a] merged with other's [b, c] becomes [a, b,
     * c], and a packageKey of 5 is replaced by other's 7 only if other has the key set.
     */
    public Builder mergeFrom(KeyToPackageNameMapping other) {
      if (other == KeyToPackageNameMapping.getDefaultInstance()) return this;
      if (other.hasPackageKey()) {
        setPackageKey(other.getPackageKey());
      }
      if (other.hasUidName()) {
        bitField0_ |= 0x00000002;
        uidName_ = other.uidName_;
        onChanged();
      }
      if (sharedPackageBuilder_ == null) {
        if (!other.sharedPackage_.isEmpty()) {
          // An empty list simply adopts other's list by reference. Clearing the mutable bit forces
          // a copy before any later edit, so other's message is never changed.
          if (sharedPackage_.isEmpty()) {
            sharedPackage_ = other.sharedPackage_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSharedPackageIsMutable();
            sharedPackage_.addAll(other.sharedPackage_);
          }
          onChanged();
        }
      } else {
        if (!other.sharedPackage_.isEmpty()) {
          // The same adoption applies in field-builder mode: the empty field builder is discarded
          // and other's list is taken, and a new field builder is created only when
          // alwaysUseFieldBuilders is set.
          if (sharedPackageBuilder_.isEmpty()) {
            sharedPackageBuilder_.dispose();
            sharedPackageBuilder_ = null;
            sharedPackage_ = other.sharedPackage_;
            bitField0_ = (bitField0_ & ~0x00000004);
            sharedPackageBuilder_ =
              KeyToPackageNameMapping.alwaysUseFieldBuilders ?
                 getSharedPackageFieldBuilder() : null;
          } else {
            sharedPackageBuilder_.addAllMessages(other.sharedPackage_);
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
      // If parsing fails, the finally block still merges whatever fields were read before the
      // error and then rethrows, so the builder may hold partial data after the exception.
      KeyToPackageNameMapping parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (KeyToPackageNameMapping) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 0x1 and 0x2 mark the scalar fields as present; bit 0x4 means sharedPackage_ is an
     * ArrayList owned by this builder and safe to change in place.
     */
    private int bitField0_;

    private int packageKey_ ;
    /**
     * optional int32 packageKey = 1;
     * @return Whether the packageKey field is set.
     */
    @Override
    public boolean hasPackageKey() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * optional int32 packageKey = 1;
     * @return The packageKey.
     */
    @Override
    public int getPackageKey() {
      return packageKey_;
    }
    /**
     * optional int32 packageKey = 1;
     * @param value The packageKey to set.
     * @return This builder for chaining.
     */
    public Builder setPackageKey(int value) {

      // Setting 0 still marks the field present, unlike clearPackageKey, which also sets 0 but
      // removes the presence bit.
      packageKey_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * optional int32 packageKey = 1;
     * @return This builder for chaining.
     */
    public Builder clearPackageKey() {
      bitField0_ = (bitField0_ & ~0x00000001);
      packageKey_ = 0;
      onChanged();
      return this;
    }

    private Object uidName_ = "";
    /**
     * optional string uidName = 2;
     * @return Whether the uidName field is set.
     */
    @Override
    public boolean hasUidName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * optional string uidName = 2;
     * @return The uidName.
     */
    @Override
    public String getUidName() {
      Object ref = uidName_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          uidName_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * optional string uidName = 2;
     * @return The bytes for uidName.
     */
    @Override
    public ByteString
        getUidNameBytes() {
      Object ref = uidName_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        uidName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * optional string uidName = 2;
     * @param value The uidName to set.
     * @return This builder for chaining.
     */
    public Builder setUidName(
        String value) {
      // Null is rejected, but an empty string is accepted and marks the field present.
      if (value == null) { throw new NullPointerException(); }
      uidName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * optional string uidName = 2;
     * @return This builder for chaining.
     */
    public Builder clearUidName() {
      // Restores the default instance's value, which is "", and drops the presence bit.
      uidName_ = getDefaultInstance().getUidName();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * optional string uidName = 2;
     * @param value The bytes for uidName to set.
     * @return This builder for chaining.
     */
    public Builder setUidNameBytes(
        ByteString value) {
      // The bytes are stored without any UTF-8 check; they are decoded only when getUidName is
      // called.
      if (value == null) { throw new NullPointerException(); }
      uidName_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private List<PackageInfo> sharedPackage_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the current list may be the shared empty list or a list shared with a built
     * or merged message. It is copied into a new ArrayList before the first change, and bit 0x4
     * records that the copy is now owned.
     */
    private void ensureSharedPackageIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        sharedPackage_ = new ArrayList<PackageInfo>(sharedPackage_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once this is non-null it owns the list entries and sharedPackage_ is null, so every list
     * method first checks which of the two representations is active.
     */
    private RepeatedFieldBuilderV3<
        PackageInfo, PackageInfo.Builder, PackageInfoOrBuilder> sharedPackageBuilder_;

    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    @Override
    public List<PackageInfo> getSharedPackageList() {
      if (sharedPackageBuilder_ == null) {
        // Returns a read-only view, so callers cannot change the list without going through the
        // setters that call onChanged.
        return java.util.Collections.unmodifiableList(sharedPackage_);
      } else {
        return sharedPackageBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    @Override
    public int getSharedPackageCount() {
      if (sharedPackageBuilder_ == null) {
        return sharedPackage_.size();
      } else {
        return sharedPackageBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    @Override
    public PackageInfo getSharedPackage(int index) {
      if (sharedPackageBuilder_ == null) {
        return sharedPackage_.get(index);
      } else {
        return sharedPackageBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder setSharedPackage(
        int index, PackageInfo value) {
      if (sharedPackageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSharedPackageIsMutable();
        sharedPackage_.set(index, value);
        onChanged();
      } else {
        sharedPackageBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder setSharedPackage(
        int index, PackageInfo.Builder builderForValue) {
      if (sharedPackageBuilder_ == null) {
        ensureSharedPackageIsMutable();
        // The nested builder is built at call time; later changes to builderForValue do not reach
        // this list.
        sharedPackage_.set(index, builderForValue.build());
        onChanged();
      } else {
        sharedPackageBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder addSharedPackage(PackageInfo value) {
      if (sharedPackageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSharedPackageIsMutable();
        sharedPackage_.add(value);
        onChanged();
      } else {
        sharedPackageBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder addSharedPackage(
        int index, PackageInfo value) {
      if (sharedPackageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSharedPackageIsMutable();
        sharedPackage_.add(index, value);
        onChanged();
      } else {
        sharedPackageBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder addSharedPackage(
        PackageInfo.Builder builderForValue) {
      if (sharedPackageBuilder_ == null) {
        ensureSharedPackageIsMutable();
        sharedPackage_.add(builderForValue.build());
        onChanged();
      } else {
        sharedPackageBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder addSharedPackage(
        int index, PackageInfo.Builder builderForValue) {
      if (sharedPackageBuilder_ == null) {
        ensureSharedPackageIsMutable();
        sharedPackage_.add(index, builderForValue.build());
        onChanged();
      } else {
        sharedPackageBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder addAllSharedPackage(
        Iterable<? extends PackageInfo> values) {
      if (sharedPackageBuilder_ == null) {
        ensureSharedPackageIsMutable();
        // Appends the given values to the owned copy in iteration order.
        AbstractMessageLite.Builder.addAll(
            values, sharedPackage_);
        onChanged();
      } else {
        sharedPackageBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder clearSharedPackage() {
      // Replaces the list reference instead of clearing it in place, because the current list may
      // be shared with a built message.
      if (sharedPackageBuilder_ == null) {
        sharedPackage_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        sharedPackageBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public Builder removeSharedPackage(int index) {
      if (sharedPackageBuilder_ == null) {
        ensureSharedPackageIsMutable();
        sharedPackage_.remove(index);
        onChanged();
      } else {
        sharedPackageBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public PackageInfo.Builder getSharedPackageBuilder(
        int index) {
      // Calling this switches the builder into field-builder mode, and it stays in that mode from
      // then on.
      return getSharedPackageFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    @Override
    public PackageInfoOrBuilder getSharedPackageOrBuilder(
        int index) {
      if (sharedPackageBuilder_ == null) {
        return sharedPackage_.get(index);  } else {
        return sharedPackageBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    @Override
    public List<? extends PackageInfoOrBuilder>
         getSharedPackageOrBuilderList() {
      if (sharedPackageBuilder_ != null) {
        return sharedPackageBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(sharedPackage_);
      }
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public PackageInfo.Builder addSharedPackageBuilder() {
      return getSharedPackageFieldBuilder().addBuilder(
          PackageInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public PackageInfo.Builder addSharedPackageBuilder(
        int index) {
      return getSharedPackageFieldBuilder().addBuilder(
          index, PackageInfo.getDefaultInstance());
    }
    /**
     * <code>repeated .PackageInfo sharedPackage = 3;</code>
     */
    public List<PackageInfo.Builder>
         getSharedPackageBuilderList() {
      return getSharedPackageFieldBuilder().getBuilderList();
    }
    /**
     * Hands the current list, along with whether this builder owns it, to the new field builder,
     * which takes over the entries. sharedPackage_ is then nulled so no code path reads the stale
     * list.
     */
    private RepeatedFieldBuilderV3<
        PackageInfo, PackageInfo.Builder, PackageInfoOrBuilder>
        getSharedPackageFieldBuilder() {
      if (sharedPackageBuilder_ == null) {
        sharedPackageBuilder_ = new RepeatedFieldBuilderV3<
            PackageInfo, PackageInfo.Builder, PackageInfoOrBuilder>(
                sharedPackage_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        sharedPackage_ = null;
      }
      return sharedPackageBuilder_;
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


    // @@protoc_insertion_point(builder_scope:KeyToPackageNameMapping)
  }

  // @@protoc_insertion_point(class_scope:KeyToPackageNameMapping)
  private static final KeyToPackageNameMapping DEFAULT_INSTANCE;
  static {
    // All fields are unset here. newBuilder, toBuilder and mergeFrom compare against this instance
    // by identity to skip needless copies.
    DEFAULT_INSTANCE = new KeyToPackageNameMapping();
  }

  public static KeyToPackageNameMapping getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom delegates to the stream constructor, so every parse entry point shares that
   * constructor's tag loop and its error handling.
   */
  @Deprecated public static final Parser<KeyToPackageNameMapping>
      PARSER = new AbstractParser<KeyToPackageNameMapping>() {
    @Override
    public KeyToPackageNameMapping parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new KeyToPackageNameMapping(input, extensionRegistry);
    }
  };

  public static Parser<KeyToPackageNameMapping> parser() {
    return PARSER;
  }

  @Override
  public Parser<KeyToPackageNameMapping> getParserForType() {
    return PARSER;
  }

  @Override
  public KeyToPackageNameMapping getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

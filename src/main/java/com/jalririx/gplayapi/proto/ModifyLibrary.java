/*
 * Defines an immutable protocol buffer message with three optional string fields (numbers 1, 2 and
 * 3) and a mutable nested Builder that constructs it. Parsing goes through PARSER into the private
 * stream constructor, which fills the field slots and sets a presence bitmask. writeTo and
 * getSerializedSize emit only the fields whose presence bit is set, followed by any unknown
 * fields. Each string slot holds either a String or a ByteString, and the accessors swap the
 * stored form lazily. The Builder keeps its own bitmask and slots, and buildPartial copies them
 * into a new message.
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

public final class ModifyLibrary extends GeneratedMessageV3 implements ModifyLibraryOrBuilder {
  private static final long serialVersionUID = 0L;
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Each field slot holds either a String or a ByteString; getters replace one form with the other
   * and cache it, and volatile makes that swapped reference visible to other threads.
   */
  private volatile Object id_;
  public static final int PACKAGETOADD_FIELD_NUMBER = 2;
  private volatile Object packageToAdd_;
  public static final int PACKAGETOREMOVE_FIELD_NUMBER = 3;
  private volatile Object packageToRemove_;
  /**
   * -1 means not yet computed, 1 means initialized and 0 means not; with no required fields,
   * isInitialized stores 1 on its first call.
   */
  private byte memoizedIsInitialized;
  /**
   * Bit 1 marks id as present, bit 2 packageToAdd and bit 4 packageToRemove, so an explicitly set
   * empty string can be told apart from an absent field.
   */
  private int bitField0_;
  /**
   * Shared empty message with every slot "" and no presence bits; newBuilder starts from it, and
   * mergeFrom returns immediately when given it.
   */
  private static final ModifyLibrary DEFAULT_INSTANCE = new ModifyLibrary();
  /**
   * Every parse runs the stream constructor; parsePartialFrom itself does not check isInitialized.
   */
  @Deprecated public static final Parser<ModifyLibrary> PARSER = new AbstractParser<ModifyLibrary>() {
    public ModifyLibrary parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ModifyLibrary(input, extensionRegistry);
    }
  };

  /**
   * Used by buildPartial, which assigns the slots and bitmask directly after this call.
   */
  private ModifyLibrary(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
  }

  /**
   * Starts every slot at "" so getters return an empty string rather than null when a field is
   * absent.
   */
  private ModifyLibrary() {
    this.memoizedIsInitialized = -1;
    this.id_ = "";
    this.packageToAdd_ = "";
    this.packageToRemove_ = "";
  }

  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new ModifyLibrary();
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. A tag is field
   * number shifted left 3 bits, OR'd with wire type 2 (length-delimited), so field 1 gives 8|2 =
   * 10, field 2 gives 18 and field 3 gives 26. Raw bytes are stored without a UTF-8 check, and
   * decoding is left to the getters.
   */
  private ModifyLibrary(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

    boolean done;
    done = false;
    try {
      while(!done) {
        int tag;
        tag  = input.readTag();
        ByteString bs;
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            bs = input.readBytes();
            this.bitField0_ |= 1;
            this.id_ = bs;
            break;
          case 18:
            bs = input.readBytes();
            this.bitField0_ |= 2;
            this.packageToAdd_ = bs;
            break;
          case 26:
            bs = input.readBytes();
            this.bitField0_ |= 4;
            this.packageToRemove_ = bs;
            break;
          default:
            // Unrecognized tags are kept in unknownFields so that writeTo emits them again.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that Builder.mergeFrom can recover the fields read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
    } finally {
      this.unknownFields = unknownFields.build();
      this.makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return com.jalririx.gplayapi.proto.GooglePlay.internal_static_ModifyLibrary_descriptor;
  }

  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return com.jalririx.gplayapi.proto.GooglePlay.internal_static_ModifyLibrary_fieldAccessorTable.ensureFieldAccessorsInitialized(com.jalririx.gplayapi.proto.ModifyLibrary.class, com.jalririx.gplayapi.proto.ModifyLibrary.Builder.class);
  }

  public boolean hasId() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * If the slot holds bytes, decodes them. The String is cached only when the bytes are valid
   * UTF-8, so invalid bytes keep their original form for serialization and are decoded again, with
   * replacement characters, on every call.
   */
  public String getId() {
    Object ref = this.id_;
    if (ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.id_ = s;
      }

      return s;
    }
  }

  /**
   * Encodes a stored String once and keeps the ByteString in the slot, so later calls and
   * serialization reuse the bytes.
   */
  public ByteString getIdBytes() {
    Object ref = this.id_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.id_ = b;
      return b;
    } else {
      return (ByteString)ref;
    }
  }

  public boolean hasPackageToAdd() {
    return (this.bitField0_ & 2) != 0;
  }

  /**
   * Same lazy decoding as getId, applied to field 2.
   */
  public String getPackageToAdd() {
    Object ref = this.packageToAdd_;
    if (ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.packageToAdd_ = s;
      }

      return s;
    }
  }

  /**
   * Same lazy encoding as getIdBytes, applied to field 2.
   */
  public ByteString getPackageToAddBytes() {
    Object ref = this.packageToAdd_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.packageToAdd_ = b;
      return b;
    } else {
      return (ByteString)ref;
    }
  }

  public boolean hasPackageToRemove() {
    return (this.bitField0_ & 4) != 0;
  }

  /**
   * Same lazy decoding as getId, applied to field 3.
   */
  public String getPackageToRemove() {
    Object ref = this.packageToRemove_;
    if (ref instanceof String) {
      return (String)ref;
    } else {
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.packageToRemove_ = s;
      }

      return s;
    }
  }

  /**
   * Same lazy encoding as getIdBytes, applied to field 3.
   */
  public ByteString getPackageToRemoveBytes() {
    Object ref = this.packageToRemove_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String)ref);
      this.packageToRemove_ = b;
      return b;
    } else {
      return (ByteString)ref;
    }
  }

  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    } else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  /**
   * Writes present fields in ascending field number, then the unknown fields; writeString accepts
   * either stored form of the slot.
   */
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      GeneratedMessageV3.writeString(output, 1, this.id_);
    }

    if ((this.bitField0_ & 2) != 0) {
      GeneratedMessageV3.writeString(output, 2, this.packageToAdd_);
    }

    if ((this.bitField0_ & 4) != 0) {
      GeneratedMessageV3.writeString(output, 3, this.packageToRemove_);
    }

    this.unknownFields.writeTo(output);
  }

  /**
   * memoizedSize is -1 until the first call, and the result is cached after that. For example, id
   * "abc" alone gives 1 tag byte, 1 length byte and 3 data bytes, for a size of 5.
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    } else {
      size = 0;
      if ((this.bitField0_ & 1) != 0) {
        size += GeneratedMessageV3.computeStringSize(1, this.id_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += GeneratedMessageV3.computeStringSize(2, this.packageToAdd_);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += GeneratedMessageV3.computeStringSize(3, this.packageToRemove_);
      }

      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Compares presence first and then the decoded values, field by field, and finally the unknown
   * fields. Using the getters means a String slot and a ByteString slot with the same text compare
   * equal. Objects of another type fall through to super.equals.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof ModifyLibrary)) {
      return super.equals(obj);
    } else {
      ModifyLibrary other = (ModifyLibrary)obj;
      if (this.hasId() != other.hasId()) {
        return false;
      } else if (!this.hasId() || this.getId().equals(other.getId())) {
        if (this.hasPackageToAdd() != other.hasPackageToAdd()) {
          return false;
        } else if (!this.hasPackageToAdd() || this.getPackageToAdd().equals(other.getPackageToAdd())) {
          if (this.hasPackageToRemove() != other.hasPackageToRemove()) {
            return false;
          } else if (!this.hasPackageToRemove() || this.getPackageToRemove().equals(other.getPackageToRemove())) {
            return this.unknownFields.equals(other.unknownFields);
          } else {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
  }

  /**
   * 0 means not yet computed. The hash mixes in the descriptor, then each present field's number
   * and value hash, then the unknown fields. If the mixed result is exactly 0, it is recomputed on
   * every call.
   */
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    } else {
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (this.hasId()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getId().hashCode();
      }

      if (this.hasPackageToAdd()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + this.getPackageToAdd().hashCode();
      }

      if (this.hasPackageToRemove()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getPackageToRemove().hashCode();
      }

      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  /**
   * Each parseFrom overload delegates to PARSER. The ByteBuffer, ByteString and byte[] forms throw
   * InvalidProtocolBufferException, while the stream forms go through parseWithIOException and
   * surface IOException.
   */
  public static ModifyLibrary parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data);
  }

  public static ModifyLibrary parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ModifyLibrary parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data);
  }

  public static ModifyLibrary parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ModifyLibrary parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data);
  }

  public static ModifyLibrary parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (ModifyLibrary)PARSER.parseFrom(data, extensionRegistry);
  }

  public static ModifyLibrary parseFrom(InputStream input) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static ModifyLibrary parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix before the message body, so several messages can be read one
   * after another from one stream.
   */
  public static ModifyLibrary parseDelimitedFrom(InputStream input) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static ModifyLibrary parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static ModifyLibrary parseFrom(CodedInputStream input) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static ModifyLibrary parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return (ModifyLibrary)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public ModifyLibrary.Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Starts from the empty default, so the builder has no presence bits set.
   */
  public static ModifyLibrary.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies only the fields that are present in the prototype, along with its unknown fields.
   */
  public static ModifyLibrary.Builder newBuilder(ModifyLibrary prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Skips the merge for the default instance because it has nothing to copy.
   */
  public ModifyLibrary.Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new ModifyLibrary.Builder() : (new ModifyLibrary.Builder()).mergeFrom(this);
  }

  /**
   * Gives the new builder a parent, which its onChanged calls notify.
   */
  protected ModifyLibrary.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new ModifyLibrary.Builder(parent);
  }

  public static ModifyLibrary getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<ModifyLibrary> parser() {
    return PARSER;
  }

  public Parser<ModifyLibrary> getParserForType() {
    return PARSER;
  }

  public ModifyLibrary getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutable counterpart of the message. Each setter and clearer updates a presence bit and calls
   * onChanged; its getters perform the same lazy String/ByteString swap as the message's getters.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<ModifyLibrary.Builder> implements ModifyLibraryOrBuilder {
    private int bitField0_;
    private Object id_;
    private Object packageToAdd_;
    private Object packageToRemove_;

    public static final Descriptors.Descriptor getDescriptor() {
      return com.jalririx.gplayapi.proto.GooglePlay.internal_static_ModifyLibrary_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return com.jalririx.gplayapi.proto.GooglePlay.internal_static_ModifyLibrary_fieldAccessorTable.ensureFieldAccessorsInitialized(com.jalririx.gplayapi.proto.ModifyLibrary.class, com.jalririx.gplayapi.proto.ModifyLibrary.Builder.class);
    }

    private Builder() {
      this.id_ = "";
      this.packageToAdd_ = "";
      this.packageToRemove_ = "";
      this.maybeForceBuilderInitialization();
    }

    /**
     * Same defaults as the no-argument constructor, but attached to a parent that is notified
     * through onChanged.
     */
    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.id_ = "";
      this.packageToAdd_ = "";
      this.packageToRemove_ = "";
      this.maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      boolean resolve_bug = ModifyLibrary.alwaysUseFieldBuilders;
    }

    /**
     * super.clear resets the unknown fields; each slot then goes back to "" and its presence bit
     * is dropped.
     */
    public ModifyLibrary.Builder clear() {
      super.clear();
      this.id_ = "";
      this.bitField0_ &= ~1;
      this.packageToAdd_ = "";
      this.bitField0_ &= ~2;
      this.packageToRemove_ = "";
      this.bitField0_ &= ~4;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return com.jalririx.gplayapi.proto.GooglePlay.internal_static_ModifyLibrary_descriptor;
    }

    public ModifyLibrary getDefaultInstanceForType() {
      return com.jalririx.gplayapi.proto.ModifyLibrary.getDefaultInstance();
    }

    /**
     * Throws the uninitialized-message exception when the built result reports isInitialized
     * false.
     */
    public ModifyLibrary build() {
      ModifyLibrary result = this.buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      } else {
        return result;
      }
    }

    /**
     * Slot references are copied whether or not their presence bit is set, while only the set bits
     * are carried into the result's bitmask. The builder stays usable afterwards, and String and
     * ByteString values are immutable.
     */
    public ModifyLibrary buildPartial() {
      ModifyLibrary result = new ModifyLibrary(this);
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) != 0) {
        to_bitField0_ |= 1;
      }

      result.id_ = this.id_;
      if ((from_bitField0_ & 2) != 0) {
        to_bitField0_ |= 2;
      }

      result.packageToAdd_ = this.packageToAdd_;
      if ((from_bitField0_ & 4) != 0) {
        to_bitField0_ |= 4;
      }

      result.packageToRemove_ = this.packageToRemove_;
      result.bitField0_ = to_bitField0_;
      this.onBuilt();
      return result;
    }

    public ModifyLibrary.Builder clone() {
      return (ModifyLibrary.Builder)super.clone();
    }

    public ModifyLibrary.Builder setField(Descriptors.FieldDescriptor field, Object value) {
      return (ModifyLibrary.Builder)super.setField(field, value);
    }

    public ModifyLibrary.Builder clearField(Descriptors.FieldDescriptor field) {
      return (ModifyLibrary.Builder)super.clearField(field);
    }

    public ModifyLibrary.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
      return (ModifyLibrary.Builder)super.clearOneof(oneof);
    }

    public ModifyLibrary.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
      return (ModifyLibrary.Builder)super.setRepeatedField(field, index, value);
    }

    public ModifyLibrary.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
      return (ModifyLibrary.Builder)super.addRepeatedField(field, value);
    }

    /**
     * Uses the typed merge for ModifyLibrary and otherwise falls back to the descriptor-driven
     * merge in the superclass.
     */
    public ModifyLibrary.Builder mergeFrom(Message other) {
      if (other instanceof ModifyLibrary) {
        return this.mergeFrom((ModifyLibrary)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Present fields in other overwrite this builder's values, and absent ones leave them
     * unchanged. For example, if this builder holds id "a" and other holds only packageToAdd "p",
     * the result has id "a" and packageToAdd "p". Unknown fields are merged rather than replaced.
     */
    public ModifyLibrary.Builder mergeFrom(ModifyLibrary other) {
      if (other == ModifyLibrary.getDefaultInstance()) {
        return this;
      } else {
        if (other.hasId()) {
          this.bitField0_ |= 1;
          this.id_ = other.id_;
          this.onChanged();
        }

        if (other.hasPackageToAdd()) {
          this.bitField0_ |= 2;
          this.packageToAdd_ = other.packageToAdd_;
          this.onChanged();
        }

        if (other.hasPackageToRemove()) {
          this.bitField0_ |= 4;
          this.packageToRemove_ = other.packageToRemove_;
          this.onChanged();
        }

        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }
    }

    /**
     * Returns true without checking anything.
     */
    public final boolean isInitialized() {
      return true;
    }

    /**
     * When parsing fails, the unfinished message taken from the exception is still merged in the
     * finally block before the IOException propagates. The builder therefore keeps the fields read
     * before the error.
     */
    public ModifyLibrary.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      ModifyLibrary parsedMessage = null;

      try {
        parsedMessage = (ModifyLibrary)ModifyLibrary.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ModifyLibrary)e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          this.mergeFrom(parsedMessage);
        }

      }

      return this;
    }

    public boolean hasId() {
      return (this.bitField0_ & 1) != 0;
    }

    public String getId() {
      Object ref = this.id_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.id_ = s;
        }

        return s;
      }
    }

    public ByteString getIdBytes() {
      Object ref = this.id_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.id_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    /**
     * A null value throws NullPointerException. Even an empty string sets the presence bit, so
     * hasId becomes true and writeTo emits an empty field 1.
     */
    public ModifyLibrary.Builder setId(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 1;
      this.id_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Drops the presence bit and restores the default instance's id, which is "".
     */
    public ModifyLibrary.Builder clearId() {
      this.bitField0_ &= ~1;
      this.id_ = com.jalririx.gplayapi.proto.ModifyLibrary.getDefaultInstance().getId();
      this.onChanged();
      return this;
    }

    /**
     * Stores the bytes without a UTF-8 check; getId decodes them later.
     */
    public ModifyLibrary.Builder setIdBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 1;
      this.id_ = value;
      this.onChanged();
      return this;
    }

    public boolean hasPackageToAdd() {
      return (this.bitField0_ & 2) != 0;
    }

    public String getPackageToAdd() {
      Object ref = this.packageToAdd_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.packageToAdd_ = s;
        }

        return s;
      }
    }

    public ByteString getPackageToAddBytes() {
      Object ref = this.packageToAdd_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.packageToAdd_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    /**
     * Rejects null; an empty string still marks field 2 as present.
     */
    public ModifyLibrary.Builder setPackageToAdd(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 2;
      this.packageToAdd_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Drops the presence bit and restores the default value "".
     */
    public ModifyLibrary.Builder clearPackageToAdd() {
      this.bitField0_ &= ~2;
      this.packageToAdd_ = com.jalririx.gplayapi.proto.ModifyLibrary.getDefaultInstance().getPackageToAdd();
      this.onChanged();
      return this;
    }

    /**
     * Stores the raw bytes unchecked, and field 2 is marked present.
     */
    public ModifyLibrary.Builder setPackageToAddBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 2;
      this.packageToAdd_ = value;
      this.onChanged();
      return this;
    }

    public boolean hasPackageToRemove() {
      return (this.bitField0_ & 4) != 0;
    }

    public String getPackageToRemove() {
      Object ref = this.packageToRemove_;
      if (ref instanceof String) {
        return (String)ref;
      } else {
        ByteString bs = (ByteString)ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.packageToRemove_ = s;
        }

        return s;
      }
    }

    public ByteString getPackageToRemoveBytes() {
      Object ref = this.packageToRemove_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.packageToRemove_ = b;
        return b;
      } else {
        return (ByteString)ref;
      }
    }

    /**
     * Rejects null; an empty string still marks field 3 as present.
     */
    public ModifyLibrary.Builder setPackageToRemove(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 4;
      this.packageToRemove_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Drops the presence bit and restores the default value "".
     */
    public ModifyLibrary.Builder clearPackageToRemove() {
      this.bitField0_ &= ~4;
      this.packageToRemove_ = com.jalririx.gplayapi.proto.ModifyLibrary.getDefaultInstance().getPackageToRemove();
      this.onChanged();
      return this;
    }

    /**
     * Stores the raw bytes unchecked, and field 3 is marked present.
     */
    public ModifyLibrary.Builder setPackageToRemoveBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 4;
      this.packageToRemove_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Replaces the builder's unknown fields as a whole, whereas mergeUnknownFields below combines
     * the two sets.
     */
    public final ModifyLibrary.Builder setUnknownFields(UnknownFieldSet unknownFields) {
      return (ModifyLibrary.Builder)super.setUnknownFields(unknownFields);
    }

    public final ModifyLibrary.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return (ModifyLibrary.Builder)super.mergeUnknownFields(unknownFields);
    }
  }
}

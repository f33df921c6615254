/*
 * Holds a protocol-buffer message with an optional string libraryId (field 1) and two repeated
 * string lists, addPackageName (field 2) and removePackageName (field 3), and converts it to and
 * from the wire format. Incoming bytes go through the static parseFrom methods to PARSER, which
 * runs the private stream constructor. Messages made in code go through the nested Builder, whose
 * buildPartial hands its fields to a new instance. Output goes through writeTo, with
 * getSerializedSize giving its length. Bit 0x1 of bitField0_ marks libraryId as present; in the
 * Builder, bits 0x2 and 0x4 mark a list as a private mutable copy, and a list whose bit is clear
 * is shared and must be copied before any change.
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
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final  class ModifyLibraryRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:ModifyLibraryRequest)
        ModifyLibraryRequestOrBuilder {
private static final long serialVersionUID = 0L;
// Use ModifyLibraryRequest.newBuilder() to construct.
private ModifyLibraryRequest(GeneratedMessageV3.Builder<?> builder) {
super(builder);
}
/**
 * Sets the empty defaults that the default instance starts from, as does every parse before it
 * reads a field: an empty libraryId and the shared immutable EMPTY lists.
 */
private ModifyLibraryRequest() {
            libraryId_ = "";
            addPackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            removePackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
                    }

@Override
@SuppressWarnings({"unused"})
protected Object newInstance(
UnusedPrivateParameter unused) {
return new ModifyLibraryRequest();
}

@Override
public final UnknownFieldSet
getUnknownFields() {
  return this.unknownFields;
}
/**
 * Reads tags until the end of input (tag 0), or until parseUnknownField reports an end-group tag.
 * Fields with other numbers are kept in unknownFields, so writeTo emits them again unchanged.
 */
private ModifyLibraryRequest(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any byte is read.
        Objects.requireNonNull(extensionRegistry);
// Local bits 0x2 and 0x4 record that addPackageName_ or removePackageName_ has been swapped for a
// fresh growable list, so the shared EMPTY list set by this() is never appended to.
int mutable_bitField0_ = 0;
UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
try {
        boolean done = false;
        while (!done) {
        // Each tag is the field number shifted left three bits plus wire type 2 for
        // length-delimited data: 10 is field 1, 18 is field 2 and 26 is field 3.
        int tag = input.readTag();
        switch (tag) {
        case 0:
        done = true;
        break;
        case 10: {
        // Raw bytes are stored without a UTF-8 check; getLibraryId decodes them on first access.
        // If field 1 appears twice, the later value overwrites the earlier one.
        ByteString bs = input.readBytes();
        bitField0_ |= 0x00000001;
        libraryId_ = bs;
        break;
        }
        case 18: {
        ByteString bs = input.readBytes();
        // Only the first occurrence of field 2 swaps in a new list; later ones append, so three
        // occurrences give a list of three items in wire order.
        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
        addPackageName_ = new com.google.protobuf.LazyStringArrayList();
        mutable_bitField0_ |= 0x00000002;
        }
        addPackageName_.add(bs);
        break;
        }
        case 26: {
        ByteString bs = input.readBytes();
        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
        removePackageName_ = new com.google.protobuf.LazyStringArrayList();
        mutable_bitField0_ |= 0x00000004;
        }
        removePackageName_.add(bs);
        break;
        }
default: {
        // Unrecognised tags are kept rather than rejected; a false return means an end-group tag
        // was met, which also ends this message.
        if (!parseUnknownField(
        input, unknownFields, extensionRegistry, tag)) {
        done = true;
        }
        break;
        }
        }
        }
        } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so a caller can see what was read
        // before the failure.
        throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
        // Other I/O errors are wrapped so that callers deal with a single exception type that
        // still carries the unfinished message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
        // Runs on success and on failure, so even an unfinished message exposes only read-only
        // lists.
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
        addPackageName_ = addPackageName_.getUnmodifiableView();
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
        removePackageName_ = removePackageName_.getUnmodifiableView();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
        }
        }
public static final Descriptors.Descriptor
        getDescriptor() {
        return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
        }

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
  return GooglePlay.internal_static_ModifyLibraryRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    ModifyLibraryRequest.class, Builder.class);
        }

/**
 * Only bit 0x1 is used in the message. It marks libraryId as present, so an explicitly set empty
 * string differs from an unset one in hasLibraryId, equals, hashCode and writeTo.
 */
private int bitField0_;
public static final int LIBRARYID_FIELD_NUMBER = 1;
/**
 * Holds either a String or the undecoded ByteString from parsing, and the two getters swap one
 * form for the other on demand. Being volatile, a swap made by one thread is seen whole by others.
 */
private volatile Object libraryId_;
  /**
   * <code>optional string libraryId = 1;</code>
   * @return Whether the libraryId field is set.
   */
@Override
  public boolean hasLibraryId() {
      return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string libraryId = 1;</code>
   * @return The libraryId.
   */
@Override
  public String getLibraryId() {
        // Decodes on first call and caches the String only when the bytes are valid UTF-8. Invalid
        // bytes are decoded lossily each time, and the original bytes stay available through
        // getLibraryIdBytes. Example: bytes 0x61 0x62 become "ab" and replace the stored
        // ByteString.
        Object ref = libraryId_;
        if (ref instanceof String) {
        return (String) ref;
        } else {
        ByteString bs =
        (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            libraryId_ = s;
        }
        return s;
        }
        }
  /**
   * <code>optional string libraryId = 1;</code>
   * @return The bytes for libraryId.
   */
@Override
  public ByteString
      getLibraryIdBytes() {
        // Encodes the String once and caches the bytes, so later calls and writeTo reuse them.
        Object ref = libraryId_;
        if (ref instanceof String) {
        ByteString b =
        ByteString.copyFromUtf8(
        (String) ref);
            libraryId_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }

public static final int ADDPACKAGENAME_FIELD_NUMBER = 2;
private LazyStringList addPackageName_;
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @return A list containing the addPackageName.
   */
@Override
  public com.google.protobuf.ProtocolStringList
      getAddPackageNameList() {
        // Returns the list frozen at parse or build time: either the shared EMPTY list or an
        // unmodifiable view, so callers cannot change the message through it.
        return addPackageName_;
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @return The count of addPackageName.
   */
@Override
  public int getAddPackageNameCount() {
        return addPackageName_.size();
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param index The index of the element to return.
   * @return The addPackageName at the given index.
   */
@Override
  public String getAddPackageName(int index) {
        // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list; byte
        // elements are decoded to String here.
        return addPackageName_.get(index);
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the addPackageName at the given index.
   */
@Override
  public ByteString
      getAddPackageNameBytes(int index) {
        // Gives the element as UTF-8 bytes, encoding it if it is held as a String.
        return addPackageName_.getByteString(index);
        }

public static final int REMOVEPACKAGENAME_FIELD_NUMBER = 3;
private LazyStringList removePackageName_;
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @return A list containing the removePackageName.
   */
@Override
  public com.google.protobuf.ProtocolStringList
      getRemovePackageNameList() {
        return removePackageName_;
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @return The count of removePackageName.
   */
@Override
  public int getRemovePackageNameCount() {
        return removePackageName_.size();
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param index The index of the element to return.
   * @return The removePackageName at the given index.
   */
@Override
  public String getRemovePackageName(int index) {
        return removePackageName_.get(index);
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the removePackageName at the given index.
   */
@Override
  public ByteString
      getRemovePackageNameBytes(int index) {
        return removePackageName_.getByteString(index);
        }

/**
 * -1 means not yet computed, 1 means true and 0 means false. With no required fields, the first
 * call stores 1 and every call returns true.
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
        // libraryId is written only when its presence bit is set. List elements are written in
        // order with one tag each, and unknown fields come last.
        if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, libraryId_);
        }
        for (int i = 0; i < addPackageName_.size(); i++) {
        // getRaw passes whichever form is stored, String or ByteString, so no decoding is forced
        // just to write.
        GeneratedMessageV3.writeString(output, 2, addPackageName_.getRaw(i));
        }
        for (int i = 0; i < removePackageName_.size(); i++) {
        GeneratedMessageV3.writeString(output, 3, removePackageName_.getRaw(i));
        }
        unknownFields.writeTo(output);
        }

@Override
public int getSerializedSize() {
              // -1 means not yet computed. Caching holds because the message's fields do not
              // change after construction.
              int size = memoizedSize;
              if (size != -1) return size;

                      size = 0;
              if (((bitField0_ & 0x00000001) != 0)) {
              size += GeneratedMessageV3.computeStringSize(1, libraryId_);
              }
{
              // Each element costs a length varint plus its UTF-8 bytes. Example: ["ab","cde"]
              // gives (1+2)+(1+3)=7.
              int dataSize = 0;
              for (int i = 0; i < addPackageName_.size(); i++) {
              dataSize += computeStringSizeNoTag(addPackageName_.getRaw(i));
              }
              size += dataSize;
              // Adds one tag byte per element, because field 2 with wire type 2 encodes as 18,
              // which is below 128; the example above totals 7+2=9 bytes.
              size += 1 * getAddPackageNameList().size();
              }
{
              int dataSize = 0;
              for (int i = 0; i < removePackageName_.size(); i++) {
              dataSize += computeStringSizeNoTag(removePackageName_.getRaw(i));
              }
              size += dataSize;
              // Field 3 encodes its tag as 26, also a single byte, so the count is again added
              // once.
              size += 1 * getRemovePackageNameList().size();
              }
                size += unknownFields.getSerializedSize();
              memoizedSize = size;
              return size;
              }

@Override
public boolean equals(final Object obj) {
              // A message of any other type is handed to the superclass comparison.
              if (obj == this) {
              return true;
              }
              if (!(obj instanceof ModifyLibraryRequest)) {
              return super.equals(obj);
              }
              ModifyLibraryRequest other = (ModifyLibraryRequest) obj;

              // Presence is compared first, so an unset libraryId never equals one set to the
              // empty string.
              if (hasLibraryId() != other.hasLibraryId()) return false;
              if (hasLibraryId()) {
              if (!getLibraryId()
              .equals(other.getLibraryId())) return false;
              }
              // Lists are compared element by element in order, so the same names in a different
              // order are not equal.
              if (!getAddPackageNameList()
              .equals(other.getAddPackageNameList())) return false;
              if (!getRemovePackageNameList()
              .equals(other.getRemovePackageNameList())) return false;
              if (!unknownFields.equals(other.unknownFields)) return false;
              return true;
              }

@Override
public int hashCode() {
              // Zero means not yet computed; a hash that really is zero is recomputed each time
              // but gives the same value.
              if (memoizedHashCode != 0) {
              return memoizedHashCode;
              }
              // Mixes the descriptor, then each present field's number and value, then unknown
              // fields. An unset libraryId and empty lists add nothing, which matches equals
              // treating them alike.
              int hash = 41;
              hash = (19 * hash) + getDescriptor().hashCode();
              if (hasLibraryId()) {
              hash = (37 * hash) + LIBRARYID_FIELD_NUMBER;
              hash = (53 * hash) + getLibraryId().hashCode();
              }
              if (getAddPackageNameCount() > 0) {
              hash = (37 * hash) + ADDPACKAGENAME_FIELD_NUMBER;
              hash = (53 * hash) + getAddPackageNameList().hashCode();
              }
              if (getRemovePackageNameCount() > 0) {
              hash = (37 * hash) + REMOVEPACKAGENAME_FIELD_NUMBER;
              hash = (53 * hash) + getRemovePackageNameList().hashCode();
              }
              hash = (29 * hash) + unknownFields.hashCode();
              memoizedHashCode = hash;
              return hash;
              }

/**
 * Each parseFrom overload hands the data to PARSER and returns a new immutable message. An error
 * raises InvalidProtocolBufferException, or IOException for the stream forms.
 */
public static ModifyLibraryRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
        }
public static ModifyLibraryRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
        }
public static ModifyLibraryRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
        }
public static ModifyLibraryRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
        }
public static ModifyLibraryRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
        }
public static ModifyLibraryRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
        }
public static ModifyLibraryRequest parseFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
        }
public static ModifyLibraryRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
        }
/**
 * Reads a varint length prefix first and then exactly that many bytes, so several messages can
 * follow one another on one stream.
 */
public static ModifyLibraryRequest parseDelimitedFrom(InputStream input)
        throws IOException {
        return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
        }
public static ModifyLibraryRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
public static ModifyLibraryRequest parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
        }
public static ModifyLibraryRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
        }

@Override
public Builder newBuilderForType() {
  return newBuilder();
        }
public static Builder newBuilder() {
  // Starts from the default instance, which gives a fresh empty Builder.
  return DEFAULT_INSTANCE.toBuilder();
        }
public static Builder newBuilder(ModifyLibraryRequest prototype) {
  // Merges the prototype's present fields into an empty builder, which yields a builder holding
  // the same values.
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
@Override
public Builder toBuilder() {
  // The default instance has nothing to copy, so the merge step is skipped.
  return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
        }

@Override
protected Builder newBuilderForType(
BuilderParent parent) {
// Ties the builder to an enclosing builder so that edits made here can be reported to it.
Builder builder = new Builder(parent);
return builder;
}
  /**
   * Protobuf type {@code ModifyLibraryRequest}
   */
  public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:ModifyLibraryRequest)
          ModifyLibraryRequestOrBuilder {
/**
 * Bit 0x1 marks libraryId as set; bits 0x2 and 0x4 mark addPackageName_ and removePackageName_ as
 * private mutable copies owned by this builder.
 */
private int bitField0_;

  public static final Descriptors.Descriptor
          getDescriptor() {
          return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
          }

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
  return GooglePlay.internal_static_ModifyLibraryRequest_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  ModifyLibraryRequest.class, Builder.class);
          }

// Construct using com.jalririx.gplayapi.proto.ModifyLibraryRequest.newBuilder()
private Builder() {
          maybeForceBuilderInitialization();
          }

private Builder(
BuilderParent parent) {
super(parent);
maybeForceBuilderInitialization();
}
private void maybeForceBuilderInitialization() {
          if (ModifyLibraryRequest.alwaysUseFieldBuilders) {
          }
          }
@Override
public Builder clear() {
          // Resets each field with its bit; the lists go back to the shared EMPTY list, so the
          // next add copies before changing.
          super.clear();
            libraryId_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            addPackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            removePackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000004);
              return this;
              }

@Override
public Descriptors.Descriptor
getDescriptorForType() {
  return GooglePlay.internal_static_ModifyLibraryRequest_descriptor;
            }

@Override
public ModifyLibraryRequest getDefaultInstanceForType() {
  return ModifyLibraryRequest.getDefaultInstance();
            }

@Override
public ModifyLibraryRequest build() {
              // isInitialized on the result always returns true here, so this throws only if that
              // changes and otherwise returns the same as buildPartial.
              ModifyLibraryRequest result = buildPartial();
              if (!result.isInitialized()) {
              throw newUninitializedMessageException(result);
              }
              return result;
              }

@Override
public ModifyLibraryRequest buildPartial() {
              ModifyLibraryRequest result = new ModifyLibraryRequest(this);
              // Only the presence bit passes into the message; the list bits describe builder
              // ownership and mean nothing there.
              int from_bitField0_ = bitField0_;
              int to_bitField0_ = 0;
              if (((from_bitField0_ & 0x00000001) != 0)) {
              to_bitField0_ |= 0x00000001;
              }
            // libraryId is handed over in whichever form it is held, String or ByteString.
            result.libraryId_ = libraryId_;
              // Freezing the list and clearing its bit hands the list to the message, and the
              // builder's next edit copies it first, so the built message never sees later
              // changes. Example: add "a", build, add "b": the message keeps ["a"] while the
              // builder holds ["a","b"].
              if (((bitField0_ & 0x00000002) != 0)) {
              addPackageName_ = addPackageName_.getUnmodifiableView();
              bitField0_ = (bitField0_ & ~0x00000002);
              }
            result.addPackageName_ = addPackageName_;
              if (((bitField0_ & 0x00000004) != 0)) {
              removePackageName_ = removePackageName_.getUnmodifiableView();
              bitField0_ = (bitField0_ & ~0x00000004);
              }
            result.removePackageName_ = removePackageName_;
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
  // A message of this exact type takes the typed merge; any other type goes through the
  // superclass's field-by-field merge.
  if (other instanceof ModifyLibraryRequest) {
            return mergeFrom((ModifyLibraryRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
        }

public Builder mergeFrom(ModifyLibraryRequest other) {
        // Merging the default instance would change nothing, so it returns at once.
        if (other == ModifyLibraryRequest.getDefaultInstance()) return this;
              // A set libraryId in other overwrites this one in the raw form other holds; an unset
              // one leaves this builder's value and bit unchanged.
              if (other.hasLibraryId()) {
            bitField0_ |= 0x00000001;
            libraryId_ = other.libraryId_;
                      onChanged();
              }
              // Lists are appended, never replaced. When this list is empty, other's read-only
              // list is shared and the mutable bit cleared, so a later edit copies it first;
              // otherwise this list is made private and other's items go after its own.
              if (!other.addPackageName_.isEmpty()) {
              if (addPackageName_.isEmpty()) {
              addPackageName_ = other.addPackageName_;
              bitField0_ = (bitField0_ & ~0x00000002);
              } else {
              ensureAddPackageNameIsMutable();
              addPackageName_.addAll(other.addPackageName_);
              }
                      onChanged();
              }
              if (!other.removePackageName_.isEmpty()) {
              if (removePackageName_.isEmpty()) {
              removePackageName_ = other.removePackageName_;
              bitField0_ = (bitField0_ & ~0x00000004);
              } else {
              ensureRemovePackageNameIsMutable();
              removePackageName_.addAll(other.removePackageName_);
              }
                      onChanged();
              }
                // Unknown fields from other are combined with this builder's own rather than
                // replacing them.
                this.mergeUnknownFields(other.unknownFields);
              onChanged();
              return this;
              }

@Override
public final boolean isInitialized() {
            // The message has no required fields, so a builder is always complete.
            return true;
            }

@Override
public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
          // Parses into a separate message first, then merges it, so this builder's existing
          // values are combined with the parsed ones rather than cleared.
          ModifyLibraryRequest parsedMessage = null;
        try {
parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
// On a parse error, whatever was read before the failure is still merged in the finally block, so
// the builder may be left partly updated when the error is thrown. An underlying IOException is
// rethrown as itself.
parsedMessage = (ModifyLibraryRequest) e.getUnfinishedMessage();
        throw e.unwrapIOException();
        } finally {
        if (parsedMessage != null) {
        mergeFrom(parsedMessage);
        }
        }
          return this;
        }

/**
 * Uses the same String-or-ByteString scheme as the message field.
 */
private Object libraryId_ = "";
  /**
   * <code>optional string libraryId = 1;</code>
   * @return Whether the libraryId field is set.
   */
  @Override
  public boolean hasLibraryId() {
      return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string libraryId = 1;</code>
   * @return The libraryId.
   */
  @Override
  public String getLibraryId() {
        // Same decode-and-cache rule as the message getter: only valid UTF-8 replaces the stored
        // bytes.
        Object ref = libraryId_;
        if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            libraryId_ = s;
        }
        return s;
        } else {
        return (String) ref;
        }
        }
  /**
   * <code>optional string libraryId = 1;</code>
   * @return The bytes for libraryId.
   */
  @Override
  public ByteString
      getLibraryIdBytes() {
        Object ref = libraryId_;
        if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
            libraryId_ = b;
        return b;
        } else {
        return (ByteString) ref;
        }
        }
  /**
   * <code>optional string libraryId = 1;</code>
   * @param value The libraryId to set.
   * @return This builder for chaining.
   */
  public Builder setLibraryId(
      String value) {
      // Null is rejected; clearLibraryId is the way to unset the field.
      if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        libraryId_ = value;
      onChanged();
      return this;
        }
  /**
   * <code>optional string libraryId = 1;</code>
   * @return This builder for chaining.
   */
  public Builder clearLibraryId() {
        bitField0_ = (bitField0_ & ~0x00000001);
          // Resets the value to the default instance's empty string as well as clearing the
          // presence bit.
          libraryId_ = getDefaultInstance().getLibraryId();
      onChanged();
      return this;
        }
  /**
   * <code>optional string libraryId = 1;</code>
   * @param value The bytes for libraryId to set.
   * @return This builder for chaining.
   */
  public Builder setLibraryIdBytes(
      ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        bitField0_ |= 0x00000001;
        // The bytes are stored as given, with no UTF-8 check; getLibraryId decodes them later.
        libraryId_ = value;
      onChanged();
      return this;
        }

/**
 * Starts as the shared immutable EMPTY list and is replaced by a private copy before the first
 * edit.
 */
private LazyStringList addPackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
/**
 * Copies the current contents into a new list once, guarded by bit 0x2. Later calls do nothing
 * until buildPartial, a clear, or a sharing merge clears the bit again.
 */
private void ensureAddPackageNameIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
            addPackageName_ = new com.google.protobuf.LazyStringArrayList(addPackageName_);
        bitField0_ |= 0x00000002;
        }
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @return A list containing the addPackageName.
   */
  @Override
  public com.google.protobuf.ProtocolStringList
      getAddPackageNameList() {
        // Returns a read-only view, so callers cannot bypass ensureAddPackageNameIsMutable and
        // change a list that a built message may share.
        return addPackageName_.getUnmodifiableView();
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @return The count of addPackageName.
   */
  @Override
  public int getAddPackageNameCount() {
        return addPackageName_.size();
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param index The index of the element to return.
   * @return The addPackageName at the given index.
   */
  @Override
  public String getAddPackageName(int index) {
        return addPackageName_.get(index);
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param index The index of the value to return.
   * @return The bytes of the addPackageName at the given index.
   */
  @Override
  public ByteString
      getAddPackageNameBytes(int index) {
        return addPackageName_.getByteString(index);
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param index The index to set the value at.
   * @param value The addPackageName to set.
   * @return This builder for chaining.
   */
  public Builder setAddPackageName(
int index, String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureAddPackageNameIsMutable();
        // An index outside the current size throws IndexOutOfBoundsException after the list has
        // been made private.
        addPackageName_.set(index, value);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param value The addPackageName to add.
   * @return This builder for chaining.
   */
  public Builder addAddPackageName(
String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureAddPackageNameIsMutable();
        addPackageName_.add(value);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param values The addPackageName to add.
   * @return This builder for chaining.
   */
  public Builder addAllAddPackageName(
      Iterable<String> values) {
        // Values are appended in iteration order; a null element raises NullPointerException.
        ensureAddPackageNameIsMutable();
          AbstractMessageLite.Builder.addAll(
        values, addPackageName_);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @return This builder for chaining.
   */
  public Builder clearAddPackageName() {
        // Drops back to the shared empty list instead of emptying the current one, which a built
        // message may still hold.
        addPackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string addPackageName = 2;</code>
   * @param value The bytes of the addPackageName to add.
   * @return This builder for chaining.
   */
  public Builder addAddPackageNameBytes(
      ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        ensureAddPackageNameIsMutable();
        // Stores the bytes undecoded; getAddPackageName decodes them on access.
        addPackageName_.add(value);
      onChanged();
      return this;
        }

/**
 * Follows the same sharing rules as addPackageName_, guarded by bit 0x4.
 */
private LazyStringList removePackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
/**
 * Copies once into a private list, guarded by bit 0x4, before any change to removePackageName_.
 */
private void ensureRemovePackageNameIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
            removePackageName_ = new com.google.protobuf.LazyStringArrayList(removePackageName_);
        bitField0_ |= 0x00000004;
        }
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @return A list containing the removePackageName.
   */
  @Override
  public com.google.protobuf.ProtocolStringList
      getRemovePackageNameList() {
        // Read-only for the same reason as getAddPackageNameList.
        return removePackageName_.getUnmodifiableView();
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @return The count of removePackageName.
   */
  @Override
  public int getRemovePackageNameCount() {
        return removePackageName_.size();
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param index The index of the element to return.
   * @return The removePackageName at the given index.
   */
  @Override
  public String getRemovePackageName(int index) {
        return removePackageName_.get(index);
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param index The index of the value to return.
   * @return The bytes of the removePackageName at the given index.
   */
  @Override
  public ByteString
      getRemovePackageNameBytes(int index) {
        return removePackageName_.getByteString(index);
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param index The index to set the value at.
   * @param value The removePackageName to set.
   * @return This builder for chaining.
   */
  public Builder setRemovePackageName(
int index, String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureRemovePackageNameIsMutable();
        // An index outside the current size throws IndexOutOfBoundsException.
        removePackageName_.set(index, value);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param value The removePackageName to add.
   * @return This builder for chaining.
   */
  public Builder addRemovePackageName(
String value) {
        if (value == null) { throw new NullPointerException(); }
        ensureRemovePackageNameIsMutable();
        removePackageName_.add(value);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param values The removePackageName to add.
   * @return This builder for chaining.
   */
  public Builder addAllRemovePackageName(
      Iterable<String> values) {
        // Values are appended in iteration order; a null element raises NullPointerException.
        ensureRemovePackageNameIsMutable();
          AbstractMessageLite.Builder.addAll(
        values, removePackageName_);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @return This builder for chaining.
   */
  public Builder clearRemovePackageName() {
        // Returns to the shared empty list, leaving any list a built message holds untouched.
        removePackageName_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
        }
  /**
   * <code>repeated string removePackageName = 3;</code>
   * @param value The bytes of the removePackageName to add.
   * @return This builder for chaining.
   */
  public Builder addRemovePackageNameBytes(
      ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        ensureRemovePackageNameIsMutable();
        // Stores the bytes undecoded for later decoding on access.
        removePackageName_.add(value);
      onChanged();
      return this;
        }
@Override
public final Builder setUnknownFields(
final UnknownFieldSet unknownFields) {
        // Replaces this builder's unknown fields as a whole, unlike mergeUnknownFields below.
        return super.setUnknownFields(unknownFields);
        }

@Override
public final Builder mergeUnknownFields(
final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
        }


// @@protoc_insertion_point(builder_scope:ModifyLibraryRequest)
        }

// @@protoc_insertion_point(class_scope:ModifyLibraryRequest)
private static final ModifyLibraryRequest DEFAULT_INSTANCE;
static {
        // Built with the no-arg constructor, so it holds an unset libraryId and empty lists;
        // newBuilder, toBuilder and clearLibraryId rely on these empty values.
        DEFAULT_INSTANCE = new ModifyLibraryRequest();
        }

public static ModifyLibraryRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
        }

@Deprecated public static final Parser<ModifyLibraryRequest>
        PARSER = new AbstractParser<ModifyLibraryRequest>() {
@Override
public ModifyLibraryRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // The registry goes to the constructor, which rejects null before reading anything.
        return new ModifyLibraryRequest(input, extensionRegistry);
        }
        };

public static Parser<ModifyLibraryRequest> parser() {
        return PARSER;
        }

@Override
public Parser<ModifyLibraryRequest> getParserForType() {
        return PARSER;
        }

@Override
public ModifyLibraryRequest getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
        }

        }

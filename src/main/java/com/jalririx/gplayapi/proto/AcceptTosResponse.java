/*
 * Protobuf message with no declared fields: every field it parses is kept as an unknown field,
 * written back out, and used alone for equality and hashing. Every parse path goes through the
 * shared PARSER, which calls the stream-reading constructor. Building goes through Builder, which
 * only merges unknown fields and hands them to the builder constructor. The descriptor and
 * accessor table come from GooglePlay, and one empty DEFAULT_INSTANCE serves as the prototype for
 * new builders and as the no-op case in merges.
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
 * Protobuf type {@code AcceptTosResponse}
 */
public final class AcceptTosResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:AcceptTosResponse)
    AcceptTosResponseOrBuilder {
  /**
   * Serialization version id, needed because GeneratedMessageV3 is Serializable.
   */
  private static final long serialVersionUID = 0L;
  // Use AcceptTosResponse.newBuilder() to construct.
  private AcceptTosResponse(GeneratedMessageV3.Builder<?> builder) {
    // Takes the builder's unknown fields through the superclass; buildPartial is its caller.
    super(builder);
  }
  /**
   * Empty message, used for DEFAULT_INSTANCE and as the start of the parsing constructor.
   */
  private AcceptTosResponse() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Reflective instantiation hook; the parameter only marks the call as internal and is ignored.
    return new AcceptTosResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Since the message declares no fields, this set holds all of its content.
    return this.unknownFields;
  }
  private AcceptTosResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any reading starts.
    Objects.requireNonNull(extensionRegistry);

    // Fields are gathered into a local builder and installed in finally, so even a failed parse
    // leaves the unfinished message holding what was read.
    final UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, so an empty buffer yields a message with no unknown
        // fields.
        int tag = input.readTag();
        // Message has no known fields; stop at end of input or an unparseable field
        if (tag == 0 || !parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
          done = true;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the half-read message so callers such as Builder.mergeFrom can merge what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped so this constructor only throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
    } finally {
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Descriptor held by GooglePlay; the Builder returns the same one.
    return GooglePlay.internal_static_AcceptTosResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up on first use, binding reflective access to this class and its
    // Builder.
    return GooglePlay.internal_static_AcceptTosResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AcceptTosResponse.class, Builder.class);
  }

  /**
   * Cache for isInitialized: -1 not yet checked, 0 false, 1 true.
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

    // With no required fields the check can only pass, so the first call stores 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // The serialized form is just the preserved unknown fields, so parsing and then writing keeps
    // every field that was read.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size not yet computed; the size is the unknown-field size alone.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AcceptTosResponse)) {
      // Objects of other types are left to the superclass comparison.
      return super.equals(obj);
    }
    AcceptTosResponse other = (AcceptTosResponse) obj;

    // Equal exactly when the unknown fields match, as for two parses of the same bytes.
    if (!unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed, so a computed hash of 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor is mixed in first, then the unknown fields.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AcceptTosResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER; stream forms go through parseWithIOException,
    // which rethrows an underlying IOException instead of wrapping it.
    return PARSER.parseFrom(data);
  }
  public static AcceptTosResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AcceptTosResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AcceptTosResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AcceptTosResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AcceptTosResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AcceptTosResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AcceptTosResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Delimited forms read a length prefix first, so several messages can follow each other on one
   * stream.
   */
  public static AcceptTosResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AcceptTosResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AcceptTosResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AcceptTosResponse parseFrom(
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
    // A new builder starts from the empty default, so it has no unknown fields.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AcceptTosResponse prototype) {
    // Copies the prototype's unknown fields into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // This builder is tied to a parent so that changes can be reported to it.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AcceptTosResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:AcceptTosResponse)
      AcceptTosResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_AcceptTosResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_AcceptTosResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AcceptTosResponse.class, Builder.class);
    }

    // Construct using AcceptTosResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The message has no sub-message fields, so there is nothing to create and the branch is
      // empty.
      if (AcceptTosResponse.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets what the superclass holds, which here is only the unknown fields.
      super.clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_AcceptTosResponse_descriptor;
    }

    @Override
    public AcceptTosResponse getDefaultInstanceForType() {
      return AcceptTosResponse.getDefaultInstance();
    }

    @Override
    public AcceptTosResponse build() {
      // isInitialized always returns true for this type, so this check always passes.
      AcceptTosResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AcceptTosResponse buildPartial() {
      AcceptTosResponse result = new AcceptTosResponse(this);
      // Marks the builder as built after the message has taken its unknown fields.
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
      // Messages of the same type take the typed path; others merge reflectively through the
      // superclass.
      if (other instanceof AcceptTosResponse) {
        return mergeFrom((AcceptTosResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AcceptTosResponse other) {
      // Merging the empty default changes nothing, so it returns early on identity.
      if (other == AcceptTosResponse.getDefaultInstance()) return this;
      // Unknown fields are merged, not replaced, so values under the same field number accumulate.
      this.mergeUnknownFields(other.unknownFields);
      // Reports the change to any parent builder.
      this.onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true, because the message type has no required fields.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        AcceptTosResponse parsedMessage = null;
      try {
        // On failure, the partial message is merged in finally before the exception leaves, so the
        // builder keeps every field read up to the error.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AcceptTosResponse) e.getUnfinishedMessage();
        // unwrapIOException restores an underlying IOException, so the caller sees the original
        // failure.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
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


    // @@protoc_insertion_point(builder_scope:AcceptTosResponse)
  }

  // @@protoc_insertion_point(class_scope:AcceptTosResponse)
  private static final AcceptTosResponse DEFAULT_INSTANCE;
  static {
    // Created once at class load; builders and merges compare against this exact instance.
    DEFAULT_INSTANCE = new AcceptTosResponse();
  }

  public static AcceptTosResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * PARSER is public but deprecated; parser() returns the same object.
   */
  @Deprecated
  public static final Parser<AcceptTosResponse>
      PARSER = new AbstractParser<AcceptTosResponse>() {
    @Override
    public AcceptTosResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Every parse path ends in the stream-reading constructor.
        return new AcceptTosResponse(input, extensionRegistry);
    }
  };

  public static Parser<AcceptTosResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<AcceptTosResponse> getParserForType() {
    // The same shared parser that parser() returns.
    return PARSER;
  }

  @Override
  public AcceptTosResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

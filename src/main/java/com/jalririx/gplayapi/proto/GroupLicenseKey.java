/*
 * Holds a protobuf message with five optional fields: a fixed64 id, a nested DocId, and three
 * int32 values. It converts the message to and from the protobuf wire format. Every static
 * parseFrom overload hands off to PARSER, which runs the stream constructor to read tags one by
 * one. In the other direction, a Builder collects values and presence bits, and buildPartial
 * copies them into a new message. One bit per field in bitField0_ drives the has-methods, writeTo,
 * getSerializedSize, equals and hashCode alike, and tags outside the schema are kept in
 * unknownFields so they are written back out unchanged.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code GroupLicenseKey}
 */
public final class GroupLicenseKey extends GeneratedMessageV3 implements GroupLicenseKeyOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use GroupLicenseKey.newBuilder() to construct.
  private GroupLicenseKey(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets licensed_offer_type to its schema default of 1, so getLicensedOfferType returns 1 for an
   * absent field while hasLicensedOfferType still reports false because no presence bit is set;
   * DEFAULT_INSTANCE and newInstance are built this way.
   */
  private GroupLicenseKey() {
    licensedOfferType_ = 1;
    type_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new GroupLicenseKey();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream by looping over tags until end of input, setting a presence
   * bit for each known field it sees and collecting everything else into unknownFields.
   */
  private GroupLicenseKey(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry fails here, before any byte of input is consumed.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input or of the enclosing length limit, which ends
        // the loop through the case below.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 9 is field 1 with wire type 1, fixed 64-bit: (1 << 3) | 1 = 9; a repeated
          // occurrence simply overwrites the earlier value.
          case 9: {
            bitField0_ |= 0x00000001;
            dasherCustomerId_ = input.readFixed64();
            break;
          }
          // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18. If docid occurs twice, the
          // second copy is merged into the first through a sub-builder rather than replacing it,
          // as protobuf requires for embedded messages.
          case 18: {
            DocId.Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) != 0)) {
              subBuilder = docId_.toBuilder();
            }
            docId_ = input.readMessage(DocId.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(docId_);
              docId_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints, for example (3 << 3) | 0 = 24;
          // the last occurrence of each wins.
          case 24: {
            bitField0_ |= 0x00000004;
            licensedOfferType_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            type_ = input.readInt32();
            break;
          }
          case 40: {
            bitField0_ |= 0x00000010;
            rentalPeriodDays_ = input.readInt32();
            break;
          }
          // Unrecognised tags are stored in unknownFields; parseUnknownField returns false on an
          // end-group tag, which also stops the loop.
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
      // Attaching the partially read message lets callers such as Builder.mergeFrom keep the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on failure too, so even a partially parsed message has its unknownFields set rather
      // than left unassigned.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_GroupLicenseKey_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_GroupLicenseKey_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GroupLicenseKey.class, GroupLicenseKey.Builder.class);
  }

  /**
   * Presence bits: 0x01 dasher_customer_id, 0x02 docid, 0x04 licensed_offer_type, 0x08 type, 0x10
   * rental_period_days; only the stream constructor and Builder.buildPartial write them.
   */
  private int bitField0_;
  public static final int DASHER_CUSTOMER_ID_FIELD_NUMBER = 1;
  private long dasherCustomerId_;
  /**
   * <code>optional fixed64 dasher_customer_id = 1;</code>
   */
  public boolean hasDasherCustomerId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional fixed64 dasher_customer_id = 1;</code>
   */
  public long getDasherCustomerId() {
    return dasherCustomerId_;
  }

  public static final int DOCID_FIELD_NUMBER = 2;
  private DocId docId_;
  /**
   * <code>optional .DocId docid = 2;</code>
   */
  public boolean hasDocId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .DocId docid = 2;</code>
   */
  public DocId getDocId() {
    // Never returns null: an absent docid yields the DocId default instance, so hasDocId is the
    // only way to tell absence apart.
    return docId_ == null ? DocId.getDefaultInstance() : docId_;
  }
  /**
   * <code>optional .DocId docid = 2;</code>
   */
  public DocIdOrBuilder getDocIdOrBuilder() {
    return docId_ == null ? DocId.getDefaultInstance() : docId_;
  }

  public static final int LICENSED_OFFER_TYPE_FIELD_NUMBER = 3;
  private int licensedOfferType_;
  /**
   * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
   */
  public boolean hasLicensedOfferType() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
   */
  public int getLicensedOfferType() {
    return licensedOfferType_;
  }

  public static final int TYPE_FIELD_NUMBER = 4;
  private int type_;
  /**
   * <code>optional int32 type = 4;</code>
   */
  public boolean hasType() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional int32 type = 4;</code>
   */
  public int getType() {
    return type_;
  }

  public static final int RENTAL_PERIOD_DAYS_FIELD_NUMBER = 5;
  private int rentalPeriodDays_;
  /**
   * <code>optional int32 rental_period_days = 5;</code>
   */
  public boolean hasRentalPeriodDays() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional int32 rental_period_days = 5;</code>
   */
  public int getRentalPeriodDays() {
    return rentalPeriodDays_;
  }

  /**
   * Cache of the initialization check: -1 not yet checked, 0 false, 1 true; with no required
   * fields it is only ever set to 1.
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
    // Writes fields in ascending field number and only where the presence bit is set, so a
    // licensed_offer_type that was never set is omitted even though its getter returns 1, while
    // one explicitly set to 1 is written.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeFixed64(1, dasherCustomerId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getDocId());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeInt32(3, licensedOfferType_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeInt32(4, type_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeInt32(5, rentalPeriodDays_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed; the message cannot change afterwards, so the cached
    // value stays valid.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: only dasher_customer_id and licensed_offer_type = 1 set gives 1 tag byte + 8 fixed
    // bytes, plus 1 tag byte + 1 varint byte, for 11 bytes before unknown fields; a negative int32
    // takes 10 varint bytes plus its tag.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeFixed64Size(1, dasherCustomerId_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += CodedOutputStream.computeMessageSize(2, getDocId());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += CodedOutputStream.computeInt32Size(3, licensedOfferType_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream.computeInt32Size(4, type_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += CodedOutputStream.computeInt32Size(5, rentalPeriodDays_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares presence before values, so a message with licensed_offer_type explicitly 1 differs
   * from one where it is absent although both getters return 1; objects of other types are left to
   * the base class comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof GroupLicenseKey)) {
      return super.equals(obj);
    }
    GroupLicenseKey other = (GroupLicenseKey) obj;

    if (hasDasherCustomerId() != other.hasDasherCustomerId()) return false;
    if (hasDasherCustomerId()) {
      if (getDasherCustomerId()
          != other.getDasherCustomerId()) return false;
    }
    if (hasDocId() != other.hasDocId()) return false;
    if (hasDocId()) {
      if (!getDocId()
          .equals(other.getDocId())) return false;
    }
    if (hasLicensedOfferType() != other.hasLicensedOfferType()) return false;
    if (hasLicensedOfferType()) {
      if (getLicensedOfferType()
          != other.getLicensedOfferType()) return false;
    }
    if (hasType() != other.hasType()) return false;
    if (hasType()) {
      if (getType()
          != other.getType()) return false;
    }
    if (hasRentalPeriodDays() != other.hasRentalPeriodDays()) return false;
    if (hasRentalPeriodDays()) {
      if (getRentalPeriodDays()
          != other.getRentalPeriodDays()) return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks the hash as not yet computed, so a hash that happens to come out as 0 is
    // recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor first, then each present field's number and value, then unknown fields;
    // for example the start is 19 * 41 = 779 plus the descriptor's hash, and absent fields add
    // nothing.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasDasherCustomerId()) {
      hash = (37 * hash) + DASHER_CUSTOMER_ID_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          getDasherCustomerId());
    }
    if (hasDocId()) {
      hash = (37 * hash) + DOCID_FIELD_NUMBER;
      hash = (53 * hash) + getDocId().hashCode();
    }
    if (hasLicensedOfferType()) {
      hash = (37 * hash) + LICENSED_OFFER_TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getLicensedOfferType();
    }
    if (hasType()) {
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType();
    }
    if (hasRentalPeriodDays()) {
      hash = (37 * hash) + RENTAL_PERIOD_DAYS_FIELD_NUMBER;
      hash = (53 * hash) + getRentalPeriodDays();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The buffer, ByteString and byte-array overloads report malformed input as
   * InvalidProtocolBufferException; the stream overloads below go through parseWithIOException so
   * plain I/O failures surface as IOException.
   */
  public static GroupLicenseKey parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GroupLicenseKey parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GroupLicenseKey parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GroupLicenseKey parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GroupLicenseKey parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GroupLicenseKey parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GroupLicenseKey parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GroupLicenseKey parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * be read back to back from one stream.
   */
  public static GroupLicenseKey parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static GroupLicenseKey parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GroupLicenseKey parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GroupLicenseKey parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from DEFAULT_INSTANCE makes toBuilder return a fresh, empty Builder without a merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GroupLicenseKey prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would add nothing, so only non-default messages are copied into
    // the new builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code GroupLicenseKey}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:GroupLicenseKey)
      GroupLicenseKeyOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_GroupLicenseKey_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_GroupLicenseKey_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GroupLicenseKey.class, GroupLicenseKey.Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.GroupLicenseKey.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * alwaysUseFieldBuilders is a base-class switch; when on, the docid sub-builder is created up
     * front instead of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (alwaysUseFieldBuilders) {
        getDocIdFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default and clears its bit; licensed_offer_type goes back to 1,
      // not 0, and a docid sub-builder is cleared rather than discarded.
      super.clear();
      dasherCustomerId_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      if (docIdBuilder_ == null) {
        docId_ = null;
      } else {
        docIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      licensedOfferType_ = 1;
      bitField0_ = (bitField0_ & ~0x00000004);
      type_ = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      rentalPeriodDays_ = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_GroupLicenseKey_descriptor;
    }

    @Override
    public GroupLicenseKey getDefaultInstanceForType() {
      return GroupLicenseKey.getDefaultInstance();
    }

    @Override
    public GroupLicenseKey build() {
      // isInitialized on the result always returns true here, so build never throws the
      // uninitialized-message exception and behaves like buildPartial.
      GroupLicenseKey result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GroupLicenseKey buildPartial() {
      GroupLicenseKey result = new GroupLicenseKey(this);
      // Copies each field whose builder bit is set into the result and rebuilds the presence mask
      // bit by bit in to_bitField0_.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.dasherCustomerId_ = dasherCustomerId_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        if (docIdBuilder_ == null) {
          result.docId_ = docId_;
        } else {
          // In sub-builder mode the docid value is taken from the sub-builder's build rather than
          // from docId_, which is null then.
          result.docId_ = docIdBuilder_.build();
        }
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      // Copied even when unset: with its bit clear the builder always holds 1 here, so the message
      // keeps the schema default that getLicensedOfferType reports.
      result.licensedOfferType_ = licensedOfferType_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.type_ = type_;
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.rentalPeriodDays_ = rentalPeriodDays_;
        to_bitField0_ |= 0x00000010;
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
      // Same-type messages take the typed merge below; any other Message goes through the base
      // class's descriptor-driven merge.
      if (other instanceof GroupLicenseKey) {
        return mergeFrom((GroupLicenseKey)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GroupLicenseKey other) {
      // Identity check against the shared default instance skips a merge that would change
      // nothing.
      if (other == GroupLicenseKey.getDefaultInstance()) return this;
      if (other.hasDasherCustomerId()) {
        setDasherCustomerId(other.getDasherCustomerId());
      }
      // Scalars present in other overwrite this builder's values and set their bits, while docid
      // is merged field by field through mergeDocId.
      if (other.hasDocId()) {
        mergeDocId(other.getDocId());
      }
      if (other.hasLicensedOfferType()) {
        setLicensedOfferType(other.getLicensedOfferType());
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasRentalPeriodDays()) {
        setRentalPeriodDays(other.getRentalPeriodDays());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      GroupLicenseKey parsedMessage = null;
      try {
        // On a parse error the partial message still reaches the finally block and is merged in
        // before the exception is rethrown, so this builder keeps every field read up to the
        // failure.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (GroupLicenseKey) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Uses the same bit layout as the message's bitField0_; each setter sets its bit and calls
     * onChanged, and each clear method restores the default value and clears the bit.
     */
    private int bitField0_;

    private long dasherCustomerId_ ;
    /**
     * <code>optional fixed64 dasher_customer_id = 1;</code>
     */
    public boolean hasDasherCustomerId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional fixed64 dasher_customer_id = 1;</code>
     */
    public long getDasherCustomerId() {
      return dasherCustomerId_;
    }
    /**
     * <code>optional fixed64 dasher_customer_id = 1;</code>
     */
    public Builder setDasherCustomerId(long value) {
      bitField0_ |= 0x00000001;
      dasherCustomerId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional fixed64 dasher_customer_id = 1;</code>
     */
    public Builder clearDasherCustomerId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      dasherCustomerId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * The docid value is held either in docId_ or, once getDocIdFieldBuilder has run, in
     * docIdBuilder_ with docId_ set to null; every docid accessor branches on which one is active.
     */
    private DocId docId_;
    private SingleFieldBuilderV3<
        DocId, DocId.Builder, DocIdOrBuilder> docIdBuilder_;
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public boolean hasDocId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public DocId getDocId() {
      // Returns the default DocId instead of null when nothing is set.
      if (docIdBuilder_ == null) {
        return docId_ == null ? DocId.getDefaultInstance() : docId_;
      } else {
        return docIdBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public Builder setDocId(DocId value) {
      if (docIdBuilder_ == null) {
        // The null check applies only while no sub-builder exists; in sub-builder mode the value
        // goes straight to setMessage.
        Objects.requireNonNull(value);
        docId_ = value;
        onChanged();
      } else {
        docIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public Builder setDocId(
        DocId.Builder builderForValue) {
      if (docIdBuilder_ == null) {
        // The given builder is built at this point, so later changes to builderForValue are not
        // seen by this message.
        docId_ = builderForValue.build();
        onChanged();
      } else {
        docIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public Builder mergeDocId(DocId value) {
      if (docIdBuilder_ == null) {
        // Merges field by field only when a non-default docid is already present; otherwise the
        // incoming value simply replaces docId_.
        if (((bitField0_ & 0x00000002) != 0) &&
            docId_ != null &&
            docId_ != DocId.getDefaultInstance()) {
          docId_ =
            DocId.newBuilder(docId_).mergeFrom(value).buildPartial();
        } else {
          docId_ = value;
        }
        onChanged();
      } else {
        docIdBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public Builder clearDocId() {
      // Clears the value and the presence bit; in sub-builder mode the sub-builder is kept but
      // emptied.
      if (docIdBuilder_ == null) {
        docId_ = null;
        onChanged();
      } else {
        docIdBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public DocId.Builder getDocIdBuilder() {
      // Marks docid as present even if the caller never edits the returned builder, so an
      // untouched one is still written as an empty message: 1 tag byte plus a 0 length byte.
      bitField0_ |= 0x00000002;
      onChanged();
      return getDocIdFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    public DocIdOrBuilder getDocIdOrBuilder() {
      if (docIdBuilder_ != null) {
        return docIdBuilder_.getMessageOrBuilder();
      } else {
        return docId_ == null ?
            DocId.getDefaultInstance() : docId_;
      }
    }
    /**
     * <code>optional .DocId docid = 2;</code>
     */
    private SingleFieldBuilderV3<
        DocId, DocId.Builder, DocIdOrBuilder>
        getDocIdFieldBuilder() {
      // Created lazily and seeded with the current docid value; from then on docId_ is null and
      // the sub-builder owns the value, reporting changes to this builder as parent.
      if (docIdBuilder_ == null) {
        docIdBuilder_ = new SingleFieldBuilderV3<
            DocId, DocId.Builder, DocIdOrBuilder>(
                getDocId(),
                getParentForChildren(),
                isClean());
        docId_ = null;
      }
      return docIdBuilder_;
    }

    /**
     * Starts at the schema default of 1 so an unset field is still read as 1, matching the
     * message.
     */
    private int licensedOfferType_ = 1;
    /**
     * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
     */
    public boolean hasLicensedOfferType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
     */
    public int getLicensedOfferType() {
      return licensedOfferType_;
    }
    /**
     * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
     */
    public Builder setLicensedOfferType(int value) {
      bitField0_ |= 0x00000004;
      licensedOfferType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 licensed_offer_type = 3 [default = 1];</code>
     */
    public Builder clearLicensedOfferType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Resets to 1, the field's default, rather than to 0.
      licensedOfferType_ = 1;
      onChanged();
      return this;
    }

    private int type_ ;
    /**
     * <code>optional int32 type = 4;</code>
     */
    public boolean hasType() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional int32 type = 4;</code>
     */
    public int getType() {
      return type_;
    }
    /**
     * <code>optional int32 type = 4;</code>
     */
    public Builder setType(int value) {
      bitField0_ |= 0x00000008;
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 type = 4;</code>
     */
    public Builder clearType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      type_ = 0;
      onChanged();
      return this;
    }

    private int rentalPeriodDays_ ;
    /**
     * <code>optional int32 rental_period_days = 5;</code>
     */
    public boolean hasRentalPeriodDays() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional int32 rental_period_days = 5;</code>
     */
    public int getRentalPeriodDays() {
      return rentalPeriodDays_;
    }
    /**
     * <code>optional int32 rental_period_days = 5;</code>
     */
    public Builder setRentalPeriodDays(int value) {
      bitField0_ |= 0x00000010;
      rentalPeriodDays_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 rental_period_days = 5;</code>
     */
    public Builder clearRentalPeriodDays() {
      bitField0_ = (bitField0_ & ~0x00000010);
      rentalPeriodDays_ = 0;
      onChanged();
      return this;
    }
    /**
     * Both overrides only delegate to the base class; being final, subclasses cannot change how
     * unknown fields are replaced or merged.
     */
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


    // @@protoc_insertion_point(builder_scope:GroupLicenseKey)
  }

  // @@protoc_insertion_point(class_scope:GroupLicenseKey)
  private static final GroupLicenseKey DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor: no presence bits set, licensed_offer_type 1, docid null;
    // newBuilder, toBuilder and mergeFrom compare against this exact instance.
    DEFAULT_INSTANCE = new GroupLicenseKey();
  }

  public static GroupLicenseKey getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared parser: each parsePartialFrom constructs a new message from the stream, and every
   * static parse method in this class routes through it.
   */
  @Deprecated public static final Parser<GroupLicenseKey>
      PARSER = new AbstractParser<GroupLicenseKey>() {
    @Override
    public GroupLicenseKey parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new GroupLicenseKey(input, extensionRegistry);
    }
  };

  /**
   * Returns the same PARSER instance as getParserForType.
   */
  public static Parser<GroupLicenseKey> parser() {
    return PARSER;
  }

  @Override
  public Parser<GroupLicenseKey> getParserForType() {
    return PARSER;
  }

  @Override
  public GroupLicenseKey getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

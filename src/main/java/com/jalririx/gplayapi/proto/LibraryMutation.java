/*
 * Holds one library-mutation record as an immutable protocol-buffer message with seven optional
 * fields: a DocId, an int32 offer type, an int64 document hash, a deleted flag, and three detail
 * sub-messages. Its Builder assembles or changes such a record. Wire bytes come in through the
 * static parseFrom overloads, which pass through PARSER to the private stream constructor that
 * reads one tag at a time. Output goes out through writeTo, with its length from
 * getSerializedSize. The message and its Builder each track field presence in their own bitmask,
 * so a field set to 0 or false still counts as present, is written, and affects equals and
 * hashCode. Unrecognised wire fields are kept and written back out.
 */
package com.jalririx.gplayapi.proto;

final public class LibraryMutation extends
        com.google.protobuf.GeneratedMessageV3 implements
        LibraryMutationOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Presence mask for the message: 0x01 docId, 0x02 offerType, 0x04 documentHash, 0x08 deleted,
     * 0x10 appDetails, 0x20 subscriptionDetails, 0x40 inAppDetails. It is set only by the parsing
     * constructor and by Builder.buildPartial, and every has-method, writeTo, getSerializedSize,
     * equals and hashCode reads it.
     */
    private int bitField0_;

    // Use LibraryMutation.newBuilder() to construct.
    private LibraryMutation(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default (null, 0, false) and the presence mask at 0.
     * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from this empty state.
     */
    private LibraryMutation() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a new empty message, the same state that the no-argument constructor produces.
        return new LibraryMutation();
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        // The static descriptor for this message type. hashCode mixes its hash in, and the
        // reflective accessor table is keyed to it.
        return GooglePlay.internal_static_LibraryMutation_descriptor;
    }

    public static LibraryMutation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective getters and setters to this class
        // and its Builder on first use. Later calls return the same table, so setField, clearField
        // and the other reflective calls in the Builder depend on this table.
        return GooglePlay.internal_static_LibraryMutation_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LibraryMutation.class, LibraryMutation.Builder.class);
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        // Holds wire fields whose numbers this message does not know. writeTo re-emits them, and
        // they are included in equals and hashCode.
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream until the end of input or an end-group tag. Every known
     * field is stored and marks its bit in bitField0_. Every unknown field is collected into the
     * unknown-field set. Only PARSER.parsePartialFrom calls this constructor.
     */
    private LibraryMutation(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Starts from the empty state, so a field that never appears in the input stays absent,
        // with its bit clear and its value at the default.
        this();
        // Fails at once on a null registry, before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects unrecognised fields here. The finally block at the end of the constructor
        // freezes them into this.unknownFields, even when parsing fails.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and the wire type as (number << 3) | type. readTag
                // returns 0 when the input is exhausted, which is how the loop normally ends.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means there is no more input. It is never a valid field tag, so
                    // reading stops here.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10. That is a
                    // length-delimited DocId.
                    case 10: {
                        com.jalririx.gplayapi.proto.DocId.Builder subBuilder = null;
                        // If DocId already appeared earlier in the same input, the new occurrence
                        // is merged into the earlier one instead of replacing it. Sub-fields
                        // present in both take the later value, and the rest keep the earlier
                        // value.
                        if (((bitField0_ & 0x00000001) != 0)) {
                            subBuilder = docId_.toBuilder();
                        }
                        docId_ = input.readMessage(
                                com.jalririx.gplayapi.proto.DocId.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(docId_);
                            docId_ = subBuilder.buildPartial();
                        }
                        // The bit is set only after a successful read, so a DocId that fails to
                        // parse leaves the field marked absent.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). If the field occurs more than
                    // once, the last value read overwrites the earlier ones.
                    case 16: {
                        bitField0_ |= 0x00000002;
                        offerType_ = input.readInt32();
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 = 24). The value is read as a signed
                    // 64-bit number.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        documentHash_ = input.readInt64();
                        break;
                    }
                    // Tag 32 is field 4 as a varint (4 << 3 = 32). Any non-zero varint reads as
                    // true.
                    case 32: {
                        bitField0_ |= 0x00000008;
                        deleted_ = input.readBool();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited (5 << 3 | 2 = 42). Repeated occurrences
                    // merge, in the same way as DocId.
                    case 42: {
                        com.jalririx.gplayapi.proto.LibraryAppDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000010) != 0)) {
                            subBuilder = appDetails_.toBuilder();
                        }
                        appDetails_ = input.readMessage(
                                com.jalririx.gplayapi.proto.LibraryAppDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(appDetails_);
                            appDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // Tag 50 is field 6, length-delimited (6 << 3 | 2 = 50). Repeated occurrences
                    // merge into the earlier value.
                    case 50: {
                        com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000020) != 0)) {
                            subBuilder = subscriptionDetails_.toBuilder();
                        }
                        subscriptionDetails_ = input.readMessage(
                                com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(subscriptionDetails_);
                            subscriptionDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Tag 58 is field 7, length-delimited (7 << 3 | 2 = 58). Repeated occurrences
                    // merge into the earlier value.
                    case 58: {
                        com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000040) != 0)) {
                            subBuilder = inAppDetails_.toBuilder();
                        }
                        inAppDetails_ = input.readMessage(
                                com.jalririx.gplayapi.proto.LibraryInAppDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(inAppDetails_);
                            inAppDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    default: {
                        // Any other tag, including a known field number with an unexpected wire
                        // type, is stored in the unknown-field set. parseUnknownField returns
                        // false on an end-group tag, and that ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so a caller such as
            // Builder.mergeFrom can still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped into the protobuf exception type, again carrying the
            // partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message handed out by either
            // catch block still has its unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Field numbers as they appear on the wire. hashCode mixes these constants into the hash, and
     * they match the numbers written by writeTo.
     */
    public static final int DOCID_FIELD_NUMBER = 1;
    /**
     * Null while the field is absent. The getters below never return this null and substitute the
     * DocId default instance instead.
     */
    private com.jalririx.gplayapi.proto.DocId docId_;

    @Override
    public boolean hasDocId() {
        // Presence comes from the mask, not from a null check on docId_.
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public com.jalririx.gplayapi.proto.DocId getDocId() {
        // If docId_ is null, this returns the shared DocId default instance, so callers can chain
        // getters without null checks. Use hasDocId to tell an absent field from an empty one.
        return docId_ == null ? com.jalririx.gplayapi.proto.DocId.getDefaultInstance() : docId_;
    }

    @Override
    public com.jalririx.gplayapi.proto.DocIdOrBuilder getDocIdOrBuilder() {
        // Returns the same object as getDocId, because a built DocId also serves as its own
        // read-only view.
        return docId_ == null ? com.jalririx.gplayapi.proto.DocId.getDefaultInstance() : docId_;
    }

    public static final int OFFERTYPE_FIELD_NUMBER = 2;
    /**
     * Holds 0 while the field is absent. hasOfferType is the only way to tell an absent field from
     * one set to 0.
     */
    private int offerType_;

    @Override
    public boolean hasOfferType() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public int getOfferType() {
        // Returns 0 in two cases, when the field is absent and when it was explicitly set to 0.
        return offerType_;
    }

    public static final int DOCUMENTHASH_FIELD_NUMBER = 3;
    /**
     * Holds 0L while the field is absent. Presence is bit 0x04.
     */
    private long documentHash_;

    @Override
    public boolean hasDocumentHash() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public long getDocumentHash() {
        return documentHash_;
    }

    public static final int DELETED_FIELD_NUMBER = 4;
    /**
     * Holds false while the field is absent. Presence is bit 0x08.
     */
    private boolean deleted_;

    @Override
    public boolean hasDeleted() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public boolean getDeleted() {
        return deleted_;
    }

    public static final int APPDETAILS_FIELD_NUMBER = 5;
    /**
     * Null while the field is absent. Both getters fall back to the LibraryAppDetails default
     * instance.
     */
    private com.jalririx.gplayapi.proto.LibraryAppDetails appDetails_;

    @Override
    public boolean hasAppDetails() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public com.jalririx.gplayapi.proto.LibraryAppDetails getAppDetails() {
        return appDetails_ == null ? com.jalririx.gplayapi.proto.LibraryAppDetails.getDefaultInstance() : appDetails_;
    }

    @Override
    public com.jalririx.gplayapi.proto.LibraryAppDetailsOrBuilder getAppDetailsOrBuilder() {
        return appDetails_ == null ? com.jalririx.gplayapi.proto.LibraryAppDetails.getDefaultInstance() : appDetails_;
    }

    public static final int SUBSCRIPTIONDETAILS_FIELD_NUMBER = 6;
    /**
     * Null while the field is absent. Both getters fall back to the LibrarySubscriptionDetails
     * default instance.
     */
    private com.jalririx.gplayapi.proto.LibrarySubscriptionDetails subscriptionDetails_;

    @Override
    public boolean hasSubscriptionDetails() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public com.jalririx.gplayapi.proto.LibrarySubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails_ == null ? com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
    }

    @Override
    public com.jalririx.gplayapi.proto.LibrarySubscriptionDetailsOrBuilder getSubscriptionDetailsOrBuilder() {
        return subscriptionDetails_ == null ? com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
    }

    public static final int INAPPDETAILS_FIELD_NUMBER = 7;
    /**
     * Null while the field is absent. Both getters fall back to the LibraryInAppDetails default
     * instance.
     */
    private com.jalririx.gplayapi.proto.LibraryInAppDetails inAppDetails_;

    @Override
    public boolean hasInAppDetails() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public com.jalririx.gplayapi.proto.LibraryInAppDetails getInAppDetails() {
        return inAppDetails_ == null ? com.jalririx.gplayapi.proto.LibraryInAppDetails.getDefaultInstance() : inAppDetails_;
    }

    @Override
    public com.jalririx.gplayapi.proto.LibraryInAppDetailsOrBuilder getInAppDetailsOrBuilder() {
        return inAppDetails_ == null ? com.jalririx.gplayapi.proto.LibraryInAppDetails.getDefaultInstance() : inAppDetails_;
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // This message has no required fields to check. The first call therefore stores 1 and
        // returns true, and every later call returns true from the cache.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in ascending field-number order, and only those whose presence bit is
        // set. For example, offerType 3 with deleted true gives the bytes 16, 3, 32, 1.
        if (((bitField0_ & 0x00000001) != 0)) {
            // Uses the getter rather than docId_, so writing reads the same value that callers
            // see.
            output.writeMessage(1, getDocId());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt32(2, offerType_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeInt64(3, documentHash_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeBool(4, deleted_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(5, getAppDetails());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(6, getSubscriptionDetails());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(7, getInAppDetails());
        }
        // Unknown fields go last, after all known fields. A parse-then-write round trip therefore
        // keeps them, though it may reorder them relative to the known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. Caching works because a built message's fields
        // never change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // A message field costs its tag byte, a varint length prefix, and the sub-message's
            // own serialized size.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getDocId());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            // An int32 is encoded as a sign-extended varint. offerType 5 costs 2 bytes, one for
            // the tag and one for the value, while offerType -1 costs 11 bytes, one for the tag
            // and ten for the value.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, offerType_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // Any negative documentHash takes a 10-byte varint plus 1 tag byte, 11 bytes in all.
            // Small non-negative values take as little as 2 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, documentHash_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            // A bool is always 2 bytes, one tag byte and one value byte, whether it is true or
            // false.
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(4, deleted_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, getAppDetails());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, getSubscriptionDetails());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, getInAppDetails());
        }
        // Unknown fields count toward the size because writeTo emits them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same reference means equal, with no field checks.
        if (obj == this) {
            return true;
        }
        // Objects of another type go to the base class comparison.
        if (!(obj instanceof LibraryMutation)) {
            return super.equals(obj);
        }
        LibraryMutation other = (LibraryMutation) obj;

        // Presence is compared before values. A message with offerType set to 0 is therefore not
        // equal to one where offerType is absent, even though both getters return 0.
        if (hasDocId() != other.hasDocId()) return false;
        if (hasDocId()) {
            if (!getDocId()
                    .equals(other.getDocId())) return false;
        }
        if (hasOfferType() != other.hasOfferType()) return false;
        if (hasOfferType()) {
            if (getOfferType()
                    != other.getOfferType()) return false;
        }
        if (hasDocumentHash() != other.hasDocumentHash()) return false;
        if (hasDocumentHash()) {
            if (getDocumentHash()
                    != other.getDocumentHash()) return false;
        }
        if (hasDeleted() != other.hasDeleted()) return false;
        if (hasDeleted()) {
            if (getDeleted()
                    != other.getDeleted()) return false;
        }
        if (hasAppDetails() != other.hasAppDetails()) return false;
        if (hasAppDetails()) {
            if (!getAppDetails()
                    .equals(other.getAppDetails())) return false;
        }
        if (hasSubscriptionDetails() != other.hasSubscriptionDetails()) return false;
        if (hasSubscriptionDetails()) {
            if (!getSubscriptionDetails()
                    .equals(other.getSubscriptionDetails())) return false;
        }
        if (hasInAppDetails() != other.hasInAppDetails()) return false;
        if (hasInAppDetails()) {
            if (!getInAppDetails()
                    .equals(other.getInAppDetails())) return false;
        }
        // Two messages that match on every known field are still unequal if their unknown fields
        // differ.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A computed hash of exactly
        // 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash starts at 41 and mixes in the descriptor. For each present field, it multiplies
        // by 37 and adds the field number, then multiplies by 53 and adds the value's hash.
        // Example: with hash h and offerType 3 present, the result is 53 * (37 * h + 2) + 3.
        int hash = 41;
        // Mixing in the descriptor keeps messages of different types with the same field values
        // from hashing alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasDocId()) {
            hash = (37 * hash) + DOCID_FIELD_NUMBER;
            hash = (53 * hash) + getDocId().hashCode();
        }
        if (hasOfferType()) {
            hash = (37 * hash) + OFFERTYPE_FIELD_NUMBER;
            hash = (53 * hash) + getOfferType();
        }
        if (hasDocumentHash()) {
            hash = (37 * hash) + DOCUMENTHASH_FIELD_NUMBER;
            // hashLong folds the 64-bit value into an int, so both halves of documentHash affect
            // the hash.
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getDocumentHash());
        }
        if (hasDeleted()) {
            hash = (37 * hash) + DELETED_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                    getDeleted());
        }
        if (hasAppDetails()) {
            hash = (37 * hash) + APPDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getAppDetails().hashCode();
        }
        if (hasSubscriptionDetails()) {
            hash = (37 * hash) + SUBSCRIPTIONDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getSubscriptionDetails().hashCode();
        }
        if (hasInAppDetails()) {
            hash = (37 * hash) + INAPPDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getInAppDetails().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static LibraryMutation parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Each parseFrom overload hands its input to PARSER, which runs the stream constructor.
        // Overloads without a registry pass none.
        return PARSER.parseFrom(data);
    }

    public static LibraryMutation parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LibraryMutation parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LibraryMutation parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LibraryMutation parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LibraryMutation parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LibraryMutation parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // parseWithIOException lets genuine I/O failures surface as IOException instead of
        // wrapping them as protocol-buffer errors.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LibraryMutation parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LibraryMutation parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can share one stream. It returns null when the stream is already at its end.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LibraryMutation parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LibraryMutation parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Reads from an existing CodedInputStream. Bytes past this message remain in the stream.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LibraryMutation parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Each call returns a new, empty, independent builder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Returns a new empty builder, because toBuilder on the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LibraryMutation prototype) {
        // Starts empty and merges the prototype, so the builder begins as a copy of the
        // prototype's present fields and unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder. Any other
        // message is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The builder is attached to a parent builder, so its changes reach that parent through
        // onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static com.google.protobuf.Parser<LibraryMutation> parser() {
        // Returns the same instance as the deprecated PARSER field.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<LibraryMutation> getParserForType() {
        return PARSER;
    }

    @Override
    public LibraryMutation getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message, with its own presence mask and field copies. Each
     * sub-message field lives either in a plain field or in a lazily created SingleFieldBuilderV3,
     * never in both at once. Once that nested builder exists, every accessor for the field goes
     * through it. Nothing is shared with the messages it builds except immutable values.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            LibraryMutationOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Same descriptor as the message class, so reflective access on a builder and on its
            // built message agree.
            return GooglePlay.internal_static_LibraryMutation_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_LibraryMutation_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LibraryMutation.class, LibraryMutation.Builder.class);
        }

        // Construct using com.jalririx.gplayapi.proto.LibraryMutation.newBuilder()
        private Builder() {
            // Creates the nested field builders eagerly only when the library flag below is set.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Registers the parent that this builder notifies when it changes.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is on, all four nested field builders
            // are created at construction, so every sub-message accessor goes through the builder
            // path from the start.
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getDocIdFieldBuilder();
                getAppDetailsFieldBuilder();
                getSubscriptionDetailsFieldBuilder();
                getInAppDetailsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to absent and its default value, and clears the inherited state
            // such as unknown fields.
            super.clear();
            // An existing nested builder is cleared in place and kept, so builders handed out
            // earlier by getDocIdBuilder still belong to this builder.
            if (docIdBuilder_ == null) {
                docId_ = null;
            } else {
                docIdBuilder_.clear();
            }
            // Each field's bit is cleared right after its value, so after clear every has-method
            // returns false.
            bitField0_ = (bitField0_ & ~0x00000001);
            offerType_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            documentHash_ = 0L;
            bitField0_ = (bitField0_ & ~0x00000004);
            deleted_ = false;
            bitField0_ = (bitField0_ & ~0x00000008);
            if (appDetailsBuilder_ == null) {
                appDetails_ = null;
            } else {
                appDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetails_ = null;
            } else {
                subscriptionDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            if (inAppDetailsBuilder_ == null) {
                inAppDetails_ = null;
            } else {
                inAppDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_LibraryMutation_descriptor;
        }

        @Override
        public LibraryMutation getDefaultInstanceForType() {
            return LibraryMutation.getDefaultInstance();
        }

        @Override
        public LibraryMutation build() {
            // buildPartial does the copying. The check after it cannot fail, because isInitialized
            // always returns true for this message.
            LibraryMutation result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public LibraryMutation buildPartial() {
            // Only the fields whose builder bits are set are copied. Absent fields keep the empty
            // constructor's defaults in the result.
            LibraryMutation result = new LibraryMutation(this);
            // Reads the builder mask and builds the result's mask bit by bit. The two masks stay
            // separate, and later builder changes never affect the result.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                if (docIdBuilder_ == null) {
                    result.docId_ = docId_;
                } else {
                    // When a nested builder holds the field, build() on it produces the value.
                    // Otherwise the stored message is shared as is, which works because built
                    // messages are immutable.
                    result.docId_ = docIdBuilder_.build();
                }
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.offerType_ = offerType_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.documentHash_ = documentHash_;
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.deleted_ = deleted_;
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                if (appDetailsBuilder_ == null) {
                    result.appDetails_ = appDetails_;
                } else {
                    result.appDetails_ = appDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (subscriptionDetailsBuilder_ == null) {
                    result.subscriptionDetails_ = subscriptionDetails_;
                } else {
                    result.subscriptionDetails_ = subscriptionDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                if (inAppDetailsBuilder_ == null) {
                    result.inAppDetails_ = inAppDetails_;
                } else {
                    result.inAppDetails_ = inAppDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00000040;
            }
            // The result's has-methods report exactly the fields that were present in the builder
            // when this was called.
            result.bitField0_ = to_bitField0_;
            // Tells the base class that a message was built, so it can adjust its change tracking
            // for later edits.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Delegates to the base class copy, returned as this Builder type so calls can be
            // chained.
            return super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // Reflective setter, driven by the field accessor table rather than the typed setters
            // below.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            // Reflective clear of one field, again through the accessor table.
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            // Delegates to the base class. This message declares no oneof groups.
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            // Delegates to the base class. This message declares no repeated fields.
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            // Delegates to the base class. This message declares no repeated fields.
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Another LibraryMutation uses the typed merge. Any other message type falls back to
            // the base class reflective merge.
            if (other instanceof LibraryMutation) {
                return mergeFrom((LibraryMutation) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Scalars present in other overwrite this builder's values, sub-messages present in other
         * are merged, and fields absent in other are left alone. Example: if this builder has
         * offerType 1 and deleted true, and other has only offerType 2, the result is offerType 2
         * with deleted still true.
         */
        public Builder mergeFrom(LibraryMutation other) {
            // The default instance has no fields set, so the merge returns early without calling
            // onChanged.
            if (other == LibraryMutation.getDefaultInstance()) return this;
            if (other.hasDocId()) {
                mergeDocId(other.getDocId());
            }
            if (other.hasOfferType()) {
                setOfferType(other.getOfferType());
            }
            if (other.hasDocumentHash()) {
                setDocumentHash(other.getDocumentHash());
            }
            if (other.hasDeleted()) {
                setDeleted(other.getDeleted());
            }
            if (other.hasAppDetails()) {
                mergeAppDetails(other.getAppDetails());
            }
            if (other.hasSubscriptionDetails()) {
                mergeSubscriptionDetails(other.getSubscriptionDetails());
            }
            if (other.hasInAppDetails()) {
                mergeInAppDetails(other.getInAppDetails());
            }
            // Unknown fields are combined with the ones already held, not replaced.
            this.mergeUnknownFields(other.unknownFields);
            // Notifies any parent builder once, after all fields have been merged.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder in any state counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // Merges a whole encoded message from the stream into this builder, using the same
            // merge rules as the typed mergeFrom.
            LibraryMutation parsedMessage = null;
            try {
                // Parses into a separate message first, then merges that message into this
                // builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On a parse error, the fields read before the error are recovered from the
                // exception. unwrapIOException rethrows an underlying I/O failure in its original
                // type.
                parsedMessage = (LibraryMutation) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a failed parse still leaves its
                // partially read fields merged into this builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The builder's own presence mask, with the same bit layout as the message's. buildPartial
         * copies it into each result.
         */
        private int bitField0_;

        /**
         * Holds DocId only until docIdBuilder_ is created. After that it stays null and the nested
         * builder owns the value.
         */
        private com.jalririx.gplayapi.proto.DocId docId_;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.DocId, com.jalririx.gplayapi.proto.DocId.Builder, com.jalririx.gplayapi.proto.DocIdOrBuilder> docIdBuilder_;

        @Override
        public boolean hasDocId() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public com.jalririx.gplayapi.proto.DocId getDocId() {
            // Reads from whichever holder is active. If neither holds a value, it returns the
            // DocId default instance.
            if (docIdBuilder_ == null) {
                return docId_ == null ? com.jalririx.gplayapi.proto.DocId.getDefaultInstance() : docId_;
            } else {
                return docIdBuilder_.getMessage();
            }
        }

        /**
         * Replaces any existing DocId rather than merging. A null value throws before the field is
         * changed.
         */
        public Builder setDocId(com.jalririx.gplayapi.proto.DocId value) {
            if (docIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                docId_ = value;
                onChanged();
            } else {
                docIdBuilder_.setMessage(value);
            }
            // The bit is set on both paths, so hasDocId is true after any successful set.
            bitField0_ |= 0x00000001;
            return this;
        }

        public Builder setDocId(
                com.jalririx.gplayapi.proto.DocId.Builder builderForValue) {
            if (docIdBuilder_ == null) {
                // Takes a snapshot with build(). Later changes to builderForValue do not show up
                // in this builder.
                docId_ = builderForValue.build();
                onChanged();
            } else {
                docIdBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        @SuppressWarnings("Java7ThrowFromFinallyAnalyzer")
        public Builder mergeDocId(com.jalririx.gplayapi.proto.DocId value) {
            if (docIdBuilder_ == null) {
                // All three conditions must hold for a real merge. Otherwise there is nothing
                // worth keeping, and the value is taken directly.
                if (((bitField0_ & 0x00000001) != 0)
                        && docId_ != null
                        && docId_ != com.jalririx.gplayapi.proto.DocId.getDefaultInstance()) {
                    docId_ =
                            com.jalririx.gplayapi.proto.DocId.newBuilder(docId_).mergeFrom(value).buildPartial();
                } else {
                    docId_ = value;
                }
                onChanged();
            } else {
                docIdBuilder_.mergeFrom(value);
            }
            // Even merging into an absent field marks DocId as present.
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears the value and the bit. An existing nested builder is emptied but kept.
         */
        public Builder clearDocId() {
            if (docIdBuilder_ == null) {
                docId_ = null;
                onChanged();
            } else {
                docIdBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public com.jalririx.gplayapi.proto.DocId.Builder getDocIdBuilder() {
            // The bit is set before the builder is returned, so calling this method alone makes
            // DocId present, even if the returned builder is never changed.
            bitField0_ |= 0x00000001;
            onChanged();
            return getDocIdFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.DocIdOrBuilder getDocIdOrBuilder() {
            // Returns a live view without building, which avoids a copy when only reading.
            if (docIdBuilder_ != null) {
                return docIdBuilder_.getMessageOrBuilder();
            } else {
                return docId_ == null ?
                        com.jalririx.gplayapi.proto.DocId.getDefaultInstance() : docId_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.DocId, com.jalririx.gplayapi.proto.DocId.Builder, com.jalririx.gplayapi.proto.DocIdOrBuilder>
        getDocIdFieldBuilder() {
            // Creates the nested builder lazily, seeded with the current DocId and linked to this
            // builder for change notification. From then on, docId_ is cleared and every DocId
            // accessor goes through the nested builder.
            if (docIdBuilder_ == null) {
                docIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.jalririx.gplayapi.proto.DocId, com.jalririx.gplayapi.proto.DocId.Builder, com.jalririx.gplayapi.proto.DocIdOrBuilder>(
                        getDocId(),
                        getParentForChildren(),
                        isClean());
                // Nulling docId_ ensures that only one holder exists, so the plain-field branches
                // are never taken again.
                docId_ = null;
            }
            return docIdBuilder_;
        }

        private int offerType_;

        @Override
        public boolean hasOfferType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public int getOfferType() {
            return offerType_;
        }

        public Builder setOfferType(int value) {
            // Sets the bit along with the value, so setting 0 still makes offerType present and
            // written.
            bitField0_ |= 0x00000002;
            offerType_ = value;
            onChanged();
            return this;
        }

        public Builder clearOfferType() {
            // Returns offerType to absent with value 0. This is different from setOfferType(0),
            // which keeps it present.
            bitField0_ = (bitField0_ & ~0x00000002);
            offerType_ = 0;
            onChanged();
            return this;
        }

        private long documentHash_;

        @Override
        public boolean hasDocumentHash() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public long getDocumentHash() {
            return documentHash_;
        }

        public Builder setDocumentHash(long value) {
            // Setting 0L still marks documentHash present, so it is serialized.
            bitField0_ |= 0x00000004;
            documentHash_ = value;
            onChanged();
            return this;
        }

        public Builder clearDocumentHash() {
            // Makes documentHash absent again and resets it to 0L.
            bitField0_ = (bitField0_ & ~0x00000004);
            documentHash_ = 0L;
            onChanged();
            return this;
        }

        private boolean deleted_;

        @Override
        public boolean hasDeleted() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public boolean getDeleted() {
            return deleted_;
        }

        public Builder setDeleted(boolean value) {
            // Setting false still marks deleted present, so it is written as a 2-byte field.
            bitField0_ |= 0x00000008;
            deleted_ = value;
            onChanged();
            return this;
        }

        public Builder clearDeleted() {
            // Makes deleted absent again and resets it to false.
            bitField0_ = (bitField0_ & ~0x00000008);
            deleted_ = false;
            onChanged();
            return this;
        }

        /**
         * Holds the app details value until appDetailsBuilder_ is created, under the same
         * single-holder rule as docId_.
         */
        private com.jalririx.gplayapi.proto.LibraryAppDetails appDetails_;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibraryAppDetails, com.jalririx.gplayapi.proto.LibraryAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryAppDetailsOrBuilder> appDetailsBuilder_;

        @Override
        public boolean hasAppDetails() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public com.jalririx.gplayapi.proto.LibraryAppDetails getAppDetails() {
            // Reads from whichever holder is active, defaulting to the LibraryAppDetails default
            // instance.
            if (appDetailsBuilder_ == null) {
                return appDetails_ == null ? com.jalririx.gplayapi.proto.LibraryAppDetails.getDefaultInstance() : appDetails_;
            } else {
                return appDetailsBuilder_.getMessage();
            }
        }

        /**
         * Replaces the current value. A null value throws before anything changes.
         */
        public Builder setAppDetails(com.jalririx.gplayapi.proto.LibraryAppDetails value) {
            if (appDetailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appDetails_ = value;
                onChanged();
            } else {
                appDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            return this;
        }

        public Builder setAppDetails(
                com.jalririx.gplayapi.proto.LibraryAppDetails.Builder builderForValue) {
            if (appDetailsBuilder_ == null) {
                // Stores a built snapshot, so later changes to builderForValue do not show up
                // here.
                appDetails_ = builderForValue.build();
                onChanged();
            } else {
                appDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            return this;
        }

        @SuppressWarnings("Java7ThrowFromFinallyAnalyzer")
        public Builder mergeAppDetails(com.jalririx.gplayapi.proto.LibraryAppDetails value) {
            if (appDetailsBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)
                        && appDetails_ != null
                        && appDetails_ != com.jalririx.gplayapi.proto.LibraryAppDetails.getDefaultInstance()) {
                    appDetails_ =
                            com.jalririx.gplayapi.proto.LibraryAppDetails.newBuilder(appDetails_).mergeFrom(value).buildPartial();
                } else {
                    appDetails_ = value;
                }
                onChanged();
            } else {
                appDetailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * Clears the value and bit 0x10. An existing nested builder is emptied but kept.
         */
        public Builder clearAppDetails() {
            if (appDetailsBuilder_ == null) {
                appDetails_ = null;
                onChanged();
            } else {
                appDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000010);
            return this;
        }

        public com.jalririx.gplayapi.proto.LibraryAppDetails.Builder getAppDetailsBuilder() {
            // Marks the field present before handing out the nested builder, even if the caller
            // never changes it.
            bitField0_ |= 0x00000010;
            onChanged();
            return getAppDetailsFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.LibraryAppDetailsOrBuilder getAppDetailsOrBuilder() {
            // Returns a read-only view without building a message.
            if (appDetailsBuilder_ != null) {
                return appDetailsBuilder_.getMessageOrBuilder();
            } else {
                return appDetails_ == null ?
                        com.jalririx.gplayapi.proto.LibraryAppDetails.getDefaultInstance() : appDetails_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibraryAppDetails, com.jalririx.gplayapi.proto.LibraryAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryAppDetailsOrBuilder>
        getAppDetailsFieldBuilder() {
            // Creates the nested builder on first use, seeded with the current value, then drops
            // the plain-field copy.
            if (appDetailsBuilder_ == null) {
                appDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.jalririx.gplayapi.proto.LibraryAppDetails, com.jalririx.gplayapi.proto.LibraryAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryAppDetailsOrBuilder>(
                        getAppDetails(),
                        getParentForChildren(),
                        isClean());
                appDetails_ = null;
            }
            return appDetailsBuilder_;
        }

        /**
         * Holds the subscription details value until subscriptionDetailsBuilder_ is created. Only
         * one of the two holds the value at a time.
         */
        private com.jalririx.gplayapi.proto.LibrarySubscriptionDetails subscriptionDetails_;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibrarySubscriptionDetails, com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder, com.jalririx.gplayapi.proto.LibrarySubscriptionDetailsOrBuilder> subscriptionDetailsBuilder_;

        @Override
        public boolean hasSubscriptionDetails() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public com.jalririx.gplayapi.proto.LibrarySubscriptionDetails getSubscriptionDetails() {
            // Reads from whichever holder is active, defaulting to the LibrarySubscriptionDetails
            // default instance.
            if (subscriptionDetailsBuilder_ == null) {
                return subscriptionDetails_ == null ? com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
            } else {
                return subscriptionDetailsBuilder_.getMessage();
            }
        }

        /**
         * Replaces the current value. A null value throws before the field changes.
         */
        public Builder setSubscriptionDetails(com.jalririx.gplayapi.proto.LibrarySubscriptionDetails value) {
            if (subscriptionDetailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                subscriptionDetails_ = value;
                onChanged();
            } else {
                subscriptionDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        public Builder setSubscriptionDetails(
                com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder builderForValue) {
            if (subscriptionDetailsBuilder_ == null) {
                // Stores a built snapshot of the given builder.
                subscriptionDetails_ = builderForValue.build();
                onChanged();
            } else {
                subscriptionDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        @SuppressWarnings("Java7ThrowFromFinallyAnalyzer")
        public Builder mergeSubscriptionDetails(com.jalririx.gplayapi.proto.LibrarySubscriptionDetails value) {
            if (subscriptionDetailsBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0)
                        && subscriptionDetails_ != null
                        && subscriptionDetails_ != com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.getDefaultInstance()) {
                    subscriptionDetails_ =
                            com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.newBuilder(subscriptionDetails_).mergeFrom(value).buildPartial();
                } else {
                    subscriptionDetails_ = value;
                }
                onChanged();
            } else {
                subscriptionDetailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * Clears the value and bit 0x20, keeping any nested builder but emptying it.
         */
        public Builder clearSubscriptionDetails() {
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetails_ = null;
                onChanged();
            } else {
                subscriptionDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        public com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder getSubscriptionDetailsBuilder() {
            // Marks the field present before returning the nested builder, even if that builder is
            // never changed.
            bitField0_ |= 0x00000020;
            onChanged();
            return getSubscriptionDetailsFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.LibrarySubscriptionDetailsOrBuilder getSubscriptionDetailsOrBuilder() {
            // Returns a read-only view without building a message.
            if (subscriptionDetailsBuilder_ != null) {
                return subscriptionDetailsBuilder_.getMessageOrBuilder();
            } else {
                return subscriptionDetails_ == null ?
                        com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibrarySubscriptionDetails, com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder, com.jalririx.gplayapi.proto.LibrarySubscriptionDetailsOrBuilder>
        getSubscriptionDetailsFieldBuilder() {
            // Creates the nested builder once, seeded with the current value, then nulls the plain
            // field.
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.jalririx.gplayapi.proto.LibrarySubscriptionDetails, com.jalririx.gplayapi.proto.LibrarySubscriptionDetails.Builder, com.jalririx.gplayapi.proto.LibrarySubscriptionDetailsOrBuilder>(
                        getSubscriptionDetails(),
                        getParentForChildren(),
                        isClean());
                subscriptionDetails_ = null;
            }
            return subscriptionDetailsBuilder_;
        }

        /**
         * Holds the in-app details value until inAppDetailsBuilder_ is created. The two never hold
         * the value at the same time.
         */
        private com.jalririx.gplayapi.proto.LibraryInAppDetails inAppDetails_;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibraryInAppDetails, com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryInAppDetailsOrBuilder> inAppDetailsBuilder_;

        @Override
        public boolean hasInAppDetails() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public com.jalririx.gplayapi.proto.LibraryInAppDetails getInAppDetails() {
            // Reads from whichever holder is active, defaulting to the LibraryInAppDetails default
            // instance.
            if (inAppDetailsBuilder_ == null) {
                return inAppDetails_ == null ? com.jalririx.gplayapi.proto.LibraryInAppDetails.getDefaultInstance() : inAppDetails_;
            } else {
                return inAppDetailsBuilder_.getMessage();
            }
        }

        /**
         * Replaces the current value. A null value throws before any change.
         */
        public Builder setInAppDetails(com.jalririx.gplayapi.proto.LibraryInAppDetails value) {
            if (inAppDetailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                inAppDetails_ = value;
                onChanged();
            } else {
                inAppDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        public Builder setInAppDetails(
                com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder builderForValue) {
            if (inAppDetailsBuilder_ == null) {
                // Stores a built snapshot of the given builder.
                inAppDetails_ = builderForValue.build();
                onChanged();
            } else {
                inAppDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        @SuppressWarnings("Java7ThrowFromFinallyAnalyzer")
        public Builder mergeInAppDetails(com.jalririx.gplayapi.proto.LibraryInAppDetails value) {
            if (inAppDetailsBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)
                        && inAppDetails_ != null
                        && inAppDetails_ != com.jalririx.gplayapi.proto.LibraryInAppDetails.getDefaultInstance()) {
                    inAppDetails_ =
                            com.jalririx.gplayapi.proto.LibraryInAppDetails.newBuilder(inAppDetails_).mergeFrom(value).buildPartial();
                } else {
                    inAppDetails_ = value;
                }
                onChanged();
            } else {
                inAppDetailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * Clears the value and bit 0x40, keeping any nested builder but emptying it.
         */
        public Builder clearInAppDetails() {
            if (inAppDetailsBuilder_ == null) {
                inAppDetails_ = null;
                onChanged();
            } else {
                inAppDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        public com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder getInAppDetailsBuilder() {
            // Marks the field present before returning the nested builder, even if that builder is
            // never changed.
            bitField0_ |= 0x00000040;
            onChanged();
            return getInAppDetailsFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.LibraryInAppDetailsOrBuilder getInAppDetailsOrBuilder() {
            // Returns a read-only view without building a message.
            if (inAppDetailsBuilder_ != null) {
                return inAppDetailsBuilder_.getMessageOrBuilder();
            } else {
                return inAppDetails_ == null ?
                        com.jalririx.gplayapi.proto.LibraryInAppDetails.getDefaultInstance() : inAppDetails_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                com.jalririx.gplayapi.proto.LibraryInAppDetails, com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryInAppDetailsOrBuilder>
        getInAppDetailsFieldBuilder() {
            // Creates the nested builder once, seeded with the current value, then nulls the plain
            // field.
            if (inAppDetailsBuilder_ == null) {
                inAppDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.jalririx.gplayapi.proto.LibraryInAppDetails, com.jalririx.gplayapi.proto.LibraryInAppDetails.Builder, com.jalririx.gplayapi.proto.LibraryInAppDetailsOrBuilder>(
                        getInAppDetails(),
                        getParentForChildren(),
                        isClean());
                inAppDetails_ = null;
            }
            return inAppDetailsBuilder_;
        }

        @Override
        public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Replaces every unknown field held by this builder. Delegates to the base class.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields) {
            // Adds to the unknown fields already held. mergeFrom(LibraryMutation) uses this.
            return super.mergeUnknownFields(unknownFields);
        }

    }

    // @@protoc_insertion_point(class_scope:LibraryMutation)
    private static final LibraryMutation DEFAULT_INSTANCE;
    /**
     * Stateless parser shared by every parseFrom overload, parser() and getParserForType(). Direct
     * use of this field is marked deprecated.
     */
    @Deprecated
    public static final com.google.protobuf.Parser<LibraryMutation>
            PARSER = new com.google.protobuf.AbstractParser<LibraryMutation>() {
        @Override
        public LibraryMutation parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Returns whatever was read, without an initialization check. Errors propagate from
            // the constructor with the partial message attached.
            return new LibraryMutation(input, extensionRegistry);
        }
    };

    static {
        // Runs after PARSER is initialized and creates the empty message. newBuilder, toBuilder's
        // shortcut and the mergeFrom early return all compare against this instance by reference.
        DEFAULT_INSTANCE = new LibraryMutation();
    }
}

/*
 * Holds an immutable protocol buffer message with two optional nested-message fields, numbers 1
 * and 7, plus a Builder for making changed copies of it. Bytes reach the private stream
 * constructor through PARSER, which reads tags until the input ends, merges repeated occurrences
 * of a field and keeps unrecognised fields so writeTo emits them again. A bit mask records which
 * fields are present, and getters return the nested type's default instance when a field is unset.
 * The Builder holds each field either as a plain value or as a lazily made nested field builder,
 * and buildPartial copies only present fields and their bits into a new message.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code DocumentDetails}
 */
public final class DocumentDetails extends GeneratedMessageV3 implements DocumentDetailsOrBuilder {
    
    private static final long serialVersionUID = 0L;

    // Use DocumentDetails.newBuilder() to construct.
    private DocumentDetails(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes state such as unknown fields from the builder; buildPartial
        // then assigns the two field values and the presence bits directly on the new object.
        super(builder);
    }

    /**
     * Leaves both fields null and the presence bits at zero, so an object made here reads as
     * empty; it backs DEFAULT_INSTANCE and is the starting point of the parsing constructor.
     */
    private DocumentDetails() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Gives the base class a fresh empty message to fill; the parameter only selects this
        // overload.
        return new DocumentDetails();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds whatever the parsing constructor could not match to field 1 or 7; writeTo writes
        // it back out and equals and hashCode both take it into account.
        return this.unknownFields;
    }

    /**
     * Reads one whole message from the stream; a null registry is rejected before any byte is
     * consumed.
     */
    private DocumentDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects fields with numbers other than 1 and 7 so that nothing read from the input is
        // dropped.
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag packs field number and wire type as number * 8 + type, and 0 marks the end
                // of input. Field 1 with length-delimited type 2 gives 1 * 8 + 2 = 10; field 7
                // gives 7 * 8 + 2 = 58.
                final int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores the field and returns true; a false result,
                        // such as at a group end tag, ends the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        AppDetails.Builder subBuilder = null;
                        // If field 1 already appeared earlier in this stream, the new copy is
                        // merged into the earlier one instead of replacing it, so two occurrences
                        // combine their subfields.
                        if ((bitField0_ & 0x00000001) != 0) {
                            subBuilder = appDetails_.toBuilder();
                        }
                        appDetails_ = input.readMessage(AppDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(appDetails_);
                            appDetails_ = subBuilder.buildPartial();
                        }
                        // The presence bit is set only after the read succeeds, so a first
                        // occurrence that throws leaves hasAppDetails false.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 58: {
                        SubscriptionDetails.Builder subBuilder = null;
                        // Same merge rule as field 1, tracked by bit 0x2.
                        if ((bitField0_ & 0x00000002) != 0) {
                            subBuilder = subscriptionDetails_.toBuilder();
                        }
                        subscriptionDetails_ = input.readMessage(SubscriptionDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(subscriptionDetails_);
                            subscriptionDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message to the error so callers such as
            // Builder.mergeFrom can keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped in the protobuf exception type the parser declares,
            // again carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // fields seen so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // Descriptor shared with the Builder; the reflective methods of the base class read the
        // field layout from it.
        return GooglePlay.internal_static_DocumentDetails_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's field accessors to this class and its Builder on first use; the
        // base class uses this table for reflective get and set.
        return GooglePlay.internal_static_DocumentDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(DocumentDetails.class, DocumentDetails.Builder.class);
    }

    /**
     * Presence bits: 0x1 for field 1 (appDetails_) and 0x2 for field 7 (subscriptionDetails_). A
     * field counts as set only by its bit, not by whether its value is null.
     */
    private int bitField0_;
    /**
     * Also mixed into hashCode; the wire tag 10 is derived from this number.
     */
    public static final int APPDETAILS_FIELD_NUMBER = 1;
    private AppDetails appDetails_;

    @Override
    public boolean hasAppDetails() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public AppDetails getAppDetails() {
        // Never returns null: an unset field yields the nested type's shared default instance, so
        // callers need hasAppDetails to tell unset from empty.
        return appDetails_ == null ? AppDetails.getDefaultInstance() : appDetails_;
    }

    @Override
    public AppDetailsOrBuilder getAppDetailsOrBuilder() {
        // An immutable message has no builder, so the message itself serves as the read-only view.
        return appDetails_ == null ? AppDetails.getDefaultInstance() : appDetails_;
    }

    /**
     * Field number 7, wire tag 58; also mixed into hashCode.
     */
    public static final int SUBSCRIPTIONDETAILS_FIELD_NUMBER = 7;
    private SubscriptionDetails subscriptionDetails_;

    @Override
    public boolean hasSubscriptionDetails() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public SubscriptionDetails getSubscriptionDetails() {
        // Same null-to-default rule as getAppDetails.
        return subscriptionDetails_ == null ? SubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
    }

    @Override
    public SubscriptionDetailsOrBuilder getSubscriptionDetailsOrBuilder() {
        return subscriptionDetails_ == null ? SubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
    }

    /**
     * Cache for isInitialized: -1 unknown, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Nothing in this class stores 0, so the first call records 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Only fields whose presence bit is set are written, field 1 before field 7, then the
        // unknown fields; a set field holding an empty message still writes its tag and a zero
        // length.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeMessage(1, getAppDetails());
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeMessage(7, getSubscriptionDetails());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class; since the message cannot change after
        // construction, the first computed size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x00000001) != 0) {
            // computeMessageSize counts tag, length prefix and body: a 3-byte nested message costs
            // 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeMessageSize(1, getAppDetails());
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputStream.computeMessageSize(7, getSubscriptionDetails());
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
        if (!(obj instanceof DocumentDetails)) {
            // Objects of other types fall back to the base class comparison.
            return super.equals(obj);
        }
        DocumentDetails other = (DocumentDetails) obj;

        // Presence is compared before values, so a field set to an empty message differs from an
        // unset one even though both getters return equal empty messages.
        if (hasAppDetails() != other.hasAppDetails()) {
            return false;
        }
        if (hasAppDetails()) {
            if (!getAppDetails()
                    .equals(other.getAppDetails())) {
                return false;
            }
        }
        if (hasSubscriptionDetails() != other.hasSubscriptionDetails()) {
            return false;
        }
        if (hasSubscriptionDetails()) {
            if (!getSubscriptionDetails()
                    .equals(other.getSubscriptionDetails())) {
                return false;
            }
        }
        // Unknown fields count too, so two messages with the same known fields but different extra
        // bytes are unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that really comes out as 0 is just recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes the descriptor hash, then each present field's number and value hash, then unknown
        // fields, each step with its own prime; int overflow wraps. With no fields set the result
        // is 29 * (19 * 41 + d) + u, where d and u are the descriptor and unknown-field hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAppDetails()) {
            hash = (37 * hash) + APPDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getAppDetails().hashCode();
        }
        if (hasSubscriptionDetails()) {
            hash = (37 * hash) + SUBSCRIPTIONDETAILS_FIELD_NUMBER;
            hash = (53 * hash) + getSubscriptionDetails().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DocumentDetails parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-based overloads hand the input to PARSER and throw
        // InvalidProtocolBufferException for malformed bytes.
        return PARSER.parseFrom(data);
    }

    public static DocumentDetails parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DocumentDetails parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DocumentDetails parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DocumentDetails parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DocumentDetails parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DocumentDetails parseFrom(InputStream input)
            throws IOException {
        // Stream overloads go through parseWithIOException so real read errors surface as
        // IOException rather than the protobuf wrapper.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DocumentDetails parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DocumentDetails parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; returns null if the stream is already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static DocumentDetails parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DocumentDetails parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static DocumentDetails parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, which toBuilder turns into a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DocumentDetails prototype) {
        // Merges the present fields and unknown fields of prototype into a new empty Builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom; any other message is
        // merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message sits inside another builder; the parent is notified of changes
        // made here.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message with its own presence bits; build and buildPartial
     * produce a new message from the current state.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<DocumentDetails.Builder> implements
            DocumentDetailsOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_DocumentDetails_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_DocumentDetails_fieldAccessorTable.ensureFieldAccessorsInitialized(DocumentDetails.class, Builder.class);
        }

        private Builder() {

            // Nested field builders are only created eagerly when the library flag asks for it;
            // otherwise they appear on the first get...Builder call.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);

            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getAppDetailsFieldBuilder();
                getSubscriptionDetailsFieldBuilder();
            }
        }

        @Override
        public DocumentDetails.Builder clear() {
            // super.clear drops unknown fields; each field is then emptied in whichever form it is
            // held, and its presence bit cleared.
            super.clear();
            if (appDetailsBuilder_ == null) {
                appDetails_ = null;
            } else {
                appDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetails_ = null;
            } else {
                subscriptionDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_DocumentDetails_descriptor;
        }

        @Override
        public DocumentDetails getDefaultInstanceForType() {
            return DocumentDetails.getDefaultInstance();
        }

        @Override
        public DocumentDetails build() {
            // isInitialized always returns true for this type, so build behaves like buildPartial
            // and never throws here.
            DocumentDetails result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DocumentDetails buildPartial() {
            // The private constructor takes base state; the field values are set directly on the
            // new message below.
            DocumentDetails result = new DocumentDetails(this);
            // Bits are copied per field, so the message marks present exactly what the builder
            // marked present; a value held without its bit is left out.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                if (appDetailsBuilder_ == null) {
                    result.appDetails_ = appDetails_;
                } else {
                    // A nested builder in use is built now, so the result holds a finished message
                    // rather than a live builder.
                    result.appDetails_ = appDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00000001;
            }
            if ((from_bitField0_ & 0x00000002) != 0) {
                if (subscriptionDetailsBuilder_ == null) {
                    result.subscriptionDetails_ = subscriptionDetails_;
                } else {
                    result.subscriptionDetails_ = subscriptionDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            result.bitField0_ = to_bitField0_;
            // Lets the base builder record that its state was built, which governs when later
            // edits notify a parent builder.
            onBuilt();
            return result;
        }

        @Override
        public DocumentDetails.Builder clone() {
            return super.clone();
        }

        @Override
        public DocumentDetails.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public DocumentDetails.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public DocumentDetails.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public DocumentDetails.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public DocumentDetails.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public DocumentDetails.Builder mergeFrom(Message other) {
            // Messages of this type take the typed path below; others go through the base class's
            // reflective merge.
            if (other instanceof DocumentDetails) {
                return mergeFrom((DocumentDetails) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public DocumentDetails.Builder mergeFrom(DocumentDetails other) {
            // Merging the default instance would change nothing, so it returns early without
            // calling onChanged.
            if (other == DocumentDetails.getDefaultInstance()) {
                return this;
            }
            // Only present fields are merged; a field unset in other never clears one here.
            if (other.hasAppDetails()) {
                mergeAppDetails(other.getAppDetails());
            }
            if (other.hasSubscriptionDetails()) {
                mergeSubscriptionDetails(other.getSubscriptionDetails());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field of this type is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public DocumentDetails.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DocumentDetails parsedMessage = null;
            try {
                // parsePartialFrom skips the required-field check, which has nothing to check for
                // this type anyway.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The part read before the failure is still merged in the finally block, so the
                // builder can end up partly changed; unwrapIOException rethrows the underlying
                // IOException when the failure came from the stream.
                parsedMessage = (DocumentDetails) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        private int bitField0_;

        /**
         * Holds field 1 while no field builder exists; once getAppDetailsFieldBuilder runs, this
         * is null and appDetailsBuilder_ owns the value. Each accessor below checks which form is
         * live.
         */
        private AppDetails appDetails_;
        private com.google.protobuf.SingleFieldBuilderV3<
                AppDetails, AppDetails.Builder, AppDetailsOrBuilder> appDetailsBuilder_;

        public boolean hasAppDetails() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public AppDetails getAppDetails() {
            if (appDetailsBuilder_ == null) {
                return appDetails_ == null ? AppDetails.getDefaultInstance() : appDetails_;
            } else {
                return appDetailsBuilder_.getMessage();
            }
        }

        public DocumentDetails.Builder setAppDetails(AppDetails value) {
            if (appDetailsBuilder_ == null) {
                // A null value is rejected before any state changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                appDetails_ = value;
                onChanged();
            } else {
                appDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        public DocumentDetails.Builder setAppDetails(
                AppDetails.Builder builderForValue) {
            if (appDetailsBuilder_ == null) {
                // build on the nested builder checks it is complete before the value is stored.
                appDetails_ = builderForValue.build();
                onChanged();
            } else {
                appDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        public DocumentDetails.Builder mergeAppDetails(AppDetails value) {
            if (appDetailsBuilder_ == null) {
                // Merges only into a real earlier value; if the field is unset or holds the
                // default instance, value simply replaces it, since merging into an empty message
                // gives the same content.
                if ((bitField0_ & 0x00000001) != 0
                    && appDetails_ != null
                    && appDetails_ != AppDetails.getDefaultInstance()) {
                    appDetails_ = AppDetails.newBuilder(appDetails_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    appDetails_ = value;
                }
                onChanged();
            } else {
                // The field builder performs the same merge on the value it holds.
                appDetailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        public DocumentDetails.Builder clearAppDetails() {
            if (appDetailsBuilder_ == null) {
                appDetails_ = null;
                onChanged();
            } else {
                // The field builder is kept and emptied rather than discarded.
                appDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public AppDetails.Builder getAppDetailsBuilder() {
            // Asking for the nested builder marks the field present even if it is never edited, so
            // build will then write field 1 as an empty message.
            bitField0_ |= 0x00000001;
            onChanged();
            return getAppDetailsFieldBuilder().getBuilder();
        }

        public AppDetailsOrBuilder getAppDetailsOrBuilder() {
            if (appDetailsBuilder_ != null) {
                // Returns the live builder view when one exists, so callers can read values
                // without building.
                return appDetailsBuilder_.getMessageOrBuilder();
            } else {
                return appDetails_ == null ?
                       AppDetails.getDefaultInstance() : appDetails_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                AppDetails, AppDetails.Builder, AppDetailsOrBuilder>
        getAppDetailsFieldBuilder() {
            if (appDetailsBuilder_ == null) {
                // Seeds the field builder with the current value, links it to this builder so
                // nested edits call onChanged here, and passes on whether this builder is clean.
                appDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        AppDetails, AppDetails.Builder, AppDetailsOrBuilder>(
                        getAppDetails(),
                        getParentForChildren(),
                        isClean());
                // From here on the field builder is the only holder of field 1; keeping
                // appDetails_ set as well would let two copies disagree.
                appDetails_ = null;
            }
            return appDetailsBuilder_;
        }

        /**
         * Field 7 below follows the same two-form rule as field 1, with presence bit 0x2.
         */
        private SubscriptionDetails subscriptionDetails_;
        private com.google.protobuf.SingleFieldBuilderV3<
                SubscriptionDetails, SubscriptionDetails.Builder, SubscriptionDetailsOrBuilder> subscriptionDetailsBuilder_;

        public boolean hasSubscriptionDetails() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        public SubscriptionDetails getSubscriptionDetails() {
            if (subscriptionDetailsBuilder_ == null) {
                return subscriptionDetails_ == null ? SubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
            } else {
                return subscriptionDetailsBuilder_.getMessage();
            }
        }

        public DocumentDetails.Builder setSubscriptionDetails(SubscriptionDetails value) {
            if (subscriptionDetailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                subscriptionDetails_ = value;
                onChanged();
            } else {
                subscriptionDetailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        public DocumentDetails.Builder setSubscriptionDetails(
                SubscriptionDetails.Builder builderForValue) {
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetails_ = builderForValue.build();
                onChanged();
            } else {
                subscriptionDetailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        public DocumentDetails.Builder mergeSubscriptionDetails(SubscriptionDetails value) {
            if (subscriptionDetailsBuilder_ == null) {
                // Same replace-or-merge rule as mergeAppDetails.
                if ((bitField0_ & 0x00000002) != 0
                    && subscriptionDetails_ != null
                    && subscriptionDetails_ != SubscriptionDetails.getDefaultInstance()) {
                    subscriptionDetails_ = SubscriptionDetails.newBuilder(subscriptionDetails_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    subscriptionDetails_ = value;
                }
                onChanged();
            } else {
                subscriptionDetailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        public DocumentDetails.Builder clearSubscriptionDetails() {
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetails_ = null;
                onChanged();
            } else {
                subscriptionDetailsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        public SubscriptionDetails.Builder getSubscriptionDetailsBuilder() {
            // As with field 1, requesting the nested builder sets the presence bit.
            bitField0_ |= 0x00000002;
            onChanged();
            return getSubscriptionDetailsFieldBuilder().getBuilder();
        }

        public SubscriptionDetailsOrBuilder getSubscriptionDetailsOrBuilder() {
            if (subscriptionDetailsBuilder_ != null) {
                return subscriptionDetailsBuilder_.getMessageOrBuilder();
            } else {
                return subscriptionDetails_ == null ?
                        SubscriptionDetails.getDefaultInstance() : subscriptionDetails_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                SubscriptionDetails, SubscriptionDetails.Builder, SubscriptionDetailsOrBuilder>
        getSubscriptionDetailsFieldBuilder() {
            if (subscriptionDetailsBuilder_ == null) {
                subscriptionDetailsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        SubscriptionDetails, SubscriptionDetails.Builder, SubscriptionDetailsOrBuilder>(
                        getSubscriptionDetails(),
                        getParentForChildren(),
                        isClean());
                // The field builder becomes the sole holder of field 7.
                subscriptionDetails_ = null;
            }
            return subscriptionDetailsBuilder_;
        }

        @Override
        public final DocumentDetails.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Overridden only to narrow the return type to this Builder so calls can be chained.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final DocumentDetails.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message; toBuilder and mergeFrom compare against it by reference to skip work.
     */
    private static final DocumentDetails DEFAULT_INSTANCE = new DocumentDetails();

    public static DocumentDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Deprecated
    public static final Parser<DocumentDetails> PARSER = new AbstractParser<DocumentDetails>() {
        @Override
        public DocumentDetails parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse creates a fresh message through the stream constructor; partial results
            // reach callers only inside the thrown exception.
            return new DocumentDetails(input, extensionRegistry);
        }
    };

    public static Parser<DocumentDetails> parser() {
        // Returns the same object as PARSER and getParserForType.
        return PARSER;
    }

    @Override
    public Parser<DocumentDetails> getParserForType() {
        return PARSER;
    }

    @Override
    public DocumentDetails getDefaultInstanceForType() {
        // Returns the shared empty message whatever this instance contains.
        return DEFAULT_INSTANCE;
    }
}

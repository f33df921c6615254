/*
 * Models one ownership record as an immutable protobuf message with thirteen optional fields: five
 * int64 values, three booleans, one int32 and four nested messages. The private stream
 * constructor, reached through PARSER, reads tag after tag, stores each known field and sets that
 * field's bit in bitField0_. writeTo, getSerializedSize, equals and hashCode test those same bits,
 * so only present fields are written, counted, compared or hashed. The nested Builder keeps its
 * own fields and bits, and buildPartial copies only the flagged ones. In the builder, each nested
 * message lives either in a plain field or in a lazily made SingleFieldBuilderV3, never both.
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
 * Protobuf type {@code OwnershipInfo}
 */
public final class OwnershipInfo extends GeneratedMessageV3 implements OwnershipInfoOrBuilder {
    /**
     * These are the wire field numbers. They match the numbers passed to writeTo and the tags
     * decoded in the stream constructor. They run from 1 to 12 and then jump to 14, so changing
     * one here means changing the matching write call and parse case too.
     */
    public static final int AUTORENEWING_FIELD_NUMBER = 3;
    public static final int DEVELOPERPURCHASEINFO_FIELD_NUMBER = 6;
    public static final int GROUPLICENSEINFO_FIELD_NUMBER = 10;
    public static final int HIDDEN_FIELD_NUMBER = 8;
    public static final int INITIATIONTIMESTAMP_FIELD_NUMBER = 1;
    public static final int LIBRARYEXPIRATIONTIMESTAMP_FIELD_NUMBER = 14;
    public static final int LICENSEDDOCUMENTINFO_FIELD_NUMBER = 11;
    public static final int POSTDELIVERYREFUNDWINDOWMILLIS_FIELD_NUMBER = 5;
    public static final int PREORDERED_FIELD_NUMBER = 7;
    public static final int QUANTITY_FIELD_NUMBER = 12;
    public static final int REFUNDTIMEOUTTIMESTAMP_FIELD_NUMBER = 4;
    public static final int RENTALTERMS_FIELD_NUMBER = 9;
    public static final int VALIDUNTILTIMESTAMP_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0;
    private boolean autoRenewing_;
    /**
     * Holds one presence bit per field, in declaration order: value 1 for field 1, up to 2048 for
     * field 12, then 4096 for field 14. A getter alone cannot tell an explicit zero from an absent
     * field, but this mask can. Example: a message holding only quantity and rentalTerms has 2048
     * + 256 = 2304 here.
     */
    private int bitField0_;
    /**
     * Nested message fields stay null until they are parsed or copied in by buildPartial. The
     * public getters turn null into the type's default instance, so callers never receive null
     * from them.
     */
    private SignedData developerPurchaseInfo_;
    private GroupLicenseInfo groupLicenseInfo_;
    private boolean hidden_;
    private long initiationTimestamp_;
    private long libraryExpirationTimestamp_;
    private LicensedDocumentInfo licensedDocumentInfo_;
    /**
     * Caches the result of isInitialized. -1 means not yet checked, 1 means initialized and 0
     * means not initialized. Both private constructors start it at -1.
     */
    private byte memoizedIsInitialized;
    private long postDeliveryRefundWindowMillis_;
    private boolean preOrdered_;
    private int quantity_;
    private long refundTimeoutTimestamp_;
    private RentalTerms rentalTerms_;
    private long validUntilTimestamp_;
    /**
     * Shared empty message with no bits set and no unknown fields. getDefaultInstance returns it
     * and newBuilder starts from it. toBuilder and the builder's typed mergeFrom compare against
     * it by identity so they can skip needless work.
     */
    private static final OwnershipInfo DEFAULT_INSTANCE = new OwnershipInfo();

    /**
     * Decodes bytes by running the private stream constructor. parsePartialFrom returns the
     * message without an initialization check. A decoding failure carries the partly filled
     * message on its exception. The static parser() and getParserForType hand out this same
     * instance.
     */
    @Deprecated
    public static final Parser<OwnershipInfo> PARSER = new AbstractParser<OwnershipInfo>() {
        @Override // com.google.protobuf.Parser
        public OwnershipInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new OwnershipInfo(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Protobuf type {@code OwnershipInfo}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OwnershipInfoOrBuilder {
        private boolean autoRenewing_;
        /**
         * Uses the same presence-bit layout as the message's bitField0_. buildPartial carries it
         * over bit for bit, so every mask used in the builder must agree with the one the message
         * tests for the same field.
         */
        private int bitField0_;
        /**
         * For each nested message, either this field builder or the plain field beside it holds
         * the value. Once the field builder exists, the plain field is set to null and every later
         * read, write, merge and clear goes through the builder.
         */
        private SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder_;
        private SignedData developerPurchaseInfo_;
        private SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder_;
        private GroupLicenseInfo groupLicenseInfo_;
        private boolean hidden_;
        private long initiationTimestamp_;
        private long libraryExpirationTimestamp_;
        private SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder_;
        private LicensedDocumentInfo licensedDocumentInfo_;
        private long postDeliveryRefundWindowMillis_;
        private boolean preOrdered_;
        private int quantity_;
        private long refundTimeoutTimestamp_;
        private SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder_;
        private RentalTerms rentalTerms_;
        private long validUntilTimestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_OwnershipInfo_descriptor;
        }

        /**
         * Binds descriptor-based access, used by setField, clearField and the other reflective
         * calls, to this builder. ensureFieldAccessorsInitialized prepares the shared accessor
         * table for both the message class and the Builder class.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_OwnershipInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(OwnershipInfo.class, Builder.class);
        }

        /**
         * Used by toBuilder and therefore by newBuilder. The builder has no parent builder to
         * report changes to.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Links this builder to an enclosing builder through the given parent. Changes signalled
         * with onChanged can then reach that parent when this message is edited as a nested field
         * of another message.
         */
        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is on, creates all four nested field
         * builders up front, so nested values always live in field builders. Otherwise each field
         * builder is made only on first request.
         */
        private void maybeForceBuilderInitialization() {
            if (OwnershipInfo.alwaysUseFieldBuilders) {
                getDeveloperPurchaseInfoFieldBuilder();
                getRentalTermsFieldBuilder();
                getGroupLicenseInfoFieldBuilder();
                getLicensedDocumentInfoFieldBuilder();
            }
        }

        /**
         * Resets every field to its default and clears its presence bit, leaving the builder like
         * a fresh one. Each mask is the complement of the field's bit: -2 is ~1, -33 is ~32 and
         * -4097 is ~4096, so only that one bit drops.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.MessageLite.Builder
        public Builder clear() {
            // Runs first so the base builder resets its own state, such as the unknown fields,
            // before the typed fields are zeroed.
            super.clear();
            this.initiationTimestamp_ = 0L;
            this.bitField0_ &= -2;
            this.validUntilTimestamp_ = 0L;
            this.bitField0_ &= -3;
            this.autoRenewing_ = false;
            this.bitField0_ &= -5;
            this.refundTimeoutTimestamp_ = 0L;
            this.bitField0_ &= -9;
            this.postDeliveryRefundWindowMillis_ = 0L;
            this.bitField0_ &= -17;
            // If a field builder already owns the nested value, the value is cleared inside that
            // builder, which stays in place. Otherwise the plain field just goes back to null.
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                this.developerPurchaseInfo_ = null;
            } else {
                developerPurchaseInfoBuilder.clear();
            }
            this.bitField0_ &= -33;
            this.preOrdered_ = false;
            this.bitField0_ &= -65;
            this.hidden_ = false;
            this.bitField0_ &= -129;
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                this.rentalTerms_ = null;
            } else {
                rentalTermsBuilder.clear();
            }
            this.bitField0_ &= -257;
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder == null) {
                this.groupLicenseInfo_ = null;
            } else {
                groupLicenseInfoBuilder.clear();
            }
            this.bitField0_ &= -513;
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder == null) {
                this.licensedDocumentInfo_ = null;
            } else {
                licensedDocumentInfoBuilder.clear();
            }
            this.bitField0_ &= -1025;
            this.quantity_ = 0;
            this.bitField0_ &= -2049;
            this.libraryExpirationTimestamp_ = 0L;
            this.bitField0_ &= -4097;
            return this;
        }

        @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageOrBuilder
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_OwnershipInfo_descriptor;
        }

        @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder, com.google.protobuf.MessageOrBuilder
        public OwnershipInfo getDefaultInstanceForType() {
            return OwnershipInfo.getDefaultInstance();
        }

        /**
         * Builds through buildPartial and then asks the result whether it is initialized. If it is
         * not, it throws the library's uninitialized-message exception. The message's own
         * isInitialized, further down, returns true once computed.
         */
        @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
        public OwnershipInfo build() {
            OwnershipInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException((Message) result);
        }

        /**
         * Creates the message with the builder-taking constructor and copies only the fields whose
         * builder bit is set, collecting a fresh mask as it goes. Example: builder bits 33 (1 +
         * 32) copy initiationTimestamp_ and developerPurchaseInfo_ and give the message bits 33.
         * Every other field keeps its Java default of 0, false or null.
         */
        @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
        public OwnershipInfo buildPartial() {
            OwnershipInfo ownershipInfo = new OwnershipInfo(this);
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
            if ((fromBitField0 & 1) != 0) {
                ownershipInfo.initiationTimestamp_ = this.initiationTimestamp_;
                toBitField0 |= 1;
            }
            if ((fromBitField0 & 2) != 0) {
                ownershipInfo.validUntilTimestamp_ = this.validUntilTimestamp_;
                toBitField0 |= 2;
            }
            if ((fromBitField0 & 4) != 0) {
                ownershipInfo.autoRenewing_ = this.autoRenewing_;
                toBitField0 |= 4;
            }
            if ((fromBitField0 & 8) != 0) {
                ownershipInfo.refundTimeoutTimestamp_ = this.refundTimeoutTimestamp_;
                toBitField0 |= 8;
            }
            if ((fromBitField0 & 16) != 0) {
                ownershipInfo.postDeliveryRefundWindowMillis_ = this.postDeliveryRefundWindowMillis_;
                toBitField0 |= 16;
            }
            if ((fromBitField0 & 32) != 0) {
                // A nested value comes from the field builder's build() when one exists. Otherwise
                // the plain field's reference is carried across as it is.
                SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
                if (developerPurchaseInfoBuilder == null) {
                    ownershipInfo.developerPurchaseInfo_ = this.developerPurchaseInfo_;
                } else {
                    ownershipInfo.developerPurchaseInfo_ = developerPurchaseInfoBuilder.build();
                }
                toBitField0 |= 32;
            }
            if ((fromBitField0 & 64) != 0) {
                ownershipInfo.preOrdered_ = this.preOrdered_;
                toBitField0 |= 64;
            }
            if ((fromBitField0 & 128) != 0) {
                ownershipInfo.hidden_ = this.hidden_;
                toBitField0 |= 128;
            }
            if ((fromBitField0 & 256) != 0) {
                SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
                if (rentalTermsBuilder == null) {
                    ownershipInfo.rentalTerms_ = this.rentalTerms_;
                } else {
                    ownershipInfo.rentalTerms_ = rentalTermsBuilder.build();
                }
                toBitField0 |= 256;
            }
            if ((fromBitField0 & 512) != 0) {
                SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
                if (groupLicenseInfoBuilder == null) {
                    ownershipInfo.groupLicenseInfo_ = this.groupLicenseInfo_;
                } else {
                    ownershipInfo.groupLicenseInfo_ = groupLicenseInfoBuilder.build();
                }
                toBitField0 |= 512;
            }
            if ((fromBitField0 & 1024) != 0) {
                SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
                if (licensedDocumentInfoBuilder == null) {
                    ownershipInfo.licensedDocumentInfo_ = this.licensedDocumentInfo_;
                } else {
                    ownershipInfo.licensedDocumentInfo_ = licensedDocumentInfoBuilder.build();
                }
                toBitField0 |= 1024;
            }
            if ((fromBitField0 & 2048) != 0) {
                ownershipInfo.quantity_ = this.quantity_;
                toBitField0 |= 2048;
            }
            if ((fromBitField0 & 4096) != 0) {
                ownershipInfo.libraryExpirationTimestamp_ = this.libraryExpirationTimestamp_;
                toBitField0 |= 4096;
            }
            // The message ends up with exactly the builder's present set. Fields never set stay
            // absent rather than explicitly zero, so they are neither serialized nor compared.
            ownershipInfo.bitField0_ = toBitField0;
            onBuilt();
            return ownershipInfo;
        }

        /**
         * Delegates to the base builder's clone and only narrows the return type to Builder, so
         * calls chain without casts.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder
        public Builder clone() {
            return (Builder) super.clone();
        }

        /**
         * This and the descriptor-based methods below defer to the base builder, which uses the
         * accessor table. Each one only narrows the return type to Builder for chaining.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.Message.Builder
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.setField(fieldDescriptor, obj);
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.Message.Builder
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return (Builder) super.clearField(fieldDescriptor);
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.Message.Builder
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return (Builder) super.clearOneof(oneofDescriptor);
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.Message.Builder
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return (Builder) super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.Message.Builder
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return (Builder) super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Takes the typed field-by-field path when given another OwnershipInfo. Any other message
         * type goes to the base builder's descriptor-driven merge.
         */
        @Override // com.google.protobuf.Message.Builder, com.google.protobuf.MessageLite.Builder
        public Builder mergeFrom(Message message) {
            if (message instanceof OwnershipInfo) {
                return mergeFrom((OwnershipInfo) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Merges another message into this builder. Each scalar present in the source overwrites
         * the value here, each nested message present is merged through its merge method, and
         * absent fields leave this builder unchanged. Example: a builder with quantity 3 and
         * hidden true, merged with a source holding only quantity 5, ends with quantity 5 and
         * hidden still true.
         */
        public Builder mergeFrom(OwnershipInfo ownershipInfo) {
            // The shared empty instance has no bits set and no unknown fields, so merging it would
            // change nothing. Returning early also avoids an extra onChanged.
            if (ownershipInfo == OwnershipInfo.getDefaultInstance()) {
                return this;
            }
            if (ownershipInfo.hasInitiationTimestamp()) {
                setInitiationTimestamp(ownershipInfo.getInitiationTimestamp());
            }
            if (ownershipInfo.hasValidUntilTimestamp()) {
                setValidUntilTimestamp(ownershipInfo.getValidUntilTimestamp());
            }
            if (ownershipInfo.hasAutoRenewing()) {
                setAutoRenewing(ownershipInfo.getAutoRenewing());
            }
            if (ownershipInfo.hasRefundTimeoutTimestamp()) {
                setRefundTimeoutTimestamp(ownershipInfo.getRefundTimeoutTimestamp());
            }
            if (ownershipInfo.hasPostDeliveryRefundWindowMillis()) {
                setPostDeliveryRefundWindowMillis(ownershipInfo.getPostDeliveryRefundWindowMillis());
            }
            if (ownershipInfo.hasDeveloperPurchaseInfo()) {
                mergeDeveloperPurchaseInfo(ownershipInfo.getDeveloperPurchaseInfo());
            }
            if (ownershipInfo.hasPreOrdered()) {
                setPreOrdered(ownershipInfo.getPreOrdered());
            }
            if (ownershipInfo.hasHidden()) {
                setHidden(ownershipInfo.getHidden());
            }
            if (ownershipInfo.hasRentalTerms()) {
                mergeRentalTerms(ownershipInfo.getRentalTerms());
            }
            if (ownershipInfo.hasGroupLicenseInfo()) {
                mergeGroupLicenseInfo(ownershipInfo.getGroupLicenseInfo());
            }
            if (ownershipInfo.hasLicensedDocumentInfo()) {
                mergeLicensedDocumentInfo(ownershipInfo.getLicensedDocumentInfo());
            }
            if (ownershipInfo.hasQuantity()) {
                setQuantity(ownershipInfo.getQuantity());
            }
            if (ownershipInfo.hasLibraryExpirationTimestamp()) {
                setLibraryExpirationTimestamp(ownershipInfo.getLibraryExpirationTimestamp());
            }
            // Unknown fields from the source are merged as well, so tags this type does not
            // recognize survive a copy or a merge.
            mergeUnknownFields(ownershipInfo.unknownFields);
            // Each setter and merge call above has already signalled a change. This final call
            // covers the case where only unknown fields were merged.
            onChanged();
            return this;
        }

        /**
         * Parses a whole OwnershipInfo from the stream before merging it, so fields are applied as
         * one unit. If parsing fails, the finally block still merges the partial message taken
         * from the exception, and then the error propagates.
         */
        @Override // com.google.protobuf.AbstractMessage.Builder, com.google.protobuf.AbstractMessageLite.Builder, com.google.protobuf.MessageLite.Builder
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            OwnershipInfo parsedMessage = null;
            try {
                parsedMessage = OwnershipInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (OwnershipInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse failure
                // wrapped one. Otherwise it rethrows the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Returns true once the field has been set, merged or parsed, even when the value is 0.
         * getInitiationTimestamp returns 0 both when the field is absent and when it holds 0, so
         * this check is the only way to tell them apart.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasInitiationTimestamp() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public long getInitiationTimestamp() {
            return this.initiationTimestamp_;
        }

        /**
         * Accepts any long with no range check. It sets the bit as well as the value, so
         * hasInitiationTimestamp becomes true even for 0, and onChanged then signals the change.
         */
        public Builder setInitiationTimestamp(long initiationTimestamp) {
            this.bitField0_ |= 1;
            this.initiationTimestamp_ = initiationTimestamp;
            onChanged();
            return this;
        }

        /**
         * Drops bit 1 with mask -2 (~1) and restores 0, so buildPartial no longer copies the field
         * and writeTo skips it.
         */
        public Builder clearInitiationTimestamp() {
            this.bitField0_ &= -2;
            this.initiationTimestamp_ = 0L;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasValidUntilTimestamp() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public long getValidUntilTimestamp() {
            return this.validUntilTimestamp_;
        }

        /**
         * Sets bit 2 before storing the value. buildPartial later copies the value only because
         * that bit is set.
         */
        public Builder setValidUntilTimestamp(long validUntilTimestamp) {
            this.bitField0_ |= 2;
            this.validUntilTimestamp_ = validUntilTimestamp;
            onChanged();
            return this;
        }

        public Builder clearValidUntilTimestamp() {
            this.bitField0_ &= -3;
            this.validUntilTimestamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Presence is tracked apart from the value. setAutoRenewing(false) makes this return true
         * while getAutoRenewing stays false, and the message then writes field 3 as false.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasAutoRenewing() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean getAutoRenewing() {
            return this.autoRenewing_;
        }

        public Builder setAutoRenewing(boolean autoRenewing) {
            this.bitField0_ |= 4;
            this.autoRenewing_ = autoRenewing;
            onChanged();
            return this;
        }

        /**
         * Mask -5 is ~4. The value returns to false and the field leaves the present set.
         */
        public Builder clearAutoRenewing() {
            this.bitField0_ &= -5;
            this.autoRenewing_ = false;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasRefundTimeoutTimestamp() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public long getRefundTimeoutTimestamp() {
            return this.refundTimeoutTimestamp_;
        }

        /**
         * Stores negative values as given. Like every int64 field here, a negative value costs ten
         * varint bytes on the wire.
         */
        public Builder setRefundTimeoutTimestamp(long refundTimeoutTimestamp) {
            this.bitField0_ |= 8;
            this.refundTimeoutTimestamp_ = refundTimeoutTimestamp;
            onChanged();
            return this;
        }

        public Builder clearRefundTimeoutTimestamp() {
            this.bitField0_ &= -9;
            this.refundTimeoutTimestamp_ = 0L;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasPostDeliveryRefundWindowMillis() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public long getPostDeliveryRefundWindowMillis() {
            return this.postDeliveryRefundWindowMillis_;
        }

        /**
         * The value is stored as a plain long. This class applies no unit conversion or bounds of
         * its own.
         */
        public Builder setPostDeliveryRefundWindowMillis(long postDeliveryRefundWindowMillis) {
            this.bitField0_ |= 16;
            this.postDeliveryRefundWindowMillis_ = postDeliveryRefundWindowMillis;
            onChanged();
            return this;
        }

        public Builder clearPostDeliveryRefundWindowMillis() {
            this.bitField0_ &= -17;
            this.postDeliveryRefundWindowMillis_ = 0L;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasDeveloperPurchaseInfo() {
            return (this.bitField0_ & 32) != 0;
        }

        /**
         * Reads from the field builder when one exists. Otherwise it returns the plain field, or
         * SignedData's default instance when that field is null, so the result is never null even
         * while hasDeveloperPurchaseInfo is false.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public SignedData getDeveloperPurchaseInfo() {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                SignedData signedData = this.developerPurchaseInfo_;
                return signedData == null ? SignedData.getDefaultInstance() : signedData;
            }
            return developerPurchaseInfoBuilder.getMessage();
        }

        /**
         * Replaces the nested value. On the plain-field path, a null argument throws
         * NullPointerException before any state changes. When a field builder exists, the value
         * goes to its setMessage instead. Bit 32 is set on both paths.
         */
        public Builder setDeveloperPurchaseInfo(SignedData signedData) {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                if (signedData == null) {
                    throw new NullPointerException();
                }
                this.developerPurchaseInfo_ = signedData;
                onChanged();
            } else {
                developerPurchaseInfoBuilder.setMessage(signedData);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Snapshots the given builder with build() at call time. Later edits to that builder do
         * not reach this one.
         */
        public Builder setDeveloperPurchaseInfo(SignedData.Builder builder) {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                this.developerPurchaseInfo_ = builder.build();
                onChanged();
            } else {
                developerPurchaseInfoBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Merges into the existing value only when bit 32 is set and the stored message is neither
         * null nor SignedData's shared default. Otherwise the argument becomes the value as it is.
         * Example: with nothing set, merging X stores X itself. With Y already set, the result is
         * Y overlaid by the fields present in X.
         */
        public Builder mergeDeveloperPurchaseInfo(SignedData signedData) {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                SignedData current = this.developerPurchaseInfo_;
                if ((this.bitField0_ & 32) != 0 && current != null && current != SignedData.getDefaultInstance()) {
                    this.developerPurchaseInfo_ = SignedData.newBuilder(this.developerPurchaseInfo_).mergeFrom(signedData).buildPartial();
                } else {
                    this.developerPurchaseInfo_ = signedData;
                }
                onChanged();
            } else {
                developerPurchaseInfoBuilder.mergeFrom(signedData);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Drops the nested value and clears bit 32 with mask -33. An existing field builder is
         * emptied but kept.
         */
        public Builder clearDeveloperPurchaseInfo() {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder == null) {
                this.developerPurchaseInfo_ = null;
                onChanged();
            } else {
                developerPurchaseInfoBuilder.clear();
            }
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Returns a mutable builder for the nested value and marks the field present at once, even
         * if the caller never edits it. A builder fetched but left untouched therefore still
         * serializes an empty nested message. The first call switches this field into
         * field-builder mode.
         */
        public SignedData.Builder getDeveloperPurchaseInfoBuilder() {
            this.bitField0_ |= 32;
            onChanged();
            return getDeveloperPurchaseInfoFieldBuilder().getBuilder();
        }

        /**
         * Prefers the field builder's live view when one exists, which avoids building a message.
         * Otherwise it behaves like getDeveloperPurchaseInfo.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public SignedDataOrBuilder getDeveloperPurchaseInfoOrBuilder() {
            SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> developerPurchaseInfoBuilder = this.developerPurchaseInfoBuilder_;
            if (developerPurchaseInfoBuilder != null) {
                return developerPurchaseInfoBuilder.getMessageOrBuilder();
            }
            SignedData signedData = this.developerPurchaseInfo_;
            return signedData == null ? SignedData.getDefaultInstance() : signedData;
        }

        /**
         * Creates the field builder on first use. It seeds the builder with the current value or
         * the default, the parent link and the clean flag. It then nulls the plain field, so the
         * builder becomes the single owner of the value from then on.
         */
        private SingleFieldBuilderV3<SignedData, SignedData.Builder, SignedDataOrBuilder> getDeveloperPurchaseInfoFieldBuilder() {
            if (this.developerPurchaseInfoBuilder_ == null) {
                this.developerPurchaseInfoBuilder_ = new SingleFieldBuilderV3<>(getDeveloperPurchaseInfo(), getParentForChildren(), isClean());
                this.developerPurchaseInfo_ = null;
            }
            return this.developerPurchaseInfoBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasPreOrdered() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean getPreOrdered() {
            return this.preOrdered_;
        }

        public Builder setPreOrdered(boolean preOrdered) {
            this.bitField0_ |= 64;
            this.preOrdered_ = preOrdered;
            onChanged();
            return this;
        }

        public Builder clearPreOrdered() {
            this.bitField0_ &= -65;
            this.preOrdered_ = false;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasHidden() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean getHidden() {
            return this.hidden_;
        }

        public Builder setHidden(boolean hidden) {
            this.bitField0_ |= 128;
            this.hidden_ = hidden;
            onChanged();
            return this;
        }

        public Builder clearHidden() {
            this.bitField0_ &= -129;
            this.hidden_ = false;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasRentalTerms() {
            return (this.bitField0_ & 256) != 0;
        }

        /**
         * Uses the same three-step lookup as the other nested getters: the field builder first,
         * then the plain field, then RentalTerms' default instance.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public RentalTerms getRentalTerms() {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                RentalTerms rentalTerms = this.rentalTerms_;
                return rentalTerms == null ? RentalTerms.getDefaultInstance() : rentalTerms;
            }
            return rentalTermsBuilder.getMessage();
        }

        /**
         * Rejects null only on the plain-field path. Bit 256 is set whichever path runs.
         */
        public Builder setRentalTerms(RentalTerms rentalTerms) {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                if (rentalTerms == null) {
                    throw new NullPointerException();
                }
                this.rentalTerms_ = rentalTerms;
                onChanged();
            } else {
                rentalTermsBuilder.setMessage(rentalTerms);
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * Builds the given builder immediately, so the stored value is a snapshot taken at this
         * call.
         */
        public Builder setRentalTerms(RentalTerms.Builder builder) {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                this.rentalTerms_ = builder.build();
                onChanged();
            } else {
                rentalTermsBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * Presence here is bit 256. A stored value is combined with the argument through
         * RentalTerms.newBuilder(...).mergeFrom(...).buildPartial(). Otherwise, for example when
         * the field was cleared or never set, the argument is stored directly.
         */
        public Builder mergeRentalTerms(RentalTerms rentalTerms) {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                RentalTerms current = this.rentalTerms_;
                if ((this.bitField0_ & 256) != 0 && current != null && current != RentalTerms.getDefaultInstance()) {
                    this.rentalTerms_ = RentalTerms.newBuilder(this.rentalTerms_).mergeFrom(rentalTerms).buildPartial();
                } else {
                    this.rentalTerms_ = rentalTerms;
                }
                onChanged();
            } else {
                rentalTermsBuilder.mergeFrom(rentalTerms);
            }
            this.bitField0_ |= 256;
            return this;
        }

        /**
         * Mask -257 is ~256. An existing field builder is cleared rather than discarded.
         */
        public Builder clearRentalTerms() {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder == null) {
                this.rentalTerms_ = null;
                onChanged();
            } else {
                rentalTermsBuilder.clear();
            }
            this.bitField0_ &= -257;
            return this;
        }

        /**
         * Marks bit 256 before handing out the nested builder, so the rental terms count as
         * present from this call onward.
         */
        public RentalTerms.Builder getRentalTermsBuilder() {
            this.bitField0_ |= 256;
            onChanged();
            return getRentalTermsFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's view when it exists, so pending edits are visible without a
         * build.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public RentalTermsOrBuilder getRentalTermsOrBuilder() {
            SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder = this.rentalTermsBuilder_;
            if (rentalTermsBuilder != null) {
                return rentalTermsBuilder.getMessageOrBuilder();
            }
            RentalTerms rentalTerms = this.rentalTerms_;
            return rentalTerms == null ? RentalTerms.getDefaultInstance() : rentalTerms;
        }

        /**
         * Created lazily. After it is made, rentalTerms_ stays null for the rest of this builder's
         * life.
         */
        private SingleFieldBuilderV3<RentalTerms, RentalTerms.Builder, RentalTermsOrBuilder> getRentalTermsFieldBuilder() {
            if (this.rentalTermsBuilder_ == null) {
                this.rentalTermsBuilder_ = new SingleFieldBuilderV3<>(getRentalTerms(), getParentForChildren(), isClean());
                this.rentalTerms_ = null;
            }
            return this.rentalTermsBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasGroupLicenseInfo() {
            return (this.bitField0_ & 512) != 0;
        }

        /**
         * Never returns null. An unset value reads as GroupLicenseInfo's default instance.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public GroupLicenseInfo getGroupLicenseInfo() {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder == null) {
                GroupLicenseInfo groupLicenseInfo = this.groupLicenseInfo_;
                if (groupLicenseInfo == null) {
                    return GroupLicenseInfo.getDefaultInstance();
                }
                return groupLicenseInfo;
            }
            return groupLicenseInfoBuilder.getMessage();
        }

        /**
         * Tests for the field builder first, the reverse order of the two setters above, but the
         * outcome matches them. A null argument throws NullPointerException on the plain-field
         * path, and bit 512 is set either way.
         */
        public Builder setGroupLicenseInfo(GroupLicenseInfo groupLicenseInfo) {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder != null) {
                groupLicenseInfoBuilder.setMessage(groupLicenseInfo);
            } else {
                if (groupLicenseInfo == null) {
                    throw new NullPointerException();
                }
                this.groupLicenseInfo_ = groupLicenseInfo;
                onChanged();
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Stores a snapshot built from the given builder. Later changes to that builder are not
         * seen here.
         */
        public Builder setGroupLicenseInfo(GroupLicenseInfo.Builder builder) {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder == null) {
                this.groupLicenseInfo_ = builder.build();
                onChanged();
            } else {
                groupLicenseInfoBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Combines with the stored value only when bit 512 is set and that value is neither null
         * nor the shared default. Otherwise the argument replaces it.
         */
        public Builder mergeGroupLicenseInfo(GroupLicenseInfo groupLicenseInfo) {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder == null) {
                GroupLicenseInfo current = this.groupLicenseInfo_;
                if ((this.bitField0_ & 512) != 0 && current != null && current != GroupLicenseInfo.getDefaultInstance()) {
                    this.groupLicenseInfo_ = GroupLicenseInfo.newBuilder(this.groupLicenseInfo_).mergeFrom(groupLicenseInfo).buildPartial();
                } else {
                    this.groupLicenseInfo_ = groupLicenseInfo;
                }
                onChanged();
            } else {
                groupLicenseInfoBuilder.mergeFrom(groupLicenseInfo);
            }
            this.bitField0_ |= 512;
            return this;
        }

        /**
         * Mask -513 is ~512. It clears the value in whichever place currently holds it.
         */
        public Builder clearGroupLicenseInfo() {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder == null) {
                this.groupLicenseInfo_ = null;
                onChanged();
            } else {
                groupLicenseInfoBuilder.clear();
            }
            this.bitField0_ &= -513;
            return this;
        }

        /**
         * Marks bit 512 and switches the field into field-builder mode before returning the nested
         * builder.
         */
        public GroupLicenseInfo.Builder getGroupLicenseInfoBuilder() {
            this.bitField0_ |= 512;
            onChanged();
            return getGroupLicenseInfoFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's live view when one exists; otherwise the stored message or
         * the shared default.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public GroupLicenseInfoOrBuilder getGroupLicenseInfoOrBuilder() {
            SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> groupLicenseInfoBuilder = this.groupLicenseInfoBuilder_;
            if (groupLicenseInfoBuilder != null) {
                return groupLicenseInfoBuilder.getMessageOrBuilder();
            }
            GroupLicenseInfo groupLicenseInfo = this.groupLicenseInfo_;
            if (groupLicenseInfo == null) {
                return GroupLicenseInfo.getDefaultInstance();
            }
            return groupLicenseInfo;
        }

        /**
         * On first use it copies the current value or the default into a new field builder and
         * then releases the plain field.
         */
        private SingleFieldBuilderV3<GroupLicenseInfo, GroupLicenseInfo.Builder, GroupLicenseInfoOrBuilder> getGroupLicenseInfoFieldBuilder() {
            if (this.groupLicenseInfoBuilder_ == null) {
                this.groupLicenseInfoBuilder_ = new SingleFieldBuilderV3<>(getGroupLicenseInfo(), getParentForChildren(), isClean());
                this.groupLicenseInfo_ = null;
            }
            return this.groupLicenseInfoBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasLicensedDocumentInfo() {
            return (this.bitField0_ & 1024) != 0;
        }

        /**
         * Never returns null. An unset value reads as LicensedDocumentInfo's default instance.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public LicensedDocumentInfo getLicensedDocumentInfo() {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder == null) {
                LicensedDocumentInfo licensedDocumentInfo = this.licensedDocumentInfo_;
                if (licensedDocumentInfo == null) {
                    return LicensedDocumentInfo.getDefaultInstance();
                }
                return licensedDocumentInfo;
            }
            return licensedDocumentInfoBuilder.getMessage();
        }

        /**
         * Throws NullPointerException for null only when no field builder exists. Bit 1024 is set
         * on both paths.
         */
        public Builder setLicensedDocumentInfo(LicensedDocumentInfo licensedDocumentInfo) {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder != null) {
                licensedDocumentInfoBuilder.setMessage(licensedDocumentInfo);
            } else {
                if (licensedDocumentInfo == null) {
                    throw new NullPointerException();
                }
                this.licensedDocumentInfo_ = licensedDocumentInfo;
                onChanged();
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Takes a snapshot through build(), so the caller's builder stays independent of this one.
         */
        public Builder setLicensedDocumentInfo(LicensedDocumentInfo.Builder builder) {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder == null) {
                this.licensedDocumentInfo_ = builder.build();
                onChanged();
            } else {
                licensedDocumentInfoBuilder.setMessage(builder.build());
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Merges only when bit 1024 is set and the stored value is neither null nor the shared
         * default. Example: after clearLicensedDocumentInfo, a merge simply stores its argument.
         */
        public Builder mergeLicensedDocumentInfo(LicensedDocumentInfo licensedDocumentInfo) {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder == null) {
                LicensedDocumentInfo current = this.licensedDocumentInfo_;
                if ((this.bitField0_ & 1024) != 0 && current != null && current != LicensedDocumentInfo.getDefaultInstance()) {
                    this.licensedDocumentInfo_ = LicensedDocumentInfo.newBuilder(this.licensedDocumentInfo_).mergeFrom(licensedDocumentInfo).buildPartial();
                } else {
                    this.licensedDocumentInfo_ = licensedDocumentInfo;
                }
                onChanged();
            } else {
                licensedDocumentInfoBuilder.mergeFrom(licensedDocumentInfo);
            }
            this.bitField0_ |= 1024;
            return this;
        }

        /**
         * Mask -1025 is ~1024. An existing field builder is cleared but kept.
         */
        public Builder clearLicensedDocumentInfo() {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder == null) {
                this.licensedDocumentInfo_ = null;
                onChanged();
            } else {
                licensedDocumentInfoBuilder.clear();
            }
            this.bitField0_ &= -1025;
            return this;
        }

        /**
         * Marks bit 1024 as soon as the nested builder is requested.
         */
        public LicensedDocumentInfo.Builder getLicensedDocumentInfoBuilder() {
            this.bitField0_ |= 1024;
            onChanged();
            return getLicensedDocumentInfoFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's live view when one exists; otherwise the stored message or
         * the shared default.
         */
        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public LicensedDocumentInfoOrBuilder getLicensedDocumentInfoOrBuilder() {
            SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> licensedDocumentInfoBuilder = this.licensedDocumentInfoBuilder_;
            if (licensedDocumentInfoBuilder != null) {
                return licensedDocumentInfoBuilder.getMessageOrBuilder();
            }
            LicensedDocumentInfo licensedDocumentInfo = this.licensedDocumentInfo_;
            if (licensedDocumentInfo == null) {
                return LicensedDocumentInfo.getDefaultInstance();
            }
            return licensedDocumentInfo;
        }

        /**
         * Creates the field builder once and hands ownership of the value to it by nulling
         * licensedDocumentInfo_.
         */
        private SingleFieldBuilderV3<LicensedDocumentInfo, LicensedDocumentInfo.Builder, LicensedDocumentInfoOrBuilder> getLicensedDocumentInfoFieldBuilder() {
            if (this.licensedDocumentInfoBuilder_ == null) {
                this.licensedDocumentInfoBuilder_ = new SingleFieldBuilderV3<>(getLicensedDocumentInfo(), getParentForChildren(), isClean());
                this.licensedDocumentInfo_ = null;
            }
            return this.licensedDocumentInfoBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasQuantity() {
            return (this.bitField0_ & 2048) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public int getQuantity() {
            return this.quantity_;
        }

        /**
         * Stores any int, including negatives. On the wire, a negative int32 is sign-extended to a
         * ten-byte varint.
         */
        public Builder setQuantity(int quantity) {
            this.bitField0_ |= 2048;
            this.quantity_ = quantity;
            onChanged();
            return this;
        }

        /**
         * Mask -2049 is ~2048. The count returns to 0 and the field becomes absent.
         */
        public Builder clearQuantity() {
            this.bitField0_ &= -2049;
            this.quantity_ = 0;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public boolean hasLibraryExpirationTimestamp() {
            return (this.bitField0_ & 4096) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
        public long getLibraryExpirationTimestamp() {
            return this.libraryExpirationTimestamp_;
        }

        /**
         * Uses bit 4096, the thirteenth bit, although the field number is 14. The bits follow the
         * order of the fields, not their numbers.
         */
        public Builder setLibraryExpirationTimestamp(long libraryExpirationTimestamp) {
            this.bitField0_ |= 4096;
            this.libraryExpirationTimestamp_ = libraryExpirationTimestamp;
            onChanged();
            return this;
        }

        /**
         * Mask -4097 is ~4096. The value returns to 0.
         */
        public Builder clearLibraryExpirationTimestamp() {
            this.bitField0_ &= -4097;
            this.libraryExpirationTimestamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Returns true whatever fields are set, so no builder state is reported as incomplete.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder, com.google.protobuf.AbstractMessageLite.Builder, com.google.protobuf.MessageLiteOrBuilder
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Replaces the unknown fields through the base builder and only narrows the return type.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFields(unknownFieldSet);
        }

        /**
         * Adds to the existing unknown fields through the base builder. The typed mergeFrom uses
         * this to carry over unrecognized tags.
         */
        @Override // com.google.protobuf.GeneratedMessageV3.Builder
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }
    }

    /**
     * Field 14 is the only field whose bit is not 1 shifted left by its field number minus one:
     * field 12 uses 2048, but field 14 uses 4096 rather than 8192.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasLibraryExpirationTimestamp() {
        return (this.bitField0_ & 4096) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public long getLibraryExpirationTimestamp() {
        return this.libraryExpirationTimestamp_;
    }

    /**
     * Holds every tag the parse loop did not recognize. writeTo appends them after the known
     * fields, and equals and hashCode include them.
     */
    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.AbstractMessageLite, com.google.protobuf.Message
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Builds a message by reading tags until the input ends or an end-group tag stops it. Each
     * known field is stored and its bit set, and everything else is collected as unknown fields.
     */
    private OwnershipInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Starts from the no-argument constructor, so the initialization cache is -1 before any
        // byte is read.
        this();
        // A null registry fails here with NullPointerException, before the stream is touched.
        Objects.requireNonNull(extensionRegistryLite);
        // Unrecognized fields collect here and are attached in the finally block, even when
        // parsing stops with an error.
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number shifted left three bits and ORed with the wire
                    // type. 8 is field 1 as a varint (1 << 3 | 0), and 50 is field 6 as a
                    // length-delimited message (6 << 3 | 2).
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        // Scalar fields simply overwrite, so if field 1 occurs twice, the later
                        // value wins.
                        case 8:
                            this.bitField0_ |= 1;
                            this.initiationTimestamp_ = codedInputStream.readInt64();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.validUntilTimestamp_ = codedInputStream.readInt64();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.autoRenewing_ = codedInputStream.readBool();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.refundTimeoutTimestamp_ = codedInputStream.readInt64();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.postDeliveryRefundWindowMillis_ = codedInputStream.readInt64();
                            break;
                        // A second occurrence of field 6 is merged into the first rather than
                        // replacing it. The stored value is turned into a builder before the new
                        // bytes are read, and the new message is merged into that builder.
                        case 50:
                            SignedData.Builder developerPurchaseInfoBuilder = null;
                            if ((this.bitField0_ & 32) != 0) {
                                developerPurchaseInfoBuilder = this.developerPurchaseInfo_.toBuilder();
                            }
                            // readMessage reads a length prefix and parses exactly that many bytes
                            // with SignedData's parser.
                            SignedData signedData = codedInputStream.readMessage(SignedData.PARSER, extensionRegistryLite);
                            this.developerPurchaseInfo_ = signedData;
                            if (developerPurchaseInfoBuilder != null) {
                                developerPurchaseInfoBuilder.mergeFrom(signedData);
                                this.developerPurchaseInfo_ = developerPurchaseInfoBuilder.buildPartial();
                            }
                            this.bitField0_ |= 32;
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.preOrdered_ = codedInputStream.readBool();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.hidden_ = codedInputStream.readBool();
                            break;
                        // Tag 74 is field 9 (9 << 3 | 2). It follows the same merge-on-repeat rule
                        // as field 6.
                        case 74:
                            RentalTerms.Builder rentalTermsBuilder = null;
                            if ((this.bitField0_ & 256) != 0) {
                                rentalTermsBuilder = this.rentalTerms_.toBuilder();
                            }
                            RentalTerms rentalTerms = codedInputStream.readMessage(RentalTerms.PARSER, extensionRegistryLite);
                            this.rentalTerms_ = rentalTerms;
                            if (rentalTermsBuilder != null) {
                                rentalTermsBuilder.mergeFrom(rentalTerms);
                                this.rentalTerms_ = rentalTermsBuilder.buildPartial();
                            }
                            this.bitField0_ |= 256;
                            break;
                        // Tag 82 is field 10 (10 << 3 | 2). A repeat merges into the group licence
                        // info already read.
                        case 82:
                            GroupLicenseInfo.Builder groupLicenseInfoBuilder = null;
                            if ((this.bitField0_ & 512) != 0) {
                                groupLicenseInfoBuilder = this.groupLicenseInfo_.toBuilder();
                            }
                            GroupLicenseInfo groupLicenseInfo = codedInputStream.readMessage(GroupLicenseInfo.PARSER, extensionRegistryLite);
                            this.groupLicenseInfo_ = groupLicenseInfo;
                            if (groupLicenseInfoBuilder != null) {
                                groupLicenseInfoBuilder.mergeFrom(groupLicenseInfo);
                                this.groupLicenseInfo_ = groupLicenseInfoBuilder.buildPartial();
                            }
                            this.bitField0_ |= 512;
                            break;
                        // Tag 90 is field 11 (11 << 3 | 2). A repeat merges into the stored
                        // licensed document info.
                        case 90:
                            LicensedDocumentInfo.Builder licensedDocumentInfoBuilder = null;
                            if ((this.bitField0_ & 1024) != 0) {
                                licensedDocumentInfoBuilder = this.licensedDocumentInfo_.toBuilder();
                            }
                            LicensedDocumentInfo licensedDocumentInfo = codedInputStream.readMessage(LicensedDocumentInfo.PARSER, extensionRegistryLite);
                            this.licensedDocumentInfo_ = licensedDocumentInfo;
                            if (licensedDocumentInfoBuilder != null) {
                                licensedDocumentInfoBuilder.mergeFrom(licensedDocumentInfo);
                                this.licensedDocumentInfo_ = licensedDocumentInfoBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1024;
                            break;
                        // Tag 96 is field 12 as a varint (12 << 3). A repeated occurrence
                        // overwrites the earlier quantity.
                        case 96:
                            this.bitField0_ |= 2048;
                            this.quantity_ = codedInputStream.readInt32();
                            break;
                        // Tag 112 is field 14 (14 << 3). A field 13 on the wire reaches the
                        // default branch like any other unrecognized tag.
                        case 112:
                            this.bitField0_ |= 4096;
                            this.libraryExpirationTimestamp_ = codedInputStream.readInt64();
                            break;
                        // Keeps unrecognized tags, including known field numbers arriving with
                        // another wire type, through parseUnknownField. That call returns false on
                        // an end-group tag, which ends the loop.
                        default:
                            if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message, so callers such as the builder's stream
                    // mergeFrom can keep what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Wraps other I/O errors in InvalidProtocolBufferException, so the constructor
                    // throws only that exception type, again with the partial message attached.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            }
        } finally {
            // Runs on success and on failure, so even a partial message carried by an exception
            // has its unknown fields set.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the same descriptor the builder reports. It is used by hashCode and by reflective
     * access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_OwnershipInfo_descriptor;
    }

    @Override // com.google.protobuf.GeneratedMessageV3
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_OwnershipInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(OwnershipInfo.class, Builder.class);
    }

    /**
     * Checks bit 1. getInitiationTimestamp returns 0 when the field is absent.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasInitiationTimestamp() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public long getInitiationTimestamp() {
        return this.initiationTimestamp_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasValidUntilTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public long getValidUntilTimestamp() {
        return this.validUntilTimestamp_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasAutoRenewing() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean getAutoRenewing() {
        return this.autoRenewing_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasRefundTimeoutTimestamp() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public long getRefundTimeoutTimestamp() {
        return this.refundTimeoutTimestamp_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasPostDeliveryRefundWindowMillis() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public long getPostDeliveryRefundWindowMillis() {
        return this.postDeliveryRefundWindowMillis_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasDeveloperPurchaseInfo() {
        return (this.bitField0_ & 32) != 0;
    }

    /**
     * Never returns null. An absent nested message reads as SignedData's default instance, so
     * presence must be tested with hasDeveloperPurchaseInfo.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public SignedData getDeveloperPurchaseInfo() {
        SignedData signedData = this.developerPurchaseInfo_;
        return signedData == null ? SignedData.getDefaultInstance() : signedData;
    }

    /**
     * The stored message itself serves as the read-only view, since this message offers no way to
     * change it.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public SignedDataOrBuilder getDeveloperPurchaseInfoOrBuilder() {
        SignedData signedData = this.developerPurchaseInfo_;
        return signedData == null ? SignedData.getDefaultInstance() : signedData;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasPreOrdered() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean getPreOrdered() {
        return this.preOrdered_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasHidden() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean getHidden() {
        return this.hidden_;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasRentalTerms() {
        return (this.bitField0_ & 256) != 0;
    }

    /**
     * Substitutes RentalTerms' default instance for a null field. writeTo and getSerializedSize
     * call this only when bit 256 is set.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public RentalTerms getRentalTerms() {
        RentalTerms rentalTerms = this.rentalTerms_;
        return rentalTerms == null ? RentalTerms.getDefaultInstance() : rentalTerms;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public RentalTermsOrBuilder getRentalTermsOrBuilder() {
        RentalTerms rentalTerms = this.rentalTerms_;
        return rentalTerms == null ? RentalTerms.getDefaultInstance() : rentalTerms;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasGroupLicenseInfo() {
        return (this.bitField0_ & 512) != 0;
    }

    /**
     * Substitutes GroupLicenseInfo' default instance for a null field, so equals and hashCode can
     * call methods on the result without a null check.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public GroupLicenseInfo getGroupLicenseInfo() {
        GroupLicenseInfo groupLicenseInfo = this.groupLicenseInfo_;
        return groupLicenseInfo == null ? GroupLicenseInfo.getDefaultInstance() : groupLicenseInfo;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public GroupLicenseInfoOrBuilder getGroupLicenseInfoOrBuilder() {
        GroupLicenseInfo groupLicenseInfo = this.groupLicenseInfo_;
        return groupLicenseInfo == null ? GroupLicenseInfo.getDefaultInstance() : groupLicenseInfo;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasLicensedDocumentInfo() {
        return (this.bitField0_ & 1024) != 0;
    }

    /**
     * Substitutes LicensedDocumentInfo's default instance for a null field.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public LicensedDocumentInfo getLicensedDocumentInfo() {
        LicensedDocumentInfo licensedDocumentInfo = this.licensedDocumentInfo_;
        return licensedDocumentInfo == null ? LicensedDocumentInfo.getDefaultInstance() : licensedDocumentInfo;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public LicensedDocumentInfoOrBuilder getLicensedDocumentInfoOrBuilder() {
        LicensedDocumentInfo licensedDocumentInfo = this.licensedDocumentInfo_;
        return licensedDocumentInfo == null ? LicensedDocumentInfo.getDefaultInstance() : licensedDocumentInfo;
    }

    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public boolean hasQuantity() {
        return (this.bitField0_ & 2048) != 0;
    }

    /**
     * Returns 0 when the field is absent; hasQuantity distinguishes that from an explicit 0.
     */
    @Override // com.jalririx.gplayapi.proto.OwnershipInfoOrBuilder
    public int getQuantity() {
        return this.quantity_;
    }

    /**
     * Answers from the cached byte after the first call: 1 returns true and 0 returns false.
     */
    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageOrBuilder
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // No field is checked, so the first call records 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes present fields in ascending field-number order and then appends the unknown fields
     * unchanged. Example: a message holding only quantity 3 writes tag 96 and then the value 3,
     * the bytes 0x60 0x03, followed by any unknown fields.
     */
    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputStream.writeInt64(1, this.initiationTimestamp_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputStream.writeInt64(2, this.validUntilTimestamp_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputStream.writeBool(3, this.autoRenewing_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputStream.writeInt64(4, this.refundTimeoutTimestamp_);
        }
        if ((this.bitField0_ & 16) != 0) {
            codedOutputStream.writeInt64(5, this.postDeliveryRefundWindowMillis_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Nested messages go out through their getters as a tag, a length varint and the
            // nested bytes.
            codedOutputStream.writeMessage(6, getDeveloperPurchaseInfo());
        }
        if ((this.bitField0_ & 64) != 0) {
            codedOutputStream.writeBool(7, this.preOrdered_);
        }
        if ((this.bitField0_ & 128) != 0) {
            codedOutputStream.writeBool(8, this.hidden_);
        }
        if ((this.bitField0_ & 256) != 0) {
            codedOutputStream.writeMessage(9, getRentalTerms());
        }
        if ((this.bitField0_ & 512) != 0) {
            codedOutputStream.writeMessage(10, getGroupLicenseInfo());
        }
        if ((this.bitField0_ & 1024) != 0) {
            codedOutputStream.writeMessage(11, getLicensedDocumentInfo());
        }
        if ((this.bitField0_ & 2048) != 0) {
            codedOutputStream.writeInt32(12, this.quantity_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            codedOutputStream.writeInt64(14, this.libraryExpirationTimestamp_);
        }
        // Unknown fields go last, in the form in which they were parsed or merged.
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Caches the total in memoizedSize, where -1 means not yet computed. The message has no
     * setters, so a cached size stays valid.
     */
    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessageLite, com.google.protobuf.MessageLite
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each present field adds its tag plus its encoded value. Example: initiationTimestamp_ of
        // 5 adds 2 bytes, one for the tag and one for the varint. A negative value adds 11, and
        // each boolean field adds 2.
        int size = (this.bitField0_ & 1) != 0 ? 0 + CodedOutputStream.computeInt64Size(1, this.initiationTimestamp_) : 0;
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.validUntilTimestamp_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeBoolSize(3, this.autoRenewing_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeInt64Size(4, this.refundTimeoutTimestamp_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeInt64Size(5, this.postDeliveryRefundWindowMillis_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // A nested message costs its tag, a varint holding its length and its own serialized
            // size.
            size += CodedOutputStream.computeMessageSize(6, getDeveloperPurchaseInfo());
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeBoolSize(7, this.preOrdered_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputStream.computeBoolSize(8, this.hidden_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputStream.computeMessageSize(9, getRentalTerms());
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputStream.computeMessageSize(10, getGroupLicenseInfo());
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputStream.computeMessageSize(11, getLicensedDocumentInfo());
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.quantity_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputStream.computeInt64Size(14, this.libraryExpirationTimestamp_);
        }
        // Unknown fields count too, because writeTo emits them.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares presence before value for each field, so an explicit 0 and an absent field are
     * unequal. Objects of any other type are handed to the base equals.
     */
    @Override // com.google.protobuf.AbstractMessage, com.google.protobuf.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OwnershipInfo)) {
            return super.equals(obj);
        }
        OwnershipInfo ownershipInfo = (OwnershipInfo) obj;
        if (hasInitiationTimestamp() != ownershipInfo.hasInitiationTimestamp()) {
            return false;
        }
        // Each test joins the previous field's value check with the next field's presence check.
        // Either mismatch ends the comparison with false.
        if ((hasInitiationTimestamp() && getInitiationTimestamp() != ownershipInfo.getInitiationTimestamp()) || hasValidUntilTimestamp() != ownershipInfo.hasValidUntilTimestamp()) {
            return false;
        }
        if ((hasValidUntilTimestamp() && getValidUntilTimestamp() != ownershipInfo.getValidUntilTimestamp()) || hasAutoRenewing() != ownershipInfo.hasAutoRenewing()) {
            return false;
        }
        if ((hasAutoRenewing() && getAutoRenewing() != ownershipInfo.getAutoRenewing()) || hasRefundTimeoutTimestamp() != ownershipInfo.hasRefundTimeoutTimestamp()) {
            return false;
        }
        if ((hasRefundTimeoutTimestamp() && getRefundTimeoutTimestamp() != ownershipInfo.getRefundTimeoutTimestamp()) || hasPostDeliveryRefundWindowMillis() != ownershipInfo.hasPostDeliveryRefundWindowMillis()) {
            return false;
        }
        if ((hasPostDeliveryRefundWindowMillis() && getPostDeliveryRefundWindowMillis() != ownershipInfo.getPostDeliveryRefundWindowMillis()) || hasDeveloperPurchaseInfo() != ownershipInfo.hasDeveloperPurchaseInfo()) {
            return false;
        }
        // Nested messages are compared with their own equals, so distinct objects holding equal
        // content match.
        if ((hasDeveloperPurchaseInfo() && !getDeveloperPurchaseInfo().equals(ownershipInfo.getDeveloperPurchaseInfo())) || hasPreOrdered() != ownershipInfo.hasPreOrdered()) {
            return false;
        }
        if ((hasPreOrdered() && getPreOrdered() != ownershipInfo.getPreOrdered()) || hasHidden() != ownershipInfo.hasHidden()) {
            return false;
        }
        if ((hasHidden() && getHidden() != ownershipInfo.getHidden()) || hasRentalTerms() != ownershipInfo.hasRentalTerms()) {
            return false;
        }
        if ((hasRentalTerms() && !getRentalTerms().equals(ownershipInfo.getRentalTerms())) || hasGroupLicenseInfo() != ownershipInfo.hasGroupLicenseInfo()) {
            return false;
        }
        if ((hasGroupLicenseInfo() && !getGroupLicenseInfo().equals(ownershipInfo.getGroupLicenseInfo())) || hasLicensedDocumentInfo() != ownershipInfo.hasLicensedDocumentInfo()) {
            return false;
        }
        if ((hasLicensedDocumentInfo() && !getLicensedDocumentInfo().equals(ownershipInfo.getLicensedDocumentInfo())) || hasQuantity() != ownershipInfo.hasQuantity()) {
            return false;
        }
        // Written in the positive form: it returns true only when quantity and library expiration
        // agree in presence and value and the unknown-field sets are equal.
        if ((!hasQuantity() || getQuantity() == ownershipInfo.getQuantity()) && hasLibraryExpirationTimestamp() == ownershipInfo.hasLibraryExpirationTimestamp()) {
            return (!hasLibraryExpirationTimestamp() || getLibraryExpirationTimestamp() == ownershipInfo.getLibraryExpirationTimestamp()) && this.unknownFields.equals(ownershipInfo.unknownFields);
        }
        return false;
    }

    /**
     * Caches the result in memoizedHashCode, where 0 means not computed. A hash that works out to
     * exactly 0 is recomputed on every call.
     */
    @Override // com.google.protobuf.AbstractMessage
    public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeds the hash from the descriptor. Each present field then mixes in as ((hash * 37) +
        // fieldNumber) * 53 + valueHash. Example: from a value h, with only quantity 2 set, the
        // hash becomes ((h * 37) + 12) * 53 + 2, with int overflow wrapping around.
        int hash = getDescriptor().hashCode() + 779;
        if (hasInitiationTimestamp()) {
            hash = (((hash * 37) + 1) * 53) + Internal.hashLong(getInitiationTimestamp());
        }
        if (hasValidUntilTimestamp()) {
            hash = (((hash * 37) + 2) * 53) + Internal.hashLong(getValidUntilTimestamp());
        }
        if (hasAutoRenewing()) {
            hash = (((hash * 37) + 3) * 53) + Internal.hashBoolean(getAutoRenewing());
        }
        if (hasRefundTimeoutTimestamp()) {
            hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getRefundTimeoutTimestamp());
        }
        if (hasPostDeliveryRefundWindowMillis()) {
            hash = (((hash * 37) + 5) * 53) + Internal.hashLong(getPostDeliveryRefundWindowMillis());
        }
        if (hasDeveloperPurchaseInfo()) {
            hash = (((hash * 37) + 6) * 53) + getDeveloperPurchaseInfo().hashCode();
        }
        if (hasPreOrdered()) {
            hash = (((hash * 37) + 7) * 53) + Internal.hashBoolean(getPreOrdered());
        }
        if (hasHidden()) {
            hash = (((hash * 37) + 8) * 53) + Internal.hashBoolean(getHidden());
        }
        if (hasRentalTerms()) {
            hash = (((hash * 37) + 9) * 53) + getRentalTerms().hashCode();
        }
        if (hasGroupLicenseInfo()) {
            hash = (((hash * 37) + 10) * 53) + getGroupLicenseInfo().hashCode();
        }
        if (hasLicensedDocumentInfo()) {
            hash = (((hash * 37) + 11) * 53) + getLicensedDocumentInfo().hashCode();
        }
        if (hasQuantity()) {
            hash = (((hash * 37) + 12) * 53) + getQuantity();
        }
        if (hasLibraryExpirationTimestamp()) {
            hash = (((hash * 37) + 14) * 53) + Internal.hashLong(getLibraryExpirationTimestamp());
        }
        // Folds in the unknown fields last with factor 29. This matches equals, which also
        // compares them.
        int result = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through PARSER. The in-memory forms
     * report bad input as InvalidProtocolBufferException.
     */
    public static OwnershipInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static OwnershipInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static OwnershipInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static OwnershipInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static OwnershipInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static OwnershipInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * The stream forms use parseWithIOException, which lets plain I/O failures surface as
     * IOException instead of a protobuf error.
     */
    public static OwnershipInfo parseFrom(InputStream inputStream) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static OwnershipInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static OwnershipInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static OwnershipInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static OwnershipInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static OwnershipInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (OwnershipInfo) GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.MessageLite
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the shared default instance. toBuilder turns that instance into a plain new
     * Builder without merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype into a fresh builder via mergeFrom. The prototype itself is not
     * modified.
     */
    public static Builder newBuilder(OwnershipInfo ownershipInfo) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(ownershipInfo);
    }

    /**
     * Skips the merge for the default instance, which would add nothing. Any other message is
     * copied field by field into the new builder.
     */
    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.MessageLite
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Makes a builder linked to a parent builder, so edits made here are reported upward.
     */
    @Override // com.google.protobuf.GeneratedMessageV3
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Every field of this instance is absent, so its getters return 0, false or each nested type's
     * default instance.
     */
    public static OwnershipInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OwnershipInfo> parser() {
        return PARSER;
    }

    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.AbstractMessage, com.google.protobuf.Message
    public Parser<OwnershipInfo> getParserForType() {
        return PARSER;
    }

    @Override // com.google.protobuf.GeneratedMessageV3, com.google.protobuf.MessageLiteOrBuilder, com.google.protobuf.MessageOrBuilder
    public OwnershipInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Fields stay at their Java defaults here. buildPartial fills them and sets the bits after
     * construction.
     */
    private OwnershipInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Used for DEFAULT_INSTANCE, for newInstance and as the first step of the parsing constructor.
     */
    private OwnershipInfo() {
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Returns a new empty message whenever the library asks this type for a fresh instance.
     */
    @Override // com.google.protobuf.GeneratedMessageV3
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new OwnershipInfo();
    }
}

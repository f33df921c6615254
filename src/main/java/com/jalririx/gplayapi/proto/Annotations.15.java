/*
 * Protobuf message for the annotations on an item, holding a list of overflow links, an
 * attribution HTML string, purchase history details, a legacy-rating badge and a list of voucher
 * infos, plus the mutable Builder that assembles it. Each nested message or repeated field in the
 * Builder lives in one of two modes: a plain field or list, or a lazily created
 * SingleFieldBuilderV3/RepeatedFieldBuilderV3 that takes over once a child builder is requested.
 * Every accessor first checks which mode is active, and bits in the Builder's bitField0_ record
 * field presence and whether a list is privately owned.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable message form; its fields mirror the Builder's plain fields and are filled from a
 * Builder.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
    private List<OverflowLink> overflowLink_;
    private Badge badgeForLegacyRating_;
    /**
     * Presence bits for the optional fields of the built message.
     */
    private int bitField0_;
    private PurchaseHistoryDetails purchaseHistoryDetails_;
    private List<VoucherInfo> voucherInfo_;
    /**
     * Declared volatile and typed Object so the text can be held as either a String or a
     * ByteString.
     */
    private volatile Object attributionHtml_;

    /**
     * Single-threaded builder; onChanged() after each plain-mode edit tells any parent builder
     * that this one changed, while the field builders report changes themselves.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnnotationsOrBuilder {
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForLegacyRatingBuilder_;
        private Badge badgeForLegacyRating_;
        /**
         * Bit 19 (524288) means overflowLink_ is a private mutable list, bit 20 (1048576) marks
         * attributionHtml as set, bit 21 (2097152) purchaseHistoryDetails, bit 22 (4194304)
         * badgeForLegacyRating, and bit 23 (8388608) means voucherInfo_ is a private mutable list.
         */
        private int bitField0_;
        private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;
        private SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> purchaseHistoryDetailsBuilder_;
        private PurchaseHistoryDetails purchaseHistoryDetails_;
        private RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> voucherInfoBuilder_;
        /**
         * Starts as the shared immutable empty list, so it must be made mutable before any
         * in-place edit.
         */
        private List<OverflowLink> overflowLink_ = Collections.emptyList();
        private Object attributionHtml_ = "";
        private List<VoucherInfo> voucherInfo_ = Collections.emptyList();

        /**
         * In plain mode a null is rejected before the list is touched; in builder mode the value
         * goes straight to the repeated field builder.
         */
        public Builder addOverflowLink(OverflowLink value) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureOverflowLinkIsMutable();
                this.overflowLink_.add(value);
                onChanged();
            } else {
                builder.addMessage(value);
            }
            return this;
        }

        /**
         * index follows List.add rules, so it may range from 0 to the current size inclusive; for
         * example, with 2 links index 2 appends and index 3 throws.
         */
        public Builder addOverflowLink(int index, OverflowLink value) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                ensureOverflowLinkIsMutable();
                this.overflowLink_.add(index, value);
                onChanged();
            } else {
                builder.addMessage(index, value);
            }
            return this;
        }

        /**
         * builderForValue.build() runs before insertion, so an incomplete child message fails here
         * instead of at the outer build.
         */
        public Builder addOverflowLink(OverflowLink.Builder builderForValue) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                ensureOverflowLinkIsMutable();
                this.overflowLink_.add(builderForValue.build());
                onChanged();
            } else {
                builder.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addOverflowLink(int index, OverflowLink.Builder builderForValue) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                ensureOverflowLinkIsMutable();
                this.overflowLink_.add(index, builderForValue.build());
                onChanged();
            } else {
                builder.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends in iteration order after any existing links; in plain mode the list is made
         * mutable once before the bulk copy.
         */
        public Builder addAllOverflowLink(Iterable<? extends OverflowLink> values) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                ensureOverflowLinkIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.overflowLink_);
                onChanged();
            } else {
                builder.addAllMessages(values);
            }
            return this;
        }

        public Builder clearOverflowLink() {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                // Dropping back to the shared empty list means no copy is made until the next
                // edit.
                this.overflowLink_ = Collections.emptyList();
                // -524289 is the bitwise complement of 524288, so this clears only bit 19, marking
                // the list as no longer privately owned.
                this.bitField0_ &= -524289;
                onChanged();
            } else {
                builder.clear();
            }
            return this;
        }

        public Builder removeOverflowLink(int index) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                // Even a removal needs a private list, since the current one may be the shared
                // empty list or one taken from elsewhere.
                ensureOverflowLinkIsMutable();
                this.overflowLink_.remove(index);
                onChanged();
            } else {
                builder.remove(index);
            }
            return this;
        }

        /**
         * Switches the field permanently to builder mode, so edits on the returned child builder
         * show up in this builder.
         */
        public OverflowLink.Builder getOverflowLinkBuilder(int index) {
            return getOverflowLinkFieldBuilder().getBuilder(index);
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public OverflowLinkOrBuilder getOverflowLinkOrBuilder(int index) {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder == null) {
                return this.overflowLink_.get(index);
            }
            return builder.getMessageOrBuilder(index);
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public List<? extends OverflowLinkOrBuilder> getOverflowLinkOrBuilderList() {
            RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> builder = this.overflowLinkBuilder_;
            if (builder != null) {
                return builder.getMessageOrBuilderList();
            }
            // Read-only view in plain mode, so callers cannot bypass ensureOverflowLinkIsMutable
            // and the change notification.
            return Collections.unmodifiableList(this.overflowLink_);
        }

        public OverflowLink.Builder addOverflowLinkBuilder() {
            // Appends a new element seeded from the default instance and returns its live builder
            // for in-place editing.
            return getOverflowLinkFieldBuilder().addBuilder(OverflowLink.getDefaultInstance());
        }

        public OverflowLink.Builder addOverflowLinkBuilder(int index) {
            return getOverflowLinkFieldBuilder().addBuilder(index, OverflowLink.getDefaultInstance());
        }

        public List<OverflowLink.Builder> getOverflowLinkBuilderList() {
            return getOverflowLinkFieldBuilder().getBuilderList();
        }

        /**
         * Creates the repeated field builder on first use, handing over the current list and the
         * ownership bit so it knows whether it may modify that list in place or must copy it
         * first.
         */
        private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> getOverflowLinkFieldBuilder() {
            if (this.overflowLinkBuilder_ == null) {
                this.overflowLinkBuilder_ = new RepeatedFieldBuilderV3<>(this.overflowLink_, (this.bitField0_ & 524288) != 0, getParentForChildren(), isClean());
                // Nulling the plain list leaves the field builder as the only holder of the
                // elements; every accessor checks the builder first for this reason.
                this.overflowLink_ = null;
            }
            return this.overflowLinkBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public boolean hasAttributionHtml() {
            // Presence comes only from bit 20, not from the text, so a field explicitly set to an
            // empty string still reports true.
            return (this.bitField0_ & 1048576) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public String getAttributionHtml() {
            Object ref = this.attributionHtml_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // A non-String reference can only be a ByteString here, since the two setters store
            // only these two types.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8; otherwise the
            // original bytes are kept and each call decodes again with replacement characters, so
            // no data is lost.
            if (bs.isValidUtf8()) {
                this.attributionHtml_ = s;
            }
            return s;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public ByteString getAttributionHtmlBytes() {
            Object ref = this.attributionHtml_;
            if (ref instanceof String) {
                // Encodes once and caches the bytes, so repeated calls reuse the same ByteString;
                // a later getAttributionHtml call turns it back into a String.
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.attributionHtml_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setAttributionHtml(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1048576;
            this.attributionHtml_ = value;
            onChanged();
            return this;
        }

        public Builder clearAttributionHtml() {
            this.bitField0_ &= -1048577;
            // Resets to the default instance's value rather than a literal, keeping the cleared
            // value consistent with an unset message.
            this.attributionHtml_ = Annotations.getDefaultInstance().getAttributionHtml();
            onChanged();
            return this;
        }

        public Builder setAttributionHtmlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1048576;
            // Stores the raw bytes without checking them; UTF-8 validity is only checked later
            // when getAttributionHtml decodes them.
            this.attributionHtml_ = value;
            onChanged();
            return this;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public boolean hasPurchaseHistoryDetails() {
            return (this.bitField0_ & 2097152) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public PurchaseHistoryDetails getPurchaseHistoryDetails() {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder == null) {
                PurchaseHistoryDetails purchaseHistoryDetails = this.purchaseHistoryDetails_;
                if (purchaseHistoryDetails == null) {
                    // Unset or cleared fields are null in plain mode, so readers get the shared
                    // default instance instead of null.
                    return PurchaseHistoryDetails.getDefaultInstance();
                }
                return purchaseHistoryDetails;
            }
            return builder.getMessage();
        }

        public Builder setPurchaseHistoryDetails(PurchaseHistoryDetails value) {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.purchaseHistoryDetails_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            // The presence bit is set after either branch, so hasPurchaseHistoryDetails is true
            // whichever mode stored the value.
            this.bitField0_ |= 2097152;
            return this;
        }

        public Builder setPurchaseHistoryDetails(PurchaseHistoryDetails.Builder builderForValue) {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder == null) {
                this.purchaseHistoryDetails_ = builderForValue.build();
                onChanged();
            } else {
                builder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 2097152;
            return this;
        }

        public Builder mergePurchaseHistoryDetails(PurchaseHistoryDetails value) {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder == null) {
                PurchaseHistoryDetails purchaseHistoryDetails = this.purchaseHistoryDetails_;
                // Field-by-field merging is only needed when a real value already exists; if the
                // field is unset, null or the default instance, merging into it would give the
                // same result as simply taking value.
                if ((this.bitField0_ & 2097152) != 0 && purchaseHistoryDetails != null && purchaseHistoryDetails != PurchaseHistoryDetails.getDefaultInstance()) {
                    // buildPartial skips the required-field check, so a merged message that is
                    // still incomplete is kept rather than rejected.
                    this.purchaseHistoryDetails_ = PurchaseHistoryDetails.newBuilder(this.purchaseHistoryDetails_).mergeFrom(value).buildPartial();
                } else {
                    // For example, merging into an unset field behaves exactly like
                    // setPurchaseHistoryDetails(value).
                    this.purchaseHistoryDetails_ = value;
                }
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            this.bitField0_ |= 2097152;
            return this;
        }

        public Builder clearPurchaseHistoryDetails() {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder == null) {
                // Going back to null makes getPurchaseHistoryDetails fall back to the default
                // instance.
                this.purchaseHistoryDetails_ = null;
                onChanged();
            } else {
                builder.clear();
            }
            this.bitField0_ &= -2097153;
            return this;
        }

        public PurchaseHistoryDetails.Builder getPurchaseHistoryDetailsBuilder() {
            // Requesting the builder counts as setting the field, so hasPurchaseHistoryDetails
            // becomes true even if the returned builder is never edited.
            this.bitField0_ |= 2097152;
            onChanged();
            return getPurchaseHistoryDetailsFieldBuilder().getBuilder();
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public PurchaseHistoryDetailsOrBuilder getPurchaseHistoryDetailsOrBuilder() {
            SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> builder = this.purchaseHistoryDetailsBuilder_;
            if (builder != null) {
                return builder.getMessageOrBuilder();
            }
            PurchaseHistoryDetails purchaseHistoryDetails = this.purchaseHistoryDetails_;
            return purchaseHistoryDetails == null ? PurchaseHistoryDetails.getDefaultInstance() : purchaseHistoryDetails;
        }

        private SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> getPurchaseHistoryDetailsFieldBuilder() {
            if (this.purchaseHistoryDetailsBuilder_ == null) {
                // Seeds the field builder from getPurchaseHistoryDetails(), which yields the
                // default instance when nothing is set, so the builder never starts from null.
                this.purchaseHistoryDetailsBuilder_ = new SingleFieldBuilderV3<>(getPurchaseHistoryDetails(), getParentForChildren(), isClean());
                // After this line only the field builder holds the value; later reads and writes
                // go through it.
                this.purchaseHistoryDetails_ = null;
            }
            return this.purchaseHistoryDetailsBuilder_;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public boolean hasBadgeForLegacyRating() {
            // Bit 22 alone decides presence; a badge equal to the default still counts as present
            // once set.
            return (this.bitField0_ & 4194304) != 0;
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public Badge getBadgeForLegacyRating() {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder == null) {
                Badge badge = this.badgeForLegacyRating_;
                if (badge == null) {
                    return Badge.getDefaultInstance();
                }
                return badge;
            }
            return builder.getMessage();
        }

        public Builder setBadgeForLegacyRating(Badge value) {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder == null) {
                Objects.requireNonNull(value);
                this.badgeForLegacyRating_ = value;
                onChanged();
            } else {
                builder.setMessage(value);
            }
            this.bitField0_ |= 4194304;
            return this;
        }

        public Builder setBadgeForLegacyRating(Badge.Builder builderForValue) {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder == null) {
                this.badgeForLegacyRating_ = builderForValue.build();
                onChanged();
            } else {
                builder.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 4194304;
            return this;
        }

        public Builder mergeBadgeForLegacyRating(Badge value) {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder == null) {
                Badge badge = this.badgeForLegacyRating_;
                // Merges into the existing badge only when it is set, non-null and not the default
                // instance; otherwise value replaces it outright.
                if ((this.bitField0_ & 4194304) != 0 && badge != null && badge != Badge.getDefaultInstance()) {
                    this.badgeForLegacyRating_ = Badge.newBuilder(this.badgeForLegacyRating_).mergeFrom(value).buildPartial();
                } else {
                    this.badgeForLegacyRating_ = value;
                }
                onChanged();
            } else {
                builder.mergeFrom(value);
            }
            this.bitField0_ |= 4194304;
            return this;
        }

        public Builder clearBadgeForLegacyRating() {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder == null) {
                this.badgeForLegacyRating_ = null;
                onChanged();
            } else {
                builder.clear();
            }
            // -4194305 is the complement of 4194304, clearing only bit 22.
            this.bitField0_ &= -4194305;
            return this;
        }

        public Badge.Builder getBadgeForLegacyRatingBuilder() {
            // Marks the badge present before handing out the live builder, matching
            // getPurchaseHistoryDetailsBuilder.
            this.bitField0_ |= 4194304;
            onChanged();
            return getBadgeForLegacyRatingFieldBuilder().getBuilder();
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public BadgeOrBuilder getBadgeForLegacyRatingOrBuilder() {
            SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> builder = this.badgeForLegacyRatingBuilder_;
            if (builder != null) {
                return builder.getMessageOrBuilder();
            }
            Badge badge = this.badgeForLegacyRating_;
            if (badge == null) {
                return Badge.getDefaultInstance();
            }
            return badge;
        }

        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> getBadgeForLegacyRatingFieldBuilder() {
            if (this.badgeForLegacyRatingBuilder_ == null) {
                // Seeds from the current badge or the default instance, then nulls the plain field
                // so the field builder owns the value.
                this.badgeForLegacyRatingBuilder_ = new SingleFieldBuilderV3<>(getBadgeForLegacyRating(), getParentForChildren(), isClean());
                this.badgeForLegacyRating_ = null;
            }
            return this.badgeForLegacyRatingBuilder_;
        }

        /**
         * Copy-on-write guard: the list may be the shared empty list, on which in-place edits
         * throw UnsupportedOperationException, so the first edit copies it into an ArrayList and
         * sets bit 23; later edits skip the copy.
         */
        private void ensureVoucherInfoIsMutable() {
            if ((this.bitField0_ & 8388608) == 0) {
                this.voucherInfo_ = new ArrayList<>(this.voucherInfo_);
                this.bitField0_ |= 8388608;
            }
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public List<VoucherInfo> getVoucherInfoList() {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> builder = this.voucherInfoBuilder_;
            if (builder == null) {
                // Returns a view of the list object held right now; if a later edit copies the
                // list into a new ArrayList, this view keeps showing the old one.
                return Collections.unmodifiableList(this.voucherInfo_);
            }
            return builder.getMessageList();
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public int getVoucherInfoCount() {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> builder = this.voucherInfoBuilder_;
            if (builder == null) {
                // In plain mode the count is the list size, 0 while it is still the shared empty
                // list.
                return this.voucherInfo_.size();
            }
            return builder.getCount();
        }

        @Override // com.jalririx.gplayapi.proto.AnnotationsOrBuilder
        public VoucherInfo getVoucherInfo(int index) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> builder = this.voucherInfoBuilder_;
            if (builder == null) {
                return this.voucherInfo_.get(index);
            }
            return builder.getMessage(index);
        }

        /**
         * Replaces an existing element, so index must lie between 0 and size minus 1; for example,
         * with 3 vouchers index 3 throws rather than appending.
         */
        public Builder setVoucherInfo(int index, VoucherInfo value) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> builder = this.voucherInfoBuilder_;
            if (builder == null) {
                // Null is rejected before the list is copied, so a failed call leaves the builder
                // unchanged.
                Objects.requireNonNull(value);
                ensureVoucherInfoIsMutable();
                this.voucherInfo_.set(index, value);
                onChanged();
            } else {
                builder.setMessage(index, value);
            }
            return this;
        }

        public Builder setVoucherInfo(int index, VoucherInfo.Builder builderForValue) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> builder = this.voucherInfoBuilder_;
            if (builder == null) {
                ensureVoucherInfoIsMutable();
                // The child is built before replacing, so an incomplete child fails without
                // changing the list.
                this.voucherInfo_.set(index, builderForValue.build());
                onChanged();
            } else {
                builder.setMessage(index, builderForValue.build());
            }
            return this;
        }
    }
}

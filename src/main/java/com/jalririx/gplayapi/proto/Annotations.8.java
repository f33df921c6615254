/*
 * Assembles an Annotations protobuf message from its Builder. buildPartial walks the fields in
 * declaration order and, for each one, moves either the plain value or the output of that field's
 * nested builder into the new message. It also rewrites presence bits from the builder's layout to
 * the message's layout. The builder gives a bit to lists as well as singular fields, spread across
 * bitField0_ and bitField1_, while the message gives bits only to singular fields. Lists are
 * wrapped read-only and shared with the message rather than copied.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;

// Builder.buildPartial copies the builder's state into a new Annotations message.
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {

    /**
     * Presence bits for singular fields, in declaration order, skipping every list; bit 0 is
     * sectionRelated_ and bit 31 is overlayMetaDataExtra_.
     */
    private int bitField0_;
    /**
     * Holds the presence bits that overflow bitField0_: bit 0 is sectionImage_ and bit 1 is
     * categoryStream_.
     */
    private int bitField1_;
    /**
     * Each singular message field stays null unless buildPartial copies it; its matching presence
     * bit is the only record that it was set.
     */
    private SectionMetaData sectionRelated_;
    private SectionMetaData sectionMoreBy_;
    /**
     * Repeated fields carry no presence bit: buildPartial always assigns them, whether from the
     * builder's list or from its RepeatedFieldBuilderV3.
     */
    private List<Warning> warning_;
    private SectionMetaData sectionBodyOfWork_;
    private SectionMetaData sectionCoreContent_;
    private OverlayMetaData overlayMetaData_;
    private List<Badge> badgeForCreator_;
    private List<Badge> infoBadge_;
    private AnnotationLink annotationLink_;
    private SectionMetaData sectionCrossSell_;
    private SectionMetaData sectionRelatedItemType_;
    private List<PromotedDoc> promotedDoc_;
    /**
     * Declared Object and volatile, following protobuf's usual string storage, where the value may
     * be a String or a ByteString converted on demand.
     */
    private volatile Object offerNote_;
    private volatile Object privacyPolicyUrl_;
    private SuggestionReasons suggestionReasons_;
    private Warning optimalDeviceClassWarning_;
    private List<BadgeContainer> badgeContainer_;
    private SectionMetaData sectionSuggestForRating_;
    private SectionMetaData sectionPurchaseCrossSell_;
    private List<OverflowLink> overflowLink_;
    private volatile Object attributionHtml_;
    private PurchaseHistoryDetails purchaseHistoryDetails_;
    private Badge badgeForLegacyRating_;
    private List<VoucherInfo> voucherInfo_;
    private SectionMetaData sectionFeaturedApps_;
    private List<SectionMetaData> detailsPageCluster_;
    private VideoAnnotations videoAnnotations_;
    private SectionMetaData sectionPurchaseRelatedTopics_;
    private MySubscriptionDetails mySubscriptionDetails_;
    private MyRewardDetails myRewardDetails_;
    private List<Badge> featureBadge_;
    private Snippet snippet_;
    private volatile Object downloadsLabel_;
    private Badge badgeForRating_;
    private CategoryInfo categoryInfo_;
    private EditorReason reasons_;
    private Stream topChartStream_;
    private volatile Object categoryName_;
    private List<Chip> chip_;
    private List<Badge> displayBadge_;
    private volatile Object liveStreamUrl_;
    private volatile Object promotionStreamUrl_;
    private OverlayMetaData overlayMetaDataExtra_;
    private SectionImage sectionImage_;
    private SubStream categoryStream_;

    /**
     * Collects field values and nested builders, then hands them to a new Annotations in
     * buildPartial.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements AnnotationsOrBuilder {

        /**
         * Builder-side bits use a different layout from the message's: each list also owns a bit,
         * which here means the list held in the plain field is a mutable copy belonging to this
         * builder.
         */
        private int bitField0_;
        /**
         * Continues the builder layout after bit 31 of bitField0_, so a bit in here can map to
         * either of the message's two bitfields.
         */
        private int bitField1_;
        /**
         * When non-null, this list builder holds badgeForCreator's contents instead of the plain
         * list, and buildPartial takes its build() output instead.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForCreatorBuilder_;
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;
        /**
         * Plain value and nested builder pair: buildPartial reads the plain value only while
         * annotationLinkBuilder_ is null, otherwise it builds the nested builder.
         */
        private AnnotationLink annotationLink_;
        private SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder>  annotationLinkBuilder_;
        private Warning optimalDeviceClassWarning_;
        private SingleFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder>  optimalDeviceClassWarningBuilder_;
        private RepeatedFieldBuilderV3<BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder> badgeContainerBuilder_;
        private Badge badgeForRating_;
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>  badgeForRatingBuilder_;
        private CategoryInfo categoryInfo_;
        private SingleFieldBuilderV3<CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder>  categoryInfoBuilder_;
        /**
         * Unlike its neighbours, reasons_ has no builder field declared alongside it, yet
         * buildPartial still reads reasonsBuilder_ first and falls back to this value when that is
         * null.
         */
        private EditorReason reasons_;
        private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;
        private MySubscriptionDetails mySubscriptionDetails_;
        private SingleFieldBuilderV3<MySubscriptionDetails, MySubscriptionDetails.Builder, MySubscriptionDetailsOrBuilder>  mySubscriptionDetailsBuilder_;
        private SubStream categoryStream_;
        private SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder>  categoryStreamBuilder_;
        private MyRewardDetails myRewardDetails_;
        private SingleFieldBuilderV3<MyRewardDetails, MyRewardDetails.Builder, MyRewardDetailsOrBuilder>  myRewardDetailsBuilder_;
        private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> detailsPageClusterBuilder_;
        private Badge badgeForLegacyRating_;
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>  badgeForLegacyRatingBuilder_;
        private RepeatedFieldBuilderV3<Chip, Chip.Builder, ChipOrBuilder> chipBuilder_;
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> featureBadgeBuilder_;
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;

        @Override
        public Annotations buildPartial() {
            // The message object is created before any field is filled; the assignments below
            // write straight into its private fields.
            Annotations result = new Annotations(this);
            // Presence is read from these snapshots, because the live bitField0_ and bitField1_
            // are edited below as lists are frozen.
            int from_bitField0_ = bitField0_;
            int from_bitField1_ = bitField1_;
            // Accumulate message-layout bits, which are stored on the result only at the end.
            int to_bitField0_ = 0;
            int to_bitField1_ = 0;
            // Singular message pattern, repeated for each such field: a presence check on the
            // builder bit, then the plain value or nested build(), then the message bit.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                if (sectionRelatedBuilder_ == null) {
                    result.sectionRelated_ = sectionRelated_;
                } else {
                    result.sectionRelated_ = sectionRelatedBuilder_.build();
                }
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                if (sectionMoreByBuilder_ == null) {
                    result.sectionMoreBy_ = sectionMoreBy_;
                } else {
                    result.sectionMoreBy_ = sectionMoreByBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            // List pattern: with no list builder, a list the builder still owns as mutable is
            // wrapped read-only and its ownership bit is cleared, since the very same list object
            // now also belongs to the result.
            if (warningBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0)) {
                    // Wrapping does not copy, so the result and this builder share one backing
                    // list; clearing bit 0x4 stops the builder treating it as its own mutable
                    // copy.
                    warning_ = Collections.unmodifiableList(warning_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.warning_ = warning_;
            } else {
                result.warning_ = warningBuilder_.build();
            }
            // The builder checks bit 3 but sets message bit 2, because builder bit 2 belongs to
            // the warning list, which has no bit in the message.
            if (((from_bitField0_ & 0x00000008) != 0)) {
                if (sectionBodyOfWorkBuilder_ == null) {
                    result.sectionBodyOfWork_ = sectionBodyOfWork_;
                } else {
                    result.sectionBodyOfWork_ = sectionBodyOfWorkBuilder_.build();
                }
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                if (sectionCoreContentBuilder_ == null) {
                    result.sectionCoreContent_ = sectionCoreContent_;
                } else {
                    result.sectionCoreContent_ = sectionCoreContentBuilder_.build();
                }
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (overlayMetaDataBuilder_ == null) {
                    result.overlayMetaData_ = overlayMetaData_;
                } else {
                    result.overlayMetaData_ = overlayMetaDataBuilder_.build();
                }
                to_bitField0_ |= 0x00000010;
            }
            if (badgeForCreatorBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0)) {
                    badgeForCreator_ = Collections.unmodifiableList(badgeForCreator_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.badgeForCreator_ = badgeForCreator_;
            } else {
                result.badgeForCreator_ = badgeForCreatorBuilder_.build();
            }
            if (infoBadgeBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0)) {
                    infoBadge_ = Collections.unmodifiableList(infoBadge_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.infoBadge_ = infoBadge_;
            } else {
                result.infoBadge_ = infoBadgeBuilder_.build();
            }
            // Shift worked through: annotationLink is builder bit 8, and three lists (warning,
            // badgeForCreator, infoBadge) come before it, so 8 minus 3 gives message bit 5, which
            // is 0x20.
            if (((from_bitField0_ & 0x00000100) != 0)) {
                if (annotationLinkBuilder_ == null) {
                    result.annotationLink_ = annotationLink_;
                } else {
                    result.annotationLink_ = annotationLinkBuilder_.build();
                }
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                if (sectionCrossSellBuilder_ == null) {
                    result.sectionCrossSell_ = sectionCrossSell_;
                } else {
                    result.sectionCrossSell_ = sectionCrossSellBuilder_.build();
                }
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                if (sectionRelatedItemTypeBuilder_ == null) {
                    result.sectionRelatedItemType_ = sectionRelatedItemType_;
                } else {
                    result.sectionRelatedItemType_ = sectionRelatedItemTypeBuilder_.build();
                }
                to_bitField0_ |= 0x00000080;
            }
            if (promotedDocBuilder_ == null) {
                if (((bitField0_ & 0x00000800) != 0)) {
                    promotedDoc_ = Collections.unmodifiableList(promotedDoc_);
                    bitField0_ = (bitField0_ & ~0x00000800);
                }
                result.promotedDoc_ = promotedDoc_;
            } else {
                result.promotedDoc_ = promotedDocBuilder_.build();
            }
            // String pattern: only the presence bit is conditional. The value is copied either
            // way, so an unset string carries over whatever the builder holds. Here builder bit 12
            // becomes message bit 8, after four lists.
            if (((from_bitField0_ & 0x00001000) != 0)) {
                to_bitField0_ |= 0x00000100;
            }
            result.offerNote_ = offerNote_;
            if (((from_bitField0_ & 0x00002000) != 0)) {
                to_bitField0_ |= 0x00000200;
            }
            result.privacyPolicyUrl_ = privacyPolicyUrl_;
            if (((from_bitField0_ & 0x00004000) != 0)) {
                if (suggestionReasonsBuilder_ == null) {
                    result.suggestionReasons_ = suggestionReasons_;
                } else {
                    result.suggestionReasons_ = suggestionReasonsBuilder_.build();
                }
                to_bitField0_ |= 0x00000400;
            }
            if (((from_bitField0_ & 0x00008000) != 0)) {
                if (optimalDeviceClassWarningBuilder_ == null) {
                    result.optimalDeviceClassWarning_ = optimalDeviceClassWarning_;
                } else {
                    result.optimalDeviceClassWarning_ = optimalDeviceClassWarningBuilder_.build();
                }
                to_bitField0_ |= 0x00000800;
            }
            // Same freeze and share step for badgeContainer, whose ownership flag is builder bit
            // 16 in the live bitField0_.
            if (badgeContainerBuilder_ == null) {
                if (((bitField0_ & 0x00010000) != 0)) {
                    badgeContainer_ = Collections.unmodifiableList(badgeContainer_);
                    bitField0_ = (bitField0_ & ~0x00010000);
                }
                result.badgeContainer_ = badgeContainer_;
            } else {
                result.badgeContainer_ = badgeContainerBuilder_.build();
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                if (sectionSuggestForRatingBuilder_ == null) {
                    result.sectionSuggestForRating_ = sectionSuggestForRating_;
                } else {
                    result.sectionSuggestForRating_ = sectionSuggestForRatingBuilder_.build();
                }
                to_bitField0_ |= 0x00001000;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                if (sectionPurchaseCrossSellBuilder_ == null) {
                    result.sectionPurchaseCrossSell_ = sectionPurchaseCrossSell_;
                } else {
                    result.sectionPurchaseCrossSell_ = sectionPurchaseCrossSellBuilder_.build();
                }
                to_bitField0_ |= 0x00002000;
            }
            if (overflowLinkBuilder_ == null) {
                if (((bitField0_ & 0x00080000) != 0)) {
                    overflowLink_ = Collections.unmodifiableList(overflowLink_);
                    bitField0_ = (bitField0_ & ~0x00080000);
                }
                result.overflowLink_ = overflowLink_;
            } else {
                result.overflowLink_ = overflowLinkBuilder_.build();
            }
            // attributionHtml is builder bit 20, and the six lists before it shift it to message
            // bit 14, which is 0x4000.
            if (((from_bitField0_ & 0x00100000) != 0)) {
                to_bitField0_ |= 0x00004000;
            }
            result.attributionHtml_ = attributionHtml_;
            if (((from_bitField0_ & 0x00200000) != 0)) {
                if (purchaseHistoryDetailsBuilder_ == null) {
                    result.purchaseHistoryDetails_ = purchaseHistoryDetails_;
                } else {
                    result.purchaseHistoryDetails_ = purchaseHistoryDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00008000;
            }
            if (((from_bitField0_ & 0x00400000) != 0)) {
                if (badgeForLegacyRatingBuilder_ == null) {
                    result.badgeForLegacyRating_ = badgeForLegacyRating_;
                } else {
                    result.badgeForLegacyRating_ = badgeForLegacyRatingBuilder_.build();
                }
                to_bitField0_ |= 0x00010000;
            }
            if (voucherInfoBuilder_ == null) {
                if (((bitField0_ & 0x00800000) != 0)) {
                    voucherInfo_ = Collections.unmodifiableList(voucherInfo_);
                    bitField0_ = (bitField0_ & ~0x00800000);
                }
                result.voucherInfo_ = voucherInfo_;
            } else {
                result.voucherInfo_ = voucherInfoBuilder_.build();
            }
            if (((from_bitField0_ & 0x01000000) != 0)) {
                if (sectionFeaturedAppsBuilder_ == null) {
                    result.sectionFeaturedApps_ = sectionFeaturedApps_;
                } else {
                    result.sectionFeaturedApps_ = sectionFeaturedAppsBuilder_.build();
                }
                to_bitField0_ |= 0x00020000;
            }
            // detailsPageCluster holds SectionMetaData items in a list, unlike the singular
            // SectionMetaData section fields around it, so it gets no message presence bit.
            if (detailsPageClusterBuilder_ == null) {
                if (((bitField0_ & 0x02000000) != 0)) {
                    detailsPageCluster_ = Collections.unmodifiableList(detailsPageCluster_);
                    bitField0_ = (bitField0_ & ~0x02000000);
                }
                result.detailsPageCluster_ = detailsPageCluster_;
            } else {
                result.detailsPageCluster_ = detailsPageClusterBuilder_.build();
            }
            if (((from_bitField0_ & 0x04000000) != 0)) {
                if (videoAnnotationsBuilder_ == null) {
                    result.videoAnnotations_ = videoAnnotations_;
                } else {
                    result.videoAnnotations_ = videoAnnotationsBuilder_.build();
                }
                to_bitField0_ |= 0x00040000;
            }
            if (((from_bitField0_ & 0x08000000) != 0)) {
                if (sectionPurchaseRelatedTopicsBuilder_ == null) {
                    result.sectionPurchaseRelatedTopics_ = sectionPurchaseRelatedTopics_;
                } else {
                    result.sectionPurchaseRelatedTopics_ = sectionPurchaseRelatedTopicsBuilder_.build();
                }
                to_bitField0_ |= 0x00080000;
            }
            if (((from_bitField0_ & 0x10000000) != 0)) {
                if (mySubscriptionDetailsBuilder_ == null) {
                    result.mySubscriptionDetails_ = mySubscriptionDetails_;
                } else {
                    result.mySubscriptionDetails_ = mySubscriptionDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00100000;
            }
            if (((from_bitField0_ & 0x20000000) != 0)) {
                if (myRewardDetailsBuilder_ == null) {
                    result.myRewardDetails_ = myRewardDetails_;
                } else {
                    result.myRewardDetails_ = myRewardDetailsBuilder_.build();
                }
                to_bitField0_ |= 0x00200000;
            }
            // featureBadge's ownership flag is the builder's bit 30, the last list flag kept in
            // bitField0_.
            if (featureBadgeBuilder_ == null) {
                if (((bitField0_ & 0x40000000) != 0)) {
                    featureBadge_ = Collections.unmodifiableList(featureBadge_);
                    bitField0_ = (bitField0_ & ~0x40000000);
                }
                result.featureBadge_ = featureBadge_;
            } else {
                result.featureBadge_ = featureBadgeBuilder_.build();
            }
            // The builder's top bit, 0x80000000, is an int sign bit, but the mask test still works
            // because it compares against zero and not with less-than.
            if (((from_bitField0_ & 0x80000000) != 0)) {
                if (snippetBuilder_ == null) {
                    result.snippet_ = snippet_;
                } else {
                    result.snippet_ = snippetBuilder_.build();
                }
                to_bitField0_ |= 0x00400000;
            }
            // Crossing into bitField1_: downloadsLabel is builder bit 32 overall, and with nine
            // lists before it, it lands in message bitField0_ bit 23, which is 0x00800000.
            if (((from_bitField1_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00800000;
            }
            result.downloadsLabel_ = downloadsLabel_;
            if (((from_bitField1_ & 0x00000002) != 0)) {
                if (badgeForRatingBuilder_ == null) {
                    result.badgeForRating_ = badgeForRating_;
                } else {
                    result.badgeForRating_ = badgeForRatingBuilder_.build();
                }
                to_bitField0_ |= 0x01000000;
            }
            if (((from_bitField1_ & 0x00000004) != 0)) {
                if (categoryInfoBuilder_ == null) {
                    result.categoryInfo_ = categoryInfo_;
                } else {
                    result.categoryInfo_ = categoryInfoBuilder_.build();
                }
                to_bitField0_ |= 0x02000000;
            }
            // reasons_ follows the singular message pattern here: builder bit 35 minus nine lists
            // gives message bit 26, which is 0x04000000.
            if (((from_bitField1_ & 0x00000008) != 0)) {
                if (reasonsBuilder_ == null) {
                    result.reasons_ = reasons_;
                } else {
                    result.reasons_ = reasonsBuilder_.build();
                }
                to_bitField0_ |= 0x04000000;
            }
            if (((from_bitField1_ & 0x00000010) != 0)) {
                if (topChartStreamBuilder_ == null) {
                    result.topChartStream_ = topChartStream_;
                } else {
                    result.topChartStream_ = topChartStreamBuilder_.build();
                }
                to_bitField0_ |= 0x08000000;
            }
            if (((from_bitField1_ & 0x00000020) != 0)) {
                to_bitField0_ |= 0x10000000;
            }
            result.categoryName_ = categoryName_;
            // chip and displayBadge keep their ownership flags in bitField1_, so this freeze step
            // reads and clears the live bitField1_, not bitField0_.
            if (chipBuilder_ == null) {
                if (((bitField1_ & 0x00000040) != 0)) {
                    chip_ = Collections.unmodifiableList(chip_);
                    bitField1_ = (bitField1_ & ~0x00000040);
                }
                result.chip_ = chip_;
            } else {
                result.chip_ = chipBuilder_.build();
            }
            if (displayBadgeBuilder_ == null) {
                if (((bitField1_ & 0x00000080) != 0)) {
                    displayBadge_ = Collections.unmodifiableList(displayBadge_);
                    bitField1_ = (bitField1_ & ~0x00000080);
                }
                result.displayBadge_ = displayBadge_;
            } else {
                result.displayBadge_ = displayBadgeBuilder_.build();
            }
            // liveStreamUrl and promotionStreamUrl use the string pattern, becoming message bits
            // 29 and 30 once eleven lists have been passed.
            if (((from_bitField1_ & 0x00000100) != 0)) {
                to_bitField0_ |= 0x20000000;
            }
            result.liveStreamUrl_ = liveStreamUrl_;
            if (((from_bitField1_ & 0x00000200) != 0)) {
                to_bitField0_ |= 0x40000000;
            }
            result.promotionStreamUrl_ = promotionStreamUrl_;
            // overlayMetaDataExtra is builder bit 42, and 42 minus 11 lists gives 31, filling the
            // last slot of the message's bitField0_.
            if (((from_bitField1_ & 0x00000400) != 0)) {
                if (overlayMetaDataExtraBuilder_ == null) {
                    result.overlayMetaDataExtra_ = overlayMetaDataExtra_;
                } else {
                    result.overlayMetaDataExtra_ = overlayMetaDataExtraBuilder_.build();
                }
                to_bitField0_ |= 0x80000000;
            }
            // sectionImage is builder bit 43, which becomes 32 once the lists are removed, so it
            // overflows to bit 0 of the message's bitField1_.
            if (((from_bitField1_ & 0x00000800) != 0)) {
                if (sectionImageBuilder_ == null) {
                    result.sectionImage_ = sectionImage_;
                } else {
                    result.sectionImage_ = sectionImageBuilder_.build();
                }
                to_bitField1_ |= 0x00000001;
            }
            // categoryStream, the final field, becomes bit 1 of the message's bitField1_.
            if (((from_bitField1_ & 0x00001000) != 0)) {
                if (categoryStreamBuilder_ == null) {
                    result.categoryStream_ = categoryStream_;
                } else {
                    result.categoryStream_ = categoryStreamBuilder_.build();
                }
                to_bitField1_ |= 0x00000002;
            }
            // Presence is written only after every field is assigned, replacing whatever the
            // constructor left in the result's bitfields.
            result.bitField0_ = to_bitField0_;
            result.bitField1_ = to_bitField1_;
            // A base-class hook run once the message is assembled, before the result is handed
            // back.
            onBuilt();
            return result;
        }
    }
}

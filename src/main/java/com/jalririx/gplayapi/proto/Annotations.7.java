/*
 * Defines a protobuf message built on GeneratedMessageV3 with many optional fields: singular
 * sub-messages, text fields and repeated lists, whose presence is tracked as bits in two int
 * words. Its nested Builder keeps each singular field either as a plain value or, once one exists,
 * inside a SingleFieldBuilderV3, and each list either as a List or inside a
 * RepeatedFieldBuilderV3. clear() checks which of the two holders is live for each field and
 * resets it. It walks the fields in bit order, dropping the matching bit in bitField0_ and then
 * bitField1_. build() finishes the message through buildPartial() and refuses a result that fails
 * isInitialized().
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.List;

/**
 * Immutable message type; the fields below hold its parsed or built values, and
 * AnnotationsOrBuilder is the read interface it shares with its Builder.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
  /**
   * Repeated fields are held as Lists of sub-messages; in the Builder shown, a cleared list is
   * replaced by Collections.emptyList() rather than null, so an unset list reads as empty.
   */
  private List<Warning> warning_;
  private List<Badge> badgeForCreator_;
  private List<Badge> infoBadge_;
  private List<PromotedDoc> promotedDoc_;
  /**
   * Text fields are typed Object in the usual protobuf way, so they can hold either a String or
   * the raw bytes it was read from; volatile lets a later conversion be seen by other threads.
   */
  private volatile Object offerNote_;
  private volatile Object privacyPolicyUrl_;
  private List<BadgeContainer> badgeContainer_;
  private List<OverflowLink> overflowLink_;
  private volatile Object attributionHtml_;
  private List<VoucherInfo> voucherInfo_;
  private List<SectionMetaData> detailsPageCluster_;
  private List<Badge> featureBadge_;
  private volatile Object downloadsLabel_;
  private volatile Object categoryName_;
  private List<Chip> chip_;
  private List<Badge> displayBadge_;
  private volatile Object liveStreamUrl_;
  private volatile Object promotionStreamUrl_;
  private SubStream categoryStream_;
  /**
   * Second word of presence bits, used because one int holds only 32 flags and this message has
   * more optional fields than that.
   */
  private int bitField1_;
  private SectionImage sectionImage_;
  private OverlayMetaData overlayMetaDataExtra_;
  /**
   * First word of presence bits; a set bit means the matching optional field was given a value.
   */
  private int bitField0_;
  private Stream topChartStream_;
  private EditorReason reasons_;
  private CategoryInfo categoryInfo_;
  private Badge badgeForRating_;
  private Snippet snippet_;
  private MyRewardDetails myRewardDetails_;
  private MySubscriptionDetails mySubscriptionDetails_;
  private SectionMetaData sectionPurchaseRelatedTopics_;
  private VideoAnnotations videoAnnotations_;
  private SectionMetaData sectionFeaturedApps_;
  private Badge badgeForLegacyRating_;
  private PurchaseHistoryDetails purchaseHistoryDetails_;
  private SectionMetaData sectionPurchaseCrossSell_;
  private SectionMetaData sectionSuggestForRating_;
  private Warning optimalDeviceClassWarning_;
  private SuggestionReasons suggestionReasons_;
  private SectionMetaData sectionRelatedItemType_;
  private SectionMetaData sectionCrossSell_;
  private AnnotationLink annotationLink_;
  private OverlayMetaData overlayMetaData_;
  private SectionMetaData sectionCoreContent_;
  private SectionMetaData sectionBodyOfWork_;
  private SectionMetaData sectionMoreBy_;
  private SectionMetaData sectionRelated_;

  /**
   * Mutable builder for Annotations; it collects field values and their presence bits, then
   * build() turns them into a message.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      AnnotationsOrBuilder {
    /**
     * For each singular sub-message, at most one of the nested field builder or the plain field
     * below it is in use; clear() resets the field builder when it is non-null and otherwise nulls
     * the plain field.
     */
    private SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder> annotationLinkBuilder_;
    private AnnotationLink annotationLink_;
    /**
     * Repeated fields follow the same split: a RepeatedFieldBuilderV3 once created, otherwise a
     * plain List field.
     */
    private RepeatedFieldBuilderV3<BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder> badgeContainerBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForCreatorBuilder_;
    private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForLegacyRatingBuilder_;
    private Badge badgeForLegacyRating_;
    private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForRatingBuilder_;
    private Badge badgeForRating_;
    /**
     * Presence bits for the first 32 fields in the order clear() visits them, from sectionRelated_
     * at 0x00000001 up to snippet_ at 0x80000000.
     */
    private int bitField0_;
    /**
     * Presence bits for the fields after snippet_, starting with downloadsLabel_ at 0x00000001;
     * clear() uses bits up to 0x00001000, so 13 of them.
     */
    private int bitField1_;
    private SingleFieldBuilderV3<CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder> categoryInfoBuilder_;
    private CategoryInfo categoryInfo_;
    private SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder> categoryStreamBuilder_;
    private SubStream categoryStream_;
    private RepeatedFieldBuilderV3<Chip, Chip.Builder, ChipOrBuilder> chipBuilder_;
    private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> detailsPageClusterBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> featureBadgeBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;
    private SingleFieldBuilderV3<MyRewardDetails, MyRewardDetails.Builder, MyRewardDetailsOrBuilder> myRewardDetailsBuilder_;
    private MyRewardDetails myRewardDetails_;
    private SingleFieldBuilderV3<MySubscriptionDetails, MySubscriptionDetails.Builder, MySubscriptionDetailsOrBuilder> mySubscriptionDetailsBuilder_;
    private MySubscriptionDetails mySubscriptionDetails_;
    private SingleFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder> optimalDeviceClassWarningBuilder_;
    private Warning optimalDeviceClassWarning_;
    private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;
    private EditorReason reasons_;

    /**
     * Resets every field to its default value and clears its presence bit.
     */
    @Override
    public Builder clear() {
      // Lets the base builder reset its own state first; the steps below then reset only the
      // fields this message declares.
      super.clear();
      // Pattern for every singular sub-message: with no field builder the plain reference is
      // nulled, otherwise the field builder itself is cleared, so the live holder ends up empty
      // either way.
      if (sectionRelatedBuilder_ == null) {
        sectionRelated_ = null;
      } else {
        sectionRelatedBuilder_.clear();
      }
      // The bit is cleared after the if, so it drops on both paths. For example, 0x00000003 &
      // ~0x00000001 gives 0x00000002, leaving only sectionMoreBy_'s bit set.
      bitField0_ = (bitField0_ & ~0x00000001);
      if (sectionMoreByBuilder_ == null) {
        sectionMoreBy_ = null;
      } else {
        sectionMoreByBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      // Pattern for every repeated field: the plain list is swapped for the shared immutable empty
      // list and its bit cleared only in this branch; when a field builder exists, only that
      // builder is cleared and the bit is left as it is.
      if (warningBuilder_ == null) {
        warning_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        warningBuilder_.clear();
      }
      if (sectionBodyOfWorkBuilder_ == null) {
        sectionBodyOfWork_ = null;
      } else {
        sectionBodyOfWorkBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      if (sectionCoreContentBuilder_ == null) {
        sectionCoreContent_ = null;
      } else {
        sectionCoreContentBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      if (overlayMetaDataBuilder_ == null) {
        overlayMetaData_ = null;
      } else {
        overlayMetaDataBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      if (badgeForCreatorBuilder_ == null) {
        badgeForCreator_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        badgeForCreatorBuilder_.clear();
      }
      if (infoBadgeBuilder_ == null) {
        infoBadge_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
      } else {
        infoBadgeBuilder_.clear();
      }
      if (annotationLinkBuilder_ == null) {
        annotationLink_ = null;
      } else {
        annotationLinkBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000100);
      if (sectionCrossSellBuilder_ == null) {
        sectionCrossSell_ = null;
      } else {
        sectionCrossSellBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000200);
      if (sectionRelatedItemTypeBuilder_ == null) {
        sectionRelatedItemType_ = null;
      } else {
        sectionRelatedItemTypeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000400);
      if (promotedDocBuilder_ == null) {
        promotedDoc_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000800);
      } else {
        promotedDocBuilder_.clear();
      }
      // Text fields have no field builder; they are reset to the empty string, not null, and their
      // bit is cleared.
      offerNote_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      privacyPolicyUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00002000);
      if (suggestionReasonsBuilder_ == null) {
        suggestionReasons_ = null;
      } else {
        suggestionReasonsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00004000);
      // Singular Warning field, cleared the same way as the other sub-messages, apart from the
      // repeated warning_ list reset earlier.
      if (optimalDeviceClassWarningBuilder_ == null) {
        optimalDeviceClassWarning_ = null;
      } else {
        optimalDeviceClassWarningBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00008000);
      if (badgeContainerBuilder_ == null) {
        badgeContainer_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00010000);
      } else {
        badgeContainerBuilder_.clear();
      }
      if (sectionSuggestForRatingBuilder_ == null) {
        sectionSuggestForRating_ = null;
      } else {
        sectionSuggestForRatingBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00020000);
      if (sectionPurchaseCrossSellBuilder_ == null) {
        sectionPurchaseCrossSell_ = null;
      } else {
        sectionPurchaseCrossSellBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00040000);
      if (overflowLinkBuilder_ == null) {
        overflowLink_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00080000);
      } else {
        overflowLinkBuilder_.clear();
      }
      attributionHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00100000);
      if (purchaseHistoryDetailsBuilder_ == null) {
        purchaseHistoryDetails_ = null;
      } else {
        purchaseHistoryDetailsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00200000);
      if (badgeForLegacyRatingBuilder_ == null) {
        badgeForLegacyRating_ = null;
      } else {
        badgeForLegacyRatingBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00400000);
      // Repeated field at bit 0x00800000; it follows the same rule of clearing the bit only when
      // no field builder exists.
      if (voucherInfoBuilder_ == null) {
        voucherInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00800000);
      } else {
        voucherInfoBuilder_.clear();
      }
      if (sectionFeaturedAppsBuilder_ == null) {
        sectionFeaturedApps_ = null;
      } else {
        sectionFeaturedAppsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x01000000);
      if (detailsPageClusterBuilder_ == null) {
        detailsPageCluster_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x02000000);
      } else {
        detailsPageClusterBuilder_.clear();
      }
      if (videoAnnotationsBuilder_ == null) {
        videoAnnotations_ = null;
      } else {
        videoAnnotationsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x04000000);
      if (sectionPurchaseRelatedTopicsBuilder_ == null) {
        sectionPurchaseRelatedTopics_ = null;
      } else {
        sectionPurchaseRelatedTopicsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x08000000);
      if (mySubscriptionDetailsBuilder_ == null) {
        mySubscriptionDetails_ = null;
      } else {
        mySubscriptionDetailsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x10000000);
      if (myRewardDetailsBuilder_ == null) {
        myRewardDetails_ = null;
      } else {
        myRewardDetailsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x20000000);
      if (featureBadgeBuilder_ == null) {
        featureBadge_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x40000000);
      } else {
        featureBadgeBuilder_.clear();
      }
      if (snippetBuilder_ == null) {
        snippet_ = null;
      } else {
        snippetBuilder_.clear();
      }
      // 0x80000000 is the sign bit, the last flag bitField0_ can hold; ~0x80000000 is 0x7FFFFFFF,
      // so this keeps the other 31 bits. Every field reset after this point uses bitField1_.
      bitField0_ = (bitField0_ & ~0x80000000);
      // First field tracked in bitField1_, at bit 0x00000001.
      downloadsLabel_ = "";
      bitField1_ = (bitField1_ & ~0x00000001);
      if (badgeForRatingBuilder_ == null) {
        badgeForRating_ = null;
      } else {
        badgeForRatingBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000002);
      if (categoryInfoBuilder_ == null) {
        categoryInfo_ = null;
      } else {
        categoryInfoBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000004);
      if (reasonsBuilder_ == null) {
        reasons_ = null;
      } else {
        reasonsBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000008);
      if (topChartStreamBuilder_ == null) {
        topChartStream_ = null;
      } else {
        topChartStreamBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000010);
      categoryName_ = "";
      bitField1_ = (bitField1_ & ~0x00000020);
      // Repeated fields in the second word follow the same rule: bit 0x40 is cleared only when
      // chipBuilder_ is null.
      if (chipBuilder_ == null) {
        chip_ = java.util.Collections.emptyList();
        bitField1_ = (bitField1_ & ~0x00000040);
      } else {
        chipBuilder_.clear();
      }
      if (displayBadgeBuilder_ == null) {
        displayBadge_ = java.util.Collections.emptyList();
        bitField1_ = (bitField1_ & ~0x00000080);
      } else {
        displayBadgeBuilder_.clear();
      }
      // Both stream URL text fields are reset to the empty string with their own bits, 0x100 and
      // 0x200.
      liveStreamUrl_ = "";
      bitField1_ = (bitField1_ & ~0x00000100);
      promotionStreamUrl_ = "";
      bitField1_ = (bitField1_ & ~0x00000200);
      if (overlayMetaDataExtraBuilder_ == null) {
        overlayMetaDataExtra_ = null;
      } else {
        overlayMetaDataExtraBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000400);
      if (sectionImageBuilder_ == null) {
        sectionImage_ = null;
      } else {
        sectionImageBuilder_.clear();
      }
      bitField1_ = (bitField1_ & ~0x00000800);
      if (categoryStreamBuilder_ == null) {
        categoryStream_ = null;
      } else {
        categoryStreamBuilder_.clear();
      }
      // Last bit used in bitField1_, 0x00001000 or bit 12; a field added after categoryStream_
      // would take 0x00002000.
      bitField1_ = (bitField1_ & ~0x00001000);
      // Returns the same builder so calls can be chained.
      return this;
    }

    /**
     * Gives the protobuf runtime the static descriptor for this message type, held in GooglePlay,
     * which reflective field access and text output rely on.
     */
    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      // The same descriptor instance is returned on every call.
      return GooglePlay.internal_static_Annotations_descriptor;
    }

    /**
     * Returns the message's shared default instance, which has every field unset.
     */
    @Override
    public Annotations getDefaultInstanceForType() {
      return Annotations.getDefaultInstance();
    }

    /**
     * Builds a message and checks it before returning it; callers that must accept a message
     * missing required parts can call buildPartial() directly instead.
     */
    @Override
    public Annotations build() {
      // buildPartial() copies the builder's current values into a new message without any check.
      Annotations result = buildPartial();
      // isInitialized() reports whether all required parts are present; if it fails, the exception
      // from newUninitializedMessageException is thrown and no message is returned.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }
  }
}

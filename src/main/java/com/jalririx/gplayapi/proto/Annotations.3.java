/*
 * Read-only protobuf message that groups many optional annotation fields about a store item:
 * singular nested messages, repeated lists and three text fields. Presence of each singular field
 * is tracked by one bit in bitField0_, and the getters never return null: they fall back to the
 * field type's shared default instance. Text fields are stored as either a String or a ByteString
 * and converted lazily in whichever direction a getter needs, with the result written back into
 * the field. Reflective access goes through the descriptor and accessor table kept in GooglePlay,
 * which must be bound to this class and its Builder before use.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Instances are read through the AnnotationsOrBuilder getters below, while generic protobuf
 * operations such as reflection rely on the descriptor and accessor table from GooglePlay.
 */
public final class Annotations extends
    GeneratedMessageV3 implements
    AnnotationsOrBuilder {

  /**
   * Static, so every Annotations instance shares one descriptor object held by GooglePlay.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_Annotations_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is bound to both Annotations and its Builder before it is returned, so
    // reflective getters and setters on either class resolve against the same field layout.
    return GooglePlay.internal_static_Annotations_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Annotations.class, Builder.class);
  }

  /**
   * One presence bit per singular field, in declaration order: 0x1 sectionRelated, 0x2
   * sectionMoreBy, 0x4 sectionBodyOfWork, 0x8 sectionCoreContent, 0x10 overlayMetaData, 0x20
   * annotationLink, and so on up to 0x200000 myRewardDetails, which is 22 bits. Repeated lists
   * take no bit. For example, a value of 0x5 means only sectionRelated and sectionBodyOfWork are
   * set.
   */
  private int bitField0_;
  private SectionMetaData sectionRelated_;
  @Override
  public boolean hasSectionRelated() {
    // Presence is read only from the bit, not from whether sectionRelated_ is null, so the has and
    // get methods are independent checks.
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public SectionMetaData getSectionRelated() {
    // A null field yields the shared default instance rather than null, so callers can chain
    // getters safely. Use hasSectionRelated to tell an unset field from one set to an empty
    // message.
    return sectionRelated_ == null ? SectionMetaData.getDefaultInstance() : sectionRelated_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionRelatedOrBuilder() {
    // Returns the same object as getSectionRelated, since a built message also serves as its own
    // OrBuilder view.
    return sectionRelated_ == null ? SectionMetaData.getDefaultInstance() : sectionRelated_;
  }

  private SectionMetaData sectionMoreBy_;
  @Override
  public boolean hasSectionMoreBy() {
    // Bit 0x2 is the second singular field. It is also a SectionMetaData, but it is tracked
    // separately from sectionRelated.
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public SectionMetaData getSectionMoreBy() {
    return sectionMoreBy_ == null ? SectionMetaData.getDefaultInstance() : sectionMoreBy_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionMoreByOrBuilder() {
    return sectionMoreBy_ == null ? SectionMetaData.getDefaultInstance() : sectionMoreBy_;
  }

  /**
   * The list is returned to callers as is, with no copy. The count and index getters call size and
   * get on it directly, so they assume the field is never null.
   */
  private java.util.List<Warning> warning_;
  @Override
  public java.util.List<Warning> getWarningList() {
    return warning_;
  }
  @Override
  public java.util.List<? extends WarningOrBuilder>
      getWarningOrBuilderList() {
    return warning_;
  }
  @Override
  public int getWarningCount() {
    return warning_.size();
  }
  @Override
  public Warning getWarning(int index) {
    // Follows the List.get contract: with two warnings, index 2 or -1 throws
    // IndexOutOfBoundsException rather than returning a default.
    return warning_.get(index);
  }
  @Override
  public WarningOrBuilder getWarningOrBuilder(
      int index) {
    return warning_.get(index);
  }

  private SectionMetaData sectionBodyOfWork_;
  @Override
  public boolean hasSectionBodyOfWork() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @Override
  public SectionMetaData getSectionBodyOfWork() {
    return sectionBodyOfWork_ == null ? SectionMetaData.getDefaultInstance() : sectionBodyOfWork_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionBodyOfWorkOrBuilder() {
    return sectionBodyOfWork_ == null ? SectionMetaData.getDefaultInstance() : sectionBodyOfWork_;
  }

  private SectionMetaData sectionCoreContent_;
  @Override
  public boolean hasSectionCoreContent() {
    // Bit 0x8 is the fourth singular field. As with the other sections, an unset value reads as
    // the default SectionMetaData.
    return ((bitField0_ & 0x00000008) != 0);
  }
  @Override
  public SectionMetaData getSectionCoreContent() {
    return sectionCoreContent_ == null ? SectionMetaData.getDefaultInstance() : sectionCoreContent_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionCoreContentOrBuilder() {
    return sectionCoreContent_ == null ? SectionMetaData.getDefaultInstance() : sectionCoreContent_;
  }

  private OverlayMetaData overlayMetaData_;
  @Override
  public boolean hasOverlayMetaData() {
    // Bit 0x10 marks overlayMetaData. It is the fifth singular field, even though three repeated
    // or section fields sit around it in the class.
    return ((bitField0_ & 0x00000010) != 0);
  }
  @Override
  public OverlayMetaData getOverlayMetaData() {
    return overlayMetaData_ == null ? OverlayMetaData.getDefaultInstance() : overlayMetaData_;
  }
  @Override
  public OverlayMetaDataOrBuilder getOverlayMetaDataOrBuilder() {
    return overlayMetaData_ == null ? OverlayMetaData.getDefaultInstance() : overlayMetaData_;
  }

  /**
   * Holds Badge elements. The same element type is used by infoBadge_ and by the single
   * badgeForLegacyRating_ field, and each of the three is stored independently.
   */
  private java.util.List<Badge> badgeForCreator_;
  @Override
  public java.util.List<Badge> getBadgeForCreatorList() {
    return badgeForCreator_;
  }
  @Override
  public java.util.List<? extends BadgeOrBuilder>
      getBadgeForCreatorOrBuilderList() {
    return badgeForCreator_;
  }
  @Override
  public int getBadgeForCreatorCount() {
    return badgeForCreator_.size();
  }
  @Override
  public Badge getBadgeForCreator(int index) {
    return badgeForCreator_.get(index);
  }
  @Override
  public BadgeOrBuilder getBadgeForCreatorOrBuilder(
      int index) {
    return badgeForCreator_.get(index);
  }

  /**
   * A second Badge list with the same accessor shape as badgeForCreator_. The two lists never
   * share storage.
   */
  private java.util.List<Badge> infoBadge_;
  @Override
  public java.util.List<Badge> getInfoBadgeList() {
    return infoBadge_;
  }
  @Override
  public java.util.List<? extends BadgeOrBuilder>
      getInfoBadgeOrBuilderList() {
    return infoBadge_;
  }
  @Override
  public int getInfoBadgeCount() {
    return infoBadge_.size();
  }
  @Override
  public Badge getInfoBadge(int index) {
    return infoBadge_.get(index);
  }
  @Override
  public BadgeOrBuilder getInfoBadgeOrBuilder(
      int index) {
    return infoBadge_.get(index);
  }

  private AnnotationLink annotationLink_;
  @Override
  public boolean hasAnnotationLink() {
    // Bit 0x20 marks annotationLink. The repeated badge fields declared before it take no bits,
    // which is why this bit directly follows 0x10.
    return ((bitField0_ & 0x00000020) != 0);
  }
  @Override
  public AnnotationLink getAnnotationLink() {
    return annotationLink_ == null ? AnnotationLink.getDefaultInstance() : annotationLink_;
  }
  @Override
  public AnnotationLinkOrBuilder getAnnotationLinkOrBuilder() {
    return annotationLink_ == null ? AnnotationLink.getDefaultInstance() : annotationLink_;
  }

  private SectionMetaData sectionCrossSell_;
  @Override
  public boolean hasSectionCrossSell() {
    // Bit 0x40 marks the sectionCrossSell message.
    return ((bitField0_ & 0x00000040) != 0);
  }
  @Override
  public SectionMetaData getSectionCrossSell() {
    return sectionCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionCrossSell_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionCrossSellOrBuilder() {
    return sectionCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionCrossSell_;
  }

  private SectionMetaData sectionRelatedItemType_;
  @Override
  public boolean hasSectionRelatedItemType() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  @Override
  public SectionMetaData getSectionRelatedItemType() {
    return sectionRelatedItemType_ == null ? SectionMetaData.getDefaultInstance() : sectionRelatedItemType_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionRelatedItemTypeOrBuilder() {
    return sectionRelatedItemType_ == null ? SectionMetaData.getDefaultInstance() : sectionRelatedItemType_;
  }

  /**
   * A list of PromotedDoc, exposed directly and indexed with the List.get bounds rules.
   */
  private java.util.List<PromotedDoc> promotedDoc_;
  @Override
  public java.util.List<PromotedDoc> getPromotedDocList() {
    return promotedDoc_;
  }
  @Override
  public java.util.List<? extends PromotedDocOrBuilder>
      getPromotedDocOrBuilderList() {
    return promotedDoc_;
  }
  @Override
  public int getPromotedDocCount() {
    return promotedDoc_.size();
  }
  @Override
  public PromotedDoc getPromotedDoc(int index) {
    return promotedDoc_.get(index);
  }
  @Override
  public PromotedDocOrBuilder getPromotedDocOrBuilder(
      int index) {
    return promotedDoc_.get(index);
  }

  /**
   * Holds either a String or a UTF-8 ByteString of the same text. The field is volatile so that a
   * form converted and written by one thread is visible to later reads on other threads.
   */
  private volatile Object offerNote_;
  @Override
  public boolean hasOfferNote() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  @Override
  public String getOfferNote() {
    // Reads the field once into a local, so the instanceof test and the cast apply to the same
    // object even if another thread swaps the stored form meanwhile.
    Object ref = offerNote_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      // cache the decoded string only when the bytes were valid UTF-8
      if (bs.isValidUtf8()) {
        offerNote_ = s;
      }
      // When the bytes are not valid UTF-8, the decoded text is returned but not stored, so every
      // later call decodes the same bytes again.
      return s;
    }
  }
  @Override
  public ByteString
      getOfferNoteBytes() {
    Object ref = offerNote_;
    if (ref instanceof String) {
      // Encodes the String once as UTF-8 and stores the bytes in place of it. If callers alternate
      // getOfferNote and getOfferNoteBytes, the stored form flips on each call.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      offerNote_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Same dual String/ByteString storage as offerNote_, with presence tracked by bit 0x200.
   */
  private volatile Object privacyPolicyUrl_;
  @Override
  public boolean hasPrivacyPolicyUrl() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  @Override
  public String getPrivacyPolicyUrl() {
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        privacyPolicyUrl_ = s;
      }
      return s;
    }
  }
  @Override
  public ByteString
      getPrivacyPolicyUrlBytes() {
    Object ref = privacyPolicyUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      privacyPolicyUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Bit 0x400 tracks suggestionReasons. An unset value reads as the SuggestionReasons default
   * instance.
   */
  private SuggestionReasons suggestionReasons_;
  @Override
  public boolean hasSuggestionReasons() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  @Override
  public SuggestionReasons getSuggestionReasons() {
    return suggestionReasons_ == null ? SuggestionReasons.getDefaultInstance() : suggestionReasons_;
  }
  @Override
  public SuggestionReasonsOrBuilder getSuggestionReasonsOrBuilder() {
    return suggestionReasons_ == null ? SuggestionReasons.getDefaultInstance() : suggestionReasons_;
  }

  /**
   * A single Warning stored apart from the warning_ list. Its presence is bit 0x800, and it never
   * appears among getWarningList's elements.
   */
  private Warning optimalDeviceClassWarning_;
  @Override
  public boolean hasOptimalDeviceClassWarning() {
    return ((bitField0_ & 0x00000800) != 0);
  }
  @Override
  public Warning getOptimalDeviceClassWarning() {
    return optimalDeviceClassWarning_ == null ? Warning.getDefaultInstance() : optimalDeviceClassWarning_;
  }
  @Override
  public WarningOrBuilder getOptimalDeviceClassWarningOrBuilder() {
    return optimalDeviceClassWarning_ == null ? Warning.getDefaultInstance() : optimalDeviceClassWarning_;
  }

  /**
   * A list of BadgeContainer, returned directly. Its count and element getters follow the same
   * null and bounds rules as the other lists.
   */
  private java.util.List<BadgeContainer> badgeContainer_;
  @Override
  public java.util.List<BadgeContainer> getBadgeContainerList() {
    return badgeContainer_;
  }
  @Override
  public java.util.List<? extends BadgeContainerOrBuilder>
      getBadgeContainerOrBuilderList() {
    return badgeContainer_;
  }
  @Override
  public int getBadgeContainerCount() {
    return badgeContainer_.size();
  }
  @Override
  public BadgeContainer getBadgeContainer(int index) {
    return badgeContainer_.get(index);
  }
  @Override
  public BadgeContainerOrBuilder getBadgeContainerOrBuilder(
      int index) {
    return badgeContainer_.get(index);
  }

  private SectionMetaData sectionSuggestForRating_;
  @Override
  public boolean hasSectionSuggestForRating() {
    // Bit 0x1000 marks sectionSuggestForRating.
    return ((bitField0_ & 0x00001000) != 0);
  }
  @Override
  public SectionMetaData getSectionSuggestForRating() {
    return sectionSuggestForRating_ == null ? SectionMetaData.getDefaultInstance() : sectionSuggestForRating_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionSuggestForRatingOrBuilder() {
    return sectionSuggestForRating_ == null ? SectionMetaData.getDefaultInstance() : sectionSuggestForRating_;
  }

  private SectionMetaData sectionPurchaseCrossSell_;
  @Override
  public boolean hasSectionPurchaseCrossSell() {
    // Bit 0x2000 marks sectionPurchaseCrossSell, a separate field from sectionCrossSell at bit
    // 0x40.
    return ((bitField0_ & 0x00002000) != 0);
  }
  @Override
  public SectionMetaData getSectionPurchaseCrossSell() {
    return sectionPurchaseCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionPurchaseCrossSell_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionPurchaseCrossSellOrBuilder() {
    return sectionPurchaseCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionPurchaseCrossSell_;
  }

  /**
   * A list of OverflowLink with the same direct-return, unchecked-index accessors as the other
   * repeated fields.
   */
  private java.util.List<OverflowLink> overflowLink_;
  @Override
  public java.util.List<OverflowLink> getOverflowLinkList() {
    return overflowLink_;
  }
  @Override
  public java.util.List<? extends OverflowLinkOrBuilder>
      getOverflowLinkOrBuilderList() {
    return overflowLink_;
  }
  @Override
  public int getOverflowLinkCount() {
    return overflowLink_.size();
  }
  @Override
  public OverflowLink getOverflowLink(int index) {
    return overflowLink_.get(index);
  }
  @Override
  public OverflowLinkOrBuilder getOverflowLinkOrBuilder(
      int index) {
    return overflowLink_.get(index);
  }

  /**
   * Text stored with the same lazy String/ByteString conversion, and presence bit 0x4000. The
   * content is returned exactly as stored, with no parsing or escaping of markup.
   */
  private volatile Object attributionHtml_;
  @Override
  public boolean hasAttributionHtml() {
    return ((bitField0_ & 0x00004000) != 0);
  }
  @Override
  public String getAttributionHtml() {
    Object ref = attributionHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        attributionHtml_ = s;
      }
      return s;
    }
  }
  @Override
  public ByteString
      getAttributionHtmlBytes() {
    Object ref = attributionHtml_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      attributionHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Bit 0x8000 tracks purchaseHistoryDetails.
   */
  private PurchaseHistoryDetails purchaseHistoryDetails_;
  @Override
  public boolean hasPurchaseHistoryDetails() {
    return ((bitField0_ & 0x00008000) != 0);
  }
  @Override
  public PurchaseHistoryDetails getPurchaseHistoryDetails() {
    return purchaseHistoryDetails_ == null ? PurchaseHistoryDetails.getDefaultInstance() : purchaseHistoryDetails_;
  }
  @Override
  public PurchaseHistoryDetailsOrBuilder getPurchaseHistoryDetailsOrBuilder() {
    return purchaseHistoryDetails_ == null ? PurchaseHistoryDetails.getDefaultInstance() : purchaseHistoryDetails_;
  }

  /**
   * A single Badge with presence bit 0x10000, which is independent of both Badge lists above.
   */
  private Badge badgeForLegacyRating_;
  @Override
  public boolean hasBadgeForLegacyRating() {
    return ((bitField0_ & 0x00010000) != 0);
  }
  @Override
  public Badge getBadgeForLegacyRating() {
    return badgeForLegacyRating_ == null ? Badge.getDefaultInstance() : badgeForLegacyRating_;
  }
  @Override
  public BadgeOrBuilder getBadgeForLegacyRatingOrBuilder() {
    return badgeForLegacyRating_ == null ? Badge.getDefaultInstance() : badgeForLegacyRating_;
  }

  /**
   * A list of VoucherInfo, returned without copying.
   */
  private java.util.List<VoucherInfo> voucherInfo_;
  @Override
  public java.util.List<VoucherInfo> getVoucherInfoList() {
    return voucherInfo_;
  }
  @Override
  public java.util.List<? extends VoucherInfoOrBuilder>
      getVoucherInfoOrBuilderList() {
    return voucherInfo_;
  }
  @Override
  public int getVoucherInfoCount() {
    return voucherInfo_.size();
  }
  @Override
  public VoucherInfo getVoucherInfo(int index) {
    return voucherInfo_.get(index);
  }
  @Override
  public VoucherInfoOrBuilder getVoucherInfoOrBuilder(
      int index) {
    return voucherInfo_.get(index);
  }

  private SectionMetaData sectionFeaturedApps_;
  @Override
  public boolean hasSectionFeaturedApps() {
    // Bit 0x20000 marks sectionFeaturedApps.
    return ((bitField0_ & 0x00020000) != 0);
  }
  @Override
  public SectionMetaData getSectionFeaturedApps() {
    return sectionFeaturedApps_ == null ? SectionMetaData.getDefaultInstance() : sectionFeaturedApps_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionFeaturedAppsOrBuilder() {
    return sectionFeaturedApps_ == null ? SectionMetaData.getDefaultInstance() : sectionFeaturedApps_;
  }

  /**
   * Repeats SectionMetaData as list elements, unlike the single section fields. Entries have no
   * presence bits, so an absent list shows as a count of zero.
   */
  private java.util.List<SectionMetaData> detailsPageCluster_;
  @Override
  public java.util.List<SectionMetaData> getDetailsPageClusterList() {
    return detailsPageCluster_;
  }
  @Override
  public java.util.List<? extends SectionMetaDataOrBuilder>
      getDetailsPageClusterOrBuilderList() {
    return detailsPageCluster_;
  }
  @Override
  public int getDetailsPageClusterCount() {
    return detailsPageCluster_.size();
  }
  @Override
  public SectionMetaData getDetailsPageCluster(int index) {
    return detailsPageCluster_.get(index);
  }
  @Override
  public SectionMetaDataOrBuilder getDetailsPageClusterOrBuilder(
      int index) {
    return detailsPageCluster_.get(index);
  }

  private VideoAnnotations videoAnnotations_;
  @Override
  public boolean hasVideoAnnotations() {
    // Bit 0x40000 tracks videoAnnotations. An unset value reads as the VideoAnnotations default
    // instance.
    return ((bitField0_ & 0x00040000) != 0);
  }
  @Override
  public VideoAnnotations getVideoAnnotations() {
    return videoAnnotations_ == null ? VideoAnnotations.getDefaultInstance() : videoAnnotations_;
  }
  @Override
  public VideoAnnotationsOrBuilder getVideoAnnotationsOrBuilder() {
    return videoAnnotations_ == null ? VideoAnnotations.getDefaultInstance() : videoAnnotations_;
  }

  private SectionMetaData sectionPurchaseRelatedTopics_;
  @Override
  public boolean hasSectionPurchaseRelatedTopics() {
    // Bit 0x80000 marks sectionPurchaseRelatedTopics.
    return ((bitField0_ & 0x00080000) != 0);
  }
  @Override
  public SectionMetaData getSectionPurchaseRelatedTopics() {
    return sectionPurchaseRelatedTopics_ == null ? SectionMetaData.getDefaultInstance() : sectionPurchaseRelatedTopics_;
  }
  @Override
  public SectionMetaDataOrBuilder getSectionPurchaseRelatedTopicsOrBuilder() {
    return sectionPurchaseRelatedTopics_ == null ? SectionMetaData.getDefaultInstance() : sectionPurchaseRelatedTopics_;
  }

  private MySubscriptionDetails mySubscriptionDetails_;
  @Override
  public boolean hasMySubscriptionDetails() {
    // Bit 0x100000 tracks mySubscriptionDetails.
    return ((bitField0_ & 0x00100000) != 0);
  }
  @Override
  public MySubscriptionDetails getMySubscriptionDetails() {
    return mySubscriptionDetails_ == null ? MySubscriptionDetails.getDefaultInstance() : mySubscriptionDetails_;
  }
  @Override
  public MySubscriptionDetailsOrBuilder getMySubscriptionDetailsOrBuilder() {
    return mySubscriptionDetails_ == null ? MySubscriptionDetails.getDefaultInstance() : mySubscriptionDetails_;
  }

  /**
   * Uses bit 0x200000, the highest presence bit in use, leaving the upper ten bits of bitField0_
   * free.
   */
  private MyRewardDetails myRewardDetails_;
  @Override
  public boolean hasMyRewardDetails() {
    return ((bitField0_ & 0x00200000) != 0);
  }
  @Override
  public MyRewardDetails getMyRewardDetails() {
    return myRewardDetails_ == null ? MyRewardDetails.getDefaultInstance() : myRewardDetails_;
  }
}

/*
 * Computes how many bytes an Annotations message takes in protobuf wire format, and decides
 * whether two such messages hold the same data. Presence of each singular field is read from two
 * bit masks, bitField0_ and bitField1_, and each repeated field is a list walked element by
 * element. getSerializedSize reads the masks and lists directly, while equals goes through the has
 * and get accessors. After the first full computation the size is cached in memoizedSize, so later
 * calls return at once. Both methods visit fields in ascending field-number order and end with the
 * unknown fields kept from parsing.
 */
package com.jalririx.gplayapi.proto;

// This file is an excerpt of a larger generated class. It covers the serialized-size
// calculation and the field-by-field equality check. Those methods rely on the accessors
// below, which are declared in other parts of the class:
//   public boolean hasSectionRelated()
//   public SectionMetaData getSectionRelated()
//   public boolean hasSectionMoreBy()
//   public SectionMetaData getSectionMoreBy()
//   public List<Warning> getWarningList()
//   public boolean hasSectionBodyOfWork()
//   public SectionMetaData getSectionBodyOfWork()
//   public boolean hasSectionCoreContent()
//   public SectionMetaData getSectionCoreContent()
//   public boolean hasOverlayMetaData()
//   public OverlayMetaData getOverlayMetaData()
//   public List<Badge> getBadgeForCreatorList()
//   public List<Badge> getInfoBadgeList()
//   public boolean hasAnnotationLink()
//   public AnnotationLink getAnnotationLink()
//   public boolean hasSectionCrossSell()
//   public SectionMetaData getSectionCrossSell()
//   public boolean hasSectionRelatedItemType()
//   public SectionMetaData getSectionRelatedItemType()
//   public List<PromotedDoc> getPromotedDocList()
//   public boolean hasOfferNote()
//   public String getOfferNote()
//   public boolean hasPrivacyPolicyUrl()
//   public String getPrivacyPolicyUrl()
//   public boolean hasSuggestionReasons()
//   public SuggestionReasons getSuggestionReasons()
//   public boolean hasOptimalDeviceClassWarning()
//   public Warning getOptimalDeviceClassWarning()
//   public List<BadgeContainer> getBadgeContainerList()
//   public boolean hasSectionSuggestForRating()
//   public SectionMetaData getSectionSuggestForRating()
//   public boolean hasSectionPurchaseCrossSell()
//   public SectionMetaData getSectionPurchaseCrossSell()
//   public List<OverflowLink> getOverflowLinkList()
//   public boolean hasAttributionHtml()
//   public String getAttributionHtml()
//   public boolean hasPurchaseHistoryDetails()
//   public PurchaseHistoryDetails getPurchaseHistoryDetails()
//   public boolean hasBadgeForLegacyRating()
//   public Badge getBadgeForLegacyRating()
//   public List<VoucherInfo> getVoucherInfoList()
//   public boolean hasSectionFeaturedApps()
//   public SectionMetaData getSectionFeaturedApps()
//   public List<SectionMetaData> getDetailsPageClusterList()
//   public boolean hasVideoAnnotations()
//   public VideoAnnotations getVideoAnnotations()
//   public boolean hasSectionPurchaseRelatedTopics()
//   public SectionMetaData getSectionPurchaseRelatedTopics()
//   public boolean hasMySubscriptionDetails()
//   public MySubscriptionDetails getMySubscriptionDetails()
//   public boolean hasMyRewardDetails()
//   public MyRewardDetails getMyRewardDetails()
//   public List<Badge> getFeatureBadgeList()
//   public boolean hasSnippet()
//   public Snippet getSnippet()
//   public boolean hasDownloadsLabel()
//   public String getDownloadsLabel()
//   public boolean hasBadgeForRating()
//   public Badge getBadgeForRating()
//   public boolean hasCategoryInfo()
//   public CategoryInfo getCategoryInfo()
//   public boolean hasReasons()
//   public EditorReason getReasons()
//   public boolean hasTopChartStream()
//   public Stream getTopChartStream()
//   public boolean hasCategoryName()
//   public String getCategoryName()
//   public List<Chip> getChipList()
//   public List<Badge> getDisplayBadgeList()
//   public boolean hasLiveStreamUrl()
//   public String getLiveStreamUrl()
//   public boolean hasPromotionStreamUrl()
//   public String getPromotionStreamUrl()
//   public boolean hasOverlayMetaDataExtra()
//   public OverlayMetaData getOverlayMetaDataExtra()
//   public boolean hasSectionImage()
//   public SectionImage getSectionImage()
//   public boolean hasCategoryStream()
//   public SubStream getCategoryStream()
public final class Annotations extends
    com.google.protobuf.GeneratedMessageV3 implements
    AnnotationsOrBuilder {

  /**
   * Presence bits for the first 32 singular fields, one bit per field in ascending field-number
   * order, from 0x00000001 for sectionRelated (field 1) up to 0x80000000 for overlayMetaDataExtra
   * (field 91). A set bit means the field was assigned, even to its default value, and
   * getSerializedSize counts the field only then.
   */
  private int bitField0_;
  /**
   * Overflow mask for singular fields beyond the 32 that fit in bitField0_; only its two lowest
   * bits are read here, 0x1 for sectionImage (field 94) and 0x2 for categoryStream (field 97).
   */
  private int bitField1_;

  /**
   * Repeated fields carry no presence bit, so an empty list means the field is absent.
   * getSerializedSize calls size() on each of these eleven lists with no null check, so every one
   * must be non-null and empty when nothing was parsed.
   */
  private java.util.List<Warning> warning_;
  /**
   * badgeForCreator_, infoBadge_, featureBadge_ and displayBadge_ all hold Badge elements but are
   * distinct fields (8, 9, 39 and 72), so the same Badge in two lists is encoded and compared
   * separately for each.
   */
  private java.util.List<Badge> badgeForCreator_;
  private java.util.List<Badge> infoBadge_;
  private java.util.List<BadgeContainer> badgeContainer_;
  private java.util.List<OverflowLink> overflowLink_;
  private java.util.List<VoucherInfo> voucherInfo_;
  /**
   * Elements share the SectionMetaData type of many singular section fields, but they are written
   * as repeated field 34, one length-delimited record per element.
   */
  private java.util.List<SectionMetaData> detailsPageCluster_;
  private java.util.List<Badge> featureBadge_;
  private java.util.List<Badge> displayBadge_;
  private java.util.List<PromotedDoc> promotedDoc_;
  private java.util.List<Chip> chip_;

  /**
   * Each string field holds either a String or a protobuf ByteString, hence the Object type;
   * computeStringSize accepts both forms, so sizing needs no conversion. volatile makes a
   * replacement of the stored form visible across threads.
   */
  private volatile java.lang.Object offerNote_;
  private volatile java.lang.Object privacyPolicyUrl_;
  private volatile java.lang.Object attributionHtml_;
  private volatile java.lang.Object downloadsLabel_;
  private volatile java.lang.Object categoryName_;
  private volatile java.lang.Object liveStreamUrl_;
  private volatile java.lang.Object promotionStreamUrl_;

  /**
   * Returns the encoded length in bytes: for each present field, tag plus length prefix plus
   * payload, plus the unknown-field bytes. For example, offerNote "abc" in field 14 costs 1 tag
   * byte (14<<3|2 = 114, under 128) + 1 length byte + 3 text bytes = 5 bytes.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize stays -1 until a computation finishes; any other value is an earlier result
    // reused as is, which stays correct only while the fields do not change afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    // A message with no field set and no unknown fields encodes to 0 bytes.
    size = 0;
    // Presence comes from the bit, not from the value, so a field set to an empty message still
    // adds its tag and a zero length prefix: 2 bytes for field 1.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getSectionRelated());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getSectionMoreBy());
    }
    // Each element of a repeated message field is its own tagged record, so field 4 adds a tag and
    // a length prefix once per element; an empty list adds nothing.
    for (int i = 0; i < warning_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, warning_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getSectionBodyOfWork());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getSectionCoreContent());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getOverlayMetaData());
    }
    // Fields up to 15 get one-byte tags, so each element of fields 8 and 9 costs 1 tag byte plus
    // its length prefix and body.
    for (int i = 0; i < badgeForCreator_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, badgeForCreator_.get(i));
    }
    for (int i = 0; i < infoBadge_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, infoBadge_.get(i));
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, getAnnotationLink());
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, getSectionCrossSell());
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, getSectionRelatedItemType());
    }
    for (int i = 0; i < promotedDoc_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, promotedDoc_.get(i));
    }
    // String fields go through GeneratedMessageV3.computeStringSize because offerNote_ may be a
    // String or a ByteString; for a String the counted length is its UTF-8 byte count, so "é"
    // counts as 2 bytes, not 1.
    if (((bitField0_ & 0x00000100) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, offerNote_);
    }
    // Field 18 is the first one here above 15; fields 16 through 2047 have two-byte tags, and
    // every field number from here on, up to 97, falls in that range.
    if (((bitField0_ & 0x00000200) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(18, privacyPolicyUrl_);
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, getSuggestionReasons());
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(20, getOptimalDeviceClassWarning());
    }
    for (int i = 0; i < badgeContainer_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(21, badgeContainer_.get(i));
    }
    if (((bitField0_ & 0x00001000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(22, getSectionSuggestForRating());
    }
    if (((bitField0_ & 0x00002000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(24, getSectionPurchaseCrossSell());
    }
    for (int i = 0; i < overflowLink_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(25, overflowLink_.get(i));
    }
    if (((bitField0_ & 0x00004000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(27, attributionHtml_);
    }
    if (((bitField0_ & 0x00008000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(28, getPurchaseHistoryDetails());
    }
    if (((bitField0_ & 0x00010000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(29, getBadgeForLegacyRating());
    }
    // The field numbers sized here skip some values, such as 31 and 33; only the number actually
    // written decides the tag, so gaps cost nothing.
    for (int i = 0; i < voucherInfo_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, voucherInfo_.get(i));
    }
    if (((bitField0_ & 0x00020000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(32, getSectionFeaturedApps());
    }
    for (int i = 0; i < detailsPageCluster_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(34, detailsPageCluster_.get(i));
    }
    if (((bitField0_ & 0x00040000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(35, getVideoAnnotations());
    }
    if (((bitField0_ & 0x00080000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(36, getSectionPurchaseRelatedTopics());
    }
    if (((bitField0_ & 0x00100000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(37, getMySubscriptionDetails());
    }
    if (((bitField0_ & 0x00200000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(38, getMyRewardDetails());
    }
    for (int i = 0; i < featureBadge_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(39, featureBadge_.get(i));
    }
    if (((bitField0_ & 0x00400000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(42, getSnippet());
    }
    // Bit positions count singular fields, not field numbers: downloadsLabel_ is field 48 but the
    // 24th singular field, so it gets bit 0x00800000.
    if (((bitField0_ & 0x00800000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(48, downloadsLabel_);
    }
    if (((bitField0_ & 0x01000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(50, getBadgeForRating());
    }
    if (((bitField0_ & 0x02000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(53, getCategoryInfo());
    }
    if (((bitField0_ & 0x04000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(60, getReasons());
    }
    if (((bitField0_ & 0x08000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(65, getTopChartStream());
    }
    if (((bitField0_ & 0x10000000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(66, categoryName_);
    }
    for (int i = 0; i < chip_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(71, chip_.get(i));
    }
    for (int i = 0; i < displayBadge_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(72, displayBadge_.get(i));
    }
    if (((bitField0_ & 0x20000000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(80, liveStreamUrl_);
    }
    if (((bitField0_ & 0x40000000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(85, promotionStreamUrl_);
    }
    // 0x80000000 is the sign bit of an int, so bitField0_ is negative whenever this field is
    // present; the test against zero uses != 0, which works where > 0 would miss it.
    if (((bitField0_ & 0x80000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(91, getOverlayMetaDataExtra());
    }
    // From here presence comes from bitField1_, starting again at bit 0x1, because
    // overlayMetaDataExtra used the last bit of bitField0_.
    if (((bitField1_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(94, getSectionImage());
    }
    if (((bitField1_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(97, getCategoryStream());
    }
    // unknownFields holds bytes kept during parsing for field numbers this schema does not define;
    // counting them lets a reserialized message keep those bytes.
    size += unknownFields.getSerializedSize();
    // The result is stored only after the whole sum is done, so an exception part way through
    // leaves the cache at -1 and the next call recomputes.
    memoizedSize = size;
    return size;
  }

  /**
   * Two messages are equal when every singular field has the same presence and, if present, an
   * equal value; every repeated list matches element by element in order; and their unknown fields
   * match. Checks run in field-number order and return false at the first difference.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // The same reference is equal without walking any fields.
    if (obj == this) {
     return true;
    }
    // Objects of any other class, null included, go to the superclass comparison instead of being
    // rejected here.
    if (!(obj instanceof Annotations)) {
      return super.equals(obj);
    }
    Annotations other = (Annotations) obj;

    // Presence is compared before value, so a field set to its default differs from the same field
    // left unset, even if both getters return equal values.
    if (hasSectionRelated() != other.hasSectionRelated()) return false;
    // The values are compared only when the field is present; the presence test above has already
    // made both sides agree.
    if (hasSectionRelated()) {
      if (!getSectionRelated()
          .equals(other.getSectionRelated())) return false;
    }
    if (hasSectionMoreBy() != other.hasSectionMoreBy()) return false;
    if (hasSectionMoreBy()) {
      if (!getSectionMoreBy()
          .equals(other.getSectionMoreBy())) return false;
    }
    // List equality depends on order and length: [a, b] and [b, a] are unequal, and an empty list
    // equals only another empty list.
    if (!getWarningList()
        .equals(other.getWarningList())) return false;
    if (hasSectionBodyOfWork() != other.hasSectionBodyOfWork()) return false;
    if (hasSectionBodyOfWork()) {
      if (!getSectionBodyOfWork()
          .equals(other.getSectionBodyOfWork())) return false;
    }
    if (hasSectionCoreContent() != other.hasSectionCoreContent()) return false;
    if (hasSectionCoreContent()) {
      if (!getSectionCoreContent()
          .equals(other.getSectionCoreContent())) return false;
    }
    if (hasOverlayMetaData() != other.hasOverlayMetaData()) return false;
    if (hasOverlayMetaData()) {
      if (!getOverlayMetaData()
          .equals(other.getOverlayMetaData())) return false;
    }
    if (!getBadgeForCreatorList()
        .equals(other.getBadgeForCreatorList())) return false;
    if (!getInfoBadgeList()
        .equals(other.getInfoBadgeList())) return false;
    if (hasAnnotationLink() != other.hasAnnotationLink()) return false;
    if (hasAnnotationLink()) {
      if (!getAnnotationLink()
          .equals(other.getAnnotationLink())) return false;
    }
    if (hasSectionCrossSell() != other.hasSectionCrossSell()) return false;
    if (hasSectionCrossSell()) {
      if (!getSectionCrossSell()
          .equals(other.getSectionCrossSell())) return false;
    }
    if (hasSectionRelatedItemType() != other.hasSectionRelatedItemType()) return false;
    if (hasSectionRelatedItemType()) {
      if (!getSectionRelatedItemType()
          .equals(other.getSectionRelatedItemType())) return false;
    }
    if (!getPromotedDocList()
        .equals(other.getPromotedDocList())) return false;
    // getOfferNote is declared to return a String, so two messages with the same text compare
    // equal whichever form each one stores internally.
    if (hasOfferNote() != other.hasOfferNote()) return false;
    if (hasOfferNote()) {
      if (!getOfferNote()
          .equals(other.getOfferNote())) return false;
    }
    if (hasPrivacyPolicyUrl() != other.hasPrivacyPolicyUrl()) return false;
    if (hasPrivacyPolicyUrl()) {
      if (!getPrivacyPolicyUrl()
          .equals(other.getPrivacyPolicyUrl())) return false;
    }
    if (hasSuggestionReasons() != other.hasSuggestionReasons()) return false;
    if (hasSuggestionReasons()) {
      if (!getSuggestionReasons()
          .equals(other.getSuggestionReasons())) return false;
    }
    if (hasOptimalDeviceClassWarning() != other.hasOptimalDeviceClassWarning()) return false;
    if (hasOptimalDeviceClassWarning()) {
      if (!getOptimalDeviceClassWarning()
          .equals(other.getOptimalDeviceClassWarning())) return false;
    }
    if (!getBadgeContainerList()
        .equals(other.getBadgeContainerList())) return false;
    if (hasSectionSuggestForRating() != other.hasSectionSuggestForRating()) return false;
    if (hasSectionSuggestForRating()) {
      if (!getSectionSuggestForRating()
          .equals(other.getSectionSuggestForRating())) return false;
    }
    if (hasSectionPurchaseCrossSell() != other.hasSectionPurchaseCrossSell()) return false;
    if (hasSectionPurchaseCrossSell()) {
      if (!getSectionPurchaseCrossSell()
          .equals(other.getSectionPurchaseCrossSell())) return false;
    }
    if (!getOverflowLinkList()
        .equals(other.getOverflowLinkList())) return false;
    if (hasAttributionHtml() != other.hasAttributionHtml()) return false;
    if (hasAttributionHtml()) {
      if (!getAttributionHtml()
          .equals(other.getAttributionHtml())) return false;
    }
    if (hasPurchaseHistoryDetails() != other.hasPurchaseHistoryDetails()) return false;
    if (hasPurchaseHistoryDetails()) {
      if (!getPurchaseHistoryDetails()
          .equals(other.getPurchaseHistoryDetails())) return false;
    }
    if (hasBadgeForLegacyRating() != other.hasBadgeForLegacyRating()) return false;
    if (hasBadgeForLegacyRating()) {
      if (!getBadgeForLegacyRating()
          .equals(other.getBadgeForLegacyRating())) return false;
    }
    if (!getVoucherInfoList()
        .equals(other.getVoucherInfoList())) return false;
    if (hasSectionFeaturedApps() != other.hasSectionFeaturedApps()) return false;
    if (hasSectionFeaturedApps()) {
      if (!getSectionFeaturedApps()
          .equals(other.getSectionFeaturedApps())) return false;
    }
    if (!getDetailsPageClusterList()
        .equals(other.getDetailsPageClusterList())) return false;
    if (hasVideoAnnotations() != other.hasVideoAnnotations()) return false;
    if (hasVideoAnnotations()) {
      if (!getVideoAnnotations()
          .equals(other.getVideoAnnotations())) return false;
    }
    if (hasSectionPurchaseRelatedTopics() != other.hasSectionPurchaseRelatedTopics()) return false;
    if (hasSectionPurchaseRelatedTopics()) {
      if (!getSectionPurchaseRelatedTopics()
          .equals(other.getSectionPurchaseRelatedTopics())) return false;
    }
    if (hasMySubscriptionDetails() != other.hasMySubscriptionDetails()) return false;
    if (hasMySubscriptionDetails()) {
      if (!getMySubscriptionDetails()
          .equals(other.getMySubscriptionDetails())) return false;
    }
    if (hasMyRewardDetails() != other.hasMyRewardDetails()) return false;
    if (hasMyRewardDetails()) {
      if (!getMyRewardDetails()
          .equals(other.getMyRewardDetails())) return false;
    }
    if (!getFeatureBadgeList()
        .equals(other.getFeatureBadgeList())) return false;
    if (hasSnippet() != other.hasSnippet()) return false;
    if (hasSnippet()) {
      if (!getSnippet()
          .equals(other.getSnippet())) return false;
    }
    if (hasDownloadsLabel() != other.hasDownloadsLabel()) return false;
    if (hasDownloadsLabel()) {
      if (!getDownloadsLabel()
          .equals(other.getDownloadsLabel())) return false;
    }
    if (hasBadgeForRating() != other.hasBadgeForRating()) return false;
    if (hasBadgeForRating()) {
      if (!getBadgeForRating()
          .equals(other.getBadgeForRating())) return false;
    }
    if (hasCategoryInfo() != other.hasCategoryInfo()) return false;
    if (hasCategoryInfo()) {
      if (!getCategoryInfo()
          .equals(other.getCategoryInfo())) return false;
    }
    if (hasReasons() != other.hasReasons()) return false;
    if (hasReasons()) {
      if (!getReasons()
          .equals(other.getReasons())) return false;
    }
    if (hasTopChartStream() != other.hasTopChartStream()) return false;
    if (hasTopChartStream()) {
      if (!getTopChartStream()
          .equals(other.getTopChartStream())) return false;
    }
    if (hasCategoryName() != other.hasCategoryName()) return false;
    if (hasCategoryName()) {
      if (!getCategoryName()
          .equals(other.getCategoryName())) return false;
    }
    if (!getChipList()
        .equals(other.getChipList())) return false;
    if (!getDisplayBadgeList()
        .equals(other.getDisplayBadgeList())) return false;
    if (hasLiveStreamUrl() != other.hasLiveStreamUrl()) return false;
    if (hasLiveStreamUrl()) {
      if (!getLiveStreamUrl()
          .equals(other.getLiveStreamUrl())) return false;
    }
    if (hasPromotionStreamUrl() != other.hasPromotionStreamUrl()) return false;
    if (hasPromotionStreamUrl()) {
      if (!getPromotionStreamUrl()
          .equals(other.getPromotionStreamUrl())) return false;
    }
    if (hasOverlayMetaDataExtra() != other.hasOverlayMetaDataExtra()) return false;
    if (hasOverlayMetaDataExtra()) {
      if (!getOverlayMetaDataExtra()
          .equals(other.getOverlayMetaDataExtra())) return false;
    }
    if (hasSectionImage() != other.hasSectionImage()) return false;
    if (hasSectionImage()) {
      if (!getSectionImage()
          .equals(other.getSectionImage())) return false;
    }
    if (hasCategoryStream() != other.hasCategoryStream()) return false;
    if (hasCategoryStream()) {
      if (!getCategoryStream()
          .equals(other.getCategoryStream())) return false;
    }
    // Unknown fields count too: two messages that match in every known field but were parsed from
    // inputs with different unrecognized fields are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    // Reached only when every presence flag, value, list and unknown-field set above has matched.
    return true;
  }

}

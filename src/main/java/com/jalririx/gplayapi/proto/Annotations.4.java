/*
 * Holds a protobuf message of annotation data for an item as repeated lists (warnings, badges,
 * chips, vouchers and others), single nested messages, and strings stored lazily as either String
 * or ByteString. Presence of each singular field is a bit in bitField0_ or bitField1_, which is
 * separate from whether the backing reference is null. Message getters fall back to the type's
 * default instance, and string getters convert between the two string forms and cache the result
 * in the field. writeTo reads the same bits and lists, emitting fields in ascending field-number
 * order and then the unknown fields.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.util.List;

public final class Annotations extends GeneratedMessageV3 implements  AnnotationsOrBuilder {
    /**
     * Presence bits for the first 32 singular fields, one bit each, in field-number order; for
     * example 0x00400000 marks snippet and 0x80000000 marks overlayMetaDataExtra.
     */
    private int bitField0_;
    /**
     * Presence bits for singular fields beyond the 32 that fit in bitField0_: bit 0x1 is
     * sectionImage and bit 0x2 is categoryStream.
     */
    private int bitField1_;
    /**
     * Repeated fields like this one are iterated by size() in writeTo with no null check, so they
     * must hold a list, possibly empty, whenever a message is written.
     */
    private List<Warning> warning_;
    private List<Badge> badgeForCreator_;
    private List<Badge> infoBadge_;
    private List<PromotedDoc> promotedDoc_;
    /**
     * String fields declared as volatile Object hold either a String or a ByteString; the paired
     * getters swap the stored form on demand, and volatile makes a swapped reference visible to
     * other threads.
     */
    private volatile Object offerNote_;
    private volatile Object privacyPolicyUrl_;
    private List<BadgeContainer> badgeContainer_;
    private List<OverflowLink> overflowLink_;
    private volatile Object attributionHtml_;
    private List<VoucherInfo> voucherInfo_;
    private List<SectionMetaData> detailsPageCluster_;
    private SubStream categoryStream_;
    private SectionImage sectionImage_;
    private OverlayMetaData overlayMetaDataExtra_;
    private volatile Object liveStreamUrl_;
    private volatile Object promotionStreamUrl_;
    private List<Chip> chip_;
    private List<Badge> displayBadge_;
    private volatile Object categoryName_;
    private Stream topChartStream_;
    private EditorReason reasons_;
    private CategoryInfo categoryInfo_;
    private Badge badgeForRating_;
    private volatile Object downloadsLabel_;
    private Snippet snippet_;
    private List<Badge> featureBadge_;
    /**
     * Stays null when unset; its presence bit in writeTo is 0x00200000 of bitField0_.
     */
    private MyRewardDetails myRewardDetails_;

    @Override
    public MyRewardDetailsOrBuilder getMyRewardDetailsOrBuilder() {
        // Returns the shared default instance instead of null, so callers can read an unset field
        // without a null check.
        return myRewardDetails_ == null ? MyRewardDetails.getDefaultInstance() : myRewardDetails_;
    }

    @Override
    public List<Badge> getFeatureBadgeList() {
        // Returns the backing list itself, not a copy.
        return featureBadge_;
    }

    @Override
    public List<? extends BadgeOrBuilder> getFeatureBadgeOrBuilderList() {
        // Returns the same list typed as its read-only view; this compiles because Badge is a
        // BadgeOrBuilder.
        return featureBadge_;
    }

    @Override
    public int getFeatureBadgeCount() {
        return featureBadge_.size();
    }

    @Override
    public Badge getFeatureBadge(int index) {
        // An index outside 0 to count minus one throws IndexOutOfBoundsException from List.get.
        return featureBadge_.get(index);
    }

    @Override
    public BadgeOrBuilder getFeatureBadgeOrBuilder(
            int index) {
        return featureBadge_.get(index);
    }

    @Override
    public boolean hasSnippet() {
        // Tests only the presence bit, so it can be false even when getSnippet returns a default
        // instance.
        return (bitField0_ & 0x00400000) != 0;
    }

    @Override
    public Snippet getSnippet() {
        return snippet_ == null ? Snippet.getDefaultInstance() : snippet_;
    }

    @Override
    public SnippetOrBuilder getSnippetOrBuilder() {
        return snippet_ == null ? Snippet.getDefaultInstance() : snippet_;
    }

    @Override
    public boolean hasDownloadsLabel() {
        return (bitField0_ & 0x00800000) != 0;
    }

    @Override
    public String getDownloadsLabel() {
        // Fast path when the field already holds a decoded String.
        Object ref = downloadsLabel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            // toStringUtf8 replaces malformed byte sequences rather than throwing, so this always
            // yields a String.
            String s = bs.toStringUtf8();
            // The decoded String is cached only when the bytes are valid UTF-8; invalid bytes stay
            // stored as they are, so serialization still writes the original bytes, and each later
            // call decodes again.
            if (bs.isValidUtf8()) {
                downloadsLabel_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getDownloadsLabelBytes() {
        Object ref = downloadsLabel_;
        if (ref instanceof String) {
            // Encodes the String once and replaces the cached String with the bytes, so a later
            // getDownloadsLabel call decodes again.
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            downloadsLabel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasBadgeForRating() {
        // Bit 0x01000000 in bitField0_ also gates field 50 in writeTo.
        return (bitField0_ & 0x01000000) != 0;
    }

    @Override
    public Badge getBadgeForRating() {
        return badgeForRating_ == null ? Badge.getDefaultInstance() : badgeForRating_;
    }

    @Override
    public BadgeOrBuilder getBadgeForRatingOrBuilder() {
        return badgeForRating_ == null ? Badge.getDefaultInstance() : badgeForRating_;
    }

    @Override
    public boolean hasCategoryInfo() {
        return (bitField0_ & 0x02000000) != 0;
    }

    @Override
    public CategoryInfo getCategoryInfo() {
        return categoryInfo_ == null ? CategoryInfo.getDefaultInstance() : categoryInfo_;
    }

    @Override
    public CategoryInfoOrBuilder getCategoryInfoOrBuilder() {
        return categoryInfo_ == null ? CategoryInfo.getDefaultInstance() : categoryInfo_;
    }

    @Override
    public boolean hasReasons() {
        return (bitField0_ & 0x04000000) != 0;
    }

    @Override
    public EditorReason getReasons() {
        return reasons_ == null ? EditorReason.getDefaultInstance() : reasons_;
    }

    @Override
    public EditorReasonOrBuilder getReasonsOrBuilder() {
        return reasons_ == null ? EditorReason.getDefaultInstance() : reasons_;
    }

    @Override
    public boolean hasTopChartStream() {
        return (bitField0_ & 0x08000000) != 0;
    }

    @Override
    public Stream getTopChartStream() {
        return topChartStream_ == null ? Stream.getDefaultInstance() : topChartStream_;
    }

    @Override
    public StreamOrBuilder getTopChartStreamOrBuilder() {
        return topChartStream_ == null ? Stream.getDefaultInstance() : topChartStream_;
    }

    @Override
    public boolean hasCategoryName() {
        return (bitField0_ & 0x10000000) != 0;
    }

    @Override
    public String getCategoryName() {
        // Same lazy String and ByteString caching as getDownloadsLabel, applied to categoryName_.
        Object ref = categoryName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                categoryName_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getCategoryNameBytes() {
        Object ref = categoryName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            // After this swap, getCategoryName decodes again on its next call.
            categoryName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public List<Chip> getChipList() {
        return chip_;
    }

    @Override
    public List<? extends ChipOrBuilder>
    getChipOrBuilderList() {
        return chip_;
    }

    @Override
    public int getChipCount() {
        return chip_.size();
    }

    @Override
    public Chip getChip(int index) {
        return chip_.get(index);
    }

    @Override
    public ChipOrBuilder getChipOrBuilder(
            int index) {
        return chip_.get(index);
    }

    @Override
    public List<Badge> getDisplayBadgeList() {
        return displayBadge_;
    }

    @Override
    public List<? extends BadgeOrBuilder>
    getDisplayBadgeOrBuilderList() {
        return displayBadge_;
    }

    @Override
    public int getDisplayBadgeCount() {
        return displayBadge_.size();
    }

    /**
     * Index rules match getChip: valid range is 0 up to getDisplayBadgeCount minus one.
     */
    @Override
    public Badge getDisplayBadge(int index) {
        return displayBadge_.get(index);
    }

    @Override
    public BadgeOrBuilder getDisplayBadgeOrBuilder(
            int index) {
        return displayBadge_.get(index);
    }

    @Override
    public boolean hasLiveStreamUrl() {
        return (bitField0_ & 0x20000000) != 0;
    }

    @Override
    public String getLiveStreamUrl() {
        // Decoding is cached only for valid UTF-8, as in the other string getters.
        Object ref = liveStreamUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                liveStreamUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getLiveStreamUrlBytes() {
        Object ref = liveStreamUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            liveStreamUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPromotionStreamUrl() {
        return (bitField0_ & 0x40000000) != 0;
    }

    @Override
    public String getPromotionStreamUrl() {
        // Same conversion pattern; the cached form flips each time callers alternate between the
        // String and bytes getters.
        Object ref = promotionStreamUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                promotionStreamUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getPromotionStreamUrlBytes() {
        Object ref = promotionStreamUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            promotionStreamUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasOverlayMetaDataExtra() {
        // 0x80000000 is the int sign bit, so the masked value is negative when set; comparing with
        // != 0 rather than > 0 keeps the test correct.
        return (bitField0_ & 0x80000000) != 0;
    }

    @Override
    public OverlayMetaData getOverlayMetaDataExtra() {
        return overlayMetaDataExtra_ == null ? OverlayMetaData.getDefaultInstance() : overlayMetaDataExtra_;
    }

    @Override
    public OverlayMetaDataOrBuilder getOverlayMetaDataExtraOrBuilder() {
        return overlayMetaDataExtra_ == null ? OverlayMetaData.getDefaultInstance() : overlayMetaDataExtra_;
    }

    @Override
    public boolean hasSectionImage() {
        // First bit of the second presence word, because bitField0_ has no free bits left.
        return (bitField1_ & 0x00000001) != 0;
    }

    @Override
    public SectionImage getSectionImage() {
        return sectionImage_ == null ? SectionImage.getDefaultInstance() : sectionImage_;
    }

    @Override
    public SectionImageOrBuilder getSectionImageOrBuilder() {
        return sectionImage_ == null ? SectionImage.getDefaultInstance() : sectionImage_;
    }

    @Override
    public boolean hasCategoryStream() {
        return (bitField1_ & 0x00000002) != 0;
    }

    @Override
    public SubStream getCategoryStream() {
        return categoryStream_ == null ? SubStream.getDefaultInstance() : categoryStream_;
    }

    @Override
    public SubStreamOrBuilder getCategoryStreamOrBuilder() {
        return categoryStream_ == null ? SubStream.getDefaultInstance() : categoryStream_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No required-field or nested checks run before this, so the first call always caches 1
        // and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each singular message field is written only when its presence bit is set, even though
        // its getter would return a default instance. writeMessage uses wire type 2, so field 1
        // gets tag (1 << 3) | 2 = 10.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getSectionRelated());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getSectionMoreBy());
        }
        // Each element of a repeated field is written as its own tagged record with the same field
        // number 4; an empty list writes nothing.
        for (int i = 0; i < warning_.size(); i++) {
            output.writeMessage(4, warning_.get(i));
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(5, getSectionBodyOfWork());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(6, getSectionCoreContent());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(7, getOverlayMetaData());
        }
        for (int i = 0; i < badgeForCreator_.size(); i++) {
            output.writeMessage(8, badgeForCreator_.get(i));
        }
        for (int i = 0; i < infoBadge_.size(); i++) {
            output.writeMessage(9, infoBadge_.get(i));
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(10, getAnnotationLink());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(11, getSectionCrossSell());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(12, getSectionRelatedItemType());
        }
        for (int i = 0; i < promotedDoc_.size(); i++) {
            output.writeMessage(13, promotedDoc_.get(i));
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            // writeString accepts the field in either stored form, String or ByteString, so
            // serialization does not force a conversion of offerNote_.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 14, offerNote_);
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            // Field numbers are not contiguous: 14 is followed by 18, and numbers such as 3, 15,
            // 16, 17 and 23 are never written here.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 18, privacyPolicyUrl_);
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            output.writeMessage(19, getSuggestionReasons());
        }
        if (((bitField0_ & 0x00000800) != 0)) {
            output.writeMessage(20, getOptimalDeviceClassWarning());
        }
        for (int i = 0; i < badgeContainer_.size(); i++) {
            output.writeMessage(21, badgeContainer_.get(i));
        }
        if (((bitField0_ & 0x00001000) != 0)) {
            output.writeMessage(22, getSectionSuggestForRating());
        }
        if (((bitField0_ & 0x00002000) != 0)) {
            output.writeMessage(24, getSectionPurchaseCrossSell());
        }
        for (int i = 0; i < overflowLink_.size(); i++) {
            output.writeMessage(25, overflowLink_.get(i));
        }
        if (((bitField0_ & 0x00004000) != 0)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 27, attributionHtml_);
        }
        if (((bitField0_ & 0x00008000) != 0)) {
            output.writeMessage(28, getPurchaseHistoryDetails());
        }
        if (((bitField0_ & 0x00010000) != 0)) {
            output.writeMessage(29, getBadgeForLegacyRating());
        }
        for (int i = 0; i < voucherInfo_.size(); i++) {
            output.writeMessage(30, voucherInfo_.get(i));
        }
        if (((bitField0_ & 0x00020000) != 0)) {
            output.writeMessage(32, getSectionFeaturedApps());
        }
        // Field 34 repeats once per cluster in list order, so element order is kept on the wire.
        for (int i = 0; i < detailsPageCluster_.size(); i++) {
            output.writeMessage(34, detailsPageCluster_.get(i));
        }
        if (((bitField0_ & 0x00040000) != 0)) {
            output.writeMessage(35, getVideoAnnotations());
        }
        if (((bitField0_ & 0x00080000) != 0)) {
            output.writeMessage(36, getSectionPurchaseRelatedTopics());
        }
        if (((bitField0_ & 0x00100000) != 0)) {
            output.writeMessage(37, getMySubscriptionDetails());
        }
        if (((bitField0_ & 0x00200000) != 0)) {
            output.writeMessage(38, getMyRewardDetails());
        }
        for (int i = 0; i < featureBadge_.size(); i++) {
            output.writeMessage(39, featureBadge_.get(i));
        }
        if (((bitField0_ & 0x00400000) != 0)) {
            // Field 42 gives tag (42 << 3) | 2 = 338, which takes two varint bytes; tags above 15
            // never fit in a single byte.
            output.writeMessage(42, getSnippet());
        }
        if (((bitField0_ & 0x00800000) != 0)) {
            // Written from the raw cached object, so a ByteString that was never valid UTF-8 is
            // emitted byte for byte.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 48, downloadsLabel_);
        }
        if (((bitField0_ & 0x01000000) != 0)) {
            output.writeMessage(50, getBadgeForRating());
        }
        if (((bitField0_ & 0x02000000) != 0)) {
            output.writeMessage(53, getCategoryInfo());
        }
        if (((bitField0_ & 0x04000000) != 0)) {
            output.writeMessage(60, getReasons());
        }
        if (((bitField0_ & 0x08000000) != 0)) {
            output.writeMessage(65, getTopChartStream());
        }
        if (((bitField0_ & 0x10000000) != 0)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 66, categoryName_);
        }
        for (int i = 0; i < chip_.size(); i++) {
            output.writeMessage(71, chip_.get(i));
        }
        for (int i = 0; i < displayBadge_.size(); i++) {
            output.writeMessage(72, displayBadge_.get(i));
        }
        if (((bitField0_ & 0x20000000) != 0)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 80, liveStreamUrl_);
        }
        if (((bitField0_ & 0x40000000) != 0)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 85, promotionStreamUrl_);
        }
        if (((bitField0_ & 0x80000000) != 0)) {
            // Gated by the sign bit of bitField0_; the check is nonzero, so the negative masked
            // value still counts as set.
            output.writeMessage(91, getOverlayMetaDataExtra());
        }
        if (((bitField1_ & 0x00000001) != 0)) {
            // From here on, presence comes from bitField1_.
            output.writeMessage(94, getSectionImage());
        }
        if (((bitField1_ & 0x00000002) != 0)) {
            output.writeMessage(97, getCategoryStream());
        }
        // Unknown fields kept from parsing are appended after all known fields, so data this class
        // does not model is carried through a round trip.
        unknownFields.writeTo(output);
    }

}

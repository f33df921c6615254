/*
 * Defines an immutable protobuf message that holds 45 optional fields: nested sections, badges,
 * links, strings and repeated lists. It also defines the mutable Builder used to assemble one. All
 * bytes come in through the static parseFrom and parseDelimitedFrom overloads, and every one of
 * them hands off to the single PARSER built in the static block, which constructs a message from a
 * CodedInputStream. New builders start from the shared DEFAULT_INSTANCE, and toBuilder skips
 * merging when it is called on that default. hashCode folds each present field into one int and
 * caches it, so instances must not change after construction.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Read side of the message: it answers the accessors required by AnnotationsOrBuilder, and
 * hashCode reads every field only through those has, count and list accessors, never through the
 * fields directly.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
    /**
     * Shared empty message, assigned first in the static block so that getDefaultInstance,
     * newBuilder and the identity check in toBuilder all see a non-null value.
     */
    private static final Annotations DEFAULT_INSTANCE;
    /**
     * Deprecated for direct access; parser(), getParserForType() and every parseFrom overload
     * return or use this same object.
     */
    @Deprecated
    public static final Parser<Annotations> PARSER ;
    /**
     * Backing lists for the repeated fields; three of them hold Badge, but each is a separate
     * field with its own field number in hashCode.
     */
    private List<Warning> warning_;
    private List<Badge> badgeForCreator_;
    private List<Badge> infoBadge_;
    private List<PromotedDoc> promotedDoc_;
    private List<BadgeContainer> badgeContainer_;
    private List<OverflowLink> overflowLink_;
    private List<VoucherInfo> voucherInfo_;
    private List<SectionMetaData> detailsPageCluster_;
    private List<Badge> featureBadge_;
    private List<Chip> chip_;
    private List<Badge> displayBadge_;

    @Override
    public int hashCode() {
        // Zero means "not yet computed", so a message whose real hash comes out as 0 is recomputed
        // on every call; that costs time but gives the same answer.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Seeding with the descriptor's hash lets messages of different types with equal contents
        // still hash apart; Builder.getDescriptor returns the same descriptor this message type
        // uses.
        int hash = 779 + Builder.getDescriptor().hashCode();
        // Each singular field contributes only when its has-method is true, as hash = (hash * 37 +
        // fieldNumber) * 53 + valueHash. For example, with only this field set and a starting
        // value H, the result is (H * 37 + 1) * 53 + h, where h is the section's hash. Mixing in
        // the field number makes the same value stored in two different fields hash differently.
        if (hasSectionRelated()) {
            hash = (hash * 37 + 1) * 53 + getSectionRelated().hashCode();
        }
        if (hasSectionMoreBy()) {
            hash = (hash * 37 + 2) * 53 + getSectionMoreBy().hashCode();
        }
        // Repeated fields are skipped when empty, so an empty list and a never-set list give the
        // same hash; a non-empty list adds its List.hashCode, which depends on element order.
        if (getWarningCount() > 0) {
            hash = (hash * 37 + 4) * 53 + getWarningList().hashCode();
        }
        if (hasSectionBodyOfWork()) {
            hash = (hash * 37 + 5) * 53 + getSectionBodyOfWork().hashCode();
        }
        if (hasSectionCoreContent()) {
            hash = (hash * 37 + 6) * 53 + getSectionCoreContent().hashCode();
        }
        if (hasOverlayMetaData()) {
            hash = (hash * 37 + 7) * 53 + getOverlayMetaData().hashCode();
        }
        if (getBadgeForCreatorCount() > 0) {
            hash = (hash * 37 + 8) * 53 + getBadgeForCreatorList().hashCode();
        }
        if (getInfoBadgeCount() > 0) {
            hash = (hash * 37 + 9) * 53 + getInfoBadgeList().hashCode();
        }
        if (hasAnnotationLink()) {
            hash = (hash * 37 + 10) * 53 + getAnnotationLink().hashCode();
        }
        if (hasSectionCrossSell()) {
            hash = (hash * 37 + 11) * 53 + getSectionCrossSell().hashCode();
        }
        if (hasSectionRelatedItemType()) {
            hash = (hash * 37 + 12) * 53 + getSectionRelatedItemType().hashCode();
        }
        if (getPromotedDocCount() > 0) {
            hash = (hash * 37 + 13) * 53 + getPromotedDocList().hashCode();
        }
        if (hasOfferNote()) {
            hash = (hash * 37 + 14) * 53 + getOfferNote().hashCode();
        }
        if (hasPrivacyPolicyUrl()) {
            // Field numbers jump here (14 to 18), and in several later places; each step uses the
            // number written in the code, not a running index.
            hash = (hash * 37 + 18) * 53 + getPrivacyPolicyUrl().hashCode();
        }
        if (hasSuggestionReasons()) {
            hash = (hash * 37 + 19) * 53 + getSuggestionReasons().hashCode();
        }
        if (hasOptimalDeviceClassWarning()) {
            hash = (hash * 37 + 20) * 53 + getOptimalDeviceClassWarning().hashCode();
        }
        if (getBadgeContainerCount() > 0) {
            hash = (hash * 37 + 21) * 53 + getBadgeContainerList().hashCode();
        }
        if (hasSectionSuggestForRating()) {
            hash = (hash * 37 + 22) * 53 + getSectionSuggestForRating().hashCode();
        }
        if (hasSectionPurchaseCrossSell()) {
            hash = (hash * 37 + 24) * 53 + getSectionPurchaseCrossSell().hashCode();
        }
        if (getOverflowLinkCount() > 0) {
            hash = (hash * 37 + 25) * 53 + getOverflowLinkList().hashCode();
        }
        if (hasAttributionHtml()) {
            hash = (hash * 37 + 27) * 53 + getAttributionHtml().hashCode();
        }
        if (hasPurchaseHistoryDetails()) {
            hash = (hash * 37 + 28) * 53 + getPurchaseHistoryDetails().hashCode();
        }
        if (hasBadgeForLegacyRating()) {
            hash = (hash * 37 + 29) * 53 + getBadgeForLegacyRating().hashCode();
        }
        if (getVoucherInfoCount() > 0) {
            hash = (hash * 37 + 30) * 53 + getVoucherInfoList().hashCode();
        }
        if (hasSectionFeaturedApps()) {
            hash = (hash * 37 + 32) * 53 + getSectionFeaturedApps().hashCode();
        }
        if (getDetailsPageClusterCount() > 0) {
            hash = (hash * 37 + 34) * 53 + getDetailsPageClusterList().hashCode();
        }
        if (hasVideoAnnotations()) {
            hash = (hash * 37 + 35) * 53 + getVideoAnnotations().hashCode();
        }
        if (hasSectionPurchaseRelatedTopics()) {
            hash = (hash * 37 + 36) * 53 + getSectionPurchaseRelatedTopics().hashCode();
        }
        if (hasMySubscriptionDetails()) {
            hash = (hash * 37 + 37) * 53 + getMySubscriptionDetails().hashCode();
        }
        if (hasMyRewardDetails()) {
            hash = (hash * 37 + 38) * 53 + getMyRewardDetails().hashCode();
        }
        if (getFeatureBadgeCount() > 0) {
            hash = (hash * 37 + 39) * 53 + getFeatureBadgeList().hashCode();
        }
        if (hasSnippet()) {
            hash = (hash * 37 + 42) * 53 + getSnippet().hashCode();
        }
        if (hasDownloadsLabel()) {
            hash = (hash * 37 + 48) * 53 + getDownloadsLabel().hashCode();
        }
        if (hasBadgeForRating()) {
            hash = (hash * 37 + 50) * 53 + getBadgeForRating().hashCode();
        }
        if (hasCategoryInfo()) {
            hash = (hash * 37 + 53) * 53 + getCategoryInfo().hashCode();
        }
        if (hasReasons()) {
            hash = (hash * 37 + 60) * 53 + getReasons().hashCode();
        }
        if (hasTopChartStream()) {
            hash = (hash * 37 + 65) * 53 + getTopChartStream().hashCode();
        }
        if (hasCategoryName()) {
            hash = (hash * 37 + 66) * 53 + getCategoryName().hashCode();
        }
        if (getChipCount() > 0) {
            hash = (hash * 37 + 71) * 53 + getChipList().hashCode();
        }
        if (getDisplayBadgeCount() > 0) {
            hash = (hash * 37 + 72) * 53 + getDisplayBadgeList().hashCode();
        }
        if (hasLiveStreamUrl()) {
            hash = (hash * 37 + 80) * 53 + getLiveStreamUrl().hashCode();
        }
        if (hasPromotionStreamUrl()) {
            hash = (hash * 37 + 85) * 53 + getPromotionStreamUrl().hashCode();
        }
        if (hasOverlayMetaDataExtra()) {
            hash = (hash * 37 + 91) * 53 + getOverlayMetaDataExtra().hashCode();
        }
        if (hasSectionImage()) {
            hash = (hash * 37 + 94) * 53 + getSectionImage().hashCode();
        }
        // The last field, number 97, is folded in inline. The total is then multiplied by 29 and
        // the unknown fields' hash is added, so two messages that differ only in unrecognised wire
        // data still hash differently. Int overflow simply wraps, and the assignment caches the
        // final value.
        return memoizedHashCode = (hasCategoryStream() ? (hash * 37 + 97) * 53 + getCategoryStream().hashCode() : hash) * 29
                + unknownFields.hashCode();
    }

    /**
     * The in-memory overloads (ByteBuffer, ByteString, byte[]) pass straight to PARSER, which
     * throws InvalidProtocolBufferException on malformed or truncated input instead of returning a
     * partial message.
     */
    public static Annotations parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry variant lets extension fields be recognised while parsing; without a registry,
     * extensions are kept as unknown fields.
     */
    public static Annotations parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Annotations parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Annotations parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Annotations parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Annotations parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException so that a read failure from the stream
     * surfaces as a plain IOException rather than being wrapped as a protocol error.
     */
    public static Annotations parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Annotations parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes. This lets several messages
     * sit back to back on one stream; at a clean end of stream it returns null instead of
     * throwing.
     */
    public static Annotations parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Annotations parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Takes an existing CodedInputStream, so the caller's size limits and position on that stream
     * carry over to this parse.
     */
    public static Annotations parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Annotations parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // A fresh, empty Builder, the same as the static newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Since DEFAULT_INSTANCE takes the identity branch in toBuilder, this yields a new empty
        // Builder with no merge work.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Annotations prototype) {
        // Starts from an empty Builder and merges the prototype into it, so the result is a
        // separate, editable copy of the prototype's contents.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity test spares merging an all-default message; any other instance, even one
        // equal to the default, goes through mergeFrom.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static Annotations getDefaultInstance() {
        // The same shared instance on every call; callers must not rely on getting a new object.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Annotations> parser() {
        return PARSER;
    }

    @Override
    public  Parser<Annotations> getParserForType() {
        return PARSER;
    }

    @Override
    public Annotations getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Each nested message field has a plain value slot paired
     * with a lazily created field builder, repeated fields pair a list with a
     * RepeatedFieldBuilderV3, and string fields are typed Object and start as the empty string.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements AnnotationsOrBuilder {
        /**
         * Bit flags spread across two ints, because one 32-bit int has fewer bits than the 45
         * fields this builder tracks.
         */
        private int bitField0_;
        private int bitField1_;
        /**
         * Pattern for every nested message field: the plain slot holds a value directly, and the
         * matching SingleFieldBuilderV3 is created on demand by its get...FieldBuilder method, or
         * all at once in maybeForceBuilderInitialization.
         */
        private SectionMetaData sectionRelated_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionRelatedBuilder_;
        private SectionMetaData sectionMoreBy_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionMoreByBuilder_;
        /**
         * Repeated lists start as Collections.emptyList(), which is shared and immutable. Adding
         * to it directly would throw UnsupportedOperationException, so a writable list has to be
         * created before the first element goes in.
         */
        private List<Warning> warning_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder> warningBuilder_;
        private SectionMetaData sectionBodyOfWork_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionBodyOfWorkBuilder_;
        private SectionMetaData sectionCoreContent_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_;
        private OverlayMetaData overlayMetaData_;
        private SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_;
        /**
         * The field-builder slot comes before its list here, unlike the warning pair above; both
         * members still belong to the same repeated field.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForCreatorBuilder_;
        private List<Badge> badgeForCreator_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;
        private List<Badge> infoBadge_ = Collections.emptyList();
        private AnnotationLink annotationLink_;
        private SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder> annotationLinkBuilder_;
        private SectionMetaData sectionCrossSell_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCrossSellBuilder_;
        private SectionMetaData sectionRelatedItemType_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionRelatedItemTypeBuilder_;
        private List<PromotedDoc> promotedDoc_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<PromotedDoc, PromotedDoc.Builder, PromotedDocOrBuilder> promotedDocBuilder_;
        /**
         * String fields start as "" rather than null, so reading an unset string gives an empty
         * value.
         */
        private Object offerNote_ = "";
        private Object privacyPolicyUrl_ = "";
        private SuggestionReasons suggestionReasons_;
        private SingleFieldBuilderV3<SuggestionReasons, SuggestionReasons.Builder, SuggestionReasonsOrBuilder> suggestionReasonsBuilder_;
        private Warning optimalDeviceClassWarning_;
        private SingleFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder> optimalDeviceClassWarningBuilder_;
        private List<BadgeContainer> badgeContainer_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder> badgeContainerBuilder_;
        private SectionMetaData sectionSuggestForRating_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionSuggestForRatingBuilder_;
        private SectionMetaData sectionPurchaseCrossSell_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionPurchaseCrossSellBuilder_;
        private List<OverflowLink> overflowLink_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;
        private Object attributionHtml_ = "";
        private PurchaseHistoryDetails purchaseHistoryDetails_;
        private SingleFieldBuilderV3<PurchaseHistoryDetails, PurchaseHistoryDetails.Builder, PurchaseHistoryDetailsOrBuilder> purchaseHistoryDetailsBuilder_;
        private Badge badgeForLegacyRating_;
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForLegacyRatingBuilder_;
        private List<VoucherInfo> voucherInfo_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> voucherInfoBuilder_;
        private SectionMetaData sectionFeaturedApps_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionFeaturedAppsBuilder_;
        private List<SectionMetaData> detailsPageCluster_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> detailsPageClusterBuilder_;
        private VideoAnnotations videoAnnotations_;
        private SingleFieldBuilderV3<VideoAnnotations, VideoAnnotations.Builder, VideoAnnotationsOrBuilder> videoAnnotationsBuilder_;
        private SectionMetaData sectionPurchaseRelatedTopics_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionPurchaseRelatedTopicsBuilder_;
        private MySubscriptionDetails mySubscriptionDetails_;
        private SingleFieldBuilderV3<MySubscriptionDetails, MySubscriptionDetails.Builder, MySubscriptionDetailsOrBuilder> mySubscriptionDetailsBuilder_;
        private MyRewardDetails myRewardDetails_;
        private SingleFieldBuilderV3<MyRewardDetails, MyRewardDetails.Builder, MyRewardDetailsOrBuilder> myRewardDetailsBuilder_;
        private List<Badge> featureBadge_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> featureBadgeBuilder_;
        private Snippet snippet_;
        private SingleFieldBuilderV3<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;
        private Object downloadsLabel_ = "";
        private Badge badgeForRating_;
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForRatingBuilder_;
        private CategoryInfo categoryInfo_;
        private SingleFieldBuilderV3<CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder> categoryInfoBuilder_;
        private EditorReason reasons_;
        private SingleFieldBuilderV3<EditorReason, EditorReason.Builder, EditorReasonOrBuilder> reasonsBuilder_;
        private Stream topChartStream_;
        private SingleFieldBuilderV3<Stream, Stream.Builder, StreamOrBuilder> topChartStreamBuilder_;
        private Object categoryName_ = "";
        private List<Chip> chip_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Chip, Chip.Builder, ChipOrBuilder> chipBuilder_;
        private List<Badge> displayBadge_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;
        private Object liveStreamUrl_ = "";
        private Object promotionStreamUrl_ = "";
        private OverlayMetaData overlayMetaDataExtra_;
        private SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataExtraBuilder_;
        private SectionImage sectionImage_;
        private SingleFieldBuilderV3<SectionImage, SectionImage.Builder, SectionImageOrBuilder> sectionImageBuilder_;
        private SubStream categoryStream_;
        private SingleFieldBuilderV3<SubStream, SubStream.Builder, SubStreamOrBuilder> categoryStreamBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            // The descriptor comes from the shared GooglePlay holder; both the message's hashCode
            // and the reflection table below rely on this one descriptor.
            return GooglePlay.internal_static_Annotations_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds reflection accessors for the message and Builder classes on first use; later
            // calls find the table already set up and return it.
            return GooglePlay.internal_static_Annotations_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    com.jalririx.gplayapi.proto.Annotations.class, Builder.class);
        }

        private Builder() {
            // Only newBuilder, toBuilder and newBuilderForType reach this private constructor, so
            // every builder starts empty before any merge.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            // The parent is stored by the superclass so edits in this nested builder can mark the
            // enclosing builder as changed.
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Normally field builders stay lazy to save allocations. When the protobuf-wide
         * alwaysUseFieldBuilders flag is on, every one of the 38 nested and repeated message
         * fields gets its builder up front. String fields are absent from this list because they
         * have no field builder.
         */
        private void maybeForceBuilderInitialization() {
            if (com.jalririx.gplayapi.proto.Annotations.alwaysUseFieldBuilders) {
                getSectionRelatedFieldBuilder();
                getSectionMoreByFieldBuilder();
                getWarningFieldBuilder();
                getSectionBodyOfWorkFieldBuilder();
                getSectionCoreContentFieldBuilder();
                getOverlayMetaDataFieldBuilder();
                getBadgeForCreatorFieldBuilder();
                getInfoBadgeFieldBuilder();
                getAnnotationLinkFieldBuilder();
                getSectionCrossSellFieldBuilder();
                getSectionRelatedItemTypeFieldBuilder();
                getPromotedDocFieldBuilder();
                getSuggestionReasonsFieldBuilder();
                getOptimalDeviceClassWarningFieldBuilder();
                getBadgeContainerFieldBuilder();
                getSectionSuggestForRatingFieldBuilder();
                getSectionPurchaseCrossSellFieldBuilder();
                getOverflowLinkFieldBuilder();
                getPurchaseHistoryDetailsFieldBuilder();
                getBadgeForLegacyRatingFieldBuilder();
                getVoucherInfoFieldBuilder();
                getSectionFeaturedAppsFieldBuilder();
                getDetailsPageClusterFieldBuilder();
                getVideoAnnotationsFieldBuilder();
                getSectionPurchaseRelatedTopicsFieldBuilder();
                getMySubscriptionDetailsFieldBuilder();
                getMyRewardDetailsFieldBuilder();
                getFeatureBadgeFieldBuilder();
                getSnippetFieldBuilder();
                getBadgeForRatingFieldBuilder();
                getCategoryInfoFieldBuilder();
                getReasonsFieldBuilder();
                getTopChartStreamFieldBuilder();
                getChipFieldBuilder();
                getDisplayBadgeFieldBuilder();
                getOverlayMetaDataExtraFieldBuilder();
                getSectionImageFieldBuilder();
                getCategoryStreamFieldBuilder();
            }
        }
    }

    static {
        // Created before PARSER, so the parser and any code running during class setup already
        // have a default instance to compare against.
        DEFAULT_INSTANCE = new com.jalririx.gplayapi.proto.Annotations();
        // AbstractParser supplies all the parseFrom variants on top of the single parsePartialFrom
        // below, including the check that a fully parsed message is initialized.
        PARSER = new AbstractParser<Annotations>() {
            @Override
            public Annotations parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Each parse builds a brand-new message from the stream and optional registry; a
                // malformed input ends the parse with InvalidProtocolBufferException, so no
                // half-built message reaches callers.
                return new Annotations(input, extensionRegistry);
            }
        };
    }
}

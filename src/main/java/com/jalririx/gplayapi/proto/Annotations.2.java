/*
 * Decodes one protocol-buffer message of store-page annotations from a CodedInputStream into an
 * object holding nested section metadata, badges, warnings, links and text fields. The public
 * PARSER hands each parse to the private streaming constructor. That constructor first runs the
 * no-arg constructor to install empty defaults, then loops over wire tags and fills only the
 * fields that appear. Presence of each singular field is recorded in bitField0_ or bitField1_,
 * while two local bit words track which repeated lists were replaced with growable ArrayLists. A
 * finally block freezes those lists and stores the collected unknown fields whether parsing ends
 * normally or throws.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Extends GeneratedMessageV3, which supplies parseUnknownField, the unknownFields slot and
 * makeExtensionsImmutable, all used by the parsing constructor below.
 */
public final class Annotations extends GeneratedMessageV3 implements
        AnnotationsOrBuilder {

    /**
     * Shared parser instance that keeps no per-call state, so one object can serve every parse;
     * despite the deprecation mark it is the entry point that reaches the private parsing
     * constructor.
     */
    @Deprecated
    public static final Parser<Annotations> PARSER =
            new AbstractParser<Annotations>() {
                // parsePartialFrom builds a message from the stream without afterwards checking
                // that required fields are set; errors found mid-stream still surface as
                // InvalidProtocolBufferException carrying the partly filled message.
                @Override
                public Annotations parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each call creates a fresh Annotations, and the registry is passed through so
                    // every nested message parser receives the same one.
                    return new Annotations(input, extensionRegistry);
                }
            };

    /**
     * Presence bits for singular fields: a set bit means that field was read from the wire. All 32
     * bits are used, from 0x00000001 for sectionRelated_ up to 0x80000000 for
     * overlayMetaDataExtra_; repeated lists get no bit here.
     */
    private int bitField0_;
    /**
     * Singular message fields stay null until their tag is seen, and their matching presence bit
     * stays zero until then.
     */
    private SectionMetaData sectionRelated_;
    private SectionMetaData sectionMoreBy_;
    /**
     * Repeated fields start as Collections.emptyList(), become an ArrayList on the first matching
     * tag, and are wrapped as an unmodifiable list once parsing ends.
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
     * Text fields typed as Object hold either the default "" String or, after parsing, the raw
     * ByteString read for the field; the constructor does no UTF-8 decoding.
     */
    private volatile java.lang.Object offerNote_;
    private volatile java.lang.Object privacyPolicyUrl_;
    private SuggestionReasons suggestionReasons_;
    private Warning optimalDeviceClassWarning_;
    private List<BadgeContainer> badgeContainer_;
    private SectionMetaData sectionSuggestForRating_;
    private SectionMetaData sectionPurchaseCrossSell_;
    private List<OverflowLink> overflowLink_;
    private volatile java.lang.Object attributionHtml_;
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
    private volatile java.lang.Object downloadsLabel_;
    private volatile java.lang.Object promotionStreamUrl_;
    private Badge badgeForRating_;
    private CategoryInfo categoryInfo_;
    private SectionImage sectionImage_;
    private EditorReason reasons_;
    private Stream topChartStream_;
    private volatile java.lang.Object categoryName_;
    private List<Chip> chip_;
    private List<Badge> displayBadge_;
    private volatile java.lang.Object liveStreamUrl_;
    private OverlayMetaData overlayMetaDataExtra_;
    private SubStream categoryStream_;
    /**
     * Second presence word, needed because bitField0_ is full: bit 0x1 marks sectionImage_ (field
     * 94) and bit 0x2 marks categoryStream_ (field 97).
     */
    private int bitField1_;

    /**
     * Installs defaults so that a message with no fields on the wire still yields empty lists and
     * empty strings rather than null; message-typed fields are left null and every presence bit
     * remains zero.
     */
    private Annotations() {
        warning_ = Collections.emptyList();
        badgeForCreator_ = Collections.emptyList();
        infoBadge_ = Collections.emptyList();
        promotedDoc_ = Collections.emptyList();
        offerNote_ = "";
        privacyPolicyUrl_ = "";
        badgeContainer_ = Collections.emptyList();
        overflowLink_ = Collections.emptyList();
        attributionHtml_ = "";
        voucherInfo_ = Collections.emptyList();
        detailsPageCluster_ = Collections.emptyList();
        featureBadge_ = Collections.emptyList();
        downloadsLabel_ = "";
        promotionStreamUrl_ = "";
        categoryName_ = "";
        chip_ = Collections.emptyList();
        displayBadge_ = Collections.emptyList();
        liveStreamUrl_ = "";
    }

    /**
     * Reads fields until end of input or until an end-group tag. Every handled tag has wire type
     * 2, length-delimited, so the field number is tag >> 3; for example 10 >> 3 = 1 and 754 >> 3 =
     * 94.
     */
    private Annotations(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults must be in place before the loop, because the cases only overwrite fields that
        // are actually present in the input.
        this();
        // A null registry fails here with NullPointerException before any bytes are consumed.
        Objects.requireNonNull(extensionRegistry);
        // Local bit words marking which repeated lists now point at a fresh ArrayList. They are
        // separate from the presence words: mutable bit 0x4 marks warning_, whereas presence bit
        // 0x4 marks sectionBodyOfWork_. Only the finally block reads them.
        int mutable_bitField0_ = 0;
        int mutable_bitField1_ = 0;
        // Collects fields whose tags no case handles, so they are kept on the message instead of
        // being dropped.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the stream has no more bytes, which the first case treats
                // as the end of the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Field 1 (10 = 1 << 3 | 2). If this field was already read earlier in the
                    // same stream, the old value is turned into a builder and the new one merged
                    // on top. Sub-fields set only in the first copy survive, while those present
                    // in both take the later value.
                    case 10: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000001) != 0)) {
                            subBuilder = sectionRelated_.toBuilder();
                        }
                        // Reads the length prefix and parses exactly that many bytes as a nested
                        // SectionMetaData with the same registry.
                        sectionRelated_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionRelated_);
                            sectionRelated_ = subBuilder.buildPartial();
                        }
                        // The bit is set only after readMessage returns, so an exception thrown
                        // inside the nested read leaves it unchanged for this occurrence.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Field 2, same read-then-merge pattern as field 1, presence bit 0x2.
                    case 18: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000002) != 0)) {
                            subBuilder = sectionMoreBy_.toBuilder();
                        }
                        sectionMoreBy_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionMoreBy_);
                            sectionMoreBy_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Field 4, repeated. The first occurrence swaps the shared immutable empty
                    // list for an ArrayList, and each later occurrence appends one element, so
                    // duplicates and wire order are both kept.
                    case 34: {
                        if (((mutable_bitField0_ & 0x00000004) == 0)) {
                            warning_ = new ArrayList<Warning>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        warning_.add(input.readMessage(Warning.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 5, presence bit 0x4. Presence bits count only singular fields, so the
                    // warning_ list between fields 2 and 5 takes none.
                    case 42: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000004) != 0)) {
                            subBuilder = sectionBodyOfWork_.toBuilder();
                        }
                        sectionBodyOfWork_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionBodyOfWork_);
                            sectionBodyOfWork_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // Field 6, presence bit 0x8, merged with any earlier copy like field 1.
                    case 50: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000008) != 0)) {
                            subBuilder = sectionCoreContent_.toBuilder();
                        }
                        sectionCoreContent_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionCoreContent_);
                            sectionCoreContent_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    // Field 7 parses OverlayMetaData into overlayMetaData_; field 91 further down
                    // fills overlayMetaDataExtra_ with its own bit, so the two are never merged
                    // into each other.
                    case 58: {
                        OverlayMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000010) != 0)) {
                            subBuilder = overlayMetaData_.toBuilder();
                        }
                        overlayMetaData_ = input.readMessage(OverlayMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(overlayMetaData_);
                            overlayMetaData_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    // Field 8, repeated Badge list, mutable bit 0x40. The same Badge parser also
                    // feeds infoBadge_, featureBadge_, displayBadge_ and two singular badges, each
                    // kept apart only by its tag.
                    case 66: {
                        if (((mutable_bitField0_ & 0x00000040) == 0)) {
                            badgeForCreator_ = new ArrayList<Badge>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        badgeForCreator_.add(input.readMessage(Badge.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 9, repeated, mutable bit 0x80.
                    case 74: {
                        if (((mutable_bitField0_ & 0x00000080) == 0)) {
                            infoBadge_ = new ArrayList<Badge>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        infoBadge_.add(input.readMessage(Badge.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 10 (82 = 10 << 3 | 2), presence bit 0x20.
                    case 82: {
                        AnnotationLink.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000020) != 0)) {
                            subBuilder = annotationLink_.toBuilder();
                        }
                        annotationLink_ = input.readMessage(AnnotationLink.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(annotationLink_);
                            annotationLink_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    // Field 11, presence bit 0x40.
                    case 90: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000040) != 0)) {
                            subBuilder = sectionCrossSell_.toBuilder();
                        }
                        sectionCrossSell_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionCrossSell_);
                            sectionCrossSell_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    // Field 12, presence bit 0x80.
                    case 98: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000080) != 0)) {
                            subBuilder = sectionRelatedItemType_.toBuilder();
                        }
                        sectionRelatedItemType_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionRelatedItemType_);
                            sectionRelatedItemType_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // Field 13, repeated PromotedDoc list, mutable bit 0x800.
                    case 106: {
                        if (((mutable_bitField0_ & 0x00000800) == 0)) {
                            promotedDoc_ = new ArrayList<PromotedDoc>();
                            mutable_bitField0_ |= 0x00000800;
                        }
                        promotedDoc_.add(input.readMessage(PromotedDoc.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 14, a string. Unlike message fields, a second occurrence simply
                    // replaces the earlier bytes and nothing is merged. The bytes are stored
                    // undecoded, so invalid UTF-8 does not fail the parse here.
                    case 114: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000100;
                        offerNote_ = bs;
                        break;
                    }
                    // Field 18 (146 = 18 << 3 | 2), presence bit 0x200; tags for fields 15 to 17
                    // have no case and fall to the unknown-field branch.
                    case 146: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000200;
                        privacyPolicyUrl_ = bs;
                        break;
                    }
                    // Field 19, presence bit 0x400.
                    case 154: {
                        SuggestionReasons.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000400) != 0)) {
                            subBuilder = suggestionReasons_.toBuilder();
                        }
                        suggestionReasons_ = input.readMessage(SuggestionReasons.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(suggestionReasons_);
                            suggestionReasons_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    // Field 20 reuses Warning.PARSER, but as one message that merges on repeats,
                    // unlike the warning_ list from field 4, which appends.
                    case 162: {
                        Warning.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000800) != 0)) {
                            subBuilder = optimalDeviceClassWarning_.toBuilder();
                        }
                        optimalDeviceClassWarning_ = input.readMessage(Warning.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(optimalDeviceClassWarning_);
                            optimalDeviceClassWarning_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    // Field 21, repeated BadgeContainer list, mutable bit 0x10000.
                    case 170: {
                        if (((mutable_bitField0_ & 0x00010000) == 0)) {
                            badgeContainer_ = new ArrayList<BadgeContainer>();
                            mutable_bitField0_ |= 0x00010000;
                        }
                        badgeContainer_.add(input.readMessage(BadgeContainer.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 22, presence bit 0x1000; field 23 has no case.
                    case 178: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00001000) != 0)) {
                            subBuilder = sectionSuggestForRating_.toBuilder();
                        }
                        sectionSuggestForRating_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionSuggestForRating_);
                            sectionSuggestForRating_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    // Field 24, presence bit 0x2000.
                    case 194: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00002000) != 0)) {
                            subBuilder = sectionPurchaseCrossSell_.toBuilder();
                        }
                        sectionPurchaseCrossSell_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionPurchaseCrossSell_);
                            sectionPurchaseCrossSell_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00002000;
                        break;
                    }
                    // Field 25, repeated OverflowLink list, mutable bit 0x80000.
                    case 202: {
                        if (((mutable_bitField0_ & 0x00080000) == 0)) {
                            overflowLink_ = new ArrayList<OverflowLink>();
                            mutable_bitField0_ |= 0x00080000;
                        }
                        overflowLink_.add(input.readMessage(OverflowLink.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 27, string, last occurrence wins, presence bit 0x4000.
                    case 218: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00004000;
                        attributionHtml_ = bs;
                        break;
                    }
                    // Field 28, presence bit 0x8000.
                    case 226: {
                        PurchaseHistoryDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00008000) != 0)) {
                            subBuilder = purchaseHistoryDetails_.toBuilder();
                        }
                        purchaseHistoryDetails_ = input.readMessage(PurchaseHistoryDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(purchaseHistoryDetails_);
                            purchaseHistoryDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00008000;
                        break;
                    }
                    // Field 29, a single Badge with presence bit 0x10000; field 50 is also a
                    // single Badge but is held in a separate field with its own bit.
                    case 234: {
                        Badge.Builder subBuilder = null;
                        if (((bitField0_ & 0x00010000) != 0)) {
                            subBuilder = badgeForLegacyRating_.toBuilder();
                        }
                        badgeForLegacyRating_ = input.readMessage(Badge.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(badgeForLegacyRating_);
                            badgeForLegacyRating_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00010000;
                        break;
                    }
                    // Field 30, repeated VoucherInfo list, mutable bit 0x800000.
                    case 242: {
                        if (((mutable_bitField0_ & 0x00800000) == 0)) {
                            voucherInfo_ = new ArrayList<VoucherInfo>();
                            mutable_bitField0_ |= 0x00800000;
                        }
                        voucherInfo_.add(input.readMessage(VoucherInfo.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 32 (258 = 32 << 3 | 2), presence bit 0x20000.
                    case 258: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00020000) != 0)) {
                            subBuilder = sectionFeaturedApps_.toBuilder();
                        }
                        sectionFeaturedApps_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionFeaturedApps_);
                            sectionFeaturedApps_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00020000;
                        break;
                    }
                    // Field 34 is a repeated SectionMetaData list that appends, while the other
                    // SectionMetaData tags fill single fields that merge on repeats; mutable bit
                    // 0x2000000.
                    case 274: {
                        if (((mutable_bitField0_ & 0x02000000) == 0)) {
                            detailsPageCluster_ = new ArrayList<SectionMetaData>();
                            mutable_bitField0_ |= 0x02000000;
                        }
                        detailsPageCluster_.add(input.readMessage(SectionMetaData.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 35, presence bit 0x40000.
                    case 282: {
                        VideoAnnotations.Builder subBuilder = null;
                        if (((bitField0_ & 0x00040000) != 0)) {
                            subBuilder = videoAnnotations_.toBuilder();
                        }
                        videoAnnotations_ = input.readMessage(VideoAnnotations.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(videoAnnotations_);
                            videoAnnotations_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00040000;
                        break;
                    }
                    // Field 36, presence bit 0x80000.
                    case 290: {
                        SectionMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x00080000) != 0)) {
                            subBuilder = sectionPurchaseRelatedTopics_.toBuilder();
                        }
                        sectionPurchaseRelatedTopics_ = input.readMessage(SectionMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionPurchaseRelatedTopics_);
                            sectionPurchaseRelatedTopics_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00080000;
                        break;
                    }
                    // Field 37, presence bit 0x100000.
                    case 298: {
                        MySubscriptionDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00100000) != 0)) {
                            subBuilder = mySubscriptionDetails_.toBuilder();
                        }
                        mySubscriptionDetails_ = input.readMessage(MySubscriptionDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(mySubscriptionDetails_);
                            mySubscriptionDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00100000;
                        break;
                    }
                    // Field 38, presence bit 0x200000.
                    case 306: {
                        MyRewardDetails.Builder subBuilder = null;
                        if (((bitField0_ & 0x00200000) != 0)) {
                            subBuilder = myRewardDetails_.toBuilder();
                        }
                        myRewardDetails_ = input.readMessage(MyRewardDetails.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(myRewardDetails_);
                            myRewardDetails_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00200000;
                        break;
                    }
                    // Field 39, repeated Badge list, mutable bit 0x40000000.
                    case 314: {
                        if (((mutable_bitField0_ & 0x40000000) == 0)) {
                            featureBadge_ = new ArrayList<Badge>();
                            mutable_bitField0_ |= 0x40000000;
                        }
                        featureBadge_.add(input.readMessage(Badge.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 42, presence bit 0x400000.
                    case 338: {
                        Snippet.Builder subBuilder = null;
                        if (((bitField0_ & 0x00400000) != 0)) {
                            subBuilder = snippet_.toBuilder();
                        }
                        snippet_ = input.readMessage(Snippet.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(snippet_);
                            snippet_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x00400000;
                        break;
                    }
                    // Field 48 (386 = 48 << 3 | 2), string, presence bit 0x800000.
                    case 386: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00800000;
                        downloadsLabel_ = bs;
                        break;
                    }
                    // Field 50, presence bit 0x1000000.
                    case 402: {
                        Badge.Builder subBuilder = null;
                        if (((bitField0_ & 0x01000000) != 0)) {
                            subBuilder = badgeForRating_.toBuilder();
                        }
                        badgeForRating_ = input.readMessage(Badge.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(badgeForRating_);
                            badgeForRating_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x01000000;
                        break;
                    }
                    // Field 53, presence bit 0x2000000.
                    case 426: {
                        CategoryInfo.Builder subBuilder = null;
                        if (((bitField0_ & 0x02000000) != 0)) {
                            subBuilder = categoryInfo_.toBuilder();
                        }
                        categoryInfo_ = input.readMessage(CategoryInfo.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(categoryInfo_);
                            categoryInfo_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x02000000;
                        break;
                    }
                    // Field 60, presence bit 0x4000000.
                    case 482: {
                        EditorReason.Builder subBuilder = null;
                        if (((bitField0_ & 0x04000000) != 0)) {
                            subBuilder = reasons_.toBuilder();
                        }
                        reasons_ = input.readMessage(EditorReason.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(reasons_);
                            reasons_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x04000000;
                        break;
                    }
                    // Field 65, presence bit 0x8000000.
                    case 522: {
                        Stream.Builder subBuilder = null;
                        if (((bitField0_ & 0x08000000) != 0)) {
                            subBuilder = topChartStream_.toBuilder();
                        }
                        topChartStream_ = input.readMessage(Stream.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(topChartStream_);
                            topChartStream_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x08000000;
                        break;
                    }
                    // Field 66, string, presence bit 0x10000000.
                    case 530: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x10000000;
                        categoryName_ = bs;
                        break;
                    }
                    // Field 71. From here on, repeated lists are tracked in mutable_bitField1_
                    // instead of the first local word; chip_ uses bit 0x40 there.
                    case 570: {
                        if (((mutable_bitField1_ & 0x00000040) == 0)) {
                            chip_ = new ArrayList<Chip>();
                            mutable_bitField1_ |= 0x00000040;
                        }
                        chip_.add(input.readMessage(Chip.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 72, repeated Badge list, bit 0x80 of mutable_bitField1_.
                    case 578: {
                        if (((mutable_bitField1_ & 0x00000080) == 0)) {
                            displayBadge_ = new ArrayList<Badge>();
                            mutable_bitField1_ |= 0x00000080;
                        }
                        displayBadge_.add(input.readMessage(Badge.PARSER, extensionRegistry));
                        break;
                    }
                    // Field 80, string, presence bit 0x20000000.
                    case 642: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x20000000;
                        liveStreamUrl_ = bs;
                        break;
                    }
                    // Field 85, string, presence bit 0x40000000.
                    case 682: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x40000000;
                        promotionStreamUrl_ = bs;
                        break;
                    }
                    // Field 91 takes the top bit 0x80000000, which makes the int negative; the !=
                    // 0 test still detects it, where a > 0 test would not.
                    case 730: {
                        OverlayMetaData.Builder subBuilder = null;
                        if (((bitField0_ & 0x80000000) != 0)) {
                            subBuilder = overlayMetaDataExtra_.toBuilder();
                        }
                        overlayMetaDataExtra_ = input.readMessage(OverlayMetaData.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(overlayMetaDataExtra_);
                            overlayMetaDataExtra_ = subBuilder.buildPartial();
                        }
                        bitField0_ |= 0x80000000;
                        break;
                    }
                    // Field 94. bitField0_ has no free bit left, so presence goes into bit 0x1 of
                    // bitField1_.
                    case 754: {
                        SectionImage.Builder subBuilder = null;
                        if (((bitField1_ & 0x00000001) != 0)) {
                            subBuilder = sectionImage_.toBuilder();
                        }
                        sectionImage_ = input.readMessage(SectionImage.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sectionImage_);
                            sectionImage_ = subBuilder.buildPartial();
                        }
                        bitField1_ |= 0x00000001;
                        break;
                    }
                    // Field 97, presence bit 0x2 of bitField1_, merged on repeats like the other
                    // message fields.
                    case 778: {
                        SubStream.Builder subBuilder = null;
                        if (((bitField1_ & 0x00000002) != 0)) {
                            subBuilder = categoryStream_.toBuilder();
                        }
                        categoryStream_ = input.readMessage(SubStream.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(categoryStream_);
                            categoryStream_ = subBuilder.buildPartial();
                        }
                        bitField1_ |= 0x00000002;
                        break;
                    }
                    // Any other tag lands here, including a handled field number sent with an
                    // unexpected wire type, since the switch matches whole tags. parseUnknownField
                    // keeps the field in unknownFields and returns true, or returns false when the
                    // tag ends a group, which stops this message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly built message to the exception so callers can inspect what was
            // read before the failure; the finally block runs before the exception leaves the
            // constructor.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped, so callers only have to handle
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure. Only lists that were replaced by an ArrayList are
            // wrapped; untouched ones are still the immutable empty list and need no wrapping.
            if (((mutable_bitField0_ & 0x00000004) != 0)) {
                warning_ = Collections.unmodifiableList(warning_);
            }
            if (((mutable_bitField0_ & 0x00000040) != 0)) {
                badgeForCreator_ = Collections.unmodifiableList(badgeForCreator_);
            }
            if (((mutable_bitField0_ & 0x00000080) != 0)) {
                infoBadge_ = Collections.unmodifiableList(infoBadge_);
            }
            if (((mutable_bitField0_ & 0x00000800) != 0)) {
                promotedDoc_ = Collections.unmodifiableList(promotedDoc_);
            }
            if (((mutable_bitField0_ & 0x00010000) != 0)) {
                badgeContainer_ = Collections.unmodifiableList(badgeContainer_);
            }
            if (((mutable_bitField0_ & 0x00080000) != 0)) {
                overflowLink_ = Collections.unmodifiableList(overflowLink_);
            }
            if (((mutable_bitField0_ & 0x00800000) != 0)) {
                voucherInfo_ = Collections.unmodifiableList(voucherInfo_);
            }
            if (((mutable_bitField0_ & 0x02000000) != 0)) {
                detailsPageCluster_ = Collections.unmodifiableList(detailsPageCluster_);
            }
            if (((mutable_bitField0_ & 0x40000000) != 0)) {
                featureBadge_ = Collections.unmodifiableList(featureBadge_);
            }
            if (((mutable_bitField1_ & 0x00000040) != 0)) {
                chip_ = Collections.unmodifiableList(chip_);
            }
            if (((mutable_bitField1_ & 0x00000080) != 0)) {
                displayBadge_ = Collections.unmodifiableList(displayBadge_);
            }
            // The unknown fields are built here even on failure, so a partial message still
            // carries whatever unknown data was read before the error.
            this.unknownFields = unknownFields.build();
            // GeneratedMessageV3 hook for parsing constructors, run as the last step once all
            // fields and unknown fields are set.
            makeExtensionsImmutable();
        }
    }

}

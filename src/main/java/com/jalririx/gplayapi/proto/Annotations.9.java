/*
 * Defines the Annotations protobuf message and its nested Builder, used to hold and combine many
 * lists of sub-messages, optional nested messages and optional strings. Bytes enter through
 * PARSER, which builds an Annotations from a CodedInputStream; Builder.mergeFrom(CodedInputStream)
 * runs that parser and then folds the result into the builder with mergeFrom(Annotations). The
 * typed mergeFrom is the central step: lists from the other message are appended, set nested
 * messages are merged, and set strings overwrite. Presence of optional fields is tracked as bits
 * in bitField0_ and bitField1_, and each field keeps its own fixed bit position.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Each field below is filled from the wire format by the parsing constructor; other code reads
 * these values through the AnnotationsOrBuilder accessors and changes them only by way of Builder.
 */
public final class Annotations extends
        GeneratedMessageV3 implements
        AnnotationsOrBuilder {
  /**
   * Parser instance shared by all callers; Builder.mergeFrom(CodedInputStream) depends on it, so
   * changing how parsing works here also changes how builders merge bytes.
   */
  @Deprecated
  public static final Parser<Annotations> PARSER = new AbstractParser<Annotations>() {
    @java.lang.Override
    public Annotations parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // The parsing constructor does the decoding, so parsePartialFrom itself keeps no state and
      // one PARSER can serve many calls.
      return new Annotations(input, extensionRegistry);
    }
  };
  /**
   * A repeated field; when empty it is an empty list, not null, which lets mergeFrom call
   * other.warning_.isEmpty() with no null check.
   */
  private List<Warning> warning_;
  private List<Badge> badgeForCreator_;
  private List<Badge> infoBadge_;
  private List<PromotedDoc> promotedDoc_;
  /**
   * Typed Object so it can hold either a String or the undecoded ByteString from the wire;
   * volatile as in standard protobuf messages, where an accessor may swap in the converted form
   * later.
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
  /**
   * A 32-bit int has room for 32 presence bits only, so fields past that point use bitField1_; for
   * example downloadsLabel uses bit 0x00000001 of bitField1_, not of bitField0_.
   */
  private int bitField1_;
  private int bitField0_;

  /**
   * Collects changes before a message is built. Each repeated field is kept either as a plain list
   * or, once created, through its RepeatedFieldBuilderV3, and mergeFrom checks which of the two is
   * in use for each field.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Annotations.Builder> implements
      AnnotationsOrBuilder {
    /**
     * When one of these field builders is non-null it holds the current elements, and the matching
     * list field is not used on merge; when it is null, the plain list is used.
     */
    private RepeatedFieldBuilderV3<BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder> badgeContainerBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForCreatorBuilder_;
    private RepeatedFieldBuilderV3<Chip, Chip.Builder, ChipOrBuilder> chipBuilder_;
    private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> detailsPageClusterBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> featureBadgeBuilder_;
    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;
    private RepeatedFieldBuilderV3<OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;
    private RepeatedFieldBuilderV3<PromotedDoc, PromotedDoc.Builder, PromotedDocOrBuilder> promotedDocBuilder_;
    private RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> voucherInfoBuilder_;
    private RepeatedFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder> warningBuilder_;
    /**
     * Starts as a shared empty list so that a builder which never touches the field allocates
     * nothing; it is replaced before any element is added.
     */
    private List<Warning> warning_ = Collections.emptyList();
    private List<Badge> badgeForCreator_ = Collections.emptyList();
    private List<Badge> infoBadge_ = Collections.emptyList();
    private List<PromotedDoc> promotedDoc_ = Collections.emptyList();
    /**
     * Empty string is the default for each singular string field; whether the field counts as set
     * is decided by its presence bit, not by this value.
     */
    private Object offerNote_ = "";
    private Object privacyPolicyUrl_ = "";
    private List<BadgeContainer> badgeContainer_ = Collections.emptyList();
    private List<OverflowLink> overflowLink_ = Collections.emptyList();
    private Object attributionHtml_ = "";
    private List<VoucherInfo> voucherInfo_ = Collections.emptyList();
    private List<SectionMetaData> detailsPageCluster_ = Collections.emptyList();
    private List<Badge> featureBadge_ = Collections.emptyList();
    private Object downloadsLabel_ = "";
    private Object categoryName_ = "";
    private List<Chip> chip_ = Collections.emptyList();
    private List<Badge> displayBadge_ = Collections.emptyList();
    private Object liveStreamUrl_ = "";
    private Object promotionStreamUrl_ = "";

    /**
     * These overrides only call the superclass and return it, so that chained calls keep the
     * Builder type without a cast.
     */
    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * Goes the fast typed route for Annotations and falls back to the generic descriptor-based
     * merge for any other Message.
     */
    @java.lang.Override
    public Builder mergeFrom(Message other) {
      if (other instanceof Annotations) {
        return mergeFrom((Annotations)other);
      } else {
        // super.mergeFrom returns the generic builder type, so the method returns this to keep the
        // Builder type.
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges each field of other into this builder in field order: lists are appended, set nested
     * messages are combined through their merge methods, and set strings replace the current
     * value.
     */
    public Builder mergeFrom(Annotations other) {
      // This is an identity check against the single default instance; a different empty
      // Annotations still goes through every branch below, with the same result of no field
      // change.
      if (other == Annotations.getDefaultInstance()) return this;
      // Nested messages are merged only when set in other, so a field that other leaves unset
      // never clears the value already in this builder.
      if (other.hasSectionRelated()) {
        mergeSectionRelated(other.getSectionRelated());
      }
      if (other.hasSectionMoreBy()) {
        mergeSectionMoreBy(other.getSectionMoreBy());
      }
      // Four cases for each repeated field. Example: this builder holds no warnings and other
      // holds 2, so warning_ just points at other's list with no copy. If this builder holds 1 and
      // other holds 2, the list is made mutable and then extended, giving 3 in the order
      // this-then-other.
      if (warningBuilder_ == null) {
        if (!other.warning_.isEmpty()) {
          if (warning_.isEmpty()) {
            warning_ = other.warning_;
            // Clearing the warning bit records that warning_ now refers to other's list and not to
            // a list this builder created, so the list must be made mutable before any later add.
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            // The ensure call must come before addAll because warning_ may still be a shared empty
            // list or another message's list from an earlier merge.
            ensureWarningIsMutable();
            warning_.addAll(other.warning_);
          }
          onChanged();
        }
      } else {
        // This path runs once the field builder exists; its elements take the place of warning_,
        // so the plain list is not touched here unless the builder turns out to be empty.
        if (!other.warning_.isEmpty()) {
          // An empty field builder is dropped and the other message's list is taken as is, which
          // avoids copying every element into builder wrappers.
          if (warningBuilder_.isEmpty()) {
            warningBuilder_.dispose();
            warningBuilder_ = null;
            warning_ = other.warning_;
            bitField0_ = (bitField0_ & ~0x00000004);
            // The field builder is created again at once only when the alwaysUseFieldBuilders flag
            // of GeneratedMessageV3 is set; otherwise it stays null and the plain list path is
            // used next time.
            warningBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getWarningFieldBuilder() : null;
          } else {
            // Appends other's warnings after the existing ones, keeping their order.
            warningBuilder_.addAllMessages(other.warning_);
          }
        }
      }
      if (other.hasSectionBodyOfWork()) {
        mergeSectionBodyOfWork(other.getSectionBodyOfWork());
      }
      if (other.hasSectionCoreContent()) {
        mergeSectionCoreContent(other.getSectionCoreContent());
      }
      if (other.hasOverlayMetaData()) {
        mergeOverlayMetaData(other.getOverlayMetaData());
      }
      if (badgeForCreatorBuilder_ == null) {
        if (!other.badgeForCreator_.isEmpty()) {
          if (badgeForCreator_.isEmpty()) {
            badgeForCreator_ = other.badgeForCreator_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureBadgeForCreatorIsMutable();
            badgeForCreator_.addAll(other.badgeForCreator_);
          }
          onChanged();
        }
      } else {
        if (!other.badgeForCreator_.isEmpty()) {
          if (badgeForCreatorBuilder_.isEmpty()) {
            badgeForCreatorBuilder_.dispose();
            badgeForCreatorBuilder_ = null;
            badgeForCreator_ = other.badgeForCreator_;
            bitField0_ = (bitField0_ & ~0x00000040);
            badgeForCreatorBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getBadgeForCreatorFieldBuilder() : null;
          } else {
            badgeForCreatorBuilder_.addAllMessages(other.badgeForCreator_);
          }
        }
      }
      if (infoBadgeBuilder_ == null) {
        if (!other.infoBadge_.isEmpty()) {
          if (infoBadge_.isEmpty()) {
            infoBadge_ = other.infoBadge_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureInfoBadgeIsMutable();
            infoBadge_.addAll(other.infoBadge_);
          }
          onChanged();
        }
      } else {
        if (!other.infoBadge_.isEmpty()) {
          if (infoBadgeBuilder_.isEmpty()) {
            infoBadgeBuilder_.dispose();
            infoBadgeBuilder_ = null;
            infoBadge_ = other.infoBadge_;
            bitField0_ = (bitField0_ & ~0x00000080);
            infoBadgeBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getInfoBadgeFieldBuilder() : null;
          } else {
            infoBadgeBuilder_.addAllMessages(other.infoBadge_);
          }
        }
      }
      if (other.hasAnnotationLink()) {
        mergeAnnotationLink(other.getAnnotationLink());
      }
      if (other.hasSectionCrossSell()) {
        mergeSectionCrossSell(other.getSectionCrossSell());
      }
      if (other.hasSectionRelatedItemType()) {
        mergeSectionRelatedItemType(other.getSectionRelatedItemType());
      }
      if (promotedDocBuilder_ == null) {
        if (!other.promotedDoc_.isEmpty()) {
          if (promotedDoc_.isEmpty()) {
            promotedDoc_ = other.promotedDoc_;
            bitField0_ = (bitField0_ & ~0x00000800);
          } else {
            ensurePromotedDocIsMutable();
            promotedDoc_.addAll(other.promotedDoc_);
          }
          onChanged();
        }
      } else {
        if (!other.promotedDoc_.isEmpty()) {
          if (promotedDocBuilder_.isEmpty()) {
            promotedDocBuilder_.dispose();
            promotedDocBuilder_ = null;
            promotedDoc_ = other.promotedDoc_;
            bitField0_ = (bitField0_ & ~0x00000800);
            promotedDocBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPromotedDocFieldBuilder() : null;
          } else {
            promotedDocBuilder_.addAllMessages(other.promotedDoc_);
          }
        }
      }
      // For string fields the last set value wins: if this builder has offerNote "a" and other has
      // "b", the result is "b". If other has it unset, "a" stays.
      if (other.hasOfferNote()) {
        bitField0_ |= 0x00001000;
        // The raw Object is copied, so a ByteString is not decoded here; decoding is left to
        // whoever reads the field.
        offerNote_ = other.offerNote_;
        onChanged();
      }
      if (other.hasPrivacyPolicyUrl()) {
        bitField0_ |= 0x00002000;
        privacyPolicyUrl_ = other.privacyPolicyUrl_;
        onChanged();
      }
      if (other.hasSuggestionReasons()) {
        mergeSuggestionReasons(other.getSuggestionReasons());
      }
      if (other.hasOptimalDeviceClassWarning()) {
        mergeOptimalDeviceClassWarning(other.getOptimalDeviceClassWarning());
      }
      if (badgeContainerBuilder_ == null) {
        if (!other.badgeContainer_.isEmpty()) {
          if (badgeContainer_.isEmpty()) {
            badgeContainer_ = other.badgeContainer_;
            bitField0_ = (bitField0_ & ~0x00010000);
          } else {
            ensureBadgeContainerIsMutable();
            badgeContainer_.addAll(other.badgeContainer_);
          }
          onChanged();
        }
      } else {
        if (!other.badgeContainer_.isEmpty()) {
          if (badgeContainerBuilder_.isEmpty()) {
            badgeContainerBuilder_.dispose();
            badgeContainerBuilder_ = null;
            badgeContainer_ = other.badgeContainer_;
            bitField0_ = (bitField0_ & ~0x00010000);
            badgeContainerBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getBadgeContainerFieldBuilder() : null;
          } else {
            badgeContainerBuilder_.addAllMessages(other.badgeContainer_);
          }
        }
      }
      if (other.hasSectionSuggestForRating()) {
        mergeSectionSuggestForRating(other.getSectionSuggestForRating());
      }
      if (other.hasSectionPurchaseCrossSell()) {
        mergeSectionPurchaseCrossSell(other.getSectionPurchaseCrossSell());
      }
      if (overflowLinkBuilder_ == null) {
        if (!other.overflowLink_.isEmpty()) {
          if (overflowLink_.isEmpty()) {
            overflowLink_ = other.overflowLink_;
            bitField0_ = (bitField0_ & ~0x00080000);
          } else {
            ensureOverflowLinkIsMutable();
            overflowLink_.addAll(other.overflowLink_);
          }
          onChanged();
        }
      } else {
        if (!other.overflowLink_.isEmpty()) {
          if (overflowLinkBuilder_.isEmpty()) {
            overflowLinkBuilder_.dispose();
            overflowLinkBuilder_ = null;
            overflowLink_ = other.overflowLink_;
            bitField0_ = (bitField0_ & ~0x00080000);
            overflowLinkBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getOverflowLinkFieldBuilder() : null;
          } else {
            overflowLinkBuilder_.addAllMessages(other.overflowLink_);
          }
        }
      }
      if (other.hasAttributionHtml()) {
        bitField0_ |= 0x00100000;
        attributionHtml_ = other.attributionHtml_;
        onChanged();
      }
      if (other.hasPurchaseHistoryDetails()) {
        mergePurchaseHistoryDetails(other.getPurchaseHistoryDetails());
      }
      if (other.hasBadgeForLegacyRating()) {
        mergeBadgeForLegacyRating(other.getBadgeForLegacyRating());
      }
      if (voucherInfoBuilder_ == null) {
        if (!other.voucherInfo_.isEmpty()) {
          if (voucherInfo_.isEmpty()) {
            voucherInfo_ = other.voucherInfo_;
            bitField0_ = (bitField0_ & ~0x00800000);
          } else {
            ensureVoucherInfoIsMutable();
            voucherInfo_.addAll(other.voucherInfo_);
          }
          onChanged();
        }
      } else {
        if (!other.voucherInfo_.isEmpty()) {
          if (voucherInfoBuilder_.isEmpty()) {
            voucherInfoBuilder_.dispose();
            voucherInfoBuilder_ = null;
            voucherInfo_ = other.voucherInfo_;
            bitField0_ = (bitField0_ & ~0x00800000);
            voucherInfoBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getVoucherInfoFieldBuilder() : null;
          } else {
            voucherInfoBuilder_.addAllMessages(other.voucherInfo_);
          }
        }
      }
      if (other.hasSectionFeaturedApps()) {
        mergeSectionFeaturedApps(other.getSectionFeaturedApps());
      }
      if (detailsPageClusterBuilder_ == null) {
        if (!other.detailsPageCluster_.isEmpty()) {
          if (detailsPageCluster_.isEmpty()) {
            detailsPageCluster_ = other.detailsPageCluster_;
            bitField0_ = (bitField0_ & ~0x02000000);
          } else {
            ensureDetailsPageClusterIsMutable();
            detailsPageCluster_.addAll(other.detailsPageCluster_);
          }
          onChanged();
        }
      } else {
        if (!other.detailsPageCluster_.isEmpty()) {
          if (detailsPageClusterBuilder_.isEmpty()) {
            detailsPageClusterBuilder_.dispose();
            detailsPageClusterBuilder_ = null;
            detailsPageCluster_ = other.detailsPageCluster_;
            bitField0_ = (bitField0_ & ~0x02000000);
            detailsPageClusterBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getDetailsPageClusterFieldBuilder() : null;
          } else {
            detailsPageClusterBuilder_.addAllMessages(other.detailsPageCluster_);
          }
        }
      }
      if (other.hasVideoAnnotations()) {
        mergeVideoAnnotations(other.getVideoAnnotations());
      }
      if (other.hasSectionPurchaseRelatedTopics()) {
        mergeSectionPurchaseRelatedTopics(other.getSectionPurchaseRelatedTopics());
      }
      if (other.hasMySubscriptionDetails()) {
        mergeMySubscriptionDetails(other.getMySubscriptionDetails());
      }
      if (other.hasMyRewardDetails()) {
        mergeMyRewardDetails(other.getMyRewardDetails());
      }
      if (featureBadgeBuilder_ == null) {
        if (!other.featureBadge_.isEmpty()) {
          if (featureBadge_.isEmpty()) {
            featureBadge_ = other.featureBadge_;
            bitField0_ = (bitField0_ & ~0x40000000);
          } else {
            ensureFeatureBadgeIsMutable();
            featureBadge_.addAll(other.featureBadge_);
          }
          onChanged();
        }
      } else {
        if (!other.featureBadge_.isEmpty()) {
          if (featureBadgeBuilder_.isEmpty()) {
            featureBadgeBuilder_.dispose();
            featureBadgeBuilder_ = null;
            featureBadge_ = other.featureBadge_;
            bitField0_ = (bitField0_ & ~0x40000000);
            featureBadgeBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getFeatureBadgeFieldBuilder() : null;
          } else {
            featureBadgeBuilder_.addAllMessages(other.featureBadge_);
          }
        }
      }
      if (other.hasSnippet()) {
        mergeSnippet(other.getSnippet());
      }
      // From here on the presence bits are in bitField1_; the masks restart at 0x00000001 because
      // bitField0_ ran out of bits.
      if (other.hasDownloadsLabel()) {
        bitField1_ |= 0x00000001;
        downloadsLabel_ = other.downloadsLabel_;
        onChanged();
      }
      if (other.hasBadgeForRating()) {
        mergeBadgeForRating(other.getBadgeForRating());
      }
      if (other.hasCategoryInfo()) {
        mergeCategoryInfo(other.getCategoryInfo());
      }
      if (other.hasReasons()) {
        mergeReasons(other.getReasons());
      }
      if (other.hasTopChartStream()) {
        mergeTopChartStream(other.getTopChartStream());
      }
      if (other.hasCategoryName()) {
        bitField1_ |= 0x00000020;
        categoryName_ = other.categoryName_;
        onChanged();
      }
      // The chip, displayBadge and later list fields use the same four-case merge as warning, but
      // set and clear their bits in bitField1_.
      if (chipBuilder_ == null) {
        if (!other.chip_.isEmpty()) {
          if (chip_.isEmpty()) {
            chip_ = other.chip_;
            bitField1_ = (bitField1_ & ~0x00000040);
          } else {
            ensureChipIsMutable();
            chip_.addAll(other.chip_);
          }
          onChanged();
        }
      } else {
        if (!other.chip_.isEmpty()) {
          if (chipBuilder_.isEmpty()) {
            chipBuilder_.dispose();
            chipBuilder_ = null;
            chip_ = other.chip_;
            bitField1_ = (bitField1_ & ~0x00000040);
            chipBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getChipFieldBuilder() : null;
          } else {
            chipBuilder_.addAllMessages(other.chip_);
          }
        }
      }
      if (displayBadgeBuilder_ == null) {
        if (!other.displayBadge_.isEmpty()) {
          if (displayBadge_.isEmpty()) {
            displayBadge_ = other.displayBadge_;
            bitField1_ = (bitField1_ & ~0x00000080);
          } else {
            ensureDisplayBadgeIsMutable();
            displayBadge_.addAll(other.displayBadge_);
          }
          onChanged();
        }
      } else {
        if (!other.displayBadge_.isEmpty()) {
          if (displayBadgeBuilder_.isEmpty()) {
            displayBadgeBuilder_.dispose();
            displayBadgeBuilder_ = null;
            displayBadge_ = other.displayBadge_;
            bitField1_ = (bitField1_ & ~0x00000080);
            displayBadgeBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getDisplayBadgeFieldBuilder() : null;
          } else {
            displayBadgeBuilder_.addAllMessages(other.displayBadge_);
          }
        }
      }
      if (other.hasLiveStreamUrl()) {
        bitField1_ |= 0x00000100;
        liveStreamUrl_ = other.liveStreamUrl_;
        onChanged();
      }
      if (other.hasPromotionStreamUrl()) {
        bitField1_ |= 0x00000200;
        promotionStreamUrl_ = other.promotionStreamUrl_;
        onChanged();
      }
      if (other.hasOverlayMetaDataExtra()) {
        mergeOverlayMetaDataExtra(other.getOverlayMetaDataExtra());
      }
      if (other.hasSectionImage()) {
        mergeSectionImage(other.getSectionImage());
      }
      if (other.hasCategoryStream()) {
        mergeCategoryStream(other.getCategoryStream());
      }
      // Unknown fields are merged after all known ones, so tag numbers this class does not
      // recognize are kept in the builder and not dropped.
      this.mergeUnknownFields(other.unknownFields);
      // Called once at the end as well, since the field-builder branches above do not call
      // onChanged themselves.
      onChanged();
      return this;
    }

    /**
     * Parses a full Annotations from the stream with PARSER and merges it in; what was already in
     * the builder stays, and parsed fields are added or override by the rules of
     * mergeFrom(Annotations).
     */
    @java.lang.Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Annotations parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Keep whatever was parsed before the failure.
        parsedMessage = (Annotations) e.getUnfinishedMessage();
        // The wrapped IOException is thrown, but the finally block runs first, so the partial
        // message is merged into the builder before the caller sees the exception.
        throw e.unwrapIOException();
      } finally {
        // parsedMessage can be null if the error had no unfinished message, and in that case
        // nothing is merged.
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's own presence bits; they use the same positions as the message's bits but are a
     * separate copy that build and merge keep updated.
     */
    private int bitField0_;
    private int bitField1_;

    /**
     * @return Whether the sectionRelated field is set.
     */
    @java.lang.Override
    public boolean hasSectionRelated() {
      // Reads bit 0x00000001 of the builder's bitField0_, so it reports whether sectionRelated was
      // set on this builder, either directly or by a merge.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
  }

}

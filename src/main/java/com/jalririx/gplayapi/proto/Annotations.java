/*
 * Defines a protobuf message type on GeneratedMessageV3 that carries many optional sub-messages,
 * text fields and repeated lists of annotations. Public constants give each field's wire number,
 * and private fields hold the values. Two bit-field ints are declared for presence flags. The
 * no-arg constructor builds the shared default instance, and PARSER creates instances from a
 * CodedInputStream through a stream-reading constructor.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.util.Collections;
import java.util.List;

public final class Annotations extends
    GeneratedMessageV3 implements
    AnnotationsOrBuilder {

  /**
   * Field numbers are the protobuf tags. The wire key is the number shifted left three bits, ORed
   * with the wire type, so field 1 holding a sub-message gets key 1<<3|2 = 10. That key fits in
   * one varint byte, as does the key of every field numbered 1 to 15.
   */
  public static final int SECTIONRELATED_FIELD_NUMBER = 1;
  public static final int SECTIONMOREBY_FIELD_NUMBER = 2;
  public static final int WARNING_FIELD_NUMBER = 4;
  public static final int SECTIONBODYOFWORK_FIELD_NUMBER = 5;
  public static final int SECTIONCORECONTENT_FIELD_NUMBER = 6;
  public static final int OVERLAYMETADATA_FIELD_NUMBER = 7;
  public static final int ANNOTATIONLINK_FIELD_NUMBER = 10;
  public static final int SECTIONCROSSSELL_FIELD_NUMBER = 11;
  public static final int SECTIONRELATEDITEMTYPE_FIELD_NUMBER = 12;
  /**
   * Numbers above 15 need a two-byte key: field 36 as a sub-message gives 36<<3|2 = 290, which is
   * over 127 and so takes two varint bytes.
   */
  public static final int SECTIONPURCHASERELATEDTOPICS_FIELD_NUMBER = 36;
  public static final int REASONS_FIELD_NUMBER = 60;
  public static final int PROMOTIONSTREAMURL_FIELD_NUMBER = 85;

  public static final int SNIPPET_FIELD_NUMBER = 42;
  public static final int PROMOTEDDOC_FIELD_NUMBER = 13;
  public static final int OFFERNOTE_FIELD_NUMBER = 14;
  public static final int PRIVACYPOLICYURL_FIELD_NUMBER = 18;
  public static final int SUGGESTION_REASONS_FIELD_NUMBER = 19;
  public static final int OPTIMALDEVICECLASSWARNING_FIELD_NUMBER = 20;
  public static final int BADGECONTAINER_FIELD_NUMBER = 21;
  public static final int ATTRIBUTIONHTML_FIELD_NUMBER = 27;

  public static final int BADGEFORCREATOR_FIELD_NUMBER = 8;
  public static final int INFOBADGE_FIELD_NUMBER = 9;
  public static final int BADGEFORRATING_FIELD_NUMBER = 50;

  public static final int CATEGORYINFO_FIELD_NUMBER = 53;

  public static final int BADGEFORLEGACYRATING_FIELD_NUMBER = 29;

  public static final int VOUCHERINFO_FIELD_NUMBER = 30;

  public static final int DETAILSPAGECLUSTER_FIELD_NUMBER = 34;
  public static final int VIDEOANNOTATIONS_FIELD_NUMBER = 35;

  public static final int MYSUBSCRIPTIONDETAILS_FIELD_NUMBER = 37;

  public static final int MYREWARDDETAILS_FIELD_NUMBER = 38;

  public static final int FEATUREBADGE_FIELD_NUMBER = 39;

  public static final int DOWNLOADSLABEL_FIELD_NUMBER = 48;

  public static final int CHIP_FIELD_NUMBER = 71;

  public static final int DISPLAYBADGE_FIELD_NUMBER = 72;
  /**
   * The no-arg constructor sets this repeated list to an empty immutable list rather than null, so
   * a default message holds zero display badges.
   */
  private List<Badge> displayBadge_;

  private static final long serialVersionUID = 0L;
  /**
   * Shared all-defaults instance built through the no-arg constructor, so its lists are empty and
   * its text fields are empty strings.
   */
  private static final Annotations DEFAULT_INSTANCE = new Annotations();

  // Parses a message straight from a coded stream.
  @Deprecated
  public static final Parser<Annotations> PARSER = new AbstractParser<Annotations>() {
    // Partial parsing skips the required-field check, which AbstractParser's parseFrom methods run
    // afterwards.
    @Override
    public Annotations parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
        throws InvalidProtocolBufferException {
      return new Annotations(stream, lite);
    }
  };

  /**
   * Cache for the initialization check, where -1 means it has not been computed yet.
   */
  private byte memoizedIsInitialized = -1;
  private List<PromotedDoc> promotedDoc_;
  /**
   * Text fields are typed Object and volatile, the protobuf pattern that lets one field hold
   * either a String or the raw ByteString read from the wire.
   */
  private volatile Object offerNote_;
  private volatile Object privacyPolicyUrl_;
  private List<BadgeContainer> badgeContainer_;

  private volatile Object attributionHtml_;

  private List<Badge> featureBadge_;

  private volatile Object downloadsLabel_;

  private volatile Object categoryName_;

  private List<Chip> chip_;
  /**
   * The no-arg constructor leaves singular sub-message fields unset, so they stay null until
   * assigned.
   */
  private Snippet snippet_;
  private VideoAnnotations videoAnnotations_;
  private MySubscriptionDetails mySubscriptionDetails_;
  private MyRewardDetails myRewardDetails_;
  /**
   * Several sections share the SectionMetaData type and are told apart only by their field
   * numbers, such as 1 for this one and 2 for sectionMoreBy_.
   */
  private SectionMetaData sectionRelated_;
  private SectionMetaData sectionMoreBy_;
  private SectionMetaData sectionBodyOfWork_;
  private SectionMetaData sectionCoreContent_;
  private OverlayMetaData overlayMetaData_;

  private SectionMetaData sectionCrossSell_;
  private SectionMetaData sectionRelatedItemType_;

  private List<Warning> warning_;

  private PurchaseHistoryDetails purchaseHistoryDetails_;

  private Badge badgeForLegacyRating_;

  private List<OverflowLink> overflowLink_;

  private SectionMetaData sectionPurchaseCrossSell_;

  private List<VoucherInfo> voucherInfo_;
  private SectionMetaData sectionFeaturedApps_;

  private List<SectionMetaData> detailsPageCluster_;
  private SectionMetaData sectionPurchaseRelatedTopics_;
  private AnnotationLink annotationLink_;

  private EditorReason reasons_;
  public static final int SECTIONSUGGESTFORRATING_FIELD_NUMBER = 22;
  private SectionMetaData sectionSuggestForRating_;

  public static final int SECTIONPURCHASECROSSSELL_FIELD_NUMBER = 24;

  public static final int OVERFLOWLINK_FIELD_NUMBER = 25;

  public static final int PURCHASEHISTORYDETAILS_FIELD_NUMBER = 28;

  public static final int SECTIONFEATUREDAPPS_FIELD_NUMBER = 32;

  private List<Badge> badgeForCreator_;
  private List<Badge> infoBadge_;
  private Badge badgeForRating_;
  /**
   * Same type as overlayMetaData_ but a separate field, numbered 91 rather than 7.
   */
  private OverlayMetaData overlayMetaDataExtra_;
  private Stream topChartStream_;

  public static final int TOPCHARTSTREAM_FIELD_NUMBER = 65;

  public static final int CATEGORYNAME_FIELD_NUMBER = 66;

  public static final int CATEGORYSTREAM_FIELD_NUMBER = 97;

  public static final int SECTIONIMAGE_FIELD_NUMBER = 94;

  public static final int OVERLAYMETADATAEXTRA_FIELD_NUMBER = 91;

  public static final int LIVESTREAMURL_FIELD_NUMBER = 80;
  private CategoryInfo categoryInfo_;
  private volatile Object liveStreamUrl_;
  private volatile Object promotionStreamUrl_;
  private SubStream categoryStream_;
  private SectionImage sectionImage_;
  /**
   * Presence flags are split across two ints because one int holds only 32 bits.
   */
  private int bitField0_;
  private int bitField1_;
  private Warning optimalDeviceClassWarning_;
  private SuggestionReasons suggestionReasons_;

  /**
   * Hands the builder to the GeneratedMessageV3 constructor; this body copies no field itself.
   */
  private Annotations(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Fills every repeated field with an empty immutable list and every text field with an empty
   * string, so none of these fields is null after this constructor runs.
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
    categoryName_ = "";
    chip_ = Collections.emptyList();
    displayBadge_ = Collections.emptyList();
    liveStreamUrl_ = "";
    promotionStreamUrl_ = "";
  }

  /**
   * Returns the inherited set holding any wire fields whose numbers this message does not
   * recognise.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }
  /**
   * Hook that the GeneratedMessageV3 machinery calls for a blank instance. It returns a new
   * default-state message, not the shared DEFAULT_INSTANCE.
   */
  @Override
  protected Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new Annotations();
  }

}

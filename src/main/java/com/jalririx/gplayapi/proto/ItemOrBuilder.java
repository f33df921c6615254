/*
 * Read-only view of an Item message: a catalog entry with title, creator, offers, images, ratings
 * and nested sub-items, implemented by both the message and its builder. Singular fields pair a
 * getter with a has method reporting presence, string fields also expose their raw UTF-8 bytes,
 * and repeated fields offer indexed access, a count and a list.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemOrBuilder extends MessageOrBuilder {

    /**
     * When the field is unset this returns the default instance rather than null, so check
     * hasAggregateRating to tell absence from an empty rating.
     */
    AggregateRating getAggregateRating();

    /**
     * On a builder this can return the nested builder's live view; on a built message it is the
     * message itself.
     */
    AggregateRatingOrBuilder getAggregateRatingOrBuilder();

    Annotations getAnnotations();

    AnnotationsOrBuilder getAnnotationsOrBuilder();

    AppInfo getAppInfo();

    AppInfoOrBuilder getAppInfoOrBuilder();

    Availability getAvailability();

    AvailabilityOrBuilder getAvailabilityOrBuilder();

    /**
     * Unset booleans read as false; only hasAvailableForPreregistration distinguishes false from
     * absent.
     */
    boolean getAvailableForPreregistration();

    String getBackendUrl();

    ByteString getBackendUrlBytes();

    int getCategoryId();

    ContainerMetadata getContainerMetadata();

    ContainerMetadataOrBuilder getContainerMetadataOrBuilder();

    String getCreator();

    ByteString getCreatorBytes();

    String getDescriptionHtml();

    ByteString getDescriptionHtmlBytes();

    DocumentDetails getDetails();

    DocumentDetailsOrBuilder getDetailsOrBuilder();

    boolean getDetailsReusable();

    String getDetailsUrl();

    ByteString getDetailsUrlBytes();

    boolean getForceShareability();

    String getId();

    ByteString getIdBytes();

    /**
     * Index must be in 0 to getImageCount() minus one; other values throw
     * IndexOutOfBoundsException.
     */
    Image getImage(int i);

    int getImageCount();

    List<Image> getImageList();

    ImageOrBuilder getImageOrBuilder(int i);

    List<? extends ImageOrBuilder> getImageOrBuilderList();

    boolean getMature();

    Offer getOffer(int i);

    int getOfferCount();

    List<Offer> getOfferList();

    OfferOrBuilder getOfferOrBuilder(int i);

    List<? extends OfferOrBuilder> getOfferOrBuilderList();

    String getPromotionalDescription();

    ByteString getPromotionalDescriptionBytes();

    String getPurchaseDetailsUrl();

    ByteString getPurchaseDetailsUrlBytes();

    String getReviewQuestionsUrl();

    ByteString getReviewQuestionsUrlBytes();

    String getReviewSnippetsUrl();

    ByteString getReviewSnippetsUrlBytes();

    String getReviewSummaryUrl();

    ByteString getReviewSummaryUrlBytes();

    String getReviewsUrl();

    ByteString getReviewsUrlBytes();

    /**
     * Exposed only as bytes, with no String form, so its content is not decoded here.
     */
    ByteString getServerLogsCookie();

    String getShareUrl();

    ByteString getShareUrlBytes();

    String getSubId();

    ByteString getSubIdBytes();

    /**
     * Sub-items are Items themselves, so an item can hold a tree of nested items to any depth.
     */
    Item getSubItem(int i);

    int getSubItemCount();

    List<Item> getSubItemList();

    ItemOrBuilder getSubItemOrBuilder(int i);

    List<? extends ItemOrBuilder> getSubItemOrBuilderList();

    String getSubtitle();

    ByteString getSubtitleBytes();

    ReviewTip getTip(int i);

    int getTipCount();

    List<ReviewTip> getTipList();

    ReviewTipOrBuilder getTipOrBuilder(int i);

    List<? extends ReviewTipOrBuilder> getTipOrBuilderList();

    String getTitle();

    ByteString getTitleBytes();

    String getTranslatedDescriptionHtml();

    ByteString getTranslatedDescriptionHtmlBytes();

    /**
     * Type and category come back as plain ints, not enums, and read as zero when unset.
     */
    int getType();

    boolean getUseWishlistAsPrimaryAction();

    /**
     * Presence checks exist only for singular fields; repeated fields signal emptiness through
     * their count instead.
     */
    boolean hasAggregateRating();

    boolean hasAnnotations();

    boolean hasAppInfo();

    boolean hasAvailability();

    boolean hasAvailableForPreregistration();

    boolean hasBackendUrl();

    boolean hasCategoryId();

    boolean hasContainerMetadata();

    boolean hasCreator();

    boolean hasDescriptionHtml();

    boolean hasDetails();

    boolean hasDetailsReusable();

    boolean hasDetailsUrl();

    boolean hasForceShareability();

    boolean hasId();

    boolean hasMature();

    boolean hasPromotionalDescription();

    boolean hasPurchaseDetailsUrl();

    boolean hasReviewQuestionsUrl();

    boolean hasReviewSnippetsUrl();

    boolean hasReviewSummaryUrl();

    boolean hasReviewsUrl();

    boolean hasServerLogsCookie();

    boolean hasShareUrl();

    boolean hasSubId();

    boolean hasSubtitle();

    boolean hasTitle();

    boolean hasTranslatedDescriptionHtml();

    boolean hasType();

    boolean hasUseWishlistAsPrimaryAction();
}

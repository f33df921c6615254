/*
 * Holds one decoded protocol-buffer record with thirty optional fields and four repeated lists,
 * and supplies its wire-size computation, value equality, hashing and a set of parse entry points.
 * Every static parseFrom or parseDelimitedFrom overload hands its input to the shared PARSER,
 * which builds a new instance from a CodedInputStream. Each optional field's presence is one bit
 * in bitField0_, and getSerializedSize, equals and hashCode all test those bits, so a field
 * explicitly holding its default value is still told apart from an unset one. Size and hash are
 * cached after the first call, which relies on the instance not changing once built; edits go
 * through a Builder from newBuilder or toBuilder.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Inherits memoizedSize, memoizedHashCode and unknownFields from the protobuf runtime; the methods
 * below read and write those inherited caches rather than fields of their own.
 */
public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {

  /**
   * Shared empty instance: getDefaultInstance returns it, and newBuilder starts from it; toBuilder
   * recognises it by identity and skips the merge.
   */
  private static final com.jalririx.gplayapi.proto.Item DEFAULT_INSTANCE = new com.jalririx.gplayapi.proto.Item();

  /**
   * Only parsePartialFrom is overridden; the inherited parseFrom methods of AbstractParser call it
   * and then reject a result that is not initialized, so the static helpers below get that check
   * while this method alone does not.
   */
  @Deprecated
  public static final Parser<Item> PARSER = new AbstractParser<Item>() {
    @Override
    public Item parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // All decoding happens in a constructor taking the stream and registry, so every parse path,
      // including the delimited and ByteBuffer ones, ends here.
      return new Item(input, extensionRegistry);
    }
  };

  /**
   * Presence bits in ascending field-number order rather than declaration order: 0x01 id, 0x02
   * subId, 0x04 type, 0x08 categoryId, 0x10 title, and so on up to 0x20000000 for
   * reviewSummaryUrl, so 30 of the 32 bits are taken.
   */
  private int bitField0_;
  /**
   * Typed as Object, like the other string fields; getSerializedSize passes it straight to
   * computeStringSize, which accepts either a String or a ByteString.
   */
  private volatile java.lang.Object id_;
  private volatile java.lang.Object subId_;
  private int type_;
  private volatile java.lang.Object title_;

  private volatile java.lang.Object creator_;
  private volatile java.lang.Object descriptionHtml_;

  /**
   * Repeated fields have no presence bit; an empty list means absent, and getSerializedSize calls
   * size() on it directly, so the list must never be null.
   */
  private java.util.List<Offer> offer_;
  private java.util.List<Image> image_;

  /**
   * Holds nested Item messages of this same type, so size, equality and hashing recurse through
   * sub-items.
   */
  private java.util.List<Item> subItem_;
  private int categoryId_;

  private volatile java.lang.Object detailsUrl_;
  private volatile java.lang.Object shareUrl_;
  private volatile java.lang.Object reviewsUrl_;
  private volatile java.lang.Object backendUrl_;
  private volatile java.lang.Object purchaseDetailsUrl_;
  private boolean detailsReusable_;
  private volatile java.lang.Object subtitle_;
  private volatile java.lang.Object translatedDescriptionHtml_;
  /**
   * Raw bytes, sized with computeBytesSize as a length prefix followed by the bytes themselves.
   */
  private com.google.protobuf.ByteString serverLogsCookie_;

  private boolean mature_;

  private volatile java.lang.Object promotionalDescription_;

  private boolean availableForPreregistration_;

  private java.util.List<ReviewTip> tip_;
  private volatile java.lang.Object reviewSnippetsUrl_;
  private boolean forceShareability_;
  private boolean useWishlistAsPrimaryAction_;
  private volatile java.lang.Object reviewQuestionsUrl_;
  private volatile java.lang.Object reviewSummaryUrl_;

  /**
   * Returns the same shared instance on every call rather than a fresh empty message.
   */
  public static com.jalririx.gplayapi.proto.Item getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Sums the encoded length of each present field plus unknown fields, in ascending tag order, and
   * caches the total so later calls return at once.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the runtime, so -1 means not yet computed; any real size is
    // zero or more.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // A present string field costs tag bytes, a varint length and the UTF-8 bytes: id "abc" under
    // tag 1 gives 1 + 1 + 3 = 5 bytes.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, id_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, subId_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      // int32 values are varint-encoded with sign extension, so type_ = 5 takes 1 + 1 = 2 bytes
      // but type_ = -1 takes 1 + 10 = 11.
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, type_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, categoryId_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, title_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, creator_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, descriptionHtml_);
    }
    // Each list element is written as its own length-delimited entry under tag 8, so an empty list
    // adds nothing and n offers add n tags and n length prefixes.
    for (int i = 0; i < offer_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(8, offer_.get(i));
    }
    // Sub-message fields are read through their getters, since no backing field for them is
    // declared in this class.
    if (((bitField0_ & 0x00000080) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, getAvailability());
    }
    for (int i = 0; i < image_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(10, image_.get(i));
    }
    for (int i = 0; i < subItem_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, subItem_.get(i));
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, getContainerMetadata());
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(13, getDetails());
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(14, getAggregateRating());
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(15, getAnnotations());
    }
    if (((bitField0_ & 0x00001000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, detailsUrl_);
    }
    if (((bitField0_ & 0x00002000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, shareUrl_);
    }
    if (((bitField0_ & 0x00004000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(18, reviewsUrl_);
    }
    if (((bitField0_ & 0x00008000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(19, backendUrl_);
    }
    if (((bitField0_ & 0x00010000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, purchaseDetailsUrl_);
    }
    if (((bitField0_ & 0x00020000) != 0)) {
      // Tags from 16 upward need a two-byte key, since 21 << 3 = 168 exceeds 127, so a present
      // boolean here costs 2 + 1 = 3 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(21, detailsReusable_);
    }
    if (((bitField0_ & 0x00040000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(22, subtitle_);
    }
    if (((bitField0_ & 0x00080000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(23, translatedDescriptionHtml_);
    }
    if (((bitField0_ & 0x00100000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(24, serverLogsCookie_);
    }
    if (((bitField0_ & 0x00200000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(25, getAppInfo());
    }
    if (((bitField0_ & 0x00400000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(26, mature_);
    }
    if (((bitField0_ & 0x00800000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(27, promotionalDescription_);
    }
    if (((bitField0_ & 0x01000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(29, availableForPreregistration_);
    }
    for (int i = 0; i < tip_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(30, tip_.get(i));
    }
    if (((bitField0_ & 0x02000000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(31, reviewSnippetsUrl_);
    }
    if (((bitField0_ & 0x04000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(32, forceShareability_);
    }
    if (((bitField0_ & 0x08000000) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(33, useWishlistAsPrimaryAction_);
    }
    if (((bitField0_ & 0x10000000) != 0)) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(34, reviewQuestionsUrl_);
    }
    if (((bitField0_ & 0x20000000) != 0)) {
      // Uses tag 39 but bit 0x20000000, so bit order and tag order still both ascend even where
      // the tag numbers jump.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(39, reviewSummaryUrl_);
    }
    // Unknown fields kept from parsing are counted too, so re-serializing preserves data this
    // class does not model.
    size += unknownFields.getSerializedSize();
    // Storing the result makes every later call return early at the -1 check; this holds only
    // because fields are not changed after construction.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field in tag order and returns false at the first difference, checking
   * presence before values.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // A non-Item argument is passed to the inherited equals instead of simply returning false.
    if (!(obj instanceof com.jalririx.gplayapi.proto.Item)) {
      return super.equals(obj);
    }
    com.jalririx.gplayapi.proto.Item other = (com.jalririx.gplayapi.proto.Item) obj;

    // Presence must match first: an Item with id set to the empty string is not equal to one with
    // id unset, even though both getters may return the same value.
    if (hasId() != other.hasId()) return false;
    if (hasId()) {
      if (!getId()
          .equals(other.getId())) return false;
    }
    if (hasSubId() != other.hasSubId()) return false;
    if (hasSubId()) {
      if (!getSubId()
          .equals(other.getSubId())) return false;
    }
    if (hasType() != other.hasType()) return false;
    if (hasType()) {
      if (getType()
          != other.getType()) return false;
    }
    if (hasCategoryId() != other.hasCategoryId()) return false;
    if (hasCategoryId()) {
      if (getCategoryId()
          != other.getCategoryId()) return false;
    }
    if (hasTitle() != other.hasTitle()) return false;
    if (hasTitle()) {
      if (!getTitle()
          .equals(other.getTitle())) return false;
    }
    if (hasCreator() != other.hasCreator()) return false;
    if (hasCreator()) {
      if (!getCreator()
          .equals(other.getCreator())) return false;
    }
    if (hasDescriptionHtml() != other.hasDescriptionHtml()) return false;
    if (hasDescriptionHtml()) {
      if (!getDescriptionHtml()
          .equals(other.getDescriptionHtml())) return false;
    }
    // Lists are compared element by element in order, so the same offers in a different order make
    // the messages unequal.
    if (!getOfferList()
        .equals(other.getOfferList())) return false;
    if (hasAvailability() != other.hasAvailability()) return false;
    if (hasAvailability()) {
      if (!getAvailability()
          .equals(other.getAvailability())) return false;
    }
    if (!getImageList()
        .equals(other.getImageList())) return false;
    if (!getSubItemList()
        .equals(other.getSubItemList())) return false;
    if (hasContainerMetadata() != other.hasContainerMetadata()) return false;
    if (hasContainerMetadata()) {
      if (!getContainerMetadata()
          .equals(other.getContainerMetadata())) return false;
    }
    if (hasDetails() != other.hasDetails()) return false;
    if (hasDetails()) {
      if (!getDetails()
          .equals(other.getDetails())) return false;
    }
    if (hasAggregateRating() != other.hasAggregateRating()) return false;
    if (hasAggregateRating()) {
      if (!getAggregateRating()
          .equals(other.getAggregateRating())) return false;
    }
    if (hasAnnotations() != other.hasAnnotations()) return false;
    if (hasAnnotations()) {
      if (!getAnnotations()
          .equals(other.getAnnotations())) return false;
    }
    if (hasDetailsUrl() != other.hasDetailsUrl()) return false;
    if (hasDetailsUrl()) {
      if (!getDetailsUrl()
          .equals(other.getDetailsUrl())) return false;
    }
    if (hasShareUrl() != other.hasShareUrl()) return false;
    if (hasShareUrl()) {
      if (!getShareUrl()
          .equals(other.getShareUrl())) return false;
    }
    if (hasReviewsUrl() != other.hasReviewsUrl()) return false;
    if (hasReviewsUrl()) {
      if (!getReviewsUrl()
          .equals(other.getReviewsUrl())) return false;
    }
    if (hasBackendUrl() != other.hasBackendUrl()) return false;
    if (hasBackendUrl()) {
      if (!getBackendUrl()
          .equals(other.getBackendUrl())) return false;
    }
    if (hasPurchaseDetailsUrl() != other.hasPurchaseDetailsUrl()) return false;
    if (hasPurchaseDetailsUrl()) {
      if (!getPurchaseDetailsUrl()
          .equals(other.getPurchaseDetailsUrl())) return false;
    }
    if (hasDetailsReusable() != other.hasDetailsReusable()) return false;
    if (hasDetailsReusable()) {
      if (getDetailsReusable()
          != other.getDetailsReusable()) return false;
    }
    if (hasSubtitle() != other.hasSubtitle()) return false;
    if (hasSubtitle()) {
      if (!getSubtitle()
          .equals(other.getSubtitle())) return false;
    }
    if (hasTranslatedDescriptionHtml() != other.hasTranslatedDescriptionHtml()) return false;
    if (hasTranslatedDescriptionHtml()) {
      if (!getTranslatedDescriptionHtml()
          .equals(other.getTranslatedDescriptionHtml())) return false;
    }
    if (hasServerLogsCookie() != other.hasServerLogsCookie()) return false;
    if (hasServerLogsCookie()) {
      if (!getServerLogsCookie()
          .equals(other.getServerLogsCookie())) return false;
    }
    if (hasAppInfo() != other.hasAppInfo()) return false;
    if (hasAppInfo()) {
      if (!getAppInfo()
          .equals(other.getAppInfo())) return false;
    }
    if (hasMature() != other.hasMature()) return false;
    if (hasMature()) {
      if (getMature()
          != other.getMature()) return false;
    }
    if (hasPromotionalDescription() != other.hasPromotionalDescription()) return false;
    if (hasPromotionalDescription()) {
      if (!getPromotionalDescription()
          .equals(other.getPromotionalDescription())) return false;
    }
    if (hasAvailableForPreregistration() != other.hasAvailableForPreregistration()) return false;
    if (hasAvailableForPreregistration()) {
      if (getAvailableForPreregistration()
          != other.getAvailableForPreregistration()) return false;
    }
    if (!getTipList()
        .equals(other.getTipList())) return false;
    if (hasReviewSnippetsUrl() != other.hasReviewSnippetsUrl()) return false;
    if (hasReviewSnippetsUrl()) {
      if (!getReviewSnippetsUrl()
          .equals(other.getReviewSnippetsUrl())) return false;
    }
    if (hasForceShareability() != other.hasForceShareability()) return false;
    if (hasForceShareability()) {
      if (getForceShareability()
          != other.getForceShareability()) return false;
    }
    if (hasUseWishlistAsPrimaryAction() != other.hasUseWishlistAsPrimaryAction()) return false;
    if (hasUseWishlistAsPrimaryAction()) {
      if (getUseWishlistAsPrimaryAction()
          != other.getUseWishlistAsPrimaryAction()) return false;
    }
    if (hasReviewQuestionsUrl() != other.hasReviewQuestionsUrl()) return false;
    if (hasReviewQuestionsUrl()) {
      if (!getReviewQuestionsUrl()
          .equals(other.getReviewQuestionsUrl())) return false;
    }
    if (hasReviewSummaryUrl() != other.hasReviewSummaryUrl()) return false;
    if (hasReviewSummaryUrl()) {
      if (!getReviewSummaryUrl()
          .equals(other.getReviewSummaryUrl())) return false;
    }
    // Unknown fields must also match, so two messages with identical known fields but different
    // unparsed extras are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;

    return true;
  }

  /**
   * Mixes the descriptor and every present field, each keyed by its field number, so equal
   * messages by the rules in equals always get equal hashes.
   */
  @java.lang.Override
  public int hashCode() {
    // Zero doubles as "not computed", so a message whose hash actually comes out as 0 is
    // recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starting from 41: hash = 19 * 41 + descriptorHash = 779 + descriptorHash, with all later
    // arithmetic wrapping in 32-bit int.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasId()) {
      // Folding in the field number before the value makes the same string hash differently under
      // id (1) than under subId (2).
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getId().hashCode();
    }
    if (hasSubId()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getSubId().hashCode();
    }
    if (hasType()) {
      hash = (37 * hash) + 3;
      // int fields are added directly as their value, so type_ = 3 contributes 53 * hash + 3.
      hash = (53 * hash) + getType();
    }
    if (hasCategoryId()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getCategoryId();
    }
    if (hasTitle()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getTitle().hashCode();
    }
    if (hasCreator()) {
      hash = (37 * hash) + 6;
      hash = (53 * hash) + getCreator().hashCode();
    }
    if (hasDescriptionHtml()) {
      hash = (37 * hash) + 7;
      hash = (53 * hash) + getDescriptionHtml().hashCode();
    }
    // Repeated fields count only when non-empty, matching equals, where an empty list equals an
    // absent one.
    if (getOfferCount() > 0) {
      hash = (37 * hash) + 8;
      hash = (53 * hash) + getOfferList().hashCode();
    }
    if (hasAvailability()) {
      hash = (37 * hash) + 9;
      hash = (53 * hash) + getAvailability().hashCode();
    }
    if (getImageCount() > 0) {
      hash = (37 * hash) + 10;
      hash = (53 * hash) + getImageList().hashCode();
    }
    if (getSubItemCount() > 0) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getSubItemList().hashCode();
    }
    if (hasContainerMetadata()) {
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getContainerMetadata().hashCode();
    }
    if (hasDetails()) {
      hash = (37 * hash) + 13;
      hash = (53 * hash) + getDetails().hashCode();
    }
    if (hasAggregateRating()) {
      hash = (37 * hash) + 14;
      hash = (53 * hash) + getAggregateRating().hashCode();
    }
    if (hasAnnotations()) {
      hash = (37 * hash) + 15;
      hash = (53 * hash) + getAnnotations().hashCode();
    }
    if (hasDetailsUrl()) {
      hash = (37 * hash) + 16;
      hash = (53 * hash) + getDetailsUrl().hashCode();
    }
    if (hasShareUrl()) {
      hash = (37 * hash) + 17;
      hash = (53 * hash) + getShareUrl().hashCode();
    }
    if (hasReviewsUrl()) {
      hash = (37 * hash) + 18;
      hash = (53 * hash) + getReviewsUrl().hashCode();
    }
    if (hasBackendUrl()) {
      hash = (37 * hash) + 19;
      hash = (53 * hash) + getBackendUrl().hashCode();
    }
    if (hasPurchaseDetailsUrl()) {
      hash = (37 * hash) + 20;
      hash = (53 * hash) + getPurchaseDetailsUrl().hashCode();
    }
    if (hasDetailsReusable()) {
      hash = (37 * hash) + 21;
      // hashBoolean maps true to 1231 and false to 1237, the same values as Boolean.hashCode.
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getDetailsReusable());
    }
    if (hasSubtitle()) {
      hash = (37 * hash) + 22;
      hash = (53 * hash) + getSubtitle().hashCode();
    }
    if (hasTranslatedDescriptionHtml()) {
      hash = (37 * hash) + 23;
      hash = (53 * hash) + getTranslatedDescriptionHtml().hashCode();
    }
    if (hasServerLogsCookie()) {
      hash = (37 * hash) + 24;
      hash = (53 * hash) + getServerLogsCookie().hashCode();
    }
    if (hasAppInfo()) {
      hash = (37 * hash) + 25;
      hash = (53 * hash) + getAppInfo().hashCode();
    }
    if (hasMature()) {
      hash = (37 * hash) + 26;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getMature());
    }
    if (hasPromotionalDescription()) {
      hash = (37 * hash) + 27;
      hash = (53 * hash) + getPromotionalDescription().hashCode();
    }
    if (hasAvailableForPreregistration()) {
      hash = (37 * hash) + 29;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getAvailableForPreregistration());
    }
    if (getTipCount() > 0) {
      hash = (37 * hash) + 30;
      hash = (53 * hash) + getTipList().hashCode();
    }
    if (hasReviewSnippetsUrl()) {
      hash = (37 * hash) + 31;
      hash = (53 * hash) + getReviewSnippetsUrl().hashCode();
    }
    if (hasForceShareability()) {
      hash = (37 * hash) + 32;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getForceShareability());
    }
    if (hasUseWishlistAsPrimaryAction()) {
      hash = (37 * hash) + 33;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getUseWishlistAsPrimaryAction());
    }
    if (hasReviewQuestionsUrl()) {
      hash = (37 * hash) + 34;
      hash = (53 * hash) + getReviewQuestionsUrl().hashCode();
    }
    if (hasReviewSummaryUrl()) {
      hash = (37 * hash) + 39;
      hash = (53 * hash) + getReviewSummaryUrl().hashCode();
    }
    // Unknown fields are folded in last, consistent with equals comparing them.
    hash = (29 * hash) + unknownFields.hashCode();
    // Cached into the inherited field, read by the early return above on the next call.
    memoizedHashCode = hash;
    return hash;
  }


  /**
   * Byte-based overloads decode through PARSER and throw InvalidProtocolBufferException on
   * malformed or uninitialized input.
   */
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, which reports stream failures as IOException
   * rather than wrapping them as protocol errors.
   */
  public static com.jalririx.gplayapi.proto.Item parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then exactly that many bytes, so several messages can be read in
   * turn from one stream; the standard parser returns null if the stream is already at its end.
   */
  public static com.jalririx.gplayapi.proto.Item parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.jalririx.gplayapi.proto.Item parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from the current position of an existing CodedInputStream, letting the caller control
   * limits and reuse the stream.
   */
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.jalririx.gplayapi.proto.Item parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Lets runtime code that holds only a message instance get a builder for the same type.
   */
  @java.lang.Override
  public Item.Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, whose toBuilder returns a plain new Builder without merging.
   */
  public static Item.Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's present fields into a fresh builder; later edits to the builder leave
   * the prototype unchanged.
   */
  public static Item.Builder newBuilder(com.jalririx.gplayapi.proto.Item prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Produces a builder preloaded with this message's fields, the usual way to change a copy of a
   * built message.
   */
  @java.lang.Override
  public Item.Builder toBuilder() {
    // Identity test: only the shared default skips mergeFrom, since it has nothing set to copy.
    return this == DEFAULT_INSTANCE
        ? new Item.Builder() : new Item.Builder().mergeFrom(this);
  }

  /**
   * The parent is passed to the Builder so that edits made through a nested builder can notify the
   * enclosing builder.
   */
  @java.lang.Override
  protected Item.Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Item.Builder builder = new Item.Builder(parent);
    return builder;
  }
}

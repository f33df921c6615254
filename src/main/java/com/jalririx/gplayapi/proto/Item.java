/*
 * Defines an immutable protobuf message that is filled either from a builder or by reading tagged
 * fields from a CodedInputStream, with PARSER and DEFAULT_INSTANCE as the entry points. The stream
 * constructor sets a presence bit in bitField0_ for each singular field it reads, and the has
 * methods test those bits. Repeated entries are collected into ArrayLists that are wrapped
 * unmodifiable before parsing returns. String fields hold either a ByteString or a String and
 * switch lazily between the two forms when read, caching the converted value. Nested messages seen
 * more than once on the wire are merged rather than replaced, and unrecognised tags are kept as
 * unknown fields.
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
import com.google.protobuf.UnknownFieldSet;

import java.util.List;

/**
 * Apart from the cached String/ByteString swaps in the string getters, the shown methods only read
 * fields once construction has finished.
 */
public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Built with the no-argument constructor, so every presence bit is clear, strings are empty and
   * repeated fields are empty immutable lists.
   */
  private static final Item DEFAULT_INSTANCE = new Item();
  @Deprecated
  public static final Parser<Item> PARSER = new AbstractParser<Item>() {
    @Override
    public Item parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Item(input, extensionRegistry);
    }
  };
  private byte memoizedIsInitialized = -1;

  /**
   * Field numbers combine with a wire type into the tags matched in the parsing switch as number
   * << 3 | type: DETAILSURL 16 with length-delimited type 2 gives 130, and DETAILSREUSABLE 21 with
   * varint type 0 gives 168.
   */
  public static final int CONTAINERMETADATA_FIELD_NUMBER = 12;
  public static final int DETAILS_FIELD_NUMBER = 13;
  public static final int AGGREGATERATING_FIELD_NUMBER = 14;
  public static final int ANNOTATIONS_FIELD_NUMBER = 15;
  public static final int DETAILSURL_FIELD_NUMBER = 16;
  public static final int SHAREURL_FIELD_NUMBER = 17;
  public static final int REVIEWSURL_FIELD_NUMBER = 18;
  public static final int BACKENDURL_FIELD_NUMBER = 19;
  public static final int PURCHASEDETAILSURL_FIELD_NUMBER = 20;
  public static final int DETAILSREUSABLE_FIELD_NUMBER = 21;
  public static final int SUBTITLE_FIELD_NUMBER = 22;
  public static final int TRANSLATEDDESCRIPTIONHTML_FIELD_NUMBER = 23;
  public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 24;
  public static final int APPINFO_FIELD_NUMBER = 25;
  public static final int MATURE_FIELD_NUMBER = 26;
  public static final int PROMOTIONALDESCRIPTION_FIELD_NUMBER = 27;
  public static final int AVAILABLEFORPREREGISTRATION_FIELD_NUMBER = 29;
  public static final int TIP_FIELD_NUMBER = 30;
  public static final int REVIEWSNIPPETSURL_FIELD_NUMBER = 31;
  public static final int FORCESHAREABILITY_FIELD_NUMBER = 32;
  public static final int USEWISHLISTASPRIMARYACTION_FIELD_NUMBER = 33;
  public static final int REVIEWQUESTIONSURL_FIELD_NUMBER = 34;
  public static final int REVIEWSUMMARYURL_FIELD_NUMBER = 39;

  /**
   * Sub-message fields stay null until their tag is read, since the no-argument constructor does
   * not set them.
   */
  private ContainerMetadata containerMetadata_;
  private DocumentDetails details_;
  private AggregateRating aggregateRating_;
  private Annotations annotations_;
  /**
   * Declared Object because each holds either the wire ByteString or a decoded String; volatile so
   * that a getter's cached replacement is seen by other threads.
   */
  private volatile Object detailsUrl_;
  private volatile Object shareUrl_;
  private volatile Object reviewsUrl_;
  private volatile Object backendUrl_;
  private volatile Object purchaseDetailsUrl_;
  private boolean detailsReusable_;
  private volatile Object subtitle_;
  private volatile Object translatedDescriptionHtml_;
  /**
   * Read directly with readBytes and never converted to text, unlike the Object-typed string
   * fields.
   */
  private ByteString serverLogsCookie_;
  private AppInfo appInfo_;
  private boolean mature_;
  private volatile Object promotionalDescription_;
  private boolean availableForPreregistration_;
  /**
   * Starts as an empty immutable list, is replaced by an ArrayList while parsing if any tip tag
   * appears, and is wrapped unmodifiable at the end.
   */
  private List<ReviewTip> tip_;
  private volatile Object reviewSnippetsUrl_;
  private boolean forceShareability_;
  private boolean useWishlistAsPrimaryAction_;
  private volatile Object reviewQuestionsUrl_;
  private volatile Object reviewSummaryUrl_;

  // Use Item.newBuilder() to construct.
  private Item(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Parsing starts from these defaults, so absent string fields read as empty text and absent
   * repeated fields as empty immutable lists.
   */
  private Item() {
    id_ = "";
    subId_ = "";
    title_ = "";
    creator_ = "";
    descriptionHtml_ = "";
    offer_ = java.util.Collections.emptyList();
    image_ = java.util.Collections.emptyList();
    subItem_ = java.util.Collections.emptyList();
    detailsUrl_ = "";
    shareUrl_ = "";
    reviewsUrl_ = "";
    backendUrl_ = "";
    purchaseDetailsUrl_ = "";
    subtitle_ = "";
    translatedDescriptionHtml_ = "";
    serverLogsCookie_ = com.google.protobuf.ByteString.EMPTY;
    promotionalDescription_ = "";
    tip_ = java.util.Collections.emptyList();
    reviewSnippetsUrl_ = "";
    reviewQuestionsUrl_ = "";
    reviewSummaryUrl_ = "";
  }

  /**
   * The protobuf runtime calls this hook to obtain a blank instance; the parameter only marks the
   * call as internal.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Item();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the set built at the end of stream parsing, which holds every tag this class does
    // not recognise so that it is not lost.
    return this.unknownFields;
  }

  // Reads fields tag by tag; repeated fields are made unmodifiable once parsing ends.
  private Item(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // this() runs first, so every field absent from the input keeps its default value.
    this();
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Records which repeated fields already own a private ArrayList in this parse. Its bit values
    // are independent of bitField0_, so 0x00000080 here means offer, while in bitField0_ it means
    // availability.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // Stored as raw bytes; UTF-8 decoding is deferred to getId, so invalid text does not
            // fail the parse.
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            id_ = bs;
            break;
          }
          case 18: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            subId_ = bs;
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            // Varint field 3: tag 3 << 3 | 0 = 24.
            type_ = input.readInt32();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            categoryId_ = input.readInt32();
            break;
          }
          case 42: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            title_ = bs;
            break;
          }
          case 50: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000020;
            creator_ = bs;
            break;
          }
          case 58: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000040;
            descriptionHtml_ = bs;
            break;
          }
          case 66: {
            // The first offer entry replaces the shared empty list with an ArrayList; later
            // entries append, so repeated tags accumulate in wire order.
            if (!((mutable_bitField0_ & 0x00000080) != 0)) {
              offer_ = new java.util.ArrayList<Offer>();
              mutable_bitField0_ |= 0x00000080;
            }
            offer_.add(
                input.readMessage(Offer.PARSER, extensionRegistry));
            break;
          }
          case 74: {
            Availability.Builder subBuilder = null;
            // If availability was already seen, the new occurrence is merged into the earlier
            // value instead of replacing it, so two partial copies of field 9 combine field by
            // field.
            if (((bitField0_ & 0x00000080) != 0)) {
              subBuilder = availability_.toBuilder();
            }
            availability_ = input.readMessage(Availability.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(availability_);
              availability_ = subBuilder.buildPartial();
            }
            // The bit is set after the merge check, so the check above only sees earlier
            // occurrences.
            bitField0_ |= 0x00000080;
            break;
          }
          case 82: {
            if (!((mutable_bitField0_ & 0x00000200) != 0)) {
              image_ = new java.util.ArrayList<Image>();
              mutable_bitField0_ |= 0x00000200;
            }
            image_.add(
                input.readMessage(Image.PARSER, extensionRegistry));
            break;
          }
          case 90: {
            if (!((mutable_bitField0_ & 0x00000400) != 0)) {
              subItem_ = new java.util.ArrayList<Item>();
              mutable_bitField0_ |= 0x00000400;
            }
            subItem_.add(
                input.readMessage(PARSER, extensionRegistry));
            break;
          }
          case 98: {
            ContainerMetadata.Builder subBuilder = null;
            // Same merge-on-repeat rule as availability, keyed on presence bit 0x100 for field 12.
            if (((bitField0_ & 0x00000100) != 0)) {
              subBuilder = containerMetadata_.toBuilder();
            }
            containerMetadata_ = input.readMessage(ContainerMetadata.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(containerMetadata_);
              containerMetadata_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000100;
            break;
          }
          case 106: {
            DocumentDetails.Builder subBuilder = null;
            if (((bitField0_ & 0x00000200) != 0)) {
              subBuilder = details_.toBuilder();
            }
            details_ = input.readMessage(DocumentDetails.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(details_);
              details_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000200;
            break;
          }
          case 114: {
            AggregateRating.Builder subBuilder = null;
            if (((bitField0_ & 0x00000400) != 0)) {
              subBuilder = aggregateRating_.toBuilder();
            }
            aggregateRating_ = input.readMessage(AggregateRating.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(aggregateRating_);
              aggregateRating_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000400;
            break;
          }
          case 122: {
            Annotations.Builder subBuilder = null;
            if (((bitField0_ & 0x00000800) != 0)) {
              subBuilder = annotations_.toBuilder();
            }
            annotations_ = input.readMessage(Annotations.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(annotations_);
              annotations_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000800;
            break;
          }
          case 130: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00001000;
            detailsUrl_ = bs;
            break;
          }
          case 138: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00002000;
            shareUrl_ = bs;
            break;
          }
          case 146: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00004000;
            reviewsUrl_ = bs;
            break;
          }
          case 154: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00008000;
            backendUrl_ = bs;
            break;
          }
          case 162: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00010000;
            purchaseDetailsUrl_ = bs;
            break;
          }
          // Tag 168 = 21 << 3 | 0, a varint read as a boolean.
          case 168: {
            bitField0_ |= 0x00020000;
            detailsReusable_ = input.readBool();
            break;
          }
          case 178: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00040000;
            subtitle_ = bs;
            break;
          }
          case 186: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00080000;
            translatedDescriptionHtml_ = bs;
            break;
          }
          // Tag 194 = 24 << 3 | 2; the bytes are kept as they are.
          case 194: {
            bitField0_ |= 0x00100000;
            serverLogsCookie_ = input.readBytes();
            break;
          }
          case 202: {
            AppInfo.Builder subBuilder = null;
            if (((bitField0_ & 0x00200000) != 0)) {
              subBuilder = appInfo_.toBuilder();
            }
            // Field 25 follows the same merge-on-repeat rule, with presence bit 0x00200000.
            appInfo_ = input.readMessage(AppInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(appInfo_);
              appInfo_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00200000;
            break;
          }
          case 208: {
            bitField0_ |= 0x00400000;
            mature_ = input.readBool();
            break;
          }
          case 218: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00800000;
            promotionalDescription_ = bs;
            break;
          }
          case 232: {
            bitField0_ |= 0x01000000;
            availableForPreregistration_ = input.readBool();
            break;
          }
          case 242: {
            // The tip list uses mutable bit 0x10000000. The same value in bitField0_ is the
            // presence bit for reviewQuestionsUrl; the two ints are separate.
            if (!((mutable_bitField0_ & 0x10000000) != 0)) {
              tip_ = new java.util.ArrayList<ReviewTip>();
              mutable_bitField0_ |= 0x10000000;
            }
            tip_.add(
                input.readMessage(ReviewTip.PARSER, extensionRegistry));
            break;
          }
          case 250: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x02000000;
            reviewSnippetsUrl_ = bs;
            break;
          }
          case 256: {
            bitField0_ |= 0x04000000;
            forceShareability_ = input.readBool();
            break;
          }
          case 264: {
            bitField0_ |= 0x08000000;
            useWishlistAsPrimaryAction_ = input.readBool();
            break;
          }
          case 274: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x10000000;
            reviewQuestionsUrl_ = bs;
            break;
          }
          // Tag 314 = 39 << 3 | 2; any field number without a case falls to default.
          case 314: {
            com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x20000000;
            reviewSummaryUrl_ = bs;
            break;
          }
          default: {
            // Unrecognised tags are copied into unknownFields; a false return, as on an end-group
            // tag, stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly built message is attached so callers can inspect what was read before the
      // error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped, so callers see one exception type.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so the unfinished message attached to an exception also has
      // unmodifiable lists and built unknown fields.
      if (((mutable_bitField0_ & 0x00000080) != 0)) {
        offer_ = java.util.Collections.unmodifiableList(offer_);
      }
      if (((mutable_bitField0_ & 0x00000200) != 0)) {
        image_ = java.util.Collections.unmodifiableList(image_);
      }
      if (((mutable_bitField0_ & 0x00000400) != 0)) {
        subItem_ = java.util.Collections.unmodifiableList(subItem_);
      }
      if (((mutable_bitField0_ & 0x10000000) != 0)) {
        tip_ = java.util.Collections.unmodifiableList(tip_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Returns the schema descriptor held by GooglePlay, which the reflective accessors rely on.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return GooglePlay.internal_static_Item_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Binds the reflective accessors to Item and Item.Builder on first use; later calls return the
    // already prepared table.
    return GooglePlay.internal_static_Item_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Item.class, Item.Builder.class);
  }

  /**
   * One presence bit per singular field, assigned during parsing: 0x1 id, 0x2 subId, 0x4 type, 0x8
   * categoryId, 0x80 availability, 0x100 containerMetadata, and so on up to 0x20000000
   * reviewSummaryUrl.
   */
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private volatile Object id_;
  /**
   * True only if tag 10 was read; getId alone cannot tell an absent id from an empty one.
   */
  @Override
  public boolean hasId() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  @Override
  public String getId() {
    Object ref = id_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        id_ = s;
      }
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getIdBytes() {
    Object ref = id_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      id_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int SUBID_FIELD_NUMBER = 2;
  private volatile Object subId_;
  @Override
  public boolean hasSubId() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  @Override
  public String getSubId() {
    Object ref = subId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        subId_ = s;
      }
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getSubIdBytes() {
    Object ref = subId_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      subId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  @Override
  public boolean hasType() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  @Override
  public int getType() {
    return type_;
  }

  public static final int CATEGORYID_FIELD_NUMBER = 4;
  private int categoryId_;
  @Override
  public boolean hasCategoryId() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  @Override
  public int getCategoryId() {
    return categoryId_;
  }

  public static final int TITLE_FIELD_NUMBER = 5;
  private volatile Object title_;
  @Override
  public boolean hasTitle() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  @Override
  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title_ = s;
      }
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getTitleBytes() {
    Object ref = title_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      title_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int CREATOR_FIELD_NUMBER = 6;
  private volatile Object creator_;
  @Override
  public boolean hasCreator() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  @Override
  public String getCreator() {
    Object ref = creator_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        creator_ = s;
      }
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getCreatorBytes() {
    Object ref = creator_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      creator_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int DESCRIPTIONHTML_FIELD_NUMBER = 7;
  private volatile Object descriptionHtml_;
  @Override
  public boolean hasDescriptionHtml() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  @Override
  public String getDescriptionHtml() {
    Object ref = descriptionHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        descriptionHtml_ = s;
      }
      return s;
    }
  }
  @Override
  public com.google.protobuf.ByteString
      getDescriptionHtmlBytes() {
    Object ref = descriptionHtml_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (String) ref);
      descriptionHtml_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int OFFER_FIELD_NUMBER = 8;
  private java.util.List<Offer> offer_;
  @Override
  public java.util.List<Offer> getOfferList() {
    // Returns the stored list itself, which is unmodifiable after parsing, so callers cannot add
    // entries.
    return offer_;
  }
  @Override
  public java.util.List<? extends OfferOrBuilder>
      getOfferOrBuilderList() {
    // The same list, typed by its read-only interface.
    return offer_;
  }
  @Override
  public int getOfferCount() {
    // 0 when no offer tag was read, since the default is an empty list.
    return offer_.size();
  }
  @Override
  public Offer getOffer(int index) {
    // Delegates to List.get, so an index outside 0..getOfferCount()-1 throws
    // IndexOutOfBoundsException.
    return offer_.get(index);
  }
  @Override
  public OfferOrBuilder getOfferOrBuilder(
      int index) {
    return offer_.get(index);
  }

  public static final int AVAILABILITY_FIELD_NUMBER = 9;
  private Availability availability_;
  @Override
  public boolean hasAvailability() {
    // Presence bit 0x80, set only by tag 74.
    return ((bitField0_ & 0x00000080) != 0);
  }
  @Override
  public Availability getAvailability() {
    // Falls back to the default instance when null, so callers never receive null; hasAvailability
    // tells whether the field was sent.
    return availability_ == null ? Availability.getDefaultInstance() : availability_;
  }
  @Override
  public AvailabilityOrBuilder getAvailabilityOrBuilder() {
    return availability_ == null ? Availability.getDefaultInstance() : availability_;
  }

  public static final int IMAGE_FIELD_NUMBER = 10;
  private java.util.List<Image> image_;
  @Override
  public java.util.List<Image> getImageList() {
    // Unmodifiable after parsing, like the offer list.
    return image_;
  }
  @Override
  public java.util.List<? extends ImageOrBuilder>
      getImageOrBuilderList() {
    return image_;
  }
  @Override
  public int getImageCount() {
    return image_.size();
  }
  @Override
  public Image getImage(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0..getImageCount()-1.
    return image_.get(index);
  }
  @Override
  public ImageOrBuilder getImageOrBuilder(
      int index) {
    return image_.get(index);
  }

  public static final int SUBITEM_FIELD_NUMBER = 11;
  private java.util.List<Item> subItem_;
  @Override
  public java.util.List<Item> getSubItemList() {
    // Holds Items parsed recursively from tag 90; the list is returned as stored and is
    // unmodifiable after parsing.
    return subItem_;
  }
}

/*
 * Holds one details response message: an analytics cookie string, an optional review, an item and
 * features sub-messages, a footer and three URL strings, a server logs cookie byte string, a
 * repeated badge list and a review flag. Bytes come in through the static parseFrom overloads or
 * PARSER, which run the private stream constructor; that constructor fills fields tag by tag, sets
 * a presence bit per singular field and freezes the badge list. Readers use has/get pairs, and
 * writeTo and getSerializedSize emit only the fields whose bit is set. Edits happen on the nested
 * Builder, whose buildPartial copies its state into a new message and renumbers the presence bits
 * on the way.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * After parsing or building, only the lazy string caches and the memoized size and hash change.
 * bitField0_ bits 1, 2, 4, 8, 16, 32, 64, 128, 256 and 512 mark presence of analytics cookie, user
 * review, item, footer, server logs cookie, enable reviews, features, details stream URL, user
 * review URL and post-acquire URL, in that order. The badge list has no presence bit; an empty
 * list stands for absence.
 */
public final class DetailsResponse extends GeneratedMessageV3 implements DetailsResponseOrBuilder {

   /**
    * Used by Builder.buildPartial, which assigns every field and bitField0_ directly right after
    * this call.
    */
   private DetailsResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets the defaults: empty strings, an empty byte string, the shared empty immutable list and
    * true for enableReviews. Sub-message fields stay null, and their getters turn null into
    * default instances. DEFAULT_INSTANCE and the parsing constructor both start from here.
    */
   private DetailsResponse() {
      this.analyticsCookie_ = "";
      this.footerHtml_ = "";
      this.serverLogsCookie_ = ByteString.EMPTY;
      this.discoveryBadge_ = Collections.emptyList();
      this.enableReviews_ = true;
      this.detailsStreamUrl_ = "";
      this.userReviewUrl_ = "";
      this.postAcquireDetailsStreamUrl_ = "";
   }

   /**
    * Returns a blank instance carrying the defaults from the no-argument constructor, for
    * base-class code that needs a fresh object of this type.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new DetailsResponse();
   }

   /**
    * These are the tags the parser had no case for, kept so that writeTo can emit them again
    * unchanged.
    */
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 or an end-group tag, storing each known field and setting its presence
    * bit. A tag is the field number times eight plus the wire type: field 2 as length-delimited
    * gives 2*8+2=18, field 8 as a varint gives 8*8+0=64. Strings and scalars seen twice keep the
    * last value, while sub-messages seen twice are merged.
    */
   private DetailsResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry throws NullPointerException here, before any input is read.
      Objects.requireNonNull(extensionRegistry);
      // Local bit 32 only records that discoveryBadge_ has been swapped for a private ArrayList;
      // it is unrelated to bitField0_ bit 32, which marks enableReviews.
      int mutable_bitField0_ = 0;
      // Gathers every tag that has no case below, so those bytes survive a parse and rewrite.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
               // readTag returns 0 at the end of the input, which ends the loop normally.
               case 0:
                  done = true;
                  break;
               case 18: {
                  // The raw bytes are stored without a UTF-8 check, so invalid text does not fail
                  // the parse; getAnalyticsCookie decodes them later.
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 1;
                  this.analyticsCookie_ = bs;
                  break;
               }
               case 26: {
                  Review.Builder subBuilder = null;
                  // If field 3 has already been read, the earlier review becomes a builder so that
                  // the new occurrence is merged into it and does not simply replace it.
                  if ((this.bitField0_ & 2) != 0) {
                     subBuilder = this.userReview_.toBuilder();
                  }

                  this.userReview_ = (Review)input.readMessage(Review.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     // The builder starts from the earlier review and takes in the new one, so
                     // fields in the later occurrence win and fields found only in the earlier one
                     // stay. buildPartial skips the initialization check.
                     subBuilder.mergeFrom(this.userReview_);
                     this.userReview_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  break;
               }
               case 34: {
                  Item.Builder subBuilder = null;
                  // Field 4 uses the same merge rule: a second item occurrence is merged into the
                  // one already read.
                  if ((this.bitField0_ & 4) != 0) {
                     subBuilder = this.item_.toBuilder();
                  }

                  this.item_ = (Item)input.readMessage(Item.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.item_);
                     this.item_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 4;
                  break;
               }
               case 42: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 8;
                  this.footerHtml_ = bs;
                  break;
               }
               case 50:
                  this.bitField0_ |= 16;
                  // The bytes are kept as read; unlike the text fields, this field has no String
                  // form.
                  this.serverLogsCookie_ = input.readBytes();
                  break;
               case 58:
                  // The constructor's shared empty list cannot be added to, so the first badge
                  // swaps in a new ArrayList. Later badges reuse that list because the local bit
                  // is now set.
                  if ((mutable_bitField0_ & 32) == 0) {
                     this.discoveryBadge_ = new ArrayList<>();
                     mutable_bitField0_ |= 32;
                  }

                  this.discoveryBadge_.add(input.readMessage(DiscoveryBadge.PARSER, extensionRegistry));
                  break;
               // Tag 64 is field 8 as a varint; any nonzero varint reads as true.
               case 64:
                  this.bitField0_ |= 32;
                  this.enableReviews_ = input.readBool();
                  break;
               case 98: {
                  Features.Builder subBuilder = null;
                  // Field 12 uses the same merge rule: a second features occurrence is merged into
                  // the first.
                  if ((this.bitField0_ & 64) != 0) {
                     subBuilder = this.features_.toBuilder();
                  }

                  this.features_ = (Features)input.readMessage(Features.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.features_);
                     this.features_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 64;
                  break;
               }
               case 106: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 128;
                  this.detailsStreamUrl_ = bs;
                  break;
               }
               case 114: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 256;
                  this.userReviewUrl_ = bs;
                  break;
               }
               // Tag 138 is field 17 (17*8+2). Field numbers 9 to 11, 15 and 16 have no case here,
               // so they fall to default and are kept as unknown fields.
               case 138: {
                  ByteString bs = input.readBytes();
                  this.bitField0_ |= 512;
                  this.postAcquireDetailsStreamUrl_ = bs;
                  break;
               }
               default:
                  // parseUnknownField files the tag's data into unknownFields. It returns false
                  // when the tag ends a group, and that stops the loop just as the end of input
                  // would.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message is attached to the exception, so callers such as
         // Builder.mergeFrom(CodedInputStream) can still merge what was read.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O failures are wrapped the same way, so this constructor only throws
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so a partial message handed out through an exception
         // still has a frozen badge list and built unknown fields.
         if ((mutable_bitField0_ & 32) != 0) {
            this.discoveryBadge_ = Collections.unmodifiableList(this.discoveryBadge_);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   /**
    * Both the message and the builder use this descriptor, and hashCode mixes in its hash.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_DetailsResponse_descriptor;
   }

   /**
    * ensureFieldAccessorsInitialized sets up reflective accessors for this class and its Builder
    * on first use and returns the same table afterwards.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_DetailsResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(DetailsResponse.class, Builder.class);
   }

   public boolean hasAnalyticsCookie() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * The field holds either a String or the ByteString read from the wire. The first call decodes
    * the bytes, and the String replaces them only when they are valid UTF-8. Invalid input is
    * therefore decoded again on every call, and its original bytes stay available to writeTo and
    * getAnalyticsCookieBytes.
    */
   public String getAnalyticsCookie() {
      Object ref = this.analyticsCookie_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.analyticsCookie_ = s;
         }

         return s;
      }
   }

   /**
    * Works the other way round from getAnalyticsCookie: a String is encoded once and the
    * ByteString is cached in its place, so alternating calls to the two getters switch the stored
    * form each time.
    */
   public ByteString getAnalyticsCookieBytes() {
      Object ref = this.analyticsCookie_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.analyticsCookie_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasUserReview() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * userReview_ is null when field 3 was never read or set, so an absent review reads as the
    * shared default instance and never as null; hasUserReview tells the two cases apart.
    */
   public Review getUserReview() {
      return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
   }

   public ReviewOrBuilder getUserReviewOrBuilder() {
      return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
   }

   public boolean hasItem() {
      return (this.bitField0_ & 4) != 0;
   }

   public Item getItem() {
      return this.item_ == null ? Item.getDefaultInstance() : this.item_;
   }

   public ItemOrBuilder getItemOrBuilder() {
      return this.item_ == null ? Item.getDefaultInstance() : this.item_;
   }

   public boolean hasFooterHtml() {
      return (this.bitField0_ & 8) != 0;
   }

   /**
    * Decodes lazily like getAnalyticsCookie, for field 5.
    */
   public String getFooterHtml() {
      Object ref = this.footerHtml_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.footerHtml_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches like getAnalyticsCookieBytes, for field 5.
    */
   public ByteString getFooterHtmlBytes() {
      Object ref = this.footerHtml_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.footerHtml_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasServerLogsCookie() {
      return (this.bitField0_ & 16) != 0;
   }

   public ByteString getServerLogsCookie() {
      return this.serverLogsCookie_;
   }

   /**
    * Returns the stored list itself. In messages from the parsing constructor it is unmodifiable
    * or the shared empty list, so callers cannot change the message through it.
    */
   public List<DiscoveryBadge> getDiscoveryBadgeList() {
      return this.discoveryBadge_;
   }

   public List<? extends DiscoveryBadgeOrBuilder> getDiscoveryBadgeOrBuilderList() {
      return this.discoveryBadge_;
   }

   public int getDiscoveryBadgeCount() {
      return this.discoveryBadge_.size();
   }

   /**
    * An index outside 0 to getDiscoveryBadgeCount()-1 throws IndexOutOfBoundsException from the
    * list.
    */
   public DiscoveryBadge getDiscoveryBadge(int index) {
      return (DiscoveryBadge)this.discoveryBadge_.get(index);
   }

   public DiscoveryBadgeOrBuilder getDiscoveryBadgeOrBuilder(int index) {
      return (DiscoveryBadgeOrBuilder)this.discoveryBadge_.get(index);
   }

   public boolean hasEnableReviews() {
      return (this.bitField0_ & 32) != 0;
   }

   /**
    * When field 8 is absent this still returns true, the constructor default; only
    * hasEnableReviews separates an explicit true from a missing value.
    */
   public boolean getEnableReviews() {
      return this.enableReviews_;
   }

   public boolean hasFeatures() {
      return (this.bitField0_ & 64) != 0;
   }

   /**
    * Follows the same null-to-default rule as getUserReview, for field 12.
    */
   public Features getFeatures() {
      return this.features_ == null ? Features.getDefaultInstance() : this.features_;
   }

   public FeaturesOrBuilder getFeaturesOrBuilder() {
      return this.features_ == null ? Features.getDefaultInstance() : this.features_;
   }

   public boolean hasDetailsStreamUrl() {
      return (this.bitField0_ & 128) != 0;
   }

   /**
    * Decodes lazily like getAnalyticsCookie, for field 13.
    */
   public String getDetailsStreamUrl() {
      Object ref = this.detailsStreamUrl_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.detailsStreamUrl_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches like getAnalyticsCookieBytes, for field 13.
    */
   public ByteString getDetailsStreamUrlBytes() {
      Object ref = this.detailsStreamUrl_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.detailsStreamUrl_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasUserReviewUrl() {
      return (this.bitField0_ & 256) != 0;
   }

   /**
    * Decodes lazily like getAnalyticsCookie, for field 14.
    */
   public String getUserReviewUrl() {
      Object ref = this.userReviewUrl_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.userReviewUrl_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches like getAnalyticsCookieBytes, for field 14.
    */
   public ByteString getUserReviewUrlBytes() {
      Object ref = this.userReviewUrl_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.userReviewUrl_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasPostAcquireDetailsStreamUrl() {
      return (this.bitField0_ & 512) != 0;
   }

   /**
    * Decodes lazily like getAnalyticsCookie, for field 17.
    */
   public String getPostAcquireDetailsStreamUrl() {
      Object ref = this.postAcquireDetailsStreamUrl_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.postAcquireDetailsStreamUrl_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches like getAnalyticsCookieBytes, for field 17.
    */
   public ByteString getPostAcquireDetailsStreamUrlBytes() {
      Object ref = this.postAcquireDetailsStreamUrl_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.postAcquireDetailsStreamUrl_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is checked. The first call finds -1, caches 1 and returns true, and later calls
    * return straight from the cache.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Fields go out in ascending field-number order, each only when its presence bit is set,
    * followed by the unknown fields. String fields are written in whatever form they hold, so
    * bytes kept from parsing go back out unchanged.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         GeneratedMessageV3.writeString(output, 2, this.analyticsCookie_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(3, this.getUserReview());
      }

      if ((this.bitField0_ & 4) != 0) {
         output.writeMessage(4, this.getItem());
      }

      if ((this.bitField0_ & 8) != 0) {
         GeneratedMessageV3.writeString(output, 5, this.footerHtml_);
      }

      if ((this.bitField0_ & 16) != 0) {
         output.writeBytes(6, this.serverLogsCookie_);
      }

      // Each badge becomes its own field-7 entry; an empty list writes nothing.
      for(int i = 0; i < this.discoveryBadge_.size(); ++i) {
         output.writeMessage(7, this.discoveryBadge_.get(i));
      }

      if ((this.bitField0_ & 32) != 0) {
         output.writeBool(8, this.enableReviews_);
      }

      if ((this.bitField0_ & 64) != 0) {
         output.writeMessage(12, this.getFeatures());
      }

      if ((this.bitField0_ & 128) != 0) {
         GeneratedMessageV3.writeString(output, 13, this.detailsStreamUrl_);
      }

      if ((this.bitField0_ & 256) != 0) {
         GeneratedMessageV3.writeString(output, 14, this.userReviewUrl_);
      }

      if ((this.bitField0_ & 512) != 0) {
         GeneratedMessageV3.writeString(output, 17, this.postAcquireDetailsStreamUrl_);
      }

      // Unknown fields are written last, after all known fields, whatever their numbers.
      this.unknownFields.writeTo(output);
   }

   /**
    * Adds up exactly what writeTo would write and caches the total in memoizedSize, where -1 means
    * not yet computed. Any change to writeTo needs the matching change here, or length-prefixed
    * output will carry the wrong length.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.analyticsCookie_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(3, this.getUserReview());
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeMessageSize(4, this.getItem());
         }

         if ((this.bitField0_ & 8) != 0) {
            size += GeneratedMessageV3.computeStringSize(5, this.footerHtml_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeBytesSize(6, this.serverLogsCookie_);
         }

         for(int i = 0; i < this.discoveryBadge_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(7, this.discoveryBadge_.get(i));
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputStream.computeBoolSize(8, this.enableReviews_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeMessageSize(12, this.getFeatures());
         }

         if ((this.bitField0_ & 128) != 0) {
            size += GeneratedMessageV3.computeStringSize(13, this.detailsStreamUrl_);
         }

         if ((this.bitField0_ & 256) != 0) {
            size += GeneratedMessageV3.computeStringSize(14, this.userReviewUrl_);
         }

         if ((this.bitField0_ & 512) != 0) {
            size += GeneratedMessageV3.computeStringSize(17, this.postAcquireDetailsStreamUrl_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when they agree on the presence of every singular field, on the values
    * of the present ones, on the badge list and on the unknown fields. Strings are compared in
    * decoded form, so the same text stored as a String and as bytes counts as equal. An absent
    * field matches another absent field whatever value is stored. Objects of any other type go to
    * the base-class comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof DetailsResponse)) {
         return super.equals(obj);
      } else {
         DetailsResponse other = (DetailsResponse)obj;
         if (this.hasAnalyticsCookie() != other.hasAnalyticsCookie()) {
            return false;
         } else if (this.hasAnalyticsCookie()
               && !this.getAnalyticsCookie().equals(other.getAnalyticsCookie())) {
            return false;
         } else if (this.hasUserReview() != other.hasUserReview()) {
            return false;
         } else if (this.hasUserReview() && !this.getUserReview().equals(other.getUserReview())) {
            return false;
         } else if (this.hasItem() != other.hasItem()) {
            return false;
         } else if (this.hasItem() && !this.getItem().equals(other.getItem())) {
            return false;
         } else if (this.hasFooterHtml() != other.hasFooterHtml()) {
            return false;
         } else if (this.hasFooterHtml() && !this.getFooterHtml().equals(other.getFooterHtml())) {
            return false;
         } else if (this.hasServerLogsCookie() != other.hasServerLogsCookie()) {
            return false;
         } else if (this.hasServerLogsCookie()
               && !this.getServerLogsCookie().equals(other.getServerLogsCookie())) {
            return false;
         } else if (!this.getDiscoveryBadgeList().equals(other.getDiscoveryBadgeList())) {
            return false;
         } else if (this.hasEnableReviews() != other.hasEnableReviews()) {
            return false;
         } else if (this.hasEnableReviews()
               && this.getEnableReviews() != other.getEnableReviews()) {
            return false;
         } else if (this.hasFeatures() != other.hasFeatures()) {
            return false;
         } else if (this.hasFeatures() && !this.getFeatures().equals(other.getFeatures())) {
            return false;
         } else if (this.hasDetailsStreamUrl() != other.hasDetailsStreamUrl()) {
            return false;
         } else if (this.hasDetailsStreamUrl()
               && !this.getDetailsStreamUrl().equals(other.getDetailsStreamUrl())) {
            return false;
         } else if (this.hasUserReviewUrl() != other.hasUserReviewUrl()) {
            return false;
         } else if (this.hasUserReviewUrl()
               && !this.getUserReviewUrl().equals(other.getUserReviewUrl())) {
            return false;
         } else if (this.hasPostAcquireDetailsStreamUrl() != other.hasPostAcquireDetailsStreamUrl()) {
            return false;
         } else if (this.hasPostAcquireDetailsStreamUrl()
               && !this.getPostAcquireDetailsStreamUrl().equals(other.getPostAcquireDetailsStreamUrl())) {
            return false;
         } else {
            // Unknown fields count too: two messages with the same known fields but different
            // unrecognized bytes are not equal.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Computed once and cached in memoizedHashCode, where 0 means not yet computed. The hash starts
    * at 41 and mixes in the descriptor. For each present field it then takes 37*h plus the field
    * number and 53*h plus the value's hash. For a message with only enableReviews set the steps
    * are 41, 19*41+d, 37*h+8, 53*h+hashBoolean(flag) and finally 29*h plus the unknown-field hash,
    * all in wrapping int arithmetic.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasAnalyticsCookie()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getAnalyticsCookie().hashCode();
         }

         if (this.hasUserReview()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getUserReview().hashCode();
         }

         if (this.hasItem()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getItem().hashCode();
         }

         if (this.hasFooterHtml()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getFooterHtml().hashCode();
         }

         if (this.hasServerLogsCookie()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getServerLogsCookie().hashCode();
         }

         // The badge list adds to the hash only when it has elements, which matches equals, where
         // two empty lists are equal.
         if (this.getDiscoveryBadgeCount() > 0) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getDiscoveryBadgeList().hashCode();
         }

         if (this.hasEnableReviews()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + Internal.hashBoolean(this.getEnableReviews());
         }

         if (this.hasFeatures()) {
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getFeatures().hashCode();
         }

         if (this.hasDetailsStreamUrl()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getDetailsStreamUrl().hashCode();
         }

         if (this.hasUserReviewUrl()) {
            hash = 37 * hash + 14;
            hash = 53 * hash + this.getUserReviewUrl().hashCode();
         }

         if (this.hasPostAcquireDetailsStreamUrl()) {
            hash = 37 * hash + 17;
            hash = 53 * hash + this.getPostAcquireDetailsStreamUrl().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom and parseDelimitedFrom overload hands off to PARSER. The buffer, ByteString
    * and array forms throw InvalidProtocolBufferException on malformed input; the stream forms
    * declare IOException so that read failures surface as such.
    */
   public static DetailsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data);
   }

   public static DetailsResponse parseFrom(
         ByteBuffer data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static DetailsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data);
   }

   public static DetailsResponse parseFrom(
         ByteString data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static DetailsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data);
   }

   public static DetailsResponse parseFrom(
         byte[] data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return (DetailsResponse)PARSER.parseFrom(data, extensionRegistry);
   }

   public static DetailsResponse parseFrom(InputStream input) throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static DetailsResponse parseFrom(
         InputStream input, ExtensionRegistryLite extensionRegistry)
         throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseWithIOException(
            PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then that many bytes as one message, so one stream can carry
    * several messages read in turn.
    */
   public static DetailsResponse parseDelimitedFrom(InputStream input) throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static DetailsResponse parseDelimitedFrom(
         InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseDelimitedWithIOException(
            PARSER, input, extensionRegistry);
   }

   public static DetailsResponse parseFrom(CodedInputStream input) throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static DetailsResponse parseFrom(
         CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws IOException {
      return (DetailsResponse)GeneratedMessageV3.parseWithIOException(
            PARSER, input, extensionRegistry);
   }

   /**
    * Gives the same empty builder as the static newBuilder.
    */
   public DetailsResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into a plain empty Builder without a
    * merge.
    */
   public static DetailsResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies prototype in through mergeFrom, which shares the prototype's string and list
    * references until the builder changes them.
    */
   public static DetailsResponse.Builder newBuilder(DetailsResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so it skips mergeFrom; any other instance is merged
    * field by field into a new Builder.
    */
   public DetailsResponse.Builder toBuilder() {
      return this == DEFAULT_INSTANCE
            ? new DetailsResponse.Builder()
            : (new DetailsResponse.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message sits inside another builder; parent is passed to the new Builder so
    * that it can notify the parent of changes.
    */
   protected DetailsResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new DetailsResponse.Builder(parent);
   }

   /**
    * A single shared instance with every field at its default. newBuilder, toBuilder and
    * Builder.mergeFrom compare against this exact object.
    */
   public static DetailsResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Returns the same PARSER object as getParserForType.
    */
   public static Parser<DetailsResponse> parser() {
      return PARSER;
   }

   public Parser<DetailsResponse> getParserForType() {
      return PARSER;
   }

   public DetailsResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Presence bits on the message side; the Builder numbers its bits differently from bit 32
    * upwards.
    */
   private int bitField0_;
   public static final int ANALYTICSCOOKIE_FIELD_NUMBER = 2;
   /**
    * Holds a String or a ByteString. It is volatile because the getters replace its value after
    * construction, possibly from several threads.
    */
   private volatile Object analyticsCookie_;
   public static final int USERREVIEW_FIELD_NUMBER = 3;
   /**
    * Stays null until field 3 is read or set; getUserReview hides the null.
    */
   private Review userReview_;
   public static final int ITEM_FIELD_NUMBER = 4;
   private Item item_;
   public static final int FOOTERHTML_FIELD_NUMBER = 5;
   private volatile Object footerHtml_;
   public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 6;
   private ByteString serverLogsCookie_;
   public static final int DISCOVERYBADGE_FIELD_NUMBER = 7;
   /**
    * Never null: the shared empty immutable list when there are no badges.
    */
   private List<DiscoveryBadge> discoveryBadge_;
   public static final int ENABLEREVIEWS_FIELD_NUMBER = 8;
   /**
    * Defaults to true, so a missing field 8 reads as true.
    */
   private boolean enableReviews_;
   public static final int FEATURES_FIELD_NUMBER = 12;
   private Features features_;
   public static final int DETAILSSTREAMURL_FIELD_NUMBER = 13;
   private volatile Object detailsStreamUrl_;
   public static final int USERREVIEWURL_FIELD_NUMBER = 14;
   private volatile Object userReviewUrl_;
   public static final int POSTACQUIREDETAILSSTREAMURL_FIELD_NUMBER = 17;
   private volatile Object postAcquireDetailsStreamUrl_;
   /**
    * -1 means not checked yet, and 1 means initialized, as cached by isInitialized.
    */
   private byte memoizedIsInitialized = -1;
   private static final long serialVersionUID = 0L;
   private static final DetailsResponse DEFAULT_INSTANCE;
   @Deprecated
   public static final Parser<DetailsResponse> PARSER;

   static {
      // Built before PARSER, the default instance holds only constructor defaults.
      DEFAULT_INSTANCE = new DetailsResponse();
      // Every parse path ends here: the parser runs the private stream constructor, and any
      // InvalidProtocolBufferException it throws carries the unfinished message.
      PARSER = new AbstractParser<DetailsResponse>() {
         public DetailsResponse parsePartialFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
               throws InvalidProtocolBufferException {
            return new DetailsResponse(input, extensionRegistry);
         }
      };
   }

   /**
    * Mutable counterpart used to assemble or edit a DetailsResponse. Its bitField0_ uses bit 32 to
    * mark that the badge list is a private mutable copy, so the presence bits for enable reviews,
    * features and the three URLs sit one place higher than in the message: 64, 128, 256, 512 and
    * 1024. buildPartial shifts them back. Each single sub-message lives in the plain field until a
    * field builder is requested, and in the field builder after that.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<DetailsResponse.Builder>
         implements DetailsResponseOrBuilder {
      private int bitField0_;
      private Object analyticsCookie_;
      private Review userReview_;
      /**
       * Created lazily by getUserReviewFieldBuilder. Once it exists, userReview_ is null and every
       * review accessor reads and writes through it.
       */
      private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> userReviewBuilder_;
      private Item item_;
      private SingleFieldBuilderV3<Item, Item.Builder, ItemOrBuilder> itemBuilder_;
      private Object footerHtml_;
      private ByteString serverLogsCookie_;
      /**
       * Holds one of three things: the shared empty list, a list shared with a merged or built
       * message, or a private ArrayList when bit 32 is set. It becomes null once
       * discoveryBadgeBuilder_ takes over.
       */
      private List<DiscoveryBadge> discoveryBadge_;
      private RepeatedFieldBuilderV3<DiscoveryBadge, DiscoveryBadge.Builder, DiscoveryBadgeOrBuilder> discoveryBadgeBuilder_;
      private boolean enableReviews_;
      private Features features_;
      private SingleFieldBuilderV3<Features, Features.Builder, FeaturesOrBuilder> featuresBuilder_;
      private Object detailsStreamUrl_;
      private Object userReviewUrl_;
      private Object postAcquireDetailsStreamUrl_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_DetailsResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_DetailsResponse_fieldAccessorTable
               .ensureFieldAccessorsInitialized(DetailsResponse.class, DetailsResponse.Builder.class);
      }

      private Builder() {
         this.analyticsCookie_ = "";
         this.footerHtml_ = "";
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.discoveryBadge_ = Collections.emptyList();
         this.enableReviews_ = true;
         this.detailsStreamUrl_ = "";
         this.userReviewUrl_ = "";
         this.postAcquireDetailsStreamUrl_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.analyticsCookie_ = "";
         this.footerHtml_ = "";
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.discoveryBadge_ = Collections.emptyList();
         this.enableReviews_ = true;
         this.detailsStreamUrl_ = "";
         this.userReviewUrl_ = "";
         this.postAcquireDetailsStreamUrl_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * When alwaysUseFieldBuilders is set, all four field builders are created up front;
       * otherwise each is made on first request.
       */
      private void maybeForceBuilderInitialization() {
         if (DetailsResponse.alwaysUseFieldBuilders) {
            this.getUserReviewFieldBuilder();
            this.getItemFieldBuilder();
            this.getDiscoveryBadgeFieldBuilder();
            this.getFeaturesFieldBuilder();
         }
      }

      /**
       * Resets every field to its default and clears its presence bit. Field builders, where
       * present, are cleared rather than dropped.
       */
      public DetailsResponse.Builder clear() {
         super.clear();
         this.analyticsCookie_ = "";
         this.bitField0_ &= -2;
         if (this.userReviewBuilder_ == null) {
            this.userReview_ = null;
         } else {
            this.userReviewBuilder_.clear();
         }

         this.bitField0_ &= -3;
         if (this.itemBuilder_ == null) {
            this.item_ = null;
         } else {
            this.itemBuilder_.clear();
         }

         this.bitField0_ &= -5;
         this.footerHtml_ = "";
         this.bitField0_ &= -9;
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.bitField0_ &= -17;
         if (this.discoveryBadgeBuilder_ == null) {
            this.discoveryBadge_ = Collections.emptyList();
            // With the list back to the shared empty list, bit 32 must be cleared; otherwise the
            // next add would skip the copy and write into an immutable list.
            this.bitField0_ &= -33;
         } else {
            this.discoveryBadgeBuilder_.clear();
         }

         // Resets to true, the same default the constructors use.
         this.enableReviews_ = true;
         this.bitField0_ &= -65;
         if (this.featuresBuilder_ == null) {
            this.features_ = null;
         } else {
            this.featuresBuilder_.clear();
         }

         this.bitField0_ &= -129;
         this.detailsStreamUrl_ = "";
         this.bitField0_ &= -257;
         this.userReviewUrl_ = "";
         this.bitField0_ &= -513;
         this.postAcquireDetailsStreamUrl_ = "";
         this.bitField0_ &= -1025;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_DetailsResponse_descriptor;
      }

      public DetailsResponse getDefaultInstanceForType() {
         return DetailsResponse.getDefaultInstance();
      }

      /**
       * isInitialized on a fresh result finds -1 and returns true, so the exception branch is not
       * reached and the result equals buildPartial's.
       */
      public DetailsResponse build() {
         DetailsResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies each field into a new message and translates the presence bits. For example, a
       * builder with analytics cookie (1), enable reviews (64) and user review URL (512) gives
       * message bits 1, 32 and 256, which is 289. String fields are copied whatever their bit, so
       * a cleared field passes on its default value.
       */
      public DetailsResponse buildPartial() {
         DetailsResponse result = new DetailsResponse(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            to_bitField0_ |= 1;
         }

         result.analyticsCookie_ = this.analyticsCookie_;
         if ((from_bitField0_ & 2) != 0) {
            if (this.userReviewBuilder_ == null) {
               result.userReview_ = this.userReview_;
            } else {
               result.userReview_ = (Review)this.userReviewBuilder_.build();
            }

            to_bitField0_ |= 2;
         }

         if ((from_bitField0_ & 4) != 0) {
            if (this.itemBuilder_ == null) {
               result.item_ = this.item_;
            } else {
               result.item_ = (Item)this.itemBuilder_.build();
            }

            to_bitField0_ |= 4;
         }

         if ((from_bitField0_ & 8) != 0) {
            to_bitField0_ |= 8;
         }

         result.footerHtml_ = this.footerHtml_;
         if ((from_bitField0_ & 16) != 0) {
            to_bitField0_ |= 16;
         }

         result.serverLogsCookie_ = this.serverLogsCookie_;
         // Without a field builder, the list is frozen and bit 32 cleared before the message
         // receives it. Builder and message then share one immutable list, and the next builder
         // edit copies it first.
         if (this.discoveryBadgeBuilder_ == null) {
            if ((this.bitField0_ & 32) != 0) {
               this.discoveryBadge_ = Collections.unmodifiableList(this.discoveryBadge_);
               this.bitField0_ &= -33;
            }

            result.discoveryBadge_ = this.discoveryBadge_;
         } else {
            result.discoveryBadge_ = this.discoveryBadgeBuilder_.build();
         }

         // Builder bit 64 (enable reviews) becomes message bit 32. Below, features and the three
         // URLs likewise shift from 128, 256, 512 and 1024 down to 64, 128, 256 and 512.
         if ((from_bitField0_ & 64) != 0) {
            to_bitField0_ |= 32;
         }

         result.enableReviews_ = this.enableReviews_;
         if ((from_bitField0_ & 128) != 0) {
            if (this.featuresBuilder_ == null) {
               result.features_ = this.features_;
            } else {
               result.features_ = (Features)this.featuresBuilder_.build();
            }

            to_bitField0_ |= 64;
         }

         if ((from_bitField0_ & 256) != 0) {
            to_bitField0_ |= 128;
         }

         result.detailsStreamUrl_ = this.detailsStreamUrl_;
         if ((from_bitField0_ & 512) != 0) {
            to_bitField0_ |= 256;
         }

         result.userReviewUrl_ = this.userReviewUrl_;
         if ((from_bitField0_ & 1024) != 0) {
            to_bitField0_ |= 512;
         }

         result.postAcquireDetailsStreamUrl_ = this.postAcquireDetailsStreamUrl_;
         result.bitField0_ = to_bitField0_;
         this.onBuilt();
         return result;
      }

      public DetailsResponse.Builder clone() {
         return (DetailsResponse.Builder)super.clone();
      }

      public DetailsResponse.Builder setField(
            Descriptors.FieldDescriptor field, Object value) {
         return (DetailsResponse.Builder)super.setField(field, value);
      }

      public DetailsResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return (DetailsResponse.Builder)super.clearField(field);
      }

      public DetailsResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (DetailsResponse.Builder)super.clearOneof(oneof);
      }

      public DetailsResponse.Builder setRepeatedField(
            Descriptors.FieldDescriptor field, int index, Object value) {
         return (DetailsResponse.Builder)super.setRepeatedField(field, index, value);
      }

      public DetailsResponse.Builder addRepeatedField(
            Descriptors.FieldDescriptor field, Object value) {
         return (DetailsResponse.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Messages of this exact type go to the typed merge below; any other Message goes through
       * the base class's merge.
       */
      public DetailsResponse.Builder mergeFrom(Message other) {
         return other instanceof DetailsResponse
               ? this.mergeFrom((DetailsResponse)other)
               : (DetailsResponse.Builder)super.mergeFrom(other);
      }

      /**
       * Merges field by field. Present strings and scalars in other overwrite, present
       * sub-messages merge into the existing ones, badges are appended and unknown fields are
       * merged. Passing the default instance returns at once, since it has nothing present.
       */
      public DetailsResponse.Builder mergeFrom(DetailsResponse other) {
         if (other == DetailsResponse.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasAnalyticsCookie()) {
               this.bitField0_ |= 1;
               // Copies the stored reference as it is, String or ByteString, so the merge does no
               // decoding.
               this.analyticsCookie_ = other.analyticsCookie_;
               this.onChanged();
            }

            if (other.hasUserReview()) {
               this.mergeUserReview(other.getUserReview());
            }

            if (other.hasItem()) {
               this.mergeItem(other.getItem());
            }

            if (other.hasFooterHtml()) {
               this.bitField0_ |= 8;
               this.footerHtml_ = other.footerHtml_;
               this.onChanged();
            }

            if (other.hasServerLogsCookie()) {
               this.setServerLogsCookie(other.getServerLogsCookie());
            }

            if (this.discoveryBadgeBuilder_ == null) {
               // An empty local list is replaced by other's list outright with bit 32 cleared, so
               // the shared list is copied only if this builder later changes it. A non-empty
               // local list is made private first, and other's badges are appended after its own.
               if (!other.discoveryBadge_.isEmpty()) {
                  if (this.discoveryBadge_.isEmpty()) {
                     this.discoveryBadge_ = other.discoveryBadge_;
                     this.bitField0_ &= -33;
                  } else {
                     this.ensureDiscoveryBadgeIsMutable();
                     this.discoveryBadge_.addAll(other.discoveryBadge_);
                  }

                  this.onChanged();
               }
            } else if (!other.discoveryBadge_.isEmpty()) {
               // An empty field builder is dropped in favour of sharing other's list, then
               // recreated only when alwaysUseFieldBuilders requires it. A non-empty one takes
               // other's badges as new entries.
               if (this.discoveryBadgeBuilder_.isEmpty()) {
                  this.discoveryBadgeBuilder_.dispose();
                  this.discoveryBadgeBuilder_ = null;
                  this.discoveryBadge_ = other.discoveryBadge_;
                  this.bitField0_ &= -33;
                  this.discoveryBadgeBuilder_ = DetailsResponse.alwaysUseFieldBuilders
                        ? this.getDiscoveryBadgeFieldBuilder()
                        : null;
               } else {
                  this.discoveryBadgeBuilder_.addAllMessages(other.discoveryBadge_);
               }
            }

            if (other.hasEnableReviews()) {
               // Goes through the setter, so the builder's own bit 64 is set rather than the
               // message's bit 32.
               this.setEnableReviews(other.getEnableReviews());
            }

            if (other.hasFeatures()) {
               this.mergeFeatures(other.getFeatures());
            }

            if (other.hasDetailsStreamUrl()) {
               // Builder bit 256 marks the details stream URL here; in other the same field is
               // message bit 128.
               this.bitField0_ |= 256;
               this.detailsStreamUrl_ = other.detailsStreamUrl_;
               this.onChanged();
            }

            if (other.hasUserReviewUrl()) {
               this.bitField0_ |= 512;
               this.userReviewUrl_ = other.userReviewUrl_;
               this.onChanged();
            }

            if (other.hasPostAcquireDetailsStreamUrl()) {
               this.bitField0_ |= 1024;
               this.postAcquireDetailsStreamUrl_ = other.postAcquireDetailsStreamUrl_;
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            // This final onChanged runs even when other contributed only unknown fields, so a
            // parent builder is still notified.
            this.onChanged();
            return this;
         }
      }

      /**
       * No field is required, so this builder reports itself ready to build in every state.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message from the stream and merges it in. If parsing fails, whatever was
       * read before the failure is still merged, and the exception is then rethrown as its
       * underlying IOException when it wraps one.
       */
      public DetailsResponse.Builder mergeFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
         DetailsResponse parsedMessage = null;

         try {
            parsedMessage = (DetailsResponse)DetailsResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (DetailsResponse)e.getUnfinishedMessage();
            // The throw leaves the try block, but the finally block still runs first and merges
            // the partial message before the exception reaches the caller.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }
         }

         return this;
      }

      public boolean hasAnalyticsCookie() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Decodes lazily like the message getter; the test is written the other way round but gives
       * the same result.
       */
      public String getAnalyticsCookie() {
         Object ref = this.analyticsCookie_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.analyticsCookie_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getAnalyticsCookieBytes() {
         Object ref = this.analyticsCookie_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.analyticsCookie_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * A null value throws NullPointerException here. The string is stored as given and encoded
       * only when it is written or read as bytes.
       */
      public DetailsResponse.Builder setAnalyticsCookie(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1;
         this.analyticsCookie_ = value;
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder clearAnalyticsCookie() {
         this.bitField0_ &= -2;
         // The default instance's value is the empty string set by its constructor.
         this.analyticsCookie_ = DetailsResponse.getDefaultInstance().getAnalyticsCookie();
         this.onChanged();
         return this;
      }

      /**
       * Stores the bytes without a UTF-8 check; getAnalyticsCookie decodes them later and keeps
       * the bytes if they are not valid UTF-8.
       */
      public DetailsResponse.Builder setAnalyticsCookieBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1;
         this.analyticsCookie_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasUserReview() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Reads from the field builder once it exists; before that, a null userReview_ means unset
       * and reads as the default instance.
       */
      public Review getUserReview() {
         if (this.userReviewBuilder_ == null) {
            return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
         } else {
            return (Review)this.userReviewBuilder_.getMessage();
         }
      }

      /**
       * Without a field builder, a null value throws here; with one, the value goes to setMessage
       * without a check at this level. Either way bit 2 is set.
       */
      public DetailsResponse.Builder setUserReview(Review value) {
         if (this.userReviewBuilder_ == null) {
            Objects.requireNonNull(value);
            this.userReview_ = value;
            this.onChanged();
         } else {
            this.userReviewBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * Builds builderForValue at once, so later edits to that builder do not reach this one.
       */
      public DetailsResponse.Builder setUserReview(Review.Builder builderForValue) {
         if (this.userReviewBuilder_ == null) {
            this.userReview_ = (Review)builderForValue.build();
            this.onChanged();
         } else {
            this.userReviewBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * When a review other than the default instance is already set, the two are merged into a
       * new message in which value's set fields win. When the field is unset, null or the default
       * instance, value is stored as it is.
       */
      public DetailsResponse.Builder mergeUserReview(Review value) {
         if (this.userReviewBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.userReview_ != null
                  && this.userReview_ != Review.getDefaultInstance()) {
               this.userReview_ = Review.newBuilder(this.userReview_).mergeFrom(value).buildPartial();
            } else {
               this.userReview_ = value;
            }

            this.onChanged();
         } else {
            this.userReviewBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      public DetailsResponse.Builder clearUserReview() {
         if (this.userReviewBuilder_ == null) {
            this.userReview_ = null;
            this.onChanged();
         } else {
            this.userReviewBuilder_.clear();
         }

         this.bitField0_ &= -3;
         return this;
      }

      /**
       * Marks the review present and moves the current review into the field builder; edits
       * through the returned builder show up in this builder's next build.
       */
      public Review.Builder getUserReviewBuilder() {
         this.bitField0_ |= 2;
         this.onChanged();
         return (Review.Builder)this.getUserReviewFieldBuilder().getBuilder();
      }

      public ReviewOrBuilder getUserReviewOrBuilder() {
         if (this.userReviewBuilder_ != null) {
            return (ReviewOrBuilder)this.userReviewBuilder_.getMessageOrBuilder();
         } else {
            return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
         }
      }

      /**
       * Seeds the field builder with the current review, or the default if unset. It then nulls
       * userReview_, so from here on only the field builder holds the value.
       */
      private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> getUserReviewFieldBuilder() {
         if (this.userReviewBuilder_ == null) {
            this.userReviewBuilder_ = new SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder>(
                  this.getUserReview(), this.getParentForChildren(), this.isClean());
            this.userReview_ = null;
         }

         return this.userReviewBuilder_;
      }

      public boolean hasItem() {
         return (this.bitField0_ & 4) != 0;
      }

      /**
       * Reads from two possible sources, like getUserReview, for the item.
       */
      public Item getItem() {
         if (this.itemBuilder_ == null) {
            return this.item_ == null ? Item.getDefaultInstance() : this.item_;
         } else {
            return (Item)this.itemBuilder_.getMessage();
         }
      }

      public DetailsResponse.Builder setItem(Item value) {
         if (this.itemBuilder_ == null) {
            Objects.requireNonNull(value);
            this.item_ = value;
            this.onChanged();
         } else {
            this.itemBuilder_.setMessage(value);
         }

         this.bitField0_ |= 4;
         return this;
      }

      public DetailsResponse.Builder setItem(Item.Builder builderForValue) {
         if (this.itemBuilder_ == null) {
            this.item_ = (Item)builderForValue.build();
            this.onChanged();
         } else {
            this.itemBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 4;
         return this;
      }

      /**
       * Merges like mergeUserReview, under bit 4 for the item.
       */
      public DetailsResponse.Builder mergeItem(Item value) {
         if (this.itemBuilder_ == null) {
            if ((this.bitField0_ & 4) != 0 && this.item_ != null
                  && this.item_ != Item.getDefaultInstance()) {
               this.item_ = Item.newBuilder(this.item_).mergeFrom(value).buildPartial();
            } else {
               this.item_ = value;
            }

            this.onChanged();
         } else {
            this.itemBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 4;
         return this;
      }

      public DetailsResponse.Builder clearItem() {
         if (this.itemBuilder_ == null) {
            this.item_ = null;
            this.onChanged();
         } else {
            this.itemBuilder_.clear();
         }

         this.bitField0_ &= -5;
         return this;
      }

      /**
       * Works like getUserReviewBuilder: it sets bit 4 and moves the item into a field builder.
       */
      public Item.Builder getItemBuilder() {
         this.bitField0_ |= 4;
         this.onChanged();
         return (Item.Builder)this.getItemFieldBuilder().getBuilder();
      }

      public ItemOrBuilder getItemOrBuilder() {
         if (this.itemBuilder_ != null) {
            return (ItemOrBuilder)this.itemBuilder_.getMessageOrBuilder();
         } else {
            return this.item_ == null ? Item.getDefaultInstance() : this.item_;
         }
      }

      private SingleFieldBuilderV3<Item, Item.Builder, ItemOrBuilder> getItemFieldBuilder() {
         if (this.itemBuilder_ == null) {
            this.itemBuilder_ = new SingleFieldBuilderV3<Item, Item.Builder, ItemOrBuilder>(
                  this.getItem(), this.getParentForChildren(), this.isClean());
            this.item_ = null;
         }

         return this.itemBuilder_;
      }

      public boolean hasFooterHtml() {
         return (this.bitField0_ & 8) != 0;
      }

      public String getFooterHtml() {
         Object ref = this.footerHtml_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.footerHtml_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getFooterHtmlBytes() {
         Object ref = this.footerHtml_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.footerHtml_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public DetailsResponse.Builder setFooterHtml(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 8;
         this.footerHtml_ = value;
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder clearFooterHtml() {
         this.bitField0_ &= -9;
         this.footerHtml_ = DetailsResponse.getDefaultInstance().getFooterHtml();
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder setFooterHtmlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 8;
         this.footerHtml_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasServerLogsCookie() {
         return (this.bitField0_ & 16) != 0;
      }

      /**
       * Never null: it starts as the empty byte string, and the setter rejects null.
       */
      public ByteString getServerLogsCookie() {
         return this.serverLogsCookie_;
      }

      public DetailsResponse.Builder setServerLogsCookie(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 16;
         this.serverLogsCookie_ = value;
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder clearServerLogsCookie() {
         this.bitField0_ &= -17;
         this.serverLogsCookie_ = DetailsResponse.getDefaultInstance().getServerLogsCookie();
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write for the badge list. While bit 32 is clear the list may be immutable or
       * shared with a message, so the first write copies it into a new ArrayList and sets the bit;
       * later writes go straight to that copy.
       */
      private void ensureDiscoveryBadgeIsMutable() {
         if ((this.bitField0_ & 32) == 0) {
            this.discoveryBadge_ = new ArrayList<DiscoveryBadge>(this.discoveryBadge_);
            this.bitField0_ |= 32;
         }
      }

      /**
       * Without a field builder, callers get a read-only view, so the list changes only through
       * this builder's methods.
       */
      public List<DiscoveryBadge> getDiscoveryBadgeList() {
         return this.discoveryBadgeBuilder_ == null
               ? Collections.unmodifiableList(this.discoveryBadge_)
               : this.discoveryBadgeBuilder_.getMessageList();
      }

      public int getDiscoveryBadgeCount() {
         return this.discoveryBadgeBuilder_ == null
               ? this.discoveryBadge_.size()
               : this.discoveryBadgeBuilder_.getCount();
      }

      public DiscoveryBadge getDiscoveryBadge(int index) {
         return this.discoveryBadgeBuilder_ == null
               ? (DiscoveryBadge)this.discoveryBadge_.get(index)
               : (DiscoveryBadge)this.discoveryBadgeBuilder_.getMessage(index);
      }

      /**
       * A null value throws here, and an index outside the list throws IndexOutOfBoundsException
       * from ArrayList.set.
       */
      public DetailsResponse.Builder setDiscoveryBadge(int index, DiscoveryBadge value) {
         if (this.discoveryBadgeBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.set(index, value);
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.setMessage(index, value);
         }

         return this;
      }

      public DetailsResponse.Builder setDiscoveryBadge(
            int index, DiscoveryBadge.Builder builderForValue) {
         if (this.discoveryBadgeBuilder_ == null) {
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.set(index, (DiscoveryBadge)builderForValue.build());
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends at the end. The list is made private first, so a list shared with a built message
       * is never changed.
       */
      public DetailsResponse.Builder addDiscoveryBadge(DiscoveryBadge value) {
         if (this.discoveryBadgeBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.add(value);
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.addMessage(value);
         }

         return this;
      }

      public DetailsResponse.Builder addDiscoveryBadge(int index, DiscoveryBadge value) {
         if (this.discoveryBadgeBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.add(index, value);
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.addMessage(index, value);
         }

         return this;
      }

      public DetailsResponse.Builder addDiscoveryBadge(DiscoveryBadge.Builder builderForValue) {
         if (this.discoveryBadgeBuilder_ == null) {
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.add((DiscoveryBadge)builderForValue.build());
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public DetailsResponse.Builder addDiscoveryBadge(
            int index, DiscoveryBadge.Builder builderForValue) {
         if (this.discoveryBadgeBuilder_ == null) {
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.add(index, (DiscoveryBadge)builderForValue.build());
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Copies values into the private list; with a field builder they go in as new entries
       * instead.
       */
      public DetailsResponse.Builder addAllDiscoveryBadge(Iterable<? extends DiscoveryBadge> values) {
         if (this.discoveryBadgeBuilder_ == null) {
            this.ensureDiscoveryBadgeIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.discoveryBadge_);
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Goes back to the shared empty list and clears bit 32, so the next add copies again.
       */
      public DetailsResponse.Builder clearDiscoveryBadge() {
         if (this.discoveryBadgeBuilder_ == null) {
            this.discoveryBadge_ = Collections.emptyList();
            this.bitField0_ &= -33;
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.clear();
         }

         return this;
      }

      /**
       * Removing a badge shifts each later badge down one index.
       */
      public DetailsResponse.Builder removeDiscoveryBadge(int index) {
         if (this.discoveryBadgeBuilder_ == null) {
            this.ensureDiscoveryBadgeIsMutable();
            this.discoveryBadge_.remove(index);
            this.onChanged();
         } else {
            this.discoveryBadgeBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Forces the field builder into being and returns an editable builder for the badge at
       * index; edits through it appear in the next build.
       */
      public DiscoveryBadge.Builder getDiscoveryBadgeBuilder(int index) {
         return (DiscoveryBadge.Builder)this.getDiscoveryBadgeFieldBuilder().getBuilder(index);
      }

      public DiscoveryBadgeOrBuilder getDiscoveryBadgeOrBuilder(int index) {
         return this.discoveryBadgeBuilder_ == null
               ? (DiscoveryBadgeOrBuilder)this.discoveryBadge_.get(index)
               : (DiscoveryBadgeOrBuilder)this.discoveryBadgeBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends DiscoveryBadgeOrBuilder> getDiscoveryBadgeOrBuilderList() {
         return this.discoveryBadgeBuilder_ != null
               ? this.discoveryBadgeBuilder_.getMessageOrBuilderList()
               : Collections.unmodifiableList(this.discoveryBadge_);
      }

      /**
       * Appends a default badge and returns its builder so that it can be filled in place.
       */
      public DiscoveryBadge.Builder addDiscoveryBadgeBuilder() {
         return (DiscoveryBadge.Builder)this.getDiscoveryBadgeFieldBuilder()
               .addBuilder((DiscoveryBadge)DiscoveryBadge.getDefaultInstance());
      }

      public DiscoveryBadge.Builder addDiscoveryBadgeBuilder(int index) {
         return (DiscoveryBadge.Builder)this.getDiscoveryBadgeFieldBuilder()
               .addBuilder(index, (DiscoveryBadge)DiscoveryBadge.getDefaultInstance());
      }

      public List<DiscoveryBadge.Builder> getDiscoveryBadgeBuilderList() {
         return this.getDiscoveryBadgeFieldBuilder().getBuilderList();
      }

      /**
       * Hands the current list to the field builder together with bit 32, which tells it whether
       * the list is already a private mutable copy. It then nulls discoveryBadge_, so every badge
       * accessor goes through the field builder.
       */
      private RepeatedFieldBuilderV3<DiscoveryBadge, DiscoveryBadge.Builder, DiscoveryBadgeOrBuilder> getDiscoveryBadgeFieldBuilder() {
         if (this.discoveryBadgeBuilder_ == null) {
            this.discoveryBadgeBuilder_ = new RepeatedFieldBuilderV3<DiscoveryBadge, DiscoveryBadge.Builder, DiscoveryBadgeOrBuilder>(
                  this.discoveryBadge_,
                  (this.bitField0_ & 32) != 0,
                  this.getParentForChildren(),
                  this.isClean());
            this.discoveryBadge_ = null;
         }

         return this.discoveryBadgeBuilder_;
      }

      public boolean hasEnableReviews() {
         return (this.bitField0_ & 64) != 0;
      }

      /**
       * Returns true when never set, like the message getter.
       */
      public boolean getEnableReviews() {
         return this.enableReviews_;
      }

      /**
       * Sets builder bit 64, which buildPartial turns into message bit 32.
       */
      public DetailsResponse.Builder setEnableReviews(boolean value) {
         this.bitField0_ |= 64;
         this.enableReviews_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Clears the bit and restores true, so the built message reads true while hasEnableReviews
       * is false.
       */
      public DetailsResponse.Builder clearEnableReviews() {
         this.bitField0_ &= -65;
         this.enableReviews_ = true;
         this.onChanged();
         return this;
      }

      public boolean hasFeatures() {
         return (this.bitField0_ & 128) != 0;
      }

      public Features getFeatures() {
         if (this.featuresBuilder_ == null) {
            return this.features_ == null ? Features.getDefaultInstance() : this.features_;
         } else {
            return (Features)this.featuresBuilder_.getMessage();
         }
      }

      public DetailsResponse.Builder setFeatures(Features value) {
         if (this.featuresBuilder_ == null) {
            Objects.requireNonNull(value);
            this.features_ = value;
            this.onChanged();
         } else {
            this.featuresBuilder_.setMessage(value);
         }

         this.bitField0_ |= 128;
         return this;
      }

      public DetailsResponse.Builder setFeatures(Features.Builder builderForValue) {
         if (this.featuresBuilder_ == null) {
            this.features_ = (Features)builderForValue.build();
            this.onChanged();
         } else {
            this.featuresBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 128;
         return this;
      }

      /**
       * Merges like mergeUserReview, using bit 128 for features.
       */
      public DetailsResponse.Builder mergeFeatures(Features value) {
         if (this.featuresBuilder_ == null) {
            if ((this.bitField0_ & 128) != 0 && this.features_ != null
                  && this.features_ != Features.getDefaultInstance()) {
               this.features_ = Features.newBuilder(this.features_).mergeFrom(value).buildPartial();
            } else {
               this.features_ = value;
            }

            this.onChanged();
         } else {
            this.featuresBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 128;
         return this;
      }

      public DetailsResponse.Builder clearFeatures() {
         if (this.featuresBuilder_ == null) {
            this.features_ = null;
            this.onChanged();
         } else {
            this.featuresBuilder_.clear();
         }

         this.bitField0_ &= -129;
         return this;
      }

      /**
       * Sets bit 128 and moves the features into a field builder, as getUserReviewBuilder does for
       * the review.
       */
      public Features.Builder getFeaturesBuilder() {
         this.bitField0_ |= 128;
         this.onChanged();
         return (Features.Builder)this.getFeaturesFieldBuilder().getBuilder();
      }

      public FeaturesOrBuilder getFeaturesOrBuilder() {
         if (this.featuresBuilder_ != null) {
            return (FeaturesOrBuilder)this.featuresBuilder_.getMessageOrBuilder();
         } else {
            return this.features_ == null ? Features.getDefaultInstance() : this.features_;
         }
      }

      /**
       * Hands the value over as getUserReviewFieldBuilder does: seeds the builder with the current
       * features and nulls features_.
       */
      private SingleFieldBuilderV3<Features, Features.Builder, FeaturesOrBuilder> getFeaturesFieldBuilder() {
         if (this.featuresBuilder_ == null) {
            this.featuresBuilder_ = new SingleFieldBuilderV3<Features, Features.Builder, FeaturesOrBuilder>(
                  this.getFeatures(), this.getParentForChildren(), this.isClean());
            this.features_ = null;
         }

         return this.featuresBuilder_;
      }

      public boolean hasDetailsStreamUrl() {
         return (this.bitField0_ & 256) != 0;
      }

      public String getDetailsStreamUrl() {
         Object ref = this.detailsStreamUrl_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.detailsStreamUrl_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getDetailsStreamUrlBytes() {
         Object ref = this.detailsStreamUrl_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.detailsStreamUrl_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets builder bit 256, which becomes message bit 128 in buildPartial.
       */
      public DetailsResponse.Builder setDetailsStreamUrl(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 256;
         this.detailsStreamUrl_ = value;
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder clearDetailsStreamUrl() {
         this.bitField0_ &= -257;
         this.detailsStreamUrl_ = DetailsResponse.getDefaultInstance().getDetailsStreamUrl();
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder setDetailsStreamUrlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 256;
         this.detailsStreamUrl_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasUserReviewUrl() {
         return (this.bitField0_ & 512) != 0;
      }

      public String getUserReviewUrl() {
         Object ref = this.userReviewUrl_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.userReviewUrl_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getUserReviewUrlBytes() {
         Object ref = this.userReviewUrl_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.userReviewUrl_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 512 here becomes message bit 256.
       */
      public DetailsResponse.Builder setUserReviewUrl(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 512;
         this.userReviewUrl_ = value;
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder clearUserReviewUrl() {
         this.bitField0_ &= -513;
         this.userReviewUrl_ = DetailsResponse.getDefaultInstance().getUserReviewUrl();
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder setUserReviewUrlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 512;
         this.userReviewUrl_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasPostAcquireDetailsStreamUrl() {
         return (this.bitField0_ & 1024) != 0;
      }

      public String getPostAcquireDetailsStreamUrl() {
         Object ref = this.postAcquireDetailsStreamUrl_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.postAcquireDetailsStreamUrl_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getPostAcquireDetailsStreamUrlBytes() {
         Object ref = this.postAcquireDetailsStreamUrl_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.postAcquireDetailsStreamUrl_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 1024 here becomes message bit 512.
       */
      public DetailsResponse.Builder setPostAcquireDetailsStreamUrl(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1024;
         this.postAcquireDetailsStreamUrl_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Resets the field to the default instance's empty string and clears bit 1024.
       */
      public DetailsResponse.Builder clearPostAcquireDetailsStreamUrl() {
         this.bitField0_ &= -1025;
         this.postAcquireDetailsStreamUrl_ = DetailsResponse.getDefaultInstance().getPostAcquireDetailsStreamUrl();
         this.onChanged();
         return this;
      }

      public DetailsResponse.Builder setPostAcquireDetailsStreamUrlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1024;
         this.postAcquireDetailsStreamUrl_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Replaces the unknown fields as a whole, whereas mergeUnknownFields below combines them
       * with those already held.
       */
      public final DetailsResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (DetailsResponse.Builder)super.setUnknownFields(unknownFields);
      }

      public final DetailsResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (DetailsResponse.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}

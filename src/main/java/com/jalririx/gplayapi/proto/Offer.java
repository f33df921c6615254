/*
 * Holds one offer record as an immutable protobuf message with 29 numbered fields, three of them
 * repeated, including nested rental, subscription, license and voucher terms and a convertedPrice
 * list that holds further Offer values of this same type. Bytes come in through the static
 * parseFrom methods or PARSER, which run the private stream constructor: it reads tags in a loop,
 * records each singular field's presence in bitField0_, and freezes the lists before the instance
 * is handed out. Output runs the other way through writeTo and getSerializedSize, both driven by
 * the same presence bits. Changes go through the nested Builder, whose wider bit layout
 * buildPartial maps back onto the message's.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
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
 * Once constructed, an Offer's field values do not change. Every field is filled either by the
 * stream constructor or by Builder.buildPartial. The only later writes are the string getters
 * swapping a field between its String and ByteString forms, and the memo fields for size, hash and
 * initialization.
 */
public final class Offer extends GeneratedMessageV3 implements OfferOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits for the 26 singular fields, one per field in field-number order with the three
    * repeated fields skipped: 1 is micros, 2 currencyCode, 4 formattedAmount, 8
    * checkoutFlowRequired, and so on up to 33554432 (1 << 25) for saleMessage. A repeated field
    * has no bit; it counts as present when its list is non-empty.
    */
   private int bitField0_;
   public static final int MICROS_FIELD_NUMBER = 1;
   /**
    * Read and written as a signed 64-bit varint. A set value of 0 is still written, because
    * writeTo tests the presence bit and not the value.
    */
   private long micros_;
   public static final int CURRENCYCODE_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString. Parsing stores the raw ByteString, and each getter
    * converts on demand and caches the form it produced. The same holds for every other volatile
    * Object string field below.
    */
   private volatile Object currencyCode_;
   public static final int FORMATTEDAMOUNT_FIELD_NUMBER = 3;
   private volatile Object formattedAmount_;
   public static final int CONVERTEDPRICE_FIELD_NUMBER = 4;
   /**
    * Holds further Offer messages of this same type, so parsing recurses through this class's own
    * PARSER. The list is the shared empty list by default and is frozen once the message is built.
    */
   private List<Offer> convertedPrice_;
   public static final int CHECKOUTFLOWREQUIRED_FIELD_NUMBER = 5;
   private boolean checkoutFlowRequired_;
   public static final int FULLPRICEMICROS_FIELD_NUMBER = 6;
   private long fullPriceMicros_;
   public static final int FORMATTEDFULLAMOUNT_FIELD_NUMBER = 7;
   private volatile Object formattedFullAmount_;
   public static final int OFFERTYPE_FIELD_NUMBER = 8;
   /**
    * The default is 1, not 0. The no-arg constructor, both Builder constructors, Builder.clear and
    * clearOfferType all reset it to 1, so getOfferType returns 1 when the field is absent.
    */
   private int offerType_;
   public static final int RENTALTERMS_FIELD_NUMBER = 9;
   private RentalTerms rentalTerms_;
   public static final int ONSALEDATE_FIELD_NUMBER = 10;
   private long onSaleDate_;
   public static final int PROMOTIONLABEL_FIELD_NUMBER = 11;
   /**
    * Each label keeps the form it arrived in (ByteString from the wire, String from a setter)
    * until it is read. The field starts as the shared LazyStringArrayList.EMPTY, which is replaced
    * with a new list rather than added to.
    */
   private LazyStringList promotionLabel_;
   public static final int SUBSCRIPTIONTERMS_FIELD_NUMBER = 12;
   private SubscriptionTerms subscriptionTerms_;
   public static final int FORMATTEDNAME_FIELD_NUMBER = 13;
   private volatile Object formattedName_;
   public static final int FORMATTEDDESCRIPTION_FIELD_NUMBER = 14;
   private volatile Object formattedDescription_;
   public static final int PREORDER_FIELD_NUMBER = 15;
   private boolean preorder_;
   public static final int ONSALEDATEDISPLAYTIMEZONEOFFSETMILLIS_FIELD_NUMBER = 16;
   /**
    * Stored as int32. writeInt32 sign-extends a negative value, so an offset of -3600000 costs a
    * ten-byte varint on the wire plus the tag.
    */
   private int onSaleDateDisplayTimeZoneOffsetMillis_;
   public static final int LICENSEDOFFERTYPE_FIELD_NUMBER = 17;
   private int licensedOfferType_;
   public static final int SUBSCRIPTIONCONTENTTERMS_FIELD_NUMBER = 18;
   private SubscriptionContentTerms subscriptionContentTerms_;
   public static final int OFFERID_FIELD_NUMBER = 19;
   private volatile Object offerId_;
   public static final int PREORDERFULFILLMENTDISPLAYDATE_FIELD_NUMBER = 20;
   private long preorderFulfillmentDisplayDate_;
   public static final int LICENSETERMS_FIELD_NUMBER = 21;
   private LicenseTerms licenseTerms_;
   public static final int SALE_FIELD_NUMBER = 22;
   private boolean sale_;
   public static final int VOUCHERTERMS_FIELD_NUMBER = 23;
   private VoucherTerms voucherTerms_;
   public static final int OFFERPAYMENT_FIELD_NUMBER = 24;
   /**
    * A repeated nested message like convertedPrice: empty by default, filled in wire order during
    * parsing, and frozen before the message is handed out.
    */
   private List<OfferPayment> offerPayment_;
   public static final int REPEATLASTPAYMENT_FIELD_NUMBER = 25;
   private boolean repeatLastPayment_;
   public static final int BUYBUTTONLABEL_FIELD_NUMBER = 26;
   private volatile Object buyButtonLabel_;
   public static final int INSTANTPURCHASEENABLED_FIELD_NUMBER = 27;
   private boolean instantPurchaseEnabled_;
   public static final int SALEENDTIMESTAMP_FIELD_NUMBER = 30;
   private long saleEndTimestamp_;
   public static final int SALEMESSAGE_FIELD_NUMBER = 31;
   private volatile Object saleMessage_;
   /**
    * -1 means not yet checked, 1 means initialized and 0 means not. Both constructors set it to
    * -1, and isInitialized fills it in on first use.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared instance with every field at its default. toBuilder and Builder.mergeFrom compare
    * against it by reference to skip needless copying.
    */
   private static final Offer DEFAULT_INSTANCE = new Offer();
   /**
    * Every parse path goes through this parser, including the nested readMessage calls for
    * convertedPrice. Each call builds a new Offer with the private stream constructor.
    */
   @Deprecated
   public static final Parser<Offer> PARSER = new AbstractParser<Offer>() {
      // Called partial because it does not check isInitialized itself; the public parseFrom
      // wrappers do that through the library, and for Offer that check returns true.
      public Offer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new Offer(input, extensionRegistry);
      }
   };

   /**
    * Used only by Builder.buildPartial, which then copies each field in by hand. super(builder)
    * takes over the builder's unknown fields.
    */
   private Offer(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Sets only the non-zero and non-null defaults. Numbers and booleans rely on Java's zero
    * defaults, and nested messages stay null until a getter substitutes their default instance.
    */
   private Offer() {
      this.memoizedIsInitialized = -1;
      this.currencyCode_ = "";
      this.formattedAmount_ = "";
      this.convertedPrice_ = Collections.emptyList();
      this.formattedFullAmount_ = "";
      this.offerType_ = 1;
      this.promotionLabel_ = LazyStringArrayList.EMPTY;
      this.formattedName_ = "";
      this.formattedDescription_ = "";
      this.offerId_ = "";
      this.offerPayment_ = Collections.emptyList();
      this.buyButtonLabel_ = "";
      this.saleMessage_ = "";
   }

   /**
    * Hook the protobuf runtime uses to get a fresh empty Offer. The parameter type only keeps this
    * overload distinct and is never read.
    */
   protected Object newInstance(UnusedPrivateParameter unused) {
      return new Offer();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until tag 0 (end of input) or until parseUnknownField reports the end of a
    * group. Each case's tag is (field number << 3) | wire type, so 8 is field 1 as a varint and 18
    * is field 2 length-delimited. A field that appears twice keeps the last scalar value, appends
    * to a list, or merges into the earlier nested message.
    */
   private Offer(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Fails on a null registry before any bytes are read, since each nested readMessage call
      // passes the registry on.
      Objects.requireNonNull(extensionRegistry);
      // Local bits that record which lists this parse has already replaced with a private
      // ArrayList: 8 for convertedPrice, 1024 for promotionLabel and 8388608 for offerPayment.
      // They are separate from bitField0_, so 1024 here does not clash with formattedName's
      // presence bit.
      int mutable_bitField0_ = 0;
      // Collects every field whose tag matches no case, so those bytes survive a parse-then-write
      // round trip.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 once the input is used up, which the first case turns into the
               // end of the loop.
               int tag = input.readTag();
               ByteString bytes;
               // These merge builders are reset to null on each pass, so a builder is only used in
               // the iteration that created it.
               SubscriptionTerms.Builder subscriptionTermsBuilder = null;
               SubscriptionContentTerms.Builder subscriptionContentTermsBuilder = null;
               LicenseTerms.Builder licenseTermsBuilder = null;
               VoucherTerms.Builder voucherTermsBuilder = null;
               RentalTerms.Builder rentalTermsBuilder = null;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Field 1 as a varint: 1 << 3 | 0 = 8.
               case 8:
                  this.bitField0_ |= 1;
                  this.micros_ = input.readInt64();
                  break;
               case 18:
                  // String bytes are stored undecoded. UTF-8 decoding waits until a getter asks
                  // for a String, so invalid UTF-8 does not fail the parse.
                  bytes = input.readBytes();
                  this.bitField0_ |= 2;
                  this.currencyCode_ = bytes;
                  break;
               case 26:
                  bytes = input.readBytes();
                  this.bitField0_ |= 4;
                  this.formattedAmount_ = bytes;
                  break;
               // Tag 34 is field 4 length-delimited (4 << 3 | 2).
               case 34:
                  // The first convertedPrice entry swaps the shared empty list for a private
                  // ArrayList; later entries append to that same list.
                  if ((mutable_bitField0_ & 8) == 0) {
                     this.convertedPrice_ = new ArrayList();
                     mutable_bitField0_ |= 8;
                  }

                  // Each entry is a length-prefixed nested Offer, read with this class's own
                  // PARSER, so parsing goes one level deeper for each level of nesting.
                  this.convertedPrice_.add(input.readMessage(PARSER, extensionRegistry));
                  break;
               case 40:
                  this.bitField0_ |= 8;
                  this.checkoutFlowRequired_ = input.readBool();
                  break;
               case 48:
                  this.bitField0_ |= 16;
                  this.fullPriceMicros_ = input.readInt64();
                  break;
               case 58:
                  bytes = input.readBytes();
                  this.bitField0_ |= 32;
                  this.formattedFullAmount_ = bytes;
                  break;
               case 64:
                  this.bitField0_ |= 64;
                  // Any int32 is stored as read; no check against a set of allowed values is made
                  // here.
                  this.offerType_ = input.readInt32();
                  break;
               case 74:
                  // If rentalTerms was already seen (bit 128), keep a builder over the earlier
                  // value, so the new occurrence is merged into it instead of replacing it.
                  if ((this.bitField0_ & 128) != 0) {
                     rentalTermsBuilder = this.rentalTerms_.toBuilder();
                  }

                  this.rentalTerms_ = (RentalTerms)input.readMessage(RentalTerms.PARSER, extensionRegistry);
                  // Merging the new value into the earlier one lets the later occurrence win for
                  // each field it sets, while fields that only the earlier one set are kept.
                  if (rentalTermsBuilder != null) {
                     rentalTermsBuilder.mergeFrom(this.rentalTerms_);
                     this.rentalTerms_ = rentalTermsBuilder.buildPartial();
                  }

                  // The bit is set after the read, so on the first occurrence the check above
                  // fails and no merge builder is made.
                  this.bitField0_ |= 128;
                  break;
               case 80:
                  this.bitField0_ |= 256;
                  this.onSaleDate_ = input.readInt64();
                  break;
               case 90:
                  bytes = input.readBytes();
                  // Same copy-on-first-entry step as convertedPrice, using local bit 1024 for the
                  // label list.
                  if ((mutable_bitField0_ & 1024) == 0) {
                     this.promotionLabel_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 1024;
                  }

                  // Adds the ByteString itself; the list decodes it the first time someone asks
                  // for that label as a String.
                  this.promotionLabel_.add(bytes);
                  break;
               case 98:
                  // Same merge-on-repeat rule as rentalTerms, using presence bit 512 for
                  // subscriptionTerms.
                  if ((this.bitField0_ & 512) != 0) {
                     subscriptionTermsBuilder = this.subscriptionTerms_.toBuilder();
                  }

                  this.subscriptionTerms_ = (SubscriptionTerms)input.readMessage(SubscriptionTerms.PARSER, extensionRegistry);
                  if (subscriptionTermsBuilder != null) {
                     subscriptionTermsBuilder.mergeFrom(this.subscriptionTerms_);
                     this.subscriptionTerms_ = subscriptionTermsBuilder.buildPartial();
                  }

                  this.bitField0_ |= 512;
                  break;
               case 106:
                  bytes = input.readBytes();
                  this.bitField0_ |= 1024;
                  this.formattedName_ = bytes;
                  break;
               case 114:
                  bytes = input.readBytes();
                  this.bitField0_ |= 2048;
                  this.formattedDescription_ = bytes;
                  break;
               case 120:
                  this.bitField0_ |= 4096;
                  this.preorder_ = input.readBool();
                  break;
               // Field 16 gives tag 16 << 3 = 128, which no longer fits in one varint byte; it is
               // the first tag in this switch that takes two bytes on the wire.
               case 128:
                  this.bitField0_ |= 8192;
                  this.onSaleDateDisplayTimeZoneOffsetMillis_ = input.readInt32();
                  break;
               case 136:
                  this.bitField0_ |= 16384;
                  this.licensedOfferType_ = input.readInt32();
                  break;
               case 146:
                  // Merge-on-repeat for subscriptionContentTerms, keyed on presence bit 32768.
                  if ((this.bitField0_ & 32768) != 0) {
                     subscriptionContentTermsBuilder = this.subscriptionContentTerms_.toBuilder();
                  }

                  this.subscriptionContentTerms_ = (SubscriptionContentTerms)input.readMessage(SubscriptionContentTerms.PARSER, extensionRegistry);
                  if (subscriptionContentTermsBuilder != null) {
                     subscriptionContentTermsBuilder.mergeFrom(this.subscriptionContentTerms_);
                     this.subscriptionContentTerms_ = subscriptionContentTermsBuilder.buildPartial();
                  }

                  this.bitField0_ |= 32768;
                  break;
               case 154:
                  bytes = input.readBytes();
                  this.bitField0_ |= 65536;
                  this.offerId_ = bytes;
                  break;
               case 160:
                  this.bitField0_ |= 131072;
                  this.preorderFulfillmentDisplayDate_ = input.readInt64();
                  break;
               case 170:
                  // Merge-on-repeat for licenseTerms, keyed on presence bit 262144.
                  if ((this.bitField0_ & 262144) != 0) {
                     licenseTermsBuilder = this.licenseTerms_.toBuilder();
                  }

                  this.licenseTerms_ = (LicenseTerms)input.readMessage(LicenseTerms.PARSER, extensionRegistry);
                  if (licenseTermsBuilder != null) {
                     licenseTermsBuilder.mergeFrom(this.licenseTerms_);
                     this.licenseTerms_ = licenseTermsBuilder.buildPartial();
                  }

                  this.bitField0_ |= 262144;
                  break;
               case 176:
                  this.bitField0_ |= 524288;
                  this.sale_ = input.readBool();
                  break;
               case 186:
                  // Merge-on-repeat for voucherTerms, keyed on presence bit 1048576.
                  if ((this.bitField0_ & 1048576) != 0) {
                     voucherTermsBuilder = this.voucherTerms_.toBuilder();
                  }

                  this.voucherTerms_ = (VoucherTerms)input.readMessage(VoucherTerms.PARSER, extensionRegistry);
                  if (voucherTermsBuilder != null) {
                     voucherTermsBuilder.mergeFrom(this.voucherTerms_);
                     this.voucherTerms_ = voucherTermsBuilder.buildPartial();
                  }

                  this.bitField0_ |= 1048576;
                  break;
               case 194:
                  // Local bit 8388608 marks that offerPayment already holds a private ArrayList
                  // during this parse.
                  if ((mutable_bitField0_ & 8388608) == 0) {
                     this.offerPayment_ = new ArrayList();
                     mutable_bitField0_ |= 8388608;
                  }

                  this.offerPayment_.add(input.readMessage(OfferPayment.PARSER, extensionRegistry));
                  break;
               case 200:
                  this.bitField0_ |= 2097152;
                  this.repeatLastPayment_ = input.readBool();
                  break;
               case 210:
                  bytes = input.readBytes();
                  this.bitField0_ |= 4194304;
                  this.buyButtonLabel_ = bytes;
                  break;
               case 216:
                  this.bitField0_ |= 8388608;
                  this.instantPurchaseEnabled_ = input.readBool();
                  break;
               // Tag 240 is field 30 (30 << 3). Fields 28 and 29 have no case, so if they appear
               // they fall to default and are kept as unknown fields.
               case 240:
                  this.bitField0_ |= 16777216;
                  this.saleEndTimestamp_ = input.readInt64();
                  break;
               // Tag 250 is field 31 length-delimited (31 << 3 | 2).
               case 250:
                  bytes = input.readBytes();
                  this.bitField0_ |= 33554432;
                  this.saleMessage_ = bytes;
                  break;
               default:
                  // parseUnknownField stores the field in unknownFields. It returns false only for
                  // an end-group tag, which stops the loop the same way tag 0 does.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled instance, so a caller such as
            // Builder.mergeFrom(CodedInputStream) can still use the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // A plain I/O failure is wrapped, so callers see one exception type that also carries
            // the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         }
      } catch (Throwable e) {
         if ((mutable_bitField0_ & 8) != 0) {
            this.convertedPrice_ = Collections.unmodifiableList(this.convertedPrice_);
         }

         if ((mutable_bitField0_ & 1024) != 0) {
            this.promotionLabel_ = this.promotionLabel_.getUnmodifiableView();
         }

         if ((mutable_bitField0_ & 8388608) != 0) {
            this.offerPayment_ = Collections.unmodifiableList(this.offerPayment_);
         }

         // Unknown fields must be set on both paths, because writeTo, equals and hashCode all read
         // them without a null check.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
         throw e;
      }

      // Wraps only the lists this parse created, leaving the shared empty defaults as they are.
      // After this point nothing adds to them.
      if ((mutable_bitField0_ & 8) != 0) {
         this.convertedPrice_ = Collections.unmodifiableList(this.convertedPrice_);
      }

      if ((mutable_bitField0_ & 1024) != 0) {
         this.promotionLabel_ = this.promotionLabel_.getUnmodifiableView();
      }

      if ((mutable_bitField0_ & 8388608) != 0) {
         this.offerPayment_ = Collections.unmodifiableList(this.offerPayment_);
      }

      this.unknownFields = unknownFields.build();
      this.makeExtensionsImmutable();
   }

   /**
    * Returns the schema descriptor held by the shared descriptor class. The same descriptor also
    * seeds hashCode.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_Offer_descriptor;
   }

   /**
    * Binds the reflective accessors for Offer and Builder the first time a descriptor-based call
    * such as setField needs them.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_Offer_fieldAccessorTable.ensureFieldAccessorsInitialized(Offer.class, Builder.class);
   }

   /**
    * Bit 1 is set when parsing sees tag 8, or by buildPartial when the builder's bit 1 is set.
    */
   public boolean hasMicros() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Returns 0 when the field is absent, so hasMicros is the only way to tell "unset" from an
    * explicit 0.
    */
   public long getMicros() {
      return this.micros_;
   }

   public boolean hasCurrencyCode() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * Decodes the stored bytes on every call until one decode turns out to be valid UTF-8; only
    * then is the String cached in place of the bytes. Invalid bytes decode with replacement
    * characters each time and are never cached, so getCurrencyCodeBytes still returns the original
    * bytes.
    */
   public String getCurrencyCode() {
      Object ref = this.currencyCode_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.currencyCode_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches the ByteString form. Calling the String and bytes getters in turn flips
    * the stored form back and forth, at the cost of one conversion per switch.
    */
   public ByteString getCurrencyCodeBytes() {
      Object ref = this.currencyCode_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.currencyCode_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 4, set by tag 26 or by buildPartial from the builder's bit 4, the last bit on which both
    * layouts agree.
    */
   public boolean hasFormattedAmount() {
      return (this.bitField0_ & 4) != 0;
   }

   public String getFormattedAmount() {
      Object ref = this.formattedAmount_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.formattedAmount_ = s;
         }

         return s;
      }
   }

   public ByteString getFormattedAmountBytes() {
      Object ref = this.formattedAmount_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.formattedAmount_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Returns the internal list itself. In a parsed or built message it is an unmodifiable wrapper
    * or the immutable empty list, so callers cannot change it.
    */
   public List<Offer> getConvertedPriceList() {
      return this.convertedPrice_;
   }

   /**
    * The same list object as getConvertedPriceList; no copy is made, since each Offer is also an
    * OfferOrBuilder.
    */
   public List<? extends OfferOrBuilder> getConvertedPriceOrBuilderList() {
      return this.convertedPrice_;
   }

   public int getConvertedPriceCount() {
      return this.convertedPrice_.size();
   }

   /**
    * Throws IndexOutOfBoundsException for an index outside 0 to getConvertedPriceCount() - 1.
    */
   public Offer getConvertedPrice(int index) {
      return (Offer)this.convertedPrice_.get(index);
   }

   public OfferOrBuilder getConvertedPriceOrBuilder(int index) {
      return (OfferOrBuilder)this.convertedPrice_.get(index);
   }

   /**
    * Bit 8 here. In Builder the same field uses bit 16, because Builder's bit 8 belongs to the
    * convertedPrice list.
    */
   public boolean hasCheckoutFlowRequired() {
      return (this.bitField0_ & 8) != 0;
   }

   public boolean getCheckoutFlowRequired() {
      return this.checkoutFlowRequired_;
   }

   /**
    * Bit 16 here; the builder keeps this field at bit 32.
    */
   public boolean hasFullPriceMicros() {
      return (this.bitField0_ & 16) != 0;
   }

   public long getFullPriceMicros() {
      return this.fullPriceMicros_;
   }

   /**
    * Bit 32 here, builder bit 64.
    */
   public boolean hasFormattedFullAmount() {
      return (this.bitField0_ & 32) != 0;
   }

   public String getFormattedFullAmount() {
      Object ref = this.formattedFullAmount_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.formattedFullAmount_ = s;
         }

         return s;
      }
   }

   public ByteString getFormattedFullAmountBytes() {
      Object ref = this.formattedFullAmount_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.formattedFullAmount_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 64 here, builder bit 128. When absent, getOfferType still returns 1.
    */
   public boolean hasOfferType() {
      return (this.bitField0_ & 64) != 0;
   }

   public int getOfferType() {
      return this.offerType_;
   }

   /**
    * Bit 128 here, builder bit 256.
    */
   public boolean hasRentalTerms() {
      return (this.bitField0_ & 128) != 0;
   }

   /**
    * Never returns null: an absent field yields the RentalTerms default instance, so use
    * hasRentalTerms to tell "absent" from "present but empty".
    */
   public RentalTerms getRentalTerms() {
      return this.rentalTerms_ == null ? RentalTerms.getDefaultInstance() : this.rentalTerms_;
   }

   public RentalTermsOrBuilder getRentalTermsOrBuilder() {
      return this.rentalTerms_ == null ? RentalTerms.getDefaultInstance() : this.rentalTerms_;
   }

   /**
    * Bit 256 here, builder bit 512.
    */
   public boolean hasOnSaleDate() {
      return (this.bitField0_ & 256) != 0;
   }

   public long getOnSaleDate() {
      return this.onSaleDate_;
   }

   /**
    * Returns the field itself. After parsing or building it is an unmodifiable view, or the shared
    * empty list.
    */
   public ProtocolStringList getPromotionLabelList() {
      return this.promotionLabel_;
   }

   public int getPromotionLabelCount() {
      return this.promotionLabel_.size();
   }

   /**
    * Decodes the label's stored bytes to a String when needed; the list keeps the decoded form for
    * later calls.
    */
   public String getPromotionLabel(int index) {
      return (String)this.promotionLabel_.get(index);
   }

   /**
    * Returns the label's byte form without changing the list's contents.
    */
   public ByteString getPromotionLabelBytes(int index) {
      return this.promotionLabel_.getByteString(index);
   }

   /**
    * Bit 512 here, builder bit 2048. From this field on the builder bits sit two places higher,
    * because promotionLabel's list bit 1024 also falls between them.
    */
   public boolean hasSubscriptionTerms() {
      return (this.bitField0_ & 512) != 0;
   }

   public SubscriptionTerms getSubscriptionTerms() {
      return this.subscriptionTerms_ == null ? SubscriptionTerms.getDefaultInstance() : this.subscriptionTerms_;
   }

   public SubscriptionTermsOrBuilder getSubscriptionTermsOrBuilder() {
      return this.subscriptionTerms_ == null ? SubscriptionTerms.getDefaultInstance() : this.subscriptionTerms_;
   }

   /**
    * Bit 1024 here, builder bit 4096.
    */
   public boolean hasFormattedName() {
      return (this.bitField0_ & 1024) != 0;
   }

   public String getFormattedName() {
      Object ref = this.formattedName_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.formattedName_ = s;
         }

         return s;
      }
   }

   public ByteString getFormattedNameBytes() {
      Object ref = this.formattedName_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.formattedName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 2048 here, builder bit 8192.
    */
   public boolean hasFormattedDescription() {
      return (this.bitField0_ & 2048) != 0;
   }

   public String getFormattedDescription() {
      Object ref = this.formattedDescription_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.formattedDescription_ = s;
         }

         return s;
      }
   }

   public ByteString getFormattedDescriptionBytes() {
      Object ref = this.formattedDescription_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.formattedDescription_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 4096 here, builder bit 16384.
    */
   public boolean hasPreorder() {
      return (this.bitField0_ & 4096) != 0;
   }

   public boolean getPreorder() {
      return this.preorder_;
   }

   /**
    * Bit 8192 here, builder bit 32768.
    */
   public boolean hasOnSaleDateDisplayTimeZoneOffsetMillis() {
      return (this.bitField0_ & 8192) != 0;
   }

   public int getOnSaleDateDisplayTimeZoneOffsetMillis() {
      return this.onSaleDateDisplayTimeZoneOffsetMillis_;
   }

   /**
    * Bit 16384 here, builder bit 65536. Like offerType, any int32 may be stored, but its default
    * is 0.
    */
   public boolean hasLicensedOfferType() {
      return (this.bitField0_ & 16384) != 0;
   }

   public int getLicensedOfferType() {
      return this.licensedOfferType_;
   }

   /**
    * Bit 32768 here, builder bit 131072.
    */
   public boolean hasSubscriptionContentTerms() {
      return (this.bitField0_ & 32768) != 0;
   }

   /**
    * Returns the SubscriptionContentTerms default instance when absent, never null.
    */
   public SubscriptionContentTerms getSubscriptionContentTerms() {
      return this.subscriptionContentTerms_ == null ? SubscriptionContentTerms.getDefaultInstance() : this.subscriptionContentTerms_;
   }

   public SubscriptionContentTermsOrBuilder getSubscriptionContentTermsOrBuilder() {
      return this.subscriptionContentTerms_ == null ? SubscriptionContentTerms.getDefaultInstance() : this.subscriptionContentTerms_;
   }

   /**
    * Bit 65536 here, builder bit 262144.
    */
   public boolean hasOfferId() {
      return (this.bitField0_ & 65536) != 0;
   }

   public String getOfferId() {
      Object ref = this.offerId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.offerId_ = s;
         }

         return s;
      }
   }

   public ByteString getOfferIdBytes() {
      Object ref = this.offerId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.offerId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 131072 here, builder bit 524288.
    */
   public boolean hasPreorderFulfillmentDisplayDate() {
      return (this.bitField0_ & 131072) != 0;
   }

   public long getPreorderFulfillmentDisplayDate() {
      return this.preorderFulfillmentDisplayDate_;
   }

   /**
    * Bit 262144 here, builder bit 1048576.
    */
   public boolean hasLicenseTerms() {
      return (this.bitField0_ & 262144) != 0;
   }

   public LicenseTerms getLicenseTerms() {
      return this.licenseTerms_ == null ? LicenseTerms.getDefaultInstance() : this.licenseTerms_;
   }

   public LicenseTermsOrBuilder getLicenseTermsOrBuilder() {
      return this.licenseTerms_ == null ? LicenseTerms.getDefaultInstance() : this.licenseTerms_;
   }

   /**
    * Bit 524288 here, builder bit 2097152.
    */
   public boolean hasSale() {
      return (this.bitField0_ & 524288) != 0;
   }

   public boolean getSale() {
      return this.sale_;
   }

   /**
    * Bit 1048576 here, builder bit 4194304.
    */
   public boolean hasVoucherTerms() {
      return (this.bitField0_ & 1048576) != 0;
   }

   public VoucherTerms getVoucherTerms() {
      return this.voucherTerms_ == null ? VoucherTerms.getDefaultInstance() : this.voucherTerms_;
   }

   public VoucherTermsOrBuilder getVoucherTermsOrBuilder() {
      return this.voucherTerms_ == null ? VoucherTerms.getDefaultInstance() : this.voucherTerms_;
   }

   /**
    * Returns the frozen internal list; an empty result means no tag 194 was read and none was
    * added in the builder.
    */
   public List<OfferPayment> getOfferPaymentList() {
      return this.offerPayment_;
   }

   public List<? extends OfferPaymentOrBuilder> getOfferPaymentOrBuilderList() {
      return this.offerPayment_;
   }

   public int getOfferPaymentCount() {
      return this.offerPayment_.size();
   }

   public OfferPayment getOfferPayment(int index) {
      return (OfferPayment)this.offerPayment_.get(index);
   }

   public OfferPaymentOrBuilder getOfferPaymentOrBuilder(int index) {
      return (OfferPaymentOrBuilder)this.offerPayment_.get(index);
   }

   /**
    * Bit 2097152 here, builder bit 16777216. From this field on the builder bits sit three places
    * higher, because offerPayment's list bit 8388608 comes before them.
    */
   public boolean hasRepeatLastPayment() {
      return (this.bitField0_ & 2097152) != 0;
   }

   public boolean getRepeatLastPayment() {
      return this.repeatLastPayment_;
   }

   /**
    * Bit 4194304 here, builder bit 33554432.
    */
   public boolean hasBuyButtonLabel() {
      return (this.bitField0_ & 4194304) != 0;
   }

   public String getBuyButtonLabel() {
      Object ref = this.buyButtonLabel_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.buyButtonLabel_ = s;
         }

         return s;
      }
   }

   public ByteString getBuyButtonLabelBytes() {
      Object ref = this.buyButtonLabel_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.buyButtonLabel_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Bit 8388608 here, builder bit 67108864. The message's bit 8388608 is this flag, but the
    * builder's bit 8388608 is the offerPayment list, so the two layouts must never be mixed.
    */
   public boolean hasInstantPurchaseEnabled() {
      return (this.bitField0_ & 8388608) != 0;
   }

   public boolean getInstantPurchaseEnabled() {
      return this.instantPurchaseEnabled_;
   }

   /**
    * Bit 16777216 here, builder bit 134217728.
    */
   public boolean hasSaleEndTimestamp() {
      return (this.bitField0_ & 16777216) != 0;
   }

   public long getSaleEndTimestamp() {
      return this.saleEndTimestamp_;
   }

   /**
    * Bit 33554432 here, builder bit 268435456, the highest bit either layout uses.
    */
   public boolean hasSaleMessage() {
      return (this.bitField0_ & 33554432) != 0;
   }

   public String getSaleMessage() {
      Object ref = this.saleMessage_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.saleMessage_ = s;
         }

         return s;
      }
   }

   public ByteString getSaleMessageBytes() {
      Object ref = this.saleMessage_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.saleMessage_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Offer has no required fields, so the first call stores 1 and returns true, and every later
    * call takes the first branch.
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
    * Writes fields in field-number order, each singular field only when its presence bit is set,
    * and each list entry as its own tagged record; unknown fields go last. getSerializedSize must
    * agree byte for byte with this sequence, because a parent writing this Offer as a nested
    * message writes that size as the length prefix.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt64(1, this.micros_);
      }

      if ((this.bitField0_ & 2) != 0) {
         // writeString accepts either stored form, so a field that was never read as a String is
         // written from its original bytes without a decode.
         GeneratedMessageV3.writeString(output, 2, this.currencyCode_);
      }

      if ((this.bitField0_ & 4) != 0) {
         GeneratedMessageV3.writeString(output, 3, this.formattedAmount_);
      }

      int i;
      // List entries carry no presence bit: an empty list writes nothing, and each entry gets its
      // own field-4 tag and length prefix.
      for(i = 0; i < this.convertedPrice_.size(); ++i) {
         output.writeMessage(4, this.convertedPrice_.get(i));
      }

      if ((this.bitField0_ & 8) != 0) {
         output.writeBool(5, this.checkoutFlowRequired_);
      }

      if ((this.bitField0_ & 16) != 0) {
         output.writeInt64(6, this.fullPriceMicros_);
      }

      if ((this.bitField0_ & 32) != 0) {
         GeneratedMessageV3.writeString(output, 7, this.formattedFullAmount_);
      }

      // Written only when bit 64 is set. A builder that never set offerType copies the value 1
      // into the message, but writeTo leaves it out.
      if ((this.bitField0_ & 64) != 0) {
         output.writeInt32(8, this.offerType_);
      }

      if ((this.bitField0_ & 128) != 0) {
         // Uses the getter, which substitutes the default instance if the stored field is null.
         output.writeMessage(9, this.getRentalTerms());
      }

      if ((this.bitField0_ & 256) != 0) {
         output.writeInt64(10, this.onSaleDate_);
      }

      // getRaw hands over the label in its stored form, so labels that were never read are written
      // straight from their bytes.
      for(i = 0; i < this.promotionLabel_.size(); ++i) {
         GeneratedMessageV3.writeString(output, 11, this.promotionLabel_.getRaw(i));
      }

      if ((this.bitField0_ & 512) != 0) {
         output.writeMessage(12, this.getSubscriptionTerms());
      }

      if ((this.bitField0_ & 1024) != 0) {
         GeneratedMessageV3.writeString(output, 13, this.formattedName_);
      }

      if ((this.bitField0_ & 2048) != 0) {
         GeneratedMessageV3.writeString(output, 14, this.formattedDescription_);
      }

      if ((this.bitField0_ & 4096) != 0) {
         output.writeBool(15, this.preorder_);
      }

      if ((this.bitField0_ & 8192) != 0) {
         output.writeInt32(16, this.onSaleDateDisplayTimeZoneOffsetMillis_);
      }

      if ((this.bitField0_ & 16384) != 0) {
         output.writeInt32(17, this.licensedOfferType_);
      }

      if ((this.bitField0_ & 32768) != 0) {
         output.writeMessage(18, this.getSubscriptionContentTerms());
      }

      if ((this.bitField0_ & 65536) != 0) {
         GeneratedMessageV3.writeString(output, 19, this.offerId_);
      }

      if ((this.bitField0_ & 131072) != 0) {
         output.writeInt64(20, this.preorderFulfillmentDisplayDate_);
      }

      if ((this.bitField0_ & 262144) != 0) {
         output.writeMessage(21, this.getLicenseTerms());
      }

      if ((this.bitField0_ & 524288) != 0) {
         output.writeBool(22, this.sale_);
      }

      if ((this.bitField0_ & 1048576) != 0) {
         output.writeMessage(23, this.getVoucherTerms());
      }

      for(i = 0; i < this.offerPayment_.size(); ++i) {
         output.writeMessage(24, this.offerPayment_.get(i));
      }

      if ((this.bitField0_ & 2097152) != 0) {
         output.writeBool(25, this.repeatLastPayment_);
      }

      if ((this.bitField0_ & 4194304) != 0) {
         GeneratedMessageV3.writeString(output, 26, this.buyButtonLabel_);
      }

      if ((this.bitField0_ & 8388608) != 0) {
         output.writeBool(27, this.instantPurchaseEnabled_);
      }

      if ((this.bitField0_ & 16777216) != 0) {
         output.writeInt64(30, this.saleEndTimestamp_);
      }

      if ((this.bitField0_ & 33554432) != 0) {
         GeneratedMessageV3.writeString(output, 31, this.saleMessage_);
      }

      // Unknown fields are appended after all known ones, whatever their field numbers, so the
      // order of a re-serialized message can differ from the input.
      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize is -1 until the first call. Because the message does not change, the first
    * result is cached and returned from then on.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            // Tag byte plus varint: micros 1 costs 1 + 1 = 2 bytes, while a negative value such as
            // -1 costs 1 + 10 = 11.
            size += CodedOutputStream.computeInt64Size(1, this.micros_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.currencyCode_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.formattedAmount_);
         }

         int i;
         for(i = 0; i < this.convertedPrice_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, this.convertedPrice_.get(i));
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeBoolSize(5, this.checkoutFlowRequired_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeInt64Size(6, this.fullPriceMicros_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += GeneratedMessageV3.computeStringSize(7, this.formattedFullAmount_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.offerType_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputStream.computeMessageSize(9, this.getRentalTerms());
         }

         if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputStream.computeInt64Size(10, this.onSaleDate_);
         }

         // promotionLabel is sized in two parts: the label bodies with their length prefixes, then
         // the tags.
         int dataSize = 0;

         for(i = 0; i < this.promotionLabel_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.promotionLabel_.getRaw(i));
         }

         size = size + dataSize;
         // Adds one tag byte per label, because tag 90 (11 << 3 | 2) fits in a single varint byte.
         // Two labels "a" and "bc" give dataSize (1 + 1) + (1 + 2) = 5, plus 2 tag bytes, so 7 in
         // all.
         size = size + 1 * this.getPromotionLabelList().size();
         if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputStream.computeMessageSize(12, this.getSubscriptionTerms());
         }

         if ((this.bitField0_ & 1024) != 0) {
            size += GeneratedMessageV3.computeStringSize(13, this.formattedName_);
         }

         if ((this.bitField0_ & 2048) != 0) {
            size += GeneratedMessageV3.computeStringSize(14, this.formattedDescription_);
         }

         if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputStream.computeBoolSize(15, this.preorder_);
         }

         if ((this.bitField0_ & 8192) != 0) {
            // Field 16's tag takes two bytes, so a value of 0 costs 3 bytes here, compared with 2
            // bytes for field 15 just above.
            size += CodedOutputStream.computeInt32Size(16, this.onSaleDateDisplayTimeZoneOffsetMillis_);
         }

         if ((this.bitField0_ & 16384) != 0) {
            size += CodedOutputStream.computeInt32Size(17, this.licensedOfferType_);
         }

         if ((this.bitField0_ & 32768) != 0) {
            size += CodedOutputStream.computeMessageSize(18, this.getSubscriptionContentTerms());
         }

         if ((this.bitField0_ & 65536) != 0) {
            size += GeneratedMessageV3.computeStringSize(19, this.offerId_);
         }

         if ((this.bitField0_ & 131072) != 0) {
            size += CodedOutputStream.computeInt64Size(20, this.preorderFulfillmentDisplayDate_);
         }

         if ((this.bitField0_ & 262144) != 0) {
            size += CodedOutputStream.computeMessageSize(21, this.getLicenseTerms());
         }

         if ((this.bitField0_ & 524288) != 0) {
            size += CodedOutputStream.computeBoolSize(22, this.sale_);
         }

         if ((this.bitField0_ & 1048576) != 0) {
            size += CodedOutputStream.computeMessageSize(23, this.getVoucherTerms());
         }

         for(i = 0; i < this.offerPayment_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(24, this.offerPayment_.get(i));
         }

         if ((this.bitField0_ & 2097152) != 0) {
            size += CodedOutputStream.computeBoolSize(25, this.repeatLastPayment_);
         }

         if ((this.bitField0_ & 4194304) != 0) {
            size += GeneratedMessageV3.computeStringSize(26, this.buyButtonLabel_);
         }

         if ((this.bitField0_ & 8388608) != 0) {
            size += CodedOutputStream.computeBoolSize(27, this.instantPurchaseEnabled_);
         }

         if ((this.bitField0_ & 16777216) != 0) {
            // Field 30's tag, 240, also takes two bytes.
            size += CodedOutputStream.computeInt64Size(30, this.saleEndTimestamp_);
         }

         if ((this.bitField0_ & 33554432) != 0) {
            size += GeneratedMessageV3.computeStringSize(31, this.saleMessage_);
         }

         // The unknown fields' size is added last, matching where writeTo writes them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two Offers are equal when each singular field has the same presence and, where present, the
    * same value; lists compare element by element in order; and the unknown fields must match too.
    * A non-Offer argument is handed to the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof Offer)) {
         return super.equals(obj);
      } else {
         Offer other = (Offer)obj;
         if (this.hasMicros() != other.hasMicros()) {
            return false;
         } else {
            if (this.hasMicros() && this.getMicros() != other.getMicros()) {
               return false;
            }

            if (this.hasCurrencyCode() != other.hasCurrencyCode()) {
               return false;
            } else {
               // Compares decoded Strings, so a field stored as bytes in one message and as a
               // String in the other still compares equal.
               if (this.hasCurrencyCode() && !this.getCurrencyCode().equals(other.getCurrencyCode())) {
                  return false;
               }

               if (this.hasFormattedAmount() != other.hasFormattedAmount()) {
                  return false;
               } else {
                  if (this.hasFormattedAmount() && !this.getFormattedAmount().equals(other.getFormattedAmount())) {
                     return false;
                  }

                  // List comparison follows List.equals: the same size and pairwise equal elements
                  // in the same order, so [A, B] does not equal [B, A].
                  if (!this.getConvertedPriceList().equals(other.getConvertedPriceList())) {
                     return false;
                  } else if (this.hasCheckoutFlowRequired() != other.hasCheckoutFlowRequired()) {
                     return false;
                  } else {
                     if (this.hasCheckoutFlowRequired() && this.getCheckoutFlowRequired() != other.getCheckoutFlowRequired()) {
                        return false;
                     }

                     if (this.hasFullPriceMicros() != other.hasFullPriceMicros()) {
                        return false;
                     } else {
                        if (this.hasFullPriceMicros() && this.getFullPriceMicros() != other.getFullPriceMicros()) {
                           return false;
                        }

                        if (this.hasFormattedFullAmount() != other.hasFormattedFullAmount()) {
                           return false;
                        } else {
                           if (this.hasFormattedFullAmount() && !this.getFormattedFullAmount().equals(other.getFormattedFullAmount())) {
                              return false;
                           }

                           if (this.hasOfferType() != other.hasOfferType()) {
                              return false;
                           } else {
                              if (this.hasOfferType() && this.getOfferType() != other.getOfferType()) {
                                 return false;
                              }

                              if (this.hasRentalTerms() != other.hasRentalTerms()) {
                                 return false;
                              } else {
                                 // Nested messages compare with their own equals, which recurses
                                 // through their fields.
                                 if (this.hasRentalTerms() && !this.getRentalTerms().equals(other.getRentalTerms())) {
                                    return false;
                                 }

                                 if (this.hasOnSaleDate() != other.hasOnSaleDate()) {
                                    return false;
                                 } else {
                                    if (this.hasOnSaleDate() && this.getOnSaleDate() != other.getOnSaleDate()) {
                                       return false;
                                    }

                                    if (!this.getPromotionLabelList().equals(other.getPromotionLabelList())) {
                                       return false;
                                    } else if (this.hasSubscriptionTerms() != other.hasSubscriptionTerms()) {
                                       return false;
                                    } else {
                                       if (this.hasSubscriptionTerms() && !this.getSubscriptionTerms().equals(other.getSubscriptionTerms())) {
                                          return false;
                                       }

                                       if (this.hasFormattedName() != other.hasFormattedName()) {
                                          return false;
                                       } else {
                                          if (this.hasFormattedName() && !this.getFormattedName().equals(other.getFormattedName())) {
                                             return false;
                                          }

                                          if (this.hasFormattedDescription() != other.hasFormattedDescription()) {
                                             return false;
                                          } else {
                                             if (this.hasFormattedDescription() && !this.getFormattedDescription().equals(other.getFormattedDescription())) {
                                                return false;
                                             }

                                             if (this.hasPreorder() != other.hasPreorder()) {
                                                return false;
                                             } else {
                                                if (this.hasPreorder() && this.getPreorder() != other.getPreorder()) {
                                                   return false;
                                                }

                                                if (this.hasOnSaleDateDisplayTimeZoneOffsetMillis() != other.hasOnSaleDateDisplayTimeZoneOffsetMillis()) {
                                                   return false;
                                                } else {
                                                   if (this.hasOnSaleDateDisplayTimeZoneOffsetMillis() && this.getOnSaleDateDisplayTimeZoneOffsetMillis() != other.getOnSaleDateDisplayTimeZoneOffsetMillis()) {
                                                      return false;
                                                   }

                                                   if (this.hasLicensedOfferType() != other.hasLicensedOfferType()) {
                                                      return false;
                                                   } else {
                                                      if (this.hasLicensedOfferType() && this.getLicensedOfferType() != other.getLicensedOfferType()) {
                                                         return false;
                                                      }

                                                      if (this.hasSubscriptionContentTerms() != other.hasSubscriptionContentTerms()) {
                                                         return false;
                                                      } else {
                                                         if (this.hasSubscriptionContentTerms() && !this.getSubscriptionContentTerms().equals(other.getSubscriptionContentTerms())) {
                                                            return false;
                                                         }

                                                         if (this.hasOfferId() != other.hasOfferId()) {
                                                            return false;
                                                         } else {
                                                            if (this.hasOfferId() && !this.getOfferId().equals(other.getOfferId())) {
                                                               return false;
                                                            }

                                                            if (this.hasPreorderFulfillmentDisplayDate() != other.hasPreorderFulfillmentDisplayDate()) {
                                                               return false;
                                                            } else {
                                                               if (this.hasPreorderFulfillmentDisplayDate() && this.getPreorderFulfillmentDisplayDate() != other.getPreorderFulfillmentDisplayDate()) {
                                                                  return false;
                                                               }

                                                               if (this.hasLicenseTerms() != other.hasLicenseTerms()) {
                                                                  return false;
                                                               } else {
                                                                  if (this.hasLicenseTerms() && !this.getLicenseTerms().equals(other.getLicenseTerms())) {
                                                                     return false;
                                                                  }

                                                                  if (this.hasSale() != other.hasSale()) {
                                                                     return false;
                                                                  } else {
                                                                     if (this.hasSale() && this.getSale() != other.getSale()) {
                                                                        return false;
                                                                     }

                                                                     if (this.hasVoucherTerms() != other.hasVoucherTerms()) {
                                                                        return false;
                                                                     } else {
                                                                        if (this.hasVoucherTerms() && !this.getVoucherTerms().equals(other.getVoucherTerms())) {
                                                                           return false;
                                                                        }

                                                                        if (!this.getOfferPaymentList().equals(other.getOfferPaymentList())) {
                                                                           return false;
                                                                        } else if (this.hasRepeatLastPayment() != other.hasRepeatLastPayment()) {
                                                                           return false;
                                                                        } else {
                                                                           if (this.hasRepeatLastPayment() && this.getRepeatLastPayment() != other.getRepeatLastPayment()) {
                                                                              return false;
                                                                           }

                                                                           if (this.hasBuyButtonLabel() != other.hasBuyButtonLabel()) {
                                                                              return false;
                                                                           } else {
                                                                              if (this.hasBuyButtonLabel() && !this.getBuyButtonLabel().equals(other.getBuyButtonLabel())) {
                                                                                 return false;
                                                                              }

                                                                              if (this.hasInstantPurchaseEnabled() != other.hasInstantPurchaseEnabled()) {
                                                                                 return false;
                                                                              } else {
                                                                                 if (this.hasInstantPurchaseEnabled() && this.getInstantPurchaseEnabled() != other.getInstantPurchaseEnabled()) {
                                                                                    return false;
                                                                                 }

                                                                                 if (this.hasSaleEndTimestamp() != other.hasSaleEndTimestamp()) {
                                                                                    return false;
                                                                                 } else {
                                                                                    if (this.hasSaleEndTimestamp() && this.getSaleEndTimestamp() != other.getSaleEndTimestamp()) {
                                                                                       return false;
                                                                                    }

                                                                                    if (this.hasSaleMessage() != other.hasSaleMessage()) {
                                                                                       return false;
                                                                                    } else {
                                                                                       if (this.hasSaleMessage() && !this.getSaleMessage().equals(other.getSaleMessage())) {
                                                                                          return false;
                                                                                       }

                                                                                       // Reached only when every known field has matched.
                                                                                       return this.unknownFields.equals(other.unknownFields);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * memoizedHashCode is 0 until computed. A hash that happens to come out as 0 is therefore
    * recomputed on each call, but the result is the same every time.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         // Starts at 41 and mixes in the descriptor's hash, so messages of other types with the
         // same field values tend to hash differently.
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasMicros()) {
            // For each present field, first 37 * hash + field number, then 53 * hash + value hash.
            // Including the field number keeps the same value in different fields from hashing
            // alike.
            hash = 37 * hash + 1;
            // Internal.hashLong folds the 64 bits into an int by XOR-ing the high and low halves.
            hash = 53 * hash + Internal.hashLong(this.getMicros());
         }

         if (this.hasCurrencyCode()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getCurrencyCode().hashCode();
         }

         if (this.hasFormattedAmount()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getFormattedAmount().hashCode();
         }

         // Lists are mixed in only when non-empty, matching equals, where two empty lists are
         // always equal.
         if (this.getConvertedPriceCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getConvertedPriceList().hashCode();
         }

         if (this.hasCheckoutFlowRequired()) {
            hash = 37 * hash + 5;
            // Internal.hashBoolean maps true to 1231 and false to 1237, as Boolean.hashCode does.
            hash = 53 * hash + Internal.hashBoolean(this.getCheckoutFlowRequired());
         }

         if (this.hasFullPriceMicros()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + Internal.hashLong(this.getFullPriceMicros());
         }

         if (this.hasFormattedFullAmount()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getFormattedFullAmount().hashCode();
         }

         if (this.hasOfferType()) {
            hash = 37 * hash + 8;
            // An int field's value is its own hash.
            hash = 53 * hash + this.getOfferType();
         }

         if (this.hasRentalTerms()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getRentalTerms().hashCode();
         }

         if (this.hasOnSaleDate()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + Internal.hashLong(this.getOnSaleDate());
         }

         if (this.getPromotionLabelCount() > 0) {
            hash = 37 * hash + 11;
            hash = 53 * hash + this.getPromotionLabelList().hashCode();
         }

         if (this.hasSubscriptionTerms()) {
            hash = 37 * hash + 12;
            hash = 53 * hash + this.getSubscriptionTerms().hashCode();
         }

         if (this.hasFormattedName()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + this.getFormattedName().hashCode();
         }

         if (this.hasFormattedDescription()) {
            hash = 37 * hash + 14;
            hash = 53 * hash + this.getFormattedDescription().hashCode();
         }

         if (this.hasPreorder()) {
            hash = 37 * hash + 15;
            hash = 53 * hash + Internal.hashBoolean(this.getPreorder());
         }

         if (this.hasOnSaleDateDisplayTimeZoneOffsetMillis()) {
            hash = 37 * hash + 16;
            hash = 53 * hash + this.getOnSaleDateDisplayTimeZoneOffsetMillis();
         }

         if (this.hasLicensedOfferType()) {
            hash = 37 * hash + 17;
            hash = 53 * hash + this.getLicensedOfferType();
         }

         if (this.hasSubscriptionContentTerms()) {
            hash = 37 * hash + 18;
            hash = 53 * hash + this.getSubscriptionContentTerms().hashCode();
         }

         if (this.hasOfferId()) {
            hash = 37 * hash + 19;
            hash = 53 * hash + this.getOfferId().hashCode();
         }

         if (this.hasPreorderFulfillmentDisplayDate()) {
            hash = 37 * hash + 20;
            hash = 53 * hash + Internal.hashLong(this.getPreorderFulfillmentDisplayDate());
         }

         if (this.hasLicenseTerms()) {
            hash = 37 * hash + 21;
            hash = 53 * hash + this.getLicenseTerms().hashCode();
         }

         if (this.hasSale()) {
            hash = 37 * hash + 22;
            hash = 53 * hash + Internal.hashBoolean(this.getSale());
         }

         if (this.hasVoucherTerms()) {
            hash = 37 * hash + 23;
            hash = 53 * hash + this.getVoucherTerms().hashCode();
         }

         if (this.getOfferPaymentCount() > 0) {
            hash = 37 * hash + 24;
            hash = 53 * hash + this.getOfferPaymentList().hashCode();
         }

         if (this.hasRepeatLastPayment()) {
            hash = 37 * hash + 25;
            hash = 53 * hash + Internal.hashBoolean(this.getRepeatLastPayment());
         }

         if (this.hasBuyButtonLabel()) {
            hash = 37 * hash + 26;
            hash = 53 * hash + this.getBuyButtonLabel().hashCode();
         }

         if (this.hasInstantPurchaseEnabled()) {
            hash = 37 * hash + 27;
            hash = 53 * hash + Internal.hashBoolean(this.getInstantPurchaseEnabled());
         }

         if (this.hasSaleEndTimestamp()) {
            hash = 37 * hash + 30;
            hash = 53 * hash + Internal.hashLong(this.getSaleEndTimestamp());
         }

         if (this.hasSaleMessage()) {
            hash = 37 * hash + 31;
            hash = 53 * hash + this.getSaleMessage().hashCode();
         }

         // Unknown fields are mixed in with factor 29, so two Offers that differ only in unknown
         // fields usually hash differently, in line with equals.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The byte-based parseFrom variants delegate to PARSER and throw InvalidProtocolBufferException
    * on malformed input.
    */
   public static Offer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data);
   }

   public static Offer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Offer parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data);
   }

   public static Offer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data, extensionRegistry);
   }

   public static Offer parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data);
   }

   public static Offer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Offer)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException, which lets a plain I/O failure surface as
    * IOException instead of the protobuf exception.
    */
   public static Offer parseFrom(InputStream input) throws IOException {
      return (Offer)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Offer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Offer)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then exactly that many bytes, so several Offers can follow one
    * another in one stream. Returns null if the stream ends before a prefix.
    */
   public static Offer parseDelimitedFrom(InputStream input) throws IOException {
      return (Offer)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static Offer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Offer)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static Offer parseFrom(CodedInputStream input) throws IOException {
      return (Offer)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static Offer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Offer)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Returns a blank builder, because toBuilder on the default instance skips the merge.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Merges the prototype into a blank builder, so its lists are adopted by reference and only
    * copied on the builder's first write.
    */
   public static Builder newBuilder(Offer prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance gets a blank Builder directly, since merging it would copy nothing; any
    * other instance is copied in through mergeFrom.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Makes a builder nested under a parent builder. Its onChanged calls notify that parent, which
    * is how a child builder's edits reach the outer message.
    */
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static Offer getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<Offer> parser() {
      return PARSER;
   }

   public Parser<Offer> getParserForType() {
      return PARSER;
   }

   public Offer getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of Offer. Nested messages and lists can switch on demand to a field
    * builder; after that the plain field is null and all access goes through the field builder.
    * Changes call onChanged, so a parent builder learns of them.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements OfferOrBuilder {
      /**
       * Wider than the message's layout: bits 8, 1024 and 8388608 mean that convertedPrice,
       * promotionLabel or offerPayment holds a list this builder may change, and the presence bits
       * after them move up. For example checkoutFlowRequired is 16 here and 8 in Offer, and sale
       * is 2097152 here and 524288 in Offer.
       */
      private int bitField0_;
      private long micros_;
      /**
       * Holds a String from a setter or a ByteString taken from a message; the getters convert
       * lazily, as in Offer.
       */
      private Object currencyCode_;
      private Object formattedAmount_;
      /**
       * null while convertedPriceBuilder_ is in use; otherwise a list whose ownership is shown by
       * bit 8.
       */
      private List<Offer> convertedPrice_;
      /**
       * null until first needed. Once created it is never dropped, except by mergeFrom when it is
       * empty and a list is taken over from another Offer.
       */
      private RepeatedFieldBuilderV3<Offer, Builder, OfferOrBuilder> convertedPriceBuilder_;
      private boolean checkoutFlowRequired_;
      private long fullPriceMicros_;
      private Object formattedFullAmount_;
      private int offerType_;
      private RentalTerms rentalTerms_;
      /**
       * Same handover rule as the list builder: once it exists, rentalTerms_ is null and the field
       * builder holds the current value.
       */
      private SingleFieldBuilderV3<RentalTerms, com.jalririx.gplayapi.proto.RentalTerms.Builder, RentalTermsOrBuilder> rentalTermsBuilder_;
      private long onSaleDate_;
      /**
       * Shares the list with a message or with the shared EMPTY until bit 1024 is set by
       * ensurePromotionLabelIsMutable.
       */
      private LazyStringList promotionLabel_;
      private SubscriptionTerms subscriptionTerms_;
      private SingleFieldBuilderV3<SubscriptionTerms, com.jalririx.gplayapi.proto.SubscriptionTerms.Builder, SubscriptionTermsOrBuilder> subscriptionTermsBuilder_;
      private Object formattedName_;
      private Object formattedDescription_;
      private boolean preorder_;
      private int onSaleDateDisplayTimeZoneOffsetMillis_;
      private int licensedOfferType_;
      private SubscriptionContentTerms subscriptionContentTerms_;
      private SingleFieldBuilderV3<SubscriptionContentTerms, com.jalririx.gplayapi.proto.SubscriptionContentTerms.Builder, SubscriptionContentTermsOrBuilder> subscriptionContentTermsBuilder_;
      private Object offerId_;
      private long preorderFulfillmentDisplayDate_;
      private LicenseTerms licenseTerms_;
      private SingleFieldBuilderV3<LicenseTerms, com.jalririx.gplayapi.proto.LicenseTerms.Builder, LicenseTermsOrBuilder> licenseTermsBuilder_;
      private boolean sale_;
      private VoucherTerms voucherTerms_;
      private SingleFieldBuilderV3<VoucherTerms, com.jalririx.gplayapi.proto.VoucherTerms.Builder, VoucherTermsOrBuilder> voucherTermsBuilder_;
      private List<OfferPayment> offerPayment_;
      private RepeatedFieldBuilderV3<OfferPayment, com.jalririx.gplayapi.proto.OfferPayment.Builder, OfferPaymentOrBuilder> offerPaymentBuilder_;
      private boolean repeatLastPayment_;
      private Object buyButtonLabel_;
      private boolean instantPurchaseEnabled_;
      private long saleEndTimestamp_;
      private Object saleMessage_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_Offer_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_Offer_fieldAccessorTable.ensureFieldAccessorsInitialized(Offer.class, Builder.class);
      }

      /**
       * Uses the same defaults as the message's no-arg constructor, offerType 1 included, so a
       * builder that sets nothing builds an Offer equal to the default instance.
       */
      private Builder() {
         this.currencyCode_ = "";
         this.formattedAmount_ = "";
         this.convertedPrice_ = Collections.emptyList();
         this.formattedFullAmount_ = "";
         this.offerType_ = 1;
         this.promotionLabel_ = LazyStringArrayList.EMPTY;
         this.formattedName_ = "";
         this.formattedDescription_ = "";
         this.offerId_ = "";
         this.offerPayment_ = Collections.emptyList();
         this.buyButtonLabel_ = "";
         this.saleMessage_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults as the no-arg builder; super(parent) links this builder to its parent for
       * change notices.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.currencyCode_ = "";
         this.formattedAmount_ = "";
         this.convertedPrice_ = Collections.emptyList();
         this.formattedFullAmount_ = "";
         this.offerType_ = 1;
         this.promotionLabel_ = LazyStringArrayList.EMPTY;
         this.formattedName_ = "";
         this.formattedDescription_ = "";
         this.offerId_ = "";
         this.offerPayment_ = Collections.emptyList();
         this.buyButtonLabel_ = "";
         this.saleMessage_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the runtime flag alwaysUseFieldBuilders is on, creates every nested and repeated
       * field builder at once, rather than waiting for the first call that needs one.
       */
      private void maybeForceBuilderInitialization() {
         if (Offer.alwaysUseFieldBuilders) {
            this.getConvertedPriceFieldBuilder();
            this.getRentalTermsFieldBuilder();
            this.getSubscriptionTermsFieldBuilder();
            this.getSubscriptionContentTermsFieldBuilder();
            this.getLicenseTermsFieldBuilder();
            this.getVoucherTermsFieldBuilder();
            this.getOfferPaymentFieldBuilder();
         }

      }

      /**
       * Resets each field to its default and clears its bit. A field builder that already exists
       * is cleared in place rather than dropped, so it stays the holder of that field.
       */
      public Builder clear() {
         super.clear();
         this.micros_ = 0L;
         // -2 is ~1 in two's complement, so this clears only bit 1; each later mask is likewise
         // ~bit, for example -257 == ~256.
         this.bitField0_ &= -2;
         this.currencyCode_ = "";
         this.bitField0_ &= -3;
         this.formattedAmount_ = "";
         this.bitField0_ &= -5;
         // With no list builder the list goes back to the shared empty list, and bit 8 is cleared
         // so the next add makes a fresh ArrayList.
         if (this.convertedPriceBuilder_ == null) {
            this.convertedPrice_ = Collections.emptyList();
            this.bitField0_ &= -9;
         } else {
            this.convertedPriceBuilder_.clear();
         }

         this.checkoutFlowRequired_ = false;
         this.bitField0_ &= -17;
         this.fullPriceMicros_ = 0L;
         this.bitField0_ &= -33;
         this.formattedFullAmount_ = "";
         this.bitField0_ &= -65;
         this.offerType_ = 1;
         this.bitField0_ &= -129;
         if (this.rentalTermsBuilder_ == null) {
            this.rentalTerms_ = null;
         } else {
            this.rentalTermsBuilder_.clear();
         }

         this.bitField0_ &= -257;
         this.onSaleDate_ = 0L;
         this.bitField0_ &= -513;
         // Going back to the shared EMPTY list and clearing bit 1024 means the next add makes a
         // fresh list instead of writing to the shared one.
         this.promotionLabel_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -1025;
         if (this.subscriptionTermsBuilder_ == null) {
            this.subscriptionTerms_ = null;
         } else {
            this.subscriptionTermsBuilder_.clear();
         }

         this.bitField0_ &= -2049;
         this.formattedName_ = "";
         this.bitField0_ &= -4097;
         this.formattedDescription_ = "";
         this.bitField0_ &= -8193;
         this.preorder_ = false;
         this.bitField0_ &= -16385;
         this.onSaleDateDisplayTimeZoneOffsetMillis_ = 0;
         this.bitField0_ &= -32769;
         this.licensedOfferType_ = 0;
         this.bitField0_ &= -65537;
         if (this.subscriptionContentTermsBuilder_ == null) {
            this.subscriptionContentTerms_ = null;
         } else {
            this.subscriptionContentTermsBuilder_.clear();
         }

         this.bitField0_ &= -131073;
         this.offerId_ = "";
         this.bitField0_ &= -262145;
         this.preorderFulfillmentDisplayDate_ = 0L;
         this.bitField0_ &= -524289;
         if (this.licenseTermsBuilder_ == null) {
            this.licenseTerms_ = null;
         } else {
            this.licenseTermsBuilder_.clear();
         }

         this.bitField0_ &= -1048577;
         this.sale_ = false;
         this.bitField0_ &= -2097153;
         if (this.voucherTermsBuilder_ == null) {
            this.voucherTerms_ = null;
         } else {
            this.voucherTermsBuilder_.clear();
         }

         this.bitField0_ &= -4194305;
         if (this.offerPaymentBuilder_ == null) {
            this.offerPayment_ = Collections.emptyList();
            this.bitField0_ &= -8388609;
         } else {
            this.offerPaymentBuilder_.clear();
         }

         this.repeatLastPayment_ = false;
         this.bitField0_ &= -16777217;
         this.buyButtonLabel_ = "";
         this.bitField0_ &= -33554433;
         this.instantPurchaseEnabled_ = false;
         this.bitField0_ &= -67108865;
         this.saleEndTimestamp_ = 0L;
         this.bitField0_ &= -134217729;
         this.saleMessage_ = "";
         this.bitField0_ &= -268435457;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_Offer_descriptor;
      }

      public Offer getDefaultInstanceForType() {
         return Offer.getDefaultInstance();
      }

      /**
       * A freshly built Offer always reports initialized, so build returns the same result as
       * buildPartial.
       */
      public Offer build() {
         Offer result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies each field into a new Offer and maps the presence bits onto the message's layout.
       * Lists are frozen and shared, not copied: the builder clears its ownership bit, so its next
       * change copies the list first, and the built message never sees later edits.
       */
      public Offer buildPartial() {
         Offer result = new Offer(this);
         // The bits are read once up front, because the list freezing below clears bits in
         // this.bitField0_ while the mapping goes on.
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            result.micros_ = this.micros_;
            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 2) != 0) {
            to_bitField0_ |= 2;
         }

         // String values are copied whether or not the field is set; only the presence bit decides
         // whether writeTo emits them, so an unset field carries "" into the message.
         result.currencyCode_ = this.currencyCode_;
         if ((from_bitField0_ & 4) != 0) {
            to_bitField0_ |= 4;
         }

         result.formattedAmount_ = this.formattedAmount_;
         // Without a list builder, the list is wrapped unmodifiable and bit 8 is dropped. With
         // one, the field builder returns its own frozen list.
         if (this.convertedPriceBuilder_ == null) {
            if ((this.bitField0_ & 8) != 0) {
               this.convertedPrice_ = Collections.unmodifiableList(this.convertedPrice_);
               this.bitField0_ &= -9;
            }

            result.convertedPrice_ = this.convertedPrice_;
         } else {
            result.convertedPrice_ = this.convertedPriceBuilder_.build();
         }

         // Builder bit 16 becomes message bit 8, as it does for every field between the
         // convertedPrice and promotionLabel lists: one place lower.
         if ((from_bitField0_ & 16) != 0) {
            result.checkoutFlowRequired_ = this.checkoutFlowRequired_;
            to_bitField0_ |= 8;
         }

         if ((from_bitField0_ & 32) != 0) {
            result.fullPriceMicros_ = this.fullPriceMicros_;
            to_bitField0_ |= 16;
         }

         if ((from_bitField0_ & 64) != 0) {
            to_bitField0_ |= 32;
         }

         result.formattedFullAmount_ = this.formattedFullAmount_;
         if ((from_bitField0_ & 128) != 0) {
            to_bitField0_ |= 64;
         }

         // offerType is always copied, so an unset field still carries 1 into the message;
         // hasOfferType tells the two cases apart.
         result.offerType_ = this.offerType_;
         // Builder bit 256 becomes message bit 128. With a field builder present, the nested
         // message is built from it.
         if ((from_bitField0_ & 256) != 0) {
            if (this.rentalTermsBuilder_ == null) {
               result.rentalTerms_ = this.rentalTerms_;
            } else {
               result.rentalTerms_ = (RentalTerms)this.rentalTermsBuilder_.build();
            }

            to_bitField0_ |= 128;
         }

         if ((from_bitField0_ & 512) != 0) {
            result.onSaleDate_ = this.onSaleDate_;
            to_bitField0_ |= 256;
         }

         // Freezes the label list for the message and drops bit 1024, so the builder's next label
         // change copies the list first.
         if ((this.bitField0_ & 1024) != 0) {
            this.promotionLabel_ = this.promotionLabel_.getUnmodifiableView();
            this.bitField0_ &= -1025;
         }

         result.promotionLabel_ = this.promotionLabel_;
         // Builder bit 2048 becomes message bit 512: two places lower from here until
         // offerPayment.
         if ((from_bitField0_ & 2048) != 0) {
            if (this.subscriptionTermsBuilder_ == null) {
               result.subscriptionTerms_ = this.subscriptionTerms_;
            } else {
               result.subscriptionTerms_ = (SubscriptionTerms)this.subscriptionTermsBuilder_.build();
            }

            to_bitField0_ |= 512;
         }

         if ((from_bitField0_ & 4096) != 0) {
            to_bitField0_ |= 1024;
         }

         result.formattedName_ = this.formattedName_;
         if ((from_bitField0_ & 8192) != 0) {
            to_bitField0_ |= 2048;
         }

         result.formattedDescription_ = this.formattedDescription_;
         if ((from_bitField0_ & 16384) != 0) {
            result.preorder_ = this.preorder_;
            to_bitField0_ |= 4096;
         }

         if ((from_bitField0_ & 32768) != 0) {
            result.onSaleDateDisplayTimeZoneOffsetMillis_ = this.onSaleDateDisplayTimeZoneOffsetMillis_;
            to_bitField0_ |= 8192;
         }

         if ((from_bitField0_ & 65536) != 0) {
            result.licensedOfferType_ = this.licensedOfferType_;
            to_bitField0_ |= 16384;
         }

         if ((from_bitField0_ & 131072) != 0) {
            if (this.subscriptionContentTermsBuilder_ == null) {
               result.subscriptionContentTerms_ = this.subscriptionContentTerms_;
            } else {
               result.subscriptionContentTerms_ = (SubscriptionContentTerms)this.subscriptionContentTermsBuilder_.build();
            }

            to_bitField0_ |= 32768;
         }

         if ((from_bitField0_ & 262144) != 0) {
            to_bitField0_ |= 65536;
         }

         result.offerId_ = this.offerId_;
         if ((from_bitField0_ & 524288) != 0) {
            result.preorderFulfillmentDisplayDate_ = this.preorderFulfillmentDisplayDate_;
            to_bitField0_ |= 131072;
         }

         if ((from_bitField0_ & 1048576) != 0) {
            if (this.licenseTermsBuilder_ == null) {
               result.licenseTerms_ = this.licenseTerms_;
            } else {
               result.licenseTerms_ = (LicenseTerms)this.licenseTermsBuilder_.build();
            }

            to_bitField0_ |= 262144;
         }

         if ((from_bitField0_ & 2097152) != 0) {
            result.sale_ = this.sale_;
            to_bitField0_ |= 524288;
         }

         if ((from_bitField0_ & 4194304) != 0) {
            if (this.voucherTermsBuilder_ == null) {
               result.voucherTerms_ = this.voucherTerms_;
            } else {
               result.voucherTerms_ = (VoucherTerms)this.voucherTermsBuilder_.build();
            }

            to_bitField0_ |= 1048576;
         }

         // Frozen the same way as convertedPrice, using bit 8388608.
         if (this.offerPaymentBuilder_ == null) {
            if ((this.bitField0_ & 8388608) != 0) {
               this.offerPayment_ = Collections.unmodifiableList(this.offerPayment_);
               this.bitField0_ &= -8388609;
            }

            result.offerPayment_ = this.offerPayment_;
         } else {
            result.offerPayment_ = this.offerPaymentBuilder_.build();
         }

         // Builder bit 16777216 becomes message bit 2097152: three places lower for every field
         // after offerPayment.
         if ((from_bitField0_ & 16777216) != 0) {
            result.repeatLastPayment_ = this.repeatLastPayment_;
            to_bitField0_ |= 2097152;
         }

         if ((from_bitField0_ & 33554432) != 0) {
            to_bitField0_ |= 4194304;
         }

         result.buyButtonLabel_ = this.buyButtonLabel_;
         if ((from_bitField0_ & 67108864) != 0) {
            result.instantPurchaseEnabled_ = this.instantPurchaseEnabled_;
            to_bitField0_ |= 8388608;
         }

         if ((from_bitField0_ & 134217728) != 0) {
            result.saleEndTimestamp_ = this.saleEndTimestamp_;
            to_bitField0_ |= 16777216;
         }

         if ((from_bitField0_ & 268435456) != 0) {
            to_bitField0_ |= 33554432;
         }

         result.saleMessage_ = this.saleMessage_;
         // Replaces the bits wholesale; the message constructor left them 0.
         result.bitField0_ = to_bitField0_;
         // Marks this builder clean, so the next change notifies the parent builder again.
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return (Builder)super.clone();
      }

      /**
       * setField and the other descriptor-based overrides only narrow the return type; the work
       * happens in the superclass through the field accessor table.
       */
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return (Builder)super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (Builder)super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (Builder)super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * An Offer takes the typed merge below; any other Message is merged field by field through
       * descriptors.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof Offer) {
            return this.mergeFrom((Offer)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * For each field set in other: scalars and strings overwrite, nested messages merge, and
       * lists append. Fields unset in other leave this builder's values as they are.
       */
      public Builder mergeFrom(Offer other) {
         // Merging the default instance would change nothing, so it returns early without calling
         // onChanged.
         if (other == Offer.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasMicros()) {
               this.setMicros(other.getMicros());
            }

            if (other.hasCurrencyCode()) {
               this.bitField0_ |= 2;
               // Copies the raw stored form, String or ByteString, without decoding it.
               this.currencyCode_ = other.currencyCode_;
               this.onChanged();
            }

            if (other.hasFormattedAmount()) {
               this.bitField0_ |= 4;
               this.formattedAmount_ = other.formattedAmount_;
               this.onChanged();
            }

            // List merge without a list builder. If this list is empty, other's frozen list is
            // taken over; otherwise it is copied if needed and other's entries are appended.
            if (this.convertedPriceBuilder_ == null) {
               if (!other.convertedPrice_.isEmpty()) {
                  if (this.convertedPrice_.isEmpty()) {
                     // Takes over other's list by reference and clears bit 8, marking it as not
                     // owned; ensureConvertedPriceIsMutable then copies before any write. For
                     // example, after taking over other's [A, B], addConvertedPrice(C) first
                     // copies it into a new ArrayList [A, B, C].
                     this.convertedPrice_ = other.convertedPrice_;
                     this.bitField0_ &= -9;
                  } else {
                     this.ensureConvertedPriceIsMutable();
                     this.convertedPrice_.addAll(other.convertedPrice_);
                  }

                  this.onChanged();
               }
            } else if (!other.convertedPrice_.isEmpty()) {
               // An empty list builder is disposed of and replaced by other's list, and a new list
               // builder is made only if alwaysUseFieldBuilders requires one.
               if (this.convertedPriceBuilder_.isEmpty()) {
                  this.convertedPriceBuilder_.dispose();
                  this.convertedPriceBuilder_ = null;
                  this.convertedPrice_ = other.convertedPrice_;
                  this.bitField0_ &= -9;
                  this.convertedPriceBuilder_ = Offer.alwaysUseFieldBuilders ? this.getConvertedPriceFieldBuilder() : null;
               } else {
                  this.convertedPriceBuilder_.addAllMessages(other.convertedPrice_);
               }
            }

            if (other.hasCheckoutFlowRequired()) {
               this.setCheckoutFlowRequired(other.getCheckoutFlowRequired());
            }

            if (other.hasFullPriceMicros()) {
               this.setFullPriceMicros(other.getFullPriceMicros());
            }

            if (other.hasFormattedFullAmount()) {
               // Presence bit 64 is the builder's bit for formattedFullAmount; the message uses 32
               // for the same field.
               this.bitField0_ |= 64;
               this.formattedFullAmount_ = other.formattedFullAmount_;
               this.onChanged();
            }

            if (other.hasOfferType()) {
               this.setOfferType(other.getOfferType());
            }

            if (other.hasRentalTerms()) {
               // Merges into any existing rentalTerms rather than replacing it; see
               // mergeRentalTerms.
               this.mergeRentalTerms(other.getRentalTerms());
            }

            if (other.hasOnSaleDate()) {
               this.setOnSaleDate(other.getOnSaleDate());
            }

            // Same take-over-or-append rule as convertedPrice, applied to the label list and bit
            // 1024.
            if (!other.promotionLabel_.isEmpty()) {
               if (this.promotionLabel_.isEmpty()) {
                  this.promotionLabel_ = other.promotionLabel_;
                  this.bitField0_ &= -1025;
               } else {
                  this.ensurePromotionLabelIsMutable();
                  this.promotionLabel_.addAll(other.promotionLabel_);
               }

               this.onChanged();
            }

            if (other.hasSubscriptionTerms()) {
               this.mergeSubscriptionTerms(other.getSubscriptionTerms());
            }

            if (other.hasFormattedName()) {
               this.bitField0_ |= 4096;
               this.formattedName_ = other.formattedName_;
               this.onChanged();
            }

            if (other.hasFormattedDescription()) {
               this.bitField0_ |= 8192;
               this.formattedDescription_ = other.formattedDescription_;
               this.onChanged();
            }

            if (other.hasPreorder()) {
               this.setPreorder(other.getPreorder());
            }

            if (other.hasOnSaleDateDisplayTimeZoneOffsetMillis()) {
               this.setOnSaleDateDisplayTimeZoneOffsetMillis(other.getOnSaleDateDisplayTimeZoneOffsetMillis());
            }

            if (other.hasLicensedOfferType()) {
               this.setLicensedOfferType(other.getLicensedOfferType());
            }

            if (other.hasSubscriptionContentTerms()) {
               this.mergeSubscriptionContentTerms(other.getSubscriptionContentTerms());
            }

            if (other.hasOfferId()) {
               // offerId uses builder bit 262144; the message keeps it at 65536.
               this.bitField0_ |= 262144;
               this.offerId_ = other.offerId_;
               this.onChanged();
            }

            if (other.hasPreorderFulfillmentDisplayDate()) {
               this.setPreorderFulfillmentDisplayDate(other.getPreorderFulfillmentDisplayDate());
            }

            if (other.hasLicenseTerms()) {
               this.mergeLicenseTerms(other.getLicenseTerms());
            }

            if (other.hasSale()) {
               this.setSale(other.getSale());
            }

            if (other.hasVoucherTerms()) {
               this.mergeVoucherTerms(other.getVoucherTerms());
            }

            // Same take-over-or-append rule for offerPayment, keyed on bit 8388608.
            if (this.offerPaymentBuilder_ == null) {
               if (!other.offerPayment_.isEmpty()) {
                  if (this.offerPayment_.isEmpty()) {
                     this.offerPayment_ = other.offerPayment_;
                     this.bitField0_ &= -8388609;
                  } else {
                     this.ensureOfferPaymentIsMutable();
                     this.offerPayment_.addAll(other.offerPayment_);
                  }

                  this.onChanged();
               }
            } else if (!other.offerPayment_.isEmpty()) {
               if (this.offerPaymentBuilder_.isEmpty()) {
                  this.offerPaymentBuilder_.dispose();
                  this.offerPaymentBuilder_ = null;
                  this.offerPayment_ = other.offerPayment_;
                  this.bitField0_ &= -8388609;
                  this.offerPaymentBuilder_ = Offer.alwaysUseFieldBuilders ? this.getOfferPaymentFieldBuilder() : null;
               } else {
                  this.offerPaymentBuilder_.addAllMessages(other.offerPayment_);
               }
            }

            if (other.hasRepeatLastPayment()) {
               this.setRepeatLastPayment(other.getRepeatLastPayment());
            }

            if (other.hasBuyButtonLabel()) {
               this.bitField0_ |= 33554432;
               this.buyButtonLabel_ = other.buyButtonLabel_;
               this.onChanged();
            }

            if (other.hasInstantPurchaseEnabled()) {
               this.setInstantPurchaseEnabled(other.getInstantPurchaseEnabled());
            }

            if (other.hasSaleEndTimestamp()) {
               this.setSaleEndTimestamp(other.getSaleEndTimestamp());
            }

            if (other.hasSaleMessage()) {
               // saleMessage uses builder bit 268435456; the message keeps it at 33554432.
               this.bitField0_ |= 268435456;
               this.saleMessage_ = other.saleMessage_;
               this.onChanged();
            }

            // Unknown fields from other are merged into this builder's own set.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No field is required, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses into a separate Offer, then merges it in. If parsing fails, the finally block still
       * merges the fields read before the error, and then the exception is thrown on.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         Offer parsedMessage = null;

         try {
            parsedMessage = (Offer)Offer.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Offer)e.getUnfinishedMessage();
            // unwrapIOException returns the underlying IOException when the protobuf exception
            // wraps one, so callers see the original I/O error.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasMicros() {
         return (this.bitField0_ & 1) != 0;
      }

      public long getMicros() {
         return this.micros_;
      }

      /**
       * Setting 0 still sets bit 1, so micros then counts as present and is written.
       */
      public Builder setMicros(long value) {
         this.bitField0_ |= 1;
         this.micros_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Clears the bit as well as the value, so micros is no longer written.
       */
      public Builder clearMicros() {
         this.bitField0_ &= -2;
         this.micros_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean hasCurrencyCode() {
         return (this.bitField0_ & 2) != 0;
      }

      public String getCurrencyCode() {
         Object ref = this.currencyCode_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.currencyCode_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getCurrencyCodeBytes() {
         Object ref = this.currencyCode_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.currencyCode_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Rejects null. The String is stored without any check; it is encoded to UTF-8 only when
       * written or when the bytes getter asks for it.
       */
      public Builder setCurrencyCode(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 2;
            this.currencyCode_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Uses the default instance's value, which is "", and clears presence bit 2.
       */
      public Builder clearCurrencyCode() {
         this.bitField0_ &= -3;
         this.currencyCode_ = Offer.getDefaultInstance().getCurrencyCode();
         this.onChanged();
         return this;
      }

      /**
       * Stores the bytes unchecked, so invalid UTF-8 is kept as is and only shows up as
       * replacement characters when a String getter decodes it.
       */
      public Builder setCurrencyCodeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 2;
            this.currencyCode_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasFormattedAmount() {
         return (this.bitField0_ & 4) != 0;
      }

      public String getFormattedAmount() {
         Object ref = this.formattedAmount_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.formattedAmount_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getFormattedAmountBytes() {
         Object ref = this.formattedAmount_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.formattedAmount_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public Builder setFormattedAmount(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 4;
            this.formattedAmount_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearFormattedAmount() {
         this.bitField0_ &= -5;
         this.formattedAmount_ = Offer.getDefaultInstance().getFormattedAmount();
         this.onChanged();
         return this;
      }

      public Builder setFormattedAmountBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 4;
            this.formattedAmount_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Copies the list into a private ArrayList before its first change, because the current list
       * may be the shared empty list or a frozen list taken over from an Offer.
       */
      private void ensureConvertedPriceIsMutable() {
         if ((this.bitField0_ & 8) == 0) {
            this.convertedPrice_ = new ArrayList(this.convertedPrice_);
            this.bitField0_ |= 8;
         }

      }

      /**
       * Without a list builder this is an unmodifiable view over the live list: it reflects later
       * edits until the list object is replaced by a copy-on-write or a clear.
       */
      public List<Offer> getConvertedPriceList() {
         return this.convertedPriceBuilder_ == null ? Collections.unmodifiableList(this.convertedPrice_) : this.convertedPriceBuilder_.getMessageList();
      }

      public int getConvertedPriceCount() {
         return this.convertedPriceBuilder_ == null ? this.convertedPrice_.size() : this.convertedPriceBuilder_.getCount();
      }

      public Offer getConvertedPrice(int index) {
         return this.convertedPriceBuilder_ == null ? (Offer)this.convertedPrice_.get(index) : (Offer)this.convertedPriceBuilder_.getMessage(index);
      }

      /**
       * With a list builder in use, the null check is left to the field builder.
       */
      public Builder setConvertedPrice(int index, Offer value) {
         if (this.convertedPriceBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.set(index, value);
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * builderForValue.build() takes a snapshot now; later changes to that builder do not show up
       * in this list.
       */
      public Builder setConvertedPrice(int index, Builder builderForValue) {
         if (this.convertedPriceBuilder_ == null) {
            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addConvertedPrice(Offer value) {
         if (this.convertedPriceBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.add(value);
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addConvertedPrice(int index, Offer value) {
         if (this.convertedPriceBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.add(index, value);
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addConvertedPrice(Builder builderForValue) {
         if (this.convertedPriceBuilder_ == null) {
            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addConvertedPrice(int index, Builder builderForValue) {
         if (this.convertedPriceBuilder_ == null) {
            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * AbstractMessageLite.Builder.addAll rejects null elements with NullPointerException.
       */
      public Builder addAllConvertedPrice(Iterable<? extends Offer> values) {
         if (this.convertedPriceBuilder_ == null) {
            this.ensureConvertedPriceIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.convertedPrice_);
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Drops back to the shared empty list rather than clearing the current one, so a list handed
       * to a built message is left untouched.
       */
      public Builder clearConvertedPrice() {
         if (this.convertedPriceBuilder_ == null) {
            this.convertedPrice_ = Collections.emptyList();
            this.bitField0_ &= -9;
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.clear();
         }

         return this;
      }

      /**
       * Throws IndexOutOfBoundsException for an index outside the list; the copy-on-write runs
       * first either way.
       */
      public Builder removeConvertedPrice(int index) {
         if (this.convertedPriceBuilder_ == null) {
            this.ensureConvertedPriceIsMutable();
            this.convertedPrice_.remove(index);
            this.onChanged();
         } else {
            this.convertedPriceBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches this field to a list builder for good; after this, convertedPrice_ stays null and
       * every list method goes through the field builder.
       */
      public Builder getConvertedPriceBuilder(int index) {
         return (Builder)this.getConvertedPriceFieldBuilder().getBuilder(index);
      }

      public OfferOrBuilder getConvertedPriceOrBuilder(int index) {
         return this.convertedPriceBuilder_ == null ? (OfferOrBuilder)this.convertedPrice_.get(index) : (OfferOrBuilder)this.convertedPriceBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends OfferOrBuilder> getConvertedPriceOrBuilderList() {
         return this.convertedPriceBuilder_ != null ? this.convertedPriceBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.convertedPrice_);
      }

      /**
       * Appends a default Offer and returns its builder; changes made through that builder show up
       * in the list when this builder is built.
       */
      public Builder addConvertedPriceBuilder() {
         return (Builder)this.getConvertedPriceFieldBuilder().addBuilder(Offer.getDefaultInstance());
      }

      public Builder addConvertedPriceBuilder(int index) {
         return (Builder)this.getConvertedPriceFieldBuilder().addBuilder(index, Offer.getDefaultInstance());
      }

      public List<Builder> getConvertedPriceBuilderList() {
         return this.getConvertedPriceFieldBuilder().getBuilderList();
      }

      /**
       * Hands over the current list and whether this builder owns it (bit 8). The list builder
       * copies it before any write when it is not owned.
       */
      private RepeatedFieldBuilderV3<Offer, Builder, OfferOrBuilder> getConvertedPriceFieldBuilder() {
         if (this.convertedPriceBuilder_ == null) {
            this.convertedPriceBuilder_ = new RepeatedFieldBuilderV3(this.convertedPrice_, (this.bitField0_ & 8) != 0, this.getParentForChildren(), this.isClean());
            this.convertedPrice_ = null;
         }

         return this.convertedPriceBuilder_;
      }

      public boolean hasCheckoutFlowRequired() {
         return (this.bitField0_ & 16) != 0;
      }

      public boolean getCheckoutFlowRequired() {
         return this.checkoutFlowRequired_;
      }

      /**
       * Builder bit 16; buildPartial turns it into message bit 8.
       */
      public Builder setCheckoutFlowRequired(boolean value) {
         this.bitField0_ |= 16;
         this.checkoutFlowRequired_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearCheckoutFlowRequired() {
         this.bitField0_ &= -17;
         this.checkoutFlowRequired_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasFullPriceMicros() {
         return (this.bitField0_ & 32) != 0;
      }

      public long getFullPriceMicros() {
         return this.fullPriceMicros_;
      }

      /**
       * Builder bit 32, message bit 16.
       */
      public Builder setFullPriceMicros(long value) {
         this.bitField0_ |= 32;
         this.fullPriceMicros_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearFullPriceMicros() {
         this.bitField0_ &= -33;
         this.fullPriceMicros_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean hasFormattedFullAmount() {
         return (this.bitField0_ & 64) != 0;
      }

      public String getFormattedFullAmount() {
         Object ref = this.formattedFullAmount_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.formattedFullAmount_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getFormattedFullAmountBytes() {
         Object ref = this.formattedFullAmount_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.formattedFullAmount_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 64, message bit 32.
       */
      public Builder setFormattedFullAmount(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 64;
            this.formattedFullAmount_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearFormattedFullAmount() {
         this.bitField0_ &= -65;
         this.formattedFullAmount_ = Offer.getDefaultInstance().getFormattedFullAmount();
         this.onChanged();
         return this;
      }

      public Builder setFormattedFullAmountBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 64;
            this.formattedFullAmount_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasOfferType() {
         return (this.bitField0_ & 128) != 0;
      }

      public int getOfferType() {
         return this.offerType_;
      }

      /**
       * Any int is accepted; buildPartial turns builder bit 128 into message bit 64.
       */
      public Builder setOfferType(int value) {
         this.bitField0_ |= 128;
         this.offerType_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Resets to 1, the field's default, not to 0.
       */
      public Builder clearOfferType() {
         this.bitField0_ &= -129;
         this.offerType_ = 1;
         this.onChanged();
         return this;
      }

      public boolean hasRentalTerms() {
         return (this.bitField0_ & 256) != 0;
      }

      /**
       * Reads through the field builder once one exists, so edits made through
       * getRentalTermsBuilder are seen here.
       */
      public RentalTerms getRentalTerms() {
         if (this.rentalTermsBuilder_ == null) {
            return this.rentalTerms_ == null ? RentalTerms.getDefaultInstance() : this.rentalTerms_;
         } else {
            return (RentalTerms)this.rentalTermsBuilder_.getMessage();
         }
      }

      /**
       * Without a field builder a null value is rejected here; with one, the null check is left to
       * the field builder.
       */
      public Builder setRentalTerms(RentalTerms value) {
         if (this.rentalTermsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.rentalTerms_ = value;
            this.onChanged();
         } else {
            this.rentalTermsBuilder_.setMessage(value);
         }

         this.bitField0_ |= 256;
         return this;
      }

      /**
       * Builds the given builder now; its later changes are not seen.
       */
      public Builder setRentalTerms(com.jalririx.gplayapi.proto.RentalTerms.Builder builderForValue) {
         if (this.rentalTermsBuilder_ == null) {
            this.rentalTerms_ = builderForValue.build();
            this.onChanged();
         } else {
            this.rentalTermsBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 256;
         return this;
      }

      /**
       * If rentalTerms is already set to something other than the default instance, the two are
       * merged into a new value in which value's set fields win. Otherwise value is stored as is,
       * with no copy.
       */
      public Builder mergeRentalTerms(RentalTerms value) {
         if (this.rentalTermsBuilder_ == null) {
            if ((this.bitField0_ & 256) != 0 && this.rentalTerms_ != null && this.rentalTerms_ != RentalTerms.getDefaultInstance()) {
               this.rentalTerms_ = RentalTerms.newBuilder(this.rentalTerms_).mergeFrom(value).buildPartial();
            } else {
               this.rentalTerms_ = value;
            }

            this.onChanged();
         } else {
            this.rentalTermsBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 256;
         return this;
      }

      /**
       * Clears the value and bit 256, so rentalTerms is no longer written and getRentalTerms
       * returns the default instance.
       */
      public Builder clearRentalTerms() {
         if (this.rentalTermsBuilder_ == null) {
            this.rentalTerms_ = null;
            this.onChanged();
         } else {
            this.rentalTermsBuilder_.clear();
         }

         this.bitField0_ &= -257;
         return this;
      }

      /**
       * Sets presence even if the caller changes nothing, so an empty RentalTerms is then written
       * as a present field.
       */
      public com.jalririx.gplayapi.proto.RentalTerms.Builder getRentalTermsBuilder() {
         this.bitField0_ |= 256;
         this.onChanged();
         return (com.jalririx.gplayapi.proto.RentalTerms.Builder)this.getRentalTermsFieldBuilder().getBuilder();
      }

      public RentalTermsOrBuilder getRentalTermsOrBuilder() {
         if (this.rentalTermsBuilder_ != null) {
            return (RentalTermsOrBuilder)this.rentalTermsBuilder_.getMessageOrBuilder();
         } else {
            return this.rentalTerms_ == null ? RentalTerms.getDefaultInstance() : this.rentalTerms_;
         }
      }

      /**
       * Seeds the field builder from getRentalTerms, which gives the default instance when nothing
       * is set, then nulls the plain field, which from then on stays unused.
       */
      private SingleFieldBuilderV3<RentalTerms, com.jalririx.gplayapi.proto.RentalTerms.Builder, RentalTermsOrBuilder> getRentalTermsFieldBuilder() {
         if (this.rentalTermsBuilder_ == null) {
            this.rentalTermsBuilder_ = new SingleFieldBuilderV3(this.getRentalTerms(), this.getParentForChildren(), this.isClean());
            this.rentalTerms_ = null;
         }

         return this.rentalTermsBuilder_;
      }

      public boolean hasOnSaleDate() {
         return (this.bitField0_ & 512) != 0;
      }

      public long getOnSaleDate() {
         return this.onSaleDate_;
      }

      public Builder setOnSaleDate(long value) {
         this.bitField0_ |= 512;
         this.onSaleDate_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearOnSaleDate() {
         this.bitField0_ &= -513;
         this.onSaleDate_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * The copy keeps each label's stored form, so ByteString labels taken over from a parsed
       * message are not decoded by the copy.
       */
      private void ensurePromotionLabelIsMutable() {
         if ((this.bitField0_ & 1024) == 0) {
            this.promotionLabel_ = new LazyStringArrayList(this.promotionLabel_);
            this.bitField0_ |= 1024;
         }

      }

      /**
       * An unmodifiable view, so callers cannot change the builder's labels through it.
       */
      public ProtocolStringList getPromotionLabelList() {
         return this.promotionLabel_.getUnmodifiableView();
      }

      public int getPromotionLabelCount() {
         return this.promotionLabel_.size();
      }

      public String getPromotionLabel(int index) {
         return (String)this.promotionLabel_.get(index);
      }

      public ByteString getPromotionLabelBytes(int index) {
         return this.promotionLabel_.getByteString(index);
      }

      /**
       * Throws IndexOutOfBoundsException for an index outside the list, after the copy-on-write.
       */
      public Builder setPromotionLabel(int index, String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensurePromotionLabelIsMutable();
            this.promotionLabel_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      public Builder addPromotionLabel(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensurePromotionLabelIsMutable();
            this.promotionLabel_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Null elements are rejected by AbstractMessageLite.Builder.addAll; the copy-on-write runs
       * first.
       */
      public Builder addAllPromotionLabel(Iterable<String> values) {
         this.ensurePromotionLabelIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.promotionLabel_);
         this.onChanged();
         return this;
      }

      public Builder clearPromotionLabel() {
         this.promotionLabel_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -1025;
         this.onChanged();
         return this;
      }

      /**
       * Stores the bytes unchecked, as setCurrencyCodeBytes does.
       */
      public Builder addPromotionLabelBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensurePromotionLabelIsMutable();
            this.promotionLabel_.add(value);
            this.onChanged();
            return this;
         }
      }

      public boolean hasSubscriptionTerms() {
         return (this.bitField0_ & 2048) != 0;
      }

      public SubscriptionTerms getSubscriptionTerms() {
         if (this.subscriptionTermsBuilder_ == null) {
            return this.subscriptionTerms_ == null ? SubscriptionTerms.getDefaultInstance() : this.subscriptionTerms_;
         } else {
            return (SubscriptionTerms)this.subscriptionTermsBuilder_.getMessage();
         }
      }

      /**
       * Builder bit 2048, message bit 512.
       */
      public Builder setSubscriptionTerms(SubscriptionTerms value) {
         if (this.subscriptionTermsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.subscriptionTerms_ = value;
            this.onChanged();
         } else {
            this.subscriptionTermsBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2048;
         return this;
      }

      public Builder setSubscriptionTerms(com.jalririx.gplayapi.proto.SubscriptionTerms.Builder builderForValue) {
         if (this.subscriptionTermsBuilder_ == null) {
            this.subscriptionTerms_ = builderForValue.build();
            this.onChanged();
         } else {
            this.subscriptionTermsBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2048;
         return this;
      }

      /**
       * Same merge rule as mergeRentalTerms, keyed on bit 2048.
       */
      public Builder mergeSubscriptionTerms(SubscriptionTerms value) {
         if (this.subscriptionTermsBuilder_ == null) {
            if ((this.bitField0_ & 2048) != 0 && this.subscriptionTerms_ != null && this.subscriptionTerms_ != SubscriptionTerms.getDefaultInstance()) {
               this.subscriptionTerms_ = SubscriptionTerms.newBuilder(this.subscriptionTerms_).mergeFrom(value).buildPartial();
            } else {
               this.subscriptionTerms_ = value;
            }

            this.onChanged();
         } else {
            this.subscriptionTermsBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 2048;
         return this;
      }

      public Builder clearSubscriptionTerms() {
         if (this.subscriptionTermsBuilder_ == null) {
            this.subscriptionTerms_ = null;
            this.onChanged();
         } else {
            this.subscriptionTermsBuilder_.clear();
         }

         this.bitField0_ &= -2049;
         return this;
      }

      /**
       * Sets bit 2048 before handing out the nested builder, so the field counts as present even
       * if it is left empty.
       */
      public com.jalririx.gplayapi.proto.SubscriptionTerms.Builder getSubscriptionTermsBuilder() {
         this.bitField0_ |= 2048;
         this.onChanged();
         return (com.jalririx.gplayapi.proto.SubscriptionTerms.Builder)this.getSubscriptionTermsFieldBuilder().getBuilder();
      }

      public SubscriptionTermsOrBuilder getSubscriptionTermsOrBuilder() {
         if (this.subscriptionTermsBuilder_ != null) {
            return (SubscriptionTermsOrBuilder)this.subscriptionTermsBuilder_.getMessageOrBuilder();
         } else {
            return this.subscriptionTerms_ == null ? SubscriptionTerms.getDefaultInstance() : this.subscriptionTerms_;
         }
      }

      /**
       * Same handover as getRentalTermsFieldBuilder: seeded from the current value, then the plain
       * field is nulled.
       */
      private SingleFieldBuilderV3<SubscriptionTerms, com.jalririx.gplayapi.proto.SubscriptionTerms.Builder, SubscriptionTermsOrBuilder> getSubscriptionTermsFieldBuilder() {
         if (this.subscriptionTermsBuilder_ == null) {
            this.subscriptionTermsBuilder_ = new SingleFieldBuilderV3(this.getSubscriptionTerms(), this.getParentForChildren(), this.isClean());
            this.subscriptionTerms_ = null;
         }

         return this.subscriptionTermsBuilder_;
      }

      public boolean hasFormattedName() {
         return (this.bitField0_ & 4096) != 0;
      }

      public String getFormattedName() {
         Object ref = this.formattedName_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.formattedName_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getFormattedNameBytes() {
         Object ref = this.formattedName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.formattedName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 4096, message bit 1024.
       */
      public Builder setFormattedName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 4096;
            this.formattedName_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearFormattedName() {
         this.bitField0_ &= -4097;
         this.formattedName_ = Offer.getDefaultInstance().getFormattedName();
         this.onChanged();
         return this;
      }

      public Builder setFormattedNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 4096;
            this.formattedName_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasFormattedDescription() {
         return (this.bitField0_ & 8192) != 0;
      }

      public String getFormattedDescription() {
         Object ref = this.formattedDescription_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.formattedDescription_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getFormattedDescriptionBytes() {
         Object ref = this.formattedDescription_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.formattedDescription_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 8192, message bit 2048.
       */
      public Builder setFormattedDescription(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 8192;
            this.formattedDescription_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearFormattedDescription() {
         this.bitField0_ &= -8193;
         this.formattedDescription_ = Offer.getDefaultInstance().getFormattedDescription();
         this.onChanged();
         return this;
      }

      public Builder setFormattedDescriptionBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 8192;
            this.formattedDescription_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasPreorder() {
         return (this.bitField0_ & 16384) != 0;
      }

      public boolean getPreorder() {
         return this.preorder_;
      }

      /**
       * Builder bit 16384, message bit 4096.
       */
      public Builder setPreorder(boolean value) {
         this.bitField0_ |= 16384;
         this.preorder_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearPreorder() {
         this.bitField0_ &= -16385;
         this.preorder_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasOnSaleDateDisplayTimeZoneOffsetMillis() {
         return (this.bitField0_ & 32768) != 0;
      }

      public int getOnSaleDateDisplayTimeZoneOffsetMillis() {
         return this.onSaleDateDisplayTimeZoneOffsetMillis_;
      }

      /**
       * Builder bit 32768, message bit 8192. Negative offsets are accepted and cost a ten-byte
       * varint when written.
       */
      public Builder setOnSaleDateDisplayTimeZoneOffsetMillis(int value) {
         this.bitField0_ |= 32768;
         this.onSaleDateDisplayTimeZoneOffsetMillis_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearOnSaleDateDisplayTimeZoneOffsetMillis() {
         this.bitField0_ &= -32769;
         this.onSaleDateDisplayTimeZoneOffsetMillis_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasLicensedOfferType() {
         return (this.bitField0_ & 65536) != 0;
      }

      public int getLicensedOfferType() {
         return this.licensedOfferType_;
      }

      /**
       * Builder bit 65536, message bit 16384; clearLicensedOfferType resets the value to 0.
       */
      public Builder setLicensedOfferType(int value) {
         this.bitField0_ |= 65536;
         this.licensedOfferType_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearLicensedOfferType() {
         this.bitField0_ &= -65537;
         this.licensedOfferType_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasSubscriptionContentTerms() {
         return (this.bitField0_ & 131072) != 0;
      }

      public SubscriptionContentTerms getSubscriptionContentTerms() {
         if (this.subscriptionContentTermsBuilder_ == null) {
            return this.subscriptionContentTerms_ == null ? SubscriptionContentTerms.getDefaultInstance() : this.subscriptionContentTerms_;
         } else {
            return (SubscriptionContentTerms)this.subscriptionContentTermsBuilder_.getMessage();
         }
      }

      public Builder setSubscriptionContentTerms(SubscriptionContentTerms value) {
         if (this.subscriptionContentTermsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.subscriptionContentTerms_ = value;
            this.onChanged();
         } else {
            this.subscriptionContentTermsBuilder_.setMessage(value);
         }

         this.bitField0_ |= 131072;
         return this;
      }

      public Builder setSubscriptionContentTerms(com.jalririx.gplayapi.proto.SubscriptionContentTerms.Builder builderForValue) {
         if (this.subscriptionContentTermsBuilder_ == null) {
            this.subscriptionContentTerms_ = builderForValue.build();
            this.onChanged();
         } else {
            this.subscriptionContentTermsBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 131072;
         return this;
      }

      /**
       * Same merge rule as mergeRentalTerms, keyed on bit 131072.
       */
      public Builder mergeSubscriptionContentTerms(SubscriptionContentTerms value) {
         if (this.subscriptionContentTermsBuilder_ == null) {
            if ((this.bitField0_ & 131072) != 0 && this.subscriptionContentTerms_ != null && this.subscriptionContentTerms_ != SubscriptionContentTerms.getDefaultInstance()) {
               this.subscriptionContentTerms_ = SubscriptionContentTerms.newBuilder(this.subscriptionContentTerms_).mergeFrom(value).buildPartial();
            } else {
               this.subscriptionContentTerms_ = value;
            }

            this.onChanged();
         } else {
            this.subscriptionContentTermsBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 131072;
         return this;
      }

      public Builder clearSubscriptionContentTerms() {
         if (this.subscriptionContentTermsBuilder_ == null) {
            this.subscriptionContentTerms_ = null;
            this.onChanged();
         } else {
            this.subscriptionContentTermsBuilder_.clear();
         }

         this.bitField0_ &= -131073;
         return this;
      }

      /**
       * Marks subscriptionContentTerms as present (bit 131072) before switching to the field
       * builder.
       */
      public com.jalririx.gplayapi.proto.SubscriptionContentTerms.Builder getSubscriptionContentTermsBuilder() {
         this.bitField0_ |= 131072;
         this.onChanged();
         return (com.jalririx.gplayapi.proto.SubscriptionContentTerms.Builder)this.getSubscriptionContentTermsFieldBuilder().getBuilder();
      }

      public SubscriptionContentTermsOrBuilder getSubscriptionContentTermsOrBuilder() {
         if (this.subscriptionContentTermsBuilder_ != null) {
            return (SubscriptionContentTermsOrBuilder)this.subscriptionContentTermsBuilder_.getMessageOrBuilder();
         } else {
            return this.subscriptionContentTerms_ == null ? SubscriptionContentTerms.getDefaultInstance() : this.subscriptionContentTerms_;
         }
      }

      private SingleFieldBuilderV3<SubscriptionContentTerms, com.jalririx.gplayapi.proto.SubscriptionContentTerms.Builder, SubscriptionContentTermsOrBuilder> getSubscriptionContentTermsFieldBuilder() {
         if (this.subscriptionContentTermsBuilder_ == null) {
            this.subscriptionContentTermsBuilder_ = new SingleFieldBuilderV3(this.getSubscriptionContentTerms(), this.getParentForChildren(), this.isClean());
            this.subscriptionContentTerms_ = null;
         }

         return this.subscriptionContentTermsBuilder_;
      }

      public boolean hasOfferId() {
         return (this.bitField0_ & 262144) != 0;
      }

      public String getOfferId() {
         Object ref = this.offerId_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.offerId_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getOfferIdBytes() {
         Object ref = this.offerId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.offerId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 262144, message bit 65536.
       */
      public Builder setOfferId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 262144;
            this.offerId_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearOfferId() {
         this.bitField0_ &= -262145;
         this.offerId_ = Offer.getDefaultInstance().getOfferId();
         this.onChanged();
         return this;
      }

      public Builder setOfferIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 262144;
            this.offerId_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasPreorderFulfillmentDisplayDate() {
         return (this.bitField0_ & 524288) != 0;
      }

      public long getPreorderFulfillmentDisplayDate() {
         return this.preorderFulfillmentDisplayDate_;
      }

      /**
       * Builder bit 524288, message bit 131072.
       */
      public Builder setPreorderFulfillmentDisplayDate(long value) {
         this.bitField0_ |= 524288;
         this.preorderFulfillmentDisplayDate_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearPreorderFulfillmentDisplayDate() {
         this.bitField0_ &= -524289;
         this.preorderFulfillmentDisplayDate_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean hasLicenseTerms() {
         return (this.bitField0_ & 1048576) != 0;
      }

      public LicenseTerms getLicenseTerms() {
         if (this.licenseTermsBuilder_ == null) {
            return this.licenseTerms_ == null ? LicenseTerms.getDefaultInstance() : this.licenseTerms_;
         } else {
            return (LicenseTerms)this.licenseTermsBuilder_.getMessage();
         }
      }

      public Builder setLicenseTerms(LicenseTerms value) {
         if (this.licenseTermsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.licenseTerms_ = value;
            this.onChanged();
         } else {
            this.licenseTermsBuilder_.setMessage(value);
         }

         this.bitField0_ |= 1048576;
         return this;
      }

      public Builder setLicenseTerms(com.jalririx.gplayapi.proto.LicenseTerms.Builder builderForValue) {
         if (this.licenseTermsBuilder_ == null) {
            this.licenseTerms_ = builderForValue.build();
            this.onChanged();
         } else {
            this.licenseTermsBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 1048576;
         return this;
      }

      /**
       * Same merge rule as mergeRentalTerms, keyed on bit 1048576.
       */
      public Builder mergeLicenseTerms(LicenseTerms value) {
         if (this.licenseTermsBuilder_ == null) {
            if ((this.bitField0_ & 1048576) != 0 && this.licenseTerms_ != null && this.licenseTerms_ != LicenseTerms.getDefaultInstance()) {
               this.licenseTerms_ = LicenseTerms.newBuilder(this.licenseTerms_).mergeFrom(value).buildPartial();
            } else {
               this.licenseTerms_ = value;
            }

            this.onChanged();
         } else {
            this.licenseTermsBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 1048576;
         return this;
      }

      public Builder clearLicenseTerms() {
         if (this.licenseTermsBuilder_ == null) {
            this.licenseTerms_ = null;
            this.onChanged();
         } else {
            this.licenseTermsBuilder_.clear();
         }

         this.bitField0_ &= -1048577;
         return this;
      }

      /**
       * Marks licenseTerms as present (bit 1048576) before switching to the field builder.
       */
      public com.jalririx.gplayapi.proto.LicenseTerms.Builder getLicenseTermsBuilder() {
         this.bitField0_ |= 1048576;
         this.onChanged();
         return (com.jalririx.gplayapi.proto.LicenseTerms.Builder)this.getLicenseTermsFieldBuilder().getBuilder();
      }

      public LicenseTermsOrBuilder getLicenseTermsOrBuilder() {
         if (this.licenseTermsBuilder_ != null) {
            return (LicenseTermsOrBuilder)this.licenseTermsBuilder_.getMessageOrBuilder();
         } else {
            return this.licenseTerms_ == null ? LicenseTerms.getDefaultInstance() : this.licenseTerms_;
         }
      }

      private SingleFieldBuilderV3<LicenseTerms, com.jalririx.gplayapi.proto.LicenseTerms.Builder, LicenseTermsOrBuilder> getLicenseTermsFieldBuilder() {
         if (this.licenseTermsBuilder_ == null) {
            this.licenseTermsBuilder_ = new SingleFieldBuilderV3(this.getLicenseTerms(), this.getParentForChildren(), this.isClean());
            this.licenseTerms_ = null;
         }

         return this.licenseTermsBuilder_;
      }

      public boolean hasSale() {
         return (this.bitField0_ & 2097152) != 0;
      }

      public boolean getSale() {
         return this.sale_;
      }

      /**
       * Builder bit 2097152, message bit 524288.
       */
      public Builder setSale(boolean value) {
         this.bitField0_ |= 2097152;
         this.sale_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearSale() {
         this.bitField0_ &= -2097153;
         this.sale_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasVoucherTerms() {
         return (this.bitField0_ & 4194304) != 0;
      }

      public VoucherTerms getVoucherTerms() {
         if (this.voucherTermsBuilder_ == null) {
            return this.voucherTerms_ == null ? VoucherTerms.getDefaultInstance() : this.voucherTerms_;
         } else {
            return (VoucherTerms)this.voucherTermsBuilder_.getMessage();
         }
      }

      public Builder setVoucherTerms(VoucherTerms value) {
         if (this.voucherTermsBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.voucherTerms_ = value;
            this.onChanged();
         } else {
            this.voucherTermsBuilder_.setMessage(value);
         }

         this.bitField0_ |= 4194304;
         return this;
      }

      public Builder setVoucherTerms(com.jalririx.gplayapi.proto.VoucherTerms.Builder builderForValue) {
         if (this.voucherTermsBuilder_ == null) {
            this.voucherTerms_ = builderForValue.build();
            this.onChanged();
         } else {
            this.voucherTermsBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 4194304;
         return this;
      }

      /**
       * Same merge rule as mergeRentalTerms, keyed on bit 4194304.
       */
      public Builder mergeVoucherTerms(VoucherTerms value) {
         if (this.voucherTermsBuilder_ == null) {
            if ((this.bitField0_ & 4194304) != 0 && this.voucherTerms_ != null && this.voucherTerms_ != VoucherTerms.getDefaultInstance()) {
               this.voucherTerms_ = VoucherTerms.newBuilder(this.voucherTerms_).mergeFrom(value).buildPartial();
            } else {
               this.voucherTerms_ = value;
            }

            this.onChanged();
         } else {
            this.voucherTermsBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 4194304;
         return this;
      }

      public Builder clearVoucherTerms() {
         if (this.voucherTermsBuilder_ == null) {
            this.voucherTerms_ = null;
            this.onChanged();
         } else {
            this.voucherTermsBuilder_.clear();
         }

         this.bitField0_ &= -4194305;
         return this;
      }

      /**
       * Marks voucherTerms as present (bit 4194304) before switching to the field builder.
       */
      public com.jalririx.gplayapi.proto.VoucherTerms.Builder getVoucherTermsBuilder() {
         this.bitField0_ |= 4194304;
         this.onChanged();
         return (com.jalririx.gplayapi.proto.VoucherTerms.Builder)this.getVoucherTermsFieldBuilder().getBuilder();
      }

      public VoucherTermsOrBuilder getVoucherTermsOrBuilder() {
         if (this.voucherTermsBuilder_ != null) {
            return (VoucherTermsOrBuilder)this.voucherTermsBuilder_.getMessageOrBuilder();
         } else {
            return this.voucherTerms_ == null ? VoucherTerms.getDefaultInstance() : this.voucherTerms_;
         }
      }

      private SingleFieldBuilderV3<VoucherTerms, com.jalririx.gplayapi.proto.VoucherTerms.Builder, VoucherTermsOrBuilder> getVoucherTermsFieldBuilder() {
         if (this.voucherTermsBuilder_ == null) {
            this.voucherTermsBuilder_ = new SingleFieldBuilderV3(this.getVoucherTerms(), this.getParentForChildren(), this.isClean());
            this.voucherTerms_ = null;
         }

         return this.voucherTermsBuilder_;
      }

      /**
       * Copy-on-write for offerPayment, as ensureConvertedPriceIsMutable does, with ownership
       * shown by bit 8388608.
       */
      private void ensureOfferPaymentIsMutable() {
         if ((this.bitField0_ & 8388608) == 0) {
            this.offerPayment_ = new ArrayList(this.offerPayment_);
            this.bitField0_ |= 8388608;
         }

      }

      /**
       * Without a list builder this is a live unmodifiable view, as for convertedPrice.
       */
      public List<OfferPayment> getOfferPaymentList() {
         return this.offerPaymentBuilder_ == null ? Collections.unmodifiableList(this.offerPayment_) : this.offerPaymentBuilder_.getMessageList();
      }

      public int getOfferPaymentCount() {
         return this.offerPaymentBuilder_ == null ? this.offerPayment_.size() : this.offerPaymentBuilder_.getCount();
      }

      public OfferPayment getOfferPayment(int index) {
         return this.offerPaymentBuilder_ == null ? (OfferPayment)this.offerPayment_.get(index) : (OfferPayment)this.offerPaymentBuilder_.getMessage(index);
      }

      public Builder setOfferPayment(int index, OfferPayment value) {
         if (this.offerPaymentBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.set(index, value);
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.setMessage(index, value);
         }

         return this;
      }

      public Builder setOfferPayment(int index, com.jalririx.gplayapi.proto.OfferPayment.Builder builderForValue) {
         if (this.offerPaymentBuilder_ == null) {
            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addOfferPayment(OfferPayment value) {
         if (this.offerPaymentBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.add(value);
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addOfferPayment(int index, OfferPayment value) {
         if (this.offerPaymentBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.add(index, value);
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addOfferPayment(com.jalririx.gplayapi.proto.OfferPayment.Builder builderForValue) {
         if (this.offerPaymentBuilder_ == null) {
            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addOfferPayment(int index, com.jalririx.gplayapi.proto.OfferPayment.Builder builderForValue) {
         if (this.offerPaymentBuilder_ == null) {
            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addAllOfferPayment(Iterable<? extends OfferPayment> values) {
         if (this.offerPaymentBuilder_ == null) {
            this.ensureOfferPaymentIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.offerPayment_);
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Drops back to the shared empty list and clears bit 8388608, leaving any list handed to a
       * built message untouched.
       */
      public Builder clearOfferPayment() {
         if (this.offerPaymentBuilder_ == null) {
            this.offerPayment_ = Collections.emptyList();
            this.bitField0_ &= -8388609;
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.clear();
         }

         return this;
      }

      public Builder removeOfferPayment(int index) {
         if (this.offerPaymentBuilder_ == null) {
            this.ensureOfferPaymentIsMutable();
            this.offerPayment_.remove(index);
            this.onChanged();
         } else {
            this.offerPaymentBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches offerPayment to a list builder for good; offerPayment_ stays null from then on.
       */
      public com.jalririx.gplayapi.proto.OfferPayment.Builder getOfferPaymentBuilder(int index) {
         return (com.jalririx.gplayapi.proto.OfferPayment.Builder)this.getOfferPaymentFieldBuilder().getBuilder(index);
      }

      public OfferPaymentOrBuilder getOfferPaymentOrBuilder(int index) {
         return this.offerPaymentBuilder_ == null ? (OfferPaymentOrBuilder)this.offerPayment_.get(index) : (OfferPaymentOrBuilder)this.offerPaymentBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends OfferPaymentOrBuilder> getOfferPaymentOrBuilderList() {
         return this.offerPaymentBuilder_ != null ? this.offerPaymentBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.offerPayment_);
      }

      public com.jalririx.gplayapi.proto.OfferPayment.Builder addOfferPaymentBuilder() {
         return (com.jalririx.gplayapi.proto.OfferPayment.Builder)this.getOfferPaymentFieldBuilder().addBuilder(OfferPayment.getDefaultInstance());
      }

      public com.jalririx.gplayapi.proto.OfferPayment.Builder addOfferPaymentBuilder(int index) {
         return (com.jalririx.gplayapi.proto.OfferPayment.Builder)this.getOfferPaymentFieldBuilder().addBuilder(index, OfferPayment.getDefaultInstance());
      }

      public List<com.jalririx.gplayapi.proto.OfferPayment.Builder> getOfferPaymentBuilderList() {
         return this.getOfferPaymentFieldBuilder().getBuilderList();
      }

      /**
       * Hands over the list and its ownership bit 8388608, then nulls the plain field.
       */
      private RepeatedFieldBuilderV3<OfferPayment, com.jalririx.gplayapi.proto.OfferPayment.Builder, OfferPaymentOrBuilder> getOfferPaymentFieldBuilder() {
         if (this.offerPaymentBuilder_ == null) {
            this.offerPaymentBuilder_ = new RepeatedFieldBuilderV3(this.offerPayment_, (this.bitField0_ & 8388608) != 0, this.getParentForChildren(), this.isClean());
            this.offerPayment_ = null;
         }

         return this.offerPaymentBuilder_;
      }

      public boolean hasRepeatLastPayment() {
         return (this.bitField0_ & 16777216) != 0;
      }

      public boolean getRepeatLastPayment() {
         return this.repeatLastPayment_;
      }

      /**
       * Builder bit 16777216, message bit 2097152.
       */
      public Builder setRepeatLastPayment(boolean value) {
         this.bitField0_ |= 16777216;
         this.repeatLastPayment_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearRepeatLastPayment() {
         this.bitField0_ &= -16777217;
         this.repeatLastPayment_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasBuyButtonLabel() {
         return (this.bitField0_ & 33554432) != 0;
      }

      public String getBuyButtonLabel() {
         Object ref = this.buyButtonLabel_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.buyButtonLabel_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getBuyButtonLabelBytes() {
         Object ref = this.buyButtonLabel_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.buyButtonLabel_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 33554432, message bit 4194304.
       */
      public Builder setBuyButtonLabel(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 33554432;
            this.buyButtonLabel_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's value, "", and clears bit 33554432.
       */
      public Builder clearBuyButtonLabel() {
         this.bitField0_ &= -33554433;
         this.buyButtonLabel_ = Offer.getDefaultInstance().getBuyButtonLabel();
         this.onChanged();
         return this;
      }

      public Builder setBuyButtonLabelBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 33554432;
            this.buyButtonLabel_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasInstantPurchaseEnabled() {
         return (this.bitField0_ & 67108864) != 0;
      }

      public boolean getInstantPurchaseEnabled() {
         return this.instantPurchaseEnabled_;
      }

      /**
       * Builder bit 67108864, message bit 8388608.
       */
      public Builder setInstantPurchaseEnabled(boolean value) {
         this.bitField0_ |= 67108864;
         this.instantPurchaseEnabled_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearInstantPurchaseEnabled() {
         this.bitField0_ &= -67108865;
         this.instantPurchaseEnabled_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasSaleEndTimestamp() {
         return (this.bitField0_ & 134217728) != 0;
      }

      public long getSaleEndTimestamp() {
         return this.saleEndTimestamp_;
      }

      /**
       * Builder bit 134217728, message bit 16777216.
       */
      public Builder setSaleEndTimestamp(long value) {
         this.bitField0_ |= 134217728;
         this.saleEndTimestamp_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearSaleEndTimestamp() {
         this.bitField0_ &= -134217729;
         this.saleEndTimestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean hasSaleMessage() {
         return (this.bitField0_ & 268435456) != 0;
      }

      public String getSaleMessage() {
         Object ref = this.saleMessage_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.saleMessage_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSaleMessageBytes() {
         Object ref = this.saleMessage_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.saleMessage_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Builder bit 268435456, message bit 33554432.
       */
      public Builder setSaleMessage(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 268435456;
            this.saleMessage_ = value;
            this.onChanged();
            return this;
         }
      }

      public Builder clearSaleMessage() {
         this.bitField0_ &= -268435457;
         this.saleMessage_ = Offer.getDefaultInstance().getSaleMessage();
         this.onChanged();
         return this;
      }

      public Builder setSaleMessageBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 268435456;
            this.saleMessage_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Replaces this builder's unknown fields wholesale, while mergeUnknownFields combines them
       * with the ones already held.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}

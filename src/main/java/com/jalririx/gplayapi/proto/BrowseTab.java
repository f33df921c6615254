/*
 * Holds one immutable protocol buffer message with seven singular fields and two repeated lists
 * (BrowseLink and QuickLink), together with its mutable Builder, on the protobuf
 * GeneratedMessageV3 runtime. Bytes are decoded by the private stream constructor, which PARSER
 * and every static parse method reach, and are encoded by writeTo, with getSerializedSize giving
 * the exact output length. Singular fields record presence in a bit mask, so has-methods can tell
 * a field explicitly set to its default apart from an absent one. A Builder collects values, and
 * buildPartial copies them into a fresh message while remapping presence bits, because the
 * Builder's mask also holds two list-ownership bits. Text fields are kept as either String or
 * ByteString and converted lazily by their getters.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BrowseTab extends GeneratedMessageV3 implements BrowseTabOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence mask for the singular fields: 1 title, 2 serverLogsCookie, 4 listUrl, 8
    * quickLinkTitle, 16 categoriesTitle, 32 backendId, 64 highlightsBannerUrl. The two repeated
    * fields have no bit; for them, present means non-empty.
    */
   private int bitField0_;
   public static final int TITLE_FIELD_NUMBER = 1;
   /**
    * Holds either a String or the raw ByteString read from the wire, whichever the getters last
    * cached; volatile so a form cached by one thread is visible to others.
    */
   private volatile Object title_;
   public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 2;
   /**
    * A bytes field, so it stays a ByteString and is never decoded as UTF-8.
    */
   private ByteString serverLogsCookie_;
   public static final int LISTURL_FIELD_NUMBER = 3;
   private volatile Object listUrl_;
   public static final int BROWSELINK_FIELD_NUMBER = 4;
   /**
    * Either the shared empty list or an unmodifiable list handed over by the parser or a Builder;
    * this class never changes it after construction.
    */
   private List<BrowseLink> browseLink_;
   public static final int QUICKLINK_FIELD_NUMBER = 5;
   private List<QuickLink> quickLink_;
   public static final int QUICKLINKTITLE_FIELD_NUMBER = 6;
   private volatile Object quickLinkTitle_;
   public static final int CATEGORIESTITLE_FIELD_NUMBER = 7;
   private volatile Object categoriesTitle_;
   public static final int BACKENDID_FIELD_NUMBER = 8;
   /**
    * Stays 0 when the field is absent, and hasBackendId is what tells an explicit 0 apart from
    * absence.
    */
   private int backendId_;
   public static final int HIGHLIGHTSBANNERURL_FIELD_NUMBER = 9;
   private volatile Object highlightsBannerUrl_;
   /**
    * Cache for isInitialized: -1 not yet checked, 0 false, 1 true.
    */
   private byte memoizedIsInitialized;
   /**
    * All fields at their defaults with no presence bits; newBuilder starts from it, and
    * mergeFrom(BrowseTab) returns at once when given it.
    */
   private static final BrowseTab DEFAULT_INSTANCE = new BrowseTab();
   @Deprecated
   public static final Parser<BrowseTab> PARSER = new AbstractParser<BrowseTab>() {
      public BrowseTab parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new BrowseTab(input, extensionRegistry);
      }
   };

   /**
    * Fields stay unset here because buildPartial assigns them right after construction; the
    * initialization cache starts as unknown.
    */
   private BrowseTab(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Defaults are empty strings, ByteString.EMPTY and shared immutable empty lists, and bitField0_
    * stays 0, so no has-method reports true.
    */
   private BrowseTab() {
      this.memoizedIsInitialized = -1;
      this.title_ = "";
      this.serverLogsCookie_ = ByteString.EMPTY;
      this.listUrl_ = "";
      this.browseLink_ = Collections.emptyList();
      this.quickLink_ = Collections.emptyList();
      this.quickLinkTitle_ = "";
      this.categoriesTitle_ = "";
      this.highlightsBannerUrl_ = "";
   }

   /**
    * Gives the protobuf runtime a fresh empty message when it needs a new instance of this type.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BrowseTab();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until end of input; each tag is (field number << 3) | wire type, so field 1 as a
    * length-delimited value is 1<<3|2 = 10, and field 8 as a varint is 8<<3|0 = 64. A field seen
    * twice keeps its last value, while repeated fields append.
    */
   private BrowseTab(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry fails here, before any bytes are read.
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      // Local mask of which repeated lists have been swapped for a private ArrayList: 8
      // browseLink_, 16 quickLink_. It is kept apart from bitField0_, where 8 and 16 mean
      // quickLinkTitle and categoriesTitle.
      int mutable_bitField0_ = 0;

      try {
         while (!done) {
            // readTag returns 0 at the end of input, which the case below turns into the end of
            // the loop.
            int tag = input.readTag();
            ByteString bs;
            switch(tag) {
            case 0:
               done = true;
               break;
            // Field 1, wire type 2. The raw bytes are stored and UTF-8 decoding waits until
            // getTitle, so invalid UTF-8 does not fail parsing.
            case 10:
               bs = input.readBytes();
               this.bitField0_ |= 1;
               this.title_ = bs;
               break;
            // Field 2, wire type 2 (2<<3|2 = 18), stored as bytes with no text check.
            case 18:
               this.bitField0_ |= 2;
               this.serverLogsCookie_ = input.readBytes();
               break;
            // Field 3 (3<<3|2 = 26), stored undecoded like the title.
            case 26:
               bs = input.readBytes();
               this.bitField0_ |= 4;
               this.listUrl_ = bs;
               break;
            // Field 4 (4<<3|2 = 34). The first occurrence replaces the shared empty list with an
            // ArrayList, and every later occurrence appends, so wire order is kept.
            case 34:
               if ((mutable_bitField0_ & 8) == 0) {
                  this.browseLink_ = new ArrayList<>();
                  mutable_bitField0_ |= 8;
               }

               // Parses one length-delimited nested BrowseLink with the same extension registry.
               this.browseLink_.add(input.readMessage(BrowseLink.PARSER, extensionRegistry));
               break;
            // Field 5 (5<<3|2 = 42), collected into its own list in the same way as field 4.
            case 42:
               if ((mutable_bitField0_ & 16) == 0) {
                  this.quickLink_ = new ArrayList<>();
                  mutable_bitField0_ |= 16;
               }

               this.quickLink_.add(input.readMessage(QuickLink.PARSER, extensionRegistry));
               break;
            // Field 6 (6<<3|2 = 50); the message sets presence bit 8 here, while the Builder uses
            // bit 32 for this field.
            case 50:
               bs = input.readBytes();
               this.bitField0_ |= 8;
               this.quickLinkTitle_ = bs;
               break;
            // Field 7 (7<<3|2 = 58), message presence bit 16.
            case 58:
               bs = input.readBytes();
               this.bitField0_ |= 16;
               this.categoriesTitle_ = bs;
               break;
            // Field 8 as a varint (8<<3|0 = 64); readInt32 keeps the low 32 bits of the varint.
            case 64:
               this.bitField0_ |= 32;
               this.backendId_ = input.readInt32();
               break;
            // Field 9 (9<<3|2 = 74), message presence bit 64.
            case 74:
               bs = input.readBytes();
               this.bitField0_ |= 64;
               this.highlightsBannerUrl_ = bs;
               break;
            // Unrecognised tags go into unknownFields so writeTo can emit them again;
            // parseUnknownField returns false on an end-group tag, and that stops the loop.
            default:
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches this partly filled message to the exception so a caller such as
         // Builder.mergeFrom can still recover the fields read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Any other read error is wrapped so callers only see InvalidProtocolBufferException,
         // still carrying the partial message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so the partial message attached to an exception
         // also has unmodifiable lists and its collected unknown fields.
         if ((mutable_bitField0_ & 8) != 0) {
            this.browseLink_ = Collections.unmodifiableList(this.browseLink_);
         }

         if ((mutable_bitField0_ & 16) != 0) {
            this.quickLink_ = Collections.unmodifiableList(this.quickLink_);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * Schema for this message, taken from the shared descriptor holder; the reflective accessor
    * table below is built from it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_BrowseTab_descriptor;
   }

   /**
    * Binds reflective field access to this class and its Builder; ensureFieldAccessorsInitialized
    * sets the table up on first use.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_BrowseTab_fieldAccessorTable.ensureFieldAccessorsInitialized(BrowseTab.class, BrowseTab.Builder.class);
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * When the field holds bytes, decodes them and caches the String only if the bytes are valid
    * UTF-8, so invalid bytes stay unchanged for getTitleBytes. Invalid sequences decode with
    * replacement characters again on each call.
    */
   public String getTitle() {
      Object ref = this.title_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.title_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes a cached String once and caches the ByteString, so the field switches between the two
    * forms depending on which getter ran last.
    */
   public ByteString getTitleBytes() {
      Object ref = this.title_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         this.title_ = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   public boolean hasServerLogsCookie() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * Returns the stored ByteString itself; ByteString.EMPTY when the field was never set.
    */
   public ByteString getServerLogsCookie() {
      return this.serverLogsCookie_;
   }

   /**
    * Presence bit 4; the String/ByteString handling of the URL getters below matches the title
    * getters.
    */
   public boolean hasListUrl() {
      return (this.bitField0_ & 4) != 0;
   }

   public String getListUrl() {
      Object ref = this.listUrl_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.listUrl_ = s;
         }

         return s;
      }
   }

   public ByteString getListUrlBytes() {
      Object ref = this.listUrl_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         this.listUrl_ = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   /**
    * Returns the internal list directly; it is either empty or unmodifiable, so callers cannot
    * change the message through it.
    */
   public List<BrowseLink> getBrowseLinkList() {
      return this.browseLink_;
   }

   /**
    * The same list under the OrBuilder element type; every element is a built BrowseLink.
    */
   public List<? extends BrowseLinkOrBuilder> getBrowseLinkOrBuilderList() {
      return this.browseLink_;
   }

   /**
    * Zero both when nothing was parsed and when nothing was added; hashCode and writeTo treat the
    * two cases the same.
    */
   public int getBrowseLinkCount() {
      return this.browseLink_.size();
   }

   /**
    * Throws IndexOutOfBoundsException unless 0 <= index < getBrowseLinkCount().
    */
   public BrowseLink getBrowseLink(int index) {
      return this.browseLink_.get(index);
   }

   public BrowseLinkOrBuilder getBrowseLinkOrBuilder(int index) {
      return this.browseLink_.get(index);
   }

   /**
    * Same ownership rules as the browse link list; elements keep the order in which they were read
    * or added.
    */
   public List<QuickLink> getQuickLinkList() {
      return this.quickLink_;
   }

   public List<? extends QuickLinkOrBuilder> getQuickLinkOrBuilderList() {
      return this.quickLink_;
   }

   public int getQuickLinkCount() {
      return this.quickLink_.size();
   }

   public QuickLink getQuickLink(int index) {
      return this.quickLink_.get(index);
   }

   public QuickLinkOrBuilder getQuickLinkOrBuilder(int index) {
      return this.quickLink_.get(index);
   }

   /**
    * Presence bit 8 in the message mask; the Builder tracks the same field with bit 32.
    */
   public boolean hasQuickLinkTitle() {
      return (this.bitField0_ & 8) != 0;
   }

   public String getQuickLinkTitle() {
      Object ref = this.quickLinkTitle_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.quickLinkTitle_ = s;
         }

         return s;
      }
   }

   public ByteString getQuickLinkTitleBytes() {
      Object ref = this.quickLinkTitle_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         this.quickLinkTitle_ = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   /**
    * Message presence bit 16; Builder bit 64.
    */
   public boolean hasCategoriesTitle() {
      return (this.bitField0_ & 16) != 0;
   }

   public String getCategoriesTitle() {
      Object ref = this.categoriesTitle_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.categoriesTitle_ = s;
         }

         return s;
      }
   }

   public ByteString getCategoriesTitleBytes() {
      Object ref = this.categoriesTitle_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         this.categoriesTitle_ = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   /**
    * Message presence bit 32; Builder bit 128.
    */
   public boolean hasBackendId() {
      return (this.bitField0_ & 32) != 0;
   }

   public int getBackendId() {
      return this.backendId_;
   }

   /**
    * Message presence bit 64; Builder bit 256.
    */
   public boolean hasHighlightsBannerUrl() {
      return (this.bitField0_ & 64) != 0;
   }

   public String getHighlightsBannerUrl() {
      Object ref = this.highlightsBannerUrl_;
      if (ref instanceof String) {
         return (String) ref;
      } else {
         ByteString bs = (ByteString) ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.highlightsBannerUrl_ = s;
         }

         return s;
      }
   }

   public ByteString getHighlightsBannerUrlBytes() {
      Object ref = this.highlightsBannerUrl_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String) ref);
         this.highlightsBannerUrl_ = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   /**
    * No field is required, so the first call stores 1 and every call returns true; only -1 and 1
    * are ever stored in this class.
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
    * Writes present singular fields and every list element in field-number order, with unknown
    * fields last. Empty lists write nothing, and the byte count must match getSerializedSize,
    * which callers use to size buffers.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         // writeString accepts either cached form, encoding a String or copying a ByteString as it
         // is.
         GeneratedMessageV3.writeString(output, 1, this.title_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeBytes(2, this.serverLogsCookie_);
      }

      if ((this.bitField0_ & 4) != 0) {
         GeneratedMessageV3.writeString(output, 3, this.listUrl_);
      }

      // Each element is written as its own field-4 entry, with a tag, a length prefix and the
      // nested bytes.
      int i;
      for(i = 0; i < this.browseLink_.size(); ++i) {
         output.writeMessage(4, this.browseLink_.get(i));
      }

      for(i = 0; i < this.quickLink_.size(); ++i) {
         output.writeMessage(5, this.quickLink_.get(i));
      }

      if ((this.bitField0_ & 8) != 0) {
         GeneratedMessageV3.writeString(output, 6, this.quickLinkTitle_);
      }

      if ((this.bitField0_ & 16) != 0) {
         GeneratedMessageV3.writeString(output, 7, this.categoriesTitle_);
      }

      if ((this.bitField0_ & 32) != 0) {
         // A negative value is sign-extended to a ten-byte varint, so -1 costs 11 bytes including
         // the tag.
         output.writeInt32(8, this.backendId_);
      }

      if ((this.bitField0_ & 64) != 0) {
         GeneratedMessageV3.writeString(output, 9, this.highlightsBannerUrl_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Cached in memoizedSize, where -1 means not yet computed; the cache stays valid because a
    * message's fields never change after construction.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            // Tag, length and UTF-8 bytes: a title of "ab" gives 1 + 1 + 2 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeBytesSize(2, this.serverLogsCookie_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += GeneratedMessageV3.computeStringSize(3, this.listUrl_);
         }

         int i;
         for(i = 0; i < this.browseLink_.size(); ++i) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputStream.computeMessageSize(4, this.browseLink_.get(i));
         }

         for(i = 0; i < this.quickLink_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, this.quickLink_.get(i));
         }

         if ((this.bitField0_ & 8) != 0) {
            size += GeneratedMessageV3.computeStringSize(6, this.quickLinkTitle_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += GeneratedMessageV3.computeStringSize(7, this.categoriesTitle_);
         }

         if ((this.bitField0_ & 32) != 0) {
            // A backendId of 5 adds 1 tag byte plus 1 varint byte = 2; -1 adds 11.
            size += CodedOutputStream.computeInt32Size(8, this.backendId_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += GeneratedMessageV3.computeStringSize(9, this.highlightsBannerUrl_);
         }

         // Unknown fields are counted too, because writeTo emits them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Presence is compared before values, so a field set to "" differs from an absent one; lists
    * are compared element by element in order, and unknown fields must match as well. An argument
    * of another type goes to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof BrowseTab)) {
         return super.equals(obj);
      } else {
         BrowseTab other = (BrowseTab)obj;
         if (this.hasTitle() != other.hasTitle()) {
            return false;
         } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.hasServerLogsCookie() != other.hasServerLogsCookie()) {
            return false;
         } else if (this.hasServerLogsCookie() && !this.getServerLogsCookie().equals(other.getServerLogsCookie())) {
            return false;
         } else if (this.hasListUrl() != other.hasListUrl()) {
            return false;
         } else if (this.hasListUrl() && !this.getListUrl().equals(other.getListUrl())) {
            return false;
         } else if (!this.getBrowseLinkList().equals(other.getBrowseLinkList())) {
            return false;
         } else if (!this.getQuickLinkList().equals(other.getQuickLinkList())) {
            return false;
         } else if (this.hasQuickLinkTitle() != other.hasQuickLinkTitle()) {
            return false;
         } else if (this.hasQuickLinkTitle() && !this.getQuickLinkTitle().equals(other.getQuickLinkTitle())) {
            return false;
         } else if (this.hasCategoriesTitle() != other.hasCategoriesTitle()) {
            return false;
         } else if (this.hasCategoriesTitle() && !this.getCategoriesTitle().equals(other.getCategoriesTitle())) {
            return false;
         } else if (this.hasBackendId() != other.hasBackendId()) {
            return false;
         } else if (this.hasBackendId() && this.getBackendId() != other.getBackendId()) {
            return false;
         } else if (this.hasHighlightsBannerUrl() != other.hasHighlightsBannerUrl()) {
            return false;
         } else if (this.hasHighlightsBannerUrl() && !this.getHighlightsBannerUrl().equals(other.getHighlightsBannerUrl())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that happens to come
    * out as 0 is recomputed on each call. Each present field mixes in its field number (37*)
    * before its value (53*), so equal values in different fields hash differently.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Mixing in the descriptor keeps messages of different types with the same field values
         // apart.
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasTitle()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getTitle().hashCode();
         }

         if (this.hasServerLogsCookie()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getServerLogsCookie().hashCode();
         }

         if (this.hasListUrl()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getListUrl().hashCode();
         }

         // Lists are only mixed in when non-empty, matching equals, which sees an empty list and
         // an absent one as the same.
         if (this.getBrowseLinkCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getBrowseLinkList().hashCode();
         }

         if (this.getQuickLinkCount() > 0) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getQuickLinkList().hashCode();
         }

         if (this.hasQuickLinkTitle()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getQuickLinkTitle().hashCode();
         }

         if (this.hasCategoriesTitle()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getCategoriesTitle().hashCode();
         }

         if (this.hasBackendId()) {
            hash = 37 * hash + 8;
            // The int value is mixed in directly, with no further hashing.
            hash = 53 * hash + this.getBackendId();
         }

         if (this.hasHighlightsBannerUrl()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getHighlightsBannerUrl().hashCode();
         }

         // Unknown fields take part because equals compares them as well.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each byte-source overload hands off to PARSER, which throws InvalidProtocolBufferException on
    * malformed input; the registry variants let nested parsing resolve extensions.
    */
   public static BrowseTab parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BrowseTab parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BrowseTab parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BrowseTab parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static BrowseTab parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static BrowseTab parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * parseWithIOException unwraps a read failure so it surfaces as the underlying IOException
    * rather than as InvalidProtocolBufferException.
    */
   public static BrowseTab parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BrowseTab parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can share
    * one stream; it returns null when the stream is already at its end.
    */
   public static BrowseTab parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static BrowseTab parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads from an existing CodedInputStream, keeping that stream's limits and position.
    */
   public static BrowseTab parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static BrowseTab parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public BrowseTab.Builder newBuilderForType() {
      return newBuilder();
   }

   public static BrowseTab.Builder newBuilder() {
      // An empty Builder, because toBuilder on the default instance skips merging.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static BrowseTab.Builder newBuilder(BrowseTab prototype) {
      // Starts empty and copies in only the fields the prototype has set, with its lists and
      // unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public BrowseTab.Builder toBuilder() {
      // The default instance has nothing to copy, so a new Builder is returned without a merge.
      return this == DEFAULT_INSTANCE ? new BrowseTab.Builder() : (new BrowseTab.Builder()).mergeFrom(this);
   }

   /**
    * The Builder reports its changes to the given parent, for use as a nested builder inside
    * another message's builder.
    */
   protected BrowseTab.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      BrowseTab.Builder builder = new BrowseTab.Builder(parent);
      return builder;
   }

   public static BrowseTab getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<BrowseTab> parser() {
      return PARSER;
   }

   public Parser<BrowseTab> getParserForType() {
      return PARSER;
   }

   public BrowseTab getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of BrowseTab. Each repeated field is in one of two modes: a plain list,
    * or a RepeatedFieldBuilderV3 created once nested element builders are asked for. Set, add and
    * remove calls check which mode is active and route to it, and buildPartial snapshots the
    * current state into a new message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<BrowseTab.Builder> implements BrowseTabOrBuilder {
      /**
       * Builder mask: 1 title, 2 serverLogsCookie, 4 listUrl, 8 browseLink_ is a private
       * ArrayList, 16 quickLink_ is a private ArrayList, 32 quickLinkTitle, 64 categoriesTitle,
       * 128 backendId, 256 highlightsBannerUrl.
       */
      private int bitField0_;
      private Object title_;
      private ByteString serverLogsCookie_;
      private Object listUrl_;
      private List<BrowseLink> browseLink_;
      /**
       * Null until getBrowseLinkFieldBuilder creates it; from then on browseLink_ is null and
       * every browse-link call goes through this object.
       */
      private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder> browseLinkBuilder_;
      private List<QuickLink> quickLink_;
      /**
       * Same two-mode arrangement as browseLinkBuilder_, for quickLink_.
       */
      private RepeatedFieldBuilderV3<QuickLink, QuickLink.Builder, QuickLinkOrBuilder> quickLinkBuilder_;
      private Object quickLinkTitle_;
      private Object categoriesTitle_;
      private int backendId_;
      private Object highlightsBannerUrl_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_BrowseTab_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_BrowseTab_fieldAccessorTable.ensureFieldAccessorsInitialized(BrowseTab.class, BrowseTab.Builder.class);
      }

      /**
       * Starts with the same defaults as the default message and an empty mask.
       */
      private Builder() {
         this.title_ = "";
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.listUrl_ = "";
         this.browseLink_ = Collections.emptyList();
         this.quickLink_ = Collections.emptyList();
         this.quickLinkTitle_ = "";
         this.categoriesTitle_ = "";
         this.highlightsBannerUrl_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults, but with a parent that is notified through onChanged whenever this Builder
       * changes.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.title_ = "";
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.listUrl_ = "";
         this.browseLink_ = Collections.emptyList();
         this.quickLink_ = Collections.emptyList();
         this.quickLinkTitle_ = "";
         this.categoriesTitle_ = "";
         this.highlightsBannerUrl_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, both repeated fields start in
       * field-builder mode instead of plain-list mode.
       */
      private void maybeForceBuilderInitialization() {
         if (BrowseTab.alwaysUseFieldBuilders) {
            this.getBrowseLinkFieldBuilder();
            this.getQuickLinkFieldBuilder();
         }

      }

      /**
       * Each mask is the complement of one bit, for example -9 = ~8 and -257 = ~256. In
       * field-builder mode a list is emptied but keeps its mode, so its ownership bit is left
       * alone.
       */
      public BrowseTab.Builder clear() {
         super.clear();
         this.title_ = "";
         this.bitField0_ &= -2;
         this.serverLogsCookie_ = ByteString.EMPTY;
         this.bitField0_ &= -3;
         this.listUrl_ = "";
         this.bitField0_ &= -5;
         if (this.browseLinkBuilder_ == null) {
            this.browseLink_ = Collections.emptyList();
            this.bitField0_ &= -9;
         } else {
            this.browseLinkBuilder_.clear();
         }

         if (this.quickLinkBuilder_ == null) {
            this.quickLink_ = Collections.emptyList();
            this.bitField0_ &= -17;
         } else {
            this.quickLinkBuilder_.clear();
         }

         this.quickLinkTitle_ = "";
         this.bitField0_ &= -33;
         this.categoriesTitle_ = "";
         this.bitField0_ &= -65;
         this.backendId_ = 0;
         this.bitField0_ &= -129;
         this.highlightsBannerUrl_ = "";
         this.bitField0_ &= -257;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_BrowseTab_descriptor;
      }

      public BrowseTab getDefaultInstanceForType() {
         return BrowseTab.getDefaultInstance();
      }

      /**
       * isInitialized on BrowseTab always returns true, so this check never throws here and build
       * behaves like buildPartial.
       */
      public BrowseTab build() {
         BrowseTab result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Remaps presence bits from the Builder's layout to the message's: for example title (1)
       * plus backendId (128) becomes 1 | 32 = 33 in the message. The list-ownership bits 8 and 16
       * are not carried over.
       */
      public BrowseTab buildPartial() {
         BrowseTab result = new BrowseTab(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            to_bitField0_ |= 1;
         }

         // String values are copied whether or not they are set; an unset field still holds its
         // default, and its presence bit stays clear.
         result.title_ = this.title_;
         if ((from_bitField0_ & 2) != 0) {
            to_bitField0_ |= 2;
         }

         result.serverLogsCookie_ = this.serverLogsCookie_;
         if ((from_bitField0_ & 4) != 0) {
            to_bitField0_ |= 4;
         }

         result.listUrl_ = this.listUrl_;
         // In plain-list mode the list is wrapped as unmodifiable and its ownership bit cleared,
         // so the message and the Builder share it; the next Builder change goes through
         // ensureBrowseLinkIsMutable and copies first, leaving the built message unchanged.
         if (this.browseLinkBuilder_ == null) {
            if ((this.bitField0_ & 8) != 0) {
               this.browseLink_ = Collections.unmodifiableList(this.browseLink_);
               this.bitField0_ &= -9;
            }

            result.browseLink_ = this.browseLink_;
         } else {
            // In field-builder mode the RepeatedFieldBuilderV3 produces the list of built
            // elements.
            result.browseLink_ = this.browseLinkBuilder_.build();
         }

         if (this.quickLinkBuilder_ == null) {
            if ((this.bitField0_ & 16) != 0) {
               this.quickLink_ = Collections.unmodifiableList(this.quickLink_);
               this.bitField0_ &= -17;
            }

            result.quickLink_ = this.quickLink_;
         } else {
            result.quickLink_ = this.quickLinkBuilder_.build();
         }

         if ((from_bitField0_ & 32) != 0) {
            to_bitField0_ |= 8;
         }

         result.quickLinkTitle_ = this.quickLinkTitle_;
         if ((from_bitField0_ & 64) != 0) {
            to_bitField0_ |= 16;
         }

         result.categoriesTitle_ = this.categoriesTitle_;
         // backendId is only copied when set; otherwise the message keeps the int default of 0.
         if ((from_bitField0_ & 128) != 0) {
            result.backendId_ = this.backendId_;
            to_bitField0_ |= 32;
         }

         if ((from_bitField0_ & 256) != 0) {
            to_bitField0_ |= 64;
         }

         result.highlightsBannerUrl_ = this.highlightsBannerUrl_;
         result.bitField0_ = to_bitField0_;
         this.onBuilt();
         return result;
      }

      public BrowseTab.Builder clone() {
         return super.clone();
      }

      public BrowseTab.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public BrowseTab.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public BrowseTab.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public BrowseTab.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public BrowseTab.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A BrowseTab goes to the typed merge below; any other message is merged reflectively by the
       * superclass through its descriptor fields.
       */
      public BrowseTab.Builder mergeFrom(Message other) {
         if (other instanceof BrowseTab) {
            return this.mergeFrom((BrowseTab)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Set singular fields in other overwrite this Builder's values, lists are appended, and
       * unknown fields are merged; fields other leaves unset keep this Builder's values.
       */
      public BrowseTab.Builder mergeFrom(BrowseTab other) {
         if (other == BrowseTab.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasTitle()) {
               this.bitField0_ |= 1;
               // The raw value is copied in whichever form, String or ByteString, other holds,
               // with no decoding.
               this.title_ = other.title_;
               this.onChanged();
            }

            if (other.hasServerLogsCookie()) {
               // Goes through the setter, which also sets bit 2 and calls onChanged.
               this.setServerLogsCookie(other.getServerLogsCookie());
            }

            if (other.hasListUrl()) {
               this.bitField0_ |= 4;
               this.listUrl_ = other.listUrl_;
               this.onChanged();
            }

            if (this.browseLinkBuilder_ == null) {
               if (!other.browseLink_.isEmpty()) {
                  if (this.browseLink_.isEmpty()) {
                     // When this list is empty, other's immutable list is shared rather than
                     // copied, and bit 8 is cleared so a later change copies it first.
                     this.browseLink_ = other.browseLink_;
                     this.bitField0_ &= -9;
                  } else {
                     this.ensureBrowseLinkIsMutable();
                     this.browseLink_.addAll(other.browseLink_);
                  }

                  this.onChanged();
               }
            } else if (!other.browseLink_.isEmpty()) {
               // An empty field builder is discarded and other's list adopted; the field builder
               // is only recreated when alwaysUseFieldBuilders is on.
               if (this.browseLinkBuilder_.isEmpty()) {
                  this.browseLinkBuilder_.dispose();
                  this.browseLinkBuilder_ = null;
                  this.browseLink_ = other.browseLink_;
                  this.bitField0_ &= -9;
                  this.browseLinkBuilder_ = BrowseTab.alwaysUseFieldBuilders ? this.getBrowseLinkFieldBuilder() : null;
               } else {
                  // Otherwise each of other's elements is appended after the existing ones.
                  this.browseLinkBuilder_.addAllMessages(other.browseLink_);
               }
            }

            if (this.quickLinkBuilder_ == null) {
               if (!other.quickLink_.isEmpty()) {
                  if (this.quickLink_.isEmpty()) {
                     this.quickLink_ = other.quickLink_;
                     this.bitField0_ &= -17;
                  } else {
                     this.ensureQuickLinkIsMutable();
                     this.quickLink_.addAll(other.quickLink_);
                  }

                  this.onChanged();
               }
            } else if (!other.quickLink_.isEmpty()) {
               if (this.quickLinkBuilder_.isEmpty()) {
                  this.quickLinkBuilder_.dispose();
                  this.quickLinkBuilder_ = null;
                  this.quickLink_ = other.quickLink_;
                  this.bitField0_ &= -17;
                  this.quickLinkBuilder_ = BrowseTab.alwaysUseFieldBuilders ? this.getQuickLinkFieldBuilder() : null;
               } else {
                  this.quickLinkBuilder_.addAllMessages(other.quickLink_);
               }
            }

            if (other.hasQuickLinkTitle()) {
               this.bitField0_ |= 32;
               this.quickLinkTitle_ = other.quickLinkTitle_;
               this.onChanged();
            }

            if (other.hasCategoriesTitle()) {
               this.bitField0_ |= 64;
               this.categoriesTitle_ = other.categoriesTitle_;
               this.onChanged();
            }

            if (other.hasBackendId()) {
               // The setter sets bit 128 and notifies, matching how the parse path records
               // presence.
               this.setBackendId(other.getBackendId());
            }

            if (other.hasHighlightsBannerUrl()) {
               this.bitField0_ |= 256;
               this.highlightsBannerUrl_ = other.highlightsBannerUrl_;
               this.onChanged();
            }

            // Unknown fields from other are merged into those already held, not put in their
            // place.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No field is required, so a Builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * On a parse error the finally block still merges the partial message, so this Builder keeps
       * the fields read before the failure, and then the exception propagates.
       */
      public BrowseTab.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         BrowseTab parsedMessage = null;

         try {
            parsedMessage = BrowseTab.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Recovers the partial message attached by the parse constructor, which may be null if
            // the failure came before it was created.
            parsedMessage = (BrowseTab)e.getUnfinishedMessage();
            // When the failure wrapped a plain IOException, that original exception is rethrown.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasTitle() {
         return (this.bitField0_ & 1) != 0;
      }

      public String getTitle() {
         Object ref = this.title_;
         // Same caching as the message getter: bytes become a cached String only when they are
         // valid UTF-8.
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.title_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getTitleBytes() {
         Object ref = this.title_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.title_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * A null value throws NullPointerException before any state changes; onChanged notifies a
       * parent builder, if there is one.
       */
      public BrowseTab.Builder setTitle(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1;
         this.title_ = value;
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder clearTitle() {
         this.bitField0_ &= -2;
         // Takes the default from the default instance, which is "".
         this.title_ = BrowseTab.getDefaultInstance().getTitle();
         this.onChanged();
         return this;
      }

      /**
       * The bytes are stored without a UTF-8 check; getTitle decodes invalid sequences with
       * replacement characters, while writeTo emits the bytes as they are.
       */
      public BrowseTab.Builder setTitleBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 1;
         this.title_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasServerLogsCookie() {
         return (this.bitField0_ & 2) != 0;
      }

      public ByteString getServerLogsCookie() {
         return this.serverLogsCookie_;
      }

      /**
       * Any bytes are accepted; only null is rejected.
       */
      public BrowseTab.Builder setServerLogsCookie(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 2;
         this.serverLogsCookie_ = value;
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder clearServerLogsCookie() {
         this.bitField0_ &= -3;
         // Resets to ByteString.EMPTY, the default instance's value.
         this.serverLogsCookie_ = BrowseTab.getDefaultInstance().getServerLogsCookie();
         this.onChanged();
         return this;
      }

      public boolean hasListUrl() {
         return (this.bitField0_ & 4) != 0;
      }

      public String getListUrl() {
         Object ref = this.listUrl_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.listUrl_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getListUrlBytes() {
         Object ref = this.listUrl_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.listUrl_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public BrowseTab.Builder setListUrl(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 4;
         this.listUrl_ = value;
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder clearListUrl() {
         this.bitField0_ &= -5;
         this.listUrl_ = BrowseTab.getDefaultInstance().getListUrl();
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder setListUrlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 4;
         this.listUrl_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write: a shared or immutable list is copied into a private ArrayList before its
       * first change, and bit 8 records that the copy is now owned.
       */
      private void ensureBrowseLinkIsMutable() {
         if ((this.bitField0_ & 8) == 0) {
            this.browseLink_ = new ArrayList<>(this.browseLink_);
            this.bitField0_ |= 8;
         }

      }

      public List<BrowseLink> getBrowseLinkList() {
         // In plain-list mode this is an unmodifiable view of the list object current at the time
         // of the call; once ensureBrowseLinkIsMutable replaces that object, the view stops seeing
         // later changes.
         return this.browseLinkBuilder_ == null ? Collections.unmodifiableList(this.browseLink_) : this.browseLinkBuilder_.getMessageList();
      }

      public int getBrowseLinkCount() {
         return this.browseLinkBuilder_ == null ? this.browseLink_.size() : this.browseLinkBuilder_.getCount();
      }

      public BrowseLink getBrowseLink(int index) {
         return this.browseLinkBuilder_ == null ? this.browseLink_.get(index) : this.browseLinkBuilder_.getMessage(index);
      }

      /**
       * The index must lie within 0..count-1, otherwise the list throws IndexOutOfBoundsException;
       * the value replaces the element there.
       */
      public BrowseTab.Builder setBrowseLink(int index, BrowseLink value) {
         if (this.browseLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.set(index, value);
            this.onChanged();
         } else {
            this.browseLinkBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * The element builder is built at call time, so later changes to builderForValue do not
       * reach this list.
       */
      public BrowseTab.Builder setBrowseLink(int index, BrowseLink.Builder builderForValue) {
         if (this.browseLinkBuilder_ == null) {
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.browseLinkBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends after the last element; a null value is rejected in plain-list mode.
       */
      public BrowseTab.Builder addBrowseLink(BrowseLink value) {
         if (this.browseLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.add(value);
            this.onChanged();
         } else {
            this.browseLinkBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later elements up by one; index may equal the count to append.
       */
      public BrowseTab.Builder addBrowseLink(int index, BrowseLink value) {
         if (this.browseLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.add(index, value);
            this.onChanged();
         } else {
            this.browseLinkBuilder_.addMessage(index, value);
         }

         return this;
      }

      public BrowseTab.Builder addBrowseLink(BrowseLink.Builder builderForValue) {
         if (this.browseLinkBuilder_ == null) {
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.browseLinkBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public BrowseTab.Builder addBrowseLink(int index, BrowseLink.Builder builderForValue) {
         if (this.browseLinkBuilder_ == null) {
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.browseLinkBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * AbstractMessageLite.Builder.addAll checks each element for null while appending in
       * iteration order.
       */
      public BrowseTab.Builder addAllBrowseLink(Iterable<? extends BrowseLink> values) {
         if (this.browseLinkBuilder_ == null) {
            this.ensureBrowseLinkIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.browseLink_);
            this.onChanged();
         } else {
            this.browseLinkBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * In plain-list mode the list goes back to the shared empty list and the ownership bit is
       * cleared; in field-builder mode it is emptied but stays in that mode.
       */
      public BrowseTab.Builder clearBrowseLink() {
         if (this.browseLinkBuilder_ == null) {
            this.browseLink_ = Collections.emptyList();
            this.bitField0_ &= -9;
            this.onChanged();
         } else {
            this.browseLinkBuilder_.clear();
         }

         return this;
      }

      /**
       * Even a removal copies a shared list first, so a message built earlier keeps all its
       * elements.
       */
      public BrowseTab.Builder removeBrowseLink(int index) {
         if (this.browseLinkBuilder_ == null) {
            this.ensureBrowseLinkIsMutable();
            this.browseLink_.remove(index);
            this.onChanged();
         } else {
            this.browseLinkBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches this field to field-builder mode for good; edits made through the returned
       * builder show up in later builds.
       */
      public BrowseLink.Builder getBrowseLinkBuilder(int index) {
         return (BrowseLink.Builder)this.getBrowseLinkFieldBuilder().getBuilder(index);
      }

      public BrowseLinkOrBuilder getBrowseLinkOrBuilder(int index) {
         // Returns the built element in plain-list mode, or the live element builder if one exists
         // in field-builder mode.
         return this.browseLinkBuilder_ == null ? this.browseLink_.get(index) : this.browseLinkBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends BrowseLinkOrBuilder> getBrowseLinkOrBuilderList() {
         return this.browseLinkBuilder_ != null ? this.browseLinkBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.browseLink_);
      }

      public BrowseLink.Builder addBrowseLinkBuilder() {
         // Appends a default BrowseLink and returns the builder that edits it in place.
         return (BrowseLink.Builder)this.getBrowseLinkFieldBuilder().addBuilder(BrowseLink.getDefaultInstance());
      }

      public BrowseLink.Builder addBrowseLinkBuilder(int index) {
         return (BrowseLink.Builder)this.getBrowseLinkFieldBuilder().addBuilder(index, BrowseLink.getDefaultInstance());
      }

      /**
       * Switches to field-builder mode and returns builders for every element, one per index.
       */
      public List<BrowseLink.Builder> getBrowseLinkBuilderList() {
         return this.getBrowseLinkFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder> getBrowseLinkFieldBuilder() {
         if (this.browseLinkBuilder_ == null) {
            // Hands the current list to the new RepeatedFieldBuilderV3 along with whether this
            // Builder owns it (bit 8), so it knows whether it may change it in place or must copy
            // it; browseLink_ is then nulled so only one holder has the elements.
            this.browseLinkBuilder_ = new RepeatedFieldBuilderV3<>(this.browseLink_, (this.bitField0_ & 8) != 0, this.getParentForChildren(), this.isClean());
            this.browseLink_ = null;
         }

         return this.browseLinkBuilder_;
      }

      /**
       * Same copy-on-write as for browse links, recorded in bit 16.
       */
      private void ensureQuickLinkIsMutable() {
         if ((this.bitField0_ & 16) == 0) {
            this.quickLink_ = new ArrayList<>(this.quickLink_);
            this.bitField0_ |= 16;
         }

      }

      public List<QuickLink> getQuickLinkList() {
         // Unmodifiable view in plain-list mode, live list in field-builder mode, as for browse
         // links.
         return this.quickLinkBuilder_ == null ? Collections.unmodifiableList(this.quickLink_) : this.quickLinkBuilder_.getMessageList();
      }

      public int getQuickLinkCount() {
         return this.quickLinkBuilder_ == null ? this.quickLink_.size() : this.quickLinkBuilder_.getCount();
      }

      public QuickLink getQuickLink(int index) {
         return this.quickLinkBuilder_ == null ? this.quickLink_.get(index) : this.quickLinkBuilder_.getMessage(index);
      }

      /**
       * Replaces the element at index, which must lie within 0..count-1.
       */
      public BrowseTab.Builder setQuickLink(int index, QuickLink value) {
         if (this.quickLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureQuickLinkIsMutable();
            this.quickLink_.set(index, value);
            this.onChanged();
         } else {
            this.quickLinkBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * builderForValue is built at call time, so its later edits are not seen here.
       */
      public BrowseTab.Builder setQuickLink(int index, QuickLink.Builder builderForValue) {
         if (this.quickLinkBuilder_ == null) {
            this.ensureQuickLinkIsMutable();
            this.quickLink_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.quickLinkBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends at the end; a null value is rejected in plain-list mode.
       */
      public BrowseTab.Builder addQuickLink(QuickLink value) {
         if (this.quickLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureQuickLinkIsMutable();
            this.quickLink_.add(value);
            this.onChanged();
         } else {
            this.quickLinkBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later elements; index may equal the count.
       */
      public BrowseTab.Builder addQuickLink(int index, QuickLink value) {
         if (this.quickLinkBuilder_ == null) {
            Objects.requireNonNull(value);
            this.ensureQuickLinkIsMutable();
            this.quickLink_.add(index, value);
            this.onChanged();
         } else {
            this.quickLinkBuilder_.addMessage(index, value);
         }

         return this;
      }

      public BrowseTab.Builder addQuickLink(QuickLink.Builder builderForValue) {
         if (this.quickLinkBuilder_ == null) {
            this.ensureQuickLinkIsMutable();
            this.quickLink_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.quickLinkBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public BrowseTab.Builder addQuickLink(int index, QuickLink.Builder builderForValue) {
         if (this.quickLinkBuilder_ == null) {
            this.ensureQuickLinkIsMutable();
            this.quickLink_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.quickLinkBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends every element in iteration order, with null elements rejected by addAll.
       */
      public BrowseTab.Builder addAllQuickLink(Iterable<? extends QuickLink> values) {
         if (this.quickLinkBuilder_ == null) {
            this.ensureQuickLinkIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.quickLink_);
            this.onChanged();
         } else {
            this.quickLinkBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Resets to the shared empty list and clears bit 16 in plain-list mode; in field-builder
       * mode it empties the builder.
       */
      public BrowseTab.Builder clearQuickLink() {
         if (this.quickLinkBuilder_ == null) {
            this.quickLink_ = Collections.emptyList();
            this.bitField0_ &= -17;
            this.onChanged();
         } else {
            this.quickLinkBuilder_.clear();
         }

         return this;
      }

      /**
       * Copies a shared list before removing, so messages already built are unaffected.
       */
      public BrowseTab.Builder removeQuickLink(int index) {
         if (this.quickLinkBuilder_ == null) {
            this.ensureQuickLinkIsMutable();
            this.quickLink_.remove(index);
            this.onChanged();
         } else {
            this.quickLinkBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Moves this field into field-builder mode permanently and returns the editable element at
       * index.
       */
      public QuickLink.Builder getQuickLinkBuilder(int index) {
         return (QuickLink.Builder)this.getQuickLinkFieldBuilder().getBuilder(index);
      }

      public QuickLinkOrBuilder getQuickLinkOrBuilder(int index) {
         return this.quickLinkBuilder_ == null ? this.quickLink_.get(index) : this.quickLinkBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends QuickLinkOrBuilder> getQuickLinkOrBuilderList() {
         return this.quickLinkBuilder_ != null ? this.quickLinkBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.quickLink_);
      }

      /**
       * Appends a default QuickLink and returns its builder for editing in place.
       */
      public QuickLink.Builder addQuickLinkBuilder() {
         return (QuickLink.Builder)this.getQuickLinkFieldBuilder().addBuilder(QuickLink.getDefaultInstance());
      }

      public QuickLink.Builder addQuickLinkBuilder(int index) {
         return (QuickLink.Builder)this.getQuickLinkFieldBuilder().addBuilder(index, QuickLink.getDefaultInstance());
      }

      public List<QuickLink.Builder> getQuickLinkBuilderList() {
         return this.getQuickLinkFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<QuickLink, QuickLink.Builder, QuickLinkOrBuilder> getQuickLinkFieldBuilder() {
         if (this.quickLinkBuilder_ == null) {
            // Same hand-over as for browse links, passing ownership bit 16; quickLink_ is nulled
            // afterwards.
            this.quickLinkBuilder_ = new RepeatedFieldBuilderV3<>(this.quickLink_, (this.bitField0_ & 16) != 0, this.getParentForChildren(), this.isClean());
            this.quickLink_ = null;
         }

         return this.quickLinkBuilder_;
      }

      /**
       * Bit 32 here, remapped to bit 8 in the built message.
       */
      public boolean hasQuickLinkTitle() {
         return (this.bitField0_ & 32) != 0;
      }

      public String getQuickLinkTitle() {
         Object ref = this.quickLinkTitle_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.quickLinkTitle_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getQuickLinkTitleBytes() {
         Object ref = this.quickLinkTitle_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.quickLinkTitle_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets bit 32 and stores the String as given, rejecting null.
       */
      public BrowseTab.Builder setQuickLinkTitle(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 32;
         this.quickLinkTitle_ = value;
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder clearQuickLinkTitle() {
         this.bitField0_ &= -33;
         this.quickLinkTitle_ = BrowseTab.getDefaultInstance().getQuickLinkTitle();
         this.onChanged();
         return this;
      }

      /**
       * Stores bytes with no UTF-8 check, as setTitleBytes does.
       */
      public BrowseTab.Builder setQuickLinkTitleBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 32;
         this.quickLinkTitle_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Bit 64 here, remapped to bit 16 in the built message.
       */
      public boolean hasCategoriesTitle() {
         return (this.bitField0_ & 64) != 0;
      }

      public String getCategoriesTitle() {
         Object ref = this.categoriesTitle_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.categoriesTitle_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getCategoriesTitleBytes() {
         Object ref = this.categoriesTitle_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.categoriesTitle_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets bit 64; a null value throws before anything changes.
       */
      public BrowseTab.Builder setCategoriesTitle(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 64;
         this.categoriesTitle_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Restores "" from the default instance and clears bit 64.
       */
      public BrowseTab.Builder clearCategoriesTitle() {
         this.bitField0_ &= -65;
         this.categoriesTitle_ = BrowseTab.getDefaultInstance().getCategoriesTitle();
         this.onChanged();
         return this;
      }

      public BrowseTab.Builder setCategoriesTitleBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 64;
         this.categoriesTitle_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Bit 128 here, remapped to bit 32 in the built message.
       */
      public boolean hasBackendId() {
         return (this.bitField0_ & 128) != 0;
      }

      public int getBackendId() {
         return this.backendId_;
      }

      /**
       * Any int is accepted, including 0, and bit 128 still marks it present.
       */
      public BrowseTab.Builder setBackendId(int value) {
         this.bitField0_ |= 128;
         this.backendId_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Clears bit 128 and restores 0, so buildPartial leaves the field absent.
       */
      public BrowseTab.Builder clearBackendId() {
         this.bitField0_ &= -129;
         this.backendId_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Bit 256 here, remapped to bit 64 in the built message.
       */
      public boolean hasHighlightsBannerUrl() {
         return (this.bitField0_ & 256) != 0;
      }

      public String getHighlightsBannerUrl() {
         Object ref = this.highlightsBannerUrl_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.highlightsBannerUrl_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getHighlightsBannerUrlBytes() {
         Object ref = this.highlightsBannerUrl_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.highlightsBannerUrl_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets bit 256; null is rejected.
       */
      public BrowseTab.Builder setHighlightsBannerUrl(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 256;
         this.highlightsBannerUrl_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Clears bit 256 and restores the default "".
       */
      public BrowseTab.Builder clearHighlightsBannerUrl() {
         this.bitField0_ &= -257;
         this.highlightsBannerUrl_ = BrowseTab.getDefaultInstance().getHighlightsBannerUrl();
         this.onChanged();
         return this;
      }

      /**
       * Stores bytes with no UTF-8 check; null is rejected.
       */
      public BrowseTab.Builder setHighlightsBannerUrlBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 256;
         this.highlightsBannerUrl_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Replaces every unknown field this Builder holds with the given set.
       */
      public final BrowseTab.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      /**
       * Adds the given unknown fields to those already held, as the typed mergeFrom does with
       * another message's unknown fields.
       */
      public final BrowseTab.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

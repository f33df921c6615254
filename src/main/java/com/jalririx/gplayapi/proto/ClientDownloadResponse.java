/*
 * Holds a protobuf response message with three optional fields: an int32 verdict, a nested
 * MoreInfo message carrying description and url strings, and a byte-string token. Fields it does
 * not recognize are kept so they can be written back out. Parsing goes through PARSER into a
 * private stream constructor, which reads tags until input ends and records each field it sees as
 * a bit in bitField0_. Serialization, size, equality and hashing all test those same bits, so only
 * present fields count. Builders collect values and presence bits, and buildPartial copies them
 * into a fresh message; descriptors and accessor tables come from GooglePlay.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Immutable once built: values are set only by the constructors and by the builder's buildPartial,
 * which is why size and hash can be cached on the instance.
 */
public final class ClientDownloadResponse extends GeneratedMessageV3 implements ClientDownloadResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits: 1 marks verdict, 2 marks moreInfo and 4 marks token. A verdict explicitly set
    * to 0 is therefore distinguishable from one never set, even though getVerdict returns 0 in
    * both cases.
    */
   private int bitField0_;
   /**
    * Field numbers as they appear on the wire; the parser's tags and the writeTo calls use these
    * same numbers 1, 2 and 3.
    */
   public static final int VERDICT_FIELD_NUMBER = 1;
   private int verdict_;
   public static final int MOREINFO_FIELD_NUMBER = 2;
   private MoreInfo moreInfo_;
   public static final int TOKEN_FIELD_NUMBER = 3;
   private ByteString token_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty message with no presence bits set; getDefaultInstance, newBuilder and the
    * getters' fallbacks all return this object.
    */
   private static final ClientDownloadResponse DEFAULT_INSTANCE = new ClientDownloadResponse();
   @Deprecated
   public static final Parser<ClientDownloadResponse> PARSER = new AbstractParser<ClientDownloadResponse>() {
      public ClientDownloadResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ClientDownloadResponse(input, extensionRegistry);
      }
   };

   /**
    * Used by buildPartial; the base class takes the unknown fields from the builder, and
    * buildPartial then assigns the declared fields directly.
    */
   private ClientDownloadResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * token_ starts as ByteString.EMPTY so getToken never returns null when the field is absent;
    * moreInfo_ stays null and the getters substitute the default MoreInfo.
    */
   private ClientDownloadResponse() {
      this.token_ = ByteString.EMPTY;
   }

   /**
    * Lets the runtime create an empty instance without going through a builder.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ClientDownloadResponse();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, and 18 and 26 are
    * fields 2 and 3 as length-delimited values. A tag of 0 means the input is exhausted.
    */
   private ClientDownloadResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            try {
               // Reads the next field key; it returns 0 at the end of the stream, which stops the
               // loop.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
                  continue;
               }

               // If verdict appears more than once, each read overwrites the last, so the final
               // occurrence wins.
               if (tag == 8) {
                  this.bitField0_ |= 1;
                  this.verdict_ = input.readInt32();
                  continue;
               }

               // A repeated occurrence of the message field is merged, not replaced. The earlier
               // value becomes a builder and the new one is merged on top, so a first copy with
               // description "a" and a second with only url "u" yield both.
               if (tag == 18) {
                  MoreInfo.Builder subBuilder = null;
                  if ((this.bitField0_ & 2) != 0) {
                     subBuilder = this.moreInfo_.toBuilder();
                  }

                  // Reads a length prefix, then parses exactly that many bytes as a MoreInfo.
                  this.moreInfo_ = input.readMessage(MoreInfo.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.moreInfo_);
                     this.moreInfo_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  continue;
               }

               // As with verdict, a later token replaces an earlier one.
               if (tag == 26) {
                  this.bitField0_ |= 4;
                  this.token_ = input.readBytes();
                  continue;
               }

               // Any other field number is stored in unknownFields. A false return, seen on an
               // end-group tag, ends parsing just as tag 0 does.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the partly filled message to the exception so a caller such as
               // Builder.mergeFrom can still merge what was read before the failure.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               // Plain I/O failures are wrapped so callers deal with a single exception type that
               // still carries the partial message.
               throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            }
         }
      } finally {
         // Runs on both success and failure, so even a partial message handed out through an
         // exception has its unknown fields in place.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_ClientDownloadResponse_descriptor;
   }

   /**
    * Reflection table binding descriptor fields to this class and its Builder; it is initialized
    * on first use.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_ClientDownloadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientDownloadResponse.class, ClientDownloadResponse.Builder.class);
   }

   public boolean hasVerdict() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Returns 0 when the field is absent; pair with hasVerdict to tell an absent field from an
    * explicit zero.
    */
   public int getVerdict() {
      return this.verdict_;
   }

   public boolean hasMoreInfo() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * Never returns null: with no nested message it yields the shared default MoreInfo.
    */
   public MoreInfo getMoreInfo() {
      return this.moreInfo_ == null ? MoreInfo.getDefaultInstance() : this.moreInfo_;
   }

   public MoreInfoOrBuilder getMoreInfoOrBuilder() {
      return this.moreInfo_ == null ? MoreInfo.getDefaultInstance() : this.moreInfo_;
   }

   public boolean hasToken() {
      return (this.bitField0_ & 4) != 0;
   }

   /**
    * Returns ByteString.EMPTY when absent, because the constructors start with that value.
    */
   public ByteString getToken() {
      return this.token_;
   }

   /**
    * No fields are checked here, so the first call caches 1 and returns true, and every later call
    * returns true from the cache.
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
    * Writes only the fields whose presence bit is set, in ascending field-number order, and then
    * appends the unknown fields unchanged.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.verdict_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(2, this.getMoreInfo());
      }

      if ((this.bitField0_ & 4) != 0) {
         output.writeBytes(3, this.token_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Cached in memoizedSize, where -1 means not yet computed; caching is valid because the message
    * does not change. Example: with only verdict = 1 present, the size is 1 tag byte plus 1 varint
    * byte, 2 in total. With verdict = -1 it is 11, because negative int32 values are sign-extended
    * to a 10-byte varint.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.verdict_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(2, this.getMoreInfo());
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeBytesSize(3, this.token_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when they agree on which fields are present, on the values of those
    * fields, and on their unknown fields. Objects of any other type are passed to the base class
    * comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ClientDownloadResponse)) {
         return super.equals(obj);
      } else {
         ClientDownloadResponse other = (ClientDownloadResponse)obj;
         if (this.hasVerdict() != other.hasVerdict()) {
            return false;
         } else if (this.hasVerdict() && this.getVerdict() != other.getVerdict()) {
            return false;
         } else if (this.hasMoreInfo() != other.hasMoreInfo()) {
            return false;
         } else if (this.hasMoreInfo() && !this.getMoreInfo().equals(other.getMoreInfo())) {
            return false;
         } else if (this.hasToken() != other.hasToken()) {
            return false;
         } else if (this.hasToken() && !this.getToken().equals(other.getToken())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * Cached in memoizedHashCode, with 0 meaning not computed. The seed is 779 plus the descriptor
    * hash; each present field multiplies by 37 and adds its field number, then multiplies by 53
    * and adds the value's hash; unknown fields mix in with 29. Absent fields are skipped, as in
    * equals, so equal messages hash alike.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasVerdict()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getVerdict();
         }

         if (this.hasMoreInfo()) {
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getMoreInfo().hashCode();
         }

         if (this.hasToken()) {
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getToken().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The in-memory overloads (ByteBuffer, ByteString and byte[]) report bad input as
    * InvalidProtocolBufferException. The stream overloads below go through parseWithIOException,
    * so an underlying IOException reaches the caller as itself.
    */
   public static ClientDownloadResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientDownloadResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ClientDownloadResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientDownloadResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ClientDownloadResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ClientDownloadResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ClientDownloadResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ClientDownloadResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and parses only that many bytes, so several messages can
    * be read one after another from one stream.
    */
   public static ClientDownloadResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ClientDownloadResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ClientDownloadResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ClientDownloadResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ClientDownloadResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * The default instance has nothing to copy, so this yields an empty builder.
    */
   public static ClientDownloadResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts empty and merges the prototype: present verdict and token are copied and MoreInfo is
    * merged.
    */
   public static ClientDownloadResponse.Builder newBuilder(ClientDownloadResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Skips the merge for the default instance because it carries no fields or unknown data.
    */
   public ClientDownloadResponse.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ClientDownloadResponse.Builder() : (new ClientDownloadResponse.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested in another builder; the parent is notified when this builder
    * changes.
    */
   protected ClientDownloadResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ClientDownloadResponse.Builder builder = new ClientDownloadResponse.Builder(parent);
      return builder;
   }

   public static ClientDownloadResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ClientDownloadResponse> parser() {
      return PARSER;
   }

   public Parser<ClientDownloadResponse> getParserForType() {
      return PARSER;
   }

   public ClientDownloadResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Nested message with two optional string fields, description (1) and url (2). Each field is
    * stored as an Object holding either a String or the raw ByteString read from the wire, and it
    * is converted between the two only when a getter asks for the other form.
    */
   public static final class MoreInfo extends GeneratedMessageV3 implements MoreInfoOrBuilder {
      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int DESCRIPTION_FIELD_NUMBER = 1;
      /**
       * Holds a String or a ByteString. Volatile so that the cached result of a lazy conversion in
       * a getter is visible to other threads reading the same message.
       */
      private volatile Object description_;
      public static final int URL_FIELD_NUMBER = 2;
      private volatile Object url_;
      private byte memoizedIsInitialized = -1;
      private static final MoreInfo DEFAULT_INSTANCE = new MoreInfo();
      @Deprecated
      public static final Parser<MoreInfo> PARSER = new AbstractParser<MoreInfo>() {
         public MoreInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new MoreInfo(input, extensionRegistry);
         }
      };

      private MoreInfo(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
      }

      private MoreInfo() {
         this.description_ = "";
         this.url_ = "";
      }

      protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
         return new MoreInfo();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      /**
       * Stores the two strings as raw bytes without decoding UTF-8; tag 10 is field 1 and tag 18
       * is field 2, both length-delimited, and a later occurrence replaces an earlier one. Unknown
       * fields and error handling follow the outer parser.
       */
      private MoreInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         Objects.requireNonNull(extensionRegistry);
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  ByteString bs;
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 10) {
                     bs = input.readBytes();
                     this.bitField0_ |= 1;
                     this.description_ = bs;
                  } else if (tag == 18) {
                     bs = input.readBytes();
                     this.bitField0_ |= 2;
                     this.url_ = bs;
                  } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
               } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
               }
            }
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_ClientDownloadResponse_MoreInfo_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_ClientDownloadResponse_MoreInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MoreInfo.class, MoreInfo.Builder.class);
      }

      public boolean hasDescription() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * Decodes stored bytes on demand. The String is cached only when the bytes are valid UTF-8;
       * invalid bytes stay stored raw, so getDescriptionBytes still returns them unchanged and
       * each call here decodes again.
       */
      public String getDescription() {
         Object ref = this.description_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.description_ = s;
            }

            return s;
         }
      }

      /**
       * The reverse conversion: a stored String is encoded to UTF-8 and the ByteString replaces
       * it, so the stored form follows whichever getter ran last.
       */
      public ByteString getDescriptionBytes() {
         Object ref = this.description_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasUrl() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Same lazy decoding as getDescription, applied to url_.
       */
      public String getUrl() {
         Object ref = this.url_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.url_ = s;
            }

            return s;
         }
      }

      /**
       * Same caching as getDescriptionBytes, applied to url_.
       */
      public ByteString getUrlBytes() {
         Object ref = this.url_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.url_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Nothing is checked, so after the first call this always returns true from the cache.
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
       * writeString accepts either stored form, so writing never forces a conversion.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.description_);
         }

         if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.url_);
         }

         this.unknownFields.writeTo(output);
      }

      /**
       * Cached as in the outer message. Example: with description "ab" alone, the size is 1 tag
       * byte plus 1 length byte plus 2 data bytes, 4 in total.
       */
      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
               size += GeneratedMessageV3.computeStringSize(1, this.description_);
            }

            if ((this.bitField0_ & 2) != 0) {
               size += GeneratedMessageV3.computeStringSize(2, this.url_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      /**
       * Compares decoded Strings, so a field stored as bytes and one stored as a String compare by
       * their text.
       */
      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof MoreInfo)) {
            return super.equals(obj);
         } else {
            MoreInfo other = (MoreInfo)obj;
            if (this.hasDescription() != other.hasDescription()) {
               return false;
            } else if (this.hasDescription() && !this.getDescription().equals(other.getDescription())) {
               return false;
            } else if (this.hasUrl() != other.hasUrl()) {
               return false;
            } else if (this.hasUrl() && !this.getUrl().equals(other.getUrl())) {
               return false;
            } else {
               return this.unknownFields.equals(other.unknownFields);
            }
         }
      }

      /**
       * Same mixing scheme as the outer hashCode, using the decoded strings.
       */
      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasDescription()) {
               hash = hash * 37 + 1;
               hash = hash * 53 + this.getDescription().hashCode();
            }

            if (this.hasUrl()) {
               hash = hash * 37 + 2;
               hash = hash * 53 + this.getUrl().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static MoreInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static MoreInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static MoreInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static MoreInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static MoreInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static MoreInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static MoreInfo parseFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static MoreInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static MoreInfo parseDelimitedFrom(InputStream input) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static MoreInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static MoreInfo parseFrom(CodedInputStream input) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static MoreInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public MoreInfo.Builder newBuilderForType() {
         return newBuilder();
      }

      /**
       * The default instance converts to a plain empty builder.
       */
      public static MoreInfo.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static MoreInfo.Builder newBuilder(MoreInfo prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * Skips the merge for the default instance because there is nothing to copy.
       */
      public MoreInfo.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new MoreInfo.Builder() : (new MoreInfo.Builder()).mergeFrom(this);
      }

      protected MoreInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         MoreInfo.Builder builder = new MoreInfo.Builder(parent);
         return builder;
      }

      public static MoreInfo getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<MoreInfo> parser() {
         return PARSER;
      }

      public Parser<MoreInfo> getParserForType() {
         return PARSER;
      }

      public MoreInfo getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Mutable counterpart of MoreInfo. It uses the same String-or-ByteString storage and the
       * same bits, 1 for description and 2 for url.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<MoreInfo.Builder> implements MoreInfoOrBuilder {
         private int bitField0_;
         private Object description_;
         private Object url_;

         public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_ClientDownloadResponse_MoreInfo_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ClientDownloadResponse_MoreInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(MoreInfo.class, MoreInfo.Builder.class);
         }

         /**
          * Both fields start as empty strings with no presence bits set.
          */
         private Builder() {
            this.description_ = "";
            this.url_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.description_ = "";
            this.url_ = "";
            this.maybeForceBuilderInitialization();
         }

         /**
          * MoreInfo has no message-typed fields, so there are no nested field builders to create
          * eagerly.
          */
         private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }

         }

         /**
          * -2 is ~1 and -3 is ~2, so these masks clear the description and url bits while each
          * value goes back to "".
          */
         public MoreInfo.Builder clear() {
            super.clear();
            this.description_ = "";
            this.bitField0_ &= -2;
            this.url_ = "";
            this.bitField0_ &= -3;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_ClientDownloadResponse_MoreInfo_descriptor;
         }

         public MoreInfo getDefaultInstanceForType() {
            return MoreInfo.getDefaultInstance();
         }

         /**
          * Since isInitialized always returns true for MoreInfo, build behaves like buildPartial
          * here.
          */
         public MoreInfo build() {
            MoreInfo result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         /**
          * Values are copied whether or not their bit is set, but presence comes only from the
          * copied bits, so a cleared field is carried as "" but reported absent. The stored
          * objects are shared, not re-encoded.
          */
         public MoreInfo buildPartial() {
            MoreInfo result = new MoreInfo(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
               to_bitField0_ |= 1;
            }

            result.description_ = this.description_;
            if ((from_bitField0_ & 2) != 0) {
               to_bitField0_ |= 2;
            }

            result.url_ = this.url_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public MoreInfo.Builder clone() {
            return super.clone();
         }

         public MoreInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
         }

         public MoreInfo.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
         }

         public MoreInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
         }

         public MoreInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
         }

         public MoreInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
         }

         /**
          * A MoreInfo takes the typed path below; any other message type goes to the base class's
          * descriptor-driven merge.
          */
         public MoreInfo.Builder mergeFrom(Message other) {
            if (other instanceof MoreInfo) {
               return this.mergeFrom((MoreInfo)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         /**
          * Only fields present in other overwrite this builder; absent ones leave current values
          * alone. The stored String or ByteString reference is shared with other.
          */
         public MoreInfo.Builder mergeFrom(MoreInfo other) {
            if (other == MoreInfo.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasDescription()) {
                  this.bitField0_ |= 1;
                  this.description_ = other.description_;
                  this.onChanged();
               }

               if (other.hasUrl()) {
                  this.bitField0_ |= 2;
                  this.url_ = other.url_;
                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         /**
          * Parses into a new message, then merges it. On failure, the finally block merges
          * whatever was read before the exception propagates; unwrapIOException rethrows the
          * original IOException when one caused the failure.
          */
         public MoreInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MoreInfo parsedMessage = null;

            try {
               parsedMessage = MoreInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (MoreInfo)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasDescription() {
            return (this.bitField0_ & 1) != 0;
         }

         public String getDescription() {
            Object ref = this.description_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.description_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDescriptionBytes() {
            Object ref = this.description_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.description_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Rejects null with a NullPointerException and marks the field present; an empty string
          * still counts as present.
          */
         public MoreInfo.Builder setDescription(String value) {
            Objects.requireNonNull(value);
            this.description_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         /**
          * Restores the default value "" and clears bit 1, so hasDescription becomes false.
          */
         public MoreInfo.Builder clearDescription() {
            this.description_ = MoreInfo.getDefaultInstance().getDescription();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
         }

         /**
          * Stores the bytes without UTF-8 validation; they are decoded only when getDescription is
          * called.
          */
         public MoreInfo.Builder setDescriptionBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.description_ = value;
            this.bitField0_ |= 1;
            this.onChanged();
            return this;
         }

         public boolean hasUrl() {
            return (this.bitField0_ & 2) != 0;
         }

         public String getUrl() {
            Object ref = this.url_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.toStringUtf8();
               if (bs.isValidUtf8()) {
                  this.url_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getUrlBytes() {
            Object ref = this.url_;
            if (ref instanceof String) {
               ByteString b = ByteString.copyFromUtf8((String)ref);
               this.url_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         /**
          * Same contract as setDescription, for url and bit 2.
          */
         public MoreInfo.Builder setUrl(String value) {
            Objects.requireNonNull(value);
            this.url_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         /**
          * Restores "" and clears bit 2.
          */
         public MoreInfo.Builder clearUrl() {
            this.url_ = MoreInfo.getDefaultInstance().getUrl();
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         /**
          * Same as setDescriptionBytes, for url.
          */
         public MoreInfo.Builder setUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.url_ = value;
            this.bitField0_ |= 2;
            this.onChanged();
            return this;
         }

         public final MoreInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
         }

         public final MoreInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
         }
      }
   }

   /**
    * Read-only view shared by MoreInfo and its Builder, so callers can read either without caring
    * which one they hold.
    */
   public interface MoreInfoOrBuilder extends MessageOrBuilder {
      boolean hasDescription();

      String getDescription();

      ByteString getDescriptionBytes();

      boolean hasUrl();

      String getUrl();

      ByteString getUrlBytes();
   }

   /**
    * Mutable counterpart of the outer message. The nested MoreInfo is kept either directly in
    * moreInfo_ or, once getMoreInfoFieldBuilder has run, only inside moreInfoBuilder_. After that
    * switch moreInfo_ stays null, and every MoreInfo accessor checks which mode is active.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ClientDownloadResponse.Builder> implements ClientDownloadResponseOrBuilder {
      private int bitField0_;
      private int verdict_;
      private MoreInfo moreInfo_;
      private SingleFieldBuilderV3<MoreInfo, MoreInfo.Builder, MoreInfoOrBuilder> moreInfoBuilder_;
      private ByteString token_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_ClientDownloadResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_ClientDownloadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientDownloadResponse.class, ClientDownloadResponse.Builder.class);
      }

      /**
       * token_ starts empty so getToken never returns null, matching the message's default.
       */
      private Builder() {
         this.token_ = ByteString.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.token_ = ByteString.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the runtime flag is set, the nested field builder is created up front instead of on
       * first request.
       */
      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            this.getMoreInfoFieldBuilder();
         }

      }

      /**
       * The masks -2, -3 and -5 clear bits 1, 2 and 4. A live field builder is cleared in place
       * rather than dropped, so a nested builder already handed out stays attached.
       */
      public ClientDownloadResponse.Builder clear() {
         super.clear();
         this.verdict_ = 0;
         this.bitField0_ &= -2;
         if (this.moreInfoBuilder_ == null) {
            this.moreInfo_ = null;
         } else {
            this.moreInfoBuilder_.clear();
         }

         this.bitField0_ &= -3;
         this.token_ = ByteString.EMPTY;
         this.bitField0_ &= -5;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_ClientDownloadResponse_descriptor;
      }

      public ClientDownloadResponse getDefaultInstanceForType() {
         return ClientDownloadResponse.getDefaultInstance();
      }

      /**
       * isInitialized on the result always returns true, so this never throws in the shown code.
       */
      public ClientDownloadResponse build() {
         ClientDownloadResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Verdict and MoreInfo are copied only when their bits are set, and a live field builder is
       * built into a fresh MoreInfo. The token is always copied, so a cleared one travels as EMPTY
       * while its bit stays off.
       */
      public ClientDownloadResponse buildPartial() {
         ClientDownloadResponse result = new ClientDownloadResponse(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            result.verdict_ = this.verdict_;
            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 2) != 0) {
            if (this.moreInfoBuilder_ == null) {
               result.moreInfo_ = this.moreInfo_;
            } else {
               result.moreInfo_ = this.moreInfoBuilder_.build();
            }

            to_bitField0_ |= 2;
         }

         if ((from_bitField0_ & 4) != 0) {
            to_bitField0_ |= 4;
         }

         result.token_ = this.token_;
         result.bitField0_ = to_bitField0_;
         this.onBuilt();
         return result;
      }

      public ClientDownloadResponse.Builder clone() {
         return super.clone();
      }

      public ClientDownloadResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public ClientDownloadResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public ClientDownloadResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public ClientDownloadResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public ClientDownloadResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public ClientDownloadResponse.Builder mergeFrom(Message other) {
         if (other instanceof ClientDownloadResponse) {
            return this.mergeFrom((ClientDownloadResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Verdict and token from other replace current values; MoreInfo is merged field by field
       * through mergeMoreInfo. Unknown fields are appended.
       */
      public ClientDownloadResponse.Builder mergeFrom(ClientDownloadResponse other) {
         if (other == ClientDownloadResponse.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasVerdict()) {
               this.setVerdict(other.getVerdict());
            }

            if (other.hasMoreInfo()) {
               this.mergeMoreInfo(other.getMoreInfo());
            }

            if (other.hasToken()) {
               this.setToken(other.getToken());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Same partial-merge-on-failure behavior as MoreInfo.Builder.mergeFrom.
       */
      public ClientDownloadResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ClientDownloadResponse parsedMessage = null;

         try {
            parsedMessage = ClientDownloadResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ClientDownloadResponse)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasVerdict() {
         return (this.bitField0_ & 1) != 0;
      }

      public int getVerdict() {
         return this.verdict_;
      }

      /**
       * Any int, 0 included, marks verdict present.
       */
      public ClientDownloadResponse.Builder setVerdict(int value) {
         this.verdict_ = value;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      /**
       * Clears the bit and resets the value to 0.
       */
      public ClientDownloadResponse.Builder clearVerdict() {
         this.bitField0_ &= -2;
         this.verdict_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasMoreInfo() {
         return (this.bitField0_ & 2) != 0;
      }

      /**
       * Reads from whichever storage is active; with no value in direct mode it returns the
       * default MoreInfo.
       */
      public MoreInfo getMoreInfo() {
         if (this.moreInfoBuilder_ == null) {
            return this.moreInfo_ == null ? MoreInfo.getDefaultInstance() : this.moreInfo_;
         } else {
            return this.moreInfoBuilder_.getMessage();
         }
      }

      /**
       * In direct mode a null value is rejected before anything changes; in field-builder mode the
       * value goes to the field builder, which reports the change itself.
       */
      public ClientDownloadResponse.Builder setMoreInfo(MoreInfo value) {
         if (this.moreInfoBuilder_ == null) {
            Objects.requireNonNull(value);
            this.moreInfo_ = value;
            this.onChanged();
         } else {
            this.moreInfoBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * Builds the passed builder immediately, so later edits to it do not reach this one.
       */
      public ClientDownloadResponse.Builder setMoreInfo(MoreInfo.Builder builderForValue) {
         if (this.moreInfoBuilder_ == null) {
            this.moreInfo_ = builderForValue.build();
            this.onChanged();
         } else {
            this.moreInfoBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * If a non-default MoreInfo is already present, the fields of value are merged over it;
       * otherwise value simply replaces it. Example: existing description "a" merged with a value
       * holding only url "u" gives description "a" and url "u".
       */
      public ClientDownloadResponse.Builder mergeMoreInfo(MoreInfo value) {
         if (this.moreInfoBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.moreInfo_ != null && this.moreInfo_ != MoreInfo.getDefaultInstance()) {
               this.moreInfo_ = MoreInfo.newBuilder(this.moreInfo_).mergeFrom(value).buildPartial();
            } else {
               this.moreInfo_ = value;
            }

            this.onChanged();
         } else {
            this.moreInfoBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * Clears the value in whichever storage mode is active and drops bit 2.
       */
      public ClientDownloadResponse.Builder clearMoreInfo() {
         if (this.moreInfoBuilder_ == null) {
            this.moreInfo_ = null;
            this.onChanged();
         } else {
            this.moreInfoBuilder_.clear();
         }

         this.bitField0_ &= -3;
         return this;
      }

      /**
       * Marks MoreInfo present even if the returned builder is never touched, so the built message
       * then carries an empty MoreInfo (tag plus zero length, 2 bytes). It also switches this
       * builder into field-builder mode for good.
       */
      public MoreInfo.Builder getMoreInfoBuilder() {
         this.bitField0_ |= 2;
         this.onChanged();
         return (MoreInfo.Builder)this.getMoreInfoFieldBuilder().getBuilder();
      }

      /**
       * Returns a live view of the nested value without building it.
       */
      public MoreInfoOrBuilder getMoreInfoOrBuilder() {
         if (this.moreInfoBuilder_ != null) {
            return this.moreInfoBuilder_.getMessageOrBuilder();
         } else {
            return this.moreInfo_ == null ? MoreInfo.getDefaultInstance() : this.moreInfo_;
         }
      }

      /**
       * Created lazily, seeded with the current value (the default when none is set), linked to
       * this builder as parent, and given its clean state. moreInfo_ is nulled so the field
       * builder is the only place the value lives.
       */
      private SingleFieldBuilderV3<MoreInfo, MoreInfo.Builder, MoreInfoOrBuilder> getMoreInfoFieldBuilder() {
         if (this.moreInfoBuilder_ == null) {
            this.moreInfoBuilder_ = new SingleFieldBuilderV3<>(this.getMoreInfo(), this.getParentForChildren(), this.isClean());
            this.moreInfo_ = null;
         }

         return this.moreInfoBuilder_;
      }

      public boolean hasToken() {
         return (this.bitField0_ & 4) != 0;
      }

      public ByteString getToken() {
         return this.token_;
      }

      /**
       * Null is rejected; an empty ByteString still marks the token present.
       */
      public ClientDownloadResponse.Builder setToken(ByteString value) {
         Objects.requireNonNull(value);
         this.token_ = value;
         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      /**
       * Clears bit 4 and restores the default instance's token, which is ByteString.EMPTY.
       */
      public ClientDownloadResponse.Builder clearToken() {
         this.bitField0_ &= -5;
         this.token_ = ClientDownloadResponse.getDefaultInstance().getToken();
         this.onChanged();
         return this;
      }

      public final ClientDownloadResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final ClientDownloadResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

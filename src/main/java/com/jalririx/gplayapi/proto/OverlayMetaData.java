/*
 * Holds a protobuf message with three optional sub-messages, a header, a title and a description,
 * plus any unknown fields read from the wire. Bytes enter through the static parseFrom methods or
 * PARSER, which call the private parsing constructor; values leave through writeTo and
 * getSerializedSize. The nested Builder holds each sub-message either as a plain reference or
 * inside a lazily created SingleFieldBuilderV3, and buildPartial copies whichever one is active
 * into a new message. In both classes one presence bit per field in bitField0_ decides what has*,
 * equals, hashCode and serialization see.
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
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * The message is read-only once built, so the size and hash can be cached on first use; all
 * changes go through Builder.
 */
public final class OverlayMetaData extends GeneratedMessageV3 implements OverlayMetaDataOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits: 1 is the header, 2 the title and 4 the description. has*, writeTo,
    * getSerializedSize, equals and hashCode test these bits, not whether the field reference is
    * null.
    */
   private int bitField0_;
   public static final int OVERLAYHEADER_FIELD_NUMBER = 1;
   private OverlayHeader overlayHeader_;
   /**
    * Field numbers 181 and 182 each need a two-byte tag on the wire, while field 1 fits in one
    * byte; the parser's case labels follow from these numbers.
    */
   public static final int OVERLAYTITLE_FIELD_NUMBER = 181;
   private OverlayTitle overlayTitle_;
   public static final int OVERLAYDESCRIPTION_FIELD_NUMBER = 182;
   private OverlayDescription overlayDescription_;
   /**
    * Cached result of isInitialized: -1 means not yet computed and 1 means initialized.
    */
   private byte memoizedIsInitialized = -1;

   private OverlayMetaData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   private OverlayMetaData() {
   }

   @Override
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new OverlayMetaData();
   }

   @Override
public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tag and value pairs until the end of input or an end-group tag. It fills the fields
    * directly, so no builder is involved during parsing.
    */
   private OverlayMetaData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;

      try {
         while(!done) {
            // readTag returns 0 at the end of the input, which the switch turns into loop exit.
            int tag = input.readTag();
            OverlayHeader.Builder headerBuilder;
            switch(tag) {
            case 0:
               done = true;
               break;
            // Tag 10 is (1 << 3) | 2, field 1 with the length-delimited wire type used for
            // embedded messages.
            case 10:
               headerBuilder = null;
               // If field 1 appears more than once in the input, the earlier value is turned into
               // a builder and the new one is merged into it, so fields set only in the first copy
               // survive. Without this, the last copy would silently replace the first.
               if ((this.bitField0_ & 1) != 0) {
                  headerBuilder = this.overlayHeader_.toBuilder();
               }

               this.overlayHeader_ = input.readMessage(OverlayHeader.PARSER, extensionRegistry);
               if (headerBuilder != null) {
                  headerBuilder.mergeFrom(this.overlayHeader_);
                  this.overlayHeader_ = headerBuilder.buildPartial();
               }

               this.bitField0_ |= 1;
               break;
            // Tag 1450 is (181 << 3) | 2: field 181, length-delimited. It follows the same
            // merge-on-repeat rule as the header.
            case 1450:
               OverlayTitle.Builder titleBuilder = null;
               if ((this.bitField0_ & 2) != 0) {
                  titleBuilder = this.overlayTitle_.toBuilder();
               }

               this.overlayTitle_ = input.readMessage(OverlayTitle.PARSER, extensionRegistry);
               if (titleBuilder != null) {
                  titleBuilder.mergeFrom(this.overlayTitle_);
                  this.overlayTitle_ = titleBuilder.buildPartial();
               }

               this.bitField0_ |= 2;
               break;
            // Tag 1458 is (182 << 3) | 2: field 182, length-delimited.
            case 1458:
               OverlayDescription.Builder descriptionBuilder = null;
               if ((this.bitField0_ & 4) != 0) {
                  descriptionBuilder = this.overlayDescription_.toBuilder();
               }

               this.overlayDescription_ = input.readMessage(OverlayDescription.PARSER, extensionRegistry);
               if (descriptionBuilder != null) {
                  descriptionBuilder.mergeFrom(this.overlayDescription_);
                  this.overlayDescription_ = descriptionBuilder.buildPartial();
               }

               this.bitField0_ |= 4;
               break;
            // Any other tag is copied into unknownFields so it is written back out unchanged.
            // parseUnknownField returns false on an end-group tag, which also ends the loop.
            default:
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped so the caller only has to deal with
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_OverlayMetaData_descriptor;
   }

   @Override
protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_OverlayMetaData_fieldAccessorTable.ensureFieldAccessorsInitialized(OverlayMetaData.class, OverlayMetaData.Builder.class);
   }

   @Override
public boolean hasOverlayHeader() {
      return (this.bitField0_ & 1) != 0;
   }

   @Override
public OverlayHeader getOverlayHeader() {
      return this.overlayHeader_ == null ? OverlayHeader.getDefaultInstance() : this.overlayHeader_;
   }

   @Override
public OverlayHeaderOrBuilder getOverlayHeaderOrBuilder() {
      return this.overlayHeader_ == null ? OverlayHeader.getDefaultInstance() : this.overlayHeader_;
   }

   @Override
public boolean hasOverlayTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   @Override
public OverlayTitle getOverlayTitle() {
      return this.overlayTitle_ == null ? OverlayTitle.getDefaultInstance() : this.overlayTitle_;
   }

   @Override
public OverlayTitleOrBuilder getOverlayTitleOrBuilder() {
      return this.overlayTitle_ == null ? OverlayTitle.getDefaultInstance() : this.overlayTitle_;
   }

   @Override
public boolean hasOverlayDescription() {
      return (this.bitField0_ & 4) != 0;
   }

   @Override
public OverlayDescription getOverlayDescription() {
      return this.overlayDescription_ == null ? OverlayDescription.getDefaultInstance() : this.overlayDescription_;
   }

   @Override
public OverlayDescriptionOrBuilder getOverlayDescriptionOrBuilder() {
      return this.overlayDescription_ == null ? OverlayDescription.getDefaultInstance() : this.overlayDescription_;
   }

   /**
    * This message has no required fields to check, so the first call stores 1 and returns true.
    * Later calls read the cached byte.
    */
   @Override
public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = (byte) 1;
         return true;
      }
   }

   @Override
public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         output.writeMessage(1, this.getOverlayHeader());
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(181, this.getOverlayTitle());
      }

      if ((this.bitField0_ & 4) != 0) {
         output.writeMessage(182, this.getOverlayDescription());
      }

      this.unknownFields.writeTo(output);
   }

   @Override
public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeMessageSize(1, this.getOverlayHeader());
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(181, this.getOverlayTitle());
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeMessageSize(182, this.getOverlayDescription());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof OverlayMetaData)) {
         return super.equals(obj);
      } else {
         OverlayMetaData other = (OverlayMetaData)obj;
         if (this.hasOverlayHeader() != other.hasOverlayHeader()) {
            return false;
         } else if (this.hasOverlayHeader() && !this.getOverlayHeader().equals(other.getOverlayHeader())) {
            return false;
         } else if (this.hasOverlayTitle() != other.hasOverlayTitle()) {
            return false;
         } else if (this.hasOverlayTitle() && !this.getOverlayTitle().equals(other.getOverlayTitle())) {
            return false;
         } else if (this.hasOverlayDescription() != other.hasOverlayDescription()) {
            return false;
         } else if (this.hasOverlayDescription() && !this.getOverlayDescription().equals(other.getOverlayDescription())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasOverlayHeader()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getOverlayHeader().hashCode();
         }

         if (this.hasOverlayTitle()) {
            hash = 37 * hash + 181;
            hash = 53 * hash + this.getOverlayTitle().hashCode();
         }

         if (this.hasOverlayDescription()) {
            hash = 37 * hash + 182;
            hash = 53 * hash + this.getOverlayDescription().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each parseFrom overload hands the input to PARSER. Those without a registry parse with no
    * extensions registered.
    */
   public static OverlayMetaData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static OverlayMetaData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static OverlayMetaData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static OverlayMetaData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static OverlayMetaData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static OverlayMetaData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants go through parseWithIOException, so a plain IOException from the stream
    * reaches the caller unchanged instead of wrapped.
    */
   public static OverlayMetaData parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static OverlayMetaData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length before the message bytes, so several messages can be read one after
    * another from one stream.
    */
   public static OverlayMetaData parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static OverlayMetaData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static OverlayMetaData parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static OverlayMetaData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
public OverlayMetaData.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into an empty builder with nothing to
    * merge.
    */
   public static OverlayMetaData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static OverlayMetaData.Builder newBuilder(OverlayMetaData prototype) {
      // Copies only the fields that are present in prototype, along with its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
public OverlayMetaData.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new OverlayMetaData.Builder() : (new OverlayMetaData.Builder()).mergeFrom(this);
   }

   @Override
protected OverlayMetaData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      OverlayMetaData.Builder builder = new OverlayMetaData.Builder(parent);
      return builder;
   }

   /**
    * Shared empty message with no presence bits set. getters return sub-message defaults instead
    * of it, and mergeFrom uses identity with it to skip work.
    */
   private static final OverlayMetaData DEFAULT_INSTANCE = new OverlayMetaData();

   public static OverlayMetaData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Builds each message through the parsing constructor. parsePartialFrom does not run the
    * initialization check; the AbstractParser parseFrom methods add it.
    */
   @Deprecated
   public static final Parser<OverlayMetaData> PARSER = new AbstractParser<OverlayMetaData>() {
      @Override
      public OverlayMetaData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new OverlayMetaData(input, extensionRegistry);
      }
   };

   public static Parser<OverlayMetaData> parser() {
      return PARSER;
   }

   @Override
public Parser<OverlayMetaData> getParserForType() {
      return PARSER;
   }

   @Override
public OverlayMetaData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each sub-message lives in exactly one of two places: the
    * plain field while no field builder exists, or the SingleFieldBuilderV3 once one has been
    * created. Every accessor checks the builder reference first to pick the right one.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<OverlayMetaData.Builder> implements OverlayMetaDataOrBuilder {
      /**
       * Same presence-bit layout as the message: 1 header, 2 title, 4 description.
       */
      private int bitField0_;
      private OverlayHeader overlayHeader_;
      /**
       * Null until getOverlayHeaderFieldBuilder runs. After that, overlayHeader_ is kept null and
       * this object owns the value.
       */
      private SingleFieldBuilderV3<OverlayHeader, OverlayHeader.Builder, OverlayHeaderOrBuilder> overlayHeaderBuilder_;
      private OverlayTitle overlayTitle_;
      private SingleFieldBuilderV3<OverlayTitle, OverlayTitle.Builder, OverlayTitleOrBuilder> overlayTitleBuilder_;
      private OverlayDescription overlayDescription_;
      private SingleFieldBuilderV3<OverlayDescription, OverlayDescription.Builder, OverlayDescriptionOrBuilder> overlayDescriptionBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_OverlayMetaData_descriptor;
      }

      @Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_OverlayMetaData_fieldAccessorTable.ensureFieldAccessorsInitialized(OverlayMetaData.class, OverlayMetaData.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * When alwaysUseFieldBuilders is set, all three field builders are created at construction
       * time, so the plain fields are never used.
       */
      private void maybeForceBuilderInitialization() {
         if (OverlayMetaData.alwaysUseFieldBuilders) {
            this.getOverlayHeaderFieldBuilder();
            this.getOverlayTitleFieldBuilder();
            this.getOverlayDescriptionFieldBuilder();
         }

      }

      @Override
	public OverlayMetaData.Builder clear() {
         super.clear();
         if (this.overlayHeaderBuilder_ == null) {
            this.overlayHeader_ = null;
         } else {
            this.overlayHeaderBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 1;
         if (this.overlayTitleBuilder_ == null) {
            this.overlayTitle_ = null;
         } else {
            this.overlayTitleBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 2;
         if (this.overlayDescriptionBuilder_ == null) {
            this.overlayDescription_ = null;
         } else {
            this.overlayDescriptionBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 4;
         return this;
      }

      @Override
	public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_OverlayMetaData_descriptor;
      }

      @Override
	public OverlayMetaData getDefaultInstanceForType() {
         return OverlayMetaData.getDefaultInstance();
      }

      @Override
	public OverlayMetaData build() {
         OverlayMetaData result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
	public OverlayMetaData buildPartial() {
         OverlayMetaData result = new OverlayMetaData(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            if (this.overlayHeaderBuilder_ == null) {
               result.overlayHeader_ = this.overlayHeader_;
            } else {
               result.overlayHeader_ = this.overlayHeaderBuilder_.build();
            }

            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 2) != 0) {
            if (this.overlayTitleBuilder_ == null) {
               result.overlayTitle_ = this.overlayTitle_;
            } else {
               result.overlayTitle_ = this.overlayTitleBuilder_.build();
            }

            to_bitField0_ |= 2;
         }

         if ((from_bitField0_ & 4) != 0) {
            if (this.overlayDescriptionBuilder_ == null) {
               result.overlayDescription_ = this.overlayDescription_;
            } else {
               result.overlayDescription_ = this.overlayDescriptionBuilder_.build();
            }

            to_bitField0_ |= 4;
         }

         result.bitField0_ = to_bitField0_;
         this.onBuilt();
         return result;
      }

      @Override
	public OverlayMetaData.Builder clone() {
         return super.clone();
      }

      @Override
	public OverlayMetaData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
	public OverlayMetaData.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
	public OverlayMetaData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
	public OverlayMetaData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
	public OverlayMetaData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
	public OverlayMetaData.Builder mergeFrom(Message other) {
         if (other instanceof OverlayMetaData) {
            return this.mergeFrom((OverlayMetaData) other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public OverlayMetaData.Builder mergeFrom(OverlayMetaData other) {
         // Merging the shared default instance changes nothing, so it returns early without
         // calling onChanged.
         if (other == OverlayMetaData.getDefaultInstance()) {
            return this;
         } else {
            // Sub-messages present in other are merged field by field, not replaced. Absent ones
            // leave this builder's value alone.
            if (other.hasOverlayHeader()) {
               this.mergeOverlayHeader(other.getOverlayHeader());
            }

            if (other.hasOverlayTitle()) {
               this.mergeOverlayTitle(other.getOverlayTitle());
            }

            if (other.hasOverlayDescription()) {
               this.mergeOverlayDescription(other.getOverlayDescription());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
	public final boolean isInitialized() {
         return true;
      }

      @Override
	public OverlayMetaData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         OverlayMetaData parsedMessage = null;

         try {
            parsedMessage = OverlayMetaData.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (OverlayMetaData) e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
public boolean hasOverlayHeader() {
         return (this.bitField0_ & 1) != 0;
      }

      @Override
public OverlayHeader getOverlayHeader() {
         if (this.overlayHeaderBuilder_ == null) {
            return this.overlayHeader_ == null ? OverlayHeader.getDefaultInstance() : this.overlayHeader_;
         } else {
            return this.overlayHeaderBuilder_.getMessage();
         }
      }

      public OverlayMetaData.Builder setOverlayHeader(OverlayHeader value) {
         // A null value throws NullPointerException on the plain-field path. When a field builder
         // is active, the value is handed to setMessage instead.
         if (this.overlayHeaderBuilder_ == null) {
            Objects.requireNonNull(value);
            this.overlayHeader_ = value;
            this.onChanged();
         } else {
            this.overlayHeaderBuilder_.setMessage(value);
         }

         this.bitField0_ |= 1;
         return this;
      }

      public OverlayMetaData.Builder setOverlayHeader(OverlayHeader.Builder builderForValue) {
         // Builds the given builder at once, so later edits to builderForValue do not reach this
         // field.
         if (this.overlayHeaderBuilder_ == null) {
            this.overlayHeader_ = builderForValue.build();
            this.onChanged();
         } else {
            this.overlayHeaderBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 1;
         return this;
      }

      public OverlayMetaData.Builder mergeOverlayHeader(OverlayHeader value) {
         // Merges field by field only when a non-default header is already present. Otherwise the
         // value is stored as is. For example, if the stored header has a subfield A and the value
         // sets only B, the result keeps A and adds B; with nothing stored, the value simply
         // becomes the header.
         if (this.overlayHeaderBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0 && this.overlayHeader_ != null && this.overlayHeader_ != OverlayHeader.getDefaultInstance()) {
               this.overlayHeader_ = OverlayHeader.newBuilder(this.overlayHeader_).mergeFrom(value).buildPartial();
            } else {
               this.overlayHeader_ = value;
            }

            this.onChanged();
         } else {
            this.overlayHeaderBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 1;
         return this;
      }

      public OverlayMetaData.Builder clearOverlayHeader() {
         // Clears the active storage and the presence bit, so getOverlayHeader then returns the
         // default header.
         if (this.overlayHeaderBuilder_ == null) {
            this.overlayHeader_ = null;
            this.onChanged();
         } else {
            this.overlayHeaderBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 1;
         return this;
      }

      public OverlayHeader.Builder getOverlayHeaderBuilder() {
         // Sets the presence bit before any edit. Merely calling this method makes
         // hasOverlayHeader true, and an empty header is then written as tag 10 with length 0.
         this.bitField0_ |= 1;
         this.onChanged();
         return (OverlayHeader.Builder) this.getOverlayHeaderFieldBuilder().getBuilder();
      }

      @Override
public OverlayHeaderOrBuilder getOverlayHeaderOrBuilder() {
         if (this.overlayHeaderBuilder_ != null) {
            return (OverlayHeaderOrBuilder) this.overlayHeaderBuilder_.getMessageOrBuilder();
         } else {
            return this.overlayHeader_ == null ? OverlayHeader.getDefaultInstance() : this.overlayHeader_;
         }
      }

      private SingleFieldBuilderV3<OverlayHeader, OverlayHeader.Builder, OverlayHeaderOrBuilder> getOverlayHeaderFieldBuilder() {
         // Creates the field builder on first use, seeded with the current header and the dirty
         // state. The plain field is then nulled so the value is never held in two places.
         if (this.overlayHeaderBuilder_ == null) {
            this.overlayHeaderBuilder_ = new SingleFieldBuilderV3<OverlayHeader, OverlayHeader.Builder, OverlayHeaderOrBuilder>(this.getOverlayHeader(), this.getParentForChildren(), this.isClean());
            this.overlayHeader_ = null;
         }

         return this.overlayHeaderBuilder_;
      }

      @Override
public boolean hasOverlayTitle() {
         return (this.bitField0_ & 2) != 0;
      }

      @Override
public OverlayTitle getOverlayTitle() {
         if (this.overlayTitleBuilder_ == null) {
            return this.overlayTitle_ == null ? OverlayTitle.getDefaultInstance() : this.overlayTitle_;
         } else {
            return this.overlayTitleBuilder_.getMessage();
         }
      }

      public OverlayMetaData.Builder setOverlayTitle(OverlayTitle value) {
         // Rejects null on the plain-field path, then sets bit 2 on both paths.
         if (this.overlayTitleBuilder_ == null) {
            Objects.requireNonNull(value);
            this.overlayTitle_ = value;
            this.onChanged();
         } else {
            this.overlayTitleBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      public OverlayMetaData.Builder setOverlayTitle(OverlayTitle.Builder builderForValue) {
         if (this.overlayTitleBuilder_ == null) {
            this.overlayTitle_ = builderForValue.build();
            this.onChanged();
         } else {
            this.overlayTitleBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         return this;
      }

      public OverlayMetaData.Builder mergeOverlayTitle(OverlayTitle value) {
         // As with the header, a stored non-default title is merged field by field; an absent or
         // default one is replaced by value.
         if (this.overlayTitleBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.overlayTitle_ != null && this.overlayTitle_ != OverlayTitle.getDefaultInstance()) {
               this.overlayTitle_ = OverlayTitle.newBuilder(this.overlayTitle_).mergeFrom(value).buildPartial();
            } else {
               this.overlayTitle_ = value;
            }

            this.onChanged();
         } else {
            this.overlayTitleBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      public OverlayMetaData.Builder clearOverlayTitle() {
         // Clears the title storage and bit 2.
         if (this.overlayTitleBuilder_ == null) {
            this.overlayTitle_ = null;
            this.onChanged();
         } else {
            this.overlayTitleBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 2;
         return this;
      }

      public OverlayTitle.Builder getOverlayTitleBuilder() {
         // Sets bit 2 at once, so an untouched title builder still serializes as an empty field
         // 181.
         this.bitField0_ |= 2;
         this.onChanged();
         return (OverlayTitle.Builder) this.getOverlayTitleFieldBuilder().getBuilder();
      }

      @Override
public OverlayTitleOrBuilder getOverlayTitleOrBuilder() {
         if (this.overlayTitleBuilder_ != null) {
            return (OverlayTitleOrBuilder) this.overlayTitleBuilder_.getMessageOrBuilder();
         } else {
            return this.overlayTitle_ == null ? OverlayTitle.getDefaultInstance() : this.overlayTitle_;
         }
      }

      private SingleFieldBuilderV3<OverlayTitle, OverlayTitle.Builder, OverlayTitleOrBuilder> getOverlayTitleFieldBuilder() {
         // After this runs, overlayTitle_ stays null and every title accessor goes through
         // overlayTitleBuilder_.
         if (this.overlayTitleBuilder_ == null) {
            this.overlayTitleBuilder_ = new SingleFieldBuilderV3<OverlayTitle, OverlayTitle.Builder, OverlayTitleOrBuilder>(this.getOverlayTitle(), this.getParentForChildren(), this.isClean());
            this.overlayTitle_ = null;
         }

         return this.overlayTitleBuilder_;
      }

      @Override
public boolean hasOverlayDescription() {
         return (this.bitField0_ & 4) != 0;
      }

      @Override
public OverlayDescription getOverlayDescription() {
         if (this.overlayDescriptionBuilder_ == null) {
            return this.overlayDescription_ == null ? OverlayDescription.getDefaultInstance() : this.overlayDescription_;
         } else {
            return this.overlayDescriptionBuilder_.getMessage();
         }
      }

      public OverlayMetaData.Builder setOverlayDescription(OverlayDescription value) {
         // Rejects null on the plain-field path, then sets bit 4 on both paths.
         if (this.overlayDescriptionBuilder_ == null) {
            Objects.requireNonNull(value);
            this.overlayDescription_ = value;
            this.onChanged();
         } else {
            this.overlayDescriptionBuilder_.setMessage(value);
         }

         this.bitField0_ |= 4;
         return this;
      }

      public OverlayMetaData.Builder setOverlayDescription(OverlayDescription.Builder builderForValue) {
         // Builds the given builder once, so later changes to builderForValue are not seen.
         if (this.overlayDescriptionBuilder_ == null) {
            this.overlayDescription_ = builderForValue.build();
            this.onChanged();
         } else {
            this.overlayDescriptionBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 4;
         return this;
      }

      public OverlayMetaData.Builder mergeOverlayDescription(OverlayDescription value) {
         // A stored non-default description is merged field by field; otherwise value replaces it.
         if (this.overlayDescriptionBuilder_ == null) {
            if ((this.bitField0_ & 4) != 0 && this.overlayDescription_ != null && this.overlayDescription_ != OverlayDescription.getDefaultInstance()) {
               this.overlayDescription_ = OverlayDescription.newBuilder(this.overlayDescription_).mergeFrom(value).buildPartial();
            } else {
               this.overlayDescription_ = value;
            }

            this.onChanged();
         } else {
            this.overlayDescriptionBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 4;
         return this;
      }

      public OverlayMetaData.Builder clearOverlayDescription() {
         // Clears the description storage and bit 4, after which getOverlayDescription returns the
         // default.
         if (this.overlayDescriptionBuilder_ == null) {
            this.overlayDescription_ = null;
            this.onChanged();
         } else {
            this.overlayDescriptionBuilder_.clear();
         }

         this.bitField0_ &= ~(int) 4;
         return this;
      }

      public OverlayDescription.Builder getOverlayDescriptionBuilder() {
         // Marks the description present before returning its nested builder.
         this.bitField0_ |= 4;
         this.onChanged();
         return (OverlayDescription.Builder) this.getOverlayDescriptionFieldBuilder().getBuilder();
      }

      @Override
public OverlayDescriptionOrBuilder getOverlayDescriptionOrBuilder() {
         if (this.overlayDescriptionBuilder_ != null) {
            return (OverlayDescriptionOrBuilder) this.overlayDescriptionBuilder_.getMessageOrBuilder();
         } else {
            return this.overlayDescription_ == null ? OverlayDescription.getDefaultInstance() : this.overlayDescription_;
         }
      }

      private SingleFieldBuilderV3<OverlayDescription, OverlayDescription.Builder, OverlayDescriptionOrBuilder> getOverlayDescriptionFieldBuilder() {
         // Moves the current description into a new field builder and nulls the plain field,
         // keeping the single-storage rule.
         if (this.overlayDescriptionBuilder_ == null) {
            this.overlayDescriptionBuilder_ = new SingleFieldBuilderV3<OverlayDescription, OverlayDescription.Builder, OverlayDescriptionOrBuilder>(this.getOverlayDescription(), this.getParentForChildren(), this.isClean());
            this.overlayDescription_ = null;
         }

         return this.overlayDescriptionBuilder_;
      }

      @Override
	public final OverlayMetaData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
	public final OverlayMetaData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

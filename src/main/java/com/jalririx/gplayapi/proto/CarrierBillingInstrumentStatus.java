/*
 * Models one protocol buffer message with eight optional fields: a nested CarrierTos, two
 * booleans, a PasswordPrompt, an int32 apiVersion, a name string, a DeviceAssociation and a
 * support phone number string, plus any unknown fields. Bytes enter through PARSER, which runs the
 * stream constructor tag by tag, and leave through writeTo and getSerializedSize, which emit only
 * fields whose presence bit is set. The message and its Builder share one presence layout in
 * bitField0_, with one bit per field in field-number order. Builder collects values, directly or
 * through nested field builders, and buildPartial copies them and their bits into a new message.
 * String fields hold either a String or a ByteString, and the getters convert between the two
 * lazily.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class CarrierBillingInstrumentStatus extends GeneratedMessageV3 implements CarrierBillingInstrumentStatusOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Presence bits by field number: 1 carrierTos, 2 associationRequired, 4 passwordRequired, 8
    * carrierPasswordPrompt, 16 apiVersion, 32 name, 64 deviceAssociation, 128
    * carrierSupportPhoneNumber. The has* methods read these bits. The scalar getters ignore them
    * and return the stored value, which stays at its default when unset.
    */
   private int bitField0_;
   public static final int CARRIERTOS_FIELD_NUMBER = 1;
   /**
    * Stays null until parsed or copied in by buildPartial. The getters substitute
    * CarrierTos.getDefaultInstance(), so callers never receive null.
    */
   private CarrierTos carrierTos_;
   public static final int ASSOCIATIONREQUIRED_FIELD_NUMBER = 2;
   private boolean associationRequired_;
   public static final int PASSWORDREQUIRED_FIELD_NUMBER = 3;
   private boolean passwordRequired_;
   public static final int CARRIERPASSWORDPROMPT_FIELD_NUMBER = 4;
   private PasswordPrompt carrierPasswordPrompt_;
   public static final int APIVERSION_FIELD_NUMBER = 5;
   private int apiVersion_;
   public static final int NAME_FIELD_NUMBER = 6;
   /**
    * Holds a String or a ByteString. It is volatile so that other threads see the converted form
    * that getName or getNameBytes writes back.
    */
   private volatile Object name_;
   public static final int DEVICEASSOCIATION_FIELD_NUMBER = 7;
   private DeviceAssociation deviceAssociation_;
   public static final int CARRIERSUPPORTPHONENUMBER_FIELD_NUMBER = 8;
   private volatile Object carrierSupportPhoneNumber_;
   /**
    * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not. isInitialized
    * only ever stores 1.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Used only by Builder.buildPartial. That method assigns every field and bitField0_ on the
    * result after this constructor returns.
    */
   private CarrierBillingInstrumentStatus(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starts both strings as "" rather than null, so the lazy string getters always find a String
    * or ByteString to cast. DEFAULT_INSTANCE is built with this constructor, and the parsing
    * constructor calls it first.
    */
   private CarrierBillingInstrumentStatus() {
      this.name_ = "";
      this.carrierSupportPhoneNumber_ = "";
   }

   /**
    * Lets the protobuf runtime create a blank instance of this type without a builder.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new CarrierBillingInstrumentStatus();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns false,
    * which stops the loop. Each tag is (field number << 3) | wire type, so 10 = 1<<3|2 is field 1
    * length-delimited, 16 = 2<<3|0 is field 2 varint, 40 = 5<<3|0 is field 5 varint, and 66 =
    * 8<<3|2 is field 8 length-delimited.
    */
   private CarrierBillingInstrumentStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry fails here with NullPointerException before any byte is read.
      Objects.requireNonNull(extensionRegistry);
      // Collects every tag not matched below, so that writeTo can emit it again and equals and
      // hashCode take it into account.
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
         boolean done = false;

         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // If field 1 was already seen (bit 1 set), the new occurrence is merged into the
            // earlier one instead of replacing it. For example, two occurrences that each set a
            // different subfield yield a CarrierTos with both subfields.
            case 10: {
               CarrierTos.Builder subBuilder = null;
               if ((this.bitField0_ & 1) != 0) {
                  subBuilder = this.carrierTos_.toBuilder();
               }

               this.carrierTos_ = input.readMessage(CarrierTos.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.carrierTos_);
                  this.carrierTos_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 1;
               break;
            }
            // Scalar occurrences simply overwrite, so when field 2 appears twice the last value
            // wins. The bit is set even when the decoded value is false.
            case 16:
               this.bitField0_ |= 2;
               this.associationRequired_ = input.readBool();
               break;
            case 24:
               this.bitField0_ |= 4;
               this.passwordRequired_ = input.readBool();
               break;
            // Tag 34 = 4<<3|2. A repeated occurrence is merged into the earlier prompt, using the
            // same pattern as field 1 but with bit 8.
            case 34: {
               PasswordPrompt.Builder subBuilder = null;
               if ((this.bitField0_ & 8) != 0) {
                  subBuilder = this.carrierPasswordPrompt_.toBuilder();
               }

               this.carrierPasswordPrompt_ = input.readMessage(PasswordPrompt.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.carrierPasswordPrompt_);
                  this.carrierPasswordPrompt_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 8;
               break;
            }
            // Field 5 is a varint read as a 32-bit int. A ten-byte negative encoding still decodes
            // to its int value.
            case 40:
               this.bitField0_ |= 16;
               this.apiVersion_ = input.readInt32();
               break;
            // Tag 50 = 6<<3|2. The raw bytes are stored without UTF-8 validation, and decoding is
            // deferred until getName is first called.
            case 50: {
               ByteString bs = input.readBytes();
               this.bitField0_ |= 32;
               this.name_ = bs;
               break;
            }
            // Tag 58 = 7<<3|2. A repeated occurrence merges into the earlier DeviceAssociation
            // under bit 64.
            case 58: {
               DeviceAssociation.Builder subBuilder = null;
               if ((this.bitField0_ & 64) != 0) {
                  subBuilder = this.deviceAssociation_.toBuilder();
               }

               this.deviceAssociation_ = input.readMessage(DeviceAssociation.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.deviceAssociation_);
                  this.deviceAssociation_ = subBuilder.buildPartial();
               }

               this.bitField0_ |= 64;
               break;
            }
            case 66: {
               // The bytes are stored raw, as for field 6. getCarrierSupportPhoneNumber decodes
               // them on first use.
               ByteString bs = input.readBytes();
               this.bitField0_ |= 128;
               this.carrierSupportPhoneNumber_ = bs;
               break;
            }
            default:
               // Any unmatched tag is kept in unknownFields. A false return stops the loop.
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
         // merge the fields read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Wraps any other IOException, so the constructor and PARSER throw only
         // InvalidProtocolBufferException.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even the unfinished message carried by an
         // exception has a built unknown field set.
         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }

   }

   /**
    * The descriptor lives in the GooglePlay holder class. hashCode mixes it in, and reflective
    * access uses it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_CarrierBillingInstrumentStatus_descriptor;
   }

   /**
    * Binds the shared accessor table to this class and its Builder the first time it is asked for.
    * Reflective get and set by field descriptor go through it.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_CarrierBillingInstrumentStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(CarrierBillingInstrumentStatus.class, Builder.class);
   }

   public boolean hasCarrierTos() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * An unset field returns the shared default instance, so hasCarrierTos is the only way to tell
    * "absent" from "present but empty".
    */
   public CarrierTos getCarrierTos() {
      return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
   }

   public CarrierTosOrBuilder getCarrierTosOrBuilder() {
      return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
   }

   public boolean hasAssociationRequired() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * Returns false both when unset and when explicitly set to false. hasAssociationRequired
    * separates the two cases.
    */
   public boolean getAssociationRequired() {
      return this.associationRequired_;
   }

   public boolean hasPasswordRequired() {
      return (this.bitField0_ & 4) != 0;
   }

   public boolean getPasswordRequired() {
      return this.passwordRequired_;
   }

   public boolean hasCarrierPasswordPrompt() {
      return (this.bitField0_ & 8) != 0;
   }

   /**
    * Falls back to PasswordPrompt's default instance when the field was never set.
    */
   public PasswordPrompt getCarrierPasswordPrompt() {
      return this.carrierPasswordPrompt_ == null ? PasswordPrompt.getDefaultInstance() : this.carrierPasswordPrompt_;
   }

   public PasswordPromptOrBuilder getCarrierPasswordPromptOrBuilder() {
      return this.carrierPasswordPrompt_ == null ? PasswordPrompt.getDefaultInstance() : this.carrierPasswordPrompt_;
   }

   public boolean hasApiVersion() {
      return (this.bitField0_ & 16) != 0;
   }

   /**
    * Returns 0 when unset. Check hasApiVersion to tell that apart from an explicit 0.
    */
   public int getApiVersion() {
      return this.apiVersion_;
   }

   public boolean hasName() {
      return (this.bitField0_ & 32) != 0;
   }

   /**
    * If name_ still holds bytes, decodes them as UTF-8. The String is cached only when the bytes
    * are valid UTF-8. Invalid bytes therefore stay stored as-is, so they re-serialize unchanged,
    * while every call decodes them again with replacement characters.
    */
   public String getName() {
      Object ref = this.name_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.name_ = s;
         }

         return s;
      }
   }

   /**
    * The reverse conversion: encodes a stored String once and caches the ByteString. name_ can
    * then switch forms between calls while it represents the same text.
    */
   public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasDeviceAssociation() {
      return (this.bitField0_ & 64) != 0;
   }

   public DeviceAssociation getDeviceAssociation() {
      return this.deviceAssociation_ == null ? DeviceAssociation.getDefaultInstance() : this.deviceAssociation_;
   }

   public DeviceAssociationOrBuilder getDeviceAssociationOrBuilder() {
      return this.deviceAssociation_ == null ? DeviceAssociation.getDefaultInstance() : this.deviceAssociation_;
   }

   public boolean hasCarrierSupportPhoneNumber() {
      return (this.bitField0_ & 128) != 0;
   }

   /**
    * Uses the same lazy decode-and-cache rule as getName, applied to field 8.
    */
   public String getCarrierSupportPhoneNumber() {
      Object ref = this.carrierSupportPhoneNumber_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.carrierSupportPhoneNumber_ = s;
         }

         return s;
      }
   }

   /**
    * Encodes and caches the bytes of field 8 on first request, mirroring getNameBytes.
    */
   public ByteString getCarrierSupportPhoneNumberBytes() {
      Object ref = this.carrierSupportPhoneNumber_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.carrierSupportPhoneNumber_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is checked, so the first call stores 1 and every call returns true. build()
    * therefore never fails on this message.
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
    * Writes set fields in field-number order, then appends the unknown fields. Presence, not
    * value, decides output: after setAssociationRequired(false), tag 16 is still written, followed
    * by a 0 byte.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if ((this.bitField0_ & 1) != 0) {
         output.writeMessage(1, this.getCarrierTos());
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeBool(2, this.associationRequired_);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.writeBool(3, this.passwordRequired_);
      }

      if ((this.bitField0_ & 8) != 0) {
         output.writeMessage(4, this.getCarrierPasswordPrompt());
      }

      if ((this.bitField0_ & 16) != 0) {
         output.writeInt32(5, this.apiVersion_);
      }

      if ((this.bitField0_ & 32) != 0) {
         // writeString accepts name_ in either form, String or ByteString, so no conversion is
         // forced here.
         GeneratedMessageV3.writeString(output, 6, this.name_);
      }

      if ((this.bitField0_ & 64) != 0) {
         output.writeMessage(7, this.getDeviceAssociation());
      }

      if ((this.bitField0_ & 128) != 0) {
         GeneratedMessageV3.writeString(output, 8, this.carrierSupportPhoneNumber_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The size is cached in memoizedSize, where -1 means not computed. Each branch must mirror the
    * matching writeTo condition, because the cached size is trusted as the exact byte count
    * writeTo produces.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0_ & 1) != 0) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // serialized size.
            size += CodedOutputStream.computeMessageSize(1, this.getCarrierTos());
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeBoolSize(2, this.associationRequired_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputStream.computeBoolSize(3, this.passwordRequired_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeMessageSize(4, this.getCarrierPasswordPrompt());
         }

         if ((this.bitField0_ & 16) != 0) {
            // A negative int32 is sign-extended to ten varint bytes. For example, apiVersion -1
            // adds 1 tag byte plus 10 value bytes, 11 in all.
            size += CodedOutputStream.computeInt32Size(5, this.apiVersion_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += GeneratedMessageV3.computeStringSize(6, this.name_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeMessageSize(7, this.getDeviceAssociation());
         }

         if ((this.bitField0_ & 128) != 0) {
            size += GeneratedMessageV3.computeStringSize(8, this.carrierSupportPhoneNumber_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * For each field, compares presence first and then the value. So a message with apiVersion
    * explicitly set to 0 is not equal to one where apiVersion is unset. Objects of another type
    * are handed to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof CarrierBillingInstrumentStatus)) {
         return super.equals(obj);
      } else {
         CarrierBillingInstrumentStatus other = (CarrierBillingInstrumentStatus)obj;
         if (this.hasCarrierTos() != other.hasCarrierTos()) {
            return false;
         } else if (this.hasCarrierTos() && !this.getCarrierTos().equals(other.getCarrierTos())) {
            return false;
         } else if (this.hasAssociationRequired() != other.hasAssociationRequired()) {
            return false;
         } else if (this.hasAssociationRequired() && this.getAssociationRequired() != other.getAssociationRequired()) {
            return false;
         } else if (this.hasPasswordRequired() != other.hasPasswordRequired()) {
            return false;
         } else if (this.hasPasswordRequired() && this.getPasswordRequired() != other.getPasswordRequired()) {
            return false;
         } else if (this.hasCarrierPasswordPrompt() != other.hasCarrierPasswordPrompt()) {
            return false;
         } else if (this.hasCarrierPasswordPrompt() && !this.getCarrierPasswordPrompt().equals(other.getCarrierPasswordPrompt())) {
            return false;
         } else if (this.hasApiVersion() != other.hasApiVersion()) {
            return false;
         } else if (this.hasApiVersion() && this.getApiVersion() != other.getApiVersion()) {
            return false;
         } else if (this.hasName() != other.hasName()) {
            return false;
         } else if (this.hasName() && !this.getName().equals(other.getName())) {
            return false;
         } else if (this.hasDeviceAssociation() != other.hasDeviceAssociation()) {
            return false;
         } else if (this.hasDeviceAssociation() && !this.getDeviceAssociation().equals(other.getDeviceAssociation())) {
            return false;
         } else if (this.hasCarrierSupportPhoneNumber() != other.hasCarrierSupportPhoneNumber()) {
            return false;
         } else if (this.hasCarrierSupportPhoneNumber() && !this.getCarrierSupportPhoneNumber().equals(other.getCarrierSupportPhoneNumber())) {
            return false;
         } else {
            // Two messages with identical known fields still differ if they carried different
            // unknown fields.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * The result is cached in memoizedHashCode, where 0 means not computed, so a hash that happens
    * to be 0 is recomputed on each call. Only set fields contribute, which keeps it consistent
    * with equals.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasCarrierTos()) {
            // Multiplying in the field number before the value makes the same value in different
            // fields hash differently, for example passwordRequired=true versus
            // associationRequired=true.
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getCarrierTos().hashCode();
         }

         if (this.hasAssociationRequired()) {
            hash = 37 * hash + 2;
            // Internal.hashBoolean maps each boolean to a fixed int, so the result does not depend
            // on object identity.
            hash = 53 * hash + Internal.hashBoolean(this.getAssociationRequired());
         }

         if (this.hasPasswordRequired()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashBoolean(this.getPasswordRequired());
         }

         if (this.hasCarrierPasswordPrompt()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getCarrierPasswordPrompt().hashCode();
         }

         if (this.hasApiVersion()) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getApiVersion();
         }

         if (this.hasName()) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getName().hashCode();
         }

         if (this.hasDeviceAssociation()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getDeviceAssociation().hashCode();
         }

         if (this.hasCarrierSupportPhoneNumber()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getCarrierSupportPhoneNumber().hashCode();
         }

         // Unknown fields feed the hash, matching their part in equals.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom overload delegates to PARSER, which runs the stream constructor and then its
    * initialization check, which always passes here. Overloads without a registry use an empty
    * one, so extensions are not recognized.
    */
   public static CarrierBillingInstrumentStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarrierBillingInstrumentStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarrierBillingInstrumentStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarrierBillingInstrumentStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static CarrierBillingInstrumentStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static CarrierBillingInstrumentStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream overloads use parseWithIOException, which rethrows an
    * underlying I/O failure as a plain IOException instead of a protocol buffer exception.
    */
   public static CarrierBillingInstrumentStatus parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CarrierBillingInstrumentStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
    * one another in one stream. Returns null when the stream is already at its end.
    */
   public static CarrierBillingInstrumentStatus parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static CarrierBillingInstrumentStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static CarrierBillingInstrumentStatus parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static CarrierBillingInstrumentStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Goes through toBuilder on DEFAULT_INSTANCE, which takes the fast path and skips any merge.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts empty, then copies every field that prototype has set. Later changes to the builder do
    * not affect prototype.
    */
   public static Builder newBuilder(CarrierBillingInstrumentStatus prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing set, so a fresh Builder is equivalent. Any other instance is
    * copied field by field through mergeFrom.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Links the new builder to a parent builder, so that edits made through a nested builder notify
    * the parent through onChanged.
    */
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   /**
    * One shared instance with all fields unset and both strings "". It is the value of
    * getDefaultInstance, and newBuilder starts from it.
    */
   private static final CarrierBillingInstrumentStatus DEFAULT_INSTANCE = new CarrierBillingInstrumentStatus();

   public static CarrierBillingInstrumentStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * parsePartialFrom returns whatever the constructor read and performs no initialization check
    * itself. The public parseFrom methods on the parser add that check.
    */
   @Deprecated
   public static final Parser<CarrierBillingInstrumentStatus> PARSER = new AbstractParser<CarrierBillingInstrumentStatus>() {
      public CarrierBillingInstrumentStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new CarrierBillingInstrumentStatus(input, extensionRegistry);
      }
   };

   /**
    * The accessor for callers that want the parser without touching the deprecated PARSER field
    * directly.
    */
   public static Parser<CarrierBillingInstrumentStatus> parser() {
      return PARSER;
   }

   public Parser<CarrierBillingInstrumentStatus> getParserForType() {
      return PARSER;
   }

   public CarrierBillingInstrumentStatus getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * A mutable counterpart of the message. Each message-typed field lives either in its plain
    * field (for example carrierTos_) or, once a nested builder has been requested, in its
    * SingleFieldBuilderV3. Only one of the two is in use at a time, and every accessor first
    * checks which one.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CarrierBillingInstrumentStatusOrBuilder {
      /**
       * Uses the same bit layout as the message's bitField0_. buildPartial copies these bits field
       * by field into the result.
       */
      private int bitField0_;
      private CarrierTos carrierTos_;
      private SingleFieldBuilderV3<CarrierTos, CarrierTos.Builder, CarrierTosOrBuilder> carrierTosBuilder_;
      private boolean associationRequired_;
      private boolean passwordRequired_;
      private PasswordPrompt carrierPasswordPrompt_;
      private SingleFieldBuilderV3<PasswordPrompt, PasswordPrompt.Builder, PasswordPromptOrBuilder> carrierPasswordPromptBuilder_;
      private int apiVersion_;
      private Object name_;
      private DeviceAssociation deviceAssociation_;
      private SingleFieldBuilderV3<DeviceAssociation, DeviceAssociation.Builder, DeviceAssociationOrBuilder> deviceAssociationBuilder_;
      private Object carrierSupportPhoneNumber_;

      public static final Descriptors.Descriptor getDescriptor() {
         return GooglePlay.internal_static_CarrierBillingInstrumentStatus_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return GooglePlay.internal_static_CarrierBillingInstrumentStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(CarrierBillingInstrumentStatus.class, Builder.class);
      }

      /**
       * Strings start as "", matching the message. maybeForceBuilderInitialization may switch the
       * message fields into nested-builder mode immediately.
       */
      private Builder() {
         this.name_ = "";
         this.carrierSupportPhoneNumber_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same setup as the no-argument constructor, but registers a parent that is told of later
       * changes.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.name_ = "";
         this.carrierSupportPhoneNumber_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the runtime flag alwaysUseFieldBuilders is on, all three nested builders are created
       * up front, and the plain message fields are never used.
       */
      private void maybeForceBuilderInitialization() {
         if (CarrierBillingInstrumentStatus.alwaysUseFieldBuilders) {
            this.getCarrierTosFieldBuilder();
            this.getCarrierPasswordPromptFieldBuilder();
            this.getDeviceAssociationFieldBuilder();
         }

      }

      /**
       * Resets every field to its default and clears its bit. An existing nested builder is
       * cleared in place rather than dropped, so a builder already handed out stays linked. Each
       * mask is the complement of a bit: -2 is ~1, so bitField0_ 0b1011 becomes 0b1010.
       */
      public Builder clear() {
         super.clear();
         if (this.carrierTosBuilder_ == null) {
            this.carrierTos_ = null;
         } else {
            this.carrierTosBuilder_.clear();
         }

         this.bitField0_ &= -2;
         this.associationRequired_ = false;
         this.bitField0_ &= -3;
         this.passwordRequired_ = false;
         this.bitField0_ &= -5;
         if (this.carrierPasswordPromptBuilder_ == null) {
            this.carrierPasswordPrompt_ = null;
         } else {
            this.carrierPasswordPromptBuilder_.clear();
         }

         this.bitField0_ &= -9;
         this.apiVersion_ = 0;
         this.bitField0_ &= -17;
         this.name_ = "";
         this.bitField0_ &= -33;
         if (this.deviceAssociationBuilder_ == null) {
            this.deviceAssociation_ = null;
         } else {
            this.deviceAssociationBuilder_.clear();
         }

         this.bitField0_ &= -65;
         this.carrierSupportPhoneNumber_ = "";
         this.bitField0_ &= -129;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return GooglePlay.internal_static_CarrierBillingInstrumentStatus_descriptor;
      }

      public CarrierBillingInstrumentStatus getDefaultInstanceForType() {
         return CarrierBillingInstrumentStatus.getDefaultInstance();
      }

      /**
       * Calls buildPartial and then checks isInitialized. Because that check always passes for
       * this message, build() behaves like buildPartial here.
       */
      public CarrierBillingInstrumentStatus build() {
         CarrierBillingInstrumentStatus result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Builds the presence mask anew from the builder's bits. Nested builders are built into
       * messages, and plain fields are copied by reference.
       */
      public CarrierBillingInstrumentStatus buildPartial() {
         CarrierBillingInstrumentStatus result = new CarrierBillingInstrumentStatus(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if ((from_bitField0_ & 1) != 0) {
            if (this.carrierTosBuilder_ == null) {
               result.carrierTos_ = this.carrierTos_;
            } else {
               result.carrierTos_ = this.carrierTosBuilder_.build();
            }

            to_bitField0_ |= 1;
         }

         if ((from_bitField0_ & 2) != 0) {
            result.associationRequired_ = this.associationRequired_;
            to_bitField0_ |= 2;
         }

         if ((from_bitField0_ & 4) != 0) {
            result.passwordRequired_ = this.passwordRequired_;
            to_bitField0_ |= 4;
         }

         if ((from_bitField0_ & 8) != 0) {
            if (this.carrierPasswordPromptBuilder_ == null) {
               result.carrierPasswordPrompt_ = this.carrierPasswordPrompt_;
            } else {
               result.carrierPasswordPrompt_ = this.carrierPasswordPromptBuilder_.build();
            }

            to_bitField0_ |= 8;
         }

         if ((from_bitField0_ & 16) != 0) {
            result.apiVersion_ = this.apiVersion_;
            to_bitField0_ |= 16;
         }

         if ((from_bitField0_ & 32) != 0) {
            to_bitField0_ |= 32;
         }

         // name_ is copied whether or not bit 32 is set. When unset it holds the default from the
         // constructor or from clear, and hasName on the result still reports false.
         result.name_ = this.name_;
         if ((from_bitField0_ & 64) != 0) {
            if (this.deviceAssociationBuilder_ == null) {
               result.deviceAssociation_ = this.deviceAssociation_;
            } else {
               result.deviceAssociation_ = this.deviceAssociationBuilder_.build();
            }

            to_bitField0_ |= 64;
         }

         if ((from_bitField0_ & 128) != 0) {
            to_bitField0_ |= 128;
         }

         // Copied unconditionally, like name_. Presence comes only from bit 128 in to_bitField0_.
         result.carrierSupportPhoneNumber_ = this.carrierSupportPhoneNumber_;
         result.bitField0_ = to_bitField0_;
         // Marks this builder clean, so the next change notifies a parent through onChanged again.
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A message of this type takes the field-by-field path. Any other Message is merged
       * reflectively by the superclass.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof CarrierBillingInstrumentStatus) {
            return this.mergeFrom((CarrierBillingInstrumentStatus)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Returns early for the default instance, which has nothing set. Otherwise message fields
       * merge recursively, while scalars and strings are overwritten, but only for fields set in
       * other. For example, this with apiVersion 3 and a name, merged with other holding only
       * apiVersion 5, keeps its name and ends with apiVersion 5.
       */
      public Builder mergeFrom(CarrierBillingInstrumentStatus other) {
         if (other == CarrierBillingInstrumentStatus.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasCarrierTos()) {
               this.mergeCarrierTos(other.getCarrierTos());
            }

            if (other.hasAssociationRequired()) {
               this.setAssociationRequired(other.getAssociationRequired());
            }

            if (other.hasPasswordRequired()) {
               this.setPasswordRequired(other.getPasswordRequired());
            }

            if (other.hasCarrierPasswordPrompt()) {
               this.mergeCarrierPasswordPrompt(other.getCarrierPasswordPrompt());
            }

            if (other.hasApiVersion()) {
               this.setApiVersion(other.getApiVersion());
            }

            if (other.hasName()) {
               // Copies the stored form of name_ as-is (String or ByteString), so no UTF-8
               // conversion happens during a merge.
               this.bitField0_ |= 32;
               this.name_ = other.name_;
               this.onChanged();
            }

            if (other.hasDeviceAssociation()) {
               this.mergeDeviceAssociation(other.getDeviceAssociation());
            }

            if (other.hasCarrierSupportPhoneNumber()) {
               this.bitField0_ |= 128;
               this.carrierSupportPhoneNumber_ = other.carrierSupportPhoneNumber_;
               this.onChanged();
            }

            // Unknown fields from other are merged into this builder's set, alongside any it
            // already has.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * Always true, consistent with the message's own check.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a complete message from the stream, then merges it in. If parsing fails, the
       * partial message taken from the exception is still merged in the finally block before the
       * exception propagates, so the builder keeps the fields read before the error.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         CarrierBillingInstrumentStatus parsedMessage = null;
         try {
            parsedMessage = CarrierBillingInstrumentStatus.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (CarrierBillingInstrumentStatus)e.getUnfinishedMessage();
            // unwrapIOException rethrows the original IOException when the parse error wrapped
            // one. Otherwise it returns the parse exception itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasCarrierTos() {
         return (this.bitField0_ & 1) != 0;
      }

      /**
       * In nested-builder mode, returns the builder's current message. Otherwise returns the plain
       * value, or the default instance if null.
       */
      public CarrierTos getCarrierTos() {
         if (this.carrierTosBuilder_ == null) {
            return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
         } else {
            return this.carrierTosBuilder_.getMessage();
         }
      }

      /**
       * Replaces the whole CarrierTos. In plain mode a null value fails with NullPointerException
       * before any state changes. Either way, bit 1 is set.
       */
      public Builder setCarrierTos(CarrierTos value) {
         if (this.carrierTosBuilder_ == null) {
            Objects.requireNonNull(value);
            this.carrierTos_ = value;
            this.onChanged();
         } else {
            this.carrierTosBuilder_.setMessage(value);
         }

         this.bitField0_ |= 1;
         return this;
      }

      /**
       * Builds the given builder immediately, so later edits to builderForValue do not reach this
       * message.
       */
      public Builder setCarrierTos(CarrierTos.Builder builderForValue) {
         if (this.carrierTosBuilder_ == null) {
            this.carrierTos_ = builderForValue.build();
            this.onChanged();
         } else {
            this.carrierTosBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 1;
         return this;
      }

      /**
       * If the field is unset, null or the default instance, value is taken as-is because there is
       * nothing to merge into. Otherwise a copy of the current value is merged with value, and
       * value's set subfields win. Bit 1 is set in every case.
       */
      public Builder mergeCarrierTos(CarrierTos value) {
         if (this.carrierTosBuilder_ == null) {
            if ((this.bitField0_ & 1) == 0 || this.carrierTos_ == null || this.carrierTos_ == CarrierTos.getDefaultInstance()) {
               this.carrierTos_ = value;
            } else {
               this.carrierTos_ = CarrierTos.newBuilder(this.carrierTos_).mergeFrom(value).buildPartial();
            }

            this.onChanged();
         } else {
            this.carrierTosBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 1;
         return this;
      }

      /**
       * Drops the value, or clears the nested builder in place, then clears bit 1.
       */
      public Builder clearCarrierTos() {
         if (this.carrierTosBuilder_ == null) {
            this.carrierTos_ = null;
            this.onChanged();
         } else {
            this.carrierTosBuilder_.clear();
         }

         this.bitField0_ &= -2;
         return this;
      }

      /**
       * Sets bit 1 before returning, so the built message contains a CarrierTos even if the caller
       * never edits the returned builder. This call also switches the field permanently into
       * nested-builder mode.
       */
      public CarrierTos.Builder getCarrierTosBuilder() {
         this.bitField0_ |= 1;
         this.onChanged();
         return (CarrierTos.Builder)this.getCarrierTosFieldBuilder().getBuilder();
      }

      /**
       * Returns a live view without building. In nested-builder mode that view is the builder
       * itself.
       */
      public CarrierTosOrBuilder getCarrierTosOrBuilder() {
         if (this.carrierTosBuilder_ != null) {
            return this.carrierTosBuilder_.getMessageOrBuilder();
         } else {
            return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
         }
      }

      /**
       * Created lazily and seeded with the current value. Nulling carrierTos_ afterwards leaves
       * the builder as the only holder of the value. isClean tells the new builder whether this
       * one has unreported changes.
       */
      private SingleFieldBuilderV3<CarrierTos, CarrierTos.Builder, CarrierTosOrBuilder> getCarrierTosFieldBuilder() {
         if (this.carrierTosBuilder_ == null) {
            this.carrierTosBuilder_ = new SingleFieldBuilderV3<>(this.getCarrierTos(), this.getParentForChildren(), this.isClean());
            this.carrierTos_ = null;
         }

         return this.carrierTosBuilder_;
      }

      public boolean hasAssociationRequired() {
         return (this.bitField0_ & 2) != 0;
      }

      public boolean getAssociationRequired() {
         return this.associationRequired_;
      }

      /**
       * Sets bit 2 even for false, so an explicit false is serialized and compares unequal to an
       * unset field.
       */
      public Builder setAssociationRequired(boolean value) {
         this.bitField0_ |= 2;
         this.associationRequired_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Clears bit 2 and restores false, so the field is neither serialized nor counted by equals.
       */
      public Builder clearAssociationRequired() {
         this.bitField0_ &= -3;
         this.associationRequired_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasPasswordRequired() {
         return (this.bitField0_ & 4) != 0;
      }

      public boolean getPasswordRequired() {
         return this.passwordRequired_;
      }

      /**
       * Sets bit 4 whatever the value, so an explicit false is still written by writeTo.
       */
      public Builder setPasswordRequired(boolean value) {
         this.bitField0_ |= 4;
         this.passwordRequired_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearPasswordRequired() {
         this.bitField0_ &= -5;
         this.passwordRequired_ = false;
         this.onChanged();
         return this;
      }

      public boolean hasCarrierPasswordPrompt() {
         return (this.bitField0_ & 8) != 0;
      }

      public PasswordPrompt getCarrierPasswordPrompt() {
         if (this.carrierPasswordPromptBuilder_ == null) {
            return this.carrierPasswordPrompt_ == null ? PasswordPrompt.getDefaultInstance() : this.carrierPasswordPrompt_;
         } else {
            return this.carrierPasswordPromptBuilder_.getMessage();
         }
      }

      /**
       * Same replacement rules as setCarrierTos, applied to the prompt under bit 8.
       */
      public Builder setCarrierPasswordPrompt(PasswordPrompt value) {
         if (this.carrierPasswordPromptBuilder_ == null) {
            Objects.requireNonNull(value);
            this.carrierPasswordPrompt_ = value;
            this.onChanged();
         } else {
            this.carrierPasswordPromptBuilder_.setMessage(value);
         }

         this.bitField0_ |= 8;
         return this;
      }

      public Builder setCarrierPasswordPrompt(PasswordPrompt.Builder builderForValue) {
         if (this.carrierPasswordPromptBuilder_ == null) {
            this.carrierPasswordPrompt_ = builderForValue.build();
            this.onChanged();
         } else {
            this.carrierPasswordPromptBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 8;
         return this;
      }

      /**
       * Same merge-or-replace rule as mergeCarrierTos, using bit 8 and PasswordPrompt's default
       * instance.
       */
      public Builder mergeCarrierPasswordPrompt(PasswordPrompt value) {
         if (this.carrierPasswordPromptBuilder_ == null) {
            if ((this.bitField0_ & 8) == 0 || this.carrierPasswordPrompt_ == null || this.carrierPasswordPrompt_ == PasswordPrompt.getDefaultInstance()) {
               this.carrierPasswordPrompt_ = value;
            } else {
               this.carrierPasswordPrompt_ = PasswordPrompt.newBuilder(this.carrierPasswordPrompt_).mergeFrom(value).buildPartial();
            }

            this.onChanged();
         } else {
            this.carrierPasswordPromptBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 8;
         return this;
      }

      /**
       * Clears the prompt value or its nested builder, then clears bit 8.
       */
      public Builder clearCarrierPasswordPrompt() {
         if (this.carrierPasswordPromptBuilder_ == null) {
            this.carrierPasswordPrompt_ = null;
            this.onChanged();
         } else {
            this.carrierPasswordPromptBuilder_.clear();
         }

         this.bitField0_ &= -9;
         return this;
      }

      /**
       * Like getCarrierTosBuilder: sets bit 8 at once and switches the prompt into nested-builder
       * mode.
       */
      public PasswordPrompt.Builder getCarrierPasswordPromptBuilder() {
         this.bitField0_ |= 8;
         this.onChanged();
         return (PasswordPrompt.Builder)this.getCarrierPasswordPromptFieldBuilder().getBuilder();
      }

      public PasswordPromptOrBuilder getCarrierPasswordPromptOrBuilder() {
         if (this.carrierPasswordPromptBuilder_ != null) {
            return this.carrierPasswordPromptBuilder_.getMessageOrBuilder();
         } else {
            return this.carrierPasswordPrompt_ == null ? PasswordPrompt.getDefaultInstance() : this.carrierPasswordPrompt_;
         }
      }

      /**
       * Seeds a nested builder with the current prompt, then nulls the plain field so only the
       * builder holds it.
       */
      private SingleFieldBuilderV3<PasswordPrompt, PasswordPrompt.Builder, PasswordPromptOrBuilder> getCarrierPasswordPromptFieldBuilder() {
         if (this.carrierPasswordPromptBuilder_ == null) {
            this.carrierPasswordPromptBuilder_ = new SingleFieldBuilderV3<>(this.getCarrierPasswordPrompt(), this.getParentForChildren(), this.isClean());
            this.carrierPasswordPrompt_ = null;
         }

         return this.carrierPasswordPromptBuilder_;
      }

      public boolean hasApiVersion() {
         return (this.bitField0_ & 16) != 0;
      }

      public int getApiVersion() {
         return this.apiVersion_;
      }

      /**
       * Accepts any int, including negatives, which writeTo encodes as ten varint bytes. Bit 16 is
       * set even for 0.
       */
      public Builder setApiVersion(int value) {
         this.bitField0_ |= 16;
         this.apiVersion_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Restores 0 and clears bit 16, so apiVersion is omitted from output again.
       */
      public Builder clearApiVersion() {
         this.bitField0_ &= -17;
         this.apiVersion_ = 0;
         this.onChanged();
         return this;
      }

      public boolean hasName() {
         return (this.bitField0_ & 32) != 0;
      }

      /**
       * Uses the same decode-and-cache rule as the message's getName: a String is cached only when
       * the stored bytes are valid UTF-8.
       */
      public String getName() {
         Object ref = this.name_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.name_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Stores the String. Encoding to UTF-8 bytes happens only when the value is serialized or
       * getNameBytes is called.
       */
      public Builder setName(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 32;
         this.name_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Resets to the default instance's name, which is "", and clears bit 32.
       */
      public Builder clearName() {
         this.bitField0_ &= -33;
         this.name_ = CarrierBillingInstrumentStatus.getDefaultInstance().getName();
         this.onChanged();
         return this;
      }

      /**
       * Stores the bytes without checking that they are valid UTF-8. getName decodes them later,
       * and invalid bytes stay stored as-is.
       */
      public Builder setNameBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 32;
         this.name_ = value;
         this.onChanged();
         return this;
      }

      public boolean hasDeviceAssociation() {
         return (this.bitField0_ & 64) != 0;
      }

      public DeviceAssociation getDeviceAssociation() {
         if (this.deviceAssociationBuilder_ == null) {
            return this.deviceAssociation_ == null ? DeviceAssociation.getDefaultInstance() : this.deviceAssociation_;
         } else {
            return this.deviceAssociationBuilder_.getMessage();
         }
      }

      /**
       * Replaces the DeviceAssociation under bit 64. In plain mode a null value is rejected before
       * any change.
       */
      public Builder setDeviceAssociation(DeviceAssociation value) {
         if (this.deviceAssociationBuilder_ == null) {
            Objects.requireNonNull(value);
            this.deviceAssociation_ = value;
            this.onChanged();
         } else {
            this.deviceAssociationBuilder_.setMessage(value);
         }

         this.bitField0_ |= 64;
         return this;
      }

      public Builder setDeviceAssociation(DeviceAssociation.Builder builderForValue) {
         if (this.deviceAssociationBuilder_ == null) {
            this.deviceAssociation_ = builderForValue.build();
            this.onChanged();
         } else {
            this.deviceAssociationBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 64;
         return this;
      }

      /**
       * Same merge-or-replace rule as mergeCarrierTos, using bit 64 and DeviceAssociation's
       * default instance.
       */
      public Builder mergeDeviceAssociation(DeviceAssociation value) {
         if (this.deviceAssociationBuilder_ == null) {
            if ((this.bitField0_ & 64) == 0 || this.deviceAssociation_ == null || this.deviceAssociation_ == DeviceAssociation.getDefaultInstance()) {
               this.deviceAssociation_ = value;
            } else {
               this.deviceAssociation_ = DeviceAssociation.newBuilder(this.deviceAssociation_).mergeFrom(value).buildPartial();
            }

            this.onChanged();
         } else {
            this.deviceAssociationBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 64;
         return this;
      }

      public Builder clearDeviceAssociation() {
         if (this.deviceAssociationBuilder_ == null) {
            this.deviceAssociation_ = null;
            this.onChanged();
         } else {
            this.deviceAssociationBuilder_.clear();
         }

         this.bitField0_ &= -65;
         return this;
      }

      /**
       * Sets bit 64 at once, so an empty DeviceAssociation is built even if the returned builder
       * is never edited.
       */
      public DeviceAssociation.Builder getDeviceAssociationBuilder() {
         this.bitField0_ |= 64;
         this.onChanged();
         return (DeviceAssociation.Builder)this.getDeviceAssociationFieldBuilder().getBuilder();
      }

      public DeviceAssociationOrBuilder getDeviceAssociationOrBuilder() {
         if (this.deviceAssociationBuilder_ != null) {
            return this.deviceAssociationBuilder_.getMessageOrBuilder();
         } else {
            return this.deviceAssociation_ == null ? DeviceAssociation.getDefaultInstance() : this.deviceAssociation_;
         }
      }

      /**
       * Seeds a nested builder with the current DeviceAssociation and nulls the plain field. Every
       * later access goes through the builder.
       */
      private SingleFieldBuilderV3<DeviceAssociation, DeviceAssociation.Builder, DeviceAssociationOrBuilder> getDeviceAssociationFieldBuilder() {
         if (this.deviceAssociationBuilder_ == null) {
            this.deviceAssociationBuilder_ = new SingleFieldBuilderV3<>(this.getDeviceAssociation(), this.getParentForChildren(), this.isClean());
            this.deviceAssociation_ = null;
         }

         return this.deviceAssociationBuilder_;
      }

      public boolean hasCarrierSupportPhoneNumber() {
         return (this.bitField0_ & 128) != 0;
      }

      /**
       * Applies the same lazy decoding to field 8 as the builder's getName.
       */
      public String getCarrierSupportPhoneNumber() {
         Object ref = this.carrierSupportPhoneNumber_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
               this.carrierSupportPhoneNumber_ = s;
            }

            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getCarrierSupportPhoneNumberBytes() {
         Object ref = this.carrierSupportPhoneNumber_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.carrierSupportPhoneNumber_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Stores the String and sets bit 128. Null fails with NullPointerException before the bit
       * changes.
       */
      public Builder setCarrierSupportPhoneNumber(String value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 128;
         this.carrierSupportPhoneNumber_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Restores the default instance's value for field 8 and clears bit 128.
       */
      public Builder clearCarrierSupportPhoneNumber() {
         this.bitField0_ &= -129;
         this.carrierSupportPhoneNumber_ = CarrierBillingInstrumentStatus.getDefaultInstance().getCarrierSupportPhoneNumber();
         this.onChanged();
         return this;
      }

      /**
       * Stores raw bytes without UTF-8 validation, as setNameBytes does for field 6.
       */
      public Builder setCarrierSupportPhoneNumberBytes(ByteString value) {
         Objects.requireNonNull(value);
         this.bitField0_ |= 128;
         this.carrierSupportPhoneNumber_ = value;
         this.onChanged();
         return this;
      }

      /**
       * Replaces the whole unknown field set, unlike mergeUnknownFields below, which adds to it.
       * Both return this Builder type for chaining.
       */
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

/*
 * Holds one immutable AuthenticationChallenge message of up to ten optional fields, an int32,
 * eight strings and one nested FormCheckbox, and converts it to and from the protobuf wire format.
 * Bytes come in through the static parseFrom methods, which pass them to PARSER and on to the
 * private stream constructor. Values set in code go into the nested Builder, whose buildPartial
 * copies its state into a new message. A single int, bitField0_, records which fields are present,
 * one bit per field from 0x1 for field 1 to 0x200 for field 10, and every has method, writeTo,
 * getSerializedSize, equals and hashCode is driven by it.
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

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code AuthenticationChallenge}
 */
public final class AuthenticationChallenge extends GeneratedMessageV3
                                                  implements AuthenticationChallengeOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use AuthenticationChallenge.newBuilder() to construct.
  private AuthenticationChallenge(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this; the superclass takes over the builder's unknown fields, and
    // buildPartial then assigns every declared field and bitField0_ itself, so nothing here needs
    // to be initialised.
    super(builder);
  }
  /**
   * Starts every string field at the empty String rather than null. A fresh message,
   * DEFAULT_INSTANCE included, then returns "" from its getters, where a null reference would make
   * the ByteString branch of each getter throw. authenticationType_ stays 0 and
   * gaiaOptOutCheckbox_ stays null, which its getters turn into the default FormCheckbox.
   */
  private AuthenticationChallenge() {
    responseAuthenticationTypeParam_ = "";
    responseRetryCountParam_ = "";
    pinHeaderText_ = "";
    pinDescriptionTextHtml_ = "";
    gaiaHeaderText_ = "";
    gaiaDescriptionTextHtml_ = "";
    gaiaFooterTextHtml_ = "";
    gaiaOptOutDescriptionTextHtml_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Supplies GeneratedMessageV3 with a blank instance of this type whose fields are all unset,
    // equal in content to DEFAULT_INSTANCE but a separate object.
    return new AuthenticationChallenge();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the fields whose tags this class did not recognise while parsing; writeTo emits them
    // again after the known fields, so they survive a parse and reserialise round trip.
    return this.unknownFields;
  }
  private AuthenticationChallenge(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Running the no-argument constructor first puts "" in every string field, so any field absent
    // from the input still reads as empty.
    this();
    // A missing registry fails with NullPointerException before any input is consumed, outside the
    // try block, so no partial message is attached to that failure.
    Objects.requireNonNull(extensionRegistry);
    // Collects unrecognised tags during the loop; the finally block builds it into
    // this.unknownFields whether parsing ends normally or by exception.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as (number << 3) | type, and readTag
        // returns 0 once the input is used up. Field 1, a varint (type 0), arrives as (1 << 3) | 0
        // = 8, and field 2, a length-delimited string (type 2), as (2 << 3) | 2 = 18.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            // The presence bit is set even when the value read is 0, so an explicit zero on the
            // wire stays distinguishable from an absent field through hasAuthenticationType.
            bitField0_ |= 0x00000001;
            authenticationType_ = input.readInt32();
            break;
          }
          case 18: {
            // String fields keep the raw ByteString with no UTF-8 check here; the getter decodes
            // it on first read. If a field number repeats in the input, the later occurrence
            // replaces the earlier value.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            responseAuthenticationTypeParam_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            responseRetryCountParam_ = bs;
            break;
          }
          case 34: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            pinHeaderText_ = bs;
            break;
          }
          case 42: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            pinDescriptionTextHtml_ = bs;
            break;
          }
          case 50: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000020;
            gaiaHeaderText_ = bs;
            break;
          }
          case 58: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000040;
            gaiaDescriptionTextHtml_ = bs;
            break;
          }
          case 66: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000080;
            gaiaFooterTextHtml_ = bs;
            break;
          }
          case 74: {
            // Field 9 is a nested message, tag (9 << 3) | 2 = 74. When it was already seen in this
            // input, the earlier value becomes a builder, the newly read occurrence is merged over
            // it and the result replaces the field, so repeated occurrences combine field by field
            // instead of the last one simply winning.
            FormCheckbox.Builder subBuilder = null;
            if (((bitField0_ & 0x00000100) != 0)) {
              subBuilder = gaiaOptOutCheckbox_.toBuilder();
            }
            gaiaOptOutCheckbox_ =
                input.readMessage(FormCheckbox.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(gaiaOptOutCheckbox_);
              gaiaOptOutCheckbox_ = subBuilder.buildPartial();
            }
            // The bit is set only after readMessage returns; if that read throws, the field keeps
            // whatever it held before, and the unfinished message reflects that state.
            bitField0_ |= 0x00000100;
            break;
          }
          case 82: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000200;
            gaiaOptOutDescriptionTextHtml_ = bs;
            break;
          }
          default: {
            // Any other tag lands here, including a known field number with an unexpected wire
            // type, such as field 1 sent length-delimited as tag 10. parseUnknownField stores it
            // in unknownFields and returns false for an end-group tag, which ends this message.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets a caller such as
      // Builder.mergeFrom(CodedInputStream, ExtensionRegistryLite) keep the fields decoded before
      // the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Plain I/O failures are wrapped into InvalidProtocolBufferException, also carrying the
      // partial message, so both failure kinds leave the constructor the same way.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so a partial message handed out with an exception still
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The schema descriptor is held by GooglePlay and shared with Builder.getDescriptor and
    // getDescriptorForType; the class and its builder return the same object.
    return GooglePlay.internal_static_AuthenticationChallenge_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use; later calls
    // return the table that is already set up.
    return GooglePlay.internal_static_AuthenticationChallenge_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AuthenticationChallenge.class, AuthenticationChallenge.Builder.class);
  }

  /**
   * Presence bits: 0x1 is field 1, 0x2 field 2, doubling up to 0x200 for field 10. The stream
   * constructor and buildPartial set it, and it is never changed afterwards, so presence is fixed
   * for the message's lifetime.
   */
  private int bitField0_;
  public static final int AUTHENTICATIONTYPE_FIELD_NUMBER = 1;
  /**
   * Holds 0 when unset, so getAuthenticationType alone cannot tell an absent field from an
   * explicit zero; hasAuthenticationType can.
   */
  private int authenticationType_;
  /**
   * Authentication type.
   *
   * <code>optional int32 authenticationType = 1;</code>
   * @return Whether the authenticationType field is set.
   */
  @Override
  public boolean hasAuthenticationType() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * Authentication type.
   *
   * <code>optional int32 authenticationType = 1;</code>
   * @return The authenticationType.
   */
  @Override
  public int getAuthenticationType() {
    return authenticationType_;
  }

  public static final int RESPONSEAUTHENTICATIONTYPEPARAM_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString. Parsing stores a ByteString; the String getter swaps in
   * the decoded String once the bytes prove to be valid UTF-8, and the bytes getter swaps in an
   * encoded ByteString. It is volatile because these swaps write to an otherwise immutable message
   * that several threads may read.
   */
  private volatile Object responseAuthenticationTypeParam_;
  /**
   * <code>optional string responseAuthenticationTypeParam = 2;</code>
   * @return Whether the responseAuthenticationTypeParam field is set.
   */
  @Override
  public boolean hasResponseAuthenticationTypeParam() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string responseAuthenticationTypeParam = 2;</code>
   * @return The responseAuthenticationTypeParam.
   */
  @Override
  public String getResponseAuthenticationTypeParam() {
    Object ref = responseAuthenticationTypeParam_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // While the bytes are not valid UTF-8 nothing is cached, so every call decodes again and
      // returns text with replacement characters, and the stored bytes stay as received, which
      // lets writeTo emit them unchanged.
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        responseAuthenticationTypeParam_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string responseAuthenticationTypeParam = 2;</code>
   * @return The bytes for responseAuthenticationTypeParam.
   */
  @Override
  public ByteString
      getResponseAuthenticationTypeParamBytes() {
    Object ref = responseAuthenticationTypeParam_;
    if (ref instanceof String) {
      // Encodes once and caches the ByteString, so writeTo, getSerializedSize and later calls
      // reuse the bytes; the String getter will decode and cache the String again on its next
      // call.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      responseAuthenticationTypeParam_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int RESPONSERETRYCOUNTPARAM_FIELD_NUMBER = 3;
  /**
   * Presence bit 0x4; it is stored and converted between String and ByteString exactly as
   * responseAuthenticationTypeParam_ is.
   */
  private volatile Object responseRetryCountParam_;
  /**
   * <code>optional string responseRetryCountParam = 3;</code>
   * @return Whether the responseRetryCountParam field is set.
   */
  @Override
  public boolean hasResponseRetryCountParam() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string responseRetryCountParam = 3;</code>
   * @return The responseRetryCountParam.
   */
  @Override
  public String getResponseRetryCountParam() {
    Object ref = responseRetryCountParam_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        responseRetryCountParam_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string responseRetryCountParam = 3;</code>
   * @return The bytes for responseRetryCountParam.
   */
  @Override
  public ByteString
      getResponseRetryCountParamBytes() {
    Object ref = responseRetryCountParam_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      responseRetryCountParam_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PINHEADERTEXT_FIELD_NUMBER = 4;
  /**
   * Presence bit 0x8; same lazy String and ByteString handling as the other string fields.
   */
  private volatile Object pinHeaderText_;
  /**
   * <code>optional string pinHeaderText = 4;</code>
   * @return Whether the pinHeaderText field is set.
   */
  @Override
  public boolean hasPinHeaderText() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional string pinHeaderText = 4;</code>
   * @return The pinHeaderText.
   */
  @Override
  public String getPinHeaderText() {
    Object ref = pinHeaderText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pinHeaderText_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string pinHeaderText = 4;</code>
   * @return The bytes for pinHeaderText.
   */
  @Override
  public ByteString
      getPinHeaderTextBytes() {
    Object ref = pinHeaderText_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      pinHeaderText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int PINDESCRIPTIONTEXTHTML_FIELD_NUMBER = 5;
  /**
   * Presence bit 0x10; same lazy String and ByteString handling. The text is returned as stored,
   * without any parsing or escaping of markup.
   */
  private volatile Object pinDescriptionTextHtml_;
  /**
   * <code>optional string pinDescriptionTextHtml = 5;</code>
   * @return Whether the pinDescriptionTextHtml field is set.
   */
  @Override
  public boolean hasPinDescriptionTextHtml() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional string pinDescriptionTextHtml = 5;</code>
   * @return The pinDescriptionTextHtml.
   */
  @Override
  public String getPinDescriptionTextHtml() {
    Object ref = pinDescriptionTextHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        pinDescriptionTextHtml_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string pinDescriptionTextHtml = 5;</code>
   * @return The bytes for pinDescriptionTextHtml.
   */
  @Override
  public ByteString
      getPinDescriptionTextHtmlBytes() {
    Object ref = pinDescriptionTextHtml_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      pinDescriptionTextHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int GAIAHEADERTEXT_FIELD_NUMBER = 6;
  /**
   * Presence bit 0x20; same lazy String and ByteString handling.
   */
  private volatile Object gaiaHeaderText_;
  /**
   * <code>optional string gaiaHeaderText = 6;</code>
   * @return Whether the gaiaHeaderText field is set.
   */
  @Override
  public boolean hasGaiaHeaderText() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional string gaiaHeaderText = 6;</code>
   * @return The gaiaHeaderText.
   */
  @Override
  public String getGaiaHeaderText() {
    Object ref = gaiaHeaderText_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        gaiaHeaderText_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string gaiaHeaderText = 6;</code>
   * @return The bytes for gaiaHeaderText.
   */
  @Override
  public ByteString
      getGaiaHeaderTextBytes() {
    Object ref = gaiaHeaderText_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      gaiaHeaderText_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int GAIADESCRIPTIONTEXTHTML_FIELD_NUMBER = 7;
  /**
   * Presence bit 0x40; same lazy String and ByteString handling, with no processing of markup.
   */
  private volatile Object gaiaDescriptionTextHtml_;
  /**
   * <code>optional string gaiaDescriptionTextHtml = 7;</code>
   * @return Whether the gaiaDescriptionTextHtml field is set.
   */
  @Override
  public boolean hasGaiaDescriptionTextHtml() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional string gaiaDescriptionTextHtml = 7;</code>
   * @return The gaiaDescriptionTextHtml.
   */
  @Override
  public String getGaiaDescriptionTextHtml() {
    Object ref = gaiaDescriptionTextHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        gaiaDescriptionTextHtml_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string gaiaDescriptionTextHtml = 7;</code>
   * @return The bytes for gaiaDescriptionTextHtml.
   */
  @Override
  public ByteString
      getGaiaDescriptionTextHtmlBytes() {
    Object ref = gaiaDescriptionTextHtml_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      gaiaDescriptionTextHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int GAIAFOOTERTEXTHTML_FIELD_NUMBER = 8;
  /**
   * Presence bit 0x80; same lazy String and ByteString handling.
   */
  private volatile Object gaiaFooterTextHtml_;
  /**
   * <code>optional string gaiaFooterTextHtml = 8;</code>
   * @return Whether the gaiaFooterTextHtml field is set.
   */
  @Override
  public boolean hasGaiaFooterTextHtml() {
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>optional string gaiaFooterTextHtml = 8;</code>
   * @return The gaiaFooterTextHtml.
   */
  @Override
  public String getGaiaFooterTextHtml() {
    Object ref = gaiaFooterTextHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        gaiaFooterTextHtml_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string gaiaFooterTextHtml = 8;</code>
   * @return The bytes for gaiaFooterTextHtml.
   */
  @Override
  public ByteString
      getGaiaFooterTextHtmlBytes() {
    Object ref = gaiaFooterTextHtml_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      gaiaFooterTextHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int GAIAOPTOUTCHECKBOX_FIELD_NUMBER = 9;
  /**
   * Null until a field 9 value is parsed or built. Both getters substitute
   * FormCheckbox.getDefaultInstance(), so they never return null, and hasGaiaOptOutCheckbox tells
   * an absent field from one holding default values.
   */
  private FormCheckbox gaiaOptOutCheckbox_;
  /**
   * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
   * @return Whether the gaiaOptOutCheckbox field is set.
   */
  @Override
  public boolean hasGaiaOptOutCheckbox() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
   * @return The gaiaOptOutCheckbox.
   */
  @Override
  public FormCheckbox getGaiaOptOutCheckbox() {
    return gaiaOptOutCheckbox_ == null ? FormCheckbox.getDefaultInstance() : gaiaOptOutCheckbox_;
  }
  /**
   * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
   */
  @Override
  public FormCheckboxOrBuilder getGaiaOptOutCheckboxOrBuilder() {
    // The message is immutable, so the read-only view is the same object the message getter
    // returns.
    return gaiaOptOutCheckbox_ == null ? FormCheckbox.getDefaultInstance() : gaiaOptOutCheckbox_;
  }

  public static final int GAIAOPTOUTDESCRIPTIONTEXTHTML_FIELD_NUMBER = 10;
  /**
   * Presence bit 0x200; same lazy String and ByteString handling as the other string fields.
   */
  private volatile Object gaiaOptOutDescriptionTextHtml_;
  /**
   * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
   * @return Whether the gaiaOptOutDescriptionTextHtml field is set.
   */
  @Override
  public boolean hasGaiaOptOutDescriptionTextHtml() {
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
   * @return The gaiaOptOutDescriptionTextHtml.
   */
  @Override
  public String getGaiaOptOutDescriptionTextHtml() {
    Object ref = gaiaOptOutDescriptionTextHtml_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        gaiaOptOutDescriptionTextHtml_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
   * @return The bytes for gaiaOptOutDescriptionTextHtml.
   */
  @Override
  public ByteString
      getGaiaOptOutDescriptionTextHtmlBytes() {
    Object ref = gaiaOptOutDescriptionTextHtml_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      gaiaOptOutDescriptionTextHtml_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field here carries a required check, so the first call caches 1; nothing in this class
    // ever stores 0, so every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Writes present fields in ascending field number, then the unknown fields. A field whose bit
    // is clear writes nothing, even if it holds a non-default value.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(1, authenticationType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // writeString accepts the stored Object whether it is still a String or already a
      // ByteString; a ByteString is written as is, including bytes that are not valid UTF-8.
      GeneratedMessageV3.writeString(output, 2, responseAuthenticationTypeParam_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 3, responseRetryCountParam_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      GeneratedMessageV3.writeString(output, 4, pinHeaderText_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      GeneratedMessageV3.writeString(output, 5, pinDescriptionTextHtml_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      GeneratedMessageV3.writeString(output, 6, gaiaHeaderText_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      GeneratedMessageV3.writeString(output, 7, gaiaDescriptionTextHtml_);
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      GeneratedMessageV3.writeString(output, 8, gaiaFooterTextHtml_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      // Goes through the getter, which never returns null, and writeMessage puts the nested
      // message's length before its bytes.
      output.writeMessage(9, getGaiaOptOutCheckbox());
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      GeneratedMessageV3.writeString(output, 10, gaiaOptOutDescriptionTextHtml_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 and is stored at the end, so an immutable message computes its
    // size once and returns the cached value after that.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // For example, with only authenticationType = 5 set, field 1 costs one tag byte plus one
      // varint byte, 2 in total. A negative int32 is sign-extended to a 10-byte varint, giving 11.
      size += CodedOutputStream
        .computeInt32Size(1, authenticationType_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // computeStringSize counts the tag, the length prefix and the UTF-8 bytes; field 2 holding
      // "abc" costs 1 + 1 + 3 = 5 bytes.
      size += GeneratedMessageV3.computeStringSize(2, responseAuthenticationTypeParam_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(3, responseRetryCountParam_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += GeneratedMessageV3.computeStringSize(4, pinHeaderText_);
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += GeneratedMessageV3.computeStringSize(5, pinDescriptionTextHtml_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += GeneratedMessageV3.computeStringSize(6, gaiaHeaderText_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += GeneratedMessageV3.computeStringSize(7, gaiaDescriptionTextHtml_);
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += GeneratedMessageV3.computeStringSize(8, gaiaFooterTextHtml_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(9, getGaiaOptOutCheckbox());
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      size += GeneratedMessageV3.computeStringSize(10, gaiaOptOutDescriptionTextHtml_);
    }
    // Unknown fields count toward the size because writeTo emits them too; leaving them out would
    // make the size disagree with the bytes written.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AuthenticationChallenge)) {
      // Objects that are not AuthenticationChallenge go to the superclass comparison rather than
      // returning false at once.
      return super.equals(obj);
    }
    AuthenticationChallenge other = (AuthenticationChallenge) obj;

    // Presence must match before values are compared, so a field left unset and one explicitly set
    // to 0 or "" make two messages unequal.
    if (hasAuthenticationType() != other.hasAuthenticationType()) return false;
    if (hasAuthenticationType()) {
      if (getAuthenticationType()
          != other.getAuthenticationType()) return false;
    }
    if (hasResponseAuthenticationTypeParam() != other.hasResponseAuthenticationTypeParam()) return false;
    if (hasResponseAuthenticationTypeParam()) {
      // Comparison goes through the String getters, so a message still holding raw UTF-8 bytes and
      // one holding the same text as a String compare equal.
      if (!getResponseAuthenticationTypeParam()
          .equals(other.getResponseAuthenticationTypeParam())) return false;
    }
    if (hasResponseRetryCountParam() != other.hasResponseRetryCountParam()) return false;
    if (hasResponseRetryCountParam()) {
      if (!getResponseRetryCountParam()
          .equals(other.getResponseRetryCountParam())) return false;
    }
    if (hasPinHeaderText() != other.hasPinHeaderText()) return false;
    if (hasPinHeaderText()) {
      if (!getPinHeaderText()
          .equals(other.getPinHeaderText())) return false;
    }
    if (hasPinDescriptionTextHtml() != other.hasPinDescriptionTextHtml()) return false;
    if (hasPinDescriptionTextHtml()) {
      if (!getPinDescriptionTextHtml()
          .equals(other.getPinDescriptionTextHtml())) return false;
    }
    if (hasGaiaHeaderText() != other.hasGaiaHeaderText()) return false;
    if (hasGaiaHeaderText()) {
      if (!getGaiaHeaderText()
          .equals(other.getGaiaHeaderText())) return false;
    }
    if (hasGaiaDescriptionTextHtml() != other.hasGaiaDescriptionTextHtml()) return false;
    if (hasGaiaDescriptionTextHtml()) {
      if (!getGaiaDescriptionTextHtml()
          .equals(other.getGaiaDescriptionTextHtml())) return false;
    }
    if (hasGaiaFooterTextHtml() != other.hasGaiaFooterTextHtml()) return false;
    if (hasGaiaFooterTextHtml()) {
      if (!getGaiaFooterTextHtml()
          .equals(other.getGaiaFooterTextHtml())) return false;
    }
    if (hasGaiaOptOutCheckbox() != other.hasGaiaOptOutCheckbox()) return false;
    if (hasGaiaOptOutCheckbox()) {
      // The nested checkbox is compared with FormCheckbox's own equals, field by field, and only
      // when both sides have it present.
      if (!getGaiaOptOutCheckbox()
          .equals(other.getGaiaOptOutCheckbox())) return false;
    }
    if (hasGaiaOptOutDescriptionTextHtml() != other.hasGaiaOptOutDescriptionTextHtml()) return false;
    if (hasGaiaOptOutDescriptionTextHtml()) {
      if (!getGaiaOptOutDescriptionTextHtml()
          .equals(other.getGaiaOptOutDescriptionTextHtml())) return false;
    }
    // Unknown fields take part as well, so two messages with equal known fields but different
    // unrecognised data are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // memoizedHashCode 0 means not yet computed; a hash that happens to come out as 0 is therefore
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and mixes in the descriptor's hash, then for each present field adds the field
    // number after multiplying by 37 and the value's hash after multiplying by 53. With only
    // authenticationType = 7 set: h = 19 * 41 + D = 779 + D, then 37 * h + 1, then 53 * h + 7,
    // then 29 * h plus the unknown fields' hash, all in wrapping int arithmetic. Absent fields add
    // nothing, matching equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAuthenticationType()) {
      hash = (37 * hash) + AUTHENTICATIONTYPE_FIELD_NUMBER;
      hash = (53 * hash) + getAuthenticationType();
    }
    if (hasResponseAuthenticationTypeParam()) {
      hash = (37 * hash) + RESPONSEAUTHENTICATIONTYPEPARAM_FIELD_NUMBER;
      hash = (53 * hash) + getResponseAuthenticationTypeParam().hashCode();
    }
    if (hasResponseRetryCountParam()) {
      hash = (37 * hash) + RESPONSERETRYCOUNTPARAM_FIELD_NUMBER;
      hash = (53 * hash) + getResponseRetryCountParam().hashCode();
    }
    if (hasPinHeaderText()) {
      hash = (37 * hash) + PINHEADERTEXT_FIELD_NUMBER;
      hash = (53 * hash) + getPinHeaderText().hashCode();
    }
    if (hasPinDescriptionTextHtml()) {
      hash = (37 * hash) + PINDESCRIPTIONTEXTHTML_FIELD_NUMBER;
      hash = (53 * hash) + getPinDescriptionTextHtml().hashCode();
    }
    if (hasGaiaHeaderText()) {
      hash = (37 * hash) + GAIAHEADERTEXT_FIELD_NUMBER;
      hash = (53 * hash) + getGaiaHeaderText().hashCode();
    }
    if (hasGaiaDescriptionTextHtml()) {
      hash = (37 * hash) + GAIADESCRIPTIONTEXTHTML_FIELD_NUMBER;
      hash = (53 * hash) + getGaiaDescriptionTextHtml().hashCode();
    }
    if (hasGaiaFooterTextHtml()) {
      hash = (37 * hash) + GAIAFOOTERTEXTHTML_FIELD_NUMBER;
      hash = (53 * hash) + getGaiaFooterTextHtml().hashCode();
    }
    if (hasGaiaOptOutCheckbox()) {
      hash = (37 * hash) + GAIAOPTOUTCHECKBOX_FIELD_NUMBER;
      hash = (53 * hash) + getGaiaOptOutCheckbox().hashCode();
    }
    if (hasGaiaOptOutDescriptionTextHtml()) {
      hash = (37 * hash) + GAIAOPTOUTDESCRIPTIONTEXTHTML_FIELD_NUMBER;
      hash = (53 * hash) + getGaiaOptOutDescriptionTextHtml().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AuthenticationChallenge parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte array overloads parse the whole input through PARSER and
    // throw InvalidProtocolBufferException for malformed bytes.
    return PARSER.parseFrom(data);
  }
  public static AuthenticationChallenge parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AuthenticationChallenge parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AuthenticationChallenge parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AuthenticationChallenge parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AuthenticationChallenge parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AuthenticationChallenge parseFrom(InputStream input)
      throws java.io.IOException {
    // The InputStream overloads go through parseWithIOException, which rethrows a plain stream
    // failure as IOException rather than leaving it wrapped in InvalidProtocolBufferException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AuthenticationChallenge parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static AuthenticationChallenge parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read one after another from one stream; at end of stream it returns null instead of a
    // message.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static AuthenticationChallenge parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static AuthenticationChallenge parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    // Reads from the caller's CodedInputStream up to its current limit or its end, leaving the
    // stream positioned after what was consumed.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static AuthenticationChallenge parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every fresh builder starts from DEFAULT_INSTANCE.toBuilder(), which returns an empty Builder
    // without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AuthenticationChallenge prototype) {
    // Copies the prototype's present fields and unknown fields into a fresh builder through
    // mergeFrom(AuthenticationChallenge); the prototype itself is not changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing set, so it skips the merge; any other message is copied
    // into the new builder field by field.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent, which is how an
    // enclosing message's builder learns that this nested one changed.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AuthenticationChallenge}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:AuthenticationChallenge)
      com.jalririx.gplayapi.proto.AuthenticationChallengeOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_AuthenticationChallenge_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_AuthenticationChallenge_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AuthenticationChallenge.class, AuthenticationChallenge.Builder.class);
    }

    private Builder() {
      // Only creates the nested checkbox's field builder early when the runtime's
      // alwaysUseFieldBuilders flag is on; otherwise it is created on first request.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getGaiaOptOutCheckboxFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field to its default and clears every presence bit. The checkbox is set to
      // null, or cleared through its field builder when one exists, so that builder stays attached
      // to this one.
      super.clear();
      authenticationType_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      responseAuthenticationTypeParam_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      responseRetryCountParam_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      pinHeaderText_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      pinDescriptionTextHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      gaiaHeaderText_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      gaiaDescriptionTextHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      gaiaFooterTextHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      if (gaiaOptOutCheckboxBuilder_ == null) {
        gaiaOptOutCheckbox_ = null;
      } else {
        gaiaOptOutCheckboxBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000100);
      gaiaOptOutDescriptionTextHtml_ = "";
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_AuthenticationChallenge_descriptor;
    }

    @Override
    public AuthenticationChallenge getDefaultInstanceForType() {
      return AuthenticationChallenge.getDefaultInstance();
    }

    @Override
    public AuthenticationChallenge build() {
      // isInitialized is always true for this type, so build never throws here and returns the
      // same kind of message as buildPartial.
      AuthenticationChallenge result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AuthenticationChallenge buildPartial() {
      // Presence bits are copied one by one into to_bitField0_. String fields are copied whether
      // or not their bit is set, sharing the String or ByteString object, while the checkbox is
      // copied only when present, so an absent one stays null in the result.
      AuthenticationChallenge result = new AuthenticationChallenge(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.authenticationType_ = authenticationType_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      result.responseAuthenticationTypeParam_ = responseAuthenticationTypeParam_;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.responseRetryCountParam_ = responseRetryCountParam_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000008;
      }
      result.pinHeaderText_ = pinHeaderText_;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        to_bitField0_ |= 0x00000010;
      }
      result.pinDescriptionTextHtml_ = pinDescriptionTextHtml_;
      if (((from_bitField0_ & 0x00000020) != 0)) {
        to_bitField0_ |= 0x00000020;
      }
      result.gaiaHeaderText_ = gaiaHeaderText_;
      if (((from_bitField0_ & 0x00000040) != 0)) {
        to_bitField0_ |= 0x00000040;
      }
      result.gaiaDescriptionTextHtml_ = gaiaDescriptionTextHtml_;
      if (((from_bitField0_ & 0x00000080) != 0)) {
        to_bitField0_ |= 0x00000080;
      }
      result.gaiaFooterTextHtml_ = gaiaFooterTextHtml_;
      if (((from_bitField0_ & 0x00000100) != 0)) {
        if (gaiaOptOutCheckboxBuilder_ == null) {
          result.gaiaOptOutCheckbox_ = gaiaOptOutCheckbox_;
        } else {
          // While a field builder exists, gaiaOptOutCheckbox_ is null and the current nested value
          // lives in the field builder, so it has to be built from there.
          result.gaiaOptOutCheckbox_ = gaiaOptOutCheckboxBuilder_.build();
        }
        to_bitField0_ |= 0x00000100;
      }
      if (((from_bitField0_ & 0x00000200) != 0)) {
        to_bitField0_ |= 0x00000200;
      }
      result.gaiaOptOutDescriptionTextHtml_ = gaiaOptOutDescriptionTextHtml_;
      result.bitField0_ = to_bitField0_;
      // Lets the base builder record that a message was built, which governs whether later changes
      // on this builder are reported to a parent builder.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These reflective overrides only narrow the return type to Builder so that calls can be
     * chained; the work is done in the superclass.
     */
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed merge below; any other Message is merged by
      // the superclass through its descriptors.
      if (other instanceof AuthenticationChallenge) {
        return mergeFrom((AuthenticationChallenge)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AuthenticationChallenge other) {
      // Merging the shared default instance would change nothing, so it returns at once.
      if (other == AuthenticationChallenge.getDefaultInstance()) return this;
      if (other.hasAuthenticationType()) {
        setAuthenticationType(other.getAuthenticationType());
      }
      if (other.hasResponseAuthenticationTypeParam()) {
        // Only fields present in other are copied, and each overwrites this builder's value; the
        // stored String or ByteString object is taken as it is, with no conversion.
        bitField0_ |= 0x00000002;
        responseAuthenticationTypeParam_ = other.responseAuthenticationTypeParam_;
        onChanged();
      }
      if (other.hasResponseRetryCountParam()) {
        bitField0_ |= 0x00000004;
        responseRetryCountParam_ = other.responseRetryCountParam_;
        onChanged();
      }
      if (other.hasPinHeaderText()) {
        bitField0_ |= 0x00000008;
        pinHeaderText_ = other.pinHeaderText_;
        onChanged();
      }
      if (other.hasPinDescriptionTextHtml()) {
        bitField0_ |= 0x00000010;
        pinDescriptionTextHtml_ = other.pinDescriptionTextHtml_;
        onChanged();
      }
      if (other.hasGaiaHeaderText()) {
        bitField0_ |= 0x00000020;
        gaiaHeaderText_ = other.gaiaHeaderText_;
        onChanged();
      }
      if (other.hasGaiaDescriptionTextHtml()) {
        bitField0_ |= 0x00000040;
        gaiaDescriptionTextHtml_ = other.gaiaDescriptionTextHtml_;
        onChanged();
      }
      if (other.hasGaiaFooterTextHtml()) {
        bitField0_ |= 0x00000080;
        gaiaFooterTextHtml_ = other.gaiaFooterTextHtml_;
        onChanged();
      }
      if (other.hasGaiaOptOutCheckbox()) {
        // The checkbox is merged rather than replaced, so its nested fields combine with any value
        // this builder already holds.
        mergeGaiaOptOutCheckbox(other.getGaiaOptOutCheckbox());
      }
      if (other.hasGaiaOptOutDescriptionTextHtml()) {
        bitField0_ |= 0x00000200;
        gaiaOptOutDescriptionTextHtml_ = other.gaiaOptOutDescriptionTextHtml_;
        onChanged();
      }
      // Unknown fields are merged in after the known fields, keeping whatever this builder already
      // had.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field needs checking before build, so the builder always reports itself ready.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // If parsing fails midway, the finally block still merges the fields decoded so far into
      // this builder before the exception propagates, so a failed call can leave the builder
      // partly updated. unwrapIOException rethrows the underlying IOException when the failure
      // came from the stream rather than from malformed data.
      AuthenticationChallenge parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AuthenticationChallenge) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Same bit layout as the message's bitField0_; buildPartial copies each bit that is set into
     * the built message.
     */
    private int bitField0_;

    private int authenticationType_ ;
    /**
     * Authentication type.
     *
     * <code>optional int32 authenticationType = 1;</code>
     * @return Whether the authenticationType field is set.
     */
    @Override
    public boolean hasAuthenticationType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * Authentication type.
     *
     * <code>optional int32 authenticationType = 1;</code>
     * @return The authenticationType.
     */
    @Override
    public int getAuthenticationType() {
      return authenticationType_;
    }
    /**
     * Authentication type.
     *
     * <code>optional int32 authenticationType = 1;</code>
     * @param value The authenticationType to set.
     * @return This builder for chaining.
     */
    public Builder setAuthenticationType(int value) {
      // Setting 0 still marks the field present, so it is written to the wire and has method
      // reports true.
      bitField0_ |= 0x00000001;
      authenticationType_ = value;
      onChanged();
      return this;
    }
    /**
     * Authentication type.
     *
     * <code>optional int32 authenticationType = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearAuthenticationType() {
      // Clearing drops the presence bit and resets the value to 0, so a later buildPartial omits
      // field 1.
      bitField0_ = (bitField0_ & ~0x00000001);
      authenticationType_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 2, either a String or a ByteString, starting as "".
     */
    private Object responseAuthenticationTypeParam_ = "";
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @return Whether the responseAuthenticationTypeParam field is set.
     */
    @Override
    public boolean hasResponseAuthenticationTypeParam() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @return The responseAuthenticationTypeParam.
     */
    @Override
    public String getResponseAuthenticationTypeParam() {
      // Checks the ByteString case first; like the message getter, it caches the decoded String
      // only when the bytes are valid UTF-8.
      Object ref = responseAuthenticationTypeParam_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          responseAuthenticationTypeParam_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @return The bytes for responseAuthenticationTypeParam.
     */
    @Override
    public ByteString
        getResponseAuthenticationTypeParamBytes() {
      Object ref = responseAuthenticationTypeParam_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        responseAuthenticationTypeParam_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @param value The responseAuthenticationTypeParam to set.
     * @return This builder for chaining.
     */
    public Builder setResponseAuthenticationTypeParam(
        String value) {
      // null is rejected with NullPointerException; an empty String is accepted and still marks
      // the field present.
      if (value == null) { throw new NullPointerException(); }
      responseAuthenticationTypeParam_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearResponseAuthenticationTypeParam() {
      // Restores the default instance's value, which is "" from its no-argument constructor, and
      // drops the presence bit.
      responseAuthenticationTypeParam_ = getDefaultInstance().getResponseAuthenticationTypeParam();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }
    /**
     * <code>optional string responseAuthenticationTypeParam = 2;</code>
     * @param value The bytes for responseAuthenticationTypeParam to set.
     * @return This builder for chaining.
     */
    public Builder setResponseAuthenticationTypeParamBytes(
        ByteString value) {
      // The bytes are stored with no UTF-8 check; the String getter decodes them later, and
      // writeTo emits them unchanged even if they are not valid UTF-8.
      if (value == null) { throw new NullPointerException(); }
      responseAuthenticationTypeParam_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    /**
     * Field 3 in the builder, presence bit 0x4, with the same setters, clear method and lazy
     * conversion as field 2.
     */
    private Object responseRetryCountParam_ = "";
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @return Whether the responseRetryCountParam field is set.
     */
    @Override
    public boolean hasResponseRetryCountParam() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @return The responseRetryCountParam.
     */
    @Override
    public String getResponseRetryCountParam() {
      Object ref = responseRetryCountParam_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          responseRetryCountParam_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @return The bytes for responseRetryCountParam.
     */
    @Override
    public ByteString
        getResponseRetryCountParamBytes() {
      Object ref = responseRetryCountParam_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        responseRetryCountParam_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @param value The responseRetryCountParam to set.
     * @return This builder for chaining.
     */
    public Builder setResponseRetryCountParam(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      responseRetryCountParam_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearResponseRetryCountParam() {
      responseRetryCountParam_ = getDefaultInstance().getResponseRetryCountParam();
      bitField0_ = (bitField0_ & ~0x00000004);
      onChanged();
      return this;
    }
    /**
     * <code>optional string responseRetryCountParam = 3;</code>
     * @param value The bytes for responseRetryCountParam to set.
     * @return This builder for chaining.
     */
    public Builder setResponseRetryCountParamBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      responseRetryCountParam_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Field 4 in the builder, presence bit 0x8, handled the same way as the other builder string
     * fields.
     */
    private Object pinHeaderText_ = "";
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @return Whether the pinHeaderText field is set.
     */
    @Override
    public boolean hasPinHeaderText() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @return The pinHeaderText.
     */
    @Override
    public String getPinHeaderText() {
      Object ref = pinHeaderText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pinHeaderText_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @return The bytes for pinHeaderText.
     */
    @Override
    public ByteString
        getPinHeaderTextBytes() {
      Object ref = pinHeaderText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        pinHeaderText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @param value The pinHeaderText to set.
     * @return This builder for chaining.
     */
    public Builder setPinHeaderText(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      pinHeaderText_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearPinHeaderText() {
      pinHeaderText_ = getDefaultInstance().getPinHeaderText();
      bitField0_ = (bitField0_ & ~0x00000008);
      onChanged();
      return this;
    }
    /**
     * <code>optional string pinHeaderText = 4;</code>
     * @param value The bytes for pinHeaderText to set.
     * @return This builder for chaining.
     */
    public Builder setPinHeaderTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      pinHeaderText_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }

    /**
     * Field 5 in the builder, presence bit 0x10, handled the same way as the other builder string
     * fields.
     */
    private Object pinDescriptionTextHtml_ = "";
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @return Whether the pinDescriptionTextHtml field is set.
     */
    @Override
    public boolean hasPinDescriptionTextHtml() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @return The pinDescriptionTextHtml.
     */
    @Override
    public String getPinDescriptionTextHtml() {
      Object ref = pinDescriptionTextHtml_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pinDescriptionTextHtml_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @return The bytes for pinDescriptionTextHtml.
     */
    @Override
    public ByteString
        getPinDescriptionTextHtmlBytes() {
      Object ref = pinDescriptionTextHtml_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        pinDescriptionTextHtml_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @param value The pinDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setPinDescriptionTextHtml(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      pinDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearPinDescriptionTextHtml() {
      pinDescriptionTextHtml_ = getDefaultInstance().getPinDescriptionTextHtml();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }
    /**
     * <code>optional string pinDescriptionTextHtml = 5;</code>
     * @param value The bytes for pinDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setPinDescriptionTextHtmlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      pinDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     * Field 6 in the builder, presence bit 0x20, handled the same way as the other builder string
     * fields.
     */
    private Object gaiaHeaderText_ = "";
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @return Whether the gaiaHeaderText field is set.
     */
    @Override
    public boolean hasGaiaHeaderText() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @return The gaiaHeaderText.
     */
    @Override
    public String getGaiaHeaderText() {
      Object ref = gaiaHeaderText_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaiaHeaderText_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @return The bytes for gaiaHeaderText.
     */
    @Override
    public ByteString
        getGaiaHeaderTextBytes() {
      Object ref = gaiaHeaderText_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        gaiaHeaderText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @param value The gaiaHeaderText to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaHeaderText(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaHeaderText_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearGaiaHeaderText() {
      gaiaHeaderText_ = getDefaultInstance().getGaiaHeaderText();
      bitField0_ = (bitField0_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaHeaderText = 6;</code>
     * @param value The bytes for gaiaHeaderText to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaHeaderTextBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaHeaderText_ = value;
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }

    /**
     * Field 7 in the builder, presence bit 0x40, handled the same way as the other builder string
     * fields.
     */
    private Object gaiaDescriptionTextHtml_ = "";
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @return Whether the gaiaDescriptionTextHtml field is set.
     */
    @Override
    public boolean hasGaiaDescriptionTextHtml() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @return The gaiaDescriptionTextHtml.
     */
    @Override
    public String getGaiaDescriptionTextHtml() {
      Object ref = gaiaDescriptionTextHtml_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaiaDescriptionTextHtml_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @return The bytes for gaiaDescriptionTextHtml.
     */
    @Override
    public ByteString
        getGaiaDescriptionTextHtmlBytes() {
      Object ref = gaiaDescriptionTextHtml_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        gaiaDescriptionTextHtml_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @param value The gaiaDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaDescriptionTextHtml(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearGaiaDescriptionTextHtml() {
      gaiaDescriptionTextHtml_ = getDefaultInstance().getGaiaDescriptionTextHtml();
      bitField0_ = (bitField0_ & ~0x00000040);
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaDescriptionTextHtml = 7;</code>
     * @param value The bytes for gaiaDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaDescriptionTextHtmlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }

    /**
     * Field 8 in the builder, presence bit 0x80, handled the same way as the other builder string
     * fields.
     */
    private Object gaiaFooterTextHtml_ = "";
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @return Whether the gaiaFooterTextHtml field is set.
     */
    @Override
    public boolean hasGaiaFooterTextHtml() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @return The gaiaFooterTextHtml.
     */
    @Override
    public String getGaiaFooterTextHtml() {
      Object ref = gaiaFooterTextHtml_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaiaFooterTextHtml_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @return The bytes for gaiaFooterTextHtml.
     */
    @Override
    public ByteString
        getGaiaFooterTextHtmlBytes() {
      Object ref = gaiaFooterTextHtml_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        gaiaFooterTextHtml_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @param value The gaiaFooterTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaFooterTextHtml(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaFooterTextHtml_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearGaiaFooterTextHtml() {
      gaiaFooterTextHtml_ = getDefaultInstance().getGaiaFooterTextHtml();
      bitField0_ = (bitField0_ & ~0x00000080);
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaFooterTextHtml = 8;</code>
     * @param value The bytes for gaiaFooterTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaFooterTextHtmlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaFooterTextHtml_ = value;
      bitField0_ |= 0x00000080;
      onChanged();
      return this;
    }

    /**
     * Only one of these two holds the builder's field 9 value. gaiaOptOutCheckbox_ holds it until
     * getGaiaOptOutCheckboxFieldBuilder runs; after that the SingleFieldBuilderV3 holds it and the
     * plain field stays null.
     */
    private FormCheckbox gaiaOptOutCheckbox_;
    private SingleFieldBuilderV3<
        FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> gaiaOptOutCheckboxBuilder_;
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     * @return Whether the gaiaOptOutCheckbox field is set.
     */
    @Override
    public boolean hasGaiaOptOutCheckbox() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     * @return The gaiaOptOutCheckbox.
     */
    @Override
    public FormCheckbox getGaiaOptOutCheckbox() {
      // Reads from whichever of the two holders is active; with neither holding a value it returns
      // the default FormCheckbox, never null.
      if (gaiaOptOutCheckboxBuilder_ == null) {
        return gaiaOptOutCheckbox_ == null ? FormCheckbox.getDefaultInstance() : gaiaOptOutCheckbox_;
      } else {
        return gaiaOptOutCheckboxBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    public Builder setGaiaOptOutCheckbox(FormCheckbox value) {
      // The presence bit is set on both paths; the plain path reports the change itself through
      // onChanged, the other hands the value to the field builder's setMessage.
      if (gaiaOptOutCheckboxBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        gaiaOptOutCheckbox_ = value;
        onChanged();
      } else {
        gaiaOptOutCheckboxBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    public Builder setGaiaOptOutCheckbox(
        FormCheckbox.Builder builderForValue) {
      if (gaiaOptOutCheckboxBuilder_ == null) {
        // The given builder is built at once, so later edits to it do not reach this field.
        gaiaOptOutCheckbox_ = builderForValue.build();
        onChanged();
      } else {
        gaiaOptOutCheckboxBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    public Builder mergeGaiaOptOutCheckbox(FormCheckbox value) {
      if (gaiaOptOutCheckboxBuilder_ == null) {
        // With no earlier non-default value the incoming message is stored as it is; otherwise a
        // builder of the existing value merges the incoming one over it, so subfields set only in
        // the existing value survive.
        if (((bitField0_ & 0x00000100) != 0) &&
          gaiaOptOutCheckbox_ != null &&
          gaiaOptOutCheckbox_ != FormCheckbox.getDefaultInstance()) {
          gaiaOptOutCheckbox_ =
            FormCheckbox.newBuilder(gaiaOptOutCheckbox_).mergeFrom(value).buildPartial();
        } else {
          gaiaOptOutCheckbox_ = value;
        }
        onChanged();
      } else {
        gaiaOptOutCheckboxBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000100;
      return this;
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    public Builder clearGaiaOptOutCheckbox() {
      // Drops the value on whichever holder is active and clears bit 0x100, so buildPartial leaves
      // the result's checkbox null.
      if (gaiaOptOutCheckboxBuilder_ == null) {
        gaiaOptOutCheckbox_ = null;
        onChanged();
      } else {
        gaiaOptOutCheckboxBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    public FormCheckbox.Builder getGaiaOptOutCheckboxBuilder() {
      // Asking for the nested builder marks field 9 present at once, even if nothing is ever set
      // on it, so the built message will write a possibly empty checkbox.
      bitField0_ |= 0x00000100;
      onChanged();
      return getGaiaOptOutCheckboxFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    @Override
    public FormCheckboxOrBuilder getGaiaOptOutCheckboxOrBuilder() {
      // Returns a view from the field builder when one exists, otherwise the plain value or the
      // default FormCheckbox, so the result is never null.
      if (gaiaOptOutCheckboxBuilder_ != null) {
        return gaiaOptOutCheckboxBuilder_.getMessageOrBuilder();
      } else {
        return gaiaOptOutCheckbox_ == null ?
            FormCheckbox.getDefaultInstance() : gaiaOptOutCheckbox_;
      }
    }
    /**
     * <code>optional .FormCheckbox gaiaOptOutCheckbox = 9;</code>
     */
    private SingleFieldBuilderV3<
        FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder>
        getGaiaOptOutCheckboxFieldBuilder() {
      // Created on first use, seeded with the current value (the default FormCheckbox when unset),
      // this builder as parent for change notices and its clean state. The plain field is then
      // nulled so only one copy of the value exists.
      if (gaiaOptOutCheckboxBuilder_ == null) {
        gaiaOptOutCheckboxBuilder_ = new SingleFieldBuilderV3<
            FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder>(
                getGaiaOptOutCheckbox(),
                getParentForChildren(),
                isClean());
        gaiaOptOutCheckbox_ = null;
      }
      return gaiaOptOutCheckboxBuilder_;
    }

    /**
     * Field 10 in the builder, presence bit 0x200, handled the same way as the other builder
     * string fields.
     */
    private Object gaiaOptOutDescriptionTextHtml_ = "";
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @return Whether the gaiaOptOutDescriptionTextHtml field is set.
     */
    @Override
    public boolean hasGaiaOptOutDescriptionTextHtml() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @return The gaiaOptOutDescriptionTextHtml.
     */
    @Override
    public String getGaiaOptOutDescriptionTextHtml() {
      Object ref = gaiaOptOutDescriptionTextHtml_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          gaiaOptOutDescriptionTextHtml_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @return The bytes for gaiaOptOutDescriptionTextHtml.
     */
    @Override
    public ByteString
        getGaiaOptOutDescriptionTextHtmlBytes() {
      Object ref = gaiaOptOutDescriptionTextHtml_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        gaiaOptOutDescriptionTextHtml_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @param value The gaiaOptOutDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaOptOutDescriptionTextHtml(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaOptOutDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearGaiaOptOutDescriptionTextHtml() {
      gaiaOptOutDescriptionTextHtml_ = getDefaultInstance().getGaiaOptOutDescriptionTextHtml();
      bitField0_ = (bitField0_ & ~0x00000200);
      onChanged();
      return this;
    }
    /**
     * <code>optional string gaiaOptOutDescriptionTextHtml = 10;</code>
     * @param value The bytes for gaiaOptOutDescriptionTextHtml to set.
     * @return This builder for chaining.
     */
    public Builder setGaiaOptOutDescriptionTextHtmlBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      gaiaOptOutDescriptionTextHtml_ = value;
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden only to return Builder for chaining; the superclass replaces the builder's
      // unknown fields.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Overridden only to return Builder for chaining; the superclass merges the given set into
      // the existing unknown fields.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:AuthenticationChallenge)
  }

  // @@protoc_insertion_point(class_scope:AuthenticationChallenge)
  private static final AuthenticationChallenge DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so every field is unset and every string reads "".
    // newBuilder, toBuilder and mergeFrom's early return all start from or compare against this
    // single object.
    DEFAULT_INSTANCE = new AuthenticationChallenge();
  }

  public static AuthenticationChallenge getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom builds each new message through the stream constructor and returns whatever
   * was read; parse failures carry the partial message inside the exception.
   */
  @Deprecated public static final Parser<AuthenticationChallenge>
      PARSER = new AbstractParser<AuthenticationChallenge>() {
    @Override
    public AuthenticationChallenge parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AuthenticationChallenge(input, extensionRegistry);
    }
  };

  public static Parser<AuthenticationChallenge> parser() {
    // Returns the same parser object as the PARSER field.
    return PARSER;
  }

  @Override
  public Parser<AuthenticationChallenge> getParserForType() {
    return PARSER;
  }

  @Override
  public AuthenticationChallenge getDefaultInstanceForType() {
    // Returns the same shared empty instance as the static getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}

/*
 * Holds one decoded response as a list of CorpusMetadata entries, twenty optional scalar, string
 * and nested-message fields, and any unrecognized wire data. PARSER drives the private parsing
 * constructor, which reads tags, fills fields and sets one presence bit per optional field in
 * bitField0_. writeTo and getSerializedSize walk the same bits to re-encode, and equals and
 * hashCode use them to tell an absent field from one set to its default. The nested Builder keeps
 * its own copy of every field with presence bits shifted up one place, because its bit 0x1 instead
 * marks a private, mutable corpus list. buildPartial shifts the bits back into the message layout,
 * and string fields flip lazily between String and ByteString form as they are read.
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

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * Once constructed, an instance keeps its fields and bitField0_. The only later writes are the
 * string getters caching a String or ByteString form of the same value, and the memoized size,
 * hash and initialization results.
 */
@SuppressWarnings("all")
public final class TocResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:TocResponse)
    TocResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use TocResponse.newBuilder() to construct.
  private TocResponse(GeneratedMessageV3.Builder<?> builder) {
    // Reached only from Builder.buildPartial, which then assigns every field and bitField0_
    // directly. The superclass constructor takes the builder's unknown fields.
    super(builder);
  }
  /**
   * Produces the all-absent state: no presence bits, the shared empty list and empty strings.
   * DEFAULT_INSTANCE, newInstance and the parsing constructor (through this()) all start from
   * here.
   */
  private TocResponse() {
    // Collections.emptyList is immutable and shared, so parsing swaps in its own ArrayList before
    // the first add instead of adding to this one.
    corpus_ = java.util.Collections.emptyList();
    tosContent_ = "";
    homeUrl_ = "";
    tosCheckboxTextMarketingEmails_ = "";
    tosToken_ = "";
    iconOverrideUrl_ = "";
    recsWidgetUrl_ = "";
    socialHomeUrl_ = "";
    helpUrl_ = "";
    entertainmentHomeUrl_ = "";
    cookie_ = "";
  }

  /**
   * Hook the protobuf runtime calls when it needs a blank instance. It yields the same state as
   * the no-arg constructor.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new TocResponse();
  }

  /**
   * Tags that no case in the parser matches are kept here. writeTo, getSerializedSize, equals and
   * hashCode all include them, so unrecognized data survives a parse-and-write round trip.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decoder behind PARSER. It reads tags until end of input, routes each to its field and sets the
   * matching presence bit. It freezes the corpus list and the unknown fields even when it stops on
   * an error.
   */
  private TocResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is handed to every nested readMessage call, so a null registry is rejected here
    // rather than failing midway through a nested parse.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Local to this parse and separate from bitField0_. Its bit 0x1 records only whether corpus_
    // has been replaced by this parse's own ArrayList; it has nothing to do with
    // tosVersionDeprecated's bit 0x1 in bitField0_.
    int mutable_bitField0_ = 0;
    // Unrecognized fields collect here while the loop runs and become this.unknownFields in the
    // finally block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at end of input, and case 0 turns that into loop exit.
        int tag = input.readTag();
        // Each case value is (field number << 3) | wire type. For example, 10 = 1<<3|2 is field 1
        // length-delimited and 16 = 2<<3|0 is field 2 as a varint. A known field number that
        // arrives with another wire type produces a different tag and lands in default.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // The list is allocated only on the first corpus element. Later elements append to the
            // same list, so three occurrences of tag 10 give a list of three in wire order.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              corpus_ = new java.util.ArrayList<CorpusMetadata>();
              mutable_bitField0_ |= 0x00000001;
            }
            corpus_.add(
                input.readMessage(CorpusMetadata.PARSER, extensionRegistry));
            break;
          }
          // Scalars keep the last occurrence. If tag 16 appears twice, the second value overwrites
          // the first and the bit simply stays set.
          case 16: {
            bitField0_ |= 0x00000001;
            tosVersionDeprecated_ = input.readInt32();
            break;
          }
          case 26: {
            // The bytes are stored undecoded. UTF-8 checking and String conversion wait until
            // getTosContent is called, so strings that are never read are never decoded.
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            tosContent_ = bs;
            break;
          }
          case 34: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000004;
            homeUrl_ = bs;
            break;
          }
          case 42: {
            // A repeated occurrence of a nested message merges into the earlier one instead of
            // replacing it. The earlier value becomes a builder, the new one is merged on top, and
            // any field set in both keeps the later value.
            Experiments.Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) != 0)) {
              subBuilder = experiments_.toBuilder();
            }
            experiments_ =
                input.readMessage(Experiments.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(experiments_);
              experiments_ = subBuilder.buildPartial();
            }
            // The bit is set after the merge so that the check at the top of this case reflects
            // only earlier occurrences of tag 42.
            bitField0_ |= 0x00000008;
            break;
          }
          case 50: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            tosCheckboxTextMarketingEmails_ = bs;
            break;
          }
          case 58: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000020;
            tosToken_ = bs;
            break;
          }
          case 66: {
            // Same merge-on-repeat handling as experiments, tracked by bit 0x40.
            UserSettings.Builder subBuilder = null;
            if (((bitField0_ & 0x00000040) != 0)) {
              subBuilder = userSettings_.toBuilder();
            }
            userSettings_ =
                input.readMessage(UserSettings.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userSettings_);
              userSettings_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000040;
            break;
          }
          case 74: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000080;
            iconOverrideUrl_ = bs;
            break;
          }
          case 82: {
            // Same merge-on-repeat handling, tracked by bit 0x100.
            SelfUpdateConfig.Builder subBuilder = null;
            if (((bitField0_ & 0x00000100) != 0)) {
              subBuilder = selfUpdateConfig_.toBuilder();
            }
            selfUpdateConfig_ =
                input.readMessage(SelfUpdateConfig.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(selfUpdateConfig_);
              selfUpdateConfig_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000100;
            break;
          }
          // Tag 88 = 11<<3|0. readBool treats any nonzero varint as true.
          case 88: {
            bitField0_ |= 0x00000200;
            requiresUploadDeviceConfig_ = input.readBool();
            break;
          }
          case 98: {
            // Same merge-on-repeat handling, tracked by bit 0x400.
            BillingConfig.Builder subBuilder = null;
            if (((bitField0_ & 0x00000400) != 0)) {
              subBuilder = billingConfig_.toBuilder();
            }
            billingConfig_ =
                input.readMessage(BillingConfig.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(billingConfig_);
              billingConfig_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000400;
            break;
          }
          case 106: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000800;
            recsWidgetUrl_ = bs;
            break;
          }
          // Tag 122 = 15<<3|2. No case handles field 14, so such data (tag 114 when
          // length-delimited) goes through default into the unknown fields.
          case 122: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00001000;
            socialHomeUrl_ = bs;
            break;
          }
          // From field 16 on, the tag is 128 or more and takes two varint bytes on the wire. Here
          // 128 = 16<<3|0.
          case 128: {
            bitField0_ |= 0x00002000;
            ageVerificationRequired_ = input.readBool();
            break;
          }
          case 136: {
            bitField0_ |= 0x00004000;
            gPlusSignupEnabled_ = input.readBool();
            break;
          }
          case 144: {
            bitField0_ |= 0x00008000;
            redeemEnabled_ = input.readBool();
            break;
          }
          case 154: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00010000;
            helpUrl_ = bs;
            break;
          }
          // Tag 160 = 20<<3|0. The value is read as a plain varint, and the last occurrence wins.
          case 160: {
            bitField0_ |= 0x00020000;
            themeId_ = input.readInt32();
            break;
          }
          case 170: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00040000;
            entertainmentHomeUrl_ = bs;
            break;
          }
          // Tag 178 = 22<<3|2, the highest field number this parser recognizes.
          case 178: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00080000;
            cookie_ = bs;
            break;
          }
          default: {
            // parseUnknownField stores the field in unknownFields. It returns false only for an
            // end-group tag, which ends this message's loop the same way end of input does.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled instance travels with the exception, so callers such as
      // Builder.mergeFrom can keep whatever was decoded before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other IOException, such as a failing underlying stream, is wrapped so callers see one
      // exception type that still carries the partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so even a partial message exposes an unmodifiable corpus
      // list. If no corpus tag was read, corpus_ is still the immutable empty list and needs no
      // wrapping.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        corpus_ = java.util.Collections.unmodifiableList(corpus_);
      }
      // The unknown-field set is built exactly once. From here on it is read but never changed.
      this.unknownFields = unknownFields.build();
      // Base-class hook run last in parsing. This class extends plain GeneratedMessageV3, so it
      // has no extension fields to freeze.
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor is held by the GooglePlay class. Reflection-based protobuf APIs such as
   * TextFormat and getField use it to map field numbers to names and types.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_TocResponse_descriptor;
  }

  /**
   * ensureFieldAccessorsInitialized binds the shared accessor table to this class and its Builder
   * on first use. Every reflective get, set or has call is routed through that table.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_TocResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            TocResponse.class, Builder.class);
  }

  /**
   * Presence bits for the twenty optional fields in field-number order, from 0x1 for
   * tosVersionDeprecated to 0x80000 for cookie. corpus has no bit because an empty list already
   * means absent. Builder's own bitField0_ uses a layout shifted one place left.
   */
  private int bitField0_;
  /**
   * Field numbers are also mixed into hashCode, so equal values held in different fields still
   * produce different hashes.
   */
  public static final int CORPUS_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<CorpusMetadata> corpus_;
  /**
   * <code>repeated .CorpusMetadata corpus = 1;</code>
   */
  @Override
  public List<CorpusMetadata> getCorpusList() {
    // Returns the stored list itself, without copying. Callers cannot change it because it is
    // unmodifiable or the immutable empty list.
    return corpus_;
  }
  /**
   * <code>repeated .CorpusMetadata corpus = 1;</code>
   */
  @Override
  public List<? extends CorpusMetadataOrBuilder>
      getCorpusOrBuilderList() {
    // The same list object, typed for code that accepts built messages and builders alike.
    return corpus_;
  }
  /**
   * <code>repeated .CorpusMetadata corpus = 1;</code>
   */
  @Override
  public int getCorpusCount() {
    // Zero when no corpus element was parsed or added in the builder.
    return corpus_.size();
  }
  /**
   * <code>repeated .CorpusMetadata corpus = 1;</code>
   */
  @Override
  public CorpusMetadata getCorpus(int index) {
    // An index outside 0..size-1 throws IndexOutOfBoundsException from the list. There is no
    // default element to fall back on.
    return corpus_.get(index);
  }
  /**
   * <code>repeated .CorpusMetadata corpus = 1;</code>
   */
  @Override
  public CorpusMetadataOrBuilder getCorpusOrBuilder(
      int index) {
    return corpus_.get(index);
  }

  public static final int TOSVERSIONDEPRECATED_FIELD_NUMBER = 2;
  private int tosVersionDeprecated_;
  /**
   * <code>optional int32 tosVersionDeprecated = 2;</code>
   */
  @Override
  public boolean hasTosVersionDeprecated() {
    // Presence is kept apart from the value. An explicit 0 on the wire makes this true, an absent
    // field makes it false, and the getter returns 0 in both cases.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int32 tosVersionDeprecated = 2;</code>
   */
  @Override
  public int getTosVersionDeprecated() {
    // Holds 0 when absent, because buildPartial copies the value only when the builder's bit is
    // set.
    return tosVersionDeprecated_;
  }

  public static final int TOSCONTENT_FIELD_NUMBER = 3;
  /**
   * Holds either a String cached by the getter or the raw ByteString from parsing or a bytes
   * setter. The field is volatile so that the swap from one form to the other replaces the whole
   * reference in a single write.
   */
  private volatile Object tosContent_;
  /**
   * <code>optional string tosContent = 3;</code>
   */
  @Override
  public boolean hasTosContent() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional string tosContent = 3;</code>
   */
  @Override
  public String getTosContent() {
    // Decodes on the first String access. The decoded form replaces the bytes only when they are
    // valid UTF-8, so malformed input is decoded again on every call, with replacement characters,
    // while the original bytes stay stored for writeTo.
    Object ref = tosContent_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tosContent_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tosContent = 3;</code>
   */
  @Override
  public ByteString
      getTosContentBytes() {
    // Reverse conversion: a cached String is encoded once and the ByteString replaces it.
    // Alternating this call and getTosContent can therefore flip the stored form back and forth
    // without changing the value.
    Object ref = tosContent_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      tosContent_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int HOMEURL_FIELD_NUMBER = 4;
  private volatile Object homeUrl_;
  /**
   * <code>optional string homeUrl = 4;</code>
   */
  @Override
  public boolean hasHomeUrl() {
    // Bit 0x4. When it is false, getHomeUrl still returns the empty string set by the no-arg
    // constructor or copied by buildPartial.
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional string homeUrl = 4;</code>
   */
  @Override
  public String getHomeUrl() {
    // Same lazy decode-and-cache as getTosContent. The String is cached only for valid UTF-8.
    Object ref = homeUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        homeUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string homeUrl = 4;</code>
   */
  @Override
  public ByteString
      getHomeUrlBytes() {
    Object ref = homeUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      homeUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int EXPERIMENTS_FIELD_NUMBER = 5;
  /**
   * Null unless the field was present. The getters substitute the default Experiments instance, so
   * they never return null, and hasExperiments is the only way to tell absent from present but
   * empty.
   */
  private Experiments experiments_;
  /**
   * <code>optional .Experiments experiments = 5;</code>
   */
  @Override
  public boolean hasExperiments() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional .Experiments experiments = 5;</code>
   */
  @Override
  public Experiments getExperiments() {
    // Returns the shared default instance when the field is null, never a new object, so
    // comparisons with Experiments.getDefaultInstance() by reference hold.
    return experiments_ == null ? Experiments.getDefaultInstance() : experiments_;
  }
  /**
   * <code>optional .Experiments experiments = 5;</code>
   */
  @Override
  public ExperimentsOrBuilder getExperimentsOrBuilder() {
    return experiments_ == null ? Experiments.getDefaultInstance() : experiments_;
  }

  public static final int TOSCHECKBOXTEXTMARKETINGEMAILS_FIELD_NUMBER = 6;
  /**
   * String field 6, stored in the same String-or-ByteString form as tosContent_.
   */
  private volatile Object tosCheckboxTextMarketingEmails_;
  /**
   * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
   */
  @Override
  public boolean hasTosCheckboxTextMarketingEmails() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
   */
  @Override
  public String getTosCheckboxTextMarketingEmails() {
    // Decodes the bytes and caches the String only when they are valid UTF-8.
    Object ref = tosCheckboxTextMarketingEmails_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tosCheckboxTextMarketingEmails_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
   */
  @Override
  public ByteString
      getTosCheckboxTextMarketingEmailsBytes() {
    Object ref = tosCheckboxTextMarketingEmails_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      tosCheckboxTextMarketingEmails_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TOSTOKEN_FIELD_NUMBER = 7;
  private volatile Object tosToken_;
  /**
   * <code>optional string tosToken = 7;</code>
   */
  @Override
  public boolean hasTosToken() {
    // Bit 0x20 in the message layout. The Builder tracks the same field with 0x40.
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional string tosToken = 7;</code>
   */
  @Override
  public String getTosToken() {
    // Returns the cached String directly, or decodes the stored bytes and keeps the String only if
    // they are valid UTF-8.
    Object ref = tosToken_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        tosToken_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string tosToken = 7;</code>
   */
  @Override
  public ByteString
      getTosTokenBytes() {
    Object ref = tosToken_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      tosToken_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int USERSETTINGS_FIELD_NUMBER = 8;
  /**
   * Null unless parsed or set. Its getters fall back to UserSettings' default instance.
   */
  private UserSettings userSettings_;
  /**
   * <code>optional .UserSettings userSettings = 8;</code>
   */
  @Override
  public boolean hasUserSettings() {
    return ((bitField0_ & 0x00000040) != 0);
  }
  /**
   * <code>optional .UserSettings userSettings = 8;</code>
   */
  @Override
  public UserSettings getUserSettings() {
    // Never returns null. Presence must be checked with hasUserSettings.
    return userSettings_ == null ? UserSettings.getDefaultInstance() : userSettings_;
  }
  /**
   * <code>optional .UserSettings userSettings = 8;</code>
   */
  @Override
  public UserSettingsOrBuilder getUserSettingsOrBuilder() {
    return userSettings_ == null ? UserSettings.getDefaultInstance() : userSettings_;
  }

  public static final int ICONOVERRIDEURL_FIELD_NUMBER = 9;
  private volatile Object iconOverrideUrl_;
  /**
   * <code>optional string iconOverrideUrl = 9;</code>
   */
  @Override
  public boolean hasIconOverrideUrl() {
    // Bit 0x80. A set bit with an empty string still counts as present and is written out by
    // writeTo.
    return ((bitField0_ & 0x00000080) != 0);
  }
  /**
   * <code>optional string iconOverrideUrl = 9;</code>
   */
  @Override
  public String getIconOverrideUrl() {
    Object ref = iconOverrideUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        iconOverrideUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string iconOverrideUrl = 9;</code>
   */
  @Override
  public ByteString
      getIconOverrideUrlBytes() {
    Object ref = iconOverrideUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      iconOverrideUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SELFUPDATECONFIG_FIELD_NUMBER = 10;
  /**
   * Null unless present. The getters fall back to SelfUpdateConfig's default instance.
   */
  private SelfUpdateConfig selfUpdateConfig_;
  /**
   * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
   */
  @Override
  public boolean hasSelfUpdateConfig() {
    return ((bitField0_ & 0x00000100) != 0);
  }
  /**
   * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
   */
  @Override
  public SelfUpdateConfig getSelfUpdateConfig() {
    // Returns the parsed or built value, or the shared default when the field is null.
    return selfUpdateConfig_ == null ? SelfUpdateConfig.getDefaultInstance() : selfUpdateConfig_;
  }
  /**
   * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
   */
  @Override
  public SelfUpdateConfigOrBuilder getSelfUpdateConfigOrBuilder() {
    return selfUpdateConfig_ == null ? SelfUpdateConfig.getDefaultInstance() : selfUpdateConfig_;
  }

  public static final int REQUIRESUPLOADDEVICECONFIG_FIELD_NUMBER = 11;
  private boolean requiresUploadDeviceConfig_;
  /**
   * <code>optional bool requiresUploadDeviceConfig = 11;</code>
   */
  @Override
  public boolean hasRequiresUploadDeviceConfig() {
    // Bit 0x200. An explicit false read from the wire makes this true.
    return ((bitField0_ & 0x00000200) != 0);
  }
  /**
   * <code>optional bool requiresUploadDeviceConfig = 11;</code>
   */
  @Override
  public boolean getRequiresUploadDeviceConfig() {
    // False both when absent and when explicitly false. Use hasRequiresUploadDeviceConfig to tell
    // the two apart.
    return requiresUploadDeviceConfig_;
  }

  public static final int BILLINGCONFIG_FIELD_NUMBER = 12;
  /**
   * Null unless present. The getters fall back to BillingConfig's default instance.
   */
  private BillingConfig billingConfig_;
  /**
   * <code>optional .BillingConfig billingConfig = 12;</code>
   */
  @Override
  public boolean hasBillingConfig() {
    return ((bitField0_ & 0x00000400) != 0);
  }
  /**
   * <code>optional .BillingConfig billingConfig = 12;</code>
   */
  @Override
  public BillingConfig getBillingConfig() {
    // Returns the shared default when nothing was parsed or set.
    return billingConfig_ == null ? BillingConfig.getDefaultInstance() : billingConfig_;
  }
  /**
   * <code>optional .BillingConfig billingConfig = 12;</code>
   */
  @Override
  public BillingConfigOrBuilder getBillingConfigOrBuilder() {
    return billingConfig_ == null ? BillingConfig.getDefaultInstance() : billingConfig_;
  }

  public static final int RECSWIDGETURL_FIELD_NUMBER = 13;
  private volatile Object recsWidgetUrl_;
  /**
   * <code>optional string recsWidgetUrl = 13;</code>
   */
  @Override
  public boolean hasRecsWidgetUrl() {
    // Bit 0x800, for field 13.
    return ((bitField0_ & 0x00000800) != 0);
  }
  /**
   * <code>optional string recsWidgetUrl = 13;</code>
   */
  @Override
  public String getRecsWidgetUrl() {
    Object ref = recsWidgetUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        recsWidgetUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string recsWidgetUrl = 13;</code>
   */
  @Override
  public ByteString
      getRecsWidgetUrlBytes() {
    Object ref = recsWidgetUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      recsWidgetUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field number 15 directly follows 13. This message has no field 14.
   */
  public static final int SOCIALHOMEURL_FIELD_NUMBER = 15;
  private volatile Object socialHomeUrl_;
  /**
   * <code>optional string socialHomeUrl = 15;</code>
   */
  @Override
  public boolean hasSocialHomeUrl() {
    // Bit 0x1000. Presence bits follow declaration order, not field numbers, so the gap at 14 does
    // not skip a bit.
    return ((bitField0_ & 0x00001000) != 0);
  }
  /**
   * <code>optional string socialHomeUrl = 15;</code>
   */
  @Override
  public String getSocialHomeUrl() {
    Object ref = socialHomeUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        socialHomeUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string socialHomeUrl = 15;</code>
   */
  @Override
  public ByteString
      getSocialHomeUrlBytes() {
    Object ref = socialHomeUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      socialHomeUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int AGEVERIFICATIONREQUIRED_FIELD_NUMBER = 16;
  private boolean ageVerificationRequired_;
  /**
   * <code>optional bool ageVerificationRequired = 16;</code>
   */
  @Override
  public boolean hasAgeVerificationRequired() {
    // Bit 0x2000, for field 16, the first field whose tag needs two bytes.
    return ((bitField0_ & 0x00002000) != 0);
  }
  /**
   * <code>optional bool ageVerificationRequired = 16;</code>
   */
  @Override
  public boolean getAgeVerificationRequired() {
    // False both when absent and when explicitly false.
    return ageVerificationRequired_;
  }

  public static final int GPLUSSIGNUPENABLED_FIELD_NUMBER = 17;
  private boolean gPlusSignupEnabled_;
  /**
   * <code>optional bool gPlusSignupEnabled = 17;</code>
   */
  @Override
  public boolean hasGPlusSignupEnabled() {
    // Bit 0x4000.
    return ((bitField0_ & 0x00004000) != 0);
  }
  /**
   * <code>optional bool gPlusSignupEnabled = 17;</code>
   */
  @Override
  public boolean getGPlusSignupEnabled() {
    return gPlusSignupEnabled_;
  }

  public static final int REDEEMENABLED_FIELD_NUMBER = 18;
  private boolean redeemEnabled_;
  /**
   * <code>optional bool redeemEnabled = 18;</code>
   */
  @Override
  public boolean hasRedeemEnabled() {
    // Bit 0x8000.
    return ((bitField0_ & 0x00008000) != 0);
  }
  /**
   * <code>optional bool redeemEnabled = 18;</code>
   */
  @Override
  public boolean getRedeemEnabled() {
    return redeemEnabled_;
  }

  public static final int HELPURL_FIELD_NUMBER = 19;
  private volatile Object helpUrl_;
  /**
   * <code>optional string helpUrl = 19;</code>
   */
  @Override
  public boolean hasHelpUrl() {
    // Bit 0x10000.
    return ((bitField0_ & 0x00010000) != 0);
  }
  /**
   * <code>optional string helpUrl = 19;</code>
   */
  @Override
  public String getHelpUrl() {
    // Lazily decoded like the other strings. The cached String replaces the bytes only for valid
    // UTF-8.
    Object ref = helpUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        helpUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string helpUrl = 19;</code>
   */
  @Override
  public ByteString
      getHelpUrlBytes() {
    Object ref = helpUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      helpUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int THEMEID_FIELD_NUMBER = 20;
  private int themeId_;
  /**
   * <code>optional int32 themeId = 20;</code>
   */
  @Override
  public boolean hasThemeId() {
    // Bit 0x20000.
    return ((bitField0_ & 0x00020000) != 0);
  }
  /**
   * <code>optional int32 themeId = 20;</code>
   */
  @Override
  public int getThemeId() {
    // Zero when absent. An explicit zero reads the same but leaves hasThemeId true.
    return themeId_;
  }

  public static final int ENTERTAINMENTHOMEURL_FIELD_NUMBER = 21;
  private volatile Object entertainmentHomeUrl_;
  /**
   * <code>optional string entertainmentHomeUrl = 21;</code>
   */
  @Override
  public boolean hasEntertainmentHomeUrl() {
    // Bit 0x40000.
    return ((bitField0_ & 0x00040000) != 0);
  }
  /**
   * <code>optional string entertainmentHomeUrl = 21;</code>
   */
  @Override
  public String getEntertainmentHomeUrl() {
    Object ref = entertainmentHomeUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        entertainmentHomeUrl_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string entertainmentHomeUrl = 21;</code>
   */
  @Override
  public ByteString
      getEntertainmentHomeUrlBytes() {
    Object ref = entertainmentHomeUrl_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      entertainmentHomeUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 22, the last field of the message. It holds presence bit 0x80000, the highest bit in
   * use.
   */
  public static final int COOKIE_FIELD_NUMBER = 22;
  private volatile Object cookie_;
  /**
   * <code>optional string cookie = 22;</code>
   */
  @Override
  public boolean hasCookie() {
    // Bit 0x80000 in the message layout. The Builder uses 0x100000 for the same field.
    return ((bitField0_ & 0x00080000) != 0);
  }
  /**
   * <code>optional string cookie = 22;</code>
   */
  @Override
  public String getCookie() {
    // Decodes the stored bytes on first call and keeps the String only when they are valid UTF-8.
    Object ref = cookie_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        cookie_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string cookie = 22;</code>
   */
  @Override
  public ByteString
      getCookieBytes() {
    Object ref = cookie_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      cookie_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Three-state cache: -1 means not yet checked, 0 means false and 1 means true. This message has
   * no required fields, so the check can only ever settle on 1.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * There is nothing to verify here and nested messages are not inspected. The first call stores
   * 1, and every call returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order: every corpus element as its own field-1 record,
   * then each optional field whose bit is set, then the unknown fields. Unknown data read from
   * anywhere in the input is therefore written after all known fields.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // An empty list writes nothing. Each element gets its own tag and length prefix rather than
    // one packed block.
    for (int i = 0; i < corpus_.size(); i++) {
      output.writeMessage(1, corpus_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeInt32(2, tosVersionDeprecated_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // writeString accepts either stored form, so writing never forces a String to be decoded.
      // Stored bytes are written out exactly as held.
      GeneratedMessageV3.writeString(output, 3, tosContent_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      GeneratedMessageV3.writeString(output, 4, homeUrl_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      // The getter supplies a non-null message. A set bit already implies the field was assigned,
      // but the getter keeps this path from passing null.
      output.writeMessage(5, getExperiments());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      GeneratedMessageV3.writeString(output, 6, tosCheckboxTextMarketingEmails_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      GeneratedMessageV3.writeString(output, 7, tosToken_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      output.writeMessage(8, getUserSettings());
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      GeneratedMessageV3.writeString(output, 9, iconOverrideUrl_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      output.writeMessage(10, getSelfUpdateConfig());
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      // A set bit writes the value even when it is false, so an explicit false round-trips as
      // present.
      output.writeBool(11, requiresUploadDeviceConfig_);
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      output.writeMessage(12, getBillingConfig());
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      GeneratedMessageV3.writeString(output, 13, recsWidgetUrl_);
    }
    if (((bitField0_ & 0x00001000) != 0)) {
      GeneratedMessageV3.writeString(output, 15, socialHomeUrl_);
    }
    if (((bitField0_ & 0x00002000) != 0)) {
      output.writeBool(16, ageVerificationRequired_);
    }
    if (((bitField0_ & 0x00004000) != 0)) {
      output.writeBool(17, gPlusSignupEnabled_);
    }
    if (((bitField0_ & 0x00008000) != 0)) {
      output.writeBool(18, redeemEnabled_);
    }
    if (((bitField0_ & 0x00010000) != 0)) {
      GeneratedMessageV3.writeString(output, 19, helpUrl_);
    }
    if (((bitField0_ & 0x00020000) != 0)) {
      output.writeInt32(20, themeId_);
    }
    if (((bitField0_ & 0x00040000) != 0)) {
      GeneratedMessageV3.writeString(output, 21, entertainmentHomeUrl_);
    }
    if (((bitField0_ & 0x00080000) != 0)) {
      GeneratedMessageV3.writeString(output, 22, cookie_);
    }
    // Unknown fields go last, whatever position they had in the original input.
    unknownFields.writeTo(output);
  }

  /**
   * Sums the same fields under the same conditions as writeTo and caches the total in
   * memoizedSize, where -1 means not yet computed. computeMessageSize asks each nested message for
   * its own size, so nested sizes are cached as well.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < corpus_.size(); i++) {
      // computeMessageSize counts the tag, the length varint and the body. A CorpusMetadata with a
      // 5-byte body costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, corpus_.get(i));
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeInt32Size counts the tag plus the varint. The value 5 costs 1 + 1 = 2 bytes, but a
      // negative int32 costs 1 + 10 = 11 because it is sign-extended to 64 bits on the wire.
      size += CodedOutputStream
        .computeInt32Size(2, tosVersionDeprecated_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // computeStringSize accepts either stored form. A String is measured by its UTF-8 length, so
      // the result matches what writeString emits.
      size += GeneratedMessageV3.computeStringSize(3, tosContent_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += GeneratedMessageV3.computeStringSize(4, homeUrl_);
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(5, getExperiments());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += GeneratedMessageV3.computeStringSize(6, tosCheckboxTextMarketingEmails_);
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += GeneratedMessageV3.computeStringSize(7, tosToken_);
    }
    if (((bitField0_ & 0x00000040) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(8, getUserSettings());
    }
    if (((bitField0_ & 0x00000080) != 0)) {
      size += GeneratedMessageV3.computeStringSize(9, iconOverrideUrl_);
    }
    if (((bitField0_ & 0x00000100) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(10, getSelfUpdateConfig());
    }
    if (((bitField0_ & 0x00000200) != 0)) {
      // Field 11's tag fits in one byte, so a bool costs 2 bytes. From field 16 on the tag takes
      // two bytes, so computeBoolSize(16, ...) is 3.
      size += CodedOutputStream
        .computeBoolSize(11, requiresUploadDeviceConfig_);
    }
    if (((bitField0_ & 0x00000400) != 0)) {
      size += CodedOutputStream
        .computeMessageSize(12, getBillingConfig());
    }
    if (((bitField0_ & 0x00000800) != 0)) {
      size += GeneratedMessageV3.computeStringSize(13, recsWidgetUrl_);
    }
    if (((bitField0_ & 0x00001000) != 0)) {
      size += GeneratedMessageV3.computeStringSize(15, socialHomeUrl_);
    }
    if (((bitField0_ & 0x00002000) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(16, ageVerificationRequired_);
    }
    if (((bitField0_ & 0x00004000) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(17, gPlusSignupEnabled_);
    }
    if (((bitField0_ & 0x00008000) != 0)) {
      size += CodedOutputStream
        .computeBoolSize(18, redeemEnabled_);
    }
    if (((bitField0_ & 0x00010000) != 0)) {
      size += GeneratedMessageV3.computeStringSize(19, helpUrl_);
    }
    if (((bitField0_ & 0x00020000) != 0)) {
      size += CodedOutputStream
        .computeInt32Size(20, themeId_);
    }
    if (((bitField0_ & 0x00040000) != 0)) {
      size += GeneratedMessageV3.computeStringSize(21, entertainmentHomeUrl_);
    }
    if (((bitField0_ & 0x00080000) != 0)) {
      size += GeneratedMessageV3.computeStringSize(22, cookie_);
    }
    size += unknownFields.getSerializedSize();
    // Caching is sound because the fields no longer change. The String and ByteString swaps in the
    // getters keep the same UTF-8 bytes and so the same length.
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field, checking presence before values. A field that is absent and one
   * explicitly set to its default are unequal. Strings are compared after decoding, so the same
   * text stored as a String in one message and as a ByteString in the other still matches.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof TocResponse)) {
      // Other Message types go to the superclass comparison, which works by descriptor.
      return super.equals(obj);
    }
    TocResponse other = (TocResponse) obj;

    // List equality is element by element in order, so the same corpus entries in another order
    // make two messages unequal.
    if (!getCorpusList()
        .equals(other.getCorpusList())) return false;
    if (hasTosVersionDeprecated() != other.hasTosVersionDeprecated()) return false;
    if (hasTosVersionDeprecated()) {
      if (getTosVersionDeprecated()
          != other.getTosVersionDeprecated()) return false;
    }
    if (hasTosContent() != other.hasTosContent()) return false;
    if (hasTosContent()) {
      // The String getters may decode and cache, so calling equals can change the stored form of
      // string fields on both objects without changing their values.
      if (!getTosContent()
          .equals(other.getTosContent())) return false;
    }
    if (hasHomeUrl() != other.hasHomeUrl()) return false;
    if (hasHomeUrl()) {
      if (!getHomeUrl()
          .equals(other.getHomeUrl())) return false;
    }
    if (hasExperiments() != other.hasExperiments()) return false;
    if (hasExperiments()) {
      // Nested messages compare through their own equals, which again checks presence before
      // values.
      if (!getExperiments()
          .equals(other.getExperiments())) return false;
    }
    if (hasTosCheckboxTextMarketingEmails() != other.hasTosCheckboxTextMarketingEmails()) return false;
    if (hasTosCheckboxTextMarketingEmails()) {
      if (!getTosCheckboxTextMarketingEmails()
          .equals(other.getTosCheckboxTextMarketingEmails())) return false;
    }
    if (hasTosToken() != other.hasTosToken()) return false;
    if (hasTosToken()) {
      if (!getTosToken()
          .equals(other.getTosToken())) return false;
    }
    if (hasUserSettings() != other.hasUserSettings()) return false;
    if (hasUserSettings()) {
      if (!getUserSettings()
          .equals(other.getUserSettings())) return false;
    }
    if (hasIconOverrideUrl() != other.hasIconOverrideUrl()) return false;
    if (hasIconOverrideUrl()) {
      if (!getIconOverrideUrl()
          .equals(other.getIconOverrideUrl())) return false;
    }
    if (hasSelfUpdateConfig() != other.hasSelfUpdateConfig()) return false;
    if (hasSelfUpdateConfig()) {
      if (!getSelfUpdateConfig()
          .equals(other.getSelfUpdateConfig())) return false;
    }
    if (hasRequiresUploadDeviceConfig() != other.hasRequiresUploadDeviceConfig()) return false;
    if (hasRequiresUploadDeviceConfig()) {
      if (getRequiresUploadDeviceConfig()
          != other.getRequiresUploadDeviceConfig()) return false;
    }
    if (hasBillingConfig() != other.hasBillingConfig()) return false;
    if (hasBillingConfig()) {
      if (!getBillingConfig()
          .equals(other.getBillingConfig())) return false;
    }
    if (hasRecsWidgetUrl() != other.hasRecsWidgetUrl()) return false;
    if (hasRecsWidgetUrl()) {
      if (!getRecsWidgetUrl()
          .equals(other.getRecsWidgetUrl())) return false;
    }
    if (hasSocialHomeUrl() != other.hasSocialHomeUrl()) return false;
    if (hasSocialHomeUrl()) {
      if (!getSocialHomeUrl()
          .equals(other.getSocialHomeUrl())) return false;
    }
    if (hasAgeVerificationRequired() != other.hasAgeVerificationRequired()) return false;
    if (hasAgeVerificationRequired()) {
      if (getAgeVerificationRequired()
          != other.getAgeVerificationRequired()) return false;
    }
    if (hasGPlusSignupEnabled() != other.hasGPlusSignupEnabled()) return false;
    if (hasGPlusSignupEnabled()) {
      if (getGPlusSignupEnabled()
          != other.getGPlusSignupEnabled()) return false;
    }
    if (hasRedeemEnabled() != other.hasRedeemEnabled()) return false;
    if (hasRedeemEnabled()) {
      if (getRedeemEnabled()
          != other.getRedeemEnabled()) return false;
    }
    if (hasHelpUrl() != other.hasHelpUrl()) return false;
    if (hasHelpUrl()) {
      if (!getHelpUrl()
          .equals(other.getHelpUrl())) return false;
    }
    if (hasThemeId() != other.hasThemeId()) return false;
    if (hasThemeId()) {
      if (getThemeId()
          != other.getThemeId()) return false;
    }
    if (hasEntertainmentHomeUrl() != other.hasEntertainmentHomeUrl()) return false;
    if (hasEntertainmentHomeUrl()) {
      if (!getEntertainmentHomeUrl()
          .equals(other.getEntertainmentHomeUrl())) return false;
    }
    if (hasCookie() != other.hasCookie()) return false;
    if (hasCookie()) {
      if (!getCookie()
          .equals(other.getCookie())) return false;
    }
    // Unknown fields count as well. Two messages with identical known fields but different
    // unrecognized data are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Memoized in memoizedHashCode, where 0 means not yet computed, so a message whose hash really
   * is 0 recomputes it on every call. Only fields that equals would compare contribute to the
   * hash, which keeps it consistent with equals.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts from 41 and folds in the descriptor, so equal field values in a different message
    // type still hash differently.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // An empty list is skipped, matching equals, where any two empty lists are equal.
    if (getCorpusCount() > 0) {
      // Each contributing field adds 37*h plus its field number, then 53*h plus its value's hash,
      // so a value moved to another field changes the result.
      hash = (37 * hash) + CORPUS_FIELD_NUMBER;
      hash = (53 * hash) + getCorpusList().hashCode();
    }
    if (hasTosVersionDeprecated()) {
      hash = (37 * hash) + TOSVERSIONDEPRECATED_FIELD_NUMBER;
      // An int field contributes its value directly. For example, tosVersionDeprecated 3 adds 53*h
      // + 3 after the field-number step.
      hash = (53 * hash) + getTosVersionDeprecated();
    }
    if (hasTosContent()) {
      hash = (37 * hash) + TOSCONTENT_FIELD_NUMBER;
      // Hashes the decoded String, so both stored forms of the same text give the same hash, as
      // equals requires.
      hash = (53 * hash) + getTosContent().hashCode();
    }
    if (hasHomeUrl()) {
      hash = (37 * hash) + HOMEURL_FIELD_NUMBER;
      hash = (53 * hash) + getHomeUrl().hashCode();
    }
    if (hasExperiments()) {
      hash = (37 * hash) + EXPERIMENTS_FIELD_NUMBER;
      hash = (53 * hash) + getExperiments().hashCode();
    }
    if (hasTosCheckboxTextMarketingEmails()) {
      hash = (37 * hash) + TOSCHECKBOXTEXTMARKETINGEMAILS_FIELD_NUMBER;
      hash = (53 * hash) + getTosCheckboxTextMarketingEmails().hashCode();
    }
    if (hasTosToken()) {
      hash = (37 * hash) + TOSTOKEN_FIELD_NUMBER;
      hash = (53 * hash) + getTosToken().hashCode();
    }
    if (hasUserSettings()) {
      hash = (37 * hash) + USERSETTINGS_FIELD_NUMBER;
      hash = (53 * hash) + getUserSettings().hashCode();
    }
    if (hasIconOverrideUrl()) {
      hash = (37 * hash) + ICONOVERRIDEURL_FIELD_NUMBER;
      hash = (53 * hash) + getIconOverrideUrl().hashCode();
    }
    if (hasSelfUpdateConfig()) {
      hash = (37 * hash) + SELFUPDATECONFIG_FIELD_NUMBER;
      hash = (53 * hash) + getSelfUpdateConfig().hashCode();
    }
    if (hasRequiresUploadDeviceConfig()) {
      hash = (37 * hash) + REQUIRESUPLOADDEVICECONFIG_FIELD_NUMBER;
      // hashBoolean returns the same values as Boolean.hashCode: 1231 for true and 1237 for false.
      hash = (53 * hash) + Internal.hashBoolean(
          getRequiresUploadDeviceConfig());
    }
    if (hasBillingConfig()) {
      hash = (37 * hash) + BILLINGCONFIG_FIELD_NUMBER;
      hash = (53 * hash) + getBillingConfig().hashCode();
    }
    if (hasRecsWidgetUrl()) {
      hash = (37 * hash) + RECSWIDGETURL_FIELD_NUMBER;
      hash = (53 * hash) + getRecsWidgetUrl().hashCode();
    }
    if (hasSocialHomeUrl()) {
      hash = (37 * hash) + SOCIALHOMEURL_FIELD_NUMBER;
      hash = (53 * hash) + getSocialHomeUrl().hashCode();
    }
    if (hasAgeVerificationRequired()) {
      hash = (37 * hash) + AGEVERIFICATIONREQUIRED_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getAgeVerificationRequired());
    }
    if (hasGPlusSignupEnabled()) {
      hash = (37 * hash) + GPLUSSIGNUPENABLED_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getGPlusSignupEnabled());
    }
    if (hasRedeemEnabled()) {
      hash = (37 * hash) + REDEEMENABLED_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashBoolean(
          getRedeemEnabled());
    }
    if (hasHelpUrl()) {
      hash = (37 * hash) + HELPURL_FIELD_NUMBER;
      hash = (53 * hash) + getHelpUrl().hashCode();
    }
    if (hasThemeId()) {
      hash = (37 * hash) + THEMEID_FIELD_NUMBER;
      hash = (53 * hash) + getThemeId();
    }
    if (hasEntertainmentHomeUrl()) {
      hash = (37 * hash) + ENTERTAINMENTHOMEURL_FIELD_NUMBER;
      hash = (53 * hash) + getEntertainmentHomeUrl().hashCode();
    }
    if (hasCookie()) {
      hash = (37 * hash) + COOKIE_FIELD_NUMBER;
      hash = (53 * hash) + getCookie().hashCode();
    }
    // Unknown fields are folded in last with multiplier 29 before the result is cached.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Byte-source overloads all go through PARSER, which also checks isInitialized. That check
   * always passes here, so only malformed input raises InvalidProtocolBufferException.
   */
  public static TocResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  /**
   * The registry is passed down to nested message parsing. This message declares no extensions of
   * its own.
   */
  public static TocResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static TocResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TocResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Parses a whole byte array as one message. Trailing bytes that are not valid tags fail the
   * parse.
   */
  public static TocResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static TocResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * Stream overloads go through parseWithIOException, so an I/O failure surfaces as the original
   * IOException instead of being wrapped.
   */
  public static TocResponse parseFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TocResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * in turn from one stream. At a clean end of stream it returns null instead of a message.
   */
  public static TocResponse parseDelimitedFrom(InputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static TocResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads until end of input or an end-group tag. The caller positions the CodedInputStream and
   * owns it afterwards.
   */
  public static TocResponse parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static TocResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from DEFAULT_INSTANCE.toBuilder, which takes the cheap path and creates an empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies every present field of prototype into a fresh builder through mergeFrom. Later builder
   * edits never reach prototype, because its list is shared only until the first write copies it.
   */
  public static Builder newBuilder(TocResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it skips mergeFrom. Any other instance is merged
   * in field by field.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message sits inside another builder. The parent is notified through onChanged
   * when this builder's contents change.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code TocResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:TocResponse)
      TocResponseOrBuilder {
    /**
     * Returns the same descriptor as TocResponse.getDescriptor.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_TocResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the accessor table to both classes, so reflective calls on a builder reach this
      // Builder's own fields.
      return GooglePlay.internal_static_TocResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              TocResponse.class, Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.TocResponse.newBuilder()
    private Builder() {
      // Field builders are normally created on first demand. Here they are created up front only
      // when the base class's alwaysUseFieldBuilders switch is on.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is set, this creates the corpus field builder and all four
     * nested-message field builders immediately. Each then replaces its plain field, which is set
     * to null.
     */
    private void maybeForceBuilderInitialization() {
      if (TocResponse.alwaysUseFieldBuilders) {
        getCorpusFieldBuilder();
        getExperimentsFieldBuilder();
        getUserSettingsFieldBuilder();
        getSelfUpdateConfigFieldBuilder();
        getBillingConfigFieldBuilder();
      }
    }
    /**
     * Resets every field and presence bit in the builder layout. Bit 0x1 marks a private corpus
     * list, and each optional field sits one place higher than in the message:
     * tosVersionDeprecated is 0x2 and cookie is 0x100000. Field builders that already exist are
     * cleared in place rather than dropped.
     */
    @Override
    public Builder clear() {
      super.clear();
      // Without a field builder, the list goes back to the shared empty list and the mutable bit
      // is cleared, so the next add copies into a new ArrayList.
      if (corpusBuilder_ == null) {
        corpus_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        corpusBuilder_.clear();
      }
      tosVersionDeprecated_ = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      tosContent_ = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      homeUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      // Nested fields go back to null, or their field builder is emptied. Either way the getter
      // then yields the default instance.
      if (experimentsBuilder_ == null) {
        experiments_ = null;
      } else {
        experimentsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      tosCheckboxTextMarketingEmails_ = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      tosToken_ = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      if (userSettingsBuilder_ == null) {
        userSettings_ = null;
      } else {
        userSettingsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000080);
      iconOverrideUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      if (selfUpdateConfigBuilder_ == null) {
        selfUpdateConfig_ = null;
      } else {
        selfUpdateConfigBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000200);
      requiresUploadDeviceConfig_ = false;
      bitField0_ = (bitField0_ & ~0x00000400);
      if (billingConfigBuilder_ == null) {
        billingConfig_ = null;
      } else {
        billingConfigBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000800);
      recsWidgetUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00001000);
      socialHomeUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00002000);
      ageVerificationRequired_ = false;
      bitField0_ = (bitField0_ & ~0x00004000);
      gPlusSignupEnabled_ = false;
      bitField0_ = (bitField0_ & ~0x00008000);
      redeemEnabled_ = false;
      bitField0_ = (bitField0_ & ~0x00010000);
      helpUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00020000);
      themeId_ = 0;
      bitField0_ = (bitField0_ & ~0x00040000);
      entertainmentHomeUrl_ = "";
      bitField0_ = (bitField0_ & ~0x00080000);
      cookie_ = "";
      bitField0_ = (bitField0_ & ~0x00100000);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_TocResponse_descriptor;
    }

    @Override
    public TocResponse getDefaultInstanceForType() {
      return TocResponse.getDefaultInstance();
    }

    /**
     * isInitialized always returns true for TocResponse, so this never throws and gives the same
     * result as buildPartial.
     */
    @Override
    public TocResponse build() {
      TocResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the builder state into a new message and shifts each presence bit down one place into
     * the message layout. For example, builder bit 0x4 (tosContent) becomes message bit 0x2, and
     * 0x100000 (cookie) becomes 0x80000.
     */
    @Override
    public TocResponse buildPartial() {
      TocResponse result = new TocResponse(this);
      // Snapshot taken before the corpus step below clears bit 0x1 of bitField0_. Every later
      // check reads the snapshot.
      int from_bitField0_ = bitField0_;
      if (corpusBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          // The built message and this builder now share one list. It is wrapped unmodifiable and
          // the mutable bit is cleared, so the next builder edit copies the list through
          // ensureCorpusIsMutable instead of changing the built message.
          corpus_ = java.util.Collections.unmodifiableList(corpus_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.corpus_ = corpus_;
      } else {
        // The field builder returns a list of built elements, so pending edits in child builders
        // are captured at this point.
        result.corpus_ = corpusBuilder_.build();
      }
      int to_bitField0_ = 0;
      // Scalars are copied only when present. Otherwise the message keeps Java's default of 0 or
      // false from its field declarations.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.tosVersionDeprecated_ = tosVersionDeprecated_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        to_bitField0_ |= 0x00000002;
      }
      // Strings are copied whether or not present, so the message holds the builder's value (the
      // empty string unless set), and only its presence bit decides whether the field exists.
      result.tosContent_ = tosContent_;
      if (((from_bitField0_ & 0x00000008) != 0)) {
        to_bitField0_ |= 0x00000004;
      }
      result.homeUrl_ = homeUrl_;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        // Nested messages are copied only when present. Otherwise the message field stays null and
        // its getter supplies the default instance.
        if (experimentsBuilder_ == null) {
          result.experiments_ = experiments_;
        } else {
          result.experiments_ = experimentsBuilder_.build();
        }
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        to_bitField0_ |= 0x00000010;
      }
      result.tosCheckboxTextMarketingEmails_ = tosCheckboxTextMarketingEmails_;
      if (((from_bitField0_ & 0x00000040) != 0)) {
        to_bitField0_ |= 0x00000020;
      }
      result.tosToken_ = tosToken_;
      if (((from_bitField0_ & 0x00000080) != 0)) {
        if (userSettingsBuilder_ == null) {
          result.userSettings_ = userSettings_;
        } else {
          result.userSettings_ = userSettingsBuilder_.build();
        }
        to_bitField0_ |= 0x00000040;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        to_bitField0_ |= 0x00000080;
      }
      result.iconOverrideUrl_ = iconOverrideUrl_;
      if (((from_bitField0_ & 0x00000200) != 0)) {
        if (selfUpdateConfigBuilder_ == null) {
          result.selfUpdateConfig_ = selfUpdateConfig_;
        } else {
          result.selfUpdateConfig_ = selfUpdateConfigBuilder_.build();
        }
        to_bitField0_ |= 0x00000100;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.requiresUploadDeviceConfig_ = requiresUploadDeviceConfig_;
        to_bitField0_ |= 0x00000200;
      }
      if (((from_bitField0_ & 0x00000800) != 0)) {
        if (billingConfigBuilder_ == null) {
          result.billingConfig_ = billingConfig_;
        } else {
          result.billingConfig_ = billingConfigBuilder_.build();
        }
        to_bitField0_ |= 0x00000400;
      }
      if (((from_bitField0_ & 0x00001000) != 0)) {
        to_bitField0_ |= 0x00000800;
      }
      result.recsWidgetUrl_ = recsWidgetUrl_;
      if (((from_bitField0_ & 0x00002000) != 0)) {
        to_bitField0_ |= 0x00001000;
      }
      result.socialHomeUrl_ = socialHomeUrl_;
      if (((from_bitField0_ & 0x00004000) != 0)) {
        result.ageVerificationRequired_ = ageVerificationRequired_;
        to_bitField0_ |= 0x00002000;
      }
      if (((from_bitField0_ & 0x00008000) != 0)) {
        result.gPlusSignupEnabled_ = gPlusSignupEnabled_;
        to_bitField0_ |= 0x00004000;
      }
      if (((from_bitField0_ & 0x00010000) != 0)) {
        result.redeemEnabled_ = redeemEnabled_;
        to_bitField0_ |= 0x00008000;
      }
      if (((from_bitField0_ & 0x00020000) != 0)) {
        to_bitField0_ |= 0x00010000;
      }
      result.helpUrl_ = helpUrl_;
      if (((from_bitField0_ & 0x00040000) != 0)) {
        result.themeId_ = themeId_;
        to_bitField0_ |= 0x00020000;
      }
      if (((from_bitField0_ & 0x00080000) != 0)) {
        to_bitField0_ |= 0x00040000;
      }
      result.entertainmentHomeUrl_ = entertainmentHomeUrl_;
      if (((from_bitField0_ & 0x00100000) != 0)) {
        to_bitField0_ |= 0x00080000;
      }
      result.cookie_ = cookie_;
      // Replaces the bits the constructor left at zero with the translated presence bits.
      result.bitField0_ = to_bitField0_;
      // Marks the builder clean, so the next change is reported to a parent builder again through
      // onChanged.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These reflective overrides only narrow the return type to Builder. All work happens in the
     * base class through the field accessor table.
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
    /**
     * Another TocResponse takes the typed path below. Any other Message type falls back to the
     * base class's reflective merge by descriptor.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof TocResponse) {
        return mergeFrom((TocResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges other into this builder: corpus elements are appended, scalars and strings present in
     * other overwrite this builder's values, nested messages are merged recursively, and unknown
     * fields are combined. Fields absent in other are left untouched.
     */
    public Builder mergeFrom(TocResponse other) {
      // Merging the default instance cannot change anything, so it returns at once.
      if (other == TocResponse.getDefaultInstance()) return this;
      if (corpusBuilder_ == null) {
        if (!other.corpus_.isEmpty()) {
          // When this builder's list is empty, it adopts other's list without copying and clears
          // the mutable bit, so the first later edit copies it. If this list is [x] and other's is
          // [a, b], the list is instead copied and extended to [x, a, b].
          if (corpus_.isEmpty()) {
            corpus_ = other.corpus_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCorpusIsMutable();
            corpus_.addAll(other.corpus_);
          }
          onChanged();
        }
      } else {
        if (!other.corpus_.isEmpty()) {
          // The same sharing applies when a field builder exists but is empty: the builder is
          // disposed, other's list is adopted, and a new field builder is made only if
          // alwaysUseFieldBuilders requires one.
          if (corpusBuilder_.isEmpty()) {
            corpusBuilder_.dispose();
            corpusBuilder_ = null;
            corpus_ = other.corpus_;
            bitField0_ = (bitField0_ & ~0x00000001);
            corpusBuilder_ =
              TocResponse.alwaysUseFieldBuilders ?
                 getCorpusFieldBuilder() : null;
          } else {
            // A non-empty field builder appends other's elements after its own, keeping order.
            corpusBuilder_.addAllMessages(other.corpus_);
          }
        }
      }
      if (other.hasTosVersionDeprecated()) {
        // The public setter sets builder bit 0x2 and notifies the parent, matching what a caller's
        // own set would do.
        setTosVersionDeprecated(other.getTosVersionDeprecated());
      }
      if (other.hasTosContent()) {
        // Copies the raw stored form, String or ByteString, without decoding. It sets builder bit
        // 0x4, while other reports presence with its own bit 0x2.
        bitField0_ |= 0x00000004;
        tosContent_ = other.tosContent_;
        onChanged();
      }
      if (other.hasHomeUrl()) {
        bitField0_ |= 0x00000008;
        homeUrl_ = other.homeUrl_;
        onChanged();
      }
      if (other.hasExperiments()) {
        // Merges rather than replaces, so fields of the existing Experiments that other does not
        // set are kept.
        mergeExperiments(other.getExperiments());
      }
      if (other.hasTosCheckboxTextMarketingEmails()) {
        bitField0_ |= 0x00000020;
        tosCheckboxTextMarketingEmails_ = other.tosCheckboxTextMarketingEmails_;
        onChanged();
      }
      if (other.hasTosToken()) {
        bitField0_ |= 0x00000040;
        tosToken_ = other.tosToken_;
        onChanged();
      }
      if (other.hasUserSettings()) {
        mergeUserSettings(other.getUserSettings());
      }
      if (other.hasIconOverrideUrl()) {
        bitField0_ |= 0x00000100;
        iconOverrideUrl_ = other.iconOverrideUrl_;
        onChanged();
      }
      if (other.hasSelfUpdateConfig()) {
        mergeSelfUpdateConfig(other.getSelfUpdateConfig());
      }
      if (other.hasRequiresUploadDeviceConfig()) {
        setRequiresUploadDeviceConfig(other.getRequiresUploadDeviceConfig());
      }
      if (other.hasBillingConfig()) {
        mergeBillingConfig(other.getBillingConfig());
      }
      if (other.hasRecsWidgetUrl()) {
        bitField0_ |= 0x00001000;
        recsWidgetUrl_ = other.recsWidgetUrl_;
        onChanged();
      }
      if (other.hasSocialHomeUrl()) {
        bitField0_ |= 0x00002000;
        socialHomeUrl_ = other.socialHomeUrl_;
        onChanged();
      }
      if (other.hasAgeVerificationRequired()) {
        setAgeVerificationRequired(other.getAgeVerificationRequired());
      }
      if (other.hasGPlusSignupEnabled()) {
        setGPlusSignupEnabled(other.getGPlusSignupEnabled());
      }
      if (other.hasRedeemEnabled()) {
        setRedeemEnabled(other.getRedeemEnabled());
      }
      if (other.hasHelpUrl()) {
        bitField0_ |= 0x00020000;
        helpUrl_ = other.helpUrl_;
        onChanged();
      }
      if (other.hasThemeId()) {
        setThemeId(other.getThemeId());
      }
      if (other.hasEntertainmentHomeUrl()) {
        bitField0_ |= 0x00080000;
        entertainmentHomeUrl_ = other.entertainmentHomeUrl_;
        onChanged();
      }
      if (other.hasCookie()) {
        bitField0_ |= 0x00100000;
        cookie_ = other.cookie_;
        onChanged();
      }
      // Unknown fields from other are added to this builder's set rather than replacing it.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so a builder is always ready to build.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses the stream into a complete TocResponse first, then merges it, so values from the
     * stream override or append to the builder's current contents under the usual merge rules.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      TocResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The exception carries whatever was decoded before the error. The finally block merges it
        // before the exception propagates, so a failed read still leaves the earlier fields in the
        // builder.
        parsedMessage = (TocResponse) e.getUnfinishedMessage();
        // If the failure came from an underlying IOException, that original exception is rethrown
        // instead of the protobuf wrapper.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder layout: bit 0x1 means corpus_ is this builder's own ArrayList. Bits 0x2 through
     * 0x100000 mark presence for the twenty optional fields in declaration order.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list and is replaced by a private ArrayList only when
     * an edit needs one.
     */
    private java.util.List<CorpusMetadata> corpus_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write step every list edit goes through. If the current list is shared (the empty
     * list, another message's list or one handed to a built message), it is copied into a new
     * ArrayList and marked as owned.
     */
    private void ensureCorpusIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        corpus_ = new java.util.ArrayList<CorpusMetadata>(corpus_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested builder is requested. Once created it owns the elements and corpus_ is
     * null, so every corpus method branches on which of the two is active.
     */
    private RepeatedFieldBuilderV3<
        CorpusMetadata, CorpusMetadata.Builder, CorpusMetadataOrBuilder> corpusBuilder_;

    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    @Override
    public List<CorpusMetadata> getCorpusList() {
      // Returns a read-only view. The builder's own list stays reachable only through the methods
      // below.
      if (corpusBuilder_ == null) {
        return java.util.Collections.unmodifiableList(corpus_);
      } else {
        return corpusBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    @Override
    public int getCorpusCount() {
      if (corpusBuilder_ == null) {
        return corpus_.size();
      } else {
        return corpusBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    @Override
    public CorpusMetadata getCorpus(int index) {
      if (corpusBuilder_ == null) {
        return corpus_.get(index);
      } else {
        return corpusBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder setCorpus(
        int index, CorpusMetadata value) {
      if (corpusBuilder_ == null) {
        // The null check runs before the copy-on-write step, so a rejected value leaves the
        // builder exactly as it was.
        Objects.requireNonNull(value);
        ensureCorpusIsMutable();
        corpus_.set(index, value);
        onChanged();
      } else {
        corpusBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder setCorpus(
        int index, CorpusMetadata.Builder builderForValue) {
      if (corpusBuilder_ == null) {
        ensureCorpusIsMutable();
        // The passed builder is built now. Later changes to that builder are not reflected in this
        // list.
        corpus_.set(index, builderForValue.build());
        onChanged();
      } else {
        corpusBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder addCorpus(CorpusMetadata value) {
      if (corpusBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureCorpusIsMutable();
        corpus_.add(value);
        onChanged();
      } else {
        corpusBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder addCorpus(
        int index, CorpusMetadata value) {
      if (corpusBuilder_ == null) {
        Objects.requireNonNull(value);
        ensureCorpusIsMutable();
        // Inserts at index and shifts later elements right. An index greater than the size throws
        // IndexOutOfBoundsException.
        corpus_.add(index, value);
        onChanged();
      } else {
        corpusBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder addCorpus(
        CorpusMetadata.Builder builderForValue) {
      if (corpusBuilder_ == null) {
        ensureCorpusIsMutable();
        corpus_.add(builderForValue.build());
        onChanged();
      } else {
        corpusBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder addCorpus(
        int index, CorpusMetadata.Builder builderForValue) {
      if (corpusBuilder_ == null) {
        ensureCorpusIsMutable();
        corpus_.add(index, builderForValue.build());
        onChanged();
      } else {
        corpusBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder addAllCorpus(
        Iterable<? extends CorpusMetadata> values) {
      if (corpusBuilder_ == null) {
        ensureCorpusIsMutable();
        // Appends each element of values in iteration order to the owned list.
        AbstractMessageLite.Builder.addAll(
            values, corpus_);
        onChanged();
      } else {
        corpusBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder clearCorpus() {
      if (corpusBuilder_ == null) {
        // Drops the list rather than emptying it in place, which matters when it is shared with a
        // built message.
        corpus_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        corpusBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public Builder removeCorpus(int index) {
      if (corpusBuilder_ == null) {
        ensureCorpusIsMutable();
        // Removes the element and shifts later elements left. An out-of-range index throws
        // IndexOutOfBoundsException.
        corpus_.remove(index);
        onChanged();
      } else {
        corpusBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public CorpusMetadata.Builder getCorpusBuilder(
        int index) {
      // Switches the field to field-builder mode for good. The returned builder edits element
      // index in place, and the edits are captured at the next build.
      return getCorpusFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    @Override
    public CorpusMetadataOrBuilder getCorpusOrBuilder(
        int index) {
      if (corpusBuilder_ == null) {
        return corpus_.get(index);  } else {
        return corpusBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    @Override
    public List<? extends CorpusMetadataOrBuilder>
         getCorpusOrBuilderList() {
      if (corpusBuilder_ != null) {
        return corpusBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(corpus_);
      }
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public CorpusMetadata.Builder addCorpusBuilder() {
      // Appends a default element and returns its builder. Whatever the caller sets on that
      // builder becomes the element's contents at build time.
      return getCorpusFieldBuilder().addBuilder(
          CorpusMetadata.getDefaultInstance());
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public CorpusMetadata.Builder addCorpusBuilder(
        int index) {
      return getCorpusFieldBuilder().addBuilder(
          index, CorpusMetadata.getDefaultInstance());
    }
    /**
     * <code>repeated .CorpusMetadata corpus = 1;</code>
     */
    public List<CorpusMetadata.Builder>
         getCorpusBuilderList() {
      // Also switches to field-builder mode. The returned list gives one builder per element.
      return getCorpusFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        CorpusMetadata, CorpusMetadata.Builder, CorpusMetadataOrBuilder>
        getCorpusFieldBuilder() {
      if (corpusBuilder_ == null) {
        // Hands over the current list, says whether the builder owns it (so the field builder
        // knows if it must copy before editing), passes the parent for change notifications and
        // passes the clean state.
        corpusBuilder_ = new RepeatedFieldBuilderV3<
                CorpusMetadata, CorpusMetadata.Builder, CorpusMetadataOrBuilder>(
                corpus_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The field builder now owns the elements. Nulling corpus_ keeps the two from diverging,
        // and the corpusBuilder_ checks everywhere depend on it.
        corpus_ = null;
      }
      return corpusBuilder_;
    }

    /**
     * Builder copy of field 2, presence bit 0x2.
     */
    private int tosVersionDeprecated_ ;
    /**
     * <code>optional int32 tosVersionDeprecated = 2;</code>
     */
    @Override
    public boolean hasTosVersionDeprecated() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int32 tosVersionDeprecated = 2;</code>
     */
    @Override
    public int getTosVersionDeprecated() {
      return tosVersionDeprecated_;
    }
    /**
     * <code>optional int32 tosVersionDeprecated = 2;</code>
     */
    public Builder setTosVersionDeprecated(int value) {
      // Marks presence even when value is 0, so an explicit 0 is written by the built message.
      bitField0_ |= 0x00000002;
      tosVersionDeprecated_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 tosVersionDeprecated = 2;</code>
     */
    public Builder clearTosVersionDeprecated() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Clearing also restores the default value, so a later get returns 0 rather than the old
      // value.
      tosVersionDeprecated_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 3, either a String from setTosContent or a ByteString from
     * setTosContentBytes or a merge.
     */
    private Object tosContent_ = "";
    /**
     * <code>optional string tosContent = 3;</code>
     */
    @Override
    public boolean hasTosContent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string tosContent = 3;</code>
     */
    @Override
    public String getTosContent() {
      // Same lazy decoding as the message getter. The String is cached only when the bytes are
      // valid UTF-8.
      Object ref = tosContent_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tosContent_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string tosContent = 3;</code>
     */
    @Override
    public ByteString
        getTosContentBytes() {
      Object ref = tosContent_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        tosContent_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string tosContent = 3;</code>
     */
    public Builder setTosContent(
        String value) {
      // The null check comes before any state change, so a rejected call leaves the presence bit
      // unchanged.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000004;
      tosContent_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosContent = 3;</code>
     */
    public Builder clearTosContent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Restores the default instance's value, the empty string set by the no-arg constructor,
      // while the cleared bit marks the field absent.
      tosContent_ = getDefaultInstance().getTosContent();
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosContent = 3;</code>
     */
    public Builder setTosContentBytes(
        ByteString value) {
      // Stores the bytes without checking UTF-8. getTosContent later decodes them, and an invalid
      // sequence comes back with replacement characters.
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000004;
      tosContent_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 4, presence bit 0x8 here against 0x4 in the message.
     */
    private Object homeUrl_ = "";
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    @Override
    public boolean hasHomeUrl() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    @Override
    public String getHomeUrl() {
      Object ref = homeUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          homeUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    @Override
    public ByteString
        getHomeUrlBytes() {
      Object ref = homeUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        homeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    public Builder setHomeUrl(
        String value) {
      Objects.requireNonNull(value);
      // Marks presence even for the empty string, so it is still written when the message is built
      // and serialized.
      bitField0_ |= 0x00000008;
      homeUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    public Builder clearHomeUrl() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Resets to the default instance's value and clears bit 0x8.
      homeUrl_ = getDefaultInstance().getHomeUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string homeUrl = 4;</code>
     */
    public Builder setHomeUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000008;
      homeUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Used only while experimentsBuilder_ is null. Once the field builder exists, it holds the
     * value and this field is null.
     */
    private Experiments experiments_;
    /**
     * Created on demand by getExperimentsBuilder or alwaysUseFieldBuilders. Every Experiments
     * method below checks it first.
     */
    private SingleFieldBuilderV3<
        Experiments, Experiments.Builder, ExperimentsOrBuilder> experimentsBuilder_;
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    @Override
    public boolean hasExperiments() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    @Override
    public Experiments getExperiments() {
      // With a field builder active, getMessage builds the current contents. Otherwise the getter
      // returns the stored value or the default instance.
      if (experimentsBuilder_ == null) {
        return experiments_ == null ? Experiments.getDefaultInstance() : experiments_;
      } else {
        return experimentsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    public Builder setExperiments(Experiments value) {
      // Replaces the whole nested message. Use mergeExperiments to combine with existing contents
      // instead.
      if (experimentsBuilder_ == null) {
        Objects.requireNonNull(value);
        experiments_ = value;
        onChanged();
      } else {
        experimentsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    public Builder setExperiments(
        Experiments.Builder builderForValue) {
      // The value is built at call time. Later edits to builderForValue do not reach this builder.
      if (experimentsBuilder_ == null) {
        experiments_ = builderForValue.build();
        onChanged();
      } else {
        experimentsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    public Builder mergeExperiments(Experiments value) {
      // Merges only when a non-default value is already present; otherwise value simply becomes
      // the field. For example, an existing message with two fields set, merged with one that sets
      // a third, ends with all three.
      if (experimentsBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          experiments_ != null &&
          experiments_ != Experiments.getDefaultInstance()) {
          experiments_ =
            Experiments.newBuilder(experiments_).mergeFrom(value).buildPartial();
        } else {
          experiments_ = value;
        }
        onChanged();
      } else {
        experimentsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    public Builder clearExperiments() {
      // Clears presence as well, so the built message reports the field as absent.
      if (experimentsBuilder_ == null) {
        experiments_ = null;
        onChanged();
      } else {
        experimentsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    public Experiments.Builder getExperimentsBuilder() {
      // Marks the field present before returning the builder, so the built message contains
      // experiments even if the caller never edits it.
      bitField0_ |= 0x00000010;
      onChanged();
      return getExperimentsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    @Override
    public ExperimentsOrBuilder getExperimentsOrBuilder() {
      // Returns the live builder view when one exists, so callers see unbuilt edits without
      // building.
      if (experimentsBuilder_ != null) {
        return experimentsBuilder_.getMessageOrBuilder();
      } else {
        return experiments_ == null ?
            Experiments.getDefaultInstance() : experiments_;
      }
    }
    /**
     * <code>optional .Experiments experiments = 5;</code>
     */
    private SingleFieldBuilderV3<
        Experiments, Experiments.Builder, ExperimentsOrBuilder>
        getExperimentsFieldBuilder() {
      // The field builder starts from the current value, or the default instance when none is set.
      // The plain field is then nulled so only one copy is live.
      if (experimentsBuilder_ == null) {
        experimentsBuilder_ = new SingleFieldBuilderV3<
            Experiments, Experiments.Builder, ExperimentsOrBuilder>(
                getExperiments(),
                getParentForChildren(),
                isClean());
        experiments_ = null;
      }
      return experimentsBuilder_;
    }

    /**
     * Builder copy of field 6, presence bit 0x20.
     */
    private Object tosCheckboxTextMarketingEmails_ = "";
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    @Override
    public boolean hasTosCheckboxTextMarketingEmails() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    @Override
    public String getTosCheckboxTextMarketingEmails() {
      Object ref = tosCheckboxTextMarketingEmails_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tosCheckboxTextMarketingEmails_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    @Override
    public ByteString
        getTosCheckboxTextMarketingEmailsBytes() {
      Object ref = tosCheckboxTextMarketingEmails_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        tosCheckboxTextMarketingEmails_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    public Builder setTosCheckboxTextMarketingEmails(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x20, which buildPartial shifts to 0x10 in the message.
      bitField0_ |= 0x00000020;
      tosCheckboxTextMarketingEmails_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    public Builder clearTosCheckboxTextMarketingEmails() {
      bitField0_ = (bitField0_ & ~0x00000020);
      // Resets to the default instance's value.
      tosCheckboxTextMarketingEmails_ = getDefaultInstance().getTosCheckboxTextMarketingEmails();
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosCheckboxTextMarketingEmails = 6;</code>
     */
    public Builder setTosCheckboxTextMarketingEmailsBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000020;
      tosCheckboxTextMarketingEmails_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 7, presence bit 0x40.
     */
    private Object tosToken_ = "";
    /**
     * <code>optional string tosToken = 7;</code>
     */
    @Override
    public boolean hasTosToken() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string tosToken = 7;</code>
     */
    @Override
    public String getTosToken() {
      Object ref = tosToken_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tosToken_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string tosToken = 7;</code>
     */
    @Override
    public ByteString
        getTosTokenBytes() {
      Object ref = tosToken_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        tosToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string tosToken = 7;</code>
     */
    public Builder setTosToken(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x40, which buildPartial shifts to 0x20 in the message.
      bitField0_ |= 0x00000040;
      tosToken_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosToken = 7;</code>
     */
    public Builder clearTosToken() {
      bitField0_ = (bitField0_ & ~0x00000040);
      tosToken_ = getDefaultInstance().getTosToken();
      onChanged();
      return this;
    }
    /**
     * <code>optional string tosToken = 7;</code>
     */
    public Builder setTosTokenBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000040;
      tosToken_ = value;
      onChanged();
      return this;
    }

    /**
     * Used only while userSettingsBuilder_ is null, the same arrangement as experiments_.
     */
    private UserSettings userSettings_;
    private SingleFieldBuilderV3<
        UserSettings, UserSettings.Builder, UserSettingsOrBuilder> userSettingsBuilder_;
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    @Override
    public boolean hasUserSettings() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    @Override
    public UserSettings getUserSettings() {
      // Builds from the field builder if one exists. Otherwise returns the stored value or the
      // default instance.
      if (userSettingsBuilder_ == null) {
        return userSettings_ == null ? UserSettings.getDefaultInstance() : userSettings_;
      } else {
        return userSettingsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    public Builder setUserSettings(UserSettings value) {
      if (userSettingsBuilder_ == null) {
        Objects.requireNonNull(value);
        userSettings_ = value;
        onChanged();
      } else {
        userSettingsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000080;
      return this;
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    public Builder setUserSettings(
        UserSettings.Builder builderForValue) {
      if (userSettingsBuilder_ == null) {
        userSettings_ = builderForValue.build();
        onChanged();
      } else {
        userSettingsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000080;
      return this;
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    public Builder mergeUserSettings(UserSettings value) {
      // Combines with an existing non-default value. Otherwise value is stored as the field.
      if (userSettingsBuilder_ == null) {
        if (((bitField0_ & 0x00000080) != 0) &&
          userSettings_ != null &&
          userSettings_ != UserSettings.getDefaultInstance()) {
          userSettings_ =
            UserSettings.newBuilder(userSettings_).mergeFrom(value).buildPartial();
        } else {
          userSettings_ = value;
        }
        onChanged();
      } else {
        userSettingsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000080;
      return this;
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    public Builder clearUserSettings() {
      if (userSettingsBuilder_ == null) {
        userSettings_ = null;
        onChanged();
      } else {
        userSettingsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    public UserSettings.Builder getUserSettingsBuilder() {
      // Marks presence before handing out the nested builder, so the field counts as set even if
      // the builder is left untouched.
      bitField0_ |= 0x00000080;
      onChanged();
      return getUserSettingsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    @Override
    public UserSettingsOrBuilder getUserSettingsOrBuilder() {
      if (userSettingsBuilder_ != null) {
        return userSettingsBuilder_.getMessageOrBuilder();
      } else {
        return userSettings_ == null ?
            UserSettings.getDefaultInstance() : userSettings_;
      }
    }
    /**
     * <code>optional .UserSettings userSettings = 8;</code>
     */
    private SingleFieldBuilderV3<
        UserSettings, UserSettings.Builder, UserSettingsOrBuilder>
        getUserSettingsFieldBuilder() {
      if (userSettingsBuilder_ == null) {
        // Seeds the field builder from the current value and then nulls the plain field so only
        // one copy is live.
        userSettingsBuilder_ = new SingleFieldBuilderV3<
            UserSettings, UserSettings.Builder, UserSettingsOrBuilder>(
                getUserSettings(),
                getParentForChildren(),
                isClean());
        userSettings_ = null;
      }
      return userSettingsBuilder_;
    }

    /**
     * Builder copy of field 9, presence bit 0x100.
     */
    private Object iconOverrideUrl_ = "";
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    @Override
    public boolean hasIconOverrideUrl() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    @Override
    public String getIconOverrideUrl() {
      Object ref = iconOverrideUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          iconOverrideUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    @Override
    public ByteString
        getIconOverrideUrlBytes() {
      Object ref = iconOverrideUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        iconOverrideUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    public Builder setIconOverrideUrl(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x100, which buildPartial maps to 0x80 in the message.
      bitField0_ |= 0x00000100;
      iconOverrideUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    public Builder clearIconOverrideUrl() {
      bitField0_ = (bitField0_ & ~0x00000100);
      iconOverrideUrl_ = getDefaultInstance().getIconOverrideUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string iconOverrideUrl = 9;</code>
     */
    public Builder setIconOverrideUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00000100;
      iconOverrideUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Used only until a field builder takes over the value.
     */
    private SelfUpdateConfig selfUpdateConfig_;
    private SingleFieldBuilderV3<
        SelfUpdateConfig, SelfUpdateConfig.Builder, SelfUpdateConfigOrBuilder> selfUpdateConfigBuilder_;
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    @Override
    public boolean hasSelfUpdateConfig() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    @Override
    public SelfUpdateConfig getSelfUpdateConfig() {
      if (selfUpdateConfigBuilder_ == null) {
        return selfUpdateConfig_ == null ? SelfUpdateConfig.getDefaultInstance() : selfUpdateConfig_;
      } else {
        return selfUpdateConfigBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    public Builder setSelfUpdateConfig(SelfUpdateConfig value) {
      if (selfUpdateConfigBuilder_ == null) {
        Objects.requireNonNull(value);
        selfUpdateConfig_ = value;
        onChanged();
      } else {
        selfUpdateConfigBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000200;
      return this;
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    public Builder setSelfUpdateConfig(
        SelfUpdateConfig.Builder builderForValue) {
      if (selfUpdateConfigBuilder_ == null) {
        selfUpdateConfig_ = builderForValue.build();
        onChanged();
      } else {
        selfUpdateConfigBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000200;
      return this;
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    public Builder mergeSelfUpdateConfig(SelfUpdateConfig value) {
      // Merges into an existing non-default value, otherwise stores value directly. Either way the
      // field is then present.
      if (selfUpdateConfigBuilder_ == null) {
        if (((bitField0_ & 0x00000200) != 0) &&
          selfUpdateConfig_ != null &&
          selfUpdateConfig_ != SelfUpdateConfig.getDefaultInstance()) {
          selfUpdateConfig_ =
            SelfUpdateConfig.newBuilder(selfUpdateConfig_).mergeFrom(value).buildPartial();
        } else {
          selfUpdateConfig_ = value;
        }
        onChanged();
      } else {
        selfUpdateConfigBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000200;
      return this;
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    public Builder clearSelfUpdateConfig() {
      if (selfUpdateConfigBuilder_ == null) {
        selfUpdateConfig_ = null;
        onChanged();
      } else {
        selfUpdateConfigBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    public SelfUpdateConfig.Builder getSelfUpdateConfigBuilder() {
      // Presence is set before the nested builder is returned.
      bitField0_ |= 0x00000200;
      onChanged();
      return getSelfUpdateConfigFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    @Override
    public SelfUpdateConfigOrBuilder getSelfUpdateConfigOrBuilder() {
      if (selfUpdateConfigBuilder_ != null) {
        return selfUpdateConfigBuilder_.getMessageOrBuilder();
      } else {
        return selfUpdateConfig_ == null ?
            SelfUpdateConfig.getDefaultInstance() : selfUpdateConfig_;
      }
    }
    /**
     * <code>optional .SelfUpdateConfig selfUpdateConfig = 10;</code>
     */
    private SingleFieldBuilderV3<
        SelfUpdateConfig, SelfUpdateConfig.Builder, SelfUpdateConfigOrBuilder>
        getSelfUpdateConfigFieldBuilder() {
      if (selfUpdateConfigBuilder_ == null) {
        // Seeds the field builder with the current value or the default instance, then nulls the
        // plain field.
        selfUpdateConfigBuilder_ = new SingleFieldBuilderV3<
            SelfUpdateConfig, SelfUpdateConfig.Builder, SelfUpdateConfigOrBuilder>(
                getSelfUpdateConfig(),
                getParentForChildren(),
                isClean());
        selfUpdateConfig_ = null;
      }
      return selfUpdateConfigBuilder_;
    }

    /**
     * Builder copy of field 11, presence bit 0x400.
     */
    private boolean requiresUploadDeviceConfig_ ;
    /**
     * <code>optional bool requiresUploadDeviceConfig = 11;</code>
     */
    @Override
    public boolean hasRequiresUploadDeviceConfig() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>optional bool requiresUploadDeviceConfig = 11;</code>
     */
    @Override
    public boolean getRequiresUploadDeviceConfig() {
      return requiresUploadDeviceConfig_;
    }
    /**
     * <code>optional bool requiresUploadDeviceConfig = 11;</code>
     */
    public Builder setRequiresUploadDeviceConfig(boolean value) {
      // An explicit false still sets presence, so the built message writes it.
      bitField0_ |= 0x00000400;
      requiresUploadDeviceConfig_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool requiresUploadDeviceConfig = 11;</code>
     */
    public Builder clearRequiresUploadDeviceConfig() {
      bitField0_ = (bitField0_ & ~0x00000400);
      // Resets the value to false and clears presence, so absent and false are no longer
      // distinguishable by value alone.
      requiresUploadDeviceConfig_ = false;
      onChanged();
      return this;
    }

    /**
     * Used only until a field builder takes over the value.
     */
    private BillingConfig billingConfig_;
    private SingleFieldBuilderV3<
        BillingConfig, BillingConfig.Builder, BillingConfigOrBuilder> billingConfigBuilder_;
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    @Override
    public boolean hasBillingConfig() {
      return ((bitField0_ & 0x00000800) != 0);
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    @Override
    public BillingConfig getBillingConfig() {
      if (billingConfigBuilder_ == null) {
        return billingConfig_ == null ? BillingConfig.getDefaultInstance() : billingConfig_;
      } else {
        return billingConfigBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    public Builder setBillingConfig(BillingConfig value) {
      if (billingConfigBuilder_ == null) {
        Objects.requireNonNull(value);
        billingConfig_ = value;
        onChanged();
      } else {
        billingConfigBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000800;
      return this;
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    public Builder setBillingConfig(
        BillingConfig.Builder builderForValue) {
      if (billingConfigBuilder_ == null) {
        billingConfig_ = builderForValue.build();
        onChanged();
      } else {
        billingConfigBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000800;
      return this;
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    public Builder mergeBillingConfig(BillingConfig value) {
      // Merges into an existing non-default value, otherwise stores value directly.
      if (billingConfigBuilder_ == null) {
        if (((bitField0_ & 0x00000800) != 0) &&
          billingConfig_ != null &&
          billingConfig_ != BillingConfig.getDefaultInstance()) {
          billingConfig_ =
            BillingConfig.newBuilder(billingConfig_).mergeFrom(value).buildPartial();
        } else {
          billingConfig_ = value;
        }
        onChanged();
      } else {
        billingConfigBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000800;
      return this;
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    public Builder clearBillingConfig() {
      if (billingConfigBuilder_ == null) {
        billingConfig_ = null;
        onChanged();
      } else {
        billingConfigBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000800);
      return this;
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    public BillingConfig.Builder getBillingConfigBuilder() {
      // Presence is set before the nested builder is returned, so an untouched builder still
      // yields a present, empty BillingConfig.
      bitField0_ |= 0x00000800;
      onChanged();
      return getBillingConfigFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    @Override
    public BillingConfigOrBuilder getBillingConfigOrBuilder() {
      if (billingConfigBuilder_ != null) {
        return billingConfigBuilder_.getMessageOrBuilder();
      } else {
        return billingConfig_ == null ?
            BillingConfig.getDefaultInstance() : billingConfig_;
      }
    }
    /**
     * <code>optional .BillingConfig billingConfig = 12;</code>
     */
    private SingleFieldBuilderV3<
        BillingConfig, BillingConfig.Builder, BillingConfigOrBuilder>
        getBillingConfigFieldBuilder() {
      if (billingConfigBuilder_ == null) {
        // Seeds the field builder from the current value and then nulls the plain field.
        billingConfigBuilder_ = new SingleFieldBuilderV3<
            BillingConfig, BillingConfig.Builder, BillingConfigOrBuilder>(
                getBillingConfig(),
                getParentForChildren(),
                isClean());
        billingConfig_ = null;
      }
      return billingConfigBuilder_;
    }

    /**
     * Builder copy of field 13, presence bit 0x1000.
     */
    private Object recsWidgetUrl_ = "";
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    @Override
    public boolean hasRecsWidgetUrl() {
      return ((bitField0_ & 0x00001000) != 0);
    }
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    @Override
    public String getRecsWidgetUrl() {
      Object ref = recsWidgetUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          recsWidgetUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    @Override
    public ByteString
        getRecsWidgetUrlBytes() {
      Object ref = recsWidgetUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        recsWidgetUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    public Builder setRecsWidgetUrl(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x1000, which buildPartial maps to 0x800 in the message.
      bitField0_ |= 0x00001000;
      recsWidgetUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    public Builder clearRecsWidgetUrl() {
      bitField0_ = (bitField0_ & ~0x00001000);
      recsWidgetUrl_ = getDefaultInstance().getRecsWidgetUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string recsWidgetUrl = 13;</code>
     */
    public Builder setRecsWidgetUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00001000;
      recsWidgetUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 15, presence bit 0x2000.
     */
    private Object socialHomeUrl_ = "";
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    @Override
    public boolean hasSocialHomeUrl() {
      return ((bitField0_ & 0x00002000) != 0);
    }
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    @Override
    public String getSocialHomeUrl() {
      Object ref = socialHomeUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          socialHomeUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    @Override
    public ByteString
        getSocialHomeUrlBytes() {
      Object ref = socialHomeUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        socialHomeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    public Builder setSocialHomeUrl(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x2000, which buildPartial maps to 0x1000 in the message.
      bitField0_ |= 0x00002000;
      socialHomeUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    public Builder clearSocialHomeUrl() {
      bitField0_ = (bitField0_ & ~0x00002000);
      socialHomeUrl_ = getDefaultInstance().getSocialHomeUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string socialHomeUrl = 15;</code>
     */
    public Builder setSocialHomeUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00002000;
      socialHomeUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 16, presence bit 0x4000.
     */
    private boolean ageVerificationRequired_ ;
    /**
     * <code>optional bool ageVerificationRequired = 16;</code>
     */
    @Override
    public boolean hasAgeVerificationRequired() {
      return ((bitField0_ & 0x00004000) != 0);
    }
    /**
     * <code>optional bool ageVerificationRequired = 16;</code>
     */
    @Override
    public boolean getAgeVerificationRequired() {
      return ageVerificationRequired_;
    }
    /**
     * <code>optional bool ageVerificationRequired = 16;</code>
     */
    public Builder setAgeVerificationRequired(boolean value) {
      bitField0_ |= 0x00004000;
      // An explicit false still counts as present.
      ageVerificationRequired_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool ageVerificationRequired = 16;</code>
     */
    public Builder clearAgeVerificationRequired() {
      bitField0_ = (bitField0_ & ~0x00004000);
      ageVerificationRequired_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 17, presence bit 0x8000.
     */
    private boolean gPlusSignupEnabled_ ;
    /**
     * <code>optional bool gPlusSignupEnabled = 17;</code>
     */
    @Override
    public boolean hasGPlusSignupEnabled() {
      return ((bitField0_ & 0x00008000) != 0);
    }
    /**
     * <code>optional bool gPlusSignupEnabled = 17;</code>
     */
    @Override
    public boolean getGPlusSignupEnabled() {
      return gPlusSignupEnabled_;
    }
    /**
     * <code>optional bool gPlusSignupEnabled = 17;</code>
     */
    public Builder setGPlusSignupEnabled(boolean value) {
      bitField0_ |= 0x00008000;
      gPlusSignupEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool gPlusSignupEnabled = 17;</code>
     */
    public Builder clearGPlusSignupEnabled() {
      bitField0_ = (bitField0_ & ~0x00008000);
      gPlusSignupEnabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 18, presence bit 0x10000.
     */
    private boolean redeemEnabled_ ;
    /**
     * <code>optional bool redeemEnabled = 18;</code>
     */
    @Override
    public boolean hasRedeemEnabled() {
      return ((bitField0_ & 0x00010000) != 0);
    }
    /**
     * <code>optional bool redeemEnabled = 18;</code>
     */
    @Override
    public boolean getRedeemEnabled() {
      return redeemEnabled_;
    }
    /**
     * <code>optional bool redeemEnabled = 18;</code>
     */
    public Builder setRedeemEnabled(boolean value) {
      bitField0_ |= 0x00010000;
      redeemEnabled_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bool redeemEnabled = 18;</code>
     */
    public Builder clearRedeemEnabled() {
      bitField0_ = (bitField0_ & ~0x00010000);
      redeemEnabled_ = false;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 19, presence bit 0x20000.
     */
    private Object helpUrl_ = "";
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    @Override
    public boolean hasHelpUrl() {
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    @Override
    public String getHelpUrl() {
      Object ref = helpUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          helpUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    @Override
    public ByteString
        getHelpUrlBytes() {
      Object ref = helpUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        helpUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    public Builder setHelpUrl(
        String value) {
      Objects.requireNonNull(value);
      // Sets the builder bit 0x20000, which buildPartial maps to 0x10000 in the message.
      bitField0_ |= 0x00020000;
      helpUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    public Builder clearHelpUrl() {
      bitField0_ = (bitField0_ & ~0x00020000);
      helpUrl_ = getDefaultInstance().getHelpUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string helpUrl = 19;</code>
     */
    public Builder setHelpUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00020000;
      helpUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 20, presence bit 0x40000.
     */
    private int themeId_ ;
    /**
     * <code>optional int32 themeId = 20;</code>
     */
    @Override
    public boolean hasThemeId() {
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * <code>optional int32 themeId = 20;</code>
     */
    @Override
    public int getThemeId() {
      return themeId_;
    }
    /**
     * <code>optional int32 themeId = 20;</code>
     */
    public Builder setThemeId(int value) {
      bitField0_ |= 0x00040000;
      // Any int is accepted, including negatives, which cost ten value bytes on the wire.
      themeId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional int32 themeId = 20;</code>
     */
    public Builder clearThemeId() {
      bitField0_ = (bitField0_ & ~0x00040000);
      themeId_ = 0;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 21, presence bit 0x80000.
     */
    private Object entertainmentHomeUrl_ = "";
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    @Override
    public boolean hasEntertainmentHomeUrl() {
      return ((bitField0_ & 0x00080000) != 0);
    }
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    @Override
    public String getEntertainmentHomeUrl() {
      Object ref = entertainmentHomeUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          entertainmentHomeUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    @Override
    public ByteString
        getEntertainmentHomeUrlBytes() {
      Object ref = entertainmentHomeUrl_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        entertainmentHomeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    public Builder setEntertainmentHomeUrl(
        String value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00080000;
      entertainmentHomeUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    public Builder clearEntertainmentHomeUrl() {
      bitField0_ = (bitField0_ & ~0x00080000);
      entertainmentHomeUrl_ = getDefaultInstance().getEntertainmentHomeUrl();
      onChanged();
      return this;
    }
    /**
     * <code>optional string entertainmentHomeUrl = 21;</code>
     */
    public Builder setEntertainmentHomeUrlBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      bitField0_ |= 0x00080000;
      entertainmentHomeUrl_ = value;
      onChanged();
      return this;
    }

    /**
     * Builder copy of field 22. It uses 0x100000, the highest builder bit, which buildPartial maps
     * to the message's 0x80000.
     */
    private Object cookie_ = "";
    /**
     * <code>optional string cookie = 22;</code>
     */
    @Override
    public boolean hasCookie() {
      return ((bitField0_ & 0x00100000) != 0);
    }
    /**
     * <code>optional string cookie = 22;</code>
     */
    @Override
    public String getCookie() {
      Object ref = cookie_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cookie_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>optional string cookie = 22;</code>
     */
    @Override
    public ByteString
        getCookieBytes() {
      Object ref = cookie_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        cookie_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>optional string cookie = 22;</code>
     */
    public Builder setCookie(
        String value) {
      Objects.requireNonNull(value);
      // Marks presence in the builder layout. mergeFrom uses the same bit when copying from
      // another message's cookie.
      bitField0_ |= 0x00100000;
      cookie_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string cookie = 22;</code>
     */
    public Builder clearCookie() {
      bitField0_ = (bitField0_ & ~0x00100000);
      // Resets to the default instance's value and clears presence.
      cookie_ = getDefaultInstance().getCookie();
      onChanged();
      return this;
    }
    /**
     * <code>optional string cookie = 22;</code>
     */
    public Builder setCookieBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      // Stores the bytes unchecked. Invalid UTF-8 is decoded with replacement characters only when
      // getCookie is called.
      bitField0_ |= 0x00100000;
      cookie_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces this builder's unknown fields wholesale. mergeUnknownFields below adds to them
     * instead.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:TocResponse)
  }

  // @@protoc_insertion_point(class_scope:TocResponse)
  private static final TocResponse DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so every field is absent. newBuilder, toBuilder,
    // mergeFrom and the nested getters compare against or fall back to this one object by
    // reference.
    DEFAULT_INSTANCE = new TocResponse();
  }

  /**
   * Always the same object. Comparing against it by reference is how mergeFrom and toBuilder spot
   * an empty message.
   */
  public static TocResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared stateless parser. Each call constructs a new TocResponse, so one parser can serve every
   * call.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static final Parser<TocResponse>
      PARSER = new AbstractParser<TocResponse>() {
    @Override
    public TocResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Returns even messages that would fail isInitialized. The parseFrom paths above add that
        // check, which always passes here.
        return new TocResponse(input, extensionRegistry);
    }
  };

  /**
   * Accessor for the same parser held in PARSER.
   */
  public static Parser<TocResponse> parser() {
    return PARSER;
  }

  /**
   * Lets code holding only a Message instance parse more of the same type.
   */
  @Override
  public Parser<TocResponse> getParserForType() {
    return PARSER;
  }

  /**
   * Instance-level access to the same shared default instance.
   */
  @Override
  public TocResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

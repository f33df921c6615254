/*
 * Holds six optional text fields of a protocol buffer message and converts them to and from the
 * binary wire format, with a nested Builder for constructing and merging instances. Bytes come in
 * through the parsing constructor, which the static PARSER wraps, or through Builder.mergeFrom;
 * each field read sets one bit of bitField0_, and writeTo and getSerializedSize emit only fields
 * whose bit is set. Each field slot holds either a String or a ByteString, and the getters swap
 * one form for the other on demand. Builder.buildPartial copies a builder's slots and presence
 * bits into a new message, while toBuilder and newBuilder go the other way by merging.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class WebViewChallenge extends GeneratedMessageV3
    implements WebViewChallengeOrBuilder {

  private static final long serialVersionUID = 0L;
  /**
   * Presence mask: value 1 marks startUrl, and 2, 4, 8, 16 and 32 mark fields 2 to 6 in order, so
   * a field set to the empty string still counts as present and is written.
   */
  private int bitField0_;
  public static final int STARTURL_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString; it is volatile so a form swapped in by one getter call
   * is visible to later reads on other threads, and the five slots below follow the same rule.
   */
  private volatile Object startUrl_;
  public static final int TARGETURLREGEXP_FIELD_NUMBER = 2;
  private volatile Object targetUrlRegexp_;
  public static final int CANCELBUTTONDISPLAYLABEL_FIELD_NUMBER = 3;
  private volatile Object cancelButtonDisplayLabel_;
  public static final int RESPONSETARGETURLPARAM_FIELD_NUMBER = 4;
  private volatile Object responseTargetUrlParam_;
  public static final int CANCELURLREGEXP_FIELD_NUMBER = 5;
  private volatile Object cancelUrlRegexp_;
  public static final int TITLE_FIELD_NUMBER = 6;
  private volatile Object title_;
  /**
   * Cache for isInitialized: -1 means not yet checked and 1 means initialized; in this class it is
   * only ever assigned -1 or 1.
   */
  private byte memoizedIsInitialized;
  /**
   * Built in the static block with every slot empty and no bits set; toBuilder and
   * Builder.mergeFrom compare against it by identity.
   */
  private static final WebViewChallenge DEFAULT_INSTANCE;
  /**
   * The same object is returned by parser() and getParserForType().
   */
  @Deprecated
  public static final Parser<WebViewChallenge> PARSER;

  /**
   * Used by Builder.buildPartial, which fills the slots and bitField0_ right after this returns;
   * the superclass constructor takes the builder's unknown fields.
   */
  private WebViewChallenge(GeneratedMessageV3.Builder<?> builder) {

    super(builder);
    this.memoizedIsInitialized = -1;

  }

  /**
   * This set holds the fields parsing did not recognise or that came from the builder; equals,
   * hashCode, writeTo and getSerializedSize all include it.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Starts every slot at the empty string so a getter on an absent field returns "" rather than
   * null; the parsing constructor runs this first.
   */
  private WebViewChallenge() {
    this.memoizedIsInitialized = -1;
    this.startUrl_ = "";
    this.targetUrlRegexp_ = "";
    this.cancelButtonDisplayLabel_ = "";
    this.responseTargetUrlParam_ = "";
    this.cancelUrlRegexp_ = "";
    this.title_ = "";
  }

  /**
   * Lets the protobuf runtime create a blank instance without a public constructor; the argument
   * only selects this overload.
   */
  @Override
  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
    return new WebViewChallenge();
  }

  /**
   * Reads tag and value pairs until the input ends. Each known tag is (field number << 3) | 2, the
   * length-delimited wire type, so field 1 is 10 and field 6 is 50. A field that appears twice on
   * the wire overwrites the earlier value, so the last one wins.
   */
  private WebViewChallenge(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

    this();
    // A null registry fails here with NullPointerException before any input is read.
    Objects.requireNonNull(extensionRegistry);
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

    try {
      boolean done = false;

      while (!done) {

        // readTag returns 0 at the end of input, which ends the loop.
        int tag = input.readTag();
        ByteString val;
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // Kept as raw bytes; UTF-8 decoding waits until getStartUrl, so invalid UTF-8 does not
            // fail the parse.
            val = input.readBytes();
            // Presence is recorded even for a zero-length value.
            this.bitField0_ |= 1;
            this.startUrl_ = val;
            break;
          case 18:
            val = input.readBytes();
            this.bitField0_ |= 2;
            this.targetUrlRegexp_ = val;
            break;
          case 26:
            val = input.readBytes();
            this.bitField0_ |= 4;
            this.cancelButtonDisplayLabel_ = val;
            break;
          case 34:
            val = input.readBytes();
            this.bitField0_ |= 8;
            this.responseTargetUrlParam_ = val;
            break;
          case 42:
            val = input.readBytes();
            this.bitField0_ |= 16;
            this.cancelUrlRegexp_ = val;
            break;
          case 50:
            val = input.readBytes();
            this.bitField0_ |= 32;
            this.title_ = val;
            break;
          default:
            // Unrecognised fields are kept so writeTo emits them again; a false return, which an
            // end-group tag produces, stops reading.
            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so a caller such as Builder.mergeFrom can keep the
      // fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so this constructor throws only
      // InvalidProtocolBufferException.
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure, so an unfinished message still carries the unknown fields
      // read so far.
      this.unknownFields = unknownFields.build();
      this.makeExtensionsImmutable();
    }

  }

  /**
   * Schema description shared with the Builder; reflection-based accessors and the superclass
   * equals rely on it.
   */
  public static final Descriptors.Descriptor getDescriptor() {
    return GooglePlay.internal_static_WebViewChallenge_descriptor;
  }

  /**
   * Binds the reflective field accessors to this class and Builder on first use; later calls
   * return the same table.
   */
  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_WebViewChallenge_fieldAccessorTable
        .ensureFieldAccessorsInitialized(WebViewChallenge.class, Builder.class);
  }

  /**
   * True when the field was parsed, set on a builder or merged in, even if the stored text is "".
   */
  @Override
  public boolean hasStartUrl() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * Decodes a ByteString slot as UTF-8 and stores the String only when the bytes are valid.
   * Invalid input therefore keeps its exact bytes for writeTo, and each call decodes it again with
   * replacement characters.
   */
  @Override
  public String getStartUrl() {
    Object ref = this.startUrl_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.startUrl_ = s;
      }

      return s;
    }
  }

  /**
   * Reverse of getStartUrl: encodes a String slot once and caches the ByteString so later writes
   * need no encoding; the two getters can swap the slot back and forth without changing the value.
   */
  @Override
  public ByteString getStartUrlBytes() {
    Object ref = this.startUrl_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.startUrl_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  /**
   * Bit 2 is field 2; the getter pairs below repeat the startUrl scheme, with bits 4, 8, 16 and 32
   * for fields 3 to 6.
   */
  @Override
  public boolean hasTargetUrlRegexp() {
    return (this.bitField0_ & 2) != 0;
  }

  @Override
  public String getTargetUrlRegexp() {
    Object ref = this.targetUrlRegexp_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.targetUrlRegexp_ = s;
      }

      return s;
    }
  }

  @Override
  public ByteString getTargetUrlRegexpBytes() {
    Object ref = this.targetUrlRegexp_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.targetUrlRegexp_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasCancelButtonDisplayLabel() {
    return (this.bitField0_ & 4) != 0;
  }

  /**
   * Same decode-and-cache rule as getStartUrl, applied to the field 3 slot.
   */
  @Override
  public String getCancelButtonDisplayLabel() {
    Object ref = this.cancelButtonDisplayLabel_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.cancelButtonDisplayLabel_ = s;
      }

      return s;
    }
  }

  @Override
  public ByteString getCancelButtonDisplayLabelBytes() {
    Object ref = this.cancelButtonDisplayLabel_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.cancelButtonDisplayLabel_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasResponseTargetUrlParam() {
    return (this.bitField0_ & 8) != 0;
  }

  @Override
  public String getResponseTargetUrlParam() {
    Object ref = this.responseTargetUrlParam_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.responseTargetUrlParam_ = s;
      }

      return s;
    }
  }

  @Override
  public ByteString getResponseTargetUrlParamBytes() {
    Object ref = this.responseTargetUrlParam_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.responseTargetUrlParam_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasCancelUrlRegexp() {
    return (this.bitField0_ & 16) != 0;
  }

  /**
   * Field 5 slot, decoded and cached as in getStartUrl; a regexp held as invalid UTF-8 is returned
   * with replacement characters.
   */
  @Override
  public String getCancelUrlRegexp() {
    Object ref = this.cancelUrlRegexp_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.cancelUrlRegexp_ = s;
      }

      return s;
    }
  }

  @Override
  public ByteString getCancelUrlRegexpBytes() {
    Object ref = this.cancelUrlRegexp_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.cancelUrlRegexp_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  @Override
  public boolean hasTitle() {
    return (this.bitField0_ & 32) != 0;
  }

  @Override
  public String getTitle() {
    Object ref = this.title_;
    if (ref instanceof String) {
      return (String) ref;
    }
    else {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.title_ = s;
      }

      return s;
    }
  }

  @Override
  public ByteString getTitleBytes() {
    Object ref = this.title_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.title_ = b;
      return b;
    }
    else {
      return (ByteString) ref;
    }
  }

  /**
   * No field is required, so the first call stores 1 and returns true; the 0 branch is never
   * reached from this class.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    else if (isInitialized == 0) {
      return false;
    }
    else {
      this.memoizedIsInitialized = 1;
      return true;
    }
  }

  /**
   * Writes the fields in field-number order, each only when its presence bit is set, then appends
   * the unknown fields as they were read.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if ((this.bitField0_ & 1) != 0) {
      // writeString takes either slot form, writing a ByteString as is or encoding a String first.
      GeneratedMessageV3.writeString(output, 1, this.startUrl_);
    }
    if ((this.bitField0_ & 2) != 0) {
      GeneratedMessageV3.writeString(output, 2, this.targetUrlRegexp_);
    }
    if ((this.bitField0_ & 4) != 0) {
      GeneratedMessageV3.writeString(output, 3, this.cancelButtonDisplayLabel_);
    }
    if ((this.bitField0_ & 8) != 0) {
      GeneratedMessageV3.writeString(output, 4, this.responseTargetUrlParam_);
    }
    if ((this.bitField0_ & 16) != 0) {
      GeneratedMessageV3.writeString(output, 5, this.cancelUrlRegexp_);
    }
    if ((this.bitField0_ & 32) != 0) {
      GeneratedMessageV3.writeString(output, 6, this.title_);
    }
    this.unknownFields.writeTo(output);
  }

  /**
   * memoizedSize starts at -1, so the first call computes the size and later calls return the
   * stored value.
   */
  @Override
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    else {
      size = 0;
      if ((this.bitField0_ & 1) != 0) {
        // Each present field costs one tag byte, a varint length and the UTF-8 bytes; for startUrl
        // "abc" that is 1 + 1 + 3 = 5.
        size += GeneratedMessageV3.computeStringSize(1, this.startUrl_);
      }
      if ((this.bitField0_ & 2) != 0) {
        size += GeneratedMessageV3.computeStringSize(2, this.targetUrlRegexp_);
      }
      if ((this.bitField0_ & 4) != 0) {
        size += GeneratedMessageV3.computeStringSize(3, this.cancelButtonDisplayLabel_);
      }
      if ((this.bitField0_ & 8) != 0) {
        size += GeneratedMessageV3.computeStringSize(4, this.responseTargetUrlParam_);
      }
      if ((this.bitField0_ & 16) != 0) {
        size += GeneratedMessageV3.computeStringSize(5, this.cancelUrlRegexp_);
      }
      if ((this.bitField0_ & 32) != 0) {
        size += GeneratedMessageV3.computeStringSize(6, this.title_);
      }
      size += this.unknownFields.getSerializedSize();
      // Cached because field values do not change after construction, and the slot form the
      // getters swap does not change the encoded length.
      this.memoizedSize = size;
      return size;
    }
  }

  /**
   * Compares presence first, then the decoded strings, so a String slot and a ByteString slot with
   * the same text are equal; values of absent fields are not compared. Objects of another class
   * fall through to the superclass comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    else if (!(obj instanceof WebViewChallenge)) {
      return super.equals(obj);
    }
    else {
      WebViewChallenge other = (WebViewChallenge) obj;
      if (this.hasStartUrl() != other.hasStartUrl()) {
        return false;
      }
      else if (this.hasStartUrl() && !this.getStartUrl().equals(other.getStartUrl())) {
        return false;
      }
      else if (this.hasTargetUrlRegexp() != other.hasTargetUrlRegexp()) {
        return false;
      }
      else if (this.hasTargetUrlRegexp() && !this.getTargetUrlRegexp()
          .equals(other.getTargetUrlRegexp())) {
        return false;
      }
      else if (this.hasCancelButtonDisplayLabel() != other.hasCancelButtonDisplayLabel()) {
        return false;
      }
      else if (this.hasCancelButtonDisplayLabel() && !this.getCancelButtonDisplayLabel()
          .equals(other.getCancelButtonDisplayLabel())) {
        return false;
      }
      else if (this.hasResponseTargetUrlParam() != other.hasResponseTargetUrlParam()) {
        return false;
      }
      else if (this.hasResponseTargetUrlParam() && !this.getResponseTargetUrlParam()
          .equals(other.getResponseTargetUrlParam())) {
        return false;
      }
      else if (this.hasCancelUrlRegexp() != other.hasCancelUrlRegexp()) {
        return false;
      }
      else if (this.hasCancelUrlRegexp() && !this.getCancelUrlRegexp()
          .equals(other.getCancelUrlRegexp())) {
        return false;
      }
      else if (this.hasTitle() != other.hasTitle()) {
        return false;
      }
      else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
        return false;
      }
      else {
        return this.unknownFields.equals(other.unknownFields);
      }
    }
  }

  /**
   * 0 marks an uncomputed hash. For a message with only startUrl set, with descriptor hash d: hash
   * = 779 + d, then 37 * hash + 1, then 53 * hash + startUrl.hashCode(), then 29 * hash +
   * unknownFields.hashCode(), with int overflow wrapping. A result that happens to be 0 is
   * recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    }
    else {
      int hash = 779 + getDescriptor().hashCode();
      if (this.hasStartUrl()) {
        // Mixing in the field number makes the same text in two different fields hash differently
        // in most cases.
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getStartUrl().hashCode();
      }
      if (this.hasTargetUrlRegexp()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + this.getTargetUrlRegexp().hashCode();
      }
      if (this.hasCancelButtonDisplayLabel()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getCancelButtonDisplayLabel().hashCode();
      }
      if (this.hasResponseTargetUrlParam()) {
        hash = 37 * hash + 4;
        hash = 53 * hash + this.getResponseTargetUrlParam().hashCode();
      }
      if (this.hasCancelUrlRegexp()) {
        hash = 37 * hash + 5;
        hash = 53 * hash + this.getCancelUrlRegexp().hashCode();
      }
      if (this.hasTitle()) {
        hash = 37 * hash + 6;
        hash = 53 * hash + this.getTitle().hashCode();
      }
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }
  }

  /**
   * The byte-based overloads hand their input to PARSER, whose parseFrom also checks isInitialized
   * on the result; that check does not fail for this message.
   */
  public static WebViewChallenge parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data);
  }

  public static WebViewChallenge parseFrom(ByteBuffer data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data, extensionRegistry);
  }

  public static WebViewChallenge parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data);
  }

  public static WebViewChallenge parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data, extensionRegistry);
  }

  public static WebViewChallenge parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data);
  }

  public static WebViewChallenge parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return (WebViewChallenge) PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream overloads go through parseWithIOException, which rethrows underlying I/O failures as
   * IOException rather than as InvalidProtocolBufferException.
   */
  public static WebViewChallenge parseFrom(InputStream input) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static WebViewChallenge parseFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static WebViewChallenge parseDelimitedFrom(InputStream input) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static WebViewChallenge parseDelimitedFrom(InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static WebViewChallenge parseFrom(CodedInputStream input) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static WebViewChallenge parseFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return (WebViewChallenge) GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Starts from the default instance, so toBuilder returns an empty Builder without merging
   * anything.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies only the prototype's present fields and its unknown fields into a fresh Builder.
   */
  public static Builder newBuilder(WebViewChallenge prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The default instance has nothing to copy, so the merge is skipped for it.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
  }

  /**
   * Used when this message is nested in another builder; changes here reach that parent through
   * onChanged.
   */
  @Override
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  public static WebViewChallenge getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<WebViewChallenge> parser() {
    return PARSER;
  }

  @Override
  public Parser<WebViewChallenge> getParserForType() {
    return PARSER;
  }

  @Override
  public WebViewChallenge getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Assigned before PARSER; newBuilder and the merge shortcuts dereference it.
    DEFAULT_INSTANCE = new WebViewChallenge();
    // parsePartialFrom delegates to the parsing constructor; AbstractParser layers the byte-array,
    // buffer and stream entry points on top of it.
    PARSER = new AbstractParser<WebViewChallenge>() {
      @Override
      public WebViewChallenge parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new WebViewChallenge(input, extensionRegistry);
      }
    };
  }

  /**
   * Mutable counterpart of the message with the same six slots and presence mask; each setter
   * records presence and calls onChanged, and buildPartial snapshots the current state.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder>
      implements WebViewChallengeOrBuilder {

    /**
     * Same bit layout as the message's bitField0_.
     */
    private int bitField0_;
    private Object startUrl_ = "";
    private Object targetUrlRegexp_ = "";
    private Object cancelButtonDisplayLabel_ = "";
    private Object responseTargetUrlParam_ = "";
    private Object cancelUrlRegexp_ = "";
    private Object title_ = "";

    public static final Descriptors.Descriptor getDescriptor() {
      return GooglePlay.internal_static_WebViewChallenge_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_WebViewChallenge_fieldAccessorTable
          .ensureFieldAccessorsInitialized(WebViewChallenge.class,
              Builder.class);
    }

    /**
     * Private; callers get a Builder through newBuilder or toBuilder.
     */
    private Builder() {
      this.maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (WebViewChallenge.alwaysUseFieldBuilders) {
        ;
      }

    }

    /**
     * Resets each slot to "" and clears its bit. -2 is ~1, so bitField0_ = 0b101 becomes 0b100;
     * -3, -5, -9, -17 and -33 clear bits 2 to 32 in turn. super.clear also drops the unknown
     * fields.
     */
    public Builder clear() {
      super.clear();
      this.startUrl_ = "";
      this.bitField0_ &= -2;
      this.targetUrlRegexp_ = "";
      this.bitField0_ &= -3;
      this.cancelButtonDisplayLabel_ = "";
      this.bitField0_ &= -5;
      this.responseTargetUrlParam_ = "";
      this.bitField0_ &= -9;
      this.cancelUrlRegexp_ = "";
      this.bitField0_ &= -17;
      this.title_ = "";
      this.bitField0_ &= -33;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return GooglePlay.internal_static_WebViewChallenge_descriptor;
    }

    @Override
    public WebViewChallenge getDefaultInstanceForType() {
      return WebViewChallenge.getDefaultInstance();
    }

    /**
     * isInitialized on the result is true, so this returns what buildPartial returns.
     */
    @Override
    public WebViewChallenge build() {
      WebViewChallenge result = this.buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      else {
        return result;
      }
    }

    /**
     * Slot values are copied whether or not their bit is set, so an absent field carries whatever
     * the builder holds, which is "" after clear or the field initializers. Only set bits pass to
     * the result.
     */
    @Override
    public WebViewChallenge buildPartial() {

      // Constructed first so the superclass takes the builder's unknown fields.
      WebViewChallenge result = new WebViewChallenge(this);
      int from_bitField0_ = this.bitField0_;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) != 0) {
        to_bitField0_ |= 1;
      }
      // Strings and ByteStrings are immutable, so message and builder can share them; a later
      // setter replaces the builder's reference and leaves the result unchanged.
      result.startUrl_ = this.startUrl_;
      if ((from_bitField0_ & 2) != 0) {
        to_bitField0_ |= 2;
      }
      result.targetUrlRegexp_ = this.targetUrlRegexp_;
      if ((from_bitField0_ & 4) != 0) {
        to_bitField0_ |= 4;
      }
      result.cancelButtonDisplayLabel_ = this.cancelButtonDisplayLabel_;
      if ((from_bitField0_ & 8) != 0) {
        to_bitField0_ |= 8;
      }
      result.responseTargetUrlParam_ = this.responseTargetUrlParam_;
      if ((from_bitField0_ & 16) != 0) {
        to_bitField0_ |= 16;
      }
      result.cancelUrlRegexp_ = this.cancelUrlRegexp_;
      if ((from_bitField0_ & 32) != 0) {
        to_bitField0_ |= 32;
      }
      result.title_ = this.title_;
      result.bitField0_ = to_bitField0_;
      // Marks the builder as built for change tracking, so the next change notifies any parent
      // again.
      this.onBuilt();
      return result;
    }

    /**
     * These overrides only narrow the return type to Builder for chaining; the behaviour is the
     * superclass's.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder clearField(final Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }

    @Override
    public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }

    @Override
    public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index,
        final Object value) {
      return super.setRepeatedField(field, index, value);
    }

    @Override
    public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
      return super.addRepeatedField(field, value);
    }

    /**
     * Instances of this type take the field-by-field path below; any other message goes through
     * the superclass's descriptor-based merge.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof WebViewChallenge) {
        return this.mergeFrom((WebViewChallenge) other);
      }
      else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only fields present in other overwrite this builder, and absent ones keep their current
     * value and bit. Merging the default instance would change nothing, so it returns at once.
     */
    public Builder mergeFrom(WebViewChallenge other) {
      if (other == WebViewChallenge.getDefaultInstance()) {
        return this;
      }
      else {
        if (other.hasStartUrl()) {
          this.bitField0_ |= 1;
          // Copies the slot in whichever form other holds it, without decoding.
          this.startUrl_ = other.startUrl_;
          this.onChanged();
        }
        if (other.hasTargetUrlRegexp()) {
          this.bitField0_ |= 2;
          this.targetUrlRegexp_ = other.targetUrlRegexp_;
          this.onChanged();
        }
        if (other.hasCancelButtonDisplayLabel()) {
          this.bitField0_ |= 4;
          this.cancelButtonDisplayLabel_ = other.cancelButtonDisplayLabel_;
          this.onChanged();
        }
        if (other.hasResponseTargetUrlParam()) {
          this.bitField0_ |= 8;
          this.responseTargetUrlParam_ = other.responseTargetUrlParam_;
          this.onChanged();
        }
        if (other.hasCancelUrlRegexp()) {
          this.bitField0_ |= 16;
          this.cancelUrlRegexp_ = other.cancelUrlRegexp_;
          this.onChanged();
        }
        if (other.hasTitle()) {
          this.bitField0_ |= 32;
          this.title_ = other.title_;
          this.onChanged();
        }
        // Unknown fields are combined with those already held, not replaced.
        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
        return this;
      }

    }

    /**
     * No field is required, so a builder is complete in any state.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message first and merges it afterwards. On an error, the finally block merges
     * the unfinished message before the exception leaves, so the builder keeps the fields read
     * before the failure.
     */
    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      WebViewChallenge parsedMessage = null;

      try {
        parsedMessage = (WebViewChallenge) WebViewChallenge.PARSER
            .parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (WebViewChallenge) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the parse error wraps one, and otherwise the
        // parse error itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          this.mergeFrom(parsedMessage);
        }

      }

      return this;
    }

    @Override
    public boolean hasStartUrl() {
      return (this.bitField0_ & 1) != 0;
    }

    /**
     * Same decode-and-cache rule as the message getter; here the slot may also hold a String
     * passed to setStartUrl.
     */
    @Override
    public String getStartUrl() {
      Object ref = this.startUrl_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.startUrl_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getStartUrlBytes() {
      Object ref = this.startUrl_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.startUrl_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    /**
     * Null fails with NullPointerException; an empty string is accepted and marks the field
     * present.
     */
    public Builder setStartUrl(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 1;
      this.startUrl_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Clears the bit and restores "", the default instance's value, so the getters after clearing
     * match a field that was never set.
     */
    public Builder clearStartUrl() {
      this.bitField0_ &= -2;
      this.startUrl_ = WebViewChallenge.getDefaultInstance().getStartUrl();
      this.onChanged();
      return this;
    }

    /**
     * The bytes are stored without a UTF-8 check; if they are invalid, getStartUrl returns a
     * decoded copy with replacement characters and keeps the raw bytes.
     */
    public Builder setStartUrlBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 1;
      this.startUrl_ = value;
      this.onChanged();
      return this;
    }

    @Override
    public boolean hasTargetUrlRegexp() {
      return (this.bitField0_ & 2) != 0;
    }

    @Override
    public String getTargetUrlRegexp() {
      Object ref = this.targetUrlRegexp_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.targetUrlRegexp_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getTargetUrlRegexpBytes() {
      Object ref = this.targetUrlRegexp_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.targetUrlRegexp_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    public Builder setTargetUrlRegexp(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 2;
      this.targetUrlRegexp_ = value;
      this.onChanged();
      return this;
    }

    /**
     * -3 is ~2, so only the targetUrlRegexp bit is cleared and the other presence bits stay.
     */
    public Builder clearTargetUrlRegexp() {
      this.bitField0_ &= -3;
      this.targetUrlRegexp_ = WebViewChallenge.getDefaultInstance().getTargetUrlRegexp();
      this.onChanged();
      return this;
    }

    public Builder setTargetUrlRegexpBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 2;
      this.targetUrlRegexp_ = value;
      this.onChanged();
      return this;
    }

    @Override
    public boolean hasCancelButtonDisplayLabel() {
      return (this.bitField0_ & 4) != 0;
    }

    @Override
    public String getCancelButtonDisplayLabel() {
      Object ref = this.cancelButtonDisplayLabel_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.cancelButtonDisplayLabel_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getCancelButtonDisplayLabelBytes() {
      Object ref = this.cancelButtonDisplayLabel_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.cancelButtonDisplayLabel_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    public Builder setCancelButtonDisplayLabel(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 4;
      this.cancelButtonDisplayLabel_ = value;
      this.onChanged();
      return this;
    }

    /**
     * -5 is ~4, clearing only the cancelButtonDisplayLabel bit before the slot is reset to "".
     */
    public Builder clearCancelButtonDisplayLabel() {
      this.bitField0_ &= -5;
      this.cancelButtonDisplayLabel_ = WebViewChallenge.getDefaultInstance()
          .getCancelButtonDisplayLabel();
      this.onChanged();
      return this;
    }

    public Builder setCancelButtonDisplayLabelBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 4;
      this.cancelButtonDisplayLabel_ = value;
      this.onChanged();
      return this;
    }

    @Override
    public boolean hasResponseTargetUrlParam() {
      return (this.bitField0_ & 8) != 0;
    }

    @Override
    public String getResponseTargetUrlParam() {
      Object ref = this.responseTargetUrlParam_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.responseTargetUrlParam_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getResponseTargetUrlParamBytes() {

      Object ref = this.responseTargetUrlParam_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.responseTargetUrlParam_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    public Builder setResponseTargetUrlParam(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 8;
      this.responseTargetUrlParam_ = value;
      this.onChanged();
      return this;
    }

    /**
     * -9 is ~8, so responseTargetUrlParam alone becomes absent.
     */
    public Builder clearResponseTargetUrlParam() {
      this.bitField0_ &= -9;
      this.responseTargetUrlParam_ = WebViewChallenge.getDefaultInstance()
          .getResponseTargetUrlParam();
      this.onChanged();
      return this;
    }

    public Builder setResponseTargetUrlParamBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 8;
      this.responseTargetUrlParam_ = value;
      this.onChanged();
      return this;
    }

    @Override
    public boolean hasCancelUrlRegexp() {
      return (this.bitField0_ & 16) != 0;
    }

    @Override
    public String getCancelUrlRegexp() {
      Object ref = this.cancelUrlRegexp_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.cancelUrlRegexp_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getCancelUrlRegexpBytes() {

      Object ref = this.cancelUrlRegexp_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.cancelUrlRegexp_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    public Builder setCancelUrlRegexp(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 16;
      this.cancelUrlRegexp_ = value;
      this.onChanged();
      return this;
    }

    /**
     * -17 is ~16, clearing only the cancelUrlRegexp bit.
     */
    public Builder clearCancelUrlRegexp() {
      this.bitField0_ &= -17;
      this.cancelUrlRegexp_ = WebViewChallenge.getDefaultInstance().getCancelUrlRegexp();
      this.onChanged();
      return this;
    }

    public Builder setCancelUrlRegexpBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 16;
      this.cancelUrlRegexp_ = value;
      this.onChanged();
      return this;
    }

    @Override
    public boolean hasTitle() {
      return (this.bitField0_ & 32) != 0;
    }

    @Override
    public String getTitle() {
      Object ref = this.title_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          this.title_ = s;
        }

        return s;
      }
      else {
        return (String) ref;
      }
    }

    @Override
    public ByteString getTitleBytes() {

      Object ref = this.title_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.title_ = b;
        return b;
      }
      else {
        return (ByteString) ref;
      }
    }

    public Builder setTitle(String value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 32;
      this.title_ = value;
      this.onChanged();
      return this;
    }

    /**
     * -33 is ~32; for bitField0_ = 0b100001 the result is 0b000001, leaving startUrl present.
     */
    public Builder clearTitle() {
      this.bitField0_ &= -33;
      this.title_ = WebViewChallenge.getDefaultInstance().getTitle();
      this.onChanged();
      return this;
    }

    /**
     * As with the other byte setters, the bytes are kept unchecked and decoded only when getTitle
     * is called.
     */
    public Builder setTitleBytes(ByteString value) {
      Objects.requireNonNull(value);
      this.bitField0_ |= 32;
      this.title_ = value;
      this.onChanged();
      return this;
    }

    /**
     * Replaces the unknown fields as a whole, whereas mergeUnknownFields below combines them with
     * those already held.
     */
    @Override
    public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

}

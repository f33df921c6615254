/*
 * Holds one protobuf message with six optional fields (payload, commands, serverMetadata, targets,
 * serverCookies, serverLogsCookie) and two repeated ones (preFetch, notification), and converts it
 * to and from the wire format. Bytes come in through the static parseFrom methods, which go
 * through PARSER into the private stream constructor that reads tag by tag. Output goes out
 * through writeTo, whose length getSerializedSize computes ahead and caches. A built message does
 * not change; edits go through the nested Builder, which keeps presence bits in its own layout and
 * remaps them into the message layout in buildPartial0. In both classes, presence is read from bit
 * masks in bitField0_ and not from null checks.
 */
package com.jalririx.gplayapi.proto;

/**
 * Every getter for a message-typed field returns that type's default instance instead of null when
 * the field is unset, so only the has methods tell an unset field from one set to defaults.
 */
public final class ResponseWrapper extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:ResponseWrapper)
    ResponseWrapperOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Only Builder.buildPartial calls this; the super call takes over the builder's unknown fields,
   * and buildPartialRepeatedFields and buildPartial0 then copy the known fields in directly.
   */
  private ResponseWrapper(
    com.google.protobuf.GeneratedMessageV3.Builder<?> builder
  ) {
    super(builder);
  }

  /**
   * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor. The repeated
   * fields start as the shared empty list and the bytes field as empty bytes, so their getters
   * never return null, while message fields stay null and their getters fall back to default
   * instances.
   */
  private ResponseWrapper() {

    preFetch_ = java.util.Collections.emptyList();
    notification_ = java.util.Collections.emptyList();
    serverLogsCookie_ = com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * The protobuf runtime calls this hook when it needs a fresh empty instance; the parameter type
   * only keeps it internal to the library.
   */
  @Override
  protected Object newInstance(
    UnusedPrivateParameter unused
  ) {
    return new ResponseWrapper();
  }

  @Override
  public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  /**
   * Reads fields until readTag returns 0 at the end of input, or until an end-group tag. It
   * accepts fields in any order and the same field more than once, and it fills this instance's
   * fields directly.
   */
  private ResponseWrapper(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // Fails at once on a null registry, before any input is read.
    java.util.Objects.requireNonNull(extensionRegistry);
    // Local bits that mark which repeated lists have been swapped from the shared empty list to a
    // fresh ArrayList: 0x04 for preFetch, 0x08 for notification. They are kept apart from
    // bitField0_ and drive only the allocation below and the wrapping in finally.
    int mutable_bitField0_ = 0;
    // Collects fields whose numbers this class does not handle, for example a field 8, so that
    // writeTo and equals still see them after parsing.
    com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left three bits plus the wire type. Every case below
        // uses wire type 2 (length-delimited), so field 1 gives 1*8+2 = 10 and field 9 gives 9*8+2
        // = 74. A known field number sent with another wire type matches no case and is stored as
        // unknown.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The same message field can appear more than once on the wire. When its bit shows an
          // earlier value, the new value is merged into the old one through a builder instead of
          // replacing it. Scalar subfields from the later copy then win, and repeated subfields
          // are joined.
          case 10: {
            Payload.Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) != 0)) {
              subBuilder = payload_.toBuilder();
            }
            payload_ = input.readMessage(Payload.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(payload_);
              payload_ = subBuilder.buildPartial();
            }
            // Message bit 0x01 marks payload present; hasPayload, writeTo, equals and hashCode
            // read this same bit.
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            ServerCommands.Builder subBuilder = null;
            if (((bitField0_ & 0x00000002) != 0)) {
              subBuilder = commands_.toBuilder();
            }
            // Field 2 follows the same merge-on-repeat pattern as payload and uses message bit
            // 0x02.
            commands_ = input.readMessage(ServerCommands.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(commands_);
              commands_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000002;
            break;
          }
          // Lists are allocated lazily: the first occurrence replaces the shared empty list with
          // an ArrayList, and later occurrences append to it, so elements keep their wire order.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              preFetch_ = new java.util.ArrayList<PreFetch>();
              mutable_bitField0_ |= 0x00000004;
            }
            preFetch_.add(
                input.readMessage(PreFetch.PARSER, extensionRegistry));
            break;
          }
          // Field 4 uses the same lazy allocation with local bit 0x08; each occurrence adds one
          // Notification.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000008) != 0)) {
              notification_ = new java.util.ArrayList<Notification>();
              mutable_bitField0_ |= 0x00000008;
            }
            notification_.add(
                input.readMessage(Notification.PARSER, extensionRegistry));
            break;
          }
          // serverMetadata is field 5 but uses message bit 0x04, because the two repeated fields
          // take no presence bits in the message layout.
          case 42: {
            ServerMetadata.Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) != 0)) {
              subBuilder = serverMetadata_.toBuilder();
            }
            serverMetadata_ = input.readMessage(ServerMetadata.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(serverMetadata_);
              serverMetadata_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          // Field 6 uses message bit 0x08 and the same merge-on-repeat handling.
          case 50: {
            Targets.Builder subBuilder = null;
            if (((bitField0_ & 0x00000008) != 0)) {
              subBuilder = targets_.toBuilder();
            }
            targets_ = input.readMessage(Targets.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(targets_);
              targets_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000008;
            break;
          }
          // Field 7 uses message bit 0x10 and the same merge-on-repeat handling.
          case 58: {
            ServerCookies.Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) != 0)) {
              subBuilder = serverCookies_.toBuilder();
            }
            serverCookies_ = input.readMessage(ServerCookies.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(serverCookies_);
              serverCookies_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
          // For the bytes field a repeat simply overwrites the earlier value; nothing is merged.
          // Its bit is 0x20 in the message layout.
          case 74: {
            bitField0_ |= 0x00000020;
            serverLogsCookie_ = input.readBytes();
            break;
          }
          // Unmatched tags are stored in unknownFieldsBuilder. parseUnknownField returns false for
          // an end-group tag, which ends the loop just as tag 0 does.
          default: {
            if (!parseUnknownField(
                input, unknownFieldsBuilder, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so that a caller such as
      // Builder.mergeFrom can still merge what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so callers see one exception type, which also carries the
      // partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure. Lists allocated during this parse are wrapped as
      // unmodifiable, so even a partial message handed out with an exception cannot be changed
      // through its list getters. A list that was never allocated is still the shared empty list.
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        preFetch_ = java.util.Collections.unmodifiableList(preFetch_);
      }
      if (((mutable_bitField0_ & 0x00000008) != 0)) {
        notification_ = java.util.Collections.unmodifiableList(notification_);
      }
      // Unknown fields are finalised here in finally, so the partial message attached to a parse
      // exception is still complete enough to inspect.
      this.unknownFields = unknownFieldsBuilder.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * The schema descriptor, which the Builder shares. hashCode mixes it in, and the
   * reflection-based setters resolve fields through it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return GooglePlay.internal_static_ResponseWrapper_descriptor;
  }

  /**
   * Links the descriptor's fields to this class's accessors for reflective access;
   * ensureFieldAccessorsInitialized fills the shared table on first use.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return GooglePlay.internal_static_ResponseWrapper_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ResponseWrapper.class, Builder.class);
  }

  /**
   * Message presence bits: 0x01 payload, 0x02 commands, 0x04 serverMetadata, 0x08 targets, 0x10
   * serverCookies, 0x20 serverLogsCookie. Only the parsing constructor and Builder.buildPartial0
   * write them.
   */
  private int bitField0_;
  public static final int PAYLOAD_FIELD_NUMBER = 1;
  /**
   * Null when never set; the getters below then substitute Payload.getDefaultInstance(), so
   * presence has to be read from bit 0x01.
   */
  private Payload payload_;
  /**
   * <code>optional .Payload payload = 1;</code>
   * @return Whether the payload field is set.
   */
  @Override
  public boolean hasPayload() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .Payload payload = 1;</code>
   * @return The payload.
   */
  @Override
  public Payload getPayload() {
    return payload_ == null ? Payload.getDefaultInstance() : payload_;
  }
  /**
   * <code>optional .Payload payload = 1;</code>
   */
  @Override
  public PayloadOrBuilder getPayloadOrBuilder() {
    // Returns the same object as getPayload, because a built message holds finished messages and
    // never builders.
    return payload_ == null ? Payload.getDefaultInstance() : payload_;
  }

  public static final int COMMANDS_FIELD_NUMBER = 2;
  private ServerCommands commands_;
  /**
   * <code>optional .ServerCommands commands = 2;</code>
   * @return Whether the commands field is set.
   */
  @Override
  public boolean hasCommands() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional .ServerCommands commands = 2;</code>
   * @return The commands.
   */
  @Override
  public ServerCommands getCommands() {
    // Falls back to the default ServerCommands when unset, so callers can read subfields without a
    // null check.
    return commands_ == null ? ServerCommands.getDefaultInstance() : commands_;
  }
  /**
   * <code>optional .ServerCommands commands = 2;</code>
   */
  @Override
  public ServerCommandsOrBuilder getCommandsOrBuilder() {
    return commands_ == null ? ServerCommands.getDefaultInstance() : commands_;
  }

  public static final int PREFETCH_FIELD_NUMBER = 3;
  /**
   * The getters below hand this list out as it is, without copying. It is the shared empty list, a
   * list wrapped unmodifiable by the parser or buildPartialRepeatedFields, or the list a Builder
   * passed over.
   */
  @SuppressWarnings("serial")
  private java.util.List<PreFetch> preFetch_;
  /**
   * <code>repeated .PreFetch preFetch = 3;</code>
   */
  @Override
  public java.util.List<PreFetch> getPreFetchList() {
    return preFetch_;
  }
  /**
   * <code>repeated .PreFetch preFetch = 3;</code>
   */
  @Override
  public java.util.List<? extends PreFetchOrBuilder>
      getPreFetchOrBuilderList() {
    return preFetch_;
  }
  /**
   * <code>repeated .PreFetch preFetch = 3;</code>
   */
  @Override
  public int getPreFetchCount() {
    return preFetch_.size();
  }
  /**
   * <code>repeated .PreFetch preFetch = 3;</code>
   */
  @Override
  public PreFetch getPreFetch(int index) {
    // An index outside 0 to getPreFetchCount()-1 throws IndexOutOfBoundsException from the list.
    return preFetch_.get(index);
  }
  /**
   * <code>repeated .PreFetch preFetch = 3;</code>
   */
  @Override
  public PreFetchOrBuilder getPreFetchOrBuilder(
      int index) {
    return preFetch_.get(index);
  }

  public static final int NOTIFICATION_FIELD_NUMBER = 4;
  /**
   * Kept in the same forms as preFetch_, and likewise returned without copying.
   */
  @SuppressWarnings("serial")
  private java.util.List<Notification> notification_;
  /**
   * <code>repeated .Notification notification = 4;</code>
   */
  @Override
  public java.util.List<Notification> getNotificationList() {
    return notification_;
  }
  /**
   * <code>repeated .Notification notification = 4;</code>
   */
  @Override
  public java.util.List<? extends NotificationOrBuilder>
      getNotificationOrBuilderList() {
    return notification_;
  }
  /**
   * <code>repeated .Notification notification = 4;</code>
   */
  @Override
  public int getNotificationCount() {
    return notification_.size();
  }
  /**
   * <code>repeated .Notification notification = 4;</code>
   */
  @Override
  public Notification getNotification(int index) {
    return notification_.get(index);
  }
  /**
   * <code>repeated .Notification notification = 4;</code>
   */
  @Override
  public NotificationOrBuilder getNotificationOrBuilder(
      int index) {
    return notification_.get(index);
  }

  /**
   * Field 5 is checked against message bit 0x04, not 0x10 as in the Builder.
   */
  public static final int SERVERMETADATA_FIELD_NUMBER = 5;
  private ServerMetadata serverMetadata_;
  /**
   * <code>optional .ServerMetadata serverMetadata = 5;</code>
   * @return Whether the serverMetadata field is set.
   */
  @Override
  public boolean hasServerMetadata() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional .ServerMetadata serverMetadata = 5;</code>
   * @return The serverMetadata.
   */
  @Override
  public ServerMetadata getServerMetadata() {
    return serverMetadata_ == null ? ServerMetadata.getDefaultInstance() : serverMetadata_;
  }
  /**
   * <code>optional .ServerMetadata serverMetadata = 5;</code>
   */
  @Override
  public ServerMetadataOrBuilder getServerMetadataOrBuilder() {
    return serverMetadata_ == null ? ServerMetadata.getDefaultInstance() : serverMetadata_;
  }

  public static final int TARGETS_FIELD_NUMBER = 6;
  private Targets targets_;
  /**
   * <code>optional .Targets targets = 6;</code>
   * @return Whether the targets field is set.
   */
  @Override
  public boolean hasTargets() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * <code>optional .Targets targets = 6;</code>
   * @return The targets.
   */
  @Override
  public Targets getTargets() {
    return targets_ == null ? Targets.getDefaultInstance() : targets_;
  }
  /**
   * <code>optional .Targets targets = 6;</code>
   */
  @Override
  public TargetsOrBuilder getTargetsOrBuilder() {
    return targets_ == null ? Targets.getDefaultInstance() : targets_;
  }

  /**
   * Field 7 is checked against message bit 0x10, while the Builder uses 0x40 for it.
   */
  public static final int SERVERCOOKIES_FIELD_NUMBER = 7;
  private ServerCookies serverCookies_;
  /**
   * <code>optional .ServerCookies serverCookies = 7;</code>
   * @return Whether the serverCookies field is set.
   */
  @Override
  public boolean hasServerCookies() {
    return ((bitField0_ & 0x00000010) != 0);
  }
  /**
   * <code>optional .ServerCookies serverCookies = 7;</code>
   * @return The serverCookies.
   */
  @Override
  public ServerCookies getServerCookies() {
    return serverCookies_ == null ? ServerCookies.getDefaultInstance() : serverCookies_;
  }
  /**
   * <code>optional .ServerCookies serverCookies = 7;</code>
   */
  @Override
  public ServerCookiesOrBuilder getServerCookiesOrBuilder() {
    return serverCookies_ == null ? ServerCookies.getDefaultInstance() : serverCookies_;
  }

  public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 9;
  /**
   * Never null, because it starts as ByteString.EMPTY. An unset field therefore reads as empty
   * bytes, and hasServerLogsCookie is the only way to tell unset from set-to-empty.
   */
  private com.google.protobuf.ByteString serverLogsCookie_;
  /**
   * <code>optional bytes serverLogsCookie = 9;</code>
   * @return Whether the serverLogsCookie field is set.
   */
  @Override
  public boolean hasServerLogsCookie() {
    return ((bitField0_ & 0x00000020) != 0);
  }
  /**
   * <code>optional bytes serverLogsCookie = 9;</code>
   * @return The serverLogsCookie.
   */
  @Override
  public com.google.protobuf.ByteString getServerLogsCookie() {
    return serverLogsCookie_;
  }

  /**
   * -1 means not checked yet and 1 means checked. The check has nothing to validate, so it ends at
   * true and caches that on the first call.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the set fields in ascending field number, 1 through 9, with each repeated element as
   * its own occurrence. Unknown fields are appended after all known ones. An unset optional field
   * writes nothing.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      // getPayload cannot return null here, because the bit is only set together with a stored
      // value.
      output.writeMessage(1, getPayload());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getCommands());
    }
    // Repeated fields need no presence check; an empty list writes nothing.
    for (int i = 0; i < preFetch_.size(); i++) {
      output.writeMessage(3, preFetch_.get(i));
    }
    for (int i = 0; i < notification_.size(); i++) {
      output.writeMessage(4, notification_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(5, getServerMetadata());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      output.writeMessage(6, getTargets());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      output.writeMessage(7, getServerCookies());
    }
    // Presence decides this, not emptiness: bytes set to empty are still written as field 9 with
    // length 0.
    if (((bitField0_ & 0x00000020) != 0)) {
      output.writeBytes(9, serverLogsCookie_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Cached in memoizedSize, where -1 means not yet computed. The cache stays valid because the
   * message's fields are not reassigned after construction.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      // computeMessageSize counts the tag, the length prefix and the nested bytes. For example, a
      // 5-byte nested message in field 1 costs 1 tag byte + 1 length byte + 5 = 7 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getPayload());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getCommands());
    }
    for (int i = 0; i < preFetch_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, preFetch_.get(i));
    }
    for (int i = 0; i < notification_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, notification_.get(i));
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getServerMetadata());
    }
    if (((bitField0_ & 0x00000008) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getTargets());
    }
    if (((bitField0_ & 0x00000010) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, getServerCookies());
    }
    if (((bitField0_ & 0x00000020) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(9, serverLogsCookie_);
    }
    // Unknown fields count toward the size, because writeTo writes them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Two messages are equal when their presence bits agree, every set field is equal, both lists
   * match element by element in order, and their unknown fields match. A field left unset differs
   * from one set to its default instance, because presence is compared first.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other kind of argument is passed to the superclass comparison instead of returning false
    // here.
    if (!(obj instanceof ResponseWrapper)) {
      return super.equals(obj);
    }
    ResponseWrapper other = (ResponseWrapper) obj;

    // Presence is compared before values, because getPayload on an unset field returns the default
    // instance and would compare equal to an explicit default.
    if (hasPayload() != other.hasPayload()) return false;
    if (hasPayload()) {
      if (!getPayload()
          .equals(other.getPayload())) return false;
    }
    if (hasCommands() != other.hasCommands()) return false;
    if (hasCommands()) {
      if (!getCommands()
          .equals(other.getCommands())) return false;
    }
    // Lists have no presence bit, so two empty lists count as equal however each was produced.
    if (!getPreFetchList()
        .equals(other.getPreFetchList())) return false;
    if (!getNotificationList()
        .equals(other.getNotificationList())) return false;
    if (hasServerMetadata() != other.hasServerMetadata()) return false;
    if (hasServerMetadata()) {
      if (!getServerMetadata()
          .equals(other.getServerMetadata())) return false;
    }
    if (hasTargets() != other.hasTargets()) return false;
    if (hasTargets()) {
      if (!getTargets()
          .equals(other.getTargets())) return false;
    }
    if (hasServerCookies() != other.hasServerCookies()) return false;
    if (hasServerCookies()) {
      if (!getServerCookies()
          .equals(other.getServerCookies())) return false;
    }
    if (hasServerLogsCookie() != other.hasServerLogsCookie()) return false;
    if (hasServerLogsCookie()) {
      if (!getServerLogsCookie()
          .equals(other.getServerLogsCookie())) return false;
    }
    // Unknown fields take part too, so messages that differ only in unrecognised fields are not
    // equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * A memoizedHashCode of 0 means not yet computed, so a hash that truly comes out as 0 is
   * recomputed on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starting from 41, the first step gives 19*41 + d = 779 + d for descriptor hash d. Each set
    // field then multiplies by 37, adds its field number, multiplies by 53 and adds its value's
    // hash, and int overflow simply wraps.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasPayload()) {
      hash = (37 * hash) + PAYLOAD_FIELD_NUMBER;
      hash = (53 * hash) + getPayload().hashCode();
    }
    if (hasCommands()) {
      hash = (37 * hash) + COMMANDS_FIELD_NUMBER;
      hash = (53 * hash) + getCommands().hashCode();
    }
    // Lists join the hash only when non-empty, which matches equals treating all empty lists as
    // equal.
    if (getPreFetchCount() > 0) {
      hash = (37 * hash) + PREFETCH_FIELD_NUMBER;
      hash = (53 * hash) + getPreFetchList().hashCode();
    }
    if (getNotificationCount() > 0) {
      hash = (37 * hash) + NOTIFICATION_FIELD_NUMBER;
      hash = (53 * hash) + getNotificationList().hashCode();
    }
    if (hasServerMetadata()) {
      hash = (37 * hash) + SERVERMETADATA_FIELD_NUMBER;
      hash = (53 * hash) + getServerMetadata().hashCode();
    }
    if (hasTargets()) {
      hash = (37 * hash) + TARGETS_FIELD_NUMBER;
      hash = (53 * hash) + getTargets().hashCode();
    }
    if (hasServerCookies()) {
      hash = (37 * hash) + SERVERCOOKIES_FIELD_NUMBER;
      hash = (53 * hash) + getServerCookies().hashCode();
    }
    if (hasServerLogsCookie()) {
      hash = (37 * hash) + SERVERLOGSCOOKIE_FIELD_NUMBER;
      // Only a set cookie is mixed in, keyed by field number 9.
      hash = (53 * hash) + getServerLogsCookie().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload goes through PARSER and so through the private stream constructor.
   * The byte and buffer overloads report malformed data as InvalidProtocolBufferException.
   */
  public static ResponseWrapper parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ResponseWrapper parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ResponseWrapper parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ResponseWrapper parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ResponseWrapper parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ResponseWrapper parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, so I/O errors from the stream reach the
   * caller as IOException and are not wrapped.
   */
  public static ResponseWrapper parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ResponseWrapper parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length first and then exactly that many bytes, so several messages can be read
   * one after another from one stream; returns null if the stream is already at its end.
   */
  public static ResponseWrapper parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ResponseWrapper parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * For a caller that already holds a CodedInputStream, for example to read this message out of a
   * larger buffer.
   */
  public static ResponseWrapper parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ResponseWrapper parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's set fields into a new builder through mergeFrom; the prototype itself
   * is left as it is.
   */
  public static Builder newBuilder(ResponseWrapper prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The merge is skipped for DEFAULT_INSTANCE, which has nothing to copy. Otherwise the new
   * builder shares this message's nested messages and lists until an edit copies them.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested inside another message's builder, so that edits here also
   * notify the parent builder.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ResponseWrapper}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:ResponseWrapper)
      ResponseWrapperOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return GooglePlay.internal_static_ResponseWrapper_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return GooglePlay.internal_static_ResponseWrapper_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ResponseWrapper.class, Builder.class);
    }

    // Construct using com.jalririx.gplayapi.proto.ResponseWrapper.newBuilder()
    private Builder() {
      // Creates the nested field builders up front only when the library's alwaysUseFieldBuilders
      // flag is set; otherwise each one is created on its first request.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getPayloadFieldBuilder();
        getCommandsFieldBuilder();
        getPreFetchFieldBuilder();
        getNotificationFieldBuilder();
        getServerMetadataFieldBuilder();
        getTargetsFieldBuilder();
        getServerCookiesFieldBuilder();
      }
    }
    /**
     * Resets every field to unset. For each field it clears either the plain value or the nested
     * field builder, whichever holds the data, and drops the field's bit. The list bits 0x04 and
     * 0x08 are dropped only when no list builder exists, because a list builder owns the list
     * itself.
     */
    @Override
    public Builder clear() {
      // super.clear resets the unknown fields held by the base builder.
      super.clear();
      if (payloadBuilder_ == null) {
        payload_ = null;
      } else {
        payloadBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (commandsBuilder_ == null) {
        commands_ = null;
      } else {
        commandsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (preFetchBuilder_ == null) {
        preFetch_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        preFetchBuilder_.clear();
      }
      if (notificationBuilder_ == null) {
        notification_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        notificationBuilder_.clear();
      }
      if (serverMetadataBuilder_ == null) {
        serverMetadata_ = null;
      } else {
        serverMetadataBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      if (targetsBuilder_ == null) {
        targets_ = null;
      } else {
        targetsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      if (serverCookiesBuilder_ == null) {
        serverCookies_ = null;
      } else {
        serverCookiesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000040);
      // Bytes go back to empty and not to null, matching the message's no-argument constructor.
      serverLogsCookie_ = com.google.protobuf.ByteString.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return GooglePlay.internal_static_ResponseWrapper_descriptor;
    }

    @Override
    public ResponseWrapper getDefaultInstanceForType() {
      return ResponseWrapper.getDefaultInstance();
    }

    /**
     * Throws only if isInitialized is false; the message's check always ends at true, so build
     * returns what buildPartial returns.
     */
    @Override
    public ResponseWrapper build() {
      ResponseWrapper result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the repeated fields first and then the singular ones and presence bits, then calls
     * onBuilt so the base builder records that a message was produced.
     */
    @Override
    public ResponseWrapper buildPartial() {
      ResponseWrapper result = new ResponseWrapper(this);
      buildPartialRepeatedFields(result);
      buildPartial0(result);
      onBuilt();
      return result;
    }

    /**
     * Hands each list to the message without copying. If the builder owns its list (bit 0x04 or
     * 0x08), the list is first wrapped unmodifiable and the bit is cleared. The builder's next
     * edit then copies the list instead of changing the built message's elements.
     */
    private void buildPartialRepeatedFields(ResponseWrapper result) {
      if (preFetchBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          preFetch_ = java.util.Collections.unmodifiableList(preFetch_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.preFetch_ = preFetch_;
      } else {
        result.preFetch_ = preFetchBuilder_.build();
      }
      if (notificationBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          notification_ = java.util.Collections.unmodifiableList(notification_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.notification_ = notification_;
      } else {
        result.notification_ = notificationBuilder_.build();
      }
    }

    /**
     * Translates builder bits into message bits; the layouts differ because the message reserves
     * no bits for lists. Builder 0x01 and 0x02 stay the same, while 0x10, 0x20, 0x40 and 0x80
     * become 0x04, 0x08, 0x10 and 0x20. For example, builder bits 0x41 (payload and serverCookies)
     * become message bits 0x01 | 0x10 = 0x11.
     */
    private void buildPartial0(ResponseWrapper result) {
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // When a field builder exists it holds the value and payload_ is null, so the message
        // takes what the field builder builds.
        result.payload_ = payloadBuilder_ == null
            ? payload_
            : payloadBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.commands_ = commandsBuilder_ == null
            ? commands_
            : commandsBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.serverMetadata_ = serverMetadataBuilder_ == null
            ? serverMetadata_
            : serverMetadataBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.targets_ = targetsBuilder_ == null
            ? targets_
            : targetsBuilder_.build();
        to_bitField0_ |= 0x00000008;
      }
      if (((from_bitField0_ & 0x00000040) != 0)) {
        result.serverCookies_ = serverCookiesBuilder_ == null
            ? serverCookies_
            : serverCookiesBuilder_.build();
        to_bitField0_ |= 0x00000010;
      }
      if (((from_bitField0_ & 0x00000080) != 0)) {
        to_bitField0_ |= 0x00000020;
      }
      // Copied even when unset; the value is then empty bytes, and the missing 0x20 bit keeps it
      // out of writeTo, equals and hashCode.
      result.serverLogsCookie_ = serverLogsCookie_;
      // The result was just created, so its bits start at 0 and this OR sets exactly the
      // translated bits.
      result.bitField0_ |= to_bitField0_;
    }

    /**
     * These overrides only narrow the return type to Builder for chaining; the library's
     * descriptor-based base builder does the work.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A ResponseWrapper takes the typed merge below; any other message goes to the library's
     * descriptor-driven merge.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof ResponseWrapper) {
        return mergeFrom((ResponseWrapper)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Set message fields are merged recursively, lists are appended in order after the current
     * elements, and a set serverLogsCookie replaces the current one. Merging the default instance
     * changes nothing and skips onChanged.
     */
    public Builder mergeFrom(ResponseWrapper other) {
      if (other == ResponseWrapper.getDefaultInstance()) return this;
      if (other.hasPayload()) {
        mergePayload(other.getPayload());
      }
      if (other.hasCommands()) {
        mergeCommands(other.getCommands());
      }
      // When this builder's list is empty, it adopts other's list by reference and clears the
      // owned bit. Nothing is copied until an edit makes ensurePreFetchIsMutable copy the list.
      if (preFetchBuilder_ == null) {
        if (!other.preFetch_.isEmpty()) {
          if (preFetch_.isEmpty()) {
            preFetch_ = other.preFetch_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensurePreFetchIsMutable();
            preFetch_.addAll(other.preFetch_);
          }
          onChanged();
        }
      } else {
        // A list builder that exists but is empty is disposed and the list adopted by reference as
        // above. A new list builder is created at once only under alwaysUseFieldBuilders.
        if (!other.preFetch_.isEmpty()) {
          if (preFetchBuilder_.isEmpty()) {
            preFetchBuilder_.dispose();
            preFetchBuilder_ = null;
            preFetch_ = other.preFetch_;
            bitField0_ = (bitField0_ & ~0x00000004);
            preFetchBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPreFetchFieldBuilder() : null;
          } else {
            preFetchBuilder_.addAllMessages(other.preFetch_);
          }
        }
      }
      // Notifications merge in the same way as preFetch, with owned bit 0x08.
      if (notificationBuilder_ == null) {
        if (!other.notification_.isEmpty()) {
          if (notification_.isEmpty()) {
            notification_ = other.notification_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureNotificationIsMutable();
            notification_.addAll(other.notification_);
          }
          onChanged();
        }
      } else {
        if (!other.notification_.isEmpty()) {
          if (notificationBuilder_.isEmpty()) {
            notificationBuilder_.dispose();
            notificationBuilder_ = null;
            notification_ = other.notification_;
            bitField0_ = (bitField0_ & ~0x00000008);
            notificationBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getNotificationFieldBuilder() : null;
          } else {
            notificationBuilder_.addAllMessages(other.notification_);
          }
        }
      }
      if (other.hasServerMetadata()) {
        mergeServerMetadata(other.getServerMetadata());
      }
      if (other.hasTargets()) {
        mergeTargets(other.getTargets());
      }
      if (other.hasServerCookies()) {
        mergeServerCookies(other.getServerCookies());
      }
      // Bytes are replaced and not merged, as when the field repeats on the wire.
      if (other.hasServerLogsCookie()) {
        setServerLogsCookie(other.getServerLogsCookie());
      }
      // Unknown fields from other are combined with this builder's own through the base builder.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a full message from input and merges it in. On a parse error, finally still merges
     * the partial message taken from the exception before the error is rethrown, so the builder
     * may keep fields read before the bad data. unwrapIOException rethrows an underlying stream
     * error as the original IOException.
     */
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      ResponseWrapper parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (ResponseWrapper) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Whatever was read, even a partial message, is merged in
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder presence bits: 0x01 payload, 0x02 commands, 0x10 serverMetadata, 0x20 targets, 0x40
     * serverCookies, 0x80 serverLogsCookie. Here 0x04 and 0x08 mean that preFetch_ and
     * notification_ are privately owned ArrayLists, not that the lists are present.
     */
    private int bitField0_;

    /**
     * Holds the value only while payloadBuilder_ is null. Once getPayloadFieldBuilder runs,
     * payload_ becomes null and the field builder is the only holder, so each accessor below
     * checks payloadBuilder_ first.
     */
    private Payload payload_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Payload, Payload.Builder, PayloadOrBuilder> payloadBuilder_;
    /**
     * <code>optional .Payload payload = 1;</code>
     * @return Whether the payload field is set.
     */
    public boolean hasPayload() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     * @return The payload.
     */
    public Payload getPayload() {
      if (payloadBuilder_ == null) {
        return payload_ == null ? Payload.getDefaultInstance() : payload_;
      } else {
        return payloadBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public Builder setPayload(Payload value) {
      // On the plain path null is rejected here; with a field builder, the value goes straight to
      // SingleFieldBuilderV3.setMessage.
      if (payloadBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        payload_ = value;
        onChanged();
      } else {
        payloadBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public Builder setPayload(
        Payload.Builder builderForValue) {
      if (payloadBuilder_ == null) {
        payload_ = builderForValue.build();
        onChanged();
      } else {
        payloadBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public Builder mergePayload(Payload value) {
      // Merges only when a non-default value is already set; otherwise value is stored by
      // reference. With payload unset, mergePayload(p) leaves payload_ as p itself; with a
      // non-default payload set, a new Payload combining both replaces it.
      if (payloadBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0) &&
          payload_ != null &&
          payload_ != Payload.getDefaultInstance()) {
          payload_ =
            Payload.newBuilder(payload_).mergeFrom(value).buildPartial();
        } else {
          payload_ = value;
        }
        onChanged();
      } else {
        payloadBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      return this;
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public Builder clearPayload() {
      if (payloadBuilder_ == null) {
        payload_ = null;
        onChanged();
      } else {
        payloadBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public Payload.Builder getPayloadBuilder() {
      // Marks the field present before handing out the nested builder, because edits through that
      // builder do not touch this bit. Calling it alone is enough to make payload count as set,
      // even with every subfield left at its default.
      bitField0_ |= 0x00000001;
      onChanged();
      return getPayloadFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    public PayloadOrBuilder getPayloadOrBuilder() {
      if (payloadBuilder_ != null) {
        return payloadBuilder_.getMessageOrBuilder();
      } else {
        return payload_ == null ?
            Payload.getDefaultInstance() : payload_;
      }
    }
    /**
     * <code>optional .Payload payload = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Payload, Payload.Builder, PayloadOrBuilder> 
        getPayloadFieldBuilder() {
      // Created on first need from the current value, or from the default instance when unset, and
      // linked to this builder so that nested edits reach onChanged.
      if (payloadBuilder_ == null) {
        payloadBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Payload, Payload.Builder, PayloadOrBuilder>(
                getPayload(),
                getParentForChildren(),
                isClean());
        // After this line the field builder is the only holder of the value, so reading payload_
        // directly would see null.
        payload_ = null;
      }
      return payloadBuilder_;
    }

    /**
     * Same scheme as payload, with builder bit 0x02 and commandsBuilder_ taking over from
     * commands_ once created.
     */
    private ServerCommands commands_;
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerCommands, ServerCommands.Builder, ServerCommandsOrBuilder> commandsBuilder_;
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     * @return Whether the commands field is set.
     */
    public boolean hasCommands() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     * @return The commands.
     */
    public ServerCommands getCommands() {
      if (commandsBuilder_ == null) {
        return commands_ == null ? ServerCommands.getDefaultInstance() : commands_;
      } else {
        return commandsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public Builder setCommands(ServerCommands value) {
      if (commandsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        commands_ = value;
        onChanged();
      } else {
        commandsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public Builder setCommands(
        ServerCommands.Builder builderForValue) {
      if (commandsBuilder_ == null) {
        commands_ = builderForValue.build();
        onChanged();
      } else {
        commandsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public Builder mergeCommands(ServerCommands value) {
      // Merges into an existing non-default value and otherwise stores value by reference, as
      // mergePayload does.
      if (commandsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          commands_ != null &&
          commands_ != ServerCommands.getDefaultInstance()) {
          commands_ =
            ServerCommands.newBuilder(commands_).mergeFrom(value).buildPartial();
        } else {
          commands_ = value;
        }
        onChanged();
      } else {
        commandsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      return this;
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public Builder clearCommands() {
      if (commandsBuilder_ == null) {
        commands_ = null;
        onChanged();
      } else {
        commandsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public ServerCommands.Builder getCommandsBuilder() {
      // Setting the bit first makes commands count as present even if the returned builder is
      // never changed.
      bitField0_ |= 0x00000002;
      onChanged();
      return getCommandsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    public ServerCommandsOrBuilder getCommandsOrBuilder() {
      if (commandsBuilder_ != null) {
        return commandsBuilder_.getMessageOrBuilder();
      } else {
        return commands_ == null ?
            ServerCommands.getDefaultInstance() : commands_;
      }
    }
    /**
     * <code>optional .ServerCommands commands = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerCommands, ServerCommands.Builder, ServerCommandsOrBuilder> 
        getCommandsFieldBuilder() {
      if (commandsBuilder_ == null) {
        commandsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ServerCommands, ServerCommands.Builder, ServerCommandsOrBuilder>(
                getCommands(),
                getParentForChildren(),
                isClean());
        // From here on only commandsBuilder_ holds the value, and commands_ stays null.
        commands_ = null;
      }
      return commandsBuilder_;
    }

    /**
     * Starts as the shared empty list. Bit 0x04 says whether this builder owns a private ArrayList
     * that it may change in place. Without the bit, the list may be shared with a built message or
     * with the message it was merged from.
     */
    private java.util.List<PreFetch> preFetch_ =
      java.util.Collections.emptyList();
    /**
     * Copies on write: the first edit after construction, merge or build copies the current
     * elements into a new ArrayList and sets 0x04, and later edits reuse that list. For example,
     * after buildPartial has handed out [a, b], addPreFetch(c) copies to a new list [a, b, c], and
     * the built message still sees [a, b].
     */
    private void ensurePreFetchIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        preFetch_ = new java.util.ArrayList<PreFetch>(preFetch_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created it takes over the list, preFetch_ becomes null, and every accessor branches on
     * which of the two is in use.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        PreFetch, PreFetch.Builder, PreFetchOrBuilder> preFetchBuilder_;

    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public java.util.List<PreFetch> getPreFetchList() {
      if (preFetchBuilder_ == null) {
        // Wrapped so callers cannot change the list directly, bypassing ensurePreFetchIsMutable,
        // while it may still be shared with a built message.
        return java.util.Collections.unmodifiableList(preFetch_);
      } else {
        return preFetchBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public int getPreFetchCount() {
      if (preFetchBuilder_ == null) {
        return preFetch_.size();
      } else {
        return preFetchBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public PreFetch getPreFetch(int index) {
      if (preFetchBuilder_ == null) {
        return preFetch_.get(index);
      } else {
        return preFetchBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder setPreFetch(
        int index, PreFetch value) {
      // The index must already exist; set does not grow the list, so addPreFetch is the way to
      // append.
      if (preFetchBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreFetchIsMutable();
        preFetch_.set(index, value);
        onChanged();
      } else {
        preFetchBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder setPreFetch(
        int index, PreFetch.Builder builderForValue) {
      if (preFetchBuilder_ == null) {
        ensurePreFetchIsMutable();
        preFetch_.set(index, builderForValue.build());
        onChanged();
      } else {
        preFetchBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder addPreFetch(PreFetch value) {
      if (preFetchBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreFetchIsMutable();
        preFetch_.add(value);
        onChanged();
      } else {
        preFetchBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder addPreFetch(
        int index, PreFetch value) {
      if (preFetchBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePreFetchIsMutable();
        preFetch_.add(index, value);
        onChanged();
      } else {
        preFetchBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder addPreFetch(
        PreFetch.Builder builderForValue) {
      if (preFetchBuilder_ == null) {
        ensurePreFetchIsMutable();
        preFetch_.add(builderForValue.build());
        onChanged();
      } else {
        preFetchBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder addPreFetch(
        int index, PreFetch.Builder builderForValue) {
      if (preFetchBuilder_ == null) {
        ensurePreFetchIsMutable();
        preFetch_.add(index, builderForValue.build());
        onChanged();
      } else {
        preFetchBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder addAllPreFetch(
        Iterable<? extends PreFetch> values) {
      // AbstractMessageLite.Builder.addAll rejects null elements before they reach the list.
      if (preFetchBuilder_ == null) {
        ensurePreFetchIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, preFetch_);
        onChanged();
      } else {
        preFetchBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder clearPreFetch() {
      // Drops bit 0x04 along with the list, so the next edit allocates a fresh ArrayList instead
      // of writing into the shared empty list.
      if (preFetchBuilder_ == null) {
        preFetch_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        preFetchBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public Builder removePreFetch(int index) {
      // Copies a shared list first, so removing an element never affects a built or merged-from
      // message.
      if (preFetchBuilder_ == null) {
        ensurePreFetchIsMutable();
        preFetch_.remove(index);
        onChanged();
      } else {
        preFetchBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public PreFetch.Builder getPreFetchBuilder(
        int index) {
      // Switches the field to builder mode for good, so later reads go through preFetchBuilder_;
      // edits through the returned builder appear in the next buildPartial.
      return getPreFetchFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public PreFetchOrBuilder getPreFetchOrBuilder(
        int index) {
      if (preFetchBuilder_ == null) {
        return preFetch_.get(index);  } else {
        return preFetchBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public java.util.List<? extends PreFetchOrBuilder>
         getPreFetchOrBuilderList() {
      if (preFetchBuilder_ != null) {
        return preFetchBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(preFetch_);
      }
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public PreFetch.Builder addPreFetchBuilder() {
      // Appends a default PreFetch and returns its builder, so the element is already in the list
      // before any of its fields is set.
      return getPreFetchFieldBuilder().addBuilder(
          PreFetch.getDefaultInstance());
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public PreFetch.Builder addPreFetchBuilder(
        int index) {
      return getPreFetchFieldBuilder().addBuilder(
          index, PreFetch.getDefaultInstance());
    }
    /**
     * <code>repeated .PreFetch preFetch = 3;</code>
     */
    public java.util.List<PreFetch.Builder>
         getPreFetchBuilderList() {
      return getPreFetchFieldBuilder().getBuilderList();
    }
    /**
     * Passes the list together with whether this builder owns it (bit 0x04), so that the field
     * builder copies a shared list before changing it.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        PreFetch, PreFetch.Builder, PreFetchOrBuilder>
        getPreFetchFieldBuilder() {
      if (preFetchBuilder_ == null) {
        preFetchBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            PreFetch, PreFetch.Builder, PreFetchOrBuilder>(
                preFetch_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        preFetch_ = null;
      }
      return preFetchBuilder_;
    }

    /**
     * Same ownership scheme as preFetch_, with bit 0x08 marking a private mutable list.
     */
    private java.util.List<Notification> notification_ =
      java.util.Collections.emptyList();
    /**
     * Copies on write with bit 0x08, as ensurePreFetchIsMutable does for preFetch.
     */
    private void ensureNotificationIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        notification_ = new java.util.ArrayList<Notification>(notification_);
        bitField0_ |= 0x00000008;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        Notification, Notification.Builder, NotificationOrBuilder> notificationBuilder_;

    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public java.util.List<Notification> getNotificationList() {
      if (notificationBuilder_ == null) {
        // Wrapped for the same reason as getPreFetchList: the underlying list may be shared.
        return java.util.Collections.unmodifiableList(notification_);
      } else {
        return notificationBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public int getNotificationCount() {
      if (notificationBuilder_ == null) {
        return notification_.size();
      } else {
        return notificationBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Notification getNotification(int index) {
      if (notificationBuilder_ == null) {
        return notification_.get(index);
      } else {
        return notificationBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder setNotification(
        int index, Notification value) {
      if (notificationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNotificationIsMutable();
        notification_.set(index, value);
        onChanged();
      } else {
        notificationBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder setNotification(
        int index, Notification.Builder builderForValue) {
      if (notificationBuilder_ == null) {
        ensureNotificationIsMutable();
        notification_.set(index, builderForValue.build());
        onChanged();
      } else {
        notificationBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder addNotification(Notification value) {
      if (notificationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNotificationIsMutable();
        notification_.add(value);
        onChanged();
      } else {
        notificationBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder addNotification(
        int index, Notification value) {
      if (notificationBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNotificationIsMutable();
        notification_.add(index, value);
        onChanged();
      } else {
        notificationBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder addNotification(
        Notification.Builder builderForValue) {
      if (notificationBuilder_ == null) {
        ensureNotificationIsMutable();
        notification_.add(builderForValue.build());
        onChanged();
      } else {
        notificationBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder addNotification(
        int index, Notification.Builder builderForValue) {
      if (notificationBuilder_ == null) {
        ensureNotificationIsMutable();
        notification_.add(index, builderForValue.build());
        onChanged();
      } else {
        notificationBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder addAllNotification(
        Iterable<? extends Notification> values) {
      if (notificationBuilder_ == null) {
        ensureNotificationIsMutable();
        // Null elements in values are rejected by AbstractMessageLite.Builder.addAll.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, notification_);
        onChanged();
      } else {
        notificationBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder clearNotification() {
      // Dropping 0x08 makes the next edit allocate a new list instead of writing into the shared
      // empty one.
      if (notificationBuilder_ == null) {
        notification_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        notificationBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Builder removeNotification(int index) {
      if (notificationBuilder_ == null) {
        ensureNotificationIsMutable();
        notification_.remove(index);
        onChanged();
      } else {
        notificationBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Notification.Builder getNotificationBuilder(
        int index) {
      // Forces builder mode for notifications; after this, notification_ stays null and
      // notificationBuilder_ holds the list.
      return getNotificationFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public NotificationOrBuilder getNotificationOrBuilder(
        int index) {
      if (notificationBuilder_ == null) {
        return notification_.get(index);  } else {
        return notificationBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public java.util.List<? extends NotificationOrBuilder>
         getNotificationOrBuilderList() {
      if (notificationBuilder_ != null) {
        return notificationBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(notification_);
      }
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Notification.Builder addNotificationBuilder() {
      return getNotificationFieldBuilder().addBuilder(
          Notification.getDefaultInstance());
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public Notification.Builder addNotificationBuilder(
        int index) {
      return getNotificationFieldBuilder().addBuilder(
          index, Notification.getDefaultInstance());
    }
    /**
     * <code>repeated .Notification notification = 4;</code>
     */
    public java.util.List<Notification.Builder>
         getNotificationBuilderList() {
      return getNotificationFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Notification, Notification.Builder, NotificationOrBuilder>
        getNotificationFieldBuilder() {
      // Receives the list and its ownership bit 0x08, so a shared list is copied before its first
      // change.
      if (notificationBuilder_ == null) {
        notificationBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            Notification, Notification.Builder, NotificationOrBuilder>(
                notification_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        notification_ = null;
      }
      return notificationBuilder_;
    }

    /**
     * Builder bit 0x10, which buildPartial0 turns into message bit 0x04.
     */
    private ServerMetadata serverMetadata_;
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerMetadata, ServerMetadata.Builder, ServerMetadataOrBuilder> serverMetadataBuilder_;
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     * @return Whether the serverMetadata field is set.
     */
    public boolean hasServerMetadata() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     * @return The serverMetadata.
     */
    public ServerMetadata getServerMetadata() {
      if (serverMetadataBuilder_ == null) {
        return serverMetadata_ == null ? ServerMetadata.getDefaultInstance() : serverMetadata_;
      } else {
        return serverMetadataBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public Builder setServerMetadata(ServerMetadata value) {
      if (serverMetadataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        serverMetadata_ = value;
        onChanged();
      } else {
        serverMetadataBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public Builder setServerMetadata(
        ServerMetadata.Builder builderForValue) {
      if (serverMetadataBuilder_ == null) {
        serverMetadata_ = builderForValue.build();
        onChanged();
      } else {
        serverMetadataBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public Builder mergeServerMetadata(ServerMetadata value) {
      // Merges into an existing non-default value; otherwise value is stored by reference.
      if (serverMetadataBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          serverMetadata_ != null &&
          serverMetadata_ != ServerMetadata.getDefaultInstance()) {
          serverMetadata_ =
            ServerMetadata.newBuilder(serverMetadata_).mergeFrom(value).buildPartial();
        } else {
          serverMetadata_ = value;
        }
        onChanged();
      } else {
        serverMetadataBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000010;
      return this;
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public Builder clearServerMetadata() {
      if (serverMetadataBuilder_ == null) {
        serverMetadata_ = null;
        onChanged();
      } else {
        serverMetadataBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public ServerMetadata.Builder getServerMetadataBuilder() {
      // Sets the bit before handing out the nested builder, so serverMetadata counts as present
      // from then on.
      bitField0_ |= 0x00000010;
      onChanged();
      return getServerMetadataFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    public ServerMetadataOrBuilder getServerMetadataOrBuilder() {
      if (serverMetadataBuilder_ != null) {
        return serverMetadataBuilder_.getMessageOrBuilder();
      } else {
        return serverMetadata_ == null ?
            ServerMetadata.getDefaultInstance() : serverMetadata_;
      }
    }
    /**
     * <code>optional .ServerMetadata serverMetadata = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerMetadata, ServerMetadata.Builder, ServerMetadataOrBuilder> 
        getServerMetadataFieldBuilder() {
      if (serverMetadataBuilder_ == null) {
        serverMetadataBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ServerMetadata, ServerMetadata.Builder, ServerMetadataOrBuilder>(
                getServerMetadata(),
                getParentForChildren(),
                isClean());
        serverMetadata_ = null;
      }
      return serverMetadataBuilder_;
    }

    /**
     * Builder bit 0x20, which buildPartial0 turns into message bit 0x08.
     */
    private Targets targets_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Targets, Targets.Builder, TargetsOrBuilder> targetsBuilder_;
    /**
     * <code>optional .Targets targets = 6;</code>
     * @return Whether the targets field is set.
     */
    public boolean hasTargets() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     * @return The targets.
     */
    public Targets getTargets() {
      if (targetsBuilder_ == null) {
        return targets_ == null ? Targets.getDefaultInstance() : targets_;
      } else {
        return targetsBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public Builder setTargets(Targets value) {
      if (targetsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        targets_ = value;
        onChanged();
      } else {
        targetsBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public Builder setTargets(
        Targets.Builder builderForValue) {
      if (targetsBuilder_ == null) {
        targets_ = builderForValue.build();
        onChanged();
      } else {
        targetsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public Builder mergeTargets(Targets value) {
      // Same merge rule as the other message fields: combine with a set non-default value,
      // otherwise store by reference.
      if (targetsBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0) &&
          targets_ != null &&
          targets_ != Targets.getDefaultInstance()) {
          targets_ =
            Targets.newBuilder(targets_).mergeFrom(value).buildPartial();
        } else {
          targets_ = value;
        }
        onChanged();
      } else {
        targetsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000020;
      return this;
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public Builder clearTargets() {
      if (targetsBuilder_ == null) {
        targets_ = null;
        onChanged();
      } else {
        targetsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public Targets.Builder getTargetsBuilder() {
      // Sets the bit before handing out the nested builder, so targets counts as present from then
      // on.
      bitField0_ |= 0x00000020;
      onChanged();
      return getTargetsFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    public TargetsOrBuilder getTargetsOrBuilder() {
      if (targetsBuilder_ != null) {
        return targetsBuilder_.getMessageOrBuilder();
      } else {
        return targets_ == null ?
            Targets.getDefaultInstance() : targets_;
      }
    }
    /**
     * <code>optional .Targets targets = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        Targets, Targets.Builder, TargetsOrBuilder> 
        getTargetsFieldBuilder() {
      if (targetsBuilder_ == null) {
        targetsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Targets, Targets.Builder, TargetsOrBuilder>(
                getTargets(),
                getParentForChildren(),
                isClean());
        targets_ = null;
      }
      return targetsBuilder_;
    }

    /**
     * Builder bit 0x40, which buildPartial0 turns into message bit 0x10.
     */
    private ServerCookies serverCookies_;
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerCookies, ServerCookies.Builder, ServerCookiesOrBuilder> serverCookiesBuilder_;
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     * @return Whether the serverCookies field is set.
     */
    public boolean hasServerCookies() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     * @return The serverCookies.
     */
    public ServerCookies getServerCookies() {
      if (serverCookiesBuilder_ == null) {
        return serverCookies_ == null ? ServerCookies.getDefaultInstance() : serverCookies_;
      } else {
        return serverCookiesBuilder_.getMessage();
      }
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public Builder setServerCookies(ServerCookies value) {
      if (serverCookiesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        serverCookies_ = value;
        onChanged();
      } else {
        serverCookiesBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      return this;
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public Builder setServerCookies(
        ServerCookies.Builder builderForValue) {
      if (serverCookiesBuilder_ == null) {
        serverCookies_ = builderForValue.build();
        onChanged();
      } else {
        serverCookiesBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      return this;
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public Builder mergeServerCookies(ServerCookies value) {
      if (serverCookiesBuilder_ == null) {
        // Combines with a set non-default value; otherwise the given value is stored as it is.
        if (((bitField0_ & 0x00000040) != 0) &&
          serverCookies_ != null &&
          serverCookies_ != ServerCookies.getDefaultInstance()) {
          serverCookies_ =
            ServerCookies.newBuilder(serverCookies_).mergeFrom(value).buildPartial();
        } else {
          serverCookies_ = value;
        }
        onChanged();
      } else {
        serverCookiesBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000040;
      return this;
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public Builder clearServerCookies() {
      if (serverCookiesBuilder_ == null) {
        serverCookies_ = null;
        onChanged();
      } else {
        serverCookiesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public ServerCookies.Builder getServerCookiesBuilder() {
      // Sets the bit before handing out the nested builder, so serverCookies counts as present
      // from then on.
      bitField0_ |= 0x00000040;
      onChanged();
      return getServerCookiesFieldBuilder().getBuilder();
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    public ServerCookiesOrBuilder getServerCookiesOrBuilder() {
      if (serverCookiesBuilder_ != null) {
        return serverCookiesBuilder_.getMessageOrBuilder();
      } else {
        return serverCookies_ == null ?
            ServerCookies.getDefaultInstance() : serverCookies_;
      }
    }
    /**
     * <code>optional .ServerCookies serverCookies = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        ServerCookies, ServerCookies.Builder, ServerCookiesOrBuilder> 
        getServerCookiesFieldBuilder() {
      if (serverCookiesBuilder_ == null) {
        serverCookiesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            ServerCookies, ServerCookies.Builder, ServerCookiesOrBuilder>(
                getServerCookies(),
                getParentForChildren(),
                isClean());
        serverCookies_ = null;
      }
      return serverCookiesBuilder_;
    }

    /**
     * Plain bytes need no field builder; bit 0x80 alone records presence and becomes message bit
     * 0x20 in buildPartial0.
     */
    private com.google.protobuf.ByteString serverLogsCookie_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>optional bytes serverLogsCookie = 9;</code>
     * @return Whether the serverLogsCookie field is set.
     */
    @Override
    public boolean hasServerLogsCookie() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <code>optional bytes serverLogsCookie = 9;</code>
     * @return The serverLogsCookie.
     */
    @Override
    public com.google.protobuf.ByteString getServerLogsCookie() {
      return serverLogsCookie_;
    }
    /**
     * <code>optional bytes serverLogsCookie = 9;</code>
     * @param value The serverLogsCookie to set.
     * @return This builder for chaining.
     */
    public Builder setServerLogsCookie(com.google.protobuf.ByteString value) {
      // Null is rejected so the field is never null; clearServerLogsCookie is the way to unset it.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000080;
      serverLogsCookie_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional bytes serverLogsCookie = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearServerLogsCookie() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Resets to the default instance's value, which is empty bytes, so getServerLogsCookie stays
      // non-null after clearing.
      serverLogsCookie_ = getDefaultInstance().getServerLogsCookie();
      onChanged();
      return this;
    }

    /**
     * Narrows the return type only; the base builder stores these unknown fields, and the message
     * constructor takes them over in buildPartial.
     */
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    // @@protoc_insertion_point(builder_scope:ResponseWrapper)
  }

  // @@protoc_insertion_point(class_scope:ResponseWrapper)
  private static final ResponseWrapper DEFAULT_INSTANCE;
  static {
    // Created once at class initialisation with the no-argument constructor; toBuilder compares
    // against this exact instance by reference, and mergeFrom(ResponseWrapper) does the same.
    DEFAULT_INSTANCE = new ResponseWrapper();
  }

  public static ResponseWrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends in parsePartialFrom here, which runs the private stream constructor; the
   * base AbstractParser provides the byte-array, buffer and stream entry points around it.
   */
  @Deprecated public static final com.google.protobuf.Parser<ResponseWrapper>
      PARSER = new com.google.protobuf.AbstractParser<ResponseWrapper>() {
    @Override
    public ResponseWrapper parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new ResponseWrapper(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<ResponseWrapper> parser() {
    return PARSER;
  }

  /**
   * Returns the same PARSER, so generic library code can parse this type from an instance without
   * naming the class.
   */
  @Override
  public com.google.protobuf.Parser<ResponseWrapper> getParserForType() {
    return PARSER;
  }

  @Override
  public ResponseWrapper getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

/*
 * Holds a protocol buffer message with five optional string fields: notification title,
 * notification text, ticker text, dialog title and dialog text, plus any unknown fields. Wire data
 * enters through PARSER, which calls the private stream constructor; it stores raw bytes and sets
 * one presence bit per field in bitField0_. Getters decode bytes to String on first use and cache
 * the result. writeTo, getSerializedSize, equals and hashCode act only on fields whose bit is set.
 * The nested Builder keeps its own values and bits, and buildPartial copies them into a new
 * message.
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

public final class UserNotificationData extends GeneratedMessageV3 implements UserNotificationDataOrBuilder {

    private static final long serialVersionUID = 0L;
    /**
     * Each field number combines with wire type 2 (length-delimited) to form the tag the parse
     * loop switches on: tag = number << 3 | 2, so field 1 gives 10 and field 5 gives 42.
     */
    public static final int NOTIFICATIONTITLE_FIELD_NUMBER = 1;
    public static final int NOTIFICATIONTEXT_FIELD_NUMBER = 2;
    public static final int TICKERTEXT_FIELD_NUMBER = 3;
    public static final int DIALOGTITLE_FIELD_NUMBER = 4;
    public static final int DIALOGTEXT_FIELD_NUMBER = 5;

    private static final UserNotificationData DEFAULT_INSTANCE;

    @Deprecated
    public static final Parser<UserNotificationData> PARSER;
    /**
     * Presence bits: 1 is notificationTitle, 2 notificationText, 4 tickerText, 8 dialogTitle, 16
     * dialogText. A field counts as present only if its bit is set, even when its value equals the
     * empty default.
     */
    private int bitField0_;
    /**
     * -1 means not yet computed; isInitialized replaces it with 1 on first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each string field holds either a String or the raw ByteString read from the wire, and
     * getters swap it to the other form. volatile lets other threads see the swapped reference;
     * either form encodes the same value.
     */
    private volatile Object notificationTitle_;
    private volatile Object notificationText_;
    private volatile Object tickerText_;
    private volatile Object dialogTitle_;
    private volatile Object dialogText_;

    /**
     * Used only by Builder.buildPartial. The base constructor takes the builder's unknown fields,
     * and buildPartial then assigns the field values and bits directly.
     */
    private UserNotificationData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to "" with no presence bits. DEFAULT_INSTANCE and the stream constructor
     * both start from this state, so an absent field reads as "".
     */
    private UserNotificationData() {
        this.notificationTitle_ = "";
        this.notificationText_ = "";
        this.tickerText_ = "";
        this.dialogTitle_ = "";
        this.dialogText_ = "";
    }

    /**
     * Lets the protobuf runtime create an empty instance without calling the private constructor
     * directly.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new UserNotificationData();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input and fills the fields one by one. A field that repeats in the
     * input overwrites the earlier value, so the last occurrence wins.
     */
    private UserNotificationData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry fails here, before any byte is consumed.
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while(!done) {
                // readTag returns 0 at end of input, which case 0 treats as the stop signal.
                int tag = input.readTag();
                ByteString bs;
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2. The bytes are kept undecoded and UTF-8
                    // validity is checked only when getNotificationTitle runs, so a malformed
                    // string does not stop parsing.
                    case 10:
                        bs = input.readBytes();
                        this.bitField0_ |= 1;
                        this.notificationTitle_ = bs;
                        break;
                    case 18:
                        bs = input.readBytes();
                        this.bitField0_ |= 2;
                        this.notificationText_ = bs;
                        break;
                    case 26:
                        bs = input.readBytes();
                        this.bitField0_ |= 4;
                        this.tickerText_ = bs;
                        break;
                    case 34:
                        bs = input.readBytes();
                        this.bitField0_ |= 8;
                        this.dialogTitle_ = bs;
                        break;
                    case 42:
                        bs = input.readBytes();
                        this.bitField0_ |= 16;
                        this.dialogText_ = bs;
                        break;
                    // Any other tag, including a known field number sent with an unexpected wire
                    // type, is kept in unknownFields so writeTo can emit it again. When
                    // parseUnknownField returns false, the loop ends without reading further.
                    default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the half-filled message lets Builder.mergeFrom(CodedInputStream) recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers of the parser see a single exception type
            // that carries the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message handed out with
            // an exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_UserNotificationData_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class and its Builder for reflective access. The
     * ensureFieldAccessorsInitialized call sets this up on first use and returns the table.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_UserNotificationData_fieldAccessorTable.ensureFieldAccessorsInitialized(UserNotificationData.class, UserNotificationData.Builder.class);
    }

    /**
     * Tests bit 1. Presence depends only on the bit, never on whether the value is empty.
     */
    public boolean hasNotificationTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * If the field still holds wire bytes, decodes them as UTF-8 on each call until a valid decode
     * is cached. Unset fields return "" from the default constructor.
     */
    public String getNotificationTitle() {
        Object ref = this.notificationTitle_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            // The decoded String is cached only for valid UTF-8. For invalid bytes toStringUtf8
            // yields replacement characters, and keeping the ByteString means writeTo still emits
            // the exact bytes that were read.
            if (bs.isValidUtf8()) {
                this.notificationTitle_ = s;
            }
            return s;
        }
    }

    /**
     * The reverse of the String getter: encodes a cached String to UTF-8 once and keeps the bytes,
     * so repeated calls and serialization reuse them.
     */
    public ByteString getNotificationTitleBytes() {
        Object ref = this.notificationTitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.notificationTitle_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Same presence and lazy-decoding scheme as the title, on bit 2.
     */
    public boolean hasNotificationText() {
        return (this.bitField0_ & 2) != 0;
    }

    public String getNotificationText() {
        Object ref = this.notificationText_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.notificationText_ = s;
            }
            return s;
        }
    }

    public ByteString getNotificationTextBytes() {
        Object ref = this.notificationText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.notificationText_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Bit 4 for tickerText; the getters below follow the title's pattern.
     */
    public boolean hasTickerText() {
        return (this.bitField0_ & 4) != 0;
    }

    public String getTickerText() {
        Object ref = this.tickerText_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.tickerText_ = s;
            }
            return s;
        }
    }

    public ByteString getTickerTextBytes() {
        Object ref = this.tickerText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.tickerText_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Bit 8 for dialogTitle.
     */
    public boolean hasDialogTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public String getDialogTitle() {
        Object ref = this.dialogTitle_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.dialogTitle_ = s;
            }
            return s;
        }
    }

    public ByteString getDialogTitleBytes() {
        Object ref = this.dialogTitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dialogTitle_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Bit 16 for dialogText.
     */
    public boolean hasDialogText() {
        return (this.bitField0_ & 16) != 0;
    }

    public String getDialogText() {
        Object ref = this.dialogText_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.dialogText_ = s;
            }
            return s;
        }
    }

    public ByteString getDialogTextBytes() {
        Object ref = this.dialogText_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.dialogText_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * No field is required, so the first call records 1 and every call returns true. Builder.build
     * depends on this when it checks the result.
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
     * Writes present fields in ascending field-number order, then the unknown fields. writeString
     * accepts either stored form, String or ByteString, so the lazy swaps in the getters do not
     * change the output.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.notificationTitle_);
        }

        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.notificationText_);
        }

        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(output, 3, this.tickerText_);
        }

        if ((this.bitField0_ & 8) != 0) {
            GeneratedMessageV3.writeString(output, 4, this.dialogTitle_);
        }

        if ((this.bitField0_ & 16) != 0) {
            GeneratedMessageV3.writeString(output, 5, this.dialogText_);
        }

        // Unknown fields are appended after the known ones, so data kept from the parse is written
        // out again.
        this.unknownFields.writeTo(output);
    }

    /**
     * Caches the size in memoizedSize, where -1 means not computed. Example: only the title is
     * set, to "Hi". Then 1 tag byte plus 1 length byte plus 2 data bytes gives 4; unknown fields
     * add 0 if empty.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += GeneratedMessageV3.computeStringSize(1, this.notificationTitle_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += GeneratedMessageV3.computeStringSize(2, this.notificationText_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += GeneratedMessageV3.computeStringSize(3, this.tickerText_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += GeneratedMessageV3.computeStringSize(4, this.dialogTitle_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += GeneratedMessageV3.computeStringSize(5, this.dialogText_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * For each field, first compares presence and then, only if present, the decoded String. Two
     * messages that both lack a field are equal whatever their stored values. Calling the getters
     * may swap the cached forms on both objects.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof UserNotificationData)) {
            // Objects of another type go to the superclass comparison.
            return super.equals(obj);
        } else {
            UserNotificationData other = (UserNotificationData)obj;
            if (this.hasNotificationTitle() != other.hasNotificationTitle()) {
                return false;
            } else if (this.hasNotificationTitle() && !this.getNotificationTitle().equals(other.getNotificationTitle())) {
                return false;
            } else if (this.hasNotificationText() != other.hasNotificationText()) {
                return false;
            } else if (this.hasNotificationText() && !this.getNotificationText().equals(other.getNotificationText())) {
                return false;
            } else if (this.hasTickerText() != other.hasTickerText()) {
                return false;
            } else if (this.hasTickerText() && !this.getTickerText().equals(other.getTickerText())) {
                return false;
            } else if (this.hasDialogTitle() != other.hasDialogTitle()) {
                return false;
            } else if (this.hasDialogTitle() && !this.getDialogTitle().equals(other.getDialogTitle())) {
                return false;
            } else if (this.hasDialogText() != other.hasDialogText()) {
                return false;
            } else if (this.hasDialogText() && !this.getDialogText().equals(other.getDialogText())) {
                return false;
            } else {
                // After all five fields match, unknown fields decide the result.
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Caches in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0 is
     * recomputed on every call. Each present field mixes in its field number and then its String
     * hash, keeping the result consistent with equals.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // The descriptor hash starts the mix, so messages of different types with the same
            // field values tend to hash apart.
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasNotificationTitle()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getNotificationTitle().hashCode();
            }

            if (this.hasNotificationText()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getNotificationText().hashCode();
            }

            if (this.hasTickerText()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getTickerText().hashCode();
            }

            if (this.hasDialogTitle()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getDialogTitle().hashCode();
            }

            if (this.hasDialogText()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getDialogText().hashCode();
            }

            // Unknown fields enter the hash because equals compares them as well.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * In-memory sources report malformed data as InvalidProtocolBufferException.
     */
    public static UserNotificationData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserNotificationData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserNotificationData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserNotificationData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserNotificationData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserNotificationData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, which lets a plain IOException from the
     * stream reach the caller unwrapped.
     */
    public static UserNotificationData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static UserNotificationData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static UserNotificationData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static UserNotificationData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserNotificationData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static UserNotificationData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public UserNotificationData.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh Builder with no fields
     * set.
     */
    public static UserNotificationData.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static UserNotificationData.Builder newBuilder(UserNotificationData prototype) {
        // Copies only the prototype's present fields and its unknown fields into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public UserNotificationData.Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a fresh Builder and the merge is
        // skipped.
        return this == DEFAULT_INSTANCE ? new UserNotificationData.Builder() : (new UserNotificationData.Builder()).mergeFrom(this);
    }

    /**
     * Builder created for a field nested inside another message's builder; onChanged calls in it
     * reach that parent.
     */
    protected UserNotificationData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new UserNotificationData.Builder(parent);
    }

    public static UserNotificationData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserNotificationData> parser() {
        return PARSER;
    }

    public Parser<UserNotificationData> getParserForType() {
        return PARSER;
    }

    public UserNotificationData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER; it uses the no-argument constructor, whose
        // "" values the getters return for unset fields.
        DEFAULT_INSTANCE = new UserNotificationData();
        // Every parse entry point above reaches the private stream constructor through this
        // object. Because it throws with the partial message attached, callers can recover what
        // was read.
        PARSER = new AbstractParser<UserNotificationData>() {
            public UserNotificationData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UserNotificationData(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart of the message. It keeps its own copy of the five values and presence
     * bits until buildPartial copies them into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<UserNotificationData.Builder> implements UserNotificationDataOrBuilder {

        /**
         * Same bit layout as the message's bitField0_: 1 title, 2 text, 4 ticker, 8 dialog title,
         * 16 dialog text.
         */
        private int bitField0_;
        /**
         * Like the message fields, each holds a String or a ByteString depending on how it was
         * last set or read.
         */
        private Object notificationTitle_ = "";
        private Object notificationText_ = "";
        private Object tickerText_ = "";
        private Object dialogTitle_ = "";
        private Object dialogText_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_UserNotificationData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_UserNotificationData_fieldAccessorTable.ensureFieldAccessorsInitialized(UserNotificationData.class, UserNotificationData.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUseFieldBuilders = UserNotificationData.alwaysUseFieldBuilders;
        }

        /**
         * Puts every value back to "" and clears all five bits, so a build after clear yields a
         * message with no field present.
         */
        public UserNotificationData.Builder clear() {
            super.clear();
            this.notificationTitle_ = "";
            this.bitField0_ &= ~1;
            this.notificationText_ = "";
            this.bitField0_ &= ~2;
            this.tickerText_ = "";
            this.bitField0_ &= ~4;
            this.dialogTitle_ = "";
            this.bitField0_ &= ~8;
            this.dialogText_ = "";
            this.bitField0_ &= ~16;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_UserNotificationData_descriptor;
        }

        @Override
        public UserNotificationData getDefaultInstanceForType() {
            return UserNotificationData.getDefaultInstance();
        }

        /**
         * Since isInitialized on the message always returns true, this never throws here, and it
         * behaves as buildPartial.
         */
        @Override
        public UserNotificationData build() {
            UserNotificationData result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public UserNotificationData buildPartial() {
            // Copies each presence bit one for one, and copies every value reference even when its
            // bit is clear. String and ByteString are immutable, so the builder and the message
            // can share them.
            UserNotificationData result = new UserNotificationData(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            result.notificationTitle_ = this.notificationTitle_;
            if ((from_bitField0_ & 2) != 0) {
                to_bitField0_ |= 2;
            }

            result.notificationText_ = this.notificationText_;
            if ((from_bitField0_ & 4) != 0) {
                to_bitField0_ |= 4;
            }

            result.tickerText_ = this.tickerText_;
            if ((from_bitField0_ & 8) != 0) {
                to_bitField0_ |= 8;
            }

            result.dialogTitle_ = this.dialogTitle_;
            if ((from_bitField0_ & 16) != 0) {
                to_bitField0_ |= 16;
            }

            result.dialogText_ = this.dialogText_;
            // Bits are assigned last, in one step, after all values are in place.
            result.bitField0_ = to_bitField0_;
            // Tells the base builder a message was built from its current state.
            this.onBuilt();
            return result;
        }

        @Override
        public UserNotificationData.Builder clone() {
            return super.clone();
        }

        @Override
        public UserNotificationData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public UserNotificationData.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public UserNotificationData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public UserNotificationData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public UserNotificationData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Same-type messages take the typed merge below; any other message goes through the
         * superclass's descriptor-based merge.
         */
        @Override
        public UserNotificationData.Builder mergeFrom(Message other) {
            if (other instanceof UserNotificationData) {
                return this.mergeFrom((UserNotificationData)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites only the fields present in other and leaves the rest as they are. Example:
         * the builder holds title "A" and text "B", and other has only text "C"; afterwards the
         * title is "A" and the text is "C".
         */
        public UserNotificationData.Builder mergeFrom(UserNotificationData other) {
            // The default instance has no presence bits, so merging it would change nothing.
            if (other == UserNotificationData.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasNotificationTitle()) {
                    this.bitField0_ |= 1;
                    // Copies the raw stored form, String or ByteString, without decoding it, so
                    // bytes that are not valid UTF-8 pass through unchanged.
                    this.notificationTitle_ = other.notificationTitle_;
                    this.onChanged();
                }

                if (other.hasNotificationText()) {
                    this.bitField0_ |= 2;
                    this.notificationText_ = other.notificationText_;
                    this.onChanged();
                }

                if (other.hasTickerText()) {
                    this.bitField0_ |= 4;
                    this.tickerText_ = other.tickerText_;
                    this.onChanged();
                }

                if (other.hasDialogTitle()) {
                    this.bitField0_ |= 8;
                    this.dialogTitle_ = other.dialogTitle_;
                    this.onChanged();
                }

                if (other.hasDialogText()) {
                    this.bitField0_ |= 16;
                    this.dialogText_ = other.dialogText_;
                    this.onChanged();
                }

                // Unknown fields are combined with the builder's own rather than replacing them.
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
         * Parses a whole message first and then merges it. A parse that fails partway still merges
         * what was read before the exception is thrown.
         */
        public UserNotificationData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UserNotificationData parsedMessage = null;

            try {
                parsedMessage = UserNotificationData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Takes the partial message that the stream constructor attached, then rethrows
                // the underlying IOException if there is one.
                parsedMessage = (UserNotificationData)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs in finally, so the partial result is merged even while the exception
                // propagates. It is null only if no message was created at all.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public boolean hasNotificationTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Same lazy decoding as the message getter: a valid UTF-8 decode replaces the stored
         * bytes, while invalid bytes stay stored and are decoded again on each call.
         */
        public String getNotificationTitle() {
            Object ref = this.notificationTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.notificationTitle_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getNotificationTitleBytes() {
            Object ref = this.notificationTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.notificationTitle_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * A null value throws NullPointerException before any state changes. Setting "" still
         * marks the field present, so it is written to the wire.
         */
        public UserNotificationData.Builder setNotificationTitle(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.notificationTitle_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Clears the bit and stores the default instance's value, which is "" from its
         * constructor.
         */
        public UserNotificationData.Builder clearNotificationTitle() {
            this.bitField0_ &= ~1;
            this.notificationTitle_ = UserNotificationData.getDefaultInstance().getNotificationTitle();
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes as given, with no UTF-8 check. Invalid bytes come back from
         * getNotificationTitle with replacement characters, but writeTo emits them unchanged.
         */
        public UserNotificationData.Builder setNotificationTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.notificationTitle_ = value;
            this.onChanged();
            return this;
        }

        public boolean hasNotificationText() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getNotificationText() {
            Object ref = this.notificationText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.notificationText_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getNotificationTextBytes() {
            Object ref = this.notificationText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.notificationText_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Same null check and presence rule as setNotificationTitle, on bit 2.
         */
        public UserNotificationData.Builder setNotificationText(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.notificationText_ = value;
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder clearNotificationText() {
            this.bitField0_ &= ~2;
            this.notificationText_ = UserNotificationData.getDefaultInstance().getNotificationText();
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder setNotificationTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.notificationText_ = value;
            this.onChanged();
            return this;
        }

        public boolean hasTickerText() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getTickerText() {
            Object ref = this.tickerText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.tickerText_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getTickerTextBytes() {
            Object ref = this.tickerText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.tickerText_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Bit 4; same rules as the other setters.
         */
        public UserNotificationData.Builder setTickerText(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.tickerText_ = value;
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder clearTickerText() {
            this.bitField0_ &= ~4;
            this.tickerText_ = UserNotificationData.getDefaultInstance().getTickerText();
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder setTickerTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 4;
            this.tickerText_ = value;
            this.onChanged();
            return this;
        }

        public boolean hasDialogTitle() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getDialogTitle() {
            Object ref = this.dialogTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.dialogTitle_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getDialogTitleBytes() {
            Object ref = this.dialogTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.dialogTitle_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Bit 8; same rules as the other setters.
         */
        public UserNotificationData.Builder setDialogTitle(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.dialogTitle_ = value;
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder clearDialogTitle() {
            this.bitField0_ &= ~8;
            this.dialogTitle_ = UserNotificationData.getDefaultInstance().getDialogTitle();
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder setDialogTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 8;
            this.dialogTitle_ = value;
            this.onChanged();
            return this;
        }

        public boolean hasDialogText() {
            return (this.bitField0_ & 16) != 0;
        }

        public String getDialogText() {
            Object ref = this.dialogText_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.dialogText_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getDialogTextBytes() {
            Object ref = this.dialogText_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.dialogText_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Bit 16; same rules as the other setters.
         */
        public UserNotificationData.Builder setDialogText(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.dialogText_ = value;
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder clearDialogText() {
            this.bitField0_ &= ~16;
            this.dialogText_ = UserNotificationData.getDefaultInstance().getDialogText();
            this.onChanged();
            return this;
        }

        public UserNotificationData.Builder setDialogTextBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.dialogText_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Replaces all unknown fields; the override only narrows the return type so calls can
         * chain.
         */
        public final UserNotificationData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given unknown fields with those already held, as the typed mergeFrom does
         * with another message's set.
         */
        public final UserNotificationData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

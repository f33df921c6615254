/*
 * Holds an ordered list of ServerCookie messages as an immutable protocol buffer message, with a
 * Builder to assemble one. Bytes enter through the static parseFrom methods, which all go through
 * PARSER to the private stream constructor; that constructor reads each field-1 entry into a list
 * and keeps every other field as unknown fields. writeTo and getSerializedSize emit the same list
 * back in order, followed by the unknown fields. The Builder keeps the list either as a plain List
 * or, once a nested builder is requested, inside a RepeatedFieldBuilderV3, and each of its list
 * accessors first checks which of the two forms is active.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The cookie list is assigned only by the parsing constructor, the no-argument constructor and
 * Builder.buildPartial; everything else here only reads it.
 */
public final class ServerCookies extends GeneratedMessageV3 implements ServerCookiesOrBuilder {
    /**
     * Field number 1 combined with wire type 2 (length-delimited) gives the tag 1 << 3 | 2 = 10
     * that the parsing constructor looks for.
     */
    public static final int SERVERCOOKIE_FIELD_NUMBER = 1;
    /**
     * Shared empty message with an empty list; newBuilder starts from it, and toBuilder skips
     * merging when called on it.
     */
    private static final ServerCookies DEFAULT_INSTANCE;
    /**
     * Same object that parser() and getParserForType() return; it creates each message through the
     * stream constructor.
     */
    @Deprecated
    public static final Parser<ServerCookies> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * -1 means not yet checked and 1 means checked and valid; both constructors start it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds the shared empty list, an unmodifiable wrapper made after parsing, or the list a
     * Builder hands over.
     */
    private List<ServerCookie> serverCookie_;

    /**
     * Used only by Builder.buildPartial, which assigns serverCookie_ right after this returns;
     * until then the field is null.
     */
    private ServerCookies(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts with an empty list, so the getters work on the default instance and on messages that
     * had no field-1 entries.
     */
    private ServerCookies() {
        this.memoizedIsInitialized = -1;
        this.serverCookie_ = Collections.emptyList();
    }

    /**
     * Gives the base class a fresh empty message of this type.
     */
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new ServerCookies();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends: each tag 10 appends one nested ServerCookie, and any other
     * tag goes to parseUnknownField. For example, the bytes 0A 00 0A 00 are two tag-10 entries of
     * length 0, giving a list of two default ServerCookie entries.
     */
    private ServerCookies(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry fails here with NullPointerException before any bytes are read.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 1 records that serverCookie_ was swapped from the shared empty list to a new
        // ArrayList, and only then is it wrapped as unmodifiable at the end.
        int mutableBitField0_ = 0;
        while (!done) {
            try {
                try {
                    int readTag = codedInputStream.readTag();
                    // Tag 0 means the input is exhausted, so control falls through to done.
                    if (readTag != 0) {
                        if (readTag == 10) {
                            // Only the first entry allocates the list; later entries reuse it.
                            if ((mutableBitField0_ & 1) == 0) {
                                this.serverCookie_ = new ArrayList<>();
                                mutableBitField0_ |= 1;
                            }
                            this.serverCookie_.add(codedInputStream.readMessage(ServerCookie.PARSER, extensionRegistryLite));
                            continue;
                        }
                        // parseUnknownField keeps the field in unknownFieldsBuilder and returns
                        // true; it returns false on an end-group tag, which also stops the loop.
                        if (parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this message lets callers such as Builder.mergeFrom recover the
                    // entries read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O errors are wrapped, so each failure leaves as an
                    // InvalidProtocolBufferException carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                if ((mutableBitField0_ & 1) != 0) {
                    this.serverCookie_ = Collections.unmodifiableList(this.serverCookie_);
                }
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
                throw e;
            }
        }
        // Same finishing steps as the failure path; without them the parsed list would stay a
        // mutable ArrayList reachable through the getters.
        if ((mutableBitField0_ & 1) != 0) {
            this.serverCookie_ = Collections.unmodifiableList(this.serverCookie_);
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_ServerCookies_descriptor;
    }

    /**
     * Lets the base class's descriptor-driven field access map fields onto this class and its
     * Builder.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_ServerCookies_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerCookies.class, Builder.class);
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<ServerCookie> getServerCookieList() {
        return this.serverCookie_;
    }

    public List<? extends ServerCookieOrBuilder> getServerCookieOrBuilderList() {
        return this.serverCookie_;
    }

    public int getServerCookieCount() {
        return this.serverCookie_.size();
    }

    /**
     * An i outside 0 to count minus 1 throws IndexOutOfBoundsException from List.get.
     */
    public ServerCookie getServerCookie(int i) {
        return this.serverCookie_.get(i);
    }

    /**
     * Same element as getServerCookie, typed through the read-only interface.
     */
    public ServerCookieOrBuilder getServerCookieOrBuilder(int i) {
        return this.serverCookie_.get(i);
    }

    /**
     * Nothing here sets the cache to 0, so the first call moves it from -1 to 1 and every call
     * returns true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == (byte) 1) {
            return true;
        }
        if (initialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Entries are written in list order, each as field 1 with a length prefix, followed by the
     * unknown fields, so parsing the output gives back the same list.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        for (int i = 0; i < this.serverCookie_.size(); i++) {
            codedOutputStream.writeMessage(1, this.serverCookie_.get(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        // -1 means not yet computed; caching is sound because the list does not change after
        // construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.serverCookie_.size(); i++) {
            // For example, two entries of 5 bytes each cost 7 bytes apiece (1 tag byte, 1 length
            // byte, 5 body bytes), so total is 14 before the unknown fields are added.
            total += CodedOutputStream.computeMessageSize(1, this.serverCookie_.get(i));
        }
        total += this.unknownFields.getSerializedSize();
        this.memoizedSize = total;
        return total;
    }

    /**
     * Two messages are equal when their lists match element by element and their unknown fields
     * match; objects of other types fall back to the base class comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServerCookies)) {
            return super.equals(obj);
        }
        ServerCookies serverCookies = (ServerCookies) obj;
        if (getServerCookieList().equals(serverCookies.getServerCookieList()) && this.unknownFields.equals(serverCookies.unknownFields)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to be 0 is recomputed on every call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // The list contributes only when non-empty, mixing in field number 1; for an empty list
        // the result depends only on the descriptor and the unknown fields.
        hash = 779 + getDescriptor().hashCode();
        if (getServerCookieCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + getServerCookieList().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-based overload delegates to PARSER, and malformed input throws
     * InvalidProtocolBufferException.
     */
    public static ServerCookies parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static ServerCookies parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static ServerCookies parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static ServerCookies parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static ServerCookies parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ServerCookies parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * The stream overloads go through parseWithIOException, so a failing stream surfaces as its
     * own IOException rather than a wrapped one.
     */
    public static ServerCookies parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static ServerCookies parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow one another on a single stream.
     */
    public static ServerCookies parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static ServerCookies parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static ServerCookies parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static ServerCookies parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the given message's list and unknown fields into a new Builder.
     */
    public static Builder newBuilder(ServerCookies serverCookies) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(serverCookies);
    }

    public Builder toBuilder() {
        // The default instance has nothing to merge, so the copy is skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message sits inside another builder, so edits made here notify builderParent.
     */
    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static ServerCookies getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ServerCookies> parser() {
        return PARSER;
    }

    public Parser<ServerCookies> getParserForType() {
        return PARSER;
    }

    public ServerCookies getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new ServerCookies();
        PARSER = new AbstractParser<ServerCookies>() {
            // No initialization check happens here; the public parse methods of AbstractParser run
            // it afterwards.
            public ServerCookies parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new ServerCookies(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Keeps the entries in one of two forms: serverCookie_ as a plain List while
     * serverCookieBuilder_ is null, or inside serverCookieBuilder_ once
     * getServerCookieFieldBuilder has run, at which point serverCookie_ is null.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ServerCookiesOrBuilder {
        /**
         * Bit 1 is set while serverCookie_ is an ArrayList this Builder owns and may change in
         * place; when it is clear, the list may be shared with a message and must be copied before
         * any change.
         */
        private int bitField0_;
        private RepeatedFieldBuilderV3<ServerCookie, com.jalririx.gplayapi.proto.ServerCookie.Builder, ServerCookieOrBuilder> serverCookieBuilder_;
        private List<ServerCookie> serverCookie_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_ServerCookies_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ServerCookies_fieldAccessorTable.ensureFieldAccessorsInitialized(ServerCookies.class, Builder.class);
        }

        private Builder() {
            this.serverCookie_ = Collections.emptyList();
            // Switches to the field-builder form right away only when the static
            // alwaysUseFieldBuilders flag is set.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent builderParent) {
            super(builderParent);
            this.serverCookie_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (ServerCookies.alwaysUseFieldBuilders) {
                getServerCookieFieldBuilder();
            }
        }

        public Builder clear() {
            // super.clear drops the unknown fields; the list is then reset in whichever form is
            // active.
            super.clear();
            if (this.serverCookieBuilder_ == null) {
                this.serverCookie_ = Collections.emptyList();
                // -2 has every bit set except the lowest, so this clears only bit 1.
                this.bitField0_ &= -2;
            } else {
                this.serverCookieBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_ServerCookies_descriptor;
        }

        public ServerCookies getDefaultInstanceForType() {
            return ServerCookies.getDefaultInstance();
        }

        public ServerCookies build() {
            ServerCookies buildPartial = buildPartial();
            // The message's isInitialized always returns true, so this returns the built message
            // without throwing.
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * The built message receives the Builder's current list, and bit 1 is cleared so the next
         * edit copies the list instead of altering the one the message now holds.
         */
        public ServerCookies buildPartial() {
            ServerCookies serverCookies = new ServerCookies(this);
            int bits = this.bitField0_;
            if (this.serverCookieBuilder_ == null) {
                if ((bits & 1) != 0) {
                    this.serverCookie_ = Collections.unmodifiableList(this.serverCookie_);
                    this.bitField0_ &= -2;
                }
                serverCookies.serverCookie_ = this.serverCookie_;
            } else {
                // In the field-builder form, each nested builder is built into a message for the
                // list.
                serverCookies.serverCookie_ = this.serverCookieBuilder_.build();
            }
            onBuilt();
            return serverCookies;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        public Builder mergeFrom(Message message) {
            // Other message types go through the base class's generic field-by-field merge.
            if (message instanceof ServerCookies) {
                return mergeFrom((ServerCookies) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(ServerCookies serverCookies) {
            // Merging the default instance changes nothing, so onChanged is not called.
            if (serverCookies == ServerCookies.getDefaultInstance()) {
                return this;
            }
            if (this.serverCookieBuilder_ == null) {
                if (!serverCookies.serverCookie_.isEmpty()) {
                    // When this Builder has no entries, it takes the other message's list as is
                    // and marks it not owned, deferring any copy until a later edit.
                    if (this.serverCookie_.isEmpty()) {
                        this.serverCookie_ = serverCookies.serverCookie_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureServerCookieIsMutable();
                        this.serverCookie_.addAll(serverCookies.serverCookie_);
                    }
                    onChanged();
                }
            } else if (!serverCookies.serverCookie_.isEmpty()) {
                // An empty field builder is discarded in favour of the shared list, the same as
                // the plain-list path; it is recreated at once only when alwaysUseFieldBuilders is
                // set.
                if (this.serverCookieBuilder_.isEmpty()) {
                    this.serverCookieBuilder_.dispose();
                    this.serverCookieBuilder_ = null;
                    this.serverCookie_ = serverCookies.serverCookie_;
                    this.bitField0_ &= -2;
                    this.serverCookieBuilder_ = ServerCookies.alwaysUseFieldBuilders ? getServerCookieFieldBuilder() : null;
                } else {
                    // Otherwise the other message's entries are appended after the existing ones,
                    // keeping their order.
                    this.serverCookieBuilder_.addAllMessages(serverCookies.serverCookie_);
                }
            }
            mergeUnknownFields(serverCookies.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            ServerCookies serverCookies = null;
            try {
                serverCookies = ServerCookies.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // getUnfinishedMessage returns the message the parsing constructor attached, and
                // unwrapIOException rethrows a wrapped stream error as its original IOException.
                serverCookies = (ServerCookies) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Merge whatever was parsed, even when parsing failed part way
                if (serverCookies != null) {
                    mergeFrom(serverCookies);
                }
            }
            return this;
        }

        private void ensureServerCookieIsMutable() {
            // Copies at most once: bit 1 then stays set until buildPartial, clear,
            // clearServerCookie or a shared-list merge clears it.
            if ((this.bitField0_ & 1) == 0) {
                this.serverCookie_ = new ArrayList<>(this.serverCookie_);
                this.bitField0_ |= 1;
            }
        }

        public List<ServerCookie> getServerCookieList() {
            if (this.serverCookieBuilder_ == null) {
                // Wrapped so callers cannot change the Builder's list except through its methods,
                // which call onChanged.
                return Collections.unmodifiableList(this.serverCookie_);
            }
            return this.serverCookieBuilder_.getMessageList();
        }

        public int getServerCookieCount() {
            if (this.serverCookieBuilder_ == null) {
                return this.serverCookie_.size();
            }
            return this.serverCookieBuilder_.getCount();
        }

        public ServerCookie getServerCookie(int i) {
            if (this.serverCookieBuilder_ == null) {
                return this.serverCookie_.get(i);
            }
            return this.serverCookieBuilder_.getMessage(i);
        }

        /**
         * i must lie within 0 to count minus 1, and a null message in the plain-list form throws
         * NullPointerException.
         */
        public Builder setServerCookie(int i, ServerCookie serverCookie) {
            if (this.serverCookieBuilder_ != null) {
                this.serverCookieBuilder_.setMessage(i, serverCookie);
            } else if (serverCookie != null) {
                ensureServerCookieIsMutable();
                this.serverCookie_.set(i, serverCookie);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder setServerCookie(int i, com.jalririx.gplayapi.proto.ServerCookie.Builder builder) {
            if (this.serverCookieBuilder_ == null) {
                ensureServerCookieIsMutable();
                // The given builder is built at once, so later changes to it do not reach this
                // list.
                this.serverCookie_.set(i, builder.build());
                onChanged();
            } else {
                this.serverCookieBuilder_.setMessage(i, builder.build());
            }
            return this;
        }

        public Builder addServerCookie(ServerCookie serverCookie) {
            if (this.serverCookieBuilder_ != null) {
                this.serverCookieBuilder_.addMessage(serverCookie);
            } else if (serverCookie != null) {
                ensureServerCookieIsMutable();
                this.serverCookie_.add(serverCookie);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * i may equal the count, which appends; larger values throw IndexOutOfBoundsException.
         */
        public Builder addServerCookie(int i, ServerCookie serverCookie) {
            if (this.serverCookieBuilder_ != null) {
                this.serverCookieBuilder_.addMessage(i, serverCookie);
            } else if (serverCookie != null) {
                ensureServerCookieIsMutable();
                this.serverCookie_.add(i, serverCookie);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public Builder addServerCookie(com.jalririx.gplayapi.proto.ServerCookie.Builder builder) {
            if (this.serverCookieBuilder_ == null) {
                ensureServerCookieIsMutable();
                this.serverCookie_.add(builder.build());
                onChanged();
            } else {
                this.serverCookieBuilder_.addMessage(builder.build());
            }
            return this;
        }

        public Builder addServerCookie(int i, com.jalririx.gplayapi.proto.ServerCookie.Builder builder) {
            if (this.serverCookieBuilder_ == null) {
                ensureServerCookieIsMutable();
                this.serverCookie_.add(i, builder.build());
                onChanged();
            } else {
                this.serverCookieBuilder_.addMessage(i, builder.build());
            }
            return this;
        }

        public Builder addAllServerCookie(Iterable<? extends ServerCookie> iterable) {
            if (this.serverCookieBuilder_ == null) {
                ensureServerCookieIsMutable();
                // Entries are copied into the owned list; the library addAll helper rejects null
                // elements with NullPointerException.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(iterable, this.serverCookie_);
                onChanged();
            } else {
                this.serverCookieBuilder_.addAllMessages(iterable);
            }
            return this;
        }

        public Builder clearServerCookie() {
            if (this.serverCookieBuilder_ == null) {
                // Resets to the shared empty list and clears bit 1, so no copy is made until the
                // next edit.
                this.serverCookie_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                this.serverCookieBuilder_.clear();
            }
            return this;
        }

        public Builder removeServerCookie(int i) {
            if (this.serverCookieBuilder_ == null) {
                ensureServerCookieIsMutable();
                // Later entries shift down by one index.
                this.serverCookie_.remove(i);
                onChanged();
            } else {
                this.serverCookieBuilder_.remove(i);
            }
            return this;
        }

        public com.jalririx.gplayapi.proto.ServerCookie.Builder getServerCookieBuilder(int i) {
            // Forces the field-builder form, so edits made through the returned builder show up in
            // this Builder's list.
            return getServerCookieFieldBuilder().getBuilder(i);
        }

        public ServerCookieOrBuilder getServerCookieOrBuilder(int i) {
            if (this.serverCookieBuilder_ == null) {
                return this.serverCookie_.get(i);
            }
            return this.serverCookieBuilder_.getMessageOrBuilder(i);
        }

        public List<? extends ServerCookieOrBuilder> getServerCookieOrBuilderList() {
            if (this.serverCookieBuilder_ != null) {
                return this.serverCookieBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.serverCookie_);
        }

        public com.jalririx.gplayapi.proto.ServerCookie.Builder addServerCookieBuilder() {
            // Appends a new entry started from the default ServerCookie and returns its builder
            // for in-place editing.
            return getServerCookieFieldBuilder().addBuilder(ServerCookie.getDefaultInstance());
        }

        public com.jalririx.gplayapi.proto.ServerCookie.Builder addServerCookieBuilder(int i) {
            return getServerCookieFieldBuilder().addBuilder(i, ServerCookie.getDefaultInstance());
        }

        public List<com.jalririx.gplayapi.proto.ServerCookie.Builder> getServerCookieBuilderList() {
            // Also forces the field-builder form.
            return getServerCookieFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<ServerCookie, com.jalririx.gplayapi.proto.ServerCookie.Builder, ServerCookieOrBuilder> getServerCookieFieldBuilder() {
            if (this.serverCookieBuilder_ == null) {
                // Hands over the current list along with its ownership bit, so the field builder
                // copies a shared list before changing it; serverCookie_ is then nulled because
                // every read now goes through the field builder.
                this.serverCookieBuilder_ = new RepeatedFieldBuilderV3<>(this.serverCookie_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                this.serverCookie_ = null;
            }
            return this.serverCookieBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}

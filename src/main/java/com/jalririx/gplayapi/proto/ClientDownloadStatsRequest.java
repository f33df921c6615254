/*
 * Immutable message with two optional fields, an int userDecision (field 1) and a byte token
 * (field 2), and a nested Builder that constructs it. Presence lives in bitField0_, bit 1 for
 * userDecision and bit 2 for token. That bit, not the value, decides what the has methods report,
 * what writeTo and getSerializedSize emit, and what equals and hashCode compare. Bytes come in
 * through the static parse methods, which pass the stream to PARSER and on to the private parsing
 * constructor. Builders start from DEFAULT_INSTANCE, are filled by setters or mergeFrom, and
 * buildPartial copies their state into a new message.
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

public final class ClientDownloadStatsRequest extends GeneratedMessageV3 implements ClientDownloadStatsRequestOrBuilder {
    /**
     * Shared empty message with no presence bit set and an EMPTY token. newBuilder, toBuilder and
     * the Builder's typed mergeFrom all compare against this one object.
     */
    private static final ClientDownloadStatsRequest DEFAULT_INSTANCE = new ClientDownloadStatsRequest();
    /**
     * Every static parseFrom and parseDelimitedFrom goes through this parser; parser() and
     * getParserForType return the same object.
     */
    @Deprecated
    public static final Parser<ClientDownloadStatsRequest> PARSER = new AbstractParser<ClientDownloadStatsRequest>() {

        @Override
        public ClientDownloadStatsRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ClientDownloadStatsRequest(input, extensionRegistry);
        }
    };
    /**
     * Combined with the wire type, these field numbers give the tags 8 and 18 matched in the
     * parsing constructor.
     */
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int USERDECISION_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 marks userDecision as set and 2 marks token as set. The stored values alone
     * cannot tell an explicit 0 or empty token from an absent field.
     */
    private int bitField0_;
    private ByteString token_;
    private byte memoizedIsInitialized;
    private int userDecision_;

    /**
     * Used by buildPartial, which assigns the fields and presence bits after this returns.
     */
    private ClientDownloadStatsRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Token starts as EMPTY so getToken never yields null, while userDecision stays 0 with no bit
     * set.
     */
    private ClientDownloadStatsRequest() {
        this.memoizedIsInitialized = -1;
        this.token_ = ByteString.EMPTY;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new ClientDownloadStatsRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return super.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
     * false. Tag 8 is field 1 as a varint ((1 << 3) | 0) and tag 18 is field 2 length-delimited
     * ((2 << 3) | 2). A repeated occurrence overwrites the earlier value, so the last one wins.
     * Any other tag, including field 1 sent with another wire type, is kept as an unknown field.
     */
    private ClientDownloadStatsRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            boolean done = false;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.userDecision_ = input.readInt32();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.token_ = input.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                super.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_ClientDownloadStatsRequest_descriptor;
    }

    /**
     * Binds the reflective accessor table to this class and its Builder on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_ClientDownloadStatsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientDownloadStatsRequest.class, ClientDownloadStatsRequest.Builder.class);
    }

    @Override
    public boolean hasUserDecision() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override
    public int getUserDecision() {
        return this.userDecision_;
    }

    @Override
    public boolean hasToken() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public ByteString getToken() {
        return this.token_;
    }

    /**
     * No field is required, so the first call caches 1 and later calls return true from the cache.
     */
    @Override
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
     * Writes only fields whose presence bit is set, in field-number order, then any unknown fields
     * kept from parsing. A userDecision explicitly set to 0 is still written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.userDecision_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeBytes(2, this.token_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call; after that the cached size is returned, which holds
     * because the message cannot change. Example: userDecision 1 and a 3-byte token give 2 bytes
     * (tag plus one-byte varint) and 5 bytes (tag, length byte, 3 data bytes), 7 in total before
     * unknown fields. A negative userDecision takes 11 bytes, because int32 values are
     * sign-extended to a 10-byte varint.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeInt32Size(1, this.userDecision_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeBytesSize(2, this.token_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Presence must match field by field, and values are compared only for fields set on both
     * sides; unknown fields must match too. Objects of any other type fall through to the
     * superclass comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ClientDownloadStatsRequest)) {
            return super.equals(obj);
        } else {
            ClientDownloadStatsRequest other = (ClientDownloadStatsRequest)obj;
            if (this.hasUserDecision() != other.hasUserDecision()) {
                return false;
            } else if (this.hasUserDecision() && this.getUserDecision() != other.getUserDecision()) {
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
     * Seeds with 779 plus the descriptor hash. Each set field mixes in 37 times the running hash
     * plus its field number, then 53 times that plus its value hash, and unknown fields are folded
     * in with 29. A cached 0 counts as not yet computed, so a hash that really is 0 is recomputed
     * on every call.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasUserDecision()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getUserDecision();
            }

            if (this.hasToken()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getToken().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The buffer, ByteString and byte array forms parse one whole message and throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static ClientDownloadStatsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientDownloadStatsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientDownloadStatsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientDownloadStatsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ClientDownloadStatsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ClientDownloadStatsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream forms go through parseWithIOException, so stream failures surface as plain
     * IOException.
     */
    public static ClientDownloadStatsRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientDownloadStatsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back to back from one stream.
     */
    public static ClientDownloadStatsRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ClientDownloadStatsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ClientDownloadStatsRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ClientDownloadStatsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ClientDownloadStatsRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    public static ClientDownloadStatsRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's set fields and its unknown fields into a fresh builder.
     */
    public static ClientDownloadStatsRequest.Builder newBuilder(ClientDownloadStatsRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare builder; any other message is
     * merged in.
     */
    @Override
    public ClientDownloadStatsRequest.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ClientDownloadStatsRequest.Builder() : (new ClientDownloadStatsRequest.Builder()).mergeFrom(this);
    }

    /**
     * The parent is notified through onChanged when this builder sits inside another message's
     * builder.
     */
    @Override
    protected ClientDownloadStatsRequest.Builder newBuilderForType(BuilderParent parent) {
        return new ClientDownloadStatsRequest.Builder(parent);
    }

    public static ClientDownloadStatsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ClientDownloadStatsRequest> parser() {
        return PARSER;
    }

    @Override
    public Parser<ClientDownloadStatsRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public ClientDownloadStatsRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart with the same fields. Setters set the presence bit and call onChanged,
     * and clear methods drop the bit and restore the default value.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<ClientDownloadStatsRequest.Builder> implements ClientDownloadStatsRequestOrBuilder {
        private int bitField0_;
        private ByteString token_;
        private int userDecision_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_ClientDownloadStatsRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_ClientDownloadStatsRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ClientDownloadStatsRequest.class, ClientDownloadStatsRequest.Builder.class);
        }

        /**
         * Token starts as EMPTY so a fresh builder's getToken returns an empty ByteString, not
         * null.
         */
        private Builder() {
            this.token_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.token_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean useFieldBuilders = ClientDownloadStatsRequest.alwaysUseFieldBuilders;
        }

        /**
         * -2 is all ones except the lowest bit and -3 all ones except the second, so each AND
         * clears one presence bit and leaves the other.
         */
        @Override
        public ClientDownloadStatsRequest.Builder clear() {
            super.clear();
            this.userDecision_ = 0;
            this.bitField0_ &= -2;
            this.token_ = ByteString.EMPTY;
            this.bitField0_ &= -3;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_ClientDownloadStatsRequest_descriptor;
        }

        @Override
        public ClientDownloadStatsRequest getDefaultInstanceForType() {
            return ClientDownloadStatsRequest.getDefaultInstance();
        }

        /**
         * isInitialized is always true here, so build never throws and matches buildPartial.
         */
        @Override
        public ClientDownloadStatsRequest build() {
            ClientDownloadStatsRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * userDecision is copied only when its bit is set, while token_ is copied whatever its
         * bit, so hasToken on the result depends only on the copied bit. Example: builder bits 2
         * (token only) give result bits 2 and a userDecision of 0.
         */
        @Override
        public ClientDownloadStatsRequest buildPartial() {
            ClientDownloadStatsRequest result = new ClientDownloadStatsRequest(this);
            int fromBitField = this.bitField0_;
            int toBitField = 0;
            if ((fromBitField & 1) != 0) {
                result.userDecision_ = this.userDecision_;
                toBitField = 0 | 1;
            }

            if ((fromBitField & 2) != 0) {
                toBitField |= 2;
            }

            result.token_ = this.token_;
            result.bitField0_ = toBitField;
            this.onBuilt();
            return result;
        }

        @Override
        public ClientDownloadStatsRequest.Builder clone() {
            return super.clone();
        }

        @Override
        public ClientDownloadStatsRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public ClientDownloadStatsRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public ClientDownloadStatsRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public ClientDownloadStatsRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public ClientDownloadStatsRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the typed path; anything else uses the base class's
         * reflective merge.
         */
        @Override
        public ClientDownloadStatsRequest.Builder mergeFrom(Message other) {
            if (other instanceof ClientDownloadStatsRequest) {
                return this.mergeFrom((ClientDownloadStatsRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Fields set in other overwrite this builder's values, while fields unset there leave
         * existing values alone, and unknown fields are merged. The default instance returns early
         * because it has nothing to add.
         */
        public ClientDownloadStatsRequest.Builder mergeFrom(ClientDownloadStatsRequest other) {
            if (other == ClientDownloadStatsRequest.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasUserDecision()) {
                    this.setUserDecision(other.getUserDecision());
                }

                if (other.hasToken()) {
                    this.setToken(other.getToken());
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

        /**
         * If parsing fails partway, the fields read before the error are still merged in the
         * finally block and the cause is rethrown unwrapped, so the builder can hold partial data
         * after an exception.
         */
        @Override
        public ClientDownloadStatsRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ClientDownloadStatsRequest parsedMessage = null;

            try {
                parsedMessage = ClientDownloadStatsRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ClientDownloadStatsRequest)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        @Override
        public boolean hasUserDecision() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getUserDecision() {
            return this.userDecision_;
        }

        /**
         * Setting 0 still marks the field present and gets it written, unlike a cleared field that
         * also reads as 0.
         */
        public ClientDownloadStatsRequest.Builder setUserDecision(int value) {
            this.bitField0_ |= 1;
            this.userDecision_ = value;
            this.onChanged();
            return this;
        }

        public ClientDownloadStatsRequest.Builder clearUserDecision() {
            this.bitField0_ &= -2;
            this.userDecision_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasToken() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public ByteString getToken() {
            return this.token_;
        }

        /**
         * Null is rejected, while an empty ByteString is accepted and marks the field present.
         */
        public ClientDownloadStatsRequest.Builder setToken(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.bitField0_ |= 2;
                this.token_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Restores the default instance's token, which is EMPTY.
         */
        public ClientDownloadStatsRequest.Builder clearToken() {
            this.bitField0_ &= -3;
            this.token_ = ClientDownloadStatsRequest.getDefaultInstance().getToken();
            this.onChanged();
            return this;
        }

        @Override
        public final ClientDownloadStatsRequest.Builder setUnknownFields(UnknownFieldSet fields) {
            return super.setUnknownFields(fields);
        }

        @Override
        public final ClientDownloadStatsRequest.Builder mergeUnknownFields(UnknownFieldSet fields) {
            return super.mergeUnknownFields(fields);
        }
    }
}

/*
 * Holds a protocol-buffer message with one optional nested Preload under field 1 and a repeated
 * list of Preload under field 2, together with the nested Preload message, which has seven
 * optional fields. Each message has a mutable Builder. Bytes become a message through the static
 * PARSER, whose parsePartialFrom runs the private stream constructor tag by tag. A builder
 * collects values, and buildPartial copies them into a fresh message along with a presence
 * bitmask. Messages and builders record set fields in bitField0_, and writeTo, getSerializedSize,
 * equals and hashCode read those bits so that unset fields are skipped. Descriptors and reflection
 * accessor tables come from GooglePlay.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable once built. Instances come from PARSER, from Builder.buildPartial, or from the
 * no-argument constructor, which creates DEFAULT_INSTANCE. Field 1 is read through
 * hasConfigPreload and getConfigPreload, and field 2 through the list accessors.
 */
public final class PreloadsResponse extends GeneratedMessageV3
        implements PreloadsResponseOrBuilder {
    /**
     * Shared empty message created in the static block. toBuilder and Builder.mergeFrom compare
     * against it by identity, so they can skip work when handed the empty message.
     */
    private static final PreloadsResponse DEFAULT_INSTANCE;
    /**
     * These numbers match the wire tags the stream constructor tests: tag 10 is field 1 and tag 18
     * is field 2. Under the standard protobuf encoding a tag is the field number shifted left
     * three bits, OR-ed with wire type 2 for length-delimited data.
     */
    public static final int APPPRELOAD_FIELD_NUMBER = 2;
    public static final int CONFIGPRELOAD_FIELD_NUMBER = 1;
    /**
     * Marked deprecated, but parser() and getParserForType() return this same object, and every
     * parseFrom overload goes through it.
     */
    @Deprecated
    public static final Parser<PreloadsResponse> PARSER;
    private static final long serialVersionUID = 0;
    /**
     * Backing list for field 2. It starts as the immutable Collections.emptyList(). After the
     * stream constructor adds at least one entry, it is wrapped unmodifiable. Otherwise it is
     * whatever list Builder.buildPartial handed over.
     */
    private List<Preload> appPreload_;
    /**
     * Only the value 1 is used here, meaning field 1 was present on the wire or set in the
     * builder. Presence is tracked by this bit, not by configPreload_ being non-null.
     */
    private int bitField0_;
    /**
     * Null when field 1 was never supplied. The getters substitute Preload.getDefaultInstance(),
     * so callers never see null.
     */
    private Preload configPreload_;
    /**
     * Caches the isInitialized answer: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;

    /**
     * Used only by Builder.buildPartial. The GeneratedMessageV3 constructor takes the builder's
     * unknown fields, and buildPartial then assigns the field values directly.
     */
    private PreloadsResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Shared by DEFAULT_INSTANCE, newInstance and the parsing constructor (through this()), so
     * appPreload_ is never null in a message.
     */
    private PreloadsResponse() {
        this.memoizedIsInitialized = -1;
        this.appPreload_ = Collections.emptyList();
    }

    /**
     * Reflection hook in GeneratedMessageV3 that needs a blank instance. It gets a fresh empty
     * message, not DEFAULT_INSTANCE.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new PreloadsResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField refuses a
     * tag. A second field-1 record is merged into the first rather than replacing it, and each
     * field-2 record appends one more Preload in wire order.
     */
    private PreloadsResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // Fails with NullPointerException before any byte is consumed if no registry is given. The
        // nested readMessage calls pass the registry along.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Local flag word: value 2 records that appPreload_ has already been swapped for a private
        // ArrayList during this parse. That swap has to happen once, before the first add.
        int mutableBits = 0;
        try {
            while (!done) {
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 10) {
                    Preload.Builder builder = null;
                    // If field 1 was already seen, the earlier value is turned into a builder so
                    // the new record merges into it. For example, one record carrying only a title
                    // followed by one carrying only a versionCode yields one Preload with both.
                    if ((this.bitField0_ & 1) != 0) {
                        builder = this.configPreload_.toBuilder();
                    }
                    Preload parsePartialFrom = codedInputStream.readMessage(Preload.PARSER, extensionRegistryLite);
                    this.configPreload_ = parsePartialFrom;
                    if (builder != null) {
                        builder.mergeFrom(parsePartialFrom);
                        this.configPreload_ = builder.buildPartial();
                    }
                    this.bitField0_ |= 1;
                } else if (readTag == 18) {
                    // The default list is the immutable emptyList, so the first field-2 entry
                    // needs a real ArrayList. Without this swap, add would throw
                    // UnsupportedOperationException.
                    if ((mutableBits & 2) == 0) {
                        this.appPreload_ = new ArrayList();
                        mutableBits |= 2;
                    }
                    this.appPreload_.add(codedInputStream.readMessage(Preload.PARSER, extensionRegistryLite));
                } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so
            // Builder.mergeFrom(CodedInputStream, ...) can still merge what was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
            // Plain I/O errors from the stream are wrapped, so callers of parsePartialFrom see
            // only InvalidProtocolBufferException. The partial message is attached here as well.
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
            throw invalidProtocolBufferException.setUnfinishedMessage(this);
        } finally {
            // The finally block also runs on failure, so even the partial message handed out
            // through the exception has an unmodifiable list and its unknown fields set.
            if ((mutableBits & 2) != 0) {
                this.appPreload_ = Collections.unmodifiableList(this.appPreload_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_PreloadsResponse_descriptor;
    }

    /**
     * Used by the reflection-based accessors in GeneratedMessageV3, such as Builder.setField. The
     * table binds field descriptors to the getters of this class and of Builder.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_PreloadsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(PreloadsResponse.class, Builder.class);
    }

    /**
     * True only when the presence bit is set. A message whose field 1 holds an all-default Preload
     * still reports true.
     */
    public boolean hasConfigPreload() {
        return ((this.bitField0_ & 1) != 0);
    }

    /**
     * Never returns null: an absent field reads as the shared Preload default instance, so check
     * hasConfigPreload to tell absent from empty.
     */
    public Preload getConfigPreload() {
        Preload preload = this.configPreload_;
        return preload == null ? Preload.getDefaultInstance() : preload;
    }

    public PreloadOrBuilder getConfigPreloadOrBuilder() {
        Preload preload = this.configPreload_;
        return preload == null ? Preload.getDefaultInstance() : preload;
    }

    /**
     * Returns the stored list itself without copying. The OrBuilder variant below returns the same
     * object under a wider element type.
     */
    public List<Preload> getAppPreloadList() {
        return this.appPreload_;
    }

    public List<? extends PreloadOrBuilder> getAppPreloadOrBuilderList() {
        return this.appPreload_;
    }

    public int getAppPreloadCount() {
        return this.appPreload_.size();
    }

    /**
     * Plain List.get, so an index outside 0 to getAppPreloadCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public Preload getAppPreload(int i) {
        return this.appPreload_.get(i);
    }

    public PreloadOrBuilder getAppPreloadOrBuilder(int i) {
        return this.appPreload_.get(i);
    }

    /**
     * Neither message declares required fields. The first call stores 1 and returns true, and
     * later calls return the cached true.
     */
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1 only when its bit is set, then each list entry as its own field-2 record in
     * list order, and finally the unknown fields. getSerializedSize adds up the same pieces in the
     * same way.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            codedOutputStream.writeMessage(1, getConfigPreload());
        }
        for (int i = 0; i < this.appPreload_.size(); i++) {
            codedOutputStream.writeMessage(2, this.appPreload_.get(i));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * memoizedSize is -1 until the first call. For example, a config Preload whose own size is 3
     * adds computeMessageSize(1, ...) = 1 tag byte + 1 length byte + 3 = 5. Each list entry is
     * counted the same way under field 2.
     */
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            i2 = 0 + CodedOutputStream.computeMessageSize(1, getConfigPreload());
        }
        for (int i3 = 0; i3 < this.appPreload_.size(); i3++) {
            i2 += CodedOutputStream.computeMessageSize(2, this.appPreload_.get(i3));
        }
        int serializedSize = i2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Objects of another type fall back to the descriptor-based comparison in the superclass.
     * Presence is compared before values, so an absent field 1 differs from a present but empty
     * one.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PreloadsResponse)) {
            return super.equals(obj);
        }
        PreloadsResponse preloadsResponse = (PreloadsResponse) obj;
        if (hasConfigPreload() != preloadsResponse.hasConfigPreload()) {
            return false;
        }
        // List equality is ordered and element-wise, so two responses with the same Preloads in a
        // different order are not equal.
        if ((hasConfigPreload() && !getConfigPreload().equals(preloadsResponse.getConfigPreload())) || !getAppPreloadList().equals(preloadsResponse.getAppPreloadList())) {
            return false;
        }
        return this.unknownFields.equals(preloadsResponse.unknownFields);
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed. Each present field is folded in
     * with its field number, and an empty list is skipped, consistent with equals treating all
     * empty lists as equal.
     */
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasConfigPreload()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getConfigPreload().hashCode();
        }
        if (getAppPreloadCount() > 0) {
            hashCode = (((hashCode * 37) + 2) * 53) + getAppPreloadList().hashCode();
        }
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    /**
     * Each overload hands its input to PARSER. The library parse methods run parsePartialFrom and
     * then check isInitialized, which is true for this message.
     */
    public static PreloadsResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(byteBuffer);
    }

    public static PreloadsResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static PreloadsResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(byteString);
    }

    public static PreloadsResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(byteString, extensionRegistryLite);
    }

    public static PreloadsResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(bArr);
    }

    public static PreloadsResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        Parser<PreloadsResponse> parser = PARSER;
        return parser.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, which
     * rethrows the underlying IOException instead of the protobuf wrapper.
     */
    public static PreloadsResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static PreloadsResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static PreloadsResponse parseDelimitedFrom(InputStream inputStream)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static PreloadsResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PreloadsResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static PreloadsResponse parseFrom(CodedInputStream codedInputStream,
                                             ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the identity branch of toBuilder, so this yields an empty
     * Builder with no merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges the argument into it. Nested and repeated values are
     * then held the way Builder.mergeFrom stores them.
     */
    public static Builder newBuilder(PreloadsResponse preloadsResponse) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(preloadsResponse);
    }

    public Builder toBuilder() {
        // The identity test spares the merge for the empty default. Any other message is merged
        // field by field into a new builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Called by the library when this message is a child of another builder. The parent is then
     * told about later edits through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static PreloadsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PreloadsResponse> parser() {
        return PARSER;
    }

    public Parser<PreloadsResponse> getParserForType() {
        return PARSER;
    }

    public PreloadsResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER. The no-argument constructor reads neither,
        // so the order is sufficient.
        PreloadsResponse preloadsResponse = new PreloadsResponse();
        DEFAULT_INSTANCE = preloadsResponse;
        PARSER = new AbstractParser<PreloadsResponse>() {
            public PreloadsResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws
                    InvalidProtocolBufferException {
                // Every parse builds a brand-new message through the stream constructor. A failure
                // surfaces as the InvalidProtocolBufferException that constructor throws.
                return new PreloadsResponse(codedInputStream, extensionRegistryLite);
            }
        };
    }

    /**
     * Mutable companion of PreloadsResponse. Each field is held either as a plain value
     * (configPreload_, appPreload_) or through a lazily created field builder. Once a field
     * builder exists, the matching plain field is null and every operation on that field goes
     * through the builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements PreloadsResponseOrBuilder {
        /**
         * Null until getAppPreloadFieldBuilder runs. From then on it owns the list, and
         * appPreload_ stays null.
         */
        private RepeatedFieldBuilderV3<Preload, Preload.Builder, PreloadOrBuilder> appPreloadBuilder_;
        private List<Preload> appPreload_;
        /**
         * Value 1 marks field 1 as set. Value 2 means appPreload_ is a private ArrayList this
         * builder may change in place. Only value 1 is copied into a built message.
         */
        private int bitField0_;
        private SingleFieldBuilderV3<Preload, Preload.Builder, PreloadOrBuilder> configPreloadBuilder_;
        private Preload configPreload_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_PreloadsResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_PreloadsResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(PreloadsResponse.class, Builder.class);
        }

        private Builder() {
            this.appPreload_ = Collections.emptyList();
            // alwaysUseFieldBuilders is a GeneratedMessageV3 flag. When it is set, both field
            // builders are created at once instead of on first need.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.appPreload_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (PreloadsResponse.alwaysUseFieldBuilders) {
                getConfigPreloadFieldBuilder();
                getAppPreloadFieldBuilder();
            }
        }

        /**
         * Each field is reset whichever way it is stored: plain values are dropped, and field
         * builders are emptied but kept.
         */
        public Builder clear() {
            super.clear();
            if (this.configPreloadBuilder_ == null) {
                this.configPreload_ = null;
            } else {
                this.configPreloadBuilder_.clear();
            }
            // -2 is every bit except value 1, so this clears only the config presence bit.
            this.bitField0_ &= -2;
            if (this.appPreloadBuilder_ == null) {
                this.appPreload_ = Collections.emptyList();
                // Clearing value 2 marks the emptyList as not owned, so the next edit copies it
                // first through ensureAppPreloadIsMutable.
                this.bitField0_ &= -3;
            } else {
                this.appPreloadBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_PreloadsResponse_descriptor;
        }

        public PreloadsResponse getDefaultInstanceForType() {
            return PreloadsResponse.getDefaultInstance();
        }

        /**
         * Returns the buildPartial result, because isInitialized on PreloadsResponse always ends
         * in true. The exception branch is reached only if that check fails.
         */
        public PreloadsResponse build() {
            PreloadsResponse buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * The presence bit for field 1 is recomputed into i. Nested values come from the field
         * builder when one exists, otherwise from the plain fields.
         */
        public PreloadsResponse buildPartial() {
            PreloadsResponse preloadsResponse = new PreloadsResponse((GeneratedMessageV3.Builder<?>) this);
            int i = 1;
            if ((this.bitField0_ & 1) != 0) {
                if (this.configPreloadBuilder_ == null) {
                    preloadsResponse.configPreload_ = this.configPreload_;
                } else {
                    preloadsResponse.configPreload_ = this.configPreloadBuilder_.build();
                }
            } else {
                i = 0;
            }
            if (this.appPreloadBuilder_ != null) {
                preloadsResponse.appPreload_ = this.appPreloadBuilder_.build();
            } else {
                // When this builder owns its list, the list is wrapped unmodifiable and ownership
                // is dropped. The built message and the builder then share one read-only list, and
                // a later builder edit copies it first instead of changing the message's list.
                if ((this.bitField0_ & 2) != 0) {
                    this.appPreload_ = Collections.unmodifiableList(this.appPreload_);
                    this.bitField0_ &= -3;
                }
                preloadsResponse.appPreload_ = this.appPreload_;
            }
            // Only the config bit is handed over. The list-ownership bit means nothing to a
            // message.
            preloadsResponse.bitField0_ = i;
            // Informs the library that a message was built from this builder, which affects how
            // later changes are reported to a parent builder.
            onBuilt();
            return preloadsResponse;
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

        /**
         * Same-type messages take the field-aware overload below. Any other Message goes through
         * the superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof PreloadsResponse) {
                return mergeFrom((PreloadsResponse) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Field 1 is merged into the existing value rather than replaced, list entries from the
         * argument are appended after the current ones, and unknown fields are merged too. Passing
         * the default instance changes nothing.
         */
        public Builder mergeFrom(PreloadsResponse preloadsResponse) {
            if (preloadsResponse == PreloadsResponse.getDefaultInstance()) {
                return this;
            }
            if (preloadsResponse.hasConfigPreload()) {
                mergeConfigPreload(preloadsResponse.getConfigPreload());
            }
            if (this.appPreloadBuilder_ == null) {
                if (!preloadsResponse.appPreload_.isEmpty()) {
                    // An empty builder list simply adopts the other message's list without
                    // copying, and ownership is cleared. For example, adopting [a, b] and then
                    // calling addAppPreload(c) first copies to a new ArrayList, giving [a, b, c]
                    // without touching the source message.
                    if (this.appPreload_.isEmpty()) {
                        this.appPreload_ = preloadsResponse.appPreload_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureAppPreloadIsMutable();
                        this.appPreload_.addAll(preloadsResponse.appPreload_);
                    }
                    onChanged();
                }
            } else if (!preloadsResponse.appPreload_.isEmpty()) {
                // An empty field builder is disposed of so that the other list can be adopted
                // without a copy. It is recreated at once only when alwaysUseFieldBuilders is set.
                if (this.appPreloadBuilder_.isEmpty()) {
                    this.appPreloadBuilder_.dispose();
                    this.appPreloadBuilder_ = null;
                    this.appPreload_ = preloadsResponse.appPreload_;
                    this.bitField0_ &= -3;
                    this.appPreloadBuilder_ = PreloadsResponse.alwaysUseFieldBuilders ? getAppPreloadFieldBuilder() : null;
                } else {
                    // Appends every message from the other list after those the field builder
                    // already holds.
                    this.appPreloadBuilder_.addAllMessages(preloadsResponse.appPreload_);
                }
            }
            mergeUnknownFields(preloadsResponse.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message first and then merges it. If parsing fails, the partial message
         * taken from the exception is merged in the finally block before the unwrapped IOException
         * propagates, so the builder keeps the fields read before the error.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            PreloadsResponse preloadsResponse = null;
            PreloadsResponse preloadsResponse2;
            try {
                preloadsResponse2 = PreloadsResponse.PARSER.parsePartialFrom(codedInputStream,
                        extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                preloadsResponse = (PreloadsResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (preloadsResponse != null) {
                    mergeFrom(preloadsResponse);
                }
            }
            if (preloadsResponse2 != null) {
                mergeFrom(preloadsResponse2);
            }
            return this;
        }

        public boolean hasConfigPreload() {
            return ((this.bitField0_ & 1) != 0);
        }

        /**
         * Reads through the field builder once one exists, because configPreload_ is null from
         * then on.
         */
        public Preload getConfigPreload() {
            if (this.configPreloadBuilder_ == null) {
                Preload preload = this.configPreload_;
                return preload == null ? Preload.getDefaultInstance() : preload;
            }
            return this.configPreloadBuilder_.getMessage();
        }

        /**
         * In plain mode a null argument is rejected with NullPointerException. Either way the
         * presence bit is set, replacing any earlier value instead of merging.
         */
        public Builder setConfigPreload(Preload preload) {
            if (this.configPreloadBuilder_ == null) {
                Objects.requireNonNull(preload);
                this.configPreload_ = preload;
                onChanged();
            } else {
                this.configPreloadBuilder_.setMessage(preload);
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Stores a snapshot made by builder.build(). Later changes to the passed builder are not
         * seen here.
         */
        public Builder setConfigPreload(Preload.Builder builder) {
            if (this.configPreloadBuilder_ == null) {
                this.configPreload_ = builder.build();
                onChanged();
            } else {
                this.configPreloadBuilder_.setMessage(builder.build());
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Replaces the value outright when field 1 is unset or holds the default instance, and
         * otherwise merges into a copy. For example, an existing title plus an incoming
         * versionCode gives a Preload with both, while an incoming title overwrites the old one.
         */
        public Builder mergeConfigPreload(Preload preload) {
            if (this.configPreloadBuilder_ == null) {
                Preload preload2 = this.configPreload_;
                if ((this.bitField0_ & 1) == 0 || preload2 == null || preload2 == Preload.getDefaultInstance()) {
                    this.configPreload_ = preload;
                } else {
                    this.configPreload_ = Preload.newBuilder(this.configPreload_).mergeFrom(preload).buildPartial();
                }
                onChanged();
            } else {
                this.configPreloadBuilder_.mergeFrom(preload);
            }
            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Drops the value and clears the presence bit. In field-builder mode the field builder is
         * emptied but kept.
         */
        public Builder clearConfigPreload() {
            if (this.configPreloadBuilder_ == null) {
                this.configPreload_ = null;
                onChanged();
            } else {
                this.configPreloadBuilder_.clear();
            }
            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Sets the presence bit before handing out the nested builder, so field 1 counts as
         * present even if the caller never changes it.
         */
        public Preload.Builder getConfigPreloadBuilder() {
            this.bitField0_ |= 1;
            onChanged();
            return getConfigPreloadFieldBuilder().getBuilder();
        }

        public PreloadOrBuilder getConfigPreloadOrBuilder() {
            if (this.configPreloadBuilder_ != null) {
                return this.configPreloadBuilder_.getMessageOrBuilder();
            }
            Preload preload = this.configPreload_;
            return preload == null ? Preload.getDefaultInstance() : preload;
        }

        /**
         * Seeds the SingleFieldBuilderV3 with the current value (the default instance when unset)
         * and nulls configPreload_, so the field builder becomes the only copy. isClean passes
         * along whether the builder has unreported changes.
         */
        private SingleFieldBuilderV3<Preload, Preload.Builder, PreloadOrBuilder> getConfigPreloadFieldBuilder() {
            if (this.configPreloadBuilder_ == null) {
                this.configPreloadBuilder_ = new SingleFieldBuilderV3<>(getConfigPreload(), getParentForChildren(), isClean());
                this.configPreload_ = null;
            }
            return this.configPreloadBuilder_;
        }

        /**
         * Copy-on-write step for plain mode. While value 2 is clear, appPreload_ may be the shared
         * emptyList, a list adopted from a message, or one already handed to a built message, so
         * each in-place edit calls this first.
         */
        private void ensureAppPreloadIsMutable() {
            if ((this.bitField0_ & 2) == 0) {
                this.appPreload_ = new ArrayList(this.appPreload_);
                this.bitField0_ |= 2;
            }
        }

        /**
         * In plain mode this returns a read-only view of the current list object. After
         * ensureAppPreloadIsMutable swaps in a copy, a view taken earlier still shows the old
         * list.
         */
        public List<Preload> getAppPreloadList() {
            if (this.appPreloadBuilder_ == null) {
                return Collections.unmodifiableList(this.appPreload_);
            }
            return this.appPreloadBuilder_.getMessageList();
        }

        public int getAppPreloadCount() {
            if (this.appPreloadBuilder_ == null) {
                return this.appPreload_.size();
            }
            return this.appPreloadBuilder_.getCount();
        }

        public Preload getAppPreload(int i) {
            if (this.appPreloadBuilder_ == null) {
                return this.appPreload_.get(i);
            }
            return this.appPreloadBuilder_.getMessage(i);
        }

        /**
         * The index must be within 0 to getAppPreloadCount()-1, as List.set requires. Null is
         * rejected before the list is copied.
         */
        public Builder setAppPreload(int i, Preload preload) {
            if (this.appPreloadBuilder_ == null) {
                Objects.requireNonNull(preload);
                ensureAppPreloadIsMutable();
                this.appPreload_.set(i, preload);
                onChanged();
            } else {
                this.appPreloadBuilder_.setMessage(i, preload);
            }
            return this;
        }

        /**
         * Stores a snapshot from builder.build(), so later edits to the passed builder do not
         * reach the list.
         */
        public Builder setAppPreload(int i, Preload.Builder builder) {
            if (this.appPreloadBuilder_ == null) {
                ensureAppPreloadIsMutable();
                this.appPreload_.set(i, builder.build());
                onChanged();
            } else {
                this.appPreloadBuilder_.setMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends at the end. Null is rejected before the list is copied, so a failed call leaves
         * the builder unchanged.
         */
        public Builder addAppPreload(Preload preload) {
            if (this.appPreloadBuilder_ == null) {
                Objects.requireNonNull(preload);
                ensureAppPreloadIsMutable();
                this.appPreload_.add(preload);
                onChanged();
            } else {
                this.appPreloadBuilder_.addMessage(preload);
            }
            return this;
        }

        /**
         * The index may equal the current count, which appends. Larger values throw
         * IndexOutOfBoundsException from List.add.
         */
        public Builder addAppPreload(int i, Preload preload) {
            if (this.appPreloadBuilder_ == null) {
                Objects.requireNonNull(preload);
                ensureAppPreloadIsMutable();
                this.appPreload_.add(i, preload);
                onChanged();
            } else {
                this.appPreloadBuilder_.addMessage(i, preload);
            }
            return this;
        }

        public Builder addAppPreload(Preload.Builder builder) {
            if (this.appPreloadBuilder_ == null) {
                ensureAppPreloadIsMutable();
                this.appPreload_.add(builder.build());
                onChanged();
            } else {
                this.appPreloadBuilder_.addMessage(builder.build());
            }
            return this;
        }

        public Builder addAppPreload(int i, Preload.Builder builder) {
            if (this.appPreloadBuilder_ == null) {
                ensureAppPreloadIsMutable();
                this.appPreload_.add(i, builder.build());
                onChanged();
            } else {
                this.appPreloadBuilder_.addMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Ensures ownership before AbstractMessageLite.Builder.addAll, because that helper writes
         * directly into appPreload_.
         */
        public Builder addAllAppPreload(Iterable<? extends Preload> iterable) {
            if (this.appPreloadBuilder_ == null) {
                ensureAppPreloadIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.appPreload_);
                onChanged();
            } else {
                this.appPreloadBuilder_.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Reinstalls the immutable emptyList and clears ownership, so the next add makes a fresh
         * ArrayList.
         */
        public Builder clearAppPreload() {
            if (this.appPreloadBuilder_ == null) {
                this.appPreload_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
            } else {
                this.appPreloadBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies the list first if needed, so removing never alters a list shared with a built
         * message.
         */
        public Builder removeAppPreload(int i) {
            if (this.appPreloadBuilder_ == null) {
                ensureAppPreloadIsMutable();
                this.appPreload_.remove(i);
                onChanged();
            } else {
                this.appPreloadBuilder_.remove(i);
            }
            return this;
        }

        /**
         * Switches this builder to field-builder mode for the list, permanently. The returned
         * nested builder stays linked to the list, and its edits show up in the next build.
         */
        public Preload.Builder getAppPreloadBuilder(int i) {
            return getAppPreloadFieldBuilder().getBuilder(i);
        }

        public PreloadOrBuilder getAppPreloadOrBuilder(int i) {
            if (this.appPreloadBuilder_ == null) {
                return this.appPreload_.get(i);
            }
            return this.appPreloadBuilder_.getMessageOrBuilder(i);
        }

        public List<? extends PreloadOrBuilder> getAppPreloadOrBuilderList() {
            if (this.appPreloadBuilder_ != null) {
                return this.appPreloadBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.appPreload_);
        }

        /**
         * Appends a default Preload and returns its builder. Values set on that builder become the
         * new last entry when this builder is built.
         */
        public Preload.Builder addAppPreloadBuilder() {
            return getAppPreloadFieldBuilder().addBuilder(Preload.getDefaultInstance());
        }

        public Preload.Builder addAppPreloadBuilder(int i) {
            return getAppPreloadFieldBuilder().addBuilder(i, Preload.getDefaultInstance());
        }

        public List<Preload.Builder> getAppPreloadBuilderList() {
            return getAppPreloadFieldBuilder().getBuilderList();
        }

        /**
         * Passes the ownership bit so RepeatedFieldBuilderV3 knows whether it may change the list
         * in place or must copy it. appPreload_ is then nulled, leaving the field builder as the
         * only store.
         */
        private RepeatedFieldBuilderV3<Preload, Preload.Builder, PreloadOrBuilder> getAppPreloadFieldBuilder() {
            if (this.appPreloadBuilder_ == null) {
                this.appPreloadBuilder_ = new RepeatedFieldBuilderV3<>(this.appPreload_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                this.appPreload_ = null;
            }
            return this.appPreloadBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * No required fields exist, so build never finds anything missing.
         */
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Nested message with seven optional fields, numbered 1 to 7. Every field, scalars included,
     * has its own presence bit, so a value explicitly set to zero still counts as present.
     */
    public static final class Preload extends GeneratedMessageV3
            implements PreloadOrBuilder {
        private static final Preload DEFAULT_INSTANCE;
        public static final int DELIVERYTOKEN_FIELD_NUMBER = 5;
        public static final int DOCID_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 4;
        public static final int INSTALLLOCATION_FIELD_NUMBER = 6;
        @Deprecated
        public static final Parser<Preload> PARSER;
        public static final int SIZE_FIELD_NUMBER = 7;
        public static final int TITLE_FIELD_NUMBER = 3;
        public static final int VERSIONCODE_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 docId, 2 versionCode, 4 title, 8 icon, 0x10 deliveryToken, 0x20
         * installLocation, 0x40 size. writeTo, getSerializedSize, equals and hashCode all test
         * these, not the field values.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. The getters swap in the other form on demand, and
         * volatile makes a swapped reference written by one thread visible to others.
         */
        private volatile Object deliveryToken_;
        private DocId docId_;
        private Image icon_;
        private int installLocation_;
        private byte memoizedIsInitialized;
        /**
         * int64 on the wire. It stays 0 when absent, so only hasSize tells absent from zero.
         */
        private long size_;
        private volatile Object title_;
        private int versionCode_;

        private Preload(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * String fields start at the default instance's value rather than null, so the string
         * getters and writeString always have an object to work with.
         */
        private Preload() {
            this.memoizedIsInitialized = -1;
            this.title_ = "";
            this.deliveryToken_ = "";
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
            return new Preload();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Dispatches on the tag: 10 docId, 16 versionCode, 26 title, 34 icon, 42 deliveryToken, 48
         * installLocation, 56 size. For scalar fields a later occurrence overwrites an earlier
         * one, while message fields merge.
         */
        private Preload(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistryLite);
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        DocId.Builder builder2 = null;
                        // A repeated docId record is merged into the earlier DocId through its
                        // builder, the same way field 1 of PreloadsResponse is handled.
                        if ((this.bitField0_ & 1) != 0) {
                            builder2 = this.docId_.toBuilder();
                        }
                        DocId parsePartialFrom2 = codedInputStream.readMessage(DocId.PARSER, extensionRegistryLite);
                        this.docId_ = parsePartialFrom2;
                        if (builder2 != null) {
                            builder2.mergeFrom(parsePartialFrom2);
                            this.docId_ = builder2.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (readTag == 16) {
                        this.bitField0_ |= 2;
                        this.versionCode_ = codedInputStream.readInt32();
                    } else if (readTag == 26) {
                        // The raw bytes are stored without UTF-8 validation. Decoding is deferred
                        // to getTitle, so invalid text still parses and round-trips unchanged.
                        ByteString readBytes = codedInputStream.readBytes();
                        this.bitField0_ |= 4;
                        this.title_ = readBytes;
                    } else if (readTag == 34) {
                        Image.Builder builder = null;
                        if ((this.bitField0_ & 8) != 0) {
                            builder = this.icon_.toBuilder();
                        }
                        Image parsePartialFrom = codedInputStream.readMessage(Image.PARSER, extensionRegistryLite);
                        this.icon_ = parsePartialFrom;
                        if (builder != null) {
                            builder.mergeFrom(parsePartialFrom);
                            this.icon_ = builder.buildPartial();
                        }
                        this.bitField0_ |= 8;
                    } else if (readTag == 42) {
                        ByteString readBytes2 = codedInputStream.readBytes();
                        this.bitField0_ |= 0x10;
                        this.deliveryToken_ = readBytes2;
                    } else if (readTag == 48) {
                        this.bitField0_ |= 0x20;
                        this.installLocation_ = codedInputStream.readInt32();
                    } else if (readTag == 56) {
                        this.bitField0_ |= 0x40;
                        // Size is read as a signed 64-bit varint, so any long value round-trips,
                        // negative ones included.
                        this.size_ = codedInputStream.readInt64();
                    } else if (!parseUnknownField(codedInputStream, unknownFieldsBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the partial Preload attached to the exception still
                // carries the unknown fields read so far.
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_PreloadsResponse_Preload_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_PreloadsResponse_Preload_fieldAccessorTable.ensureFieldAccessorsInitialized(Preload.class, Builder.class);
        }

        public boolean hasDocId() {
            return ((this.bitField0_ & 1) != 0);
        }

        public DocId getDocId() {
            DocId docId = this.docId_;
            return docId == null ? DocId.getDefaultInstance() : docId;
        }

        public DocIdOrBuilder getDocIdOrBuilder() {
            DocId docId = this.docId_;
            return docId == null ? DocId.getDefaultInstance() : docId;
        }

        public boolean hasVersionCode() {
            return ((this.bitField0_ & 2) != 0);
        }

        public int getVersionCode() {
            return this.versionCode_;
        }

        public boolean hasTitle() {
            return ((this.bitField0_ & 4) != 0);
        }

        /**
         * Decodes stored bytes on demand and caches the String only when the bytes are valid
         * UTF-8. Invalid bytes are decoded again on every call, and getTitleBytes still returns
         * the original bytes.
         */
        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.title_ = stringUtf8;
            }
            return stringUtf8;
        }

        /**
         * Encodes a cached String once and keeps the ByteString, so title_ can flip between forms
         * across calls without its value changing.
         */
        public ByteString getTitleBytes() {
            Object obj = this.title_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.title_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasIcon() {
            return ((this.bitField0_ & 8) != 0);
        }

        public Image getIcon() {
            Image image = this.icon_;
            return image == null ? Image.getDefaultInstance() : image;
        }

        public ImageOrBuilder getIconOrBuilder() {
            Image image = this.icon_;
            return image == null ? Image.getDefaultInstance() : image;
        }

        public boolean hasDeliveryToken() {
            return ((this.bitField0_ & 0x10) != 0);
        }

        /**
         * Same lazy decode-and-cache scheme as getTitle, applied to field 5.
         */
        public String getDeliveryToken() {
            Object obj = this.deliveryToken_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.deliveryToken_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getDeliveryTokenBytes() {
            Object obj = this.deliveryToken_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.deliveryToken_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public boolean hasInstallLocation() {
            return ((this.bitField0_ & 0x20) != 0);
        }

        /**
         * Returns 0 when the field is absent. Only hasInstallLocation distinguishes that from an
         * explicit 0.
         */
        public int getInstallLocation() {
            return this.installLocation_;
        }

        public boolean hasSize() {
            return ((this.bitField0_ & 0x40) != 0);
        }

        public long getSize() {
            return this.size_;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order and then the unknown fields. writeString
         * accepts title_ and deliveryToken_ in either of their two forms.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputStream.writeMessage(1, getDocId());
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputStream.writeInt32(2, this.versionCode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.title_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputStream.writeMessage(4, getIcon());
            }
            if ((this.bitField0_ & 0x10) != 0) {
                GeneratedMessageV3.writeString(codedOutputStream, 5, this.deliveryToken_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                codedOutputStream.writeInt32(6, this.installLocation_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                codedOutputStream.writeInt64(7, this.size_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        /**
         * Cached like the outer message's size. For example, versionCode 300 adds 1 tag byte plus
         * a 2-byte varint, 3 in total, while a negative installLocation adds 1 + 10 = 11, because
         * negative int32 values are sign-extended to ten varint bytes.
         */
        public int getSerializedSize() {
            int i = this.memoizedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                i2 = 0 + CodedOutputStream.computeMessageSize(1, getDocId());
            }
            if ((this.bitField0_ & 2) != 0) {
                i2 += CodedOutputStream.computeInt32Size(2, this.versionCode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                i2 += GeneratedMessageV3.computeStringSize(3, this.title_);
            }
            if ((this.bitField0_ & 8) != 0) {
                i2 += CodedOutputStream.computeMessageSize(4, getIcon());
            }
            if ((this.bitField0_ & 0x10) != 0) {
                i2 += GeneratedMessageV3.computeStringSize(5, this.deliveryToken_);
            }
            if ((this.bitField0_ & 0x20) != 0) {
                i2 += CodedOutputStream.computeInt32Size(6, this.installLocation_);
            }
            if ((this.bitField0_ & 0x40) != 0) {
                i2 += CodedOutputStream.computeInt64Size(7, this.size_);
            }
            int serializedSize = i2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        /**
         * For each field, presence is compared first and then the value if present. Strings are
         * compared as decoded text, and the unknown fields must match too.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Preload)) {
                return super.equals(obj);
            }
            Preload preload = (Preload) obj;
            if (hasDocId() != preload.hasDocId()) {
                return false;
            }
            if ((hasDocId() && !getDocId().equals(preload.getDocId())) || hasVersionCode() != preload.hasVersionCode()) {
                return false;
            }
            if ((hasVersionCode() && getVersionCode() != preload.getVersionCode()) || hasTitle() != preload.hasTitle()) {
                return false;
            }
            if ((hasTitle() && !getTitle().equals(preload.getTitle())) || hasIcon() != preload.hasIcon()) {
                return false;
            }
            if ((hasIcon() && !getIcon().equals(preload.getIcon())) || hasDeliveryToken() != preload.hasDeliveryToken()) {
                return false;
            }
            if ((hasDeliveryToken() && !getDeliveryToken().equals(preload.getDeliveryToken())) || hasInstallLocation() != preload.hasInstallLocation()) {
                return false;
            }
            if ((hasInstallLocation() && getInstallLocation() != preload.getInstallLocation()) || hasSize() != preload.hasSize()) {
                return false;
            }
            if ((!hasSize() || getSize() == preload.getSize()) && this.unknownFields.equals(preload.unknownFields)) {
                return true;
            }
            return false;
        }

        /**
         * Cached like the outer hashCode. Each present field is folded in with its number, and
         * Internal.hashLong reduces the 64-bit size to an int before mixing.
         */
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = getDescriptor().hashCode() + 779;
            if (hasDocId()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getDocId().hashCode();
            }
            if (hasVersionCode()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getVersionCode();
            }
            if (hasTitle()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getTitle().hashCode();
            }
            if (hasIcon()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getIcon().hashCode();
            }
            if (hasDeliveryToken()) {
                hashCode = (((hashCode * 37) + 5) * 53) + getDeliveryToken().hashCode();
            }
            if (hasInstallLocation()) {
                hashCode = (((hashCode * 37) + 6) * 53) + getInstallLocation();
            }
            if (hasSize()) {
                hashCode = (((hashCode * 37) + 7) * 53) + Internal.hashLong(getSize());
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        /**
         * Each overload hands its input to PARSER. The InputStream and CodedInputStream overloads
         * below unwrap I/O failures through parseWithIOException.
         */
        public static Preload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(byteBuffer);
        }

        public static Preload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(byteBuffer, extensionRegistryLite);
        }

        public static Preload parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(byteString);
        }

        public static Preload parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(byteString, extensionRegistryLite);
        }

        public static Preload parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(bArr);
        }

        public static Preload parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            Parser<Preload> parser = PARSER;
            return parser.parseFrom(bArr, extensionRegistryLite);
        }

        public static Preload parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
        }

        public static Preload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, as the outer
         * parseDelimitedFrom does.
         */
        public static Preload parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static Preload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
        }

        public static Preload parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
        }

        public static Preload parseFrom(CodedInputStream codedInputStream,
                                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builds from an empty builder so the argument's set fields are merged in one by one.
         */
        public static Builder newBuilder(Preload preload) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(preload);
        }

        /**
         * Skips the merge for the shared default, as the outer toBuilder does.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static Preload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Preload> parser() {
            return PARSER;
        }

        public Parser<Preload> getParserForType() {
            return PARSER;
        }

        public Preload getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // The default instance is created before PARSER, and the no-argument constructor reads
            // neither.
            Preload preload = new Preload();
            DEFAULT_INSTANCE = preload;
            PARSER = new AbstractParser<Preload>() {
                public Preload parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws
                        InvalidProtocolBufferException {
                    return new Preload(codedInputStream, extensionRegistryLite);
                }
            };
        }

        /**
         * Mutable companion of Preload. docId and icon use the same plain-value or field-builder
         * scheme as the outer builder, while scalar and string fields are plain fields with
         * presence bits.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements PreloadOrBuilder {
            /**
             * Same bit layout as Preload.bitField0_, so buildPartial can copy the bits across
             * unchanged.
             */
            private int bitField0_;
            /**
             * Like the message's string fields, this holds a String or a ByteString and is
             * converted lazily by the getters.
             */
            private Object deliveryToken_;
            private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> docIdBuilder_;
            private DocId docId_;
            private SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> iconBuilder_;
            private Image icon_;
            private int installLocation_;
            private long size_;
            private Object title_;
            private int versionCode_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GooglePlay.internal_static_PreloadsResponse_Preload_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GooglePlay.internal_static_PreloadsResponse_Preload_fieldAccessorTable.ensureFieldAccessorsInitialized(Preload.class, Builder.class);
            }

            private Builder() {
                this.title_ = "";
                this.deliveryToken_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.title_ = "";
                this.deliveryToken_ = "";
                maybeForceBuilderInitialization();
            }

            /**
             * Creates both nested field builders up front only when the library flag
             * alwaysUseFieldBuilders is set.
             */
            private void maybeForceBuilderInitialization() {
                if (Preload.alwaysUseFieldBuilders) {
                    getDocIdFieldBuilder();
                    getIconFieldBuilder();
                }
            }

            /**
             * Resets every field to its default and clears its bit. The masks -2, -3, -5, -9, -17,
             * -33 and -65 are the bitwise complements of 1, 2, 4, 8, 16, 32 and 64.
             */
            public Builder clear() {
                super.clear();
                if (this.docIdBuilder_ == null) {
                    this.docId_ = null;
                } else {
                    this.docIdBuilder_.clear();
                }
                this.bitField0_ &= -2;
                this.versionCode_ = 0;
                this.bitField0_ &= -3;
                this.title_ = "";
                this.bitField0_ &= -5;
                if (this.iconBuilder_ == null) {
                    this.icon_ = null;
                } else {
                    this.iconBuilder_.clear();
                }
                this.bitField0_ &= -9;
                this.deliveryToken_ = "";
                this.bitField0_ &= -17;
                this.installLocation_ = 0;
                this.bitField0_ &= -33;
                this.size_ = 0;
                this.bitField0_ &= -65;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GooglePlay.internal_static_PreloadsResponse_Preload_descriptor;
            }

            public Preload getDefaultInstanceForType() {
                return Preload.getDefaultInstance();
            }

            public Preload build() {
                Preload buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            /**
             * Copies the bits as read from bitField0_. Message values come from field builders
             * when present. Other fields are copied only when their bit is set, so absent ones
             * keep the message's own defaults.
             */
            public Preload buildPartial() {
                Preload preload = new Preload((GeneratedMessageV3.Builder<?>) this);
                int i = this.bitField0_;
                int i2 = 0;
                if ((i & 1) != 0) {
                    if (this.docIdBuilder_ == null) {
                        preload.docId_ = this.docId_;
                    } else {
                        preload.docId_ = this.docIdBuilder_.build();
                    }
                    i2 = 1;
                }
                if ((i & 2) != 0) {
                    preload.versionCode_ = this.versionCode_;
                    i2 |= 2;
                }
                // The title bit is carried over on its own, and title_ is copied regardless of
                // presence, which also hands over its current String or ByteString form.
                if ((i & 4) != 0) {
                    i2 |= 4;
                }
                preload.title_ = this.title_;
                if ((i & 8) != 0) {
                    if (this.iconBuilder_ == null) {
                        preload.icon_ = this.icon_;
                    } else {
                        preload.icon_ = this.iconBuilder_.build();
                    }
                    i2 |= 8;
                }
                // deliveryToken_ follows the same pattern as title_: the bit is copied when set
                // and the value always.
                if ((i & 16) != 0) {
                    i2 |= 16;
                }
                preload.deliveryToken_ = this.deliveryToken_;
                if ((i & 32) != 0) {
                    preload.installLocation_ = this.installLocation_;
                    i2 |= 32;
                }
                if ((i & 64) != 0) {
                    preload.size_ = this.size_;
                    i2 |= 64;
                }
                preload.bitField0_ = i2;
                onBuilt();
                return preload;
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
                if (message instanceof Preload) {
                    return mergeFrom((Preload) message);
                }
                super.mergeFrom(message);
                return this;
            }

            /**
             * Scalars overwrite through their setters, message fields merge, and strings copy the
             * raw stored object, so no decoding happens. The unknown fields are merged last.
             */
            public Builder mergeFrom(Preload preload) {
                if (preload == Preload.getDefaultInstance()) {
                    return this;
                }
                if (preload.hasDocId()) {
                    mergeDocId(preload.getDocId());
                }
                if (preload.hasVersionCode()) {
                    setVersionCode(preload.getVersionCode());
                }
                if (preload.hasTitle()) {
                    // Copies the other message's raw title_ rather than calling getTitle, which
                    // keeps bytes that are not valid UTF-8 intact.
                    this.bitField0_ |= 4;
                    this.title_ = preload.title_;
                    onChanged();
                }
                if (preload.hasIcon()) {
                    mergeIcon(preload.getIcon());
                }
                if (preload.hasDeliveryToken()) {
                    this.bitField0_ |= 16;
                    this.deliveryToken_ = preload.deliveryToken_;
                    onChanged();
                }
                if (preload.hasInstallLocation()) {
                    setInstallLocation(preload.getInstallLocation());
                }
                if (preload.hasSize()) {
                    setSize(preload.getSize());
                }
                mergeUnknownFields(preload.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Parses a whole Preload and merges it. On failure the partial message from the
             * exception is merged in the finally block before the unwrapped IOException is
             * rethrown.
             */
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Preload preload = null;
                Preload preload2;
                try {
                    preload2 = Preload.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    preload = (Preload) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (preload != null) {
                        mergeFrom(preload);
                    }
                }
                if (preload2 != null) {
                    mergeFrom(preload2);
                }
                return this;
            }

            public boolean hasDocId() {
                return ((this.bitField0_ & 1) != 0);
            }

            public DocId getDocId() {
                if (this.docIdBuilder_ == null) {
                    DocId docId = this.docId_;
                    return docId == null ? DocId.getDefaultInstance() : docId;
                }
                return this.docIdBuilder_.getMessage();
            }

            /**
             * In plain mode null is rejected. Either way bit 1 is set, replacing any earlier DocId
             * instead of merging.
             */
            public Builder setDocId(DocId docId) {
                if (this.docIdBuilder_ == null) {
                    Objects.requireNonNull(docId);
                    this.docId_ = docId;
                    onChanged();
                } else {
                    this.docIdBuilder_.setMessage(docId);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setDocId(DocId.Builder builder) {
                if (this.docIdBuilder_ == null) {
                    this.docId_ = builder.build();
                    onChanged();
                } else {
                    this.docIdBuilder_.setMessage(builder.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Replaces an unset or default DocId, and otherwise merges the argument into a copy of
             * the current one, so fields the argument leaves unset keep their earlier values.
             */
            public Builder mergeDocId(DocId docId) {
                if (this.docIdBuilder_ == null) {
                    DocId docId2 = this.docId_;
                    if ((this.bitField0_ & 1) == 0 || docId2 == null || docId2 == DocId.getDefaultInstance()) {
                        this.docId_ = docId;
                    } else {
                        this.docId_ = DocId.newBuilder(this.docId_).mergeFrom(docId).buildPartial();
                    }
                    onChanged();
                } else {
                    this.docIdBuilder_.mergeFrom(docId);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearDocId() {
                if (this.docIdBuilder_ == null) {
                    this.docId_ = null;
                    onChanged();
                } else {
                    this.docIdBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Marks docId present before returning the nested builder, so even an untouched
             * builder makes the built message report hasDocId.
             */
            public DocId.Builder getDocIdBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getDocIdFieldBuilder().getBuilder();
            }

            public DocIdOrBuilder getDocIdOrBuilder() {
                if (this.docIdBuilder_ != null) {
                    return this.docIdBuilder_.getMessageOrBuilder();
                }
                DocId docId = this.docId_;
                return docId == null ? DocId.getDefaultInstance() : docId;
            }

            /**
             * Seeds the field builder with the current DocId (the default when unset) and nulls
             * docId_, leaving the field builder as the only copy.
             */
            private SingleFieldBuilderV3<DocId, DocId.Builder, DocIdOrBuilder> getDocIdFieldBuilder() {
                if (this.docIdBuilder_ == null) {
                    this.docIdBuilder_ = new SingleFieldBuilderV3<>(getDocId(), getParentForChildren(), isClean());
                    this.docId_ = null;
                }
                return this.docIdBuilder_;
            }

            public boolean hasVersionCode() {
                return ((this.bitField0_ & 2) != 0);
            }

            public int getVersionCode() {
                return this.versionCode_;
            }

            /**
             * Setting 0 still sets the bit, so the value is serialized. clearVersionCode is what
             * makes the field absent.
             */
            public Builder setVersionCode(int i) {
                this.bitField0_ |= 2;
                this.versionCode_ = i;
                onChanged();
                return this;
            }

            public Builder clearVersionCode() {
                this.bitField0_ &= -3;
                this.versionCode_ = 0;
                onChanged();
                return this;
            }

            public boolean hasTitle() {
                return ((this.bitField0_ & 4) != 0);
            }

            /**
             * Same decode-and-cache logic as Preload.getTitle. A String is cached only when the
             * stored bytes are valid UTF-8.
             */
            public String getTitle() {
                Object obj = this.title_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.title_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getTitleBytes() {
                Object obj = this.title_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.title_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves both the bit and
             * the old title in place.
             */
            public Builder setTitle(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 4;
                this.title_ = str;
                onChanged();
                return this;
            }

            public Builder clearTitle() {
                this.bitField0_ &= -5;
                // Resets to the default instance's title and clears the bit, so hasTitle reports
                // false afterwards.
                this.title_ = Preload.getDefaultInstance().getTitle();
                onChanged();
                return this;
            }

            /**
             * Stores the bytes without a UTF-8 check. getTitle later decodes them and caches a
             * String only when they are valid.
             */
            public Builder setTitleBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 4;
                this.title_ = byteString;
                onChanged();
                return this;
            }

            public boolean hasIcon() {
                return ((this.bitField0_ & 8) != 0);
            }

            public Image getIcon() {
                if (this.iconBuilder_ == null) {
                    Image image = this.icon_;
                    return image == null ? Image.getDefaultInstance() : image;
                }
                return this.iconBuilder_.getMessage();
            }

            public Builder setIcon(Image image) {
                if (this.iconBuilder_ == null) {
                    Objects.requireNonNull(image);
                    this.icon_ = image;
                    onChanged();
                } else {
                    this.iconBuilder_.setMessage(image);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setIcon(Image.Builder builder) {
                if (this.iconBuilder_ == null) {
                    this.icon_ = builder.build();
                    onChanged();
                } else {
                    this.iconBuilder_.setMessage(builder.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Same replace-or-merge rule as mergeDocId, applied to icon with presence bit 8.
             */
            public Builder mergeIcon(Image image) {
                if (this.iconBuilder_ == null) {
                    Image image2 = this.icon_;
                    if ((this.bitField0_ & 8) == 0 || image2 == null || image2 == Image.getDefaultInstance()) {
                        this.icon_ = image;
                    } else {
                        this.icon_ = Image.newBuilder(this.icon_).mergeFrom(image).buildPartial();
                    }
                    onChanged();
                } else {
                    this.iconBuilder_.mergeFrom(image);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder clearIcon() {
                if (this.iconBuilder_ == null) {
                    this.icon_ = null;
                    onChanged();
                } else {
                    this.iconBuilder_.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Marks icon present before handing out the nested builder, just as getDocIdBuilder
             * does for docId.
             */
            public Image.Builder getIconBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getIconFieldBuilder().getBuilder();
            }

            public ImageOrBuilder getIconOrBuilder() {
                if (this.iconBuilder_ != null) {
                    return this.iconBuilder_.getMessageOrBuilder();
                }
                Image image = this.icon_;
                return image == null ? Image.getDefaultInstance() : image;
            }

            /**
             * Moves the current Image into a new SingleFieldBuilderV3 and nulls icon_, so all
             * later reads and writes go through iconBuilder_.
             */
            private SingleFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> getIconFieldBuilder() {
                if (this.iconBuilder_ == null) {
                    this.iconBuilder_ = new SingleFieldBuilderV3<>(getIcon(), getParentForChildren(), isClean());
                    this.icon_ = null;
                }
                return this.iconBuilder_;
            }

            public boolean hasDeliveryToken() {
                return ((this.bitField0_ & 16) != 0);
            }

            public String getDeliveryToken() {
                Object obj = this.deliveryToken_;
                if (!(obj instanceof String)) {
                    ByteString byteString = (ByteString) obj;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.deliveryToken_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) obj;
            }

            public ByteString getDeliveryTokenBytes() {
                Object obj = this.deliveryToken_;
                if (obj instanceof String) {
                    ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                    this.deliveryToken_ = copyFromUtf8;
                    return copyFromUtf8;
                }
                return (ByteString) obj;
            }

            /**
             * Stores the String as given and sets bit 16. Null is rejected with
             * NullPointerException before either change.
             */
            public Builder setDeliveryToken(String str) {
                Objects.requireNonNull(str);
                this.bitField0_ |= 16;
                this.deliveryToken_ = str;
                onChanged();
                return this;
            }

            public Builder clearDeliveryToken() {
                this.bitField0_ &= -17;
                this.deliveryToken_ = Preload.getDefaultInstance().getDeliveryToken();
                onChanged();
                return this;
            }

            /**
             * Keeps the raw bytes with no UTF-8 check. getDeliveryToken decodes them when asked.
             */
            public Builder setDeliveryTokenBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 16;
                this.deliveryToken_ = byteString;
                onChanged();
                return this;
            }

            public boolean hasInstallLocation() {
                return ((this.bitField0_ & 32) != 0);
            }

            public int getInstallLocation() {
                return this.installLocation_;
            }

            /**
             * Sets bit 32 even for 0, so the value is written. Negative values are allowed and
             * cost ten varint bytes on the wire.
             */
            public Builder setInstallLocation(int i) {
                this.bitField0_ |= 32;
                this.installLocation_ = i;
                onChanged();
                return this;
            }

            public Builder clearInstallLocation() {
                this.bitField0_ &= -33;
                this.installLocation_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSize() {
                return ((this.bitField0_ & 64) != 0);
            }

            public long getSize() {
                return this.size_;
            }

            /**
             * Sets bit 64 and stores any long, negative values included. The value is written as a
             * signed int64 varint.
             */
            public Builder setSize(long j) {
                this.bitField0_ |= 64;
                this.size_ = j;
                onChanged();
                return this;
            }

            public Builder clearSize() {
                this.bitField0_ &= -65;
                this.size_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }

            /**
             * Always true, because Preload has no required fields. build therefore returns the
             * buildPartial result unchanged.
             */
            public final boolean isInitialized() {
                return true;
            }
        }
    }

    /**
     * Read-only view shared by Preload and Preload.Builder, so code that only reads Preload values
     * can accept either. The string fields are offered both as decoded text and as raw bytes.
     */
    public interface PreloadOrBuilder extends MessageOrBuilder {
        String getDeliveryToken();

        ByteString getDeliveryTokenBytes();

        DocId getDocId();

        DocIdOrBuilder getDocIdOrBuilder();

        Image getIcon();

        ImageOrBuilder getIconOrBuilder();

        int getInstallLocation();

        long getSize();

        String getTitle();

        ByteString getTitleBytes();

        int getVersionCode();

        boolean hasDeliveryToken();

        boolean hasDocId();

        boolean hasIcon();

        boolean hasInstallLocation();

        boolean hasSize();

        boolean hasTitle();

        boolean hasVersionCode();
    }
}

/*
 * Holds one search response as a protobuf message: three optional text fields, three optional
 * flags, an optional byte cookie, and three repeated lists of nested Bucket, Item and
 * RelatedSearch messages. Bytes come in through the static parseFrom family, which all reach the
 * private stream constructor through PARSER. They go out through writeTo and getSerializedSize,
 * which emit a singular field only when its presence bit is set. A built message does not change,
 * apart from caching its decoded strings, size and hash. The nested Builder takes edits and merges
 * under its own wider bit layout, and buildPartial copies that state into a fresh message,
 * remapping the bits as it goes.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Once construction, parsing or buildPartial has finished, only the lazy String/ByteString
 * conversions and the memoized size, hash and initialization flag write to an instance. That is
 * why getters can return internal lists directly and why cached sizes and hashes stay valid.
 */
public final class SearchResponse extends GeneratedMessageV3 implements SearchResponseOrBuilder {

    /**
     * A fixed serial id means Java serialization of this class does not depend on an id computed
     * from its members.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These are wire field numbers. Each parser tag below is the number shifted left by three plus
     * the wire type. For example, NEXTPAGEURL 10 with length-delimited type 2 gives tag 82, and
     * CONTAINSSNOW 9 with varint type 0 gives tag 72.
     */
    public static final int AGGREGATEQUERY_FIELD_NUMBER = 3;
    public static final int BUCKET_FIELD_NUMBER = 4;
    public static final int CONTAINSSNOW_FIELD_NUMBER = 9;
    public static final int FULLPAGEREPLACED_FIELD_NUMBER = 8;
    public static final int ITEM_FIELD_NUMBER = 5;
    public static final int NEXTPAGEURL_FIELD_NUMBER = 10;
    public static final int ORIGINALQUERY_FIELD_NUMBER = 1;
    public static final int RELATEDSEARCH_FIELD_NUMBER = 6;
    public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 7;
    public static final int SUGGESTEDQUERY_FIELD_NUMBER = 2;

    /**
     * This shared empty message is returned by getDefaultInstance and getDefaultInstanceForType
     * and seeds newBuilder. The static block builds it with the no-arg constructor, so every field
     * holds its default and no presence bit is set.
     */
    private static final SearchResponse DEFAULT_INSTANCE;

    /**
     * Every parseFrom and parseDelimitedFrom overload goes through this parser. The static block
     * sets it to a parser whose parsePartialFrom runs the private stream constructor. parser() and
     * getParserForType() return the same object.
     */
    @Deprecated
    public static final Parser<SearchResponse> PARSER;

    /**
     * Each string field holds either a String or the raw ByteString read from the wire. The
     * getters convert between the two on demand and store the converted form back, and volatile
     * makes that stored form visible to other threads reading the same message.
     */
    private volatile Object originalQuery_;
    private volatile Object suggestedQuery_;
    /**
     * After parsing or buildPartial, each of these is an unmodifiable list or the shared empty
     * list, which is why the list getters can hand them out without copying.
     */
    private List<Bucket> bucket_;
    private List<Item> item_;
    private List<RelatedSearch> relatedSearch_;
    /**
     * The cookie is kept as the exact bytes read or set, with no UTF-8 handling.
     */
    private ByteString serverLogsCookie_;
    private volatile Object nextPageUrl_;

    /**
     * This is the message's presence mask: 0x1 originalQuery, 0x2 suggestedQuery, 0x4
     * aggregateQuery, 0x8 serverLogsCookie, 0x10 fullPageReplaced, 0x20 containsSnow, 0x40
     * nextPageUrl. Lists have no bit; an empty list counts as absent. The Builder uses a different
     * layout, and buildPartial converts between them.
     */
    private int bitField0_;
    /**
     * writeTo, equals and hashCode read these only when the matching bit is set. The getters
     * return them regardless, so an absent flag reads as false.
     */
    private boolean containsSnow_;
    private boolean fullPageReplaced_;
    private boolean aggregateQuery_;

    /**
     * This caches isInitialized: -1 means not yet computed, 1 means true and 0 means false. Both
     * constructors start it at -1.
     */
    private byte memoizedIsInitialized;

    /**
     * buildPartial calls this constructor and then assigns every field and the presence mask
     * itself. Any field it does not assign keeps its Java default: false for the booleans, null
     * for references.
     */
    private SearchResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);

        this.memoizedIsInitialized = -1;
    }

    /**
     * Every reference field gets its empty default, so no getter or writeTo call sees null. This
     * constructor is used for the default instance, for newInstance and as the first step of the
     * stream constructor.
     */
    private SearchResponse() {
        this.memoizedIsInitialized = -1;
        this.originalQuery_ = "";
        this.suggestedQuery_ = "";
        this.bucket_ = Collections.emptyList();
        this.item_ = Collections.emptyList();
        this.relatedSearch_ = Collections.emptyList();
        this.serverLogsCookie_ = ByteString.EMPTY;
        this.nextPageUrl_ = "";
    }

    /**
     * The base class calls this reflective hook when it needs a blank instance. The parameter type
     * only limits who can call it.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SearchResponse();
    }

    /**
     * These are the fields read from the wire that no case in the parse loop claimed, or the
     * unknown fields the builder held. writeTo re-emits them, and equals and hashCode include
     * them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * The constructor reads tags until end of input (tag 0) or until parseUnknownField reports an
     * end-group tag. A singular field seen twice on the wire keeps its last value, and repeated
     * fields append elements in wire order.
     */
    private SearchResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();

        // A null registry is rejected before any byte is consumed, since nested message reads pass
        // it on.
        Objects.requireNonNull(extensionRegistry);

        // These local marks record which lists have already been swapped for a private ArrayList:
        // 0x8 bucket, 0x10 item, 0x20 relatedSearch. They are separate from bitField0_, where 0x8
        // means serverLogsCookie.
        int mutableBitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

        boolean done = false;
        try {
            while (!done) {
                int tag;
                tag = input.readTag();
                switch (tag) {
                    // Tag 0 is what readTag returns at the end of input, so the loop stops there.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited. The bytes are stored undecoded, so
                    // invalid UTF-8 does not fail the parse; decoding waits until
                    // getOriginalQuery.
                    case 10:
                        ByteString originalQuery = input.readBytes();
                        this.bitField0_ |= 0x1;
                        this.originalQuery_ = originalQuery;
                        break;
                    case 18:
                        // Tag 18 is field 2, handled like originalQuery and marked with bit 0x2.
                        ByteString suggestedQuery = input.readBytes();
                        this.bitField0_ |= 0x2;
                        this.suggestedQuery_ = suggestedQuery;
                        break;
                    // Tag 24 is field 3, read as a varint bool under bit 0x4.
                    case 24:
                        this.bitField0_ |= 0x4;
                        this.aggregateQuery_ = input.readBool();
                        break;
                    // Tag 34 is field 4. The first occurrence replaces the shared empty list with
                    // a fresh ArrayList, and later ones append to it. Each element is a nested
                    // message parsed with the same registry.
                    case 34:
                        if ((mutableBitField0_ & 0x8) == 0) {
                            this.bucket_ = new ArrayList<>();
                            mutableBitField0_ |= 0x8;
                        }
                        this.bucket_.add(input.readMessage(Bucket.PARSER, extensionRegistry));
                        break;
                    // Tag 42 is field 5, collected into item_ the same way, with local mark 0x10.
                    case 42:
                        if ((mutableBitField0_ & 0x10) == 0) {
                            this.item_ = new ArrayList<>();
                            mutableBitField0_ |= 0x10;
                        }
                        this.item_.add(input.readMessage(Item.PARSER, extensionRegistry));
                        break;
                    // Tag 50 is field 6, collected into relatedSearch_ the same way, with local
                    // mark 0x20.
                    case 50:
                        if ((mutableBitField0_ & 0x20) == 0) {
                            this.relatedSearch_ = new ArrayList<>();
                            mutableBitField0_ |= 0x20;
                        }
                        this.relatedSearch_.add(input.readMessage(RelatedSearch.PARSER, extensionRegistry));
                        break;
                    // Tag 58 is field 7. The bytes are kept as they are, under message bit 0x8.
                    case 58:
                        this.bitField0_ |= 0x8;
                        this.serverLogsCookie_ = input.readBytes();
                        break;
                    // Tags 64 and 72 are fields 8 and 9, both varint bools, under bits 0x10 and
                    // 0x20.
                    case 64:
                        this.bitField0_ |= 0x10;
                        this.fullPageReplaced_ = input.readBool();
                        break;
                    case 72:
                        this.bitField0_ |= 0x20;
                        this.containsSnow_ = input.readBool();
                        break;
                    // Tag 82 is field 10, stored undecoded like the other strings, under bit 0x40.
                    case 82:
                        ByteString nextPageUrl = input.readBytes();
                        this.bitField0_ |= 0x40;
                        this.nextPageUrl_ = nextPageUrl;
                        break;
                    // Any other tag goes to the unknown set, including a known field number with
                    // an unexpected wire type. For example, field 1 sent as a varint arrives as
                    // tag 8 and lands here. A false return means an end-group tag, which ends this
                    // message.
                    default:
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can keep whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain IO failures are wrapped into the same exception type and carry the partial
            // message too.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This finally block runs on success and on failure. Even a partial message therefore
            // exposes unmodifiable lists and a built unknown-field set, never a half-open
            // ArrayList.
            if ((mutableBitField0_ & 0x8) != 0) {
                this.bucket_ = Collections.unmodifiableList(this.bucket_);
            }

            if ((mutableBitField0_ & 0x10) != 0) {
                this.item_ = Collections.unmodifiableList(this.item_);
            }

            if ((mutableBitField0_ & 0x20) != 0) {
                this.relatedSearch_ = Collections.unmodifiableList(this.relatedSearch_);
            }

            // The collected unknown fields are frozen into the immutable set the message keeps.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor comes from the shared descriptor holder. hashCode mixes it into its seed.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_SearchResponse_descriptor;
    }

    /**
     * This binds reflective field access for this class and its Builder.
     * ensureFieldAccessorsInitialized sets up the table on first use and returns it.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_SearchResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchResponse.class, SearchResponse.Builder.class);
    }

    /**
     * Presence is tracked by bit, not by value, so a field that was parsed or set to an empty or
     * false value still reports true.
     */
    @Override
    public boolean hasOriginalQuery() {
        return (this.bitField0_ & 0x1) != 0;
    }

    /**
     * A cached String is returned as is. Otherwise the stored bytes are decoded, and invalid
     * sequences come out as replacement characters.
     */
    @Override
    public String getOriginalQuery() {
        Object ref = this.originalQuery_;
        if (ref instanceof String) {
            return (String) ref;
        }

        // The cast holds because the field only ever holds a String or a ByteString.
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded form replaces the bytes only when they are valid UTF-8. Otherwise the exact
        // wire bytes stay for getOriginalQueryBytes and writeTo, and every call decodes again.
        if (bs.isValidUtf8()) {
            this.originalQuery_ = s;
        }

        return s;
    }

    /**
     * This works in the opposite direction: a String is encoded once and the ByteString cached in
     * its place, so later calls and serialization reuse it.
     */
    @Override
    public ByteString getOriginalQueryBytes() {
        Object ref = this.originalQuery_;
        if (ref instanceof String) {
            // copyFromUtf8 never fails on a Java String, so this branch always caches its result.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.originalQuery_ = b;
            return b;
        }

        return (ByteString) ref;
    }

    /**
     * Bit 0x2 is set only when field 2 was parsed or copied from a builder that had it set.
     */
    @Override
    public boolean hasSuggestedQuery() {
        return (this.bitField0_ & 0x2) != 0;
    }

    /**
     * This uses the same lazy decode and conditional caching as getOriginalQuery.
     */
    @Override
    public String getSuggestedQuery() {
        Object ref = this.suggestedQuery_;
        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.suggestedQuery_ = s;
        }

        return s;
    }

    /**
     * This uses the same lazy encode and caching as getOriginalQueryBytes.
     */
    @Override
    public ByteString getSuggestedQueryBytes() {
        Object ref = this.suggestedQuery_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.suggestedQuery_ = b;
            return b;
        }

        return (ByteString) ref;
    }

    /**
     * Bit 0x4 distinguishes an absent flag from one explicitly false.
     */
    @Override
    public boolean hasAggregateQuery() {
        return (this.bitField0_ & 0x4) != 0;
    }

    /**
     * The getter returns false when the field is absent; hasAggregateQuery is the way to tell the
     * two cases apart.
     */
    @Override
    public boolean getAggregateQuery() {
        return this.aggregateQuery_;
    }

    /**
     * The list is returned directly. It is unmodifiable or the shared empty list, so callers
     * cannot alter the message through it.
     */
    @Override
    public List<Bucket> getBucketList() {
        return this.bucket_;
    }

    /**
     * This returns the same list object, typed as the read-only interface, without copying.
     */
    @Override
    public List<? extends BucketOrBuilder> getBucketOrBuilderList() {
        return this.bucket_;
    }

    /**
     * A count of 0 covers both "never sent" and "sent empty", since lists carry no presence bit.
     */
    @Override
    public int getBucketCount() {
        return this.bucket_.size();
    }

    /**
     * An index outside 0 to count-1 throws IndexOutOfBoundsException, as List.get does.
     */
    @Override
    public Bucket getBucket(int index) {
        return this.bucket_.get(index);
    }

    @Override
    public BucketOrBuilder getBucketOrBuilder(int index) {
        return this.bucket_.get(index);
    }

    /**
     * The item list follows the same rules as the bucket list: unmodifiable, returned without
     * copying, in wire order.
     */
    @Override
    public List<Item> getItemList() {
        return this.item_;
    }

    @Override
    public List<? extends ItemOrBuilder> getItemOrBuilderList() {
        return this.item_;
    }

    @Override
    public int getItemCount() {
        return this.item_.size();
    }

    @Override
    public Item getItem(int index) {
        return this.item_.get(index);
    }

    @Override
    public ItemOrBuilder getItemOrBuilder(int index) {
        return this.item_.get(index);
    }

    /**
     * The related-search list follows the same rules: unmodifiable, returned without copying, in
     * wire order.
     */
    @Override
    public List<RelatedSearch> getRelatedSearchList() {
        return this.relatedSearch_;
    }

    @Override
    public List<? extends RelatedSearchOrBuilder> getRelatedSearchOrBuilderList() {
        return this.relatedSearch_;
    }

    @Override
    public int getRelatedSearchCount() {
        return this.relatedSearch_.size();
    }

    @Override
    public RelatedSearch getRelatedSearch(int index) {
        return this.relatedSearch_.get(index);
    }

    @Override
    public RelatedSearchOrBuilder getRelatedSearchOrBuilder(int index) {
        return this.relatedSearch_.get(index);
    }

    /**
     * Bit 0x8 marks the cookie in the message; the Builder tracks the same field at 0x40.
     */
    @Override
    public boolean hasServerLogsCookie() {
        return (this.bitField0_ & 0x8) != 0;
    }

    /**
     * The getter returns ByteString.EMPTY when the field is absent.
     */
    @Override
    public ByteString getServerLogsCookie() {
        return this.serverLogsCookie_;
    }

    /**
     * Bit 0x10 marks fullPageReplaced; the Builder keeps it at 0x80.
     */
    @Override
    public boolean hasFullPageReplaced() {
        return (this.bitField0_ & 0x10) != 0;
    }

    /**
     * The getter returns false when the field is absent.
     */
    @Override
    public boolean getFullPageReplaced() {
        return this.fullPageReplaced_;
    }

    /**
     * Bit 0x20 marks containsSnow; the Builder keeps it at 0x100.
     */
    @Override
    public boolean hasContainsSnow() {
        return (this.bitField0_ & 0x20) != 0;
    }

    @Override
    public boolean getContainsSnow() {
        return this.containsSnow_;
    }

    /**
     * Bit 0x40 marks nextPageUrl; the Builder keeps it at 0x200.
     */
    @Override
    public boolean hasNextPageUrl() {
        return (this.bitField0_ & 0x40) != 0;
    }

    /**
     * This uses the same lazy decode as getOriginalQuery: the String is cached only when the bytes
     * are valid UTF-8.
     */
    @Override
    public String getNextPageUrl() {
        Object ref = this.nextPageUrl_;
        if (ref instanceof String) {
            return (String) ref;
        }

        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.nextPageUrl_ = s;
        }

        return s;
    }

    /**
     * This uses the same lazy encode and caching as getOriginalQueryBytes.
     */
    @Override
    public ByteString getNextPageUrlBytes() {
        Object ref = this.nextPageUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nextPageUrl_ = b;
            return b;
        }

        return (ByteString) ref;
    }

    /**
     * No field check runs here. The first call stores 1, and every call returns true, so build and
     * the parser's initialization check never reject this message.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The cached 1 lets every later call return at the first test.
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in field-number order: set scalars and strings by their bits, then each
     * list element as a length-prefixed message with its field number, then the unknown fields.
     * writeString accepts either stored form of a string field, so a ByteString goes out byte for
     * byte.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 0x1) != 0) {
            GeneratedMessageV3.writeString(output, 1, this.originalQuery_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            GeneratedMessageV3.writeString(output, 2, this.suggestedQuery_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            output.writeBool(3, this.aggregateQuery_);
        }

        // Lists are written element by element, so an empty list emits nothing and reads back as
        // empty.
        for (int i = 0; i < this.bucket_.size(); i++) {
            output.writeMessage(4, this.bucket_.get(i));
        }

        for (int i = 0; i < this.item_.size(); i++) {
            output.writeMessage(5, this.item_.get(i));
        }

        for (int i = 0; i < this.relatedSearch_.size(); i++) {
            output.writeMessage(6, this.relatedSearch_.get(i));
        }

        if ((this.bitField0_ & 0x8) != 0) {
            output.writeBytes(7, this.serverLogsCookie_);
        }

        if ((this.bitField0_ & 0x10) != 0) {
            output.writeBool(8, this.fullPageReplaced_);
        }

        if ((this.bitField0_ & 0x20) != 0) {
            output.writeBool(9, this.containsSnow_);
        }

        if ((this.bitField0_ & 0x40) != 0) {
            GeneratedMessageV3.writeString(output, 10, this.nextPageUrl_);
        }

        // Unknown fields go last, so data this class does not model survives a parse-and-write
        // round trip.
        this.unknownFields.writeTo(output);
    }

    /**
     * The size is built from the same pieces writeTo emits and cached in memoizedSize, where -1
     * marks "not yet computed". Caching is valid because the wire content never changes once the
     * message exists; converting a string field between its stored forms leaves the byte count
     * unchanged.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        // The sum restarts at 0 here because -1 was only the "not yet computed" marker.
        size = 0;
        if ((this.bitField0_ & 0x1) != 0) {
            size += GeneratedMessageV3.computeStringSize(1, this.originalQuery_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, this.suggestedQuery_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            // For example, a set aggregateQuery adds 2: one byte for tag 24 and one byte for the
            // bool.
            size += CodedOutputStream.computeBoolSize(3, this.aggregateQuery_);
        }

        for (int i = 0; i < this.bucket_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, this.bucket_.get(i));
        }

        for (int i = 0; i < this.item_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, this.item_.get(i));
        }

        for (int i = 0; i < this.relatedSearch_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, this.relatedSearch_.get(i));
        }

        if ((this.bitField0_ & 0x8) != 0) {
            size += CodedOutputStream.computeBytesSize(7, this.serverLogsCookie_);
        }

        if ((this.bitField0_ & 0x10) != 0) {
            size += CodedOutputStream.computeBoolSize(8, this.fullPageReplaced_);
        }

        if ((this.bitField0_ & 0x20) != 0) {
            size += CodedOutputStream.computeBoolSize(9, this.containsSnow_);
        }

        if ((this.bitField0_ & 0x40) != 0) {
            size += GeneratedMessageV3.computeStringSize(10, this.nextPageUrl_);
        }

        // Nested messages and unknown fields supply their own cached sizes, so repeat calls stay
        // cheap.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;

        return size;
    }

    /**
     * Two messages are equal when each singular field has the same presence and, if present, the
     * same value. Strings compare in decoded form, so a String and a ByteString holding the same
     * UTF-8 compare equal. Lists compare element by element in order, and unknown fields must
     * match too.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // An object that is not a SearchResponse is handed to the base class's descriptor-based
        // comparison.
        if (!(obj instanceof SearchResponse)) {
            return super.equals(obj);
        }

        SearchResponse other = (SearchResponse) obj;

        if (this.hasOriginalQuery() != other.hasOriginalQuery()) {
            return false;
        }

        // Values are compared only when both sides have the field, so differing leftovers behind
        // an unset bit never matter.
        if (this.hasOriginalQuery() && !this.getOriginalQuery().equals(other.getOriginalQuery())) {
            return false;
        }

        if (this.hasSuggestedQuery() != other.hasSuggestedQuery()) {
            return false;
        }

        if (this.hasSuggestedQuery() && !this.getSuggestedQuery().equals(other.getSuggestedQuery())) {
            return false;
        }

        if (this.hasAggregateQuery() != other.hasAggregateQuery()) {
            return false;
        }

        if (this.hasAggregateQuery() && this.getAggregateQuery() != other.getAggregateQuery()) {
            return false;
        }

        // Lists carry no presence bits, so an empty list and a never-sent list are treated the
        // same.
        if (!this.getBucketList().equals(other.getBucketList())) {
            return false;
        }

        if (!this.getItemList().equals(other.getItemList())) {
            return false;
        }

        if (!this.getRelatedSearchList().equals(other.getRelatedSearchList())) {
            return false;
        }

        if (this.hasServerLogsCookie() != other.hasServerLogsCookie()) {
            return false;
        }

        if (this.hasServerLogsCookie() && !this.getServerLogsCookie().equals(other.getServerLogsCookie())) {
            return false;
        }

        if (this.hasFullPageReplaced() != other.hasFullPageReplaced()) {
            return false;
        }

        if (this.hasFullPageReplaced() && this.getFullPageReplaced() != other.getFullPageReplaced()) {
            return false;
        }

        if (this.hasContainsSnow() != other.hasContainsSnow()) {
            return false;
        }

        if (this.hasContainsSnow() && this.getContainsSnow() != other.getContainsSnow()) {
            return false;
        }

        if (this.hasNextPageUrl() != other.hasNextPageUrl()) {
            return false;
        }

        if (this.hasNextPageUrl() && !this.getNextPageUrl().equals(other.getNextPageUrl())) {
            return false;
        }

        // Unknown fields count, so two messages that differ only in unmodeled data are not equal.
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }

        return true;
    }

    /**
     * The hash is cached in memoizedHashCode, where 0 means "not computed", so a real result of 0
     * is recomputed on every call. Caching is valid because the content does not change once
     * built.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }

        // The seed is 779 plus the descriptor hash. Each present field then mixes in its number
        // times 37 and its value times 53. For example, with only fullPageReplaced set the steps
        // are h = 37h + 8, then h = 53h + hashBoolean(true), then h = 29h + the unknown-field
        // hash.
        int hash = 779 + getDescriptor().hashCode();
        if (this.hasOriginalQuery()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getOriginalQuery().hashCode();
        }

        if (this.hasSuggestedQuery()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getSuggestedQuery().hashCode();
        }

        if (this.hasAggregateQuery()) {
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashBoolean(this.getAggregateQuery());
        }

        // An empty list is skipped, which matches equals, where an empty list equals an absent
        // one.
        if (this.getBucketCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getBucketList().hashCode();
        }

        if (this.getItemCount() > 0) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getItemList().hashCode();
        }

        if (this.getRelatedSearchCount() > 0) {
            hash = 37 * hash + 6;
            hash = 53 * hash + this.getRelatedSearchList().hashCode();
        }

        if (this.hasServerLogsCookie()) {
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getServerLogsCookie().hashCode();
        }

        if (this.hasFullPageReplaced()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + Internal.hashBoolean(this.getFullPageReplaced());
        }

        if (this.hasContainsSnow()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + Internal.hashBoolean(this.getContainsSnow());
        }

        if (this.hasNextPageUrl()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getNextPageUrl().hashCode();
        }

        // Unknown fields are mixed in last with multiplier 29, matching their part in equals.
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;

        return hash;
    }

    /**
     * Every byte-source overload hands the work to PARSER. Malformed input throws
     * InvalidProtocolBufferException, which may carry the partial message.
     */
    public static SearchResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SearchResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SearchResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SearchResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SearchResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream forms go through parseWithIOException, so a plain read failure reaches the caller as
     * IOException rather than wrapped.
     */
    public static SearchResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SearchResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited form first reads a varint length and then parses exactly that many bytes. It
     * returns null when the stream is already at its end, so several messages can be read back to
     * back.
     */
    public static SearchResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SearchResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * These forms read from an existing CodedInputStream, which leaves the caller in charge of its
     * limits and position.
     */
    public static SearchResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SearchResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * A builder for the type starts empty because it is derived from the default instance.
     */
    @Override
    public SearchResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on the default instance takes the fresh-builder branch, so this never merges
     * anything.
     */
    public static SearchResponse.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Every set field of the prototype is copied into a fresh builder through the typed mergeFrom,
     * lists included.
     */
    public static SearchResponse.Builder newBuilder(SearchResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds nothing to copy, so a fresh builder is returned without running a
     * merge.
     */
    @Override
    public SearchResponse.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new SearchResponse.Builder() : (new SearchResponse.Builder()).mergeFrom(this);
    }

    /**
     * The base class uses this to create a builder nested inside a parent builder. Changes made
     * here notify that parent through onChanged.
     */
    @Override
    protected SearchResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new SearchResponse.Builder(parent);
    }

    /**
     * All callers share this one immutable instance; it is never modified.
     */
    public static SearchResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This returns the same parser as the PARSER field.
     */
    public static Parser<SearchResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<SearchResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public SearchResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * This is the mutable counterpart of the message. Its bitField0_ mixes presence and list
     * ownership: 0x1, 0x2 and 0x4 for the first three singular fields, then 0x8, 0x10 and 0x20
     * meaning bucket_, item_ or relatedSearch_ is a private ArrayList this builder may change,
     * then 0x40 cookie, 0x80 fullPageReplaced, 0x100 containsSnow and 0x200 nextPageUrl.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<SearchResponse.Builder> implements SearchResponseOrBuilder {

        /**
         * The string fields accept either a String or a ByteString, matching the plain and Bytes
         * setters.
         */
        private Object originalQuery_;
        private Object suggestedQuery_;
        /**
         * A list is held directly until a field builder is requested. From then on the list field
         * is null and every access goes through the matching RepeatedFieldBuilderV3.
         */
        private List<Bucket> bucket_;
        private List<Item> item_;
        private List<RelatedSearch> relatedSearch_;
        private ByteString serverLogsCookie_;
        private Object nextPageUrl_;

        /**
         * Unlike the message's mask, this mask also records list ownership, so buildPartial must
         * remap the bits before copying them.
         */
        private int bitField0_;
        private boolean containsSnow_;
        private boolean fullPageReplaced_;
        private boolean aggregateQuery_;

        /**
         * These are created lazily by the get...FieldBuilder methods, or at construction when
         * alwaysUseFieldBuilders is on.
         */
        private RepeatedFieldBuilderV3<Bucket, Bucket.Builder, BucketOrBuilder> bucketBuilder_;
        private RepeatedFieldBuilderV3<Item, Item.Builder, ItemOrBuilder> itemBuilder_;
        private RepeatedFieldBuilderV3<RelatedSearch, RelatedSearch.Builder, RelatedSearchOrBuilder> relatedSearchBuilder_;

        /**
         * This returns the same descriptor the message class reports.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_SearchResponse_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_SearchResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchResponse.class, SearchResponse.Builder.class);
        }

        /**
         * The builder starts with empty defaults and no bits, matching the message's no-arg
         * constructor.
         */
        private Builder() {
            this.originalQuery_ = "";
            this.suggestedQuery_ = "";
            this.bucket_ = Collections.emptyList();
            this.item_ = Collections.emptyList();
            this.relatedSearch_ = Collections.emptyList();
            this.serverLogsCookie_ = ByteString.EMPTY;
            this.nextPageUrl_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * This variant is nested under a parent builder. super(parent) registers the parent so
         * that edits here can notify it.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.originalQuery_ = "";
            this.suggestedQuery_ = "";
            this.bucket_ = Collections.emptyList();
            this.item_ = Collections.emptyList();
            this.relatedSearch_ = Collections.emptyList();
            this.serverLogsCookie_ = ByteString.EMPTY;
            this.nextPageUrl_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a switch in the base class. When it is on, all three lists
         * move into field builders as soon as the builder exists.
         */
        private void maybeForceBuilderInitialization() {
            if (SearchResponse.alwaysUseFieldBuilders) {
                this.getBucketFieldBuilder();
                this.getItemFieldBuilder();
                this.getRelatedSearchFieldBuilder();
            }

        }

        /**
         * Each field is reset and its bit cleared. Each mask is the complement of one bit:
         * 0xFFFFFFFE clears 0x1, 0xFFFFFFBF clears 0x40, and 0xFFFFFDFF clears 0x200.
         */
        @Override
        public SearchResponse.Builder clear() {
            super.clear();
            this.originalQuery_ = "";
            this.bitField0_ &= 0xFFFFFFFE;
            this.suggestedQuery_ = "";
            this.bitField0_ &= 0xFFFFFFFD;
            this.aggregateQuery_ = false;
            this.bitField0_ &= 0xFFFFFFFB;

            // A list without a field builder returns to the shared empty list, and its ownership
            // bit is dropped, so the next add copies it into a new ArrayList. A list with a field
            // builder is cleared through that builder, which stays in place.
            if (this.bucketBuilder_ == null) {
                this.bucket_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFF7;
            } else {
                this.bucketBuilder_.clear();
            }

            if (this.itemBuilder_ == null) {
                this.item_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFEF;
            } else {
                this.itemBuilder_.clear();
            }

            if (this.relatedSearchBuilder_ == null) {
                this.relatedSearch_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFDF;
            } else {
                this.relatedSearchBuilder_.clear();
            }

            // The cookie bit is 0x40 in the builder, hence the mask 0xFFFFFFBF.
            this.serverLogsCookie_ = ByteString.EMPTY;
            this.bitField0_ &= 0xFFFFFFBF;
            this.fullPageReplaced_ = false;
            this.bitField0_ &= 0xFFFFFF7F;
            this.containsSnow_ = false;
            this.bitField0_ &= 0xFFFFFEFF;
            this.nextPageUrl_ = "";
            this.bitField0_ &= 0xFFFFFDFF;

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_SearchResponse_descriptor;
        }

        @Override
        public SearchResponse getDefaultInstanceForType() {
            return SearchResponse.getDefaultInstance();
        }

        /**
         * This is buildPartial plus the initialization check. With the shown isInitialized the
         * check always passes.
         */
        @Override
        public SearchResponse build() {
            SearchResponse result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }

            return result;
        }

        /**
         * The builder's state is copied into a new message with the presence bits remapped to the
         * message layout. For example, a builder with bits 0x1 | 0x80 (originalQuery and
         * fullPageReplaced) yields message bits 0x1 | 0x10.
         */
        @Override
        public SearchResponse buildPartial() {
            SearchResponse result = new SearchResponse(this);
            // The ownership bits 0x8, 0x10 and 0x20 are not carried over; the message keeps no
            // list bits.
            int fromBitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((fromBitField0_ & 0x1) != 0) {
                to_bitField0_ |= 0x1;
            }

            // The string and cookie fields are copied even when unset. They then hold the defaults
            // left by the constructor or a clear call.
            result.originalQuery_ = this.originalQuery_;
            if ((fromBitField0_ & 0x2) != 0) {
                to_bitField0_ |= 0x2;
            }

            result.suggestedQuery_ = this.suggestedQuery_;
            // The booleans are copied only when set; otherwise the message keeps the Java default
            // false.
            if ((fromBitField0_ & 0x4) != 0) {
                result.aggregateQuery_ = this.aggregateQuery_;
                to_bitField0_ |= 0x4;
            }

            // A private list is frozen and its ownership bit dropped, so builder and message share
            // one unmodifiable list. Any later edit in the builder first copies it through
            // ensureBucketIsMutable and leaves the built message untouched.
            if (this.bucketBuilder_ == null) {
                if ((this.bitField0_ & 0x8) != 0) {
                    this.bucket_ = Collections.unmodifiableList(this.bucket_);
                    this.bitField0_ &= 0xFFFFFFF7;
                }

                result.bucket_ = this.bucket_;
            } else {
                // With a field builder, build() produces the list and builds any nested builders
                // held in it.
                result.bucket_ = this.bucketBuilder_.build();
            }

            if (this.itemBuilder_ == null) {
                if ((this.bitField0_ & 0x10) != 0) {
                    this.item_ = Collections.unmodifiableList(this.item_);
                    this.bitField0_ &= 0xFFFFFFEF;
                }

                result.item_ = this.item_;
            } else {
                result.item_ = this.itemBuilder_.build();
            }

            if (this.relatedSearchBuilder_ == null) {
                if ((this.bitField0_ & 0x20) != 0) {
                    this.relatedSearch_ = Collections.unmodifiableList(this.relatedSearch_);
                    this.bitField0_ &= 0xFFFFFFDF;
                }

                result.relatedSearch_ = this.relatedSearch_;
            } else {
                result.relatedSearch_ = this.relatedSearchBuilder_.build();
            }

            // Builder bit 0x40 becomes message bit 0x8 for serverLogsCookie. Below, 0x80, 0x100
            // and 0x200 map to 0x10, 0x20 and 0x40.
            if ((fromBitField0_ & 0x40) != 0) {
                to_bitField0_ |= 0x8;
            }

            result.serverLogsCookie_ = this.serverLogsCookie_;
            if ((fromBitField0_ & 0x80) != 0) {
                result.fullPageReplaced_ = this.fullPageReplaced_;
                to_bitField0_ |= 0x10;
            }

            if ((fromBitField0_ & 0x100) != 0) {
                result.containsSnow_ = this.containsSnow_;
                to_bitField0_ |= 0x20;
            }

            if ((fromBitField0_ & 0x200) != 0) {
                to_bitField0_ |= 0x40;
            }

            result.nextPageUrl_ = this.nextPageUrl_;
            // The remapped mask is assigned once, after every field has been copied.
            result.bitField0_ = to_bitField0_;
            // This resets the base class's change state after the build, so that later edits
            // notify a parent builder again.
            this.onBuilt();

            return result;
        }

        /**
         * These overrides, down to addRepeatedField, only narrow the return type to
         * SearchResponse.Builder so calls can chain; the base class does the work.
         */
        @Override
        public SearchResponse.Builder clone() {
            return super.clone();
        }

        @Override
        public SearchResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public SearchResponse.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public SearchResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public SearchResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public SearchResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A SearchResponse takes the typed fast path. Any other Message is merged by the base
         * class using field descriptors.
         */
        @Override
        public SearchResponse.Builder mergeFrom(Message other) {
            if (other instanceof SearchResponse) {
                return this.mergeFrom((SearchResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Set singular fields in other overwrite this builder's values and set their bits, and
         * unset ones leave it untouched. Lists append other's elements after the existing ones,
         * and unknown fields are merged.
         */
        public SearchResponse.Builder mergeFrom(SearchResponse other) {
            // Merging the default instance changes nothing, so it returns before any onChanged
            // call.
            if (other == SearchResponse.getDefaultInstance()) {
                return this;
            }

            if (other.hasOriginalQuery()) {
                this.bitField0_ |= 0x1;
                // The stored object is copied as it is, String or ByteString, without decoding.
                this.originalQuery_ = other.originalQuery_;
                this.onChanged();
            }

            if (other.hasSuggestedQuery()) {
                this.bitField0_ |= 0x2;
                this.suggestedQuery_ = other.suggestedQuery_;
                this.onChanged();
            }

            // The setters used here also set the builder-side bits, so presence carries over along
            // with the value.
            if (other.hasAggregateQuery()) {
                this.setAggregateQuery(other.getAggregateQuery());
            }

            // Without a field builder, an empty local list simply adopts other's immutable list
            // and clears 0x8, so a later edit copies it first. Otherwise the local list is made
            // private and other's elements are appended.
            if (this.bucketBuilder_ == null) {
                if (!other.bucket_.isEmpty()) {
                    if (this.bucket_.isEmpty()) {
                        this.bucket_ = other.bucket_;
                        this.bitField0_ &= 0xFFFFFFF7;
                    } else {
                        this.ensureBucketIsMutable();
                        this.bucket_.addAll(other.bucket_);
                    }

                    this.onChanged();
                }
            } else if (!other.bucket_.isEmpty()) {
                // An empty field builder is disposed and replaced by other's list, and is
                // recreated only when alwaysUseFieldBuilders demands it. A non-empty one appends
                // other's messages.
                if (this.bucketBuilder_.isEmpty()) {
                    this.bucketBuilder_.dispose();
                    this.bucketBuilder_ = null;
                    this.bucket_ = other.bucket_;
                    this.bitField0_ &= 0xFFFFFFF7;
                    this.bucketBuilder_ = SearchResponse.alwaysUseFieldBuilders ? this.getBucketFieldBuilder() : null;
                } else {
                    this.bucketBuilder_.addAllMessages(other.bucket_);
                }
            }

            // The item list merges with the same rules as the bucket list, using ownership bit
            // 0x10.
            if (this.itemBuilder_ == null) {
                if (!other.item_.isEmpty()) {
                    if (this.item_.isEmpty()) {
                        this.item_ = other.item_;
                        this.bitField0_ &= 0xFFFFFFEF;
                    } else {
                        this.ensureItemIsMutable();
                        this.item_.addAll(other.item_);
                    }

                    this.onChanged();
                }
            } else if (!other.item_.isEmpty()) {
                if (this.itemBuilder_.isEmpty()) {
                    this.itemBuilder_.dispose();
                    this.itemBuilder_ = null;
                    this.item_ = other.item_;
                    this.bitField0_ &= 0xFFFFFFEF;
                    this.itemBuilder_ = SearchResponse.alwaysUseFieldBuilders ? this.getItemFieldBuilder() : null;
                } else {
                    this.itemBuilder_.addAllMessages(other.item_);
                }
            }

            // The related-search list merges with the same rules, using ownership bit 0x20.
            if (this.relatedSearchBuilder_ == null) {
                if (!other.relatedSearch_.isEmpty()) {
                    if (this.relatedSearch_.isEmpty()) {
                        this.relatedSearch_ = other.relatedSearch_;
                        this.bitField0_ &= 0xFFFFFFDF;
                    } else {
                        this.ensureRelatedSearchIsMutable();
                        this.relatedSearch_.addAll(other.relatedSearch_);
                    }

                    this.onChanged();
                }
            } else if (!other.relatedSearch_.isEmpty()) {
                if (this.relatedSearchBuilder_.isEmpty()) {
                    this.relatedSearchBuilder_.dispose();
                    this.relatedSearchBuilder_ = null;
                    this.relatedSearch_ = other.relatedSearch_;
                    this.bitField0_ &= 0xFFFFFFDF;
                    this.relatedSearchBuilder_ = SearchResponse.alwaysUseFieldBuilders ? this.getRelatedSearchFieldBuilder() : null;
                } else {
                    this.relatedSearchBuilder_.addAllMessages(other.relatedSearch_);
                }
            }

            // setServerLogsCookie, setFullPageReplaced and setContainsSnow set builder bits 0x40,
            // 0x80 and 0x100.
            if (other.hasServerLogsCookie()) {
                this.setServerLogsCookie(other.getServerLogsCookie());
            }

            if (other.hasFullPageReplaced()) {
                this.setFullPageReplaced(other.getFullPageReplaced());
            }

            if (other.hasContainsSnow()) {
                this.setContainsSnow(other.getContainsSnow());
            }

            // Bit 0x200 is this builder's nextPageUrl presence; the raw stored object is copied as
            // with the other strings.
            if (other.hasNextPageUrl()) {
                this.bitField0_ |= 0x200;
                this.nextPageUrl_ = other.nextPageUrl_;
                this.onChanged();
            }

            // Other's unknown fields are merged into the builder's own set, not used to replace
            // it.
            this.mergeUnknownFields(other.unknownFields);
            // onChanged runs even if nothing visible changed, so a parent builder is told about
            // the merge.
            this.onChanged();
            return this;
        }

        /**
         * A whole message is parsed from input and merged into this builder.
         */
        @Override
        public SearchResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SearchResponse parsedMessage = null;

            try {
                parsedMessage = SearchResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partial message attached to the exception is taken here.
                // The error is then rethrown, unwrapped to its IOException cause when it wrapped
                // one.
                parsedMessage = (SearchResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Because this merge sits in the finally block, fields read before a failure still
                // end up in the builder.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }

            return this;
        }

        @Override
        public boolean hasOriginalQuery() {
            return (this.bitField0_ & 0x1) != 0;
        }

        /**
         * This uses the same lazy decode as the message getter. The String is cached in the
         * builder's field only when the bytes are valid UTF-8.
         */
        @Override
        public String getOriginalQuery() {
            Object ref = this.originalQuery_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.originalQuery_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * A String is encoded once and the ByteString kept in its place for later calls.
         */
        @Override
        public ByteString getOriginalQueryBytes() {
            Object ref = this.originalQuery_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.originalQuery_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. The String is stored as given and encoded only when bytes are needed.
         */
        public SearchResponse.Builder setOriginalQuery(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x1;
            this.originalQuery_ = value;
            this.onChanged();
            return this;
        }

        /**
         * The bit is cleared and the default instance's value restored.
         */
        public SearchResponse.Builder clearOriginalQuery() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.originalQuery_ = SearchResponse.getDefaultInstance().getOriginalQuery();
            this.onChanged();
            return this;
        }

        /**
         * The bytes are stored without a UTF-8 check. If they are invalid, getOriginalQuery
         * returns a decoded form with replacement characters while writeTo emits the bytes
         * unchanged.
         */
        public SearchResponse.Builder setOriginalQueryBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x1;
            this.originalQuery_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasSuggestedQuery() {
            return (this.bitField0_ & 0x2) != 0;
        }

        /**
         * This uses the same lazy decode rules as getOriginalQuery.
         */
        @Override
        public String getSuggestedQuery() {
            Object ref = this.suggestedQuery_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.suggestedQuery_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSuggestedQueryBytes() {
            Object ref = this.suggestedQuery_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.suggestedQuery_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; the value is stored and bit 0x2 set.
         */
        public SearchResponse.Builder setSuggestedQuery(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x2;
            this.suggestedQuery_ = value;
            this.onChanged();
            return this;
        }

        public SearchResponse.Builder clearSuggestedQuery() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.suggestedQuery_ = SearchResponse.getDefaultInstance().getSuggestedQuery();
            this.onChanged();
            return this;
        }

        public SearchResponse.Builder setSuggestedQueryBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x2;
            this.suggestedQuery_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasAggregateQuery() {
            return (this.bitField0_ & 0x4) != 0;
        }

        @Override
        public boolean getAggregateQuery() {
            return this.aggregateQuery_;
        }

        /**
         * Bit 0x4 is set even for false, so hasAggregateQuery turns true and the value is
         * serialized.
         */
        public SearchResponse.Builder setAggregateQuery(boolean value) {
            this.bitField0_ |= 0x4;
            this.aggregateQuery_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Clearing restores false and drops the bit, so the field is no longer written.
         */
        public SearchResponse.Builder clearAggregateQuery() {
            this.bitField0_ &= 0xFFFFFFFB;
            this.aggregateQuery_ = false;
            this.onChanged();
            return this;
        }

        /**
         * This is copy-on-write. Without bit 0x8, the list may be the shared empty list or a list
         * shared with a built message or a merged one, so it is copied into a new ArrayList before
         * the first change.
         */
        private void ensureBucketIsMutable() {
            if ((this.bitField0_ & 0x8) == 0) {
                this.bucket_ = new ArrayList<>(this.bucket_);
                this.bitField0_ |= 0x8;
            }
        }

        /**
         * The view is read-only, so callers cannot change the builder through it.
         */
        @Override
        public List<Bucket> getBucketList() {
            if (this.bucketBuilder_ == null) {
                return Collections.unmodifiableList(this.bucket_);
            } else {
                return this.bucketBuilder_.getMessageList();
            }
        }

        /**
         * The count comes from whichever holder is active, the direct list or the field builder.
         */
        @Override
        public int getBucketCount() {
            if (this.bucketBuilder_ == null) {
                return this.bucket_.size();
            } else {
                return this.bucketBuilder_.getCount();
            }
        }

        @Override
        public Bucket getBucket(int index) {
            if (this.bucketBuilder_ == null) {
                return this.bucket_.get(index);
            } else {
                return this.bucketBuilder_.getMessage(index);
            }
        }

        /**
         * On the direct path, null is checked and a shared list is copied before the element at
         * index is replaced; a bad index throws. The field-builder path delegates.
         */
        public SearchResponse.Builder setBucket(int index, Bucket value) {
            if (this.bucketBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureBucketIsMutable();
                this.bucket_.set(index, value);
                this.onChanged();
            } else {
                this.bucketBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The given builder is built now and the result stored, so later edits to that builder are
         * not seen here.
         */
        public SearchResponse.Builder setBucket(int index, Bucket.Builder builderForValue) {
            if (this.bucketBuilder_ == null) {
                this.ensureBucketIsMutable();
                this.bucket_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bucketBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * The value is appended at the end. On the direct path the list is first made private.
         */
        public SearchResponse.Builder addBucket(Bucket value) {
            if (this.bucketBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureBucketIsMutable();
                this.bucket_.add(value);
                this.onChanged();
            } else {
                this.bucketBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * The value is inserted at position i, shifting later elements up by one.
         */
        public SearchResponse.Builder addBucket(int i, Bucket value) {
            if (this.bucketBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureBucketIsMutable();
                this.bucket_.add(i, value);
                this.onChanged();
            } else {
                this.bucketBuilder_.addMessage(i, value);
            }

            return this;
        }

        public SearchResponse.Builder addBucket(Bucket.Builder builderForValue) {
            if (this.bucketBuilder_ == null) {
                this.ensureBucketIsMutable();
                this.bucket_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.bucketBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SearchResponse.Builder addBucket(int index, Bucket.Builder builderForValue) {
            if (this.bucketBuilder_ == null) {
                this.ensureBucketIsMutable();
                this.bucket_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bucketBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * All values are appended in iteration order through the protobuf helper, after the list
         * has been made private.
         */
        public SearchResponse.Builder addAllBucket(Iterable<? extends Bucket> values) {
            if (this.bucketBuilder_ == null) {
                this.ensureBucketIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.bucket_);
                this.onChanged();
            } else {
                this.bucketBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * On the direct path the field goes back to the shared empty list with its ownership bit
         * cleared. With a field builder, the list is cleared in place.
         */
        public SearchResponse.Builder clearBucket() {
            if (this.bucketBuilder_ == null) {
                this.bucket_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFF7;
                this.onChanged();
            } else {
                this.bucketBuilder_.clear();
            }

            return this;
        }

        /**
         * Removing an element shifts the later elements down by one index.
         */
        public SearchResponse.Builder removeBucket(int index) {
            if (this.bucketBuilder_ == null) {
                this.ensureBucketIsMutable();
                this.bucket_.remove(index);
                this.onChanged();
            } else {
                this.bucketBuilder_.remove(index);
            }

            return this;
        }

        /**
         * The field switches to field-builder mode if needed and returns an editable nested
         * builder. Its state is read when buildPartial runs.
         */
        public Bucket.Builder getBucketBuilder(int index) {
            return this.getBucketFieldBuilder().getBuilder(index);
        }

        /**
         * The result is the stored message or, in field-builder mode, a live nested builder.
         */
        @Override
        public BucketOrBuilder getBucketOrBuilder(int index) {
            if (this.bucketBuilder_ == null) {
                return this.bucket_.get(index);
            } else {
                return (BucketOrBuilder) this.bucketBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * In field-builder mode this returns the builder's mixed list of messages and nested
         * builders; otherwise it returns a read-only view of the direct list.
         */
        @Override
        public List<? extends BucketOrBuilder> getBucketOrBuilderList() {
            if (this.bucketBuilder_ != null) {
                return this.bucketBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.bucket_);
            }
        }

        /**
         * A nested builder seeded from Bucket's default instance is appended, and its content is
         * taken when buildPartial runs.
         */
        public Bucket.Builder addBucketBuilder() {
            return this.getBucketFieldBuilder().addBuilder(Bucket.getDefaultInstance());
        }

        public Bucket.Builder addBucketBuilder(int index) {
            return this.getBucketFieldBuilder().addBuilder(index, Bucket.getDefaultInstance());
        }

        /**
         * Calling this forces field-builder mode for the bucket list.
         */
        public List<Bucket.Builder> getBucketBuilderList() {
            return this.getBucketFieldBuilder().getBuilderList();
        }

        /**
         * The list moves into a RepeatedFieldBuilderV3 once. The current list is handed over with
         * its ownership flag, this builder becomes the parent for nested change notices, and
         * bucket_ is set to null. Only mergeFrom into an empty field builder disposes it again.
         */
        private RepeatedFieldBuilderV3<Bucket, Bucket.Builder, BucketOrBuilder> getBucketFieldBuilder() {
            if (this.bucketBuilder_ != null) {
                return this.bucketBuilder_;
            } else {
                this.bucketBuilder_ = new RepeatedFieldBuilderV3<Bucket, Bucket.Builder, BucketOrBuilder>(this.bucket_, (this.bitField0_ & 0x8) != 0, this.getParentForChildren(), this.isClean());
                this.bucket_ = null;
                return this.bucketBuilder_;
            }
        }

        /**
         * This is the copy-on-write step for item_: it makes a private ArrayList when bit 0x10 is
         * clear.
         */
        private void ensureItemIsMutable() {
            if ((this.bitField0_ & 0x10) == 0) {
                this.item_ = new ArrayList<>(this.item_);
                this.bitField0_ |= 0x10;
            }
        }

        /**
         * The view is read-only, from whichever holder is active.
         */
        @Override
        public List<Item> getItemList() {
            if (this.itemBuilder_ == null) {
                return Collections.unmodifiableList(this.item_);
            } else {
                return this.itemBuilder_.getMessageList();
            }
        }

        @Override
        public int getItemCount() {
            if (this.itemBuilder_ == null) {
                return this.item_.size();
            } else {
                return this.itemBuilder_.getCount();
            }
        }

        @Override
        public Item getItem(int index) {
            if (this.itemBuilder_ == null) {
                return this.item_.get(index);
            } else {
                return this.itemBuilder_.getMessage(index);
            }
        }

        /**
         * The item at index is replaced after a null check and a private copy of the list. The
         * field-builder path delegates.
         */
        public SearchResponse.Builder setItem(int index, Item value) {
            if (this.itemBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureItemIsMutable();
                this.item_.set(index, value);
                this.onChanged();
            } else {
                this.itemBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The given builder is built now and the result stored.
         */
        public SearchResponse.Builder setItem(int index, Item.Builder builderForValue) {
            if (this.itemBuilder_ == null) {
                this.ensureItemIsMutable();
                this.item_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.itemBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public SearchResponse.Builder addItem(Item value) {
            if (this.itemBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureItemIsMutable();
                this.item_.add(value);
                this.onChanged();
            } else {
                this.itemBuilder_.addMessage(value);
            }

            return this;
        }

        public SearchResponse.Builder addItem(int index, Item value) {
            if (this.itemBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureItemIsMutable();
                this.item_.add(index, value);
                this.onChanged();
            } else {
                this.itemBuilder_.addMessage(index, value);
            }

            return this;
        }

        public SearchResponse.Builder addItem(Item.Builder builderForValue) {
            if (this.itemBuilder_ == null) {
                this.ensureItemIsMutable();
                this.item_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.itemBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SearchResponse.Builder addItem(int index, Item.Builder builderForValue) {
            if (this.itemBuilder_ == null) {
                this.ensureItemIsMutable();
                this.item_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.itemBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * All items are appended in order after the list has been made private.
         */
        public SearchResponse.Builder addAllItem(Iterable<? extends Item> values) {
            if (this.itemBuilder_ == null) {
                this.ensureItemIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.item_);
                this.onChanged();
            } else {
                this.itemBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * The item list resets to the shared empty list and drops bit 0x10, or is cleared through
         * its field builder.
         */
        public SearchResponse.Builder clearItem() {
            if (this.itemBuilder_ == null) {
                this.item_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFEF;
                this.onChanged();
            } else {
                this.itemBuilder_.clear();
            }

            return this;
        }

        /**
         * Removing an item shifts the later items down by one index.
         */
        public SearchResponse.Builder removeItem(int index) {
            if (this.itemBuilder_ == null) {
                this.ensureItemIsMutable();
                this.item_.remove(index);
                this.onChanged();
            } else {
                this.itemBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Calling this forces field-builder mode for items and returns the nested builder at
         * index.
         */
        public Item.Builder getItemBuilder(int index) {
            return this.getItemFieldBuilder().getBuilder(index);
        }

        @Override
        public ItemOrBuilder getItemOrBuilder(int i) {
            if (this.itemBuilder_ == null) {
                return this.item_.get(i);
            } else {
                return (ItemOrBuilder) this.itemBuilder_.getMessageOrBuilder(i);
            }
        }

        @Override
        public List<? extends ItemOrBuilder> getItemOrBuilderList() {
            if (this.itemBuilder_ != null) {
                return this.itemBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.item_);
            }
        }

        /**
         * A nested builder seeded from Item's default instance is appended.
         */
        public Item.Builder addItemBuilder() {
            return this.getItemFieldBuilder().addBuilder(Item.getDefaultInstance());
        }

        public Item.Builder addItemBuilder(int index) {
            return this.getItemFieldBuilder().addBuilder(index, Item.getDefaultInstance());
        }

        public List<Item.Builder> getItemBuilderList() {
            return this.getItemFieldBuilder().getBuilderList();
        }

        /**
         * This is the one-way switch for item_, handing over the list with its 0x10 ownership flag
         * and setting item_ to null.
         */
        private RepeatedFieldBuilderV3<Item, Item.Builder, ItemOrBuilder> getItemFieldBuilder() {
            if (this.itemBuilder_ != null) {
                return this.itemBuilder_;
            } else {
                this.itemBuilder_ = new RepeatedFieldBuilderV3<Item, Item.Builder, ItemOrBuilder>(this.item_, (this.bitField0_ & 0x10) != 0, this.getParentForChildren(), this.isClean());
                this.item_ = null;
                return this.itemBuilder_;
            }
        }

        /**
         * This is the copy-on-write step for relatedSearch_: it makes a private ArrayList when bit
         * 0x20 is clear.
         */
        private void ensureRelatedSearchIsMutable() {
            if ((this.bitField0_ & 0x20) == 0) {
                this.relatedSearch_ = new ArrayList<>(this.relatedSearch_);
                this.bitField0_ |= 0x20;
            }
        }

        @Override
        public List<RelatedSearch> getRelatedSearchList() {
            if (this.relatedSearchBuilder_ == null) {
                return Collections.unmodifiableList(this.relatedSearch_);
            } else {
                return this.relatedSearchBuilder_.getMessageList();
            }
        }

        @Override
        public int getRelatedSearchCount() {
            if (this.relatedSearchBuilder_ == null) {
                return this.relatedSearch_.size();
            } else {
                return this.relatedSearchBuilder_.getCount();
            }
        }

        @Override
        public RelatedSearch getRelatedSearch(int index) {
            if (this.relatedSearchBuilder_ == null) {
                return this.relatedSearch_.get(index);
            } else {
                return this.relatedSearchBuilder_.getMessage(index);
            }
        }

        /**
         * The element at index is replaced after a null check and a private copy of the list.
         */
        public SearchResponse.Builder setRelatedSearch(int index, RelatedSearch value) {
            if (this.relatedSearchBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.set(index, value);
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.setMessage(index, value);
            }

            return this;
        }

        public SearchResponse.Builder setRelatedSearch(int index, RelatedSearch.Builder builderForValue) {
            if (this.relatedSearchBuilder_ == null) {
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public SearchResponse.Builder addRelatedSearch(RelatedSearch value) {
            if (this.relatedSearchBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.add(value);
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.addMessage(value);
            }

            return this;
        }

        public SearchResponse.Builder addRelatedSearch(int index, RelatedSearch value) {
            if (this.relatedSearchBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.add(index, value);
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.addMessage(index, value);
            }

            return this;
        }

        public SearchResponse.Builder addRelatedSearch(RelatedSearch.Builder builderForValue) {
            if (this.relatedSearchBuilder_ == null) {
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SearchResponse.Builder addRelatedSearch(int index, RelatedSearch.Builder builderForValue) {
            if (this.relatedSearchBuilder_ == null) {
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * All values are appended in order after the list has been made private.
         */
        public SearchResponse.Builder addAllRelatedSearch(Iterable<? extends RelatedSearch> values) {
            if (this.relatedSearchBuilder_ == null) {
                this.ensureRelatedSearchIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.relatedSearch_);
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * The related-search list resets to the shared empty list and drops bit 0x20, or is
         * cleared through its field builder.
         */
        public SearchResponse.Builder clearRelatedSearch() {
            if (this.relatedSearchBuilder_ == null) {
                this.relatedSearch_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFDF;
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.clear();
            }

            return this;
        }

        public SearchResponse.Builder removeRelatedSearch(int index) {
            if (this.relatedSearchBuilder_ == null) {
                this.ensureRelatedSearchIsMutable();
                this.relatedSearch_.remove(index);
                this.onChanged();
            } else {
                this.relatedSearchBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Calling this forces field-builder mode for related searches.
         */
        public RelatedSearch.Builder getRelatedSearchBuilder(int index) {
            return this.getRelatedSearchFieldBuilder().getBuilder(index);
        }

        @Override
        public RelatedSearchOrBuilder getRelatedSearchOrBuilder(int i) {
            if (this.relatedSearchBuilder_ == null) {
                return this.relatedSearch_.get(i);
            } else {
                return (RelatedSearchOrBuilder) this.relatedSearchBuilder_.getMessageOrBuilder(i);
            }
        }

        @Override
        public List<? extends RelatedSearchOrBuilder> getRelatedSearchOrBuilderList() {
            if (this.relatedSearchBuilder_ != null) {
                return this.relatedSearchBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.relatedSearch_);
            }
        }

        /**
         * A nested builder seeded from RelatedSearch's default instance is appended.
         */
        public RelatedSearch.Builder addRelatedSearchBuilder() {
            return this.getRelatedSearchFieldBuilder().addBuilder(RelatedSearch.getDefaultInstance());
        }

        public RelatedSearch.Builder addRelatedSearchBuilder(int index) {
            return this.getRelatedSearchFieldBuilder().addBuilder(index, RelatedSearch.getDefaultInstance());
        }

        public List<RelatedSearch.Builder> getRelatedSearchBuilderList() {
            return this.getRelatedSearchFieldBuilder().getBuilderList();
        }

        /**
         * This is the one-way switch for relatedSearch_, handing over the list with its 0x20
         * ownership flag.
         */
        private RepeatedFieldBuilderV3<RelatedSearch, RelatedSearch.Builder, RelatedSearchOrBuilder> getRelatedSearchFieldBuilder() {
            if (this.relatedSearchBuilder_ != null) {
                return this.relatedSearchBuilder_;
            } else {
                this.relatedSearchBuilder_ = new RepeatedFieldBuilderV3<RelatedSearch, RelatedSearch.Builder, RelatedSearchOrBuilder>(this.relatedSearch_, (this.bitField0_ & 0x20) != 0, this.getParentForChildren(), this.isClean());
                this.relatedSearch_ = null;
                return this.relatedSearchBuilder_;
            }
        }

        /**
         * The builder keeps cookie presence at 0x40, and buildPartial maps it to the message's
         * 0x8.
         */
        @Override
        public boolean hasServerLogsCookie() {
            return (this.bitField0_ & 0x40) != 0;
        }

        @Override
        public ByteString getServerLogsCookie() {
            return this.serverLogsCookie_;
        }

        /**
         * Null is rejected, and the ByteString is stored as given.
         */
        public SearchResponse.Builder setServerLogsCookie(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x40;
            this.serverLogsCookie_ = value;
            this.onChanged();
            return this;
        }

        /**
         * The bit is cleared and ByteString.EMPTY from the default instance restored.
         */
        public SearchResponse.Builder clearServerLogsCookie() {
            this.bitField0_ &= 0xFFFFFFBF;
            this.serverLogsCookie_ = SearchResponse.getDefaultInstance().getServerLogsCookie();
            this.onChanged();
            return this;
        }

        /**
         * Bit 0x80 here maps to message bit 0x10.
         */
        @Override
        public boolean hasFullPageReplaced() {
            return (this.bitField0_ & 0x80) != 0;
        }

        @Override
        public boolean getFullPageReplaced() {
            return this.fullPageReplaced_;
        }

        /**
         * Setting the flag marks it present even for false.
         */
        public SearchResponse.Builder setFullPageReplaced(boolean value) {
            this.bitField0_ |= 0x80;
            this.fullPageReplaced_ = value;
            this.onChanged();
            return this;
        }

        public SearchResponse.Builder clearFullPageReplaced() {
            this.bitField0_ &= 0xFFFFFF7F;
            this.fullPageReplaced_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Bit 0x100 here maps to message bit 0x20.
         */
        @Override
        public boolean hasContainsSnow() {
            return (this.bitField0_ & 0x100) != 0;
        }

        @Override
        public boolean getContainsSnow() {
            return this.containsSnow_;
        }

        /**
         * Setting the flag marks it present even for false.
         */
        public SearchResponse.Builder setContainsSnow(boolean value) {
            this.bitField0_ |= 0x100;
            this.containsSnow_ = value;
            this.onChanged();
            return this;
        }

        public SearchResponse.Builder clearContainsSnow() {
            this.bitField0_ &= 0xFFFFFEFF;
            this.containsSnow_ = false;
            this.onChanged();
            return this;
        }

        /**
         * nextPageUrl presence is bit 0x200 here and 0x40 in the message.
         */
        @Override
        public boolean hasNextPageUrl() {
            return (this.bitField0_ & 0x200) != 0;
        }

        @Override
        public String getNextPageUrl() {
            Object ref = this.nextPageUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.nextPageUrl_ = s;
                }

                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getNextPageUrlBytes() {
            Object ref = this.nextPageUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nextPageUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected, and the String is stored and encoded only when bytes are requested.
         */
        public SearchResponse.Builder setNextPageUrl(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x200;
            this.nextPageUrl_ = value;
            this.onChanged();
            return this;
        }

        /**
         * The bit is cleared and the default instance's value restored.
         */
        public SearchResponse.Builder clearNextPageUrl() {
            this.bitField0_ &= 0xFFFFFDFF;
            this.nextPageUrl_ = SearchResponse.getDefaultInstance().getNextPageUrl();
            this.onChanged();
            return this;
        }

        /**
         * The bytes are stored without a UTF-8 check, like setOriginalQueryBytes.
         */
        public SearchResponse.Builder setNextPageUrlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x200;
            this.nextPageUrl_ = value;
            this.onChanged();
            return this;
        }

        /**
         * These overrides only narrow the return type; the base class replaces or merges the set.
         */
        @Override
        public final SearchResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final SearchResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * This always returns true, so build's check depends only on the message's own
         * isInitialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    static {
        // Both static fields are assigned during class initialization, so every static accessor
        // sees them set.
        DEFAULT_INSTANCE = new SearchResponse();
        // parsePartialFrom only runs the stream constructor. The inherited parseFrom methods add
        // the initialization check and the error wrapping around it.
        PARSER = new AbstractParser<SearchResponse>() {
            @Override
            public SearchResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SearchResponse(input, extensionRegistry);
            }
        };
    }

}

/*
 * Holds one browse reply as a protocol buffers message: optional strings, bytes, ints and a
 * boolean tracked by presence bits, three repeated lists of nested link messages, and one nested
 * tab message. Bytes reach it through PARSER, which runs the private stream constructor tag by
 * tag, and each static parseFrom overload funnels into that parser. A built instance is never
 * changed except that its string fields swap between decoded and encoded form on demand. Changes
 * go through Builder, which keeps presence bits in a different layout and remaps them in
 * buildPartial. writeTo and getSerializedSize walk the set fields in field-number order and end
 * with the preserved unknown fields.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Implements BrowseResponseOrBuilder, as Builder does, so read-only code can accept either a
 * finished message or a builder that is still being filled.
 */
public final class BrowseResponse extends GeneratedMessageV3
        implements BrowseResponseOrBuilder {
    /**
     * Wire field numbers. The parse switch sees them inside tags as (number << 3) | wire type, and
     * hashCode mixes them in so the same value under two fields hashes differently. Numbers 13 and
     * 15 to 17 have no field here, so tags carrying them land in the unknown-field set.
     */
    public static final int CONTENTSURL_FIELD_NUMBER = 1;
    public static final int PROMOURL_FIELD_NUMBER = 2;
    public static final int CATEGORY_FIELD_NUMBER = 3;
    public static final int BREADCRUMB_FIELD_NUMBER = 4;
    public static final int QUICKLINK_FIELD_NUMBER = 5;
    public static final int SERVERLOGSCOOKIE_FIELD_NUMBER = 6;
    public static final int TITLE_FIELD_NUMBER = 7;
    public static final int BACKENDID_FIELD_NUMBER = 8;
    public static final int BROWSETAB_FIELD_NUMBER = 9;
    public static final int LANDINGTABINDEX_FIELD_NUMBER = 10;
    public static final int QUICKLINKTABINDEX_FIELD_NUMBER = 11;
    public static final int QUICKLINKFALLBACKTABINDEX_FIELD_NUMBER = 12;
    public static final int ISFAMILYSAFE_FIELD_NUMBER = 14;
    public static final int SHAREURL_FIELD_NUMBER = 18;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message returned by getDefaultInstance. toBuilder and Builder.mergeFrom compare
     * against it by identity to skip work.
     */
    private static final BrowseResponse DEFAULT_INSTANCE;
    /**
     * Public for older callers; parser() returns this same object. Its parsePartialFrom builds
     * through the stream constructor with no initialization check, and the inherited parseFrom
     * paths add that check afterwards.
     */
    @Deprecated
    public static final Parser<BrowseResponse> PARSER;

    static {
        // Created inside the same static block as PARSER. The no-argument constructor fills every
        // field with its empty default.
        DEFAULT_INSTANCE = new BrowseResponse();
        PARSER = new AbstractParser<BrowseResponse>() {
            @Override
            public BrowseResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new BrowseResponse(input, extensionRegistry);
            }
        };
    }

    /**
     * Each string field is held as Object: either a String or the raw ByteString read off the
     * wire. volatile makes the lazy swap done in the getters visible to other threads without
     * locking.
     */
    private volatile Object contentsUrl_;
    private volatile Object promoUrl_;
    /**
     * Each list starts as the shared empty list. After parsing or building it is unmodifiable, so
     * a message cannot be changed through a returned list.
     */
    private List<BrowseLink> category_;
    private List<BrowseLink> breadcrumb_;
    private List<QuickLink> quickLink_;
    private ByteString serverLogsCookie_;
    private volatile Object title_;
    private volatile Object shareUrl_;
    /**
     * Presence bits of the message: 0x1 contentsUrl, 0x2 promoUrl, 0x4 serverLogsCookie, 0x8
     * title, 0x10 backendId, 0x20 browseTab, 0x40 landingTabIndex, 0x80 quickLinkTabIndex, 0x100
     * quickLinkFallbackTabIndex, 0x200 isFamilySafe, 0x400 shareUrl. The repeated fields have no
     * bit, so an empty list stands for absence.
     */
    private int bitField0_;
    private int backendId_;
    /**
     * Null until field 9 is read or built. The getters substitute the BrowseTab default instance,
     * so callers never see the null.
     */
    private BrowseTab browseTab_;
    private int landingTabIndex_;
    private int quickLinkTabIndex_;
    private int quickLinkFallbackTabIndex_;
    private boolean isFamilySafe_;
    /**
     * Caches the result of isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use BrowseResponse.newBuilder() to construct.
    private BrowseResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets empty defaults first, so a parse only overwrites fields present in the stream and
     * getters never meet null for strings, bytes or lists.
     */
    private BrowseResponse() {
        contentsUrl_ = "";
        promoUrl_ = "";
        category_ = Collections.emptyList();
        breadcrumb_ = Collections.emptyList();
        quickLink_ = Collections.emptyList();
        serverLogsCookie_ = ByteString.EMPTY;
        title_ = "";
        shareUrl_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh empty message, not the shared default instance, for the library's
        // reflective code.
        return new BrowseResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Fields whose numbers this class does not handle, kept so that writing the message out
        // again does not drop them.
        return unknownFields;
    }

    /**
     * Reads tags until end of input and fills the fields in stream order. A failure attaches the
     * partly filled message to the exception.
     */
    private BrowseResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the empty-default constructor, so a field absent from the stream keeps its default
        // value.
        this();
        Objects.requireNonNull(extensionRegistry);
        // Local flags for which repeated lists have been swapped from the shared empty list to a
        // fresh ArrayList: 0x4 category, 0x8 breadcrumb, 0x10 quickLink. They are unrelated to the
        // bits of bitField0_.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type. For example 10
                // is field 1 with type 2 (length-delimited), and 64 is field 8 with type 0
                // (varint). readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // The string is kept as raw bytes, and decoding waits until a getter asks.
                    // Invalid UTF-8 is therefore not rejected while parsing.
                    case 10: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000001;
                        contentsUrl_ = bs;
                        break;
                    }
                    case 18: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        promoUrl_ = bs;
                        break;
                    }
                    case 26: {
                        // The first category entry replaces the immutable empty list with an
                        // ArrayList. Later entries append to it, so the order on the wire is kept.
                        if ((mutable_bitField0_ & 0x00000004) == 0) {
                            category_ = new ArrayList<BrowseLink>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        category_.add(
                                input.readMessage(BrowseLink.PARSER, extensionRegistry));
                        break;
                    }
                    case 34: {
                        // Same lazy list creation for breadcrumbs, tracked by local flag 0x8.
                        if ((mutable_bitField0_ & 0x00000008) == 0) {
                            breadcrumb_ = new ArrayList<BrowseLink>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        breadcrumb_.add(
                                input.readMessage(BrowseLink.PARSER, extensionRegistry));
                        break;
                    }
                    case 42: {
                        // Same lazy list creation for quick links, tracked by local flag 0x10.
                        if ((mutable_bitField0_ & 0x00000010) == 0) {
                            quickLink_ = new ArrayList<QuickLink>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        quickLink_.add(
                                input.readMessage(QuickLink.PARSER, extensionRegistry));
                        break;
                    }
                    case 50: {
                        // Field 6 (tag 50 = 6 << 3 | 2) stays as bytes. Its presence bit in the
                        // message layout is 0x4, even though 0x4 also names the category flag in
                        // the local mask.
                        bitField0_ |= 0x00000004;
                        serverLogsCookie_ = input.readBytes();
                        break;
                    }
                    case 58: {
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000008;
                        title_ = bs;
                        break;
                    }
                    case 64: {
                        bitField0_ |= 0x00000010;
                        // A varint read as a 32-bit int, so a negative value occupies ten bytes on
                        // the wire.
                        backendId_ = input.readInt32();
                        break;
                    }
                    case 74: {
                        // If field 9 appears more than once, the second copy is merged into the
                        // first instead of replacing it. The earlier tab becomes a builder, the
                        // new one is merged over it, and the result is rebuilt without an
                        // initialization check.
                        BrowseTab.Builder subBuilder = null;
                        if ((bitField0_ & 0x00000020) != 0) {
                            subBuilder = browseTab_.toBuilder();
                        }
                        browseTab_ = input.readMessage(BrowseTab.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(browseTab_);
                            browseTab_ = subBuilder.buildPartial();
                        }
                        // Set only after the read, so a repeat of field 9 sees the bit and takes
                        // the merge path above.
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 80: {
                        bitField0_ |= 0x00000040;
                        landingTabIndex_ = input.readInt32();
                        break;
                    }
                    case 88: {
                        bitField0_ |= 0x00000080;
                        quickLinkTabIndex_ = input.readInt32();
                        break;
                    }
                    case 96: {
                        bitField0_ |= 0x00000100;
                        quickLinkFallbackTabIndex_ = input.readInt32();
                        break;
                    }
                    case 112: {
                        bitField0_ |= 0x00000200;
                        // Tag 112 is field 14 << 3 with wire type 0. Any nonzero varint reads as
                        // true.
                        isFamilySafe_ = input.readBool();
                        break;
                    }
                    case 146: {
                        // Tag 146 is field 18 shifted left by 3 (144) plus wire type 2.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000400;
                        shareUrl_ = bs;
                        break;
                    }
                    default: {
                        // Tags for numbers this class lacks go to the unknown-field set.
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can still merge the fields
            // read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so this constructor only throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message holds unmodifiable
            // lists and a built unknown-field set.
            if ((mutable_bitField0_ & 0x00000004) != 0) {
                category_ = Collections.unmodifiableList(category_);
            }
            if ((mutable_bitField0_ & 0x00000008) != 0) {
                breadcrumb_ = Collections.unmodifiableList(breadcrumb_);
            }
            if ((mutable_bitField0_ & 0x00000010) != 0) {
                quickLink_ = Collections.unmodifiableList(quickLink_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static BrowseResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each overload hands its data to PARSER. PARSER builds through the stream constructor and
        // then rejects a result whose isInitialized is false, and for this class that check always
        // passes.
        return PARSER.parseFrom(data);
    }

    public static BrowseResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BrowseResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BrowseResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BrowseResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BrowseResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BrowseResponse parseFrom(InputStream input)
            throws IOException {
        // Stream variants go through parseWithIOException, so an underlying IOException reaches
        // the caller as itself rather than wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BrowseResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static BrowseResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream. At end of stream it returns null instead
        // of throwing.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BrowseResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BrowseResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BrowseResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the identity shortcut in toBuilder and returns a
        // blank Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BrowseResponse prototype) {
        // Copies every set field, every list entry and the unknown fields of prototype into a
        // fresh builder through mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static BrowseResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BrowseResponse> parser() {
        return PARSER;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor lives in the GooglePlay holder class. hashCode mixes it in, and
        // reflective access uses it.
        return GooglePlay.internal_static_BrowseResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
        // on first use, and returns the bound table on later calls.
        return GooglePlay.internal_static_BrowseResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BrowseResponse.class, Builder.class);
    }

    @Override
    public boolean hasContentsUrl() {
        // True only when field 1 was read or set, even if its value is the empty string.
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public String getContentsUrl() {
        // Returns the cached String, or decodes the stored bytes as UTF-8. The String replaces the
        // bytes only when they are valid UTF-8, so malformed input still round-trips byte for byte
        // through getContentsUrlBytes and writeTo, at the cost of decoding again on each call.
        Object ref = contentsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                contentsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getContentsUrlBytes() {
        // Works the other way round: a String is encoded once and the ByteString cached, so
        // repeated serialization does not encode again. Calls to the two getters may flip the
        // field between its forms, and both forms carry the same text.
        Object ref = contentsUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            contentsUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPromoUrl() {
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public String getPromoUrl() {
        // Same lazy String and ByteString swap as getContentsUrl, applied to field 2.
        Object ref = promoUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                promoUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getPromoUrlBytes() {
        // Encodes once and caches the bytes, as getContentsUrlBytes does.
        Object ref = promoUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            promoUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public List<BrowseLink> getCategoryList() {
        // Returns the internal list itself with no copy. It is unmodifiable after parsing or
        // buildPartial, so callers cannot change the message through it.
        return category_;
    }

    @Override
    public List<? extends BrowseLinkOrBuilder> getCategoryOrBuilderList() {
        // The same list seen through the read-only element interface.
        return category_;
    }

    @Override
    public int getCategoryCount() {
        return category_.size();
    }

    @Override
    public BrowseLink getCategory(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getCategoryCount() - 1.
        return category_.get(index);
    }

    @Override
    public BrowseLinkOrBuilder getCategoryOrBuilder(
            int index) {
        return category_.get(index);
    }

    @Override
    public List<BrowseLink> getBreadcrumbList() {
        // Internal breadcrumb list returned as is, unmodifiable like the category list.
        return breadcrumb_;
    }

    @Override
    public List<? extends BrowseLinkOrBuilder>
    getBreadcrumbOrBuilderList() {
        return breadcrumb_;
    }

    @Override
    public int getBreadcrumbCount() {
        return breadcrumb_.size();
    }

    @Override
    public BrowseLink getBreadcrumb(int index) {
        return breadcrumb_.get(index);
    }

    @Override
    public BrowseLinkOrBuilder getBreadcrumbOrBuilder(
            int index) {
        return breadcrumb_.get(index);
    }

    @Override
    public List<QuickLink> getQuickLinkList() {
        // Internal quick-link list returned as is, unmodifiable like the other lists.
        return quickLink_;
    }

    @Override
    public List<? extends QuickLinkOrBuilder>
    getQuickLinkOrBuilderList() {
        return quickLink_;
    }

    @Override
    public int getQuickLinkCount() {
        return quickLink_.size();
    }

    @Override
    public QuickLink getQuickLink(int index) {
        return quickLink_.get(index);
    }

    @Override
    public QuickLinkOrBuilder getQuickLinkOrBuilder(
            int index) {
        return quickLink_.get(index);
    }

    @Override
    public boolean hasServerLogsCookie() {
        // Bit 0x4 of the message layout. The builder tracks the same field with 0x20.
        return (bitField0_ & 0x00000004) != 0;
    }

    @Override
    public ByteString getServerLogsCookie() {
        // Returns ByteString.EMPTY when the field was never set. Use hasServerLogsCookie to tell
        // that case from an empty value that was actually sent.
        return serverLogsCookie_;
    }

    @Override
    public boolean hasTitle() {
        return (bitField0_ & 0x00000008) != 0;
    }

    @Override
    public String getTitle() {
        // Same lazy decode as getContentsUrl, applied to field 7.
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                title_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasBackendId() {
        return (bitField0_ & 0x00000010) != 0;
    }

    @Override
    public int getBackendId() {
        // Returns 0 when absent. hasBackendId tells an absent field from an explicit 0.
        return backendId_;
    }

    @Override
    public boolean hasBrowseTab() {
        return (bitField0_ & 0x00000020) != 0;
    }

    @Override
    public BrowseTab getBrowseTab() {
        // Falls back to the BrowseTab default instance so callers never get null. hasBrowseTab
        // reports whether field 9 was really present.
        return browseTab_ == null ? BrowseTab.getDefaultInstance() : browseTab_;
    }

    @Override
    public BrowseTabOrBuilder getBrowseTabOrBuilder() {
        return browseTab_ == null ? BrowseTab.getDefaultInstance() : browseTab_;
    }

    @Override
    public boolean hasLandingTabIndex() {
        return (bitField0_ & 0x00000040) != 0;
    }

    @Override
    public int getLandingTabIndex() {
        // Returns 0 when absent. The three tab-index fields each carry their own presence bit,
        // 0x40, 0x80 and 0x100.
        return landingTabIndex_;
    }

    @Override
    public boolean hasQuickLinkTabIndex() {
        return (bitField0_ & 0x00000080) != 0;
    }

    @Override
    public int getQuickLinkTabIndex() {
        return quickLinkTabIndex_;
    }

    @Override
    public boolean hasQuickLinkFallbackTabIndex() {
        return (bitField0_ & 0x00000100) != 0;
    }

    @Override
    public int getQuickLinkFallbackTabIndex() {
        return quickLinkFallbackTabIndex_;
    }

    @Override
    public boolean hasIsFamilySafe() {
        return (bitField0_ & 0x00000200) != 0;
    }

    @Override
    public boolean getIsFamilySafe() {
        // Returns false when absent. hasIsFamilySafe separates that case from an explicit false.
        return isFamilySafe_;
    }

    @Override
    public boolean hasShareUrl() {
        return (bitField0_ & 0x00000400) != 0;
    }

    @Override
    public String getShareUrl() {
        // Same lazy decode as getContentsUrl, applied to field 18.
        Object ref = shareUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                shareUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getShareUrlBytes() {
        Object ref = shareUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            shareUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // Performs no per-field checks, so the first call stores 1 and every call returns true.
        // Builder.build relies on this result.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Emits each set field in ascending field-number order and list entries in list order.
        // writeString accepts either stored form of a string field.
        if ((bitField0_ & 0x00000001) != 0) {
            GeneratedMessageV3.writeString(output, 1, contentsUrl_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            GeneratedMessageV3.writeString(output, 2, promoUrl_);
        }
        // One tag and length-prefixed entry per element. An empty list writes nothing.
        for (int i = 0; i < category_.size(); i++) {
            output.writeMessage(3, category_.get(i));
        }
        for (int i = 0; i < breadcrumb_.size(); i++) {
            output.writeMessage(4, breadcrumb_.get(i));
        }
        for (int i = 0; i < quickLink_.size(); i++) {
            output.writeMessage(5, quickLink_.get(i));
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeBytes(6, serverLogsCookie_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            GeneratedMessageV3.writeString(output, 7, title_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(8, backendId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            // Writes getBrowseTab() rather than the raw field, so the default instance stands in
            // if the field is null.
            output.writeMessage(9, getBrowseTab());
        }
        if ((bitField0_ & 0x00000040) != 0) {
            output.writeInt32(10, landingTabIndex_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            output.writeInt32(11, quickLinkTabIndex_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            output.writeInt32(12, quickLinkFallbackTabIndex_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            output.writeBool(14, isFamilySafe_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            GeneratedMessageV3.writeString(output, 18, shareUrl_);
        }
        // Unknown fields go last, after every known field.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. After the first call the cached total is returned,
        // which holds because a built message does not change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each term counts the tag, any length prefix and the payload. For example, a backendId of
        // 1 adds one tag byte and one value byte, 2 in all, while a negative backendId takes ten
        // value bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            size += GeneratedMessageV3.computeStringSize(1, contentsUrl_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += GeneratedMessageV3.computeStringSize(2, promoUrl_);
        }
        for (int i = 0; i < category_.size(); i++) {
            // Per element: tag byte, length varint and the element's own serialized size.
            size += CodedOutputStream
                    .computeMessageSize(3, category_.get(i));
        }
        for (int i = 0; i < breadcrumb_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, breadcrumb_.get(i));
        }
        for (int i = 0; i < quickLink_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, quickLink_.get(i));
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputStream
                    .computeBytesSize(6, serverLogsCookie_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += GeneratedMessageV3.computeStringSize(7, title_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(8, backendId_);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputStream
                    .computeMessageSize(9, getBrowseTab());
        }
        if ((bitField0_ & 0x00000040) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(10, landingTabIndex_);
        }
        if ((bitField0_ & 0x00000080) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, quickLinkTabIndex_);
        }
        if ((bitField0_ & 0x00000100) != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, quickLinkFallbackTabIndex_);
        }
        if ((bitField0_ & 0x00000200) != 0) {
            size += CodedOutputStream
                    .computeBoolSize(14, isFamilySafe_);
        }
        if ((bitField0_ & 0x00000400) != 0) {
            size += GeneratedMessageV3.computeStringSize(18, shareUrl_);
        }
        // Adds the unknown fields, matching their write at the end of writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity check first. An object that is not a BrowseResponse goes to the superclass
        // comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BrowseResponse)) {
            return super.equals(obj);
        }
        BrowseResponse other = (BrowseResponse) obj;

        // Presence must match before values are compared, so an absent field and one set to its
        // default value are not equal.
        if (hasContentsUrl() != other.hasContentsUrl()) return false;
        if (hasContentsUrl()) {
            if (!getContentsUrl()
                    .equals(other.getContentsUrl())) return false;
        }
        if (hasPromoUrl() != other.hasPromoUrl()) return false;
        if (hasPromoUrl()) {
            if (!getPromoUrl()
                    .equals(other.getPromoUrl())) return false;
        }
        // Lists have no presence bit and compare element by element in order.
        if (!getCategoryList()
                .equals(other.getCategoryList())) return false;
        if (!getBreadcrumbList()
                .equals(other.getBreadcrumbList())) return false;
        if (!getQuickLinkList()
                .equals(other.getQuickLinkList())) return false;
        if (hasServerLogsCookie() != other.hasServerLogsCookie())
            return false;
        if (hasServerLogsCookie()) {
            if (!getServerLogsCookie()
                    .equals(other.getServerLogsCookie())) return false;
        }
        if (hasTitle() != other.hasTitle()) return false;
        if (hasTitle()) {
            if (!getTitle()
                    .equals(other.getTitle())) return false;
        }
        if (hasBackendId() != other.hasBackendId()) return false;
        if (hasBackendId()) {
            if (getBackendId()
                    != other.getBackendId()) return false;
        }
        if (hasBrowseTab() != other.hasBrowseTab()) return false;
        if (hasBrowseTab()) {
            if (!getBrowseTab()
                    .equals(other.getBrowseTab())) return false;
        }
        if (hasLandingTabIndex() != other.hasLandingTabIndex())
            return false;
        if (hasLandingTabIndex()) {
            if (getLandingTabIndex()
                    != other.getLandingTabIndex()) return false;
        }
        if (hasQuickLinkTabIndex() != other.hasQuickLinkTabIndex())
            return false;
        if (hasQuickLinkTabIndex()) {
            if (getQuickLinkTabIndex()
                    != other.getQuickLinkTabIndex()) return false;
        }
        if (hasQuickLinkFallbackTabIndex() != other.hasQuickLinkFallbackTabIndex())
            return false;
        if (hasQuickLinkFallbackTabIndex()) {
            if (getQuickLinkFallbackTabIndex()
                    != other.getQuickLinkFallbackTabIndex()) return false;
        }
        if (hasIsFamilySafe() != other.hasIsFamilySafe()) return false;
        if (hasIsFamilySafe()) {
            if (getIsFamilySafe()
                    != other.getIsFamilySafe()) return false;
        }
        if (hasShareUrl() != other.hasShareUrl()) return false;
        if (hasShareUrl()) {
            if (!getShareUrl()
                    .equals(other.getShareUrl())) return false;
        }
        // Unknown fields count too, so two messages that differ only in fields this class does not
        // handle are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A message whose hash really is 0 computes it again on each
        // call and gets the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field updates the hash twice: hash = 37 * hash + field number, then hash =
        // 53 * hash + value hash. Lists join only when non-empty, which matches equals, where an
        // absent list and an empty one are the same.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasContentsUrl()) {
            hash = (37 * hash) + CONTENTSURL_FIELD_NUMBER;
            hash = (53 * hash) + getContentsUrl().hashCode();
        }
        if (hasPromoUrl()) {
            hash = (37 * hash) + PROMOURL_FIELD_NUMBER;
            hash = (53 * hash) + getPromoUrl().hashCode();
        }
        if (getCategoryCount() > 0) {
            hash = (37 * hash) + CATEGORY_FIELD_NUMBER;
            hash = (53 * hash) + getCategoryList().hashCode();
        }
        if (getBreadcrumbCount() > 0) {
            hash = (37 * hash) + BREADCRUMB_FIELD_NUMBER;
            hash = (53 * hash) + getBreadcrumbList().hashCode();
        }
        if (getQuickLinkCount() > 0) {
            hash = (37 * hash) + QUICKLINK_FIELD_NUMBER;
            hash = (53 * hash) + getQuickLinkList().hashCode();
        }
        if (hasServerLogsCookie()) {
            hash = (37 * hash) + SERVERLOGSCOOKIE_FIELD_NUMBER;
            hash = (53 * hash) + getServerLogsCookie().hashCode();
        }
        if (hasTitle()) {
            hash = (37 * hash) + TITLE_FIELD_NUMBER;
            hash = (53 * hash) + getTitle().hashCode();
        }
        if (hasBackendId()) {
            hash = (37 * hash) + BACKENDID_FIELD_NUMBER;
            hash = (53 * hash) + getBackendId();
        }
        if (hasBrowseTab()) {
            hash = (37 * hash) + BROWSETAB_FIELD_NUMBER;
            hash = (53 * hash) + getBrowseTab().hashCode();
        }
        if (hasLandingTabIndex()) {
            hash = (37 * hash) + LANDINGTABINDEX_FIELD_NUMBER;
            hash = (53 * hash) + getLandingTabIndex();
        }
        if (hasQuickLinkTabIndex()) {
            hash = (37 * hash) + QUICKLINKTABINDEX_FIELD_NUMBER;
            hash = (53 * hash) + getQuickLinkTabIndex();
        }
        if (hasQuickLinkFallbackTabIndex()) {
            hash = (37 * hash) + QUICKLINKFALLBACKTABINDEX_FIELD_NUMBER;
            hash = (53 * hash) + getQuickLinkFallbackTabIndex();
        }
        if (hasIsFamilySafe()) {
            hash = (37 * hash) + ISFAMILYSAFE_FIELD_NUMBER;
            // Internal.hashBoolean gives fixed distinct ints for true and false, like
            // Boolean.hashCode.
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsFamilySafe());
        }
        if (hasShareUrl()) {
            hash = (37 * hash) + SHAREURL_FIELD_NUMBER;
            hash = (53 * hash) + getShareUrl().hashCode();
        }
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        // Same blank Builder as newBuilder(), built from the default instance.
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a blank Builder is returned. Any other
        // message is merged into a new Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent passed in is notified through the base builder when this nested builder
        // changes.
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    public BrowseResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<BrowseResponse> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable counterpart of the message. Each nested field lives in plain storage until a builder
     * view of it is requested, and then moves into a field builder for the rest of the builder's
     * life. Every accessor branches on which storage is live.
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements BrowseResponseOrBuilder {
        /**
         * Builder-side bits: 0x1 contentsUrl, 0x2 promoUrl, 0x4, 0x8 and 0x10 mean the category,
         * breadcrumb and quickLink lists are private and mutable, 0x20 serverLogsCookie, 0x40
         * title, 0x80 backendId, 0x100 browseTab, 0x200 landingTabIndex, 0x400 quickLinkTabIndex,
         * 0x800 quickLinkFallbackTabIndex, 0x1000 isFamilySafe, 0x2000 shareUrl.
         */
        private int bitField0_;
        private Object contentsUrl_ = "";
        private Object promoUrl_ = "";
        private List<BrowseLink> category_ =
                Collections.emptyList();
        /**
         * Non-null once getCategoryFieldBuilder has run. From then on category_ is null and every
         * category call goes through this object.
         */
        private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder> categoryBuilder_;
        private List<BrowseLink> breadcrumb_ =
                Collections.emptyList();
        private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder> breadcrumbBuilder_;
        private List<QuickLink> quickLink_ =
                Collections.emptyList();
        private RepeatedFieldBuilderV3<QuickLink, QuickLink.Builder, QuickLinkOrBuilder> quickLinkBuilder_;
        private ByteString serverLogsCookie_ = ByteString.EMPTY;
        private Object title_ = "";
        private int backendId_;
        private BrowseTab browseTab_;
        /**
         * Non-null once getBrowseTabFieldBuilder has run. browseTab_ is then null, and the tab
         * lives here.
         */
        private SingleFieldBuilderV3<BrowseTab, BrowseTab.Builder, BrowseTabOrBuilder> browseTabBuilder_;
        private int landingTabIndex_;
        private int quickLinkTabIndex_;
        private int quickLinkFallbackTabIndex_;
        private boolean isFamilySafe_;
        private Object shareUrl_ = "";

        private Builder() {
            // Creates the nested field builders up front only when the library switch asks for it.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_BrowseResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_BrowseResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BrowseResponse.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a library-wide switch. When on, all four nested-field
            // builders exist from the start.
            if (BrowseResponse.alwaysUseFieldBuilders) {
                getCategoryFieldBuilder();
                getBreadcrumbFieldBuilder();
                getQuickLinkFieldBuilder();
                getBrowseTabFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets each field to its default and drops its builder-side bit. A field builder
            // already in place is cleared rather than discarded, so the storage chosen earlier
            // stays.
            super.clear();
            contentsUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            promoUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00000002);
            if (categoryBuilder_ == null) {
                category_ = Collections.emptyList();
                // Back to the shared empty list, with the mutable bit off so the next add copies
                // it first.
                bitField0_ = (bitField0_ & ~0x00000004);
            } else {
                categoryBuilder_.clear();
            }
            if (breadcrumbBuilder_ == null) {
                breadcrumb_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
            } else {
                breadcrumbBuilder_.clear();
            }
            if (quickLinkBuilder_ == null) {
                quickLink_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
            } else {
                quickLinkBuilder_.clear();
            }
            serverLogsCookie_ = ByteString.EMPTY;
            // 0x20 is serverLogsCookie's bit in the builder layout, not the 0x04 used by the
            // message.
            bitField0_ = (bitField0_ & ~0x00000020);
            title_ = "";
            bitField0_ = (bitField0_ & ~0x00000040);
            backendId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000080);
            if (browseTabBuilder_ == null) {
                browseTab_ = null;
            } else {
                browseTabBuilder_.clear();
            }
            // The browseTab bit is cleared whichever branch ran above.
            bitField0_ = (bitField0_ & ~0x00000100);
            landingTabIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000200);
            quickLinkTabIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000400);
            quickLinkFallbackTabIndex_ = 0;
            bitField0_ = (bitField0_ & ~0x00000800);
            isFamilySafe_ = false;
            bitField0_ = (bitField0_ & ~0x00001000);
            shareUrl_ = "";
            bitField0_ = (bitField0_ & ~0x00002000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return GooglePlay.internal_static_BrowseResponse_descriptor;
        }

        @Override
        public BrowseResponse getDefaultInstanceForType() {
            return BrowseResponse.getDefaultInstance();
        }

        @Override
        public BrowseResponse build() {
            // Builds first, then checks. Since the message's isInitialized always returns true,
            // this path does not throw.
            BrowseResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BrowseResponse buildPartial() {
            // Copies the builder state into a new message and translates presence bits from the
            // builder layout to the message layout. For example, with title and backendId set,
            // bitField0_ is 0x40 | 0x80 = 0xC0, and the result gets 0x08 | 0x10 = 0x18.
            BrowseResponse result = new BrowseResponse(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 0x00000001) != 0) {
                to_bitField0_ |= 0x00000001;
            }
            // String and bytes fields are copied whether set or not, so an unset field carries its
            // default. Only the presence bit decides hasContentsUrl.
            result.contentsUrl_ = contentsUrl_;
            if ((from_bitField0_ & 0x00000002) != 0) {
                to_bitField0_ |= 0x00000002;
            }
            result.promoUrl_ = promoUrl_;
            if (categoryBuilder_ == null) {
                if ((bitField0_ & 0x00000004) != 0) {
                    // Freezes the list and clears the mutable bit while handing the same list to
                    // the message. The next edit in this builder copies it through
                    // ensureCategoryIsMutable, so the built message never sees later changes.
                    category_ = Collections.unmodifiableList(category_);
                    bitField0_ = (bitField0_ & ~0x00000004);
                }
                result.category_ = category_;
            } else {
                // With a field builder live, it builds a fresh immutable list of finished
                // elements.
                result.category_ = categoryBuilder_.build();
            }
            if (breadcrumbBuilder_ == null) {
                if ((bitField0_ & 0x00000008) != 0) {
                    // Same freeze-and-share step for breadcrumbs, using bit 0x8.
                    breadcrumb_ = Collections.unmodifiableList(breadcrumb_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.breadcrumb_ = breadcrumb_;
            } else {
                result.breadcrumb_ = breadcrumbBuilder_.build();
            }
            if (quickLinkBuilder_ == null) {
                if ((bitField0_ & 0x00000010) != 0) {
                    // Same freeze-and-share step for quick links, using bit 0x10.
                    quickLink_ = Collections.unmodifiableList(quickLink_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.quickLink_ = quickLink_;
            } else {
                result.quickLink_ = quickLinkBuilder_.build();
            }
            if ((from_bitField0_ & 0x00000020) != 0) {
                // Builder bit 0x20 becomes message bit 0x04 for serverLogsCookie.
                to_bitField0_ |= 0x00000004;
            }
            result.serverLogsCookie_ = serverLogsCookie_;
            if ((from_bitField0_ & 0x00000040) != 0) {
                to_bitField0_ |= 0x00000008;
            }
            result.title_ = title_;
            if ((from_bitField0_ & 0x00000080) != 0) {
                // Scalars are copied only when set. Otherwise the message keeps its zero or false
                // default, which the getters then report.
                result.backendId_ = backendId_;
                to_bitField0_ |= 0x00000010;
            }
            if ((from_bitField0_ & 0x00000100) != 0) {
                if (browseTabBuilder_ == null) {
                    // The tab is taken from whichever storage is live. The nested builder, if any,
                    // builds its current state.
                    result.browseTab_ = browseTab_;
                } else {
                    result.browseTab_ = browseTabBuilder_.build();
                }
                to_bitField0_ |= 0x00000020;
            }
            if ((from_bitField0_ & 0x00000200) != 0) {
                result.landingTabIndex_ = landingTabIndex_;
                to_bitField0_ |= 0x00000040;
            }
            if ((from_bitField0_ & 0x00000400) != 0) {
                result.quickLinkTabIndex_ = quickLinkTabIndex_;
                to_bitField0_ |= 0x00000080;
            }
            if ((from_bitField0_ & 0x00000800) != 0) {
                result.quickLinkFallbackTabIndex_ = quickLinkFallbackTabIndex_;
                to_bitField0_ |= 0x00000100;
            }
            if ((from_bitField0_ & 0x00001000) != 0) {
                result.isFamilySafe_ = isFamilySafe_;
                to_bitField0_ |= 0x00000200;
            }
            if ((from_bitField0_ & 0x00002000) != 0) {
                to_bitField0_ |= 0x00000400;
            }
            result.shareUrl_ = shareUrl_;
            // Assigned last, after every translated bit has been gathered.
            result.bitField0_ = to_bitField0_;
            // Tells the base builder a message was produced, so the next change notifies any
            // parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the overrides below only narrow the return type to Builder so calls can be
            // chained.
            return super.clone();
        }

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
            // A BrowseResponse takes the typed merge below. Any other message goes through the
            // superclass's reflective merge.
            if (other instanceof BrowseResponse) {
                return mergeFrom((BrowseResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges field by field. Set singular fields in other overwrite ours, list entries are
         * appended after ours, browseTab is merged recursively, and unknown fields are combined.
         * Merging the default instance does nothing.
         */
        public Builder mergeFrom(BrowseResponse other) {
            if (other == BrowseResponse.getDefaultInstance()) return this;
            if (other.hasContentsUrl()) {
                bitField0_ |= 0x00000001;
                // Copies the raw stored form, String or ByteString, so no decoding happens here.
                contentsUrl_ = other.contentsUrl_;
                onChanged();
            }
            if (other.hasPromoUrl()) {
                bitField0_ |= 0x00000002;
                promoUrl_ = other.promoUrl_;
                onChanged();
            }
            if (categoryBuilder_ == null) {
                // If our list is empty, other's unmodifiable list is shared rather than copied and
                // the mutable bit cleared, so a later add copies it first. Otherwise ours is made
                // mutable and other's elements are appended.
                if (!other.category_.isEmpty()) {
                    if (category_.isEmpty()) {
                        category_ = other.category_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                    } else {
                        ensureCategoryIsMutable();
                        category_.addAll(other.category_);
                    }
                    onChanged();
                }
            } else {
                if (!other.category_.isEmpty()) {
                    // With a field builder live but empty, it is disposed and the shared list
                    // taken as in the plain case. The field builder is recreated only when the
                    // library switch demands it.
                    if (categoryBuilder_.isEmpty()) {
                        categoryBuilder_.dispose();
                        categoryBuilder_ = null;
                        category_ = other.category_;
                        bitField0_ = (bitField0_ & ~0x00000004);
                        categoryBuilder_ =
                                BrowseResponse.alwaysUseFieldBuilders
                                        ? getCategoryFieldBuilder() : null;
                    } else {
                        categoryBuilder_.addAllMessages(other.category_);
                    }
                }
            }
            if (breadcrumbBuilder_ == null) {
                // Same append-or-share rule as categories, applied to breadcrumbs.
                if (!other.breadcrumb_.isEmpty()) {
                    if (breadcrumb_.isEmpty()) {
                        breadcrumb_ = other.breadcrumb_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureBreadcrumbIsMutable();
                        breadcrumb_.addAll(other.breadcrumb_);
                    }
                    onChanged();
                }
            } else {
                if (!other.breadcrumb_.isEmpty()) {
                    if (breadcrumbBuilder_.isEmpty()) {
                        breadcrumbBuilder_.dispose();
                        breadcrumbBuilder_ = null;
                        breadcrumb_ = other.breadcrumb_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        breadcrumbBuilder_ =
                                BrowseResponse.alwaysUseFieldBuilders
                                        ? getBreadcrumbFieldBuilder() : null;
                    } else {
                        breadcrumbBuilder_.addAllMessages(other.breadcrumb_);
                    }
                }
            }
            if (quickLinkBuilder_ == null) {
                // Same append-or-share rule, applied to quick links.
                if (!other.quickLink_.isEmpty()) {
                    if (quickLink_.isEmpty()) {
                        quickLink_ = other.quickLink_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureQuickLinkIsMutable();
                        quickLink_.addAll(other.quickLink_);
                    }
                    onChanged();
                }
            } else {
                if (!other.quickLink_.isEmpty()) {
                    if (quickLinkBuilder_.isEmpty()) {
                        quickLinkBuilder_.dispose();
                        quickLinkBuilder_ = null;
                        quickLink_ = other.quickLink_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        quickLinkBuilder_ =
                                BrowseResponse.alwaysUseFieldBuilders
                                        ? getQuickLinkFieldBuilder() : null;
                    } else {
                        quickLinkBuilder_.addAllMessages(other.quickLink_);
                    }
                }
            }
            if (other.hasServerLogsCookie()) {
                // Goes through the setter, which sets builder bit 0x20. getServerLogsCookie never
                // returns null, so its null check cannot fire here.
                setServerLogsCookie(other.getServerLogsCookie());
            }
            if (other.hasTitle()) {
                // 0x40 is title's bit in the builder layout.
                bitField0_ |= 0x00000040;
                title_ = other.title_;
                onChanged();
            }
            if (other.hasBackendId()) {
                setBackendId(other.getBackendId());
            }
            if (other.hasBrowseTab()) {
                // Merges into an existing tab instead of replacing it, as a repeated field 9 does
                // during parsing.
                mergeBrowseTab(other.getBrowseTab());
            }
            if (other.hasLandingTabIndex()) {
                setLandingTabIndex(other.getLandingTabIndex());
            }
            if (other.hasQuickLinkTabIndex()) {
                setQuickLinkTabIndex(other.getQuickLinkTabIndex());
            }
            if (other.hasQuickLinkFallbackTabIndex()) {
                setQuickLinkFallbackTabIndex(other.getQuickLinkFallbackTabIndex());
            }
            if (other.hasIsFamilySafe()) {
                setIsFamilySafe(other.getIsFamilySafe());
            }
            if (other.hasShareUrl()) {
                bitField0_ |= 0x00002000;
                shareUrl_ = other.shareUrl_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            // Fires a change notice even when nothing was copied from other.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Checks nothing, so build never fails on initialization.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            BrowseResponse parsedMessage = null;
            try {
                // If parsing fails midway, the fields read so far are still merged in the finally
                // block before the exception leaves. This builder may therefore hold part of the
                // input afterwards.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BrowseResponse) e.getUnfinishedMessage();
                // unwrapIOException rethrows an underlying IOException as itself when one is
                // wrapped.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasContentsUrl() {
            return (bitField0_ & 0x00000001) != 0;
        }

        @Override
        public String getContentsUrl() {
            // Same lazy decode as the message getter, caching the String only for valid UTF-8.
            Object ref = contentsUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    contentsUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getContentsUrlBytes() {
            Object ref = contentsUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                contentsUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setContentsUrl(
                String value) {
            // Null is rejected before any state changes, leaving the builder as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            contentsUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearContentsUrl() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets to the default instance's value, the empty string.
            contentsUrl_ = getDefaultInstance().getContentsUrl();
            onChanged();
            return this;
        }

        public Builder setContentsUrlBytes(
                ByteString value) {
            // Stores the bytes without UTF-8 validation. The getter decodes them later, and
            // invalid bytes survive to the wire.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            contentsUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasPromoUrl() {
            return (bitField0_ & 0x00000002) != 0;
        }

        @Override
        public String getPromoUrl() {
            // Same lazy decode as getContentsUrl, applied to field 2.
            Object ref = promoUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    promoUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPromoUrlBytes() {
            Object ref = promoUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                promoUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setPromoUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            promoUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearPromoUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resets to the empty string held by the default instance.
            promoUrl_ = getDefaultInstance().getPromoUrl();
            onChanged();
            return this;
        }

        public Builder setPromoUrlBytes(
                ByteString value) {
            // Stores the bytes without UTF-8 validation, like setContentsUrlBytes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            promoUrl_ = value;
            onChanged();
            return this;
        }

        private void ensureCategoryIsMutable() {
            // Copy on write: while bit 0x4 is off, category_ may be the shared empty list or a
            // list shared with a built message, so it is copied into a new ArrayList before the
            // first change.
            if ((bitField0_ & 0x00000004) == 0) {
                category_ = new ArrayList<BrowseLink>(category_);
                bitField0_ |= 0x00000004;
            }
        }

        @Override
        public List<BrowseLink> getCategoryList() {
            if (categoryBuilder_ == null) {
                // Wraps the list in an unmodifiable view so callers cannot skip the copy-on-write
                // step. The view still shows later edits made through this builder.
                return Collections.unmodifiableList(category_);
            } else {
                return categoryBuilder_.getMessageList();
            }
        }

        @Override
        public int getCategoryCount() {
            if (categoryBuilder_ == null) {
                return category_.size();
            } else {
                return categoryBuilder_.getCount();
            }
        }

        @Override
        public BrowseLink getCategory(int index) {
            if (categoryBuilder_ == null) {
                // Throws IndexOutOfBoundsException for an index outside the current list.
                return category_.get(index);
            } else {
                return categoryBuilder_.getMessage(index);
            }
        }

        public Builder setCategory(
                int index, BrowseLink value) {
            if (categoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copies first if the list is still shared, so a built message keeps its old
                // element.
                ensureCategoryIsMutable();
                category_.set(index, value);
                onChanged();
            } else {
                categoryBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setCategory(
                int index, BrowseLink.Builder builderForValue) {
            if (categoryBuilder_ == null) {
                ensureCategoryIsMutable();
                // builderForValue.build() runs at once, so later changes to that builder do not
                // reach this list.
                category_.set(index, builderForValue.build());
                onChanged();
            } else {
                categoryBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addCategory(BrowseLink value) {
            if (categoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoryIsMutable();
                // Appends at the end. An earlier list shared with a message is copied first.
                category_.add(value);
                onChanged();
            } else {
                categoryBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addCategory(
                int index, BrowseLink value) {
            if (categoryBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureCategoryIsMutable();
                // Inserts before the element now at index. An index equal to the size appends.
                category_.add(index, value);
                onChanged();
            } else {
                categoryBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addCategory(
                BrowseLink.Builder builderForValue) {
            if (categoryBuilder_ == null) {
                ensureCategoryIsMutable();
                category_.add(builderForValue.build());
                onChanged();
            } else {
                categoryBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCategory(
                int index, BrowseLink.Builder builderForValue) {
            if (categoryBuilder_ == null) {
                ensureCategoryIsMutable();
                category_.add(index, builderForValue.build());
                onChanged();
            } else {
                categoryBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllCategory(
                Iterable<? extends BrowseLink> values) {
            if (categoryBuilder_ == null) {
                ensureCategoryIsMutable();
                // The library helper appends values in iteration order to the now private list.
                AbstractMessageLite.Builder.addAll(
                        values, category_);
                onChanged();
            } else {
                categoryBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearCategory() {
            if (categoryBuilder_ == null) {
                // Drops back to the shared empty list and clears the mutable bit, without copying.
                category_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                categoryBuilder_.clear();
            }
            return this;
        }

        public Builder removeCategory(int index) {
            if (categoryBuilder_ == null) {
                ensureCategoryIsMutable();
                // Removes by position and shifts later elements left by one.
                category_.remove(index);
                onChanged();
            } else {
                categoryBuilder_.remove(index);
            }
            return this;
        }

        public BrowseLink.Builder getCategoryBuilder(
                int index) {
            // Switches the field to field-builder storage for good and returns a live builder for
            // the element. Edits to it show up in the next build of this message.
            return getCategoryFieldBuilder().getBuilder(index);
        }

        @Override
        public BrowseLinkOrBuilder getCategoryOrBuilder(
                int index) {
            if (categoryBuilder_ == null) {
                return category_.get(index);
            } else {
                return categoryBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends BrowseLinkOrBuilder>
        getCategoryOrBuilderList() {
            if (categoryBuilder_ != null) {
                return categoryBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(category_);
            }
        }

        public BrowseLink.Builder addCategoryBuilder() {
            // Appends a default element and returns its builder for in-place filling.
            return getCategoryFieldBuilder().addBuilder(
                    BrowseLink.getDefaultInstance());
        }

        public BrowseLink.Builder addCategoryBuilder(
                int index) {
            return getCategoryFieldBuilder().addBuilder(
                    index, BrowseLink.getDefaultInstance());
        }

        public List<BrowseLink.Builder>
        getCategoryBuilderList() {
            // Also moves the field to field-builder storage, and returns builders for every
            // element.
            return getCategoryFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder>
        getCategoryFieldBuilder() {
            if (categoryBuilder_ == null) {
                // Hands the current list and its mutable flag to a new RepeatedFieldBuilderV3 and
                // nulls category_. From then on only the branch on categoryBuilder_ reaches the
                // data. isClean tells it whether changes must be reported to a parent.
                categoryBuilder_ = new RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder>
                        (category_, (bitField0_ & 0x00000004) != 0, getParentForChildren(), isClean());
                category_ = null;
            }
            return categoryBuilder_;
        }

        private void ensureBreadcrumbIsMutable() {
            // Same copy-on-write rule as the category list, using bit 0x8.
            if ((bitField0_ & 0x00000008) == 0) {
                breadcrumb_ = new ArrayList<BrowseLink>(breadcrumb_);
                bitField0_ |= 0x00000008;
            }
        }

        @Override
        public List<BrowseLink> getBreadcrumbList() {
            if (breadcrumbBuilder_ == null) {
                // Unmodifiable view over the breadcrumb list that still shows this builder's later
                // edits.
                return Collections.unmodifiableList(breadcrumb_);
            } else {
                return breadcrumbBuilder_.getMessageList();
            }
        }

        @Override
        public int getBreadcrumbCount() {
            if (breadcrumbBuilder_ == null) {
                return breadcrumb_.size();
            } else {
                return breadcrumbBuilder_.getCount();
            }
        }

        @Override
        public BrowseLink getBreadcrumb(int index) {
            if (breadcrumbBuilder_ == null) {
                return breadcrumb_.get(index);
            } else {
                return breadcrumbBuilder_.getMessage(index);
            }
        }

        public Builder setBreadcrumb(
                int index, BrowseLink value) {
            if (breadcrumbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copies a shared breadcrumb list before replacing the element.
                ensureBreadcrumbIsMutable();
                breadcrumb_.set(index, value);
                onChanged();
            } else {
                breadcrumbBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setBreadcrumb(
                int index, BrowseLink.Builder builderForValue) {
            if (breadcrumbBuilder_ == null) {
                ensureBreadcrumbIsMutable();
                // The element builder is built now, so later edits to it are not seen.
                breadcrumb_.set(index, builderForValue.build());
                onChanged();
            } else {
                breadcrumbBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addBreadcrumb(BrowseLink value) {
            if (breadcrumbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBreadcrumbIsMutable();
                breadcrumb_.add(value);
                onChanged();
            } else {
                breadcrumbBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addBreadcrumb(
                int index, BrowseLink value) {
            if (breadcrumbBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBreadcrumbIsMutable();
                breadcrumb_.add(index, value);
                onChanged();
            } else {
                breadcrumbBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addBreadcrumb(
                BrowseLink.Builder builderForValue) {
            if (breadcrumbBuilder_ == null) {
                ensureBreadcrumbIsMutable();
                breadcrumb_.add(builderForValue.build());
                onChanged();
            } else {
                breadcrumbBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addBreadcrumb(
                int index, BrowseLink.Builder builderForValue) {
            if (breadcrumbBuilder_ == null) {
                ensureBreadcrumbIsMutable();
                breadcrumb_.add(index, builderForValue.build());
                onChanged();
            } else {
                breadcrumbBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllBreadcrumb(
                Iterable<? extends BrowseLink> values) {
            if (breadcrumbBuilder_ == null) {
                ensureBreadcrumbIsMutable();
                // Appends values in iteration order to the now private breadcrumb list.
                AbstractMessageLite.Builder.addAll(
                        values, breadcrumb_);
                onChanged();
            } else {
                breadcrumbBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearBreadcrumb() {
            if (breadcrumbBuilder_ == null) {
                // Returns to the shared empty list with bit 0x8 off.
                breadcrumb_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                breadcrumbBuilder_.clear();
            }
            return this;
        }

        public Builder removeBreadcrumb(int index) {
            if (breadcrumbBuilder_ == null) {
                ensureBreadcrumbIsMutable();
                breadcrumb_.remove(index);
                onChanged();
            } else {
                breadcrumbBuilder_.remove(index);
            }
            return this;
        }

        public BrowseLink.Builder getBreadcrumbBuilder(
                int index) {
            // Moves breadcrumbs to field-builder storage and returns a live builder for one
            // element.
            return getBreadcrumbFieldBuilder().getBuilder(index);
        }

        @Override
        public BrowseLinkOrBuilder getBreadcrumbOrBuilder(
                int index) {
            if (breadcrumbBuilder_ == null) {
                return breadcrumb_.get(index);
            } else {
                return breadcrumbBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends BrowseLinkOrBuilder>
        getBreadcrumbOrBuilderList() {
            if (breadcrumbBuilder_ != null) {
                return breadcrumbBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(breadcrumb_);
            }
        }

        public BrowseLink.Builder addBreadcrumbBuilder() {
            return getBreadcrumbFieldBuilder().addBuilder(
                    BrowseLink.getDefaultInstance());
        }

        public BrowseLink.Builder addBreadcrumbBuilder(
                int index) {
            return getBreadcrumbFieldBuilder().addBuilder(
                    index, BrowseLink.getDefaultInstance());
        }

        public List<BrowseLink.Builder>
        getBreadcrumbBuilderList() {
            return getBreadcrumbFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder>
        getBreadcrumbFieldBuilder() {
            if (breadcrumbBuilder_ == null) {
                // Moves the breadcrumb list into a RepeatedFieldBuilderV3 and nulls breadcrumb_,
                // as getCategoryFieldBuilder does.
                breadcrumbBuilder_ = new RepeatedFieldBuilderV3<BrowseLink, BrowseLink.Builder, BrowseLinkOrBuilder>
                        (breadcrumb_, (bitField0_ & 0x00000008) != 0, getParentForChildren(), isClean());
                breadcrumb_ = null;
            }
            return breadcrumbBuilder_;
        }

        private void ensureQuickLinkIsMutable() {
            // Same copy-on-write rule, using bit 0x10 for quick links.
            if ((bitField0_ & 0x00000010) == 0) {
                quickLink_ = new ArrayList<QuickLink>(quickLink_);
                bitField0_ |= 0x00000010;
            }
        }

        @Override
        public List<QuickLink> getQuickLinkList() {
            if (quickLinkBuilder_ == null) {
                // Unmodifiable view over the quick-link list.
                return Collections.unmodifiableList(quickLink_);
            } else {
                return quickLinkBuilder_.getMessageList();
            }
        }

        @Override
        public int getQuickLinkCount() {
            if (quickLinkBuilder_ == null) {
                return quickLink_.size();
            } else {
                return quickLinkBuilder_.getCount();
            }
        }

        @Override
        public QuickLink getQuickLink(int index) {
            if (quickLinkBuilder_ == null) {
                return quickLink_.get(index);
            } else {
                return quickLinkBuilder_.getMessage(index);
            }
        }

        public Builder setQuickLink(
                int index, QuickLink value) {
            if (quickLinkBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Copies a shared quick-link list before replacing the element.
                ensureQuickLinkIsMutable();
                quickLink_.set(index, value);
                onChanged();
            } else {
                quickLinkBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setQuickLink(
                int index, QuickLink.Builder builderForValue) {
            if (quickLinkBuilder_ == null) {
                ensureQuickLinkIsMutable();
                // The element builder is built now, so later edits to it are not seen.
                quickLink_.set(index, builderForValue.build());
                onChanged();
            } else {
                quickLinkBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addQuickLink(QuickLink value) {
            if (quickLinkBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureQuickLinkIsMutable();
                quickLink_.add(value);
                onChanged();
            } else {
                quickLinkBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addQuickLink(
                int index, QuickLink value) {
            if (quickLinkBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureQuickLinkIsMutable();
                quickLink_.add(index, value);
                onChanged();
            } else {
                quickLinkBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addQuickLink(
                QuickLink.Builder builderForValue) {
            if (quickLinkBuilder_ == null) {
                ensureQuickLinkIsMutable();
                quickLink_.add(builderForValue.build());
                onChanged();
            } else {
                quickLinkBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addQuickLink(
                int index, QuickLink.Builder builderForValue) {
            if (quickLinkBuilder_ == null) {
                ensureQuickLinkIsMutable();
                quickLink_.add(index, builderForValue.build());
                onChanged();
            } else {
                quickLinkBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllQuickLink(
                Iterable<? extends QuickLink> values) {
            if (quickLinkBuilder_ == null) {
                ensureQuickLinkIsMutable();
                // Appends values in iteration order to the now private quick-link list.
                AbstractMessageLite.Builder.addAll(
                        values, quickLink_);
                onChanged();
            } else {
                quickLinkBuilder_.addAllMessages(values);
            }
            return this;
        }

        public Builder clearQuickLink() {
            if (quickLinkBuilder_ == null) {
                // Returns to the shared empty list with bit 0x10 off.
                quickLink_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                quickLinkBuilder_.clear();
            }
            return this;
        }

        public Builder removeQuickLink(int index) {
            if (quickLinkBuilder_ == null) {
                ensureQuickLinkIsMutable();
                quickLink_.remove(index);
                onChanged();
            } else {
                quickLinkBuilder_.remove(index);
            }
            return this;
        }

        public QuickLink.Builder getQuickLinkBuilder(
                int index) {
            // Moves quick links to field-builder storage and returns a live builder for one
            // element.
            return getQuickLinkFieldBuilder().getBuilder(index);
        }

        @Override
        public QuickLinkOrBuilder getQuickLinkOrBuilder(
                int index) {
            if (quickLinkBuilder_ == null) {
                return quickLink_.get(index);
            } else {
                return quickLinkBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends QuickLinkOrBuilder>
        getQuickLinkOrBuilderList() {
            if (quickLinkBuilder_ != null) {
                return quickLinkBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(quickLink_);
            }
        }

        public QuickLink.Builder addQuickLinkBuilder() {
            return getQuickLinkFieldBuilder().addBuilder(
                    QuickLink.getDefaultInstance());
        }

        public QuickLink.Builder addQuickLinkBuilder(
                int index) {
            return getQuickLinkFieldBuilder().addBuilder(
                    index, QuickLink.getDefaultInstance());
        }

        public List<QuickLink.Builder>
        getQuickLinkBuilderList() {
            return getQuickLinkFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<QuickLink, QuickLink.Builder, QuickLinkOrBuilder>
        getQuickLinkFieldBuilder() {
            if (quickLinkBuilder_ == null) {
                // Moves the quick-link list into a RepeatedFieldBuilderV3 and nulls quickLink_.
                quickLinkBuilder_ = new RepeatedFieldBuilderV3<QuickLink, QuickLink.Builder, QuickLinkOrBuilder>
                        (quickLink_, (bitField0_ & 0x00000010) != 0, getParentForChildren(), isClean());
                quickLink_ = null;
            }
            return quickLinkBuilder_;
        }

        @Override
        public boolean hasServerLogsCookie() {
            // Builder bit 0x20, which buildPartial maps to message bit 0x4.
            return (bitField0_ & 0x00000020) != 0;
        }

        @Override
        public ByteString getServerLogsCookie() {
            return serverLogsCookie_;
        }

        public Builder setServerLogsCookie(ByteString value) {
            // Null is rejected, so the field is never null and defaults to ByteString.EMPTY.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            serverLogsCookie_ = value;
            onChanged();
            return this;
        }

        public Builder clearServerLogsCookie() {
            bitField0_ = (bitField0_ & ~0x00000020);
            // Resets to ByteString.EMPTY from the default instance.
            serverLogsCookie_ = getDefaultInstance().getServerLogsCookie();
            onChanged();
            return this;
        }

        @Override
        public boolean hasTitle() {
            return (bitField0_ & 0x00000040) != 0;
        }

        @Override
        public String getTitle() {
            // Same lazy decode as the other string getters, applied to field 7.
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    title_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value;
            onChanged();
            return this;
        }

        public Builder clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000040);
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                // Stores the bytes without UTF-8 validation.
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            title_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasBackendId() {
            return (bitField0_ & 0x00000080) != 0;
        }

        @Override
        public int getBackendId() {
            return backendId_;
        }

        public Builder setBackendId(int value) {
            // Builder bit 0x80, which becomes message bit 0x10.
            bitField0_ |= 0x00000080;
            backendId_ = value;
            onChanged();
            return this;
        }

        public Builder clearBackendId() {
            bitField0_ = (bitField0_ & ~0x00000080);
            // Zeroes the value as well, so getBackendId returns 0 after clearing.
            backendId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasBrowseTab() {
            return (bitField0_ & 0x00000100) != 0;
        }

        @Override
        public BrowseTab getBrowseTab() {
            // Reads from the single-field builder when one is live, otherwise from browseTab_ with
            // the default instance for null.
            if (browseTabBuilder_ == null) {
                return browseTab_ == null ? BrowseTab.getDefaultInstance() : browseTab_;
            } else {
                return browseTabBuilder_.getMessage();
            }
        }

        public Builder setBrowseTab(
                BrowseTab value) {
            // Replaces the tab outright. Contrast mergeBrowseTab.
            if (browseTabBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                browseTab_ = value;
                onChanged();
            } else {
                browseTabBuilder_.setMessage(value);
            }
            // Set after either branch, so presence does not depend on which storage holds the tab.
            bitField0_ |= 0x00000100;
            return this;
        }

        public Builder setBrowseTab(
                BrowseTab.Builder builderForValue) {
            if (browseTabBuilder_ == null) {
                // Built at once, so later edits to builderForValue do not reach this builder.
                browseTab_ = builderForValue.build();
                onChanged();
            } else {
                browseTabBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            return this;
        }

        public Builder mergeBrowseTab(
                BrowseTab value) {
            if (browseTabBuilder_ == null) {
                // A field-wise merge happens only when a non-default tab is already set. In that
                // case the fields that are set in value overwrite those of the current tab.
                // Otherwise value is taken as it stands.
                if ((bitField0_ & 0x00000100) != 0
                        && browseTab_ != null
                        && browseTab_ != BrowseTab.getDefaultInstance()) {
                    browseTab_ = BrowseTab.newBuilder(browseTab_).mergeFrom(value).buildPartial();
                } else {
                    browseTab_ = value;
                }
                onChanged();
            } else {
                browseTabBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000100;
            return this;
        }

        public Builder clearBrowseTab() {
            if (browseTabBuilder_ == null) {
                // Clears the stored tab. getBrowseTab then falls back to the default instance.
                browseTab_ = null;
                onChanged();
            } else {
                browseTabBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        public BrowseTab.Builder getBrowseTabBuilder() {
            // Marks the field present before returning the nested builder, since edits made
            // through that builder would not otherwise set the bit.
            bitField0_ |= 0x00000100;
            onChanged();
            return getBrowseTabFieldBuilder().getBuilder();
        }

        @Override
        public BrowseTabOrBuilder getBrowseTabOrBuilder() {
            // Prefers the live nested builder's view, which reflects edits in progress.
            if (browseTabBuilder_ != null) {
                return browseTabBuilder_.getMessageOrBuilder();
            } else {
                return browseTab_ == null ? BrowseTab.getDefaultInstance() : browseTab_;
            }
        }

        private SingleFieldBuilderV3<BrowseTab, BrowseTab.Builder, BrowseTabOrBuilder>
        getBrowseTabFieldBuilder() {
            if (browseTabBuilder_ == null) {
                // Seeds the single-field builder with getBrowseTab(), which is the default
                // instance when nothing was set, then nulls browseTab_ so the data lives only in
                // the builder.
                browseTabBuilder_ = new SingleFieldBuilderV3<BrowseTab, BrowseTab.Builder, BrowseTabOrBuilder>(
                        getBrowseTab(), getParentForChildren(), isClean());
                browseTab_ = null;
            }
            return browseTabBuilder_;
        }

        @Override
        public boolean hasLandingTabIndex() {
            return (bitField0_ & 0x00000200) != 0;
        }

        @Override
        public int getLandingTabIndex() {
            return landingTabIndex_;
        }

        public Builder setLandingTabIndex(int value) {
            // Builder bit 0x200, which becomes message bit 0x40.
            bitField0_ |= 0x00000200;
            landingTabIndex_ = value;
            onChanged();
            return this;
        }

        public Builder clearLandingTabIndex() {
            bitField0_ = (bitField0_ & ~0x00000200);
            // Zeroes the value along with the bit.
            landingTabIndex_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasQuickLinkTabIndex() {
            return (bitField0_ & 0x00000400) != 0;
        }

        @Override
        public int getQuickLinkTabIndex() {
            return quickLinkTabIndex_;
        }

        public Builder setQuickLinkTabIndex(int value) {
            // Builder bit 0x400, which becomes message bit 0x80.
            bitField0_ |= 0x00000400;
            quickLinkTabIndex_ = value;
            onChanged();
            return this;
        }

        public Builder clearQuickLinkTabIndex() {
            bitField0_ = (bitField0_ & ~0x00000400);
            quickLinkTabIndex_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasQuickLinkFallbackTabIndex() {
            return (bitField0_ & 0x00000800) != 0;
        }

        @Override
        public int getQuickLinkFallbackTabIndex() {
            return quickLinkFallbackTabIndex_;
        }

        public Builder setQuickLinkFallbackTabIndex(int value) {
            // Builder bit 0x800, which becomes message bit 0x100.
            bitField0_ |= 0x00000800;
            quickLinkFallbackTabIndex_ = value;
            onChanged();
            return this;
        }

        public Builder clearQuickLinkFallbackTabIndex() {
            bitField0_ = (bitField0_ & ~0x00000800);
            quickLinkFallbackTabIndex_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasIsFamilySafe() {
            return (bitField0_ & 0x00001000) != 0;
        }

        @Override
        public boolean getIsFamilySafe() {
            return isFamilySafe_;
        }

        public Builder setIsFamilySafe(boolean value) {
            // Builder bit 0x1000, which becomes message bit 0x200.
            bitField0_ |= 0x00001000;
            isFamilySafe_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsFamilySafe() {
            bitField0_ = (bitField0_ & ~0x00001000);
            // Resets to false along with the bit.
            isFamilySafe_ = false;
            onChanged();
            return this;
        }

        @Override
        public boolean hasShareUrl() {
            return (bitField0_ & 0x00002000) != 0;
        }

        @Override
        public String getShareUrl() {
            // Same lazy decode as the other string getters, applied to field 18.
            Object ref = shareUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    shareUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getShareUrlBytes() {
            Object ref = shareUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                shareUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setShareUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Builder bit 0x2000, which becomes message bit 0x400.
            bitField0_ |= 0x00002000;
            shareUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearShareUrl() {
            bitField0_ = (bitField0_ & ~0x00002000);
            // Resets to the empty string held by the default instance.
            shareUrl_ = getDefaultInstance().getShareUrl();
            onChanged();
            return this;
        }

        public Builder setShareUrlBytes(
                ByteString value) {
            if (value == null) {
                // Stores the bytes without UTF-8 validation, like the other bytes setters.
                throw new NullPointerException();
            }
            bitField0_ |= 0x00002000;
            shareUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces all unknown fields. The final override only narrows the return type for
            // chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held. Typed mergeFrom calls
            // this with other's set.
            return super.mergeUnknownFields(unknownFields);
        }
    }
}

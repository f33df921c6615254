/*
 * Holds one item record as an immutable protocol buffer message and writes it back to the wire
 * format. Each optional field has its own bit in bitField0_. The has* methods test that bit, and
 * writeTo checks it before emitting the field. Repeated fields are plain lists that are written
 * element by element. Text fields sit in an Object slot holding either a String or a ByteString,
 * and the paired getX and getXBytes accessors convert between the two lazily and store the result
 * back in the slot. Nested message getters return the type's default instance when the slot is
 * null, so readers never receive null.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;
import java.util.List;

/**
 * Read side of ItemOrBuilder: the accessors never change what a field means. The string ones only
 * swap how the value is stored, so one instance can be passed wherever the ItemOrBuilder view is
 * expected.
 */
public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {

    /**
     * String-valued slots are typed Object because each holds either a String or a ByteString.
     * Volatile makes a form stored by one thread visible to others; a thread that still sees the
     * older form just converts it again and gets an equal value.
     */
    private volatile Object id_;
    private volatile Object subId_;
    /**
     * type_ and categoryId_ are written as int32 fields 3 and 4 only when bits 0x4 and 0x8 are
     * set, so a zero here can only be told apart from unset by checking those bits.
     */
    private int type_;
    private int categoryId_;
    private volatile Object title_;
    private volatile Object creator_;
    private volatile Object descriptionHtml_;
    /**
     * Repeated fields have no presence bit: writeTo emits one entry per element, so an empty list
     * writes nothing. The list getters hand out these same lists, with no copy made in this class.
     */
    private List<Offer> offer_;
    private List<Image> image_;
    private List<Item> subItem_;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Presence bits for the optional fields, assigned in declaration order from 0x1 (id_, field 1)
     * up to 0x20000000 (reviewSummaryUrl_, field 39). Bit 0x80 guards field 9, which writeTo
     * writes through getAvailability().
     */
    private int bitField0_;
    /**
     * Nested message slots may be null. Their getters substitute the default instance, while the
     * matching has* methods consult only bitField0_, never the null check.
     */
    private ContainerMetadata containerMetadata_;
    private DocumentDetails details_;
    private AggregateRating aggregateRating_;
    private Annotations annotations_;
    private volatile Object detailsUrl_;
    private volatile Object shareUrl_;
    private volatile Object reviewsUrl_;
    private volatile Object backendUrl_;
    private volatile Object purchaseDetailsUrl_;
    private boolean detailsReusable_;
    private volatile Object subtitle_;
    private volatile Object translatedDescriptionHtml_;
    /**
     * Raw bytes with no String form: the getter returns them as stored and writeTo emits them
     * unchanged as field 24.
     */
    private ByteString serverLogsCookie_;
    private AppInfo appInfo_;
    private boolean mature_;
    private volatile Object promotionalDescription_;
    private boolean availableForPreregistration_;
    /**
     * Review tips, written as repeated field 30 right after the preregistration flag (field 29).
     */
    private List<ReviewTip> tip_;
    private volatile Object reviewSnippetsUrl_;
    private boolean forceShareability_;
    private boolean useWishlistAsPrimaryAction_;
    private volatile Object reviewQuestionsUrl_;
    private volatile Object reviewSummaryUrl_;

    @Override
    public List<? extends ItemOrBuilder> getSubItemOrBuilderList() {
        // Returns the same list that getSubItem indexes into. Sub-items are themselves Item
        // messages, so items can nest to any depth, and writeTo serializes each one in turn.
        return subItem_;
    }

    @Override
    public int getSubItemCount() {
        return subItem_.size();
    }

    @Override
    public Item getSubItem(int index) {
        // An index outside 0 to getSubItemCount() minus 1 throws IndexOutOfBoundsException from
        // List.get.
        return subItem_.get(index);
    }

    @Override
    public ItemOrBuilder getSubItemOrBuilder(
            int index) {
        return subItem_.get(index);
    }

    @Override
    public boolean hasContainerMetadata() {
        // Presence comes from bit 0x100 (field 12) alone, not from whether containerMetadata_ is
        // null.
        return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public ContainerMetadata getContainerMetadata() {
        // Returning the shared default instance lets callers chain reads such as
        // getContainerMetadata() followed by a field read without first calling
        // hasContainerMetadata().
        return containerMetadata_ == null ? ContainerMetadata.getDefaultInstance() : containerMetadata_;
    }

    @Override
    public ContainerMetadataOrBuilder getContainerMetadataOrBuilder() {
        return containerMetadata_ == null ? ContainerMetadata.getDefaultInstance() : containerMetadata_;
    }

    @Override
    public boolean hasDetails() {
        // Bit 0x200 marks field 13. The two getters below share the same null fallback, so either
        // view can be read without a has check.
        return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public DocumentDetails getDetails() {
        return details_ == null ? DocumentDetails.getDefaultInstance() : details_;
    }

    @Override
    public DocumentDetailsOrBuilder getDetailsOrBuilder() {
        return details_ == null ? DocumentDetails.getDefaultInstance() : details_;
    }

    @Override
    public boolean hasAggregateRating() {
        return ((bitField0_ & 0x00000400) != 0);
    }

    @Override
    public AggregateRating getAggregateRating() {
        return aggregateRating_ == null ? AggregateRating.getDefaultInstance() : aggregateRating_;
    }

    @Override
    public AggregateRatingOrBuilder getAggregateRatingOrBuilder() {
        return aggregateRating_ == null ? AggregateRating.getDefaultInstance() : aggregateRating_;
    }

    @Override
    public boolean hasAnnotations() {
        return ((bitField0_ & 0x00000800) != 0);
    }

    @Override
    public Annotations getAnnotations() {
        return annotations_ == null ? Annotations.getDefaultInstance() : annotations_;
    }

    @Override
    public AnnotationsOrBuilder getAnnotationsOrBuilder() {
        return annotations_ == null ? Annotations.getDefaultInstance() : annotations_;
    }

    @Override
    public boolean hasDetailsUrl() {
        return ((bitField0_ & 0x00001000) != 0);
    }

    @Override
    public String getDetailsUrl() {
        // Lazy decode: a String in the slot is returned as is. Otherwise the ByteString is decoded
        // as UTF-8, and the String is stored back only if the bytes are valid UTF-8.
        Object ref = detailsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // With invalid bytes the slot keeps the original ByteString. writeTo then still emits
            // the exact bytes received, and each call decodes them again, with replacement
            // characters in place of the bad sequences.
            if (bs.isValidUtf8()) {
                detailsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getDetailsUrlBytes() {
        Object ref = detailsUrl_;
        if (ref instanceof String) {
            // Reverse conversion: the String is encoded once and the ByteString is stored in its
            // place. Alternating calls therefore flip the slot back and forth; for example,
            // getDetailsUrlBytes followed by getDetailsUrl leaves a String in the slot again.
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            detailsUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasShareUrl() {
        return ((bitField0_ & 0x00002000) != 0);
    }

    @Override
    public String getShareUrl() {
        // Same String and ByteString caching as getDetailsUrl, applied to shareUrl_ (bit 0x2000,
        // field 17).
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
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            shareUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasReviewsUrl() {
        return ((bitField0_ & 0x00004000) != 0);
    }

    @Override
    public String getReviewsUrl() {
        // Same lazy decoding for reviewsUrl_, field 18. The cached String replaces the bytes only
        // when they are valid UTF-8.
        Object ref = reviewsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reviewsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getReviewsUrlBytes() {
        Object ref = reviewsUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reviewsUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasBackendUrl() {
        return ((bitField0_ & 0x00008000) != 0);
    }

    @Override
    public String getBackendUrl() {
        // backendUrl_ (field 19) follows the same decode-and-cache path; a slot that is never read
        // keeps the form it was stored in.
        Object ref = backendUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                backendUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getBackendUrlBytes() {
        Object ref = backendUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            backendUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasPurchaseDetailsUrl() {
        return ((bitField0_ & 0x00010000) != 0);
    }

    @Override
    public String getPurchaseDetailsUrl() {
        // purchaseDetailsUrl_ (bit 0x10000, field 20) uses the same lazy conversion as the other
        // string fields.
        Object ref = purchaseDetailsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                purchaseDetailsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getPurchaseDetailsUrlBytes() {
        Object ref = purchaseDetailsUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            purchaseDetailsUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasDetailsReusable() {
        return ((bitField0_ & 0x00020000) != 0);
    }

    /**
     * <code>optional bool details_reusable = 21;</code>
     */
    @Override
    public boolean getDetailsReusable() {
        // Returns the stored value even when bit 0x20000 is clear, so false can mean either unset
        // or explicitly false; hasDetailsReusable tells the two apart.
        return detailsReusable_;
    }

    @Override
    public boolean hasSubtitle() {
        return ((bitField0_ & 0x00040000) != 0);
    }

    @Override
    public String getSubtitle() {
        // subtitle_ (field 22) is decoded lazily like the URL fields, keeping its bytes when they
        // are not valid UTF-8.
        Object ref = subtitle_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                subtitle_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getSubtitleBytes() {
        Object ref = subtitle_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            subtitle_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasTranslatedDescriptionHtml() {
        return ((bitField0_ & 0x00080000) != 0);
    }

    @Override
    public String getTranslatedDescriptionHtml() {
        // translatedDescriptionHtml_ (field 23) uses the same conversion. Large HTML bodies are
        // decoded only on the first read and then served from the cached String.
        Object ref = translatedDescriptionHtml_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                translatedDescriptionHtml_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getTranslatedDescriptionHtmlBytes() {
        Object ref = translatedDescriptionHtml_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            translatedDescriptionHtml_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasServerLogsCookie() {
        return ((bitField0_ & 0x00100000) != 0);
    }

    @Override
    public ByteString getServerLogsCookie() {
        // The bytes are returned as stored; there is no String form to convert to or from.
        return serverLogsCookie_;
    }

    @Override
    public boolean hasAppInfo() {
        return ((bitField0_ & 0x00200000) != 0);
    }

    @Override
    public AppInfo getAppInfo() {
        // An unset appInfo_ yields AppInfo's default instance, so reads do not need to check
        // hasAppInfo() first.
        return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }

    @Override
    public AppInfoOrBuilder getAppInfoOrBuilder() {
        return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }

    @Override
    public boolean hasMature() {
        return ((bitField0_ & 0x00400000) != 0);
    }

    @Override
    public boolean getMature() {
        // Like the other boolean getters, this returns the stored value without checking bit
        // 0x400000, so pair it with hasMature when presence matters.
        return mature_;
    }

    @Override
    public boolean hasPromotionalDescription() {
        return ((bitField0_ & 0x00800000) != 0);
    }

    @Override
    public String getPromotionalDescription() {
        // promotionalDescription_ (field 27) follows the same decode-once, cache-if-valid rule.
        Object ref = promotionalDescription_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                promotionalDescription_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString
    getPromotionalDescriptionBytes() {
        Object ref = promotionalDescription_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            promotionalDescription_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasAvailableForPreregistration() {
        return ((bitField0_ & 0x01000000) != 0);
    }

    @Override
    public boolean getAvailableForPreregistration() {
        return availableForPreregistration_;
    }

    @Override
    public List<ReviewTip> getTipList() {
        // Returns the stored list itself; getTipCount and getTip read the same list.
        return tip_;
    }

    @Override
    public List<? extends ReviewTipOrBuilder> getTipOrBuilderList() {
        return tip_;
    }

    @Override
    public int getTipCount() {
        return tip_.size();
    }

    @Override
    public ReviewTip getTip(int index) {
        return tip_.get(index);
    }

    @Override
    public ReviewTipOrBuilder getTipOrBuilder(
            int index) {
        return tip_.get(index);
    }

    @Override
    public boolean hasReviewSnippetsUrl() {
        return ((bitField0_ & 0x02000000) != 0);
    }

    @Override
    public String getReviewSnippetsUrl() {
        // reviewSnippetsUrl_ (field 31) is converted lazily in the same way.
        Object ref = reviewSnippetsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reviewSnippetsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getReviewSnippetsUrlBytes() {
        Object ref = reviewSnippetsUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reviewSnippetsUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasForceShareability() {
        return ((bitField0_ & 0x04000000) != 0);
    }

    @Override
    public boolean getForceShareability() {
        return forceShareability_;
    }

    @Override
    public boolean hasUseWishlistAsPrimaryAction() {
        return ((bitField0_ & 0x08000000) != 0);
    }

    @Override
    public boolean getUseWishlistAsPrimaryAction() {
        return useWishlistAsPrimaryAction_;
    }

    @Override
    public boolean hasReviewQuestionsUrl() {
        return ((bitField0_ & 0x10000000) != 0);
    }

    @Override
    public String getReviewQuestionsUrl() {
        // reviewQuestionsUrl_ (field 34) uses the same String and ByteString caching.
        Object ref = reviewQuestionsUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reviewQuestionsUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getReviewQuestionsUrlBytes() {
        Object ref = reviewQuestionsUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reviewQuestionsUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public boolean hasReviewSummaryUrl() {
        return ((bitField0_ & 0x20000000) != 0);
    }

    @Override
    public String getReviewSummaryUrl() {
        // reviewSummaryUrl_ (field 39) uses the same caching and holds the highest presence bit in
        // bitField0_.
        Object ref = reviewSummaryUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                reviewSummaryUrl_ = s;
            }
            return s;
        }
    }

    @Override
    public ByteString getReviewSummaryUrlBytes() {
        Object ref = reviewSummaryUrl_;
        if (ref instanceof String) {
            ByteString bs =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reviewSummaryUrl_ = bs;
            return bs;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized() {
        // Memoized check: a cached 1 or 0 returns at once. On the first call the value is -1, no
        // fields are inspected and 1 is cached, so every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order, each optional one only when its bit is
        // set. For example, bitField0_ = 0x11 with empty lists emits only field 1 (id_) and field
        // 5 (title_), followed by any unknown fields.
        if (((bitField0_ & 0x00000001) != 0)) {
            // GeneratedMessageV3.writeString accepts the slot as either a String or a ByteString,
            // so writing never forces the lazy conversion.
            GeneratedMessageV3.writeString(output, 1, id_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            GeneratedMessageV3.writeString(output, 2, subId_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            // Int32 values are written as varints, so a negative type_ takes ten bytes on the
            // wire.
            output.writeInt32(3, type_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeInt32(4, categoryId_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            GeneratedMessageV3.writeString(output, 5, title_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            GeneratedMessageV3.writeString(output, 6, creator_);
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            GeneratedMessageV3.writeString(output, 7, descriptionHtml_);
        }
        // Repeated and singular fields are interleaved by field number: offers (8) come before
        // availability (9), images (10) and sub-items (11).
        for (int i = 0; i < offer_.size(); i++) {
            output.writeMessage(8, offer_.get(i));
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(9, getAvailability());
        }
        for (int i = 0; i < image_.size(); i++) {
            output.writeMessage(10, image_.get(i));
        }
        for (int i = 0; i < subItem_.size(); i++) {
            // Each sub-item is written as a nested message (tag, then length, then body), which
            // repeats this method for every level of nesting.
            output.writeMessage(11, subItem_.get(i));
        }
        if (((bitField0_ & 0x00000100) != 0)) {
            output.writeMessage(12, getContainerMetadata());
        }
        if (((bitField0_ & 0x00000200) != 0)) {
            output.writeMessage(13, getDetails());
        }
        if (((bitField0_ & 0x00000400) != 0)) {
            output.writeMessage(14, getAggregateRating());
        }
        if (((bitField0_ & 0x00000800) != 0)) {
            output.writeMessage(15, getAnnotations());
        }
        if (((bitField0_ & 0x00001000) != 0)) {
            GeneratedMessageV3.writeString(output, 16, detailsUrl_);
        }
        if (((bitField0_ & 0x00002000) != 0)) {
            GeneratedMessageV3.writeString(output, 17, shareUrl_);
        }
        if (((bitField0_ & 0x00004000) != 0)) {
            GeneratedMessageV3.writeString(output, 18, reviewsUrl_);
        }
        if (((bitField0_ & 0x00008000) != 0)) {
            GeneratedMessageV3.writeString(output, 19, backendUrl_);
        }
        if (((bitField0_ & 0x00010000) != 0)) {
            GeneratedMessageV3.writeString(output, 20, purchaseDetailsUrl_);
        }
        if (((bitField0_ & 0x00020000) != 0)) {
            // Booleans are written whenever their bit is set, even when false, so explicit false
            // survives a round trip.
            output.writeBool(21, detailsReusable_);
        }
        if (((bitField0_ & 0x00040000) != 0)) {
            GeneratedMessageV3.writeString(output, 22, subtitle_);
        }
        if (((bitField0_ & 0x00080000) != 0)) {
            GeneratedMessageV3.writeString(output, 23, translatedDescriptionHtml_);
        }
        if (((bitField0_ & 0x00100000) != 0)) {
            // The cookie is written as raw length-delimited bytes, with no UTF-8 handling.
            output.writeBytes(24, serverLogsCookie_);
        }
        if (((bitField0_ & 0x00200000) != 0)) {
            output.writeMessage(25, getAppInfo());
        }
        if (((bitField0_ & 0x00400000) != 0)) {
            output.writeBool(26, mature_);
        }
        if (((bitField0_ & 0x00800000) != 0)) {
            GeneratedMessageV3.writeString(output, 27, promotionalDescription_);
        }
        if (((bitField0_ & 0x01000000) != 0)) {
            // Field 29 follows field 27 on the wire, but its bit 0x01000000 is simply the next bit
            // after promotionalDescription_'s, because bits follow field order rather than field
            // numbers.
            output.writeBool(29, availableForPreregistration_);
        }
        for (int i = 0; i < tip_.size(); i++) {
            output.writeMessage(30, tip_.get(i));
        }
        if (((bitField0_ & 0x02000000) != 0)) {
            GeneratedMessageV3.writeString(output, 31, reviewSnippetsUrl_);
        }
        if (((bitField0_ & 0x04000000) != 0)) {
            output.writeBool(32, forceShareability_);
        }
        if (((bitField0_ & 0x08000000) != 0)) {
            output.writeBool(33, useWishlistAsPrimaryAction_);
        }
        if (((bitField0_ & 0x10000000) != 0)) {
            GeneratedMessageV3.writeString(output, 34, reviewQuestionsUrl_);
        }
        if (((bitField0_ & 0x20000000) != 0)) {
            // Field number 39 sits on bit 0x20000000, so bit position and field number are not
            // linked by any arithmetic.
            GeneratedMessageV3.writeString(output, 39, reviewSummaryUrl_);
        }
        // Unrecognized fields held by the message are appended last, so data with no slot in this
        // class is passed through unchanged on re-serialization.
        unknownFields.writeTo(output);
    }

}

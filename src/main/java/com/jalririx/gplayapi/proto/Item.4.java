/*
 * Defines a protocol-buffer message, Item, and its mutable Builder, holding identifiers, a numeric
 * type and category, text and URL strings, nested sub-messages and repeated offers, images, child
 * items and review tips. Bytes become an Item through PARSER; the Builder's stream mergeFrom runs
 * that parser and then folds the parsed message into its own state with mergeFrom(Item).
 * Optional-field presence is tracked as bits in bitField0_ and bitField1_. String fields hold
 * either a String or a ByteString and are converted lazily by their getters. Each repeated field
 * is read from a plain list while its field builder is null, and from the field builder otherwise.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {
    /**
     * Shared parser for Item; parsePartialFrom reads the stream through the stream-reading
     * constructor and, being the partial variant, does not check that the result is fully
     * initialized.
     */
    @Deprecated
    public static final Parser<Item> PARSER = new AbstractParser<Item>() {
        @Override
        public Item parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Item(input, extensionRegistry);
        }
    };
    /**
     * Presence bits for the message's optional fields; a set bit means the field was present when
     * the message was built or parsed.
     */
    private int bitField0_;
    /**
     * Holds either a String or a ByteString; the volatile lets a lazily converted value be
     * published between threads. The other volatile Object string fields below follow the same
     * rule.
     */
    private volatile Object id_;
    private volatile Object subId_;
    private int type_;
    private int categoryId_;
    private volatile Object title_;
    private volatile Object creator_;
    private volatile Object descriptionHtml_;
    /**
     * Repeated fields of the built message; the Builder's mergeFrom may adopt these list objects
     * directly instead of copying them.
     */
    private List<Offer> offer_;
    private List<Image> image_;
    private List<Item> subItem_;
    private volatile Object detailsUrl_;
    private volatile Object shareUrl_;
    private volatile Object reviewsUrl_;
    private volatile Object backendUrl_;
    private volatile Object purchaseDetailsUrl_;
    private volatile Object subtitle_;
    private volatile Object translatedDescriptionHtml_;
    private volatile Object promotionalDescription_;
    private List<ReviewTip> tip_;
    private volatile Object reviewSnippetsUrl_;
    private volatile Object reviewQuestionsUrl_;
    private volatile Object reviewSummaryUrl_;

    /**
     * Every setter marks the field's presence bit and calls onChanged, so a parent builder holding
     * this one learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Item.Builder> implements ItemOrBuilder {
        /**
         * Mixes two kinds of bits: presence bits for singular fields, and ownership bits for
         * repeated fields (128 offer, 512 image, 1024 subItem, 268435456 tip). An ownership bit
         * means the list is a private ArrayList that this builder may change in place.
         */
        private int bitField0_;
        private int categoryId_;
        /**
         * Like the message, each string field here holds either a String or a ByteString. The
         * initial "" is replaced whenever the field is set or merged.
         */
        private Object id_ = "";
        private Object subId_ = "";
        private int type_;
        private Object title_ = "";
        private Object creator_ = "";
        private Object descriptionHtml_ = "";
        /**
         * Starts as the shared immutable empty list; ensureOfferIsMutable copies it before any
         * write.
         */
        private List<Offer> offer_ = Collections.emptyList();
        /**
         * Null until nested-builder access is needed. Once non-null it owns the offers, and offer_
         * is no longer read by the accessors below.
         */
        private RepeatedFieldBuilderV3<Offer, Offer.Builder, OfferOrBuilder> offerBuilder_;
        private List<Image> image_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Image, Image.Builder, ImageOrBuilder> imageBuilder_;
        private List<Item> subItem_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<Item, Builder, ItemOrBuilder> subItemBuilder_;
        private Object detailsUrl_ = "";
        private Object shareUrl_ = "";
        private Object reviewsUrl_ = "";
        private Object backendUrl_ = "";
        private Object purchaseDetailsUrl_ = "";
        private Object subtitle_ = "";
        private Object translatedDescriptionHtml_ = "";
        private Object promotionalDescription_ = "";
        private List<ReviewTip> tip_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<ReviewTip, ReviewTip.Builder, ReviewTipOrBuilder> tipBuilder_;
        private Object reviewSnippetsUrl_ = "";
        private Object reviewQuestionsUrl_ = "";
        private Object reviewSummaryUrl_ = "";

        /**
         * Presence bits that don't fit in bitField0_: 1 for reviewQuestionsUrl and 2 for
         * reviewSummaryUrl.
         */
        private int bitField1_;

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return (Builder) super.addRepeatedField(fieldDescriptor, value);
        }

        /**
         * Takes the typed field-by-field path when the other message is an Item, and falls back to
         * the library's descriptor-driven merge for any other Message.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Item) {
                return mergeFrom((Item) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Singular fields present in other overwrite this builder's values; sub-messages are
         * merged recursively; repeated fields are appended. For example, 2 offers here merged with
         * 3 from other gives 5 offers, in that order.
         */
        public Builder mergeFrom(Item other) {
            // A reference comparison with the shared default instance. That instance has nothing
            // set, so the merge can return at once.
            if (other == Item.getDefaultInstance()) {
                return this;
            }
            if (other.hasId()) {
                this.bitField0_ |= 1;
                // Copies the raw String-or-ByteString object as it is, so no UTF-8 conversion
                // happens during the merge.
                this.id_ = other.id_;
                onChanged();
            }
            if (other.hasSubId()) {
                this.bitField0_ |= 2;
                this.subId_ = other.subId_;
                onChanged();
            }
            if (other.hasType()) {
                // Numeric and boolean fields go through their setters, which set the same presence
                // bit and call onChanged.
                setType(other.getType());
            }
            if (other.hasCategoryId()) {
                setCategoryId(other.getCategoryId());
            }
            if (other.hasTitle()) {
                this.bitField0_ |= 16;
                this.title_ = other.title_;
                onChanged();
            }
            if (other.hasCreator()) {
                this.bitField0_ |= 32;
                this.creator_ = other.creator_;
                onChanged();
            }
            if (other.hasDescriptionHtml()) {
                this.bitField0_ |= 64;
                this.descriptionHtml_ = other.descriptionHtml_;
                onChanged();
            }
            // Two modes: plain list when offerBuilder_ is null, field builder otherwise. Each mode
            // appends other's offers in its own way.
            if (this.offerBuilder_ == null) {
                if (!other.offer_.isEmpty()) {
                    // With nothing of its own yet, the builder shares other's list instead of
                    // copying it. Clearing bit 128 (-129 is ~128) marks the list as not owned, so
                    // the next write copies it first and other's list is never changed.
                    if (this.offer_.isEmpty()) {
                        this.offer_ = other.offer_;
                        this.bitField0_ &= -129;
                    } else {
                        ensureOfferIsMutable();
                        this.offer_.addAll(other.offer_);
                    }
                    onChanged();
                }
            } else if (!other.offer_.isEmpty()) {
                // An empty field builder is dropped and other's list adopted in the same way. A
                // new field builder is made only when alwaysUseFieldBuilders is on; otherwise the
                // builder returns to plain-list mode.
                if (this.offerBuilder_.isEmpty()) {
                    this.offerBuilder_.dispose();
                    this.offerBuilder_ = null;
                    this.offer_ = other.offer_;
                    this.bitField0_ &= -129;
                    this.offerBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getOfferFieldBuilder() : null;
                } else {
                    // A non-empty field builder keeps its contents and appends other's offers as
                    // new elements.
                    this.offerBuilder_.addAllMessages(other.offer_);
                }
            }
            if (other.hasAvailability()) {
                mergeAvailability(other.getAvailability());
            }
            // Same scheme as offers, with 512 as the ownership bit for images (-513 is ~512).
            if (this.imageBuilder_ == null) {
                if (!other.image_.isEmpty()) {
                    if (this.image_.isEmpty()) {
                        this.image_ = other.image_;
                        this.bitField0_ &= -513;
                    } else {
                        ensureImageIsMutable();
                        this.image_.addAll(other.image_);
                    }
                    onChanged();
                }
            } else if (!other.image_.isEmpty()) {
                if (this.imageBuilder_.isEmpty()) {
                    this.imageBuilder_.dispose();
                    this.imageBuilder_ = null;
                    this.image_ = other.image_;
                    this.bitField0_ &= -513;
                    this.imageBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getImageFieldBuilder() : null;
                } else {
                    this.imageBuilder_.addAllMessages(other.image_);
                }
            }
            // Same scheme for child items, using ownership bit 1024 (-1025 is ~1024).
            if (this.subItemBuilder_ == null) {
                if (!other.subItem_.isEmpty()) {
                    if (this.subItem_.isEmpty()) {
                        this.subItem_ = other.subItem_;
                        this.bitField0_ &= -1025;
                    } else {
                        ensureSubItemIsMutable();
                        this.subItem_.addAll(other.subItem_);
                    }
                    onChanged();
                }
            } else if (!other.subItem_.isEmpty()) {
                if (this.subItemBuilder_.isEmpty()) {
                    this.subItemBuilder_.dispose();
                    this.subItemBuilder_ = null;
                    this.subItem_ = other.subItem_;
                    this.bitField0_ &= -1025;
                    this.subItemBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getSubItemFieldBuilder() : null;
                } else {
                    this.subItemBuilder_.addAllMessages(other.subItem_);
                }
            }
            if (other.hasContainerMetadata()) {
                mergeContainerMetadata(other.getContainerMetadata());
            }
            if (other.hasDetails()) {
                mergeDetails(other.getDetails());
            }
            if (other.hasAggregateRating()) {
                mergeAggregateRating(other.getAggregateRating());
            }
            if (other.hasAnnotations()) {
                mergeAnnotations(other.getAnnotations());
            }
            if (other.hasDetailsUrl()) {
                // The string presence masks go up by field position: 32768 is bit 15 for
                // detailsUrl, and the URLs that follow take bits 16 through 19.
                this.bitField0_ |= 32768;
                this.detailsUrl_ = other.detailsUrl_;
                onChanged();
            }
            if (other.hasShareUrl()) {
                this.bitField0_ |= 65536;
                this.shareUrl_ = other.shareUrl_;
                onChanged();
            }
            if (other.hasReviewsUrl()) {
                this.bitField0_ |= 131072;
                this.reviewsUrl_ = other.reviewsUrl_;
                onChanged();
            }
            if (other.hasBackendUrl()) {
                this.bitField0_ |= 262144;
                this.backendUrl_ = other.backendUrl_;
                onChanged();
            }
            if (other.hasPurchaseDetailsUrl()) {
                this.bitField0_ |= 524288;
                this.purchaseDetailsUrl_ = other.purchaseDetailsUrl_;
                onChanged();
            }
            if (other.hasDetailsReusable()) {
                setDetailsReusable(other.getDetailsReusable());
            }
            if (other.hasSubtitle()) {
                this.bitField0_ |= 2097152;
                this.subtitle_ = other.subtitle_;
                onChanged();
            }
            if (other.hasTranslatedDescriptionHtml()) {
                this.bitField0_ |= 4194304;
                this.translatedDescriptionHtml_ = other.translatedDescriptionHtml_;
                onChanged();
            }
            if (other.hasServerLogsCookie()) {
                setServerLogsCookie(other.getServerLogsCookie());
            }
            if (other.hasAppInfo()) {
                mergeAppInfo(other.getAppInfo());
            }
            if (other.hasMature()) {
                setMature(other.getMature());
            }
            if (other.hasPromotionalDescription()) {
                this.bitField0_ |= 67108864;
                this.promotionalDescription_ = other.promotionalDescription_;
                onChanged();
            }
            if (other.hasAvailableForPreregistration()) {
                setAvailableForPreregistration(other.getAvailableForPreregistration());
            }
            // Same list-or-field-builder scheme for review tips, with ownership bit 268435456 (bit
            // 28); -268435457 is its complement.
            if (this.tipBuilder_ == null) {
                if (!other.tip_.isEmpty()) {
                    if (this.tip_.isEmpty()) {
                        this.tip_ = other.tip_;
                        this.bitField0_ &= -268435457;
                    } else {
                        ensureTipIsMutable();
                        this.tip_.addAll(other.tip_);
                    }
                    onChanged();
                }
            } else if (!other.tip_.isEmpty()) {
                if (this.tipBuilder_.isEmpty()) {
                    this.tipBuilder_.dispose();
                    this.tipBuilder_ = null;
                    this.tip_ = other.tip_;
                    this.bitField0_ &= -268435457;
                    this.tipBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getTipFieldBuilder() : null;
                } else {
                    this.tipBuilder_.addAllMessages(other.tip_);
                }
            }
            if (other.hasReviewSnippetsUrl()) {
                this.bitField0_ |= 536870912;
                this.reviewSnippetsUrl_ = other.reviewSnippetsUrl_;
                onChanged();
            }
            if (other.hasForceShareability()) {
                setForceShareability(other.getForceShareability());
            }
            if (other.hasUseWishlistAsPrimaryAction()) {
                setUseWishlistAsPrimaryAction(other.getUseWishlistAsPrimaryAction());
            }
            if (other.hasReviewQuestionsUrl()) {
                // These two strings keep their presence bits in bitField1_, not bitField0_.
                this.bitField1_ |= 1;
                this.reviewQuestionsUrl_ = other.reviewQuestionsUrl_;
                onChanged();
            }
            if (other.hasReviewSummaryUrl()) {
                this.bitField1_ |= 2;
                this.reviewSummaryUrl_ = other.reviewSummaryUrl_;
                onChanged();
            }
            // Unknown fields carried by other are merged too, so data this class has no field for
            // survives the merge.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Returns this after the parsed message is merged. On a parse error it merges whatever
         * partial message the exception carried and then rethrows. If parsing succeeds but the
         * merge itself throws, parsedMessage is still null, so the outer catch only rethrows.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Item parsedMessage = null;
            try {
                try {
                    Item parsedMessage2 = Item.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Item) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the parse failure
                    // came from the stream itself, so callers see the original I/O error.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // merge whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
        }

        @Override
        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Decodes a ByteString to a String, caching the String only when the bytes are valid
         * UTF-8. Invalid bytes are kept as they are and decoded again, with replacement
         * characters, on each call. The cast assumes the field holds only a String or a
         * ByteString.
         */
        @Override
        public String getId() {
            Object ref = this.id_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.id_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        /**
         * The reverse of getId: it encodes a String once and stores the ByteString, so the next
         * getId call has to decode again. Alternating calls keep switching the stored form.
         */
        @Override
        public ByteString getIdBytes() {
            Object ref = this.id_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.id_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * A null value throws NullPointerException before any state changes, so the presence bit
         * is never set for a rejected value.
         */
        public Builder setId(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.id_ = value;
            onChanged();
            return this;
        }

        /**
         * -2 is ~1 and clears only the id presence bit. The value comes back from the default
         * instance, so getId afterwards returns the same default that an unset message reports.
         */
        public Builder clearId() {
            this.bitField0_ &= -2;
            this.id_ = Item.getDefaultInstance().getId();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking UTF-8; an invalid sequence shows up only when getId
         * decodes it.
         */
        public Builder setIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.id_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasSubId() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * Same lazy decode and UTF-8 caching as getId.
         */
        @Override
        public String getSubId() {
            Object ref = this.subId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.subId_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        /**
         * Same encode-and-cache behaviour as getIdBytes.
         */
        @Override
        public ByteString getSubIdBytes() {
            Object ref = this.subId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.subId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setSubId(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.subId_ = value;
            onChanged();
            return this;
        }

        /**
         * -3 is ~2 and clears only the subId presence bit.
         */
        public Builder clearSubId() {
            this.bitField0_ &= -3;
            this.subId_ = Item.getDefaultInstance().getSubId();
            onChanged();
            return this;
        }

        public Builder setSubIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 2;
            this.subId_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        /**
         * Accepts any int, including 0 and negative values; hasType then reports true even for 0.
         */
        public Builder setType(int value) {
            this.bitField0_ |= 4;
            this.type_ = value;
            onChanged();
            return this;
        }

        /**
         * -5 is ~4. After this, the value is 0 and hasType reports false, which tells an unset
         * type apart from one explicitly set to 0.
         */
        public Builder clearType() {
            this.bitField0_ &= -5;
            this.type_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasCategoryId() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public int getCategoryId() {
            return this.categoryId_;
        }

        /**
         * Like setType, this sets bit 8 for any value, so an explicit 0 still counts as present.
         */
        public Builder setCategoryId(int value) {
            this.bitField0_ |= 8;
            this.categoryId_ = value;
            onChanged();
            return this;
        }

        /**
         * -9 is ~8 and clears only the category presence bit.
         */
        public Builder clearCategoryId() {
            this.bitField0_ &= -9;
            this.categoryId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasTitle() {
            return (this.bitField0_ & 16) != 0;
        }

        /**
         * Same lazy UTF-8 decode and conditional caching as getId, applied to title.
         */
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
            return (String) ref;
        }

        @Override
        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.title_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setTitle(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.title_ = value;
            onChanged();
            return this;
        }

        /**
         * -17 is ~16 and clears the title bit only.
         */
        public Builder clearTitle() {
            this.bitField0_ &= -17;
            this.title_ = Item.getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public Builder setTitleBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 16;
            this.title_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasCreator() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public String getCreator() {
            Object ref = this.creator_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.creator_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getCreatorBytes() {
            Object ref = this.creator_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.creator_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setCreator(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 32;
            this.creator_ = value;
            onChanged();
            return this;
        }

        /**
         * -33 is ~32, the creator presence bit.
         */
        public Builder clearCreator() {
            this.bitField0_ &= -33;
            this.creator_ = Item.getDefaultInstance().getCreator();
            onChanged();
            return this;
        }

        public Builder setCreatorBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 32;
            this.creator_ = value;
            onChanged();
            return this;
        }

        @Override
        public boolean hasDescriptionHtml() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public String getDescriptionHtml() {
            Object ref = this.descriptionHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.descriptionHtml_ = s;
                }
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getDescriptionHtmlBytes() {
            Object ref = this.descriptionHtml_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.descriptionHtml_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setDescriptionHtml(String value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 64;
            this.descriptionHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * -65 is ~64, the descriptionHtml presence bit.
         */
        public Builder clearDescriptionHtml() {
            this.bitField0_ &= -65;
            this.descriptionHtml_ = Item.getDefaultInstance().getDescriptionHtml();
            onChanged();
            return this;
        }

        public Builder setDescriptionHtmlBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 64;
            this.descriptionHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write guard. Without bit 128 the list may be the shared immutable empty list, or
         * a list adopted from another message by mergeFrom. Writing to it in place would throw
         * UnsupportedOperationException or change that other message, so it is copied into a fresh
         * ArrayList once and marked as owned.
         */
        private void ensureOfferIsMutable() {
            if ((this.bitField0_ & 128) == 0) {
                this.offer_ = new ArrayList<>(this.offer_);
                this.bitField0_ |= 128;
            }
        }

        /**
         * In plain-list mode this returns a read-only view, not a copy, so the view reflects any
         * later writes through this builder.
         */
        @Override
        public List<Offer> getOfferList() {
            if (this.offerBuilder_ == null) {
                return Collections.unmodifiableList(this.offer_);
            }
            return this.offerBuilder_.getMessageList();
        }

        @Override
        public int getOfferCount() {
            if (this.offerBuilder_ == null) {
                return this.offer_.size();
            }
            return this.offerBuilder_.getCount();
        }

        /**
         * Bounds are not checked here; an out-of-range index fails in the list or field builder it
         * reaches.
         */
        @Override
        public Offer getOffer(int index) {
            if (this.offerBuilder_ == null) {
                return this.offer_.get(index);
            }
            return this.offerBuilder_.getMessage(index);
        }

        /**
         * In plain-list mode this rejects null, makes the list private, then replaces the element.
         * ArrayList.set throws IndexOutOfBoundsException for an index outside 0 to count-1, so
         * this can only replace an offer, never append one. In field-builder mode the call is
         * passed on unchanged.
         */
        public Builder setOffer(int index, Offer value) {
            if (this.offerBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureOfferIsMutable();
                this.offer_.set(index, value);
                onChanged();
            } else {
                this.offerBuilder_.setMessage(index, value);
            }
            return this;
        }

    }
}

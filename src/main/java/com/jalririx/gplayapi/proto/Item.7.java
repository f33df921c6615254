/*
 * Holds an Item record and the Builder that sets, reads, clears and merges its fields before a
 * message is built. Each builder field pairs a stored value with one bit in the builder's
 * bitField0_. Setters turn the bit on and call onChanged, and clears turn it off and restore the
 * default instance's value. Text fields hold either a String or a ByteString and convert lazily on
 * read, caching the converted form. The AppInfo field moves from a plain reference to a
 * SingleFieldBuilderV3 once a nested builder is asked for, and the tip list is copied before its
 * first change.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message type whose fields mirror those of the nested Builder, with text stored in the same
 * String-or-ByteString form.
 */
public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {
    /**
     * Holds either a String or a ByteString; volatile makes a form swapped in by one thread
     * visible to other threads reading the same message.
     */
    private volatile Object detailsUrl_;
    private volatile Object shareUrl_;
    private volatile Object reviewsUrl_;
    private volatile Object backendUrl_;
    private volatile Object purchaseDetailsUrl_;
    private boolean detailsReusable_;
    private volatile Object subtitle_;
    private volatile Object translatedDescriptionHtml_;
    /**
     * Raw bytes with no text form, so no conversion or caching applies to this field.
     */
    private ByteString serverLogsCookie_;
    private AppInfo appInfo_;
    private boolean mature_;
    private volatile Object promotionalDescription_;
    private boolean availableForPreregistration_;
    private List<ReviewTip> tip_;
    private int bitField0_;

    /**
     * Mutable companion that accumulates field values; each setter and clear returns this, so
     * calls can be chained.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ItemOrBuilder {
        /**
         * One bit per field: the masks used here run from 0x00008000 (detailsUrl) to 0x08000000
         * (availableForPreregistration), while 0x10000000 records that tip_ is a private list
         * rather than marking presence.
         */
        private int bitField0_;

        /**
         * Starts as the empty String and may later be replaced by its ByteString form, so every
         * reader must check which type it holds.
         */
        private Object detailsUrl_ = "";
        @Override
        public ByteString getDetailsUrlBytes() {
            // The field is read once into a local so the type test and the cast act on the same
            // reference.
            Object ref = detailsUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Caches the encoded bytes, so later calls return this ByteString without encoding
                // again; a later String read then decodes and caches the String again.
                detailsUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder
        setDetailsUrl(
                String value) {
            // Null is rejected before the bit or value changes, so a failed call leaves the
            // builder as it was.
            if (value == null) {
                throw new NullPointerException();
            }
            // Mask 0x00008000 is bit 15: a bitField0_ of 0 becomes 32768.
            bitField0_ |= 0x00008000;
            detailsUrl_ = value;
            // Reports the change to the protobuf runtime, which passes it on to any parent builder
            // holding this one.
            onChanged();
            return this;
        }

        public Builder
        clearDetailsUrl() {
            // And-ing with the inverted mask clears only this bit: 0x00018000 becomes 0x00010000,
            // so shareUrl stays marked as present.
            bitField0_ = (bitField0_ & ~0x00008000);
            // The value comes from the default instance instead of a literal, so a cleared field
            // reads the same as one that was never set.
            detailsUrl_ = getDefaultInstance().getDetailsUrl();
            onChanged();
            return this;
        }

        public Builder
        setDetailsUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            // Bytes are stored unchecked; their UTF-8 validity only matters when the field is
            // later read as a String.
            detailsUrl_ = value;
            onChanged();
            return this;
        }

        private Object shareUrl_ = "";

        @Override
        public boolean hasShareUrl() {
            // Presence comes from the bit, not the value, so a shareUrl explicitly set to "" still
            // reports true.
            return ((bitField0_ & 0x00010000) != 0);
        }

        @Override
        public String getShareUrl() {
            Object ref = shareUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String is cached only for valid UTF-8; for bytes ending in a cut-off
                // multi-byte sequence, s holds a replacement character and is returned, but the
                // field keeps the original bytes, so getShareUrlBytes still returns them
                // unchanged.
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
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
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
            bitField0_ |= 0x00010000;
            shareUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearShareUrl() {
            bitField0_ = (bitField0_ & ~0x00010000);
            // Clearing writes a String back into the field, so the next getShareUrlBytes call
            // encodes it afresh.
            shareUrl_ = getDefaultInstance().getShareUrl();
            onChanged();
            return this;
        }

        public Builder setShareUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            shareUrl_ = value;
            onChanged();
            return this;
        }

        private Object reviewsUrl_ = "";
        @Override
        public boolean hasReviewsUrl() {
            // Bit 17 (0x00020000) tracks reviewsUrl independently of the bits of its neighbouring
            // URL fields.
            return ((bitField0_ & 0x00020000) != 0);
        }

        @Override
        public String getReviewsUrl() {
            Object ref = reviewsUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Same rule as the other text getters: an invalid byte sequence stays stored as
                // bytes and is decoded again on every call.
                if (bs.isValidUtf8()) {
                    reviewsUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getReviewsUrlBytes() {
            Object ref = reviewsUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reviewsUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setReviewsUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x00020000 is 131072; with detailsUrl already set, bitField0_ goes from 32768 to
            // 163840.
            bitField0_ |= 0x00020000;
            reviewsUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearReviewsUrl() {
            bitField0_ = (bitField0_ & ~0x00020000);
            reviewsUrl_ = getDefaultInstance().getReviewsUrl();
            onChanged();
            return this;
        }

        public Builder setReviewsUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00020000;
            reviewsUrl_ = value;
            onChanged();
            return this;
        }

        private Object backendUrl_ = "";

        @Override
        public boolean hasBackendUrl() {
            // Bit 18 (0x00040000, that is 262144) marks backendUrl as explicitly set.
            return ((bitField0_ & 0x00040000) != 0);
        }
        @Override
        public String getBackendUrl() {
            Object ref = backendUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    backendUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getBackendUrlBytes() {
            Object ref = backendUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // After this, the field holds bytes until getBackendUrl decodes and caches a valid
                // String again.
                backendUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setBackendUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            backendUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearBackendUrl() {
            bitField0_ = (bitField0_ & ~0x00040000);
            backendUrl_ = getDefaultInstance().getBackendUrl();
            onChanged();
            return this;
        }

        public Builder setBackendUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Setting the bytes form marks presence exactly like the String setter does; the two
            // forms are interchangeable.
            bitField0_ |= 0x00040000;
            backendUrl_ = value;
            onChanged();
            return this;
        }

        private Object purchaseDetailsUrl_ = "";

        @Override
        public boolean hasPurchaseDetailsUrl() {
            // Bit 19 (0x00080000) tracks purchaseDetailsUrl.
            return ((bitField0_ & 0x00080000) != 0);
        }

        @Override
        public String getPurchaseDetailsUrl() {
            Object ref = purchaseDetailsUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    purchaseDetailsUrl_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPurchaseDetailsUrlBytes() {
            Object ref = purchaseDetailsUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                purchaseDetailsUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setPurchaseDetailsUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            purchaseDetailsUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearPurchaseDetailsUrl() {
            bitField0_ = (bitField0_ & ~0x00080000);
            // Restores the default instance's value and leaves the bit clear, so
            // hasPurchaseDetailsUrl returns false afterwards.
            purchaseDetailsUrl_ = getDefaultInstance().getPurchaseDetailsUrl();
            onChanged();
            return this;
        }

        public Builder setPurchaseDetailsUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            purchaseDetailsUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * A primitive cannot show whether it was set, so hasDetailsReusable reads bit 20
         * (0x00100000) to tell an explicit false from an unset field.
         */
        private boolean detailsReusable_;

        @Override
        public boolean hasDetailsReusable() {
            return ((bitField0_ & 0x00100000) != 0);
        }

        @Override
        public boolean getDetailsReusable() {
            return detailsReusable_;
        }

        /**
         * No null check is needed for a primitive; the bit is set even when value is false.
         */
        public Builder setDetailsReusable(boolean value) {
            bitField0_ |= 0x00100000;
            detailsReusable_ = value;
            onChanged();
            return this;
        }

        public Builder clearDetailsReusable() {
            bitField0_ = (bitField0_ & ~0x00100000);
            // Resets to false, the primitive default, so getDetailsReusable reads the same before
            // any set and after a clear.
            detailsReusable_ = false;
            onChanged();
            return this;
        }

        private Object subtitle_ = "";

        @Override
        public boolean hasSubtitle() {
            // Bit 21 (0x00200000) tracks subtitle.
            return ((bitField0_ & 0x00200000) != 0);
        }

        @Override
        public String getSubtitle() {
            Object ref = subtitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    subtitle_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getSubtitleBytes() {
            Object ref = subtitle_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                subtitle_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setSubtitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x00200000 is 2097152; or-ing it in twice leaves bitField0_ unchanged, so repeated
            // sets are harmless.
            bitField0_ |= 0x00200000;
            subtitle_ = value;
            onChanged();
            return this;
        }

        public Builder clearSubtitle() {
            bitField0_ = (bitField0_ & ~0x00200000);
            subtitle_ = getDefaultInstance().getSubtitle();
            onChanged();
            return this;
        }

        public Builder setSubtitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00200000;
            subtitle_ = value;
            onChanged();
            return this;
        }

        private Object translatedDescriptionHtml_ = "";

        @Override
        public boolean hasTranslatedDescriptionHtml() {
            // Bit 22 (0x00400000) tracks translatedDescriptionHtml.
            return ((bitField0_ & 0x00400000) != 0);
        }

        @Override
        public String getTranslatedDescriptionHtml() {
            Object ref = translatedDescriptionHtml_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Caching the decoded String avoids decoding a possibly long HTML body on every
                // read.
                if (bs.isValidUtf8()) {
                    translatedDescriptionHtml_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getTranslatedDescriptionHtmlBytes() {
            Object ref = translatedDescriptionHtml_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                translatedDescriptionHtml_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setTranslatedDescriptionHtml(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00400000;
            translatedDescriptionHtml_ = value;
            onChanged();
            return this;
        }

        public Builder clearTranslatedDescriptionHtml() {
            bitField0_ = (bitField0_ & ~0x00400000);
            // The default comes from the default instance, so this cleared field reads as an unset
            // one.
            translatedDescriptionHtml_ = getDefaultInstance().getTranslatedDescriptionHtml();
            onChanged();
            return this;
        }

        public Builder setTranslatedDescriptionHtmlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00400000;
            translatedDescriptionHtml_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty ByteString, so reading an unset cookie returns an empty value
         * rather than null.
         */
        private ByteString serverLogsCookie_ = ByteString.EMPTY;

        @Override
        public boolean hasServerLogsCookie() {
            return ((bitField0_ & 0x00800000) != 0);
        }

        @Override
        public ByteString getServerLogsCookie() {
            // Returned as stored; ByteString is immutable, so callers cannot change the builder
            // through it.
            return serverLogsCookie_;
        }

        public Builder setServerLogsCookie(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bit 23 (0x00800000) marks the cookie present, even for an empty ByteString.
            bitField0_ |= 0x00800000;
            serverLogsCookie_ = value;
            onChanged();
            return this;
        }

        public Builder clearServerLogsCookie() {
            bitField0_ = (bitField0_ & ~0x00800000);
            // The default instance's cookie replaces the value, and the bit is cleared first, so
            // hasServerLogsCookie is false afterwards.
            serverLogsCookie_ = getDefaultInstance().getServerLogsCookie();
            onChanged();
            return this;
        }

        /**
         * Only one of appInfo_ and appInfoBuilder_ holds the value: appInfo_ until a field builder
         * is created, the field builder afterwards; a null appInfo_ with no field builder means
         * unset.
         */
        private AppInfo appInfo_;
        private SingleFieldBuilderV3<
                AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;

        @Override
        public boolean hasAppInfo() {
            return ((bitField0_ & 0x01000000) != 0);
        }

        @Override
        public AppInfo getAppInfo() {
            // The branch picks whichever of the two holders is active.
            if (appInfoBuilder_ == null) {
                // A null reference is replaced by the default instance, so callers never get null
                // back.
                return appInfo_ == null
                        ? AppInfo.getDefaultInstance() : appInfo_;
            } else {
                return appInfoBuilder_.getMessage();
            }
        }

        public Builder setAppInfo(AppInfo value) {
            if (appInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appInfo_ = value;
                onChanged();
            } else {
                appInfoBuilder_.setMessage(value);
            }
            // The presence bit is set after either branch, so both paths mark appInfo as present.
            bitField0_ |= 0x01000000;
            return this;
        }

        public Builder setAppInfo(
                AppInfo.Builder builderForValue) {
            if (appInfoBuilder_ == null) {
                // build() produces a separate message, so later changes to builderForValue do not
                // reach this builder.
                appInfo_ = builderForValue.build();
                onChanged();
            } else {
                appInfoBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x01000000;
            return this;
        }

        public Builder mergeAppInfo(AppInfo value) {
            if (appInfoBuilder_ == null) {
                // Merging needs an existing, non-default value: with the bit unset, value simply
                // replaces appInfo_; with a partly filled AppInfo already set, the fields of value
                // are merged into a copy of it.
                if (((bitField0_ & 0x01000000) != 0) &&
                        appInfo_ != null &&
                        appInfo_ != AppInfo.getDefaultInstance()) {
                    // buildPartial keeps the merge result without checking that the message is
                    // fully initialised.
                    appInfo_ =
                            AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
                } else {
                    appInfo_ = value;
                }
                onChanged();
            } else {
                appInfoBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x01000000;
            return this;
        }

        public Builder clearAppInfo() {
            if (appInfoBuilder_ == null) {
                // Null rather than the default instance is stored, so getAppInfo falls back to the
                // default and the field counts as unset.
                appInfo_ = null;
                onChanged();
            } else {
                // Once a field builder exists it keeps owning the value, so it is cleared in place
                // rather than discarded.
                appInfoBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x01000000);
            return this;
        }

        public AppInfo.Builder getAppInfoBuilder() {
            // Asking for the nested builder marks appInfo present even if no field is ever set on
            // it.
            bitField0_ |= 0x01000000;
            onChanged();
            // The first call creates the field builder, which takes over the current value from
            // appInfo_.
            return getAppInfoFieldBuilder().getBuilder();
        }

        @Override
        public AppInfoOrBuilder
        getAppInfoOrBuilder() {
            // Returns the field builder's live view when one exists, so reads see edits made
            // through the nested builder.
            if (appInfoBuilder_ != null) {
                return appInfoBuilder_.getMessageOrBuilder();
            } else {
                return appInfo_ == null ?
                        AppInfo.getDefaultInstance() : appInfo_;
            }
        }

        // Creates the nested field builder on first use and hands the current value over to it.
        private SingleFieldBuilderV3<
                AppInfo, AppInfo.Builder, AppInfoOrBuilder>
        getAppInfoFieldBuilder() {
            if (appInfoBuilder_ == null) {
                // Seeded with getAppInfo, which is the default instance when unset; the parent
                // link lets nested edits reach this builder, and isClean passes on whether this
                // builder has unreported changes.
                appInfoBuilder_ = new SingleFieldBuilderV3<
                        AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                        getAppInfo(),
                        getParentForChildren(),
                        isClean());
                // appInfo_ is nulled so the field builder is the only holder; reads then go
                // through the appInfoBuilder_ branches.
                appInfo_ = null;
            }
            return appInfoBuilder_;
        }

        private boolean mature_;

        @Override
        public boolean hasMature() {
            // Bit 25 (0x02000000) tracks mature.
            return ((bitField0_ & 0x02000000) != 0);
        }

        @Override
        public boolean getMature() {
            return mature_;
        }

        public Builder setMature(boolean value) {
            bitField0_ |= 0x02000000;
            // Stored as given; the bit, not the value, records that mature was set.
            mature_ = value;
            onChanged();
            return this;
        }

        public Builder clearMature() {
            bitField0_ = (bitField0_ & ~0x02000000);
            // false matches the primitive default, so a cleared flag reads like a never-set one.
            mature_ = false;
            onChanged();
            return this;
        }

        private Object promotionalDescription_ = "";

        @Override
        public boolean hasPromotionalDescription() {
            // Bit 26 (0x04000000) tracks promotionalDescription.
            return ((bitField0_ & 0x04000000) != 0);
        }

        @Override
        public String getPromotionalDescription() {
            Object ref = promotionalDescription_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    // As with the other text fields, only valid UTF-8 is cached as a String.
                    promotionalDescription_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString getPromotionalDescriptionBytes() {
            Object ref = promotionalDescription_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                promotionalDescription_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setPromotionalDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x04000000 is 67108864; no other field in this builder uses this bit.
            bitField0_ |= 0x04000000;
            promotionalDescription_ = value;
            onChanged();
            return this;
        }

        public Builder clearPromotionalDescription() {
            bitField0_ = (bitField0_ & ~0x04000000);
            promotionalDescription_ = getDefaultInstance().getPromotionalDescription();
            onChanged();
            return this;
        }

        public Builder setPromotionalDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x04000000;
            promotionalDescription_ = value;
            onChanged();
            return this;
        }

        private boolean availableForPreregistration_;

        @Override
        public boolean hasAvailableForPreregistration() {
            // Bit 27 (0x08000000) tracks availableForPreregistration.
            return ((bitField0_ & 0x08000000) != 0);
        }

        @Override
        public boolean getAvailableForPreregistration() {
            return availableForPreregistration_;
        }

        public Builder setAvailableForPreregistration(boolean value) {
            bitField0_ |= 0x08000000;
            availableForPreregistration_ = value;
            onChanged();
            return this;
        }

        public Builder clearAvailableForPreregistration() {
            bitField0_ = (bitField0_ & ~0x08000000);
            // Resets the flag and clears bit 27, so has and get both read as unset.
            availableForPreregistration_ = false;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; adding to it directly would throw
         * UnsupportedOperationException, hence the copy step below.
         */
        private List<ReviewTip> tip_ =
                Collections.emptyList();

        // Replaces the shared list with a private copy before the first change.
        private void ensureTipIsMutable() {
            // Bit 0x10000000 means tip_ is already this builder's own ArrayList, so the copy
            // happens only once however many changes follow.
            if (!((bitField0_ & 0x10000000) != 0)) {
                // The copy keeps any existing tips, so elements already present survive the switch
                // to a mutable list.
                tip_ = new ArrayList<ReviewTip>(tip_);
                bitField0_ |= 0x10000000;
            }
        }
    }
}

/*
 * Holds an immutable protocol-buffer message for an item with a repeated list of ReviewTip
 * entries, three URL strings and two boolean flags, plus its mutable Builder. The Builder tracks
 * which optional fields were set with presence bits spread over two int words, and stores each URL
 * as either a String or a UTF-8 ByteString, converting lazily and caching the converted form. The
 * tip list lives either in a plain list or, once any nested-builder access happens, in a
 * RepeatedFieldBuilderV3, and every tip method first checks which of the two is active. Each
 * mutator calls onChanged so a parent builder holding this one is notified.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Item extends GeneratedMessageV3 implements ItemOrBuilder
{
    /**
     * Repeated tip entries of the built message.
     */
    private List<ReviewTip> tip_;
    /**
     * Typed as Object so the value can be kept as either a String or a ByteString.
     */
    private volatile Object reviewSnippetsUrl_;
    private volatile Object reviewQuestionsUrl_;
    private volatile Object reviewSummaryUrl_;
    /**
     * Presence bits for the message's optional fields.
     */
    private int bitField0_;
    private boolean useWishlistAsPrimaryAction_;
    private boolean forceShareability_;
    
    /**
     * Mutable counterpart of Item; every setter returns this so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ItemOrBuilder
    {
        /**
         * Presence and ownership bits: 0x10000000 marks tip_ as a list this builder may modify,
         * 0x20000000 the snippets URL, 0x40000000 forceShareability and the sign bit
         * useWishlistAsPrimaryAction.
         */
        private int bitField0_;
        /**
         * Overflow presence word, used because bitField0_'s top bit is already taken: bit 0x1 is
         * the questions URL and 0x2 the summary URL.
         */
        private int bitField1_;
        private boolean forceShareability_;
        /**
         * Null until a nested-builder method is first used; after that it replaces tip_ for good,
         * so exactly one of the two holds the tips at any time.
         */
        private RepeatedFieldBuilderV3<ReviewTip, ReviewTip.Builder, ReviewTipOrBuilder> tipBuilder_;
        private boolean useWishlistAsPrimaryAction_;
        /**
         * Starts as the shared immutable empty list, so nothing may be added to it until a
         * modifiable copy is made.
         */
        private List<ReviewTip> tip_ = Collections.emptyList();
        private Object reviewSnippetsUrl_ = "";
        private Object reviewQuestionsUrl_ = "";
        private Object reviewSummaryUrl_ = "";
        
        @Override
        public List<ReviewTip> getTipList() {
            // In plain-list mode callers get a read-only view, so they cannot change the builder's
            // list behind its back.
            if (this.tipBuilder_ == null) {
                return Collections.unmodifiableList(this.tip_);
            }
            return this.tipBuilder_.getMessageList();
        }
        
        @Override
        public int getTipCount() {
            if (this.tipBuilder_ == null) {
                return this.tip_.size();
            }
            return this.tipBuilder_.getCount();
        }
        
        @Override
        public ReviewTip getTip(final int index) {
            if (this.tipBuilder_ == null) {
                return this.tip_.get(index);
            }
            return this.tipBuilder_.getMessage(index);
        }
        
        /**
         * The element is replaced in whichever store is active; an index outside 0..count-1 fails
         * in the list's set call.
         */
        public Builder setTip(final int index, final ReviewTip value) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureTipIsMutable();
                this.tip_.set(index, value);
                this.onChanged();
            }
            else {
                this.tipBuilder_.setMessage(index, value);
            }
            return this;
        }
        
        /**
         * The passed builder is built at once, so later edits to it do not reach the stored
         * element.
         */
        public Builder setTip(final int index, final ReviewTip.Builder builderForValue) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.set(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.tipBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        
        public Builder addTip(final ReviewTip value) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureTipIsMutable();
                this.tip_.add(value);
                this.onChanged();
            }
            else {
                this.tipBuilder_.addMessage(value);
            }
            return this;
        }
        
        /**
         * Inserts at index and shifts later elements up; index may equal the count to append.
         */
        public Builder addTip(final int index, final ReviewTip value) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureTipIsMutable();
                this.tip_.add(index, value);
                this.onChanged();
            }
            else {
                this.tipBuilder_.addMessage(index, value);
            }
            return this;
        }
        
        public Builder addTip(final ReviewTip.Builder builderForValue) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.add(builderForValue.build());
                this.onChanged();
            }
            else {
                this.tipBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        
        public Builder addTip(final int index, final ReviewTip.Builder builderForValue) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.add(index, builderForValue.build());
                this.onChanged();
            }
            else {
                this.tipBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        
        /**
         * Appends in iteration order; in plain-list mode the list is first made modifiable because
         * the shared empty list rejects additions.
         */
        public Builder addAllTip(final Iterable<? extends ReviewTip> values) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.tip_);
                this.onChanged();
            }
            else {
                this.tipBuilder_.addAllMessages(values);
            }
            return this;
        }
        
        /**
         * Resets to the shared empty list instead of clearing in place, which is why the ownership
         * bit must drop too.
         */
        public Builder clearTip() {
            if (this.tipBuilder_ == null) {
                this.tip_ = Collections.emptyList();
                // Clears bit 0x10000000 only, so a later add copies into a new list instead of
                // writing into the immutable empty one.
                this.bitField0_ &= 0xEFFFFFFF;
                this.onChanged();
            }
            else {
                this.tipBuilder_.clear();
            }
            return this;
        }
        
        /**
         * Even removal needs a modifiable list; removing from the shared empty list would throw.
         */
        public Builder removeTip(final int index) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.remove(index);
                this.onChanged();
            }
            else {
                this.tipBuilder_.remove(index);
            }
            return this;
        }
        
        /**
         * Forces the switch to field-builder mode, so the returned builder stays live and its
         * edits show up in this list.
         */
        public ReviewTip.Builder getTipBuilder(final int index) {
            return (ReviewTip.Builder)this.getTipFieldBuilder().getBuilder(index);
        }
        
        @Override
        public ReviewTipOrBuilder getTipOrBuilder(final int index) {
            if (this.tipBuilder_ == null) {
                return this.tip_.get(index);
            }
            return this.tipBuilder_.getMessageOrBuilder(index);
        }
        
        /**
         * Builder mode can hold unbuilt nested builders, so this view mixes built tips and
         * builders; plain-list mode returns built tips only.
         */
        @Override
        public List<? extends ReviewTipOrBuilder> getTipOrBuilderList() {
            if (this.tipBuilder_ != null) {
                return this.tipBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.tip_);
        }
        
        /**
         * Appends a builder seeded from the default ReviewTip; the caller fills it in afterwards.
         */
        public ReviewTip.Builder addTipBuilder() {
            return (ReviewTip.Builder)this.getTipFieldBuilder().addBuilder(ReviewTip.getDefaultInstance());
        }
        
        public ReviewTip.Builder addTipBuilder(final int index) {
            return (ReviewTip.Builder)this.getTipFieldBuilder().addBuilder(index, ReviewTip.getDefaultInstance());
        }
        
        public List<ReviewTip.Builder> getTipBuilderList() {
            return this.getTipFieldBuilder().getBuilderList();
        }
        
        /**
         * Lazily moves the tips into a RepeatedFieldBuilderV3, passing the ownership bit so the
         * field builder knows whether it may modify the list in place.
         */
        private RepeatedFieldBuilderV3<ReviewTip, ReviewTip.Builder, ReviewTipOrBuilder> getTipFieldBuilder() {
            if (this.tipBuilder_ == null) {
                // The parent link and clean state let edits made through nested builders mark this
                // builder as changed.
                this.tipBuilder_ = new RepeatedFieldBuilderV3<ReviewTip, ReviewTip.Builder, ReviewTipOrBuilder>(this.tip_, (this.bitField0_ & 0x10000000) != 0x0, this.getParentForChildren(), this.isClean());
                // Dropping the plain list makes the field builder the only owner; every tip method
                // tests tipBuilder_ first for this reason.
                this.tip_ = null;
            }
            return this.tipBuilder_;
        }
        
        /**
         * True only after a setter ran and before a clear; a value equal to the default still
         * counts as present.
         */
        @Override
        public boolean hasReviewSnippetsUrl() {
            return (this.bitField0_ & 0x20000000) != 0x0;
        }
        
        /**
         * Decodes a stored ByteString and caches the String only if the bytes are valid UTF-8; for
         * invalid bytes each call decodes again, so the original bytes are kept.
         */
        @Override
        public String getReviewSnippetsUrl() {
            final Object ref = this.reviewSnippetsUrl_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString)ref;
                final String s = bs.toStringUtf8();
                // Caching a lossy decode would lose the original bytes, which
                // getReviewSnippetsUrlBytes would then re-encode differently.
                if (bs.isValidUtf8()) {
                    this.reviewSnippetsUrl_ = s;
                }
                return s;
            }
            return (String)ref;
        }
        
        /**
         * Mirror of the String getter: a stored String is encoded once and the ByteString replaces
         * it, so repeated byte reads do not re-encode.
         */
        @Override
        public ByteString getReviewSnippetsUrlBytes() {
            final Object ref = this.reviewSnippetsUrl_;
            if (ref instanceof String) {
                // For example, a stored String "abc" becomes a 3-byte ByteString here, and a later
                // getReviewSnippetsUrl decodes and caches it back as "abc".
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reviewSnippetsUrl_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        public Builder setReviewSnippetsUrl(final String value) {
            Objects.requireNonNull(value);
            // Presence bit is set even when the value equals the default.
            this.bitField0_ |= 0x20000000;
            this.reviewSnippetsUrl_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * Clears the presence bit and restores the default instance's value rather than null, so
         * the getters never meet a null reference.
         */
        public Builder clearReviewSnippetsUrl() {
            this.bitField0_ &= 0xDFFFFFFF;
            this.reviewSnippetsUrl_ = getDefaultInstance().getReviewSnippetsUrl();
            this.onChanged();
            return this;
        }
        
        public Builder setReviewSnippetsUrlBytes(final ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 0x20000000;
            this.reviewSnippetsUrl_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * Tells an explicit false apart from an unset field, which getForceShareability alone
         * cannot do.
         */
        @Override
        public boolean hasForceShareability() {
            return (this.bitField0_ & 0x40000000) != 0x0;
        }
        
        @Override
        public boolean getForceShareability() {
            return this.forceShareability_;
        }
        
        public Builder setForceShareability(final boolean value) {
            this.bitField0_ |= 0x40000000;
            this.forceShareability_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * Resets both presence and value, so has returns false and get returns false.
         */
        public Builder clearForceShareability() {
            this.bitField0_ &= 0xBFFFFFFF;
            this.forceShareability_ = false;
            this.onChanged();
            return this;
        }
        
        @Override
        public boolean hasUseWishlistAsPrimaryAction() {
            // Bit 31 is the int sign bit, so a plain greater-than-zero test would be wrong here;
            // the mask test is needed.
            return (this.bitField0_ & 0x80000000) != 0x0;
        }
        
        @Override
        public boolean getUseWishlistAsPrimaryAction() {
            return this.useWishlistAsPrimaryAction_;
        }
        
        public Builder setUseWishlistAsPrimaryAction(final boolean value) {
            // Integer.MIN_VALUE is 0x80000000, the single top bit, matching the mask in
            // hasUseWishlistAsPrimaryAction.
            this.bitField0_ |= Integer.MIN_VALUE;
            this.useWishlistAsPrimaryAction_ = value;
            this.onChanged();
            return this;
        }
        
        public Builder clearUseWishlistAsPrimaryAction() {
            // Integer.MAX_VALUE is 0x7FFFFFFF, so the AND clears only the top bit and keeps all
            // other presence bits.
            this.bitField0_ &= Integer.MAX_VALUE;
            this.useWishlistAsPrimaryAction_ = false;
            this.onChanged();
            return this;
        }
        
        /**
         * Read from bitField1_, not bitField0_; the two words must not be mixed up when adding
         * fields.
         */
        @Override
        public boolean hasReviewQuestionsUrl() {
            return (this.bitField1_ & 0x1) != 0x0;
        }
        
        @Override
        public String getReviewQuestionsUrl() {
            final Object ref = this.reviewQuestionsUrl_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString)ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reviewQuestionsUrl_ = s;
                }
                return s;
            }
            return (String)ref;
        }
        
        @Override
        public ByteString getReviewQuestionsUrlBytes() {
            final Object ref = this.reviewQuestionsUrl_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reviewQuestionsUrl_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        /**
         * Same String or ByteString storage scheme as the snippets URL, with presence in bit 0x1
         * of bitField1_.
         */
        public Builder setReviewQuestionsUrl(final String value) {
            Objects.requireNonNull(value);
            this.bitField1_ |= 0x1;
            this.reviewQuestionsUrl_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * 0xFFFFFFFE clears only bit 0x1, leaving the summary URL's bit intact.
         */
        public Builder clearReviewQuestionsUrl() {
            this.bitField1_ &= 0xFFFFFFFE;
            this.reviewQuestionsUrl_ = getDefaultInstance().getReviewQuestionsUrl();
            this.onChanged();
            return this;
        }
        
        public Builder setReviewQuestionsUrlBytes(final ByteString value) {
            Objects.requireNonNull(value);
            this.bitField1_ |= 0x1;
            this.reviewQuestionsUrl_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * Presence is bit 0x2 of bitField1_, cleared by the mask 0xFFFFFFFD in
         * clearReviewSummaryUrl.
         */
        @Override
        public boolean hasReviewSummaryUrl() {
            return (this.bitField1_ & 0x2) != 0x0;
        }
        
        @Override
        public String getReviewSummaryUrl() {
            final Object ref = this.reviewSummaryUrl_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString)ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reviewSummaryUrl_ = s;
                }
                return s;
            }
            return (String)ref;
        }
        
        @Override
        public ByteString getReviewSummaryUrlBytes() {
            final Object ref = this.reviewSummaryUrl_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reviewSummaryUrl_ = b;
                return b;
            }
            return (ByteString)ref;
        }
        
        /**
         * Null is rejected; to reset the field use clearReviewSummaryUrl, which also drops the
         * presence bit.
         */
        public Builder setReviewSummaryUrl(final String value) {
            Objects.requireNonNull(value);
            this.bitField1_ |= 0x2;
            this.reviewSummaryUrl_ = value;
            this.onChanged();
            return this;
        }
        
        public Builder clearReviewSummaryUrl() {
            this.bitField1_ &= 0xFFFFFFFD;
            this.reviewSummaryUrl_ = getDefaultInstance().getReviewSummaryUrl();
            this.onChanged();
            return this;
        }
        
        /**
         * Stores the bytes as given without checking UTF-8; the check is deferred to
         * getReviewSummaryUrl, which then skips caching invalid bytes.
         */
        public Builder setReviewSummaryUrlBytes(final ByteString value) {
            Objects.requireNonNull(value);
            this.bitField1_ |= 0x2;
            this.reviewSummaryUrl_ = value;
            this.onChanged();
            return this;
        }
        
        /**
         * Delegates unchanged; the override only narrows the return type to this Builder so calls
         * can be chained.
         */
        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }
        
        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        
        /**
         * Always reports the builder as complete, so no combination of set or unset fields here
         * makes the initialization check fail.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}

/*
 * Holds a message with a repeated list of Badge entries, three optional sub-messages (Snippet, a
 * rating Badge, CategoryInfo) and an optional downloads label, plus a Builder that assembles it.
 * Each builder field keeps its value in one of two forms: a plain field used until a nested
 * builder is requested, and a protobuf field builder that takes over afterward. At the switch the
 * plain field is set to null, so reads and writes go through one place. Presence of the single
 * fields is tracked by bits in bitField0_ and bitField1_, and mutating calls report the change
 * through onChanged so an enclosing builder sees it.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {

    private Badge badgeForRating_;

    private CategoryInfo categoryInfo_;

    private Snippet snippet_;

    /**
     * Typed Object so it can hold either a String or its UTF-8 ByteString, the same two forms the
     * builder's downloadsLabel_ switches between.
     */
    private volatile Object downloadsLabel_;

    private List<Badge> featureBadge_;

    /**
     * In the builder's layout, bit 31 of the first word marks snippet, and the low three bits of
     * the second word mark downloadsLabel, badgeForRating and categoryInfo.
     */
    private int bitField0_;
    private int bitField1_;

    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AnnotationsOrBuilder {

        /**
         * Bit 30 (0x40000000) records that featureBadge_ is a mutable list owned by this builder;
         * bit 31 (0x80000000) records that snippet is set.
         */
        private int bitField0_;

        /**
         * Bit 0 marks downloadsLabel as set, bit 1 badgeForRating and bit 2 categoryInfo.
         */
        private int bitField1_;

        /**
         * Starts as the shared immutable empty list, which is why each in-place edit first calls
         * ensureFeatureBadgeIsMutable; it becomes null once featureBadgeBuilder_ is created.
         */
        private List<Badge> featureBadge_ = Collections.emptyList();

        /**
         * Created lazily by getFeatureBadgeFieldBuilder; while non-null it holds the list and
         * every featureBadge method delegates to it.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> featureBadgeBuilder_;

        /**
         * Null stands for unset or cleared; readers substitute Snippet.getDefaultInstance()
         * instead of returning null.
         */
        private Snippet snippet_ = null;

        private SingleFieldBuilderV3<Snippet, Snippet.Builder, SnippetOrBuilder> snippetBuilder_;

        /**
         * Holds a String or a ByteString; each accessor converts to the form it was asked for and
         * caches it.
         */
        private Object downloadsLabel_ = "";

        private Badge badgeForRating_ = null;

        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForRatingBuilder_;

        private CategoryInfo categoryInfo_ = null;

        private SingleFieldBuilderV3<CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder> categoryInfoBuilder_;

        @Override
        public List<Badge> getFeatureBadgeList() {
            if (featureBadgeBuilder_ == null) {
                // Wrapped read-only so callers cannot edit the list without going through the
                // mutators and their change notification.
                return Collections.unmodifiableList(featureBadge_);
            } else {
                return featureBadgeBuilder_.getMessageList();
            }
        }

        @Override
        public int getFeatureBadgeCount() {
            if (featureBadgeBuilder_ == null) {
                return featureBadge_.size();
            } else {
                return featureBadgeBuilder_.getCount();
            }
        }

        @Override
        public Badge getFeatureBadge(int index) {
            if (featureBadgeBuilder_ == null) {
                // An index outside 0..count-1 throws IndexOutOfBoundsException from List.get.
                return featureBadge_.get(index);
            } else {
                return featureBadgeBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the entry at an existing index; null is rejected in the plain-list path, and an
         * out-of-range index fails in the list's set.
         */
        public Builder setFeatureBadge(
                int index, Badge value) {
            if (featureBadgeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFeatureBadgeIsMutable();
                featureBadge_.set(index, value);
                onChanged();
            } else {
                featureBadgeBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builds builderForValue once and stores the result, so later changes to that builder do
         * not reach this list.
         */
        public Builder setFeatureBadge(
                int index, Badge.Builder builderForValue) {
            if (featureBadgeBuilder_ == null) {
                ensureFeatureBadgeIsMutable();
                featureBadge_.set(index, builderForValue.build());
                onChanged();
            } else {
                featureBadgeBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addFeatureBadge(Badge value) {
            if (featureBadgeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFeatureBadgeIsMutable();
                featureBadge_.add(value);
                onChanged();
            } else {
                featureBadgeBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later entries up; index may equal the count to append, e.g.
         * with 2 entries index 2 appends and index 3 throws.
         */
        public Builder addFeatureBadge(
                int index, Badge value) {
            if (featureBadgeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFeatureBadgeIsMutable();
                featureBadge_.add(index, value);
                onChanged();
            } else {
                featureBadgeBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addFeatureBadge(Badge.Builder builderForValue) {
            if (featureBadgeBuilder_ == null) {
                ensureFeatureBadgeIsMutable();
                featureBadge_.add(builderForValue.build());
                onChanged();
            } else {
                featureBadgeBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addFeatureBadge(
                int index, Badge.Builder builderForValue) {
            if (featureBadgeBuilder_ == null) {
                ensureFeatureBadgeIsMutable();
                featureBadge_.add(index, builderForValue.build());
                onChanged();
            } else {
                featureBadgeBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * AbstractMessageLite.Builder.addAll appends the values into the now-mutable list and
         * rejects null elements.
         */
        public Builder addAllFeatureBadge(
                Iterable<? extends Badge> values) {
            if (featureBadgeBuilder_ == null) {
                ensureFeatureBadgeIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, featureBadge_);
                onChanged();
            } else {
                featureBadgeBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops the list and clears bit 30 by AND with 0xbfffffff (every bit except 0x40000000),
         * so the shared empty list is again treated as not owned.
         */
        public Builder clearFeatureBadge() {
            if (featureBadgeBuilder_ == null) {
                featureBadge_ = Collections.emptyList();
                bitField0_ = (bitField0_ & 0xbfffffff);
                onChanged();
            } else {
                featureBadgeBuilder_.clear();
            }
            return this;
        }

        /**
         * Removing shifts later entries down by one, so indexes held by callers past this point
         * shift too.
         */
        public Builder removeFeatureBadge(int index) {
            if (featureBadgeBuilder_ == null) {
                ensureFeatureBadgeIsMutable();
                featureBadge_.remove(index);
                onChanged();
            } else {
                featureBadgeBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the field into builder mode; the returned Badge.Builder edits the entry in
         * place and its changes reach this builder through the parent link.
         */
        public Badge.Builder getFeatureBadgeBuilder(
                int index) {
            return getFeatureBadgeFieldBuilder().getBuilder(index);
        }

        @Override
        public BadgeOrBuilder getFeatureBadgeOrBuilder(
                int index) {
            if (featureBadgeBuilder_ == null) {
                return featureBadge_.get(index);
            } else {
                return featureBadgeBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends BadgeOrBuilder>
        getFeatureBadgeOrBuilderList() {
            if (featureBadgeBuilder_ != null) {
                return featureBadgeBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(featureBadge_);
            }
        }

        /**
         * Appends a default Badge and returns its builder for the caller to fill in; the entry
         * exists even if it is never edited.
         */
        public Badge.Builder addFeatureBadgeBuilder() {
            return getFeatureBadgeFieldBuilder().addBuilder(
                    Badge.getDefaultInstance());
        }

        public Badge.Builder addFeatureBadgeBuilder(
                int index) {
            return getFeatureBadgeFieldBuilder().addBuilder(
                    index, Badge.getDefaultInstance());
        }

        public List<Badge.Builder>
        getFeatureBadgeBuilderList() {
            return getFeatureBadgeFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to RepeatedFieldBuilderV3 with bit 30 as its mutable flag,
         * telling it whether it may edit the list directly or must copy it first. featureBadge_ is
         * then nulled because the field builder is the only holder, and getParentForChildren with
         * isClean connects it so its changes are reported back here.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>
        getFeatureBadgeFieldBuilder() {
            if (featureBadgeBuilder_ == null) {
                featureBadgeBuilder_ = new RepeatedFieldBuilderV3<>(
                        featureBadge_,
                        ((bitField0_ & 0x40000000) != 0),
                        getParentForChildren(),
                        isClean());
                featureBadge_ = null;
            }
            return featureBadgeBuilder_;
        }

        /**
         * @return Whether the snippet field is set.
         */
        @Override
        public boolean hasSnippet() {
            // 0x80000000 is the int's sign bit, so the test must use != 0; a > 0 test would always
            // be false for it.
            return ((bitField0_ & 0x80000000) != 0);
        }

        /**
         * @return The snippet.
         */
        @Override
        public Snippet getSnippet() {
            if (snippetBuilder_ == null) {
                // A null snippet_ reads as the default instance; hasSnippet, not this getter,
                // tells set from unset.
                return snippet_ == null ? Snippet.getDefaultInstance() : snippet_;
            } else {
                return snippetBuilder_.getMessage();
            }
        }

        public Builder setSnippet(Snippet value) {
            if (snippetBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                snippet_ = value;
                onChanged();
            } else {
                snippetBuilder_.setMessage(value);
            }
            // Set after either branch so presence is recorded even when a field builder holds the
            // value.
            bitField0_ |= 0x80000000;
            return this;
        }

        public Builder setSnippet(
                Snippet.Builder builderForValue) {
            if (snippetBuilder_ == null) {
                snippet_ = builderForValue.build();
                onChanged();
            } else {
                snippetBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x80000000;
            return this;
        }

        /**
         * Merges field by field only when a real, non-default snippet is already present;
         * otherwise value is stored as it is. Example: after clearSnippet the bit is clear, so
         * merging X just stores X.
         */
        public Builder mergeSnippet(Snippet value) {
            if (snippetBuilder_ == null) {
                if (((bitField0_ & 0x80000000) != 0) &&
                        snippet_ != null &&
                        snippet_ != Snippet.getDefaultInstance()) {
                    // Copies the current snippet into a new builder, overlays value, and uses
                    // buildPartial so a result missing required fields does not throw.
                    snippet_ = Snippet.newBuilder(snippet_).mergeFrom(value).buildPartial();
                } else {
                    snippet_ = value;
                }
                onChanged();
            } else {
                snippetBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x80000000;
            return this;
        }

        public Builder clearSnippet() {
            if (snippetBuilder_ == null) {
                snippet_ = null;
                onChanged();
            } else {
                snippetBuilder_.clear();
            }
            // AND with 0x7fffffff clears only bit 31; e.g. 0xC0000000 becomes 0x40000000, keeping
            // the featureBadge ownership bit.
            bitField0_ = (bitField0_ & 0x7fffffff);
            return this;
        }

        /**
         * Marks snippet present before handing out the builder, since edits through it bypass
         * setSnippet; calling this alone makes hasSnippet true with a default value.
         */
        public Snippet.Builder getSnippetBuilder() {
            bitField0_ |= 0x80000000;
            onChanged();
            return getSnippetFieldBuilder().getBuilder();
        }

        @Override
        public SnippetOrBuilder getSnippetOrBuilder() {
            if (snippetBuilder_ != null) {
                return snippetBuilder_.getMessageOrBuilder();
            } else {
                return snippet_ == null ?
                        Snippet.getDefaultInstance() : snippet_;
            }
        }

        private SingleFieldBuilderV3<Snippet, Snippet.Builder, SnippetOrBuilder>
        getSnippetFieldBuilder() {
            // Seeds the field builder from getSnippet, so an unset field starts from the default
            // instance, then nulls snippet_ so the field builder is the sole holder.
            if (snippetBuilder_ == null) {
                snippetBuilder_ = new SingleFieldBuilderV3<>(
                        getSnippet(),
                        getParentForChildren(),
                        isClean());
                snippet_ = null;
            }
            return snippetBuilder_;
        }

        /**
         * @return Whether the downloadsLabel field is set.
         */
        @Override
        public boolean hasDownloadsLabel() {
            return ((bitField1_ & 0x00000001) != 0);
        }

        /**
         * @return The downloadsLabel.
         */
        @Override
        public String getDownloadsLabel() {
            // Stored bytes are decoded, and the String replaces them only when they are valid
            // UTF-8; otherwise the original bytes stay and are decoded again on each call.
            Object ref = downloadsLabel_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    downloadsLabel_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * @return The bytes for downloadsLabel.
         */
        @Override
        public ByteString
        getDownloadsLabelBytes() {
            // A stored String is encoded once and the ByteString cached, so repeated calls return
            // the same bytes object until the value is set again.
            Object ref = downloadsLabel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                downloadsLabel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * @param value The downloadsLabel to set.
         * @return This builder for chaining.
         */
        public Builder setDownloadsLabel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1_ |= 0x00000001;
            downloadsLabel_ = value;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearDownloadsLabel() {
            // Resets to the default instance's label instead of null, so both getters keep working
            // after a clear.
            bitField1_ = (bitField1_ & ~0x00000001);
            downloadsLabel_ = getDefaultInstance().getDownloadsLabel();
            onChanged();
            return this;
        }

        /**
         * @param value The bytes for downloadsLabel to set.
         * @return This builder for chaining.
         */
        public Builder setDownloadsLabelBytes(
                ByteString value) {
            // Stores the bytes with no UTF-8 check; getDownloadsLabel decides later whether they
            // can be cached as a String.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField1_ |= 0x00000001;
            downloadsLabel_ = value;
            onChanged();
            return this;
        }

        /**
         * @return Whether the badgeForRating field is set.
         */
        @Override
        public boolean hasBadgeForRating() {
            // Bit 1 of bitField1_ (0x00000002), separate from downloadsLabel's bit 0.
            return ((bitField1_ & 0x00000002) != 0);
        }

        /**
         * @return The badgeForRating.
         */
        @Override
        public Badge getBadgeForRating() {
            if (badgeForRatingBuilder_ == null) {
                return badgeForRating_ == null ? Badge.getDefaultInstance() : badgeForRating_;
            } else {
                return badgeForRatingBuilder_.getMessage();
            }
        }

        public Builder setBadgeForRating(Badge value) {
            if (badgeForRatingBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                badgeForRating_ = value;
                onChanged();
            } else {
                badgeForRatingBuilder_.setMessage(value);
            }
            bitField1_ |= 0x00000002;
            return this;
        }

        public Builder setBadgeForRating(
                Badge.Builder builderForValue) {
            if (badgeForRatingBuilder_ == null) {
                badgeForRating_ = builderForValue.build();
                onChanged();
            } else {
                badgeForRatingBuilder_.setMessage(builderForValue.build());
            }
            bitField1_ |= 0x00000002;
            return this;
        }

        /**
         * Same rule as mergeSnippet, keyed on bit 1 of bitField1_: a present, non-default badge is
         * merged into; otherwise value replaces it.
         */
        public Builder mergeBadgeForRating(Badge value) {
            if (badgeForRatingBuilder_ == null) {
                if (((bitField1_ & 0x00000002) != 0) &&
                        badgeForRating_ != null &&
                        badgeForRating_ != Badge.getDefaultInstance()) {
                    badgeForRating_ = Badge.newBuilder(badgeForRating_).mergeFrom(value).buildPartial();
                } else {
                    badgeForRating_ = value;
                }
                onChanged();
            } else {
                badgeForRatingBuilder_.mergeFrom(value);
            }
            bitField1_ |= 0x00000002;
            return this;
        }

        public Builder clearBadgeForRating() {
            if (badgeForRatingBuilder_ == null) {
                badgeForRating_ = null;
                onChanged();
            } else {
                badgeForRatingBuilder_.clear();
            }
            // ~0x00000002 is 0xfffffffd, so only the badgeForRating bit is cleared; e.g. 0b111
            // becomes 0b101.
            bitField1_ = (bitField1_ & ~0x00000002);
            return this;
        }

        /**
         * Sets presence first, as getSnippetBuilder does, because later edits through the returned
         * builder do not touch the presence bits.
         */
        public Badge.Builder getBadgeForRatingBuilder() {
            bitField1_ |= 0x00000002;
            onChanged();
            return getBadgeForRatingFieldBuilder().getBuilder();
        }

        @Override
        public BadgeOrBuilder getBadgeForRatingOrBuilder() {
            if (badgeForRatingBuilder_ != null) {
                return badgeForRatingBuilder_.getMessageOrBuilder();
            } else {
                return badgeForRating_ == null ?
                        Badge.getDefaultInstance() : badgeForRating_;
            }
        }

        /**
         * Seeds from getBadgeForRating and nulls badgeForRating_; after this, setters and getters
         * take the field-builder branch.
         */
        private SingleFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>
        getBadgeForRatingFieldBuilder() {
            if (badgeForRatingBuilder_ == null) {
                badgeForRatingBuilder_ = new SingleFieldBuilderV3<>(
                        getBadgeForRating(),
                        getParentForChildren(),
                        isClean());
                badgeForRating_ = null;
            }
            return badgeForRatingBuilder_;
        }

        /**
         * @return Whether the categoryInfo field is set.
         */
        @Override
        public boolean hasCategoryInfo() {
            // Bit 2 (0x00000004) of bitField1_.
            return ((bitField1_ & 0x00000004) != 0);
        }

        /**
         * @return The categoryInfo.
         */
        @Override
        public CategoryInfo getCategoryInfo() {
            if (categoryInfoBuilder_ == null) {
                return categoryInfo_ == null ? CategoryInfo.getDefaultInstance() : categoryInfo_;
            } else {
                return categoryInfoBuilder_.getMessage();
            }
        }

        public Builder setCategoryInfo(CategoryInfo value) {
            if (categoryInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                categoryInfo_ = value;
                onChanged();
            } else {
                categoryInfoBuilder_.setMessage(value);
            }
            bitField1_ |= 0x00000004;
            return this;
        }

        public Builder setCategoryInfo(
                CategoryInfo.Builder builderForValue) {
            if (categoryInfoBuilder_ == null) {
                categoryInfo_ = builderForValue.build();
                onChanged();
            } else {
                categoryInfoBuilder_.setMessage(builderForValue.build());
            }
            bitField1_ |= 0x00000004;
            return this;
        }

        /**
         * Merges into the existing CategoryInfo only if bit 2 is set and the stored value is
         * neither null nor the default instance; e.g. an unset field simply takes value.
         */
        public Builder mergeCategoryInfo(CategoryInfo value) {
            if (categoryInfoBuilder_ == null) {
                if (((bitField1_ & 0x00000004) != 0) &&
                        categoryInfo_ != null &&
                        categoryInfo_ != CategoryInfo.getDefaultInstance()) {
                    categoryInfo_ = CategoryInfo.newBuilder(categoryInfo_).mergeFrom(value).buildPartial();
                } else {
                    categoryInfo_ = value;
                }
                onChanged();
            } else {
                categoryInfoBuilder_.mergeFrom(value);
            }
            bitField1_ |= 0x00000004;
            return this;
        }

        public Builder clearCategoryInfo() {
            if (categoryInfoBuilder_ == null) {
                categoryInfo_ = null;
                onChanged();
            } else {
                categoryInfoBuilder_.clear();
            }
            // ~0x00000004 clears bit 2 alone; e.g. 0b111 becomes 0b011.
            bitField1_ = (bitField1_ & ~0x00000004);
            return this;
        }

        /**
         * Marks categoryInfo present and notifies before handing out the nested builder from
         * getCategoryInfoFieldBuilder.
         */
        public CategoryInfo.Builder getCategoryInfoBuilder() {
            bitField1_ |= 0x00000004;
            onChanged();
            return getCategoryInfoFieldBuilder().getBuilder();
        }

        /**
         * Returns the field builder's view when one exists, so reads reflect pending edits without
         * building a message.
         */
        @Override
        public CategoryInfoOrBuilder getCategoryInfoOrBuilder() {
            if (categoryInfoBuilder_ != null) {
                return categoryInfoBuilder_.getMessageOrBuilder();
            } else {
                return categoryInfo_ == null ?
                        CategoryInfo.getDefaultInstance() : categoryInfo_;
            }
        }
    }

}

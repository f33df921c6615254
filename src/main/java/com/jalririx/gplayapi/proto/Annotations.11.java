/*
 * Holds a message with two optional sub-messages (section core content and overlay metadata) and
 * two repeated lists of Badge, along with a Builder that assembles one. In the Builder, each field
 * takes one of two forms. While only set, add, merge or clear calls are made, it is a plain value
 * or list. Once a nested builder is asked for, it becomes a protobuf field builder, the plain
 * field is set to null, and from then on each accessor asks the field builder first. A bit mask
 * records which sub-messages are present and which lists the Builder owns privately. Each mutating
 * method in plain form calls onChanged so any parent builder is told of the edit.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
    private List<Badge> badgeForCreator_;
    private List<Badge> infoBadge_;
    private int bitField0_;
    private OverlayMetaData overlayMetaData_;
    private SectionMetaData sectionCoreContent_;

    /**
     * Collects field values through set, add, merge and clear calls, each returning this so calls
     * can be chained; the two lists start as the shared empty list and are copied only on their
     * first write.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Annotations.Builder>
            implements AnnotationsOrBuilder {
        /**
         * Once non-null, this holds the creator badges and badgeForCreator_ is null; it is created
         * lazily by getBadgeForCreatorFieldBuilder.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> badgeForCreatorBuilder_;
        /**
         * Bit 16 means section core content is present, bit 32 means overlay metadata is present,
         * bit 64 means badgeForCreator_ is a private ArrayList that may be changed in place, and
         * bit 128 means the same for infoBadge_.
         */
        private int bitField0_;
        /**
         * Field-builder form of the info badges; when non-null, each info badge accessor that
         * checks it defers to it.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;
        private SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_;
        /**
         * Plain form of the overlay; null means unset, and readers then return the default
         * instance.
         */
        private OverlayMetaData overlayMetaData_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_;
        private SectionMetaData sectionCoreContent_;
        /**
         * Starts as the shared immutable empty list with bit 64 clear, so the first write must go
         * through ensureBadgeForCreatorIsMutable to get a copy it may change.
         */
        private List<Badge> badgeForCreator_ = Collections.emptyList();
        private List<Badge> infoBadge_ = Collections.emptyList();

        @Override
        public SectionMetaData getSectionCoreContent() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ == null) {
                SectionMetaData sectionMetaData = this.sectionCoreContent_;
                return sectionMetaData == null ? SectionMetaData.getDefaultInstance() : sectionMetaData;
            }
            return sectionCoreContentBuilder_.getMessage();
        }

        /**
         * Replaces the sub-message and marks it present; in plain form a null argument throws
         * NullPointerException before anything changes.
         */
        public Builder setSectionCoreContent(SectionMetaData sectionMetaData) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ == null) {
                Objects.requireNonNull(sectionMetaData);
                this.sectionCoreContent_ = sectionMetaData;
                onChanged();
            } else {
                sectionCoreContentBuilder_.setMessage(sectionMetaData);
            }
            // Bit 16 is set after either branch, so the field counts as present even when the
            // value equals the default instance.
            this.bitField0_ |= 16;
            return this;
        }

        /**
         * Builds the given builder once and keeps only the result, so later edits to that builder
         * are not seen here.
         */
        public Builder setSectionCoreContent(SectionMetaData.Builder builder) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ == null) {
                this.sectionCoreContent_ = builder.build();
                onChanged();
            } else {
                sectionCoreContentBuilder_.setMessage(builder.build());
            }
            this.bitField0_ |= 16;
            return this;
        }

        /**
         * Combines the argument into the current value field by field using protobuf merge rules,
         * instead of replacing it.
         */
        public Builder mergeSectionCoreContent(SectionMetaData sectionMetaData) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ == null) {
                SectionMetaData sectionMetaData2;
                // Merges only when a present, non-null, non-default value exists; otherwise the
                // argument is stored as is. Example: with bit 16 clear, merging M just stores M;
                // if M2 was set earlier, the result is a new message built from M2 with M merged
                // on top.
                if ((this.bitField0_ & 16) != 0
                        && (sectionMetaData2 = this.sectionCoreContent_) != null
                        && sectionMetaData2 != SectionMetaData.getDefaultInstance()) {
                    // buildPartial skips the initialization check, so this merge step does not
                    // fail on an incomplete message.
                    this.sectionCoreContent_ = SectionMetaData.newBuilder(this.sectionCoreContent_).mergeFrom(sectionMetaData).buildPartial();
                } else {
                    this.sectionCoreContent_ = sectionMetaData;
                }
                onChanged();
            } else {
                sectionCoreContentBuilder_.mergeFrom(sectionMetaData);
            }
            this.bitField0_ |= 16;
            return this;
        }

        /**
         * Resets to unset: plain form drops the value, builder form clears its field builder, and
         * bit 16 is cleared either way.
         */
        public Builder clearSectionCoreContent() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ == null) {
                this.sectionCoreContent_ = null;
                onChanged();
            } else {
                sectionCoreContentBuilder_.clear();
            }
            // -17 has every bit set except 16, so only this presence bit is removed; for example
            // 48 & -17 = 32, which keeps the overlay bit.
            this.bitField0_ &= -17;
            return this;
        }

        /**
         * Marks the field present before handing out a nested builder, so a caller who edits
         * nothing still ends up with a present default sub-message; this also switches the field
         * to builder form for good.
         */
        public SectionMetaData.Builder getSectionCoreContentBuilder() {
            this.bitField0_ |= 16;
            onChanged();
            return getSectionCoreContentFieldBuilder().getBuilder();
        }

        @Override
        public SectionMetaDataOrBuilder getSectionCoreContentOrBuilder() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCoreContentBuilder_ = this.sectionCoreContentBuilder_;
            if (sectionCoreContentBuilder_ != null) {
                return sectionCoreContentBuilder_.getMessageOrBuilder();
            }
            SectionMetaData sectionMetaData = this.sectionCoreContent_;
            return sectionMetaData == null ? SectionMetaData.getDefaultInstance() : sectionMetaData;
        }

        /**
         * Moves the current value, or the default instance when unset, into a new field builder on
         * first use. getParentForChildren links the nested builder's changes back to this builder,
         * and isClean passes this builder's current clean state.
         */
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> getSectionCoreContentFieldBuilder() {
            if (this.sectionCoreContentBuilder_ == null) {
                this.sectionCoreContentBuilder_ = new SingleFieldBuilderV3<>(
                        getSectionCoreContent(),
                        getParentForChildren(),
                        isClean());
                // Must follow construction: from here the field builder is the single holder of
                // the value, and each accessor checks it before this field.
                this.sectionCoreContent_ = null;
            }
            return this.sectionCoreContentBuilder_;
        }

        @Override
        public boolean hasOverlayMetaData() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public OverlayMetaData getOverlayMetaData() {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ == null) {
                OverlayMetaData overlayMetaData = this.overlayMetaData_;
                return overlayMetaData == null ? OverlayMetaData.getDefaultInstance() : overlayMetaData;
            }
            return overlayMetaDataBuilder_.getMessage();
        }

        /**
         * Same flow as setSectionCoreContent, with presence kept in bit 32; a null argument in
         * plain form throws before any state changes.
         */
        public Builder setOverlayMetaData(OverlayMetaData overlayMetaData) {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ == null) {
                Objects.requireNonNull(overlayMetaData);
                this.overlayMetaData_ = overlayMetaData;
                onChanged();
            } else {
                overlayMetaDataBuilder_.setMessage(overlayMetaData);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Stores a message built from the builder now, so later changes to that builder are not
         * reflected here.
         */
        public Builder setOverlayMetaData(OverlayMetaData.Builder builder) {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ == null) {
                this.overlayMetaData_ = builder.build();
                onChanged();
            } else {
                overlayMetaDataBuilder_.setMessage(builder.build());
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Same merge rule as the section field, keyed on bit 32: without a present non-default
         * value, the argument is stored as is.
         */
        public Builder mergeOverlayMetaData(OverlayMetaData overlayMetaData) {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ == null) {
                OverlayMetaData overlayMetaData2;
                if ((this.bitField0_ & 32) != 0
                        && (overlayMetaData2 = this.overlayMetaData_) != null
                        && overlayMetaData2 != OverlayMetaData.getDefaultInstance()) {
                    this.overlayMetaData_ = OverlayMetaData.newBuilder(this.overlayMetaData_).mergeFrom(overlayMetaData).buildPartial();
                } else {
                    this.overlayMetaData_ = overlayMetaData;
                }
                onChanged();
            } else {
                overlayMetaDataBuilder_.mergeFrom(overlayMetaData);
            }
            this.bitField0_ |= 32;
            return this;
        }

        public Builder clearOverlayMetaData() {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ == null) {
                this.overlayMetaData_ = null;
                onChanged();
            } else {
                overlayMetaDataBuilder_.clear();
            }
            // -33 clears only bit 32; for example 112 & -33 = 80, leaving bits 16 and 64
            // untouched.
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Sets bit 32 first, so hasOverlayMetaData is true from this call on, then moves the field
         * to builder form.
         */
        public OverlayMetaData.Builder getOverlayMetaDataBuilder() {
            this.bitField0_ |= 32;
            onChanged();
            return getOverlayMetaDataFieldBuilder().getBuilder();
        }

        @Override
        public OverlayMetaDataOrBuilder getOverlayMetaDataOrBuilder() {
            SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataBuilder_ = this.overlayMetaDataBuilder_;
            if (overlayMetaDataBuilder_ != null) {
                return overlayMetaDataBuilder_.getMessageOrBuilder();
            }
            OverlayMetaData overlayMetaData = this.overlayMetaData_;
            return overlayMetaData == null ? OverlayMetaData.getDefaultInstance() : overlayMetaData;
        }

        /**
         * Same lazy hand-over as the section field builder; overlayMetaData_ is nulled because the
         * field builder now holds the value.
         */
        private SingleFieldBuilderV3<OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> getOverlayMetaDataFieldBuilder() {
            if (this.overlayMetaDataBuilder_ == null) {
                this.overlayMetaDataBuilder_ = new SingleFieldBuilderV3<>(
                        getOverlayMetaData(),
                        getParentForChildren(),
                        isClean());
                this.overlayMetaData_ = null;
            }
            return this.overlayMetaDataBuilder_;
        }

        /**
         * Copy-on-write: while bit 64 is clear the list may be the shared empty list, so it is
         * copied once into a new ArrayList and the bit is set, and later writes reuse that copy.
         * Example: after clearBadgeForCreator, the first add copies the empty list, sets bit 64,
         * then appends, giving size 1.
         */
        private void ensureBadgeForCreatorIsMutable() {
            if ((this.bitField0_ & 64) == 0) {
                this.badgeForCreator_ = new ArrayList<>(this.badgeForCreator_);
                this.bitField0_ |= 64;
            }
        }

        @Override
        public List<Badge> getBadgeForCreatorList() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            // In plain form this returns a read-only view of the current list object; if a later
            // first write replaces that object with a copy, a view taken earlier does not show the
            // change.
            return repeatedFieldBuilderV3 == null ? Collections.unmodifiableList(this.badgeForCreator_) : repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public int getBadgeForCreatorCount() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            // Counts from whichever form holds the list; a fresh builder gives 0 because the list
            // starts empty.
            return repeatedFieldBuilderV3 == null ? this.badgeForCreator_.size() : repeatedFieldBuilderV3.getCount();
        }

        @Override
        public Badge getBadgeForCreator(int i) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            // Index rules are those of the list: in plain form an index outside 0 to count minus 1
            // throws IndexOutOfBoundsException.
            return repeatedFieldBuilderV3 == null ? this.badgeForCreator_.get(i) : repeatedFieldBuilderV3.getMessage(i);
        }

        /**
         * Replaces the badge at an existing index and keeps the length; null is rejected before
         * the copy step, so such a failed call leaves the list and bit 64 as they were.
         */
        public Builder setBadgeForCreator(int i, Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.set(i, badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, badge);
            }
            return this;
        }

        public Builder setBadgeForCreator(int i, Badge.Builder builder) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends to the end; null is checked before the copy-on-write step.
         */
        public Builder addBadgeForCreator(Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.add(badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(badge);
            }
            return this;
        }

        /**
         * Inserts at index i and shifts later badges up; i may equal the count to append, and
         * anything larger throws in plain form. For example, with [A, B], inserting C at 1 gives
         * [A, C, B].
         */
        public Builder addBadgeForCreator(int i, Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.add(i, badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, badge);
            }
            return this;
        }

        /**
         * Appends a snapshot built from the given builder; later edits to that builder do not
         * reach this list.
         */
        public Builder addBadgeForCreator(Badge.Builder builder) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addBadgeForCreator(int i, Badge.Builder builder) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, builder.build());
            }
            return this;
        }

        /**
         * The library addAll rejects null elements with NullPointerException; in plain form the
         * list is made private first, so the shared empty list is never written.
         */
        public Builder addAllBadgeForCreator(Iterable<? extends Badge> iterable) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureBadgeForCreatorIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.badgeForCreator_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * In plain form this restores the shared empty list and clears bit 64, so the next write
         * copies again; in builder form the field builder is emptied and stays in use.
         */
        public Builder clearBadgeForCreator() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.badgeForCreator_ = Collections.emptyList();
                // -65 clears only bit 64; for example 112 & -65 = 48.
                this.bitField0_ &= -65;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * Removes by index and shifts later badges down; for example, removing 0 from [A, B, C]
         * leaves [B, C]. An out-of-range index throws from the list.
         */
        public Builder removeBadgeForCreator(int i) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureBadgeForCreatorIsMutable();
                this.badgeForCreator_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(i);
            }
            return this;
        }

        /**
         * Switches the list to builder form for good and returns a builder bound to element i, so
         * edits to it change this list.
         */
        public Badge.Builder getBadgeForCreatorBuilder(int i) {
            return getBadgeForCreatorFieldBuilder().getBuilder(i);
        }

        @Override
        public BadgeOrBuilder getBadgeForCreatorOrBuilder(int i) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            return repeatedFieldBuilderV3 == null ? this.badgeForCreator_.get(i) : repeatedFieldBuilderV3.getMessageOrBuilder(i);
        }

        @Override
        public List<? extends BadgeOrBuilder> getBadgeForCreatorOrBuilderList() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.badgeForCreatorBuilder_;
            return repeatedFieldBuilderV3 != null ? repeatedFieldBuilderV3.getMessageOrBuilderList() : Collections.unmodifiableList(this.badgeForCreator_);
        }

        /**
         * Appends a default Badge and returns its builder, so the caller fills the new element in
         * place; this also forces builder form.
         */
        public Badge.Builder addBadgeForCreatorBuilder() {
            return getBadgeForCreatorFieldBuilder().addBuilder(Badge.getDefaultInstance());
        }

        public Badge.Builder addBadgeForCreatorBuilder(int i) {
            return getBadgeForCreatorFieldBuilder().addBuilder(i, Badge.getDefaultInstance());
        }

        /**
         * Forces builder form and returns the per-element builders, each tied to its position in
         * this list.
         */
        public List<Badge.Builder> getBadgeForCreatorBuilderList() {
            return getBadgeForCreatorFieldBuilder().getBuilderList();
        }

        /**
         * Hands the plain list to a field builder, passing bit 64 so it knows whether it may
         * change that list in place or must copy it first. The plain list is then nulled, and each
         * list accessor checks the field builder before it.
         */
        private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> getBadgeForCreatorFieldBuilder() {
            if (this.badgeForCreatorBuilder_ == null) {
                this.badgeForCreatorBuilder_ = new RepeatedFieldBuilderV3<>(
                        this.badgeForCreator_,
                        (this.bitField0_ & 64) != 0,
                        getParentForChildren(),
                        isClean());
                this.badgeForCreator_ = null;
            }
            return this.badgeForCreatorBuilder_;
        }

        /**
         * Same copy-on-write rule as for the creator list, using bit 128 for the info badges.
         */
        private void ensureInfoBadgeIsMutable() {
            if ((this.bitField0_ & 128) == 0) {
                this.infoBadge_ = new ArrayList<>(this.infoBadge_);
                this.bitField0_ |= 128;
            }
        }

        @Override
        public List<Badge> getInfoBadgeList() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            // A read-only view in plain form, or the field builder's message list once one exists.
            return repeatedFieldBuilderV3 == null ? Collections.unmodifiableList(this.infoBadge_) : repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public int getInfoBadgeCount() {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            return repeatedFieldBuilderV3 == null ? this.infoBadge_.size() : repeatedFieldBuilderV3.getCount();
        }

        @Override
        public Badge getInfoBadge(int i) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            return repeatedFieldBuilderV3 == null ? this.infoBadge_.get(i) : repeatedFieldBuilderV3.getMessage(i);
        }

        /**
         * Same checks and order as setBadgeForCreator: null is rejected, then the list is copied
         * if needed, then the element is replaced in place.
         */
        public Builder setInfoBadge(int i, Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureInfoBadgeIsMutable();
                this.infoBadge_.set(i, badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, badge);
            }
            return this;
        }

        /**
         * Stores a message built from the builder now, so later changes to that builder are not
         * reflected.
         */
        public Builder setInfoBadge(int i, Badge.Builder builder) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureInfoBadgeIsMutable();
                this.infoBadge_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends one info badge; bit 128 is set by the copy step on the first write.
         */
        public Builder addInfoBadge(Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureInfoBadgeIsMutable();
                this.infoBadge_.add(badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(badge);
            }
            return this;
        }

        /**
         * Inserts at an index from 0 to the count and moves later info badges up by one; null is
         * rejected before the list is copied.
         */
        public Builder addInfoBadge(int i, Badge badge) {
            RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> repeatedFieldBuilderV3 = this.infoBadgeBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(badge);
                ensureInfoBadgeIsMutable();
                this.infoBadge_.add(i, badge);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, badge);
            }
            return this;
        }
    }
}

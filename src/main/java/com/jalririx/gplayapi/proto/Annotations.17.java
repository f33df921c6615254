/*
 * Holds the Annotations protobuf message and its Builder, which together carry four optional
 * nested messages and a repeated badge list. The Builder keeps each nested message either as a
 * plain reference or, once a nested builder is requested, inside a SingleFieldBuilderV3; at that
 * point the plain reference is set to null, and every accessor checks the field builder first.
 * Presence is tracked in bitField0_, where bits 26 to 29 mark the four nested messages and bit 30
 * marks that the badge list is a private mutable copy. Each mutator updates the matching bit and
 * either calls onChanged or lets the field builder report the edit.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Immutable message side; its fields mirror the Builder's plain fields but have no field-builder
 * counterparts.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
    /**
     * Presence bits for the optional nested messages, tested with the same masks the Builder uses.
     */
    private int bitField0_;
    private VideoAnnotations videoAnnotations_;
    private SectionMetaData sectionPurchaseRelatedTopics_;
    private MySubscriptionDetails mySubscriptionDetails_;
    private MyRewardDetails myRewardDetails_;
    /**
     * Repeated field; unlike the nested messages it has no presence bit, and an empty list means
     * no badges.
     */
    private List<Badge> featureBadge_;

    /**
     * Mutable counterpart of Annotations. A nested field is owned by exactly one of its two slots
     * at a time: the plain reference until its get...FieldBuilder method runs, then the
     * SingleFieldBuilderV3 only.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnnotationsOrBuilder {
        /**
         * Bits 26 to 29 (masks 67108864, 134217728, 268435456 and 536870912) record presence of
         * the four nested messages, and bit 30 (1073741824) records that featureBadge_ has been
         * copied into a mutable list.
         */
        private int bitField0_;
        private VideoAnnotations videoAnnotations_;
        /**
         * Stays null until getVideoAnnotationsFieldBuilder runs, so plain set and get calls avoid
         * allocating a nested builder.
         */
        private SingleFieldBuilderV3<VideoAnnotations, VideoAnnotations.Builder, VideoAnnotationsOrBuilder> videoAnnotationsBuilder_;
        private SectionMetaData sectionPurchaseRelatedTopics_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionPurchaseRelatedTopicsBuilder_;
        private MySubscriptionDetails mySubscriptionDetails_;
        private SingleFieldBuilderV3<MySubscriptionDetails, MySubscriptionDetails.Builder, MySubscriptionDetailsOrBuilder> mySubscriptionDetailsBuilder_;
        private MyRewardDetails myRewardDetails_;
        private SingleFieldBuilderV3<MyRewardDetails, MyRewardDetails.Builder, MyRewardDetailsOrBuilder> myRewardDetailsBuilder_;
        /**
         * Starts as the shared immutable empty list, so it must pass through
         * ensureFeatureBadgeIsMutable before any element is added or removed.
         */
        private List<Badge> featureBadge_ = Collections.emptyList();

        /**
         * Replaces any earlier value outright, with no merge, and marks the field present. With no
         * field builder the null check runs before the assignment, so a null value throws and
         * leaves the field unchanged.
         */
        public Builder setVideoAnnotations(VideoAnnotations value) {
            SingleFieldBuilderV3 single = this.videoAnnotationsBuilder_;
            if (single == null) {
                Objects.requireNonNull(value);
                this.videoAnnotations_ = value;
                onChanged();
            } else {
                // The field builder reports the change to the parent itself, so this branch does
                // not call onChanged.
                single.setMessage(value);
            }

            // Sets bit 26 (67108864 = 1 << 26); the bit is set on both branches, so has-checks see
            // the field as present either way.
            this.bitField0_ |= 67108864;
            return this;
        }

        /**
         * Builds the given builder at once and stores the snapshot, so later edits to
         * builderForValue do not reach this field. A null builderForValue fails at build().
         */
        public Builder setVideoAnnotations(com.jalririx.gplayapi.proto.VideoAnnotations.Builder builderForValue) {
            SingleFieldBuilderV3 single = this.videoAnnotationsBuilder_;
            if (single == null) {
                this.videoAnnotations_ = ((com.jalririx.gplayapi.proto.VideoAnnotations.Builder) builderForValue).build();
                onChanged();
            } else {
                single.setMessage(((com.jalririx.gplayapi.proto.VideoAnnotations.Builder) builderForValue).build());
            }

            this.bitField0_ |= 67108864;
            return this;
        }

        /**
         * Merges field by field into the current value when there is a real one, and otherwise
         * adopts value as the whole field.
         */
        public Builder mergeVideoAnnotations(VideoAnnotations value) {
            SingleFieldBuilderV3 single = this.videoAnnotationsBuilder_;
            if (single == null) {
                // Merging is done only when the bit is set and the stored value is neither null
                // nor the shared default instance; in every other case a merge into nothing is the
                // same as a plain assignment.
                if ((this.bitField0_ & 67108864) != 0 && this.videoAnnotations_ != null && this.videoAnnotations_ != VideoAnnotations.getDefaultInstance()) {
                    // Copies the current value into a fresh builder, so the stored message is
                    // never changed in place. buildPartial allows a result that is not yet
                    // complete.
                    this.videoAnnotations_ = VideoAnnotations.newBuilder(this.videoAnnotations_).mergeFrom(value).buildPartial();
                } else {
                    this.videoAnnotations_ = value;
                }

                onChanged();
            } else {
                // Once a field builder exists it owns the value, so the merge is delegated to it.
                single.mergeFrom(value);
            }

            this.bitField0_ |= 67108864;
            return this;
        }

        /**
         * Drops the value from whichever slot holds it. With a field builder present, clear()
         * resets that builder's value rather than discarding the builder.
         */
        public Builder clearVideoAnnotations() {
            SingleFieldBuilderV3 single = this.videoAnnotationsBuilder_;
            if (single == null) {
                this.videoAnnotations_ = null;
                onChanged();
            } else {
                single.clear();
            }

            // -67108865 is ~67108864, so this clears bit 26 only and leaves the other presence
            // bits and the badge-list bit alone.
            this.bitField0_ &= -67108865;
            return this;
        }

        /**
         * Marks the field present before any edit is made, so merely asking for the builder makes
         * has-checks return true. The field builder is created on first use and reused afterwards.
         */
        public com.jalririx.gplayapi.proto.VideoAnnotations.Builder getVideoAnnotationsBuilder() {
            this.bitField0_ |= 67108864;
            onChanged();
            return (com.jalririx.gplayapi.proto.VideoAnnotations.Builder) this.getVideoAnnotationsFieldBuilder().getBuilder();
        }

        /**
         * Read-only view. It returns the live nested builder when one exists, which avoids a
         * build, and otherwise the stored message, or the default instance when nothing is stored.
         */
        @Override
        public VideoAnnotationsOrBuilder getVideoAnnotationsOrBuilder() {
            SingleFieldBuilderV3 single = this.videoAnnotationsBuilder_;
            if (single != null) {
                return (VideoAnnotationsOrBuilder) single.getMessageOrBuilder();
            } else {
                VideoAnnotations current = this.videoAnnotations_;
                return current == null ? VideoAnnotations.getDefaultInstance() : current;
            }
        }

        /**
         * Creates the field builder lazily, seeded with the current value from
         * getVideoAnnotations().
         */
        private SingleFieldBuilderV3<VideoAnnotations, com.jalririx.gplayapi.proto.VideoAnnotations.Builder, VideoAnnotationsOrBuilder> getVideoAnnotationsFieldBuilder() {
            if (this.videoAnnotationsBuilder_ == null) {
                // Passing getParentForChildren() lets edits on the nested builder call back into
                // this builder. isClean() tells it whether this builder is already unchanged since
                // its last build.
                this.videoAnnotationsBuilder_ = new SingleFieldBuilderV3(this.getVideoAnnotations(), this.getParentForChildren(), this.isClean());
                // Hands ownership to the field builder; leaving the old reference here would let
                // the two slots drift apart, because reads check the builder first.
                this.videoAnnotations_ = null;
            }

            return this.videoAnnotationsBuilder_;
        }

        /**
         * Reports only bit 27. A value left over after clearSectionPurchaseRelatedTopics is not
         * counted, because clearing also drops the bit.
         */
        @Override
        public boolean hasSectionPurchaseRelatedTopics() {
            return (this.bitField0_ & 134217728) != 0;
        }

        /**
         * Never returns null: an unset field yields SectionMetaData.getDefaultInstance(), so
         * callers must use hasSectionPurchaseRelatedTopics to tell unset from default.
         */
        @Override
        public SectionMetaData getSectionPurchaseRelatedTopics() {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single == null) {
                SectionMetaData current = this.sectionPurchaseRelatedTopics_;
                return current == null ? SectionMetaData.getDefaultInstance() : current;
            } else {
                return (SectionMetaData) single.getMessage();
            }
        }

        /**
         * Same pattern as setVideoAnnotations, using bit 27 (134217728).
         */
        public Builder setSectionPurchaseRelatedTopics(SectionMetaData value) {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single == null) {
                Objects.requireNonNull(value);
                this.sectionPurchaseRelatedTopics_ = value;
                onChanged();
            } else {
                single.setMessage(value);
            }

            this.bitField0_ |= 134217728;
            return this;
        }

        public Builder setSectionPurchaseRelatedTopics(com.jalririx.gplayapi.proto.SectionMetaData.Builder builderForValue) {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single == null) {
                this.sectionPurchaseRelatedTopics_ = ((com.jalririx.gplayapi.proto.SectionMetaData.Builder) builderForValue).build();
                onChanged();
            } else {
                single.setMessage(((com.jalririx.gplayapi.proto.SectionMetaData.Builder) builderForValue).build());
            }

            this.bitField0_ |= 134217728;
            return this;
        }

        /**
         * Same merge rule as mergeVideoAnnotations: it merges into a real current value, and
         * otherwise stores value and sets bit 27.
         */
        public Builder mergeSectionPurchaseRelatedTopics(SectionMetaData value) {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single == null) {
                if ((this.bitField0_ & 134217728) != 0 && this.sectionPurchaseRelatedTopics_ != null && this.sectionPurchaseRelatedTopics_ != SectionMetaData.getDefaultInstance()) {
                    this.sectionPurchaseRelatedTopics_ = SectionMetaData.newBuilder(this.sectionPurchaseRelatedTopics_).mergeFrom(value).buildPartial();
                } else {
                    this.sectionPurchaseRelatedTopics_ = value;
                }

                onChanged();
            } else {
                single.mergeFrom(value);
            }

            this.bitField0_ |= 134217728;
            return this;
        }

        /**
         * -134217729 is ~134217728, so only bit 27 is cleared.
         */
        public Builder clearSectionPurchaseRelatedTopics() {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single == null) {
                this.sectionPurchaseRelatedTopics_ = null;
                onChanged();
            } else {
                single.clear();
            }

            this.bitField0_ &= -134217729;
            return this;
        }

        /**
         * Sets bit 27 before the nested builder exists; a caller that edits nothing still leaves
         * the field marked present.
         */
        public com.jalririx.gplayapi.proto.SectionMetaData.Builder getSectionPurchaseRelatedTopicsBuilder() {
            this.bitField0_ |= 134217728;
            onChanged();
            return (com.jalririx.gplayapi.proto.SectionMetaData.Builder) this.getSectionPurchaseRelatedTopicsFieldBuilder().getBuilder();
        }

        @Override
        public SectionMetaDataOrBuilder getSectionPurchaseRelatedTopicsOrBuilder() {
            SingleFieldBuilderV3 single = this.sectionPurchaseRelatedTopicsBuilder_;
            if (single != null) {
                return (SectionMetaDataOrBuilder) single.getMessageOrBuilder();
            } else {
                SectionMetaData current = this.sectionPurchaseRelatedTopics_;
                return current == null ? SectionMetaData.getDefaultInstance() : current;
            }
        }

        /**
         * Lazy creation with the same ownership handoff as getVideoAnnotationsFieldBuilder.
         */
        private SingleFieldBuilderV3<SectionMetaData, com.jalririx.gplayapi.proto.SectionMetaData.Builder, SectionMetaDataOrBuilder> getSectionPurchaseRelatedTopicsFieldBuilder() {
            if (this.sectionPurchaseRelatedTopicsBuilder_ == null) {
                this.sectionPurchaseRelatedTopicsBuilder_ = new SingleFieldBuilderV3(this.getSectionPurchaseRelatedTopics(), this.getParentForChildren(), this.isClean());
                this.sectionPurchaseRelatedTopics_ = null;
            }

            return this.sectionPurchaseRelatedTopicsBuilder_;
        }

        /**
         * Tests bit 28 (268435456 = 1 << 28).
         */
        @Override
        public boolean hasMySubscriptionDetails() {
            return (this.bitField0_ & 268435456) != 0;
        }

        /**
         * Falls back to the default instance when no value is stored, so the result is never null.
         */
        @Override
        public MySubscriptionDetails getMySubscriptionDetails() {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single == null) {
                MySubscriptionDetails current = this.mySubscriptionDetails_;
                return current == null ? MySubscriptionDetails.getDefaultInstance() : current;
            } else {
                return (MySubscriptionDetails) single.getMessage();
            }
        }

        /**
         * Same pattern as the other setters: it checks for null only on the plain path, and sets
         * bit 28 on both.
         */
        public Builder setMySubscriptionDetails(MySubscriptionDetails value) {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single == null) {
                Objects.requireNonNull(value);
                this.mySubscriptionDetails_ = value;
                onChanged();
            } else {
                single.setMessage(value);
            }

            this.bitField0_ |= 268435456;
            return this;
        }

        public Builder setMySubscriptionDetails(com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder builderForValue) {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single == null) {
                this.mySubscriptionDetails_ = ((com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder) builderForValue).build();
                onChanged();
            } else {
                single.setMessage(((com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder) builderForValue).build());
            }

            this.bitField0_ |= 268435456;
            return this;
        }

        /**
         * Merges into an existing non-default value; otherwise value is taken as is.
         */
        public Builder mergeMySubscriptionDetails(MySubscriptionDetails value) {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single == null) {
                if ((this.bitField0_ & 268435456) != 0 && this.mySubscriptionDetails_ != null && this.mySubscriptionDetails_ != MySubscriptionDetails.getDefaultInstance()) {
                    this.mySubscriptionDetails_ = MySubscriptionDetails.newBuilder(this.mySubscriptionDetails_).mergeFrom(value).buildPartial();
                } else {
                    this.mySubscriptionDetails_ = value;
                }

                onChanged();
            } else {
                single.mergeFrom(value);
            }

            this.bitField0_ |= 268435456;
            return this;
        }

        /**
         * -268435457 is ~268435456, so only bit 28 is cleared.
         */
        public Builder clearMySubscriptionDetails() {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single == null) {
                this.mySubscriptionDetails_ = null;
                onChanged();
            } else {
                single.clear();
            }

            this.bitField0_ &= -268435457;
            return this;
        }

        /**
         * Marks bit 28 present first, then returns the shared nested builder, whose later edits
         * flow back through getParentForChildren.
         */
        public com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder getMySubscriptionDetailsBuilder() {
            this.bitField0_ |= 268435456;
            onChanged();
            return (com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder) this.getMySubscriptionDetailsFieldBuilder().getBuilder();
        }

        @Override
        public MySubscriptionDetailsOrBuilder getMySubscriptionDetailsOrBuilder() {
            SingleFieldBuilderV3 single = this.mySubscriptionDetailsBuilder_;
            if (single != null) {
                return (MySubscriptionDetailsOrBuilder) single.getMessageOrBuilder();
            } else {
                MySubscriptionDetails current = this.mySubscriptionDetails_;
                return current == null ? MySubscriptionDetails.getDefaultInstance() : current;
            }
        }

        /**
         * After this runs, mySubscriptionDetails_ stays null and reads come from the field
         * builder.
         */
        private SingleFieldBuilderV3<MySubscriptionDetails, com.jalririx.gplayapi.proto.MySubscriptionDetails.Builder, MySubscriptionDetailsOrBuilder> getMySubscriptionDetailsFieldBuilder() {
            if (this.mySubscriptionDetailsBuilder_ == null) {
                this.mySubscriptionDetailsBuilder_ = new SingleFieldBuilderV3(this.getMySubscriptionDetails(), this.getParentForChildren(), this.isClean());
                this.mySubscriptionDetails_ = null;
            }

            return this.mySubscriptionDetailsBuilder_;
        }

        /**
         * Tests bit 29 (536870912 = 1 << 29), the highest presence bit; bit 30 belongs to the
         * badge list.
         */
        @Override
        public boolean hasMyRewardDetails() {
            return (this.bitField0_ & 536870912) != 0;
        }

        /**
         * Returns the stored message, the field builder's built message, or the default instance,
         * in that order of checks.
         */
        @Override
        public MyRewardDetails getMyRewardDetails() {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single == null) {
                MyRewardDetails current = this.myRewardDetails_;
                return current == null ? MyRewardDetails.getDefaultInstance() : current;
            } else {
                return (MyRewardDetails) single.getMessage();
            }
        }

        /**
         * Direct assignment with a null check, or setMessage on the field builder; in both cases
         * bit 29 is then set.
         */
        public Builder setMyRewardDetails(MyRewardDetails value) {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single == null) {
                Objects.requireNonNull(value);
                this.myRewardDetails_ = value;
                onChanged();
            } else {
                single.setMessage(value);
            }

            this.bitField0_ |= 536870912;
            return this;
        }

        public Builder setMyRewardDetails(com.jalririx.gplayapi.proto.MyRewardDetails.Builder builderForValue) {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single == null) {
                this.myRewardDetails_ = ((com.jalririx.gplayapi.proto.MyRewardDetails.Builder) builderForValue).build();
                onChanged();
            } else {
                single.setMessage(((com.jalririx.gplayapi.proto.MyRewardDetails.Builder) builderForValue).build());
            }

            this.bitField0_ |= 536870912;
            return this;
        }

        /**
         * The merge applies only when bit 29 is set and a real value is stored; otherwise value
         * replaces the field.
         */
        public Builder mergeMyRewardDetails(MyRewardDetails value) {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single == null) {
                if ((this.bitField0_ & 536870912) != 0 && this.myRewardDetails_ != null && this.myRewardDetails_ != MyRewardDetails.getDefaultInstance()) {
                    this.myRewardDetails_ = MyRewardDetails.newBuilder(this.myRewardDetails_).mergeFrom(value).buildPartial();
                } else {
                    this.myRewardDetails_ = value;
                }

                onChanged();
            } else {
                single.mergeFrom(value);
            }

            this.bitField0_ |= 536870912;
            return this;
        }

        /**
         * Resets the value in whichever slot holds it.
         */
        public Builder clearMyRewardDetails() {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single == null) {
                this.myRewardDetails_ = null;
                onChanged();
            } else {
                single.clear();
            }

            // -536870913 is ~536870912, so only bit 29 is cleared.
            this.bitField0_ &= -536870913;
            return this;
        }

        /**
         * Marks the field present and returns its nested builder, creating the field builder on
         * first call.
         */
        public com.jalririx.gplayapi.proto.MyRewardDetails.Builder getMyRewardDetailsBuilder() {
            this.bitField0_ |= 536870912;
            onChanged();
            return (com.jalririx.gplayapi.proto.MyRewardDetails.Builder) this.getMyRewardDetailsFieldBuilder().getBuilder();
        }

        @Override
        public MyRewardDetailsOrBuilder getMyRewardDetailsOrBuilder() {
            SingleFieldBuilderV3 single = this.myRewardDetailsBuilder_;
            if (single != null) {
                return (MyRewardDetailsOrBuilder) single.getMessageOrBuilder();
            } else {
                MyRewardDetails current = this.myRewardDetails_;
                return current == null ? MyRewardDetails.getDefaultInstance() : current;
            }
        }

        /**
         * First call snapshots getMyRewardDetails() into the builder and nulls myRewardDetails_;
         * later calls return the same instance.
         */
        private SingleFieldBuilderV3<MyRewardDetails, com.jalririx.gplayapi.proto.MyRewardDetails.Builder, MyRewardDetailsOrBuilder> getMyRewardDetailsFieldBuilder() {
            if (this.myRewardDetailsBuilder_ == null) {
                this.myRewardDetailsBuilder_ = new SingleFieldBuilderV3(this.getMyRewardDetails(), this.getParentForChildren(), this.isClean());
                this.myRewardDetails_ = null;
            }

            return this.myRewardDetailsBuilder_;
        }

        /**
         * Copy-on-write guard for featureBadge_. For example, with bit 30 clear the first call
         * copies the current list into a new ArrayList and sets the bit; a second call sees the
         * bit and does nothing.
         */
        private void ensureFeatureBadgeIsMutable() {
            if ((this.bitField0_ & 1073741824) == 0) {
                // Copying keeps the empty-list singleton, or a list shared with a built message,
                // from being changed through this builder.
                this.featureBadge_ = new ArrayList(this.featureBadge_);
                // Recorded only after the copy exists, so the bit always means that featureBadge_
                // is this builder's own ArrayList.
                this.bitField0_ |= 1073741824;
            }

        }

    }
}

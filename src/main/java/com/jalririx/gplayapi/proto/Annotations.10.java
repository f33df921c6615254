/*
 * Holds a message made of a list of Warning entries and three optional SectionMetaData sections,
 * together with a builder that assembles it. Each singular section is stored either as a plain
 * SectionMetaData reference or, once a nested builder is asked for, inside a SingleFieldBuilderV3
 * that takes over the value. Every accessor first checks which of the two stores is active. The
 * warning list follows the same split using a RepeatedFieldBuilderV3, and one bitField0_ in the
 * builder records which sections are present and whether the warning list is a private copy that
 * may be changed in place.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.List;

/**
 * Message type whose fields mirror the builder's: a warning list, three SectionMetaData sections
 * and a bitField0_ holding presence bits.
 */
public final class Annotations extends GeneratedMessageV3
        implements
        AnnotationsOrBuilder {

    private int bitField0_;
    private List<Warning> warning_;
    private SectionMetaData sectionRelated_;
    private SectionMetaData sectionMoreBy_;
    private SectionMetaData sectionBodyOfWork_;

    /**
     * Mutable builder in which each field has two storage modes. Switching to the nested-builder
     * mode only goes one way: once a getXFieldBuilder method creates the nested builder, it nulls
     * the plain reference, and every later call for that field goes through the nested builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements
            AnnotationsOrBuilder {

        // Presence bits: 0x1 related, 0x2 more-by, 0x4 warning list is mutable,
        // 0x8 body-of-work, 0x10 core content.
        private int bitField0_;

        /**
         * Plain store for the related section, used only while sectionRelatedBuilder_ is null. A
         * null here means unset, and readers return the default instance instead.
         */
        private SectionMetaData sectionRelated_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionRelatedBuilder_;

        @Override
        public SectionMetaData getSectionRelated() {
            // The plain reference is meaningful only while no nested builder exists, because
            // creating one nulls sectionRelated_.
            if (sectionRelatedBuilder_ == null) {
                return sectionRelated_ == null
                        ? SectionMetaData.getDefaultInstance()
                        : sectionRelated_;
            } else {
                return sectionRelatedBuilder_.getMessage();
            }
        }

        /**
         * In plain mode a null value is rejected with NullPointerException. In nested mode the
         * check is left to setMessage. Presence bit 0x1 is set in both branches after the value is
         * stored.
         */
        public Builder setSectionRelated(SectionMetaData value) {
            if (sectionRelatedBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sectionRelated_ = value;
                // onChanged marks this builder dirty and passes the change up to any parent
                // builder, so a built message is not reused stale.
                onChanged();
            } else {
                sectionRelatedBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * The argument builder is built right away, so later edits to builderForValue do not reach
         * this field.
         */
        public Builder setSectionRelated(SectionMetaData.Builder builderForValue) {
            if (sectionRelatedBuilder_ == null) {
                sectionRelated_ = builderForValue.build();
                onChanged();
            } else {
                sectionRelatedBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Merges only when the field is marked present and holds a real, non-default value;
         * otherwise the argument simply replaces it. For example, with the field unset, merging X
         * stores X itself. With A already set, the result is A with the fields X sets laid over
         * it, built with buildPartial, which skips required-field checks.
         */
        public Builder mergeSectionRelated(SectionMetaData value) {
            if (sectionRelatedBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)
                        && sectionRelated_ != null
                        && sectionRelated_ != SectionMetaData.getDefaultInstance()) {
                    sectionRelated_ = SectionMetaData.newBuilder(sectionRelated_).mergeFrom(value).buildPartial();
                } else {
                    sectionRelated_ = value;
                }
                onChanged();
            } else {
                sectionRelatedBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000001;
            return this;
        }

        /**
         * Clears presence bit 0x1 in both modes. In nested mode the nested builder is emptied but
         * kept, so the field stays in nested mode.
         */
        public Builder clearSectionRelated() {
            if (sectionRelatedBuilder_ == null) {
                sectionRelated_ = null;
                onChanged();
            } else {
                sectionRelatedBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        /**
         * Marks the field present before returning anything, so hasSectionRelated-style checks
         * report true even if the caller never edits the returned builder. The call also switches
         * this field to nested mode for good.
         */
        public SectionMetaData.Builder getSectionRelatedBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return getSectionRelatedFieldBuilder().getBuilder();
        }

        /**
         * Returns a live view without building. In nested mode this can be the nested builder
         * itself, whose contents may still change.
         */
        @Override
        public SectionMetaDataOrBuilder getSectionRelatedOrBuilder() {
            if (sectionRelatedBuilder_ != null) {
                return sectionRelatedBuilder_.getMessageOrBuilder();
            } else {
                return sectionRelated_ == null
                        ? SectionMetaData.getDefaultInstance()
                        : sectionRelated_;
            }
        }

        /**
         * Creates the nested builder lazily and seeds it with the current value, or the default
         * instance if unset. It is wired to this builder's parent link so edits propagate through
         * onChanged.
         */
        private com.google.protobuf.SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
                getSectionRelatedFieldBuilder() {
            if (sectionRelatedBuilder_ == null) {
                sectionRelatedBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>(
                        getSectionRelated(),
                        getParentForChildren(),
                        isClean());
                // Must run after getSectionRelated() has been read above, since that call still
                // takes the plain branch. From here on the nested builder owns the value.
                sectionRelated_ = null;
            }
            return sectionRelatedBuilder_;
        }

        /**
         * Same two-mode storage as the related section, using presence bit 0x2.
         */
        private SectionMetaData sectionMoreBy_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionMoreByBuilder_;

        /**
         * @return Whether the sectionMoreBy field is set.
         */
        @Override
        public boolean hasSectionMoreBy() {
            // Reads only the bit, not the reference, so a field opened through
            // getSectionMoreByBuilder counts as set.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * @return The sectionMoreBy.
         */
        @Override
        public SectionMetaData getSectionMoreBy() {
            if (sectionMoreByBuilder_ == null) {
                return sectionMoreBy_ == null
                        ? SectionMetaData.getDefaultInstance()
                        : sectionMoreBy_;
            } else {
                return sectionMoreByBuilder_.getMessage();
            }
        }

        /**
         * Same contract as setSectionRelated: null is rejected in plain mode, and bit 0x2 is set
         * afterwards.
         */
        public Builder setSectionMoreBy(SectionMetaData value) {
            if (sectionMoreByBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sectionMoreBy_ = value;
                onChanged();
            } else {
                sectionMoreByBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        public Builder setSectionMoreBy(
                SectionMetaData.Builder builderForValue) {
            if (sectionMoreByBuilder_ == null) {
                sectionMoreBy_ = builderForValue.build();
                onChanged();
            } else {
                sectionMoreByBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Same merge rule as the related section: a real merge needs bit 0x2 set and a non-null,
         * non-default current value; otherwise the argument is stored as is.
         */
        public Builder mergeSectionMoreBy(SectionMetaData value) {
            if (sectionMoreByBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) &&
                        sectionMoreBy_ != null &&
                        sectionMoreBy_ != SectionMetaData.getDefaultInstance()) {
                    sectionMoreBy_ = SectionMetaData.newBuilder(sectionMoreBy_).mergeFrom(value).buildPartial();
                } else {
                    sectionMoreBy_ = value;
                }
                onChanged();
            } else {
                sectionMoreByBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * Drops the value and clears bit 0x2. In nested mode the nested builder is cleared and
         * kept.
         */
        public Builder clearSectionMoreBy() {
            if (sectionMoreByBuilder_ == null) {
                sectionMoreBy_ = null;
                onChanged();
            } else {
                sectionMoreByBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * Sets bit 0x2 and moves this field into nested mode before handing out the builder.
         */
        public SectionMetaData.Builder getSectionMoreByBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return getSectionMoreByFieldBuilder().getBuilder();
        }

        @Override
        public SectionMetaDataOrBuilder getSectionMoreByOrBuilder() {
            if (sectionMoreByBuilder_ != null) {
                return sectionMoreByBuilder_.getMessageOrBuilder();
            } else {
                return sectionMoreBy_ == null ? SectionMetaData.getDefaultInstance()
                        : sectionMoreBy_;
            }
        }

        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> getSectionMoreByFieldBuilder() {
            if (sectionMoreByBuilder_ == null) {
                // Seeds the nested builder from getSectionMoreBy() while the plain branch is still
                // active. The plain reference is nulled only after that.
                sectionMoreByBuilder_ = new SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>(
                        getSectionMoreBy(),
                        getParentForChildren(),
                        isClean());
                sectionMoreBy_ = null;
            }
            return sectionMoreByBuilder_;
        }

        /**
         * Starts as the shared immutable empty list. While bit 0x4 is clear the list may be shared
         * and must be copied before any change.
         */
        private List<Warning> warning_ = java.util.Collections.emptyList();

        /**
         * Copies the list only once. For example, the first addWarning copies the empty list into
         * a new ArrayList and sets 0x4, and a second add skips the copy and appends directly.
         */
        private void ensureWarningIsMutable() {
            if (!((bitField0_ & 0x00000004) != 0)) {
                warning_ = new ArrayList<Warning>(warning_);
                bitField0_ |= 0x00000004;
            }
        }

        private RepeatedFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder> warningBuilder_;

        @Override
        public List<Warning> getWarningList() {
            if (warningBuilder_ == null) {
                // Hands out a read-only view of the current list rather than a copy.
                return java.util.Collections.unmodifiableList(warning_);
            } else {
                return warningBuilder_.getMessageList();
            }
        }

        @Override
        public int getWarningCount() {
            if (warningBuilder_ == null) {
                return warning_.size();
            } else {
                return warningBuilder_.getCount();
            }
        }

        @Override
        public Warning getWarning(int index) {
            if (warningBuilder_ == null) {
                return warning_.get(index);
            } else {
                return warningBuilder_.getMessage(index);
            }
        }

        /**
         * The index must lie in 0..size-1; otherwise the underlying list throws
         * IndexOutOfBoundsException. The list is made mutable before set is called.
         */
        public Builder setWarning(
                int index, Warning value) {
            if (warningBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWarningIsMutable();
                warning_.set(index, value);
                onChanged();
            } else {
                warningBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builds the argument immediately. There is no explicit null check on builderForValue
         * here.
         */
        public Builder setWarning(
                int index, Warning.Builder builderForValue) {
            if (warningBuilder_ == null) {
                ensureWarningIsMutable();
                warning_.set(index, builderForValue.build());
                onChanged();
            } else {
                warningBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to the end. The null check comes before the copy, so a rejected call leaves the
         * list untouched.
         */
        public Builder addWarning(Warning value) {
            if (warningBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWarningIsMutable();
                warning_.add(value);
                onChanged();
            } else {
                warningBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * The index may range from 0 to size inclusive; inserting at size appends.
         */
        public Builder addWarning(
                int index, Warning value) {
            if (warningBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWarningIsMutable();
                warning_.add(index, value);
                onChanged();
            } else {
                warningBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addWarning(
                Warning.Builder builderForValue) {
            if (warningBuilder_ == null) {
                ensureWarningIsMutable();
                warning_.add(builderForValue.build());
                onChanged();
            } else {
                warningBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addWarning(
                int index, Warning.Builder builderForValue) {
            if (warningBuilder_ == null) {
                ensureWarningIsMutable();
                warning_.add(index, builderForValue.build());
                onChanged();
            } else {
                warningBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Goes through AbstractMessageLite.Builder.addAll rather than List.addAll, after making
         * sure the list is a private ArrayList.
         */
        public Builder addAllWarning(
                Iterable<? extends Warning> values) {
            if (warningBuilder_ == null) {
                ensureWarningIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, warning_);
                onChanged();
            } else {
                warningBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Goes back to the shared empty list and clears 0x4, so the next change copies again. In
         * nested mode the repeated builder is emptied instead.
         */
        public Builder clearWarning() {
            if (warningBuilder_ == null) {
                warning_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000004);
                onChanged();
            } else {
                warningBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removing even on removal, because the shared list must never be changed.
         * An index out of range throws.
         */
        public Builder removeWarning(int index) {
            if (warningBuilder_ == null) {
                ensureWarningIsMutable();
                warning_.remove(index);
                onChanged();
            } else {
                warningBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces nested mode for the whole list, so later calls use warningBuilder_.
         */
        public Warning.Builder getWarningBuilder(
                int index) {
            return getWarningFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without switching modes. In nested mode it may return an element's live builder.
         */
        @Override
        public WarningOrBuilder getWarningOrBuilder(
                int index) {
            if (warningBuilder_ == null) {
                return warning_.get(index);
            } else {
                return warningBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends WarningOrBuilder>
                getWarningOrBuilderList() {
            if (warningBuilder_ != null) {
                return warningBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(warning_);
            }
        }

        /**
         * Appends an element seeded from the default instance and returns its builder. Edits to
         * that builder show up in the list that is later built.
         */
        public Warning.Builder addWarningBuilder() {
            return getWarningFieldBuilder().addBuilder(
                    Warning.getDefaultInstance());
        }

        /**
         * Inserts the new default-seeded element at index, shifting later elements up by one.
         */
        public Warning.Builder addWarningBuilder(
                int index) {
            return getWarningFieldBuilder().addBuilder(
                    index, Warning.getDefaultInstance());
        }

        public List<Warning.Builder>
                getWarningBuilderList() {
            return getWarningFieldBuilder().getBuilderList();
        }

        /**
         * Creates the repeated builder lazily. It passes the current list plus bit 0x4, so the
         * repeated builder knows whether it may change that list in place or must copy it first.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder>
                getWarningFieldBuilder() {
            if (warningBuilder_ == null) {
                warningBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<Warning, Warning.Builder, WarningOrBuilder>(
                        warning_,
                        ((bitField0_ & 0x00000004) != 0),
                        getParentForChildren(),
                        isClean());
                // The repeated builder now owns the list. After this point bit 0x4 is no longer
                // consulted by the warning methods, since every method takes the warningBuilder_
                // branch.
                warning_ = null;
            }
            return warningBuilder_;
        }

        /**
         * Third singular section, stored with the same two-mode scheme under presence bit 0x8.
         */
        private SectionMetaData sectionBodyOfWork_;
        private com.google.protobuf.SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionBodyOfWorkBuilder_;

        /**
         * @return Whether the sectionBodyOfWork field is set.
         */
        @Override
        public boolean hasSectionBodyOfWork() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * @return The sectionBodyOfWork.
         */
        @Override
        public SectionMetaData getSectionBodyOfWork() {
            if (sectionBodyOfWorkBuilder_ == null) {
                return sectionBodyOfWork_ == null
                        ? SectionMetaData.getDefaultInstance()
                        : sectionBodyOfWork_;
            } else {
                return sectionBodyOfWorkBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected in plain mode, and bit 0x8 is set afterwards in either mode.
         */
        public Builder setSectionBodyOfWork(SectionMetaData value) {
            if (sectionBodyOfWorkBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sectionBodyOfWork_ = value;
                onChanged();
            } else {
                sectionBodyOfWorkBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        public Builder setSectionBodyOfWork(
                SectionMetaData.Builder builderForValue) {
            if (sectionBodyOfWorkBuilder_ == null) {
                sectionBodyOfWork_ = builderForValue.build();
                onChanged();
            } else {
                sectionBodyOfWorkBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * Merges into the current value only when bit 0x8 is set and that value is non-null and
         * not the default instance; otherwise it replaces the value.
         */
        public Builder mergeSectionBodyOfWork(SectionMetaData value) {
            if (sectionBodyOfWorkBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                        sectionBodyOfWork_ != null &&
                        sectionBodyOfWork_ != SectionMetaData.getDefaultInstance()) {
                    sectionBodyOfWork_ = SectionMetaData.newBuilder(sectionBodyOfWork_).mergeFrom(value).buildPartial();
                } else {
                    sectionBodyOfWork_ = value;
                }
                onChanged();
            } else {
                sectionBodyOfWorkBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000008;
            return this;
        }

        /**
         * Clears bit 0x8. In nested mode the builder is kept but emptied.
         */
        public Builder clearSectionBodyOfWork() {
            if (sectionBodyOfWorkBuilder_ == null) {
                sectionBodyOfWork_ = null;
                onChanged();
            } else {
                sectionBodyOfWorkBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            return this;
        }

        /**
         * Setting bit 0x8 before creating the nested builder means the section counts as present
         * once a builder has been handed out.
         */
        public SectionMetaData.Builder getSectionBodyOfWorkBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return getSectionBodyOfWorkFieldBuilder().getBuilder();
        }

        @Override
        public SectionMetaDataOrBuilder getSectionBodyOfWorkOrBuilder() {
            if (sectionBodyOfWorkBuilder_ != null) {
                return sectionBodyOfWorkBuilder_.getMessageOrBuilder();
            } else {
                return sectionBodyOfWork_ == null
                        ? SectionMetaData.getDefaultInstance()
                        : sectionBodyOfWork_;
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
                getSectionBodyOfWorkFieldBuilder() {
            if (sectionBodyOfWorkBuilder_ == null) {
                // Seeds the nested builder from getSectionBodyOfWork() before the plain reference
                // is nulled below; reversing that order would seed it with the default instance.
                sectionBodyOfWorkBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>(
                        getSectionBodyOfWork(),
                        getParentForChildren(),
                        isClean());
                sectionBodyOfWork_ = null;
            }
            return sectionBodyOfWorkBuilder_;
        }

        /**
         * @return Whether the sectionCoreContent field is set.
         */
        @Override
        public boolean hasSectionCoreContent() {
            // Reads only presence bit 0x10 of this builder's bitField0_.
            return ((bitField0_ & 0x00000010) != 0);
        }

    }

}

/*
 * Holds a protobuf message with two repeated lists (badges and promoted docs) and three optional
 * sub-messages, and a nested Builder that assembles those values. The Builder keeps each
 * sub-message or list in one of two forms. At first it is a plain field. After the first request
 * for a nested builder it moves into a lazily created protobuf field builder, and the plain field
 * is set to null. Every accessor checks which form is active and takes the matching branch. One
 * int of bits in the Builder records which optional sub-messages are set and whether each list is
 * already a private copy that may be changed in place. Every mutation in the plain-field branch
 * calls onChanged so a parent builder hears about the change.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only side of the message; values are gathered in the nested Builder and read back through
 * the AnnotationsOrBuilder methods.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {

  private List<Badge> infoBadge_;

  private List<PromotedDoc> promotedDoc_;

  private int bitField0_;

  private SectionMetaData sectionRelatedItemType_;

  private SectionMetaData sectionCrossSell_;

  private AnnotationLink annotationLink_;

  /**
   * Each sub-message field is stored either in its plain field or, once a field builder exists,
   * only in that builder.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements AnnotationsOrBuilder {

    /**
     * Created lazily by getAnnotationLinkFieldBuilder; while it is non-null it owns the value and
     * annotationLink_ stays null.
     */
    private SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder> annotationLinkBuilder_;

    private AnnotationLink annotationLink_;

    /**
     * Bit 0x100 marks annotationLink as set, 0x200 sectionCrossSell and 0x400
     * sectionRelatedItemType. Bit 0x800 marks promotedDoc_ as a private copy, and bit 0x80 is
     * passed to the repeated field builder as the same flag for infoBadge_.
     */
    private int bitField0_;

    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder> infoBadgeBuilder_;

    private RepeatedFieldBuilderV3<PromotedDoc, PromotedDoc.Builder, PromotedDocOrBuilder> promotedDocBuilder_;

    private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionCrossSellBuilder_;

    private SectionMetaData sectionCrossSell_;

    private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionRelatedItemTypeBuilder_;

    private SectionMetaData sectionRelatedItemType_;

    /**
     * Starts as the shared empty list, which rejects add; a writable copy must replace it before
     * elements can be stored in place.
     */
    private List<Badge> infoBadge_ = Collections.emptyList();

    private List<PromotedDoc> promotedDoc_ = Collections.emptyList();

    /**
     * The badge is built at call time, so later edits to builderForValue do not reach the list.
     * Once a field builder exists infoBadge_ is null, so writes must go to the builder.
     */
    public Builder addInfoBadge(Badge.Builder builderForValue) {
      if (infoBadgeBuilder_ == null) {
        ensureInfoBadgeIsMutable();
        infoBadge_.add(builderForValue.build());
        onChanged();
      } else {
        infoBadgeBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * Inserts before index; an index outside 0..size makes the list's add throw
     * IndexOutOfBoundsException.
     */
    public Builder addInfoBadge(
        int index, Badge.Builder builderForValue) {
      if (infoBadgeBuilder_ == null) {
        ensureInfoBadgeIsMutable();
        infoBadge_.add(index, builderForValue.build());
        onChanged();
      } else {
        infoBadgeBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllInfoBadge(
        Iterable<? extends Badge> values) {
      if (infoBadgeBuilder_ == null) {
        ensureInfoBadgeIsMutable();
        // Copies every element of values onto the end of the list, keeping their order.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, infoBadge_);
        onChanged();
      } else {
        infoBadgeBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearInfoBadge() {
      if (infoBadgeBuilder_ == null) {
        // Returns to the shared empty list and clears bit 0x80, so the next add must copy again
        // instead of writing into the empty list.
        infoBadge_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
      } else {
        infoBadgeBuilder_.clear();
      }
      return this;
    }

    public Builder removeInfoBadge(int index) {
      if (infoBadgeBuilder_ == null) {
        ensureInfoBadgeIsMutable();
        infoBadge_.remove(index);
        onChanged();
      } else {
        infoBadgeBuilder_.remove(index);
      }
      return this;
    }

    /**
     * Forces the switch to the field builder; after this infoBadge_ is null and every badge method
     * takes the builder branch.
     */
    public Badge.Builder getInfoBadgeBuilder(
        int index) {
      return getInfoBadgeFieldBuilder().getBuilder(index);
    }

    @Override
    public BadgeOrBuilder getInfoBadgeOrBuilder(
        int index) {
      if (infoBadgeBuilder_ == null) {
        return infoBadge_.get(index);
      } else {
        return infoBadgeBuilder_.getMessageOrBuilder(index);
      }
    }

    @Override
    public java.util.List<? extends BadgeOrBuilder>
         getInfoBadgeOrBuilderList() {
      if (infoBadgeBuilder_ != null) {
        return infoBadgeBuilder_.getMessageOrBuilderList();
      } else {
        // Read-only view, so callers cannot change the builder's list without onChanged being
        // called.
        return java.util.Collections.unmodifiableList(infoBadge_);
      }
    }

    /**
     * Appends a default Badge and returns its builder; edits to that builder show up in the list
     * being built.
     */
    public Badge.Builder addInfoBadgeBuilder() {
      return getInfoBadgeFieldBuilder().addBuilder(
          Badge.getDefaultInstance());
    }

    public Badge.Builder addInfoBadgeBuilder(
        int index) {
      return getInfoBadgeFieldBuilder().addBuilder(
          index, Badge.getDefaultInstance());
    }

    public java.util.List<Badge.Builder>
         getInfoBadgeBuilderList() {
      return getInfoBadgeFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>
        getInfoBadgeFieldBuilder() {
      if (infoBadgeBuilder_ == null) {
        // Hands the current list to the field builder, together with whether it is already a
        // private copy, the parent to notify and whether this builder is clean.
        infoBadgeBuilder_ = new RepeatedFieldBuilderV3<Badge, Badge.Builder, BadgeOrBuilder>(
            infoBadge_,
            ((bitField0_ & 0x00000080) != 0),
            getParentForChildren(),
            isClean());
        // Nulled so no path reads the stale list; the field builder is now the only owner.
        infoBadge_ = null;
      }
      return infoBadgeBuilder_;
    }

    @Override
    public boolean hasAnnotationLink() {
      return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public AnnotationLink getAnnotationLink() {
      if (annotationLinkBuilder_ == null) {
        // An unset field reads as the default instance, never null, while hasAnnotationLink still
        // reports false.
        return annotationLink_ == null ? AnnotationLink.getDefaultInstance() : annotationLink_;
      } else {
        return annotationLinkBuilder_.getMessage();
      }
    }

    /**
     * In the plain-field branch a null value is rejected before anything is stored.
     */
    public Builder setAnnotationLink(AnnotationLink value) {
      if (annotationLinkBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        annotationLink_ = value;
        onChanged();
      } else {
        annotationLinkBuilder_.setMessage(value);
      }
      // The presence bit is set in both branches, so hasAnnotationLink becomes true even when
      // value equals the default instance.
      bitField0_ |= 0x00000100;
      return this;
    }

    public Builder setAnnotationLink(
        AnnotationLink.Builder builderForValue) {
      if (annotationLinkBuilder_ == null) {
        annotationLink_ = builderForValue.build();
        onChanged();
      } else {
        annotationLinkBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000100;
      return this;
    }

    public Builder mergeAnnotationLink(AnnotationLink value) {
      if (annotationLinkBuilder_ == null) {
        // Field-by-field merging happens only when a real value is already stored. If the bit is
        // clear, or the stored value is null or the shared default, value simply replaces it.
        // Example: with bit 0x100 clear, a merge stores value as is and then sets 0x100.
        if (((bitField0_ & 0x00000100) != 0) &&
          annotationLink_ != null &&
          annotationLink_ != AnnotationLink.getDefaultInstance()) {
          // buildPartial skips the required-field check, so merging two partial values does not
          // fail here.
          annotationLink_ =
            AnnotationLink.newBuilder(annotationLink_).mergeFrom(value).buildPartial();
        } else {
          annotationLink_ = value;
        }
        onChanged();
      } else {
        annotationLinkBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000100;
      return this;
    }

    public Builder clearAnnotationLink() {
      if (annotationLinkBuilder_ == null) {
        // Nulling the value and clearing the bit makes the getter fall back to the default
        // instance.
        annotationLink_ = null;
        onChanged();
      } else {
        annotationLinkBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }

    public AnnotationLink.Builder getAnnotationLinkBuilder() {
      // The field counts as set from here on, even if the caller never edits the returned builder.
      bitField0_ |= 0x00000100;
      onChanged();
      return getAnnotationLinkFieldBuilder().getBuilder();
    }

    @Override
    public AnnotationLinkOrBuilder getAnnotationLinkOrBuilder() {
      if (annotationLinkBuilder_ != null) {
        return annotationLinkBuilder_.getMessageOrBuilder();
      } else {
        return annotationLink_ == null ?
            AnnotationLink.getDefaultInstance() : annotationLink_;
      }
    }

    private SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder>
        getAnnotationLinkFieldBuilder() {
      if (annotationLinkBuilder_ == null) {
        // Seeds the field builder with the current value, or with the default instance when the
        // field is unset.
        annotationLinkBuilder_ = new SingleFieldBuilderV3<AnnotationLink, AnnotationLink.Builder, AnnotationLinkOrBuilder>(
                getAnnotationLink(),
                getParentForChildren(),
                isClean());
        // Cleared so the field builder becomes the single owner of the value.
        annotationLink_ = null;
      }
      return annotationLinkBuilder_;
    }

    @Override
    public boolean hasSectionCrossSell() {
      // Same storage pattern as annotationLink, using bit 0x200.
      return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public SectionMetaData getSectionCrossSell() {
      if (sectionCrossSellBuilder_ == null) {
        return sectionCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionCrossSell_;
      } else {
        return sectionCrossSellBuilder_.getMessage();
      }
    }

    public Builder setSectionCrossSell(SectionMetaData value) {
      if (sectionCrossSellBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sectionCrossSell_ = value;
        onChanged();
      } else {
        sectionCrossSellBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000200;
      return this;
    }

    public Builder setSectionCrossSell(
        SectionMetaData.Builder builderForValue) {
      if (sectionCrossSellBuilder_ == null) {
        sectionCrossSell_ = builderForValue.build();
        onChanged();
      } else {
        sectionCrossSellBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000200;
      return this;
    }

    public Builder mergeSectionCrossSell(SectionMetaData value) {
      if (sectionCrossSellBuilder_ == null) {
        // Merges into the stored value only when bit 0x200 is set and a non-default value exists;
        // otherwise value replaces it outright.
        if (((bitField0_ & 0x00000200) != 0) &&
          sectionCrossSell_ != null &&
          sectionCrossSell_ != SectionMetaData.getDefaultInstance()) {
          sectionCrossSell_ =
            SectionMetaData.newBuilder(sectionCrossSell_).mergeFrom(value).buildPartial();
        } else {
          sectionCrossSell_ = value;
        }
        onChanged();
      } else {
        sectionCrossSellBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000200;
      return this;
    }

    public Builder clearSectionCrossSell() {
      if (sectionCrossSellBuilder_ == null) {
        sectionCrossSell_ = null;
        onChanged();
      } else {
        sectionCrossSellBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000200);
      return this;
    }

    public SectionMetaData.Builder getSectionCrossSellBuilder() {
      // Sets presence before creating the field builder, so the returned builder's contents are
      // included when the message is built.
      bitField0_ |= 0x00000200;
      onChanged();
      return getSectionCrossSellFieldBuilder().getBuilder();
    }

    @Override
    public SectionMetaDataOrBuilder getSectionCrossSellOrBuilder() {
      if (sectionCrossSellBuilder_ != null) {
        return sectionCrossSellBuilder_.getMessageOrBuilder();
      } else {
        return sectionCrossSell_ == null ?
            SectionMetaData.getDefaultInstance() : sectionCrossSell_;
      }
    }

    private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
        getSectionCrossSellFieldBuilder() {
      if (sectionCrossSellBuilder_ == null) {
        // Starts from getSectionCrossSell(), so an unset field begins as the default instance; the
        // plain field is then nulled.
        sectionCrossSellBuilder_ = new SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>(
                getSectionCrossSell(),
                getParentForChildren(),
                isClean());
        sectionCrossSell_ = null;
      }
      return sectionCrossSellBuilder_;
    }

    @Override
    public boolean hasSectionRelatedItemType() {
      // Same pattern with bit 0x400. This field shares the SectionMetaData type with
      // sectionCrossSell but has separate storage, builder and bit.
      return ((bitField0_ & 0x00000400) != 0);
    }

    @Override
    public SectionMetaData getSectionRelatedItemType() {
      if (sectionRelatedItemTypeBuilder_ == null) {
        return sectionRelatedItemType_ == null ? SectionMetaData.getDefaultInstance() : sectionRelatedItemType_;
      } else {
        return sectionRelatedItemTypeBuilder_.getMessage();
      }
    }

    public Builder setSectionRelatedItemType(SectionMetaData value) {
      if (sectionRelatedItemTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sectionRelatedItemType_ = value;
        onChanged();
      } else {
        sectionRelatedItemTypeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000400;
      return this;
    }

    public Builder setSectionRelatedItemType(
        SectionMetaData.Builder builderForValue) {
      if (sectionRelatedItemTypeBuilder_ == null) {
        sectionRelatedItemType_ = builderForValue.build();
        onChanged();
      } else {
        sectionRelatedItemTypeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000400;
      return this;
    }

    public Builder mergeSectionRelatedItemType(SectionMetaData value) {
      if (sectionRelatedItemTypeBuilder_ == null) {
        // Same merge rule as the other sub-messages: merge only into a stored non-default value,
        // otherwise replace.
        if (((bitField0_ & 0x00000400) != 0) &&
          sectionRelatedItemType_ != null &&
          sectionRelatedItemType_ != SectionMetaData.getDefaultInstance()) {
          sectionRelatedItemType_ =
            SectionMetaData.newBuilder(sectionRelatedItemType_).mergeFrom(value).buildPartial();
        } else {
          sectionRelatedItemType_ = value;
        }
        onChanged();
      } else {
        sectionRelatedItemTypeBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000400;
      return this;
    }

    public Builder clearSectionRelatedItemType() {
      if (sectionRelatedItemTypeBuilder_ == null) {
        sectionRelatedItemType_ = null;
        onChanged();
      } else {
        sectionRelatedItemTypeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000400);
      return this;
    }

    public SectionMetaData.Builder getSectionRelatedItemTypeBuilder() {
      // Marking presence first means an untouched nested builder still yields a set,
      // default-valued field.
      bitField0_ |= 0x00000400;
      onChanged();
      return getSectionRelatedItemTypeFieldBuilder().getBuilder();
    }

    @Override
    public SectionMetaDataOrBuilder getSectionRelatedItemTypeOrBuilder() {
      if (sectionRelatedItemTypeBuilder_ != null) {
        return sectionRelatedItemTypeBuilder_.getMessageOrBuilder();
      } else {
        return sectionRelatedItemType_ == null ?
            SectionMetaData.getDefaultInstance() : sectionRelatedItemType_;
      }
    }

    private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
        getSectionRelatedItemTypeFieldBuilder() {
      if (sectionRelatedItemTypeBuilder_ == null) {
        // Seeded from the getter, so the default instance is used when nothing was stored.
        sectionRelatedItemTypeBuilder_ = new SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>(
                getSectionRelatedItemType(),
                getParentForChildren(),
                isClean());
        sectionRelatedItemType_ = null;
      }
      return sectionRelatedItemTypeBuilder_;
    }

    /**
     * On the first write, copies promotedDoc_ into a new ArrayList so the list it started from,
     * such as the empty list, is left untouched. Bit 0x800 stops later writes from copying again.
     */
    private void ensurePromotedDocIsMutable() {
      if (!((bitField0_ & 0x00000800) != 0)) {
        promotedDoc_ = new ArrayList<PromotedDoc>(promotedDoc_);
        bitField0_ |= 0x00000800;
       }
    }


    @Override
    public java.util.List<PromotedDoc> getPromotedDocList() {
      if (promotedDocBuilder_ == null) {
        // Read-only view; writes must go through the builder methods so onChanged runs.
        return java.util.Collections.unmodifiableList(promotedDoc_);
      } else {
        return promotedDocBuilder_.getMessageList();
      }
    }

    @Override
    public int getPromotedDocCount() {
      if (promotedDocBuilder_ == null) {
        // Counts come from whichever form currently holds the list.
        return promotedDoc_.size();
      } else {
        return promotedDocBuilder_.getCount();
      }
    }

    /**
     * An index outside 0..count-1 makes the list's get throw IndexOutOfBoundsException.
     */
    @Override
    public PromotedDoc getPromotedDoc(int index) {
      if (promotedDocBuilder_ == null) {
        return promotedDoc_.get(index);
      } else {
        return promotedDocBuilder_.getMessage(index);
      }
    }

    /**
     * Replaces an element at an existing index; it cannot append. Example: with two docs, index 2
     * throws instead of adding a third.
     */
    public Builder setPromotedDoc(
        int index, PromotedDoc value) {
      if (promotedDocBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy must happen before set, because promotedDoc_ may still be the immutable
        // starting list.
        ensurePromotedDocIsMutable();
        promotedDoc_.set(index, value);
        onChanged();
      } else {
        promotedDocBuilder_.setMessage(index, value);
      }
      return this;
    }
  }
}

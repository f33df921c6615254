/*
 * Defines the Annotations protobuf message and the Builder that assembles it. The Builder handles
 * two repeated message lists (badge containers and overflow links) and two optional
 * SectionMetaData sub-messages. Each Builder field lives in one of two places: a plain field until
 * a nested field builder is requested, and after that a RepeatedFieldBuilderV3 or
 * SingleFieldBuilderV3 that takes over while the plain field is set to null. Every accessor and
 * mutator first checks which store is active and routes to it. A single int, bitField0_, is shared
 * by all fields: some bits record whether a sub-message is present, others whether a list is
 * already a private mutable copy.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.List;

public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
  private List<BadgeContainer> badgeContainer_;
  private List<OverflowLink> overflowLink_;
  private int bitField0_;
  private SectionMetaData sectionPurchaseCrossSell_;
  private SectionMetaData sectionSuggestForRating_;
  /**
   * Protobuf type {@code Annotations}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      AnnotationsOrBuilder {
    /**
     * Shared state bits for every field of this Builder: 0x00010000 marks the badge list as a
     * mutable copy, 0x00020000 and 0x00040000 mark the two SectionMetaData fields as present, and
     * 0x00080000 marks the overflow list as a mutable copy. Each method masks only its own bit, so
     * starting from 0x00060000, clearing the rating section leaves 0x00040000 and the cross-sell
     * section still reports present.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list and becomes null once badgeContainerBuilder_ takes
     * the list over.
     */
    private List<BadgeContainer> badgeContainer_ =
      java.util.Collections.emptyList();
    /**
     * Stays null until a builder-based accessor asks for it; from then on it owns the elements and
     * every badge method delegates to it.
     */
    private RepeatedFieldBuilderV3<
        BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder> badgeContainerBuilder_;

    @Override
    public BadgeContainer getBadgeContainer(int index) {
      // Reads from whichever store is active; an index outside 0 to count-1 throws from the
      // underlying list.
      if (badgeContainerBuilder_ == null) {
        return badgeContainer_.get(index);
      } else {
        return badgeContainerBuilder_.getMessage(index);
      }
    }
    public Builder setBadgeContainer(
        int index, BadgeContainer value) {
      if (badgeContainerBuilder_ == null) {
        // Null is refused before the list is touched, so this path never stores a null element.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBadgeContainerIsMutable();
        badgeContainer_.set(index, value);
        onChanged();
      } else {
        badgeContainerBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setBadgeContainer(
        int index, BadgeContainer.Builder builderForValue) {
      if (badgeContainerBuilder_ == null) {
        ensureBadgeContainerIsMutable();
        // The passed builder is built at call time, so later edits to builderForValue do not reach
        // the stored element.
        badgeContainer_.set(index, builderForValue.build());
        onChanged();
      } else {
        badgeContainerBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addBadgeContainer(BadgeContainer value) {
      if (badgeContainerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBadgeContainerIsMutable();
        badgeContainer_.add(value);
        onChanged();
      } else {
        badgeContainerBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addBadgeContainer(
        int index, BadgeContainer value) {
      if (badgeContainerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBadgeContainerIsMutable();
        // Inserts at index and shifts later elements right; index may equal the current size,
        // which appends.
        badgeContainer_.add(index, value);
        onChanged();
      } else {
        badgeContainerBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addBadgeContainer(
        BadgeContainer.Builder builderForValue) {
      if (badgeContainerBuilder_ == null) {
        ensureBadgeContainerIsMutable();
        badgeContainer_.add(builderForValue.build());
        onChanged();
      } else {
        badgeContainerBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addBadgeContainer(
        int index, BadgeContainer.Builder builderForValue) {
      if (badgeContainerBuilder_ == null) {
        ensureBadgeContainerIsMutable();
        badgeContainer_.add(index, builderForValue.build());
        onChanged();
      } else {
        badgeContainerBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllBadgeContainer(
        Iterable<? extends BadgeContainer> values) {
      if (badgeContainerBuilder_ == null) {
        ensureBadgeContainerIsMutable();
        // Appends every element of values in iteration order onto the end of the list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, badgeContainer_);
        onChanged();
      } else {
        badgeContainerBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearBadgeContainer() {
      if (badgeContainerBuilder_ == null) {
        // Clearing swaps in the shared empty list rather than emptying the old one, and drops the
        // mutable bit so the next write starts from a fresh copy; for example, a bitField0_ of
        // 0x00010000 becomes 0.
        badgeContainer_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00010000);
        onChanged();
      } else {
        badgeContainerBuilder_.clear();
      }
      return this;
    }
    public Builder removeBadgeContainer(int index) {
      if (badgeContainerBuilder_ == null) {
        ensureBadgeContainerIsMutable();
        badgeContainer_.remove(index);
        onChanged();
      } else {
        badgeContainerBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Forces the switch to the repeated field builder, so after this call badgeContainer_ is null
     * for good and all badge access goes through badgeContainerBuilder_.
     */
    public BadgeContainer.Builder getBadgeContainerBuilder(
        int index) {
      return getBadgeContainerFieldBuilder().getBuilder(index);
    }
    @Override
    public BadgeContainerOrBuilder getBadgeContainerOrBuilder(
        int index) {
      if (badgeContainerBuilder_ == null) {
        return badgeContainer_.get(index);  } else {
        return badgeContainerBuilder_.getMessageOrBuilder(index);
      }
    }
    @Override
    public java.util.List<? extends BadgeContainerOrBuilder> 
         getBadgeContainerOrBuilderList() {
      if (badgeContainerBuilder_ != null) {
        return badgeContainerBuilder_.getMessageOrBuilderList();
      } else {
        // The list is wrapped read-only so callers cannot change it without going through the
        // mutators that call onChanged.
        return java.util.Collections.unmodifiableList(badgeContainer_);
      }
    }
    /**
     * Appends a new element seeded with the default BadgeContainer and returns its builder for
     * in-place editing; this also moves the field onto the repeated field builder.
     */
    public BadgeContainer.Builder addBadgeContainerBuilder() {
      return getBadgeContainerFieldBuilder().addBuilder(
          BadgeContainer.getDefaultInstance());
    }
    public BadgeContainer.Builder addBadgeContainerBuilder(
        int index) {
      return getBadgeContainerFieldBuilder().addBuilder(
          index, BadgeContainer.getDefaultInstance());
    }
    public java.util.List<BadgeContainer.Builder>
         getBadgeContainerBuilderList() {
      return getBadgeContainerFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder>
        getBadgeContainerFieldBuilder() {
      if (badgeContainerBuilder_ == null) {
        // The current list and its mutable flag are handed over, along with getParentForChildren
        // for change notification and isClean for this builder's current clean state.
        badgeContainerBuilder_ = new RepeatedFieldBuilderV3<BadgeContainer, BadgeContainer.Builder, BadgeContainerOrBuilder>(
                badgeContainer_,
                ((bitField0_ & 0x00010000) != 0),
                getParentForChildren(),
                isClean());
        // Nulling the plain list leaves a single store; every badge method tests
        // badgeContainerBuilder_ first, so none of them reads this null.
        badgeContainer_ = null;
      }
      return badgeContainerBuilder_;
    }

    /**
     * Plain store for the rating section; null means either unset or moved into
     * sectionSuggestForRatingBuilder_.
     */
    private SectionMetaData sectionSuggestForRating_;
    private SingleFieldBuilderV3<
        SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionSuggestForRatingBuilder_;
    /**
     * @return Whether the sectionSuggestForRating field is set.
     */
    @Override
    public boolean hasSectionSuggestForRating() {
      // Presence comes only from bit 0x00020000 and not from the stored value, so a field set to
      // the default instance still reports present.
      return ((bitField0_ & 0x00020000) != 0);
    }
    /**
     * @return The sectionSuggestForRating.
     */
    @Override
    public SectionMetaData getSectionSuggestForRating() {
      if (sectionSuggestForRatingBuilder_ == null) {
        // An unset field reads as SectionMetaData.getDefaultInstance() and never as null.
        return sectionSuggestForRating_ == null ? SectionMetaData.getDefaultInstance() : sectionSuggestForRating_;
      } else {
        return sectionSuggestForRatingBuilder_.getMessage();
      }
    }
    public Builder setSectionSuggestForRating(SectionMetaData value) {
      if (sectionSuggestForRatingBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sectionSuggestForRating_ = value;
        onChanged();
      } else {
        sectionSuggestForRatingBuilder_.setMessage(value);
      }
      // The bit is set on both paths after the store; a null value throws first and leaves the bit
      // unchanged.
      bitField0_ |= 0x00020000;
      return this;
    }
    public Builder setSectionSuggestForRating(
        SectionMetaData.Builder builderForValue) {
      if (sectionSuggestForRatingBuilder_ == null) {
        sectionSuggestForRating_ = builderForValue.build();
        onChanged();
      } else {
        sectionSuggestForRatingBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00020000;
      return this;
    }
    public Builder mergeSectionSuggestForRating(SectionMetaData value) {
      if (sectionSuggestForRatingBuilder_ == null) {
        // A field-by-field merge happens only when a present, non-null, non-default value is
        // already stored; otherwise value simply replaces it. For example, with bit 0x00020000
        // clear, the merge stores value as is. buildPartial lets the merged result through without
        // a check for required fields.
        if (((bitField0_ & 0x00020000) != 0) &&
          sectionSuggestForRating_ != null &&
          sectionSuggestForRating_ != SectionMetaData.getDefaultInstance()) {
          sectionSuggestForRating_ =
            SectionMetaData.newBuilder(sectionSuggestForRating_).mergeFrom(value).buildPartial();
        } else {
          sectionSuggestForRating_ = value;
        }
        onChanged();
      } else {
        sectionSuggestForRatingBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00020000;
      return this;
    }
    public Builder clearSectionSuggestForRating() {
      if (sectionSuggestForRatingBuilder_ == null) {
        sectionSuggestForRating_ = null;
        onChanged();
      } else {
        sectionSuggestForRatingBuilder_.clear();
      }
      // The presence bit is cleared on both paths, so hasSectionSuggestForRating returns false
      // afterwards.
      bitField0_ = (bitField0_ & ~0x00020000);
      return this;
    }
    /**
     * Requesting the builder marks the field present even if nothing is then edited, so
     * hasSectionSuggestForRating becomes true.
     */
    public SectionMetaData.Builder getSectionSuggestForRatingBuilder() {
      bitField0_ |= 0x00020000;
      onChanged();
      return getSectionSuggestForRatingFieldBuilder().getBuilder();
    }
    @Override
    public SectionMetaDataOrBuilder getSectionSuggestForRatingOrBuilder() {
      if (sectionSuggestForRatingBuilder_ != null) {
        return sectionSuggestForRatingBuilder_.getMessageOrBuilder();
      } else {
        return sectionSuggestForRating_ == null ?
            SectionMetaData.getDefaultInstance() : sectionSuggestForRating_;
      }
    }
    private SingleFieldBuilderV3<
        SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
        getSectionSuggestForRatingFieldBuilder() {
      if (sectionSuggestForRatingBuilder_ == null) {
        // The new SingleFieldBuilderV3 starts from the current value, or the default instance if
        // unset.
        sectionSuggestForRatingBuilder_ = new SingleFieldBuilderV3<>(
            getSectionSuggestForRating(),
            getParentForChildren(),
            isClean());
        // The plain field is dropped so the field builder becomes the only store; the getters
        // check the builder first, so none of them reads this null.
        sectionSuggestForRating_ = null;
      }
      return sectionSuggestForRatingBuilder_;
    }

    private SectionMetaData sectionPurchaseCrossSell_;
    private SingleFieldBuilderV3<
        SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionPurchaseCrossSellBuilder_;
    /**
     * @return Whether the sectionPurchaseCrossSell field is set.
     */
    @Override
    public boolean hasSectionPurchaseCrossSell() {
      // Presence is tracked in bit 0x00040000, independently of the rating section's bit.
      return ((bitField0_ & 0x00040000) != 0);
    }
    /**
     * @return The sectionPurchaseCrossSell.
     */
    @Override
    public SectionMetaData getSectionPurchaseCrossSell() {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        return sectionPurchaseCrossSell_ == null ? SectionMetaData.getDefaultInstance() : sectionPurchaseCrossSell_;
      } else {
        return sectionPurchaseCrossSellBuilder_.getMessage();
      }
    }
    public Builder setSectionPurchaseCrossSell(SectionMetaData value) {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sectionPurchaseCrossSell_ = value;
        onChanged();
      } else {
        sectionPurchaseCrossSellBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00040000;
      return this;
    }
    public Builder setSectionPurchaseCrossSell(
        SectionMetaData.Builder builderForValue) {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        sectionPurchaseCrossSell_ = builderForValue.build();
        onChanged();
      } else {
        sectionPurchaseCrossSellBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00040000;
      return this;
    }
    public Builder mergeSectionPurchaseCrossSell(SectionMetaData value) {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        // Follows the same rule as the rating merge: values are combined only when a present,
        // non-default value exists, and this time the check uses bit 0x00040000.
        if (((bitField0_ & 0x00040000) != 0) &&
          sectionPurchaseCrossSell_ != null &&
          sectionPurchaseCrossSell_ != SectionMetaData.getDefaultInstance()) {
          sectionPurchaseCrossSell_ =
            SectionMetaData.newBuilder(sectionPurchaseCrossSell_).mergeFrom(value).buildPartial();
        } else {
          sectionPurchaseCrossSell_ = value;
        }
        onChanged();
      } else {
        sectionPurchaseCrossSellBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00040000;
      return this;
    }
    public Builder clearSectionPurchaseCrossSell() {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        sectionPurchaseCrossSell_ = null;
        onChanged();
      } else {
        sectionPurchaseCrossSellBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00040000);
      return this;
    }
    public SectionMetaData.Builder getSectionPurchaseCrossSellBuilder() {
      // Marks cross-sell as present before handing out its nested builder, even if the caller
      // never edits it.
      bitField0_ |= 0x00040000;
      onChanged();
      return getSectionPurchaseCrossSellFieldBuilder().getBuilder();
    }
    @Override
    public SectionMetaDataOrBuilder getSectionPurchaseCrossSellOrBuilder() {
      if (sectionPurchaseCrossSellBuilder_ != null) {
        return sectionPurchaseCrossSellBuilder_.getMessageOrBuilder();
      } else {
        return sectionPurchaseCrossSell_ == null ?
            SectionMetaData.getDefaultInstance() : sectionPurchaseCrossSell_;
      }
    }
    private SingleFieldBuilderV3<
        SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder>
        getSectionPurchaseCrossSellFieldBuilder() {
      if (sectionPurchaseCrossSellBuilder_ == null) {
        // Seeds the field builder from getSectionPurchaseCrossSell, so an unset field starts as
        // the default instance and not as null.
        sectionPurchaseCrossSellBuilder_ = new SingleFieldBuilderV3<>(
            getSectionPurchaseCrossSell(),
            getParentForChildren(),
            isClean());
        sectionPurchaseCrossSell_ = null;
      }
      return sectionPurchaseCrossSellBuilder_;
    }

    /**
     * Starts as the shared empty list; ensureOverflowLinkIsMutable replaces it with a copy before
     * the first write.
     */
    private List<OverflowLink> overflowLink_ =
      java.util.Collections.emptyList();
    // Copies the list into an owned, mutable one before the first write.
    private void ensureOverflowLinkIsMutable() {
      // A clear bit means the list may still be the shared Collections.emptyList(), which throws
      // UnsupportedOperationException on writes. For example, the first setOverflowLink copies the
      // empty list into an ArrayList, sets bit 0x00080000, and set then throws
      // IndexOutOfBoundsException because the copy is still empty.
      if (!((bitField0_ & 0x00080000) != 0)) {
        overflowLink_ = new java.util.ArrayList<OverflowLink>(overflowLink_);
        bitField0_ |= 0x00080000;
       }
    }

    private RepeatedFieldBuilderV3<
        OverflowLink, OverflowLink.Builder, OverflowLinkOrBuilder> overflowLinkBuilder_;

    @Override
    public java.util.List<OverflowLink> getOverflowLinkList() {
      if (overflowLinkBuilder_ == null) {
        // Without a field builder, callers get a read-only view, so changes must go through the
        // mutators.
        return java.util.Collections.unmodifiableList(overflowLink_);
      } else {
        return overflowLinkBuilder_.getMessageList();
      }
    }
    @Override
    public int getOverflowLinkCount() {
      // Counts whichever store is active, matching the indexes accepted by getOverflowLink and
      // setOverflowLink.
      if (overflowLinkBuilder_ == null) {
        return overflowLink_.size();
      } else {
        return overflowLinkBuilder_.getCount();
      }
    }
    @Override
    public OverflowLink getOverflowLink(int index) {
      if (overflowLinkBuilder_ == null) {
        return overflowLink_.get(index);
      } else {
        return overflowLinkBuilder_.getMessage(index);
      }
    }
    public Builder setOverflowLink(
        int index, OverflowLink value) {
      if (overflowLinkBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureOverflowLinkIsMutable();
        // set only replaces an existing element and never grows the list, so index must be below
        // getOverflowLinkCount().
        overflowLink_.set(index, value);
        onChanged();
      } else {
        overflowLinkBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setOverflowLink(
        int index, OverflowLink.Builder builderForValue) {
      if (overflowLinkBuilder_ == null) {
        ensureOverflowLinkIsMutable();
        // The builder is built now, so the stored element is a snapshot that later edits to
        // builderForValue do not change.
        overflowLink_.set(index, builderForValue.build());
        onChanged();
      } else {
        overflowLinkBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
  }
}

/*
 * Holds an annotations message and its mutable builder, which tracks a category name, a list of
 * chips, a list of display badges, and nested messages for reasons, a top chart stream and
 * category info. The builder keeps presence bits and list-ownership bits in one int, bitField1_.
 * Each nested or repeated field lives either in a plain field or in a lazily created protobuf
 * field builder; once the field builder exists, the plain field is nulled. Setters, mergers and
 * clearers check which form is active, update it, call onChanged and return the builder for
 * chaining. Lists start as shared empty lists and are copied into private ArrayLists on the first
 * write.
 */
package com.jalririx.gplayapi.proto;

public final class Annotations extends com.google.protobuf.GeneratedMessageV3
    implements AnnotationsOrBuilder {
  /**
   * Holds either a String or a ByteString; volatile makes a later swap of one form for the other
   * visible to other threads.
   */
  private volatile java.lang.Object categoryName_;
  private java.util.List<Chip> chip_;
  private java.util.List<Badge> displayBadge_;
  private int bitField1_;
  private Stream topChartStream_;
  private EditorReason reasons_;
  private CategoryInfo categoryInfo_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      AnnotationsOrBuilder {
    /**
     * Bit flags: 0x08 reasons set, 0x10 topChartStream set, 0x20 categoryName set, 0x40 chip_ is a
     * private ArrayList this builder may mutate, 0x80 the same for displayBadge_. For example,
     * 0x28 means reasons and categoryName are set and both lists are still shared.
     */
    private int bitField1_;

    /**
     * Once this field builder exists it owns the category info value and categoryInfo_ is null.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder> categoryInfoBuilder_;
    private CategoryInfo categoryInfo_;
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Chip, Chip.Builder, ChipOrBuilder> chipBuilder_;
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;
    private com.google.protobuf.SingleFieldBuilderV3<
        EditorReason, EditorReason.Builder, EditorReasonOrBuilder> reasonsBuilder_;
    private EditorReason reasons_;
    private com.google.protobuf.SingleFieldBuilderV3<
        Stream, Stream.Builder, StreamOrBuilder> topChartStreamBuilder_;
    private Stream topChartStream_;
    /**
     * Starts as the empty string; holds a ByteString after setCategoryNameBytes or
     * getCategoryNameBytes.
     */
    private java.lang.Object categoryName_ = "";
    /**
     * Shared immutable empty list until ensureChipIsMutable copies it; bit 0x40 records which
     * state it is in.
     */
    private java.util.List<Chip> chip_ =
      java.util.Collections.emptyList();
    private java.util.List<Badge> displayBadge_ =
      java.util.Collections.emptyList();

    private com.google.protobuf.SingleFieldBuilderV3<
        CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder>
        getCategoryInfoFieldBuilder() {
      // Created on first use and seeded with getCategoryInfo(), the parent link and the clean
      // state; categoryInfo_ is then nulled so the field builder is the only holder of the value.
      if (categoryInfoBuilder_ == null) {
        categoryInfoBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            CategoryInfo, CategoryInfo.Builder, CategoryInfoOrBuilder>(
                getCategoryInfo(),
                getParentForChildren(),
                isClean());
        categoryInfo_ = null;
      }
      return categoryInfoBuilder_;
    }

    /**
     * @return Whether the reasons field is set.
     */
    @java.lang.Override
    public boolean hasReasons() {
      // With bitField1_ = 0x28, 0x28 & 0x08 is nonzero, so this returns true; after clearReasons
      // the flags become 0x20 and it returns false.
      return ((bitField1_ & 0x00000008) != 0);
    }
    /**
     * @return The reasons.
     */
    @java.lang.Override
    public EditorReason getReasons() {
      // An unset reasons field reads as the default instance, never null.
      if (reasonsBuilder_ == null) {
        return reasons_ == null ? EditorReason.getDefaultInstance() : reasons_;
      } else {
        return reasonsBuilder_.getMessage();
      }
    }
    public Builder setReasons(EditorReason value) {
      if (reasonsBuilder_ == null) {
        // Null is rejected here only on the plain-field path; in field-builder mode the value goes
        // straight to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        reasons_ = value;
        onChanged();
      } else {
        reasonsBuilder_.setMessage(value);
      }
      // The presence bit is set on both paths, so hasReasons is true even when the stored value
      // equals the default.
      bitField1_ |= 0x00000008;
      return this;
    }
    public Builder setReasons(
        EditorReason.Builder builderForValue) {
      if (reasonsBuilder_ == null) {
        // The given builder is built now, so later edits to it do not reach this message.
        reasons_ = builderForValue.build();
        onChanged();
      } else {
        reasonsBuilder_.setMessage(builderForValue.build());
      }
      bitField1_ |= 0x00000008;
      return this;
    }
    public Builder mergeReasons(EditorReason value) {
      if (reasonsBuilder_ == null) {
        // Merges field by field only when reasons is already set to a non-default value; otherwise
        // the incoming value simply replaces it, avoiding a copy of an empty message.
        if (((bitField1_ & 0x00000008) != 0) &&
          reasons_ != null &&
          reasons_ != EditorReason.getDefaultInstance()) {
          // buildPartial skips the required-field check, so a partly filled merge result is kept
          // rather than rejected.
          reasons_ = EditorReason.newBuilder(reasons_).mergeFrom(value).buildPartial();
        } else {
          reasons_ = value;
        }
        onChanged();
      } else {
        reasonsBuilder_.mergeFrom(value);
      }
      bitField1_ |= 0x00000008;
      return this;
    }
    public Builder clearReasons() {
      if (reasonsBuilder_ == null) {
        reasons_ = null;
        onChanged();
      } else {
        reasonsBuilder_.clear();
      }
      // Only bit 0x08 is dropped; the other flags keep their values.
      bitField1_ = (bitField1_ & ~0x00000008);
      return this;
    }
    public EditorReason.Builder getReasonsBuilder() {
      // Asking for the nested builder marks reasons present before any edit and switches this
      // field to field-builder mode for the rest of this builder's life.
      bitField1_ |= 0x00000008;
      onChanged();
      return getReasonsFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public EditorReasonOrBuilder getReasonsOrBuilder() {
      // Returns the live nested view when a field builder exists, so callers see edits not yet
      // built.
      if (reasonsBuilder_ != null) {
        return reasonsBuilder_.getMessageOrBuilder();
      } else {
        return reasons_ == null ?
            EditorReason.getDefaultInstance() : reasons_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        EditorReason, EditorReason.Builder, EditorReasonOrBuilder>
        getReasonsFieldBuilder() {
      if (reasonsBuilder_ == null) {
        reasonsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            EditorReason, EditorReason.Builder, EditorReasonOrBuilder>(
                getReasons(),
                getParentForChildren(),
                isClean());
        // The plain field is dropped so all later reads and writes go through the field builder.
        reasons_ = null;
      }
      return reasonsBuilder_;
    }

    /**
     * @return Whether the topChartStream field is set.
     */
    @java.lang.Override
    public boolean hasTopChartStream() {
      // Presence bit 0x10; e.g. with flags 0x28 this returns false.
      return ((bitField1_ & 0x00000010) != 0);
    }
    /**
     * @return The topChartStream.
     */
    @java.lang.Override
    public Stream getTopChartStream() {
      if (topChartStreamBuilder_ == null) {
        return topChartStream_ == null ? Stream.getDefaultInstance() : topChartStream_;
      } else {
        return topChartStreamBuilder_.getMessage();
      }
    }
    public Builder setTopChartStream(Stream value) {
      if (topChartStreamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        topChartStream_ = value;
        onChanged();
      } else {
        topChartStreamBuilder_.setMessage(value);
      }
      // Set on both paths, so hasTopChartStream is true even for a default-valued stream.
      bitField1_ |= 0x00000010;
      return this;
    }
    public Builder setTopChartStream(
        Stream.Builder builderForValue) {
      if (topChartStreamBuilder_ == null) {
        topChartStream_ = builderForValue.build();
        onChanged();
      } else {
        topChartStreamBuilder_.setMessage(builderForValue.build());
      }
      bitField1_ |= 0x00000010;
      return this;
    }
    public Builder mergeTopChartStream(Stream value) {
      if (topChartStreamBuilder_ == null) {
        // Same rule as mergeReasons: combine only with an already set, non-default stream, else
        // replace.
        if (((bitField1_ & 0x00000010) != 0) &&
          topChartStream_ != null &&
          topChartStream_ != Stream.getDefaultInstance()) {
          topChartStream_ = Stream.newBuilder(topChartStream_).mergeFrom(value).buildPartial();
        } else {
          topChartStream_ = value;
        }
        onChanged();
      } else {
        topChartStreamBuilder_.mergeFrom(value);
      }
      bitField1_ |= 0x00000010;
      return this;
    }
    public Builder clearTopChartStream() {
      if (topChartStreamBuilder_ == null) {
        topChartStream_ = null;
        onChanged();
      } else {
        topChartStreamBuilder_.clear();
      }
      // Clears just 0x10, e.g. 0x38 becomes 0x28.
      bitField1_ = (bitField1_ & ~0x00000010);
      return this;
    }
    public Stream.Builder getTopChartStreamBuilder() {
      // Marks the stream present before the caller edits anything.
      bitField1_ |= 0x00000010;
      onChanged();
      return getTopChartStreamFieldBuilder().getBuilder();
    }
    @java.lang.Override
    public StreamOrBuilder getTopChartStreamOrBuilder() {
      if (topChartStreamBuilder_ != null) {
        return topChartStreamBuilder_.getMessageOrBuilder();
      } else {
        return topChartStream_ == null ?
            Stream.getDefaultInstance() : topChartStream_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        Stream, Stream.Builder, StreamOrBuilder>
        getTopChartStreamFieldBuilder() {
      if (topChartStreamBuilder_ == null) {
        topChartStreamBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            Stream, Stream.Builder, StreamOrBuilder>(
                getTopChartStream(),
                getParentForChildren(),
                isClean());
        // From here on the field builder is the only holder of the stream.
        topChartStream_ = null;
      }
      return topChartStreamBuilder_;
    }

    /**
     * @return Whether the categoryName field is set.
     */
    @java.lang.Override
    public boolean hasCategoryName() {
      // Presence bit 0x20, set by either setter and cleared only by clearCategoryName.
      return ((bitField1_ & 0x00000020) != 0);
    }
    /**
     * @return The categoryName.
     */
    @java.lang.Override
    public java.lang.String getCategoryName() {
      java.lang.Object ref = categoryName_;
      if (!(ref instanceof java.lang.String)) {
        // Decode lazily and cache the string only when the bytes are valid UTF-8.
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          categoryName_ = s;
        }
        // Invalid UTF-8 still yields a decoded string, but the bytes stay stored so
        // getCategoryNameBytes returns them unchanged.
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * @return The bytes for categoryName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCategoryNameBytes() {
      java.lang.Object ref = categoryName_;
      // Encodes once and caches the ByteString, so repeated byte reads skip re-encoding; the next
      // getCategoryName then decodes and caches a String again.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        categoryName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * @param value The categoryName to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryName(
        java.lang.String value) {
      if (value == null) { throw new NullPointerException(); }
      categoryName_ = value;
      bitField1_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCategoryName() {
      // Resets to the default instance's value and clears bit 0x20, so hasCategoryName turns
      // false.
      categoryName_ = Annotations.getDefaultInstance().getCategoryName();
      bitField1_ = (bitField1_ & ~0x00000020);
      onChanged();
      return this;
    }
    /**
     * @param value The bytes for categoryName to set.
     * @return This builder for chaining.
     */
    public Builder setCategoryNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Stored without a UTF-8 check; validity is only tested when getCategoryName decodes it.
      categoryName_ = value;
      bitField1_ |= 0x00000020;
      onChanged();
      return this;
    }

    private void ensureChipIsMutable() {
      // Copy-on-write: while bit 0x40 is clear chip_ may be a shared list that must not change, so
      // the first write copies it into a new ArrayList and sets the bit. For example, the first
      // addChip on a fresh builder copies the empty list and sets 0x40; a second addChip adds
      // directly.
      if (!((bitField1_ & 0x00000040) != 0)) {
        chip_ = new java.util.ArrayList<Chip>(chip_);
        bitField1_ |= 0x00000040;
       }
    }

    @java.lang.Override
    public java.util.List<Chip> getChipList() {
      if (chipBuilder_ == null) {
        // Wrapped read-only so callers cannot change the builder's list without going through the
        // methods that call onChanged.
        return java.util.Collections.unmodifiableList(chip_);
      } else {
        return chipBuilder_.getMessageList();
      }
    }
    @java.lang.Override
    public int getChipCount() {
      if (chipBuilder_ == null) {
        return chip_.size();
      } else {
        return chipBuilder_.getCount();
      }
    }
    @java.lang.Override
    public Chip getChip(int index) {
      if (chipBuilder_ == null) {
        // An index outside 0 to count minus one throws from the list's get.
        return chip_.get(index);
      } else {
        return chipBuilder_.getMessage(index);
      }
    }
    public Builder setChip(
        int index, Chip value) {
      if (chipBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Replacing an element needs a private list even though the size stays the same.
        ensureChipIsMutable();
        chip_.set(index, value);
        onChanged();
      } else {
        chipBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setChip(
        int index, Chip.Builder builderForValue) {
      if (chipBuilder_ == null) {
        ensureChipIsMutable();
        // Built at call time; later edits to builderForValue are not reflected.
        chip_.set(index, builderForValue.build());
        onChanged();
      } else {
        chipBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addChip(Chip value) {
      if (chipBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChipIsMutable();
        chip_.add(value);
        onChanged();
      } else {
        chipBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addChip(
        int index, Chip value) {
      if (chipBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureChipIsMutable();
        // Index may equal the current count to append; a larger index throws from ArrayList.add.
        chip_.add(index, value);
        onChanged();
      } else {
        chipBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addChip(
        Chip.Builder builderForValue) {
      if (chipBuilder_ == null) {
        ensureChipIsMutable();
        chip_.add(builderForValue.build());
        onChanged();
      } else {
        chipBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addChip(
        int index, Chip.Builder builderForValue) {
      if (chipBuilder_ == null) {
        ensureChipIsMutable();
        chip_.add(index, builderForValue.build());
        onChanged();
      } else {
        chipBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllChip(
        java.lang.Iterable<? extends Chip> values) {
      if (chipBuilder_ == null) {
        ensureChipIsMutable();
        // Library helper that appends every element to chip_, which must already be mutable.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, chip_);
        onChanged();
      } else {
        chipBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearChip() {
      if (chipBuilder_ == null) {
        // Returns to the shared empty list and clears 0x40, so the next write copies again instead
        // of reusing the old ArrayList.
        chip_ = java.util.Collections.emptyList();
        bitField1_ = (bitField1_ & ~0x00000040);
        onChanged();
      } else {
        chipBuilder_.clear();
      }
      return this;
    }
    public Builder removeChip(int index) {
      if (chipBuilder_ == null) {
        // Copy first so a shared list is never modified.
        ensureChipIsMutable();
        chip_.remove(index);
        onChanged();
      } else {
        chipBuilder_.remove(index);
      }
      return this;
    }
    public Chip.Builder getChipBuilder(
        int index) {
      // Switches chip to field-builder mode permanently; index must be in range.
      return getChipFieldBuilder().getBuilder(index);
    }
    @java.lang.Override
    public ChipOrBuilder getChipOrBuilder(
        int index) {
      if (chipBuilder_ == null) {
        return chip_.get(index);
      } else {
        return chipBuilder_.getMessageOrBuilder(index);
      }
    }
    @java.lang.Override
    public java.util.List<? extends ChipOrBuilder> 
         getChipOrBuilderList() {
      if (chipBuilder_ != null) {
        return chipBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(chip_);
      }
    }
    public Chip.Builder addChipBuilder() {
      // Appends a default Chip and returns its builder for in-place editing.
      return getChipFieldBuilder().addBuilder(
          Chip.getDefaultInstance());
    }
    public Chip.Builder addChipBuilder(
        int index) {
      return getChipFieldBuilder().addBuilder(
          index, Chip.getDefaultInstance());
    }
    public java.util.List<Chip.Builder> 
         getChipBuilderList() {
      return getChipFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        Chip, Chip.Builder, ChipOrBuilder> 
        getChipFieldBuilder() {
      if (chipBuilder_ == null) {
        // Bit 0x40 tells the field builder whether chip_ is already private to it or must be
        // copied before its first change.
        chipBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            Chip, Chip.Builder, ChipOrBuilder>(
                chip_,
                ((bitField1_ & 0x00000040) != 0),
                getParentForChildren(),
                isClean());
        // The list now lives only in chipBuilder_, so every other method takes its builder branch.
        chip_ = null;
      }
      return chipBuilder_;
    }

    private void ensureDisplayBadgeIsMutable() {
      // Same copy-on-write scheme as ensureChipIsMutable, using bit 0x80.
      if (!((bitField1_ & 0x00000080) != 0)) {
        displayBadge_ = new java.util.ArrayList<Badge>(displayBadge_);
        bitField1_ |= 0x00000080;
       }
    }

    @java.lang.Override
    public java.util.List<Badge> getDisplayBadgeList() {
      if (displayBadgeBuilder_ == null) {
        // Read-only view, so badges change only through methods that call onChanged.
        return java.util.Collections.unmodifiableList(displayBadge_);
      } else {
        return displayBadgeBuilder_.getMessageList();
      }
    }
    @java.lang.Override
    public int getDisplayBadgeCount() {
      if (displayBadgeBuilder_ == null) {
        return displayBadge_.size();
      } else {
        return displayBadgeBuilder_.getCount();
      }
    }
    @java.lang.Override
    public Badge getDisplayBadge(int index) {
      if (displayBadgeBuilder_ == null) {
        // An index outside 0 to count minus one throws from the list's get.
        return displayBadge_.get(index);
      } else {
        return displayBadgeBuilder_.getMessage(index);
      }
    }
    public Builder setDisplayBadge(
        int index, Badge value) {
      if (displayBadgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisplayBadgeIsMutable();
        // Replacing needs a private list even though the size stays the same.
        displayBadge_.set(index, value);
        onChanged();
      } else {
        displayBadgeBuilder_.setMessage(index, value);
      }
      return this;
    }
    public Builder setDisplayBadge(
        int index, Badge.Builder builderForValue) {
      if (displayBadgeBuilder_ == null) {
        ensureDisplayBadgeIsMutable();
        // The builder is built now; later edits to it are not seen here.
        displayBadge_.set(index, builderForValue.build());
        onChanged();
      } else {
        displayBadgeBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addDisplayBadge(Badge value) {
      if (displayBadgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisplayBadgeIsMutable();
        displayBadge_.add(value);
        onChanged();
      } else {
        displayBadgeBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addDisplayBadge(
        int index, Badge value) {
      if (displayBadgeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDisplayBadgeIsMutable();
        // Index may equal the current count to append; a larger index throws.
        displayBadge_.add(index, value);
        onChanged();
      } else {
        displayBadgeBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addDisplayBadge(
        Badge.Builder builderForValue) {
      if (displayBadgeBuilder_ == null) {
        ensureDisplayBadgeIsMutable();
        // Built at call time, so the stored badge is fixed at this point.
        displayBadge_.add(builderForValue.build());
        onChanged();
      } else {
        displayBadgeBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addDisplayBadge(
        int index, Badge.Builder builderForValue) {
      if (displayBadgeBuilder_ == null) {
        ensureDisplayBadgeIsMutable();
        // The built badge is inserted at index, shifting later badges up by one.
        displayBadge_.add(index, builderForValue.build());
        onChanged();
      } else {
        displayBadgeBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
  }

}

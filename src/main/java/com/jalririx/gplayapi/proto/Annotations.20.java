/*
 * Defines a protobuf message that holds a repeated list of Badge entries, two text stream URLs and
 * three nested messages (OverlayMetaData, SectionImage, SubStream), together with its mutable
 * Builder. The Builder records whether each field is present as one bit in bitField1_. Setters,
 * merges and getXBuilder calls set that bit, and the clear methods reset it. Each nested or
 * repeated field is held either as a plain value or, once a builder view is requested, inside a
 * lazily created library field builder that then holds the data, so every accessor first checks
 * which form is live. The text fields are stored as String or ByteString, converted when read in
 * the other form, and cached in the converted form when that is valid.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import java.util.Collections;
import java.util.List;

/**
 * Both the message and its Builder implement AnnotationsOrBuilder, so read-only code can accept
 * either form.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
  private List<Badge> displayBadge_;
  private volatile Object liveStreamUrl_;
  private volatile Object promotionStreamUrl_;
  private SubStream categoryStream_;
  private int bitField1_;
  private SectionImage sectionImage_;
  private OverlayMetaData overlayMetaDataExtra_;

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnnotationsOrBuilder {
      /**
       * Bits used here: 0x80 tells the badge field builder whether displayBadge_ may be edited in
       * place, 0x100 and 0x200 mark the two URLs present, and 0x400, 0x800 and 0x1000 mark the
       * overlay metadata, section image and category stream present.
       */
      private int bitField1_;
      
      /**
       * Starts as the immutable shared empty list, which is why add and remove paths call
       * ensureDisplayBadgeIsMutable before touching it.
       */
      private List<Badge> displayBadge_ = java.util.Collections.emptyList();

      /**
       * Null until a builder-style accessor is first called; from then on it holds the badges and
       * displayBadge_ is null.
       */
      private RepeatedFieldBuilderV3<
          Badge, Badge.Builder, BadgeOrBuilder> displayBadgeBuilder_;

      /**
       * Chooses the live storage: the plain list when no field builder exists yet, otherwise the
       * field builder, which tracks its own changes.
       */
      public Builder addAllDisplayBadge(
          Iterable<? extends Badge> values) {
        if (displayBadgeBuilder_ == null) {
          ensureDisplayBadgeIsMutable();
          AbstractMessageLite.Builder.addAll(values, displayBadge_);
          onChanged();
        } else {
          displayBadgeBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearDisplayBadge() {
        if (displayBadgeBuilder_ == null) {
          displayBadge_ = java.util.Collections.emptyList();
          // Clearing the bit together with the swap to the shared empty list keeps that list from
          // being taken as one this Builder may modify in place.
          bitField1_ = (bitField1_ & ~0x00000080);
          onChanged();
        } else {
          displayBadgeBuilder_.clear();
        }
        return this;
      }

      /**
       * An index outside 0..size-1 makes the list or field builder throw, and the Builder is then
       * left unchanged.
       */
      public Builder removeDisplayBadge(int index) {
        if (displayBadgeBuilder_ == null) {
          ensureDisplayBadgeIsMutable();
          displayBadge_.remove(index);
          onChanged();
        } else {
          displayBadgeBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Forces the switch to the field builder, so even one indexed builder request moves all
       * badge storage into it for good.
       */
      public Badge.Builder getDisplayBadgeBuilder(
          int index) {
        return getDisplayBadgeFieldBuilder().getBuilder(index);
      }

      @Override
      public BadgeOrBuilder getDisplayBadgeOrBuilder(
          int index) {
        if (displayBadgeBuilder_ == null) {
          return displayBadge_.get(index);  } else {
          return displayBadgeBuilder_.getMessageOrBuilder(index);
        }
      }

      @Override
      public java.util.List<? extends BadgeOrBuilder> 
           getDisplayBadgeOrBuilderList() {
        // Checks the field builder first because displayBadge_ is null once the field builder
        // exists.
        if (displayBadgeBuilder_ != null) {
          return displayBadgeBuilder_.getMessageOrBuilderList();
        } else {
          // The read-only view stops callers from editing the list directly, which would skip
          // onChanged and the mutability bit.
          return java.util.Collections.unmodifiableList(displayBadge_);
        }
      }

      /**
       * Appends a new element seeded from the default Badge and returns its builder; edits made to
       * it appear in the list when the message is built.
       */
      public Badge.Builder addDisplayBadgeBuilder() {
        return getDisplayBadgeFieldBuilder().addBuilder(
            Badge.getDefaultInstance());
      }

      public Badge.Builder addDisplayBadgeBuilder(
          int index) {
        return getDisplayBadgeFieldBuilder().addBuilder(
            index, Badge.getDefaultInstance());
      }

      public java.util.List<Badge.Builder> 
           getDisplayBadgeBuilderList() {
        return getDisplayBadgeFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<
          Badge, Badge.Builder, BadgeOrBuilder> 
          getDisplayBadgeFieldBuilder() {
        if (displayBadgeBuilder_ == null) {
          // Passes the current list, the 0x80 flag as the library's list-mutable argument, the
          // parent for change notices and the current clean state.
          displayBadgeBuilder_ = new RepeatedFieldBuilderV3<
              Badge, Badge.Builder, BadgeOrBuilder>(
                  displayBadge_,
                  ((bitField1_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          // Dropping the plain reference leaves the field builder as the only holder of the
          // badges, so no two copies can drift apart.
          displayBadge_ = null;
        }
        return displayBadgeBuilder_;
      }

      /**
       * Holds either a String or a ByteString, depending on which setter or getter last touched
       * it.
       */
      private Object liveStreamUrl_ = "";

      @Override
      public boolean hasLiveStreamUrl() {
        return ((bitField1_ & 0x00000100) == 0x00000100);
      }

      @Override
      public String getLiveStreamUrl() {
        Object ref = liveStreamUrl_;
        // Example: bytes set by setLiveStreamUrlBytes are decoded here; if they are valid UTF-8
        // the String replaces them, so later calls skip decoding.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          // Invalid bytes still yield a String with replacement characters, but it is not cached,
          // so the original bytes stay intact for getLiveStreamUrlBytes.
          if (bs.isValidUtf8()) {
            liveStreamUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getLiveStreamUrlBytes() {
        Object ref = liveStreamUrl_;
        if (ref instanceof String) {
          // Encodes once and caches the bytes; a later getLiveStreamUrl then decodes them again
          // and caches the String back.
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          liveStreamUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setLiveStreamUrl(
          String value) {
        // The null check comes before the bit is set, so a rejected call leaves presence and value
        // untouched.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000100;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }

      public Builder clearLiveStreamUrl() {
        bitField1_ = (bitField1_ & ~0x00000100);
        // The reset value is taken from the default instance rather than a literal, so a cleared
        // field reads the same as one never set.
        liveStreamUrl_ = getDefaultInstance().getLiveStreamUrl();
        onChanged();
        return this;
      }

      /**
       * Stores the bytes without UTF-8 validation; bad encodings only show up when
       * getLiveStreamUrl decodes them.
       */
      public Builder setLiveStreamUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000100;
        liveStreamUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Same String-or-ByteString scheme as liveStreamUrl_, with presence kept in bit 0x200.
       */
      private Object promotionStreamUrl_ = "";

      @Override
      public boolean hasPromotionStreamUrl() {
        return ((bitField1_ & 0x00000200) == 0x00000200);
      }

      @Override
      public String getPromotionStreamUrl() {
        Object ref = promotionStreamUrl_;
        // Decodes stored bytes and caches the String only when they are valid UTF-8, as in
        // getLiveStreamUrl.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            promotionStreamUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getPromotionStreamUrlBytes() {
        Object ref = promotionStreamUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          promotionStreamUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setPromotionStreamUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000200;
        promotionStreamUrl_ = value;
        onChanged();
        return this;
      }

      public Builder clearPromotionStreamUrl() {
        bitField1_ = (bitField1_ & ~0x00000200);
        // Like clearLiveStreamUrl, resets to the default instance's value and clears bit 0x200.
        promotionStreamUrl_ = getDefaultInstance().getPromotionStreamUrl();
        onChanged();
        return this;
      }

      public Builder setPromotionStreamUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000200;
        promotionStreamUrl_ = value;
        onChanged();
        return this;
      }

      /**
       * Null while unset or cleared, and also once the field builder below has taken over the
       * value.
       */
      private OverlayMetaData overlayMetaDataExtra_;
      private SingleFieldBuilderV3<
          OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> overlayMetaDataExtraBuilder_;

      @Override
      public boolean hasOverlayMetaDataExtra() {
        return ((bitField1_ & 0x00000400) == 0x00000400);
      }

      @Override
      public OverlayMetaData getOverlayMetaDataExtra() {
        if (overlayMetaDataExtraBuilder_ == null) {
          // Falling back to the default instance means this branch does not return null to
          // callers.
          return overlayMetaDataExtra_ == null ? OverlayMetaData.getDefaultInstance() : overlayMetaDataExtra_;
        } else {
          return overlayMetaDataExtraBuilder_.getMessage();
        }
      }

      /**
       * Presence is recorded after the value is stored, on whichever storage path is live.
       */
      public Builder setOverlayMetaDataExtra(OverlayMetaData value) {
        if (overlayMetaDataExtraBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          overlayMetaDataExtra_ = value;
          onChanged();
        } else {
          overlayMetaDataExtraBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00000400;
        return this;
      }

      public Builder setOverlayMetaDataExtra(
          OverlayMetaData.Builder builderForValue) {
        if (overlayMetaDataExtraBuilder_ == null) {
          // The message is built now, so later edits to builderForValue do not reach this field.
          overlayMetaDataExtra_ = builderForValue.build();
          onChanged();
        } else {
          overlayMetaDataExtraBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00000400;
        return this;
      }

      public Builder mergeOverlayMetaDataExtra(OverlayMetaData value) {
        if (overlayMetaDataExtraBuilder_ == null) {
          // Example: with bit 0x400 clear, the incoming value replaces whatever is stored; with
          // the bit set and a stored non-default message, the two are merged field by field.
          if (((bitField1_ & 0x00000400) == 0x00000400) &&
              overlayMetaDataExtra_ != null &&
              overlayMetaDataExtra_ != OverlayMetaData.getDefaultInstance()) {
            // buildPartial skips initialization checks, so merging a partly filled message does
            // not throw here.
            overlayMetaDataExtra_ =
              OverlayMetaData.newBuilder(overlayMetaDataExtra_).mergeFrom(value).buildPartial();
          } else {
            overlayMetaDataExtra_ = value;
          }
          onChanged();
        } else {
          overlayMetaDataExtraBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00000400;
        return this;
      }

      public Builder clearOverlayMetaDataExtra() {
        // Without a field builder the value is dropped; with one, the field builder is emptied but
        // kept, so later calls still go through it.
        if (overlayMetaDataExtraBuilder_ == null) {
          overlayMetaDataExtra_ = null;
          onChanged();
        } else {
          overlayMetaDataExtraBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000400);
        return this;
      }

      public OverlayMetaData.Builder getOverlayMetaDataExtraBuilder() {
        // The bit is set before the builder is handed out, so the field counts as present even if
        // the caller never changes anything.
        bitField1_ |= 0x00000400;
        onChanged();
        return getOverlayMetaDataExtraFieldBuilder().getBuilder();
      }

      @Override
      public OverlayMetaDataOrBuilder getOverlayMetaDataExtraOrBuilder() {
        // The field builder path returns a live view that follows later edits.
        if (overlayMetaDataExtraBuilder_ != null) {
          return overlayMetaDataExtraBuilder_.getMessageOrBuilder();
        } else {
          return overlayMetaDataExtra_ == null ?
              OverlayMetaData.getDefaultInstance() : overlayMetaDataExtra_;
        }
      }

      private SingleFieldBuilderV3<
          OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder> 
          getOverlayMetaDataExtraFieldBuilder() {
        if (overlayMetaDataExtraBuilder_ == null) {
          // Seeds the field builder with the current value, or the default instance when none is
          // set, using the getter above.
          overlayMetaDataExtraBuilder_ = new SingleFieldBuilderV3<
              OverlayMetaData, OverlayMetaData.Builder, OverlayMetaDataOrBuilder>(
                  getOverlayMetaDataExtra(),
                  getParentForChildren(),
                  isClean());
          // After the handoff only the field builder holds the value, and every accessor above
          // checks it first.
          overlayMetaDataExtra_ = null;
        }
        return overlayMetaDataExtraBuilder_;
      }

      /**
       * Follows the same plain-value-or-field-builder pattern as overlayMetaDataExtra_, with
       * presence in bit 0x800.
       */
      private SectionImage sectionImage_;
      private SingleFieldBuilderV3<
          SectionImage, SectionImage.Builder, SectionImageOrBuilder> sectionImageBuilder_;

      @Override
      public boolean hasSectionImage() {
        return ((bitField1_ & 0x00000800) == 0x00000800);
      }

      @Override
      public SectionImage getSectionImage() {
        if (sectionImageBuilder_ == null) {
          return sectionImage_ == null ? SectionImage.getDefaultInstance() : sectionImage_;
        } else {
          return sectionImageBuilder_.getMessage();
        }
      }

      public Builder setSectionImage(SectionImage value) {
        if (sectionImageBuilder_ == null) {
          // A null value is only checked on the plain path, before anything is stored or flagged.
          if (value == null) {
            throw new NullPointerException();
          }
          sectionImage_ = value;
          onChanged();
        } else {
          sectionImageBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00000800;
        return this;
      }

      public Builder setSectionImage(
          SectionImage.Builder builderForValue) {
        if (sectionImageBuilder_ == null) {
          sectionImage_ = builderForValue.build();
          onChanged();
        } else {
          sectionImageBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00000800;
        return this;
      }

      public Builder mergeSectionImage(SectionImage value) {
        if (sectionImageBuilder_ == null) {
          // Merging into the default instance would give the same result as the incoming value, so
          // that case simply replaces it.
          if (((bitField1_ & 0x00000800) == 0x00000800) &&
              sectionImage_ != null &&
              sectionImage_ != SectionImage.getDefaultInstance()) {
            sectionImage_ =
              SectionImage.newBuilder(sectionImage_).mergeFrom(value).buildPartial();
          } else {
            sectionImage_ = value;
          }
          onChanged();
        } else {
          sectionImageBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00000800;
        return this;
      }

      public Builder clearSectionImage() {
        if (sectionImageBuilder_ == null) {
          sectionImage_ = null;
          onChanged();
        } else {
          sectionImageBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00000800);
        return this;
      }

      /**
       * Marks the section image present and moves its storage into the field builder before
       * returning the nested builder.
       */
      public SectionImage.Builder getSectionImageBuilder() {
        bitField1_ |= 0x00000800;
        onChanged();
        return getSectionImageFieldBuilder().getBuilder();
      }

      @Override
      public SectionImageOrBuilder getSectionImageOrBuilder() {
        if (sectionImageBuilder_ != null) {
          return sectionImageBuilder_.getMessageOrBuilder();
        } else {
          return sectionImage_ == null ?
              SectionImage.getDefaultInstance() : sectionImage_;
        }
      }

      private SingleFieldBuilderV3<
          SectionImage, SectionImage.Builder, SectionImageOrBuilder> 
          getSectionImageFieldBuilder() {
        if (sectionImageBuilder_ == null) {
          sectionImageBuilder_ = new SingleFieldBuilderV3<
              SectionImage, SectionImage.Builder, SectionImageOrBuilder>(
                  getSectionImage(),
                  getParentForChildren(),
                  isClean());
          // The plain reference is dropped so that only the field builder holds the section image.
          sectionImage_ = null;
        }
        return sectionImageBuilder_;
      }

      /**
       * Category stream storage, using the same pattern with presence in bit 0x1000.
       */
      private SubStream categoryStream_;
      private SingleFieldBuilderV3<
          SubStream, SubStream.Builder, SubStreamOrBuilder> categoryStreamBuilder_;

      @Override
      public boolean hasCategoryStream() {
        return ((bitField1_ & 0x00001000) == 0x00001000);
      }

      @Override
      public SubStream getCategoryStream() {
        if (categoryStreamBuilder_ == null) {
          return categoryStream_ == null ? SubStream.getDefaultInstance() : categoryStream_;
        } else {
          return categoryStreamBuilder_.getMessage();
        }
      }

      public Builder setCategoryStream(SubStream value) {
        if (categoryStreamBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          categoryStream_ = value;
          onChanged();
        } else {
          categoryStreamBuilder_.setMessage(value);
        }
        bitField1_ |= 0x00001000;
        return this;
      }

      public Builder setCategoryStream(
          SubStream.Builder builderForValue) {
        if (categoryStreamBuilder_ == null) {
          categoryStream_ = builderForValue.build();
          onChanged();
        } else {
          categoryStreamBuilder_.setMessage(builderForValue.build());
        }
        bitField1_ |= 0x00001000;
        return this;
      }

      public Builder mergeCategoryStream(SubStream value) {
        if (categoryStreamBuilder_ == null) {
          // Example: after clearCategoryStream the bit is 0, so the next merge stores the incoming
          // message as is instead of merging.
          if (((bitField1_ & 0x00001000) == 0x00001000) &&
              categoryStream_ != null &&
              categoryStream_ != SubStream.getDefaultInstance()) {
            categoryStream_ =
              SubStream.newBuilder(categoryStream_).mergeFrom(value).buildPartial();
          } else {
            categoryStream_ = value;
          }
          onChanged();
        } else {
          categoryStreamBuilder_.mergeFrom(value);
        }
        bitField1_ |= 0x00001000;
        return this;
      }

      public Builder clearCategoryStream() {
        // Clearing both the value and bit 0x1000 makes hasCategoryStream false and the getter
        // return the default instance.
        if (categoryStreamBuilder_ == null) {
          categoryStream_ = null;
          onChanged();
        } else {
          categoryStreamBuilder_.clear();
        }
        bitField1_ = (bitField1_ & ~0x00001000);
        return this;
      }

      /**
       * Like the other nested fields, calling this moves category stream storage into the field
       * builder for the rest of this Builder's life.
       */
      public SubStream.Builder getCategoryStreamBuilder() {
        bitField1_ |= 0x00001000;
        onChanged();
        return getCategoryStreamFieldBuilder().getBuilder();
      }

      @Override
      public SubStreamOrBuilder getCategoryStreamOrBuilder() {
        if (categoryStreamBuilder_ != null) {
          return categoryStreamBuilder_.getMessageOrBuilder();
        } else {
          return categoryStream_ == null ?
              SubStream.getDefaultInstance() : categoryStream_;
        }
      }

      private SingleFieldBuilderV3<
          SubStream, SubStream.Builder, SubStreamOrBuilder> 
          getCategoryStreamFieldBuilder() {
        // Created lazily from the current category stream, after which categoryStream_ is set to
        // null.
        if (categoryStreamBuilder_ == null) {
          categoryStreamBuilder_ = new SingleFieldBuilderV3<
              SubStream, SubStream.Builder, SubStreamOrBuilder>(
                  getCategoryStream(),
                  getParentForChildren(),
                  isClean());
          categoryStream_ = null;
        }
        return categoryStreamBuilder_;
      }
      /**
       * These overrides only narrow the return type to Builder so calls can be chained; the
       * behavior comes from the superclass.
       */
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Returns true with no per-field checks, so initialization checks made by the library pass
       * whatever fields are set.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }
    }

}

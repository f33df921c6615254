/*
 * Defines a protobuf message with two repeated message fields, two string fields and two singular
 * message fields, along with a Builder that assembles it. In the builder, each field is stored
 * either as a plain value or list, or, once a nested builder is requested, inside a
 * SingleFieldBuilderV3 or RepeatedFieldBuilderV3 that then owns it. Every accessor checks which
 * form is active and routes there. String fields are kept as an Object holding either a String or
 * a ByteString and are converted lazily in whichever direction is read. Bits in the builder's
 * bitField0_ record presence for the strings and sub-messages and list mutability for the repeated
 * fields, and mutations call onChanged so a parent builder is notified.
 */
package com.jalririx.gplayapi.proto;

public final class Annotations extends
    com.google.protobuf.GeneratedMessageV3 implements
    AnnotationsOrBuilder {
  private java.util.List<com.jalririx.gplayapi.proto.PromotedDoc> promotedDoc_;
  /**
   * Holds either a String or a ByteString and is volatile, so a value swapped in by one thread is
   * visible to other threads reading the field.
   */
  private volatile Object offerNote_;
  private volatile Object privacyPolicyUrl_;
  private java.util.List<com.jalririx.gplayapi.proto.BadgeContainer> badgeContainer_;
  private int bitField0_;
  private com.jalririx.gplayapi.proto.Warning optimalDeviceClassWarning_;
  private com.jalririx.gplayapi.proto.SuggestionReasons suggestionReasons_;

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      AnnotationsOrBuilder {

    /**
     * Bits used in this builder: 0x800 means promotedDoc_ is a private mutable list, 0x1000
     * offerNote set, 0x2000 privacyPolicyUrl set, 0x4000 suggestionReasons set, 0x8000
     * optimalDeviceClassWarning set, and 0x10000 means badgeContainer_ is a private mutable list.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list, so it must be replaced by a private copy before
     * any in-place edit; it becomes null once promotedDocBuilder_ takes over.
     */
    private java.util.List<com.jalririx.gplayapi.proto.PromotedDoc> promotedDoc_ =
      java.util.Collections.emptyList();
    /**
     * Null until a nested builder is requested; once created it is the sole storage for the field
     * and every promotedDoc method delegates to it.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.jalririx.gplayapi.proto.PromotedDoc, com.jalririx.gplayapi.proto.PromotedDoc.Builder, com.jalririx.gplayapi.proto.PromotedDocOrBuilder> promotedDocBuilder_;

    /**
     * Holds a String or a ByteString; the getters below convert between the two on demand and
     * cache the converted form back here.
     */
    private Object offerNote_ = "";

    private Object privacyPolicyUrl_ = "";

    /**
     * Used only while suggestionReasonsBuilder_ is null; null here means no value, and reads fall
     * back to the default instance.
     */
    private com.jalririx.gplayapi.proto.SuggestionReasons suggestionReasons_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.jalririx.gplayapi.proto.SuggestionReasons, com.jalririx.gplayapi.proto.SuggestionReasons.Builder, com.jalririx.gplayapi.proto.SuggestionReasonsOrBuilder> suggestionReasonsBuilder_;

    private com.jalririx.gplayapi.proto.Warning optimalDeviceClassWarning_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.jalririx.gplayapi.proto.Warning, com.jalririx.gplayapi.proto.Warning.Builder, com.jalririx.gplayapi.proto.WarningOrBuilder> optimalDeviceClassWarningBuilder_;

    /**
     * Same scheme as promotedDoc_: a shared empty list until copied, guarded by bit 0x10000, and
     * superseded by badgeContainerBuilder_ once that exists.
     */
    private java.util.List<com.jalririx.gplayapi.proto.BadgeContainer> badgeContainer_ =
      java.util.Collections.emptyList();
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.jalririx.gplayapi.proto.BadgeContainer, com.jalririx.gplayapi.proto.BadgeContainer.Builder, com.jalririx.gplayapi.proto.BadgeContainerOrBuilder> badgeContainerBuilder_;

    /**
     * The builder is built immediately, so later edits to builderForValue do not reach the stored
     * element.
     */
    public Builder setPromotedDoc(
        int index, com.jalririx.gplayapi.proto.PromotedDoc.Builder builderForValue) {
      if (promotedDocBuilder_ == null) {
        ensurePromotedDocIsMutable();
        promotedDoc_.set(index, builderForValue.build());
        onChanged();
      } else {
        promotedDocBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addPromotedDoc(com.jalririx.gplayapi.proto.PromotedDoc value) {
      if (promotedDocBuilder_ == null) {
        // The null check runs only on the plain-list path; when the field builder is active, the
        // value goes straight to addMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePromotedDocIsMutable();
        promotedDoc_.add(value);
        onChanged();
      } else {
        promotedDocBuilder_.addMessage(value);
      }
      return this;
    }
    public Builder addPromotedDoc(
        int index, com.jalririx.gplayapi.proto.PromotedDoc value) {
      if (promotedDocBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePromotedDocIsMutable();
        promotedDoc_.add(index, value);
        onChanged();
      } else {
        promotedDocBuilder_.addMessage(index, value);
      }
      return this;
    }
    public Builder addPromotedDoc(
        com.jalririx.gplayapi.proto.PromotedDoc.Builder builderForValue) {
      if (promotedDocBuilder_ == null) {
        ensurePromotedDocIsMutable();
        promotedDoc_.add(builderForValue.build());
        onChanged();
      } else {
        promotedDocBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    public Builder addPromotedDoc(
        int index, com.jalririx.gplayapi.proto.PromotedDoc.Builder builderForValue) {
      if (promotedDocBuilder_ == null) {
        ensurePromotedDocIsMutable();
        promotedDoc_.add(index, builderForValue.build());
        onChanged();
      } else {
        promotedDocBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    public Builder addAllPromotedDoc(
        Iterable<? extends com.jalririx.gplayapi.proto.PromotedDoc> values) {
      if (promotedDocBuilder_ == null) {
        ensurePromotedDocIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, promotedDoc_);
        onChanged();
      } else {
        promotedDocBuilder_.addAllMessages(values);
      }
      return this;
    }
    public Builder clearPromotedDoc() {
      if (promotedDocBuilder_ == null) {
        // Returns to the shared empty list and drops bit 0x800, so the next edit makes a fresh
        // private copy instead of touching the shared list.
        promotedDoc_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
      } else {
        promotedDocBuilder_.clear();
      }
      return this;
    }
    public Builder removePromotedDoc(int index) {
      if (promotedDocBuilder_ == null) {
        // Removal needs a private list first, because promotedDoc_ may still be the shared
        // immutable empty list.
        ensurePromotedDocIsMutable();
        promotedDoc_.remove(index);
        onChanged();
      } else {
        promotedDocBuilder_.remove(index);
      }
      return this;
    }
    /**
     * Calling this switches the field permanently to field-builder mode; afterwards promotedDoc_
     * is null and all reads go through promotedDocBuilder_.
     */
    public com.jalririx.gplayapi.proto.PromotedDoc.Builder getPromotedDocBuilder(
        int index) {
      return getPromotedDocFieldBuilder().getBuilder(index);
    }
    @Override
    public com.jalririx.gplayapi.proto.PromotedDocOrBuilder getPromotedDocOrBuilder(
        int index) {
      if (promotedDocBuilder_ == null) {
        // In list mode this returns the stored immutable message; in builder mode it may return a
        // live nested builder whose contents can still change.
        return promotedDoc_.get(index);  } else {
        return promotedDocBuilder_.getMessageOrBuilder(index);
      }
    }
    @Override
    public java.util.List<? extends com.jalririx.gplayapi.proto.PromotedDocOrBuilder>
         getPromotedDocOrBuilderList() {
      if (promotedDocBuilder_ != null) {
        return promotedDocBuilder_.getMessageOrBuilderList();
      } else {
        // Wrapped as unmodifiable so callers cannot change the list without going through the
        // builder methods that fire onChanged.
        return java.util.Collections.unmodifiableList(promotedDoc_);
      }
    }
    public com.jalririx.gplayapi.proto.PromotedDoc.Builder addPromotedDocBuilder() {
      // Appends a builder seeded from the default instance and returns it, so the caller fills in
      // the new element in place.
      return getPromotedDocFieldBuilder().addBuilder(
          com.jalririx.gplayapi.proto.PromotedDoc.getDefaultInstance());
    }
    public com.jalririx.gplayapi.proto.PromotedDoc.Builder addPromotedDocBuilder(
        int index) {
      return getPromotedDocFieldBuilder().addBuilder(
          index, com.jalririx.gplayapi.proto.PromotedDoc.getDefaultInstance());
    }
    public java.util.List<com.jalririx.gplayapi.proto.PromotedDoc.Builder>
         getPromotedDocBuilderList() {
      return getPromotedDocFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.jalririx.gplayapi.proto.PromotedDoc, com.jalririx.gplayapi.proto.PromotedDoc.Builder, com.jalririx.gplayapi.proto.PromotedDocOrBuilder>
        getPromotedDocFieldBuilder() {
      if (promotedDocBuilder_ == null) {
        // Hands over the current list, passes bit 0x800 to say whether that list is already a
        // private copy that may be edited in place, and registers the parent so nested edits
        // propagate.
        promotedDocBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.jalririx.gplayapi.proto.PromotedDoc, com.jalririx.gplayapi.proto.PromotedDoc.Builder, com.jalririx.gplayapi.proto.PromotedDocOrBuilder>(
                promotedDoc_,
                ((bitField0_ & 0x00000800) != 0),
                getParentForChildren(),
                isClean());
        // The list now belongs to the field builder; nulling it keeps list-mode code from reading
        // a stale copy.
        promotedDoc_ = null;
      }
      return promotedDocBuilder_;
    }

    @Override
    public boolean hasOfferNote() {
      // Presence comes from bit 0x1000 alone, so a value that was explicitly set still reports
      // true even if it equals the default.
      return ((bitField0_ & 0x00001000) != 0);
    }
    @Override
    public String getOfferNote() {
      Object ref = offerNote_;
      // A ByteString is decoded here; only valid UTF-8 is cached back as a String, so malformed
      // bytes are decoded again on every call.
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          offerNote_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getOfferNoteBytes() {
      Object ref = offerNote_;
      // A String is encoded once and the ByteString replaces it in offerNote_; a later
      // getOfferNote decodes it back.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        offerNote_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setOfferNote(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00001000;
      offerNote_ = value;
      onChanged();
      return this;
    }
    public Builder clearOfferNote() {
      bitField0_ = (bitField0_ & ~0x00001000);
      // Takes the default instance's value rather than null, so getters never see a missing value
      // after clearing.
      offerNote_ = getDefaultInstance().getOfferNote();
      onChanged();
      return this;
    }
    public Builder setOfferNoteBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00001000;
      // Raw bytes are stored as-is and only decoded when getOfferNote is called.
      offerNote_ = value;
      onChanged();
      return this;
    }

    @Override
    public boolean hasPrivacyPolicyUrl() {
      // Same presence scheme as offerNote, using bit 0x2000.
      return ((bitField0_ & 0x00002000) != 0);
    }
    @Override
    public String getPrivacyPolicyUrl() {
      Object ref = privacyPolicyUrl_;
      // Same lazy decode-and-cache as getOfferNote: valid UTF-8 is cached as a String, and other
      // bytes are decoded on every call.
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          privacyPolicyUrl_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
    @Override
    public com.google.protobuf.ByteString
        getPrivacyPolicyUrlBytes() {
      Object ref = privacyPolicyUrl_;
      // Encodes once and caches the ByteString, replacing the String form.
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        privacyPolicyUrl_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setPrivacyPolicyUrl(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00002000;
      privacyPolicyUrl_ = value;
      onChanged();
      return this;
    }
    public Builder clearPrivacyPolicyUrl() {
      bitField0_ = (bitField0_ & ~0x00002000);
      // Resets to the default instance's value and drops bit 0x2000.
      privacyPolicyUrl_ = getDefaultInstance().getPrivacyPolicyUrl();
      onChanged();
      return this;
    }
    public Builder setPrivacyPolicyUrlBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00002000;
      privacyPolicyUrl_ = value;
      onChanged();
      return this;
    }

    @Override
    public boolean hasSuggestionReasons() {
      // True once any setter, merge or getSuggestionReasonsBuilder has set bit 0x4000, until
      // clearSuggestionReasons drops it.
      return ((bitField0_ & 0x00004000) != 0);
    }
    @Override
    public com.jalririx.gplayapi.proto.SuggestionReasons getSuggestionReasons() {
      if (suggestionReasonsBuilder_ == null) {
        // A null plain value reads as the default instance, so callers never receive null.
        return suggestionReasons_ == null ? com.jalririx.gplayapi.proto.SuggestionReasons.getDefaultInstance() : suggestionReasons_;
      } else {
        return suggestionReasonsBuilder_.getMessage();
      }
    }
    public Builder setSuggestionReasons(com.jalririx.gplayapi.proto.SuggestionReasons value) {
      if (suggestionReasonsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        suggestionReasons_ = value;
        onChanged();
      } else {
        suggestionReasonsBuilder_.setMessage(value);
      }
      // The presence bit is set after either branch, so it tracks the value whichever storage form
      // holds it.
      bitField0_ |= 0x00004000;
      return this;
    }
    public Builder setSuggestionReasons(
        com.jalririx.gplayapi.proto.SuggestionReasons.Builder builderForValue) {
      if (suggestionReasonsBuilder_ == null) {
        suggestionReasons_ = builderForValue.build();
        onChanged();
      } else {
        suggestionReasonsBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00004000;
      return this;
    }
    /**
     * Merges field by field only when a non-default value is already present: for example, if the
     * current value has field A set and value sets field B, the result has both. Otherwise value
     * simply replaces the current one.
     */
    public Builder mergeSuggestionReasons(com.jalririx.gplayapi.proto.SuggestionReasons value) {
      if (suggestionReasonsBuilder_ == null) {
        if (((bitField0_ & 0x00004000) != 0) &&
          suggestionReasons_ != null &&
          suggestionReasons_ != com.jalririx.gplayapi.proto.SuggestionReasons.getDefaultInstance()) {
          suggestionReasons_ =
            com.jalririx.gplayapi.proto.SuggestionReasons.newBuilder(suggestionReasons_).mergeFrom(value).buildPartial();
        } else {
          suggestionReasons_ = value;
        }
        onChanged();
      } else {
        suggestionReasonsBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00004000;
      return this;
    }
    public Builder clearSuggestionReasons() {
      if (suggestionReasonsBuilder_ == null) {
        // Nulling the plain value makes reads fall back to the default instance; the field builder
        // path instead clears its own contents.
        suggestionReasons_ = null;
        onChanged();
      } else {
        suggestionReasonsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00004000);
      return this;
    }
    public com.jalririx.gplayapi.proto.SuggestionReasons.Builder getSuggestionReasonsBuilder() {
      // The bit is set before the builder is handed out, so the field counts as present even if
      // the caller never edits it.
      bitField0_ |= 0x00004000;
      onChanged();
      return getSuggestionReasonsFieldBuilder().getBuilder();
    }
    @Override
    public com.jalririx.gplayapi.proto.SuggestionReasonsOrBuilder getSuggestionReasonsOrBuilder() {
      // Prefers the live nested builder when one exists, so this reflects edits that have not yet
      // been built.
      if (suggestionReasonsBuilder_ != null) {
        return suggestionReasonsBuilder_.getMessageOrBuilder();
      } else {
        return suggestionReasons_ == null ?
            com.jalririx.gplayapi.proto.SuggestionReasons.getDefaultInstance() : suggestionReasons_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.jalririx.gplayapi.proto.SuggestionReasons, com.jalririx.gplayapi.proto.SuggestionReasons.Builder, com.jalririx.gplayapi.proto.SuggestionReasonsOrBuilder>
        getSuggestionReasonsFieldBuilder() {
      if (suggestionReasonsBuilder_ == null) {
        suggestionReasonsBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.jalririx.gplayapi.proto.SuggestionReasons, com.jalririx.gplayapi.proto.SuggestionReasons.Builder, com.jalririx.gplayapi.proto.SuggestionReasonsOrBuilder>(
                getSuggestionReasons(),
                getParentForChildren(),
                isClean());
        // From now on the field builder owns the value; the plain field stays null and every
        // accessor routes through suggestionReasonsBuilder_.
        suggestionReasons_ = null;
      }
      return suggestionReasonsBuilder_;
    }

    @Override
    public boolean hasOptimalDeviceClassWarning() {
      // Same presence scheme as suggestionReasons, using bit 0x8000.
      return ((bitField0_ & 0x00008000) != 0);
    }
    @Override
    public com.jalririx.gplayapi.proto.Warning getOptimalDeviceClassWarning() {
      if (optimalDeviceClassWarningBuilder_ == null) {
        // Falls back to the default instance when no value is stored, so this getter never returns
        // null.
        return optimalDeviceClassWarning_ == null ? com.jalririx.gplayapi.proto.Warning.getDefaultInstance() : optimalDeviceClassWarning_;
      } else {
        return optimalDeviceClassWarningBuilder_.getMessage();
      }
    }
    public Builder setOptimalDeviceClassWarning(com.jalririx.gplayapi.proto.Warning value) {
      if (optimalDeviceClassWarningBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        optimalDeviceClassWarning_ = value;
        onChanged();
      } else {
        optimalDeviceClassWarningBuilder_.setMessage(value);
      }
      // Set on both paths so presence matches the stored value.
      bitField0_ |= 0x00008000;
      return this;
    }
    public Builder setOptimalDeviceClassWarning(
        com.jalririx.gplayapi.proto.Warning.Builder builderForValue) {
      if (optimalDeviceClassWarningBuilder_ == null) {
        optimalDeviceClassWarning_ = builderForValue.build();
        onChanged();
      } else {
        optimalDeviceClassWarningBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00008000;
      return this;
    }
    public Builder mergeOptimalDeviceClassWarning(com.jalririx.gplayapi.proto.Warning value) {
      if (optimalDeviceClassWarningBuilder_ == null) {
        // Field-by-field merge only when a non-default value is already present; otherwise value
        // replaces the current one outright.
        if (((bitField0_ & 0x00008000) != 0) &&
          optimalDeviceClassWarning_ != null &&
          optimalDeviceClassWarning_ != com.jalririx.gplayapi.proto.Warning.getDefaultInstance()) {
          optimalDeviceClassWarning_ =
            com.jalririx.gplayapi.proto.Warning.newBuilder(optimalDeviceClassWarning_).mergeFrom(value).buildPartial();
        } else {
          optimalDeviceClassWarning_ = value;
        }
        onChanged();
      } else {
        optimalDeviceClassWarningBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00008000;
      return this;
    }
    public Builder clearOptimalDeviceClassWarning() {
      if (optimalDeviceClassWarningBuilder_ == null) {
        // Clearing the plain value makes reads return the default instance again.
        optimalDeviceClassWarning_ = null;
        onChanged();
      } else {
        optimalDeviceClassWarningBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00008000);
      return this;
    }
    public com.jalririx.gplayapi.proto.Warning.Builder getOptimalDeviceClassWarningBuilder() {
      // Marks the field present before returning the nested builder, so merely requesting it makes
      // hasOptimalDeviceClassWarning true.
      bitField0_ |= 0x00008000;
      onChanged();
      return getOptimalDeviceClassWarningFieldBuilder().getBuilder();
    }
    @Override
    public com.jalririx.gplayapi.proto.WarningOrBuilder getOptimalDeviceClassWarningOrBuilder() {
      if (optimalDeviceClassWarningBuilder_ != null) {
        return optimalDeviceClassWarningBuilder_.getMessageOrBuilder();
      } else {
        return optimalDeviceClassWarning_ == null ?
            com.jalririx.gplayapi.proto.Warning.getDefaultInstance() : optimalDeviceClassWarning_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.jalririx.gplayapi.proto.Warning, com.jalririx.gplayapi.proto.Warning.Builder, com.jalririx.gplayapi.proto.WarningOrBuilder>
        getOptimalDeviceClassWarningFieldBuilder() {
      if (optimalDeviceClassWarningBuilder_ == null) {
        optimalDeviceClassWarningBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.jalririx.gplayapi.proto.Warning, com.jalririx.gplayapi.proto.Warning.Builder, com.jalririx.gplayapi.proto.WarningOrBuilder>(
                getOptimalDeviceClassWarning(),
                getParentForChildren(),
                isClean());
        optimalDeviceClassWarning_ = null;
      }
      return optimalDeviceClassWarningBuilder_;
    }

    /**
     * Copies the list into a new ArrayList on first use and sets 0x10000, so later calls do
     * nothing: for example, the first add copies the list, and the second add edits the copy
     * directly.
     */
    private void ensureBadgeContainerIsMutable() {
      if (!((bitField0_ & 0x00010000) != 0)) {
        badgeContainer_ = new java.util.ArrayList<com.jalririx.gplayapi.proto.BadgeContainer>(badgeContainer_);
        bitField0_ |= 0x00010000;
       }
    }

    @Override
    public java.util.List<com.jalririx.gplayapi.proto.BadgeContainer> getBadgeContainerList() {
      if (badgeContainerBuilder_ == null) {
        // Unmodifiable view in list mode, so edits must go through builder methods that keep the
        // mutability bit and onChanged in step.
        return java.util.Collections.unmodifiableList(badgeContainer_);
      } else {
        return badgeContainerBuilder_.getMessageList();
      }
    }
    @Override
    public int getBadgeContainerCount() {
      if (badgeContainerBuilder_ == null) {
        // Counts whichever storage is active; in field-builder mode badgeContainer_ is not
        // consulted.
        return badgeContainer_.size();
      } else {
        return badgeContainerBuilder_.getCount();
      }
    }

  }
}

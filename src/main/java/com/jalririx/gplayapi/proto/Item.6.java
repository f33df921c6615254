/*
 * Defines a protocol buffer message that can hold a list of its own kind as sub-items, plus nested
 * container metadata, details, aggregate rating and annotations messages, and a details URL,
 * together with its mutable Builder. In the Builder, each nested message lives either in a plain
 * field or, once a nested builder is asked for, in a lazily created field builder. The plain field
 * is nulled at that switch, so every accessor first checks which of the two is in use. Presence
 * and list ownership are tracked as bits in bitField0_, and each edit calls onChanged so a parent
 * builder learns about it.
 */
package com.jalririx.gplayapi.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.Collections;
import java.util.List;

/**
 * Because sub-items are themselves Items, one message can describe a tree of entries of any depth.
 */
public final class Item extends GeneratedMessageV3 implements ItemOrBuilder {
    /**
     * Repeated nested items, kept in order as received or added.
     */
    private List<Item> subItem_;
    /**
     * Declared as Object and volatile, so the same slot can hold different representations and a
     * write by one thread is visible to others.
     */
    private volatile Object detailsUrl_;
    /**
     * Presence bits for the optional fields; each bit position matches one used by the Builder
     * below.
     */
    private int bitField0_;
    private Annotations annotations_;
    private AggregateRating aggregateRating_;
    private DocumentDetails details_;
    private ContainerMetadata containerMetadata_;

    /**
     * Each nested message field has a plain slot and a field builder slot, and only one of them
     * holds the live value at a time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ItemOrBuilder {
        /**
         * Bits used here: 0x400 marks subItem_ as a list this builder may change in place, 0x800
         * container metadata, 0x1000 details, 0x2000 aggregate rating, 0x4000 annotations and
         * 0x8000 details URL presence.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list with bit 0x400 clear, so it must not be
         * changed in place until replaced.
         */
        private List<Item> subItem_ = Collections.emptyList();
        /**
         * Once created this is the authoritative holder of the sub-items, and subItem_ is set to
         * null.
         */
        private RepeatedFieldBuilderV3<Item, Builder, ItemOrBuilder> subItemBuilder_;

        /**
         * In plain mode this swaps back to the immutable empty list and clears bit 0x400, since
         * that list can no longer be changed in place; in builder mode the field builder empties
         * its own list instead.
         */
        public Builder clearSubItem() {
            if (subItemBuilder_ == null) {
                subItem_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000400);
                onChanged();
            } else {
                subItemBuilder_.clear();
            }
            return this;
        }

        /**
         * Later items shift down by one: with three sub-items, removeSubItem(1) moves the former
         * index 2 to index 1. The index must lie within 0..size-1.
         */
        public Builder removeSubItem(int index) {
            if (subItemBuilder_ == null) {
                // Runs before the removal because subItem_ may still be the shared immutable list
                // set at construction or by clearSubItem.
                ensureSubItemIsMutable();
                subItem_.remove(index);
                onChanged();
            } else {
                subItemBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the field into builder mode for good, so edits made through the returned
         * builder show up in the list and notify this builder.
         */
        public Builder getSubItemBuilder(int index) {
            return getSubItemFieldBuilder().getBuilder(index);
        }

        /**
         * Reads without forcing builder mode, returning the stored message directly while the
         * plain list is in use.
         */
        @Override
        public ItemOrBuilder getSubItemOrBuilder(int index) {
            if (subItemBuilder_ == null) {
                return subItem_.get(index);
            } else {
                return subItemBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * The plain list is wrapped read-only so callers cannot change it without going through
         * onChanged.
         */
        @Override
        public List<? extends ItemOrBuilder> getSubItemOrBuilderList() {
            if (subItemBuilder_ != null) {
                return subItemBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(subItem_);
            }
        }

        /**
         * Appends a builder seeded from the default instance, so the new sub-item starts empty;
         * this also switches to builder mode.
         */
        public Builder addSubItemBuilder() {
            return getSubItemFieldBuilder().addBuilder(Item.getDefaultInstance());
        }

        /**
         * Inserts at index, moving the item already there and all later ones up by one.
         */
        public Builder addSubItemBuilder(int index) {
            return getSubItemFieldBuilder().addBuilder(index, Item.getDefaultInstance());
        }

        public List<Builder> getSubItemBuilderList() {
            return getSubItemFieldBuilder().getBuilderList();
        }

        /**
         * Created on first need and handed the current list, the ownership bit 0x400 so it knows
         * whether to copy before editing, the parent for change notices and the clean flag.
         */
        private RepeatedFieldBuilderV3<Item, Builder, ItemOrBuilder> getSubItemFieldBuilder() {
            if (subItemBuilder_ == null) {
                subItemBuilder_ =
                        new RepeatedFieldBuilderV3<>(
                                subItem_, ((bitField0_ & 0x00000400) != 0), getParentForChildren(), isClean());
                // Nulled so no caller can read a stale copy; every method above checks
                // subItemBuilder_ first for this reason.
                subItem_ = null;
            }
            return subItemBuilder_;
        }

        private ContainerMetadata containerMetadata_;
        private SingleFieldBuilderV3<ContainerMetadata, ContainerMetadata.Builder, ContainerMetadataOrBuilder> containerMetadataBuilder_;

        /**
         * A null value is rejected in plain mode before being stored; both paths then set presence
         * bit 0x800.
         */
        public Builder setContainerMetadata(ContainerMetadata value) {
            if (containerMetadataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                containerMetadata_ = value;
                onChanged();
            } else {
                containerMetadataBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * If a non-default value is already present, the two are merged field by field into a new
         * copy: existing with field A set and value with field B set gives both A and B. Otherwise
         * value replaces the slot as is.
         */
        public Builder mergeContainerMetadata(ContainerMetadata value) {
            if (containerMetadataBuilder_ == null) {
                // The identity check against the default instance treats a stored default as
                // empty, which skips building a copy only to merge into nothing.
                if (((bitField0_ & 0x00000800) != 0) &&
                        containerMetadata_ != null &&
                        containerMetadata_ != ContainerMetadata.getDefaultInstance()) {
                    // buildPartial is used so the merged copy is built without the required-field
                    // check that build would apply.
                    containerMetadata_ =
                            ContainerMetadata.newBuilder(containerMetadata_).mergeFrom(value).buildPartial();
                } else {
                    containerMetadata_ = value;
                }
                onChanged();
            } else {
                containerMetadataBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * In both modes the slot ends empty, and the bit is cleared afterwards so
         * hasContainerMetadata reports false.
         */
        public Builder clearContainerMetadata() {
            if (containerMetadataBuilder_ == null) {
                containerMetadata_ = null;
                onChanged();
            } else {
                containerMetadataBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000800);

            return this;
        }
            
        /**
         * build() takes a snapshot, so later edits to builderForValue do not reach this field.
         */
        public Builder setContainerMetadata(com.jalririx.gplayapi.proto.ContainerMetadata.Builder builderForValue) {
            if (containerMetadataBuilder_ == null) {
                containerMetadata_ = builderForValue.build();
                onChanged();
            } else {
                containerMetadataBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000800;
            return this;
        }

        /**
         * Reads only the bit, so it is true right after getContainerMetadataBuilder even if
         * nothing was written.
         */
        @Override
        public boolean hasContainerMetadata() {
            return ((bitField0_ & 0x00000800) != 0);
        }

        /**
         * Never returns null: an unset plain slot yields the default instance.
         */
        @Override
        public ContainerMetadata getContainerMetadata() {
            if (containerMetadataBuilder_ == null) {
                return containerMetadata_ == null ? ContainerMetadata.getDefaultInstance() : containerMetadata_;
            } else {
                return containerMetadataBuilder_.getMessage();
            }
        }

        /**
         * The bit is set before handing out the builder, so the field counts as present even if
         * the caller never writes to it.
         */
        public com.jalririx.gplayapi.proto.ContainerMetadata.Builder getContainerMetadataBuilder() {
            bitField0_ |= 0x00000800;
            onChanged();
            return getContainerMetadataFieldBuilder().getBuilder();
        }

        /**
         * Avoids building a message in builder mode by returning the live builder view.
         */
        @Override
        public com.jalririx.gplayapi.proto.ContainerMetadataOrBuilder getContainerMetadataOrBuilder() {
            if (containerMetadataBuilder_ != null) {
                return containerMetadataBuilder_.getMessageOrBuilder();
            } else {
                return containerMetadata_ == null ?
                        ContainerMetadata.getDefaultInstance() : containerMetadata_;
            }
        }

        /**
         * Seeded from getContainerMetadata(), which gives the default instance when unset, so the
         * field builder never starts from null.
         */
        private SingleFieldBuilderV3<ContainerMetadata, ContainerMetadata.Builder, ContainerMetadataOrBuilder> getContainerMetadataFieldBuilder() {
            if (containerMetadataBuilder_ == null) {
                containerMetadataBuilder_ = new SingleFieldBuilderV3<>(
                        getContainerMetadata(),
                        getParentForChildren(),
                        isClean());
                // The plain slot is cleared only after its value was passed to the field builder
                // above.
                containerMetadata_ = null;
            }
            return containerMetadataBuilder_;
        }

        /**
         * Same two-slot scheme as container metadata, using presence bit 0x1000.
         */
        private DocumentDetails details_;
        private SingleFieldBuilderV3<DocumentDetails, DocumentDetails.Builder, DocumentDetailsOrBuilder> detailsBuilder_;

        /**
         * Rejects null in plain mode; the bit is set on both paths.
         */
        public Builder setDetails(DocumentDetails value) {
            if (detailsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                details_ = value;
                onChanged();
            } else {
                detailsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00001000;
            return this;
        }

        /**
         * A missing or default details value is replaced outright; a present one is merged into a
         * new partial copy.
         */
        public Builder mergeDetails(DocumentDetails value) {
            if (detailsBuilder_ == null) {
                if (((bitField0_ & 0x00001000) != 0) &&
                        details_ != null &&
                        details_ != DocumentDetails.getDefaultInstance()) {
                    details_ = DocumentDetails.newBuilder(details_).mergeFrom(value).buildPartial();
                } else {
                    details_ = value;
                }
                onChanged();
            } else {
                detailsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00001000;
            return this;
        }

        public Builder clearDetails() {
            if (detailsBuilder_ == null) {
                details_ = null;
                onChanged();
            } else {
                detailsBuilder_.clear();
            }
            // Cleared outside the branch so presence drops in both modes.
            bitField0_ = (bitField0_ & ~0x00001000);

            return this;
        }

        /**
         * Builds the given builder once, storing or forwarding the finished message.
         */
        public Builder setDetails(com.jalririx.gplayapi.proto.DocumentDetails.Builder builderForValue) {
            if (detailsBuilder_ == null) {
                details_ = builderForValue.build();
                onChanged();
            } else {
                detailsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00001000;
            return this;
        }

        @Override
        public boolean hasDetails() {
            return ((bitField0_ & 0x00001000) != 0);
        }

        /**
         * Returns the default instance rather than null when nothing is set.
         */
        @Override
        public DocumentDetails getDetails() {
            if (detailsBuilder_ == null) {
                return details_ == null ? DocumentDetails.getDefaultInstance() : details_;
            } else {
                return detailsBuilder_.getMessage();
            }
        }

        /**
         * Marks details present and notifies before switching into builder mode.
         */
        public com.jalririx.gplayapi.proto.DocumentDetails.Builder getDetailsBuilder() {
            bitField0_ |= 0x00001000;
            onChanged();
            return getDetailsFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.DocumentDetailsOrBuilder getDetailsOrBuilder() {
            if (detailsBuilder_ != null) {
                return detailsBuilder_.getMessageOrBuilder();
            } else {
                return details_ == null ?
                        DocumentDetails.getDefaultInstance() : details_;
            }
        }

        /**
         * Seeds the field builder with the current value, then drops the plain copy so only one
         * slot stays live.
         */
        private SingleFieldBuilderV3<DocumentDetails, DocumentDetails.Builder, DocumentDetailsOrBuilder> getDetailsFieldBuilder() {
            if (detailsBuilder_ == null) {
                detailsBuilder_ = new SingleFieldBuilderV3<>(
                        getDetails(),
                        getParentForChildren(),
                        isClean());
                details_ = null;
            }
            return detailsBuilder_;
        }

        /**
         * Aggregate rating uses presence bit 0x2000 with the same plain and builder slots.
         */
        private AggregateRating aggregateRating_;
        private SingleFieldBuilderV3<AggregateRating, AggregateRating.Builder, AggregateRatingOrBuilder> aggregateRatingBuilder_;

        public Builder setAggregateRating(AggregateRating value) {
            if (aggregateRatingBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                aggregateRating_ = value;
                onChanged();
            } else {
                aggregateRatingBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * Merging into a present, non-default rating keeps its fields and overlays those set in
         * value; otherwise value is stored as is.
         */
        public Builder mergeAggregateRating(AggregateRating value) {
            if (aggregateRatingBuilder_ == null) {
                if (((bitField0_ & 0x00002000) != 0) &&
                        aggregateRating_ != null &&
                        aggregateRating_ != AggregateRating.getDefaultInstance()) {
                    aggregateRating_ =
                            AggregateRating.newBuilder(aggregateRating_).mergeFrom(value).buildPartial();
                } else {
                    aggregateRating_ = value;
                }
                onChanged();
            } else {
                aggregateRatingBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * Clears the slot and bit 0x2000 whichever mode is active.
         */
        public Builder clearAggregateRating() {
            if (aggregateRatingBuilder_ == null) {
                aggregateRating_ = null;
                onChanged();
            } else {
                aggregateRatingBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00002000);

            return this;
        }
            
        /**
         * The message built from builderForValue is stored, not the builder itself.
         */
        public Builder setAggregateRating(com.jalririx.gplayapi.proto.AggregateRating.Builder builderForValue) {
            if (aggregateRatingBuilder_ == null) {
                aggregateRating_ = builderForValue.build();
                onChanged();
            } else {
                aggregateRatingBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00002000;
            return this;
        }

        @Override
        public boolean hasAggregateRating() {
            return ((bitField0_ & 0x00002000) != 0);
        }

        /**
         * Falls back to the default instance when the slot is null.
         */
        @Override
        public AggregateRating getAggregateRating() {
            if (aggregateRatingBuilder_ == null) {
                return aggregateRating_ == null ? AggregateRating.getDefaultInstance() : aggregateRating_;
            } else {
                return aggregateRatingBuilder_.getMessage();
            }
        }

        /**
         * Sets bit 0x2000 first, so asking for the builder alone makes the field present.
         */
        public com.jalririx.gplayapi.proto.AggregateRating.Builder getAggregateRatingBuilder() {
            bitField0_ |= 0x00002000;
            onChanged();
            return getAggregateRatingFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.AggregateRatingOrBuilder getAggregateRatingOrBuilder() {
            if (aggregateRatingBuilder_ != null) {
                return aggregateRatingBuilder_.getMessageOrBuilder();
            } else {
                return aggregateRating_ == null ?
                        AggregateRating.getDefaultInstance() : aggregateRating_;
            }
        }

        /**
         * After this runs, aggregateRating_ stays null and all reads go through
         * aggregateRatingBuilder_.
         */
        private SingleFieldBuilderV3<AggregateRating, AggregateRating.Builder, AggregateRatingOrBuilder> getAggregateRatingFieldBuilder() {
            if (aggregateRatingBuilder_ == null) {
                aggregateRatingBuilder_ = new SingleFieldBuilderV3<>(
                        getAggregateRating(),
                        getParentForChildren(),
                        isClean());
                aggregateRating_ = null;
            }
            return aggregateRatingBuilder_;
        }

        /**
         * Annotations follow the same scheme with presence bit 0x4000.
         */
        private Annotations annotations_;
        private SingleFieldBuilderV3<Annotations, Annotations.Builder, AnnotationsOrBuilder> annotationsBuilder_;

        public Builder setAnnotations(Annotations value) {
            if (annotationsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                annotations_ = value;
                onChanged();
            } else {
                annotationsBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00004000;
            return this;
        }

        /**
         * With bit 0x4000 clear, value is taken directly even if the slot holds an older value.
         */
        public Builder mergeAnnotations(Annotations value) {
            if (annotationsBuilder_ == null) {
                if (((bitField0_ & 0x00004000) != 0) &&
                        annotations_ != null &&
                        annotations_ != Annotations.getDefaultInstance()) {
                    annotations_ = Annotations.newBuilder(annotations_).mergeFrom(value).buildPartial();
                } else {
                    annotations_ = value;
                }
                onChanged();
            } else {
                annotationsBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00004000;
            return this;
        }

        /**
         * Presence is cleared after the slot is emptied in either mode.
         */
        public Builder clearAnnotations() {
            if (annotationsBuilder_ == null) {
                annotations_ = null;
                onChanged();
            } else {
                annotationsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00004000);

            return this;
        }
            
        public Builder setAnnotations(com.jalririx.gplayapi.proto.Annotations.Builder builderForValue) {
            if (annotationsBuilder_ == null) {
                annotations_ = builderForValue.build();
                onChanged();
            } else {
                annotationsBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00004000;
            return this;
        }

        @Override
        public boolean hasAnnotations() {
            return ((bitField0_ & 0x00004000) != 0);
        }

        /**
         * Never null; an unset field reads as the default instance.
         */
        @Override
        public Annotations getAnnotations() {
            if (annotationsBuilder_ == null) {
                return annotations_ == null ? Annotations.getDefaultInstance() : annotations_;
            } else {
                return annotationsBuilder_.getMessage();
            }
        }
            
        /**
         * Presence is recorded before the nested builder is returned.
         */
        public com.jalririx.gplayapi.proto.Annotations.Builder getAnnotationsBuilder() {
            bitField0_ |= 0x00004000;
            onChanged();
            return getAnnotationsFieldBuilder().getBuilder();
        }

        @Override
        public com.jalririx.gplayapi.proto.AnnotationsOrBuilder getAnnotationsOrBuilder() {
            if (annotationsBuilder_ != null) {
                return annotationsBuilder_.getMessageOrBuilder();
            } else {
                return annotations_ == null ?
                        Annotations.getDefaultInstance() : annotations_;
            }
        }

        /**
         * Seeds the field builder with the default instance when annotations were never set.
         */
        private SingleFieldBuilderV3<Annotations, Annotations.Builder, AnnotationsOrBuilder> getAnnotationsFieldBuilder() {
            if (annotationsBuilder_ == null) {
                annotationsBuilder_ = new SingleFieldBuilderV3<>(
                        getAnnotations(),
                        getParentForChildren(),
                        isClean());
                annotations_ = null;
            }
            return annotationsBuilder_;
        }

        /**
         * Holds either a String or a ByteString; it starts as a String.
         */
        private Object detailsUrl_ = "";

        /**
         * Presence comes from bit 0x8000, not from the slot's content.
         */
        @Override
        public boolean hasDetailsUrl() {
            return ((bitField0_ & 0x00008000) != 0);
        }

        /**
         * A ByteString is decoded as UTF-8 on each call until it is found valid, after which the
         * String replaces it and later calls take the fast path.
         */
        @Override
        public String getDetailsUrl() {
            Object ref = detailsUrl_;
            if (!(ref instanceof String)) {
                // Any value here that is not a String is taken to be a ByteString.
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                // Cache the decoded string only when the bytes are valid UTF-8
                if (bs.isValidUtf8()) {
                    detailsUrl_ = s;
                }
                return s;
            } else {
                // Already decoded, so the stored String is returned without conversion.
                return (String) ref;
            }
        }

    }

}

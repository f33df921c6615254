/*
 * Builds a protobuf Item message that holds repeated offer, image and nested sub-item lists plus
 * one optional availability message. In the Builder, each repeated field lives either as a plain
 * list that is copied on its first write or, once a builder view is requested, inside a
 * RepeatedFieldBuilderV3 that takes the list over. Every accessor and mutator first checks which
 * of the two storages is active. Bits in bitField0_ record whether a list is already a private
 * mutable copy (0x80 offers, 0x200 images, 0x400 sub-items) and whether availability is set
 * (0x100). Plain-list edits call onChanged themselves, while the field builders are wired to
 * getParentForChildren() so that they report changes through this builder.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message type whose nested Builder below assembles the offer, image, sub-item and availability
 * contents.
 */
public final class Item extends
        GeneratedMessageV3 implements
        ItemOrBuilder {

    private List<Offer> offer_;
    private List<Image> image_;
    private List<Item> subItem_;
    private int bitField0_;
    // 资源的可用性
    private Availability availability_;

    /**
     * Mutable builder for Item; at any moment each field is held either in its list or value field
     * or in its field builder, because the field-builder getters set the plain field to null when
     * they take it over.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ItemOrBuilder {

        /**
         * Created lazily by getAvailabilityFieldBuilder; while it is non-null it holds the
         * availability value and availability_ stays null.
         */
        private SingleFieldBuilderV3<
                Availability, Availability.Builder, AvailabilityOrBuilder> availabilityBuilder_;
        // 资源的可用性
        private Availability availability_;
        /**
         * Bit 0x80 marks offer_ as a private ArrayList, 0x200 does the same for image_ and 0x400
         * for subItem_, while 0x100 means availability has been set.
         */
        private int bitField0_;
        /**
         * Null until getImageFieldBuilder runs; after that it owns the images and image_ is null.
         */
        private RepeatedFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder> imageBuilder_;
        private RepeatedFieldBuilderV3<
                Offer, Offer.Builder, OfferOrBuilder> offerBuilder_;
        private RepeatedFieldBuilderV3<
                Item, Builder, ItemOrBuilder> subItemBuilder_;
        /**
         * Starts as the shared immutable empty list, so the first write must copy it; bit 0x80
         * tracks whether that copy exists yet.
         */
        private List<Offer> offer_ =
                Collections.emptyList();
        private List<Image> image_ =
                Collections.emptyList();
        private List<Item> subItem_ =
                Collections.emptyList();

        /**
         * Builds the value at once, so later edits to builderForValue do not reach the stored
         * offer; an index outside 0..size-1 makes the set call throw.
         */
        public Builder setOffer(
                int index, Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.set(index, builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Null is rejected before ensureOfferIsMutable runs, so a failed call leaves offer_ and
         * its ownership bit untouched.
         */
        public Builder addOffer(Offer value) {
            if (offerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOfferIsMutable();
                offer_.add(value);
                onChanged();
            } else {
                offerBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later offers right; index may equal the size to append, so
         * with 3 offers index 3 adds a fourth.
         */
        public Builder addOffer(
                int index, Offer value) {
            if (offerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOfferIsMutable();
                offer_.add(index, value);
                onChanged();
            } else {
                offerBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a snapshot built from builderForValue, not the builder itself.
         */
        public Builder addOffer(
                Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.add(builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addOffer(
                int index, Offer.Builder builderForValue) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.add(index, builderForValue.build());
                onChanged();
            } else {
                offerBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * On the list path the whole iterable is appended to the private copy with a single
         * onChanged call afterwards.
         */
        public Builder addAllOffer(
                Iterable<? extends Offer> values) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, offer_);
                onChanged();
            } else {
                offerBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Swaps back to the shared empty list and clears bit 0x80 so the next write copies again;
         * for example bitField0_ 0x180 becomes 0x100, keeping the availability flag.
         */
        public Builder clearOffer() {
            if (offerBuilder_ == null) {
                offer_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                offerBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removing so the shared empty list is never modified; an invalid index
         * throws from remove.
         */
        public Builder removeOffer(int index) {
            if (offerBuilder_ == null) {
                ensureOfferIsMutable();
                offer_.remove(index);
                onChanged();
            } else {
                offerBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to the field builder, after which offer_ is null and every offer
         * method takes the builder branch.
         */
        public Offer.Builder getOfferBuilder(
                int index) {
            return getOfferFieldBuilder().getBuilder(index);
        }

        /**
         * Returns the stored message on the list path and the field builder's message-or-builder
         * otherwise, without creating a field builder.
         */
        @Override
        public OfferOrBuilder getOfferOrBuilder(
                int index) {
            if (offerBuilder_ == null) {
                return offer_.get(index);
            } else {
                return offerBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * On the list path this wraps offer_ without copying, so it is a read-only view that
         * follows later edits to the same list object.
         */
        @Override
        public List<? extends OfferOrBuilder> getOfferOrBuilderList() {
            if (offerBuilder_ != null) {
                return offerBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(offer_);
            }
        }

        /**
         * Appends a default Offer and returns its builder, whose edits flow back into this Item
         * builder through the field builder.
         */
        public Offer.Builder addOfferBuilder() {
            return getOfferFieldBuilder().addBuilder(
                    Offer.getDefaultInstance());
        }

        public Offer.Builder addOfferBuilder(
                int index) {
            return getOfferFieldBuilder().addBuilder(
                    index, Offer.getDefaultInstance());
        }

        /**
         * Switches storage to the field builder and returns the live list of per-offer builders.
         */
        public List<Offer.Builder> getOfferBuilderList() {
            return getOfferFieldBuilder().getBuilderList();
        }

        // 首次使用时把列表交给字段构建器持有
        private RepeatedFieldBuilderV3<
                Offer, Offer.Builder, OfferOrBuilder>
        getOfferFieldBuilder() {
            if (offerBuilder_ == null) {
                // Passes whether offer_ is already a private copy (bit 0x80), telling the field
                // builder whether it may change that list directly, and passes isClean() so it
                // knows whether a change is already pending.
                offerBuilder_ = new RepeatedFieldBuilderV3<
                        Offer, Offer.Builder, OfferOrBuilder>(
                        offer_,
                        ((bitField0_ & 0x00000080) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list leaves the field builder as the sole holder, so every later
                // null check on offerBuilder_ routes to it.
                offer_ = null;
            }
            return offerBuilder_;
        }

        // 首次写入前复制列表,使其可修改
        private void ensureImageIsMutable() {
            // With bitField0_ 0x100 the 0x200 bit is clear, so image_ is copied into a new
            // ArrayList and the flags become 0x300; a second call finds the bit and does nothing.
            if (!((bitField0_ & 0x00000200) != 0)) {
                image_ = new ArrayList<Image>(image_);
                bitField0_ |= 0x00000200;
            }
        }

        /**
         * Read-only view on the list path; on the builder path the field builder supplies its own
         * message list.
         */
        @Override
        public List<Image> getImageList() {
            if (imageBuilder_ == null) {
                return Collections.unmodifiableList(image_);
            } else {
                return imageBuilder_.getMessageList();
            }
        }

        /**
         * Counts whichever storage is active, so the result is the same before and after the
         * switch to the field builder.
         */
        @Override
        public int getImageCount() {
            if (imageBuilder_ == null) {
                return image_.size();
            } else {
                return imageBuilder_.getCount();
            }
        }
        @Override
        public Image getImage(int index) {
            if (imageBuilder_ == null) {
                return image_.get(index);
            } else {
                return imageBuilder_.getMessage(index);
            }
        }

        /**
         * Null is rejected before the copy, so a failed call leaves the list and flags unchanged;
         * an index outside 0..size-1 throws from set.
         */
        public Builder setImage(
                int index, Image value) {
            if (imageBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageIsMutable();
                image_.set(index, value);
                onChanged();
            } else {
                imageBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setImage(
                int index, Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.set(index, builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addImage(Image value) {
            if (imageBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageIsMutable();
                image_.add(value);
                onChanged();
            } else {
                imageBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addImage(
                int index, Image value) {
            if (imageBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureImageIsMutable();
                image_.add(index, value);
                onChanged();
            } else {
                imageBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * Builds builderForValue immediately; a null builder fails at build() before the list is
         * copied.
         */
        public Builder addImage(
                Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.add(builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addImage(
                int index, Image.Builder builderForValue) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.add(index, builderForValue.build());
                onChanged();
            } else {
                imageBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllImage(
                Iterable<? extends Image> values) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, image_);
                onChanged();
            } else {
                imageBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Clears bit 0x200 so the shared empty list counts as not owned; for example 0x700 becomes
         * 0x500.
         */
        public Builder clearImage() {
            if (imageBuilder_ == null) {
                image_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
            } else {
                imageBuilder_.clear();
            }
            return this;
        }

        /**
         * Copies before removing so the shared empty list is never modified.
         */
        public Builder removeImage(int index) {
            if (imageBuilder_ == null) {
                ensureImageIsMutable();
                image_.remove(index);
                onChanged();
            } else {
                imageBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Triggers getImageFieldBuilder, which ends the list path for images.
         */
        public Image.Builder getImageBuilder(
                int index) {
            return getImageFieldBuilder().getBuilder(index);
        }

        @Override
        public ImageOrBuilder getImageOrBuilder(
                int index) {
            if (imageBuilder_ == null) {
                return image_.get(index);
            } else {
                return imageBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends ImageOrBuilder> getImageOrBuilderList() {
            if (imageBuilder_ != null) {
                return imageBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(image_);
            }
        }

        /**
         * Appends a default Image and returns its builder; edits through it reach this Item
         * builder.
         */
        public Image.Builder addImageBuilder() {
            return getImageFieldBuilder().addBuilder(
                    Image.getDefaultInstance());
        }

        public Image.Builder addImageBuilder(
                int index) {
            return getImageFieldBuilder().addBuilder(
                    index, Image.getDefaultInstance());
        }

        public List<Image.Builder> getImageBuilderList() {
            return getImageFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Image, Image.Builder, ImageOrBuilder>
        getImageFieldBuilder() {
            if (imageBuilder_ == null) {
                // Same hand-off as for offers, using the 0x200 ownership bit to say whether image_
                // is already a private copy.
                imageBuilder_ = new RepeatedFieldBuilderV3<
                        Image, Image.Builder, ImageOrBuilder>(
                        image_,
                        ((bitField0_ & 0x00000200) != 0),
                        getParentForChildren(),
                        isClean());
                // After this line image_ is null, and every image method depends on imageBuilder_
                // being non-null from here on.
                image_ = null;
            }
            return imageBuilder_;
        }

        private void ensureSubItemIsMutable() {
            // Copies subItem_ on the first write and sets bit 0x400, so later writes reuse that
            // copy.
            if (!((bitField0_ & 0x00000400) != 0)) {
                subItem_ = new ArrayList<Item>(subItem_);
                bitField0_ |= 0x00000400;
            }
        }

        @Override
        public List<Item> getSubItemList() {
            // Both branches give read-only access: an unmodifiable wrapper around subItem_ or the
            // field builder's message list.
            if (subItemBuilder_ == null) {
                return Collections.unmodifiableList(subItem_);
            } else {
                return subItemBuilder_.getMessageList();
            }
        }
        @Override
        public int getSubItemCount() {
            if (subItemBuilder_ == null) {
                return subItem_.size();
            } else {
                return subItemBuilder_.getCount();
            }
        }
        @Override
        public Item getSubItem(int index) {
            if (subItemBuilder_ == null) {
                return subItem_.get(index);
            } else {
                return subItemBuilder_.getMessage(index);
            }
        }

        /**
         * Sub-items are Item messages themselves, so items can nest; null is rejected before the
         * list is copied.
         */
        public Builder setSubItem(
                int index, Item value) {
            if (subItemBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubItemIsMutable();
                subItem_.set(index, value);
                onChanged();
            } else {
                subItemBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builder here is Item.Builder, so a nested item builder is built into an Item on the
         * spot.
         */
        public Builder setSubItem(
                int index, Builder builderForValue) {
            if (subItemBuilder_ == null) {
                ensureSubItemIsMutable();
                subItem_.set(index, builderForValue.build());
                onChanged();
            } else {
                subItemBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * On the list path a null value throws before the copy, so the ownership bit stays as it
         * was.
         */
        public Builder addSubItem(Item value) {
            if (subItemBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubItemIsMutable();
                subItem_.add(value);
                onChanged();
            } else {
                subItemBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addSubItem(
                int index, Item value) {
            if (subItemBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSubItemIsMutable();
                subItem_.add(index, value);
                onChanged();
            } else {
                subItemBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addSubItem(
                Builder builderForValue) {
            if (subItemBuilder_ == null) {
                ensureSubItemIsMutable();
                subItem_.add(builderForValue.build());
                onChanged();
            } else {
                subItemBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addSubItem(
                int index, Builder builderForValue) {
            if (subItemBuilder_ == null) {
                ensureSubItemIsMutable();
                subItem_.add(index, builderForValue.build());
                onChanged();
            } else {
                subItemBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of values to the private copy and then signals a single change.
         */
        public Builder addAllSubItem(
                Iterable<? extends Item> values) {
            if (subItemBuilder_ == null) {
                ensureSubItemIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, subItem_);
                onChanged();
            } else {
                subItemBuilder_.addAllMessages(values);
            }
            return this;
        }

        @Override
        public boolean hasAvailability() {
            // Reads only presence bit 0x100, so this stays true after getAvailabilityBuilder even
            // if nothing was written through that builder.
            return ((bitField0_ & 0x00000100) != 0);
        }

        @Override
        public Availability getAvailability() {
            // Never returns null: on the plain-field path an unset value falls back to
            // Availability's default instance.
            if (availabilityBuilder_ == null) {
                return availability_ == null ? Availability.getDefaultInstance() : availability_;
            } else {
                return availabilityBuilder_.getMessage();
            }
        }

        /**
         * The presence bit is set after either branch, so hasAvailability reports true whichever
         * storage holds the value.
         */
        public Builder setAvailability(Availability value) {
            if (availabilityBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                availability_ = value;
                onChanged();
            } else {
                availabilityBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000100;
            return this;
        }

        public Builder setAvailability(
                Availability.Builder builderForValue) {
            if (availabilityBuilder_ == null) {
                // A null builderForValue fails at build() here, before the presence bit is set.
                availability_ = builderForValue.build();
                onChanged();
            } else {
                availabilityBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000100;
            return this;
        }

        public Builder mergeAvailability(Availability value) {
            if (availabilityBuilder_ == null) {
                // Merges only into a value that is set, non-null and not the default instance;
                // otherwise value replaces it. For example, with nothing set mergeAvailability(a)
                // stores a as it is; with b already set, the result is b with a's fields merged
                // into it.
                if (((bitField0_ & 0x00000100) != 0) &&
                        availability_ != null &&
                        availability_ != Availability.getDefaultInstance()) {
                    // buildPartial skips the required-field check, so merging partial messages
                    // does not throw.
                    availability_ =
                            Availability.newBuilder(availability_).mergeFrom(value).buildPartial();
                } else {
                    availability_ = value;
                }
                onChanged();
            } else {
                availabilityBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000100;
            return this;
        }

        /**
         * Empties whichever storage is active and then clears bit 0x100; an existing field builder
         * stays in place and is only cleared.
         */
        public Builder clearAvailability() {
            if (availabilityBuilder_ == null) {
                availability_ = null;
                onChanged();
            } else {
                availabilityBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000100);
            return this;
        }

        public Availability.Builder getAvailabilityBuilder() {
            // Sets the presence bit and reports a change before handing out the builder, because
            // edits made through the returned builder cannot set this bit themselves.
            bitField0_ |= 0x00000100;
            onChanged();
            return getAvailabilityFieldBuilder().getBuilder();
        }

        @Override
        public AvailabilityOrBuilder getAvailabilityOrBuilder() {
            // Prefers the field builder when it exists; otherwise it returns the stored value or
            // the default instance, never null.
            if (availabilityBuilder_ != null) {
                return availabilityBuilder_.getMessageOrBuilder();
            } else {
                return availability_ == null ?
                        Availability.getDefaultInstance() : availability_;
            }
        }

        private SingleFieldBuilderV3<
                Availability, Availability.Builder, AvailabilityOrBuilder>
        getAvailabilityFieldBuilder() {
            if (availabilityBuilder_ == null) {
                // Seeds the field builder with getAvailability(), so an unset field starts from
                // the default instance rather than null.
                availabilityBuilder_ = new SingleFieldBuilderV3<
                        Availability, Availability.Builder, AvailabilityOrBuilder>(
                        getAvailability(),
                        getParentForChildren(),
                        isClean());
                // Dropping availability_ leaves the field builder as the only holder, matching the
                // null checks in every availability method.
                availability_ = null;
            }
            return availabilityBuilder_;
        }
    }

}

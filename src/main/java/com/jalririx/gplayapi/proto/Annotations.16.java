/*
 * Defines a protobuf message holding two repeated lists of nested messages and two singular nested
 * messages, together with the Builder that assembles them. Each Builder field lives in one of two
 * forms: a plain list or message stored directly, or a lazily created field builder that takes
 * over once a nested builder is requested. The get...FieldBuilder methods hand the plain value to
 * the field builder and null the plain field, and nothing shown ever resets the field builder, so
 * later calls on that field take the field-builder branch. A single int, bitField0_, carries both
 * presence bits for the singular fields and ownership bits for the repeated lists. Mutators call
 * onChanged so any parent builder learns of the edit.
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
 * Message form of the data: two repeated lists, two singular nested messages and its own flag
 * word; the nested Builder produces values of this shape.
 */
public final class Annotations extends GeneratedMessageV3 implements AnnotationsOrBuilder {
    private int bitField0_;
    private List<VoucherInfo> voucherInfo_;
    private SectionMetaData sectionFeaturedApps_;
    private List<SectionMetaData> detailsPageCluster_;
    private VideoAnnotations videoAnnotations_;

    /**
     * Mutable counterpart that implements the same read interface, so each getter answers from
     * whichever form its field currently holds.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnnotationsOrBuilder {
        /**
         * Bit 23 (8388608) marks voucherInfo_ as a list this builder owns and may change in place;
         * bit 24 (16777216) is presence of sectionFeaturedApps; bit 25 (33554432) marks
         * detailsPageCluster_ as owned; bit 26 (67108864) is presence of videoAnnotations.
         * Clearing uses the complement, e.g. -8388609 is ~8388608 and drops only bit 23.
         */
        private int bitField0_;
        /**
         * Null until getDetailsPageClusterFieldBuilder runs; from then on detailsPageCluster_ is
         * null and every list operation goes through this builder.
         */
        private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> detailsPageClusterBuilder_;
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> sectionFeaturedAppsBuilder_;
        /**
         * Used only while sectionFeaturedAppsBuilder_ is null; null here means no value, and reads
         * fall back to the default instance.
         */
        private SectionMetaData sectionFeaturedApps_;
        private SingleFieldBuilderV3<VideoAnnotations, VideoAnnotations.Builder, VideoAnnotationsOrBuilder> videoAnnotationsBuilder_;
        private VideoAnnotations videoAnnotations_;
        private RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> voucherInfoBuilder_;
        /**
         * Starts as the shared immutable empty list with its ownership bit clear, so nothing is
         * allocated until the first change copies it.
         */
        private List<VoucherInfo> voucherInfo_ = Collections.emptyList();
        private List<SectionMetaData> detailsPageCluster_ = Collections.emptyList();

        /**
         * In list mode the list is first made mutable, and null is refused with
         * NullPointerException before anything changes; in field-builder mode the value goes to
         * the repeated builder instead.
         */
        public Builder addVoucherInfo(VoucherInfo value) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureVoucherInfoIsMutable();
                    this.voucherInfo_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right; an index outside 0..size makes the
         * list throw IndexOutOfBoundsException.
         */
        public Builder addVoucherInfo(int index, VoucherInfo value) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureVoucherInfoIsMutable();
                    this.voucherInfo_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        /**
         * Takes a build() snapshot at call time, so later edits to builderForValue never reach
         * this list; a null builder fails on that call.
         */
        public Builder addVoucherInfo(VoucherInfo.Builder builderForValue) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureVoucherInfoIsMutable();
                this.voucherInfo_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addVoucherInfo(int index, VoucherInfo.Builder builderForValue) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureVoucherInfoIsMutable();
                this.voucherInfo_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of values in iteration order through the protobuf addAll helper,
         * into the list made mutable just before.
         */
        public Builder addAllVoucherInfo(Iterable<? extends VoucherInfo> values) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureVoucherInfoIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.voucherInfo_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops the list and clears bit 23, so the next add copies from the shared empty list
         * again instead of writing into it.
         */
        public Builder clearVoucherInfo() {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.voucherInfo_ = Collections.emptyList();
                this.bitField0_ &= -8388609;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * The mutable step runs first because voucherInfo_ may still be a shared list; removing
         * index 0 from a one-element list leaves it empty.
         */
        public Builder removeVoucherInfo(int index) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureVoucherInfoIsMutable();
                this.voucherInfo_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to field-builder mode, then returns a live builder for that element
         * whose edits show up in this builder.
         */
        public VoucherInfo.Builder getVoucherInfoBuilder(int index) {
            return getVoucherInfoFieldBuilder().getBuilder(index);
        }

        @Override
        public VoucherInfoOrBuilder getVoucherInfoOrBuilder(int index) {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.voucherInfo_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends VoucherInfoOrBuilder> getVoucherInfoOrBuilderList() {
            RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> repeatedFieldBuilderV3 = this.voucherInfoBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.voucherInfo_);
        }

        /**
         * Appends an element seeded from the default instance and returns its builder for in-place
         * editing; this too moves the field into field-builder mode.
         */
        public VoucherInfo.Builder addVoucherInfoBuilder() {
            return getVoucherInfoFieldBuilder().addBuilder(VoucherInfo.getDefaultInstance());
        }

        public VoucherInfo.Builder addVoucherInfoBuilder(int index) {
            return getVoucherInfoFieldBuilder().addBuilder(index, VoucherInfo.getDefaultInstance());
        }

        public List<VoucherInfo.Builder> getVoucherInfoBuilderList() {
            return getVoucherInfoFieldBuilder().getBuilderList();
        }

        /**
         * Hands the plain list to a repeated field builder, passing whether the list is owned (bit
         * 23) so it knows if it may change it in place, the parent link for change notices and the
         * current clean state. The plain field is then nulled so no path can read or write a stale
         * copy.
         */
        private RepeatedFieldBuilderV3<VoucherInfo, VoucherInfo.Builder, VoucherInfoOrBuilder> getVoucherInfoFieldBuilder() {
            if (this.voucherInfoBuilder_ == null) {
                this.voucherInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.voucherInfo_, (this.bitField0_ & 8388608) != 0, getParentForChildren(), isClean());
                this.voucherInfo_ = null;
            }
            return this.voucherInfoBuilder_;
        }

        /**
         * Presence comes only from bit 24, not from whether a stored value or field builder
         * exists.
         */
        @Override
        public boolean hasSectionFeaturedApps() {
            return (this.bitField0_ & 16777216) != 0;
        }

        /**
         * Never returns null: an unset field yields the default instance, so callers need
         * hasSectionFeaturedApps to tell unset from default.
         */
        @Override
        public SectionMetaData getSectionFeaturedApps() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 == null) {
                SectionMetaData result = this.sectionFeaturedApps_;
                return result == null ? SectionMetaData.getDefaultInstance() : result;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * Replaces any previous value outright and sets the presence bit in both modes; in plain
         * mode a null value throws before the bit is set.
         */
        public Builder setSectionFeaturedApps(SectionMetaData value) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.sectionFeaturedApps_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            this.bitField0_ |= 16777216;
            return this;
        }

        /**
         * Stores a build() snapshot of builderForValue, so later edits to that builder are not
         * seen here.
         */
        public Builder setSectionFeaturedApps(SectionMetaData.Builder builderForValue) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.sectionFeaturedApps_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 16777216;
            return this;
        }

        /**
         * Merges rather than replaces: when the field is present, non-null and not the default
         * instance, a copy of the current value is built with value merged over it, using
         * buildPartial, which skips the required-field check. Otherwise value itself becomes the
         * field. Example: merging into an unset field stores value as is, while merging into a set
         * one combines both. Presence is set either way.
         */
        public Builder mergeSectionFeaturedApps(SectionMetaData value) {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 == null) {
                SectionMetaData result2;
                if ((this.bitField0_ & 16777216) != 0 && (result2 = this.sectionFeaturedApps_) != null && result2 != SectionMetaData.getDefaultInstance()) {
                    this.sectionFeaturedApps_ = SectionMetaData.newBuilder(this.sectionFeaturedApps_).mergeFrom(value).buildPartial();
                } else {
                    this.sectionFeaturedApps_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            this.bitField0_ |= 16777216;
            return this;
        }

        /**
         * Resets whichever form holds the value, then clears bit 24, so hasSectionFeaturedApps
         * turns false and getters fall back to the default instance.
         */
        public Builder clearSectionFeaturedApps() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.sectionFeaturedApps_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -16777217;
            return this;
        }

        /**
         * Marks the field present before handing out the nested builder, so just asking for it
         * makes hasSectionFeaturedApps true even if nothing is set on it.
         */
        public SectionMetaData.Builder getSectionFeaturedAppsBuilder() {
            this.bitField0_ |= 16777216;
            onChanged();
            return getSectionFeaturedAppsFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder in field-builder mode, else the stored message or the
         * default instance, so the result is never null.
         */
        @Override
        public SectionMetaDataOrBuilder getSectionFeaturedAppsOrBuilder() {
            SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> singleFieldBuilderV3 = this.sectionFeaturedAppsBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            SectionMetaData result = this.sectionFeaturedApps_;
            return result == null ? SectionMetaData.getDefaultInstance() : result;
        }

        /**
         * Seeds the single field builder with getSectionFeaturedApps(), which is the default
         * instance when unset, and only then nulls the plain field; the order matters because that
         * getter reads the field.
         */
        private SingleFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> getSectionFeaturedAppsFieldBuilder() {
            if (this.sectionFeaturedAppsBuilder_ == null) {
                this.sectionFeaturedAppsBuilder_ = new SingleFieldBuilderV3<>(getSectionFeaturedApps(), getParentForChildren(), isClean());
                this.sectionFeaturedApps_ = null;
            }
            return this.sectionFeaturedAppsBuilder_;
        }

        /**
         * Copy-on-write: with bit 25 clear the list may be shared or immutable, so it is copied
         * into a new ArrayList and the bit is set. Later calls skip the copy until
         * clearDetailsPageCluster drops the bit again. Example: after a clear, the first add
         * copies the empty list and then appends to the copy.
         */
        private void ensureDetailsPageClusterIsMutable() {
            if ((this.bitField0_ & 33554432) == 0) {
                this.detailsPageCluster_ = new ArrayList<>(this.detailsPageCluster_);
                this.bitField0_ |= 33554432;
            }
        }

        /**
         * List mode returns an unmodifiable view of the current list; field-builder mode returns
         * the repeated builder's list of built messages.
         */
        @Override
        public List<SectionMetaData> getDetailsPageClusterList() {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.detailsPageCluster_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        /**
         * Counts from whichever form currently holds the elements, so the number stays correct
         * across the switch to field-builder mode.
         */
        @Override
        public int getDetailsPageClusterCount() {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.detailsPageCluster_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        /**
         * Index must lie in 0..count-1; the list or the repeated builder throws for anything else.
         */
        @Override
        public SectionMetaData getDetailsPageCluster(int index) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.detailsPageCluster_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * Replaces the element at an existing index and never grows the list; in list mode null is
         * refused before any copy is made.
         */
        public Builder setDetailsPageCluster(int index, SectionMetaData value) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureDetailsPageClusterIsMutable();
                    this.detailsPageCluster_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        /**
         * Stores a build() snapshot at the index, so later edits to builderForValue are not
         * reflected.
         */
        public Builder setDetailsPageCluster(int index, SectionMetaData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDetailsPageClusterIsMutable();
                this.detailsPageCluster_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to the end; in list mode null throws before the ownership copy, leaving the list
         * untouched.
         */
        public Builder addDetailsPageCluster(SectionMetaData value) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureDetailsPageClusterIsMutable();
                    this.detailsPageCluster_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index, shifting later elements right; null is refused in list mode before the
         * list changes.
         */
        public Builder addDetailsPageCluster(int index, SectionMetaData value) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureDetailsPageClusterIsMutable();
                    this.detailsPageCluster_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        /**
         * Appends a build() snapshot of the given builder rather than the builder itself.
         */
        public Builder addDetailsPageCluster(SectionMetaData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDetailsPageClusterIsMutable();
                this.detailsPageCluster_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Inserts a build() snapshot at index; an index outside 0..size makes the list throw.
         */
        public Builder addDetailsPageCluster(int index, SectionMetaData.Builder builderForValue) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDetailsPageClusterIsMutable();
                this.detailsPageCluster_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of values in iteration order into the list made mutable just
         * before.
         */
        public Builder addAllDetailsPageCluster(Iterable<? extends SectionMetaData> values) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDetailsPageClusterIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.detailsPageCluster_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 25, so the next change copies again
         * instead of writing into the shared list.
         */
        public Builder clearDetailsPageCluster() {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.detailsPageCluster_ = Collections.emptyList();
                this.bitField0_ &= -33554433;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * Copies before removing because the current list may be shared or unmodifiable.
         */
        public Builder removeDetailsPageCluster(int index) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureDetailsPageClusterIsMutable();
                this.detailsPageCluster_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        /**
         * Switches the field to field-builder mode and returns a live builder for the element at
         * index.
         */
        public SectionMetaData.Builder getDetailsPageClusterBuilder(int index) {
            return getDetailsPageClusterFieldBuilder().getBuilder(index);
        }

        /**
         * Returns the stored message in list mode, or the repeated builder's live view of the
         * element otherwise.
         */
        @Override
        public SectionMetaDataOrBuilder getDetailsPageClusterOrBuilder(int index) {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.detailsPageCluster_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends SectionMetaDataOrBuilder> getDetailsPageClusterOrBuilderList() {
            RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> repeatedFieldBuilderV3 = this.detailsPageClusterBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.detailsPageCluster_);
        }

        /**
         * Adds an element seeded from the default instance and returns its builder; this moves the
         * field into field-builder mode.
         */
        public SectionMetaData.Builder addDetailsPageClusterBuilder() {
            return getDetailsPageClusterFieldBuilder().addBuilder(SectionMetaData.getDefaultInstance());
        }

        public SectionMetaData.Builder addDetailsPageClusterBuilder(int index) {
            return getDetailsPageClusterFieldBuilder().addBuilder(index, SectionMetaData.getDefaultInstance());
        }

        public List<SectionMetaData.Builder> getDetailsPageClusterBuilderList() {
            return getDetailsPageClusterFieldBuilder().getBuilderList();
        }

        /**
         * Same hand-over as for voucher info, with bit 25 telling the repeated builder whether it
         * owns the list it receives.
         */
        private RepeatedFieldBuilderV3<SectionMetaData, SectionMetaData.Builder, SectionMetaDataOrBuilder> getDetailsPageClusterFieldBuilder() {
            if (this.detailsPageClusterBuilder_ == null) {
                this.detailsPageClusterBuilder_ = new RepeatedFieldBuilderV3<>(this.detailsPageCluster_, (this.bitField0_ & 33554432) != 0, getParentForChildren(), isClean());
                this.detailsPageCluster_ = null;
            }
            return this.detailsPageClusterBuilder_;
        }

        /**
         * Presence comes only from bit 26, set and cleared apart from the stored value.
         */
        @Override
        public boolean hasVideoAnnotations() {
            return (this.bitField0_ & 67108864) != 0;
        }

        /**
         * Never returns null: with no field builder and no stored value it falls back to the
         * default instance.
         */
        @Override
        public VideoAnnotations getVideoAnnotations() {
            SingleFieldBuilderV3<VideoAnnotations, VideoAnnotations.Builder, VideoAnnotationsOrBuilder> singleFieldBuilderV3 = this.videoAnnotationsBuilder_;
            if (singleFieldBuilderV3 == null) {
                VideoAnnotations result = this.videoAnnotations_;
                return result == null ? VideoAnnotations.getDefaultInstance() : result;
            }
            return singleFieldBuilderV3.getMessage();
        }
    }
}

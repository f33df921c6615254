/*
 * Holds an aggregate rating as a protobuf message: a type code, a star rating, a count for each
 * star level, thumbs and comment counts, a Bayesian mean, a repeated list of Tip messages and
 * three text labels. Bytes come in through PARSER, whose parse constructor reads tags in a loop
 * and sets one presence bit per field seen. writeTo and getSerializedSize walk the same bits in
 * field-number order to write the message out again. The mutable Builder keeps its own bits;
 * buildPartial copies the values and shifts the string bits down, because the builder also spends
 * a bit on owning its tip list. Label fields hold a String or a ByteString and their getters
 * convert between them lazily.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * After construction an instance changes only through lazy caching: the label getters swap String
 * and ByteString forms, and the base class stores the memoized size, hash and initialization
 * state.
 */
public final class AggregateRating extends
        GeneratedMessageV3 implements
        AggregateRatingOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with no presence bits set, type_ of 1, an empty tip list and empty
     * labels. getDefaultInstance returns it, toBuilder and the Builder's mergeFrom test against it
     * by identity, and newBuilder starts from it.
     */
    private static final AggregateRating DEFAULT_INSTANCE;
    /**
     * Wire field numbers. Each tag in the parse loop is a field number shifted left by three and
     * ORed with the wire type: for example TYPE gives 1 << 3 | 0 = 8, and TIP gives 13 << 3 | 2 =
     * 106.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int STARRATING_FIELD_NUMBER = 2;
    public static final int RATINGSCOUNT_FIELD_NUMBER = 3;
    public static final int ONESTARRATINGS_FIELD_NUMBER = 4;
    public static final int TWOSTARRATINGS_FIELD_NUMBER = 5;
    public static final int THREESTARRATINGS_FIELD_NUMBER = 6;
    public static final int FOURSTARRATINGS_FIELD_NUMBER = 7;
    public static final int FIVESTARRATINGS_FIELD_NUMBER = 8;
    public static final int THUMBSUPCOUNT_FIELD_NUMBER = 9;
    public static final int THUMBSDOWNCOUNT_FIELD_NUMBER = 10;
    public static final int COMMENTCOUNT_FIELD_NUMBER = 11;
    public static final int BAYESIANMEANRATING_FIELD_NUMBER = 12;
    public static final int TIP_FIELD_NUMBER = 13;
    /**
     * No numbers 14 to 16 are declared here, so fields with those numbers reach the default branch
     * of the parse loop and are kept only as unknown fields.
     */
    public static final int RATINGLABEL_FIELD_NUMBER = 17;
    public static final int RATINGCOUNTLABELABBREVIATED_FIELD_NUMBER = 18;
    public static final int RATINGCOUNTLABEL_FIELD_NUMBER = 19;
    /**
     * All static parseFrom overloads funnel through this object. The deprecated annotation does
     * not change behaviour, and parser() returns the same instance.
     */
    @Deprecated
    public static final Parser<AggregateRating> PARSER = new AbstractParser<AggregateRating>() {
        @Override
        public AggregateRating parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Always runs the full tag loop. On malformed input the constructor attaches whatever
            // it has read so far to the exception it throws, so a partial message reaches the
            // caller only through that exception.
            return new AggregateRating(input, extensionRegistry);
        }
    };

    static {
        // Uses the no-argument constructor, so the shared instance has the same defaults as a
        // parse of an empty input.
        DEFAULT_INSTANCE = new AggregateRating();
    }

    /**
     * Presence mask. Bits 0x1 to 0x800 mark the twelve scalar fields in field-number order, and
     * 0x1000, 0x2000 and 0x4000 mark the three labels. The tip list has no bit; its presence is
     * simply a nonzero size.
     */
    private int bitField0_;
    /**
     * Defaults to 1 instead of 0, here and in the Builder, so getType returns 1 whenever hasType
     * is false.
     */
    private int type_;
    private float starRating_;
    /**
     * This and the other count fields are read with readUInt64 into a signed long, so a count
     * above Long.MAX_VALUE reads back as negative. writeUInt64 writes it back with the same bits.
     */
    private long ratingsCount_;
    private long oneStarRatings_;
    private long twoStarRatings_;
    private long threeStarRatings_;
    private long fourStarRatings_;
    private long fiveStarRatings_;
    private long thumbsUpCount_;
    private long thumbsDownCount_;
    private long commentCount_;
    private double bayesianMeanRating_;
    /**
     * Holds either the shared empty list or a list made unmodifiable by the parse constructor or
     * by Builder.buildPartial, so the getters can return it directly.
     */
    private List<Tip> tip_;
    /**
     * Holds either a String or the raw ByteString read from the wire. The field is volatile so
     * that a getter's cached conversion is seen by other threads reading the same message.
     */
    private volatile Object ratingLabel_;
    private volatile Object ratingCountLabelAbbreviated_;
    private volatile Object ratingCountLabel_;
    /**
     * -1 means not yet computed and 1 means initialized. isInitialized tests for 0, but nothing in
     * this class ever assigns it.
     */
    private byte memoizedIsInitialized = -1;

    // Use AggregateRating.newBuilder() to construct.
    private AggregateRating(Builder builder) {
        super(builder);
    }

    /**
     * Defaults shared by the default instance, newInstance and the parse constructor: type 1, an
     * empty tip list, empty label strings and every presence bit clear.
     */
    private AggregateRating() {
        type_ = 1;
        tip_ = Collections.emptyList();
        ratingLabel_ = "";
        ratingCountLabelAbbreviated_ = "";
        ratingCountLabel_ = "";
    }

    /**
     * Reads fields until readTag returns 0 (end of input) or until parseUnknownField declines a
     * tag, such as an end-group tag. A scalar or label that appears twice keeps its last value;
     * tips accumulate in wire order.
     */
    private AggregateRating(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Sets the defaults first, so fields missing from the input keep type 1 and empty strings.
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Local flags kept apart from bitField0_. Bit 0x1000 here only records that tip_ now
        // points at a fresh ArrayList, which the finally block must make unmodifiable.
        int n = 0;
        try {
            while (!done) {
                int n2 = input.readTag();
                switch (n2) {
                    // Tag 0 means end of input. The break leaves the switch and reaches done =
                    // true.
                    case 0:
                        break;
                    // Tag 8 is field 1 with the varint wire type.
                    case 8:
                        this.bitField0_ |= 1;
                        this.type_ = input.readInt32();
                        continue;
                    // Tag 21 is field 2 with the 32-bit fixed wire type: 2 << 3 | 5 = 21.
                    case 21:
                        this.bitField0_ |= 2;
                        this.starRating_ = input.readFloat();
                        continue;
                    // Tags 24 through 88 are fields 3 through 11, all varints; for example 88 = 11
                    // << 3 for the comment count.
                    case 24:
                        this.bitField0_ |= 4;
                        this.ratingsCount_ = input.readUInt64();
                        continue;
                    case 32:
                        this.bitField0_ |= 8;
                        this.oneStarRatings_ = input.readUInt64();
                        continue;
                    case 40:
                        this.bitField0_ |= 0x10;
                        this.twoStarRatings_ = input.readUInt64();
                        continue;
                    case 48:
                        this.bitField0_ |= 0x20;
                        this.threeStarRatings_ = input.readUInt64();
                        continue;
                    case 56:
                        this.bitField0_ |= 0x40;
                        this.fourStarRatings_ = input.readUInt64();
                        continue;
                    case 64:
                        this.bitField0_ |= 0x80;
                        this.fiveStarRatings_ = input.readUInt64();
                        continue;
                    case 72:
                        this.bitField0_ |= 0x100;
                        this.thumbsUpCount_ = input.readUInt64();
                        continue;
                    case 80:
                        this.bitField0_ |= 0x200;
                        this.thumbsDownCount_ = input.readUInt64();
                        continue;
                    case 88:
                        this.bitField0_ |= 0x400;
                        this.commentCount_ = input.readUInt64();
                        continue;
                    // Tag 97 is field 12 with the 64-bit fixed wire type: 12 << 3 | 1 = 97.
                    case 97:
                        this.bitField0_ |= 0x800;
                        this.bayesianMeanRating_ = input.readDouble();
                        continue;
                    // Tag 106 is field 13, length-delimited. Each occurrence appends one Tip, so
                    // three tip records on the wire give a three-element list in the same order.
                    case 106:
                        // tip_ starts as the shared immutable empty list, so a mutable list is
                        // allocated only when the first tip arrives.
                        if ((n & 0x1000) == 0) {
                            this.tip_ = new ArrayList<Tip>();
                            n |= 0x1000;
                        }
                        this.tip_.add(input.readMessage(Tip.PARSER, extensionRegistry));
                        continue;
                    // Tags 138, 146 and 154 are fields 17, 18 and 19, length-delimited (17 << 3 |
                    // 2 = 138). Raw bytes are stored without UTF-8 checking, and decoding waits
                    // until a getter asks for a String.
                    case 138:
                        ByteString bs = input.readBytes();
                        this.bitField0_ |= 0x1000;
                        this.ratingLabel_ = bs;
                        continue;
                    case 146:
                        ByteString bs2 = input.readBytes();
                        this.bitField0_ |= 0x2000;
                        this.ratingCountLabelAbbreviated_ = bs2;
                        continue;
                    case 154:
                        ByteString bs3 = input.readBytes();
                        this.bitField0_ |= 0x4000;
                        this.ratingCountLabel_ = bs3;
                        continue;
                    default:
                        // Tags not handled above are copied into unknownFields so they are written
                        // out again. A false result ends the loop.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, n2)) continue;
                        break;
                }
                // Reached only through the break of tag 0 or of a declined unknown tag; every
                // recognised tag takes continue instead.
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets callers such as
            // Builder.mergeFrom(CodedInputStream) keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped the same way, so callers see a single exception
            // type carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Even a partial message therefore gets a
            // read-only tip list and a non-null unknownFields.
            if ((n & 0x1000) != 0) {
                this.tip_ = Collections.unmodifiableList(this.tip_);
            }
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor lives in GooglePlay. hashCode uses it as a per-type seed, and reflective
     * field access uses it too.
     */
    public static Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_AggregateRating_descriptor;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads report malformed data as
     * InvalidProtocolBufferException. The stream overloads below declare IOException because they
     * also pass through failures of the stream itself.
     */
    public static AggregateRating parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static AggregateRating parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static AggregateRating parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static AggregateRating parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static AggregateRating parseFrom(byte[] array) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(array);
    }

    public static AggregateRating parseFrom(byte[] array, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(array, extensionRegistryLite);
    }

    public static AggregateRating parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static AggregateRating parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
     * one another on one stream. Returns null if the stream is already at its end.
     */
    public static AggregateRating parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static AggregateRating parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static AggregateRating parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static AggregateRating parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    /**
     * Goes through toBuilder on the default instance, which short-circuits to a plain new Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The new builder receives only the fields set in the argument, plus its tips and unknown
     * fields.
     */
    public static Builder newBuilder(AggregateRating aggregateRating) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(aggregateRating);
    }

    public static AggregateRating getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AggregateRating> parser() {
        return PARSER;
    }

    /**
     * Hook the base class uses to get a fresh empty message. It returns defaults, not a copy of
     * this message.
     */
    @Override
    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new AggregateRating();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Binds the descriptor's fields to the accessors of this class and of Builder by reflection,
     * setting them up on the first call.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_AggregateRating_fieldAccessorTable.ensureFieldAccessorsInitialized(AggregateRating.class, Builder.class);
    }

    /**
     * Each hasX below tests one bit of bitField0_. The matching getX returns the stored value,
     * which is 0 (or 1 for type) when the bit is clear.
     */
    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getType() {
        return this.type_;
    }

    public boolean hasStarRating() {
        return (this.bitField0_ & 2) != 0;
    }

    public float getStarRating() {
        return this.starRating_;
    }

    public boolean hasRatingsCount() {
        // The count fields follow the same pattern, with masks 0x4 through 0x400 in field-number
        // order.
        return (this.bitField0_ & 4) != 0;
    }

    public long getRatingsCount() {
        return this.ratingsCount_;
    }

    public boolean hasOneStarRatings() {
        return (this.bitField0_ & 8) != 0;
    }

    public long getOneStarRatings() {
        return this.oneStarRatings_;
    }

    public boolean hasTwoStarRatings() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public long getTwoStarRatings() {
        return this.twoStarRatings_;
    }

    public boolean hasThreeStarRatings() {
        return (this.bitField0_ & 0x20) != 0;
    }

    public long getThreeStarRatings() {
        return this.threeStarRatings_;
    }

    public boolean hasFourStarRatings() {
        return (this.bitField0_ & 0x40) != 0;
    }

    public long getFourStarRatings() {
        return this.fourStarRatings_;
    }

    public boolean hasFiveStarRatings() {
        return (this.bitField0_ & 0x80) != 0;
    }

    public long getFiveStarRatings() {
        return this.fiveStarRatings_;
    }

    public boolean hasThumbsUpCount() {
        return (this.bitField0_ & 0x100) != 0;
    }

    public long getThumbsUpCount() {
        return this.thumbsUpCount_;
    }

    public boolean hasThumbsDownCount() {
        return (this.bitField0_ & 0x200) != 0;
    }

    public long getThumbsDownCount() {
        return this.thumbsDownCount_;
    }

    public boolean hasCommentCount() {
        return (this.bitField0_ & 0x400) != 0;
    }

    public long getCommentCount() {
        return this.commentCount_;
    }

    public boolean hasBayesianMeanRating() {
        // 0x800 is the last scalar bit. The tip list has none, and the labels use 0x1000 upward.
        return (this.bitField0_ & 0x800) != 0;
    }

    public double getBayesianMeanRating() {
        return this.bayesianMeanRating_;
    }

    /**
     * Returns the unmodifiable list itself. getTipOrBuilderList returns the same object under a
     * wider element type.
     */
    public List<Tip> getTipList() {
        return this.tip_;
    }

    public List<? extends TipOrBuilder> getTipOrBuilderList() {
        return this.tip_;
    }

    public int getTipCount() {
        return this.tip_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside 0 to getTipCount() - 1.
     */
    public Tip getTip(int n) {
        return this.tip_.get(n);
    }

    public TipOrBuilder getTipOrBuilder(int n) {
        return this.tip_.get(n);
    }

    public boolean hasRatingLabel() {
        return (this.bitField0_ & 0x1000) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid. Invalid
     * bytes are decoded again on every call, with replacement characters, while the original bytes
     * stay intact for writeTo.
     */
    public String getRatingLabel() {
        Object object = this.ratingLabel_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.ratingLabel_ = string;
        }
        return string;
    }

    /**
     * Mirror of getRatingLabel: a String is encoded once and the ByteString cached, so later
     * serialization and byte reads reuse it.
     */
    public ByteString getRatingLabelBytes() {
        Object object = this.ratingLabel_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.ratingLabel_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * Same presence bit and lazy String/ByteString caching as the rating label, using bit 0x2000.
     */
    public boolean hasRatingCountLabelAbbreviated() {
        return (this.bitField0_ & 0x2000) != 0;
    }

    public String getRatingCountLabelAbbreviated() {
        Object object = this.ratingCountLabelAbbreviated_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.ratingCountLabelAbbreviated_ = string;
        }
        return string;
    }

    public ByteString getRatingCountLabelAbbreviatedBytes() {
        Object object = this.ratingCountLabelAbbreviated_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.ratingCountLabelAbbreviated_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * Bit 0x4000 is the highest message presence bit. The Builder keeps this label at 0x8000.
     */
    public boolean hasRatingCountLabel() {
        return (this.bitField0_ & 0x4000) != 0;
    }

    public String getRatingCountLabel() {
        Object object = this.ratingCountLabel_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.ratingCountLabel_ = string;
        }
        return string;
    }

    public ByteString getRatingCountLabelBytes() {
        Object object = this.ratingCountLabel_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.ratingCountLabel_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * No field of this message is required. No path here sets the memo to 0, so the method returns
     * true every time and the memo only skips the branch.
     */
    @Override
    public final boolean isInitialized() {
        byte by = this.memoizedIsInitialized;
        if (by == 1) {
            return true;
        }
        if (by == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the set scalars in ascending field number, then one record per tip, then the set
     * labels, then unknown fields. getSerializedSize must count exactly the same records, or the
     * precomputed length will not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeFloat(2, this.starRating_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeUInt64(3, this.ratingsCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeUInt64(4, this.oneStarRatings_);
        }
        if ((this.bitField0_ & 0x10) != 0) {
            output.writeUInt64(5, this.twoStarRatings_);
        }
        if ((this.bitField0_ & 0x20) != 0) {
            output.writeUInt64(6, this.threeStarRatings_);
        }
        if ((this.bitField0_ & 0x40) != 0) {
            output.writeUInt64(7, this.fourStarRatings_);
        }
        if ((this.bitField0_ & 0x80) != 0) {
            output.writeUInt64(8, this.fiveStarRatings_);
        }
        if ((this.bitField0_ & 0x100) != 0) {
            output.writeUInt64(9, this.thumbsUpCount_);
        }
        if ((this.bitField0_ & 0x200) != 0) {
            output.writeUInt64(10, this.thumbsDownCount_);
        }
        if ((this.bitField0_ & 0x400) != 0) {
            output.writeUInt64(11, this.commentCount_);
        }
        if ((this.bitField0_ & 0x800) != 0) {
            output.writeDouble(12, this.bayesianMeanRating_);
        }
        // Tips are written between fields 12 and 17 to keep field numbers ascending. An empty list
        // writes nothing.
        for (int i = 0; i < this.tip_.size(); ++i) {
            output.writeMessage(13, this.tip_.get(i));
        }
        if ((this.bitField0_ & 0x1000) != 0) {
            // writeString accepts either a String or a ByteString, so a label is written in
            // whichever form it currently holds.
            GeneratedMessageV3.writeString(output, 17, this.ratingLabel_);
        }
        if ((this.bitField0_ & 0x2000) != 0) {
            GeneratedMessageV3.writeString(output, 18, this.ratingCountLabelAbbreviated_);
        }
        if ((this.bitField0_ & 0x4000) != 0) {
            GeneratedMessageV3.writeString(output, 19, this.ratingCountLabel_);
        }
        // Unknown fields kept from parsing, such as any numbered 14 to 16, go after the known
        // ones.
        this.unknownFields.writeTo(output);
    }

    /**
     * The base class keeps the result in memoizedSize, where -1 means not computed. Caching is
     * correct only because the message does not change after construction.
     */
    @Override
    public int getSerializedSize() {
        int n = this.memoizedSize;
        if (n != -1) {
            return n;
        }
        n = 0;
        if ((this.bitField0_ & 1) != 0) {
            n += CodedOutputStream.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            n += CodedOutputStream.computeFloatSize(2, this.starRating_);
        }
        if ((this.bitField0_ & 4) != 0) {
            n += CodedOutputStream.computeUInt64Size(3, this.ratingsCount_);
        }
        if ((this.bitField0_ & 8) != 0) {
            n += CodedOutputStream.computeUInt64Size(4, this.oneStarRatings_);
        }
        if ((this.bitField0_ & 0x10) != 0) {
            n += CodedOutputStream.computeUInt64Size(5, this.twoStarRatings_);
        }
        if ((this.bitField0_ & 0x20) != 0) {
            n += CodedOutputStream.computeUInt64Size(6, this.threeStarRatings_);
        }
        if ((this.bitField0_ & 0x40) != 0) {
            n += CodedOutputStream.computeUInt64Size(7, this.fourStarRatings_);
        }
        if ((this.bitField0_ & 0x80) != 0) {
            n += CodedOutputStream.computeUInt64Size(8, this.fiveStarRatings_);
        }
        if ((this.bitField0_ & 0x100) != 0) {
            n += CodedOutputStream.computeUInt64Size(9, this.thumbsUpCount_);
        }
        if ((this.bitField0_ & 0x200) != 0) {
            n += CodedOutputStream.computeUInt64Size(10, this.thumbsDownCount_);
        }
        if ((this.bitField0_ & 0x400) != 0) {
            n += CodedOutputStream.computeUInt64Size(11, this.commentCount_);
        }
        if ((this.bitField0_ & 0x800) != 0) {
            n += CodedOutputStream.computeDoubleSize(12, this.bayesianMeanRating_);
        }
        for (int i = 0; i < this.tip_.size(); ++i) {
            // Each tip adds its tag, a length varint and the tip's own serialized size.
            n += CodedOutputStream.computeMessageSize(13, this.tip_.get(i));
        }
        if ((this.bitField0_ & 0x1000) != 0) {
            n += GeneratedMessageV3.computeStringSize(17, this.ratingLabel_);
        }
        if ((this.bitField0_ & 0x2000) != 0) {
            n += GeneratedMessageV3.computeStringSize(18, this.ratingCountLabelAbbreviated_);
        }
        if ((this.bitField0_ & 0x4000) != 0) {
            n += GeneratedMessageV3.computeStringSize(19, this.ratingCountLabel_);
        }
        // Unknown fields are counted too, so a message parsed and written again keeps the same
        // size.
        this.memoizedSize = n += this.unknownFields.getSerializedSize();
        return n;
    }

    /**
     * Compares presence first, then value. A field set to its default is therefore unequal to an
     * unset one: ratingsCount set to 0 differs from no ratingsCount. The float and double fields
     * compare by bit pattern, so identical NaNs are equal while 0.0 and -0.0 are not.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // An object of another type is passed on to the base class comparison.
        if (!(object instanceof AggregateRating)) {
            return super.equals(object);
        }
        AggregateRating aggregateRating = (AggregateRating) object;
        if (this.hasType() != aggregateRating.hasType()) {
            return false;
        }
        if (this.hasType() && this.getType() != aggregateRating.getType()) {
            return false;
        }
        if (this.hasStarRating() != aggregateRating.hasStarRating()) {
            return false;
        }
        if (this.hasStarRating() && Float.floatToIntBits(this.getStarRating()) != Float.floatToIntBits(aggregateRating.getStarRating())) {
            return false;
        }
        if (this.hasRatingsCount() != aggregateRating.hasRatingsCount()) {
            return false;
        }
        if (this.hasRatingsCount() && this.getRatingsCount() != aggregateRating.getRatingsCount()) {
            return false;
        }
        if (this.hasOneStarRatings() != aggregateRating.hasOneStarRatings()) {
            return false;
        }
        if (this.hasOneStarRatings() && this.getOneStarRatings() != aggregateRating.getOneStarRatings()) {
            return false;
        }
        if (this.hasTwoStarRatings() != aggregateRating.hasTwoStarRatings()) {
            return false;
        }
        if (this.hasTwoStarRatings() && this.getTwoStarRatings() != aggregateRating.getTwoStarRatings()) {
            return false;
        }
        if (this.hasThreeStarRatings() != aggregateRating.hasThreeStarRatings()) {
            return false;
        }
        if (this.hasThreeStarRatings() && this.getThreeStarRatings() != aggregateRating.getThreeStarRatings()) {
            return false;
        }
        if (this.hasFourStarRatings() != aggregateRating.hasFourStarRatings()) {
            return false;
        }
        if (this.hasFourStarRatings() && this.getFourStarRatings() != aggregateRating.getFourStarRatings()) {
            return false;
        }
        if (this.hasFiveStarRatings() != aggregateRating.hasFiveStarRatings()) {
            return false;
        }
        if (this.hasFiveStarRatings() && this.getFiveStarRatings() != aggregateRating.getFiveStarRatings()) {
            return false;
        }
        if (this.hasThumbsUpCount() != aggregateRating.hasThumbsUpCount()) {
            return false;
        }
        if (this.hasThumbsUpCount() && this.getThumbsUpCount() != aggregateRating.getThumbsUpCount()) {
            return false;
        }
        if (this.hasThumbsDownCount() != aggregateRating.hasThumbsDownCount()) {
            return false;
        }
        if (this.hasThumbsDownCount() && this.getThumbsDownCount() != aggregateRating.getThumbsDownCount()) {
            return false;
        }
        if (this.hasCommentCount() != aggregateRating.hasCommentCount()) {
            return false;
        }
        if (this.hasCommentCount() && this.getCommentCount() != aggregateRating.getCommentCount()) {
            return false;
        }
        if (this.hasBayesianMeanRating() != aggregateRating.hasBayesianMeanRating()) {
            return false;
        }
        if (this.hasBayesianMeanRating() && Double.doubleToLongBits(this.getBayesianMeanRating()) != Double.doubleToLongBits(aggregateRating.getBayesianMeanRating())) {
            return false;
        }
        // Tip lists compare element by element in order. There is no presence bit, so an empty
        // list equals an absent one.
        if (!this.getTipList().equals(aggregateRating.getTipList())) {
            return false;
        }
        if (this.hasRatingLabel() != aggregateRating.hasRatingLabel()) {
            return false;
        }
        // Labels compare as decoded Strings, so a label held as a ByteString equals one held as a
        // String with the same UTF-8 content.
        if (this.hasRatingLabel() && !this.getRatingLabel().equals(aggregateRating.getRatingLabel())) {
            return false;
        }
        if (this.hasRatingCountLabelAbbreviated() != aggregateRating.hasRatingCountLabelAbbreviated()) {
            return false;
        }
        if (this.hasRatingCountLabelAbbreviated() && !this.getRatingCountLabelAbbreviated().equals(aggregateRating.getRatingCountLabelAbbreviated())) {
            return false;
        }
        if (this.hasRatingCountLabel() != aggregateRating.hasRatingCountLabel()) {
            return false;
        }
        if (this.hasRatingCountLabel() && !this.getRatingCountLabel().equals(aggregateRating.getRatingCountLabel())) {
            return false;
        }
        // Unknown fields count as well, so two messages differing only in unrecognised data are
        // unequal.
        return this.unknownFields.equals(aggregateRating.unknownFields);
    }

    /**
     * A memoized 0 means not yet computed. The seed is 779 plus the descriptor hash, and each set
     * field folds in as n = (n * 37 + fieldNumber) * 53 + valueHash; for example a type of 2 makes
     * n = (n * 37 + 1) * 53 + 2. Unset fields add nothing, just as equals ignores their values.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int n = 779 + AggregateRating.getDescriptor().hashCode();
        if (this.hasType()) {
            n = (n * 37 + 1) * 53 + this.getType();
        }
        if (this.hasStarRating()) {
            // The float hashes through the same bit pattern that equals compares.
            n = (n * 37 + 2) * 53 + Float.floatToIntBits(this.getStarRating());
        }
        if (this.hasRatingsCount()) {
            n = (n * 37 + 3) * 53 + Internal.hashLong(this.getRatingsCount());
        }
        if (this.hasOneStarRatings()) {
            n = (n * 37 + 4) * 53 + Internal.hashLong(this.getOneStarRatings());
        }
        if (this.hasTwoStarRatings()) {
            n = (n * 37 + 5) * 53 + Internal.hashLong(this.getTwoStarRatings());
        }
        if (this.hasThreeStarRatings()) {
            n = (n * 37 + 6) * 53 + Internal.hashLong(this.getThreeStarRatings());
        }
        if (this.hasFourStarRatings()) {
            n = (n * 37 + 7) * 53 + Internal.hashLong(this.getFourStarRatings());
        }
        if (this.hasFiveStarRatings()) {
            n = (n * 37 + 8) * 53 + Internal.hashLong(this.getFiveStarRatings());
        }
        if (this.hasThumbsUpCount()) {
            n = (n * 37 + 9) * 53 + Internal.hashLong(this.getThumbsUpCount());
        }
        if (this.hasThumbsDownCount()) {
            n = (n * 37 + 10) * 53 + Internal.hashLong(this.getThumbsDownCount());
        }
        if (this.hasCommentCount()) {
            n = (n * 37 + 11) * 53 + Internal.hashLong(this.getCommentCount());
        }
        if (this.hasBayesianMeanRating()) {
            // The double hashes through its bit pattern as a long, matching the bitwise comparison
            // in equals.
            n = (n * 37 + 12) * 53 + Internal.hashLong(Double.doubleToLongBits(this.getBayesianMeanRating()));
        }
        // Tips count only when the list is nonempty, consistent with equals treating an empty list
        // and an absent one alike.
        if (this.getTipCount() > 0) {
            n = (n * 37 + 13) * 53 + this.getTipList().hashCode();
        }
        if (this.hasRatingLabel()) {
            n = (n * 37 + 17) * 53 + this.getRatingLabel().hashCode();
        }
        if (this.hasRatingCountLabelAbbreviated()) {
            n = (n * 37 + 18) * 53 + this.getRatingCountLabelAbbreviated().hashCode();
        }
        if (this.hasRatingCountLabel()) {
            n = (n * 37 + 19) * 53 + this.getRatingCountLabel().hashCode();
        }
        // The base class stores the result in memoizedHashCode, so later calls return at the first
        // check.
        this.memoizedHashCode = n =
                n * 29 + this.unknownFields.hashCode();
        return n;
    }

    @Override
    public Builder newBuilderForType() {
        return AggregateRating.newBuilder();
    }

    /**
     * The default instance has nothing to copy, so it skips the merge. Any other message is merged
     * into a fresh builder.
     */
    @Override
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Builder attached to a parent builder, so changes made to it are reported to the parent
     * through onChanged.
     */
    @Override
    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public AggregateRating getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<AggregateRating> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable counterpart with its own presence mask and storage. The tips live either in tip_ or,
     * once a nested builder is requested, in tipBuilder_, and only one of the two is in use at a
     * time.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AggregateRatingOrBuilder {
        /**
         * Builder mask. Bits 0x1 to 0x800 are the scalars, as in the message. 0x1000 means tip_ is
         * a private ArrayList this builder may change in place, and 0x2000, 0x4000 and 0x8000 mark
         * the three labels.
         */
        private int bitField0_;
        private int type_;
        private float starRating_;
        private long ratingsCount_;
        private long oneStarRatings_;
        private long twoStarRatings_;
        private long threeStarRatings_;
        private long fourStarRatings_;
        private long fiveStarRatings_;
        private long thumbsUpCount_;
        private long thumbsDownCount_;
        private long commentCount_;
        private double bayesianMeanRating_;
        /**
         * May be a list shared with a built or merged message while bit 0x1000 is clear. It
         * becomes null once getTipFieldBuilder takes over.
         */
        private List<Tip> tip_;
        /**
         * Created lazily by getTipFieldBuilder. From then on every tip method routes through it.
         */
        private RepeatedFieldBuilderV3<Tip, Tip.Builder, TipOrBuilder> tipBuilder_;
        /**
         * Holds a String or a ByteString, like the message fields, but is not volatile, so a
         * cached conversion is not guaranteed to be visible across threads.
         */
        private Object ratingLabel_;
        private Object ratingCountLabelAbbreviated_;
        private Object ratingCountLabel_;

        /**
         * Sets the same defaults as the message's no-argument constructor, so an untouched builder
         * builds a message equal to the default instance.
         */
        private Builder() {
            this.type_ = 1;
            this.tip_ = Collections.emptyList();
            this.ratingLabel_ = "";
            this.ratingCountLabelAbbreviated_ = "";
            this.ratingCountLabel_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the plain constructor. The parent passed to super is the one notified
         * of later changes.
         */
        private Builder(BuilderParent builderParent) {
            super(builderParent);
            this.type_ = 1;
            this.tip_ = Collections.emptyList();
            this.ratingLabel_ = "";
            this.ratingCountLabelAbbreviated_ = "";
            this.ratingCountLabel_ = "";
            this.maybeForceBuilderInitialization();
        }

        public static Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_AggregateRating_descriptor;
        }

        /**
         * alwaysUseFieldBuilders is a base-class switch. When it is on, the tip field builder is
         * created at once instead of on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (AggregateRating.alwaysUseFieldBuilders) {
                this.getTipFieldBuilder();
            }
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_AggregateRating_fieldAccessorTable.ensureFieldAccessorsInitialized(AggregateRating.class, Builder.class);
        }

        /**
         * Resets each field to its default and clears its bit. Each mask is a complement: -2 is
         * ~0x1 and -4097 is ~0x1000. An existing tip field builder is emptied rather than dropped,
         * so tip calls keep routing through it.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.type_ = 1;
            this.bitField0_ &= -2;
            this.starRating_ = 0.0f;
            this.bitField0_ &= -3;
            this.ratingsCount_ = 0L;
            this.bitField0_ &= -5;
            this.oneStarRatings_ = 0L;
            this.bitField0_ &= -9;
            this.twoStarRatings_ = 0L;
            this.bitField0_ &= -17;
            this.threeStarRatings_ = 0L;
            this.bitField0_ &= -33;
            this.fourStarRatings_ = 0L;
            this.bitField0_ &= -65;
            this.fiveStarRatings_ = 0L;
            this.bitField0_ &= -129;
            this.thumbsUpCount_ = 0L;
            this.bitField0_ &= -257;
            this.thumbsDownCount_ = 0L;
            this.bitField0_ &= -513;
            this.commentCount_ = 0L;
            this.bitField0_ &= -1025;
            this.bayesianMeanRating_ = 0.0;
            this.bitField0_ &= -2049;
            if (this.tipBuilder_ == null) {
                this.tip_ = Collections.emptyList();
                this.bitField0_ &= -4097;
            } else {
                this.tipBuilder_.clear();
            }
            this.ratingLabel_ = "";
            this.bitField0_ &= -8193;
            this.ratingCountLabelAbbreviated_ = "";
            this.bitField0_ &= -16385;
            this.ratingCountLabel_ = "";
            this.bitField0_ &= -32769;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_AggregateRating_descriptor;
        }

        @Override
        public AggregateRating getDefaultInstanceForType() {
            return AggregateRating.getDefaultInstance();
        }

        /**
         * The message's isInitialized always returns true, so build never throws here and returns
         * the same message as buildPartial.
         */
        @Override
        public AggregateRating build() {
            AggregateRating aggregateRating = this.buildPartial();
            if (!aggregateRating.isInitialized()) {
                throw newUninitializedMessageException(aggregateRating);
            }
            return aggregateRating;
        }

        /**
         * Copies only fields whose builder bit is set, so an unset count or float keeps the
         * message default of zero. type_ is copied whether or not its bit is set; an unset builder
         * type always holds 1, the message default.
         */
        @Override
        public AggregateRating buildPartial() {
            AggregateRating aggregateRating = new AggregateRating(this);
            int n = this.bitField0_;
            int n2 = 0;
            if ((n & 1) != 0) {
                n2 |= 1;
            }
            aggregateRating.type_ = this.type_;
            if ((n & 2) != 0) {
                aggregateRating.starRating_ = this.starRating_;
                n2 |= 2;
            }
            if ((n & 4) != 0) {
                aggregateRating.ratingsCount_ = this.ratingsCount_;
                n2 |= 4;
            }
            if ((n & 8) != 0) {
                aggregateRating.oneStarRatings_ = this.oneStarRatings_;
                n2 |= 8;
            }
            if ((n & 0x10) != 0) {
                aggregateRating.twoStarRatings_ = this.twoStarRatings_;
                n2 |= 0x10;
            }
            if ((n & 0x20) != 0) {
                aggregateRating.threeStarRatings_ = this.threeStarRatings_;
                n2 |= 0x20;
            }
            if ((n & 0x40) != 0) {
                aggregateRating.fourStarRatings_ = this.fourStarRatings_;
                n2 |= 0x40;
            }
            if ((n & 0x80) != 0) {
                aggregateRating.fiveStarRatings_ = this.fiveStarRatings_;
                n2 |= 0x80;
            }
            if ((n & 0x100) != 0) {
                aggregateRating.thumbsUpCount_ = this.thumbsUpCount_;
                n2 |= 0x100;
            }
            if ((n & 0x200) != 0) {
                aggregateRating.thumbsDownCount_ = this.thumbsDownCount_;
                n2 |= 0x200;
            }
            if ((n & 0x400) != 0) {
                aggregateRating.commentCount_ = this.commentCount_;
                n2 |= 0x400;
            }
            if ((n & 0x800) != 0) {
                aggregateRating.bayesianMeanRating_ = this.bayesianMeanRating_;
                n2 |= 0x800;
            }
            // Making the owned list unmodifiable and dropping the ownership bit lets the message
            // and the builder share one list. The next builder edit copies it through
            // ensureTipIsMutable instead of changing the built message.
            if (this.tipBuilder_ == null) {
                if ((this.bitField0_ & 0x1000) != 0) {
                    this.tip_ = Collections.unmodifiableList(this.tip_);
                    this.bitField0_ &= -4097;
                }
                aggregateRating.tip_ = this.tip_;
            } else {
                // The field builder builds each pending Tip.Builder and returns an immutable list.
                aggregateRating.tip_ = this.tipBuilder_.build();
            }
            // The builder's string bits sit one place above the message's, since the tip list takes 0x1000 here
            if ((n & 0x2000) != 0) {
                n2 |= 0x1000;
            }
            // The label object, String or ByteString, is handed over as it is, and the message's
            // getters convert it when asked.
            aggregateRating.ratingLabel_ = this.ratingLabel_;
            if ((n & 0x4000) != 0) {
                n2 |= 0x2000;
            }
            aggregateRating.ratingCountLabelAbbreviated_ = this.ratingCountLabelAbbreviated_;
            if ((n & 0x8000) != 0) {
                n2 |= 0x4000;
            }
            aggregateRating.ratingCountLabel_ = this.ratingCountLabel_;
            // Assigned once at the end, so the message mask holds exactly the shifted bits. For
            // example, builder bits 0x2001 (type and rating label) become message bits 0x1001.
            aggregateRating.bitField0_ = n2;
            // Marks the builder clean in the base class, so the next change reports to the parent
            // again.
            this.onBuilt();
            return aggregateRating;
        }

        /**
         * These overrides only narrow the return type to Builder for chaining; the behaviour is
         * the base class's.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.setField(fieldDescriptor, object);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int n, Object object) {
            return super.setRepeatedField(fieldDescriptor, n, object);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
            return super.addRepeatedField(fieldDescriptor, object);
        }

        /**
         * A message of the same type takes the typed merge below. Any other message is merged by
         * the base class through its descriptor.
         */
        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof AggregateRating) {
                return this.mergeFrom((AggregateRating) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Set scalars and labels in the other message overwrite this builder's values and mark
         * them present; unset ones leave this builder alone. Tips are appended, not replaced, and
         * unknown fields are merged.
         */
        public Builder mergeFrom(AggregateRating aggregateRating) {
            RepeatedFieldBuilderV3<Tip, Tip.Builder, TipOrBuilder> repeatedFieldBuilderV3;
            // Identity check: merging the default instance changes nothing and skips onChanged.
            if (aggregateRating == AggregateRating.getDefaultInstance()) {
                return this;
            }
            if (aggregateRating.hasType()) {
                this.setType(aggregateRating.getType());
            }
            if (aggregateRating.hasStarRating()) {
                this.setStarRating(aggregateRating.getStarRating());
            }
            if (aggregateRating.hasRatingsCount()) {
                this.setRatingsCount(aggregateRating.getRatingsCount());
            }
            if (aggregateRating.hasOneStarRatings()) {
                this.setOneStarRatings(aggregateRating.getOneStarRatings());
            }
            if (aggregateRating.hasTwoStarRatings()) {
                this.setTwoStarRatings(aggregateRating.getTwoStarRatings());
            }
            if (aggregateRating.hasThreeStarRatings()) {
                this.setThreeStarRatings(aggregateRating.getThreeStarRatings());
            }
            if (aggregateRating.hasFourStarRatings()) {
                this.setFourStarRatings(aggregateRating.getFourStarRatings());
            }
            if (aggregateRating.hasFiveStarRatings()) {
                this.setFiveStarRatings(aggregateRating.getFiveStarRatings());
            }
            if (aggregateRating.hasThumbsUpCount()) {
                this.setThumbsUpCount(aggregateRating.getThumbsUpCount());
            }
            if (aggregateRating.hasThumbsDownCount()) {
                this.setThumbsDownCount(aggregateRating.getThumbsDownCount());
            }
            if (aggregateRating.hasCommentCount()) {
                this.setCommentCount(aggregateRating.getCommentCount());
            }
            if (aggregateRating.hasBayesianMeanRating()) {
                this.setBayesianMeanRating(aggregateRating.getBayesianMeanRating());
            }
            if (this.tipBuilder_ == null) {
                if (!aggregateRating.tip_.isEmpty()) {
                    // When the builder has no tips of its own, it adopts the other message's
                    // immutable list without copying and clears the ownership bit, so any later
                    // edit copies the list first.
                    if (this.tip_.isEmpty()) {
                        this.tip_ = aggregateRating.tip_;
                        this.bitField0_ &= -4097;
                    } else {
                        this.ensureTipIsMutable();
                        this.tip_.addAll(aggregateRating.tip_);
                    }
                    this.onChanged();
                }
            } else if (!aggregateRating.tip_.isEmpty()) {
                // An empty field builder is thrown away and replaced by the shared list. A new one
                // is created at once only when the base-class switch forces field builders.
                if (this.tipBuilder_.isEmpty()) {
                    this.tipBuilder_.dispose();
                    this.tipBuilder_ = null;
                    this.tip_ = aggregateRating.tip_;
                    this.bitField0_ &= -4097;
                    repeatedFieldBuilderV3 = AggregateRating.alwaysUseFieldBuilders ? this.getTipFieldBuilder() : null;
                    this.tipBuilder_ = repeatedFieldBuilderV3;
                } else {
                    this.tipBuilder_.addAllMessages(aggregateRating.tip_);
                }
            }
            if (aggregateRating.hasRatingLabel()) {
                // Message bit 0x1000 for this label maps to builder bit 0x2000. The object itself
                // is shared, keeping whichever form, String or ByteString, the message holds.
                this.bitField0_ |= 0x2000;
                this.ratingLabel_ = aggregateRating.ratingLabel_;
                this.onChanged();
            }
            if (aggregateRating.hasRatingCountLabelAbbreviated()) {
                this.bitField0_ |= 0x4000;
                this.ratingCountLabelAbbreviated_ = aggregateRating.ratingCountLabelAbbreviated_;
                this.onChanged();
            }
            if (aggregateRating.hasRatingCountLabel()) {
                this.bitField0_ |= 0x8000;
                this.ratingCountLabel_ = aggregateRating.ratingCountLabel_;
                this.onChanged();
            }
            // Unknown fields are merged into the builder's set, not replaced.
            this.mergeUnknownFields(aggregateRating.unknownFields);
            this.onChanged();
            return this;
        }

        /**
         * On a parse error the partly read message is still merged in the finally block before the
         * exception leaves, so the builder keeps every field read before the failure.
         * unwrapIOException rethrows the original IOException when one caused the error.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AggregateRating aggregateRating = null;
            try {
                aggregateRating = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                aggregateRating = (AggregateRating) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (aggregateRating != null) {
                    this.mergeFrom(aggregateRating);
                }
            }
            return this;
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        /**
         * Each setter sets its bit, stores the value and calls onChanged, which notifies an
         * attached parent. Each returns this for chaining.
         */
        public Builder setType(int n) {
            this.bitField0_ |= 1;
            this.type_ = n;
            this.onChanged();
            return this;
        }

        /**
         * Resets to 1, the construction default, not to 0, so getType still returns 1 after
         * clearing.
         */
        public Builder clearType() {
            this.bitField0_ &= -2;
            this.type_ = 1;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasStarRating() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public float getStarRating() {
            return this.starRating_;
        }

        public Builder setStarRating(float f) {
            this.bitField0_ |= 2;
            this.starRating_ = f;
            this.onChanged();
            return this;
        }

        public Builder clearStarRating() {
            this.bitField0_ &= -3;
            this.starRating_ = 0.0f;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasRatingsCount() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public long getRatingsCount() {
            return this.ratingsCount_;
        }

        /**
         * Any long is accepted. It is written as an unsigned 64-bit varint, so a negative value
         * goes out as a ten-byte varint.
         */
        public Builder setRatingsCount(long l) {
            this.bitField0_ |= 4;
            this.ratingsCount_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearRatingsCount() {
            this.bitField0_ &= -5;
            this.ratingsCount_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasOneStarRatings() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public long getOneStarRatings() {
            return this.oneStarRatings_;
        }

        public Builder setOneStarRatings(long l) {
            this.bitField0_ |= 8;
            this.oneStarRatings_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearOneStarRatings() {
            this.bitField0_ &= -9;
            this.oneStarRatings_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasTwoStarRatings() {
            return (this.bitField0_ & 0x10) != 0;
        }

        @Override
        public long getTwoStarRatings() {
            return this.twoStarRatings_;
        }

        public Builder setTwoStarRatings(long l) {
            this.bitField0_ |= 0x10;
            this.twoStarRatings_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearTwoStarRatings() {
            this.bitField0_ &= -17;
            this.twoStarRatings_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasThreeStarRatings() {
            return (this.bitField0_ & 0x20) != 0;
        }

        @Override
        public long getThreeStarRatings() {
            return this.threeStarRatings_;
        }

        public Builder setThreeStarRatings(long l) {
            this.bitField0_ |= 0x20;
            this.threeStarRatings_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearThreeStarRatings() {
            this.bitField0_ &= -33;
            this.threeStarRatings_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasFourStarRatings() {
            return (this.bitField0_ & 0x40) != 0;
        }

        @Override
        public long getFourStarRatings() {
            return this.fourStarRatings_;
        }

        public Builder setFourStarRatings(long l) {
            this.bitField0_ |= 0x40;
            this.fourStarRatings_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearFourStarRatings() {
            this.bitField0_ &= -65;
            this.fourStarRatings_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasFiveStarRatings() {
            return (this.bitField0_ & 0x80) != 0;
        }

        @Override
        public long getFiveStarRatings() {
            return this.fiveStarRatings_;
        }

        public Builder setFiveStarRatings(long l) {
            this.bitField0_ |= 0x80;
            this.fiveStarRatings_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearFiveStarRatings() {
            this.bitField0_ &= -129;
            this.fiveStarRatings_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasThumbsUpCount() {
            return (this.bitField0_ & 0x100) != 0;
        }

        @Override
        public long getThumbsUpCount() {
            return this.thumbsUpCount_;
        }

        public Builder setThumbsUpCount(long l) {
            this.bitField0_ |= 0x100;
            this.thumbsUpCount_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearThumbsUpCount() {
            this.bitField0_ &= -257;
            this.thumbsUpCount_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasThumbsDownCount() {
            return (this.bitField0_ & 0x200) != 0;
        }

        @Override
        public long getThumbsDownCount() {
            return this.thumbsDownCount_;
        }

        public Builder setThumbsDownCount(long l) {
            this.bitField0_ |= 0x200;
            this.thumbsDownCount_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearThumbsDownCount() {
            this.bitField0_ &= -513;
            this.thumbsDownCount_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasCommentCount() {
            return (this.bitField0_ & 0x400) != 0;
        }

        @Override
        public long getCommentCount() {
            return this.commentCount_;
        }

        public Builder setCommentCount(long l) {
            this.bitField0_ |= 0x400;
            this.commentCount_ = l;
            this.onChanged();
            return this;
        }

        public Builder clearCommentCount() {
            this.bitField0_ &= -1025;
            this.commentCount_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasBayesianMeanRating() {
            return (this.bitField0_ & 0x800) != 0;
        }

        @Override
        public double getBayesianMeanRating() {
            return this.bayesianMeanRating_;
        }

        /**
         * Any double is stored, NaN included. equals and hashCode then treat it by its exact bit
         * pattern.
         */
        public Builder setBayesianMeanRating(double d) {
            this.bitField0_ |= 0x800;
            this.bayesianMeanRating_ = d;
            this.onChanged();
            return this;
        }

        public Builder clearBayesianMeanRating() {
            this.bitField0_ &= -2049;
            this.bayesianMeanRating_ = 0.0;
            this.onChanged();
            return this;
        }

        /**
         * Copy-on-write. The first change after adopting a shared or frozen list copies it into a
         * private ArrayList and sets 0x1000, and later changes reuse that copy.
         */
        private void ensureTipIsMutable() {
            if ((this.bitField0_ & 0x1000) == 0) {
                this.tip_ = new ArrayList<Tip>(this.tip_);
                this.bitField0_ |= 0x1000;
            }
        }

        /**
         * Returns a read-only wrapper in the plain path, so callers cannot add tips through it. In
         * the field-builder path the list comes from the field builder.
         */
        @Override
        public List<Tip> getTipList() {
            if (this.tipBuilder_ == null) {
                return Collections.unmodifiableList(this.tip_);
            }
            return this.tipBuilder_.getMessageList();
        }

        @Override
        public int getTipCount() {
            if (this.tipBuilder_ == null) {
                return this.tip_.size();
            }
            return this.tipBuilder_.getCount();
        }

        @Override
        public Tip getTip(int n) {
            if (this.tipBuilder_ == null) {
                return this.tip_.get(n);
            }
            return this.tipBuilder_.getMessage(n);
        }

        /**
         * A null tip is rejected before any copy is made, so a failed call leaves the list and its
         * ownership bit untouched.
         */
        public Builder setTip(int n, Tip object) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(object);
                this.ensureTipIsMutable();
                this.tip_.set(n, (Tip) object);
                this.onChanged();
            } else {
                this.tipBuilder_.setMessage(n, object);
            }
            return this;
        }

        /**
         * The Tip.Builder is built at call time. Later edits to that builder do not reach this
         * list.
         */
        public Builder setTip(int n, Tip.Builder builder) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.set(n, builder.build());
                this.onChanged();
            } else {
                this.tipBuilder_.setMessage(n, builder.build());
            }
            return this;
        }

        /**
         * Appends at the end. A null is rejected before the copy-on-write step, as in setTip.
         */
        public Builder addTip(Tip object) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(object);
                this.ensureTipIsMutable();
                this.tip_.add((Tip) object);
                this.onChanged();
            } else {
                this.tipBuilder_.addMessage((Tip) object);
            }
            return this;
        }

        /**
         * Inserts at n and shifts later tips up. n may equal getTipCount() to append, and any
         * larger value throws.
         */
        public Builder addTip(int n, Tip object) {
            if (this.tipBuilder_ == null) {
                Objects.requireNonNull(object);
                this.ensureTipIsMutable();
                this.tip_.add(n, (Tip) object);
                this.onChanged();
            } else {
                this.tipBuilder_.addMessage(n, object);
            }
            return this;
        }

        public Builder addTip(Tip.Builder builder) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.add(builder.build());
                this.onChanged();
            } else {
                this.tipBuilder_.addMessage(builder.build());
            }
            return this;
        }

        public Builder addTip(int n, Tip.Builder builder) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.add(n, builder.build());
                this.onChanged();
            } else {
                this.tipBuilder_.addMessage(n, builder.build());
            }
            return this;
        }

        /**
         * Copies into the owned list first, then uses the library's addAll helper, which rejects
         * null elements.
         */
        public Builder addAllTip(Iterable<? extends Tip> iterable) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.tip_);
                this.onChanged();
            } else {
                this.tipBuilder_.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Falls back to the shared empty list and clears ownership, so the next add copies through
         * ensureTipIsMutable.
         */
        public Builder clearTip() {
            if (this.tipBuilder_ == null) {
                this.tip_ = Collections.emptyList();
                this.bitField0_ &= -4097;
                this.onChanged();
            } else {
                this.tipBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the tip at n, and later tips shift down by one. An index outside the list throws
         * after the list has already been copied.
         */
        public Builder removeTip(int n) {
            if (this.tipBuilder_ == null) {
                this.ensureTipIsMutable();
                this.tip_.remove(n);
                this.onChanged();
            } else {
                this.tipBuilder_.remove(n);
            }
            return this;
        }

        /**
         * Forces the switch to the field builder, after which tip_ is null and every tip method
         * takes its tipBuilder_ branch. Edits through the returned Tip.Builder show up in this
         * builder's tips.
         */
        public Tip.Builder getTipBuilder(int n) {
            return this.getTipFieldBuilder().getBuilder(n);
        }

        @Override
        public TipOrBuilder getTipOrBuilder(int n) {
            if (this.tipBuilder_ == null) {
                return this.tip_.get(n);
            }
            return this.tipBuilder_.getMessageOrBuilder(n);
        }

        @Override
        public List<? extends TipOrBuilder> getTipOrBuilderList() {
            if (this.tipBuilder_ != null) {
                return this.tipBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.tip_);
        }

        /**
         * Appends an empty Tip and returns its builder for editing in place; the append happens
         * even if the returned builder is never used.
         */
        public Tip.Builder addTipBuilder() {
            return this.getTipFieldBuilder().addBuilder(Tip.getDefaultInstance());
        }

        public Tip.Builder addTipBuilder(int n) {
            return this.getTipFieldBuilder().addBuilder(n, Tip.getDefaultInstance());
        }

        /**
         * Listing the builders forces the switch to the field builder, just like getTipBuilder.
         */
        public List<Tip.Builder> getTipBuilderList() {
            return this.getTipFieldBuilder().getBuilderList();
        }

        /**
         * Passes the current list and its ownership flag to the field builder, which copies a
         * shared list before changing it, then sets tip_ to null so that no second copy remains.
         * isClean tells the field builder whether changes must be reported to the parent.
         */
        private RepeatedFieldBuilderV3<Tip, Tip.Builder, TipOrBuilder> getTipFieldBuilder() {
            if (this.tipBuilder_ == null) {
                this.tipBuilder_ = new RepeatedFieldBuilderV3<Tip, Tip.Builder, TipOrBuilder>(this.tip_, (this.bitField0_ & 0x1000) != 0, this.getParentForChildren(), this.isClean());
                this.tip_ = null;
            }
            return this.tipBuilder_;
        }

        @Override
        public boolean hasRatingLabel() {
            return (this.bitField0_ & 0x2000) != 0;
        }

        /**
         * Uses the same lazy decoding as the message getter: the decoded String is cached only
         * when the bytes are valid UTF-8.
         */
        @Override
        public String getRatingLabel() {
            Object object = this.ratingLabel_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.ratingLabel_ = string;
                }
                return string;
            }
            return (String) object;
        }

        @Override
        public ByteString getRatingLabelBytes() {
            Object object = this.ratingLabel_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) object);
                this.ratingLabel_ = byteString;
                return byteString;
            }
            return (ByteString) object;
        }

        /**
         * A null is rejected before the bit is set. The String is stored as it is and encoded only
         * when bytes are requested.
         */
        public Builder setRatingLabel(String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x2000;
            this.ratingLabel_ = string;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, an empty string, and clears bit 0x2000.
         */
        public Builder clearRatingLabel() {
            this.bitField0_ &= -8193;
            this.ratingLabel_ = AggregateRating.getDefaultInstance().getRatingLabel();
            this.onChanged();
            return this;
        }

        /**
         * Stores bytes without UTF-8 checking. getRatingLabel decodes them later, with replacement
         * characters for any invalid sequences.
         */
        public Builder setRatingLabelBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x2000;
            this.ratingLabel_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasRatingCountLabelAbbreviated() {
            return (this.bitField0_ & 0x4000) != 0;
        }

        @Override
        public String getRatingCountLabelAbbreviated() {
            Object object = this.ratingCountLabelAbbreviated_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.ratingCountLabelAbbreviated_ = string;
                }
                return string;
            }
            return (String) object;
        }

        @Override
        public ByteString getRatingCountLabelAbbreviatedBytes() {
            Object object = this.ratingCountLabelAbbreviated_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) object);
                this.ratingCountLabelAbbreviated_ = byteString;
                return byteString;
            }
            return (ByteString) object;
        }

        /**
         * Same contract as setRatingLabel, using builder bit 0x4000, which maps to message bit
         * 0x2000.
         */
        public Builder setRatingCountLabelAbbreviated(String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x4000;
            this.ratingCountLabelAbbreviated_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearRatingCountLabelAbbreviated() {
            this.bitField0_ &= -16385;
            this.ratingCountLabelAbbreviated_ = AggregateRating.getDefaultInstance().getRatingCountLabelAbbreviated();
            this.onChanged();
            return this;
        }

        public Builder setRatingCountLabelAbbreviatedBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x4000;
            this.ratingCountLabelAbbreviated_ = byteString;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasRatingCountLabel() {
            // Builder bit 0x8000 corresponds to message bit 0x4000 after the shift in
            // buildPartial.
            return (this.bitField0_ & 0x8000) != 0;
        }

        @Override
        public String getRatingCountLabel() {
            Object object = this.ratingCountLabel_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String string = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.ratingCountLabel_ = string;
                }
                return string;
            }
            return (String) object;
        }

        @Override
        public ByteString getRatingCountLabelBytes() {
            Object object = this.ratingCountLabel_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) object);
                this.ratingCountLabel_ = byteString;
                return byteString;
            }
            return (ByteString) object;
        }

        /**
         * Same contract as setRatingLabel: null is rejected first, then bit 0x8000 is set and the
         * String is stored.
         */
        public Builder setRatingCountLabel(String string) {
            if (string == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x8000;
            this.ratingCountLabel_ = string;
            this.onChanged();
            return this;
        }

        public Builder clearRatingCountLabel() {
            this.bitField0_ &= -32769;
            this.ratingCountLabel_ = AggregateRating.getDefaultInstance().getRatingCountLabel();
            this.onChanged();
            return this;
        }

        /**
         * Stores bytes without UTF-8 checking. getRatingCountLabel decodes them later, with
         * replacement characters for any invalid sequences.
         */
        public Builder setRatingCountLabelBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x8000;
            this.ratingCountLabel_ = byteString;
            this.onChanged();
            return this;
        }

        /**
         * Overridden only to narrow the return type; unknown fields are then written out by
         * writeTo of the built message.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet object) {
            return super.setUnknownFields((UnknownFieldSet) object);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * Always true, matching the message: this type has no required fields, so build never
         * fails its initialization check.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}

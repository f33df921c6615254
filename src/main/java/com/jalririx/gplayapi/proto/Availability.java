/*
 * Holds an availability record as an immutable protobuf message, a mutable Builder for it, and a
 * nested per-device restriction message with its own Builder. Bytes come in through the static
 * parse methods, which all go through PARSER into the private stream constructor. That constructor
 * reads tagged fields into presence-tracked fields and freezes the lists. A Builder collects
 * values, and buildPartial copies them into a new message, translating the builder's presence bits
 * into the message's own layout. Built messages cache their serialized size and hash code, so they
 * are treated as read-only; toBuilder and newBuilder(prototype) start edits from an existing
 * message.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Read-only message with optional fields whose presence is tracked separately from their values,
 * so a field set to 0 or false still counts as present and is written out. Repeated fields always
 * hold a list, never null, and an empty list stands for absence.
 */
public final class Availability extends GeneratedMessageV3 implements AvailabilityOrBuilder {

    /**
     * Field numbers used on the wire. Each tag the stream constructor switches on is the field
     * number times eight plus the wire type. For example, field 18 carries nested messages (wire
     * type 2), which gives tag 18*8+2 = 146.
     */
    public static final int AVAILABILITYPROBLEM_FIELD_NUMBER = 18;
    public static final int AVAILABLEIFOWNED_FIELD_NUMBER = 13;
    public static final int FILTERINFO_FIELD_NUMBER = 16;
    public static final int HIDDEN_FIELD_NUMBER = 21;
    public static final int INSTALL_FIELD_NUMBER = 14;
    public static final int OFFERTYPE_FIELD_NUMBER = 6;
    public static final int OWNERSHIPINFO_FIELD_NUMBER = 17;
    public static final int PERDEVICEAVAILABILITYRESTRICTION_FIELD_NUMBER = 9;
    public static final int RESTRICTION_FIELD_NUMBER = 5;
    public static final int RULE_FIELD_NUMBER = 7;
    /**
     * The fixed serial version keeps Java serialization of this class stable even if members are
     * added or reordered.
     */
    private static final long serialVersionUID = 0L;
    private List<AvailabilityProblem> availabilityProblem_;
    private boolean availableIfOwned_;
    /**
     * Presence bits for the message: 1 restriction, 2 offerType, 4 rule, 8 availableIfOwned, 16
     * filterInfo, 32 ownershipInfo, 64 hidden. The Builder uses a different layout for the same
     * fields, and buildPartial converts between the two.
     */
    private int bitField0_;
    private FilterEvaluationInfo filterInfo_;
    private boolean hidden_;
    private List<Install> install_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Both
     * constructors start it at -1.
     */
    private byte memoizedIsInitialized;
    private int offerType_;
    private OwnershipInfo ownershipInfo_;
    private List<PerDeviceAvailabilityRestriction> perDeviceAvailabilityRestriction_;
    private int restriction_;
    private Rule rule_;

    /**
     * Used for DEFAULT_INSTANCE, newInstance and as the first step of the stream constructor. It
     * sets the three lists to the shared immutable empty list, so getters and writeTo never meet
     * null.
     */
    private Availability() {
        this.memoizedIsInitialized = -1;
        this.perDeviceAvailabilityRestriction_ = Collections.emptyList();
        this.install_ = Collections.emptyList();
        this.availabilityProblem_ = Collections.emptyList();
    }

    /**
     * Used only by Builder.buildPartial, which fills every field and bitField0_ right after this
     * returns. The lists are left unset here because buildPartial always assigns all three.
     */
    private Availability(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Static schema lookup used by hashCode as a seed and by the reflective accessor table.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Availability_descriptor;
    }

    /**
     * Single entry point for decoding. Every static parseFrom and parseDelimitedFrom variant, and
     * Builder.mergeFrom on a stream, ends in parsePartialFrom, which runs the stream constructor.
     * The plain parseFrom variants of the library parser also check isInitialized on the result.
     */
    @Deprecated
    public static final Parser<Availability> PARSER = new AbstractParser<Availability>() {
        @Override
        public Availability parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Availability(input, extensionRegistry);
        }
    };
    /**
     * Instance with nothing set. newBuilder starts from it, toBuilder checks identity against it
     * to skip an empty merge, and mergeFrom returns at once when handed it.
     */
    private static final Availability DEFAULT_INSTANCE = new Availability();

    /**
     * Reads the rest of the stream as one message. A decoding failure surfaces as an IOException
     * rather than the protobuf-specific exception type.
     */
    public static Availability parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Availability parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * Same as the plain stream form, but the registry is handed down to every nested readMessage
     * and readGroup call.
     */
    public static Availability parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Availability parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Decodes the whole buffer as one message. The byte-array, ByteBuffer and ByteString forms
     * throw InvalidProtocolBufferException directly on malformed input.
     */
    public static Availability parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Availability parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Availability parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Availability parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Exposes the same PARSER object, for callers that hold a parser rather than calling the
     * static helpers.
     */
    public static Parser<Availability> parser() {
        return PARSER;
    }

    public static Availability parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Availability parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream. The library returns null when the stream is already
     * at its end before the prefix.
     */
    public static Availability parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Fields whose tags this class does not recognize are kept here and written back by writeTo,
     * so decoding and re-encoding keeps them.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Returns an empty Builder, because toBuilder on DEFAULT_INSTANCE skips merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Availability parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    /**
     * The library calls this hook to create blank instances, so it must produce the same
     * empty-list state as the private constructor.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Availability();
    }

    /**
     * Copies every present field of the argument into a fresh Builder. Singular sub-messages land
     * in an empty builder, so they are effectively copied as they are.
     */
    public static Builder newBuilder(Availability availability) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(availability);
    }

    @Override
    public Parser<Availability> getParserForType() {
        return PARSER;
    }

    public static Availability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Availability getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Decodes one message from the stream into this new object. It loops over tags until end of
     * input or an end-group tag. Scalar fields keep the last value seen, singular sub-messages
     * that repeat are merged together, and repeated entries are appended.
     */
    private Availability(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry must not be null because it is passed down into every nested parse.
        Objects.requireNonNull(extensionRegistry);
        // Local bits that mark which list has already been replaced by a fresh ArrayList during
        // this parse: 8 for perDeviceAvailabilityRestriction, 32 for install, 256 for
        // availabilityProblem. These bits are kept apart from bitField0_, whose bit 8 means
        // availableIfOwned, so the two meanings never collide.
        int mutable_bitField0_ = 0;
        // Unknown fields are collected in a builder and stored only when the loop ends or fails.
        UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is what readTag returns at end of input, and it ends a top-level
                        // parse normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 40 is field 5 as a varint (5*8+0). A repeated occurrence overwrites
                        // the earlier value, so the last one wins.
                        case 40:
                            this.bitField0_ |= 1;
                            this.restriction_ = input.readInt32();
                            break;
                        case 48:
                            this.bitField0_ |= 2;
                            this.offerType_ = input.readInt32();
                            break;
                        // Tag 58 is field 7 length-delimited (7*8+2). If a rule was already read,
                        // the new one is merged on top of the old one instead of replacing it, so
                        // fields from both occurrences survive.
                        case 58: {
                            Rule.Builder subBuilder = null;
                            if ((this.bitField0_ & 4) != 0) {
                                subBuilder = this.rule_.toBuilder();
                            }
                            this.rule_ = input.readMessage(Rule.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.rule_);
                                this.rule_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                        }
                        // Tag 75 is field 9 as a start-group marker (9*8+3). readGroup reads the
                        // element until the matching end-group tag 76. The first element swaps the
                        // shared empty list for a fresh ArrayList.
                        case 75:
                            if ((mutable_bitField0_ & 8) == 0) {
                                this.perDeviceAvailabilityRestriction_ = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }
                            this.perDeviceAvailabilityRestriction_.add(input.readGroup(9, PerDeviceAvailabilityRestriction.PARSER, extensionRegistry));
                            break;
                        // Tag 104 is field 13 as a varint (13*8+0). It is stored under bit 8 of
                        // bitField0_, the message layout for availableIfOwned.
                        case 104:
                            this.bitField0_ |= 8;
                            this.availableIfOwned_ = input.readBool();
                            break;
                        // Tag 114 is field 14 length-delimited (14*8+2). Each occurrence appends
                        // one Install in wire order.
                        case 114:
                            if ((mutable_bitField0_ & 32) == 0) {
                                this.install_ = new ArrayList<>();
                                mutable_bitField0_ |= 32;
                            }
                            this.install_.add(input.readMessage(Install.PARSER, extensionRegistry));
                            break;
                        // Tag 130 is field 16 length-delimited (16*8+2). This tag is larger than
                        // 127, so it takes two bytes on the wire. A repeated occurrence merges
                        // into the earlier filterInfo.
                        case 130: {
                            FilterEvaluationInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 16) != 0) {
                                subBuilder = this.filterInfo_.toBuilder();
                            }
                            this.filterInfo_ = input.readMessage(FilterEvaluationInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.filterInfo_);
                                this.filterInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                            break;
                        }
                        // Tag 138 is field 17 length-delimited (17*8+2). A repeated occurrence
                        // merges into the earlier ownershipInfo.
                        case 138: {
                            OwnershipInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 32) != 0) {
                                subBuilder = this.ownershipInfo_.toBuilder();
                            }
                            this.ownershipInfo_ = input.readMessage(OwnershipInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.ownershipInfo_);
                                this.ownershipInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 32;
                            break;
                        }
                        // Tag 146 is field 18 length-delimited (18*8+2). Each occurrence appends
                        // one AvailabilityProblem in wire order.
                        case 146:
                            if ((mutable_bitField0_ & 256) == 0) {
                                this.availabilityProblem_ = new ArrayList<>();
                                mutable_bitField0_ |= 256;
                            }
                            this.availabilityProblem_.add(input.readMessage(AvailabilityProblem.PARSER, extensionRegistry));
                            break;
                        // Tag 168 is field 21 as a varint (21*8+0). A later value overwrites an
                        // earlier one.
                        case 168:
                            this.bitField0_ |= 64;
                            this.hidden_ = input.readBool();
                            break;
                        // Any other tag is stored as an unknown field. parseUnknownField returns
                        // false for an end-group tag, which ends this message when it was read as
                        // a group inside another message.
                        default:
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are wrapped so callers see one exception type, with the
                    // partial message attached as well.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 8) != 0) {
                    this.perDeviceAvailabilityRestriction_ = Collections.unmodifiableList(this.perDeviceAvailabilityRestriction_);
                }
                if ((mutable_bitField0_ & 32) != 0) {
                    this.install_ = Collections.unmodifiableList(this.install_);
                }
                if ((mutable_bitField0_ & 256) != 0) {
                    this.availabilityProblem_ = Collections.unmodifiableList(this.availabilityProblem_);
                }
                this.unknownFields = unknownFields2.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal exit: only the lists that were actually replaced are wrapped. An untouched list
        // is still the shared immutable empty list and needs no wrapping.
        if ((mutable_bitField0_ & 8) != 0) {
            this.perDeviceAvailabilityRestriction_ = Collections.unmodifiableList(this.perDeviceAvailabilityRestriction_);
        }
        if ((mutable_bitField0_ & 32) != 0) {
            this.install_ = Collections.unmodifiableList(this.install_);
        }
        if ((mutable_bitField0_ & 256) != 0) {
            this.availabilityProblem_ = Collections.unmodifiableList(this.availabilityProblem_);
        }
        this.unknownFields = unknownFields2.build();
        makeExtensionsImmutable();
    }

    /**
     * Lets reflective calls such as setField or getField on this type find the accessors for
     * Availability and its Builder. The table is initialized lazily on first use.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_Availability_fieldAccessorTable.ensureFieldAccessorsInitialized(Availability.class, Builder.class);
    }

    /**
     * Presence comes from the bit, not the value. A restriction decoded as 0 still reports true
     * here.
     */
    @Override
    public boolean hasRestriction() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns 0 when absent, so check hasRestriction to tell an explicit 0 from a missing field.
     */
    @Override
    public int getRestriction() {
        return this.restriction_;
    }

    @Override
    public boolean hasOfferType() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public int getOfferType() {
        return this.offerType_;
    }

    @Override
    public boolean hasRule() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Never returns null: an absent rule yields the type's default instance. Use hasRule to tell
     * an absent rule from a present but empty one.
     */
    @Override
    public Rule getRule() {
        Rule rule = this.rule_;
        return rule == null ? Rule.getDefaultInstance() : rule;
    }

    @Override
    public RuleOrBuilder getRuleOrBuilder() {
        Rule rule = this.rule_;
        return rule == null ? Rule.getDefaultInstance() : rule;
    }

    /**
     * Returns the stored list itself. It is unmodifiable or the shared empty list, so callers
     * cannot change the message through it.
     */
    @Override
    public List<PerDeviceAvailabilityRestriction> getPerDeviceAvailabilityRestrictionList() {
        return this.perDeviceAvailabilityRestriction_;
    }

    @Override
    public List<? extends PerDeviceAvailabilityRestrictionOrBuilder> getPerDeviceAvailabilityRestrictionOrBuilderList() {
        return this.perDeviceAvailabilityRestriction_;
    }

    @Override
    public int getPerDeviceAvailabilityRestrictionCount() {
        return this.perDeviceAvailabilityRestriction_.size();
    }

    /**
     * Index must be between 0 and count-1, or the list throws IndexOutOfBoundsException.
     */
    @Override
    public PerDeviceAvailabilityRestriction getPerDeviceAvailabilityRestriction(int index) {
        return this.perDeviceAvailabilityRestriction_.get(index);
    }

    @Override
    public PerDeviceAvailabilityRestrictionOrBuilder getPerDeviceAvailabilityRestrictionOrBuilder(int index) {
        return this.perDeviceAvailabilityRestriction_.get(index);
    }

    /**
     * Reads message bit 8. The Builder keeps the same field under bit 16.
     */
    @Override
    public boolean hasAvailableIfOwned() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean getAvailableIfOwned() {
        return this.availableIfOwned_;
    }

    @Override
    public List<Install> getInstallList() {
        return this.install_;
    }

    @Override
    public List<? extends InstallOrBuilder> getInstallOrBuilderList() {
        return this.install_;
    }

    @Override
    public int getInstallCount() {
        return this.install_.size();
    }

    @Override
    public Install getInstall(int index) {
        return this.install_.get(index);
    }

    @Override
    public InstallOrBuilder getInstallOrBuilder(int index) {
        return this.install_.get(index);
    }

    @Override
    public boolean hasFilterInfo() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override
    public FilterEvaluationInfo getFilterInfo() {
        // Falls back to the default instance when absent, so callers can read nested fields
        // without a null check.
        FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
        return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
    }

    @Override
    public FilterEvaluationInfoOrBuilder getFilterInfoOrBuilder() {
        FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
        return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
    }

    /**
     * Reads message bit 32. The Builder uses bit 128 for the same field.
     */
    @Override
    public boolean hasOwnershipInfo() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override
    public OwnershipInfo getOwnershipInfo() {
        OwnershipInfo ownershipInfo = this.ownershipInfo_;
        return ownershipInfo == null ? OwnershipInfo.getDefaultInstance() : ownershipInfo;
    }

    @Override
    public OwnershipInfoOrBuilder getOwnershipInfoOrBuilder() {
        OwnershipInfo ownershipInfo = this.ownershipInfo_;
        return ownershipInfo == null ? OwnershipInfo.getDefaultInstance() : ownershipInfo;
    }

    @Override
    public List<AvailabilityProblem> getAvailabilityProblemList() {
        return this.availabilityProblem_;
    }

    @Override
    public List<? extends AvailabilityProblemOrBuilder> getAvailabilityProblemOrBuilderList() {
        return this.availabilityProblem_;
    }

    @Override
    public int getAvailabilityProblemCount() {
        return this.availabilityProblem_.size();
    }

    @Override
    public AvailabilityProblem getAvailabilityProblem(int index) {
        return this.availabilityProblem_.get(index);
    }

    @Override
    public AvailabilityProblemOrBuilder getAvailabilityProblemOrBuilder(int index) {
        return this.availabilityProblem_.get(index);
    }

    /**
     * Reads message bit 64. The Builder uses bit 512 for the same field.
     */
    @Override
    public boolean hasHidden() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override
    public boolean getHidden() {
        return this.hidden_;
    }

    /**
     * No field is checked, so the first call stores 1 and every call returns true. The cache keeps
     * later calls to a single byte read.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes present fields in ascending field-number order, then the kept unknown fields. The
     * group field is written with start and end tags around each element, not with a length
     * prefix. getSerializedSize must add up exactly the same pieces in the same way.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(5, this.restriction_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(6, this.offerType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeMessage(7, getRule());
        }
        for (int i = 0; i < this.perDeviceAvailabilityRestriction_.size(); i++) {
            output.writeGroup(9, this.perDeviceAvailabilityRestriction_.get(i));
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(13, this.availableIfOwned_);
        }
        for (int i2 = 0; i2 < this.install_.size(); i2++) {
            output.writeMessage(14, this.install_.get(i2));
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeMessage(16, getFilterInfo());
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeMessage(17, getOwnershipInfo());
        }
        for (int i3 = 0; i3 < this.availabilityProblem_.size(); i3++) {
            output.writeMessage(18, this.availabilityProblem_.get(i3));
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeBool(21, this.hidden_);
        }
        // Unknown fields go last, so a decode and re-encode keeps them, though they may move after
        // the known fields.
        this.unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize, with -1 meaning not yet
     * computed. Examples: restriction 1 alone gives a 1-byte tag plus 1-byte varint = 2.
     * Restriction -1 gives 1 + 10 = 11, because a negative int32 is sign-extended to a 10-byte
     * varint. hidden set to true gives a 2-byte tag plus 1 byte = 3.
     */
    @Override
    public int getSerializedSize() {
        int size;
        int size2 = this.memoizedSize;
        if (size2 != -1) {
            return size2;
        }
        if ((this.bitField0_ & 1) != 0) {
            size = 0 + CodedOutputStream.computeInt32Size(5, this.restriction_);
        } else {
            size = 0;
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.offerType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Nested messages count tag, length prefix and body. An empty but present rule costs 2
            // bytes, a 1-byte tag and a zero length.
            size += CodedOutputStream.computeMessageSize(7, getRule());
        }
        for (int i = 0; i < this.perDeviceAvailabilityRestriction_.size(); i++) {
            // Group size counts the start tag and the end tag (one byte each for field 9) plus the
            // element body, with no length prefix.
            size += CodedOutputStream.computeGroupSize(9, this.perDeviceAvailabilityRestriction_.get(i));
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputStream.computeBoolSize(13, this.availableIfOwned_);
        }
        for (int i2 = 0; i2 < this.install_.size(); i2++) {
            size += CodedOutputStream.computeMessageSize(14, this.install_.get(i2));
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputStream.computeMessageSize(16, getFilterInfo());
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputStream.computeMessageSize(17, getOwnershipInfo());
        }
        for (int i3 = 0; i3 < this.availabilityProblem_.size(); i3++) {
            size += CodedOutputStream.computeMessageSize(18, this.availabilityProblem_.get(i3));
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputStream.computeBoolSize(21, this.hidden_);
        }
        // The cache is reliable only because a built message is never changed afterwards. Changing
        // a field in place would leave a stale size here.
        int size3 = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Two messages are equal only if every field has the same presence and, where present, the
     * same value. Lists must match element by element in order, and the unknown fields must also
     * match. An explicit 0 therefore does not equal an absent field.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An object of another class is handed to the library's generic comparison instead of
        // returning false directly.
        if (!(obj instanceof Availability)) {
            return super.equals(obj);
        }
        Availability other = (Availability) obj;
        if (hasRestriction() != other.hasRestriction()) {
            return false;
        }
        if ((hasRestriction() && getRestriction() != other.getRestriction()) || hasOfferType() != other.hasOfferType()) {
            return false;
        }
        if ((hasOfferType() && getOfferType() != other.getOfferType()) || hasRule() != other.hasRule()) {
            return false;
        }
        if (hasRule() && !getRule().equals(other.getRule())) {
            return false;
        }
        if (!getPerDeviceAvailabilityRestrictionList().equals(other.getPerDeviceAvailabilityRestrictionList()) || hasAvailableIfOwned() != other.hasAvailableIfOwned()) {
            return false;
        }
        if ((hasAvailableIfOwned() && getAvailableIfOwned() != other.getAvailableIfOwned()) || !getInstallList().equals(other.getInstallList()) || hasFilterInfo() != other.hasFilterInfo()) {
            return false;
        }
        if ((hasFilterInfo() && !getFilterInfo().equals(other.getFilterInfo())) || hasOwnershipInfo() != other.hasOwnershipInfo()) {
            return false;
        }
        if ((hasOwnershipInfo() && !getOwnershipInfo().equals(other.getOwnershipInfo())) || !getAvailabilityProblemList().equals(other.getAvailabilityProblemList()) || hasHidden() != other.hasHidden()) {
            return false;
        }
        // Last step: hidden is compared only when present, and the unknown fields must match in
        // either case.
        if ((!hasHidden() || getHidden() == other.getHidden()) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    /**
     * Mixes each present field's number and value into a seed built from the descriptor, then
     * caches the result, with 0 meaning not yet computed. Example with only restriction 3 present:
     * h = 779 + descriptorHash, then h = ((h*37)+5)*53+3, then h*29 + unknownFieldsHash.
     * Arithmetic wraps on overflow. A final result of exactly 0 is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        int hash2 = 779 + getDescriptor().hashCode();
        if (hasRestriction()) {
            hash2 = (((hash2 * 37) + 5) * 53) + getRestriction();
        }
        if (hasOfferType()) {
            hash2 = (((hash2 * 37) + 6) * 53) + getOfferType();
        }
        if (hasRule()) {
            hash2 = (((hash2 * 37) + 7) * 53) + getRule().hashCode();
        }
        // Lists contribute only when non-empty. An empty list adds nothing, which matches equals
        // treating it the same as an unset list.
        if (getPerDeviceAvailabilityRestrictionCount() > 0) {
            hash2 = (((hash2 * 37) + 9) * 53) + getPerDeviceAvailabilityRestrictionList().hashCode();
        }
        if (hasAvailableIfOwned()) {
            // Booleans go through the library's hashBoolean instead of being used as 0 or 1.
            hash2 = (((hash2 * 37) + 13) * 53) + Internal.hashBoolean(getAvailableIfOwned());
        }
        if (getInstallCount() > 0) {
            hash2 = (((hash2 * 37) + 14) * 53) + getInstallList().hashCode();
        }
        if (hasFilterInfo()) {
            hash2 = (((hash2 * 37) + 16) * 53) + getFilterInfo().hashCode();
        }
        if (hasOwnershipInfo()) {
            hash2 = (((hash2 * 37) + 17) * 53) + getOwnershipInfo().hashCode();
        }
        if (getAvailabilityProblemCount() > 0) {
            hash2 = (((hash2 * 37) + 18) * 53) + getAvailabilityProblemList().hashCode();
        }
        if (hasHidden()) {
            hash2 = (((hash2 * 37) + 21) * 53) + Internal.hashBoolean(getHidden());
        }
        int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * Mutable builder for Availability. Setters record presence in its own bitField0_.
     * Sub-messages and lists can switch from plain fields to nested field builders, and
     * buildPartial produces a message that shares or copies the collected values.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AvailabilityOrBuilder {
        /**
         * For each sub-message and each list, exactly one of the plain field and its matching
         * field builder holds the value. Once a field builder is created the plain field is set to
         * null, and every accessor checks the field builder first.
         */
        private RepeatedFieldBuilderV3<AvailabilityProblem, AvailabilityProblem.Builder, AvailabilityProblemOrBuilder> availabilityProblemBuilder_;
        private List<AvailabilityProblem> availabilityProblem_;
        private boolean availableIfOwned_;
        /**
         * Builder bits: 1 restriction, 2 offerType, 4 rule, 8 perDeviceAvailabilityRestriction
         * list is a private mutable copy, 16 availableIfOwned, 32 install list is mutable, 64
         * filterInfo, 128 ownershipInfo, 256 availabilityProblem list is mutable, 512 hidden. The
         * list bits mean "may edit in place", not presence.
         */
        private int bitField0_;
        private SingleFieldBuilderV3<FilterEvaluationInfo, FilterEvaluationInfo.Builder, FilterEvaluationInfoOrBuilder> filterInfoBuilder_;
        private FilterEvaluationInfo filterInfo_;
        private boolean hidden_;
        private RepeatedFieldBuilderV3<Install, Install.Builder, InstallOrBuilder> installBuilder_;
        private List<Install> install_;
        private int offerType_;
        private SingleFieldBuilderV3<OwnershipInfo, OwnershipInfo.Builder, OwnershipInfoOrBuilder> ownershipInfoBuilder_;
        private OwnershipInfo ownershipInfo_;
        private RepeatedFieldBuilderV3<PerDeviceAvailabilityRestriction, PerDeviceAvailabilityRestriction.Builder, PerDeviceAvailabilityRestrictionOrBuilder> perDeviceAvailabilityRestrictionBuilder_;
        private List<PerDeviceAvailabilityRestriction> perDeviceAvailabilityRestriction_;
        private int restriction_;
        private SingleFieldBuilderV3<Rule, Rule.Builder, RuleOrBuilder> ruleBuilder_;
        private Rule rule_;

        /**
         * Static form of getDescriptorForType, pointing at the same schema entry as the message.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Availability_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Availability_fieldAccessorTable.ensureFieldAccessorsInitialized(Availability.class, Builder.class);
        }

        /**
         * Lists start as the shared immutable empty list with their mutable bits clear, so the
         * first add copies it into an ArrayList.
         */
        private Builder() {
            this.perDeviceAvailabilityRestriction_ = Collections.emptyList();
            this.install_ = Collections.emptyList();
            this.availabilityProblem_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested in a parent builder. Edits then notify the parent
         * through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.perDeviceAvailabilityRestriction_ = Collections.emptyList();
            this.install_ = Collections.emptyList();
            this.availabilityProblem_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * When the library's alwaysUseFieldBuilders switch is on, every nested field builder is
         * created up front, so all later edits go through the field-builder paths.
         */
        private void maybeForceBuilderInitialization() {
            if (Availability.alwaysUseFieldBuilders) {
                getRuleFieldBuilder();
                getPerDeviceAvailabilityRestrictionFieldBuilder();
                getInstallFieldBuilder();
                getFilterInfoFieldBuilder();
                getOwnershipInfoFieldBuilder();
                getAvailabilityProblemFieldBuilder();
            }
        }

        /**
         * Resets every field and its bits. Each negative mask is the complement of one bit, for
         * example -17 is ~16 and clears availableIfOwned. When a list's field builder exists it is
         * cleared in place and stays in use.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.restriction_ = 0;
            this.bitField0_ &= -2;
            this.offerType_ = 0;
            this.bitField0_ &= -3;
            if (this.ruleBuilder_ == null) {
                this.rule_ = null;
            } else {
                this.ruleBuilder_.clear();
            }
            // The rule presence bit is cleared whichever storage was active.
            this.bitField0_ &= -5;
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                this.perDeviceAvailabilityRestriction_ = Collections.emptyList();
                this.bitField0_ &= -9;
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.clear();
            }
            this.availableIfOwned_ = false;
            this.bitField0_ &= -17;
            if (this.installBuilder_ == null) {
                this.install_ = Collections.emptyList();
                this.bitField0_ &= -33;
            } else {
                this.installBuilder_.clear();
            }
            if (this.filterInfoBuilder_ == null) {
                this.filterInfo_ = null;
            } else {
                this.filterInfoBuilder_.clear();
            }
            this.bitField0_ &= -65;
            if (this.ownershipInfoBuilder_ == null) {
                this.ownershipInfo_ = null;
            } else {
                this.ownershipInfoBuilder_.clear();
            }
            this.bitField0_ &= -129;
            if (this.availabilityProblemBuilder_ == null) {
                this.availabilityProblem_ = Collections.emptyList();
                this.bitField0_ &= -257;
            } else {
                this.availabilityProblemBuilder_.clear();
            }
            this.hidden_ = false;
            this.bitField0_ &= -513;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Availability_descriptor;
        }

        @Override
        public Availability getDefaultInstanceForType() {
            return Availability.getDefaultInstance();
        }

        /**
         * The message's isInitialized checks no fields, so this returns the buildPartial result.
         */
        @Override
        public Availability build() {
            Availability result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies present values into a new message and rebuilds its presence bits in the message
         * layout. Example: builder bits 1|16|512 = 529, meaning restriction, availableIfOwned and
         * hidden, become message bits 1|8|64 = 73.
         */
        @Override
        public Availability buildPartial() {
            Availability result = new Availability(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                result.restriction_ = this.restriction_;
                to_bitField0_ = 0 | 1;
            }
            if ((from_bitField0_ & 2) != 0) {
                result.offerType_ = this.offerType_;
                to_bitField0_ |= 2;
            }
            if ((from_bitField0_ & 4) != 0) {
                if (this.ruleBuilder_ == null) {
                    result.rule_ = this.rule_;
                } else {
                    result.rule_ = this.ruleBuilder_.build();
                }
                to_bitField0_ |= 4;
            }
            // Without a field builder, the list is frozen and handed over, and its mutable bit is
            // cleared. The builder and the message then share one unmodifiable list, and a later
            // edit in the builder copies it first through the ensure method.
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                if ((this.bitField0_ & 8) != 0) {
                    this.perDeviceAvailabilityRestriction_ = Collections.unmodifiableList(this.perDeviceAvailabilityRestriction_);
                    this.bitField0_ &= -9;
                }
                result.perDeviceAvailabilityRestriction_ = this.perDeviceAvailabilityRestriction_;
            } else {
                // With a field builder active, build produces the list, including any pending
                // nested builders.
                result.perDeviceAvailabilityRestriction_ = this.perDeviceAvailabilityRestrictionBuilder_.build();
            }
            // Builder bit 16 for availableIfOwned maps to message bit 8.
            if ((from_bitField0_ & 16) != 0) {
                result.availableIfOwned_ = this.availableIfOwned_;
                to_bitField0_ |= 8;
            }
            if (this.installBuilder_ == null) {
                if ((this.bitField0_ & 32) != 0) {
                    this.install_ = Collections.unmodifiableList(this.install_);
                    this.bitField0_ &= -33;
                }
                result.install_ = this.install_;
            } else {
                result.install_ = this.installBuilder_.build();
            }
            // filterInfo moves from builder bit 64 to message bit 16. ownershipInfo below moves
            // from 128 to 32.
            if ((from_bitField0_ & 64) != 0) {
                if (this.filterInfoBuilder_ == null) {
                    result.filterInfo_ = this.filterInfo_;
                } else {
                    result.filterInfo_ = this.filterInfoBuilder_.build();
                }
                to_bitField0_ |= 16;
            }
            if ((from_bitField0_ & 128) != 0) {
                if (this.ownershipInfoBuilder_ == null) {
                    result.ownershipInfo_ = this.ownershipInfo_;
                } else {
                    result.ownershipInfo_ = this.ownershipInfoBuilder_.build();
                }
                to_bitField0_ |= 32;
            }
            if (this.availabilityProblemBuilder_ == null) {
                if ((this.bitField0_ & 256) != 0) {
                    this.availabilityProblem_ = Collections.unmodifiableList(this.availabilityProblem_);
                    this.bitField0_ &= -257;
                }
                result.availabilityProblem_ = this.availabilityProblem_;
            } else {
                result.availabilityProblem_ = this.availabilityProblemBuilder_.build();
            }
            // hidden moves from builder bit 512 to message bit 64.
            if ((from_bitField0_ & 512) != 0) {
                result.hidden_ = this.hidden_;
                to_bitField0_ |= 64;
            }
            result.bitField0_ = to_bitField0_;
            // Tells the library this builder has produced a message, so later changes notify the
            // parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * An Availability takes the typed merge below. Any other message type goes to the
         * library's reflective merge, which works field by field through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Availability) {
                return mergeFrom((Availability) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Scalars present in the other message overwrite this builder's values. Present
         * sub-messages are merged field by field. Lists are appended after the existing entries,
         * and unknown fields are merged. Merging the default instance returns at once.
         */
        public Builder mergeFrom(Availability other) {
            if (other == Availability.getDefaultInstance()) {
                return this;
            }
            if (other.hasRestriction()) {
                setRestriction(other.getRestriction());
            }
            if (other.hasOfferType()) {
                setOfferType(other.getOfferType());
            }
            if (other.hasRule()) {
                mergeRule(other.getRule());
            }
            // Without a field builder: if this list is empty, the other message's frozen list is
            // shared as it is and the mutable bit is cleared. Otherwise it is copied and the other
            // list appended. An empty source changes nothing.
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                if (!other.perDeviceAvailabilityRestriction_.isEmpty()) {
                    if (this.perDeviceAvailabilityRestriction_.isEmpty()) {
                        this.perDeviceAvailabilityRestriction_ = other.perDeviceAvailabilityRestriction_;
                        this.bitField0_ &= -9;
                    } else {
                        ensurePerDeviceAvailabilityRestrictionIsMutable();
                        this.perDeviceAvailabilityRestriction_.addAll(other.perDeviceAvailabilityRestriction_);
                    }
                    onChanged();
                }
            } else if (!other.perDeviceAvailabilityRestriction_.isEmpty()) {
                // With a field builder that is empty, the field builder is dropped and the other
                // list is adopted directly. It is recreated only under alwaysUseFieldBuilders. A
                // non-empty field builder just appends the other message's elements.
                if (this.perDeviceAvailabilityRestrictionBuilder_.isEmpty()) {
                    this.perDeviceAvailabilityRestrictionBuilder_.dispose();
                    this.perDeviceAvailabilityRestrictionBuilder_ = null;
                    this.perDeviceAvailabilityRestriction_ = other.perDeviceAvailabilityRestriction_;
                    this.bitField0_ &= -9;
                    this.perDeviceAvailabilityRestrictionBuilder_ = Availability.alwaysUseFieldBuilders ? getPerDeviceAvailabilityRestrictionFieldBuilder() : null;
                } else {
                    this.perDeviceAvailabilityRestrictionBuilder_.addAllMessages(other.perDeviceAvailabilityRestriction_);
                }
            }
            if (other.hasAvailableIfOwned()) {
                setAvailableIfOwned(other.getAvailableIfOwned());
            }
            // Same append-or-adopt rule as above, applied to the install list and its mutable bit
            // 32.
            if (this.installBuilder_ == null) {
                if (!other.install_.isEmpty()) {
                    if (this.install_.isEmpty()) {
                        this.install_ = other.install_;
                        this.bitField0_ &= -33;
                    } else {
                        ensureInstallIsMutable();
                        this.install_.addAll(other.install_);
                    }
                    onChanged();
                }
            } else if (!other.install_.isEmpty()) {
                if (this.installBuilder_.isEmpty()) {
                    this.installBuilder_.dispose();
                    this.installBuilder_ = null;
                    this.install_ = other.install_;
                    this.bitField0_ &= -33;
                    this.installBuilder_ = Availability.alwaysUseFieldBuilders ? getInstallFieldBuilder() : null;
                } else {
                    this.installBuilder_.addAllMessages(other.install_);
                }
            }
            if (other.hasFilterInfo()) {
                mergeFilterInfo(other.getFilterInfo());
            }
            if (other.hasOwnershipInfo()) {
                mergeOwnershipInfo(other.getOwnershipInfo());
            }
            // Same append-or-adopt rule, applied to the availabilityProblem list and its mutable
            // bit 256.
            if (this.availabilityProblemBuilder_ == null) {
                if (!other.availabilityProblem_.isEmpty()) {
                    if (this.availabilityProblem_.isEmpty()) {
                        this.availabilityProblem_ = other.availabilityProblem_;
                        this.bitField0_ &= -257;
                    } else {
                        ensureAvailabilityProblemIsMutable();
                        this.availabilityProblem_.addAll(other.availabilityProblem_);
                    }
                    onChanged();
                }
            } else if (!other.availabilityProblem_.isEmpty()) {
                if (this.availabilityProblemBuilder_.isEmpty()) {
                    this.availabilityProblemBuilder_.dispose();
                    this.availabilityProblemBuilder_ = null;
                    this.availabilityProblem_ = other.availabilityProblem_;
                    this.bitField0_ &= -257;
                    this.availabilityProblemBuilder_ = Availability.alwaysUseFieldBuilders ? getAvailabilityProblemFieldBuilder() : null;
                } else {
                    this.availabilityProblemBuilder_.addAllMessages(other.availabilityProblem_);
                }
            }
            if (other.hasHidden()) {
                setHidden(other.getHidden());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a message from the stream and merges it. On failure the finally block still
         * merges what was decoded so far, then the unwrapped I/O exception is thrown, so the
         * builder may be partly updated.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Availability parsedMessage = null;
            try {
                parsedMessage = Availability.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Availability) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasRestriction() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public int getRestriction() {
            return this.restriction_;
        }

        /**
         * Marks the field present even for 0. For example, setRestriction(0) makes hasRestriction
         * true and adds 2 bytes to the encoding.
         */
        public Builder setRestriction(int value) {
            this.bitField0_ |= 1;
            this.restriction_ = value;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and restores the value 0, so the field is dropped from the encoding.
         */
        public Builder clearRestriction() {
            this.bitField0_ &= -2;
            this.restriction_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasOfferType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getOfferType() {
            return this.offerType_;
        }

        /**
         * Stores the value and marks it present, even when the value is 0.
         */
        public Builder setOfferType(int value) {
            this.bitField0_ |= 2;
            this.offerType_ = value;
            onChanged();
            return this;
        }

        public Builder clearOfferType() {
            this.bitField0_ &= -3;
            this.offerType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasRule() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * Reads through the field builder once it exists. Otherwise it returns the stored rule, or
         * the default instance when none is stored.
         */
        @Override
        public Rule getRule() {
            if (this.ruleBuilder_ == null) {
                Rule rule = this.rule_;
                return rule == null ? Rule.getDefaultInstance() : rule;
            }
            return this.ruleBuilder_.getMessage();
        }

        /**
         * Null is rejected with NullPointerException on the plain path. On the field-builder path
         * the null check is left to setMessage.
         */
        public Builder setRule(Rule value) {
            if (this.ruleBuilder_ == null) {
                Objects.requireNonNull(value);
                this.rule_ = value;
                onChanged();
            } else {
                this.ruleBuilder_.setMessage(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * The given builder is built immediately, so later edits to it do not reach this builder.
         */
        public Builder setRule(Rule.Builder builderForValue) {
            if (this.ruleBuilder_ == null) {
                this.rule_ = builderForValue.build();
                onChanged();
            } else {
                this.ruleBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Merges only when a non-default rule is already present. Otherwise the value simply
         * replaces the field. In both paths the field ends up marked present.
         */
        public Builder mergeRule(Rule value) {
            if (this.ruleBuilder_ == null) {
                if ((this.bitField0_ & 4) != 0 && this.rule_ != null && this.rule_ != Rule.getDefaultInstance()) {
                    this.rule_ = Rule.newBuilder(this.rule_).mergeFrom(value).buildPartial();
                } else {
                    this.rule_ = value;
                }
                onChanged();
            } else {
                this.ruleBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 4;
            return this;
        }

        /**
         * Clears the value in whichever storage is active, then the presence bit.
         */
        public Builder clearRule() {
            if (this.ruleBuilder_ == null) {
                this.rule_ = null;
                onChanged();
            } else {
                this.ruleBuilder_.clear();
            }
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Marks rule present before anything is edited. Calling this without further edits still
         * writes an empty rule, 2 bytes (tag 58 and length 0). The returned builder stays linked,
         * so its edits show up in buildPartial.
         */
        public Rule.Builder getRuleBuilder() {
            this.bitField0_ |= 4;
            onChanged();
            return getRuleFieldBuilder().getBuilder();
        }

        @Override
        public RuleOrBuilder getRuleOrBuilder() {
            if (this.ruleBuilder_ != null) {
                return this.ruleBuilder_.getMessageOrBuilder();
            }
            Rule rule = this.rule_;
            return rule == null ? Rule.getDefaultInstance() : rule;
        }

        /**
         * Switches rule storage to a field builder on first use, seeded with the current value or
         * the default instance. The plain field is then nulled so that only one copy exists.
         */
        private SingleFieldBuilderV3<Rule, Rule.Builder, RuleOrBuilder> getRuleFieldBuilder() {
            if (this.ruleBuilder_ == null) {
                this.ruleBuilder_ = new SingleFieldBuilderV3<>(getRule(), getParentForChildren(), isClean());
                this.rule_ = null;
            }
            return this.ruleBuilder_;
        }

        /**
         * Copy-on-write: copies the current list into a private ArrayList only when bit 8 shows it
         * is not already owned. A list shared with a built message or another message is therefore
         * never changed.
         */
        private void ensurePerDeviceAvailabilityRestrictionIsMutable() {
            if ((this.bitField0_ & 8) == 0) {
                this.perDeviceAvailabilityRestriction_ = new ArrayList<>(this.perDeviceAvailabilityRestriction_);
                this.bitField0_ |= 8;
            }
        }

        /**
         * Returns a read-only view, so callers must use the add, set and remove methods to change
         * the list.
         */
        @Override
        public List<PerDeviceAvailabilityRestriction> getPerDeviceAvailabilityRestrictionList() {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                return Collections.unmodifiableList(this.perDeviceAvailabilityRestriction_);
            }
            return this.perDeviceAvailabilityRestrictionBuilder_.getMessageList();
        }

        @Override
        public int getPerDeviceAvailabilityRestrictionCount() {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                return this.perDeviceAvailabilityRestriction_.size();
            }
            return this.perDeviceAvailabilityRestrictionBuilder_.getCount();
        }

        @Override
        public PerDeviceAvailabilityRestriction getPerDeviceAvailabilityRestriction(int index) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                return this.perDeviceAvailabilityRestriction_.get(index);
            }
            return this.perDeviceAvailabilityRestrictionBuilder_.getMessage(index);
        }

        /**
         * The index must already exist, because List.set throws IndexOutOfBoundsException
         * otherwise. Null values are rejected.
         */
        public Builder setPerDeviceAvailabilityRestriction(int index, PerDeviceAvailabilityRestriction value) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.set(index, value);
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setPerDeviceAvailabilityRestriction(int index, PerDeviceAvailabilityRestriction.Builder builderForValue) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. The first add copies the shared list into a private one.
         */
        public Builder addPerDeviceAvailabilityRestriction(PerDeviceAvailabilityRestriction value) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.add(value);
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at the index and shifts later elements right. The index may equal the current
         * count, which appends.
         */
        public Builder addPerDeviceAvailabilityRestriction(int index, PerDeviceAvailabilityRestriction value) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                Objects.requireNonNull(value);
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.add(index, value);
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * The element is built from the given builder now, so later changes to that builder are
         * not seen.
         */
        public Builder addPerDeviceAvailabilityRestriction(PerDeviceAvailabilityRestriction.Builder builderForValue) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.add(builderForValue.build());
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addPerDeviceAvailabilityRestriction(int index, PerDeviceAvailabilityRestriction.Builder builderForValue) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Adds every element of the iterable in its order after the existing ones.
         */
        public Builder addAllPerDeviceAvailabilityRestriction(Iterable<? extends PerDeviceAvailabilityRestriction> values) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.perDeviceAvailabilityRestriction_);
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Without a field builder, the list is reset to the shared empty list and the mutable bit
         * cleared, so the next add copies again.
         */
        public Builder clearPerDeviceAvailabilityRestriction() {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                this.perDeviceAvailabilityRestriction_ = Collections.emptyList();
                this.bitField0_ &= -9;
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element and shifts later ones left. The index must exist.
         */
        public Builder removePerDeviceAvailabilityRestriction(int index) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                ensurePerDeviceAvailabilityRestrictionIsMutable();
                this.perDeviceAvailabilityRestriction_.remove(index);
                onChanged();
            } else {
                this.perDeviceAvailabilityRestrictionBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces the switch to a field builder for the whole list, which stays in use for this
         * builder's remaining life.
         */
        public PerDeviceAvailabilityRestriction.Builder getPerDeviceAvailabilityRestrictionBuilder(int index) {
            return getPerDeviceAvailabilityRestrictionFieldBuilder().getBuilder(index);
        }

        @Override
        public PerDeviceAvailabilityRestrictionOrBuilder getPerDeviceAvailabilityRestrictionOrBuilder(int index) {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                return this.perDeviceAvailabilityRestriction_.get(index);
            }
            return this.perDeviceAvailabilityRestrictionBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends PerDeviceAvailabilityRestrictionOrBuilder> getPerDeviceAvailabilityRestrictionOrBuilderList() {
            if (this.perDeviceAvailabilityRestrictionBuilder_ != null) {
                return this.perDeviceAvailabilityRestrictionBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.perDeviceAvailabilityRestriction_);
        }

        /**
         * Appends a default element and returns its builder. The element counts toward the list
         * and is written even if never edited.
         */
        public PerDeviceAvailabilityRestriction.Builder addPerDeviceAvailabilityRestrictionBuilder() {
            return getPerDeviceAvailabilityRestrictionFieldBuilder().addBuilder(PerDeviceAvailabilityRestriction.getDefaultInstance());
        }

        public PerDeviceAvailabilityRestriction.Builder addPerDeviceAvailabilityRestrictionBuilder(int index) {
            return getPerDeviceAvailabilityRestrictionFieldBuilder().addBuilder(index, PerDeviceAvailabilityRestriction.getDefaultInstance());
        }

        public List<PerDeviceAvailabilityRestriction.Builder> getPerDeviceAvailabilityRestrictionBuilderList() {
            return getPerDeviceAvailabilityRestrictionFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list and its mutable flag to the field builder, so it copies only a
         * list it does not own. The plain field is then nulled.
         */
        private RepeatedFieldBuilderV3<PerDeviceAvailabilityRestriction, PerDeviceAvailabilityRestriction.Builder, PerDeviceAvailabilityRestrictionOrBuilder> getPerDeviceAvailabilityRestrictionFieldBuilder() {
            if (this.perDeviceAvailabilityRestrictionBuilder_ == null) {
                this.perDeviceAvailabilityRestrictionBuilder_ = new RepeatedFieldBuilderV3<>(this.perDeviceAvailabilityRestriction_, (this.bitField0_ & 8) != 0, getParentForChildren(), isClean());
                this.perDeviceAvailabilityRestriction_ = null;
            }
            return this.perDeviceAvailabilityRestrictionBuilder_;
        }

        @Override
        public boolean hasAvailableIfOwned() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public boolean getAvailableIfOwned() {
            return this.availableIfOwned_;
        }

        /**
         * Stored under builder bit 16. buildPartial moves it to message bit 8.
         */
        public Builder setAvailableIfOwned(boolean value) {
            this.bitField0_ |= 16;
            this.availableIfOwned_ = value;
            onChanged();
            return this;
        }

        public Builder clearAvailableIfOwned() {
            this.bitField0_ &= -17;
            this.availableIfOwned_ = false;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write guard for install, using mutable bit 32.
         */
        private void ensureInstallIsMutable() {
            if ((this.bitField0_ & 32) == 0) {
                this.install_ = new ArrayList<>(this.install_);
                this.bitField0_ |= 32;
            }
        }

        @Override
        public List<Install> getInstallList() {
            if (this.installBuilder_ == null) {
                // Read-only view of the current install list.
                return Collections.unmodifiableList(this.install_);
            }
            return this.installBuilder_.getMessageList();
        }

        @Override
        public int getInstallCount() {
            if (this.installBuilder_ == null) {
                return this.install_.size();
            }
            return this.installBuilder_.getCount();
        }

        @Override
        public Install getInstall(int index) {
            if (this.installBuilder_ == null) {
                return this.install_.get(index);
            }
            return this.installBuilder_.getMessage(index);
        }

        /**
         * Replaces the element at an existing index. Null is rejected on the plain path.
         */
        public Builder setInstall(int index, Install value) {
            if (this.installBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstallIsMutable();
                this.install_.set(index, value);
                onChanged();
            } else {
                this.installBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setInstall(int index, Install.Builder builderForValue) {
            if (this.installBuilder_ == null) {
                ensureInstallIsMutable();
                this.install_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.installBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends an Install, copying the shared list first if this builder does not own it.
         */
        public Builder addInstall(Install value) {
            if (this.installBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstallIsMutable();
                this.install_.add(value);
                onChanged();
            } else {
                this.installBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addInstall(int index, Install value) {
            if (this.installBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureInstallIsMutable();
                this.install_.add(index, value);
                onChanged();
            } else {
                this.installBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addInstall(Install.Builder builderForValue) {
            if (this.installBuilder_ == null) {
                ensureInstallIsMutable();
                this.install_.add(builderForValue.build());
                onChanged();
            } else {
                this.installBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addInstall(int index, Install.Builder builderForValue) {
            if (this.installBuilder_ == null) {
                ensureInstallIsMutable();
                this.install_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.installBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of the iterable after the current entries.
         */
        public Builder addAllInstall(Iterable<? extends Install> values) {
            if (this.installBuilder_ == null) {
                ensureInstallIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.install_);
                onChanged();
            } else {
                this.installBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets install to the shared empty list and clears bit 32, or clears the field builder
         * in place.
         */
        public Builder clearInstall() {
            if (this.installBuilder_ == null) {
                this.install_ = Collections.emptyList();
                this.bitField0_ &= -33;
                onChanged();
            } else {
                this.installBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element at the index and shifts later ones left.
         */
        public Builder removeInstall(int index) {
            if (this.installBuilder_ == null) {
                ensureInstallIsMutable();
                this.install_.remove(index);
                onChanged();
            } else {
                this.installBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the install list permanently to a field builder and returns the nested builder
         * for one element.
         */
        public Install.Builder getInstallBuilder(int index) {
            return getInstallFieldBuilder().getBuilder(index);
        }

        @Override
        public InstallOrBuilder getInstallOrBuilder(int index) {
            if (this.installBuilder_ == null) {
                return this.install_.get(index);
            }
            return this.installBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends InstallOrBuilder> getInstallOrBuilderList() {
            if (this.installBuilder_ != null) {
                return this.installBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.install_);
        }

        /**
         * Appends a default Install and returns its builder. The element is counted even if left
         * unchanged.
         */
        public Install.Builder addInstallBuilder() {
            return getInstallFieldBuilder().addBuilder(Install.getDefaultInstance());
        }

        public Install.Builder addInstallBuilder(int index) {
            return getInstallFieldBuilder().addBuilder(index, Install.getDefaultInstance());
        }

        public List<Install.Builder> getInstallBuilderList() {
            return getInstallFieldBuilder().getBuilderList();
        }

        /**
         * Creates the install field builder from the current list and its owned flag, then nulls
         * the plain list.
         */
        private RepeatedFieldBuilderV3<Install, Install.Builder, InstallOrBuilder> getInstallFieldBuilder() {
            if (this.installBuilder_ == null) {
                this.installBuilder_ = new RepeatedFieldBuilderV3<>(this.install_, (this.bitField0_ & 32) != 0, getParentForChildren(), isClean());
                this.install_ = null;
            }
            return this.installBuilder_;
        }

        @Override
        public boolean hasFilterInfo() {
            // Uses builder bit 64. The message keeps filterInfo under bit 16.
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public FilterEvaluationInfo getFilterInfo() {
            if (this.filterInfoBuilder_ == null) {
                FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
                return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
            }
            return this.filterInfoBuilder_.getMessage();
        }

        /**
         * Replaces any stored filterInfo. Null is rejected on the plain path.
         */
        public Builder setFilterInfo(FilterEvaluationInfo value) {
            if (this.filterInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.filterInfo_ = value;
                onChanged();
            } else {
                this.filterInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 64;
            return this;
        }

        public Builder setFilterInfo(FilterEvaluationInfo.Builder builderForValue) {
            if (this.filterInfoBuilder_ == null) {
                this.filterInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.filterInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * Merges into an existing non-default value. Otherwise the value replaces the field, and
         * the field is marked present either way.
         */
        public Builder mergeFilterInfo(FilterEvaluationInfo value) {
            if (this.filterInfoBuilder_ == null) {
                if ((this.bitField0_ & 64) != 0 && this.filterInfo_ != null && this.filterInfo_ != FilterEvaluationInfo.getDefaultInstance()) {
                    this.filterInfo_ = FilterEvaluationInfo.newBuilder(this.filterInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.filterInfo_ = value;
                }
                onChanged();
            } else {
                this.filterInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 64;
            return this;
        }

        /**
         * Clears the value in the active storage, then bit 64.
         */
        public Builder clearFilterInfo() {
            if (this.filterInfoBuilder_ == null) {
                this.filterInfo_ = null;
                onChanged();
            } else {
                this.filterInfoBuilder_.clear();
            }
            this.bitField0_ &= -65;
            return this;
        }

        /**
         * Marks filterInfo present before any edit, so an untouched result is still written as an
         * empty message.
         */
        public FilterEvaluationInfo.Builder getFilterInfoBuilder() {
            this.bitField0_ |= 64;
            onChanged();
            return getFilterInfoFieldBuilder().getBuilder();
        }

        @Override
        public FilterEvaluationInfoOrBuilder getFilterInfoOrBuilder() {
            if (this.filterInfoBuilder_ != null) {
                return this.filterInfoBuilder_.getMessageOrBuilder();
            }
            FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
            return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
        }

        /**
         * Switches filterInfo to a field builder seeded with the current value or the default
         * instance, then nulls the plain field.
         */
        private SingleFieldBuilderV3<FilterEvaluationInfo, FilterEvaluationInfo.Builder, FilterEvaluationInfoOrBuilder> getFilterInfoFieldBuilder() {
            if (this.filterInfoBuilder_ == null) {
                this.filterInfoBuilder_ = new SingleFieldBuilderV3<>(getFilterInfo(), getParentForChildren(), isClean());
                this.filterInfo_ = null;
            }
            return this.filterInfoBuilder_;
        }

        @Override
        public boolean hasOwnershipInfo() {
            // Uses builder bit 128. The message keeps ownershipInfo under bit 32.
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public OwnershipInfo getOwnershipInfo() {
            if (this.ownershipInfoBuilder_ == null) {
                OwnershipInfo ownershipInfo = this.ownershipInfo_;
                return ownershipInfo == null ? OwnershipInfo.getDefaultInstance() : ownershipInfo;
            }
            return this.ownershipInfoBuilder_.getMessage();
        }

        /**
         * Replaces any stored ownershipInfo. Null is rejected on the plain path.
         */
        public Builder setOwnershipInfo(OwnershipInfo value) {
            if (this.ownershipInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ownershipInfo_ = value;
                onChanged();
            } else {
                this.ownershipInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 128;
            return this;
        }

        public Builder setOwnershipInfo(OwnershipInfo.Builder builderForValue) {
            if (this.ownershipInfoBuilder_ == null) {
                this.ownershipInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.ownershipInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * Merges only into an existing non-default value. Otherwise the value replaces the field,
         * and bit 128 is set either way.
         */
        public Builder mergeOwnershipInfo(OwnershipInfo value) {
            if (this.ownershipInfoBuilder_ == null) {
                if ((this.bitField0_ & 128) != 0 && this.ownershipInfo_ != null && this.ownershipInfo_ != OwnershipInfo.getDefaultInstance()) {
                    this.ownershipInfo_ = OwnershipInfo.newBuilder(this.ownershipInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.ownershipInfo_ = value;
                }
                onChanged();
            } else {
                this.ownershipInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 128;
            return this;
        }

        /**
         * Clears the value in the active storage, then bit 128.
         */
        public Builder clearOwnershipInfo() {
            if (this.ownershipInfoBuilder_ == null) {
                this.ownershipInfo_ = null;
                onChanged();
            } else {
                this.ownershipInfoBuilder_.clear();
            }
            this.bitField0_ &= -129;
            return this;
        }

        /**
         * Marks ownershipInfo present before any edit and returns a builder that stays linked to
         * this one.
         */
        public OwnershipInfo.Builder getOwnershipInfoBuilder() {
            this.bitField0_ |= 128;
            onChanged();
            return getOwnershipInfoFieldBuilder().getBuilder();
        }

        @Override
        public OwnershipInfoOrBuilder getOwnershipInfoOrBuilder() {
            if (this.ownershipInfoBuilder_ != null) {
                return this.ownershipInfoBuilder_.getMessageOrBuilder();
            }
            OwnershipInfo ownershipInfo = this.ownershipInfo_;
            return ownershipInfo == null ? OwnershipInfo.getDefaultInstance() : ownershipInfo;
        }

        /**
         * Moves ownershipInfo into a field builder on first use and nulls the plain field.
         */
        private SingleFieldBuilderV3<OwnershipInfo, OwnershipInfo.Builder, OwnershipInfoOrBuilder> getOwnershipInfoFieldBuilder() {
            if (this.ownershipInfoBuilder_ == null) {
                this.ownershipInfoBuilder_ = new SingleFieldBuilderV3<>(getOwnershipInfo(), getParentForChildren(), isClean());
                this.ownershipInfo_ = null;
            }
            return this.ownershipInfoBuilder_;
        }

        /**
         * Copy-on-write guard for availabilityProblem, using mutable bit 256.
         */
        private void ensureAvailabilityProblemIsMutable() {
            if ((this.bitField0_ & 256) == 0) {
                this.availabilityProblem_ = new ArrayList<>(this.availabilityProblem_);
                this.bitField0_ |= 256;
            }
        }

        @Override
        public List<AvailabilityProblem> getAvailabilityProblemList() {
            if (this.availabilityProblemBuilder_ == null) {
                // Read-only view of the current availabilityProblem list.
                return Collections.unmodifiableList(this.availabilityProblem_);
            }
            return this.availabilityProblemBuilder_.getMessageList();
        }

        @Override
        public int getAvailabilityProblemCount() {
            if (this.availabilityProblemBuilder_ == null) {
                return this.availabilityProblem_.size();
            }
            return this.availabilityProblemBuilder_.getCount();
        }

        @Override
        public AvailabilityProblem getAvailabilityProblem(int index) {
            if (this.availabilityProblemBuilder_ == null) {
                return this.availabilityProblem_.get(index);
            }
            return this.availabilityProblemBuilder_.getMessage(index);
        }

        /**
         * Replaces the element at an existing index. Null is rejected.
         */
        public Builder setAvailabilityProblem(int index, AvailabilityProblem value) {
            if (this.availabilityProblemBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.set(index, value);
                onChanged();
            } else {
                this.availabilityProblemBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setAvailabilityProblem(int index, AvailabilityProblem.Builder builderForValue) {
            if (this.availabilityProblemBuilder_ == null) {
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.availabilityProblemBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one entry, copying the shared list first when it is not owned.
         */
        public Builder addAvailabilityProblem(AvailabilityProblem value) {
            if (this.availabilityProblemBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.add(value);
                onChanged();
            } else {
                this.availabilityProblemBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addAvailabilityProblem(int index, AvailabilityProblem value) {
            if (this.availabilityProblemBuilder_ == null) {
                Objects.requireNonNull(value);
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.add(index, value);
                onChanged();
            } else {
                this.availabilityProblemBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addAvailabilityProblem(AvailabilityProblem.Builder builderForValue) {
            if (this.availabilityProblemBuilder_ == null) {
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.add(builderForValue.build());
                onChanged();
            } else {
                this.availabilityProblemBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addAvailabilityProblem(int index, AvailabilityProblem.Builder builderForValue) {
            if (this.availabilityProblemBuilder_ == null) {
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.availabilityProblemBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every element of the iterable in its order.
         */
        public Builder addAllAvailabilityProblem(Iterable<? extends AvailabilityProblem> values) {
            if (this.availabilityProblemBuilder_ == null) {
                ensureAvailabilityProblemIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.availabilityProblem_);
                onChanged();
            } else {
                this.availabilityProblemBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 256, or clears the field builder in
         * place.
         */
        public Builder clearAvailabilityProblem() {
            if (this.availabilityProblemBuilder_ == null) {
                this.availabilityProblem_ = Collections.emptyList();
                this.bitField0_ &= -257;
                onChanged();
            } else {
                this.availabilityProblemBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes the element at the index and shifts later ones left.
         */
        public Builder removeAvailabilityProblem(int index) {
            if (this.availabilityProblemBuilder_ == null) {
                ensureAvailabilityProblemIsMutable();
                this.availabilityProblem_.remove(index);
                onChanged();
            } else {
                this.availabilityProblemBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the list permanently to a field builder and returns one element's builder.
         */
        public AvailabilityProblem.Builder getAvailabilityProblemBuilder(int index) {
            return getAvailabilityProblemFieldBuilder().getBuilder(index);
        }

        @Override
        public AvailabilityProblemOrBuilder getAvailabilityProblemOrBuilder(int index) {
            if (this.availabilityProblemBuilder_ == null) {
                return this.availabilityProblem_.get(index);
            }
            return this.availabilityProblemBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends AvailabilityProblemOrBuilder> getAvailabilityProblemOrBuilderList() {
            if (this.availabilityProblemBuilder_ != null) {
                return this.availabilityProblemBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.availabilityProblem_);
        }

        /**
         * Appends a default AvailabilityProblem and returns its builder. The element counts even
         * if unchanged.
         */
        public AvailabilityProblem.Builder addAvailabilityProblemBuilder() {
            return getAvailabilityProblemFieldBuilder().addBuilder(AvailabilityProblem.getDefaultInstance());
        }

        public AvailabilityProblem.Builder addAvailabilityProblemBuilder(int index) {
            return getAvailabilityProblemFieldBuilder().addBuilder(index, AvailabilityProblem.getDefaultInstance());
        }

        public List<AvailabilityProblem.Builder> getAvailabilityProblemBuilderList() {
            return getAvailabilityProblemFieldBuilder().getBuilderList();
        }

        /**
         * Creates the field builder from the current list and its owned flag, then nulls the plain
         * list.
         */
        private RepeatedFieldBuilderV3<AvailabilityProblem, AvailabilityProblem.Builder, AvailabilityProblemOrBuilder> getAvailabilityProblemFieldBuilder() {
            if (this.availabilityProblemBuilder_ == null) {
                this.availabilityProblemBuilder_ = new RepeatedFieldBuilderV3<>(this.availabilityProblem_, (this.bitField0_ & 256) != 0, getParentForChildren(), isClean());
                this.availabilityProblem_ = null;
            }
            return this.availabilityProblemBuilder_;
        }

        @Override
        public boolean hasHidden() {
            // Uses builder bit 512. buildPartial moves it to message bit 64.
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public boolean getHidden() {
            return this.hidden_;
        }

        /**
         * Marks hidden present even for false, so false is still written.
         */
        public Builder setHidden(boolean value) {
            this.bitField0_ |= 512;
            this.hidden_ = value;
            onChanged();
            return this;
        }

        public Builder clearHidden() {
            this.bitField0_ &= -513;
            this.hidden_ = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Message carried as a group element of field 9. It has four optional fields whose presence
     * bits are 1 androidId, 2 deviceRestriction, 4 channelId and 8 filterInfo. It has no lists, so
     * its builder uses the same bit layout.
     */
    public static final class PerDeviceAvailabilityRestriction extends GeneratedMessageV3 implements PerDeviceAvailabilityRestrictionOrBuilder {
        public static final int ANDROIDID_FIELD_NUMBER = 10;
        public static final int CHANNELID_FIELD_NUMBER = 12;
        public static final int DEVICERESTRICTION_FIELD_NUMBER = 11;
        public static final int FILTERINFO_FIELD_NUMBER = 15;
        private static final PerDeviceAvailabilityRestriction DEFAULT_INSTANCE = new PerDeviceAvailabilityRestriction();
        private static final long serialVersionUID = 0;
        private long androidId_;
        private int bitField0_;
        private long channelId_;
        private int deviceRestriction_;
        private FilterEvaluationInfo filterInfo_;
        private byte memoizedIsInitialized;

        /**
         * Used for DEFAULT_INSTANCE and as the first step of the stream constructor. All fields
         * start absent.
         */
        private PerDeviceAvailabilityRestriction() {
            this.memoizedIsInitialized = -1;
        }

        private PerDeviceAvailabilityRestriction(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_Availability_PerDeviceAvailabilityRestriction_descriptor;
        }

        /**
         * Every parse of this type, including readGroup calls from the outer message, goes through
         * this parser into the stream constructor.
         */
        @Deprecated
        public static final Parser<PerDeviceAvailabilityRestriction> PARSER = new AbstractParser<PerDeviceAvailabilityRestriction>() {
            @Override
            public PerDeviceAvailabilityRestriction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PerDeviceAvailabilityRestriction(input, extensionRegistry);
            }
        };

        /**
         * Reads the rest of the stream as one message, reporting decode failures as IOException.
         */
        public static PerDeviceAvailabilityRestriction parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Whole-buffer decoding. Malformed input throws InvalidProtocolBufferException.
         */
        public static PerDeviceAvailabilityRestriction parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Parser<PerDeviceAvailabilityRestriction> parser() {
            return PARSER;
        }

        public static PerDeviceAvailabilityRestriction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PerDeviceAvailabilityRestriction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several elements can be read from one stream.
         */
        public static PerDeviceAvailabilityRestriction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Empty builder, because toBuilder on the default instance skips merging.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static PerDeviceAvailabilityRestriction parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PerDeviceAvailabilityRestriction();
        }

        /**
         * Fresh builder holding a copy of every present field of the prototype.
         */
        public static Builder newBuilder(PerDeviceAvailabilityRestriction prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Parser<PerDeviceAvailabilityRestriction> getParserForType() {
            return PARSER;
        }

        public static PerDeviceAvailabilityRestriction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Decodes fields until end of input or an end-group tag. When read as a group inside
         * Availability, the end tag 76 reaches parseUnknownField, which returns false and ends the
         * loop. readGroup then checks that tag.
         */
        private PerDeviceAvailabilityRestriction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            FilterEvaluationInfo.Builder subBuilder;
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 81) {
                            this.bitField0_ |= 1;
                            this.androidId_ = input.readFixed64();
                        } else if (tag == 88) {
                            this.bitField0_ |= 2;
                            this.deviceRestriction_ = input.readInt32();
                        } else if (tag == 96) {
                            this.bitField0_ |= 4;
                            this.channelId_ = input.readInt64();
                        } else if (tag != 122) {
                            if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            // A second filterInfo is merged into the first, not swapped in, so
                            // fields from both occurrences survive.
                            if ((this.bitField0_ & 8) != 0) {
                                subBuilder = this.filterInfo_.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.filterInfo_ = input.readMessage(FilterEvaluationInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.filterInfo_);
                                this.filterInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 8;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Availability_PerDeviceAvailabilityRestriction_fieldAccessorTable.ensureFieldAccessorsInitialized(PerDeviceAvailabilityRestriction.class, Builder.class);
        }

        @Override
        public boolean hasAndroidId() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Returns 0 when absent, so check hasAndroidId to tell an explicit 0 from absence.
         */
        @Override
        public long getAndroidId() {
            return this.androidId_;
        }

        @Override
        public boolean hasDeviceRestriction() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public int getDeviceRestriction() {
            return this.deviceRestriction_;
        }

        @Override
        public boolean hasChannelId() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public long getChannelId() {
            return this.channelId_;
        }

        @Override
        public boolean hasFilterInfo() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * Never null: an absent value yields the default instance.
         */
        @Override
        public FilterEvaluationInfo getFilterInfo() {
            FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
            return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
        }

        @Override
        public FilterEvaluationInfoOrBuilder getFilterInfoOrBuilder() {
            FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
            return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
        }

        /**
         * No field is checked: the first call caches 1 and every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order, then the unknown fields. The outer
         * message wraps this body in group tags.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeFixed64(10, this.androidId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(11, this.deviceRestriction_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(12, this.channelId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeMessage(15, getFilterInfo());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached after the first call. androidId always costs 9 bytes when present (1-byte tag
         * plus 8 fixed bytes), whatever its value. channelId is a varint, so a negative value
         * costs 1 + 10 = 11 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size;
            int size2 = this.memoizedSize;
            if (size2 != -1) {
                return size2;
            }
            if ((this.bitField0_ & 1) != 0) {
                size = 0 + CodedOutputStream.computeFixed64Size(10, this.androidId_);
            } else {
                size = 0;
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.deviceRestriction_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeInt64Size(12, this.channelId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(15, getFilterInfo());
            }
            int size3 = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        /**
         * Equal only when every field has the same presence and, where present, the same value,
         * and the unknown fields match. Each nested condition returns false as soon as a check
         * fails.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PerDeviceAvailabilityRestriction)) {
                return super.equals(obj);
            }
            PerDeviceAvailabilityRestriction other = (PerDeviceAvailabilityRestriction) obj;
            if (hasAndroidId() != other.hasAndroidId()) {
                return false;
            }
            if ((!hasAndroidId() || getAndroidId() == other.getAndroidId()) && hasDeviceRestriction() == other.hasDeviceRestriction()) {
                if ((!hasDeviceRestriction() || getDeviceRestriction() == other.getDeviceRestriction()) && hasChannelId() == other.hasChannelId()) {
                    if ((!hasChannelId() || getChannelId() == other.getChannelId()) && hasFilterInfo() == other.hasFilterInfo()) {
                        if ((!hasFilterInfo() || getFilterInfo().equals(other.getFilterInfo())) && this.unknownFields.equals(other.unknownFields)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        /**
         * Same mixing scheme as the outer message. 64-bit values pass through hashLong, which
         * folds the high 32 bits into the low 32 bits. A computed 0 is recomputed each time.
         */
        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            int hash2 = 779 + getDescriptor().hashCode();
            if (hasAndroidId()) {
                hash2 = (((hash2 * 37) + 10) * 53) + Internal.hashLong(getAndroidId());
            }
            if (hasDeviceRestriction()) {
                hash2 = (((hash2 * 37) + 11) * 53) + getDeviceRestriction();
            }
            if (hasChannelId()) {
                hash2 = (((hash2 * 37) + 12) * 53) + Internal.hashLong(getChannelId());
            }
            if (hasFilterInfo()) {
                hash2 = (((hash2 * 37) + 15) * 53) + getFilterInfo().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        /**
         * Stream form with a registry. It surfaces decode errors as IOException.
         */
        public static PerDeviceAvailabilityRestriction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Builder for one per-device restriction. Only filterInfo can move into a nested field
         * builder, and the presence bits match the message layout, so buildPartial copies them
         * unchanged.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PerDeviceAvailabilityRestrictionOrBuilder {
            private long androidId_;
            private int bitField0_;
            private long channelId_;
            private int deviceRestriction_;
            private SingleFieldBuilderV3<FilterEvaluationInfo, FilterEvaluationInfo.Builder, FilterEvaluationInfoOrBuilder> filterInfoBuilder_;
            private FilterEvaluationInfo filterInfo_;

            public static final Descriptors.Descriptor getDescriptor() {
                return GooglePlay.internal_static_Availability_PerDeviceAvailabilityRestriction_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GooglePlay.internal_static_Availability_PerDeviceAvailabilityRestriction_fieldAccessorTable.ensureFieldAccessorsInitialized(PerDeviceAvailabilityRestriction.class, Builder.class);
            }

            /**
             * Creates filterInfo's field builder at once only when the library's
             * alwaysUseFieldBuilders switch is on.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PerDeviceAvailabilityRestriction.alwaysUseFieldBuilders) {
                    getFilterInfoFieldBuilder();
                }
            }

            /**
             * Resets all four fields. The masks -2, -3, -5 and -9 clear bits 1, 2, 4 and 8 in
             * turn.
             */
            @Override
            public Builder clear() {
                super.clear();
                this.androidId_ = 0;
                this.bitField0_ &= -2;
                this.deviceRestriction_ = 0;
                this.bitField0_ &= -3;
                this.channelId_ = 0;
                this.bitField0_ &= -5;
                if (this.filterInfoBuilder_ == null) {
                    this.filterInfo_ = null;
                } else {
                    this.filterInfoBuilder_.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return GooglePlay.internal_static_Availability_PerDeviceAvailabilityRestriction_descriptor;
            }

            @Override
            public PerDeviceAvailabilityRestriction getDefaultInstanceForType() {
                return PerDeviceAvailabilityRestriction.getDefaultInstance();
            }

            /**
             * Returns the buildPartial result, because isInitialized on the message checks no
             * fields.
             */
            @Override
            public PerDeviceAvailabilityRestriction build() {
                PerDeviceAvailabilityRestriction result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Copies each present field and its bit one to one. For example, bits 1|8 = 9 in the
             * builder give 9 in the message. filterInfo comes from the field builder when one
             * exists.
             */
            @Override
            public PerDeviceAvailabilityRestriction buildPartial() {
                PerDeviceAvailabilityRestriction result = new PerDeviceAvailabilityRestriction(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.androidId_ = this.androidId_;
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.deviceRestriction_ = this.deviceRestriction_;
                    to_bitField0_ |= 2;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.channelId_ = this.channelId_;
                    to_bitField0_ |= 4;
                }
                if ((from_bitField0_ & 8) != 0) {
                    if (this.filterInfoBuilder_ == null) {
                        result.filterInfo_ = this.filterInfo_;
                    } else {
                        result.filterInfo_ = this.filterInfoBuilder_.build();
                    }
                    to_bitField0_ |= 8;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * A PerDeviceAvailabilityRestriction uses the typed merge below. Other message types
             * go to the reflective merge.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof PerDeviceAvailabilityRestriction) {
                    return mergeFrom((PerDeviceAvailabilityRestriction) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Present scalars overwrite, a present filterInfo merges field by field, and unknown
             * fields are merged. Merging the default instance returns at once.
             */
            public Builder mergeFrom(PerDeviceAvailabilityRestriction other) {
                if (other == PerDeviceAvailabilityRestriction.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAndroidId()) {
                    setAndroidId(other.getAndroidId());
                }
                if (other.hasDeviceRestriction()) {
                    setDeviceRestriction(other.getDeviceRestriction());
                }
                if (other.hasChannelId()) {
                    setChannelId(other.getChannelId());
                }
                if (other.hasFilterInfo()) {
                    mergeFilterInfo(other.getFilterInfo());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Merges whatever was decoded even when parsing fails partway, then rethrows the
             * unwrapped I/O exception.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PerDeviceAvailabilityRestriction parsedMessage = null;
                try {
                    parsedMessage = PerDeviceAvailabilityRestriction.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PerDeviceAvailabilityRestriction) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasAndroidId() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public long getAndroidId() {
                return this.androidId_;
            }

            /**
             * Marks the field present even for 0, so it is written as 9 bytes.
             */
            public Builder setAndroidId(long value) {
                this.bitField0_ |= 1;
                this.androidId_ = value;
                onChanged();
                return this;
            }

            public Builder clearAndroidId() {
                this.bitField0_ &= -2;
                this.androidId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasDeviceRestriction() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public int getDeviceRestriction() {
                return this.deviceRestriction_;
            }

            /**
             * Marks deviceRestriction present even for 0.
             */
            public Builder setDeviceRestriction(int value) {
                this.bitField0_ |= 2;
                this.deviceRestriction_ = value;
                onChanged();
                return this;
            }

            public Builder clearDeviceRestriction() {
                this.bitField0_ &= -3;
                this.deviceRestriction_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasChannelId() {
                return (this.bitField0_ & 4) != 0;
            }

            @Override
            public long getChannelId() {
                return this.channelId_;
            }

            /**
             * Marks channelId present even for 0.
             */
            public Builder setChannelId(long value) {
                this.bitField0_ |= 4;
                this.channelId_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannelId() {
                this.bitField0_ &= -5;
                this.channelId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasFilterInfo() {
                return (this.bitField0_ & 8) != 0;
            }

            @Override
            public FilterEvaluationInfo getFilterInfo() {
                if (this.filterInfoBuilder_ == null) {
                    FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
                    return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
                }
                return this.filterInfoBuilder_.getMessage();
            }

            /**
             * Replaces filterInfo. Null is rejected on the plain path.
             */
            public Builder setFilterInfo(FilterEvaluationInfo value) {
                if (this.filterInfoBuilder_ == null) {
                    Objects.requireNonNull(value);
                    this.filterInfo_ = value;
                    onChanged();
                } else {
                    this.filterInfoBuilder_.setMessage(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            public Builder setFilterInfo(FilterEvaluationInfo.Builder builderForValue) {
                if (this.filterInfoBuilder_ == null) {
                    this.filterInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.filterInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Merges into an existing non-default filterInfo. Otherwise the value replaces the
             * field, and bit 8 is set either way.
             */
            public Builder mergeFilterInfo(FilterEvaluationInfo value) {
                if (this.filterInfoBuilder_ == null) {
                    if ((this.bitField0_ & 8) != 0 && this.filterInfo_ != null && this.filterInfo_ != FilterEvaluationInfo.getDefaultInstance()) {
                        this.filterInfo_ = FilterEvaluationInfo.newBuilder(this.filterInfo_).mergeFrom(value).buildPartial();
                    } else {
                        this.filterInfo_ = value;
                    }
                    onChanged();
                } else {
                    this.filterInfoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 8;
                return this;
            }

            /**
             * Clears the value in the active storage, then bit 8.
             */
            public Builder clearFilterInfo() {
                if (this.filterInfoBuilder_ == null) {
                    this.filterInfo_ = null;
                    onChanged();
                } else {
                    this.filterInfoBuilder_.clear();
                }
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Marks filterInfo present before any edit. If the returned builder is left untouched,
             * an empty filterInfo is still written.
             */
            public FilterEvaluationInfo.Builder getFilterInfoBuilder() {
                this.bitField0_ |= 8;
                onChanged();
                return getFilterInfoFieldBuilder().getBuilder();
            }

            @Override
            public FilterEvaluationInfoOrBuilder getFilterInfoOrBuilder() {
                if (this.filterInfoBuilder_ != null) {
                    return this.filterInfoBuilder_.getMessageOrBuilder();
                }
                FilterEvaluationInfo filterEvaluationInfo = this.filterInfo_;
                return filterEvaluationInfo == null ? FilterEvaluationInfo.getDefaultInstance() : filterEvaluationInfo;
            }

            /**
             * Moves filterInfo into a field builder seeded with the current value, then nulls the
             * plain field so only one copy exists.
             */
            private SingleFieldBuilderV3<FilterEvaluationInfo, FilterEvaluationInfo.Builder, FilterEvaluationInfoOrBuilder> getFilterInfoFieldBuilder() {
                if (this.filterInfoBuilder_ == null) {
                    this.filterInfoBuilder_ = new SingleFieldBuilderV3<>(getFilterInfo(), getParentForChildren(), isClean());
                    this.filterInfo_ = null;
                }
                return this.filterInfoBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The default instance yields an empty builder. Any other instance is copied into a new
         * builder by mergeFrom.
         */
        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public PerDeviceAvailabilityRestriction getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads can accept
     * either one.
     */
    public interface PerDeviceAvailabilityRestrictionOrBuilder extends MessageOrBuilder {
        long getAndroidId();

        long getChannelId();

        int getDeviceRestriction();

        FilterEvaluationInfo getFilterInfo();

        FilterEvaluationInfoOrBuilder getFilterInfoOrBuilder();

        boolean hasAndroidId();

        boolean hasChannelId();

        boolean hasDeviceRestriction();

        boolean hasFilterInfo();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public Builder toBuilder() {
        // The default instance gives an empty Builder. Any other instance is copied in through the
        // typed mergeFrom, so the new builder starts with shared frozen lists.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }
}

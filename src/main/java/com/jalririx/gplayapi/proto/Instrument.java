/*
 * Defines an immutable protocol-buffer message holding one instrument record: two text fields, two
 * int fields, seven single nested messages and a repeated list of DisabledInfo entries. Bytes
 * enter through PARSER, which runs the streaming constructor: it reads tag after tag, sets one
 * presence bit per singular field, merges repeated occurrences of a nested message, and keeps
 * unrecognised tags as unknown fields. The message serialises back in field-number order with
 * writeTo, and memoises its size and hash. A mutable Builder mirrors every field with setters,
 * mergers and clearers. For each nested field it can switch lazily to a single-field or
 * repeated-field builder, and buildPartial copies its state into a new message.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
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
 * Immutable message type; every getter reads fields fixed at construction, and presence of
 * singular fields is tracked in bitField0_ rather than by comparing values with defaults.
 */
public final class Instrument extends GeneratedMessageV3 implements InstrumentOrBuilder {
    private static final long serialVersionUID = 0;
    /**
     * Presence bits for singular fields: 1 instrumentId, 2 billingAddress, 4 creditCard, 8
     * carrierBilling, 16 billingAddressSpec, 32 instrumentFamily, 64 carrierBillingStatus, 128
     * displayTitle, 256 topupInfoDeprecated, 512 version, 1024 storedValue. The repeated field has
     * no bit here.
     */
    private int bitField0_;
    public static final int INSTRUMENTID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw ByteString read from the wire; the getters swap one form
     * for the other and cache the result, and volatile publishes that cached swap to other
     * threads.
     */
    private volatile Object instrumentId_;
    public static final int BILLINGADDRESS_FIELD_NUMBER = 2;
    /**
     * Stays null until the field is set; getters substitute the type's default instance, so
     * presence must be checked with the has-method, not by testing for null.
     */
    private Address billingAddress_;
    public static final int CREDITCARD_FIELD_NUMBER = 3;
    private CreditCardInstrument creditCard_;
    public static final int CARRIERBILLING_FIELD_NUMBER = 4;
    private CarrierBillingInstrument carrierBilling_;
    public static final int BILLINGADDRESSSPEC_FIELD_NUMBER = 5;
    private BillingAddressSpec billingAddressSpec_;
    public static final int INSTRUMENTFAMILY_FIELD_NUMBER = 6;
    /**
     * Reads as 0 when absent; only bit 32 tells an explicit 0 apart from a missing value.
     */
    private int instrumentFamily_;
    public static final int CARRIERBILLINGSTATUS_FIELD_NUMBER = 7;
    private CarrierBillingInstrumentStatus carrierBillingStatus_;
    public static final int DISPLAYTITLE_FIELD_NUMBER = 8;
    private volatile Object displayTitle_;
    public static final int TOPUPINFODEPRECATED_FIELD_NUMBER = 9;
    private TopupInfo topupInfoDeprecated_;
    public static final int VERSION_FIELD_NUMBER = 10;
    private int version_;
    public static final int STOREDVALUE_FIELD_NUMBER = 11;
    private StoredValueInstrument storedValue_;
    public static final int DISABLEDINFO_FIELD_NUMBER = 12;
    /**
     * List of repeated entries, empty by default; after construction it is one of the immutable
     * lists produced by the paths in this file and is returned to callers without copying.
     */
    private List<DisabledInfo> disabledInfo_;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message returned by getDefaultInstance; builders and merges compare against it
     * by identity to skip needless work.
     */
    private static final Instrument DEFAULT_INSTANCE = new Instrument();
    @Deprecated
    public static final Parser<Instrument> PARSER = new AbstractParser<Instrument>() {
        @Override
        public Instrument parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Instrument(input, extensionRegistry);
        }
    };

    /**
     * Used by Builder.buildPartial, which assigns each field directly after this returns; the
     * initialization memo starts unknown.
     */
    private Instrument(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * Sets the text fields and the list to empty values so getters never meet null; every other
     * field keeps its zero or null value and its presence bit stays clear.
     */
    private Instrument() {
        memoizedIsInitialized = -1;
        instrumentId_ = "";
        displayTitle_ = "";
        disabledInfo_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Instrument();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the tags that were not recognised during parsing, kept so that writeTo and
        // equals take them into account.
        return unknownFields;
    }

    /**
     * Streaming parse: starts from the empty state set by the no-argument constructor and fills
     * fields as tags arrive, so field order on the wire does not matter and later scalar values
     * overwrite earlier ones.
     */
    private Instrument(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry before any bytes are read; the registry is passed on to every
        // nested readMessage call.
        Objects.requireNonNull(extensionRegistry);
        // Local flag: bit 2048 records that disabledInfo_ was replaced by a fresh ArrayList during
        // this parse, so the finally block knows to wrap it as unmodifiable.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input; any other tag is the field number shifted
                // left by three, ORed with the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2: field 1, length-delimited.
                    case 10:
                        // Raw bytes are stored without a UTF-8 check; decoding waits until
                        // getInstrumentId is first called.
                        ByteString bs = input.readBytes();
                        bitField0_ |= 1;
                        instrumentId_ = bs;
                        break;
                    case 18:
                        // 18 = (2 << 3) | 2. If field 2 already appeared earlier in the input, the
                        // earlier value is kept in a builder so the new occurrence is merged into
                        // it rather than replacing it.
                        Address.Builder subBuilder = null;
                        if ((bitField0_ & 2) != 0) {
                            subBuilder = billingAddress_.toBuilder();
                        }
                        // readMessage reads a length prefix and parses exactly that many bytes
                        // with the nested type's parser.
                        billingAddress_ = input.readMessage(Address.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            // Merging the newer value into the earlier one combines both
                            // occurrences under the nested type's merge rules; buildPartial skips
                            // the initialization check at this level.
                            subBuilder.mergeFrom(billingAddress_);
                            billingAddress_ = subBuilder.buildPartial();
                        }
                        // The presence bit is set after the read succeeds, so a failure inside
                        // readMessage leaves the bit as it was.
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // 26 = (3 << 3) | 2; repeated occurrences are merged the same way as field
                        // 2.
                        CreditCardInstrument.Builder subBuilder2 = null;
                        if ((bitField0_ & 4) != 0) {
                            subBuilder2 = creditCard_.toBuilder();
                        }
                        creditCard_ = input.readMessage(CreditCardInstrument.PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(creditCard_);
                            creditCard_ = subBuilder2.buildPartial();
                        }
                        bitField0_ |= 4;
                        break;
                    case 34:
                        // 34 = (4 << 3) | 2; repeated occurrences are merged.
                        CarrierBillingInstrument.Builder subBuilder3 = null;
                        if ((bitField0_ & 8) != 0) {
                            subBuilder3 = carrierBilling_.toBuilder();
                        }
                        carrierBilling_ = input.readMessage(CarrierBillingInstrument.PARSER, extensionRegistry);
                        if (subBuilder3 != null) {
                            subBuilder3.mergeFrom(carrierBilling_);
                            carrierBilling_ = subBuilder3.buildPartial();
                        }
                        bitField0_ |= 8;
                        break;
                    case 42:
                        // 42 = (5 << 3) | 2; repeated occurrences are merged.
                        BillingAddressSpec.Builder subBuilder4 = null;
                        if ((bitField0_ & 16) != 0) {
                            subBuilder4 = billingAddressSpec_.toBuilder();
                        }
                        billingAddressSpec_ = input.readMessage(BillingAddressSpec.PARSER, extensionRegistry);
                        if (subBuilder4 != null) {
                            subBuilder4.mergeFrom(billingAddressSpec_);
                            billingAddressSpec_ = subBuilder4.buildPartial();
                        }
                        bitField0_ |= 16;
                        break;
                    // 48 = (6 << 3) | 0: field 6, varint; a later occurrence simply overwrites the
                    // earlier value.
                    case 48:
                        bitField0_ |= 32;
                        instrumentFamily_ = input.readInt32();
                        break;
                    case 58:
                        // 58 = (7 << 3) | 2; repeated occurrences are merged.
                        CarrierBillingInstrumentStatus.Builder subBuilder5 = null;
                        if ((bitField0_ & 64) != 0) {
                            subBuilder5 = carrierBillingStatus_.toBuilder();
                        }
                        carrierBillingStatus_ = input.readMessage(CarrierBillingInstrumentStatus.PARSER, extensionRegistry);
                        if (subBuilder5 != null) {
                            subBuilder5.mergeFrom(carrierBillingStatus_);
                            carrierBillingStatus_ = subBuilder5.buildPartial();
                        }
                        bitField0_ |= 64;
                        break;
                    // 66 = (8 << 3) | 2; kept as raw bytes like the instrument id.
                    case 66:
                        ByteString bs2 = input.readBytes();
                        bitField0_ |= 128;
                        displayTitle_ = bs2;
                        break;
                    case 74:
                        // 74 = (9 << 3) | 2; repeated occurrences are merged.
                        TopupInfo.Builder subBuilder6 = null;
                        if ((bitField0_ & 256) != 0) {
                            subBuilder6 = topupInfoDeprecated_.toBuilder();
                        }
                        topupInfoDeprecated_ = input.readMessage(TopupInfo.PARSER, extensionRegistry);
                        if (subBuilder6 != null) {
                            subBuilder6.mergeFrom(topupInfoDeprecated_);
                            topupInfoDeprecated_ = subBuilder6.buildPartial();
                        }
                        bitField0_ |= 256;
                        break;
                    // 80 = (10 << 3) | 0: field 10, varint, last value wins.
                    case 80:
                        bitField0_ |= 512;
                        version_ = input.readInt32();
                        break;
                    case 90:
                        // 90 = (11 << 3) | 2; repeated occurrences are merged.
                        StoredValueInstrument.Builder subBuilder7 = null;
                        if ((bitField0_ & 1024) != 0) {
                            subBuilder7 = storedValue_.toBuilder();
                        }
                        storedValue_ = input.readMessage(StoredValueInstrument.PARSER, extensionRegistry);
                        if (subBuilder7 != null) {
                            subBuilder7.mergeFrom(storedValue_);
                            storedValue_ = subBuilder7.buildPartial();
                        }
                        bitField0_ |= 1024;
                        break;
                    // 98 = (12 << 3) | 2: each occurrence appends one element. The ArrayList is
                    // created only on the first element, so a message with no entries keeps the
                    // shared empty list.
                    case 98:
                        if ((mutable_bitField0_ & 2048) == 0) {
                            disabledInfo_ = new ArrayList<>();
                            mutable_bitField0_ |= 2048;
                        }
                        disabledInfo_.add(input.readMessage(DisabledInfo.PARSER, extensionRegistry));
                        break;
                    // Unrecognised tags go into unknownFields; parseUnknownField returns false for
                    // an end-group tag, which ends this message's loop.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so a caller such as Builder.mergeFrom can still
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers see one exception type carrying the
            // partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message never exposes a mutable
            // list.
            if ((mutable_bitField0_ & 2048) != 0) {
                disabledInfo_ = Collections.unmodifiableList(disabledInfo_);
            }

            // Unknown fields are fixed here too, for the same reason.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Static descriptor from the GooglePlay holder class, used for reflection and as the first
     * input to hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_Instrument_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder;
        // ensureFieldAccessorsInitialized sets up the table on first use.
        return GooglePlay.internal_static_Instrument_fieldAccessorTable.ensureFieldAccessorsInitialized(Instrument.class, Builder.class);
    }

    @Override
    public boolean hasInstrumentId() {
        // Bit 1 set means field 1 was parsed or set, even when its text is empty.
        return (bitField0_ & 1) != 0;
    }

    @Override
    public String getInstrumentId() {
        // Returns the cached String when there is one. Otherwise it decodes the bytes and caches
        // the String only if they are valid UTF-8; invalid bytes are decoded again on every call
        // and stay unchanged for getInstrumentIdBytes.
        Object ref = instrumentId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                instrumentId_ = s;
            }

            return s;
        }
    }

    @Override
    public ByteString getInstrumentIdBytes() {
        // Encodes a cached String as UTF-8 and stores the ByteString in its place, so the field
        // can switch form many times while keeping the same text.
        Object ref = instrumentId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            instrumentId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    @Override
    public boolean hasBillingAddress() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public Address getBillingAddress() {
        // Never returns null: an unset field yields the default instance, which is why
        // hasBillingAddress is needed to tell absent from empty.
        return billingAddress_ == null ? Address.getDefaultInstance() : billingAddress_;
    }

    @Override
    public AddressOrBuilder getBillingAddressOrBuilder() {
        // Returns the same object as getBillingAddress, since an immutable message can serve as
        // its own read-only view.
        return billingAddress_ == null ? Address.getDefaultInstance() : billingAddress_;
    }

    @Override
    public boolean hasCreditCard() {
        return (bitField0_ & 4) != 0;
    }

    @Override
    public CreditCardInstrument getCreditCard() {
        // Falls back to the default instance when unset, as with the billing address.
        return creditCard_ == null ? CreditCardInstrument.getDefaultInstance() : creditCard_;
    }

    @Override
    public CreditCardInstrumentOrBuilder getCreditCardOrBuilder() {
        return creditCard_ == null ? CreditCardInstrument.getDefaultInstance() : creditCard_;
    }

    @Override
    public boolean hasCarrierBilling() {
        return (bitField0_ & 8) != 0;
    }

    @Override
    public CarrierBillingInstrument getCarrierBilling() {
        return carrierBilling_ == null ? CarrierBillingInstrument.getDefaultInstance() : carrierBilling_;
    }

    @Override
    public CarrierBillingInstrumentOrBuilder getCarrierBillingOrBuilder() {
        return carrierBilling_ == null ? CarrierBillingInstrument.getDefaultInstance() : carrierBilling_;
    }

    @Override
    public boolean hasBillingAddressSpec() {
        return (bitField0_ & 16) != 0;
    }

    @Override
    public BillingAddressSpec getBillingAddressSpec() {
        return billingAddressSpec_ == null ? BillingAddressSpec.getDefaultInstance() : billingAddressSpec_;
    }

    @Override
    public BillingAddressSpecOrBuilder getBillingAddressSpecOrBuilder() {
        return billingAddressSpec_ == null ? BillingAddressSpec.getDefaultInstance() : billingAddressSpec_;
    }

    @Override
    public boolean hasInstrumentFamily() {
        return (bitField0_ & 32) != 0;
    }

    @Override
    public int getInstrumentFamily() {
        // Returns 0 when the field is absent; check hasInstrumentFamily first if 0 is a meaningful
        // value.
        return instrumentFamily_;
    }

    @Override
    public boolean hasCarrierBillingStatus() {
        return (bitField0_ & 64) != 0;
    }

    @Override
    public CarrierBillingInstrumentStatus getCarrierBillingStatus() {
        return carrierBillingStatus_ == null ? CarrierBillingInstrumentStatus.getDefaultInstance() : carrierBillingStatus_;
    }

    @Override
    public CarrierBillingInstrumentStatusOrBuilder getCarrierBillingStatusOrBuilder() {
        return carrierBillingStatus_ == null ? CarrierBillingInstrumentStatus.getDefaultInstance() : carrierBillingStatus_;
    }

    @Override
    public boolean hasDisplayTitle() {
        return (bitField0_ & 128) != 0;
    }

    @Override
    public String getDisplayTitle() {
        // Same lazy decode and conditional caching as getInstrumentId, applied to field 8.
        Object ref = displayTitle_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                displayTitle_ = s;
            }

            return s;
        }
    }

    @Override
    public ByteString getDisplayTitleBytes() {
        // Same String-to-bytes caching as getInstrumentIdBytes.
        Object ref = displayTitle_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            displayTitle_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    @Override
    public boolean hasTopupInfoDeprecated() {
        return (bitField0_ & 256) != 0;
    }

    @Override
    public TopupInfo getTopupInfoDeprecated() {
        return topupInfoDeprecated_ == null ? TopupInfo.getDefaultInstance() : topupInfoDeprecated_;
    }

    @Override
    public TopupInfoOrBuilder getTopupInfoDeprecatedOrBuilder() {
        return topupInfoDeprecated_ == null ? TopupInfo.getDefaultInstance() : topupInfoDeprecated_;
    }

    @Override
    public boolean hasVersion() {
        return (bitField0_ & 512) != 0;
    }

    @Override
    public int getVersion() {
        // Returns 0 when absent; bit 512 separates an explicit 0 from a missing version.
        return version_;
    }

    @Override
    public boolean hasStoredValue() {
        return (bitField0_ & 1024) != 0;
    }

    @Override
    public StoredValueInstrument getStoredValue() {
        return storedValue_ == null ? StoredValueInstrument.getDefaultInstance() : storedValue_;
    }

    @Override
    public StoredValueInstrumentOrBuilder getStoredValueOrBuilder() {
        return storedValue_ == null ? StoredValueInstrument.getDefaultInstance() : storedValue_;
    }

    @Override
    public List<DisabledInfo> getDisabledInfoList() {
        // Returned directly without copying; callers must not rely on changing it.
        return disabledInfo_;
    }

    /**
     * Same list as getDisabledInfoList, typed as read-only views.
     */
    @Override
    public List<? extends DisabledInfoOrBuilder> getDisabledInfoOrBuilderList() {
        return disabledInfo_;
    }

    @Override
    public int getDisabledInfoCount() {
        return disabledInfo_.size();
    }

    @Override
    public DisabledInfo getDisabledInfo(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getDisabledInfoCount() minus
        // 1.
        return disabledInfo_.get(index);
    }

    @Override
    public DisabledInfoOrBuilder getDisabledInfoOrBuilder(int index) {
        return disabledInfo_.get(index);
    }

    @Override
    public final boolean isInitialized() {
        // No field in this message is checked here, so the memo moves from -1 to 1 on the first
        // call and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order and only when their presence bit is
        // set, so an unset field costs no bytes. Text fields are written from whichever form,
        // String or ByteString, is held at the moment.
        if ((bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(output, 1, instrumentId_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeMessage(2, getBillingAddress());
        }

        if ((bitField0_ & 4) != 0) {
            output.writeMessage(3, getCreditCard());
        }

        if ((bitField0_ & 8) != 0) {
            output.writeMessage(4, getCarrierBilling());
        }

        if ((bitField0_ & 16) != 0) {
            output.writeMessage(5, getBillingAddressSpec());
        }

        if ((bitField0_ & 32) != 0) {
            output.writeInt32(6, instrumentFamily_);
        }

        if ((bitField0_ & 64) != 0) {
            output.writeMessage(7, getCarrierBillingStatus());
        }

        if ((bitField0_ & 128) != 0) {
            GeneratedMessageV3.writeString(output, 8, displayTitle_);
        }

        if ((bitField0_ & 256) != 0) {
            output.writeMessage(9, getTopupInfoDeprecated());
        }

        if ((bitField0_ & 512) != 0) {
            output.writeInt32(10, version_);
        }

        if ((bitField0_ & 1024) != 0) {
            output.writeMessage(11, getStoredValue());
        }

        // Each list element becomes its own field-12 record, the same shape the parser reads back
        // one element at a time.
        for(int i = 0; i < disabledInfo_.size(); ++i) {
            output.writeMessage(12, disabledInfo_.get(i));
        }

        // Unknown fields are written last, so bytes that were not understood survive a
        // parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation; the message is immutable, so the cached
        // size stays correct.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((bitField0_ & 1) != 0) {
                // computeStringSize accepts either stored form of the text, matching what writeTo
                // emits.
                size += GeneratedMessageV3.computeStringSize(1, instrumentId_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputStream.computeMessageSize(2, getBillingAddress());
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getCreditCard());
            }

            if ((bitField0_ & 8) != 0) {
                size += CodedOutputStream.computeMessageSize(4, getCarrierBilling());
            }

            if ((bitField0_ & 16) != 0) {
                size += CodedOutputStream.computeMessageSize(5, getBillingAddressSpec());
            }

            if ((bitField0_ & 32) != 0) {
                size += CodedOutputStream.computeInt32Size(6, instrumentFamily_);
            }

            if ((bitField0_ & 64) != 0) {
                size += CodedOutputStream.computeMessageSize(7, getCarrierBillingStatus());
            }

            if ((bitField0_ & 128) != 0) {
                size += GeneratedMessageV3.computeStringSize(8, displayTitle_);
            }

            if ((bitField0_ & 256) != 0) {
                size += CodedOutputStream.computeMessageSize(9, getTopupInfoDeprecated());
            }

            if ((bitField0_ & 512) != 0) {
                size += CodedOutputStream.computeInt32Size(10, version_);
            }

            if ((bitField0_ & 1024) != 0) {
                size += CodedOutputStream.computeMessageSize(11, getStoredValue());
            }

            // Adds the tag, length prefix and body size of each element in turn.
            for(int i = 0; i < disabledInfo_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(12, disabledInfo_.get(i));
            }

            size += unknownFields.getSerializedSize();
            // Cached for later calls and for writers that ask for the length before writing.
            memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut; any other object of a different class goes to the base class
        // comparison.
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Instrument)) {
            return super.equals(obj);
        } else {
            Instrument other = (Instrument)obj;
            // For each singular field, presence must match first, then the value is compared only
            // when present. Two messages that both lack version are equal whatever version_ holds
            // internally.
            if (hasInstrumentId() != other.hasInstrumentId()) {
                return false;
            } else if (hasInstrumentId() && !getInstrumentId().equals(other.getInstrumentId())) {
                return false;
            } else if (hasBillingAddress() != other.hasBillingAddress()) {
                return false;
            } else if (hasBillingAddress() && !getBillingAddress().equals(other.getBillingAddress())) {
                return false;
            } else if (hasCreditCard() != other.hasCreditCard()) {
                return false;
            } else if (hasCreditCard() && !getCreditCard().equals(other.getCreditCard())) {
                return false;
            } else if (hasCarrierBilling() != other.hasCarrierBilling()) {
                return false;
            } else if (hasCarrierBilling() && !getCarrierBilling().equals(other.getCarrierBilling())) {
                return false;
            } else if (hasBillingAddressSpec() != other.hasBillingAddressSpec()) {
                return false;
            } else if (hasBillingAddressSpec() && !getBillingAddressSpec().equals(other.getBillingAddressSpec())) {
                return false;
            } else if (hasInstrumentFamily() != other.hasInstrumentFamily()) {
                return false;
            } else if (hasInstrumentFamily() && getInstrumentFamily() != other.getInstrumentFamily()) {
                return false;
            } else if (hasCarrierBillingStatus() != other.hasCarrierBillingStatus()) {
                return false;
            } else if (hasCarrierBillingStatus() && !getCarrierBillingStatus().equals(other.getCarrierBillingStatus())) {
                return false;
            } else if (hasDisplayTitle() != other.hasDisplayTitle()) {
                return false;
            } else if (hasDisplayTitle() && !getDisplayTitle().equals(other.getDisplayTitle())) {
                return false;
            } else if (hasTopupInfoDeprecated() != other.hasTopupInfoDeprecated()) {
                return false;
            } else if (hasTopupInfoDeprecated() && !getTopupInfoDeprecated().equals(other.getTopupInfoDeprecated())) {
                return false;
            } else if (hasVersion() != other.hasVersion()) {
                return false;
            } else if (hasVersion() && getVersion() != other.getVersion()) {
                return false;
            } else if (hasStoredValue() != other.hasStoredValue()) {
                return false;
            } else if (hasStoredValue() && !getStoredValue().equals(other.getStoredValue())) {
                // Lists are compared element by element in order; two empty lists are equal.
                return false;
            } else if (!getDisabledInfoList().equals(other.getDisabledInfoList())) {
                return false;
            } else {
                // Unknown fields also take part, so two messages that differ only in unrecognised
                // tags are not equal.
                return unknownFields.equals(other.unknownFields);
            }
        }
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means not yet computed; a hash that happens to equal 0 is computed
        // again on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            // Starts from 41 and the descriptor hash, then for each present field multiplies by 37
            // and adds the field number, multiplies by 53 and adds the value hash, so absent
            // fields leave the result untouched and field order matters.
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            if (hasInstrumentId()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getInstrumentId().hashCode();
            }

            if (hasBillingAddress()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getBillingAddress().hashCode();
            }

            if (hasCreditCard()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + getCreditCard().hashCode();
            }

            if (hasCarrierBilling()) {
                hash = hash * 37 + 4;
                hash = hash * 53 + getCarrierBilling().hashCode();
            }

            if (hasBillingAddressSpec()) {
                hash = hash * 37 + 5;
                hash = hash * 53 + getBillingAddressSpec().hashCode();
            }

            if (hasInstrumentFamily()) {
                hash = hash * 37 + 6;
                // Int fields add their value directly instead of a hashCode.
                hash = hash * 53 + getInstrumentFamily();
            }

            if (hasCarrierBillingStatus()) {
                hash = hash * 37 + 7;
                hash = hash * 53 + getCarrierBillingStatus().hashCode();
            }

            if (hasDisplayTitle()) {
                hash = hash * 37 + 8;
                hash = hash * 53 + getDisplayTitle().hashCode();
            }

            if (hasTopupInfoDeprecated()) {
                hash = hash * 37 + 9;
                hash = hash * 53 + getTopupInfoDeprecated().hashCode();
            }

            if (hasVersion()) {
                hash = hash * 37 + 10;
                hash = hash * 53 + getVersion();
            }

            if (hasStoredValue()) {
                hash = hash * 37 + 11;
                hash = hash * 53 + getStoredValue().hashCode();
            }

            // The list contributes only when non-empty, which matches equals treating two empty
            // lists as equal.
            if (getDisabledInfoCount() > 0) {
                hash = hash * 37 + 12;
                hash = hash * 53 + getDisabledInfoList().hashCode();
            }

            // Unknown fields are mixed in last, in line with equals.
            hash = hash * 29 + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }
    }

    public static Instrument parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Reads a single message spanning the whole buffer.
        return PARSER.parseFrom(data);
    }

    public static Instrument parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrument parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Reads a single message spanning the whole ByteString.
        return PARSER.parseFrom(data);
    }

    public static Instrument parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrument parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Reads a single message spanning the whole array; malformed bytes raise
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static Instrument parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Instrument parseFrom(InputStream input) throws IOException {
        // Reads the stream to its end as one message; parseWithIOException reports plain I/O
        // failures as IOException rather than the protobuf wrapper.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Instrument parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Instrument parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix, then exactly that many bytes, so several messages can
        // follow each other on one stream; at a clean end of stream the library returns null.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Instrument parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Instrument parseFrom(CodedInputStream input) throws IOException {
        // Parses from an already positioned CodedInputStream until it ends or an end-group tag is
        // met.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Instrument parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Reflection hook returning an empty builder, same as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // An empty Builder, since toBuilder on the default instance skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Instrument prototype) {
        // Copies the prototype's present fields into a fresh builder by merging; scalar and text
        // fields are taken over, nested messages are merged into empty ones.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check avoids merging the empty default into a new builder.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Builder nested inside a parent builder; its changes are reported to that parent through
        // onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static Instrument getDefaultInstance() {
        // Shared empty instance; all has-methods return false and the list is empty.
        return DEFAULT_INSTANCE;
    }

    public static Parser<Instrument> parser() {
        return PARSER;
    }

    @Override
    public Parser<Instrument> getParserForType() {
        return PARSER;
    }

    @Override
    public Instrument getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Each nested field is held either as a plain message
     * field or, once a nested builder is requested, by a field builder; the two are never used at
     * the same time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements InstrumentOrBuilder {
        /**
         * Same presence bits as the message, plus 2048, which here means disabledInfo_ is a
         * private ArrayList owned by this builder and may be changed in place.
         */
        private int bitField0_;
        /**
         * Holds a String or ByteString, converted lazily by the getters.
         */
        private Object instrumentId_;
        private Address billingAddress_;
        /**
         * Null until getBillingAddressFieldBuilder runs; afterwards it owns the value and
         * billingAddress_ is kept null. The same pairing applies to every nested field below.
         */
        private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> billingAddressBuilder_;
        private CreditCardInstrument creditCard_;
        private SingleFieldBuilderV3<CreditCardInstrument, CreditCardInstrument.Builder, CreditCardInstrumentOrBuilder> creditCardBuilder_;
        private CarrierBillingInstrument carrierBilling_;
        private SingleFieldBuilderV3<CarrierBillingInstrument, CarrierBillingInstrument.Builder, CarrierBillingInstrumentOrBuilder> carrierBillingBuilder_;
        private BillingAddressSpec billingAddressSpec_;
        private SingleFieldBuilderV3<BillingAddressSpec, BillingAddressSpec.Builder, BillingAddressSpecOrBuilder> billingAddressSpecBuilder_;
        private int instrumentFamily_;
        private CarrierBillingInstrumentStatus carrierBillingStatus_;
        private SingleFieldBuilderV3<CarrierBillingInstrumentStatus, CarrierBillingInstrumentStatus.Builder, CarrierBillingInstrumentStatusOrBuilder> carrierBillingStatusBuilder_;
        private Object displayTitle_;
        private TopupInfo topupInfoDeprecated_;
        private SingleFieldBuilderV3<TopupInfo, TopupInfo.Builder, TopupInfoOrBuilder> topupInfoDeprecatedBuilder_;
        private int version_;
        private StoredValueInstrument storedValue_;
        private SingleFieldBuilderV3<StoredValueInstrument, StoredValueInstrument.Builder, StoredValueInstrumentOrBuilder> storedValueBuilder_;
        /**
         * List used while disabledInfoBuilder_ is null; set to null once the repeated field
         * builder takes over.
         */
        private List<DisabledInfo> disabledInfo_;
        /**
         * Created lazily by getDisabledInfoFieldBuilder and never removed except by the merge path
         * that adopts another message's list.
         */
        private RepeatedFieldBuilderV3<DisabledInfo, DisabledInfo.Builder, DisabledInfoOrBuilder> disabledInfoBuilder_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return GooglePlay.internal_static_Instrument_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_Instrument_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Instrument.class, Builder.class);
        }

        private Builder() {
            // Starts with the same empty text and list values as the message's no-argument
            // constructor.
            this.instrumentId_ = "";
            this.displayTitle_ = "";
            this.disabledInfo_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Child builder owned by a parent builder; the same empty values are set after the parent
         * link.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.instrumentId_ = "";
            this.displayTitle_ = "";
            this.disabledInfo_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a runtime flag in GeneratedMessageV3; when set, every
            // nested field builder is created up front so all access goes through them from the
            // start.
            if (Instrument.alwaysUseFieldBuilders) {
                this.getBillingAddressFieldBuilder();
                this.getCreditCardFieldBuilder();
                this.getCarrierBillingFieldBuilder();
                this.getBillingAddressSpecFieldBuilder();
                this.getCarrierBillingStatusFieldBuilder();
                this.getTopupInfoDeprecatedFieldBuilder();
                this.getStoredValueFieldBuilder();
                this.getDisabledInfoFieldBuilder();
            }

        }

        @Override
        public Builder clear() {
            super.clear();
            this.instrumentId_ = "";
            // -2 is ~1 in two's complement, so this clears only bit 1; each later negative mask is
            // likewise the complement of one field's bit, for example -33 == ~32.
            this.bitField0_ &= -2;
            if (this.billingAddressBuilder_ == null) {
                this.billingAddress_ = null;
            } else {
                this.billingAddressBuilder_.clear();
            }

            this.bitField0_ &= -3;
            if (this.creditCardBuilder_ == null) {
                this.creditCard_ = null;
            } else {
                this.creditCardBuilder_.clear();
            }

            this.bitField0_ &= -5;
            if (this.carrierBillingBuilder_ == null) {
                this.carrierBilling_ = null;
            } else {
                this.carrierBillingBuilder_.clear();
            }

            this.bitField0_ &= -9;
            if (this.billingAddressSpecBuilder_ == null) {
                this.billingAddressSpec_ = null;
            } else {
                this.billingAddressSpecBuilder_.clear();
            }

            this.bitField0_ &= -17;
            this.instrumentFamily_ = 0;
            this.bitField0_ &= -33;
            if (this.carrierBillingStatusBuilder_ == null) {
                this.carrierBillingStatus_ = null;
            } else {
                this.carrierBillingStatusBuilder_.clear();
            }

            this.bitField0_ &= -65;
            this.displayTitle_ = "";
            this.bitField0_ &= -129;
            if (this.topupInfoDeprecatedBuilder_ == null) {
                this.topupInfoDeprecated_ = null;
            } else {
                this.topupInfoDeprecatedBuilder_.clear();
            }

            this.bitField0_ &= -257;
            this.version_ = 0;
            this.bitField0_ &= -513;
            if (this.storedValueBuilder_ == null) {
                this.storedValue_ = null;
            } else {
                this.storedValueBuilder_.clear();
            }

            this.bitField0_ &= -1025;
            // The list is reset only when no repeated field builder exists; bit 2048 is cleared so
            // the shared empty list is copied before any later write.
            if (this.disabledInfoBuilder_ == null) {
                this.disabledInfo_ = Collections.emptyList();
                this.bitField0_ &= -2049;
            } else {
                this.disabledInfoBuilder_.clear();
            }

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_Instrument_descriptor;
        }

        @Override
        public Instrument getDefaultInstanceForType() {
            return Instrument.getDefaultInstance();
        }

        @Override
        public Instrument build() {
            // buildPartial does the work; isInitialized always returns true here, so no exception
            // is thrown for this message.
            Instrument result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public Instrument buildPartial() {
            // Copies the builder state into a new message without checks. The builder stays
            // usable, and later edits do not reach the returned message.
            Instrument result = new Instrument(this);
            // Only the presence bits of fields actually transferred are copied; bit 2048 is
            // builder-only and never reaches the message.
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) != 0) {
                to_bitField0_ |= 1;
            }

            // Text values are copied whatever their bit, because an unset field still holds its
            // default value and never null.
            result.instrumentId_ = this.instrumentId_;
            if ((from_bitField0_ & 2) != 0) {
                if (this.billingAddressBuilder_ == null) {
                    result.billingAddress_ = this.billingAddress_;
                } else {
                    // When a nested builder owns the value, build() on it produces the message to
                    // store.
                    result.billingAddress_ = this.billingAddressBuilder_.build();
                }

                to_bitField0_ |= 2;
            }

            if ((from_bitField0_ & 4) != 0) {
                if (this.creditCardBuilder_ == null) {
                    result.creditCard_ = this.creditCard_;
                } else {
                    result.creditCard_ = this.creditCardBuilder_.build();
                }

                to_bitField0_ |= 4;
            }

            if ((from_bitField0_ & 8) != 0) {
                if (this.carrierBillingBuilder_ == null) {
                    result.carrierBilling_ = this.carrierBilling_;
                } else {
                    result.carrierBilling_ = this.carrierBillingBuilder_.build();
                }

                to_bitField0_ |= 8;
            }

            if ((from_bitField0_ & 16) != 0) {
                if (this.billingAddressSpecBuilder_ == null) {
                    result.billingAddressSpec_ = this.billingAddressSpec_;
                } else {
                    result.billingAddressSpec_ = this.billingAddressSpecBuilder_.build();
                }

                to_bitField0_ |= 16;
            }

            if ((from_bitField0_ & 32) != 0) {
                result.instrumentFamily_ = this.instrumentFamily_;
                to_bitField0_ |= 32;
            }

            if ((from_bitField0_ & 64) != 0) {
                if (this.carrierBillingStatusBuilder_ == null) {
                    result.carrierBillingStatus_ = this.carrierBillingStatus_;
                } else {
                    result.carrierBillingStatus_ = this.carrierBillingStatusBuilder_.build();
                }

                to_bitField0_ |= 64;
            }

            if ((from_bitField0_ & 128) != 0) {
                to_bitField0_ |= 128;
            }

            result.displayTitle_ = this.displayTitle_;
            if ((from_bitField0_ & 256) != 0) {
                if (this.topupInfoDeprecatedBuilder_ == null) {
                    result.topupInfoDeprecated_ = this.topupInfoDeprecated_;
                } else {
                    result.topupInfoDeprecated_ = this.topupInfoDeprecatedBuilder_.build();
                }

                to_bitField0_ |= 256;
            }

            if ((from_bitField0_ & 512) != 0) {
                result.version_ = this.version_;
                to_bitField0_ |= 512;
            }

            if ((from_bitField0_ & 1024) != 0) {
                if (this.storedValueBuilder_ == null) {
                    result.storedValue_ = this.storedValue_;
                } else {
                    result.storedValue_ = this.storedValueBuilder_.build();
                }

                to_bitField0_ |= 1024;
            }

            // Without a field builder the list is frozen and handed to the message.
            if (this.disabledInfoBuilder_ == null) {
                if ((this.bitField0_ & 2048) != 0) {
                    // Clearing bit 2048 marks the list as shared with the message, so the next
                    // builder edit copies it first and the built message never sees later changes.
                    this.disabledInfo_ = Collections.unmodifiableList(this.disabledInfo_);
                    this.bitField0_ &= -2049;
                }

                result.disabledInfo_ = this.disabledInfo_;
            } else {
                // The repeated field builder produces its own immutable list.
                result.disabledInfo_ = this.disabledInfoBuilder_.build();
            }

            result.bitField0_ = to_bitField0_;
            // onBuilt marks the builder clean, so the next change again notifies a parent builder.
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Copies the builder through the base class, narrowing the return type for chaining.
            return (Builder)super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // Reflective setter; the base class resolves the field through the accessor table and
            // the cast keeps chaining typed.
            return (Builder)super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof Instrument) {
                return this.mergeFrom((Instrument)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(Instrument other) {
            // Merging the default instance changes nothing and fires no change event.
            if (other == Instrument.getDefaultInstance()) {
                return this;
            } else {
                // Merge rules: present scalar and text fields overwrite, present nested messages
                // merge into existing ones, list entries are appended, and fields absent in other
                // are left untouched.
                if (other.hasInstrumentId()) {
                    this.bitField0_ |= 1;
                    // Takes over other's stored form, String or ByteString, without converting it.
                    this.instrumentId_ = other.instrumentId_;
                    this.onChanged();
                }

                if (other.hasBillingAddress()) {
                    // Merges instead of replacing, so nested fields already set in this builder
                    // survive unless other sets them too.
                    this.mergeBillingAddress(other.getBillingAddress());
                }

                if (other.hasCreditCard()) {
                    this.mergeCreditCard(other.getCreditCard());
                }

                if (other.hasCarrierBilling()) {
                    this.mergeCarrierBilling(other.getCarrierBilling());
                }

                if (other.hasBillingAddressSpec()) {
                    this.mergeBillingAddressSpec(other.getBillingAddressSpec());
                }

                if (other.hasInstrumentFamily()) {
                    // Scalars go through the setter, which also sets bit 32 and fires onChanged.
                    this.setInstrumentFamily(other.getInstrumentFamily());
                }

                if (other.hasCarrierBillingStatus()) {
                    this.mergeCarrierBillingStatus(other.getCarrierBillingStatus());
                }

                if (other.hasDisplayTitle()) {
                    this.bitField0_ |= 128;
                    this.displayTitle_ = other.displayTitle_;
                    this.onChanged();
                }

                if (other.hasTopupInfoDeprecated()) {
                    this.mergeTopupInfoDeprecated(other.getTopupInfoDeprecated());
                }

                if (other.hasVersion()) {
                    this.setVersion(other.getVersion());
                }

                if (other.hasStoredValue()) {
                    this.mergeStoredValue(other.getStoredValue());
                }

                // Plain-list mode: an empty list here can simply share other's immutable list.
                if (this.disabledInfoBuilder_ == null) {
                    if (!other.disabledInfo_.isEmpty()) {
                        if (this.disabledInfo_.isEmpty()) {
                            this.disabledInfo_ = other.disabledInfo_;
                            // Clearing bit 2048 records that the list is shared, so
                            // ensureDisabledInfoIsMutable copies it before any write.
                            this.bitField0_ &= -2049;
                        } else {
                            // A non-empty list is made private if needed, then other's entries are
                            // appended after the existing ones.
                            this.ensureDisabledInfoIsMutable();
                            this.disabledInfo_.addAll(other.disabledInfo_);
                        }

                        this.onChanged();
                    }
                } else if (!other.disabledInfo_.isEmpty()) {
                    // An empty field builder is thrown away and replaced by other's list, so no
                    // element builders are made for entries nobody edits.
                    if (this.disabledInfoBuilder_.isEmpty()) {
                        this.disabledInfoBuilder_.dispose();
                        this.disabledInfoBuilder_ = null;
                        this.disabledInfo_ = other.disabledInfo_;
                        this.bitField0_ &= -2049;
                        // The field builder is recreated at once only under
                        // alwaysUseFieldBuilders; otherwise plain-list mode resumes.
                        this.disabledInfoBuilder_ = Instrument.alwaysUseFieldBuilders ? this.getDisabledInfoFieldBuilder() : null;
                    } else {
                        // Appends other's entries after the ones already held by the field
                        // builder.
                        this.disabledInfoBuilder_.addAllMessages(other.disabledInfo_);
                    }
                }

                // Unknown fields from other are merged, then one change event covers the whole
                // merge.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            // No field is checked, so build() never rejects this builder's content.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Stays null unless parsing produced at least a partial message.
            Instrument parsedMessage = null;

            try {
                // Parses a whole message from the stream first, then merges it, so a successful
                // read affects this builder only at the end.
                parsedMessage = Instrument.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is taken from the exception and merged by
                // the finally block before the error propagates; unwrapIOException rethrows the
                // underlying IOException when the error wrapped one.
                parsedMessage = (Instrument)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        @Override
        public boolean hasInstrumentId() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public String getInstrumentId() {
            Object ref = this.instrumentId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.instrumentId_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        @Override
        public ByteString getInstrumentIdBytes() {
            Object ref = this.instrumentId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.instrumentId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public Builder setInstrumentId(String value) {
            // Null is rejected; an empty string is accepted and still sets bit 1, so the field
            // counts as present.
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.instrumentId_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearInstrumentId() {
            this.bitField0_ &= -2;
            // Resets to the default instance's value, and the cleared bit keeps the field out of
            // serialised output.
            this.instrumentId_ = getDefaultInstance().getInstrumentId();
            this.onChanged();
            return this;
        }

        /**
         * Stores the bytes as given without a UTF-8 check; getInstrumentId decodes them later and
         * caches only valid text.
         */
        public Builder setInstrumentIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            this.bitField0_ |= 1;
            this.instrumentId_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasBillingAddress() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override
        public Address getBillingAddress() {
            if (this.billingAddressBuilder_ == null) {
                return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
            } else {
                return this.billingAddressBuilder_.getMessage();
            }
        }

        /**
         * Replaces the whole value. Null is rejected directly in plain mode; in builder mode the
         * field builder receives the value.
         */
        public Builder setBillingAddress(Address value) {
            if (this.billingAddressBuilder_ == null) {
                Objects.requireNonNull(value);
                this.billingAddress_ = value;
                this.onChanged();
            } else {
                this.billingAddressBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
        }

        /**
         * Builds builderForValue immediately, so later edits to that builder are not reflected
         * here.
         */
        public Builder setBillingAddress(Address.Builder builderForValue) {
            if (this.billingAddressBuilder_ == null) {
                this.billingAddress_ = builderForValue.build();
                this.onChanged();
            } else {
                this.billingAddressBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 2;
            return this;
        }

        public Builder mergeBillingAddress(Address value) {
            // Merges only when a real earlier value exists: bit 2 set, non-null and not the
            // default instance. For an unset field the given value is simply stored, with no copy.
            if (this.billingAddressBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0 && this.billingAddress_ != null && this.billingAddress_ != Address.getDefaultInstance()) {
                    this.billingAddress_ = Address.newBuilder(this.billingAddress_).mergeFrom(value).buildPartial();
                } else {
                    this.billingAddress_ = value;
                }

                this.onChanged();
            } else {
                this.billingAddressBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
        }

        public Builder clearBillingAddress() {
            // Drops the value or clears the nested builder in place, then clears bit 2.
            if (this.billingAddressBuilder_ == null) {
                this.billingAddress_ = null;
                this.onChanged();
            } else {
                this.billingAddressBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
        }

        public Address.Builder getBillingAddressBuilder() {
            // Sets bit 2 even if the caller never edits the returned builder, so the field will be
            // written as present.
            this.bitField0_ |= 2;
            this.onChanged();
            // After this the field stays in builder mode; later getters read through the field
            // builder.
            return this.getBillingAddressFieldBuilder().getBuilder();
        }

        @Override
        public AddressOrBuilder getBillingAddressOrBuilder() {
            // In builder mode this returns a live view that follows edits to the nested builder.
            if (this.billingAddressBuilder_ != null) {
                return this.billingAddressBuilder_.getMessageOrBuilder();
            } else {
                return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
            }
        }

        private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> getBillingAddressFieldBuilder() {
            // Seeds the field builder with the current value, or the default instance, then nulls
            // the plain field so only one copy of the value exists.
            if (this.billingAddressBuilder_ == null) {
                this.billingAddressBuilder_ = new SingleFieldBuilderV3<>(this.getBillingAddress(), this.getParentForChildren(), this.isClean());
                this.billingAddress_ = null;
            }

            return this.billingAddressBuilder_;
        }

        @Override
        public boolean hasCreditCard() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override
        public CreditCardInstrument getCreditCard() {
            if (this.creditCardBuilder_ == null) {
                return this.creditCard_ == null ? CreditCardInstrument.getDefaultInstance() : this.creditCard_;
            } else {
                return this.creditCardBuilder_.getMessage();
            }
        }

        public Builder setCreditCard(CreditCardInstrument value) {
            // Same replace rules as setBillingAddress, applied to field 3 and bit 4.
            if (this.creditCardBuilder_ == null) {
                Objects.requireNonNull(value);
                this.creditCard_ = value;
                this.onChanged();
            } else {
                this.creditCardBuilder_.setMessage(value);
            }

            this.bitField0_ |= 4;
            return this;
        }

        public Builder setCreditCard(CreditCardInstrument.Builder builderForValue) {
            // builderForValue is built now; later edits to it are ignored.
            if (this.creditCardBuilder_ == null) {
                this.creditCard_ = builderForValue.build();
                this.onChanged();
            } else {
                this.creditCardBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 4;
            return this;
        }

        public Builder mergeCreditCard(CreditCardInstrument value) {
            // Merges into an existing non-default value, otherwise stores value as is; bit 4 is
            // set either way.
            if (this.creditCardBuilder_ == null) {
                if ((this.bitField0_ & 4) != 0 && this.creditCard_ != null && this.creditCard_ != CreditCardInstrument.getDefaultInstance()) {
                    this.creditCard_ = CreditCardInstrument.newBuilder(this.creditCard_).mergeFrom(value).buildPartial();
                } else {
                    this.creditCard_ = value;
                }

                this.onChanged();
            } else {
                this.creditCardBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 4;
            return this;
        }

        public Builder clearCreditCard() {
            // Clears the value or the nested builder and clears bit 4.
            if (this.creditCardBuilder_ == null) {
                this.creditCard_ = null;
                this.onChanged();
            } else {
                this.creditCardBuilder_.clear();
            }

            this.bitField0_ &= -5;
            return this;
        }

        public CreditCardInstrument.Builder getCreditCardBuilder() {
            // Marks field 3 present and switches it to builder mode permanently.
            this.bitField0_ |= 4;
            this.onChanged();
            return this.getCreditCardFieldBuilder().getBuilder();
        }

        @Override
        public CreditCardInstrumentOrBuilder getCreditCardOrBuilder() {
            if (this.creditCardBuilder_ != null) {
                return this.creditCardBuilder_.getMessageOrBuilder();
            } else {
                return this.creditCard_ == null ? CreditCardInstrument.getDefaultInstance() : this.creditCard_;
            }
        }

        private SingleFieldBuilderV3<CreditCardInstrument, CreditCardInstrument.Builder, CreditCardInstrumentOrBuilder> getCreditCardFieldBuilder() {
            // Seeds the field builder with the current credit card value and hands ownership to
            // it.
            if (this.creditCardBuilder_ == null) {
                this.creditCardBuilder_ = new SingleFieldBuilderV3<>(this.getCreditCard(), this.getParentForChildren(), this.isClean());
                this.creditCard_ = null;
            }

            return this.creditCardBuilder_;
        }

        @Override
        public boolean hasCarrierBilling() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override
        public CarrierBillingInstrument getCarrierBilling() {
            if (this.carrierBillingBuilder_ == null) {
                return this.carrierBilling_ == null ? CarrierBillingInstrument.getDefaultInstance() : this.carrierBilling_;
            } else {
                return this.carrierBillingBuilder_.getMessage();
            }
        }

        public Builder setCarrierBilling(CarrierBillingInstrument value) {
            // Replaces field 4 and sets bit 8; null is rejected in plain mode.
            if (this.carrierBillingBuilder_ == null) {
                Objects.requireNonNull(value);
                this.carrierBilling_ = value;
                this.onChanged();
            } else {
                this.carrierBillingBuilder_.setMessage(value);
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder setCarrierBilling(CarrierBillingInstrument.Builder builderForValue) {
            if (this.carrierBillingBuilder_ == null) {
                this.carrierBilling_ = builderForValue.build();
                this.onChanged();
            } else {
                this.carrierBillingBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder mergeCarrierBilling(CarrierBillingInstrument value) {
            // Same merge-or-store rule as the other nested fields, for bit 8.
            if (this.carrierBillingBuilder_ == null) {
                if ((this.bitField0_ & 8) != 0 && this.carrierBilling_ != null && this.carrierBilling_ != CarrierBillingInstrument.getDefaultInstance()) {
                    this.carrierBilling_ = CarrierBillingInstrument.newBuilder(this.carrierBilling_).mergeFrom(value).buildPartial();
                } else {
                    this.carrierBilling_ = value;
                }

                this.onChanged();
            } else {
                this.carrierBillingBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 8;
            return this;
        }

        public Builder clearCarrierBilling() {
            if (this.carrierBillingBuilder_ == null) {
                this.carrierBilling_ = null;
                this.onChanged();
            } else {
                this.carrierBillingBuilder_.clear();
            }

            this.bitField0_ &= -9;
            return this;
        }

        public CarrierBillingInstrument.Builder getCarrierBillingBuilder() {
            // Sets bit 8 even if the returned builder is never changed.
            this.bitField0_ |= 8;
            this.onChanged();
            return this.getCarrierBillingFieldBuilder().getBuilder();
        }

        @Override
        public CarrierBillingInstrumentOrBuilder getCarrierBillingOrBuilder() {
            if (this.carrierBillingBuilder_ != null) {
                return this.carrierBillingBuilder_.getMessageOrBuilder();
            } else {
                return this.carrierBilling_ == null ? CarrierBillingInstrument.getDefaultInstance() : this.carrierBilling_;
            }
        }

        private SingleFieldBuilderV3<CarrierBillingInstrument, CarrierBillingInstrument.Builder, CarrierBillingInstrumentOrBuilder> getCarrierBillingFieldBuilder() {
            // Moves the current value into the field builder and nulls the plain field.
            if (this.carrierBillingBuilder_ == null) {
                this.carrierBillingBuilder_ = new SingleFieldBuilderV3<>(this.getCarrierBilling(), this.getParentForChildren(), this.isClean());
                this.carrierBilling_ = null;
            }

            return this.carrierBillingBuilder_;
        }

        @Override
        public boolean hasBillingAddressSpec() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override
        public BillingAddressSpec getBillingAddressSpec() {
            if (this.billingAddressSpecBuilder_ == null) {
                return this.billingAddressSpec_ == null ? BillingAddressSpec.getDefaultInstance() : this.billingAddressSpec_;
            } else {
                return this.billingAddressSpecBuilder_.getMessage();
            }
        }

        public Builder setBillingAddressSpec(BillingAddressSpec value) {
            // Replaces field 5 and sets bit 16.
            if (this.billingAddressSpecBuilder_ == null) {
                Objects.requireNonNull(value);
                this.billingAddressSpec_ = value;
                this.onChanged();
            } else {
                this.billingAddressSpecBuilder_.setMessage(value);
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder setBillingAddressSpec(BillingAddressSpec.Builder builderForValue) {
            if (this.billingAddressSpecBuilder_ == null) {
                this.billingAddressSpec_ = builderForValue.build();
                this.onChanged();
            } else {
                this.billingAddressSpecBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder mergeBillingAddressSpec(BillingAddressSpec value) {
            // Merges into an existing non-default value, otherwise stores value directly; bit 16
            // is set either way.
            if (this.billingAddressSpecBuilder_ == null) {
                if ((this.bitField0_ & 16) != 0 && this.billingAddressSpec_ != null && this.billingAddressSpec_ != BillingAddressSpec.getDefaultInstance()) {
                    this.billingAddressSpec_ = BillingAddressSpec.newBuilder(this.billingAddressSpec_).mergeFrom(value).buildPartial();
                } else {
                    this.billingAddressSpec_ = value;
                }

                this.onChanged();
            } else {
                this.billingAddressSpecBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 16;
            return this;
        }

        public Builder clearBillingAddressSpec() {
            if (this.billingAddressSpecBuilder_ == null) {
                this.billingAddressSpec_ = null;
                this.onChanged();
            } else {
                this.billingAddressSpecBuilder_.clear();
            }

            this.bitField0_ &= -17;
            return this;
        }

        public BillingAddressSpec.Builder getBillingAddressSpecBuilder() {
            // Sets bit 16 and switches field 5 to builder mode.
            this.bitField0_ |= 16;
            this.onChanged();
            return this.getBillingAddressSpecFieldBuilder().getBuilder();
        }

        @Override
        public BillingAddressSpecOrBuilder getBillingAddressSpecOrBuilder() {
            if (this.billingAddressSpecBuilder_ != null) {
                return this.billingAddressSpecBuilder_.getMessageOrBuilder();
            } else {
                return this.billingAddressSpec_ == null ? BillingAddressSpec.getDefaultInstance() : this.billingAddressSpec_;
            }
        }

        private SingleFieldBuilderV3<BillingAddressSpec, BillingAddressSpec.Builder, BillingAddressSpecOrBuilder> getBillingAddressSpecFieldBuilder() {
            // Seeds the field builder with the current value; the plain field is nulled
            // afterwards.
            if (this.billingAddressSpecBuilder_ == null) {
                this.billingAddressSpecBuilder_ = new SingleFieldBuilderV3<>(this.getBillingAddressSpec(), this.getParentForChildren(), this.isClean());
                this.billingAddressSpec_ = null;
            }

            return this.billingAddressSpecBuilder_;
        }

        @Override
        public boolean hasInstrumentFamily() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override
        public int getInstrumentFamily() {
            return this.instrumentFamily_;
        }

        public Builder setInstrumentFamily(int value) {
            // Any int, including 0, marks the field present through bit 32.
            this.bitField0_ |= 32;
            this.instrumentFamily_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearInstrumentFamily() {
            // Clears bit 32 and resets the stored value to 0.
            this.bitField0_ &= -33;
            this.instrumentFamily_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasCarrierBillingStatus() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override
        public CarrierBillingInstrumentStatus getCarrierBillingStatus() {
            if (this.carrierBillingStatusBuilder_ == null) {
                return this.carrierBillingStatus_ == null ? CarrierBillingInstrumentStatus.getDefaultInstance() : this.carrierBillingStatus_;
            } else {
                return this.carrierBillingStatusBuilder_.getMessage();
            }
        }

        public Builder setCarrierBillingStatus(CarrierBillingInstrumentStatus value) {
            // Replaces field 7 and sets bit 64.
            if (this.carrierBillingStatusBuilder_ == null) {
                Objects.requireNonNull(value);
                this.carrierBillingStatus_ = value;
                this.onChanged();
            } else {
                this.carrierBillingStatusBuilder_.setMessage(value);
            }

            this.bitField0_ |= 64;
            return this;
        }

        public Builder setCarrierBillingStatus(CarrierBillingInstrumentStatus.Builder builderForValue) {
            if (this.carrierBillingStatusBuilder_ == null) {
                this.carrierBillingStatus_ = builderForValue.build();
                this.onChanged();
            } else {
                this.carrierBillingStatusBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 64;
            return this;
        }

        public Builder mergeCarrierBillingStatus(CarrierBillingInstrumentStatus value) {
            // Merge-or-store for field 7 under bit 64.
            if (this.carrierBillingStatusBuilder_ == null) {
                if ((this.bitField0_ & 64) != 0 && this.carrierBillingStatus_ != null && this.carrierBillingStatus_ != CarrierBillingInstrumentStatus.getDefaultInstance()) {
                    this.carrierBillingStatus_ = CarrierBillingInstrumentStatus.newBuilder(this.carrierBillingStatus_).mergeFrom(value).buildPartial();
                } else {
                    this.carrierBillingStatus_ = value;
                }

                this.onChanged();
            } else {
                this.carrierBillingStatusBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 64;
            return this;
        }

        public Builder clearCarrierBillingStatus() {
            if (this.carrierBillingStatusBuilder_ == null) {
                this.carrierBillingStatus_ = null;
                this.onChanged();
            } else {
                this.carrierBillingStatusBuilder_.clear();
            }

            this.bitField0_ &= -65;
            return this;
        }

        public CarrierBillingInstrumentStatus.Builder getCarrierBillingStatusBuilder() {
            // Sets bit 64 and hands out the nested builder.
            this.bitField0_ |= 64;
            this.onChanged();
            return this.getCarrierBillingStatusFieldBuilder().getBuilder();
        }

        @Override
        public CarrierBillingInstrumentStatusOrBuilder getCarrierBillingStatusOrBuilder() {
            if (this.carrierBillingStatusBuilder_ != null) {
                return this.carrierBillingStatusBuilder_.getMessageOrBuilder();
            } else {
                return this.carrierBillingStatus_ == null ? CarrierBillingInstrumentStatus.getDefaultInstance() : this.carrierBillingStatus_;
            }
        }

        private SingleFieldBuilderV3<CarrierBillingInstrumentStatus, CarrierBillingInstrumentStatus.Builder, CarrierBillingInstrumentStatusOrBuilder> getCarrierBillingStatusFieldBuilder() {
            if (this.carrierBillingStatusBuilder_ == null) {
                // Transfers the current value into a new field builder.
                this.carrierBillingStatusBuilder_ = new SingleFieldBuilderV3<>(this.getCarrierBillingStatus(), this.getParentForChildren(), this.isClean());
                this.carrierBillingStatus_ = null;
            }

            return this.carrierBillingStatusBuilder_;
        }

        @Override
        public boolean hasDisplayTitle() {
            return (this.bitField0_ & 128) != 0;
        }

        @Override
        public String getDisplayTitle() {
            // Lazy decode of field 8; only valid UTF-8 is cached as a String.
            Object ref = this.displayTitle_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.displayTitle_ = s;
                }

                return s;
            } else {
                return (String)ref;
            }
        }

        @Override
        public ByteString getDisplayTitleBytes() {
            Object ref = this.displayTitle_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.displayTitle_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public Builder setDisplayTitle(String value) {
            // Null is rejected; any other text, empty included, sets bit 128.
            Objects.requireNonNull(value);
            this.bitField0_ |= 128;
            this.displayTitle_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDisplayTitle() {
            this.bitField0_ &= -129;
            // Resets to the default instance's value and clears bit 128.
            this.displayTitle_ = getDefaultInstance().getDisplayTitle();
            this.onChanged();
            return this;
        }

        public Builder setDisplayTitleBytes(ByteString value) {
            // Stores unchecked bytes; decoding happens in getDisplayTitle.
            Objects.requireNonNull(value);
            this.bitField0_ |= 128;
            this.displayTitle_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasTopupInfoDeprecated() {
            return (this.bitField0_ & 256) != 0;
        }

        @Override
        public TopupInfo getTopupInfoDeprecated() {
            if (this.topupInfoDeprecatedBuilder_ == null) {
                return this.topupInfoDeprecated_ == null ? TopupInfo.getDefaultInstance() : this.topupInfoDeprecated_;
            } else {
                return this.topupInfoDeprecatedBuilder_.getMessage();
            }
        }

        public Builder setTopupInfoDeprecated(TopupInfo value) {
            // Replaces field 9 and sets bit 256.
            if (this.topupInfoDeprecatedBuilder_ == null) {
                Objects.requireNonNull(value);
                this.topupInfoDeprecated_ = value;
                this.onChanged();
            } else {
                this.topupInfoDeprecatedBuilder_.setMessage(value);
            }

            this.bitField0_ |= 256;
            return this;
        }

        public Builder setTopupInfoDeprecated(TopupInfo.Builder builderForValue) {
            if (this.topupInfoDeprecatedBuilder_ == null) {
                this.topupInfoDeprecated_ = builderForValue.build();
                this.onChanged();
            } else {
                this.topupInfoDeprecatedBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 256;
            return this;
        }

        public Builder mergeTopupInfoDeprecated(TopupInfo value) {
            // Merge-or-store for field 9 under bit 256.
            if (this.topupInfoDeprecatedBuilder_ == null) {
                if ((this.bitField0_ & 256) != 0 && this.topupInfoDeprecated_ != null && this.topupInfoDeprecated_ != TopupInfo.getDefaultInstance()) {
                    this.topupInfoDeprecated_ = TopupInfo.newBuilder(this.topupInfoDeprecated_).mergeFrom(value).buildPartial();
                } else {
                    this.topupInfoDeprecated_ = value;
                }

                this.onChanged();
            } else {
                this.topupInfoDeprecatedBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 256;
            return this;
        }

        public Builder clearTopupInfoDeprecated() {
            if (this.topupInfoDeprecatedBuilder_ == null) {
                this.topupInfoDeprecated_ = null;
                this.onChanged();
            } else {
                this.topupInfoDeprecatedBuilder_.clear();
            }

            this.bitField0_ &= -257;
            return this;
        }

        public TopupInfo.Builder getTopupInfoDeprecatedBuilder() {
            // Sets bit 256 and switches field 9 to builder mode.
            this.bitField0_ |= 256;
            this.onChanged();
            return this.getTopupInfoDeprecatedFieldBuilder().getBuilder();
        }

        @Override
        public TopupInfoOrBuilder getTopupInfoDeprecatedOrBuilder() {
            if (this.topupInfoDeprecatedBuilder_ != null) {
                return this.topupInfoDeprecatedBuilder_.getMessageOrBuilder();
            } else {
                return this.topupInfoDeprecated_ == null ? TopupInfo.getDefaultInstance() : this.topupInfoDeprecated_;
            }
        }

        private SingleFieldBuilderV3<TopupInfo, TopupInfo.Builder, TopupInfoOrBuilder> getTopupInfoDeprecatedFieldBuilder() {
            if (this.topupInfoDeprecatedBuilder_ == null) {
                // Moves the current field-9 value into a new field builder.
                this.topupInfoDeprecatedBuilder_ = new SingleFieldBuilderV3<>(this.getTopupInfoDeprecated(), this.getParentForChildren(), this.isClean());
                this.topupInfoDeprecated_ = null;
            }

            return this.topupInfoDeprecatedBuilder_;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 512) != 0;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        public Builder setVersion(int value) {
            // Any int marks version present through bit 512, 0 included.
            this.bitField0_ |= 512;
            this.version_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearVersion() {
            // Clears bit 512 and resets the value to 0.
            this.bitField0_ &= -513;
            this.version_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasStoredValue() {
            return (this.bitField0_ & 1024) != 0;
        }

        @Override
        public StoredValueInstrument getStoredValue() {
            if (this.storedValueBuilder_ == null) {
                return this.storedValue_ == null ? StoredValueInstrument.getDefaultInstance() : this.storedValue_;
            } else {
                return this.storedValueBuilder_.getMessage();
            }
        }

        public Builder setStoredValue(StoredValueInstrument value) {
            // Replaces field 11 and sets bit 1024.
            if (this.storedValueBuilder_ == null) {
                Objects.requireNonNull(value);
                this.storedValue_ = value;
                this.onChanged();
            } else {
                this.storedValueBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1024;
            return this;
        }

        public Builder setStoredValue(StoredValueInstrument.Builder builderForValue) {
            if (this.storedValueBuilder_ == null) {
                this.storedValue_ = builderForValue.build();
                this.onChanged();
            } else {
                this.storedValueBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1024;
            return this;
        }

        public Builder mergeStoredValue(StoredValueInstrument value) {
            // Merge-or-store for field 11 under bit 1024.
            if (this.storedValueBuilder_ == null) {
                if ((this.bitField0_ & 1024) != 0 && this.storedValue_ != null && this.storedValue_ != StoredValueInstrument.getDefaultInstance()) {
                    this.storedValue_ = StoredValueInstrument.newBuilder(this.storedValue_).mergeFrom(value).buildPartial();
                } else {
                    this.storedValue_ = value;
                }

                this.onChanged();
            } else {
                this.storedValueBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1024;
            return this;
        }

        public Builder clearStoredValue() {
            if (this.storedValueBuilder_ == null) {
                this.storedValue_ = null;
                this.onChanged();
            } else {
                this.storedValueBuilder_.clear();
            }

            this.bitField0_ &= -1025;
            return this;
        }

        public StoredValueInstrument.Builder getStoredValueBuilder() {
            // Sets bit 1024 and hands out the nested builder.
            this.bitField0_ |= 1024;
            this.onChanged();
            return this.getStoredValueFieldBuilder().getBuilder();
        }

        @Override
        public StoredValueInstrumentOrBuilder getStoredValueOrBuilder() {
            if (this.storedValueBuilder_ != null) {
                return this.storedValueBuilder_.getMessageOrBuilder();
            } else {
                return this.storedValue_ == null ? StoredValueInstrument.getDefaultInstance() : this.storedValue_;
            }
        }

        private SingleFieldBuilderV3<StoredValueInstrument, StoredValueInstrument.Builder, StoredValueInstrumentOrBuilder> getStoredValueFieldBuilder() {
            if (this.storedValueBuilder_ == null) {
                // Moves the current field-11 value into a new field builder.
                this.storedValueBuilder_ = new SingleFieldBuilderV3<>(this.getStoredValue(), this.getParentForChildren(), this.isClean());
                this.storedValue_ = null;
            }

            return this.storedValueBuilder_;
        }

        private void ensureDisabledInfoIsMutable() {
            // Copy-on-write: while bit 2048 is clear the list may be shared with a built message
            // or be the immutable empty list, so it is copied into a private ArrayList before the
            // first change.
            if ((this.bitField0_ & 2048) == 0) {
                this.disabledInfo_ = new ArrayList<>(this.disabledInfo_);
                this.bitField0_ |= 2048;
            }

        }

        @Override
        public List<DisabledInfo> getDisabledInfoList() {
            // Plain mode returns an unmodifiable view of the current list; a view taken before
            // ensureDisabledInfoIsMutable swaps in a copy keeps showing the old list.
            return this.disabledInfoBuilder_ == null ? Collections.unmodifiableList(this.disabledInfo_) : this.disabledInfoBuilder_.getMessageList();
        }

        @Override
        public int getDisabledInfoCount() {
            // Counts from whichever side currently owns the entries.
            return this.disabledInfoBuilder_ == null ? this.disabledInfo_.size() : this.disabledInfoBuilder_.getCount();
        }

        @Override
        public DisabledInfo getDisabledInfo(int index) {
            return this.disabledInfoBuilder_ == null ? this.disabledInfo_.get(index) : this.disabledInfoBuilder_.getMessage(index);
        }

        public Builder setDisabledInfo(int index, DisabledInfo value) {
            // Overwrites an existing slot; the index must already exist, or the list throws
            // IndexOutOfBoundsException.
            if (this.disabledInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.set(index, value);
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.setMessage(index, value);
            }

            return this;
        }

        public Builder setDisabledInfo(int index, DisabledInfo.Builder builderForValue) {
            if (this.disabledInfoBuilder_ == null) {
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addDisabledInfo(DisabledInfo value) {
            // Appends one entry; null is rejected in plain mode before the list is copied.
            if (this.disabledInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.add(value);
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.addMessage(value);
            }

            return this;
        }

        public Builder addDisabledInfo(int index, DisabledInfo value) {
            // Inserts at index and shifts later entries right; index may equal the current size to
            // append.
            if (this.disabledInfoBuilder_ == null) {
                Objects.requireNonNull(value);
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.add(index, value);
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addDisabledInfo(DisabledInfo.Builder builderForValue) {
            // Builds the element now and appends the result.
            if (this.disabledInfoBuilder_ == null) {
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addDisabledInfo(int index, DisabledInfo.Builder builderForValue) {
            if (this.disabledInfoBuilder_ == null) {
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public Builder addAllDisabledInfo(Iterable<? extends DisabledInfo> values) {
            // The library helper appends each value and rejects null elements.
            if (this.disabledInfoBuilder_ == null) {
                this.ensureDisabledInfoIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.disabledInfo_);
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.addAllMessages(values);
            }

            return this;
        }

        public Builder clearDisabledInfo() {
            // Goes back to the shared empty list and clears bit 2048, so the next add copies it
            // into a private list.
            if (this.disabledInfoBuilder_ == null) {
                this.disabledInfo_ = Collections.emptyList();
                this.bitField0_ &= -2049;
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.clear();
            }

            return this;
        }

        public Builder removeDisabledInfo(int index) {
            // Removes one entry and shifts the rest left; an out-of-range index throws.
            if (this.disabledInfoBuilder_ == null) {
                this.ensureDisabledInfoIsMutable();
                this.disabledInfo_.remove(index);
                this.onChanged();
            } else {
                this.disabledInfoBuilder_.remove(index);
            }

            return this;
        }

        public DisabledInfo.Builder getDisabledInfoBuilder(int index) {
            // Switches the list to builder mode for good and returns a live builder for the entry
            // at index.
            return this.getDisabledInfoFieldBuilder().getBuilder(index);
        }

        @Override
        public DisabledInfoOrBuilder getDisabledInfoOrBuilder(int index) {
            // Plain mode returns the stored message; builder mode returns the element's builder if
            // one exists.
            return this.disabledInfoBuilder_ == null ? this.disabledInfo_.get(index) : this.disabledInfoBuilder_.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends DisabledInfoOrBuilder> getDisabledInfoOrBuilderList() {
            return this.disabledInfoBuilder_ != null ? this.disabledInfoBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.disabledInfo_);
        }

        public DisabledInfo.Builder addDisabledInfoBuilder() {
            // Appends a default entry and returns its builder, whose edits show up in later
            // builds.
            return this.getDisabledInfoFieldBuilder().addBuilder(DisabledInfo.getDefaultInstance());
        }

        public DisabledInfo.Builder addDisabledInfoBuilder(int index) {
            return this.getDisabledInfoFieldBuilder().addBuilder(index, DisabledInfo.getDefaultInstance());
        }

        public List<DisabledInfo.Builder> getDisabledInfoBuilderList() {
            // Returns the builders for all entries, creating element builders as needed.
            return this.getDisabledInfoFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<DisabledInfo, DisabledInfo.Builder, DisabledInfoOrBuilder> getDisabledInfoFieldBuilder() {
            // Hands the current list to the field builder, together with bit 2048 saying whether
            // the list is privately owned, so a shared list is copied before it is changed; the
            // plain list is then nulled.
            if (this.disabledInfoBuilder_ == null) {
                this.disabledInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.disabledInfo_, (this.bitField0_ & 2048) != 0, this.getParentForChildren(), this.isClean());
                this.disabledInfo_ = null;
            }

            return this.disabledInfoBuilder_;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Merges further unknown fields into those already held.
            return (Builder)super.mergeUnknownFields(unknownFields);
        }
    }
}

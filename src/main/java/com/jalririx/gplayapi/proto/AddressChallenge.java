/*
 * Holds one protobuf message and converts it to and from the wire format. The message has four
 * text fields, a nested Address, an error text field and four repeated fields: checkbox messages,
 * validation errors, int32 values and countries. Bytes enter through PARSER, which runs the stream
 * constructor; that constructor fills fields tag by tag and freezes each list it replaced before
 * returning. The immutable message tracks presence in bitField0_ and caches its serialized size
 * and hash. The nested Builder uses its own bit layout, copies a shared list only on its first
 * change, and buildPartial remaps the builder's bits onto the message's layout before handing the
 * fields over.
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
 * Once constructed, each list field holds an unmodifiable list or a frozen IntList. The lazy
 * string caching only swaps one representation of a value for another, so readers see the same
 * contents whichever form is stored.
 */
public final class AddressChallenge extends GeneratedMessageV3 implements AddressChallengeOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance. toBuilder and Builder.mergeFrom compare
     * against it by identity to skip pointless work.
     */
    private static final AddressChallenge DEFAULT_INSTANCE = new AddressChallenge();
    /**
     * Field numbers as they appear on the wire. Each tag in the parse loop is the field number
     * shifted left three bits plus a wire type, so field 6 with the length-delimited type 2 gives
     * 6*8+2 = 50.
     */
    public static final int ADDRESS_FIELD_NUMBER = 6;
    public static final int CHECKBOX_FIELD_NUMBER = 5;
    public static final int DESCRIPTIONHTML_FIELD_NUMBER = 4;
    public static final int ERRORHTML_FIELD_NUMBER = 8;
    public static final int ERRORINPUTFIELD_FIELD_NUMBER = 7;
    public static final int REQUIREDFIELD_FIELD_NUMBER = 9;
    public static final int RESPONSEADDRESSPARAM_FIELD_NUMBER = 1;
    public static final int RESPONSECHECKBOXESPARAM_FIELD_NUMBER = 2;
    public static final int SUPPORTEDCOUNTRY_FIELD_NUMBER = 10;
    public static final int TITLE_FIELD_NUMBER = 3;
    /**
     * Marked deprecated for direct use; parser() and getParserForType() return this same instance.
     * Each parse builds a new message through the stream constructor.
     */
    @Deprecated
    public static final Parser<AddressChallenge> PARSER = new AbstractParser<AddressChallenge>() {
        // No required-field check runs on this path, and isInitialized reports true for any
        // message of this type, so the result matches a full parse.
        public AddressChallenge parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AddressChallenge(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Null until an Address arrives from the wire or from a builder. getAddress substitutes the
     * Address default instance, so hasAddress is the only way to tell absence from an empty
     * address.
     */
    private Address address_;
    /**
     * Presence bits in the built message: 1 responseAddressParam, 2 responseCheckboxesParam, 4
     * title, 8 descriptionHtml, 16 address, 32 errorHtml. Repeated fields have no bit here; an
     * empty list stands for absence.
     */
    private int bitField0_;
    /**
     * Unmodifiable after construction, either the shared empty list or a list frozen at the end of
     * parsing or building.
     */
    private List<FormCheckbox> checkbox_;
    /**
     * Each string field holds either a String or a ByteString. The getters replace one form with
     * the other as a cache, and volatile makes the swapped reference visible to other threads
     * reading the same message.
     */
    private volatile Object descriptionHtml_;
    private List<InputValidationError> errorInputField_;
    private volatile Object errorHtml_;
    /**
     * -1 means not yet computed and 1 means initialized. isInitialized writes 1 on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * Primitive int list, so no boxed Integer is stored per element; it is frozen with
     * makeImmutable after parsing or building.
     */
    private Internal.IntList requiredField_;
    private volatile Object responseAddressParam_;
    private volatile Object responseCheckboxesParam_;
    private List<Country> supportedCountry_;
    private volatile Object title_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this returns. The base
     * constructor takes the unknown fields from the builder.
     */
    private AddressChallenge(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets empty values for every field: empty strings, the shared immutable empty lists, and a
     * null address. The default instance and newInstance are created through this constructor.
     */
    private AddressChallenge() {
        this.memoizedIsInitialized = -1;
        this.responseAddressParam_ = "";
        this.responseCheckboxesParam_ = "";
        this.title_ = "";
        this.descriptionHtml_ = "";
        this.checkbox_ = Collections.emptyList();
        this.errorInputField_ = Collections.emptyList();
        this.errorHtml_ = "";
        this.requiredField_ = GeneratedMessageV3.emptyIntList();
        this.supportedCountry_ = Collections.emptyList();
    }

    /**
     * Reads tags until the end of input, shown by tag 0, or until an end-group tag that
     * parseUnknownField rejects, storing each known field and collecting the rest into an
     * UnknownFieldSet. A repeated string field overwrites its earlier value, a repeated address
     * merges into the earlier one, and repeated fields append.
     */
    private AddressChallenge(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // this() sets every field to its default first, so fields missing from the input keep
        // empty values rather than null.
        this();
        // A null registry fails here with NullPointerException, before any byte is read.
        Objects.requireNonNull(extensionRegistryLite);
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Tracks which repeated fields have been given a mutable list during parsing
        int mutableBitField0_ = 0;
        while (!done) {
            try {
                try {
                    // readTag returns 0 once the input is exhausted, which ends the loop through
                    // the else branch below.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        // Tag 10 is field 1 with wire type 2. The raw bytes are stored without
                        // UTF-8 validation, and decoding waits until getResponseAddressParam is
                        // called.
                        if (readTag == 10) {
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 1;
                            this.responseAddressParam_ = readBytes;
                        } else if (readTag == 18) {
                            // Tag 18 is field 2; as with field 1, a later occurrence in the same
                            // input replaces the earlier bytes.
                            ByteString readBytes2 = codedInputStream.readBytes();
                            this.bitField0_ |= 2;
                            this.responseCheckboxesParam_ = readBytes2;
                        } else if (readTag == 26) {
                            // Tag 26 is field 3, the title, kept as undecoded bytes with presence
                            // bit 4.
                            ByteString readBytes3 = codedInputStream.readBytes();
                            this.bitField0_ |= 4;
                            this.title_ = readBytes3;
                        } else if (readTag == 34) {
                            // Tag 34 is field 4, stored under presence bit 8.
                            ByteString readBytes4 = codedInputStream.readBytes();
                            this.bitField0_ |= 8;
                            this.descriptionHtml_ = readBytes4;
                        } else if (readTag == 42) {
                            // The first checkbox replaces the shared immutable empty list with a
                            // new ArrayList. Bit 16 of mutableBitField0_ records this, so later
                            // elements append to the same list and the end of parsing knows to
                            // freeze it. These mask values follow the builder's ownership bits,
                            // not this message's presence bits.
                            if ((mutableBitField0_ & 16) == 0) {
                                this.checkbox_ = new ArrayList();
                                mutableBitField0_ |= 16;
                            }
                            this.checkbox_.add(codedInputStream.readMessage(FormCheckbox.PARSER, extensionRegistryLite));
                        } else if (readTag == 50) {
                            // A second address field in the same input merges into the first. The
                            // existing value becomes a builder, the newly read one is merged over
                            // it and the result is rebuilt partially, so sub-fields set only in
                            // the earlier copy survive.
                            Address.Builder builder = null;
                            if ((this.bitField0_ & 16) != 0) {
                                builder = this.address_.toBuilder();
                            }
                            Address address = codedInputStream.readMessage(Address.PARSER, extensionRegistryLite);
                            this.address_ = address;
                            if (builder != null) {
                                builder.mergeFrom(address);
                                this.address_ = builder.buildPartial();
                            }
                            // Presence is set only after the read, so the first occurrence takes
                            // the path with no builder.
                            this.bitField0_ |= 16;
                        } else if (readTag == 58) {
                            // Tag 58 is field 7; each occurrence adds one InputValidationError, in
                            // input order.
                            if ((mutableBitField0_ & 64) == 0) {
                                this.errorInputField_ = new ArrayList();
                                mutableBitField0_ |= 64;
                            }
                            this.errorInputField_.add(codedInputStream.readMessage(InputValidationError.PARSER, extensionRegistryLite));
                        } else if (readTag == 66) {
                            // Tag 66 is field 8. It uses presence bit 32 in the message, while the
                            // builder keeps the same field under bit 128.
                            ByteString readBytes5 = codedInputStream.readBytes();
                            this.bitField0_ |= 32;
                            this.errorHtml_ = readBytes5;
                        } else if (readTag == 72) {
                            // Tag 72 is field 9 as a single varint with wire type 0, one value per
                            // tag.
                            if ((mutableBitField0_ & 256) == 0) {
                                this.requiredField_ = GeneratedMessageV3.newIntList();
                                mutableBitField0_ |= 256;
                            }
                            this.requiredField_.addInt(codedInputStream.readInt32());
                        } else if (readTag == 74) {
                            // Tag 74 is field 9 in packed form: a length prefix followed by
                            // back-to-back varints. pushLimit confines reading to that length, so
                            // the inner loop stops exactly at the end of the block, and popLimit
                            // restores the outer limit. A block of 3 bytes holding the values 5
                            // and 300 adds two elements.
                            int pushLimit = codedInputStream.pushLimit(codedInputStream.readRawVarint32());
                            // The list is made mutable only when the block has bytes, so an empty
                            // packed block keeps the shared empty list.
                            if ((mutableBitField0_ & 256) == 0 && codedInputStream.getBytesUntilLimit() > 0) {
                                this.requiredField_ = GeneratedMessageV3.newIntList();
                                mutableBitField0_ |= 256;
                            }
                            while (codedInputStream.getBytesUntilLimit() > 0) {
                                this.requiredField_.addInt(codedInputStream.readInt32());
                            }
                            codedInputStream.popLimit(pushLimit);
                        } else if (readTag == 82) {
                            // Tag 82 is field 10; countries append in input order under ownership
                            // bit 512.
                            if ((mutableBitField0_ & 512) == 0) {
                                this.supportedCountry_ = new ArrayList();
                                mutableBitField0_ |= 512;
                            }
                            this.supportedCountry_.add(codedInputStream.readMessage(Country.PARSER, extensionRegistryLite));
                        } else if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this partly filled message lets callers such as Builder.mergeFrom
                    // keep the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O errors are wrapped so that each failure leaves as an
                    // InvalidProtocolBufferException carrying the unfinished message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Runs on any failure. It freezes the lists and stores the unknown fields on the
                // same object the exception already references, so the partial message has the
                // same immutable shape as a complete one before the error propagates.
                if ((mutableBitField0_ & 16) != 0) {
                    this.checkbox_ = Collections.unmodifiableList(this.checkbox_);
                }
                if ((mutableBitField0_ & 64) != 0) {
                    this.errorInputField_ = Collections.unmodifiableList(this.errorInputField_);
                }
                if ((mutableBitField0_ & 256) != 0) {
                    this.requiredField_.makeImmutable();
                }
                if ((mutableBitField0_ & 512) != 0) {
                    this.supportedCountry_ = Collections.unmodifiableList(this.supportedCountry_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Normal completion freezes only the lists replaced during parsing; lists never touched
        // are still the shared immutable empties.
        if ((mutableBitField0_ & 16) != 0) {
            this.checkbox_ = Collections.unmodifiableList(this.checkbox_);
        }
        if ((mutableBitField0_ & 64) != 0) {
            this.errorInputField_ = Collections.unmodifiableList(this.errorInputField_);
        }
        if ((mutableBitField0_ & 256) != 0) {
            this.requiredField_.makeImmutable();
        }
        if ((mutableBitField0_ & 512) != 0) {
            this.supportedCountry_ = Collections.unmodifiableList(this.supportedCountry_);
        }
        // Unknown fields must be stored before the message is handed out, because writeTo, equals
        // and hashCode all read them.
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * Supplies a new empty message when the base class needs a fresh instance of this type.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new AddressChallenge();
    }

    /**
     * Holds fields with unrecognized numbers kept from parsing or merging; writeTo appends them
     * after the known fields.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Returns the descriptor held in the GooglePlay class; it drives reflection and seeds
     * hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return GooglePlay.internal_static_AddressChallenge_descriptor;
    }

    /**
     * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
     * prepares the table on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return GooglePlay.internal_static_AddressChallenge_fieldAccessorTable.ensureFieldAccessorsInitialized(AddressChallenge.class, Builder.class);
    }

    /**
     * Reports only whether the field was set, so a field set to an empty string still reports
     * true.
     */
    public boolean hasResponseAddressParam() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Decodes stored bytes as UTF-8 on the first call and caches the String only when the bytes
     * are valid UTF-8. For invalid bytes, decoding repeats on each call, substituting replacement
     * characters, while the original bytes stay stored, so writeTo still sends them unchanged.
     */
    public String getResponseAddressParam() {
        Object obj = this.responseAddressParam_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.responseAddressParam_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Does the reverse of the String getter: it encodes a cached String to UTF-8 once and stores
     * the ByteString, so later serialization needs no re-encoding.
     */
    public ByteString getResponseAddressParamBytes() {
        Object obj = this.responseAddressParam_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.responseAddressParam_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Tests presence bit 2 in the message.
     */
    public boolean hasResponseCheckboxesParam() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Uses the same lazy decode as getResponseAddressParam, caching into responseCheckboxesParam_
     * only for valid UTF-8.
     */
    public String getResponseCheckboxesParam() {
        Object obj = this.responseCheckboxesParam_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.responseCheckboxesParam_ = stringUtf8;
        }
        return stringUtf8;
    }

    /**
     * Encodes once and keeps the bytes, so repeated calls return the same ByteString.
     */
    public ByteString getResponseCheckboxesParamBytes() {
        Object obj = this.responseCheckboxesParam_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.responseCheckboxesParam_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Tests presence bit 4.
     */
    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Decodes the title bytes lazily; an unset title reads as the empty string from the default
     * constructor.
     */
    public String getTitle() {
        Object obj = this.title_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.title_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getTitleBytes() {
        Object obj = this.title_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.title_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Tests presence bit 8.
     */
    public boolean hasDescriptionHtml() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * Decodes lazily with the same UTF-8 rule; the text is returned as stored, with no HTML
     * processing here.
     */
    public String getDescriptionHtml() {
        Object obj = this.descriptionHtml_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.descriptionHtml_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getDescriptionHtmlBytes() {
        Object obj = this.descriptionHtml_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.descriptionHtml_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Returns the stored unmodifiable list itself, so callers cannot add to it; an empty list
     * means no checkbox was present.
     */
    public List<FormCheckbox> getCheckboxList() {
        return this.checkbox_;
    }

    /**
     * Returns the same list typed as the OrBuilder view, since each message satisfies that
     * interface directly.
     */
    public List<? extends FormCheckboxOrBuilder> getCheckboxOrBuilderList() {
        return this.checkbox_;
    }

    public int getCheckboxCount() {
        return this.checkbox_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getCheckboxCount() - 1.
     */
    public FormCheckbox getCheckbox(int i) {
        return this.checkbox_.get(i);
    }

    public FormCheckboxOrBuilder getCheckboxOrBuilder(int i) {
        return this.checkbox_.get(i);
    }

    /**
     * Tests bit 16 in the message; the builder uses bit 32 for the same field.
     */
    public boolean hasAddress() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * Never returns null: an unset address yields the Address default instance.
     */
    public Address getAddress() {
        Address address = this.address_;
        return address == null ? Address.getDefaultInstance() : address;
    }

    public AddressOrBuilder getAddressOrBuilder() {
        Address address = this.address_;
        return address == null ? Address.getDefaultInstance() : address;
    }

    /**
     * Returns the unmodifiable list of validation errors, empty when none were present.
     */
    public List<InputValidationError> getErrorInputFieldList() {
        return this.errorInputField_;
    }

    public List<? extends InputValidationErrorOrBuilder> getErrorInputFieldOrBuilderList() {
        return this.errorInputField_;
    }

    public int getErrorInputFieldCount() {
        return this.errorInputField_.size();
    }

    public InputValidationError getErrorInputField(int i) {
        return this.errorInputField_.get(i);
    }

    public InputValidationErrorOrBuilder getErrorInputFieldOrBuilder(int i) {
        return this.errorInputField_.get(i);
    }

    public boolean hasErrorHtml() {
        return (this.bitField0_ & 32) != 0;
    }

    /**
     * Decodes lazily like the other string getters; presence is bit 32 in the message.
     */
    public String getErrorHtml() {
        Object obj = this.errorHtml_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        if (byteString.isValidUtf8()) {
            this.errorHtml_ = stringUtf8;
        }
        return stringUtf8;
    }

    public ByteString getErrorHtmlBytes() {
        Object obj = this.errorHtml_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.errorHtml_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Returns the frozen IntList as a List of boxed Integers; getRequiredField(i) reads without
     * boxing.
     */
    public List<Integer> getRequiredFieldList() {
        return this.requiredField_;
    }

    public int getRequiredFieldCount() {
        return this.requiredField_.size();
    }

    public int getRequiredField(int i) {
        return this.requiredField_.getInt(i);
    }

    /**
     * Returns the countries in the order they were parsed or added.
     */
    public List<Country> getSupportedCountryList() {
        return this.supportedCountry_;
    }

    public List<? extends CountryOrBuilder> getSupportedCountryOrBuilderList() {
        return this.supportedCountry_;
    }

    public int getSupportedCountryCount() {
        return this.supportedCountry_.size();
    }

    public Country getSupportedCountry(int i) {
        return this.supportedCountry_.get(i);
    }

    public CountryOrBuilder getSupportedCountryOrBuilder(int i) {
        return this.supportedCountry_.get(i);
    }

    /**
     * No field here is checked for presence, so the first call stores 1 and later calls return
     * from the memoized value.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order: optional ones only when their presence bit is
     * set, repeated ones once per element, and then the unknown fields. writeString accepts either
     * stored form of a string. Field 9 is written unpacked with one tag per value, while the
     * parser reads both the packed and unpacked forms.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.responseAddressParam_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.responseCheckboxesParam_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.descriptionHtml_);
        }
        for (int i = 0; i < this.checkbox_.size(); i++) {
            codedOutputStream.writeMessage(5, this.checkbox_.get(i));
        }
        if ((this.bitField0_ & 16) != 0) {
            // getAddress substitutes the default instance for a null field, so writeMessage
            // receives a message object.
            codedOutputStream.writeMessage(6, getAddress());
        }
        for (int i2 = 0; i2 < this.errorInputField_.size(); i2++) {
            codedOutputStream.writeMessage(7, this.errorInputField_.get(i2));
        }
        if ((this.bitField0_ & 32) != 0) {
            GeneratedMessageV3.writeString(codedOutputStream, 8, this.errorHtml_);
        }
        for (int i3 = 0; i3 < this.requiredField_.size(); i3++) {
            codedOutputStream.writeInt32(9, this.requiredField_.getInt(i3));
        }
        for (int i4 = 0; i4 < this.supportedCountry_.size(); i4++) {
            codedOutputStream.writeMessage(10, this.supportedCountry_.get(i4));
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Cached in memoizedSize, where -1 means not yet computed. The value depends only on fields
     * that no longer change, so the cache stays correct.
     */
    @Override
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        // Starts the running total with field 1's tag plus its length-prefixed bytes when present,
        // and zero otherwise.
        int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessageV3.computeStringSize(1, this.responseAddressParam_) + 0 : 0;
        if ((this.bitField0_ & 2) != 0) {
            computeStringSize += GeneratedMessageV3.computeStringSize(2, this.responseCheckboxesParam_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeStringSize += GeneratedMessageV3.computeStringSize(3, this.title_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeStringSize += GeneratedMessageV3.computeStringSize(4, this.descriptionHtml_);
        }
        for (int i3 = 0; i3 < this.checkbox_.size(); i3++) {
            // computeMessageSize counts the one-byte tag, the length varint and the nested
            // message's own size for each checkbox.
            computeStringSize += CodedOutputStream.computeMessageSize(5, this.checkbox_.get(i3));
        }
        if ((this.bitField0_ & 16) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(6, getAddress());
        }
        for (int i4 = 0; i4 < this.errorInputField_.size(); i4++) {
            computeStringSize += CodedOutputStream.computeMessageSize(7, this.errorInputField_.get(i4));
        }
        if ((this.bitField0_ & 32) != 0) {
            computeStringSize += GeneratedMessageV3.computeStringSize(8, this.errorHtml_);
        }
        // The size of field 9 is computed in two parts: i5 sums the varint bytes of each value
        // without tags, then one byte per element is added for tag 72, which fits in a single
        // byte. For the values 5 and 300, i5 is 1 + 2 = 3 and the tags add 2, for 5 bytes. A
        // negative int32 takes 10 bytes as a varint.
        int i5 = 0;
        for (int i6 = 0; i6 < this.requiredField_.size(); i6++) {
            i5 += CodedOutputStream.computeInt32SizeNoTag(this.requiredField_.getInt(i6));
        }
        int size = computeStringSize + i5 + (getRequiredFieldList().size() * 1);
        // i2 starts at zero and serves as the index over the countries.
        while (i2 < this.supportedCountry_.size()) {
            size += CodedOutputStream.computeMessageSize(10, this.supportedCountry_.get(i2));
            i2++;
        }
        // Unknown fields are counted so the size matches exactly what writeTo emits.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares presence bits first and values only for fields that are present. Repeated fields
     * compare as whole lists in order, and unknown fields must match too. An object of another
     * type falls back to the base class comparison.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddressChallenge)) {
            return super.equals(obj);
        }
        AddressChallenge addressChallenge = (AddressChallenge) obj;
        if (hasResponseAddressParam() != addressChallenge.hasResponseAddressParam()) {
            return false;
        }
        // Each compound test rejects either a value mismatch for the previous field or a presence
        // mismatch for the next one, chaining the checks field by field.
        if ((hasResponseAddressParam() && !getResponseAddressParam().equals(addressChallenge.getResponseAddressParam())) || hasResponseCheckboxesParam() != addressChallenge.hasResponseCheckboxesParam()) {
            return false;
        }
        if ((hasResponseCheckboxesParam() && !getResponseCheckboxesParam().equals(addressChallenge.getResponseCheckboxesParam())) || hasTitle() != addressChallenge.hasTitle()) {
            return false;
        }
        if ((hasTitle() && !getTitle().equals(addressChallenge.getTitle())) || hasDescriptionHtml() != addressChallenge.hasDescriptionHtml()) {
            return false;
        }
        if ((hasDescriptionHtml() && !getDescriptionHtml().equals(addressChallenge.getDescriptionHtml())) || !getCheckboxList().equals(addressChallenge.getCheckboxList()) || hasAddress() != addressChallenge.hasAddress()) {
            return false;
        }
        // The final return compares the rest: errorHtml when present, the int list, the countries
        // and the unknown fields.
        if ((!hasAddress() || getAddress().equals(addressChallenge.getAddress())) && getErrorInputFieldList().equals(addressChallenge.getErrorInputFieldList()) && hasErrorHtml() == addressChallenge.hasErrorHtml()) {
            return (!hasErrorHtml() || getErrorHtml().equals(addressChallenge.getErrorHtml())) && getRequiredFieldList().equals(addressChallenge.getRequiredFieldList()) && getSupportedCountryList().equals(addressChallenge.getSupportedCountryList()) && this.unknownFields.equals(addressChallenge.unknownFields);
        }
        return false;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not computed. The hash starts from 779 plus the
     * descriptor's hash. For each present or non-empty field it multiplies by 37, adds the field
     * number, multiplies by 53 and adds the value's hash, so equal values under different field
     * numbers hash differently. With only a title set and descriptor hash D, the result is
     * (((D+779)*37+3)*53+titleHash)*29 plus the unknown fields' hash.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasResponseAddressParam()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getResponseAddressParam().hashCode();
        }
        if (hasResponseCheckboxesParam()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getResponseCheckboxesParam().hashCode();
        }
        if (hasTitle()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getTitle().hashCode();
        }
        if (hasDescriptionHtml()) {
            hashCode = (((hashCode * 37) + 4) * 53) + getDescriptionHtml().hashCode();
        }
        // Repeated fields contribute only when non-empty, which matches equals, where any empty
        // list equals another empty list.
        if (getCheckboxCount() > 0) {
            hashCode = (((hashCode * 37) + 5) * 53) + getCheckboxList().hashCode();
        }
        if (hasAddress()) {
            hashCode = (((hashCode * 37) + 6) * 53) + getAddress().hashCode();
        }
        if (getErrorInputFieldCount() > 0) {
            hashCode = (((hashCode * 37) + 7) * 53) + getErrorInputFieldList().hashCode();
        }
        if (hasErrorHtml()) {
            hashCode = (((hashCode * 37) + 8) * 53) + getErrorHtml().hashCode();
        }
        if (getRequiredFieldCount() > 0) {
            hashCode = (((hashCode * 37) + 9) * 53) + getRequiredFieldList().hashCode();
        }
        if (getSupportedCountryCount() > 0) {
            hashCode = (((hashCode * 37) + 10) * 53) + getSupportedCountryList().hashCode();
        }
        // Unknown fields are folded in last with a factor of 29, so two messages differing only
        // there hash apart.
        int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    /**
     * Delegates to PARSER, which throws InvalidProtocolBufferException on malformed input.
     */
    public static AddressChallenge parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    /**
     * The registry is passed on to the nested message parsers through the stream constructor.
     */
    public static AddressChallenge parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static AddressChallenge parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static AddressChallenge parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    /**
     * Parses a complete byte array; trailing bytes that form valid fields are read as more fields,
     * not ignored.
     */
    public static AddressChallenge parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static AddressChallenge parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    /**
     * The InputStream variants let the library unwrap the IOException inside
     * InvalidProtocolBufferException, so stream errors reach the caller as IOException.
     */
    public static AddressChallenge parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static AddressChallenge parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. A stream already at its end yields null.
     */
    public static AddressChallenge parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static AddressChallenge parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads from an existing CodedInputStream, which keeps its position after the message for
     * further reads.
     */
    public static AddressChallenge parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static AddressChallenge parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    /**
     * Returns an empty builder, the same as the static newBuilder.
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, for which toBuilder returns an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's set fields into a fresh builder. Its immutable lists are adopted
     * without copying until the builder changes them.
     */
    public static Builder newBuilder(AddressChallenge addressChallenge) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(addressChallenge);
    }

    /**
     * The identity check avoids merging the empty message into an empty builder.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so changes inside it notify the enclosing
     * builder through onChanged.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static AddressChallenge getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AddressChallenge> parser() {
        return PARSER;
    }

    public Parser<AddressChallenge> getParserForType() {
        return PARSER;
    }

    @Override
    public AddressChallenge getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart with its own bit layout: bits 1, 2, 4 and 8 mark the four strings as
     * set, 32 marks address and 128 marks errorHtml. Bits 16, 64, 256 and 512 mark that checkbox_,
     * errorInputField_, requiredField_ and supportedCountry_ are privately owned mutable copies
     * rather than lists shared with a message. Each message-typed field lives either in its plain
     * field or, once requested, in a field builder that takes it over.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AddressChallengeOrBuilder {
        /**
         * Once created, this builder owns the address and address_ stays null; each address
         * accessor checks this field first.
         */
        private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> addressBuilder_;
        private Address address_;
        private int bitField0_;
        /**
         * When non-null, it holds the checkbox elements and checkbox_ is null.
         * getCheckboxFieldBuilder makes that switch, and mergeFrom undoes it only by replacing an
         * empty field builder.
         */
        private RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> checkboxBuilder_;
        private List<FormCheckbox> checkbox_;
        private Object descriptionHtml_;
        private RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> errorInputFieldBuilder_;
        private List<InputValidationError> errorInputField_;
        private Object errorHtml_;
        /**
         * May be the shared immutable empty list or one adopted from a message; bit 256 tells
         * whether it may be changed in place.
         */
        private Internal.IntList requiredField_;
        private Object responseAddressParam_;
        private Object responseCheckboxesParam_;
        private RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> supportedCountryBuilder_;
        private List<Country> supportedCountry_;
        private Object title_;

        public static final Descriptors.Descriptor getDescriptor() {
            return GooglePlay.internal_static_AddressChallenge_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GooglePlay.internal_static_AddressChallenge_fieldAccessorTable.ensureFieldAccessorsInitialized(AddressChallenge.class, Builder.class);
        }

        /**
         * Applies the same defaults as the message's empty constructor;
         * maybeForceBuilderInitialization may then move message-typed fields into field builders.
         */
        private Builder() {
            this.responseAddressParam_ = "";
            this.responseCheckboxesParam_ = "";
            this.title_ = "";
            this.descriptionHtml_ = "";
            this.checkbox_ = Collections.emptyList();
            this.errorInputField_ = Collections.emptyList();
            this.errorHtml_ = "";
            this.requiredField_ = AddressChallenge.emptyIntList();
            this.supportedCountry_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * The parent receives change notifications through onChanged.
         */
        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.responseAddressParam_ = "";
            this.responseCheckboxesParam_ = "";
            this.title_ = "";
            this.descriptionHtml_ = "";
            this.checkbox_ = Collections.emptyList();
            this.errorInputField_ = Collections.emptyList();
            this.errorHtml_ = "";
            this.requiredField_ = AddressChallenge.emptyIntList();
            this.supportedCountry_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * With the library's alwaysUseFieldBuilders flag set, the field builders are created at
         * once, so every message-typed field goes through them from the start; otherwise they
         * appear only on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getCheckboxFieldBuilder();
                getAddressFieldBuilder();
                getErrorInputFieldFieldBuilder();
                getSupportedCountryFieldBuilder();
            }
        }

        /**
         * Resets every field to its default and clears its bit. Each mask is the bitwise
         * complement of one bit; for example -17 is ~16 and clears only the checkbox ownership
         * bit. Fields held by field builders are cleared inside those builders, which stay
         * attached.
         */
        public Builder clear() {
            super.clear();
            this.responseAddressParam_ = "";
            this.bitField0_ &= -2;
            this.responseCheckboxesParam_ = "";
            this.bitField0_ &= -3;
            this.title_ = "";
            this.bitField0_ &= -5;
            this.descriptionHtml_ = "";
            this.bitField0_ &= -9;
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.checkbox_ = Collections.emptyList();
                this.bitField0_ &= -17;
            } else {
                repeatedFieldBuilderV3.clear();
            }
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.address_ = null;
            } else {
                singleFieldBuilderV3.clear();
            }
            // The address presence bit is cleared whichever branch ran, since the field builder's
            // own clear does not touch this bit.
            this.bitField0_ &= -33;
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV32 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV32 == null) {
                this.errorInputField_ = Collections.emptyList();
                this.bitField0_ &= -65;
            } else {
                repeatedFieldBuilderV32.clear();
            }
            this.errorHtml_ = "";
            this.bitField0_ &= -129;
            // The ownership bit is dropped with the list, so the next add copies the shared empty
            // list first.
            this.requiredField_ = AddressChallenge.emptyIntList();
            this.bitField0_ &= -257;
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV33 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV33 == null) {
                this.supportedCountry_ = Collections.emptyList();
                this.bitField0_ &= -513;
            } else {
                repeatedFieldBuilderV33.clear();
            }
            return this;
        }

        /**
         * Returns the same descriptor as the message class, used by the reflective setters below.
         */
        public Descriptors.Descriptor getDescriptorForType() {
            return GooglePlay.internal_static_AddressChallenge_descriptor;
        }

        public AddressChallenge getDefaultInstanceForType() {
            return AddressChallenge.getDefaultInstance();
        }

        /**
         * Builds without copying and then checks initialization. isInitialized returns true for
         * every message of this type, so build returns the same result as buildPartial.
         */
        public AddressChallenge build() {
            AddressChallenge buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Hands the field values to a new message and translates the bits: builder bits 1, 2, 4
         * and 8 stay the same, 32 becomes 16 for address and 128 becomes 32 for errorHtml. For
         * example, builder bits 1|32|128 = 161 give message bits 1|16|32 = 49. The string values
         * are copied whatever their bits say; the message reads the bits for presence.
         */
        public AddressChallenge buildPartial() {
            AddressChallenge addressChallenge = new AddressChallenge(this);
            int i = this.bitField0_;
            int i3 = (i & 1) != 0 ? 0 | 1 : 0;
            addressChallenge.responseAddressParam_ = this.responseAddressParam_;
            if ((i & 2) != 0) {
                i3 |= 2;
            }
            addressChallenge.responseCheckboxesParam_ = this.responseCheckboxesParam_;
            if ((i & 4) != 0) {
                i3 |= 4;
            }
            addressChallenge.title_ = this.title_;
            if ((i & 8) != 0) {
                i3 |= 8;
            }
            addressChallenge.descriptionHtml_ = this.descriptionHtml_;
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // An owned list is frozen and its ownership bit dropped before it is shared. A
                // later edit on this builder then copies the list instead of changing the built
                // message.
                if ((this.bitField0_ & 16) != 0) {
                    this.checkbox_ = Collections.unmodifiableList(this.checkbox_);
                    this.bitField0_ &= -17;
                }
                addressChallenge.checkbox_ = this.checkbox_;
            } else {
                addressChallenge.checkbox_ = repeatedFieldBuilderV3.build();
            }
            // The address is copied only when its bit is set, so an unset address leaves the
            // message's field null and getAddress returns the default.
            if ((i & 32) != 0) {
                SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
                if (singleFieldBuilderV3 == null) {
                    addressChallenge.address_ = this.address_;
                } else {
                    addressChallenge.address_ = singleFieldBuilderV3.build();
                }
                i3 |= 16;
            }
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV32 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV32 == null) {
                if ((this.bitField0_ & 64) != 0) {
                    this.errorInputField_ = Collections.unmodifiableList(this.errorInputField_);
                    this.bitField0_ &= -65;
                }
                addressChallenge.errorInputField_ = this.errorInputField_;
            } else {
                addressChallenge.errorInputField_ = repeatedFieldBuilderV32.build();
            }
            if ((i & 128) != 0) {
                i3 |= 32;
            }
            addressChallenge.errorHtml_ = this.errorHtml_;
            // The same freeze-then-share step for the int list: makeImmutable fixes it in place
            // and the cleared bit forces a copy on the next edit.
            if ((this.bitField0_ & 256) != 0) {
                this.requiredField_.makeImmutable();
                this.bitField0_ &= -257;
            }
            addressChallenge.requiredField_ = this.requiredField_;
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV33 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV33 == null) {
                if ((this.bitField0_ & 512) != 0) {
                    this.supportedCountry_ = Collections.unmodifiableList(this.supportedCountry_);
                    this.bitField0_ &= -513;
                }
                addressChallenge.supportedCountry_ = this.supportedCountry_;
            } else {
                addressChallenge.supportedCountry_ = repeatedFieldBuilderV33.build();
            }
            addressChallenge.bitField0_ = i3;
            // Marks the builder clean, so the next change notifies a parent builder again.
            onBuilt();
            return addressChallenge;
        }

        /**
         * Returns a Builder with the same contents through the base class.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters pass straight to the base class, which routes through the field
         * accessor table; they are overridden here only to return Builder.
         */
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * Takes the typed path when given an AddressChallenge; any other message is merged
         * reflectively, field by field, by the base class.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof AddressChallenge) {
                return mergeFrom((AddressChallenge) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Set scalar fields in the other message overwrite this builder's, the address merges
         * field-wise, repeated fields append, and unknown fields merge. Merging the default
         * instance returns at once without calling onChanged.
         */
        public Builder mergeFrom(AddressChallenge addressChallenge) {
            if (addressChallenge == AddressChallenge.getDefaultInstance()) {
                return this;
            }
            if (addressChallenge.hasResponseAddressParam()) {
                this.bitField0_ |= 1;
                this.responseAddressParam_ = addressChallenge.responseAddressParam_;
                onChanged();
            }
            if (addressChallenge.hasResponseCheckboxesParam()) {
                this.bitField0_ |= 2;
                this.responseCheckboxesParam_ = addressChallenge.responseCheckboxesParam_;
                onChanged();
            }
            if (addressChallenge.hasTitle()) {
                this.bitField0_ |= 4;
                this.title_ = addressChallenge.title_;
                onChanged();
            }
            if (addressChallenge.hasDescriptionHtml()) {
                this.bitField0_ |= 8;
                this.descriptionHtml_ = addressChallenge.descriptionHtml_;
                onChanged();
            }
            if (this.checkboxBuilder_ == null) {
                // An empty list here adopts the other message's immutable list without copying and
                // clears the ownership bit, so the next edit copies it. Otherwise a private copy
                // is made and the elements appended.
                if (!addressChallenge.checkbox_.isEmpty()) {
                    if (this.checkbox_.isEmpty()) {
                        this.checkbox_ = addressChallenge.checkbox_;
                        this.bitField0_ &= -17;
                    } else {
                        ensureCheckboxIsMutable();
                        this.checkbox_.addAll(addressChallenge.checkbox_);
                    }
                    onChanged();
                }
            } else if (!addressChallenge.checkbox_.isEmpty()) {
                // An empty field builder is discarded in favor of adopting the list directly; it
                // is recreated only when the library forces field builders.
                if (this.checkboxBuilder_.isEmpty()) {
                    this.checkboxBuilder_.dispose();
                    this.checkboxBuilder_ = null;
                    List<FormCheckbox> list = addressChallenge.checkbox_;
                    this.checkbox_ = list;
                    this.bitField0_ &= -17;
                    this.checkboxBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getCheckboxFieldBuilder() : null;
                } else {
                    this.checkboxBuilder_.addAllMessages(addressChallenge.checkbox_);
                }
            }
            if (addressChallenge.hasAddress()) {
                // mergeAddress merges into any address already here instead of replacing it.
                mergeAddress(addressChallenge.getAddress());
            }
            if (this.errorInputFieldBuilder_ == null) {
                if (!addressChallenge.errorInputField_.isEmpty()) {
                    if (this.errorInputField_.isEmpty()) {
                        this.errorInputField_ = addressChallenge.errorInputField_;
                        this.bitField0_ &= -65;
                    } else {
                        ensureErrorInputFieldIsMutable();
                        this.errorInputField_.addAll(addressChallenge.errorInputField_);
                    }
                    onChanged();
                }
            } else if (!addressChallenge.errorInputField_.isEmpty()) {
                if (this.errorInputFieldBuilder_.isEmpty()) {
                    this.errorInputFieldBuilder_.dispose();
                    this.errorInputFieldBuilder_ = null;
                    List<InputValidationError> list2 = addressChallenge.errorInputField_;
                    this.errorInputField_ = list2;
                    this.bitField0_ &= -65;
                    this.errorInputFieldBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getErrorInputFieldFieldBuilder() : null;
                } else {
                    this.errorInputFieldBuilder_.addAllMessages(addressChallenge.errorInputField_);
                }
            }
            if (addressChallenge.hasErrorHtml()) {
                this.bitField0_ |= 128;
                this.errorHtml_ = addressChallenge.errorHtml_;
                onChanged();
            }
            // The int list follows the same adopt-or-append rule as the message lists, with
            // ownership bit 256.
            if (!addressChallenge.requiredField_.isEmpty()) {
                if (this.requiredField_.isEmpty()) {
                    this.requiredField_ = addressChallenge.requiredField_;
                    this.bitField0_ &= -257;
                } else {
                    ensureRequiredFieldIsMutable();
                    this.requiredField_.addAll(addressChallenge.requiredField_);
                }
                onChanged();
            }
            if (this.supportedCountryBuilder_ == null) {
                if (!addressChallenge.supportedCountry_.isEmpty()) {
                    if (this.supportedCountry_.isEmpty()) {
                        this.supportedCountry_ = addressChallenge.supportedCountry_;
                        this.bitField0_ &= -513;
                    } else {
                        ensureSupportedCountryIsMutable();
                        this.supportedCountry_.addAll(addressChallenge.supportedCountry_);
                    }
                    onChanged();
                }
            } else if (!addressChallenge.supportedCountry_.isEmpty()) {
                if (this.supportedCountryBuilder_.isEmpty()) {
                    this.supportedCountryBuilder_.dispose();
                    this.supportedCountryBuilder_ = null;
                    List<Country> list3 = addressChallenge.supportedCountry_;
                    this.supportedCountry_ = list3;
                    this.bitField0_ &= -513;
                    this.supportedCountryBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getSupportedCountryFieldBuilder() : null;
                } else {
                    this.supportedCountryBuilder_.addAllMessages(addressChallenge.supportedCountry_);
                }
            }
            mergeUnknownFields(addressChallenge.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses into a separate message first and then merges it. On failure, the fields read
         * before the error are still merged before the exception is rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            AddressChallenge unfinished = null;
            AddressChallenge parsed;
            try {
                try {
                    parsed = AddressChallenge.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (AddressChallenge) e.getUnfinishedMessage();
                    // unwrapIOException returns the underlying IOException when the parse failed
                    // on I/O, and otherwise the exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (unfinished != null) {
                    // Merges the fields read before the failure, so they stay on this builder even
                    // though the exception still propagates.
                    mergeFrom(unfinished);
                }
                throw th;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        public boolean hasResponseAddressParam() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Decodes lazily with the same rule as the message getter, caching in the builder's own
         * field.
         */
        public String getResponseAddressParam() {
            Object obj = this.responseAddressParam_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.responseAddressParam_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getResponseAddressParamBytes() {
            Object obj = this.responseAddressParam_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.responseAddressParam_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Rejects null with NullPointerException; an empty string is accepted and counts as set.
         */
        public Builder setResponseAddressParam(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 1;
            this.responseAddressParam_ = str;
            onChanged();
            return this;
        }

        /**
         * Takes the value from the default instance, which is the empty string, and clears bit 1.
         */
        public Builder clearResponseAddressParam() {
            this.bitField0_ &= -2;
            this.responseAddressParam_ = AddressChallenge.getDefaultInstance().getResponseAddressParam();
            onChanged();
            return this;
        }

        /**
         * Stores the bytes without checking UTF-8; getResponseAddressParam decodes them later.
         */
        public Builder setResponseAddressParamBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 1;
            this.responseAddressParam_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasResponseCheckboxesParam() {
            return (this.bitField0_ & 2) != 0;
        }

        public String getResponseCheckboxesParam() {
            Object obj = this.responseCheckboxesParam_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.responseCheckboxesParam_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getResponseCheckboxesParamBytes() {
            Object obj = this.responseCheckboxesParam_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.responseCheckboxesParam_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Sets bit 2 and stores the String as given; encoding waits until bytes are needed.
         */
        public Builder setResponseCheckboxesParam(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 2;
            this.responseCheckboxesParam_ = str;
            onChanged();
            return this;
        }

        /**
         * Clears bit 2 and restores the default's empty string.
         */
        public Builder clearResponseCheckboxesParam() {
            this.bitField0_ &= -3;
            this.responseCheckboxesParam_ = AddressChallenge.getDefaultInstance().getResponseCheckboxesParam();
            onChanged();
            return this;
        }

        public Builder setResponseCheckboxesParamBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 2;
            this.responseCheckboxesParam_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 4) != 0;
        }

        public String getTitle() {
            Object obj = this.title_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.title_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getTitleBytes() {
            Object obj = this.title_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.title_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Sets bit 4; a null title throws before any state changes.
         */
        public Builder setTitle(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 4;
            this.title_ = str;
            onChanged();
            return this;
        }

        public Builder clearTitle() {
            this.bitField0_ &= -5;
            this.title_ = AddressChallenge.getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public Builder setTitleBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 4;
            this.title_ = byteString;
            onChanged();
            return this;
        }

        public boolean hasDescriptionHtml() {
            return (this.bitField0_ & 8) != 0;
        }

        public String getDescriptionHtml() {
            Object obj = this.descriptionHtml_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.descriptionHtml_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getDescriptionHtmlBytes() {
            Object obj = this.descriptionHtml_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.descriptionHtml_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Sets bit 8; the value is stored as given, with no HTML check.
         */
        public Builder setDescriptionHtml(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 8;
            this.descriptionHtml_ = str;
            onChanged();
            return this;
        }

        public Builder clearDescriptionHtml() {
            this.bitField0_ &= -9;
            this.descriptionHtml_ = AddressChallenge.getDefaultInstance().getDescriptionHtml();
            onChanged();
            return this;
        }

        public Builder setDescriptionHtmlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 8;
            this.descriptionHtml_ = byteString;
            onChanged();
            return this;
        }

        /**
         * While bit 16 is clear, the list may be shared with a built message or be the immutable
         * empty list, so it is copied into a new ArrayList before the first change.
         */
        private void ensureCheckboxIsMutable() {
            if ((this.bitField0_ & 16) == 0) {
                this.checkbox_ = new ArrayList(this.checkbox_);
                this.bitField0_ |= 16;
            }
        }

        /**
         * Returns a read-only view, so callers cannot change the list without going through
         * ensureCheckboxIsMutable.
         */
        public List<FormCheckbox> getCheckboxList() {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.checkbox_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getCheckboxCount() {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.checkbox_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public FormCheckbox getCheckbox(int i) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.checkbox_.get(i);
            }
            return repeatedFieldBuilderV3.getMessage(i);
        }

        /**
         * Replaces the element at i; an index outside the list throws IndexOutOfBoundsException,
         * and a null element is rejected before the list is copied.
         */
        public Builder setCheckbox(int i, FormCheckbox formCheckbox) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(formCheckbox);
                ensureCheckboxIsMutable();
                this.checkbox_.set(i, formCheckbox);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, formCheckbox);
            }
            return this;
        }

        /**
         * Builds the given builder at call time; later edits to that builder do not reach this
         * list.
         */
        public Builder setCheckbox(int i, FormCheckbox.Builder builder) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCheckboxIsMutable();
                this.checkbox_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends to the end; in the field-builder branch, the field builder stores the message.
         */
        public Builder addCheckbox(FormCheckbox formCheckbox) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(formCheckbox);
                ensureCheckboxIsMutable();
                this.checkbox_.add(formCheckbox);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(formCheckbox);
            }
            return this;
        }

        /**
         * Inserts at i and shifts later elements right; i may equal the current count to append.
         */
        public Builder addCheckbox(int i, FormCheckbox formCheckbox) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(formCheckbox);
                ensureCheckboxIsMutable();
                this.checkbox_.add(i, formCheckbox);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, formCheckbox);
            }
            return this;
        }

        public Builder addCheckbox(FormCheckbox.Builder builder) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCheckboxIsMutable();
                this.checkbox_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addCheckbox(int i, FormCheckbox.Builder builder) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCheckboxIsMutable();
                this.checkbox_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, builder.build());
            }
            return this;
        }

        /**
         * AbstractMessageLite.Builder.addAll throws NullPointerException on a null element.
         */
        public Builder addAllCheckbox(Iterable<? extends FormCheckbox> iterable) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCheckboxIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.checkbox_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Returns to the shared empty list without its ownership bit, rather than emptying an
         * owned list in place.
         */
        public Builder clearCheckbox() {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.checkbox_ = Collections.emptyList();
                this.bitField0_ &= -17;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * Copies a shared list before removing, so a built message keeps its element.
         */
        public Builder removeCheckbox(int i) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureCheckboxIsMutable();
                this.checkbox_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(i);
            }
            return this;
        }

        /**
         * Switches the field to its field builder and returns a builder for element i whose edits
         * flow back into this builder.
         */
        public FormCheckbox.Builder getCheckboxBuilder(int i) {
            return getCheckboxFieldBuilder().getBuilder(i);
        }

        public FormCheckboxOrBuilder getCheckboxOrBuilder(int i) {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.checkbox_.get(i);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(i);
        }

        public List<? extends FormCheckboxOrBuilder> getCheckboxOrBuilderList() {
            RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> repeatedFieldBuilderV3 = this.checkboxBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.checkbox_);
        }

        /**
         * Appends a default FormCheckbox and returns its builder for in-place editing; switching
         * to the field builder is permanent for this builder.
         */
        public FormCheckbox.Builder addCheckboxBuilder() {
            return getCheckboxFieldBuilder().addBuilder(FormCheckbox.getDefaultInstance());
        }

        public FormCheckbox.Builder addCheckboxBuilder(int i) {
            return getCheckboxFieldBuilder().addBuilder(i, FormCheckbox.getDefaultInstance());
        }

        public List<FormCheckbox.Builder> getCheckboxBuilderList() {
            return getCheckboxFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list and its ownership flag to a new RepeatedFieldBuilderV3 and nulls
         * checkbox_, so from then on the field builder alone holds the elements.
         */
        private RepeatedFieldBuilderV3<FormCheckbox, FormCheckbox.Builder, FormCheckboxOrBuilder> getCheckboxFieldBuilder() {
            if (this.checkboxBuilder_ == null) {
                this.checkboxBuilder_ = new RepeatedFieldBuilderV3<>(this.checkbox_, (this.bitField0_ & 16) != 0, getParentForChildren(), isClean());
                this.checkbox_ = null;
            }
            return this.checkboxBuilder_;
        }

        /**
         * Tests bit 32 in the builder, which becomes bit 16 in the built message.
         */
        public boolean hasAddress() {
            return (this.bitField0_ & 32) != 0;
        }

        public Address getAddress() {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                Address address = this.address_;
                return address == null ? Address.getDefaultInstance() : address;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * The bit is set in both branches; in the field-builder branch, SingleFieldBuilderV3 does
         * its own null check.
         */
        public Builder setAddress(Address address) {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                Objects.requireNonNull(address);
                this.address_ = address;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(address);
            }
            this.bitField0_ |= 32;
            return this;
        }

        public Builder setAddress(Address.Builder builder) {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.address_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Replaces the address outright when none is set or the current one is the default
         * instance, and otherwise merges field-wise through a new Address builder. buildPartial
         * skips required-field checks on the merged result.
         */
        public Builder mergeAddress(Address address) {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                Address address2 = this.address_;
                if ((this.bitField0_ & 32) == 0 || address2 == null || address2 == Address.getDefaultInstance()) {
                    this.address_ = address;
                } else {
                    this.address_ = Address.newBuilder(this.address_).mergeFrom(address).buildPartial();
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(address);
            }
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Drops the address and clears bit 32, so the built message reports it absent.
         */
        public Builder clearAddress() {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.address_ = null;
                onChanged();
            } else {
                singleFieldBuilderV3.clear();
            }
            this.bitField0_ &= -33;
            return this;
        }

        /**
         * Marks the address present before returning, so simply calling this makes hasAddress true
         * and the built message carries at least an empty Address.
         */
        public Address.Builder getAddressBuilder() {
            this.bitField0_ |= 32;
            onChanged();
            return getAddressFieldBuilder().getBuilder();
        }

        public AddressOrBuilder getAddressOrBuilder() {
            SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> singleFieldBuilderV3 = this.addressBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            Address address = this.address_;
            return address == null ? Address.getDefaultInstance() : address;
        }

        /**
         * Seeds the field builder with getAddress, so an unset address starts as the default
         * instance, and nulls address_ so only one place holds the value.
         */
        private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> getAddressFieldBuilder() {
            if (this.addressBuilder_ == null) {
                this.addressBuilder_ = new SingleFieldBuilderV3<>(getAddress(), getParentForChildren(), isClean());
                this.address_ = null;
            }
            return this.addressBuilder_;
        }

        /**
         * The same copy-on-write step for validation errors, keyed on ownership bit 64.
         */
        private void ensureErrorInputFieldIsMutable() {
            if ((this.bitField0_ & 64) == 0) {
                this.errorInputField_ = new ArrayList(this.errorInputField_);
                this.bitField0_ |= 64;
            }
        }

        /**
         * Returns a read-only view of the plain list, or the field builder's current messages once
         * it exists.
         */
        public List<InputValidationError> getErrorInputFieldList() {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.errorInputField_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getErrorInputFieldCount() {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.errorInputField_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public InputValidationError getErrorInputField(int i) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.errorInputField_.get(i);
            }
            return repeatedFieldBuilderV3.getMessage(i);
        }

        /**
         * Replaces one validation error; the list is copied first if it is still shared.
         */
        public Builder setErrorInputField(int i, InputValidationError inputValidationError) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(inputValidationError);
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.set(i, inputValidationError);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, inputValidationError);
            }
            return this;
        }

        public Builder setErrorInputField(int i, InputValidationError.Builder builder) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        public Builder addErrorInputField(InputValidationError inputValidationError) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(inputValidationError);
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.add(inputValidationError);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(inputValidationError);
            }
            return this;
        }

        public Builder addErrorInputField(int i, InputValidationError inputValidationError) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(inputValidationError);
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.add(i, inputValidationError);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, inputValidationError);
            }
            return this;
        }

        public Builder addErrorInputField(InputValidationError.Builder builder) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addErrorInputField(int i, InputValidationError.Builder builder) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends every element, rejecting nulls; in the field-builder branch the builder stores
         * them.
         */
        public Builder addAllErrorInputField(Iterable<? extends InputValidationError> iterable) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureErrorInputFieldIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.errorInputField_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 64.
         */
        public Builder clearErrorInputField() {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.errorInputField_ = Collections.emptyList();
                this.bitField0_ &= -65;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeErrorInputField(int i) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureErrorInputFieldIsMutable();
                this.errorInputField_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(i);
            }
            return this;
        }

        public InputValidationError.Builder getErrorInputFieldBuilder(int i) {
            return getErrorInputFieldFieldBuilder().getBuilder(i);
        }

        public InputValidationErrorOrBuilder getErrorInputFieldOrBuilder(int i) {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.errorInputField_.get(i);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(i);
        }

        public List<? extends InputValidationErrorOrBuilder> getErrorInputFieldOrBuilderList() {
            RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> repeatedFieldBuilderV3 = this.errorInputFieldBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.errorInputField_);
        }

        public InputValidationError.Builder addErrorInputFieldBuilder() {
            return getErrorInputFieldFieldBuilder().addBuilder(InputValidationError.getDefaultInstance());
        }

        public InputValidationError.Builder addErrorInputFieldBuilder(int i) {
            return getErrorInputFieldFieldBuilder().addBuilder(i, InputValidationError.getDefaultInstance());
        }

        public List<InputValidationError.Builder> getErrorInputFieldBuilderList() {
            return getErrorInputFieldFieldBuilder().getBuilderList();
        }

        /**
         * Moves the validation errors into a field builder with their ownership flag and nulls the
         * plain list.
         */
        private RepeatedFieldBuilderV3<InputValidationError, InputValidationError.Builder, InputValidationErrorOrBuilder> getErrorInputFieldFieldBuilder() {
            if (this.errorInputFieldBuilder_ == null) {
                this.errorInputFieldBuilder_ = new RepeatedFieldBuilderV3<>(this.errorInputField_, (this.bitField0_ & 64) != 0, getParentForChildren(), isClean());
                this.errorInputField_ = null;
            }
            return this.errorInputFieldBuilder_;
        }

        /**
         * Tests bit 128 in the builder, which becomes bit 32 in the built message.
         */
        public boolean hasErrorHtml() {
            return (this.bitField0_ & 128) != 0;
        }

        public String getErrorHtml() {
            Object obj = this.errorHtml_;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            if (byteString.isValidUtf8()) {
                this.errorHtml_ = stringUtf8;
            }
            return stringUtf8;
        }

        public ByteString getErrorHtmlBytes() {
            Object obj = this.errorHtml_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.errorHtml_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * Sets bit 128 and stores the String; null throws NullPointerException.
         */
        public Builder setErrorHtml(String str) {
            Objects.requireNonNull(str);
            this.bitField0_ |= 128;
            this.errorHtml_ = str;
            onChanged();
            return this;
        }

        public Builder clearErrorHtml() {
            this.bitField0_ &= -129;
            this.errorHtml_ = AddressChallenge.getDefaultInstance().getErrorHtml();
            onChanged();
            return this;
        }

        public Builder setErrorHtmlBytes(ByteString byteString) {
            Objects.requireNonNull(byteString);
            this.bitField0_ |= 128;
            this.errorHtml_ = byteString;
            onChanged();
            return this;
        }

        /**
         * mutableCopy makes a growable copy of a possibly shared IntList before the first change,
         * then sets ownership bit 256.
         */
        private void ensureRequiredFieldIsMutable() {
            if ((this.bitField0_ & 256) == 0) {
                this.requiredField_ = AddressChallenge.mutableCopy(this.requiredField_);
                this.bitField0_ |= 256;
            }
        }

        /**
         * When the list is owned (bit 256), a read-only view is returned; otherwise the list is
         * already immutable and is returned as is.
         */
        public List<Integer> getRequiredFieldList() {
            return (this.bitField0_ & 256) != 0 ? Collections.unmodifiableList(this.requiredField_) : this.requiredField_;
        }

        public int getRequiredFieldCount() {
            return this.requiredField_.size();
        }

        public int getRequiredField(int i) {
            return this.requiredField_.getInt(i);
        }

        /**
         * Overwrites the value at i after making the list owned; an out-of-range i throws.
         */
        public Builder setRequiredField(int i, int i2) {
            ensureRequiredFieldIsMutable();
            this.requiredField_.setInt(i, i2);
            onChanged();
            return this;
        }

        /**
         * Appends one value; negative values are allowed and serialize as 10-byte varints.
         */
        public Builder addRequiredField(int i) {
            ensureRequiredFieldIsMutable();
            this.requiredField_.addInt(i);
            onChanged();
            return this;
        }

        /**
         * Null elements in the iterable are rejected with NullPointerException.
         */
        public Builder addAllRequiredField(Iterable<? extends Integer> iterable) {
            ensureRequiredFieldIsMutable();
            AbstractMessageLite.Builder.addAll(iterable, this.requiredField_);
            onChanged();
            return this;
        }

        /**
         * Returns to the shared empty list; the next add copies it first.
         */
        public Builder clearRequiredField() {
            this.requiredField_ = AddressChallenge.emptyIntList();
            this.bitField0_ &= -257;
            onChanged();
            return this;
        }

        /**
         * The same copy-on-write step for countries, keyed on ownership bit 512.
         */
        private void ensureSupportedCountryIsMutable() {
            if ((this.bitField0_ & 512) == 0) {
                this.supportedCountry_ = new ArrayList(this.supportedCountry_);
                this.bitField0_ |= 512;
            }
        }

        public List<Country> getSupportedCountryList() {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.supportedCountry_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        public int getSupportedCountryCount() {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.supportedCountry_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        public Country getSupportedCountry(int i) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.supportedCountry_.get(i);
            }
            return repeatedFieldBuilderV3.getMessage(i);
        }

        /**
         * Replaces one country; a shared list is copied before the change.
         */
        public Builder setSupportedCountry(int i, Country country) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(country);
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.set(i, country);
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, country);
            }
            return this;
        }

        public Builder setSupportedCountry(int i, Country.Builder builder) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.set(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(i, builder.build());
            }
            return this;
        }

        public Builder addSupportedCountry(Country country) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(country);
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.add(country);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(country);
            }
            return this;
        }

        public Builder addSupportedCountry(int i, Country country) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                Objects.requireNonNull(country);
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.add(i, country);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, country);
            }
            return this;
        }

        public Builder addSupportedCountry(Country.Builder builder) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addSupportedCountry(int i, Country.Builder builder) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.add(i, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(i, builder.build());
            }
            return this;
        }

        /**
         * Appends all countries in iteration order, rejecting nulls.
         */
        public Builder addAllSupportedCountry(Iterable<? extends Country> iterable) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSupportedCountryIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.supportedCountry_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 512.
         */
        public Builder clearSupportedCountry() {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.supportedCountry_ = Collections.emptyList();
                this.bitField0_ &= -513;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeSupportedCountry(int i) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureSupportedCountryIsMutable();
                this.supportedCountry_.remove(i);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(i);
            }
            return this;
        }

        /**
         * Switches countries to their field builder and returns a live builder for element i.
         */
        public Country.Builder getSupportedCountryBuilder(int i) {
            return getSupportedCountryFieldBuilder().getBuilder(i);
        }

        public CountryOrBuilder getSupportedCountryOrBuilder(int i) {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.supportedCountry_.get(i);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(i);
        }

        public List<? extends CountryOrBuilder> getSupportedCountryOrBuilderList() {
            RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> repeatedFieldBuilderV3 = this.supportedCountryBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.supportedCountry_);
        }

        public Country.Builder addSupportedCountryBuilder() {
            return getSupportedCountryFieldBuilder().addBuilder(Country.getDefaultInstance());
        }

        public Country.Builder addSupportedCountryBuilder(int i) {
            return getSupportedCountryFieldBuilder().addBuilder(i, Country.getDefaultInstance());
        }

        public List<Country.Builder> getSupportedCountryBuilderList() {
            return getSupportedCountryFieldBuilder().getBuilderList();
        }

        /**
         * Moves the countries into a field builder with their ownership flag and nulls
         * supportedCountry_.
         */
        private RepeatedFieldBuilderV3<Country, Country.Builder, CountryOrBuilder> getSupportedCountryFieldBuilder() {
            if (this.supportedCountryBuilder_ == null) {
                this.supportedCountryBuilder_ = new RepeatedFieldBuilderV3<>(this.supportedCountry_, (this.bitField0_ & 512) != 0, getParentForChildren(), isClean());
                this.supportedCountry_ = null;
            }
            return this.supportedCountryBuilder_;
        }

        /**
         * Replaces the builder's unknown fields entirely, while mergeUnknownFields combines them.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * No field is checked, so any builder can build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}

/*
 * Holds a protocol-buffer message with an int32 status, a nested Address message, a nested
 * CarrierTos message and a string carrier error message. Each field has a presence bit in
 * bitField0_. The static parseFrom methods hand bytes to PARSER, which runs the stream-reading
 * constructor. After construction an instance changes only through its cached string form, size
 * and hash. Builder gathers field values, either directly or through nested field builders, and
 * buildPartial copies them with their presence bits into a new instance. writeTo and
 * getSerializedSize emit only fields whose bit is set, followed by any unknown fields kept from
 * parsing.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class VerifyAssociationResponse extends GeneratedMessageV3 implements VerifyAssociationResponseOrBuilder {
	private static final long serialVersionUID = 0;
	/**
	 * Presence bits: 0x1 is status, 0x2 is billingAddress, 0x4 is carrierTos and 0x8 is
	 * carrierErrorMessage. Presence is tracked apart from the value, so a status explicitly set to
	 * 0 is still reported by hasStatus and still written.
	 */
	private int bitField0_;

	private VerifyAssociationResponse() {
		// Starts the string field as an empty String rather than null, so the getters' casts
		// always find a String or ByteString.
		this.carrierErrorMessage_ = "";
	}

	/**
	 * Used by Builder.buildPartial, which then assigns the fields and bitField0_ directly on the
	 * new instance.
	 */
	private VerifyAssociationResponse(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
		return new VerifyAssociationResponse();
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until readTag returns 0 at end of input, or until parseUnknownField declines a
	 * tag. A tag is field number shifted left by 3, ORed with the wire type. Field 1 as a varint
	 * gives 8, and fields 2, 3 and 4 as length-delimited values give 18, 26 and 34.
	 */
	private VerifyAssociationResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();
		// The registry is only forwarded to the nested message parsers, but it is required to be
		// non-null here regardless.
		Objects.requireNonNull(extensionRegistry);
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
		boolean done = false;
		ByteString bytes;
		Address.Builder addressBuilder;
		CarrierTos.Builder carrierTosBuilder;
		try {
			while (!done) {
				int i = input.readTag();
				switch (i) {
				case 0:
					done = true;
					continue;
				case 8:
					this.bitField0_ |= 0x1;
					this.status_ = input.readInt32();
					break;
				// If field 2 occurs more than once on the wire, the later occurrence is merged
				// into the earlier one rather than replacing it. The existing address is turned
				// into a builder, the new one is read, and the two are combined with buildPartial.
				case 18:
					addressBuilder = null;
					if ((this.bitField0_ & 0x2) != 0) {
						addressBuilder = this.billingAddress_.toBuilder();
					}
					this.billingAddress_ = input.readMessage(Address.PARSER, extensionRegistry);
					if (addressBuilder != null) {
						addressBuilder.mergeFrom(this.billingAddress_);
						this.billingAddress_ = addressBuilder.buildPartial();
					}
					this.bitField0_ |= 2;
					break;
				case 26:
					carrierTosBuilder = null;
					if ((this.bitField0_ & 0x4) != 0) {
						carrierTosBuilder = this.carrierTos_.toBuilder();
					}
					this.carrierTos_ = input.readMessage(CarrierTos.PARSER, extensionRegistry);
					if (carrierTosBuilder != null) {
						carrierTosBuilder.mergeFrom(this.carrierTos_);
						this.carrierTos_ = carrierTosBuilder.buildPartial();
					}
					this.bitField0_ |= 4;
					break;
				case 34:
					// Keeps the raw bytes without checking UTF-8; decoding is deferred to
					// getCarrierErrorMessage.
					bytes = input.readBytes();
					this.bitField0_ |= 8;
					this.carrierErrorMessage_ = bytes;
					break;
				default:
					// parseUnknownField keeps an unrecognised field in unknownFieldsBuilder and
					// returns true; false stops the loop.
					if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, i))
						continue;
					done = true;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled instance to the exception so Builder.mergeFrom can still
			// merge the fields read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so unknown fields read so far also end up in an
			// unfinished message.
			this.unknownFields = unknownFieldsBuilder.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GooglePlay.internal_static_VerifyAssociationResponse_descriptor;
	}

	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return GooglePlay.internal_static_VerifyAssociationResponse_fieldAccessorTable
				.ensureFieldAccessorsInitialized(VerifyAssociationResponse.class, Builder.class);
	}

	public static final int STATUS_FIELD_NUMBER = 1;
	private int status_;

	public boolean hasStatus() {
		return (this.bitField0_ & 0x1) != 0;
	}

	public int getStatus() {
		return this.status_;
	}

	public static final int BILLINGADDRESS_FIELD_NUMBER = 2;
	private Address billingAddress_;

	public boolean hasBillingAddress() {
		return (this.bitField0_ & 0x2) != 0;
	}

	/**
	 * The field is null until parsed or built, so the default Address is returned instead; use
	 * hasBillingAddress to tell absent from empty.
	 */
	public Address getBillingAddress() {
		return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
	}

	public AddressOrBuilder getBillingAddressOrBuilder() {
		return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
	}

	public static final int CARRIERTOS_FIELD_NUMBER = 3;
	private CarrierTos carrierTos_;

	public boolean hasCarrierTos() {
		return (this.bitField0_ & 0x4) != 0;
	}

	public CarrierTos getCarrierTos() {
		return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
	}

	public CarrierTosOrBuilder getCarrierTosOrBuilder() {
		return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
	}

	public static final int CARRIERERRORMESSAGE_FIELD_NUMBER = 4;
	/**
	 * Holds either a String or a ByteString. The two getters swap in whichever form they produce,
	 * and volatile makes that swap visible to other threads reading the same instance.
	 */
	private volatile Object carrierErrorMessage_;

	public boolean hasCarrierErrorMessage() {
		return (this.bitField0_ & 0x8) != 0;
	}

	/**
	 * Decodes the bytes as UTF-8 but caches the String only when the bytes are valid. Invalid
	 * bytes are therefore decoded again on each call, and the original bytes stay available for
	 * reserialization.
	 */
	public String getCarrierErrorMessage() {
		Object ref = this.carrierErrorMessage_;
		if ((ref instanceof String))
			return (String) ref;
		ByteString bytes = (ByteString) ref;
		String str = bytes.toStringUtf8();
		if (bytes.isValidUtf8())
			this.carrierErrorMessage_ = str;
		return str;
	}

	/**
	 * Encodes a cached String once and replaces it with the ByteString, so later calls return the
	 * same bytes without encoding again.
	 */
	public ByteString getCarrierErrorMessageBytes() {
		Object ref = this.carrierErrorMessage_;
		if ((ref instanceof String)) {
			ByteString bytes = ByteString.copyFromUtf8((String) ref);
			this.carrierErrorMessage_ = bytes;
			return bytes;
		}
		return (ByteString) ref;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * No field of this message needs checking, so the first call memoizes 1 and every call returns
	 * true.
	 */
	public final boolean isInitialized() {
		byte b = this.memoizedIsInitialized;
		if (b == 1)
			return true;
		if (b == 0)
			return false;
		this.memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes fields in number order 1 to 4, skipping any whose presence bit is clear, then appends
	 * the unknown fields. The byte count must equal getSerializedSize for length-prefixed
	 * embedding.
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if ((this.bitField0_ & 0x1) != 0) {
			output.writeInt32(1, this.status_);
		}
		if ((this.bitField0_ & 0x2) != 0) {
			output.writeMessage(2, getBillingAddress());
		}
		if ((this.bitField0_ & 0x4) != 0) {
			output.writeMessage(3, getCarrierTos());
		}
		if ((this.bitField0_ & 0x8) != 0) {
			GeneratedMessageV3.writeString(output, 4, this.carrierErrorMessage_);
		}
		this.unknownFields.writeTo(output);
	}

	public int getSerializedSize() {
		// -1 means the size is not yet computed. Reusing the cached value is valid because the
		// fields do not change after construction.
		int i = this.memoizedSize;
		if (i != -1){
			return i;
		}
		i = 0;
		if ((this.bitField0_ & 0x1) != 0) {
			i += CodedOutputStream.computeInt32Size(1, this.status_);
		}
		if ((this.bitField0_ & 0x2) != 0) {
			i += CodedOutputStream.computeMessageSize(2, getBillingAddress());
		}
		if ((this.bitField0_ & 0x4) != 0) {
			i += CodedOutputStream.computeMessageSize(3, getCarrierTos());
		}
		if ((this.bitField0_ & 0x8) != 0) {
			i += GeneratedMessageV3.computeStringSize(4, this.carrierErrorMessage_);

		}

		i += this.unknownFields.getSerializedSize();
		this.memoizedSize = i;
		return i;
	}

	/**
	 * Compares presence first and values only for fields present on both sides, so a message with
	 * status absent differs from one with status set to 0. An object of another type is passed to
	 * super.equals.
	 */
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VerifyAssociationResponse))
			return super.equals(obj);
		VerifyAssociationResponse other = (VerifyAssociationResponse) obj;

		if (hasStatus() != other.hasStatus())
			return false;
		if ((hasStatus()) && (getStatus() != other.getStatus())) {
			return false;
		}
		if (hasBillingAddress() != other.hasBillingAddress())
			return false;
		if ((hasBillingAddress()) && (!getBillingAddress().equals(other.getBillingAddress()))) {
			return false;
		}
		if (hasCarrierTos() != other.hasCarrierTos())
			return false;
		if ((hasCarrierTos()) && (!getCarrierTos().equals(other.getCarrierTos()))) {
			return false;
		}
		if (hasCarrierErrorMessage() != other.hasCarrierErrorMessage())
			return false;
		// Compares decoded strings, so the same text held as a String on one side and a ByteString
		// on the other counts as equal.
		if ((hasCarrierErrorMessage())
				&& (!getCarrierErrorMessage().equals(other.getCarrierErrorMessage()))) {
			return false;
		}
		if (!this.unknownFields.equals(other.unknownFields))
			return false;
		return true;
	}

	/**
	 * 0 means the hash is not yet computed, so a hash that happens to be 0 is recomputed on each
	 * call. Each present field mixes in its number and then its value. With only status 5 present,
	 * h = 37*h + 1 and then h = 53*h + 5. Unknown fields are mixed in last with factor 29.
	 */
	public int hashCode() {
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}
		int i = 779 + getDescriptor().hashCode();
		if (hasStatus()) {
			i = 37 * i + 1;
			i = 53 * i + getStatus();
		}
		if (hasBillingAddress()) {
			i = 37 * i + 2;
			i = 53 * i + getBillingAddress().hashCode();
		}
		if (hasCarrierTos()) {
			i = 37 * i + 3;
			i = 53 * i + getCarrierTos().hashCode();
		}
		if (hasCarrierErrorMessage()) {
			i = 37 * i + 4;
			i = 53 * i + getCarrierErrorMessage().hashCode();
		}
		i = 29 * i + this.unknownFields.hashCode();
		this.memoizedHashCode = i;
		return i;
	}

	/**
	 * The byte-array, ByteString and ByteBuffer variants throw only
	 * InvalidProtocolBufferException. The InputStream and CodedInputStream variants below may also
	 * surface the stream's IOException.
	 */
	public static VerifyAssociationResponse parseFrom(ByteBuffer data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static VerifyAssociationResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerifyAssociationResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static VerifyAssociationResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerifyAssociationResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static VerifyAssociationResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static VerifyAssociationResponse parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static VerifyAssociationResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes, so several messages can be
	 * read one after another from one stream.
	 */
	public static VerifyAssociationResponse parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static VerifyAssociationResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static VerifyAssociationResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static VerifyAssociationResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// toBuilder on the default instance takes the branch that returns a fresh, empty Builder.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(VerifyAssociationResponse prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		// Skips the merge for the default instance, since it has no fields to copy.
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		return new Builder(parent);
	}

	/**
	 * Each nested message field lives either in its plain field (billingAddress_, carrierTos_) or,
	 * once a nested builder is requested, in a SingleFieldBuilderV3. At that point the
	 * SingleFieldBuilderV3 owns the value and the plain field is set to null. Every accessor
	 * checks which of the two is active.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder>
			implements VerifyAssociationResponseOrBuilder {
		private int bitField0_;
		private int status_;
		private Address billingAddress_;
		private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> billingAddressBuilder_;
		private CarrierTos carrierTos_;
		private SingleFieldBuilderV3<CarrierTos, CarrierTos.Builder, CarrierTosOrBuilder> carrierTosBuilder_;
		private Object carrierErrorMessage_ = "";

		public static final Descriptors.Descriptor getDescriptor() {
			return GooglePlay.internal_static_VerifyAssociationResponse_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return GooglePlay.internal_static_VerifyAssociationResponse_fieldAccessorTable
					.ensureFieldAccessorsInitialized(VerifyAssociationResponse.class, Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		/**
		 * When the library flag alwaysUseFieldBuilders is on, both nested field builders are
		 * created up front instead of on first request.
		 */
		private void maybeForceBuilderInitialization() {
			if (VerifyAssociationResponse.alwaysUseFieldBuilders) {
				getBillingAddressFieldBuilder();
				getCarrierTosFieldBuilder();
			}
		}

		/**
		 * Resets each value and clears its presence bit. A mask such as 0xFFFFFFFE clears only bit
		 * 0x1 and leaves the others as they are.
		 */
		public Builder clear() {
			super.clear();
			this.status_ = 0;
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
			if (this.billingAddressBuilder_ == null) {
				this.billingAddress_ = null;
			} else {
				this.billingAddressBuilder_.clear();
			}
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
			if (this.carrierTosBuilder_ == null) {
				this.carrierTos_ = null;
			} else {
				this.carrierTosBuilder_.clear();
			}
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
			this.carrierErrorMessage_ = "";
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFF7);
			return this;
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return GooglePlay.internal_static_VerifyAssociationResponse_descriptor;
		}

		public VerifyAssociationResponse getDefaultInstanceForType() {
			return VerifyAssociationResponse.getDefaultInstance();
		}

		/**
		 * Throws only when isInitialized is false, which this message never reports, so the result
		 * matches buildPartial.
		 */
		public VerifyAssociationResponse build() {
			VerifyAssociationResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}

			return result;
		}

		/**
		 * k gathers presence bits only for the fields copied. carrierErrorMessage_ is copied
		 * whatever its bit, so bit 0x8 alone decides whether the message reports and writes it.
		 */
		public VerifyAssociationResponse buildPartial() {
			VerifyAssociationResponse result = new VerifyAssociationResponse(this);
			int k = 0;

			int i = this.bitField0_;
			if ((i & 0x1) != 0) {
				result.status_ = this.status_;
				k |= 1;
			}
			if ((i & 0x2) != 0) {
				if (this.billingAddressBuilder_ == null) {
					result.billingAddress_ = this.billingAddress_;
				} else {
					// Building from the nested builder gives the result its own Address message.
					result.billingAddress_ = this.billingAddressBuilder_.build();
				}
				k |= 2;
			}
			if ((i & 0x4) != 0) {
				if (this.carrierTosBuilder_ == null) {
					result.carrierTos_ = this.carrierTos_;
				} else {
					result.carrierTos_ = this.carrierTosBuilder_.build();
				}
				k |= 4;
			}
			if ((i & 0x8) != 0) {
				k |= 8;
			}
			result.carrierErrorMessage_ = this.carrierErrorMessage_;
			result.bitField0_ = k;
			onBuilt();
			return result;
		}

		public Builder clone() {
			return super.clone();
		}

		public Builder setField(Descriptors.FieldDescriptor field, Object value) {
			return super.setField(field, value);
		}

		public Builder clearField(Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
			return super.addRepeatedField(field, value);
		}

		/**
		 * A message of this same type goes to the typed merge. Any other message is merged by the
		 * superclass field by field using descriptors.
		 */
		public Builder mergeFrom(Message other) {
			if ((other instanceof VerifyAssociationResponse)) {
				return mergeFrom((VerifyAssociationResponse) other);
			}
			super.mergeFrom(other);
			return this;
		}

		/**
		 * Present status and string fields overwrite the builder's values, present message fields
		 * are merged into the existing ones, and absent fields leave the builder unchanged.
		 * Unknown fields are merged in as well.
		 */
		public Builder mergeFrom(VerifyAssociationResponse other) {
			if (other == VerifyAssociationResponse.getDefaultInstance()) {
				return this;
			}
			if (other.hasStatus()) {
				setStatus(other.getStatus());
			}
			if (other.hasBillingAddress()) {
				mergeBillingAddress(other.getBillingAddress());
			}
			if (other.hasCarrierTos()) {
				mergeCarrierTos(other.getCarrierTos());
			}
			if (other.hasCarrierErrorMessage()) {
				this.bitField0_ |= 8;
				// Copies the stored String or ByteString as it is, without decoding.
				this.carrierErrorMessage_ = other.carrierErrorMessage_;
				onChanged();
			}
			mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		public final boolean isInitialized() {
			return true;
		}

		/**
		 * On a parse error, merges whatever was read before the failure and then rethrows.
		 * unwrapIOException hands back the underlying IOException when the failure came from the
		 * stream itself.
		 */
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			VerifyAssociationResponse parsedMessage = null;
			try {
				parsedMessage = VerifyAssociationResponse.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (VerifyAssociationResponse) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null)
					mergeFrom(parsedMessage);
			}
			return this;
		}

		public boolean hasStatus() {
			return (this.bitField0_ & 0x1) != 0;
		}

		public int getStatus() {
			return this.status_;
		}

		public Builder setStatus(int value) {
			this.status_ = value;
			this.bitField0_ |= 1;
			onChanged();
			return this;
		}

		public Builder clearStatus() {
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
			this.status_ = 0;
			onChanged();
			return this;
		}

		public boolean hasBillingAddress() {
			return (this.bitField0_ & 0x2) != 0;
		}

		public Address getBillingAddress() {
			if (this.billingAddressBuilder_ == null) {
				return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
			}
			return this.billingAddressBuilder_.getMessage();
		}

		public Builder setBillingAddress(Address value) {
			if (this.billingAddressBuilder_ == null) {
				Objects.requireNonNull(value);
				this.billingAddress_ = value;
				onChanged();
			} else {
				this.billingAddressBuilder_.setMessage(value);
			}
			this.bitField0_ |= 2;
			return this;
		}

		public Builder setBillingAddress(Address.Builder builderForValue) {
			if (this.billingAddressBuilder_ == null) {
				this.billingAddress_ = builderForValue.build();
				onChanged();
			} else {
				this.billingAddressBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 2;
			return this;
		}

		/**
		 * If a non-default address is already present, the two are combined field by field into a
		 * new message. Otherwise the given value simply becomes the field, and the field is marked
		 * present either way.
		 */
		public Builder mergeBillingAddress(Address value) {
			if (this.billingAddressBuilder_ == null) {
				if (((this.bitField0_ & 0x2) != 0) && (this.billingAddress_ != null)
						&& (this.billingAddress_ != Address.getDefaultInstance())) {
					this.billingAddress_ = Address.newBuilder(this.billingAddress_).mergeFrom(value).buildPartial();
				} else {
					this.billingAddress_ = value;
				}
				onChanged();
			} else {
				this.billingAddressBuilder_.mergeFrom(value);
			}
			this.bitField0_ |= 2;
			return this;
		}

		public Builder clearBillingAddress() {
			if (this.billingAddressBuilder_ == null) {
				this.billingAddress_ = null;
				onChanged();
			} else {
				this.billingAddressBuilder_.clear();
			}
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFD);
			return this;
		}

		/**
		 * Marks the address present even if the caller never edits the returned builder, so an
		 * empty Address is then written after build.
		 */
		public Address.Builder getBillingAddressBuilder() {
			this.bitField0_ |= 2;
			onChanged();
			return (Address.Builder) getBillingAddressFieldBuilder().getBuilder();
		}

		public AddressOrBuilder getBillingAddressOrBuilder() {
			if (this.billingAddressBuilder_ != null) {
				return this.billingAddressBuilder_.getMessageOrBuilder();
			}
			return this.billingAddress_ == null ? Address.getDefaultInstance() : this.billingAddress_;
		}

		/**
		 * Created on first request and seeded with the current address. The plain field is then
		 * set to null so that the nested builder is the only holder of the value.
		 */
		private SingleFieldBuilderV3<Address, Address.Builder, AddressOrBuilder> getBillingAddressFieldBuilder() {
			if (this.billingAddressBuilder_ == null) {
				this.billingAddressBuilder_ = new SingleFieldBuilderV3<>(getBillingAddress(), getParentForChildren(),
						isClean());
				this.billingAddress_ = null;
			}
			return this.billingAddressBuilder_;
		}

		public boolean hasCarrierTos() {
			return (this.bitField0_ & 0x4) != 0;
		}

		public CarrierTos getCarrierTos() {
			if (this.carrierTosBuilder_ == null) {
				return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
			}
			return this.carrierTosBuilder_.getMessage();
		}

		public Builder setCarrierTos(CarrierTos value) {
			if (this.carrierTosBuilder_ == null) {
				Objects.requireNonNull(value);
				this.carrierTos_ = value;
				onChanged();
			} else {
				this.carrierTosBuilder_.setMessage(value);
			}
			this.bitField0_ |= 4;
			return this;
		}

		public Builder setCarrierTos(CarrierTos.Builder builderForValue) {
			if (this.carrierTosBuilder_ == null) {
				this.carrierTos_ = builderForValue.build();
				onChanged();
			} else {
				this.carrierTosBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 4;
			return this;
		}

		/**
		 * Follows the same rules as mergeBillingAddress: an existing non-default CarrierTos is
		 * combined with the value, otherwise the value replaces it.
		 */
		public Builder mergeCarrierTos(CarrierTos value) {
			if (this.carrierTosBuilder_ == null) {
				if (((this.bitField0_ & 0x4) != 0) && (this.carrierTos_ != null)
						&& (this.carrierTos_ != CarrierTos.getDefaultInstance())) {
					this.carrierTos_ = CarrierTos.newBuilder(this.carrierTos_).mergeFrom(value).buildPartial();
				} else {
					this.carrierTos_ = value;
				}
				onChanged();
			} else {
				this.carrierTosBuilder_.mergeFrom(value);
			}
			this.bitField0_ |= 4;
			return this;
		}

		public Builder clearCarrierTos() {
			if (this.carrierTosBuilder_ == null) {
				this.carrierTos_ = null;
				onChanged();
			} else {
				this.carrierTosBuilder_.clear();
			}
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFFB);
			return this;
		}

		/**
		 * Like getBillingAddressBuilder, this sets presence bit 0x4 before the caller has changed
		 * anything.
		 */
		public CarrierTos.Builder getCarrierTosBuilder() {
			this.bitField0_ |= 4;
			onChanged();
			return (CarrierTos.Builder) getCarrierTosFieldBuilder().getBuilder();
		}

		public CarrierTosOrBuilder getCarrierTosOrBuilder() {
			if (this.carrierTosBuilder_ != null) {
				return this.carrierTosBuilder_.getMessageOrBuilder();
			}
			return this.carrierTos_ == null ? CarrierTos.getDefaultInstance() : this.carrierTos_;
		}

		/**
		 * After this runs, carrierTos_ stays null and every read of the field goes through
		 * carrierTosBuilder_.
		 */
		private SingleFieldBuilderV3<CarrierTos, CarrierTos.Builder, CarrierTosOrBuilder> getCarrierTosFieldBuilder() {
			if (this.carrierTosBuilder_ == null) {
				this.carrierTosBuilder_ = new SingleFieldBuilderV3<>(getCarrierTos(), getParentForChildren(),
						isClean());
				this.carrierTos_ = null;
			}
			return this.carrierTosBuilder_;
		}

		public boolean hasCarrierErrorMessage() {
			return (this.bitField0_ & 0x8) != 0;
		}

		public String getCarrierErrorMessage() {
			Object ref = this.carrierErrorMessage_;
			if (!(ref instanceof String)) {
				ByteString bytes = (ByteString) ref;
				String str = bytes.toStringUtf8();
				if (bytes.isValidUtf8())
					this.carrierErrorMessage_ = str;
				return str;
			}
			return (String) ref;
		}

		public ByteString getCarrierErrorMessageBytes() {
			Object ref = this.carrierErrorMessage_;
			if ((ref instanceof String)) {
				ByteString bytes = ByteString.copyFromUtf8((String) ref);
				this.carrierErrorMessage_ = bytes;
				return bytes;
			}
			return (ByteString) ref;
		}

		public Builder setCarrierErrorMessage(String value) {
			Objects.requireNonNull(value);
			this.carrierErrorMessage_ = value;
			this.bitField0_ |= 8;
			onChanged();
			return this;
		}

		public Builder clearCarrierErrorMessage() {
			this.bitField0_ = (this.bitField0_ & 0xFFFFFFF7);
			// Resets the field to the default instance's value, which is the empty string, and
			// clears bit 0x8.
			this.carrierErrorMessage_ = VerifyAssociationResponse.getDefaultInstance().getCarrierErrorMessage();
			onChanged();
			return this;
		}

		/**
		 * Stores the bytes without a UTF-8 check; getCarrierErrorMessage decodes them later and
		 * caches the result only if they are valid.
		 */
		public Builder setCarrierErrorMessageBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.carrierErrorMessage_ = value;
			this.bitField0_ |= 8;
			onChanged();
			return this;
		}

		public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}
	}

	public static VerifyAssociationResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * A shared instance with no fields present, returned by getDefaultInstance and used by
	 * newBuilder to start an empty Builder.
	 */
	private static final VerifyAssociationResponse DEFAULT_INSTANCE = new VerifyAssociationResponse();

	public static Parser<VerifyAssociationResponse> parser() {
		return PARSER;
	}

	public Parser<VerifyAssociationResponse> getParserForType() {
		return PARSER;
	}

	public VerifyAssociationResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Every call builds a new instance through the stream-reading constructor. parser() and
	 * getParserForType() return this same object.
	 */
	@Deprecated
	public static final Parser<VerifyAssociationResponse> PARSER = new AbstractParser<VerifyAssociationResponse>() {
		public VerifyAssociationResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new VerifyAssociationResponse(input, extensionRegistry);
		}
	};
}

/*
 * Holds a response message with five optional fields: an int result, two text fields stored as
 * either String or raw UTF-8 bytes, a nested AddressChallenge message and a boolean flag. Bytes
 * come in through PARSER, which runs the private stream constructor to fill the fields and a
 * presence bit mask. writeTo and getSerializedSize emit only the fields whose bit is set, followed
 * by any unknown fields kept from parsing. The nested Builder holds its own copies of the fields
 * and bits, and buildPartial copies them into a new message. Size and hash are cached on each
 * instance, which relies on a built message never being changed afterwards.
 */
package com.jalririx.gplayapi.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class RedeemGiftCardResponse extends GeneratedMessageV3 implements RedeemGiftCardResponseOrBuilder {
	private static final long serialVersionUID = 0L;

	public static final int RESULT_FIELD_NUMBER = 1;

	/**
	 * Holds the value of field 1; it means something only when bit 0x1 of bitField0_ is set, and
	 * otherwise stays 0.
	 */
	private int result_;

	public static final int USERMESSAGEHTML_FIELD_NUMBER = 2;

	/**
	 * Holds either a String or a ByteString of UTF-8 bytes. Parsing stores the raw bytes, and
	 * getUserMessageHtml swaps in the decoded String on the first valid read. The field is
	 * volatile so a swap made by one thread is seen by others.
	 */
	private volatile Object userMessageHtml_;

	public static final int BALANCEHTML_FIELD_NUMBER = 3;

	/**
	 * Uses the same String/ByteString storage as userMessageHtml_, for field 3.
	 */
	private volatile Object balanceHtml_;

	public static final int ADDRESSCHALLENGE_FIELD_NUMBER = 4;

	/**
	 * Stays null until field 4 is parsed or built in; the getters substitute the AddressChallenge
	 * default instance for null.
	 */
	private AddressChallenge addressChallenge_;

	public static final int CHECKOUTTOKENREQUIRED_FIELD_NUMBER = 5;

	private boolean checkoutTokenRequired_;

	/**
	 * Caches the isInitialized result: -1 means not yet computed, 1 means true and 0 means false.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Used by Builder.buildPartial, which then fills in the fields and presence bits itself.
	 */
	private RedeemGiftCardResponse(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Starts both text fields as empty strings so unset fields never read as null; this
	 * constructor also builds DEFAULT_INSTANCE.
	 */
	private RedeemGiftCardResponse() {
		userMessageHtml_ = "";
		balanceHtml_ = "";
	}

	@Override
	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
		return new RedeemGiftCardResponse();
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return unknownFields;
	}

	/**
	 * Reads tags until readTag returns 0 at the end of input or parseUnknownField returns false.
	 * Each tag is the field number shifted left three bits, ORed with the wire type. So 8 is field
	 * 1 as a varint, 18, 26 and 34 are fields 2, 3 and 4 as length-delimited data, and 40 is field
	 * 5 as a varint.
	 */
	private RedeemGiftCardResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		this();
		// Rejects a null registry up front; the registry is passed on to the nested message parse
		// for field 4.
		Objects.requireNonNull(extensionRegistry);
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 8: {
					// Sets the presence bit and reads the value; if field 1 appears again, result_
					// is overwritten with the later value.
					bitField0_ |= 0x00000001;
					result_ = input.readInt32();
					break;
				}
				case 18: {
					// Keeps the raw bytes without UTF-8 validation; decoding happens later, in the
					// getter.
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000002;
					userMessageHtml_ = bs;
					break;
				}
				case 26: {
					ByteString bs = input.readBytes();
					bitField0_ |= 0x00000004;
					balanceHtml_ = bs;
					break;
				}
				case 34: {
					// When field 4 occurs more than once, the earlier message is turned into a
					// builder and the new one is merged onto it. Fields from both occurrences
					// survive, instead of the last occurrence replacing the first.
					AddressChallenge.Builder subBuilder = null;
					if (((bitField0_ & 0x00000008) != 0)) {
						subBuilder = addressChallenge_.toBuilder();
					}
					addressChallenge_ = input.readMessage(AddressChallenge.PARSER, extensionRegistry);
					if (subBuilder != null) {
						subBuilder.mergeFrom(addressChallenge_);
						addressChallenge_ = subBuilder.buildPartial();
					}
					bitField0_ |= 0x00000008;
					break;
				}
				case 40: {
					bitField0_ |= 0x00000010;
					// readBool treats any nonzero varint as true.
					checkoutTokenRequired_ = input.readBool();
					break;
				}
				// Any other tag, including those of fields this type does not define, goes into
				// unknownFields so writeTo can emit it again.
				default: {
					if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaches the partly filled message so callers such as Builder.mergeFrom can still
			// recover the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// Runs even when parsing fails, so a partial message also carries the unknown fields
			// collected so far.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GooglePlay.internal_static_RedeemGiftCardResponse_descriptor;
	}

	@Override
	protected FieldAccessorTable internalGetFieldAccessorTable() {
		return GooglePlay.internal_static_RedeemGiftCardResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
				RedeemGiftCardResponse.class, RedeemGiftCardResponse.Builder.class);
	}

	/**
	 * Presence bits: 0x1 is result, 0x2 userMessageHtml, 0x4 balanceHtml, 0x8 addressChallenge and
	 * 0x10 checkoutTokenRequired.
	 */
	private int bitField0_;

	@Override
	public boolean hasResult() {
		return ((bitField0_ & 0x00000001) != 0);
	}

	@Override
	public int getResult() {
		return result_;
	}

	@Override
	public boolean hasUserMessageHtml() {
		return ((bitField0_ & 0x00000002) != 0);
	}

	@Override
	public String getUserMessageHtml() {
		// Decodes stored bytes to a String. The String replaces the bytes only when they are valid
		// UTF-8, so invalid input is decoded again on each call and its original bytes stay
		// available for writing.
		Object ref = userMessageHtml_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				userMessageHtml_ = s;
			}
			return s;
		}
	}

	@Override
	public ByteString getUserMessageHtmlBytes() {
		// Converts a stored String to UTF-8 bytes and keeps the bytes in its place, so later
		// serialisation does not encode it again.
		Object ref = userMessageHtml_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			userMessageHtml_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	@Override
	public boolean hasBalanceHtml() {
		return ((bitField0_ & 0x00000004) != 0);
	}

	@Override
	public String getBalanceHtml() {
		// Follows the same lazy decode and caching rule as getUserMessageHtml.
		Object ref = balanceHtml_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				balanceHtml_ = s;
			}
			return s;
		}
	}

	@Override
	public ByteString getBalanceHtmlBytes() {
		Object ref = balanceHtml_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			balanceHtml_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	@Override
	public boolean hasAddressChallenge() {
		return ((bitField0_ & 0x00000008) != 0);
	}

	@Override
	public AddressChallenge getAddressChallenge() {
		// Never returns null, because an absent message reads as the default instance; use
		// hasAddressChallenge to tell an absent challenge from an empty one.
		return (addressChallenge_ == null) ? AddressChallenge.getDefaultInstance() : addressChallenge_;
	}

	@Override
	public AddressChallengeOrBuilder getAddressChallengeOrBuilder() {
		return (addressChallenge_ == null) ? AddressChallenge.getDefaultInstance() : addressChallenge_;
	}

	@Override
	public boolean hasCheckoutTokenRequired() {
		return ((bitField0_ & 0x00000010) != 0);
	}

	@Override
	public boolean getCheckoutTokenRequired() {
		return checkoutTokenRequired_;
	}

	@Override
	public final boolean isInitialized() {
		// No field of this type is checked, so the first call caches 1 and every call returns
		// true.
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Writes fields in field-number order, and only when their presence bit is set; a field
		// explicitly set to its default value, such as result 0, is still written.
		if (((bitField0_ & 0x00000001) != 0)) {
			output.writeInt32(RESULT_FIELD_NUMBER, result_);
		}
		if (((bitField0_ & 0x00000002) != 0)) {
			GeneratedMessageV3.writeString(output, USERMESSAGEHTML_FIELD_NUMBER, userMessageHtml_);
		}
		if (((bitField0_ & 0x00000004) != 0)) {
			GeneratedMessageV3.writeString(output, BALANCEHTML_FIELD_NUMBER, balanceHtml_);
		}
		if (((bitField0_ & 0x00000008) != 0)) {
			output.writeMessage(ADDRESSCHALLENGE_FIELD_NUMBER, getAddressChallenge());
		}
		if (((bitField0_ & 0x00000010) != 0)) {
			output.writeBool(CHECKOUTTOKENREQUIRED_FIELD_NUMBER, checkoutTokenRequired_);
		}
		// Appends unknown fields captured during parsing last, so data this type does not
		// recognise survives a parse and write.
		unknownFields.writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize starts at -1. The computed size is then cached, which is correct only
		// because a built message does not change.
		int size = memoizedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((bitField0_ & 0x00000001) != 0)) {
			size += CodedOutputStream.computeInt32Size(RESULT_FIELD_NUMBER, result_);
		}
		if (((bitField0_ & 0x00000002) != 0)) {
			size += GeneratedMessageV3.computeStringSize(USERMESSAGEHTML_FIELD_NUMBER, userMessageHtml_);
		}
		if (((bitField0_ & 0x00000004) != 0)) {
			size += GeneratedMessageV3.computeStringSize(BALANCEHTML_FIELD_NUMBER, balanceHtml_);
		}
		if (((bitField0_ & 0x00000008) != 0)) {
			size += CodedOutputStream.computeMessageSize(ADDRESSCHALLENGE_FIELD_NUMBER, getAddressChallenge());
		}
		if (((bitField0_ & 0x00000010) != 0)) {
			size += CodedOutputStream.computeBoolSize(CHECKOUTTOKENREQUIRED_FIELD_NUMBER, checkoutTokenRequired_);
		}
		size += unknownFields.getSerializedSize();
		memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof RedeemGiftCardResponse)) {
			// Any other kind of object is compared by the superclass's equals.
			return super.equals(obj);
		}
		RedeemGiftCardResponse other = (RedeemGiftCardResponse) obj;

		// Compares presence before values. So a message with result explicitly set to 0 is not
		// equal to one with result unset, even though both getters return 0.
		if (hasResult() != other.hasResult())
			return false;
		if (hasResult()) {
			if (getResult() != other.getResult())
				return false;
		}
		if (hasUserMessageHtml() != other.hasUserMessageHtml())
			return false;
		if (hasUserMessageHtml()) {
			if (!getUserMessageHtml().equals(other.getUserMessageHtml()))
				return false;
		}
		if (hasBalanceHtml() != other.hasBalanceHtml())
			return false;
		if (hasBalanceHtml()) {
			if (!getBalanceHtml().equals(other.getBalanceHtml()))
				return false;
		}
		if (hasAddressChallenge() != other.hasAddressChallenge())
			return false;
		if (hasAddressChallenge()) {
			if (!getAddressChallenge().equals(other.getAddressChallenge()))
				return false;
		}
		if (hasCheckoutTokenRequired() != other.hasCheckoutTokenRequired())
			return false;
		if (hasCheckoutTokenRequired()) {
			if (getCheckoutTokenRequired() != other.getCheckoutTokenRequired())
				return false;
		}
		if (!unknownFields.equals(other.unknownFields))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A cached 0 means the hash has not been computed yet; a hash that really comes out as 0
		// is recomputed on every call but stays correct.
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		// Mixes in the descriptor, then for each present field its number times 37 and its value
		// times 53. Messages that equals treats as equal therefore hash alike.
		hash = (19 * hash) + getDescriptor().hashCode();
		if (hasResult()) {
			hash = (37 * hash) + RESULT_FIELD_NUMBER;
			hash = (53 * hash) + getResult();
		}
		if (hasUserMessageHtml()) {
			hash = (37 * hash) + USERMESSAGEHTML_FIELD_NUMBER;
			hash = (53 * hash) + getUserMessageHtml().hashCode();
		}
		if (hasBalanceHtml()) {
			hash = (37 * hash) + BALANCEHTML_FIELD_NUMBER;
			hash = (53 * hash) + getBalanceHtml().hashCode();
		}
		if (hasAddressChallenge()) {
			hash = (37 * hash) + ADDRESSCHALLENGE_FIELD_NUMBER;
			hash = (53 * hash) + getAddressChallenge().hashCode();
		}
		if (hasCheckoutTokenRequired()) {
			hash = (37 * hash) + CHECKOUTTOKENREQUIRED_FIELD_NUMBER;
			// Internal.hashBoolean maps true and false to fixed ints so the flag can be mixed in
			// like the other values.
			hash = (53 * hash) + Internal.hashBoolean(getCheckoutTokenRequired());
		}
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Every parseFrom variant passes its input to PARSER, which runs the stream constructor. The
	 * byte-array, ByteString and ByteBuffer forms throw InvalidProtocolBufferException, while the
	 * stream forms report plain IOException.
	 */
	public static RedeemGiftCardResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static RedeemGiftCardResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static RedeemGiftCardResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static RedeemGiftCardResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static RedeemGiftCardResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static RedeemGiftCardResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static RedeemGiftCardResponse parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static RedeemGiftCardResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix and then exactly that many bytes, so several messages can be
	 * read one after another from a single stream.
	 */
	public static RedeemGiftCardResponse parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static RedeemGiftCardResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static RedeemGiftCardResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static RedeemGiftCardResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Calling toBuilder on the default instance yields an empty Builder without any merge.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(RedeemGiftCardResponse prototype) {
		// Starts from an empty builder and merges in only the fields present in prototype.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// Skips the merge for the default instance, since it has no fields present.
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	/**
	 * A mutable counterpart to the message, with its own fields and presence bits. Setters set the
	 * bit and call onChanged so a parent builder learns of the edit. build and buildPartial copy
	 * the current state into a new message.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder>
			implements RedeemGiftCardResponseOrBuilder {

		public static final Descriptors.Descriptor getDescriptor() {
			return GooglePlay.internal_static_RedeemGiftCardResponse_descriptor;
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			return GooglePlay.internal_static_RedeemGiftCardResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(
					RedeemGiftCardResponse.class, RedeemGiftCardResponse.Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		/**
		 * When the alwaysUseFieldBuilders flag is on, creates the nested-message field builder
		 * immediately instead of on first request.
		 */
		private void maybeForceBuilderInitialization() {
			if (RedeemGiftCardResponse.alwaysUseFieldBuilders) {
				getAddressChallengeFieldBuilder();
			}
		}

		@Override
		public Builder clear() {
			// Resets each field to its default and clears its presence bit; an existing nested
			// builder is cleared in place rather than replaced.
			super.clear();
			result_ = 0;
			bitField0_ = (bitField0_ & ~0x00000001);
			userMessageHtml_ = "";
			bitField0_ = (bitField0_ & ~0x00000002);
			balanceHtml_ = "";
			bitField0_ = (bitField0_ & ~0x00000004);
			if (addressChallengeBuilder_ == null) {
				addressChallenge_ = null;
			} else {
				addressChallengeBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000008);
			checkoutTokenRequired_ = false;
			bitField0_ = (bitField0_ & ~0x00000010);
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return GooglePlay.internal_static_RedeemGiftCardResponse_descriptor;
		}

		@Override
		public RedeemGiftCardResponse getDefaultInstanceForType() {
			return RedeemGiftCardResponse.getDefaultInstance();
		}

		@Override
		public RedeemGiftCardResponse build() {
			RedeemGiftCardResponse result = buildPartial();
			// Behaves like buildPartial, because RedeemGiftCardResponse.isInitialized always
			// returns true.
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public RedeemGiftCardResponse buildPartial() {
			RedeemGiftCardResponse result = new RedeemGiftCardResponse(this);
			// Copies only the fields whose bit is set. For example, source bits 0x11 give result
			// bits 0x11, with result and the flag copied and addressChallenge left null.
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if (((from_bitField0_ & 0x00000001) != 0)) {
				result.result_ = result_;
				to_bitField0_ |= 0x00000001;
			}
			if (((from_bitField0_ & 0x00000002) != 0)) {
				to_bitField0_ |= 0x00000002;
			}
			// Copies the text fields whether or not their bit is set; when the bit is clear they
			// hold the builder's empty default or a cleared value, and writeTo skips them anyway.
			result.userMessageHtml_ = userMessageHtml_;
			if (((from_bitField0_ & 0x00000004) != 0)) {
				to_bitField0_ |= 0x00000004;
			}
			result.balanceHtml_ = balanceHtml_;
			if (((from_bitField0_ & 0x00000008) != 0)) {
				if (addressChallengeBuilder_ == null) {
					result.addressChallenge_ = addressChallenge_;
				} else {
					// When a nested builder is active, the sub-message is built from it.
					result.addressChallenge_ = addressChallengeBuilder_.build();
				}
				to_bitField0_ |= 0x00000008;
			}
			if (((from_bitField0_ & 0x00000010) != 0)) {
				result.checkoutTokenRequired_ = checkoutTokenRequired_;
				to_bitField0_ |= 0x00000010;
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
		public Builder setField(Descriptors.FieldDescriptor field,
				Object value) {
			return super.setField(field, value);
		}

		@Override
		public Builder clearField(
				Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		@Override
		public Builder clearOneof(
				Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		@Override
		public Builder setRepeatedField(
				Descriptors.FieldDescriptor field, int index, Object value) {
			return super.setRepeatedField(field, index, value);
		}

		@Override
		public Builder addRepeatedField(
				Descriptors.FieldDescriptor field,
				Object value) {
			return super.addRepeatedField(field, value);
		}

		@Override
		public Builder mergeFrom(Message other) {
			// A message of another type is merged field by field by the superclass, using
			// descriptors.
			if (other instanceof RedeemGiftCardResponse) {
				return mergeFrom((RedeemGiftCardResponse) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		public Builder mergeFrom(RedeemGiftCardResponse other) {
			// An identity check against the default instance, which has no fields present, returns
			// at once.
			if (other == RedeemGiftCardResponse.getDefaultInstance())
				return this;
			if (other.hasResult()) {
				setResult(other.getResult());
			}
			if (other.hasUserMessageHtml()) {
				bitField0_ |= 0x00000002;
				// Copies the stored representation as it is, String or ByteString, without
				// decoding.
				userMessageHtml_ = other.userMessageHtml_;
				onChanged();
			}
			if (other.hasBalanceHtml()) {
				bitField0_ |= 0x00000004;
				balanceHtml_ = other.balanceHtml_;
				onChanged();
			}
			if (other.hasAddressChallenge()) {
				// Merges into any existing challenge instead of replacing it, the same way a
				// repeated field 4 is handled during parsing.
				mergeAddressChallenge(other.getAddressChallenge());
			}
			if (other.hasCheckoutTokenRequired()) {
				setCheckoutTokenRequired(other.getCheckoutTokenRequired());
			}
			this.mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			// If parsing fails, the partly read message is still merged in the finally block
			// before the exception propagates. The builder therefore keeps the fields read before
			// the failure.
			RedeemGiftCardResponse parsedMessage = null;
			try {
				parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (RedeemGiftCardResponse) e.getUnfinishedMessage();
				// Rethrows the underlying IOException when one caused the failure.
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		private int bitField0_;

		private int result_;

		@Override
		public boolean hasResult() {
			return ((bitField0_ & 0x00000001) != 0);
		}

		@Override
		public int getResult() {
			return result_;
		}

		/**
		 * Setting any value, 0 included, marks result present, so writeTo will emit it.
		 */
		public Builder setResult(int value) {
			bitField0_ |= 0x00000001;
			result_ = value;
			onChanged();
			return this;
		}

		/**
		 * Removes presence as well as resetting the value to 0.
		 */
		public Builder clearResult() {
			bitField0_ = (bitField0_ & ~0x00000001);
			result_ = 0;
			onChanged();
			return this;
		}

		/**
		 * Uses the same String/ByteString storage as the message's field and starts as an empty
		 * string.
		 */
		private Object userMessageHtml_ = "";

		@Override
		public boolean hasUserMessageHtml() {
			return ((bitField0_ & 0x00000002) != 0);
		}

		@Override
		public String getUserMessageHtml() {
			Object ref = userMessageHtml_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					userMessageHtml_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}

		@Override
		public ByteString getUserMessageHtmlBytes() {
			Object ref = userMessageHtml_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				userMessageHtml_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public Builder setUserMessageHtml(String value) {
			// Null is rejected; call clearUserMessageHtml to unset the field.
			Objects.requireNonNull(value);
			bitField0_ |= 0x00000002;
			userMessageHtml_ = value;
			onChanged();
			return this;
		}

		public Builder clearUserMessageHtml() {
			bitField0_ = (bitField0_ & ~0x00000002);
			// Resets to the default instance's value, which that instance's constructor sets to an
			// empty string.
			userMessageHtml_ = getDefaultInstance().getUserMessageHtml();
			onChanged();
			return this;
		}

		/**
		 * Stores the bytes as given, without UTF-8 validation; the getter decodes them later.
		 */
		public Builder setUserMessageHtmlBytes(ByteString value) {
			Objects.requireNonNull(value);
			bitField0_ |= 0x00000002;
			userMessageHtml_ = value;
			onChanged();
			return this;
		}

		private Object balanceHtml_ = "";

		@Override
		public boolean hasBalanceHtml() {
			return ((bitField0_ & 0x00000004) != 0);
		}

		@Override
		public String getBalanceHtml() {
			Object ref = balanceHtml_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					balanceHtml_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}

		@Override
		public ByteString getBalanceHtmlBytes() {
			Object ref = balanceHtml_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				balanceHtml_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public Builder setBalanceHtml(String value) {
			Objects.requireNonNull(value);
			bitField0_ |= 0x00000004;
			balanceHtml_ = value;
			onChanged();
			return this;
		}

		public Builder clearBalanceHtml() {
			bitField0_ = (bitField0_ & ~0x00000004);
			balanceHtml_ = getDefaultInstance().getBalanceHtml();
			onChanged();
			return this;
		}

		public Builder setBalanceHtmlBytes(ByteString value) {
			Objects.requireNonNull(value);
			bitField0_ |= 0x00000004;
			balanceHtml_ = value;
			onChanged();
			return this;
		}

		private AddressChallenge addressChallenge_;

		/**
		 * Once created, this field builder owns the sub-message and addressChallenge_ is kept
		 * null; every accessor checks this field first.
		 */
		private SingleFieldBuilderV3<AddressChallenge, AddressChallenge.Builder, AddressChallengeOrBuilder> addressChallengeBuilder_;

		@Override
		public boolean hasAddressChallenge() {
			return ((bitField0_ & 0x00000008) != 0);
		}

		@Override
		public AddressChallenge getAddressChallenge() {
			if (addressChallengeBuilder_ == null) {
				return (addressChallenge_ == null) ? AddressChallenge.getDefaultInstance() : addressChallenge_;
			} else {
				return addressChallengeBuilder_.getMessage();
			}
		}

		/**
		 * Without a nested builder, null is rejected here; with one, the value goes straight to
		 * setMessage.
		 */
		public Builder setAddressChallenge(AddressChallenge value) {
			if (addressChallengeBuilder_ == null) {
				Objects.requireNonNull(value);
				addressChallenge_ = value;
				onChanged();
			} else {
				addressChallengeBuilder_.setMessage(value);
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public Builder setAddressChallenge(AddressChallenge.Builder builderForValue) {
			if (addressChallengeBuilder_ == null) {
				// Builds builderForValue immediately, so later edits to that builder do not reach
				// this one.
				addressChallenge_ = builderForValue.build();
				onChanged();
			} else {
				addressChallengeBuilder_.setMessage(builderForValue.build());
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public Builder mergeAddressChallenge(AddressChallenge value) {
			if (addressChallengeBuilder_ == null) {
				// Merges only when a non-default challenge is already present; otherwise the value
				// simply replaces the field, so merging into an unset field stores value as it is.
				if (((bitField0_ & 0x00000008) != 0) && addressChallenge_ != null
						&& addressChallenge_ != AddressChallenge.getDefaultInstance()) {
					addressChallenge_ = AddressChallenge.newBuilder(addressChallenge_).mergeFrom(value)
							.buildPartial();
				} else {
					addressChallenge_ = value;
				}
				onChanged();
			} else {
				addressChallengeBuilder_.mergeFrom(value);
			}
			bitField0_ |= 0x00000008;
			return this;
		}

		public Builder clearAddressChallenge() {
			if (addressChallengeBuilder_ == null) {
				addressChallenge_ = null;
				onChanged();
			} else {
				addressChallengeBuilder_.clear();
			}
			bitField0_ = (bitField0_ & ~0x00000008);
			return this;
		}

		public AddressChallenge.Builder getAddressChallengeBuilder() {
			// Marks the field present as soon as the builder is requested, even if nothing is set
			// on it afterwards.
			bitField0_ |= 0x00000008;
			onChanged();
			return getAddressChallengeFieldBuilder().getBuilder();
		}

		@Override
		public AddressChallengeOrBuilder getAddressChallengeOrBuilder() {
			if (addressChallengeBuilder_ != null) {
				return addressChallengeBuilder_.getMessageOrBuilder();
			} else {
				return (addressChallenge_ == null) ? AddressChallenge.getDefaultInstance() : addressChallenge_;
			}
		}

		private SingleFieldBuilderV3<AddressChallenge, AddressChallenge.Builder, AddressChallengeOrBuilder> getAddressChallengeFieldBuilder() {
			if (addressChallengeBuilder_ == null) {
				// Seeds the field builder with the current message, or the default, and then drops
				// addressChallenge_, so the field builder alone holds the value from here on.
				addressChallengeBuilder_ = new SingleFieldBuilderV3<>(getAddressChallenge(),
						getParentForChildren(), isClean());
				addressChallenge_ = null;
			}
			return addressChallengeBuilder_;
		}

		private boolean checkoutTokenRequired_;

		@Override
		public boolean hasCheckoutTokenRequired() {
			return ((bitField0_ & 0x00000010) != 0);
		}

		@Override
		public boolean getCheckoutTokenRequired() {
			return checkoutTokenRequired_;
		}

		/**
		 * Marks the flag present even when value is false, so an explicit false is still written.
		 */
		public Builder setCheckoutTokenRequired(boolean value) {
			bitField0_ |= 0x00000010;
			checkoutTokenRequired_ = value;
			onChanged();
			return this;
		}

		public Builder clearCheckoutTokenRequired() {
			bitField0_ = (bitField0_ & ~0x00000010);
			checkoutTokenRequired_ = false;
			onChanged();
			return this;
		}

		@Override
		public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		@Override
		public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}
	}

	/**
	 * A shared message with no presence bits. It is the prototype for new builders and is returned
	 * by getDefaultInstance and getDefaultInstanceForType.
	 */
	private static final RedeemGiftCardResponse DEFAULT_INSTANCE = new RedeemGiftCardResponse();

	public static RedeemGiftCardResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Deprecated
	public static final Parser<RedeemGiftCardResponse> PARSER = new AbstractParser<RedeemGiftCardResponse>() {
		@Override
		public RedeemGiftCardResponse parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new RedeemGiftCardResponse(input, extensionRegistry);
		}
	};

	/**
	 * Returns the same PARSER instance that the static parse methods use.
	 */
	public static Parser<RedeemGiftCardResponse> parser() {
		return PARSER;
	}

	@Override
	public Parser<RedeemGiftCardResponse> getParserForType() {
		return PARSER;
	}

	@Override
	public RedeemGiftCardResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
}

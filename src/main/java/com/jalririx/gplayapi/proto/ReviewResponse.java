/*
 * Holds a reply with five optional fields: a nested user-reviews response, a next-page URL, a
 * single user review, a suggestions-list URL and a nested critic-reviews response. Raw bytes enter
 * through the static parseFrom overloads, which pass through PARSER into the stream constructor.
 * That constructor fills the fields and sets one presence bit per field in bitField0_. writeTo and
 * getSerializedSize walk the same bits so that only fields marked present are emitted, and equals
 * and hashCode compare presence before values. Builder is the mutable side: it keeps its own
 * presence bits and copies them, with the field values, into a fresh instance in buildPartial.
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

/**
 * Instances come only from the private constructors: the stream constructor used by PARSER, the
 * builder constructor used by Builder.buildPartial, and the no-argument constructor behind
 * DEFAULT_INSTANCE and newInstance.
 */
public final class ReviewResponse extends GeneratedMessageV3 implements ReviewResponseOrBuilder {

	private static final long serialVersionUID = 0L;

	/**
	 * Takes no field values itself; buildPartial assigns each field and bitField0_ on the result
	 * right after this returns, while the base constructor takes the builder's unknown fields.
	 */
	private ReviewResponse(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Both string fields start as empty strings, so their getters never meet null while the
	 * presence bit is clear. The nested-message fields stay null, and their getters substitute the
	 * nested type's default instance.
	 */
	private ReviewResponse() {
		this.nextPageUrl_ = "";
		this.suggestionsListUrl_ = "";
	}

	@Override
	protected Object newInstance(UnusedPrivateParameter unused) {
		return new ReviewResponse();
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tag/value pairs until the input ends (readTag returns 0) or parseUnknownField reports
	 * a group end. Each tag packs the field number and wire type as number*8+type. All five known
	 * fields use the length-delimited type 2, so field 1 is 1*8+2 = 10, field 2 is 18, field 3 is
	 * 26, field 4 is 34 and field 5 is 42. Any other tag is kept in unknownFields, so writeTo can
	 * emit it again.
	 */
	private ReviewResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		this();
		// A null registry fails here, before any byte is read.
		Objects.requireNonNull(extensionRegistry);
		UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
		boolean done = false;
		try {
			while (!done) {
				int tag = input.readTag();
				if (tag != 0) {
					switch (tag) {
						case 10: {
							GetReviewsResponse.Builder subBuilder = null;
							// When field 1 appears twice in the input, the second copy is merged
							// into the first instead of replacing it, following protobuf's rule
							// for a singular message field that repeats on the wire.
							if ((this.bitField0_ & 0x1) != 0) {
								subBuilder = this.userReviewsResponse_.toBuilder();
							}
							this.userReviewsResponse_ = input.readMessage(GetReviewsResponse.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.userReviewsResponse_);
								this.userReviewsResponse_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 0x1;
							break;
						}
						case 18: {
							// Kept as raw bytes; decoding to String waits until getNextPageUrl is
							// first called.
							ByteString bs = input.readBytes();
							this.bitField0_ |= 0x2;
							this.nextPageUrl_ = bs;
							break;
						}
						case 26: {
							Review.Builder subBuilder = null;
							// Same merge-on-repeat handling as field 1, here for the single
							// review.
							if ((this.bitField0_ & 0x4) != 0) {
								subBuilder = this.userReview_.toBuilder();
							}
							this.userReview_ = input.readMessage(Review.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.userReview_);
								this.userReview_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 0x4;
							break;
						}
						case 34: {
							ByteString bs = input.readBytes();
							this.bitField0_ |= 0x8;
							this.suggestionsListUrl_ = bs;
							break;
						}
						case 42: {
							CriticReviewsResponse.Builder subBuilder = null;
							// Same merge-on-repeat handling, for the critic-reviews response.
							if ((this.bitField0_ & 0x10) != 0) {
								subBuilder = this.criticReviewsResponse_.toBuilder();
							}
							this.criticReviewsResponse_ = input.readMessage(CriticReviewsResponse.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.criticReviewsResponse_);
								this.criticReviewsResponse_ = subBuilder.buildPartial();
							}
							this.bitField0_ |= 0x10;
							break;
						}
						default:
							// parseUnknownField returns false on an end-group tag, which ends this
							// message.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
					}
				} else {
					done = true;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// The partly filled message travels with the exception, so a caller can still reach
			// the fields read before the error.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Plain IO failures are wrapped into the same exception type and carry the partial
			// message too.
			throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure, so the unfinished message handed out with an
			// exception still has its unknown fields.
			this.unknownFields = unknownFields.build();
			makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GooglePlay.internal_static_ReviewResponse_descriptor;
	}

	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		// ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
		// the first time it is called. Descriptor-based getField and setField depend on this
		// table.
		return GooglePlay.internal_static_ReviewResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ReviewResponse.class, Builder.class);
	}

	/**
	 * Presence bits: 0x1 userReviewsResponse, 0x2 nextPageUrl, 0x4 userReview, 0x8
	 * suggestionsListUrl, 0x10 criticReviewsResponse. On the message, only the stream constructor
	 * and buildPartial write it.
	 */
	private int bitField0_;
	public static final int USERREVIEWSRESPONSE_FIELD_NUMBER = 1;
	private GetReviewsResponse userReviewsResponse_;
	@Override
	public boolean hasUserReviewsResponse() {
		return (this.bitField0_ & 0x1) != 0;
	}
	@Override
	public GetReviewsResponse getUserReviewsResponse() {
		// A null field, as in DEFAULT_INSTANCE, reads as the nested default instance, so callers
		// never get null here. Use hasUserReviewsResponse to tell an absent field from an empty
		// one.
		return this.userReviewsResponse_ == null ? GetReviewsResponse.getDefaultInstance() : this.userReviewsResponse_;
	}
	@Override
	public GetReviewsResponseOrBuilder getUserReviewsResponseOrBuilder() {
		return this.userReviewsResponse_ == null ? GetReviewsResponse.getDefaultInstance() : this.userReviewsResponse_;
	}

	public static final int NEXTPAGEURL_FIELD_NUMBER = 2;
	/**
	 * Holds either a String or a ByteString. Each getter swaps in the form it was asked for, so
	 * repeated calls skip the conversion, and volatile lets other threads see the swapped
	 * reference.
	 */
	private volatile Object nextPageUrl_;
	@Override
	public boolean hasNextPageUrl() {
		return (this.bitField0_ & 0x2) != 0;
	}
	@Override
	public String getNextPageUrl() {
		Object ref = this.nextPageUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		// The decoded String replaces the bytes only when they are valid UTF-8. Otherwise the
		// original bytes stay, so getNextPageUrlBytes and writeTo keep the exact input.
		if (bs.isValidUtf8()) {
			this.nextPageUrl_ = s;
		}
		return s;
	}
	@Override
	public ByteString getNextPageUrlBytes() {
		Object ref = this.nextPageUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.nextPageUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}

	public static final int USERREVIEW_FIELD_NUMBER = 3;
	private Review userReview_;
	@Override
	public boolean hasUserReview() {
		return (this.bitField0_ & 0x4) != 0;
	}
	@Override
	public Review getUserReview() {
		return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
	}
	@Override
	public ReviewOrBuilder getUserReviewOrBuilder() {
		return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
	}
	
	public static final int SUGGESTIONSLISTURL_FIELD_NUMBER = 4;
	/**
	 * Uses the same String-or-ByteString caching as nextPageUrl_.
	 */
	private volatile Object suggestionsListUrl_;
	@Override
	public boolean hasSuggestionsListUrl() {
		return (this.bitField0_ & 0x8) != 0;
	}
	@Override
	public String getSuggestionsListUrl() {
		Object ref = this.suggestionsListUrl_;
		if (ref instanceof String) {
			return (String) ref;
		}
		ByteString bs = (ByteString) ref;
		String s = bs.toStringUtf8();
		if (bs.isValidUtf8()) {
			this.suggestionsListUrl_ = s;
		}
		return s;
	}
	@Override
	public ByteString getSuggestionsListUrlBytes() {
		Object ref = this.suggestionsListUrl_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			this.suggestionsListUrl_ = b;
			return b;
		}
		return (ByteString) ref;
	}
	
	public static final int CRITICREVIEWSRESPONSE_FIELD_NUMBER = 5;
	private CriticReviewsResponse criticReviewsResponse_;
	@Override
	public boolean hasCriticReviewsResponse() {
		return (this.bitField0_ & 0x10) != 0;
	}
	@Override
	public CriticReviewsResponse getCriticReviewsResponse() {
		return this.criticReviewsResponse_ == null ? CriticReviewsResponse.getDefaultInstance() : this.criticReviewsResponse_;
	}
	@Override
	public CriticReviewsResponseOrBuilder getCriticReviewsResponseOrBuilder() {
		return this.criticReviewsResponse_ == null ? CriticReviewsResponse.getDefaultInstance() : this.criticReviewsResponse_;
	}

	/**
	 * Tri-state cache: -1 means not yet checked, 0 false, 1 true. Nothing in this class stores 0,
	 * so the first call sets 1 and every call returns true.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		this.memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if ((this.bitField0_ & 0x1) != 0) {
			output.writeMessage(1, getUserReviewsResponse());
		}
		if ((this.bitField0_ & 0x2) != 0) {
			// writeString accepts whichever form, String or ByteString, the field currently holds.
			GeneratedMessageV3.writeString(output, 2, this.nextPageUrl_);
		}
		if ((this.bitField0_ & 0x4) != 0) {
			output.writeMessage(3, getUserReview());
		}
		if ((this.bitField0_ & 0x8) != 0) {
			GeneratedMessageV3.writeString(output, 4, this.suggestionsListUrl_);
		}
		if ((this.bitField0_ & 0x10) != 0) {
			output.writeMessage(5, getCriticReviewsResponse());
		}
		this.unknownFields.writeTo(output);
	}

	@Override
	public int getSerializedSize() {
		// memoizedSize starts at -1 in the base class. The first call computes and stores the
		// size, and later calls return the stored value; this works because the message has no
		// setters.
		int size = this.memoizedSize;
		if (size != -1) {
			return size;
		}
		size = 0;
		if ((this.bitField0_ & 0x1) != 0) {
			// computeMessageSize counts the tag byte, the varint length prefix and the nested
			// message's own serialized size.
			size += CodedOutputStream.computeMessageSize(1, getUserReviewsResponse());
		}
		if ((this.bitField0_ & 0x2) != 0) {
			size += GeneratedMessageV3.computeStringSize(2, this.nextPageUrl_);
		}
		if ((this.bitField0_ & 0x4) != 0) {
			size += CodedOutputStream.computeMessageSize(3, getUserReview());
		}
		if ((this.bitField0_ & 0x8) != 0) {
			size += GeneratedMessageV3.computeStringSize(4, this.suggestionsListUrl_);
		}
		if ((this.bitField0_ & 0x10) != 0) {
			size += CodedOutputStream.computeMessageSize(5, getCriticReviewsResponse());
		}
		// Unknown fields count too, matching writeTo, which writes them last.
		size += this.unknownFields.getSerializedSize();
		this.memoizedSize = size;
		return size;
	}

	@Override
	public boolean equals(Object other) {
		// A field is compared only when both sides agree on presence, so an absent field and a
		// present but empty one make two messages unequal. Strings are compared in decoded String
		// form, whichever form each side currently caches.
		if (other == this) {
			return true;
		}
		if (!(other instanceof ReviewResponse)) {
			// A different message type falls back to the base class's descriptor-and-field
			// comparison.
			return super.equals(other);
		}
		ReviewResponse that = (ReviewResponse) other;
		if (hasUserReviewsResponse() != that.hasUserReviewsResponse()) {
			return false;
		}
		if (hasUserReviewsResponse()) {
			if (!getUserReviewsResponse().equals(that.getUserReviewsResponse())) {
				return false;
			}
		}
		if (hasNextPageUrl() != that.hasNextPageUrl()) {
			return false;
		}
		if (hasNextPageUrl()) {
			if (!getNextPageUrl().equals(that.getNextPageUrl())) {
				return false;
			}
		}
		if (hasUserReview() != that.hasUserReview()) {
			return false;
		}
		if (hasUserReview()) {
			if (!getUserReview().equals(that.getUserReview())) {
				return false;
			}
		}
		if (hasSuggestionsListUrl() != that.hasSuggestionsListUrl()) {
			return false;
		}
		if (hasSuggestionsListUrl()) {
			if (!getSuggestionsListUrl().equals(that.getSuggestionsListUrl())) {
				return false;
			}
		}
		if (hasCriticReviewsResponse() != that.hasCriticReviewsResponse()) {
			return false;
		}
		if (hasCriticReviewsResponse()) {
			if (!getCriticReviewsResponse().equals(that.getCriticReviewsResponse())) {
				return false;
			}
		}
		if (!this.unknownFields.equals(that.unknownFields)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// 0 marks a hash not yet computed, so a hash that happens to come out as 0 is recomputed
		// on each call.
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		}
		// Starts at 41 and mixes in the descriptor with 19. Each present field multiplies by 37
		// and adds its field number, then multiplies by 53 and adds the value's hash. Because the
		// number is mixed in, the same text in nextPageUrl (2) and in suggestionsListUrl (4)
		// hashes differently.
		int hash = 41;
		hash = 19 * hash + getDescriptor().hashCode();
		if (hasUserReviewsResponse()) {
			hash = 37 * hash + 1;
			hash = 53 * hash + getUserReviewsResponse().hashCode();
		}
		if (hasNextPageUrl()) {
			hash = 37 * hash + 2;
			hash = 53 * hash + getNextPageUrl().hashCode();
		}
		if (hasUserReview()) {
			hash = 37 * hash + 3;
			hash = 53 * hash + getUserReview().hashCode();
		}
		if (hasSuggestionsListUrl()) {
			hash = 37 * hash + 4;
			hash = 53 * hash + getSuggestionsListUrl().hashCode();
		}
		if (hasCriticReviewsResponse()) {
			hash = 37 * hash + 5;
			hash = 53 * hash + getCriticReviewsResponse().hashCode();
		}
		hash = 29 * hash + this.unknownFields.hashCode();
		this.memoizedHashCode = hash;
		return hash;
	}

	/**
	 * Each in-memory parseFrom overload hands the bytes to PARSER. Malformed input raises
	 * InvalidProtocolBufferException.
	 */
	public static ReviewResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ReviewResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ReviewResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ReviewResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ReviewResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static ReviewResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static ReviewResponse parseFrom(InputStream input) throws IOException {
		// The stream variants unwrap the library's exception, so a failure of the stream itself
		// reaches the caller as a plain IOException.
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ReviewResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	public static ReviewResponse parseDelimitedFrom(InputStream input) throws IOException {
		// Reads a varint length prefix first and then exactly that many bytes, so several messages
		// can follow one another on one stream. Returns null if the stream is already at its end.
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static ReviewResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static ReviewResponse parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static ReviewResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Starts from the default instance, which toBuilder turns into an empty Builder without
		// merging.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(ReviewResponse prototype) {
		// Copies only the fields present in prototype, plus its unknown fields.
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// The identity check on the shared empty instance skips a merge that would add nothing.
		return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		// Gives a nested builder that reports its changes to parent, for use when this message
		// sits inside another builder.
		return new Builder(parent);
	}

	/**
	 * Mutable counterpart with its own presence bits. A nested message field lives either as a
	 * plain value or inside a SingleFieldBuilderV3 once a nested builder has been asked for, and
	 * every accessor checks which of the two is active.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReviewResponseOrBuilder {

		public static final Descriptors.Descriptor getDescriptor() {
			return GooglePlay.internal_static_ReviewResponse_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return GooglePlay.internal_static_ReviewResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ReviewResponse.class, Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
			// alwaysUseFieldBuilders is a library flag; when it is set, all three nested-field
			// builders are created at once, not on first use.
			if (ReviewResponse.alwaysUseFieldBuilders) {
				getUserReviewsResponseFieldBuilder();
				getUserReviewFieldBuilder();
				getCriticReviewsResponseFieldBuilder();
			}
		}

		@Override
		public Builder clear() {
			super.clear();
			if (this.userReviewsResponseBuilder_ == null) {
				this.userReviewsResponse_ = null;
			} else {
				this.userReviewsResponseBuilder_.clear();
			}
			this.bitField0_ &= ~0x1;
			this.nextPageUrl_ = "";
			this.bitField0_ &= ~0x2;
			if (this.userReviewBuilder_ == null) {
				this.userReview_ = null;
			} else {
				this.userReviewBuilder_.clear();
			}
			this.bitField0_ &= ~0x4;
			this.suggestionsListUrl_ = "";
			this.bitField0_ &= ~0x8;
			if (this.criticReviewsResponseBuilder_ == null) {
				this.criticReviewsResponse_ = null;
			} else {
				this.criticReviewsResponseBuilder_.clear();
			}
			this.bitField0_ &= ~0x10;
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return GooglePlay.internal_static_ReviewResponse_descriptor;
		}

		@Override
		public ReviewResponse getDefaultInstanceForType() {
			return ReviewResponse.getDefaultInstance();
		}

		@Override
		public ReviewResponse build() {
			// isInitialized always returns true here, so build never throws and gives the same
			// result as buildPartial.
			ReviewResponse result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		@Override
		public ReviewResponse buildPartial() {
			// Copies the presence bits one at a time and takes each nested value from its field
			// builder when one exists. String fields are copied whatever their bit, because with
			// the bit clear they hold the empty string. onBuilt marks this builder clean, so the
			// next edit is reported to a parent builder.
			ReviewResponse result = new ReviewResponse(this);
			int from_bitField0_ = this.bitField0_;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x1) != 0) {
				if (this.userReviewsResponseBuilder_ == null) {
					result.userReviewsResponse_ = this.userReviewsResponse_;
				} else {
					result.userReviewsResponse_ = this.userReviewsResponseBuilder_.build();
				}
				to_bitField0_ |= 0x1;
			}
			if ((from_bitField0_ & 0x2) != 0) {
				to_bitField0_ |= 0x2;
			}
			result.nextPageUrl_ = this.nextPageUrl_;
			if ((from_bitField0_ & 0x4) != 0) {
				if (this.userReviewBuilder_ == null) {
					result.userReview_ = this.userReview_;
				} else {
					result.userReview_ = this.userReviewBuilder_.build();
				}
				to_bitField0_ |= 0x4;
			}
			if ((from_bitField0_ & 0x8) != 0) {
				to_bitField0_ |= 0x8;
			}
			result.suggestionsListUrl_ = this.suggestionsListUrl_;
			if ((from_bitField0_ & 0x10) != 0) {
				if (this.criticReviewsResponseBuilder_ == null) {
					result.criticReviewsResponse_ = this.criticReviewsResponse_;
				} else {
					result.criticReviewsResponse_ = this.criticReviewsResponseBuilder_.build();
				}
				to_bitField0_ |= 0x10;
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

		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof ReviewResponse) {
				return mergeFrom((ReviewResponse) other);
			}
			super.mergeFrom(other);
			return this;
		}

		/**
		 * Nested messages present in other are merged into the current ones, while strings simply
		 * overwrite. Merging the shared default instance returns at once, as it has nothing to
		 * add.
		 */
		public Builder mergeFrom(ReviewResponse other) {
			if (other == ReviewResponse.getDefaultInstance()) {
				return this;
			}
			if (other.hasUserReviewsResponse()) {
				mergeUserReviewsResponse(other.getUserReviewsResponse());
			}
			if (other.hasNextPageUrl()) {
				this.bitField0_ |= 0x2;
				this.nextPageUrl_ = other.nextPageUrl_;
				onChanged();
			}
			if (other.hasUserReview()) {
				mergeUserReview(other.getUserReview());
			}
			if (other.hasSuggestionsListUrl()) {
				this.bitField0_ |= 0x8;
				this.suggestionsListUrl_ = other.suggestionsListUrl_;
				onChanged();
			}
			if (other.hasCriticReviewsResponse()) {
				mergeCriticReviewsResponse(other.getCriticReviewsResponse());
			}
			// Unknown fields accumulate, so merging two parsed messages keeps the unknown tags of
			// both.
			mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		@Override
		public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			ReviewResponse parsedMessage = null;
			try {
				parsedMessage = ReviewResponse.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (ReviewResponse) e.getUnfinishedMessage();
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}

		/**
		 * Uses the same masks as the message's bitField0_; buildPartial copies them across.
		 */
		private int bitField0_;
		private GetReviewsResponse userReviewsResponse_;
		private SingleFieldBuilderV3<GetReviewsResponse, GetReviewsResponse.Builder, GetReviewsResponseOrBuilder> userReviewsResponseBuilder_;
		@Override
		public boolean hasUserReviewsResponse() {
			return (this.bitField0_ & 0x1) != 0;
		}
		@Override
		public GetReviewsResponse getUserReviewsResponse() {
			if (this.userReviewsResponseBuilder_ == null) {
				return this.userReviewsResponse_ == null ? GetReviewsResponse.getDefaultInstance() : this.userReviewsResponse_;
			} else {
				return this.userReviewsResponseBuilder_.getMessage();
			}
		}

		/**
		 * Without a field builder, null is refused here; once a field builder exists, the value
		 * goes to it instead.
		 */
		public Builder setUserReviewsResponse(GetReviewsResponse value) {
			if (this.userReviewsResponseBuilder_ == null) {
				Objects.requireNonNull(value);
				this.userReviewsResponse_ = value;
				onChanged();
			} else {
				this.userReviewsResponseBuilder_.setMessage(value);
			}
			this.bitField0_ |= 0x1;
			return this;
		}
		/**
		 * builderForValue is built at call time, so later edits to it do not reach this field.
		 */
		public Builder setUserReviewsResponse(GetReviewsResponse.Builder builderForValue) {
			if (this.userReviewsResponseBuilder_ == null) {
				this.userReviewsResponse_ = builderForValue.build();
				onChanged();
			} else {
				this.userReviewsResponseBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 0x1;
			return this;
		}
		/**
		 * Merges only when a non-default value is already present; otherwise the incoming value is
		 * stored as is. Example: with nothing set, merging X stores X; with Y set, the result is Y
		 * with X's present fields laid over it.
		 */
		public Builder mergeUserReviewsResponse(GetReviewsResponse value) {
			if (this.userReviewsResponseBuilder_ == null) {
				if ((this.bitField0_ & 0x1) != 0 && this.userReviewsResponse_ != null && this.userReviewsResponse_ != GetReviewsResponse.getDefaultInstance()) {
					this.userReviewsResponse_ = GetReviewsResponse.newBuilder(this.userReviewsResponse_).mergeFrom(value).buildPartial();
				} else {
					this.userReviewsResponse_ = value;
				}
				onChanged();
			} else {
				this.userReviewsResponseBuilder_.mergeFrom(value);
			}
			this.bitField0_ |= 0x1;
			return this;
		}

		/**
		 * After this call the getter returns the default instance again and hasUserReviewsResponse
		 * is false.
		 */
		public Builder clearUserReviewsResponse() {
			if (this.userReviewsResponseBuilder_ == null) {
				this.userReviewsResponse_ = null;
				onChanged();
			} else {
				this.userReviewsResponseBuilder_.clear();
			}
			this.bitField0_ &= ~0x1;
			return this;
		}

		/**
		 * Asking for the nested builder marks the field present even if it is never edited, so
		 * writeTo then emits an empty nested message for field 1.
		 */
		public GetReviewsResponse.Builder getUserReviewsResponseBuilder() {
			this.bitField0_ |= 0x1;
			onChanged();
			return getUserReviewsResponseFieldBuilder().getBuilder();
		}
		@Override
		public GetReviewsResponseOrBuilder getUserReviewsResponseOrBuilder() {
			if (this.userReviewsResponseBuilder_ != null) {
				return this.userReviewsResponseBuilder_.getMessageOrBuilder();
			} else {
				return this.userReviewsResponse_ == null ? GetReviewsResponse.getDefaultInstance() : this.userReviewsResponse_;
			}
		}

		/**
		 * Created on first use, and from then on it holds the value. userReviewsResponse_ is set
		 * to null so the two never disagree. isClean tells the field builder whether its changes
		 * must be reported upward.
		 */
		private SingleFieldBuilderV3<GetReviewsResponse, GetReviewsResponse.Builder, GetReviewsResponseOrBuilder> getUserReviewsResponseFieldBuilder() {
			if (this.userReviewsResponseBuilder_ == null) {
				this.userReviewsResponseBuilder_ = new SingleFieldBuilderV3<>(getUserReviewsResponse(), getParentForChildren(), isClean());
				this.userReviewsResponse_ = null;
			}
			return this.userReviewsResponseBuilder_;
		}

		/**
		 * Starts as the empty string, matching the message default, and uses the same
		 * String-or-ByteString caching as the message.
		 */
		private Object nextPageUrl_ = "";
		@Override
		public boolean hasNextPageUrl() {
			return (this.bitField0_ & 0x2) != 0;
		}
		@Override
		public String getNextPageUrl() {
			Object ref = this.nextPageUrl_;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.nextPageUrl_ = s;
			}
			return s;
		}

		@Override
		public ByteString getNextPageUrlBytes() {
			Object ref = this.nextPageUrl_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.nextPageUrl_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public Builder setNextPageUrl(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 0x2;
			this.nextPageUrl_ = value;
			onChanged();
			return this;
		}
		public Builder clearNextPageUrl() {
			this.bitField0_ &= ~0x2;
			// Resets to the default instance's value, which is the empty string.
			this.nextPageUrl_ = getDefaultInstance().getNextPageUrl();
			onChanged();
			return this;
		}
		/**
		 * Stores the bytes without a UTF-8 check; getNextPageUrl decodes them later, caching the
		 * String only if they are valid.
		 */
		public Builder setNextPageUrlBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 0x2;
			this.nextPageUrl_ = value;
			onChanged();
			return this;
		}

		private Review userReview_;
		private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> userReviewBuilder_;
		@Override
		public boolean hasUserReview() {
			return (this.bitField0_ & 0x4) != 0;
		}
		@Override
		public Review getUserReview() {
			if (this.userReviewBuilder_ == null) {
				return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
			} else {
				return this.userReviewBuilder_.getMessage();
			}
		}

		public Builder setUserReview(Review value) {
			if (this.userReviewBuilder_ == null) {
				Objects.requireNonNull(value);
				this.userReview_ = value;
				onChanged();
			} else {
				this.userReviewBuilder_.setMessage(value);
			}
			this.bitField0_ |= 0x4;
			return this;
		}
		public Builder setUserReview(Review.Builder builderForValue) {
			if (this.userReviewBuilder_ == null) {
				this.userReview_ = builderForValue.build();
				onChanged();
			} else {
				this.userReviewBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 0x4;
			return this;
		}
		/**
		 * Same merge rule as mergeUserReviewsResponse: merge into a non-default present value,
		 * otherwise store the incoming value.
		 */
		public Builder mergeUserReview(Review value) {
			if (this.userReviewBuilder_ == null) {
				if ((this.bitField0_ & 0x4) != 0 && this.userReview_ != null && this.userReview_ != Review.getDefaultInstance()) {
					this.userReview_ = Review.newBuilder(this.userReview_).mergeFrom(value).buildPartial();
				} else {
					this.userReview_ = value;
				}
				onChanged();
			} else {
				this.userReviewBuilder_.mergeFrom(value);
			}
			this.bitField0_ |= 0x4;
			return this;
		}

		public Builder clearUserReview() {
			if (this.userReviewBuilder_ == null) {
				this.userReview_ = null;
				onChanged();
			} else {
				this.userReviewBuilder_.clear();
			}
			this.bitField0_ &= ~0x4;
			return this;
		}

		/**
		 * Like getUserReviewsResponseBuilder, this marks field 3 present even when nothing is
		 * edited.
		 */
		public Review.Builder getUserReviewBuilder() {
			this.bitField0_ |= 0x4;
			onChanged();
			return getUserReviewFieldBuilder().getBuilder();
		}
		@Override
		public ReviewOrBuilder getUserReviewOrBuilder() {
			if (this.userReviewBuilder_ != null) {
				return this.userReviewBuilder_.getMessageOrBuilder();
			} else {
				return this.userReview_ == null ? Review.getDefaultInstance() : this.userReview_;
			}
		}

		/**
		 * Same lazy hand-over as getUserReviewsResponseFieldBuilder: the current value moves into
		 * the field builder and the plain field is set to null.
		 */
		private SingleFieldBuilderV3<Review, Review.Builder, ReviewOrBuilder> getUserReviewFieldBuilder() {
			if (this.userReviewBuilder_ == null) {
				this.userReviewBuilder_ = new SingleFieldBuilderV3<>(getUserReview(), getParentForChildren(), isClean());
				this.userReview_ = null;
			}
			return this.userReviewBuilder_;
		}

		private Object suggestionsListUrl_ = "";
		@Override
		public boolean hasSuggestionsListUrl() {
			return (this.bitField0_ & 0x8) != 0;
		}
		@Override
		public String getSuggestionsListUrl() {
			Object ref = this.suggestionsListUrl_;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				this.suggestionsListUrl_ = s;
			}
			return s;
		}

		@Override
		public ByteString getSuggestionsListUrlBytes() {
			Object ref = this.suggestionsListUrl_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.suggestionsListUrl_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Null is refused; an empty string is accepted and still sets the presence bit, so field 4
		 * is written with zero length.
		 */
		public Builder setSuggestionsListUrl(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 0x8;
			this.suggestionsListUrl_ = value;
			onChanged();
			return this;
		}
		public Builder clearSuggestionsListUrl() {
			this.bitField0_ &= ~0x8;
			// Resets to the default instance's empty string.
			this.suggestionsListUrl_ = getDefaultInstance().getSuggestionsListUrl();
			onChanged();
			return this;
		}
		/**
		 * Stored without a UTF-8 check, as in setNextPageUrlBytes.
		 */
		public Builder setSuggestionsListUrlBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 0x8;
			this.suggestionsListUrl_ = value;
			onChanged();
			return this;
		}

		private CriticReviewsResponse criticReviewsResponse_;
		private SingleFieldBuilderV3<CriticReviewsResponse, CriticReviewsResponse.Builder, CriticReviewsResponseOrBuilder> criticReviewsResponseBuilder_;
		@Override
		public boolean hasCriticReviewsResponse() {
			return (this.bitField0_ & 0x10) != 0;
		}
		@Override
		public CriticReviewsResponse getCriticReviewsResponse() {
			if (this.criticReviewsResponseBuilder_ == null) {
				return this.criticReviewsResponse_ == null ? CriticReviewsResponse.getDefaultInstance() : this.criticReviewsResponse_;
			} else {
				return this.criticReviewsResponseBuilder_.getMessage();
			}
		}

		public Builder setCriticReviewsResponse(CriticReviewsResponse value) {
			if (this.criticReviewsResponseBuilder_ == null) {
				Objects.requireNonNull(value);
				this.criticReviewsResponse_ = value;
				onChanged();
			} else {
				this.criticReviewsResponseBuilder_.setMessage(value);
			}
			this.bitField0_ |= 0x10;
			return this;
		}
		public Builder setCriticReviewsResponse(CriticReviewsResponse.Builder builderForValue) {
			if (this.criticReviewsResponseBuilder_ == null) {
				this.criticReviewsResponse_ = builderForValue.build();
				onChanged();
			} else {
				this.criticReviewsResponseBuilder_.setMessage(builderForValue.build());
			}
			this.bitField0_ |= 0x10;
			return this;
		}
		/**
		 * Same merge rule as the other nested fields, applied to field 5.
		 */
		public Builder mergeCriticReviewsResponse(CriticReviewsResponse value) {
			if (this.criticReviewsResponseBuilder_ == null) {
				if ((this.bitField0_ & 0x10) != 0 && this.criticReviewsResponse_ != null && this.criticReviewsResponse_ != CriticReviewsResponse.getDefaultInstance()) {
					this.criticReviewsResponse_ = CriticReviewsResponse.newBuilder(this.criticReviewsResponse_).mergeFrom(value).buildPartial();
				} else {
					this.criticReviewsResponse_ = value;
				}
				onChanged();
			} else {
				this.criticReviewsResponseBuilder_.mergeFrom(value);
			}
			this.bitField0_ |= 0x10;
			return this;
		}

		public Builder clearCriticReviewsResponse() {
			if (this.criticReviewsResponseBuilder_ == null) {
				this.criticReviewsResponse_ = null;
				onChanged();
			} else {
				this.criticReviewsResponseBuilder_.clear();
			}
			this.bitField0_ &= ~0x10;
			return this;
		}

		/**
		 * Marks field 5 present before handing out the nested builder, so an unedited builder
		 * still yields an empty critic-reviews message.
		 */
		public CriticReviewsResponse.Builder getCriticReviewsResponseBuilder() {
			this.bitField0_ |= 0x10;
			onChanged();
			return getCriticReviewsResponseFieldBuilder().getBuilder();
		}
		@Override
		public CriticReviewsResponseOrBuilder getCriticReviewsResponseOrBuilder() {
			if (this.criticReviewsResponseBuilder_ != null) {
				return this.criticReviewsResponseBuilder_.getMessageOrBuilder();
			} else {
				return this.criticReviewsResponse_ == null ? CriticReviewsResponse.getDefaultInstance() : this.criticReviewsResponse_;
			}
		}

		/**
		 * Same lazy hand-over as the other field builders; from here on the plain field stays
		 * null.
		 */
		private SingleFieldBuilderV3<CriticReviewsResponse, CriticReviewsResponse.Builder, CriticReviewsResponseOrBuilder> getCriticReviewsResponseFieldBuilder() {
			if (this.criticReviewsResponseBuilder_ == null) {
				this.criticReviewsResponseBuilder_ = new SingleFieldBuilderV3<>(getCriticReviewsResponse(), getParentForChildren(), isClean());
				this.criticReviewsResponse_ = null;
			}
			return this.criticReviewsResponseBuilder_;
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
	 * Shared empty message: every presence bit clear, strings empty, nested fields null.
	 * newBuilder, toBuilder and mergeFrom compare against it by identity.
	 */
	private static final ReviewResponse DEFAULT_INSTANCE = new ReviewResponse();

	public static ReviewResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Deprecated
	public static final Parser<ReviewResponse> PARSER = new AbstractParser<ReviewResponse>() {
		@Override
		public ReviewResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return new ReviewResponse(input, extensionRegistry);
		}
	};

	/**
	 * Gives the same instance as PARSER without using the deprecated field directly.
	 */
	public static Parser<ReviewResponse> parser() {
		return PARSER;
	}

	@Override
	public Parser<ReviewResponse> getParserForType() {
		return PARSER;
	}

	@Override
	public ReviewResponse getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
}

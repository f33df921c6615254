/*
 * Holds four optional text fields (source title, source URL, license title, license URL) as an
 * immutable protocol buffer message with a mutable Builder. Bytes enter through PARSER, which runs
 * the private stream constructor. That constructor reads tagged fields, records each one seen in a
 * presence bitmask, and keeps unrecognized fields so writeTo emits them again. Each text field is
 * stored either as a String or as raw ByteString and is converted lazily on access, with the
 * result cached. The Builder keeps the same presence bits, and buildPartial copies its values into
 * a new message, whose serialized size and hash are computed once and memoized.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Attribution extends GeneratedMessageV3 implements AttributionOrBuilder {

	private static final long serialVersionUID = 0L;
	/**
	 * These field numbers match the numbers passed to writeString and computeStringSize. The parse
	 * loop's tags are derived from them as number * 8 + 2 for length-delimited values, so field 3
	 * gives tag 26.
	 */
	public static final int SOURCETITLE_FIELD_NUMBER = 1;
	public static final int SOURCEURL_FIELD_NUMBER = 2;
	public static final int LICENSETITLE_FIELD_NUMBER = 3;
	public static final int LICENSEURL_FIELD_NUMBER = 4;
	/**
	 * Presence bitmask: 1 is source title, 2 source URL, 4 license title, 8 license URL. The has
	 * methods, writeTo, getSerializedSize, equals and hashCode all consult it, so a field holding
	 * "" can still count as present.
	 */
	private int bitField0_;
	/**
	 * Each of these holds either a String or a ByteString, and the getters swap one form for the
	 * other and cache it. They are volatile so a converted value written by one thread is seen
	 * whole by other threads reading the same message.
	 */
	private volatile Object sourceTitle_;
	private volatile Object sourceUrl_;
	private volatile Object licenseTitle_;
	private volatile Object licenseUrl_;
	/**
	 * -1 means not yet checked, 1 true, 0 false. isInitialized never stores 0, so the first check
	 * always stores 1.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * Only buildPartial uses this constructor, and it then assigns the fields and the bitmask
	 * directly.
	 */
	private Attribution(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Defaults are empty strings, so getters on absent fields return "" rather than null. This
	 * constructor builds DEFAULT_INSTANCE and is also the starting state of the parsing
	 * constructor.
	 */
	private Attribution() {
		this.sourceTitle_ = "";
		this.sourceUrl_ = "";
		this.licenseTitle_ = "";
		this.licenseUrl_ = "";
	}

	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
		return new Attribution();
	}

	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads fields until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
	 * A tag seen twice overwrites the earlier value, so the last occurrence wins. Strings are kept
	 * as raw ByteString with no UTF-8 check here; decoding is left to the getters.
	 */
	private Attribution(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		this();
		Objects.requireNonNull(extensionRegistry);
		UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
		boolean done = false;

		try {
			while(!done) {
				int tag = stream.readTag();
				switch(tag) {
				case 0:
					done = true;
					break;
				// Tag 10 is field 1 with wire type 2 (1 * 8 + 2), and likewise 18, 26 and 34 are
				// fields 2, 3 and 4. The same field number arriving with another wire type falls
				// to default and is kept as an unknown field.
				case 10:
					ByteString sourceTitleBytes = stream.readBytes();
					this.bitField0_ |= 1;
					this.sourceTitle_ = sourceTitleBytes;
					break;
				case 18:
					ByteString sourceUrlBytes = stream.readBytes();
					this.bitField0_ |= 2;
					this.sourceUrl_ = sourceUrlBytes;
					break;
				case 26:
					ByteString licenseTitleBytes = stream.readBytes();
					this.bitField0_ |= 4;
					this.licenseTitle_ = licenseTitleBytes;
					break;
				case 34:
					ByteString licenseUrlBytes = stream.readBytes();
					this.bitField0_ |= 8;
					this.licenseUrl_ = licenseUrlBytes;
					break;
				default:
					// parseUnknownField stores the field in unknownFieldsBuilder. It returns false
					// on an end-group tag, which ends this message.
					if (!this.parseUnknownField(stream, unknownFieldsBuilder, extensionRegistry, tag)) {
						done = true;
					}
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly filled message lets callers such as Builder.mergeFrom keep the
			// fields read before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			// Plain IO failures are wrapped so every parse error leaves here as
			// InvalidProtocolBufferException.
			throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
		} finally {
			// This runs on both success and failure, so the unfinished message attached to an
			// exception also has its unknown fields set.
			this.unknownFields = unknownFieldsBuilder.build();
			this.makeExtensionsImmutable();
		}

	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GooglePlay.internal_static_Attribution_descriptor;
	}

	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return GooglePlay.internal_static_Attribution_fieldAccessorTable.ensureFieldAccessorsInitialized(Attribution.class, Builder.class);
	}

	public boolean hasSourceTitle() {
		return (this.bitField0_ & 1) != 0;
	}

	/**
	 * Returns the cached String or decodes the bytes. The decoded text is cached only when the
	 * bytes are valid UTF-8. Otherwise the raw bytes stay in place, so writeTo reproduces them
	 * exactly, and each call decodes them again with invalid sequences replaced.
	 */
	public String getSourceTitle() {
		Object ref = this.sourceTitle_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String str = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.sourceTitle_ = str;
			}

			return str;
		}
	}

	/**
	 * This is the reverse of getSourceTitle: it encodes the String as UTF-8 once and caches the
	 * ByteString for later calls and for serialization. The other three field pairs below repeat
	 * this pattern.
	 */
	public ByteString getSourceTitleBytes() {
		Object ref = this.sourceTitle_;
		if (ref instanceof String) {
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.sourceTitle_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public boolean hasSourceUrl() {
		return (this.bitField0_ & 2) != 0;
	}

	public String getSourceUrl() {
		Object ref = this.sourceUrl_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String str = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.sourceUrl_ = str;
			}

			return str;
		}
	}

	public ByteString getSourceUrlBytes() {
		Object ref = this.sourceUrl_;
		if (ref instanceof String) {
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.sourceUrl_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public boolean hasLicenseTitle() {
		return (this.bitField0_ & 4) != 0;
	}

	public String getLicenseTitle() {
		Object ref = this.licenseTitle_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String str = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.licenseTitle_ = str;
			}

			return str;
		}
	}

	public ByteString getLicenseTitleBytes() {
		Object ref = this.licenseTitle_;
		if (ref instanceof String) {
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.licenseTitle_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public boolean hasLicenseUrl() {
		return (this.bitField0_ & 8) != 0;
	}

	public String getLicenseUrl() {
		Object ref = this.licenseUrl_;
		if (ref instanceof String) {
			return (String)ref;
		} else {
			ByteString bytes = (ByteString)ref;
			String str = bytes.toStringUtf8();
			if (bytes.isValidUtf8()) {
				this.licenseUrl_ = str;
			}

			return str;
		}
	}

	public ByteString getLicenseUrlBytes() {
		Object ref = this.licenseUrl_;
		if (ref instanceof String) {
			ByteString bytes = ByteString.copyFromUtf8((String)ref);
			this.licenseUrl_ = bytes;
			return bytes;
		} else {
			return (ByteString)ref;
		}
	}

	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		} else if (isInitialized == 0) {
			return false;
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	/**
	 * Writes the present fields in field-number order, then the unknown fields unchanged, so
	 * unrecognized data survives a parse-and-write round trip. Absent fields write nothing, even
	 * though their getters return "".
	 */
	public void writeTo(CodedOutputStream output) throws IOException {
		if ((this.bitField0_ & 1) != 0) {
			// writeString accepts either stored form: a String is encoded and a ByteString is
			// written as is.
			GeneratedMessageV3.writeString(output, 1, this.sourceTitle_);
		}

		if ((this.bitField0_ & 2) != 0) {
			GeneratedMessageV3.writeString(output, 2, this.sourceUrl_);
		}

		if ((this.bitField0_ & 4) != 0) {
			GeneratedMessageV3.writeString(output, 3, this.licenseTitle_);
		}

		if ((this.bitField0_ & 8) != 0) {
			GeneratedMessageV3.writeString(output, 4, this.licenseUrl_);
		}

		this.unknownFields.writeTo(output);
	}

	/**
	 * memoizedSize -1 means not yet computed, and since the message does not change it is computed
	 * once. Example: with only source title "ab" present, the size is 1 tag byte + 1 length byte +
	 * 2 data bytes = 4, plus the size of the unknown fields.
	 */
	public int getSerializedSize() {
		int size = this.memoizedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if ((this.bitField0_ & 1) != 0) {
				size = 0 + GeneratedMessageV3.computeStringSize(1, this.sourceTitle_);
			}

			if ((this.bitField0_ & 2) != 0) {
				size += GeneratedMessageV3.computeStringSize(2, this.sourceUrl_);
			}

			if ((this.bitField0_ & 4) != 0) {
				size += GeneratedMessageV3.computeStringSize(3, this.licenseTitle_);
			}

			if ((this.bitField0_ & 8) != 0) {
				size += GeneratedMessageV3.computeStringSize(4, this.licenseUrl_);
			}

			size += this.unknownFields.getSerializedSize();
			this.memoizedSize = size;
			return size;
		}
	}

	/**
	 * Two messages are equal only if every field has the same presence and, when present, the same
	 * decoded text. An absent field and a field set to "" are therefore unequal. Objects of other
	 * types go to the library's generic comparison.
	 */
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof Attribution)) {
			return super.equals(obj);
		} else {
			Attribution other = (Attribution)obj;
			if (this.hasSourceTitle() != other.hasSourceTitle()) {
				return false;
			} else if (this.hasSourceTitle() && !this.getSourceTitle().equals(other.getSourceTitle())) {
				return false;
			} else if (this.hasSourceUrl() != other.hasSourceUrl()) {
				return false;
			} else if (this.hasSourceUrl() && !this.getSourceUrl().equals(other.getSourceUrl())) {
				return false;
			} else if (this.hasLicenseTitle() != other.hasLicenseTitle()) {
				return false;
			} else if (this.hasLicenseTitle() && !this.getLicenseTitle().equals(other.getLicenseTitle())) {
				return false;
			} else if (this.hasLicenseUrl() != other.hasLicenseUrl()) {
				return false;
			} else if (this.hasLicenseUrl() && !this.getLicenseUrl().equals(other.getLicenseUrl())) {
				return false;
			} else {
				return this.unknownFields.equals(other.unknownFields);
			}
		}
	}

	/**
	 * memoizedHashCode 0 means not computed, so a message whose hash happens to be 0 is recomputed
	 * on every call. Each present field mixes in its field number and its value, so the same
	 * string in different fields gives different hashes. Absent fields add nothing, which keeps
	 * the hash consistent with equals.
	 */
	public int hashCode() {
		if (this.memoizedHashCode != 0) {
			return this.memoizedHashCode;
		} else {
			int hash = 779 + getDescriptor().hashCode();
			if (this.hasSourceTitle()) {
				hash = 37 * hash + 1;
				hash = 53 * hash + this.getSourceTitle().hashCode();
			}

			if (this.hasSourceUrl()) {
				hash = 37 * hash + 2;
				hash = 53 * hash + this.getSourceUrl().hashCode();
			}

			if (this.hasLicenseTitle()) {
				hash = 37 * hash + 3;
				hash = 53 * hash + this.getLicenseTitle().hashCode();
			}

			if (this.hasLicenseUrl()) {
				hash = 37 * hash + 4;
				hash = 53 * hash + this.getLicenseUrl().hashCode();
			}

			hash = 29 * hash + this.unknownFields.hashCode();
			this.memoizedHashCode = hash;
			return hash;
		}
	}

	/**
	 * Every byte-based overload delegates to PARSER and reports malformed input as
	 * InvalidProtocolBufferException.
	 */
	public static Attribution parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static Attribution parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Attribution parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static Attribution parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static Attribution parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static Attribution parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	/**
	 * The stream-based variants let a plain IOException from the stream pass through unwrapped.
	 */
	public static Attribution parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static Attribution parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first and then exactly that many bytes, so several messages can
	 * be read one after another from one stream.
	 */
	public static Attribution parseDelimitedFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static Attribution parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
	}

	public static Attribution parseFrom(CodedInputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static Attribution parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Because DEFAULT_INSTANCE is the receiver, toBuilder returns a fresh empty Builder
		// without any merge.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(final Attribution prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	@Override
	public Builder toBuilder() {
		// Merging is skipped for the default instance because none of its fields are present.
		return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
	}

	/**
	 * Used when this message sits inside a parent builder, so edits notify the parent through
	 * onChanged.
	 */
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		return new Builder(parent);
	}

	public static Attribution getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static Parser<Attribution> parser() {
		return PARSER;
	}

	public Parser<Attribution> getParserForType() {
		return PARSER;
	}

	public Attribution getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Shared empty message with every field absent and "". mergeFrom uses it as an identity check.
	 * It is declared before PARSER, so it is initialized first.
	 */
	private static final Attribution DEFAULT_INSTANCE = new Attribution();
	@Deprecated
	public static final Parser<Attribution> PARSER = new AbstractParser<Attribution>() {
		public Attribution parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new Attribution(input, extensionRegistry);
		}
	};

	/**
	 * Stores field values in the same String-or-ByteString form and with the same presence bits as
	 * the message, and build or buildPartial takes a snapshot of them.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AttributionOrBuilder {

		private int bitField0_;
		private Object sourceTitle_;
		private Object sourceUrl_;
		private Object licenseTitle_;
		private Object licenseUrl_;

		public static final Descriptors.Descriptor getDescriptor() {
			return GooglePlay.internal_static_Attribution_descriptor;
		}

		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return GooglePlay.internal_static_Attribution_fieldAccessorTable.ensureFieldAccessorsInitialized(Attribution.class, Builder.class);
		}

		private Builder() {
			this.sourceTitle_ = "";
			this.sourceUrl_ = "";
			this.licenseTitle_ = "";
			this.licenseUrl_ = "";
			this.maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			this.sourceTitle_ = "";
			this.sourceUrl_ = "";
			this.licenseTitle_ = "";
			this.licenseUrl_ = "";
			this.maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
			boolean forceFieldBuilders = Attribution.alwaysUseFieldBuilders;
		}

		/**
		 * Each mask clears one presence bit: -2 is ~1, -3 is ~2, -5 is ~4, -9 is ~8. Example: bits
		 * 0b1011 & -3 give 0b1001, which leaves the other fields marked present.
		 */
		public Builder clear() {
			super.clear();
			this.sourceTitle_ = "";
			this.bitField0_ &= -2;
			this.sourceUrl_ = "";
			this.bitField0_ &= -3;
			this.licenseTitle_ = "";
			this.bitField0_ &= -5;
			this.licenseUrl_ = "";
			this.bitField0_ &= -9;
			return this;
		}

		public Descriptors.Descriptor getDescriptorForType() {
			return GooglePlay.internal_static_Attribution_descriptor;
		}

		public Attribution getDefaultInstanceForType() {
			return Attribution.getDefaultInstance();
		}

		/**
		 * isInitialized on the result always returns true, so this never throws and returns the
		 * same result as buildPartial.
		 */
		public Attribution build() {
			Attribution result = this.buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			} else {
				return result;
			}
		}

		/**
		 * Values are copied whether or not they are present, so an unset field carries "". Only
		 * bits set in the builder become presence bits in the result. String and ByteString values
		 * cannot change, so later setters on this builder replace references and leave the built
		 * message untouched.
		 */
		public Attribution buildPartial() {
			Attribution result = new Attribution(this);
			int fromBitField0 = this.bitField0_;
			int toBitField0 = 0;
			if ((fromBitField0 & 1) != 0) {
				toBitField0 |= 1;
			}

			result.sourceTitle_ = this.sourceTitle_;
			if ((fromBitField0 & 2) != 0) {
				toBitField0 |= 2;
			}

			result.sourceUrl_ = this.sourceUrl_;
			if ((fromBitField0 & 4) != 0) {
				toBitField0 |= 4;
			}

			result.licenseTitle_ = this.licenseTitle_;
			if ((fromBitField0 & 8) != 0) {
				toBitField0 |= 8;
			}

			result.licenseUrl_ = this.licenseUrl_;
			result.bitField0_ = toBitField0;
			this.onBuilt();
			return result;
		}

		public Builder clone() {
			return super.clone();
		}

		public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
			return super.setField(field, value);
		}

		public Builder clearField(final Descriptors.FieldDescriptor field) {
			return super.clearField(field);
		}

		public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
			return super.clearOneof(oneof);
		}

		public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
			return super.setRepeatedField(field, index, value);
		}

		public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
			return super.addRepeatedField(field, value);
		}

		/**
		 * Attribution instances take the typed merge below, and other message types go through the
		 * library's descriptor-based merge.
		 */
		public Builder mergeFrom(final Message other) {
			if (other instanceof Attribution) {
				return this.mergeFrom((Attribution)other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		/**
		 * Fields present in other overwrite this builder's values, and absent ones leave them
		 * untouched. Unknown fields are combined with those already held. Merging the default
		 * instance returns at once because nothing in it is present.
		 */
		public Builder mergeFrom(Attribution other) {
			if (other == Attribution.getDefaultInstance()) {
				return this;
			} else {
				if (other.hasSourceTitle()) {
					this.bitField0_ |= 1;
					// Copies the stored form as is, so a ByteString from a parsed message stays
					// undecoded until it is read.
					this.sourceTitle_ = other.sourceTitle_;
					this.onChanged();
				}

				if (other.hasSourceUrl()) {
					this.bitField0_ |= 2;
					this.sourceUrl_ = other.sourceUrl_;
					this.onChanged();
				}

				if (other.hasLicenseTitle()) {
					this.bitField0_ |= 4;
					this.licenseTitle_ = other.licenseTitle_;
					this.onChanged();
				}

				if (other.hasLicenseUrl()) {
					this.bitField0_ |= 8;
					this.licenseUrl_ = other.licenseUrl_;
					this.onChanged();
				}

				this.mergeUnknownFields(other.unknownFields);
				this.onChanged();
				return this;
			}
		}

		public boolean isInitialized() {
			return true;
		}

		/**
		 * Parses a complete message from input and merges it in. On failure the finally block
		 * still merges the partial message taken from the exception before the error propagates,
		 * so fields read before the error remain in this builder.
		 */
		public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
			Attribution parsedMessage = null;

			try {
				parsedMessage = (Attribution)Attribution.PARSER.parsePartialFrom(input, extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (Attribution)e.getUnfinishedMessage();
				// Rethrows the underlying IOException when the parse error wrapped one, and
				// otherwise the protocol buffer exception itself.
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					this.mergeFrom(parsedMessage);
				}

			}

			return this;
		}

		public boolean hasSourceTitle() {
			return (this.bitField0_ & 1) != 0;
		}

		/**
		 * Uses the same lazy decode and conditional caching as the message getter.
		 */
		public String getSourceTitle() {
			Object ref = this.sourceTitle_;
			if (!(ref instanceof String)) {
				ByteString bytes = (ByteString)ref;
				String str = bytes.toStringUtf8();
				if (bytes.isValidUtf8()) {
					this.sourceTitle_ = str;
				}

				return str;
			} else {
				return (String)ref;
			}
		}

		public ByteString getSourceTitleBytes() {
			Object ref = this.sourceTitle_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String)ref);
				this.sourceTitle_ = bytes;
				return bytes;
			} else {
				return (ByteString)ref;
			}
		}

		/**
		 * A null value throws NullPointerException before any state changes. Otherwise the method
		 * marks the field present and signals the change through onChanged.
		 */
		public Builder setSourceTitle(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 1;
			this.sourceTitle_ = value;
			this.onChanged();
			return this;
		}

		/**
		 * Clears bit 1 and restores the default instance's "", so a later build reports the field
		 * absent.
		 */
		public Builder clearSourceTitle() {
			this.bitField0_ &= -2;
			this.sourceTitle_ = Attribution.getDefaultInstance().getSourceTitle();
			this.onChanged();
			return this;
		}

		/**
		 * Stores the bytes without a UTF-8 check. Invalid bytes are written out unchanged, and the
		 * String getters decode them with replacement characters.
		 */
		public Builder setSourceTitleBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 1;
			this.sourceTitle_ = value;
			this.onChanged();
			return this;
		}

		public boolean hasSourceUrl() {
			return (this.bitField0_ & 2) != 0;
		}

		public String getSourceUrl() {
			Object ref = this.sourceUrl_;
			if (!(ref instanceof String)) {
				ByteString bytes = (ByteString)ref;
				String str = bytes.toStringUtf8();
				if (bytes.isValidUtf8()) {
					this.sourceUrl_ = str;
				}

				return str;
			} else {
				return (String)ref;
			}
		}

		public ByteString getSourceUrlBytes() {
			Object ref = this.sourceUrl_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String)ref);
				this.sourceUrl_ = bytes;
				return bytes;
			} else {
				return (ByteString)ref;
			}
		}

		/**
		 * Same contract as setSourceTitle, for field 2 and presence bit 2.
		 */
		public Builder setSourceUrl(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 2;
			this.sourceUrl_ = value;
			this.onChanged();
			return this;
		}

		/**
		 * Clears bit 2 (mask -3) and restores "".
		 */
		public Builder clearSourceUrl() {
			this.bitField0_ &= -3;
			this.sourceUrl_ = Attribution.getDefaultInstance().getSourceUrl();
			this.onChanged();
			return this;
		}

		public Builder setSourceUrlBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 2;
			this.sourceUrl_ = value;
			this.onChanged();
			return this;
		}

		public boolean hasLicenseTitle() {
			return (this.bitField0_ & 4) != 0;
		}

		public String getLicenseTitle() {
			Object ref = this.licenseTitle_;
			if (!(ref instanceof String)) {
				ByteString bytes = (ByteString)ref;
				String str = bytes.toStringUtf8();
				if (bytes.isValidUtf8()) {
					this.licenseTitle_ = str;
				}

				return str;
			} else {
				return (String)ref;
			}
		}

		public ByteString getLicenseTitleBytes() {
			Object ref = this.licenseTitle_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String)ref);
				this.licenseTitle_ = bytes;
				return bytes;
			} else {
				return (ByteString)ref;
			}
		}

		/**
		 * Same contract as setSourceTitle, for field 3 and presence bit 4.
		 */
		public Builder setLicenseTitle(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 4;
			this.licenseTitle_ = value;
			this.onChanged();
			return this;
		}

		/**
		 * Clears bit 4 (mask -5) and restores "".
		 */
		public Builder clearLicenseTitle() {
			this.bitField0_ &= -5;
			this.licenseTitle_ = Attribution.getDefaultInstance().getLicenseTitle();
			this.onChanged();
			return this;
		}

		public Builder setLicenseTitleBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 4;
			this.licenseTitle_ = value;
			this.onChanged();
			return this;
		}

		public boolean hasLicenseUrl() {
			return (this.bitField0_ & 8) != 0;
		}

		public String getLicenseUrl() {
			Object ref = this.licenseUrl_;
			if (!(ref instanceof String)) {
				ByteString bytes = (ByteString)ref;
				String str = bytes.toStringUtf8();
				if (bytes.isValidUtf8()) {
					this.licenseUrl_ = str;
				}

				return str;
			} else {
				return (String)ref;
			}
		}

		public ByteString getLicenseUrlBytes() {
			Object ref = this.licenseUrl_;
			if (ref instanceof String) {
				ByteString bytes = ByteString.copyFromUtf8((String)ref);
				this.licenseUrl_ = bytes;
				return bytes;
			} else {
				return (ByteString)ref;
			}
		}

		/**
		 * Same contract as setSourceTitle, for field 4 and presence bit 8.
		 */
		public Builder setLicenseUrl(String value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 8;
			this.licenseUrl_ = value;
			this.onChanged();
			return this;
		}

		/**
		 * Clears bit 8 (mask -9) and restores "".
		 */
		public Builder clearLicenseUrl() {
			this.bitField0_ &= -9;
			this.licenseUrl_ = Attribution.getDefaultInstance().getLicenseUrl();
			this.onChanged();
			return this;
		}

		/**
		 * Like setSourceTitleBytes, the bytes are stored unchecked and marked present with bit 8.
		 */
		public Builder setLicenseUrlBytes(ByteString value) {
			Objects.requireNonNull(value);
			this.bitField0_ |= 8;
			this.licenseUrl_ = value;
			this.onChanged();
			return this;
		}

		/**
		 * Replaces the whole unknown field set, unlike mergeUnknownFields below, which combines
		 * the given fields with those already held.
		 */
		public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
			return super.setUnknownFields(unknownFields);
		}

		public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
			return super.mergeUnknownFields(unknownFields);
		}
	}
}

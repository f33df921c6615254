/*
 * Defines an immutable protobuf message with two optional fields: a package name string (field 1)
 * and a subscribe flag (field 2). Presence of each field is tracked by a bit in bitField0_ (0x1
 * and 0x2), so a field set to its default still differs from an unset one. Bytes are decoded
 * through PARSER into the stream-reading constructor. Values are assembled in the nested Builder,
 * and buildPartial copies them and their presence bits into a new message. The package name is
 * held as either a String or a ByteString and is converted lazily by the getters.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * Protobuf type {@code TestingProgramRequest}
 */
@SuppressWarnings("unused")
public final class TestingProgramRequest extends GeneratedMessageV3
		implements TestingProgramRequestOrBuilder {
	private static final long serialVersionUID = 0L;
	public static final int PACKAGENAME_FIELD_NUMBER = 1;
	/**
	 * Holds either a String or a ByteString; the getters swap in the converted form and cache it,
	 * and volatile makes that swap visible to other threads.
	 */
	private volatile Object packageName_;
	public static final int SUBSCRIBE_FIELD_NUMBER = 2;
	private boolean subscribe_;
	/**
	 * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
	 */
	private byte memoizedIsInitialized = -1;

	private TestingProgramRequest(GeneratedMessageV3.Builder<?> builder) {
		super(builder);
	}

	/**
	 * Used by DEFAULT_INSTANCE and, through this(), by the stream constructor, so a parsed message
	 * without field 1 still returns "".
	 */
	private TestingProgramRequest() {
		packageName_ = "";
	}

	@Override
	protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
		return new TestingProgramRequest();
	}

	@Override
	public final UnknownFieldSet getUnknownFields() {
		return this.unknownFields;
	}

	/**
	 * Reads tags until end of input, recording each known field and its presence bit; a field that
	 * repeats in the stream overwrites the earlier value.
	 */
	private TestingProgramRequest(CodedInputStream stream, ExtensionRegistryLite lite)
			throws InvalidProtocolBufferException {
		this();
		Objects.requireNonNull(lite);
		UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

		boolean done = false;
		try {
			while (!done) {
				// A tag is (field number << 3) | wire type: 10 is field 1, length-delimited
				// (1<<3|2), 16 is field 2, varint (2<<3|0), and 0 means the input is exhausted.
				int tag = stream.readTag();
				switch (tag) {
					case 0 :
						done = true;
						break;
					case 10 :
						ByteString bytes = stream.readBytes();
						bitField0_ |= 0x1;
						// Raw bytes are kept without a UTF-8 check; decoding waits until
						// getPackageName is called.
						packageName_ = bytes;
						break;
					case 16 :
						bitField0_ |= 0x2;
						subscribe_ = stream.readBool();
						break;
					default :
						// Unrecognised fields are stored in the unknown-field builder so writeTo
						// can emit them again; a false return (an end-group tag) stops the loop.
						if (!parseUnknownField(stream, builder, lite, tag)) {
							done = true;
						}
						break;
				}
			}
		} catch (InvalidProtocolBufferException e) {
			// Attaching the partly filled message lets Builder.mergeFrom keep whatever was read
			// before the failure.
			throw e.setUnfinishedMessage(this);
		} catch (IOException e) {
			throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
		} finally {
			// Runs on both success and failure so the partial message also carries the unknown
			// fields read so far.
			this.unknownFields = builder.build();
			this.makeExtensionsImmutable();
		}
	}

	public static final Descriptors.Descriptor getDescriptor() {
		return GooglePlay.internal_static_TestingProgramRequest_descriptor;
	}

	@Override
	protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
		return GooglePlay.internal_static_TestingProgramRequest_fieldAccessorTable
				.ensureFieldAccessorsInitialized(TestingProgramRequest.class,
						TestingProgramRequest.Builder.class);
	}

	/**
	 * Presence bits: 0x1 for the package name, 0x2 for subscribe.
	 */
	private int bitField0_;

	public boolean hasPackageName() {
		return (bitField0_ & 0x1) != 0;
	}

	/**
	 * Decodes the stored bytes on demand and caches the String only when they are valid UTF-8.
	 * Invalid bytes are therefore decoded again on each call, and the original bytes stay in place
	 * for serialization.
	 */
	public String getPackageName() {
		Object ref = packageName_;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				packageName_ = s;
			}
			return s;
		}
	}

	/**
	 * Encodes a cached String to UTF-8 once and keeps the ByteString, so later calls and
	 * serialization reuse it.
	 */
	public ByteString getPackageNameBytes() {
		Object ref = packageName_;
		if (ref instanceof String) {
			ByteString b = ByteString.copyFromUtf8((String) ref);
			packageName_ = b;
			return b;
		} else {
			return (ByteString) ref;
		}
	}

	public boolean hasSubscribe() {
		return (bitField0_ & 0x2) != 0;
	}

	/**
	 * Returns false when the field is unset, so use hasSubscribe to tell unset from false.
	 */
	public boolean getSubscribe() {
		return subscribe_;
	}

	/**
	 * There are no required fields, so the first call caches 1 and returns true.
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
		this.memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes only fields whose presence bit is set, in field-number order, then any unknown
	 * fields; writeString accepts either stored representation.
	 */
	@Override
	public void writeTo(CodedOutputStream stream) throws IOException {
		if ((bitField0_ & 0x1) != 0) {
			GeneratedMessageV3.writeString(stream, 1, packageName_);
		}
		if ((bitField0_ & 0x2) != 0) {
			stream.writeBool(2, subscribe_);
		}
		this.unknownFields.writeTo(stream);
	}

	/**
	 * Memoized with -1 meaning not yet computed. For example, package name "abc" costs 1 tag byte,
	 * 1 length byte and 3 data bytes (5), and subscribe costs 1 tag byte and 1 value byte (2),
	 * giving 7 plus any unknown fields.
	 */
	@Override
	public int getSerializedSize() {
		int size = this.memoizedSize;
		if (size != -1)
			return size;

		size = 0;
		if ((bitField0_ & 0x1) != 0) {
			size += GeneratedMessageV3.computeStringSize(1, packageName_);
		}
		if ((bitField0_ & 0x2) != 0) {
			size += CodedOutputStream.computeBoolSize(2, subscribe_);
		}
		size += this.unknownFields.getSerializedSize();
		this.memoizedSize = size;
		return size;
	}

	/**
	 * Compares presence before values, so an unset field and a field explicitly set to its default
	 * are not equal; unknown fields must match too.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof TestingProgramRequest)) {
			return super.equals(obj);
		}
		TestingProgramRequest other = (TestingProgramRequest) obj;

		if (hasPackageName() != other.hasPackageName())
			return false;
		if (hasPackageName()) {
			if (!getPackageName().equals(other.getPackageName()))
				return false;
		}
		if (hasSubscribe() != other.hasSubscribe())
			return false;
		if (hasSubscribe()) {
			if (getSubscribe() != other.getSubscribe())
				return false;
		}
		if (!unknownFields.equals(other.unknownFields))
			return false;
		return true;
	}

	/**
	 * Memoized with 0 meaning not yet computed. Mixes in the descriptor, then the field number and
	 * value of each present field, so presence affects the hash just as it does equals.
	 */
	@Override
	public int hashCode() {
		if (memoizedHashCode != 0) {
			return memoizedHashCode;
		}
		int hash = 41;
		hash = (19 * hash) + getDescriptor().hashCode();
		if (hasPackageName()) {
			hash = (37 * hash) + 1;
			hash = (53 * hash) + getPackageName().hashCode();
		}
		if (hasSubscribe()) {
			hash = (37 * hash) + 2;
			hash = (53 * hash) + Internal.hashBoolean(getSubscribe());
		}
		hash = (29 * hash) + unknownFields.hashCode();
		memoizedHashCode = hash;
		return hash;
	}

	/**
	 * The parseFrom overloads all delegate to PARSER; the stream variants go through
	 * parseWithIOException so an I/O failure surfaces as IOException.
	 */
	public static TestingProgramRequest parseFrom(ByteBuffer buffer)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(buffer);
	}

	public static TestingProgramRequest parseFrom(ByteBuffer buffer,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(buffer, extensionRegistry);
	}

	public static TestingProgramRequest parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TestingProgramRequest parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static TestingProgramRequest parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}

	public static TestingProgramRequest parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return PARSER.parseFrom(data, extensionRegistry);
	}

	public static TestingProgramRequest parseFrom(InputStream input) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input);
	}

	public static TestingProgramRequest parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
	}

	/**
	 * Reads a varint length prefix first and then only that many bytes, which allows several
	 * messages to share one stream.
	 */
	public static TestingProgramRequest parseDelimitedFrom(InputStream input)
			throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
	}

	public static TestingProgramRequest parseDelimitedFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input,
				extensionRegistry);
	}

	public static TestingProgramRequest parseFrom(CodedInputStream stream) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, stream);
	}

	public static TestingProgramRequest parseFrom(CodedInputStream stream,
			ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
	}

	@Override
	public Builder newBuilderForType() {
		return newBuilder();
	}

	public static Builder newBuilder() {
		// Builders start from the default instance, that is, empty with no presence bits set.
		return DEFAULT_INSTANCE.toBuilder();
	}

	public static Builder newBuilder(TestingProgramRequest prototype) {
		return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	}

	public Builder toBuilder() {
		// Skips the merge for the default instance because it has nothing to copy.
		return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
		Builder builder = new Builder(parent);
		return builder;
	}

	public static TestingProgramRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Empty package name, subscribe false, no bits set; shared by newBuilder, getDefaultInstance
	 * and the mergeFrom shortcut.
	 */
	private static final TestingProgramRequest DEFAULT_INSTANCE = new TestingProgramRequest();

	public static Parser<TestingProgramRequest> parser() {
		return PARSER;
	}

	@Override
	public Parser<TestingProgramRequest> getParserForType() {
		return PARSER;
	}
	@Deprecated
	public static final Parser<TestingProgramRequest> PARSER = new AbstractParser<TestingProgramRequest>() {
		@Override
		public TestingProgramRequest parsePartialFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return new TestingProgramRequest(input, extensionRegistry);
		}
	};

	@Override
	public TestingProgramRequest getDefaultInstanceForType() {
		return DEFAULT_INSTANCE;
	}
	/**
	 * Mutable counterpart of the message with its own fields and presence bits; each setter sets
	 * the bit and calls onChanged.
	 */
	public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TestingProgramRequestOrBuilder {
		public static final Descriptors.Descriptor getDescriptor() {
			return GooglePlay.internal_static_TestingProgramRequest_descriptor;
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return GooglePlay.internal_static_TestingProgramRequest_fieldAccessorTable
					.ensureFieldAccessorsInitialized(TestingProgramRequest.class,
							Builder.class);
		}

		private Builder() {
			maybeForceBuilderInitialization();
		}

		private Builder(GeneratedMessageV3.BuilderParent parent) {
			super(parent);
			maybeForceBuilderInitialization();
		}

		private void maybeForceBuilderInitialization() {
			if (GeneratedMessageV3.alwaysUseFieldBuilders) {
			}
		}

		/**
		 * Restores both fields to their defaults and clears both presence bits.
		 */
		@Override
		public Builder clear() {
			super.clear();
			packageName_ = "";
			bitField0_ = (bitField0_ & ~0x1);
			subscribe_ = false;
			bitField0_ = (bitField0_ & ~0x2);
			return this;
		}

		@Override
		public Descriptors.Descriptor getDescriptorForType() {
			return GooglePlay.internal_static_TestingProgramRequest_descriptor;
		}

		@Override
		public TestingProgramRequest getDefaultInstanceForType() {
			return TestingProgramRequest.getDefaultInstance();
		}

		@Override
		public TestingProgramRequest build() {
			TestingProgramRequest result = buildPartial();
			if (!result.isInitialized()) {
				throw newUninitializedMessageException(result);
			}
			return result;
		}

		/**
		 * Copies the package name unconditionally, since an unset builder field already holds "",
		 * but copies subscribe only when its bit is set; otherwise the result keeps false. The
		 * result's bits mirror the builder's bits.
		 */
		@Override
		public TestingProgramRequest buildPartial() {
			TestingProgramRequest result = new TestingProgramRequest(this);
			int from_bitField0_ = bitField0_;
			int to_bitField0_ = 0;
			if ((from_bitField0_ & 0x1) != 0) {
				to_bitField0_ |= 0x1;
			}
			result.packageName_ = packageName_;
			if ((from_bitField0_ & 0x2) != 0) {
				result.subscribe_ = subscribe_;
				to_bitField0_ |= 0x2;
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
		 * Uses the typed merge for this message type and falls back to the reflective merge for
		 * other messages.
		 */
		@Override
		public Builder mergeFrom(Message other) {
			if (other instanceof TestingProgramRequest) {
				return mergeFrom((TestingProgramRequest) other);
			} else {
				super.mergeFrom(other);
				return this;
			}
		}

		/**
		 * Only fields present in other overwrite this builder's values; absent fields are left
		 * alone, and unknown fields are merged in.
		 */
		public Builder mergeFrom(TestingProgramRequest other) {
			if (other == TestingProgramRequest.getDefaultInstance())
				return this;
			if (other.hasPackageName()) {
				bitField0_ |= 0x1;
				// Copies the stored representation as is, String or ByteString, without decoding
				// it.
				packageName_ = other.packageName_;
				onChanged();
			}
			if (other.hasSubscribe()) {
				setSubscribe(other.getSubscribe());
			}
			this.mergeUnknownFields(other.unknownFields);
			onChanged();
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		/**
		 * Whatever was parsed before a failure is still merged in the finally block, and then the
		 * exception propagates.
		 */
		@Override
		public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extensionRegistry)
				throws IOException {
			TestingProgramRequest parsedMessage = null;
			try {
				parsedMessage = TestingProgramRequest.PARSER.parsePartialFrom(stream,
						extensionRegistry);
			} catch (InvalidProtocolBufferException e) {
				parsedMessage = (TestingProgramRequest) e.getUnfinishedMessage();
				// Rethrows the underlying IOException when one caused the failure; otherwise it
				// rethrows the protobuf exception itself.
				throw e.unwrapIOException();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}
		private int bitField0_;

		/**
		 * Same String-or-ByteString scheme as the message field; starts as "".
		 */
		private Object packageName_ = "";

		public boolean hasPackageName() {
			return (bitField0_ & 0x1) != 0;
		}

		public String getPackageName() {
			Object ref = packageName_;
			if (!(ref instanceof String)) {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					packageName_ = s;
				}
				return s;
			} else {
				return (String) ref;
			}
		}

		public ByteString getPackageNameBytes() {
			Object ref = packageName_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				packageName_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Rejects null with NullPointerException before touching any state.
		 */
		public Builder setPackageName(String value) {
			Objects.requireNonNull(value);
			bitField0_ |= 0x1;
			packageName_ = value;
			onChanged();
			return this;
		}

		public Builder clearPackageName() {
			bitField0_ = (bitField0_ & ~0x1);
			// Resets to "" taken from the default instance and clears the presence bit.
			packageName_ = getDefaultInstance().getPackageName();
			onChanged();
			return this;
		}

		/**
		 * Stores the bytes without checking that they are valid UTF-8; getPackageName decodes them
		 * later.
		 */
		public Builder setPackageNameBytes(ByteString value) {
			Objects.requireNonNull(value);
			bitField0_ |= 0x1;
			packageName_ = value;
			onChanged();
			return this;
		}

		private boolean subscribe_;

		public boolean hasSubscribe() {
			return (bitField0_ & 0x2) != 0;
		}

		public boolean getSubscribe() {
			return subscribe_;
		}

		public Builder setSubscribe(boolean value) {
			bitField0_ |= 0x2;
			subscribe_ = value;
			onChanged();
			return this;
		}

		/**
		 * Clears the bit and resets the value to false, matching what clear does.
		 */
		public Builder clearSubscribe() {
			bitField0_ = (bitField0_ & ~0x2);
			subscribe_ = false;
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
}

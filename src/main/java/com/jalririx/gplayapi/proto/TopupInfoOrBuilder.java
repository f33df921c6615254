/*
 * Read-only accessors for top-up info, shared by the message and its builder; the options
 * container id exists both as a DocId message and as a separate string field.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TopupInfoOrBuilder extends MessageOrBuilder {
	DocId getOptionsContainerDocId();

	String getOptionsContainerDocIdDeprecated();

	ByteString getOptionsContainerDocIdDeprecatedBytes();

	/**
	 * On a builder this gives a view of the nested DocId without building it.
	 */
	DocIdOrBuilder getOptionsContainerDocIdOrBuilder();

	String getOptionsListUrl();

	ByteString getOptionsListUrlBytes();

	String getSubtitle();

	ByteString getSubtitleBytes();

	boolean hasOptionsContainerDocId();

	boolean hasOptionsContainerDocIdDeprecated();

	boolean hasOptionsListUrl();

	boolean hasSubtitle();
}

/*
 * Read-only accessors for a tip message, shared by the message and its builder; each string field
 * comes as a String or as raw ByteString, with presence checks.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TipOrBuilder extends MessageOrBuilder {
	String getLanguage();

	ByteString getLanguageBytes();

	int getPolarity();

	long getReviewCount();

	String getSnippetReviewId(int index);

	ByteString getSnippetReviewIdBytes(int index);

	/**
	 * Valid indexes for the two indexed snippet getters run from zero to this count minus one.
	 */
	int getSnippetReviewIdCount();

	List<String> getSnippetReviewIdList();

	String getText();

	ByteString getTextBytes();

	String getTipId();

	ByteString getTipIdBytes();

	boolean hasLanguage();

	boolean hasPolarity();

	boolean hasReviewCount();

	boolean hasText();

	boolean hasTipId();
}

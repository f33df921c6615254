/*
 * Read-only view shared by the message and its Builder: presence checks and getters for the
 * package name (as text or bytes) and subscribe flag.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

@SuppressWarnings("unused")
public interface TestingProgramRequestOrBuilder
		extends MessageOrBuilder {
	boolean hasPackageName();

	String getPackageName();

	ByteString getPackageNameBytes();

	boolean hasSubscribe();

	boolean getSubscribe();
}

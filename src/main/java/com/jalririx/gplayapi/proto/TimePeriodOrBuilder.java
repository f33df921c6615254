/*
 * Read-only accessors for a time period's count and unit, each with a presence check.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface TimePeriodOrBuilder extends MessageOrBuilder {
	int getCount();

	int getUnit();

	boolean hasCount();

	boolean hasUnit();
}

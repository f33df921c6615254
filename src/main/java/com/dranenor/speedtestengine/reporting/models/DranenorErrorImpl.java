/*
 * Holds a list of exception entries as an ExceptionChainReport. equals, hashCode and toString are
 * all based on that one list, so the object equals any ExceptionChainReport whose exceptions()
 * list is equal.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class DranenorErrorImpl extends ExceptionChainReport {
	
	private final List<ExceptionChainReport.ExceptionEntry> reverseStacktrace;
	
	DranenorErrorImpl(List<ExceptionEntry> reverseStacktrace) {
		// A null list is rejected here, so exceptions(), equals and hashCode can use the field
		// without a null check.
		if (reverseStacktrace == null) {
			throw new NullPointerException("Null reverseStacktrace");
		}
		this.reverseStacktrace = reverseStacktrace;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ExceptionChainReport) {
			ExceptionChainReport that = (ExceptionChainReport) o;
			return (this.reverseStacktrace.equals(that.exceptions()));
		}
		return false;
	}
	
	@Override
	@SerializedName("exceptions")
	public List<ExceptionEntry> exceptions() {
		return reverseStacktrace;
	}
	
	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// For an empty list (hash 1) this gives 1000003 ^ 1 = 1000002.
		h$ ^= reverseStacktrace.hashCode();
		return h$;
	}
	
	@Override
	public String toString() {
		return StringBuilders.create("DranenorError{")
							 .append("reverseStacktrace=")
							 .append(reverseStacktrace)
							 .append("}").toString();
	}
	
}

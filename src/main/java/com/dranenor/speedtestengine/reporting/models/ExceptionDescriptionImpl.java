/*
 * Value type for one exception entry: a required class name plus an optional message, with
 * equality, hashing and text form built from those two values.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class ExceptionDescriptionImpl extends ExceptionChainReport.ExceptionEntry {
	
	private final String cls;
	private final String message;
	
	ExceptionDescriptionImpl(String cls, String message) {
		// Only the class name is required; message may stay null and is compared and hashed
		// null-safely below.
		Objects.requireNonNull(cls, "Null cls");
		this.cls = cls;
		this.message = message;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ExceptionChainReport.ExceptionEntry) {
			ExceptionChainReport.ExceptionEntry that = (ExceptionChainReport.ExceptionEntry) o;
			// Compares through the accessors, so any ExceptionChainReport.ExceptionEntry with the
			// same class name and message is equal; two null messages count as equal.
			return (this.cls.equals(that.className()))
				   && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
		}
		return false;
	}
	
	@Override
	@SerializedName("class")
	public String className() {
		return cls;
	}
	
	@Override
	public String message() {
		return message;
	}
	
	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= cls.hashCode();
		h$ *= 1000003;
		h$ ^= (message == null) ? 0 : message.hashCode();
		return h$;
	}
	
	@Override
	public String toString() {
		return StringBuilders.create("Description{")
							 .append("cls=")
							 .append(cls)
							 .append(", ")
							 .append("message=")
							 .append(message)
							 .append("}").toString();
	}
}

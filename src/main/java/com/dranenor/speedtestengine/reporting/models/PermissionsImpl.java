/*
 * Wraps a non-null list of granted permission strings as a StringListReport, with equality,
 * hashing and text form taken from that list alone.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import java.util.List;

abstract class PermissionsImpl extends StringListReport {
	
	private final List<String> granted;
	
	PermissionsImpl(List<String> granted) {
		if (granted == null) {
			throw new NullPointerException("Null granted");
		}
		this.granted = granted;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof StringListReport) {
			StringListReport that = (StringListReport) o;
			// Equal to any StringListReport whose values() list is equal, element by element in
			// order.
			return (this.granted.equals(that.values()));
		}
		return false;
	}
	
	@Override
	public List<String> values() {
		return granted;
	}
	
	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// For an empty list: 1000003 ^ 1 = 1000002.
		h$ ^= granted.hashCode();
		return h$;
	}
	
	@Override
	public String toString() {
		return StringBuilders.create("Permissions{")
							 .append("granted=")
							 .append(granted)
							 .append("}").toString();
	}
	
}

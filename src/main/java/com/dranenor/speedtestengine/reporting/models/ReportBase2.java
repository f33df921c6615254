package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

/**
 * Value part of TextValue: holds the text (written under the JSON key "initiation" by
 * InitiationData's adapter, which writes a null text as JSON null, so it may be null); equality, hashing and string form cover it. InitiationData extends it.
 */
abstract class ReportBase2 extends TextValue {

	private final String initiation;

	ReportBase2(String initiation) {
		this.initiation = initiation;
	}

	@Override
	public String getText() {
		return initiation;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any TextValue compares by getText(), and two null texts are equal.
		if (o instanceof TextValue) {
			TextValue that = (TextValue) o;
			return this.initiation == null ? that.getText() == null : this.initiation.equals(that.getText());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		// A null text hashes to 1 * 1000003 ^ 0 = 1000003.
		h$ ^= (initiation == null) ? 0 : initiation.hashCode();
		return h$;
	}

	@Override
	public String toString() {
		return StringBuilders.create("TextValue{")
							 .append("initiation=")
							 .append(initiation)
							 .append("}").toString();
	}
}

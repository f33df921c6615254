package com.elvevia.datumandroid.tasks.callproxy;

import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;

/**
 * Base of the call-proxy requests: a JSON body, built by the subclass's toString from
 * formatJsonAttribute pairs.
 */
public abstract class AbstractCallProxyWorkOrder extends AbstractWorkOrder {

	@Override
	public String getContentType() {
		return "application/json";
	}

	protected String formatJsonAttribute(String name, String value) {
		if (value == null) {
			// A null value becomes a JSON null, not the string "null".
			return "\"" + name + "\":null";
		}
		// Backslashes are escaped before quotes so the backslashes added for quotes are not
		// doubled.
		return "\"" + name + "\":\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	protected String formatJsonAttribute(String name, int value) {
		return "\"" + name + "\":" + value;
	}
}

/*
 * Work order that carries a call server alias and reports GET as its HTTP method; the class is
 * marked deprecated.
 */
package com.elvevia.datumandroid.tasks.callproxy;

import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;

@Deprecated
public class GetServerTimes extends AbstractWorkOrder {

	private String callServerAlias;

	public GetServerTimes(String alias) {
		callServerAlias = alias;
	}

	@Override
	public String getMethod() {
		// TODO : Confirm this is actually GET
		return "GET";
	}
}

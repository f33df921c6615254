/*
 * Work order that names one campaign by ID, renders it as a one-attribute JSON object, and reports
 * PUT as its method.
 */
package com.elvevia.datumandroid.tasks.callproxy;

public class TerminateCampaign extends AbstractCallProxyWorkOrder {

	private String campaignId;

	public TerminateCampaign(String id) {
		campaignId = id;
	}

	@Override
	public String toString() {
		String jsonString = "{";
		jsonString += formatJsonAttribute("campaignId", campaignId);
		jsonString += "}";
		return jsonString;
	}

	@Override
	public String getMethod() {
		return "PUT";
	}
}

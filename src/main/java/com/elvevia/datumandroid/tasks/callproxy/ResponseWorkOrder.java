package com.elvevia.datumandroid.tasks.callproxy;

import com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils.AbstractWorkOrder;

public class ResponseWorkOrder extends AbstractWorkOrder {

	private String campaignId;

	public String getCampaignId() {
		return this.campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	/**
	 * Create a {@link ResponseWorkOrder} out of the XML. Return null if the
	 * result could not be parsed.
	 */
	public static ResponseWorkOrder parse(String responseString) {
		if (null == responseString) {
			return null;
		}
		ResponseWorkOrder order = null;
		int startIndex = responseString.indexOf("<campaignId>");
		int endIndex = responseString.indexOf("</campaignId>");
		// Requires both tags, with the closing tag after the opening one; otherwise the result is
		// null.
		if (endIndex > startIndex && startIndex >= 0) {
			// This is a campaign ID, which is what we want when a work order is
			// created
			order = new ResponseWorkOrder();
			// 12 is the length of "<campaignId>", so the substring starts right after the tag;
			// only the first occurrence is used.
			order.setCampaignId(responseString.substring(startIndex + 12,
					endIndex).trim());
		}
		return order;
	}
}

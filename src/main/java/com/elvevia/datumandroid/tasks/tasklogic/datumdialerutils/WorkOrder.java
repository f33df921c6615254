/*
 * WorkOrder holds one work order's fields and turns them into a flat XML element through getXml,
 * which backs both toString and getBytes. fromXml reads an element back into a new instance by
 * plain substring search for each tag. WorkOrderClient sends toString as the POST body and parses
 * non-proxy responses with fromXml.
 */
package com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils;

import com.elvevia.datumandroid.utils.MiscUtils;

import java.util.Calendar;

public class WorkOrder extends AbstractWorkOrder {

	public String id;

	public String sessionID;
	public String deviceCode;
	public String type;
	public String callServerDatumReferenceName;
	public Calendar startTime;
	public Calendar expirationTimeUTC;
	public int duration;
	public int accessTimeout;

	/**
	 * Strings start empty, numbers zero and both calendars null, so a fresh instance still
	 * serializes every element.
	 */
	public WorkOrder() {
		id = "";
		sessionID = "";
		deviceCode = "";
		type = "";
		callServerDatumReferenceName = "";
		startTime = null;
		expirationTimeUTC = null;
		duration = 0;
		accessTimeout = 0;
	}

	/**
	 * Elements are written in alphabetical tag order; fromXml finds each tag by name, so the parse
	 * does not rely on this order.
	 */
	private String getXml() {

		StringBuilder sb = new StringBuilder();
		sb.append("<WorkOrder>");
		sb.append("<AccessTimeout>").append(accessTimeout).append("</AccessTimeout>");
		sb.append("<CallServerDatumReferenceName>").append(callServerDatumReferenceName)
				.append("</CallServerDatumReferenceName>");
		sb.append("<DeviceCode>").append(deviceCode).append("</DeviceCode>");
		sb.append("<Duration>").append(duration).append("</Duration>");
		sb.append("<ExpirationTimeUTC>").append(MiscUtils.calendarToUTCTimeString(expirationTimeUTC))
				.append("</ExpirationTimeUTC>");
		sb.append("<ID>").append(id).append("</ID>");
		sb.append("<SessionID>").append(sessionID).append("</SessionID>");
		sb.append("<StartTime>").append(MiscUtils.calendarToUTCTimeString(startTime)).append("</StartTime>");
		sb.append("<Type>").append(type).append("</Type>");
		sb.append("</WorkOrder>");
		return sb.toString();
	}

	/**
	 * @param workOrderAsXml
	 * @return WorkOrder object parsed from XML string
	 */
	public static WorkOrder fromXml(String workOrderAsXml) {
		// Every tag but Duration must be present: a missing one makes getValueFromXml throw, and a
		// non-numeric AccessTimeout throws NumberFormatException. Duration is read when present.
		WorkOrder o = new WorkOrder();

		o.accessTimeout = Integer.parseInt(WorkOrder.getValueFromXml(workOrderAsXml, "AccessTimeout"));
		// Duration is optional: when its tag is absent the field keeps the constructor's 0.
		if (workOrderAsXml.contains("<Duration>"))
			o.duration = Integer.parseInt(WorkOrder.getValueFromXml(workOrderAsXml, "Duration"));
		o.callServerDatumReferenceName = WorkOrder.getValueFromXml(workOrderAsXml, "CallServerDatumReferenceName");
		o.deviceCode = WorkOrder.getValueFromXml(workOrderAsXml, "DeviceCode");
		o.expirationTimeUTC = MiscUtils.UTCTimeStringToCalendar(WorkOrder.getValueFromXml(workOrderAsXml, "ExpirationTimeUTC"));
		o.id = WorkOrder.getValueFromXml(workOrderAsXml, "ID");
		o.sessionID = WorkOrder.getValueFromXml(workOrderAsXml, "SessionID");
		o.startTime = MiscUtils.UTCTimeStringToCalendar(WorkOrder.getValueFromXml(workOrderAsXml, "StartTime"));
		o.type = WorkOrder.getValueFromXml(workOrderAsXml, "Type");

		return o;
	}

	public byte[] getBytes() {
		// String.getBytes() uses the platform default charset.
		return getXml().getBytes();
	}

	@Override
	public String toString() {
		return getXml();
	}

	/**
	 * Currently does nothing
	 * 
	 * @param val
	 * @return always null
	 */
	public static WorkOrder fromBytes(byte[] val) {
		return null;
	}

	/**
	 * 
	 * @param text
	 * @param xmltag
	 * @return Return the inner value of a specific xml node
	 */
	public static String getValueFromXml(String text, String xmltag) {
		// Only an exact "<tag>" matches, so a tag carrying attributes is not found.
		String openTag = "<" + xmltag + ">";
		String closeTag = "</" + xmltag + ">";

		int startIndex, endIndex;
		startIndex = text.indexOf(openTag);
		endIndex = text.indexOf(closeTag);
		// Both searches take the first occurrence. For "<ID>42</ID>" the open tag sits at 0 and
		// has length 4, and the close tag sits at 6, so substring(4, 6) gives "42". A missing
		// close tag makes endIndex -1, and substring then throws.
		return text.substring(startIndex + openTag.length(), endIndex);
	}
}

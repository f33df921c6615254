/*
 * Holds a mutable snapshot of device and network state at task start: radio type, cell id and
 * signal strength, per-SIM details for dual-SIM devices, GPS state and position, client IP
 * addresses, and the foreground and on-top flags. Setters store values as given with no checks.
 * The data executor's onUmxTaskStarting passes this object to its task result.
 */
package com.jalririx.umx.task;

public class StartupCtx {
	/**
	 * Starts at 1, while the per-SIM strengths below start at 0 until set.
	 */
	private int signalStrength = 1;
	private boolean dualSim;
	private String imei1;
	private String imei2;
	private int imei1Role;
	private int imei2Role;
	private String rat1;
	private String rat2;
	/**
	 * Both cell ids and rat read "Unknown" until set, but rat1 and rat2 stay null, so callers must
	 * handle both forms.
	 */
	private String cellId1="Unknown";
	private String cellId2="Unknown";
	private int signalStrength1;
	private int signalStrength2;
	private String rat = "Unknown";
	/**
	 * A position of 0.0, 0.0 is also what an unset object returns, so read the coordinates
	 * together with gpsEnabled.
	 */
	private boolean gpsEnabled = false;
	private double longitude = 0.0;
	private double latitude = 0.0;
	/**
	 * All four IP strings are null until set; nothing checks their format.
	 */
	private String clientPrivateIp;
	private String clientPublicIp;
	private String clientPublicIpV4;
	private String clientPublicIpV6;
	/**
	 * Both flags are false unless a caller sets them.
	 */
	private boolean foreground;
	private boolean appearOnTop;

	public String getRat() {
		return rat;
	}

	public void setRat(String rat) {
		this.rat = rat;
	}

	public int getSignalStrength() {
		return signalStrength;
	}

	public void setSignalStrength(int signalStrength) {
		this.signalStrength = signalStrength;
	}

	public String getCellId1() {
		return cellId1;
	}

	public void setCellId1(String cellId1) {
		this.cellId1 = cellId1;
	}

	public String getRat1() {
		return rat1;
	}

	public void setRat1(String rat1) {
		this.rat1 = rat1;
	}

	public int getSignalStrength1() {
		return signalStrength1;
	}

	public void setSignalStrength1(int signalStrength1) {
		this.signalStrength1 = signalStrength1;
	}

	public boolean isDualSim() {
		return dualSim;
	}

	public void setDualSim(boolean dualSim) {
		this.dualSim = dualSim;
	}

	public String getImei1() {
		return imei1;
	}

	public void setImei1(String imei1) {
		this.imei1 = imei1;
	}

	public String getImei2() {
		return imei2;
	}

	public void setImei2(String imei2) {
		this.imei2 = imei2;
	}

	public int getImei1Role() {
		return imei1Role;
	}

	public void setImei1Role(int imei1Role) {
		this.imei1Role = imei1Role;
	}

	public int getImei2Role() {
		return imei2Role;
	}

	public void setImei2Role(int imei2Role) {
		this.imei2Role = imei2Role;
	}

	public String getRat2() {
		return rat2;
	}

	public void setRat2(String rat2) {
		this.rat2 = rat2;
	}

	public String getCellId2() {
		return cellId2;
	}

	public void setCellId2(String cellId2) {
		this.cellId2 = cellId2;
	}

	public int getSignalStrength2() {
		return signalStrength2;
	}

	public void setSignalStrength2(int signalStrength2) {
		this.signalStrength2 = signalStrength2;
	}

	public boolean isGpsEnabled() {
		return gpsEnabled;
	}

	public void setGpsEnabled(boolean gpsEnabled) {
		this.gpsEnabled = gpsEnabled;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getClientPrivateIp() {
		return clientPrivateIp;
	}

	public void setClientPrivateIp(String clientPrivateIp) {
		this.clientPrivateIp = clientPrivateIp;
	}

	/**
	 * Independent of the V4 and V6 fields: setting one of the three IP values never changes the
	 * other two.
	 */
	public String getClientPublicIp() {
		return clientPublicIp;
	}

	public void setClientPublicIp(String clientPublicIp) {
		this.clientPublicIp = clientPublicIp;
	}

	public String getClientPublicIpV4() {
		return clientPublicIpV4;
	}

	public void setClientPublicIpV4(String clientPublicIpV4) {
		this.clientPublicIpV4 = clientPublicIpV4;
	}

	public String getClientPublicIpV6() {
		return clientPublicIpV6;
	}

	public void setClientPublicIpV6(String clientPublicIpV6) {
		this.clientPublicIpV6 = clientPublicIpV6;
	}

	public boolean isAppearOnTop() {
		return appearOnTop;
	}

	public void setAppearOnTop(boolean appearOnTop) {
		this.appearOnTop = appearOnTop;
	}

	public boolean isForeground() {
		return foreground;
	}

	public void setForeground(boolean foreground) {
		this.foreground = foreground;
	}
}

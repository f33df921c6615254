/*
 * Collects cellular signal measurements from three sources into cached int fields and serves them
 * as strings or dBm values. Readings arrive through SIG_STR broadcasts handled by onReceive and
 * parse. They also arrive through a PhoneStateListener, which runs only between startListening and
 * stopListening and acts only on Android 10 and newer, and through TelephonyManager cell-info
 * queries made on demand. getCellSignalStrength prefers live registered cell info and falls back
 * to the cached fields. getAdditionalSignalInfo also fills the LTE and NR caches from cell info
 * when no other source has set them.
 */
package com.elvevia.datumandroid.rttm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcelable;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.utils.SysUtil;

import java.util.List;

@Deprecated
public class TelephonyEventBroadcastReceiver extends BroadcastReceiver
{
	private static final String USELESS_DATA= "";

	/**
	 * Integer.MIN_VALUE marks a value never received. Each field keeps its last reading, because
	 * parse only overwrites a field whose extra key is present and the populate methods overwrite
	 * whole groups.
	 */
	int mLteRssi = Integer.MIN_VALUE;
	int mLteSignalStrength = Integer.MIN_VALUE;
	int mLteCqi = Integer.MIN_VALUE;
	int mLteRsrp = Integer.MIN_VALUE;
	int mLteRssnr = Integer.MIN_VALUE;
	int mLteRsrq = Integer.MIN_VALUE;
	int mLteTimeAdvancing = Integer.MIN_VALUE;
	int mNrDbm = Integer.MIN_VALUE;
	int mNrAsu = Integer.MIN_VALUE;
	int mNrCsiRsrp = Integer.MIN_VALUE;
	int mNrCsiRsrq = Integer.MIN_VALUE;
	int mNrCsiSinr = Integer.MIN_VALUE;
	int mNrLevel = Integer.MIN_VALUE;
	int mNrSsRsrp = Integer.MIN_VALUE;
	int mNrSsRsrq = Integer.MIN_VALUE;
	int mNrSsSinr = Integer.MIN_VALUE;
	int cdmaDbm = Integer.MIN_VALUE;
	int gsmSignalStrength = Integer.MIN_VALUE;
	int gsmBitErrorRate = Integer.MIN_VALUE;

	/**
	 * Set to true once LTE or NR readings come from the listener or from a pre-Android-10 Lte
	 * extra. Nothing resets them, and once set, getAdditionalSignalInfo stops filling that group
	 * from cell info.
	 */
	private boolean mLteSignalStrengthAvailable;
	private boolean mNrSignalStrengthAvailable;

	IntentFilter intentFilter;

	TelephonyManager telephonyManager;


	/**
	 * startListening registers this listener. On each update it copies the NR and LTE entries of
	 * the reported strengths into the cached fields, so later getters see the newest values. Below
	 * Android 10 it ignores updates, which leaves parse as the source.
	 */
	PhoneStateListener myPSL = new PhoneStateListener() {

		/* Get the Signal strength from the provider, each time there is an update */
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			if (SysUtil.isAndroid10OrNewer()) {
				List<CellSignalStrength> cellSignalStrengths = signalStrength.getCellSignalStrengths();
				for (CellSignalStrength cellSignalStrength : cellSignalStrengths) {
					if (cellSignalStrength instanceof CellSignalStrengthNr) {
						mNrSignalStrengthAvailable = true;
						populateNrSignalStrength((CellSignalStrengthNr)cellSignalStrength);
					} else if (cellSignalStrength instanceof CellSignalStrengthLte) {
						mLteSignalStrengthAvailable = true;
						populateLteSignalStrength((CellSignalStrengthLte)cellSignalStrength);
					}
				}
			}
		}
	};

	public TelephonyEventBroadcastReceiver() {
		// The TelephonyManager is looked up once through the application's getInstance, so this
		// receiver uses the same manager for its whole lifetime.
		telephonyManager = (TelephonyManager) DatumAndroidApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

		intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SIG_STR");
	}

	/**
	 * Returns a filter matching the one action onReceive accepts, for callers that register this
	 * receiver.
	 */
	public IntentFilter getIntentFilter() {
		return intentFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.intent.action.SIG_STR")) {
			parse(intent);
		}
	}

	public void parse(Intent intent)
	{
		// A null intent or a different action ends parsing before any field changes. Unlike
		// onReceive, this comparison ignores case.
		String intentAction = intent == null ? null : intent.getAction();

		if (!"android.intent.action.SIG_STR".equalsIgnoreCase(intentAction))
		{
			return;
		}

		// Each extra overwrites its field only when the key is present, so an absent key keeps the
		// previous reading rather than resetting it.
		if(intent.getExtras().containsKey("LteRssi"))
			mLteRssi = intent.getIntExtra("LteRssi", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("LteSignalStrength"))
		{
			mLteSignalStrength = intent.getIntExtra("LteSignalStrength", Integer.MIN_VALUE);

			// Negative values from -97 to -1, and -99, are flipped to positive. For example, -50
			// becomes 50 and -99 becomes 99, while -98, 0 and positive values are kept as
			// received.
			if((mLteSignalStrength <= -1 && mLteSignalStrength >= -97) || mLteSignalStrength == -99)
				mLteSignalStrength = 0 - mLteSignalStrength;
		}
		if(intent.getExtras().containsKey("LteCqi"))
			mLteCqi = intent.getIntExtra("LteCqi", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("LteRsrp"))
			mLteRsrp = intent.getIntExtra("LteRsrp", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("LteRsrq"))
			mLteRsrq= intent.getIntExtra("LteRsrq", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("LteRssnr"))
			mLteRssnr = intent.getIntExtra("LteRssnr", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("CdmaDbm"))
			cdmaDbm = intent.getIntExtra("CdmaDbm", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("GsmSignalStrength"))
			gsmSignalStrength = intent.getIntExtra("GsmSignalStrength", Integer.MIN_VALUE);
		if(intent.getExtras().containsKey("GsmBitErrorRate"))
			gsmBitErrorRate = intent.getIntExtra("GsmBitErrorRate", Integer.MIN_VALUE);
		// Before Android 10 the listener does nothing, so LTE details come from a parcelled Lte
		// extra. The cast check also needs Android O, and older versions skip it.
		if(!SysUtil.isAndroid10OrNewer()) {
			if (intent.getExtras().containsKey("Lte")) {
				Parcelable lteParcelable = intent.getExtras().getParcelable("Lte");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && lteParcelable instanceof CellSignalStrengthLte) {
					mLteSignalStrengthAvailable = true;
					populateLteSignalStrength((CellSignalStrengthLte) lteParcelable);
				}
			}
		}
	}

	private void populateLteSignalStrength(CellSignalStrengthLte signalStrength)
	{
		if (signalStrength == null)
		{
			return;
		}

		// getRssi is read only on Android 10 and newer. On older versions mLteRssi keeps whatever
		// parse stored from the LteRssi extra.
		if (SysUtil.isAndroid10OrNewer()) {
			mLteRssi = signalStrength.getRssi();
		}
		mLteSignalStrength = signalStrength.getAsuLevel();
		mLteCqi = signalStrength.getCqi();
		mLteRsrp = signalStrength.getRsrp();
		mLteRsrq = signalStrength.getRsrq();
		mLteRssnr = signalStrength.getRssnr();
		mLteTimeAdvancing = signalStrength.getTimingAdvance();
	}

	private void populateNrSignalStrength(CellSignalStrengthNr signalStrength) {
		if (signalStrength == null) {
			return;
		}

		// All nine NR values are replaced together. Values the platform reports as unavailable
		// (Integer.MAX_VALUE) are stored unchanged and later shown blank by normalize.
		mNrDbm = signalStrength.getDbm();
		mNrAsu = signalStrength.getAsuLevel();
		mNrCsiRsrp = signalStrength.getCsiRsrp();
		mNrCsiRsrq = signalStrength.getCsiRsrq();
		mNrCsiSinr = signalStrength.getCsiSinr();
		mNrLevel = signalStrength.getLevel();
		mNrSsRsrp = signalStrength.getSsRsrp();
		mNrSsRsrq = signalStrength.getSsRsrq();
		mNrSsSinr = signalStrength.getSsSinr();
	}

	/**
	 * This getter and the ones below return the cached value as decimal text, or blank when it is
	 * unset or unavailable.
	 */
	public String getLteSignalStrength()
	{
		return normalize(mLteSignalStrength);
	}

	public String getLteCqi()
	{
		return normalize(mLteCqi);
	}

	public String getLteRsrp()
	{
		return normalize(mLteRsrp);
	}

	public String getLteRsrq()
	{
		return normalize(mLteRsrq);
	}

	public String getLteRssnr()
	{
		return normalize(mLteRssnr);
	}

	/**
	 * Runs the int overload with Integer.MAX_VALUE as the not-available marker and maps that
	 * marker to USELESS_DATA. Any other result, such as -85, becomes "-85".
	 */
	public String getCellSignalStrength() {
		int result = getCellSignalStrength(Integer.MAX_VALUE);
		if (result == Integer.MAX_VALUE) {
			return USELESS_DATA;
		} else {
			return Integer.toString(result);
		}
	}

	/**
	 * Tries registered cells from getAllCellInfo first, then cached readings chosen by network or
	 * phone type. Returns dataIfNotAvailable when nothing qualifies or any exception is thrown.
	 */
	public int getCellSignalStrength(int dataIfNotAvailable)
	{
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && telephonyManager != null) {
				List<CellInfo> list = telephonyManager.getAllCellInfo();
				if (list != null && list.size() >= 1) {
					// With one cell, that cell's dBm is returned if the cell is registered and the
					// value passes isValidSignalStrength. Otherwise control falls through to the
					// cached-field checks below.
					if (list.size() == 1) {
						CellInfo info = list.get(0);
						if (info != null && info.isRegistered()) {

							if (info instanceof CellInfoLte) {
								int lteSignalStrength = ((CellInfoLte) info).getCellSignalStrength().getDbm();
								if (isValidSignalStrength(lteSignalStrength))
									return lteSignalStrength;

							} else if (info instanceof CellInfoCdma) {
								int ux1xSignalStrength = ((CellInfoCdma) info).getCellSignalStrength().getDbm();
								if (isValidSignalStrength(ux1xSignalStrength))
									return ux1xSignalStrength;

							} else if (info instanceof CellInfoWcdma) {
								int umtsSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
								if (isValidSignalStrength(umtsSignalStrength))
									return umtsSignalStrength;

							} else if (info instanceof CellInfoGsm) {
								int gsmSignalStrength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
								if (isValidSignalStrength(gsmSignalStrength))
									return gsmSignalStrength;
							} else if (SysUtil.isAndroid10OrNewer() && info instanceof CellInfoNr) {
								int gsmSignalStrength = ((CellInfoNr) info).getCellSignalStrength().getDbm();
								if (isValidSignalStrength(gsmSignalStrength))
									return gsmSignalStrength;
							}
						}
					} else {
						// With several cells, the dBm of each registered cell is kept per
						// technology. A later cell of the same technology overwrites an earlier
						// one, and technologies not seen stay at Integer.MIN_VALUE, which
						// isValidSignalStrength rejects.
						int LteSignalStrength = Integer.MIN_VALUE;
						int UMTSSignalStrength = Integer.MIN_VALUE;
						int GsmSignalStrength = Integer.MIN_VALUE;
						int Ux1xSignalStrength = Integer.MIN_VALUE;
						int NrSignalStrength = Integer.MIN_VALUE;
						for (CellInfo info : list) {
							if (info != null && info.isRegistered()) {
								if (info instanceof CellInfoCdma) {
									Ux1xSignalStrength = ((CellInfoCdma) info).getCellSignalStrength().getDbm();
								} else if (info instanceof CellInfoWcdma) {
									UMTSSignalStrength = ((CellInfoWcdma) info).getCellSignalStrength().getDbm();
								} else if (info instanceof CellInfoLte) {
									LteSignalStrength = ((CellInfoLte) info).getCellSignalStrength().getDbm();
								} else if (info instanceof CellInfoGsm) {
									GsmSignalStrength = ((CellInfoGsm) info).getCellSignalStrength().getDbm();
								} else if (SysUtil.isAndroid10OrNewer() && info instanceof CellInfoNr) {
									NrSignalStrength = ((CellInfoNr) info).getCellSignalStrength().getDbm();
								}
							}
						}
						// for a technology with multiple cell signals, return signal strength with current network type
						switch (telephonyManager.getPhoneType()) {
							// On a GSM phone, LTE or NR wins only when the current network type
							// matches; otherwise GSM is tried, then WCDMA. If none is valid, the
							// break leads to the cached fallbacks.
							case TelephonyManager.PHONE_TYPE_GSM: {
								if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(LteSignalStrength))
									return LteSignalStrength;
								else if (SysUtil.isAndroid10OrNewer() && telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR && isValidSignalStrength(NrSignalStrength))
									return NrSignalStrength;
								if (isValidSignalStrength(GsmSignalStrength))
									return GsmSignalStrength;
								if (isValidSignalStrength(UMTSSignalStrength))
									return UMTSSignalStrength;
								break;
							}
							// CDMA phones use the same order, with the CDMA reading tried before
							// WCDMA.
							case TelephonyManager.PHONE_TYPE_CDMA: {
								if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(LteSignalStrength))
									return LteSignalStrength;
								else if (SysUtil.isAndroid10OrNewer() && telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_NR && isValidSignalStrength(NrSignalStrength))
									return NrSignalStrength;
								if (isValidSignalStrength(Ux1xSignalStrength))
									return Ux1xSignalStrength;
								if (isValidSignalStrength(UMTSSignalStrength))
									return UMTSSignalStrength;
								break;
							}
							// SIP phones use only LTE. Other phone types match no case and go
							// straight to the cached fallbacks.
							case TelephonyManager.PHONE_TYPE_SIP: {
								if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE && isValidSignalStrength(LteSignalStrength))
									return LteSignalStrength;
								break;
							}
						}
					}
				}
			}

			// first try to get signal strength from LTE
			if (this.mLteRsrp != Integer.MIN_VALUE && !isUnavailable(this.mLteRsrp) && telephonyManager.getNetworkType() ==  TelephonyManager.NETWORK_TYPE_LTE) {
				return this.mLteRsrp;
			}

			// NR is checked after LTE, only on Android 10 and newer and only with an NR network
			// type. mNrDbm may come from the listener or from getAdditionalSignalInfo.
			if (SysUtil.isAndroid10OrNewer() && this.mNrDbm != Integer.MIN_VALUE && !isUnavailable(this.mNrDbm) && telephonyManager.getNetworkType() ==  TelephonyManager.NETWORK_TYPE_NR) {
				return this.mNrDbm;
			}

			// then try to get signal strength from CDMA, then from GSM
			if (this.cdmaDbm != Integer.MIN_VALUE && !isUnavailable(this.cdmaDbm) && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
				return this.cdmaDbm;
			}
			else if (this.gsmSignalStrength != Integer.MIN_VALUE && !isUnavailable(this.gsmSignalStrength) && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
				// A GSM reading of 99 yields 0; any other reading becomes 2 * value - 113. So 20
				// gives -73 and 0 gives -113.
				return (this.gsmSignalStrength == 99) ? 0 : (2 * (this.gsmSignalStrength) - 113);
			}
			// if the other ways to read signal strength failed, use rssi if available
			else if (this.mLteRssi != Integer.MIN_VALUE && !isUnavailable(this.mLteRssi) && telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_SIP) {
				// The same mapping is applied to the LTE RSSI, but only on SIP phones; an RSSI of
				// 25 gives -63.
				return (this.mLteRssi == 99) ? 0 : (2 * (this.mLteRssi) - 113);
			}
			else {
				return dataIfNotAvailable;
			}
		} catch (Exception e) {
			// error occurred, return dataIfNotAvailable
		}

		return dataIfNotAvailable;
	}

	/**
	 * Return an array of additional signal strength info.
	 *
	 * @return array of strings representing the following values from the phone in this order:
	 * PCI, lteTimeAdvancing, cdmaEcio, evdoEcio, evdoSnr, umtsPsc, nrAsu, nrCsiRsrp, nrCsiRsrq,
	 * nrCsiSinr, nrDbm, nrLevel, nrSsRsrp, nrSsRsrq, nrSsSinr.
	 * If a particular value is not available, an empty string is returned in its place.
	 */
	public String[] getAdditionalSignalInfo()
	{
		// Each local starts at Integer.MAX_VALUE, so a technology with no registered cell produces
		// a blank entry through normalize.
		int PCI = Integer.MAX_VALUE;
		int cdmaEcio = Integer.MAX_VALUE;
		int evdoEcio = Integer.MAX_VALUE;
		int evdoSnr = Integer.MAX_VALUE;
		int umtsPsc = Integer.MAX_VALUE;

		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				List<CellInfo> list = (telephonyManager == null) ? null : telephonyManager.getAllCellInfo();

				if (list != null)
				{
					// When several registered cells share a technology, the last one in the list
					// supplies the value.
					for(CellInfo info : list){
						if(info != null && info.isRegistered()){
							if (info instanceof CellInfoLte){
								CellInfoLte lte = (CellInfoLte) info;
								PCI = ((CellInfoLte) info).getCellIdentity().getPci();
								// The LTE and NR caches are filled from cell info only when
								// neither the listener nor parse has supplied them. Doing this
								// before the array is built lets the timing-advance and NR entries
								// reflect it.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mLteSignalStrengthAvailable) {
									populateLteSignalStrength(lte.getCellSignalStrength());
								}
							}
							else if (info instanceof CellInfoCdma){
								CellInfoCdma ux1x = (CellInfoCdma) info;
								cdmaEcio = ux1x.getCellSignalStrength().getCdmaEcio();
								evdoEcio = ux1x.getCellSignalStrength().getEvdoEcio();
								evdoSnr = ux1x.getCellSignalStrength().getEvdoSnr();
							}
							else if (info instanceof CellInfoWcdma){
								umtsPsc = ((CellInfoWcdma) info).getCellIdentity().getPsc();
							}
							else if (SysUtil.isAndroid10OrNewer() && info instanceof CellInfoNr) {
								CellSignalStrength cellSignalStrength = ((CellInfoNr) info).getCellSignalStrength();
								if (cellSignalStrength instanceof CellSignalStrengthNr && !mNrSignalStrengthAvailable) {
									populateNrSignalStrength((CellSignalStrengthNr)cellSignalStrength);
								}
							}
						}
					}
				}
			}
		}
		catch(Exception e)
		{
		}

		// Any exception above stops the scan, but the array is still returned with the values
		// gathered so far, in the fifteen-entry order the method's comment documents.
		String [] returnArray =
				{
						normalize(PCI),
						normalize(this.mLteTimeAdvancing),
						normalize(cdmaEcio),
						normalize(evdoEcio),
						normalize(evdoSnr),
						normalize(umtsPsc),
						// 5g
						normalize(this.mNrAsu),
						normalize(this.mNrCsiRsrp),
						normalize(this.mNrCsiRsrq),
						normalize(this.mNrCsiSinr),
						normalize(this.mNrDbm),
						normalize(this.mNrLevel),
						normalize(this.mNrSsRsrp),
						normalize(this.mNrSsRsrq),
						normalize(this.mNrSsSinr)
				};

		return returnArray;
	}

	/**
	 * Returns blank for either sentinel, Integer.MIN_VALUE or Integer.MAX_VALUE, and decimal text
	 * otherwise; -110 becomes "-110".
	 */
	private String normalize(int x)
	{
		if (isUnavailable(x)) {
			return "";
		} else {
			return x + "";
		}
	}

	/**
	 * gsmBitErrorRate changes only through the GsmBitErrorRate extra in parse.
	 */
	public String getGsmBitErrorRate()
	{
		return normalize(this.gsmBitErrorRate);
	}

	/**
	 * myPSL receives updates only after this call. Any Throwable from listen is swallowed, so the
	 * caller sees no failure.
	 */
	public void startListening() {
		try {
			telephonyManager.listen(myPSL, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		} catch (Throwable ignored) {}
	}

	/**
	 * LISTEN_NONE unregisters myPSL, and the cached values stay as they were.
	 */
	public void stopListening() {
		try {
			telephonyManager.listen(myPSL, PhoneStateListener.LISTEN_NONE);
		} catch (Throwable ignored) {}
	}

	private boolean isUnavailable(int x) {
		return x == Integer.MIN_VALUE || x == Integer.MAX_VALUE;
	}

	/**
	 * Accepts only values strictly between -200 and 0. So -95 passes, while 0, -200 and both
	 * sentinels fail.
	 */
	private boolean isValidSignalStrength(int strength) {
		return strength < 0 && strength > -200;
	}
}

/*
 * Collects LTE and 5G NR cell details from the Android telephony service and formats them into the
 * eleven-slot string array listed in the class comment. getInstance() lazily creates a shared
 * object, and initialize() fetches the telephony manager and loads two CSV asset tables once.
 * getAggregateLteCellIdentity() then returns either the array cached by the last asynchronous
 * cell-info callback or the result of a synchronous getAllCellInfo query, and it schedules a new
 * request at most once per second. extractFrom does all formatting: values from several cells are
 * joined with "|", unavailable values (Integer.MAX_VALUE) become "-", and bands are looked up in
 * the tables when the cell does not report them.
 */
package com.elvevia.datumandroid.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentity;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.NetworkRegistrationInfo;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LteUtils 
{
	// result:
	// 0: EARFCN
	// 1: downlink frequency in MHz
	// 2: uplink frequency in MHz
	// 3: PCI
	// 4: TAC
	// 5: MCC
	// 6: MCC + MNC
	// 7: NR ARFCN
	// 8: NR PCI
	// 9: NR bands
	// 10: LTE bands
	
	private static LteUtils instance = null;

    /**
     * Null until initialize() runs. Readers check for null, except refreshIf, which only runs in
     * advanced mode, and that mode is set only when this field is non-null.
     */
    private TelephonyManager mTelephonyManager;

    /**
     * Time of the last cell-info request, in SystemClock.elapsedRealtime() milliseconds.
     * initialize() resets it to 0 so that its own refreshIf call issues a request at once.
     */
    long timestampLastUpdated;
    final long REFRESH_INTERVAL_MS = 1000L;
	final String LOGTAG = "4G5GKPI";

    public LteUtils() {
    }

    public static LteUtils getInstance() {
        if (instance == null) {
            instance = new LteUtils();
        }
        return instance;
 	}

 	
    /**
     * A later call only does a throttled refresh. The first call picks the mode and loads both
     * conversion tables, whichever mode is chosen, and sets mInitialized last.
     */
    public void initialize() {
    	if (mInitialized) {
        	refreshIf();
    		return;
    	}

    	mTelephonyManager = 
    	    (TelephonyManager) DatumAndroidApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    	
    	// Advanced mode delivers cell info asynchronously through requestCellInfoUpdate. Without
    	// it, every getAggregateLteCellIdentity call queries the cells synchronously.
    	if (null != mTelephonyManager && SysUtil.isAndroid10OrNewer()) {
    		mAdvancedMode = true;
    		timestampLastUpdated = 0;
    		refreshIf();
    	}
    	
    	loadEarfcn2FreqConversionTable();
    	
    	loadNrArfcn2FreqConversionTable();

    	mInitialized = true;
    }

    /**
     * Returns a new array, so a caller that edits it leaves mCellIdentities unchanged. It falls
     * back to a direct query when there is no cached array yet, when the last request threw, or
     * when the last callback produced null.
     */
    @TargetApi(Build.VERSION_CODES.R)
    public synchronized String[] getAggregateLteCellIdentity()
    {
    	String[] result = null;

    	// use the result of the last cell info update, if still valid
    	if (mAdvancedMode && !mObsoleted && null != mCellIdentities) {
    		result = new String[mCellIdentities.length];
    		for (int i = 0; i < mCellIdentities.length; i++) {
    			result[i] = mCellIdentities[i];
    		}
    	}
    	
    	// otherwise query the cells directly
    	if (null == result) {
    		result = getCellIdentities();
    	}
    	
    	// The refresh runs after the result is chosen, so this call returns at once and sees no
    	// new data. The callback fills the cache later on the main executor, for the next call.
    	refreshIf();
    	
    	return result;
    }
    
    private String[] mCellIdentities;
    private boolean mInitialized;
    /**
     * Set when requestCellInfoUpdate throws. Until a later callback clears it,
     * getAggregateLteCellIdentity ignores the cache and queries directly.
     */
    private boolean mObsoleted;
    private boolean mAdvancedMode;
	/**
	 * Returns null when there is no manager, when SDK_INT is below 26, or when the call throws
	 * anything.
	 */
	public ServiceState getServiceState() {
    	if (null == mTelephonyManager)
    		return null;
    	
    	try {
        	if (android.os.Build.VERSION.SDK_INT >= 26)
       			return mTelephonyManager.getServiceState();
    	} catch (Throwable th) {
    	}
    	
    	return null;
    }
    
	@TargetApi(30)
    private void refreshIf() {
    	if (!mAdvancedMode)
    		return;
    	
    	// Throttle example: with the last request at 5000 ms and now 5600 ms, 600 < 1000, so no
    	// request is made.
    	long nanoNow = SystemClock.elapsedRealtime();
    	if ((nanoNow - timestampLastUpdated) < REFRESH_INTERVAL_MS)
    		return;
    	
		try {
			mTelephonyManager.requestCellInfoUpdate(
				DatumAndroidApplication.getInstance().getApplicationContext().getMainExecutor(),
				new TelephonyManager.CellInfoCallback() {
					@Override
					public void onCellInfo(List<CellInfo> cellInfo) {
						// fromXlog = true makes extractFrom return null when the callback has no
						// cells and no NR data. getAggregateLteCellIdentity then sees a null cache
						// and queries directly.
						mCellIdentities =
							extractFrom(cellInfo, getServiceState(), true);
						mObsoleted = false;
					}
				}
			);
		} catch (Throwable e) {
			mObsoleted = true;
        	Log.e(LOGTAG, Log.getStackTraceString(e));
		}
		
		// The timestamp is updated even when the request threw, so a failed request is not retried
		// for at least another second.
		timestampLastUpdated = nanoNow;
    }
    
	@TargetApi(Build.VERSION_CODES.R)
    private String[] getCellIdentities() {
		List<CellInfo> listCells = null;
    	
		ServiceState serviceState = null;
		if (null != mTelephonyManager) {

			try {
				listCells = mTelephonyManager.getAllCellInfo();
				serviceState = getServiceState();
			} catch (Throwable e) {
			// do nothing

		}
    	} else {
    		serviceState = null;
    	}

   		return extractFrom(listCells, serviceState, false);
    }

     /**
      * Walks the cell list once and builds one "|"-joined string per field, then may add NR data
      * from ServiceState registration info. It finally picks which NR strings to report and
      * replaces each null with "-". Registered and unregistered NR values are kept apart until
      * that final choice.
      */
     private String[] extractFrom(List<CellInfo> listCells, ServiceState serviceState, boolean fromXlog) {
    	String earfcnString = null;
    	String frequencyString = null;
    	String ulFrequencyString = null;
    	String pciString = null;
    	String tacString = null;
    	String mccString = null;
    	String mncString = null;
    	String lteBandString = null;
    	String reportedLteBandString = null;
    	String arfcnStringNr = null;
    	String pciStringNr = null;
    	String bandStringNr = null;
    	String nrBandsString = null;
    	String registeredArfcnStringNr = null;
    	String registeredPciStringNr = null;
    	String registeredBandStringNr = null;
    	String registeredNrBandsString = null;

    	// mccCount and mncCount count LTE cells with known values; when either is zero, that slot
    	// falls back to TelephonyManager. nrReg and nrUnreg count registered and unregistered NR
    	// cells and decide which NR strings are output.
    	int mccCount = 0;
    	int mncCount = 0;
    	int nrReg = 0;
    	int nrUnreg = 0;
    	boolean anyNr = false;

    	if (null != listCells) for (CellInfo ci : listCells) {
    		// Only registered LTE cells contribute; unregistered LTE cells are skipped. NR cells
    		// are taken in both states.
    		if (ci.isRegistered() && (ci instanceof CellInfoLte)) {
				CellIdentityLte cil = ((CellInfoLte) ci).getCellIdentity();

				if (android.os.Build.VERSION.SDK_INT >= 24) {
					int earfcn = cil.getEarfcn();
					String ulStr = "-";
					String dlStr = "-";
					String earfcnStr = "-";
					// Unknown values become "-" rather than being dropped, so positions in the
					// joined strings stay aligned per cell. For example, EARFCNs 1300 and unknown
					// give "1300|-".
					if (Integer.MAX_VALUE == earfcn) {
						ulStr = "-";
						dlStr = "-";
						earfcnStr = "-";
					} else {
						float[] frequencies = getEarfcnFrequencies(earfcn);
						// An EARFCN outside the table gives frequencies of 0.0, not "-".
						float dFreq = (null == frequencies) ? 0.0f : frequencies[0];
						float uFreq = (null == frequencies) ? 0.0f : frequencies[1];
						ulStr = ""+uFreq;
						dlStr = ""+dFreq;
						earfcnStr = ""+earfcn;

						// A band is appended only on a table hit, so lteBandString can have fewer
						// entries than earfcnString.
						int lteband = getLteBand(earfcn);
						if (0 < lteband) {
							lteBandString = (null == lteBandString ? "" : lteBandString + "|")
							                  + lteband;
						}
					}

					earfcnString = null == earfcnString ? earfcnStr : earfcnString + "|" + earfcnStr;
					frequencyString = null == frequencyString ? dlStr : frequencyString + "|" + dlStr;
					ulFrequencyString = null == ulFrequencyString ? ulStr : ulFrequencyString + "|" + ulStr;
				}

    			int pci = cil.getPci();
    			String pStr = "-";
    			if (Integer.MAX_VALUE == pci) {
    				pStr = "-";
    			} else {
    				pStr = ""+pci;
    			}
    			pciString = null == pciString ? pStr : pciString + "|" + pStr;

    			int tac = cil.getTac();
    			pStr = "-";
    			if (Integer.MAX_VALUE == tac) {
    				pStr = "-";
    			} else {
    				pStr = ""+tac;
    			}
    			tacString = null == tacString ? pStr : tacString + "|" + pStr;

    			int mcc = cil.getMcc();
    			String mccStr = "-";
    			if (Integer.MAX_VALUE == mcc) {
    				mccStr = "-";
    			} else {
    				mccStr = ""+mcc;
    			}
    			mccString = null == mccString ? mccStr : mccString + "|" + mccStr;
    			if (Integer.MAX_VALUE != mcc)
    				mccCount++;

    			int mnc = cil.getMnc();
    			// Each MNC entry is prefixed with that cell's MCC text. For example, MCC 310 with
    			// MNC string "260" gives "310260", and an unknown MNC gives "310-". On API 28+
    			// getMncString keeps leading zeros.
    			pStr = mccStr + (Integer.MAX_VALUE == mnc ? "-"
    				: (android.os.Build.VERSION.SDK_INT >= 28 && null != cil.getMncString() ? cil.getMncString() : ""+mnc));
    			mncString = null == mncString ? pStr : mncString + "|" + pStr;
    			// Counted only when both MCC and MNC are known.
    			if (Integer.MAX_VALUE != mnc && !mccStr.equals("-"))
    				mncCount++;

    			if (android.os.Build.VERSION.SDK_INT >= 30) {
	    			// Bands reported by the platform (API 30+); they later replace the bands found
	    			// by table lookup.
	    			String bandStr = flat(cil.getBands());
	    			if (!bandStr.isEmpty()) {
	    				reportedLteBandString = null == reportedLteBandString ? bandStr : reportedLteBandString + "|" + bandStr;
	    			}
	    		}
    		} else 	if (SysUtil.isAndroid10OrNewer() && ci instanceof CellInfoNr) {
    				CellIdentity cid = ((CellInfoNr) ci).getCellIdentity();

    				// CellInfoNr.getCellIdentity() is declared as CellIdentity, so it is checked
    				// before the cast.
    				if (cid instanceof CellIdentityNr) {
    					CellIdentityNr cil = (CellIdentityNr) cid;
    					boolean isRegistered = ci.isRegistered();
    					if (isRegistered)
    						nrReg++;
    					else
    						nrUnreg++;

    					int earfcnNr = cil.getNrarfcn();
    					String arfcnStr = "-";
    					if (Integer.MAX_VALUE == earfcnNr) {
    						arfcnStr = "-";
    					} else {
   							arfcnStr = ""+earfcnNr;
    					}
						// Registered and unregistered NR values go into separate strings; the
						// choice between them is made after the loop.
						if (isRegistered) {
    						registeredArfcnStringNr = null == registeredArfcnStringNr ? arfcnStr : registeredArfcnStringNr + "|" + arfcnStr;
						} else {
							arfcnStringNr = null == arfcnStringNr ? arfcnStr : arfcnStringNr + "|" + arfcnStr;
						}

		   				if (Integer.MAX_VALUE != earfcnNr) {
		   					int band = getNrBand(earfcnNr);
		   					if (0 < band) {
		   						String strBand = "" + band;
		   						if (isRegistered) {
		   	    					registeredBandStringNr = null == registeredBandStringNr ? strBand : registeredBandStringNr + "|" + strBand;
		   						} else {
		   	    					bandStringNr = null == bandStringNr ? strBand : bandStringNr + "|" + strBand;
		   						}
		   					}
		   				}

						int pciNr = cil.getPci();
						String pciStr = "-";
						if (Integer.MAX_VALUE == pciNr) {
							pciStr = "-";
						} else {
							pciStr = ""+pciNr;
						}
						if (isRegistered) {
    						registeredPciStringNr = null == registeredPciStringNr ? pciStr : registeredPciStringNr + "|" + pciStr;
						} else {
							pciStringNr = null == pciStringNr ? pciStr : pciStringNr + "|" + pciStr;
						}

						String bandStr = null;
		    			if (android.os.Build.VERSION.SDK_INT >= 30) {
		    				bandStr = flat(cil.getBands());
		    			}
		    			if (null == bandStr || bandStr.isEmpty()) {
		    				bandStr = "-";
		    			}

	   					if (isRegistered) {
	   						registeredNrBandsString = null == registeredNrBandsString ? bandStr : registeredNrBandsString + "|" + bandStr;
	   					} else {
	   						nrBandsString = null == nrBandsString ? bandStr : nrBandsString + "|" + bandStr;
						}

		    			anyNr = true;
       				}

    			}

    		}

    	// Fallback when the cell list had no registered NR cell. Unregistered entries from here
    	// are added to the band and PCI strings only when the cell list had no unregistered NR
    	// cell, so the two sources are not mixed.
    	if (0 >= nrReg && null != serviceState && (android.os.Build.VERSION.SDK_INT >= 30)) {
    		// try NetworkRegistrationInfo
    		List<NetworkRegistrationInfo> nris = serviceState.getNetworkRegistrationInfoList();
    		// nrReg is raised only for registered NR entries, which also switches output to
    		// the registered NR strings.
    		for (NetworkRegistrationInfo nri : nris) {
    			CellIdentity cil = nri.getCellIdentity();
    			boolean registered = nri.isRegistered();

    			if (cil instanceof CellIdentityNr) {
    				if (registered)
    					nrReg++;
    				int pciNr = 0;
    				int earfcnNr = 0;
    				String bandStr = "-";
    				String arfcnStr = "-";
    				String pciStr = "-";

	    			earfcnNr = ((CellIdentityNr) cil).getNrarfcn();

   					if (Integer.MAX_VALUE == earfcnNr) {
    					arfcnStr = "-";
    				} else {
	   					arfcnStr = ""+earfcnNr;
    				}
   					if (registered)
   						registeredArfcnStringNr = null == registeredArfcnStringNr ? arfcnStr : registeredArfcnStringNr + "|" + arfcnStr;
   					else
   						arfcnStringNr = null == arfcnStringNr ? arfcnStr : arfcnStringNr + "|" + arfcnStr;

   					if (Integer.MAX_VALUE != earfcnNr) {
	   					int band = getNrBand(earfcnNr);
	   					if (0 < band) {
	   						String strBand = "" + band;
	   						if (registered) {
	   	    					registeredBandStringNr = null == registeredBandStringNr ? strBand : registeredBandStringNr + "|" + strBand;
	   						} else if (0 >= nrUnreg) {
	   	   					    bandStringNr = null == bandStringNr ? strBand : bandStringNr + "|" + strBand;
	   						}
	   					}
   					}

   					pciNr = ((CellIdentityNr) cil).getPci();

   					if (Integer.MAX_VALUE == pciNr) {
   						pciStr = "-";
   					} else {
   						pciStr = ""+pciNr;
   					}
   					if (registered)
   						registeredPciStringNr = null == registeredPciStringNr ? pciStr : registeredPciStringNr + "|" + pciStr;
   					else if (0 >= nrUnreg)
   						pciStringNr = null == pciStringNr ? pciStr : pciStringNr + "|" + pciStr;

	    			bandStr = null;
	    			if (android.os.Build.VERSION.SDK_INT >= 30) {
	    				bandStr = flat(((CellIdentityNr) cil).getBands());
	    			}
	    			if (null == bandStr || bandStr.isEmpty()) {
	    				bandStr = "-";
	    			}

					if (registered) {
						registeredNrBandsString = null == registeredNrBandsString ? bandStr : registeredNrBandsString + "|" + bandStr;
					} else if (0 >= nrUnreg) {
						nrBandsString = null == nrBandsString ? bandStr : nrBandsString + "|" + bandStr;
					}

		   			pciNr = ((CellIdentityNr) cil).getPci();

	   				anyNr = true;
    			}
    		}

    	}

    	// Only callback results can be null: an empty list with no NR data from either source. A
    	// non-empty list holding only unregistered LTE cells still yields an array.
    	if (fromXlog && (null == listCells || listCells.isEmpty()) && !anyNr)
    		return null;

    	// The fallbacks use TelephonyManager's country ISO code and its operator numeric string,
    	// in place of the per-cell values.
    	if (mccCount <= 0 && null != mTelephonyManager) {
    		mccString = mTelephonyManager.getNetworkCountryIso();
    	}
    	if (mncCount <= 0 && null != mTelephonyManager) {
    		mncString = mTelephonyManager.getNetworkOperator();
    	}

    	final String dummy = "-";

    	// prefer the bands reported by the cell over the table lookup
    	if (null != reportedLteBandString)
    		lteBandString = reportedLteBandString;

    	// When no reported band list exists for registered NR, use the table-derived registered
    	// bands.
    	if (null == registeredNrBandsString)
    		registeredNrBandsString = registeredBandStringNr;

    	// With no registered NR, unregistered values are shown in parentheses, e.g. PCIs 12 and 40
    	// become "(12|40)", and the reported band list wins over table bands. With a registered NR
    	// cell, unregistered values are dropped.
    	if (0 >= nrReg) {
    		// no registered NR cell: report the other NR cells in parentheses
    		if (null != nrBandsString)
    			bandStringNr = nrBandsString;

    		if (null != pciStringNr && !pciStringNr.isEmpty())
    			pciStringNr = "(" + pciStringNr + ")";

    		if (null != bandStringNr && !bandStringNr.isEmpty())
    			bandStringNr = "(" + bandStringNr + ")";

    		if (null != arfcnStringNr && !arfcnStringNr.isEmpty())
    			arfcnStringNr = "(" + arfcnStringNr + ")";
    	} else {
    		pciStringNr = registeredPciStringNr;
    		bandStringNr = registeredNrBandsString;
    		arfcnStringNr = registeredArfcnStringNr;
    	}

    	// The order matches indices 0 to 10 in the class comment; each null becomes "-".
    	String[] result = new String[]
    	{
    		null == earfcnString ? dummy : earfcnString,
    		null == frequencyString ? dummy : frequencyString,
    		null == ulFrequencyString ? dummy : ulFrequencyString,
    		null == pciString ? dummy : pciString,
    		null == tacString ? dummy : tacString,
    		null == mccString ? dummy : mccString,
    		null == mncString ? dummy : mncString,
    		null == arfcnStringNr ? dummy : arfcnStringNr, // use regsitered
    		null == pciStringNr ? dummy : pciStringNr, // use regsitered
    		null == bandStringNr ? dummy : bandStringNr, // use regsitered
    		null == lteBandString ? dummy : lteBandString,
    	};
    	return result;
    }

    /**
     * Joins with "|", e.g. {3, 7} gives "3|7". A null or empty array gives "", which callers treat
     * as no data.
     */
    private String flat(int[] i) {
    	String ret = "";
    	if (null != i) for (int j : i) {
    		ret += (ret.isEmpty() ? j : "|"+j);
    	}
    	return ret;
    }

	/**
	 * Uses the first table row whose downlink range holds the EARFCN, bounds inclusive. Downlink =
	 * mDLLow + 0.1 × (earfcn − mDLOffset): a row with mDLLow 1000.0 and offset 500 maps EARFCN 520
	 * to 1002.0 MHz. Returns null when no row matches, including when the table failed to load.
	 */
	private float[] getEarfcnFrequencies(int earfcn)
	{
		float[] ret = null;

    	loadEarfcn2FreqConversionTable();

		Earfcn efcn = null;
		for (Earfcn e: m_earfcnTable) {
			if (earfcn < e.mNDLFloor || earfcn > e.mNDLCeiling)
				continue;

			efcn = e;
			break;
		}

		if (null != efcn) {
			float fDL = 0;
			float fUL = 0;
			fDL = efcn.mDLLow + 0.1f * (earfcn - efcn.mDLOffset);
			fUL = efcn.mULLow + 0.1f * (earfcn - efcn.mDLOffset + efcn.mULOffset - efcn.mULOffset);
			ret = new float[]{fDL, fUL};
		}

	    return ret;
    }

	/**
	 * Same first-match search as getEarfcnFrequencies; returns 0 when no row matches.
	 */
	private int getLteBand(int earfcn)
	{
    	loadEarfcn2FreqConversionTable();

		Earfcn efcn = null;
		for (Earfcn e: m_earfcnTable) {
			if (earfcn < e.mNDLFloor || earfcn > e.mNDLCeiling)
				continue;

			efcn = e;
			break;
		}

	    return null == efcn ? 0 : efcn.mBand;
    }
    
    /**
     * Runs only once: the list is assigned before reading, so a failed or partial load is never
     * retried and lookups simply miss. Data lines come in pairs. The first line of a pair gives
     * the band and low frequencies (columns 0, 3 and 7), and the second gives offsets and ranges
     * (columns 3, 5, 7 and 9).
     */
    private void loadEarfcn2FreqConversionTable()
    {
    	if (null != m_earfcnTable)
    		return;

    	m_earfcnTable = new ArrayList<Earfcn>();
    	
    	Context context = DatumAndroidApplication.getInstance().getApplicationContext();
    	
    	try
    	{
    		InputStream istr = context.getAssets().open("earfcn.csv");
    		BufferedReader reader = new BufferedReader(new InputStreamReader(istr, "utf-8"));
    		String data = null;
    		
    		// skip first data (column info)
    		reader.readLine();
    		while ((data = reader.readLine()) != null) {
    			// Only the first line of a pair is checked for the "#" prefix.
    			if (data.startsWith("#")) {
    				continue;
    			}
    			
    			String code = data;
    			// At end of file this is null, and the split below throws. The catch then ends
    			// loading and keeps the rows added so far.
    			String pairedValues = reader.readLine();

    			String[] values1 = code.split(",");
    			String[] values2 = pairedValues.split(",");
    			
    			Earfcn e = new Earfcn();
    			
    			e.mBand = Integer.parseInt(values1[0]);
    			e.mDLLow = Float.parseFloat(values1[3]);
    			e.mDLOffset = Integer.parseInt(values2[3]);
    			// The lower bound of the downlink range equals the offset, so the first channel of
    			// a row maps to mDLLow.
    			e.mNDLFloor = Integer.parseInt(values2[3]);
    			e.mNDLCeiling = Integer.parseInt(values2[5]);

    			// A row with no column 7 gets uplink values copied from the downlink ones.
    			if (7 < values1.length && !values1[7].isEmpty()) {
        			e.mULLow = Float.parseFloat(values1[7]);
        			e.mULOffset = Integer.parseInt(values2[7]);
        			e.mNULFloor = Integer.parseInt(values2[7]);
        			e.mNULCeiling = Integer.parseInt(values2[9]);
    			} else {
        			e.mULLow = e.mDLLow;
        			e.mULOffset = e.mDLOffset;
        			e.mNULFloor = e.mNDLFloor;
        			e.mNULCeiling = e.mNDLCeiling;
    			}

    			m_earfcnTable.add(e);
    		}

    		reader.close();
    	}
    	catch (Exception e)
    	{
    	}
    }

	/**
	 * Rows with both ranges win as soon as either inclusive range matches. Otherwise the first
	 * downlink-only match is used, or failing that the first uplink-only match. Returns 0 when
	 * nothing matches.
	 */
	private int getNrBand(int nrarfcn) {
		loadNrArfcn2FreqConversionTable();
		
		if (Integer.MAX_VALUE == nrarfcn)
			return 0;

		NrArfcn nra = null;
		NrArfcn nra_ul = null;
		NrArfcn nra_dl = null;
		
		for (NrArfcn b: nrArfcnTable) {

			// A last value of 0 marks a range that the loader could not parse.
			if (0 < b.mDLNRefLast) {
				if (0 < b.mULNRefLast) {
					if ((b.mDLNRefFirst <= nrarfcn && nrarfcn <= b.mDLNRefLast)
						|| (b.mULNRefFirst <= nrarfcn && nrarfcn <= b.mULNRefLast)
					) {
						nra = b;
						break;
					}
				} else if (null == nra_dl && b.mDLNRefFirst <= nrarfcn && nrarfcn <= b.mDLNRefLast) {
					nra_dl = b;
				}
			} else {
				if (null == nra_ul && b.mULNRefFirst <= nrarfcn && nrarfcn <= b.mULNRefLast) {
					nra_ul = b;
				}
			}
		}

		if (null == nra)
			nra = null == nra_dl ? nra_ul : nra_dl;
		
		return null == nra ? 0 : nra.mBand;
	}

    /**
     * Loads once, like the EARFCN table, from one line per band. Lines starting with "#" or with
     * fewer than four columns are skipped. The band is column 0 without its first character.
     */
    private void loadNrArfcn2FreqConversionTable() {
    	if (null != nrArfcnTable)
    		return;

    	nrArfcnTable = new ArrayList<NrArfcn>();
    	
    	Context context = DatumAndroidApplication.getInstance().getApplicationContext();
    	
    	try
    	{
    		InputStream istr = context.getAssets().open("nrarfcn.csv");
    		BufferedReader reader = new BufferedReader(new InputStreamReader(istr, "utf-8"));
    		String data = null;
    		
    		// skip first data (column info)
    		reader.readLine();
    		
    		while ((data = reader.readLine()) != null) {
    			if (data.startsWith("#")) {
    				continue;
    			}
    			
    			String code = data;

    			String[] values = code.split(",");

    			if (values.length < 4)
    				continue;
    			
    			NrArfcn b = new NrArfcn();
    			
    			b.mBand = Integer.parseInt(values[0].substring(1));

				String[] ulRef = values[2].split("-");
				// The range text must split on "-" into exactly three pieces; the first and third
				// become the bounds. Otherwise the range stays 0 and counts as absent.
				if (3 == ulRef.length) {
					b.mULNRefFirst = Integer.parseInt(ulRef[0].trim());
					b.mULNRefLast = Integer.parseInt(ulRef[2].trim());
				}

				String[] dlRef = values[3].split("-");
				if (3 == dlRef.length) {
					b.mDLNRefFirst = Integer.parseInt(dlRef[0].trim());
					b.mDLNRefLast = Integer.parseInt(dlRef[2].trim());
				}
				
    			nrArfcnTable.add(b);
    		}

    		reader.close();
    	}
    	catch (Exception e)
    	{
    	}
    }

    private ArrayList<Earfcn>  m_earfcnTable = null;
    /**
     * One parsed EARFCN row. Lookups use only the band, the downlink bounds and the frequency
     * fields.
     */
    private static class Earfcn {
    	public int mBand;
    	public float mDLLow;
    	public int mDLOffset;
    	public int mNDLFloor;
    	public int mNDLCeiling;
    	public float mULLow;
    	public int mULOffset;
    	public int mNULFloor;
    	public int mNULCeiling;

		@Override
		public String toString() {
			return ("" + mBand
					+ "," + mDLLow + "," + mDLOffset + "," + mNDLFloor + "-" + mNDLCeiling
					+ "," + mULLow + "," + mULOffset + "," + mNULFloor + "-" + mNULCeiling);
		}
    	
    }

    private ArrayList<NrArfcn> nrArfcnTable = null;
    /**
     * One NR band row; a range whose last value is 0 is treated as missing.
     */
    private static class NrArfcn {
    	public int mBand;
    	public int mDLNRefFirst;
    	public int mDLNRefLast;
    	public int mULNRefFirst;
    	public int mULNRefLast;

		/**
		 * Missing ranges are printed as "N/A".
		 */
		@Override
		public String toString() {
			String ret = "" + mBand;
    		if (0 < mDLNRefLast)
				ret += "," + mDLNRefFirst + " -- " + mDLNRefLast;
    		else
    			ret += ",N/A";
    		if (0 < mULNRefLast)
				ret += "," + mULNRefFirst + " -- " + mULNRefLast;
    		else
    			ret += ",N/A";
    		
    		return ret;
		}
    }
}

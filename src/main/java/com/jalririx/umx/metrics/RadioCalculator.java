/*
 * Maps LTE EARFCN and NR-ARFCN channel numbers to band numbers, and LTE channels to downlink and
 * uplink frequencies, using two CSV assets read lazily. Each public lookup first calls its loader,
 * which builds its table once and keeps whatever rows were parsed before any exception, since
 * every exception during reading is swallowed. Lookups scan the table in file order and return 0
 * or null when no row covers the channel.
 */
package com.jalririx.umx.metrics;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class RadioCalculator {

    private Context mContext;
    /**
     * One LTE band row: low frequency, offset and covered channel range for each direction.
     */
    private static class Earfcn
    {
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
        public String toString()
        {
            String v  = mBand + ",";
            v += mDLLow + "," + mDLOffset + "," + mNDLFloor + "-" + mNDLCeiling + ",";
            v += mULLow + "," + mULOffset + "," + mNULFloor + "-" + mNULCeiling;
            return v;
        }
    }

    /**
     * One NR band row; a last value of 0 means that direction was not parsed, and toString prints
     * N/A for it.
     */
    private static class NrArfcn
    {
        public int mBand;
        public int mDLNRefFirst;
        public int mDLNRefLast;
        public int mULNRefFirst;
        public int mULNRefLast;

        @Override
        public String toString()
        {
            String v  = "" + mBand;
            if (mDLNRefLast > 0) {
                v += "," + mDLNRefFirst + " -- " + mDLNRefLast;
            }
            else
                v += ",N/A";

            if (mULNRefLast > 0) {
                v += "," + mULNRefFirst + " -- " + mULNRefLast;
            }
            else
                v += ",N/A";

            return v;
        }
    }

    /**
     * Stays null until the first loader call; being non-null is what stops the loader from running
     * again.
     */
    private ArrayList<Earfcn> earfcnTable = null;
    private ArrayList<NrArfcn> nrArfcnTable = null;

    public RadioCalculator(Context context) {
        mContext = context;

    }

    private void loadEarfcn2FreqConversionTable()
    {
        if (earfcnTable != null)
            return;

        // Assigned before reading, so a read that fails partway leaves a partial or empty table
        // that is never reloaded.
        earfcnTable = new ArrayList<>();
        try {
            AssetManager assetManager = mContext.getAssets();
            InputStream istream = assetManager.open("earfcn.csv");

            final BufferedReader reader = new BufferedReader(new InputStreamReader(istream, "utf-8"));
            // skip the header line
            reader.readLine();
            String line = reader.readLine();
            while (line != null) {
                if (line.startsWith("#")) {
                    line = reader.readLine();
                    continue;
                }
                // read the next line
                String lastLine = reader.readLine();
                String[] tokens = line.split(",");
                String[] tokenLast = lastLine.split(",");

                Earfcn earfcn = new Earfcn();
                earfcn.mBand = Integer.parseInt(tokens[0]);
                earfcn.mDLLow = Float.parseFloat(tokens[3]);
                earfcn.mDLOffset = Integer.parseInt(tokenLast[3]);
                earfcn.mNDLFloor = Integer.parseInt(tokenLast[3]);
                earfcn.mNDLCeiling = Integer.parseInt(tokenLast[5]);

                // Without a non-empty eighth column on the first line, the uplink fields copy the
                // downlink ones.
                if (tokens.length > 7 && !tokens[7].isEmpty())
                {
                    earfcn.mULLow = Float.parseFloat(tokens[7]);
                    earfcn.mULOffset = Integer.parseInt(tokenLast[7]);
                    earfcn.mNULFloor = Integer.parseInt(tokenLast[7]);
                    earfcn.mNULCeiling = Integer.parseInt(tokenLast[9]);
                }
                else
                {
                    earfcn.mULLow = earfcn.mDLLow;
                    earfcn.mULOffset = earfcn.mDLOffset;
                    earfcn.mNULFloor = earfcn.mNDLFloor;
                    earfcn.mNULCeiling = earfcn.mNDLCeiling;
                }

                earfcnTable.add(earfcn);

                line =  reader.readLine();
            }

            reader.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the band of the first row whose downlink range holds the channel; for example a row
     * with range 100 to 199 and band 2 turns channel 150 into 2, and an uncovered channel gives 0.
     */
    public int getLteBand(int earfcn)
    {
        int band = 0;

        loadEarfcn2FreqConversionTable();

        Earfcn found = null;
        Iterator<Earfcn> it = earfcnTable.iterator();
        while (it.hasNext())
        {
            found = it.next();
            // Both range ends are inclusive.
            if (earfcn >= found.mNDLFloor && earfcn <= found.mNDLCeiling)
                break;
            else
                found = null;
        }

        if (found != null)
            band = found.mBand;

        return band;
    }


    private void loadNrArfcn2FreqConversionTable()
    {
        if (nrArfcnTable != null)
            return;

        nrArfcnTable = new ArrayList<>();

        try
        {
            AssetManager assetManager = mContext.getAssets();
            InputStream istream = assetManager.open("nrarfcn.csv");

            final BufferedReader reader = new BufferedReader(new InputStreamReader(istream, "utf-8"));
            // skip the header line
            reader.readLine();
            String line = reader.readLine();
            while (line != null)
            {
                if (line.startsWith("#"))
                {
                    line = reader.readLine();
                    continue;
                }

                String[] tokens = line.split(",");
                // Rows with fewer than four columns are skipped.
                if (tokens.length < 4)
                {
                    line = reader.readLine();
                    continue;
                }

                NrArfcn nrArfcn = new NrArfcn();
                // Drops the first character of the band cell before parsing, so a cell like n78
                // gives 78.
                String band = tokens[0].substring(1);
                nrArfcn.mBand = Integer.parseInt(band);
                // Column 2 holds the uplink range and column 3 the downlink range; only a
                // three-part split is used, as with 1000 -- 2000, which gives first 1000 and last
                // 2000, and any other form leaves both values at 0.
                String values[] = tokens[2].split("-");
                if (values.length == 3)
                {
                    nrArfcn.mULNRefFirst = Integer.parseInt(values[0].trim());
                    nrArfcn.mULNRefLast = Integer.parseInt(values[2].trim());
                }
                values = tokens[3].split("-");
                if (values.length == 3)
                {
                    nrArfcn.mDLNRefFirst = Integer.parseInt(values[0].trim());
                    nrArfcn.mDLNRefLast = Integer.parseInt(values[2].trim());
                }

                nrArfcnTable.add(nrArfcn);

                line =  reader.readLine();
            }

            reader.close();
        }
        catch (Exception ignored) {
        }
    }

    public int getNrBand(int nrarfcn) {
        int band = 0;
        loadNrArfcn2FreqConversionTable();

        // Integer.MAX_VALUE returns 0 without scanning.
        if (nrarfcn == Integer.MAX_VALUE)
            return band;

        NrArfcn full = null;
        NrArfcn dl = null;
        NrArfcn ul = null;
        // Priority: a row with both directions that covers the channel in either range wins at
        // once; otherwise the first downlink-only match, then the first uplink-only match, so a
        // paired row beats a downlink-only row listed earlier.
        for (NrArfcn arfcn : nrArfcnTable) {
            if (arfcn.mDLNRefLast > 0) {
                if (arfcn.mULNRefLast > 0) {
                    if ((nrarfcn >= arfcn.mDLNRefFirst && nrarfcn <= arfcn.mDLNRefLast) ||
                        (nrarfcn >= arfcn.mULNRefFirst && nrarfcn <= arfcn.mULNRefLast)) {
                        full = arfcn;
                        break;
                    }
                }
                else {
                    if (dl == null && nrarfcn >= arfcn.mDLNRefFirst && nrarfcn <= arfcn.mDLNRefLast)
                        dl = arfcn;
                }
            }
            else {
                if (ul == null && nrarfcn >= arfcn.mULNRefFirst && nrarfcn <= arfcn.mULNRefLast)
                    ul = arfcn;
            }
        }

        NrArfcn arfcn = null;
        if (full != null)
            arfcn = full;
        else if (dl != null)
            arfcn = dl;
        else if (ul != null)
            arfcn = ul;

        if (arfcn != null)
            band = arfcn.mBand;

        return band;
    }

    /**
     * Returns null when no row's downlink range covers the channel, else downlink then uplink
     * frequency, in the units of the table's low-frequency columns, stepping 0.1 per channel.
     */
    public float[] getEarfcnFrequencies(int earfcn)
    {
        float[] freqs = null;

        loadEarfcn2FreqConversionTable();

        Earfcn found = null;
        Iterator<Earfcn> it = earfcnTable.iterator();
        while (it.hasNext())
        {
            found = it.next();
            if (earfcn >= found.mNDLFloor && earfcn <= found.mNDLCeiling)
                break;
            else
                found = null;
        }

        if (found == null)
            return freqs;


        float dlFreq = found.mDLLow;
        int dlEarfcn = found.mDLOffset;
        float ulFreq = found.mULLow;
        int ulEarfcn = found.mULOffset;

        // For example low 2110, offset 0 and channel 300 give 2110 + 300 × 0.1 = 2140.0.
        float downlink = dlFreq + (earfcn - dlEarfcn) * 0.1f;
        // The ulEarfcn terms cancel, so uplink is the uplink low frequency plus the same channel
        // distance times 0.1; with an uplink low of 1920 the example above gives 1950.0.
        float uplink = ulFreq + (ulEarfcn + (earfcn - dlEarfcn) - ulEarfcn) * 0.1f;

        freqs = new float[] {downlink, uplink};
        return freqs;
    }
}

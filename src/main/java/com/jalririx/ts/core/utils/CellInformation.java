/*
 * Mutable holder for one cell's identifiers and signal values, with the nr-prefixed fields kept
 * beside the others.
 */
package com.jalririx.ts.core.utils;

public class CellInformation {
    public String operator;
    public int cellId;
    public int lac;
    public int pcid;
    public int earfcn;
    public int psc;
    public int nrTac;
    public int nrArfcn;
    public int rsrp;
    public int rsrq;
    public int nrRsrp;
    public int nrRsrq;
    public int nrSinr;
    public int nrPcId;
    public long nrCellId;

    public CellInformation() {
        clearInfo();
    }

    /**
     * Resets all fourteen numeric fields to zero and operator to an empty string, so a new or
     * just-cleared object has a non-null operator.
     */
    public void clearInfo() {
        nrPcId = 0;
        nrSinr = 0;
        nrRsrq = 0;
        nrRsrp = 0;
        rsrq = 0;
        rsrp = 0;
        nrArfcn = 0;
        earfcn = 0;
        psc = 0;
        nrTac = 0;
        lac = 0;
        pcid = 0;
        cellId = 0;
        nrCellId = 0;
        operator = "";
    }
}

/*
 * One transfer sample: a byte count and the elapsed time at which it was taken.
 */
package com.jalririx.umx.stats;

public class DataTransferRecord {
    public double m_elapsedTime;
    public long   m_nBytes;

    public DataTransferRecord(double elapsedTime, long nBytes) {
        m_elapsedTime = -1.0;
        m_nBytes      = -1;

        m_elapsedTime = elapsedTime;
        m_nBytes      = nBytes;
    }
}

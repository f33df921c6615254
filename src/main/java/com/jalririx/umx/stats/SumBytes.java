/*
 * Adds up the byte counts of transfer records whose elapsed time falls inside an inclusive window.
 * It also keeps the earliest and latest elapsed time among the accepted records.
 */
package com.jalririx.umx.stats;

public class SumBytes {
    long m_sumBytes;
    double m_maxElapsedTime;
    double m_minElapsedTime;
    double m_filterStartTime;
    double m_filterEndTime;
    public SumBytes(){
        // These bounds accept every finite elapsed time.
        this(-Double.MAX_VALUE, Double.MAX_VALUE);
    }

    public SumBytes(double filterStartTime, double filterEndTime) {
        m_sumBytes = 0;
        // Until a record is accepted the maximum stays at -Double.MAX_VALUE and the minimum at
        // Double.MAX_VALUE. If nothing matched, the minimum therefore exceeds the maximum.
        m_maxElapsedTime = -Double.MAX_VALUE;
        m_minElapsedTime = Double.MAX_VALUE;
        m_filterStartTime = filterStartTime;
        m_filterEndTime = filterEndTime;
    }

    void operator(DataTransferRecord dataTransferRecord)
    {
        if (dataTransferRecord.m_elapsedTime >= m_filterStartTime
                &&
                dataTransferRecord.m_elapsedTime <= m_filterEndTime
                ) {
            m_sumBytes += dataTransferRecord.m_nBytes;

            double elapsedMax = dataTransferRecord.m_elapsedTime;
            double elapsedMin = dataTransferRecord.m_elapsedTime;
            m_maxElapsedTime = Math.max(m_maxElapsedTime, elapsedMax);
            m_minElapsedTime = Math.min(m_minElapsedTime, elapsedMin);
        }
    }
}

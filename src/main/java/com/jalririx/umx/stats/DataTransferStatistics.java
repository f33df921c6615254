/*
 * Accumulates transfer samples into a total byte count, a record count and the largest elapsed
 * time seen, and derives mean throughput from those.
 */
package com.jalririx.umx.stats;

public class DataTransferStatistics {
    long m_totalBytes;
    double m_elapsedTime;
    int m_nRecords;
    public DataTransferStatistics()
    {
        m_totalBytes = 0;
        m_elapsedTime = 0;
        m_nRecords = 0;
    }

    void AddRecord(double elapsedTime, long nBytes)
    {
        m_totalBytes += nBytes;
        m_elapsedTime = Math.max(m_elapsedTime, elapsedTime);
        ++m_nRecords;
    }

    long GetTotalBytes()
    {
        return m_totalBytes;
    }

    double GetElapsedTime()
    {
        return m_elapsedTime;
    }

    double GetMeanThroughput_kbps()
    {
        return Throughput_kbps(m_totalBytes, m_elapsedTime);
    }

    /**
     * Bytes divided by 125 times the elapsed time gives kilobits per second when time is in
     * seconds: 250000 bytes in 2 s gives 1000. Zero time returns 0.
     */
    double Throughput_kbps(long nBytes, double elapsedTime) {
        if (elapsedTime == 0) return 0;
        return  nBytes / (elapsedTime * 125);
    }

}

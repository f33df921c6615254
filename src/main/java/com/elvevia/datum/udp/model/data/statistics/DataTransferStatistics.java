package com.elvevia.datum.udp.model.data.statistics;

public class DataTransferStatistics 
{
	// Records a single data transfer record.
	// Adds to total bytes and sets the elapsed time to be the
	// max of the elapsed time and the input elapsedTime.
	void AddRecord(double elapsedTime, long nBytes)
	{
		m_totalBytes += nBytes;
		m_elapsedTime = Math.max(m_elapsedTime, elapsedTime);
		m_nRecords++;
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
	 * Dividing bytes by seconds times 125 gives kilobits per second (8 bits / 1000); e.g. 250000
	 * bytes over 2 s is 1000 kbps. Zero elapsed time returns 0 instead of dividing by zero.
	 */
	double Throughput_kbps(long nBytes, double elapsedTime)
	{
		if (elapsedTime == 0)
		{
			return 0;
		}
		
		return (nBytes / (elapsedTime * 125.0));
	}
	
	long m_totalBytes = 0;
    double m_elapsedTime = 0.0f;
    int m_nRecords = 0;
}

/*
 * Holds one transfer sample, an elapsed time and a byte count, which SumBytes filters and sums.
 */
package com.elvevia.datum.udp.model.data.statistics;

public class DataTransferRecord
{
	public double m_elapsedTime;
	public long m_nBytes;
	
	public DataTransferRecord(double _elapsedTime, long _nBytes)
	{
		m_elapsedTime = -1;
		m_nBytes = -1;
		
		m_elapsedTime = _elapsedTime;
		m_nBytes = _nBytes;
	}
}

/*
 * Sums bytes of records whose elapsed time lies in an inclusive window, tracking earliest and
 * latest accepted times.
 */
package com.elvevia.datum.udp.model.data.statistics;

public class SumBytes
{
    long m_sumBytes = 0; 
    /**
     * Start at opposite extremes so the first accepted record sets both; with none accepted they
     * stay inverted.
     */
    double m_maxElapsedTime = -Double.MAX_VALUE;
    double m_minElapsedTime = Double.MAX_VALUE;
    double m_filterStartTime;
    double m_filterEndTime;
    
    public SumBytes(double filterStartTime, double filterEndTime)
    {
    	m_filterStartTime = filterStartTime;
    	m_filterEndTime = filterEndTime;
    }
    
	public SumBytes()
	{
		this(-Double.MAX_VALUE, Double.MAX_VALUE);		
	}
	
	void operator(DataTransferRecord record)
	{
		// The negated test also rejects NaN times, since every comparison with NaN is false.
		if (!(record.m_elapsedTime >= m_filterStartTime
		 && record.m_elapsedTime <= m_filterEndTime))
		{
			return;
		}
		
		m_sumBytes += record.m_nBytes;  
		       
		m_maxElapsedTime = Math.max(m_maxElapsedTime, record.m_elapsedTime);
		m_minElapsedTime = Math.min(m_minElapsedTime, record.m_elapsedTime);
	}
	

}

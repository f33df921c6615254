/*
 * Formats an FTP bandwidth task result two ways: toCsv joins four CSV sections with newlines, and
 * export2 copies the same figures into a BwFtpResult object.
 */
package com.jalririx.ftp_test.bw;

import com.jalririx.ts.core.enums.Status;
import com.jalririx.umx.task.BwTaskResult;
import com.jalririx.umx.task.DataTaskConfig;
import com.elvevia.datumandroid.utils.StringUtils;

public class BwFtpTaskResult extends BwTaskResult {

	public BwFtpTaskResult(DataTaskConfig taskConfig, String LOGTAG) {
		super(taskConfig, LOGTAG);
	}

	@Override
	public String toCsv() {
		return toCsvTaskResult() + "\n" + 
				toCsvMediaServer() + "\n" +
				toCsvBwFtpSummary() + "\n" +
				toCsvDebug(true);
	}


	/**
	 * Produces a comma separated summary of values for this FTP bandwidth task. 
	 * 
	 * @return the summary
	 */
	private String toCsvBwFtpSummary() {
		String s = super.toCsvGenericBookKeepingStats()
				/*Task Category*/ 					+ "," + getTaskType() + "_SUMMARY"
				/*Result Code*/						+ "," + super.getQualifiedResultCode()
				/*Elapsed Time*/					+ "," + super.getElapsedSecondsAfterWarmup()
				/*Total Bytes*/						+ "," + getBytesTransferred()
				/*Score*/							+ "," + StringUtils.formatDouble(super.getScore())
				/*Min Score*/						+ "," + StringUtils.formatDouble(super.getMinScore())
				/*Max Score*/						+ "," + StringUtils.formatDouble(super.getMaxScore())
				/*Mean Throughput*/					+ "," + StringUtils.formatDouble(super.getMeanThroughput())
				;

		// Uplink rows end with four columns (end and max stream count, connection attempts and
		// successes), downlink rows with only the last two, so the column count differs by
		// direction.
		if (taskConfig.isUplink()) {
			s += "," + getEndStreamCount() 
					+ "," + getMaxStreamCount() 
					+ "," + getNumberOfConnectionAttempts() 
					+ "," + getNumberOfConnectionSuccesses();
		} else {
			s += "," + getNumberOfConnectionAttempts() 
					+ "," + getNumberOfConnectionSuccesses();
		}

		return s;
	}

	public void export2(BwFtpResult result) {

		result.setTaskType(getTaskType());

		// An aborted task is reported FAILED with its qualified result message as error; otherwise
		// PASSED with an empty error.
		Status status = isAborted() ? Status.FAILED : Status.PASSED;

		result.setStatus(status.getStateName());
		result.setError(isAborted() ? this.getQualifiedResultMsg() : "");
		result.setServerName(((DataTaskConfig) taskConfig).getMediaServerName());
		result.setServerIp(((DataTaskConfig) taskConfig).getMediaServerIp());
		// Elapsed seconds become whole milliseconds by truncation, e.g. 12.3456 s gives 12345 ms.
		result.setElapsedTime((long) (getElapsedSecondsAfterWarmup() * 1000));
		result.setTotalBytes(getBytesTransferred());
		result.setWarmupBytes(getWarmupBytes());	
		result.setBandwidthScore(this.getScore());
		result.setMaxScore(this.getMaxScore());
		result.setMinScore(this.getMinScore());
		result.setMeanThroughput(this.getMeanThroughput());
		// Stream counts are exported for both directions, unlike the CSV summary, which adds them
		// only for uplink.
		result.setEndStreamCount(getEndStreamCount());
		result.setMaxStreamCount(getMaxStreamCount());
		result.setNumberOfConnectionAttempts(getNumberOfConnectionAttempts());
		result.setNumberOfConnectionSuccesses(getNumberOfConnectionSuccesses());
	}	

}

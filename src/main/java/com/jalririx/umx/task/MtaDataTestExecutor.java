package com.jalririx.umx.task;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.ui.UmxStatus;
import com.jalririx.umx.utils.NetworkUtils;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * This class represents data tasks such as download speed, upload speed, etc.
 * </p>
 * This abstract class handles user requests to cancel task.
 */
public abstract class MtaDataTestExecutor extends MtaTestExecutor {

	/**
	 * TAG holds the class's toString form ("class ..."), not its simple name; the logging in this
	 * class goes through LOGTAG instead.
	 */
	private static final String TAG = MtaDataTestExecutor.class.toString();

	/**
	 * A shared send buffer of bytes to be sent for upload test
	 */
	private static boolean BUFFER_IS_ASCII = false;
	/**
	 * Together with BUFFER_IS_ASCII, records the options the current shared buffer was generated
	 * with, so a request with different options forces regeneration.
	 */
	private static boolean REMOTE_SERVER_IS_WINDOWS = false;
	/**
	 * One buffer shared by every instance and guarded by the class lock; callers receive the same
	 * array, so any change to its contents is seen by every upload using it.
	 */
	private static byte[] SHARED_SEND_BUFFER = null;

	protected DataTaskResult mDataTaskResult;

	protected DataTaskConfig mDataTaskConfig;

	/**
	 * Session and checkpoint codes are compile-time constants, which lets normalizeExceptionMsg
	 * use them as switch case labels.
	 */
	protected final int SESSION_RESULT_UNKNOWN = 0;
	protected final int SESSION_RESULT_FAILED = 1;
	protected final int SESSION_RESULT_FINISHED = 2;
	protected final int SESSION_RESULT_NEED_RESUME = 3;

	protected final int CHECKPOINT_UNKNOWN = 0;
	protected final int CHECKPOINT_CREATE_CONNECTION = 1;
	protected final int CHECKPOINT_READ = 2;
	protected final int CHECKPOINT_WRITE = 3;
	protected final int CHECKPOINT_STOPPING_TEST = 4;
	protected final int CHECKPOINT_READ_RESPONSE = 5;
	protected final int CHECKPOINT_CTR_AUTO = 10; // control-channel msg
	protected final int CHECKPOINT_CTR_CREATE_CONNECTION = 11;
	protected final int CHECKPOINT_CTR_READ = 12;
	protected final int CHECKPOINT_CTR_WRITE = 13;
	/**
	 * The suffix 1 marks control-channel steps at test start and the suffix 2 marks them at test
	 * end; the message for a timeout depends on which group is current.
	 */
	protected final int CHECKPOINT_CTR_CREATE_CONNECTION1 = 21; // ctr_start
	protected final int CHECKPOINT_CTR_READ1 = 22;
	protected final int CHECKPOINT_CTR_WRITE1 = 23;
	protected final int CHECKPOINT_CTR_CREATE_CONNECTION2 = 31; // ctr_end
	protected final int CHECKPOINT_CTR_READ2 = 32;
	protected final int CHECKPOINT_CTR_WRITE2 = 33;

	protected final int CHECKPOINT_INETLOOKUP = 99;

	/**
	 * Last checkpoint reached; subclasses pass it to normalizeExceptionMsg so a timeout message
	 * names the step that stalled.
	 */
	private int checkpoint;
	protected long bytesSent;
	protected long bytesReceived;
	protected long totalBytes;

	protected boolean mDefaultNetworkChanged;

	protected double meanThroughput;

	protected String getCheckpointAsString(int checkpoint) {
		if (checkpoint == CHECKPOINT_UNKNOWN)
			return "CHECKPOINT_UNKNOWN";
		if (checkpoint == CHECKPOINT_CREATE_CONNECTION)
			return "CHECKPOINT_CREATE_CONNECTION";
		if (checkpoint == CHECKPOINT_READ)
			return "CHECKPOINT_READ";
		if (checkpoint == CHECKPOINT_WRITE)
			return "CHECKPOINT_WRITE";
		if (checkpoint == CHECKPOINT_STOPPING_TEST)
			return "CHECKPOINT_STOPPING_TEST";
		if (checkpoint == CHECKPOINT_READ_RESPONSE)
			return "CHECKPOINT_READ_RESPONSE";
		if (checkpoint == CHECKPOINT_CTR_AUTO)
			return "CHECKPOINT_CTR_AUTO";
		if (checkpoint == CHECKPOINT_CTR_CREATE_CONNECTION)
			return "CHECKPOINT_CTR_CREATE_CONNECTION";
		if (checkpoint == CHECKPOINT_CTR_READ)
			return "CHECKPOINT_CTR_READ";
		if (checkpoint == CHECKPOINT_CTR_WRITE)
			return "CHECKPOINT_CTR_WRITE";
		if (checkpoint == CHECKPOINT_CTR_CREATE_CONNECTION1)
			return "CHECKPOINT_CTR_CREATE_CONNECTION1";
		if (checkpoint == CHECKPOINT_CTR_READ1)
			return "CHECKPOINT_CTR_READ1";
		if (checkpoint == CHECKPOINT_CTR_WRITE1)
			return "CHECKPOINT_CTR_WRITE1";
		if (checkpoint == CHECKPOINT_CTR_CREATE_CONNECTION2)
			return "CHECKPOINT_CTR_CREATE_CONNECTION2";
		if (checkpoint == CHECKPOINT_CTR_READ2)
			return "CHECKPOINT_CTR_READ2";
		if (checkpoint == CHECKPOINT_CTR_WRITE2)
			return "CHECKPOINT_CTR_WRITE2";
		if (checkpoint == CHECKPOINT_INETLOOKUP)
			return "CHECKPOINT_INETLOOKUP";
		// Values with no constant still produce a readable label, for example 7 gives
		// "UNKNOWN(7)".
		return "UNKNOWN(" + checkpoint + ")";
	}

	protected void setCheckpoint(int checkpoint) {
		this.checkpoint = checkpoint;
		MLog.d(LOGTAG, "checkpoint:" + checkpoint + ":" + getCheckpointAsString(checkpoint));
	}

	protected int getCheckpoint() {
		return this.checkpoint;
	}

	/**
	 * If the task result is of data type, sets the properties of data task.
	 */
	@Override
	public void setMediaServer(String ipAddress, String url, InetAddress inetAddress, DMSServerVersionInfo dmsServerInfo, boolean dmsVerSupportedByUds) {
		// Other result types are ignored here, so setting the server has no effect on them.
		if (getTaskResult() instanceof DataTaskResult) {
			DataTaskResult taskResult = (DataTaskResult) getTaskResult();
			taskResult.setMediaServer(ipAddress, url, inetAddress);
			taskResult.setMediaServerVersionInfo(dmsServerInfo);
			taskResult.setDMSVerSupportedByUds(dmsVerSupportedByUds);
		}
	}

	/**
	 * If the task result is of data type, sets the properties of data task.
	 */
	@Override
	public void setOneSecondBinEnabled(boolean enabled) {
		if (getTaskResult() instanceof DataTaskResult) {
			((DataTaskResult) getTaskResult()).getTaskStatistics().setEnabled(enabled);
		}
	}

	public MtaDataTestExecutor(Context context, int tid) {
		super(context, tid);
	}

	/**
	 * Creates a short human readable name of a java.net.Exception suitable to be displayed as status message inside UMX task view.
	 *
	 * @param e the exception to describe
	 * @param url optional prefix for the message
	 * @param targetHostname host that failed to resolve, or null to take it from the task result
	 * @param checkpoint the checkpoint at which the exception occurred
	 * @return the message without line breaks and commas
	 */
	protected String normalizeExceptionMsg(Exception e, String url, String targetHostname, int checkpoint) {
		// Builds the message in this order: the exception text (or the class name if the text is
		// empty), then a replacement for DNS and timeout errors, then the url prefix, then
		// sanitizing.
		String msg = null;

		if (e != null) {
			msg = e.getLocalizedMessage();
			if (msg == null || msg.isEmpty()) {
				msg = e.getClass().getSimpleName();
			}
		}
		else {
			msg = "Unknown error";
		}
		// A null exception is not an instance of any type, so it keeps "Unknown error" and only
		// gets the url prefix.
		if (e instanceof UnknownHostException) {
			if(targetHostname == null) {
				DataTaskResult dataTaskResult = null;
				TaskResult taskResult = getTaskResult();
				if (taskResult instanceof DataTaskResult) {
					dataTaskResult = (DataTaskResult) taskResult;
					targetHostname = dataTaskResult.getMediaServerName();
				}
				// The server name is only shown if it already appears in the exception text;
				// otherwise the generic wording is used. A hostname passed in by the caller is
				// used without this check.
				if (targetHostname == null || msg.indexOf(targetHostname) < 0)
					targetHostname = "";
			}
			// The caller's url is replaced here, so the DNS message never carries the original
			// prefix.
			url = (!targetHostname.isEmpty()) ? "Unable to resolve host \"" + targetHostname + "\"" : "Unable to resolve host";
			msg = "No address associated with hostname";
		}
		else if (e instanceof SocketTimeoutException) {
			switch (checkpoint) {
				case CHECKPOINT_CTR_CREATE_CONNECTION:
					url = "Failed to establish control connection";
					break;
				case CHECKPOINT_CTR_WRITE:
					url = "Failed to write control channel";
					break;
				case CHECKPOINT_CTR_READ:
					url = "Failed to read control channel";
					break;
				case CHECKPOINT_CTR_CREATE_CONNECTION1:
					url = "Failed to establish control connection during test start";
					break;
				case CHECKPOINT_CTR_WRITE1:
					url = "Failed to write control channel during test start";
					break;
				case CHECKPOINT_CTR_READ1:
					url = "Failed to read control channel during test start";
					break;
				case CHECKPOINT_CTR_CREATE_CONNECTION2:
					url = "Failed to establish control connection during test end";
					break;
				case CHECKPOINT_CTR_WRITE2:
					url = "Failed to write control channel during test end";
					break;
				case CHECKPOINT_CTR_READ2:
					url = "Failed to read control channel during test end";
					break;
				case CHECKPOINT_WRITE:
					url = "Failed to write data";
					break;
				case CHECKPOINT_READ_RESPONSE:
				case CHECKPOINT_READ:
					url = "Failed to read data";
					break;
				case CHECKPOINT_CREATE_CONNECTION:
					url = "Failed to establish data connection";
					break;
				// Other checkpoints keep the caller's url as the prefix, and the message becomes
				// "<url>: timeout", or just "timeout" if there is no url.
				default:
					break;
			}
			msg = "timeout";
		}

		if (url != null && !url.isEmpty()) {
			msg = url + ": " + msg;
		}
		// Commas become dots and line breaks are removed, so the message fits on one
		// comma-separated status line. For example "a,b\nc" becomes "a.bc".
		return msg != null ? msg.replace("\r", "").replace("\n", "").replace(",", ".") : msg;
	}

	/**
	 * Stores the public address reported for this client only when the stored device address of
	 * that family is missing or of the wrong family; a valid address that is already stored is
	 * never overwritten.
	 */
	protected void applyClientPublicIp(String clientIp) {
		if (NetworkUtils.isIpNotAvailable(clientIp)) {
			return;
		}
		clientIp = NetworkUtils.sanitizeIpAdr(clientIp);
		if (NetworkUtils.isIpV4Adr(clientIp)) {
			if (NetworkUtils.isIpNotAvailable(TaskRuntime.deviceIpAddressV4) || !NetworkUtils.isIpV4Adr(TaskRuntime.deviceIpAddressV4)) {
				TaskRuntime.deviceIpAddressV4 = clientIp;
			}
		}
		else {
			// Any sanitized address that is not IPv4 is treated as IPv6 here.
			if (NetworkUtils.isIpNotAvailable(TaskRuntime.deviceIpAddressV6) || !NetworkUtils.isIpV6Adr(TaskRuntime.deviceIpAddressV6)) {
				TaskRuntime.deviceIpAddressV6 = clientIp;
			}
		}
	}

	public String getRemotePathWithIpIfPossible() {
		String url = this.getRemotePath();
		// Blank or null paths, and results that are not data results, are returned unchanged.
		if (url != null && !url.trim().equals("") && this.getTaskResult() instanceof DataTaskResult) {
			url = NetworkUtils.replaceRemotePathDnsWithIpAddress(url, ((DataTaskResult) this.getTaskResult()).getMediaServerIp());
		}
		return url;
	}

	/**
	 * Always throws; subclasses that support resuming must override this.
	 */
	protected void runResumableTestNow(boolean bTestByUmxService) {
		throw new RuntimeException("Resumeable tests are not implemented yet");
	}

	/**
	 * Returns the remote path of the data task configuration.
	 */
	@Override
	public String getRemotePath() {
		// Throws NullPointerException if the subclass has not set mDataTaskConfig before this is
		// called.
		return mDataTaskConfig.getRemotePath();
	}

	/**
	 * Returns data task result object.
	 */
	@Override
	public TaskResult getTaskResult() {
		return mDataTaskResult;
	}

	@Override
	public Bundle getDisplayableMetrics() {
		Bundle displayableMetrics = new Bundle();
		displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_NAME, this.mDataTaskConfig.getTaskName());
		displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, this.mDataTaskConfig.getTaskType());
		// Needs both the config and the result to be non-null, unlike userCancelTask, which checks
		// the result for null.
		displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, this.mDataTaskResult.getTaskStatus());
		displayableMetrics.putSerializable(Constants.KEY_TASK_RESULT, mDataTaskResult);
		return displayableMetrics;
	}

	/**
	 * Wrapper for user task cancel, sets the task to cancel
	 */
	@Override
	public void userCancelTask() {
		// This will notify task the user wants to stop task now
		if (mDataTaskResult != null)
			this.mDataTaskResult.userCancelTask();
	}

	@Override
	public boolean validateConfig(Config config) {
		return true;
	}

	@Override
	public void onUmxTaskStarting(StartupCtx startupCtx) {
		super.onUmxTaskStarting(startupCtx);
		// Runs after the base hook, so mDataTaskResult must already exist when the task starts.
		mDataTaskResult.setStartupCtx(startupCtx);
	}

	/**
	 * Clears the shared buffer with random bytes to be sent.
	 */
	public void clearSharedSendBuffer() {
		synchronized (MtaDataTestExecutor.class) {
			SHARED_SEND_BUFFER = null;
			MLog.d(LOGTAG, "cleared shared buffer");
		}
	}

	/**
	 * Generates a shared buffer with random bytes to be sent.
	 * 
	 * @param isAscii if bytes written should be readable characters
	 * @param isWindows if ASCII lines should end with CR LF instead of LF
	 * @param size the buffer size in bytes
	 * @return the shared buffer
	 */
	public byte[] getSharedSendBuffer(boolean isAscii, boolean isWindows, int size) {
		synchronized (MtaDataTestExecutor.class) {
			// The buffer is regenerated only when the size or the ASCII/Windows options change;
			// otherwise the existing random content is reused.
			if (SHARED_SEND_BUFFER == null || SHARED_SEND_BUFFER.length != size || isAscii != BUFFER_IS_ASCII || isWindows != REMOTE_SERVER_IS_WINDOWS) {
				long startTimer = System.currentTimeMillis();
				Random r = new Random(System.currentTimeMillis());
				SHARED_SEND_BUFFER = new byte[size];
				r.nextBytes(SHARED_SEND_BUFFER);
				if (isAscii) {
					int i = 0;
					// In ASCII mode the first 62 bytes are always the fixed letter-and-digit
					// sequence, cut short if size is smaller.
					for (; i < 62 && i < size; i++) {
						SHARED_SEND_BUFFER[i] = (byte) "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(i);
					}

					final int LINE_LENGTH = 100;
					for (; i < size; i++) {
						// avoid negative & avoid 10 sign
						SHARED_SEND_BUFFER[i] = (byte) (32 + Math.abs(SHARED_SEND_BUFFER[i]) % 94);
						// Every index that is a multiple of 100 becomes a line break. On Windows
						// this is CR at i and LF at i+1; a CR LF pair that would not fit at the
						// end of the buffer is skipped.
						if (i % LINE_LENGTH == 0) { // add new line for every 100 bytes
							if (isWindows) {
								if (i + 1 < size) {
									SHARED_SEND_BUFFER[i] = 13;
									SHARED_SEND_BUFFER[i + 1] = 10;
									i += 1;
								}
							}
							else {
								SHARED_SEND_BUFFER[i] = 10;
							}
						}
					}
				}
				BUFFER_IS_ASCII = isAscii;
				REMOTE_SERVER_IS_WINDOWS = isWindows;

				long stopTimer = System.currentTimeMillis();
				MLog.d(LOGTAG, "Random buffer generation time (isacii=" + isAscii + ",size=" + size + ",generationTime:" + (stopTimer - startTimer) + " ms)");
			}
			return SHARED_SEND_BUFFER;
		}
	}
}

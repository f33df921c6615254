package com.elvevia.datumandroid.tasks.tasklogic.datumdialerutils;

import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.tasks.callproxy.ResponseWorkOrder;
import com.elvevia.datumandroid.utils.MiscUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * WorkOrderClient
 * 
 * Client service for posting work orders to Datum server
 * 
 * 
 */
public class WorkOrderClient {
	public String error = "";

	/**
	 * Carries the HTTP status so callers can tell a 403 from other failures.
	 */
	public static class WorkOrderException extends Exception {
		private int httpResponseCode = ERR_CODE_NA;
		public static final int ERR_CODE_MT_MINUTE_USAGE = 403;
		public static final int ERR_CODE_NA = 0;

		public WorkOrderException(String msg, int responseCode) {
			// Appends the code to the message, e.g. "Denied" with 403 becomes "Denied(403)"; code
			// 0 adds nothing.
			super(msg + (responseCode == ERR_CODE_NA ? "" : "(" + responseCode + ")"));
			this.httpResponseCode = responseCode;
		}

		public WorkOrderException(String msg) {
			this(msg, ERR_CODE_NA);
		}

		public boolean isMtMinuteUsageError() {
			return httpResponseCode == ERR_CODE_MT_MINUTE_USAGE;
		}

		public String getMtMinuteUsageErrorDescription() {
			return "Insufficient call minutes";
		}
	};

	private HttpURLConnection postConnection;

	private final String cmdSyncTime = "systemtime";
	private final String cmdPostWorkOrder = "workorders";
	private final String cmdCancelOrder = "cancelorders";
	private String serviceUrl;
	private Calendar synchedCalendarObject;
	private long synchedTickCount;
	boolean successfulSync = false;
	String workOrderServiceUrl;
	private boolean callProxyClient = false;

	public static String reusableDatumDialerSessionID = "";

	private String response = "";

	/**
	 * Constructor
	 * 
	 * @param classProxyModel
	 *            true to use the call proxy service, false for the work order service
	 */
	public WorkOrderClient(boolean classProxyModel) {
		callProxyClient = classProxyModel;
		String configUrl = ActivationSettings.getInstance().getAutoConfigUrl();
		// The auto-config URL must contain "Mobile"; otherwise indexOf returns -1 and substring
		// throws.
		String defaultUrl = configUrl.substring(0, configUrl.indexOf("Mobile"));
		serviceUrl = defaultUrl + (classProxyModel ? "webservices/tes.svc" : "WebServices/WorkOrderService.svc");

		serviceUrl = ActivationSettings.formatServerUrl(serviceUrl, ActivationSettings.getInstance()
				.isHttpsEnforced());

		synchedCalendarObject = null;
		error = "";
	}

	/**
	 * Return a specific URL for call proxy
	 * 
	 * @param cmd
	 * @return
	 */
	private String getWorkOrderServiceUrl(String cmd) {
		if (callProxyClient) {
			// special hack for callproxy
			// System time is using WorkOrderService.svc while all others are using tes.svc
			if (cmdSyncTime.equalsIgnoreCase(cmd)) {
				// Replaces the last path segment, e.g. ".../webservices/tes.svc" becomes
				// ".../webservices/WorkOrderService.svc/systemtime".
				int pos = serviceUrl.lastIndexOf("/");
				return serviceUrl.substring(0, pos) + "/WorkOrderService.svc/" + cmd;
			}
			if (cmdPostWorkOrder.equalsIgnoreCase(cmd)) {
				return serviceUrl + "/testexecutions/startmtcall";
			}
			if (cmdCancelOrder.equalsIgnoreCase(cmd)) {
				return serviceUrl + "/testexecutions/cancelmtcall";
			}
			return serviceUrl;
		}
		return cmd != null ? serviceUrl + "/" + cmd : serviceUrl;
	}

	/**
	 * Synchronizes with the server time, falling back to the system time
	 * 
	 * @return Return true if the server time was synchronized
	 */
	public boolean synchServerTime() {
		error = "";
		successfulSync = false;

		// first try to sync using DATUM server
		// if not successful, try system time

		Thread synchServerTimeThread = new Thread(new Runnable() {
			public void run() {
				try {
					// Set before the request so getSynchedCalendar has a base even if the read
					// fails.
					synchedTickCount = SystemClock.elapsedRealtime();
					URL url = new URL(getWorkOrderServiceUrl(cmdSyncTime));
					URLConnection connection = (URLConnection) url.openConnection();
					if (connection instanceof HttpURLConnection) {
						((HttpURLConnection) connection).setInstanceFollowRedirects(true);
					}
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(15000);
					// Connect and read timeouts bound how long a stalled server can block this
					// thread and the join below.
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf8"));
					String line;
					String urlResponse = "";
					while ((line = in.readLine()) != null) {
						urlResponse += (line + "\n");
					}
					in.close();
					// Re-read after the response arrives so elapsed time is measured from when the
					// server time was received.
					synchedTickCount = SystemClock.elapsedRealtime();
					String dateTime = "";
					// Takes the text between the first '>' and the first "</", expecting a single
					// element like <X>time</X>.
					int posOpen = urlResponse.indexOf(">");
					int posClose = urlResponse.indexOf("</");
					if (posOpen >= 0 && posClose > posOpen) {
						// The fields are written from another thread; join() makes these writes
						// visible to the caller afterwards.
						dateTime = urlResponse.substring(urlResponse.indexOf(">") + 1, urlResponse.indexOf("</"));
						synchedCalendarObject = MiscUtils.UTCTimeStringToCalendar(dateTime);
						successfulSync = true;
					}
				} catch (Exception e) {
					Log.e("WorkOrderClient", Log.getStackTraceString(e));
					error = e.getClass().getName() + " " + e.getMessage();
					successfulSync = false;
				}
			}
		});

		synchServerTimeThread.start();

		try {
			synchServerTimeThread.join();
		} catch (Exception ignore) {
		}

		if (!successfulSync) {
			// Falls back to the local clock but leaves successfulSync false, so the method still
			// returns false.
			doSystemSync();
		}
		return successfulSync;
	}

	/**
	 * @return Return the actual elapsed time in miliseconds
	 */
	public long getSynchedElapsedMillis() {
		return SystemClock.elapsedRealtime() - synchedTickCount;
	}

	/**
	 * @return Return the actual elapsed time in seconds
	 */
	public double getSynchedElapsedSeconds() {
		// Uses the base from the last sync; before any sync synchedTickCount is 0, so this is time
		// since boot.
		return (SystemClock.elapsedRealtime() - synchedTickCount) / 1000.0;
	}

	/**
	 * @return Return the synchronized time advanced by the time elapsed since the sync
	 */
	public Calendar getSynchedCalendar() {
		if (synchedCalendarObject == null) {
			return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
		} else {
			Calendar cal = (Calendar) synchedCalendarObject.clone();
			long ms = SystemClock.elapsedRealtime() - synchedTickCount;
			// Cast to int overflows after about 24.8 days since the sync.
			cal.add(Calendar.MILLISECOND, (int) ms);
			return cal;
		}
	}

	/**
	 * Use the current system time in GMT as the synchronized time
	 */
	public void doSystemSync() {
		synchedCalendarObject = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * @param urlString
	 * @param postData
	 *            the work order to send, or null for a GET request
	 * @param connectTimeoutMillis
	 * @return Return the connected HTTP URL connection
	 * @throws IOException
	 */
	private HttpURLConnection initializeHttpUrlConnection(String urlString, final AbstractWorkOrder postData,
			final int connectTimeoutMillis) throws IOException {
		// initialize connection with this URL

		URL url = new URL(urlString);
		HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setInstanceFollowRedirects(true);
		urlConnection.setDoInput(true);
		if (postData != null && postData.isPostOrPut()) {
			urlConnection.setDoOutput(true);
		}
		urlConnection.setUseCaches(false);
		urlConnection.setRequestMethod(postData == null ? "GET" : postData.getMethod());
		final int MIN_WAIT_TIME_FOR_HTTPS_HANDSHAKE = 1000;
		// Both timeouts are raised to at least 1000 ms; e.g. 300 becomes 1000, while 5000 stays
		// 5000.
		urlConnection.setConnectTimeout(connectTimeoutMillis < MIN_WAIT_TIME_FOR_HTTPS_HANDSHAKE ? MIN_WAIT_TIME_FOR_HTTPS_HANDSHAKE
				: connectTimeoutMillis); // milliseconds
		urlConnection.setReadTimeout(connectTimeoutMillis < MIN_WAIT_TIME_FOR_HTTPS_HANDSHAKE ? MIN_WAIT_TIME_FOR_HTTPS_HANDSHAKE
				: connectTimeoutMillis); // milliseconds
		urlConnection.setRequestProperty("Connection", "Keep-Alive");
		urlConnection.setRequestProperty("Cache-Control", "no-transform"); // asks proxies not to transform the content

		if (callProxyClient) {
			urlConnection.setRequestProperty("customerActivationCode", ActivationCredentials.getInstance()
					.getStringProperty("customerActivationCode"));
			urlConnection.setRequestProperty("activationCode", ActivationCredentials.getInstance().getStringProperty(
					"activation_code"));
			urlConnection.setRequestProperty("clientMachineId", ActivationCredentials.getInstance().getDeviceId());
		}

		// for POST/PUT, set the length and the work order's content type
		if (postData != null && postData.isPostOrPut()) {
			// Counts characters, not bytes; this only matches the bytes written because writeBytes
			// sends one byte per char.
			urlConnection.setRequestProperty("Content-Length", "" + postData.toString().length());

			urlConnection.setRequestProperty("Content-Type", postData.getContentType());
		}
		// Headers must all be set before connect(); setting them afterwards throws.
		urlConnection.connect();

		// write request packet to output stream
		if (postData != null && postData.isPostOrPut()) {
			DataOutputStream printout = new DataOutputStream(urlConnection.getOutputStream());
			// writeBytes drops the high byte of each char, so non-Latin-1 text is corrupted.
			printout.writeBytes(postData.toString());
		}

		return urlConnection;
	}

	/**
	 * @param workOrder
	 *            is the AbstractWorkOrderobject
	 * @param connectTimeoutMillis
	 * @return Return a work order or response work order
	 * @throws WorkOrderException
	 */
	public AbstractWorkOrder postWorkOrder(final AbstractWorkOrder workOrder, final int connectTimeoutMillis)
			throws WorkOrderException {
		response = "";
		error = "";
		postConnection = null;
		AbstractWorkOrder response = null;

		try {
			postConnection = initializeHttpUrlConnection(getWorkOrderServiceUrl(cmdPostWorkOrder), workOrder,
					connectTimeoutMillis);

			int responseCode = postConnection.getResponseCode();
			// Only one 307 redirect is followed; a second one is handled as an error response.
			if (responseCode == 307) { // 307 temporary redirection
				// retry the connection with the URL given in the Location header
				String httpUrl = postConnection.getHeaderField("Location");
				postConnection.disconnect();
				postConnection = initializeHttpUrlConnection(httpUrl, workOrder, connectTimeoutMillis);
				responseCode = postConnection.getResponseCode();
			}
			Log.d("WorkOrderClient", "Posted work order. response code: " + responseCode);

			if (responseCode == 201 || responseCode == 200) {
				this.response = MiscUtils.streamToString(postConnection.getInputStream());
				// replace commas with spaces
				this.response = this.response.replace(",", " ");

				if (callProxyClient) {
					response = ResponseWorkOrder.parse(this.response);
				} else {
					if (this.response.indexOf("WorkOrder") > -1) {
						response = WorkOrder.fromXml(this.response);
					}
				}
			} else {
				// getErrorStream may be empty; an empty body is replaced with a generic message.
				String errorMsg = this.response = MiscUtils.streamToString(postConnection.getErrorStream());
				if (this.response.isEmpty() == true) {
					errorMsg = this.response = "Failed to post work order";
				}
				throw new WorkOrderException(errorMsg, responseCode);
			}
		} catch (Exception ex) {
			// Keeps the HTTP code of a WorkOrderException instead of wrapping it, which would lose
			// it.
			if (ex instanceof WorkOrderException) {
				// re-throw the Work Order exception
				throw (WorkOrderException) ex;
			} else {
				throw new WorkOrderException("Exception while posting work order: " + ex.getMessage());
			}
		} finally {
			if (postConnection != null) {
				try {
					postConnection.disconnect();
					postConnection = null;
				} catch (Exception ignore) {
				}
			}
		}
		// Reached on 200/201 when the work-order service body has no "WorkOrder" text, or when the
		// parse returns null.
		if (response == null) {
			// no work order could be parsed from the response
			if (error != null && error.isEmpty() == false) {
				throw new WorkOrderException(error);
			} else {
				error = "Exception while posting work order: " + this.response;
				throw new WorkOrderException(error);
			}
		}
		return response;
	}

	/**
	 * @param workOrder
	 * @param connectTimeoutMillis
	 */
	public void cancelWorkOrder(final AbstractWorkOrder workOrder, final int connectTimeoutMillis) {
		error = "";
		Thread workOrderPostThread = new Thread(new Runnable() {
			public void run() {
				try {
					// Uses the shared postConnection field, so running this alongside
					// postWorkOrder makes the two requests overwrite each other's connection.
					postConnection = initializeHttpUrlConnection(getWorkOrderServiceUrl(cmdCancelOrder), workOrder,
							connectTimeoutMillis);

					int responseCode = postConnection.getResponseCode();
					if (responseCode == 307) { // 307 temporary redirection
						// retry the connection with the URL given in the Location header
						String httpUrl = postConnection.getHeaderField("Location");
						postConnection.disconnect();
						postConnection = initializeHttpUrlConnection(httpUrl, workOrder, connectTimeoutMillis);
						responseCode = postConnection.getResponseCode();
					}

					Log.d("WorkOrderClient", "Cancelled the work order, result code=" + responseCode);
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					if (postConnection != null) {
						try {
							postConnection.disconnect();
							postConnection = null;
						} catch (Exception ignore) {
						}
					}
				}
			}
		});

		workOrderPostThread.start();

		try {
			// Waits at most the timeout plus one second; the request may still be running when
			// this returns, and failures only show in the log.
			workOrderPostThread.join(connectTimeoutMillis + 1000);
		} catch (Exception ignore) {
		}
	}

}

package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.FtpSimTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.ftp_test.FtpClient;
import com.jalririx.ftp_test.FtpConnection;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.io.EOFException;
import java.util.Timer;
import java.util.TimerTask;

public class FtpSimTask extends MediaServerBasedTask
{
	String LOGTAG = "FtpSimTask";
	
	long uploadThreadDuration = 0;
	long downloadThreadDuration = 0;

	int uploadTarget;
	int downloadTarget;
	
	double uploadThroughput;
	double downloadThroughput;
	
	FtpConnection uploadControlConnection;
	FtpConnection uploadDataConnection;
	FtpConnection downloadControlConnection;
	FtpConnection downloadDataConnection;
	
	long dataTransferStartTime = 0;		// in milliseconds
	
	long uploadThreadStartTime = 0;
	long downloadThreadStartTime = 0;
	
	long dataTransferEndTime = 0;
	double dataTransferElapsedTime = 0;
	
	boolean downloadComplete = false;
	boolean uploadComplete = false;
	
	Thread uploadThread;
	Thread downloadThread;
	
	Timer timeoutTimer;
	
	long startMillis = 0;
	long endMillis = 0;
	
	private FtpSimTaskConfig taskConfiguration = new FtpSimTaskConfig();
	
	boolean closedConnection = false;
	
	/**
	 * The time when a force timeout was executed.
	 */
	long timeoutTime = 0;
	boolean reallyTimeOut = false;
	
	/**
	 * Constructor
	 * @param taskParameters
	 */
	public FtpSimTask(Bundle taskParameters)
	{
		super(taskParameters);
		
		taskConfiguration.importFrom(taskParameters);
		
		// A timeout is reported as an abort rather than as an ordinary failure.
		markAbortedOnTimeout = true;
		closedConnection = false;
		
		configureTest();
	}
	
	/**
	 * If the connections have not already been closed then close them all in separate threads
	 */
	private void closeConnection()
	{
		if(closedConnection)
		{
			return;
		}
		closedConnection = true;
		
		// close upload data connection
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if(uploadDataConnection != null)
					{
						uploadDataConnection.close();
						uploadDataConnection = null;
					}					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();

		// close upload control connection
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if(uploadControlConnection != null)
					{
						uploadControlConnection.close();
						uploadControlConnection = null;
					}					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();

		// close download data connection
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if(downloadDataConnection != null)
					{
						downloadDataConnection.close();
						downloadDataConnection = null;
					}					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
		
		// close download control connection
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if(downloadControlConnection != null)
					{
						downloadControlConnection.close();
						downloadControlConnection = null;
					}					
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	
	/**
	 * Mark the task as aborted
	 */
	@Override
	public void performAbort()
	{
		Log.d(LOGTAG, "@ performAbort()");
		
		aborted = true;
	}
	
	/**
	 * Set up upload and download tests using FTP.
	 */
	private void configureTest()
	{		
		forcedTimeout = false;
		
		// ========================================================
		// upload test
		uploadThread = new Thread(new Runnable() 
		{		
			@Override
			public void run() 
			{
				Exception e = null;
				int locationFailed = 10;
				
				long endTime = 0;
				try
				{					
					if(!isMediaServerEnabled())
					{
						// this test cannot be run on the selected mediaserver, fail it with an error message
						failedWithLocationReasonResult(
								"000", 
								"03", 
								mediaserverVersionInfo.getDisabledReason());
						
						// then throw an Exception to force the task to end
						throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
					}					
					
					setAbortedLocation("001");					
					
					FtpClient ftpClient = new FtpClient();										
										
					// select the remote path to use on the upload server
					String pathToUse = selectRemotePath(defaultRemotePath_ftpSimUL, modifiedRemotePath_ftpSimUL);
					
					System.out.println("UL pathToUse: " + pathToUse);
					
					try
					{
						uploadControlConnection = ftpClient.getControlConnection(
								pathToUse, 
								mediaserverDns_ftpSimUL, 
								(String)taskParameters.get("user"), 
								(String)taskParameters.get("password"), 
								21, 
								getStreamID(),
								taskConfiguration.getUploadConfig().getCtrConnectTimeout(true),
								taskConfiguration.getUploadConfig().getCtrSoTimeout(true));						
					}
					catch(Exception cce)
					{
						e = cce;
						locationFailed = ftpClient.getLocationFailed();
						throw e;
					}

					taskInitiated = true;
					setAbortedLocation("002");
					
					try
					{
						uploadDataConnection = ftpClient.getDataConnection(
								uploadControlConnection, 
								FtpClient.Type.FTP_UPLOAD, 
								(String)taskParameters.get("mobileId"), 
								taskConfiguration.getUploadConfig().getTcpConnectTimeout(),
								taskConfiguration.getUploadConfig().getTcpSoTimeout());
					}
					catch(Exception cce)
					{
						e = cce;
						locationFailed = ftpClient.getLocationFailed();
						throw e;
					}
					
					locationFailed = 0;

					// A missing or non-numeric uploadBytes throws here and ends the upload through
					// the generic exception handler, using the location code of 0 set just above.
					expectedTotalBytesSent = Long.parseLong((String)taskParameters.get("uploadBytes"));
					
					int maxWriteChunk = Constants.TCP_SEND_BUFFER_SIZE;
					byte[] buf = new byte[maxWriteChunk];
					
					setAbortedLocation("004");
					locationFailed = 3;
					
					while(bytesSent < expectedTotalBytesSent && !isAborted())
					{
						startMillis = System.currentTimeMillis();
						
						// Each write is a full buffer except the last, which is only the
						// remainder, so exactly expectedTotalBytesSent bytes go out, e.g. 10,000
						// bytes with a 4096 buffer sends 4096, 4096, 1808.
						int chunkSize = (int)Math.min(maxWriteChunk, (expectedTotalBytesSent - bytesSent));
			
						int bytesTransferredThisChunk = -1;
						try
						{
							uploadDataConnection.oStream.write(buf,  0, chunkSize);
							uploadDataConnection.oStream.flush();
										
							bytesTransferredThisChunk = chunkSize;
						}
						catch(Exception ioe)
						{
							// After a forced timeout, write errors come from the torn-down
							// transfer and must not replace the "Timed Out" result already set.
							if(!forcedTimeout)
							{
								setAborted(true);
								// A NullPointerException here is taken to mean the connection was
								// cleared, so it is reported as a timeout.
								if(ioe instanceof java.lang.NullPointerException)
								{
									setAbortedReason("01");

									setTaskResultMessage("Timed Out");
								}
								else
								{
									setAbortedReason(convertExceptionToAbortedReasonCode(ioe));
									
									setTaskResultMessage(
										normalizeExceptionMsg(
												ioe, 
												"An exception occurred while uploading data",  
												null, 
												3));
								}
								
							}
							
							bytesTransferredThisChunk = -1;
						}
						
						if(bytesTransferredThisChunk > 0)
						{
							bytesSent += bytesTransferredThisChunk;
							
							// only track instantaneous throughput if we haven't stopped tracking it 
							if(!wrappedUp)
							{
								synchronized(synchObject)
								{
									taskStatistics.addInstaneousValue(
											bytesTransferredThisChunk, 
											getTaskCurrentTimeMillis(), 
											dataTransferStartTime,
											null);
								}
							}
						}						
					}
					
					endTime = System.currentTimeMillis();
				}
				catch(NullPointerException npe)
				{
					npe.printStackTrace();

					stopTrackingElapsedTime();
					
					if(!isAborted())
					{
						setAborted(true);
						setAbortedReason("01");
						
						setTaskResultMessage("Timed Out");
					}
					
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					
					stopTrackingElapsedTime();
					
					// don't override an existing abort message
					if(!isAborted())
					{
						aborted = true;
						
						setAbortedReason(convertExceptionToAbortedReasonCode(ex));
						
						setTaskResultMessage(
							normalizeExceptionMsg(
									ex,
									null,  
									null, 
									locationFailed));
					}
					
				}
				finally
				{
					// the end time is not set yet if the transfer did not finish normally,
					// set it to the current time in that case
					if(endTime == 0)
					{
						endTime = System.currentTimeMillis();
					}
					uploadThreadDuration = endTime - uploadThreadStartTime;					
					uploadComplete = true;
					
					wrapUpTesting();
				}
				
			}
		});

		// ========================================================
		// download test
		downloadThread = new Thread(new Runnable() 
		{
			@Override
			public void run() 
			{
				// Both this and startTesting clear forcedTimeout; this one runs on the download
				// thread after the timer is armed.
				forcedTimeout = false;				
				
				Exception e = null;
				int locationFailed = 10;
				
				long endTime = 0;
				
				try
				{
					if(!isMediaServerEnabled())
					{
						// this test cannot be run on the selected mediaserver, fail it with an error message
						failedWithLocationReasonResult(
								"000", 
								"03", 
								mediaserverVersionInfo.getDisabledReason());
						
						// then throw an Exception to force the task to end
						throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
					}
					
					setAbortedLocation("001");
					
					FtpClient ftpClient = new FtpClient();
										
					// select the remote path to use on the download server
					String pathToUse = selectRemotePath(defaultRemotePath_ftpSimDL, modifiedRemotePath_ftpSimDL);						

					System.out.println("DL pathToUse: " + pathToUse);
					
					expectedTotalBytesReceived = Long.parseLong((String)taskParameters.get("downloadBytes"));
						
					try
					{
						downloadControlConnection = ftpClient.getControlConnection(
								pathToUse, 
								mediaserverDns_ftpSimDL, 
								(String)taskParameters.get("user"), 
								(String)taskParameters.get("password"), 
								21,
								getStreamID(),
								taskConfiguration.getDownloadConfig().getCtrConnectTimeout(true),
								taskConfiguration.getDownloadConfig().getCtrSoTimeout(true));
					}
					catch(Exception cce)
					{
						e = cce;
						locationFailed = ftpClient.getLocationFailed();
						throw e;
					}

					taskInitiated = true;
					setAbortedLocation("002");
						
					try
					{
						downloadDataConnection = ftpClient.getDataConnection(
								downloadControlConnection, 
								FtpClient.Type.FTP_DOWNLOAD, 
								(String)taskParameters.get("mobileId"), 
								taskConfiguration.getDownloadConfig().getTcpConnectTimeout(),
								taskConfiguration.getDownloadConfig().getTcpSoTimeout());
					}
					catch(Exception cce)
					{
						e = cce;
						locationFailed = ftpClient.getLocationFailed();
						throw e;
					}
					
					locationFailed = 0;
					
					int bufferSize = Constants.TCP_RECV_BUFFER_SIZE;
					byte[] buf = new byte[bufferSize];
					
					setAbortedLocation("003");					
					locationFailed = 2;
					
					while(bytesReceived < expectedTotalBytesReceived && !isAborted())
					{
						// apply the updated socket timeout, if there is one
						int soTimeoutToApply = getUpdatedSoTimeout(taskConfiguration.getDownloadConfig());
						
						if(soTimeoutToApply > 0)
						{
							downloadDataConnection.socketRef.setSoTimeout(soTimeoutToApply);
						}
						
						// try to receive a full buffer or whatever amount of bytes are remaining to be received to meet the expected result
						int desiredBytesThisChunk = (int)Math.min(bufferSize, (expectedTotalBytesReceived - bytesReceived));
						
						int bytesReceivedThisChunk = -1;						
						try
						{
							bytesReceivedThisChunk = downloadDataConnection.iStream.read(buf, 0, desiredBytesThisChunk);
							if(bytesReceivedThisChunk < 0)
							{
								throw new EOFException("Connection closed before all data was received");
							}
						}
						catch(Exception ioe)
						{
							if(!forcedTimeout)
							{						
								aborted = true;
								
								if(ioe instanceof NullPointerException)
								{
									setAbortedReason("01");

									setTaskResultMessage("Timed Out");
								}
								else
								{

									setAbortedReason(convertExceptionToAbortedReasonCode(ioe));
		
									setTaskResultMessage(
										normalizeExceptionMsg(
												ioe,
												"Failed to read buffer", 
												null, 
												2));
								}								
							}
							bytesReceivedThisChunk = -1;
						}
						
						// A failed read adds nothing; the loop keeps going until
						// the byte count, an abort, or a forced timeout ends it.
						if(bytesReceivedThisChunk > 0)
						{
							// only track instantaneous throughput until the task has been wrapped up
							if(!wrappedUp)
							{
								synchronized(synchObject)
								{
									taskStatistics.addInstaneousValue(
											bytesReceivedThisChunk, 
											getTaskCurrentTimeMillis(), 
											dataTransferStartTime,
											null);
								}
							}							
							
							bytesReceived += (long)bytesReceivedThisChunk;
						}
					}
					
					endTime = System.currentTimeMillis();
				}
				catch(NullPointerException npe)
				{
					npe.printStackTrace();
					
					stopTrackingElapsedTime();
					
					// don't override an existing abort message
					if(!isAborted())
					{
						setAborted(true);
						
						setAbortedReason("01");
						
						setTaskResultMessage("Timed Out");							
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
					
					stopTrackingElapsedTime();
					
					// don't override an existing abort message
					if(!isAborted())
					{
						aborted = true;
					
						setAbortedReason(convertExceptionToAbortedReasonCode(ex));
						
						setTaskResultMessage(
								normalizeExceptionMsg(
										ex,
										null, 
										null, 
										locationFailed));						
					}
					
				}
				finally
				{
					// the end time is not set yet if the transfer did not finish normally,
					// set it to the current time in that case
					if(endTime == 0)
					{
						endTime = System.currentTimeMillis();
					}
					
					downloadThreadDuration = endTime - downloadThreadStartTime;
					downloadComplete = true;
					
					wrapUpTesting();
				}
			}
		});
		
		
		
	}
	
	/**
	 * Set time data transfer started and start executing
	 */
	@Override
	public void startTesting()
	{
		forcedTimeout = false;
		
		reallyTimeOut = false;
		TimerTask timeoutTimerTask =  new TimerTask()
		{
			@Override
			public void run()
			{
				Log.d(LOGTAG, "@ forceTimeout triggered");
				
				// force the task to timeout
				if(reallyTimeOut)
				{
					if(!forcedTimeout)
					{
						setAbortedReason("01"); 
						setTaskResultMessage("Timed Out");
						
						timeoutTime = System.currentTimeMillis();
						
						endMillis = timeoutTime;						
						aborted = true;
						forcedTimeout = true;						
						closeConnection();
					}
					
				}
				else
				{
					// the first run happens immediately, only the following runs are real timeouts
					reallyTimeOut = true;					
				}
			}
		};
		
		timeoutTimer = new Timer(); 
		// The "timeout" parameter is both the first real firing delay and the repeat period;
		// Long.parseLong throws if it is missing or not a number, before either transfer thread
		// starts.
		timeoutTimer.schedule(
				timeoutTimerTask, 
				0,
				Long.parseLong((String)taskParameters.get("timeout")));				
		
		startTrackingElapsedTime();
			
		this.dataTransferStartTime = System.currentTimeMillis();
		
		uploadThreadStartTime = System.currentTimeMillis();
		uploadThread.start();
		
		downloadThreadStartTime = System.currentTimeMillis();
		downloadThread.start();
	}
	
	
	/**
	 * Collect the download and upload test data.
	 * <br><br>
	 * Calculate the ftpSim throughput values, evaluate if the test passed or not, 
	 * record the task result message and broadcast an Intent with all of the test results.
	 */
	@Override
	public synchronized void wrapUpTesting()
	{
		if(wrappedUp)
		{
			/*
			 * because both download and upload thread each trigger this method, one of them will finish 
			 * their transfers and store all of their calculation values, and then the second one to finish 
			 * calls this.  That this method has already been called should be the only time that wrappedUp will 
			 * be true.
			 */
			return;
		}
		wrappedUp = true;
		
		// start a new thread that checks for the condition where both the upload and download is complete
		Thread waitForUploadAndDownloadCompletion = new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Polls every 100 ms; it never ends unless both threads reach their finally
				// blocks, which each set their flag before calling wrapUpTesting.
				while(!downloadComplete || !uploadComplete)
				{
					SystemClock.sleep(100);
				}
			}
		});
		// start the thread to check for download/upload completion and wait for it to join up
		waitForUploadAndDownloadCompletion.start();
		try
		{
			waitForUploadAndDownloadCompletion.join();
		}
		catch(Exception e){}
		
		// Connections are closed only after both transfers have stopped, so neither loop sees its
		// stream disappear mid-transfer from this call. A forced timeout has closed them already;
		// any opened after it are closed here.
		closedConnection = false;
		closeConnection();
		
		Log.d(LOGTAG, "@ wrapUpTesting()");	
		
		Log.d(LOGTAG, "downloadThreadDuration: " + downloadThreadDuration + "  uploadThreadDuration: " + uploadThreadDuration);
		
		super.wrapUpTesting();
		
		// make sure the end time is not before the data transfer start time
		if(endMillis < dataTransferStartTime)
		{
			endMillis = System.currentTimeMillis();
		}
		
		if(forcedTimeout)
		{
			setAborted(true);
			setAbortedReason("01"); 
			setTaskResultMessage("Timed Out");
		}		

		if(timeoutTimer != null)
		{
			timeoutTimer.cancel();
		}
			
		
		// A forced timeout takes its own recorded moment as the end of the transfer.
		dataTransferEndTime = endMillis;
		if(forcedTimeout)
		{
			dataTransferEndTime = timeoutTime;
		}
				
		// Milliseconds to seconds, e.g. an end 12500 ms after the start gives 12.5.
		dataTransferElapsedTime = (dataTransferEndTime - dataTransferStartTime) / 1000.0;

		if(forcedTimeout)
		{
			System.out.println(
					"**************\n" +
					"************** Timed out in " + dataTransferElapsedTime + " secs\n" + 
					"**************\n");
		}
		
		
		// Targets are parsed after super.wrapUpTesting(), so a missing or non-numeric target
		// throws before the result Intent is broadcast.
		downloadTarget = Integer.parseInt((String)taskParameters.get("downloadTarget"));
		uploadTarget = Integer.parseInt((String)taskParameters.get("uploadTarget"));
		
		downloadThroughput = 0;
		uploadThroughput = 0;

		if(downloadThreadDuration > 0)
		{
			// bits per millisecond, i.e. kbps
			downloadThroughput = (double)(8 * bytesReceived)/downloadThreadDuration;
		}
		
		if(uploadThreadDuration > 0)
		{
			// bits per millisecond, i.e. kbps
			uploadThroughput = (double)(8 * bytesSent)/uploadThreadDuration;
		}
		
		// Both directions must have moved data for a time above zero; a failure in either one
		// fails the whole task when it was not already aborted.
		boolean noMeasuredThroughput = false;
		// fail the task if either direction has no measured throughput
		if(
				downloadThreadDuration <= 0 || 
				bytesReceived <= 0 || 
				downloadThroughput <= 0)
		{
			// download throughput could not be measured properly
			noMeasuredThroughput = true;
		}
		
		if(
				uploadThreadDuration <= 0 || 
				bytesSent <= 0 || 
				uploadThroughput <= 0)
		{
			// upload throughput could not be measured properly
			noMeasuredThroughput = true;
		}
		
		if(!aborted && noMeasuredThroughput)
		{
			super.failedWithLocationReasonResult(
					"020", 
					"80", 
					"No measured throughput");
		}
		
		// Passing needs no abort and both throughputs at or above their own targets; a high rate
		// in one direction does not make up for the other.
		if(aborted)
		{
			pass = false;
		}
		else
		{
			// both target values met?
			if(uploadThroughput >= uploadTarget && downloadThroughput >= downloadTarget)
			{
				pass = true;
			}
			else
			{
				pass = false;
			}
		}
		
		Intent intent = new Intent("!3_action_notify_task_complete");
		intent.putExtras(generateResultsBundle());
		
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
	}
	
	/**
	 * Get metrics for the ftpSim task results, such as duration or throughput
	 */
	@Override
	public Bundle getDisplayableMetrics() 
	{
		// ftpSim has two different bytes values that are important, but check if bytesSent or bytesReceived has been set yet before dividing by
		// expectedTotal* to prevent a divide-by-zero exception
		int uploadProgress = (int) ((bytesSent > 0) ? (bytesSent * 100)/expectedTotalBytesSent : 0);
		int downloadProgress = (int) ((bytesReceived > 0) ? (bytesReceived * 100)/expectedTotalBytesReceived : 0);
		
		// if either the upload or download process has no measureable progress yet, report progress as 0
		int bytesProgress = Math.min(downloadProgress, uploadProgress);
		
		// Time progress is elapsed time as a percentage of the "timeout" value; the larger of time
		// and byte progress is shown, so it can reach 100 before the bytes do.
		int timeProgress = (int)((getElapsedMillis() * 100.0) / Double.parseDouble(taskParameters.getString("timeout")));
		
		String taskMessage = null;
		
		taskMessage = "Sent " + uploadProgress + "%; Received " + downloadProgress + "%"; 
		
		Bundle bundle = new Bundle();
        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));
        bundle.putInt("task_progress", Math.max(bytesProgress, timeProgress));
        bundle.putString("task_status_message", taskMessage);
        bundle.putLong("bytes_transferred_uplink", bytesSent);
        bundle.putLong("bytes_transferred_downlink", bytesReceived);
        
		// This recomputes the throughput fields as a side effect of a status query, using
		// durations that stay 0 until each thread ends, so live values show 0 during the transfer.
		downloadThroughput = 0;
		uploadThroughput = 0;

		if(downloadThreadDuration > 0)
		{
			// bits per millisecond, i.e. kbps
			downloadThroughput = (double)(8 * bytesReceived)/downloadThreadDuration;
		}
		
		if(uploadThreadDuration > 0)
		{
			// bits per millisecond, i.e. kbps
			uploadThroughput = (double)(8 * bytesSent)/uploadThreadDuration;
		}
        
        
        String ifS = "";

        ifS += 
        		"UL: " + (float)uploadThroughput	+ "  " +
        		"DL: " + (float)downloadThroughput;        		        		
        
        bundle.putString("instantaneous_throughput_ex", ifS);		
		
		return bundle;
	}	
	
	@Override
	/**
	 * Default set of bundled task results
	 */	
	public Bundle generateResultsBundle()
	{
		Log.d(LOGTAG, "generateTaskResults");
		
		Bundle resultBundle = super.generateResultsBundle();
				
		// A single media server entry is filled in only when upload and download used the same DNS
		// name and it is not 0.0.0.0.
		if(mediaserverDns_ftpSimUL != null && 
				!mediaserverDns_ftpSimUL.equals("0.0.0.0") && 
				mediaserverDns_ftpSimUL.equals(mediaserverDns_ftpSimDL))
		{
			resultBundle.putString(SummaryDataElement.MediaServerDNS.name(), mediaserverDns_ftpSimUL);
			resultBundle.putString(SummaryDataElement.MediaServerIPAddress.name(), mediaserverIpAddress_ftpSimUL);
		}		
				
		
		// Target and Measured are the sums of both directions, e.g. targets 500 and 1000 give
		// 1500.
		resultBundle.putString(BookKeepingDataElement.Target.name(), "" + (downloadTarget + uploadTarget));
		resultBundle.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble(downloadThroughput + uploadThroughput));
		// Total elapsed time is the longer of the two threads, since they run side by side.
		resultBundle.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(Math.max(downloadThreadDuration, uploadThreadDuration) / 1000.0));
		resultBundle.putString(SummaryDataElement.DownstreamTargetThroughput.name(), "" + downloadTarget);	
		resultBundle.putString(SummaryDataElement.UpstreamTargetThroughput.name(), "" + uploadTarget);	
		resultBundle.putString(SummaryDataElement.DownstreamMeanThroughput.name(), "" + (float)downloadThroughput);
		resultBundle.putString(SummaryDataElement.UpstreamMeanThroughput.name(), "" + (float)uploadThroughput);
		resultBundle.putString("downlink" + SummaryDataElement.ElapsedTime.name(), "" + (downloadThreadDuration / 1000.0f));
		resultBundle.putString("uplink" + SummaryDataElement.ElapsedTime.name(), "" + (uploadThreadDuration / 1000.0f));		
		resultBundle.putString(SummaryDataElement.UpstreamTransferredBytes.name(), "" + bytesSent);
		resultBundle.putString(SummaryDataElement.DownstreamTransferredBytes.name(), "" + bytesReceived);
		
		resultBundle.putString(SummaryDataElement.MediaServerDNSFtpSimUL.name(), mediaserverDns_ftpSimUL);
		resultBundle.putString(SummaryDataElement.MediaServerIPAddressFtpSimUL.name(), mediaserverIpAddress_ftpSimUL);
		resultBundle.putString(SummaryDataElement.MediaServerDNSFtpSimDL.name(), mediaserverDns_ftpSimDL);
		resultBundle.putString(SummaryDataElement.MediaServerIPAddressFtpSimDL.name(), mediaserverIpAddress_ftpSimDL);
		
		resultBundle.putString("Simple_Result", isAborted() ? ("--") : "UL: " + (float)uploadThroughput	+ "  " + "DL: " + (float)downloadThroughput);
		resultBundle.putString("Result_Type", isAborted() ? ("aborted") : ("kbps"));
		resultBundle.putString("Advanced_Result", 
				"UL: " + MetricUtils.formatThroughput(uploadThroughput) + "  " +
				"DL: " + MetricUtils.formatThroughput(downloadThroughput));
		
		// average of the download and upload percentages of their targets
		resultBundle.putDouble("measured_over_target",
				(getTaskPercentage(downloadThroughput, downloadTarget) + 
				getTaskPercentage(uploadThroughput, uploadTarget)) / 2.0);
		
		resultBundle.putString(SummaryDataElement.StreamID.name(), getStreamID());
		
		return resultBundle;
	}	
}

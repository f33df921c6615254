package com.elvevia.datum.datumlab;

import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.http.BasicStatusLine;
import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpPost;
import com.elvevia.datumandroid.http.HttpRequest;
import com.elvevia.datumandroid.http.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class DatumLabController
{

	private static DatumLabController instance;
	private boolean isActive;
	private Thread loopingPollingThread;
	private Thread requestThread;
	private long pollingPeriod_ms;
	private long pollExecutionTimeLimit_ms;
	private DatumLabControllerListener listener;

	private int currentState;

	public static final int STATE_IDLE = 0;
	public static final int STATE_BUSY = 1;
	
	public final static String ELEMENT_TESTEXECUTION = "TestExecution";
	public final static String ELEMENT_STOP = "Stop";
	public final static String ELEMENT_MOBILEID = "MobileID";
	public final static String ELEMENT_TESTEXECUTIONID = "ID";
	public final static String ELEMENT_DEVICECODE = "DeviceCode";
	public final static String ELEMENT_STARTTIMEUTC = "StartTimeUTC";	
	public final static String ELEMENT_COMMANDS = "Commands";
	public final static String ELEMENT_POLLINGPERIOD = "PollingPeriod"; 
	public final static String ELEMENT_CYCLES = "Cycles"; 
	public final static String ELEMENT_TESTSET = "TestSet";
	
	// Junit-related
	private static boolean JUnit_HttpClientArmatureEnabled;
	private static HttpResponse JUnit_expectedHttpResponse;
	private static long JUnit_HttpResponseDelay;
		
	private DatumLabController() 
	{
		this.currentState = STATE_IDLE;
		this.isActive = false;
	}

	/**
	 * For JUnit testing, define an HttpResponse that will be detected 
	 * for DatumLab Network code path testing.
	 * @param expected
	 */
	public static void setExpectedTestResponse(HttpResponse expected)
	{
		JUnit_expectedHttpResponse = expected;
	}
	
	/**
	 * For JUnit testing, set delay for network write/read thread test
	 * @param timeout_ms
	 */
	public static void setJUnitHttpResponseDelay(long timeout_ms)
	{
		JUnit_HttpResponseDelay = timeout_ms;
	}
	
	/**
	 * For JUnit testing, enable/disable HttpClient armature
	 * for DatumLab Network code path testing.
	 * @param enabled
	 */
	public static void enableJUnitHttpClientArmature(boolean enabled)
	{
		JUnit_HttpClientArmatureEnabled = enabled;
	}
	
	/**
	 * Register listener for DatumLab event callbacks.
	 * @param l
	 */
	public void setListener(DatumLabControllerListener l)
	{
		this.listener = l;
	}
	
	/**
	 * Get the DatumLab Controller instance.
	 * @return
	 */
	public static DatumLabController getInstance()
	{
		// The instance is created lazily without synchronization, so only single-threaded first
		// access ensures one instance.
		if(instance == null)
		{
			instance = new DatumLabController();
		}
		return instance;
	}
	
	/**
	 * Returns true if the internal polling mechanism is running, else false.
	 * This method does not check if network socket activity is taking place.
	 * This is a different result from isPollingForTestExecution() whose expected use is to 
	 * query if a polling method has been started by a different thread.
	 * @return
	 */
	public boolean isPolling()
	{
		return this.isActive;
	}
	
	public void startPollingForTestExecution(final String datumLabServerAddress, final String phoneId, int pollingPeriod_sec) throws Exception
	{
		System.out.println("pollingPeriod: " + pollingPeriod_sec);
		
		// Only one polling loop may run at a time. A paused or stopped thread may still be alive
		// for up to one sleep step, and a start in that window throws.
		if(this.loopingPollingThread != null && this.loopingPollingThread.isAlive())
		{
			throw new Exception("Must stop old polling thread before starting a new one.");
		}
		else
		{
			setPollingPeriod_sec(pollingPeriod_sec);
			
			loopingPollingThread = new Thread(new Runnable()
			{
				public void run()
				{
					// isActive is set on the polling thread, not the caller's, so isPolling() can
					// still be false just after start returns.
					isActive = true;
					while(isActive)
					{
						long pollingTime = SystemClock.elapsedRealtime();
						
						if(listener != null)
							listener.onStartedPollingForTestExecution();
						
						// Sleeps in 25 ms steps instead of once for the whole period, so a pause
						// or stop is seen within about 25 ms even if the interrupt is swallowed by
						// the empty catch.
						while((SystemClock.elapsedRealtime() - pollingTime) < pollingPeriod_ms && isActive)
						{
							try
							{
								Thread.sleep(25);
							}
							catch (Exception e)
							{
							}
						}
						
						// Checked again after the wait so that a stop during the wait does not
						// send one more poll.
						if(isActive)
						{
							try
							{
								// postRequest returns at once, so the next wait starts while this
								// request may still be running; with period and limit equal,
								// requests can overlap.
								DatumLabController.this.pollForTestExecution(datumLabServerAddress, phoneId); 
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				}
			});
			this.loopingPollingThread.start();			
		}
	}
	
	/**
	 * Polls for a new test execution. 
	 * @throws Exception 
	 */
	public void pollForTestExecution(final String datumLabServerAddress, final String phoneId) throws Exception
	{		
		RequestListener reqListener = new RequestListener()
		{
			@Override
			public void onRequesting()
			{
				if(listener != null)
					listener.onPollForTestExecution();
			}
			
			@Override
			public void onRequestStarted()
			{
				if(listener != null)
					listener.onStartedPollingForTestExecution();
			}
		};
		
		// A null server address still goes through the whole request cycle with no network call,
		// so the listener gets its callbacks and then onReceivedNoResponse.
		if(datumLabServerAddress == null)
		{		
			postRequest(null, this.pollExecutionTimeLimit_ms, reqListener);
		}
		else 
		{
			String url = datumLabServerAddress + "/testexecutions/" + phoneId + "/next";
			System.out.println(url);
			postRequest(url, this.pollExecutionTimeLimit_ms, reqListener);
		}				
	}
	
	public void setPollingPeriod_sec(int pollingPeriod_sec)
	{
		// A period below 1 s is clamped to 1 s: 0 or -3 give 1000 ms, and 30 gives 30000 ms. The
		// request time limit is always set equal to the period.
		this.pollingPeriod_ms = (Math.max(1, pollingPeriod_sec) * 1000);
		this.pollExecutionTimeLimit_ms = this.pollingPeriod_ms;
	}
	
	public int getPollingPeriod_sec()
	{
		// Integer division, but the value is always a whole multiple of 1000 ms since only
		// setPollingPeriod_sec writes it.
		return (int)(this.pollingPeriod_ms / 1000L);
	}
	
	public void pausePollingForTestExecution()
	{
		this.isActive = false;
		
		if(loopingPollingThread != null && loopingPollingThread.isAlive())
			this.loopingPollingThread.interrupt();
		
		if(requestThread != null && requestThread.isAlive())
			this.requestThread.interrupt();
		
		if(this.listener != null)
			this.listener.onPausedPollingForTestExecution();		
	}
	
	public void stopPollingForTestExecution()
	{
		this.isActive = false;
		
		if(loopingPollingThread != null && loopingPollingThread.isAlive())
			this.loopingPollingThread.interrupt();
		
		if(requestThread != null && requestThread.isAlive())
			this.requestThread.interrupt();
		
		if(this.listener != null)
			this.listener.onStoppedPollingForTestExecution();
	}
	
	/**
	 * Checks internally for polling activity. 
	 * This method is to be used to query the existence of 
	 * polling process from a method other than the one that started
	 * the polling mechanism.
	 * Use isPolling() to check for internal polling state.
	 * This method does not check if network socket activity is taking place.
	 * @return
	 */
	public boolean isPollingForTestExecution()
	{
		return (this.loopingPollingThread != null && this.loopingPollingThread.isAlive());
	}
	
	/**
	 * Posts a cycle count to a DatumLab server, 
	 * given the test execution.
	 * @throws Exception 
	 */
	public void postCycleCount(final String datumLabServerAddress, String testExecutionId, int cycleCount) throws Exception
	{		
		RequestListener reqListener = new RequestListener()
		{			
			@Override
			public void onRequestStarted(){ }
			
			@Override
			public void onRequesting()
			{
				if(listener != null)
					listener.onPostedTestExecutionCycleCount();
			}
		};
		
		if(datumLabServerAddress == null)
		{		
			postRequest(null, this.pollExecutionTimeLimit_ms, reqListener);
		}
		else 
		{
			String url = datumLabServerAddress + "/testexecutions/" + testExecutionId + "/cyclecount/" + cycleCount;
			postRequest(url, this.pollExecutionTimeLimit_ms, reqListener);
		}
	}
	
	/**
	 * Posts to a DatumLab server that the specified test 
	 * completed execution.
	 * @throws Exception 
	 */
	public void postTestExecutionComplete(final String datumLabServerAddress, String testExecutionId) throws Exception
	{
		RequestListener reqListener = new RequestListener()
		{					
			@Override
			public void onRequesting()
			{
				if(listener != null)
					listener.onPostedTestExecutionComplete();
			}
			
			@Override
			public void onRequestStarted()
			{
			}
		};
		
		if(datumLabServerAddress == null)
		{		
			postRequest(null, this.pollExecutionTimeLimit_ms, reqListener);
		}
		else 
		{
			String url = datumLabServerAddress + "/testexecutions/" + testExecutionId + "/complete";
			postRequest(url, this.pollExecutionTimeLimit_ms, reqListener);
		}
	}

	/**
	 * Posts to a DatumLab server that the specified test
	 * expired without completing.
	 * @throws Exception 
	 */
	public void postTestExecutionExpired(final String datumLabServerAddress, String testExecutionId) throws Exception
	{		
		RequestListener reqListener = new RequestListener()
		{					
			@Override
			public void onRequesting()
			{
				if(listener != null)
					listener.onPostedTestExecutionExpired();
			}
			
			@Override
			public void onRequestStarted()
			{
			}
		};
		
		if(datumLabServerAddress == null)
		{		
			postRequest(null, this.pollExecutionTimeLimit_ms, reqListener);
		}
		else 
		{
			String url = datumLabServerAddress + "/testexecutions/" + testExecutionId + "/expired";
			postRequest(url, this.pollExecutionTimeLimit_ms, reqListener);
		}
	}
	
	/**
	 * Posts to a DatumLab server that the specified test
	 * was canceled.
	 * @throws Exception 
	 */
	public void postTestExecutionCanceled(final String datumLabServerAddress, String testExecutionId) throws Exception
	{
		RequestListener reqListener = new RequestListener()
		{					
			@Override
			public void onRequesting()
			{
				if(listener != null)
					listener.onPostedTestExecutionCanceled();
			}
			
			@Override
			public void onRequestStarted()
			{
			}
		};
		
		if(datumLabServerAddress == null)
		{		
			postRequest(null, this.pollExecutionTimeLimit_ms, reqListener);
		}
		else 
		{
			String url = datumLabServerAddress + "/testexecutions/" + testExecutionId + "/canceled";
			postRequest(url, this.pollExecutionTimeLimit_ms, reqListener);
		}
	}
	
	/**
	 * Parses the DatumLab server HTTP response for Test Execution.
	 * If the message is XML parsable, returns Document.
	 * Returns Exception on error.
	 * Returns BasicStatusLine for non-XML responses (such as 404).
	 * Returns an Exception if HttpResponse is null.
	 * @param response
	 * @return
	 */
	public Object parseDatumLabResponse(HttpResponse response)
	{
		Object responseObject = null;
		if(response != null)
		{
			BasicStatusLine status = response.getBasicStatusLine();
			responseObject = status;
			// Only a 200 with a body is parsed as XML. Any other status, or a 200 with no entity,
			// returns the status line so the caller can tell these apart from parse failures.
			if(status.getStatusCode() == 200) 
			{ 
				if(response.getEntity() != null) 
				{ 
					try 
					{
						DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
						// never load external entities referenced by the response
						db.setEntityResolver(new EntityResolver()
						{
							public InputSource resolveEntity(String publicId, String systemId)
							{
								// Each external entity resolves to empty input, so the parser
								// never opens the entity's URI.
								return new InputSource(new StringReader(""));
							}
						});
					
						InputStream instream = response.getEntity().getContent(); 
						Document document = db.parse(instream);
						responseObject = document;
					} 
					catch (Exception e) 
					{
						// A parse or stream failure is returned as a value rather than thrown, so
						// the caller gets it through onReceivedResponseException.
						responseObject = e;
					}
				}
				else
				{
					responseObject = status;
				}
			} 	
			else 
			{ 
				responseObject = status;
			}
		}
		else
		{
			responseObject = new Exception("null HttpResponse");
		}
		return responseObject;
	}
	
	/**
	 * Posts a request to DatumLab on a worker thread and aborts it
	 * once the poll execution time limit has passed.
	 */
	private synchronized void postRequest(final String connectStr, final long timeLimitIgnore, final RequestListener listener)
	{
		Log.w("DatumLabController", "postRequest: " + connectStr);
		
		requestThread = new Thread(new Runnable()
		{
			public void run()
			{				
				if(listener != null)
					listener.onRequestStarted();
				
				// start HTTP request to get Test Execution
				final HttpPost[] reqHolder = new HttpPost[1];
				final DatumLabHttpClient[] clientHolder = new DatumLabHttpClient[1];
				final Thread reqThread = new Thread(new Runnable()
				{
					public void run()
					{	
						if(listener != null)
							listener.onRequesting();
						
						// ToDo NEED TO SYNCRONIZE WITH THE OUTTER REQUESTS...
						Object responseObject = null;
						
						URL url = null;
						HttpResponse response = null;
						
						try
						{
							// With a null connectStr no request is made and responseObject stays
							// null, which onRequestFinished reports as no response.
							if(connectStr != null)
							{
								url = new URL(connectStr);
								
								reqHolder[0] = new HttpPost(url.toURI());
								reqHolder[0].addHeader("Cache-Control", "no-cache");
								clientHolder[0] = new DatumLabHttpClient();
								
								response = clientHolder[0].execute(reqHolder[0]);
								
								BasicStatusLine status = response.getBasicStatusLine();
								
								// Only a 307 is followed, and only once. A second redirect is
								// returned to the caller as an ordinary response with a non-200
								// status.
								if(status.getStatusCode() == 307) // redirect...
								{
									// If the 307 carries no Location header, getFirstHeader may
									// return null, and the resulting exception becomes the
									// response object.
									String responseString = response.getFirstHeader("Location").getValue();
									
									// Shutdown Previous Socket...
									clientHolder[0].shutdown();
									
									url = new URL(responseString);
									reqHolder[0] = new HttpPost(url.toURI());
									reqHolder[0].addHeader("Cache-Control", "no-cache");
									clientHolder[0] = new DatumLabHttpClient();
									
									response = clientHolder[0].execute(reqHolder[0]);
								}
								
								responseObject = response;
							}
						}
						catch (Exception error)
						{
							responseObject = error;
							error.printStackTrace();
						} 
						
						if(listener != null)
							listener.setResponseObject(responseObject);
					}
				});

				// Kick off the HTTP Request...
				long reqTime = SystemClock.elapsedRealtime();
				reqThread.start();
				
				// Waits at most pollExecutionTimeLimit_ms, which setPollingPeriod_sec keeps equal
				// to the polling period, so a 5 s period gives each request 5 s. The
				// timeLimitIgnore parameter is not read; the field is read on each pass, so a
				// period change during a request takes effect at once.
				while(reqThread.isAlive() && (SystemClock.elapsedRealtime() - reqTime) < DatumLabController.this.pollExecutionTimeLimit_ms)
				{
					try
					{
						Thread.sleep(10);
					}
					catch (Exception e)
					{
					}
				}
				
				// Abort the HTTP thread in case it does not respond...
				if(reqThread.isAlive())
				{
					try
					{
						// The holders are filled by this call's inner thread, so they may still be
						// null here if the thread had not yet created them. A null here throws
						// into the catch below, and the interrupt still runs.
						reqHolder[0].abort();
						clientHolder[0].getConnectionManager().shutdown();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					
					// Interrupting does not stop a blocked socket read by itself, which is why the
					// request is aborted and the connection manager shut down first.
					reqThread.interrupt();
				}
				
				// notify the caller the service is finished with the request
				if(listener != null)
					listener.onRequestFinished();
			}
		});
		requestThread.start();
	}	
	
	// Request callbacks, in order:
	// onRequestStarted()
	// onRequesting()
	// setResponseObject()
	// onRequestFinished()
	private abstract class RequestListener
	{
		Object responseObject;
		
		public abstract void onRequestStarted();
		public abstract void onRequesting();
		
		public final Object getResponseObject()							
		{
			return responseObject;
		}

		public final void setResponseObject(Object responseObject) 
		{
			this.responseObject = responseObject;
		}
		
		public void onRequestFinished()
		{
			Object o = getResponseObject();
			
			// Dispatches on the runtime type: an HttpResponse is parsed into a document, status or
			// exception; a raw Exception is passed on; anything else, including null, counts as no
			// response.
			if(o instanceof HttpResponse)
			{
				try
				{
					Object obj = DatumLabController.this.parseDatumLabResponse((HttpResponse)o);
					if(obj instanceof Document)
					{
						// This listener is the controller's DatumLabControllerListener, not this
						// RequestListener, and it is not null-checked here. A null listener
						// throws, and the catch below only logs it.
						listener.onReceivedResponseDocument((Document)obj);
					}
					else if(obj instanceof BasicStatusLine)
					{
						listener.onReceivedResponseHttpStatus((BasicStatusLine)obj);
					}
					else if(obj instanceof Exception)
					{
						listener.onReceivedResponseException((Exception)obj);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}				
			}
			else if(o instanceof Exception)
			{
				if(listener != null)
					listener.onReceivedResponseException((Exception)o);
			}
			else
			{
				if(listener != null)
					listener.onReceivedNoResponse();
			}
		}
	}
	
	public interface DatumLabControllerListener
	{
		
		public void onStartedPollingForTestExecution();
		public void onPollForTestExecution();
		public void onPausedPollingForTestExecution();
		public void onStoppedPollingForTestExecution();
		public void onReceivedResponseDocument(Document document);
		public void onReceivedResponseHttpStatus(BasicStatusLine status);
		public void onReceivedResponseException(Exception exception);
		public void onReceivedNoResponse();
		public void onUpdateControllerState(int state);
		public void onPostedTestExecutionCycleCount();
		public void onPostedTestExecutionComplete();
		public void onPostedTestExecutionExpired();
		public void onPostedTestExecutionCanceled();		
	}
	
	/**
	 * HttpClient armature to enable JUnit testing of DatumLab Network code paths.
	 *
	 */
	private class DatumLabHttpClient extends HttpClient
	{
		@Override
		public HttpResponse execute(HttpRequest request) throws IOException
		{
			// When the armature is on, no network call is made. The preset response is returned
			// after the optional delay, which lets tests trip the timeout abort in postRequest.
			if(JUnit_HttpClientArmatureEnabled)
			{
				if(JUnit_HttpResponseDelay > 0)
				{
					try 
					{
						Thread.sleep(JUnit_HttpResponseDelay);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				// May be null if no expected response was set. The caller then fails on
				// getBasicStatusLine, and that failure becomes the response object.
				return JUnit_expectedHttpResponse;
			}
			else
			{
				return super.execute(request);
			}
		}
	}
	
}

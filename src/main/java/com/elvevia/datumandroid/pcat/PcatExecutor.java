/*
 * Starts tcpdump runs through the shared root shell and forwards that shell's output to one
 * listener, as a lazily created singleton. On construction it gets the runtime manager and
 * registers itself, so each stdout and stderr line the manager reads arrives in runtime_stdout or
 * runtime_error. It then passes that line on unchanged, with its timestamp. If the runtime cannot
 * be created, the exception is printed and runtime stays null.
 */
package com.elvevia.datumandroid.pcat;

import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpGet;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.utils.MiscUtils;

public class PcatExecutor implements PcatRuntimeManager.PcatRuntimeListener{

	public static interface PcatExecutorListener{
		public void executor_stdout(long timestamp, String output);
		public void executor_error(long timestamp, String error);
	}
	
	private PcatRuntimeManager runtime;
	private static PcatExecutor instance;
	private PcatExecutorListener listener;
	private PcatExecutor() {
		try{
			runtime = PcatRuntimeManager.getInstance();
			runtime.registerListener(this);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	public static PcatExecutor getInstance(){
		if(instance == null){
			instance = new PcatExecutor();
		}
		return instance;
	}
	/**
	 * Only one listener is held: a later call replaces the earlier one, and null stops forwarding.
	 */
	public void setListener(PcatExecutorListener listener){
		this.listener = listener;
	}
	public void tcpdumpTest(){
		tcpdumpTest("");
	}
	/**
	 * Runs on a new thread so the caller does not block. It writes a tcpdump command limited to
	 * five packets to the shell, then issues an HTTP GET so there is traffic to capture. execute
	 * returns once the line is written, so the tcpdump output arrives later through
	 * runtime_stdout.
	 */
	public void tcpdumpTest(final String tcpdumpParameters){
		Thread watchdog = new Thread(new Runnable(){
			public void run(){
				try {
					runtime.execute("tcpdump " +  tcpdumpParameters + " -c 5");
					
					// generate some traffic for tcpdump to capture
					final HttpClient httpClient = new HttpClient();
					HttpGet getRequest = new HttpGet("http://www.google.com");
					try {
						HttpResponse httpResponse = httpClient.execute(getRequest);
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							MiscUtils.streamToBytes(httpResponse.getEntity().getContent());
						}
					} catch (Exception e) {
						// Exceptions from the outer try are dropped without output, but HTTP
						// failures here are printed.
						e.printStackTrace();
					}
					
					
				} catch (Exception e) {
				}
			}
		});
		watchdog.start();
	}
	
	////// Implementing PcatRuntimeListener
	@Override
	public void runtime_stdout(long timestamp, String data) {
		System.out.println("@runtime_stdout listener == null? " + (listener == null));
		// Lines that arrive before setListener is called are discarded, not queued.
		if(listener != null){
			listener.executor_stdout(timestamp,data);
		}
	}
	@Override
	public void runtime_error(long timestamp, String data) {
		System.out.println("@runtime_error listener == null? " + (listener == null));
		if(listener != null){
			listener.executor_error(timestamp,data);
		}
	}
	
	
}

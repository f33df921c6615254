/*
 * Downloads a tcpdump binary over HTTP into the app's external downloads folder, then uses shell
 * commands through the shared PcatRuntimeManager to remount /system writable, copy the file into
 * /system/xbin and set its mode. install does this work on a downloader thread that a watchdog
 * thread starts, so the caller returns at once. When the download path ends, tcpdumpIsInstalled
 * lists /system/xbin and blocks until output arrives. That result goes to the listener's
 * onInstallationComplete, and any exception reports false instead.
 */
package com.elvevia.datumandroid.pcat;

import android.os.Environment;

import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpGet;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.utils.MiscUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class PcatInstaller {
	
	/**
	 * Staging folder for the downloaded binary before it is copied into /system.
	 */
	final String downloadsDirectory = Environment.getExternalStorageDirectory() + "/Android/data/com.elvevia.datumandroid/downloads/";
	/**
	 * Static flags shared by tcpdumpIsInstalled and its listener callbacks: isWaiting is set
	 * before the command runs and cleared by the first output or error line.
	 */
	private static boolean isInstalled = false;
	private static boolean isWaiting = false;
	private HttpClient httpClient;
	public interface PcatInstallerListener{
		public void installer_stdout(long timestamp, String data);
		public void installer_error(long timestamp, String data);
		public void onInstallationComplete(boolean success);
	}
	PcatInstallerListener listener;
	public void setListener(PcatInstallerListener listener){
		this.listener = listener;
	}
	/**
	 * Blocks the calling thread, polling every 10 ms, and returns true only if the first line
	 * received contains "tcpdump".
	 */
	public static boolean tcpdumpIsInstalled() throws Exception{
		PcatRuntimeManager runtime = PcatRuntimeManager.getInstance();
		PcatRuntimeManager.PcatRuntimeListener checkInstallationListener = new PcatRuntimeManager.PcatRuntimeListener() {
			
			@Override
			public void runtime_stdout(long timestamp, String data) {
				// A "not found" line from the echo fallback leaves isInstalled false.
				isInstalled = (data.indexOf("tcpdump") != -1);
				isWaiting = false;
			}
			
			@Override
			public void runtime_error(long timestamp, String data) {
				isInstalled = (data.indexOf("tcpdump") != -1);
				isWaiting = false;
				
			}
		};
		isWaiting = true;
		runtime.registerListener(checkInstallationListener);
		// grep prints nothing when tcpdump is absent; the echo then gives the listener its line.
		runtime.execute(PcatCommands.cmd_ls_system_xbin_grep_tcpdump + " || echo not found");
		while(isWaiting){
			Thread.sleep(10);
		}
		// Unregistering keeps later runtime output from overwriting isInstalled.
		runtime.unregisterListener(checkInstallationListener);
		return isInstalled;
	}
	
	/**
	 * Returns immediately, and the result arrives through the listener. The listener is read only
	 * when the download path finishes, so one set before then still gets the result.
	 */
	public void install(final String tcpdumpUrlString, final String checksumUrlString){
		Thread watchDog = new Thread(new Runnable(){
			public void run(){
				final long t0 = System.currentTimeMillis();
				Thread downloader = new Thread(new Runnable(){
					public void run(){
						try{
							httpClient = new HttpClient();
							HttpGet getRequest = new HttpGet(tcpdumpUrlString);
							HttpResponse httpResponse = httpClient.execute(getRequest);
							// Any other status skips the write and copy but still runs the check,
							// so an earlier install can still report true.
							if (httpResponse.getStatusLine().getStatusCode() == 200) {
								
								//Get the data in the entity
								File downloads = new File(downloadsDirectory);
								if(!downloads.exists()){
									downloads.mkdir();
								}
								byte[] tcpdumpBytes = MiscUtils.streamToBytes(httpResponse.getEntity().getContent());
								System.out.println("tcpdumpBytes.length: " + tcpdumpBytes.length);
								File tcpdumpFile = new File(downloadsDirectory, "tcpdump");
								// Any earlier staged copy is removed before the new bytes are
								// written.
								if(tcpdumpFile.exists()){
									tcpdumpFile.delete();
								}
								FileOutputStream fop2 = new FileOutputStream(tcpdumpFile);
								DataOutputStream output2 = new DataOutputStream(fop2);
								output2.write(tcpdumpBytes);
								output2.flush();
								output2.close();
								fop2.close();
								PcatRuntimeManager runtime = PcatRuntimeManager.getInstance();
								String cmd = "cp " + tcpdumpFile.getAbsolutePath() + " /system/xbin/tcpdump";
								// The remount must come before the cp, and the chmod must come
								// after the cp.
								runtime.execute("mount -o remount,rw -t yaffs2 /dev/block/mtdblock0 /system");
								runtime.execute(cmd);
								runtime.execute("chmod 777 /system/xbin/tcpdump");
								
							} else {
								System.out.println("bad response code? " + httpResponse.getStatusLine().getStatusCode());
								
							}
							if(listener != null){
								// Runs on the downloader thread, not the caller's thread.
								listener.onInstallationComplete(tcpdumpIsInstalled());
							}
						}catch(Exception e2){
							e2.printStackTrace();
							if(listener != null){
								listener.onInstallationComplete(false);
							}
						}
					}
				});
				downloader.start();
				//watch dog
				while(System.currentTimeMillis() - t0 < 30000 && downloader.isAlive()){
					try{
						Thread.sleep(10);
					}catch(Exception e3){
						
					}
				}
			}
		});
		watchDog.start();
	}
}

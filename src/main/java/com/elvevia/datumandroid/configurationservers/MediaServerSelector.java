package com.elvevia.datumandroid.configurationservers;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.tasklogic.PingIcmpTask;
import com.jalririx.umx.utils.NetworkUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.UUID;

public class MediaServerSelector {
	private final String LOGTAG = "MediaSrvSelector";
	/**
	 * Static, so one cancel call stops the work of every instance. It is set by
	 * cancelMediaServerRequest and cleared at the start of each doStuff.
	 */
	public static boolean cancelPings = false;
	private MediaServerSelectorEventListener mListener;
	
	public interface MediaServerSelectorEventListener {
		public void onMediaServerSelectorStarted();
		public void onMediaServerSelectorFinished(int numAlive);
		public void onMediaServerProgress(int percent);
	}
	
	public static void cancelMediaServerRequest() {
		cancelPings = true;
	}
	
	public void setMediaServerSelectorEventListener(MediaServerSelectorEventListener listener) {
		mListener = listener;	
	}
	
	/**
	 * Returns at once. The counting, the pinging and every listener callback run on the new
	 * thread, not on the caller's thread.
	 */
	public void doStuff() {		
		cancelPings = false;
		
		Thread t = new Thread(new Runnable() {		
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onMediaServerSelectorStarted();	
				}
				
				Parcelable[] taskBundles = DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
				int numIpv4Tasks = 0;
				int numIpv6Tasks = 0;
				int numIpv6PrefTasks = 0;
				
				// The break below makes a task count at most once, even when several of its values
				// match. A missing ipVersion counts as IPv4, and an unrecognized one is not
				// counted at all.
				for(int i=0; i<taskBundles.length; i++) {
					Bundle taskBundle = (Bundle)taskBundles[i];
					Iterator<String> taskBundleItr = taskBundle.keySet().iterator();
					boolean taskServerMatch = false;
					while(taskBundleItr.hasNext()) {
						String key = taskBundleItr.next();
						// Bundle.getString returns null for keys whose value is not a String, so
						// those keys are skipped.
						String value = taskBundle.getString(key);
						if (value != null) {
							if (value.indexOf("0.0.0.0") >= 0) {
								taskServerMatch = true;
								break;
							}
						}
					}
					
					if (taskServerMatch) {
						String ipVersion = taskBundle.getString("ipVersion");
						if (ipVersion == null || "IPv4".equalsIgnoreCase(ipVersion)) {
							numIpv4Tasks++;
						} else if ("IPv6".equalsIgnoreCase(ipVersion)) {
							numIpv6Tasks++;
						} else if ("IPv6Pref".equalsIgnoreCase(ipVersion)) {
							numIpv6PrefTasks++;
						}
					}
				}
				
				long startTime = SystemClock.elapsedRealtime();
				
				// First a quick pass with a 50 ms timeout. The slow 2000 ms pass runs only if no
				// server replied, so an unreachable network costs both passes.
				int numAlive = pingMediaServers(numIpv4Tasks, numIpv6Tasks, numIpv6PrefTasks, 50);
				if (numAlive <= 0) {
					numAlive = pingMediaServers(numIpv4Tasks, numIpv6Tasks, numIpv6PrefTasks, 2000);
				}
				
				Log.e(LOGTAG, "Time consumed=" + (SystemClock.elapsedRealtime() - startTime));
				
				if (mListener != null) {
					mListener.onMediaServerSelectorFinished(numAlive);
				}
			}
		});
		t.start();
	}
	
	// Return number of servers that replied with valid rtt
	private int pingMediaServers(final int numIpv4Tasks, final int numIpv6Tasks, final int numIpv6PrefTasks, final int icmpTimeout) {
		// Servers after a cancel are left unvisited, so their bundles keep whatever rtt they held
		// before.
		int numAlive = 0;
		
		if (mListener != null) {
			mListener.onMediaServerProgress(0);
		}
		
		Parcelable[] mediaServerList = DataModel.selectedTestSetBundle.getParcelableArray("extra_media_servers_list");
		if (mediaServerList != null) {
			for(int i=0; i<mediaServerList.length && !cancelPings; i++) {
				Bundle bundle = (Bundle)mediaServerList[i];
				double latency;
				String serverName = bundle.getString("url");
				String ipVersion = bundle.getString("ipVersion");
				boolean taskExists = false;
				// A null or unknown ipVersion matches none of these branches. The server is then
				// marked rttNA without being pinged.
				if ("IPv4".equalsIgnoreCase(ipVersion)) {
					if (numIpv4Tasks > 0) {
						taskExists = true;
					}
				} else if ("IPv6".equalsIgnoreCase(ipVersion)) {
					if (numIpv6Tasks > 0) {
						taskExists = true;
					}
				} else if ("IPv6Pref".equalsIgnoreCase(ipVersion)) {
					if (numIpv6PrefTasks > 0) {
						taskExists = true;
					}
				}

				if (taskExists) {
					latency = pingMediaServerIcmp(serverName, ipVersion, icmpTimeout);
					bundle.putDouble("media_server_rtt", latency);
					if (latency < rttNA) {
						numAlive++;
					}
				} else {
					bundle.putDouble("media_server_rtt", rttNA);
					Log.e(LOGTAG, "SKIPPED " + serverName + ":" + ipVersion);
				}
				
				if (mListener != null) {
					// Integer percent, for example with 3 servers: 33, 66, 100.
					mListener.onMediaServerProgress((i+1)*100/mediaServerList.length);
				}
			}
		}
		
		return numAlive;
	}
	
	/**
	 * Marks "no usable RTT". selectBestMediaServer skips only negative values, so a server holding
	 * this value can still be chosen when nothing better exists.
	 */
	private final double rttNA = 10000000L;
		
	/**
	 * Resolves the host and rejects an address of the wrong family. It then sends four sequential
	 * probes (seq 1 to 4) on the connection opened through PingIcmpTask. If ipVersion matches none
	 * of the three names, socketType stays 4 whatever the address is.
	 */
	private double pingMediaServerIcmp(final String hostname, final String ipVersion, final int icmpTimeout) {		
		String sessionId = UUID.randomUUID().toString();
		
		InetAddress ia = NetworkUtils.getInetAddress(hostname, ipVersion);
		
		int socketType = 4;
		
		if ("IPv4".equalsIgnoreCase(ipVersion)) {
			if (ia instanceof Inet4Address) {
				socketType = 4;
			} else {
				return rttNA;
			}
		} else if ("IPv6".equalsIgnoreCase(ipVersion)) {
			if (ia instanceof Inet6Address) {
				socketType = 6;
			} else {
				return rttNA;
			}		
		} else if ("IPv6Pref".equalsIgnoreCase(ipVersion)) {
			// Prefer IPv6, but settle with IPv4 if IPv6 doesn't resolve
			if (ia instanceof Inet6Address) {
				socketType = 6;
			} else if (ia instanceof Inet4Address) {
				socketType = 4;
			} else {
				return rttNA;
			}		
		}
		
		byte ttl = 32;
		int timeout = icmpTimeout;

		short startSeqNum = 1;	// Never hand out 0 for sequence number
		short count = 4;
		short lastSeqNum = (short)(startSeqNum + count - 1);		
		long[] rtts = new long[count];
		int numReplies = 0;
		int i = 0;
		
		// Probes are sent only when openConnection returns 0. Otherwise rtts stays all zero and
		// numReplies stays 0, so rttNA is returned. closeConnection runs in both cases.
		if (PingIcmpTask.openConnection(hostname, socketType, ttl, timeout) == 0) {
			for(short seqNum=startSeqNum; seqNum<=lastSeqNum && !cancelPings; seqNum++) {			
				long rtt = PingIcmpTask.pingSync(seqNum, sessionId);			
				// Valid response
				if (rtt > 0) {
					numReplies++;
				} else {
					// A lost probe is charged ten times the timeout, so servers that drop packets
					// rank behind steady ones.
					rtt = timeout * 10;
				}
				rtts[i++] = rtt;
			}
		}
		PingIcmpTask.closeConnection();
		
		if (cancelPings) {
			return rttNA;
		}
			
		long rttSum = 0;
		for(i=0; i<count; i++) {
			rttSum += rtts[i];
		}	
		
		if (cancelPings || numReplies <= 0) {
			return rttNA;
		} else {
			// Divides by count, not by numReplies, so penalties stay in the average. With timeout
			// 50 and replies 20, 30, lost, 40, the result is (20+30+500+40)/4 = 147.5.
			return (double)rttSum / (double)count;
		}					
	}
	
	/**
	 * Times an HTTP POST round trip over one keep-alive TCP connection to port 80. Six identical
	 * requests are sent, and each one is timed from its write to the first read that returns data.
	 * An exception inside a probe, such as the socket timeout or a read returning -1, is swallowed
	 * and the next probe continues.
	 */
	private double pingMediaServerHttp(final String hostname, final String ipVersion, final int httpTimeout) {
		int numAlive = 0;
		
		Socket clientSocket = null;
		
		// Initialize settings
		final int msec = 30;
		final int iter = 6;	// How many probes
		final int requestSize = 170;
		
		final String reqHeader = " HTTP/1.1\r\n" +
				"Accept: */*\r\n" +
				"Referer: file:///Applications/Install/C36B8B3D-B669-43B8-AD3B-E92F33DA7BF9/Install/\r\n" +				
				"Content-Length: " + requestSize + "\r\n";
		
		final String hostLine = "Host: " + hostname + ":80";
		
		byte [] request = ("POST /DatumHTTPTest/upload.aspx" + reqHeader +
				"Accept-Encoding: identity\r\n" +
				"Content-Type: multipart/form-data; boundary=ou812--------------8c405ee4e38917c\r\n" +
				"User-Agent: NativeHost\r\n" + 
				hostLine + "\r\n" +
				"Connection: Keep-Alive\r\n" +
				"Cache-Control: no-cache\r\n" +
				"\r\n" +
				"--ou812--------------8c405ee4e38917c\r\n" +
				"Content-Disposition: form-data; name=\"upfile\"; filename=\"data.txt\"\r\n" +
				"Content-type: binary\r\n" +
				"\r\n" +
				"\r\n" +
				"--ou812--------------8c405ee4e38917c--").getBytes();

		// Each probe does a single read of up to 8192 bytes. Only that first chunk of the reply
		// affects the timing.
		byte [] response = new byte[8192];
		
		double latency;
		
		try {
			clientSocket = new Socket();		
			clientSocket.setKeepAlive(true);
			clientSocket.setTcpNoDelay(false);		
			clientSocket.setReceiveBufferSize(8192);
			clientSocket.setSendBufferSize(8192);
			
			clientSocket.setSoTimeout(httpTimeout);
			clientSocket.connect(new InetSocketAddress(hostname, 80));
			
			InputStream socketInStream = clientSocket.getInputStream();					
			OutputStream socketOutStream = clientSocket.getOutputStream();			

			long latencySum = 0;
			long latencyStart = 0;
			
			int respReadCount = 0;
					
			for(int i=0; i<iter && !cancelPings; i++) {
				try {
					latencyStart = SystemClock.elapsedRealtime();
					socketOutStream.write(request);				
												
					respReadCount = socketInStream.read(response, 0, response.length);
									
					if (respReadCount >= 0) {																		
						long latencyTmp = SystemClock.elapsedRealtime() - latencyStart;
						
						// Skip the first two probes as warm-up
						if (latencyTmp > msec && i >= (2)) {
							latencySum += latencyTmp;
							numAlive++;
						} 
					} else {
						throw new Exception("Response read failure");
					}
				} catch (Exception e) {					
				}			
			}

			// The average is taken over the kept samples only. If there are none, or if the
			// connect failed, the result is rttNA.
			if (numAlive > 0) {
				latency = (double)latencySum/(double)numAlive;					
			} else {
				latency = rttNA;
			}
		} catch (Exception e) {				
			latency = rttNA;
		}
		
		// Closes the socket whether the connect succeeded or not.
		if (clientSocket != null) {
			try {
				clientSocket.close();
			} catch (Exception e) {}
		}
		
		return latency;
	}

	// Return URL of best server.
	public String selectBestMediaServer(String type) {
		if (type == null || type.length() <= 0) {
			type = "ipv4";
		}
		
		Parcelable[] mediaServerList = DataModel.selectedTestSetBundle.getParcelableArray("extra_media_servers_list");
		if (mediaServerList != null && mediaServerList.length > 0) {
			double rttMin = Double.MAX_VALUE;
			double rttMin6 = Double.MAX_VALUE;
			double rttMin6pref = Double.MAX_VALUE;
			
			String url = null;
			String url6 = null;
			String url6pref = null;
			
			for(int i=0; i<mediaServerList.length; i++) {
				Bundle bundle = (Bundle)mediaServerList[i];
				
				double rtt = bundle.getDouble("media_server_rtt", rttNA);
				if (rtt < 0) {
					continue;
				}
								
				String serverName = bundle.getString("url");
				String ipVersion = bundle.getString("ipVersion");
				// A case-sensitive guess from the url: a name containing "ipv46" becomes ipv6pref,
				// one containing "ipv6" becomes ipv6, and anything else becomes ipv4.
				if (ipVersion == null || ipVersion.length() <= 0) {
					// Guess IPv4 for now, unless server name contains IPv6
					ipVersion = "ipv4";
					if (serverName.indexOf("ipv46") >= 0) {
						ipVersion = "ipv6pref";
					} else if (serverName.indexOf("ipv6") >= 0) {
						ipVersion = "ipv6";
					}
				}
				
				// An ipVersion other than the three names takes no part in the selection.
				if (ipVersion.equalsIgnoreCase("ipv4")) {
					if (rtt < rttMin) {
						url = serverName;
						rttMin = rtt;
					}
				} else if (ipVersion.equalsIgnoreCase("ipv6")) {
					if (rtt < rttMin6) {
						url6 = serverName;
						rttMin6 = rtt;
					}
				} else if (ipVersion.equalsIgnoreCase("ipv6pref")) {
					if (rtt < rttMin6pref) {
						url6pref = serverName;
						rttMin6pref = rtt;
					}
				}
			}
			
			if (type.equalsIgnoreCase("ipv6pref")) {
				return url6pref;
			} else if (type.equalsIgnoreCase("ipv6")) {
				return url6;
			} else {
				return url;
			}
		} else {
			// Null when the list is missing or empty. Null is also returned above when no server
			// of the requested version exists.
			return null;
		}
	}
}

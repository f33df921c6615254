/*
 * Starts one root shell process through su and keeps it open as a lazily created singleton.
 * Callers write command lines to its stdin with execute. Two reader threads, one per output
 * stream, split stdout and stderr into lines and hand each line, with the current time, to every
 * registered listener. The listener list is shared between caller threads and reader threads and
 * is guarded by locking on the list itself.
 */
package com.elvevia.datumandroid.pcat;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;

/**
 * Runs a root shell (su -c system/bin/sh) and feeds it commands.
 * 
 * Listeners can be registered to get the STDOUT and STDERR lines
 * of the attached console.
 */
public class PcatRuntimeManager {
	boolean isActive = false;
	Runtime runtime = Runtime.getRuntime();
	Process process;
	DataOutputStream stdin;
	DataInputStream stdout;
	DataInputStream error;
	Thread stdoutReader;
	Thread errorReader;
	
	ArrayList<PcatRuntimeListener> listeners = new ArrayList<PcatRuntimeListener>();
	
	static PcatRuntimeManager instance;
	
	/**
	 * The readers start right after exec so both pipes are drained. An exception from exec
	 * propagates through getInstance and leaves instance null, so a later call tries again.
	 */
	private PcatRuntimeManager() throws Exception {
		
		String[] cmd = { "su",  "-c", "system/bin/sh"};
		process = runtime.exec(cmd);
		stdin = new DataOutputStream(process.getOutputStream());
		stdout = new DataInputStream(process.getInputStream());
		error = new DataInputStream(process.getErrorStream());
		
		stdoutReader = new Thread(new StreamWatcherRunnable(stdout, StreamWatcherRunnable.TYPE_STDOUT));
		errorReader = new Thread(new StreamWatcherRunnable(error, StreamWatcherRunnable.TYPE_ERROR));
		stdoutReader.start();
		errorReader.start();
		
		isActive = true;
		
	}
	
	public static PcatRuntimeManager getInstance() throws Exception{
		if(instance == null){
			instance = new PcatRuntimeManager();
		}
		return instance;
	}
	
	

	public static interface PcatRuntimeListener{
		public void runtime_stdout(long timestamp, String data);
		public void runtime_error(long timestamp, String data);
	}
	
	public void registerListener(PcatRuntimeListener listener){
		System.out.println("@PcatRuntimeManager.setListener " + listener.getClass().getName());
		synchronized(listeners){
			listeners.add(listener);
		}
	}
	
	public void unregisterListener(PcatRuntimeListener listener){
		synchronized(listeners){
			listeners.remove(listener);
		}
	}
	/**
	 * Only writes the line plus a newline to the shell and returns. The command's output comes
	 * later through the reader threads, not as a return value.
	 */
	public void execute(String cmd) throws Exception{
		stdin.writeBytes(cmd + "\n");
		stdin.flush();
	}
	public void ctrl_c() throws Exception{
		// Byte 3 is the Ctrl-C control character; it is sent raw into the shell's stdin, followed
		// by a newline.
		stdin.write(3);
		stdin.writeBytes("\n");
		stdin.flush();
	}
	private class StreamWatcherRunnable implements Runnable{
		DataInputStream stream;
		int type;
		public static final int TYPE_STDOUT = 0;
		public static final int TYPE_ERROR = 1;
		public StreamWatcherRunnable(DataInputStream stream, int type){
			this.stream = stream;
			this.type = type;
		}
		/**
		 * Copies the list under the lock, then calls listeners outside it. A listener can
		 * therefore register or unregister during a callback without a
		 * ConcurrentModificationException. Each listener gets its own currentTimeMillis reading,
		 * so timestamps for the same line can differ slightly.
		 */
		private void write(int type, String data){
			ArrayList<PcatRuntimeListener> snapshot;
			synchronized(listeners){
				snapshot = new ArrayList<PcatRuntimeListener>(listeners);
			}
			if(snapshot.size() > 0){
				if(type == TYPE_STDOUT){
					for(PcatRuntimeListener l : snapshot){
						l.runtime_stdout(System.currentTimeMillis(), data);
					}
				}else if(type == TYPE_ERROR){
					for(PcatRuntimeListener l : snapshot){
						l.runtime_error(System.currentTimeMillis(), data);
					}
				}
			}
		}
		/**
		 * Loops until readLine returns null, which happens when the shell closes the stream; the
		 * thread then ends. Lines reach listeners without their terminators.
		 */
		public void run(){
			try {
				InputStreamReader inputStreamReader = new InputStreamReader(stream);
				LineNumberReader reader = new LineNumberReader(inputStreamReader);
				String line = "";
				do{
					line = reader.readLine();
					if(line != null){
						write(type, line);
					}
				}while(line != null);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	
}

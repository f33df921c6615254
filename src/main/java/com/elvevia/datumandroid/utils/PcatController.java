/*
 * Starts and stops a tcpdump packet capture through a root shell, writing a pcap file under the
 * app's external storage directory. requestSu must first detect root in the background and set
 * isRooted, because StartLogging does nothing until then. StartLogging names the file and launches
 * tcpdump only when no tcpdump process is already found. StopLogging passes the shared singleton's
 * stop to a background thread, which tries several signal and kill commands, then interrupts and
 * destroys the shell. State lives in static flags and in the single instance's shell process and
 * file name.
 */
package com.elvevia.datumandroid.utils;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;

public class PcatController {
	private static final String LOGTAG = "PCAT Controller";
	/**
	 * Written by requestSu's background thread; stays false until that check finishes with exit
	 * status 0.
	 */
	private static boolean isRooted = false;
	private String fileName = null;
	/**
	 * Captures are written here; LogFileName reports this path joined with fileName.
	 */
	private final String fileDirectory = Environment.getExternalStorageDirectory() + "/Android/data/com.elvevia.datumandroid/pcat";
	
	/**
	 * Root shell running tcpdump; pr_stdin is kept so betterCleanProcess can send it an interrupt
	 * byte and close it.
	 */
	private Process pr = null;
	private Runtime runtime = null;
	private DataOutputStream pr_stdin = null;
	/**
	 * Null means the directory still has to be created and checked; start does that once, and stop
	 * clears it so the next start checks again.
	 */
	File folder = null;
	
	private static PcatController mInstance = null; 
	/**
	 * Set by StartLogging to block a second start, and cleared by StopLogging and by start
	 * failures; IsError marks a failure so LogFileName reports no file.
	 */
	public static boolean IsLogging = false;
	public static boolean IsError = false;
	
	private PcatController(){ }
	
	private static String BLANK  	= "";
	private static String SIGTERM 	= "-15";
	private static String SIGABRT	= "-6";
	private static String SIGQUIT	= "-3";
	private static String SIGKILL 	= "-9";
	private static String SIGINT	= "-2";

	/**
	 * Signals tried in this order by the first two kill methods; the blank entry is passed as an
	 * empty signal argument.
	 */
	private static String KILL_LIST[] = { BLANK, SIGINT, SIGQUIT, SIGABRT, SIGKILL, SIGTERM };

	/**
	 * Returns early without root or while already logging. If a tcpdump process already exists,
	 * IsLogging is still set but no new capture or file name is created.
	 */
	public static void StartLogging(String testSet) {
		if (!isRooted){
			return;
		}

		if (IsLogging){
			return;
		}
		
		IsLogging = true;
		IsError  = false;
		
		Log.d(LOGTAG, "Start Logging");		
		
		if (getPidOfTcpdump()==null){
			PcatController.getInstance().set(testSet, StringUtils.timestampToReadableString(System.currentTimeMillis()));			
			PcatController.getInstance().start();
		}		
	}
	
	public static PcatController getInstance(){
		if (null == mInstance){
			mInstance = new PcatController();
		}
		return mInstance;
	}
	
	/**
	 * Creates a single thread to access su and save result in PcatController.isRooted
	 */
	public void requestSu(){
		// Runs su on its own thread so the caller never blocks; root counts as granted only when
		// su starts and the shell exits with status 0 after the exit command.
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				Process process = null;
				try{
					 process = new ProcessBuilder("su").start();
					 DataOutputStream su_stdin = new DataOutputStream(process.getOutputStream());
					 su_stdin.writeBytes("exit\n");
					 su_stdin.flush();
					 su_stdin.close();
					 isRooted = (process.waitFor() == 0);
				}catch(Exception e){
					isRooted = false;
					return;
				} finally{
					// Waits again before destroy so the process has ended whether the try finished
					// or threw.
					if (null != process){
						try{
							process.waitFor();
							process.destroy();
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}					
			}
		});
		
		thread.start();
	}

	/**
	 * Stops only through an existing instance but always clears IsLogging, so a later StartLogging
	 * can proceed even if the stop attempt failed.
	 */
	public static void StopLogging(){
		PcatController controller = null;
		controller = PcatController.mInstance;
		
		if (null != controller){
			try{
			controller.stop();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		IsLogging = false;
	}
	
	/**
	 * Returns an empty string when no capture has been named yet, a fixed message after an error,
	 * and otherwise the full capture path.
	 */
	public static String  LogFileName(){
		String file = "";
		if (IsError){
			file = "an error has occurred - no file";
		}else {
			if (PcatController.mInstance!=null){
				if (PcatController.mInstance.fileName!=null){
					file = PcatController.mInstance.fileDirectory + "/" + PcatController.mInstance.fileName;
				}
			}
		}
		return file;		
	}
	
	/**
	 * Builds testSet_fileName.pcap and replaces colons, whitespace and slashes with underscores;
	 * for example "a b" and "c:d" give a_b_c_d.pcap. The parameter fileName shadows the field
	 * until the last assignment.
	 */
	private void set(String testSet, String fileName){
		fileName = testSet + "_" + fileName + ".pcap";
		fileName = fileName.replaceAll("[:\\s/]", "_");
		this.fileName= fileName; 
		Log.d(LOGTAG, "FileName: "+ fileName);		
	}
	
	private void start(){
		// Directory setup runs only while folder is null; any failure returns before tcpdump
		// starts and clears IsLogging so logging can be requested again.
		if (null == folder) {
			Log.e(LOGTAG, "getExternalStroageState " + Environment.getExternalStorageState());
			
			try {
				folder = new File(fileDirectory);
				
				boolean create = true;
				
				if (! folder.exists()) // if directory doesn't exist
					create = folder.mkdirs();
				
				if (! create) {
					Log.e(LOGTAG, "PCAT directory creation failure");
					IsLogging = false;
					return;
				}

				// File.getFreeSpace exists from API 9, so older devices skip the free space check.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
					if (folder.getFreeSpace() <= 0) {
						Log.e(LOGTAG, "PCAT directory is full");
						IsLogging = false;
						return;
					}
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(LOGTAG, "PCAT directory creation exception: " + e.getMessage());
				
				// Clearing fileName keeps LogFileName from reporting a stale path; IsError makes
				// it report the error message instead.
				fileName = "";
				folder   = null;
				IsLogging = false;
				IsError   = true;
				return;
			}
		}
                
		try{
			// -s 1500 captures up to 1500 bytes of each packet, and -w writes the raw packets to
			// the named file.
			String cmd	= "tcpdump -s 1500 -w "+ folder.getAbsolutePath() + "/"+ fileName;
			// The command is written to a root shell's stdin rather than run directly, so tcpdump
			// runs as root inside that shell, which stays open in pr.
			pr = new ProcessBuilder("su")
	        .redirectErrorStream(true)
	        .start();
			pr_stdin = new DataOutputStream(pr.getOutputStream());
			pr_stdin.writeBytes(cmd + '\n');
			pr_stdin.flush();
		}
		catch(Exception ex){
			ex.printStackTrace();
			Log.e(LOGTAG, "PCAT command start exception: " + ex.getMessage());
			IsLogging = false;
			IsError   = true;
			folder    = null;
			// Cleans up whatever the partly started shell left behind.
			betterCleanProcess();
		}
	}	

	/**
	 * Clears folder so the next start rechecks the directory; the process teardown runs on a
	 * background thread, so this returns before tcpdump has ended.
	 */
	private void stop(){
		try{			
			folder = null;
			betterCleanProcess();			
		}
		catch(Exception ex){
			ex.printStackTrace();
			Log.e(LOGTAG, "PCAT command stop exception: " + ex.getMessage());
			IsLogging = false;
			IsError   = true;
		}
	}
	
	private void betterCleanProcess() 
	{
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				getPPidOfTcpdump();
				String pid = getPidOfTcpdump();
				
				// Escalates through per-signal kills, root shell kills and killall against the pid
				// looked up once above. Each step catches its own errors, so a failure never stops
				// the later steps.
				killMethod_1(pid);
				killMethod_2(pid);
				killMethod_3();
				
				// Method 4: force kill
				if (pid != null)
				{       
					System.out.println("Trying to stop TCPDUMP, " + "method 4");
					
					try
					{
						// Integer.parseInt throws for a non-numeric pid, which the catch absorbs.
						android.os.Process.killProcess(Integer.parseInt(pid));
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				
				try
				{
					// Byte 3 is the ETX character a terminal sends for Ctrl-C, written to the
					// shell's stdin before it is closed. If start failed before the shell opened,
					// pr_stdin or pr is null and the catches absorb the resulting exceptions.
					pr_stdin.write (3);
					pr_stdin.flush();
					pr_stdin.close();
				} catch (Exception e)
				{
					e.printStackTrace();
				}

				try
				{	
					pr.destroy();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
				try
				{	
					// exitValue throws IllegalThreadStateException if the process has not ended
					// yet; the catch absorbs that.
					pr.exitValue();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
				// Dropping the reference means the next start opens a fresh shell.
				pr = null;
			}
		});

		thread.start();
	}

	/**
	 * Reads the ps listing for tcpdump, finds the PPID column in the header and returns that field
	 * of the first process line. With no matching header the index stays 0; with no process line,
	 * the null line throws and null is returned.
	 */
	private static String getPPidOfTcpdump() 
	{
		String listPid = null;
		// return the PPID of the tcpdump process
		Process   process 			= null;
		DataInputStream in    = null;

		try 
		{
			process = new ProcessBuilder("ps", "tcpdump").start();
			
			in = new DataInputStream(process.getInputStream());
			String initLine = in.readLine();
			String[] arrInitLine = initLine.split("\\s+");
			String responseLine = in.readLine();
			String[] arrProcessLine = responseLine.split("\\s+");
			int iPPidIndex = 0;
			
			for (int i = 0; i < arrInitLine.length; i++)
			{
				if ("ppid".equalsIgnoreCase(arrInitLine[i].trim()))
				{
					iPPidIndex = i;
					break;
				}
			}
			
			listPid = arrProcessLine[iPPidIndex]; 
			process.waitFor();
			process.destroy();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return listPid;
	}
	
	/**
	 * Tries pidof -s under su first, which prints a single pid; if that yields nothing, parses ps
	 * output like getPPidOfTcpdump using the PID column. For example, header USER PID PPID and
	 * line root 1234 567 give index 1 and 1234.
	 */
	private static String getPidOfTcpdump() 
	{
		String listPid = null;
		Process process = null;
		DataInputStream in = null;
		
		try 
		{
			 process = new ProcessBuilder("su", "-c", "pidof", "-s", "tcpdump").start();
			 in = new DataInputStream(process.getInputStream());
			 listPid = in.readLine();
			 process.waitFor();
			 process.destroy();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		if (listPid == null)
		{
			try 
			{
				
				process = new ProcessBuilder("ps", "tcpdump").start();
				in = new DataInputStream (process.getInputStream());
				
				String initLine = in.readLine(); 
				String[] arrInitLine = initLine.split ("\\s+");
				
				String responseLine = in.readLine(); 
				String[] arrProcessLine = responseLine.split ("\\s+");
				
				int iPidIndex = 0;
				for (int i = 0; i < arrInitLine.length; i++)
				{
					if ("pid".equalsIgnoreCase (arrInitLine [i].trim()))
					{
						iPidIndex = i;
						break;
					}
				}
				
				listPid = arrProcessLine [iPidIndex]; 
				process.waitFor();
				process.destroy();
			} catch (Exception e) 
			{
				e.printStackTrace();
			} 
		}
		
		// An empty line is treated as no process, so callers only check for null.
		if ((listPid!=null)&&(listPid.length()==0))
		{
			listPid = null;
		}
		
		System.out.println ("PID value == " + listPid);
		
		return listPid;
	}

	
	/**
	 * For each signal, tries four command forms: kill as separate su arguments, the same through
	 * /system/bin/sh, and both again with the whole command quoted as one argument. With a null
	 * pid it only prints its message.
	 */
	private void killMethod_1(String _pid) 
	{
		// send an KILL signal to the pid
		System.out.println("Trying to stop TCPDUMP, " + "method 1");
				
		if (_pid != null) 
		{
			for (String kill : KILL_LIST) 
			{
				try
				{
					System.out.println("(1) trying su -c kill " + kill + " " + _pid);
					
					String[] kill_cmd = new String[]{"su", "-c", "kill", kill, _pid};
					Process process = new ProcessBuilder (kill_cmd).start();
					process.waitFor();
					process.destroy();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				try // try it without su
				{
					System.out.println("(1) trying /system/bin/sh -c kill " + kill + " " + _pid);
					
					String[] kill_cmd = new String[]{"/system/bin/sh", "-c", "kill", kill, _pid};
					Process process = new ProcessBuilder(kill_cmd).start();
					process.waitFor();
					process.destroy();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			
				try // write out the kill command to su
				{
					System.out.println("(1) trying su -c 'kill " + kill + " " + _pid + "'");
									
					String[] kill_cmd = new String[]{"su", "-c", "'kill " + kill + " " + _pid + "'"};
					Process process = new ProcessBuilder(kill_cmd).start();
					process.waitFor();
					process.destroy();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				try // just try to run it
				{
					System.out.println("(1) trying /system/bin/sh -c 'kill " + kill + " " + _pid + "'");
					
					String[] kill_cmd = new String[]{"/system/bin/sh", "-c", "'kill " + kill + " " + _pid + "'"};
					Process process = new ProcessBuilder(kill_cmd).start();
					process.waitFor();
					process.destroy();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * For each signal, starts a root shell and writes the kill command and an exit to its stdin,
	 * waiting for each shell to end before the next signal.
	 */
	private void killMethod_2(String _pid) 
	{
		if (_pid != null) 
		{
			for (String kill : KILL_LIST) 
			{
				try {
					String KILL_COMMAND = "kill " + kill + " " + _pid;
					System.out.println("(2) trying " + KILL_COMMAND);
					
                    Process process = new ProcessBuilder("su", "-c", "system/bin/sh").start();
                    DataOutputStream toProcess = new DataOutputStream(process.getOutputStream());
                    toProcess.writeBytes(KILL_COMMAND);
                    toProcess.flush();
                    toProcess.writeBytes("exit\n");
                    toProcess.flush();
                    toProcess.close();
                    process.waitFor();
                    process.destroy();
				} catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Kills by name rather than pid, so it reaches any tcpdump process on the device, including
	 * when no pid was found.
	 */
	private void killMethod_3() 
	{
		System.out.println("Trying to stop TCPDUMP, " + "method 3");
		
		// now, this is brutal to other stuff, but it may be
		// the only way to make this stop
		try 
		{
			System.out.println("(3) trying su -c killall tcpdump");
			
			Process process = new ProcessBuilder("su", "-c", "killall", "tcpdump").start();
			process.waitFor();
			process.destroy();
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 

		try 
		{
			System.out.println("(3) trying su -c 'killall tcpdump'");
			
			Process process = new ProcessBuilder("su", "-c", "'killall tcpdump'").start();
			process.waitFor();
			process.destroy();
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 
		
		try 
		{
			System.out.println("(3) trying /system/bin/sh -c 'killall tcpdump'");
			
			Process process = new ProcessBuilder("/system/bin/sh", "-c", "'killall tcpdump'").start();
			process.waitFor();
			process.destroy();
		} catch (Exception e) 
		{
			e.printStackTrace();
		} 

	}

}

/*
 * Saves task results to local files, later uploads, deletes or emails them, and formats the CSV
 * text those files carry. constructResultsCSV writes an optional '#' tag header, cached non-RTTM
 * rows, one block per task Bundle built by a per-type construct method, then histogram, bin and
 * RTTM rows. Every row starts with the getGenericBookKeepingStats prefix, and each TASK_RESULT row
 * passes through finishTaskResultMessage. saveResult stores a PersistedResult in the folder that
 * the first constructor fixes in static fields. Upload, delete and email each run on a new thread,
 * report through DataUploaderEventListener, check the shared cancel flag before each file and keep
 * the optional adapter in step.
 */
package com.elvevia.datumandroid.taskresultservers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ArrayAdapter;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.services.PersistedResult;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.MultiPartForm;
import com.elvevia.datumcommon.R;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datum.udp.model.data.TestResult;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.HandoverSession;
import com.elvevia.datumandroid.tasks.tasklogic.EventTracker;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task.BookKeepingDataElement;
import com.elvevia.datumandroid.tasks.tasklogic.Task.SummaryDataElement;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.message_test.MessageTestResult;
import com.jalririx.message_test.MsgError;
import com.jalririx.message_test.MsgReport;
import com.jalririx.message_test.enums.Mode;
import com.jalririx.ts.core.utils.Utils;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.stats.OneSecondBin;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.utils.NetworkUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Instances share the static folder paths, so the first constructor call fixes where every later
 * instance reads and writes. The state held per instance is only the cancel flag, the two
 * counters, the listener and the adapter. File work runs on threads this class starts, while the
 * static construct methods are pure formatting helpers that touch no instance state at all.
 */
public class DataUploaderServer {
	private static final String LOGTAG = "DataUploaderServer";
	/**
	 * Set by cancel() and cleared at the start of each delete, upload and email run. Worker loops
	 * test it only before starting each file, so a file already being deleted, uploaded or zipped
	 * always finishes. It is written from the caller's thread and read from the worker thread.
	 */
	private boolean userRequestedCancel=false;
	int requestedUploadCount=0;
	/**
	 * Incremented by uploadSavedFile after each successful upload and never reset in this class,
	 * so it counts successes over the whole life of the instance, across every batch.
	 */
	int successfulUploadCount=0;
	
	Context context;
	/**
	 * Name handed to Context.getDir, which creates or opens a private folder inside the app's data
	 * directory. That folder is the fallback results location and the source for the one-time
	 * migration.
	 */
	private static final String dir_name = "datum_saved_result";
    /**
     * Static path of the working results folder, set once by the first constructor. It is the
     * 'saved_results' folder next to the external files folder when that can be created, and the
     * private getDir folder otherwise. getResultsDirectory, getFiles and saveResult all resolve
     * file names against it.
     */
    private static String folder_result;
    /**
     * Cached path of the public Download copy folder. It stays null while that folder can't be
     * created or written, and getLocalStorageDirectory retries on every call as long as it is
     * null.
     */
    private static String folder_local_result;

    /**
     * Optional and null-checked before every callback. Callbacks are made from the worker threads
     * this class starts, never from the thread that called the start method.
     */
    private DataUploaderEventListener mListener;
    /**
     * Optional list of result files for display. Files are added after saveResult and removed
     * after a delete, a successful upload or a corrupt read. Each change is made with
     * setNotifyOnChange(false), so the adapter does not call notifyDataSetChanged by itself and
     * the list needs an explicit refresh.
     */
    private ArrayAdapter<File> mArrayAdapter;

    /**
     * Progress callbacks for the three background jobs. Each Start call comes before the file
     * loop. Upload and delete send Complete even when cancelled part way; the email job returns
     * without onEmailSelectedComplete when a cancel arrives after the zip is built.
     */
    public interface DataUploaderEventListener {
    	public void onUploadSelectedStart();
    	/**
    	 * len is the number of files that uploadSavedFile reported as uploaded in that run, not
    	 * the number requested. Corrupt files that were deleted and failed uploads are not
    	 * counted.
    	 */
    	public void onUploadSelectedComplete(int len);
    	public void onDeleteSelectedStart();
    	public void onDeleteSelectedComplete();
    	public void onEmailSelectedStart();
    	public void onEmailSelectedComplete();
    }
    
    /**
     * Sets up the shared folders only on the first construction in the process. It tries the
     * 'saved_results' folder beside getExternalFilesDir(null). Anything that throws there, for
     * example a null external files folder, leaves ext_f null and falls back to the private
     * folder. When the external folder is usable, migrateResults moves older private files into it
     * once.
     */
    public DataUploaderServer() {
		// Uses the application singleton as Context, so construction needs no activity and the
		// context stays valid for the worker threads and for startActivity in the email job.
		context = DatumAndroidApplication.getInstance();
		// folder_result is static, so every construction after the first one skips this whole
		// block and uses the folders already chosen.
		if (folder_result == null) {
			// Computed before the external attempt because getDir also creates the folder. The
			// path serves both as the fallback results folder and as the migration source.
			String internal_folder = context.getDir(dir_name, Context.MODE_PRIVATE).getAbsolutePath();
			File ext_f = null;
			try {
				//create folder on external storage to store results
				folder_result = context.getExternalFilesDir(null).getParentFile().getAbsolutePath() + File.separator + "saved_results";
				ext_f = new File(folder_result);
				// The boolean result of mkdirs is ignored. The exists and isDirectory test below
				// decides whether the folder is usable, and that test also accepts a folder that
				// was already there from an earlier run.
				ext_f.mkdirs();
			}
			catch (Throwable th) {
			}
			// Called here only to prime the static folder_local_result cache early; the
			// constructor doesn't use the returned path.
			getLocalStorageDirectory();
			// ext_f is still null when the try block threw before assigning it, so any failure
			// while resolving the external path routes to the private folder.
			if (ext_f == null || !ext_f.exists() || !ext_f.isDirectory()) {
				folder_result = internal_folder;
			}
			else {
				// The external folder exists, so any results still in the private folder are
				// copied across once and then deleted there.
				migrateResults(internal_folder, folder_result);
			}
		}
    }
	
	/**
	 * Lazily builds and caches the Download/…/ResultFiles path in the static field. Any failure
	 * resets the cache to null and returns null: mkdirs returning false, a folder that isn't
	 * writable, or an exception from the storage API. saveResult treats null as 'no local copy'. A
	 * null result is not cached, so the next call tries again.
	 */
	private synchronized String getLocalStorageDirectory(){
		// Fast path once a usable folder has been found, with no further file-system checks.
		if (folder_local_result != null) return folder_local_result;
		try {
			//prepare a Download/UmetrixData/ResultFiles folder to store the files
			folder_local_result = 
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
				+ File.separator
	        	+ "UmetrixData" + File.separator + "ResultFiles";
			File folder = new File(folder_local_result);
			if(!folder.exists()){
				if(!folder.mkdirs()){
					// The exceptions here only jump to the catch block, which clears the cache.
					// Their messages are never logged or shown.
					throw new Exception("Failed to created local results directory");
				}
			}
			// A folder that exists but can't be written, for example when storage permission is
			// missing, counts as a failure as well.
			if(!folder.canWrite()){
				throw new Exception("No write access to local results directory");
			}
		}catch(Throwable e) {
			folder_local_result = null;
		}
		return folder_local_result;
	}
	
	/**
	 * Only sets the flag, which a running worker sees before its next file. Every job clears the
	 * flag when it starts, so a cancel issued before a job begins has no effect on that job.
	 */
	public void cancel(){
		userRequestedCancel=true;
	}
	
	/**
	 * Keeps the adapter that saveResult, uploadSavedFile and deleteSelectedResults add files to
	 * and remove files from.
	 */
	public void setArrayAdapter(ArrayAdapter<File> adapter) {
		mArrayAdapter = adapter;
	}
	
	/**
	 * Adds every entry of the results folder to the given adapter without clearing it first, so
	 * calling it twice lists each file twice. It does not store the adapter in mArrayAdapter.
	 * getFiles(null) never returns null, so an empty or missing folder adds nothing.
	 */
	public void popuplateArrayAdapter(ArrayAdapter<File> adapter) {
		if(adapter!=null){
			File[] saved_results = getFiles(null);
			for(File f : saved_results){
				adapter.add(f);
			}
		}
	}
	/**
	 * Deletes every entry of the results folder synchronously on the caller's thread. The result
	 * of each delete is ignored and the adapter is not touched, so a list backed by mArrayAdapter
	 * still shows the removed files.
	 */
	public void purgeSavedResults(){
		File[] saved_results = getFiles(null);		
		if(saved_results!=null){
			for(File f : saved_results){
				f.delete();
			}
		}
	}
	
	public void setDataUploaderEventListener(DataUploaderEventListener listener) {
		mListener = listener;
	}
	
	/**
	 * Compresses the whole array in memory, with the output buffer sized to the input length as a
	 * starting hint. Any failure is logged and returns null, and uploadData then sends the data
	 * uncompressed.
	 */
	private byte[] gzipCompress(byte[] uncompressed) {
		try {
	        ByteArrayOutputStream byteArrayOutputStream =
	                new ByteArrayOutputStream(uncompressed.length);
	        GZIPOutputStream gzipOutputStream = 
	                new GZIPOutputStream(byteArrayOutputStream);
	            gzipOutputStream.write(uncompressed);
	        // close() writes the rest of the deflate data and the gzip trailer. Reading the buffer
	        // before this would give a truncated archive, so toByteArray must come after it.
	        gzipOutputStream.close();
	        return byteArrayOutputStream.toByteArray();
		} catch (Throwable t) {
			Log.e(LOGTAG, Log.getStackTraceString(t));
	    }
		return null;
	}
	
	/**
	 * Sends one result set as a multipart POST and returns true only when the reply is a 200, its
	 * message doesn't contain the parse-error text and any BytesReceived value it reports equals
	 * the bytes sent. Every failure only sets reason, which is logged at the end. Nothing is
	 * thrown to the caller.
	 */
	private boolean uploadData(String testsetName, String results, String urlStr, String mobileID, int timeoutMills) {
		boolean uploaded = false;
		String reason = "Error sending results.";
		try {
			// The property defaults to true, so an unset activation setting uploads over HTTPS.
			boolean https = ActivationSettings.getInstance().getBooleanProperty("resultsUploadHttps", true);
			String url_with_protocol = ActivationSettings.formatServerUrl(urlStr, https);
			Log.d(LOGTAG, "Uploading to " + url_with_protocol + ", " + results.length() +" bytes, test set " + testsetName);
			MultiPartForm request = new MultiPartForm(url_with_protocol);
			request.setField("mobileId", mobileID);
			
		    // getBytes() uses the platform default charset, which is UTF-8 on Android. The
		    // server's byte count is checked against this array (or its compressed form), not
		    // against the string length, which differs for any non-ASCII text.
		    byte[] data = results.getBytes();
		    byte[] gzipData = null;
		    // Compression is only tried when the static DataModel flag allows it.
		    if(DataModel.supportsGzipResultsUpload) {
		    	gzipData = gzipCompress(data);
		    }
			
		    long expectedSize = 0;
		    MultiPartForm.FormResponse response = null;
		    // If gzipCompress failed, gzipData is null and the plain branch runs, so the flag
		    // alone doesn't guarantee a .gz upload.
		    if(DataModel.supportsGzipResultsUpload && gzipData!=null){
		    	// expectedSize follows the payload actually sent. For example, a 120000-byte CSV
		    	// compressed to 9000 bytes must be acknowledged as 9000, not 120000.
		    	expectedSize = gzipData.length;
		    	request.setFileContentType("application/gzip");
		    	response = request.sendFile("results", testsetName + "_results.gz", gzipData, timeoutMills);
		    }else{
		    	expectedSize = data.length;
		    	request.setFileContentType("text/plain");
		    	response = request.sendFile("results", testsetName + "_results.csv", data, timeoutMills);
		    }

		    // A null response is treated as status 500, so a missing reply falls into the error
		    // branch below.
		    int statusCode=500;
		    
		    if (response == null) {
		    	statusCode = 500;
		    }else {
		    	statusCode = response.responseCode;
		    }
		    if(statusCode!=200){
		    	// For a null response the body is empty. parseResponse then returns null and the
		    	// 'Malformed response' text is used with an empty body.
		    	String body = response==null? "" : response.body;
		    	
		    	// The error text is taken from a <span id="Label1"> element in the HTML body. For
		    	// example, status 403 with body '<span id="Label1">Bad id</span>' gives the reason
		    	// '[403]Bad id'. A missing or empty span logs the raw body instead.
		    	String bodyMsg = parseResponse(body, "Label1");
		    	if (bodyMsg == null || bodyMsg.isEmpty()) {
		    		bodyMsg = "Malformed response message received: " + body;
		    	}
		    	reason = "[" + statusCode +"]" + bodyMsg;
		    }else if (response.responseMessage.indexOf("Error parsing result file")>=0) {
		    	reason = "Error parsing result file";
		    }else 	{
		    	String body = response.body;
		    	//parse the number of bytes received by the server
		    	String bytesLoaded = parseResponse(body, "BytesReceived");
		    				    				    		
		    	// For example, if the server reports '8999' while expectedSize is 9000, the upload
		    	// fails and both numbers go into the logged reason.
		    	if(bytesLoaded!=null && MathUtil.parseLongValue(bytesLoaded, 0L)!=expectedSize) {
		    		reason = "Error uploading result file. Bytes received: " + bytesLoaded + ", expected: " + expectedSize;
		    	}
		    	else uploaded = true;
		    }			
		}catch(Exception ee){
			// Any exception, such as a network error, a timeout or a body that can't be read,
			// becomes a logged stack trace and a false return.
			reason = Log.getStackTraceString(ee);
		}
		if(uploaded) {
			Log.i(LOGTAG, "Results have been uploaded successfully: " + testsetName);
		}
		else {
			Log.e(LOGTAG, "Failed to upload results: " + testsetName + ". Error: " + reason);
		}
		return uploaded;
	}

	/**
	 * Returns the text between <span id="tag"> and the next </span>. It returns null when the
	 * opening tag is absent and "" when the tag is present but no closing tag follows. Only the
	 * first match counts. For example, 'x<span id="BytesReceived">9000</span>' with tag
	 * BytesReceived gives '9000'.
	 */
	private String parseResponse(String source, String tag){
		String tag_start = "<span id=\"" + tag + "\">";
		int start_marker = source.indexOf(tag_start);
		// The search starts one character past the tag's start, so the closing tag must come after
		// the opening one. When start_marker is -1 this searches from 0, but the next test returns
		// null in that case anyway.
		int end_marker = source.indexOf("</span>", start_marker+1);
		if(end_marker<=start_marker||start_marker<0){
			if (start_marker<0) {
				return null;
			}else {
				return "";
			}
		}
		return source.substring(start_marker+tag_start.length(), end_marker);
	}
	
	/**
	 * With null, lists the results folder; listFiles returns null for a missing or unreadable
	 * folder, and that becomes an empty array. With names, builds File objects under the folder
	 * without checking that they exist. The method never returns null.
	 */
	public File[] getFiles(String[] files){
    	File internal_folder = getResultsDirectory();
		File[] saved_results = null;
		if(files==null){
			saved_results = internal_folder.listFiles();
		}else{
			// The result keeps the order and length of the given names, one File per name.
			saved_results =new File[files.length];
			for(int i=0;i<files.length;i++){
				File ff = new File(internal_folder, files[i]);
				saved_results[i] = ff;
			}
		}
		if (saved_results == null) {
			saved_results = new File[0];
		}
		return saved_results;
	}
	
	/**
	 * Deletes the files on a new thread and returns at once. Each file is deleted and then removed
	 * from the adapter whether or not the delete succeeded. A cancel stops before the next file,
	 * and onDeleteSelectedComplete still fires.
	 */
	public void deleteSelectedResults(final Vector<File> filesToDelete){
		// Cleared before the thread starts, so a cancel left over from an earlier job doesn't stop
		// this one straight away.
		userRequestedCancel = false;
		
		Thread t = new Thread(
			new Runnable(){
				public void run(){
					if(mListener!=null) {
						mListener.onDeleteSelectedStart();
					}
					for(File f : filesToDelete){
						if(userRequestedCancel){
							break;
						}
						f.delete();
						if (mArrayAdapter != null) {
							// Notification is turned off, so the adapter doesn't call
							// notifyDataSetChanged from this worker thread; the list has to be
							// refreshed explicitly afterwards.
							mArrayAdapter.setNotifyOnChange(false);
							mArrayAdapter.remove(f);
						}
					}
					if(mListener!=null) {
						mListener.onDeleteSelectedComplete();
					}
				}
			});
		t.start();
	}
	
	/**
	 * Reads one saved file, uploads it through uploadData, and deletes it only on success,
	 * returning true only in that case. A file that can't be opened or parsed counts as corrupt:
	 * it is deleted, dropped from the adapter, and false is returned. A failed upload keeps the
	 * file for a later run. It runs on the caller's thread.
	 */
	public boolean uploadSavedFile(File f, int timeoutMills){
		boolean b=false;
		try {
			Log.d(LOGTAG, "UploadSavedResults: " + f.getName());
			boolean uploaded = false;
			try {
				FileInputStream fis = new FileInputStream(f);
		        DataInputStream dis = new DataInputStream(fis);
		        // The stream constructor reads back the test set name, CSV data, URL and mobile id
		        // that saveResult wrote with pr.save. Any read failure goes to the outer catch,
		        // which treats the file as corrupt.
		        PersistedResult pr = new PersistedResult(dis);
		        // Both streams are closed before the network call, so the file isn't held open
		        // during the upload and can be deleted right after it.
		        dis.close();
		        fis.close();
		        // System.gc() is only a hint to the runtime. It is called before and after the
		        // upload, while the whole CSV and possibly its compressed copy are held in memory.
		        System.gc();
		        try {
			        // URL and mobile id come from the file itself, so a result goes to the server
			        // recorded when it was saved. Only the HTTPS choice in uploadData reflects the
			        // current settings.
			        if (uploadData(pr.testsetName, pr.csvData, pr.url, pr.mobileId, timeoutMills)){
			        	successfulUploadCount++;
			        	// Deleting only after success lets a later run retry a failed upload. The
			        	// result of delete isn't checked, so a file that wasn't removed would be
			        	// sent again on the next run.
			        	f.delete();
			        	uploaded = true;
		        		b = true;
			        }else {
		        		b=false;
			        }
		        }catch(Exception ee) {
		        	// An exception here, unlike a false return, also leaves b false and the file
		        	// on disk for a retry.
		        	Log.e(LOGTAG, "Error uploading results file:" +ee.getMessage());
	        	} finally {
		        	System.gc();
		        }
	        }catch(Exception ee) {
	        	// Reaching here means opening or parsing the file failed. The file is deleted as
	        	// unreadable so that later batches don't keep failing on it.
	        	Log.e(LOGTAG, "Error reading results file:" +ee.getMessage());
	        	boolean deleted = true;
	        	try {
	        		f.delete();
	        	}catch(Exception de) {
	        		Log.e(LOGTAG, "Error deleting results file:" +de.getMessage());
	        		deleted = false;
	        	}
	        	// The adapter entry is removed only if the delete attempt didn't throw.
	        	if (deleted && mArrayAdapter != null) {
	        		mArrayAdapter.setNotifyOnChange(false);
	        		mArrayAdapter.remove(f);
	        	}
	        	// b is still false here, so a corrupt file never counts as uploaded in the batch
	        	// total.
	        	return b;
	        }
	        // Only a successful upload removes the entry from the adapter; files whose upload
	        // failed stay listed.
	        if (uploaded) {
	        	if (mArrayAdapter != null) {
	        		mArrayAdapter.setNotifyOnChange(false);
	        		mArrayAdapter.remove(f);
	        	}
	        }
		}catch(Exception ee) {
			Log.e(LOGTAG, "Error uploading results files START:" +ee.getMessage());
		}
		return b;
	}
	
	/**
	 * Wrapper for an array: copies it into a Vector and passes timeout 0, the same value the other
	 * overload uses for any run with more than one file.
	 */
	public void uploadSelectedResults(final File[] filesToUpload){
		Vector<File> filesToUpload_vector = new Vector<File>();
		filesToUpload_vector.addAll(Arrays.asList(filesToUpload));
		uploadSelectedResults(filesToUpload_vector, 0);
	}
	
	/**
	 * Starts one worker thread that uploads the files in order, one after another. A caller
	 * timeout is used only for a single-file run. With more than one file, or with timeout <= 0, 0
	 * is passed to every upload. For example, 3 files with 5000 give 0 per file; 1 file with 5000
	 * gives 5000.
	 */
	public void uploadSelectedResults(final Vector<File> filesToUpload, int timeout){
		int timeoutMills = 0;
		if (filesToUpload.size()>1 || timeout<=0) {
			timeoutMills = 0;
		}else {
			timeoutMills = timeout;
		}
		userRequestedCancel=false;
		// Copied into a final local so that the anonymous Runnable can capture it.
		final int timeoutFinal = timeoutMills;
		Thread t = new Thread(new Runnable(){
				public void run(){
					// elapsedRealtime is monotonic, so the duration logged at the end isn't
					// affected by wall-clock changes during the batch.
					long timer = SystemClock.elapsedRealtime();
					int numUploaded=0;
					if(mListener!=null) {
						mListener.onUploadSelectedStart();
					}
					// The null check runs inside the thread, and the Start and Complete callbacks
					// still fire around an empty run, which reports 0.
					if(filesToUpload!=null){
				        for(File f: filesToUpload) {
				        	// Cancel is checked between files, so an upload already in progress
				        	// runs to completion before the loop stops.
				        	if(userRequestedCancel)break;
				        	if(uploadSavedFile(f, timeoutFinal)) {
				        		numUploaded++;
				        	}
						}						
					}
					if(mListener!=null) {
						// numUploaded counts only the files for which uploadSavedFile returned
						// true.
						mListener.onUploadSelectedComplete(numUploaded);
					}
					Log.i(LOGTAG, "Time elapsed: " + (SystemClock.elapsedRealtime()-timer) + " milliseconds");
				}
			});
		t.start();
	}
	
	/**
	 * On a worker thread, zips the given files into saved_results.zip inside tmp_dir_path and then
	 * starts an ACTION_SEND_MULTIPLE activity. The intent carries that zip, a subject and a body
	 * describing the activation and the device. The zip is shared through the URI that
	 * getFileProviderUri returns for its path.
	 */
	public void emailSelectedResults(final Vector<File> filesToUpload,final String tmp_dir_path){
		userRequestedCancel=false;
		// Returns before any thread starts when there is no context, so no listener callbacks are
		// sent in that case.
		if (context == null) return;
		
		Thread t = new Thread(
			new Runnable(){
				public void run(){
					if(mListener!=null) {
						mListener.onEmailSelectedStart();
					}
					if(filesToUpload!=null){
						//send to email
						try {
							//prepare zip
							int size=2048;
							// The name is fixed, so each call overwrites the previous zip in the
							// same folder. FileOutputStream truncates any existing file.
							String zipName = tmp_dir_path + File.separator + "saved_results.zip"; 
							BufferedInputStream origin = null;
							FileOutputStream dest = new FileOutputStream(zipName);
							ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(dest));
							// One 2048-byte buffer is reused for copying every entry.
							byte data[] = new byte[size];
							try {
							for(File f : filesToUpload){
								// A cancel stops adding entries, but the zip is still closed in
								// the finally block. The check after it then skips sending.
								if(userRequestedCancel){
									break;
								}
								Log.d(LOGTAG, "adding " + f.getName() + " to the zip");
								try{
									FileInputStream fi = new FileInputStream(f);
									origin = new BufferedInputStream(fi, size);
									// Entries are named by the file's base name only. A second
									// selected file with the same name makes putNextEntry throw
									// ZipException, which the inner catch prints, so that file is
									// left out.
									ZipEntry ze = new ZipEntry(f.getName());
						            zos.putNextEntry(ze);
						            int count;
						            while((count = origin.read(data, 0, size)) != -1) {
						                zos.write(data, 0, count);
						            }
								}catch(Exception ee){
									// A file that can't be read is only printed, and the loop
									// moves on, so the zip is still sent with the other files.
									ee.printStackTrace();
								}finally{
									// origin is closed and reset for every file, so the finally
									// block of the next iteration never closes a stream that was
									// already closed.
									if(origin!=null){
										try{
											origin.close();
										}catch(IOException ce){
											ce.printStackTrace();
										}
										origin = null;
									}
								}
							}
							} finally {
								// Closing writes the zip's central directory, without which the
								// archive can't be opened. It also closes the buffered and file
								// streams underneath.
								zos.close();
							}
							
							// A cancel after zipping means no intent is sent. Because this returns
							// from run, onEmailSelectedComplete is not called either.
							if(userRequestedCancel){
								return;
							}
							
							//intent to send email
							Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
							// The body lists the customer and activation codes, device id, app
							// version, device model and OS version, one per line.
							String emailBodyText = "Customer Code: "+ActivationCredentials.getInstance().getStringProperty("customerActivationCode") +
								"\nActivation Code: "+ActivationCredentials.getInstance().getStringProperty("activation_code") +
								"\nDeviceId: "+ActivationCredentials.getInstance().getDeviceId() +
								"\nSoftware Version: "+DataModel.appVersion +
								"\nDevice Model: "+MiscUtils.getDeviceHardwareVersion() +
								"\nOS Version: "+MiscUtils.getDeviceSoftwareVersion() ;
							emailIntent.putExtra(Intent.EXTRA_TEXT, emailBodyText);
							ArrayList<Uri> resultFiles = new ArrayList<Uri>();
							resultFiles.add(DatumAndroidApplication.getInstance().getFileProviderUri(zipName));
							// EXTRA_STREAM receives an ArrayList of Uri, the form
							// ACTION_SEND_MULTIPLE expects, even though it holds only the one zip.
							emailIntent.putExtra(Intent.EXTRA_STREAM, resultFiles);
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, DatumAndroidApplication.getInstance().getString(R.string.subject_saved_results));
							
							// The recipient address depends on DataModel.isDev.
							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { DataModel.isDev ? "dev-team@mail.example" : "support-team@mail.example" });
							
						    // The MIME type filters which installed apps offer to handle the send.
						    emailIntent.setType("text/plain");
							// FLAG_ACTIVITY_NEW_TASK is needed because the context is the
							// application rather than an activity, and startActivity is called
							// from a worker thread.
							emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(emailIntent);
							
						}catch(Exception e){
							// Any failure, including ActivityNotFoundException when no app can
							// handle the intent, is only printed, and onEmailSelectedComplete
							// still fires.
							e.printStackTrace();
						}
					}
					if(mListener!=null) {
						mListener.onEmailSelectedComplete();
					}
				}
			});
		t.start();
	}
	
	/**
	 * Builds a File on the static path. The constructor always assigns folder_result, so on any
	 * instance this path is set.
	 */
	private File getResultsDirectory() {
    	return new File(folder_result);
	}
	
	/**
	 * One-time move of files from the private folder to the external one, guarded by a 'version'
	 * int in the private 'migration' preferences. The marker is committed before copying, so an
	 * interrupted migration isn't repeated. Files left behind then stay in the private folder,
	 * where getFiles no longer looks. Subfolders are skipped, and each source file is deleted only
	 * after its copy succeeded.
	 */
	private void migrateResults(String srcFolderName, String dstFolderName) {
		SharedPreferences migrationStatusStorage = context.getSharedPreferences("migration", Context.MODE_PRIVATE);
		int id = migrationStatusStorage.getInt("version", 0);
		// The stored marker has to reach this value for the migration to count as done. Raising it
		// would make the migration run once more on the next first construction.
		int curr_id = 1;
		if (id >= curr_id) return;
		SharedPreferences.Editor editor = migrationStatusStorage.edit();
		editor.putInt("version", curr_id);
		// commit() writes synchronously, so the marker is on disk before any file is moved.
		editor.commit();
		
		File srcFolder = new File(srcFolderName);
		File[] srcFiles = srcFolder.listFiles();
		// listFiles returns null when the source folder can't be listed, and then there is nothing
		// to move.
		if (srcFiles == null) return;
		for (File f1 : srcFiles) {
			if (f1.isDirectory()) continue;
			// The destination keeps the same base name, and FileOutputStream overwrites an
			// existing file of that name in the external folder.
			File f2 = new File(dstFolderName, f1.getName());
			
			if (copyFile(f1, f2)) {
				f1.delete();
			}
		}
	}
	
    /**
     * Copies f1 to f2 byte for byte through a 1 KB buffer and returns false on any IOException, so
     * migrateResults then keeps the source. FileInputStream.read returns 0 only for a zero-length
     * buffer, so with 1024 bytes the loop ends only at end of file.
     */
    private boolean copyFile(File f1, File f2) {
        int lenght = 0;
        try{
        	InputStream in = new FileInputStream(f1);
        	OutputStream out = new FileOutputStream(f2);
            byte[] buf = new byte[1024];
            while ((lenght = in.read(buf)) > 0){
            	out.write(buf, 0, lenght);
            }
            in.close();
            out.close();
        } catch (IOException ioe) {
            return false;
        }
        return true;
    }

    /**
     * Writes one result set as a PersistedResult into the results folder and returns that File. It
     * returns null if any argument other than grpExecutionID is null, or if writing failed. When
     * enableLocalCopy is set and the public folder is usable, the raw CSV is also written there
     * under the same name. A failure of that copy doesn't change the return value.
     */
    public File saveResult(String grpExecutionID, String testsetName, int cycleCount, String results, String urlStr, String mobileID, boolean enableLocalCopy) {
    	Log.w(LOGTAG, "SaveResults");
    	// Each missing argument is logged separately, and nothing is written to either folder.
    	if (testsetName == null || results == null || urlStr == null || mobileID == null) {
    		Log.w(LOGTAG, "cannot save: corrupted data");
    		Log.w(LOGTAG, "testsetName ok? " + (testsetName!=null));
    		Log.w(LOGTAG, "csvData ok? " + (results!=null));
    		Log.w(LOGTAG, "url ok? " + (urlStr!=null));
    		Log.w(LOGTAG, "mobileId ok? " + (mobileID!=null));
    		return null;
    	}
    	
    	File internal_folder = getResultsDirectory();
    	
    	
    	String fileName = grpExecutionID;
    	// With a null or empty group id, the test set name cut to 50 characters becomes the base
    	// of the file name instead.
    	if (fileName == null || fileName.isEmpty()) fileName = sanitizeTestSetName(testsetName);
    	// For example, group 'G7' in cycle 3 gives 'G7~<current millis>-3'. Repeated saves of the
    	// same group get different names unless they fall in the same millisecond with the same
    	// cycle.
    	fileName += "~" + System.currentTimeMillis()+ "-" + cycleCount;		
		File curr = null;
		File saved = null;
		
		// The record carries the upload URL and mobile id so that uploadSavedFile can send it
		// later without reading the current settings.
		PersistedResult pr = new PersistedResult(testsetName, results, urlStr, mobileID); 
    	FileOutputStream fos;
    	try {
			curr = new File(internal_folder, fileName);
			fos = new FileOutputStream(curr);
	        DataOutputStream dos = new DataOutputStream(fos);
	        // save writes through a second DataOutputStream that also wraps fos. DataOutputStream
	        // doesn't buffer, so every byte has reached fos before fos.close().
	        pr.save(new DataOutputStream(fos));
	        fos.close();
	        dos.close();
	        System.gc();

        	// The new file is added to the adapter only after the write completed, so a save that
        	// threw is never listed.
        	if (mArrayAdapter != null) {
        		mArrayAdapter.setNotifyOnChange(false);
        		mArrayAdapter.add(curr);
        	}
        	// saved is set last, so it stays null whenever any step above threw.
        	saved = curr;
    	}catch (FileNotFoundException ee) {
    		// Every write failure is only logged at warning level, leaving saved null for the
    		// caller.
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	} catch (IOException ee) {
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	}catch (Exception ee) {
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	}
    	
        try {
        	// getLocalStorageDirectory is called twice; after the first call succeeds, the second
        	// returns the cached path.
        	if(enableLocalCopy && getLocalStorageDirectory()!=null){
				OutputStream oss;
				oss = new FileOutputStream(new File(getLocalStorageDirectory(), fileName));
				// The local copy holds only the raw CSV text, not the PersistedResult wrapper, and
				// it lives outside the folder that getFiles lists, so uploads never pick it up.
				oss.write(results.getBytes());
				oss.close();
        	}
		}catch(Exception ee) {
			Log.e(LOGTAG, Log.getStackTraceString(ee));
		}	
       	// A successful save to the results folder is returned even when the public copy failed.
       	return saved;
    }


    // Limits the test set name to 50 characters
    private String sanitizeTestSetName(String name) {
        // For example, a 64-character name keeps its first 50 characters and shorter names come
        // back unchanged. substring counts UTF-16 code units, not visible characters.
        return name.length() > 50 ? name.substring(0, 50) : name;
    }

    /**
     * Builds the full upload CSV in this order: header, cached non-RTTM rows, one block per task
     * bundle, cached RTTM rows, then the live RTTM rows from RealtimeKpiTracker. switchNo is used
     * only as the header's Cycle value. When testCyclesComplete is true, the header is written and
     * purge() is called on each result object after its toCsv.
     */
    public static String constructResultsCSV(final int switchNo, Vector<Bundle> results,
                                             final HashMap<String, String> dataMap, final String cachedResults,
                                             boolean testCyclesComplete) {
        StringBuffer newResults = new StringBuffer();

        // The header is written only for the final build, when testCyclesComplete is true.
        if (testCyclesComplete) {
            // Include the header that contains all the tags describing the
            // test session.
            newResults.append(constructHeader(switchNo, dataMap));
        }
        if (cachedResults != null) {
            // Add the cached result lines
            for (String line : cachedResults.split("\n")) {
                // Ignore the comment lines.
                if (line.startsWith("#"))
                    continue;
                // Stop at the first RTTM line; RTTM lines are appended at the end
                String resultFields[] = line.split(",");
                // Index 5 is the sixth comma field; for bundle-built rows it follows the
                // five-field bookkeeping prefix, so it is the row type. For example,
                // 't,1,0,0,7,RTTM,…' matches. The loop breaks rather than skips, so cached lines
                // after the first RTTM row are not copied here; the tail loop adds back only the
                // RTTM ones.
                if (resultFields.length > 5 && resultFields[5].equalsIgnoreCase("RTTM")) {
                    break;
                }
                newResults.append(line + "\n");
            }
        }
        // Now build a CSV row for each of the task results
        HashMap<String, String> logTaskResults = new HashMap<String, String>();
        for (Bundle taskResult : results) {
            // A result arrives in one of three forms: a serialized BaseTaskResult or TaskResult
            // that formats itself with toCsv, or, when no object is present, a plain bundle of
            // string keys dispatched by its Type name below.
            Serializable sTaskResult = taskResult.getSerializable(Task.KEY_TASK_RESULT);
            int verMajor = 0;
            String taskIdString = null;
            String taskName = null;
            // Bundle-only results take their id and type from the BookKeeping keys.
            if (sTaskResult == null) {
                taskIdString = taskResult.getString(Task.BookKeepingDataElement.TaskId.name());
                taskName = taskResult.getString(Task.BookKeepingDataElement.Type.name());
            } else if (sTaskResult instanceof BaseTaskResult) {
                BaseTaskResult btr = (BaseTaskResult) sTaskResult;
                // Prefixing with "" turns a numeric id or an enum type into text for the lookups
                // below.
                taskIdString = "" + (btr.getTaskId());
                taskName = "" + (btr.getTaskType());
            } else if (sTaskResult instanceof TaskResult) {
                TaskResult uti = (TaskResult) sTaskResult;
                taskIdString = "" + (uti.getTaskId());
                taskName = "" + (uti.getTaskType());
            }

            // Sanity check, the taskid should be non-empty and should not be
            // dup
            if (taskIdString == null || taskIdString.length() <= 0 || logTaskResults.get(taskIdString) != null) {
                Log.e("DataUploaderServer", "Duplicated task id captured: " + taskIdString);
            }
            logTaskResults.put(taskIdString, "true");

            String newLine = "";
            // An object of any other Serializable type leaves newLine empty, which later becomes a
            // blank line in the output.
            if (sTaskResult != null) {
                if (sTaskResult instanceof BaseTaskResult) {
                    BaseTaskResult result = (BaseTaskResult) sTaskResult;
                    newLine = result.toCsv();
                    // Purging happens only on the final build, so intermediate builds can format
                    // the same objects again.
                    if (testCyclesComplete) {
                        result.purge();
                    }
                } else if (sTaskResult instanceof TaskResult) {
                    TaskResult result = (TaskResult) sTaskResult;
                    newLine = result.toCsv();
                    if (testCyclesComplete) {
                        result.purge();
                    }
                }
            } else {
                // Ver is read only for bundle results, where getInt gives 0 if it is missing. It
                // goes to the UDP formatters and constructOneSecondBinData; for object results
                // verMajor stays 0.
                verMajor = taskResult.getInt(Task.BookKeepingDataElement.Ver.name());
                if ("HTTP_DOWNLOAD".equals(taskName) || "HTTPS_DOWNLOAD".equals(taskName)) {
                    newLine = constructHttpDownloadResults(taskResult);
                } else if ("HTTP_UPLOAD".equals(taskName) || "HTTPS_UPLOAD".equals(taskName)) {
                    newLine = constructHttpUploadResults(taskResult);
                } else if ("FTP_SIM_DU".equals(taskName)) {
                    newLine = constructFtpSimResults(taskResult);
                } else if ("FTP_DOWNLOAD".equals(taskName)) {
                    newLine = constructFtpDownloadResults(taskResult);
                } else if ("FTP_UPLOAD".equals(taskName)) {
                    newLine = constructFtpUploadResults(taskResult);
                } else if ("UDP_DOWNLOAD".equals(taskName)) {
                    newLine = constructUdpDownloadResults(taskResult, verMajor);
                } else if ("UDP_UPLOAD".equals(taskName)) {
                    newLine = constructUdpUploadResults(taskResult, verMajor);
                } else if ("UDP_SIM_DU".equals(taskName)) {
                    newLine = constructUdpSimResults(taskResult);
                } else if ("WEBBROWSER_TASK".equals(taskName)) {
                    newLine = constructWebBrowserResults(taskResult);
                } else if ("DRANENOR_SPEED_TEST".equals(taskName)) {
                    newLine = constructSpeedTestResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL_VTA".equals(taskName)) {
                    newLine = constructCallDTATestResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_VOICEMAIL".equals(taskName)) {
                    newLine = constructVoiceMailTestResults(taskResult);
                } else if ("WAIT".equals(taskName)) {
                    newLine = constructWaitResults(taskResult);
                } else if ("MOBILE_ORIGINATED_CALL".equals(taskName)) {
                    newLine = constructAndroidMobileOriginatedCallResults(taskResult);
                } else if ("MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructAndroidMobileOriginatedCallMultiRabResults(taskResult);
                } else if ("MOBILE_ORIG_CALL_MRAB_SVD".equals(taskName)) {
                    newLine = constructMOSVDResults(taskResult);
                } else if ("DIALER_MOBILE_ORIGINATED_CALL".equals(taskName)
                        || "DIALER_MOBILE_TERMINATED_CALL".equals(taskName)) {
                    // Native Dialer
                    newLine = constructDialerMobileCallResults(taskResult);
                } else if ("MOBILE_TERMINATED_CALL".equals(taskName)) {
                    newLine = constructAndroidMobileTerminatedCallResults(taskResult);
                } else if ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskName)
                        || "DIALER_MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                    // Native Dialer multi-RAB
                    newLine = constructDialerMRABResults(taskResult);
                } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructAndroidMobileMTMRABResults(taskResult);
                } else if ("MOBILE_TERM_CALL_MRAB_SVD".equals(taskName)) {
                    newLine = constructMTSVDResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL".equals(taskName)) {
                    newLine = constructMobileToMobileResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructMobileToMobileMRABResults(taskResult);
                } else if ("LOGGING".equals(taskName) || "DIAGNOSTIC_LOGGING".equals(taskName)) {
                    newLine = constructLoggingResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskName) ||
                        "BANDWIDTH_DOWNLINK_HTTPS".equals(taskName)) {
                    newLine = constructBandwidthDownlinkHttpResults(taskResult);
                } else if ("BANDWIDTH_UPLINK_HTTP".equals(taskName) ||
                        "BANDWIDTH_UPLINK_HTTPS".equals(taskName)) {
                    newLine = constructBandwidthUplinkHttpResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_UDP".equals(taskName)) {
                    newLine = constructBandwidthUdpResults(taskResult);
                } else if ("BANDWIDTH_UPLINK_UDP".equals(taskName)) {
                    newLine = constructBandwidthUdpResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskName)) {
                    newLine = constructBandwidthFtpResults(taskResult, false);
                } else if ("BANDWIDTH_UPLINK_FTP".equals(taskName)) {
                    newLine = constructBandwidthFtpResults(taskResult, true);
                } else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskName)) {
                    newLine = constructBandwidthSimUdpResults(taskResult);
                } else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskName)) {
                    newLine = constructBandwidthSimHttpResults(taskResult);
                } else if ("MESSAGE_TEST".equals(taskName)) {
                    newLine = constructMessageResults(taskResult);
                }
            }
            // trim drops the trailing newline each formatter ends with, plus any empty last row.
            // For example, an SVD block that ends in '\n\n' because it has no UDP row keeps
            // exactly one newline here. An empty block becomes '\n'.
            newLine = newLine.trim() + "\n";
            // Now we will need to append the histogram and OneSecondBin
            String direction = null;
            // direction only changes the names of the histogram and bin rows. For example,
            // UDP_SIM_DU with 'downlink' gives UDP_SIM_DU_DOWNLINK_ONE_SECOND_BIN. Every other
            // type passes null and gets names like HTTP_DOWNLOAD_ONE_SECOND_BIN.
            if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskName) ||
                    "BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskName) ||
                    "UDP_SIM_DU".equals(taskName)) {
                // Downlink
                direction = "downlink";
            } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                // Native
                direction = "NATIVE";
            }

            // The handover rows come directly after the task's own rows, and only when the bundle
            // holds a HandoverSession list that isn't empty.
            String handoverSession = constructHandoverSessions(taskResult);
            if (handoverSession != null) {
                newLine += handoverSession + "\n";
            }
            String debugInfo = constructDebugInfo(taskResult);
            String histogram = constructThroughputHistogram(taskResult, Task.SummaryDataElement.Histogram.name(),
                    direction);
            String oneSecondBins = constructOneSecondBinData(taskResult,
                    Task.SummaryDataElement.OneSecondBin.name(), verMajor, direction);
            String latencyHistogram = constructLatencyHistogram(taskResult,
                    Task.SummaryDataElement.LatencyHistogram.name(), direction);
            // The extra rows follow a fixed order: debug, throughput histogram, one-second bins,
            // then latency histogram. Each is skipped when its helper returned null or "".
            if (debugInfo != null && !debugInfo.isEmpty()) {
                newLine += debugInfo + "\n";
            }
            if (!histogram.isEmpty()) {
                newLine += histogram + "\n";
            }
            if (!oneSecondBins.isEmpty()) {
                newLine += oneSecondBins + "\n";
            }
            if (!latencyHistogram.isEmpty()) {
                newLine += latencyHistogram + "\n";
            }

            // Uplink bins come from a separate key and always use the 'uplink' suffix. They are
            // written only when DataModel.isUDSAtLeast accepts the given version.
            String ulOneSecondBins = constructOneSecondBinData(taskResult,
                    Task.SummaryDataElement.UlOneSecondBin.name(), verMajor, "uplink");
            if (!ulOneSecondBins.isEmpty() &&
                    DataModel.isUDSAtLeast(4, 3, 0, 31)) {
                newLine += ulOneSecondBins + "\n";
            }

            newResults.append(newLine);
        }

        // Second pass over the cache: only RTTM rows are taken, and comment lines are skipped
        // again.
        if (cachedResults != null) {
            // Append the cached RTTM result lines
            for (String line : cachedResults.split("\n")) {
                // Ignore the comment lines.
                if (line.startsWith("#"))
                    continue;
                String resultFields[] = line.split(",");
                if (resultFields.length > 5 && resultFields[5].equalsIgnoreCase("RTTM")) {
                    newResults.append(line + "\n");
                }
            }
        }

        // Append the test result of RTTMs that raised on device if any
        newResults.append(RealtimeKpiTracker.getInstance().getCsvFormattedResults(testCyclesComplete));

        // If cachedResults is null and results is empty, the output is just the header (when
        // complete) plus whatever RealtimeKpiTracker returns.
        return newResults.toString();
    }

    /**
     * Produces a TASK_RESULT row, a '<Type>_END' row of fixed counters, then one MESSAGE_TEST_MSG
     * row per parcelled MessageTestResult. Missing string keys print as 'null', because
     * Bundle.getString returns null and concatenation turns it into text.
     */
    private static String constructMessageResults(Bundle taskResult) {
        String text = getGenericBookKeepingStats(taskResult);

        // The ',,' after CellId leaves an empty column in the slot where call tasks write a dialer
        // type.
        String taskResultLine = finishTaskResultMessage(taskResult,
                text + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        // Counters run in groups for SMS, MMS, email, SNPP and WCTP, and the row ends with a
        // trailing comma, that is, an empty last field.
        String text2 = text +
                "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) +
                "_END" +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendPending.name()) +
                ",";

        List<String> resultsStrings = new ArrayList<>();
        List<MessageTestResult> messageTestResults = taskResult
                .getParcelableArrayList(Task.SummaryDataElement.messagesTestsBundle.name());
        if (messageTestResults != null && !messageTestResults.isEmpty()) {
            for (MessageTestResult mtr : messageTestResults) {
                Mode fromMode = mtr.getFromType();
                // A null mode gives an empty type column; otherwise MsgReport maps the mode id to
                // its text.
                String fromModeString = fromMode == null ? "" : MsgReport.getTypeStr(fromMode.getModeId());
                Mode toMode = mtr.getToType();
                String toModeString =  toMode == null ? "" : MsgReport.getTypeStr(toMode.getModeId());

                int fromError = mtr.getFromErrorCode();
                int fromErrCode = mtr.getFromRespErrorCode();
                int toError = mtr.getToErrorCode();
                int toErrCode = mtr.getToDwnlErrorCode();

                // MsgError.getCode gets 1 as its first argument for SMS and 2 for any other or
                // null mode, while response and download codes always use 2. Any result equal to
                // 'UNKNOWN' is written as an empty column.
                String fromErrorStr = fromMode == Mode.SMS ? MsgError.getCode(1, fromError) : MsgError.getCode(2, fromError);
                String fromErrCodeStr = MsgError.getCode(2, fromErrCode);
                String toErrorStr = toMode == Mode.SMS ? MsgError.getCode(1, toError) : MsgError.getCode(2, toError);
                String toErrCodeStr = MsgError.getCode(2, toErrCode);

                StringBuilder sb = new StringBuilder();
                // The values '-1', 'none' and 'default' count as 'no value' and are written empty.
                // For example, a receiving-side size of '-1' becomes an empty column. The last
                // column is 'remote' or 'loopback'.
                sb.append(text)
                        .append(",")
                        .append("MESSAGE_TEST_MSG")
                        .append(",")
                        .append(mtr.getUuid())
                        .append(",")
                        .append(fromModeString)
                        .append(",")
                        .append("UNKNOWN".equals(fromErrorStr) ? "" : fromErrorStr)
                        .append(",")
                        .append("UNKNOWN".equals(fromErrCodeStr) ? "" : fromErrCodeStr)
                        .append(",")
                        .append("-1".equals(mtr.getFromFileSizeBytes()) ? "" : mtr.getFromFileSizeBytes())
                        .append(",")
                        .append("-1".equals(mtr.getFromTimestampMs()) ? "" : mtr.getFromTimestampMs())
                        .append(",")
                        .append("-1".equals(mtr.getFromSentTimestampMs()) ? "" : mtr.getFromSentTimestampMs())
                        .append(",")
                        .append("none".equals(mtr.getFromCarrier()) ? "" : mtr.getFromCarrier())
                        .append(",")
                        .append("none".equals(mtr.getFromAddress()) ? "" : mtr.getFromAddress())
                        .append(",")
                        .append("none".equals(mtr.getFromNetwork()) ? "" : mtr.getFromNetwork())
                        .append(",")
                        .append("default".equals(mtr.getFromMmsc()) ? "" : mtr.getFromMmsc())
                        .append(",")
                        .append("-1".equals(mtr.getFromPending()) ? "" : mtr.getFromPending())
                        .append(",")
                        .append(toModeString)
                        .append(",")
                        .append("UNKNOWN".equals(toErrorStr) ? "" : toErrorStr)
                        .append(",")
                        .append("UNKNOWN".equals(toErrCodeStr) ? "" : toErrCodeStr)
                        .append(",")
                        .append("-1".equals(mtr.getToFileSizeBytes()) ? "" : mtr.getToFileSizeBytes())
                        .append(",")
                        .append("-1".equals(mtr.getToTimestampMs()) ? "" : mtr.getToTimestampMs())
                        .append(",")
                        .append("-1".equals(mtr.getToDwnlTimestampMs()) ? "" : mtr.getToDwnlTimestampMs())
                        .append(",")
                        .append("none".equals(mtr.getToCarrier()) ? "" : mtr.getToCarrier())
                        .append(",")
                        .append("none".equals(mtr.getToAddress()) ? "" : mtr.getToAddress())
                        .append(",")
                        .append("none".equals(mtr.getToNetwork()) ? "" : mtr.getToNetwork())
                        .append(",")
                        .append("-1".equals(mtr.getToPending()) ? "" : mtr.getToPending())
                        .append(",")
                        .append(mtr.getContent())
                        .append(",")
                        .append(mtr.isRemote() ? "remote" : "loopback");

                resultsStrings.add(sb.toString());
            }
        }

        StringBuilder finalText = new StringBuilder();
        // Without message rows the block ends with the END row and no trailing newline;
        // constructResultsCSV adds that newline.
        finalText.append(taskResultLine)
                .append("\n")
                .append(text2)
                .append(resultsStrings.isEmpty() ? "" : "\n" + TextUtils.join("\n", resultsStrings));

        return finalText.toString();
    }


    /**
     * Two rows: TASK_RESULT, then a role-dependent summary. Summary fields go through getValue, so
     * missing keys print empty, while the TASK_RESULT row prints 'null' for them, except Target
     * and Measured, which default to empty.
     */
    private static String constructVoiceMailTestResults(Bundle taskResult){

        String genericBookKeepingStats =  getGenericBookKeepingStats(taskResult);
        String taskResultMessage = genericBookKeepingStats + "," + "TASK_RESULT," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.Target.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Measured.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + "," +
                "," +  // empty field
                taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.StreamID.name());

        // Padding and the dual-SIM columns are added before the newline, so they end the
        // TASK_RESULT row and not the summary.
        taskResultMessage = finishTaskResultMessage(taskResult,taskResultMessage);
        taskResultMessage += "\n";


        String summary_stats_message = "";
        // Role '0' selects the MO layout, '_SUMMARY_MO', with call timing and radio fields. Any
        // other value, including a missing role, selects the shorter MT layout.
        if("0".equals(taskResult.getString(Task.SummaryDataElement.role.name()))) { //  MO Role (role == 0)
            summary_stats_message += genericBookKeepingStats + "," +
                    getValue(taskResult,Task.BookKeepingDataElement.Type.name()) + "_SUMMARY_MO,"+
                    getValue(taskResult, Task.SummaryDataElement.localMdn.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.remoteMdn.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDuration.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callSetupTime.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callStarted.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callEnded.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.networkChanges.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.networkChangeOffset.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callRadio.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callCodec.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.voiceTechStart.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdBeforeCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdDuringCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callAudioRoute.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callAudioType.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.wifiCalling.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callConnected.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdAfterCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.voiceTechEnd.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDcCode.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDcReason.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.signalStrength.name());
        }
        else {
            //MT Role (role != 0)
            summary_stats_message += genericBookKeepingStats + "," +
                    getValue(taskResult, Task.BookKeepingDataElement.Type.name()) + "_SUMMARY_MT," +
                    getValue(taskResult, Task.SummaryDataElement.localMdn.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.remoteMdn.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.ntfyDuration.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.deleteAttempt.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.deleteSuccess.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.status.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.blockedCalls.name());
        }

        taskResultMessage += summary_stats_message;

        // The block has no trailing newline; constructResultsCSV appends one after trimming.
        return taskResultMessage;
    }

    /**
     * Rows: TASK_RESULT, a _SUMMARY row, zero or more _SVD rows, then zero or more MEDIA_SERVER
     * rows. The indexed keys are read from 0 upward, and each list stops at its first gap.
     */
    private static String constructCallDTATestResults(Bundle taskResult){

        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMessage = genericBookKeepingStats +
                ",TASK_RESULT," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.Target.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Measured.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + "," +
                "," + // empty field
                taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.StreamID.name());

        taskResultMessage = finishTaskResultMessage(taskResult, taskResultMessage);
        taskResultMessage += "\n";


        String summary_stats_message = genericBookKeepingStats + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY," +
                taskResult.getString(Task.SummaryDataElement.localMdn.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.remoteMdn.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.expectedCallDuration.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.role.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callId.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDuration.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callSetupTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callStarted.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callEnded.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.networkChanges.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.networkChangeOffset.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callRadio.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callCodec.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voiceTechStart.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdBeforeCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdDuringCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callAudioRoute.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callAudioType.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.wifiCalling.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callConnected.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdAfterCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voiceTechEnd.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDcCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDcReason.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.rttMsgSent.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.rttMsgRcvd.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voice3WayCallOrgNum.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.signalStrength.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callInitCount.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callSetupCount.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.moCallRejects.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.mtCallRejects.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.abnormalTermCount.name());

        taskResultMessage += summary_stats_message + "\n";

        String svdSummaryStatsMessage = "";
        int svdCount = 0;
        // svdType0, svdType1 and so on are read until one is missing or empty. For example, keys
        // for 0 and 1 but not 2 give two _SVD rows. Every other SVD column uses the same index
        // suffix.
        while(true){
            Task.SummaryDataElement type = Task.SummaryDataElement.svdType;
            String taskType = taskResult.getString(type.name() + svdCount);
            if(taskType == null || taskType.isEmpty())
                break;

            // The newline goes only between SVD rows, so the last one has no trailing newline.
            if(!svdSummaryStatsMessage.isEmpty())
                svdSummaryStatsMessage += "\n";

            svdSummaryStatsMessage += genericBookKeepingStats + "," +
                    taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SVD," +
                    taskType + "," +
                    taskResult.getString(Task.SummaryDataElement.TotalTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToNavigating.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToNavigated.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToDocumentComplete.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.URL.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.SoundObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.ImageObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.StyleObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.XMLObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.PreflightResponseCode.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.BrowserVersion.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.PageLoadTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsServer.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsAnswer.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpQueries.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpCurlStatus.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpErrorCode.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpResourcesDwnl.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpReqs.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpResourcesDwnlCount.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDetectedVersion.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTtfb.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTcpTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.ElapsedTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTotalRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.svdStatus.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.svdError.name() + svdCount);
            svdCount ++;
        }

        taskResultMessage += svdSummaryStatsMessage;
        String msMessage = "";
        // Media servers are paired by index. The loop ends when either the DNS name or the IP for
        // i is missing, so an index with only one of the two ends the list. Each row is prefixed
        // with a newline.
        for(int i=0; ;i++){
            String mediaServerDNS = taskResult.getString(Task.SummaryDataElement.MediaServerDNS.name() + i);
            String mediaServerIPAddress = taskResult.getString(Task.SummaryDataElement.MediaServerIPAddress.name() + i);
            if(mediaServerDNS == null || mediaServerIPAddress == null)
                break;
            msMessage += "\n";
            msMessage += constructMediaServer(genericBookKeepingStats,mediaServerDNS,mediaServerIPAddress);
        }

        taskResultMessage += msMessage;
        return taskResultMessage;
    }

	// ========================================================================================================
	// =
	// = Class methods
	// =
	// ========================================================================================================
	public static String constructHeader(int nCycle, HashMap<String, String> resultFileTags)
	{
		// Every header line has the form '# Name="value"', with null values written as empty. The
		// 1 and 2 variants add the digit to the name for per-SIM copies, such as '# IMEI2="…"'.
		// Per-SIM tags appear only when UmxTestMetrics.isDualSim() is true, each right after the
		// plain tag of the same name.
		String strHeader = "";
		ActivationSettings activationSettings = ActivationSettings.getInstance();

		// Customer activation code and email address are written only when email verification is
		// enabled.
		if (activationSettings.isEmailVerificationEnabled(null))
		{
			strHeader += formatHeaderTag("CustomerActivationCode",
					ActivationCredentials.getInstance().getCustomerActivationCode());
			strHeader += formatHeaderTag("CustomerEmailAddress",
					ActivationCredentials.getInstance().getCustomerEmailAddress());
		}

		strHeader += formatHeaderTag("MobileID", DataModel.mobileId);
		strHeader += formatHeaderTag("IMEI", ActivationCredentials.getInstance().getDeviceId());
		if (UmxTestMetrics.isDualSim())
		{
			// On dual SIM, NetworkType and DevicePhoneNumber also get a '1' copy. SIMState,
			// PhoneType, Carrier, Roaming, IMS, MCC/MNC, IMSI and ICCID get only a '2' copy, and
			// the first SIM's value stays under the plain name.
			strHeader += formatHeaderTag1("IMEI", ActivationCredentials.getInstance().getKnownImei());
			strHeader += formatHeaderTag2("IMEI", ActivationCredentials.getInstance().getKnownImei2());
		}

		strHeader += formatHeaderTag("SIMState",
				"" + UmxTestMetrics.firstTelephonyManager().getSimState());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("SIMState",
					"" + UmxTestMetrics.secondTelephonyManager().getSimState());
		}
		// CR and LF become spaces, so a line break in the value can't end the header line early
		// and leave a stray line in the CSV.
		String strImeiTrimmed = DataModel.successfulImei.replace('\r', ' ').replace('\n', ' ').trim();
		strHeader += formatHeaderTag("Project IMEI", strImeiTrimmed);
		strHeader += formatHeaderTag("Manufacturer", com.elvevia.datumandroid.utils.MiscUtils.getDeviceManufacturer());
		strHeader += formatHeaderTag("Model", MiscUtils.getDeviceHardwareVersion());
		strHeader += formatHeaderTag("Architecture", Utils.getDeviceArchitecture());
		strHeader += formatHeaderTag("OSType", "Android");
		strHeader += formatHeaderTag("OSVersion", MiscUtils.getDeviceSoftwareVersion());
		strHeader += formatHeaderTag("OSBuild", MiscUtils.getDeviceOSBuildNumber());
		strHeader += formatHeaderTag("Test Set Name", DataModel.selectedTestSetName);
		// A local test set records the literal 'localstorage' instead of a server name.
		strHeader += formatHeaderTag("Test Set Server", DataModel.isLocalTestSet() ? "localstorage" : ActivationSettings.getInstance().getTestSetServer());
		strHeader += formatHeaderTag("Test Set URL Template", DataModel.selectedTestSetUrl);
		strHeader += formatHeaderTag("AppName", DataModel.appName);
		strHeader += formatHeaderTag("AppVersion", DataModel.appVersion);
		strHeader += formatHeaderTag("guid", DataModel.guid);
	    strHeader += formatHeaderTag("TestDescription", DataModel.testDescription);
		strHeader += formatHeaderTag("NetworkType", UmxTestMetrics.getInstance().getDataRAT());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag1("NetworkType", UmxTestMetrics.firstTelephonyManager().getPhoneRAT());
			strHeader += formatHeaderTag2("NetworkType", UmxTestMetrics.secondTelephonyManager().getPhoneRAT());
		}

		strHeader += formatHeaderTag("PhoneType", UmxTestMetrics.firstTelephonyManager().getPhoneType());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("PhoneType", UmxTestMetrics.secondTelephonyManager().getPhoneType());
		}
		strHeader += formatHeaderTag("Carrier", UmxTestMetrics.firstTelephonyManager().getCarrierName());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("Carrier", UmxTestMetrics.secondTelephonyManager().getCarrierName());
		}
		strHeader += formatHeaderTag("Roaming", UmxTestMetrics.firstTelephonyManager().getNetworkRoaming());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("Roaming", UmxTestMetrics.secondTelephonyManager().getNetworkRoaming());
		}
		strHeader += formatHeaderTag("IMS Registration Status", UmxTestMetrics.firstTelephonyManager().getImsRegistered());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("IMS Registration Status", UmxTestMetrics.secondTelephonyManager().getImsRegistered());
		}
		strHeader += formatHeaderTag("MCC/MNC", UmxTestMetrics.firstTelephonyManager().getMccMnc());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("MCC/MNC", UmxTestMetrics.secondTelephonyManager().getMccMnc());
		}
		strHeader += formatHeaderTag("IMSI", UmxTestMetrics.firstTelephonyManager().getIMSI());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("IMSI", UmxTestMetrics.secondTelephonyManager().getIMSI());
		}
		strHeader += formatHeaderTag("ICCID", UmxTestMetrics.firstTelephonyManager().getICCID());
		if (UmxTestMetrics.isDualSim())
		{
			strHeader += formatHeaderTag2("ICCID", UmxTestMetrics.secondTelephonyManager().getICCID());
		}
		// PacketTrace is written only when both the activation setting and the user setting allow
		// capture. The user setting defaults to true, so until the user turns it off the
		// activation setting alone decides.
		if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture")
				&& UserSettings.getInstance().getBooleanProperty("enablePacketCapture", true))
		{
			strHeader += formatHeaderTag("PacketTrace", PcatController.LogFileName());
		}
		// Phone numbers appear only when the activation enables it. The voice line passes the
		// manually entered number to getPhoneNumberEx, and per-SIM numbers come from each SIM.
		if (activationSettings.getBooleanProperty("enablePhoneNumberLogging"))
		{
			strHeader += formatHeaderTag("DevicePhoneNumber", UmxTestMetrics
					.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber()));
			if (UmxTestMetrics.isDualSim())
			{
				strHeader += formatHeaderTag1("DevicePhoneNumber",
						UmxTestMetrics.firstTelephonyManager().getSimPhoneNumber());
				strHeader += formatHeaderTag2("DevicePhoneNumber",
						UmxTestMetrics.secondTelephonyManager().getSimPhoneNumber());
			}
		}
		strHeader += formatHeaderTag("LaunchMode", DatumAndroidApplication.getLaunchMode());
        // TestExecutionID is written only for DatumLab users.
        if (UserLevel.isDatumLabUser())
        {
            strHeader += formatHeaderTag("TestExecutionID", DatumLabModel.testExecutionId);
        }
        strHeader += formatHeaderTag("Tags", TestTagDataModel.getInstance().getTagsAndValues_String());
        if (DataModel.deviceMetricoCommunityCode != null
                && DataModel.deviceMetricoCommunityCode.length() > 0)
        {
            strHeader += formatHeaderTag("DeviceCode", DataModel.deviceMetricoCommunityCode);
        }
        // Caller tags are written in HashMap order, which isn't stable between runs. Keys starting
        // with '__' are skipped here; '__skipped_tasks' is written further down as SkippedTasks.
        if (resultFileTags != null)
        {
            String strTag;
            for (String strTagKey : resultFileTags.keySet())
            {
                strTag = strTagKey;
                if (!strTag.startsWith("__"))
                {
                    strHeader += formatHeaderTag(strTag, resultFileTags.get(strTag));
                }
            }
        }
        // GroupName and Device appear only when the device automation UI is enabled, and empty
        // values pass through StringUtils.notConfiguredIfEmpty.
        if (SysUtil.isDeviceAutomationUiEnabled())
        {
            strHeader += formatHeaderTag("GroupName", StringUtils.notConfiguredIfEmpty(
                    FirebaseUtil.getGroupChannelName()));
            strHeader += formatHeaderTag("Device", StringUtils.notConfiguredIfEmpty(
                    FirebaseUtil.getDeviceLabel()));
        }
        strHeader += formatHeaderTag("Cycle", String.valueOf(nCycle));
        if (resultFileTags != null)
        {
            String strTag = resultFileTags.get("__skipped_tasks");
            if (strTag != null && !strTag.isEmpty())
            {
                strHeader += formatHeaderTag("SkippedTasks", strTag);
            }
        }
		// With the device automation UI enabled, both RTTM flags are written as true regardless of
		// the user and activation settings.
		strHeader += formatHeaderTag("Is RTTM Enabled",
				String.valueOf(SysUtil.isDeviceAutomationUiEnabled() || UserSettings.getInstance().isRttmEnabled()));
        strHeader += formatHeaderTag("Is RTTM Enhanced",
                String.valueOf(SysUtil.isDeviceAutomationUiEnabled() || ActivationSettings.getInstance().isRttmLoggingEnhanced()));
        strHeader += formatHeaderTag("Is One Second Bin Enabled",
                String.valueOf(UserSettings.getInstance().getBooleanProperty("enableOneSecondBin", true)));
		// Entries 0 to 3 are written in order under the four labels, as IPv4 then IPv6 for the
		// first pair and again for the second.
		String[] ipAddrs = NetworkUtils.getLocalIpAddresses();
		strHeader += formatHeaderTag("IPv4 Private Address - 1", ipAddrs[0]);
		strHeader += formatHeaderTag("IPv6 Private Address - 1", ipAddrs[1]);
		strHeader += formatHeaderTag("IPv4 Private Address - 2", ipAddrs[2]);
		strHeader += formatHeaderTag("IPv6 Private Address - 2", ipAddrs[3]);

		String missingPermissions = null;
		// Permissions still to be requested are listed by their last dotted segment and joined
		// with commas. For example, 'android.permission.CAMERA' becomes 'CAMERA'. An empty array
		// writes the tag with an empty value; a null array leaves the tag out.
		String[] shallAskedPermissions = PermissionUtil.shallAskForPermissions();
		if (shallAskedPermissions != null)
		{
			for (String perm : shallAskedPermissions)
			{
				int lastDotIndex = perm.lastIndexOf(".");
				if (lastDotIndex >= 0)
				{
					perm = perm.substring(lastDotIndex + 1);
				}
				if (missingPermissions == null)
				{
					missingPermissions = perm;
				}
				else
				{
					missingPermissions += "," + perm;
				}
			}
			strHeader += formatHeaderTag("Missing Permissions", missingPermissions);
		}
		// The four socket buffer constants are written through formatBufferSize, so they appear
		// with an Mb or Kb unit whenever they divide exactly.
		strHeader += formatHeaderTag("TCP_RECV_BUFFER_SIZE", formatBufferSize(Constants.TCP_RECV_BUFFER_SIZE));
		strHeader += formatHeaderTag("TCP_SEND_BUFFER_SIZE", formatBufferSize(Constants.TCP_SEND_BUFFER_SIZE));
		strHeader += formatHeaderTag("UDP_RECV_BUFFER_SIZE", formatBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE));
		strHeader += formatHeaderTag("UDP_SEND_BUFFER_SIZE", formatBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE));

		return strHeader;
	}

	/**
	 * For example, ('Model', 'X1') gives '# Model="X1"' followed by a newline. The value is
	 * written as given, with no escaping.
	 */
	private static String formatHeaderTag(String strTagName, String strTagValue)
	{
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "=\"" + strTagValue + "\"\n";
	}

	/**
	 * The same as formatHeaderTag with '1' joined to the name: ('IMEI', v) gives '# IMEI1="v"'.
	 */
	private static String formatHeaderTag1(String strTagName, String strTagValue)
	{
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "1=\"" + strTagValue + "\"\n";
	}

	/**
	 * The same as formatHeaderTag with '2' joined to the name, used for the second SIM:
	 * ('Carrier', v) gives '# Carrier2="v"'.
	 */
	private static String formatHeaderTag2(String strTagName, String strTagValue)
	{
		strTagValue = (strTagValue == null) ? "" : strTagValue;
		return "# " + strTagName + "2=\"" + strTagValue + "\"\n";
	}

	/**
	 * Uses the largest unit that divides the size exactly: 2097152 gives '2Mb', 65536 gives
	 * '64Kb', and 1000 gives '1000'. Zero divides evenly by anything, so it prints '0Mb'.
	 */
	private static String formatBufferSize(int bufferSize)
	{
		if ((bufferSize % (1024 * 1024)) == 0)
		{
			return (bufferSize / (1024 * 1024)) + "Mb";
		}
		else if ((bufferSize % 1024) == 0)
		{
			return (bufferSize / 1024) + "Kb";
		}
		else
		{
			return "" + bufferSize;
		}
	}

	/**
	 * Builds one EXCEPTION_STACKTRACE row. The frames are joined by commas after the bookkeeping
	 * prefix, so each frame becomes its own CSV field. Null frames are skipped. The loop needs the
	 * 'Exception_Stacktrace' array to be present in the bundle.
	 */
	public static String constructExceptionStacktrace(Bundle bundleResult)
	{
		String strResult = getGenericBookKeepingStats(bundleResult);
		String[] stackTrace = bundleResult.getStringArray("Exception_Stacktrace");
		String strStackTrace = "";
		for (String strLine : stackTrace)
		{
			if (strLine != null)
			{
				if (strStackTrace.length() > 0)
				{
					strStackTrace += ",";
				}
				strStackTrace += strLine;
			}
		}
		strResult += ",EXCEPTION_STACKTRACE," + strStackTrace + "\n";

		return strResult;
	}

	/**
	 * Gives the prefix shared by every row of a task. Result objects build it themselves.
	 * Bundle-only results use DateTime, GpsValid, Lon, Lat and TaskId; TaskId defaults to '0' and
	 * the others print 'null' when missing. For example, 't', '1', '10.5', '59.9' and '12' give
	 * 't,1,10.5,59.9,12'.
	 */
	private static String getGenericBookKeepingStats(Bundle bundleResult)
	{
	    Serializable serializableResult = bundleResult.getSerializable(Task.KEY_TASK_RESULT);
	    if (serializableResult instanceof BaseTaskResult)
        {
            return ((BaseTaskResult) serializableResult).toCsvGenericBookKeepingStats();
        }
        else if (serializableResult instanceof TaskResult)
        {
            return ((TaskResult) serializableResult).toCsvGenericBookKeepingStats();
        }
        else
        {
            // The following code should be used only when serializedResult is not set.
            // Format: DateTime,GpsValid,Lon,Lat,TaskId
            return bundleResult.getString(Task.BookKeepingDataElement.DateTime.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.GpsValid.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.Lon.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.Lat.name())
                    + "," + bundleResult.getString(Task.BookKeepingDataElement.TaskId.name(), "0");
        }
	}

	/**
	 * The same five fields, but with an explicit position, so coverage rows carry each event's own
	 * longitude and latitude. The bundle's serialized result is ignored, TaskId has no '0'
	 * default, and the doubles print in Double.toString form, for example 10.0 as '10.0'.
	 */
	private static String getGenericBookKeepingStats(Bundle bundleResult, double lon, double lat)
	{
		String strResult =
				bundleResult.getString(Task.BookKeepingDataElement.DateTime.name())
						+ "," + bundleResult.getString(Task.BookKeepingDataElement.GpsValid.name())
						+ "," + lon + "," + lat
						+ "," + bundleResult.getString(Task.BookKeepingDataElement.TaskId.name());

		return strResult;
	}

	/**
	 * Writes one row per bin: prefix, row name, value (empty when negative), count and formatted
	 * time. For example, UDP_SIM_DU with 'downlink' names rows UDP_SIM_DU_DOWNLINK_ONE_SECOND_BIN.
	 * The two MRAB SVD types always use LATENCY_DOWN_ONE_SECOND_BIN.
	 */
	private static String constructOneSecondBinData(Bundle bundleResult, String strSummaryDataElementName, int nTaskId, String strResultFileSuffix)
	{
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name());
		String strOneSecondBinName =
				strType + ((strResultFileSuffix == null) ? "" : "_" + strResultFileSuffix.toUpperCase()) + "_ONE_SECOND_BIN";
		// Adding specific One Second Bin of MRAB
		if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(strType)
				|| "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(strType))
		{
			strOneSecondBinName = "LATENCY_DOWN_ONE_SECOND_BIN";
		}
		ArrayList<OneSecondBin> listOneSecondBins =
				bundleResult.getParcelableArrayList(strSummaryDataElementName);
		// A missing or empty list returns "", which constructResultsCSV skips.
		if (listOneSecondBins == null || listOneSecondBins.isEmpty())
		{
			return "";
		}
		// Only the three UDP throughput types get the eight extra latency and jitter columns.
		boolean fUdpThroughputTest = strType.equals("UDP_DOWNLOAD")
				|| strType.equals("UDP_UPLOAD")
				|| strType.equals("UDP_SIM_DU");
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strResult = "";
		OneSecondBin oneSecondBin;
		for (int i = 0; i < listOneSecondBins.size(); i++)
		{
			oneSecondBin = listOneSecondBins.get(i);
			// Newlines go between bins only; the caller adds the one after the last row.
			if (i > 0)
			{
				strResult += "\n";
			}
			strResult += strGenericBookKeepingStats + "," + strOneSecondBinName
					+ ","
					+ ((oneSecondBin.binValue >= 0.0) ? StringUtils.formatDouble(oneSecondBin.binValue) : "") + ","
					+ oneSecondBin.binCount + ","
					+ StringUtils.formatCalendar(oneSecondBin.timeMs);

			if (fUdpThroughputTest)
			{
				// Each extra column is empty while it holds its 'not set' value: jitter values at
				// -1.0 or below, latency values at Integer.MIN_VALUE or below. The latency sample
				// count is always printed.
				strResult += "," + ((oneSecondBin.getJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getJitter()) : "")
						+ "," + ((oneSecondBin.getLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getLatency()) : "")
						+ "," + ((oneSecondBin.getMinLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getMinLatency()) : "")
						+ "," + ((oneSecondBin.getMaxLatency() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getMaxLatency()) : "")
						+ "," + ((oneSecondBin.getMinJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getMinJitter()) : "")
						+ "," + ((oneSecondBin.getMaxJitter() > -1.0)
						? StringUtils.formatDouble(oneSecondBin.getMaxJitter()) : "")
						+ "," + ((oneSecondBin.getLatencyStdDev() > Integer.MIN_VALUE)
						? StringUtils.formatDouble(oneSecondBin.getLatencyStdDev()) : "")
						+ "," + oneSecondBin.getCountLatency();
			}
		}
		return strResult;
	}

	/**
	 * Returns null rather than "" when the key is absent or the list is empty, and the caller
	 * checks for null. Rows read '<prefix>,<Type>_RESUME,<session toString>'. Every element must
	 * be a HandoverSession, or the cast throws ClassCastException.
	 */
	private static String constructHandoverSessions(Bundle bundleResult)
	{
		ArrayList<Parcelable> handoverSessions =
				bundleResult.getParcelableArrayList(Task.SummaryDataElement.HandoverSession.name());
		if (handoverSessions == null)
		{
			return null;
		}
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name()) + "_RESUME";
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strHandoverSessions = "";
		for (int i = 0; i < handoverSessions.size(); i++)
		{
			HandoverSession handoverSession = (HandoverSession) handoverSessions.get(i);
			if (i > 0)
			{
				strHandoverSessions += "\n";
			}
			strHandoverSessions += strGenericBookKeepingStats + "," + strType + "," + handoverSession.toString();
		}
		if (strHandoverSessions.isEmpty())
		{
			strHandoverSessions = null;
		}
		return strHandoverSessions;
	}

	/**
	 * Reads the free-form 'Debug_Stuff' string and returns null if it is absent. The text is
	 * written unsplit after '<Type>_DEBUG', so any commas in it add columns.
	 */
	private static String constructDebugInfo(Bundle bundleResult)
	{
		String debugInfo = bundleResult.getString("Debug_Stuff");
		if (debugInfo == null)
		{
			return null;
		}
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name()) + "_DEBUG";
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		return strGenericBookKeepingStats + "," + strType + "," + debugInfo;
	}

	/**
	 * Writes one row per histogram bin: name, fValue and count. For example,
	 * BANDWIDTH_SIMULTANEOUS_HTTP with 'downlink' gives
	 * BANDWIDTH_SIMULTANEOUS_HTTP_DOWNLINK_THROUGHPUT_HISTOGRAM_STATS. The MRAB SVD types use
	 * THROUGHPUT_DL_HISTOGRAM_STATS. fValue is concatenated as a float, so 12.5f prints '12.5'.
	 */
	private static String constructThroughputHistogram(Bundle bundleResult, String strSummaryDataElementName, String strResultFileSuffix)
	{
		String strType = bundleResult.getString(Task.BookKeepingDataElement.Type.name());
		String strThroughputHistogramName =
				strType + ((strResultFileSuffix == null) ? "" : "_" + strResultFileSuffix.toUpperCase()) + "_THROUGHPUT_HISTOGRAM_STATS";
		// Adding specific throughput histogram of MRAB
		if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(strType)
				|| "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(strType))
		{
			strThroughputHistogramName = "THROUGHPUT_DL_HISTOGRAM_STATS";
		}
		ArrayList<TaskStatistics.HistogramData> listThroughputBins =
				bundleResult.getParcelableArrayList(strSummaryDataElementName);
		if (listThroughputBins == null || listThroughputBins.isEmpty())
		{
			return "";
		}
		String strGenericBookKeepingStats = getGenericBookKeepingStats(bundleResult);
		String strResult = "";
		TaskStatistics.HistogramData item;
		for (int i = 0; i < listThroughputBins.size(); i++)
		{
			item = listThroughputBins.get(i);
			if (i > 0)
			{
				strResult += "\n";
			}
			strResult += strGenericBookKeepingStats + "," + strThroughputHistogramName
					+ "," + item.fValue + ","
					+ item.count;
		}
		return strResult;
	}


    /**
     * Three rows: TASK_RESULT using the Reported_Task_Type key instead of Type, a bare
     * MEDIA_SERVER row without server columns, then a row that starts with SummaryLabel. Call
     * setup time passes through normalizeMoCallSetupTime, so it is '0' unless DefaultDialer is
     * '1'.
     */
    public static String constructDialerMobileCallResults(Bundle TaskResult) {
        //service_type,TASK_RESULT,task_type,resultCode,resultMessage,expected_duration,measured_duration,passFail,localIP,signalStrength,RAT,cellID,Auto,clientLocalIP, TaskID, StreamID

        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.DialerType.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        // The dialer type sits in the column that non-call tasks leave empty, so the columns that
        // follow it stay aligned with theirs.
        result = finishTaskResultMessage(TaskResult, result);

        String dataResult = generic_bookkeeping_stats;
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SummaryLabel.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SessionID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name());
        dataResult += "," + normalizeMoCallSetupTime(TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());

        String mediaServerResult = generic_bookkeeping_stats + ",MEDIA_SERVER";

        // Every row ends with '\n'; constructResultsCSV trims the last one and adds its own.
        return result + "\n" + mediaServerResult + "\n" + dataResult + "\n";
    }

    /**
     * Three rows: TASK_RESULT with the literal 'native' in the dialer column, a bare MEDIA_SERVER
     * row, then a '<Reported_Task_Type>_NATIVE' row with numbers, durations, bearers and ringing
     * time.
     */
    public static String constructAndroidMobileTerminatedCallResults(Bundle TaskResult){
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        result += "," + "native";
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        result = finishTaskResultMessage(TaskResult, result);

        // dataResult holds two rows, the bare MEDIA_SERVER row and then the _NATIVE row, joined by
        // the newline below.
        String dataResult = generic_bookkeeping_stats + ",MEDIA_SERVER";
        dataResult += "\n" + generic_bookkeeping_stats + ",";
        dataResult += TaskResult.getString("Reported_Task_Type")+"_NATIVE";
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.CallNumber.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceNumber.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallRingingTime.name());
        dataResult += "\n";
        return result + "\n" + dataResult;
    }

    /**
     * Rows: TASK_RESULT from Reported_Task_Type, MEDIA_SERVER read from the bundle, then a
     * SummaryLabel row with data-session timing, bearer changes and RSSI. The dialer setup time
     * goes through normalizeMoCallSetupTime.
     */
    public static String constructDialerMRABResults(Bundle TaskResult){
        final String genericBookKeepingStats = getGenericBookKeepingStats(TaskResult);
        String resultTaskResult = genericBookKeepingStats + ",TASK_RESULT";
        resultTaskResult += "," + TaskResult.getString("Reported_Task_Type");
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.DialerType.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        resultTaskResult= finishTaskResultMessage(TaskResult, resultTaskResult);

        String mediaServerLine = constructMediaServer(genericBookKeepingStats, TaskResult);

        String dataResult = genericBookKeepingStats;
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SummaryLabel.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SessionID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DataStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DataEndTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.AfterDataMaxIdleTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.CSFBTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.PostIdleBearer.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.FirstBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.LastBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.EndCellID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.AverageRSSI.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name());
        dataResult += "," + normalizeMoCallSetupTime(TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "\n";
        return resultTaskResult + "\n" + mediaServerLine + "\n" + dataResult;
    }

    /**
     * Row order is TASK_RESULT, MEDIA_SERVER, then the _NATIVE row. The _NATIVE row uses getValue,
     * so missing keys print empty. The second set of bearer columns, with suffix 2, follows the
     * first set.
     */
    public static String constructAndroidMobileMTMRABResults(Bundle TaskResult){
        final String genericBookKeepingStats = getGenericBookKeepingStats(TaskResult);
        String resultTaskResult = genericBookKeepingStats + ",TASK_RESULT";
        resultTaskResult += "," + TaskResult.getString("Reported_Task_Type");
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        resultTaskResult += "," + "native";
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        // This extra LTEReselectionTime field counts toward the field total that
        // finishTaskResultMessage pads up to.
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        resultTaskResult = finishTaskResultMessage(TaskResult, resultTaskResult);

        String mediaServerLine = constructMediaServer(genericBookKeepingStats, TaskResult);

        String dataResult = genericBookKeepingStats;
        dataResult += "," +  getValue(TaskResult, Task.BookKeepingDataElement.Type.name())+"_NATIVE";
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.CallNumber.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceNumber.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DataStartTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DataEndTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostIdleBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.PreCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.InCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.PostCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.EndCellID.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.AverageRSSI.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.DataMessage.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.DeviceCallRingingTime.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.BearerChangeTimes2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.BearerTypes2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PreCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PreCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.InCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.InCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostIdleBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.LastBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.EndCellID2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.AverageRSSI2.name());
        return resultTaskResult + "\n" + mediaServerLine + "\n" + dataResult + "\n";
    }

    /**
     * Three rows: TASK_RESULT with the literal 'native', a bare MEDIA_SERVER row, then a
     * '<Reported_Task_Type>_END' row that has the role, call id, setup time and bearer history.
     */
    private static String constructMobileToMobileResults(Bundle TaskResult){
        //service_type,TASK_RESULT,task_type,resultCode,resultMessage,expected_duration,measured_duration,passFail,localIP,signalStrength,RAT,cellID,Auto,clientLocalIP, TaskID, StreamID
        //End line fields
        //service_type,task_type,Client_Dial_Number,Client_Receive_Number,Call Duration,call_type,Call_ID,Measured Call Duration [s],Call Setup Time [s],Call Start Time,Call End Time,Call Bearer Times,Call Bearers
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        result += "," + "native";
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        result = finishTaskResultMessage(TaskResult, result);

        String mediaServerLine = generic_bookkeeping_stats + ",MEDIA_SERVER";

        String endLine = generic_bookkeeping_stats;
        // Role '0' writes DeviceNumber first and CallNumber second; any other role, including a
        // missing one, reverses them.
        boolean is_receiver = "0".equalsIgnoreCase(TaskResult.getString(Task.SummaryDataElement.DeviceRole.name()));
        endLine += "," + TaskResult.getString("Reported_Task_Type")+"_END";
        endLine += "," + TaskResult.getString((is_receiver ? Task.SummaryDataElement.DeviceNumber.name() : Task.SummaryDataElement.CallNumber.name()));
        endLine += "," + TaskResult.getString((is_receiver ? Task.SummaryDataElement.CallNumber.name() : Task.SummaryDataElement.DeviceNumber.name()));
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceRole.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.CallId.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        return result + "\n" + mediaServerLine + "\n" + endLine + "\n";
    }

    /**
     * Writes one row per bin: the latency clamped at 0 with one decimal, the count, and the
     * latency plus 0.499 clamped at 0 with three decimals. For example, 12.34 gives '12.3' and
     * '12.839'; -0.2 gives '0.0' and '0.299'; -3 gives '0.0' and '0.000'. A missing or empty list
     * gives "".
     */
    private static String constructLatencyHistogram(Bundle taskResult, String histogram_stats_name, String LoadType) {
        String parentTaskType = taskResult.getString(Task.BookKeepingDataElement.Type.name());
        String stats_name = parentTaskType + ((LoadType == null) ? "" :"_" + LoadType.toUpperCase()) + "_LATENCY_HISTOGRAM_STATS";
        if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(parentTaskType) || "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(parentTaskType)) {
            stats_name = "LATENCY_DL_HISTOGRAM_STATS";
        }

        String histogram = "";
        ArrayList<TaskStatistics.HistogramData> histArray = taskResult.getParcelableArrayList(histogram_stats_name);
        if(histArray == null){
            return "";
        }
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(taskResult);
        for(int i=0; i < histArray.size(); i++){
            TaskStatistics.HistogramData hist = histArray.get(i);
            float latency = hist.fValue < 0 ? 0 : hist.fValue;                 //set latency to zero for negative values
            // shifted latency, clamped at zero
            float adjusted_latency = 0 > hist.fValue + 0.5F - 0.001F ? 0 : hist.fValue + 0.5F - 0.001F;
            if(i > 0)
                histogram += '\n';

            // Locale.US keeps '.' as the decimal mark, so the number can't bring a ',' separator
            // into the CSV in other locales.
            histogram += generic_bookkeeping_stats + "," +
                stats_name + "," +
                String.format(Locale.US, "%.1f",latency) + "," +       // round to 1 digit precision for the latency
                hist.count + "," +
                String.format(Locale.US, "%.3f", adjusted_latency);
        }
        return histogram;
    }


    /**
     * Construct the BookKeeping and SummaryData part of a MobileToMobileMRABData result
     * @param taskResult the task result we want to process
     * @return the string form of the MobileToMobileMRABData result, ending with the "_END" line
     */
    private static String constructMobileToMobileMRABResults(Bundle taskResult){

        // Row order is TASK_RESULT (Type with LTEReselectionTime), then MEDIA_SERVER from the
        // bundle, then a '<Type>_END' row. The END row holds the role-ordered numbers, call
        // timing, bearers by call phase, bytes per phase, cell and RSSI.
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                genericBookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DialerType.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name()));

        String mediaServerStats = constructMediaServer(genericBookKeepingStats, taskResult);

        // Device role "0" puts the device number first, any other role puts the call number first.
        String isLeft;
        String isRight;
        if ("0".equalsIgnoreCase(taskResult.getString(Task.SummaryDataElement.DeviceRole.name()))) {
            isLeft = Task.SummaryDataElement.DeviceNumber.name();
            isRight = Task.SummaryDataElement.CallNumber.name();
        } else {
            isLeft = Task.SummaryDataElement.CallNumber.name();
            isRight = Task.SummaryDataElement.DeviceNumber.name();
        }

        String taskEndMessage = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_END,"
                + taskResult.getString(isLeft) + ","
                + taskResult.getString(isRight) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceRole.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.CallId.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BearerTypes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataEndTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.AfterDataMaxIdleTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostIdleBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.FirstBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LastBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.EndCellID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.AverageRSSI.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataMessage.name());

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + taskEndMessage + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a HttpDownloadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the HttpDownloadData result
     */
    public static String constructHttpDownloadResults(Bundle taskResult) {

        // Four rows: TASK_RESULT with the mean downstream throughput as the measured value,
        // MEDIA_SERVER, _SUMMARY, and _TIME_TO_FIRST_BYTE. Protocol defaults to empty; other
        // missing keys print 'null'.
        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        String timeToFBStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_TIME_TO_FIRST_BYTE" + "," +
                taskResult.getString(Task.SummaryDataElement.TimeToFirstByte.name());

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n" + timeToFBStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a HttpUploadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the HttpUploadData result
     */
    public static String constructHttpUploadResults(Bundle taskResult) {

        // Like the download form, but with upstream values and a UseChunkedEncoding column,
        // followed by coverage rows instead of time to first byte. The coverage text is either
        // empty or already ends with a newline, so none is added after it.
        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UseChunkedEncoding.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        String coverageEvents = constructCoverageEvents(taskResult);

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n" + coverageEvents;
    }

    /**
     * Reads an array of CoverageEvent stored under 'coverage_events' and skips null entries. Each
     * row gets the event's own position in the prefix, followed by the event's toCsv for the task
     * type. Every row ends with a newline, and an absent key gives "".
     */
    private static String constructCoverageEvents(Bundle taskResult){
        EventTracker.CoverageEvent[] coverageEvents = (EventTracker.CoverageEvent[]) taskResult.getSerializable("coverage_events");
        String result = "";
        if (coverageEvents != null) {
            String type = taskResult.getString(Task.BookKeepingDataElement.Type.name());
            for (int i = 0; i < coverageEvents.length; i++) {
                if (coverageEvents[i] != null) {
                    result += getGenericBookKeepingStats(taskResult, coverageEvents[i].getLongitude(), coverageEvents[i].getLatitude())+ ","
                            + coverageEvents[i].toCsv(type) + "\n";
                }
            }
        }
        return result;
    }


    /**
     * This should construct the BookKeeping and SummaryData part of a FtpSimData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpSimData result
     */
    public static String constructFtpSimResults(Bundle taskResult) {

        // The MEDIA_SERVER row carries separate name and address pairs for the uplink and downlink
        // servers. The version column is added only when DataModel.isDMSVerSupportedByUds() is
        // true, so the column count depends on that flag.
        String bookKeepingStats = getGenericBookKeepingStats(taskResult);

        String taskResultValue = finishTaskResultMessage(taskResult,
                bookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = bookKeepingStats + ","
                + "MEDIA_SERVER" + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerDNSFtpSimUL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerIPAddressFtpSimUL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerDNSFtpSimDL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerIPAddressFtpSimDL.name());

        if (DataModel.isDMSVerSupportedByUds())
            mediaServerStats += "," + taskResult.getString(Task.SummaryDataElement.MediaServerVersion.name());


        // The summary lists upstream bytes, target and mean, then the same three for downstream.
        String summaryStats = bookKeepingStats + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTargetThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTargetThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name());

        return taskResultValue + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a FtpDownloadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpDownloadData result
     */
    public static String constructFtpDownloadResults(Bundle taskResult) {

        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name());

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a FtpUploadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpUploadData result
     */
    public static String constructFtpUploadResults(Bundle taskResult) {

        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name());

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a UdpSimData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the UdpSimData result
     */
    public static String constructUdpSimResults(Bundle taskResult) {
        // The MEDIA_SERVER and end rows are prebuilt strings stored under 'MEDIA_SERVER' and
        // 'UDP_SIM_TASK_END', and here they only get the bookkeeping prefix. Either one prints
        // 'null' when absent.
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String bookKeepingStats = finishTaskResultMessage(taskResult,
                genericBookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String udpEnd = genericBookKeepingStats + "," + taskResult.getString("UDP_SIM_TASK_END");
        String mediaServerStats = genericBookKeepingStats + "," + taskResult.getString("MEDIA_SERVER");

        return bookKeepingStats + "\n" + mediaServerStats + "\n" + udpEnd + "\n";
    }



	/**
	 * Builds the rows TASK_RESULT, MEDIA_SERVER and <Type>_TASK_END with packet counts, bytes,
	 * throughput against ideal, and jitter and latency statistics. Latency, MinLatency, MaxLatency
	 * and LatencyStdDev default to empty. Every other missing key prints 'null', because
	 * StringBuilder.append(null) writes that text.
	 */
	public static String constructUdpDownloadResults(Bundle taskResult, int ver) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.DownstreamMeanThroughput.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        // The TASK_RESULT text is padded and extended only after it has been built in full by the
        // StringBuilder.
        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);
		
		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskEndMessage.append("_TASK_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsExpected.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsReceived.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsTimedOut.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsLost.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsOutOfOrder.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamMeanThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.IdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PercentIdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Jitter.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Latency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinJitter.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxJitter.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.LatencyStdDev.name(), ""));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * Same layout as the download form, with upstream bytes and throughput. Here the jitter and
	 * latency columns all default to empty, so only the packet, byte and throughput columns can
	 * print 'null'.
	 */
	public static String constructUdpUploadResults(Bundle taskResult, int ver) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.UpstreamMeanThroughput.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);
		
		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskEndMessage.append("_TASK_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsExpected.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsReceived.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsTimedOut.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsLost.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsOutOfOrder.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.UpstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.UpstreamMeanThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.IdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PercentIdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Jitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Latency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinJitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxJitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.LatencyStdDev.name(), ""));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}

	/**
	 * The MEDIA_SERVER row has a fixed '0,0' in place of server name and address. The end row
	 * carries only the prefix and Type.
	 */
	public static String constructWaitResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTimeMillis.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());
		
		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER,0,0";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * Same TASK_RESULT layout as the wait task, with the elapsed milliseconds as the measured
	 * value. The end row adds the task's DateTime and TaskEndTime after Type.
	 */
	public static String constructLoggingResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTimeMillis.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER,0,0";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.DateTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TaskEndTime.name()));
		String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}

	/**
	 * Rows: TASK_RESULT with elapsed time as the measured value, MEDIA_SERVER from the bundle,
	 * then '<Type>_END' with page timings, object counts, DNS and HTTP details and response times.
	 */
	public static String constructWebBrowserResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskEndMessage.append("_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TotalTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToNavigating.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToNavigated.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToDocumentComplete.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.URL.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.SoundObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ImageObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.StyleObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.XMLObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PreflightResponseCode.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BrowserVersion.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PageLoadTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsServer.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsAnswer.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsRespTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpQueries.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpCurlStatus.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpErrorCode.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpResourcesDwnl.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpReqs.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpResourcesDwnlCount.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDetectedVersion.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTtfb.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTcpTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTotalRespTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpRespTime.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * This TASK_RESULT row ends at TaskInitiated and has no StreamID. For a bundle-only result it
	 * has 19 fields, so finishTaskResultMessage adds two empty ones and the dual-SIM columns still
	 * start at the same position as in other rows.
	 */
	public static String constructAndroidMobileOriginatedCallResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ExpectedCallDuration.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.MeasuredCallDuration.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.DialerType.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		// A bare MEDIA_SERVER row, since this call task records no server.
		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		// The end row is named '<Type>_ANDROID'. Its setup-time column goes through
		// normalizeMoCallSetupTime, so it is '0' unless DefaultDialer is '1'.
		taskEndMessage.append("_ANDROID,");	
		taskEndMessage.append(taskResult.getString(SummaryDataElement.CallNumber.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceNumber.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ExpectedCallDuration.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallStartTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallEndTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BearerChangeTimes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BearerTypes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DefaultDialer.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(normalizeMoCallSetupTime(taskResult.getString(SummaryDataElement.CallSetupTime.name()),
                                                       taskResult.getString(SummaryDataElement.DefaultDialer.name())));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallDialingTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallActiveTime.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}

// Builds the comma-separated result lines for mobile-originated call and MO SVD uploads
// from a task result bundle.
	public static String constructAndroidMobileOriginatedCallMultiRabResults(Bundle taskResult)
	{
		// Row order is TASK_RESULT (with LTEReselectionTime), MEDIA_SERVER from the bundle, then a
		// long _ANDROID row holding the first and second bearer sets. The _ANDROID row uses
		// getValue, so missing keys print empty.
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);		

		String msg = genericBookKeepingStats;
		msg += ",TASK_RESULT";
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.Type.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.Pass.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.RAT.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.CellId.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.DialerType.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
		msg = finishTaskResultMessage(taskResult, msg);
		
		String msg1 = constructMediaServer(genericBookKeepingStats, taskResult);
		
		String msg2 = genericBookKeepingStats;
		msg2 += "," + getValue(taskResult, Task.BookKeepingDataElement.Type.name()) + "_ANDROID";
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CallNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name());			
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CSFBTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataMessage.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name());
		
		// The setup time is read with getString, not getValue, because normalizeMoCallSetupTime
		// handles null itself.
		msg2 += "," + normalizeMoCallSetupTime(taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), 
				taskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallDialingTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name());

		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());
		
		return msg + "\n" + msg1 + "\n" + msg2 + "\n";
	}
	
	/**
	 * TASK_RESULT uses FullTaskType instead of Type. The third row is always MOBILE_CALL_MRAB_SVD
	 * with 'MO'. When svdType is UDP_DOWNLOAD, a fourth MRAB_SVD_UDP_DOWN row comes from the
	 * nested bundle; otherwise the block ends with an empty row, which constructResultsCSV's trim
	 * removes.
	 */
	public static String constructMOSVDResults(Bundle taskResult)
	{
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);		
		
		String msg = genericBookKeepingStats;
		msg += ",TASK_RESULT";
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.FullTaskType.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ResultCode.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ResultMessage.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.Pass.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ClientIPAddress.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.SignalStrength.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.RAT.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.CellId.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.DialerType.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ClientLocalIPAddress.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.TaskInitiated.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.StreamID.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.LTEReselectionTime.name());
		msg = finishTaskResultMessage(taskResult, msg);
		
		String msg1 = constructMediaServer(genericBookKeepingStats, taskResult);
		
		String msg2 = genericBookKeepingStats;
		msg2 += ",MOBILE_CALL_MRAB_SVD";
		msg2 += ",MO";
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CallNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AccessTimeout.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataMessage.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name());
		
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallDataDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallDataDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallDataDuration.name());
		
		msg2 += "," + normalizeMoCallSetupTime(taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), 
				taskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallDialingTime.name());		
		// The two empty columns keep the second bearer set aligned with the MT row. Between
		// PostCallDataDuration and PreCallBearerTime2, both rows have four columns: here setup,
		// dialing, empty, empty; in MT '0', empty, WorkOrderID and ringing time.
		msg2 += ",";
		msg2 += ",";
		
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());
		
		String mrabUDPDownMsg = "";
		if("UDP_DOWNLOAD".equalsIgnoreCase(taskResult.getString(Task.SummaryDataElement.svdType.name())))
		{
			// When svdType is UDP_DOWNLOAD, the nested bundle under KEY_SVD_RESULT_0 must be
			// present, because getValue reads it directly.
			Bundle moCallMrabSvdResult = (Bundle) taskResult
	                .getParcelable(com.jalririx.umx.models.Constants.KEY_SVD_RESULT_0);
			
			mrabUDPDownMsg = genericBookKeepingStats;
			mrabUDPDownMsg += ",MRAB_SVD_UDP_DOWN";
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsExpected.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsReceived.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsTimedOut.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PreCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.InCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PostCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsOutOfOrder.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.DownstreamTransferredBytes.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.DownstreamMeanThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.IdealThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PercentIdealThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.Jitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PreCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.InCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PostCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MinJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MaxJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.Latency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MinLatency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MaxLatency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.LatencyStdDev.name());
		}
		
		return msg + "\n" + msg1 + "\n" + msg2 + "\n" + mrabUDPDownMsg + "\n";
	}
	


    /**
     * Same structure as constructMOSVDResults with 'MT' in the third row. The TASK_RESULT row uses
     * getString, so its missing keys print 'null', while the other rows use getValue and print
     * empty.
     */
    private static String constructMTSVDResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.FullTaskType.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name()));

        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        // The fixed ',0,,' writes '0' for call setup and an empty dialing column, so WorkOrderID
        // and ringing time fill the two slots that the MO row leaves empty.
        String msg3 = genericBookKeepingStats + ",MOBILE_CALL_MRAB_SVD,MT,"
                + getValue(taskResult, Task.SummaryDataElement.CallNumber.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AccessTimeout.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.EndCellID.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataMessage.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallDataDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallDataDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallDataDuration.name()) + 
                  ",0,,"
                + getValue(taskResult, Task.SummaryDataElement.WorkOrderID.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallRingingTime.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());


        String msgS = "";
        // Check svd type
        String svdType = taskResult.getString(Task.SummaryDataElement.svdType.name());
        // Only a UDP_DOWNLOAD SVD adds the packet, jitter and latency row; any other or missing
        // type leaves msgS empty.
        if ( "UDP_DOWNLOAD".equalsIgnoreCase(svdType)) {
            Bundle svdDownloadTaskResult =(Bundle) taskResult.getParcelable(com.jalririx.umx.models.Constants.KEY_SVD_RESULT_0);
            msgS = genericBookKeepingStats + ",MRAB_SVD_UDP_DOWN,"
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsExpected.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsReceived.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsTimedOut.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PreCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.InCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PostCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsOutOfOrder.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.DownstreamTransferredBytes.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.IdealThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PercentIdealThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.Jitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PreCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.InCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PostCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MinJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MaxJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.Latency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MinLatency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MaxLatency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.LatencyStdDev.name());
        }

        return msg + "\n" + msg2 + "\n" + msg3 + "\n" + msgS + "\n";
    }

    /**
     * The setup time is reported only when DefaultDialer is exactly '1', and it is empty if
     * missing; any other value, including absent, reports '0'. For example, ('2.4', '1') gives
     * '2.4', ('2.4', '0') gives '0', and (null, '1') gives ''.
     */
    private static String normalizeMoCallSetupTime(String value, String defaultDialer) {
        if ("1".equals(defaultDialer)) {
            return value == null ? "" : value;
        } else {
            return "0";
        }
    }

    /**
     * Two rows: TASK_RESULT and a _SUMMARY row with server, latency, jitter, download and upload
     * figures, packet counts and server IP. Target and Measured default to empty in the first row.
     */
    public static String constructSpeedTestResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String msg2 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.SummaryDataElement.stDranenorVersion.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stServer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stJitter.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stLatency.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlAppLvlBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dranenorDwnlAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stDwnlStatus.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldAppLvlBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dranenorUpldAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stUpldStatus.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketsSent.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketsRecv.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketLoss.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stSponsor.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.serverIp.name());

        // Every literal 'null' is removed from the summary, so missing keys become empty columns.
        // Any 'null' text inside a real value is removed as well.
        msg2 = msg2.replace("null", "");

        return msg + "\n" + msg2 + "\n";
    }

    /**
     * Rows: TASK_RESULT, MEDIA_SERVER, then _SUMMARY with score range, mean throughput, connection
     * attempts and successes, port and protocol. Protocol defaults to empty.
     */
    public static String constructBandwidthDownlinkHttpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        String msg3 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TotalBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BandwidthScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MinScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaxScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeanThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionAttempts.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionSuccesses.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        return msg + "\n" + msg2 + "\n" + msg3 + "\n";
    }

    /**
     * Same as the downlink form, plus EndStreamCount and MaximumStreamCount placed before the
     * connection counts.
     */
    public static String constructBandwidthUplinkHttpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        String msg3 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TotalBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BandwidthScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MinScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaxScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeanThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.EndStreamCount.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaximumStreamCount.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionAttempts.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionSuccesses.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        return msg + "\n" + msg2 + "\n" + msg3 + "\n";
    }


    /**
     * Stream parcels are looked up as Stream0 through Stream31 and absent ones are skipped, so a
     * gap doesn't end the scan. Each stream present gives a _STREAM_STATS row, with its doubles
     * formatted by StringUtils.formatDouble.
     */
    public static String constructBandwidthUdpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY" + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name());

        // Construct summary message
        String elapsedTime          = taskResult.getString(Task.SummaryDataElement.ElapsedTime.name());
        String numberOfPacketsSent  = taskResult.getString(Task.SummaryDataElement.PacketsExpected.name());
        String numberOfPacketsRecvd = taskResult.getString(Task.SummaryDataElement.PacketsReceived.name());
        String numberOfPacketsTO    = taskResult.getString(Task.SummaryDataElement.PacketsTimedOut.name());
        String numberOfPacketsLost  = taskResult.getString(Task.SummaryDataElement.PacketsLost.name());
        String numberOfPacketsOoO   = taskResult.getString(Task.SummaryDataElement.PacketsOutOfOrder.name());
        String totalByte            = taskResult.getString(Task.SummaryDataElement.TotalBytes.name());
        String measuredThroughput   = taskResult.getString(Task.SummaryDataElement.MeanThroughput.name());
        String idealThroughput      = taskResult.getString(Task.SummaryDataElement.IdealThroughput.name());
        String percentOfIdeal       = taskResult.getString(Task.SummaryDataElement.PercentIdealThroughput.name());
        String jitter               = taskResult.getString(Task.SummaryDataElement.Jitter.name());
        String bandwidthScore       = taskResult.getString(Task.SummaryDataElement.BandwidthScore.name());
        String minScore             = taskResult.getString(Task.SummaryDataElement.MinScore.name());
        String maxScore             = taskResult.getString(Task.SummaryDataElement.MaxScore.name());

        summaryMsg += "," + elapsedTime + "," + numberOfPacketsSent + "," + numberOfPacketsRecvd + "," + numberOfPacketsTO + "," + numberOfPacketsLost + "," +
                      numberOfPacketsOoO + "," + totalByte + "," + measuredThroughput + "," + idealThroughput + "," + percentOfIdeal + "," +
                      jitter + "," + bandwidthScore + "," + minScore + "," + maxScore;

        // Put together stream information
        String streamMsg = "";
        for (int i = 0; i < 32; i++) {
            TestResult streamParcel = taskResult.getParcelable("Stream" + i);
            if (streamParcel != null) {
                String singleStream =
                    genericBookKeepingStats + "," + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_STREAM_STATS," +
                    streamParcel.getStreamNumber() + "," + StringUtils.formatDouble(streamParcel.getElapsedTime()) + "," +
                    streamParcel.getNumberOfPackets() + "," + streamParcel.getPacketsReceived() + "," + streamParcel.getPacketsTimedOut() + "," +
                    streamParcel.getPacketsLost() + "," + streamParcel.getPacketsOutOfOrder() + "," + streamParcel.getTotalBytes() + "," +
                    StringUtils.formatDouble(streamParcel.getMeasuredThroughput()) + "," + StringUtils.formatDouble(streamParcel.getIdealThroughput()) + "," +
                    StringUtils.formatDouble(streamParcel.getPercentIdeal()) + "," + StringUtils.formatDouble(streamParcel.getJitter());

                // Append stream message
                if (streamMsg.isEmpty()) streamMsg = singleStream;
                else streamMsg += "\n" + singleStream;
            }
        }

        // With no streams, streamMsg is empty and the block ends in a blank row, which
        // constructResultsCSV's trim removes.
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + streamMsg + "\n");
    }

    /**
     * Summary columns are grouped by field: for each of the 15 names, the downlink value comes
     * first and then the uplink value, giving 30 columns. For example, the first four are
     * downlinkResultCode, uplinkResultCode, downlinkElapsedTime and uplinkElapsedTime.
     */
    public static String constructBandwidthSimUdpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY";

        // Construct summary message
        String[] testDirection = new String[]{"downlink","uplink"};
        String[] allFields     = new String[] {
            BookKeepingDataElement.ResultCode.name(), Task.SummaryDataElement.ElapsedTime.name(), Task.SummaryDataElement.PacketsExpected.name(),
            Task.SummaryDataElement.PacketsReceived.name(), Task.SummaryDataElement.PacketsTimedOut.name(), Task.SummaryDataElement.PacketsLost.name(),
            Task.SummaryDataElement.PacketsOutOfOrder.name(), Task.SummaryDataElement.TotalBytes.name(), Task.SummaryDataElement.MeanThroughput.name(),
            Task.SummaryDataElement.IdealThroughput.name(), Task.SummaryDataElement.PercentIdealThroughput.name(), Task.SummaryDataElement.Jitter.name(),
            Task.SummaryDataElement.BandwidthScore.name(), Task.SummaryDataElement.MinScore.name(), Task.SummaryDataElement.MaxScore.name()
        };

        for (int i = 0; i < allFields.length; i++) {
            String allFieldsName = allFields[i];
            for (int j = 0; j < testDirection.length; j++) {
                String direction = testDirection[j];

                String currentMeasure = taskResult.getString(direction + allFieldsName);
                summaryMsg += "," + currentMeasure;
            }
        }

        // Put together stream information
        String streamMsg[] = new String[]{"",""};
        // Streams are read per direction from keys such as 'uplinkStream7', and the rows are named
        // '<Type>_UPLINK_STREAM_STATS'.
        for (int ii = 0; ii < testDirection.length; ii++) {
            String currentDirection = testDirection[ii];
            for (int i = 0; i < 32; i++) {
                TestResult streamParcel = taskResult.getParcelable(currentDirection + "Stream" + i);
                if (streamParcel != null) {
                    String singleStream =
                        genericBookKeepingStats + "," + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_" + currentDirection.toUpperCase() + "_STREAM_STATS," +
                        streamParcel.getStreamNumber() + "," + StringUtils.formatDouble(streamParcel.getElapsedTime()) + "," +
                        streamParcel.getNumberOfPackets() + "," + streamParcel.getPacketsReceived() + "," + streamParcel.getPacketsTimedOut() + "," +
                        streamParcel.getPacketsLost() + "," + streamParcel.getPacketsOutOfOrder() + "," + streamParcel.getTotalBytes() + "," +
                        StringUtils.formatDouble(streamParcel.getMeasuredThroughput()) + "," + StringUtils.formatDouble(streamParcel.getIdealThroughput()) + "," +
                        StringUtils.formatDouble(streamParcel.getPercentIdeal()) + "," + StringUtils.formatDouble(streamParcel.getJitter());

                    // Append stream message
                    if (streamMsg[ii].isEmpty()) streamMsg[ii] = singleStream;
                    else streamMsg[ii] += "\n" + singleStream;
                }
            }
        }

        // Downlink streams come before uplink streams. A direction with no streams leaves a blank
        // row, and only a trailing blank row is removed by the later trim.
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + streamMsg[0] + "\n" + streamMsg[1] + "\n");
    }

    /**
     * Ten fields are each read for downlink then uplink, giving 20 summary columns, followed by
     * two stream-count columns. Coverage event rows come after the summary.
     */
    public static String constructBandwidthSimHttpResults(Bundle taskResult)
    {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY";

        // Construct summary message
        String[] testDirection = new String[]{"downlink","uplink"};
        String[] allFields     = new String[] {
            BookKeepingDataElement.ResultCode.name(), Task.SummaryDataElement.ElapsedTime.name(),Task.SummaryDataElement.TotalBytes.name(),
            Task.SummaryDataElement.BandwidthScore.name(), Task.SummaryDataElement.MinScore.name(), Task.SummaryDataElement.MaxScore.name(),
            Task.SummaryDataElement.MeanThroughput.name(), Task.SummaryDataElement.NumberOfConnectionAttempts.name(), Task.SummaryDataElement.NumberOfConnectionSuccesses.name(),
            Task.SummaryDataElement.PortNumber.name()
        };

        for (int i = 0; i < allFields.length; i++) {
            String allFieldsName = allFields[i];
            for (int j = 0; j < testDirection.length; j++) {
                String direction = testDirection[j];

                String currentMeasure = taskResult.getString(direction + allFieldsName);
                summaryMsg += "," + currentMeasure;
            }
        }

        // These two columns are read only from the uplink keys.
        String sumExtraMeasures = taskResult.getString("uplink" + Task.SummaryDataElement.EndStreamCount.name());
        summaryMsg += "," + sumExtraMeasures;
        sumExtraMeasures = taskResult.getString("uplink" + Task.SummaryDataElement.MaximumStreamCount.name());
        summaryMsg += "," + sumExtraMeasures;

        String coverageMsg = constructCoverageEvents(taskResult);

        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + coverageMsg);
    }

    /**
     * constructResultsCSV passes true for the uplink task and false for the downlink one. When
     * true, EndStreamCount and MaximumStreamCount go before the connection counts.
     */
    public static String constructBandwidthFtpResults(Bundle taskResult, boolean supportsStreamCounts)
    {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY" + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(SummaryDataElement.ElapsedTime.name()) + ","
                                 + taskResult.getString(SummaryDataElement.TotalBytes.name()) + "," + taskResult.getString(SummaryDataElement.BandwidthScore.name()) + ","
                                 + taskResult.getString(SummaryDataElement.MinScore.name()) + "," + taskResult.getString(SummaryDataElement.MaxScore.name()) + ","
                                 + taskResult.getString(SummaryDataElement.MeanThroughput.name()) + ",";

        // Construct summary message
        if(supportsStreamCounts){
            summaryMsg = summaryMsg + taskResult.getString(SummaryDataElement.EndStreamCount.name()) + ","
                         + taskResult.getString(SummaryDataElement.MaximumStreamCount.name()) + ",";
            }

        summaryMsg = summaryMsg + taskResult.getString(SummaryDataElement.NumberOfConnectionAttempts.name()) + "," + taskResult.getString(SummaryDataElement.NumberOfConnectionSuccesses.name());
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n");
    }

    /**
     * Used for the indexed media servers in constructCallDTATestResults. The values are written as
     * given, so a null would print as 'null'.
     */
    private static String constructMediaServer(String genericBmsgsBookkeeping, String mediaServerDns, String mediaServerIp) {
        return genericBmsgsBookkeeping + "," + "MEDIA_SERVER" + "," + mediaServerDns + "," + mediaServerIp;
    }

    /**
     * Builds the MEDIA_SERVER row from the bundle's server name and address. Version columns are
     * added only when DataModel.isDMSVerSupportedByUds() is true, and clock-change columns only
     * when that key is present. The row length therefore depends on both conditions.
     */
    private static String constructMediaServer(String genericBookkeepingStats, Bundle taskResult) {
        String allCommaSeperatedValue = genericBookkeepingStats + "," + "MEDIA_SERVER" + "," + taskResult.getString(SummaryDataElement.MediaServerDNS.name()) + "," + taskResult.getString(SummaryDataElement.MediaServerIPAddress.name());

        allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerDNS.name());
        allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerIPAddress.name());

        if (DataModel.isDMSVerSupportedByUds()) {
            allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerVersion.name());
            allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerVersion.name());

            String clockChangeValue = taskResult.getString(SummaryDataElement.MediaServerClockChanged.name());
            if (clockChangeValue != null) {
                allCommaSeperatedValue += "," + clockChangeValue;
                allCommaSeperatedValue += "," + clockChangeValue;
            }
        }
        return allCommaSeperatedValue;
    }

    /**
     * Pads a TASK_RESULT row to 21 fields, then appends ten dual-SIM and slicing fields. For
     * example, 19 fields get two empty fields and then ten more, giving 31 in total. A row already
     * at 21 or more fields is not padded.
     */
    private static String finishTaskResultMessage(Bundle taskResult, String message)
    {
        // Limit -1 keeps trailing empty fields, so 'a,' counts as two. Without it, a row ending in
        // empty fields would be undercounted and padded too much.
        int              commaCount  = message.split(",", -1).length;
        for (int i = commaCount; i < 21; i++) {
            message += ",";
        }

        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI1Role.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.SignalStrength1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.RAT1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI2Role.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.SignalStrength2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.RAT2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.CellId2.name());
        message += "," + getValue(taskResult, SummaryDataElement.networkSlicing.name());
        return message;
    }

    /**
     * Gives an empty string for a missing or null value. A null bundle throws
     * NullPointerException.
     */
    private static String getValue(Bundle bundle, String key)
    {
        String value = bundle.getString(key);
        return (value == null) ? "" : value;
    }
}

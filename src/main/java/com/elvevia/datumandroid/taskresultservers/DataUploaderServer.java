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

public class DataUploaderServer {
	private static final String LOGTAG = "DataUploaderServer";
	private boolean userRequestedCancel=false;
	int requestedUploadCount=0;
	int successfulUploadCount=0;
	
	Context context;
	private static final String dir_name = "datum_saved_result";
    private static String folder_result;
    private static String folder_local_result;

    private DataUploaderEventListener mListener;
    private ArrayAdapter<File> mArrayAdapter;

    public interface DataUploaderEventListener {
    	public void onUploadSelectedStart();
    	public void onUploadSelectedComplete(int len);
    	public void onDeleteSelectedStart();
    	public void onDeleteSelectedComplete();
    	public void onEmailSelectedStart();
    	public void onEmailSelectedComplete();
    }
    
    public DataUploaderServer() {
		context = DatumAndroidApplication.getInstance();
		// The folder paths are static, so only the first instance resolves them; later instances
		// reuse the cached paths.
		if (folder_result == null) {
			String internal_folder = context.getDir(dir_name, Context.MODE_PRIVATE).getAbsolutePath();
			File ext_f = null;
			try {
				//create folder on external storage to store results
				folder_result = context.getExternalFilesDir(null).getParentFile().getAbsolutePath() + File.separator + "saved_results";
				ext_f = new File(folder_result);
				ext_f.mkdirs();
			}
			catch (Throwable th) {
			}
			getLocalStorageDirectory();
			// Falls back to the app-private folder when the external folder could not be created,
			// in which case no migration runs.
			if (ext_f == null || !ext_f.exists() || !ext_f.isDirectory()) {
				folder_result = internal_folder;
			}
			else {
				// Moves files saved in the private folder by older runs into the external folder
				// so the list shows one location.
				migrateResults(internal_folder, folder_result);
			}
		}
    }
	
	/**
	 * Returns null when the Downloads folder cannot be created or written; a failure is not
	 * cached, so the next call tries again.
	 */
	private synchronized String getLocalStorageDirectory(){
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
					throw new Exception("Failed to created local results directory");
				}
			}
			if(!folder.canWrite()){
				throw new Exception("No write access to local results directory");
			}
		}catch(Throwable e) {
			// Resetting to null makes callers skip the local copy rather than write to a folder
			// known to fail.
			folder_local_result = null;
		}
		return folder_local_result;
	}
	
	public void cancel(){
		userRequestedCancel=true;
	}
	
	public void setArrayAdapter(ArrayAdapter<File> adapter) {
		mArrayAdapter = adapter;
	}
	
	/**
	 * Adds every file in the results folder; a folder that cannot be listed adds nothing.
	 */
	public void popuplateArrayAdapter(ArrayAdapter<File> adapter) {
		if(adapter!=null){
			File[] saved_results = getFiles(null);
			for(File f : saved_results){
				adapter.add(f);
			}
		}
	}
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
	 * Returns null on any failure, which makes uploadData send the plain text instead.
	 */
	private byte[] gzipCompress(byte[] uncompressed) {
		try {
	        ByteArrayOutputStream byteArrayOutputStream =
	                new ByteArrayOutputStream(uncompressed.length);
	        GZIPOutputStream gzipOutputStream = 
	                new GZIPOutputStream(byteArrayOutputStream);
	            gzipOutputStream.write(uncompressed);
	        // Closing writes the gzip trailer; reading the buffer before this would give an
	        // incomplete stream.
	        gzipOutputStream.close();
	        byte[] compressed = byteArrayOutputStream.toByteArray();
	        return compressed;
		} catch (Throwable t) {
			Log.e(LOGTAG, Log.getStackTraceString(t));
	    }
		return null;
	}
	
	/**
	 * Returns true only for HTTP 200 whose body does not report a byte count different from the
	 * size sent; a missing count is accepted.
	 */
	private boolean uploadData(String testsetName, String results, String urlStr, String mobileID, int timeoutMills) {
		boolean uploaded = false;
		String reason = "Error sending results.";
		try {
			boolean https = ActivationSettings.getInstance().getBooleanProperty("resultsUploadHttps", true);
			String url_with_protocol = ActivationSettings.formatServerUrl(urlStr, https);
			Log.d(LOGTAG, "Uploading to " + url_with_protocol + ", " + results.length() +" bytes, test set " + testsetName);
			MultiPartForm request = new MultiPartForm(url_with_protocol);
			request.setField("mobileId", mobileID);
			
		    byte[] data = results.getBytes();
		    byte[] gzipData = null;
		    if(DataModel.supportsGzipResultsUpload) {
		    	gzipData = gzipCompress(data);
		    }
			
		    long expectedSize = 0;
		    MultiPartForm.FormResponse response = null;
		    // The expected size is the length of the exact payload sent, compressed or not, so it
		    // can be compared with the server's count.
		    if(DataModel.supportsGzipResultsUpload && gzipData!=null){
		    	expectedSize = gzipData.length;
		    	request.setFileContentType("application/gzip");
		    	response = request.sendFile("results", testsetName + "_results.gz", gzipData, timeoutMills);
		    }else{
		    	expectedSize = data.length;
		    	request.setFileContentType("text/plain");
		    	response = request.sendFile("results", testsetName + "_results.csv", data, timeoutMills);
		    }

		    int statusCode=500;
		    
		    // No response at all is treated the same as a server error, status 500.
		    if (response == null) {
		    	statusCode = 500;
		    }else {
		    	statusCode = response.responseCode;
		    }
		    if(statusCode!=200){
		    	String body = response==null? "" : response.body;
		    	
		    	// The error text is read from the span with id Label1 in the response body.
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
		    				    				    		
		    	// An unparsable count becomes 0, which fails the check unless the payload was
		    	// empty.
		    	if(bytesLoaded!=null && MathUtil.parseLongValue(bytesLoaded, 0L)!=expectedSize) {
		    		reason = "Error uploading result file. Bytes received: " + bytesLoaded + ", expected: " + expectedSize;
		    	}
		    	else uploaded = true;
		    }			
		}catch(Exception ee){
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
	 * Returns the text inside the first span with the given id, null when the span is absent, and
	 * an empty string when no closing tag follows it.
	 */
	private String parseResponse(String source, String tag){
		String tag_start = "<span id=\"" + tag + "\">";
		int start_marker = source.indexOf(tag_start);
		// Searching from start_marker+1 keeps a missing start tag (-1) searching from position 0.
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
	 * With null, lists the whole results folder; otherwise resolves each name inside it without
	 * checking that the file exists. Never returns null.
	 */
	public File[] getFiles(String[] files){
    	File internal_folder = getResultsDirectory();
		File[] saved_results = null;
		if(files==null){
			saved_results = internal_folder.listFiles();
		}else{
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
	 * Runs on a new thread, so listener callbacks arrive off the main thread. Cancel stops before
	 * the next file, leaving the rest on disk.
	 */
	public void deleteSelectedResults(final Vector<File> filesToDelete){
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
							// Notification is turned off because the adapter is changed off the
							// main thread; the caller must refresh the view.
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
	 * Deletes the file after a successful upload; a file that cannot be read is treated as corrupt
	 * and deleted without uploading.
	 */
	public boolean uploadSavedFile(File f, int timeoutMills){
		boolean b=false;
		try {
			Log.d(LOGTAG, "UploadSavedResults: " + f.getName());
			boolean uploaded = false;
			try {
				FileInputStream fis = new FileInputStream(f);
		        DataInputStream dis = new DataInputStream(fis);
		        PersistedResult pr = new PersistedResult(dis);
		        // Streams are closed before the network call so the file is released while the
		        // upload runs.
		        dis.close();
		        fis.close();
		        System.gc();
		        try {
			        if (uploadData(pr.testsetName, pr.csvData, pr.url, pr.mobileId, timeoutMills)){
			        	successfulUploadCount++;
			        	// The file is deleted only after the server confirmed the upload, so a
			        	// failed upload keeps it for a later retry.
			        	f.delete();
			        	uploaded = true;
		        		b = true;
			        }else {
		        		b=false;
			        }
		        }catch(Exception ee) {
		        	Log.e(LOGTAG, "Error uploading results file:" +ee.getMessage());
	        	} finally {
		        	System.gc();
		        }
	        }catch(Exception ee) {
	        	Log.e(LOGTAG, "Error reading results file:" +ee.getMessage());
	        	boolean deleted = true;
	        	try {
	        		f.delete();
	        	}catch(Exception de) {
	        		Log.e(LOGTAG, "Error deleting results file:" +de.getMessage());
	        		deleted = false;
	        	}
	        	if (deleted && mArrayAdapter != null) {
	        		mArrayAdapter.setNotifyOnChange(false);
	        		mArrayAdapter.remove(f);
	        	}
	        	// Always returns false here, since b is still false when the read fails.
	        	return b;
	        }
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
	
	public void uploadSelectedResults(final File[] filesToUpload){
		Vector<File> filesToUpload_vector = new Vector<File>();
		filesToUpload_vector.addAll(Arrays.asList(filesToUpload));
		uploadSelectedResults(filesToUpload_vector, 0);
	}
	
	/**
	 * A timeout applies only to a single-file upload; with several files, or a timeout of 0 or
	 * less, 0 is passed.
	 */
	public void uploadSelectedResults(final Vector<File> filesToUpload, int timeout){
		int timeoutMills = 0;
		if (filesToUpload.size()>1 || timeout<=0) {
			timeoutMills = 0;
		}else {
			timeoutMills = timeout;
		}
		// Clears any earlier cancel so a new batch starts; cancel takes effect between files, not
		// during one.
		userRequestedCancel=false;
		final int timeoutFinal = timeoutMills;
		Thread t = new Thread(new Runnable(){
				public void run(){
					long timer = SystemClock.elapsedRealtime();
					int numUploaded=0;
					if(mListener!=null) {
						mListener.onUploadSelectedStart();
					}
					if(filesToUpload!=null){
				        for(File f: filesToUpload) {
				        	if(userRequestedCancel)break;
				        	if(uploadSavedFile(f, timeoutFinal)) {
				        		numUploaded++;
				        	}
						}						
					}
					if(mListener!=null) {
						mListener.onUploadSelectedComplete(numUploaded);
					}
					Log.i(LOGTAG, "Time elapsed: " + (SystemClock.elapsedRealtime()-timer) + " milliseconds");
				}
			});
		t.start();
	}
	
	/**
	 * Zips the selected files into tmp_dir_path and opens a mail chooser with the zip attached and
	 * device details in the body.
	 */
	public void emailSelectedResults(final Vector<File> filesToUpload,final String tmp_dir_path){
		userRequestedCancel=false;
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
							String zipName = tmp_dir_path + File.separator + "saved_results.zip"; 
							BufferedInputStream origin = null;
							FileOutputStream dest = new FileOutputStream(zipName);
							ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(dest));
							byte data[] = new byte[size];
							for(File f : filesToUpload){
								if(userRequestedCancel){
									break;
								}
								Log.d(LOGTAG, "adding " + f.getName() + " to the zip");
								// A file that cannot be read is skipped, but its entry may already
								// be in the zip.
								try{
									FileInputStream fi = new FileInputStream(f);
									origin = new BufferedInputStream(fi, size);
									ZipEntry ze = new ZipEntry(f.getName());
						            zos.putNextEntry(ze);
						            int count;
						            while((count = origin.read(data, 0, size)) != -1) {
						                zos.write(data, 0, count);
						            }
								}catch(Exception ee){
									ee.printStackTrace();
								}
							}
							zos.close();
							
							// A cancelled run returns without sending mail or calling
							// onEmailSelectedComplete.
							if(userRequestedCancel){
								return;
							}
							
							//intent to send email
							Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
							String emailBodyText = "Customer Code: "+ActivationCredentials.getInstance().getStringProperty("customerActivationCode") +
								"\nActivation Code: "+ActivationCredentials.getInstance().getStringProperty("activation_code") +
								"\nDeviceId: "+ActivationCredentials.getInstance().getDeviceId() +
								"\nSoftware Version: "+DataModel.appVersion +
								"\nDevice Model: "+MiscUtils.getDeviceHardwareVersion() +
								"\nOS Version: "+MiscUtils.getDeviceSoftwareVersion() ;
							emailIntent.putExtra(Intent.EXTRA_TEXT, emailBodyText);
							ArrayList<Uri> resultFiles = new ArrayList<Uri>();
							resultFiles.add(DatumAndroidApplication.getInstance().getFileProviderUri(zipName));
							emailIntent.putExtra(Intent.EXTRA_STREAM, resultFiles);
							emailIntent.putExtra(Intent.EXTRA_SUBJECT, DatumAndroidApplication.getInstance().getString(R.string.subject_saved_results));
							
							emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { DataModel.isDev ? "dev-team@mail.example" : "support-team@mail.example" });
							
						    emailIntent.setType("text/plain");
							// Needed because context is the application context, not an activity.
							emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(emailIntent);
							
						}catch(Exception e){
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
	 * Relies on the constructor having set folder_result.
	 */
	private File getResultsDirectory() {
    	return new File(folder_result);
	}
	
	/**
	 * Runs once per install: the version flag is written before copying, so an interrupted
	 * migration is not retried.
	 */
	private void migrateResults(String srcFolderName, String dstFolderName) {
		SharedPreferences migrationStatusStorage = context.getSharedPreferences("migration", Context.MODE_PRIVATE);
		int id = migrationStatusStorage.getInt("version", 0);
		int curr_id = 1;
		if (id >= curr_id) return;
		SharedPreferences.Editor editor = migrationStatusStorage.edit();
		editor.putInt("version", curr_id);
		editor.commit();
		
		File srcFolder = new File(srcFolderName);
		File[] srcFiles = srcFolder.listFiles();
		if (srcFiles == null) return;
		for (File f1 : srcFiles) {
			if (f1.isDirectory()) continue;
			File f2 = new File(dstFolderName, f1.getName());
			
			// The source is deleted only after a copy without errors, so a failed copy leaves the
			// original in place.
			if (copyFile(f1, f2)) {
				f1.delete();
			}
		}
	}
	
    /**
     * Returns false on any IO error; in that case the streams are not closed and a partial
     * destination file may remain.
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
     * Returns the saved file, or null when a required field is null or writing fails. The optional
     * plain-text copy in Downloads is written even when the main save fails.
     */
    public File saveResult(String grpExecutionID, String testsetName, int cycleCount, String results, String urlStr, String mobileID, boolean enableLocalCopy) {
    	Log.w(LOGTAG, "SaveResults");
    	if (testsetName == null || results == null || urlStr == null || mobileID == null) {
    		Log.w(LOGTAG, "cannot save: corrupted data");
    		Log.w(LOGTAG, "testsetName ok? " + (testsetName!=null));
    		Log.w(LOGTAG, "csvData ok? " + (results!=null));
    		Log.w(LOGTAG, "url ok? " + (urlStr!=null));
    		Log.w(LOGTAG, "mobileId ok? " + (mobileID!=null));
    		return null;
    	}
    	
    	File internal_folder = getResultsDirectory();
    	
    	
    	Object fileName = grpExecutionID;
    	// Without a group execution id, the sanitized test set name is used as the file name base.
    	if (fileName == null || ((String)fileName).isEmpty()) fileName = sanitizeTestSetName(testsetName);
    	// The time and cycle suffix keep names distinct, for example "run~1700000000000-3" for
    	// cycle 3.
    	fileName += "~" + System.currentTimeMillis()+ "-" + cycleCount;		
		File curr = null;
		File saved = null;
		
		PersistedResult pr = new PersistedResult(testsetName, results, urlStr, mobileID); 
    	FileOutputStream fos;
    	try {
			curr = new File(internal_folder, (String) fileName);
			fos = new FileOutputStream(curr);
	        DataOutputStream dos = new DataOutputStream(fos);
	        pr.save(new DataOutputStream(fos));
	        fos.close();
	        dos.close();
	        System.gc();

        	if (mArrayAdapter != null) {
        		mArrayAdapter.setNotifyOnChange(false);
        		mArrayAdapter.add(curr);
        	}
        	saved = curr;
    	}catch (FileNotFoundException ee) {
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	} catch (IOException ee) {
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	}catch (Exception ee) {
    		Log.w(LOGTAG, "Failed to persist results file " + ee.getMessage());
    	}
    	
        try {
        	// The local copy holds only the raw results text, not the persisted upload record.
        	if(enableLocalCopy && getLocalStorageDirectory()!=null){
				OutputStream oss;
				oss = new FileOutputStream(new File(getLocalStorageDirectory(), (String) fileName));
				oss.write(results.getBytes());
				oss.close();
        	}
		}catch(Exception ee) {
			Log.e(LOGTAG, Log.getStackTraceString(ee));
		}	
       	return saved;
    }
}

/*
 * Downloads a test set as XML over HTTP on a background thread, turns it into Android Bundles and
 * publishes the result through static fields of DataModel, reporting progress to one
 * TestSetServerListener. fetchTestSet marks the server ACTIVE, then getTestSetFromProject checks
 * the selected project, builds the request URL and starts a second thread that downloads, parses
 * with generateTestSet, caches the XML and restores IDLE in its finally block. fetchCachedTestSet
 * reparses the XML kept by an earlier successful download instead of going to the network.
 * Callbacks run on worker threads, and the listener is read at each call, so one set mid-fetch
 * only sees the later events.
 */
package com.elvevia.datumandroid.configurationservers;

import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.http.Header;
import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpGet;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.utils.MiscUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fetches test sets from the server to run tests
 * 
 */
public class TestSetServer {
	private static final String LOGTAG 							= "TestSetServer";
	public static final String EXTRA_TASK_LIST_TESTSET_PARAMETERS 	= "extra_task_list_testset_parameters";
	public static final String EXTRA_TASK_LIST_TASK_PARAMETERS 		= "extra_task_list_task_parameters";
	public static final String EXTRA_MEDIA_SERVERS_LIST				= "extra_media_servers_list";

	/**
	 * Written from the caller's thread and from worker threads; ACTIVE from fetchTestSet until an
	 * early validation failure or the download thread's finally block sets it back to IDLE.
	 */
	private int serverState = ServerStates.IDLE;

	/**
	 * Records which kind of fetch was last started: true for fetchCachedTestSet, false for
	 * fetchTestSet.
	 */
	private boolean fetchingCached = false;
	
	/**
	 * Kept as fields so the download thread's finally block can close the stream and shut down the
	 * client, whichever branch opened them.
	 */
	HttpClient httpClient;
	InputStream inputStream = null;
	Thread testSetDownloadThread = null;
	
	boolean cachedTestSetAvailable = false;
	
	// callbacks for test set requests
	public interface TestSetServerListener{
		public void onRequestCachedTestSetError(String error);
		public void onRequestCachedTestSetComplete();
		public void onRequestTestSetStart();
		public void onRequestTestSetError(String error);
		public void onRequestTestSetComplete();
		public void onTestSetServerStateChange(int newState);
	}
	
	TestSetServerListener mListener; 
	
	public int getServerState(){
		return serverState;
	}
	
	// start getting a task list
	public void fetchTestSet(){
		// The ACTIVE state is announced before the thread starts, so the listener sees it before
		// any start or error callback.
		fetchingCached = false;
		serverState = ServerStates.ACTIVE; // busy
		if(mListener != null) mListener.onTestSetServerStateChange(serverState);
		new Thread(new Runnable(){
			public void run(){
				getTestSetFromProject();
			}
		}).start();
	}
	
	// get the cached test set from the data model
	public void fetchCachedTestSet(){
		// Unlike fetchTestSet, this path never changes serverState.
		fetchingCached = true;

		new Thread(new Runnable(){
			public void run(){
				// A null or empty cache, as before any successful network fetch, fails at once
				// without parsing.
				if(DataModel.cachedTestSetXml == null || DataModel.cachedTestSetXml.length() <= 0){
					if(mListener != null) mListener.onRequestCachedTestSetError("No cached test set.");
					return;
				}
				
				System.out.println("cached test set: " + DataModel.cachedTestSetXml);
				
				try{
					// Reparses the cached XML rather than reusing cachedTestSetBundle, and
					// overwrites both the cached and the selected bundle with the fresh result.
					DataModel.cachedTestSetBundle = generateTestSet(DataModel.cachedTestSetXml.getBytes());
					DataModel.selectedTestSetBundle = DataModel.cachedTestSetBundle;
					DataModel.setLocalTestSet(false);
					// Completion is reported only when parsing produced a bundle; generateTestSet
					// returns null for a missing or empty task list, and then no callback fires.
					if(mListener != null && DataModel.selectedTestSetBundle != null) mListener.onRequestCachedTestSetComplete();
				}catch(Exception ex){
					if(mListener != null && DataModel.selectedTestSetBundle != null) mListener.onRequestCachedTestSetError(ex.getMessage());
				}	
			}
		}).start();
	}
	
	// set the test set server listener
	public void setTestSetServerListener(TestSetServerListener l){
		mListener = l;
	}
	
	// request a test set for the selected test set defined in the data model
	private void getTestSetFromProject(){
		cachedTestSetAvailable = false;

		// Both checks here fail on the thread started by fetchTestSet and must restore IDLE
		// themselves, because the finally block that normally does so belongs to the download
		// thread, which is not started.
		if(DataModel.selectedProjectBundle == null){
			// nothing selected?
			serverState = ServerStates.IDLE; // idle
			if(mListener != null) {
				mListener.onTestSetServerStateChange(serverState);
				mListener.onRequestTestSetError("Please select a project before attempting to fetch a test set.");
			}
			return;
		}

		// Only checks that the project lists at least one test set; the name actually requested
		// comes from DataModel.selectedTestSetName.
		String[] testSets = DataModel.selectedProjectBundle.getStringArray("extra_test_sets_list");
		
		// check that we have something
		if(testSets == null || testSets.length <= 0){
			serverState = ServerStates.IDLE; // idle
			if(mListener != null) {
				mListener.onTestSetServerStateChange(serverState);
				mListener.onRequestTestSetError("No Test Sets were found for project: " + DataModel.selectedProjectBundle.getString("project"));
			}
			return;
		}
		
		if(mListener != null) mListener.onRequestTestSetStart();
		testSetDownloadThread = new Thread(new Runnable(){
			public void run(){
				// Cleared first so readers of DataModel do not see the previous test set while
				// this download runs or after it fails.
				DataModel.selectedTestSetBundle = null;
				Log.d(LOGTAG,"selectedTestSetIndex: " + DataModel.selectedTestSetIndex);
				Bundle project = DataModel.selectedProjectBundle;

				String testSetUrl = ActivationSettings.getInstance().getTestSetTemplateUrl();
				// Keeps the template up to its first '?' and replaces the query: template
				// base?x=1, mobileid 42 and test set My Set give
				// base?mobileId=42&testset=My%20Set. Only spaces are escaped, and the template
				// must contain '?', since substring with -1 throws.
				testSetUrl = testSetUrl.substring(0,testSetUrl.indexOf("?"));
				testSetUrl = testSetUrl + "?mobileId=" + project.get("mobileid") + "&testset=" + DataModel.selectedTestSetName;
				testSetUrl = testSetUrl.replace(" ", "%20");
				DataModel.selectedTestSetUrl = testSetUrl;
				Log.d(LOGTAG, "fetching test at: " + testSetUrl);
				
				try{
					httpClient = new HttpClient();
					HttpGet request = new HttpGet(testSetUrl);
					request.addHeader("Accept-Encoding", "gzip, deflate");

					// Ten-second connect and read limits; expiry surfaces as an exception handled
					// by the catch below.
					httpClient.setConnectionTimeout(10000);
					httpClient.setReadTimeout(10000);

					HttpResponse response = httpClient.execute(request);
					int statusCode = response.getStatusLine().getStatusCode();

					Log.d(LOGTAG, "handle response");
					// Any status other than 200 becomes an exception carrying a message taken from
					// the body, so it reaches the listener through the single catch below.
					if (statusCode != 200) {
						String msg = "An issue was encountered while retrieving test set data:\n" +
								"Test Set Requested: " + DataModel.selectedTestSetName + "\n" +
								"HTTP Response Code: " + statusCode + "\n"  +
								"HTTP Response Message: " + response.getStatusLine().getReasonPhrase();
						inputStream = response.getEntity().getContent();
						byte[] respEntity = MiscUtils.streamToBytes(inputStream);
						try{
							String s = new String(respEntity);
							// Takes the text between the first <span and the first </span>,
							// starting a fixed offset past <span; when no span is found,
							// startIndex is still positive, the substring is skipped and the whole
							// body replaces the default message.
							int startIndex = s.indexOf("<span") + 18;
							int endIndex = s.indexOf("</span>");
							if(startIndex > -1 && endIndex >= startIndex) s = s.substring(startIndex, endIndex);
							msg = s;
						}catch(Exception ex){
							ex.printStackTrace();
						}
						throw new Exception(msg);
					} else {
						// deal with gzipped entities
						Header gzipHeader = response.getFirstHeader("Content-Encoding");
						if (gzipHeader != null && gzipHeader.getValue().equalsIgnoreCase("gzip")) {
							Log.w(LOGTAG, "handle gzip stream");
							inputStream = new GZIPInputStream(response.getEntity().getContent());
						} else {
							Log.w(LOGTAG, "handle normal stream");
							inputStream = response.getEntity().getContent();
						}
					}
					
					byte[] responseData = MiscUtils.streamToBytes(inputStream);
					// generate a bundle
					Bundle testSetBundle = generateTestSet(responseData);
					// set our current test set bundle
					DataModel.selectedTestSetBundle = testSetBundle;
					DataModel.setLocalTestSet(false);
					// The raw XML and bundle are cached only when the bundle carries no
					// extra_test_set_error key, so fetchCachedTestSet later reparses the last good
					// download.
					if( !testSetBundle.containsKey("extra_test_set_error")){
						if(testSetBundle != null){
							Log.d(LOGTAG, "caching test set xml");
							DataModel.cachedTestSetXml = new String(responseData);
							DataModel.cachedTestSetBundle = testSetBundle;
							// Records which test set index the cache belongs to.
							DataModel.cachedTestSetIndex = DataModel.selectedTestSetIndex;
						}
					}
					
					System.out.println("mListener == null? " + (mListener == null));
					if(mListener != null) mListener.onRequestTestSetComplete();
				}catch(Exception ex){
					// Every failure, whether network, HTTP status or parsing, ends here; the
					// listener gets the test set name plus the exception message.
					Log.w(LOGTAG, "***fetch test set exception***", ex);
					ex.printStackTrace();
					if(mListener != null){
						mListener.onRequestTestSetError("Exception fetching test set: " + DataModel.selectedTestSetName + "\n" + ex.getMessage());
					}
				}finally{
					// Runs after success or failure: closes the stream and connection and restores
					// IDLE, which is how listeners learn the fetch has ended.
					Log.d(LOGTAG, "@finally in fetching test set");
					if(inputStream != null) try{ inputStream.close(); }catch (Exception ex){ ex.printStackTrace(); }
					if(httpClient != null) try{ httpClient.getConnectionManager().shutdown(); }catch (Exception ex){ ex.printStackTrace(); }
					httpClient = null;
					serverState = ServerStates.IDLE; // idle
					if(mListener != null) mListener.onTestSetServerStateChange(serverState);
				}
			}
		});
		testSetDownloadThread.start();
	}
	
	
	public void parseTestSet(String xmlString){
		
	}
	
	// parse a task list from raw xml bytes
	public static Bundle generateTestSet(byte[] xmlBytes) throws Exception{
		ByteArrayInputStream inStream = null;
		Bundle resultBundle = new Bundle();
		try{
			inStream = new ByteArrayInputStream(xmlBytes);
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// refuse DOCTYPE declarations where the parser supports it
			try{
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(Exception ignored){
			}
	        DocumentBuilder builder = factory.newDocumentBuilder();
	        Document doc = builder.parse(inStream);
	        resultBundle = generateTestSet(doc);
		}catch(Exception ex){
			if(ex.getMessage().startsWith("Task")){
				throw ex;
			}else{
				throw new Exception("Task List Error: An exception occurred " + ex.getClass().getName() + " " + ex.getMessage());
			}
		}finally{
			try{
				if(inStream != null) inStream.close();
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}
		return resultBundle;
	}
	// build a test set bundle from an xml doc; null when the task list is missing or empty
	public static Bundle generateTestSet(Document theDoc) throws Exception{
		Bundle resultBundle = new Bundle();
		try{
		    // Merges adjacent text nodes; only attributes are read below.
		    theDoc.getDocumentElement().normalize();
		    
		    // get all media server information
		    final String MEDIA_SERVER_TAG		= "MediaServer";
		    // Media servers are read only when exactly one MediaServers element exists; each
		    // MediaServer becomes a Bundle of its attributes under EXTRA_MEDIA_SERVERS_LIST, and
		    // zero or several MediaServers elements leave that key absent.
		    NodeList msList 					= theDoc.getElementsByTagName("MediaServers");
		    if(msList != null && msList.getLength() == 1){
			    NodeList mediaServerList 			= ((Element) msList.item(0)).getElementsByTagName(MEDIA_SERVER_TAG);
			    if(mediaServerList.getLength() > 0){
				    Bundle[] mediaServersBundle 		= new Bundle[mediaServerList.getLength()];
					for(int i=0;i<mediaServerList.getLength();i++){
						Element msElement 		= (Element) mediaServerList.item(i);
						NamedNodeMap attributes = msElement.getAttributes();
						
						mediaServersBundle[i] = new Bundle();
						for(int j=0;j<attributes.getLength();j++){ 
							mediaServersBundle[i].putString(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
						}
					}
					resultBundle.putParcelableArray(EXTRA_MEDIA_SERVERS_LIST, mediaServersBundle);
			    }
		    }

		    //====== get testset parameters ========
		    final String TASK_LIST_TAG 			= "TaskList";
		    // Only the first TaskList element counts; when none exists the method returns null and
		    // any media servers already collected are discarded.
		    NodeList taskListList 		= theDoc.getElementsByTagName(TASK_LIST_TAG);
			// malformed testset XML
			if(taskListList.getLength() < 1) return null;
			Bundle[] taskListParametersBundle;
			Node taskListNode = taskListList.item(0);
			if (taskListNode.getNodeType() != Node.ELEMENT_NODE) {
				return resultBundle;
			}
		    Element taskListElement = (Element) taskListNode;
			NamedNodeMap taskListAttributes = taskListElement.getAttributes();
			Bundle taskListBundle = new Bundle();
			// The TaskList's own attributes become the bundle stored under
			// EXTRA_TASK_LIST_TESTSET_PARAMETERS.
			for(int i=0;i<taskListAttributes.getLength();i++){ 
				taskListBundle.putString(taskListAttributes.item(i).getNodeName(), taskListAttributes.item(i).getNodeValue());
			}
			
			//====== get test parameters ========
			final String TASK_TAG 			= "Task";
			// getElementsByTagName searches all descendants, so Task elements at any depth under
			// the TaskList are included, in document order.
			NodeList taskList 				= taskListElement.getElementsByTagName(TASK_TAG);
			taskListParametersBundle 		= new Bundle[taskList.getLength()];
			// no tasks in the downloaded task list
			if(taskList.getLength() <= 0) return null;
			for(int i=0;i<taskList.getLength();i++){
				Element taskElement = (Element) taskList.item(i);
				NamedNodeMap attributes = taskElement.getAttributes();
				taskListParametersBundle[i] = new Bundle();
				for(int j=0;j<attributes.getLength();j++){ 
					String key = attributes.item(j).getNodeName();
					String value = attributes.item(j).getNodeValue();	
					// A type attribute of CLOUD_GAMING is stored as MOBILE_GAMING; every other
					// attribute passes through unchanged.
					if("type".equals(key) && "CLOUD_GAMING".equals(value)) value = "MOBILE_GAMING";
					taskListParametersBundle[i].putString(key, value);
				}
				NodeList taskNodeChildren =  taskElement.getChildNodes();	
				if(taskNodeChildren == null) continue;
				// typeIndex counts element children of this task only, so each key is the
				// lowercased tag name plus its position among them: children Ping, Http, Ping give
				// ping_0, http_1 and ping_2.
				int typeIndex = 0;
				for(int j=0;j<taskNodeChildren.getLength();j++){ 
					Node tempNode = taskNodeChildren.item(j);
					if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
						NamedNodeMap tempAttributes = tempNode.getAttributes();
						if(tempAttributes == null) continue;
						Bundle typeBundle = new Bundle();
						for(int k=0;k<tempAttributes.getLength();k++){
							typeBundle.putString(tempAttributes.item(k).getNodeName(), tempAttributes.item(k).getNodeValue());
						}
						
						String type = tempNode.getNodeName();
						taskListParametersBundle[i].putParcelable(type.toLowerCase() + "_" + typeIndex, typeBundle);
						typeIndex++;
					}
				}

			}
			resultBundle.putBundle(EXTRA_TASK_LIST_TESTSET_PARAMETERS, taskListBundle);
			resultBundle.putParcelableArray(EXTRA_TASK_LIST_TASK_PARAMETERS, taskListParametersBundle);
			
		}catch(Exception ex){
			return resultBundle;
		}
		return resultBundle;
	}
}

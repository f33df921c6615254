/*
 * Fetches project configuration from a server, stores it in the shared static DataModel fields,
 * and reports results to a single registered listener. A project request starts an outer thread
 * that runs a worker and waits for it. The worker sends a GET with the device identifier, parses
 * the XML reply into one Bundle per project, caches the raw XML, and then selects a project and a
 * test set. Friendly-user registration POSTs an XML request on a worker thread, while a watcher
 * thread checks it against a timeout and the cancel flag. getCachedProject reparses the stored XML
 * on the caller's thread. The server state goes ACTIVE while a request runs and back to IDLE
 * afterwards, and each change is sent to the listener.
 */
package com.elvevia.datumandroid.configurationservers;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.http.Header;
import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpPost;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.selvara.mobileclienttools.activation.ServerStates;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProjectServer {     
    
    /**
     * Bundle key for the String array of test set names parsed from a project's TestSets element.
     * generateProjects sets it only when no register URL is configured, so readers must allow it
     * to be absent.
     */
    public static final String EXTRA_TEST_SETS_LIST = "extra_test_sets_list";
    /**
     * Bundle key for the int default test set index. It starts at 0 and is overwritten by each
     * TestSet with a non-empty default attribute, so the last marked one wins.
     */
    public static final String EXTRA_TEST_SET_INDEX = "extra_test_set_index";
    
    public static final String EXTRA_TEST_SET_ERROR = "extra_test_set_error";
    
    private static String LOGTAG = "ConfigurationServer";
        
    /**
     * Holds the outer thread started by the most recent request; each request method assigns a new
     * one.
     */
    Thread configurationServicesThread;    
    /**
     * Registration HTTP client shared between two threads. The registration worker creates it and
     * nulls it in its finally block, and the watcher thread shuts down its connection manager on
     * cancel or timeout.
     */
    HttpClient httpClient;  
    
    /**
     * Used as both the connect and read timeout for the project GET, and as the total wait limit
     * in the registration watcher loop. With 10000 ms and 100 ms sleeps, the watcher checks about
     * 100 times.
     */
    private int timeout = 10000; // ms
    
    /**
     * Only one listener is held, and setting a new one replaces the old one. Every callback site
     * checks for null, so a null listener silences all events.
     */
    ProjectServerListener mListener;
    
    public void setProjectServerListener(ProjectServerListener listener) {
        mListener = listener;
    }
    
    /**
     * Callbacks arrive on the background threads started by the request methods. The exceptions
     * are the fetch-cached callbacks, which run on the thread that calls getCachedProject, and
     * state changes, which run on whichever thread calls setServerState.
     */
    public interface ProjectServerListener {
        public void onProjectRequestSuccess();
        public void onProjectRequestError(String message);
        public void onProjectRequestTimedOut();
        public void onProjectRequestCanceled();
        public void onProjectServerStateChange(int newState);
        
        public void onFriendlyUserRegistrationSuccess();
        public void onFriendlyUserRegistrationError(String message);
        public void onFriendlyUserRegistrationTimedOut();
        public void onFriendlyUserRegistrationCanceled();

        public void onFetchCachedProjectSuccess();
        public void onFetchCachedProjectError(String message);
    }
    
    public ProjectServer() {
        
    }
    
    /**
     * Holds a ServerStates code. It starts IDLE, and requests set it ACTIVE while they run and
     * IDLE once their outer thread finishes.
     */
    int serverState = ServerStates.IDLE;
    
    // Method for setting the state. Sends a server state change event to any listeners
    private void setServerState(int newState) {
        // Notifies the listener on every call, even when the new state equals the old one. The
        // callback runs on the calling thread.
        serverState = newState;
        if (mListener != null)
            mListener.onProjectServerStateChange(newState);
    }
    
    public int getServerState() {
        return serverState;
    }
    
    
    /**
     * Volatile because background threads read it while cancelRequest writes it from another
     * thread. Each request method clears it before starting work.
     */
    volatile boolean canceledRequest = false;
    /**
     * Only sets the flag and fires onProjectRequestCanceled. The project worker checks the flag
     * once, after its GET returns. The registration watcher checks it every 100 ms, so a canceled
     * registration also fires onFriendlyUserRegistrationCanceled.
     */
    public void cancelRequest() {
        canceledRequest = true;
        if (mListener != null)
            mListener.onProjectRequestCanceled();
    }
    
    // Request the project list (async)    
    public void requestProjectsFromDatumBase() {
        // A null configuration ID leaves the project parameter out of the query.
        requestProjectsFromDatumBase(null);
    }   
    
    public void requestProjectsFromDatumBase(final String configurationID) {
        // Passing true means the selected test set always resets to the new project's default.
        requestProjectsFromDatumBase(configurationID, true);
    }
    
    /**
     * Returns at once, and results arrive through the listener. The outer thread joins the inner
     * worker, so IDLE is published only after the worker has finished, whether it succeeded or
     * failed.
     */
    public void requestProjectsFromDatumBase(final String configurationID, final boolean newProjectSelectedDefaultTestSet) {
        canceledRequest = false;
        
        configurationServicesThread = new Thread(new Runnable() {

            @Override
            public void run() {
                setServerState(ServerStates.ACTIVE);

                // The autoconfiguration request runs in its own thread and is waited for
                Thread autoConfigThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {                   
                            // First save IMEI
                            DataModel.getInstance().saveImei(DataModel.requestImei);
                            
                            // The auto-config URL is the base onto which getProjectsFromImei
                            // appends the query string.
                            String url = ActivationSettings.getInstance().getAutoConfigUrl();
                            // Throws on any network, HTTP or parse failure, which skips everything
                            // below and goes to the error callback.
                            getProjectsFromImei(url, DataModel.requestImei, configurationID);
                            // A cancel that arrives during the GET takes effect here. The worker
                            // returns with no success or error callback, but
                            // DataModel.availableProjects and the cached XML may already hold the
                            // new list.
                            if (canceledRequest)
                                return;
    
                            // Save full availableProjectList (in the form of 
                            // an array variable set and saved in java data model
                            String[] projectsList = new String[DataModel.availableProjects.length];
                            // Reads each bundle's project attribute. A project element without
                            // that attribute gives a null entry.
                            for(int i = 0; i < projectsList.length; i++) {
                                 projectsList[i] = DataModel.availableProjects[i].getString("project");
                                 Log.d(LOGTAG, i + ": " + projectsList[i]);
                            }
                            
                            // Selection runs before projectsList and successfulImei are published.
                            // A selection failure therefore leaves them unchanged and reaches the
                            // error callback. For example, with an empty list the index falls back
                            // to 0 and reading element 0 throws.
                            selectProject(DataModel.selectedProjectIndex, newProjectSelectedDefaultTestSet);
                            
                            DataModel.projectsList = projectsList;    
                            DataModel.successfulImei = DataModel.requestImei;
                            
                            if (mListener != null)
                                mListener.onProjectRequestSuccess();      
                            
                        } catch(Exception e) {
                            // Reports any failure with its localized message, including the
                            // messages built in getProjectsFromImei and generateProjects.
                            if (mListener != null)
                                mListener.onProjectRequestError(e.getLocalizedMessage());
                        }     
                    }
                });
                autoConfigThread.start();
                try {
                    // Interrupting the outer thread ends this wait early. The interrupt is
                    // swallowed, and the state goes to IDLE while the worker may still be running.
                    autoConfigThread.join();
                } catch (Throwable e) {
                }

                setServerState(ServerStates.IDLE);
            }
            
        });
        configurationServicesThread.start();
    }
    
    // Loads the projects from the cached project XML, selects a project and calls
    // onFetchCachedProjectSuccess or onFetchCachedProjectError through the listener
    public void getCachedProject() {
        // Runs synchronously on the caller's thread. It needs a non-empty cached XML string, which
        // only a successful parse in getProjectsFromImei stores.
        if((DataModel.cachedAllProjectsXml != null) && (DataModel.cachedAllProjectsXml.length() > 0)) {
            try {
                // getBytes uses the platform default charset, which matches the new
                // String(responseRaw) call that built the cache.
                byte[] xml = DataModel.cachedAllProjectsXml.getBytes();
                // Reparsing also resets udsVersion, the gzip upload flag and the community code in
                // DataModel, just as a live fetch does.
                DataModel.availableProjects = (Bundle[])generateProjects(xml);

                // Save full availableProjectList (in the form of 
                // an array variable set and saved in java data model
                String[] projectsList = new String[DataModel.availableProjects.length];
                for(int i = 0; i < projectsList.length; i++) {
                     projectsList[i] = DataModel.availableProjects[i].getString("project");
                }
                
                // Passing false keeps the current test set index when it still falls inside the
                // chosen project's list.
                selectProject(DataModel.selectedProjectIndex, false);

                if (mListener != null)
                    mListener.onFetchCachedProjectSuccess();
                
            } catch(Exception e) {
                if (mListener != null)
                    mListener.onFetchCachedProjectError(e.getMessage());
            }
        } else {
            if (mListener != null)
                mListener.onFetchCachedProjectError("No cached project available");
        }
    }

    /**
     * Builds the query, fetches, parses and caches. Every failure is turned into one Exception
     * with a user-facing message, which is thrown only after the connection is closed. The
     * projectName parameter receives the configuration ID from requestProjectsFromDatumBase.
     */
    private void getProjectsFromImei(String serverUrl, String imei, final String projectName)
            throws Exception {
        // For example, IMEI " 123 " is trimmed to 123, and an ID "A B" becomes &project=A%20B. A
        // null or empty ID adds no project parameter, while mul=true is always sent.
        String fullServerUrl = serverUrl + "?IMEI="
                + Uri.encode(imei.trim(), "UTF-8")
                + "&mul=true"
                + ( projectName != null && !projectName.isEmpty()
                        ? "&project=" + Uri.encode(projectName, "UTF-8")
                        : "");

        Log.d(LOGTAG, "fetching project list at: " + fullServerUrl);

        // Cleared before the request, so any failure leaves availableProjects null instead of
        // holding the previous list.
        DataModel.availableProjects = null;
        HttpURLConnection urlConnection = null;
        Exception exception = null;
        try {
            URL url = new URL(fullServerUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(timeout);
            urlConnection.setReadTimeout(timeout);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("GET");
            // Asks for an uncompressed body, because the bytes below are handed straight to the
            // XML parser with no gzip step.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.setRequestProperty("Connection", "Keep-alive");
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                byte[] responseRaw = MiscUtils.streamToBytes(urlConnection.getInputStream());
                try {
                    // The cache is updated only when parsing returns a non-null array.
                    // cachedAllProjectsXml is what getCachedProject later reparses.
                    DataModel.availableProjects = generateProjects(responseRaw);
                    if (DataModel.availableProjects != null) {
                        DataModel.cachedAllProjectsXml = new String(responseRaw);
                        DataModel.cachedAllProjects = DataModel.availableProjects;
                    }
                } catch (Exception e) {
                    // Replaces the parser's message with one that carries the full raw body, which
                    // is also logged.
                    exception = new Exception("Invalid response:" + new String(responseRaw));
                    Log.e(LOGTAG, "Invalid response:" + new String(responseRaw));
                }
            } else {
                String responseError = MiscUtils.streamToString(urlConnection.getErrorStream());
                String responseMessage = urlConnection.getResponseMessage();
                Log.d(LOGTAG, "Response code: " + responseCode + ", error: " + responseError + ", response message: "+ responseMessage);
                // If the reason phrase contains "bad request" in any case, the user sees the
                // configuration-ID message. Any other non-200 status gets the generic message with
                // its code and phrase.
                if(responseMessage != null && responseMessage.toLowerCase().contains("bad request")) {
                    exception = new Exception(
                            "Could not find a project corresponding to this configuration ID. Please try again.");
                } else {
                    exception = new Exception(
                            "An issue was encountered while retrieving project data: "
                                    + "HTTP Response Code: " + responseCode
                                    + ". HTTP Response Message: " + responseMessage);
                }
            }
        } catch (Throwable e) {
            // URL, connection and stream errors land here and become the "Failed to connect"
            // message.
            Log.e(LOGTAG, Log.getStackTraceString(e));
            exception = new Exception("Failed to connect to the server: " + e.getMessage());
        } finally {
            if (urlConnection != null) {
                // Runs on every path, so the connection is released before the collected exception
                // is thrown.
                urlConnection.disconnect();
            }
        }

        if (exception != null) {
            throw exception;
        }
    }

    // Returns bundles of project data
    // bundle.getString("project") -- will get the project name
    // bundle.get(EXTRA_TEST_SET_INDEX) -- for the default test set index
    // bundle.get(EXTRA_TEST_SETS_LIST) -- will get the array of available test sets for a project
    private Bundle[] generateProjects(byte[] rawXmlData) throws Exception{
        // Requires exactly one config-response or register-response root element whose result
        // attribute equals "ok", ignoring case. Each DatumMobileHandsetConfig element becomes a
        // Bundle holding all its attributes as strings plus the device software and hardware
        // versions. When no register URL is set, the Bundle also gets its test set names and
        // default index. Parsing also sets udsVersion, supportsGzipResultsUpload and possibly
        // deviceMetricoCommunityCode. If the root node is not an element, the method returns null
        // with no error.
        Bundle[] project = null;
        
        // Create input stream from the byte array stream
        ByteArrayInputStream resultStream = new ByteArrayInputStream(rawXmlData);
        Document xmldoc = null;
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
               
        Exception exception = null;
        
        // Create DOM object tree from input stream
        try
        {
          DocumentBuilder builder = factory.newDocumentBuilder();
          xmldoc = builder.parse(resultStream);
        }
        catch(Throwable t)
        {
            // A parse failure is only printed and xmldoc stays null. The normalize call below then
            // throws, and the outer catch reports the generic retrieval error.
            t.printStackTrace();
        }

        try
        {           
          // Merge adjacent text nodes
          xmldoc.getDocumentElement().normalize();
  
          //Attempt to get project parameters for setting up the testset              
          NodeList xmldoc_projects = xmldoc.getElementsByTagName("DatumMobileHandsetConfigResponse");
          // Falls back to the register response root, which is the reply that
          // sendRegistrationCommand parses.
          if(xmldoc_projects.getLength() == 0) {
              xmldoc_projects = xmldoc.getElementsByTagName("DatumMobileHandsetRegisterResponse");
          }
          
          // Zero matches and several matches are both reported as missing response data.
          if( xmldoc_projects.getLength() == 1 )
          {     
               Node moduleNode = xmldoc_projects.item(0);
               if(moduleNode.getNodeType() == Node.ELEMENT_NODE)
               {
                     Element docEle = (Element) moduleNode;
                     // A missing result attribute reads as an empty string, so it fails the ok
                     // check and gives "Invalid project parameters".
                     String result = docEle.getAttribute("result");

                     // If successful, read the projects
                     if (result.toLowerCase().equals("ok")) {
                         
                         DataModel.udsVersion = docEle.getAttribute("UDSVer");
                         // A missing attribute reads as empty, so gzip upload is enabled only by a
                         // literal true, ignoring case.
                         DataModel.supportsGzipResultsUpload = "true".equalsIgnoreCase(docEle.getAttribute("SupportsGzipResultsUpload"));
                        
                         try {
                            // Now get list of projects from the retrieved contents and store in string array
                            NodeList xmlProjects = docEle.getElementsByTagName("DatumMobileHandsetConfig");
                            // Matches these elements at any depth below the root, in document
                            // order, and sizes the array to the match count.
                            project = new Bundle[xmlProjects.getLength()];
    
                            for(int i = 0; i < xmlProjects.getLength(); i++)
                            {
                                Element projectElement = (Element) xmlProjects.item(i);
                                
                                //print out attributes
                                NamedNodeMap attributes = projectElement.getAttributes();
                                project[i] = new Bundle();                    
                                
                                for (int j = 0 ; j < attributes.getLength() ; j++) {
                                    Node currentAtt = attributes.item(j) ;
                                    Log.d(LOGTAG, "project attributes " + currentAtt.getNodeName() + " " + currentAtt.getNodeValue());
                                    // Every attribute is stored under its own name. With several
                                    // projects, the community code ends up as the last non-empty
                                    // code seen. selectProject later overwrites it with the
                                    // selected project's code.
                                    project[i].putString(currentAtt.getNodeName(), currentAtt.getNodeValue());
                                    if(currentAtt.getNodeName().equals("code") && currentAtt.getNodeValue().length() > 0) {
                                        DataModel.deviceMetricoCommunityCode = currentAtt.getNodeValue();
                                    }
                                }     
                                
                                // Added to every bundle after the attributes, so a project
                                // attribute with the same name is overwritten.
                                project[i].putString("deviceswversion", MiscUtils.getDeviceSoftwareVersion());
                                project[i].putString("devicehwversion", MiscUtils.getDeviceHardwareVersion());
                                
                                //check and get test set 
                                NodeList testSetAllName = projectElement.getElementsByTagName("TestSets");
    
                                // When a register URL is configured, test sets are not read here.
                                // Registration instead takes the test set from
                                // TestSetServer.generateTestSet.
                                String registerUrlString = ActivationSettings.getInstance().getRegisterUrl();
                                
                                //if a single TestSets element is found and no register URL is configured
                                if(testSetAllName != null && testSetAllName.getLength() == 1 && registerUrlString.length() == 0) {
                                    Element testSetAllElement = (Element) testSetAllName.item(0);
                                    
                                    //get all testset names
                                    NodeList testSetName = testSetAllElement.getElementsByTagName("TestSet");
                                    
                                    if(testSetName != null) {
                                        String[] testSetNames = new String[testSetName.getLength()];
                                        // Starts at 0 and is overwritten by each TestSet with a
                                        // non-empty default attribute. For example, defaults on
                                        // the 2nd and 4th entries give index 3.
                                        project[i].putInt(EXTRA_TEST_SET_INDEX, 0);
                                        
                                        //get all test set names and default test set index
                                        for(int j = 0; j < testSetName.getLength(); j++)
                                        {
                                             Element testsetElement = (Element) testSetName.item(j);
                                             // Each TestSet must contain text. An empty one has no
                                             // first child, and the resulting exception fails the
                                             // whole parse through the catch below.
                                             Node textNode = testsetElement.getFirstChild();
                                             testSetNames[j] = (new String(textNode.getNodeValue()));
                                             
                                             String defaulTestSetString = testsetElement.getAttribute("default");
                                             
                                             if(defaulTestSetString!=null && defaulTestSetString.length()>0)
                                                 project[i].putInt(EXTRA_TEST_SET_INDEX, j);
                                        }
                                        project[i].putStringArray(EXTRA_TEST_SETS_LIST, testSetNames);
                                    }  
                                }
                            }
                         } catch(Throwable t) {
                             t.printStackTrace();
                             // A failure anywhere in the project loop discards all bundles,
                             // because the exception is thrown at the end instead of returning the
                             // partial array.
                             exception = new Exception("Exception occurred while parsing project data. " + t.getMessage());
                         }
                     } else {
                         exception = new Exception("Invalid project parameters");
                     }
               }
          } else {
              exception = new Exception("Encountered an error while retrieving project data: No response data.");
          }
        } catch(Throwable t) {
            t.printStackTrace();
            exception = new Exception("Encountered an error while retrieving project data: " + t.getMessage());
        }
        
        try {
            resultStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        if(exception != null) {
            throw exception;
        }
        return project;
    }
    
    /**
     * Publishes the chosen project, its default test set and the test set choice to DataModel.
     * availableProjects must already be loaded and non-null.
     */
    private void selectProject(int selectedProjectIndex, boolean newProjectSelectedDefaultTestSet) {
        Log.w(LOGTAG, "selectProject");
        // An index at or beyond the list length falls back to 0. For example, index 5 with 3
        // projects selects project 0.
        DataModel.selectedProjectIndex = (selectedProjectIndex < DataModel.availableProjects.length) 
                                            ? selectedProjectIndex : 0;
        DataModel.newProjectSelected = true;

        // Use the bundle of the selected project
        DataModel.selectedProjectBundle = DataModel.availableProjects[DataModel.selectedProjectIndex];
        
        if(DataModel.selectedProjectBundle.containsKey(ProjectServer.EXTRA_TEST_SET_INDEX)) {
            // generateProjects stores this key with putInt, so the value is an Integer.
            DataModel.defaultTestSetIndex = (Integer) (DataModel.selectedProjectBundle.get(ProjectServer.EXTRA_TEST_SET_INDEX));
        } else {
            DataModel.defaultTestSetIndex = 0;
        }

        // Set the selected test set index to that for the default in case that the current test set is not in this project
        int selectedTestSetIndex;
        // When true, the project's default is always used. When false, the current index is kept
        // only if it lies inside this project's test set list. For example, current index 4 with 3
        // test sets falls back to the default, while index 1 is kept. A project with no list has
        // size 0, so the default is used.
        if (newProjectSelectedDefaultTestSet) {
            selectedTestSetIndex = DataModel.defaultTestSetIndex;
        } else {
            String[] testSetsList = (String[]) DataModel.selectedProjectBundle.get(ProjectServer.EXTRA_TEST_SETS_LIST);
            int size = testSetsList != null ? testSetsList.length : 0;
            selectedTestSetIndex = DataModel.selectedTestSetIndex >= 0 && DataModel.selectedTestSetIndex < size
                    ? DataModel.selectedTestSetIndex
                    : DataModel.defaultTestSetIndex;
        }
        DataModel.selectedTestSetIndex = selectedTestSetIndex;

        // Replaces the community code set during parsing with the selected project's own code
        // attribute, which is null when that attribute is absent.
        DataModel.deviceMetricoCommunityCode = DataModel.selectedProjectBundle.getString("code");
    }
    
    /**
     * Scans availableProjects for the first bundle whose mobileid attribute equals mobileId
     * exactly. On a match it publishes the project, resets the test set to the default and also
     * sets availableTestSetNames, which selectProject does not do. With no match, DataModel is
     * left unchanged.
     */
    public static boolean selectProjectByMobileId(String mobileId) {
        boolean projectFound = false;
        
        // The projectFound check stops the scan after the first match, so duplicate ids resolve to
        // the earliest project.
        for(int i = 0; i < DataModel.availableProjects.length && projectFound == false; i++) {
            Bundle project = DataModel.availableProjects[i];
            String mobileIdString = project.getString("mobileid");
            
            if(mobileId.equals(mobileIdString)) {
                projectFound = true;

                DataModel.selectedProjectIndex = i;
                DataModel.newProjectSelected = true;
              
                // Use the bundle of the selected project
                DataModel.selectedProjectBundle = project;

                // The default of 0 covers projects whose test sets were not parsed.
                DataModel.defaultTestSetIndex = DataModel.selectedProjectBundle.getInt(ProjectServer.EXTRA_TEST_SET_INDEX, 0);
                DataModel.selectedTestSetIndex = DataModel.defaultTestSetIndex;
                
                DataModel.availableTestSetNames = (String[]) DataModel.selectedProjectBundle.get(ProjectServer.EXTRA_TEST_SETS_LIST);
                
                Log.d(LOGTAG, "Selected project w/ mobileid " + mobileId);
            }
        }
        
        return projectFound;
    }
    
    /**
     * Works the same as selectProjectByMobileId but matches the project attribute,
     * case-sensitively.
     */
    public static boolean selectProjectByName(String name) {
        boolean projectFound = false;
        
        for(int i = 0; i < DataModel.availableProjects.length && projectFound == false; i++) {
            Bundle project = DataModel.availableProjects[i];
            String nameString = project.getString("project");
            
            if(name.equals(nameString)) {
                projectFound = true;

                DataModel.selectedProjectIndex = i;
                DataModel.newProjectSelected = true;
              
                // Use the bundle of the selected project
                DataModel.selectedProjectBundle = project;

                DataModel.defaultTestSetIndex = DataModel.selectedProjectBundle.getInt(ProjectServer.EXTRA_TEST_SET_INDEX, 0);
                DataModel.selectedTestSetIndex = DataModel.defaultTestSetIndex;
                
                // This is null when no test set list was parsed, for example when a register URL
                // is configured.
                DataModel.availableTestSetNames = (String[]) DataModel.selectedProjectBundle.get(ProjectServer.EXTRA_TEST_SETS_LIST);
                
                Log.d(LOGTAG, "Selected project with name " + name);
            }
        }
        
        return projectFound;
    }
    
    // Friendly user registration (async)
    public void sendRegistrationCommand() {
        // The state becomes ACTIVE on the caller's thread before any thread starts. The outer
        // watcher thread sets it back to IDLE.
        canceledRequest = false;

        setServerState(ServerStates.ACTIVE);
                
        configurationServicesThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Start moduleRequestThread first, then try to timeout or cancel
                final Thread moduleRequestThread = new Thread(new Runnable()
                {             
                    @Override
                    public void run() {
                          // Each attribute value is HTML-escaped, which turns quotes, ampersands
                          // and angle brackets into entities so the values stay inside their
                          // single-quoted XML attributes.
                          String registrationCommand = 
                              "<DatumMobileHandsetRegisterRequest " +                                 
                                 "id='" + TextUtils.htmlEncode(ActivationCredentials.getInstance().getDeviceId()) + "' " +
                                 "manufacturer='" + TextUtils.htmlEncode(MiscUtils.getDeviceManufacturer()) + "' " +
                                 "model='" + TextUtils.htmlEncode(MiscUtils.getDeviceHardwareVersion()) + "' " +
                                 "project='" + TextUtils.htmlEncode(ActivationSettings.getInstance().getStringProperty("project")) + "' " +
                                 "carrier='" + TextUtils.htmlEncode(UmxTestMetrics.voiceTelephonyManager().getCarrierName()) + "' " +
                                 "ostype='" + TextUtils.htmlEncode("Android") + "' " + 
                                 "osversion='" + TextUtils.htmlEncode(MiscUtils.getDeviceSoftwareVersion()) + "' " +
                                 "lat='" + TextUtils.htmlEncode("" + LocationUtils.getLocationLatitude()) + "' " +
                                 "lon='" + TextUtils.htmlEncode("" + LocationUtils.getLocationLongitude()) + "' " +
                              "></DatumMobileHandsetRegisterRequest>";
    
                          HttpResponse response = null;
                          byte[] xml = null;
                          
                          // Reset so the watcher sees null until this request's client has been
                          // created.
                          httpClient = null;
    
                          try {
                             String serverURL = ActivationSettings.getInstance().getRegisterUrl(); 
                             Log.d("###### REGISTRATION", "###### URL: " + serverURL);
    
                             httpClient = new HttpClient();         
                             
                             HttpPost httppost = new HttpPost(serverURL);
    
                             // Add registration command
                             httppost.setEntity(registrationCommand);
                             httppost.setHeader("Content-Type", "text/xml");
    
                             // Execute and get the response.
                             response = (HttpResponse)httpClient.execute(httppost);
    
                             // Only status 200 counts as success. Any other status reads the body
                             // to choose an error message.
                             if(response.getStatusLine().getStatusCode() == 200)
                             {
                                  Header contentEncoding = response.getFirstHeader("Content-Encoding");
                                  InputStream inputStream;
                                  // The body is gunzipped only when the server declares gzip in
                                  // Content-Encoding.
                                  if (contentEncoding != null 
                                          && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                                      Log.w(LOGTAG, "handle gzip stream");
                                      inputStream = new GZIPInputStream(response.getEntity().getContent());
                                  } else {
                                      Log.w(LOGTAG, "handle normal stream");
                                      inputStream = response.getEntity().getContent();
                                  }
            
                                  // Read all bytes of the response at once
                                  xml = MiscUtils.streamToBytes(inputStream);
                                  Log.d(LOGTAG, "raw response string: " + new String(xml));
                                  
                                  // Recorded before parsing, so it stays set even if the parse
                                  // below fails.
                                  DataModel.successfulImei = ActivationCredentials.getInstance().getDeviceId();
                                   
                                  DataModel.availableProjects = generateProjects(xml);
                                  // Takes the first project without updating selectedProjectIndex.
                                  // An empty or null list makes this throw, and the outer catch
                                  // reports the network error message.
                                  DataModel.selectedProjectBundle = DataModel.availableProjects[0]; // force selection of first project
                                  
                                  // The same response bytes go to TestSetServer.generateTestSet,
                                  // whose result becomes the selected test set bundle, and then
                                  // the local test set flag is cleared.
                                  DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml);
                                  DataModel.setLocalTestSet(false);
                                  
                                  if( mListener != null) {
                                      mListener.onFriendlyUserRegistrationSuccess();
                                  }
                                  
                             } else {
                                 if( mListener != null) {
                                    try{
                                        InputStream inputStream;
                                        inputStream = response.getEntity().getContent();
                                          
                                        xml = MiscUtils.streamToBytes(inputStream);
                                        Log.w(LOGTAG, "failed registration request " + new String(xml));
                                        // Looks for this fixed phrase in the body to choose
                                        // between the two error messages.
                                        if(new String(xml).contains("No matching projects found.")) {
                                            mListener.onFriendlyUserRegistrationError("No matching projects found.");
                                        } else {
                                            mListener.onFriendlyUserRegistrationError("There was an error retrieving test parameters. Please contact Contoso Customer Support for assistance.");
                                        }
                                     } catch(Exception e) {
                                         e.printStackTrace();
                                         // If the error body cannot be read, the network message
                                         // is used instead.
                                         mListener.onFriendlyUserRegistrationError("Your request could not be processed. Please check your network coverage and settings and try again later.");
                                     }
                                 } 
                             }
                         } catch (Throwable t) {
                            if( mListener != null)
                                mListener.onFriendlyUserRegistrationError("Your request could not be processed. Please check your network coverage and settings and try again later.");
                         } finally {         
                            System.out.println("@finally");
                            // Releases the client's connections on every exit path and clears the
                            // shared field.
                            if (httpClient != null) {
                                try {
                                    httpClient.getConnectionManager().shutdown();
                                } catch (Throwable t) {
                                    t.printStackTrace();
                                }
                                httpClient = null;
                            }
                         }
                    }
                }); 
                
                // Checks every 100 ms until the timeout has passed since start, the worker has
                // ended, or cancelRequest has set the flag.
                long startTime = SystemClock.elapsedRealtime();
                moduleRequestThread.start();
                while(true) {
                    if(SystemClock.elapsedRealtime() - startTime >= timeout || 
                            moduleRequestThread.isAlive() == false ||
                            canceledRequest == true) {
                        break;
                    }
                    
                    // Inject a delay between checks so as to not tie up the CPU
                    try {
                        Thread.sleep(100);
                    } catch(Exception e) {
                        // Simply catch the exception that occurred becaus Thread.sleep 
                        // requires try/catch.
                    }
                }
                
                // Cancel is checked before timeout, so when both hold only the canceled callback
                // fires. Any shutdown error, including one raised before the client exists, is
                // printed and ignored.
                if(canceledRequest == true) {
                    /**
                     * Shutdown and close any open connections.
                     */              
                    try {
                        httpClient.getConnectionManager().shutdown();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    
                    moduleRequestThread.interrupt();
                    
                    if( mListener != null)
                        mListener.onFriendlyUserRegistrationCanceled();
                } else if(moduleRequestThread.isAlive()) {
                    /**
                     * Shutdown and close any open connections.
                     */              
                    try {
                        httpClient.getConnectionManager().shutdown();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    
                    moduleRequestThread.interrupt();
    
                    // A timeout means the worker was still alive when the wait limit ran out.
                    if( mListener != null)
                        mListener.onFriendlyUserRegistrationTimedOut();
                }
                // Else it simply passed or failed, so ignore

                setServerState(ServerStates.IDLE);
            }            
        });
        configurationServicesThread.start();
    }
}

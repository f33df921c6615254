/*
 * Handles Polqa device registration and license-status requests that arrive as JSON bodies of
 * RennorioPolqaService.ServiceRequest objects, and answers with ServiceResponse subclasses.
 * register parses a PolqaRegistrationRequest and may swap its credentials for ActivationSettings
 * values. It then calls PolqaWrapper to register the device and activate a license into the
 * directory from getLicenseDirPath. getRegistrationStatus looks for the license file in the app's
 * external files directory and turns the result into a failure once the file's ExpirationDate has
 * passed. RegistrationStatusResponse reads the named file into key/value pairs and lists its
 * directory when constructed. A request carrying mockRequest gets a canned response instead of
 * calling the registration library or searching for the file.
 */
package com.selvara.polqa;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.jalririx.ts.core.utils.FileUtils;

import de.rennorio.polqa.PolqaWrapper;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.apache.commons.io.FilenameUtils;

public class PolqaRegistration {
    private static String TAG = "PolqaRegistration";
    /**
     * The index into this array is the numeric license type used in requests. The string at that
     * index is sent to the library on activation and reported back in responses.
     * getLicenseTypeFromDescription maps text back to its index, so reordering entries changes the
     * meaning of every stored number.
     */
    public static String[] LICENSE_TYPE = {
            "Evaluation License 3 days",  //0
            "Evaluation License 7 days",  //1
            "Evaluation License",         //2
            "Runtime License",            //3
            "Demonstration License 3 Months", //4
            "Demonstration License 6 Months",  //5
            "Developer License 1 Month",       //6
            "Developer License 3 Months", //7
            "Developer License 6 Months", //8
            "Developer License 12 Months", //9
            "Floating License" };                //10
    /**
     * Used whenever a request leaves rennorioLicenseFileName null or blank, and as the file name
     * in mocked responses.
     */
    private static final String defaultRennorioLicenseFile = "PolqaLicenseFile.txt";  //Default license file name

    /**
     * Gson fills these package-private fields from the request JSON by field name. A missing or
     * "tbd" credential makes register load all four credentials and the license type from
     * ActivationSettings.
     */
    public static class PolqaRegistrationRequest {
        String username; //The USERNAME to Polqa credential set
        String password;  //The PASSWORD to Polqa credential set
        String host; //The HOST in the Polqa credential set
        String pool; //The POOL for the Polqa credential set
        int licenseType;  //The Polqa licence type to request.
        String rennorioLicenseFileName;  //Optional custom license file name
        boolean useExisting;  //Flag indicating we should download an existing license.
        /**
         * register maps 0 to multiplex "1", 1 to "2" and every other value, including negatives,
         * to "3".
         */
        int polqaVersion;  //set to 0 for version 1,
        RennorioPolqaService.MockRequest mockRequest; //When set, a mocked response is returned instead of a real request
    }

    /**
     * An index outside 0..10 throws ArrayIndexOutOfBoundsException, which is caught, so 12 yields
     * "Unrecognized license type: 12" instead of an error.
     */
    public static String getLicenseTypeDescription(int polqaLicenseTypeValue) {
        String desc;
        try {
            desc = PolqaRegistration.LICENSE_TYPE[polqaLicenseTypeValue];
        } catch (Exception e) {
            desc  = "Unrecognized license type: " + polqaLicenseTypeValue;
        }
        return desc;
    }
    /**
     * Matching is exact apart from letter case, so "runtime license" gives 3. Null or text that
     * matches no entry gives 0, the 3-day evaluation entry, with no error reported.
     */
    public static int getLicenseTypeFromDescription(String polqaLicenseTypeDesc) {
        int licenseType;
        if (polqaLicenseTypeDesc != null) {
            licenseType = 0; //The fallback is the first item in the list
            for (int i = 0; i < PolqaRegistration.LICENSE_TYPE.length; i++) {
                if (PolqaRegistration.LICENSE_TYPE[i].equalsIgnoreCase(polqaLicenseTypeDesc)) {
                    licenseType = i;
                    break;
                }
            }
        } else {
            licenseType = 0; //The fallback is the first item in the list
        }
        return licenseType;
    }


    /**
     * The constructor does file I/O: it reads the license file and lists the file's directory, so
     * building one of these is not free of disk access.
     */
    public static class RegistrationStatusResponse extends RennorioPolqaService.ServiceResponse {
        public String licenseFileName;
        public HashMap<String, String> licenseValues;
        public String licenseFileContents;
        public String[] files; //Files in the license directory

        public RegistrationStatusResponse(boolean success, String message, String licenseFileName) {
            super(success, message);
            this.licenseFileName = licenseFileName;
            this.licenseValues = new HashMap<>();
            this.licenseFileContents = "";

            // Failure responses pass "" here, which skips both reads and leaves licenseValues
            // empty, licenseFileContents "" and files null.
            if (this.licenseFileName != null && this.licenseFileName.length() > 0) {
                try {
                    // A read failure is swallowed, leaving licenseFileContents as "" and
                    // licenseValues empty, while the response keeps whatever success flag the
                    // caller gave.
                    this.licenseFileContents = FileUtils.readFile(this.licenseFileName);
                    readLicenseFileContents(this.licenseFileContents, this.licenseValues);
                } catch (Exception e) {
                }
                // Get the list of files in the directory of the license file
                try {
                    // Get the directory from path
                    String dirPath = FilenameUtils.getPath(this.licenseFileName);
                    // dir.list() returns null when the path is not a listable directory, so files
                    // may stay null even with a file name present.
                    File dir = new File(dirPath);
                    this.files = dir.list();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        /**
         * Each line is split only at its first colon and both sides are trimmed, so "Key: a:b"
         * stores "Key" mapped to "a:b" and a trailing "\r" is dropped. Lines with no colon or a
         * blank key are skipped. A repeated key keeps its last value.
         */
        private void readLicenseFileContents(String contents, HashMap<String, String> licenseValues){
            try {
                String[] lines = contents.split("\n");
                for(String line : lines) {
                    try {
                        String[] token = line.split(":", 2);
                        if (token.length == 2) {
                            token[0] = token[0].trim();
                            token[1] = token[1].trim();
                            if (token[0].length() > 0) {
                                licenseValues.put(token[0], token[1]);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gson fills these from the status request JSON. A null or blank rennorioLicenseFileName means
     * the default file name is checked.
     */
    public static class PolqaRegistrationStatusRequest {
        String rennorioLicenseFileName;
        RennorioPolqaService.MockRequest mockRequest; //When set, a mocked response is returned instead of a real request
    }

    /**
     * Adds the description of the requested license type, taken from LICENSE_TYPE, to the status
     * fields so the caller can see which type register tried to obtain.
     */
    public static class RegistrationResponse extends RegistrationStatusResponse {
        public String requestedLicenseType;
        public RegistrationResponse(boolean success, String message, String licenseFileName, String requestedLicenseType) {
            super(success, message, licenseFileName);
            this.requestedLicenseType = requestedLicenseType;
        }
    }


    /**
     * Most failures come back as unsuccessful responses rather than exceptions. The outer catch
     * turns anything unexpected into a plain ServiceResponse that has no license fields.
     */
    public static RennorioPolqaService.ServiceResponse getRegistrationStatus(Context appContext, RennorioPolqaService.ServiceRequest serviceRequest) throws Exception {

        String licDirPath = null;
        RennorioPolqaService.ServiceResponse serviceResponse;

        try {
            String requestBody = serviceRequest.getBody(); //Expect a JSON body
            Gson gson = new Gson();
            PolqaRegistrationStatusRequest req;
            try {
                // An empty body makes Gson return null. The later read of
                // req.rennorioLicenseFileName then throws, and the outer catch answers with "Error
                // reading license file:".
                req = gson.fromJson(requestBody, PolqaRegistrationStatusRequest.class);
            } catch (Exception e) {
                serviceResponse = new RegistrationStatusResponse(false, "Error parsing request contents:" + e.getMessage(), "");
                return serviceResponse;
            }

//Check if we should use default file (when one is not entered)
            String licenseFileName = defaultRennorioLicenseFile;
            if (req.rennorioLicenseFileName != null && req.rennorioLicenseFileName.trim().length() > 0) {
                licenseFileName = req.rennorioLicenseFileName.trim();
            }

//Check for mocking
            if (req.mockRequest != null) return mockRegistrationStatusResponse(req, getLicenseDirPath(appContext));

            // Uses the app-specific external directory directly and does not create it, so a
            // missing directory is reported as not registered.
            File licDir = appContext.getExternalFilesDir("rennorio/polqa/");

            if (!licDir.exists()) {
                serviceResponse = new RegistrationStatusResponse(false, "Device not registered. Directory not found: " + licDir.getAbsolutePath() , "");
            } else {
                String[] files = licDir.list();
                if (files == null || files.length == 0) {
                    serviceResponse = new RegistrationStatusResponse(false, "Device not registered.  No files found in " + licDir.getAbsolutePath(), "");
                } else {
                    boolean licFileFound = false;
                    for (String licFile : files) {
                        // The name must equal a directory entry exactly, including letter case.
                        // Subdirectories are not searched.
                        if (licenseFileName.equals(licFile)) {
                            licFileFound = true;
                            break;
                        }
                    }
                    if (licFileFound) {
                        // The constructor reads this file, so licenseValues is already filled when
                        // the expiration check below runs.
                        licDirPath = licDir.getAbsolutePath() + File.separator + licenseFileName;
                        serviceResponse = new RegistrationStatusResponse(true, "Registered", licDirPath);
                        if (serviceResponse != null && serviceResponse instanceof RegistrationStatusResponse && ((RegistrationStatusResponse) serviceResponse).licenseValues != null) {
                            try {

                                String expStr = ((RegistrationStatusResponse) serviceResponse).licenseValues.get("ExpirationDate");
                                if(expStr != null) {
                                    String exp = expStr.trim();
                                    //Check if license is within the expiration date
                                    try {
                                        // Expects UTC timestamps with a literal trailing Z, parsed
                                        // as GMT. Any other format throws ParseException, which is
                                        // only logged, so the response stays "Registered".
                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                                        formatter.setTimeZone(TimeZone.getTimeZone("GMT")); //Since the Z in the date indicates GMT
                                        Date expirationDate = formatter.parse(exp);
                                        Date now = new Date();
                                        // The license counts as expired from the exact expiration
                                        // instant onward. The replacement failure keeps the file
                                        // path, so the license values and contents are still
                                        // returned alongside the failure.
                                        if (now.compareTo(expirationDate) >= 0) {
                                            serviceResponse = new RegistrationStatusResponse(false, "License expired " + exp, licDirPath);
                                        }
                                    } catch (Exception e) {
                                        android.util.Log.d(TAG, "Error parsing Polqa expiration date (" + exp + "):" + e.getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                android.util.Log.d(TAG, "Error checking Polqa expiration date");
                            }
                        }
                    } else {
                        serviceResponse = new RegistrationStatusResponse(false, "Device not registered.  " + licenseFileName + " not found in " + licDir.getAbsolutePath(), "");
                    }
                }
            }

        } catch (Exception e) {
            // Only reached for errors not handled above, such as a null req or a null directory
            // from getExternalFilesDir.
            serviceResponse = new RennorioPolqaService.ServiceResponse(false, "Error reading license file:" + e.getMessage() );
        }
        return serviceResponse;
    }

    /**
     * Registers the device, then activates the license. The steps must run in this order, and the
     * first non-zero return code ends the call with a failed RegistrationResponse.
     */
    public static RennorioPolqaService.ServiceResponse register(Context appContext, RennorioPolqaService.ServiceRequest serviceRequest) throws Exception {
        String requestBody = serviceRequest.getBody();
        Gson gson = new Gson();
        PolqaRegistrationRequest req;
        try {
            req = gson.fromJson(requestBody, PolqaRegistrationRequest.class);
        } catch (Exception e) {
            return new RegistrationResponse(false, "Error parsing request contents:" + e.getMessage(), "", "");
        }

//check if we need to get credentials from the activation server
        if(isTBD(req.username) || isTBD(req.password) || isTBD(req.host) || isTBD(req.pool)){
            android.util.Log.d(TAG, "Getting Polqa credentials from activation server");
            req.username = ActivationSettings.getInstance().getPolqaUsername();
            req.password = ActivationSettings.getInstance().getPolqaPassword();
            req.host = ActivationSettings.getInstance().getPolqaHost();
            req.pool = ActivationSettings.getInstance().getPolqaPool();
            req.licenseType = getLicenseTypeFromDescription(ActivationSettings.getInstance().getPolqaLicenseType());
        } else {
            android.util.Log.d(TAG, "Using Polqa credentials from request. NOT getting them from the activation server");
        }

//Check request consistency
        if (req.username == null || req.password == null || req.host == null || req.pool == null) {
            return new RegistrationResponse(false, "Invalid request:" + gson.toJson(req), "", getLicenseTypeDescription(req.licenseType));
        }

        // The returned path ends with a separator, and the final file path concatenation relies on
        // that.
        String licDirPath = getLicenseDirPath(appContext);

        PolqaWrapper POLQA = new PolqaWrapper();

        android.util.Log.d(TAG, "Attempting Polqa device registration");

        // The mock check comes after credential validation, so mock requests still need non-null
        // credentials, either in the request or from ActivationSettings.
        if (req.mockRequest != null) { //Check for mocking
            android.util.Log.d(TAG, "Executing mock Polqa registration request: " + req.mockRequest.mockResponseMsg);
            return mockRegistrationResponse(req, licDirPath);
        }

        // The password is masked with a fixed string while the other credentials are logged as
        // they are.
        android.util.Log.d(TAG, "Polqa credentials for registration:" +
                "username:" + req.username +
                ",password:" + "****" +
                ",pool:" + req.pool +
                ",host:" + req.host +
                ",licenceType:" + req.licenseType);

        long start = System.currentTimeMillis();
        // The device name is the model directly followed by the manufacturer, with no separator. A
        // return code of 0 means success and any other value is described through
        // PolqaWrapper.getMessageForReturnCode.
        int ret = POLQA.PolqaLibRegisterDevice(req.username, req.password, req.pool, Build.MODEL + Build.MANUFACTURER, req.host, licDirPath, (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE));
        long elapsed = System.currentTimeMillis() - start;
        android.util.Log.d(TAG, "Polqa registration request took " + elapsed + " ms");

        if (ret != 0) {
            String errMsg = "Polqa device registration failed.  Return code:" + ret + ", Description: " + PolqaWrapper.getMessageForReturnCode(ret);
            android.util.Log.d(TAG, errMsg);
            return new RegistrationResponse(false, errMsg, "", getLicenseTypeDescription(req.licenseType) );
        }

        android.util.Log.d(TAG, "Polqa device registration: Successful");

//Map the polqa_version to Rennorio's multiplex values
/*
        POLQA    MULTIPLEX
        0        "1"
        1        "2"
        other    "3"
*/
        String multiplex = "1";
        // Follows the POLQA to MULTIPLEX table above. For example, polqaVersion 2 sends "3".
        if (req.polqaVersion == 0) multiplex = "1";
        else if (req.polqaVersion == 1) multiplex = "2";
        else multiplex = "3";

        android.util.Log.d(TAG, "Attempting Polqa license activation");
//Activates and downloads the specified Polqa license.
        ret = POLQA.PolqaLibActivateLicense2(LICENSE_TYPE[req.licenseType], multiplex, req.host, licDirPath, req.useExisting, "1", "A", 1,"");
        if (ret != 0) {
            String errMsg = "Polqa license activation failed. Error downloading license.  Return code: " + ret + ", Description:" + PolqaWrapper.getMessageForReturnCode(ret);
            android.util.Log.d(TAG, errMsg );
            return new RegistrationResponse(false, errMsg, "", getLicenseTypeDescription(req.licenseType));
        }

        android.util.Log.d(TAG, "Polqa license activation successful");
        String polqaMsg = "Polqa: License Downloaded to " + licDirPath;
        android.util.Log.d(TAG, polqaMsg );

//check if user wants to set a custom file name
        String tmpLicenseName = defaultRennorioLicenseFile;
        // The custom name only changes the path reported in the response. The name is trimmed, so
        // " a.txt " becomes "a.txt".
        if(req.rennorioLicenseFileName != null && req.rennorioLicenseFileName.trim().length() > 0){
            tmpLicenseName = req.rennorioLicenseFileName.trim();
        }
        // Runs after the license was already downloaded, so a rejected name yields a failed
        // response even though activation succeeded.
        if (!isInsideDir(licDirPath, tmpLicenseName)) {
            return new RegistrationResponse(false, "Invalid license file name: " + tmpLicenseName, "", getLicenseTypeDescription(req.licenseType));
        }

        // licDirPath ends with a separator, so joining it with the name by plain concatenation
        // gives a valid path.
        return new RegistrationResponse(true, polqaMsg, licDirPath + tmpLicenseName, getLicenseTypeDescription(req.licenseType));
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. "x.txt" and "sub/x.txt"
     * pass, while "../x.txt" fails. An empty name resolves to the directory itself and fails
     * because of the appended separator.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        if (dirPath == null) return false;
        try {
            File dir = new File(dirPath).getCanonicalFile();
            File file = new File(dir, fileName).getCanonicalFile();
            return file.getPath().startsWith(dir.getPath() + File.separator);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Matching ignores letter case, so "TBD" and "Tbd" also count as placeholders.
     */
    private static boolean isTBD(String val){
        return val == null || "tbd".equalsIgnoreCase(val);
    }

    /**
     * On API 29+ devices that are not rooted, uses the app-specific external directory and creates
     * it if needed. Otherwise uses the shared rennorio/polqa folder under external storage.
     * Returns null only when directory creation fails.
     */
    public static String getLicenseDirPath(Context appContext) {
        String path;
        // isRooted starts up to three processes, so every call to this method pays that cost.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isRooted()) {
            // a separate directory for each application, and the storage goes away when the app is uninstalled.
            File licenseDir = appContext.getApplicationContext().getExternalFilesDir("rennorio/polqa/");

            if (!licenseDir.exists()) {
                boolean tmp = licenseDir.mkdirs(); //create subfolder if not existing
                if (tmp) path = licenseDir.getAbsolutePath() + "/";
                else path = null;
            } else path = licenseDir.getAbsolutePath() + "/";
        } else {
//Legacy shared external storage location
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "rennorio" + File.separator + "polqa"+ File.separator;
        }

        return path;
    }

    /**
     * True as soon as any of the three commands exits with status 0. "which" exits 0 when it finds
     * su on its search path. Later commands run only if earlier ones fail.
     */
    public static boolean isRooted() {
        return isSuCommandAvailable("which su") ||
                isSuCommandAvailable("/system/bin/which su") ||
                isSuCommandAvailable("/system/xbin/which su");
    }
    /**
     * waitFor blocks until the process ends. A command that cannot be started throws, and the
     * catch reports that as false.
     */
    private static boolean isSuCommandAvailable(String command) {
        try {
            return Runtime.getRuntime().exec(command).waitFor() == 0;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The success flag comes from mockSuccessValue. A null or empty mockResponseMsg falls back to
     * a default message chosen by that flag. The response's licenseFileName starts as the
     * directory path, and addMockLicenseDetails replaces it on success.
     */
    private static RennorioPolqaService.ServiceResponse mockRegistrationResponse(PolqaRegistrationRequest registrationRequest, final String licenseDirPath) {
        String defaultSuccessMsg = "Polqa: License Downloaded to " + licenseDirPath;
        String defaultFailureMsg = "Unknown error";
        String defaultMessage = registrationRequest.mockRequest.mockSuccessValue ? defaultSuccessMsg : defaultFailureMsg;

        String msg = (registrationRequest.mockRequest.mockResponseMsg != null && registrationRequest.mockRequest.mockResponseMsg.length() > 0) ?
                registrationRequest.mockRequest.mockResponseMsg : defaultMessage;
        RegistrationResponse response = new RegistrationResponse(registrationRequest.mockRequest.mockSuccessValue, msg, licenseDirPath, getLicenseTypeDescription(registrationRequest.licenseType) );
        if (registrationRequest.mockRequest.mockSuccessValue) {
            addMockLicenseDetails(response, licenseDirPath);
        }
        return response;
    }

    /**
     * Mirrors mockRegistrationResponse for status requests, using "Registered" as the default
     * success message. On failure, the fields keep whatever the constructor read from
     * licenseDirPath.
     */
    private static RennorioPolqaService.ServiceResponse mockRegistrationStatusResponse(PolqaRegistrationStatusRequest registrationStatusRequest, final String licenseDirPath) {
        String defaultSuccessMsg = "Registered";
        String defaultFailureMsg = "Unknown error";
        String defaultMessage = registrationStatusRequest.mockRequest.mockSuccessValue ? defaultSuccessMsg : defaultFailureMsg;

        String msg = (registrationStatusRequest.mockRequest.mockResponseMsg != null && registrationStatusRequest.mockRequest.mockResponseMsg.length() > 0) ?
                registrationStatusRequest.mockRequest.mockResponseMsg : defaultMessage;
        RegistrationStatusResponse response = new RegistrationStatusResponse(registrationStatusRequest.mockRequest.mockSuccessValue, msg, licenseDirPath);
        if (registrationStatusRequest.mockRequest.mockSuccessValue) {
            addMockLicenseDetails(response, licenseDirPath);
        }
        return response;
    }

    /**
     * Overwrites what the RegistrationStatusResponse constructor read with fixed values. The file
     * name becomes the directory path plus the default name, so licenseDirPath must end with a
     * separator.
     */
    private static void addMockLicenseDetails(RegistrationStatusResponse response, final String licenseDirPath) {
        //mock license status - see getRegistrationStatus
        response.licenseFileContents = "MOCKED";
        response.licenseFileName = licenseDirPath + defaultRennorioLicenseFile;
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // HashMap of String to String rather than a raw map.
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        response.licenseValues = (new Gson()).fromJson("{\n" +
                "        \"UserName\": \"Example_pool\",\n" +
                "        \"OEMDeviceID\": \"SM-N981U1samsung\",\n" +
                "        \"Platform\": \"Android\",\n" +
                "        \"Server\": \"lmsapi.rennorio.de\",\n" +
                "        \"Aux\": \"ZHQAAH5gQgsddnFk\",\n" +
                "        \"Product\": \"Polqa:0-2\",\n" +
                "        \"SerialNr\": \"0200202302012345\",\n" +
                "        \"PolqaLicenseKey\": \"MOCKED\",\n" +
                "        \"LicenseType\": \"197360\",\n" +
                "        \"StartDate\": \"2023-02-27T14:45:20Z\",\n" +
                "        \"Instances\": \"1\",\n" +
                "        \"Sig\": \"MEYCIQCaKsP+1MH8RWHHtgArZnRIPKwU7q9/paf+zE3m9/afkQIhAMEctj0Vj3Mepqtq27uJRzAW+V1CM58JJ5icvT87VRpJa\",\n" +
                "        \"ExpirationDate\": \"2023-05-28T14:45:20Z\",\n" +
                "        \"Application\": \"1/2\"\n" +
                "    }", type);
        // A fixed listing that takes the place of the directory contents the constructor would
        // otherwise report.
        response.files = new String[] { "root-ca.crt", "RennorioServerCert.pem", "RennorioClientCert.p12", "PolqaLicenseFile.txt" } ;
    }

}

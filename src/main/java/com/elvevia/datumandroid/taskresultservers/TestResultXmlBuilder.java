/*
 * Builds an in-memory XML DOM document that describes one test cycle: a root TestResult element
 * whose attributes record app, device, carrier and test-set details, plus some optional ones, and
 * a Tags child holding one Tag element per tag name/value pair. One shared instance holds the
 * document between calls. initiateNewCycle throws away and rebuilds it, so it must run before
 * addResult, which works on that document.
 */
package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;

import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.PcatController;
import com.elvevia.datumandroid.utils.RadioUtils;

import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TestResultXmlBuilder {
    /**private static fields**/
    private static TestResultXmlBuilder instance;
    /**
     * Written into the root's LogFileFormatVersion attribute on every new cycle.
     */
    private static final String LOG_FILE_FORMAT_VERSION = "1.1";
    
    /**private variables**/
    Document resultDocument;
    
    /**public methods**/
    public static TestResultXmlBuilder getInstance() {
        // Created on the first call; every later call returns this same object, so all callers
        // share one result document.
        if (instance == null) {
    		instance = new TestResultXmlBuilder();
    	}
        return instance;
    }
        
    public void initiateNewCycle() {
        // Cleared first so that a builder configuration failure leaves no document from the
        // previous cycle behind.
        resultDocument = null;
        try {
            resultDocument = DocumentBuilderFactory.newInstance()
            .newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        Element testResult = (Element) resultDocument
                .appendChild(resultDocument.createElement(Task.CategoryElement.TestResult.name()));

        // Add app, device and test set information to the document
        testResult.setAttribute(Task.Attribute.AppName.name(), "DatumAndroid");
        testResult.setAttribute(Task.Attribute.AppVersion.name(), DataModel.appVersion);
        testResult.setAttribute(Task.Attribute.LogFileFormatVersion.name(), LOG_FILE_FORMAT_VERSION);
        testResult.setAttribute(Task.Attribute.MobileID.name(), DataModel.mobileId);
        testResult.setAttribute(Task.Attribute.Manufacturer.name(), MiscUtils.getDeviceManufacturer());
        testResult.setAttribute(Task.Attribute.Model.name(), MiscUtils.getDeviceHardwareVersion());
        testResult.setAttribute(Task.Attribute.OSType.name(), "Android");
        testResult.setAttribute(Task.Attribute.OSVersion.name(), MiscUtils.getDeviceSoftwareVersion());
        testResult.setAttribute(Task.Attribute.Carrier.name(), RadioUtils.getCarrierName());
        // A missing description is written as an empty attribute rather than passing null to
        // setAttribute.
        testResult.setAttribute(Task.Attribute.TestDescription.name(), DataModel.testDescription == null ? "" : DataModel.testDescription);
        testResult.setAttribute(Task.Attribute.TestSetUrl.name(), DataModel.selectedTestSetUrl);
        testResult.setAttribute(Task.Attribute.TestSetID.name(), DataModel.guid);
        // Needs both the activation flag and the user flag. An unset user flag defaults to true,
        // so activation alone turns packet tracing on.
        if (ActivationSettings.getInstance().getBooleanProperty("enablePacketCapture")
                && UserSettings.getInstance().getBooleanProperty("enablePacketCapture", true))
            testResult.setAttribute(Task.Attribute.PacketTrace.name(), PcatController.LogFileName());
        if (ActivationSettings.getInstance().getBooleanProperty("enablePhoneNumberLogging")) {
            String manuallyEnteredPhoneNumber = UserSettings.getInstance().getStringProperty("manuallyEnteredPhoneNumber");
            // The manually entered number wins when it is non-empty. An empty string ("") falls
            // back to the SIM's own number.
            testResult.setAttribute(Task.Attribute.DevicePhoneNumber.name(),
                    manuallyEnteredPhoneNumber.length() <= 0 ? RadioUtils.getSimPhoneNumber() : manuallyEnteredPhoneNumber );
        }
        testResult.setAttribute(Task.Attribute.LaunchMode.name(), DatumAndroidApplication.getLaunchMode());
        // TestExecutionID is only written for lab users.
        if (UserLevel.isDatumLabUser())
        	testResult.setAttribute(Task.Attribute.TestExecutionID.name(), DatumLabModel.testExecutionId);
        
        // Build the tag elements for the current test cycle
        Hashtable<String, String> tagHashTable = TestTagDataModel.getInstance().getTagsAndValues_Hashtable();
        
        Iterator<String> itr = tagHashTable.keySet().iterator();
        // The Tags element is added even when there are no tags, giving an empty Tags child.
        Element tagElementsTopLevel = (Element) testResult
                .appendChild(resultDocument.createElement(Task.CategoryElement.Tags.name()));

        // Hashtable key iteration order is not insertion order, so the order of the Tag elements
        // can differ from the order in which the tags were entered.
        while (itr.hasNext()) {
            Element tagElement = (Element) tagElementsTopLevel
                    .appendChild(resultDocument.createElement(Task.SummaryDataElement.Tag.name()));
            String tagName = itr.next();
            String tagValue = tagHashTable.get(tagName);
            tagElement.setAttribute(Task.Attribute.tagName.name(), tagName);
            tagElement.setAttribute(Task.Attribute.tagValue.name(), tagValue);
        }
    }
    
    public void addResult(Bundle result) {
        
        // Relies on resultDocument set by initiateNewCycle; it is null until that method has run.
        resultDocument.createElement(Task.CategoryElement.TaskResult.name());
       
    }
    
}

/*
 * Holds one handset project's string properties and its list of test-set names, and builds a list
 * of such projects from a raw XML response. createFromHandsetConfig parses the bytes with DOM and
 * requires exactly one DatumMobileHandsetConfigResponse element whose result attribute equals OK,
 * ignoring case. It then turns each DatumMobileHandsetConfig descendant into a Project: every
 * attribute becomes a property, and a single TestSets child supplies the test-set names and the
 * default selection. A parse failure, or an unmet check on the response element, yields an empty
 * list rather than an exception.
 */
package com.elvevia.datumandroid.projectconfiguration;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Project {
	
	private static final String LOGTAG = "Project";
	
	public static final String PROJECT_NAME = "project";
	public static final String MANUFACTURER = "manufacturer";
	public static final String MODEL = "model";
	public static final String SOFTWARE_VERSION = "softwareversion";
	public static final String HARDWARE_VERSION = "hardwareversion";
	public static final String CREATED_DATE = "created";
	public static final String IMEI = "imei";
	public static final String USER = "user";
	public static final String MOBILE_ID = "mobileid";

	// full list of project properties
	Hashtable<String, String> projectProperties = null;
	
	// test set configuration
	int selectedTestSetIndex = 0;
	/**
	 * Test-set names in document order. selectedTestSetIndex indexes into this list and stays 0
	 * when no TestSet is marked default, including when the list is empty.
	 */
	Vector<String> testSets = null; 
	
	/**
	 * Both collections start empty, so setProperty and getProperty work before any parsing.
	 */
	public Project(){
		projectProperties = new Hashtable<String, String>();
		testSets = new Vector<String>();
	}

	/**
	 * Hashtable rejects null keys and values with a NullPointerException; a repeated property name
	 * overwrites the earlier value.
	 */
	public void setProperty(String property, String value){
		projectProperties.put(property, value);
	}
	
	public String getProperty(String property){
		// Since null values can never be stored, a null return always means the name is absent.
		if(projectProperties.containsKey(property)){
			return projectProperties.get(property);
		}
		
		return null;
	}
	
	/**
	 * Returns a new Vector, which is empty when the bytes don't parse or the response isn't a
	 * single OK response element.
	 */
	public static Vector<Project> createFromHandsetConfig(byte[] responseBytes){
		// create the input stream
		ByteArrayInputStream input = new ByteArrayInputStream(responseBytes);

		Vector<Project> projects = new Vector<Project>();
		
		// parse response as XML
		Document doc = null;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

		// do not resolve external entities
		try {
			// Turns off resolution of external general and parameter entities. A factory that
			// doesn't recognise these feature names throws, which is ignored, so parsing still
			// proceeds with its defaults.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// parser does not support these features
		}

		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			// Any failure here, including malformed XML, is only printed and leaves doc null.
			doc = db.parse(input);
		} catch (ParserConfigurationException e) {						
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		/*
		 * parse the response
		 */
		if(doc == null) {
			return projects;
		}
		// Merges adjacent text nodes, so getFirstChild on a TestSet later returns its whole text
		// as one node.
		doc.getDocumentElement().normalize();

		// Searches the whole document, not just the root, so a nested match counts too; zero
		// matches, or two or more, produce an empty result.
		NodeList mobileProjectListResponse = doc.getElementsByTagName("DatumMobileHandsetConfigResponse");

		// should be only one MobileProjectListResponse object in the response
		if(mobileProjectListResponse.getLength() == 1) {

			Node mobileProjectList = mobileProjectListResponse.item(0);

			if(mobileProjectList.getNodeType() == Node.ELEMENT_NODE) {

				Element mobileProjectListCommand = (Element)mobileProjectList;

				// success?
				if(mobileProjectListCommand.getAttribute("result").compareToIgnoreCase("OK") == 0) {

					// check for Project(s)
					NodeList _projects = mobileProjectListCommand.getElementsByTagName("DatumMobileHandsetConfig");
					// Matches descendants at any depth, and each match becomes one Project, in
					// document order.
					for(int i = 0; i < _projects.getLength(); i++) {
						Element _p = (Element)_projects.item(i);

						NamedNodeMap projectProperties = _p.getAttributes();
						
						Project p = new Project();
						
						for(int j = 0; j < projectProperties.getLength(); j++) {
							Node attribute = projectProperties.item(j);
							// Attribute names are unique within an element, so the unspecified
							// order of a NamedNodeMap cannot make one value overwrite another.
							p.setProperty(attribute.getNodeName(), attribute.getNodeValue());
							Log.d(LOGTAG, attribute.getNodeName() + " " + attribute.getNodeValue());
						}

						// These two are set after the attribute loop, so the fixed values replace
						// any same-named attribute from the response.
						p.setProperty("deviceswversion", "firmware-version");
						p.setProperty("devicehwversion", "hardware-model");
						
						// now parse the list of test sets
						NodeList listTestSets = _p.getElementsByTagName("TestSets");
						// Exactly one TestSets descendant is required; with none or several,
						// testSets stays the empty vector from the constructor.
						if((listTestSets != null)  && (listTestSets.getLength() == 1)){
							Element elemTestSets = (Element)listTestSets.item(0);
							
							NodeList setList = elemTestSets.getElementsByTagName("TestSet");
							if(setList != null){
								Vector<String> sets = new Vector<String>();
								
								for(int j = 0; j < setList.getLength(); j++){
									Element eTestSet = (Element)setList.item(j);
									
									// After normalize, the first child holds the element's text,
									// so <TestSet>A</TestSet> adds A.
									sets.add(eTestSet.getFirstChild().getNodeValue());
									
									// set if default
									String def = eTestSet.getAttribute("default");
									// getAttribute returns an empty string when the attribute is
									// absent, so only a non-empty default marks the selection. If
									// several are marked, the last one wins: defaults on items 0
									// and 2 leave the index at 2.
									if((def != null) && (def.length() > 0)){
										p.selectedTestSetIndex = j;
									}
								}
								
								// Replaces the constructor's empty vector as a whole.
								p.testSets = sets;
							}
						}
						
						
						projects.add(p);						
					}
				}
			}
		}
		
		/*
		 * Here the InputStream needs to be explicitly closed  
		 */
	    try {
			input.close(); // Release the resources 
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	    /*
	     * Explicitly call the GC (Garbage Collector).
	     */		
		System.gc();

		
		
		return projects;
	}
	
}

/*
 * Holds the single shared array of parsed tags and answers questions about it: which tags are
 * visible, whether required tags have values, and what the names and values are as XML text or as
 * a name-to-value table. getInstance creates the instance on its first call. setTags or reset must
 * run before areAllRequiredTagsSet and anyRequiredTagsSet, which iterate the array directly. The
 * other methods treat a null array as empty.
 */
package com.elvevia.datumandroid.datumui.testtagging;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Data model for Test Tags. Only one instance of this model is contained
 * throughout the entire lifetime of the application. Most test tag work is done
 * using methods therein.
 * 
 */
public class TestTagDataModel {
	/**
	 * Example input for TestTag.createFromString with two choice tags, one required, and one
	 * required text tag with an empty default.
	 */
	public static final String SAMPLE_XML = ""
			+ "<?xml version=\"1.0\"?>"
			+ "<Tags>"
			+ "<Tag name=\"Required_Choice_Tag\" type=\"Choice\" description=\"\" defaultValue=\"Required Choice 1\" isRequired=\"True\" isVisible=\"True\">"
			+ "<Choices>" + "<Choice>Required Choice 1</Choice>"
			+ "<Choice>Required Choice 2</Choice>"
			+ "<Choice>Required Choice 3</Choice>"
			+ "<Choice>Required Choice 4</Choice>" + "</Choices>" + "</Tag>"
			+ "<Tag name=\"Not_Required_Choice_Tag\" type=\"Choice\" description=\"\" defaultValue=\"Not Required Choice 1\" isRequired=\"False\" isVisible=\"True\">"
			+ "<Choices>" + "<Choice>Not Required Choice 1</Choice>"
			+ "<Choice>Not Required Choice 2</Choice>"
			+ "<Choice>Not Required Choice 3</Choice>"
			+ "<Choice>Not Required Choice 4</Choice>" + "</Choices>" + "</Tag>"
			+ "<Tag name=\"Text_Tag\" type=\"Text\" description=\"\" defaultValue=\"\" isRequired=\"True\" isVisible=\"True\"/>"
			+ "</Tags>";

	private static TestTagDataModel instance = null;
	private TestTag[] tagsArray;

	public static TestTagDataModel getInstance() {
		if (instance == null) {
			instance = new TestTagDataModel();
		}
		return instance;
	}

	public void reset() {
		tagsArray = new TestTag[0];
	}

	public void setTags(TestTag[] arr) {
		this.tagsArray = arr;
	}

	public TestTag[] getTags() {
		return this.tagsArray;
	}

	public int getVisibleTagsCount() {
		int count = 0;

		if (tagsArray != null) {

			for (TestTag tag : tagsArray) {
				if (tag.isVisible()) {
					count += 1;
				}
			}
		}

		return count;
	}

	public TestTag[] getVisibleTags() {
		ArrayList<TestTag> list = new ArrayList<TestTag>();

		if (tagsArray != null) {
			for (TestTag tag : tagsArray) {
				if (tag.isVisible()) {
					list.add(tag);
				}
			}
		}

		return list.toArray(new TestTag[list.size()]);
	}

	public boolean areAllRequiredTagsSet() {
		boolean allTagsSet = true;

		for (TestTag tag : this.tagsArray) {
			if (tag.isRequired()) {
				// A required tag passes when it has a non-blank value or is hidden; the loop stops
				// at the first failing tag.
				if (tag.isSet() || !tag.isVisible()) {
					allTagsSet &= true;
				} else {
					allTagsSet &= false;
				}
			}

			if (!allTagsSet) {
				break;
			}
		}

		return allTagsSet;
	}

	public boolean anyRequiredTagsSet() {
		// Returns true as soon as one tag is both required and visible; the tags' values are not
		// consulted.
		for (TestTag tag : tagsArray) {
			if (tag.isRequired() && tag.isVisible()) {
				return true;
			}
		}

		return false;
	}

	public String getTagsAndValues_String() {
		String output = "";

		if (this.tagsArray != null && this.tagsArray.length > 0) {
			output += "<Tags>";

			for (TestTag tag : this.tagsArray) {
				// Example: name "a<b" with value "x" adds
				// <Tag><Name>a&lt;b</Name><Value>x</Value></Tag>; an empty or null array yields ""
				// rather than an empty Tags element.
				output += "<Tag><Name>" + escapeXml(tag.getName()) + "</Name><Value>"
						+ escapeXml(tag.getValue()) + "</Value></Tag>";
			}

			output += "</Tags>";
		}

		return output;
	}

	public Hashtable<String, String> getTagsAndValues_Hashtable() {
		Hashtable<String, String> tagsAndValues = new Hashtable<String, String>();

		if (this.tagsArray != null) {
			for (TestTag tag : this.tagsArray) {
				// Tags sharing a name keep only the last one's value.
				tagsAndValues.put(tag.getName(), tag.getValue());
			}
		}

		return tagsAndValues;
	}

	// escapes characters that would otherwise break the generated XML
	private static String escapeXml(String text) {
		// & is replaced first so the ampersands in the entities added afterwards are not escaped
		// again; String.valueOf turns a null argument into "null".
		return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}
}

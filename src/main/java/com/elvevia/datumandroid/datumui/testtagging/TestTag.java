/*
 * Parses an XML tag definition document into TestTag objects, each holding one tag's parsed
 * settings plus the value the user picks or types. createFromString builds a DOM from text and
 * hands it to createFromDocument, which reads each Tag element's attributes and, for choice tags,
 * its Choice children. Parsing starts each tag's current value at its default. After that,
 * setValue and setChoiceIndex change the selection, and the getters and isSet report it.
 */
package com.elvevia.datumandroid.datumui.testtagging;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TestTag {

	private static final String NODE_TAG = "Tag";
	private static final String NODE_CHOICE = "Choice";

	private static final String ATTR_NAME = "name";
	private static final String ATTR_TYPE = "type";
	private static final String ATTR_DESCRIPTION = "description";
	private static final String ATTR_DEFAULTVALUE = "defaultValue";
	private static final String ATTR_ISREQUIRED = "isRequired";
	private static final String ATTR_ISVISIBLE = "isVisible";

	/**
	 * Values of type: any type attribute other than "choice" (case ignored), including a missing
	 * one, parses as TYPE_TEXT.
	 */
	public static final int TYPE_CHOICE = 0;
	public static final int TYPE_TEXT = 1;

	private String defaultValue = "";
	private String setValue = "";
	private String description = "";
	private String name = "";
	private int type = TYPE_CHOICE;
	private String[] choiceList = null;
	/**
	 * -1 means no choice matched; createFromDocument sets it to the index of the Choice whose text
	 * equals the default value.
	 */
	private int selectedChoiceIndex = -1;
	private boolean isRequired = true;
	private boolean isVisible = true;

	/**
	 * Create an array of TestTag objects from a string containing an XML
	 * document whose tags are each named "Tag". Returns null if the string
	 * cannot be parsed.
	 */
	public static TestTag[] createFromString(String xml) {
		Document doc = null;

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Turns off external general and parameter entities so parsing does not pull in
			// outside content; a parser that lacks these features skips this and parses with its
			// own settings.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
		DocumentBuilder db;
		try {
			db = dbf.newDocumentBuilder();
			// The string is turned into bytes with the platform default charset before parsing.
			InputStream is = new ByteArrayInputStream(xml.getBytes());
			doc = db.parse(is);

			// Any failure while building the parser, parsing, or reading the tags is printed and
			// becomes a null return instead of a thrown exception.
			return createFromDocument(doc);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Creates an array of TestTag objects based off a Document object.
	 */
	public static TestTag[] createFromDocument(Document doc) {
		// Matches Tag elements at any depth in document order, so the array's length and order
		// follow the document; a document with no Tag elements gives an empty array.
		NodeList nodeList = doc.getElementsByTagName(NODE_TAG);
		TestTag[] arr = new TestTag[nodeList.getLength()];

		// loop through all items in nodeList
		for (int i = 0; i < nodeList.getLength(); i++) {
			Element elm = (Element) nodeList.item(i);

			TestTag tag = new TestTag();

			// getAttribute yields "" for a missing attribute, so missing text attributes become
			// empty, and a missing isRequired or isVisible parses as false, overriding the true
			// field defaults; only "true" in any case gives true, e.g. "True" in the sample XML.
			tag.name = elm.getAttribute(ATTR_NAME);
			tag.type = (elm.getAttribute(ATTR_TYPE).equalsIgnoreCase("choice")) ? TYPE_CHOICE
					: TYPE_TEXT;
			tag.description = elm.getAttribute(ATTR_DESCRIPTION);
			tag.defaultValue = elm.getAttribute(ATTR_DEFAULTVALUE);
			// The current value starts as the default, so isSet is true right after parsing
			// whenever defaultValue has non-blank text.
			tag.setValue = tag.defaultValue;
			tag.isRequired = elm.getAttribute(ATTR_ISREQUIRED)
					.equalsIgnoreCase("true");
			tag.isVisible = elm.getAttribute(ATTR_ISVISIBLE).equalsIgnoreCase(
					"true");

			if (tag.type == TYPE_CHOICE) {
				// Collects every Choice descendant in document order; a choice tag without Choice
				// elements gets an empty, non-null list.
				NodeList choices = elm.getElementsByTagName(NODE_CHOICE);
				tag.choiceList = new String[choices.getLength()];

				for (int j = 0; j < choices.getLength(); j++) {
					tag.choiceList[j] = choices.item(j).getTextContent();

					// If several choices equal the default, the later index wins; with
					// defaultValue "Required Choice 1" and four choices, the index becomes 0.
					if (tag.choiceList[j].equals(tag.setValue)) {
						tag.selectedChoiceIndex = j;
					}
				}
			}

			arr[i] = tag;
		}

		return arr;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("name = ").append(this.name).append("\n");
		sb.append("description = ").append(this.description).append("\n");
		sb.append("type = ")
				.append((this.type == TYPE_CHOICE) ? "choices" : "text")
				.append("\n");

		if (this.type == TYPE_CHOICE) {
			for (String str : this.choiceList) {
				sb.append("  * choice = ").append(str).append("\n");
			}
		}

		sb.append("defaultValue = ").append(this.defaultValue).append("\n");
		sb.append("setValue = ").append(this.setValue).append("\n");
		sb.append("isRequired = ").append(this.isRequired).append("\n");
		sb.append("isVisible = ").append(this.isVisible);

		return sb.toString();
	}

	public void setValue(String value) {
		// null is stored as "" so getValue and isSet never see null.
		this.setValue = (value == null) ? "" : value;
	}

	public String getValue() {
		return this.setValue;
	}

	public void setChoiceIndex(int index) {
		// Stored as given, with no range check against the choice list.
		selectedChoiceIndex = index;
	}

	public int getChoiceIndex() {
		return this.selectedChoiceIndex;
	}

	public String[] getChoices() {
		return choiceList;
	}

	public String getChoiceAtIndex(int index) {
		// A missing list or an out-of-range index returns "": with 4 choices, index 3 passes (4 >=
		// 4), while index 4 or -1 gives "".
		return (choiceList != null && choiceList.length >= index + 1
				&& index >= 0) ? choiceList[index] : "";
	}

	public int getChoiceCount() {
		return (choiceList == null) ? 0 : choiceList.length;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public int getType() {
		return this.type;
	}

	public boolean isVisible() {
		return this.isVisible;
	}

	public boolean isRequired() {
		return this.isRequired;
	}

	public boolean isSet() {
		// Whitespace-only values count as unset, e.g. "  " trims to length 0.
		return this.setValue.trim().length() > 0;
	}
}

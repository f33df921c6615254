/*
 * Builds an XML document in memory whose root "results" starts with an "om" child. addState,
 * addMessage and addCode append nodes under the root after "om", in call order. Both addOm forms
 * add key-named elements inside "om". writeFile then serializes the whole tree to a file. Calls
 * may repeat, and every call adds another element.
 */
package com.jalririx.ts.core.utils;

import com.jalririx.ts.core.logging.Log;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OmUtils {
    private static final String ROOT_NODE = "results";
    private static final String STATE_NODE = "state";
    private static final String MSG_NODE = "message";
    private static final String CODE_NODE = "code";
    private static final String OM_NODE = "om";
    private static final String TAG = OmUtils.class.getSimpleName();
    /**
     * The document and the two parents that new nodes attach to. All are set once in the
     * constructor.
     */
    private Document doc;
    private Element root;
    private Element mOm;

    public OmUtils() throws ParserConfigurationException {
        DocumentBuilder docBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        doc = docBuilder.newDocument();

        Log.d(TAG, "OmUtils(): Creating results Node");
        root = doc.createElement(ROOT_NODE);
        doc.appendChild(root);

        Log.d(TAG, "OmUtils(): Creating om Node");
        mOm = doc.createElement(OM_NODE);
        // Appended before any other node, so "om" is always the root's first child.
        root.appendChild(mOm);
    }

    public void addState(String state) {
        Log.d(TAG, "addState(): " + state);
        // Every call adds a new "state" element, so calling twice leaves two.
        Element node = doc.createElement(STATE_NODE);
        node.setTextContent(state);
        root.appendChild(node);
    }

    public void addMessage(String msg) {
        Log.d(TAG, "addMessage(): " + msg);
        Element node = doc.createElement(MSG_NODE);
        node.setTextContent(msg);
        root.appendChild(node);

    }

    public void addCode(int code) {
        Log.d(TAG, "addCode(): " + code);
        Element node = doc.createElement(CODE_NODE);
        node.setTextContent(String.valueOf(code));
        root.appendChild(node);

    }

    public void addOm(String key, String value) {
        Log.d(TAG, "addOm(): " + key + "=" + value);
        // The key becomes the tag name, so it must be a valid XML name, or createElement throws a
        // DOMException.
        Element node = doc.createElement(key);
        node.setTextContent(value);
        mOm.appendChild(node);
    }

    public void addOm(String key, int value) {
        Log.d(TAG, "addOm(): " + key + "=" + value);
        Element node = doc.createElement(key);
        node.setTextContent(String.valueOf(value));
        mOm.appendChild(node);
    }

    public void writeFile(String filePath) throws TransformerException, IOException {
        // createFile makes parent folders, and the transform then overwrites the file with the
        // default, unindented output.
        FileUtils.createFile(filePath);
        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        DOMSource source = new DOMSource(doc);
        StreamResult result = new StreamResult(new File(filePath));
        transformer.transform(source, result);

        Log.d(TAG, "writeFile(): " + filePath);
    }
}

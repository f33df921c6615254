/*
 * Serialises a test's results to XML text. convert builds a DOM tree with a results root holding
 * an om element and fills om with one element per reported result: first the general results, then
 * each other result list. It then appends a state element to the root and renders the tree with a
 * default Transformer. Header children are flattened into om rather than nested. Any exception
 * thrown while building or rendering is logged and makes convert return null.
 */
package com.jalririx.ts.reporting.converters;

import android.text.TextUtils;

import com.jalririx.ts.core.TestHelper;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.result.Result;
import com.jalririx.ts.core.result.ResultList;
import com.jalririx.ts.core.result.ResultType;
import com.jalririx.ts.core.test.Test;

import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLReportConverter implements ReportConverter {

    private static final String TAG = XMLReportConverter.class.getSimpleName();
    private static final String ROOT_NODE  = "results";
    private static final String OM_NODE    = "om";
    private static final String STATE_NODE = "state";

    private TestHelper testHelper;

    @Inject
    public XMLReportConverter(TestHelper testHelper) {
        this.testHelper = testHelper;
    }

    @Override
    public String convert(Test test, TimeUnit timeUnit) {
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder         = dbFactory.newDocumentBuilder();
            Document doc                     = dBuilder.newDocument();

            // root element
            Log.d(TAG, "Creating results Node");
            Element rootElement = doc.createElement(ROOT_NODE);
            doc.appendChild(rootElement);

            // om node
            Log.d(TAG, "Creating om Node");
            Element resultNode = doc.createElement(OM_NODE);
            rootElement.appendChild(resultNode);

            parseResults(doc, resultNode, test, timeUnit);

            addState(doc, rootElement, test);

            return convertToText(doc);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The rootElement received here is the om node from convert, so every result lands there in
     * list order.
     */
    private void parseResults(Document doc, Element rootElement, Test test, TimeUnit timeUnit) {
        // parse general results
        appendResults(doc, rootElement, test.getGeneralResults(), timeUnit);

        // parse the other result lists
        for (ResultList resultList : test.getResults()) {
            appendResults(doc, rootElement, resultList, timeUnit);
        }
    }

    /**
     * UI-only results are skipped only when they have no children. A header writes its own element
     * only if it is not UI-only and has a non-empty key, then its children are written recursively
     * into the same parent. Any other type is always written, even a UI-only one with children.
     */
    private void appendResults(Document doc, Element rootElement, ResultList results, TimeUnit timeUnit) {
        for (Result r : results) {
            if (r.isForUIOnly() && r.getChildren() == null) {
                continue;
            }
            if (r.getType() == ResultType.HEADER) {
                if (!r.isForUIOnly() && !TextUtils.isEmpty(r.getKey())) {
                    addResult(doc, rootElement, r, timeUnit);
                }
                if (r.getChildren() != null) {
                    appendResults(doc, rootElement, r.getChildren(), timeUnit);
                }
            } else {
                addResult(doc, rootElement, r, timeUnit);
            }
        }
    }

    private void addResult(Document doc, Element rootNode, Result result, TimeUnit timeUnit) {
        String key = result.getKey();
        String value = formatResultValue(result, timeUnit);
        Log.d(TAG, "addOm(): " + key + "=" + value);
        try {
            // The result key becomes the element name; a key that is not a valid XML name makes
            // createElement throw, and that is logged here, so only this result is lost.
            Element node = doc.createElement(key);
            node.setTextContent(value);
            rootNode.appendChild(node);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * When the result carries its own time unit, the numeric value is converted to the requested
     * unit with truncation, e.g. "1500" in MILLISECONDS becomes "1" for SECONDS. A non-numeric
     * value throws NumberFormatException, which is raised outside addResult's try, so convert
     * returns null.
     */
    private String formatResultValue(Result result, TimeUnit timeUnit) {
        String value = result.getValue();
        if (value != null && result.getValueTimeUnit() != null) {
            // convert time
            value = String.valueOf(timeUnit.convert(Long.valueOf(value), result.getValueTimeUnit()));
        }
        return value;
    }

    private void addState(Document doc, Element resultNode, Test test) {
        // The state element always carries COMPLETED, whatever test is passed in.
        String state = "COMPLETED";
        Log.d(TAG, "addState(): " + state);
        Element node = doc.createElement(STATE_NODE);
        node.setTextContent(state);
        resultNode.appendChild(node);
    }

    private String convertToText(Document doc) throws TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        DOMSource xmlSource = new DOMSource(doc);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        // No output properties are set, so the text follows the Transformer's defaults.
        transformer.transform(xmlSource, result);

        return writer.toString();
    }
}

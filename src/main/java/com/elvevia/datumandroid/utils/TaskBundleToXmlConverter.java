/*
 * Builds a MultiStreamTask DOM document from a task Bundle's string values. The root always gets
 * TaskId and TaskName. When the bundle's type is UDP_SIM_DU, the root also gets two Stream
 * children, download then upload, each filled from keys with the matching prefix plus the shared
 * remotepath, ipVersion and serverPort keys. Elements are created and attached through
 * DocumentUtils.addElement, so a missing bundle key yields an empty element rather than an absent
 * one. Any exception during construction is printed and turns the result into null.
 */
package com.elvevia.datumandroid.utils;

import android.os.Bundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An object to convert bundle to XMl documents
 */
public class TaskBundleToXmlConverter {
    /**
     * Takes a task bundle and converts it to an xml based on protocol
     * @param bundle the bundle in question
     * @return the result of documentifying it
     */
    public static Document documentify(Bundle bundle) {
        // One try covers builder setup and every bundle read, so any failure discards the partial
        // document.
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document taskXmlDoc = builder.newDocument();
            // The root is filled while still detached from the document.
            Element adbTaskElement = taskXmlDoc.createElement("MultiStreamTask");
            // getString returns null for an absent key, and addElement then creates an element
            // with no text, such as <TaskId/>.
            DocumentUtils.addElement(taskXmlDoc, adbTaskElement, "TaskId", bundle.getString("taskId"));
            DocumentUtils.addElement(taskXmlDoc, adbTaskElement, "TaskName", bundle.getString("name"));
            // A missing type makes get return null and this call throw, which the catch turns into
            // a null result. Any other type leaves the root with only TaskId and TaskName.
            if (bundle.get("type").equals("UDP_SIM_DU")) {
                Element downloadStream, uploadStream;
                // A null value creates an empty Stream container for the following calls to fill.
                downloadStream = DocumentUtils.addElement(taskXmlDoc,adbTaskElement, "Stream", null);
                {//download
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Protocol", "UDP");
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Direction", "DOWNLOAD");
                    // Download settings come from keys prefixed with download; the element names
                    // match the upload block, so both streams share one layout.
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Target", bundle.getString("downloadTarget"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Timeout", bundle.getString("downloadTimeout"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "PacketSizeBytes", bundle.getString("downloadPacketSizeBytes"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "PacketInterval", bundle.getString("downloadPacketInterval"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Repeats", bundle.getString("downloadRepeats"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "MaxSegmentSize", bundle.getString("downloadMaxSegmentSize"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "Reconnect", bundle.getString("downloadReconnect"));
                    // remotepath, ipVersion and serverPort are read from the same keys for both
                    // streams, so the two streams carry identical values for these.
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "RemotePath", bundle.getString("remotepath"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "IPVersion", bundle.getString("ipVersion"));
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "ServerPort", bundle.getString("serverPort"));
                    String controlRetries = bundle.getString("downloadControlTryCount");
                    // Unlike the other fields, a missing control-connection setting is written as
                    // -1 rather than as an empty element: with no downloadControlTryCount,
                    // ControlConnectionRetries holds -1.
                    if (controlRetries == null) {
                        controlRetries = "-1";
                    }
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "ControlConnectionRetries", controlRetries);
                    String controlTimeout = bundle.getString("downloadControlTimeout");
                    if (controlTimeout == null) {
                        controlTimeout = "-1";
                    }
                    DocumentUtils.addElement(taskXmlDoc,downloadStream, "ControlConnectionTimeout", controlTimeout);
                }
                {//upload
                    // Appended after the download Stream, so the upload stream is always the
                    // second Stream child.
                    uploadStream = DocumentUtils.addElement(taskXmlDoc,adbTaskElement, "Stream", null);
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "Protocol", "UDP");
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "Direction", "UPLOAD");
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "Target", bundle.getString("uploadTarget"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "Timeout", bundle.getString("uploadTimeout"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "PacketSizeBytes", bundle.getString("uploadPacketSizeBytes"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "PacketInterval", bundle.getString("uploadPacketInterval"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "Repeats", bundle.getString("uploadRepeats"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "MaxSegmentSize", bundle.getString("uploadMaxSegmentSize"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream,"Reconnect", bundle.getString("uploadReconnect"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "RemotePath", bundle.getString("remotepath"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "IPVersion", bundle.getString("ipVersion"));
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "ServerPort", bundle.getString("serverPort"));
                    // Same -1 default as the download block, applied to the upload keys.
                    String controlRetries = bundle.getString("uploadControlTryCount");
                    if (controlRetries == null) {
                        controlRetries = "-1";
                    }
                    DocumentUtils.addElement(taskXmlDoc,uploadStream,"ControlConnectionRetries", controlRetries);
                    String controlTimeout = bundle.getString("uploadControlTimeout");
                    if (controlTimeout == null) {
                        controlTimeout = "-1";
                    }
                    DocumentUtils.addElement(taskXmlDoc,uploadStream, "ControlConnectionTimeout", controlTimeout);
                }
            }
            // The root becomes the document element only now, after all its children are built.
            taskXmlDoc.appendChild(adbTaskElement);
            return taskXmlDoc;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get null on any failure, never a partial document, and must check for it.
            return null;
        }
    }
}

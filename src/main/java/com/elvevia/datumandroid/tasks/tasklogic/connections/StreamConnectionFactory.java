package com.elvevia.datumandroid.tasks.tasklogic.connections;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class StreamConnectionFactory
{
    /**
     * Parses the passed in node and generates a connection of the appropriate subclass type to perform the actual data transfer
     * @param xml the node containing the Stream elements
     * @return The List of AbsStreamConnections that are generated are returned
     */
    public static Vector<AbsStreamConnection> getConnections(Node xml)
    {
        Vector<AbsStreamConnection> connections = new Vector<AbsStreamConnection>();

        // The node is expected to be an Element
        Element streamTag = (Element)xml;

        // This returns a live reference to the elements underneath this subtree
        NodeList elements = streamTag.getElementsByTagName("Stream");
        for (int i = 0; i < elements.getLength(); i++)
        {
            Element elementVal = (Element)elements.item(i);

            NodeList n = elementVal.getElementsByTagName("Protocol");

            for (int j = 0; j < n.getLength(); j++)
            {
                // For an Element, getNodeValue() is null under DOM, so only the TextContent line
                // shows the protocol.
                System.out.println(j + " NodeValue: " + n.item(j).getNodeValue());
                System.out.println(j + " TextContent: " + n.item(j).getTextContent());
            }

            // Uses the first Protocol descendant. A Stream with no Protocol makes item(0) return
            // null and this line throw.
            String protocol = elementVal.getElementsByTagName("Protocol").item(0).getTextContent();
            // TODO: Case insensitive compare?
            if ("UDP".equals(protocol))
            {
                connections.add(new UdpStreamConnection(elementVal));
            }
        }
        // TODO: Throw an error if connections is empty

        return connections;
    }
}

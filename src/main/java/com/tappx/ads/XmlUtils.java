/*
 * Static DOM queries built on getElementsByTagName: findAll copies the matches into a list, and
 * findFirst, findWithAttribute and findText filter or read from that list.
 */
package com.tappx.ads;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Finds elements by tag name among the descendants of a node, in document order. */
public class XmlUtils {

    public static List<Node> findAll(Node node, String name) {
        // Only a Document or an Element may be passed; any other node type fails the cast with a
        // ClassCastException.
        NodeList list = node instanceof Document ? ((Document) node).getElementsByTagName(name)
                : ((Element) node).getElementsByTagName(name);
        List<Node> result = new ArrayList<>();
        for (int i = 0; i < list.getLength(); i++) {
            // The live NodeList is copied, so later DOM changes do not alter the returned list.
            result.add(list.item(i));
        }
        return result;
    }

    public static Node findFirst(Node node, String name) {
        List<Node> nodes = findAll(node, name);
        // An empty result gives null, which findText passes through getTextContent as null.
        return nodes.isEmpty() ? null : nodes.get(0);
    }

    /** Elements whose attribute holds one of the values. */
    public static List<Node> findWithAttribute(Node node, String name, String attribute, List<String> values) {
        List<Node> result = new ArrayList<>();
        for (Node n : findAll(node, name)) {
            // List.contains compares whole values exactly, so with values [a, b], type="a" is kept
            // and type="a b" is not.
            if (values.contains(((Element) n).getAttribute(attribute))) {
                result.add(n);
            }
        }
        return result;
    }

    /** The trimmed text of a node, or null for no node. */
    public static String getTextContent(Node node) {
        // trim strips leading and trailing whitespace, so "\n 12 \n" gives "12".
        return node == null ? null : node.getTextContent().trim();
    }

    public static String findText(Node node, String name) {
        return getTextContent(findFirst(node, name));
    }
}

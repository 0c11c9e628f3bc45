/*
 * Reads tracking URLs from a VAST XML node into lists of BatchItem. Companion click trackings can
 * appear anywhere under the node, and entries with empty text are skipped. Tracking events are
 * read from the first TrackingEvents element only, and only from Tracking entries whose event
 * attribute is creativeView. Both methods return an empty list, never null, when nothing matches.
 */
package com.tappx.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

public final class TrackingParser {

    public final Node node;
    public final XmlHelper xmlHelper;

    public TrackingParser(Node node) {
        this.node = node;
        this.xmlHelper = new XmlHelper(node);
    }

    public final ArrayList getCompanionClickTrackings() {

        ArrayList arrayList = new ArrayList();
        List<Node> nodes = XmlUtils.findAll(this.node, "CompanionClickTracking");
        // A null result from the search is treated the same as no matches.
        if (nodes == null) {
            return arrayList;
        }

        for (Node node : nodes) {
            String text = XmlUtils.getTextContent(node);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            arrayList.add(new BatchItem(text));
        }
        return arrayList;
    }

    public final ArrayList getTrackingEvents() {

        ArrayList arrayList = new ArrayList();
        Node node = XmlUtils.findFirst(this.node, "TrackingEvents");
        if (node == null) {
            return arrayList;
        }

        List<String> attrs = Collections.singletonList("creativeView");
        // Unlike the companion list, empty text is not filtered out here.
        List<Node> nodes = XmlUtils.findWithAttribute(node, "Tracking", "event", attrs);
        for (Node node1 : nodes) {
            String text = XmlUtils.getTextContent(node1);
            arrayList.add(new BatchItem(text));
        }

        return arrayList;
    }
}

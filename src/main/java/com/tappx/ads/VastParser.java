/*
 * Parses VAST XML text into a DOM, then reads ads and error text from it. The input is wrapped in
 * a synthetic root after its declaration is removed, so several top-level elements still parse.
 * Until parse2 succeeds once, getAds returns an empty list and getError returns null. A later
 * parse2 that throws leaves the previous document in place.
 */
package com.tappx.ads;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class VastParser {

    @Nullable
    private Document document;

    public VastParser() {}

    @NonNull
    private String wrapVast(@NonNull String vast4) {
        String prefix = "<VastRootElem>";
        String suffix = "</VastRootElem>";
        // Removes the first <?...?> on a line, such as the XML declaration, which could not
        // legally follow the added root tag.
        String body = vast4.replaceFirst("<\\?.*\\?>", "");
        return prefix + body + suffix;
    }

    public void parse2(@NonNull String path) throws IOException,
            ParserConfigurationException,
            SAXException {
        String xml = wrapVast(path);
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Coalescing merges CDATA sections into the surrounding text, so a text lookup sees one
        // string.
        f.setCoalescing(true);
        // Keep external entities out of the ad markup where the parser allows it
        try {
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // the parser does not support these features
        }
        document = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    @NonNull
    public List<VastAd> getAds() {
        ArrayList<VastAd> result = new ArrayList<>();

        if (document == null) return result;

        // getElementsByTagName searches the whole tree, so Ad elements at any depth are returned,
        // in document order.
        NodeList adXmlNodes = document.getElementsByTagName("Ad");
        for (int i = 0; i < adXmlNodes.getLength(); i++) {
            result.add(new VastAd(adXmlNodes.item(i)));
        }
        return result;
    }

    @Nullable
    public BatchItem getError() {
        if (document == null) return null;

        // An empty or missing Error text gives null rather than an empty item.
        String error = XmlUtils.findText(document, "Error");
        if (TextUtils.isEmpty(error)) {
            return null;
        }
        return new BatchItem(error);
    }
}

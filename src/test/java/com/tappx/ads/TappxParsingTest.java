/*
 * Checks VastParser and TrackingParser on one fixed VAST document with two ads, a top-level Error
 * URL in CDATA and one companion that carries click trackings and tracking events. VastParser
 * collects every Ad element as a VastAd holding its DOM node and reads the Error URL.
 * TrackingParser then searches from a given node for companion clicks and creativeView tracking
 * events, which come back as BatchItem objects that urls() reads.
 */
package com.tappx.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TappxParsingTest {

    /**
     * The second CompanionClickTracking holds only a space and the start event is of another type,
     * so each filter has one item to keep and one to drop.
     */
    private static final String VAST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<VAST version=\"3.0\"><Error><![CDATA[ https://err.test/e?c=[ERRORCODE] ]]></Error>"
            + "<Ad id=\"1\"><InLine><Creatives><Creative><CompanionAds><Companion>"
            + "<CompanionClickTracking>https://t.test/c1</CompanionClickTracking>"
            + "<CompanionClickTracking> </CompanionClickTracking>"
            + "<TrackingEvents><Tracking event=\"creativeView\">https://t.test/v</Tracking>"
            + "<Tracking event=\"start\">https://t.test/s</Tracking></TrackingEvents>"
            + "</Companion></CompanionAds></Creative></Creatives></InLine></Ad>"
            + "<Ad id=\"2\"/></VAST>";

    @Test
    public void vastParserReadsAdsAndErrorUrl() throws Exception {
        VastParser parser = new VastParser();
        // Before any parse, the ad list is empty and the error is null.
        assertTrue(parser.getAds().isEmpty());
        assertNull(parser.getError());

        parser.parse2(VAST);
        List<VastAd> ads = parser.getAds();
        assertEquals(2, ads.size());
        assertEquals("2", ((Element) ads.get(1).node).getAttribute("id"));
        // The spaces around the CDATA text are trimmed, and the [ERRORCODE] macro is left as it
        // is.
        assertEquals("https://err.test/e?c=[ERRORCODE]", parser.getError().getUrl());

        // Parsing a document without an Error element resets the error to null, so nothing from
        // the previous parse carries over.
        parser.parse2("<VAST><Ad/></VAST>");
        assertNull(parser.getError());
    }

    @Test
    public void trackingParserKeepsFilledCompanionClicksAndCreativeViewEvents() throws Exception {
        VastParser parser = new VastParser();
        parser.parse2(VAST);
        Node ad = parser.getAds().get(0).node;
        // XmlUtils.findFirst descends from the ad node to its first Companion element.
        TrackingParser tracking = new TrackingParser(XmlUtils.findFirst(ad, "Companion"));
        assertEquals(List.of("https://t.test/c1"), urls(tracking.getCompanionClickTrackings()));
        assertEquals(List.of("https://t.test/v"), urls(tracking.getTrackingEvents()));
        // The empty second ad yields no events rather than an error.
        assertTrue(new TrackingParser(parser.getAds().get(1).node).getTrackingEvents().isEmpty());
    }

    private static List<String> urls(List<?> items) {
        List<String> urls = new ArrayList<>();
        for (Object item : items) {
            // Each item is cast to BatchItem, so a list holding anything else fails the test with
            // a ClassCastException.
            urls.add(((BatchItem) item).getUrl());
        }
        return urls;
    }
}

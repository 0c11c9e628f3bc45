/*
 * Tracking event that records a VAST tag response in detail. On top of the common event fields it
 * adds the response headers, tag URI, client request cycle ID, sequence and raw payload, and it
 * sets the event type to verbose_vast_tag_response. Its tracking URL list is empty, so
 * EventSendTask posts it as a native event but requests no URLs for it.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;
import com.google.protobuf.ByteString;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;

public final class VastTagEvent extends BaseTrackingEvent {

    public final HttpHeaders headers;
    public final URI tagUri;
    public final String clientId;
    public final int sequence;
    public final byte[] payload;

    public VastTagEvent(String tagId, String tagRequestId, Tags$GetNativeTagResponse tagResponse,
                        HttpHeaders headers, URI tagUri, String clientId, int sequence, byte[] payload) {
        super(tagId, tagRequestId, tagResponse, null, 0, 0);

        this.headers = headers;
        this.tagUri = tagUri;
        this.clientId = clientId;
        this.sequence = sequence;
        this.payload = payload;
    }

    @Override
    public final void populateEvent(Models$NativeEvent.Builder eventBuilder) {
        super.populateEvent(eventBuilder);

        eventBuilder.setEventType2("verbose_vast_tag_response");

        // The sequence goes into the creative duration field. ByteString.copyFrom copies the
        // payload, so later changes to the array do not alter the built event.
        eventBuilder.setHttpHeaders2(HttpHeadersMapper.toProto(headers))
                .setUrl2(tagUri.toString())
                .setClientRequestCycleId2(clientId)
                .setCreativeDuration2(sequence)
                .setPayloadBytes2(ByteString.copyFrom(payload));
    }

    @Override
    public final Collection<String> getTrackingUrls() {
        return Collections.emptyList();
    }
}

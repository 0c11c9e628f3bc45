/*
 * Event reporting the full outcome of a VAST tracker request. On top of what AdEvent fills in, it
 * sets the class "verbose_vast_tracker_response". It also copies in the tracker class, the URI,
 * the original URL, the headers, the HTTP status and the raw body. It returns no URLs.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;
import com.google.protobuf.ByteString;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;

public final class VerboseVastTrackerEvent extends AdEvent {
  public final CaseInsensitiveHeaders headers;
  public final URI uri;
  public final String originalUrl;
  public final String trackerKlass;
  public final byte[] payload;
  public final int httpStatusCode;

  public VerboseVastTrackerEvent(String requestId, String placementType, Tags$GetNativeTagResponse adTag,
                                 CaseInsensitiveHeaders headers, URI uri, String originalUrl,
                                 String trackerKlass, byte[] payload, int httpStatusCode) {
    // The base class receives null and zeros for its remaining arguments.
    super(requestId, placementType, adTag, null, 0, 0);
    this.headers = headers;
    this.uri = uri;
    this.originalUrl = originalUrl;
    this.trackerKlass = trackerKlass;
    this.payload = payload;
    this.httpStatusCode = httpStatusCode;
  }

  @Override
  public final void populateEvent(Models$NativeEvent.Builder builder) {
    // Base fields are filled first, then the fields below are set on top.
    super.populateEvent(builder);
    builder.setKlass2("verbose_vast_tracker_response");
    builder.setTrackerKlass2(trackerKlass);
    builder.setUrl2(uri.toString());
    builder.setOriginalUrl2(originalUrl);
    builder.setHeaders(HeadersConverter.convert(headers));
    builder.setHttpStatusCode2(httpStatusCode);
    // ByteString.copyFrom copies the bytes, so later changes to the payload array do not alter the
    // built event.
    builder.setPayloadBytes2(ByteString.copyFrom(payload));
  }

  @Override
  public final Collection<String> getUrls() {
    return Collections.emptyList();
  }
}

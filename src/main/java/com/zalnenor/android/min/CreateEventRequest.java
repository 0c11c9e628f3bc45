/*
 * POST request that sends a native event serialized as protobuf bytes. It passes through
 * interceptors for custom headers, gzip and the SDK user agent.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.core.SdkCore;
import com.zalnenor.proto.Events$CreateNativeEventRequest;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;

public class CreateEventRequest extends HttpRequest {
  /**
   * Shared by all instances and filled once in the static block below.
   */
  public static final HashMap headers = new HashMap<>();
  static {
    headers.put("Content-Type", "application/x-protobuf");
  }

  public CreateEventRequest(URI baseUrl) {
    super(HttpMethod.POST, baseUrl, Arrays.<Interceptor>asList(
        new CustomTargeting(headers), new GzipInterceptor(), new UserAgentInterceptor(SdkCore.getInstance().getUserAgent())
    ));
  }

  public final void postEvent(Events$CreateNativeEventRequest createEventRequest) throws RequestException {
    byte[] body = createEventRequest.toByteArray();
    execute(body);
  }
}

/*
 * Request interceptor that adds each configured key/value pair as an HTTP header and passes
 * responses through unchanged. A request without headers gets a fresh HttpHeaders. Values already
 * present under the same normalized name are kept, and the new value is appended after them.
 */
package com.zalnenor.android.min;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CustomTargeting implements Interceptor {

    public final Map<String, String> params;

    public CustomTargeting(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public final HttpResponse interceptResponse(HttpResponse response) {
        return response;
    }

    @Override
    public final RequestData interceptRequest(RequestData request) {
        HttpHeaders headers = request.headers;
        if (headers == null) {
            headers = new HttpHeaders();
        }

        // append each parameter to the value list of its normalized header name
        for (Map.Entry<String, String> e : params.entrySet()) {
            AbstractMap values = headers.values;
            String name = (String) HttpHeaders.normalizeName(e.getKey());
            List list = (List) values.get(name);
            if (list == null) {
                list = new ArrayList<>();
                values.put(name, list);
            }
            list.add(e.getValue());
        }

        // The request is rebuilt with the same method, URI and body, so only the headers differ
        // from the incoming request.
        return new RequestData(request.method, request.uri, request.body, headers);
    }

}

/*
 * Adds gzip to a request's Accept-Encoding header on the way out. On the way in, it inflates
 * response bodies whose Content-Encoding resolves to gzip and leaves other responses untouched.
 */
package com.zalnenor.android.min;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class GzipInterceptor implements Interceptor
{
  
  @Override
  public final HttpRequest2 interceptRequest(HttpRequest2 httpRequest2)
  {
    CaseInsensitiveHeaders caseInsensitiveHeaders2;

    CaseInsensitiveHeaders caseInsensitiveHeaders = httpRequest2.headers;
    if (caseInsensitiveHeaders == null)
    {
      caseInsensitiveHeaders2 = new CaseInsensitiveHeaders();
    }
    else
    {
      // An existing header object is reused and modified in place, so the caller's request object
      // sees the added value too.
      caseInsensitiveHeaders2 = caseInsensitiveHeaders;
    }
    AbstractMap map = caseInsensitiveHeaders2.map;
    String key = (String) CaseInsensitiveHeaders.normalizeKey((Object) "Accept-Encoding");
    List values = (List) map.get(key);
    if (values == null)
    {
      values = new ArrayList<>();
      map.put(key, values);
    }
    // Appends rather than replaces, so values already listed are kept; calling this twice lists
    // gzip twice.
    values.add("gzip");
    return new HttpRequest2(httpRequest2.url, httpRequest2.method, httpRequest2.body, caseInsensitiveHeaders2);
  }


  @Override
  public final HttpResponse interceptResponse(HttpResponse httpResponse) throws IOException{
    int size = 0;
    // When there is no header value, the empty-string default applies and the body is returned as
    // is.
    Object val = Defaults.mapOrDefault(httpResponse.headers.values("Content-Encoding"), new ValueMappers.IndexMapper(20), "");
    if ("gzip".equals(val))
    {
      size = httpResponse.body.length;
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(httpResponse.body);
      GZIPInputStream gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      while (true)
      {
        int read =  gZIPInputStream.read(buf);
        // Reads in 1024-byte chunks until read returns -1 at the end of the stream.
        if (read <= 0)
          break;
        byteArrayOutputStream.write(buf, 0, read);
      }
      gZIPInputStream.close();
      byteArrayOutputStream.close();
      // Only the body changes; the status, URLs and both header sets are carried over, including
      // the gzip Content-Encoding.
      return new HttpResponse(httpResponse.statusCode, byteArrayOutputStream.toByteArray(), httpResponse.statusMessage, httpResponse.requestUrl, httpResponse.headers, httpResponse.requestHeaders);
    }
    return httpResponse;
  }
}

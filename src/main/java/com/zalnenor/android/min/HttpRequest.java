/*
 * Performs one blocking HTTP call over HttpURLConnection, passing the request and then the
 * response through a chain of interceptors. create builds the usual chain: an optional
 * CustomTargeting step followed by GzipInterceptor. execute runs the interceptors in list order on
 * the outgoing HttpRequest2, sends it, reads the whole body into memory, and then runs the same
 * interceptors in reverse order on the HttpResponse. Any I/O or URI failure becomes an
 * HttpException carrying the server status code when one can still be read, and -1 otherwise.
 */
package com.zalnenor.android.min;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpRequest {
    public final HttpMethod method;
    public final URI uri;
    public final List<Interceptor> interceptors;

    public HttpRequest(HttpMethod method, URI uri, List<Interceptor> interceptors) {
        this.method = Preconditions.checkNotNull(method);
        this.uri = Preconditions.checkNotNull(uri);
        this.interceptors = Preconditions.checkNotNull(interceptors);
    }

    /**
     * GZIP always sits last in the list, so on the way out it sees the request after custom
     * targeting. Because responses run in reverse, it is also the first to see the response.
     * Without a targeting map the chain holds only the GZIP step.
     */
    public static HttpRequest create(URI uri, Map customTargeting) {
        HttpMethod method = HttpMethod.GET;

        if (customTargeting == null) {
            return new HttpRequest(method, uri, Collections.singletonList(new GzipInterceptor()));
        }

        return new HttpRequest(method, uri, Arrays.asList(new Interceptor[]{
                new CustomTargeting(customTargeting),
                new GzipInterceptor()
        }));
    }

    /**
     * The initial request has no headers; only interceptors can add them. A failing interceptor is
     * reported as code -1 with its simple class name, so the message identifies which step broke.
     */
    public final HttpResponse execute(byte[] body) throws HttpException {
        HttpRequest2 request;
        HttpURLConnection connection = null;
        try {
            request = new HttpRequest2(method, uri, body, null);

            for (Interceptor interceptor : interceptors) {
                try {
                    request = interceptor.intercept(request);
                } catch (Exception e) {
                    throw new HttpException(-1, "error in request middleware: " + interceptor.getClass().getSimpleName(), new IOException(e));
                }
            }

            String method = String.format(Locale.ENGLISH, "[%s] %s", request.method.name(), request.uri.toString());
            // A null or zero-length body disables output, so no request body stream is opened.
            boolean hasBody = request.body != null && request.body.length > 0;
            connection = (HttpURLConnection) request.uri.toURL().openConnection();

            connection.setRequestMethod(request.method.name());
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);
            connection.setDoOutput(hasBody);
            if (request.headers != null)
                for (Map.Entry<String, List<String>> entry : request.headers.map.entrySet())
                    for (String value : entry.getValue())
                        connection.setRequestProperty(entry.getKey(), value);
            // Request headers are copied before connect(), because HttpURLConnection stops
            // exposing request properties once the connection is open.
            CaseInsensitiveHeaders requestHeaders = new CaseInsensitiveHeaders(connection.getRequestProperties());
            connection.connect();

            if (hasBody) connection.getOutputStream().write(request.body);

            InputStream source = connection.getInputStream();
            // The 512 KiB buffer only sets how much is read per call. The full body still
            // accumulates in memory, so response size is limited only by available heap.
            byte[] buffer = new byte[512 * 1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) != -1)
                baos.write(buffer, 0, read);
            baos.flush();
            source.close();

            // The first URI is the connection's final URL, which can differ from request.uri after
            // redirects. Both are stored so callers can tell whether a redirect happened.
            HttpResponse response = new HttpResponse(connection.getResponseCode(), baos.toByteArray(), connection.getURL().toURI(), request.uri, new CaseInsensitiveHeaders(connection.getHeaderFields()), requestHeaders);

            // Walking backwards makes the chain nest: the first interceptor to touch the request
            // is the last to touch the response.
            for (int i = interceptors.size() - 1; i >= 0; i--) {
                Interceptor interceptor = interceptors.get(i);
                try {
                    response = interceptor.intercept(response);
                } catch (Exception e) {
                    throw new HttpException(-1, "error in response middleware: " + interceptor.getClass().getSimpleName(), new IOException(e));
                }
            }

            return response;
        } catch (IOException e) {
            int code = -1;
            String message = "";
            if (connection != null) {
                try {
                    int responseCode = connection.getResponseCode();
                    message = connection.getResponseMessage();
                    code = responseCode;
                } catch (IOException ignored) {
                }
            }
            throw new HttpException(code, message, e);
        } catch (URISyntaxException e) {
            MalformedURLException cause = new MalformedURLException(e.getMessage());
            int code = -1;
            String message = "";
            if (connection != null) {
                try {
                    int responseCode = connection.getResponseCode();
                    message = connection.getResponseMessage();
                    code = responseCode;
                } catch (IOException ignored) {
                }
            }
            throw new HttpException(code, message, cause);
        } finally {
            // The connection is released on every path, including success, interceptor failure and
            // both catch branches.
            if (connection != null) connection.disconnect();
        }
    }
}

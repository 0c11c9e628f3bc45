/*
 * GET request that fetches the remote config from the tracking URL, adding the default locale's
 * language as a query parameter. The response is turned into a Config by the parser given at
 * construction. A parse failure becomes a PARSE_ERROR exception, which the service's toErrorCode
 * maps to SERVER_ERROR. Responses may be cached, and a fixed retry policy is attached. The nested
 * factory keeps one parser and shares it with every request it creates.
 */
package com.tappx.ads;

import android.net.Uri;

import java.util.Locale;
import java.util.Map;

/**
 * Request to load the remote configuration.
 * It needs a ConfigParser in order to know how to transform server responses into a Config object.
 */
public class ConfigRequest extends Request<Config> {

    /**
     * The query parameter name is stored encoded and decoded once, when the class loads.
     */
    private static final String localeParamName = StringCipher.decrypt("Atea2vjkWMaKJqXPDr3CPg");
    private final ConfigParser parser;
    private final String endpointUrl;

    public ConfigRequest(final ConfigParser parser,
                         final Response.SuccessListener<Config> successListener,
                         final Response.ErrorListener errorListener) {

        super(successListener, errorListener);

        this.parser = parser;
        // The endpoint is read once per request at construction. Later changes to the tracking URL
        // do not affect requests already built.
        endpointUrl = AdConfig3.getTrackingUrl();
        setShouldCache(true);
        setRetryPolicy(new ScreenMetrics(10000, 1, 1f));
    }

    private String getLocaleCode() {
        final Locale locale = Locale.getDefault();
        // The language is upper-cased with Locale.US so the default locale's case rules cannot
        // change the result; for example "en" becomes "EN". The null branch falls back to "ES".
        return locale == null ? "ES" : locale.getLanguage().toUpperCase(Locale.US);
    }

    @Override
    public byte[] getBody() {
        // A GET carries no body, so null is returned.
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return getDefaultHeaders();
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public String getUrl() {
        Uri.Builder builder = Uri.parse(endpointUrl).buildUpon();
        // The parameter is appended to whatever query string the endpoint already has, and the URL
        // is rebuilt on every call, so it follows the current default locale.
        builder.appendQueryParameter(localeParamName, getLocaleCode());
        return builder.build().toString();
    }

    @Override
    public Response<Config> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(parser.parse(response));
        } catch (ParserException e) {
            // Only ParserException is caught here; any other exception thrown by the parser
            // propagates to the caller.
            return Response.error(new AdException2(AdException2.ErrorType.PARSE_ERROR));
        }
    }

    public static class ConfigRequestFactory {
        private final ConfigParser parser;

        public ConfigRequestFactory(ConfigParser parser) {
            this.parser = parser;
        }
        public ConfigRequest create (final Response.SuccessListener<Config> successListener,
                                     final Response.ErrorListener errorListener) {
            return new ConfigRequest(parser, successListener, errorListener);
        }
    }
}

/*
 * Creates a VastDocumentLoader for each tag response and request, giving it a pooled XML parser,
 * the tag's maximum wrapper depth and a VastWrapperLoader. The wrapper loader resolves each URL
 * through the tag's UrlTemplate and unknown macros, checks the URI before and after the request,
 * and applies header overrides when a mapper is set. When the tag response asks for sampling, it
 * reports request, response and validation-failure events to adCallback.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public final class WrapperRequestFactory implements BiMapper
{
	public final Callback<TrackingEvent> adCallback;
	public final Mapper<Tags$GetNativeTagResponse, UrlTemplate> wrapperMapper;
	public final UriValidator validator;
	public final Mapper<Tags$GetNativeTagResponse, Map<String, String>> headersMapper;
	public final VastParserFactory xmlParserFactory;

	/**
	 * Creates a new instance using the specified dependencies.
	 * @param adCallback Interface used to report AD activity.
	 * @param wrapperMapper Interface used for building the VAST wrapper URIs.
	 * @param headersMapper Get a custom header overrides set.
	 * 											  This argument can be null.
	 * @param validator Interface used to apply validation rules before issuing HTTP
	 * 									requests.
	 * 									This argument can be null.
	 */
	public WrapperRequestFactory(final EventQueue adCallback,
			final Mapper<Tags$GetNativeTagResponse, UrlTemplate> wrapperMapper,
			final HeaderOverridesMapper headersMapper,
			final UriValidator validator)
	{
		this.adCallback = adCallback;
		this.wrapperMapper = wrapperMapper;
		this.headersMapper = headersMapper;
		this.validator = validator;
		xmlParserFactory = new VastParserFactory();
	}

	public static WrapperRequestFactory create(EventQueue queue,
			Mapper<Tags$GetNativeTagResponse, UrlTemplate> wrapperMapper)
	{
		// Supplies default header-override and validator instances, so overrides and URI checks
		// are both enabled.
		return new WrapperRequestFactory(queue, wrapperMapper, new HeaderOverridesMapper(), new UriValidator());
	}

	@Override
	public final Object apply(final Object tagResponse, final Object requestParams)
	{
		// The arguments must be these two types; anything else fails with ClassCastException.
		final Tags$GetNativeTagResponse response = (Tags$GetNativeTagResponse) tagResponse;
		final RequestHandler.RequestParams session = (RequestHandler.RequestParams) requestParams;
		// Each call obtains its own parser from this factory's pool.
		return new VastDocumentLoader(
				new VastParser(),
				new VastWrapperLoader(response, session),
				response.getMaxWrapperDepth(),
				xmlParserFactory.parserPool.obtain());
	}

	public final class VastWrapperLoader implements ThrowingFunction<String, InputStream>
	{
		public final UrlTemplate parser;
		public final RequestHandler.RequestParams session;

		public final Tags$GetNativeTagResponse response;

		public VastWrapperLoader(final Tags$GetNativeTagResponse response, RequestHandler.RequestParams session)
		{
			this.response = response;
			this.parser = wrapperMapper.apply(response);
			this.session = session;
		}

		public final void validateUri(final URI uri, final String context)
		{
			// A non-null validator only switches the check on; the static UriValidator.isAllowed
			// makes the decision against the tag response. A disallowed URI is reported only when
			// sampling, but it always throws.
			if ((validator != null) && !UriValidator.isAllowed(uri, response))
			{
				if (response.getReportingShouldSample())
				{
					adCallback.accept(new UriValidationFailedEvent(session.sessionId, session.requestId, response, uri));
				}
				throw new IllegalArgumentException(String.format("%s failed validation: %s", context, uri.toString()));
			}
		}

		@Override
		public final InputStream apply(final String url) throws HttpException, URISyntaxException
		{
			final URI uri;
			try
			{
				uri = parser.resolve(url, Macros.from(response.getTag().getConfig().getUnknownMacros()));
			}
			catch (final URISyntaxException e)
			{
				// Keeps the input and index but prefixes the reason, so "Illegal character in
				// path" becomes "Invalid VAST URL: Illegal character in path".
				throw new URISyntaxException(e.getInput(),
						new StringBuilder().append("Invalid VAST URL: ").append(e.getReason()).toString(), e.getIndex());
			}

			// Because validation runs before the request, a disallowed URI is never fetched and no
			// request event is sent for it.
			validateUri(uri, "initial URI");

			Map<String, String> headerOverrides = null;
			if (headersMapper != null)
			{
				headerOverrides = headersMapper.apply(response);
			}

			// The event gets an empty map when there are no overrides, since headerOverrides stays
			// null without a mapper.
			if (response.getReportingShouldSample())
			{
				adCallback.accept(new VastRequestEvent(session.sessionId,
						session.requestId,
						response,
						uri.toString(),
						url,
						headerOverrides != null ? headerOverrides : new HashMap<>()));
			}
			final HttpRequest httpRequest = HttpRequest.create(uri, headerOverrides);
			// This local response shadows the field, so the tag response is reached through
			// this.response below.
			final HttpResponse response = httpRequest.execute(null);

			if (this.response.getReportingShouldSample())
			{
				adCallback.accept(new VastResponseEvent(session.sessionId,
						session.requestId,
						this.response,
						response.headers,
						response.finalUri,
						url,
						response.statusCode,
						response.body));
			}
			// The response's finalUri is checked as well; if it fails, the body already read is
			// dropped by the exception.
			validateUri(response.finalUri, "final URI");

			return new ByteArrayInputStream(response.body);
		}
	}
}

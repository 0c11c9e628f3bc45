/*
 * Requests a new native session from the /1/native/sessions endpoint. It sends the protobuf
 * request the provider builds at each get call and parses the protobuf response.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Sessions$CreateNativeSessionRequest;
import com.zalnenor.proto.Sessions$CreateNativeSessionResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public final class SessionCreateRequest implements ApiCall<Sessions$CreateNativeSessionResponse>, ThrowingFunction<InputStream, Sessions$CreateNativeSessionResponse>
{
	public final URI sessionsUri = ApiEndpoints.uri("/1/native/sessions");
	public Provider<Sessions$CreateNativeSessionRequest> requestProvider;

	public SessionCreateRequest(final SessionRequestProvider requestFactory)
	{
		// A null factory fails here with IllegalArgumentException, before any request is made.
		requestProvider = Utils2.requireNonNull(requestFactory);
	}

	@Override
	public final Sessions$CreateNativeSessionResponse get() throws HttpException, ResponseParseException
	{
		final ParsedRequest<Sessions$CreateNativeSessionResponse> httpRequest =
				new ParsedRequest<>(sessionsUri, Sessions$CreateNativeSessionResponse::parseFrom);
		// Each call builds a fresh ParsedRequest and takes a fresh request message from the
		// provider.
		return (Sessions$CreateNativeSessionResponse) httpRequest.execute(this.requestProvider.get()).content;
	}

	/**
	 * Parses a response stream; an IOException from protobuf parsing is rethrown as
	 * ResponseParseException.
	 */
	@Override
	public final Sessions$CreateNativeSessionResponse apply(final InputStream contentStream) throws ResponseParseException
	{
		try
		{
			return Sessions$CreateNativeSessionResponse.parseFrom(contentStream);
		}
		catch (final IOException e)
		{
			throw new ResponseParseException(e);
		}
	}
}

/*
 * Fetches a URL on a background thread with the header overrides from the session's tag config. On
 * the main thread it turns the response into a FetchResult holding body text, MIME type and
 * charset. HTTP and URI errors from the request reach errorCallback from the background thread,
 * while status codes from 400 up reach it from the main thread.
 */
package com.zalnenor.android.min;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlFetchTask extends AsyncTask<String, Void, HttpResponse>
{
	public final PlaybackSession request;
	public final Callback<FetchResult> successCallback;
	public final Callback<Exception> errorCallback;
	
	public static final Pattern mimeTypePattern = Pattern.compile("^(.+?);");
	public static final Pattern charsetPattern = Pattern.compile("charset=(.+?)$");
	
	public UrlFetchTask(PlaybackSession request, Callback<Exception> errorCallback,
			Callback<FetchResult> successCallback)
	{
		this.request = request;
		this.errorCallback = errorCallback;
		this.successCallback = successCallback;
	}
	
	// Runs on a background thread
	@Override
	public final HttpResponse doInBackground(String... urls)
	{
		Logger.getInstance();

		// Only urls[0] is read. On failure the response stays null, so onPostExecute returns
		// without a second callback.
		HttpResponse response = null;
		try
		{
			final HttpRequest httpRequest = HttpRequest.create(new URI(urls[0]),
					request.getTagResponse().getTag().getConfig().getHeaderOverridesMap());
			response = httpRequest.execute(null);
		}
		catch (HttpException ex)
		{
			errorCallback.accept(ex);
		}
		catch (URISyntaxException e)
		{
			errorCallback.accept(e);
		}
		return response;
	}

	// This method runs on a main thread
	@Override
	public final void onPostExecute(HttpResponse response)
	{
		Logger.getInstance();
		
		if (response == null)
			return;
		
		// Codes below 400, 3xx included, go on to the success path.
		if (response.statusCode >= 400)
		{
			errorCallback.accept(new HttpException(response.statusCode, "http error", new IOException("invalid response code")));
			return;
		}
		
		//determine mime type and charset, apply defaults if none were returned
		final String fullContentType = response.headers.get("Content-Type");
		final String contentType = fullContentType != null ? fullContentType : "text/html; charset=utf-8";
		final Matcher mimeMatcher = mimeTypePattern.matcher(contentType);
		// The MIME type is the text before the first ";", so "text/plain" without parameters
		// matches nothing and becomes text/html.
		final String mimeType = mimeMatcher.find() ? mimeMatcher.group(1) : "text/html";
		final Matcher charsetMatcher = charsetPattern.matcher(contentType);
		// Example: "application/json; charset=ISO-8859-1" gives application/json and ISO-8859-1.
		final String charset = charsetMatcher.find() ? charsetMatcher.group(1) : "utf-8";
		
		assert charset != null;
		assert mimeType != null;
		
		// new String(byte[]) decodes with the platform default charset; the parsed charset is only
		// passed on in the result.
		successCallback.accept(new FetchResult(new String(response.body), mimeType, charset));
	}
	
	public static final class FetchResult
	{
		public final String charset;
		public final String mimeType;
		public final String content;

		public FetchResult(String content, String mimeType, String charset)
		{
			this.content = content;
			this.mimeType = mimeType;
			this.charset = charset;
		}
	}
}

/*
 * Downloads the OMID JavaScript over HTTP and pairs it with a Partner in an OmidSdk. The result,
 * success or failure, is kept in omidResult and handed to the caller's callback. uriHash records
 * which script URI last loaded successfully, so OmidSessionManager can reuse the stored SDK.
 */
package com.zalnenor.android.min;

import com.iab.omid.library.feedad.adsession.Partner;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.Collections;

public final class OmidLoader
{
	public AsyncResult<OmidSdk> omidResult = null;
	public int uriHash = 0;

	public final void startLoad(Partner partner, URI omidJsUri, Callback<AsyncResult<OmidSdk>> callback)
	{
		final OmidScriptLoader omidLoader = new OmidScriptLoader(omidJsUri);
		final Callback<AsyncResult<String>> onLoaded = sdkJs -> onOmidLoaded(omidJsUri, partner, callback, sdkJs);
		omidLoader.task.execute(new Callback[]{onLoaded});
	}

	private void onOmidLoaded(URI omidJsUri, Partner partner, Callback<AsyncResult<OmidSdk>> callback, AsyncResult<String> sdkJs)
	{
		if (sdkJs.value != null)
		{
			omidResult = new AsyncResult<>(new OmidSdk(sdkJs.value, partner));
			// uriHash changes only on success, so a failed load leaves the previous hash in place.
			uriHash = omidJsUri.hashCode();
		}
		else if (sdkJs.error != null)
		{
			omidResult = new AsyncResult<>(sdkJs.error);
		}
		else
		{
			// A result holding neither value nor error becomes this exception, so the callback
			// receives one or the other.
			omidResult = new AsyncResult<>(new IllegalStateException("OMID SDK AsyncResult content is null"));
		}

		callback.accept(omidResult);
	}

	public static final class OmidScriptLoader extends AsyncLoader
	{
		public final URI scriptUri;

		public OmidScriptLoader(URI scriptUri)
		{
			this.scriptUri = scriptUri;
		}

		@Override
		public final Object load() throws HttpException, UnsupportedEncodingException
		{
			final HttpRequest req = new HttpRequest(HttpMethod.GET, scriptUri, Collections.singletonList(new DefaultHeader()));
	
			final HttpResponse resp = req.execute(null);
	
			// Any status other than 200, other 2xx codes included, throws; a 200 body is decoded
			// as UTF-8 and returned as the script text.
			if (resp.statusCode != 200)
			{
				throw new IllegalStateException(new StringBuilder("OMID JS response code ").append(resp.statusCode).toString());
			}
	
			return new String(resp.body, "utf-8");
		}
	}
}

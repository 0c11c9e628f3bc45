/*
 * Fetches an ad asset's HTML off the main thread and renders it in this web view. loadResource
 * starts an HtmlLoadTask on the thread-pool executor. On success the HTML is loaded with a base
 * URL built from the view's current URL, and failures go to the error listener if one is set.
 * cleanup cancels the pending task without interrupting it, releases any resource loader and then
 * destroys the view.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Web view that downloads an ad's HTML and loads it with the ad's base URL.
 */
public final class AdWebView extends BaseWebView {
    public boolean loaded = false;

    public HtmlLoadTask loadTask;
    public ResourceLoader loadingState;

    public AdWebView(final Context context, final AdResponse response, final Listener<Exception> fail, final Runnable callback) {
        super(context, response, fail);
        this.setWebViewClient(new WebViewClientImpl(this, response, fail, callback));
    }

    @Override
    public final void loadResource(final AdAsset asset) {
        // The URL is held in a one-element array so the same value is both passed to the task and
        // captured by the success lambda.
        final String[] urls = {asset.getUrl().toString()};

        loadTask = new HtmlLoadTask(this.adResponse,
                this::notifyError,
                result -> loadHtml(urls[0], result)
        );
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }

    private void notifyError(Exception ex) {
        Listener<Exception> errorCallback = this.errorCallback;
        if (errorCallback != null) {
            errorCallback.accept(ex);
        }
    }

    private void loadHtml(String url, final HtmlLoadTask.LoadResult result) {
        Uri parse;
        try {
            // If parsing currentUrl throws, the asset URL is used instead; only the scheme and
            // host survive, so any port and path are dropped from the base URL.
            parse = Uri.parse(currentUrl);
        } catch (Exception e) {
            parse = Uri.parse(url);
        }

        this.loadDataWithBaseURL(parse.getScheme() + "://" + parse.getHost(),
                result.data,
                result.mimeType,
                result.encoding,
                null);
    }

    @Override
    public final void cleanup() {
        AsyncTask asyncTask = this.loadTask;
        if (asyncTask != null) {
            asyncTask.cancel(false);
        }
        ResourceLoader loader = this.loadingState;
        if (loader != null) {
            loader.release();
        }
        destroy();
    }

}

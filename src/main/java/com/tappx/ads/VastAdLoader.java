/*
 * Turns a VAST response into a VastAd for a LoadListener. load starts the parser once, and the
 * parser calls back onAdLoaded or onError. When caching is enabled, media not already cached is
 * downloaded before delivery. Failures report null through onResult.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VastAdLoader implements VastParserCallbacks.ParserListener {
    private final boolean cacheEnabled;
    @Nullable
    private LoadListener listener;
    @Nullable
    private VastParserCallbacks parser;

    public interface LoadListener {
        void onResult(@Nullable VastAd vastAd);
    }

    /**
     * Static accessors that let other classes reach the private cache check and the listener.
     */
    public static boolean tryCache(VastAdLoader loader, VastAd vastAd) {
        return loader.cacheAd(vastAd);
    }

    public static LoadListener getListener(VastAdLoader loader) {
        return loader.listener;
    }

    /**
     * A cached media URL gets its local path attached to the ad and returns true; otherwise the ad
     * is left unchanged.
     */
    private boolean cacheAd(@NonNull VastAd vastAd) {
        String mediaUrl = vastAd.getMediaUrl();
        if (VastUtils.isCached(mediaUrl)) {
            vastAd.setCachedMediaPath(VastUtils.getCachedPath(mediaUrl));
            return true;
        }
        return false;
    }

    public VastAdLoader(@NonNull Context context, boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void load(VastResponse vastResponse, @NonNull LoadListener loadListener, @NonNull Context context) {
        // Only the first call on an instance starts parsing; later calls are ignored, even after
        // parsing finishes.
        if (this.parser == null) {
            this.listener = loadListener;
            this.parser = new VastParserCallbacks(this, new VastParser(), context.getApplicationContext());
            try {
                VastBuilder.execute(this.parser, new VastResponse[]{vastResponse});
            } catch (Exception e) {
                Logger2.log("Could not parse creative", new Object[0]);
                loadListener.onResult(null);
            }
        }
    }

    @Override // com.tappx.ads.VastParserCallbacks.ParserListener
    public void onAdLoaded(@NonNull VastAd vastAd) {
        LoadListener loadListener = this.listener;
        if (loadListener == null) {
            // A callback arriving before load has set a listener throws, since there is no one to
            // report to.
            throw new IllegalStateException();
        }
        // With caching off, the ad is delivered as is, without a cached path. With caching on and
        // the media already cached, it is delivered with that path.
        if (this.cacheEnabled && !cacheAd(vastAd)) {
            AdDownloader.download(vastAd.getMediaUrl(), new AdLoadCallback(this, vastAd));
        } else {
            loadListener.onResult(vastAd);
        }
    }

    @Override // com.tappx.ads.VastParserCallbacks.ParserListener
    public void onError() {
        LoadListener loadListener = this.listener;
        if (loadListener == null) {
            throw new IllegalStateException();
        }
        loadListener.onResult(null);
    }
}

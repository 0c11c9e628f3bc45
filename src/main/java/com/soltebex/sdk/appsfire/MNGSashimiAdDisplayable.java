/*
 * Extends the native ad load so that, once metadata arrives, the icon and the first screenshot are
 * downloaded before success is reported. loadAd and destroy both cancel any outstanding image
 * request and pending task before calling the superclass, and loadAd does nothing at all while
 * loading is disabled. onMetadataLoaded fails the load when either image URL is missing, and
 * otherwise starts two downloads. Their callbacks share the iconLoaded and imageLoaded flags, so
 * whichever finishes second reports the ad as loaded and clears both flags for the next load.
 */
package com.soltebex.sdk.appsfire;

import android.content.Context;

import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.request.MNGRequestAdResponse;

import downloader.ImageDownloader;
import loader.DownloadTask;
import loader.ImageRequest;
import manager.RequestManager;

/**
 * The Class MNGSashimiAdDisplayable requests a native ad and loads its image assets.
 */
public class MNGSashimiAdDisplayable extends MNGNativeAd {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Cancelled in cancelRequests through the request manager of its own context, by its tag.
     */
    public ImageRequest imageRequest;

    public DownloadTask pendingTask;
    /**
     * Each holds the string its download reports on success; it is stored before the matching flag
     * is set.
     */
    public String imageData;
    public String iconData;
    /**
     * While true, loadAd returns without cancelling earlier work and without loading.
     */
    public boolean loadDisabled;
    /**
     * Completion flags for the two downloads; each is set only by its own success callback and
     * both are cleared by the callback that finds the other already set.
     */
    public boolean iconLoaded;
    public boolean imageLoaded;

    public Context context;

    /**
     * Create the request with the publisher_id and the advertisable_id
     */
    public MNGSashimiAdDisplayable(Context context, String id) {
        super(context, id);
        this.context = context;
    }

    /**
     * The two checks are independent, so either, both or neither may be cancelled; with nothing
     * pending the call does nothing.
     */
    public final void cancelRequests() {
        if (imageRequest != null) {
            RequestManager.getInstance(imageRequest.context).cancel(imageRequest.tag);
        }
        if (pendingTask != null) {
            pendingTask.cancel();
        }
    }

    @Override
    public void destroy() {
        cancelRequests();
        super.destroy();
    }

    @Override
    public void loadAd() {
        // An early return here also leaves any earlier request running.
        if(loadDisabled){
            return;
        }
        cancelRequests();
        super.loadAd();
    }

    @Override
    public void onMetadataLoaded() {
        MNGRequestAdResponse response = getAdResponse();
        // Both an icon URL and at least one screenshot URL are required; a null or empty value for
        // either fails the load before any download starts.
        if (response.iconUrl == null || response.iconUrl.length() == 0
                || response.screenshotUrls == null || response.screenshotUrls.length == 0) {
            notifyLoadAdFailed(new Exception("Missing image asset."));
            return;
        }

        // The ad is loaded once both downloads have succeeded
        ImageDownloader.getInstance().download(context,response.iconUrl, new ImageDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                // Only the message of the download failure is carried into the new exception.
                notifyLoadAdFailed(new Exception(exception.getMessage()));
            }

            @Override
            public void onSuccess(String data) {
                iconData = data;
                iconLoaded = true;
                if(imageLoaded){
                    imageLoaded = false;
                    iconLoaded = false;
                    notifyAdLoaded();
                }
            }
        });

        // Only the first screenshot URL, at index 0, is downloaded.
        ImageDownloader.getInstance().download(context,response.screenshotUrls[0], new ImageDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception exception) {
                notifyLoadAdFailed(new Exception(exception.getMessage()));
            }

            @Override
            public void onSuccess(String data) {
                imageData = data;
                imageLoaded = true;
                // Example: the icon finishes first and sets iconLoaded, with no notification; the
                // image then sets imageLoaded, sees iconLoaded, resets both flags and notifies
                // once.
                if(iconLoaded){
                    imageLoaded = false;
                    iconLoaded = false;
                    notifyAdLoaded();
                }
            }
        });

    }
}

/*
 * Turns a configured request into a running ad load. validateAndLoad rejects a request whose host
 * fails the HostValidator, reporting DEVELOPER_ERROR to the callback, and otherwise queues the
 * work on the TaskExecutor. The queued task builds AdParams from the request and the configured
 * privacy option, then assembles an AdRequest that shares this loader's config, tracker and
 * executor, and starts it. The shared instance comes from SdkComponents, and createInitializer
 * returns a VastInitializer bound to this loader.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback;
import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest;
import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequestInitializer;

/**
 * This class is used to configure and launch the ad request once all request params are set.
 */

public class VastRequestLoader {
    @NonNull
    private final AdConfig2 config;
    @NonNull
    private final HostValidator validator;
    @NonNull
    private final TaskExecutor executor;
    @NonNull
    private final EventTracker tracker;

    public VastRequestLoader(@NonNull AdConfig2 config, @NonNull HostValidator validator, @NonNull TaskExecutor executor,
                             @NonNull EventTracker tracker) {
        this.config = config;
        this.validator = validator;
        this.executor = executor;
        this.tracker = tracker;
    }

    @NonNull
    EventTracker getTracker() {
        return tracker;
    }

    @NonNull
    TaskExecutor getExecutor() {
        return executor;
    }

    @NonNull
    public static VastRequestLoader getInstance(@NonNull Context context) {
        // Delegates to SdkComponents, so the loader's dependencies are those that component
        // supplies for the given context.
        return SdkComponents.getInstance(context).getAdRequest();
    }

    public void validateAndLoad(@NonNull TappxVastGeneratorRequest vastRequest,
                                @NonNull InstreamAdUrlCallback generatorCallback) {
        // The host check runs on the caller's thread before anything is queued, so an invalid host
        // fails at once and no request is built.
        if (! validator.isValidHost(vastRequest.getHostUrl())) {
            // The callback is told before the log line, and the return keeps this path from
            // reaching enqueueLoad.
            generatorCallback.onInstreamAdLoadFailed(TappxAdError.DEVELOPER_ERROR);
            Logger2.log("Invalid host");
            return;
        }
        enqueueLoad(vastRequest, generatorCallback);
    }

    @NonNull
    public TappxVastGeneratorRequestInitializer createInitializer(@NonNull String tappxKey,
                                                                  @NonNull String hostUrl) {
        return new VastInitializer(this, tappxKey, hostUrl);
    }

    private void enqueueLoad(@NonNull final TappxVastGeneratorRequest vastRequest,
                             @NonNull final InstreamAdUrlCallback generatorCallback) {
        // AdParams is created inside the task, so the request is read when the task runs, not when
        // it was queued.
        executor.execute(() -> launchLoader(vastRequest, generatorCallback));
    }

    private void launchLoader(@NonNull TappxVastGeneratorRequest vastRequest,
                              @NonNull InstreamAdUrlCallback generatorCallback) {
        // The privacy option is fetched from config on each load, so each load uses the value
        // config holds when its task runs.
        AdParams params = AdParams.create(vastRequest, config.getPrivacyOption());
        AdRequest request = new AdRequestBuilder()
                .setConfig(config)
                .setParams(params)
                .setEventTracker(tracker)
                .setGeneratorCallback(generatorCallback)
                .setTaskExecutor(executor)
                .build();
        request.load();
    }
}

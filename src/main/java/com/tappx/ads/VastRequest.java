/*
 * Holds every parameter of one instream video ad request: the host URL, key, position and size
 * fixed at construction, plus mutable targeting, privacy and measurement options that start from
 * defaults. Each setter writes one public field and returns this, so options can be chained before
 * loadAd is called. loadAd hands the whole object to its VastRequestLoader, which checks the host
 * and then runs the load on its executor. Because the fields are public as well as exposed through
 * setters, writing a field directly has the same effect as calling its setter.
 */
package com.tappx.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.sdk.android.vastgenerator.InstreamAdUrlCallback;
import com.tappx.sdk.android.vastgenerator.TappxVPAIDVersionSupport;
import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest;
import com.tappx.sdk.android.vastgenerator.TappxVideoFormat;
import com.tappx.sdk.android.vastgenerator.TappxVideoPosition;

/**
 * This is the concrete ads request
 * configurator. Most methods here are configuration options that will be parsed during the
 * ad loading process.
 */

public final class VastRequest implements TappxVastGeneratorRequest {
    /**
     * Receives this request in loadAd; it is fixed at construction, so every load of this request
     * goes through the same loader.
     */
    @NonNull
    public final VastRequestLoader loader;

    /**
     * The loader checks this value with its host validator before any work is queued; a rejected
     * host makes loadAd report DEVELOPER_ERROR to the callback.
     */
    @NonNull
    public final String hostUrl;
    @NonNull
    public final String tappxKey;
    @NonNull
    public final TappxVideoPosition videoPosition;
    /**
     * Ad slot size, fixed at construction with no range check, so zero or negative values reach
     * the loader as given.
     */
    public final int width;
    public final int height;

    /**
     * Default duration window runs from 10 to 90; the setters accept any int and never compare the
     * two bounds.
     */
    public int minVideoDuration = 10;
    public int maxVideoDuration = 90;
    @NonNull
    public TappxVideoFormat videoFormat = RequestConstants.DEFAULT_VIDEO_FORMAT;
    /**
     * GDPR is assumed to apply until a caller says otherwise, while the consent string below stays
     * null until set.
     */
    public boolean gdprApplies = true;
    /**
     * Lowest VAST version to accept, 2 unless changed; VPAID support stays off unless enabled.
     */
    public int minVastVersion = 2;
    public boolean vpaidSupported = false;
    @NonNull
    public TappxVPAIDVersionSupport vpaidVersionSupport = RequestConstants.DEFAULT_VPAID_VERSIONS;
    @Nullable
    public String gdprConsentString;
    /**
     * Sound on autoplay is on unless turned off.
     */
    public boolean autoplaySound = true;
    @Nullable
    public String usPrivacyString;
    @Nullable
    public String appCategory;
    /**
     * Partner and version names are kept apart from omsdkSupported, which defaults to false;
     * setting the names does not change that flag.
     */
    @Nullable
    public String omsdkPartner;
    @Nullable
    public String omsdkVersion;
    public boolean omsdkSupported = false;
    /**
     * COPPA is assumed not to apply, and test ads are off, unless a setter changes them.
     */
    public boolean coppaApplies = false;
    public boolean useTestAds = false;

    /**
     * Only these six identifying values are required; every other option keeps its default above
     * until a setter or a direct field write changes it.
     */
    public VastRequest(@NonNull VastRequestLoader loader, @NonNull String hostUrl, @NonNull String tappxKey,
                       @NonNull TappxVideoPosition videoPosition, int width, int height) {
        this.loader = loader;
        this.hostUrl = hostUrl;
        this.tappxKey = tappxKey;
        this.videoPosition = videoPosition;
        this.width = width;
        this.height = height;
    }

    /**
     * Starts the load through VastRequestLoader.validateAndLoad, so a rejected host is reported
     * through generatorCallback rather than thrown from here.
     */
    @Override
    final public void loadAd(@NonNull InstreamAdUrlCallback generatorCallback) {
        loader.validateAndLoad(this, generatorCallback);
    }

    /**
     * Getters return the live field values, so whoever reads them sees whatever was set up to that
     * moment.
     */
    @Override
    final public boolean coppaApplies() {
        return coppaApplies;
    }

    @Override
    final public boolean gdprApplies() {
        return gdprApplies;
    }

    @Override
    @Nullable
    final public String getAppCategory() {
        return appCategory;
    }

    @Override
    @Nullable
    final public String getGdprConsentString() {
        return gdprConsentString;
    }

    @Override
    final public int getHeight() {
        return height;
    }

    @Override
    @NonNull
    final public String getHostUrl() {
        return hostUrl;
    }

    @Override
    final public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    @Override
    final public int getMinVastVersion() {
        return minVastVersion;
    }

    @Override
    final public int getMinVideoDuration() {
        return minVideoDuration;
    }

    @Override
    @Nullable
    final public String getOmsdkPartner() {
        return omsdkPartner;
    }

    @Override
    @Nullable
    final public String getOmsdkVersion() {
        return omsdkVersion;
    }

    @Override
    @NonNull
    final public String getTappxKey() {
        return tappxKey;
    }

    @Override
    @Nullable
    final public String getUsPrivacyString() {
        return usPrivacyString;
    }

    @Override
    @NonNull
    final public TappxVideoFormat getVideoFormat() {
        return videoFormat;
    }

    @Override
    @NonNull
    final public TappxVideoPosition getVideoPosition() {
        return videoPosition;
    }

    @Override
    @NonNull
    final public TappxVPAIDVersionSupport getVpaidVersionSupport() {
        return vpaidVersionSupport;
    }

    @Override
    final public int getWidth() {
        return width;
    }

    @Override
    final public boolean isAutoplaySound() {
        return autoplaySound;
    }

    @Override
    final public boolean isOmsdkSupported() {
        return omsdkSupported;
    }

    @Override
    final public boolean isUseTestAds() {
        return useTestAds;
    }

    @Override
    final public boolean isVpaidSupported() {
        return vpaidSupported;
    }

    /**
     * Each setter stores its argument unchanged and returns this typed as the interface, so a
     * chain continues through interface methods only.
     */
    @Override
    @NonNull
    final public TappxVastGeneratorRequest setAppCategory(@NonNull String category) {
        appCategory = category;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setAutoplaySound(boolean autoplay) {
        autoplaySound = autoplay;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setCoppaApplies(boolean applies) {
        coppaApplies = applies;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setGdprApplies(boolean gdpr) {
        gdprApplies = gdpr;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setGdprConsentString(@NonNull String consentString) {
        gdprConsentString = consentString;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setMaxVideoDuration(int maxVideoDuration) {
        // Not compared with minVideoDuration: for example, setMinVideoDuration(120) with the
        // default maximum of 90 leaves the minimum above the maximum.
        this.maxVideoDuration = maxVideoDuration;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setMinVastVersion(int minVastVersion) {
        this.minVastVersion = minVastVersion;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setMinVideoDuration(int minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setOmsdkPartner(@NonNull String partner) {
        omsdkPartner = partner;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setOmsdkSupported(boolean omsdkSupported) {
        this.omsdkSupported = omsdkSupported;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setOmsdkVersion(@NonNull String version) {
        omsdkVersion = version;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setUsPrivacyString(@NonNull String usPrivacyString) {
        this.usPrivacyString = usPrivacyString;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setUseTestAds(boolean useTestAds) {
        this.useTestAds = useTestAds;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setVideoFormat(@NonNull TappxVideoFormat videoFormat) {
        this.videoFormat = videoFormat;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setVpaidSupported(boolean vpaidSupported) {
        this.vpaidSupported = vpaidSupported;
        return this;
    }

    @Override
    @NonNull
    final public TappxVastGeneratorRequest setVpaidVersionSupport(
            @NonNull TappxVPAIDVersionSupport vpaidVersions) {
        // Replaces the whole version set held here; vpaidSupported is left as it was.
        this.vpaidVersionSupport = vpaidVersions;
        return this;
    }
}

/*
 * Turns a colon-separated Ogury key into the ad format, ad unit id and optional thumbnail size for
 * a request, and starts the Ogury SDK with the key's asset key. initAndParseKey is the entry
 * point: it parses the key, then calls initOgurySDK. initOgurySDK records the first asset key in
 * the shared adIdInUse, so the SDK starts once per process and a later key with another asset key
 * is refused. Both public methods lock the class, so parsing and the start check cannot interleave
 * across threads.
 */
package com.taltator.addapptr.ad.networkhelpers;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import com.taltator.addapptr.module.Logger;
import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;

public class OguryHelper {
    public enum Format {
        DEFAULT,
        REWARDED,
        THUMBNAIL
    }
    private static final String THUMBNAIL_TAG = "Thumbnail";
    private static final String REWARDED_VIDEO_TAG = "RewardedVideo";
    private static String adIdInUse;

    public static class OguryArguments {
        private final Format format;
        private final String adUnitId;
        private final Pair<Integer, Integer> thumbnailSize;

        public OguryArguments(Format format, String adUnitId, Pair<Integer, Integer> thumbnailSize) {
            this.format = format;
            this.adUnitId = adUnitId;
            this.thumbnailSize = thumbnailSize;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public Format getFormat() {
            return format;
        }

        public Pair<Integer, Integer> getThumbnailSize() {
            return thumbnailSize;
        }
    }

    /**
     * Matches case-insensitively, and any other tag, including an unknown one, falls back to
     * DEFAULT.
     */
    private static Format getFormat(String adFormat) {
        if (adFormat.equalsIgnoreCase(THUMBNAIL_TAG)) {
            return Format.THUMBNAIL;
        } else if (adFormat.equalsIgnoreCase(REWARDED_VIDEO_TAG)) {
            return Format.REWARDED;
        }

        return Format.DEFAULT;
    }

    /**
     * Expects "WIDTHxHEIGHT", where both sides must exceed 100 and at least one must reach 180, so
     * "180x120" is returned while "150x150" yields null. A part that is missing or is not an
     * integer is rethrown as a plain Exception, which fails the whole key.
     */
    private static Pair<Integer, Integer> getThumbnailSize(String thumbnailSizeString) throws Exception {
        try {
            String[] sizeParts = thumbnailSizeString.split("x");
            int width = Integer.parseInt(sizeParts[0]);
            int height = Integer.parseInt(sizeParts[1]);

            boolean sizeRequirementsSatisfied = width > 100
                    && height > 100
                    && (width >= 180 || height >= 180);

            if (sizeRequirementsSatisfied) {
                return new Pair<>(width, height);
            } else {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(OguryHelper.class, "Parsed thumbnail size: " + width + "x" + height + " does not satisfy Ogury requirements");
                }
                return null;
            }

        } catch (Exception ex) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(OguryHelper.class, "Exception when parsing Ogury thumbnail size: " + ex.getMessage());
            }

            throw new Exception("Exception when parsing thumbnail ad size");
        }
    }

    public static synchronized OguryArguments initAndParseKey(Application application, String ogurykey) throws Exception {
        String assetKey;
        Format format = Format.DEFAULT;
        String adUnitId = null;
        Pair<Integer, Integer> size = null;
        String[] rawParams = ogurykey.split(":");

        // Parts are read by position, so the format is only taken when there are three or more
        // parts. With two parts they are the asset key and ad unit id, and with one it is just the
        // asset key and adUnitId stays null.
        if (rawParams.length >= 4) {
            // format, assetKey, adUnitId, thumbnail size
            format = getFormat(rawParams[0]);
            assetKey = rawParams[1];
            adUnitId = rawParams[2];
            size = getThumbnailSize(rawParams[3]);

        } else if (rawParams.length >= 3) {
            // format, assetKey, adUnitId
            format = getFormat(rawParams[0]);
            assetKey = rawParams[1];
            adUnitId = rawParams[2];
        } else if (rawParams.length >= 2) {
            // assetKey, adUnitId
            assetKey = rawParams[0];
            adUnitId = rawParams[1];
        } else {
            assetKey = rawParams[0];
        }

        initOgurySDK(application, assetKey);
        return new OguryArguments(format, adUnitId, size);
    }

    public static synchronized void initOgurySDK(Application application, String assetKey) throws Exception {
        // Calling again with the same asset key is a no-op.
        if (adIdInUse != null && !adIdInUse.equals(assetKey)) {
            throw new Exception("Ogury already initialized with different asset key.");
        }

        if (adIdInUse == null) {
            adIdInUse = assetKey;
            Ogury.start(new OguryConfiguration.Builder(application, adIdInUse).build());
        }
    }
}

/*
 * Chooses one playable media file from a tag response and records why each rejected candidate was
 * dropped. selectMedia passes every MediaCandidate through checks in a fixed order: positive size
 * and non-empty URL, supported MIME type with VPAID rules for JavaScript, the config's whitelist
 * and blacklist, and the response's maximum video bitrate. It then resolves the URL into an
 * ImmutableAsset. The survivors are sorted with media-type, bitrate and area comparators, and the
 * first is rebuilt with layout flags merged with the tag's settings. Every check appends to one
 * shared error list, which is returned with the chosen asset in an ErrorBatch.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Models$TagConfig;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaFilePicker implements PlaybackErrors {
    private static final String LOGTAG = "MediaFilePicker";

    /**
     * Matching lowercases the candidate type first, so entries in these lists must stay lowercase.
     */
    public static final List<String> VIDEO_TYPES =
            Arrays.asList("video/mp4", "video/3gpp", "video/mp2t", "video/webm", "video/matroska");
    /**
     * Types in this list pass checkMediaType and rank last of the listed kinds in
     * getMediaTypePriority.
     */
    public static final List<String> IMAGE_TYPES =
            Arrays.asList("image/png", "image/jpg", "image/jpeg", "image/gif", "image/webp", "img/bmp",
                    "img/png", "img/jpg", "img/jpeg", "img/gif", "img/webp", "img/bmp");
    public static final List<String> HTML_TYPES =
            Collections.singletonList("text/html");
    /**
     * JavaScript is accepted only as VPAID, and only when the tag allows VPAID; see
     * checkMediaType.
     */
    public static final List<String> JS_TYPES =
            Collections.singletonList("application/javascript");

    /**
     * Builds the UriResolver for a response; selectMedia calls it once per selection.
     */
    public final Mapper<Tags$GetNativeTagResponse, UriResolver> mapper;

    public MediaFilePicker(Mapper<Tags$GetNativeTagResponse, UriResolver> mapper) {
        this.mapper = mapper;
    }

    /**
     * Passes only when Checks finds the URL containing some whitelist entry and no blacklist
     * entry; a failure adds exactly one BLOCKED error.
     */
    public static boolean checkWhitelist(Models$TagConfig config, ArrayList<PlaybackError> errors, MediaCandidate mc) {
        final List<String> wl = config.getVastRequestWhitelistList();
        final List<String> bl = config.getVastRequestBlacklistList();

        final boolean valid = Checks.containsAny(mc.url, wl) && Checks.containsNone(mc.url, bl);
        if (!valid)
            errors.add(new PlaybackError(ErrorReason.BLOCKED, mc, null));
        return valid;
    }

    private boolean isAllowedByConfig(Models$TagConfig config, ArrayList<PlaybackError> errors, MediaCandidate c) {
        return checkWhitelist(config, errors, c);
    }

    public static Comparator<Asset> getPriorityComparator() {
        // Ascending priority, so video (1) sorts before JavaScript (2), HTML (3), images (4) and
        // anything else (900).
        final Mapper<Asset, Integer> priority = MediaFilePicker::getMediaTypePriority;
        return (a, b) -> compareByFunction(priority, a, b);
    }

    private boolean checkBitrate(TagResponse tagResponse, ArrayList<PlaybackError> errors, MediaCandidate mc) {
        // The response's maximum bitrate; checkBitrateLimit applies it only to video types.
        final int maxBitrate = tagResponse.getResponse().getMaxBitrate();
        return checkBitrateLimit(mc, maxBitrate, errors);
    }

    public static Comparator<Asset> getBitrateComparator() {
        return MediaFilePicker::compareByBitrateDesc;
    }

    public static int compareByBitrateDesc(Asset a, Asset b) {
        // Negating Integer.compareTo reverses the order so higher bitrates come first, for example
        // 2000 before 800.
        return Integer.valueOf(a.getBitrate()).compareTo(b.getBitrate()) * -1;
    }

    public static boolean checkMediaType(Tags$GetNativeTagResponse parent, MediaCandidate mc, ArrayList<PlaybackError> errors) {
        final String mediaType = mc.mimeType;

        // Null or empty types are rejected before lowercasing, which would otherwise throw on
        // null.
        if (mediaType == null || mediaType.length() == 0) {
            errors.add(new PlaybackError(ErrorReason.NOT_SUPPORTED, mc, "empty media type"));
            return false;
        }
        final String mt = mediaType.toLowerCase();

        final boolean valid;
        // JavaScript needs both the tag's VPAID permission and an apiFramework of exactly "VPAID"
        // (case-sensitive); each failure records its own reason.
        if (JS_TYPES.contains(mt)) {
            if (!parent.getTag().getVpaidAllowed()) {
                valid = false;
                errors.add(new PlaybackError(ErrorReason.VPAID_NOT_ALLOWED, mc, null));
            }
            else {
                valid = "VPAID".equals(mc.apiFramework);
                if (!valid) {
                    mc.toString();
                    errors.add(new PlaybackError(ErrorReason.VPAID_INVALID, mc, mc.apiFramework));
                }
            }
        }
        else {
            // Any other type must appear in the video, image or HTML lists, otherwise it is logged
            // and rejected with the lowercased type as detail.
            valid = VIDEO_TYPES.contains(mt) || IMAGE_TYPES.contains(mt) || HTML_TYPES.contains(mt);
            if (!valid) {
                Logger.warn(LOGTAG, "unsupported media type: " + mc);
                errors.add(new PlaybackError(ErrorReason.NOT_SUPPORTED, mc, mt));
            }
        }

        return valid;
    }

    private boolean checkDimensionsAndUrl(ArrayList<PlaybackError> errors, MediaCandidate mc) {
        final int w = mc.width;
        // A zero or negative side fails with detail such as "0x480". The URL is checked only after
        // the size passes, so at most one error is added here.
        if (!(w > 0 && mc.height > 0)) {
            errors.add(new PlaybackError(ErrorReason.INVALID_SIZE, mc, String.format(Locale.ENGLISH, "%dx%d", w, mc.height)));
            return false;
        }

        final boolean valid = mc.url != null && mc.url.length() != 0;
        if (!valid)
            errors.add(new PlaybackError(ErrorReason.URI_SYNTAX, mc, "no media URL"));

        return valid;
    }


    /**
     * The asset in the ErrorBatch is null when no candidate survives. The errors hold one entry
     * per dropped candidate, from the first check it failed.
     */
    public final ErrorBatch selectMedia(TagResponse tagResponse) {
        final Models$Tag tag = tagResponse.getResponse().getTag();
        final Models$TagConfig config = tag.getConfig();
        // Each selector gets an on and an off value; their select results combine the asset's own
        // flag with the tag-level setting below.
        final ValueSelector<ScalableMode> scalableSelector = new ValueSelector<>(ScalableMode.ScalableOn, ScalableMode.ScalableOff);
        final ValueSelector<AspectRatioMode> maintainAspectRatioModeSelector = new ValueSelector<>(AspectRatioMode.MaintainAspectRatioOn, AspectRatioMode.MaintainAspectRatioOff);
        final ValueSelector<ScalableMode> responsiveSelector = new ValueSelector<>(ScalableMode.ScalableResponsive, ScalableMode.ScalableOff);

        // One resolver per response, shared by every candidate's toAsset call.
        final UriResolver ur = mapper.apply(tagResponse.getResponse());
        final ArrayList<PlaybackError> errors = new ArrayList<>();

        // A candidate stops at its first failing filter, so the size and URL check runs before the
        // type, policy and bitrate checks. Candidates whose URL fails to resolve map to null and
        // are removed before sorting.
        Asset res = ObjectStream.of(tagResponse.getMediaSource())
                .filter(mc -> checkDimensionsAndUrl(errors, mc))
                .filter(mc -> checkMedia(tagResponse, errors, mc))
                .filter(mc -> isAllowedByConfig(config, errors, mc))
                .filter(mc -> checkBitrate(tagResponse, errors, mc))
                .map(mc -> toAsset(tagResponse, ur, errors, mc))
                .filter(Objects::nonNull)
                .sorted(
                        getPriorityComparator(),
                        getBitrateComparator(),
                        getSizeComparator()
                )
                .first();

        if (res != null) {
            final boolean responsive = responsiveSelector.select(res.isResponsive(), tag.getScalable());
            // A responsive result forces scalable on, whatever the scalable selector returns.
            final boolean scalable = responsive || scalableSelector.select(res.isScalable(), tag.getScalable());
            final boolean maintainAspectRatio = maintainAspectRatioModeSelector.select(res.isMaintainAspectRatio(), tag.getMaintainAspectRatio());
            // The fields are final, so the asset is rebuilt; only the three layout flags can
            // differ from the sorted winner.
            res = new ImmutableAsset(res.getUri(), res.getOriginalUrl(), res.getMimeType(),
                    res.getWidth(), res.getHeight(), res.getBitrate(), scalable, maintainAspectRatio, responsive, res.getApiFramework()
            );
        }

        return new ErrorBatch(res, errors);
    }

    private boolean checkMedia(TagResponse tagResponse, ArrayList<PlaybackError> errors, MediaCandidate mc) {
        return MediaFilePicker.checkMediaType(tagResponse.getResponse(), mc, errors);
    }

    public static boolean checkBitrateLimit(MediaCandidate c, int bitrate, ArrayList<PlaybackError> errors) {
        // Non-video types always pass, and mimeType is non-null here because checkMedia runs
        // earlier. For video, a bitrate equal to the limit passes, so 1500 with a limit of 1500
        // passes while 1501 records "1501 > 1500".
        final boolean valid = !VIDEO_TYPES.contains(c.mimeType.toLowerCase()) || c.bitrate <= bitrate;

        if (!valid) {
            Logger.debug(LOGTAG, "invalid bitrate: " + c);
            errors.add(new PlaybackError(ErrorReason.BITRATE, c, String.format(Locale.ENGLISH, "%d > %d", c.bitrate, bitrate)));
        }

        return valid;
    }

    public static int compareByFunction(Mapper<Asset, Integer> f, Asset a, Asset b) {
        // Ascending by the mapped Integer; the mapper must not return null for either asset.
        return f.apply(a).compareTo(f.apply(b));
    }

    private Asset toAsset(TagResponse tagResponse, UriResolver uriResolver, ArrayList<PlaybackError> errors, MediaCandidate mc) {
        Asset a = null;
        try {
            final Models$TagConfig config = tagResponse.getResponse().getTag().getConfig();
            // The candidate URL is resolved with the macros MacroParser builds from
            // config.getUnknownMacros(). A URISyntaxException becomes a URI_SYNTAX error and a
            // null return that selectMedia filters out.
            final URI absolute = uriResolver.resolve(mc.url, MacroParser.parse(config.getUnknownMacros()));
            a = new ImmutableAsset(
                    absolute, mc.url, mc.mimeType,
                    mc.width, mc.height, mc.bitrate,
                    mc.scalable, mc.maintainAspectRatio, mc.responsive, mc.apiFramework
            );
        } catch (URISyntaxException e) {
            errors.add(new PlaybackError(ErrorReason.URI_SYNTAX, mc, e.getMessage()));
        }
        return a;
    }

    // Lower values are preferred when sorting.
    public static Integer getMediaTypePriority(Asset a) {
        // Assets here all came from candidates that passed checkMediaType, so the type is
        // non-null.
        final String mimeType = a.getMimeType().toLowerCase();
        if (VIDEO_TYPES.contains(mimeType)) return 1;
        else if (JS_TYPES.contains(mimeType)) return 2;
        else if (HTML_TYPES.contains(mimeType)) return 3;
        else if (IMAGE_TYPES.contains(mimeType)) return 4;

        // Unlisted types get 900 and sort after every listed kind.
        return 900;
    }

    public static Comparator<Asset> getSizeComparator() {
        return MediaFilePicker::compareByArea;
    }

    public static int compareByArea(Asset a, Asset b) {
        // Area is height times width; the comparison is negated so larger areas come first, for
        // example 1920x1080 before 1280x720.
        final int aArea = a.getHeight() * a.getWidth();
        final int bArea = b.getHeight() * b.getWidth();

        return Integer.valueOf(aArea).compareTo(bArea) * -1;
    }
}

/*
 * Holds everything parsed from one ad server response, including creative content, click and
 * tracking URLs, native assets, video and VAST settings, and close and ad choice placement,
 * together with the request builder that produced it. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and with the same types. Enums are written as
 * their ordinal, with -1 for null, and booleans as one byte. The tracking helpers send each stored
 * URL through CacheUtil and then empty the array, so a second call sends nothing more.
 */
package com.soltebex.sdk.perf.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.bidding.BluestackBiddingResponse;
import com.soltebex.sdk.perf.util.AdFormat;
import com.soltebex.sdk.perf.util.AdPosition;
import com.soltebex.sdk.perf.util.AdType;
import com.soltebex.sdk.perf.util.ClickType;
import com.soltebex.sdk.perf.vast.util.MNGVastConfiguration;
import com.soltebex.sdk.perf.video.util.MNGVideoSettings;
import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.MAdvertiseViewabilitySettings;

import impression.CacheUtil;

import java.util.Arrays;

import org.json.JSONArray;

/**
 * The Class MNGRequestAdResponse regroup information from the response sends by the server.
 */
public class  MNGRequestAdResponse implements Parcelable {

    /** The content url. */
    public String contentUrl = "";
    /** The click url. */
    public String urlClick;
    /** The refresh. */
    public int refresh;
    /** The content. */
    public String content = "";
    /** The ad id. */
    public int adId;
    /** The autoclose. */
    public int autoclose;
    /** The allow skip */
    public boolean allowSkip;

    /** The ad choice position. */
    public AdPosition adChoicePosition = AdPosition.TOPRIGHT;

    /** The close position. */
    public AdPosition closePosition = AdPosition.TOPRIGHT;
    /** The close appearance delay. */
    public int closeAppearanceDelay;

    /** The ads request builder. */
    public MNGRequestBuilder requestBuilder;

    public int duration;

    public String landingUrl;
    public String trackingUrl;

    public BluestackBiddingResponse biddingResponse;

    /**
     * Only the builder is set here; all other fields keep their declared defaults, such as the
     * TOPRIGHT positions and empty content strings.
     */
    public MNGRequestAdResponse(MNGRequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Set the close apparition delay and transform it from secondes to
     * millisecondes.
     *
     * @param closedelay
     *            the closedelay
     */
    public void setCloseAppearanceDelay(int closedelay) {
        // Zero or negative delays are ignored and the previous value is kept; for example, 5
        // seconds is stored as 5000 milliseconds.
        if (closedelay > 0) {
            closeAppearanceDelay = closedelay * 1000;
        }
    }

    /**
     * The urls of the videos.
     */
    public String[] videoUrls;
    /**
     * The urls of the images.
     */
    public String[] screenshotUrls;

    /**
     * The icon url.
     */
    public String iconUrl;

    /** The urls of the scripts to track the impression */
    public String[] scriptImpressions;
    /** The js trackers to send */
    public String[] scriptTrackers;

    public int background = 0;

    public int priority = 0;

    /** The Format. */
    public AdFormat format;
    /** The click type. */
    public ClickType clickType;
    /** The ad type. */
    public AdType type;
    /** The title Text */
    public String title;
    /** The description Text */
    public String description;
    /** The rating scale Text */
    public int ratingScale;
    /** The rating count Text */
    public int ratingCount;
    /** The rating average Text */
    public double averageUserRating;
    /** The category Text */
    public String category;
    /** The price Text */
    public String price;
    /** The ctatext Text */
    public String ctaText;
    /** The brandName Text */
    public String brandName;
    /** The sponsorName Text */
    public String sponsorName;
    /** The endcard Text */
    public String endCardUrl;

    public boolean hasVideo = false;

    public boolean mraid;


    public String[] vastUrls;

    public MNGVastConfiguration vastConfiguration;
    public String mediaUrl;
    public int mediaHeight;
    public int mediaWidth;
    public MNGVideoSettings videoSettings;

    public String adChoiceImageUrl;
    public String adChoiceUrl;

    public String impressionId;

    public String template = "";

    public String viewabilityScript;

    public MAdvertiseViewabilitySettings viewabilitySettings;

    public String extraData = "";

    public String bidRequestId;

    /**
     * Emptied by clearUrlImpressions once each URL has been tracked.
     */
    public String[] urlImpressions;


    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    public MNGRequestAdResponse(Parcel in) {
        contentUrl = in.readString();
        background = in.readInt();
        int tmpFormat = in.readInt();
        // A stored -1 restores null, and any other value is used as an index into values(); for
        // example, 0 restores the first AdFormat constant.
        format = tmpFormat == -1 ? null : AdFormat.values()[tmpFormat];
        int tmpClickType = in.readInt();
        clickType = tmpClickType == -1 ? null : ClickType.values()[tmpClickType];
        urlClick = in.readString();
        refresh = in.readInt();
        content = in.readString();
        adId = in.readInt();
        autoclose = in.readInt();
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : AdType.values()[tmpType];
        urlImpressions = in.createStringArray();
        int tmpClosePosition = in.readInt();
        closePosition = tmpClosePosition == -1 ? null : AdPosition.values()[tmpClosePosition];
        closeAppearanceDelay = in.readInt();
        duration = in.readInt();
        // Any nonzero byte is read as true.
        mraid = in.readByte() != 0;
        requestBuilder = in.readParcelable(MNGRequestBuilder.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        category = in.readString();
        price = in.readString();
        ctaText = in.readString();
        iconUrl = in.readString();
        screenshotUrls = in.createStringArray();
        videoUrls = in.createStringArray();
        ratingScale = in.readInt();
        ratingCount = in.readInt();
        averageUserRating = in.readDouble();
        extraData = in.readString();
        hasVideo = in.readByte() != 0;
        vastConfiguration = in.readParcelable(MNGRequestBuilder.class.getClassLoader());
        adChoiceImageUrl = in.readString();
        adChoiceUrl = in.readString();
        allowSkip = in.readByte() != 0;
        scriptImpressions = in.createStringArray();
        scriptTrackers = in.createStringArray();
        int tmpClickPosition = in.readInt();
        adChoicePosition = tmpClickPosition == -1 ? null : AdPosition.values()[tmpClickPosition];
        videoSettings = in.readParcelable(MNGVideoSettings.class.getClassLoader());
        mediaWidth = in.readInt();
        mediaHeight = in.readInt();
        mediaUrl = in.readString();
        vastUrls = in.createStringArray();
        landingUrl = in.readString();
        brandName = in.readString();
        sponsorName = in.readString();
        endCardUrl = in.readString();
        trackingUrl = in.readString();
        viewabilityScript = in.readString();
        impressionId = in.readString();
        viewabilitySettings = in.readParcelable(MAdvertiseViewabilitySettings.class.getClassLoader());
        bidRequestId = in.readString();
        priority = in.readInt();
        template = in.readString();

        // The bidding response is the last value read, matching the end of writeToParcel.
        biddingResponse = in.readParcelable(BluestackBiddingResponse.class.getClassLoader());
    }

    public static final Creator<MNGRequestAdResponse> CREATOR = new Creator<MNGRequestAdResponse>() {
        @Override
        public MNGRequestAdResponse createFromParcel(Parcel in) {
            return new MNGRequestAdResponse(in);
        }

        @Override
        public MNGRequestAdResponse[] newArray(int size) {
            return new MNGRequestAdResponse[size];
        }
    };

    /**
     * True only when the array exists and has at least one element; hasVideoUrls applies the same
     * test to the video URLs.
     */
    public boolean hasVastUrls(){
        return vastUrls != null && vastUrls.length != 0;
    }

    public boolean hasVideoUrls(){
        return videoUrls != null && videoUrls.length != 0;
    }

    /**
     * Each URL is tracked in order, and the array is then replaced with an empty one; the method
     * is synchronized on the instance together with clearScriptTrackers, so the two never
     * interleave.
     */
    public synchronized void clearUrlImpressions() {
        for (int i=0; i<urlImpressions.length; i++)
            CacheUtil.trackUrl(urlImpressions[i]);

        urlImpressions = new String[0];
    }

    public synchronized void clearScriptTrackers() {
        // A null or empty array returns at once and is left as it is.
        if (scriptTrackers == null || scriptTrackers.length == 0) {return;}
        // If tracking any URL throws, the exception is swallowed and the reset is skipped, so the
        // array keeps all its URLs for a later call.
        try {
            for (int i = 0; i < scriptTrackers.length; i++)
                CacheUtil.trackUrl(scriptTrackers[i]);

            scriptTrackers = new String[0];
        } catch (Exception exc) {
        }
    }


    /**
     * Set the scripts used to track the impression
     * @param scriptTracker the scripts sent by the server
     */
    public void setScriptImpressions(JSONArray scriptTracker) {
        // A null argument produces an empty array, so the loop below runs zero times and never
        // dereferences the null argument.
        if(scriptTracker == null) {
            this.scriptImpressions = new String[0];
        } else {
            this.scriptImpressions = new String[scriptTracker.length()];
        }

        for(int i=0; i<this.scriptImpressions.length; ++i) {
            // Each element is read as a string, with an empty string as the fallback.
            this.scriptImpressions[i] = scriptTracker.optString(i, "");
        }
    }

    @Override
    public String toString() {
        // Only part of the fields appear; arrays are printed with Arrays.toString, which prints
        // null for a null array.
        return "MNGRequestAdResponse [contentUrl=" + contentUrl
                + ", background="
                + background
                + ", template="
                + template + ", format=" + format + ", clicktype=" + clickType
                + ", urlClick=" + urlClick + ", refresh=" + refresh
                + ", content=" + content + ", adId=" + adId
                + ", autoclose=" + autoclose + ", type=" + type
                + ", urlImpressions=" + Arrays.toString(urlImpressions)
                + ", scriptImpressions=" + Arrays.toString(scriptImpressions)
                + ", closePosition=" + closePosition
                + ", closeAppearanceDelay=" + closeAppearanceDelay
                + ", duration=" + duration
                + ", mraid=" + mraid
                + ", title=" + title
                + ", category= " + category
                + ", price= " + price
                + ", cTAText= " + ctaText
                + ", iconURL=" + iconUrl
                + ", screenshotURLs= "
                + Arrays.toString(screenshotUrls)
                + ", ratingCount=" + ratingCount
                + ", averageUserRating=" + averageUserRating
                + ", videoURLs= " + Arrays.toString(videoUrls) + "]"
                + ", vast urls= " + Arrays.toString(vastUrls)
                + ", adChoiceImageUrl= " + adChoiceImageUrl
                + ", adChoiceUrl= " + adChoiceUrl
                + ", adChoicePosition= " + adChoicePosition;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects, such as file descriptors, are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field.
        dest.writeString(contentUrl);
        dest.writeInt(background);
        // Null enums are written as -1, which the constructor maps back to null.
        dest.writeInt(this.format == null ? -1 : this.format.ordinal());
        dest.writeInt(this.clickType == null ? -1 : this.clickType.ordinal());
        dest.writeString(this.urlClick);
        dest.writeInt(this.refresh);
        dest.writeString(this.content);
        dest.writeInt(this.adId);
        dest.writeInt(this.autoclose);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeStringArray(this.urlImpressions);
        dest.writeInt(this.closePosition == null ? -1 : this.closePosition.ordinal());
        dest.writeInt(this.closeAppearanceDelay);
        dest.writeInt(this.duration);
        // Booleans are written as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.mraid ? 0x01 : 0x00));
        // The builder's own writeToParcel leaves out its context, keyword, request type, native
        // flag and screen size, so after a round trip these come back as null, false and -1.
        dest.writeParcelable(requestBuilder, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.category);
        dest.writeString(this.price);
        dest.writeString(this.ctaText);
        dest.writeString(this.iconUrl);
        dest.writeStringArray(this.screenshotUrls);
        dest.writeStringArray(this.videoUrls);
        dest.writeInt(this.ratingScale);
        dest.writeInt(this.ratingCount);
        dest.writeDouble(this.averageUserRating);
        dest.writeString(this.extraData);
        dest.writeByte((byte) (this.hasVideo ? 0x01:0x00));
        dest.writeParcelable(this.vastConfiguration, flags);
        dest.writeString(this.adChoiceImageUrl);
        dest.writeString(this.adChoiceUrl);
        dest.writeByte((byte) (this.allowSkip ? 0x01 : 0x00));
        dest.writeStringArray(this.scriptImpressions);
        dest.writeStringArray(this.scriptTrackers);
        dest.writeInt(this.adChoicePosition == null ? -1 : this.adChoicePosition.ordinal());
        dest.writeParcelable(this.videoSettings, flags);
        dest.writeInt(this.mediaWidth);
        dest.writeInt(this.mediaHeight);
        dest.writeString(this.mediaUrl);
        dest.writeStringArray(this.vastUrls);
        dest.writeString(this.landingUrl);
        dest.writeString(this.brandName);
        dest.writeString(this.sponsorName);
        dest.writeString(this.endCardUrl);
        dest.writeString(this.trackingUrl);
        dest.writeString(this.viewabilityScript);
        dest.writeString(this.impressionId);
        dest.writeParcelable(this.viewabilitySettings, flags);
        dest.writeString(this.bidRequestId);
        dest.writeInt(this.priority);
        dest.writeString(this.template);
        dest.writeParcelable(this.biddingResponse, flags);
    }
}

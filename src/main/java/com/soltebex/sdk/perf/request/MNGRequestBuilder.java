package com.soltebex.sdk.perf.request;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import com.soltebex.sdk.perf.util.Gender;

/**
 * The Class MNGRequestBuilder which holds the parameters of the request.
 */
public class MNGRequestBuilder implements Parcelable {

    /** the context*/
    public Context context;

    /* Content filter parameters */
    /** The keyword. */
    public String keyword;
    /** The category. */
    public String category;

    /* Request parameters */
    /** The longitude. */
    public double longitude = 0;
    /** The latitude. */
    public double latitude = 0;
    /** The adWidth. */
    public int adWidth = -1;
    /** The adHeight. */
    public int adHeight = -1;
    /** The nativeFlag. */
    public Boolean nativeFlag = false;

    /* Global request parameters */
    /** The request type. */
    public String requestType;
    /** The api version */
    public String apiVersion;

    /* Publisher parameters */
    /** The publisher_id. */
    public String publisherId;
    /** The ad_unit_id. */
    public String adUnitId;
    /** The placement. */
    public String placement;
    /** The extra data. */
    public String extra;

    /* User parameters */
    /** The age. */
    public String age;
    /** The gender. */
    public Gender gender;
    /** The country. */
    public String country;
    /** The carrier code. */
    public String carrier;
    /** The locale */
    public String locale;

    /* Device parameters */
    /** The session Id. */
    public String sessionId;
    /** User agent */
    public String userAgent;
    /** The screen width. */
    public int screenWidth = -1;
    /** The screen height. */
    public int screenHeight = -1;
    /** The sdk version. */
    public String sdkVersion;

    /**
     * Compute the screen size in dip.
     */
    public void computeScreenSize() {
        // Converts the pixel size into density-independent units and truncates it; for example
        // 1080 px at density 3.0 gives 360.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float scale = displayMetrics.density;
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        // Width and height are divided by the same density factor, so the aspect ratio stays the
        // same.
        float widthDpi = widthPixels / scale;
        float heightDpi = heightPixels / scale;

        screenHeight = (int) heightDpi;
        screenWidth = (int) widthDpi;
    }

    /**
     * Request type starts as plain JSON, and subclasses may replace it; the context must be set
     * before computeScreenSize is called.
     */
    public MNGRequestBuilder(Context context, String publisherId, String adUnitId) {
        this.context = context;
        this.publisherId = publisherId;
        this.adUnitId = adUnitId;
        this.requestType = "android_app_json";
    }


    /**
     * Context, keyword, nativeFlag, requestType, screen size and the other fields not listed here
     * are not parcelled: context comes back null, keyword null, and the rest fall back to their
     * defaults.
     */
    public MNGRequestBuilder(Parcel in) {
        publisherId = in.readString();
        age = in.readString();
        country = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        int tmpGender = in.readInt();
        gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        category = in.readString();
        adUnitId = in.readString();
        sessionId = in.readString();
        userAgent = in.readString();
        locale = in.readString();
        carrier = in.readString();
        adWidth = in.readInt();
        adHeight = in.readInt();
        placement = in.readString();
        apiVersion = in.readString();
        sdkVersion = in.readString();
        extra = in.readString();
    }

    public static final Creator<MNGRequestBuilder> CREATOR = new Creator<MNGRequestBuilder>() {
        @Override
        public MNGRequestBuilder createFromParcel(Parcel in) {
            return new MNGRequestBuilder(in);
        }

        @Override
        public MNGRequestBuilder[] newArray(int size) {
            return new MNGRequestBuilder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor exactly, with a null gender written as
        // -1.
        dest.writeString(publisherId);
        dest.writeString(age);
        dest.writeString(country);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeString(category);
        dest.writeString(adUnitId);
        dest.writeString(sessionId);
        dest.writeString(userAgent);
        dest.writeString(locale);
        dest.writeString(carrier);
        dest.writeInt(adWidth);
        dest.writeInt(adHeight);
        dest.writeString(placement);
        dest.writeString(apiVersion);
        dest.writeString(sdkVersion);
        dest.writeString(extra);
    }
}

/*
 * Builds the ad server request for a native ad. The ad unit id is read from the app's private
 * shared preferences, and the keyword, location, gender and age are copied from the inherited
 * state only when they are set. The request type, API version and native flag are fixed for every
 * request. A Parcelable creator rebuilds instances through the Parcel constructor.
 */
package com.soltebex.sdk.perf;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.nativead.MNGNativeAd;
import com.soltebex.sdk.perf.request.MNGRequestBuilder;

public class MNGPerfNativeAd extends MNGNativeAd {

	@Override
	public MNGRequestBuilder getNativeAdRequest() {

		// When no native_ad_id has been stored, the empty string is used as the ad unit id.
		String id = mContext.getSharedPreferences("mng_adseerver_sdk_file", Context.MODE_PRIVATE).getString("native_ad_id", "");


		/* Create request */
		MNGRequestBuilder request = new MNGRequestBuilder(mContext, mPublisherId, id);

		/* Set specific params for the native ad */
		// Set the request type
		request.requestType = "android_app_native_json";
		// Set Keyword for the contextuealisation
		if (mKeyWord != null) {
			request.keyword = mKeyWord;
		}
		// Set the location for the locatilisation of ad
		Location location = mLocation;
		// With no location, the builder's latitude and longitude keep their default of 0.
		if (location != null) {
			request.latitude = location.getLatitude();
			request.longitude = mLocation.getLongitude();
		}

		if (mGender != null) {
			request.gender = mGender;
		}

		if (mAge != null) {
			request.age = mAge;
		}

		// Together with the request type set above, which replaces the builder constructor's
		// android_app_json, these values mark the request as a native one.
		request.apiVersion = "2";
		request.nativeFlag = true;

		return request;

	}

	public MNGPerfNativeAd(Context context, String id) {
		super(context, id);
	}
	public MNGPerfNativeAd(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<MNGPerfNativeAd> CREATOR = new Parcelable.Creator<MNGPerfNativeAd>() {

		@Override
		public MNGPerfNativeAd createFromParcel(Parcel source) {
			return new MNGPerfNativeAd(source);
		}

		@Override
		public MNGPerfNativeAd[] newArray(int size) {
			return new MNGPerfNativeAd[size];
		}
	};
}

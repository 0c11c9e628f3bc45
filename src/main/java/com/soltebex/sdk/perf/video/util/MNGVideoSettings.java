/*
 * Carries video display options between Android components as a Parcelable, with defaults of
 * autoplay on, muted audio, blur on, radius "15" and opacity "0" plus an optional reward. The
 * parcel constructor reads fields in the same order writeToParcel writes them, so both must change
 * together.
 */
package com.soltebex.sdk.perf.video.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.sdk.perf.rewardedvideo.MAdvertiseReward;

public class MNGVideoSettings implements Parcelable {

    public Integer autoplay = 1;
    public String audio = "muted";
    public Integer blur = 1;
    public String radius = "15";
    public String opacity = "0";
    public MAdvertiseReward reward;

    public MNGVideoSettings() {
    }

    /**
     * Unboxes autoplay, so it must be non-null; only the value 1 counts as on, so 0 and 2 both
     * read as off.
     */
    public boolean isAutoplay() {
        return autoplay == 1;
    }

    public boolean isBlur() {
        return blur == 1;
    }

    public MNGVideoSettings(Parcel in) {
        // readValue and writeValue carry a type tag, which lets a null Integer survive the round
        // trip where readInt could not.
        autoplay = (Integer) in.readValue(Integer.class.getClassLoader());
        audio = in.readString();
        blur = (Integer) in.readValue(Integer.class.getClassLoader());
        radius = in.readString();
        opacity = in.readString();
        reward = in.readParcelable(MAdvertiseReward.class.getClassLoader());
    }

    public static final Creator<MNGVideoSettings> CREATOR = new Creator<MNGVideoSettings>() {
        @Override
        public MNGVideoSettings createFromParcel(Parcel in) {
            return new MNGVideoSettings(in);
        }

        @Override
        public MNGVideoSettings[] newArray(int size) {
            return new MNGVideoSettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // reward is left out of this text.
        return "VideoSettings{" +
                "Autoplay=" + autoplay +
                ", Audio='" + audio + '\'' +
                ", Blur=" + blur +
                ", Radius='" + radius + '\'' +
                ", Opacity='" + opacity + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(autoplay);
        parcel.writeString(audio);
        parcel.writeValue(blur);
        parcel.writeString(radius);
        parcel.writeString(opacity);
        parcel.writeParcelable(reward, i);
    }
}

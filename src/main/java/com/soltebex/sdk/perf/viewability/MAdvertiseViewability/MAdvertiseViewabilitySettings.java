/*
 * Holds five viewability numbers (width, height, percent, period and alpha) and passes them
 * between components as a Parcelable; the no-argument constructor leaves all of them at zero.
 */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.os.Parcel;
import android.os.Parcelable;

public class MAdvertiseViewabilitySettings implements Parcelable {
    public int width;
    public int height;
    public int percent;
    public float period;
    public float alpha;

    /**
     * Reads the values in exactly the order writeToParcel writes them, ints first, then floats;
     * reordering either side would shift every later field.
     */
    public MAdvertiseViewabilitySettings(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        percent = in.readInt();
        period = in.readFloat();
        alpha = in.readFloat();
    }

    public MAdvertiseViewabilitySettings() {
    }

    public static final Creator<MAdvertiseViewabilitySettings> CREATOR = new Creator<MAdvertiseViewabilitySettings>() {
        @Override
        public MAdvertiseViewabilitySettings createFromParcel(Parcel in) {
            return new MAdvertiseViewabilitySettings(in);
        }

        @Override
        public MAdvertiseViewabilitySettings[] newArray(int size) {
            return new MAdvertiseViewabilitySettings[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public String toString() {
        return "{" +
                "width=" + width +
                ", height=" + height +
                ", percent=" + percent +
                ", period=" + period +
                ", alpha=" + alpha +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Primitive writes have no null case, so all five fields always travel, zeros included.
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeInt(percent);
        parcel.writeFloat(period);
        parcel.writeFloat(alpha);
    }
}

/*
 * Recreates ParcelAdData objects from a Parcel and allocates typed arrays of them, as the
 * Parcelable.Creator contract requires.
 */
package com.tappx.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelAdData(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Every slot in the returned array starts as null.
        return new ParcelAdData[i];
    }
}

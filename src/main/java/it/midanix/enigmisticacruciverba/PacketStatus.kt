/*
 * Holds a packet's score, which defaults to 0, in a form that can be written to a Parcel or
 * through Java serialization.
 */
package it.midanix.enigmisticacruciverba

import android.annotation.SuppressLint
import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class PacketStatus(var score: Int = 0): Parcelable, Serializable {
}

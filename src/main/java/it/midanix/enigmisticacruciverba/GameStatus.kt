/*
 * Holds one packet's progress and settings as a mutable data class, Parcelable so it can travel in
 * Android bundles and Serializable for Java serialization; every field defaults to zero or false.
 */
package it.midanix.enigmisticacruciverba

import android.annotation.SuppressLint
import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
/**
 * Simple class to store the status of each packet
 */
@SuppressLint("ParcelCreator")
data class GameStatus(
        var percentageComplete: Int = 0,
        var easyModeEnabled: Boolean = false,
        var numberOfCellsFilled: Int = 0,
        var numberOfLetterHelpRequested: Int = 0,
        var lastTime: Long = 0,
        var alreadyChecked: Boolean = false,
    ) : Parcelable, Serializable

/*
 * Describes one detected Bluetooth tag for a scan list, built either from a BeaconRecord or
 * restored from a Parcel. signal and connecting are vars, so a list entry can change after it is
 * created.
 */
package com.bralator.melmeno.tortevan.scanning

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.beacon3.BeaconRecord

@Keep
data class DetectedTagListItem(
    val name: String,
    val btAddress: String,
    var signal: Int,
    var connecting: Boolean
) : Parcelable {
    /**
     * A null Bluetooth name becomes "Unnamed", signal takes the beacon's getTxPower value, and
     * connecting starts as false.
     */
    constructor(appBeacon: BeaconRecord) : this(
        name = appBeacon.beacon.bluetoothName ?: "Unnamed",
        btAddress = appBeacon.beacon.bluetoothAddress,
        signal = appBeacon.getTxPower(),
        connecting = false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(btAddress)
        parcel.writeInt(signal)
        // The Boolean is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (connecting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetectedTagListItem> {
            override fun createFromParcel(parcel: Parcel): DetectedTagListItem {
                return DetectedTagListItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DetectedTagListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

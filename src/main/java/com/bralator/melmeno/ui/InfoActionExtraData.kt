/*
 * Packs an action id and its PendingAction type into a Parcelable, writing the id and then the
 * enum's constant name, and reading them back in that order.
 */
package com.bralator.melmeno.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.dialog.PendingAction

@Keep
data class InfoActionExtraData(val actionId: String, val actionType: PendingAction) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionId)
        parcel.writeString(actionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoActionExtraData> {
            override fun createFromParcel(parcel: Parcel): InfoActionExtraData {
                return InfoActionExtraData(
                    parcel.readString()!!,
                    PendingAction.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<InfoActionExtraData?> {
                return arrayOfNulls(size)
            }
        }
    }
}

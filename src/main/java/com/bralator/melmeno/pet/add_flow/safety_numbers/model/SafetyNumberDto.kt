/*
 * Carries one safety number as a Moshi JSON model and an Android Parcelable. The copy constructors
 * accept null sources, giving a null value and disabled false. Parceling is hand-written, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.safety.model.SafetyNumber

@Keep
@JsonClass(generateAdapter = true)
data class SafetyNumberDto(
    var value: String?,
    var disabled: Boolean,
) : Parcelable {

    constructor(safetyNumber: SafetyNumber?) : this(
        value = safetyNumber?.value,
        disabled = safetyNumber?.isDisabled ?: false
    )

    constructor(safetyNumberDto: SafetyNumberDto?) : this(
        value = safetyNumberDto?.value,
        disabled = safetyNumberDto?.disabled ?: false
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        // Written as 1 or 0 after the string; the reader treats any nonzero int as true.
        out.writeInt(if (disabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SafetyNumberDto> {

        override fun newArray(size: Int): Array<SafetyNumberDto?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SafetyNumberDto =
            SafetyNumberDto(
                value = parcel.readString(),
                disabled = parcel.readInt() != 0,
            )
    }

    override fun describeContents(): Int = 0
}

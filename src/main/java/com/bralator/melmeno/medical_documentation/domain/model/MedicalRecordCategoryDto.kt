/*
 * Holds a medical record category's id, name and color in a form Moshi can convert to JSON and
 * Android can pass in Parcels.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import medical.category.MedicalRecordCategory

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class MedicalRecordCategoryDto(
    val id: String,
    val name: String,
    val color: String
) : Parcelable {

    /**
     * Copies the three fields one to one.
     */
    constructor(localDto: MedicalRecordCategory) : this(localDto.id, localDto.name, localDto.color)
}

/*
 * Describes one attachment of a medical record, with an optional name; Moshi generates its JSON
 * adapter and it can travel in Parcels.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep @JsonClass(generateAdapter = true)
@Parcelize
data class MedicalDocumentDto(
    val id: String,
    val url: String,
    val name: String?,
    val type: String,
) : Parcelable

/*
 * Represents a medical record with its categories, attachments and user, convertible by Moshi and
 * passable in Parcels.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.common.models.SmallUser
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only id and user must be given; the other scalars default to null and both lists to empty.
 */
@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class MedicalRecordDto(
    val id: String,
    val name: String? = null,
    val timestampMs: Long? = null,
    val veterinaryName: String? = null,
    val notes: String? = null,
    val categories: List<MedicalRecordCategoryDto> = emptyList(),
    val attachments: List<MedicalDocumentDto> = emptyList(),
    val user: SmallUser?
): Parcelable

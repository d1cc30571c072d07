package com.bralator.melmeno.medical_documentation.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** The backend's answer to a document upload: the stored document's id and its type. */
@Keep
@JsonClass(generateAdapter = true)
data class UploadDocumentResponseDto(
    val id: String,
    val type: String
)

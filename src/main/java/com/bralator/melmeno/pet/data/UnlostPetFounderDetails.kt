/*
 * Holds optional phone and email strings plus a required Long date.
 */
package com.bralator.melmeno.pet.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter rather than using reflection.
 */
@JsonClass(generateAdapter = true)
@Keep
data class UnlostPetFounderDetails(
    val phone: String?,
    val email: String?,
    val date: Long
)

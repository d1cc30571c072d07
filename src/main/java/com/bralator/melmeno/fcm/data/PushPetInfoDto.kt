/*
 * Holds a pet's identity, image, optional location and its gender, type and relation enums,
 * decoded from JSON by Moshi and bundled via Parcelize.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.pet.dto.Gender
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.RelationType

import kotlinx.parcelize.Parcelize

/**
 * If a non-null field is absent from the JSON, the generated adapter throws instead of building
 * the object.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class PushPetInfoDto(
    val id: String,
    val name: String,
    val imgUrl: String?,
    val coordinates: LocationDetailsDto?,
    val gender: Gender,
    val type: PetType,
    val relationType: RelationType,
) : Parcelable

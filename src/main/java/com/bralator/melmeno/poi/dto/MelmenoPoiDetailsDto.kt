package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Dto with the details of a poi.
 *
 * [id] - Backend id of the poi.
 * [name] - Name of the poi.
 * [categoryName] - Name of the category of the poi.
 * [displayAddress] - Address lines of the poi.
 * [imageUrl] - Url to image of poi.
 * [phoneNumber] - Phone number of poi.
 * [description] - Description of the poi.
 * [poiVoteType] - Vote type of the poi.
 * [votes] - Represents dto with the collected votes for this poi.
 * [canReport] - Defines if the user is able to report this poi.
 * [canDelete] - Defines if the user is able to delete this poi.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MelmenoPoiDetailsDto(
    val id: String,
    val name: String,
    val categoryName: String,
    val displayAddress: List<String>?,
    val imageUrl: String?,
    val phoneNumber: String?,
    val description: String?,
    val poiVoteType: PoiVoteType,
    val votes: PoiVoteDetailsDto,
    val canReport: Boolean?,
    val canDelete: Boolean?
)

package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PushSocialPostDto(
    val id: String,
    val ownerId: String,
    val ownerName: String
) : Parcelable

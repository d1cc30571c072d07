package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PushPetDto(
    val id: String,
    val name: String,
    val imageUrl: String?
) : Parcelable

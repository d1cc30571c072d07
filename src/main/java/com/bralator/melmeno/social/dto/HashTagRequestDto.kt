package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

@Keep
data class HashTagRequestDto(
    val search: String,
)

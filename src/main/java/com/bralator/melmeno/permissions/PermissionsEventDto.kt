/*
 * A permissions payload with an optional Android part and an untyped iOS part, which Moshi parses
 * through a generated adapter.
 */
package com.bralator.melmeno.permissions

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class PermissionsEventDto(
    val android: AndroidPermissionsDto?,
    val iOS: Any? = null
)

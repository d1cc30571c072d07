/*
 * Carries one flag that says whether the requested permissions were granted.
 */
package com.bralator.melmeno.permissions.events

import androidx.annotation.Keep

@Keep
data class PermissionsEvent(
    val permissionsGranted: Boolean
)

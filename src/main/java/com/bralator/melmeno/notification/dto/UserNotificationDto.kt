/*
 * Describes one user notification by id and type, with a nullable payload for each kind of
 * notification, and is built from JSON through a generated Moshi adapter.
 */
package com.bralator.melmeno.notification.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * If the JSON omits dismissed or ts, the defaults try the payloads in declared order. For example,
 * with guardian null and info.ts = 500, ts becomes 500; with all of them null, dismissed is false
 * and ts is 0.
 */
@JsonClass(generateAdapter = true)
@Keep
data class UserNotificationDto(
    val id: String,
    val type: UserNotificationType,
    val guardian: GuardianNotificationDto?,
    val info: InfoNotificationDto?,
    val social: SocialPushContentDto?,
    val petParent: PetParentNotificationDto?,
    val premiumBattery: PremiumBatteryNotificationDto?,
    val premiumTagContact: PremiumTagContactNotificationDto?,
    val premiumConfiguration: PremiumConfigurationNotificationDto?,
    // Defaults come from the first present payload (social is not consulted)
    val dismissed: Boolean = guardian?.dismissed ?: info?.dismissed ?: petParent?.dismissed ?: premiumBattery?.dismissed ?: premiumTagContact?.dismissed ?: premiumConfiguration?.dismissed ?: false,
    val ts: Long = guardian?.ts ?: info?.ts ?: petParent?.ts ?: premiumBattery?.ts ?: premiumTagContact?.ts ?: premiumConfiguration?.ts ?: 0L
)

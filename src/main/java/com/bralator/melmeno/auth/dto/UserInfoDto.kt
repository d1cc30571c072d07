/*
 * Holds a user's profile as read by Moshi. It derives a space-joined full name and a phone string
 * prefixed by the country code.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.social.dto.LocationDto
import com.squareup.moshi.JsonClass
import app.feed3.FeedTab

@Keep
@JsonClass(generateAdapter = true)
data class UserInfoDto(
    val userId: String,
    val firstName: String,
    val middleName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val countryCode: String?,
    var image: ImageDetailsDto?,
    val badgeUrl: String?,
    val location: LocationDto?,
    val authenticationType: AuthenticationType?,
    var entryScreen: FeedTab?,
    val authentication: AuthenticationDto,
    val accountType: MelmenoAccountType,
    val trialEligible: Boolean,
    val showPremiumOffer: Boolean,
    val subscription: SubscriptionDto?,
    val showRateApp: Boolean
) {
    val fullName: String
        get() {
            // Null or blank middle and last names trim to empty and are skipped, so no stray
            // spaces appear; "Ana", null, " Ruiz " gives "Ana Ruiz".
            val first = firstName.trim()
            val middle = (middleName ?: "").trim()
            val last = (lastName ?: "").trim()

            // The capacity covers all three parts plus up to two separating spaces.
            val builder = StringBuilder(first.length + middle.length + last.length + 2)
            builder.append(first)
            if (middle.isNotEmpty()) builder.append(' ').append(middle)
            if (last.isNotEmpty()) builder.append(' ').append(last)

            return builder.toString()
        }

    val fullPhoneNumber: String
        get() = (countryCode ?: "") + (phoneNumber ?: "")
}

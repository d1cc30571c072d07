/*
 * Carries one push message decoded from JSON by a Moshi-generated adapter and lets it travel
 * between Android components as a Parcelable. Apart from the id, the payload is made of seventeen
 * optional sections, and any mix of them may be null. writeToParcel writes the id first, then for
 * each section in a fixed order a 1 or 0 presence flag, followed by that section's own data when
 * the flag is 1. CREATOR.createFromParcel reads back in exactly the same order, so the two methods
 * must always change together.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto
import com.bralator.melmeno.notification.dto.GuardianNotificationDto
import com.bralator.melmeno.notification.dto.InfoNotificationDto
import com.bralator.melmeno.notification.dto.PetParentNotificationDto
import com.bralator.melmeno.notification.dto.PremiumBatteryNotificationDto
import com.bralator.melmeno.notification.dto.PremiumConfigurationNotificationDto
import com.bralator.melmeno.notification.dto.PremiumTagContactNotificationDto
import com.bralator.melmeno.notification.dto.ReviewNotificationDto
import com.bralator.melmeno.pet.dto.UpfReportDto
import com.bralator.melmeno.shop.model.OfferDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PushMelmenoDto(
    val id: String?,
    val petInfo: PushPetInfoDto?,
    val ownerInfo: PushOwnerInfoDto?,
    val ralbeViaFound: PushUnlostPetDto?,
    val ralbeViaInRange: PushRalbeViaInRangeDto?,
    val social: PushSocialDto?,
    val amber: AmberAlertPushData?,
    val thankYou: PushRalbeViaFlowDto?,
    val guardian: GuardianNotificationDto?,
    val info: InfoNotificationDto?,
    val petParent: PetParentNotificationDto?,
    val review: ReviewNotificationDto?,
    val premiumBattery: PremiumBatteryNotificationDto?,
    val premiumTagContact: PremiumTagContactNotificationDto?,
    val premiumConfiguration: PremiumConfigurationNotificationDto?,
    val conversation: ConversationDto?,
    val upfDetails: UpfReportDto?,
    val offerDetails: OfferDetailsDto?
) : Parcelable {
    /**
     * Returning 0 reports that this object's own fields add no special contents, such as file
     * descriptors, to the bitmask.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, if only petInfo and conversation are set, the parcel holds: the id, 1 plus
     * petInfo's data, thirteen 0 flags, 1 plus conversation's data, then 0 for upfDetails and 0
     * for offerDetails.
     */
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Parcel.writeString accepts null, and readString gives null back, so a missing id
        // survives the round trip without a flag.
        out.writeString(id)
        // The flag must come before the nested data so the reader knows whether to call a creator.
        // A missing, extra or reordered flag shifts every later read, and later sections then
        // decode garbage or throw.
        petInfo?.let {
            out.writeInt(1)
            petInfo.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        ownerInfo?.let {
            out.writeInt(1)
            ownerInfo.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        ralbeViaFound?.let {
            out.writeInt(1)
            ralbeViaFound.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        ralbeViaInRange?.let {
            out.writeInt(1)
            ralbeViaInRange.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        social?.let {
            out.writeInt(1)
            social.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        amber?.let {
            out.writeInt(1)
            amber.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        thankYou?.let {
            out.writeInt(1)
            thankYou.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        guardian?.let {
            out.writeInt(1)
            guardian.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        info?.let {
            out.writeInt(1)
            info.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        petParent?.let {
            out.writeInt(1)
            petParent.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        review?.let {
            out.writeInt(1)
            review.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        premiumBattery?.let {
            out.writeInt(1)
            premiumBattery.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        premiumTagContact?.let {
            out.writeInt(1)
            premiumTagContact.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        premiumConfiguration?.let {
            out.writeInt(1)
            premiumConfiguration.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        conversation?.let {
            out.writeInt(1)
            conversation.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        upfDetails?.let {
            out.writeInt(1)
            upfDetails.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        // A new section has to be added at the same position here and in createFromParcel, or
        // parcels written before and after the change will not line up.
        offerDetails?.let {
            out.writeInt(1)
            offerDetails.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PushMelmenoDto> {
            // Kotlin evaluates named arguments in the order they are written, so this list's order
            // is the read order and must match writeToParcel even though each argument is named.
            // Each readInt consumes one flag, and any non-zero value counts as present.
            // parcelableCreator<T>() fetches the creator that kotlinx.parcelize generates for a
            // type, while the other types expose CREATOR directly. Either way, each creator must
            // consume exactly the bytes its own writeToParcel produced.
            override fun createFromParcel(parcel: Parcel): PushMelmenoDto = PushMelmenoDto(
                id = parcel.readString(),
                petInfo = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PushPetInfoDto>().createFromParcel(parcel) },
                ownerInfo = parcel.readInt().takeIf { it != 0 }?.let { PushOwnerInfoDto.CREATOR.createFromParcel(parcel) },
                ralbeViaFound = parcel.readInt().takeIf { it != 0 }?.let { PushUnlostPetDto.CREATOR.createFromParcel(parcel) },
                ralbeViaInRange = parcel.readInt().takeIf { it != 0 }?.let { PushRalbeViaInRangeDto.CREATOR.createFromParcel(parcel) },
                social = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<PushSocialDto>().createFromParcel(parcel) },
                amber = parcel.readInt().takeIf { it != 0 }?.let { AmberAlertPushData.CREATOR.createFromParcel(parcel) },
                thankYou = parcel.readInt().takeIf { it != 0 }?.let { PushRalbeViaFlowDto.CREATOR.createFromParcel(parcel) },
                guardian = parcel.readInt().takeIf { it != 0 }?.let { GuardianNotificationDto.CREATOR.createFromParcel(parcel) },
                info = parcel.readInt().takeIf { it != 0 }?.let { InfoNotificationDto.CREATOR.createFromParcel(parcel) },
                petParent = parcel.readInt().takeIf { it != 0 }?.let { PetParentNotificationDto.CREATOR.createFromParcel(parcel) },
                review = parcel.readInt().takeIf { it != 0 }?.let { ReviewNotificationDto.CREATOR.createFromParcel(parcel) },
                premiumBattery = parcel.readInt().takeIf { it != 0 }?.let { PremiumBatteryNotificationDto.CREATOR.createFromParcel(parcel) },
                premiumTagContact = parcel.readInt().takeIf { it != 0 }?.let { PremiumTagContactNotificationDto.CREATOR.createFromParcel(parcel) },
                premiumConfiguration = parcel.readInt().takeIf { it != 0 }?.let { PremiumConfigurationNotificationDto.CREATOR.createFromParcel(parcel) },
                conversation = parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ConversationDto>().createFromParcel(parcel) },
                upfDetails = parcel.readInt().takeIf { it != 0 }?.let { UpfReportDto.CREATOR.createFromParcel(parcel) },
                offerDetails = parcel.readInt().takeIf { it != 0 }?.let { OfferDetailsDto.CREATOR.createFromParcel(parcel) },
            )

            // Parcel calls this when it reads an array of this type; the slots start as null and
            // are filled in afterwards.
            override fun newArray(size: Int): Array<PushMelmenoDto?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one pet's details as a Moshi-serializable data class that can also be passed between
 * Android components as a Parcelable. Instances come from JSON, from another PetDetailsDto, or
 * field by field from a PetProfile. writeToParcel and CREATOR.createFromParcel are a matched pair:
 * the reader must consume values in exactly the order the writer emits them. The var fields (name,
 * following, userOnWalk, newMessages, upfReport, qrTags, microchip and license) can be changed
 * after construction.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.pet.PetProfile
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.squareup.moshi.JsonClass
import qrcode.config.QrCodeType

@Keep
@JsonClass(generateAdapter = true)
data class PetDetailsDto(
    val id: String,
    val image: ImageDetailsDto,
    val lost: Boolean,
    var name: String,
    val ownerId: String,
    val petInfo: PetInfoDetailsDto?,
    val petType: PetType,
    val relationType: RelationType,
    val onWalk: Boolean?,
    val tagInfo: TagWithLocationDto?,
    val sharedUsersCount: Int?,
    val userInRange: UserInRangeDto?,
    val lostPostId: String?,
    var following: Boolean?,
    val owner: Boolean?,
    val completionScore: Int?,
    val milaRoDetails: MilaRoDto? = null,
    var userOnWalk: UserInRangeDto?,
    val conversationEnabled: Boolean = false,
    var newMessages: Boolean = false,
    var upfReport: UpfReportDto?,
    var qrTags: List<QrCodeDto> = listOf(),
    var microchip: SafetyNumberDto?,
    var license: SafetyNumberDto?
) : Parcelable {
    // True when at least one tag is not a nameplate
    fun hasTelvoNia() = qrTags.lastOrNull { it.type != QrCodeType.NAMEPLATE } != null

    /**
     * Rebuilds petInfo, milaRoDetails, microchip and license through their own types'
     * constructors, so those four fields get new objects even when the source value is null. All
     * other fields are passed as they are, so the new instance shares the same qrTags list object.
     */
    constructor(petDetailsDto: PetDetailsDto) : this(
        petDetailsDto.id,
        petDetailsDto.image,
        petDetailsDto.lost,
        petDetailsDto.name,
        petDetailsDto.ownerId,
        PetInfoDetailsDto(petDetailsDto.petInfo),
        petDetailsDto.petType,
        petDetailsDto.relationType,
        petDetailsDto.onWalk,
        petDetailsDto.tagInfo,
        petDetailsDto.sharedUsersCount,
        petDetailsDto.userInRange,
        petDetailsDto.lostPostId,
        petDetailsDto.following,
        petDetailsDto.owner,
        petDetailsDto.completionScore,
        MilaRoDto(petDetailsDto.milaRoDetails),
        petDetailsDto.userOnWalk,
        petDetailsDto.conversationEnabled,
        petDetailsDto.newMessages,
        petDetailsDto.upfReport,
        petDetailsDto.qrTags,
        SafetyNumberDto(petDetailsDto.microchip),
        SafetyNumberDto(petDetailsDto.license),
    )

    /**
     * Maps each PetProfile property to the parameter in the same position, so the argument order
     * must follow the primary constructor exactly.
     */
    constructor(petLocalDto: PetProfile) : this(
        petLocalDto.id,
        petLocalDto.image,
        petLocalDto.lost,
        petLocalDto.name,
        petLocalDto.ownerId,
        petLocalDto.petInfo,
        petLocalDto.petType,
        petLocalDto.relationType,
        petLocalDto.onWalk,
        petLocalDto.tagInfo,
        petLocalDto.sharedUsersCount,
        petLocalDto.userInRange,
        petLocalDto.lostPostId,
        petLocalDto.following,
        petLocalDto.owner,
        petLocalDto.completionScore,
        petLocalDto.milaRo,
        petLocalDto.userOnWalk,
        petLocalDto.conversationEnabled,
        petLocalDto.newMessages,
        petLocalDto.upfReport,
        petLocalDto.qrTags,
        petLocalDto.microchip,
        petLocalDto.license,
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0
    /**
     * Every nullable value except lostPostId is preceded by a presence int: 0 means null and
     * nothing follows, 1 means the value follows. For example, onWalk = false writes 1 then 0, and
     * onWalk = null writes only 0. Adding, removing or reordering a line here requires the same
     * change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        image.writeToParcel(out, flags)
        out.writeInt(if(lost) 1 else 0)
        out.writeString(name)
        out.writeString(ownerId)
        if(petInfo==null) out.writeInt(0) else {out.writeInt(1); petInfo.writeToParcel(out, flags) }
        petType.writeToParcel(out, flags)
        // Stores the enum by constant name, and the reader restores it with valueOf, which throws
        // for a name it does not know.
        out.writeString(relationType.name)
        if(onWalk==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if(onWalk) 1 else 0) }
        if(tagInfo==null) out.writeInt(0) else {out.writeInt(1); tagInfo.writeToParcel(out, flags) }
        if(sharedUsersCount==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(sharedUsersCount) }
        if(userInRange==null) out.writeInt(0) else {out.writeInt(1); userInRange.writeToParcel(out, flags) }
        // writeString accepts null, so this nullable string needs no presence marker. readString
        // returns the null back.
        out.writeString(lostPostId)
        // following is a var, so Kotlin cannot smart-cast it after the null check; the comparison
        // with true unwraps it instead.
        if(following==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if(following==true) 1 else 0) }
        if(owner==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(if(owner==true) 1 else 0) }
        if(completionScore==null) out.writeInt(0) else {out.writeInt(1); out.writeInt(completionScore) }
        if(milaRoDetails==null) out.writeInt(0) else {out.writeInt(1); milaRoDetails.writeToParcel(out, flags) }
        // Copies the var into a local so the null check smart-casts it. The same is done for
        // upfReport, microchip and license.
        val userOnWalk = this.userOnWalk
        if(userOnWalk==null) out.writeInt(0) else {out.writeInt(1); userOnWalk.writeToParcel(out, flags) }
        out.writeInt(if(conversationEnabled) 1 else 0)
        out.writeInt(if(newMessages) 1 else 0)
        val upfReport = this.upfReport
        if(upfReport==null) out.writeInt(0) else {out.writeInt(1); upfReport.writeToParcel(out, flags) }
        // Writes the element count before the elements so the reader knows how many QrCodeDto
        // entries to read back.
        out.writeInt(qrTags.size)
        qrTags.forEach{it.writeToParcel(out, flags)}
        val microchip = this.microchip
        if(microchip==null) out.writeInt(0) else {out.writeInt(1); microchip.writeToParcel(out, flags) }
        val license = this.license
        if(license==null) out.writeInt(0) else {out.writeInt(1); license.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetDetailsDto>  = object : Parcelable.Creator<PetDetailsDto> {
            override fun createFromParcel(parcel: Parcel): PetDetailsDto {
                // Arguments are evaluated left to right, so each read takes the next value in
                // writeToParcel's order. The !! reads on id, name and ownerId assume those strings
                // were written as non-null.
                return PetDetailsDto(
                    parcel.readString()!!,
                    ImageDetailsDto.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt()!=0) PetInfoDetailsDto.CREATOR.createFromParcel(parcel) else null,
                    PetType.CREATOR.createFromParcel(parcel),
                    RelationType.valueOf(parcel.readString()!!),
                    if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                    if(parcel.readInt()!=0) TagWithLocationDto.CREATOR.createFromParcel(parcel) else null,
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) UserInRangeDto.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                    if(parcel.readInt()!=0) parcel.readInt()!=0 else null,
                    if(parcel.readInt()!=0) parcel.readInt() else null,
                    if(parcel.readInt()!=0) MilaRoDto.CREATOR.createFromParcel(parcel) else null,
                    if(parcel.readInt()!=0) UserInRangeDto.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt()!=0,
                    parcel.readInt()!=0,
                    if(parcel.readInt()!=0) UpfReportDto.CREATOR.createFromParcel(parcel) else null,
                    MutableList(
                        parcel.readInt(),
                        init = {_ -> QrCodeDto.CREATOR.createFromParcel(parcel) }),
                    if(parcel.readInt()!=0) SafetyNumberDto.CREATOR.createFromParcel(parcel) else null,
                    if(parcel.readInt()!=0) SafetyNumberDto.CREATOR.createFromParcel(parcel) else null
                )
            }
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed array reads.
            override fun newArray(size: Int): Array<PetDetailsDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}

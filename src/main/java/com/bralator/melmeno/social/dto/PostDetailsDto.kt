/*
 * Holds one post's details as a Moshi-mapped data class and copies it through an Android Parcel by
 * hand. writeToParcel writes the fields in constructor order. Each nullable object is preceded by
 * an int flag, 0 for null and 1 for present. Each nullable list is preceded by that flag and then
 * its size. Nested DTOs write and read themselves through their own writeToParcel and CREATOR.
 * PostDetailsParcelCreator must read in exactly the same order, so any change to one side must be
 * mirrored on the other.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostDetailsDto(
    var createdTimestamp: Long,
    var gallery: ImageContentDetailsDto?,
    var id: String,
    var location: LocationDto?,
    var ralbeVia: RalbeViaDetailsDto?,
    var message: MessageContentDetailsDto?,
    var metadata: PostMetadataDto,
    var ownedPets: List<UserPetDetailsDto>?,
    var petTag: PetTagDetailsDto?,
    var postType: PostType,
    var sharedPets: List<UserPetDetailsDto>?,
    var updatedTimestamp: Long,
    var user: UserDetailsDto,
    var video: VideoDto?,
    var urlPreview: UrlPreviewDto?
): Parcelable {
    /**
     * No flags are reported, since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.createdTimestamp)
        // A 0 marks a null gallery; a 1 is followed by the gallery's own parcel data, which the
        // creator reads only after seeing a nonzero flag.
        if (this.gallery == null) dest.writeInt(0) else {dest.writeInt(1); this.gallery?.writeToParcel(dest, flags)}
        // id is non-null, so it is written without a flag; the creator's !! depends on that.
        dest.writeString(this.id)
        if (this.location == null) dest.writeInt(0) else {dest.writeInt(1); this.location?.writeToParcel(dest, flags)}
        if (this.ralbeVia == null) dest.writeInt(0) else {dest.writeInt(1); this.ralbeVia?.writeToParcel(dest, flags)}
        if (this.message == null) dest.writeInt(0) else {dest.writeInt(1); this.message?.writeToParcel(dest, flags)}
        // metadata is non-null, so its data follows directly without a flag.
        this.metadata.writeToParcel(dest, flags)
        // Encoded as flag, count, then each element; for example, two owned pets write 1, 2, pet,
        // pet. map is used only for its side effect.
        if (this.ownedPets == null) dest.writeInt(0) else {dest.writeInt(1); dest.writeInt(this.ownedPets!!.size); this.ownedPets!!.map { it.writeToParcel(dest, flags) } }
        if (this.petTag == null) dest.writeInt(0) else {dest.writeInt(1); this.petTag?.writeToParcel(dest, flags)}
        // The enum is stored by its constant name. Reading it back with valueOf throws if that
        // name no longer exists in PostType.
        dest.writeString(this.postType.name)
        if (this.sharedPets == null) dest.writeInt(0) else {dest.writeInt(1); dest.writeInt(this.sharedPets!!.size) ; this.sharedPets!!.map { it.writeToParcel(dest, flags) } }
        dest.writeLong(this.updatedTimestamp)
        // user is non-null, so it is written without a flag.
        this.user.writeToParcel(dest, flags)
        if (this.video == null) dest.writeInt(0) else {dest.writeInt(1); this.video?.writeToParcel(dest, flags)}
        if (this.urlPreview == null) dest.writeInt(0) else {dest.writeInt(1); this.urlPreview?.writeToParcel(dest, flags)}

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostDetailsDto> = PostDetailsParcelCreator()
    }

    class PostDetailsParcelCreator: Parcelable.Creator<PostDetailsDto> {
        /**
         * Reads every value in the same order writeToParcel wrote it; a single misplaced read
         * shifts every value after it.
         */
        override fun createFromParcel(source: Parcel): PostDetailsDto {
            val createdTimestamp = source.readLong()
            val gallery = if (source.readInt() == 0) null else ImageContentDetailsDto.CREATOR.createFromParcel(source)
            val id = source.readString()!!
            val location = if (source.readInt() == 0) null else LocationDto.CREATOR.createFromParcel(source)
            val ralbeVia = if (source.readInt() == 0) null else RalbeViaDetailsDto.CREATOR.createFromParcel(source)
            val message = if (source.readInt() == 0) null else MessageContentDetailsDto.CREATOR.createFromParcel(source)
            val metaData = PostMetadataDto.CREATOR.createFromParcel(source)
            var ownedPets: ArrayList<UserPetDetailsDto>? = null
            // A nonzero flag means the list was present, so its element count comes next.
            if (source.readInt() != 0) {
                var size = source.readInt()
                // The capacity is presized from the count; the loop then reads exactly that many
                // elements.
                ownedPets = ArrayList(size)
                for(i in 0 until size) {
                    ownedPets.add(UserPetDetailsDto.CREATOR.createFromParcel(source))
                }
            }
            val petTag = if (source.readInt() == 0) null else PetTagDetailsDto.CREATOR.createFromParcel(source)
            // Converts the name written by writeToParcel back into its enum constant.
            val postType = PostType.valueOf(source.readString()!!)
            var sharedPets: ArrayList<UserPetDetailsDto>? = null
            if (source.readInt() != 0) {
                var size = source.readInt()
                sharedPets = ArrayList(size)
                for(i in 0 until size) {
                    sharedPets.add(UserPetDetailsDto.CREATOR.createFromParcel(source))
                }
            }
            val updatedTimestamp = source.readLong()
            val user = UserDetailsDto.CREATOR.createFromParcel(source)
            val video = if (source.readInt() == 0) null else VideoDto.CREATOR.createFromParcel(source)
            val urlPreview = if (source.readInt() == 0) null else UrlPreviewDto.CREATOR.createFromParcel(source)
            // The reads already happened in write order above, so the constructor arguments can
            // follow the declaration order here.
            return PostDetailsDto(createdTimestamp, gallery, id, location, ralbeVia, message, metaData, ownedPets, petTag, postType, sharedPets, updatedTimestamp, user, video, urlPreview)
        }

        /**
         * Returns an empty array of the requested length for Parcel's array support.
         */
        override fun newArray(size: Int): Array<PostDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}

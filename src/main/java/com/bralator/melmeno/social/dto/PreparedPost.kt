/*
 * Bundles a post's message, locations, photo and video URIs, picture items, preview and ids into
 * one Parcelable value. writeToParcel and the parcel constructor form a pair: each field is
 * written and read in the same order, and each nullable nested object is preceded by a 1/0
 * presence int. A change to one side must be mirrored in the other, or every later field is read
 * from the wrong offset.
 */
package com.bralator.melmeno.social.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem

/**
 * id, petId and lppId are var, so they may be set after construction; since this is a data class
 * they also take part in equals and hashCode, whose results change when they are reassigned.
 */
@Keep
data class PreparedPost(
    var id: String? = null,
    val message: String?,
    val currentLocation: LocationDetailsDto?,
    val addedLocation: LocationDto?,
    val socialPhotoUris: List<Uri>?,
    val ralbeViaPostPictureItems: List<RalbeViaPostPictureItem>?,
    val videoUri: Uri?,
    var petId: String?,
    val ralbeVia: RalbeViaDetailsDto?,
    val type: PreparedPostType,
    val forceSubmit: Boolean = false,
    val urlPreviewDto: UrlPreviewDto?,
    val videoId: String? = null,
    val photosId: List<String>? = null,
    var lppId: String? = null
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them; for each nested DTO a 0 int yields
     * null, and any other value hands the parcel to that type's CREATOR, which consumes its own
     * fields.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        message = parcel.readString(),
        currentLocation = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                LocationDetailsDto.CREATOR.createFromParcel(parcel)
            }
        },
        addedLocation = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                LocationDto.CREATOR.createFromParcel(parcel)
            }
        },
        socialPhotoUris = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                // Lists are written as presence flag, then count, then elements; a count of 0
                // gives an empty list, which stays distinct from null.
                val size = parcel.readInt()
                List(size = size) {
                    // Each element is read with readParcelable, which relies on the class name
                    // stored with it; the list type holds non-null Uris, so !! only asserts that.
                    parcel.readParcelable<Uri>(PreparedPost::class.java.classLoader)!!
                }
            }
        },
        ralbeViaPostPictureItems = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                val size = parcel.readInt()
                List(size = size) {
                    RalbeViaPostPictureItem.CREATOR.createFromParcel(parcel)
                }
            }
        },
        videoUri = parcel.readParcelable(PreparedPost::class.java.classLoader),
        petId = parcel.readString(),
        ralbeVia = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                RalbeViaDetailsDto.CREATOR.createFromParcel(parcel)
            }
        },
        type = parcel.readString().let { PreparedPostType.valueOf(it) },
        forceSubmit = parcel.readInt() != 0,
        urlPreviewDto = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                UrlPreviewDto.CREATOR.createFromParcel(parcel)
            }
        },
        videoId = parcel.readString(),
        photosId = parcel.createStringArrayList(),
        lppId = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)
        currentLocation.let { currentLocation ->
            if (currentLocation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                currentLocation.writeToParcel(parcel, flags)
            }
        }
        addedLocation.let { addedLocation ->
            if (addedLocation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                addedLocation.writeToParcel(parcel, flags)
            }
        }
        socialPhotoUris.let { socialPhotoUris ->
            if (socialPhotoUris == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count precedes the elements so the reader knows how many to read; for
                // example, two Uris write 1, then 2, then each Uri.
                parcel.writeInt(socialPhotoUris.size)
                for (value in socialPhotoUris) {
                    parcel.writeParcelable(value, flags)
                }
            }
        }
        ralbeViaPostPictureItems.let { ralbeViaPostPictureItems ->
            if (ralbeViaPostPictureItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(ralbeViaPostPictureItems.size)
                for (value in ralbeViaPostPictureItems) {
                    value.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeParcelable(videoUri, flags)
        parcel.writeString(petId)
        ralbeVia.let { ralbeVia ->
            if (ralbeVia == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                ralbeVia.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type.name)
        parcel.writeInt(if (forceSubmit) 1 else 0)
        urlPreviewDto.let { urlPreviewDto ->
            if (urlPreviewDto == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                urlPreviewDto.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(videoId)
        parcel.writeStringList(photosId)
        parcel.writeString(lppId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreparedPost> {
        override fun createFromParcel(parcel: Parcel): PreparedPost = PreparedPost(parcel)
        override fun newArray(size: Int): Array<PreparedPost?> = arrayOfNulls(size)
    }
}

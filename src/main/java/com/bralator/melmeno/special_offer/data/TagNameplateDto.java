/*
 * Holds a tag id and a pet id, both required strings. The pair can be sent as JSON through
 * TagNameplateDtoJsonAdapter or written into an Android Parcel. The Parcel form is two strings in
 * the order tagId then petId. GenerateDiscountCodeDto's Parcel code embeds this form right after
 * its own enum name.
 */
package com.bralator.melmeno.special_offer.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class TagNameplateDto implements Parcelable {
    public static final Creator<TagNameplateDto> CREATOR = new TagNameplateCreator();
    private final String petId;
    private final String tagId;

    public static final class TagNameplateCreator implements Creator<TagNameplateDto> {
        @Override
        public final TagNameplateDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The first string read becomes tagId and the second becomes petId, matching the
            // constructor's order. A null read fails the constructor's null check.
            return new TagNameplateDto(parcel.readString(), parcel.readString());
        }

        @Override
        public final TagNameplateDto[] newArray(int size) {
            return new TagNameplateDto[size];
        }
    }

    /**
     * The parameter order is tagId then petId, which differs from the field declaration order.
     * Both the Parcel reader and the JSON adapter pass values positionally in this order.
     */
    public TagNameplateDto(String tagId, String petId) {
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.tagId = tagId;
        this.petId = petId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getTagId() {
        return this.tagId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order must stay in step with createFromParcel, which reads the same two
        // strings back in sequence.
        parcel.writeString(this.tagId);
        parcel.writeString(this.petId);
    }
}

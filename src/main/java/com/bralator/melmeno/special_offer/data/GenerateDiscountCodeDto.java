/*
 * Pairs a DiscountType with a TagNameplateDto, and both are required. The class can travel as JSON
 * through a Moshi adapter or inside an Android Parcel. Parcel state is written as the enum's name
 * followed by the nameplate's own fields. It is read back in exactly that order, so writeToParcel
 * and createFromParcel must change together.
 */
package com.bralator.melmeno.special_offer.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import discounts.DiscountType;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class GenerateDiscountCodeDto implements Parcelable {
    public static final Creator<GenerateDiscountCodeDto> CREATOR = new DiscountCodeCreator();
    private final DiscountType discountType;
    private final TagNameplateDto tagNameplate;

    /**
     * Rebuilds the object from a Parcel by reading the enum name first and then letting
     * TagNameplateDto read its two strings from the same position onward.
     */
    public static final class DiscountCodeCreator implements Creator<GenerateDiscountCodeDto> {
        @Override
        public final GenerateDiscountCodeDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Enum valueOf throws IllegalArgumentException for a name that no DiscountType
            // constant has, and it fails on a null string. Renaming an enum constant therefore
            // breaks reading of any parcels written before the rename.
            return new GenerateDiscountCodeDto(DiscountType.valueOf(parcel.readString()), TagNameplateDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final GenerateDiscountCodeDto[] newArray(int size) {
            return new GenerateDiscountCodeDto[size];
        }
    }

    /**
     * Both arguments are checked for null up front, so a half-filled instance can never exist. The
     * JSON and Parcel paths rely on this.
     */
    public GenerateDiscountCodeDto(DiscountType discountType, TagNameplateDto tagNameplateDto) {
        Intrinsics.checkNotNullParameter(discountType, "discountType");
        Intrinsics.checkNotNullParameter(tagNameplateDto, "tagNameplate");
        this.discountType = discountType;
        this.tagNameplate = tagNameplateDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final DiscountType getDiscountType() {
        return this.discountType;
    }

    public final TagNameplateDto getTagNameplate() {
        return this.tagNameplate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The name is stored rather than the ordinal, so reordering constants keeps old parcels
        // readable, but renaming them does not.
        parcel.writeString(this.discountType.name());
        this.tagNameplate.writeToParcel(parcel, flags);
    }
}

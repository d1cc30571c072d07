/*
 * Immutable pet summary (id, name, image URL) that can be built from pet details or from push
 * data, serialised by Moshi, and passed between Android components as a Parcelable.
 */
package com.bralator.common.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.fcm.data.PushPetInfoDto;
import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import avatar.AvatarItem;

@Keep
@JsonClass(generateAdapter = true)
public final class SmallPet implements AvatarItem, Parcelable {

    private final String id;
    private final String name;
    private final String imageUrl;

    public SmallPet(String id, String name, String imageUrl) {
        // id and name must be non-null or the constructor throws; imageUrl may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public SmallPet(PetDetailsDto dto) {
        // dto.getImage() must be non-null, because its URL is read directly.
        this(dto.getId(), dto.getName(), dto.getImage().getUrl());
    }

    public SmallPet(PushPetInfoDto dto) {
        this(dto.getId(), dto.getName(), dto.getImgUrl());
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order id, name, imageUrl must match the read order in createFromParcel.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.imageUrl);
    }

    public static final class SmallPetCreator implements Creator<SmallPet> {
        @Override
        public final SmallPet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the three reads come back as id, name,
            // imageUrl. A null id or name read from the parcel fails the non-null check.
            return new SmallPet(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final SmallPet[] newArray(int size) {
            return new SmallPet[size];
        }
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<SmallPet> CREATOR = new SmallPetCreator();
}

/*
 * Holds one pet's id, optional image URL and name. It can be passed as a Parcel as well as read
 * and written as JSON. writeToParcel and ParcelCreator must keep the three strings in the same
 * order, because a Parcel carries no field names.
 */
package com.bralator.melmeno.invites.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(
   generateAdapter = true
)
public final class UserPetInfoDto implements Parcelable {
   private final String id;
   private final String imageUrl;
   private final String name;
   /**
    * The Parcelable contract requires a public static CREATOR field. This one is built once, when
    * the class loads.
    */
   public static final Creator<UserPetInfoDto> CREATOR = (Creator)(new UserPetInfoDto.ParcelCreator());

   public UserPetInfoDto(String id, String imageUrl, String name) {
      // id and name must be non-null, and the checks throw otherwise. imageUrl is not checked and
      // may be null.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.imageUrl = imageUrl;
      this.name = name;
   }

   public final String getId() {
      return this.id;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getName() {
      return this.name;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.id);
      out.writeString(this.imageUrl);
      out.writeString(this.name);
   }

   public static final class ParcelCreator implements Creator<UserPetInfoDto> {
      @Override
      public UserPetInfoDto createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Reads id, imageUrl and name in the order writeToParcel wrote them. If the parcel yields
         // null for id or name, the constructor's non-null checks throw.
         return new UserPetInfoDto(parcel.readString(), parcel.readString(), parcel.readString());
      }

      @Override
      public UserPetInfoDto[] newArray(int size) {
         return new UserPetInfoDto[size];
      }
   }
}

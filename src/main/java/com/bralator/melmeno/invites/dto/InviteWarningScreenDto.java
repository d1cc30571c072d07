/*
 * Holds the content of an invite warning screen and lets it pass through Android Parcels.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order: three
 * strings, externalInvite, pet, then user, button1 and button2. Each of those last three sits
 * behind a 0 or 1 presence int.
 */
package com.bralator.melmeno.invites.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
@Keep
public final class InviteWarningScreenDto implements Parcelable {
   private final String screenTitle;
   private final String title;
   private final String message;
   private final CreateInviteDto externalInvite;
   private final SmallPet pet;
   private final SmallUser user;
   private final WarningScreenActionDto button1;
   private final WarningScreenActionDto button2;
   /**
    * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
    */
   public static final android.os.Parcelable.Creator<InviteWarningScreenDto> CREATOR = new ParcelCreator();

   public InviteWarningScreenDto(String screenTitle, String title, String message, CreateInviteDto externalInvite, SmallPet pet, SmallUser user, WarningScreenActionDto button1, WarningScreenActionDto button2) {
      // Only externalInvite and pet are rejected when null; the text fields, user and both buttons
      // may be null.
      Intrinsics.checkNotNullParameter(externalInvite, "externalInvite");
      Intrinsics.checkNotNullParameter(pet, "pet");
      this.screenTitle = screenTitle;
      this.title = title;
      this.message = message;
      this.externalInvite = externalInvite;
      this.pet = pet;
      this.user = user;
      this.button1 = button1;
      this.button2 = button2;
   }

   public final String getScreenTitle() {
      return this.screenTitle;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getMessage() {
      return this.message;
   }

   public final CreateInviteDto getExternalInvite() {
      return this.externalInvite;
   }

   public final SmallPet getPet() {
      return this.pet;
   }

   public final SmallUser getUser() {
      return this.user;
   }

   public final WarningScreenActionDto getButton1() {
      return this.button1;
   }

   public final WarningScreenActionDto getButton2() {
      return this.button2;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Strings are written directly because Parcel.writeString accepts null and readString gives
      // it back.
      out.writeString(this.screenTitle);
      out.writeString(this.title);
      out.writeString(this.message);
      // externalInvite and pet are written without a flag because the constructor guarantees they
      // are non-null.
      this.externalInvite.writeToParcel(out, flags);
      this.pet.writeToParcel(out, flags);
      SmallUser user = this.user;
      // Writes 0 for an absent user, or 1 followed by its data, so the reader knows whether a
      // SmallUser follows.
      if (user == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         user.writeToParcel(out, flags);
      }

      WarningScreenActionDto button = this.button1;
      if (button == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         button.writeToParcel(out, flags);
      }

      // button2 is flagged the same way and written after button1, which is the order
      // createFromParcel reads them in.
      button = this.button2;
      if (button == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         button.writeToParcel(out, flags);
      }

   }

   public static final class ParcelCreator implements android.os.Parcelable.Creator<InviteWarningScreenDto> {
      @Override
      public final InviteWarningScreenDto createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         String screenTitle = parcel.readString();
         String title = parcel.readString();
         String message = parcel.readString();
         // Must come right after the three strings, matching the writeToParcel order. Reading out
         // of order would misparse every later field.
         CreateInviteDto externalInvite = CreateInviteDto.CREATOR.createFromParcel(parcel);
         SmallPet pet = SmallPet.CREATOR.createFromParcel(parcel);
         // Each optional value is preceded by a presence flag
         SmallUser user = parcel.readInt() == 0 ? null : SmallUser.CREATOR.createFromParcel(parcel);
         WarningScreenActionDto button1 = parcel.readInt() == 0 ? null : WarningScreenActionDto.CREATOR.createFromParcel(parcel);
         // Same check as for button1 with the branches swapped: any non-zero flag means a
         // WarningScreenActionDto follows.
         WarningScreenActionDto button2 = parcel.readInt() != 0 ? WarningScreenActionDto.CREATOR.createFromParcel(parcel) : null;

         return new InviteWarningScreenDto(screenTitle, title, message, externalInvite, pet, user, button1, button2);
      }

      @Override
      public final InviteWarningScreenDto[] newArray(int size) {
         return new InviteWarningScreenDto[size];
      }
   }
}

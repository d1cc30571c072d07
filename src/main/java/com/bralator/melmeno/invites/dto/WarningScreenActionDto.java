/*
 * Immutable value describing one warning-screen action: its type, button label and an invite id
 * that may be null. The generated Moshi adapter builds it from JSON, and it passes between Android
 * components as a Parcelable. Parcel order is type name, then button text, then invite id, and
 * createFromParcel reads in that same order.
 */
package com.bralator.melmeno.invites.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.pet.action.PetParentAction;

import com.squareup.moshi.JsonClass;

 @JsonClass(generateAdapter = true)
 @Keep
 public final class WarningScreenActionDto implements Parcelable {
     public static final Parcelable.Creator<WarningScreenActionDto> CREATOR = new Creator();
     private final String buttonText;
     private final String existingInviteId;
     private final PetParentAction type;

     public static final class Creator implements Parcelable.Creator<WarningScreenActionDto> {
         @Override
         public final WarningScreenActionDto createFromParcel(Parcel parcel) {
             // Reads the fields in the order writeToParcel writes them. valueOf throws if the
             // stored name matches no PetParentAction constant.
             return new WarningScreenActionDto(PetParentAction.valueOf(parcel.readString()), parcel.readString(), parcel.readString());
         }

         @Override
         public final WarningScreenActionDto[] newArray(int i) {
             return new WarningScreenActionDto[i];
         }
     }

     public WarningScreenActionDto(PetParentAction type, String buttonText, String existingInviteId) {
         this.type = type;
         this.buttonText = buttonText;
         this.existingInviteId = existingInviteId;
     }

     @Override
     public final int describeContents() {
         return 0;
     }

     public final String getButtonText() {
         return this.buttonText;
     }

     public final String getExistingInviteId() {
         return this.existingInviteId;
     }

     public final PetParentAction getType() {
         return this.type;
     }

     @Override
     public final void writeToParcel(Parcel out, int i) {
         // The enum is stored by its constant name, so type must be non-null here or name()
         // throws.
         out.writeString(this.type.name());
         out.writeString(this.buttonText);
         out.writeString(this.existingInviteId);
     }
 }

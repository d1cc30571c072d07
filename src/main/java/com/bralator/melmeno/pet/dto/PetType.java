/*
 * Defines the two pet kinds. Each one is sent through an Android Parcel as its constant name and
 * rebuilt by PetTypeCreator through valueOf.
 */
package com.bralator.melmeno.pet.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keeps the enum and its members from being removed or renamed during code shrinking, because
 * names are what get parceled.
 */
@Keep
public enum PetType implements Parcelable {
   DOG,
   CAT;

   /**
    * An immutable list of the constants, built once from values().
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final Parcelable.Creator<PetType> CREATOR = new PetTypeCreator();

   public static EnumEntries<PetType> getEntries() {
      return $ENTRIES;
   }

   @Override
   public int describeContents() {
      // 0 signals that the parcel holds no file descriptors.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // The constant's name is written, not its ordinal, so reordering constants keeps old parcels
      // readable but renaming one does not.
      out.writeString(name());
   }

   public static final class PetTypeCreator implements Parcelable.Creator<PetType> {
      @Override
      public final PetType createFromParcel(Parcel parcel) {
         // valueOf throws IllegalArgumentException for a name that matches no constant, and
         // NullPointerException if readString returned null.
         return PetType.valueOf(parcel.readString());
      }

      @Override
      public final PetType[] newArray(int size) {
         // The returned array's elements are all null.
         return new PetType[size];
      }
   }
}

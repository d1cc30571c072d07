/*
 * Lists the two platforms a device can report, also exposing them as an entries list built once
 * from values().
 */
package com.bralator.melmeno.mobile.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PlatformType {
   IOS,
   ANDROID;

   private static final EnumEntries<PlatformType> entries;

   static {
      PlatformType[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }

   public static EnumEntries<PlatformType> getEntries() {
      return entries;
   }
}

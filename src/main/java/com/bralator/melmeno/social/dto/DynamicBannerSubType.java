/*
 * Defines the single banner subtype value; ENTRIES wraps values() once at class load, and
 * getEntries returns that same list.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DynamicBannerSubType {
   LOST_PET_BANNER;

   private static final EnumEntries<DynamicBannerSubType> ENTRIES;

   static {
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static EnumEntries<DynamicBannerSubType> getEntries() {
      return ENTRIES;
   }
}

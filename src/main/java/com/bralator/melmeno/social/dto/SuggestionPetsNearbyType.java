/*
 * Lists the two kinds of nearby-pet suggestion, lost pet or ordinary pet. @Keep keeps the names
 * through shrinking, and entries is cached once.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SuggestionPetsNearbyType {
   LOST_PET,
   PET;

   private static final EnumEntries<SuggestionPetsNearbyType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SuggestionPetsNearbyType> getEntries() {
      return entries;
   }
}

/*
 * Lists the two kinds of post being prepared, social or lost pet. @Keep keeps the constant names
 * through code shrinking.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PreparedPostType {
   SOCIAL,
   LOST_PET;

   private static final EnumEntries<PreparedPostType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PreparedPostType> getEntries() {
      return entries;
   }
}

/*
 * Lists the two kinds of mentioned entity, PET and USER, and exposes them as an entries list that
 * is built once when the class loads.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MentionType {
   PET,
   USER;

   private static final EnumEntries $ENTRIES;

   public static EnumEntries<MentionType> getEntries() {
      return $ENTRIES;
   }

   static {
      MentionType[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }
}

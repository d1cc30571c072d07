package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum MentionType {
   /**
    * Constant names are the values read and written for "type", so renaming one changes the JSON
    * format.
    */
   PET,
   USER;

   private static final a_2 $ENTRIES;

   public static a_2<MentionType> getEntries() {
      return $ENTRIES;
   }

   static {
      MentionType[] constants = values();
      $ENTRIES = b_2.a(constants);
   }
}

package com.bralator.melmeno.invites.dto;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum InviteStatus {
   NONE,
   INVITED,
   ACCEPTED,
   REJECTED;

   /**
    * Holds every constant in declaration order, taken from values().
    */
   private static final a_2<InviteStatus> entries = b_2.a(values());

   public static a_2<InviteStatus> getEntries() {
      return entries;
   }
}

/*
 * Defines the four invite status constants that the status property of InviteDetailsDto is read
 * into; entries holds them in declaration order.
 */
package com.bralator.melmeno.invites.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum InviteStatus {
   NONE,
   INVITED,
   ACCEPTED,
   REJECTED;

   private static final EnumEntries<InviteStatus> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<InviteStatus> getEntries() {
      return entries;
   }
}

/*
 * Lists the kinds of user notification that notification objects carry in their type property.
 */
package com.bralator.melmeno.notification.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum UserNotificationType {
   PET_LOST,
   NEARBY_LOST_PET,
   PET_WAS_LOCATED,
   UNLOST_PET_FOUND,
   AMBER_ALERT,
   THANK_YOU,
   SOCIAL,
   GUARDIAN_INVITED,
   GUARDIAN_ACCEPTED,
   GUARDIAN_REJECTED,
   PET_PARENT_INVITED,
   PET_PARENT_PROMOTED,
   PET_PARENT_ACCEPTED,
   PET_PARENT_DEGRADED,
   PET_PARENT_REJECTED,
   INFO_INTRODUCTION,
   INFO_BADGE,
   PREMIUM_OFFER,
   PREMIUM_BATTERY,
   PREMIUM_CONFIGURATION,
   PREMIUM_TAG_CONTACT,
   OFFER,
   QRCODE_SCANNED,
   EXPORT_SUCCESS,
   EXPORT_FAILURE,
   PET_SAFETY_NUMBERS,
   SUBSCRIPTION_EXPIRED;

   /**
    * This list is built once from values(), so getEntries returns the same list each time instead
    * of a fresh array copy.
    */
   private static final EnumEntries<UserNotificationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<UserNotificationType> getEntries() {
      return $ENTRIES;
   }
}

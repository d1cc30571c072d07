/*
 * Enumerates the twenty-four push categories; @Keep preserves the constant names through code
 * shrinking.
 */
package com.bralator.melmeno.fcm.data;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PushType {
   DEFAULT,
   LOST_PET_UPDATE,
   NEARBY_LOST_PET,
   PET_WAS_LOCATED,
   LOST_PET_FOUND,
   LOST_PET_IN_RANGE,
   SOCIAL,
   AMBER_ALERT,
   THANK_YOU,
   GUARDIAN,
   INFO,
   PET_PARENT,
   ASK_FOR_REVIEW,
   PREMIUM_BATTERY,
   PREMIUM_CONFIGURATION,
   PREMIUM_TAG_CONTACT,
   NEW_MESSAGE,
   UNLOST_PET_FOUND,
   OFFER,
   QRCODE_SCANNED,
   EXPORT_SUCCESS,
   EXPORT_FAILURE,
   PET_SAFETY_NUMBERS,
   SUBSCRIPTION_EXPIRED;

   /**
    * Created once at class load from values(); getEntries returns this shared read-only list,
    * ordered by declaration, which also fixes each ordinal.
    */
   private static final EnumEntries<PushType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PushType> getEntries() {
      return $ENTRIES;
   }
}

/*
 * List item kind with two values, HEADER or ITEM, kept by @Keep. getEntries returns an EnumEntries
 * view that is built once from values() and shared by all callers.
 */
package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PremiumOfferListItemType {
   HEADER,
   ITEM;

   private static final EnumEntries<PremiumOfferListItemType> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PremiumOfferListItemType> getEntries() {
      return $ENTRIES;
   }
}

package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

@Keep
public enum PremiumOfferListItemType {
   HEADER,
   ITEM;

   /**
    * Built once from values(), in declaration order: HEADER, then ITEM.
    */
   private static final a_2<PremiumOfferListItemType> $ENTRIES = b_2.a(values());

   public static a_2<PremiumOfferListItemType> getEntries() {
      return $ENTRIES;
   }
}

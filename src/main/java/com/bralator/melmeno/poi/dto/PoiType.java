/*
 * Three possible point-of-interest sources, read from the poiType JSON field; @Keep stops code
 * shrinking from removing or renaming them.
 */
package com.bralator.melmeno.poi.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PoiType {
   MELMENO,
   YELP,
   PARTNER;

   /**
    * Built once from values() and returned by getEntries, so callers share one list instead of
    * copying the array on each call.
    */
   private static final EnumEntries<PoiType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<PoiType> getEntries() {
      return ENTRIES;
   }
}

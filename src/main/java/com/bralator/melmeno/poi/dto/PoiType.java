package com.bralator.melmeno.poi.dto;

import androidx.annotation.Keep;

import enums.EnumEntries;
import enums.EnumEntriesKt;

/**
 * JSON poiType values are matched by these constant names, so renaming one changes what is
 * accepted.
 */
@Keep
public enum PoiType {
   MELMENO,
   YELP,
   PARTNER;

   private static final EnumEntries<PoiType> ENTRIES = EnumEntriesKt.a(values());

   public static EnumEntries<PoiType> getEntries() {
      return ENTRIES;
   }
}

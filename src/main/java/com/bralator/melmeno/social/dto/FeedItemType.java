/*
 * Lists the four kinds of feed item read into FeedItemDto's type; ENTRIES wraps values() once, and
 * getEntries returns that same list.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum FeedItemType {
   POST,
   SURVEY,
   BANNER,
   SUGGESTION;

   private static final EnumEntries<FeedItemType> ENTRIES;

   static {
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static EnumEntries<FeedItemType> getEntries() {
      return ENTRIES;
   }
}

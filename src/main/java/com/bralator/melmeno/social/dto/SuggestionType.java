/*
 * Lists the four kinds of suggestion: nearby pets, popular pets, accounts and hashtags. @Keep
 * keeps the names through shrinking, and entries is cached in declaration order.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum SuggestionType {
   PETS_NEARBY,
   POPULAR_PETS,
   POPULAR_ACCOUNTS,
   POPULAR_HASHTAGS;

   private static final EnumEntries<SuggestionType> entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<SuggestionType> getEntries() {
      return entries;
   }
}

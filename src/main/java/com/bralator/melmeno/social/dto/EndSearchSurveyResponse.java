/*
 * Holds the three values that EndSearchDtoJsonAdapter reads into surveyResponse; ENTRIES wraps
 * values() once at class load, and getEntries returns that list.
 */
package com.bralator.melmeno.social.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EndSearchSurveyResponse {
   STOPPED_LOOKING,
   PASSED_AWAY,
   SOMETHING_ELSE;

   private static final EnumEntries<EndSearchSurveyResponse> ENTRIES;

   static {
      ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static EnumEntries<EndSearchSurveyResponse> getEntries() {
      return ENTRIES;
   }
}

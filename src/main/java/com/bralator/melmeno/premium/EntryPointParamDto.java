/*
 * Immutable holder for a single PremiumEntrySource, marked for Moshi adapter creation and kept by
 * @Keep. The constructor has no null check, so the value may be null.
 */
package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import app.premium.PremiumEntrySource;

@JsonClass(
    generateAdapter = true
)
@Keep
public final class EntryPointParamDto {
   private final PremiumEntrySource ENTRY_POINT;

   public EntryPointParamDto(PremiumEntrySource ENTRY_POINT) {
      this.ENTRY_POINT = ENTRY_POINT;
   }

   public final PremiumEntrySource getENTRY_POINT() {
      return this.ENTRY_POINT;
   }
}

/*
 * Immutable holder for an offer type (PetFeature) and an entry point (PetScreen), marked for Moshi
 * adapter creation and kept by @Keep. The constructor does no null checks, so either value may be
 * null.
 */
package com.bralator.melmeno.premium;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;

@JsonClass(
    generateAdapter = true
)
@Keep
public final class ContextualOfferTypeParamDto {
   private final PetFeature CONTEXTUAL_OFFER_TYPE;
   private final PetScreen CONTEXTUAL_OFFER_ENTRY_POINT;

   public ContextualOfferTypeParamDto(PetFeature CONTEXTUAL_OFFER_TYPE, PetScreen CONTEXTUAL_OFFER_ENTRY_POINT) {
      this.CONTEXTUAL_OFFER_TYPE = CONTEXTUAL_OFFER_TYPE;
      this.CONTEXTUAL_OFFER_ENTRY_POINT = CONTEXTUAL_OFFER_ENTRY_POINT;
   }

   public final PetScreen getCONTEXTUAL_OFFER_ENTRY_POINT() {
      return this.CONTEXTUAL_OFFER_ENTRY_POINT;
   }

   public final PetFeature getCONTEXTUAL_OFFER_TYPE() {
      return this.CONTEXTUAL_OFFER_TYPE;
   }
}

/*
 * Immutable pair of a microchip number and a license number, each a SafetyNumberDto that may be
 * null; @Keep retains it under code shrinking and @JsonClass lets Moshi serialize it.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.model;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class UpdateSafetyNumberDto {
   private final SafetyNumberDto microchip;
   private final SafetyNumberDto license;

   public UpdateSafetyNumberDto(SafetyNumberDto microchip, SafetyNumberDto license) {
      this.microchip = microchip;
      this.license = license;
   }

   public final SafetyNumberDto getLicense() {
      return this.license;
   }

   public final SafetyNumberDto getMicrochip() {
      return this.microchip;
   }
}

/*
 * A generic holder for one value of type T, whose JSON adapter Moshi generates through the
 * JsonClass annotation.
 */
package com.bralator.melmeno.backend.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(
   generateAdapter = true
)
public final class ValueDto<T> {
   private final T value;

   public ValueDto(T value) {
      this.value = value;
   }

   public final T getValue() {
      return this.value;
   }
}

package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum Gender {
  MALE,

  FEMALE;

  /**
   * Built once from values(). getEntries returns this list in declaration order: MALE, FEMALE.
   */
  private static final EnumEntries<Gender> entries = EnumEntriesKt.enumEntries(values());

  /**
   * Returns the constants of this enum in declaration order.
   */
  public static EnumEntries<Gender> getEntries() {
    return entries;
  }
}

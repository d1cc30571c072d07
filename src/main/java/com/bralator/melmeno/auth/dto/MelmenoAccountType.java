/*
 * Defines three account types; getEntries returns the cached constants in declaration order, and
 * @Keep protects them from code shrinking.
 */
package com.bralator.melmeno.auth.dto;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum MelmenoAccountType {
   STANDARD,
   PREMIUM,
   TRIAL;

   private static final EnumEntries<MelmenoAccountType> ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<MelmenoAccountType> getEntries() {
      return ENTRIES;
   }
}

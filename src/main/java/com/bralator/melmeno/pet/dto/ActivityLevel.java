package com.bralator.melmeno.pet.dto;

import androidx.annotation.Keep;

import com.bralator.melmeno.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the activity level of a pet.
 */
@Keep
public enum ActivityLevel {
  SLEEPER(R.string.ACTIVITY_LOW),

  MIXED(R.string.ACTIVITY_MEDIUM),

  ALL_OVER(R.string.ACTIVITY_HIGH);

  private static final EnumEntries<ActivityLevel> entries = EnumEntriesKt.enumEntries(values());

  /**
   * String resource id of this level's display label. Each constant fixes its own when it is
   * declared.
   */
  private final int nameResId;

  private ActivityLevel(int nameResId) {
    this.nameResId = nameResId;
  }

  /**
   * Returns the constants of this enum in declaration order.
   */
  public static EnumEntries<ActivityLevel> getEntries() {
    return entries;
  }

  public final int getNameResId() {
    return this.nameResId;
  }
}

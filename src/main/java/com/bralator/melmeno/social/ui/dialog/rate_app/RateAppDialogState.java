package com.bralator.melmeno.social.ui.dialog.rate_app;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the different states of the rate app dialog.
 */
@Keep
public enum RateAppDialogState {
  INITIAL,
  HAPPY,
  UNHAPPY;

  /**
   * Built once from values(), so getEntries() returns the same instance on every call.
   */
  private static final EnumEntries<RateAppDialogState> ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<RateAppDialogState> getEntries() {
    return ENTRIES;
  }
}

package com.bralator.melmeno.social.ui.dialog.rate_app;

import androidx.annotation.Keep;

import ly.a_2;
import ly.b_2;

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
  private static final a_2<RateAppDialogState> ENTRIES = b_2.a(values());

  public static a_2<RateAppDialogState> getEntries() {
    return ENTRIES;
  }
}

/*
 * A static facade for analytics in which only logEvent does work, passing the event name first to
 * Diagnostics.recordMessage and then to AppseeTracker.logEvent; every other method has an empty
 * body and ignores its arguments.
 */
package com.bralator.melmeno.analytics;

import androidx.annotation.Keep;

import app.core.AppseeTracker;
import app.core.Diagnostics;

public class AnalyticsHelper {
  public enum SignInMethod {
    EMAIL,
    FACEBOOK,
    APPLE,
  }

  public static void startTracking() {
    // NOOP
  }

  public static void stopTracking() {
    // NOOP
  }

  public static void resetTracking() {
    // NOOP
  }

  public static void logEvent(String eventName) {
    Diagnostics.recordMessage(eventName);
    AppseeTracker.logEvent(eventName);
  }

  public static void setProviderTracked(SignInMethod provider, Boolean isLinked) {
    // NOOP
  }

  public static void setProviderLinked(SignInMethod provider, Boolean isLinked) {
    // NOOP
  }

  @Keep
  public static void ralbeViaNearby(boolean hasRalbeViaNearby) {
    // NOOP
  }
}

package app.ui.base;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsRepository;

import tz.c_2;

import ww.e_2;

/**
 * Static setters that fill BaseActivity's public dependency fields. Each must run before the
 * matching getter is first called.
 */
public final class BaseActivityInjector {
  public static void setEventBus(BaseActivity instance, c_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setFragmentInjector(BaseActivity instance,
      e_2<Fragment> fragmentInjector) {
    instance.supportFragmentInjector = fragmentInjector;
  }

  public static void setAnalyticsRepository(BaseActivity instance,
                                            AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}

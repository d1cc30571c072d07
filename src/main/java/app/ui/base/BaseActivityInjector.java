/*
 * Static setters that assign a BaseActivity's event bus, fragment injector and analytics
 * repository from outside. They fill the public fields that its getters check, so each must run
 * before the matching getter is used.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityInjector {
  public static void setEventBus(BaseActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void setFragmentInjector(BaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.supportFragmentInjector = fragmentInjector;
  }

  public static void setAnalyticsRepository(BaseActivity instance,
                                            AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }
}

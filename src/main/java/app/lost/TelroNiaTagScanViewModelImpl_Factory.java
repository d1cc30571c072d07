/*
 * Dependency-injection factory for TelroNiaTagScanViewModelImpl. get() delegates to the static
 * newInstance, which pulls four dependencies from their providers for the constructor. It then
 * passes the built instance and an AnalyticsRepository to LocationHistoryInjectorHelper.inject.
 * The static create builds the factory itself, so callers can obtain either a factory or a ready
 * instance.
 */
package app.lost;

import base.LocationHistoryInjectorHelper;

import app.beacon.presentation.BeaconController;

import app.location2.LocationProvider;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.missing_pet.tag_scan.TelroNiaTagScanViewModelImpl;

import app.di3.Factory;

/**
 * Builds a new TelroNiaTagScanViewModelImpl on every get(). Each provider is asked once per
 * instance.
 */
public final class TelroNiaTagScanViewModelImpl_Factory implements Factory<TelroNiaTagScanViewModelImpl> {
  private final Provider<MelmenoApplication> applicationProvider;

  /**
   * Provides the PetRepository given as the second constructor argument.
   */
  private final Provider<PetRepository> backendProvider;

  /**
   * Provides the BeaconController given as the third constructor argument.
   */
  private final Provider<BeaconController> analyticsProvider;

  /**
   * Provides the LocationProvider given as the fourth constructor argument.
   */
  private final Provider<LocationProvider> sessionProvider;

  /**
   * Provides the AnalyticsRepository used only in the inject step after construction, never in the
   * constructor.
   */
  private final Provider<AnalyticsRepository> membersProvider;

  public TelroNiaTagScanViewModelImpl_Factory(Provider<MelmenoApplication> applicationProvider,
      Provider<PetRepository> backendProvider, Provider<BeaconController> analyticsProvider,
      Provider<LocationProvider> sessionProvider, Provider<AnalyticsRepository> membersProvider) {
    this.applicationProvider = applicationProvider;
    this.backendProvider = backendProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.membersProvider = membersProvider;
  }

  @Override
  public TelroNiaTagScanViewModelImpl get() {
    return newInstance(applicationProvider, backendProvider, analyticsProvider, sessionProvider, membersProvider);
  }

  public static TelroNiaTagScanViewModelImpl_Factory create(
      Provider<MelmenoApplication> applicationProvider,
      Provider<PetRepository> backendProvider, Provider<BeaconController> analyticsProvider,
      Provider<LocationProvider> sessionProvider, Provider<AnalyticsRepository> membersProvider) {
    return new TelroNiaTagScanViewModelImpl_Factory(applicationProvider, backendProvider, analyticsProvider, sessionProvider, membersProvider);
  }

  public static TelroNiaTagScanViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider,
      Provider<PetRepository> backendProvider, Provider<BeaconController> analyticsProvider,
      Provider<LocationProvider> sessionProvider, Provider<AnalyticsRepository> membersProvider) {
    // Providers are queried in argument order: application, pet repository, beacon controller,
    // location provider.
    TelroNiaTagScanViewModelImpl instance = new TelroNiaTagScanViewModelImpl(applicationProvider.get(),
        backendProvider.get(), analyticsProvider.get(), sessionProvider.get());
    // Runs after the constructor returns, so the injected value cannot be used inside the
    // constructor.
    LocationHistoryInjectorHelper.inject(instance, membersProvider.get());
    return instance;
  }
}

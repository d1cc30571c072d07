/*
 * Injection factory for PetListBottomSheetDialogViewModelImpl. The application goes into the
 * constructor, and the AnalyticsRepository is set afterwards through
 * LocationHistoryInjectorHelper. Each get call reads both providers again, so each call returns a
 * new view model.
 */
package app.petlist2;

import analytics.AnalyticsRepository;

import javax.inject.Provider;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.ui.pet_list_bottom_sheet.PetListBottomSheetDialogViewModelImpl;

import app.di3.Factory;

public final class PetListBottomSheetDialogViewModel_Factory implements Factory<PetListBottomSheetDialogViewModelImpl> {

  private final Provider<AnalyticsRepository> repositoryProvider;

  private final Provider<MelmenoApplication> applicationProvider;

  public PetListBottomSheetDialogViewModel_Factory(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PetListBottomSheetDialogViewModelImpl get() {
    // Delegates to the static newInstance, so injected and manual construction follow the same two
    // steps.
    return newInstance(applicationProvider, repositoryProvider);
  }

  public static PetListBottomSheetDialogViewModel_Factory create(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    return new PetListBottomSheetDialogViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static PetListBottomSheetDialogViewModelImpl newInstance(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    PetListBottomSheetDialogViewModelImpl instance = new PetListBottomSheetDialogViewModelImpl(applicationProvider.get());
    // The repository is injected only after the constructor returns, so the constructor cannot use
    // it yet.
    LocationHistoryInjectorHelper.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}

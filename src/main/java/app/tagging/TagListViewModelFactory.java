/*
 * Creates TagListViewModelImpl instances for the injector. The view model's constructor takes the
 * application, the AppTimer and the PetRepository in that order. The analytics repository is set
 * afterwards through LocationHistoryInjectorHelper.injectAnalytics. get() and the static
 * createViewModel share that path, and every call asks all four providers again, so each get()
 * yields a new view model.
 */
package app.tagging;

import javax.inject.Provider;

import app.timer.AppTimer;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.tag_list.TagListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class TagListViewModelFactory implements Factory<TagListViewModelImpl> {
   private final Provider<MelmenoApplication> applicationProvider;
   /**
    * Supplies the AppTimer passed as the second constructor argument.
    */
   private final Provider<AppTimer> scannerProvider;
   /**
    * Supplies the PetRepository passed as the third constructor argument.
    */
   private final Provider<PetRepository> tagRepositoryProvider;
   /**
    * Supplies the analytics repository, which is injected after construction.
    */
   private final Provider<AnalyticsRepository> sessionProvider;

   public TagListViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<AppTimer> scannerProvider, Provider<PetRepository> tagRepositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      this.applicationProvider = applicationProvider;
      this.scannerProvider = scannerProvider;
      this.tagRepositoryProvider = tagRepositoryProvider;
      this.sessionProvider = sessionProvider;
   }

   @Override
   public TagListViewModelImpl get() {
      return createViewModel(this.applicationProvider, this.scannerProvider, this.tagRepositoryProvider, this.sessionProvider);
   }

   public static TagListViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<AppTimer> scannerProvider, Provider<PetRepository> tagRepositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      return new TagListViewModelFactory(applicationProvider, scannerProvider, tagRepositoryProvider, sessionProvider);
   }

   public static TagListViewModelImpl createViewModel(Provider<MelmenoApplication> applicationProvider, Provider<AppTimer> scannerProvider, Provider<PetRepository> tagRepositoryProvider, Provider<AnalyticsRepository> sessionProvider) {
      TagListViewModelImpl viewModel = new TagListViewModelImpl(applicationProvider.get(), scannerProvider.get(), tagRepositoryProvider.get());
      // Runs after the constructor, so analytics is not available while the constructor runs.
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}

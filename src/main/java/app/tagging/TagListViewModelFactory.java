package app.tagging;

import ay.a_2;

import app.timer.AppTimer;

import app.pet.data.PetRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.pairing.tag_list.TagListViewModelImpl;

import app.base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Builds a new TagListViewModelImpl on every get(). The field names differ from their types, so
 * match arguments by type.
 */
public final class TagListViewModelFactory implements e_2<TagListViewModelImpl> {
   private final a_2<MelmenoApplication> applicationProvider;
   private final a_2<AppTimer> scannerProvider;
   private final a_2<PetRepository> tagRepositoryProvider;
   private final a_2<AnalyticsRepository> sessionProvider;

   public TagListViewModelFactory(a_2<MelmenoApplication> applicationProvider, a_2<AppTimer> scannerProvider, a_2<PetRepository> tagRepositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      this.applicationProvider = applicationProvider;
      this.scannerProvider = scannerProvider;
      this.tagRepositoryProvider = tagRepositoryProvider;
      this.sessionProvider = sessionProvider;
   }

   @Override
   public TagListViewModelImpl get() {
      return createViewModel(this.applicationProvider, this.scannerProvider, this.tagRepositoryProvider, this.sessionProvider);
   }

   public static TagListViewModelFactory create(a_2<MelmenoApplication> applicationProvider, a_2<AppTimer> scannerProvider, a_2<PetRepository> tagRepositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      return new TagListViewModelFactory(applicationProvider, scannerProvider, tagRepositoryProvider, sessionProvider);
   }

   /**
    * Constructor order is application, AppTimer, PetRepository. Analytics is injected afterwards,
    * so the constructor cannot use it.
    */
   public static TagListViewModelImpl createViewModel(a_2<MelmenoApplication> applicationProvider, a_2<AppTimer> scannerProvider, a_2<PetRepository> tagRepositoryProvider, a_2<AnalyticsRepository> sessionProvider) {
      TagListViewModelImpl viewModel = new TagListViewModelImpl(applicationProvider.get(), scannerProvider.get(), tagRepositoryProvider.get());
      LocationHistoryInjectorHelper.injectAnalytics(viewModel, sessionProvider.get());
      return viewModel;
   }
}

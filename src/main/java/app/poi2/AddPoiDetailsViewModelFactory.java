/*
 * Produces a new AddPoiDetailsViewModelImpl on every get(). The POI repository goes to its
 * constructor, and then the analytics repository is passed to LocationHistoryInjectorHelper for
 * that instance before it is returned.
 */
package app.poi2;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.poi.filter.PoiRepository;

import com.bralator.melmeno.pet_map.add_poi_details.AddPoiDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class AddPoiDetailsViewModelFactory implements Factory<AddPoiDetailsViewModelImpl> {
   /**
    * Holds the PoiRepository provider, used for the constructor argument.
    */
   private final Provider<PoiRepository> helperProvider;
   /**
    * Holds the AnalyticsRepository provider, read only for the inject step after construction.
    */
   private final Provider<AnalyticsRepository> mapperProvider;

   public AddPoiDetailsViewModelFactory(Provider<PoiRepository> helperProvider, Provider<AnalyticsRepository> mapperProvider) {
      this.helperProvider = helperProvider;
      this.mapperProvider = mapperProvider;
   }

   public static AddPoiDetailsViewModelImpl createViewModel(Provider<PoiRepository> helperProvider, Provider<AnalyticsRepository> mapperProvider) {
      AddPoiDetailsViewModelImpl viewModel = new AddPoiDetailsViewModelImpl(helperProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, mapperProvider.get());
      return viewModel;
   }

   /**
    * Stores the providers without calling them; each provider is read on every later get().
    */
   public static AddPoiDetailsViewModelFactory newFactory(Provider<PoiRepository> helperProvider, Provider<AnalyticsRepository> mapperProvider) {
      return new AddPoiDetailsViewModelFactory(helperProvider, mapperProvider);
   }

   @Override
   public AddPoiDetailsViewModelImpl get() {
      return createViewModel(helperProvider, mapperProvider);
   }
}

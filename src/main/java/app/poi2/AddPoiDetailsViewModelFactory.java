package app.poi2;

import ay.a_2;

import analytics.AnalyticsRepository;

import app.poi.filter.PoiRepository;

import com.bralator.melmeno.pet_map.add_poi_details.AddPoiDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Every get() call builds a new AddPoiDetailsViewModelImpl with nothing cached.
 */
public final class AddPoiDetailsViewModelFactory implements e_2<AddPoiDetailsViewModelImpl> {
   private final a_2<PoiRepository> helperProvider;
   private final a_2<AnalyticsRepository> mapperProvider;

   public AddPoiDetailsViewModelFactory(a_2<PoiRepository> helperProvider, a_2<AnalyticsRepository> mapperProvider) {
      this.helperProvider = helperProvider;
      this.mapperProvider = mapperProvider;
   }

   /**
    * The PoiRepository goes to the constructor. The AnalyticsRepository is passed to
    * LocationHistoryInjectorHelper.inject afterwards, which needs the built instance.
    */
   public static AddPoiDetailsViewModelImpl createViewModel(a_2<PoiRepository> helperProvider, a_2<AnalyticsRepository> mapperProvider) {
      AddPoiDetailsViewModelImpl viewModel = new AddPoiDetailsViewModelImpl(helperProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, mapperProvider.get());
      return viewModel;
   }

   /**
    * This takes the same providers, in the same order, as the constructor.
    */
   public static AddPoiDetailsViewModelFactory newFactory(a_2<PoiRepository> helperProvider, a_2<AnalyticsRepository> mapperProvider) {
      return new AddPoiDetailsViewModelFactory(helperProvider, mapperProvider);
   }

   @Override
   public AddPoiDetailsViewModelImpl get() {
      return createViewModel(helperProvider, mapperProvider);
   }
}

package ralbevia;

import ay.a_2;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import com.bralator.melmeno.missing_pet.take_action.TakeActionWithRecognizedFoundPetViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.e_2;

/**
 * Every get() call builds a new TakeActionWithRecognizedFoundPetViewModelImpl with nothing cached.
 */
public final class TakeActionWithRecognizedFoundPetViewModelFactory implements e_2<TakeActionWithRecognizedFoundPetViewModelImpl> {
   private final a_2<PetRepository> viewModelProvider;
   private final a_2<AnalyticsRepository> userProvider;

   public TakeActionWithRecognizedFoundPetViewModelFactory(a_2<PetRepository> viewModelProvider, a_2<AnalyticsRepository> userProvider) {
      this.viewModelProvider = viewModelProvider;
      this.userProvider = userProvider;
   }

   /**
    * Only the PetRepository goes to the constructor. The AnalyticsRepository is applied by
    * LocationHistoryInjectorHelper.inject after construction, so the instance must exist first.
    */
   public static TakeActionWithRecognizedFoundPetViewModelImpl createViewModel(a_2<PetRepository> viewModelProvider, a_2<AnalyticsRepository> userProvider) {
      TakeActionWithRecognizedFoundPetViewModelImpl viewModel = new TakeActionWithRecognizedFoundPetViewModelImpl(viewModelProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, userProvider.get());
      return viewModel;
   }

   /**
    * This takes the same providers, in the same order, as the constructor.
    */
   public static TakeActionWithRecognizedFoundPetViewModelFactory newFactory(a_2<PetRepository> viewModelProvider, a_2<AnalyticsRepository> userProvider) {
      return new TakeActionWithRecognizedFoundPetViewModelFactory(viewModelProvider, userProvider);
   }

   @Override
   public TakeActionWithRecognizedFoundPetViewModelImpl get() {
      return createViewModel(viewModelProvider, userProvider);
   }
}

/*
 * Builds a fresh TakeActionWithRecognizedFoundPetViewModelImpl on every get(). The pet repository
 * goes into the constructor, and then the analytics repository is passed to
 * LocationHistoryInjectorHelper for the new object before it is returned.
 */
package ralbevia;

import javax.inject.Provider;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import com.bralator.melmeno.missing_pet.take_action.TakeActionWithRecognizedFoundPetViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.di3.Factory;

public final class TakeActionWithRecognizedFoundPetViewModelFactory implements Factory<TakeActionWithRecognizedFoundPetViewModelImpl> {
   /**
    * Supplies the PetRepository used as the only constructor argument.
    */
   private final Provider<PetRepository> viewModelProvider;
   /**
    * Supplies the AnalyticsRepository, read only for the inject step after construction.
    */
   private final Provider<AnalyticsRepository> userProvider;

   public TakeActionWithRecognizedFoundPetViewModelFactory(Provider<PetRepository> viewModelProvider, Provider<AnalyticsRepository> userProvider) {
      this.viewModelProvider = viewModelProvider;
      this.userProvider = userProvider;
   }

   public static TakeActionWithRecognizedFoundPetViewModelImpl createViewModel(Provider<PetRepository> viewModelProvider, Provider<AnalyticsRepository> userProvider) {
      TakeActionWithRecognizedFoundPetViewModelImpl viewModel = new TakeActionWithRecognizedFoundPetViewModelImpl(viewModelProvider.get());
      LocationHistoryInjectorHelper.inject(viewModel, userProvider.get());
      return viewModel;
   }

   /**
    * Keeps the providers unread; they are first called when get() runs.
    */
   public static TakeActionWithRecognizedFoundPetViewModelFactory newFactory(Provider<PetRepository> viewModelProvider, Provider<AnalyticsRepository> userProvider) {
      return new TakeActionWithRecognizedFoundPetViewModelFactory(viewModelProvider, userProvider);
   }

   @Override
   public TakeActionWithRecognizedFoundPetViewModelImpl get() {
      // Delegates to the static builder, so both paths construct and inject the same way.
      return createViewModel(viewModelProvider, userProvider);
   }
}

package app.pet.summary;

import androidx.lifecycle.ViewModelProvider;

import tz.c_2;

/**
 * The fields are assigned directly, so they must not be private and this class must stay in their
 * package.
 */
public final class FragmentFieldInjector {
   public static void injectNavigator(PetDetailsSummaryFragment fragment, c_2 navigator) {
      fragment.navigator = navigator;
   }

   /**
    * Assigning again replaces the previous factory.
    */
   public static void injectViewModelFactory(PetDetailsSummaryFragment fragment, ViewModelProvider.Factory factory) {
      fragment.viewModelFactory = factory;
   }
}

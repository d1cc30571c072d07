/*
 * Static helpers that write an EventBus and a ViewModelProvider.Factory straight into a
 * PetDetailsSummaryFragment's fields, so those fields must be reachable from this package.
 */
package app.pet.summary;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public final class FragmentFieldInjector {
   public static void injectNavigator(PetDetailsSummaryFragment fragment, EventBus navigator) {
      fragment.eventBus = navigator;
   }

   public static void injectViewModelFactory(PetDetailsSummaryFragment fragment, ViewModelProvider.Factory factory) {
      fragment.viewModelFactory = factory;
   }
}

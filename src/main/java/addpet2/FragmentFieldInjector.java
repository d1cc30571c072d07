/*
 * Static setters that write injected dependencies straight into AddPetFragment's fields:
 * injectNavigator sets eventBus, injectDialogRouter sets pictureLoader and injectViewModelFactory
 * sets viewModelFactory.
 */
package addpet2;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import events.AppEventBus;

public final class FragmentFieldInjector {
  public static void injectNavigator(AddPetFragment instance, AppEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDialogRouter(AddPetFragment instance, Picasso pictureLoader) {
    instance.pictureLoader = pictureLoader;
  }

  public static void injectViewModelFactory(AddPetFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package pet.add_type;

import androidx.lifecycle.ViewModelProvider;

/**
 * Injector that assigns the ViewModelProvider.Factory to the fragment.
 */
public final class ViewModelInjector {

  /**
   * Writes the fragment's field directly; a later call replaces the earlier factory.
   */
  public static void injectFactory(AddPetTypeFragment fragment,
      ViewModelProvider.Factory factory) {
    fragment.viewModelFactory = factory;
  }
}

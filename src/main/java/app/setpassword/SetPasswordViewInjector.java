/*
 * Assigns the given factory straight into the fragment's viewModelFactory field, replacing any
 * earlier value.
 */
package app.setpassword;

import androidx.lifecycle.ViewModelProvider;

public final class SetPasswordViewInjector {
  public static void injectViewModelFactory(final SetPasswordFragment instance,
      final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Writes a ViewModelProvider.Factory straight into a CompleteSignUpFragment's viewModelFactory
 * field.
 */
package signup;

import androidx.lifecycle.ViewModelProvider;

public final class SignUpFieldInjector {
   public static void injectHelper(CompleteSignUpFragment fragment, ViewModelProvider.Factory helper) {
      fragment.viewModelFactory = helper;
   }
}

/*
 * Sets the viewModelFactory field of a RegisterTelvoNiaActivity from another package, so that
 * field must stay public.
 */
package pet;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity;

public final class RegisterTelvoNiaActivityInjector {
  public static void injectViewModelFactory(RegisterTelvoNiaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

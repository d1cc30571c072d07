/*
 * Sets ShoppingActivity's viewModelFactory field from another package, so that field must stay
 * public.
 */
package shopping;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.shop.ShoppingActivity;

public final class ShoppingActivityInjector {
  public static void injectViewModelFactory(ShoppingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

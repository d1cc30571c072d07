/*
 * Dagger.android injector for CheckoutFragment; the nested Base builder must name that type.
 */
package app.di2;

import checkout.ui.CheckoutFragment;

public interface CheckoutFragmentInjector extends dagger.android.AndroidInjector<CheckoutFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<CheckoutFragment> {
    }
}

/*
 * Declares the Dagger Android injector for ShoppingSuccessFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.shop.success.ShoppingSuccessFragment;

public interface ShoppingSuccessFragmentSubcomponent
        extends dagger.android.AndroidInjector<ShoppingSuccessFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<ShoppingSuccessFragment> {
    }
}

package app.di2;

import app.shop.cart.ShopCartFragment;

/**
 * Binds dagger.android.AndroidInjector to ShopCartFragment; Base must take the same type argument.
 */
public interface ShopCartFragmentInjector extends dagger.android.AndroidInjector<ShopCartFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ShopCartFragment> {
    }
}

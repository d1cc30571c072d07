package app.di2;

import app.shop.cart.ShopCartFragment;

/**
 * Binds ww.b_2 to ShopCartFragment; Base must take the same type argument.
 */
public interface ShopCartFragmentInjector extends ww.b_2<ShopCartFragment> {
    abstract class Base extends ww.b_2.a_2<ShopCartFragment> {
    }
}

package app.di2;

import app.shop.success.ShoppingSuccessFragment;

public interface ShoppingSuccessFragmentSubcomponent
        extends ww.b_2<ShoppingSuccessFragment> {
    abstract class Factory extends ww.b_2.a_2<ShoppingSuccessFragment> {
    }
}

package app.di2;

import productlist.ProductListFragment;

public interface ProductListFragmentSubcomponent
        extends ww.b_2<ProductListFragment> {
    abstract class Factory extends ww.b_2.a_2<ProductListFragment> {
    }
}

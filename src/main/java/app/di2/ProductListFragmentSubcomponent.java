/*
 * Declares the Dagger Android injector for ProductListFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import productlist.ProductListFragment;

public interface ProductListFragmentSubcomponent
        extends dagger.android.AndroidInjector<ProductListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<ProductListFragment> {
    }
}

/*
 * Dagger.android injector for SingleItemBuyFragment; the nested Base builder must name that type.
 */
package app.di2;

import app.shop.buy.SingleItemBuyFragment;

public interface SingleItemBuyFragmentInjector extends dagger.android.AndroidInjector<SingleItemBuyFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SingleItemBuyFragment> {
    }
}

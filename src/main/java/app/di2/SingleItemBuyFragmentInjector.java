package app.di2;

import app.shop.buy.SingleItemBuyFragment;

/**
 * Targets SingleItemBuyFragment; keep the Base type argument identical to the interface's.
 */
public interface SingleItemBuyFragmentInjector extends ww.b_2<SingleItemBuyFragment> {
    abstract class Base extends ww.b_2.a_2<SingleItemBuyFragment> {
    }
}

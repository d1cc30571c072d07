package app.di2;

import checkout.ui.CheckoutFragment;

/**
 * Targets CheckoutFragment; the Base type argument has to match the interface's.
 */
public interface CheckoutFragmentInjector extends ww.b_2<CheckoutFragment> {
    abstract class Base extends ww.b_2.a_2<CheckoutFragment> {
    }
}

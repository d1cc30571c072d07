package app.di2;

import app.paymentmethod.SelectPaymentMethodFragment;

/**
 * Binds ww.b_2 to SelectPaymentMethodFragment; Base must use the same type argument.
 */
public interface SelectPaymentMethodFragmentInjector extends ww.b_2<SelectPaymentMethodFragment> {
    abstract class Base extends ww.b_2.a_2<SelectPaymentMethodFragment> {
    }
}

package app.di2;

import app.paymentmethod.SelectPaymentMethodFragment;

/**
 * Binds dagger.android.AndroidInjector to SelectPaymentMethodFragment; Base must use the same type argument.
 */
public interface SelectPaymentMethodFragmentInjector extends dagger.android.AndroidInjector<SelectPaymentMethodFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<SelectPaymentMethodFragment> {
    }
}

package app.di2;

import app.forgotpassword.ForgotPasswordFragment;

/**
 * Binds dagger.android.AndroidInjector to ForgotPasswordFragment; Base must take the same type argument.
 */
public interface ForgotPasswordFragmentInjector extends dagger.android.AndroidInjector<ForgotPasswordFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ForgotPasswordFragment> {
    }
}

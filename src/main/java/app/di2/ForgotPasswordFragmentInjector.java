package app.di2;

import app.forgotpassword.ForgotPasswordFragment;

/**
 * Binds ww.b_2 to ForgotPasswordFragment; Base must take the same type argument.
 */
public interface ForgotPasswordFragmentInjector extends ww.b_2<ForgotPasswordFragment> {
    abstract class Base extends ww.b_2.a_2<ForgotPasswordFragment> {
    }
}

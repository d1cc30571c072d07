package app.di2;

import signup.CompleteSignUpFragment;

/**
 * Binds ww.b_2 to CompleteSignUpFragment; Base must use the same type argument.
 */
public interface CompleteSignUpFragmentInjector extends ww.b_2<CompleteSignUpFragment> {
    abstract class Base extends ww.b_2.a_2<CompleteSignUpFragment> {
    }
}

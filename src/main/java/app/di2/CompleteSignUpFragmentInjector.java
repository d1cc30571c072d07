package app.di2;

import signup.CompleteSignUpFragment;

/**
 * Binds dagger.android.AndroidInjector to CompleteSignUpFragment; Base must use the same type argument.
 */
public interface CompleteSignUpFragmentInjector extends dagger.android.AndroidInjector<CompleteSignUpFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<CompleteSignUpFragment> {
    }
}

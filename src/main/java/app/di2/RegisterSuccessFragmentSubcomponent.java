/*
 * Declares the Dagger Android injector for RegisterSuccessFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.registersuccess.RegisterSuccessFragment;

public interface RegisterSuccessFragmentSubcomponent
        extends dagger.android.AndroidInjector<RegisterSuccessFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<RegisterSuccessFragment> {
    }
}

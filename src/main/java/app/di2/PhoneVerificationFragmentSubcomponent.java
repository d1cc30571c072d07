/*
 * Declares the Dagger Android injector for PhoneVerificationFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.phoneverification.PhoneVerificationFragment;

public interface PhoneVerificationFragmentSubcomponent
        extends dagger.android.AndroidInjector<PhoneVerificationFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PhoneVerificationFragment> {
    }
}

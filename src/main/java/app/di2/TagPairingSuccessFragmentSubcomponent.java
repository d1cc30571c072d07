/*
 * Declares the Dagger Android injector for TagPairingSuccessFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.pairing.success.TagPairingSuccessFragment;

public interface TagPairingSuccessFragmentSubcomponent
        extends dagger.android.AndroidInjector<TagPairingSuccessFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<TagPairingSuccessFragment> {
    }
}

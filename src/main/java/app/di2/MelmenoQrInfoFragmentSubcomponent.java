/*
 * Declares the Dagger Android injector for MelmenoQrInfoFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.viewmodels.MelmenoQrInfoFragment;

public interface MelmenoQrInfoFragmentSubcomponent
        extends dagger.android.AndroidInjector<MelmenoQrInfoFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MelmenoQrInfoFragment> {
    }
}

/*
 * Declares the Dagger Android injector for MelmenoQrOverviewFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import qr.overview.fragment.MelmenoQrOverviewFragment;

public interface MelmenoQrOverviewFragmentSubcomponent
        extends dagger.android.AndroidInjector<MelmenoQrOverviewFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<MelmenoQrOverviewFragment> {
    }
}

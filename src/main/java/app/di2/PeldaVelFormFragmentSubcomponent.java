/*
 * Declares the Dagger Android injector for PeldaVelFormFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import peldavel.PeldaVelFormFragment;

public interface PeldaVelFormFragmentSubcomponent
        extends dagger.android.AndroidInjector<PeldaVelFormFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PeldaVelFormFragment> {
    }
}

package app.di2;

import petsize.PetSizeFragment;

/**
 * Binds dagger.android.AndroidInjector to PetSizeFragment; Base must take the same type argument.
 */
public interface PetSizeFragmentInjector extends dagger.android.AndroidInjector<PetSizeFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetSizeFragment> {
    }
}

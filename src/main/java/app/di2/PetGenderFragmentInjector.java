package app.di2;

import app.petgender.PetGenderFragment;

/**
 * Binds dagger.android.AndroidInjector to PetGenderFragment; Base must use the same type argument.
 */
public interface PetGenderFragmentInjector extends dagger.android.AndroidInjector<PetGenderFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetGenderFragment> {
    }
}

package app.di2;

import factory.pet_info.PetInfoFragment;

/**
 * Binds dagger.android.AndroidInjector to factory.pet_info.PetInfoFragment; Base must use the same type.
 */
public interface PetInfoFragmentInjector extends dagger.android.AndroidInjector<PetInfoFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetInfoFragment> {
    }
}

package app.di2;

import factory.pet_info.PetInfoFragment;

/**
 * Binds ww.b_2 to factory.pet_info.PetInfoFragment; Base must use the same type.
 */
public interface PetInfoFragmentInjector extends ww.b_2<PetInfoFragment> {
    abstract class Base extends ww.b_2.a_2<PetInfoFragment> {
    }
}

package app.di2;

import app.petgender.PetGenderFragment;

/**
 * Binds ww.b_2 to PetGenderFragment; Base must use the same type argument.
 */
public interface PetGenderFragmentInjector extends ww.b_2<PetGenderFragment> {
    abstract class Base extends ww.b_2.a_2<PetGenderFragment> {
    }
}

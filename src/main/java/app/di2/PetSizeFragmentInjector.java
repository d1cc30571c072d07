package app.di2;

import petsize.PetSizeFragment;

/**
 * Binds ww.b_2 to PetSizeFragment; Base must take the same type argument.
 */
public interface PetSizeFragmentInjector extends ww.b_2<PetSizeFragment> {
    abstract class Base extends ww.b_2.a_2<PetSizeFragment> {
    }
}

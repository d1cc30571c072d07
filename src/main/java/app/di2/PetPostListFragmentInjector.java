package app.di2;

import app.lorbero.PetPostListFragment;

/**
 * Binds ww.b_2 to PetPostListFragment; Base must use the same type argument.
 */
public interface PetPostListFragmentInjector extends ww.b_2<PetPostListFragment> {
    abstract class Base extends ww.b_2.a_2<PetPostListFragment> {
    }
}

package app.di2;

import app.lorbero.PetPostListFragment;

/**
 * Binds dagger.android.AndroidInjector to PetPostListFragment; Base must use the same type argument.
 */
public interface PetPostListFragmentInjector extends dagger.android.AndroidInjector<PetPostListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetPostListFragment> {
    }
}

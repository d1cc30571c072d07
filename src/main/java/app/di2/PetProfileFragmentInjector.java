/*
 * Dagger.android injector for PetProfileFragment; Base must carry the same type.
 */
package app.di2;

import app.petprofile2.PetProfileFragment;

public interface PetProfileFragmentInjector extends dagger.android.AndroidInjector<PetProfileFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetProfileFragment> {
    }
}

/*
 * Dagger.android injector for PetMapFragment; Base must name that type.
 */
package app.di2;

import app.petmap.PetMapFragment;

public interface PetMapFragmentInjector extends dagger.android.AndroidInjector<PetMapFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetMapFragment> {
    }
}

/*
 * Dagger.android injector for PetProfileInfoFragment; the nested Base builder must name that type.
 */
package app.di2;

import petprofile.PetProfileInfoFragment;

public interface PetProfileInfoFragmentInjector extends dagger.android.AndroidInjector<PetProfileInfoFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetProfileInfoFragment> {
    }
}

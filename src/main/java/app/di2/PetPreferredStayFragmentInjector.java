/*
 * Dagger.android injector for PetPreferredStayFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import app.pet.stay.PetPreferredStayFragment;

public interface PetPreferredStayFragmentInjector extends dagger.android.AndroidInjector<PetPreferredStayFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetPreferredStayFragment> {
    }
}

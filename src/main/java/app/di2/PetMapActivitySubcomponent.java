/*
 * Declares the Dagger Android injector for PetMapActivity, with an abstract Factory builder that
 * creates it.
 */
package app.di2;

import com.bralator.melmeno.pet_map.PetMapActivity;

public interface PetMapActivitySubcomponent
        extends dagger.android.AndroidInjector<PetMapActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PetMapActivity> {
    }
}

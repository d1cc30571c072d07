/*
 * Declares the Dagger Android injector for PetProfileActivity, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.social.ui.activity.PetProfileActivity;

public interface PetProfileActivitySubcomponent
        extends dagger.android.AndroidInjector<PetProfileActivity> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<PetProfileActivity> {
    }
}

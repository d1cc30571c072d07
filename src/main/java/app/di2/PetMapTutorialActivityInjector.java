package app.di2;

import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity;

/**
 * Binds dagger.android.AndroidInjector to PetMapTutorialActivity; Base must take the same type argument.
 */
public interface PetMapTutorialActivityInjector extends dagger.android.AndroidInjector<PetMapTutorialActivity> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<PetMapTutorialActivity> {
    }
}

package app.di2;

import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity;

/**
 * Binds ww.b_2 to PetMapTutorialActivity; Base must take the same type argument.
 */
public interface PetMapTutorialActivityInjector extends ww.b_2<PetMapTutorialActivity> {
    abstract class Base extends ww.b_2.a_2<PetMapTutorialActivity> {
    }
}

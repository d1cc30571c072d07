package app.di2;

import com.bralator.melmeno.pet_map.PetMapActivity;

public interface PetMapActivitySubcomponent
        extends ww.b_2<PetMapActivity> {
    abstract class Factory extends ww.b_2.a_2<PetMapActivity> {
    }
}

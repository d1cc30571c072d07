package app.di2;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileFragment;

public interface EditPetProfileFragmentSubcomponent
        extends ww.b_2<EditPetProfileFragment> {
    abstract class Factory extends ww.b_2.a_2<EditPetProfileFragment> {
    }
}

package app.di2;

import com.bralator.melmeno.pet.edit_profile.EditPetProfileActivity;

public interface EditPetProfileActivitySubcomponent
        extends ww.b_2<EditPetProfileActivity> {
    abstract class Factory extends ww.b_2.a_2<EditPetProfileActivity> {
    }
}

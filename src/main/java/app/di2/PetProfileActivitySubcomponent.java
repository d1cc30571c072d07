package app.di2;

import com.bralator.melmeno.social.ui.activity.PetProfileActivity;

public interface PetProfileActivitySubcomponent
        extends ww.b_2<PetProfileActivity> {
    abstract class Factory extends ww.b_2.a_2<PetProfileActivity> {
    }
}

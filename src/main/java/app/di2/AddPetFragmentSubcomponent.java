package app.di2;

import addpet2.AddPetFragment;

public interface AddPetFragmentSubcomponent
        extends ww.b_2<AddPetFragment> {
    abstract class Factory extends ww.b_2.a_2<AddPetFragment> {
    }
}

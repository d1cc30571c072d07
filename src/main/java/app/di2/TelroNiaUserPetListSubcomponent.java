package app.di2;

import addpet2.TelroNiaUserPetListFragment;

public interface TelroNiaUserPetListSubcomponent
        extends ww.b_2<TelroNiaUserPetListFragment> {
    abstract class Factory extends ww.b_2.a_2<TelroNiaUserPetListFragment> {
    }
}

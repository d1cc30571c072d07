package app.di2;

import telronia.ui2.UserPetListFragment;

public interface UserPetListSubcomponent
        extends ww.b_2<UserPetListFragment> {
    abstract class Factory extends ww.b_2.a_2<UserPetListFragment> {
    }
}

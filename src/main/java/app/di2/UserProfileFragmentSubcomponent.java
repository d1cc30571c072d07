package app.di2;

import app.userprofile.factory.UserProfileFragment;

public interface UserProfileFragmentSubcomponent
        extends ww.b_2<UserProfileFragment> {
    abstract class Factory extends ww.b_2.a_2<UserProfileFragment> {
    }
}

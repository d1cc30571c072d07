package app.di2;

import app.userprofile.factory.UserProfileFragment;

public interface UserProfileFragmentSubcomponent
        extends dagger.android.AndroidInjector<UserProfileFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserProfileFragment> {
    }
}

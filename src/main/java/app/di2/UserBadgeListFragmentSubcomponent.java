/*
 * Declares the Dagger Android injector for UserBadgeListFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import app.profile.badges.UserBadgeListFragment;

public interface UserBadgeListFragmentSubcomponent
        extends dagger.android.AndroidInjector<UserBadgeListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserBadgeListFragment> {
    }
}

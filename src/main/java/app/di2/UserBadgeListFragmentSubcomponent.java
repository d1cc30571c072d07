package app.di2;

import app.profile.badges.UserBadgeListFragment;

public interface UserBadgeListFragmentSubcomponent
        extends ww.b_2<UserBadgeListFragment> {
    abstract class Factory extends ww.b_2.a_2<UserBadgeListFragment> {
    }
}

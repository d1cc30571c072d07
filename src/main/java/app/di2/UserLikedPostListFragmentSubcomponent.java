package app.di2;

import app.likedposts.UserLikedPostListFragment;

public interface UserLikedPostListFragmentSubcomponent
        extends ww.b_2<UserLikedPostListFragment> {
    abstract class Factory extends ww.b_2.a_2<UserLikedPostListFragment> {
    }
}

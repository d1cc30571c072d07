/*
 * Declares the Dagger Android injector for UserLikedPostListFragment, with an abstract Factory
 * builder that creates it.
 */
package app.di2;

import app.likedposts.UserLikedPostListFragment;

public interface UserLikedPostListFragmentSubcomponent
        extends dagger.android.AndroidInjector<UserLikedPostListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserLikedPostListFragment> {
    }
}

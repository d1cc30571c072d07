/*
 * Declares the Dagger Android injector for UserProfileFragment, with an abstract Factory builder
 * that creates it.
 */
package app.di2;

import com.bralator.melmeno.social.ui.fragment.UserProfileFragment;

public interface UserProfileFragmentSubcomponent
        extends dagger.android.AndroidInjector<UserProfileFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserProfileFragment> {
    }
}

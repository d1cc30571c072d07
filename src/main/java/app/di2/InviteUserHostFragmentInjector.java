package app.di2;

import app.invite.InviteUserHostFragment;

/**
 * Binds dagger.android.AndroidInjector to InviteUserHostFragment; Base must take the same type argument.
 */
public interface InviteUserHostFragmentInjector extends dagger.android.AndroidInjector<InviteUserHostFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InviteUserHostFragment> {
    }
}

package app.di2;

import app.contacts2.InviteUserFragment;

/**
 * Binds dagger.android.AndroidInjector to InviteUserFragment; Base must use the same type argument.
 */
public interface InviteUserFragmentInjector extends dagger.android.AndroidInjector<InviteUserFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InviteUserFragment> {
    }
}

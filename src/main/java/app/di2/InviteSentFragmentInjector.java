/*
 * Dagger.android injector for InviteSentFragment; Base must carry the same type.
 */
package app.di2;

import invites2.InviteSentFragment;

public interface InviteSentFragmentInjector extends dagger.android.AndroidInjector<InviteSentFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<InviteSentFragment> {
    }
}

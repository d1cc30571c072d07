package app.di2;

import app.invite.InviteUserHostFragment;

/**
 * Binds ww.b_2 to InviteUserHostFragment; Base must take the same type argument.
 */
public interface InviteUserHostFragmentInjector extends ww.b_2<InviteUserHostFragment> {
    abstract class Base extends ww.b_2.a_2<InviteUserHostFragment> {
    }
}

package app.di2;

import invites2.InviteSentFragment;

/**
 * Targets InviteSentFragment; keep the Base type argument identical to the interface's.
 */
public interface InviteSentFragmentInjector extends ww.b_2<InviteSentFragment> {
    abstract class Base extends ww.b_2.a_2<InviteSentFragment> {
    }
}

package app.di2;

import app.contacts2.InviteUserFragment;

/**
 * Binds ww.b_2 to InviteUserFragment; Base must use the same type argument.
 */
public interface InviteUserFragmentInjector extends ww.b_2<InviteUserFragment> {
    abstract class Base extends ww.b_2.a_2<InviteUserFragment> {
    }
}

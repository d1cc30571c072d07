package app.di2;

import ui.owner_contact.OwnerContactListFragment;

/**
 * Targets OwnerContactListFragment; the Base type argument has to match the interface's.
 */
public interface OwnerContactListFragmentInjector extends ww.b_2<OwnerContactListFragment> {
    abstract class Base extends ww.b_2.a_2<OwnerContactListFragment> {
    }
}

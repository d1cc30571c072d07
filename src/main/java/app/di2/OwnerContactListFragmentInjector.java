/*
 * Dagger.android injector for OwnerContactListFragment; the nested Base builder must name that
 * type.
 */
package app.di2;

import ui.owner_contact.OwnerContactListFragment;

public interface OwnerContactListFragmentInjector extends dagger.android.AndroidInjector<OwnerContactListFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<OwnerContactListFragment> {
    }
}

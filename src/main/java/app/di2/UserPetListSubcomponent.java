/*
 * Dagger Android injector for UserPetListFragment, created through its abstract Factory builder.
 */
package app.di2;

import telronia.ui2.UserPetListFragment;

public interface UserPetListSubcomponent
        extends dagger.android.AndroidInjector<UserPetListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserPetListFragment> {
    }
}

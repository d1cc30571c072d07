/*
 * Dagger Android injector for UserListFragment, created through its abstract Factory builder.
 */
package app.di2;

import app.userlist.UserListFragment;

public interface UserListSubcomponent
        extends dagger.android.AndroidInjector<UserListFragment> {
    abstract class Factory extends dagger.android.AndroidInjector.Builder<UserListFragment> {
    }
}

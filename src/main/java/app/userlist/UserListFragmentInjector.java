/*
 * Static setters that write the view model factory, Picasso and EventBus into UserListFragment's
 * fields. They must run before the fragment's getters are first used, or those getters throw.
 */
package app.userlist;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class UserListFragmentInjector {

    public static void setViewModelFactory(UserListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setPicasso(UserListFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    public static void setEventBus(UserListFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }
}

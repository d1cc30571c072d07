package app.userlist;

import androidx.lifecycle.ViewModelProvider;

import app.image.Picasso;

import tz.c_2;

public final class UserListFragmentInjector {

    public static void setViewModelFactory(UserListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void setPicasso(UserListFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    public static void setEventBus(UserListFragment fragment, c_2 eventBus) {
        fragment.eventBus = eventBus;
    }
}

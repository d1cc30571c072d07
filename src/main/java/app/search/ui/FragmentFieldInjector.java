package app.search.ui;

import androidx.lifecycle.ViewModelProvider;

import app.image.u_2;

import tz.c_2;

/**
 * Setters write fragment fields from outside the class; parameter names differ from the fields
 * they fill.
 */
public final class FragmentFieldInjector {
    public static void setTracker(SubscribingListFragment instance, c_2 tracker) {
        // The tracker is stored in eventBus.
        instance.eventBus = tracker;
    }

    public static void setPresenter(SubscribingListFragment instance, u_2 presenter) {
        // The presenter is stored in picasso.
        instance.picasso = presenter;
    }

    public static void setViewModelFactory(SubscribingListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

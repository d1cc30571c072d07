/*
 * Static setters that each assign one dependency (an EventBus, a Picasso instance or a
 * ViewModelProvider.Factory) straight into a field of a SubscribingListFragment, with no null
 * check.
 */
package app.search.ui;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class FragmentFieldInjector {
    public static void setEventBus(SubscribingListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void setPicasso(SubscribingListFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setViewModelFactory(SubscribingListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

package app.search.ui;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

/**
 * Setters write fragment fields from outside the class; parameter names differ from the fields
 * they fill.
 */
public final class FragmentFieldInjector {
    public static void setTracker(SubscribingListFragment instance, EventBus tracker) {
        // The tracker is stored in eventBus.
        instance.eventBus = tracker;
    }

    public static void setPresenter(SubscribingListFragment instance, Picasso presenter) {
        // The presenter is stored in picasso.
        instance.picasso = presenter;
    }

    public static void setViewModelFactory(SubscribingListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Writes the event bus, Picasso loader and view model factory straight into a
 * SearchResultListFragment's fields, with no checks; each setter must run before the fragment
 * reads its field.
 */
package app.search;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class SearchResultInjector {
    public static void setEventBus(SearchResultListFragment fragment, EventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void setPicasso(SearchResultListFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    public static void setViewModelFactory(SearchResultListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

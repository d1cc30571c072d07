/*
 * Member injection for SearchHomeFragment: each method writes one dependency, the view-model
 * factory or the EventBus, directly into the fragment's field.
 */
package app.searchtabs;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

public final class SearchTabsInjector {

    public static void injectViewModelFactory(SearchHomeFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectEventBus(SearchHomeFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}

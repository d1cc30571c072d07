/*
 * Sets the ViewModel factory field of a SelectingSearchListFragment directly, so that field cannot
 * be private.
 */
package app.selectsearch;

import androidx.lifecycle.ViewModelProvider;

public final class FactoryInjector {

    public static void injectFactory(SelectingSearchListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

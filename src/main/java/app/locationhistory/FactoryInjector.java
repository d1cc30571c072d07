/*
 * Sets a fragment's viewModelFactory field directly, from outside the fragment, with no null
 * check.
 */
package app.locationhistory;

import androidx.lifecycle.ViewModelProvider;

public final class FactoryInjector {
    public static final void injectFactory(LocationHistoryFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}

/*
 * Stores the view model factory on a fragment; it must run before getViewModel is first called.
 */
package app.notifications.settings;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentInjector {
    public static void setViewModelFactory(SwitchableListFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}

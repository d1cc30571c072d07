package app.marker;

import androidx.lifecycle.ViewModelProvider;

import app.image.u_2;

/**
 * Writes injected dependencies straight into the fragment's fields, replacing any earlier values.
 */
public final class NavigationInjector {
    public static void setNavigator(LocationHistoryMapFragment instance, u_2 navigator) {
        instance.picasso = navigator;
    }

    public static void setViewModelFactory(LocationHistoryMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Injects Picasso and the view model factory into LocationHistoryMapFragment by assigning its
 * fields directly; the two setters are independent.
 */
package app.marker;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

public final class NavigationInjector {
    public static void setPicasso(LocationHistoryMapFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void setViewModelFactory(LocationHistoryMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

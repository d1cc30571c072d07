/*
 * Assigns the given ViewModelProvider.Factory straight to a LocationHistoryActivity's
 * viewModelFactory field and does nothing else.
 */
package app.locationhistory.screen;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.location_history.LocationHistoryActivity;

public final class LocationHistoryInjector {

    public static void injectViewModelFactory(LocationHistoryActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}

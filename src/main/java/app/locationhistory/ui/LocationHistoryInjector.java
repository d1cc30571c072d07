/*
 * Static helpers that put the view-model factory and Picasso instance straight into the fields of
 * a LocationHistoryDayDetailsFragment.
 */
package app.locationhistory.ui;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

public final class LocationHistoryInjector {
   public static void injectViewModelFactory(LocationHistoryDayDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
   }

   public static void injectPicasso(LocationHistoryDayDetailsFragment instance, Picasso picasso) {
      instance.picasso = picasso;
   }
}

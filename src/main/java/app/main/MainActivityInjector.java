/*
 * Writes a Picasso and a ViewModelProvider.Factory straight into the matching fields of a given
 * MainActivity, one static method per field, replacing any value already there.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.ui.main.MainActivity;
import com.squareup.picasso.Picasso;

/**
 * Inject dependencies to main activity.
 */
public final class MainActivityInjector {

    public static void injectPicasso(MainActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}

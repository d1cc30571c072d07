/*
 * Static setters that write dependencies straight into PetSummaryFragment's fields; they must run
 * before the fragment uses those fields.
 */
package injection2;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import app.core2.CoroutineDispatchers;

/**
 * Member injectors for PetSummaryFragment.
 */
public final class FragmentInjector {
    public static void injectViewModelFactory(PetSummaryFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    /**
     * Despite its name, this sets the fragment's dispatchers field to a CoroutineDispatchers
     * value.
     */
    public static void injectNavigator(PetSummaryFragment fragment, CoroutineDispatchers commandHandler) {
        fragment.dispatchers = commandHandler;
    }

    public static void injectPicasso(PetSummaryFragment fragment, Picasso picasso) {
        fragment.imageLoader = picasso;
    }
}

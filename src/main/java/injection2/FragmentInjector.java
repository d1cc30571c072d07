package injection2;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import app.core2.CoroutineDispatchers;

/**
 * Member injectors for PetSummaryFragment. The field names do not match the types: commandHandler
 * receives the dispatchers and navigator receives Picasso.
 */
public final class FragmentInjector {
    public static void injectViewModelFactory(PetSummaryFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectNavigator(PetSummaryFragment fragment, CoroutineDispatchers commandHandler) {
        fragment.commandHandler = commandHandler;
    }

    public static void injectPicasso(PetSummaryFragment fragment, Picasso picasso) {
        fragment.navigator = picasso;
    }
}

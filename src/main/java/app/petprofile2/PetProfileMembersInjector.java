/*
 * Static helpers that each write one dependency into a field of a PetProfileFragment, with no
 * checks, so a null argument is stored as it is.
 */
package app.petprofile2;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import events.AppEventBus;

public final class PetProfileMembersInjector {
    public static void injectDispatcher(PetProfileFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

    public static void injectTabNavigator(PetProfileFragment fragment, AppEventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void injectViewModelStore(PetProfileFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}

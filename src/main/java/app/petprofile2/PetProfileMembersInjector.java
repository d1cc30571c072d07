package app.petprofile2;

import androidx.lifecycle.ViewModelProvider;

import app.image.PictureLoader;

import events.AppEventBus;

public final class PetProfileMembersInjector {
    /**
     * Each injector sets exactly one field: this one picasso, the next eventBus, the last
     * viewModelFactory.
     */
    public static void injectDispatcher(PetProfileFragment fragment, PictureLoader picasso) {
        fragment.picasso = picasso;
    }

    public static void injectTabNavigator(PetProfileFragment fragment, AppEventBus eventBus) {
        fragment.eventBus = eventBus;
    }

    public static void injectViewModelStore(PetProfileFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}

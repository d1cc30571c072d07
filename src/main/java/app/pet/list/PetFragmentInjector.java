/*
 * Assigns injected dependencies straight into a UserPetListFragment's fields, with one static
 * setter per dependency. Each setter overwrites its field with whatever value is passed, including
 * null.
 */
package app.pet.list;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class PetFragmentInjector {

    public static final void setEventBus(UserPetListFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static final void setPicasso(UserPetListFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    public static final void setViewModelFactory(UserPetListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * Field-injection helpers for PetProfileInfoFragment: each writes one dependency straight into a
 * non-private fragment field, replacing any earlier value.
 */
package petprofile;

import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public final class PetProfileInjector {

    /**
     * Stores the EventBus given with no null check, so passing null clears the field.
     */
    public static void injectCareTeam(PetProfileInfoFragment instance, EventBus careTeamProvider){
        instance.eventBus = careTeamProvider;
    }

    public static void injectProfile(PetProfileInfoFragment instance, Picasso profileProvider){
        instance.picasso = profileProvider;
    }

    public static void injectFactory(PetProfileInfoFragment instance , ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}

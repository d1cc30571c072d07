package petprofile;

import androidx.lifecycle.ViewModelProvider;

import app.image.u_2;

import tz.c_2;

/**
 * Static field-injection helpers. Each one overwrites a single field of the given fragment,
 * without null checks.
 */
public final class PetProfileInjector {

    public static void injectCareTeam(PetProfileInfoFragment instance, c_2 careTeamProvider){
        instance.eventBus = careTeamProvider;
    }

    public static void injectProfile(PetProfileInfoFragment instance, u_2 profileProvider){
        instance.picasso = profileProvider;
    }

    public static void injectFactory(PetProfileInfoFragment instance , ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}

package app.onboarding;

import app.link.DeepLinkHandler;
import app.location2.LocationProvider;
import app.pet.data.PetRepository;

import com.bralator.melmeno.onboarding.OnBoardingActivity;

/**
 * Assigns injected dependencies to {@link OnBoardingActivity} fields.
 */
public final class OnBoardingActivityInjector {

    /**
     * Injects the deep link handler into the activity
     *
     * @param activity target activity (OnBoardingActivity)
     * @param navigator deep link handler
     */
    public static void injectNavigator(
            OnBoardingActivity activity,
            DeepLinkHandler navigator) {
        // Stores the handler in deepLinkingManager exactly as given, with no null check.
        activity.deepLinkingManager = navigator;
    }

    /**
     * Injects the location provider into the activity
     *
     * @param activity target activity
     * @param analyticsRepository location provider
     */
    public static void injectAnalytics(
            OnBoardingActivity activity,
            LocationProvider analyticsRepository) {
        // Despite the parameter name, this stores a LocationProvider in locationManager.
        activity.locationManager = analyticsRepository;
    }

    /**
     * Injects the pet repository into the activity
     *
     * @param activity target activity
     * @param preferences pet repository
     */
    public static void injectPreferences(
            OnBoardingActivity activity,
            PetRepository preferences) {
        // Despite the parameter name, the value is a PetRepository stored in petRepository.
        activity.petRepository = preferences;
    }
}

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
     * @param deepLinkHandler deep link handler
     */
    public static void injectDeepLinkingManager(
            OnBoardingActivity activity,
            DeepLinkHandler deepLinkHandler) {
        // Stores the handler in deepLinkingManager exactly as given, with no null check.
        activity.deepLinkingManager = deepLinkHandler;
    }

    /**
     * Injects the location provider into the activity
     *
     * @param activity target activity
     * @param locationProvider location provider
     */
    public static void injectLocationManager(
            OnBoardingActivity activity,
            LocationProvider locationProvider) {
        activity.locationManager = locationProvider;
    }

    /**
     * Injects the pet repository into the activity
     *
     * @param activity target activity
     * @param petRepository pet repository
     */
    public static void injectPetRepository(
            OnBoardingActivity activity,
            PetRepository petRepository) {
        activity.petRepository = petRepository;
    }
}

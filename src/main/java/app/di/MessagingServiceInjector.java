/*
 * Static setters that each write one dependency into one field of a
 * MelmenoFirebaseMessagingService instance. They do no checks, so a null argument is stored as
 * given and a repeated call replaces the earlier value. Nothing here forces an order between the
 * calls.
 */
package app.di;

import android.app.Service;

import app.pet.data.PetRepository;

import app.social2.SocialRepository;

import com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService;

import dagger.android.DispatchingAndroidInjector;

import org.greenrobot.eventbus.EventBus;

import app.di.FcmRepository;

public final class MessagingServiceInjector {
    public static void injectAnalytics(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final SocialRepository mAnalytics) {
        // The SocialRepository argument is stored in the socialRepository field.
        melmenoFirebaseMessagingService.socialRepository = mAnalytics;
    }

    public static void injectChannels(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final EventBus channels) {
        melmenoFirebaseMessagingService.eventBus = channels;
    }

    public static void injectConfigRepository(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final ServiceRepositoryProvider configRepository) {
        melmenoFirebaseMessagingService.configRepository = configRepository;
    }

    public static void injectPreferenceHelper(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final PetRepository preferenceHelper) {
        // The PetRepository argument is stored in the petRepository field.
        melmenoFirebaseMessagingService.petRepository = preferenceHelper;
    }

    public static void injectServiceInjector(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final DispatchingAndroidInjector<Service> serviceInjector) {
        melmenoFirebaseMessagingService.serviceInjector = serviceInjector;
    }

    public static void injectTokenStore(final MelmenoFirebaseMessagingService melmenoFirebaseMessagingService, final FcmRepository fcmRepository) {
        // AppDependencyFactory.get builds a new FcmRepository on every call, so each service
        // instance that is injected this way gets its own repository.
        melmenoFirebaseMessagingService.fcmRepository = fcmRepository;
    }
}

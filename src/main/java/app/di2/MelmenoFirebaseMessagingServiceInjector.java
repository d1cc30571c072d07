package app.di2;

import com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService;

/**
 * Binds dagger.android.AndroidInjector to MelmenoFirebaseMessagingService; Base must use the same type argument.
 */
public interface MelmenoFirebaseMessagingServiceInjector extends dagger.android.AndroidInjector<MelmenoFirebaseMessagingService> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<MelmenoFirebaseMessagingService> {
    }
}

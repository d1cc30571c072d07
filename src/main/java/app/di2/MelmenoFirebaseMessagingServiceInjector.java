package app.di2;

import com.bralator.melmeno.fcm.MelmenoFirebaseMessagingService;

/**
 * Binds ww.b_2 to MelmenoFirebaseMessagingService; Base must use the same type argument.
 */
public interface MelmenoFirebaseMessagingServiceInjector extends ww.b_2<MelmenoFirebaseMessagingService> {
    abstract class Base extends ww.b_2.a_2<MelmenoFirebaseMessagingService> {
    }
}

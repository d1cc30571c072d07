/*
 * Static setters that fill fields of a MelmenoApplication one dependency at a time, each writing
 * its argument into exactly one field with no null check, so a second call simply replaces the
 * earlier value. Method names describe neither the parameter type nor the field, so the body is
 * the only guide to what gets set: injectCrashReporter stores the EventBus and injectLogger the
 * WorkerFactoryImpl. Nothing here enforces an order, so a field read before its setter runs holds
 * whatever it held before.
 */
package app.attr;

import app.auth.AuthManager;
import app.chat.data.ChatDao;
import app.core2.CoroutineDispatchers;
import app.di2.WorkerFactoryImpl;
import org.greenrobot.eventbus.EventBus;
import app.factories.FirmwareManager;
import app.messaging.ChatObserverUseCase;
import app.messaging.ConnectDmUseCase;
import app.messaging.ErrorWatchUseCase;
import app.notification.NotificationStatusUseCase;
import app.notification.data.NotificationDao;
import app.pet.data.UserPetDao;
import app.user.UserRepository;
import app.walk.data.WalkDao2;

import com.bralator.melmeno.MelmenoApplication;

import network3.NetworkMonitor;

public final class MelmenoApplicationInjector {

    public static void injectAnalytics(MelmenoApplication instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectPushService(MelmenoApplication instance, NotificationStatusUseCase notificationStatusUseCase) {
        instance.notificationStatusUseCase = notificationStatusUseCase;
    }

    /**
     * The ChatObserverUseCase lands in conversationsWatcher, a field named after neither this
     * method nor its type.
     */
    public static void injectSessionStore(MelmenoApplication instance, ChatObserverUseCase chatObserverUseCase) {
        instance.conversationsWatcher = chatObserverUseCase;
    }

    public static void injectLocationClient(MelmenoApplication instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }

    public static void injectCrashReporter(MelmenoApplication instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectBillingClient(MelmenoApplication instance, FirmwareManager firmwareManager) {
        instance.firmwareManager = firmwareManager;
    }

    public static void injectNotifier(MelmenoApplication instance, ChatDao chatDao) {
        instance.messagingDao = chatDao;
    }

    /**
     * The NetworkMonitor is kept as networkStateChangeListener.
     */
    public static void injectImageLoader(MelmenoApplication instance, NetworkMonitor networkMonitor) {
        instance.networkStateChangeListener = networkMonitor;
    }

    public static void injectConfig(MelmenoApplication instance, NotificationDao notificationDao) {
        instance.notificationsDao = notificationDao;
    }

    public static void injectDeepLinks(MelmenoApplication instance, UserPetDao userPetDao) {
        instance.petDao = userPetDao;
    }

    /**
     * The ErrorWatchUseCase goes into socketErrorWatcher.
     */
    public static void injectSettings(MelmenoApplication instance, ErrorWatchUseCase errorWatchUseCase) {
        instance.socketErrorWatcher = errorWatchUseCase;
    }

    /**
     * The ConnectDmUseCase goes into stompConnection.
     */
    public static void injectPreferences(MelmenoApplication instance, ConnectDmUseCase connectDmUseCase) {
        instance.stompConnection = connectDmUseCase;
    }

    public static void injectDatabase(MelmenoApplication instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectWorkScheduler(MelmenoApplication instance, WalkDao2 walksDao) {
        instance.walksDao = walksDao;
    }

    public static void injectLogger(MelmenoApplication instance, WorkerFactoryImpl workerFactory) {
        instance.workerFactory = workerFactory;
    }
}

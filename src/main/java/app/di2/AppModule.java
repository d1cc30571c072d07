/*
 * Builds the app-wide objects handed out by the dependency graph: coroutine dispatchers, Rx
 * schedulers, a country code provider, an event bus, a contact lookup, a permission item builder,
 * a Picasso image loader backed by a given OkHttp client, a timer and a clock. Every method
 * constructs a new object on each call and keeps no state of its own. Any sharing of these objects
 * therefore depends on how the callers scope the results.
 */
package app.di2;

import android.content.Context;

import app.clock.Clock;
import app.clock.SystemClock;
import app.contacts.ContactLookup;
import app.contacts.ContactsResolver;
import app.core.CountryCodeProvider;
import app.core.NetworkCountryProvider;
import app.core2.CoroutineDispatchers;
import app.core2.RxSchedulers;
import permissions.PermissionItemsBuilder;
import app.timer.AppTimer;
import app.timer.HandlerAppTimer;
import com.bralator.melmeno.MelmenoApplication;
import okhttp3.OkHttpClient;

public final class AppModule {
    public CoroutineDispatchers provideCoroutineDispatchers() {
        // Passes the default, IO and main dispatchers in that order, so swapping the arguments
        // would silently mix up the thread pools.
        return new CoroutineDispatchers(kotlinx.coroutines.Dispatchers.getDefault(),
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.Dispatchers.getMain());
    }

    public CountryCodeProvider provideCountryCodeProvider(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new NetworkCountryProvider(context);
    }

    public org.greenrobot.eventbus.EventBus provideEventBus() {
        org.greenrobot.eventbus.EventBusBuilder builder = org.greenrobot.eventbus.EventBus.builder();
        // No log line and no NoSubscriberEvent is produced when an event has no subscriber, while
        // exceptions thrown inside subscribers are rethrown instead of only being logged.
        builder.logNoSubscriberMessages(false);
        builder.throwSubscriberException(true);
        builder.sendNoSubscriberEvent(false);
        org.greenrobot.eventbus.EventBus eventBus = builder.build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(eventBus, "build(...)");
        return eventBus;
    }

    public ContactLookup provideContactLookup(MelmenoApplication application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        return new ContactsResolver(application);
    }

    public PermissionItemsBuilder providePermissionItemsBuilder(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return new PermissionItemsBuilder(context);
    }

    public com.squareup.picasso.Picasso providePicasso(Context appContext,
                                 OkHttpClient client) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
        com.squareup.picasso.Picasso picasso = new com.squareup.picasso.Picasso.Builder(appContext)
                .downloader(new com.squareup.picasso.OkHttp3Downloader(client))
                .memoryCache(new com.squareup.picasso.LruCache(200 * 1024 * 1024))
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(picasso, "build(...)");
        return picasso;
    }

    public RxSchedulers provideRxSchedulers() {
        io.reactivex.Scheduler computation = io.reactivex.schedulers.Schedulers.computation();

        // Each scheduler is null-checked under its expression name, so a missing one fails here
        // instead of later inside RxSchedulers.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(computation, "computation(...)");
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ioScheduler, "io(...)");
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
        return new RxSchedulers(computation, ioScheduler, mainThread);
    }

    public AppTimer provideAppTimer() {
        return new HandlerAppTimer();
    }

    /**
     * Returns a new SystemClock on every call; nothing here caches it.
     */
    public Clock provideClock() {
        return new SystemClock();
    }
}

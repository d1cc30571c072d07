package app.service;

import android.content.Context;

import app.core2.CoroutineDispatchers;

import org.greenrobot.eventbus.EventBus;



import dagger.internal.DoubleCheck;
import app.di3.Factory;

import javax.inject.Provider;

/**
 * Field names do not follow their types: settings supplies the VideoRestService, client the
 * CoroutineDispatchers and scheduler the EventBus.
 */
public final class ServiceFactory implements Factory<VideoRepository> {
    private final Provider<Context> context;
    private final Provider<VideoRestService> settings;
    private final Provider<CoroutineDispatchers> client;
    private final Provider<EventBus> scheduler;

    public ServiceFactory(
        Provider<Context> context,
        Provider<VideoRestService> settings,
        Provider<CoroutineDispatchers> client,
        Provider<EventBus> scheduler
    ) {
        this.context = context;
        this.settings = settings;
        this.client = client;
        this.scheduler = scheduler;
    }

    @Override
    public VideoRepository get() {
        // Nothing is cached here, so each get call builds a new VideoRepository with its own lazy
        // wrappers.
        return provideService(context, settings, client, scheduler);
    }

    public static VideoRepository provideService(
        Provider<Context> context,
        Provider<VideoRestService> settings,
        Provider<CoroutineDispatchers> client,
        Provider<EventBus> scheduler
    ) {
        // Context and dispatchers are resolved at once, while the rest service and EventBus go
        // through DoubleCheck.lazy, fetched only on first use and then kept for that repository.
        return new VideoRepository(
            context.get(),
            DoubleCheck.lazy(settings),
            client.get(),
            DoubleCheck.lazy(scheduler)
        );
    }

    public static ServiceFactory create(
         Provider<Context> context,
         Provider<VideoRestService> settings,
         Provider<CoroutineDispatchers> client,
         Provider<EventBus> scheduler

    ) {
        // Only stores the providers; nothing is resolved until get runs.
        return new ServiceFactory(context, settings, client, scheduler);
    }
}

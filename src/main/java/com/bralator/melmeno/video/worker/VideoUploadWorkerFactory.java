/*
 * Builds VideoUploadWorker.WorkerFactory instances from three injected providers for dispatchers,
 * the video repository and the event bus. The static create method only stores the providers. get
 * and newInstance read each provider once and pass the results to the WorkerFactory constructor.
 */
package com.bralator.melmeno.video.worker;

import app.core2.CoroutineDispatchers;
import app.di3.Factory;
import org.greenrobot.eventbus.EventBus;
import app.service.VideoRepository;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class VideoUploadWorkerFactory implements Factory<VideoUploadWorker.WorkerFactory> {
    // Provider of the CoroutineDispatchers, which become the first WorkerFactory argument.
    private final Provider<CoroutineDispatchers> apiClientProvider;

    private final Provider<VideoRepository> mediaRepositoryProvider;

    private final Provider<EventBus> uploadSchedulerProvider;

    public VideoUploadWorkerFactory(Provider<CoroutineDispatchers> apiClientProvider,
                                    Provider<VideoRepository> mediaRepositoryProvider,
                                    Provider<EventBus> uploadSchedulerProvider) {
        this.apiClientProvider = apiClientProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.uploadSchedulerProvider = uploadSchedulerProvider;
    }

    @Override
    public VideoUploadWorker.WorkerFactory get() {
        // Each call builds a new WorkerFactory, so the providers are read again every time rather
        // than cached here.
        return newInstance(apiClientProvider, mediaRepositoryProvider, uploadSchedulerProvider);
    }

    // Stores the providers without reading any of them.
    public static VideoUploadWorkerFactory create(
            Provider<CoroutineDispatchers> apiClientProvider,
            Provider<VideoRepository> mediaRepositoryProvider,
            Provider<EventBus> uploadSchedulerProvider) {
        return new VideoUploadWorkerFactory(apiClientProvider, mediaRepositoryProvider, uploadSchedulerProvider);
    }

    public static VideoUploadWorker.WorkerFactory newInstance(
            Provider<CoroutineDispatchers> apiClientProvider,
            Provider<VideoRepository> mediaRepositoryProvider,
            Provider<EventBus> uploadSchedulerProvider) {
        // Argument order must match the WorkerFactory constructor: dispatchers, repository, event
        // bus.
        return new VideoUploadWorker.WorkerFactory(apiClientProvider.get(), mediaRepositoryProvider.get(), uploadSchedulerProvider.get());
    }
}

/*
 * Builds UnfinishedWalkRemindWorkerFactory instances from an EventBus provider and an
 * AnalyticsRepository provider. create only wraps the providers, and each get resolves both and
 * builds a new factory.
 */
package com.bralator.melmeno.walk.reminder;

import analytics.AnalyticsRepository;

import app.di3.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UnfinishedWalkRemindWorker_Factory
implements Factory<UnfinishedWalkRemindWorker.UnfinishedWalkRemindWorkerFactory> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    public UnfinishedWalkRemindWorker_Factory(Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    public static UnfinishedWalkRemindWorker_Factory create(Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new UnfinishedWalkRemindWorker_Factory(eventBusProvider, analyticsRepositoryProvider);
    }

    /**
     * Calls get on both providers on every call, so whether the same EventBus or repository comes
     * back depends on how those providers are scoped.
     */
    public static UnfinishedWalkRemindWorker.UnfinishedWalkRemindWorkerFactory newInstance(Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new UnfinishedWalkRemindWorker.UnfinishedWalkRemindWorkerFactory(eventBusProvider.get(), analyticsRepositoryProvider.get());
    }

    /**
     * Returns a new factory on each call; nothing is cached here.
     */
    @Override
    public UnfinishedWalkRemindWorker.UnfinishedWalkRemindWorkerFactory get() {
        return UnfinishedWalkRemindWorker_Factory.newInstance(this.eventBusProvider, this.analyticsRepositoryProvider);
    }
}

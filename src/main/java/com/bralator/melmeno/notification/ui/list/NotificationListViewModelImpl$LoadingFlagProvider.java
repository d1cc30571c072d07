/*
 * Supplies the event holder for the loading indicator flag, set TRUE before a first-page request
 * and FALSE when that request's result arrives.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the loading flag event
 */
final class NotificationListViewModelImpl$LoadingFlagProvider extends Lambda<EventLiveData<Boolean>> implements Function0<EventLiveData<Boolean>> {

    /**
     * Stateless, so one shared instance serves as the lazy initializer.
     */
    public static final NotificationListViewModelImpl$LoadingFlagProvider INSTANCE = new NotificationListViewModelImpl$LoadingFlagProvider();

    NotificationListViewModelImpl$LoadingFlagProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<Boolean> invoke() {
        return new EventLiveData<>();
    }
}

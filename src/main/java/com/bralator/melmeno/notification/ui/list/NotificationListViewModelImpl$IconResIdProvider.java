/*
 * Supplies the event holder for the empty placeholder icon, to which the view model posts one
 * drawable resource id per selected tab when the view becomes ready.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the icon resource id event
 */
final class NotificationListViewModelImpl$IconResIdProvider extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {

    /**
     * Stateless, so one shared instance serves as the lazy initializer.
     */
    public static final NotificationListViewModelImpl$IconResIdProvider INSTANCE = new NotificationListViewModelImpl$IconResIdProvider();

    NotificationListViewModelImpl$IconResIdProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}

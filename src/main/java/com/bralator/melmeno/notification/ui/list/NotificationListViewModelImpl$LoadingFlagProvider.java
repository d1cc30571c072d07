package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Creates the loading flag event
 */
final class NotificationListViewModelImpl$LoadingFlagProvider extends m_2<EventLiveData<Boolean>> implements a_2<EventLiveData<Boolean>> {

    public static final NotificationListViewModelImpl$LoadingFlagProvider INSTANCE = new NotificationListViewModelImpl$LoadingFlagProvider();

    NotificationListViewModelImpl$LoadingFlagProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<Boolean> invoke() {
        // Every call creates a new event. showLoading and hideLoading set it around first-page
        // loads.
        return new EventLiveData<>();
    }
}

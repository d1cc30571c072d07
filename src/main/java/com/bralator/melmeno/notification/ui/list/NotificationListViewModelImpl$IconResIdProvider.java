package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Creates the icon resource id event
 */
final class NotificationListViewModelImpl$IconResIdProvider extends m_2<EventLiveData<Integer>> implements a_2<EventLiveData<Integer>> {

    public static final NotificationListViewModelImpl$IconResIdProvider INSTANCE = new NotificationListViewModelImpl$IconResIdProvider();

    NotificationListViewModelImpl$IconResIdProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        // Every call creates a new event. onViewReady posts the drawable id that computeIconResId
        // chooses for the selected tab.
        return new EventLiveData<>();
    }
}

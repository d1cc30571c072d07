package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import ry.a_2;

import sy.m_2;

/**
 * Creates the item removed index event
 */
final class NotificationListViewModelImpl$ItemRemovedIndexProvider extends m_2<EventLiveData<Integer>> implements a_2<EventLiveData<Integer>> {

    public static final NotificationListViewModelImpl$ItemRemovedIndexProvider INSTANCE = new NotificationListViewModelImpl$ItemRemovedIndexProvider();

    NotificationListViewModelImpl$ItemRemovedIndexProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        // Every call creates a new event. It carries the row index that a removal announces before
        // the row list changes.
        return new EventLiveData<>();
    }
}

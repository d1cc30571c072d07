package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;
import app.notification.model.NotificationItem;

import java.util.List;

import ry.a_2;

import sy.m_2;

/**
 * Creates the list items event
 */
final class NotificationListViewModelImpl$ListItemsEventProvider extends m_2<EventLiveData<List<NotificationItem>>> implements a_2<EventLiveData<List<NotificationItem>>> {

    public static final NotificationListViewModelImpl$ListItemsEventProvider INSTANCE = new NotificationListViewModelImpl$ListItemsEventProvider();

    NotificationListViewModelImpl$ListItemsEventProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<List<NotificationItem>> invoke() {
        // Every call creates a new event. It carries the whole row list after loads, removals and
        // read changes, never single rows.
        return new EventLiveData<>();
    }
}

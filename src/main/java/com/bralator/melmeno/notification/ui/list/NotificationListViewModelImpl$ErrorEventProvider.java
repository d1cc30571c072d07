package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import ry.a_2;

import sy.m_2;

/**
 * Creates the error text event
 */
final class NotificationListViewModelImpl$ErrorEventProvider extends m_2<EventLiveData<ViewCommand.SetText>> implements a_2<EventLiveData<ViewCommand.SetText>> {

    public static final NotificationListViewModelImpl$ErrorEventProvider INSTANCE = new NotificationListViewModelImpl$ErrorEventProvider();

    NotificationListViewModelImpl$ErrorEventProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetText> invoke() {
        // Every call creates a new event. onViewReady posts the loading error text into it each
        // time the view is ready.
        return new EventLiveData<>();
    }
}

package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import ry.a_2;

import sy.m_2;

/**
 * Creates the empty state visibility event
 */
final class NotificationListViewModelImpl$EmptyStateProvider extends m_2<EventLiveData<ViewCommand.SetVisibility>> implements a_2<EventLiveData<ViewCommand.SetVisibility>> {

    public static final NotificationListViewModelImpl$EmptyStateProvider INSTANCE = new NotificationListViewModelImpl$EmptyStateProvider();

    NotificationListViewModelImpl$EmptyStateProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetVisibility> invoke() {
        // Every call creates a new event. It shows the empty state when nothing is loaded, and
        // reload hides it.
        return new EventLiveData<>();
    }
}

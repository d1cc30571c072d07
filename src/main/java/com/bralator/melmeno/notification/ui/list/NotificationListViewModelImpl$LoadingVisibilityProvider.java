package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import ry.a_2;

import sy.m_2;

/**
 * Creates the loading visibility event
 */
final class NotificationListViewModelImpl$LoadingVisibilityProvider extends m_2<EventLiveData<ViewCommand.SetVisibility>> implements a_2<EventLiveData<ViewCommand.SetVisibility>> {

    public static final NotificationListViewModelImpl$LoadingVisibilityProvider INSTANCE = new NotificationListViewModelImpl$LoadingVisibilityProvider();

    NotificationListViewModelImpl$LoadingVisibilityProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetVisibility> invoke() {
        // Every call creates a new event. A failed first page makes it visible, and reload hides
        // it again with GONE.
        return new EventLiveData<>();
    }
}

package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import ry.a_2;

import sy.m_2;

/**
 * Creates the empty title event
 */
final class NotificationListViewModelImpl$EmptyTitleProvider extends m_2<EventLiveData<ViewCommand.SetText>> implements a_2<EventLiveData<ViewCommand.SetText>> {

    public static final NotificationListViewModelImpl$EmptyTitleProvider INSTANCE = new NotificationListViewModelImpl$EmptyTitleProvider();

    NotificationListViewModelImpl$EmptyTitleProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetText> invoke() {
        // Every call creates a new event. onViewReady posts the selected tab's empty title, with
        // the pet safety title as the default.
        return new EventLiveData<>();
    }
}

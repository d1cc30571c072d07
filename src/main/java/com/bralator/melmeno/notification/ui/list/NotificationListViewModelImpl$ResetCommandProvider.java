package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import ry.a_2;

import sy.m_2;

/**
 * Creates the reset command event
 */
final class NotificationListViewModelImpl$ResetCommandProvider extends m_2<EventLiveData<ViewCommand.ShowProgress>> implements a_2<EventLiveData<ViewCommand.ShowProgress>> {

    public static final NotificationListViewModelImpl$ResetCommandProvider INSTANCE = new NotificationListViewModelImpl$ResetCommandProvider();

    NotificationListViewModelImpl$ResetCommandProvider() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowProgress> invoke() {
        // Every call creates a new event. Only reload sets it, with ShowProgress, before asking
        // for the first page again.
        return new EventLiveData<>();
    }
}

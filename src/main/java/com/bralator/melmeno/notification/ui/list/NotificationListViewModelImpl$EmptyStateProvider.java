/*
 * Supplies the event holder that the notification list view model posts to when its empty
 * placeholder must be shown or hidden; it is created without an initial value.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the empty state visibility event
 */
final class NotificationListViewModelImpl$EmptyStateProvider extends Lambda<EventLiveData<ViewCommand.SetVisibility>> implements Function0<EventLiveData<ViewCommand.SetVisibility>> {

    public static final NotificationListViewModelImpl$EmptyStateProvider INSTANCE = new NotificationListViewModelImpl$EmptyStateProvider();

    NotificationListViewModelImpl$EmptyStateProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetVisibility> invoke() {
        return new EventLiveData<>();
    }
}

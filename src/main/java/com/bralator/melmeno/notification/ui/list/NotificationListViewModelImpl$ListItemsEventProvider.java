/*
 * Supplies the event holder through which the view model pushes the whole list of rows, headers
 * included, to the view after a page load, a rebuild or a removal.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;
import app.notification.model.NotificationItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the list items event
 */
final class NotificationListViewModelImpl$ListItemsEventProvider extends Lambda<EventLiveData<List<NotificationItem>>> implements Function0<EventLiveData<List<NotificationItem>>> {

    public static final NotificationListViewModelImpl$ListItemsEventProvider INSTANCE = new NotificationListViewModelImpl$ListItemsEventProvider();

    NotificationListViewModelImpl$ListItemsEventProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<List<NotificationItem>> invoke() {
        return new EventLiveData<>();
    }
}

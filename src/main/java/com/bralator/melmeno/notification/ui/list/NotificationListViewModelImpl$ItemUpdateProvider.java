/*
 * Supplies the event holder for single-row updates; the view model posts a position and the
 * changed row after changing its read flag or its button states.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the item updated event
 */
final class NotificationListViewModelImpl$ItemUpdateProvider extends Lambda<EventLiveData<ViewCommand.UpdateItem>> implements Function0<EventLiveData<ViewCommand.UpdateItem>> {

    public static final NotificationListViewModelImpl$ItemUpdateProvider INSTANCE = new NotificationListViewModelImpl$ItemUpdateProvider();

    NotificationListViewModelImpl$ItemUpdateProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.UpdateItem> invoke() {
        return new EventLiveData<>();
    }
}

/*
 * Supplies the event holder for the error text; the view model posts the loading error string to
 * it each time the view becomes ready and exposes this same instance.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the error text event
 */
final class NotificationListViewModelImpl$ErrorEventProvider extends Lambda<EventLiveData<ViewCommand.SetText>> implements Function0<EventLiveData<ViewCommand.SetText>> {

    public static final NotificationListViewModelImpl$ErrorEventProvider INSTANCE = new NotificationListViewModelImpl$ErrorEventProvider();

    NotificationListViewModelImpl$ErrorEventProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetText> invoke() {
        return new EventLiveData<>();
    }
}

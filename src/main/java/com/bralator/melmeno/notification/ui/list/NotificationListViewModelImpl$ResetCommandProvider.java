/*
 * Supplies the event holder that reload sets to ShowProgress after clearing the stored lists; the
 * view model exposes this same instance as its reset commands.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the reset command event
 */
final class NotificationListViewModelImpl$ResetCommandProvider extends Lambda<EventLiveData<ViewCommand.ShowProgress>> implements Function0<EventLiveData<ViewCommand.ShowProgress>> {

    public static final NotificationListViewModelImpl$ResetCommandProvider INSTANCE = new NotificationListViewModelImpl$ResetCommandProvider();

    NotificationListViewModelImpl$ResetCommandProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowProgress> invoke() {
        return new EventLiveData<>();
    }
}

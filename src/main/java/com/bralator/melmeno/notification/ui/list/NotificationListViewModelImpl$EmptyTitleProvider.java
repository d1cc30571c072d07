/*
 * Supplies the event holder for the empty placeholder title; the view model posts a string
 * resource chosen from the selected tab and exposes this same instance to the view.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the empty title event
 */
final class NotificationListViewModelImpl$EmptyTitleProvider extends Lambda<EventLiveData<ViewCommand.SetText>> implements Function0<EventLiveData<ViewCommand.SetText>> {

    public static final NotificationListViewModelImpl$EmptyTitleProvider INSTANCE = new NotificationListViewModelImpl$EmptyTitleProvider();

    NotificationListViewModelImpl$EmptyTitleProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetText> invoke() {
        return new EventLiveData<>();
    }
}

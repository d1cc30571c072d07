/*
 * Supplies the event holder for a visibility command that the view model exposes as its error
 * header visibility: it is posted VISIBLE when a first-page load fails and GONE on reload.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the loading visibility event
 */
final class NotificationListViewModelImpl$LoadingVisibilityProvider extends Lambda<EventLiveData<ViewCommand.SetVisibility>> implements Function0<EventLiveData<ViewCommand.SetVisibility>> {

    public static final NotificationListViewModelImpl$LoadingVisibilityProvider INSTANCE = new NotificationListViewModelImpl$LoadingVisibilityProvider();

    NotificationListViewModelImpl$LoadingVisibilityProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.SetVisibility> invoke() {
        return new EventLiveData<>();
    }
}

/*
 * Supplies the event holder for the position of a list row being removed; the view model posts
 * that position before it edits or rebuilds the list.
 */
package com.bralator.melmeno.notification.ui.list;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the item removed index event
 */
final class NotificationListViewModelImpl$ItemRemovedIndexProvider extends Lambda<EventLiveData<Integer>> implements Function0<EventLiveData<Integer>> {

    public static final NotificationListViewModelImpl$ItemRemovedIndexProvider INSTANCE = new NotificationListViewModelImpl$ItemRemovedIndexProvider();

    NotificationListViewModelImpl$ItemRemovedIndexProvider() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<Integer> invoke() {
        return new EventLiveData<>();
    }
}

/*
 * Supplies the holder of the current rows, headers included; it starts with a null value, and that
 * null is how the view model tells that no page has been built yet.
 */
package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.MutableLiveData;

import app.notification.model.NotificationItem;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the holder of the list items
 */
final class NotificationListViewModelImpl$ListItemsProvider extends Lambda<MutableLiveData<List<NotificationItem>>> implements Function0<MutableLiveData<List<NotificationItem>>> {

    public static final NotificationListViewModelImpl$ListItemsProvider INSTANCE = new NotificationListViewModelImpl$ListItemsProvider();

    NotificationListViewModelImpl$ListItemsProvider() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final MutableLiveData<List<NotificationItem>> invoke() {
        return new MutableLiveData<>();
    }
}

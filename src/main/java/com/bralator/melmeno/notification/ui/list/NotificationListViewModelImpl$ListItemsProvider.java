package com.bralator.melmeno.notification.ui.list;

import androidx.lifecycle.w_2;

import app.notification.model.NotificationItem;

import java.util.List;

import ry.a_2;

import sy.m_2;

/**
 * Creates the holder of the list items
 */
final class NotificationListViewModelImpl$ListItemsProvider extends m_2<w_2<List<NotificationItem>>> implements a_2<w_2<List<NotificationItem>>> {

    public static final NotificationListViewModelImpl$ListItemsProvider INSTANCE = new NotificationListViewModelImpl$ListItemsProvider();

    NotificationListViewModelImpl$ListItemsProvider() {
        super(0);
    }

    @Override
    public final w_2<List<NotificationItem>> invoke() {
        // This starts with no list. onViewReady loads only while it is null, and the first page
        // replaces it with built rows.
        return new w_2<>();
    }
}
